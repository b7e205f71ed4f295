package imageaware;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Where a displayImage request shows its images.
 */
public interface ImageTarget {

    void setDrawable(Drawable drawable);

    void setBitmap(Bitmap bitmap);

    /** Marks this target as waiting for its own request, replacing any earlier one. */
    void prepare();
}
