/*
 * Switches the background-removal screen to its item panel. It hides the option panel, reveals the
 * item panel through the activity's revealView, and recolors the header: the back image and title
 * take the selected accent, while the next image and subtitle take the dark label color.
 */
package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.RemoveBgActivity;
import com.caldano.pixzlab.R;

public final class RemoveBgTabClickListener implements View.OnClickListener {
    public final RemoveBgActivity activity;

    public RemoveBgTabClickListener(RemoveBgActivity removeBgActivity) {
        this.activity = removeBgActivity;
    }

    @Override
    public void onClick(View view) {
        RemoveBgActivity removeBgActivity = this.activity;
        // 8 is View.GONE, so the hidden option panel takes no layout space while the item panel is
        // shown.
        removeBgActivity.findViewById(R.id.optionPanel).setVisibility(8);
        removeBgActivity.revealView(removeBgActivity.findViewById(R.id.itemPanel));
        removeBgActivity.backButtonImage.setColorFilter(removeBgActivity.getResources().getColor(R.color.selected_accent));
        removeBgActivity.titleText.setTextColor(removeBgActivity.getResources().getColor(R.color.selected_accent));
        removeBgActivity.nextButtonImage.setColorFilter(removeBgActivity.getResources().getColor(R.color.label_dark));
        removeBgActivity.subtitleText.setTextColor(removeBgActivity.getResources().getColor(R.color.label_dark));
    }
}
