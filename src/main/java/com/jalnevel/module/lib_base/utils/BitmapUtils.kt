package com.jalnevel.module.lib_base.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import android.view.View

object BitmapUtils {

    /** First frame of a local video, null when it can't be read. */
    @JvmStatic
    fun getVideoThumbnail(path: String?): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.frameAtTime
        } catch (e: Exception) {
            null
        } finally {
            retriever.release()
        }
    }

    /**
     * [width, height] of a local image as it is shown: read from the bounds alone, swapped when the
     * EXIF orientation turns it by 90 or 270 degrees.
     */
    @JvmStatic
    fun calculateLocalImageSizeThroughBitmapOptions2(path: String): IntArray {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        val orientation = try {
            ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } catch (e: Exception) {
            ExifInterface.ORIENTATION_NORMAL
        }
        return if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            intArrayOf(options.outHeight, options.outWidth)
        } else {
            intArrayOf(options.outWidth, options.outHeight)
        }
    }

    /** Draws a view into a bitmap; a view not laid out yet is laid out at its measured size first. */
    @JvmStatic
    fun convertViewToBitmap(view: View): Bitmap {
        if (view.width == 0 || view.height == 0) {
            val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(spec, spec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
