package unnamed

import android.view.View

/** Sets a view's width and height in dp. */
object ViewSizer {
    @JvmStatic
    fun setSize(view: View, widthDp: Float, heightDp: Float) {
        val lp = view.layoutParams
        lp.width = DensityHelper.dpToPx(view.context, widthDp)
        lp.height = DensityHelper.dpToPx(view.context, heightDp)
        view.layoutParams = lp
    }
}
