/*
 * Full-screen dialog that previews an image inside a frame whose aspect ratio the user picks, with
 * lists for ratio, size template, background color and border style. onCreateView builds all four
 * lists, loads the size templates from the degrade.json asset, and sizes the preview frame as a
 * screen-wide square centred in the root layout. Picking a ratio reaches onItemSelected, which
 * refits and recentres the frame, while onTemplateSelected applies a color whose target depends on
 * mode. The instance is retained across configuration changes, so the bitmaps, ringModel and mode
 * live on while views are rebuilt and presenter is rebound in onAttach.
 */
package app.image;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialogs.BaseDialogFragment;
import app.bridge.TaskDispatcher;
import app.dispatch.TaggedDispatcher;
import app.editor.frames.ChoiceAdapter2;
import app.editor.frames.ColorPickerAdapter;
import app.editor.frames.FilterAdapter;
import app.editor.frames.OnItemSelectedListener;
import app.editor.frames.OnTemplateSelectedListener;
import app.editor.frames.ProductPreviewAdapter3;
import app.editor.frames.SelectionInfo;
import options.ResourceItem;
import model.RatioItem;

import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.gladepixzModel.Datum;
import com.caldano.pixzlab.allfunctions.gladepixzModel.RingModel;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RatioFragment extends BaseDialogFragment implements OnItemSelectedListener, OnTemplateSelectedListener {
    /**
     * Shown in bottomImage; recycled and nulled in onDestroyView unless the activity is changing
     * configuration.
     */
    public Bitmap thumbBitmap;
    public RecyclerView ratioList;
    public ChoiceAdapter2 ratioAdapter;
    public FrameLayout previewFrame;
    public ConstraintLayout rootLayout;
    public RatioPresenter presenter;
    public ImageView topImage;
    public ImageView bottomImage;
    /**
     * Must be set before onCreateView, where it is put into topImage; a null just leaves topImage
     * empty.
     */
    public Bitmap previewBitmap;
    /**
     * Parsed from degrade.json in onCreateView; its first Datum feeds the size list.
     */
    public RingModel ringModel = null;
    public RecyclerView sizeList;
    public String title;
    /**
     * 1 colors the preview frame behind the images, 2 colors and pads topImage itself; any other
     * value makes onTemplateSelected do nothing.
     */
    public int mode = 1;
    public RecyclerView styleList;
    public RecyclerView colorList;

    @Override
    public void onTemplateSelected(int position, SelectionInfo selection) {
        // Position 0 is the no-color entry; any other position uses selection.resourceId directly
        // as a color int.
        if (mode == 1) {
            if (position == 0) {
                // Position 0 shows bottomImage again but leaves the frame's last background color
                // in place.
                bottomImage.setVisibility(View.VISIBLE);
            }
            if (position != 0) {
                previewFrame.setBackgroundColor(selection.resourceId);
                bottomImage.setVisibility(View.GONE);
            }
            previewFrame.invalidate();
        } else if (mode == 2) {
            if (position == 0) {
                topImage.setPadding(0, 0, 0, 0);
            }
            if (position != 0) {
                // With 10 dp of padding, the new background color shows as a border around the
                // image.
                topImage.setBackgroundColor(selection.resourceId);
                int padding = com.bumptech.glide.ScreenHelpers.dpToPx(getContext(), 10);
                topImage.setPadding(padding, padding, padding, padding);
                // Returns before the invalidate below; setPadding itself already requests a layout
                // and redraw.
                return;
            }
            previewFrame.invalidate();
        }

    }

    @Override
    public void onItemSelected(RatioItem item) {
        // The display size gives the screen width in pixels, which is the frame's width limit.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // Fit the preview frame to the selected ratio within the screen width and the layout height
        int maxHeight = rootLayout.getHeight();
        // r is width over height. Example with a 1080-pixel screen and maxHeight 1500: widthRatio
        // 9, heightRatio 16 gives r 0.5625 and 843 < 1080, so the frame is 843x1500; widthRatio
        // 16, heightRatio 9 gives r 1.778 and 1080 / 1.778 = 607 <= 1500, so it is 1080x607.
        float r = item.widthRatio / (float) item.heightRatio;
        int[] dims;
        // Taller than wide: fill the layout height first and fall back to the full screen width
        // when that width would not fit.
        if (item.heightRatio > item.widthRatio) {
            if ((int) (r * maxHeight) < size.x) {
                dims = new int[]{
                        (int) (r * maxHeight),
                        maxHeight
                };
            } else {
                int pw = size.x;
                dims = new int[]{
                        pw,
                        (int) (pw / r)
                };
            }
        } else {
            // Square or wider: fill the screen width first and fall back to the full layout height
            // when the resulting height is too tall.
            int pw = size.x;
            if ((int) (size.x / r) > maxHeight) {
                dims = new int[]{
                        (int) (r * maxHeight),
                        maxHeight
                };
            } else {
                dims = new int[]{
                        pw,
                        (int) (pw / r)
                };
            }
        }

        // New LayoutParams drop the frame's earlier constraints, so the ConstraintSet pins all
        // four sides to rootLayout again (3 top, 1 left, 4 bottom, 2 right), which centres the
        // fixed-size frame.
        previewFrame.setLayoutParams(new ConstraintLayout.LayoutParams(dims[0], dims[1]));
        ConstraintSet set = new ConstraintSet();
        set.clone(rootLayout);
        set.connect(previewFrame.getId(), 3, rootLayout.getId(), 3);
        set.connect(previewFrame.getId(), 1, rootLayout.getId(), 1);
        set.connect(previewFrame.getId(), 4, rootLayout.getId(), 4);
        set.connect(previewFrame.getId(), 2, rootLayout.getId(), 2);
        set.applyTo(rootLayout);
    }

    /**
     * Expands view in a circle from its centre, from radius 0 to half its larger side; the centre
     * is taken from the measured size, so the view must have been measured first. Visibility is
     * set just before start so the reveal is seen.
     */
    public final void revealView(View view) {
        final Animator anim = ViewAnimationUtils.createCircularReveal(view,
                view.getMeasuredWidth() / 2,
                view.getMeasuredHeight() / 2,
                0,
                (Math.max(view.getWidth(), view.getHeight()) / 2));

        view.setVisibility(View.VISIBLE);
        anim.start();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog must be non-null here; the style is stored on the window's attributes for its
        // enter and exit animations.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A retained instance is re-attached to the recreated editor; the result goes to that one.
        if (context instanceof RatioPresenter) {
            presenter = (RatioPresenter) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance lets the bitmaps, ringModel and mode outlive activity recreation,
        // which onAttach and onDestroyView rely on.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().getDecorView().setSystemUiVisibility(2309);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getDialog().getWindow().getAttributes());
        }

        // The title feature and fullscreen flags are requested on the dialog before any content
        // view is set, as window features must be.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View view = inflater.inflate(R.layout.activity_product_edit, container, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            androidx.work.impl.background.systemjob.Api28Impl.setShortEdgesCutoutMode(getDialog().getWindow().getAttributes());
            view.findViewById(R.id.safe_area).setVisibility(View.VISIBLE);
        }
        // The adapter is set up by direct field assignment: selectedItem starts at the first
        // ratio, and listener is this fragment, whose onItemSelected refits the frame.
        FilterAdapter callback = new FilterAdapter();
        Context context = getContext();
        // Twenty entries; several share a ratio but differ in icons and label, and labels are
        // either literal ratio text or localized strings.
        List<RatioItem> ratios = Arrays.asList(
                new RatioItem(5, 4, R.drawable.instagram_portrait, R.drawable.instagram_portrait_select, "5:4"),
                new RatioItem(1, 1, R.drawable.instagram_square, R.drawable.instagram_square_select, "1:1"),
                new RatioItem(4, 3, R.drawable.instagram_landscape, R.drawable.instagram_landscape_select, "4:3"),
                new RatioItem(4, 5, R.drawable.ig_helper_portrait, R.drawable.ig_helper_portrait_select, "4:5"),
                new RatioItem(1, 2, R.drawable.instagram_portrait, R.drawable.instagram_portrait_select, "1:2"),
                new RatioItem(9, 16, R.drawable.sample_story_v, R.drawable.sample_story_v_select, context.getString(R.string.ratio_story)),
                new RatioItem(16, 7, R.drawable.moive_h, R.drawable.movie_h_select, context.getString(R.string.ratio_movie)),
                new RatioItem(2, 3, R.drawable.flyer_v, R.drawable.flyer_v_select, "2:3"),
                new RatioItem(4, 3, R.drawable.fb_feed, R.drawable.fb_feed_select, context.getString(R.string.ratio_post)),
                new RatioItem(16, 6, R.drawable.youtube_h, R.drawable.youtube_h_select, context.getString(R.string.ratio_cover)),
                new RatioItem(16, 9, R.drawable.moive_h_1, R.drawable.moive_h_2, "16:9"),
                new RatioItem(3, 2, R.drawable.flyer_h, R.drawable.flyer_h_select, "3:2"),
                new RatioItem(2, 3, R.drawable.fb_story, R.drawable.fb_story_select, context.getString(R.string.ratio_post)),
                new RatioItem(16, 9, R.drawable.fb_cover, R.drawable.fb_cover_select, context.getString(R.string.ratio_cover)),
                new RatioItem(9, 16, R.drawable.sample_story_h, R.drawable.sample_story_h_select, "9:16"),
                new RatioItem(3, 4, R.drawable.sample_image_v, R.drawable.sample_image_v_select, "3:4"),
                new RatioItem(16, 8, R.drawable.twitter_post, R.drawable.twitter_post_select, context.getString(R.string.ratio_post)),
                new RatioItem(16, 5, R.drawable.twitter_h, R.drawable.twitter_h_select, context.getString(R.string.ratio_header)),
                new RatioItem(10, 16, R.drawable.flyer_paper, R.drawable.flyer_paper_select, "A4"),
                new RatioItem(10, 16, R.drawable.flyer_vintage, R.drawable.flyer_vintage_select, "A5"));

        callback.context = context;
        callback.items = ratios;
        callback.selectedItem = ratios.get(0);
        callback.listener = this;

        ratioList = view.findViewById(R.id.filter_list);
        ratioList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ratioList.setAdapter(callback);
        sizeList = view.findViewById(R.id.size_list);
        sizeList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        colorList = view.findViewById(R.id.color_list);
        colorList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        colorList.setAdapter(new ColorPickerAdapter(getContext(), this, true));
        styleList = view.findViewById(R.id.style_list);
        styleList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        styleList.setHasFixedSize(true);
        Context ctx = getContext();
        List<ResourceItem> resourceItems = new ArrayList<>();
        // border_icons and border_name are paired by index, so names needs at least as many
        // entries as icons; an entry with no resource gives resId -1.
        TypedArray icons = ctx.getResources().obtainTypedArray(R.array.border_icons);
        String[] names = ctx.getResources().getStringArray(R.array.border_name);
        for (int i = 0; i < icons.length(); i++) {
            ResourceItem item = new ResourceItem();
            item.resId = icons.getResourceId(i, -1);
            item.name = names[i];
            resourceItems.add(item);
        }
        Context ctx2 = getContext();
        ChoiceAdapter2 adapter = new ChoiceAdapter2(ctx2, resourceItems);
        styleList.setAdapter(adapter);
        ratioAdapter = adapter;
        // The style adapter is kept in ratioAdapter, and its listener is a TaskDispatcher bound to
        // this fragment with code 11.
        ratioAdapter.listener = new TaskDispatcher(this, 11);

        SeekBar systemTransparencySeekBar = view.findViewById(R.id.offSet);
        // The offSet seek bar reports to a SeekBarListener of kind 0 bound to this fragment.
        systemTransparencySeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));

        topImage = view.findViewById(R.id.top_layer);
        // previewBitmap and thumbBitmap are read only here, so they must be set before the view is
        // created.
        topImage.setImageBitmap(previewBitmap);
        topImage.setAdjustViewBounds(true);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        rootLayout = view.findViewById(R.id.root);
        bottomImage = view.findViewById(R.id.bottom_layer);
        bottomImage.setImageBitmap(thumbBitmap);
        previewFrame = view.findViewById(R.id.preview_frame);
        // The initial frame is a square as wide as the screen, centred the same way onItemSelected
        // does it.
        previewFrame.setLayoutParams(new ConstraintLayout.LayoutParams(size.x, size.x));
        ConstraintSet set = new ConstraintSet();
        set.clone(rootLayout);
        set.connect(previewFrame.getId(), 3, rootLayout.getId(), 3);
        set.connect(previewFrame.getId(), 1, rootLayout.getId(), 1);
        set.connect(previewFrame.getId(), 4, rootLayout.getId(), 4);
        set.connect(previewFrame.getId(), 2, rootLayout.getId(), 2);
        set.applyTo(rootLayout);

        view.findViewById(R.id.confirm_btn).setOnClickListener(new ScreenshotClickListener(this));
        view.findViewById(R.id.close).setOnClickListener(new DismissClickListener2(this));

        try {
            Gson gson = new Gson();
            String json = null;
            InputStream is = null;
            try {

                is = getActivity().getAssets().open("degrade.json");

                // available() is taken as the whole asset length, a single read fills the buffer,
                // and the bytes are then decoded as UTF-8.
                int size1 = is.available();

                byte[] buffer = new byte[size1];

                is.read(buffer);

                is.close();

                json = new String(buffer, "UTF-8");


            } catch (IOException ex) {
                ex.printStackTrace();

            }
            RingModel file_templates11 = gson.fromJson(json, RingModel.class);
            ringModel = file_templates11;

        } catch (Exception e) {
            // Also catches parse failures such as malformed JSON, leaving ringModel at its
            // previous value.
            e.printStackTrace();
        }

        Log.e("RatioFragment", "onCreate: setFrame " + ringModel.getData());

        FragmentActivity imageface = getActivity();
        // Only the first Datum is used, so getData must hold at least one entry.
        Datum templates12 = ringModel.getData().get(0);

        // The size list starts with position 0 selected and reports through a TaggedDispatcher
        // bound to this fragment with code 17.
        TaggedDispatcher listener = new TaggedDispatcher(this, 17);
        ProductPreviewAdapter3 adapter2 = new ProductPreviewAdapter3();
        adapter2.context = imageface;
        adapter2.datum = templates12;
        adapter2.dispatcher = listener;
        adapter2.selectedPosition=0;
        sizeList.setAdapter(adapter2);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The instance is retained, so across a configuration change both bitmaps are kept for the
        // recreated view. Otherwise the recycled bitmap is also nulled. previewBitmap is only
        // released here, never recycled.
        if (getActivity() != null && getActivity().isChangingConfigurations()) {
            return;
        }
        if (thumbBitmap != null) {
            thumbBitmap.recycle();
            thumbBitmap = null;
        }
        previewBitmap = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // super.onStart has shown the dialog, so the full-screen size and black background set
            // now are not overridden by the default window size.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
