/*
 * Prepares the background eraser screen in the three AsyncTask stages. onPreExecute runs on the UI
 * thread: it shows a blocking progress dialog, builds and configures a fresh EraserView, and hands
 * it cachedBackground. doInBackground pads originalBitmap by a margin on every side and produces
 * two copies: a tinted preview, and an untinted copy that becomes the static patternShader.
 * onPostExecute, back on the UI thread, installs the preview and editor in rootLayout, resets the
 * seek bars, wires the listeners, recycles cachedBackground and dismisses the dialog.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import app.dispatch.TaggedDispatcher;
import callbacks.ViewCallback;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzEraserBgActivity;
import gesture.MultiTouchHandler;
import shapes.EraserView;
import com.bumptech.glide.BitmapHelpers;

import java.util.ArrayList;
import com.caldano.pixzlab.R;

/**
 * Reads and writes static fields of LabPixzEraserBgActivity (cachedBackground, maskWidth,
 * maskHeight, patternShader), so these must be set before execute and are shared with every other
 * user of that class.
 */
public final class EraserMaskLoadTask extends AsyncTask<String, Void, Bitmap> {
    private final LabPixzEraserBgActivity activity;
    /**
     * Set in onPreExecute and dismissed in onPostExecute, which AsyncTask runs in that order.
     */
    private ProgressDialog progressDialog;

