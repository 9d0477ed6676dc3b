/*
 * Passes the tag and message unchanged to android.util.Log at debug, info or warn level;
 * @JvmStatic lets Java call them statically.
 */
package unnamed

import android.util.Log

/** Logcat lines under the caller's tag. */
object Logger {
    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }
}
