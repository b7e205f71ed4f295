/*
 * Handles a dialog button that removes the selected picture from a collage; mode 0 ignores the
 * click. The handler reads the selected tile index from the editor view and copies the surviving
 * bitmaps from the first page layer and from the activity's source list. It recycles the removed
 * pair, then asks ShapeFactory for layouts sized to the new picture count. Every layout is rebuilt
 * as a PageLayer of PageItems, taking masks from the editor's shared mask pool and, in free style,
 * carrying over the old transforms. Finally the layout adapter, view size and layers are
 * refreshed, and a collage left with one picture switches to single-image handling.
 */
package app.listeners;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Log;

import app.editor.frames.LayoutAdapter;
import app.pages.PageItem;
import app.pages.PageLayer;
import app.text.StringFormatter;
import app.tiles.GridCell;
import app.tiles.ShapeFactory;
import app.tiles.TileGroup;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzCollageActivity;

import java.util.ArrayList;
import com.caldano.pixzlab.R;

public final class CollageDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final LabPixzCollageActivity collage;

    public CollageDialogListener(LabPixzCollageActivity collage, int mode) {
        this.mode = mode;
        this.collage = collage;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                break;
            default:
                {
                    LabPixzCollageActivity collage = this.collage;
                    PageEditorView editor = collage.collageView;
                    // Any index outside the first layer's item range makes the removal a no-op
                    // apart from the log line below.
                    int removeIndex = editor.selectedTileIndex;
                    int canvasSize = collage.canvasSize;
                    Log.e("CollageActivity", "index" + removeIndex);
                    ArrayList layers = editor.pageLayers;
                    // The old items are captured before the layers are cleared, because the
                    // free-style transform copy further down still needs them.
                    PageItem[] oldItems = ((PageLayer) layers.get(0)).items;
                    if (removeIndex >= 0 && removeIndex < ((PageLayer) layers.get(0)).items.length) {
                        int count = ((PageLayer) layers.get(0)).items.length;
                        int newCount = count - 1;
                        // Example: with four pictures and index 1 removed, each array gets three
                        // entries holding old pictures 0, 2 and 3, in that order.
                        Bitmap[] remainingBitmaps = new Bitmap[newCount];
                        Bitmap[] remainingSources = new Bitmap[newCount];
                        int index = 0;
                        int target = 0;
                        LabPixzCollageActivity owner;
                        // keep every picture except the removed one
                        while (true) {
                            // owner is assigned before the exit test, so it is set after the loop
                            // even when count is zero.
                            owner = editor.collageActivity;
                            if (index >= count) {
                                break;
                            }
                            if (index != removeIndex) {
                                remainingBitmaps[target] = ((PageLayer) layers.get(0)).items[index].bitmap;
                                remainingSources[target] = owner.sourceBitmaps[index];
                                target++;
                            }
                            index++;
                        }
                        // Only the removed picture's two bitmaps are recycled. The survivors are
                        // still referenced by the new arrays and are reused in the rebuilt items.
                        owner.sourceBitmaps[removeIndex].recycle();
                        ((PageLayer) layers.get(0)).items[removeIndex].bitmap.recycle();
                        // Both lists are emptied here and refilled in step below, so each layout's
                        // ratio stays at the same index as its layer.
                        layers.clear();
                        ArrayList ratios = editor.layerRatios;
                        ratios.clear();
                        ShapeFactory factory = ShapeFactory.create(newCount, canvasSize, canvasSize, owner.freeStyle);
                        // Every item array is sized from the first layout's polygon count, but
                        // slots are filled up to newCount, so each layout needs at least newCount
                        // polygons.
                        int polygonCount = ((TileGroup) factory.shapes.get(0)).polygons.size();
                        // After this assignment the activity's source list matches the surviving
                        // pictures slot for slot.
                        owner.sourceBitmaps = remainingSources;
                        // rebuild every layout for the smaller picture count
                        for (int layoutIndex = 0; layoutIndex < factory.shapes.size(); layoutIndex++) {
                            PageItem[] items = new PageItem[polygonCount];
                            for (int slot = 0; slot < newCount; slot++) {
                                boolean hasMask;
                                int maskId;
                                // A GridCell whose row equals the slot gives that slot a mask id
                                // taken from the cell's column. If several cells match, the last
                                // one wins, and a layout without cells gets no masks.
                                if (((TileGroup) factory.shapes.get(layoutIndex)).layers != null
                                        && !((TileGroup) factory.shapes.get(layoutIndex)).layers.isEmpty()) {
                                    hasMask = false;
                                    maskId = 0;
                                    for (GridCell cell : (ArrayList<GridCell>) ((TileGroup) factory.shapes.get(layoutIndex)).layers) {
                                        if (slot == cell.row) {
                                            maskId = cell.column;
                                            hasMask = true;
                                        }
                                    }
                                } else {
                                    maskId = 0;
                                    hasMask = false;
                                }
                                if (hasMask) {
                                    int maskIndex = 0;
                                    int[] maskIds;
                                    // A linear search looks for the mask id in the editor's id
                                    // table. maskIndex ends at -1 when the id is absent, which
                                    // leaves the item without a mask.
                                    while (true) {
                                        maskIds = editor.maskIds;
                                        if (maskIndex >= maskIds.length) {
                                            maskIndex = -1;
                                            break;
                                        }
                                        if (maskId == maskIds[maskIndex]) {
                                            break;
                                        }
                                        maskIndex++;
                                    }
                                    Bitmap mask;
                                    if (maskIndex >= 0) {
                                        // The pool is allocated lazily with one entry per known
                                        // mask id and is shared across layouts, so each mask
                                        // bitmap is loaded at most once.
                                        if (editor.maskBitmaps == null) {
                                            editor.maskBitmaps = new Bitmap[maskIds.length];
                                        }
                                        Bitmap[] pool = editor.maskBitmaps;
                                        if (pool[maskIndex] == null) {
                                            pool[maskIndex] = editor.loadMask(maskId);
                                            Log.e("CollageActivity", "load mask bitmap from factory");
                                        } else {
                                            Log.e("CollageActivity", "load mask bitmap from pool");
                                        }
                                        mask = editor.maskBitmaps[maskIndex];
                                    } else {
                                        mask = null;
                                    }
                                    Bitmap picture = remainingBitmaps[slot];
                                    int width = editor.viewWidth;
                                    int height = editor.viewHeight;
                                    boolean freeStyle = owner.freeStyle;
                                    // Items with a mask use the constructor that takes the mask
                                    // bitmap; otherwise they are built the same way as in the
                                    // unmasked branch below.
                                    PageItem item = items[slot] = new PageItem((PointF[]) ((TileGroup) factory.shapes.get(layoutIndex)).polygons.get(slot), picture,
                                            width, height, mask, freeStyle, slot, owner.itemStyle, owner.itemOptions, editor.itemListener);
                                    // In free style each item also receives the activity's current
                                    // free-style setting.
                                    if (owner.freeStyle) {
                                        item.applyFreeStyle(owner.freeStyleSetting);
                                    }
                                } else {
                                    PointF[] polygon = (PointF[]) ((TileGroup) factory.shapes.get(layoutIndex)).polygons.get(slot);
                                    Bitmap picture = remainingBitmaps[slot];
                                    int width = editor.viewWidth;
                                    int height = editor.viewHeight;
                                    boolean freeStyle = owner.freeStyle;
                                    PageItem item = items[slot] = new PageItem(polygon, picture, width, height, freeStyle, slot, owner.itemStyle, owner.itemOptions, editor.itemListener);
                                    if (owner.freeStyle) {
                                        item.applyFreeStyle(owner.freeStyleSetting);
                                    }
                                }
                            }
                            // carry over the transforms of the pictures that remain
                            if (owner.freeStyle) {
                                // Old slots before the removed one keep their position and later
                                // ones shift down by one. With index 1 removed from four, old 0, 2
                                // and 3 land in new 0, 1 and 2, and old 1 is skipped.
                                for (int oldSlot = 0; oldSlot < oldItems.length; oldSlot++) {
                                    if (oldSlot < removeIndex) {
                                        items[oldSlot].transform.set(oldItems[oldSlot].transform);
                                    }
                                    if (oldSlot > removeIndex) {
                                        items[oldSlot - 1].transform.set(oldItems[oldSlot].transform);
                                    }
                                }
                            }
                            PageLayer layer = new PageLayer(items);
                            // The layout's preferred selection is kept only if it names an
                            // existing item; otherwise the layer keeps its default.
                            int selected = ((TileGroup) factory.shapes.get(layoutIndex)).selectedIndex;
                            if (selected >= 0 && selected < layer.items.length) {
                                layer.selectedIndex = selected;
                            }
                            layers.add(layer);
                            ratios.add(Float.valueOf(PageEditorView.computeRatio(items)));
                        }
                        // The view and the layout picker both go back to the first layout, which
                        // was just built for the new count.
                        editor.layoutIndex = 0;
                        LayoutAdapter adapter = owner.layoutAdapter;
                        adapter.selectedPosition = 0;
                        // count - 2 equals newCount - 1, so the adapter's image table is indexed
                        // by picture count starting from one; three remaining pictures use entry
                        // 2.
                        adapter.images = ShapeFactory.resourceIds[count - 2];
                        adapter.notifyDataSetChanged();
                        // Only collages that are not in free style are resized to canvasSize here.
                        if (!owner.freeStyle) {
                            editor.applySize(canvasSize);
                        }
                        editor.updateLayers();
                        // This loop only logs, for each remaining item, whether its bitmap is
                        // recycled, and changes nothing.
                        for (int itemIndex = 0; itemIndex < ((PageLayer) layers.get(0)).items.length; itemIndex++) {
                            Log.e("CollageActivity",
                                    StringFormatter.startBuilder("i ", itemIndex, "is recylced ")
                                    .append(((PageLayer) layers.get(0)).items[itemIndex].bitmap.isRecycled()).toString());
                        }
                        editor.invalidate();
                        if (newCount == 1) {
                            owner.onSingleImage();
                        }
                        // With one picture left, the first layout is applied with zero spacing. At
                        // unit zoom outside free style, the view then animates to layoutMatrix
                        // over a duration read from resources.
                        if (newCount == 1) {
                            editor.applyLayout(0.0F, 0);
                            if (editor.zoomScale == 1.0F && !owner.freeStyle) {
                                Matrix layoutMatrix = editor.layoutMatrix;
                                editor.applyMatrix(editor.getResources().getInteger(R.integer.collage_matrix_duration), layoutMatrix);
                            }
                        }
                    }
                    break;
                }
        }
    }
}
