package app.listeners;

import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.ProfileActivity;

import app.image.ApplyMosaicTask;

public final class ProfileButtonListener implements View.OnClickListener {
  public final ProfileActivity activity;

  public ProfileButtonListener(ProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {

    // Each click builds a new ApplyMosaicTask for the activity and runs it with an empty argument
    // array.
    ApplyMosaicTask colorPickerTask = new ApplyMosaicTask(this.activity);
    String[] imageUris = new String[0];
    colorPickerTask.execute(imageUris);
  }
}
