/*
 * Saves a bitmap as a new MediaStore image and returns its uri, or null when insertion, opening or
 * compression failed.
 */
package com.jalnevel.module.common.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

object ImageSaveUtil {

    /**
     * Writes [bitmap] into the phone's picture album (MediaStore) and returns its uri, or null when
     * the album refused it. [recycle] frees the bitmap afterwards.
     */
    @JvmStatic
    fun saveAlbum(
        context: Context,
        bitmap: Bitmap,
        format: Bitmap.CompressFormat,
        quality: Int,
        recycle: Boolean
    ): Uri? {
        // Every format other than PNG is named .jpg and typed image/jpeg.
        val png = format == Bitmap.CompressFormat.PNG
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}.${if (png) "png" else "jpg"}")
            put(MediaStore.Images.Media.MIME_TYPE, if (png) "image/png" else "image/jpeg")
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        var saved = false
        try {
            // saved is true only when uri, stream and compress all succeed; the finally recycles
            // even if compress throws.
            saved = uri?.let { resolver.openOutputStream(it)?.use { out -> bitmap.compress(format, quality, out) } } == true
        } finally {
            if (recycle) bitmap.recycle()
        }
        if (!saved) {
            // Removes the inserted entry so a failed save leaves no empty item behind.
            uri?.let { resolver.delete(it, null, null) }
            return null
        }
        return uri
    }
}
