package app.ui.clicks;

import android.view.View;

import e.d.b.i;

/**
 * Runnable posted by FirstItemClickListener. It forwards the clicked view and that listener's item
 * to showFeedback.
 */
public final class ClickFeedbackTask implements Runnable {

    public final FirstItemClickListener host;
    public final View view;

    public ClickFeedbackTask(FirstItemClickListener firstItemClickListener, View view) {
        this.host = firstItemClickListener;
        this.view = view;
    }

    @Override
    public final void run() {
        // The handler is read when the task runs, not when it is posted.
        SocialMediaAdapter.ClickHandler clickHandler = host.host.clickHandler;
        View it = view;
        i.a(it, "it");
        clickHandler.showFeedback(it, host.item);
    }
}
