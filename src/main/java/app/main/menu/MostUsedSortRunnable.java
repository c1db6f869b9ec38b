/*
 * Passes the most-used order to the sort dialog's listener. It wraps the MOST_USED option id in a
 * new SortBy.
 */
package app.main.menu;

import app.model.sortby.SortBy;

public final class MostUsedSortRunnable implements Runnable {

    public final MostUsedSortClickListener clickListener;

    public MostUsedSortRunnable(MostUsedSortClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        this.clickListener.owner.listener.onSortBySelected(new SortBy(SortBy.SortOption.MOST_USED.id));
    }
}
