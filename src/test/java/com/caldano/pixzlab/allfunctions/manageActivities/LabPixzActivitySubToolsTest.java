package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.gladepixzModel.Datum;
import com.caldano.pixzlab.allfunctions.gladepixzModel.ProductDetail;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.editor.frames.ChoiceAdapter;
import app.editor.frames.ChoiceItem;
import app.editor.frames.ColorPickerAdapter;
import app.editor.frames.FrameAdapter;
import app.editor.frames.SelectionInfo;
import app.image.AdjustDialogFragment;
import app.image.MosaicDialogFragment;
import app.image.RatioFragment;
import app.image.SquareFragment;
import dialogs.CropDialog;
import filters.ColorFilterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main editor's own tools: mosaic, text, stickers, crop, HSL, ratio frame, square backdrop,
 * whole-image undo/redo and leaving the editor. The editor is opened as Home opens it after a
 * pick; every tool is reached through the editor's tool lists, as a tap does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabPixzActivitySubToolsTest {

    /** A 80x60 photo, red on the left half and blue on the right. */
    private static Bitmap photo() {
        Bitmap photo = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 60; y++) {
            for (int x = 0; x < 80; x++) {
                photo.setPixel(x, y, x < 40 ? Color.RED : Color.BLUE);
            }
        }
        return photo;
    }

    private static LabPixzActivity open(Bitmap photo) {
        ColorFilterUtils.bitmap = photo;
        LabPixzActivity activity = Robolectric.buildActivity(LabPixzActivity.class,
                new Intent().putExtra("openFrom", "openPaint").putExtra("MESSAGE", "done")).setup().get();
        idleUntil(() -> activity.photoEditor.getCurrentBitmap() != null);
        return activity;
    }

    private static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Taps the row of a tool list whose item has the given action id. */
    private static void tapTool(RecyclerView list, int actionId) {
        ChoiceAdapter adapter = (ChoiceAdapter) list.getAdapter();
        for (int i = 0; i < adapter.items.size(); i++) {
            if (((ChoiceItem) adapter.items.get(i)).actionId == actionId) {
                tapRow(list, i, R.id.choice);
                return;
            }
        }
        throw new AssertionError("no tool " + actionId);
    }

    /** Scrolls a list to a row and taps it (or the view with innerId inside it). */
    private static void tapRow(RecyclerView list, int position, int innerId) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(Math.max(list.getWidth(), 320), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(list.getHeight(), 100), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not laid out", holder);
        View target = innerId == 0 ? holder.itemView : holder.itemView.findViewById(innerId);
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends DialogFragment> T shownDialog(LabPixzActivity activity, String tag) {
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView() != null);
        T fragment = (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
        View root = fragment.getView();
        // Lays the dialog out at a fixed phone-like size, as the editor's screen would.
        View decor = fragment.getDialog().getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(root.getWidth() > 0);
        return fragment;
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /**
     * Asserts that the pixels of this colour in the result are centred where the sticker was
     * shown on the editor, within two pixels. The photo is large so that a scale taken from
     * the editor's later size would move them further.
     */
    private static void assertLandsWhereShown(PointF shown, float shownWidth, float shownHeight, Bitmap result, int color) {
        long sumX = 0, sumY = 0, n = 0;
        for (int y = 0; y < result.getHeight(); y++) {
            for (int x = 0; x < result.getWidth(); x++) {
                if (result.getPixel(x, y) == color) {
                    sumX += x;
                    sumY += y;
                    n++;
                }
            }
        }
        assertTrue(n > 0);
        assertEquals(shown.x / shownWidth * result.getWidth(), sumX / (float) n, 2f);
        assertEquals(shown.y / shownHeight * result.getHeight(), sumY / (float) n, 2f);
    }

    private static boolean mixed(int color) {
        return Color.red(color) > 20 && Color.blue(color) > 20;
    }

    // Job 22: the brush list's mosaic tool opens the mosaic dialog; a stroke across the image lets
    // the blurred copy through there, and Apply hands the result to the editor.
    @Test
    public void mosaicStrokeBlursWhereDrawnAndApplyReplacesTheImage() {
        LabPixzActivity activity = open(photo());
        Bitmap before = activity.photoEditor.getCurrentBitmap();
        tapTool(activity.toolsRecycler, 4);
        tapTool(activity.subToolsRecycler, 15);
        MosaicDialogFragment dialog = shownDialog(activity, "MosaicFragment");

        View canvas = dialog.mosaicView;
        // The window lays the dialog out at its own size first, so the canvas keeps its size
        // from the first stroke to Apply.
        canvas.getRootView().requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        float y = canvas.getHeight() / 2f;
        drag(canvas, 2, y, canvas.getWidth() - 2, y);
        // The dialog shows the photo, with the effect only where the finger went: just left of
        // the colours' border the blur mixes them.
        View screen = (View) canvas.getParent();
        Bitmap shown = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shown));
        int nearBorder = shown.getWidth() * 77 / 160;
        assertTrue(mixed(shown.getPixel(nearBorder, (int) y)));
        assertEquals(Color.RED, shown.getPixel(nearBorder, 5));
        dialog.getView().findViewById(R.id.undo).performClick();
        assertTrue(dialog.mosaicView.strokes.isEmpty());
        dialog.getView().findViewById(R.id.redo).performClick();
        assertEquals(1, dialog.mosaicView.strokes.size());
        dialog.getView().findViewById(R.id.applySquare).performClick();
        idleUntil(() -> activity.photoEditor.getCurrentBitmap() != before);

        Bitmap result = activity.photoEditor.getCurrentBitmap();
        assertEquals(80, result.getWidth());
        assertTrue(mixed(result.getPixel(40, 30)));
        assertFalse(mixed(result.getPixel(40, 2)));
        assertEquals(Color.RED, result.getPixel(5, 2));
        assertEquals(1, activity.currentMode);
        assertEquals(2, activity.photoEditor.bitmapHistory.size());
    }

    // Job 23: the text tool opens the text dialog with "Test"; the typed text with a background
    // swatch becomes a sticker, and Done draws it with that background into the image.
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void typedTextBecomesAStickerAndDoneDrawsItIntoTheImage() {
        LabPixzActivity activity = open(Bitmap.createScaledBitmap(photo(), 600, 800, false));
        tapTool(activity.toolsRecycler, 9);
        DialogFragment dialog = shownDialog(activity, "TextFragment");
        EditText input = dialog.getView().findViewById(R.id.textEditorInput);
        assertEquals("Test", input.getText().toString());
        input.setText("WWWW");
        tapRow(dialog.getView().findViewById(R.id.textEditorColors), 11, 0); // green background swatch
        dialog.getView().findViewById(R.id.textEditorDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.photoEditor.getStickers().size());
        PointF shown = activity.photoEditor.getStickers().get(0).getMappedCenterPoint();
        float shownWidth = activity.photoEditor.getWidth();
        float shownHeight = activity.photoEditor.getHeight();

        activity.findViewById(R.id.textDone).performClick();
        idleUntil(() -> activity.photoEditor.bitmapHistory.size() == 2);

        Bitmap result = activity.photoEditor.getCurrentBitmap();
        assertTrue(activity.photoEditor.getStickers().isEmpty());
        assertLandsWhereShown(shown, shownWidth, shownHeight, result, Color.parseColor("#4CAF50"));
        assertEquals(1f, activity.photoEditor.getGLSurfaceView().getAlpha(), 0f);
        assertEquals(View.VISIBLE, activity.toolsRecycler.getVisibility());
    }

    // Job 24: the sticker tool shows the sticker sets; a tapped set's sticker arrives from the
    // image host and is placed on the photo, and Done draws it in; the next sticker goes on top.
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void pickedStickerIsPlacedAndDoneDrawsItIntoTheImage() {
        LabPixzActivity activity = open(Bitmap.createScaledBitmap(photo(), 600, 800, false));
        tapTool(activity.toolsRecycler, 17);
        assertEquals(View.VISIBLE, activity.sliderPanel.getVisibility());
        tapRow(activity.productRecycler, 0, 0);
        RecyclerView stickers = activity.framesRecycler;
        assertNotNull(stickers.getAdapter());

        int[] colours = {Color.rgb(0, 192, 0), Color.YELLOW};
        for (int i = 0; i < 2; i++) {
            int position = 1 + 2 * i;
            String preview = ((ProductDetail) ((Datum) activity.stickersModel.getData().get(0)).getProductDetails().get(position)).getPreview();
            tapRow(stickers, position, 0);
            assertEquals("https://i.postimg.cc" + preview, activity.pendingPath);
            idleUntil(() -> activity.photoEditor.getStickers().size() == 1);
            assertEquals(View.VISIBLE, activity.closeIcon.getVisibility());
            PointF shown = activity.photoEditor.getStickers().get(0).getMappedCenterPoint();
            float shownWidth = activity.photoEditor.getWidth();
            float shownHeight = activity.photoEditor.getHeight();

            activity.findViewById(R.id.stickerDone).performClick();
            int drawn = i + 2;
            idleUntil(() -> activity.photoEditor.bitmapHistory.size() == drawn);
            Bitmap result = activity.photoEditor.getCurrentBitmap();
            assertLandsWhereShown(shown, shownWidth, shownHeight, result, colours[i]);
            assertEquals(Color.RED, result.getPixel(1, 1));
            assertTrue(activity.photoEditor.getStickers().isEmpty());
            tapTool(activity.toolsRecycler, 17);
            tapRow(activity.productRecycler, 0, 0);
        }
    }

    // The sticker sets keep the item gate: a pro set opens the subscription screen and shows
    // nothing until the purchase flag is set; then the same tap lists its stickers.
    @Test
    public void proStickerSetOpensSubscriptionUntilBought() {
        LabPixzActivity activity = open(photo());
        tapTool(activity.toolsRecycler, 17);
        int pro = 4;
        assertTrue(((ProductDetail) ((Datum) activity.iconsModel.getData().get(0)).getProductDetails().get(pro)).getIsPro());
        Application app = activity.getApplication();
        shadowOf(app).clearNextStartedActivities();

        tapRow(activity.productRecycler, pro, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(null, activity.framesRecycler.getAdapter());

        activity.getSharedPreferences("whatsapp_pref", 0).edit().putBoolean("product", true).commit();
        tapRow(activity.productRecycler, pro, 0);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertSame(activity.stickersModel.getData().get(pro), ((FrameAdapter) activity.framesRecycler.getAdapter()).datum);
    }

    // Back while the text tool is open drops the text not yet applied and returns to the tool
    // bar, without the exit question; the image stays as it was.
    @Test
    public void backInTextToolDropsUnappliedTextAndStaysInTheEditor() {
        LabPixzActivity activity = open(photo());
        Bitmap before = activity.photoEditor.getCurrentBitmap();
        tapTool(activity.toolsRecycler, 9);
        DialogFragment dialog = shownDialog(activity, "TextFragment");
        dialog.getView().findViewById(R.id.textEditorDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.photoEditor.getStickers().size());
        Dialog textDialog = ShadowDialog.getLatestDialog();

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.photoEditor.getStickers().isEmpty());
        assertSame(before, activity.photoEditor.getCurrentBitmap());
        assertEquals(View.VISIBLE, activity.toolsRecycler.getVisibility());
        assertEquals(1, activity.currentMode);
        assertSame(textDialog, ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    // Job 25: the crop tool opens the crop frame on the photo; a dragged corner and OK crop the
    // editor's image to the frame.
    @Test
    public void cropDialogCutsTheImageToTheDraggedFrame() {
        LabPixzActivity activity = open(photo());
        Bitmap before = activity.photoEditor.getCurrentBitmap();
        tapTool(activity.toolsRecycler, 11);
        CropDialog dialog = shownDialog(activity, "CropFragment");
        assertSame(before, dialog.bitmap);

        View crop = dialog.cropImageView;
        float left = dialog.cropImageView.cropRect.left;
        float top = dialog.cropImageView.cropRect.top;
        float half = (dialog.cropImageView.cropRect.right - left) / 2;
        drag(crop, left, top, left + half, top);
        ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.getView()).getChildAt(1);
        buttons.getChildAt(1).performClick();
        idleUntil(() -> activity.photoEditor.getCurrentBitmap() != before);

        Bitmap result = activity.photoEditor.getCurrentBitmap();
        assertEquals(40, result.getWidth(), 1);
        assertEquals(Color.BLUE, result.getPixel(result.getWidth() / 2, result.getHeight() / 2));
        assertEquals(1, activity.currentMode);
    }

    /** Opens the editor, opens a tool's dialog and turns the phone; gives the recreated editor. */
    private static LabPixzActivity openToolAndTurn(int actionId, String tag) {
        ColorFilterUtils.bitmap = photo();
        ActivityController<LabPixzActivity> screen = Robolectric.buildActivity(LabPixzActivity.class,
                new Intent().putExtra("openFrom", "openPaint").putExtra("MESSAGE", "done")).setup();
        idleUntil(() -> screen.get().photoEditor.getCurrentBitmap() != null);
        tapTool(screen.get().toolsRecycler, actionId);
        shownDialog(screen.get(), tag);
        screen.recreate();
        LabPixzActivity activity = screen.get();
        idleUntil(() -> activity.photoEditor.getCurrentBitmap() != null);
        return activity;
    }

    // Job 25 across a turn of the phone: the crop dialog stays open over the recreated editor,
    // and OK crops that editor's image.
    @Test
    public void cropDialogKeptAcrossRotationCropsTheRecreatedEditor() {
        LabPixzActivity activity = openToolAndTurn(11, "CropFragment");
        Bitmap before = activity.photoEditor.getCurrentBitmap();
        CropDialog dialog = shownDialog(activity, "CropFragment");
        float left = dialog.cropImageView.cropRect.left;
        float top = dialog.cropImageView.cropRect.top;
        drag(dialog.cropImageView, left, top, left + (dialog.cropImageView.cropRect.right - left) / 2, top);
        ((ViewGroup) ((ViewGroup) dialog.getView()).getChildAt(1)).getChildAt(1).performClick();
        idleUntil(() -> activity.photoEditor.getCurrentBitmap() != before);

        assertEquals(40, activity.photoEditor.getCurrentBitmap().getWidth(), 1);
        assertEquals(1, activity.currentMode);
    }

    // Job 26: the HSL dialog shows the photo; the red channel with the first bar up takes red
    // out of the red pixels only, and Apply gives that preview to the editor.
    @Test
    public void hslRedBarTakesRedOutOfRedPixelsAndApplyKeepsIt() {
        LabPixzActivity activity = open(photo());
        tapTool(activity.toolsRecycler, 6);
        AdjustDialogFragment dialog = shownDialog(activity, "HSlFragment");
        idleUntil(() -> !dialog.firstShow);

        ((RadioButton) dialog.getView().findViewById(R.id.radioRed)).setChecked(true);
        dialog.brightnessSeekBar.setProgress(100);
        dialog.getView().findViewById(R.id.adjustApply).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The picture comes back at the photo's size, with no empty bands around it.
        Bitmap result = activity.photoEditor.getCurrentBitmap();
        int w = result.getWidth(), h = result.getHeight();
        assertEquals(80, w);
        assertEquals(60, h);
        assertEquals(255, Color.alpha(result.getPixel(w / 2, 0)));
        assertTrue(Color.red(result.getPixel(w / 4, h / 2)) < 200);
        assertEquals(Color.BLUE, result.getPixel(3 * w / 4, h / 2));
        assertEquals(2, activity.photoEditor.bitmapHistory.size());
        assertTrue(dialog.isRemoving() || dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    // Job 26 across a turn of the phone: the HSL dialog shows the photo again over the recreated
    // editor, and Apply gives that editor the filtered picture.
    @Test
    public void hslDialogKeptAcrossRotationAppliesToTheRecreatedEditor() {
        LabPixzActivity activity = openToolAndTurn(6, "HSlFragment");
        Bitmap before = activity.photoEditor.getCurrentBitmap();
        AdjustDialogFragment dialog = shownDialog(activity, "HSlFragment");
        idleUntil(() -> !dialog.firstShow);
        assertNotNull(dialog.previewView.getDrawable());

        ((RadioButton) dialog.getView().findViewById(R.id.radioRed)).setChecked(true);
        dialog.brightnessSeekBar.setProgress(100);
        dialog.getView().findViewById(R.id.adjustApply).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap result = activity.photoEditor.getCurrentBitmap();
        assertNotSame(before, result);
        assertTrue(Color.red(result.getPixel(result.getWidth() / 4, result.getHeight() / 2)) < 200);
    }

    // Job 27: the ratio tool opens the frame dialog over a blurred copy; a 16:9 ratio and a frame
    // colour give the editor a 16:9 image with the photo in the middle and the colour at the sides.
    @Test
    public void ratioFrameGivesTheChosenShapeWithTheColourAroundThePhoto() {
        LabPixzActivity activity = open(photo());
        Bitmap before = activity.photoEditor.getCurrentBitmap();
        tapTool(activity.toolsRecycler, 21);
        RatioFragment dialog = shownDialog(activity, "RatioFragment");
        assertSame(before, dialog.previewBitmap);
        assertNotSame(before, dialog.thumbBitmap);

        tapRow(dialog.ratioList, 10, 2131362699); // "16:9"
        tapRow(dialog.colorList, 1, 0);
        int colour = ((SelectionInfo) ((ColorPickerAdapter) dialog.colorList.getAdapter()).colorList.get(1)).resourceId;
        Bitmap result = confirmRatio(activity, dialog, before);
        assertEquals(16f / 9f, result.getWidth() / (float) result.getHeight(), 0.05f);
        assertEquals(colour, result.getPixel(1, result.getHeight() / 2));
        assertEquals(Color.RED, result.getPixel(result.getWidth() / 2 - 5, result.getHeight() / 2));
    }

    /** Lays the ratio dialog out at 480x800, confirms it and returns the editor's new picture. */
    private static Bitmap confirmRatio(LabPixzActivity activity, RatioFragment dialog, Bitmap before) {
        View decor = dialog.getDialog().getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        dialog.getView().findViewById(R.id.confirm_btn).performClick();
        idleUntil(() -> activity.photoEditor.getCurrentBitmap() != before);
        return activity.photoEditor.getCurrentBitmap();
    }

    // The ratio dialog's gradients arrive from the image host: a tapped gradient replaces the
    // backdrop of the preview, and the last one fills the sides around the photo.
    @Test
    public void ratioGradientFromTheImageHostSurroundsThePhoto() {
        LabPixzActivity activity = open(photo());
        Bitmap before = activity.photoEditor.getCurrentBitmap();
        tapTool(activity.toolsRecycler, 21);
        RatioFragment dialog = shownDialog(activity, "RatioFragment");
        tapRow(dialog.ratioList, 10, 2131362699); // "16:9"
        tapRow(dialog.sizeList, 1, 0);
        idleUntil(() -> backdrop(dialog) == Color.rgb(0, 192, 0));
        tapRow(dialog.sizeList, 3, 0);
        idleUntil(() -> backdrop(dialog) == Color.YELLOW);
        Bitmap result = confirmRatio(activity, dialog, before);
        assertEquals(Color.YELLOW, result.getPixel(1, result.getHeight() / 2));
        assertEquals(Color.RED, result.getPixel(result.getWidth() / 2 - 5, result.getHeight() / 2));
    }

    private static int backdrop(RatioFragment dialog) {
        return dialog.previewFrame.getBackground() instanceof android.graphics.drawable.BitmapDrawable
                ? ((android.graphics.drawable.BitmapDrawable) dialog.previewFrame.getBackground()).getBitmap().getPixel(1, 1) : 0;
    }

    // Job 28: the square tool's B&W backdrop shows a grey copy under the shape; Apply keeps the
    // photo's colour inside the shape and grey around it, and each preset has its own shape.
    @Test
    public void squareBackdropIsGreyAroundTheShapeAndColouredInside() {
        LabPixzActivity activity = open(photo());
        Bitmap before = activity.photoEditor.getCurrentBitmap();
        tapTool(activity.toolsRecycler, 32);
        tapTool(activity.subToolsRecycler, 33);
        SquareFragment dialog = shownDialog(activity, "SquareFragment");
        assertEquals(View.GONE, dialog.seekBar.getVisibility());

        dialog.getView().findViewById(R.id.applySquare).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap result = activity.photoEditor.getCurrentBitmap();
        assertNotSame(before, result);
        int corner = result.getPixel(1, 1);
        assertEquals(Color.red(corner), Color.green(corner));
        assertEquals(Color.green(corner), Color.blue(corner));
        int centre = result.getPixel(35, 30);
        assertTrue(Color.red(centre) > Color.green(centre) + 50);

        // Back to the photo, another preset (a triangle) gives another picture, again with the
        // photo's colour inside the shape.
        activity.findViewById(R.id.undo).performClick();
        tapTool(activity.toolsRecycler, 32);
        tapTool(activity.subToolsRecycler, 33);
        SquareFragment again = shownDialog(activity, "SquareFragment");
        tapRow(again.filterList, 2, 0);
        again.getView().findViewById(R.id.applySquare).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap other = activity.photoEditor.getCurrentBitmap();
        assertFalse(other.sameAs(result));
        assertEquals(Color.RED, other.getPixel(35, 30));
    }

    // The blurred backdrop alone keeps its bar: moving it blurs the backdrop again from the
    // photo at the new radius.
    @Test
    public void squareBlurBarReblursTheBackdropFromThePhoto() {
        LabPixzActivity activity = open(photo());
        tapTool(activity.toolsRecycler, 32);
        tapTool(activity.subToolsRecycler, 24);
        SquareFragment dialog = shownDialog(activity, "SquareFragment");
        assertEquals(View.VISIBLE, dialog.seekBar.getVisibility());
        Bitmap backdrop = dialog.squareView.prerecordedImage;
        assertFalse(mixed(backdrop.getPixel(30, 30)));

        dialog.seekBar.setProgress(20);
        idleUntil(() -> dialog.squareView.prerecordedImage != backdrop);
        assertTrue(mixed(dialog.squareView.prerecordedImage.getPixel(30, 30)));
        assertEquals(Color.RED, dialog.sourceBitmap.getPixel(30, 30));
    }

    // Job 29: the top bar's undo steps back to the earlier image and stops at the first; redo
    // steps forward and stops at the latest.
    @Test
    public void undoAndRedoStepThroughTheWholeImageHistoryWithinItsEnds() {
        Bitmap first = photo();
        LabPixzActivity activity = open(first);
        Bitmap opened = activity.photoEditor.getCurrentBitmap();
        Bitmap edited = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        activity.photoEditor.setImageSource(edited);

        activity.findViewById(R.id.undo).performClick();
        assertSame(opened, activity.photoEditor.getCurrentBitmap());
        activity.findViewById(R.id.undo).performClick();
        assertSame(opened, activity.photoEditor.getCurrentBitmap());
        assertEquals(0, activity.photoEditor.currentIndex);

        activity.findViewById(R.id.redo).performClick();
        assertSame(edited, activity.photoEditor.getCurrentBitmap());
        activity.findViewById(R.id.redo).performClick();
        assertSame(edited, activity.photoEditor.getCurrentBitmap());
        assertEquals(1, activity.photoEditor.currentIndex);
    }

    // Job 30: Back asks first; Cancel keeps the editor open, OK leaves it (no interstitial is
    // loaded here, so it finishes at once).
    @Test
    public void backAsksBeforeLeavingAndOnlyOkLeaves() {
        LabPixzActivity activity = open(photo());
        activity.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.textViewCancel).performClick();
        assertFalse(ask.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(ask, again);
        again.findViewById(R.id.textViewOk).performClick();
        assertFalse(again.isShowing());
        assertTrue(activity.isFinishing());
    }
}
