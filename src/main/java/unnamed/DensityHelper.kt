package unnamed

import android.content.Context
import android.util.TypedValue
import com.garrilix.common.app.JlApp

/** dp/sp to pixels (rounded to the nearest pixel) and the screen's size in pixels. */
object DensityHelper {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** dp to pixels on the app's own display metrics, for callers without a context. */
    @JvmStatic
    fun dpToPx(dp: Number): Int = dpToPx(JlApp.appContext, dp.toFloat())

    @JvmStatic
    fun spToPx(context: Context, sp: Float): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics) + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
