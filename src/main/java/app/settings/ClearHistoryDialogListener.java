package app.settings;

import android.content.DialogInterface;

import com.eldario.allsocialmedia.R;
import com.eldario.allsocialmedia.settings.SettingsActivity;
import com.eldario.allsocialmedia.view.customView.webview.MyWebView;
import com.eldario.allsocialmedia.view.main.MainActivity;

import app.ui.theme.DialogBuilder;

/**
 * Listener of button on dialog "Clear history action"
 */
public final class ClearHistoryDialogListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;

    public ClearHistoryDialogListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Closes what the history holds, clears web view data, then flags the main screen to reload its file so it does not
        // show stale content.
        SettingsActivity.getDataPresenter(activity).clearHistory();
        MyWebView.clearData(activity);
        MainActivity.Companion.setMustReloadFile(true);
        String title = activity.getString(R.string.settings_title);
        // Every argument is passed; those not used carry their default value.
        DialogBuilder.INSTANCE.create(activity, true, title, null, 0,
                activity.getString(R.string.settings_clear_history_done), null,
                activity.getString(R.string.ok), null, R.color.dark_blue, null, null, null, 0, null, null, null, 0,
                null, null).show();
    }

}
