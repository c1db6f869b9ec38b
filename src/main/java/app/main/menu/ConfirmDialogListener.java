/*
 * Dialog button listener that passes every click to MainActivity.onDialogConfirmed for the stored
 * activity. It ignores both the dialog and the button index.
 */
package app.main.menu;

import android.content.DialogInterface;

import com.eldario.allsocialmedia.view.main.MainActivity;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public ConfirmDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity.onDialogConfirmed(this.activity);
    }
}
