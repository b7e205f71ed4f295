/*
 * Takes the picture handed over in ColorFilterUtils.bitmap, writes it to a temporary PNG for a
 * worker thread to load, and then lets the user warp workingBitmap in place with one tool at a
 * time. openTool attaches a selector square, a slider and a warp object whose Canvas draws
 * straight into workingBitmap. Each kept stroke calls saveStep, which advances the history
 * counters and writes a copy as tool_N.png, and undo and redo read those files back through
 * showStep. Done keeps the current picture and starts the save on a worker thread, and
 * onPhotoSaved turns the broadcast answer into the activity result.
 */
package com.caldano.pixzlab.allfunctions.manageActivities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import android.support.v4.media.ActionDispatchRunnable;
import android.support.v4.media.TaskDispatchRunnable;

import com.bumptech.glide.AppSettings;
import com.bumptech.glide.manager.BodySaveRequest;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.utils.ScaleImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.bridge.TaskDispatcher;
import app.dispatch.TaggedDispatcher;
import app.listeners.BaseEditorActivity;
import app.listeners.ImageLoadRunnable;
import app.mesh.MeshAnimator;
import app.mesh.MeshWarper;
import effects.MeshWarpTool;
import effects.ProgressSlider;
import filters.ColorFilterUtils;
import flags.AppConfig;

/**
 * Body tune: reshapes the picture with the mesh warp tools picked from the tools list. Each warp
 * is kept as tool_N.png for undo and redo; done stores the result in the pictures folder
 * (ActionDispatchRunnable kind 9), which answers with the local broadcast photoWasSaved.
 */
public class LabPixzBodyActivity extends BaseEditorActivity implements View.OnClickListener {
    /**
     * The compare button shows this instead of workingBitmap while it is selected; being static,
     * it outlives this instance.
     */
    public static Bitmap originalBitmap;

    /**
     * Absolute path of the temporary PNG written in onCreate, for the loader started there.
     */
    public String imagePath;
    /**
     * The picture being edited; it must be mutable because each tool builds a Canvas over it, and
     * every warp changes it in place.
     */
    public Bitmap workingBitmap;
    /**
     * The picture as it was when done was tapped, handed on in ColorFilterUtils.bitmap once the
     * save is confirmed.
     */
    public Bitmap editedBitmap;
    public String savedUri;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public ScaleImage scaleImage;
    public ConstraintLayout rootLayout;
    public ImageView backButton;
    public ImageView undoButton;
    public ImageView redoButton;
    public ImageView doneButton;
    public ImageView compareButton;
    public RecyclerView toolsRecycler;
    public RecyclerView.Adapter toolsAdapter;
    /**
     * True once the shown picture differs from step 0: set by saveStep, recomputed by showStep.
     */
    public boolean edited;
    /**
     * Step now on screen: 0 is original.png, N is tool_N.png.
     */
    public int historyIndex;
    /**
     * Highest step undo and redo may reach; saveStep lowers it to the new index, which cuts off
     * the redo steps.
     */
    public int historyCount;
    /**
     * The translucent square of the open tool, or null when none is open; closeTool keys on it.
     */
    public View toolSelector;

