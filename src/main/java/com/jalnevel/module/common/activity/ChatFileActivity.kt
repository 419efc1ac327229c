/*
 * Shows a chat attachment's name and size and lets the user download it into the external cache's
 * FileDownload folder, then open it with another app. init reads the launching intent's extras and
 * checks whether a local copy already exists. The open button's text decides what a click does,
 * and its tag holds the local path to open. Text and tag therefore change together, in init and in
 * the download listener's onFinish. Opening uses a FileProvider content URI from API 24 on and a
 * plain file URI before.
 */
package com.jalnevel.module.common.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import com.jalnevel.module.common.R
import com.jalnevel.module.common.databinding.ChatFileActivityBinding
import com.jalnevel.module.common.utils.DownloadManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.activity.BaseBindingFileActivity
import com.jalnevel.module.lib_base.utils.FileUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.network.impl.DownloadListener
import java.io.File

class ChatFileActivity : BaseBindingFileActivity<ChatFileActivityBinding>(), View.OnClickListener {

    /**
     * Starts as the address from the intent; after a successful download it holds the local path
     * returned by the download.
     */
    private var fileUrl: String = ""
    private var fileSize: Long = 0
    private var fileName: String = ""

    companion object {
        const val TAG = "ChatFileActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.details)
    }

    override fun init(
        title: Int,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Missing extras become "" or 0, so later string checks never see null.
        fileUrl = intent?.getStringExtra("fileUrl") ?: ""
        fileSize = intent?.getLongExtra("fileSize", 0) ?: 0
        fileName = intent?.getStringExtra("fileName") ?: ""

        mTitleBar.setTitle(R.string.details)
        // Any value containing "http" is mapped with the same formula downLoadAndOpenFile uses to
        // save files, so an earlier download is found here; any other value is taken as a local
        // path already.
        val filePath = if (fileUrl.contains("http")) {
            "${FileUtil.getExternalCacheDir(this)}FileDownload/${FileUtil.getFileAllName(fileUrl)}"
        } else {
            fileUrl
        }

        if (FileUtil.fileIsExists(filePath)) {
            binding.progressBar.progress = 100
            // The tag is set only when a file exists, and the open branch of onClick reads it back
            // as the path.
            binding.openTv.tag = filePath
            binding.openTv.text = resources.getString(R.string.click_open_file)
        } else {
            binding.openTv.text = resources.getString(R.string.click_down_file)
        }

        binding.fileNameTv.text = fileName
        binding.fileSizeTv.text = String.format(getString(R.string.file_size),
            FileUtil.getFileSize(fileSize)
        )

    }


    override fun initListener() {
        binding.openTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.openTv -> {
                // The mode is chosen by comparing the visible text with the download string, so
                // the text must always match the tag's state.
                if (binding.openTv.text.toString() == resources.getString(R.string.click_down_file)) {
                    // Blocks repeated taps from starting parallel downloads; only onFinish
                    // re-enables it.
                    binding.openTv.isEnabled = false
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) { //Android 6.0 至 12 需要先申请存储权限
                        // The lambda is passed as the callback that starts the download.
                        requestPermissions(
                            arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            com.jalnevel.module.lib_base.R.string.get_storage_per_title,
                            com.jalnevel.module.lib_base.R.string.get_storage_per_des,
                            {
                                downLoadAndOpenFile(fileUrl)
                            })
                    } else {
                        downLoadAndOpenFile(fileUrl)
                    }
                } else {
                    try {
                        // Reaching this branch means the text reads "open", which happens only
                        // after the tag was set to a local path.
                        val file = File(binding.openTv.tag as String)
                        val intent = Intent()
                        //文件已存在，直接打开
                        intent.action = Intent.ACTION_VIEW
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            val uri =
                                FileProvider.getUriForFile(
                                    mContext,
                                    "${application.packageName}.fileProvider",
                                    file
                                )
                            // Assigning flags replaces any earlier ones; the viewer needs only the
                            // read grant.
                            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            intent.setDataAndType(uri, contentResolver.getType(uri))
                        } else {
                            val uri = Uri.fromFile(file)
                            intent.setDataAndType(uri, contentResolver.getType(uri))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        ToastUtil.showToast(R.string.no_found_open_app)
                    }
                }
            }
        }
    }


    private fun downLoadAndOpenFile(fileUrl: String) {
        // Must match the path built in init, or a finished download would not be recognised on a
        // later visit.
        val filePath = "${FileUtil.getExternalCacheDir(this)}FileDownload/${FileUtil.getFileAllName(fileUrl)}"
        DownloadManager.downQNFile(mContext,
            fileUrl, filePath,
            object : DownloadListener {
                override fun onStart(isExist: Boolean) {
                    //开始下载
                    binding.openTv.setBackgroundResource(R.color.transparent)
                }

                override fun onProgress(progress: Int) {
                    //下载进度
                    binding.progressBar.progress = progress
                }

                override fun onFinish(path: String?) {
                    //下载完成
                    if (MyTextUtil.isValidate(path ?: "")) {
                        binding.openTv.isEnabled = true
                        // Storing the local path in fileUrl and the tag switches the next click to
                        // the open branch.
                        this@ChatFileActivity.fileUrl = path ?: ""
                        binding.openTv.tag = this@ChatFileActivity.fileUrl
                        binding.openTv.text = resources.getString(R.string.click_open_file)
                    } else {
                        binding.openTv.isEnabled = true
                    }
                }

                override fun onExist(path: String?) {

                }

                override fun onFail(errorInfo: String?) {
                    // On failure the error text is only logged; the progress bar and button text
                    // are left unchanged.
                    Log.d("ApkUpdateManager", errorInfo ?: "")
                }
            })
    }
}
