package app.image;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import app.bridge.TaskDispatcher;
import app.render.PostedRunnable;

import com.warkiz.widget.IndicatorSeekBar;

import dialogs.AdjustCallback;
import dialogs.BaseDialogFragment;
import com.caldano.pixzlab.R;

/**
 * Full-screen dialog for adjusting an image with seek bars and a mode selector.
 */
public class AdjustDialogFragment extends BaseDialogFragment {

    public boolean firstShow = true;
    // UI Components
    public ImageView previewView;
    public IndicatorSeekBar brightnessSeekBar;
    public IndicatorSeekBar contrastSeekBar;
    public IndicatorSeekBar blurSeekBar;
    public RadioGroup modeGroup;
    public AdjustCallback callback;
    public Bitmap snapshotBitmap; // Bitmap handed in for adjusting
    public Bitmap originalCopy; // Reference to the bitmap as it was handed in
    public Bitmap workingBitmap;
    public RelativeLayout controlsLayout;

    // Captures a view hierarchy into a Bitmap
    public final Bitmap captureViewBitmap(View view) {
        // The view must already be laid out, because createBitmap throws IllegalArgumentException
        // on a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the window animation style used when this dialog enters and exits.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A retained instance is re-attached to the recreated editor; the result goes to that one.
        if (context instanceof AdjustCallback) {
            callback = (AdjustCallback) context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance survives configuration changes, so the bitmap fields outlive the
        // recreated view.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Immersive full screen with the status bar hidden
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        // Inflated without attaching, since the dialog window hosts the returned view.
        View view = inflater.inflate(R.layout.fragment_adjust, container, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Adjust layout to extend content into display cutouts (like notches / punch holes)
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getDialog().getWindow().getAttributes());
            // This view is shown only on API 28 and up, where the cutout mode is set.
            view.findViewById(R.id.cutoutSpacer).setVisibility(View.VISIBLE);
        }

        brightnessSeekBar = view.findViewById(R.id.brightnessSeekBar);
        contrastSeekBar = view.findViewById(R.id.contrastSeekBar);
        blurSeekBar = view.findViewById(R.id.blurSeekBar_024f);
        modeGroup = view.findViewById(R.id.modeGroup);
        previewView = view.findViewById(R.id.previewView);
        controlsLayout = view.findViewById(R.id.controlsLayout_038f);

        // This is the same object as snapshotBitmap, not a pixel copy, so it still holds the
        // bitmap after onDestroyView clears snapshotBitmap.
        if (snapshotBitmap == null) {
            snapshotBitmap = originalCopy;
            firstShow = true;
        }
        originalCopy = snapshotBitmap;
        // Run the deferred setup after a short delay
        new Handler().postDelayed(new PostedRunnable(this, 5), 10L);

        // Set actions for dialog buttons
        view.findViewById(R.id.adjustApply).setOnClickListener(new AdjustApplyClickListener(this));

        view.findViewById(R.id.adjustCancel).setOnClickListener(new AdjustCancelClickListener(this));

        // Listeners for brightness and contrast
        brightnessSeekBar.setOnSeekChangeListener(new AdjustSeekChangeListener(this, 0));

        // Contrast changes go through TaskDispatcher, while brightness and blur use
        // AdjustSeekChangeListener.
        contrastSeekBar.setOnSeekChangeListener(new TaskDispatcher(this, 13));

        // Handle toggle mode changes
        modeGroup.setOnCheckedChangeListener(new AdjustModeChangeListener(this));

        // Listener for blur intensity
        blurSeekBar.setOnSeekChangeListener(new AdjustSeekChangeListener(this, 1));

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        snapshotBitmap = null; // Clean up source image reference
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Make the dialog cover the full screen
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog; the window is then left
        // as it is.
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK)); // Black background
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
