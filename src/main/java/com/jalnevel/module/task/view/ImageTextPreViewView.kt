/*
 * Builds a read-only preview of a task's question content inside this LinearLayout. Construction
 * inflates img_text_preview_view into this view and keeps its parent_linear container. Each
 * setData call inflates one preview_img_view row per image-text entry of the title bean and
 * appends it to that container. The TaskBean overload gives the first row a number, an optional
 * score and a question-type tag. The TaskTitleBean overload shows plain rows, can clear earlier
 * rows first, and passes file lists to fileAdapter through a null-checked call.
 */
package com.jalnevel.module.task.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.bean.TaskTitleBean
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.view.MyImageTextEditView
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.FileListAdapter
import com.view.text.TagTextView

class ImageTextPreViewView : LinearLayout, View.OnClickListener {

    private lateinit var mInflater: LayoutInflater

    /**
     * Read from the ImageViewControl_isDelete attribute; it stays false when the attribute is
     * absent or attrs is null.
     */
    private var isDelete:Boolean = false//是否显示删除按钮
    private var view: View? = null

    /**
     * Container that receives one inflated row per image-text entry; it is looked up in initView,
     * so it exists before any setData call.
     */
    private var parent_linear:LinearLayout ?= null

    private var fileAdapter: FileListAdapter? = null

    private var listener: OnTypeClickListener? = null

