/*
 * Holds one preset thumbnail row of a SplashPresetAdapter and applies its preset on click. A click
 * clamps the adapter position into the presets range, stores it as selectedIndex and takes the
 * MaskFramePair from that ChoiceItem2. It hands the pair to the SquareFragment's SquareView,
 * either at once or through a DeferredCall posted to the view if layout has not happened yet. The
 * whole list is then refreshed to redraw the selection.
 */
package app.editor.frames;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.masks.MaskFramePair;
import app.image.SquareFragment;
import app.tasks.DeferredCall;

import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.square.SquareView;
import com.quarkworks.roundedframelayout.RoundedFrameLayout;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    public final ImageView previewImage;

    public final ImageView badgeImage;

    public final View specialMarker;

    public final TextView titleView;

    public final SplashPresetAdapter adapter;


    public ThumbnailViewHolder(SplashPresetAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;


        previewImage=(ImageView)itemView.findViewById(R.id.previewImage);

        badgeImage=(ImageView)itemView.findViewById(R.id.proBadge);
        specialMarker=itemView.findViewById(R.id.specialMarker);

        RoundedFrameLayout imageFrame =(RoundedFrameLayout)itemView.findViewById(R.id.imageFrame);

        titleView=(TextView)itemView.findViewById(R.id.txt_title);
        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // The clamps below turn NO_POSITION (-1) into 0 and cap anything past the end at the last
        // index. For example, with 5 presets a position of 7 becomes 4. With an empty presets list
        // the index ends at -1, and the get below throws.
        adapter.selectedIndex= getAdapterPosition();

        if (adapter.selectedIndex<0){
            adapter.selectedIndex=0;
        }

        if (adapter.selectedIndex>=adapter.presets.size()){
            adapter.selectedIndex=adapter.presets.size()-1;
        }

        // presets must hold ChoiceItem2 elements, and adapter.listener must be a SquareFragment.
        MaskFramePair item=((ChoiceItem2) adapter.presets.get(adapter.selectedIndex)).item;
        SquareView squareView=((SquareFragment) adapter.listener).squareView;

        // apply right away once the view is laid out, otherwise defer it to the view's queue
        if (ViewCompat.isLaidOut(squareView)) {
            squareView.setMaskFrame(item, 1);
        } else {
            squareView.post(new DeferredCall(squareView, 1, 1, item));
        }

        // Rebinding every row lets the adapter redraw the new selectedIndex.
        adapter.notifyDataSetChanged();
    }
}
