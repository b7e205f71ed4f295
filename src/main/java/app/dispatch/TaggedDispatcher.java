/*
 * Routes many unrelated callback interfaces through one class. The int kind picks which branch
 * each method runs, and target holds the object that branch works on. The covered work includes
 * building and animating a bitmap mesh, Glide loader factories, fetchers and stream encoding,
 * finishing a billing proxy activity, querying subscriptions, storing and applying the app
 * language, and reacting to image segmentation and bitmap load results. Most methods cast target
 * without checking it, so a kind must be paired with a target of the matching type, or a
 * ClassCastException follows at call time. The constructors either take both values or derive the
 * target from the kind.
 */
package app.dispatch;

import app.pool.DigestWrapper;
import app.pool.DispatchHelper;

import app.loader.AssetFactory;
import app.loader.DataClassProvider;
import app.loader.DataFactory;
import app.loader.DataSourceProvider;
import app.loader.DispatcherFactory;
import app.loader.FactoryProvider;
import com.bumptech.glide.load.Options;
import app.loader.ResultListener;
import app.loader.SelfFactory;

import app.fetch.DefaultFactory;

import app.factory.ResultHandler;

import app.bridge.TaskDispatcher;
import app.editor.frames.ChoiceListener;
import app.image.BitmapCallback;
import app.image.EmptyCallback;
import app.image.RatioFragment;
import app.listeners.MultiTaskHandler;
import billing.SkuQueryParams;
import app.render.RenderListener;
import app.task.ErrorCallback;
import app.task.ResultCallback;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.ResultReceiver;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import app.loader.LoadCallback;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.manager.RequestManagerFragment;
import com.bumptech.glide.manager.n_2;
import com.bumptech.glide.RequestBuilder;
import com.caldano.pixzlab.R;
import com.caldano.pixzlab.allfunctions.PixzlLabEditorApp;
import com.caldano.pixzlab.allfunctions.gladepixzModel.Datum;
import com.caldano.pixzlab.allfunctions.gladepixzModel.ProductDetail;
import com.caldano.pixzlab.allfunctions.manageActivities.HomeActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzCutOutActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzDoubleActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzFilterActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzMirrorActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzMotionActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzOverlayActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzSilhoutteActivity;
import com.google.android.gms.internal.play_billing.zzb;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;

import app.mesh.MeshAnimator;
import app.mesh.MeshWarper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import shapes.TransformHandler;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.Encoder;

import filters.ColorFilterUtils;
import app.frame.FrameCallback;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Both fields are final, so a dispatcher's behaviour and target are fixed for its whole lifetime,
 * and a new instance is needed to change either.
 */
public final class TaggedDispatcher implements ActivityResultCallback, ResultHandler, FactoryProvider, DataClassProvider, DataSourceProvider, Encoder, ResultListener, n_2, FrameCallback, RenderListener, ErrorCallback, TransformHandler, LoadCallback, ChoiceListener, ResultCallback {

    // Selects which behaviour each callback runs and what the target is.
    public final int kind;
    /**
     * The runtime type must match what the kind's branch casts to: for example kind 18 needs a
     * MeshWarper, kind 25 a LabPixzFilterActivity, and kind 20 a SharedPreferences.
     */
    public final Object target;

