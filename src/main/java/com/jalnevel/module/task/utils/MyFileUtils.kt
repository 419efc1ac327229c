package com.jalnevel.module.task.utils

import java.io.File

/**
 * File helpers of the recording code.
 */
object MyFileUtils {
    /** Deletes each file of the list that exists. */
    fun clearFiles(filePathList: List<String>) {
        filePathList.forEach { path ->
            val file = File(path)
            if (file.exists()) file.delete()
        }
    }
}
