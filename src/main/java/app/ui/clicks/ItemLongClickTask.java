package app.ui.clicks;

import android.view.View;

import e.d.b.i;

/**
 * Runnable posted by ItemLongClickListener. It forwards the view and that listener's item to
 * onItemLongClick.
 */
public final class ItemLongClickTask implements Runnable {

    public final ItemLongClickListener host;
    public final View view;

    public ItemLongClickTask(ItemLongClickListener itemLongClickListener, View view) {
        this.host = itemLongClickListener;
        this.view = view;
    }

    @Override
    public final void run() {
        SocialMediaAdapter.ClickHandler clickHandler = host.host.clickHandler;
        View it = view;
        i.a(it, "it");
        clickHandler.onItemLongClick(it, host.item);
    }
}
