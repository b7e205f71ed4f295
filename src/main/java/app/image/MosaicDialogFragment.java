package app.image;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.frames.EffectAdapter;
import app.editor.frames.MosaicHost;
import app.editor.frames.MosaicItem;

import com.caldano.pixzlab.allfunctions.gladepixzEditor.MosaicView;

import java.util.ArrayList;

import dialogs.BaseDialogFragment;
import com.caldano.pixzlab.R;

/**
 * Full-screen dialog for drawing a mosaic over an image, with a list of
 * mosaic styles, a seek bar, and undo/redo buttons.
 */
public class MosaicDialogFragment extends BaseDialogFragment implements MosaicHost {

    // Core image data
    public Bitmap sourceBitmap;
    /**
     * Built from sourceBitmap in onCreateView and shown in the preview; it is recycled in
     * onDestroy.
     */
    public Bitmap originalBitmap;

    // Image preview and mosaic canvas views
    public ImageView previewImageView;
    public MosaicView mosaicView;

    public MosaicController effectTask;

    // List of available mosaic styles
    public RecyclerView effectList;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        dialog.getWindow().getAttributes().windowAnimations = 2132017442; // Apply transition animation
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A retained instance is re-attached to the recreated editor; the result goes to that one.
        if (context instanceof MosaicController) {
            effectTask = (MosaicController) context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true); // Keep fragment across config changes
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog; the layout is then left
        // alone.
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Immersive full screen with the status bar hidden
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LOW_PROFILE);

        // Inflated without attaching, since the dialog window hosts the returned view.
        View view = inflater.inflate(2131558507, container, false);

        // Handle camera cutout support for Android 9+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The cutout mode exists only from API 28, hence the version check.
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getDialog().getWindow().getAttributes());
            // This view is shown only on API 28 and up.
            view.findViewById(R.id.cutoutSpacer).setVisibility(View.VISIBLE);
        }

        // Set up mosaic drawing canvas
        mosaicView = view.findViewById(R.id.mosaicView);
        // sourceBitmap must be set before the view is created, because it goes to the canvas as it
        // is.
        mosaicView.setImageBitmap(sourceBitmap);
        // Uses the same values as the first list entry.
        mosaicView.setMosaicItem(new MosaicItem(0, 1, "")); // Default item

        // Preview bitmap made from the source
        previewImageView = view.findViewById(R.id.imageView);
        // The preview shows the helper's result, and onDestroy recycles it along with
        // sourceBitmap.
        originalBitmap = com.bumptech.glide.LoadingHelpers.blurForBrush(sourceBitmap);
        previewImageView.setImageBitmap(originalBitmap);

        // Set up the list of mosaic styles (RecyclerView)
        effectList = view.findViewById(R.id.filterList_03a2);
        // A horizontal list that is not reversed, so the first entry sits at the start.
        effectList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Changes to the adapter never resize the list itself.
        effectList.setHasFixedSize(true);
        Context context = getContext();
        // Fields are set directly, so items, context and host must all be in place before
        // setAdapter.
        EffectAdapter adapter = new EffectAdapter();
        ArrayList<MosaicItem> list = new ArrayList<>();
        adapter.items = list;
        adapter.context = context;
        adapter.listener = this;
        // Two entries of types 1 and 2 with no resource, then 90 type 3 entries labelled SH1 to
        // SH90; the list order is the on-screen order.
        list.add(new MosaicItem(0, 1, ""));
        list.add(new MosaicItem(0, 2, ""));
        list.add(new MosaicItem(2131231687, 3, "SH1"));
        list.add(new MosaicItem(2131231688, 3, "SH2"));
        list.add(new MosaicItem(2131231689, 3, "SH3"));
        list.add(new MosaicItem(2131231690, 3, "SH4"));
        list.add(new MosaicItem(2131231691, 3, "SH5"));
        list.add(new MosaicItem(2131231693, 3, "SH6"));
        list.add(new MosaicItem(2131231694, 3, "SH7"));
        list.add(new MosaicItem(2131231695, 3, "SH8"));
        list.add(new MosaicItem(2131231696, 3, "SH9"));
        list.add(new MosaicItem(2131231697, 3, "SH10"));
        list.add(new MosaicItem(2131231698, 3, "SH11"));
        list.add(new MosaicItem(2131231699, 3, "SH12"));
        list.add(new MosaicItem(2131231700, 3, "SH13"));
        list.add(new MosaicItem(2131231701, 3, "SH14"));
        list.add(new MosaicItem(2131231702, 3, "SH15"));
        list.add(new MosaicItem(2131231704, 3, "SH16"));
        list.add(new MosaicItem(2131231705, 3, "SH17"));
        list.add(new MosaicItem(2131231706, 3, "SH18"));
        list.add(new MosaicItem(2131231707, 3, "SH19"));
        list.add(new MosaicItem(2131231708, 3, "SH20"));
        list.add(new MosaicItem(2131231709, 3, "SH21"));
        list.add(new MosaicItem(2131231710, 3, "SH22"));
        list.add(new MosaicItem(2131231711, 3, "SH23"));
        list.add(new MosaicItem(2131231712, 3, "SH24"));
        list.add(new MosaicItem(2131231713, 3, "SH25"));
        list.add(new MosaicItem(2131231715, 3, "SH26"));
        list.add(new MosaicItem(2131231716, 3, "SH27"));
        list.add(new MosaicItem(2131231717, 3, "SH28"));
        list.add(new MosaicItem(2131231718, 3, "SH29"));
        list.add(new MosaicItem(2131231719, 3, "SH30"));
        list.add(new MosaicItem(2131231720, 3, "SH31"));
        list.add(new MosaicItem(2131231721, 3, "SH32"));
        list.add(new MosaicItem(2131231722, 3, "SH33"));
        list.add(new MosaicItem(2131231723, 3, "SH34"));
        list.add(new MosaicItem(2131231724, 3, "SH35"));
        list.add(new MosaicItem(2131231726, 3, "SH36"));
        list.add(new MosaicItem(2131231727, 3, "SH37"));
        list.add(new MosaicItem(2131231728, 3, "SH38"));
        list.add(new MosaicItem(2131231729, 3, "SH39"));
        list.add(new MosaicItem(2131231730, 3, "SH40"));
        list.add(new MosaicItem(2131231731, 3, "SH41"));
        list.add(new MosaicItem(2131231732, 3, "SH42"));
        list.add(new MosaicItem(2131231733, 3, "SH43"));
        list.add(new MosaicItem(2131231734, 3, "SH44"));
        list.add(new MosaicItem(2131231735, 3, "SH45"));
        list.add(new MosaicItem(2131231737, 3, "SH46"));
        list.add(new MosaicItem(2131231738, 3, "SH47"));
        list.add(new MosaicItem(2131231739, 3, "SH48"));
        list.add(new MosaicItem(2131231740, 3, "SH49"));
        list.add(new MosaicItem(2131231741, 3, "SH50"));
        list.add(new MosaicItem(2131231742, 3, "SH51"));
        list.add(new MosaicItem(2131231743, 3, "SH52"));
        list.add(new MosaicItem(2131231744, 3, "SH53"));
        list.add(new MosaicItem(2131231745, 3, "SH54"));
        list.add(new MosaicItem(2131231748, 3, "SH55"));
        list.add(new MosaicItem(2131231749, 3, "SH56"));
        list.add(new MosaicItem(2131231750, 3, "SH57"));
        list.add(new MosaicItem(2131231777, 3, "SH58"));
        list.add(new MosaicItem(2131231778, 3, "SH59"));
        list.add(new MosaicItem(2131231779, 3, "SH60"));
        list.add(new MosaicItem(2131231780, 3, "SH61"));
        list.add(new MosaicItem(2131231781, 3, "SH62"));
        list.add(new MosaicItem(2131231782, 3, "SH63"));
        list.add(new MosaicItem(2131231783, 3, "SH64"));
        list.add(new MosaicItem(2131231784, 3, "SH65"));
        list.add(new MosaicItem(2131231785, 3, "SH66"));
        list.add(new MosaicItem(2131231786, 3, "SH67"));
        list.add(new MosaicItem(2131231787, 3, "SH68"));
        list.add(new MosaicItem(2131231788, 3, "SH69"));
        list.add(new MosaicItem(2131231789, 3, "SH70"));
        list.add(new MosaicItem(2131231790, 3, "SH71"));
        list.add(new MosaicItem(2131231791, 3, "SH72"));
        list.add(new MosaicItem(2131231792, 3, "SH73"));
        list.add(new MosaicItem(2131231793, 3, "SH74"));
        list.add(new MosaicItem(2131231658, 3, "SH75"));
        list.add(new MosaicItem(2131231660, 3, "SH76"));
        list.add(new MosaicItem(2131231661, 3, "SH77"));
        list.add(new MosaicItem(2131231662, 3, "SH78"));
        list.add(new MosaicItem(2131231663, 3, "SH79"));
        list.add(new MosaicItem(2131231664, 3, "SH80"));
        list.add(new MosaicItem(2131231665, 3, "SH81"));
        list.add(new MosaicItem(2131231666, 3, "SH82"));
        list.add(new MosaicItem(2131231667, 3, "SH83"));
        list.add(new MosaicItem(2131231668, 3, "SH84"));
        list.add(new MosaicItem(2131231669, 3, "SH85"));
        list.add(new MosaicItem(2131231671, 3, "SH86"));
        list.add(new MosaicItem(2131231672, 3, "SH87"));
        list.add(new MosaicItem(2131231673, 3, "SH88"));
        list.add(new MosaicItem(2131231675, 3, "SH89"));
        list.add(new MosaicItem(2131231676, 3, "SH90"));
        // Set after every item is added, so the first layout sees the full list without notify
        // calls.
        effectList.setAdapter(adapter);

        // Button actions
        view.findViewById(R.id.applySquare).setOnClickListener(new ApplyClickListener(this));
        view.findViewById(R.id.cancel).setOnClickListener(new DismissClickListener(this));

        // Seek bar listener
        ((SeekBar) view.findViewById(R.id.item_0x7f0a03ba)).setOnSeekBarChangeListener(new SeekBarListener(this, 1));

        // Undo / Redo buttons
        view.findViewById(R.id.undo).setOnClickListener(new UndoClickListener(this));
        // Undo and redo share the stroke stacks of mosaicView.
        view.findViewById(R.id.redo).setOnClickListener(new RedoClickListener(this));

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Does nothing beyond super; all setup happens in onCreateView.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        // Both bitmaps must be non-null here, because recycle is called without a check and
        // originalBitmap is set only in onCreateView.
        super.onDestroy();
        // Free memory used by bitmaps
        sourceBitmap.recycle();
        // A recycled bitmap can no longer be drawn, so the field is cleared so that nothing here
        // reaches it again.
        sourceBitmap = null;

        originalBitmap.recycle();
        originalBitmap = null;
    }
}
