package com.garrilix.common.web

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.R

/**
 * Shows a web page: extras "Url" (the page), "Title" (the title bar's text) and "isShowClose" (a
 * close button beside back; shown unless false). Back goes back in the page's history first.
 */
class WebViewActivity : AppCompatActivity() {
    private lateinit var webView: JLWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        webView = findViewById(R.id.web_view)
        findViewById<TextView>(R.id.tv_web_title).text = intent.getStringExtra("Title")
        findViewById<View>(R.id.tv_web_back).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.tv_web_close).apply {
            visibility = if (intent.getBooleanExtra("isShowClose", true)) View.VISIBLE else View.GONE
            setOnClickListener { finish() }
        }
        webView.hostActivity = this
        webView.initWebView()
        webView.loadUrl(intent.getStringExtra("Url") ?: "")
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
