package actions;

import android.view.MotionEvent;

import app.editor.StickerView;
import app.image.TouchListener;

/**
 * Toolbar icon actions that act when the touch is released. Kind 22 deletes the selected sticker;
 * any other kind flips it horizontally.
 */
public class ItemActionHandler implements TouchListener {
    public final int kind;

    public ItemActionHandler() {
        this(0);
    }

    public ItemActionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onTouchDown(StickerView stickerView, MotionEvent motionEvent) {
    }

    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent motionEvent) {
    }

    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent motionEvent) {
        switch (kind) {
            case 22:
                stickerView.removeCurrentSticker();
                return;
            default:
                stickerView.flipCurrentSticker();
        }
    }
}
