/*
 * Runnable that passes first, then second, to the view's replaceItem, so the order of the
 * constructor arguments decides which item replaces which.
 */
package app.history.task;

import app.model.socialmedia.SocialMedia;

public final class ReplaceItemTask implements Runnable {
    public final SortedMediaListPresenter target;
    public final SocialMedia first;
    public final SocialMedia second;

    @Override
    public final void run() {
        target.view.replaceItem(first, second);
    }

    public ReplaceItemTask(SortedMediaListPresenter target, SocialMedia first, SocialMedia second) {
        this.target = target;
        this.first = first;
        this.second = second;
    }
}
