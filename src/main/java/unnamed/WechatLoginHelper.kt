package unnamed

import android.app.Activity
import com.garrilix.common.bean.WechatBean
import com.garrilix.common.event.LoginEvent
import com.garrilix.common.network.NetworkClient
import com.tencent.mm.opensdk.openapi.WXAPI
import org.greenrobot.eventbus.EventBus

/**
 * WeChat login. requestWechatLogin asks WeChat for an auth code; the code comes back on the
 * EventBus as a LoginEvent carrying the request code, and the page that asked hands it to
 * handleWxCode, which logs in with it on the server.
 */
class WechatLoginHelper(private val activity: Activity, private val callback: LoginCallback) {

    fun requestWechatLogin(requestCode: String) {
        WXAPI.create(activity, WX_APP_ID).sendAuthReq("snsapi_userinfo", requestCode) { errCode, code, state ->
            if (errCode != 0 || code.isNullOrEmpty()) {
                callback.onWechatLoginFailed("微信授权失败")
            } else {
                EventBus.getDefault().post(LoginEvent(code, null, state, null))
            }
        }
    }

    fun handleWxCode(code: String?) {
        NetworkClient.request("login/wechat", mapOf("code" to code), WechatBean::class.java,
            object : NetworkClient.NetworkCallback {
                override fun onStatus(isError: Boolean, errorCode: Int, errorMessage: String?) {
                    if (isError && !activity.isDestroyed) callback.onWechatLoginFailed(errorMessage ?: "")
                }

                override fun onResult(result: Any?, errorCode: Int, className: String?) {
                    if (!activity.isDestroyed) callback.onWechatLoginSuccess(result as WechatBean)
                }
            })
    }

    companion object {
        const val WX_APP_ID = "wx-app-24"
    }
}
