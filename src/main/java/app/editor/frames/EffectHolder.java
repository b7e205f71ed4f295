/*
 * Holds the views of one effect tile and applies the chosen effect when the tile is tapped. A
 * click records the position as the adapter's selectedIndex and looks up the MosaicItem there.
 * Depending on the item's type it rebuilds the host's originalBitmap from sourceBitmap, either by
 * blurring or by a block mosaic, and shows the result in previewImageView. It then passes the item
 * to mosaicView. The adapter's listener must be a MosaicDialogFragment, because the click casts it
 * to that class.
 */
package app.editor.frames;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.MosaicDialogFragment;

import com.quarkworks.roundedframelayout.RoundedFrameLayout;
import com.caldano.pixzlab.R;

public final class EffectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final EffectAdapter adapter;
    public final TextView label;
    public final LinearLayout container;
    public final ImageView leftIcon;
    public final View background;
    public final ImageView thumb;
    public final RoundedFrameLayout frame1;
    public final RoundedFrameLayout frame2;
    public final RoundedFrameLayout frame3;
    public final View topBar;
    public final ImageView rightIcon;
    public final View decor;
    public final View selection;

    /**
     * Looks up the tile views once so that each bind reuses them, and makes the holder the click
     * listener for the whole row.
     */
    public EffectHolder(EffectAdapter effectAdapter, View view) {
        super(view);
        this.adapter = effectAdapter;
        this.label = (TextView) view.findViewById(R.id.label);
        this.thumb = (ImageView) view.findViewById(R.id.thumb);
        this.container = (LinearLayout) view.findViewById(R.id.container_027c);
        ImageView productThumbnail = (ImageView) view.findViewById(R.id.productThumbnail);
        ImageView optionIcon = (ImageView) view.findViewById(R.id.favouriteIcon);
        this.background = view.findViewById(R.id.background);
        this.topBar = view.findViewById(R.id.topBar);
        this.leftIcon = (ImageView) view.findViewById(R.id.icon_0227);
        this.rightIcon = (ImageView) view.findViewById(R.id.productOptionThumbnail);
        this.frame1 = (RoundedFrameLayout) view.findViewById(R.id.frame1);
        this.frame2 = (RoundedFrameLayout) view.findViewById(R.id.frame2);
        this.frame3 = (RoundedFrameLayout) view.findViewById(R.id.frame3);
        this.decor = view.findViewById(R.id.decor);
        this.selection = view.findViewById(R.id.selection);
        view.setTag(view);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        MosaicHost mosaicHost;
        MosaicDialogFragment mosaicDialogFragment;
        MosaicItem mosaicItem;
        // The position is stored before the range check, so a tap while the holder is unbound sets
        // selectedIndex to NO_POSITION (-1), and after the rebind no tile shows as selected.
        this.adapter.selectedIndex = getAdapterPosition();
        // The bounds check keeps items.get from throwing when the position is -1 or past the end
        // of the list.
        if (this.adapter.selectedIndex >= 0 && this.adapter.selectedIndex < this.adapter.items.size()) {
            mosaicHost = this.adapter.listener;
            mosaicItem = (MosaicItem) this.adapter.items.get(this.adapter.selectedIndex);
            mosaicDialogFragment = (MosaicDialogFragment) mosaicHost;
            int type = mosaicItem.type;
            // Type 1 replaces originalBitmap with a blurred copy of sourceBitmap; types other than
            // 1 and 2 leave both bitmaps alone and only update mosaicView.
            if (type == 1) {
                mosaicDialogFragment.originalBitmap = com.bumptech.glide.LoadingHelpers.blurForBrush(mosaicDialogFragment.sourceBitmap);
                mosaicDialogFragment.previewImageView.setImageBitmap(mosaicDialogFragment.originalBitmap);
            } else if (type == 2) {
                // fill each 50x50 cell with the colour of its top-left pixel
                Bitmap sourceBitmap = mosaicDialogFragment.sourceBitmap;
                int mosaicSize = 50;
                int width = sourceBitmap.getWidth();
                int height = sourceBitmap.getHeight();
                Bitmap mosaicBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(mosaicBitmap);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                // Cell counts round up so that a partial strip at the right and bottom edges still
                // gets a cell; a 120x70 bitmap gives ceil(2.4)=3 columns and ceil(1.4)=2 rows.
                int columns = (int) Math.ceil((double) (((float) width) / ((float) mosaicSize)));
                int rows = (int) Math.ceil((double) (((float) height) / ((float) mosaicSize)));
                for (int column = 0; column < columns; column++) {
                    for (int row = 0; row < rows; row++) {
                        int left = column * mosaicSize;
                        int top = row * mosaicSize;
                        int right = left + mosaicSize;
                        int bottom = top + mosaicSize;
                        // Edge cells are clipped to the bitmap: in the 120x70 case the last column
                        // spans x 100 to 120 and the last row spans y 50 to 70.
                        if (right > width) {
                            right = width;
                        }
                        if (bottom > height) {
                            bottom = height;
                        }
                        // left and top stay inside the bitmap, because column < ceil(width/50)
                        // implies column*50 < width, so getPixel never reads out of range.
                        int pixel = sourceBitmap.getPixel(left, top);
                        Rect rect = new Rect(left, top, right, bottom);
                        paint.setColor(pixel);
                        canvas.drawRect(rect, paint);
                    }
                }
                // save() only pushes canvas state; the drawing is already in mosaicBitmap, which
                // becomes the new originalBitmap.
                canvas.save();
                mosaicDialogFragment.originalBitmap = mosaicBitmap;
                mosaicDialogFragment.previewImageView.setImageBitmap(mosaicDialogFragment.originalBitmap);
            }
            mosaicDialogFragment.mosaicView.setMosaicItem(mosaicItem);
        }
        // Rebinds every tile so that the old and new selections both restyle; this runs even when
        // the position was out of range.
        this.adapter.notifyDataSetChanged();
    }
}
