/*
 * Dialog button listener that logs a cancel sort-order event using the owning SortByDialogHelper's
 * context. Unlike the option click listeners, it delivers no SortBy.
 */
package app.main.menu;

import android.content.DialogInterface;

import app.analytics.AnalyticsTracker;

public final class SortDialogListener implements DialogInterface.OnClickListener {

    public final SortByDialogHelper owner;

    public SortDialogListener(SortByDialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AnalyticsTracker.logSortOrder(this.owner.context,
                AnalyticsTracker.SortOrder.getCancel());
    }
}
