/*
 * Combines an image-text editor with a row of four media buttons and forwards button taps to a
 * single listener as type codes. Every constructor runs initView, which reads the editor's line
 * count, inflates task_edit_view into this layout and wires the buttons, so the editor can be
 * reached right after construction. Content goes in through setImages, setFiles, setAudios and the
 * loaders, and comes back out through getData. The two preview loaders show task or answer content
 * instead.
 */
package com.jalnevel.module.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.ImageTextContentBean
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.lib_base.bean.FileTypeBean

class MyImageTextEditView : LinearLayout, View.OnClickListener {

    private var photo_tv: TextView? = null
    private var voice_tv: TextView? = null
    private var video_tv: TextView? = null
    private var file_tv: TextView? = null
    private var imageTextEditor: ImageTextEditor? = null
    /**
     * Line count passed to the editor. It comes from rt_editor_text_lines2, or is 8 when the
     * attribute is absent.
     */
    private var rtTextLine: Int = 8
    private var fileEditLinear: LinearLayout? = null
    private var bgLinear: LinearLayout? = null
    /**
     * Passed to every editor insert and load call in this class. Nothing here changes it, so it
     * stays false.
     */
    private var isDelete = false
    private var listener: OnTypeClickListener? = null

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
            R.styleable.RichTextEditor2
        )
        rtTextLine = typeArr.getInteger(
            R.styleable.RichTextEditor2_rt_editor_text_lines2,
            8
        )
        // The typed array is recycled only after the value is read, since it cannot be used once
        // recycled.
        typeArr.recycle()

        // Passing this as the root attaches the layout to this view and returns this view, so the
        // lookups below search its new children.
        val componentView = LayoutInflater.from(context).inflate(R.layout.task_edit_view, this)
        imageTextEditor = componentView.findViewById(R.id.rich_text_editor)
        imageTextEditor?.setTextLine(rtTextLine)
        bgLinear = componentView.findViewById(R.id.bgLinear)
        fileEditLinear = componentView.findViewById(R.id.file_edit_linear)

        photo_tv = componentView.findViewById(R.id.photo_tv)
        voice_tv = componentView.findViewById(R.id.voice_tv)
        video_tv = componentView.findViewById(R.id.video_tv)
        file_tv = componentView.findViewById(R.id.file_tv)
        initListener()
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        // The !! assertions throw if task_edit_view lacks any of the four button ids.
        photo_tv!!.setOnClickListener(this)
        voice_tv!!.setOnClickListener(this)
        video_tv!!.setOnClickListener(this)
        file_tv!!.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Codes are photo 0, voice 1, video 2 and file 3. Clicks do nothing when no listener is
        // set or when they come from another view.
        when (v) {
            photo_tv -> {
                listener?.onTypeClick(v, 0)
            }
            voice_tv -> {
                listener?.onTypeClick(v, 1)
            }
            video_tv -> {
                listener?.onTypeClick(v, 2)
            }
            file_tv -> {
                listener?.onTypeClick(v, 3)
            }
        }
    }


    fun setImages(files: MutableList<FileTypeBean>) {
        for (file in files) {
            imageTextEditor?.insertImage(file, isDelete)
        }
    }

    fun setFiles(list: MutableList<FileTypeBean>?) {
        // Null or empty lists return early; otherwise files are inserted by index, in list order.
        if (null == list || list.size == 0) return
        for (i in 0 until list.size) {
            imageTextEditor?.insertFile(list[i], isDelete)
        }
    }

    fun setAudios(fileTypeBean: FileTypeBean) {
        imageTextEditor?.insertVoice(fileTypeBean, isDelete)
    }

    fun setData(taskBean: TaskBean?) {
        val content = taskBean?.titleBean
        if (content != null) {
            imageTextEditor?.loadData(content, isDelete)
        }
    }

    fun setData(titleBean: ImageTextContentBean?) {
        if (titleBean != null) {
            imageTextEditor?.loadData(titleBean, isDelete)
        }
    }

    /**
     *
     * 作业预览的展示
     */
    fun setTaskData(bean: TaskBean?, textSize: Float = 14f) {
        // Null beans are ignored. After the preview loads, the editor's voice play listener is set
        // to null.
        if (null != bean) {
            imageTextEditor?.loadPreViewData2(bean, textSize)
            imageTextEditor?.setOnVoicePlayListener(null)
        }
    }

    /**
     *
     * 作业答案预览的展示
     */
    fun setTaskAnswerData(bean: ImageTextContentBean?, textSize: Float = 14f) {
        if (null != bean) {
            // The media button row is hidden before the answer content is shown.
            fileEditLinear?.visibleOrGone(false)
            imageTextEditor?.loadPreViewData4(bean, textSize)
        }
    }

    fun loadData(postListBean: ImageTextContentBean) {
        imageTextEditor?.loadData(postListBean, isDelete)
    }

    fun getData(): ImageTextContentBean? {
        return imageTextEditor?.buildEditData()
    }

    /**
     * Passing false hides the button row and sets 5.toPx() pixels of top and bottom padding on the
     * background. Passing true shows the row but leaves any padding set earlier.
     */
    fun enEdit(isEdit: Boolean = true) {
        fileEditLinear?.visibleOrGone(isEdit)
        if(!isEdit){
            bgLinear?.setPadding(0,5.toPx().toInt(),0,5.toPx().toInt())
        }
    }

    interface OnTypeClickListener {
        fun onTypeClick(v: View?, type: Int)
    }

    fun setOnTypeClickListener(listener: OnTypeClickListener?) {
        this.listener = listener
    }

    companion object {
        /**
         * Same tag value as PostEditView.
         */
        const val TAG = "TaskImageView"
    }
}
