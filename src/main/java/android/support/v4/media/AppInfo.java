/*
 * Groups eight untyped slots that are filled in one of three ways, so what each slot holds depends
 * on the construction path. The seven-argument constructor stores its arguments directly. create()
 * fills the slots from the app's package metadata. The Context constructor reads the Material
 * calendar style and fills the slots with per-item styles and a Paint.
 */
package android.support.v4.media;

import identity.IdSource;

import audio.AudioSinkHolder;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import calendar.ItemStyle;
import app.loader.LoadCallback;
import imageloader.DisplayOptions;
import com.google.android.material.resources.MaterialAttributes;
import session.SessionHandle;
import settings.SettingsSource;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.datepicker.MaterialCalendar;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;
import com.caldano.pixzlab.R;

public final class AppInfo {

    /**
     * Each slot's meaning depends on the construction path; for example, after create() endId
     * holds the package name, while after the Context constructor it holds an ItemStyle.
     */
    public Object primaryId;
    public Object secondaryId;
    public Object tertiaryId;
    public Object quaternaryId;
    public Object startId;
    public Object endId;
    public Object iconId;
    public Object paint;

    /**
     * Stores each argument in a slot, reordered rather than in parameter order; secondaryId is
     * always left null on this path.
     */
    public AppInfo(String first, SettingsSource settingsSource, SessionHandle sessionHandle, String second, DisplayOptions displayOptions, LoadCallback loadCallback, ReentrantLock reentrantLock) {
        this.primaryId = first;
        this.quaternaryId = settingsSource;
        this.startId = sessionHandle;
        this.endId = displayOptions;
        this.iconId = loadCallback;
        this.secondaryId = null;
        this.paint = reentrantLock;
        this.tertiaryId = second;
    }

    public AppInfo() {
    }

    /**
     * Collects the package name, the text read from idSource and the package's version data.
     * Throws NameNotFoundException when the package manager cannot resolve this app's own package.
     */
    public static AppInfo create(Context context, IdSource idSource, String first, String second, ArrayList items, AudioSinkHolder audioSinkHolder) throws PackageManager.NameNotFoundException {
        AppInfo appInfo;
        String packageName = context.getPackageName();
        String idText = idSource.read();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
        // The integer version code is stored as text, so a code of 42 becomes "42".
        String versionCode = Integer.toString(packageInfo.versionCode);
        String versionName = packageInfo.versionName;
        // The manifest may omit versionName, and then "0.0" is stored instead of null.
        if (versionName == null) {
            versionName = "0.0";
        }
        appInfo = new AppInfo();
        appInfo.primaryId = first;
        appInfo.tertiaryId = second;
        appInfo.quaternaryId = items;
        appInfo.startId = idText;
        appInfo.endId = packageName;
        appInfo.iconId = versionCode;
        appInfo.secondaryId = versionName;
        appInfo.paint = audioSinkHolder;
        return appInfo;
    }

    public AppInfo(Context context) {
        // resolveOrThrow fails when the theme defines no materialCalendarStyle, so this
        // constructor needs a Material calendar theme on the context.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(MaterialAttributes.resolveOrThrow(context, R.attr.materialCalendarStyle, MaterialCalendar.class.getCanonicalName()), com.google.android.material.R.styleable.MaterialCalendar);
        // Indices refer to positions in the MaterialCalendar styleable; a missing attribute yields
        // resource id 0.
        primaryId = ItemStyle.create(obtainStyledAttributes.getResourceId(3, 0), context);
        secondaryId = ItemStyle.create(obtainStyledAttributes.getResourceId(1, 0), context);
        tertiaryId = ItemStyle.create(obtainStyledAttributes.getResourceId(2, 0), context);
        quaternaryId = ItemStyle.create(obtainStyledAttributes.getResourceId(4, 0), context);
        ColorStateList colors = MaterialResources.getColorStateList(context, obtainStyledAttributes, 6);
        startId = ItemStyle.create(obtainStyledAttributes.getResourceId(8, 0), context);
        endId = ItemStyle.create(obtainStyledAttributes.getResourceId(7, 0), context);
        iconId = ItemStyle.create(obtainStyledAttributes.getResourceId(9, 0), context);
        // The Paint takes the default color of the color state list read at index 6.
        Paint paint = new Paint();
        this.paint = paint;
        paint.setColor(colors.getDefaultColor());
        // Recycled only after every read, because a TypedArray must not be used after recycle().
        obtainStyledAttributes.recycle();
    }
}
