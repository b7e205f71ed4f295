package toasts;

import android.widget.Toast;

import java.lang.ref.Reference;

/**
 * The one error toast that the editor reuses, and the screen it was made for.
 */
public final class ResultDialog {
    public static Reference contextRef;
    public static Toast toast;
}
