package app.ui.clicks;

import android.view.View;

import app.social.media.data.model.SocialMedia;

/**
 * Click listener that posts the handler's onItemClick for this item to the UI thread.
 */
public final class SecondItemClickListener implements View.OnClickListener {

    public final ClickHost host;
    public final SocialMedia item;

    public SecondItemClickListener(ClickHost clickHost, SocialMedia socialMedia) {
        this.host = clickHost;
        this.item = socialMedia;
    }

    @Override
    final public void onClick(View view) {
        ClickHost.getActivity(host).runOnUiThread(new ItemClickTask(this, view));
    }
}
