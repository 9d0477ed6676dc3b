package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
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

    /** A short toast that shows the caller's own view instead of plain text. */
    @JvmStatic
    fun showView(context: Context, view: View) {
        mainHandler.post {
            val toast = Toast(context.applicationContext)
            toast.view = view
            toast.duration = Toast.LENGTH_SHORT
            toast.show()
        }
    }
}
