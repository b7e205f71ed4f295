/*
 * Hosts the mosaic editor. onCreateView hands sourceBitmap to the MosaicView for drawing and shows
 * a second bitmap derived from it in previewImageView. It also fills a horizontal list with mosaic
 * styles and wires apply, cancel, seek bar, undo and redo to listeners that keep a reference to
 * this fragment. sourceBitmap must be assigned before the view is created, because onCreateView
 * reads it at once. The instance is retained across configuration changes, and onAttach re-points
 * effectTask whenever the new host implements MosaicController. onDestroy recycles both bitmaps,
 * so neither field can be used after the fragment is destroyed.
 */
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
     * Built in onCreateView by passing sourceBitmap through LoadingHelpers.blurForBrush. It is
     * shown in previewImageView and recycled and nulled in onDestroy.
     */
    public Bitmap originalBitmap;

    // Image preview and mosaic canvas views
    public ImageView previewImageView;
    /**
     * The drawing surface. UndoClickListener and RedoClickListener edit its strokes, undoStack and
     * redoStack lists directly and then invalidate it.
     */
    public MosaicView mosaicView;

    /**
     * Assigned only in onAttach, when the attaching context implements MosaicController. Otherwise
     * it keeps its previous value, so it stays null if no attached context implemented that
     * interface.
     */
    public MosaicController effectTask;

    // List of available mosaic styles
    public RecyclerView effectList;

    /**
     * Sets the dialog window's enter and exit animation style. The window's size and background
     * are set in onStart, and its system UI flags and cutout mode in onCreateView.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation; // Apply transition animation
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A retained instance is re-attached to the recreated editor; the result goes to that one.
        if (context instanceof MosaicController) {
            effectTask = (MosaicController) context;
        }
    }

    /**
     * Retaining the instance keeps sourceBitmap, originalBitmap and effectTask across
     * configuration changes. The views are rebuilt by onCreateView from the same sourceBitmap each
     * time.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true); // Keep fragment across config changes
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog can return null when the fragment is not shown as a dialog. The full-screen
        // size and black background are applied only when a dialog exists.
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

        // Inflated with attachToRoot false, because the fragment returns the view and the
        // framework adds it to the dialog.
        View view = inflater.inflate(R.layout.fragment_mosaic, container, false);

        // Handle camera cutout support for Android 9+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Applied to the window attributes only from Android 9 on, and cutoutSpacer is made
            // visible only on those versions. On older versions both are left as the layout
            // defines them.
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getDialog().getWindow().getAttributes());
            view.findViewById(R.id.cutoutSpacer).setVisibility(View.VISIBLE);
        }

        // Set up mosaic drawing canvas
        mosaicView = view.findViewById(R.id.mosaicView);
        // The MosaicView receives sourceBitmap as is; nothing here copies it. Strokes the user
        // draws are kept in the view's strokes list, not written into this field.
        mosaicView.setImageBitmap(sourceBitmap);
        // Starts with the same style as the first list entry, drawable 0 and type 1 with an empty
        // label, so the view already has an item before the user taps one.
        mosaicView.setMosaicItem(new MosaicItem(0, 1, "")); // Default item

        // Preview bitmap made from the source
        previewImageView = view.findViewById(R.id.imageView);
        // Replaced by a new bitmap on every onCreateView call. The preview therefore always
        // reflects the current sourceBitmap.
        originalBitmap = com.bumptech.glide.LoadingHelpers.blurForBrush(sourceBitmap);
        previewImageView.setImageBitmap(originalBitmap);

        // Set up the list of mosaic styles (RecyclerView)
        effectList = view.findViewById(R.id.filterList_03a2);
        // A horizontal, non-reversed layout. setHasFixedSize tells RecyclerView that changes to
        // the items do not change the list's own size.
        effectList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        effectList.setHasFixedSize(true);
        Context context = getContext();
        // The adapter's fields are assigned directly. listener is this fragment as a MosaicHost,
        // and items is the same list filled below, so every entry added before setAdapter is
        // shown.
        EffectAdapter adapter = new EffectAdapter();
        ArrayList<MosaicItem> list = new ArrayList<>();
        adapter.items = list;
        adapter.context = context;
        adapter.listener = this;
        // The first two entries have no drawable (0), types 1 and 2, and empty labels. Each later
        // entry has type 3, one mosaic_shN drawable and the label SHN, running from SH1 to SH90,
        // so the list holds 92 items.
        list.add(new MosaicItem(0, 1, ""));
        list.add(new MosaicItem(0, 2, ""));
        list.add(new MosaicItem(R.drawable.mosaic_sh1, 3, "SH1"));
        list.add(new MosaicItem(R.drawable.mosaic_sh2, 3, "SH2"));
        list.add(new MosaicItem(R.drawable.mosaic_sh3, 3, "SH3"));
        list.add(new MosaicItem(R.drawable.mosaic_sh4, 3, "SH4"));
        list.add(new MosaicItem(R.drawable.mosaic_sh5, 3, "SH5"));
        list.add(new MosaicItem(R.drawable.mosaic_sh6, 3, "SH6"));
        list.add(new MosaicItem(R.drawable.mosaic_sh7, 3, "SH7"));
        list.add(new MosaicItem(R.drawable.mosaic_sh8, 3, "SH8"));
        list.add(new MosaicItem(R.drawable.mosaic_sh9, 3, "SH9"));
        list.add(new MosaicItem(R.drawable.mosaic_sh10, 3, "SH10"));
        list.add(new MosaicItem(R.drawable.mosaic_sh11, 3, "SH11"));
        list.add(new MosaicItem(R.drawable.mosaic_sh12, 3, "SH12"));
        list.add(new MosaicItem(R.drawable.mosaic_sh13, 3, "SH13"));
        list.add(new MosaicItem(R.drawable.mosaic_sh14, 3, "SH14"));
        list.add(new MosaicItem(R.drawable.mosaic_sh15, 3, "SH15"));
        list.add(new MosaicItem(R.drawable.mosaic_sh16, 3, "SH16"));
        list.add(new MosaicItem(R.drawable.mosaic_sh17, 3, "SH17"));
        list.add(new MosaicItem(R.drawable.mosaic_sh18, 3, "SH18"));
        list.add(new MosaicItem(R.drawable.mosaic_sh19, 3, "SH19"));
        list.add(new MosaicItem(R.drawable.mosaic_sh20, 3, "SH20"));
        list.add(new MosaicItem(R.drawable.mosaic_sh21, 3, "SH21"));
        list.add(new MosaicItem(R.drawable.mosaic_sh22, 3, "SH22"));
        list.add(new MosaicItem(R.drawable.mosaic_sh23, 3, "SH23"));
        list.add(new MosaicItem(R.drawable.mosaic_sh24, 3, "SH24"));
        list.add(new MosaicItem(R.drawable.mosaic_sh25, 3, "SH25"));
        list.add(new MosaicItem(R.drawable.mosaic_sh26, 3, "SH26"));
        list.add(new MosaicItem(R.drawable.mosaic_sh27, 3, "SH27"));
        list.add(new MosaicItem(R.drawable.mosaic_sh28, 3, "SH28"));
        list.add(new MosaicItem(R.drawable.mosaic_sh29, 3, "SH29"));
        list.add(new MosaicItem(R.drawable.mosaic_sh30, 3, "SH30"));
        list.add(new MosaicItem(R.drawable.mosaic_sh31, 3, "SH31"));
        list.add(new MosaicItem(R.drawable.mosaic_sh32, 3, "SH32"));
        list.add(new MosaicItem(R.drawable.mosaic_sh33, 3, "SH33"));
        list.add(new MosaicItem(R.drawable.mosaic_sh34, 3, "SH34"));
        list.add(new MosaicItem(R.drawable.mosaic_sh35, 3, "SH35"));
        list.add(new MosaicItem(R.drawable.mosaic_sh36, 3, "SH36"));
        list.add(new MosaicItem(R.drawable.mosaic_sh37, 3, "SH37"));
        list.add(new MosaicItem(R.drawable.mosaic_sh38, 3, "SH38"));
        list.add(new MosaicItem(R.drawable.mosaic_sh39, 3, "SH39"));
        list.add(new MosaicItem(R.drawable.mosaic_sh40, 3, "SH40"));
        list.add(new MosaicItem(R.drawable.mosaic_sh41, 3, "SH41"));
        list.add(new MosaicItem(R.drawable.mosaic_sh42, 3, "SH42"));
        list.add(new MosaicItem(R.drawable.mosaic_sh43, 3, "SH43"));
        list.add(new MosaicItem(R.drawable.mosaic_sh44, 3, "SH44"));
        list.add(new MosaicItem(R.drawable.mosaic_sh45, 3, "SH45"));
        list.add(new MosaicItem(R.drawable.mosaic_sh46, 3, "SH46"));
        list.add(new MosaicItem(R.drawable.mosaic_sh47, 3, "SH47"));
        list.add(new MosaicItem(R.drawable.mosaic_sh48, 3, "SH48"));
        list.add(new MosaicItem(R.drawable.mosaic_sh49, 3, "SH49"));
        list.add(new MosaicItem(R.drawable.mosaic_sh50, 3, "SH50"));
        list.add(new MosaicItem(R.drawable.mosaic_sh51, 3, "SH51"));
        list.add(new MosaicItem(R.drawable.mosaic_sh52, 3, "SH52"));
        list.add(new MosaicItem(R.drawable.mosaic_sh53, 3, "SH53"));
        list.add(new MosaicItem(R.drawable.mosaic_sh54, 3, "SH54"));
        list.add(new MosaicItem(R.drawable.mosaic_sh55, 3, "SH55"));
        list.add(new MosaicItem(R.drawable.mosaic_sh56, 3, "SH56"));
        list.add(new MosaicItem(R.drawable.mosaic_sh57, 3, "SH57"));
        list.add(new MosaicItem(R.drawable.mosaic_sh58, 3, "SH58"));
        list.add(new MosaicItem(R.drawable.mosaic_sh59, 3, "SH59"));
        list.add(new MosaicItem(R.drawable.mosaic_sh60, 3, "SH60"));
        list.add(new MosaicItem(R.drawable.mosaic_sh61, 3, "SH61"));
        list.add(new MosaicItem(R.drawable.mosaic_sh62, 3, "SH62"));
        list.add(new MosaicItem(R.drawable.mosaic_sh63, 3, "SH63"));
        list.add(new MosaicItem(R.drawable.mosaic_sh64, 3, "SH64"));
        list.add(new MosaicItem(R.drawable.mosaic_sh65, 3, "SH65"));
        list.add(new MosaicItem(R.drawable.mosaic_sh66, 3, "SH66"));
        list.add(new MosaicItem(R.drawable.mosaic_sh67, 3, "SH67"));
        list.add(new MosaicItem(R.drawable.mosaic_sh68, 3, "SH68"));
        list.add(new MosaicItem(R.drawable.mosaic_sh69, 3, "SH69"));
        list.add(new MosaicItem(R.drawable.mosaic_sh70, 3, "SH70"));
        list.add(new MosaicItem(R.drawable.mosaic_sh71, 3, "SH71"));
        list.add(new MosaicItem(R.drawable.mosaic_sh72, 3, "SH72"));
        list.add(new MosaicItem(R.drawable.mosaic_sh73, 3, "SH73"));
        list.add(new MosaicItem(R.drawable.mosaic_sh74, 3, "SH74"));
        list.add(new MosaicItem(R.drawable.mosaic_sh75, 3, "SH75"));
        list.add(new MosaicItem(R.drawable.mosaic_sh76, 3, "SH76"));
        list.add(new MosaicItem(R.drawable.mosaic_sh77, 3, "SH77"));
        list.add(new MosaicItem(R.drawable.mosaic_sh78, 3, "SH78"));
        list.add(new MosaicItem(R.drawable.mosaic_sh79, 3, "SH79"));
        list.add(new MosaicItem(R.drawable.mosaic_sh80, 3, "SH80"));
        list.add(new MosaicItem(R.drawable.mosaic_sh81, 3, "SH81"));
        list.add(new MosaicItem(R.drawable.mosaic_sh82, 3, "SH82"));
        list.add(new MosaicItem(R.drawable.mosaic_sh83, 3, "SH83"));
        list.add(new MosaicItem(R.drawable.mosaic_sh84, 3, "SH84"));
        list.add(new MosaicItem(R.drawable.mosaic_sh85, 3, "SH85"));
        list.add(new MosaicItem(R.drawable.mosaic_sh86, 3, "SH86"));
        list.add(new MosaicItem(R.drawable.mosaic_sh87, 3, "SH87"));
        list.add(new MosaicItem(R.drawable.mosaic_sh88, 3, "SH88"));
        list.add(new MosaicItem(R.drawable.mosaic_sh89, 3, "SH89"));
        list.add(new MosaicItem(R.drawable.mosaic_sh90, 3, "SH90"));
        // Attached after the list is complete, so the adapter's first layout already sees all 92
        // items.
        effectList.setAdapter(adapter);

        // Button actions
        view.findViewById(R.id.applySquare).setOnClickListener(new ApplyClickListener(this));
        // Cancel only dismisses. ApplyMosaicTask is started only from the apply button.
        view.findViewById(R.id.cancel).setOnClickListener(new DismissClickListener(this));

        // Seek bar listener
        ((SeekBar) view.findViewById(2131362746)).setOnSeekBarChangeListener(new SeekBarListener(this, 1));

        // Undo / Redo buttons
        view.findViewById(R.id.undo).setOnClickListener(new UndoClickListener(this));
        // Redo pops one stroke from redoStack back onto strokes and undoStack, the reverse of
        // undo. If the stack it reads from is empty, either button does nothing.
        view.findViewById(R.id.redo).setOnClickListener(new RedoClickListener(this));

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * For a retained fragment this runs on final destruction, not on configuration changes, so the
     * bitmaps last for the whole editing session. Both fields must be non-null when it runs.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Free memory used by bitmaps
        sourceBitmap.recycle();
        // Nulled after recycling so that no later code can reach the recycled bitmap through this
        // field.
        sourceBitmap = null;

        // Recycled and nulled the same way as sourceBitmap.
        originalBitmap.recycle();
        originalBitmap = null;
    }
}
