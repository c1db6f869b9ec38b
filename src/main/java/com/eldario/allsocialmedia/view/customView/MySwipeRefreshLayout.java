/*
 * Gives the swipe-to-refresh container a way to find a MyWebView among its direct children. The
 * scan starts at index 0 and stops at the first match, so it does not search nested children.
 */
package com.eldario.allsocialmedia.view.customView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

import com.eldario.allsocialmedia.view.customView.webview.MyWebView;

public final class MySwipeRefreshLayout extends SwipeRefreshLayout {
    // Returns the first child that is a MyWebView, or null if there is none
    @Nullable
    public final MyWebView getWebView() {
        final Integer childCount = this.getChildCount();
        final int intValue = childCount;
        if (intValue >= 0) {
            int n = 0;
            while (true) {
                // The scan runs through n equal to the child count, one past the last index.
                // getChildAt returns null for that index, so instanceof fails there. With no
                // children, index 0 yields null and the method returns null.
                final View child = MySwipeRefreshLayout.this.getChildAt(n);
                if (child instanceof MyWebView) {
                    final MyWebView myWebView = (MyWebView) child;
                    return myWebView;
                }
                if (n == intValue) {
                    return null;
                }
                ++n;
            }
        }
        return null;
    }

    public MySwipeRefreshLayout(Context context, @Nullable AttributeSet set) {
        super(context, set);
    }
}
