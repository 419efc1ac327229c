/*
 * Renders Markdown into a TextView with image loading and autolinking. It reuses one Markwon
 * instance built lazily from the first caller's context, so later contexts are ignored.
 */
package com.jalnevel.module.common.utils

import android.content.Context
import android.widget.TextView
import io.noties.markwon.Markwon
import io.noties.markwon.image.ImagesPlugin
import io.noties.markwon.linkify.LinkifyPlugin

object MarkdownManager {
    private var markwon:Markwon? = null

    fun setMarkdown(context:Context,textView:TextView,content:String){
        if(markwon == null){
            markwon = Markwon.builder(context)
                .usePlugin(ImagesPlugin.create())
                .usePlugin(LinkifyPlugin.create())
                .build()
        }
        markwon?.setMarkdown(textView, content)
    }
}
