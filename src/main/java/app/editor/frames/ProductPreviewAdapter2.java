/*
 * Binds the product entries held by a Datum into rows of a RecyclerView, shaping each row by the
 * "openFrom" extra on the hosting Activity's intent and by the row's position. onCreateViewHolder
 * inflates one row layout for every item, and onBindViewHolder does all the per-row work. It reads
 * the entry at the position and colours the title and frame borders by whether the position equals
 * selectedPosition. Unless the user is premium, it shows or hides the pro and ads badges. It then
 * loads a preview or icon image through Glide and toggles frames, dividers and the row layout for
 * the current mode. getItemCount ties the row count to the product list, and clearSelection moves
 * the highlight to row 0 and rebinds every row.
 */
package app.editor.frames;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.gladepixzModel.Datum;

import flags.AppConfig;

/**
 * The adapter uses the raw RecyclerView.Adapter type, so onBindViewHolder receives a plain
 * ViewHolder and must cast it back to the ColorViewHolder that onCreateViewHolder builds.
 */
public final class ProductPreviewAdapter2 extends RecyclerView.Adapter {
    /**
     * Must be an Activity, because each bind casts it to read the launching intent. It also
     * supplies the resources for colours and dimensions and acts as the Glide request owner.
     */
    public final Context context;
    /**
     * Read only by the openDripItem and openMirror branches, where it selects between two bind
     * paths. Fixed for the adapter's lifetime.
     */
    public final boolean isUnlocked;
    /**
     * Single source of every row. getItemCount and each bind index into its getProductDetails()
     * list, so the list's size and order decide which entry lands at which position.
     */
    public final Datum productData;
    /**
     * Starts at 1, so the second row is highlighted before any choice is made. Within this class
     * only clearSelection changes it, and that sets it to 0.
     */
    public int selectedPosition = 1;

    /**
     * Overwritten on every bind from the intent extra "openFrom". If the intent lacks the extra,
     * this is null and the first equalsIgnoreCase call in onBindViewHolder throws a
     * NullPointerException.
     */
    public String openFrom;
    public final ChoiceListener clickListener;

