/*
 * Runnable that reads the toolbar's layout height from the activity's cached views and stores it
 * through MainActivityWithFab.setToolbarInitialHeight.
 */
package app.ui.webview;

import android.support.v7.widget.Toolbar;

import com.eldario.allsocialmedia.view.test.MainActivityWithFab;

import app.res.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarHeightTask implements Runnable {

    /**
     * Activity whose toolbar height is recorded.
     */
    public final MainActivityWithFab activity;

    public ToolbarHeightTask(MainActivityWithFab mainActivityWithFab) {
        this.activity = mainActivityWithFab;
    }

    @Override
    public final void run() {
        MainActivityWithFab mainActivityWithFab = activity;
        Toolbar toolbar = (Toolbar) mainActivityWithFab.findCachedViewById(ViewIds.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        // The value comes from the layout params, not the measured size. It can therefore be
        // MATCH_PARENT (-1) or WRAP_CONTENT (-2) instead of a pixel height.
        MainActivityWithFab.setToolbarInitialHeight(mainActivityWithFab, Integer.valueOf(toolbar.getLayoutParams().height));
    }
}
