package com.google.android.gms.measurement.internal;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.tiles.TileGroup;

/**
 * Steps that many screens share: inflating a list row, laying a list out in a line, adding a
 * titled tab, tinting a tool icon, starting a preview load, collecting the collage layouts, and
 * string-builder sizing.
 */
public final class SharedSteps {

    /** Inflates layout for parent's context into root. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** Lays recyclerView out in one line, in the given LinearLayoutManager orientation (0 horizontal). */
    public static void useLinearLayout(int orientation, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }

    /** Titles tab with the string resource titleRes and adds addedTab to tabLayout. */
    public static void addTitledTab(Activity activity, int titleRes, TabLayout.Tab tab, TabLayout tabLayout, TabLayout.Tab addedTab) {
        tab.setText(activity.getString(titleRes));
        tabLayout.addTab(addedTab);
    }

    /** Tints icon with the colour resource resId, or shows resId when it is a drawable. */
    public static void tintIcon(Activity activity, int resId, ImageView icon) {
        if ("color".equals(activity.getResources().getResourceTypeName(resId))) {
            icon.setColorFilter(ContextCompat.getColor(activity, resId));
        } else {
            icon.setImageResource(resId);
        }
    }

    /** Starts loading the preview at host + preview (host already in url). */
    public static RequestBuilder<Drawable> loadPreview(StringBuilder url, String preview, RequestManager requestManager) {
        url.append(preview);
        return requestManager.load(url.toString());
    }

    /** Closes the layout being built: points becomes a TileGroup in groups; returns a new points list. */
    public static ArrayList addTileGroup(List points, List groups) {
        groups.add(new TileGroup(new ArrayList(points)));
        return new ArrayList();
    }

    /** Adds the finished group to groups and returns a new points list for the next one. */
    public static ArrayList addGroup(ArrayList groups, Object group) {
        groups.add(group);
        return new ArrayList();
    }

    /** StringBuilder capacity: text's length plus extra. */
    public static int builderCapacity(String text, int extra) {
        return text.length() + extra;
    }

    /** prefix followed by value, in a builder of the given capacity. */
    public static String concat(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }
}
