package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.RemoveBgActivity;

public final class RemoveBgTabClickListener implements View.OnClickListener {
    public final RemoveBgActivity activity;

    public RemoveBgTabClickListener(RemoveBgActivity removeBgActivity) {
        this.activity = removeBgActivity;
    }

    /**
     * Hides the first panel, reveals the second, and gives the two colours to the title and
     * subtitle pairs. RemoveBgTabSwapClickListener does the reverse.
     */
    @Override
    public void onClick(View view) {
        RemoveBgActivity removeBgActivity = this.activity;
        removeBgActivity.findViewById(2131362418).setVisibility(8);
        removeBgActivity.revealView(removeBgActivity.findViewById(2131362704));
        removeBgActivity.backButtonImage.setColorFilter(removeBgActivity.getResources().getColor(2131100133));
        removeBgActivity.titleText.setTextColor(removeBgActivity.getResources().getColor(2131100133));
        removeBgActivity.nextButtonImage.setColorFilter(removeBgActivity.getResources().getColor(2131100346));
        removeBgActivity.subtitleText.setTextColor(removeBgActivity.getResources().getColor(2131100346));
    }
}
