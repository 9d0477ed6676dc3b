package unnamed

import androidx.recyclerview.widget.RecyclerView

/** Sets a list up in one call: its layout manager, its adapter and whether it scrolls itself. */
object RecyclerViewHelper {
    @JvmStatic
    fun initRecyclerView(
        recyclerView: RecyclerView,
        layoutManager: RecyclerView.LayoutManager,
        adapter: RecyclerView.Adapter<*>,
        isScroll: Boolean
    ) {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = isScroll
    }
}
