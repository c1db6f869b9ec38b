package app.ui.clicks;

import android.view.View;

import java.util.Iterator;

import app.model.socialmedia.SocialMedia;

/**
 * Long click listener that forwards the long click to the
 * click handler on the UI thread, but only when the item's
 * id is among the host's selected ids.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {

    public final SocialMediaViewHolder host;
    public final SocialMedia item;

    public ItemLongClickListener(SocialMediaViewHolder clickHost, SocialMedia socialMedia) {
        this.host = clickHost;
        this.item = socialMedia;
    }

    @Override
    final public boolean onLongClick(View view) {
        Object obj;
        // Linear search for this item's id among the selected ids. obj stays null when there is no
        // match or the set is empty.
        Iterator<Integer> it = host.getApplication().getArrOpenedSocialMediaId().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((Number) obj).intValue() == item.id) {
                break;
            }
        }
        // Returns true either way, so the long click is always consumed, even when nothing is
        // forwarded.
        if (((Integer) obj) == null)
            return true;
        host.activity.runOnUiThread(new ItemLongClickTask(this, view));
        return true;
    }
}
