package listeners;

import android.view.animation.Animation;

/**
 * Listener of the editor's slide animations; the views are shown or hidden before they start, so
 * nothing is left to do at their ends.
 */
public final class AnimationEndListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
