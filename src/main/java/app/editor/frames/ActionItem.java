/*
 * Holds one action row's label and icon resource ids and the actionId that ActionClickListener
 * maps to a tool.
 */
package app.editor.frames;

public final class ActionItem {
    public final int actionId;
    public final int labelRes;
    public final int iconRes;

    public ActionItem(int labelRes, int iconRes, int actionId) {
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.actionId = actionId;
    }
}
