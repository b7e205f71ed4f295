/*
 * Declares the two notifications a style editor sends: dismissal and a changed ShadowStyles.
 */
package app.image;

import shapes.ShadowStyles;

public interface StyleCallback {
    void onDismiss();

    void onStyleChanged(ShadowStyles style);
}
