// Stand-in for the support library's DrawerLayout: a FrameLayout whose start/left child is a drawer moved on/off screen at once (no drag, no animation).
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Holds the content plus one drawer child laid out with layout_gravity start or left. The gravity
 * given to openDrawer, closeDrawer and isDrawerOpen is not looked at: there is one drawer.
 */
public class DrawerLayout extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_SETTLING = 2;

    private final ArrayList<DrawerListener> listeners = new ArrayList<>();
    // 0 = closed (right edge at the left of this layout), 1 = fully open
    private float offset;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerStateChanged(int newState);
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    public void openDrawer(int gravity) {
        moveDrawer(1f);
    }

    public void closeDrawer(int gravity) {
        moveDrawer(0f);
    }

    public boolean isDrawerOpen(int gravity) {
        return offset == 1f;
    }

    /** Moves the drawer to its end state, telling the listeners as the real one does: settling, slide, opened/closed, idle. */
    private void moveDrawer(float target) {
        View drawer = findDrawer();
        // With no drawer child this returns quietly, unlike the support DrawerLayout, whose
        // openDrawer throws IllegalArgumentException.
        if (drawer == null || offset == target) {
            return;
        }
        offset = target;
        placeDrawer(drawer);
        for (DrawerListener listener : new ArrayList<>(listeners)) {
            listener.onDrawerStateChanged(STATE_SETTLING);
            listener.onDrawerSlide(drawer, target);
            if (target == 1f) {
                listener.onDrawerOpened(drawer);
            } else {
                listener.onDrawerClosed(drawer);
            }
            listener.onDrawerStateChanged(STATE_IDLE);
        }
    }

    private View findDrawer() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, getLayoutDirection());
            if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
                return child;
            }
        }
        return null;
    }

    // Puts the drawer's left edge at -width when closed and 0 when open.
    private void placeDrawer(View drawer) {
        int width = drawer.getWidth();
        drawer.offsetLeftAndRight(Math.round(width * (offset - 1f)) - drawer.getLeft());
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View drawer = findDrawer();
        if (drawer != null) {
            placeDrawer(drawer);
        }
    }
}
