/*
 * Shows a single web page: the "name" extra becomes the title and the "url" extra is loaded into a
 * WebView with JavaScript on.
 */
package com.jalnevel.module.common.activity

import android.os.Bundle
import android.webkit.WebViewClient
import com.jalnevel.module.common.databinding.ActivityWebV2Binding
import com.jalnevel.module.lib_base.activity.BaseBindingActivity

class WebActivityV2 : BaseBindingActivity<ActivityWebV2Binding>() {

    private var titleName: String = ""
    private var url: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleName = intent?.getStringExtra("name") ?: ""
        url = intent?.getStringExtra("url") ?: ""
        init(titleName)
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        binding.webView.settings.javaScriptEnabled = true
        // Text renders at 80 percent of the WebView's default size.
        binding.webView.settings.textZoom = 80
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(url)
    }
}
