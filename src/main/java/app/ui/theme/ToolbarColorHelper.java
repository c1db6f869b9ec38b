package app.ui.theme;

import android.support.v4.content.ContextCompat;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.eldario.allsocialmedia.R;

/**
 * Applies a color to the toolbar, app bar, root view, swipe refresh
 * layout, progress dialog and status bar of an activity.
 */
public final class ToolbarColorHelper {

    /**
     * All targets are optional. A null view is skipped, but any step that needs the activity
     * throws while it is null.
     */
    public Activity activity;
    public Toolbar toolbar;
    public AppBarLayout appBarLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public View rootView;

    public SwipeRefreshLayout colorSwipeRefreshLayout;
    public ProgressDialog progressDialog;

    /**
     * When a background resource is given, it replaces the flat color on the toolbar, app bar and
     * root view. The color is still used for the refresh spinner, the progress dialog and the
     * status bar.
     */
    public final void applyColor(int color, Integer statusBar, Integer background, boolean translucentStatusBar) {
        if (background != null) {
            ViewGroup toolbar = this.toolbar;
            if (toolbar != null) {
                toolbar.setBackground(ContextCompat.getDrawable(activity, background.intValue()));
            }
            LinearLayout appBarLayout = this.appBarLayout;
            if (appBarLayout != null) {
                appBarLayout.setBackground(ContextCompat.getDrawable(activity, background.intValue()));
            }
            View rootView = this.rootView;
            if (rootView != null) {
                rootView.setBackground(ContextCompat.getDrawable(activity, background.intValue()));
            }
        } else {
            Toolbar toolbar = this.toolbar;
            if (toolbar != null) {
                toolbar.setBackgroundResource(color);
            }
            AppBarLayout appBarLayout = this.appBarLayout;
            if (appBarLayout != null) {
                appBarLayout.setBackgroundResource(color);
            }
            View rootView = this.rootView;
            if (rootView != null) {
                rootView.setBackgroundResource(color);
            }
        }
        // setColorSchemeResources takes a resource id, so color must be a color resource id, not
        // an ARGB value.
        SwipeRefreshLayout colorSwipeRefreshLayout = this.colorSwipeRefreshLayout;
        if (colorSwipeRefreshLayout != null) {
            colorSwipeRefreshLayout.setColorSchemeResources(color);
        }
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.tintProgress(color);
        }
        // The status bar color can only be set from Lollipop. Older devices skip this whole block.
        if (translucentStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Without these flags, setStatusBarColor has no visible effect.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            Window window = activity.getWindow();
            int statusBarColor;
            // With no explicit status bar color, the window is first set to the resolved color,
            // then read back and added to the resolved grey2 value channel by channel, each
            // capped at 255 so that no channel spills into the next.
            if (statusBar == null) {
                window.setStatusBarColor(ContextCompat.getColor(activity, color));
                int currentColor = window.getStatusBarColor();
                int grey = ContextCompat.getColor(activity, R.color.grey2);
                statusBarColor = Color.rgb(Math.min(255, Color.red(grey) + Color.red(currentColor)),
                        Math.min(255, Color.green(grey) + Color.green(currentColor)),
                        Math.min(255, Color.blue(grey) + Color.blue(currentColor)));
            } else {
                statusBarColor = ContextCompat.getColor(activity, statusBar.intValue());
            }
            window.setStatusBarColor(statusBarColor);
        }
    }

    // Default-argument variant: bit 4 drops the background, bit 8 forces a translucent status bar.
    public static void applyColor$default(ToolbarColorHelper toolbarColorHelper, int color, Integer statusBar, Integer background, boolean translucentStatusBar, int mask) {
        // Bit 4 forces background to null and bit 8 forces translucentStatusBar to true. For
        // example, mask 12 ignores both passed values.
        toolbarColorHelper.applyColor(color, statusBar, (mask & 4) != 0 ? null : background, (mask & 8) != 0 ? true : translucentStatusBar);
    }

    /**
     * Sets only the status bar to a color resource, on Lollipop and up. It uses the same flag
     * change as applyColor.
     */
    public final void applyStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, color));
        }
    }

}
