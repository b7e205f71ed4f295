/*
 * Text watcher whose behaviour is chosen by kind: for kind 0, every edit is copied into a
 * ColorPickerFragment's preview textView and its style.text, so the two stay equal. The other
 * callbacks and kinds change nothing in the fragment.
 */
package app.image;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

public final class TextChangeListener implements TextWatcher {
    public final int kind;
    public final Object target;

    public TextChangeListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                return;
            default:
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                ColorPickerFragment colorFragment = (ColorPickerFragment) this.target;
                // onTextChanged receives the whole current text, so each call replaces the preview
                // text rather than appending to it.
                colorFragment.textView.setText(charSequence.toString());
                colorFragment.style.text = charSequence.toString();
                return;
            default:
                return;
        }
    }
}
