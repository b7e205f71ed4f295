package appbase;

import android.app.Application;

/**
 * Base of the app's Application class; the app installs MultiDex and sets itself up in its own
 * attachBaseContext and onCreate.
 */
public class BaseApplication extends Application {
}
