/*
 * Click handler for the default-order option in the SortByDialogHelper dialog. It logs the default
 * sort order, runs DefaultSortRunnable on the activity's UI thread to apply it, and then dismisses
 * the dialog if the shared holder has one.
 */
package app.main.menu;

import android.app.Dialog;
import android.view.View;

import app.analytics.AnalyticsTracker;

import kotlin.jvm.internal.Ref;

public final class DefaultSortClickListener implements View.OnClickListener {

    public final SortByDialogHelper owner;

    public final Ref.ObjectRef dialogRef;

    public DefaultSortClickListener(SortByDialogHelper owner, Ref.ObjectRef dialogRef) {
        this.owner = owner;
        this.dialogRef = dialogRef;
    }

    @Override
    public final void onClick(View v) {
        AnalyticsTracker.logSortOrder(this.owner.context,
                AnalyticsTracker.SortOrder.getDefault());
        this.owner.activity.runOnUiThread(new DefaultSortRunnable(this));
        // Looked up when the click happens, not at construction; null means there is nothing to
        // dismiss.
        Dialog dialog = (Dialog) this.dialogRef.element;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
