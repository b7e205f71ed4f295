/*
 * A full-screen dialog that shows sourceBitmap in imageView and maskBitmap in squareView, with a
 * horizontal preset list, a seek bar and six tabs. show() sets the bitmaps and host on a new
 * instance before it is displayed, and onCreateView wires the views, applies a mask and frame pair
 * loaded from assets and attaches listeners, the seek bar starting an ApplyBitmapTask through
 * SeekBarListener kind 2. The instance is retained across configuration changes, and onDestroy
 * releases squareView's sticker and recycles maskBitmap.
 */
package app.image;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialogs.BaseDialogFragment;
import app.editor.frames.SplashPresetAdapter;
import app.editor.frames.SplashSelectionListener;
import app.masks.MaskFramePair;
import app.tasks.DeferredCall;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;
import com.caldano.pixzlab.allfunctions.square.SquareView;
import com.google.android.material.tabs.TabLayout;
import com.caldano.pixzlab.R;

public class SquareFragment extends BaseDialogFragment
        implements SplashSelectionListener {

    public RecyclerView filterList;
    public LinearLayoutManager layoutManager;
    public TabLayout tabLayout;

    public SquareView squareView;
    public ImageView imageView;

    public SeekBar seekBar;

    /**
     * ApplyBitmapTask reads this on a worker thread for every seek bar change; onDestroy clears
     * it.
     */
    public Bitmap sourceBitmap;
    /**
     * Owned by this fragment once passed to show: onDestroy recycles it, so the caller must not
     * draw it afterwards.
     */
    public Bitmap maskBitmap;
    public EditorHost host;

    /**
     * Hides the seek bar in onCreateView; its listener is attached either way.
     */
    public boolean hideSeekBar;
    public boolean dirty = false;

    public static void show(LabPixzActivity activity, Bitmap sourceBitmap, Bitmap maskBitmap,
                            LabPixzActivity editorHost, boolean hideSeekBar) {
        // Fields are set before show() because onCreateView reads them when the dialog builds its
        // views; activity only supplies the fragment manager.
        SquareFragment fragment = new SquareFragment();
        fragment.sourceBitmap = sourceBitmap;
        fragment.maskBitmap = maskBitmap;
        fragment.host = editorHost;
        fragment.hideSeekBar = hideSeekBar;
        fragment.show(activity.getSupportFragmentManager(), "SquareFragment");
    }

    @Override
    public void onAttach(Context context) {
        // The host given to show stays in place when the attaching context is not an EditorHost.
        super.onAttach(context);
        // A retained instance is re-attached to the recreated activity; point the host at it.
        if (context instanceof EditorHost) {
            this.host = (EditorHost) context;
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining keeps sourceBitmap, maskBitmap and host across configuration changes, since
        // they are plain fields that are not saved to the bundle.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_square, container, false);

        getDialog().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_IMMERSIVE
        );

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getDialog().getWindow().getAttributes());
        }

        imageView = root.findViewById(R.id.imageView);
        squareView = root.findViewById(R.id.squareView);

        imageView.setImageBitmap(sourceBitmap);
        squareView.setImageBitmap(maskBitmap);

        filterList = root.findViewById(R.id.filterList_03a2);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
        layoutManager = new LinearLayoutManager(getContext(), 0, false);

        SplashPresetAdapter splashPresetAdapter = new SplashPresetAdapter(getContext(), this);
        filterList.setAdapter(splashPresetAdapter);
        filterList.setLayoutManager(layoutManager);
        filterList.setHasFixedSize(true);

        seekBar=(SeekBar) root.findViewById(R.id.seekBar);
        // The first splash mask and frame are read from assets and applied to squareView with 1 as
        // the second argument, either now or through the posted DeferredCall.
        Bitmap mask = com.bumptech.glide.LoadingHelpers.decodeAsset(this.getContext(), "splash/mask_1.webp");
        Bitmap frame = com.bumptech.glide.LoadingHelpers.decodeAsset(this.getContext(), "splash/frame_1.webp");
        MaskFramePair pair = new MaskFramePair(mask, frame);
        if (ViewCompat.isLaidOut(squareView)) {
            squareView.setMaskFrame(pair, 1);
        } else {
            // not laid out yet, hand the pair over through the view's queue
            squareView.post(new DeferredCall(squareView, 1, 1, pair));
        }

        if (this.hideSeekBar) {
            seekBar.setVisibility(View.GONE);
        }
        // Kind 2 makes every progress change start an ApplyBitmapTask for this fragment.
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 2));
        squareView.refreshDrawableState();

        // Layer type 2 is View.LAYER_TYPE_HARDWARE.
        this.squareView.setLayerType(2, null);

        root.findViewById(R.id.cancel).setOnClickListener(new CancelClickListener(this));
        root.findViewById(R.id.applySquare).setOnClickListener(new ApplySquareClickListener(this));

        tabLayout = root.findViewById(R.id.tabLayout_043f);
        // Six tabs are added in order, square_tab_1 to square_tab_6, and TaggedItem kind 0 handles
        // selection.
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(this.getResources().getString(R.string.square_tab_1));
        tabLayout.addTab(tab);

        tab = tabLayout.newTab();
        tab.setText(this.getResources().getString(R.string.square_tab_2));
        tabLayout.addTab(tab);

        tab = tabLayout.newTab();
        tab.setText(this.getResources().getString(R.string.square_tab_3));
        tabLayout.addTab(tab);

        tab = tabLayout.newTab();
        tab.setText(this.getResources().getString(R.string.square_tab_4));
        tabLayout.addTab(tab);

        tab = tabLayout.newTab();
        tab.setText(this.getResources().getString(R.string.square_tab_5));
        tabLayout.addTab(tab);

        tab = tabLayout.newTab();
        tab.setText(this.getResources().getString(R.string.square_tab_6));
        tabLayout.addTab(tab);

        tabLayout.addOnTabSelectedListener(new TaggedItem(this, 0));
        filterList.addOnScrollListener(new SquareScrollListener(this));
        return root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // squareView is used without a null check, so this assumes onCreateView ran.
        this.squareView.getSticker().release();

        if (this.maskBitmap != null) {
            // Only maskBitmap is recycled; sourceBitmap is just dereferenced.
            this.maskBitmap.recycle();
        }
        this.maskBitmap = null;
        this.sourceBitmap = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // -1 is MATCH_PARENT for both dimensions and -16777216 is opaque black, so the dialog
            // fills the screen on a black background; this runs on every start.
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(-16777216));
        }
    }

    public final int[] tabOffsets = new int[]{
            0,
            14,
            28,
            43,
            54,
            72,
            86
    };
}
