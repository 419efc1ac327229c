/*
 * Download callbacks: start, integer progress, then the finished File.
 */
package com.jalnevel.module.lib_base.impl

import java.io.File

/**
 * Description: url资源下载监听器
 */
interface FileDownloadListener {
    fun taskStart()
    fun fetchProgress(progress: Int)
    fun taskEnd(file: File)
}
