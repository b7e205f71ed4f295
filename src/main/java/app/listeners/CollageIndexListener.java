/*
 * Reacts to a selection in the collage screen. Mode 0 switches the editor to layout i, wrapping
 * out-of-range values, and reapplies border and spacing; any other mode sets i as a solid
 * background color.
 */
package app.listeners;

import android.graphics.Paint;

import app.editor.frames.OnSelectionListener;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzCollageActivity;

public final class CollageIndexListener implements OnSelectionListener {
    public final int mode;
    public final LabPixzCollageActivity collage;

    public CollageIndexListener(LabPixzCollageActivity collage, int mode) {
        this.mode = mode;
        this.collage = collage;
    }

    @Override
    public final void onSelected(int i) {
        int mode = this.mode;
        LabPixzCollageActivity collage = this.collage;
        switch (mode) {
            case 0:
                PageEditorView pageEditorView = collage.collageView;
                // Any value past the end goes to 0 and any negative value goes to the last layout.
                // With five layouts, 5 becomes 0 and -1 becomes 4.
                pageEditorView.layoutIndex = i;
                // wrap the layout index around
                if (i >= pageEditorView.pageLayers.size()) {
                    pageEditorView.layoutIndex = 0;
                }
                if (pageEditorView.layoutIndex < 0) {
                    pageEditorView.layoutIndex = pageEditorView.pageLayers.size() - 1;
                }
                // The border is reapplied first, then the new layout is applied with the view's
                // stored spacing.
                pageEditorView.applyBorder(pageEditorView.borderSize);
                int layoutIndex = pageEditorView.layoutIndex;
                pageEditorView.applyLayout(pageEditorView.layoutSpacing, layoutIndex);
                break;
            default:
                PageEditorView editorView = collage.collageView;
                if (editorView.backgroundPaint == null) {
                    // As in the color listener, the anti-aliased paint is created lazily and loses
                    // any shader so that the plain color shows.
                    editorView.backgroundPaint = new Paint(1);
                }

                editorView.backgroundPaint.setShader(null);
                editorView.backgroundPaint.setColor(i);
                editorView.postInvalidate();
                break;
        }
    }
}
