/*
 * Dialog button listener that, on any button, asks the activity's presenter to update the selected
 * social media item. The update passes the sort order and display mode read from the activity's
 * settings.
 */
package app.main.menu;

import android.content.DialogInterface;

import app.model.socialmedia.SocialMedia;

import com.eldario.allsocialmedia.view.main.MainActivity;

public final class SelectionDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public final SocialMedia selectedItem;

    public SelectionDialogListener(MainActivity activity, SocialMedia selectedItem) {
        this.activity = activity;
        this.selectedItem = selectedItem;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Settings are read at click time, so the update uses whatever sort and display mode are
        // current then, not when the dialog was built.
        MainActivity.getPresenter(this.activity).updateSocialMedia(this.selectedItem,
                MainActivity.getSettings(this.activity).getSortBy(),
                MainActivity.getSettings(this.activity).getDisplayMode());
    }
}
