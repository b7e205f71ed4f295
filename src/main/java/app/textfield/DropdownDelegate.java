package app.textfield;

import android.widget.AutoCompleteTextView;

/**
 * Dropdown end icon of a text field: a tap opens the field's suggestion list, or closes it.
 */
public final class DropdownDelegate {
    public AutoCompleteTextView autoCompleteTextView;

    public void toggleDropdown() {
        if (autoCompleteTextView == null) {
            return;
        }
        if (autoCompleteTextView.isPopupShowing()) {
            autoCompleteTextView.dismissDropDown();
        } else {
            autoCompleteTextView.requestFocus();
            autoCompleteTextView.showDropDown();
        }
    }
}
