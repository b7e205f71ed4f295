/*
 * Sets up the collage screen and hands most of the work to helper listeners and tasks. onCreate
 * picks the theme, sizes the editor from the display, builds the item paints and wires the
 * tool-bar buttons to ViewFlipper pages. It then starts CollageLoadTask with the launch extras and
 * saved state. setUpBackgrounds fills the pattern list, its page tabs and the colour row, while
 * confirmDelete and the single-image methods guard and hide the delete button.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.AppSettings;
import com.caldano.pixzlab.R;

import java.util.ArrayList;

import app.ads.InterstitialAdManager;
import app.editor.frames.LayoutAdapter;
import app.image.SeekBarListener;
import app.listeners.BaseEditorActivity;
import app.listeners.CollageColorListener;
import app.listeners.CollageDialogListener;
import app.listeners.CollageIndexListener;
import app.listeners.CollageLoadTask;
import app.listeners.CollagePageListener;
import app.listeners.HideUiClickListener;
import app.listeners.PageEditorView;
import app.listeners.StartCollageTaskClickListener;
import app.patterns.PatternAdapter;
import app.tiles.ShapeFactory;
import collage.ImageParameter;
import flags.AppConfig;

/**
 * The collage editor: CollageLoadTask decodes the picked pictures (extras photo_id_list and
 * photo_orientation_list, or selected_image_path) and builds the page editor; the tool bar flips
 * between layouts, border, blur and background; save goes through ShareSaveTask to the share screen.
 * A scrap book (is_scrap_book) places whole pictures freely instead of filling cells.
 */
public class LabPixzCollageActivity extends BaseEditorActivity {
    /**
     * Incremented on every onCreate, so it counts how many times this screen was created in the
     * process.
     */
    public static int count;

    public PageEditorView collageView;
    public Bitmap[] bitmapList;
    public Bitmap[] sourceBitmaps;
    public ImageParameter[] parameterList;
    /**
     * Read from the is_scrap_book extra; freeStyle starts equal to it.
     */
    public boolean isScrapBook;
    public boolean freeStyle;
    public float freeStyleSetting = 0.8f;
    /**
     * Full display width and three fifths of its height: a 1080 by 2400 display gives 1080 by
     * 1440.
     */
    public int editorWidth;
    public int editorHeight;
    /**
     * Display width clamped to 320 to 1080: 720 stays 720, 1440 becomes 1080 and 240 becomes 320.
     */
    public int canvasSize;
    public Paint itemStyle;
    public Paint itemOptions;
    public LayoutAdapter layoutAdapter;
    /**
     * Raw list holding one PatternAdapter per PATTERN_PAGES row, in the same order as tabs 1
     * onward.
     */
    public final ArrayList patternAdapters = new ArrayList();
    public View patternPanel;
    public View progressBar;
    public InterstitialAdManager adLauncher;
    public ViewFlipper bodyFlipper;
    public ViewGroup bottomLayout;
    public View feedbackView;
    public RelativeLayout editorHolder;
    public NinePatchDrawable borderDrawable;
    public Bitmap scrapBookIcon;
    public Bitmap scrapBookSelectedIcon;
    public Animation slideInBottom;
    public Animation slideOutBottom;
    public Animation slideInTop;
    public Animation slideOutTop;

