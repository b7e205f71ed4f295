/*
 * Runs one of many small deferred jobs chosen by taskId and casts payload to the type that job
 * expects, so each id must be paired with the right payload type or the cast fails. The jobs
 * include image preparation for several editing screens, ad loading, bottom sheet settling,
 * showing the soft keyboard and GL texture and filter teardown. Others make a real-time config
 * connection attempt and refresh slider, seek bar and filter-intensity views. Some jobs chain: id
 * 3 posts id 2 onto a view, and id 2 reaches the activity back through the outer runnable's
 * payload.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.customview.widget.ViewDragHelper;

import app.ads.FullScreenCallback;
import app.ads.RewardedAdManager;
import app.messaging.ThreadFlagHolder;
import app.render.SheetSettleTask;

import com.bumptech.glide.BitmapHelpers;
import android.util.Log;
import flags.AppConfig;
import kotlin.jvm.internal.Intrinsics;

import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.gladepixzViews.SplashView;
import com.caldano.pixzlab.allfunctions.manageActivities.PhotoEditPortraitActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.PrismaActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.ProfileActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.RemoveBgActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.ToolSplashActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smarteist.autoimageslider.SliderView;
import com.warkiz.widget.IndicatorSeekBar;

import app.loader.LoadCallback;
import com.caldano.pixzlab.allfunctions.AllViews.AutoScrollRecyclerView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import app.filter.ImageFilterState;
import filters.FilterStep;
import surface.FilterSurfaceView;
import brush.PathPaintHolder;
import tasks.TaskPool;
import tasks.TaskSlot;
import pool.PoolOwner;
import pending.PendingTask;
import paint.PaintResource;
import realtime.RealtimeConfigClient;
import realtime.FetchStatus;
import realtime.FetchMetadata;
import errors.FetchException;
import reload.ReloadTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;

import org.wysaid.nativePort.CGEImageHandler;
import listeners.PhotoEditRunnable;

public final class BackgroundTaskRunnable implements Runnable {
   /**
    * Selects the job in run; any id without its own case, such as 16, a negative value or anything
    * above 25, reaches the default filter-intensity job.
    */
   public final int taskId;
   public final Object payload;

   public BackgroundTaskRunnable(Object payload, int taskId) {
      this.taskId = taskId;
      this.payload = payload;
   }

   // taskId selects which deferred action runs against the payload
   public final void run() {
        switch (this.taskId) {
            case 0:
                if (!AppConfig.isPremium) {
                    if (!AppConfig.preferences.getBoolean("premiumPurchaseDone", false)) {
                        Intrinsics.throwUninitializedPropertyAccessException(String.valueOf(this.payload));
                        throw null;
                    }
                    Log.e("ContentValues", "onCreate: PremiumPurchaseDOneCloseAds - initInterstitialAd");
                }
                break;
            case 1:
                PhotoEditRunnable portraitRunnable = (PhotoEditRunnable)this.payload;
                PhotoEditPortraitActivity portraitActivity = portraitRunnable.activity;
                // The ready flag is cleared before segmenting, so the portrait is segmented only
                // once even if this job is posted again.
                if (portraitActivity.ready) {
                    portraitActivity.ready = false;
                    PhotoEditPortraitActivity.segmentPortrait(portraitActivity);
                    break;
                } else {
                    break;
                }
            case 2:
                BackgroundTaskRunnable outerTask = (BackgroundTaskRunnable)this.payload;
                PrismaActivity prismaActivity = (PrismaActivity)outerTask.payload;
                // Acts only while a render is pending and a rendered bitmap exists; needsRender is
                // cleared first so that repeated posts do nothing.
                if (prismaActivity.needsRender && prismaActivity.renderedBitmap != null) {
                    prismaActivity.needsRender = false;
                    Bitmap pending = PrismaActivity.pendingBitmap;
                    if (pending != null) {
                        // The pending bitmap is scaled to fit the placeholder's measured size,
                        // which is only meaningful after layout. The preview container is then
                        // sized to the scaled bitmap and the placeholder hidden (8 is View.GONE).
                        prismaActivity.renderedBitmap = com.bumptech.glide.BitmapHelpers.scaleToFit(pending, ((PrismaActivity)outerTask.payload).placeholderView.getWidth(),
                                ((PrismaActivity)outerTask.payload).placeholderView.getHeight());
                        ((PrismaActivity)outerTask.payload).previewContainer.setLayoutParams(
                                new LinearLayout.LayoutParams(((PrismaActivity)outerTask.payload).renderedBitmap.getWidth(), ((PrismaActivity)outerTask.payload).renderedBitmap.getHeight())
                        );
                        ((PrismaActivity)outerTask.payload).placeholderView.setVisibility(8);
                        ((PrismaActivity)outerTask.payload).gpuImageView.setImage(PrismaActivity.pendingBitmap);
                    }
                }
                break;
            case 3:
                PrismaActivity postActivity = (PrismaActivity)this.payload;
                // Posting onto the placeholder's queue defers job 2 until the view has been laid
                // out; this runnable is the payload, so job 2 reaches the activity through it.
                postActivity.placeholderView.post(new BackgroundTaskRunnable(this, 2));
                break;
            case 4:
                // Payload chain: the PrismaAdCallback owner is an EventDispatcher whose
                // target is the PrismaActivity.
                EventDispatcher adOwner = ((PrismaAdCallback)this.payload).owner;
                PrismaActivity adActivity = (PrismaActivity)adOwner.target;
                Bitmap currentBitmap = PrismaActivity.pendingBitmap;
                adActivity.getClass();
                AdRequest request = new AdRequest.Builder().build();
                PixzlLabEditorApp app = PixzlLabEditorApp.instance;
                // Starts an interstitial load for the activity; the loaded ad or error is
                // delivered to an InterstitialAdCallback in mode 1.
                InterstitialAd.load(adActivity, "ca-app-pub-3940256099942544/86", request, new InterstitialAdCallback(adActivity, 1));
                break;
            case 5:
                ProfileActivity profileActivity = ((ProfileImageRunnable)this.payload).activity;
                // The flag gates a one-time load: it is cleared first, then any stored profile
                // bitmap is scaled to fit within 1024 by 1024 and shown. If no bitmap is stored,
                // the flag is still cleared and nothing is shown.
                if (profileActivity.useDefaultTheme) {
                    profileActivity.useDefaultTheme = false;
                    Bitmap storedBitmap = ProfileActivity.profileBitmap;
                    if (storedBitmap != null) {
                        Bitmap scaledProfile = com.bumptech.glide.BitmapHelpers.scaleToFit(storedBitmap, 1024, 1024);
                        profileActivity.touchImageView.setImageBitmap(scaledProfile);
                    }
                }
                break;
            case 6:
                RemoveBgActivity removeBgActivity = ((RemoveBgRunnable)this.payload).activity;
                // Needs both the enabled flag and a scaled source bitmap; clearing the flag before
                // segmenting keeps segmentation to a single run.
                if (removeBgActivity.enabled && removeBgActivity.scaledBitmap != null) {
                    removeBgActivity.enabled = false;
                    RemoveBgActivity.segmentSource(removeBgActivity);
                    break;
                } else {
                    break;
                }
            case 7:
                ToolSplashActivity splashActivity = (ToolSplashActivity)this.payload;
                Bitmap original = ToolSplashActivity.originalBitmap;
                splashActivity.getClass();
                // Rebuilds the splash effect from the original bitmap. The grayscale copy is
                // stored first, then the splash view is reset, its progress set to full, animated,
                // bound to the source and shown. Finally the recorded strokes are cleared.
                ToolSplashActivity.grayBitmap = ToolSplashActivity.toGrayscale(original);
                ToolSplashActivity.splashView.reset();
                SplashView splashView = ToolSplashActivity.splashView;
                splashView.progress = 1.0F;
                splashView.playAnimation();
                ToolSplashActivity.splashView.bindSource();
                ToolSplashActivity.splashView.showSplash();
                ToolSplashActivity.strokes.clear();
                break;
            case 8:
                FullScreenCallback adCallback = (FullScreenCallback)this.payload;
                // A rewarded ad is loaded only when the user is neither flagged premium in memory
                // nor recorded as premiumPurchaseDone in preferences. A recorded purchase only
                // logs, and the in-memory premium flag skips everything.
                if (!AppConfig.isPremium) {
                    SharedPreferences prefs = AppConfig.preferences;
                    if (!prefs.getBoolean("premiumPurchaseDone", false)) {
                        ((RewardedAdManager)adCallback.target).loadRewardedAd();
                        break;
                    }

                    RewardedAdManager rewardedAdManager = (RewardedAdManager)adCallback.target;
                    rewardedAdManager.getClass();
                    Log.e("iaminvdoad", "onCreate: PremiumPurchaseDOneCloseAds - initInterstitialAd");
                    break;
                } else {
                    break;
                }
            case 9:
                // Runs the wrapped task and logs any Exception rather than letting it escape this
                // thread; Errors still propagate.
                try {
                    ((Runnable)this.payload).run();
                    break;
                } catch (Exception failure) {
                    Log.e("Executor", "Background execution failure.", failure);
                }
                break;
            case 10:
                TaskPool taskPool = (TaskPool)(PoolOwner)this.payload;
                TaskSlot[] slots = taskPool.slots;
                int slotCount = slots.length;
                // Resets every slot, then releases any pending task against its owner. The slot's
                // task, owner and last result are cleared so it holds no references; after the
                // loop the holder's paint is released once and the overlay dropped.
                for (int index = 0; index < slotCount; index++) {
                    TaskSlot slot = slots[index];
                    slot.reset(true);
                    PendingTask pendingTask = slot.pendingTask;
                    if (pendingTask != null) {
                        pendingTask.release(slot.taskOwner);
                        slot.pendingTask = null;
                        slot.taskOwner = null;
                        slot.lastResult = null;
                    }
                }

                PathPaintHolder holder = taskPool.holder;
                PaintResource paint = (PaintResource)holder.paint;
                if (paint != null) {
                    paint.release();
                    holder.paint = null;
                }

                holder.overlay = null;
                break;
            case 11:
                SheetSettleTask settleTask = (SheetSettleTask)this.payload;
                settleTask.pending = false;

                BottomSheetBehavior sheetBehavior = (BottomSheetBehavior)settleTask.sheet;
                // State 2 is BottomSheetBehavior.STATE_SETTLING; the target state is applied only
                // while the sheet is still settling, so a state reached in the meantime is left
                // alone.
                if (sheetBehavior.getState() == 2) {
                    sheetBehavior.setState(settleTask.targetState);
                    break;
                }
                break;
            case 12:
                // Asks the input method service to show the keyboard for this view; flag 1 is
                // InputMethodManager.SHOW_IMPLICIT.
                View focusView = (View)this.payload;
                ((InputMethodManager)focusView.getContext().getSystemService("input_method")).showSoftInput(focusView, 1);
                break;
            // Sets the holder's thread-local flag to true for the thread running this job only;
            // other threads keep their own values.
            case 13:
                ((ThreadLocal)((ThreadFlagHolder)this.payload).flag).set(Boolean.TRUE);
                break;
            case 14:
                RealtimeConfigClient configClient = (RealtimeConfigClient)this.payload;
                // Nothing happens unless the client may connect; while the current time is before
                // the stored throttle end, only a retry is scheduled.
                if (configClient.canConnect()) {
                    FetchMetadata metadata = configClient.metadataStore.load();
                    if (new Date(configClient.clock.currentTimeMillis()).before(metadata.throttleUntil)) {
                        configClient.scheduleRetry();
                    } else {
                        synchronized (configClient) {
                            // inProgress is set and cleared under the client's monitor, so threads
                            // that synchronize on the client see a consistent value.
                            configClient.inProgress = true;
                        }

                        Integer responseCode = null;
                        HttpURLConnection connection = null;
                        try {
                            connection = configClient.openConnection();
                            responseCode = connection.getResponseCode();
                            // Only HTTP 200 sets the connection state to 8, records success in the
                            // metadata store and starts listening on the response.
                            if (responseCode == 200) {
                                synchronized (configClient) {
                                    configClient.connectionState = 8;
                                }

                                configClient.metadataStore.update(0, FetchStatus.SUCCESS);
                                configClient.handleResponse(connection).listen();
                            }
                        } catch (IOException e) {
                            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
                        } finally {
                            // The finally block runs after success, after an IOException and after
                            // any other exception. It closes the connection, clears inProgress,
                            // then chooses between backoff, failure reporting and retry.
                            RealtimeConfigClient.closeQuietly(connection);
                            synchronized (configClient) {
                                configClient.inProgress = false;
                            }

                            // No status or a retryable status: record the failure time and retry later
                            boolean retryable = responseCode == null || RealtimeConfigClient.isRetryableStatus(responseCode);
                            // For example, an IOException before any response leaves responseCode
                            // null, so it counts as retryable: the current time starts a backoff
                            // and a retry is scheduled.
                            if (retryable) {
                                configClient.setBackoff(new Date(configClient.clock.currentTimeMillis()));
                            }

                            // A non-retryable status other than 200 reports failure instead of
                            // retrying; for 403 the message is read from the server's error body.
                            if (!retryable && responseCode != 200) {
                                String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                                String errorMessage = responseCode == 403
                                        ? RealtimeConfigClient.readErrorBody(connection.getErrorStream()) : message;
                                new FetchException(responseCode, errorMessage, 0);
                                configClient.onFetchFailed();
                            } else {
                                // Reached for 200 and for retryable outcomes, so even a successful
                                // connection is followed by a newly scheduled attempt.
                                configClient.scheduleRetry();
                            }
                        }
                    }
                }
                break;
            case 15:
                popup.LoadCallback popup = (popup.LoadCallback)this.payload;
                // The layout listener is added first. The popup is then shown at the parent's
                // top-left only if it is not already showing and the parent is attached to a
                // window, because showing needs the parent's window token.
                popup.popupView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(popup, 2));
                if (!popup.isShowing() && popup.parentView != null && popup.parentView.getWindowToken() != null) {
                    popup.showAtLocation(popup.parentView, 0, 0, 0);
                    break;
                } else {
                    break;
                }
            case 17:
                SystemClock.uptimeMillis();
                Intrinsics.throwUninitializedPropertyAccessException(String.valueOf(this.payload));
                throw null;
            case 18:
                ReloadTask reloadTask = (ReloadTask)this.payload;
                LoadCallback loadCallback = reloadTask.callback;
                reloadTask.refresher.refresh();
                loadCallback.getClass();
                break;
            case 19:
                AutoScrollRecyclerView recycler = (AutoScrollRecyclerView)this.payload;
                recycler.setScrollState(0);
                recycler.settleScroll();
                break;
            case 20:
                SliderView sliderView = (SliderView)this.payload;
                Handler sliderHandler = sliderView.mHandler;
                // Removing queued callbacks first keeps at most one auto-scroll pending and
                // restarts its delay from now.
                sliderHandler.removeCallbacks(sliderView);
                sliderHandler.postDelayed(sliderView, sliderView.mScrollTimeInMillis);
                break;
            case 21:
                ((IndicatorSeekBar)this.payload).requestLayout();
                break;
            case 22:
                GPUImageFilter filterChain = (GPUImageFilter)this.payload;
                // destroy and notify run while holding the filter's monitor, which notify requires.
                // One thread waiting on the filter is woken.
                synchronized (filterChain) {
                    filterChain.destroy();
                    filterChain.notify();
                }
                break;
            case 23:
                ImageFilterState filterState = (ImageFilterState)this.payload;
                int[] textures = new int[]{filterState.textureId};
                // Deletes the single GL texture and sets the id to -1 so the stale name is not
                // reused; GLES calls only act on a thread with a current GL context.
                GLES20.glDeleteTextures(1, textures, 0);
                filterState.textureId = -1;
                break;
            case 24:
                // Ids 24 and 25 behave the same: each applies the given filter step.
                FilterStep firstStep = (FilterStep)this.payload;
                firstStep.apply();
                break;
            case 25:
                FilterStep secondStep = (FilterStep)this.payload;
                secondStep.apply();
                break;
            default:
                // After release the image handler is null and only an error is logged. Otherwise
                // the view's stored intensity is pushed to the native handler and a render is
                // requested.
                FilterSurfaceView intensityFilter = (FilterSurfaceView)this.payload;
                CGEImageHandler imageHandler = intensityFilter.imageHandler;
                if (imageHandler == null) {
                    Log.e("libCGE_java", "set intensity after release!!");
                } else {
                    float intensity = intensityFilter.intensity;
                    imageHandler.nativeSetFilterIntensity(imageHandler.mNativeAddress, intensity, true);
                    ((FilterSurfaceView)this.payload).requestRender();
                }

                // The update counter is incremented under the view's lock whether or not the
                // handler was still present.
                synchronized(((FilterSurfaceView)this.payload).lock) {
                    ((FilterSurfaceView)this.payload).pendingUpdates++;
                    break;
                }
        }
    }
}
