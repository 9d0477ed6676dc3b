package unnamed

import android.os.SystemClock
import android.view.View

/**
 * Click listener that drops repeat clicks: a click within [interval] ms of the last one taken on
 * this view does nothing.
 */
fun View.clickNoRepeat(interval: Long = 500, action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < interval) return@setOnClickListener
        lastClick = now
        action(it)
    }
}

/** Click and enabled-state setters, called by pages and by the generated bindings. */
object ViewClickBinder {
    @JvmStatic
    fun bindClick(view: View, action: () -> Unit) {
        view.clickNoRepeat { action() }
    }

    @JvmStatic
    fun bindEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }

    @JvmStatic
    fun setClickable(view: View, clickable: Boolean) {
        view.isClickable = clickable
    }
}
