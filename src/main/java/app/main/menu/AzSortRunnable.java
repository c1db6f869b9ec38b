/*
 * Delivers the A-to-Z choice to the SortByDialogHelper listener as a new SortBy built from the A_Z
 * option id.
 */
package app.main.menu;

import app.model.sortby.SortBy;

public final class AzSortRunnable implements Runnable {

    public final AzSortClickListener clickListener;

    public AzSortRunnable(AzSortClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        this.clickListener.owner.listener.onSortBySelected(new SortBy(SortBy.SortOption.A_Z.id));
    }
}
