/*
 * Passes a ViewDragHelper drag of the sheet view back into the behavior held in sheet. Horizontal
 * moves are pinned to the view's current left, vertical moves are clamped between w() and d(), and
 * each new top goes to t(). On release, j picks a target state from the velocities and the view's
 * top and hands it to C. k allows capture only of the view held in U, and refuses it in state 1,
 * while a0 is set, or in state 3 while the scrolling child can still scroll up.
 */
package app.bottomsheet;

import android.view.View;

import androidx.core.math.MathUtils;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.Reference;

public final class DragCallback
extends ViewDragHelper.Callback {
    public final BottomSheetBehavior sheet;

    public DragCallback(BottomSheetBehavior bottomSheetBehavior) {
        this.sheet = bottomSheetBehavior;
    }

    @Override
    public final int a(View view, int left) {
        // Ignores the proposed left and returns the current one, so the view never moves sideways.
        return view.getLeft();
    }

    @Override
    public final int b(View view, int top) {
        // For example, with w() at 100 and d() at 900, a proposed top of 50 becomes 100 and 1000
        // becomes 900.
        return MathUtils.clamp(top, this.sheet.w(), this.d());
    }

    @Override
    public final int d() {
        BottomSheetBehavior bottomSheetBehavior = this.sheet;
        if (bottomSheetBehavior.I) {
            return bottomSheetBehavior.T;
        }
        return bottomSheetBehavior.G;
    }

    @Override
    public final void h(int state) {
        // Only state 1 is acted on, and only while K is set; every other state is ignored.
        if (state == 1) {
            BottomSheetBehavior bottomSheetBehavior = this.sheet;
            if (bottomSheetBehavior.K) {
                bottomSheetBehavior.A(1);
            }
        }
    }

    @Override
    public final void i(View view, int left, int top) {
        // Every position change forwards just the new top; left is fixed by a.
        this.sheet.t(top);
    }

    // Picks the state the sheet settles into once the view is released.
    @Override
    public final void j(View view, float xVelocity, float yVelocity) {
        // Starts at 6, and each branch overrides it only when its own test passes, so any case
        // that falls through settles in state 6.
        int targetState = 6;
        BottomSheetBehavior bottomSheetBehavior = this.sheet;
        // A negative y velocity is an upward fling and is handled in the last two branches: 3 when
        // b is set, otherwise 3 only if the top is at or above E.
        if (!(yVelocity < 0.0f)) {
            if (bottomSheetBehavior.I && bottomSheetBehavior.B(view, yVelocity)) {
                // A mostly vertical fling faster than d gives 5 directly; otherwise the top is
                // compared with the midpoint of w() and T.
                if (!(Math.abs(xVelocity) < Math.abs(yVelocity)) || !(yVelocity > bottomSheetBehavior.d)) {
                    int top = view.getTop();
                    int bottom = bottomSheetBehavior.T;
                    // For example, w() 100 and T 1000 give a midpoint of 550, so a top of 600
                    // gives 5, while a top of 400 gives 3 if b is set or the top is nearer w()
                    // than E.
                    if (top <= (bottomSheetBehavior.w() + bottom) / 2) {
                        if (bottomSheetBehavior.b || Math.abs(view.getTop() - bottomSheetBehavior.w()) < Math.abs(view.getTop() - bottomSheetBehavior.E)) {
                            targetState = 3;
                        }
                    } else {
                        targetState = 5;
                    }
                } else {
                    targetState = 5;
                }
            } else if (yVelocity != 0.0f && !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
                int top;
                if (bottomSheetBehavior.b || Math.abs((top = view.getTop()) - bottomSheetBehavior.E) >= Math.abs(top - bottomSheetBehavior.G)) {
                    targetState = 4;
                }
            } else {
                // With no usable fling the nearest resting point wins: D against G when b is set,
                // otherwise E against G.
                int top = view.getTop();
                if (bottomSheetBehavior.b) {
                    if (Math.abs(top - bottomSheetBehavior.D) < Math.abs(top - bottomSheetBehavior.G)) {
                        targetState = 3;
                    } else {
                        targetState = 4;
                    }
                } else {
                    int threshold = bottomSheetBehavior.E;
                    if (top < threshold) {
                        // Compares the top itself, its distance from 0, with its distance to G.
                        if (top < Math.abs(top - bottomSheetBehavior.G)) {
                            targetState = 3;
                        }
                    } else if (Math.abs(top - threshold) >= Math.abs(top - bottomSheetBehavior.G)) {
                        targetState = 4;
                    }
                }
            }
        } else if (!bottomSheetBehavior.b) {
            int top = view.getTop();
            System.currentTimeMillis();
            if (top <= bottomSheetBehavior.E) {
                targetState = 3;
            }
        } else {
            targetState = 3;
        }
        bottomSheetBehavior.C(view, true, targetState);
    }

    @Override
    public final boolean k(int id, View view) {
        BottomSheetBehavior bottomSheetBehavior = this.sheet;
        int state = bottomSheetBehavior.L;
        boolean captured = false;
        // No capture while the state is 1 or while a0 is set.
        if (state == 1) {
            return false;
        }
        if (bottomSheetBehavior.a0) {
            return false;
        }
        // In state 3, when Y equals the pointer id and the child held in V can still scroll up,
        // the drag is left to that child.
        if (state == 3 && bottomSheetBehavior.Y == id) {
            Reference reference = bottomSheetBehavior.V;
            View scrollingChild;
            if (reference != null) {
                scrollingChild = (View) reference.get();
            } else {
                scrollingChild = null;
            }
            if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                return false;
            }
        }
        System.currentTimeMillis();
        Reference reference = bottomSheetBehavior.U;
        // A null or cleared reference in U, or any other view, is refused.
        return reference != null && reference.get() == view ? true : captured;
    }
}
