/*
 * Resets usage data on the dialog click: zeroes each social media's open count and dates held by
 * the application, empties the statistics and saves them as periods, then posts a list reload on
 * the UI thread.
 */
package app.settings;

import android.content.DialogInterface;

import com.eldario.allsocialmedia.settings.SettingsActivity;

import com.eldario.allsocialmedia.app.MyApplication;

import app.history.task.ReloadTask;
import app.history.task.SortedMediaListPresenter;
import app.model.socialmedia.SocialMedia;
import app.presenter.media.SocialMediaPresenter;
import app.model.types.MediaStorage;

/**
 * Listener of button on dialog "Clear data action"
 */
public final class ClearDataListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SocialMediaPresenter dataPresenter = SettingsActivity.getDataPresenter(activity).presenter;
        MyApplication dataSource = (MyApplication) dataPresenter.context.getApplicationContext();
        // Reset usage data of every social media
        for (SocialMedia socialMedia : dataSource.getArrAllSocialMedia()) {
            socialMedia.openCount = 0;
            socialMedia.firstOpened = null;
            socialMedia.lastOpened = null;
        }
        // Clearing comes before saving, so the stored periods end up empty; saving first would
        // write the old statistics back.
        dataSource.getArrStatistics().clear();
        MediaStorage.savePeriods(dataPresenter.context, dataSource.getArrStatistics());
        // The data presenter's listener is cast to the list presenter whose view gets reloaded.
        SortedMediaListPresenter listPresenter = (SortedMediaListPresenter) dataPresenter.listener;
        // runOnUiThread queues the reload on the UI thread, where Android requires view changes.
        listPresenter.activity.runOnUiThread(new ReloadTask(listPresenter));
    }

    public ClearDataListener(SettingsActivity activity) {
        this.activity = activity;
    }

}
