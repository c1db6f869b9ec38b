/*
 * On the dialog click, restores default settings through the settings activity, then shows a
 * second dialog with the settings title, a done message and an OK button.
 */
package app.settings;

import android.content.DialogInterface;

import com.eldario.allsocialmedia.R;
import com.eldario.allsocialmedia.settings.SettingsActivity;

import app.ui.theme.DialogBuilder;

/**
 * Listener of button on dialog "Restore default action"
 */
public final class RestoreDefaultsListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;

    public RestoreDefaultsListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Defaults are restored before the confirmation dialog is built, so the message appears
        // only after the reset call returns.
        SettingsActivity.restoreDefault(activity);
        String title = activity.getString(R.string.settings_title);
        // Every argument is passed; those not used carry their default value.
        DialogBuilder.INSTANCE.create(activity, true, title, null, 0,
                activity.getString(R.string.settings_restore_default_done), null,
                activity.getString(R.string.ok), null, R.color.dark_blue, null, null, null, 0, null, null, null, 0,
                null, null).show();
    }

}
