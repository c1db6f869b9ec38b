package app.settings;

import android.content.DialogInterface;

/**
 * Does nothing when the dialog button is clicked
 */
public final class ConfirmDismissListener implements DialogInterface.OnClickListener {
    /**
     * Stateless, so one shared instance serves every dialog.
     */
    public static final ConfirmDismissListener INSTANCE = new ConfirmDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
