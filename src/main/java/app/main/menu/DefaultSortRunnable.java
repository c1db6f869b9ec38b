/*
 * Tells the sort dialog's listener that the default order was chosen. It wraps the DEFAULT option
 * id in a new SortBy.
 */
package app.main.menu;

import app.model.sortby.SortBy;

public final class DefaultSortRunnable implements Runnable {

    public final DefaultSortClickListener clickListener;

    public DefaultSortRunnable(DefaultSortClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        this.clickListener.owner.listener.onSortBySelected(new SortBy(SortBy.SortOption.DEFAULT.id));
    }
}
