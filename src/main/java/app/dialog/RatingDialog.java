/*
 * Five-star rating dialog. onCreate inflates the layout, sends clicks on the five star views and
 * the text view to this listener, and collects the stars in order. Tapping a star sets rating to
 * 1-5, swaps the face image, redraws the stars through updateStars and plays a grow-in animation.
 * Tapping the text acts on the current rating: 4 or 5 opens the Play Store listing and saves a
 * rated flag, 1 to 3 opens an email chooser, and 0 only animates the rating container. updateStars
 * and onClick depend on the views that onCreate assigns, so they run only after it.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldano.pixzlab.R;
import com.safedk.android.utils.Logger;

public final class RatingDialog extends Dialog implements View.OnClickListener {

    public final Activity activity;
    /**
     * The only constructor sets this to false, so the feedback path dismisses the dialog rather
     * than finishing the activity.
     */
    public final boolean finishOnFeedback;
    public TextView textView;
    /**
     * 0 means no star chosen yet; star taps set 1 to 5.
     */
    public int rating;
    public ImageView imageView;
    public ViewGroup viewGroup;
    public final ImageView[] stars = new ImageView[5];

    public RatingDialog(Activity activity) {
        super(activity);
        this.finishOnFeedback = false;
        this.activity = activity;
    }

    public static void playScaleAnimation(ImageView view) {
        // Pivot type 1 is relative to the view itself, so the view grows from zero to full size
        // around its centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
        // Keeps the full-size end state once the 200 ms animation is over.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(200);
        view.startAnimation(scaleAnimation);
    }

    public final void updateStars() {
        for (int i = 0; i < this.stars.length; i++) {
            int i2 = this.rating;
            // Fills the first `rating` stars; for rating 3, indices 0 to 2 are full and 3 to 4 are
            // empty.
            if (i < i2) {
                this.stars[i].setImageResource(R.drawable.ic_full_star);
            } else {
                this.stars[i].setImageResource(R.drawable.ic_empty_star);
            }
        }
        // The same threshold of 4 as in onClick decides between the support text and the review
        // prompt.
        if (this.rating < 4) {
            this.textView.setText(R.string.app_support_email);
        } else {
            this.textView.setText(R.string.write_your_review);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ratingText:
                int i2 = this.rating;
                Activity activity = this.activity;
                // With 4 or 5 stars, the user is sent to the store page for this app's own package
                // name.
                if (i2 >= 4) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                    // If no app handles the view intent, the ActivityNotFoundException from
                    // safeStartActivity triggers a second try through a chooser.
                    try {
                        safeStartActivity(activity,intent);
                    } catch (ActivityNotFoundException exception) {
                        safeStartActivity(activity, Intent.createChooser(intent, null));
                    }
                    // Mode 0 is private storage, and apply writes the flag asynchronously before
                    // the dialog closes.
                    SharedPreferences.Editor edit = activity.getSharedPreferences("APP_EDITOR", 0).edit();
                    edit.putBoolean("is_rated_2", true);
                    edit.apply();
                    dismiss();
                    return;
                } else if (i2 > 0) {
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    // The rfc822 type limits the chooser to apps that handle email messages.
                    intent2.setType("message/rfc822");
                    intent2.putExtra("android.intent.extra.EMAIL", new String[]{activity.getResources().getString(R.string.app_support_email)});
                    intent2.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.feedback));
                    Intent createChooser = Intent.createChooser(intent2, activity.getString(R.string.send_email));
                    safeStartActivity(activity,createChooser);
                    if (this.finishOnFeedback) {
                        activity.finish();
                        return;
                    } else {
                        dismiss();
                        return;
                    }
                } else {
                    // no rating chosen yet
                    this.viewGroup.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.rating_pop_in));
                    return;
                }
            case R.id.rate_1:
                this.rating = 1;
                this.imageView.setImageResource(R.drawable.ic_very_bad);
                // Color 0 is fully transparent, so the face image keeps its own colors.
                this.imageView.setColorFilter(0);
                updateStars();
                playScaleAnimation(this.imageView);
                return;
            case R.id.rate_2:
                this.rating = 2;
                this.imageView.setImageResource(R.drawable.ic_bad);
                this.imageView.setColorFilter(0);
                updateStars();
                playScaleAnimation(this.imageView);
                return;
            case R.id.rate_3:
                this.rating = 3;
                this.imageView.setImageResource(R.drawable.ic_ok);
                this.imageView.setColorFilter(0);
                updateStars();
                playScaleAnimation(this.imageView);
                return;
            case R.id.rate_4:
                this.rating = 4;
                this.imageView.setImageResource(R.drawable.ic_good);
                this.imageView.setColorFilter(0);
                updateStars();
                playScaleAnimation(this.imageView);
                return;
            case R.id.rate_5:
                this.rating = 5;
                this.imageView.setImageResource(R.drawable.ic_excellent);
                this.imageView.setColorFilter(0);
                updateStars();
                playScaleAnimation(this.imageView);
                return;
            // Clicks from views other than the text and the five stars are ignored.
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.view_rating);
        // Resets to "no rating" each time the dialog is created.
        this.rating = 0;
        this.textView = (TextView) findViewById(R.id.ratingText);
        this.viewGroup = (ViewGroup) findViewById(R.id.ratingView);
        this.textView.setOnClickListener(this);
        this.imageView = (ImageView) findViewById(R.id.ratingImage);
        ImageView imageView2 = (ImageView) findViewById(R.id.rate_1);
        ImageView imageView3 = (ImageView) findViewById(R.id.rate_2);
        ImageView imageView4 = (ImageView) findViewById(R.id.rate_3);
        ImageView imageView5 = (ImageView) findViewById(R.id.rate_4);
        ImageView imageView6 = (ImageView) findViewById(R.id.rate_5);
        imageView2.setOnClickListener(this);
        imageView3.setOnClickListener(this);
        imageView4.setOnClickListener(this);
        imageView5.setOnClickListener(this);
        imageView6.setOnClickListener(this);
        // The array order matches rate_1 to rate_5, so updateStars fills the stars from the first
        // one onward.
        this.stars[0] = imageView2;
        this.stars[1] = imageView3;
        this.stars[2] = imageView4;
        this.stars[3] = imageView5;
        this.stars[4] = imageView6;
        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
        getWindow().setLayout(-1, -2);
        Window window = getWindow();
        // A transparent window background lets only the layout's own drawing show.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Logs a marker, then starts the intent. A null intent is skipped, and exceptions from
     * startActivity reach the caller, which onClick relies on for its chooser fallback.
     */
    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        activity.startActivity(intent);
    }
}
