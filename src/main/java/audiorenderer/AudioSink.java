package audiorenderer;

import audioevents.AudioSinkHolder;

/**
 * The audio renderer side of an audio sink: where the sink's events are reported.
 */
public final class AudioSink {

    public final AudioSinkHolder audioEvents;

    public AudioSink(AudioSinkHolder audioEvents) {
        this.audioEvents = audioEvents;
    }
}
