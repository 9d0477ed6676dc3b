package unnamed

/** Asked for the next page of a list. */
fun interface LoadMoreListener {
    fun onLoadMore()
}
