package shapes;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;

import com.caldano.pixzlab.allfunctions.gladepixzEditor.PhotoEditorView;

/**
 * Keeps the editor's brush layer and the order in which drawn views were added, so that undo can
 * take back the latest one.
 */
public class BrushController implements BrushViewChangeListener {
    public PhotoEditorView parentView;
    public BrushView brushDrawingView;
    public ArrayList addedViews;
    public ArrayList redoViews;
    public ShapeCallback callback;

    public BrushController() {
    }

    public void setBrushDrawingMode(boolean enabled) {
        if (brushDrawingView != null) {
            brushDrawingView.setBrushDrawingMode(enabled);
        }
    }

    public void clearAllViews() {
        if (brushDrawingView != null) {
            brushDrawingView.clearAll();
        }
        if (addedViews != null) {
            addedViews.clear();
        }
        if (redoViews != null) {
            redoViews.clear();
        }
    }

    // Renders the image with strokes and stickers on the UI thread and hands it to callback.
    public void requestBitmap(OnSaveBitmap callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            parentView.setHandlingSticker(null);
            Bitmap bitmap = parentView.renderBitmap();
            callback.onBitmapReady(bitmap);
        });
    }

    @Override
    public void onViewAdd(BrushView brushView) {
        if (redoViews.size() > 0) {
            redoViews.remove(redoViews.size() - 1);
        }
        addedViews.add(brushView);
        if (callback != null) {
            Log.d("BrushController", "onAddViewListener: numberOfAddedViews = [" + addedViews.size() + "]");
        }
    }
}
