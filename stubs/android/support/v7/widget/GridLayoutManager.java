// Stand-in for the support library's GridLayoutManager: vertical rows of spanCount equal cells, one item per cell.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(spanCount);
    }
}
