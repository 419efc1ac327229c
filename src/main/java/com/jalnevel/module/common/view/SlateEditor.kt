/*
 * Renders a list of SlateNode blocks as a column of row views and, in edit mode, lets the user
 * type into them, insert or delete media between rows and save the result as nodes again. loadData
 * builds one row per node through loadRowNode, which sends each child through renderNode to a
 * text, heading, list, link, quote, code or media view and tags the row with its node. In edit
 * mode a picker bar is added as the last child of allLayout, and isLastEditText,
 * collectAllImageViews and generateSlateData count on it being last. Typing writes back into the
 * nodes, and insertions go where lastFocusEdit points.
 */
package com.jalnevel.module.common.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.get
import androidx.core.widget.doOnTextChanged

import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.hitomi.tilibrary.utils.GlideImageLoader
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.SlateNode
import com.jalnevel.module.common.databinding.OtherFileItemBinding
import com.jalnevel.module.common.databinding.RichFileEditItemBinding
import com.jalnevel.module.common.databinding.VideoFileItemBinding
import com.jalnevel.module.common.databinding.VoiceFileItemBinding
import com.jalnevel.module.common.impl.VoicePlayProgressListener
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.utils.AudioPlayManager
import com.jalnevel.module.common.utils.CustomLinkMovementMethod
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.utils.FileUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.view.text.TagTextView
import com.view.text.adapter.BaseTagAdapter

import java.util.HashMap

import org.json.JSONObject

/**
 * The view's own only child is allLayout; every row, and the picker bar in edit mode, is added to
 * allLayout, never directly to this view.
 */
class SlateEditor : LinearLayout {
    /**
     * Read as a plain number, not a dimension; each use converts it with toPx and puts half above
     * and half below a child, so the default 10 gives toPx(10)/2 on each side.
     */
    private var defaultVerticalSpacing = 0
    lateinit var mInflater: LayoutInflater
    private lateinit var allLayout: LinearLayout

    /**
     * Text size in sp, applied with COMPLEX_UNIT_SP to paragraphs, text rows, file names and tag
     * chips; headings use fixed sizes by level instead.
     */
    private var defaultTextSize = 0
    /**
     * Extra line spacing in pixels, passed to setLineSpacing with a multiplier of 1.
     */
    private var defaultTextLineSpace = 0
    private var defaultTextColor: Int? = null
    private var tabStartMargin = 0
    private var defaultTextHint: String? = null
    private var defaultFistTextHint: String? = null
    /**
     * Only read in this class, so hints fall back to color_999999.
     */
    private var defaultTextHintColor: Int? = null
    /**
     * Minimum line count for the first text box, applied only while isInitEdit is true.
     */
    private var defaultTextLine: Int? = null
    /**
     * Working copy of the loaded nodes, with blank paragraphs added in edit mode; after loadData
     * renders it, the view rows and their tags hold the content that generateSlateData reads.
     */
    private var mSlateList: MutableList<SlateNode> = mutableListOf()
    /**
     * True gives EditText rows, delete buttons, the picker bar and blank-row padding; false gives
     * read-only TagTextView rows.
     */
    private var editMode = false
    /**
     * Visibility of the picker bar; the bar is still added when hidden, so it stays the last
     * child.
     */
    private var isAddMedia = true
    /**
     * True only inside insertMediaList; it stops new text boxes from taking focus and lets
     * insertMediaAtCursor place each item after lastBatchRow.
     */
    private var isAddMulti = false
    /**
     * When true, read-only text is passed through MyTextUtil.identifyUrl and made clickable.
     */
    private var enClickLink = false
    /**
     * Stays true through the constructor's first loadData so that first box gets defaultTextLine
     * lines, and is cleared right after, so later loads give every box one line.
     */
    private var isInitEdit = true

    /**
     * Both constructors need an AttributeSet. Property initializers, including fields declared
     * further down such as audioPlayManagers and lastFocusEdit, run before this body, so init can
     * already use them.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mContext = context
        init(attrs)
    }

    /**
     * Set in both constructors and used for the inflater, the container and row layouts, and the
     * clipboard service.
     */
    private var mContext: Context? = null

    // 图片/视频预览
    private val transferee by lazy { Transferee.getDefault(context) }

    /**
     * Reads the styled attributes, builds the allLayout container and then creates the shared key
     * and focus listeners; the listeners must exist before any text box is built, since
     * renderTextNode reads the lateinit keyListener.
     */
    private fun init(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.SlateEditor
        )
        defaultVerticalSpacing = typedArray.getInteger(
            R.styleable.SlateEditor_slate_editor_vertical_spacing,
            10
        )
        defaultTextSize = typedArray.getInteger(
            R.styleable.SlateEditor_slate_editor_text_size,
            16
        )
        // A real pixel dimension, used as the start padding of lists; its default is 16 converted
        // by toPx.
        tabStartMargin = typedArray.getDimensionPixelSize(
            R.styleable.SlateEditor_slate_editor_tab_start_margin,
            16.toPx().toInt()
        )
        defaultTextLine = typedArray.getInteger(
            R.styleable.SlateEditor_slate_editor_text_lines,
            5
        )
        // getDimensionPixelSize returns the default unconverted, so without the attribute the
        // spacing is 8 raw pixels.
        defaultTextLineSpace = typedArray.getDimensionPixelSize(
            R.styleable.SlateEditor_slate_editor_text_line_space,
            8
        )
        defaultTextColor = typedArray.getColor(
            R.styleable.SlateEditor_slate_editor_text_color,
            ContextCompat.getColor(context, R.color.color_333333)
        )
        defaultFistTextHint = typedArray.getString(
            R.styleable.SlateEditor_slate_editor_first_text_hint,
        )
        defaultTextHint = typedArray.getString(
            R.styleable.SlateEditor_slate_editor_text_hint,
        )
        editMode = typedArray.getBoolean(
            R.styleable.SlateEditor_slate_editor_edit_mode,
            false,
        )
        isAddMedia = typedArray.getBoolean(
            R.styleable.SlateEditor_slate_editor_add_media,
            true,
        )
        enClickLink = typedArray.getBoolean(
            R.styleable.SlateEditor_slate_editor_click_link,
            false,
        )
        typedArray.recycle()

        // This inflater binds the audio, image and video, and file item layouts, and the picker
        // bar in loadData.
        mInflater = LayoutInflater.from(mContext)

