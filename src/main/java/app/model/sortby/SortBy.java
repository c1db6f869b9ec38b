/*
 * Holds a sort choice as a plain int id; the nested enum maps DEFAULT, A_Z, MOST_USED and
 * RECENT_USED to ids 0 through 3.
 */
package app.model.sortby;

/**
 * Sort by of social media list
 */
public final class SortBy {

    public final int id;

    public SortBy(int id) {
        this.id = id;
    }

    public enum SortOption {
        DEFAULT(0),
        A_Z(1),
        MOST_USED(2),
        RECENT_USED(3);

        public final int id;

        SortOption(int id) {
            this.id = id;
        }
    }

}
