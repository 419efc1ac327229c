package com.jalnevel.module.common.utils

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jalnevel.module.common.bean.ImageTextContentBean
import com.jalnevel.module.common.bean.ImageTxtBean
import com.jalnevel.module.common.bean.SlateNode
import com.jalnevel.module.lib_base.utils.MLog

object SlateRenderer {
    fun stringConvertToImageTextContent(
        richTextContent: String?,
        oldContent: String?
    ): ImageTextContentBean? {
        // Slate content takes precedence over oldContent. If both are null, the result is null.
        return try {
            if (richTextContent != null) {
                val slateNodes =
                    GsonUtils.toList(
                        richTextContent,
                        object : TypeToken<List<SlateNode>>() {}
                    )
                convertToImageTextContentBean(slateNodes.toMutableList())
            } else {
                oldContent?.let {
                    val gson =
                        GsonBuilder().create()
                    gson.fromJson(oldContent, ImageTextContentBean::class.java)
                }
            }
        } catch (e: Exception) {
            // On any failure, the raw oldContent becomes the text of a single item, even when the
            // Slate parse was what failed.
            MLog.d("SlateRenderer", e.toString())
            val imageTextContent = ImageTextContentBean()
            imageTextContent.imageTxtBeanList = ArrayList()
            val mImageTxtBean = ImageTxtBean()
            mImageTxtBean.txt = oldContent
            imageTextContent.imageTxtBeanList?.add(mImageTxtBean)
            imageTextContent
        }
    }
}
