/*
 * Runs on the handler's thread: a message with what 1 must carry a Glide Resource in obj, which is
 * recycled and the message consumed.
 */
package cache;

import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.load.engine.Resource;

/**
 * Handler callback that recycles the resources posted to it (message 1).
 */
public final class ImageEditorHost implements Handler.Callback {
    public final int kind;

    public ImageEditorHost(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Returning false passes any other message on to the Handler's own handleMessage.
        if (message.what != 1) {
            return false;
        }
        ((Resource) message.obj).recycle();
        return true;
    }
}