        // 创建垂直布局容器
        allLayout = LinearLayout(mContext).apply {
            orientation = VERTICAL
        }
        // allLayout takes the full width and wraps its height, so this view grows with its rows.
        addView(
            allLayout,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        )
        // 注册所有 EditText 的键盘事件
        keyListener = OnKeyListener { v, _, event ->
            if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
                // handleBackspaceKey acts only when the cursor is already at position 0, so
                // ordinary deletions inside a box are untouched.
                handleBackspaceKey(v as EditText)
            }
            // Returning false lets the EditText still handle the key itself.
            false
        }
        // Only gaining focus is recorded; losing focus leaves lastFocusEdit as it was, so a later
        // media insert still targets the box used last.
        focusListener = OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                lastFocusEdit = v as EditText
            }
        }
        // Edit mode starts with one paragraph holding an empty leaf, which renders as a single
        // text box followed by the picker bar.
        if (editMode) {
            loadData(
                slateList = mutableListOf(SlateNode(type = "paragraph", children = mutableListOf(SlateNode(text = ""))))
            )
            this.isInitEdit = false
        }
    }

    // 处理退格键
    private fun handleBackspaceKey(editText: EditText) {
        // Backspace at the start of a box joins it with the row above: a text row above is merged,
        // any other row above, such as media or a heading, is removed instead. Row 0 has nothing
        // above and is left alone; errors are only printed.
        try {
            // 检查是否在开头位置
            if (editText.selectionStart != 0) {
                return
            }
            // 获取父容器（LinearLayout）
            val parentLayout = editText.parent as? LinearLayout ?: return
            // Rows are the direct children of allLayout, so the box's parent gives the row
            // position; a box nested deeper, such as inside a list item, yields -1 and is ignored
            // by the check below.
            val currentIndex: Int = allLayout.indexOfChild(parentLayout)
            // 如果是第一个元素，忽略
            if (currentIndex <= 0) return
            // 获取前一个视图（可能是EditText或图片布局）
            val previousChild = allLayout.getChildAt(currentIndex - 1) as? LinearLayout ?: return
            if (previousChild.getChildAt(0) is EditText) {
                // 前一个是EditText - 合并文本
                mergeTextRows(previousChild, parentLayout, editText)
            } else {
                // 前一个是非EditText（通常是图片）-删除非文本
                removeRow(previousChild)
            }
        } catch (e: Exception) {
            println("BackspaceHandler Error handling backspace $e")
        }
    }

    // 合并文本内容（处理EditText前的删除）
    private fun mergeTextRows(
        previousRow: LinearLayout,
        currentRow: LinearLayout,
        currentEditText: EditText,
    ) {
        // 获取前一个EditText
        val previousEditText = previousRow.getChildAt(0) as? EditText ?: return
        // Both texts are taken as plain strings, so bold, italic and underline spans on either
        // side are lost in the merged box.
        val previousText = previousEditText.text.toString()
        val currentText = currentEditText.text.toString()
        // With the layout transition cleared, the row removal below is not animated.
        allLayout.layoutTransition = null
        // 删除当前布局
        allLayout.removeView(currentRow)
        // 合并文本内容
        previousEditText.setText(previousText + currentText)
        // 移动光标到合并点
        previousEditText.requestFocus()
        // Example: "abc" above and "de" here become "abcde" with the cursor at 3, where the two
        // texts meet. The removed row's node is dropped, and setText updates the upper node
        // through its text listener.
        previousEditText.setSelection(previousText.length)
        lastFocusEdit = previousEditText
        // The merged box drops any extra minimum height, such as defaultTextLine on the first box.
        previousEditText.minLines = 1
    }

    // 删除整行（处理非EditText前的删除）
    private fun removeRow(rowView: LinearLayout) {
        // Only the row above goes; the box where backspace was pressed keeps its text and cursor.
        allLayout.removeView(rowView)
    }

    // 外部添加数据
    fun loadData(
        slateList: List<SlateNode>?,
        textColor: Int = -1,
        topicType: Int? = -1, topicIndex: Int = -1, score: Float? = null, tenantId: String? = "",
    ) {
        // A null or empty list leaves the current rows as they are.
        if (slateList.isNullOrEmpty()) return
        // The default -1 keeps the current text color.
        if (textColor != -1) defaultTextColor = textColor
        // toMutableList copies the list, so inserting blank rows leaves the caller's list
        // unchanged, but the node objects are shared and text edits write into them.
        mSlateList = slateList.toMutableList()
        // Edit mode makes sure a text box exists before a leading media row, between any two
        // adjacent media rows and after a trailing media row, so the cursor can reach every gap.
        if (editMode) {
            // 插入空白EditText框
            val emptyTextIndices = mutableListOf<Int>()
            var previousNode: SlateNode? = null
            // A node counts as media when any direct child is image, file, audio or video.
            // Example: [image, image, text] collects 0 and 1; inserting at 1 and then at 0 gives
            // [blank, image, blank, image, text].
            slateList.forEachIndexed { index, currentNode ->
                when {
                    previousNode == null -> {
                        if (currentNode.children?.any { it.type in listOf("image", "file", "audio", "video") } == true) {
                            emptyTextIndices.add(index)
                        }
                    }

                    else -> {
                        val prevHasMedia =
                            previousNode?.children?.any { it.type in listOf("image", "file", "audio", "video") } == true
                        val currentHasMedia =
                            currentNode.children?.any { it.type in listOf("image", "file", "audio", "video") } == true
                        if (prevHasMedia && currentHasMedia) {
                            emptyTextIndices.add(index)
                        }
                    }
                }
                previousNode = currentNode
            }
            // 逆序插入空白EditText（倒序添加避免索引变化）
            emptyTextIndices.sortedDescending().forEach { index ->
                mSlateList.add(
                    index, SlateNode(
                        type = "paragraph", children = mutableListOf(SlateNode(text = ""))
                    )
                )
            }
            // mSlateList is non-empty here because slateList was, so the last index exists; a
            // trailing media row gets a blank paragraph after it.
            if (mSlateList[mSlateList.size - 1].children?.any { it.type in listOf("image", "file", "audio", "video") } == true) {
                mSlateList.add(
                    SlateNode(type = "paragraph", children = mutableListOf(SlateNode(text = ""))),
                )
            }
        } else {
            // Read-only mode: when the first row's first leaf has no text and a question number is
            // given, a paragraph with R.string.qa_des is put first, so it becomes row 0 and
            // receives the number prefix and tags in renderTextNode.
            val text = slateList[0].children?.first()?.text
            if (text.isNullOrEmpty() && topicIndex != -1) {
                mSlateList.add(
                    0, SlateNode(
                        type = "paragraph",
                        children = mutableListOf(
                            SlateNode(
                                text = context.getString(R.string.qa_des),
                            )
                        ),
                    )
                )
            }
        }
        // All rows are rebuilt from scratch; the row index passed down lets renderTextNode treat
        // row 0 specially (first hint, extra lines, question prefix and tags).
        allLayout.removeAllViews()
        mSlateList.forEachIndexed { index, node ->
            val child = loadRowNode(node, index, topicType, topicIndex, score, tenantId)
            allLayout.addView(child)
        }
        // The picker bar goes in after all rows. Its buttons report 0 photo, 1 voice, 2 video and
        // 3 file, the codes insertMediaAtCursor reads from FileTypeBean.type; the listener field
        // is read at tap time, so setOnFileTypeClickListener may be called after loadData.
        if (editMode) {
            val fileBinding = RichFileEditItemBinding.inflate(mInflater)
            fileBinding.photoTv.setOnClickListener { v ->
                fileTypeClickListener?.onTypeClick(v, 0)
            }
            fileBinding.voiceTv.setOnClickListener { v ->
                fileTypeClickListener?.onTypeClick(v, 1)
            }
            fileBinding.videoTv.setOnClickListener { v ->
                fileTypeClickListener?.onTypeClick(v, 2)
            }
            fileBinding.fileTv.setOnClickListener { v ->
                fileTypeClickListener?.onTypeClick(v, 3)
            }
            fileBinding.root.visibleOrGone(isAddMedia)
            allLayout.addView(fileBinding.root)
        }
    }

    // 创建每行容器
    private fun loadRowNode(
        node: SlateNode,
        index: Int = -1,
        topicType: Int? = -1, topicIndex: Int = -1, score: Float? = null, tenantId: String? = "",
    ): LinearLayout {
        // One LinearLayout per node; it is the unit that backspace, insertion and
        // generateSlateData work with.
        val childHorizontalLayout = LinearLayout(mContext)
        // Rows whose direct children include media, lists or list items stack vertically; plain
        // text rows lay their pieces out horizontally.
        val listLayout = node.children?.filter {
            it.type in listOf(
                "image",
                "file",
                "audio",
                "video",
                "bulleted-list",
                "numbered-list",
                "list-item"
            )
        }
        childHorizontalLayout.orientation =
            if (listLayout.isNullOrEmpty()) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        // "center" centers the row, "right" puts it at the end, anything else at the start; see
        // setViewGravity.
        childHorizontalLayout.gravity = setViewGravity(node.align)

        // Each child is rendered as a copy carrying the heading type, so renderNode sends it to
        // renderHeading. The node itself is left as loaded, since generateSlateData saves it.
        if (node.type?.contains("heading") == true) {
            node.children?.forEachIndexed { index1, slateNode ->
                // 根据子节点类型创建对应的View
                val childView = renderNode(
                    slateNode.copy(type = node.type),
                    node,
                    index = index,
                    index2 = index1,
                    topicType = topicType,
                    topicIndex = topicIndex,
                    score = score,
                    tenantId = tenantId,
                )
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(
                        0,
                        defaultVerticalSpacing.toPx().toInt() / 2,
                        0,
                        defaultVerticalSpacing.toPx().toInt() / 2,
                    )
                }
                childHorizontalLayout.addView(childView, layoutParams)
            }
            // Tagged with the original heading node, which generateSlateData returns unchanged.
            childHorizontalLayout.tag = node
        } else {
            // Only paragraph rows pass on the topic arguments; other block types get the defaults,
            // so of these rows only paragraphs can show the question prefix or tags.
            if (node.type == "paragraph") {
                attachChildNodeView(
                    index,
                    childHorizontalLayout,
                    node,
                    topicType,
                    topicIndex,
                    score,
                    tenantId
                )
            } else {
                attachChildNodeView(index, childHorizontalLayout, node)
            }
        }
        return childHorizontalLayout
    }

    /**
     * Adds a view for each child of node to the row: untyped leaves become text views, typed
     * children go through renderNode. Adjacent non-empty text leaves are folded into one view, and
     * blank leaves beside a media node with a URL are skipped.
     */
    private fun attachChildNodeView(
        index: Int,
        childHorizontalLayout: LinearLayout,
        node: SlateNode,
        topicType: Int? = -1, topicIndex: Int = -1, score: Float? = null,
        tenantId: String? = ""
    ) {
        var prevNode: SlateNode? = null
        var prevView: View? = null
        node.children?.forEachIndexed { index1, slateNode ->
            if (slateNode.type == null) {
                // 行内有带地址的媒体时，只显示非空文本
                val childNodes = node.children?.filter { it.type in listOf("image", "file", "audio", "video") }
                    ?.filter { it.url?.isNotEmpty() == true }
                // Example: children ["", image with url, ""] render only the image, which is how
                // media rows saved by generateSlateData load back; with no URL-bearing media an
                // empty leaf still gets a view, so an empty paragraph becomes an input box.
                if (childNodes.isNullOrEmpty() || !slateNode.text.isNullOrEmpty()) {
                    val textLayoutParams = LinearLayout.LayoutParams(
                        if (editMode) LinearLayout.LayoutParams.MATCH_PARENT else LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(
                            0,
                            (defaultVerticalSpacing.toPx() / 2).toInt(),
                            0,
                            (defaultVerticalSpacing.toPx() / 2).toInt()
                        )
                    }
                    var childView: View
                    // When the previous child was a non-empty text leaf, its view leaves the row
                    // and its text is prepended to this one. Example: leaves "Hello " (bold) and
                    // "world" end up as one view reading "Hello world" with only "Hello " bold.
                    if (prevNode?.text?.isNullOrEmpty() == false && prevNode?.type == null) {
                        (prevView?.parent as? ViewGroup)?.removeView(prevView)
                    }
                    childView = renderTextNode(
                        slateNode,
                        node,
                        index = index,
                        topicType = topicType,
                        topicIndex = topicIndex,
                        score = score,
                        tenantId = tenantId,
                    )
                    // In edit mode the joined text is set after the text listener is attached, so
                    // the later leaf's node receives the joined text while the earlier leaf keeps
                    // its own.
                    if (prevNode?.text?.isNullOrEmpty() == false && prevNode?.type == null) {
                        if (prevView is TextView && childView is TextView) {
                            val prevSpannableString = SpannableStringBuilder(prevView.text)
                            prevSpannableString.append(childView.text)
                            childView.text = prevSpannableString
                        }
                    }
                    childHorizontalLayout.addView(childView, textLayoutParams)
                    // prevView only ever holds a text view, so a chain such as "a", "b", "c" keeps
                    // growing one view into "abc".
                    prevView = childView
                }
            } else {
                val childView = renderNode(
                    slateNode,
                    node,
                    index = index,
                    index2 = index1,
                    topicType = topicType,
                    topicIndex = topicIndex,
                    score = score,
                    tenantId = tenantId,
                )
                // Typed children that are TextViews wrap their content; others, such as media and
                // lists, take the full row width.
                val layoutParams = LinearLayout.LayoutParams(
                    if (childView is TextView) LinearLayout.LayoutParams.WRAP_CONTENT
                    else LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(
                        0,
                        defaultVerticalSpacing.toPx().toInt() / 2,
                        0,
                        defaultVerticalSpacing.toPx().toInt() / 2,
                    )
                }
                childHorizontalLayout.addView(childView, layoutParams)
            }
            // prevNode follows every child, typed or not, so a typed child between two leaves
            // keeps them from merging.
            prevNode = slateNode
        }
        // The row's tag is read back by collectAllMediaUrls and generateSlateData. Heading rows
        // get theirs in loadRowNode.
        childHorizontalLayout.tag = node
    }


    // 根据节点类型渲染对应的View
    private fun renderNode(
        childNode: SlateNode,
        parentNode: SlateNode?,
        index: Int = -1, index2: Int = 0,
        topicType: Int? = -1, topicIndex: Int = -1, score: Float? = null, tenantId: String? = "",
    ): View {
        // Dispatches on the child's type; any other type, including null, becomes a text view.
        // index2 is used only for list-item numbering.
        return when (childNode.type) {
            "paragraph" -> renderParagraph(childNode)
            "heading-one", "heading-two", "heading-three",
            "heading-four", "heading-five", "heading-six" -> renderHeading(
                childNode,
                parentNode,
            )

            "numbered-list", "bulleted-list" -> renderList(childNode, parentNode)
            "list-item" -> renderListItem(childNode, parentNode, index2)
            "link" -> renderLink(childNode)
            "block-quote" -> renderBlockQuote(childNode, parentNode)
            "code" -> renderCode(childNode)
            "image", "video" -> renderImageAndVideo(childNode)
            "audio" -> renderAudio(childNode)
            "file" -> renderFile(childNode)
            else -> renderTextNode(
                childNode,
                parentNode,
                index = index,
                topicType = topicType,
                topicIndex = topicIndex,
                score = score,
                tenantId = tenantId,
            )
        }
    }

    /**
     * Builds an audio item whose play button and seek bar share one AudioPlayManager through their
     * tags: the button holds [url, playing flag, manager, seek bar] and the seek bar holds [url,
     * manager, button]. lastPlayView points at the button used last, so another item can pause it.
     */
    private fun renderAudio(childNode: SlateNode): View {
        val audioBind = VoiceFileItemBinding.inflate(mInflater)
        // duration is in seconds and the bar counts milliseconds, so a 12-second clip gets max
        // 12000; without a duration the max is 0.
        audioBind.seekBar.max = childNode.duration?.toInt()?.times(1000) ?: 0
        audioBind.delImg.visibleOrGone(editMode)
        // Deleting destroys this item's player and removes its whole row, taken as the parent of
        // the item's root.
        audioBind.delImg.setOnClickListener {
            ((audioBind.stateImg.tag as Array<*>)[2] as AudioPlayManager).destroy()
            val parent = audioBind.root.parent as View
            allLayout.removeView(parent)
        }

        // Each item gets its own manager, kept in audioPlayManagers so onMyDestroy can release it.
        val audioPlayManager = AudioPlayManager()
        audioPlayManagers.add(audioPlayManager)
        //设置声音文件地址
        audioBind.stateImg.tag =
            arrayOf(childNode.url, false, audioPlayManager, audioBind.seekBar)
        audioBind.stateImg.setOnClickListener {
            var arrays = it.tag as Array<Any>
            var soundUrl = arrays[0] as String?
            val audioPlayManager = arrays[2] as AudioPlayManager
            val seekBar = arrays[3] as SeekBar
            // If a different item was used last, its player is paused when playing and its button
            // shows the play icon again.
            lastPlayView?.let { lastView ->
                if (lastView != it) { //取上一个点击
                    var lastArrays = lastView.tag as Array<*>
                    val lastAudioPlayManager = lastArrays[2] as AudioPlayManager
                    if (lastAudioPlayManager.mediaPlayer != null && lastAudioPlayManager.isPlaying()) {
                        lastAudioPlayManager.pause()
                    }
                    arrays[1] = false
                    lastPlayView!!.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.mipmap.play_img
                        )
                    )
                }
            }
            val firstPlay = arrays[1] as Boolean
            // Start branch: shows the pause icon and stores a new tag array with the flag set. A
            // manager without a player starts playAudio with a listener that moves the seek bar;
            // one that already has a player is handed to pause() when not playing.
            if (!firstPlay) {
                (it as ImageView).setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.mipmap.pause_img
                    )
                )
                it.tag = arrayOf(soundUrl, true, audioPlayManager, seekBar)
                if (audioPlayManager.mediaPlayer != null) {
                    if (!audioPlayManager.isPlaying()) {
                        audioPlayManager.pause()
                    }
                } else {
                    audioPlayManager.playAudio(
                        soundUrl!!,
                        playProgressListener(seekBar, it, soundUrl, audioPlayManager)
                    )
                }
            } else {
                (it as ImageView).setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.mipmap.play_img
                    )
                )
                // Stop branch: play icon, flag cleared, and the player is paused only if it is
                // playing.
                it.tag = arrayOf(soundUrl, false, audioPlayManager, seekBar)
                if (audioPlayManager.isPlaying()) {
                    audioPlayManager.pause()
                }
            }
            // Recorded on every tap, so the next tap on a different item knows which one to pause.
            lastPlayView = audioBind.stateImg
        }
        //seekbar拖动监听
        audioBind.seekBar.tag = arrayOf(
            childNode.url,
            audioPlayManager,
            audioBind.stateImg
        )
        audioBind.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Releasing the bar plays from the chosen point: any other item is paused, playAudio
            // runs when this player is absent or idle, then seekTo jumps to the bar's progress,
            // which is in milliseconds like max.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                //拖动完成，播放
                var arrays = seekBar.tag as Array<*>
                var soundUrl = arrays[0] as String?
                var audioPlayManager = arrays[1] as AudioPlayManager
                var imageView = arrays[2] as ImageView
                lastPlayView?.let { lastView ->
                    if (lastView != imageView) { //取上一个点击
                        var lastArrays = lastView.tag as Array<*>
                        val lastAudioPlayManager = lastArrays[2] as AudioPlayManager
                        if (lastAudioPlayManager.mediaPlayer != null && lastAudioPlayManager.isPlaying()) {
                            lastAudioPlayManager.pause()
                        }
                        val lastAudioPlayArray = lastView.tag as Array<Any>
                        lastAudioPlayArray[1] = false
                        lastPlayView!!.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.mipmap.play_img
                            )
                        )
                    }
                }
                if (audioPlayManager.mediaPlayer != null) {
                    if (!audioPlayManager.mediaPlayer!!.isPlaying) {
                        audioPlayManager.playAudio(
                            soundUrl!!,
                            playProgressListener(seekBar, imageView, soundUrl, audioPlayManager)
                        )
                    }
                } else {
                    audioPlayManager.playAudio(
                        soundUrl!!,
                        playProgressListener(seekBar, imageView, soundUrl, audioPlayManager)
                    )
                }
                // Example: dropping the bar at 4500 on a max of 12000 seeks to 4.5 seconds.
                audioPlayManager.mediaPlayer?.seekTo(seekBar.progress)
                (imageView.tag as Array<Any>)[1] = true
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.mipmap.pause_img
                    )
                )
                lastPlayView = imageView
            }
        })
        // The label is given the duration in milliseconds; without a duration 0 is passed.
        audioBind.timeTv.text = TimeUtils.computingTime5(childNode.duration?.times(1000) ?: 0)
        return audioBind.root
    }

    // 播放进度回调：更新进度条，播放结束后恢复播放按钮
    private fun playProgressListener(
        seekBar: SeekBar,
        stateView: ImageView,
        soundUrl: String,
        audioPlayManager: AudioPlayManager,
    ): VoicePlayProgressListener {
        // Type 0 reports progress and moves the bar; type 1 marks the end and resets the bar, icon
        // and playing flag so the next tap starts over; other types are ignored. The rebuilt tag
        // keeps the same manager and bar.
        return object : VoicePlayProgressListener {
            override fun onVoicePlayProgress(type: Int, progress: Int, duration: Int) {
                if (type == 0) seekBar.progress = progress
                if (type != 1) return
                seekBar.progress = 0
                stateView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.play_img))
                stateView.tag = arrayOf(soundUrl, false, audioPlayManager, seekBar)
            }
        }
    }

    // 渲染图片/视频
    private fun renderImageAndVideo(childNode: SlateNode): View {
        // Images and videos share one layout; the imageType badge is shown only for videos, and
        // the delete button removes the whole row holding this item.
        val binding = VideoFileItemBinding.inflate(mInflater)
        if (childNode.type == "video") {
            // Any url containing "http" gets a query appended to fetch a frame image; other videos
            // show their stored thumbnail.
            if (childNode.url?.contains("http") == true) { //获取视频首帧作为视频背景
                binding.editImage.glide(context,childNode.url + "?vframe/jpg/offset/1")
            } else {
                binding.editImage.glide(context,childNode.thumbnail)
            }
            binding.imageType.visible()
        } else {
            binding.editImage.glide(context,childNode.url)
            binding.imageType.gone()
        }
        binding.delImg.visibleOrGone(editMode)
        binding.delImg.setOnClickListener {
            val parent = binding.root.parent as View
            allLayout.removeView(parent)
        }
        // Tapping opens the preview at this view's position among all media.
        binding.editImage.setOnClickListener { clickImageOrVideo(it as ImageView) }
        return binding.root
    }

    /**
     * The preview position is this view's index in collectAllImageViews; it matches the URL list
     * only while both walks meet media in the same order and each image or video has a non-empty
     * url. A view that isn't found falls back to position 0.
     */
    private fun clickImageOrVideo(clickView: ImageView?) {
        if (clickView == null) return
        // 获取所有图片视频的URL
        val maxImages: List<String> = collectAllMediaUrls()
        val imgPosition: Int = collectAllImageViews().indexOf(clickView).coerceAtLeast(0)
        if (maxImages.isNotEmpty()) showImagePreview(maxImages, imgPosition,clickView)
    }

    // 收集所有图片和视频的URL
    private fun collectAllMediaUrls(): List<String> {
        // Media are found from each row's tag node, not from views; rows without a SlateNode tag,
        // such as the picker bar, add nothing.
        val imageVideoUrls = allLayout.children
            .flatMap { child ->
                ((child as? LinearLayout)?.tag as? SlateNode)?.let { node ->
                    getAllMediaUrls(node)
                } ?: emptyList()
            }
            .toList()
        return imageVideoUrls
    }

    /**
     * Depth-first walk that adds the node's own url before its children's. Example: a paragraph
     * with children [image a, text, video b] gives [a, b]; empty urls are skipped.
     */
    private fun getAllMediaUrls(node: SlateNode): List<String> {
        val urls = mutableListOf<String>()
        fun collectFromNode(node: SlateNode) {
            // 添加当前节点的URL（如果是图片或视频）
            if (node.type == "image" || node.type == "video") {
                node.url?.takeIf { it.isNotEmpty() }?.let { urls.add(it) }
            }
            // 递归处理子节点
            node.children?.forEach { child ->
                collectFromNode(child)
            }
        }
        collectFromNode(node)
        return urls
    }

    // 收集所有图片和视频的ImageView
    private fun collectAllImageViews(): List<ImageView> {
        val imageViews = mutableListOf<ImageView>()
        // In edit mode the last child is the picker bar, so it is left out.
        val childCount = if (editMode) {
            allLayout.childCount - 1 // 编辑模式下排除最后一个视图
        } else {
            allLayout.childCount
        }
        for (i in 0 until childCount) {
            val child = allLayout.getChildAt(i)
            if (child is LinearLayout) {
                collectImageViewsFromLayout(child, imageViews)
            }
        }
        return imageViews
    }

    // 递归查找所有ImageView
    private fun collectImageViewsFromLayout(
        layout: ViewGroup,
        imageViews: MutableList<ImageView>
    ) {
        // Nested LinearLayouts, such as rows, lists and quotes, are searched recursively; a
        // ConstraintLayout is taken as a media item and searched for editImage; other view types
        // are not entered.
        for (i in 0 until layout.childCount) {
            val child = layout.getChildAt(i)
            when (child) {
                is LinearLayout -> collectImageViewsFromLayout(child, imageViews)
                is ConstraintLayout -> {
                    val imageView = child.findViewById<ImageView>(R.id.editImage)
                    imageView?.let { imageViews.add(it) }
                }
            }
        }
    }

    /**
     * Shows Transferee with the URL list, the starting index and the tapped view bound as the
     * source image, loading pictures through Glide.
     */
    private fun showImagePreview(maxImages: List<String>, imgPosition: Int, clickView: ImageView) {
        transferee?.apply(
            TransferConfig.build()
                .setProgressIndicator(ProgressBarIndicator())
                .setIndexIndicator(NumberIndexIndicator())
                .setImageLoader(GlideImageLoader.with(context))
                .enableJustLoadHitPage(true)
                .setNowThumbnailIndex(imgPosition)
                .setSourceUrlList(maxImages)
                .bindImageView(clickView)
        )?.show()
    }


    // 渲染文件
    private fun renderFile(childNode: SlateNode): View {
        // The icon is chosen by a case-insensitive substring test on the suffix in the order ppt,
        // pdf, xls, doc, so "pptx", "xlsx" and "docx" map like their short forms.
        val binding = OtherFileItemBinding.inflate(mInflater)
        val suffix = FileUtil.getFileSuffixName(childNode.url.orEmpty())
        when {
            suffix.contains("ppt", true) -> binding.fileTypeImg.setImageResource(R.mipmap.power_img)
            suffix.contains("pdf", true) -> binding.fileTypeImg.setImageResource(R.mipmap.pdf_img)
            suffix.contains("xls", true) -> binding.fileTypeImg.setImageResource(R.mipmap.excel_img)
            suffix.contains("doc", true) -> binding.fileTypeImg.setImageResource(R.mipmap.word_img)
            else -> binding.fileTypeImg.setImageResource(R.mipmap.other_file_img)
        }
        binding.nameTv.text = childNode.name.orEmpty()
        binding.nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultTextSize.toFloat())
        binding.delImg.visibleOrGone(editMode)
        binding.delImg.setOnClickListener {
            val parent = binding.root.parent as View
            allLayout.removeView(parent)
        }
        // The node is kept on the tag and read at tap time to route to the file screen with url,
        // name and size; missing values become "" and 0.
        binding.constraintLayout.tag = childNode
        binding.constraintLayout.setOnClickListener {
            val node = it.tag as SlateNode
            val params = HashMap<String, Any>()
            params["fileUrl"] = node.url ?: ""
            params["fileName"] = node.name ?: ""
            params["fileSize"] = node.size ?: 0L
            Routes.startActivity(
                context,
                "/module_common/activity/ChatFileActivity", params
            )
        }
        return binding.root
    }


    // 渲染段落
    private fun renderParagraph(node: SlateNode): View {
        // Used when a paragraph appears as a child node; it sets only the text and its size, with
        // no color or alignment.
        return TextView(context).apply {
            text = buildSpannableText(node)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultTextSize.toFloat())
        }
    }

    // 渲染标题
    private fun renderHeading(childNode: SlateNode, parentNode: SlateNode?): View {
        return TextView(context).apply {
            text = buildSpannableText(childNode)
            // Sizes run from 24 sp for heading-one down in steps of 2 to 14 sp for heading-six;
            // alignment comes from the parent row node.
            this.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, when (childNode.type) {
                    "heading-one" -> 24f
                    "heading-two" -> 22f
                    "heading-three" -> 20f
                    "heading-four" -> 18f
                    "heading-five" -> 16f
                    "heading-six" -> 14f
                    else -> 20f
                }
            )
            gravity = setViewGravity(parentNode?.align)
            setTextColor(
                defaultTextColor ?: ContextCompat.getColor(
                    context,
                    R.color.color_333333
                )
            )
            setTypeface(null, Typeface.BOLD)
        }
    }

    // 渲染列表
    private fun renderList(node: SlateNode, parentNode: SlateNode?): View {
        // Items are indented by tabStartMargin and numbered by their position in this list.
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            tabStartMargin.let {
                setPadding(it, 0, 0, 0)
            }
            node.children?.forEachIndexed { index, childNode ->
                addView(renderListItem(childNode, node, index))
            }
        }
    }

    // 渲染列表项子项
    private fun renderListItem(node: SlateNode, parentNode: SlateNode?, index: Int): View {
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            // 添加列表符号或数字
            val symbolView = TextView(context).apply {
                // A numbered-list parent gives index + 1 with a dot, so the third item (index 2)
                // shows "3."; any other parent shows a bullet.
                text = if (parentNode?.type == "numbered-list") {
                    "${index + 1}."
                } else {
                    "•"
                }
                // The gap between marker and content is half the converted vertical spacing.
                setPadding(0, 0, (defaultVerticalSpacing.toPx() / 2).toInt(), 0)
            }
            addView(symbolView)
            // Item content stacks vertically in a full-width column aligned by the item's own
            // align.
            val layout = LinearLayout(context).apply {
                this.orientation = LinearLayout.VERTICAL
                this.gravity = setViewGravity(node.align)
                this.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
            // 渲染节点
            node.children?.forEach { childNode ->
                layout.addView(renderNode(childNode, node))
            }
            addView(layout)
        }
    }

    // 渲染链接
    private fun renderLink(node: SlateNode): View {
        return TextView(context).apply {
            text = buildSpannableText(node)
            setTextColor(ContextCompat.getColor(context, android.R.color.holo_blue_dark))
            paint.isUnderlineText = true
            setOnClickListener {
                // Links containing "android-page=" open an in-app page; getQueryParameter decodes
                // the query once. Any other link is sent to the system through ACTION_VIEW.
                if (!node.url.isNullOrEmpty() && node.url!!.contains("android-page=")) {
                    val uri: Uri = Uri.parse(node.url)
                    var params = HashMap<String, Any>()
                    try {
                        // android-param must hold JSON; each top-level key becomes a route
                        // parameter. A missing or invalid value is only logged, and the route is
                        // still started with whatever was collected.
                        val json = JSONObject(uri.getQueryParameter("android-param")!!)
                        val keys = json.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            val value = json[key]
                            params[key] = value
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    try {
                        Routes.startActivity(
                            context,
                            uri.getQueryParameter("android-page"),
                            params
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    //点击事件
                    try {
                        // A null or unparsable url, or no app to open it, fails inside the try and
                        // is only logged.
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(node.url)
                        )
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Long press copies only non-page links; a null url makes the comparison false, so
            // nothing happens. Returning true consumes every long press.
            setOnLongClickListener {
                if (node.url?.contains("android-page=") == false) {
                    if (node.url.isNullOrEmpty()) {
                        ToastUtil.showToast(R.string.no_copy_link)
                    } else {
                        //获取剪贴板管理器：
                        val cm = mContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // 创建普通字符型ClipData
                        val mClipData = ClipData.newPlainText("url", node.url)
                        // 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData)
                        ToastUtil.showToast(R.string.already_copy)
                    }
                }
                true
            }
        }
    }

    // 渲染引用块
    private fun renderBlockQuote(node: SlateNode, parentNode: SlateNode?): View {
        // Children are rendered with the quote's own parent as their parent, so text and headings
        // inside take their alignment from the outer node.
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // 添加边框效果
            setBackgroundResource(android.R.drawable.divider_horizontal_bright)
            setBackgroundColor(Color.parseColor("#EEEEEE"))
            setPadding(16.toPx().toInt(), 8.toPx().toInt(), 16.toPx().toInt(), 8.toPx().toInt())
            node.children?.forEach { childNode ->
                addView(renderNode(childNode, parentNode))
            }
        }
    }

    // 渲染代码块
    private fun renderCode(node: SlateNode): View {
        // Monospace black text on light grey, padded on every side by half the converted vertical
        // spacing.
        return TextView(context).apply {
            text = buildSpannableText(node)
            typeface = Typeface.MONOSPACE
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.LTGRAY)
            setPadding(
                (defaultVerticalSpacing.toPx() / 2).toInt(),
                (defaultVerticalSpacing.toPx() / 2).toInt(),
                (defaultVerticalSpacing.toPx() / 2).toInt(),
                (defaultVerticalSpacing.toPx() / 2).toInt()
            )
        }
    }

    // 渲染文本节点（处理粗体等样式）
    private fun renderTextNode(
        childNode: SlateNode,
        parentNode: SlateNode?,
        index: Int = -1,
        topicType: Int? = -1, topicIndex: Int = -1, score: Float? = null, tenantId: String? = "",
    ): View {
        // Edit mode builds an EditText bound to its leaf node; read-only mode builds a TagTextView
        // that can add a question prefix and tag chips on row 0.
        return if (editMode) {
            EditText(context).apply {
                text = buildSpannableText(childNode)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultTextSize.toFloat())
                setBackgroundColor(Color.TRANSPARENT)
                gravity = Gravity.START
                setLineSpacing(defaultTextLineSpace.toFloat(), 1f)
                setTextColor(defaultTextColor ?: ContextCompat.getColor(context, R.color.color_333333))
                // Row 0 takes defaultFistTextHint and other rows defaultTextHint, either falling
                // back to R.string.input_hint when null.
                hint = (if (index == 0) defaultFistTextHint else defaultTextHint) ?: context.getString(R.string.input_hint)
                // Inserted rows pass index -1, so only row 0 of the first load gets
                // defaultTextLine lines.
                minLines = if (index == 0 && isInitEdit) defaultTextLine ?: 1 else 1
                setHintTextColor(defaultTextHintColor ?: ContextCompat.getColor(context, R.color.color_999999))
                setPadding(0, 0, 0, 0)
                // Every box shares the same key and focus listeners, so backspace joining and
                // lastFocusEdit tracking work for any of them.
                setOnKeyListener(this@SlateEditor.keyListener)
                onFocusChangeListener = focusListener
                // Outside a batch insert, each new box takes focus with the cursor at its end and
                // becomes lastFocusEdit as it is built, so after loadData the last box built is
                // current; insertMediaList skips this so rebuilt rows don't move the insert point.
                if (!isAddMulti) {
                    requestFocus()
                    setSelection(text.length)
                    lastFocusEdit = this
                }
                // 输入内容同步到节点
                doOnTextChanged { text, _, _, _ ->
                    childNode.text = text?.toString()
                }
            }
        } else {
            TagTextView(context).apply {
                // On row 0 with a question number, the text goes into qa_titles with the 1-based
                // number and the score formatted by DoubleUtil, or into qa_titles2 without a
                // score; topicIndex 0 shows number 1.
                val qaDetail = if (index == 0) {
                    if (topicIndex != -1) {
                        if (score != null) {
                            context.getString(
                                R.string.qa_titles,
                                topicIndex + 1,
                                buildSpannableText(childNode),
                                DoubleUtil.scoreFormat(score))
                        } else {
                            context.getString(
                                R.string.qa_titles2,
                                topicIndex + 1,
                                buildSpannableText(childNode)
                            )
                        }
                    } else buildSpannableText(childNode)
                } else buildSpannableText(childNode)
                gravity = setViewGravity(parentNode?.align)
                // With enClickLink, URLs found in the text become clickable through
                // CustomLinkMovementMethod and a ClickMovementMethod touch listener.
                if (enClickLink) {
                    text = MyTextUtil.identifyUrl(context, qaDetail)
                    movementMethod = CustomLinkMovementMethod.getInstance() //设置可点击
                    this.setOnTouchListener(ClickMovementMethod())
                } else {
                    text = qaDetail
                }
                setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultTextSize.toFloat())
                setLineSpacing(defaultTextLineSpace.toFloat(), 1f)
                setTextColor(defaultTextColor ?: ContextCompat.getColor(context, R.color.color_333333))
                //标签
                if (index == 0 && (topicType != -1 || tenantId != "")) {
                    val qaType = when (topicType) {
                        0 -> context.getString(R.string.single_choose)
                        1 -> context.getString(R.string.multiple_choose)
                        2 -> context.getString(R.string.quest_answer)
                        else -> ""
                    }
                    val topicContent = mutableListOf<String>()
                    if (qaType.isNotEmpty()) topicContent.add(qaType)
                    if (tenantId == null) topicContent.add(context.getString(R.string.total_platform_data))
                    setTextTag(object : BaseTagAdapter<String>() {
                        override fun getCount(): Int = topicContent.size

                        override fun getView(position: Int): View = TextView(context).apply {
                            text = topicContent[position]
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultTextSize.toFloat())
                        }
                    })
                }
            }
        }
    }

    /**
     * "center" maps to CENTER and "right" to END; "left", null and anything else give START.
     */
    private fun setViewGravity(align: String?): Int {
        return when (align) {
            "center" -> Gravity.CENTER
            "left" -> Gravity.START
            "right" -> Gravity.END
            else -> Gravity.START
        }
    }

    // 构建带样式的文本
    private fun buildSpannableText(node: SlateNode): SpannableStringBuilder {
        // Appends the node's own text, then each child's text, each styled only by its own flags.
        // A child without text but with children is expanded recursively; a child with both keeps
        // only its text. Example: children [{"Hi", bold}, {" there"}] give "Hi there" with "Hi"
        // bold.
        val spannable = SpannableStringBuilder()
        // 处理当前节点的文本和样式
        if (!node.text.isNullOrEmpty()) {
            val spannableString = applyTextStyles(node.text ?: "", node)
            spannable.append(spannableString)
        }
        // 处理子节点
        node.children?.forEach { childNode ->
            if (!childNode.text.isNullOrEmpty()) {
                val childSpannable = applyTextStyles(childNode.text ?: "", childNode)
                spannable.append(childSpannable)
            } else if (childNode.children?.isNotEmpty() == true) {
                // 递归处理多层嵌套
                val nestedSpannable = buildSpannableText(childNode)
                spannable.append(nestedSpannable)
            }
        }
        return spannable
    }

    // 应用文本样式（粗体等）
    private fun applyTextStyles(text: String, node: SlateNode): SpannableString {
        // Each flag that is true adds a span over the whole string; bold and italic together stack
        // two StyleSpans. Callers pass only non-empty text.
        val spannable = SpannableString(text)
        // 应用粗体样式
        if (node.bold == true) {
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                text.length,
                0
            )
        }
        // 应用斜体样式
        if (node.italic == true) {
            spannable.setSpan(
                StyleSpan(Typeface.ITALIC),
                0,
                text.length,
                0
            )
        }
        // 应用下划线样式
        if (node.underline == true) {
            spannable.setSpan(
                UnderlineSpan(),
                0,
                text.length,
                0
            )
        }
        return spannable
    }


    //外部调用，批量插入媒体
    fun insertMediaList(list: List<FileTypeBean>) {
        // isAddMulti stays true across the loop, so rebuilt rows don't grab focus and end-of-text
        // inserts chain after lastBatchRow; resetting lastBatchRow makes the first item follow the
        // focused row.
        isAddMulti = true
        lastBatchRow = null
        list.forEach {
            insertMediaAtCursor(it)
        }
        isAddMulti = false
    }


    // 最后获得焦点的输入框，媒体插入到其光标位置
    private var lastFocusEdit: EditText? = null
    /**
     * Play button of the audio item tapped or seeked last; used to pause that item when another
     * starts.
     */
    private var lastPlayView: ImageView? = null
    /**
     * Row inserted last during the current batch; read only while isAddMulti is true and the row
     * is still in allLayout.
     */
    private var lastBatchRow: View? = null
    /**
     * Grows with every audio item rendered; the entries are released on detach.
     */
    private val audioPlayManagers = mutableListOf<AudioPlayManager>()

    /**
     * 插入到已点击位置，点击输入框后，插入图片后一行的输入框可继续输入
     * 光标在开头：在前一行插入图片
     * 光标在中间：拆分文本，图片插入到前后两段文本之间
     * 光标在最后：插入到下一行
     * 插图片在最后一行时，需要加一行输入框，用于编辑
     */
    fun insertMediaAtCursor(fileTypeBean: FileTypeBean) {
        // The focused box loses any extra minimum height before anything is inserted.
        lastFocusEdit?.minLines = 1
        // Cursor position, end check and last-row check are all taken before any row is added, so
        // they describe the layout as the user left it.
        var insertPosition = lastFocusEdit?.selectionStart ?: 0 // 光标位置
        val isInEnd = isCursorAtEnd()
        var isLastEditText = isLastEditText()
        //生成要插入的图片View
        val mediaNode = SlateNode(
            type = when (fileTypeBean.type) {
                // FileTypeBean.type 0 is image, 1 audio, 2 video, anything else file. Size is kept
                // only for type 3, width and height for image and video, thumbnail for video, and
                // duration for audio as whole seconds from milliseconds, so 12500 becomes 12.
                2 -> "video"
                1 -> "audio"
                0 -> "image"
                else -> "file"
            },
            name = fileTypeBean.fileName,
            url = fileTypeBean.path,
            size = if (fileTypeBean.type == 3) fileTypeBean.fileSize else null,
            duration = if (fileTypeBean.type == 1) (fileTypeBean.timeLength / 1000f).toLong() else null,
            width = if (fileTypeBean.type == 0 || fileTypeBean.type == 2) fileTypeBean.width else null,
            height = if (fileTypeBean.type == 0 || fileTypeBean.type == 2) fileTypeBean.height else null,
            thumbnail = if (fileTypeBean.type == 2) fileTypeBean.thumbnailPath else null,
            children = mutableListOf(SlateNode(text = "")) // 插入节点后，新追加一个EditView
        )
        // The media goes alone into a new paragraph row; the blank leaf inside the media node is
        // not rendered, and generateSlateData later pads the row with blank leaves.
        val rowNode = SlateNode(type = "paragraph", children = mutableListOf(mediaNode))
        // The row is built before the focus check below, so with no focused box it is created but
        // never added.
        val inflatedLayout = loadRowNode(rowNode)

        // This local shadows the field, so boxes built below that reassign lastFocusEdit don't
        // change which box the branches act on.
        val lastFocusEdit = lastFocusEdit ?: return
        val parentLayout = lastFocusEdit.parent as? LinearLayout ?: return
        val currentRowIndex = allLayout.indexOfChild(parentLayout)
        // Cursor at 0 on a row other than the first: the media goes in at this row's index,
        // pushing the box down one. Cursor 0 on row 0 falls through to the last branch and inserts
        // after the row.
        if (insertPosition == 0 && currentRowIndex > 0) {
            // 在前一行插入图片
            allLayout.addView(
                inflatedLayout,
                currentRowIndex,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
            // 确保前面已有可编辑的EditText
            ensureEditTextBeforeImage(currentRowIndex)
        } else if (insertPosition > 0 && insertPosition < lastFocusEdit.text.length) {
            // 光标在中间：拆分文本，插入图片到第二行
            splitEditTextAndInsertImage(lastFocusEdit, insertPosition, inflatedLayout, currentRowIndex)
        } else {
            // 光标在最后：直接插入到下一行
            val insertAfterIndex = lastBatchRow?.takeIf { isAddMulti && it.parent == allLayout }
                ?.let { allLayout.indexOfChild(it) } ?: currentRowIndex
            // The row goes after the focused row, or in a batch after the row inserted just
            // before, so a batch keeps its order.
            allLayout.addView(
                inflatedLayout,
                insertAfterIndex + 1,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
            lastBatchRow = inflatedLayout
            // A blank box follows the media when the last content row, the child just before the
            // picker bar, was a text row and the cursor was at the end; focus then moves to it
            // with the cursor at 0.
            if (isLastEditText && isInEnd) {
                val newEditLine = SlateNode(type = "paragraph", children = mutableListOf(SlateNode(text = "")))
                val newLayout = loadRowNode(newEditLine)
                allLayout.addView(
                    newLayout,
                    insertAfterIndex + 2,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                )
                updateLastFocusEdit(newLayout)
            }
        }
    }

    /**
     * Called after media was put at imagePosition: if the row above isn't a text row, a blank
     * paragraph goes in at imagePosition, pushing the media down one. Building it outside a batch
     * also makes the new box lastFocusEdit.
     */
    private fun ensureEditTextBeforeImage(imagePosition: Int) {
        if (imagePosition == 0) return
        val editTextRow = allLayout.getChildAt(imagePosition - 1) as? LinearLayout ?: return
        // 如果上一行已经是文本行，则不需要额外添加
        if (editTextRow.getChildAt(0) !is EditText) {
            val rowNode = SlateNode(type = "paragraph", children = mutableListOf(SlateNode(text = "")))
            val inflatedLayout = loadRowNode(rowNode)
            // 在图片位置前插入新文本框
            allLayout.addView(
                inflatedLayout,
                imagePosition,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    /**
     * Example: "Hello" with the cursor at 2 becomes rows "He", the media and "llo" at currentRow,
     * currentRow + 1 and currentRow + 2, with focus at the start of "llo". The text is copied as
     * plain strings, so spans are lost, and the old row with its node is discarded.
     */
    private fun splitEditTextAndInsertImage(
        currentEdit: EditText,
        cursorPosition: Int,
        imageLayout: View,
        currentRow: Int,
    ) {
        // 保存原始文本
        val fullText = currentEdit.text.subSequence(0, cursorPosition).toString()
        val remainingText = currentEdit.text.subSequence(cursorPosition, currentEdit.text.length).toString()
        // 移除当前行
        val currentRowView = currentEdit.parent as View
        allLayout.removeView(currentRowView)
        // 创建新行：第一行文本
        val firstRowNode = SlateNode(
            type = "paragraph", children = mutableListOf(SlateNode(text = fullText))
        )
        val firstRowLayout = loadRowNode(firstRowNode)
        allLayout.addView(
            firstRowLayout,
            currentRow,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )
        // 添加图片行
        allLayout.addView(
            imageLayout,
            currentRow + 1,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )
        // 创建新行：第二行文本
        val secondRowNode = SlateNode(
            type = "paragraph", children = mutableListOf(SlateNode(text = remainingText))
        )
        val secondRowLayout = loadRowNode(secondRowNode)
        allLayout.addView(
            secondRowLayout,
            currentRow + 2,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )
        // 更新焦点到第二个文本框
        updateLastFocusEdit(secondRowLayout)
    }

    private fun updateLastFocusEdit(linearLayout: LinearLayout) {
        // Only a row whose first child is an EditText changes focus; other rows are ignored.
        val editText = linearLayout[0]
        if (editText is EditText) {
            editText.requestFocus()
            editText.setSelection(0)  // 光标放在开头
            lastFocusEdit = editText
        }
    }

    // 判断光标是否在最后
    private fun isCursorAtEnd(): Boolean {
        // No focused box counts as not at the end; an empty box counts as at the end, since 0
        // equals its length.
        val focusedEdit = lastFocusEdit ?: return false
        return focusedEdit.selectionStart == focusedEdit.text.length
    }

    // 判断是否最后一行是EditText
    private fun isLastEditText(): Boolean {
        // Relies on the picker bar being last; with fewer than two children getChildAt returns
        // null and the result is false.
        val lastChildIndex = allLayout.getChildAt(allLayout.childCount - 2)  // 最后一个是固定布局
        return lastChildIndex is LinearLayout && lastChildIndex.getChildAt(0) is EditText
    }

    // 生成富文本数据(保存调用)
    fun generateSlateData(): List<SlateNode>? {
        // Built from the view rows rather than mSlateList, so inserted, deleted, merged and split
        // rows are all reflected.
        val slateData = mutableListOf<SlateNode>()
        // 遍历所有子视图（跳过最后一个固定布局）
        for (i in 0 until allLayout.childCount - 1) {
            // The loop stops before the last child, which in edit mode is the picker bar.
            val child = allLayout.getChildAt(i)
            if (child is LinearLayout) {
                // 获取第一个子视图
                val firstChild = child.getChildAt(0)
                // Text rows without media save only the first box's plain text as a one-leaf
                // paragraph, and empty boxes are dropped; heading rows save their tag node
                // unchanged.
                when {
                    // 处理EditText
                    firstChild is EditText && (child.tag as? SlateNode)?.children
                        ?.any { it.type in listOf("image", "file", "audio", "video") } != true -> {
                        val text = firstChild.text.toString()
                        if (text.isNotEmpty()) {
                            slateData.add(
                                SlateNode(
                                    type = "paragraph",
                                    children = mutableListOf(SlateNode(text = text))
                                )
                            )
                        }
                    }
                    (child.tag as? SlateNode)?.type?.contains("heading") == true -> slateData.add(child.tag as SlateNode)
                    // 处理媒体容器
                    child.tag is SlateNode -> {
                        // Media rows with exactly three children, like [text, media, text] from
                        // loaded data, are saved as they are. Others, such as a freshly inserted
                        // [media], get a blank leaf added at each end of the tag node itself, so a
                        // second call finds three children and saves it unchanged.
                        if ((child.tag as SlateNode).children?.size == 3) {
                            slateData.add(child.tag as SlateNode)
                        } else {
                            // 媒体前后补空文本节点
                            if ((child.tag as SlateNode).children?.isNotEmpty() == true) {
                                (child.tag as SlateNode).children?.add(0, SlateNode(text = ""))
                                (child.tag as SlateNode).children?.add(SlateNode(text = ""))
                                slateData.add(child.tag as SlateNode)
                            }
                        }
                    }
                }
            }
        }
        // An empty result is returned as null.
        return slateData.ifEmpty { null }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onMyDestroy()
    }

    /**
     * Managers that never created a player are skipped.
     */
    private fun onMyDestroy() {
        // Every player created by this view is released when the view detaches.
        audioPlayManagers.filter { it.mediaPlayer != null }.forEach { it.destroy() }
    }

    /**
     * Set in init before the first loadData, which renderTextNode needs because it reads this
     * field for every box.
     */
    private lateinit var keyListener: View.OnKeyListener
    private lateinit var focusListener: View.OnFocusChangeListener
    /**
     * While null, taps on the picker bar buttons do nothing.
     */
    private var fileTypeClickListener: OnFileTypeClickListener? = null

    fun setOnFileTypeClickListener(listener: OnFileTypeClickListener?) {
        fileTypeClickListener = listener
    }

    /**
     * type is 0 photo, 1 voice, 2 video or 3 file, as sent by the picker bar buttons.
     */
    interface OnFileTypeClickListener {
        fun onTypeClick(v: View, type: Int)
    }
}
