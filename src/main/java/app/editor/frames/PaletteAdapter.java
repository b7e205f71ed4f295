/*
 * Supplies a two-colour palette to a RecyclerView; each row pairs an entry from colors with the
 * entry at the same index in tints. The constructor parses two fixed lists of hex strings into
 * PrimaryColor objects. onBindViewHolder tints a row's two images with that pair and swaps them
 * when reversed is true. Position 0 is a mode toggle rather than a colour. PaletteHolder handles
 * clicks and moves selectedPosition, and a click on position 0 replaces this adapter with a new
 * one of the opposite orientation.
 */
package app.editor.frames;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import flags.AppConfig;

import java.util.ArrayList;
import com.caldano.pixzlab.R;

public final class PaletteAdapter extends RecyclerView.Adapter {
        public final Context context;
        /**
         * Main colours; their size is the item count, so every position that is bound or clicked
         * indexes this list.
         */
        public final ArrayList colors = new ArrayList();
        /**
         * Partner colours matched to colors by index; bind and click both call tints.get with a
         * position counted against colors, so tints must be at least as long as colors. After
         * trimming it holds 59 entries.
         */
        public final ArrayList tints = new ArrayList();
        public final PaletteHost listener;
        /**
         * Starts at 1, the first real colour row, because position 0 is the toggle; a fresh
         * adapter created by the toggle starts there again.
         */
        public int selectedPosition = 1;
        /**
         * Chooses which list tints which view in each row; it is fixed for the life of the
         * adapter, so switching orientation means building a new adapter.
         */
        public final boolean reversed;

