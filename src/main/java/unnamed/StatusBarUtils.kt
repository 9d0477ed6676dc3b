package unnamed

import android.app.Activity
import android.content.Context
import com.gyf.immersionbar.ImmersionBar

/**
 * The status bar of full-screen pages: its height, and a transparent bar with dark icons that the
 * page draws under (each page pads its top by the height, see StatusBarPadder).
 */
object StatusBarUtils {
    /** The system's status_bar_height dimen in pixels; 0 without a context. */
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        if (context == null) return 0
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun makeStatusBarTransparent(activity: Activity?) {
        if (activity == null) return
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true).init()
    }

    /** Applied again on resume, since the pages of one activity share its status bar. */
    @JvmStatic
    fun applyStatusBarStyle(activity: Activity?) {
        makeStatusBarTransparent(activity)
    }
}
