/*
 * Wraps a WebView that is inflated from a layout and connects it to native code in both
 * directions. Native code calls page functions through evaluateJavascript, passing JSON built by
 * Gson. The page calls the methods exposed under the name "Android", and these forward to an
 * OnWebViewListener or a NotifyListener. loadWeb installs WVClient, and that client's
 * onPageFinished sets isPageFinished. loadUrl records the host that WVClient later uses to decide
 * whether a link loads in place, opens a native page through Routes, or goes to another app.
 */
package com.jalnevel.module.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.R
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.utils.Routes

import org.json.JSONObject

class MyWebView : LinearLayout {
    private var mListener: OnWebViewListener? = null
    private var webLinear: LinearLayout? = null
    /**
     * Set by WVClient.onPageFinished and never reset here, so after the first finished load,
     * loadWeb skips loading and only runs its callback.
     */
    private var isPageFinished = false
    /** Host of the page this view loads itself: only its pages load here and may open native pages. */
    private var pageHost: String? = null
    /**
     * Public and nullable: clearData sets it to null, so callers that use it directly must handle
     * null.
     */
    var webView: WebView? = null
    /**
     * Every constructor goes through initView, so the layout, settings and JavaScript bridge are
     * the same however the view is built.
     */
    constructor(context: Context) : super(context) {
        initView(context,null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initView(context, attrs)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView(
        context: Context,
        attrs: AttributeSet?,
    ) {
        // Inflating with this as the root attaches the layout's views to this LinearLayout. If
        // web_linear or webView is missing from the layout, the field stays null and every
        // webView?. call does nothing.
        val view = LayoutInflater.from(context).inflate(R.layout.progress_web_view, this)
        webLinear = view.findViewById(R.id.web_linear)
        webView = view.findViewById(R.id.webView)
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.useWideViewPort = true
        webView?.settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webView?.settings?.loadWithOverviewMode = true
        webView?.settings?.setSupportZoom(false)
        webView?.settings?.builtInZoomControls = true
        webView?.settings?.displayZoomControls = false
        webView?.settings?.domStorageEnabled = true
        // Exposes this object to page scripts as window.Android. Only the methods marked
        // @JavascriptInterface can be called from the page.
        webView?.addJavascriptInterface(this, "Android")

        // The chrome client only relays load progress to mListener.
        webView?.webChromeClient = WVChromeClient()

        // Start every view with empty cookies, caches and web storage
        CookieSyncManager.createInstance(context)
        val cookieManager: CookieManager = CookieManager.getInstance()
        // CookieManager and WebStorage are process-wide singletons, so building one MyWebView also
        // clears cookies and storage seen by every other WebView in the app.
        cookieManager.removeAllCookie()
        context.deleteDatabase("webview.db")
        context.deleteDatabase("webviewCache.db")
        WebStorage.getInstance().deleteAllData()
    }

    /**
     * Before a page has finished, this installs a client holding the callback and starts the load,
     * and the callback runs from onPageFinished. After a page has finished, it calls the callback
     * at once. If called twice before the first finish, the newer client replaces the older one,
     * so only the newest callback is kept.
     */
    fun loadWeb(callback:(()->Unit)?=null) {
        if (!isPageFinished){
            webView?.webViewClient = WVClient(callback)
            loadUrl("https://192.168.50.79:8888")
        }else callback?.invoke()
    }

    fun setOnWebViewListener(callback: OnWebViewListener?) {
        mListener = callback
    }

    fun loadUrl(url: String) {
        // The host is recorded before loading so that WVClient compares links against the new
        // page. A URL with no host stores null.
        pageHost = Uri.parse(url).host
        webView?.loadUrl(url)
    }

    /**
     * Leaves pageHost unchanged, so link routing still uses the host from the last loadUrl.
     */
    fun loadData(data: String, mimeType: String, encoding: String?) {
        webView?.loadData(data, mimeType, encoding)
    }

    /**
     * Teardown runs on every detach, so a view that is removed and then added again no longer has
     * a WebView.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearData()
    }

    private fun clearData() {
        // Blanks the page, detaches the WebView and destroys it. Afterwards webView is null, so
        // every method that goes through webView?. does nothing.
        webView?.loadData("", "text/html", "charset=UTF-8")
        webLinear?.removeView(webView)
        webView?.clearCache(true)
        webView?.clearHistory()
        webView?.clearFormData()
        webView?.removeJavascriptInterface("Android")
        webView?.destroy()
        webView = null
    }

    /**
     * WebView calls bridge methods on a background thread, not the main thread, so listener code
     * that touches views must post to the main thread.
     */
    @JavascriptInterface
    fun openOfBrowser(url: String) {
        mListener?.openOfBrowser(url)
    }

    @JavascriptInterface
    fun addFiles(fileType: Int, code: String) {
        mListener?.addFiles(fileType, code)
    }

    @JavascriptInterface
    fun openFile(fileName: String, fileUrl: String) {
        mListener?.openFile(fileName, fileUrl)
    }

    /**
     * Puts the arguments in a map, drops the null entries so the page receives only the fields
     * that were passed, and passes the JSON object literally to setContentCallback. For example,
     * setContent("a", "b", score = "5") sends oldValue "a", newValue "b" and score "5", in HashMap
     * order.
     */
    fun setContent(
        oldValue: String?, newValue: String?, index: String? = null, score: String? = null,
        isPlatform: Boolean? = null, maxLine: Int? = null, enEdit: Boolean? = null
    ) {
        val maps = hashMapOf<String, Any?>(
            "oldValue" to oldValue,
            "newValue" to newValue,
            "index" to index,
            "score" to score,
            "isPlatform" to isPlatform,
            "maxLine" to maxLine,
            "enEdit" to enEdit
        )
        webView?.let { webView ->
            val gson = GsonBuilder().create()
            val map = maps.filter {
                it.value != null
            }
            val jsonStr = gson.toJson(map)
            webView.evaluateJavascript("javascript:setContentCallback($jsonStr)", null)
        }
    }

    /**
     * evaluateJavascript delivers the result JSON-encoded, so a string returned by getContent()
     * arrives wrapped in quotes.
     */
    fun getContent(content:((String)->Unit)?=null){
        webView?.evaluateJavascript("javascript:getContent()"){
            content?.invoke(it)
        }
    }

    /**
     * Receives the raw strings the page pushes through notifyData. setOnNotifyListener replaces
     * it.
     */
    private var notifyListener:NotifyListener?=null
    @JavascriptInterface
    fun notifyData(content:String){
        notifyListener?.notify(content)
    }

    /**
     * color is inserted into the script unquoted, so it must already be a valid JavaScript
     * expression, such as a quoted string literal.
     */
    fun setTextColor(color: String) {
        webView?.evaluateJavascript("javascript:setTextColor($color)", null)
    }

    fun setBackgroundColor(color: String) {
        webView?.evaluateJavascript("javascript:setBackgroundColor($color)", null)
    }

    /**
     * A Float prints with a decimal point, so 16f becomes setTextSize(16.0).
     */
    fun setTextSize(fontSize: Float) {
        webView?.evaluateJavascript("javascript:setTextSize($fontSize)", null)
    }

    /**
     * Answers the page with one JSON object holding the code and the file list, which it passes to
     * addFilesCallback. Gson serializes each FileTypeBean from its fields.
     */
    fun addFilesCallback(fileCode:String,list:MutableList<FileTypeBean>?){
        val maps = hashMapOf<String, Any?>(
            "code" to fileCode,
            "fileList" to list,
        )
        webView?.let { webView ->
            val gson = GsonBuilder().create()
            val jsonStr = gson.toJson(maps)
            webView.evaluateJavascript("javascript:addFilesCallback($jsonStr)", null)
        }
    }

    /**
     * Holds the callback from loadWeb. As an inner class, it reads pageHost and sets
     * isPageFinished on the outer view.
     */
    private inner class WVClient(val callback: (() -> Unit)? = null) : WebViewClient() {

        /**
         * Every path returns true, so the WebView never navigates on its own; each branch decides
         * where the link goes.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.contains("android-page=")) {
                // Links carrying "android-page" open a native page with the JSON in "android-param",
                // when the page asking is on the view's own host
                if (view.url?.let { Uri.parse(it).host } != pageHost) return true
                val uri = Uri.parse(url)
                val toMap = hashMapOf<String, Any>()
                try {
                    // If android-param is missing, the !! throws and the exception is caught, so
                    // the native page still opens with an empty map. A value such as {"id":3} puts
                    // id → 3 into toMap.
                    val jsonObject = JSONObject(uri.getQueryParameter("android-param")!!)
                    jsonObject.keys().forEach { key ->
                        toMap[key] = jsonObject.get(key)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    // If starting the page fails, the error is only logged and the link is still
                    // consumed.
                    Routes.startActivity(context, uri.getQueryParameter("android-page"), toMap)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (Uri.parse(url).host == pageHost) {
                // Same-host links load through view.loadUrl, which bypasses MyWebView.loadUrl, so
                // pageHost keeps its value.
                view.loadUrl(url)
            } else {
                // Links to other hosts open in the browser, away from this view's Android bridge
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return true
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            Log.d("onReceivedSslError", error.toString())
            // Cancelling refuses any page that has a certificate error, so that load fails instead
            // of going ahead.
            handler.cancel()
        }

        @Deprecated("Deprecated in Java")
        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            Log.d("onReceivedError", "$description $failingUrl")
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // For main-frame errors, the framework default reached through super calls the
            // deprecated overload above, so such an error writes both log lines.
            super.onReceivedError(view, request, error)
            Log.d("onReceivedError", error?.description.toString())
        }

        override fun onPageFinished(view: WebView, url: String) {
            // Runs for every page that finishes, including later same-host navigations, so the
            // loadWeb callback can run more than once.
            isPageFinished = true
            callback?.invoke()
            super.onPageFinished(view, url)
        }
    }

    private inner class WVChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Progress is passed on as the WebView reports it, from 0 to 100.
            mListener?.onProgressChange(view, newProgress)
            super.onProgressChanged(view, newProgress)
        }
    }

    /**
     * Three of these methods are the targets of the bridge methods, so they may run off the main
     * thread.
     */
    interface OnWebViewListener {
        fun onProgressChange(view: WebView, progress: Int)
        fun openOfBrowser(url: String)
        fun addFiles(fileType: Int, code: String)
        fun openFile(fileName: String, fileUrl: String)
    }

    /**
     * Callback for notifyData. Only one listener is kept, and setting another replaces it.
     */
    interface NotifyListener{
        fun notify(content:String)
    }

    fun setOnNotifyListener(listener: NotifyListener?){
        this.notifyListener = listener
    }
}
