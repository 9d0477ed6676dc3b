/*
 * A drag-and-swipe callback whose methods all do nothing or return false. Subclasses can override
 * only the open hooks; the other members stay no-ops.
 */
package unnamed

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class ItemDragCallback {
    // 绑定RecyclerView
    fun attachToRecyclerView(recyclerView: RecyclerView) {}
    // 拖拽开关
    open fun isLongPressDragEnabled(): Boolean = false
    /**
     * isDragEnabled and isItemViewSwipeEnabled are final and always false, so overriding
     * isLongPressDragEnabled does not change them.
     */
    fun isDragEnabled() = false
    fun isItemViewSwipeEnabled() = false
    open fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?) {}
    open fun onChildDraw(
        canvas: Canvas, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, isCurrentlyActive:Boolean
    ) {}
    fun startDrag(viewHolder: BaseViewHolder) {}
    open fun onItemDragStart(viewHolder: RecyclerView.ViewHolder) {}
    open fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder) {}
    open fun onMove(src: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {}
    open fun onSwiped(pos: RecyclerView.ViewHolder) {}
    open fun clearView(viewHolder: RecyclerView.ViewHolder) {}
}
