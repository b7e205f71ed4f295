/*
 * Lists in-app products as rows, showing fields read from each SkuDetails entry and colored for
 * dark or light mode. Each row's holder is its own click listener. On bind, the adapter gives the
 * holder an a_2 object built from this adapter, and SkuViewHolder.onClick reads the adapter back
 * from it to start a purchase of the tapped entry through billingClient. The activity supplies the
 * context for inflating rows and the screen on which the billing flow and any toast run.
 */
package app.editor.frames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import billing.BillingClientWrapper;

import com.android.billingclient.api.SkuDetails;

import flags.AppConfig;

import java.util.List;

public final class SkuAdapter extends RecyclerView.Adapter {
    public final AppCompatActivity activity;
    public final BillingClientWrapper billingClient;
    public final Context context;
    /**
     * Entries are cast to SkuDetails wherever they are read.
     */
    public final List skus;

    public SkuAdapter(AppCompatActivity appCompatActivity, List list, BillingClientWrapper billingClient, Context context) {
        this.activity = appCompatActivity;
        this.skus = list;
        this.billingClient = billingClient;
        this.context = context;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Any exception, such as one from a null list, makes the list report no rows instead of
        // failing layout.
        try {
            return this.skus.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        SkuViewHolder skuViewHolder = (SkuViewHolder) viewHolder;
        skuViewHolder.titleView.setText(((SkuDetails) this.skus.get(position)).b.optString("title"));
        String description = ((SkuDetails) this.skus.get(position)).b.optString("description");
        skuViewHolder.priceView.setText(description);
        String price = ((SkuDetails) this.skus.get(position)).b.optString("price");
        skuViewHolder.descriptionView.setText(price);
        // Color and background resources depend on the dark mode flag as it stands at bind time.
        if (AppConfig.darkMode) {
            skuViewHolder.titleView.setTextColor(this.context.getResources().getColor(2131100352));
            skuViewHolder.priceView.setTextColor(this.context.getResources().getColor(2131099791));
            skuViewHolder.container.setBackgroundResource(2131230919);
        } else {
            skuViewHolder.titleView.setTextColor(this.context.getResources().getColor(2131099699));
            skuViewHolder.priceView.setTextColor(this.context.getResources().getColor(2131099792));
            skuViewHolder.container.setBackgroundResource(2131230920);
        }
        // A fresh a_2 is stored on every bind. The holder's onClick reads it, so a row cannot
        // handle a click before its first bind.
        skuViewHolder.clickHandler = new androidx.core.view.a_2(this, 8);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated with the activity's base context and takes the parent's layout
        // params without being attached to it.
        View inflate = LayoutInflater.from(this.activity.getBaseContext()).inflate(2131558531, viewGroup, false);
        SkuViewHolder skuViewHolder = new SkuViewHolder(inflate);
        skuViewHolder.container = (RelativeLayout) inflate.findViewById(2131362682);
        skuViewHolder.priceView = (TextView) inflate.findViewById(2131362953);
        skuViewHolder.titleView = (TextView) inflate.findViewById(2131362960);
        skuViewHolder.descriptionView = (TextView) inflate.findViewById(2131362962);
        // The whole row forwards taps to its holder, which starts the purchase.
        inflate.setOnClickListener(skuViewHolder);
        return skuViewHolder;
    }
}
