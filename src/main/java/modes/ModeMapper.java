package modes;

/**
 * Maps a tool item's id to the case that LabPixzActivity handles for it. The tool ids start at 1
 * and the cases at 0, so each id maps to the case one below it.
 */
public final class ModeMapper {
    private ModeMapper() {
    }

    public static int toOrdinal(int mode) {
        return mode - 1;
    }
}
