/*
 * Runnable that passes the long-clicked view and the listener's item to the adapter listener's
 * onItemLongClick.
 */
package app.ui.clicks;

import android.view.View;

public final class ItemLongClickTask implements Runnable {

    public final ItemLongClickListener host;
    public final View view;

    public ItemLongClickTask(ItemLongClickListener itemLongClickListener, View view) {
        this.host = itemLongClickListener;
        this.view = view;
    }

    @Override
    public final void run() {
        // The handler is read through the listener and view holder when the task runs, not when it
        // is built.
        SocialMediaAdapter.Listener clickHandler = host.host.listener;
        clickHandler.onItemLongClick(view, host.item);
    }
}