    constructor(context: Context):super(context){ initView(context, null)}
    constructor(context: Context, attrs: AttributeSet?):super(context, attrs){ initView(context, attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int):super(context, attrs, defStyle){ initView(context, attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int):super(context, attrs, defStyle, defStyleRes){ initView(context, attrs) }


    private fun initView(context: Context, attrs: AttributeSet?) {
        // With null attrs, as in the one-argument constructor, obtainStyledAttributes yields
        // defaults, so isDelete ends up false.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.ImageViewControl)
        isDelete = typeArray.getBoolean(R.styleable.ImageViewControl_isDelete, false)

        //回收TypeArray，避免下次在使用的时候可能会使用到之前的默认值
        typeArray.recycle()

        mInflater = LayoutInflater.from(context)

        // Passing this as the root attaches the layout to this view, so the returned view is this
        // view and findViewById searches the inflated children.
        view = LayoutInflater.from(context).inflate(R.layout.img_text_preview_view, this)


        parent_linear = view!!.findViewById(R.id.parent_linear)





        initListener()

    }

    private fun initListener() {



    }

    override fun onClick(v: View?) {
    }


    /**
     * Hands the list to fileAdapter with true as the second argument; nothing happens while
     * fileAdapter is null.
     */
    fun setFiles(bean:List<FileTypeBean>){
        fileAdapter?.setList((bean as MutableList<FileTypeBean>),true)
    }

    fun setOnTypeClickListener(listener: OnTypeClickListener?) {
        this.listener = listener
    }

    /**
     * Receives an Int type code; the listener is stored by setOnTypeClickListener.
     */
    interface OnTypeClickListener {
        fun onTypeClick(type: Int)
    }



    /**
     * Returns without adding rows when taskBean, its titleBean or its image-text list fails the
     * checks. It does not remove earlier rows, so a second call appends a second copy. position is
     * zero-based and shown as position + 1.
     */
    fun setData(taskBean: TaskBean?, position: Int,isShowScore: Boolean=false) {

        if (taskBean==null|| taskBean.titleBean == null) return
        val titleBean = taskBean.titleBean
        if (!MyTextUtil.isValidate(titleBean?.imageTxtBeanList)) {
            return
        }

        val imageTxtBeanList = titleBean!!.imageTxtBeanList
        val size = imageTxtBeanList!!.size
        for (i in 0 until size) {
            val imageTxtBean = imageTxtBeanList[i]
            // The row is inflated with no root, so it takes parent_linear's default layout params
            // when it is added.
            val inflate = mInflater.inflate(R.layout.preview_img_view, null)
            val taskImageView: MyImageTextEditView = inflate.findViewById(R.id.taskImageView)
            val content_tv: TagTextView = inflate.findViewById(R.id.content_tv)

            if (MyTextUtil.isValidate(imageTxtBean.files)) {
                taskImageView.setImages(imageTxtBean.files!!)
            }

            // The first row carries the numbered heading and the type tag. If its text is empty,
            // qa_des is shown instead, so position 2 with empty text shows number 3 with that
            // text.
            if (i == 0) {
                if (MyTextUtil.isEmpty(imageTxtBean.txt)) {
                    val content = resources
                            .getString(com.jalnevel.module.common.R.string.qa_des)
                    setFirstContent(content_tv, position, content, taskBean,isShowScore)
                    setFirstTag(taskBean, content_tv)
                }else{
                    val content =  imageTxtBean.txt?:""
                    setFirstContent(content_tv, position, content, taskBean,isShowScore)
                    setFirstTag(taskBean, content_tv)
                }
            } else {
                // Later rows show their text at 16sp, in bold gray, only when the text is valid;
                // otherwise the text view is hidden, while the images are still set.
                if (MyTextUtil.isValidate(imageTxtBean.txt)) {
                    content_tv.textSize = 16f
                    content_tv.setTextColor(ContextCompat.getColor(content_tv.context, R.color.gray_333333))
                    content_tv.text = imageTxtBean.txt
                    val paint = content_tv.paint
                    paint.isFakeBoldText = true
                } else {
                    content_tv.visibility = View.GONE
                }
            }
            parent_linear!!.addView(inflate)
        }


    }



    /**
     * isClearParent removes old rows only when the image-text list is valid, so an empty list
     * leaves earlier rows in place. The file list is handled on its own below.
     */
    fun setData(titleBean: TaskTitleBean?,isClearParent: Boolean=false) {

        if (titleBean == null ) return

        if (MyTextUtil.isValidate(titleBean.imageTxtBeanList)) {
            if (isClearParent){
                parent_linear?.removeAllViews()
            }
            val imageTxtBeanList = titleBean.imageTxtBeanList
            val size = imageTxtBeanList!!.size
            for (i in 0 until size) {
                val imageTxtBean = imageTxtBeanList[i]
                val inflate = mInflater.inflate(R.layout.preview_img_view, null)
                val taskImageView: MyImageTextEditView = inflate.findViewById(R.id.taskImageView)
                val content_tv: TagTextView = inflate.findViewById(R.id.content_tv)

                if (MyTextUtil.isValidate(imageTxtBean.files)) {
                    taskImageView.setImages(imageTxtBean.files!!)
                }

                if (MyTextUtil.isValidate(imageTxtBean.txt)) {
                    content_tv.visibility=View.VISIBLE
                    val txt=imageTxtBean.txt?:""
                    content_tv.text=txt
                }else{
                    content_tv.visibility=View.GONE
                }
                parent_linear!!.addView(inflate)
            }

        }

        if (MyTextUtil.isValidate(titleBean.fileTypeBeanList)) {
            fileAdapter?.setList((titleBean.fileTypeBeanList!! as MutableList<FileTypeBean>),true)
        }

    }

    /**
     * Styles the tag chip in dp values converted by toPx, then formats the heading. With
     * isShowScore, qa_titles takes the number, the content and the formatted score; otherwise
     * qa_titles2 takes only the number and the content. For example, i = 0 gives number 1.
     */
    private fun setFirstContent(content_tv: TagTextView, i:Int, content:String, taskBean: TaskBean,isShowScore: Boolean=false) {
        content_tv.setTagSpace(10.toPx().toInt())
        content_tv.setTextSpace(5.toPx().toInt())
        content_tv.setRadius(2.toPx())
        content_tv.setTagLeftPadding((5.toPx().toInt()))
        content_tv.setTagRightPadding((5.toPx().toInt()))
        content_tv.setTagTopPadding((1.toPx().toInt()))
        content_tv.setTagBottomPadding((1.toPx().toInt()))
        // The tag size is passed in pixels from toPx, while textSize below is set in sp through
        // the TextView setter.
        content_tv.setTagTextSize(10f.toPx())
        content_tv.textSize = 16f
        content_tv.setTagTextColor(ContextCompat.getColor(content_tv.context, R.color.blue_009BFF))
        content_tv.setTagBackgroundColor(ContextCompat.getColor(content_tv.context, R.color.blue_C1E7FF))
        content_tv.setTextColor(ContextCompat.getColor(content_tv.context, R.color.gray_333333))
        val contentStr =
                if (isShowScore){
                    String.format(content_tv.context.getString(com.jalnevel.module.common.R.string.qa_titles), i + 1, content,
                    DoubleUtil.scoreFormat(taskBean.score))
                }else{
                    String.format(content_tv.context.resources
                            .getString(R.string.qa_titles2), i + 1, content)
                }
        content_tv.text=contentStr

        val paint = content_tv.paint
        // isFakeBoldText bolds the drawn text without a bold typeface.
        paint.isFakeBoldText = true
    }

    // type: 0 single choice, 1 multiple choice, 2 question and answer
    private fun setFirstTag(taskBean: TaskBean, content_tv: TagTextView) {
        // Type values other than 0, 1 and 2 leave the view without a tag.
        val type = taskBean.type
        when (type) {
            0 -> content_tv.setTextTag(context.resources
                    .getString(com.jalnevel.module.common.R.string.single_choose))
            1 -> content_tv.setTextTag(context.resources
                    .getString(com.jalnevel.module.common.R.string.multiple_choose))
            2 -> content_tv.setTextTag(context.resources
                    .getString(com.jalnevel.module.common.R.string.quest_answer))
        }
    }




    companion object {
        const val TAG = "TaskImageView"
    }



}
