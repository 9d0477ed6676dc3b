package unnamed

/** Asks for the next page when the load-more footer comes into view or is tapped. */
interface LoadMoreListener {
    fun onLoadMore()
}
