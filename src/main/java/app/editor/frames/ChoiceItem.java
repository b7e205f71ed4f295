/*
 * Holds a choice row's label and icon resource ids and the actionId passed on when the row is
 * tapped.
 */
package app.editor.frames;

public final class ChoiceItem {
    public final int actionId;
    public final int iconRes;
    public final int labelRes;

    public ChoiceItem(int labelRes, int iconRes, int actionId) {
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.actionId = actionId;
    }
}
