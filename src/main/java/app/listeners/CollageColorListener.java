/*
 * Applies a chosen color to the collage editor. Mode 0 passes the selected value to the view's
 * applyColor, and any other mode paints it as a solid background color and asks the view to
 * redraw.
 */
package app.listeners;

import android.graphics.Paint;

import app.editor.frames.OnSelectionListener;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzCollageActivity;

public final class CollageColorListener implements OnSelectionListener {
    public final int mode;
    public final LabPixzCollageActivity collage;

    public CollageColorListener(LabPixzCollageActivity collage, int mode) {
        this.mode = mode;
        this.collage = collage;
    }

    @Override
    public final void onSelected(int position) {
        int currentMode = mode;
        LabPixzCollageActivity collage = this.collage;
        switch (currentMode) {
            case 0:
                collage.collageView.applyColor(position);
                break;
            default:
                PageEditorView editorView = collage.collageView;
                if (editorView.backgroundPaint == null) {
                    // The paint is created lazily on first use; flag 1 is Paint.ANTI_ALIAS_FLAG.
                    editorView.backgroundPaint = new Paint(1);
                }

                // Clearing the shader drops any pattern, so the plain color is what gets drawn.
                editorView.backgroundPaint.setShader(null);
                editorView.backgroundPaint.setColor(position);
                editorView.postInvalidate();
                break;
        }
    }
}
