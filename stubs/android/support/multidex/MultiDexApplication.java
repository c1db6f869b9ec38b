// Stand-in for the support library's MultiDexApplication: a plain Application (MultiDex has nothing to do here).
package android.support.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
