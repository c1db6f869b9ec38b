// Stand-in for the support library's SwipeRefreshLayout: a FrameLayout around one child; pulling down while the child is at its top starts a refresh, shown as a small ring.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    // The real layout's 64dp target, reached at its drag rate of one half
    private static final float PULL_DISTANCE_DP = 128f;

    private final int touchSlop;
    private final float pullDistance;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean dragging;
    private float downY;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        pullDistance = PULL_DISTANCE_DP * density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3f * density);
        ringPaint.setColor(0xFF000000);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** Shows or hides the ring; unlike a pull, it does not call the listener. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        invalidate();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** The ring takes the first colour. */
    public void setColorSchemeResources(int... colorResIds) {
        ringPaint.setColor(getContext().getColor(colorResIds[0]));
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        // Consumes every event that reaches it, even when disabled or refreshing; the support
        // layout returns false then.
        return true;
    }

    // Starts a drag once the finger has gone down past the touch slop while the child is at its
    // top; a drag released beyond the pull distance starts the refresh.
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && isEnabled() && !refreshing && !canChildScrollUp() && ev.getY() - downY > touchSlop) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging && ev.getY() - downY > pullDistance) {
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                }
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    private boolean canChildScrollUp() {
        View child = getChildAt(0);
        return child != null && child.canScrollVertically(-1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (refreshing) {
            float density = getResources().getDisplayMetrics().density;
            canvas.drawArc(getWidth() / 2f - 12f * density, 16f * density, getWidth() / 2f + 12f * density, 40f * density,
                    -90f, 270f, false, ringPaint);
        }
    }
}
