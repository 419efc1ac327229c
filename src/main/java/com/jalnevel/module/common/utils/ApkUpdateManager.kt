/*
 * Prompts the user about a new version, downloads the APK through DownloadManager behind a
 * progress dialog, and hands the file to the system installer. showUpdateTipDialog builds a
 * non-cancelable prompt whose update button, after a storage permission check on API 23 to 32,
 * calls downloadApk. downLoadAndOpenFile then chooses the cache path and reacts to
 * DownloadListener events by updating or dismissing the progress dialog and calling installApk.
 * The prompt and the progress dialog live in object-level fields shared by all calls, so only one
 * of each is tracked at a time. The progress dialog is set back to null when a download finishes,
 * fails or finds an existing file, and when cancel is pressed while it shows.
 */
package com.jalnevel.module.common.utils

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.jalnevel.module.common.R
import com.jalnevel.module.lib_base.utils.FileUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.network.impl.DownloadListener
import java.io.File

/**
 * 版本更新管理
 */
object ApkUpdateManager {
    const val TAG = "ApkUpdateManager"
    private var mUpdateDialog: AlertDialog? = null
    private var managerV2: PopupWindow? = null
    /**
     * Created by showDownProgressDialog and reused until an end callback of the listener or the
     * cancel button sets it back to null.
     */
    internal var mProgressDialog: ProgressDialog? = null

