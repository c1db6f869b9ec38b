package app.ui.clicks;

import android.view.View;

import app.model.socialmedia.SocialMedia;

/**
 * Click listener that posts the handler's onCloseClick for this item to the UI thread.
 */
public final class SecondItemClickListener implements View.OnClickListener {

    public final SocialMediaViewHolder host;
    public final SocialMedia item;

    public SecondItemClickListener(SocialMediaViewHolder clickHost, SocialMedia socialMedia) {
        this.host = clickHost;
        this.item = socialMedia;
    }

    @Override
    final public void onClick(View view) {
        host.activity.runOnUiThread(new ItemClickTask(this, view));
    }
}
