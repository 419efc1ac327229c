/*
 * Shows a file given by the launching Intent. onCreate reads the name, url, type and notice flags,
 * sets up the title bar, and posts loadFile once init has run. Remote URLs may first trigger a
 * storage-permission request, then download into the external cache with progress shown in
 * LoadDialog. A finished download takes the same showFile path as a local file: PDFs go to the
 * PdfFileViewActivity route and other types to an ACTION_VIEW intent. onDestroy cancels any
 * running download.
 */
package com.jalnevel.module.common.activity

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import com.jalnevel.module.common.R
import com.jalnevel.module.common.databinding.ActivityFilePreviewBinding
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.DownloadManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.activity.BaseBindingFileActivity
import com.jalnevel.module.lib_base.utils.FileUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.impl.DownloadListener
import org.json.JSONException
import java.io.File
import java.util.HashMap

/**
 * Previews a local or remote file: PDFs open in the in-app viewer, other types in an external app.
 */
class FilePreviewActivity : BaseBindingFileActivity<ActivityFilePreviewBinding>() {
    companion object {
        /**
         * Value of the "type" extra that turns on notice mode, where the title bar can offer a
         * link to the full notice list.
         */
        const val FILE_NOTICE_FLAG = 1
    }

    /**
     * Set once from the Intent; "http" anywhere in it selects the download path, otherwise it is
     * opened as a local file path.
     */
    private var fileUrl = ""
    /**
     * Shown as the title and also passed as "name" to the PDF viewer.
     */
    private var titleName = ""
    private var type = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleName = intent?.getStringExtra("name") ?: ""
        fileUrl = intent?.getStringExtra("url") ?: ""
        type = intent?.getIntExtra("type", 0) ?: 0
        val isHiddenAllNotice = intent?.getBooleanExtra("isHiddenAllNotice", false) ?: false
        if (type == FILE_NOTICE_FLAG) {
            // In notice mode the title stays empty unless the all-notice link is hidden; e.g. type
            // 1 with isHiddenAllNotice false gives an empty title plus the right-hand link.
            if (!isHiddenAllNotice) init("") else init(titleName)
            if (!isHiddenAllNotice) {
                mTitleBar.setRightText(R.string.all_notice) {
                    Routes.startActivity(
                        mContext,
                        "/module_home/activity/AllNoticeListActivity"
                    )
                    // Finishing after routing removes this screen from the back stack, so leaving
                    // the notice list does not return here.
                    finish()
                }
            }
        } else init(titleName)
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Posting defers loadFile to a later turn of the main-thread queue, after onCreate and
        // init have returned.
        window.decorView.post {
            loadFile()
        }
    }

    private fun loadFile() {
        if (fileUrl.contains("http")) {
            // WRITE_EXTERNAL_STORAGE is a runtime permission from API 23 and has no effect from
            // API 33, so it is only requested for 23 through 32.
            if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33) {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    com.jalnevel.module.lib_base.R.string.get_storage_per_title,
                    com.jalnevel.module.lib_base.R.string.get_storage_per_des
                ) {
                    downLoadFile(fileUrl)
                }
            } else {
                downLoadFile(fileUrl)
            }
        } else {
            showFile(File(fileUrl))
        }
    }

    private fun downLoadFile(url: String) {
        LoadDialog.show(mContext)
        // The cache directory and the file name taken from the URL are joined by plain
        // concatenation, so the same URL file name always maps to the same cache path.
        val path = FileUtil.getExternalCacheDir(this) + FileUtil.getFileAllName(url)
        DownloadManager.downQNFile(mContext, url, path, object : DownloadListener {
            override fun onStart(isExist: Boolean) {
            }

            override fun onProgress(progress: Int) {
                // A progress of 42 is formatted as "42%" into the download_progress text.
                LoadDialog.setTipMsg(
                    String.format(
                        getString(R.string.download_progress),
                        "$progress%"
                    )
                )
            }

            override fun onFinish(path: String?) {
                // Only a path that MyTextUtil accepts closes the dialog and opens the file; the
                // path!! on the next lines relies on this check.
                if (MyTextUtil.isValidate(path ?: "")) {
                    LoadDialog.dismiss(mContext)
                    showFile(File(path!!))
                }
            }


            override fun onFail(errorInfo: String?) {
                Log.d("", errorInfo ?: "")
                LoadDialog.dismiss(mContext)
                // The download cancelled in onDestroy reports here too, after the user has left.
                if (!errorInfo.isNullOrEmpty() && !isDestroyed) {
                    Toast.makeText(this@FilePreviewActivity, errorInfo, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onExist(path: String?) {
            }
        })
    }

    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            val msg = event
            // An EventMsg with type 24 closes the screen through onBackPressed; other events only
            // reach the base class.
            if (msg.type == 24) {
                onBackPressed()
            }
        }
    }

    private fun showFile(file: File?) {
        // A null or missing file does nothing, and the activity stays open.
        if (file != null && file.exists()) {
            val fileName = file.absolutePath
            val type = FileUtil.getFileType(fileName ?: "")
            if ("pdf" == type) {
                // This screen finishes before the PDF viewer starts, so the viewer replaces it.
                finish()
                val map: MutableMap<String, String> = HashMap()
                map["filePath"] = file.absolutePath
                map["name"] = titleName
                Routes.startActivity(mContext, "/module_course/activity/PdfFileViewActivity", map)
            } else {
                //只显示本地文件
                try {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        val uri = FileProvider.getUriForFile(
                            mContext,
                            application.packageName + ".fileProvider",
                            file
                        )
                        // Plain assignment replaces any earlier flags; the read grant lets the
                        // external viewer open the content URI.
                        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        intent.setDataAndType(uri, contentResolver.getType(uri))
                    } else {
                        val uri = Uri.fromFile(file)
                        intent.setDataAndType(
                            uri,
                            contentResolver.getType(uri)
                        )
                        // NEW_TASK is added only on the pre-N branch.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    startActivity(intent)
                    // The activity finishes only once a viewer was found; on
                    // ActivityNotFoundException a toast is shown and this screen stays.
                    finish()
                } catch (e: ActivityNotFoundException) {
                    ToastUtil.showToast(R.string.no_found_open_app)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A download still running is cancelled, so it opens no viewer after the user has left.
        DownloadManager.cancelDown()
    }
}