    /**
     * @param context     上下文
     * @param description 提示
     * @param apkUrl      下载地址
     */
    fun showUpdateTipDialog(
        context: FragmentActivity,
        apkUrl: String,
        versionName: String,
        description: String,
        forceUpdate: Boolean = false,
        onStart: (() -> Unit)? = null,
        cancel: (() -> Unit)? = null,
        finish: (() -> Unit)? = null,
    ) {
        // Dismisses any earlier prompt so only the newest stays on screen; an exception from
        // dismissing it is ignored.
        try {
            if (mUpdateDialog != null) {
                mUpdateDialog!!.dismiss()
            }
        } catch (e: Exception) {
        }

        var content = description
        if (!MyTextUtil.isEmpty(content)) {
            // Turns the two-character text backslash-n into a real line break, then drops any
            // backslashes left over; for example the text a\nb becomes a and b on two lines.
            content = content.replace("\\n", "\n")
            content = content.replace("\\", "")
        } else {
            content = ""
        }

        val builder = AlertDialog.Builder(context)
        builder.setTitle("v" + versionName + context.getString(R.string.update_log))
            .setMessage(content)
            .setPositiveButton(R.string.update) { dialog: DialogInterface?, which: Int ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    // On API 23 to 32 the storage write permission is requested first; only after
                    // it is granted is the prompt dismissed and the download started, so a denial
                    // leaves the prompt open.
                    val rxPermissions = RxPermissions(context)
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe { granted ->
                            if (granted) {
                                if (mUpdateDialog != null) {
                                    mUpdateDialog!!.dismiss()
                                }
                                downloadApk(context, apkUrl, forceUpdate, onStart, finish)
                            }
                        }
                } else {
                    // On other API levels the download starts at once, without a runtime
                    // permission request.
                    if (mUpdateDialog != null) {
                        mUpdateDialog!!.dismiss()
                    }
                    downloadApk(context, apkUrl, forceUpdate, onStart, finish)
                }
            }
        // A forced update gets no cancel button, and setCancelable(false) below blocks dismissal
        // with back, which leaves update as the only way out.
        if (!forceUpdate) {
            builder.setNegativeButton(
                R.string.cancel,
            ) { dialog: DialogInterface?, which: Int ->
                cancel?.invoke()
                // Cancelling also hides a showing progress dialog and tells DownloadManager to
                // stop downloading.
                if (mProgressDialog != null && mProgressDialog!!.isShowing) {
                    mProgressDialog?.dismiss()
                    mProgressDialog = null
                }
                DownloadManager.cancelDown()
                mUpdateDialog!!.dismiss()
            }
        }
        mUpdateDialog = builder.create()
        mUpdateDialog?.setCancelable(false)
        mUpdateDialog?.show()
    }

    private fun hasPermission(context: Context, permission: String): Boolean {
        return ActivityCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     *
     * @param context 上下文
     * @param apkUrl  APK路径
     */
    fun downloadApk(
        context: Context, apkUrl: String, forceUpdate: Boolean = false,
        onStart: (() -> Unit)? = null, finish: (() -> Unit)? = null, exist: ((String?) -> Unit)? = null
    ) {
        // Only callers of this method can pass an exist callback; showUpdateTipDialog never passes
        // one, so through the prompt an existing file is installed directly.
        downLoadAndOpenFile(context, apkUrl, forceUpdate, onStart, finish, exist)

    }

    /**
     * 下载
     */
    private fun downLoadAndOpenFile(
        context: Context, url: String, isForce: Boolean, onStart: (() -> Unit)?,
        finish: (() -> Unit)?, exist: ((String?) -> Unit)?
    ) {
        // The file name comes from the URL, so repeated downloads of one URL target the same file
        // in the AppDownload folder of the external cache.
        val path = FileUtil.getExternalCacheDir(context) + "AppDownload/" + FileUtil.getFileAllName(url)
        DownloadManager.downloadFileWithBreakpoint(url, path, object : DownloadListener {
            override fun onStart(isExist: Boolean) {
                onStart?.invoke()
                // The progress dialog is shown only when no file was already present.
                if (!isExist) {
                    showDownProgressDialog(context, isForce)
                }
            }

            override fun onProgress(progress: Int) {
                // Updates are dropped while the dialog is missing or hidden; values are drawn
                // against a maximum of 100.
                if (mProgressDialog != null && mProgressDialog!!.isShowing) {
                    mProgressDialog!!.progress = progress
                }
            }

            override fun onFinish(path: String?) {
                finish?.invoke()
                if (mProgressDialog != null) {
                    mProgressDialog!!.dismiss()
                }
                mProgressDialog = null
                // Installation starts only when MyTextUtil.isValidate accepts the reported path.
                if (MyTextUtil.isValidate(path ?: "")) {
                    installApk(context, path ?: "")
                }
            }

            override fun onExist(path: String?) {
                exist?.invoke(path)
                if (mProgressDialog != null) {
                    mProgressDialog!!.dismiss()
                }
                mProgressDialog = null
                // If the caller supplied an exist callback, that callback handles the existing
                // file and nothing is installed here; without one the existing file is installed.
                if (exist == null && MyTextUtil.isValidate(path ?: "")) {
                    installApk(context, path ?: "")
                }
            }

            override fun onFail(errorInfo: String?) {
                Log.d(TAG, errorInfo?:"")
                // finish is called on failure as well as in onFinish, but no install is attempted.
                finish?.invoke()
                if (mProgressDialog != null) {
                    mProgressDialog!!.dismiss()
                }
                mProgressDialog = null
            }
        })
    }

    /**
     * 下载的进度条
     */
    internal fun showDownProgressDialog(context: Context, isForce: Boolean = false) {
        // The dialog is created and configured only once; later calls show the same instance
        // again.
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(context)
            mProgressDialog?.setTitle(context.getString(R.string.version_update))
            mProgressDialog?.setCancelable(false)
            mProgressDialog?.max = 100
            mProgressDialog?.isIndeterminate = false
            mProgressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        }
        if (mProgressDialog != null) {
            mProgressDialog!!.show()
        }
    }

    /**
     * 执行安装
     *
     * @param filePath 文件路径
     */
    fun installApk(context: Context, filePath: String) {
        Log.i("zzz-file", "开始执行安装: $filePath")
        val file = File(filePath)
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK lets the installer start from a Context that is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
            // From API 24 a file URI cannot be shared with another app, so the file is exposed
            // through a FileProvider whose authority is the package name plus .fileProvider, and
            // the installer is granted read access to it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val contentUri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileProvider",
                file
            )
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
        }
        context.startActivity(intent)
    }
}
