package com.caldano.pixzlab.allfunctions.gladepixzModel;

import android.graphics.drawable.Drawable;

/**
 * One adjust tool row: its icon and its label.
 */
public class AdjustModel {

    private final Drawable icon;
    private final String text;

    public AdjustModel(Drawable icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
