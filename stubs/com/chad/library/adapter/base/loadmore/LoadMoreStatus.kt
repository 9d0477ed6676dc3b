// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library, not served), called members only.
package com.chad.library.adapter.base.loadmore

enum class LoadMoreStatus {
    Complete, Loading, Fail, End
}
