/*
 * Interface of view callbacks to open, select, mark or remove a social media item, and finish.
 */
package app.history.callback;

import app.model.socialmedia.SocialMedia;

public interface HistoryView {

    void open(SocialMedia item);

    void setSelected(SocialMedia item, boolean selected);

    void select(SocialMedia item);

    void remove(SocialMedia item);

    void finish();

}
