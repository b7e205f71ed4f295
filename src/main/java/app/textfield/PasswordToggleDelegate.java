package app.textfield;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/**
 * Password-visibility end icon of a text field: the icon is checked while the password shows.
 */
public final class PasswordToggleDelegate {
    public EditText editText;
    public View iconView;

    public void refreshIconState() {
        if (iconView != null && editText != null) {
            iconView.setSelected(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
        }
    }
}
