package app.settings;

import android.content.DialogInterface;

/**
 * Does nothing when the dialog button is clicked
 */
public final class CancelDismissListener implements DialogInterface.OnClickListener {
    /**
     * Stateless, so one shared instance serves every dialog.
     */
    public static final CancelDismissListener INSTANCE = new CancelDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
