/*
 * Builds and shows a mixed document of text boxes, images or videos, voice clips and file links as
 * a vertical column of child views. Editable content comes in through loadData, and read-only
 * content through loadPreViewData or loadAnswerData. buildEditData walks the children in order and
 * turns them back into ImageTxtBean entries, where each text box starts an entry and the
 * attachments below it join that entry's files. insertImage, insertVoice and insertFile split the
 * last focused text box at the cursor and insert an attachment view. Backspace at a box's start
 * and the close buttons remove attachments, and mergeEditText then joins the text boxes that end
 * up next to each other. That join works through disappearingImageIndex and the LayoutTransition
 * callback. Every attachment carries an array tag of type, bean and id, while voice play buttons
 * keep their playing state in their own tag and share lastPlayView so that only one clip plays at
 * a time.
 */
package com.jalnevel.module.common.view

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.jalnevel.module.common.R
import com.jalnevel.module.common.activity.ChatFileActivity
import com.jalnevel.module.common.bean.ImageTextContentBean
import com.jalnevel.module.common.bean.ImageTxtBean
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.bean.TaskTitleBean
import com.jalnevel.module.common.impl.VoicePlayProgressListener
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.utils.AudioPlayManager
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.utils.FileUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.view.text.TagTextView
import com.view.text.adapter.BaseTagAdapter

import java.util.regex.Pattern

/**
 * The editor itself holds only one child, allLayout, and every content view goes into that inner
 * container, so each index used by the methods below is an index in allLayout.
 */
public class TaskBankImageTextEditor : LinearLayout {
    /**
     * When this is non-empty, addEditTextAtIndex passes each initial text through highlight with
     * this value as the regex, so matches are shown coloured.
     */
    private var keywords: String? = null

    /**
     * Equals the child count, so passing it as an insert index appends at the end; it is read
     * fresh on each call, so it grows as views are added.
     */
    private val lastIndex: Int
        get() = allLayout.getChildCount()

    /**
     * Set by onImageCloseClick just before it removes a child. After the removal, index minus one
     * is the view above the removed one and this index is the view that was below it;
     * mergeEditText relies on that.
     */
    private var disappearingImageIndex = 0

    // 一些属性，暂时不做具体说明
    var rtImageHeight: Int = 500
    var rtImageBottom: Int = 10 // 图片底部marginBottom
    var rtTextInitHint: String? = "请输入内容"
    /**
     * createEditText applies this in pixels (COMPLEX_UNIT_PX), not in sp.
     */
    var rtTextSize: Int = 16
    var rtTextColor: Int = Color.parseColor("#757575")
    /**
     * createEditText adds this as extra pixels between lines, with a multiplier of 1.
     */
    var rtTextLineSpace: Int = 8

    /**
     * 构造方法
     */

    constructor(context: Context) : this(context, null, 0)

