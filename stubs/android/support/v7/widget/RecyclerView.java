// Stand-in for the support library's RecyclerView: builds one holder per adapter position (no recycling), lays them out through its layout manager and scrolls vertically by touch.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Every change (setAdapter, setLayoutManager, notifyDataSetChanged) removes all item views at
 * once and creates, binds and adds a new holder for each position; nothing shows until both an
 * adapter and a layout manager are set.
 */
public class RecyclerView extends ViewGroup {
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final State state = new State();
    private final int touchSlop;
    private Adapter adapter;
    private LayoutManager layoutManager;
    private int contentHeight;
    private boolean dragging;
    private float lastY;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // decorations draw in onDraw
        setWillNotDraw(false);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.views.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.views.add(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        invalidate();
    }

    public void removeItemDecorationAt(int index) {
        decorations.remove(index);
        invalidate();
    }

    public int getItemDecorationCount() {
        return decorations.size();
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        removeAllViews();
        if (adapter != null && layoutManager != null) {
            for (int position = 0; position < adapter.getItemCount(); position++) {
                ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
                adapter.onBindViewHolder(holder, position);
                addView(holder.itemView);
            }
        }
        requestLayout();
        invalidate();
    }

    /** Measures an item to the given width less its margins; its height is free unless fixed. */
    void measureItem(View child, int width) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int widthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                lp.leftMargin + lp.rightMargin, lp.width);
        int heightSpec = lp.height >= 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(widthSpec, heightSpec);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        contentHeight = layoutManager == null ? 0
                : layoutManager.layoutChildren(this, width - getPaddingLeft() - getPaddingRight(), false);
        setMeasuredDimension(width,
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layoutManager != null) {
            layoutManager.layoutChildren(this, getWidth() - getPaddingLeft() - getPaddingRight(), true);
        }
        scrollTo(0, clampScroll(getScrollY()));
    }

    @Override
    protected void onDraw(Canvas c) {
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(c, this, state);
        }
    }

    private int clampScroll(int y) {
        int max = Math.max(0, contentHeight + getPaddingTop() + getPaddingBottom() - getHeight());
        return Math.max(0, Math.min(max, y));
    }

    @Override
    protected int computeVerticalScrollRange() {
        return Math.max(getHeight(), contentHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return drag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        drag(ev);
        return true;
    }

    // A vertical move past the touch slop starts a drag; while dragging the list follows the finger.
    private boolean drag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - ev.getY();
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // The whole view scrolls by its own scroll offset here, while the library's
                    // RecyclerView ignores scrollTo and moves its item views instead.
                    scrollTo(0, clampScroll(getScrollY() + Math.round(dy)));
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger stops the list where it is, whereas the library's
                // RecyclerView flings on with the release velocity.
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        // the RecyclerViews showing this adapter
        final ArrayList<RecyclerView> views = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * Rebuilds every attached list at once, where the library's only marks the data as changed
         * and redoes the views on the next layout pass.
         */
        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /**
     * Only onDraw exists here, with no getItemOffsets or onDrawOver, so a decoration reserves no
     * space around items, unlike in the library.
     */
    public abstract static class ItemDecoration {
        /** Draws under the item views. */
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }
    }

    public static class State {
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class LayoutManager {
        /**
         * Measures the parent's children for the given inner width (place false), or places them
         * as last measured, from the parent's padding (place true); returns their total height.
         */
        abstract int layoutChildren(RecyclerView parent, int width, boolean place);
    }
}
