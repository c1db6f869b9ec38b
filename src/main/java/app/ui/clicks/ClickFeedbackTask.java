package app.ui.clicks;

import android.view.View;

/**
 * Runnable posted by FirstItemClickListener. It forwards the clicked view and that listener's item
 * to onItemClick.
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
        SocialMediaAdapter.Listener clickHandler = host.host.listener;
        clickHandler.onItemClick(view, host.item);
    }
}
