/*
 * Runnable that hands its stored list to the presenter's view replaceAll when run; the constructor
 * keeps the list reference as given.
 */
package app.history.task;

import app.model.socialmedia.SocialMedia;

import java.util.ArrayList;

public final class ReplaceAllTask implements Runnable {
    public final SortedMediaListPresenter target;
    public final ArrayList<SocialMedia> items;

    @Override
    public final void run() {
        target.view.replaceAll(items);
    }

    public ReplaceAllTask(SortedMediaListPresenter target, ArrayList<SocialMedia> items) {
        this.target = target;
        this.items = items;
    }
}
