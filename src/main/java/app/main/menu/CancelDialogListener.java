/*
 * Dialog button listener whose onClick does nothing; the shared INSTANCE gives a button a handler
 * without added behaviour.
 */
package app.main.menu;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
