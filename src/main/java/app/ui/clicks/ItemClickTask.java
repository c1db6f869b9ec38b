package app.ui.clicks;

import android.view.View;

import e.d.b.i;

/**
 * Runnable posted by SecondItemClickListener. It forwards the view and that listener's item to
 * onItemClick.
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
        SocialMediaAdapter.ClickHandler clickHandler = host.host.clickHandler;
        View it = view;
        i.a(it, "it");
        clickHandler.onItemClick(it, host.item);
    }
}
