package shapes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * A magic brush: previewRes is its thumbnail, and icons holds the drawable ids that the brush
 * stamps along a stroke, in turn.
 */
public class IconItem {
    public final int previewRes;
    public final List<Integer> icons;
    public final Context context;
    private List<Bitmap> bitmaps;

    public IconItem(int previewRes, List icons, Context context) {
        this.previewRes = previewRes;
        this.icons = new ArrayList<Integer>(icons);
        this.context = context;
    }

    // Decoded on first use; ids that do not decode to a bitmap are left out.
    public List<Bitmap> getBitmaps() {
        if (bitmaps == null) {
            bitmaps = new ArrayList<>();
            for (Integer id : icons) {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
                if (bitmap != null) {
                    bitmaps.add(bitmap);
                }
            }
        }
        return bitmaps;
    }
}
