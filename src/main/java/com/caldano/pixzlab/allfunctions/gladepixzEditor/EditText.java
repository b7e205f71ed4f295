/*
 * An AppCompatEditText that treats the back key, seen before the input method gets it, as a
 * request to close its ColorPickerFragment. It hides the soft keyboard, tells the fragment's
 * listener, then dismisses the fragment.
 */
package com.caldano.pixzlab.allfunctions.gladepixzEditor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import app.image.ColorPickerFragment;
import app.image.StyleCallback;

public class EditText extends AppCompatEditText {
    /**
     * Must be set through setTextFragment before a back key arrives, because onKeyPreIme reads it
     * without a null check.
     */
    public ColorPickerFragment textFragment;

    public EditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.widget.TextView, android.view.View
    public final boolean onKeyPreIme(int i, KeyEvent keyEvent) {
        // 4 is KeyEvent.KEYCODE_BACK.
        if (i == 4) {
            ((InputMethodManager) getContext().getSystemService("input_method")).hideSoftInputFromWindow(getWindowToken(), 0);
            ColorPickerFragment colorPickerFragment = this.textFragment;
            StyleCallback styleCallback = colorPickerFragment.listener;
            if (styleCallback != null) {
                styleCallback.onDismiss();
            }
            colorPickerFragment.dismiss();
        }
        // Returning false leaves the event unconsumed, so normal key handling still runs.
        return false;
    }

    public void setTextFragment(ColorPickerFragment colorPickerFragment) {
        this.textFragment = colorPickerFragment;
    }
}
