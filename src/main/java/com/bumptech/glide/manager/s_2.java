package com.bumptech.glide.manager;

/**
 * The body screen's save request: b is the LabPixzBodyActivity whose editedBitmap
 * ActionDispatchRunnable kind 9 stores.
 */
public final class s_2 {
    public final Object b;

    public s_2(Object b) {
        this.b = b;
    }
}
