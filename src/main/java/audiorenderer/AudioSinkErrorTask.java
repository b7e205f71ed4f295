package audiorenderer;

import audioevents.AudioSinkHolder;

/**
 * Posted to the listener's handler: reports an audio sink error to the listener.
 */
public final class AudioSinkErrorTask implements Runnable {

    public final AudioSinkHolder holder;
    public final Exception exception;
    // Which audio event is posted; the sink error (1) is the only one.
    public final int kind;

    public AudioSinkErrorTask(AudioSinkHolder holder, Exception exception, int kind) {
        this.holder = holder;
        this.exception = exception;
        this.kind = kind;
    }

    @Override
    public void run() {
        holder.listener.onAudioSinkError(exception);
    }
}
