package com.garrilix.common.network

import android.os.Handler
import android.os.Looper
import com.garrilix.common.R
import com.garrilix.common.app.JlApp
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import unnamed.AppVersion
import unnamed.BuildInfo
import unnamed.KeyValueStore
import java.io.IOException
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

/**
 * HTTP client for the app's server. Every request is a form POST to the base URL (the setting
 * KEY_BASE_URL, else R.string.base_url) plus the path, carrying the user's uid, app id, channel
 * and version. The server answers {"code":200,"msg":...,"data":...}; any other code is a failure.
 */
object NetworkClient {
    const val KEY_BASE_URL = "KEY_BASE_URL"
    const val CODE_OK = 200
    /** No answer from the server (no connection, timeout, unreadable reply). */
    const val CODE_NETWORK = -1

    @JvmField
    val gson = Gson()
    private val executor = Executors.newCachedThreadPool()
    private val mainHandler = Handler(Looper.getMainLooper())

    /** A server answer: its code, message and data. */
    class Reply(val code: Int, val msg: String, val data: JsonElement?)

    /** Answers a request in the NetworkCallback form (see [request]). */
    interface NetworkCallback {
        /** Called first, on the main thread, with whether the request failed. */
        fun onStatus(isError: Boolean, errorCode: Int, errorMessage: String?)

        /** Called on success with the parsed data, its code and the data's class name. */
        fun onResult(result: Any?, errorCode: Int, className: String?)
    }

    @JvmStatic
    fun baseUrl(): String =
        KeyValueStore.getString(KEY_BASE_URL, null)
            ?: JlApp.appContext.getString(R.string.base_url)

    /** Sends the request and waits for the answer: call it off the main thread. */
    @JvmStatic
    fun execute(path: String, params: Map<String, Any?>): Reply {
        val all = LinkedHashMap<String, Any?>(params)
        all["uid"] = BuildInfo.getInstance().getUid()
        all["app_id"] = BuildInfo.getInstance().getAppId()
        all["channel"] = BuildInfo.getInstance().getChannel()
        all["version_code"] = AppVersion.versionCode
        val body = all.filterValues { it != null }.entries.joinToString("&") {
            it.key + "=" + URLEncoder.encode(it.value.toString(), "UTF-8")
        }
        return try {
            val conn = URL(baseUrl().trimEnd('/') + "/" + path).openConnection() as HttpURLConnection
            conn.connectTimeout = 10_000
            conn.readTimeout = 15_000
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
            conn.outputStream.use { it.write(body.toByteArray()) }
            if (conn.responseCode != HttpURLConnection.HTTP_OK) {
                return Reply(CODE_NETWORK, "服务器异常(${conn.responseCode})", null)
            }
            val json = conn.inputStream.bufferedReader().use { it.readText() }
            val root = JsonParser.parseString(json).asJsonObject
            Reply(
                root.get("code")?.asInt ?: CODE_NETWORK,
                root.get("msg")?.takeIf { it.isJsonPrimitive }?.asString ?: "",
                root.get("data")
            )
        } catch (e: IOException) {
            Reply(CODE_NETWORK, "网络连接失败，请检查网络后重试", null)
        } catch (e: RuntimeException) {
            Reply(CODE_NETWORK, "数据解析失败", null)
        }
    }

    @JvmStatic
    fun <T> parse(data: JsonElement?, type: Type): T = gson.fromJson(data, type)

    /**
     * Sends the request in the background and answers on the main thread: onStatus, then, on
     * success, onResult with the data parsed as [type].
     */
    @JvmStatic
    fun request(path: String, params: Map<String, Any?>, type: Type, callback: NetworkCallback) {
        executor.execute {
            var reply = execute(path, params)
            var data: Any? = null
            if (reply.code == CODE_OK) {
                try {
                    data = parse<Any?>(reply.data, type)
                } catch (e: RuntimeException) {
                    reply = Reply(CODE_NETWORK, "数据解析失败", null)
                }
            }
            val ok = reply.code == CODE_OK
            mainHandler.post {
                callback.onStatus(!ok, reply.code, reply.msg)
                if (ok) {
                    callback.onResult(data, reply.code, data?.javaClass?.name)
                }
            }
        }
    }
}
