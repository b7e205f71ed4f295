/*
 * Caches the views of one choice_action_layout cell for ActionAdapter and wires a tap on that cell
 * to ActionClickListener, which reaches back through adapter.
 */
package app.editor.frames;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.R;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
    public final ActionAdapter adapter;
    public final ImageView headerIcon;
    public final ImageView itemIcon;
    public final LinearLayout rowLayout;
    public final RelativeLayout itemLayout;
    public final TextView headerText;
    public final TextView itemText;


    /**
     * Only the linear_layout3 view receives clicks, so a tap elsewhere in the cell does nothing;
     * that view must be a RelativeLayout or the cast throws ClassCastException.
     */
    public ActionViewHolder(ActionAdapter actionAdapter, View view) {
        super(view);
        adapter = actionAdapter;
        rowLayout = view.findViewById(R.id.scroll_header_layout);
        itemLayout = view.findViewById(R.id.linear_layout);
        headerIcon = view.findViewById(R.id.headerIcon);
        itemIcon = view.findViewById(R.id.crop_aspect_image_view);
        headerText = view.findViewById(R.id.lash_text_view);
        itemText = view.findViewById(R.id.love_icon_text_view);
        ((RelativeLayout) view.findViewById(R.id.linear_layout3)).setOnClickListener(new ActionClickListener(this));
    }
}
