/*
 * Runs the main photo editing screen: a tool code chosen from one of four tool lists goes through
 * ModeMapper into a switch that opens a panel in place (brush, magic brush, text, stickers), shows
 * a dialog (adjust, crop), starts another screen (mirror, drip) or starts a LabPixzTask or
 * FilterTask. Two fields carry state between these paths: currentMode holds the last tool code and
 * decides what back does, and pendingActionId decides whether picked colors reach the brush and is
 * written just before task type 6 starts. Images arrive from intent extras in onCreate, from a
 * picker result (request 123), or from screens started with request 900 that hand a bitmap back
 * through the static ColorFilterUtils.bitmap. Undo and redo work on two levels: the bitmap history
 * inside photoEditor, and the stroke stacks of the brush view. onCreate must finish first, because
 * it finds every view, builds brushController and creates the popup that onPause and onResume use.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import app.text.StringFormatter;

import app.image.EditorHost;
import app.image.MosaicController;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.BannerAdHolder;
import app.ads.InterstitialAdManager;
import app.editor.frames.ChoiceAdapter;
import app.editor.frames.ChoiceAdapter2;
import app.editor.frames.ChoiceItem;
import app.editor.frames.ColorItem2;
import app.editor.frames.ColorSwatchAdapter;
import app.editor.frames.OnPickListener;
import app.editor.frames.OnPositionClickListener;
import app.editor.frames.ProductPreviewAdapter;
import app.editor.frames.ThumbnailAdapter;
import dialogs.AdjustCallback;
import app.image.AdjustDialogFragment;
import app.image.BitmapCallback;
import app.image.ColorPickerFragment;
import dialogs.CropCallback;
import dialogs.CropDialog;
import app.image.EmptyCallback;
import dialogs.ProgressListener;
import app.image.RatioPresenter;
import dialogs.TextEditCallback;
import app.listeners.ActivityHolder;
import listeners.AnimationEndListener;
import app.listeners.BackgroundTaskRunnable;
import app.listeners.BaseEditorActivity;
import listeners.ButtonClickListener;
import app.listeners.ColorSeekListener;
import listeners.DialogClickListener;
import app.listeners.EventDispatcher;
import listeners.ExitClickListener;
import app.listeners.FilterTask;
import app.listeners.HideViewClickListener;
import app.listeners.LabPixzTask;
import app.listeners.LabTouchListener;
import app.listeners.LayoutChangeListener;
import listeners.LoadListener;
import listeners.PanelRunnable;
import app.listeners.StickerEditListener;
import app.listeners.ToolSeekListener;
import com.bumptech.glide.RequestBuilder;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.AllViews.ZoomLayout;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.diffLoading.LoadingView;
import com.caldano.pixzlab.allfunctions.gladepixzEditor.PhotoEditorView;
import com.caldano.pixzlab.allfunctions.gladepixzModel.Datum;
import com.caldano.pixzlab.allfunctions.gladepixzModel.ProductDetail;
import com.caldano.pixzlab.allfunctions.gladepixzModel.RingModel;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.safedk.android.utils.Logger;

import modes.ModeMapper;

import flags.AppConfig;

import popup.LoadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import toasts.ResultDialog;

import options.ResourceItem;

import org.wysaid.nativePort.CGENativeLibrary;

import shapes.BrushController;
import shapes.BrushView;
import shapes.BrushViewChangeListener;
import shapes.IconItem;
import shapes.ShapeCallback;
import shapes.Stroke;

import imageloader.DisplayOptions;

import actions.ItemActionHandler;

import app.media.CompositeHandler;

import app.startup.ActivityPreloader;

import stickers.ToolbarAction;

import display.ExecutionLimiter;

import storage.TempStorage;

import filters.ColorFilterUtils;

/**
 * The activity acts as the callback for its own tool lists, color pickers, adjust, crop and text
 * dialogs, the brush controller and permission results, so most editor events come back into this
 * one class. The lint suppression covers the static-field-leak warning raised for this class.
 */
