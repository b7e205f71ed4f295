/*
 * Builds its layout in code: a CropImageView filling the space above a row of cancel and apply
 * buttons, all on black. The bitmap field must be set before the view is created, since
 * onCreateView hands it to the view. Apply passes the dialog itself to ApplyMosaicTask. The dialog
 * window is stretched to full screen each time it starts.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.image.ApplyMosaicTask;

/**
 * Full-screen crop dialog. The user frames part of bitmap; apply runs ApplyMosaicTask mode 1,
 * which crops on a worker thread and hands the result to callback's editor.
 */
public class CropDialog extends DialogFragment {
    public Bitmap bitmap;
    public CropCallback callback;
    /**
     * Replaced on each onCreateView, so it refers to the current view only.
     */
    public CropImageView cropImageView;

    public CropDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bitmap and callback live only in fields, so the instance is kept across recreation.
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A retained instance is re-attached to the recreated editor; the result goes to that one.
        if (context instanceof CropCallback) {
            // Otherwise the callback already held is kept.
            callback = (CropCallback) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        cropImageView = new CropImageView(requireContext());
        cropImageView.setImageBitmap(bitmap);
        // Height 0 with weight 1 gives the image all the height left after the button row.
        root.addView(cropImageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(requireContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = createButton(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        TextView apply = createButton(android.R.string.ok);
        apply.setOnClickListener(v -> new ApplyMosaicTask(this, 1).execute(new Object[0]));
        // Equal weights split the row in half between the two buttons.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(apply, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView createButton(int textRes) {
        TextView button = new TextView(requireContext());
        button.setText(textRes);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        // 16 dp in pixels: at density 2.0 this is 32 px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog.
        if (dialog != null) {
            // Size and background are set here, once the dialog's window exists, so the crop view
            // gets the whole screen instead of the default dialog frame.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }
}
