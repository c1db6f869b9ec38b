/*
 * Hands the list choice to the display-mode helper's listener. It builds a DisplayMode from the
 * LIST option id.
 */
package app.main.menu;

import app.model.displaymode.DisplayMode;

public final class ListViewRunnable implements Runnable {

    public final ListViewClickListener clickListener;

    public ListViewRunnable(ListViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        this.clickListener.owner.listener.onDisplayModeSelected(new DisplayMode(DisplayMode.DisplayModeOption.LIST.id));
    }
}
