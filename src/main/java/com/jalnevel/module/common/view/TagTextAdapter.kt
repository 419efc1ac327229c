/*
 * Turns each string in the list into a styled tag view; convert inflates a fresh item with the
 * editor's inflater on every call, reusing nothing.
 */
package com.jalnevel.module.common.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.jalnevel.module.common.R
import com.jalnevel.module.common.databinding.CustomTagItemBinding
import com.jalnevel.module.common.ktx.toPx
import com.view.text.adapter.BaseTagAdapter

/**
 * 标签
 */
class TagTextAdapter(list: MutableList<String>, private val editor: SlateEditor, context: Context) : BaseTagAdapter<String>(context, list) {
    override fun convert(position: Int): View {
        val mInflater: LayoutInflater = editor.mInflater
        val binding = CustomTagItemBinding.inflate(mInflater)
        // The cast requires tagText's parent in the item layout to be a LinearLayout, or it
        // throws.
        val layoutParams: LinearLayout.LayoutParams = binding.tagText.layoutParams as LinearLayout.LayoutParams
        // A 4.toPx() end margin, truncated to whole pixels, spaces neighbouring tags.
        layoutParams.marginEnd = 4.toPx().toInt()
        binding.tagText.layoutParams = layoutParams
        binding.tagText.setTextColor(ContextCompat.getColor(context,
            R.color.theme_color2))
        binding.tagText.setBackgroundResource(R.drawable.blue_fill_shape2_2)
        binding.tagText.text = data[position]
        return binding.root
    }
}
