package app.settings;

import android.content.DialogInterface;

/**
 * No operation listener for a button click on dialog
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    /**
     * Stateless, so one shared instance serves every dialog.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
