/*
 * Immutable record of a tool's label string, its icon drawable and the id reported when the tool
 * is tapped.
 */
package app.editor.frames;

public final class ToolItem {
   public final int iconRes;
   public final int id;
   public final int labelRes;

   public ToolItem(int labelRes, int iconRes, int id) {
      this.labelRes = labelRes;
      this.iconRes = iconRes;
      this.id = id;
   }
}
