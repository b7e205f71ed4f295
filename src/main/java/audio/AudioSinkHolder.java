package audio;

/** The development platform (none, for a plain Android build) recorded in a crash report's app data. */
public final class AudioSinkHolder {
}
