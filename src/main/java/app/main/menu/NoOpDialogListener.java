/*
 * Dialog button listener that ignores every click; the single INSTANCE can be shared by any dialog
 * button.
 */
package app.main.menu;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {

    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
