// Stand-in for the User Messaging Platform consent SDK: an error of the consent request or form.
package com.google.android.ump;

public final class FormError {
}
