package unnamed

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.garrilix.common.app.JlApp

/** Short toasts from any thread. */
object ToastUtil {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun showToast(msg: String?) {
        if (msg.isNullOrEmpty()) return
        mainHandler.post { Toast.makeText(JlApp.appContext, msg, Toast.LENGTH_SHORT).show() }
    }
}
