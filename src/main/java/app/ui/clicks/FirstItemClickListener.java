package app.ui.clicks;

import android.view.View;

import app.model.socialmedia.SocialMedia;

/**
 * Click listener that runs the click handler's feedback
 * action for the item on the UI thread.
 */
public final class FirstItemClickListener implements View.OnClickListener {

    public final SocialMediaViewHolder host;
    public final SocialMedia item;

    public FirstItemClickListener(SocialMediaViewHolder clickHost, SocialMedia socialMedia) {
        this.host = clickHost;
        this.item = socialMedia;
    }

    @Override
    final public void onClick(View view) {
        // The handler call is posted to the UI thread instead of running inline.
        host.activity.runOnUiThread(new ClickFeedbackTask(this, view));
    }
}
