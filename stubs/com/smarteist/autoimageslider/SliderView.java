// Stand-in for the auto image slider view (com.smarteist autoimageslider, not served by a
// registry): it holds the adapter and, posted to its own handler, moves to the next page every
// mScrollTimeInMillis.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import indicators.IndicatorAnimations;
import transforms.SliderTransforms;

import recycler.ItemAdapter;

public class SliderView extends FrameLayout implements Runnable {
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public int mScrollTimeInMillis = 2000;
    public int currentPage;
    public ItemAdapter adapter;
    public IndicatorAnimations indicatorAnimation;
    public SliderTransforms transformAnimation;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(ItemAdapter adapter) {
        this.adapter = adapter;
        this.currentPage = 0;
    }

    public void setIndicatorAnimation(IndicatorAnimations animation) {
        this.indicatorAnimation = animation;
    }

    public void setSliderTransformAnimation(SliderTransforms animation) {
        this.transformAnimation = animation;
    }

    @Override
    public void run() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 0) {
            currentPage = (currentPage + 1) % count;
        }
        mHandler.postDelayed(this, mScrollTimeInMillis);
    }
}
