package model;

/**
 * One aspect ratio of the ratio list: width:height, its icon, its selected icon and its label.
 */
public final class RatioItem {
    public final int widthRatio;
    public final int heightRatio;
    public final int iconRes;
    public final int selectedIconRes;
    public final String label;

    public RatioItem(int widthRatio, int heightRatio, int iconRes, int selectedIconRes, String label) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        this.iconRes = iconRes;
        this.selectedIconRes = selectedIconRes;
        this.label = label;
    }
}
