/*
 * Shows web content in a ProgressWebView, chosen in init from the fragment arguments: a remote
 * page, an HTML snippet taken from BaseConfigs.content, or a notice fetched through WebViewModel.
 * The page calls back through OnWebViewListener for navigation, login, the browser, file picking
 * and file opening. The fragment answers by evaluating the page's JavaScript functions sendCookie,
 * sendStatusHeight and addFilesCallback. Files chosen through the base class's permission flow and
 * files chosen in the file picker both end in upFile, which uploads them and returns the list to
 * the page. The callbacks share userBean, fileCode and isHomePage.
 */
package com.jalnevel.module.common.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import com.google.android.exoplayer2.util.Log
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.databinding.WebFragmentBinding
import com.jalnevel.module.common.impl.DialogCancelListener
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.ProgressDialog
import com.jalnevel.module.common.view.ProgressWebView
import com.jalnevel.module.common.viewmodel.WebViewModel
import com.jalnevel.module.lib_base.R
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.fragment.BaseBindingFileFragment
import com.jalnevel.module.lib_base.impl.FileSelectCallback
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.FileUtil
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes

import java.io.File

import me.rosuh.filepicker.config.FilePickerManager

class WebFragment : BaseBindingFileFragment<WebFragmentBinding>() {

    /**
     * Code passed in by the page's addFiles call; it is kept here because the upload finishes
     * later, in upFile, which sends it back with the file list.
     */
    private var fileCode = ""
    private var type = 0
    private var linkType = 0
    private var url = ""
    /**
     * Selects which notice endpoint getNoticeDetails calls.
     */
    private var isEnterprise = false
    private var content = ""
    private var id = ""        //通知id
    /**
     * Set by the page; when true, onKeyDown closes the activity instead of walking back through
     * the web history.
     */
    private var isHomePage = false
    /**
     * Created on first use through WebViewModelProvider, so the instance lives in this fragment's
     * ViewModelStore.
     */
    private val viewModel: WebViewModel by lazy(WebViewModelProvider(this))
    /**
     * Stays null until sendCookie or event 1001 loads the account; onPageFinish checks it to tell
     * the page that no user is present.
     */
    private var userBean: LoginEntity? = null
    /**
     * Status bar height converted by DensityUtil.pxTodp in init, then sent to the page after every
     * page finish.
     */
    private var statusHeight = 0

    /**
     * Handed to myRequestPermissions, so files chosen through that flow reach upFile in the same
     * way as picker results.
     */
    private val callback = object : FileSelectCallback {
        override fun onSelectResult(fileType: Int, list: List<FileTypeBean>?) {
            upFile(list)
        }
    }

