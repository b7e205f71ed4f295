package tools;

/**
 * Maps an action id of Home's top grid to the case its click listener reads.
 */
public final class ToolActions {
    public static int indexOf(int actionId) {
        return actionId - 1;
    }
}
