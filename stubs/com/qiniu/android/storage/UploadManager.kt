// Stand-in for the Qiniu upload SDK's UploadManager, UploadOptions and handlers (com.qiniu.android.storage), for the
// JVM/Robolectric build: Qiniu's storage cloud can't be had here. put() keeps the file under its key in the app's
// files (files/qiniu/<key>) on a background thread, reports progress as it copies, and answers on the main thread
// as the SDK does: success with the key; a missing or empty file, a missing token or key, an unreadable file or a
// cancelled upload answers an error. Called members only.
package com.qiniu.android.storage

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.qiniu.android.http.ResponseInfo
import org.json.JSONObject
import java.io.File
import java.io.IOException

fun interface UpCompletionHandler {
    fun complete(key: String?, info: ResponseInfo, response: JSONObject?)
}

fun interface UpProgressHandler {
    fun progress(key: String?, percent: Double)
}

fun interface UpCancellationSignal {
    fun isCancelled(): Boolean
}

/** The extra parameters, mime type and CRC check have no use in a local storage; the handlers are kept. */
class UploadOptions(
    params: Map<String, String>?,
    mimeType: String?,
    checkCrc: Boolean,
    val progressHandler: UpProgressHandler?,
    val cancellationSignal: UpCancellationSignal?,
)

class UploadManager(configuration: Configuration) {

    fun put(file: File, key: String?, token: String?, completion: UpCompletionHandler, options: UploadOptions?) {
        val main = Handler(Looper.getMainLooper())
        fun answer(info: ResponseInfo, response: JSONObject? = null) = main.post { completion.complete(key, info, response) }
        Thread {
            when {
                token.isNullOrEmpty() -> answer(ResponseInfo(INVALID_ARGUMENT, "no token"))
                key.isNullOrEmpty() -> answer(ResponseInfo(INVALID_ARGUMENT, "no key"))
                file.length() == 0L -> answer(ResponseInfo(ZERO_SIZE_FILE, "file or data size is zero"))
                else -> {
                    val target = File(filesDir(), "qiniu/$key")
                    try {
                        if (store(file, target, key, options, main)) {
                            answer(ResponseInfo(200, null), JSONObject().put("key", key))
                        } else {
                            target.delete()
                            answer(ResponseInfo(CANCELLED, "cancelled by user"))
                        }
                    } catch (e: IOException) {
                        target.delete()
                        answer(ResponseInfo(INVALID_FILE, e.toString()))
                    }
                }
            }
        }.start()
    }

    /** Copies [file] to [target] a block at a time; false when the upload is cancelled before it is whole. */
    private fun store(file: File, target: File, key: String, options: UploadOptions?, main: Handler): Boolean {
        val total = file.length().toDouble()
        target.parentFile?.mkdirs()
        file.inputStream().use { input ->
            target.outputStream().use { output ->
                val buffer = ByteArray(BLOCK)
                var sent = 0L
                while (true) {
                    if (options?.cancellationSignal?.isCancelled() == true) return false
                    val n = input.read(buffer)
                    if (n < 0) return true
                    output.write(buffer, 0, n)
                    sent += n
                    val percent = sent / total
                    options?.progressHandler?.let { main.post { it.progress(key, percent) } }
                }
            }
        }
    }

    private fun filesDir(): File {
        val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
        return app.filesDir
    }

    private companion object {
        const val BLOCK = 64 * 1024
        const val CANCELLED = -2
        const val INVALID_FILE = -3
        const val INVALID_ARGUMENT = -4
        const val ZERO_SIZE_FILE = -6
    }
}
