package app.history.callback;

import app.model.socialmedia.SocialMedia;

import e.d.b.t;

/**
 * Runnable that sets an item's selected state from holder.a when run.
 */
public final class SelectItemTask implements Runnable {
    public final OpenedMediaPresenter target;
    public final SocialMedia item;
    public final t holder;

    @Override
    public final void run() {
        // holder.a is read at run time, not at construction, so later writes to it count.
        target.view.setSelected(item, holder.a);
    }

    public SelectItemTask(OpenedMediaPresenter target, SocialMedia item, t holder) {
        this.target = target;
        this.item = item;
        this.holder = holder;
    }

}
