/*
 * Plain holder for one image grid cell. Its view fields start out null and are filled in by
 * ImagePickerAdapter.onCreateViewHolder after construction, so they can only be used on holders
 * built there.
 */
package app.editor.frames;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarkworks.roundedframelayout.RoundedFrameLayout;

public final class ImageGridViewHolder extends RecyclerView.ViewHolder {
    public RoundedFrameLayout frameOne;
    public RoundedFrameLayout frameTwo;
    public RoundedFrameLayout frameThree;
    public View badgeView;
    public ImageView imageView;
    public View lockView;
    public View premiumView;
    public View selectedBadge;

    public ImageGridViewHolder(View view) {
        super(view);
    }
}