    /**
     * Stores the references as given. Later changes to productData's list show up in the next
     * getItemCount and bind, but RecyclerView learns of them only through a notify call.
     */
    public ProductPreviewAdapter2(Context context, Datum productData, boolean isUnlocked, ChoiceListener clickListener) {
        this.context = context;
        this.productData = productData;
        this.isUnlocked = isUnlocked;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and holder type, with no branching on viewType. Passing
        // false keeps the inflated view unattached, because RecyclerView attaches it itself. The
        // parent is still passed so that the layout params from the XML are resolved against it.
        return new ColorViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice_layout, parent, false));
    }

    /**
     * Recomputed from dimension resources on each bind rather than once. innerPadding is used by
     * the openNeon and openDripItem branches, and topPadding by the unlocked openDripItem branch.
     */
    public int topPadding, innerPadding;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only ColorViewHolder instances.
        ColorViewHolder holder1 = (ColorViewHolder) holder;


        // Throws ClassCastException if context is not an Activity. Reading the extra on every bind
        // means all rows follow the intent's current value.
        openFrom = ((Activity) context).getIntent().getStringExtra("openFrom");
        // position must lie in [0, size) of the product list. RecyclerView keeps it there as long
        // as getItemCount reflects the same list.
        String imgUrl = productData.getProductDetails().get(position).getPreview();
        String iconUrl = productData.getProductDetails().get(position).getIcon();
        // isPro and isads are boxed values. They are unboxed only inside the non-premium block
        // below, where a null value from the entry would throw a NullPointerException.
        Boolean isPro = productData.getProductDetails().get(position).getIsPro();
        Boolean isads = productData.getProductDetails().get(position).getIsAds();
        String productTitle = productData.getProductDetails().get(position).getTitle();


        // Selection styling: with selectedPosition 1, row 1 gets colorMainDarkTheme on its title
        // and all three frame borders. Every other row gets colorIconBackDarkTheme borders and a
        // title colour taken from the theme.
        if (selectedPosition == position) {
            holder1.titleView.setTextColor(context.getResources().getColor(R.color.colorMainDarkTheme));
            holder1.primaryFrame.setBorderColor(context.getResources().getColor(R.color.colorMainDarkTheme));
            holder1.secondaryFrame.setBorderColor(context.getResources().getColor(R.color.colorMainDarkTheme));
            holder1.tertiaryFrame.setBorderColor(context.getResources().getColor(R.color.colorMainDarkTheme));
        } else {
            holder1.primaryFrame.setBorderColor(context.getResources().getColor(R.color.colorIconBackDarkTheme));
            holder1.secondaryFrame.setBorderColor(context.getResources().getColor(R.color.colorIconBackDarkTheme));
            holder1.tertiaryFrame.setBorderColor(context.getResources().getColor(R.color.colorIconBackDarkTheme));
            // The title colour depends on darkMode only for unselected rows. The selected title
            // uses colorMainDarkTheme in both themes.
            if (AppConfig.darkMode){
                holder1.titleView.setTextColor(context.getResources().getColor(R.color.colorTextDarkTheme));
            }else {
                holder1.titleView.setTextColor(context.getResources().getColor(R.color.colorTextLightTheme));
            }

        }
        // The title text is set for every mode, but several branches below hide titleView, so the
        // text may not be visible.
        holder1.titleView.setText(productTitle);
        // getDimension returns pixels as a float, and the int cast truncates; for example, 10.5
        // becomes 10. The values are stored in fields so the branches below can use them.
        topPadding = (int) context.getResources().getDimension(R.dimen._8sdp);
        innerPadding = (int) context.getResources().getDimension(R.dimen._4sdp);

        // When the user is premium, neither badge's visibility is set here, so each badge keeps
        // whatever visibility the holder's views already had.
        if (!AppConfig.isPremium) {
            if (isPro){
                holder1.firstDivider.setVisibility(View.VISIBLE);

            }else {
                holder1.firstDivider.setVisibility(View.GONE);
            }
            if (isads){
                holder1.quaternaryIcon.setVisibility(View.VISIBLE);
            }else {
                holder1.quaternaryIcon.setVisibility(View.GONE);
            }
        }




        // These three views are hidden before the mode branches run. Each branch then only needs
        // to make visible what its case shows, even when a holder is reused from another position.
        holder1.tertiaryFrame.setVisibility(View.GONE);
        holder1.thirdDivider.setVisibility(View.GONE);
        holder1.secondaryFrame.setVisibility(View.GONE);



        // The modes are matched with case-insensitive comparisons in turn, and the first match
        // wins. A value matching none of them gets no image load, and only the resets above apply.
        if (openFrom.equalsIgnoreCase("openBg")) {
            // The drawable shown while the remote preview loads.
            RequestBuilder<Drawable> thumbnailRequest =
                    Glide.with(context)
                            .load(R.drawable.img_loading);

            // imgUrl is appended directly to the fixed host prefix, so the stored path supplies
            // any separator. If the load fails, R.mipmap.placeholder is shown instead.
            Glide.with(context)
                    .load("https://i.postimg.cc" + imgUrl)
                    .apply(new RequestOptions().error(R.mipmap.placeholder))
                    .thumbnail(thumbnailRequest)
                    .into(holder1.primaryIcon);
            // Position 0 replaces the normal row with secondaryFrame showing the shuffle icon, and
            // hides rowLayout. secondDivider is shown for this row.
            if (position == 0) {
                holder1.secondDivider.setVisibility(View.VISIBLE);
                holder1.secondaryFrame.setVisibility(View.VISIBLE);
                holder1.thirdDivider.setVisibility(View.GONE);
                holder1.rowLayout.setVisibility(View.GONE);
                holder1.senaryIcon.setImageResource(R.drawable.ic_shuffle_icon);

            } else if (position == 16 || position == 40 || position == 54 || position == 70 || position == 87
                    || position == 103 || position == 120 || position == 143 || position == 203 || position == 231
                    || position == 251 || position == 266 || position == 276 || position == 290 || position == 310
                    || position == 325 || position == 345) {
                // Listed positions show thirdDivider above an ordinary row and hide secondDivider.
                // Other rows with a position above 0 fall through to the else branch.
                holder1.thirdDivider.setVisibility(View.VISIBLE);
                holder1.rowLayout.setVisibility(View.VISIBLE);
                holder1.secondDivider.setVisibility(View.GONE);
            } else {
                // Ordinary rows show rowLayout with the preview cropped to fill. The hides repeat
                // the resets above so this branch is complete on its own.
                holder1.tertiaryFrame.setVisibility(View.GONE);
                holder1.thirdDivider.setVisibility(View.GONE);
                holder1.secondaryFrame.setVisibility(View.GONE);
                holder1.rowLayout.setVisibility(View.VISIBLE);
                holder1.secondDivider.setVisibility(View.GONE);
                holder1.primaryIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);

            }
        } else if (openFrom.equalsIgnoreCase("openSilhouette")) {
            // Same loading pattern as openBg. Here the host prefix ends with a slash before imgUrl
            // is appended.
            RequestBuilder<Drawable> thumbnailRequest =
                    Glide.with(context)
                            .load(R.drawable.img_loading);

            Glide.with(context)
                    .load("https://i.postimg.cc/" + imgUrl)
                    .apply(new RequestOptions().error(R.mipmap.placeholder))
                    .thumbnail(thumbnailRequest)
                    .into(holder1.primaryIcon);
            // In this mode the first two positions are special: 0 shows secondaryFrame with the
            // shuffle icon, and 1 shows tertiaryFrame with the image icon. Both hide rowLayout.
            if (position == 0) {
                holder1.secondDivider.setVisibility(View.GONE);
                holder1.secondaryFrame.setVisibility(View.VISIBLE);
                holder1.rowLayout.setVisibility(View.GONE);
                holder1.senaryIcon.setImageResource(R.drawable.ic_shuffle_icon);

            } else if (position == 1) {
                // Only position 1 shows secondDivider here. Position 0 hides it.
                holder1.secondDivider.setVisibility(View.VISIBLE);
                holder1.tertiaryFrame.setVisibility(View.VISIBLE);
                holder1.thirdDivider.setVisibility(View.GONE);
                holder1.rowLayout.setVisibility(View.GONE);
                holder1.quinaryIcon.setImageResource(R.drawable.ic_image_icon);

            } else if (position == 55
                    || position == 95 || position == 119 || position == 135 || position == 170) {
                // Listed positions add thirdDivider to an ordinary row.
                holder1.thirdDivider.setVisibility(View.VISIBLE);
                holder1.rowLayout.setVisibility(View.VISIBLE);
                holder1.secondDivider.setVisibility(View.GONE);
            } else {
                holder1.tertiaryFrame.setVisibility(View.GONE);
                holder1.thirdDivider.setVisibility(View.GONE);
                holder1.secondaryFrame.setVisibility(View.GONE);
                holder1.rowLayout.setVisibility(View.VISIBLE);
                holder1.secondDivider.setVisibility(View.GONE);
                // Padding is cleared before CENTER_CROP, so the preview fills the icon bounds.
                // This also drops any padding a reused holder carried.
                holder1.primaryIcon.setPadding(0, 0, 0, 0);
                holder1.primaryIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);

            }
        } else if (openFrom.equalsIgnoreCase("openBlur")) {
            // This mode uses img_error, not img_loading, as the interim image.
            RequestBuilder<Drawable> thumbnailRequest =
                    Glide.with(context)
                            .load(R.drawable.img_error);

            Glide.with(context)
                    .load("https://i.postimg.cc" + imgUrl)
                    .apply(new RequestOptions().error(R.mipmap.placeholder))
                    .thumbnail(thumbnailRequest)
                    .into(holder1.primaryIcon);
            // Only position 0 is special here: it shows tertiaryFrame with the image icon and
            // hides rowLayout.
            if (position == 0) {
                holder1.secondDivider.setVisibility(View.VISIBLE);
                holder1.tertiaryFrame.setVisibility(View.VISIBLE);
                holder1.thirdDivider.setVisibility(View.GONE);
                holder1.rowLayout.setVisibility(View.GONE);
                holder1.quinaryIcon.setImageResource(R.drawable.ic_image_icon);

            } else {
                // Ordinary rows show the title and hide secondaryIcon and tertiaryIcon, leaving
                // only the cropped preview in primaryIcon.
                holder1.titleView.setVisibility(View.VISIBLE);
                holder1.secondDivider.setVisibility(View.GONE);
                holder1.tertiaryFrame.setVisibility(View.GONE);
                holder1.rowLayout.setVisibility(View.VISIBLE);
                holder1.secondaryIcon.setVisibility(View.GONE);
                holder1.tertiaryIcon.setVisibility(View.GONE);
                holder1.primaryIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);

            }
        } else if (openFrom.equalsIgnoreCase("openFilter")) {

            // The filter mode shows the entry's icon rather than its preview, loaded into
            // tertiaryIcon.
            RequestBuilder<Drawable> thumbnailRequest =
                    Glide.with(context)
                            .load(R.drawable.img_loading);

            Glide.with(context)
                    .load("https://i.postimg.cc" + iconUrl)
                    .apply(new RequestOptions().error(R.mipmap.placeholder))
                    .thumbnail(thumbnailRequest)
                    .into(holder1.tertiaryIcon);

            // Position 0 shows the shuffle tile and position 1 shows the light image icon in
            // tertiaryFrame.
            if (position == 0) {
                holder1.secondDivider.setVisibility(View.GONE);
                holder1.secondaryFrame.setVisibility(View.VISIBLE);
                holder1.rowLayout.setVisibility(View.GONE);
                holder1.senaryIcon.setImageResource(R.drawable.ic_shuffle_icon);

            } else if (position == 1) {
                holder1.secondDivider.setVisibility(View.VISIBLE);
                holder1.tertiaryFrame.setVisibility(View.VISIBLE);
                holder1.thirdDivider.setVisibility(View.GONE);
                holder1.rowLayout.setVisibility(View.GONE);
                holder1.quinaryIcon.setImageResource(R.drawable.ic_image_icon_light);

            } else if (position == 5 || position == 10
                    || position == 20 || position == 32 || position == 40 || position == 48 || position == 56 || position == 65
                    || position == 73 || position == 83 || position == 91 || position == 99 || position == 109 || position == 118 || position
                            == 128 || position == 138 || position == 146 || position == 154 || position == 161 || position == 166 || position == 170 || position
                            == 175 || position == 180 || position == 184) {
                // These listed positions in the filter list add thirdDivider.
                holder1.thirdDivider.setVisibility(View.VISIBLE);
                holder1.rowLayout.setVisibility(View.VISIBLE);
                holder1.secondDivider.setVisibility(View.GONE);
            } else {
                holder1.tertiaryFrame.setVisibility(View.GONE);
                holder1.thirdDivider.setVisibility(View.GONE);
                // primaryIcon is hidden, so the ordinary row shows only the icon image in
                // tertiaryIcon, with padding removed and cropped to fill.
                holder1.primaryIcon.setVisibility(View.GONE);
                holder1.secondaryFrame.setVisibility(View.GONE);
                holder1.rowLayout.setVisibility(View.VISIBLE);
                holder1.secondDivider.setVisibility(View.GONE);
                holder1.tertiaryIcon.setPadding(0, 0, 0, 0);
                holder1.tertiaryIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);

            }
        } else if (openFrom.equalsIgnoreCase("openSketch")) {
            RequestBuilder<Drawable> thumbnailRequest =
                    Glide.with(context)
                            .load(R.drawable.img_loading);

            // The sketch mode loads the preview, not the icon, into tertiaryIcon.
            Glide.with(context)
                    .load("https://i.postimg.cc" + imgUrl)
                    .apply(new RequestOptions().error(R.mipmap.placeholder))
                    .thumbnail(thumbnailRequest)
                    .into(holder1.tertiaryIcon);

            // Only position 0 is special: it shows tertiaryFrame with the light image icon and
            // hides rowLayout.
            if (position == 0) {
                holder1.secondDivider.setVisibility(View.VISIBLE);
                holder1.tertiaryFrame.setVisibility(View.VISIBLE);
                holder1.thirdDivider.setVisibility(View.GONE);
                holder1.rowLayout.setVisibility(View.GONE);
                holder1.quinaryIcon.setImageResource(R.drawable.ic_image_icon_light);

            } else {

                holder1.tertiaryFrame.setVisibility(View.GONE);
                holder1.thirdDivider.setVisibility(View.GONE);
                // As in the filter mode, primaryIcon is hidden and the image shows through
                // tertiaryIcon.
                holder1.primaryIcon.setVisibility(View.GONE);
                holder1.secondaryFrame.setVisibility(View.GONE);
                holder1.rowLayout.setVisibility(View.VISIBLE);
                holder1.secondDivider.setVisibility(View.GONE);
                // Resizes primaryFrame to the _49sdp by _34sdp dimensions, each truncated to whole
                // pixels. The LinearLayout params type assumes primaryFrame sits directly in a
                // LinearLayout.
                holder1.primaryFrame.setLayoutParams(new LinearLayout.LayoutParams((int) context.getResources().getDimension(R.dimen._49sdp)
                        , (int) context
                        .getResources().getDimension(R.dimen._34sdp)));

                holder1.tertiaryIcon.setPadding(0, 0, 0, 0);
                holder1.tertiaryIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);


            }
        } else if (openFrom.equalsIgnoreCase("openGlitch")) {
            // Same loading target as the sketch mode, tertiaryIcon, with img_loading as the
            // interim image.
            RequestBuilder<Drawable> thumbnailRequest =
                    Glide.with(context)
                            .load(R.drawable.img_loading);

            Glide.with(context)
                    .load("https://i.postimg.cc" + imgUrl)
                    .apply(new RequestOptions().error(R.mipmap.placeholder))
                    .thumbnail(thumbnailRequest)
                    .into(holder1.tertiaryIcon);

            // Position 0 shows tertiaryFrame with the light image icon, and every other row uses
            // the plain layout.
            if (position == 0) {
                holder1.secondDivider.setVisibility(View.VISIBLE);
                holder1.tertiaryFrame.setVisibility(View.VISIBLE);
                holder1.thirdDivider.setVisibility(View.GONE);
                holder1.rowLayout.setVisibility(View.GONE);
                holder1.quinaryIcon.setImageResource(R.drawable.ic_image_icon_light);

            } else {
                holder1.tertiaryFrame.setVisibility(View.GONE);
                holder1.thirdDivider.setVisibility(View.GONE);
                holder1.primaryIcon.setVisibility(View.GONE);
                holder1.secondaryFrame.setVisibility(View.GONE);
                holder1.rowLayout.setVisibility(View.VISIBLE);
                holder1.secondDivider.setVisibility(View.GONE);

                // Unlike the sketch mode, padding and frame size are left unchanged here; only the
                // scale type is set.
                holder1.tertiaryIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);


            }
        } else if (openFrom.equalsIgnoreCase("openPrisma")) {
            // The prisma mode has no position-specific rows. Every row shows the cropped preview
            // in a primaryFrame of _63sdp by _43sdp, with the title hidden.
            RequestBuilder<Drawable> thumbnailRequest =
                    Glide.with(context)
                            .load(R.drawable.img_loading);

            Glide.with(context)
                    .load("https://i.postimg.cc" + imgUrl)
                    .apply(new RequestOptions().error(R.mipmap.placeholder))
                    .thumbnail(thumbnailRequest)
                    .into(holder1.primaryIcon);
            holder1.titleView.setVisibility(View.GONE);

            holder1.rowLayout.setVisibility(View.VISIBLE);
            holder1.primaryFrame.setLayoutParams(new LinearLayout.LayoutParams((int) context.getResources().getDimension(R.dimen._63sdp)
                    , (int) context
                    .getResources().getDimension(R.dimen._43sdp)));
            holder1.primaryIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);

        } else if (openFrom.equalsIgnoreCase("openPortrait")) {
            // The portrait mode makes two loads: the preview into primaryIcon with img_error as
            // the interim image, and the icon into tertiaryIcon with an inline img_loading
            // interim.
            RequestBuilder<Drawable> thumbnailRequest =
                    Glide.with(context)
                            .load(R.drawable.img_error);

            Glide.with(context)
                    .load("https://i.postimg.cc" + imgUrl)
                    .apply(new RequestOptions().error(R.mipmap.placeholder))
                    .thumbnail(thumbnailRequest)
                    .into(holder1.primaryIcon);

            Glide.with(context)
                    .load("https://i.postimg.cc" + iconUrl)
                    .apply(new RequestOptions().error(R.mipmap.placeholder))
                    .thumbnail(Glide.with(context).load(R.drawable.img_loading))
                    .into(holder1.tertiaryIcon);
            // Position 0 shows tertiaryFrame with the image icon and hides rowLayout.
            if (position == 0) {
                holder1.secondDivider.setVisibility(View.VISIBLE);
                holder1.tertiaryFrame.setVisibility(View.VISIBLE);
                holder1.thirdDivider.setVisibility(View.GONE);
                holder1.rowLayout.setVisibility(View.GONE);
                holder1.quinaryIcon.setImageResource(R.drawable.ic_image_icon);

            } else {
                // Ordinary rows show both the preview and icon images, each tinted with
                // colorWhite60 through a colour filter and cropped to fill.
                holder1.titleView.setVisibility(View.VISIBLE);
                holder1.secondDivider.setVisibility(View.GONE);
                holder1.tertiaryFrame.setVisibility(View.GONE);
                holder1.rowLayout.setVisibility(View.VISIBLE);
                holder1.secondaryIcon.setVisibility(View.VISIBLE);
                holder1.tertiaryIcon.setVisibility(View.VISIBLE);
                holder1.primaryIcon.setColorFilter(context.getResources().getColor(R.color.colorWhite60));
                holder1.tertiaryIcon.setColorFilter(context.getResources().getColor(R.color.colorWhite60));
                holder1.primaryIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder1.tertiaryIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        } else if (openFrom.equalsIgnoreCase("openExposure")) {
            // The exposure mode follows the same pattern as the blur mode: only position 0 is
            // special, and it uses the shuffle icon in tertiaryFrame.
            RequestBuilder<Drawable> thumbnailRequest =
                    Glide.with(context)
                            .load(R.drawable.img_error);

            Glide.with(context)
                    .load("https://i.postimg.cc" + imgUrl)
                    .apply(new RequestOptions().error(R.mipmap.placeholder))
                    .thumbnail(thumbnailRequest)
                    .into(holder1.primaryIcon);
            if (position == 0) {
                holder1.secondDivider.setVisibility(View.VISIBLE);
                holder1.tertiaryFrame.setVisibility(View.VISIBLE);
                holder1.thirdDivider.setVisibility(View.GONE);
                holder1.rowLayout.setVisibility(View.GONE);
                holder1.quinaryIcon.setImageResource(R.drawable.ic_shuffle_icon);

            } else {
                // Ordinary rows show the title and only primaryIcon, with secondaryIcon and
                // tertiaryIcon hidden.
                holder1.titleView.setVisibility(View.VISIBLE);
                holder1.secondDivider.setVisibility(View.GONE);
                holder1.tertiaryFrame.setVisibility(View.GONE);
                holder1.rowLayout.setVisibility(View.VISIBLE);
                holder1.secondaryIcon.setVisibility(View.GONE);
                holder1.tertiaryIcon.setVisibility(View.GONE);
                holder1.primaryIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);

            }
        } else if (openFrom.equalsIgnoreCase("openProfile")) {
            // The profile mode loads the preview into primaryIcon with img_loading as the interim
            // image.
            RequestBuilder<Drawable> thumbnailRequest =
                    Glide.with(context)
                            .load(R.drawable.img_loading);

            Glide.with(context)
                    .load("https://i.postimg.cc" + imgUrl)
                    .apply(new RequestOptions().error(R.mipmap.placeholder))
                    .thumbnail(thumbnailRequest)
                    .into(holder1.primaryIcon);

            // Position 0 shows the shuffle tile in secondaryFrame together with secondDivider.
            if (position == 0) {
                holder1.secondDivider.setVisibility(View.VISIBLE);
                holder1.secondaryFrame.setVisibility(View.VISIBLE);
                holder1.thirdDivider.setVisibility(View.GONE);
                holder1.rowLayout.setVisibility(View.GONE);
                holder1.senaryIcon.setImageResource(R.drawable.ic_shuffle_icon);

            } else if (position == 20 || position == 33 || position == 52 || position == 72 ||
                    position == 98 ||
                    position == 114 || position == 137 || position == 157 || position == 178) {
                // These listed profile positions add thirdDivider to an ordinary row.
                holder1.thirdDivider.setVisibility(View.VISIBLE);
                holder1.rowLayout.setVisibility(View.VISIBLE);
                holder1.secondDivider.setVisibility(View.GONE);
            } else {

                // Unlike the openBg branch, tertiaryFrame is not hidden again here; the reset at
                // the top of the bind already covers it.
                holder1.thirdDivider.setVisibility(View.GONE);
                holder1.secondaryFrame.setVisibility(View.GONE);
                holder1.rowLayout.setVisibility(View.VISIBLE);
                holder1.secondDivider.setVisibility(View.GONE);

                holder1.primaryIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);

            }
        } else if (openFrom.equalsIgnoreCase("openFrame")) {
            // The frame mode uses the same loading and position-0 handling as the profile mode,
            // with its own list of divider positions.
            RequestBuilder<Drawable> thumbnailRequest =
                    Glide.with(context)
                            .load(R.drawable.img_loading);

            Glide.with(context)
                    .load("https://i.postimg.cc" + imgUrl)
                    .apply(new RequestOptions().error(R.mipmap.placeholder))
                    .thumbnail(thumbnailRequest)
                    .into(holder1.primaryIcon);

            if (position == 0) {
                holder1.secondDivider.setVisibility(View.VISIBLE);
                holder1.secondaryFrame.setVisibility(View.VISIBLE);
                holder1.thirdDivider.setVisibility(View.GONE);
                holder1.rowLayout.setVisibility(View.GONE);
                holder1.senaryIcon.setImageResource(R.drawable.ic_shuffle_icon);

            } else if (position == 6 || position == 11 || position == 19 || position == 26 || position == 65 ||
                    position == 81 || position == 102 || position == 111 || position == 123 || position == 132 ||
                    position == 139 || position == 148 || position == 176 || position == 208 || position == 226 ||
                    position == 235 || position == 288) {
                // The listed frame positions show thirdDivider and hide secondDivider.
                holder1.thirdDivider.setVisibility(View.VISIBLE);
                holder1.rowLayout.setVisibility(View.VISIBLE);
                holder1.secondDivider.setVisibility(View.GONE);
            } else {
                // Ordinary rows show rowLayout with the preview cropped to fill.
                holder1.thirdDivider.setVisibility(View.GONE);
                holder1.secondaryFrame.setVisibility(View.GONE);
                holder1.rowLayout.setVisibility(View.VISIBLE);
                holder1.secondDivider.setVisibility(View.GONE);

                holder1.primaryIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);

            }
        } else if (openFrom.equalsIgnoreCase("openPix")) {
            // The pix mode loads the preview into primaryIcon with img_loading as the interim
            // image.
            RequestBuilder<Drawable> thumbnailRequest =
                    Glide.with(context)
                            .load(R.drawable.img_loading);

            Glide.with(context)
                    .load("https://i.postimg.cc" + imgUrl)
                    .apply(new RequestOptions().error(R.mipmap.placeholder))
                    .thumbnail(thumbnailRequest)
                    .into(holder1.primaryIcon);

            // The title is hidden for every row in this mode, including position 0.
            holder1.titleView.setVisibility(View.GONE);


            // Position 0 shows the shuffle tile. Every other row gets the theme-dependent tint and
            // frame background below.
            if (position == 0) {
                holder1.secondDivider.setVisibility(View.VISIBLE);
                holder1.secondaryFrame.setVisibility(View.VISIBLE);
                holder1.thirdDivider.setVisibility(View.GONE);
                holder1.rowLayout.setVisibility(View.GONE);
                holder1.senaryIcon.setImageResource(R.drawable.ic_shuffle_icon);

            } else {

                // The hides match the top-of-bind reset, so the ordinary row ends up with only
                // rowLayout visible among these views.
                holder1.tertiaryFrame.setVisibility(View.GONE);
                holder1.thirdDivider.setVisibility(View.GONE);
                holder1.secondaryFrame.setVisibility(View.GONE);
                holder1.rowLayout.setVisibility(View.VISIBLE);
                holder1.secondDivider.setVisibility(View.GONE);

                holder1.primaryIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The tint and frame background follow AppConfig.darkMode as read at bind time,
                // so a theme change shows only on rows bound after it.
                if (AppConfig.darkMode) {
                    holder1.primaryIcon.setColorFilter(context.getResources().getColor(R.color.colorWhite60));
                    holder1.primaryFrame.setClippedBackgroundColor(context.getResources().getColor(R.color.colorBackgroundFrameDarkTheme));
                } else {
                    holder1.primaryFrame.setClippedBackgroundColor(context.getResources().getColor(R.color.colorBackgroundFrameLightTheme));
                    holder1.primaryIcon.setColorFilter(context.getResources().getColor(R.color.colorBlack60));
                }
            }
        } else if (openFrom.equalsIgnoreCase("openNeon")) {
            // The neon mode uses img_error both as the interim and as the error image for the
            // preview. The icon load into tertiaryIcon uses img_loading and the mipmap
            // placeholder.
            RequestBuilder<Drawable> thumbnailRequest =
                    Glide.with(context)
                            .load(R.drawable.img_error);

            Glide.with(context)
                    .load("https://i.postimg.cc" + imgUrl)
                    .apply(new RequestOptions().error(R.drawable.img_error))
                    .thumbnail(thumbnailRequest)
                    .into(holder1.primaryIcon);

            Glide.with(context)
                    .load("https://i.postimg.cc" + iconUrl)
                    .apply(new RequestOptions().error(R.mipmap.placeholder))
                    .thumbnail(Glide.with(context).load(R.drawable.img_loading))
                    .into(holder1.tertiaryIcon);
            // Position 0 shows secondaryFrame with the image icon, and position 1 shows
            // tertiaryFrame with the light image icon. Both hide rowLayout.
            if (position == 0) {
                holder1.secondDivider.setVisibility(View.GONE);
                holder1.secondaryFrame.setVisibility(View.VISIBLE);
                holder1.rowLayout.setVisibility(View.GONE);
                holder1.senaryIcon.setImageResource(R.drawable.ic_image_icon);

            } else if (position == 1) {
                holder1.secondDivider.setVisibility(View.VISIBLE);
                holder1.tertiaryFrame.setVisibility(View.VISIBLE);
                holder1.thirdDivider.setVisibility(View.GONE);
                holder1.rowLayout.setVisibility(View.GONE);
                holder1.quinaryIcon.setImageResource(R.drawable.ic_image_icon_light);

            } else if (position == 34 || position == 52 || position == 59 || position == 90 ||
                    position == 110 || position == 126 || position == 148 || position == 174 || position == 187) {
                // These listed neon positions add thirdDivider.
                holder1.thirdDivider.setVisibility(View.VISIBLE);
                holder1.rowLayout.setVisibility(View.VISIBLE);
                holder1.secondDivider.setVisibility(View.GONE);
            } else {
                holder1.tertiaryFrame.setVisibility(View.GONE);
                holder1.thirdDivider.setVisibility(View.GONE);
                holder1.secondaryFrame.setVisibility(View.GONE);
                holder1.rowLayout.setVisibility(View.VISIBLE);
                // Ordinary neon rows show both images inset by innerPadding on all four sides and
                // fitted inside the bounds without cropping.
                holder1.tertiaryIcon.setVisibility(View.VISIBLE);
                holder1.secondDivider.setVisibility(View.GONE);
                holder1.primaryIcon.setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
                holder1.tertiaryIcon.setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
                holder1.primaryIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                holder1.tertiaryIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        } else if (openFrom.equalsIgnoreCase("openDripItem")) {
            // The drip mode splits on isUnlocked. The unlocked path hides the title and has no
            // divider positions, while the locked path shows the title and adds a list of
            // thirdDivider positions.
            if (isUnlocked){
                RequestBuilder<Drawable> thumbnailRequest =
                        Glide.with(context)
                                .load(R.drawable.img_loading);

                Glide.with(context)
                        .load("https://i.postimg.cc" + imgUrl)
                        .apply(new RequestOptions().error(R.mipmap.placeholder))
                        .thumbnail(thumbnailRequest)
                        .into(holder1.primaryIcon);

                holder1.titleView.setVisibility(View.GONE);

                // Position 0 shows secondaryFrame with the image icon, and position 1 shows
                // tertiaryFrame with the light image icon.
                if (position == 0) {
                    holder1.secondaryFrame.setVisibility(View.VISIBLE);
                    holder1.rowLayout.setVisibility(View.GONE);
                    holder1.thirdDivider.setVisibility(View.GONE);
                    holder1.secondDivider.setVisibility(View.GONE);
                    holder1.senaryIcon.setImageResource(R.drawable.ic_image_icon);

                } else if (position == 1) {
                    holder1.secondDivider.setVisibility(View.VISIBLE);
                    holder1.thirdDivider.setVisibility(View.GONE);
                    holder1.tertiaryFrame.setVisibility(View.VISIBLE);
                    holder1.rowLayout.setVisibility(View.GONE);
                    holder1.quinaryIcon.setImageResource(R.drawable.ic_image_icon_light);

                } else {

                    holder1.tertiaryFrame.setVisibility(View.GONE);
                    holder1.secondaryFrame.setVisibility(View.GONE);
                    holder1.rowLayout.setVisibility(View.VISIBLE);
                    holder1.thirdDivider.setVisibility(View.GONE);
                    holder1.secondDivider.setVisibility(View.GONE);

                    // Only the top edge is padded, by topPadding, and the image is then stretched
                    // with FIT_XY to fill the remaining area.
                    holder1.primaryIcon.setPadding(0, topPadding, 0, 0);
                    // The tint colour is the frame background colour of the current theme, read at
                    // bind time.
                    if (AppConfig.darkMode) {
                        holder1.primaryIcon.setColorFilter(context.getResources().getColor(R.color.colorBackgroundFrameDarkTheme));
                    } else {
                        holder1.primaryIcon.setColorFilter(context.getResources().getColor(R.color.colorBackgroundFrameLightTheme));
                    }
                    holder1.primaryIcon.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            }else {
                RequestBuilder<Drawable> thumbnailRequest =
                        Glide.with(context)
                                .load(R.drawable.img_loading);

                Glide.with(context)
                        .load("https://i.postimg.cc" + imgUrl)
                        .apply(new RequestOptions().error(R.mipmap.placeholder))
                        .thumbnail(thumbnailRequest)
                        .into(holder1.primaryIcon);
                holder1.titleView.setVisibility(View.VISIBLE);
                // In the locked path, position 0 uses the shuffle icon instead of the image icon.
                if (position == 0) {
                    holder1.secondDivider.setVisibility(View.GONE);
                    holder1.thirdDivider.setVisibility(View.GONE);
                    holder1.secondaryFrame.setVisibility(View.VISIBLE);
                    holder1.rowLayout.setVisibility(View.GONE);
                    holder1.senaryIcon.setImageResource(R.drawable.ic_shuffle_icon);

                } else if (position == 1) {
                    holder1.thirdDivider.setVisibility(View.GONE);
                    holder1.secondDivider.setVisibility(View.VISIBLE);
                    holder1.tertiaryFrame.setVisibility(View.VISIBLE);
                    holder1.rowLayout.setVisibility(View.GONE);
                    holder1.quinaryIcon.setImageResource(R.drawable.ic_image_icon_light);

                } else if (position == 9 || position == 13 || position == 22 ||
                        position == 27 || position == 36 || position == 46 || position == 79 ||
                        position == 91 || position == 106 || position == 119 || position == 133 ||
                        position == 150 || position == 160) {
                    // A listed row shows thirdDivider instead of secondDivider.
                    holder1.thirdDivider.setVisibility(View.VISIBLE);
                    holder1.rowLayout.setVisibility(View.VISIBLE);
                    holder1.secondDivider.setVisibility(View.GONE);
                } else {
                    // Ordinary locked rows inset the preview by innerPadding on all sides and fit
                    // it without cropping.
                    holder1.tertiaryFrame.setVisibility(View.GONE);
                    holder1.secondaryFrame.setVisibility(View.GONE);
                    holder1.rowLayout.setVisibility(View.VISIBLE);
                    holder1.secondDivider.setVisibility(View.GONE);
                    holder1.thirdDivider.setVisibility(View.GONE);
                    holder1.primaryIcon.setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
                    holder1.primaryIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);

                }
            }
        }else if (openFrom.equalsIgnoreCase("openMirror")){
            // Both isUnlocked outcomes apply the same load and layout: title visible, rowLayout
            // visible, no padding, cropped preview. No position gets special handling.
            if (isUnlocked){
                RequestBuilder<Drawable> thumbnailRequest =
                        Glide.with(context)
                                .load(R.drawable.img_loading);

                Glide.with(context)
                        .load("https://i.postimg.cc" + imgUrl)
                        .apply(new RequestOptions().error(R.mipmap.placeholder))
                        .thumbnail(thumbnailRequest)
                        .into(holder1.primaryIcon);

                holder1.titleView.setVisibility(View.VISIBLE);

                holder1.rowLayout.setVisibility(View.VISIBLE);
                holder1.primaryIcon.setPadding(0, 0, 0, 0);
                holder1.primaryIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }else if (!isUnlocked){

                RequestBuilder<Drawable> thumbnailRequest =
                        Glide.with(context)
                                .load(R.drawable.img_loading);

                Glide.with(context)
                        .load("https://i.postimg.cc" + imgUrl)
                        .apply(new RequestOptions().error(R.mipmap.placeholder))
                        .thumbnail(thumbnailRequest)
                        .into(holder1.primaryIcon);

                holder1.titleView.setVisibility(View.VISIBLE);

                holder1.rowLayout.setVisibility(View.VISIBLE);
                holder1.primaryIcon.setPadding(0, 0, 0, 0);
                holder1.primaryIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }

    }

    /**
     * Sets the highlight to row 0, which is a real row, not an empty selection.
     * notifyDataSetChanged rebinds every visible row, so the old highlight clears and openFrom is
     * read again.
     */
    public void clearSelection() {
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Row count follows the current size of the product list. onBindViewHolder relies on this
        // to keep each position a valid index into that list.
        return productData.getProductDetails().size();
    }

}
