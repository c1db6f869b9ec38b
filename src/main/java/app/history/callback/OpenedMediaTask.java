package app.history.callback;

import app.model.socialmedia.SocialMedia;

/**
 * Runnable that shows an opened media in the view: mode 0 opens it, 1 marks it selected (multi
 * select), 2 selects it as the single one.
 */
public final class OpenedMediaTask implements Runnable {
    public final int mode;
    public final OpenedMediaPresenter target;
    public final SocialMedia item;

    @Override
    public final void run() {
        // Any mode other than 0, 1 or 2 does nothing.
        switch (mode) {
            case 0:
                // The view is fetched when the task runs, not when it is built.
                target.getView().open(item);
                break;
            case 1:
                target.getView().setSelected(item, true);
                break;
            case 2:
                target.getView().select(item);
                break;
        }
    }

    public OpenedMediaTask(int mode, OpenedMediaPresenter target, SocialMedia item) {
        this.mode = mode;
        this.target = target;
        this.item = item;
    }

}
