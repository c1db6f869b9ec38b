package app.ui.clicks;

import android.view.View;

/**
 * Runnable posted by SecondItemClickListener. It forwards the view and that listener's item to
 * onCloseClick.
 */
public final class ItemClickTask implements Runnable {

    public final SecondItemClickListener host;
    public final View view;

    public ItemClickTask(SecondItemClickListener secondItemClickListener, View view) {
        this.host = secondItemClickListener;
        this.view = view;
    }

    @Override
    public final void run() {
        SocialMediaAdapter.Listener clickHandler = host.host.listener;
        clickHandler.onCloseClick(view, host.item);
    }
}
