/*
 * Hosts a WebView in an inflated layout, forwards load progress and page completion to a listener,
 * and exposes itself to page scripts as the Android bridge. loadUrl records the page's host, and
 * WVClient then takes over every navigation: it loads same-host links in place, hands other hosts
 * to the system, and turns same-host links carrying android-page into native screens through
 * Routes. Each new instance wipes cookies, WebView databases and web storage during setup.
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
import android.view.View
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

import com.jalnevel.module.common.R
import com.jalnevel.module.lib_base.utils.Routes


import org.json.JSONObject

class ProgressWebView : LinearLayout {
    var webView: WebView? = null
    /**
     * Target for progress, page-finish and bridge calls; while null, each of them is dropped.
     */
    private var mListener: OnWebViewListener? = null
    /**
     * Container from the inflated layout that holds webView; assigned in initView, which every
     * constructor calls.
     */
    private lateinit var webLinear : LinearLayout
    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }
    fun setOnWebViewListener(listener: OnWebViewListener?) {
        mListener = listener
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context, attrs)
    }

    @SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
    private fun initView(context: Context, attrs: AttributeSet?) {
        val webViewLayout =
            LayoutInflater.from(context).inflate(R.layout.progress_web_view, this)
        webLinear = webViewLayout.findViewById<View>(R.id.web_linear) as LinearLayout
        // webView starts null, so this builds one WebView per instance, and the child-count check
        // below keeps it from being added twice.
        if (webView == null) {
            webView = WebView(getContext())
        }
        if (webLinear.childCount == 0) {
            webLinear.addView(
                webView, LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
            )
        }
        // JavaScript is enabled and this object is registered as Android, so page scripts can call
        // every @JavascriptInterface method at the end of the class.
        webView?.settings?.setJavaScriptEnabled(true)
        webView?.settings?.setUseWideViewPort(true);
        webView?.settings?.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView?.settings?.setLoadWithOverviewMode(true);
        // Zoom support is off, so the built-in zoom flags after it have no visible effect while
        // this stays false.
        webView?.settings?.setSupportZoom(false)
        webView?.settings?.setBuiltInZoomControls(true)
        webView?.settings?.setDisplayZoomControls(false)
        webView?.settings?.setDomStorageEnabled(true)
        webView?.addJavascriptInterface(this, "Android")
        webView?.setWebChromeClient(WVChromeClient())
        webView?.setWebViewClient(WVClient())
        // CookieManager and WebStorage are shared app-wide, so this also clears state seen by
        // other WebViews in the process.
        CookieSyncManager.createInstance(context)
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookie()
        context.deleteDatabase("webview.db")
        context.deleteDatabase("webviewCache.db")
        WebStorage.getInstance().deleteAllData()
    }

    /** Host of the page given to loadUrl: only its pages load in this view and may open native pages. */
    private var pageHost: String? = null

    fun loadUrl(url: String) {
        // The host is recorded before loading so shouldOverrideUrlLoading can compare later links
        // against it; a URL with no host stores null.
        pageHost = Uri.parse(url).host
        webView?.loadUrl(url)
    }

    fun evaluateJavascript(url: String) {
        webView?.evaluateJavascript(url, null)
    }

    /**
     * Unlike loadUrl, this leaves pageHost unchanged, so links in the loaded data are judged
     * against the last URL passed to loadUrl.
     */
    fun loadData(s1: String, s2: String, s3: String?) {
        webView?.loadData(s1, s2, s3)
    }

    fun clearData() {
        // The page is blanked before the view is detached; nothing here re-adds webView, so it
        // stays out of the layout after this call.
        webView?.loadData("", "text/html", "charset=UTF-8")
        webLinear.removeView(webView)
        webView?.clearCache(true)
        webView?.clearHistory()
        webView?.clearFormData()
    }

    val myWebView: WebView?
        get() = webView
    private inner class WVChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            mListener?.onProgressChange(view, newProgress)
            super.onProgressChanged(view, newProgress)
        }
    }


    private inner class WVClient : WebViewClient() {
        /**
         * Every branch returns true, so WebView never follows a link by itself: same-host pages
         * are loaded explicitly and everything else is routed or handed off.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // The marker is matched anywhere in the URL string, not just as a query key.
            if(url.contains("android-page=")){
                // A link from a page on another host opens nothing
                if (view.url?.let { Uri.parse(it).host } != pageHost) return true
                // Example: a query with android-page=detail and android-param holding the JSON
                // {"id":1} yields path detail and params {id=1}.
                var url_uri = Uri.parse(url)
                var params : HashMap<String,Any> = hashMapOf<String,Any>()
                try {
                    // A missing android-param makes !! throw and bad JSON throws too; the catch
                    // logs it and the route still starts with whatever params were collected so
                    // far.
                    var param : String = url_uri.getQueryParameter("android-param")!!
                    var jsonobject : JSONObject = JSONObject(param)
                    var iter :Iterator<String> = jsonobject.keys()
                    while (iter.hasNext()){
                        var key: String = iter.next()
                        var value = jsonobject.get(key)
                        //手动添加参数
                        params.put(key,value)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
                try {
                    var path  = url_uri.getQueryParameter("android-page")
                    var context : Context = getContext()
                    Routes.startActivity(context,path,params)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }else if (Uri.parse(url).host == pageHost){
                view.loadUrl(url)
            }else{
                // Links to other hosts open in the browser, away from this view's Android bridge
                try {
                    // If no app can handle the URL, startActivity throws and the catch only logs
                    // it.
                    getContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
            return true
        }
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            Log.d("onReceivedSslError", error.toString())
            // Any certificate error cancels the load; it never proceeds.
            handler.cancel()
        }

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
            // This form also fires for failed subresources; like the older overload, it only logs.
            super.onReceivedError(view, request, error)
            Log.d("onReceivedError", error?.description.toString())
        }

        override fun onPageFinished(view: WebView, url: String) {
            if (mListener != null) {
                mListener!!.onPageFinish(view)
            }
            super.onPageFinished(view, url)
        }
    }

    interface OnWebViewListener {
        fun onPageFinish(view: WebView?)
        fun onProgressChange(view: WebView?, newProgress: Int)
        fun onBack()
        fun onLogin()
        fun isHomePage(isHome:Boolean)
        fun openOfBrowser(url: String)
        fun addFiles(fileType: Int, code: String)
        fun openFile(fileName: String, fileUrl: String)
    }

    /**
     * WebView calls bridge methods on its own background thread, so a listener that touches views
     * must switch threads itself.
     */
    @JavascriptInterface
    fun webBack() {
        mListener?.onBack();
    }

    @JavascriptInterface
    fun login() {
        mListener?.onLogin();
    }

    @JavascriptInterface
    fun isHomePage(isHome: Boolean) {
        mListener?.isHomePage(isHome);
    }

    @JavascriptInterface
    fun openOfBrowser(url: String) {
        mListener?.openOfBrowser(url);
    }

    @JavascriptInterface
    fun addFiles(fileType: Int, code: String) {
        mListener?.addFiles(fileType, code);
    }

    @JavascriptInterface
    fun openFile(fileName: String, fileUrl: String) {
        mListener?.openFile(fileName, fileUrl);
    }
}
