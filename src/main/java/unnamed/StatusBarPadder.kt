package unnamed

import android.view.View

/** Pads a page's top by the status bar height; a wrap_content placeholder grows to that height. */
object StatusBarPadder {
    @JvmStatic
    fun applyTopPadding(view: View, statusBarHeight: Int) {
        view.setPadding(view.paddingLeft, statusBarHeight, view.paddingRight, view.paddingBottom)
    }
}
