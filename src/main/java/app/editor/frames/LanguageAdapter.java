/*
 * Lists languages as ResourceItem rows, showing each name and flag image and coloring the text and
 * divider for the current AppConfig.darkMode. Taps are handled in LanguageViewHolder, which uses
 * selectedPosition and languageSwitcher from here. context, items and languageSwitcher are public
 * fields that this class never assigns, so they must be set before the list is shown.
 */
package app.editor.frames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.caldano.pixzlab.R;

import java.util.List;

import flags.AppConfig;
import options.ResourceItem;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public Context context;
    public android.support.v4.media.PhotoEditorHelper languageSwitcher;
    public int selectedPosition;
    public List items;

    @Override
    public final int getItemCount() {
        // A null items list throws NullPointerException here.
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
        ResourceItem optionItem = (ResourceItem) items.get(i);
        languageViewHolder.nameView.setText(optionItem.name);
        languageViewHolder.flagView.setImageResource(optionItem.resId);
        // The theme is read on every bind, so a change to AppConfig.darkMode takes effect only
        // after a rebind. The return skips the light colors.
        if (AppConfig.darkMode) {
            languageViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.white));
            languageViewHolder.divider.setBackgroundColor(context.getResources().getColor(R.color.border_dark));
            return;
        }
        languageViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.text_on_light));
        languageViewHolder.divider.setBackgroundColor(context.getResources().getColor(R.color.border_light));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating through context makes that field required before the first cell is created.
        View inflate = LayoutInflater.from(context).inflate(R.layout.language_option_layout, viewGroup, false);
        return new LanguageViewHolder(this, inflate);
    }
}
