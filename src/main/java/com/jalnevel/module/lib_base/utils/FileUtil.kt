package com.jalnevel.module.lib_base.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import com.jalnevel.module.network.impl.DownloadListener
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

object FileUtil {

    /** The app's external cache folder (internal cache when there is none), ending with "/". */
    @JvmStatic
    fun getExternalCacheDir(context: Context): String =
        (context.externalCacheDir ?: context.cacheDir).absolutePath + "/"

    /** "a/b/photo.jpg" gives "photo.jpg". */
    @JvmStatic
    fun getFileAllName(path: String): String = path.substringAfterLast('/')

    /** "a/b/photo.jpg" gives "photo". */
    @JvmStatic
    fun getFileName(path: String): String = getFileAllName(path).substringBeforeLast('.')

    /** "a/b/photo.JPG" gives "JPG"; "" when there is no extension. */
    @JvmStatic
    fun getFileSuffixName(path: String): String {
        val name = getFileAllName(path)
        return if (name.contains('.')) name.substringAfterLast('.') else ""
    }

    /** Lower-case extension: "a/b/report.PDF" gives "pdf". */
    @JvmStatic
    fun getFileType(path: String): String = getFileSuffixName(path).lowercase(Locale.ROOT)

    /** 1536 gives "1.50KB". */
    @JvmStatic
    fun getFileSize(size: Long): String = when {
        size < 1024 -> "${size}B"
        size < 1024 * 1024 -> String.format(Locale.ROOT, "%.2fKB", size / 1024.0)
        size < 1024 * 1024 * 1024 -> String.format(Locale.ROOT, "%.2fMB", size / 1024.0 / 1024)
        else -> String.format(Locale.ROOT, "%.2fGB", size / 1024.0 / 1024 / 1024)
    }

    @JvmStatic
    fun fileIsExists(path: String): Boolean = File(path).exists()

    @JvmStatic
    fun isFileExists(file: File?): Boolean = file != null && file.exists()

    @JvmStatic
    fun delete(file: File): Boolean = file.delete()

    /** Deletes a folder with everything in it. */
    @JvmStatic
    fun deleteDir(dir: File): Boolean = dir.deleteRecursively()

    /** Writes the bitmap into dir/fileName (folders made as needed) and returns its path. */
    @JvmStatic
    @JvmOverloads
    fun saveBitmap(bitmap: Bitmap, dir: String, fileName: String, format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG): String {
        val folder = File(dir)
        folder.mkdirs()
        val file = File(folder, fileName)
        FileOutputStream(file).use { bitmap.compress(format, 100, it) }
        return file.absolutePath
    }

    /** A local path for a picked file: the file itself, or a copy in the cache of a content Uri. */
    @JvmStatic
    fun getFilePathByUri(context: Context, uri: Uri): String? {
        if (uri.scheme == null || uri.scheme == "file") return uri.path
        val resolver = context.contentResolver
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: return null
        val file = File(getExternalCacheDir(context) + "uri/", getFileAllName(name))
        file.parentFile?.mkdirs()
        return try {
            val input = resolver.openInputStream(uri) ?: return null
            input.use { src -> FileOutputStream(file).use { src.copyTo(it) } }
            file.absolutePath
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Saves a download body to filePath off the main thread; every listener call is posted to the
     * main thread (start, progress in percent, then finish with the path, or fail).
     */
    @JvmStatic
    fun writeNetFileToDisk(context: Context, filePath: String, response: Response<ResponseBody>, listener: DownloadListener?) {
        val handler = Handler(Looper.getMainLooper())
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            handler.post { listener?.onFail("download failed: ${response.code()}") }
            return
        }
        handler.post { listener?.onStart(false) }
        Thread {
            val file = File(filePath)
            try {
                file.parentFile?.mkdirs()
                val total = body.contentLength()
                var written = 0L
                var percent = -1
                body.byteStream().use { input ->
                    FileOutputStream(file).use { out ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n == -1) break
                            out.write(buffer, 0, n)
                            written += n
                            val p = if (total > 0) (written * 100 / total).toInt() else 0
                            if (p != percent) {
                                percent = p
                                handler.post { listener?.onProgress(p) }
                            }
                        }
                    }
                }
                handler.post { listener?.onFinish(file.absolutePath) }
            } catch (e: IOException) {
                file.delete()
                handler.post { listener?.onFail(e.toString()) }
            }
        }.start()
    }
}
