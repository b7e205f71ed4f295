/*
 * Supplies a picker of 85 splash presets. The constructor fills a static list in a fixed order,
 * and each entry pairs a numbered mask and frame asset with a label and a highlight flag.
 * getItemCount reports that list's size. onBindViewHolder loads a row's mask preview from the
 * assets folder through Glide, sets its label, and colours image and text by whether the row
 * equals selectedIndex. The list is static and cleared in every constructor, so every instance
 * reads the entries from the adapter built last.
 */
package app.editor.frames;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.masks.MaskFramePair;
import flags.AppConfig;
import com.caldano.pixzlab.R;

public final class SplashPresetAdapter extends RecyclerView.Adapter {
    /**
     * Asset base names used to build preview paths, indexed by adapter position. The list stays
     * empty until the first bind fills it with 85 names.
     */
    public final ArrayList maskNames = new ArrayList();
    /**
     * Used for every Glide request and resource lookup during binding, and kept for the adapter's
     * lifetime.
     */
    public final Context context;
    public final SplashSelectionListener listener;
    /**
     * The position drawn in the selected colour. As an int field it starts at 0, so the first row
     * shows as selected until it is assigned. Assigning it does not redraw rows by itself; the
     * adapter has to be notified before rebinding shows the new colours.
     */
    public int selectedIndex;
    /**
     * Holds ChoiceItem2 entries read by position in onBindViewHolder, which takes their label and
     * highlighted fields from here. The field is static, so one list serves all instances.
     */
    public static final ArrayList presets = new ArrayList();