@SuppressLint({"StaticFieldLeak"})
public class LabPixzActivity extends BaseEditorActivity implements
        ShapeCallback, OnPositionClickListener, EditorHost, MosaicController,
        View.OnClickListener,
        AdjustCallback, CropCallback, RatioPresenter, ProgressListener, TextEditCallback, OnPickListener, selection.SelectionListener {

    public static final int defaultMode = 0;

    // ============ Views: Photo & Text Editor ============
    public PhotoEditorView photoEditor;
    // Holds the brush settings. Brush modes slide it up, and back slides it down again.
    public ConstraintLayout mainToolsPanel;
    public TextView statusText;
    public TextView doneText;
    public RelativeLayout subMenuPanel;
    // Shows mainToolSet. Panels slide it down when they open and slide it up again when they
    // close.
    public RecyclerView toolsRecycler;
    // Holds no adapter at start. Cases 3, 25 and 31 of onPositionClick give it filterToolSet,
    // effectToolSet or cropToolSet.
    public RecyclerView subToolsRecycler;
    // Brush mode 1 fills it with a ColorSwatchAdapter and magic brush mode 2 with a
    // ThumbnailAdapter, so its contents depend on which brush was chosen last.
    public RecyclerView brushRecycler;
    // Lists the sticker color images built in onCreate. Plain brush mode shows it and magic brush
    // mode hides it.
    public RecyclerView colorRecycler;

    public RelativeLayout textPanel;
    public RelativeLayout editPanel;

    // ============ State: Mode & Action ============
    public int currentMode;
    // Starts at 1. The values 1 and 2 send picked colors to the brush in onPick and realColorSet.
    // Before each type-6 LabPixzTask start, onPositionClick writes a different number here; the
    // task is handed this activity.
    public int pendingActionId;

    // ============ Views: Controls Panels ============
    public LinearLayout controlsLayout;
    public ConstraintLayout bottomPanel;
    public ConstraintLayout topPanel;
    public ConstraintLayout sliderPanel;
    public RelativeLayout overlayPanel;
    // Wraps the image. constrainToTopGuide and constrainToBottomGuide pin its bottom edge to one
    // of the two guidelines, depending on which panel takes the lower part of the screen.
    public ZoomLayout zoomLayout;
    // Brush modes reset this to 100.
    public SeekBar sizeSeekBar;
    // Brush modes reset this to 20.
    public SeekBar opacitySeekBar;
    // onCreate hides this bar but still gives it a ToolSeekListener of type 2.
    public SeekBar hardnessSeekBar;

    // ============ Views: UI & Dialogs ============
    public LoadingView loadingView;
    public View emptyView;
    // Bottom anchor for zoomLayout while a brush panel is open.
    public Guideline topGuideline;
    // Bottom anchor for zoomLayout while the main tool list, stickers or text panel is shown.
    public Guideline bottomGuideline;
    // Read back from brushRecycler in magic brush mode so its selection can be reset to 0.
    public ThumbnailAdapter brushAdapter;
    public ChoiceAdapter2 colorAdapter;
    public ImageView closeIcon;
    public ImageView colorIcon;
    public ImageView iconView;

    // ============ Adapters: Tool Sets ============
    public final ChoiceAdapter mainToolSet;
    // Shown in subToolsRecycler by case 31. Its listener is this activity.
    public final ChoiceAdapter cropToolSet;
    // Shown in subToolsRecycler by case 3.
    public final ChoiceAdapter filterToolSet;
    // Shown in subToolsRecycler by case 25.
    public final ChoiceAdapter effectToolSet;
    // Parsed with Gson from the stickers.json asset in onCreate. It stays null if that asset
    // cannot be read.
    public RingModel stickersModel;
    // Parsed from stickers_ic.json. Its first Datum supplies the product previews and the product
    // adapter.
    public RingModel iconsModel;
    // Image display settings built at the end of onCreate. Nothing else in this class reads them.
    public DisplayOptions imageOptions;

    // ============ Utility & Logic Helpers ============
    public InterstitialAdManager dialogHelper;
    // Popup object created in onCreate with a LoadListener observer. onResume attaches it to the
    // content view, and onPause detaches and dismisses it.
    public LoadCallback colorPickerDialog;
    // Built in onCreate around the editor's BrushView. It keeps addedViews and redoViews, which
    // brush undo moves entries between.
    public BrushController brushController;
    public ColorPickerFragment textFragment;
    // slideUp loads a fresh instance on every call and stores it here.
    public Animation slideUpAnimation;
    // Loaded once in onCreate and shared by every slideDown call.
    public Animation slideDownAnimation;
    public String pendingPath;
    // Holds the URL built for the most recent preview preloaded in onCreate.
    public String previewUrl;
    public RecyclerView framesRecycler;
    public RecyclerView productRecycler;
    // Read from shared preferences in onCreate. It is one of three flags that must all be false
    // before ads are set up.
    public boolean hasProductPurchase;

    // Builds the four tool lists before any view exists. Each item has a label, an icon and an
    // integer code, and every adapter starts at position 0 with this activity as listener, so a
    // tap ends in onPositionClick.
    public LabPixzActivity() {
        ChoiceAdapter mainTools = new ChoiceAdapter();
        ArrayList<ChoiceItem> mainItems = new ArrayList<>();
        mainTools.items = mainItems;
        mainTools.selectedPosition = 0;
        mainTools.listener = this;
        mainItems.add(new ChoiceItem(R.string.crop, R.drawable.ic_crop, 11));
        mainItems.add(new ChoiceItem(R.string.filters, R.drawable.ic_filters, 10));
        mainItems.add(new ChoiceItem(R.string.adjust_tool, R.drawable.ic_adjust_tool, 18));
        mainItems.add(new ChoiceItem(R.string.effects, R.drawable.ic_effects, 26));
        mainItems.add(new ChoiceItem(R.string.hsl, R.drawable.ic_hsl, 6));
        mainItems.add(new ChoiceItem(R.string.stickers, R.drawable.ic_stickers, 17));
        mainItems.add(new ChoiceItem(R.string.exposure_light, R.drawable.ic_exposure_light, 20));
        mainItems.add(new ChoiceItem(R.string.brush, R.drawable.ic_brush_02ca, 4));
        mainItems.add(new ChoiceItem(R.string.text, R.drawable.ic_text, 9));
        mainItems.add(new ChoiceItem(R.string.ratio, R.drawable.ic_ratio, 21));
        mainItems.add(new ChoiceItem(R.string.body, R.drawable.ic_body, 8));
        mainItems.add(new ChoiceItem(R.string.mirror, R.drawable.ic_mirror, 5));
        mainItems.add(new ChoiceItem(R.string.square, R.drawable.ic_square, 32));
        mainToolSet = mainTools;

        ChoiceAdapter cropTools = new ChoiceAdapter();
        ArrayList<ChoiceItem> cropItems = new ArrayList<>();
        cropTools.items = cropItems;
        cropTools.selectedPosition = 0;
        cropTools.listener = this;
        cropItems.add(new ChoiceItem(R.string.blur, R.drawable.ic_blur, 24));
        cropItems.add(new ChoiceItem(R.string.splash, R.drawable.ic_splash, 33));
        cropItems.add(new ChoiceItem(R.string.sketch_square, R.drawable.ic_sketch_square, 31));
        cropToolSet = cropTools;

        ChoiceAdapter filterTools = new ChoiceAdapter();
        ArrayList<ChoiceItem> filterItems = new ArrayList<>();
        filterTools.items = filterItems;
        filterTools.selectedPosition = 0;
        filterTools.listener = this;
        filterItems.add(new ChoiceItem(R.string.mosaic_tool, R.drawable.ic_mosaic_tool, 15));
        filterItems.add(new ChoiceItem(R.string.brush, R.drawable.ic_brush, 2));
        filterItems.add(new ChoiceItem(R.string.magic_brush, R.drawable.ic_magic_brush, 3));
        this.filterToolSet = filterTools;

        ChoiceAdapter effectTools = new ChoiceAdapter();
        ArrayList<ChoiceItem> effectItems = new ArrayList<>();
        effectTools.items = effectItems;
        effectTools.selectedPosition = 0;
        effectTools.listener = this;
        effectItems.add(new ChoiceItem(R.string.drip, R.drawable.ic_drip, 25));
        effectItems.add(new ChoiceItem(R.string.overlays, R.drawable.ic_overlays, 19));
        effectItems.add(new ChoiceItem(R.string.neon, R.drawable.ic_neon, 27));
        effectItems.add(new ChoiceItem(R.string.sketch, R.drawable.ic_sketch_square, 28));
        effectItems.add(new ChoiceItem(R.string.glitch, R.drawable.ic_glitch, 29));
        effectItems.add(new ChoiceItem(R.string.motion, R.drawable.ic_motion, 13));
        effectItems.add(new ChoiceItem(R.string.remove_bg, R.drawable.ic_remove_bg_0254, 14));
        effectItems.add(new ChoiceItem(R.string.splash, R.drawable.ic_adjust_sharpen_adjust, 7));
        effectItems.add(new ChoiceItem(R.string.double_tone, R.drawable.ic_double_tone, 12));
        effectItems.add(new ChoiceItem(R.string.portrait_art, R.drawable.ic_portrait_art, 34));
        effectItems.add(new ChoiceItem(R.string.frames, R.drawable.ic_frames, 37));
        effectItems.add(new ChoiceItem(R.string.profile, R.drawable.ic_profile, 23));
        effectItems.add(new ChoiceItem(R.string.pix, R.drawable.ic_pix, 22));
        effectItems.add(new ChoiceItem(R.string.art_style, R.drawable.ic_art_style, 16));
        effectItems.add(new ChoiceItem(R.string.black_and_white, R.drawable.ic_black_and_white, 30));
        this.effectToolSet = effectTools;

        // Starting at 1 means onPick and realColorSet apply colors to the brush until a
        // task-starting tool writes another number here.
        this.pendingActionId = 1;
        this.currentMode = 1;
        this.stickersModel = null;
        this.iconsModel = null;
    }

    // Reads the whole stickers_ic.json asset as UTF-8 text. On any exception it logs and returns
    // null, so Gson then yields no model.
    public final String readIconsJson() {
        try {
            InputStream inputStream = getAssets().open("stickers_ic.json");
            // Sizes the buffer from available() and fills it with a single read. The method relies
            // on an asset stream reporting its full length and delivering it in one read.
            byte[] bArr = new byte[inputStream.available()];
            inputStream.read(bArr);
            inputStream.close();
            return new String(bArr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PhotoEditorActivity", "onCreate: readIconFromJson Exception " + e);
            return null;
        }
    }

    // Rebuilds bottomPanel's constraints so zoomLayout spans the panel's left and right edges and
    // ends at the top of bottomGuideline. Cloning first keeps every other constraint in the panel
    // unchanged.
    public final void constrainToBottomGuide() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(bottomPanel);
        // In ConstraintSet, sides 1, 2, 3 and 4 are LEFT, RIGHT, TOP and BOTTOM.
        constraintSet.connect(zoomLayout.getId(), 1, bottomPanel.getId(), 1);
        constraintSet.connect(zoomLayout.getId(), 4, bottomGuideline.getId(), 3);
        constraintSet.connect(zoomLayout.getId(), 2, bottomPanel.getId(), 2);
        constraintSet.applyTo(bottomPanel);
    }

    // Same as constrainToBottomGuide, but the image ends at topGuideline. Brush modes use this to
    // leave room for the brush panel.
    public final void constrainToTopGuide() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(bottomPanel);
        constraintSet.connect(zoomLayout.getId(), 1, bottomPanel.getId(), 1);
        constraintSet.connect(zoomLayout.getId(), 4, topGuideline.getId(), 3);
        constraintSet.connect(zoomLayout.getId(), 2, bottomPanel.getId(), 2);
        constraintSet.applyTo(bottomPanel);
    }

    // Shows a confirm-exit dialog that cannot be dismissed by tapping outside or pressing back, so
    // only its two buttons close it.
    public final void showExitDialog() {
        Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setCancelable(false);
        // A transparent background, together with the match-parent layout below, lets the dialog's
        // own layout draw the visible area.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 is MATCH_PARENT for both width and height.
        window.setLayout(-1, -1);
        // 80 is Gravity.BOTTOM.
        attributes.gravity = 80;
        window.setAttributes(attributes);
        dialog.setContentView(R.layout.dialog_exit_editor);
        TextView textViewCancel = (TextView) dialog.findViewById(R.id.textViewCancel);
        TextView textViewOk = (TextView) dialog.findViewById(R.id.textViewOk);
        // Cancel dismisses the dialog through DialogClickListener. OK goes to ExitClickListener
        // with this activity.
        textViewCancel.setOnClickListener(new DialogClickListener(dialog, 0));
        textViewOk.setOnClickListener(new ExitClickListener(0, this, dialog));
        dialog.show();
    }

    public final void showTopPanel() {
        this.topPanel.setVisibility(View.VISIBLE);
    }

    // Runs PanelRunnable of type 0 on the editor's message queue 300 ms later. Panel switches call
    // it after changing visibility and constraints, so the runnable sees the settled layout.
    public final void scheduleAfterLayout() {
        this.photoEditor.postDelayed(new PanelRunnable(this, 0), 300L);
    }

    // Handles a tap in any tool list. It stores the code as currentMode for onBackPressed, maps it
    // with ModeMapper and opens a panel, dialog, screen or background task. A code the switch does
    // not list changes only currentMode.
    @Override
    public final void onPositionClick(int position) {
        currentMode = position;
        // The switch uses the mapped ordinal, not the raw code. onBackPressed maps currentMode the
        // same way, so both switches agree on which tool is open.
        switch (ModeMapper.toOrdinal(position)) {
            case 1:
                // Plain brush: routes colors to the brush with pendingActionId 1, shows color
                // swatches and the color list, hides the lists and top bar, and turns on draw mode
                // 1.
                showBrushTools();
                scheduleAfterLayout();
                colorRecycler.setVisibility(View.VISIBLE);
                subMenuPanel.setVisibility(View.GONE);
                this.brushController.setBrushDrawingMode(true);
                slideDown(toolsRecycler);
                slideUp(mainToolsPanel);
                topPanel.setVisibility(View.GONE);
                // The brush panel takes the lower part of the screen, so the image is shortened to
                // end at the top guideline.
                constrainToTopGuide();
                // Draw mode 1 is the plain brush. Magic brush uses mode 3.
                brushController.brushDrawingView.setDrawMode(1);
                findViewById(R.id.brushToolBar).setVisibility(View.VISIBLE);
                break;
            case 2: {
                // Magic brush: replaces the brush list with thumbnails, selects the first
                // thumbnail brush, and resets size to 100 and opacity to 20.
                brushRecycler.scrollToPosition(0);
                RecyclerView recyclerView = this.brushRecycler;
                ThumbnailAdapter thumbnailAdapter = new ThumbnailAdapter();
                thumbnailAdapter.context = this;
                thumbnailAdapter.listener = this;
                // ThumbnailAdapter.items is static, so this call replaces the items for every
                // ThumbnailAdapter.
                ThumbnailAdapter.items = ThumbnailAdapter.buildItems(this);
                recyclerView.setAdapter(thumbnailAdapter);
                this.brushAdapter = (ThumbnailAdapter) this.brushRecycler.getAdapter();
                BrushController controller = this.brushController;
                // The first item of a freshly built list becomes the active magic brush, matching
                // selectedIndex 0 below. This assumes buildItems returns at least one IconItem.
                IconItem firstBrush = (IconItem) ThumbnailAdapter.buildItems(getApplicationContext()).get(0);
                controller.brushDrawingView.setCurrentMagicBrush(firstBrush);
                ThumbnailAdapter adapter1 = this.brushAdapter;
                if (adapter1 != null) {
                    adapter1.selectedIndex = 0;
                }
                if (adapter1 != null) {
                    adapter1.notifyDataSetChanged();
                }
                emptyView.setVisibility(View.GONE);
                // Setting progress triggers the ToolSeekListener on the size bar, which applies
                // this value to the brush.
                this.sizeSeekBar.setProgress(100);
                brushController.brushDrawingView.setDrawMode(3);
                this.brushController.setBrushDrawingMode(true);
                this.opacitySeekBar.setProgress(20);
                scheduleAfterLayout();
                colorRecycler.setVisibility(View.GONE);
                subMenuPanel.setVisibility(View.GONE);
                this.brushController.setBrushDrawingMode(true);
                slideDown(toolsRecycler);
                slideUp(mainToolsPanel);
                topPanel.setVisibility(View.GONE);
                constrainToTopGuide();
                brushController.brushDrawingView.setDrawMode(3);
                findViewById(R.id.brushToolBar).setVisibility(View.VISIBLE);
                break;
            }
            case 3:
                // Opens the sub-menu with the filter tool set.
                slideUp(subMenuPanel);
                subToolsRecycler.setAdapter(filterToolSet);
                break;
            case 4: {
                // Removes crop results left from an earlier run before the mirror screen opens.
                TempStorage.deleteTempFile(this, "temp_croped_bitmap.png");
                TempStorage.deleteTempFile(this, "temp_croped_mask_bitmap.png");
                // Hands the current bitmap to other screens through two static fields, not through
                // the intent.
                ColorFilterUtils.bitmap = photoEditor.getCurrentBitmap();
                Log.i("iaminlpa", "photoBitmapTransfer.bitmap = " + ColorFilterUtils.bitmap);
                LabPixzMirrorActivity.sharedBitmap = ColorFilterUtils.bitmap;
                Bitmap blurBitmap = photoEditor.getCurrentBitmap();
                // With no bitmap, the stale original-image file is deleted so the mirror screen
                // cannot load an older picture.
                if (blurBitmap == null) {
                    TempStorage.deleteTempFile(this, "temp_original_bitmap.png");
                }
                if (blurBitmap != null) {
                    // Store the current image for the mirror screen
                    File directory = new File(TempStorage.getTempDir(this));
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                    File file = new File(directory, "temp_original_bitmap.png");
                    FileOutputStream outputStream = null;
                    try {
                        outputStream = new FileOutputStream(file);
                        blurBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        outputStream.flush();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
                Intent intent2 = new Intent(this, LabPixzMirrorActivity.class);
                intent2.putExtra("openFrom", "openMirror");
                // Request code 900 sends the result to onActivityResult, which reloads
                // ColorFilterUtils.bitmap when the screen reports done.
                startActivityForResultSafely(this, intent2, 900);
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                setLoadingVisible(false);
                subMenuPanel.setVisibility(View.GONE);
                break;
            }
            case 5: {
                Bitmap blurBitmap2 = this.photoEditor.getCurrentBitmap();
                AdjustDialogFragment tuneDialog = new AdjustDialogFragment();
                // The adjust dialog gets the current bitmap and reports back through this
                // activity's AdjustCallback methods.
                tuneDialog.snapshotBitmap = blurBitmap2;
                tuneDialog.callback = this;
                tuneDialog.show(getSupportFragmentManager(), "HSlFragment");
                this.subMenuPanel.setVisibility(View.GONE);
                break;
            }
            case 6: {
                ColorFilterUtils.bitmap = photoEditor.getCurrentBitmap();
                Intent intent = new Intent(this, ToolSplashActivity.class);
                intent.putExtra("openFrom", "openDripItem");
                startActivityForResultSafely(this, intent, 900);
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                break;
            }
            case 7:
                // For task type 6 the tool number goes into pendingActionId before start. Every
                // such case follows this pattern with its own number.
                pendingActionId = 17;
                new LabPixzTask(this, 6).execute(new Void[0]);
                break;
            case 8:
                topPanel.setVisibility(View.GONE);
                photoEditor.setLocked(false);
                showTextEditor();
                slideDown(toolsRecycler);
                slideUp(editPanel);
                textPanel.setVisibility(View.VISIBLE);
                subMenuPanel.setVisibility(View.GONE);
                constrainToBottomGuide();
                break;
            case 9:
                pendingActionId = 20;
                new LabPixzTask(this, 6).execute(new Void[0]);
                break;
            case 10: {
                Bitmap maskBitmap = this.photoEditor.getCurrentBitmap();
                CropDialog cropDialogFragment = new CropDialog();
                cropDialogFragment.bitmap = maskBitmap;
                cropDialogFragment.callback = this;
                cropDialogFragment.show(getSupportFragmentManager(), "CropFragment");
                this.subMenuPanel.setVisibility(View.GONE);
                break;
            }
            case 11:
                pendingActionId = 12;
                new LabPixzTask(this, 6).execute(new Void[0]);
                break;
            case 12:
                pendingActionId = 16;
                new LabPixzTask(this, 6).execute(new Void[0]);
                break;
            case 13:
                pendingActionId = 18;
                new LabPixzTask(this, 6).execute(new Void[0]);
                subMenuPanel.setVisibility(View.GONE);
                break;
            case 14:
                // Task types 5, 3 and 1 and the three FilterTask variants are started without
                // setting pendingActionId.
                new LabPixzTask(this, 5).execute(new Void[0]);
                subMenuPanel.setVisibility(View.GONE);
                break;
            case 15:
                pendingActionId = 4;
                new LabPixzTask(this, 6).execute(new Void[0]);
                break;
            case 16:
                sliderPanel.setVisibility(View.VISIBLE);
                controlsLayout.setVisibility(View.VISIBLE);
                scheduleAfterLayout();
                topPanel.setVisibility(View.GONE);
                photoEditor.setLocked(false);
                slideDown(toolsRecycler);
                subMenuPanel.setVisibility(View.GONE);
                slideUp(sliderPanel);
                slideUp(overlayPanel);
                constrainToBottomGuide();
                break;
            case 17:
                pendingActionId = 11;
                new LabPixzTask(this, 6).execute(new Void[0]);
                break;
            case 18:
                pendingActionId = 19;
                new LabPixzTask(this, 6).execute(new Void[0]);
                break;
            case 19:
                pendingActionId = 8;
                new LabPixzTask(this, 6).execute(new Void[0]);
                break;
            case 20:
                // Type 3 task for this tool. The sub-menu is hidden right away, not when the task
                // finishes.
                new LabPixzTask(this, 3).execute(new Void[0]);
                this.subMenuPanel.setVisibility(View.GONE);
                break;
            case 21:
                pendingActionId = 9;
                new LabPixzTask(this, 6).execute(new Void[0]);
                break;
            case 22:
                pendingActionId = 7;
                new LabPixzTask(this, 6).execute(new Void[0]);
                break;
            case 23:
                // FilterTask variants 0, 1 and 2 serve three different tools. Each hides the
                // sub-menu once it is started.
                new FilterTask(this, 0).execute(new Void[0]);
                subMenuPanel.setVisibility(View.GONE);
                break;
            case 24:
                pendingActionId = 3;
                new LabPixzTask(this, 6).execute(new Void[0]);
                break;
            case 25:
                slideUp(subMenuPanel);
                subToolsRecycler.setAdapter(effectToolSet);
                break;
            case 26:
                pendingActionId = 5;
                new LabPixzTask(this, 6).execute(new Void[0]);
                break;
            case 27:
                pendingActionId = 15;
                new LabPixzTask(this, 6).execute(new Void[0]);
                break;
            case 28:
                pendingActionId = 6;
                new LabPixzTask(this, 6).execute(new Void[0]);
                break;
            case 29:
                pendingActionId = 13;
                new LabPixzTask(this, 6).execute(new Void[0]);
                break;
            case 30:
                new FilterTask(this, 1).execute(new Void[0]);
                subMenuPanel.setVisibility(View.GONE);
                break;
            case 31:
                slideUp(subMenuPanel);
                subToolsRecycler.setAdapter(cropToolSet);
                break;
            case 32:
                new FilterTask(this, 2).execute(new Void[0]);
                subMenuPanel.setVisibility(View.GONE);
                break;
            case 33:
                pendingActionId = 10;
                new LabPixzTask(this, 6).execute(new Void[0]);
                break;
            case 36:
                pendingActionId = 14;
                new LabPixzTask(this, 6).execute(new Void[0]);
                break;
            default:
                break;
        }
        // Clears the sticker selection after every tool tap, whichever branch ran.
        this.photoEditor.setHandlingSticker(null);
    }

    // Wraps the base context with AppSettings.applyLocale before attaching it, so resources load
    // in the chosen locale.
    @Override
    public final void attachBaseContext(Context base) {
        attachContext(com.bumptech.glide.AppSettings.applyLocale(base));
    }

    // Color list callback. Position 0 opens the custom color panel. Any other position sets the
    // brush color, but only while pendingActionId is 1 or 2 and the brush view exists.
    @Override
    public final void onPick(ColorItem2 colorItem2, int position) {
        // Position 0 is the entry that opens the RGB picker. The selection view shown here is
        // hidden again by HideViewClickListener.
        if (position == 0) {
            findViewById(R.id.customColorPanel).setVisibility(View.VISIBLE);
            findViewById(R.id.selection).setVisibility(View.VISIBLE);
        } else if (this.pendingActionId == 1) {
            BrushController brushController1 = this.brushController;
            int colorValue = colorItem2.color;
            BrushView brushView = brushController1.brushDrawingView;
            if (brushView != null) {
                brushView.setBrushColor(colorValue);
            }
        } else if (this.pendingActionId == 2) {
            BrushController brushController2 = this.brushController;
            int colorValue2 = colorItem2.color;
            BrushView brushView2 = brushController2.brushDrawingView;
            if (brushView2 != null) {
                brushView2.setBrushColor(colorValue2);
            }
        }
    }

    // Routes every button in the editor: back buttons, apply and done buttons, image undo and
    // redo, and brush stroke undo and redo.
    @Override
    public void onClick(View view) {
        // All three back buttons show the top bar and then reuse onBackPressed, so leaving a panel
        // is handled in one place.
        if (view.getId() == R.id.brushBack || view.getId() == R.id.subMenuBack || view.getId() == R.id.textBack) {
            showTopPanel();
            onBackPressed();
        } else if (view.getId() == R.id.brushApply) {
            // Blocks touches and shows the loader, then hides the brush toolbar. PanelRunnable
            // type 1 runs at once, because onClick is already on the UI thread.
            setLoadingVisible(true);
            findViewById(R.id.brushToolBar).setVisibility(View.GONE);
            this.runOnUiThread(new PanelRunnable(this, 1));
            showTopPanel();
            currentMode = 1;
        } else if (view.getId() == R.id.stickerDone) {
            this.photoEditor.setHandlingSticker(null);
            this.photoEditor.setLocked(true);
            this.overlayPanel.setVisibility(View.GONE);
            this.closeIcon.setVisibility(View.GONE);
            // Stickers are only committed to the image (task type 2) when at least one is present.
            // The panel is torn down either way.
            if (!(this.photoEditor.getStickers().isEmpty())) {
                new LabPixzTask(this, 2).execute(new Void[0]);
            }
            scheduleAfterLayout();
            this.constrainToBottomGuide();
            slideDown(this.controlsLayout);
            slideDown(this.sliderPanel);
            slideDown(this.overlayPanel);
            slideUp(this.toolsRecycler);
            showTopPanel();
            currentMode = 1;
        } else if (view.getId() == R.id.textDone) {
            this.photoEditor.setHandlingSticker(null);
            this.photoEditor.setLocked(true);
            this.editPanel.setVisibility(View.GONE);
            if (!(this.photoEditor.getStickers().isEmpty())) {
                new LabPixzTask(this, 2).execute(new Void[0]);
            }
            this.constrainToBottomGuide();
            slideDown(this.textPanel);
            slideUp(this.toolsRecycler);
            showTopPanel();
            scheduleAfterLayout();
            currentMode = 1;
        } else if (view.getId() == R.id.redo) {
            PhotoEditorView editorView = this.photoEditor;
            Log.d("TAG", "redo: " + editorView.currentIndex);
            int nextIndex = editorView.currentIndex + 1;
            ArrayList history = editorView.bitmapHistory;
            // Redo moves one step forward in the editor's bitmap history. Example: 3 entries at
            // index 1 moves to index 2; at index 2 nothing happens.
            if (nextIndex < history.size()) {
                // The pre-increment changes currentIndex before the lookup, so the stored index
                // always matches the bitmap shown.
                editorView.setImageSourceUndoRedo((Bitmap) history.get(++editorView.currentIndex));
            }
        } else if (view.getId() == R.id.brushRedo) {
            BrushView brushDrawingView = this.brushController.brushDrawingView;
            if (brushDrawingView != null) {
                // Brush redo pops one group of strokes from redoStack, adds them back to the drawn
                // strokes and pushes the group onto undoStack. An empty stack skips this.
                Stack redoStack = brushDrawingView.redoStack;
                if (!redoStack.empty()) {
                    // Entries on both stacks are lists of strokes, so one undo or redo step can
                    // cover several strokes.
                    List lastStrokeList = (List) redoStack.pop();
                    for (Stroke stroke : (List<Stroke>) lastStrokeList) {
                        brushDrawingView.strokes.push(stroke);
                    }
                    // Pushing the same list back onto undoStack lets the next brush undo remove
                    // exactly these strokes again.
                    brushDrawingView.undoStack.push(lastStrokeList);
                    brushDrawingView.invalidate();
                }
                // The controller is told about a view added back. This runs even when redoStack
                // was empty.
                BrushViewChangeListener changeListener = brushDrawingView.changeListener;
                if (changeListener != null) {
                    ((BrushController) changeListener).onViewAdd(brushDrawingView);
                }
                redoStack.empty();
            }
        } else if (view.getId() == R.id.brushUndo) {
            BrushView brushDrawingView2 = this.brushController.brushDrawingView;
            if (brushDrawingView2 != null) {
                // Brush undo pops the newest stroke group, moves it to redoStack and removes its
                // strokes from the drawn list, then redraws.
                Stack undoStack = brushDrawingView2.undoStack;
                if (!undoStack.empty()) {
                    // The group goes onto redoStack before its strokes are removed, so brush redo
                    // can restore the same group.
                    List topStrokeList = (List) undoStack.pop();
                    brushDrawingView2.redoStack.push(topStrokeList);
                    // removeAll drops every stroke in the group from the strokes stack, wherever
                    // each one sits.
                    brushDrawingView2.strokes.removeAll(topStrokeList);
                    brushDrawingView2.invalidate();
                }
                BrushViewChangeListener changeListener2 = brushDrawingView2.changeListener;
                if (changeListener2 != null) {
                    BrushController brushController2 = (BrushController) changeListener2;
                    // The controller also undoes its newest added view. It removes it from the
                    // parent unless it is the BrushView itself, which must stay attached, and
                    // keeps it in redoViews.
                    ArrayList addedViews2 = brushController2.addedViews;
                    if (addedViews2.size() > 0) {
                        View removedView2 = (View) addedViews2.remove(addedViews2.size() - 1);
                        if (!(removedView2 instanceof BrushView)) {
                            brushController2.parentView.removeView(removedView2);
                        }
                        brushController2.redoViews.add(removedView2);
                    }
                    // With a callback set, this branch only logs the remaining view count.
                    if (brushController2.callback != null) {
                        Log.d("PhotoEditorActivity", "onRemoveViewListener() called with: numberOfAddedViews = [" + addedViews2.size() + "]");
                        int addedCount = addedViews2.size();
                        Log.d("PhotoEditorActivity", "onRemoveViewListener() called with: viewType = [" + StringFormatter.viewTypeName(38) + "], numberOfAddedViews = [" + addedCount + "]");
                    }
                }
                undoStack.empty();
            }
        } else if (view.getId() == R.id.undo) {
            // Undo steps back one entry in the bitmap history. Index 0 is the first image and
            // cannot be undone.
            PhotoEditorView editorView = this.photoEditor;
            Log.d("TAG", "undo: " + editorView.currentIndex);
            int index = editorView.currentIndex;
            // Example: index 2 becomes 1, and history[1] is shown. The index is assigned inside
            // the get call, before the lookup.
            if (index > 0) {
                editorView.setImageSourceUndoRedo(editorView.bitmapHistory.get(editorView.currentIndex = index - 1));
            }
        }
    }

    // Sets up the screen in a fixed order: theme, layout, view lookups, listeners, sticker models
    // and previews, ads, tool lists, brush controller, color pickers, incoming image, color list.
    // Most later methods use fields that are only assigned here.
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Reads the dark mode flag into a static setting before any view is inflated.
        AppConfig.darkMode = getSharedPreferences("push", 0).getBoolean("dark", false);

        // The theme has to be set before setContentView, or the inflated views keep the default
        // theme.
        if (AppConfig.darkMode)
            setTheme(R.style.AppThemeDark);
        else
            setTheme(R.style.AppThemeLight);
        setupTitle(savedInstanceState);
        // this.setupBase() was the title step, which setupTitle already runs

        setContentView(R.layout.activity_lab_pixz);
        // From API 28 the window may draw into the short-edge display cutout, and a spacer view is
        // shown to keep content clear of it.
        if (Build.VERSION.SDK_INT >= 28) {
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getWindow().getAttributes());
            findViewById(R.id.cutoutSpacer).setVisibility(View.VISIBLE);
        }

        getIntent().getStringExtra("openFrom");

        this.loadingView = (LoadingView) findViewById(R.id.loadingView_0194);
        this.emptyView = findViewById(R.id.emptyView);
        // The loader stays visible and the editor hidden until an image is loaded.
        this.loadingView.setVisibility(View.VISIBLE);
        this.controlsLayout = (LinearLayout) findViewById(R.id.controlsLayout);
        this.photoEditor = (PhotoEditorView) findViewById(R.id.photoEditor);
        this.colorIcon = (ImageView) findViewById(R.id.selection);
        this.photoEditor.setVisibility(View.INVISIBLE);
        this.toolsRecycler = (RecyclerView) findViewById(R.id.toolsRecycler_033d);
        this.subToolsRecycler = (RecyclerView) findViewById(R.id.subToolsRecycler);
        this.topGuideline = (Guideline) findViewById(R.id.topGuideline);
        this.bottomGuideline = (Guideline) findViewById(R.id.bottomGuideline);
        this.statusText = (TextView) findViewById(R.id.statusText);
        this.subMenuPanel = (RelativeLayout) findViewById(R.id.subMenuPanel);
        this.iconView = (ImageView) findViewById(R.id.iconView_0214);
        this.bottomPanel = (ConstraintLayout) findViewById(R.id.bottomPanel);
        this.sliderPanel = (ConstraintLayout) findViewById(R.id.sliderPanel);
        this.overlayPanel = (RelativeLayout) findViewById(R.id.overlayPanel);
        this.editPanel = (RelativeLayout) findViewById(R.id.editPanel);
        this.hardnessSeekBar = (SeekBar) findViewById(R.id.hardnessSeekBar);
        // The hardness bar is hidden, but its listener is still attached below.
        this.hardnessSeekBar.setVisibility(View.GONE);

        this.mainToolsPanel = (ConstraintLayout) findViewById(R.id.mainToolsPanel);

        this.zoomLayout = (ZoomLayout) findViewById(R.id.zoomLayout);

        this.dialogHelper = new InterstitialAdManager(this);
        // zoomLayout and photoEditor get LabTouchListener types 1 and 0, so zoom gestures and
        // editor touches are handled apart.
        zoomLayout.setOnTouchListener(new LabTouchListener(this, 1));
        this.opacitySeekBar = (SeekBar) findViewById(R.id.opacitySeekBar);
        this.sizeSeekBar = (SeekBar) findViewById(R.id.sizeSeekBar);
        ImageView iconBack = (ImageView) findViewById(R.id.iconBack);
        this.topPanel = (ConstraintLayout) findViewById(R.id.topPanel);
        iconBack.setOnClickListener(new ButtonClickListener(this, 0));
        (this.findViewById(R.id.button)).setOnClickListener(new ButtonClickListener(this, 1));

        this.sizeSeekBar.setOnSeekBarChangeListener(new ToolSeekListener(this, 0));
        this.opacitySeekBar.setOnSeekBarChangeListener(new ToolSeekListener(this, 1));
        this.hardnessSeekBar.setOnSeekBarChangeListener(new ToolSeekListener(this, 2));
        this.closeIcon = (ImageView) findViewById(R.id.closeIcon);
        this.closeIcon.setVisibility(View.GONE);
        this.closeIcon.setOnClickListener(new ButtonClickListener(this, 2));
        this.doneText = (TextView) findViewById(R.id.doneText);
        this.textPanel = (RelativeLayout) findViewById(R.id.textPanel);
        this.doneText.setOnClickListener(new ButtonClickListener(this, 3));

        // Builds the six sticker handle actions and hands them to the editor. The slots end up as
        // DELETE, SCALE, FLIP, EDIT, ROTATE, ALIGN; rotateIcon is built before editIcon but placed
        // at index 4.
        ToolbarAction[] icons = new ToolbarAction[6];
        ToolbarAction deleteIcon = new ToolbarAction(ContextCompat.getDrawable(this, 2131231427), 0, "DELETE");
        deleteIcon.handler = new ItemActionHandler(22);
        icons[0] = deleteIcon;
        ToolbarAction scaleIcon = new ToolbarAction(ContextCompat.getDrawable(this, 2131231431), 3, "SCALE");
        scaleIcon.handler = new CompositeHandler(24);
        icons[1] = scaleIcon;
        ToolbarAction flipIcon = new ToolbarAction(ContextCompat.getDrawable(this, 2131231429), 1, "FLIP");
        flipIcon.handler = new ItemActionHandler();
        icons[2] = flipIcon;
        ToolbarAction rotateIcon = new ToolbarAction(ContextCompat.getDrawable(this, 2131231430), 3, "ROTATE");
        rotateIcon.handler = new CompositeHandler(24);
        ToolbarAction editIcon = new ToolbarAction(ContextCompat.getDrawable(this, 2131231428), 1, "EDIT");
        editIcon.handler = new CompositeHandler(23);
        icons[3] = editIcon;
        ToolbarAction alignIcon = new ToolbarAction(ContextCompat.getDrawable(this, 2131231426), 2, "ALIGN");
        alignIcon.handler = new CompositeHandler(22);
        icons[4] = rotateIcon;
        icons[5] = alignIcon;
        // Each ToolbarAction pairs a drawable, an integer and a label with the handler set on it
        // before this call.
        this.photoEditor.setIcons(Arrays.asList(icons));

        this.photoEditor.setBackgroundColor(Color.BLACK);
        this.photoEditor.setLocked(false);
        PhotoEditorView uCropView = this.photoEditor;
        // Turns on the editor's border and asks for a redraw from any thread with postInvalidate.
        uCropView.showBorder = true;
        uCropView.postInvalidate();
        // Sticker edit events go to StickerEditListener, which wraps this activity.
        this.photoEditor.editListener = new StickerEditListener(this);

        this.getWindowManager().getDefaultDisplay().getSize(new Point());
        this.framesRecycler = (RecyclerView) this.findViewById(R.id.framesRecycler);

        this.framesRecycler.setHasFixedSize(true);
        RecyclerView framesList = this.framesRecycler;
        getApplicationContext();
        // Frames are shown in a four-column grid.
        framesList.setLayoutManager(new GridLayoutManager(this, 4));

        try {
            // Both models are parsed in one try block, so a failure in the first leaves the second
            // unparsed. Either can stay null.
            this.stickersModel = (new Gson()).fromJson(this.readStickersJson(), RingModel.class);
            this.iconsModel = (new Gson()).fromJson(this.readIconsJson(), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PhotoEditorActivity", "onCreate: setFrame Exception " + e);
        }

        Log.e("PhotoEditorActivity", "onCreate: setFrame " + this.stickersModel.getData());

        Log.e("PhotoEditorActivity", "onCreate: setFrame " + this.iconsModel.getData());

        com.google.android.gms.measurement.internal.SharedSteps.useLinearLayout(0, this.productRecycler = (RecyclerView) this.findViewById(R.id.productRecycler));

        // Preloads the preview bitmap of every product in the first Datum. This requires
        // iconsModel to hold at least one Datum.
        for (int i = 0; i < this.iconsModel.getData().get(0).getProductDetails().size(); ++i) {
            String url = this.iconsModel.getData().get(0).getProductDetails().get(i).getPreview();

            Log.e("PhotoEditorActivity",
                    "selFrame: " + this.iconsModel.getData().get(0).getProductDetails().get(i).getPreview());
            PixzlLabEditorApp app = PixzlLabEditorApp.instance;
            // Each preview path is joined to a fixed base address, and the last URL built stays in
            // previewUrl.
            this.previewUrl = "https://i.postimg.cc" + url;
            RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(this.getApplicationContext())
                    .asBitmap().load(this.previewUrl)
                    .listener(new EmptyCallback(this, 2));
            // Glide loads the preview as a bitmap. EmptyCallback type 2 is the request listener
            // and BitmapCallback type 2 receives the bitmap.
            requestBuilder.into(new BitmapCallback(this, 2));
        }

        Datum firstDatum = this.iconsModel.getData().get(0);
        ActivityHolder activityHolder = new ActivityHolder(this);
        ProductPreviewAdapter productAdapter = new ProductPreviewAdapter();

        productAdapter.selectedIndex = 90;
        productAdapter.context = this;
        productAdapter.product = firstDatum;
        productAdapter.listener = activityHolder;
        this.productRecycler.setAdapter(productAdapter);
        this.slideDownAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.panel_slide_down);
        this.slideUpAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.panel_slide_up);
        int nativeLibraryState = CGENativeLibrary.a;
        // Before API 26 the window uses soft input mode 48, SOFT_INPUT_ADJUST_NOTHING, so the
        // keyboard does not resize or pan the layout.
        if (Build.VERSION.SDK_INT < 26) {
            this.getWindow().setSoftInputMode(48);
        }

        // Local purchase flag read from a separate preferences file.
        this.hasProductPurchase = this.getSharedPreferences("whatsapp_pref", 0).getBoolean("product", false);
        // Ads are set up only when all three checks find no premium state: the static premium
        // flag, the local purchase flag and the premiumPurchaseDone preference.
        if (!AppConfig.isPremium && !this.hasProductPurchase && !AppConfig.preferences.getBoolean("premiumPurchaseDone", false)) {
            MobileAds.initialize(this, new ActivityPreloader(3));
            new BannerAdHolder().loadBanner(this);
        }

        com.bumptech.glide.ScreenHelpers.enterFullScreen(this);
        // Builds display options that use one placeholder resource for loading, empty URI and
        // failure, cache in memory and on disk, and apply EXIF orientation.
        BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
        ExecutionLimiter displayer = new ExecutionLimiter(9);
        DisplayOptions displayOptions = new DisplayOptions();

        displayOptions.loadingImageRes = 2131231540;
        displayOptions.emptyUriImageRes = 2131231540;
        displayOptions.failImageRes = 2131231540;
        displayOptions.loadingDrawable = null;
        displayOptions.emptyUriDrawable = null;
        displayOptions.failDrawable = null;
        displayOptions.resetViewBeforeLoading = false;
        displayOptions.cacheInMemory = true;
        displayOptions.cacheOnDisk = true;
        displayOptions.scaleType = 3;
        displayOptions.decodingOptions = decodingOptions;
        displayOptions.delayBeforeLoading = 0;
        displayOptions.considerExifParams = true;
        displayOptions.extraForDownloader = null;
        displayOptions.displayer = displayer;
        displayOptions.handler = null;
        displayOptions.syncLoading = false;
        this.imageOptions = displayOptions;
        // Each horizontal list gets SharedSteps.useLinearLayout before its adapter is set. The
        // main list gets mainToolSet right away.
        com.google.android.gms.measurement.internal.SharedSteps.useLinearLayout(0, this.toolsRecycler);
        this.toolsRecycler.setAdapter(this.mainToolSet);
        this.toolsRecycler.setHasFixedSize(true);
        com.google.android.gms.measurement.internal.SharedSteps.useLinearLayout(0, this.subToolsRecycler);
        this.subToolsRecycler.setHasFixedSize(true);
        PhotoEditorView editorView = this.photoEditor;

        BrushView brushView = editorView.getBrushDrawingView();
        editorView.getGLSurfaceView();

        // The controller holds the editor as parent and its BrushView as drawing surface. The undo
        // and redo buttons depend on these fields and the two view lists below.
        BrushController controller = new BrushController();
        controller.parentView = editorView;
        controller.brushDrawingView = brushView;

        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService("layout_inflater");

        // The brush view reports changes to the controller, which is the listener that the brush
        // undo and redo branches cast back to BrushController.
        brushView.setBrushViewChangeListener(controller);
        // Both lists start empty, so brush undo does nothing to views until something has been
        // added.
        controller.addedViews = new ArrayList<>();
        controller.redoViews = new ArrayList<>();
        this.brushController = controller;
        // The controller reports to this activity through its ShapeCallback methods.
        controller.callback = this;

        // Editor touches go to LabTouchListener type 0.
        this.photoEditor.setOnTouchListener(new LabTouchListener(this, 0));

        if (this.subMenuPanel.getVisibility() == View.VISIBLE) {
            slideDown(subMenuPanel);
        }

        // Each channel is a one-element array shared by all three listeners. Each listener gets
        // its own channel first and the other two after, so moving one bar can rebuild the color
        // from current values. All three start at 255.
        final int[] redValue = new int[]{255};
        final int[] greenValue = new int[]{255};
        final int[] blueValue = new int[]{255};
        final SeekBar redSeekBar = (SeekBar) findViewById(R.id.redSeekBar);
        // The last argument, 0, 1 or 2, tells the listener which channel its bar sets.
        redSeekBar.setOnSeekBarChangeListener(new ColorSeekListener(this, redValue, greenValue, blueValue, 0));
        final SeekBar greenSeekBar = (SeekBar) findViewById(R.id.greenSeekBar);
        greenSeekBar.setOnSeekBarChangeListener(new ColorSeekListener(this, greenValue, redValue, blueValue, 1));
        final SeekBar blueSeekBar = (SeekBar) findViewById(R.id.blueSeekBar);
        blueSeekBar.setOnSeekBarChangeListener(new ColorSeekListener(this, blueValue, redValue, greenValue, 2));
        this.findViewById(R.id.selection).setOnClickListener(new HideViewClickListener(this));

        // Resets the stored keyboard height to 0 in the APP_EDITOR preferences every time the
        // screen is created.
        SharedPreferences.Editor editor = this.getApplicationContext().getSharedPreferences("APP_EDITOR", 0).edit();
        editor.putInt("height_of_keyboard", 0);
        editor.apply();
        // The popup is kept in colorPickerDialog for onPause and onResume, and a LoadListener is
        // registered as its observer.
        LoadCallback keyboardPopup = this.colorPickerDialog = new LoadCallback(this);
        LoadListener loadListener = new LoadListener(this);
        keyboardPopup.observers.add(loadListener);

        com.google.android.gms.measurement.internal.SharedSteps.useLinearLayout(0, this.brushRecycler = (RecyclerView) this.findViewById(R.id.brushRecycler));

        // Drawing stays off until a brush mode turns it on, so the first touches reach the editor,
        // not the brush.
        this.brushController.setBrushDrawingMode(false);

        Bundle bundle = getIntent().getExtras();
        // A SELECTED_PHOTOS path takes precedence and is loaded by task type 0. Otherwise a "done"
        // message with a bitmap in ColorFilterUtils.bitmap is loaded by task type 4.
        if (bundle != null && bundle.getString("SELECTED_PHOTOS") != null) {
            new LabPixzTask(this, 0).execute(new String[]{bundle.getString("SELECTED_PHOTOS")});
        } else if (bundle != null && bundle.getString("MESSAGE") != null && bundle.getString("MESSAGE").equals("done") && ColorFilterUtils.bitmap != null) {
            new LabPixzTask(this, 4).execute(new Bitmap[]{ColorFilterUtils.bitmap});
        }

        com.google.android.gms.measurement.internal.SharedSteps.useLinearLayout(0, this.colorRecycler = (RecyclerView) this.findViewById(R.id.colorRecycler));
        this.colorRecycler.setHasFixedSize(true);
        List<ResourceItem> colorItems = new ArrayList<>();

        // The image and name arrays are matched by index, so the names array must be at least as
        // long as the image array.
        TypedArray colorResources = this.getResources().obtainTypedArray(R.array.sticker_color_images);
        String[] colorNames = this.getResources().getStringArray(R.array.sticker_color_names);

        // getResourceId returns -1 for an entry that is not a resource reference, and that value
        // is stored unchanged.
        for (int i = 0; i < colorResources.length(); ++i) {
            ResourceItem item = new ResourceItem();
            item.resId = colorResources.getResourceId(i, -1);
            item.name = colorNames[i];
            colorItems.add(item);
        }
        // The TypedArray is recycled once all ids are copied out, because later reads from it are
        // not allowed.
        colorResources.recycle();

        // Sticker colors are shown with ChoiceAdapter2, and their clicks go to a new
        // StickerEditListener.
        this.colorAdapter = new ChoiceAdapter2(this, colorItems);
        this.colorRecycler.setAdapter(this.colorAdapter);
        this.colorAdapter.listener = new StickerEditListener(this);
        com.bumptech.glide.AppSettings.applyLocale(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    // Broadcasts an empty event, then detaches the popup's layout listener and dismisses the
    // popup. This needs the popup created in onCreate.
    @Override
    public final void onPause() {
        super.onPause();
        LoadCallback keyboardPopup = this.colorPickerDialog;
        EventDispatcher.broadcast(new Object[0]);
        // A new LayoutChangeListener of type 2 is passed to removeOnGlobalLayoutListener.
        keyboardPopup.popupView.getViewTreeObserver().removeOnGlobalLayoutListener(new LayoutChangeListener(keyboardPopup, 2));
        keyboardPopup.dismiss();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // Broadcasts an empty event and reattaches the popup to the activity's content view.
    @Override
    public final void onResume() {
        super.onResume();
        LoadCallback keyboardPopup = colorPickerDialog;
        EventDispatcher.broadcast(new Object[0]);
        // The content view is stored as the popup's parent even when it is null. Only a non-null
        // view gets the runnable below.
        View contentView = keyboardPopup.activity.findViewById(android.R.id.content);
        keyboardPopup.parentView = contentView;
        if (contentView != null) {
            // Posting waits until the content view is laid out before BackgroundTaskRunnable type
            // 15 runs on the popup.
            contentView.post(new BackgroundTaskRunnable(keyboardPopup, 15));
        }
    }

    // Starts task type 1 only when permission was granted. A denial does nothing.
    @Override
    public final void onPermissionResult(boolean isPermissionGranted) {
        if (isPermissionGranted) {
            new LabPixzTask(this, 1).execute(new Void[0]);
        }
    }

    // Hides the view first, then plays the shared slide-down animation on it. The listener is
    // replaced on every call.
    public void slideDown(View view) {
        // Hiding before animating keeps the view gone even if the animation is cut short.
        view.setVisibility(View.GONE);
        view.startAnimation(this.slideDownAnimation);
        this.slideDownAnimation.setAnimationListener(new AnimationEndListener());
    }

    // Shows the view and plays a freshly loaded slide-up animation. A new instance per call keeps
    // two views sliding up at once from sharing one animation.
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        // The new instance replaces slideUpAnimation, so the field always holds the last one
        // started.
        Animation load = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.panel_slide_up);
        this.slideUpAnimation = load;
        view.startAnimation(load);
        this.slideUpAnimation.setAnimationListener(new AnimationEndListener());
    }

    // Applies a hex color from the custom picker to the brush and tints the selection icon. It
    // does so only while pendingActionId is 1 or 2; otherwise the color is dropped.
    public final void realColorSet(String colorHex) {
        if (this.pendingActionId == 1) {
            BrushController controller = this.brushController;
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, such as a
            // missing '#'.
            int color = Color.parseColor(colorHex);
            BrushView brushView = controller.brushDrawingView;
            if (brushView != null) {
                brushView.setBrushColor(color);
            }
            this.colorIcon.setColorFilter(Color.parseColor(colorHex));
        } else if (this.pendingActionId == 2) {
            BrushController controller = this.brushController;
            int color = Color.parseColor(colorHex);
            BrushView brushView = controller.brushDrawingView;
            if (brushView != null) {
                brushView.setBrushColor(color);
            }
            this.colorIcon.setColorFilter(Color.parseColor(colorHex));
        }
    }

    // Prepares the plain brush: colors go to the brush, color swatches fill the brush list with
    // the first one selected, and size 100, opacity 20 and draw mode 1 are set.
    public final void showBrushTools() {
        // Setting 1 here makes onPick and realColorSet apply colors to the brush.
        pendingActionId = 1;
        this.brushRecycler.scrollToPosition(0);

        this.brushRecycler.setAdapter(new ColorSwatchAdapter(this, this));
        ColorSwatchAdapter brushColorAdapter = (ColorSwatchAdapter) this.brushRecycler.getAdapter();
        if (brushColorAdapter != null) {
            brushColorAdapter.selectedPosition = 0;
        }
        if (brushColorAdapter != null) {
            brushColorAdapter.notifyDataSetChanged();
        }
        emptyView.setVisibility(View.GONE);
        this.sizeSeekBar.setProgress(100);

        brushController.brushDrawingView.setDrawMode(1);

        this.brushController.setBrushDrawingMode(true);
        this.opacitySeekBar.setProgress(20);
    }

    // Shows or hides the loader and blocks or allows touches on the whole window with it.
    public final void setLoadingVisible(boolean visible) {
        if (visible) {
            // Flag 16 is FLAG_NOT_TOUCHABLE, so no taps reach the window while work runs.
            // clearFlags lifts the block.
            getWindow().setFlags(16, 16);
            this.loadingView.setVisibility(View.VISIBLE);
        } else {
            getWindow().clearFlags(16);
            this.loadingView.setVisibility(View.GONE);
        }
    }

    // Opens the text editor dialog with starting text and white as the starting color. Its results
    // come back through a StickerEditListener set after show.
    public final void showTextEditor() {
        int defaultState = ColorPickerFragment.defaultState;
        int defaultColor = ContextCompat.getColor(this, R.color.white);
        Bundle args = new Bundle();
        // Passed to the fragment through setArguments as its initial text.
        args.putString("extra_input_text", "Test");
        args.putInt("extra_color_code", defaultColor);
        ColorPickerFragment dialog = new ColorPickerFragment();
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "TextFragment");
        this.textFragment = dialog;
        dialog.listener = new StickerEditListener(this);
    }

    // Reads stickers.json the same way readIconsJson reads its asset, with one available()-sized
    // read. It returns null on failure.
    public final String readStickersJson() {
        try {
            InputStream inputStream = getAssets().open("stickers.json");
            byte[] bArr = new byte[inputStream.available()];
            inputStream.read(bArr);
            inputStream.close();
            Log.e("PhotoEditorActivity", "onCreate: readDatFromJson  bArr " + bArr);
            return new String(bArr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PhotoEditorActivity", "onCreate: readDatFromJson Exception " + e);
            return null;
        }
    }

    // Closes whatever currentMode opened instead of leaving the screen at once. When currentMode
    // is 0, only the sub-menu is hidden.
    @Override
    public final void onBackPressed() {
        // The sub-menu is hidden first, whichever branch runs next.
        this.subMenuPanel.setVisibility(View.GONE);
        if (currentMode != 0) {
            try {
                // Tools that finish through a dialog, another screen or a task show the exit
                // confirmation here. Brush and text panels are closed in place.
                switch (ModeMapper.toOrdinal(currentMode)) {
                    case 0:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 9:
                    case 10:
                    case 11:
                    case 14:
                    case 17:
                    case 18:
                    case 23:
                    case 24:
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                    case 30:
                    case 32:
                    case 33:
                    case 36:
                        showExitDialog();
                        return;
                    // Closes either brush panel: hides its controls, turns drawing off, clears the
                    // controller's views and puts the image back above the bottom guideline.
                    // currentMode goes back to 1.
                    case 1:
                    case 2:
                        slideDown(this.mainToolsPanel);
                        slideUp(this.toolsRecycler);
                        this.topPanel.setVisibility(View.VISIBLE);
                        this.findViewById(R.id.brushToolBar).setVisibility(View.GONE);
                        this.brushController.setBrushDrawingMode(false);
                        constrainToBottomGuide();
                        this.brushController.clearAllViews();
                        showTopPanel();
                        currentMode = 1;
                        scheduleAfterLayout();
                        return;
                    // Cancelling text removes all stickers and closes the text panel. The editor
                    // is locked again and currentMode returns to 1.
                    case 8:
                        if (!(this.photoEditor.getStickers().isEmpty())) {
                            this.photoEditor.getStickers().clear();
                            this.photoEditor.setHandlingSticker(null);
                        }
                        slideDown(this.editPanel);
                        this.textPanel.setVisibility(View.GONE);
                        this.photoEditor.setHandlingSticker(null);
                        slideUp(this.toolsRecycler);
                        this.photoEditor.setLocked(true);
                        showTopPanel();
                        constrainToBottomGuide();
                        currentMode = 1;
                        scheduleAfterLayout();
                        return;
                    // For any other mapped mode, control passes to the interstitial helper with a
                    // null target and the editor-discard setting. An exception here is printed and
                    // back does nothing more.
                    default:
                        dialogHelper.showInterstitialThenStart(null, true, com.bumptech.glide.AppSettings.isInterEditorDiscard);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Request 123 is an image picker: its image is decoded, downscaled, rotated by EXIF and shown,
    // and a cancel closes the screen. Request 900 reloads the bitmap a child screen left in
    // ColorFilterUtils.bitmap.
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every other request code except 900 is passed only to the superclass.
        if (requestCode == 123) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Bitmap bitmap;
                    // The content stream is opened twice, because decodeStream reads it to the end
                    // and ExifInterface needs a stream from the start. try-with-resources closes
                    // each one.
                    try (InputStream input = this.getContentResolver().openInputStream(data.getData())) {
                        bitmap = BitmapFactory.decodeStream(input);
                    }
                    float widthF = bitmap.getWidth();
                    float heightF = bitmap.getHeight();

                    // Before API 27 the longer side is capped at 1280 px. Example: 4000x3000 gives
                    // ratio 3.125 and becomes 1280x960. Images within the cap keep their size.
                    if (Build.VERSION.SDK_INT < 27) {
                        final float LIMIT = 1280.0f;
                        // The larger of the two ratios decides the scale, so neither side ends up
                        // over 1280.
                        float ratio = Math.max(widthF / LIMIT, heightF / LIMIT);
                        if (ratio > 1.0f) {
                            widthF /= ratio;
                            heightF /= ratio;

                            bitmap = Bitmap.createScaledBitmap(bitmap, (int) widthF, (int) heightF, false);
                        }
                    } else {
                        // From API 27 on, the image is scaled to its own size with no cap.
                        bitmap = Bitmap.createScaledBitmap(bitmap, (int) widthF, (int) heightF, false);
                    }

                    ExifInterface exif;
                    try (InputStream exifInput = this.getContentResolver().openInputStream(data.getData())) {
                        exif = new ExifInterface(exifInput);
                    }
                    // Images without an orientation tag are treated as ORIENTATION_NORMAL.
                    int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    Bitmap rotatedBitmap = com.bumptech.glide.ScreenHelpers.rotateByExif(bitmap, exifOrientation);
                    // The old bitmap is recycled only when rotation returned a new one, so the
                    // bitmap about to be shown is never recycled.
                    if (rotatedBitmap != bitmap) {
                        bitmap.recycle();
                        bitmap = rotatedBitmap;
                    }

                    this.photoEditor.setImageSource(bitmap);
                    this.scheduleAfterLayout();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // On failure a shared Toast kept by ResultDialog shows the cannot-open
                    // message. It is rebuilt with a weak reference to this activity when none
                    // exists or it points to another activity.
                    Reference contextRef = ResultDialog.contextRef;
                    if (contextRef == null || contextRef.get() != this) {
                        ResultDialog.contextRef = new WeakReference(this);
                        ResultDialog.toast = Toast.makeText((Context) ResultDialog.contextRef.get(), "", 1);
                        ResultDialog.toast.setDuration(1);
                    }
                    if (ResultDialog.contextRef.get() != null) {
                        Toast toast = ResultDialog.toast;
                        if (toast != null) {
                            toast.setText(com.caldano.pixzlab.R.string.can_not_open_image);
                            ResultDialog.toast.show();
                        }
                    }
                }
            } else {
                // A cancelled picker ends the editor, since there is no image to edit.
                finish();
            }
        } else {
            // Checks data for null before reading MESSAGE. Only a "done" result with a bitmap
            // present starts task type 4 with that bitmap.
            if (requestCode == 900 && data != null && data.getStringExtra("MESSAGE") != null && data.getStringExtra("MESSAGE").equals("done") && ColorFilterUtils.bitmap != null) {
                new LabPixzTask(this, 4).execute(new Bitmap[]{ColorFilterUtils.bitmap});
            }
        }
    }

    // Starts the intent for a result after logging one line. A null intent returns without
    // starting anything.
    public static void startActivityForResultSafely(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        // Guarding here lets callers pass an intent that may be null without crashing
        // startActivityForResult.
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
