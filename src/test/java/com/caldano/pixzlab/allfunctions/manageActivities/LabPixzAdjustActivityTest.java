package com.caldano.pixzlab.allfunctions.manageActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.adjust.AdjustFragment;
import filters.ColorFilterUtils;
import gpu.UniformFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The adjust job up to the GL pass: a tapped tool opens its seek rows, a moved row changes the
 * tool's filter value and confirm puts that filter on the preview. Robolectric has no GL, so the
 * preview never renders and save cannot read a filtered bitmap back here.
 */
@RunWith(RobolectricTestRunner.class)
public class LabPixzAdjustActivityTest {

    @Test
    public void aToolsRowSetsItsFilterAndConfirmPutsItOnThePreview() {
        Context app = RuntimeEnvironment.getApplication();
        // GPUImageView asks for OpenGL ES 2 before it starts.
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        ColorFilterUtils.bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        LabPixzAdjustActivity activity = Robolectric.buildActivity(LabPixzAdjustActivity.class,
                new Intent().putExtra("openFrom", "openFromTool")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Tap the first tool of the list.
        View tool = activity.recyclerView.getChildAt(0);
        float x = tool.getLeft() + tool.getWidth() / 2f;
        float y = tool.getTop() + tool.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        activity.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        AdjustFragment fragment = activity.helper;
        assertSame(activity.filters.get(0), fragment.model);
        assertEquals(View.GONE, activity.recyclerView.getVisibility());

        fragment.rows.get(0).seekBar.setValue(50f);
        fragment.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
        assertEquals(1, activity.appliedFilters.size());
        GPUImageFilterGroup group = (GPUImageFilterGroup) activity.gpuImageView.getFilter();
        assertSame(activity.appliedFilters.get(0), group.getFilters().get(0));
        // The row's right end is the tool's strongest setting.
        assertEquals(0.6f, ((UniformFilter) group.getFilters().get(0)).value, 1e-4f);
    }
}
