/*
 * Shows an invoice PDF from a local path or from a URL. onCreate calls init, which loads the file.
 * A URL is first downloaded into the external cache, and a file already cached there is reused.
 * The file's path is kept in mFileDownloadPath, and the PDF view reads that field. mIsDowLoaded
 * tells onBackPressed whether the cached file should be deleted on exit.
 */
package com.jalnevel.module.pay.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.jalnevel.module.pay.R
import com.jalnevel.module.common.utils.DownloadManager
import com.jalnevel.module.common.utils.Md5Tool
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.FileUtil
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.impl.DownloadListener
import com.jalnevel.module.pay.databinding.ActivityInvoiceRecordDetailBinding
import com.jalnevel.module.pay.viewmodel.InvoiceViewModel
import java.io.File

/**
 * pdf查看用
 */
class InvoiceRecordDetailActivity : BaseBindingActivity<ActivityInvoiceRecordDetailBinding>(),
    OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {
    private val viewModel: InvoiceViewModel by lazy { ViewModelProvider(this)[InvoiceViewModel::class.java] }
    /**
     * Read once, on first use, from the extra that toActivity puts into the intent.
     */
    private val mFileUrl: String? by lazy { intent.getStringExtra(FILE_URL) }
    /**
     * Holds the path of the file being shown. It is set before showFile runs, and showPdfFile
     * reads it rather than the File that showFile was given.
     */
    private var mFileDownloadPath = ""// 文件下载的路径
    /**
     * Set to false only when an empty cached file is found. It becomes true again once the file is
     * shown from disk or a download finishes.
     */
    private var mIsDowLoaded = true //文件是否下载完 true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StackManager.getStackManager().pushActivity(this)
        // Starts loading at once: the overridden init calls getFilePathAndShowFile after the base
        // setup.
        init(R.string.invoice_detail, false, false)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        getFilePathAndShowFile()
    }

    override fun initListener() {
        super.initListener()

        // Taps are sent to onClick below, which compares the clicked view with tvSeeProduct.
        binding.tvSeeProduct.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.tvSeeProduct) {
            // The dialog shows the path of the file being viewed.
            val msg = getString(R.string.invoice_is_already_download, mFileDownloadPath)
            CommonDialog.show(this@InvoiceRecordDetailActivity, msg, true) {}
        }

    }

    // 获取文件路径 在网络或本地 并展示文件
    private fun getFilePathAndShowFile() {
        if (mFileUrl.orEmpty().contains("http")) {
            // 去下载文件到本地
            downLoadAndOpenFile(mFileUrl.orEmpty())
        } else { //本地文件
            mIsDowLoaded = true
            val file = File(mFileUrl)
            mFileDownloadPath = file.absolutePath
            showFile(file)
        }
    }

    // 展示文件
    private fun showFile(file: File?) {
        // A missing file, or a null file, shows nothing and gives no message.
        if (file == null || file.exists().not()) return
        val filePath = file.absolutePath
        val fileType = FileUtil.getFileType(filePath.orEmpty())
        // 文档类型为 pdf 时展示
        if (fileType.equals("pdf", true)) {
            showPdfFile()
        }
    }

    private fun showPdfFile() {
        // A blank path gives no load call, so the view stays empty.
        if (mFileDownloadPath.isBlank()) return
        //文件设置给PDFView
        binding.pdfView.fromFile(File(mFileDownloadPath))
            // 能否滑动
            .enableSwipe(true)
            // 是否横向滑动
            .swipeHorizontal(false)
            // 是否双击缩放
            .enableDoubletap(true)
            // 设置默认加载的页面. 0 is the first page(索引)
            .defaultPage(0)
            .onPageChange(this)
            .onPageError(this)
            // 是否展示注解
            .enableAnnotationRendering(false)
            // 不使用滚动条
            .scrollHandle(null)
            // 是否抗锯齿
            .enableAntialiasing(true)
            // 两个页面之间间隔
            .spacing(0)
            // 是否自动计算页面间隔
            .autoSpacing(false)
            // 缩放模式
            .pageFitPolicy(FitPolicy.WIDTH)
            // 每页是否单独适配大小
            .fitEachPage(false)
            // 是否将页面对齐到屏幕边界
            .pageSnap(false)
            // 设置是否启用“切换”。
            .pageFling(false)
            // 是否开启夜间模式（黑白模式）
            .nightMode(false)
            // 加载
            .load()
    }

    private fun downLoadAndOpenFile(url: String) {
        // The path is the cache directory string followed directly by the hashed file name. A
        // later open of the same URL finds this file through the exists check below.
        mFileDownloadPath = "${FileUtil.getExternalCacheDir(this)}${getFileName(url)}"
        val file = File(mFileDownloadPath)
        if (FileUtil.isFileExists(file)) {
            // A zero-length cached file is treated as a failed earlier download and is deleted
            // and downloaded again, and the flag is cleared.
            if (file.length() <= 0) {
                MLog.d("删除空文件！！")
                mIsDowLoaded = false
                // Calls itself again only if the delete succeeded. The file is then gone, so the
                // call takes the download branch.
                if (file.delete()) downLoadAndOpenFile(url)
            } else {
                mIsDowLoaded = true
                showFile(file)
            }
        } else {
            LoadDialog.show(mContext)
            DownloadManager.downQNFile(mContext, url, mFileDownloadPath, object : DownloadListener {
                override fun onFinish(path: String?) {
                    // Only a valid path closes the loading dialog and shows the file. Any other
                    // path leaves the dialog as it is.
                    if (MyTextUtil.isValidate(path.orEmpty())) {
                        LoadDialog.dismiss(mContext)
                        mIsDowLoaded = true
                        showFile(File(path!!))
                    }
                }

                override fun onStart(isExist: Boolean) {
                }

                override fun onExist(path: String?) {
                }

                // On failure the dialog closes and the error is shown as a toast. mIsDowLoaded
                // keeps its current value.
                override fun onFail(errorInfo: String?) {
                    Log.d("", errorInfo.orEmpty())
                    LoadDialog.dismiss(mContext)
                    ToastUtil.showToast(mContext, errorInfo.orEmpty())
                }


                override fun onProgress(progress: Int) {
                    var msg = getString(com.jalnevel.module.common.R.string.download_progress)
                    // The progress is put into the string's placeholder, so 42 becomes "42%".
                    msg = String.format(msg, "${progress}%")
                    LoadDialog.setTipMsg(msg)
                }
            })
        }
    }

    private fun getFileName(url: String): String {
        // The name is Md5Tool.hashKey of the URL plus the URL's file type. For example, a URL
        // ending in ".pdf" gives "<hash>.pdf".
        return Md5Tool.hashKey(url) + "." + FileUtil.getFileType(url)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Deletes the cached file on a background thread, and only when mIsDowLoaded is false.
        // This removes the file left behind after an empty cache file was found and its download
        // did not finish.
        Thread {
            val file = File(mFileDownloadPath)
            if (!mIsDowLoaded && FileUtil.isFileExists(file)) {
                file.delete()
            }
        }.start()

    }

    override fun onPageChanged(page: Int, pageCount: Int) {
    }

    override fun onPageError(page: Int, t: Throwable?) {
        // Only logs the page number and the error; the other pages still show.
        Log.e("onPageError", "Cannot load page $page t=$t")
    }

    override fun loadComplete(nbPages: Int) {
    }


    companion object {
        const val FILE_URL = "fileUrl"
        const val PAY_SUCC = 0
        const val PAY_FAIL = 1
        /**
         * Opens this screen for a URL or a local path, which is stored under FILE_URL.
         */
        fun toActivity(activity: Activity, fileUrl: String) {
            val intent = Intent(activity, InvoiceRecordDetailActivity::class.java)
            intent.putExtra(FILE_URL, fileUrl)
            activity.startActivity(intent)
        }
    }
}
