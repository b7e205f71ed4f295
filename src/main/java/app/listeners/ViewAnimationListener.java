/*
 * Animation listener that acts only when an animation ends, with the action chosen by mode. For
 * the glitch screen, mode 0 starts the slide-out animation on the panel and mode 1 hides the
 * panel. Any other mode repositions the splash screen's rounded preview. The single-argument
 * constructor leaves mode at 2, so a SplashView passed that way always takes the default branch.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.caldano.pixzlab.allfunctions.gladepixzViews.SplashView;
import com.caldano.pixzlab.allfunctions.manageActivities.GlitchActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.ToolSplashActivity;

public final class ViewAnimationListener implements Animation.AnimationListener {
   public int mode = 2;
   public final KeyEvent.Callback target;

   public ViewAnimationListener(SplashView view) {
      this.target = view;
   }

   public ViewAnimationListener(KeyEvent.Callback target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   public final void onAnimationEnd(Animation animation) {
      switch (this.mode) {
         case 0:
            GlitchActivity glitchActivity = (GlitchActivity)this.target;
            glitchActivity.slidePanel.setAnimation(glitchActivity.slideOutAnimation);
            glitchActivity.slideOutAnimation.start();
            break;
         case 1:
            GlitchActivity hiddenActivity = (GlitchActivity)this.target;
            // 8 is View.GONE, so the hidden panel also gives up its layout space.
            hiddenActivity.slidePanel.setVisibility(8);
            break;
         default:
            SplashView splashView = (SplashView)this.target;
            // In full size the preview is pinned at the top with no margins. Otherwise its top
            // margin is container height minus preview width. For example, a containerHeight of
            // 1200 and a preview width of 300 give a top margin of 900.
            if (splashView.fullSize) {
               // Both branches build new params from the preview's current width and height, so
               // only the margins change.
               ViewGroup.MarginLayoutParams fullParams = new RelativeLayout.LayoutParams(ToolSplashActivity.roundedPreview.getWidth(), ToolSplashActivity.roundedPreview.getHeight());
               fullParams.setMargins(0, 0, 0, 0);
               ToolSplashActivity.roundedPreview.setLayoutParams(fullParams);
            } else {
               ViewGroup.MarginLayoutParams offsetParams = new RelativeLayout.LayoutParams(ToolSplashActivity.roundedPreview.getWidth(), ToolSplashActivity.roundedPreview.getHeight());
               offsetParams.setMargins(0, splashView.containerHeight - ToolSplashActivity.roundedPreview.getWidth(), 0, 0);
               ToolSplashActivity.roundedPreview.setLayoutParams(offsetParams);
            }
      }
   }

   public final void onAnimationRepeat(Animation animation) {
   }

   public final void onAnimationStart(Animation animation) {
   }
}
