/*
 * Does the reverse of the item-panel switch. It hides the item panel, reveals the option panel,
 * gives the next image and subtitle the selected accent, and returns the back image and title to
 * the dark label color.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.RemoveBgActivity;
import com.caldano.pixzlab.R;

public final class RemoveBgTabSwapClickListener implements View.OnClickListener {
    public final RemoveBgActivity activity;

    public RemoveBgTabSwapClickListener(RemoveBgActivity removeBgActivity) {
        this.activity = removeBgActivity;
    }

    @Override
    public void onClick(View view) {
        RemoveBgActivity removeBgActivity = this.activity;
        // 8 is View.GONE. Hiding the item panel before revealing the other leaves only the option
        // panel occupying the space.
        removeBgActivity.findViewById(R.id.itemPanel).setVisibility(8);
        removeBgActivity.revealView(removeBgActivity.findViewById(R.id.optionPanel));
        removeBgActivity.nextButtonImage.setColorFilter(removeBgActivity.getResources().getColor(R.color.selected_accent));
        removeBgActivity.subtitleText.setTextColor(removeBgActivity.getResources().getColor(R.color.selected_accent));
        removeBgActivity.backButtonImage.setColorFilter(removeBgActivity.getResources().getColor(R.color.label_dark));
        removeBgActivity.titleText.setTextColor(removeBgActivity.getResources().getColor(R.color.label_dark));
    }
}