    /**
     * Hands the broadcast's uri extra, which may be null, to onPhotoSaved.
     */
    public final BroadcastReceiver saveReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onPhotoSaved(intent.getStringExtra("uri"));
        }
    };

    /**
     * Wraps the base context with the app's locale before it is attached, so resources resolve in
     * that language.
     */
    @Override
    public final void attachBaseContext(Context newBase) { attachContext(AppSettings.applyLocale(newBase)); }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme must be set before setContentView, so the dark flag is read from the push
        // preferences first and copied into AppConfig.darkMode.
        SharedPreferences prefs = getSharedPreferences("push", Context.MODE_PRIVATE);
        AppConfig.darkMode = prefs.getBoolean("dark", false);
        if (AppConfig.darkMode) setTheme(R.style.AppThemeDark); else setTheme(R.style.AppThemeLight);
        setupTitle(savedInstanceState);
        hideSystemUi();
        setContentView(R.layout.screen_body_tune);
        Bitmap selected = ColorFilterUtils.bitmap;
        // Without a handed-over picture there is nothing to edit: a toast is shown and the screen
        // closes before any file or receiver is set up.
        if (selected == null) { Toast.makeText(this, getResources().getString(R.string.image_empty), Toast.LENGTH_SHORT).show(); finish(); return; }
        // ImageLoadRunnable decodes a file, so the handed-over picture is written to the pictures
        // folder first; the loader deletes it again from there.
        try {
            // The millisecond timestamp gives each launch its own file name.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "body_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality 100 is ignored; the finally block closes the
                // stream even if compress throws.
                selected.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            imagePath = file.getAbsolutePath();
        } catch (Exception e) {
            // Any failure while writing the file closes the screen without a message.
            finish();
            return;
        }
        toolsAdapter = new ToolsAdapter();
        // Paired with the unregister in onDestroy; LocalBroadcastManager ignores an unregister for
        // a receiver it never had, so the early returns above leave onDestroy working.
        LocalBroadcastManager.getInstance(this).registerReceiver(saveReceiver, new IntentFilter("photoWasSaved"));
        // Loading runs on a worker thread so the decode does not block the UI thread.
        new Thread(new ImageLoadRunnable(this, 0)).start();
    }

    @Override
    public final void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(saveReceiver);
        super.onDestroy();
    }

    /**
     * Debug log of user actions under the BodyTune tag.
     */
    public void logEvent(String event) {
        Log.d("BodyTune", event);
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            // Deletes the tool files on a worker thread, which then finishes the screen.
            new Thread(new ImageLoadRunnable(this, 1)).start();
        } else if (view == undoButton) {
            // showStep ignores out-of-range steps, so undo at step 0 and redo at historyCount do
            // nothing.
            showStep(historyIndex - 1);
        } else if (view == redoButton) {
            showStep(historyIndex + 1);
        } else if (view == compareButton) {
            // The button's selected state is the compare flag: selected shows originalBitmap,
            // unselected shows workingBitmap, and workingBitmap itself is left as it is.
            compareButton.setSelected(!compareButton.isSelected());
            scaleImage.setImageBitmap(compareButton.isSelected() ? originalBitmap : workingBitmap);
        } else if (view == doneButton) {
            // Keeps the reference, not a copy, of the current picture for onPhotoSaved.
            editedBitmap = workingBitmap;
            logEvent("Edit zone - Save");
            // The save runs on a worker thread and answers through the photoWasSaved broadcast,
            // not by a return value.
            new Thread(new ActionDispatchRunnable(9, new BodySaveRequest(this), getApplicationContext())).start();
        }
    }

    /**
     * Opens a tool: a selector square over the picture and a strength slider. Bulge (0) warps the
     * square through MeshWarpTool; widen (1) and slim (2) move it through a MeshWarper mesh.
     */
    public void openTool(int position) {
        // Only one tool is open at a time: any earlier selector and slider are removed first.
        closeTool();
        // Integer division gives a third of the view's shorter side, at least 48 pixels: a 1080 by
        // 1500 view gives 1080 / 3 = 360, while a 120-wide view gives 40, which is raised to 48.
        float size = Math.max(48, Math.min(scaleImage.getWidth(), scaleImage.getHeight()) / 3);
        toolSelector = new View(this);
        toolSelector.setBackgroundColor(Color.argb(80, 255, 255, 255));
        rootLayout.addView(toolSelector, new ConstraintLayout.LayoutParams((int) size, (int) size));
        // Centres the square: for the view above, (1080 - 360) / 2 = 360 pixels in from the left.
        toolSelector.setTranslationX((scaleImage.getWidth() - size) / 2f);
        toolSelector.setTranslationY((scaleImage.getHeight() - size) / 2f);
        ProgressSlider slider = new ProgressSlider(this);
        LinearLayout panel = findViewById(R.id.bodyToolPanel);
        // The slider goes into bodyToolPanel, which closeTool empties and hides again.
        panel.addView(slider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        panel.setVisibility(View.VISIBLE);
        logEvent("Edit zone - Tool " + position);
        // Positions 1 and 2 use a mesh with a slider range of 0 to 50; position 0 falls through to
        // the bulge tool below.
        if (position > 0) {
            // The mesh stays for the tool's session, so the slider sets the width absolutely.
            MeshWarper mesh = position == 1 ? new MeshWarper() : new MeshAnimator();
            // The mesh draws through a Canvas over workingBitmap, so every frame changes the
            // edited picture in place and scaleImage only needs an invalidate.
            mesh.overlayView = toolSelector;
            mesh.imageView = scaleImage;
            mesh.progressView = slider;
            mesh.sourceBitmap = workingBitmap;
            mesh.canvas = new Canvas(workingBitmap);
            slider.setMax(50);
            // Kind 18 drives the widen mesh and 19 the slim one; every slider event goes through
            // this dispatcher.
            TaggedDispatcher dispatcher = new TaggedDispatcher(mesh, position == 1 ? 18 : 19);
            slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Each progress change redraws the warp, then invalidate makes scaleImage show
                    // the changed pixels.
                    dispatcher.onFrame(progress);
                    scaleImage.invalidate();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    dispatcher.onStart();
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // After resetProgress, the step is only kept when the mesh reports meshReady;
                    // otherwise nothing is added to history.
                    dispatcher.resetProgress();
                    if (mesh.meshReady) saveStep();
                }
            });
            return;
        }
        // Bulge warps from a frozen snapshot of workingBitmap and paints the result back into it.
        MeshWarpTool tool = new MeshWarpTool();
        tool.imageView = scaleImage;
        tool.touchLayer = scaleImage;
        tool.sourceBitmap = workingBitmap;
        // Immutable copy used as the unwarped base for the current stroke; it is renewed after
        // each kept stroke.
        tool.originalBitmap = workingBitmap.copy(Bitmap.Config.ARGB_8888, false);
        tool.canvas = new Canvas(workingBitmap);
        tool.selectorSize = size;
        tool.selector = toolSelector;
        tool.slider = slider;
        tool.slider.setMax(75);
        TaskDispatcher dispatcher = new TaskDispatcher(tool, 14);
        tool.slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                dispatcher.onSliderProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Touching the slider starts the dispatcher's run before any progress change
                // arrives.
                dispatcher.run();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (tool.warping) {
                    // The warp is kept: the next stroke starts from the edited picture.
                    tool.warping = false;
                    tool.originalBitmap = workingBitmap.copy(Bitmap.Config.ARGB_8888, false);
                    saveStep();
                }
                dispatcher.refresh();
            }
        });
        // Called once when the tool opens, as well as after each release above.
        dispatcher.refresh();
    }

    /**
     * Does nothing when no tool is open, since it acts only while toolSelector is set; it detaches
     * the touch listener the bulge tool may have put on scaleImage and empties and hides the
     * panel.
     */
    public void closeTool() {
        if (toolSelector != null) {
            rootLayout.removeView(toolSelector);
            scaleImage.setOnTouchListener(null);
            LinearLayout panel = findViewById(R.id.bodyToolPanel);
            panel.removeAllViews();
            panel.setVisibility(View.GONE);
            toolSelector = null;
        }
    }

    // Each kept warp becomes the next history step; steps past the current one are dropped.
    public void saveStep() {
        // Example: after undoing from step 5 to 3, a new stroke makes step 4 and sets historyCount
        // to 4, so redo can no longer reach the old step 5.
        historyIndex++;
        historyCount = historyIndex;
        edited = true;
        // A copy is passed so that later strokes on workingBitmap do not change what is written;
        // the write runs on a worker thread.
        new Thread(new TaskDispatchRunnable(this, "tool_" + historyIndex + ".png", workingBitmap.copy(Bitmap.Config.ARGB_8888, false), 2)).start();
    }

    // Step 0 is original.png, step N is tool_N.png.
    public void showStep(int step) {
        // Valid steps run from 0 to historyCount inclusive; anything else is ignored.
        if (step < 0 || step > historyCount) {
            return;
        }
        try {
            InputStream in = openFileInput(step == 0 ? "original.png" : "tool_" + step + ".png");
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Asks the decoder for a mutable bitmap because the tools draw into workingBitmap
            // through a Canvas.
            options.inMutable = true;
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            // A file that will not decode leaves the current picture and step unchanged.
            if (bitmap == null) {
                return;
            }
            // Closed before the swap because an open tool's Canvas still points at the old bitmap.
            closeTool();
            // Falls back to a mutable copy if the decoder returned an immutable bitmap.
            workingBitmap = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
            historyIndex = step;
            edited = step > 0;
            scaleImage.setImageBitmap(workingBitmap);
        } catch (Exception e) {
            // A missing or unreadable file is only logged; the screen stays on its current step.
            Log.d("My", "Error (load step): " + e.getMessage());
        }
    }

    public void onPhotoSaved(String uri) {
        // A null uri means the save failed: an error toast is shown and the screen stays open.
        if (uri == null) {
            Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
        // The saved picture becomes the shared image for the next screen.
        ColorFilterUtils.bitmap = editedBitmap;
        Intent intent = new Intent(this, LabPixzActivity.class);
        intent.putExtra("MESSAGE", "done");
        // The result carries MESSAGE=done back to the caller.
        setResult(RESULT_OK, intent);
        // Opened from Home, the saved picture goes on in a new main editor.
        if (getIntent().getBooleanExtra("booleanServicfeStatus", false)) {
            startActivity(intent);
        }
        // Once the result is set, the screen closes whether or not the editor was started.
        finish();
    }

    /** The body tools; each opens a mesh warp over the picture. */
    public final class ToolsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The order matters: an item's position is what openTool receives, so 0 is bulge, 1 is
         * widen and 2 is slim.
         */
        public final int[] names = {R.string.bulge, R.string.widen, R.string.slim};

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setPadding(32, 24, 32, 24);
            view.setTextColor(Color.WHITE);
            // ViewHolder is abstract, so an empty anonymous subclass wraps the TextView.
            return new RecyclerView.ViewHolder(view) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(names[position]);
            // The position is read at click time, not at bind time, so it follows the item if it
            // moves.
            holder.itemView.setOnClickListener(v -> openTool(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            // One item for each name, three in all.
            return names.length;
        }
    }
}
