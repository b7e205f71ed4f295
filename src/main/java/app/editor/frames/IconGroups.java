package app.editor.frames;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import shapes.IconItem;

/** Helpers that ThumbnailAdapter.buildItems uses to gather the magic brush icon groups. */
public final class IconGroups {
    private IconGroups() {
    }

    public static void addFour(int first, List icons, int second, int third, int fourth) {
        icons.add(first);
        icons.add(second);
        icons.add(third);
        icons.add(fourth);
    }

    // Ends a group: its last id becomes the preview, the group is added to items as one brush,
    // and a new empty list is returned for the next group.
    public static ArrayList closeGroup(int previewRes, List icons, Context context, List items) {
        icons.add(previewRes);
        items.add(new IconItem(previewRes, icons, context));
        return new ArrayList();
    }
}