    // Background patterns, one adapter a page; page 0 of the background tool is the blur.
    public static final int[][] PATTERN_PAGES = {
            {R.drawable.first_bg, R.drawable.blanks, R.drawable.bg_selected, R.drawable.bg_unselected},
            {R.drawable.flyer_paper, R.drawable.flyer_vintage, R.drawable.glide_frame}};
    /**
     * Swatch colours, one view each, laid out left to right in this order.
     */
    public static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.LTGRAY, Color.DKGRAY, Color.RED, 0xffff9800,
            Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};

    @Override
    public final void attachBaseContext(Context newBase) { attachContext(AppSettings.applyLocale(newBase)); }

    /**
     * Back is routed through the interstitial manager instead of finishing directly.
     */
    @Override
    public final void onBackPressed() { adLauncher.showInterstitialThenStart(null, true, AppSettings.isInterCollageSave); }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before setContentView; the light case here uses AppTheme.
        AppConfig.darkMode = getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false);
        if (AppConfig.darkMode) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppTheme);
        }
        setupTitle(savedInstanceState);
        hideSystemUi();
        setContentView(R.layout.screen_collage);
        count++;
        adLauncher = new InterstitialAdManager(this);
        // A missing extras bundle is replaced by an empty one, so the getBoolean below falls back
        // to false.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        isScrapBook = extras.getBoolean("is_scrap_book", false);
        freeStyle = isScrapBook;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        editorWidth = metrics.widthPixels;
        editorHeight = metrics.heightPixels * 3 / 5;
        canvasSize = Math.min(1080, Math.max(editorWidth, 320));
        // Anti-aliasing and bitmap filtering smooth scaled pictures; itemOptions below is an
        // outline-only paint in the accent colour.
        itemStyle = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        itemOptions = new Paint(Paint.ANTI_ALIAS_FLAG);
        itemOptions.setStyle(Paint.Style.STROKE);
        // The outline width scales with canvasSize: 1080 / 150 = 7.2 pixels.
        itemOptions.setStrokeWidth(canvasSize / 150f);
        itemOptions.setColor(getResources().getColor(R.color.selected_accent));

        progressBar = findViewById(2131362419);
        bodyFlipper = findViewById(R.id.bodyFlipper);
        findViewById(R.id.collageBack).setOnClickListener(v -> onBackPressed());
        // Save is handled by StartCollageTaskClickListener, not by this class.
        findViewById(R.id.collageSave).setOnClickListener(new StartCollageTaskClickListener(this));
        findViewById(2131361963).setOnClickListener(new HideUiClickListener(this));

        RecyclerView layouts = findViewById(R.id.collageLayouts);
        layouts.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The layout list starts with the first set of ShapeFactory resources; picks go to
        // CollageIndexListener mode 0.
        layoutAdapter = new LayoutAdapter(ShapeFactory.resourceIds[0], new CollageIndexListener(this, 0));
        layouts.setAdapter(layoutAdapter);

        // One listener instance is shared by the three border bars and the blur bar.
        SeekBarListener borderListener = new SeekBarListener(this, 3);
        ((SeekBar) findViewById(2131362811)).setOnSeekBarChangeListener(borderListener);
        ((SeekBar) findViewById(2131362809)).setOnSeekBarChangeListener(borderListener);
        ((SeekBar) findViewById(2131362812)).setOnSeekBarChangeListener(borderListener);
        SeekBar blur = findViewById(2131362806);
        // The blur bar is set to 40 before its listener is attached, so this start value is not
        // reported to the listener.
        blur.setProgress(40);
        blur.setOnSeekBarChangeListener(borderListener);

        // Backgrounds are built before the tool-bar buttons that show their flipper pages are
        // wired.
        setUpBackgrounds();
        // Each tool-bar button switches the ViewFlipper child; two different buttons open child 2,
        // and the one for child 3 also calls collageView.applyColor(-1).
        findViewById(2131362649).setOnClickListener(v -> bodyFlipper.setDisplayedChild(0));
        findViewById(2131362660).setOnClickListener(v -> bodyFlipper.setDisplayedChild(1));
        findViewById(2131362661).setOnClickListener(v -> {
            bodyFlipper.setDisplayedChild(3);
            collageView.applyColor(-1);
        });
        findViewById(2131362630).setOnClickListener(v -> bodyFlipper.setDisplayedChild(2));
        findViewById(2131362644).setOnClickListener(v -> bodyFlipper.setDisplayedChild(2));
        // Delete asks first; see confirmDelete.
        findViewById(2131362646).setOnClickListener(v -> confirmDelete());

        // The task reads its arguments as a Bundle[]: the launch extras, then the saved state.
        new CollageLoadTask(this).execute(new Bundle[]{extras, savedInstanceState != null ? savedInstanceState : new Bundle()});
    }

    // Page tabs (blur, then one per pattern adapter) over the pattern list, and a row of colours.
    public void setUpBackgrounds() {
        RecyclerView patterns = findViewById(R.id.collagePatterns);
        patterns.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // patternPanel is the pattern list itself, and it is hidden when the blur tab is chosen.
        patternPanel = patterns;
        // One adapter per page, each with its own CollageColorListener in mode 0.
        for (int[] page : PATTERN_PAGES) {
            patternAdapters.add(new PatternAdapter(page, new CollageColorListener(this, 0)));
        }
        CollagePageListener pageListener = new CollagePageListener(this, patterns);
        LinearLayout pages = findViewById(R.id.collagePages);
        // i runs up to PATTERN_PAGES.length inclusive, which gives one tab more than there are
        // pattern pages: with two pages, tabs 0 (blur), 1 and 2.
        for (int i = 0; i <= PATTERN_PAGES.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(i == 0 ? getString(R.string.blur) : getString(R.string.pattern_n, i));
            tab.setTextColor(Color.WHITE);
            tab.setPadding(24, 0, 24, 0);
            // A copy made on each pass, so each lambda keeps its own page number.
            int page = i;
            tab.setOnClickListener(v -> {
                if (page == 0) {
                    // Only the blur tab hides the pattern list here; every tab then reports its
                    // page to CollagePageListener.
                    patternPanel.setVisibility(View.GONE);
                }
                pageListener.onSelected(page);
            });
            pages.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Colour swatches share one listener in mode 1, apart from the pattern listeners' mode 0.
        CollageColorListener colorListener = new CollageColorListener(this, 1);
        LinearLayout colors = findViewById(R.id.collageColors);
        for (int color : COLORS) {
            View swatch = new View(this);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> colorListener.onSelected(color));
            // Each swatch is 72 pixels wide and the full row height, with 6-pixel margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(72, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(6, 6, 6, 6);
            colors.addView(swatch, params);
        }
    }

    /** Asks before the selected picture is taken out of the collage. */
    public void confirmDelete() {
        // With no collage view yet, or no picture selected (index below 0), feedbackView is shown
        // instead of the dialog.
        if (collageView == null || collageView.selectedTileIndex < 0) {
            feedbackView.setVisibility(View.VISIBLE);
            return;
        }
        // OK goes to CollageDialogListener mode 1 and cancel to mode 0.
        new AlertDialog.Builder(this)
                .setMessage(R.string.remove_picture_from_collage)
                .setPositiveButton(android.R.string.ok, new CollageDialogListener(this, 1))
                .setNegativeButton(android.R.string.cancel, new CollageDialogListener(this, 0))
                .show();
    }

    /** With one picture left there is nothing to remove. */
    public void onSingleImage() {
        // Hides the same delete button that onCreate wired to confirmDelete.
        findViewById(2131362646).setVisibility(View.GONE);
    }

    /** A collage of one picture starts on its first layout with nothing to remove. */
    public void openSingleImageMode() {
        onSingleImage();
        collageView.applyLayout(0f, 0);
    }
}
