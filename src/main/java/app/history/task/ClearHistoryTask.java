/*
 * Runnable that, when run, asks the presenter's view to clear its history list.
 */
package app.history.task;

public final class ClearHistoryTask implements Runnable {
    public final SortedMediaListPresenter target;

    @Override
    public final void run() {
        target.view.clearHistory();
    }

    public ClearHistoryTask(SortedMediaListPresenter target) {
        this.target = target;
    }
}
