/*
 * Click handler for the grid option in the DisplayModeDialogHelper dialog. It logs the grid view
 * mode, runs GridViewRunnable on the activity's UI thread, and then dismisses the dialog held in
 * the shared reference.
 */
package app.main.menu;

import android.app.Dialog;
import android.view.View;

import app.analytics.AnalyticsTracker;

import kotlin.jvm.internal.Ref;

public final class GridViewClickListener implements View.OnClickListener {

    public final DisplayModeDialogHelper owner;

    public final Ref.ObjectRef dialogRef;

    public GridViewClickListener(DisplayModeDialogHelper owner, Ref.ObjectRef dialogRef) {
        this.owner = owner;
        this.dialogRef = dialogRef;
    }

    @Override
    public final void onClick(View v) {
        AnalyticsTracker.logViewMode(this.owner.context,
                AnalyticsTracker.ViewMode.getGrid());
        this.owner.activity.runOnUiThread(new GridViewRunnable(this));
        // The holder is read at click time, so a dialog stored after this listener was built is
        // still dismissed; null is skipped.
        Dialog dialog = (Dialog) this.dialogRef.element;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
