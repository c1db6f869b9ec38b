/*
 * Draws a drawable resource as a divider below each visible child of a RecyclerView, spanning the
 * list's width inside its left and right padding.
 */
package app.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView

class ListDividerDecoration(context: Context, divider: Int) : RecyclerView.ItemDecoration() {

    private val divider: Drawable

    init {
        // This throws at construction if the resource cannot be loaded.
        this.divider = ContextCompat.getDrawable(context, divider)!!
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        for (i in 0..childCount - 1) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // The divider starts just past the child's bottom margin. For example, bottom 200 with
            // margin 8 and a drawable 2 high gives bounds from 208 to 210.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
