/*
 * Holds the shared default load-more view, which only code inside this object can reassign.
 */
package unnamed

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView

object LoadMoreDefaults {
    var loadMoreView: BaseLoadMoreView = SimpleLoadMoreView()
        private set
}
