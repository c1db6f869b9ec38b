/*
 * Holds a display mode as a plain int id; the nested enum maps LIST, GRID and MUTABLE to ids 0, 1
 * and 2.
 */
package app.model.displaymode;

/**
 * Display mode of social media list
 */
public final class DisplayMode {

    public final int id;

    public DisplayMode(int id) {
        this.id = id;
    }

    public enum DisplayModeOption {
        LIST(0),
        GRID(1),
        MUTABLE(2);

        public final int id;

        DisplayModeOption(int id) {
            this.id = id;
        }
    }

}