    public EraserMaskLoadTask(LabPixzEraserBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Bitmap doInBackground(String[] strArr) {
        Log.i("iaminlera", "doInBackground");
        Bitmap bitmap = LabPixzEraserBgActivity.cachedBackground;
        LabPixzEraserBgActivity labPixzEraserBgActivity = this.activity;
        labPixzEraserBgActivity.getClass();
        // cachedBackground is used here only for logging and for its Bitmap.Config, which both
        // padded bitmaps copy.
        Log.i("iaminlber", " bitmap size  = " + bitmap.getDensity());
        Paint paint = new Paint();
        paint.setColor(-16711936);
        // Calling setAlpha after setColor replaces the colour's alpha with 80 out of 255, so the
        // mask rectangle tints the image rather than covering it.
        paint.setAlpha(80);
        // n is the padding added on each side. If n comes out as 84, a 1000 by 800 mask gives a
        // 1168 by 968 canvas.
        int n = com.bumptech.glide.BitmapHelpers.dpToPx(labPixzEraserBgActivity, 42.0f);
        Bitmap createBitmap = Bitmap.createBitmap(LabPixzEraserBgActivity.maskWidth + n + n, LabPixzEraserBgActivity.maskHeight + n + n, bitmap.getConfig());
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawColor(0);
        // Drawing at (n, n) leaves an n-pixel transparent border on every side, and the rectangle
        // drawn next covers exactly the mask area inside that border.
        canvas.drawBitmap(labPixzEraserBgActivity.originalBitmap, n, n, (Paint) null);
        canvas.drawRect(n, n, LabPixzEraserBgActivity.maskWidth + n, LabPixzEraserBgActivity.maskHeight + n, paint);
        Bitmap createBitmap2 = Bitmap.createBitmap(LabPixzEraserBgActivity.maskWidth + n + n, LabPixzEraserBgActivity.maskHeight + n + n, bitmap.getConfig());
        Canvas canvas2 = new Canvas(createBitmap2);
        canvas2.drawColor(0);
        canvas2.drawBitmap(labPixzEraserBgActivity.originalBitmap, n, n, (Paint) null);
        // This copy has no tint and repeats in both directions as the shader. It is scaled to the
        // same screenWidth and maxHeight target as the preview returned below.
        LabPixzEraserBgActivity.patternShader = new BitmapShader(com.bumptech.glide.BitmapHelpers.scaleLayerToFit(createBitmap2, labPixzEraserBgActivity.screenWidth, labPixzEraserBgActivity.maxHeight), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        return com.bumptech.glide.BitmapHelpers.scaleLayerToFit(createBitmap, labPixzEraserBgActivity.screenWidth, labPixzEraserBgActivity.maxHeight);
    }

    @Override
    public final void onPostExecute(Bitmap bitmap) {
        Bitmap bitmap2 = bitmap;
        LabPixzEraserBgActivity labPixzEraserBgActivity = this.activity;
        labPixzEraserBgActivity.previewButton.setImageBitmap(bitmap2);
        labPixzEraserBgActivity.editorView.invalidate();
        labPixzEraserBgActivity.editorView.enableTouch(true);
        labPixzEraserBgActivity.rootLayout.setOnTouchListener(null);
        labPixzEraserBgActivity.editorView.setMODE(1);
        labPixzEraserBgActivity.editorView.invalidate();
        // The progress is the offset plus 150 because EraserSeekListener turns progress back into
        // an offset by subtracting 150. An offset of -20 puts the bar at 130.
        labPixzEraserBgActivity.brushSizeSeekBar.setProgress(labPixzEraserBgActivity.editorView.getOffset() + 150);
        labPixzEraserBgActivity.offsetXSeekBar.setProgress(18);
        labPixzEraserBgActivity.offsetYSeekBar.setProgress(20);
        // rootLayout is emptied and its scale reset to 1 before the two views go in. previewButton
        // is added first so editorView draws above it, and previewButton is then hidden with GONE.
        labPixzEraserBgActivity.rootLayout.removeAllViews();
        labPixzEraserBgActivity.rootLayout.setScaleX(1.0f);
        labPixzEraserBgActivity.rootLayout.setScaleY(1.0f);
        labPixzEraserBgActivity.rootLayout.addView(labPixzEraserBgActivity.previewButton);
        labPixzEraserBgActivity.rootLayout.addView(labPixzEraserBgActivity.editorView);
        labPixzEraserBgActivity.editorView.invalidate();
        labPixzEraserBgActivity.previewButton.setVisibility(8);
        labPixzEraserBgActivity.editorView.setUndoRedoListener(new EraserUndoRedoListener(labPixzEraserBgActivity));
        // Recycling frees cachedBackground's pixel memory. This happens only after doInBackground
        // has finished reading it, and nothing later in this method touches it.
        LabPixzEraserBgActivity.cachedBackground.recycle();
        labPixzEraserBgActivity.editorView.setActionListener(new TaggedDispatcher(labPixzEraserBgActivity, 24));
        this.progressDialog.dismiss();
        Log.i("iaminlera", "onPostExecute");
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        Log.i("iaminlera", "onPreExecute");
        LabPixzEraserBgActivity labPixzEraserBgActivity = this.activity;
        // The dialog is indeterminate and made non-cancelable, so back presses do not close it
        // while the task runs.
        ProgressDialog show = ProgressDialog.show(labPixzEraserBgActivity, "", labPixzEraserBgActivity.getResources().getString(R.string.loading), true);
        this.progressDialog = show;
        show.setCancelable(false);
        // Set up the eraser view's initial state
        EraserView eraserView = new EraserView(labPixzEraserBgActivity);
        // Every field below is set before the view is attached or drawn. The brush and stroke
        // sizes stay as raw 18 until the dpToPx lines further down replace them.
        eraserView.baseBitmap = null;
        eraserView.seedPoint = null;
        eraserView.maskBitmap = null;
        eraserView.modeErase = 1;
        eraserView.modeAuto = 3;
        eraserView.modeLasso = 4;
        eraserView.modeRestore = 2;
        eraserView.threshold = 30;
        eraserView.touchX = 100.0f;
        eraserView.touchY = 100.0f;
        eraserView.paths = new ArrayList<>();
        eraserView.brushSize = 18;
        eraserView.strokeWidth = 18;
        eraserView.undoStack = new ArrayList<>();
        eraserView.redoStack = new ArrayList<>();
        eraserView.currentIndex = -1;
        eraserView.touchStarted = false;
        eraserView.firstLayout = true;
        new Path();
        eraserView.outlinePaint = new Paint();
        eraserView.dashedPaint = new Paint();
        int lineWidth = eraserView.lineWidth = com.bumptech.glide.BitmapHelpers.dpToPx(eraserView.getContext(), 2.0f);
        eraserView.drawOnTouch = true;
        eraserView.isProcessing = false;
        eraserView.zoomed = false;
        eraserView.canDraw = true;
        eraserView.canZoom = true;
        eraserView.canPan = true;
        eraserView.lassoClosed = false;
        eraserView.showOverlay = true;
        eraserView.lassoPath = new Path();
        eraserView.lassoPoints = new ArrayList<>();
        eraserView.touchTolerance = 8.0f;
        eraserView.minScale = 0.5f;
        eraserView.actionList = new ArrayList<>();
        eraserView.cursorX = 200;
        eraserView.cursorY = 200;
        eraserView.bitmapPaint = new Paint();
        eraserView.erasePaint = new Paint();
        eraserView.eraseBitmap = null;
        eraserView.erasePath = new Path();
        eraserView.magnifierWidth = 18;
        eraserView.magnifierHeight = 18;
        eraserView.hasChanges = false;
        eraserView.changeList = new ArrayList<>();
        // currentMode is static on EraserView, so this resets the mode for every EraserView, not
        // just this one.
        EraserView.currentMode = 1;
        eraserView.touchDetector = new MultiTouchHandler(new ViewCallback(eraserView, 0));
        eraserView.host = labPixzEraserBgActivity;
        eraserView.setFocusable(true);
        eraserView.setFocusableInTouchMode(true);
        DisplayMetrics metrics = new DisplayMetrics();
        labPixzEraserBgActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // brushSize and strokeWidth hold the 18 set above until these lines overwrite them with
        // the dpToPx result. The magnifier sizes skip the 18 and use 50 directly.
        eraserView.brushSize = com.bumptech.glide.BitmapHelpers.dpToPx(eraserView.getContext(), eraserView.brushSize);
        eraserView.strokeWidth = com.bumptech.glide.BitmapHelpers.dpToPx(eraserView.getContext(), eraserView.strokeWidth);
        eraserView.magnifierWidth = com.bumptech.glide.BitmapHelpers.dpToPx(eraserView.getContext(), 50.0f);
        eraserView.magnifierHeight = com.bumptech.glide.BitmapHelpers.dpToPx(eraserView.getContext(), 50.0f);
        // The CLEAR transfer mode makes strokes with this paint wipe pixels to transparent rather
        // than add colour. Round joins and caps are set, and the stroke width follows the
        // converted strokeWidth.
        eraserView.erasePaint.setAlpha(0);
        eraserView.erasePaint.setColor(0);
        Paint.Style style = Paint.Style.STROKE;
        eraserView.erasePaint.setStyle(style);
        eraserView.erasePaint.setStrokeJoin(Paint.Join.ROUND);
        eraserView.erasePaint.setStrokeCap(Paint.Cap.ROUND);
        eraserView.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraserView.erasePaint.setAntiAlias(true);
        eraserView.erasePaint.setStrokeWidth(eraserView.strokeWidth / 1.0f);
        (eraserView.outlinePaint = new Paint()).setAntiAlias(true);
        // This outline paint replaces the one created earlier and draws a solid stroke of
        // lineWidth with mitered corners.
        eraserView.outlinePaint.setColor(-65536);
        eraserView.outlinePaint.setAntiAlias(true);
        eraserView.outlinePaint.setStyle(style);
        Paint.Join join = Paint.Join.MITER;
        eraserView.outlinePaint.setStrokeJoin(join);
        float lineStroke = lineWidth / 1.0f;
        eraserView.outlinePaint.setStrokeWidth(lineStroke);
        (eraserView.dashedPaint = new Paint()).setAntiAlias(true);
        eraserView.dashedPaint.setColor(-65536);
        eraserView.dashedPaint.setAntiAlias(true);
        eraserView.dashedPaint.setStyle(style);
        eraserView.dashedPaint.setStrokeJoin(join);
        eraserView.dashedPaint.setStrokeWidth(lineStroke);
        // Styled like the outline paint but dashed: 10 px drawn, then 20 px skipped, starting at
        // phase 0.
        eraserView.dashedPaint.setPathEffect(new DashPathEffect(new float[]{10.0f, 20.0f}, 0.0f));
        // The activity receives the new view and a new preview ImageView here, so onPostExecute
        // can add both to rootLayout.
        labPixzEraserBgActivity.editorView = eraserView;
        labPixzEraserBgActivity.previewButton = new ImageView(labPixzEraserBgActivity);
        labPixzEraserBgActivity.editorView.setImageBitmap(LabPixzEraserBgActivity.cachedBackground);
    }
}
