package audioevents;

import android.os.Handler;

/**
 * Hands audio events to a listener on the listener's handler thread.
 */
public final class AudioSinkHolder {

    /** Told of audio output errors. */
    public interface Listener {
        void onAudioSinkError(Exception exception);
    }

    public final Handler handler;
    public final Listener listener;

    public AudioSinkHolder(Handler handler, Listener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