    /**
     * Both shorter constructors chain to the three-argument one, so the attributes, the inner
     * container and the listeners are always set up.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The order matters: the attributes are read first, then allLayout is created, and only then
     * is the transition attached to it. The listeners must be assigned before any text box is
     * created, because createEditText reads them.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        /**
         * 自定义属性，rt_editor_  可以自己改
         */
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.RichTextEditor)
        rtImageHeight =
            attributes.getInteger(R.styleable.RichTextEditor_rt_editor_image_height, 500)
        rtImageBottom =
            attributes.getInteger(R.styleable.RichTextEditor_rt_editor_image_bottom, 10)
        // The default of 16 is passed through as a raw pixel value, not converted from sp.
        rtTextSize =
            attributes.getDimensionPixelSize(R.styleable.RichTextEditor_rt_editor_text_size, 16)
        // When the line-space attribute is absent, 8 is used as raw pixels.
        rtTextLineSpace =
            attributes.getDimensionPixelSize(
                R.styleable.RichTextEditor_rt_editor_text_line_space,
                8
            )
        rtTextColor = attributes.getColor(
            R.styleable.RichTextEditor_rt_editor_text_color,
            Color.parseColor("#757575")
        )
        // getString returns null when the attribute is absent, so the "请输入内容" default is replaced
        // by null in that case.
        rtTextInitHint = attributes.getString(R.styleable.RichTextEditor_rt_editor_text_init_hint)
        // The TypedArray must be recycled after all reads; every attribute above is read before
        // this call.
        attributes.recycle()
        // This single inflater is shared by every view-building method in the class.
        inflater = LayoutInflater.from(getContext())
        allLayout = LinearLayout(context)
        allLayout.setOrientation(LinearLayout.VERTICAL)
        // This must run after allLayout exists, because it installs the LayoutTransition on it.
        setupLayoutTransitions()

        // 1. 初始化allLayout
        var params = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The padding values are plain pixels: 20 on the left and right, 5 on the top and bottom.
        allLayout.setPadding(20, 5, 20, 5)
        // allLayout is the editor's only direct child and takes the full width with wrap-content
        // height.
        addView(allLayout, params)

        // 3. 初始化键盘退格监听
        keyListener = OnKeyListener { v, keyCode, event ->
            if (event.getAction() == KeyEvent.ACTION_DOWN &&
                event.getKeyCode() == KeyEvent.KEYCODE_DEL
            ) {
                // The cast holds because this listener is only attached to views built by
                // createEditText.
                onBackspacePress(v as EditText)
            }
            // Returning false leaves the key unconsumed, so the EditText still deletes characters
            // normally; onBackspacePress acts only on top of that when the cursor is at position
            // 0.
            false
        }

        // 4. 图片叉掉处理
        btnListener = OnClickListener { v ->
            if (v is ImageView) {
                // The close button's parent must be a RelativeLayout; any other parent type makes
                // this cast throw.
                val parentView = v.parent as RelativeLayout
                onImageCloseClick(parentView)
            }
        }

        // 5. 初始化焦点改变监听
        focusListener = OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) lastFocusEdit = v as EditText
        }
        var layoutParam = LayoutParams(-1, -1)
    }

    /**
     * 处理退格事件,主要是为了实现, “当光标位于第一个字符”时， 点击退格，需要删除一个图片，并且将当前EditText和上方EditText合并
     */
    private fun onBackspacePress(editTxt: EditText) {
        // Any exception here is only logged, so the default backspace behaviour still happens.
        try {
            //1,判断光标是在第几个位置
            var startSelection = editTxt.getSelectionStart()
            //2,如果不是第一个位置，不需要处理，让系统默认处理
            if (startSelection != 0) {
                // Cursor not at the start, for example at 3 in "abcd": nothing is done and the
                // system deletes the character before the cursor.
                return
            }
            //3，如果是第一个位置，需要找到当前EditText的索引位置
            var indexOfChild = allLayout.indexOfChild(editTxt)
            //4，根据这个索引位置，找到上一个索引位置，并拿到这个View
            var preImgView = allLayout.getChildAt(indexOfChild - 1)
            //5，判断上一个View是什么类型
            if (preImgView != null) {
                //5.1,如果是文字，则和上一个文字view合并
                if (preImgView is EditText) {
                    //拿到删除之前的String和上一个EditText中的String，做下合并
                    var currentContent = editTxt.getText().toString()
                    // If the box is the first child, getChildAt(-1) returns null and the whole
                    // branch is skipped, so backspace at the very top does nothing extra.
                    var preContent = preImgView.getText().toString()
                    // The transition is detached during the removal so the box vanishes without
                    // animation and no CHANGE_DISAPPEARING callback triggers mergeEditText on this
                    // pair.
                    allLayout.setLayoutTransition(null)
                    allLayout.removeView(editTxt)
                    allLayout.setLayoutTransition(mTransitioner)
                    // The texts are joined with no separator, for example "ab" and "cd" give
                    // "abcd", and the cursor goes to 2, between the two parts.
                    preImgView.setText(preContent + currentContent)

                    preImgView.requestFocus()
                    //光标放在原来上一个EditText的文字末尾
                    preImgView.setSelection(preContent.length, preContent.length)
                    // Updated by hand so that a following insert splits this merged box.
                    lastFocusEdit = preImgView
                }
                //5.2，如果上一个View是图片、语音或文件
                else if (preImgView is ConstraintLayout || preImgView is LinearLayout) {
                    //5.2.1 直接删掉
                    onImageCloseClick(preImgView!!)
                }
            }
        } catch (e: Exception) {
            // A failure during the merge leaves the views as they were at that point; it is only
            // logged.
            e.printStackTrace()
        }
    }

    /**
     * Attached to allLayout in setupLayoutTransitions. It is temporarily detached around
     * programmatic adds and merges and then put back, so only user-visible removals animate.
     */
    private var mTransitioner: LayoutTransition? = null

    /**
     * 图片叉掉处理，并且动态更新EditText的位置
     */
    private fun onImageCloseClick(view: View) {
        try {
            // Clicks are ignored while an animation runs. mergeEditText is called both right away
            // and again from endTransition, and both calls read disappearingImageIndex, so a
            // second removal during the animation would overwrite the index the pending merge
            // still needs.
            if (!mTransitioner!!.isRunning()) {
                // The index is recorded before removal. Example: children [Et0, Img, Et2] and
                // removing Img records 1, after which child 0 is Et0 and child 1 is the old Et2.
                disappearingImageIndex = allLayout.indexOfChild(view)
                allLayout.removeView(view)
                // The merge is tried immediately; endTransition tries again when the
                // CHANGE_DISAPPEARING animation finishes.
                mergeEditText()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 清除所有布局
     */
    private fun clearAllLayout() {
        // Only the child views are dropped; lastFocusEdit, lastPlayView, viewTagIndex and
        // allImagePath keep their values.
        allLayout.removeAllViews()
    }

    /**
     * 生成文本输入框
     */
    private fun createEditText(hint: String, paddingTop: Int): EditText {
        // Inflating with a null root drops the XML root's layout params; addView later gives the
        // box LinearLayout defaults, which for a vertical container are match-parent width and
        // wrap-content height.
        var editText = inflater.inflate(R.layout.rich_edittext2, null) as EditText
        editText.setOnKeyListener(keyListener)
        // Text boxes get a plain Int tag, while attachments get an Array tag; buildEditData tells
        // the two apart by checking for an Array.
        editText.setTag(viewTagIndex++)
        editText.setHint(hint)
        // The size is applied in pixels, matching how rtTextSize was read with
        // getDimensionPixelSize.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rtTextSize.toFloat())
        editText.setTextColor(rtTextColor)
        editText.setLineSpacing(rtTextLineSpace.toFloat(), 1f)
        // The focus listener keeps lastFocusEdit pointing at whichever box gained focus last,
        // which is where insertImage, insertVoice and insertFile split the text.
        editText.onFocusChangeListener = focusListener
        return editText
    }

    private val inflater: LayoutInflater

    /**
     * This is the play button of the voice item that was most recently clicked or seeked. Other
     * items use it to pause that clip and reset its icon before they start.
     */
    private var lastPlayView: ImageView? = null

    /**
     * Decodes the file at a reduced size so its width is roughly at most the given width. It
     * returns null for an empty path or when decoding fails.
     */
    fun getScaledBitmap(filePath: String?, width: Int): Bitmap? {
        var bitmap: Bitmap? = null
        // A null or empty path returns null without touching the file system.
        if (TextUtils.isEmpty(filePath)) {
           return bitmap
        }
        var options = BitmapFactory.Options()
        try {
            options.inJustDecodeBounds = true
            // With inJustDecodeBounds set, this returns null and only fills outWidth and
            // outHeight.
            bitmap = BitmapFactory.decodeFile(filePath, options)
            var sampleSize = 1
            if (options.outWidth > width) {
                // Example: an image 1080 wide with a width of 500 gives 1080 / 500 + 1 = 3, and
                // the decoder may round this down to a power of two. A width of 0 throws
                // ArithmeticException, which is caught; the options then still have
                // inJustDecodeBounds set, so the decode below returns null.
                sampleSize = options.outWidth / width + 1
            }
            options.inJustDecodeBounds = false
            options.inSampleSize = sampleSize
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This second decode uses the sample size chosen above; if the first pass threw before
        // inJustDecodeBounds was reset, it still decodes bounds only.
        return BitmapFactory.decodeFile(filePath, options)
    }

    // 核心View 整个内容都放在一级子View里面
    val allLayout: LinearLayout

    // 一个自增的Tag，用来设置所有子View的Tag
    private var viewTagIndex = 1

    /**
     * Voice and file beans are appended here when their views are built; image beans are not, and
     * the list is never cleared.
     */
    private val allImagePath = ArrayList<FileTypeBean>()
    /**
     * Assigned in the constructor before any view exists.
     */
    private lateinit var btnListener: OnClickListener
    private lateinit var focusListener: OnFocusChangeListener

    /**
     * 初始化布局动画
     */
    private fun setupLayoutTransitions() {
        // 两个View发生变动都会产生LayoutTransition
        mTransitioner = LayoutTransition()
        // With a transition on allLayout, each add or remove animates unless the caller detaches
        // it first, which the add and merge code does.
        allLayout.setLayoutTransition(mTransitioner)

        mTransitioner!!.addTransitionListener(object : LayoutTransition.TransitionListener {
            override fun startTransition(
                transition: LayoutTransition,
                container: ViewGroup,
                view: View,
                transitionType: Int
            ) {
            }

            // Only this callback has a body; startTransition is left empty.
            override fun endTransition(
                transition: LayoutTransition,
                container: ViewGroup,
                view: View,
                transitionType: Int
            ) {
                //动画结束且是消失动画时合并
                if (!transition.isRunning && transitionType == 1) {
                    // Type 1 is LayoutTransition.CHANGE_DISAPPEARING, the movement of siblings
                    // after a child is removed. isRunning is false only after every animation has
                    // finished, so the merge runs once the column has settled.
                    mergeEditText()
                }
            }
        })
        // All transition types share this 300 ms duration.
        mTransitioner!!.setDuration(300)

    }

    /**
     * 隐藏多余的输入框
     */
    private fun mergeEditText() {
        // Any failure is only logged, and the two boxes then stay separate.
        try {
            //获取消失（删除了图片的View）的前一个View
            var preEt = allLayout.getChildAt(disappearingImageIndex - 1)
            //获取消失（删除了图片的View）的后一个View,因为已经被删除了，所有目前的index，实际就是它下面的View。合并后，把它删除
            var nextEt = allLayout.getChildAt(disappearingImageIndex)

            //本例中合并需要是两个EditText
            if (preEt is EditText && nextEt is EditText) {
                // The merge happens only when both neighbours are text boxes; an image next to a
                // box, or a removal at the top or bottom, leaves the column unchanged.
                Log.d("DevTest", "合并EditText")
                val preText = preEt.getText().toString()
                val nextText = nextEt.getText().toString()
                // For single-line texts "ab" and "cd" this gives "ab cd ": trimIndent removes the
                // two leading spaces but keeps the joining and trailing spaces. An empty second
                // box leaves the first box's text as it is.
                var mergeText = if (nextText.length > 0) {
                    "  $preText $nextText ".trimIndent()
                } else {
                    preText
                }
                //合并EditText，并删除后一个EditText，合并时暂时不要动画
                allLayout.setLayoutTransition(null)
                allLayout.removeView(nextEt)
                preEt.setText(mergeText)
                preEt.requestFocus()
                //光标放在原来前一个EditText的文字末尾
                preEt.setSelection(preText.length, preText.length)
                allLayout.setLayoutTransition(mTransitioner)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each text box starts a new ImageTxtBean, and every attachment below it is added to that
     * bean's files until the next text box. Example: [Et "a", Img, Voice, Et "b"] gives [{txt a,
     * files [img, voice]}, {txt b}].
     */
    fun buildEditData(): ImageTextContentBean {
        var contentBean = ImageTextContentBean()
        try {
            var imageTxtEditors = allLayout.childCount
            var infoList: MutableList<ImageTxtBean> = ArrayList<ImageTxtBean>()
            var knowledgeInfo: ImageTxtBean? = null
            for (i in 0 until imageTxtEditors) {
                val itemView: View = allLayout.getChildAt(i)
                // Attachment views carry the array [type, FileTypeBean, id], and text boxes carry
                // an Int.
                var tag = itemView.getTag()

                if (itemView is EditText) {
                    knowledgeInfo = ImageTxtBean()
                    val content = itemView.text.toString()
                    // txt is set only when MyTextUtil.isValidate accepts the content; otherwise
                    // the new bean keeps its default txt but is still added, so empty boxes still
                    // produce an entry.
                    if (MyTextUtil.isValidate(content)) {
                        knowledgeInfo.txt = content
                    }
                    infoList.add(knowledgeInfo)
                } else {
                    //如果第一个不是文本，那么要补上一个文本
                    if (i == 0) {
                        // When the column starts with an attachment, an entry with no text is
                        // created so the attachment has a bean to join.
                        knowledgeInfo = ImageTxtBean()
                        infoList.add(knowledgeInfo)
                    }
                    if (tag is Array<*>) {
                        // The cast assumes the first element is an Int, as all three
                        // add*ViewAtIndex methods set it.
                        val type = tag[0] as Int
                        // Only types 0 to 3 are collected; arrays with any other type are skipped.
                        if (type == 1 || type == 0 || type == 2 || type == 3) {
                            if (tag[1] != null) {
                                // The files list is created lazily on the first attachment for
                                // each entry.
                                if (knowledgeInfo!!.files == null) {
                                    knowledgeInfo.files = ArrayList()
                                }
                                knowledgeInfo.files!!.add(tag[1] as FileTypeBean)
                            }
                        }
                    }
                }
            }
            // If an exception happens anywhere in the walk, this line is skipped and the returned
            // bean keeps its default list.
            contentBean.imageTxtBeanList = infoList
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return contentBean
    }

    /**
     * 根据数据构建View
     */
    fun loadData(titleBean: ImageTextContentBean?, isDelete: Boolean) {
        // Rebuilding always starts from an empty column.
        clearAllLayout()
        if (titleBean?.imageTxtBeanList != null) {
            // An empty list gives a single blank text box, and the loop below then adds nothing.
            if (titleBean?.imageTxtBeanList!!.isEmpty()) {
                addEditTextAtIndex(lastIndex, "")
            }
            for (i in 0 until titleBean.imageTxtBeanList!!.size) {
                val it = titleBean.imageTxtBeanList!!.get(i)
                // Each entry becomes a text box followed by its attachments, always appended at
                // the current end.
                addEditTextAtIndex(lastIndex, it.txt)
                if (MyTextUtil.isValidate(it.files)) {
                    for (m  in 0 until it.files?.size!!) {
                        val fileTypeBean = it.files?.get(m)
                        // Types 0 and 2 go to the image view, 1 to the voice view and 3 to the
                        // file view; other types are skipped.
                        when (fileTypeBean!!.type) {
                            0,2 -> {
                                // isDelete controls whether each attachment's close button is
                                // shown.
                                addImageViewAtIndex(lastIndex, fileTypeBean!!, isDelete)
                            }
                            1 -> {
                                addVoiceViewAtIndex(lastIndex, fileTypeBean!!, isDelete)
                            }
                            3 -> {
                                addFileViewAtIndex(lastIndex, fileTypeBean!!, isDelete)
                            }
                        }

                    }
                    // A blank trailing box is added only when the last entry has attachments, so
                    // the user can keep typing below them. Example: [{a, [img]}] gives Et "a",
                    // Img, Et ""; [{a}] gives only Et "a".
                    if (i == titleBean.imageTxtBeanList!!.size - 1) {
                        addEditTextAtIndex(lastIndex, "")
                    }
                }
            }
        } else {
            // Null data, or a null list, gives one blank text box.
            addEditTextAtIndex(lastIndex, "")
        }
    }

    /**
     *
     * 按照用户顺序构建View
     */
    fun loadPreViewData(taskBean: TaskBean?, position: Int, isShowScore: Boolean = false, isTotalPlatform: Boolean = false) {
        // Builds a read-only view: each entry becomes a TagTextView row instead of a text box, so
        // no EditText is created and lastFocusEdit is not changed here.
        clearAllLayout()
        var titleBean = taskBean?.titleBean
        if (titleBean?.imageTxtBeanList != null) {
            titleBean?.imageTxtBeanList.let { beans ->
                for (i in 0 until beans!!.size) {
                    var bean: ImageTxtBean = beans[i]
                    val view = inflater.inflate(R.layout.rich_text_view2, null)
                    val contentTv = view.findViewById<TagTextView>(R.id.content_tv)
                    // Only the first row gets the numbered heading from setFirstContent; an empty
                    // first text is replaced by the qa_des string.
                    if (i == 0) {
                        if (MyTextUtil.isEmpty(bean.txt)) {
                            var content = resources.getString(R.string.qa_des)
                            setFirstContent(contentTv, position, content, taskBean!!, isShowScore, isTotalPlatform)
                        } else {
                            setFirstContent(contentTv, position, bean.txt ?: "", taskBean!!, isShowScore, isTotalPlatform)
                        }
                    } else {
                        // Later rows with no valid text hide their TextView but still keep their
                        // slot before the attachments.
                        if (MyTextUtil.isValidate(bean.txt)) {
                            contentTv.text = bean.txt
                        } else {
                            contentTv.visibility = View.GONE
                        }
                    }
                    // lastIndex equals the child count, so each row is appended at the end.
                    allLayout.addView(view, lastIndex)
                    if (MyTextUtil.isValidate(bean.files)) {
                        for (m in 0 until bean.files?.size!!) {
                            val fileTypeBean = bean.files?.get(m)
                            when (fileTypeBean!!.type) {
                                0,2 -> {
                                    // Attachments are always added without close buttons in this
                                    // read-only view.
                                    addImageViewAtIndex(lastIndex, fileTypeBean!!, false)
                                }
                                1 -> {
                                    addVoiceViewAtIndex(lastIndex, fileTypeBean!!, false)
                                }
                                3 -> {
                                    addFileViewAtIndex(lastIndex, fileTypeBean!!, false)
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     *
     * 按照用户顺序构建View
     */
    fun loadAnswerData(taskBean: TaskBean?, position: Int, isShowScore: Boolean = false) {
        // Works like loadPreViewData but reads userAnswerBean, uses the rich_text_view layout and
        // adds no numbered heading.
        clearAllLayout()
        var userAnswerBean = taskBean?.userAnswerBean
        if (userAnswerBean?.imageTxtBeanList != null) {
            userAnswerBean?.imageTxtBeanList.let { beans ->
                for (i in 0 until beans!!.size) {
                    var bean: ImageTxtBean = beans[i]
                    val view = inflater.inflate(R.layout.rich_text_view, null)
                    val contentTv = view.findViewById<TagTextView>(R.id.content_tv)
                    if (MyTextUtil.isValidate(bean.txt)) {
                        // Visibility is set explicitly in both branches, so each row ends up
                        // visible only when its text is valid.
                        contentTv.visibility = View.VISIBLE
                        contentTv.text = bean.txt
                    } else {
                        contentTv.visibility = View.GONE
                    }
                    // Rows and their attachments are appended in list order.
                    allLayout.addView(view, lastIndex)
                    if (MyTextUtil.isValidate(bean.files)) {
                        for (m in 0 until bean.files?.size!!) {
                            val fileTypeBean = bean.files?.get(m)
                            when (fileTypeBean!!.type) {
                                0,2 -> {
                                    addImageViewAtIndex(lastIndex, fileTypeBean!!, false)
                                }
                                1 -> {
                                    addVoiceViewAtIndex(lastIndex, fileTypeBean!!, false)
                                }
                                3 -> {
                                    addFileViewAtIndex(lastIndex, fileTypeBean!!, false)
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Same rendering as the TaskBean overload, but it takes the title bean directly.
     */
    fun loadAnswerData(titleBean: TaskTitleBean?) {
        clearAllLayout()
        if (titleBean?.imageTxtBeanList != null) {
            titleBean?.imageTxtBeanList.let { beans ->
                for (i in 0 until beans!!.size) {
                    var bean: ImageTxtBean = beans[i]
                    val view = inflater.inflate(R.layout.rich_text_view, null)
                    val contentTv = view.findViewById<TagTextView>(R.id.content_tv)
                    if (MyTextUtil.isValidate(bean.txt)) {
                        contentTv.visibility = View.VISIBLE
                        contentTv.text = bean.txt
                    } else {
                        contentTv.visibility = View.GONE
                    }
                    allLayout.addView(view, lastIndex)
                    if (MyTextUtil.isValidate(bean.files)) {
                        for (m in 0 until bean.files?.size!!) {
                            val fileTypeBean = bean.files?.get(m)
                            when (fileTypeBean!!.type) {
                                0,2 -> {
                                    addImageViewAtIndex(lastIndex, fileTypeBean!!, false)
                                }
                                1 -> {
                                    addVoiceViewAtIndex(lastIndex, fileTypeBean!!, false)
                                }
                                3 -> {
                                    addFileViewAtIndex(lastIndex, fileTypeBean!!, false)
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    //添加第一行文本
    private fun setFirstContent(contentTv: TagTextView, i: Int, content: String, taskBean: TaskBean, isShowScore: Boolean = false, isTotalPlatform: Boolean = false) {
        // Builds the first row's heading from a string resource, with position plus 1 as the
        // number. Example: position 0 with content "X" fills qa_titles2 with 1 and "X".
        var customContent: CharSequence? = null
        if (isShowScore) {
            val text = context.resources.getString(R.string.qa_titles)
            // With scores shown, the task score formatted by DoubleUtil.scoreFormat is passed as a
            // third format argument to qa_titles.
            customContent = String.format(text, i + 1, content, DoubleUtil.scoreFormat(taskBean!!.score))
        } else {
            val text = context.resources.getString(R.string.qa_titles2)
            customContent = String.format(text, i + 1, content)
        }
        contentTv.text = customContent
        // The platform tag is added only when the task has no tenantId and the caller asked for
        // isTotalPlatform.
        if (MyTextUtil.isEmpty(taskBean.tenantId) && isTotalPlatform) {
            val list: MutableList<String> = mutableListOf(context.getString(R.string.total_platform_data))
            // The adapter holds a single string, so convert builds one tag view.
            contentTv.setTextTag(object : BaseTagAdapter<String>(context, list) {
                override fun convert(position: Int): View {
                    var view = inflater.inflate(R.layout.custom_tag_item, null);
                    val tagText = view.findViewById<TextView>(R.id.tagText)
                    (tagText.layoutParams as LinearLayout.LayoutParams).also {
                        // The tag's start margin is cleared and its end margin set from 5 through
                        // toPx.
                        it.marginStart = 0
                        it.marginEnd = 5.toPx().toInt()
                        tagText.layoutParams = it
                    }

                    tagText.setPadding(4.toPx().toInt(), 3.toPx().toInt(), 4.toPx().toInt(), 3.toPx().toInt())
                    tagText.setTextColor(ContextCompat.getColor(context, R.color.color_4A6BF0))
                    tagText.setBackgroundResource(R.drawable.blue_fill_shape2_2)
                    // The tag text is the list item at the given position, which is the
                    // total_platform_data string.
                    tagText.setText(list.get(position))
                    return view
                }
            })
        }
    }

    /**
     * 在光标处插入图片，光标前后的文字分割成两个EditText
     */
    fun insertImage(imagePath: FileTypeBean, isDelete: Boolean) {
        // The insertion point is lastFocusEdit. If it is null, the resulting exception is caught
        // and nothing is inserted.
        try {
            var lastEditStr = lastFocusEdit!!.getText().toString()
            val cursorIndex = lastFocusEdit!!.getSelectionStart()
            // Whitespace on both sides of the cursor is trimmed, and an empty result picks the
            // branch below. Example: "abcd" with the cursor at 2 gives "ab" and "cd".
            val editStr1 = lastEditStr.substring(0, cursorIndex).trim() // 截取光标前的的字符串，并去除空格
            val editStr2 = lastEditStr.substring(cursorIndex).trim() // 截取光标后的的字符串，并去除空格
            val lastEditIndex = allLayout.indexOfChild(lastFocusEdit)

            //没有任何文字直接插入
            if (lastEditStr.isEmpty()) {
                // Empty box: a blank box is added below it and the image is then inserted above
                // that blank box, giving [old Et, Img, new Et].
                val currentIndex = lastEditIndex + 1
                addEditTextAtIndex(currentIndex, "") //让新的EditText获取焦点
                addImageViewAtIndex(
                    currentIndex,
                    imagePath,
                    isDelete
                )
            } else if (editStr1.isEmpty()) {
                // Nothing but whitespace before the cursor: the image takes the box's index and
                // pushes the box down, and a blank box goes between them, giving [Img, new Et, old
                // Et].
                addImageViewAtIndex(
                    lastEditIndex,
                    imagePath,
                    isDelete
                )
                addEditTextAtIndex(lastEditIndex + 1, "")
            } else if (editStr2.isEmpty()) {
                // Nothing after the cursor: this gives [old Et, Img, new Et], and the old box
                // keeps its untrimmed text.
                val currentIndex = lastEditIndex + 1
                addEditTextAtIndex(currentIndex, "")
                addImageViewAtIndex(
                    currentIndex,
                    imagePath,
                    isDelete
                )
            } else {
                // Only in this split case is the original box's text replaced, here by the trimmed
                // part before the cursor.
                lastFocusEdit!!.setText(editStr1) // 将光标前的值重新设置到那个EditText中
                val currentIndex = lastEditIndex + 1
                addEditTextAtIndex(currentIndex, editStr2) // 新开一个EditText，并将光标后的字符串复制进来
                // Inserted at the same index, the blank box pushes the box holding the text after
                // the cursor down, and the image then pushes both down. "abcd" at 2 ends as [Et
                // "ab", Img, Et "", Et "cd"].
                addEditTextAtIndex(currentIndex, "")
                addImageViewAtIndex(
                    currentIndex,
                    imagePath,
                    isDelete
                )
            }
            // Each add call has just focused a new box, so the keyboard is hidden explicitly after
            // an insertion.
            hideKeyBoard()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 在光标处插入语音，光标前后的文字分割成两个EditText
     */
    fun insertVoice(imagePath: FileTypeBean?, isDelete: Boolean) {
        // A null bean returns early, before the focused box is read.
        if (imagePath == null) return
        try {
            var lastEditStr = lastFocusEdit!!.getText().toString()
            val cursorIndex =
                lastFocusEdit?.getSelectionStart()
            // The split here trims only characters up to and including the space, through trim {
            // it <= ' ' }.
            val editStr1 = lastEditStr.substring(
                0,
                cursorIndex!!
            ).trim { it <= ' ' } // 截取光标前的的字符串，并去除空格
            val editStr2 =
                lastEditStr.substring(cursorIndex).trim { it <= ' ' } // 截取光标后的的字符串，并去除空格
            val lastEditIndex = allLayout.indexOfChild(lastFocusEdit)

            //没有任何文字直接插入
            if (lastEditStr.isEmpty()) {
                val currentIndex = lastEditIndex + 1
                addEditTextAtIndex(currentIndex, "") //让新的EditText获取焦点
                // Same layouts as insertImage: [old Et, Voice, new Et].
                addVoiceViewAtIndex(
                    currentIndex,
                    imagePath,
                    isDelete
                )
            } else if (editStr1.isEmpty()) {
                addVoiceViewAtIndex(
                    lastEditIndex,
                    imagePath,
                    isDelete
                )
                // This gives [Voice, new Et, old Et].
                addEditTextAtIndex(lastEditIndex + 1, "")
            } else if (editStr2.isEmpty()) {
                val currentIndex = lastEditIndex + 1
                addEditTextAtIndex(currentIndex, "")
                addVoiceViewAtIndex(
                    currentIndex,
                    imagePath,
                    isDelete
                )
            } else {
                lastFocusEdit!!.setText(editStr1) // 将光标前的值重新设置到那个EditText中
                val currentIndex = lastEditIndex + 1
                // Unlike insertImage, no extra blank box is added here, so "abcd" at 2 ends as [Et
                // "ab", Voice, Et "cd"].
                addEditTextAtIndex(currentIndex, editStr2) // 新开一个EditText，并将光标后的字符串复制进来
                addVoiceViewAtIndex(
                    currentIndex,
                    imagePath,
                    isDelete
                )
            }
            // Hides the keyboard that the newly focused box may have opened.
            hideKeyBoard()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The window token comes from lastFocusEdit; with no focused box, nothing is done.
     */
    private fun hideKeyBoard() {
        val imm =
            getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Any box still attached to the window has a valid token for hiding the keyboard.
        if (lastFocusEdit != null) {
            imm.hideSoftInputFromWindow(lastFocusEdit!!.windowToken, 0)
        }
    }

    /**
     * It is set by the focus listener, by addEditTextAtIndex and by the backspace merge, and it is
     * the split point for every insert* method.
     */
    private var lastFocusEdit // 最后一个获得焦点的EditText
            : EditText? = null

    /**
     * 在特定位置插入语音View
     */
    private fun addVoiceViewAtIndex(index: Int, imagePath: FileTypeBean?, isDeleteable: Boolean) {
        // Builds one voice row. The row tag [1, bean, id] is what buildEditData reads; the play
        // button tag [bean, isPlaying, manager, seekBar] and the seek bar tag [bean, manager,
        // playButton] let the handlers find each other.
        if (imagePath == null) return
        try {
            // The bean is recorded in allImagePath before the view is built.
            allImagePath.add(imagePath)
            val parentView = inflater.inflate(R.layout.voice_file_item, null) as LinearLayout
            parentView.setTag(arrayOf<Any>(1, imagePath, viewTagIndex++))
            val playImg = parentView.findViewById<ImageView>(R.id.state_img)
            val seekBar = parentView.findViewById<SeekBar>(R.id.seekBar)
            // The seek bar's maximum is timeLength itself, and playback progress is written in the
            // same unit. Example: 65000 gives a maximum of 65000.
            seekBar.setMax(imagePath.timeLength.toInt())
            val timeTv = parentView.findViewById<TextView>(R.id.time_tv)
            val delImg = parentView.findViewById<ImageView>(R.id.del_img)
            delImg.visibility = if (isDeleteable) View.VISIBLE else View.GONE
            delImg.tag = parentView
            delImg.setOnClickListener(
                OnClickListener { v ->
                    val parentView: LinearLayout = v?.tag as LinearLayout
                    ((playImg.tag as Array<Any?>)[2] as AudioPlayManager).destroy()
                    if (lastPlayView == playImg) {
                        lastPlayView = null
                    }
                    // The row is removed with removeView, not through onImageCloseClick, so
                    // disappearingImageIndex is not updated here.
                    allLayout.removeView(parentView)
                })
            // Each voice row owns its own AudioPlayManager, stored in the play button tag.
            val audioPlayManager = AudioPlayManager()

            playImg.tag = arrayOf<Any?>(imagePath, false, audioPlayManager, seekBar)
            // The host listener is told about every click on a play button, before play or pause
            // is handled.
            playImg.setOnClickListener(OnClickListener { view ->
                listener?.onPlay(this)
                val tag: Array<Any> = view.tag as Array<Any>
                val bean = tag[0] as FileTypeBean
                val audioPlayManager: AudioPlayManager = tag.get(2) as AudioPlayManager
                val seekBar: SeekBar = tag.get(3) as SeekBar

                // If another row was used last, its player is paused when it is playing and its
                // icon is reset to play. Index 1 of this row's own tag is then set to false, so
                // the check below takes the play branch.
                if (lastPlayView != null && lastPlayView != view) {
                    val preTag: Array<Any?> =
                        lastPlayView!!.tag as Array<Any?>
                    var preManager = preTag.get(2) as AudioPlayManager
                    if (preManager.mediaPlayer != null &&
                        preManager.isPlaying()
                    ) {
                        preManager.pause()
                    }
                    tag.set(
                        1,
                        false
                    )
                    lastPlayView!!.setImageDrawable(
                        ContextCompat.getDrawable(
                            this.context,
                            R.mipmap.play_img
                        )
                    )
                }
                // Index 1 of the tag holds the play state, and it decides whether this click plays
                // or pauses.
                val isPlay: Boolean = tag.get(1) as Boolean
                if (!isPlay) { //获取状态 播放
                    (view as ImageView).setImageDrawable(
                        ContextCompat.getDrawable(
                            this.context,
                            R.mipmap.pause_img
                        )
                    )
                    // A new tag array with isPlaying set to true replaces the old one; the seek
                    // bar and progress listener keep the same player.
                    view?.setTag(
                        arrayOf<Any?>(
                            bean,
                            true,
                            audioPlayManager,
                            seekBar
                        )
                    )
                    //调用播放方法
                    if (audioPlayManager.mediaPlayer != null) {
                        // Once a player exists, this branch calls pause() when the player is not
                        // playing, and does not call playAudio again.
                        if (!audioPlayManager.isPlaying()) {
                            audioPlayManager.pause()
                        }
                    } else {
                        // On the first play, playAudio is started with a listener: type 0 reports
                        // progress for the seek bar, and type 1 resets the icon and the tag to not
                        // playing.
                        audioPlayManager.playAudio(
                            bean?.path!!,
                            object : VoicePlayProgressListener {
                                override fun onVoicePlayProgress(
                                    type: Int,
                                    currentPosition: Int,
                                    progress: Int
                                ) {
                                    // currentPosition is written straight into the seek bar, whose
                                    // maximum is timeLength.
                                    if (type == 0) {
                                        seekBar.setProgress(currentPosition)
                                    } else if (type == 1) {
                                        view.setImageDrawable(
                                            ContextCompat.getDrawable(
                                                this@TaskBankImageTextEditor.getContext(),
                                                R.mipmap.play_img
                                            )
                                        )
                                        // The tag is reset to not playing when playback ends, so
                                        // the next click starts again.
                                        view?.tag =
                                            arrayOf<Any?>(
                                                bean,
                                                false,
                                                audioPlayManager,
                                                seekBar
                                            )
                                    }
                                }
                            })
                    }
                } else { //暂停
                    (view as ImageView).setImageDrawable(
                        ContextCompat.getDrawable(
                            this.context,
                            R.mipmap.play_img
                        )
                    )
                    // For a pause, the tag is rewritten with isPlaying set to false before the
                    // player is paused.
                    view?.tag =
                        arrayOf<Any?>(
                            bean,
                            false,
                            audioPlayManager,
                            seekBar
                        )
                    // pause() is called only while the clip is actually playing.
                    if (audioPlayManager.isPlaying()) {
                        audioPlayManager.pause()
                    }
                }
                // This row becomes the one other rows pause before they start.
                lastPlayView = playImg
            })
            seekBar.setTag(arrayOf<Any>(imagePath, audioPlayManager, playImg))
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                // Runs when the user lets go of the seek bar: any other playing row is paused,
                // this row's playback starts if needed, it jumps to the chosen position and the
                // icon shows pause.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    val tag: Array<Any> = seekBar.tag as Array<Any>
                    val fileTypeBean: FileTypeBean = tag[0] as FileTypeBean
                    val audioPlayManager: AudioPlayManager = tag[1] as AudioPlayManager
                    val imageView: ImageView = tag[2] as ImageView
                    if (lastPlayView != null && lastPlayView != imageView) {
                        val tag1: Array<Any?> =
                            lastPlayView!!.tag as Array<Any?>
                        val preAudioManager: AudioPlayManager = tag1[2] as AudioPlayManager
                        if (preAudioManager.mediaPlayer != null &&
                            preAudioManager.isPlaying()
                        ) {
                            preAudioManager.pause()
                        }
                        val tag2: Array<Any> = imageView.tag as Array<Any>
                        // This sets index 1 of this row's play button tag to false; lastPlayView
                        // only has its icon reset.
                        tag2[1] = false
                        lastPlayView!!.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@TaskBankImageTextEditor.getContext(),
                                R.mipmap.play_img
                            )
                        )
                    }
                    if (audioPlayManager.mediaPlayer != null) {
                        // A player that exists but is not playing is started again through
                        // playAudio; a playing one is kept and only seeked.
                        if (!audioPlayManager.mediaPlayer!!.isPlaying) {
                            audioPlayManager.playAudio(
                                fileTypeBean.path!!,
                                object : VoicePlayProgressListener {
                                    override fun onVoicePlayProgress(
                                        type: Int,
                                        curentposition: Int,
                                        durration: Int
                                    ) {
                                        if (type == 0) {
                                            seekBar.setProgress(curentposition)
                                        } else if (type == 1) {
                                            // On completion, the bar is moved to its maximum, and
                                            // the icon and tag go back to not playing.
                                            seekBar.setProgress(seekBar.max)
                                            imageView.setImageDrawable(
                                                ContextCompat.getDrawable(
                                                    this@TaskBankImageTextEditor.getContext(),
                                                    R.mipmap.play_img
                                                )
                                            )
                                            imageView.tag =
                                                arrayOf<Any>(fileTypeBean, false, audioPlayManager, seekBar)
                                        }
                                    }
                                })
                        }
                    } else {
                        // With no player yet, seeking starts playback from scratch with the same
                        // completion handling.
                        audioPlayManager.playAudio(
                            fileTypeBean.path!!,
                            object : VoicePlayProgressListener {
                                override fun onVoicePlayProgress(
                                    type: Int,
                                    curentposition: Int,
                                    durration: Int
                                ) {
                                    if (type == 0) {
                                        seekBar.progress = curentposition
                                    } else if (type == 1) {
                                        seekBar.setProgress(seekBar.max)
                                        imageView.setImageDrawable(
                                            ContextCompat.getDrawable(
                                                this@TaskBankImageTextEditor.getContext(),
                                                R.mipmap.play_img
                                            )
                                        )
                                        imageView.tag =
                                            arrayOf<Any>(fileTypeBean, false, audioPlayManager, seekBar)
                                    }
                                }
                            })
                    }
                    // Seeks to the dragged progress in the same unit as the bar's maximum; with no
                    // player yet, nothing is seeked.
                    audioPlayManager.mediaPlayer?.seekTo(seekBar.progress)
                    imageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@TaskBankImageTextEditor.getContext(),
                            R.mipmap.pause_img
                        )
                    )
                    // The seeked row counts as the last played row from now on.
                    lastPlayView = imageView
                }
            })
            // timeLength is divided by 1000 to get whole seconds for the label. Example: 65000
            // gives 65.
            timeTv.setText(TimeUtils.formatLongToTimeStr((imagePath.timeLength / 1000).toInt()))

            // Voice rows go exactly at the given index and can be deleted only through their own
            // delete button.
            allLayout.addView(parentView, index)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When set, it is called with this editor at the start of every play-button click.
     */
    var listener: OnVoicePlayListener? = null // 接口对象
    fun setOnVoicePlayListener(listener: OnVoicePlayListener?) {
        this.listener = listener
    }

    interface OnVoicePlayListener { // 创建接口回调--接口里面方法
        fun onPlay(view: TaskBankImageTextEditor)
    }

    /**
     * 在光标处插入文件，光标前后的文字分割成两个EditText
     */
    fun insertFile(imagePath: FileTypeBean?, isDelete: Boolean) {
        // Same flow as insertVoice but builds a file row; a null bean returns early.
        if (imagePath == null) return
        try {
            var lastEditStr = lastFocusEdit!!.getText().toString()
            val cursorIndex =
                lastFocusEdit?.getSelectionStart()
            val editStr1 = lastEditStr.substring(
                0,
                cursorIndex!!
            ).trim { it <= ' ' } // 截取光标前的的字符串，并去除空格
            val editStr2 =
                lastEditStr.substring(cursorIndex).trim { it <= ' ' } // 截取光标后的的字符串，并去除空格
            // If lastFocusEdit is not in allLayout, indexOfChild returns -1.
            val lastEditIndex = allLayout.indexOfChild(lastFocusEdit)

            //没有任何文字直接插入
            if (lastEditStr.isEmpty()) {
                val currentIndex = lastEditIndex + 1
                addEditTextAtIndex(currentIndex, "") //让新的EditText获取焦点
                // This gives [old Et, File, new Et].
                addFileViewAtIndex(
                    currentIndex,
                    imagePath,
                    isDelete
                )
            } else if (editStr1.isEmpty()) {
                // This gives [File, new Et, old Et].
                addFileViewAtIndex(
                    lastEditIndex,
                    imagePath,
                    isDelete
                )
                addEditTextAtIndex(lastEditIndex + 1, "")
            } else if (editStr2.isEmpty()) {
                val currentIndex = lastEditIndex + 1
                addEditTextAtIndex(currentIndex, "")
                addFileViewAtIndex(
                    currentIndex,
                    imagePath,
                    isDelete
                )
            } else {
                lastFocusEdit!!.setText(editStr1) // 将光标前的值重新设置到那个EditText中
                val currentIndex = lastEditIndex + 1
                // As in insertVoice, the split gives [Et before, File, Et after] with no extra
                // blank box.
                addEditTextAtIndex(currentIndex, editStr2) // 新开一个EditText，并将光标后的字符串复制进来
                addFileViewAtIndex(
                    currentIndex,
                    imagePath,
                    isDelete
                )
            }
            hideKeyBoard()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 在特定位置插入其它文件View
     */
    private fun addFileViewAtIndex(index: Int, bean: FileTypeBean?, isDeleteable: Boolean) {
        // Builds one file row tagged [3, bean, id]; tapping it opens the file, and its delete
        // button removes the row.
        if (bean == null) return
        try {
            allImagePath.add(bean)
            val parentView =
                inflater.inflate(R.layout.other_file_item, null) as LinearLayout
            parentView.setTag(arrayOf<Any>(3, bean, viewTagIndex++))
            val constraintLayout =
                parentView.findViewById<ConstraintLayout>(R.id.constraintLayout)
            val typeImg =
                parentView.findViewById<ImageView>(R.id.file_type_img)
            val nameTv =
                parentView.findViewById<TextView>(R.id.name_tv)
            val delImg =
                parentView.findViewById<ImageView>(R.id.del_img)
            delImg.visibility = if (isDeleteable) View.VISIBLE else View.GONE
            delImg.tag = parentView
            delImg.setOnClickListener(
                OnClickListener { v ->
                    val parentView: LinearLayout = v?.tag as LinearLayout
                    // The row is removed directly, without the merge that onImageCloseClick
                    // triggers.
                    allLayout.removeView(parentView)
                })
            // A null path is treated as an empty string before its suffix is read.
            val fileType = FileUtil.getFileSuffixName(bean.path ?: "")
            // The checks use contains and run in order, so "pptx", "xlsx" and "docx" match their
            // short forms; any other suffix gets the generic icon.
            if (fileType.contains("ppt")) {
                typeImg.setImageResource(R.mipmap.power_img)
            } else if (fileType.contains("pdf")) {
                typeImg.setImageResource(R.mipmap.pdf_img)
            } else if (fileType.contains("xls")) {
                typeImg.setImageResource(R.mipmap.excel_img)
            } else if (fileType.contains("doc")) {
                typeImg.setImageResource(R.mipmap.word_img)
            } else {
                typeImg.setImageResource(R.mipmap.other_file_img)
            }
            nameTv.text = bean.fileName
            // The content area carries the bean so the click handler can read path, name and size
            // from it.
            constraintLayout.setTag(bean)
            constraintLayout.setOnClickListener { v ->
                val bean: FileTypeBean = v!!.tag as FileTypeBean
                // ChatFileActivity receives the path as "fileUrl", along with "fileName" and
                // "fileSize".
                val intent: Intent = Intent(context, ChatFileActivity::class.java)
                intent.putExtra("fileUrl", bean.path)
                intent.putExtra("fileName", bean.fileName)
                intent.putExtra("fileSize", bean.fileSize)
                context.startActivity(intent)
            }

            // The file row is inserted at exactly the given index.
            allLayout.addView(parentView, index)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private lateinit var keyListener: OnKeyListener

    /**
     * 在特定位置添加ImageView
     */
    private fun addImageViewAtIndex(
        index: Int, bean: FileTypeBean, isDeleteable: Boolean
    ) {
        try {
            // Builds one image or video item whose root tag is [bean.type, bean, id], so
            // buildEditData sees type 0 or 2.
            val parentView = inflater.inflate(R.layout.edit_imageview2, null)
            val imageView =
                parentView.findViewById<ImageView>(R.id.edit_image)
            val playImg = parentView.findViewById<ImageView>(R.id.image_type)
            // The overlay icon is shown only for type 2, which the code below treats as video.
            playImg.visibility = if (bean.type == 2) View.VISIBLE else View.GONE
            val imgClose =
                parentView.findViewById<ImageView>(R.id.image_close)
            // Whether the close button shows depends on isDeleteable.
            imgClose.visibility = if (isDeleteable) View.VISIBLE else View.GONE
            parentView.setTag(arrayOf<Any>(bean.type, bean, viewTagIndex++))

            // The item is added first so that the post below runs after the ImageView has been
            // measured and its width is known.
            allLayout.addView(parentView, index)
            imageView.post {
                // A missing width or height is treated as 500, so a bean with neither is shown
                // square.
                var width = if(bean.width == 0) 500 else bean.width
                var height = if(bean.height == 0) 500 else bean.height
                // The height keeps the bean's aspect ratio at the view's measured width. Example:
                // 1000x500 at width 900 gives 450.
                val finalHeight = (1.0f * height / width * imageView.width)
                val layoutParams =
                    imageView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = imageView.width
                layoutParams.height = finalHeight.toInt()
                // Top and bottom margins are set through toPx from 2.5.
                layoutParams.topMargin = 2.5f.toPx().toInt()
                layoutParams.bottomMargin = 2.5f.toPx().toInt()
                imageView.layoutParams = layoutParams
            }

            if (bean.type == 2) { //视频
                // For type 2, the path with a fixed query suffix appended is loaded into the
                // ImageView; every other type loads the path as is.
                imageView.glide(context, bean.path + "?vframe/jpg/offset/1")
            } else { //图片
                imageView.glide(context, bean.path)
            }
            // The tag holds the index the view was inserted at. A tap focuses the child right
            // after the image's current position when it is an EditText.
            imageView.tag = index
            imageView.setOnClickListener(OnClickListener
            { v ->
                val index = allLayout.indexOfChild(parentView)
                // The index is read at click time, so it stays correct after other items move. On
                // the last child getChildAt returns null, and on a missing item the index is -1,
                // so child 0 is checked.
                val tmp = allLayout.getChildAt(index!! + 1)
                if (tmp is EditText) {
                    tmp.requestFocus()
                }
            }
            )
            // The close button's parent is cast to ConstraintLayout and removed through
            // onImageCloseClick, which also merges the text boxes around it.
            imgClose.setOnClickListener(OnClickListener { v ->
                val parentView: ConstraintLayout =
                    v.parent as ConstraintLayout
                onImageCloseClick(parentView)
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * 在特定位置插入EditText
     *
     * @param editStr 插入的EditText中先天的文字
     */
    private fun addEditTextAtIndex(index: Int, editStr: CharSequence?) {
        // Creates a text box at the given index, gives it the text, and makes it the focused box
        // with the cursor at the end of that text.
        try {
            val editText1 = createEditText(
                "插入文字",
                EDIT_PADDING
            )
            // With keywords set, the text is shown with highlight spans; otherwise non-empty text
            // is set plainly, and null or empty text leaves the box blank.
            if (!TextUtils.isEmpty(keywords)) {
                editText1.setText(highlight(editStr.toString(), keywords))
            } else if (!TextUtils.isEmpty(editStr)) {
                editText1.setText(editStr)
            }
            // The box already got this listener in createEditText; it is set again here.
            editText1.onFocusChangeListener = focusListener
            // The transition is detached for this add so the box appears without animation, and
            // re-attached right after.
            allLayout.setLayoutTransition(null)
            allLayout.addView(editText1, index)
            allLayout.setLayoutTransition(mTransitioner)
            // The newest box becomes the insertion point, so after loadData the last box created
            // holds focus.
            lastFocusEdit = editText1
            editText1.requestFocus()
            // Example: "abc" puts the cursor at 3; null puts it at 0.
            lastFocusEdit!!.setSelection(editStr?.length ?: 0, editStr?.length ?: 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * createEditText receives this as paddingTop.
         */
        private val EDIT_PADDING = 10
        /**
         * Colours every regex match of target in text and returns the text with those spans.
         * Example: target "b" in "abcb" colours positions 1 and 3.
         */
        fun highlight(text: String?, target: String?): SpannableStringBuilder {
            val ssb: SpannableStringBuilder = SpannableStringBuilder(text)
            try {
                // target is compiled as a regular expression, so characters such as "." or "+" act
                // as operators; an invalid pattern throws, is caught, and the text comes back
                // uncoloured.
                val pattern = Pattern.compile(target ?: "")
                val matcher = pattern.matcher(text ?: "")
                while (matcher.find()) {
                    // Each match gets its own span with the fixed colour, exclusive at both ends
                    // so text typed next to a match is not coloured.
                    ssb.setSpan(
                        ForegroundColorSpan(
                            Color.parseColor("#EE5C42")
                        ),
                        matcher.start(),
                        matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The builder is returned even after an exception, holding any spans set before it.
            return ssb
        }
    }
}
