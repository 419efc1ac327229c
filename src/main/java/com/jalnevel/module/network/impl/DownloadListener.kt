package com.jalnevel.module.network.impl

/**
 * Download callbacks: start (isExist true when the file is already complete), progress in percent,
 * finish with the saved path, exist for a file already there, fail with the reason.
 */
interface DownloadListener {
    fun onStart(isExist: Boolean)
    fun onProgress(progress: Int)
    fun onFinish(path: String?)
    fun onExist(path: String?)
    fun onFail(errorInfo: String?)
}
