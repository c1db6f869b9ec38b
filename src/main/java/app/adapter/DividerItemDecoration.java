/*
 * A RecyclerView decoration that paints one drawable beside each child currently attached to the
 * list. The drawable is loaded once in the constructor and reused for every child on every draw
 * pass.
 */
package app.adapter;

import android.support.v4.content.ContextCompat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
   public final Drawable divider;

   public DividerItemDecoration(Context context, int resId) {
      super();
      // A missing resource makes getDrawable return null, and the constructor then throws a
      // NullPointerException instead of storing it.
      Drawable drawable = ContextCompat.getDrawable(context, resId);
      if(drawable != null) {
         this.divider = drawable;
      } else {
         Intrinsics.throwNpe();
         throw null;
      }
   }

   // draws the divider along the right edge of every child
   @Override
   public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
      int childCount = parent.getChildCount();
      int index = 0;

      for(int last = childCount - 1; index <= last; ++index) {
         View child = parent.getChildAt(index);
         int top = child.getTop();
         int bottom = child.getBottom();
         int left = child.getRight();
         int childRight = child.getRight();
         // The strip spans the child's top to bottom, starting at its right edge. For example,
         // right 200 and intrinsic width 2 give bounds 200..202. A drawable with no intrinsic
         // width reports -1, which leaves an empty box.
         int right = childRight + this.divider.getIntrinsicWidth();
         this.divider.setBounds(left, top, right, bottom);
         this.divider.draw(c);
      }

   }
}
