/*
 * Builds preview tag views from a list of strings. Each tag is a blue-styled text label inflated
 * through the editor's inflater.
 */
package com.jalnevel.module.common.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.toPx
import com.view.text.adapter.BaseTagAdapter

/**
 * 预览标签的适配器
 */
class PreViewTagAdapter(private val data: MutableList<String>
                        , private val editor: ImageTextEditor
                       , context: Context
)
    :BaseTagAdapter<String>(context,data) {
    override fun convert(position: Int): View? {
        val view  = editor.inflater.inflate(R.layout.custom_tag_item, null)
        val textView = view.findViewById<TextView>(R.id.tagText)
        // The cast requires the text view's parent in custom_tag_item to be a LinearLayout. The
        // start margin is cleared so the labels sit flush.
        val params = textView.layoutParams as LinearLayout.LayoutParams
        params.marginStart = 0
        textView.layoutParams = params
        textView.setPadding(4.toPx().toInt(),3.toPx().toInt(),4.toPx().toInt(),3.toPx().toInt())
        textView.setTextColor(ContextCompat.getColor(context,R.color.color_4A6BF0))
        textView.setBackgroundResource(R.drawable.blue_fill_shape2_2)
        // The position must be a valid index into data, or this line throws.
        textView.text = data[position]
        return view
    }
}
