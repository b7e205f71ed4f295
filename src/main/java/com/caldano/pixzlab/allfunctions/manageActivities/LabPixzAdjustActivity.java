/*
 * Shows an adjustment editor for the bitmap left in ColorFilterUtils.bitmap, rendering it in a
 * GPUImageView whose filter is a GPUImageFilterGroup rebuilt from the applied filter list.
 * onCreate must run first. It takes the bitmap, or shows a toast and finishes when there is none,
 * then builds eleven AdjustFilterItem entries and eleven icon-and-label AdjustModel rows for the
 * RecyclerView. addOrUpdateFilter keeps appliedIds and appliedFilters as parallel lists, so a type
 * added through it holds a single slot in the group.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import U.AdjustFilter;
import U.AdjustFilterItem;
import model.AdjustParam;

import app.adjust.AdjustFragment;

import X.GestureListenerImpl;
import X.TouchHandler;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.PhotoEditorHelper;
import android.view.GestureDetector;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.AppSettings;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.gladepixzModel.AdjustModel;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import app.listeners.AdjustApplyClickListener;
import app.listeners.AdjustBackClickListener;
import app.listeners.AdjustCallback;
import app.listeners.BaseEditorActivity;

import app.ads.InterstitialAdManager;

import flags.AppConfig;

import app.editor.frames.AdjustAdapter;

import filters.ColorFilterUtils;

/**
 * Editor screen that applies adjustment filters to the bitmap taken from
 * ColorFilterUtils.bitmap, previewed in a GPUImageView.
 */
public class LabPixzAdjustActivity extends BaseEditorActivity {
    public static final int DEFAULT_INDEX = 0;
    public final GPUImageBrightnessFilter adjustState;
    /**
     * Built in onCreate. Each AdjustFilterItem gets a type code, this activity and a list of one
     * to three AdjustParam value sets.
     */
    public ArrayList<AdjustFilter> filters;
    /**
     * Replaced by a new group on every addOrUpdateFilter call. onBackPressed checks whether its
     * filter list is empty.
     */
    public GPUImageFilterGroup filterGroup = new GPUImageFilterGroup(null);
    public Bitmap bitmap;
    /**
     * Parallel to appliedFilters: index i holds the type whose GPU filter sits at index i there,
     * which lets addOrUpdateFilter find the slot to overwrite.
     */
    public final ArrayList<Integer> appliedIds;
    /**
     * Handed as a whole to each new GPUImageFilterGroup. The filters therefore apply in the order
     * their types were first added, not in the order they were last changed.
     */
    public final ArrayList appliedFilters;
    public GPUImageView gpuImageView;
    public RecyclerView recyclerView;
    /**
     * Assigned in onCreate only after a pending bitmap has been found, and used by onBackPressed
     * to leave the screen.
     */
    public InterstitialAdManager pickerHelper;
    public AdjustAdapter adapter;
    public final AdjustCallback touchListener;
    public AdjustFragment helper;

    public LabPixzAdjustActivity() {
        this.adjustState = new GPUImageBrightnessFilter(0);
        this.bitmap = null;
        this.appliedIds = new ArrayList();
        this.appliedFilters = new ArrayList();
        this.touchListener = new AdjustCallback(this, 1);
    }

    // Replaces the filter already applied for this adjustment, or appends a new one.
    public final void addOrUpdateFilter(AdjustFilter filter) {
        // Scans appliedIds linearly for filter.type. With ids [2, 0] and a type-0 filter, i
        // reaches 1, slot 1 of appliedFilters is overwritten, and both lists keep two entries.
        int i = 0;
        while (true) {
            ArrayList<Integer> ids = this.appliedIds;
            if (i >= ids.size()) {
                break;
            } else if (ids.get(i).intValue() == filter.type) {
                this.appliedFilters.set(i, filter.createFilter());
                // The group is rebuilt from the updated list and set on the view again, because
                // setFilter is what makes the GPUImageView render with the change.
                this.filterGroup = new GPUImageFilterGroup(this.appliedFilters);
                this.gpuImageView.setFilter(this.filterGroup);
                return;
            } else {
                i++;
            }
        }
        // Reached only when no id matched, so the type and its filter are appended at the same
        // index, which keeps the lists aligned. With ids [2, 0] and a type-6 filter, both lists
        // grow to size 3.
        this.appliedIds.add(Integer.valueOf(filter.type));
        this.appliedFilters.add(filter.createFilter());
        this.filterGroup = new GPUImageFilterGroup(this.appliedFilters);
        this.gpuImageView.setFilter(this.filterGroup);
    }

