package tools;

/**
 * Maps a position of Home's photo grid to the tool id its switch reads.
 */
public final class ToolIndex {
    public static int toId(int index) {
        return index - 1;
    }
}
