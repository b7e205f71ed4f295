package app.pages;

/** One collage layout: the pictures' cells, and the cell selected when it is shown. */
public class PageLayer {
    public final PageItem[] items;
    public int selectedIndex = -1;

    public PageLayer(PageItem[] items) {
        this.items = items;
    }
}
