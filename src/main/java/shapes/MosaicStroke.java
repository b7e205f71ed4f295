package shapes;

import android.graphics.Paint;
import android.graphics.Path;

/** One finished stroke of a mosaic or splash view, with its own copy of the paint. */
public class MosaicStroke {
    public final Path path;
    public final Paint paint;

    public MosaicStroke(Path path, Paint paint) {
        this.path = path;
        this.paint = paint;
    }
}
