/*
 * Wraps an image-text editor in a LinearLayout for composing posts. Every constructor inflates
 * post_edit_view into this view and sets the editor's line count from a styled attribute. Later
 * calls pass images or saved content to the editor, or read the built content back.
 */
package com.jalnevel.module.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.ImageTextContentBean
import com.jalnevel.module.lib_base.bean.FileTypeBean

class PostEditView : LinearLayout{

    private var imageTextEditor: ImageTextEditor? = null
    /**
     * Replaced in initView by the attribute value, which falls back to 8 when the attribute is
     * unset.
     */
    private var rtTextLine: Int = 0
    private var isDelete = false

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initView(context, attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun initView(context: Context, attrs: AttributeSet?) {

        val typeArr = context.obtainStyledAttributes(
            attrs,
            R.styleable.PostEditView
        )
        rtTextLine = typeArr.getInteger(
            R.styleable.PostEditView_rt_editor_text_lines3,
            8
        )
        typeArr.recycle()

        val componentView =
            LayoutInflater.from(context).inflate(R.layout.post_edit_view, this)
        imageTextEditor = componentView.findViewById(R.id.rich_text_editor)
        imageTextEditor?.setTextLine(rtTextLine)

    }

    /**
     * Each file is inserted in list order. The isDelete parameter defaults to true and is passed
     * on as given.
     */
    fun addImgs(files: MutableList<FileTypeBean>,isDelete: Boolean = true) {
        for (file in files) {
            imageTextEditor?.insertImage(file, isDelete)
        }
    }

    /**
     * Returns null when no rich_text_editor view was found during inflation.
     */
    fun getData(): ImageTextContentBean? {
        return imageTextEditor?.buildEditData()
    }


    /**
     * Existing content is loaded with deletion enabled by default.
     */
    fun loadData(postListBean: ImageTextContentBean,isDelete:Boolean = true) {

        imageTextEditor?.loadData(postListBean,isDelete)
    }

    companion object {
        const val TAG = "TaskImageView"
    }
}
