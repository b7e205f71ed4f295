/*
 * Connects LabPixzActivity's text stickers and brush menu through three callback interfaces.
 * Editing a text sticker hides it and opens a ColorPickerFragment on its text data. A style change
 * adds a fresh TextSticker. Dismissing with no stickers left backs out of the screen, and a menu
 * selection switches brush tools.
 */
package app.listeners;

import app.bridge.TaskDispatcher;
import app.editor.frames.ColorSwatchAdapter;
import app.editor.frames.OnItemSelectedListener2;
import app.image.ColorPickerFragment;
import app.image.StyleCallback;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;
import overlay.OverlayListener;
import app.editor.OverlayTool;
import shapes.ShadowStyles;
import shapes.TextSticker;

public final class StickerEditListener implements StyleCallback, OnItemSelectedListener2, OverlayListener {
    public final LabPixzActivity activity;

    public StickerEditListener(LabPixzActivity activity) {
        this.activity = activity;
    }

    public final void openTextEditor(OverlayTool overlayTool) {
        if (overlayTool instanceof TextSticker) {
            // The sticker is hidden and deselected while its text is edited in the fragment.
            // Overlay types other than TextSticker are ignored.
            overlayTool.shown = false;
            LabPixzActivity activity = this.activity;
            activity.photoEditor.setHandlingSticker(null);
            TextSticker textSticker = (TextSticker) overlayTool;
            ColorPickerFragment colorPickerFragment = new ColorPickerFragment();
            colorPickerFragment.textData = textSticker.textData;
            colorPickerFragment.show(activity.getSupportFragmentManager(), "TextFragment");
            activity.textFragment = colorPickerFragment;
            // The listener is attached after show() and reports back through a TaskDispatcher with
            // tag 22 that wraps this object.
            colorPickerFragment.listener = new TaskDispatcher(this, 22);
        }
    }

    @Override
    public final void onDismiss() {
        LabPixzActivity activity = this.activity;
        if (activity.photoEditor.getStickers().isEmpty()) {
            activity.onBackPressed();
        }
    }

    @Override
    public final void onSelect(int i) {
        LabPixzActivity activity = this.activity;
        // Index 0 shows the brush tools, index 1 sets up a colour brush, and any other index does
        // nothing.
        if (i == 0) {
            activity.showBrushTools();
            return;
        }
        if (i == 1) {
            // Scrolls to the top, replaces the adapter, forces its selection to 0 and refreshes
            // it. It then applies size 100, draw mode 2 and opacity 20 with brush drawing turned
            // on.
            activity.pendingActionId = 2;
            activity.brushRecycler.scrollToPosition(0);
            activity.brushRecycler.setAdapter(new ColorSwatchAdapter(activity, activity));
            ColorSwatchAdapter x = (ColorSwatchAdapter) activity.brushRecycler.getAdapter();
            if (x != null) {
                x.selectedPosition = 0;
            }
            if (x != null) {
                x.notifyDataSetChanged();
            }
            activity.emptyView.setVisibility(8);
            activity.sizeSeekBar.setProgress(100);
            activity.brushController.brushDrawingView.setDrawMode(2);
            activity.brushController.setBrushDrawingMode(true);
            activity.opacitySeekBar.setProgress(20);
        }
    }

    @Override
    public final void onStyleChanged(ShadowStyles shadowStyles) {
        LabPixzActivity activity = this.activity;
        // Each style change adds another TextSticker, built with the application context rather
        // than the activity.
        activity.photoEditor.addSticker(new TextSticker(activity.getApplicationContext(), shadowStyles));
    }
}
