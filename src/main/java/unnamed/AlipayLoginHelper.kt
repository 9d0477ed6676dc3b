/*
 * Both entry points share authorize, which runs the Alipay auth on one background thread and pulls
 * the auth code out of the result. Back on the UI thread, it posts that code to login/alipay.
 * login reports only when the callback is also a LoginCallback; startLogin reports through
 * ActivityCallbackExtra's methods, which do nothing by default. Once the activity is destroyed,
 * nothing is reported.
 */
package unnamed

import android.app.Activity
import com.alipay.sdk.app.AuthTask
import com.garrilix.common.network.NetworkClient
import java.util.concurrent.Executors

/**
 * Alipay login. The auth code from Alipay is sent to the server, which logs the user in and binds
 * the Alipay account. login() reports through LoginCallback; startLogin() (binding for a payout)
 * through ActivityCallbackExtra.
 */
class AlipayLoginHelper(private val activity: Activity, private val callback: ActivityCallbackExtra) {

    fun login() {
        authorize { ok, msg ->
            val login = callback as? LoginCallback ?: return@authorize
            if (ok) login.onAlipayLoginSuccess() else login.onAlipayLoginFailed(msg)
        }
    }

    fun startLogin() {
        authorize { ok, msg ->
            if (ok) callback.onAlipayBound() else callback.onWithdrawFailed(msg)
        }
    }

    private fun authorize(done: (Boolean, String) -> Unit) {
        executor.execute {
            val result = AuthTask(activity).authV2("apiname=com.alipay.account.auth&app_id=$ALIPAY_APP_ID", true)
            // The result is &-separated key=value pairs. The text after the first "=" of the pair
            // starting with auth_code= is kept, and the code is null when there is no such pair.
            val authCode = result["result"]?.split("&")?.firstOrNull { it.startsWith("auth_code=") }
                ?.substringAfter("=")
            activity.runOnUiThread {
                // Only resultStatus "9000" with a non-empty code goes on to the server. Any other
                // outcome reports the same fixed failure text.
                if (result["resultStatus"] != "9000" || authCode.isNullOrEmpty()) {
                    if (!activity.isDestroyed) done(false, "支付宝授权失败")
                    return@runOnUiThread
                }
                NetworkClient.request("login/alipay", mapOf("auth_code" to authCode), Any::class.java,
                    object : NetworkClient.NetworkCallback {
                        override fun onStatus(isError: Boolean, errorCode: Int, errorMessage: String?) {
                            if (!activity.isDestroyed) done(!isError, errorMessage ?: "")
                        }

                        override fun onResult(result: Any?, errorCode: Int, className: String?) {}
                    })
            }
        }
    }

    companion object {
        const val ALIPAY_APP_ID = "2021000024"
        private val executor = Executors.newSingleThreadExecutor()
    }
}