    @Override
    public final void onBackPressed() {
        // The adapter is detached from the picker only when at least one adjustment is in the
        // group. Leaving the screen is then delegated to InterstitialAdManager rather than a
        // direct finish().
        if (!this.filterGroup.getFilters().isEmpty()) {
            this.recyclerView.setAdapter(null);
        }
        this.pickerHelper.showInterstitialThenStart(null, true, AppSettings.isInterBackAdjust);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The dark-mode flag comes from the "push" preferences and is applied with setTheme before
        // setContentView, because the theme must be set before the layout inflates.
        AppConfig.darkMode = getSharedPreferences("push", 0).getBoolean("dark", false);
        if (AppConfig.darkMode) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppThemeLight);
        }
        setupTitle(bundle);
        // afterInitBase() was the title step, which setupTitle already runs
        setContentView(R.layout.activity_lab_pixz_adjust);
        // From API 28 the window may draw into the short-edge display cutout, and cutout_space is
        // made visible to leave room for it.
        if (Build.VERSION.SDK_INT >= 28) {
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getWindow().getAttributes());
            findViewById(R.id.cutout_space).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.btnClose).setOnClickListener(new AdjustBackClickListener(this));
        findViewById(R.id.btnSave).setOnClickListener(new AdjustApplyClickListener(this));
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.gpuImageView = (GPUImageView) findViewById(R.id.gpu_image);
        findViewById(R.id.touchView).setOnTouchListener(this.touchListener);
        FragmentContainerView fragmentContainerView = (FragmentContainerView) findViewById(R.id.fragmentContainerView_00d6);
        // The bitmap arrives through a static field, not the intent. When it is null, the method
        // returns before pickerHelper, the filters and the adapter are created.
        Bitmap pendingBitmap = ColorFilterUtils.bitmap;
        if (pendingBitmap == null) {
            Toast.makeText(this, R.string.some_issue_please_try_again, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        this.bitmap = pendingBitmap;
        this.pickerHelper = new InterstitialAdManager(this);
        // Both sides are cast to float so that portrait images do not truncate to 0. For example,
        // 1080x1920 gives 0.5625, which sizes the preview to the image, and CENTER_INSIDE fits it
        // without cropping.
        this.gpuImageView.setRatio(((float) this.bitmap.getWidth()) / ((float) this.bitmap.getHeight()));
        this.gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        this.gpuImageView.setImage(this.bitmap);
        GPUImageBrightnessFilter adjustState2 = this.adjustState;
        float brightness = 0.0f;
        adjustState2.setBrightness(brightness);
        // Eleven entries, the same count as the rows in models. Entries with several AdjustParam
        // objects carry one value set per parameter of that adjustment.
        this.filters = new ArrayList(Arrays.asList(new AdjustFilter[]{new AdjustFilterItem(2, this, new ArrayList(Collections.singletonList(new AdjustParam(-0.6f, 0.0f, 0.6f, -50.0f, 50.0f)))), new AdjustFilterItem(0, this, new ArrayList(Collections.singletonList(new AdjustParam(0.5f, 1.0f, 1.7f, -50.0f, 50.0f)))), new AdjustFilterItem(6, this, new ArrayList(Collections.singletonList(new AdjustParam(0.0f, 1.0f, 1.7f, -50.0f, 50.0f)))), new AdjustFilterItem(10, this, new ArrayList(Arrays.asList(new AdjustParam[]{new AdjustParam(3600.0f, 5550.0f, 12000.0f, -50.0f, 50.0f), new AdjustParam(-100.0f, 0.0f, 100.0f, -50.0f, 50.0f)}))), new AdjustFilterItem(8, this, new ArrayList(Collections.singletonList(new AdjustParam(-0.5f, 0.0f, 1.0f, -50.0f, 50.0f)))), new AdjustFilterItem(1, this, new ArrayList(Collections.singletonList(new AdjustParam(0.0f, 0.0f, 4.0f, 0.0f, 100.0f)))), new AdjustFilterItem(3, this, new ArrayList(Arrays.asList(new AdjustParam[]{new AdjustParam(1.0f, 1.0f, -0.5f, 0.0f, 100.0f), new AdjustParam(0.0f, 0.0f, 1.5f, 0.0f, 100.0f)}))), new AdjustFilterItem(4, this, new ArrayList(Collections.singletonList(new AdjustParam(0.0f, 0.0f, 355.0f, 0.0f, 100.0f)))), new AdjustFilterItem(5, this, new ArrayList(Arrays.asList(new AdjustParam[]{new AdjustParam(0.1f, 1.0f, 2.0f, -50.0f, 50.0f), new AdjustParam(0.1f, 1.0f, 2.0f, -50.0f, 50.0f), new AdjustParam(0.1f, 1.0f, 2.0f, -50.0f, 50.0f)}))), new AdjustFilterItem(7, this, new ArrayList(Collections.singletonList(new AdjustParam(0.0f, 0.0f, 1.5f, 0.0f, 100.0f)))), new AdjustFilterItem(9, this, new ArrayList(Arrays.asList(new AdjustParam[]{new AdjustParam(0.5f, 0.5f, 0.0f, 0.0f, 100.0f), new AdjustParam(1.7f, 1.7f, 0.55f, 0.0f, 100.0f)})))}));
        // Row data for the picker, one drawable and one localized label per adjustment, in the
        // order the RecyclerView lists them.
        ArrayList<AdjustModel> models = new ArrayList(Arrays.asList(new AdjustModel[]{new AdjustModel(AppCompatResources.getDrawable(this, R.drawable.ic_adjust_brightness), getResources().getString(R.string.brightness)), new AdjustModel(AppCompatResources.getDrawable(this, R.drawable.ic_adjust_contrast), getResources().getString(R.string.contrast)), new AdjustModel(AppCompatResources.getDrawable(this, R.drawable.ic_adjust_saturation), getResources().getString(R.string.saturation)), new AdjustModel(AppCompatResources.getDrawable(this, R.drawable.ic_adjust_white_balance), getResources().getString(R.string.white_balance)), new AdjustModel(AppCompatResources.getDrawable(this, R.drawable.ic_adjust_exposure_adjust), getResources().getString(R.string.exposure_adjust)), new AdjustModel(AppCompatResources.getDrawable(this, R.drawable.ic_adjust_sharpen_adjust), getResources().getString(R.string.sharpen_adjust)), new AdjustModel(AppCompatResources.getDrawable(this, R.drawable.ic_adjust_double_tone), getResources().getString(R.string.double_tone)), new AdjustModel(AppCompatResources.getDrawable(this, R.drawable.ic_adjust_vignette), getResources().getString(R.string.vignette)), new AdjustModel(AppCompatResources.getDrawable(this, R.drawable.ic_adjust_hue), getResources().getString(R.string.hue)), new AdjustModel(AppCompatResources.getDrawable(this, R.drawable.ic_adjust_rgb), getResources().getString(R.string.rgb)), new AdjustModel(AppCompatResources.getDrawable(this, R.drawable.ic_adjust_tone), getResources().getString(R.string.tone))}));
        this.adapter = new AdjustAdapter(models);
        RecyclerView recyclerView2 = this.recyclerView;
        // PhotoEditorHelper gets the same models list. It becomes both the TouchHandler callback
        // and the target of the GestureListenerImpl bound to the RecyclerView, so row gestures
        // reach it through the detector.
        PhotoEditorHelper photoEditorHelper = new PhotoEditorHelper(this, models, 21);
        TouchHandler touchHandler = new TouchHandler();
        touchHandler.callback = photoEditorHelper;
        GestureDetector gestureDetector = new GestureDetector(this, new GestureListenerImpl(recyclerView2, photoEditorHelper));
        touchHandler.gestureDetector = gestureDetector;
        com.google.android.gms.measurement.internal.SharedSteps.useLinearLayout(0, this.recyclerView);
        this.recyclerView.setAdapter(this.adapter);
        // The TouchHandler is added as an item touch listener so that its gesture detector sees
        // touches on the rows.
        this.recyclerView.addOnItemTouchListener(touchHandler);
    }
}
