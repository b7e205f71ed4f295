package com.caldano.pixzlab.allfunctions.AllViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.adjust.LoopingAdapter;

/**
 * A RecyclerView that scrolls by itself, scrollSpeed pixels a frame (backwards when reverse is
 * set), while autoScrolling is on. With looping enabled its adapter repeats its items endlessly.
 */
public class AutoScrollRecyclerView extends RecyclerView {
    private static final long FRAME_MILLIS = 16L;

    public int scrollSpeed = 2;
    public boolean reverse;
    public boolean autoScrolling;
    public boolean loopEnabled;

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (!autoScrolling) {
                return;
            }
            int step = reverse ? -scrollSpeed : scrollSpeed;
            LayoutManager layoutManager = getLayoutManager();
            if (layoutManager != null && layoutManager.canScrollVertically()) {
                scrollBy(0, step);
            } else {
                scrollBy(step, 0);
            }
            postDelayed(this, FRAME_MILLIS);
        }
    };

    public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The given adapter is shown through a LoopingAdapter, so looping can be turned on later. */
    @Override
    public void setAdapter(Adapter adapter) {
        LoopingAdapter looping = new LoopingAdapter();
        looping.adapter = adapter;
        looping.recyclerView = this;
        super.setAdapter(looping);
    }

    public void startAutoScroll() {
        autoScrolling = true;
        removeCallbacks(scrollStep);
        post(scrollStep);
    }

    public void setLoopEnabled(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
        Adapter adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** State IDLE (0) stops the automatic scrolling; any other state leaves it as it is. */
    public void setScrollState(int state) {
        if (state == SCROLL_STATE_IDLE) {
            autoScrolling = false;
        }
    }

    /** Stops the scroll in progress and, while automatic scrolling is still on, resumes it. */
    public void settleScroll() {
        stopScroll();
        if (autoScrolling) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scrollStep);
        super.onDetachedFromWindow();
    }
}
