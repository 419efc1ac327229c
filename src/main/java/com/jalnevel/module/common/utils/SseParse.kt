/*
 * Reads a server-sent event stream from an OkHttp response body line by line. It joins each
 * event's "data:" lines and, at the blank line that ends the event, posts the text to the main
 * thread, where it is appended to the caller's builder and the whole accumulated text is passed to
 * the callback. Reading stops at an "end" event, at end of stream, or on an IOException. The
 * reader and body are then closed and endCallback is posted.
 */
package com.jalnevel.module.common.utils

import android.os.Handler
import android.os.Looper
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import okhttp3.ResponseBody

class SseParse {

    companion object {
        private val myLooper = Looper.getMainLooper()
        fun parse(
            builder: StringBuilder,
            body: ResponseBody?,
            callback: ((result: String) -> Unit)? = null,
            endCallback: (() -> Unit)? = null
        ) {
            var buffReader: BufferedReader? = null
            try {
                buffReader = BufferedReader(InputStreamReader(body!!.byteStream(), "UTF-8"))

                var eventName: String? = "data"
                val eventData = StringBuilder()

                var line: String?
                while ((buffReader.readLine().also { line = it }) != null) {
                    // A blank line closes an event; blank lines with no pending data are skipped,
                    // and data still pending when the stream ends is never dispatched.
                    if (line!!.isEmpty()) {
                        if (eventData.isEmpty()) continue
                        // 如果是结束事件，直接结束读取
                        if (eventName == "end") {
                            break
                        }
                        // The text is copied because the posted task runs later, after eventData
                        // has been cleared and refilled.
                        val currentData = eventData.toString()
                        // 在主线程处理事件数据
                        Handler(myLooper).post {
                            handleEventData(builder, currentData, callback)
                        }
                        eventData.setLength(0)
                        // The name resets for each event, so "end" only counts if it comes within
                        // the same event.
                        eventName = "data"
                        continue
                    }

                    when {
                        // The name is trimmed, so "event: end" yields "end" and stops reading.
                        // One space after "data:" is dropped, as in the usual "data: x" form.
                        line.startsWith("event:") -> eventName = line.substring(6).trim()
                        line.startsWith("data:") -> {
                            // Several data lines join with newlines, so "data: a" then "data: b"
                            // gives "a\nb".
                            if (eventData.isNotEmpty()) eventData.append("\n")
                            eventData.append(line.substring(5).removePrefix(" "))
                        }
                    }
                }
            } catch (_: IOException) {
            } finally {
                // Runs whether the loop finishes, breaks on "end" or stops on an IOException.
                finishRead(buffReader, body, endCallback)
            }
        }

        private fun finishRead(buffReader: BufferedReader?, body: ResponseBody?, endCallback: (() -> Unit)?) {
            buffReader?.apply {
                try { close() } catch (e: IOException) { e.printStackTrace() }
            }
            body?.close()

            // Queued on the same Looper after the event posts, so endCallback runs after every
            // dispatched event.
            Handler(myLooper).post {
                endCallback?.invoke()
            }
        }

        private fun handleEventData(sb: StringBuilder, dataJson: String, callback: ((result: String) -> Unit)? = null) {
            val trimmedData = dataJson.trim()
            // The "[DONE]" marker leaves the builder untouched and skips the callback.
            if (trimmedData == "[DONE]") return

            try {
                // Literal backslash-n pairs become real newlines; the untrimmed text is appended.
                sb.append(dataJson.replace("\\n", "\n"))
                callback?.invoke(sb.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
