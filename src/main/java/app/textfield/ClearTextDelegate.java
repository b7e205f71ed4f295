package app.textfield;

import android.view.View;
import android.widget.EditText;

/**
 * Clear-text end icon of a text field: the icon shows only while the field holds text.
 */
public final class ClearTextDelegate {
    public EditText editText;
    public View iconView;

    public void refreshIconState() {
        if (iconView != null) {
            boolean hasText = editText != null && editText.getText() != null && editText.getText().length() > 0;
            iconView.setVisibility(hasText ? View.VISIBLE : View.GONE);
        }
    }
}
