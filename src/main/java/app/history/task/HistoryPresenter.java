package app.history.task;

import app.model.socialmedia.SocialMedia;

import java.util.ArrayList;

/**
 * Defines set of actions that {@link SortedMediaListPresenter} does on its view
 */
public interface HistoryPresenter {

    /**
     * Reload list of social media in view
     */
    void reloadList();

    /**
     * Replace item on list
     * @param itemOld Old item
     * @param itemNew New item
     */
    void replaceItem(SocialMedia itemOld, SocialMedia itemNew);

    /**
     * Replace the whole list with new items
     * @param newItems New social media items
     */
    void replaceAll(ArrayList<SocialMedia> newItems);

    /**
     * Delete item from list
     * @param item Item on list to be deleted
     */
    void deleteItem(SocialMedia item);

    /**
     * Clear list history
     */
    void clearHistory();

}
