/*
 * Runs the load-more footer of a BaseQuickAdapter as a state machine over LoadMoreStatus. It tells
 * the adapter to insert, redraw or remove the footer row, and calls the LoadMoreListener for the
 * next page. A caller sets a listener, which turns the footer on. It then forwards scroll
 * positions to onScrolled and reports each page with loadMoreComplete or loadMoreEnd. canLoadMore
 * gates these calls.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class LoadMoreHelper
/**
 * 上拉加载更多辅助类
 *
 * @param baseQuickAdapter 适配器
 */(baseQuickAdapter: BaseQuickAdapter<*, *>) {
    private val adapter: BaseQuickAdapter<*, *> = baseQuickAdapter
    private var loadMoreListener: LoadMoreListener? = null
    // Set only by setLoadMoreEnabled; on its own it does not show the footer, because canLoadMore
    // also needs a listener and data.
    private var loadMoreEnabled = false
    private var loadEnabled = false
    // Records whether the last loadMoreEnd hid the footer; together with End status it makes
    // canLoadMore false.
    private var loadEndGone = false
    private var loadMoreStatus = LoadMoreStatus.Complete
    private var loadMoreView: BaseLoadMoreView = LoadMoreDefaults.loadMoreView

    /**
     * 到底部是否自动执行加载更多回调
     */
    private var autoLoadMore = true
    private var shouldLoad = true
    private var loadMoreLocked = true
    private var preloadCount = 1

    // True when the list overflows the viewport. With 10 rows all fully shown, 9 + 1 == 10 and the
    // first fully visible row is 0, so the result is false.
    private fun hasHiddenItems(layoutManager: LinearLayoutManager): Boolean {
        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        val itemCount = adapter.itemCount
        val lastFull = lastVisibleItemPosition + 1 != itemCount
        return lastFull || layoutManager.findFirstCompletelyVisibleItemPosition() != 0
    }

    // Loading is set before the listener runs, so onScrolled and loadMore ignore repeats. The call
    // is posted to run after the current scroll or layout pass; with no RecyclerView, the listener
    // runs at once.
    private fun requestLoadMore() {
        loadMoreStatus = LoadMoreStatus.Loading
        val posted = adapter.recyclerViewOrNull?.post {
            loadMoreListener?.onLoadMore()
        }
        if (posted == null) {
            loadMoreListener?.onLoadMore()
        }
    }

    /**
     * 获取加载更多视图
     *
     * @return 加载更多视图
     */
    fun getLoadMoreView(): BaseLoadMoreView {
        return loadMoreView
    }

    /**
     * 加载更多完成
     */
    fun loadMoreComplete() {
        // Ignored when the footer is inactive; otherwise the footer is redrawn as Complete before
        // checkScrollPosition decides whether auto-load may go on.
        if (!canLoadMore()) {
            return
        }
        loadMoreStatus = LoadMoreStatus.Complete
        adapter.notifyItemChanged(getLoadMorePosition())
        checkScrollPosition()
    }

    fun bindClickListener(viewHolder: BaseViewHolder) {
        viewHolder.itemView.setOnClickListener {
            when {
                // 加载失败
                loadMoreStatus == LoadMoreStatus.Fail -> loadMore()
                // 加载完成
                loadMoreStatus == LoadMoreStatus.Complete -> loadMore()
                // 没有更多数据
                isLoadEnabled() && loadMoreStatus == LoadMoreStatus.End -> loadMore()
            }
        }
    }

    /**
     * 手动加载更多
     */
    fun loadMore() {
        // The footer is redrawn as Loading before the listener is asked, so the row shows progress
        // first.
        if (loadMoreStatus == LoadMoreStatus.Loading) {
            return
        }
        loadMoreStatus = LoadMoreStatus.Loading
        adapter.notifyItemChanged(getLoadMorePosition())
        requestLoadMore()
    }

    /**
     * 加载更多结束
     *
     * @param gone 是否隐藏加载更多视图
     */
    fun loadMoreEnd(gone: Boolean = false) {
        if (!canLoadMore()) {
            return
        }
        loadEndGone = gone
        loadMoreStatus = LoadMoreStatus.End
        // When gone is true, canLoadMore is already false, so the footer row is reported removed;
        // otherwise it is redrawn as End.
        if (gone) {
            adapter.notifyItemRemoved(getLoadMorePosition())
        } else {
            adapter.notifyItemChanged(getLoadMorePosition())
        }
    }

    /**
     * 获取当前加载更多状态
     */
    fun getLoadMoreStatus(): LoadMoreStatus {
        return loadMoreStatus
    }

    /**
     * 获取加载更多位置
     */
    fun getLoadMorePosition(): Int {
        // The footer follows headers, data and footers: 1 header, 20 data rows and no footers give
        // 21. An empty view gives -1.
        return if (adapter.hasEmptyView()) {
            -1
        } else adapter.headerLayoutCount + adapter.data.size + adapter.footerLayoutCount
    }

    fun onScrolled(lastVisiblePosition: Int) {
        if (!autoLoadMore) {
            return
        }
        if (!canLoadMore()) {
            return
        }
        // Example: itemCount 22 with preloadCount 1 gives 21, so position 20 returns and position
        // 21 loads.
        val perItem = adapter.itemCount - preloadCount
        //判断是否滚动到预加载位置
        if (lastVisiblePosition < perItem) {
            return
        }
        //如果是End、Fail、Loading状态则不触发加载
        if (loadMoreStatus != LoadMoreStatus.Complete) {
            return
        }
        if (loadMoreStatus == LoadMoreStatus.Loading) {
            return
        }
        //判断有数据有更多再加载
        if (!shouldLoad) {
            return
        }
        requestLoadMore()
    }


    /**
     * 恢复上拉加载
     */
    fun restoreLoadMore() {
        if (loadMoreListener == null) {
            return
        }
        // Reinserts the footer only if it was off, so the status is also forced to Complete when
        // the footer stayed on.
        setLoadMoreEnabled(true)
        //重置状态加载状态
        loadMoreStatus = LoadMoreStatus.Complete
    }

    /**
     * 当数据较少不满屏时，是否有隐藏未露出的item需要显示，如果有则继续自动加载更多
     */
    fun checkScrollPosition() {
        if (loadMoreLocked) {
            return
        }
        // shouldLoad is cleared first. After 50 ms for layout to settle, it is restored only if
        // rows are hidden, so auto-load stops once a short list fits the screen.
        shouldLoad = false
        val rv = adapter.recyclerViewOrNull ?: return
        val gm = rv.layoutManager ?: return
        if (gm is LinearLayoutManager) {
            rv.postDelayed({
                if (hasHiddenItems(gm)) {
                    shouldLoad = true
                }
            }, 50L)
        } else if (gm is StaggeredGridLayoutManager) {
            rv.postDelayed({
                val lastPositions = IntArray(gm.spanCount)
                gm.findLastCompletelyVisibleItemPositions(lastPositions)
                // A staggered grid reports one last position per span; the largest one marks the
                // end of the list.
                val position = findMaxPosition(lastPositions)
                val lastFull = position + 1 != adapter.itemCount
                if (lastFull) {
                    shouldLoad = true
                }
            }, 50L)
        }
    }

    /**
     * 是否允许加载更多
     */
    fun isLoadEnabled(): Boolean {
        return loadEnabled
    }

    /**
     * 设置加载更多启用
     *
     * @param enabled 启用
     */
    fun setLoadMoreEnabled(enabled: Boolean) {
        // Notifies only when canLoadMore actually changes, so repeated calls never insert or
        // remove the footer twice.
        val oldIsEnabled = canLoadMore()
        loadMoreEnabled = enabled
        val newIsEnabled = canLoadMore()
        if (oldIsEnabled) {
            if (!newIsEnabled) {
                adapter.notifyItemRemoved(getLoadMorePosition())
            }
        } else {
            if (newIsEnabled) {
                loadMoreStatus = LoadMoreStatus.Complete
                adapter.notifyItemInserted(getLoadMorePosition())
            }
        }
    }

    /**
     * 设置加载更多监听
     *
     * @param listener 加载更多监听
     */
    open fun setLoadMoreListener(listener: LoadMoreListener?) {
        // Always re-enables; a null listener makes canLoadMore false, so an active footer is
        // removed.
        loadMoreListener = listener
        setLoadMoreEnabled(true)
    }

    fun canLoadMore(): Boolean {
        if (loadMoreListener == null) return false
        return if (!loadMoreEnabled) {
            false
        } else !(loadMoreStatus == LoadMoreStatus.End && loadEndGone) && adapter.data.isNotEmpty()
    }

    // Returns -1 for a null or empty array, or when every entry is -1.
    private fun findMaxPosition(into: IntArray?): Int {
        var maxPosition = -1
        if (into != null && into.isNotEmpty()) {
            for (position in into) {
                if (position > maxPosition) {
                    maxPosition = position
                }
            }
        }
        return maxPosition
    }


}
