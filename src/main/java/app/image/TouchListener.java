package app.image;

import android.view.MotionEvent;

import app.editor.StickerView;

/** Receives the touches that start on one of the sticker toolbar icons. */
public interface TouchListener {
    void onTouchDown(StickerView stickerView, MotionEvent motionEvent);

    void onTouchMove(StickerView stickerView, MotionEvent motionEvent);

    void onTouchUp(StickerView stickerView, MotionEvent motionEvent);
}
