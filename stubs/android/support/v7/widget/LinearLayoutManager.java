// Stand-in for the support library's LinearLayoutManager: a vertical list, each item the full width.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    // items per row: 1 here, more for GridLayoutManager
    final int spanCount;

    public LinearLayoutManager(Context context) {
        this(1);
    }

    LinearLayoutManager(int spanCount) {
        this.spanCount = spanCount;
    }

    // Rows of spanCount equal cells, each row as tall as its tallest item with its margins.
    @Override
    int layoutChildren(RecyclerView parent, int width, boolean place) {
        // 1081 px in 2 spans gives 540 px cells, dropping a pixel the support grid would use.
        int cellWidth = width / spanCount;
        int count = parent.getChildCount();
        int y = parent.getPaddingTop();
        for (int row = 0; row < count; row += spanCount) {
            int rowHeight = 0;
            for (int i = row; i < Math.min(count, row + spanCount); i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                if (place) {
                    int left = parent.getPaddingLeft() + (i - row) * cellWidth + lp.leftMargin;
                    int top = y + lp.topMargin;
                    child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                } else {
                    parent.measureItem(child, cellWidth);
                }
                rowHeight = Math.max(rowHeight, lp.topMargin + child.getMeasuredHeight() + lp.bottomMargin);
            }
            y += rowHeight;
        }
        return y - parent.getPaddingTop();
    }
}
