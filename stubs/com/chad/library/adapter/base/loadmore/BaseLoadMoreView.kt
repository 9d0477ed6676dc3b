// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library, not served), called members only:
// the code only holds a load-more view (unnamed.LoadMoreHelper) and calls none of its members.
package com.chad.library.adapter.base.loadmore

abstract class BaseLoadMoreView
