package dialogs;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the editor's full-screen dialogs (square, ratio, mosaic and adjust).
 */
public abstract class BaseDialogFragment extends DialogFragment {
}
