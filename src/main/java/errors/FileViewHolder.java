package errors;

/**
 * Key under which an uncaught-exception handler sits in an execution context.
 */
public final class FileViewHolder {
    public static final FileViewHolder KEY = new FileViewHolder();
}
