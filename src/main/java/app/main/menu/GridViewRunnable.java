/*
 * Passes the grid choice to the display-mode helper's listener. It builds a DisplayMode from the
 * GRID option id.
 */
package app.main.menu;

import app.model.displaymode.DisplayMode;

public final class GridViewRunnable implements Runnable {

    public final GridViewClickListener clickListener;

    public GridViewRunnable(GridViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        this.clickListener.owner.listener.onDisplayModeSelected(new DisplayMode(DisplayMode.DisplayModeOption.GRID.id));
    }
}
