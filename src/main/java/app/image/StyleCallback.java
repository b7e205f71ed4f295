package app.image;

import app.model.ShadowStyles;

/**
 * Receives each edited ShadowStyles and a notice when editing is dismissed.
 */
public interface StyleCallback {
    void onDismiss();

    void onStyleChanged(ShadowStyles style);
}
