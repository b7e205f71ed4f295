package com.caldano.pixzlab.allfunctions.manageActivities;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.AppSettings;
import com.caldano.pixzlab.R;

import java.io.File;
import java.util.ArrayList;

import app.ads.InterstitialAdManager;
import app.bridge.TaskDispatcher;
import app.dispatch.TaggedDispatcher;
import app.editor.frames.ChoiceAdapter2;
import app.listeners.BaseEditorActivity;
import app.listeners.MirrorModeListener;
import app.listeners.MirrorView;
import app.mirror.MirrorAdapter;
import filters.ColorFilterUtils;
import flags.AppConfig;
import options.ResourceItem;
import storage.TempStorage;

/**
 * Mirror screen. The main editor leaves its image in sharedBitmap (and in temp_original_bitmap.png)
 * and starts it for request 900. MirrorView draws sourceBitmap in the selected layout; the 2D list
 * (TaskDispatcher kind 26) picks a plain layout, the 3D list (TaggedDispatcher kind 26) goes through
 * applyMirror. Done hands the mirrored picture back in ColorFilterUtils.bitmap with MESSAGE=done.
 */
public class LabPixzMirrorActivity extends BaseEditorActivity {
    public static Bitmap sharedBitmap;
    public static Bitmap sourceBitmap;

    // Rewritten by MirrorView on every layout pass; secondPaneMatrix stays identity, so the
    // duplicate layouts draw the second copy unflipped.
    public final Matrix horizontalFlipMatrix = new Matrix();
    public final Matrix verticalFlipMatrix = new Matrix();
    public final Matrix bothFlipMatrix = new Matrix();
    public final Matrix secondPaneMatrix = new Matrix();
    public float aspectX = 1.0f;
    public float aspectY = 1.0f;
    public int viewWidth;
    public int viewHeight;
    public MirrorView mirrorView;
    public FrameLayout mirrorContainer;
    public RecyclerView optionsRecycler;
    public RecyclerView tabsRecycler;
    public MirrorAdapter primaryAdapter;
    public MirrorAdapter secondaryAdapter;
    public ChoiceAdapter2 tabAdapter;
    public InterstitialAdManager adManager;

    @Override
    public final void attachBaseContext(Context newBase) { attachContext(AppSettings.applyLocale(newBase)); }

    @Override
    public final void onBackPressed() { adManager.showInterstitialThenStart(null, true, AppSettings.isInterBackMirror); }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppConfig.darkMode = getSharedPreferences("push", Context.MODE_PRIVATE).getBoolean("dark", false);
        setTheme(AppConfig.darkMode ? R.style.AppThemeDark : R.style.AppThemeLight);
        setupTitle(savedInstanceState);
        hideSystemUi();
        setContentView(R.layout.screen_mirror);
        // The main editor writes both; the file stands in when the static slot was cleared.
        sourceBitmap = sharedBitmap != null ? sharedBitmap
                : BitmapFactory.decodeFile(new File(TempStorage.getTempDir(this), "temp_original_bitmap.png").getPath());
        if (sourceBitmap == null) {
            Toast.makeText(this, getResources().getString(R.string.error_bitmap_null), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        adManager = new InterstitialAdManager(this);
        AppSettings.applyLocale(this);
        optionsRecycler = findViewById(R.id.mirrorOptions);
        optionsRecycler.setLayoutManager(new LinearLayoutManager(this, 0, false));
        primaryAdapter = new MirrorAdapter(15, getString(R.string.mirror_tab_layouts), new TaskDispatcher(this, 26));
        secondaryAdapter = new MirrorAdapter(24, getString(R.string.mirror_tab_3d), new TaggedDispatcher(this, 26));
        optionsRecycler.setAdapter(primaryAdapter);
        ArrayList<ResourceItem> tabs = new ArrayList<>();
        for (int name : new int[]{R.string.mirror_tab_layouts, R.string.mirror_tab_3d}) {
            ResourceItem tab = new ResourceItem();
            tab.resId = R.drawable.ic_mirror;
            tab.name = getString(name);
            tabs.add(tab);
        }
        tabsRecycler = findViewById(R.id.mirrorTabs);
        tabsRecycler.setLayoutManager(new LinearLayoutManager(this, 0, false));
        tabAdapter = new ChoiceAdapter2(this, tabs);
        tabAdapter.listener = new MirrorModeListener(this);
        tabsRecycler.setAdapter(tabAdapter);
        mirrorContainer = findViewById(R.id.mirrorContainer);
        // MirrorView lays its tiles out for a fixed size, so it is built once the container has one.
        mirrorContainer.post(() -> {
            viewWidth = mirrorContainer.getWidth();
            viewHeight = mirrorContainer.getHeight();
            mirrorView = new MirrorView(this, this, viewWidth, viewHeight);
            mirrorContainer.addView(mirrorView);
        });
        findViewById(R.id.mirrorBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.mirrorDone).setOnClickListener(v -> saveMirror());
    }

    /**
     * 3D item index: draws the layout that mirror_3d_tiles names for it, with its shade from
     * mirror_3d_overlays laid over the layout's area.
     */
    public static void applyMirror(LabPixzMirrorActivity activity, int index) {
        MirrorView view = activity.mirrorView;
        view.selected = activity.getResources().getIntArray(R.array.mirror_3d_tiles)[index];
        view.relayout(activity.viewWidth, activity.viewHeight, false);
        RectF bounds = view.tiles[view.selected].bounds;
        TypedArray overlays = activity.getResources().obtainTypedArray(R.array.mirror_3d_overlays);
        Drawable shade = overlays.getDrawable(index);
        overlays.recycle();
        Bitmap overlay = Bitmap.createBitmap(Math.max(1, Math.round(bounds.width())), Math.max(1, Math.round(bounds.height())), Bitmap.Config.ARGB_8888);
        shade.setBounds(0, 0, overlay.getWidth(), overlay.getHeight());
        shade.draw(new Canvas(overlay));
        view.cachedBitmap = overlay;
        view.showOverlay = true;
        view.postInvalidate();
    }

    /** The selected layout's area of the view, as drawn, becomes the result. */
    public final void saveMirror() {
        if (mirrorView == null) return;
        Bitmap screen = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        mirrorView.draw(new Canvas(screen));
        Rect area = new Rect();
        mirrorView.tiles[mirrorView.selected].bounds.round(area);
        area.intersect(0, 0, viewWidth, viewHeight);
        ColorFilterUtils.bitmap = Bitmap.createBitmap(screen, area.left, area.top, area.width(), area.height());
        Intent intent = new Intent(this, LabPixzActivity.class);
        intent.putExtra("MESSAGE", "done");
        setResult(RESULT_OK, intent);
        adManager.showInterstitialThenStart(null, true, AppSettings.isInterSaveMirror);
    }
}
