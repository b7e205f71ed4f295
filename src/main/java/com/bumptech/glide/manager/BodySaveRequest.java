package com.bumptech.glide.manager;

/**
 * The body screen's save request: activity is the LabPixzBodyActivity whose editedBitmap
 * ActionDispatchRunnable kind 9 stores.
 */
public final class BodySaveRequest {
    public final Object activity;

    public BodySaveRequest(Object activity) {
        this.activity = activity;
    }
}
