/*
 * Runnable holding a presenter and one item; when run, it tells the presenter's view to delete
 * that item.
 */
package app.history.task;

import app.model.socialmedia.SocialMedia;

public final class DeleteItemTask implements Runnable {
    public final SortedMediaListPresenter target;
    public final SocialMedia item;

    @Override
    public final void run() {
        target.view.deleteItem(item);
    }

    public DeleteItemTask(SortedMediaListPresenter target, SocialMedia item) {
        this.target = target;
        this.item = item;
    }
}
