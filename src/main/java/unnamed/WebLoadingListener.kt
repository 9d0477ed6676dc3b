/*
 * Callbacks for a web page's load. Start, progress and finish always get the WebView. The two
 * error callbacks, one for a failed request and one for an HTTP error response, may get nulls.
 */
package unnamed

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/** The loading steps of a JLWebView page. */
interface WebLoadingListener {
    fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?)

    fun onPageFinished(view: WebView, url: String?)

    fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?)

    fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?)

    fun onProgressChanged(view: WebView, newProgress: Int)
}