    /**
     * Appends 85 entries in a fixed order, so position p always holds the entry built from
     * mask_(p+1) and frame_(p+1). There are two decodeAsset calls per entry, so 170 of them run on
     * the constructing thread before the constructor returns.
     */
    public SplashPresetAdapter(Context ctx, SplashSelectionListener listener) {
        MaskFramePair pair;
        this.context = ctx;
        this.listener = listener;

        // The preset list is shared, so it is rebuilt for each adapter
        presets.clear();

        // The list local is pointed at the static field before every add. Adds happen strictly in
        // sequence, so the order of these blocks is the order of rows on screen.
        ArrayList list = presets;
        // The mask and frame with the same number go into one pair. Binding rebuilds the preview
        // path from the position alone, so if an asset is renumbered or moved, the numbers here
        // and the maskNames naming must stay aligned.
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_1.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_1.webp"));
        // Position 0 is labelled AN-1 with highlighted false. Because selectedIndex defaults to 0,
        // it is also the row first drawn in the selected colour.
        list.add(new ChoiceItem2(pair, "AN-1", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_2.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_2.webp"));
        list.add(new ChoiceItem2(pair, "AN-2", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_3.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_3.webp"));
        list.add(new ChoiceItem2(pair, "AN-3", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_4.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_4.webp"));
        list.add(new ChoiceItem2(pair, "AN-4", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_5.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_5.webp"));
        list.add(new ChoiceItem2(pair, "AN-5", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_6.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_6.webp"));
        list.add(new ChoiceItem2(pair, "AN-6", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_7.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_7.webp"));
        list.add(new ChoiceItem2(pair, "AN-7", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_8.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_8.webp"));
        list.add(new ChoiceItem2(pair, "AN-8", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_9.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_9.webp"));
        list.add(new ChoiceItem2(pair, "AN-9", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_10.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_10.webp"));
        list.add(new ChoiceItem2(pair, "AN-10", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_11.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_11.webp"));
        list.add(new ChoiceItem2(pair, "AN-11", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_12.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_12.webp"));
        list.add(new ChoiceItem2(pair, "AN-12", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_13.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_13.webp"));
        list.add(new ChoiceItem2(pair, "AN-13", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_14.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_14.webp"));
        list.add(new ChoiceItem2(pair, "AN-14", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_15.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_15.webp"));
        // AN-15 at position 14 closes the first group. It is the only AN entry created with
        // highlighted true, so only its row shows specialMarker.
        list.add(new ChoiceItem2(pair, "AN-15", true));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_16.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_16.webp"));
        // The BC group starts at position 15 with asset number 16. From here labels restart at 1
        // while asset numbers keep counting, so a label number no longer equals position plus one.
        list.add(new ChoiceItem2(pair, "BC-1", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_17.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_17.webp"));
        list.add(new ChoiceItem2(pair, "BC-2", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_18.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_18.webp"));
        list.add(new ChoiceItem2(pair, "BC-3", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_19.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_19.webp"));
        list.add(new ChoiceItem2(pair, "BC-4", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_20.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_20.webp"));
        list.add(new ChoiceItem2(pair, "BC-5", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_21.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_21.webp"));
        list.add(new ChoiceItem2(pair, "BC-6", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_22.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_22.webp"));
        list.add(new ChoiceItem2(pair, "BC-7", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_23.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_23.webp"));
        list.add(new ChoiceItem2(pair, "BC-8", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_24.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_24.webp"));
        list.add(new ChoiceItem2(pair, "BC-9", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_25.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_25.webp"));
        list.add(new ChoiceItem2(pair, "BC-10", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_26.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_26.webp"));
        list.add(new ChoiceItem2(pair, "BC-11", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_27.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_27.webp"));
        list.add(new ChoiceItem2(pair, "BC-12", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_28.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_28.webp"));
        list.add(new ChoiceItem2(pair, "BC-13", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_29.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_29.webp"));
        // BC-14 at position 28 (assets numbered 29) closes its group and is flagged true.
        list.add(new ChoiceItem2(pair, "BC-14", true));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_30.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_30.webp"));
        // The BL group covers positions 29 to 43, built from assets 30 to 44.
        list.add(new ChoiceItem2(pair, "BL-1", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_31.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_31.webp"));
        list.add(new ChoiceItem2(pair, "BL-2", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_32.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_32.webp"));
        list.add(new ChoiceItem2(pair, "BL-3", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_33.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_33.webp"));
        list.add(new ChoiceItem2(pair, "BL-4", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_34.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_34.webp"));
        list.add(new ChoiceItem2(pair, "BL-5", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_35.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_35.webp"));
        list.add(new ChoiceItem2(pair, "BL-6", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_36.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_36.webp"));
        list.add(new ChoiceItem2(pair, "BL-7", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_37.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_37.webp"));
        list.add(new ChoiceItem2(pair, "BL-8", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_38.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_38.webp"));
        list.add(new ChoiceItem2(pair, "BL-9", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_39.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_39.webp"));
        list.add(new ChoiceItem2(pair, "BL-10", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_40.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_40.webp"));
        list.add(new ChoiceItem2(pair, "BL-11", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_41.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_41.webp"));
        list.add(new ChoiceItem2(pair, "BL-12", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_42.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_42.webp"));
        list.add(new ChoiceItem2(pair, "BL-13", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_43.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_43.webp"));
        list.add(new ChoiceItem2(pair, "BL-14", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_44.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_44.webp"));
        // BL-15 at position 43 is flagged true, like the ends of the two groups before it.
        list.add(new ChoiceItem2(pair, "BL-15", true));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_45.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_45.webp"));
        // The DR group covers positions 44 to 54, from assets 45 to 55.
        list.add(new ChoiceItem2(pair, "DR-1", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_46.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_46.webp"));
        list.add(new ChoiceItem2(pair, "DR-2", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_47.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_47.webp"));
        list.add(new ChoiceItem2(pair, "DR-3", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_48.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_48.webp"));
        list.add(new ChoiceItem2(pair, "DR-4", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_49.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_49.webp"));
        list.add(new ChoiceItem2(pair, "DR-5", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_50.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_50.webp"));
        list.add(new ChoiceItem2(pair, "DR-6", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_51.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_51.webp"));
        list.add(new ChoiceItem2(pair, "DR-7", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_52.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_52.webp"));
        list.add(new ChoiceItem2(pair, "DR-8", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_53.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_53.webp"));
        list.add(new ChoiceItem2(pair, "DR-9", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_54.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_54.webp"));
        list.add(new ChoiceItem2(pair, "DR-10", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_55.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_55.webp"));
        // DR-11 at position 54 is the flagged end of its group.
        list.add(new ChoiceItem2(pair, "DR-11", true));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_56.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_56.webp"));
        // The FO group covers positions 55 to 72, from assets 56 to 73, and is the longest group
        // with 18 entries.
        list.add(new ChoiceItem2(pair, "FO-1", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_57.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_57.webp"));
        list.add(new ChoiceItem2(pair, "FO-2", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_58.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_58.webp"));
        list.add(new ChoiceItem2(pair, "FO-3", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_59.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_59.webp"));
        list.add(new ChoiceItem2(pair, "FO-4", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_60.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_60.webp"));
        list.add(new ChoiceItem2(pair, "FO-5", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_61.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_61.webp"));
        list.add(new ChoiceItem2(pair, "FO-6", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_62.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_62.webp"));
        list.add(new ChoiceItem2(pair, "FO-7", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_63.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_63.webp"));
        list.add(new ChoiceItem2(pair, "FO-8", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_64.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_64.webp"));
        list.add(new ChoiceItem2(pair, "FO-9", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_65.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_65.webp"));
        list.add(new ChoiceItem2(pair, "FO-10", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_66.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_66.webp"));
        list.add(new ChoiceItem2(pair, "FO-11", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_67.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_67.webp"));
        list.add(new ChoiceItem2(pair, "FO-12", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_68.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_68.webp"));
        list.add(new ChoiceItem2(pair, "FO-13", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_69.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_69.webp"));
        list.add(new ChoiceItem2(pair, "FO-14", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_70.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_70.webp"));
        list.add(new ChoiceItem2(pair, "FO-15", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_71.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_71.webp"));
        list.add(new ChoiceItem2(pair, "FO-16", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_72.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_72.webp"));
        list.add(new ChoiceItem2(pair, "FO-17", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_73.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_73.webp"));
        // FO-18 at position 72 is the last entry in the list created with highlighted true.
        list.add(new ChoiceItem2(pair, "FO-18", true));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_74.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_74.webp"));
        // The GT group covers positions 73 to 84, from assets 74 to 85. Unlike the earlier groups,
        // none of its entries is flagged, including the last.
        list.add(new ChoiceItem2(pair, "GT-1", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_75.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_75.webp"));
        list.add(new ChoiceItem2(pair, "GT-2", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_76.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_76.webp"));
        list.add(new ChoiceItem2(pair, "GT-3", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_77.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_77.webp"));
        list.add(new ChoiceItem2(pair, "GT-4", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_78.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_78.webp"));
        list.add(new ChoiceItem2(pair, "GT-5", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_79.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_79.webp"));
        list.add(new ChoiceItem2(pair, "GT-6", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_80.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_80.webp"));
        list.add(new ChoiceItem2(pair, "GT-7", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_81.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_81.webp"));
        list.add(new ChoiceItem2(pair, "GT-8", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_82.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_82.webp"));
        list.add(new ChoiceItem2(pair, "GT-9", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_83.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_83.webp"));
        list.add(new ChoiceItem2(pair, "GT-10", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_84.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_84.webp"));
        list.add(new ChoiceItem2(pair, "GT-11", false));

        list = presets;
        pair = new MaskFramePair(
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/mask_85.webp"),
                com.bumptech.glide.LoadingHelpers.decodeAsset(ctx, "splash/frame_85.webp"));
        // The last add is position 84, asset number 85, which matches the upper bound of the
        // maskNames loop in onBindViewHolder. An entry added after it without raising that bound
        // would make maskNames.get throw IndexOutOfBoundsException for the new position.
        list.add(new ChoiceItem2(pair, "GT-12", false));
    }

    @Override
    public final int getItemCount() {
        // Counts the static list, so it reflects whichever constructor ran last; after any
        // construction it is 85.
        return presets.size();
    }

    /**
     * Binds one row from two sources: the preview path is rebuilt from the position, and the label
     * and flag come from presets at that same position. Colour, marker, badge and padding are set
     * on every bind, because RecyclerView reuses holders and a reused one keeps whatever the
     * previous row gave it.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        com.bumptech.glide.request.BaseRequestOptions request;
        ThumbnailViewHolder holder = (ThumbnailViewHolder) viewHolder;

        // Asset names mask_1 .. mask_85, filled once
        if (this.maskNames.isEmpty()) {
            // i and index start equal and both step by one, so i runs from 1 through 85 and the
            // names go from mask_1 to mask_85 in position order.
            int i = 1;
            for (int index = i; index <= 85; ++index) {
                this.maskNames.add("mask_" + i);
                ++i;
            }
        }

        String assetPath = "file:///android_asset/splash/" + this.maskNames.get(position) + ".webp";

        // Glide.with ties the request to the adapter's context, so the load follows that context's
        // lifecycle.
        com.bumptech.glide.RequestManager glideRequest = com.bumptech.glide.Glide.with(this.context);
        request = glideRequest.load(assetPath);
        // fitCenter scales the mask to fit inside the ImageView without cropping. With the raw
        // types used here it returns BaseRequestOptions, so the cast is needed before into can be
        // called.
        com.bumptech.glide.RequestBuilder builder = (com.bumptech.glide.RequestBuilder) request.fitCenter();
        android.widget.ImageView imageView = ((ThumbnailViewHolder) viewHolder).previewImage;
        builder.into(imageView);

        ArrayList list = presets;
        // The label comes from the static list at the same position as the image path, so presets
        // and maskNames must match in length and order for a row's text to match its picture.
        String label = ((ChoiceItem2) list.get(position)).label;
        android.widget.TextView textView = holder.titleView;
        textView.setText(label);

        // Image and label share one colour per state: one resource for the selected row, and
        // otherwise one of two resources chosen by AppConfig.darkMode.
        int selected = this.selectedIndex;
        // Example: with selectedIndex 3, only row 3 takes selected_accent. Every other row gets
        // unselected_dark or unselected_light, depending on the mode at the moment it is bound.
        if (selected == position) {
            // ImageView.setColorFilter with a plain colour int tints in SRC_ATOP mode, so the
            // mask's opaque pixels take the colour and its transparent areas stay clear.
            holder.previewImage.setColorFilter(context.getResources().getColor(R.color.selected_accent));
            textView.setTextColor(context.getResources().getColor(R.color.selected_accent));
        } else if (AppConfig.darkMode) {
            holder.previewImage.setColorFilter(context.getResources().getColor(R.color.unselected_dark));
            textView.setTextColor(context.getResources().getColor(R.color.unselected_dark));
        } else {
            holder.previewImage.setColorFilter(context.getResources().getColor(R.color.unselected_light));
            textView.setTextColor(context.getResources().getColor(R.color.unselected_light));
        }

        // In the constructor only AN-15, BC-14, BL-15, DR-11 and FO-18 are created with true, so
        // these five rows are the only ones showing the marker.
        boolean special = ((ChoiceItem2) list.get(position)).highlighted;
        android.view.View marker = holder.specialMarker;
        if (special) {
            // 0 is View.VISIBLE. The else branch uses 8, View.GONE, which also drops the marker
            // from layout, so a reused holder cannot carry it into an unflagged row.
            marker.setVisibility(0);
        } else {
            marker.setVisibility(8);
        }

        // The badge is hidden on every row, whatever the entry holds.
        holder.badgeImage.setVisibility(8);

        // getDimension returns pixels as a float, and the int cast truncates, so 12.75 becomes 12.
        // The same value is applied to all four sides, and it is set on every bind so reused
        // holders end up with identical insets.
        int padding = (int) context.getResources().getDimension(R.dimen.preset_icon_padding);
        ((ThumbnailViewHolder) viewHolder).previewImage.setPadding(padding, padding, padding, padding);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup vp, int i) {
        // Holders are built from item_effect. The ThumbnailViewHolder receives the adapter and the
        // view, and its previewImage, titleView, specialMarker and badgeImage fields are the ones
        // onBindViewHolder fills.
        int id = R.layout.item_effect;
        // The parent is passed both as the first argument and again before false. Nothing is
        // attached here; RecyclerView adds the view itself when it lays out the row.
        View v = com.google.android.gms.measurement.internal.SharedSteps.inflate(vp, id, vp, false);
        return (RecyclerView.ViewHolder) new ThumbnailViewHolder(this, v);
    }
}
