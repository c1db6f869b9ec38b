// Stand-in for the support library's MultiDex: nothing to install, this host loads every class from one classpath.
package android.support.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {
    }

    /** Does nothing: there are no secondary dex files here. */
    public static void install(Context context) {
    }
}
