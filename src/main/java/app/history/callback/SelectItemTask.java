package app.history.callback;

import app.model.socialmedia.SocialMedia;

import kotlin.jvm.internal.Ref;

/**
 * Runnable that sets an item's selected state from holder.element when run.
 */
public final class SelectItemTask implements Runnable {
    public final OpenedMediaPresenter target;
    public final SocialMedia item;
    public final Ref.BooleanRef holder;

    @Override
    public final void run() {
        // holder.element is read at run time, not at construction, so later writes to it count.
        target.getView().setSelected(item, holder.element);
    }

    public SelectItemTask(OpenedMediaPresenter target, SocialMedia item, Ref.BooleanRef holder) {
        this.target = target;
        this.item = item;
        this.holder = holder;
    }

}
