package com.example.library_mvvm.utils.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps of [space] px between the rows of a vertical list, filled with [color] (0 = not drawn) and
 * inset by [padding] px at both sides; with [includeEdge], also above the first and below the last.
 */
class LinearSpacingItemDecoration(
    private val space: Int,
    color: Int,
    private val includeEdge: Boolean,
    private val padding: Int = 0
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.top = if (includeEdge && position == 0) space else 0
        outRect.bottom = if (includeEdge || position < state.itemCount - 1) space else 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (paint.color == 0) return
        val left = (parent.paddingLeft + padding).toFloat()
        val right = (parent.width - parent.paddingRight - padding).toFloat()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!includeEdge && parent.getChildAdapterPosition(child) == state.itemCount - 1) continue
            c.drawRect(left, child.bottom.toFloat(), right, (child.bottom + space).toFloat(), paint)
        }
    }
}
