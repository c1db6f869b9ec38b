// Stand-in for the design library's R: only the default style attributes the app names.
package android.support.design;

public final class R {
    public static final class attr {
        /** No default style: a NavigationView is a plain FrameLayout here. */
        public static final int navigationViewStyle = 0;
        /** The framework ImageButton style, the one an ImageButton inflated from a layout gets. */
        public static final int floatingActionButtonStyle = android.R.attr.imageButtonStyle;
    }
}
