/*
 * Holds one pattern's polygons as the very list the caller passes in, plus an initially empty
 * layers list and a selected index starting at -1.
 */
package app.tiles;

import java.util.ArrayList;
import java.util.List;

public final class TileGroup {
    public final ArrayList layers = new ArrayList<>();
    public int selectedIndex = -1;
    public final List polygons;

    public TileGroup(List polygons) {
        this.polygons = polygons;
    }

    // Ignores indices outside the polygon list.
    public final void setSelectedIndex(int index) {
        if (index >= 0 && index < polygons.size()) selectedIndex = index;
    }

}
