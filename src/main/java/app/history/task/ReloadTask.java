/*
 * Runnable that tells the presenter's view to reload its list when run.
 */
package app.history.task;

public final class ReloadTask implements Runnable {
    public final SortedMediaListPresenter target;

    @Override
    public final void run() {
        target.view.reloadList();
    }

    public ReloadTask(SortedMediaListPresenter target) {
        this.target = target;
    }
}
