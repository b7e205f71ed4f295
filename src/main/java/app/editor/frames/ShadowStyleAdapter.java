/*
 * Lists shadow styles as preview rows. Each bind applies the ShadowStyle's radius, offsets and
 * color as the title's shadow layer and gives the row a selected or unselected background
 * depending on selectedPosition. items, inflater and context must be set before the list binds.
 */
package app.editor.frames;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import shapes.ShadowStyle;

import com.caldano.pixzlab.R;

import java.util.List;

public final class ShadowStyleAdapter extends RecyclerView.Adapter<ShadowHolder> {

    /**
     * Raw List; every element must be a ShadowStyle, because onBindViewHolder casts it.
     */
    public List items;

    public LayoutInflater inflater;
    public int selectedPosition=0;
    public ShadowListener callback;

    public Context context;

    @Override
    public int getItemCount(){
        return  items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the position it was
        // created for.
        return position;
    }

    @Override
    public void onBindViewHolder(ShadowHolder holder, int position) {
        ShadowHolder layoutHolder=holder;
        ShadowStyle item= (ShadowStyle) items.get(position);

        float r=item.radius;
        float dx=item.dx;
        float dy=item.dy;
        int color=item.color;

        // Paint's shadow layer treats a radius of 0 as removing the shadow, so such a style shows
        // plain text.
        layoutHolder.title.setShadowLayer(r,dx,dy,color);

        Drawable d=null;
        // Both branches set a drawable, so the row's background follows selectedPosition whenever
        // the list is refreshed.
        if (selectedPosition==position){
            d= ContextCompat.getDrawable(context,R.drawable.bg_selected);
        }else {
            d= ContextCompat.getDrawable(context,R.drawable.bg_unselected);

        }

        layoutHolder.layout.setBackground(d);


    }

    @Override
    public ShadowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ShadowHolder layoutHolder=new ShadowHolder(this,inflater.inflate(R.layout.item_shadow_style,parent,false));
        return layoutHolder;
    }
}
