/*
 * Click handler for the recently-used option in the SortByDialogHelper dialog. It logs that sort
 * order, runs RecentSortRunnable on the activity's UI thread, and then dismisses the dialog from
 * the shared holder.
 */
package app.main.menu;

import android.app.Dialog;
import android.view.View;

import app.analytics.AnalyticsTracker;

import kotlin.jvm.internal.Ref;

public final class RecentSortClickListener implements View.OnClickListener {

    public final SortByDialogHelper owner;
    public final Ref.ObjectRef dialogRef;

    public RecentSortClickListener(SortByDialogHelper owner, Ref.ObjectRef dialogRef) {
        this.owner = owner;
        this.dialogRef = dialogRef;
    }

    @Override
    public final void onClick(View v) {
        AnalyticsTracker.logSortOrder(this.owner.context,
                AnalyticsTracker.SortOrder.getRecentUsed());
        this.owner.activity.runOnUiThread(new RecentSortRunnable(this));
        // The holder is read on click, so a dialog stored after construction is still dismissed;
        // null is skipped.
        Dialog dialog = (Dialog) this.dialogRef.element;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
