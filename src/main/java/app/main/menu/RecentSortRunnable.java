/*
 * Sends the recently-used order to the sort dialog's listener. It wraps the RECENT_USED option id
 * in a new SortBy.
 */
package app.main.menu;

import app.model.sortby.SortBy;

public final class RecentSortRunnable implements Runnable {

    public final RecentSortClickListener clickListener;

    public RecentSortRunnable(RecentSortClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        this.clickListener.owner.listener.onSortBySelected(new SortBy(SortBy.SortOption.RECENT_USED.id));
    }
}
