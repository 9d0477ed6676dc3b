// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library, not served), called members only.
package com.chad.library.adapter.base.loadmore

class SimpleLoadMoreView : BaseLoadMoreView()