    /**
     * Fixes kind 20 and keeps the default shared preferences, which wrapWithLanguage and
     * saveLanguage read and write under the "userLanguage" key.
     */
    public TaggedDispatcher(Context context) {
        this.kind = 20;
        this.target = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Accepts any pairing; nothing here checks that obj fits the branches that kind i selects.
     */
    public TaggedDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Builds the target from the kind alone: 6 gets an empty ArrayDeque, 10 a TaskDispatcher
     * wrapping this instance, 14 a fresh no-argument dispatcher of kind 11, and every other value
     * an empty HashMap.
     */
    public TaggedDispatcher(int i) {
        this.kind = i;
        if (i == 6) {
            this.target = new ArrayDeque();
        } else if (i != 10) {
            if (i != 14) {
                this.target = new HashMap();
            } else {
                this.target = new TaggedDispatcher();
            }
        } else {
            // The TaskDispatcher receives this while target is still unassigned, so it must not
            // read target during its own construction.
            this.target = new TaskDispatcher(this, 6);
        }
    }

    /**
     * Kind 11 wraps this instance in a DispatchHelper; as with kind 10, target is unset while the
     * helper is being built.
     */
    public TaggedDispatcher() {
        this.kind = 11;
        this.target = new DispatchHelper(this);
    }

    /**
     * "sys" takes the first locale of the system-wide configuration, not the context's; any other
     * string becomes new Locale(str), e.g. "fr". The JVM default locale is changed as a side
     * effect, and the returned context carries the locale while the passed one is left as it was.
     * A null str throws at equals.
     */
    public static Context applyLocale(Context context, String str) {
        Configuration configuration = Resources.getSystem().getConfiguration();
        Locale locale = str.equals("sys") ? configuration.getLocales().get(0) : new Locale(str);
        Locale.setDefault(locale);
        // Works on a copy so the passed context's own Configuration object is not mutated by
        // setLocale.
        Configuration configuration2 = new Configuration(context.getResources().getConfiguration());
        configuration2.setLocale(locale);
        return context.createConfigurationContext(configuration2);
    }

    @Override
    public Class getDataClass() {
        // Declares InputStream as the data type, which matches openBytes producing a
        // ByteArrayInputStream and encode reading an InputStream.
        return InputStream.class;
    }

    @Override
    public void onStart() {
        // Kind 18 treats target as a MeshWarper and every other kind as a MeshAnimator; both
        // branches run the same steps. The overlay is hidden (4 is View.INVISIBLE), and the mesh
        // is built only while meshReady is false.
        switch (this.kind) {
            case 18: {
                MeshWarper warper = (MeshWarper) this.target;
                warper.overlayView.setVisibility(4);
                if (!warper.meshReady) {
                    // Clearing lastFrameTime gives onFrame a fresh reference point for its first
                    // elapsed-time step.
                    warper.lastFrameTime = 0L;
                    // Indices 0 and 4 of the image matrix are the x and y scale and 2 and 5 the
                    // translation, so this maps the overlay's view position into bitmap pixels.
                    // Example: translationX 300, matrix translation 100, scale 2 gives cropLeft
                    // 100.
                    warper.imageView.getImageMatrix().getValues(warper.matrixValues);
                    float[] values = warper.matrixValues;
                    warper.cropLeft = Math.round((warper.overlayView.getTranslationX() - values[2]) / values[0]);
                    warper.cropTop = Math.round((warper.overlayView.getTranslationY() - values[5]) / values[4]);
                    // The overlay's size is converted to bitmap pixels by dividing by the same
                    // scale factors.
                    int width = Math.round(warper.overlayView.getWidth() / warper.matrixValues[0]);
                    int height = Math.round(warper.overlayView.getHeight() / warper.matrixValues[4]);
                    float halfWidth = width / 2.0F;
                    float halfHeight = height / 2.0F;
                    int left = warper.cropLeft;
                    float centerX;
                    // An overlay starting left of the bitmap is clipped: left -20 and width 200
                    // become width 180 and cropLeft 0, and centerX becomes 80, which is still the
                    // overlay's true centre measured from the clipped edge. halfWidth keeps the
                    // unclipped 100.
                    if (left < 0) {
                        width += left;
                        centerX = left + halfWidth;
                        warper.cropLeft = 0;
                    } else {
                        centerX = halfWidth;
                    }
                    int top = warper.cropTop;
                    float offsetY;
                    // offsetY records how many rows were cut off the top, so the sine phase below
                    // continues as though the full overlay height were present.
                    if (top < 0) {
                        height += top;
                        warper.cropTop = 0;
                        offsetY = -top;
                    } else {
                        offsetY = 0.0F;
                    }
                    // Clamps the crop to the bitmap's right and bottom edges; an overlay lying
                    // fully outside gives a negative size here.
                    int cropWidth = Math.min(width, warper.sourceBitmap.getWidth() - warper.cropLeft);
                    int cropHeight = Math.min(height, warper.sourceBitmap.getHeight() - warper.cropTop);
                    // Crops under 50 pixels in either direction are skipped and meshReady stays
                    // false, so a later onStart tries again and resetProgress keeps resetting
                    // progress.
                    if (cropWidth >= 50 && cropHeight >= 50) {
                        warper.croppedBitmap = Bitmap.createBitmap(warper.sourceBitmap, warper.cropLeft, warper.cropTop, cropWidth, cropHeight);
                        // The grid is 10 cells wide and cropHeight/10 cells tall, capped at 30: a
                        // height of 120 gives 12 rows and 400 gives 30. The 50-pixel minimum
                        // guarantees at least 5 rows.
                        warper.meshWidth = 10;
                        float cellWidth = (float) cropWidth / warper.meshWidth;
                        warper.meshHeight = Math.min(cropHeight / 10, 30);
                        float cellHeight = (float) cropHeight / warper.meshHeight;
                        // Counts floats, not vertices, with one x and one y per grid point: 12
                        // rows give (12+1) * (10+1) * 2 = 286.
                        warper.vertexCount = (warper.meshHeight + 1) * ((warper.meshWidth + 1) * 2);
                        warper.vertices = new float[warper.vertexCount];
                        warper.velocities = new float[warper.vertexCount];
                        // Lay out the mesh grid; inner columns get a sine-shaped horizontal speed.
                        for (int i = 0; i < warper.vertexCount; i += 2) {
                            // Vertices are stored row by row with meshWidth + 1 per row. The row
                            // comes from the integer division vertex / columns before it is
                            // multiplied by cellHeight.
                            int vertex = i / 2;
                            int columns = warper.meshWidth + 1;
                            int column = vertex % columns;
                            float x = column * cellWidth;
                            float y = vertex / columns * cellHeight;
                            warper.vertices[i] = x;
                            warper.vertices[i + 1] = y;
                            // The outer columns get no speed, so the left and right borders stay
                            // fixed. Inner speed grows with the distance from centerX and follows
                            // a sine over the full overlay height. Example: cropWidth 200 gives
                            // cellWidth 20; column 9 at x 180 at mid-height gives 80 * 1 * 20 /
                            // 100 = 16.
                            if (column != 0 && column != warper.meshWidth) {
                                warper.velocities[i] = (x - centerX)
                                        * ((float) Math.sin((y + offsetY) * 3.141592653589793 / (halfHeight * 2.0F)) * cellWidth) / halfWidth;
                            }
                        }
                        // Set only after both arrays are filled, because onFrame and resetProgress
                        // use this flag to decide whether a mesh exists.
                        warper.meshReady = true;
                    }
                }
                return;
            }
            // Any kind other than 18 lands here and casts target to MeshAnimator.
            default: {
                MeshAnimator animator = (MeshAnimator) this.target;
                animator.overlayView.setVisibility(4);
                if (!animator.meshReady) {
                    animator.lastFrameTime = 0L;
                    animator.imageView.getImageMatrix().getValues(animator.matrixValues);
                    float[] values = animator.matrixValues;
                    animator.cropLeft = Math.round((animator.overlayView.getTranslationX() - values[2]) / values[0]);
                    animator.cropTop = Math.round((animator.overlayView.getTranslationY() - values[5]) / values[4]);
                    int width = Math.round(animator.overlayView.getWidth() / animator.matrixValues[0]);
                    int height = Math.round(animator.overlayView.getHeight() / animator.matrixValues[4]);
                    float halfWidth = width / 2.0F;
                    float halfHeight = height / 2.0F;
                    int left = animator.cropLeft;
                    float centerX;
                    if (left < 0) {
                        width += left;
                        centerX = left + halfWidth;
                        animator.cropLeft = 0;
                    } else {
                        centerX = halfWidth;
                    }
                    int top = animator.cropTop;
                    float offsetY;
                    if (top < 0) {
                        height += top;
                        animator.cropTop = 0;
                        offsetY = -top;
                    } else {
                        offsetY = 0.0F;
                    }
                    int cropWidth = Math.min(width, animator.sourceBitmap.getWidth() - animator.cropLeft);
                    int cropHeight = Math.min(height, animator.sourceBitmap.getHeight() - animator.cropTop);
                    if (cropWidth >= 50 && cropHeight >= 50) {
                        animator.croppedBitmap = Bitmap.createBitmap(animator.sourceBitmap, animator.cropLeft, animator.cropTop, cropWidth, cropHeight);
                        animator.meshWidth = 10;
                        // The literal 10 equals the meshWidth assigned just above, so this cell
                        // width matches the warper branch.
                        float cellWidth = (float) cropWidth / 10;
                        animator.meshHeight = Math.min(cropHeight / 10, 30);
                        float cellHeight = (float) cropHeight / animator.meshHeight;
                        animator.vertexCount = (animator.meshHeight + 1) * ((animator.meshWidth + 1) * 2);
                        animator.vertices = new float[animator.vertexCount];
                        animator.velocities = new float[animator.vertexCount];
                        for (int i = 0; i < animator.vertexCount; i += 2) {
                            int vertex = i / 2;
                            int columns = animator.meshWidth + 1;
                            int column = vertex % columns;
                            float x = column * cellWidth;
                            float y = vertex / columns * cellHeight;
                            animator.vertices[i] = x;
                            animator.vertices[i + 1] = y;
                            if (column != 0 && column != animator.meshWidth) {
                                animator.velocities[i] = (x - centerX)
                                        * ((float) Math.sin((y + offsetY) * 3.141592653589793 / (halfHeight * 2.0F)) * cellWidth) / halfWidth;
                            }
                        }
                        animator.meshReady = true;
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        // Ignores kind and always treats target as a ProxyBillingActivityV2; the response code is
        // taken from the result intent through zzb.zze.
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        Intent intent = activityResult.getData();
        int i = zzb.zze(intent, "ProxyBillingActivityV2").responseCode;
        // When a receiver is set on field u, it gets the response code and the intent's extras; a
        // null intent sends a null bundle.
        ResultReceiver resultReceiver = proxyBillingActivityV2.u;
        if (resultReceiver != null) {
            resultReceiver.send(i, intent == null ? null : intent.getExtras());
        }
        int i2 = activityResult.getResultCode();
        // Logs unless the activity result is RESULT_OK (-1) and the billing response code is 0.
        if (i2 != -1 || i != 0) {
            zzb.zzk("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + i2 + " and billing's responseCode: " + i);
        }
        // The activity finishes in every case, after the result has been forwarded.
        proxyBillingActivityV2.finish();
    }

    @Override
    public DataFactory createFactory(Options loadOptions) {
        // Kind 8 pairs the AssetManager with this dispatcher, kind 10 wraps the TaskDispatcher
        // built by the kind-only constructor, and kind 13 wraps this instance. Kind 9 and all
        // other kinds need target to be a TaggedDispatcher, which the kind-only constructor with
        // 14 supplies.
        switch (this.kind) {
            case 8:
                return new AssetFactory((AssetManager) this.target, this);
            case 9:
            default:
                return new DefaultFactory((TaggedDispatcher) this.target);
            case 10:
                return new DispatcherFactory((TaskDispatcher) this.target, 1);
            case 13:
                return new SelfFactory(this);
        }
    }

    @Override
    public void onFailed() {
        // Dismisses the loading dialog that onStarted showed: kind 25 uses the filter activity, 24
        // and any other kind the overlay activity.
        switch (this.kind) {
            case 24:
            default:
                com.bumptech.glide.LoadingHelpers.dismissLoadingDialog((LabPixzOverlayActivity) this.target);
                return;
            case 25:
                com.bumptech.glide.LoadingHelpers.dismissLoadingDialog((LabPixzFilterActivity) this.target);
                return;
        }
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        // Both branches first dismiss the dialog opened by onStarted. The overlay branch hands the
        // bitmap to setupBitmaps before applySelectedEffect, so the effect works on the new image.
        switch (this.kind) {
            case 24:
            default:
                com.bumptech.glide.LoadingHelpers.dismissLoadingDialog((LabPixzOverlayActivity) this.target);
                LabPixzOverlayActivity labPixzOverlayActivity = (LabPixzOverlayActivity) this.target;
                Bitmap bitmap2 = LabPixzOverlayActivity.shapeBitmap;
                labPixzOverlayActivity.setupBitmaps(bitmap);
                ((LabPixzOverlayActivity) this.target).applySelectedEffect();
                return;
            // The filter branch stores the bitmap, shows the intensity bar (0 is View.VISIBLE),
            // then reapplies the filter to the new bitmap.
            case 25:
                com.bumptech.glide.LoadingHelpers.dismissLoadingDialog((LabPixzFilterActivity) this.target);
                LabPixzFilterActivity labPixzFilterActivity = (LabPixzFilterActivity) this.target;
                labPixzFilterActivity.bitmap = bitmap;
                labPixzFilterActivity.intensitySeekBar.setVisibility(0);
                ((LabPixzFilterActivity) this.target).reapplyFilter();
                return;
        }
    }

    @Override
    public Object createDigest() {
        try {
            return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onChoice(int i) {
        // Kind 17 works on a RatioFragment. Choice 0 only shows bottomImage. Any other choice uses
        // the preview path of product detail i under the first data entry; an index past that list
        // throws.
        switch (this.kind) {
            case 17:
                if (i == 0) {
                    ((RatioFragment) this.target).bottomImage.setVisibility(0);
                } else {
                    String preview = ((RatioFragment) this.target).ringModel.getData().get(0).getProductDetails().get(i).getPreview();
                    Log.e("RatioFragment", "selFrame: " + ((RatioFragment) this.target).ringModel.getData().get(0).getProductDetails().get(i).getPreview());
                    RatioFragment ratioFragment = (RatioFragment) this.target;
                    PixzlLabEditorApp app = PixzlLabEditorApp.instance;
                    // The preview path is appended to a fixed host prefix and kept in title, which
                    // is also the address Glide loads below.
                    ratioFragment.title = "https://i.postimg.cc" + preview;
                    FragmentActivity activity = ((RatioFragment) this.target).getActivity();
                    // Glide's checkNotNull throws with this message when the fragment is not
                    // attached, which stops a load from starting without an activity.
                    com.bumptech.glide.ScreenHelpers.checkNotNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                    // Loads the title as a bitmap through the activity's RequestManager, with an
                    // EmptyCallback as listener and a BitmapCallback as the target; both receive
                    // this dispatcher.
                    RequestBuilder request = com.bumptech.glide.Glide.get(activity).getRequestManagerRetriever().get(activity).asBitmap().load(((RatioFragment) this.target).title).listener(new EmptyCallback(this, 0));
                    request.into(new BitmapCallback(this, 0));
                }
                ((RatioFragment) this.target).previewFrame.invalidate();
                return;
            default:
                // Every kind other than 17 treats target as a LabPixzMirrorActivity. Choices 0
                // through 23 are passed through unchanged as the mirror mode, and any other value
                // does nothing.
                if (i == 0) {
                    LabPixzMirrorActivity.applyMirror((LabPixzMirrorActivity) this.target, 0);
                } else if (i == 1) {
                    LabPixzMirrorActivity.applyMirror((LabPixzMirrorActivity) this.target, 1);
                } else if (i == 2) {
                    LabPixzMirrorActivity.applyMirror((LabPixzMirrorActivity) this.target, 2);
                } else if (i == 3) {
                    LabPixzMirrorActivity.applyMirror((LabPixzMirrorActivity) this.target, 3);
                } else if (i == 4) {
                    LabPixzMirrorActivity.applyMirror((LabPixzMirrorActivity) this.target, 4);
                } else if (i == 5) {
                    LabPixzMirrorActivity.applyMirror((LabPixzMirrorActivity) this.target, 5);
                } else if (i == 6) {
                    LabPixzMirrorActivity.applyMirror((LabPixzMirrorActivity) this.target, 6);
                } else if (i == 7) {
                    LabPixzMirrorActivity.applyMirror((LabPixzMirrorActivity) this.target, 7);
                } else if (i == 8) {
                    LabPixzMirrorActivity.applyMirror((LabPixzMirrorActivity) this.target, 8);
                } else if (i == 9) {
                    LabPixzMirrorActivity.applyMirror((LabPixzMirrorActivity) this.target, 9);
                } else if (i == 10) {
                    LabPixzMirrorActivity.applyMirror((LabPixzMirrorActivity) this.target, 10);
                } else if (i == 11) {
                    LabPixzMirrorActivity.applyMirror((LabPixzMirrorActivity) this.target, 11);
                } else if (i == 12) {
                    LabPixzMirrorActivity.applyMirror((LabPixzMirrorActivity) this.target, 12);
                } else if (i == 13) {
                    LabPixzMirrorActivity.applyMirror((LabPixzMirrorActivity) this.target, 13);
                } else if (i == 14) {
                    LabPixzMirrorActivity.applyMirror((LabPixzMirrorActivity) this.target, 14);
                } else if (i == 15) {
                    LabPixzMirrorActivity.applyMirror((LabPixzMirrorActivity) this.target, 15);
                } else if (i == 16) {
                    LabPixzMirrorActivity.applyMirror((LabPixzMirrorActivity) this.target, 16);
                } else if (i == 17) {
                    LabPixzMirrorActivity.applyMirror((LabPixzMirrorActivity) this.target, 17);
                } else if (i == 18) {
                    LabPixzMirrorActivity.applyMirror((LabPixzMirrorActivity) this.target, 18);
                } else if (i == 19) {
                    LabPixzMirrorActivity.applyMirror((LabPixzMirrorActivity) this.target, 19);
                } else if (i == 20) {
                    LabPixzMirrorActivity.applyMirror((LabPixzMirrorActivity) this.target, 20);
                } else if (i == 21) {
                    LabPixzMirrorActivity.applyMirror((LabPixzMirrorActivity) this.target, 21);
                } else if (i == 22) {
                    LabPixzMirrorActivity.applyMirror((LabPixzMirrorActivity) this.target, 22);
                } else if (i == 23) {
                    LabPixzMirrorActivity.applyMirror((LabPixzMirrorActivity) this.target, 23);
                }
                return;
        }
    }

    @Override
    public void resetProgress() {
        // Progress is reset only while no mesh has been built. The overlay is shown again (0 is
        // View.VISIBLE) in every case, undoing the hide done in onStart.
        switch (this.kind) {
            case 18: {
                MeshWarper warper = (MeshWarper) this.target;
                if (!warper.meshReady) {
                    warper.progressView.setProgress(0.0);
                }
                ((MeshWarper) this.target).overlayView.setVisibility(0);
                return;
            }
            default: {
                MeshAnimator animator = (MeshAnimator) this.target;
                if (!animator.meshReady) {
                    animator.progressView.setProgress(0.0);
                }
                ((MeshAnimator) this.target).overlayView.setVisibility(0);
                return;
            }
        }
    }

    @Override
    public void loadSubscriptions() {
        System.out.println("mypurchase 2 = ");
        HomeActivity homeActivity = (HomeActivity) this.target;
        if (homeActivity.purchaseManager.isReady()) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(homeActivity.getString(R.string.productidlab));
            arrayList.add(homeActivity.getString(R.string.productidbeauty));
            arrayList.add(homeActivity.getString(R.string.productidgravityblast));
            arrayList.add(homeActivity.getString(R.string.productidseries));
            ArrayList productIds = new ArrayList(arrayList);
            SkuQueryParams queryParams = new SkuQueryParams(1);
            // "subs" requests subscription products; the list is copied into a new ArrayList
            // before being attached to the params.
            queryParams.skuType = "subs";
            queryParams.skuList = productIds;
            homeActivity.purchaseManager.querySkuDetailsAsync(queryParams, new MultiTaskHandler(0));
        }
        ((HomeActivity) this.target).purchaseManager.queryPurchases(new androidx.core.view.a_2(this, 3));
    }

    @Override
    public void onStarted() {
        switch (this.kind) {
            case 24:
            default:
                com.bumptech.glide.LoadingHelpers.showLoadingDialog((LabPixzOverlayActivity) this.target);
                return;
            case 25:
                com.bumptech.glide.LoadingHelpers.showLoadingDialog((LabPixzFilterActivity) this.target);
                return;
        }
    }

    @Override
    public DataFetcher openUriFetcher(Uri uri) {
        // target must be a ContentResolver; the fetcher streams the content behind the given uri.
        return new com.bumptech.glide.load.data.StreamLocalUriFetcher((ContentResolver) this.target, uri);
    }

    @Override
    public void onFrame(long frameTime) {
        switch (this.kind) {
            case 18: {
                MeshWarper warper = (MeshWarper) this.target;
                if (warper.meshReady) {
                    long elapsed = frameTime - warper.lastFrameTime;
                    warper.lastFrameTime = frameTime;
                    for (int i = 0; i < warper.vertexCount; i += 2) {
                        warper.vertices[i] = warper.velocities[i] * elapsed / 50.0F + warper.vertices[i];
                    }
                    Bitmap.Config config = Bitmap.Config.ARGB_8888;
                    // Each frame draws into a new ARGB_8888 bitmap the size of the crop, which is
                    // recycled after it has been painted.
                    Bitmap bitmap = Bitmap.createBitmap(warper.croppedBitmap.getWidth(), warper.croppedBitmap.getHeight(), config);
                    // Canvas requires a mutable bitmap, so an immutable result is swapped for a
                    // mutable copy and the original is recycled.
                    if (!bitmap.isMutable()) {
                        Bitmap mutableBitmap = bitmap.copy(config, true);
                        bitmap.recycle();
                        bitmap = mutableBitmap;
                    }
                    Canvas canvas = new Canvas(bitmap);
                    // meshWidth and meshHeight count cells, and drawBitmapMesh reads (meshWidth+1)
                    // * (meshHeight+1) vertex pairs, which is exactly vertexCount floats.
                    canvas.drawBitmapMesh(warper.croppedBitmap, warper.meshWidth, warper.meshHeight, warper.vertices, 0, null, 0, null);
                    // The warped crop is painted back at cropLeft and cropTop, the same offsets
                    // used to cut it from the source bitmap.
                    warper.canvas.drawBitmap(bitmap, warper.cropLeft, warper.cropTop, null);
                    bitmap.recycle();
                }
                return;
            }
            default: {
                MeshAnimator animator = (MeshAnimator) this.target;
                if (animator.meshReady) {
                    long elapsed = animator.lastFrameTime - frameTime;
                    animator.lastFrameTime = frameTime;
                    for (int i = 0; i < animator.vertexCount; i += 2) {
                        animator.vertices[i] = animator.velocities[i] * elapsed / 50.0F + animator.vertices[i];
                    }
                    Bitmap.Config config = Bitmap.Config.ARGB_8888;
                    Bitmap bitmap = Bitmap.createBitmap(animator.croppedBitmap.getWidth(), animator.croppedBitmap.getHeight(), config);
                    if (!bitmap.isMutable()) {
                        Bitmap mutableBitmap = bitmap.copy(config, true);
                        bitmap.recycle();
                        bitmap = mutableBitmap;
                    }
                    Canvas canvas = new Canvas(bitmap);
                    canvas.drawBitmapMesh(animator.croppedBitmap, animator.meshWidth, animator.meshHeight, animator.vertices, 0, null, 0, null);
                    animator.canvas.drawBitmap(bitmap, animator.cropLeft, animator.cropTop, null);
                    bitmap.recycle();
                }
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 26:
            default:
                onSegmentation((MLImageSegmentation) obj);
                return;
            case 27:
                onSegmentation((MLImageSegmentation) obj);
                return;
        }
    }

    public void onSegmentation(MLImageSegmentation mLImageSegmentation) {
        // Kind 27 uses the motion activity, 26 and any other kind the silhouette activity. A null
        // result shows the fail text as a short toast (duration 0) and changes nothing else.
        switch (this.kind) {
            case 26:
            default:
                if (mLImageSegmentation != null) {
                    ((LabPixzSilhoutteActivity) this.target).currentBitmap = mLImageSegmentation.getForeground();
                    LabPixzSilhoutteActivity labPixzSilhoutteActivity = (LabPixzSilhoutteActivity) this.target;
                    Bitmap bitmap = labPixzSilhoutteActivity.currentBitmap;
                    ColorFilterUtils.bitmap = bitmap;
                    labPixzSilhoutteActivity.mainImageView.setImageBitmap(bitmap);
                    LabPixzSilhoutteActivity.previewImageView.setImageBitmap(ColorFilterUtils.bitmap);
                    return;
                }
                Bitmap silhouetteBitmap = LabPixzSilhoutteActivity.sharedSourceBitmap;
                Toast.makeText(((LabPixzSilhoutteActivity) this.target).getApplicationContext(), R.string.fail, 0).show();
                return;
            case 27:
                if (mLImageSegmentation != null) {
                    ((LabPixzMotionActivity) this.target).foreground = mLImageSegmentation.getForeground();
                    LabPixzMotionActivity labPixzMotionActivity = (LabPixzMotionActivity) this.target;
                    Bitmap bitmap2 = labPixzMotionActivity.foreground;
                    ColorFilterUtils.bitmap = bitmap2;
                    if (bitmap2 != null) {
                        labPixzMotionActivity.baseBitmap = bitmap2;
                        labPixzMotionActivity.hasForeground = true;
                        Color.parseColor("#FFFFFF");
                        ((LabPixzMotionActivity) this.target).applyOffset(0.0f, 0.0f);
                        return;
                    }
                    return;
                }
                Bitmap motionBitmap = LabPixzMotionActivity.sourceBitmap;
                Toast.makeText(((LabPixzMotionActivity) this.target).getApplicationContext(), R.string.fail, 0).show();
                return;
        }
    }

    public Context wrapWithLanguage(Context context) {
        // Reads "userLanguage" with "sys" as the default, so when nothing has been saved the
        // system locale is used. Needs the kind-20 SharedPreferences target.
        return applyLocale(context, ((SharedPreferences) this.target).getString("userLanguage", "sys"));
    }

    public void saveLanguage(HomeActivity activity, String str) {
        ((SharedPreferences) this.target).edit().putString("userLanguage", str).commit();
        applyLocale(activity, str);
    }

    @Override
    public void onFailure(Exception exc) {
        switch (this.kind) {
            case 21:
            default:
                Bitmap doubleBitmap = LabPixzDoubleActivity.sourceBitmap;
                Toast.makeText(((LabPixzDoubleActivity) this.target).getApplicationContext(), R.string.fail, 0).show();
                return;
            case 22:
                LabPixzCutOutActivity labPixzCutOutActivity = (LabPixzCutOutActivity) this.target;
                Bitmap bitmap = LabPixzCutOutActivity.pickedBitmap;
                Toast.makeText(labPixzCutOutActivity.getApplicationContext(), labPixzCutOutActivity.getResources().getString(R.string.error), 0).show();
                return;
        }
    }

    @Override
    public DataFetcher createAssetFetcher(AssetManager assetManager, String str) {
        // Ignores kind and target; the fetcher streams the asset at path str from the given
        // manager.
        return new StreamAssetPathFetcher(assetManager, str);
    }

    @Override
    public Object openBytes(byte[] bArr) {
        // ByteArrayInputStream reads the given array directly, so changes made to bArr afterwards
        // show up in the stream.
        return new ByteArrayInputStream(bArr);
    }

    @Override
    public String toString() {
        // Only kind 15 adds its RequestManagerFragment target to the default text; every other
        // kind uses Object.toString.
        switch (this.kind) {
            case 14:
            default:
                return super.toString();
            case 15:
                return super.toString() + "{fragment=" + ((RequestManagerFragment) this.target) + "}";
        }
    }

    @Override
    public boolean encode(Object data, File file, Options encodingOptions) {
        InputStream input = (InputStream) data;
        byte[] bArr = ((ArrayPool) this.target).get(65536, byte[].class);
        boolean z = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = input.read(bArr);
                if (read == -1) {
                    break;
                }
                outputStream.write(bArr, 0, read);
            }
            outputStream.close();
            z = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // The finally block always returns the buffer to the pool, including after failure.
            // The input stream belongs to the caller and is not closed here.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            ((ArrayPool) this.target).put(bArr);
        }
        return z;
    }
}