    companion object {
        /**
         * Stores each value under the key that init reads back, so a key renamed in one place must
         * be renamed in the other.
         */
        fun newInstance(
                type: Int,
                url: String,
                id: String,
                enterprise: Boolean = false,
                linkType: Int,
                content: String?
        ): WebFragment {
            return WebFragment().apply {
                val args = Bundle()
                args.putInt("type", type)
                args.putString("url", url)
                args.putString("id", id)
                args.putBoolean("isEnterprise", enterprise)
                args.putInt("linkType", linkType)
                args.putString("content", content)
                arguments = args
            }
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    /**
     * Reads the arguments, then picks one source: a valid url loads that page, else a pending
     * BaseConfigs.content snippet is shown, else the notice with this id is fetched.
     */
    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        type = arguments?.getInt("type") ?: 0
        linkType = arguments?.getInt("linkType") ?: 0
        url = arguments?.getString("url") ?: ""
        id = arguments?.getString("id") ?: ""
        content = arguments?.getString("content") ?: ""
        isEnterprise = arguments?.getBoolean("isEnterprise") ?: false
        statusHeight =
                DensityUtil.pxTodp(requireContext(), DensityUtil.getStatusHeighByDensity(requireContext()) * 1F)
        // The loading overlay stays visible until onPageFinish hides it.
        binding.loadLinear.visible()
        if (MyTextUtil.isValidate(url)) {
            // Runs before loadUrl so that the usermsg cookie is already set when the first request
            // goes out.
            sendCookie()
            binding.webView.loadUrl(url)
        }else {
            if (!BaseConfigs.content.isNullOrEmpty()) {
                // Adds 10.toPx() margins left and right only; getNoticeDetails also adds 5.toPx()
                // top and bottom.
                val layoutParams = binding.webView.layoutParams as RelativeLayout.LayoutParams
                layoutParams.setMargins(10.toPx().toInt(), 0, 10.toPx().toInt(), 0)
                binding.webView.layoutParams = layoutParams
                binding.webView.webView?.apply {
                    // textZoom is a percentage, so text is drawn at 2.5 times its normal size.
                    settings.textZoom=250
                    // Adds an inline max-width:100% style to img and video tags so media fits the
                    // view width. The HTML is Base64-encoded and passed with "base64" encoding so
                    // characters such as # or % are not read as URL syntax.
                    loadData(
                        Base64.encodeToString(
                            BaseConfigs.content?.replace("<img", "<img style=\"max-width:100%;\"")
                                ?.replace(
                                    "<video",
                                    "<video style=\"max-width:100%;\""
                                )?.toByteArray(), Base64.DEFAULT
                        ), "text/html; charset=utf-8", "base64"
                    )
                    // Cleared after loading so that a later fragment with no url falls through to
                    // the notice branch instead of showing the same HTML again.
                    BaseConfigs.content = null
                }
            }else {
                //通知详情
                getNoticeDetails()
            }
        }
    }

    /**
     * Acts only on urls containing "MatchList": it clears the web view margins and, when a user is
     * logged in, sets a "usermsg=<Gson JSON of LoginEntity>" cookie for that url.
     */
    private fun sendCookie() {
        if (url.contains("MatchList")) {
            userBean = AccountUtil.getUser()
            val params = binding.webView.myWebView!!.layoutParams as LinearLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            binding.webView.myWebView!!.layoutParams = params
            userBean?.let { entity ->
                CookieSyncManager.createInstance(requireContext())
                CookieManager.getInstance().apply {
                    setAcceptCookie(true)
                    // Drops the existing session cookies before the new usermsg cookie is set.
                    removeSessionCookie()
                    val gjson = GsonBuilder().create()
                    val jsonStr = gjson.toJson(entity)
                    setCookie(url, "usermsg=$jsonStr")
                }
                CookieSyncManager.getInstance().sync()
            }
        }
    }

    /**
     * On event code 1001 it reloads the account and passes it to the page's sendCookie. With no
     * user, the template prints null, so the script becomes sendCookie(null).
     */
    override fun <T : Any?> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            if (event.code == 1001) {
                // The outer post reloads userBean on the view's queue; the inner post queues the
                // script after that, so the script sees the new value.
                binding.webView.post {
                    userBean = AccountUtil.getUser()
                    binding.webView.post {
                        val gjson = GsonBuilder().create()
                        binding.webView.evaluateJavascript(
                                "javascript:sendCookie(${
                                    userBean?.let {
                                        gjson.toJson(
                                                it
                                        )
                                    }
                                })"
                        )
                    }
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.webView.setOnWebViewListener(object : ProgressWebView.OnWebViewListener {
            override fun onProgressChange(view: WebView?, newProgress: Int) {
                Log.d("加载进度", "$newProgress")
            }

            // Every time a page finishes it sends sendCookie(0) when no user is loaded, always
            // sends the status height, and hides the loading overlay.
            override fun onPageFinish(view: WebView?) {
                Log.d("加载进度", "完成")
                binding.webView.post {
                    if (userBean == null) binding.webView.evaluateJavascript("javascript:sendCookie(0)")
                    binding.webView.evaluateJavascript("javascript:sendStatusHeight($statusHeight)")
                    binding.loadLinear.gone()
                }
            }

            override fun onBack() {
                // runOnUiThread keeps activity and UI work on the main thread, whatever thread the
                // callback comes from.
                activity?.runOnUiThread {
                    activity?.finish()
                }
            }

            override fun onLogin() {
                Routes.startActivity(activity, "/module_user/activity/PwdLoginActivity")
                activity?.runOnUiThread {
                    Toast.makeText(activity, R.string.please_login, Toast.LENGTH_SHORT).show()
                }
            }

            override fun isHomePage(isHomePage: Boolean) {
                this@WebFragment.isHomePage = isHomePage
            }

            // Opens the link in whatever app handles ACTION_VIEW for it.
            override fun openOfBrowser(url: String) {
                activity?.runOnUiThread {
                    val uri: Uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                }
            }

            // Keeps the page's code for upFile. On API 33 and up it asks for READ_MEDIA_IMAGES and
            // CAMERA; below that it asks for READ_EXTERNAL_STORAGE. The base class returns the
            // selection through callback.
            override fun addFiles(
                fileType: Int,
                code: String
            ) {
                fileCode = code
                activity?.runOnUiThread {
                    if (Build.VERSION.SDK_INT >= 33) {
                        myRequestPermissions(
                            "web",
                            fileType,
                            callback,
                            arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.CAMERA
                            ),
                            title = R.string.get_storage_camera_per_title,
                            des = R.string.get_storage_camera_per_des

                        )

                    } else {

                        myRequestPermissions(
                            "web",
                            fileType,
                            callback,
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            title = R.string.get_storage_per_title,
                            des = R.string.get_storage_per_des
                        )
                    }
                }
            }

            // Opens ChatFileActivity with the file's url and name as route parameters.
            override fun openFile(fileName: String, fileUrl: String) {
                activity?.runOnUiThread {
                    val params = hashMapOf(
                        "fileUrl" to fileUrl,
                        "fileName" to fileName
                    )
                    Routes.startActivity(requireContext(), "/module_common/activity/ChatFileActivity", params)
                }

            }
        })
    }

    /**
     * Observes the chosen endpoint with this fragment as lifecycle owner. A "0" string code counts
     * as success, and a null contentText gives an empty page. On any other code a toast shows msg,
     * or an empty string when msg is null.
     */
    private fun getNoticeDetails() {
        (if (isEnterprise) viewModel.enterpriseCivilAviationNotice(
            id
        ) else viewModel.civilAviationNotice(id)).observe(
            this@WebFragment
        ) {
            if (it.code == "0") {
                val layoutParams = binding.webView.layoutParams as RelativeLayout.LayoutParams
                layoutParams.setMargins(10.toPx().toInt(), 5.toPx().toInt(), 10.toPx().toInt(), 5.toPx().toInt())
                binding.webView.layoutParams = layoutParams
                binding.webView.webView?.apply {
                    settings.textZoom=250
                    val bean = it.data
                    loadData(
                        Base64.encodeToString((bean?.contentText ?: "").toByteArray(), Base64.DEFAULT),
                        "text/html; charset=utf-8", "base64"
                    )
                }
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        }
    }

    override fun getLocFiles() {
        super.getLocFiles()
        // The picker allows one file only and uses request code 1003.
        FilePickerManager.from(this).maxSelectable(1).forResult(1003)
    }

    /**
     * Handles only the picker's request code 1003 with RESULT_OK. It builds a single FileTypeBean
     * of type 3; when the Uri gives no path, path is "" and fileSize is 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1003) {
            if (resultCode == Activity.RESULT_OK) {
                val uriTemp = data!!.data
                val list = arrayListOf<FileTypeBean>()
                val path = if (uriTemp != null) FileUtil.getFilePathByUri(requireContext(), uriTemp) else null
                list.add(
                    FileTypeBean().apply {
                        type = 3
                        this.path = path ?: ""
                        fileName = FileUtil.getFileName(this.path ?: "")
                        fileSize = path?.let { File(it).length() } ?: 0
                    }
                )
                upFile(list)
            }
        }
    }

    /**
     * Description: 文件上传
     * Param:
     *  list  文件地址列表
     */
    private fun upFile(list: List<FileTypeBean>?) {
        // The dialog is shown before the upload starts. Cancelling it closes the dialog and calls
        // cancelFileUpload. A null list is uploaded as an empty list.
        ProgressDialog.show(requireContext(), object : DialogCancelListener {
            override fun cancel() {
                ProgressDialog.dismiss(requireContext())
                viewModel.cancelFileUpload()
            }

        })
        viewModel.upWebFile(list ?: arrayListOf()).observe(this@WebFragment) {
            when (it.code) {
                0 -> {
                    // t[0] 为上传进度, 1001 表示上传完成; t[1] 为文件总大小
                    val isFinished = it.t?.get(0) as Int == 1001
                    // Estimated bytes sent equal the total times the percentage over 100, e.g. t =
                    // [40, 5242880] gives 2097152. Once finished, it is the full total.
                    val size: Float =
                            if (!isFinished) ((it.t?.get(1) ?: 0) as Long) * ((it.t?.get(0) as Int? ?: 0) * 1F / 100) else ((it.t?.get(
                                    1
                            ) ?: 0) as Long).toFloat()

                    // 1001 is a completion marker, not a percentage, so the bar is set to 100
                    // then.
                    val p: Int =
                            if (!isFinished) it.t?.get(0) as Int else 100

                    MLog.d("上传文件进度 ${it.t?.get(0)} ${it.t?.get(1)} ${size.toInt()}")
                    // Dividing by 1048576 turns bytes into MiB, so the example above is formatted
                    // into upload_size as 2.0 and 5.0.
                    val fileSize =
                            String.format(getString(com.jalnevel.module.common.R.string.upload_size), size * 1F / 1048576F, (it.t?.get(1) as Long) * 1F / 1048576F)

                    ProgressDialog.setTipMsg(p, fileSize)
                    // On completion it sends {"code": fileCode, "fileList": list} as JSON to the
                    // page's addFilesCallback.
                    if (it.t?.get(0) as Int == 1001) {
                        MLog.d("上传文件成功")
                        ProgressDialog.dismiss(requireContext())
                        var params = HashMap<String, Any?>()
                        params["code"] = fileCode
                        params["fileList"] = list
                        binding.webView.evaluateJavascript(
                                "javascript:addFilesCallback(${
                                    GsonBuilder().create().toJson(
                                            params
                                    )
                                })"
                        )
                    }
                }
                // CONTENT_NULL means empty file content. The progress dialog is closed before the toast.
                WebViewModel.CONTENT_NULL -> {
                    ProgressDialog.dismiss(requireContext())
                    ToastUtil.showToast(requireContext(), getString(com.jalnevel.module.common.R.string.file_content_null))
                }
                // For QINIU_UP_ERROR, t[0] holds the message text.
                WebViewModel.QINIU_UP_ERROR -> {
                    ProgressDialog.dismiss(requireContext())
                    ToastUtil.showToast(
                        requireContext(),
                        it.t?.get(0) as String? ?: ""
                    )
                }
            }
        }
    }

    /**
     * Called by the host on the back key. The home page closes the activity; other pages go back
     * in the web history while they can, then close the activity.
     */
    fun onKeyDown() {
        if (isHomePage) {
            activity?.finish()
        } else {
            if (binding.webView.myWebView?.canGoBack() == true) {
                binding.webView.myWebView?.goBack()
            } else {
                activity?.finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the web view's data after the base teardown.
        binding.webView.clearData()
    }
}
