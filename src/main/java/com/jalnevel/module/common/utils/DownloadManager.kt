/*
 * Downloads files through Retrofit calls made by QNDownloadHttpManager, with two paths that share
 * one companion-level call and a main-looper Handler. downQNFile cancels any pending call,
 * enqueues a plain download and passes the response to FileUtil.writeNetFileToDisk.
 * downloadFileWithBreakpoint first makes sure the target file exists and uses its length as the
 * resume offset. It then reads the remote Content-Length on an io thread and either reports the
 * file as already present or requests the rest with a Range header. saveFileWithAppend writes the
 * incoming bytes from that offset onward, and cancelDown cancels whichever call was stored last.
 */
package com.jalnevel.module.common.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.QNDownloadHttpManager
import com.jalnevel.module.lib_base.utils.FileUtil
import com.jalnevel.module.network.impl.DownloadListener
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DownloadManager {


    companion object {
        /**
         * Only the most recently started request is kept, so cancelDown and any new download
         * affect that one alone.
         */
        private var call: Call<ResponseBody>? = null
        /**
         * Failure and finish callbacks are posted through this handler so they run on the main
         * thread.
         */
        private val mHandler = Handler(Looper.getMainLooper())
        fun cancelDown() {
            call?.apply {
                if (!isCanceled) {
                    cancel()
                }
            }
        }

        fun downQNFile(
            context: Context,
            url: String,
            filePath: String,
            listener: DownloadListener?
        ) {
            // Any earlier request is cancelled before its reference is replaced, so it can't keep
            // writing alongside the new one.
            call?.apply {
                if (!isCanceled) {
                    cancel()
                }
            }
            call = QNDownloadHttpManager
                .getService(CommonApi::class.java)
                .download(url)
            call?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    FileUtil.writeNetFileToDisk(
                        context,
                        filePath,
                        response,
                        listener
                    )
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    mHandler.post {
                        listener?.onFail(t.toString())
                    }
                }
            })
        }


        fun downloadFileWithBreakpoint(url: String, targetPath: String, listener: DownloadListener?) {
            val targetFile = File(targetPath)
            if (!targetFile.exists()) {
                targetFile.parentFile?.let {
                    if (!it.exists()){
                        // mkdirs() creates the whole missing directory chain.
                        it.mkdirs()
                    }
                }
                try {
                    // If this throws, onFail is posted but execution continues. With no file on
                    // disk, the offset below becomes 0.
                    targetFile.createNewFile()
                }catch (e:IOException){
                    e.printStackTrace()
                    mHandler.post {
                        listener?.onFail("createNewFile IOException")
                    }
                }
            }
            // An existing file of 4000 bytes gives the range "bytes=4000-", which asks only for
            // the bytes after those already saved.
            val downloadedLength = if (targetFile.exists()) targetFile.length() else 0L
            val range = "bytes=$downloadedLength-"

            // 获取文件信息
            Observable.create<Long> { emitter ->
                val response = QNDownloadHttpManager
                    .getService(CommonApi::class.java)
                    .getFileInfo(url)
                    .execute()
                // A missing or non-numeric Content-Length yields -1. onErrorReturn also turns any
                // request error into -1, so onNext always receives exactly one value and onError
                // is never reached.
                val totalBytes = response.headers()["Content-Length"]?.toLongOrNull() ?: -1
                emitter.onNext(totalBytes)
            }.onErrorReturn { -1L }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(totalLength: Long) {
                        // A local file of 5000 bytes with a Content-Length of 5000 is reported as
                        // existing and nothing is downloaded. A total of -1 never equals a file
                        // length, so that case always downloads.
                        if (targetFile.length() == totalLength) {
                            listener?.onStart(true)
                            listener?.onExist(targetFile.absolutePath)
                        } else {
                            listener?.onStart(false)
                            // The resumed request is stored in the shared field so that cancelDown
                            // can cancel it.
                            call = QNDownloadHttpManager
                                .getService(CommonApi::class.java)
                                .downloadV2(url, range)
                            call?.enqueue(object : Callback<ResponseBody> {
                                override fun onResponse(
                                    call: Call<ResponseBody>,
                                    response: Response<ResponseBody>
                                ) {
                                    if (response.isSuccessful) {
                                        val body = response.body()
                                        if (body == null) {
                                            Log.e("Download", "response body null")
                                            mHandler.post {
                                                listener?.onFail("response body null")
                                            }
                                            return
                                        }
                                        // Status 206 means the server honoured the Range header,
                                        // so writing continues after the existing bytes. Any other
                                        // success code is treated as the full body and written
                                        // from position 0. For example, 4000 bytes on disk plus a
                                        // 206 body of 6000 gives offset 4000 and a contentLength
                                        // of 10000.
                                        val offset = if (response.code() == 206) downloadedLength else 0L
                                        val contentLength =
                                            if (body.contentLength() >= 0) body.contentLength() + offset else -1L
                                        try {

                                            // 断点续传写入
                                            val inputStream = body.byteStream()
                                            saveFileWithAppend(
                                                inputStream,
                                                targetFile,
                                                offset,
                                                contentLength,
                                                listener
                                            )
                                            // This is reached only when saveFileWithAppend returns
                                            // normally. onFinish has already been posted from
                                            // inside that method.
                                            Log.d("Download", "文件下载完成")
                                        } catch (e: Exception) {
                                            Log.e("Download", "保存文件失败", e)
                                            mHandler.post {
                                                listener?.onFail(e.toString())
                                            }
                                        }
                                    } else {
                                        Log.e("Download", "下载失败 code: ${response.code()}")
                                        mHandler.post {
                                            listener?.onFail("下载失败 code: ${response.code()}")
                                        }
                                    }
                                }

                                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                    Log.e("Download", "下载出错", t)
                                    mHandler.post {
                                        listener?.onFail("下载出错: $t")
                                    }
                                }
                            })
                        }
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
        }

        // 断点续传核心保存逻辑
        @Throws(IOException::class)
        fun saveFileWithAppend(
            inputStream: InputStream,
            targetFile: File,
            downloadedLength: Long,
            totalLength: Long,
            progressListener: DownloadListener?
        ) {
            try {
            // Mode "rw" opens the file, or creates it if missing. The seek below places writes
            // directly after the bytes that are kept.
            RandomAccessFile(targetFile, "rw").use { raf ->
                raf.seek(downloadedLength)
                val buffer = ByteArray(8192)
                var bytesRead: Int
                var total = downloadedLength

                // Each read fills up to 8192 bytes, and the loop ends when read returns -1 at the
                // end of the stream.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    raf.write(buffer, 0, bytesRead)
                    total += bytesRead
                    // The percentage counts resumed bytes too: 7000 of 10000 gives 70. The product
                    // is computed as a Long before dividing.
                    val progress = if (totalLength > 0) (total * 100 / totalLength).toInt() else -1
                    if (totalLength > 0) progressListener?.onProgress(progress)
                }

                // onFinish is posted only after the whole stream has been read without an
                // exception. A read or write error instead propagates to the caller once the
                // finally block has run.
                mHandler.post {
                    progressListener?.onFinish(targetFile.absolutePath)
                }
            }
            } finally {
            // use() closes only the RandomAccessFile. The stream is closed here, also when an
            // exception was thrown.
            inputStream.close()
            }
        }
    }


}
