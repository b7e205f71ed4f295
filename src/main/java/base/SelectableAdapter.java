package base;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows can be selected; clearSelection drops the current selection.
 */
public abstract class SelectableAdapter extends RecyclerView.Adapter {
    public abstract void clearSelection();
}