        public PaletteAdapter(Context context, PaletteHost listener, boolean reversed) {
            this.context = context;
            this.listener = listener;
            this.reversed = reversed;
            // Hex strings for the main list, in display order; palette position i uses entry i.
            ArrayList arrayList = new ArrayList();
            arrayList.add("#f8f8f8");
            arrayList.add("#f9ca24");
            arrayList.add("#f0932b");
            arrayList.add("#eb4d4b");
            arrayList.add("#6ab04c");
            androidx.core.app.BuildSteps.addFour(arrayList, "#c7ecee", "#22a6b3", "#be2edd", "#4834d4");
            androidx.core.app.BuildSteps.addFour(arrayList, "#130f40", "#535c68", "#0097e6", "#8c7ae6");
            androidx.core.app.BuildSteps.addFour(arrayList, "#e1b12c", "#44bd32", "#40739e", "#c23616");
            androidx.core.app.BuildSteps.addFour(arrayList, "#dcdde1", "#718093", "#192a56", "#2f3640");
            androidx.core.app.BuildSteps.addFour(arrayList, "#F97F51", "#1B9CFC", "#F8EFBA", "#58B19F");
            androidx.core.app.BuildSteps.addFour(arrayList, "#2C3A47", "#6D214F", "#182C61", "#FC427B");
            androidx.core.app.BuildSteps.addFour(arrayList, "#BDC581", "#82589F", "#c56cf0", "#ffb8b8");
            androidx.core.app.BuildSteps.addFour(arrayList, "#ff3838", "#ff9f1a", "#fff200", "#3ae374");
            androidx.core.app.BuildSteps.addFour(arrayList, "#67e6dc", "#17c0eb", "#7158e2", "#3d3d3d");
            androidx.core.app.BuildSteps.addFour(arrayList, "#2c2c54", "#474787", "#aaa69d", "#227093");
            androidx.core.app.BuildSteps.addFour(arrayList, "#218c74", "#b33939", "#cd6133", "#84817a");
            androidx.core.app.BuildSteps.addFour(arrayList, "#cc8e35", "#ccae62", "#F79F1F", "#A3CB38");
            androidx.core.app.BuildSteps.addFour(arrayList, "#1289A7", "#D980FA", "#B53471", "#EA2027");
            arrayList.add("#006266");
            arrayList.add("#1B1464");
            arrayList.add("#5758BB");
            arrayList.add("#6F1E51");
            // Hex strings for the partner list; entry i here pairs with entry i of the first list.
            ArrayList arrayList2 = new ArrayList();
            arrayList2.add("#ffffff");
            arrayList2.add("#f6e58d");
            arrayList2.add("#ffbe76");
            arrayList2.add("#ff7979");
            arrayList2.add("#badc58");
            arrayList2.add("#dff9fb");
            arrayList2.add("#7ed6df");
            arrayList2.add("#e056fd");
            arrayList2.add("#686de0");
            arrayList2.add("#30336b");
            arrayList2.add("#95afc0");
            arrayList2.add("#00a8ff");
            arrayList2.add("#9c88ff");
            arrayList2.add("#fbc531");
            arrayList2.add("#4cd137");
            arrayList2.add("#487eb0");
            arrayList2.add("#e84118");
            arrayList2.add("#f5f6fa");
            arrayList2.add("#7f8fa6");
            arrayList2.add("#273c75");
            arrayList2.add("#353b48");
            arrayList2.add("#FEA47F");
            arrayList2.add("#25CCF7");
            arrayList2.add("#EAB543");
            arrayList2.add("#55E6C1");
            arrayList2.add("#CAD3C8");
            arrayList2.add("#B33771");
            arrayList2.add("#3B3B98");
            arrayList2.add("#FD7272");
            arrayList2.add("#9AECDB");
            arrayList2.add("#D6A2E8");
            arrayList2.add("#cd84f1");
            arrayList2.add("#ffcccc");
            arrayList2.add("#ff4d4d");
            arrayList2.add("#ffaf40");
            arrayList2.add("#fffa65");
            arrayList2.add("#32ff7e");
            arrayList2.add("#7efff5");
            arrayList2.add("#18dcff");
            arrayList2.add("#7d5fff");
            arrayList2.add("#4b4b4b");
            arrayList2.add("#40407a");
            arrayList2.add("#706fd3");
            arrayList2.add("#f7f1e3");
            arrayList2.add("#34ace0");
            arrayList2.add("#33d9b2");
            arrayList2.add("#ff5252");
            arrayList2.add("#ff793f");
            arrayList2.add("#d1ccc0");
            arrayList2.add("#ffb142");
            arrayList2.add("#ffda79");
            arrayList2.add("#FFC312");
            arrayList2.add("#C4E538");
            arrayList2.add("#12CBC4");
            arrayList2.add("#FDA7DF");
            arrayList2.add("#ED4C67");
            arrayList2.add("#EE5A24");
            arrayList2.add("#009432");
            arrayList2.add("#0652DD");
            arrayList2.add("#9980FA");
            arrayList2.add("#833471");
            // the last two entries of each list are left out
            for (int i = 0; i < arrayList.size() - 2; i++) {
                int parseColor = Color.parseColor((String)arrayList.get(i));
                PrimaryColor color = new PrimaryColor();
                color.color = parseColor;
                this.colors.add(color);
            }
            for (int i = 0; i < arrayList2.size() - 2; i++) {
                int parseColor = Color.parseColor((String)arrayList2.get(i));
                PrimaryColor tint = new PrimaryColor();
                tint.color = parseColor;
                this.tints.add(tint);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PaletteHolder(this, com.google.android.gms.measurement.internal.SharedSteps.inflate(parent, R.layout.item_palette, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            PaletteHolder paletteHolder = (PaletteHolder) viewHolder;
            // The selected row's border depends on AppConfig.darkMode, and every other row gets one
            // fixed border colour.
            if (this.selectedPosition == i) {
                if (AppConfig.darkMode) {
                    paletteHolder.roundedFrameLayout4.setBorderColor(this.context.getResources().getColor(R.color.border_dark));
                } else {
                    paletteHolder.roundedFrameLayout4.setBorderColor(this.context.getResources().getColor(R.color.border_light));
                }
            } else {
                paletteHolder.roundedFrameLayout4.setBorderColor(this.context.getResources().getColor(R.color.border_unselected));
            }
            // The icon drawable is set on every bind before the position check, so the toggle row
            // and recycled holders get it too.
            paletteHolder.icon.setImageResource(2131230911);
            // The toggle row shows the badge and the plain frame and hides the colour frame,
            // returning before any colour lookup, so colors.get(0) and tints.get(0) are never
            // drawn.
            if (i == 0) {
                paletteHolder.primaryTintBadge.setVisibility(View.VISIBLE);
                paletteHolder.roundedFrameLayout.setVisibility(View.VISIBLE);
                paletteHolder.roundedFrameLayout4.setVisibility(View.GONE);
                return;
            }
            PrimaryColor primaryColor = (PrimaryColor) this.colors.get(i);
            PrimaryColor secondaryColor = (PrimaryColor) this.tints.get(i);
            // Hiding the badge and the plain frame here resets a holder recycled from the toggle
            // row.
            paletteHolder.primaryTintBadge.setVisibility(View.GONE);
            paletteHolder.roundedFrameLayout.setVisibility(View.GONE);
            paletteHolder.roundedFrameLayout4.setVisibility(View.VISIBLE);
            // With reversed set, the main colour goes on tintImageView and the partner on icon;
            // otherwise the two are swapped.
            if (this.reversed) {
                paletteHolder.tintImageView.setColorFilter(primaryColor.color);
                paletteHolder.icon.setColorFilter(secondaryColor.color);
            } else if (!this.reversed) {
                paletteHolder.tintImageView.setColorFilter(secondaryColor.color);
                paletteHolder.icon.setColorFilter(primaryColor.color);
            }
        }

        @Override
        public int getItemCount() {
            // The count follows colors only; see tints for the length it must match.
            return this.colors.size();
        }
    }
