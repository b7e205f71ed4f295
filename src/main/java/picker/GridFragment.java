/*
 * Shows the gallery's photos in a grid, lets the user pick up to maxSelection of them (one photo
 * may be picked more than once) and passes the picked ids and orientations to listener.
 * loadSections queries MediaStore and builds the sections, and the tabs switch which section
 * PhotoAdapter shows. pick, unpick and refreshGrid keep selectedIds, pendingIds and each
 * ScrapItem's count in step. The all section and the album sections share the same ScrapItem
 * objects, so one count change shows in every section.
 */
package picker;

import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.caldano.pixzlab.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.paint.PathPaintHolder;
import models.ScrapItem;
import models.ScrapSection;

/**
 * The collage photo picker: the gallery's photos by album (the first section holds them all), a
 * badge with how often each is picked, and the picked ones in the selection bar. Next hands the
 * picked MediaStore ids and orientations to the listener.
 */
public class GridFragment extends Fragment {
    /**
     * The limit in force at the last Next, kept static across fragment instances.
     */
    public static int savedLimit = 9;

    public PathPaintHolder listener;
    public boolean restoring;
    public boolean singleMode;
    public boolean keepAspect;
    public int maxSelection = 9;
    // The picked ids and, at the same index, their orientations.
    public final ArrayList selectedIds = new ArrayList();
    /**
     * Every add and remove in this class goes to both this list and selectedIds, so the two stay
     * the same length.
     */
    public final ArrayList pendingIds = new ArrayList();
    /**
     * Once loadSections has run, index 0 is the all-photos section and the albums follow in the
     * order they first appear.
     */
    public final List sections = new ArrayList();
    public final PhotoAdapter adapterHolder = new PhotoAdapter();
    public GridView gridView;
    public ViewGroup selectionBar;
    public TextView countLabel;
    public TextView limitLabel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.screen_photo_grid, container, false);
        gridView = root.findViewById(R.id.pickerGrid);
        selectionBar = root.findViewById(R.id.pickerSelection);
        countLabel = root.findViewById(R.id.pickerCount);
        limitLabel = root.findViewById(R.id.pickerLimit);
        // The label reads maxSelection once here; a later change of the limit shows only in the
        // toast that pick raises.
        limitLabel.setText(String.format(getString(R.string.select_limit), maxSelection));
        root.findViewById(R.id.pickerNext).setOnClickListener(v -> next());
        gridView.setAdapter(adapterHolder);
        // The position is within the section shown, since adapterHolder.items is that section's
        // list.
        gridView.setOnItemClickListener((parent, view, position, id) -> pick((ScrapItem) adapterHolder.items.get(position)));
        // The views above are found first, so refreshGrid, when loadSections runs it, can already
        // draw the selection bar and count; the tabs below need the loaded sections.
        loadSections();
        LinearLayout tabs = root.findViewById(R.id.pickerSections);
        for (int i = 0; i < sections.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(((ScrapSection) sections.get(i)).name);
            tab.setTextColor(Color.WHITE);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 0, 24, 0);
            int section = i;
            tab.setOnClickListener(v -> showSection(section));
            tabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // With no MediaStore cursor there are no sections and no tabs, and the grid stays empty.
        if (!sections.isEmpty()) {
            showSection(0);
        }
        return root;
    }

    // One section of all photos, newest first, then one per album; a photo is one ScrapItem in both.
    public void loadSections() {
        sections.clear();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.ORIENTATION};
        // DATE_ADDED DESC puts the newest photos first, both in the all section and in each album.
        Cursor cursor = requireContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        ScrapSection all = new ScrapSection(getString(R.string.all));
        Map<String, ScrapSection> albums = new HashMap<>();
        List<ScrapSection> albumOrder = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection: 0 is the id, 1 the album name, 2 the
                // orientation.
                ScrapItem item = new ScrapItem(cursor.getLong(0), cursor.getInt(2));
                all.items.add(item);
                // Photos with no album name go to the section named by R.string.other.
                String album = cursor.getString(1) == null ? getString(R.string.other) : cursor.getString(1);
                ScrapSection section = albums.get(album);
                if (section == null) {
                    section = new ScrapSection(album);
                    albums.put(album, section);
                    albumOrder.add(section);
                }
                section.items.add(item);
            }
        } finally {
            cursor.close();
        }
        sections.add(all);
        sections.addAll(albumOrder);
        // After a reload the items are new objects, so each pick's count is rebuilt here; a photo
        // picked twice is found twice and gets count 2.
        for (Object id : selectedIds) {
            Point point = findPosition((Long) id);
            if (point != null) {
                ((ScrapItem) ((ScrapSection) sections.get(point.x)).items.get(point.y)).count++;
            }
        }
        refreshGrid();
    }

    /**
     * Points the adapter at the section's own list, so count changes show after
     * notifyDataSetChanged.
     */
    public void showSection(int index) {
        adapterHolder.items = ((ScrapSection) sections.get(index)).items;
        adapterHolder.notifyDataSetChanged();
    }

    /** Section and index of the photo with this id, or null. */
    public Point findPosition(Long id) {
        for (int x = 0; x < sections.size(); x++) {
            List items = ((ScrapSection) sections.get(x)).items;
            for (int y = 0; y < items.size(); y++) {
                if (((ScrapItem) items.get(y)).id == id) {
                    return new Point(x, y);
                }
            }
        }
        return null;
    }

    public void pick(ScrapItem item) {
        // At the limit the pick is refused with a toast and nothing changes.
        if (selectedIds.size() >= maxSelection) {
            Toast.makeText(getContext(), String.format(getString(R.string.select_limit), maxSelection), Toast.LENGTH_SHORT).show();
            return;
        }
        // The same photo can be added again; each add raises its count by one.
        selectedIds.add(item.id);
        pendingIds.add(item.orientation);
        item.count++;
        refreshGrid();
    }

    /**
     * index is a position in selectedIds, matching the thumbnail order in the selection bar;
     * remove(int) removes by position and returns the id.
     */
    public void unpick(int index) {
        Point point = findPosition((Long) selectedIds.remove(index));
        pendingIds.remove(index);
        // A null position means the id is not in the loaded sections, so only the two lists
        // shrink.
        if (point != null) {
            ((ScrapItem) ((ScrapSection) sections.get(point.x)).items.get(point.y)).count--;
        }
        refreshGrid();
    }

    /** Drops picks beyond maxSelection and redraws the badges and the selection bar. */
    public void refreshGrid() {
        // Drops picks from the end while there are more than maxSelection, so 9 picks under a
        // limit of 6 lose the last three, each lowering its photo's count.
        while (selectedIds.size() > maxSelection) {
            Point point = findPosition((Long) selectedIds.remove(selectedIds.size() - 1));
            pendingIds.remove(pendingIds.size() - 1);
            if (point != null) {
                ((ScrapItem) ((ScrapSection) sections.get(point.x)).items.get(point.y)).count--;
            }
        }
        // Before onCreateView has found the views they are null, so these steps are skipped and
        // only the lists and the adapter are updated.
        if (selectionBar != null) {
            selectionBar.removeAllViews();
            for (int i = 0; i < selectedIds.size(); i++) {
                ImageView thumb = new ImageView(getContext());
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each thumbnail keeps its index; the bar is rebuilt after every change, so the
                // indexes stay current.
                int index = i;
                thumb.setOnClickListener(v -> unpick(index));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(160, ViewGroup.LayoutParams.MATCH_PARENT);
                params.setMargins(4, 4, 4, 4);
                selectionBar.addView(thumb, params);
                Glide.with(this).load(photoUri((Long) selectedIds.get(i))).centerCrop().into(thumb);
            }
        }
        if (countLabel != null) {
            countLabel.setText("(" + selectedIds.size() + ")");
        }
        adapterHolder.notifyDataSetChanged();
    }

    public void next() {
        // Refuses with a toast when nothing is picked, so the listener only gets one or more ids.
        if (selectedIds.isEmpty()) {
            Toast.makeText(getContext(), R.string.pick_at_least_one_photo, Toast.LENGTH_SHORT).show();
            return;
        }
        long[] ids = new long[selectedIds.size()];
        int[] orientations = new int[selectedIds.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = (Long) selectedIds.get(i);
            orientations[i] = (Integer) pendingIds.get(i);
        }
        savedLimit = maxSelection;
        listener.onPhotosPicked(ids, orientations);
    }

    public static Uri photoUri(long id) {
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    /** The photos of the section shown, each with its pick count badge. */
    public final class PhotoAdapter extends BaseAdapter {
        public List items = new ArrayList();

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return ((ScrapItem) items.get(position)).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell already holds the image at child 0 and the badge, so only a new cell
            // is built.
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(parent.getContext());
                // A third of the grid's width, or 240 pixels while the grid is not yet laid out
                // and its width is still 0.
                int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : 240;
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView badge = new TextView(parent.getContext());
                badge.setId(R.id.photoCountText);
                badge.setBackgroundColor(0xcc000000);
                badge.setTextColor(Color.WHITE);
                badge.setPadding(12, 4, 12, 4);
                cell.addView(badge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            ScrapItem item = (ScrapItem) items.get(position);
            TextView badge = cell.findViewById(R.id.photoCountText);
            badge.setText(String.valueOf(item.count));
            badge.setVisibility(item.count > 0 ? View.VISIBLE : View.INVISIBLE);
            Glide.with(GridFragment.this).load(photoUri(item.id)).centerCrop().into((ImageView) cell.getChildAt(0));
            return cell;
        }
    }
}
