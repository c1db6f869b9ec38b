/*
 * Dialog button listener that logs a cancel view-mode event with the DisplayModeDialogHelper's
 * context. It sends no DisplayMode, so the current mode is left unchanged.
 */
package app.main.menu;

import android.content.DialogInterface;

import app.analytics.AnalyticsTracker;

public final class ViewModeDialogListener implements DialogInterface.OnClickListener {

    public final DisplayModeDialogHelper owner;

    public ViewModeDialogListener(DisplayModeDialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AnalyticsTracker.logViewMode(this.owner.context,
                AnalyticsTracker.ViewMode.getCancel());
    }
}
