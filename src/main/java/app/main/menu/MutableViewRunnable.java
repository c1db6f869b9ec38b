/*
 * Delivers the mutable display mode to the display-mode helper's listener. It builds a new
 * DisplayMode from the MUTABLE option id and reaches the listener through the click listener's
 * owner.
 */
package app.main.menu;

import app.model.displaymode.DisplayMode;

public final class MutableViewRunnable implements Runnable {

    public final MutableViewClickListener clickListener;

    public MutableViewRunnable(MutableViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        this.clickListener.owner.listener.onDisplayModeSelected(
                new DisplayMode(DisplayMode.DisplayModeOption.MUTABLE.id));
    }
}
