/*
 * Lays out text boxes, image thumbnails, voice rows and file rows one above another in an inner
 * LinearLayout, allLayout, and turns them into and out of an ImageTextContentBean. The insert
 * methods split the last focused EditText at its cursor and put the new row between the halves. A
 * backspace at the start of a box, or a close tap, removes the row above and merges the text boxes
 * around it. Every row carries an array tag with its type number first and its FileTypeBean
 * second; buildEditData reads these back, and the load methods rebuild rows from them. Voice rows
 * keep an AudioPlayManager in their play button's tag, and lastPlayView tracks the row played last
 * so a new play pauses it and detaching destroys every manager.
 */
package com.jalnevel.module.common.view

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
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
import androidx.core.view.isVisible
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.hitomi.tilibrary.utils.GlideImageLoader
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
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Holds the layout, focus and playback state that all methods below share; every content row is
 * added to allLayout, never to this view directly.
 */
class ImageTextEditor : LinearLayout {
    /**
     * Defaults used until the constructor reads the RichTextEditor attributes; rtTextSize and
     * rtTextLineSpace are later applied as pixels by createEditText.
     */
    var rtImageHeight = 500
    var rtImageBottom = 10
    var rtTextInitHint: String? = "请输入内容"
    var rtTextSize = 16
    var rtTextColor = Color.parseColor("#757575")
    var rtTextLineSpace = 8
    /**
     * Minimum line count for a box created by setTextLine, or for the first empty box added to an
     * empty layout; all other boxes start at one line.
     */
    private var rtTextLine = 8
    /**
     * Every bean passed to addVoiceViewAtIndex or addFileViewAtIndex is appended here; removing a
     * row does not take its bean out.
     */
    private val imagePaths: ArrayList<FileTypeBean>
    /**
     * Shared by every method that inflates a row layout.
     */
    internal val inflater: LayoutInflater
    /** 承载文本框、图片、语音和文件的容器  */
    val allLayout: LinearLayout
    /**
     * Set by setupLayoutTransitions in the constructor; the add, backspace and merge steps detach
     * it and reattach it so text-box changes are not animated.
     */
    private lateinit var mTransitioner: LayoutTransition
    /** 动画执行后，图片消失的position  */
    private var disappearingImageIndex: Int = 0
    /** 最后获得焦点的EditText  */
    private var lastFocusEdit: EditText? = null
    /**
     * Told through onPlay each time a voice row's play button is tapped, before any pause or play
     * happens.
     */
    var listener: OnVoicePlayListener? = null
    /** 记录最后点击播放的View  */
    private var lastPlayView: ImageView? = null

    /**
     * Shared counter: each new EditText takes its value as tag, and each image, voice and file row
     * stores it as tag entry 2, so the numbers rise across all row kinds.
     */
    private var viewTagIndex = 1//新生成的view的tag序号

    /** 搜索的关键字  */
    private var keywords: String? = null

    /**
     * Only a delete key-down is handled; returning false lets the EditText still delete normally,
     * so onBackspacePress acts only when the cursor is already at position 0.
     */
    private val keyListener =
        OnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
                onBackspacePress(v as EditText)
            }
            false
        }

    private val btnListener =
        OnClickListener { v ->
            if (v is ImageView) {
                val parentView = v.getParent() as RelativeLayout
                onImageCloseClick(parentView)
            }
        }

    /**
     * Keeps lastFocusEdit on the box that last gained focus; insertImage, insertVoice and
     * insertFile split that box, and hideKeyBoard uses its window token.
     */
    private val focusListener =
        OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                lastFocusEdit = v as EditText
            }
        }

    /**
     * Created on first use from the view's context and reused for every thumbnail tap.
     */
    private val transferee: Transferee? by lazy {
        Transferee.getDefault(context)
    }

    /**
     * Source list for the image viewer; the load methods and insertImage append to it, and each
     * thumbnail tap clears it and rebuilds it from the rows in their current order.
     */
    private val maxImgs: MutableList<String> = arrayListOf()

    constructor(context: Context,set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context) : this(context, null)

    /**
     * Reads sizes, line count, colour and hint from the RichTextEditor styleable, then builds
     * allLayout. allLayout must exist before setupLayoutTransitions, which attaches the transition
     * to it. The editor starts with no rows; a load method or setTextLine adds the first text box.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        val array = getContext().obtainStyledAttributes(attrs, R.styleable.RichTextEditor)
        rtImageHeight = array.getInteger(R.styleable.RichTextEditor_rt_editor_image_height, 500)
        rtImageBottom = array.getInteger(R.styleable.RichTextEditor_rt_editor_image_bottom, 10)
        rtTextSize = array.getDimensionPixelSize(R.styleable.RichTextEditor_rt_editor_text_size, 16)

        rtTextLine = array.getInteger(R.styleable.RichTextEditor_rt_editor_text_lines, 8)
        rtTextLineSpace = array.getDimensionPixelSize(R.styleable.RichTextEditor_rt_editor_text_line_space, 8)

        rtTextColor = array.getColor(R.styleable.RichTextEditor_rt_editor_text_color, Color.parseColor("#757575"))
        // getString returns null when the attribute is not set, so the hint is then null rather
        // than the default.
        rtTextInitHint = array.getString(R.styleable.RichTextEditor_rt_editor_text_init_hint)

        // Recycling hands the TypedArray back; no attribute reads may follow this line.
        array.recycle()

        imagePaths = arrayListOf()
        inflater = LayoutInflater.from(context)
        allLayout =LinearLayout(context)
        allLayout.orientation =LinearLayout.VERTICAL


        setupLayoutTransitions()
        val params =LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT)
        addView(allLayout, params)
    }

    /**
     * 处理软键盘backSpace回退事件
     *
     * @param editTxt
     * 光标所在的文本输入框
     */
    private fun onBackspacePress(editTxt: EditText) {
        try {
            // Only a backspace with the cursor at the very start acts here; anywhere else the
            // normal deletion is enough.
            if (editTxt.selectionStart == 0) {
                val editIndex = allLayout.indexOfChild(editTxt)
                val preView = allLayout.getChildAt(editIndex - 1) // 如果editIndex-1<0,
                // 则返回的是null
                if (null == preView) {
                    return
                }
                // Image, voice and file rows are ConstraintLayout or LinearLayout views with an
                // array tag. A four-entry tag is an image row, removed only when its isDelete
                // entry is true; the three-entry voice and file tags are removed without that
                // check.
                if (preView is ConstraintLayout
                    || preView is LinearLayout
                ) {//图片、语音和文件
                    val tag = preView.tag
                    val s = tag as Array<Any>
                    if (s.size == 4) { //图片
                        if (s[3] is Boolean && s[3] as Boolean) {
                            // onImageCloseClick removes the row and merges this box into the box
                            // above it when both are EditTexts.
                            onImageCloseClick(preView)
                        }
                    } else {
                        onImageCloseClick(preView)
                    }
                } else if (preView is EditText) {
                    // 光标EditText 与上一个相邻EditText进行合并
                    val str1 = editTxt!!.text.toString()
                    // Read both texts before the current box leaves the layout, since the merged
                    // text is built from them.
                    val str2 = preView!!.text.toString()
                    // 关闭 transition, 否则在UI处理队列中,对EditText的判断会出错.
                    allLayout.layoutTransition = null

                    // 上移
                    allLayout.removeView(editTxt)
                    // 恢复transition
                    allLayout.layoutTransition = mTransitioner

                    // 下面这几行代码, 能实现锁定光标位置的功能
                    // 也是实现EditText合并的关键步骤
                    preView!!.setText(str2 + str1)
                    // Focus moves to the surviving box so typing continues there.
                    preView!!.requestFocus()
                    // Puts the cursor at the join point: with 'ab' above and 'cd' here, the merged
                    // text is 'abcd' and the cursor sits at 2.
                    preView!!.setSelection(str2.length, str2.length)
                    // The box that loses focus shrinks back to one line, and the merged box
                    // becomes the insert target.
                    lastFocusEdit?.minLines = 1
                    lastFocusEdit = preView
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 处理图片删除的点击事件  */
    private fun onImageCloseClick(view: View) {
        try {
            // Ignored while the layout transition runs, so repeated taps during the 300 ms
            // animation do nothing.
            if (!mTransitioner!!.isRunning) {//避免布局的重复改变
                // Saves where the row was; after removal, index - 1 and index hold the views that
                // were directly above and below it, which mergeEditText reads.
                disappearingImageIndex = allLayout.indexOfChild(view)
                allLayout.removeView(view)
                // Merges at once; the transition listener calls mergeEditText again when the
                // disappearing animation ends, using the same saved index.
                mergeEditText()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes every row but leaves maxImgs, imagePaths and the voice managers untouched; the load
     * methods clear maxImgs themselves.
     */
    private fun clearAllLayout() {
        allLayout.removeAllViews()
    }

    /** 获得末尾插入的位置  */
    private val lastIndex: Int
        get() = allLayout.childCount

    /**
     * Besides storing the line count, appends a box with that minimum at the end of allLayout,
     * sized MATCH_PARENT both ways, and makes it the insert target; each call adds another box.
     */
    fun setTextLine(rtTextLine: Int) {
        this.rtTextLine = rtTextLine
        val lastEditLayoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        val editStr1 = createEditText(rtTextInitHint, false)
        allLayout.addView(editStr1, lastEditLayoutParams)
        lastFocusEdit = editStr1
    }

    /**
     * 生成文本输入框
     */
    private fun createEditText(hint: String?, minOneLine: Boolean = true): EditText {
        // The inflated box gets the next viewTagIndex as tag and the key and focus listeners, so
        // backspace merging and insert targeting work for it.
        val editText = inflater!!.inflate(R.layout.rich_edittext2, null) as EditText
        // minOneLine true gives a one-line box. False gives rtTextLine lines, which is 8 unless set.
        if (minOneLine) {
            editText.minLines = 1
        } else {
            editText.minLines = rtTextLine
        }

        editText.setOnKeyListener(keyListener)
        editText.setTag(viewTagIndex++)
        editText.hint = hint
        // rtTextSize was read as a pixel dimension, hence COMPLEX_UNIT_PX.
        editText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            rtTextSize!!.toFloat()
        )
        editText.setTextColor(rtTextColor!!)
        // Adds rtTextLineSpace pixels between lines, with a line-height multiplier of 1.
        editText.setLineSpacing(
            rtTextLineSpace!!.toFloat(), 1f)//行间距
        editText.onFocusChangeListener = focusListener
        return editText
    }

    /**
     * 在特定位置插入EditText
     *
     * @param index
     * 位置
     * @param editStr
     * EditText显示的文字
     */
    private fun addEditTextAtIndex(index: Int, editStr: CharSequence?) {
        try {
            var minOneLine = false
            // Only an empty EditText created into an empty layout gets minOneLine false and the
            // rtTextLine minimum. Every other one starts at one line.
            if (allLayout.childCount > 0) {
                minOneLine = true
            } else if (MyTextUtil.isValidate((editStr ?: "").toString())) {
                minOneLine = true
            }
            // Every box added here gets the inset_str hint, not rtTextInitHint.
            val editText3 = createEditText(
                getContext().getString(R.string.inset_str),
                minOneLine
            )
            // With a non-empty search keyword the text goes through highlight, which colours every
            // match; otherwise non-empty text is set as it is.
            if (!TextUtils.isEmpty(keywords)) {
                editText3.setText(
                    highlight(
                        "$editStr", keywords
                    )
                )
            } else if (!TextUtils.isEmpty(editStr)) {
                editText3.setText(editStr)
            }
            editText3.onFocusChangeListener = focusListener

            // 请注意此处, EditText添加、或删除不触动Transition动画
            allLayout.layoutTransition = null
            // Added while the transition is detached, so the new box appears without animation.
            allLayout.addView(editText3, index)
            allLayout.layoutTransition = mTransitioner

            // The previously focused box shrinks to one line; the new box becomes the insert
            // target and takes focus with the cursor after editStr: for 'abc' both ends are 3, for
            // null both are 0.
            lastFocusEdit?.minLines = 1
            lastFocusEdit = editText3

            lastFocusEdit!!.requestFocus()
            lastFocusEdit!!.setSelection(
                if (editStr == null) 0 else editStr.length,
                if (editStr == null) 0 else editStr.length
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds an image row whose root tag is [type, bean, tag number, isDelete]; onBackspacePress,
     * buildEditData and the tap handler read those positions, so the order must stay. Type 2 rows
     * show the image_type badge.
     */
    private fun addImageViewAtIndex(index: Int, fileTypeBean: FileTypeBean, isDelete: Boolean) {
        try {
            val constraintLayout =  inflater.inflate(R.layout.edit_imageview2, null)
            val image = constraintLayout.findViewById<View>(R.id.edit_image) as ImageView
            val imageType = constraintLayout.findViewById<View>(R.id.image_type) as ImageView
            val imageClose = constraintLayout.findViewById<View>(R.id.image_close) as ImageView
            if(fileTypeBean.type == 2){
                imageType.isVisible = true
            }else{ imageType.isVisible = false}

            val tags: Array<Any?>
            tags =
                arrayOf<Any?>(
                    fileTypeBean.type,
                    fileTypeBean,
                    viewTagIndex++,
                    isDelete
                )
            constraintLayout.tag=tags

            allLayout.addView(constraintLayout, index)

            // For type 2, a path containing 'http' loads with a fixed query suffix appended; any
            // other path, null included, loads thumbnailPath instead. Other types load path
            // directly.
            if (fileTypeBean.type == 2) {
                if(fileTypeBean.path!=null && fileTypeBean.path!!.contains("http")) {
                    image.glide(context, fileTypeBean.path + "?vframe/jpg/offset/1")
                }else {
                    image.glide(context, fileTypeBean.thumbnailPath )
                }
            } else {
                image.glide(context, fileTypeBean.path )
            }

            image.setTag(index)
            // A tap rebuilds the viewer list from scratch: each direct ConstraintLayout child adds
            // its thumbnail to imageList, and those of type 0 or 2 add their path to maxImgs. The
            // tapped view's position in imageList becomes the start index. Example: rows text,
            // image A, text, image B, text; tapping B gives maxImgs [A, B] and index 1.
            image.setOnClickListener {
                if (allLayout.childCount > 0) {
                    maxImgs.clear()
                    var index=0
                    val imageList=ArrayList<ImageView>()
                    // Only direct ConstraintLayout children are counted; voice and file rows are
                    // LinearLayouts and are passed over.
                    for (i in 0..<allLayout.childCount) {
                        val tempView = allLayout.getChildAt(i)
                        if(tempView is ConstraintLayout){
                            val tags=tempView.tag as Array<*>
                            val type = tags[0] as Int
                            val fileTypeBean = tags[1] as FileTypeBean
                            if(type==0||type==2){
                                maxImgs.add(fileTypeBean.path ?: "")
                            }
                            val imageView= tempView.findViewById<View>(R.id.edit_image) as ImageView
                            imageList.add(imageView)
                        }
                    }
                    val size = imageList.size
                    for (i in 0..<size) {
                        if (it == imageList[i]) {
                            index = i
                            break
                        }
                    }

            // The viewer starts at the tapped index, takes maxImgs as its source list and is bound
            // to the tapped thumbnail.
            val config = TransferConfig.build()
                .setProgressIndicator(ProgressBarIndicator())
                .setIndexIndicator(NumberIndexIndicator())
                .setImageLoader(GlideImageLoader.with(context))
                .enableJustLoadHitPage(true)
                .setNowThumbnailIndex(index)
                .setSourceUrlList(maxImgs) //原图地址集合
                .bindImageView(it as ImageView) //当前点击的图片控件

            transferee?.apply(config)!!.show()
                }
            }
            // The close button removes its row through onImageCloseClick, so the text boxes above
            // and below are merged.
            imageClose.setOnClickListener(View.OnClickListener { v ->
                onImageCloseClick(v.parent as ConstraintLayout)
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 在最后获得焦点的EditText的光标处插入图片
     *
     * @param imagePath
     * 图片信息
     */
    fun insertImage(imagePath: FileTypeBean,isDelete: Boolean) {
        // Picks one of four layouts by where the cursor splits the focused box. An empty box gives
        // box, image, new empty box. Only spaces before the cursor gives image, new empty box,
        // box. Nothing after it gives box, image, new empty box. Otherwise, e.g. 'hello world'
        // with the cursor at 6, gives 'hello', image, empty box, 'world'. Each addEditTextAtIndex
        // call moves focus to the box it adds.
        try {
            // With no focused box yet the !! throws, the catch swallows it and nothing is
            // inserted.
            val editStr1 = lastFocusEdit!!.getText().toString() // 取出焦点EditText的全部内容
            val cursorIndex = lastFocusEdit!!.getSelectionStart()
            // // 取出EditText的初始内容，并从光标所在位置分割开
            val editStr2 = editStr1.substring(0, cursorIndex).trim()
            val editStr3 = editStr1.substring(cursorIndex).trim()
            val lastEditIndex = allLayout!!.indexOfChild(lastFocusEdit)
            if (editStr1.isEmpty()) {
                // 如果当前EditText里面的文字为空时
                // 在其后添加一个文字为空的EditText，并把图片放在两者之间
                addEditTextAtIndex(lastEditIndex + 1, "")
                addImageViewAtIndex(lastEditIndex + 1, imagePath,isDelete)
                // The path goes to the end of maxImgs even when the row lands above other images;
                // each tap rebuilds the list in row order.
                maxImgs!!.add(imagePath.path ?: "")
            } else if (editStr2.isEmpty()) {
                // 光标前没有文字时，在当前EditText前插入图片和一个空EditText
                maxImgs!!.add(imagePath.path ?: "")
                addImageViewAtIndex(lastEditIndex, imagePath,isDelete)
                addEditTextAtIndex(lastEditIndex + 1, "")
            } else if (editStr3.isEmpty()) {
                // 光标后没有文字时，在当前EditText后插入一个空EditText，并把图片放在两者之间
                addEditTextAtIndex(lastEditIndex + 1, "")
                maxImgs!!.add(imagePath.path ?: "")
                addImageViewAtIndex(lastEditIndex + 1, imagePath,isDelete)
            } else {
                // 从光标所在位置分割EditText，在两段之间插入图片和一个空EditText
                lastFocusEdit!!.setText(editStr2)
                // The 'world' box is inserted first at i+1 and is then pushed down by the empty
                // box and the image inserted at the same index.
                addEditTextAtIndex(lastEditIndex + 1, editStr3)
                // 插入空布局
                addEditTextAtIndex(lastEditIndex + 1, "")
                maxImgs!!.add(imagePath.path ?: "")
                addImageViewAtIndex(lastEditIndex + 1, imagePath,isDelete)
            }
            // Hides the keyboard of lastFocusEdit, which by now is the box added last.
            hideKeyBoard()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Does nothing before any text box has gained focus.
     */
    private fun hideKeyBoard() {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (lastFocusEdit != null) {
            imm.hideSoftInputFromWindow(lastFocusEdit!!.windowToken, 0)
        }
    }

    /**
     * Decodes only the bounds first, then decodes the file with a sample size of 1 + outWidth /
     * width when the image is wider than width; a 1080-pixel-wide file with width 500 gives 3. An
     * empty or null path returns null.
     */
    fun getScaledBitmap(filePath: String?, width: Int): Bitmap? {
        if (TextUtils.isEmpty(filePath)) {
            return null
        }
        var sampleSize = 1
        val options = BitmapFactory.Options()
        try {
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(filePath, options)

            // With width 0 the division throws before inJustDecodeBounds is reset, so the final
            // decode still reads bounds only and yields no bitmap.
            if (options.outWidth > width) {
                sampleSize = 1 + options.outWidth / width
            }
            options.inJustDecodeBounds = false
            options.inSampleSize = sampleSize
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return BitmapFactory.decodeFile(filePath, options)
    }

    /** 初始化transition动画  */
    private fun setupLayoutTransitions() {
        // The transition belongs to allLayout; its listener merges text boxes once a
        // CHANGE_DISAPPEARING animation ends and no other animation is running, using the index
        // saved by onImageCloseClick.
        mTransitioner = LayoutTransition()
        allLayout.layoutTransition = mTransitioner
        mTransitioner
            .addTransitionListener(object : LayoutTransition.TransitionListener {
                override fun startTransition(
                    transition: LayoutTransition, container: ViewGroup, view: View,
                    transitionType: Int
                ) {

                }

                override fun endTransition(
                    transition: LayoutTransition, container: ViewGroup, view: View,
                    transitionType: Int
                ) {
                    if (!transition.isRunning
                        && transitionType == LayoutTransition.CHANGE_DISAPPEARING
                    ) {
                        // transition动画结束，合并EditText
                        mergeEditText()
                    }
                }
            })

        // Every animation type of this transition lasts 300 ms.
        mTransitioner!!.setDuration(300)
    }

    /**
     * Looks at the views now at disappearingImageIndex - 1 and disappearingImageIndex and acts
     * only when both are EditTexts; with index 0 the first lookup returns null and nothing
     * happens. The lower box is removed, its text, when not empty, is joined onto the upper box
     * with a space, and the cursor goes to the old end of the upper text.
     */
    private fun mergeEditText() {
        try {
            val preIndex = disappearingImageIndex - 1
            val preView = allLayout.getChildAt(preIndex)
            val nextView = allLayout.getChildAt(disappearingImageIndex)
            if (preView is EditText && nextView is EditText) {

                Log.d("EditorTest", "合并EditText")

                val str1 = preView.text.toString()
                val str2 = nextView.text.toString()
                var mergeText = str1
                if (str2.isNotEmpty()) {
                    mergeText = "  $str1 $str2 ".trimIndent()
                }

                // Detached during the removal, so it neither animates nor fires the listener that
                // would call mergeEditText again.
                allLayout.layoutTransition = null
                allLayout.removeView(nextView)
                preView.setText(mergeText)
                preView.requestFocus()
                preView.setSelection(str1.length, str1.length)
                allLayout.layoutTransition = mTransitioner
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** @return editText内容  */
    fun buildEditData(): ImageTextContentBean {
        // Walks allLayout top to bottom: each EditText or TextView opens a new ImageTxtBean, and
        // every later row with an array tag adds its entry 1 bean to the files of the bean opened
        // last. Text failing MyTextUtil.isValidate leaves txt unset, yet the bean is still listed.
        // Example: 'a', image X, voice Y, empty box, file Z gives [{a, [X, Y]}, {no text, [Z]}].
        val bean = ImageTextContentBean()
        try {
            val num = allLayout.childCount
            var textBean = ImageTxtBean()
            val textBeanList = ArrayList<ImageTxtBean>()
            for (index in 0 until num) {
                val itemView = allLayout.getChildAt(index)
                val tag = itemView.tag

                if (itemView is EditText) {
                    textBean = ImageTxtBean()
                    val itemContent = itemView.text.toString()
                    if (MyTextUtil.isValidate(itemContent)) {
                        textBean.txt = itemContent
                    }
                    textBeanList.add(textBean)
                } else if (itemView is TextView) {
                    textBean = ImageTxtBean()
                    val itemContent = itemView.text.toString()
                    if (MyTextUtil.isValidate(itemContent)) {
                        textBean.txt = itemContent
                    }
                    textBeanList.add(textBean)
                } else {
                    // Without this, files ahead of the first text would go to the starting bean,
                    // which is never put in textBeanList.
                    if (index == 0) {//第一个是非编辑控件则添加一个
                        textBean = ImageTxtBean()
                        textBeanList.add(textBean)
                    }
                    if (tag is Array<*>) {
                        val map = tag as Array<Any?>
                        // Types 0 to 3 are collected and any other type number is skipped; a tag
                        // whose entry 0 is not an Int throws, and the catch leaves
                        // imageTxtBeanList unset.
                        when (map[0] as Int) {
                            0,1,2,3 -> {//图片,语音，视频，其它文件
                                if (map[1] != null) {
                                    if (textBean.files == null) textBean.files = arrayListOf()
                                    textBean.files!!.add(map[1] as FileTypeBean)
                                }
                            }
                        }
                    }
                }
            }
            bean.imageTxtBeanList = textBeanList
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bean
    }

    /**
     * Rebuilds editable rows, the reverse of buildEditData: for each ImageTxtBean a text box with
     * its txt, then one row per file by type (0 and 2 image, 1 voice, 3 file). A null bean, a null
     * list or an empty list each give a single empty box.
     */
    fun loadData(titleBean: ImageTextContentBean?, isDelete: Boolean) {
        clearAllLayout()

        maxImgs.clear()
        if(titleBean?.imageTxtBeanList!=null){
            if(titleBean.imageTxtBeanList!!.size == 0){
                addEditTextAtIndex(lastIndex, "")
            }
            for(i in 0..<titleBean.imageTxtBeanList!!.size){
                val imageTxtBean= titleBean.imageTxtBeanList!![i]
                // When the layout is still empty and the text invalid, this first box gets
                // rtTextLine minimum lines; every later box starts at one line.
                addEditTextAtIndex(lastIndex, imageTxtBean.txt)
                if(MyTextUtil.isValidate(imageTxtBean.files)){
                    for(j in 0..<imageTxtBean.files!!.size) {
                        val fileTypeBean = imageTxtBean.files!![j]
                        when (fileTypeBean.type) {
                            0, 2 -> { //图片
                                maxImgs.add(fileTypeBean.path ?: "")
                                addImageViewAtIndex(lastIndex, fileTypeBean,isDelete)
                            }

                            1 -> {//声音
                                addVoiceViewAtIndex(lastIndex, fileTypeBean, isDelete)
                            }

                            3 -> {//其它文件
                                addFileViewAtIndex(lastIndex, fileTypeBean, isDelete)
                            }
                        }
                    }
                    // A closing empty box is added only when the last bean has files: [{a, [X]}]
                    // gives 'a', X, empty box, while [{a, no files}] gives just 'a'.
                    if(i == titleBean.imageTxtBeanList!!.size-1){ //最后一个语音or文件/图片要添加一个Edit
                        addEditTextAtIndex(lastIndex, "")
                    }
                }

            }
        }else{
            addEditTextAtIndex(lastIndex, "")
        }
    }

    /**
     * Same four cursor cases as insertImage, but the split case adds no extra empty box: 'hello
     * world' split at 6 becomes 'hello', voice row, 'world'. A null bean does nothing.
     */
    fun insertVoice(imagePath: FileTypeBean?, isDelete: Boolean) {
        if (imagePath == null) {
            return
        }
        try {
            val editStr1 = lastFocusEdit!!.text.toString() //  // 取出焦点EditText的全部内容

            val cursorIndex = lastFocusEdit!!.selectionStart
            // 取出EditText的初始内容，并从光标所在位置分割开
            val editStr2 = editStr1.substring(0, cursorIndex).trim { it <= ' ' }
            val editStr3 = editStr1.substring(cursorIndex).trim { it <= ' ' }
            val lastEditIndex = allLayout.indexOfChild(lastFocusEdit)
            if (editStr1.isEmpty()) {
                // 如果当前EditText里面的文字为空时
                // 在其后添加一个文字为空的EditText，并把语音放在两者之间
                addEditTextAtIndex(lastEditIndex + 1, "")
                addVoiceViewAtIndex(lastEditIndex + 1, imagePath, isDelete)
            } else if (editStr2.isEmpty()) {
                // 光标前没有文字时，在当前EditText前插入语音和一个空EditText
                addVoiceViewAtIndex(lastEditIndex, imagePath, isDelete)
                addEditTextAtIndex(lastEditIndex + 1, "")
            } else if (editStr3.isEmpty()) {
                // 光标后没有文字时，在当前EditText后插入一个空EditText，并把语音放在两者之间
                addEditTextAtIndex(lastEditIndex + 1, "")
                addVoiceViewAtIndex(lastEditIndex + 1, imagePath, isDelete)
            } else {
                // 从光标所在位置分割EditText，在两段之间插入语音
                lastFocusEdit!!.setText(editStr2)
                addEditTextAtIndex(lastEditIndex + 1, editStr3)
                addVoiceViewAtIndex(lastEditIndex + 1, imagePath, isDelete)
            }

            hideKeyBoard()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Builds a voice row tagged [1, bean, tag number] and wires three views that share state
     * through tags: the play button holds [bean, playing flag, AudioPlayManager, seek bar], the
     * seek bar holds [bean, manager, play button], and the delete button holds the row. Each row
     * owns its own AudioPlayManager.
     */
    private fun addVoiceViewAtIndex(index: Int, imagePath: FileTypeBean?, isDelete: Boolean) {
        if (imagePath == null) {
            return
        }
        try {
            imagePaths!!.add(imagePath)
            val linearLayout =  inflater.inflate(R.layout.voice_file_item, null) as LinearLayout
            val tags: Array<Any?>
            tags =
                arrayOf<Any?>(
                    1,
                    imagePath,
                    viewTagIndex++,
                )
            linearLayout.tag=tags

            val stateImg = linearLayout.findViewById<View>(R.id.state_img) as ImageView
            val seekBar = linearLayout.findViewById<View>(R.id.seekBar) as SeekBar
            // The seek bar's maximum is timeLength truncated to an Int.
            seekBar!!.max = imagePath.timeLength.toInt()

            val tipsTv = linearLayout.findViewById<View>(R.id.time_tv) as TextView
            val delImg = linearLayout.findViewById<View>(R.id.del_img) as ImageView
            // The delete button shows only when isDelete is true.
            delImg!!.isVisible =isDelete

            delImg!!.tag = linearLayout
            // Destroys this row's manager and clears lastPlayView when it points here before
            // removing the row; the row goes without merging the text boxes around it.
            delImg.setOnClickListener {
                val tempLine = it.getTag() as LinearLayout
                ((stateImg.tag as Array<*>)[2] as AudioPlayManager).destroy()
                if (lastPlayView == stateImg) lastPlayView = null
                allLayout.removeView(tempLine)
            }

            val manager = AudioPlayManager()
            // A fresh array is stored whenever the flag changes, so every handler re-reads the tag
            // instead of keeping an old array.
            stateImg.tag = arrayOf(imagePath, false, manager, seekBar)
            stateImg!!.setOnClickListener {
                // The listener hears of the tap before any pause or play happens.
                listener?.onPlay(this@ImageTextEditor)
                val tag = it.getTag() as Array<Any>
                val tempPath = tag[0] as FileTypeBean
                val manager = tag[2] as AudioPlayManager
                val seekBar = tag[3] as SeekBar
                // Tapping a different row pauses the row played last and resets its icon to play.
                if (lastPlayView != null && lastPlayView != it) {
                    val lastTag = lastPlayView!!.getTag() as Array<*>?
                    val manager2 =
                        lastTag!![2] as AudioPlayManager
                    if (manager2.mediaPlayer != null && manager2.isPlaying()) {
                        manager2.pause()
                    }

                    tag[1] = false
                    val imageView = lastPlayView as ImageView
                    imageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.mipmap.play_img
                        )
                    )
                }
                // The flag in the tag decides the direction: false shows the pause icon and plays,
                // true shows the play icon and pauses.
                if (!(tag[1] as Boolean)) {
                    val imageView = it as ImageView
                    imageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.mipmap.pause_img
                        )
                    )
                    imageView.setTag(arrayOf<Any>(tempPath, true, manager, seekBar))
                    // Once a player exists, manager.pause() is called when it is not playing,
                    // instead of playAudio; without a player, playAudio starts one with a progress
                    // callback.
                    if (manager.mediaPlayer != null) {
                        if (!manager.isPlaying()) {
                            manager.pause()
                        }
                    } else {
                        manager.playAudio(
                            tempPath.path!!,
                            object : VoicePlayProgressListener {
                                // Type 0 moves the seek bar; type 1 resets the bar, the icon and
                                // the flag; other types are ignored.
                                override fun onVoicePlayProgress(type: Int, progress: Int, duration: Int) {
                                    if (type == 0) seekBar.progress = progress
                                    if (type != 1) return
                                    seekBar.progress = 0
                                    imageView.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            context,
                                            R.mipmap.play_img
                                        )
                                    )
                                    imageView.setTag(arrayOf<Any>(tempPath, false, manager, seekBar))
                                }
                            }
                        )

                    }
                } else {
                    val imageView = it as ImageView
                    imageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.mipmap.play_img
                        )
                    )
                    imageView.setTag(arrayOf<Any>(tempPath, false, manager, seekBar))
                    if (manager.isPlaying()) {
                        manager.pause()
                    }
                }
                // Remembered so a tap on another row, the seek bar handler and onMyDestroy can
                // find this row's manager.
                lastPlayView = stateImg
            }

            seekBar.tag = arrayOf(imagePath, manager, stateImg)
            seekBar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                // Releasing the seek bar pauses the other row played last, makes sure this row is
                // playing, jumps to the chosen position and shows the pause icon.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    val tag = seekBar.getTag() as Array<Any>
                    val tempPath = tag[0] as FileTypeBean
                    val manager = tag[1] as AudioPlayManager
                    val stateView = tag[2] as ImageView
                    if (lastPlayView != null && lastPlayView != stateView) {
                        val tag = lastPlayView!!.getTag() as Array<Any>?
                        val manager2 =
                            tag!![2] as AudioPlayManager
                        if (manager2.mediaPlayer != null && manager2.isPlaying()) {
                            manager2.pause()
                        }
                        val tag2 = stateView.getTag() as Array<Any>
                        tag2[1] = false
                        val imageView = lastPlayView
                        imageView!!.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.mipmap.play_img
                            )
                        )
                    }
                    // playAudio runs when the player exists but is not playing, or when there is
                    // none; a player already playing is only moved by seekTo below.
                    if (manager.mediaPlayer != null) {
                        if (!manager.mediaPlayer!!.isPlaying) {
                            manager.playAudio(
                                tempPath.path!!,
                                object : VoicePlayProgressListener {
                                    override fun onVoicePlayProgress(type: Int, progress: Int, duration: Int) {
                                        if (type == 0) seekBar.progress = progress
                                        if (type != 1) return
                                        seekBar.progress = 0
                                        stateView.setImageDrawable(
                                            ContextCompat.getDrawable(
                                                context,
                                                R.mipmap.play_img
                                            )
                                        )
                                        stateView.setTag(arrayOf<Any>(tempPath, false, manager, seekBar))
                                    }
                                }
                            )
                        }
                    } else {
                        manager.playAudio(
                            tempPath.path!!,
                            object : VoicePlayProgressListener {
                                override fun onVoicePlayProgress(type: Int, progress: Int, duration: Int) {
                                    if (type == 0) seekBar.progress = progress
                                    if (type != 1) return
                                    seekBar.progress = 0
                                    stateView.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            context,
                                            R.mipmap.play_img
                                        )
                                    )
                                    stateView.setTag(arrayOf<Any>(tempPath, false, manager, seekBar))
                                }
                            }
                        )
                    }

                    // Applies the dragged position to whatever player the manager now holds; with
                    // none, the ?. call skips it.
                    manager.mediaPlayer?.seekTo(seekBar.progress)
                    stateView.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.mipmap.pause_img
                        )
                    )
                    lastPlayView = stateView
                }
            })

            // The duration text is timeLength formatted by TimeUtils.computingTime5.
            tipsTv!!.setText(
                TimeUtils.computingTime5(imagePath.timeLength)
            )
            // Added last, so a failure above leaves no half-built row in the layout.
            allLayout!!.addView(linearLayout, index)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Stops all voice playback when the editor leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onMyDestroy()
    }

    private fun onMyDestroy() {
        if (lastPlayView != null) {
            // The manager of the last played item is destroyed first.
            val tag = lastPlayView!!.getTag() as Array<Any?>
            if (tag.size > 2 && tag[2] is AudioPlayManager) {
                val manager = tag[2] as AudioPlayManager
                manager.destroy()
            }
        }
        // Then every other row with a state_img view has its manager destroyed; lastPlayView is
        // skipped because it was handled above, and rows without that view or with a non-array tag
        // are passed over.
        for (i in 0 until allLayout.childCount) {
            val stateView = allLayout.getChildAt(i).findViewById<View>(R.id.state_img) ?: continue
            if (stateView == lastPlayView) continue
            val tag = stateView.tag as? Array<*> ?: continue
            if (tag.size > 2 && tag[2] is AudioPlayManager) {
                (tag[2] as AudioPlayManager).destroy()
            }
        }
    }

    fun setOnVoicePlayListener(listener: OnVoicePlayListener?) {
        this.listener = listener
    }


    /**
     * Same cursor cases as insertVoice, producing a file row; the split case gives 'hello', file
     * row, 'world' with no extra empty box. A null bean does nothing.
     */
    fun insertFile(imagePath: FileTypeBean?, isDelete: Boolean) {
        if (imagePath == null) {
            return
        }
        try {
            val editStr1 = lastFocusEdit!!.text.toString() //  // 取出焦点EditText的全部内容

            val cursorIndex = lastFocusEdit!!.selectionStart
            // 取出EditText的初始内容，并从光标所在位置分割开
            val editStr2 = editStr1.substring(0, cursorIndex).trim { it <= ' ' }
            val editStr3 = editStr1.substring(cursorIndex).trim { it <= ' ' }
            val lastEditIndex = allLayout.indexOfChild(lastFocusEdit)
            if (editStr1.isEmpty()) {
                // 如果当前EditText里面的文字为空时
                // 在其后添加一个文字为空的EditText，并把文件放在两者之间
                addEditTextAtIndex(lastEditIndex + 1, "")
                addFileViewAtIndex(lastEditIndex + 1, imagePath, isDelete)
            } else if (editStr2.isEmpty()) {
                // 光标前没有文字时，在当前EditText前插入文件和一个空EditText
                addFileViewAtIndex(lastEditIndex, imagePath, isDelete)
                addEditTextAtIndex(lastEditIndex + 1, "")
            } else if (editStr3.isEmpty()) {
                // 光标后没有文字时，在当前EditText后插入一个空EditText，并把文件放在两者之间
                addEditTextAtIndex(lastEditIndex + 1, "")
                addFileViewAtIndex(lastEditIndex + 1, imagePath, isDelete)
            } else {
                // 从光标所在位置分割EditText，在两段之间插入文件
                lastFocusEdit!!.setText(editStr2)
                addEditTextAtIndex(lastEditIndex + 1, editStr3)
                addFileViewAtIndex(lastEditIndex + 1, imagePath, isDelete)
            }

            hideKeyBoard()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a file row tagged [3, bean, tag number], picks an icon from the file suffix and opens
     * ChatFileActivity on tap. The inner ConstraintLayout holds the bean as its own tag, and the
     * tap handler reads it from there.
     */
    private fun addFileViewAtIndex(index: Int, imagePath: FileTypeBean?, isDelete: Boolean) {
        if (imagePath == null) {
            return
        }
        try {
            imagePaths!!.add(imagePath)
            val linearLayout =
                inflater.inflate(R.layout.other_file_item, null) as LinearLayout

            linearLayout.tag = arrayOf<Any?>(3, imagePath, viewTagIndex++)

            val constraintLayout = linearLayout.findViewById<View>(R.id.constraintLayout) as ConstraintLayout

            val topView = linearLayout.findViewById<View>(R.id.file_type_img) as ImageView
            val content_tv = linearLayout.findViewById<View>(R.id.name_tv) as TextView
            val del_img = linearLayout.findViewById<View>(R.id.del_img) as ImageView
            del_img.setVisibility(if (isDelete) View.VISIBLE else View.GONE)
            del_img.tag = linearLayout
            //删除监听
            del_img.setOnClickListener {
                val v= it.tag as LinearLayout
                allLayout.removeView(v)
            }
            val suffix = FileUtil.getFileSuffixName(imagePath.path ?: "")

            //设置图标
            if (suffix.contains("ppt")) {
                topView.setImageResource(R.mipmap.power_img)
            } else if (suffix.contains("pdf")) {
                topView.setImageResource(R.mipmap.pdf_img)
            } else if (suffix.contains("xls")) {
                topView.setImageResource(R.mipmap.excel_img)
            } else if (suffix.contains("doc")) {
                topView.setImageResource(R.mipmap.word_img)
            } else {
                topView.setImageResource(R.mipmap.other_file_img)
            }

            content_tv.setText(imagePath.fileName)

            constraintLayout.tag = imagePath
            //点击监听
            constraintLayout.setOnClickListener {
                // The activity receives the path as fileUrl plus fileName and fileSize.
                val fileBean = it.tag  as FileTypeBean?
                val intent =  Intent(getContext(), ChatFileActivity::class.java)
                intent.putExtra("fileUrl", fileBean!!.path)
                intent.putExtra("fileName", fileBean.fileName)
                intent.putExtra("fileSize", fileBean.fileSize)
                context.startActivity(intent)
            }

            allLayout.addView(linearLayout, index)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }




    /**
     * Shows a TaskBean's title content read-only: each ImageTxtBean becomes a rich_text_view row
     * followed by its file rows with delete off. The first row is always shown, numbered from
     * position and tagged by task type, with qa_des in place of an empty text. Later rows with
     * invalid text are hidden but still added so their files follow them. No EditText is created.
     */
    fun loadPreViewData(taskBean: TaskBean?,position: Int,isShowScore: Boolean = false,textSize: Float = 18f) {
        clearAllLayout()
        val titleBean= taskBean?.titleBean
        maxImgs.clear()
        if(titleBean?.imageTxtBeanList!=null){
            for(i in 0..<titleBean.imageTxtBeanList!!.size){
                val imageTxtBean= titleBean.imageTxtBeanList!![i]
                val view =  inflater.inflate(R.layout.rich_text_view, null)
                val contentTv = view.findViewById<View>(R.id.content_tv) as TagTextView
                contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize)
                if(i==0){
                    if(MyTextUtil.isEmpty(imageTxtBean.txt)){
                        setFirstContent(contentTv, position, context.resources.getString(R.string.qa_des),taskBean,isShowScore)
                        setFirstTag(taskBean, contentTv)
                    }else{
                        setFirstContent(contentTv, position, imageTxtBean.txt ?: "", taskBean,isShowScore)
                        setFirstTag(taskBean, contentTv)
                    }
                }else{
                    if(MyTextUtil.isValidate(imageTxtBean.txt)){
                        contentTv.text = imageTxtBean.txt
                    }else{
                        contentTv.isVisible=false
                    }
                }
                // Rows are always appended at lastIndex, so on-screen order follows list order.
                allLayout.addView(view,lastIndex)

                if(MyTextUtil.isValidate(imageTxtBean.files)){
                    for(j in 0..<imageTxtBean.files!!.size) {
                        val fileTypeBean = imageTxtBean.files!![j]
                        when (fileTypeBean.type) {
                            0, 2 -> { //图片
                                maxImgs.add(fileTypeBean.path ?: "")
                                addImageViewAtIndex(lastIndex, fileTypeBean,false)
                            }

                            1 -> {//声音
                                addVoiceViewAtIndex(lastIndex, fileTypeBean, false)
                            }

                            3 -> {//其它文件
                                addFileViewAtIndex(lastIndex, fileTypeBean, false)
                            }
                        }
                    }
                }

            }
        }
    }


    /**
     * Like loadPreViewData without the numbered title or type tag: every row shows its text or is
     * hidden when the text is invalid.
     */
    fun loadPreViewData3(titleBean: ImageTextContentBean?,textSize: Float = 18f) {
        clearAllLayout()
        maxImgs.clear()
        if(titleBean?.imageTxtBeanList!=null){
            for(i in 0..<titleBean.imageTxtBeanList!!.size){
                val imageTxtBean= titleBean.imageTxtBeanList!![i]
                val view =  inflater.inflate(R.layout.rich_text_view, null)
                val contentTv = view.findViewById<View>(R.id.content_tv) as TagTextView
                contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize)

                if(MyTextUtil.isValidate(imageTxtBean.txt)){
                    contentTv.text = imageTxtBean.txt
                }else{
                    contentTv.isVisible=false
                }
                allLayout.addView(view,lastIndex)

                if(MyTextUtil.isValidate(imageTxtBean.files)){
                    for(j in 0..<imageTxtBean.files!!.size) {
                        val fileTypeBean = imageTxtBean.files!![j]
                        when (fileTypeBean.type) {
                            0, 2 -> { //图片
                                maxImgs.add(fileTypeBean.path ?: "")
                                addImageViewAtIndex(lastIndex, fileTypeBean,false)
                            }

                            1 -> {//声音
                                addVoiceViewAtIndex(lastIndex, fileTypeBean, false)
                            }

                            3 -> {//其它文件
                                addFileViewAtIndex(lastIndex, fileTypeBean, false)
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Same as loadPreViewData3, but also pads allLayout top and bottom by 10.toPx(); the padding
     * is set again for each row with the same values.
     */
    fun loadPreViewData4(titleBean: ImageTextContentBean?,textSize: Float = 18f) {
        clearAllLayout()
        maxImgs.clear()
        if(titleBean?.imageTxtBeanList!=null){
            for(i in 0..<titleBean.imageTxtBeanList!!.size){
                val imageTxtBean= titleBean.imageTxtBeanList!![i]
                val view =  inflater.inflate(R.layout.rich_text_view, null)
                val contentTv = view.findViewById<View>(R.id.content_tv) as TagTextView
                contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize)

                if(MyTextUtil.isValidate(imageTxtBean.txt)){
                    contentTv.text = imageTxtBean.txt
                }else{
                    contentTv.isVisible=false
                }
                allLayout.addView(view,lastIndex)
                allLayout.setPadding(0,10.toPx().toInt(),0,10.toPx().toInt())

                if(MyTextUtil.isValidate(imageTxtBean.files)){
                    for(j in 0..<imageTxtBean.files!!.size) {
                        val fileTypeBean = imageTxtBean.files!![j]
                        when (fileTypeBean.type) {
                            0, 2 -> { //图片
                                maxImgs.add(fileTypeBean.path ?: "")
                                addImageViewAtIndex(lastIndex, fileTypeBean,false)
                            }

                            1 -> {//声音
                                addVoiceViewAtIndex(lastIndex, fileTypeBean, false)
                            }

                            3 -> {//其它文件
                                addFileViewAtIndex(lastIndex, fileTypeBean, false)
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * The first row gets text and a single total_platform_data tag only when tenantId is empty;
     * otherwise it keeps what the layout gives it. Later rows work as in loadPreViewData3.
     */
    fun loadPreViewData2(taskBean: TaskBean?,textSize: Float = 14f) {
        clearAllLayout()
        val titleBean= taskBean?.titleBean
        maxImgs.clear()
        if(titleBean?.imageTxtBeanList!=null){
            for(i in 0..<titleBean.imageTxtBeanList!!.size){
                val imageTxtBean= titleBean.imageTxtBeanList!![i]
                val view =  inflater.inflate(R.layout.rich_text_view, null)
                val contentTv = view.findViewById<View>(R.id.content_tv) as TagTextView
                contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize)

                if(i==0){
                    // taskBean is non-null here because titleBean was read from it.
                    if(MyTextUtil.isEmpty(taskBean!!.tenantId)) {
                        contentTv.text = if (MyTextUtil.isEmpty(imageTxtBean.txt)) context.getString(R.string.qa_des)
                        else imageTxtBean.txt ?: ""
                        val tagList = mutableListOf(context.getString(R.string.total_platform_data))
                        contentTv.setTextTag(
                            object : BaseTagAdapter<String>(tagList, context) {
                                override fun convert(item: String): CharSequence = item
                            }
                        )
                    }
                }else{
                    if(MyTextUtil.isValidate(imageTxtBean.txt)){
                        contentTv.text = imageTxtBean.txt
                    }else{
                        contentTv.isVisible = false
                    }
                }
                allLayout.addView(view,lastIndex)

                if(MyTextUtil.isValidate(imageTxtBean.files)){
                    for(j in 0..<imageTxtBean.files!!.size) {
                        val fileTypeBean = imageTxtBean.files!![j]
                        when (fileTypeBean.type) {
                            0, 2 -> { //图片
                                maxImgs.add(fileTypeBean.path ?: "")
                                addImageViewAtIndex(lastIndex, fileTypeBean,false)
                            }

                            1 -> {//声音
                                addVoiceViewAtIndex(lastIndex, fileTypeBean, false)
                            }

                            3 -> {//其它文件
                                addFileViewAtIndex(lastIndex, fileTypeBean, false)
                            }
                        }
                    }
                }

            }
        }
    }


    /**
     * Shows the user's answer from a TaskBean rather than its title, setting each text view
     * visible or gone explicitly.
     */
    fun loadAnswerData(taskBean: TaskBean?,textSize: Float = 18f) {
        clearAllLayout()
        val titleBean= taskBean?.userAnswerBean
        maxImgs.clear()
        if(titleBean?.imageTxtBeanList!=null){
            for(i in 0..<titleBean.imageTxtBeanList!!.size){
                val imageTxtBean= titleBean.imageTxtBeanList!![i]
                val view =  inflater.inflate(R.layout.rich_text_view, null)
                val contentTv = view.findViewById<View>(R.id.content_tv) as TagTextView

                contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize)
                if(MyTextUtil.isValidate(imageTxtBean.txt)){
                    contentTv.visibility = View.VISIBLE
                    contentTv.text = imageTxtBean.txt
                }else{
                    contentTv.visibility=View.GONE
                }
                allLayout.addView(view,lastIndex)

                if(MyTextUtil.isValidate(imageTxtBean.files)){
                    for(j in 0..<imageTxtBean.files!!.size) {
                        val fileTypeBean = imageTxtBean.files!![j]
                        when (fileTypeBean.type) {
                            0, 2 -> { //图片
                                maxImgs.add(fileTypeBean.path ?: "")
                                addImageViewAtIndex(lastIndex, fileTypeBean,false)
                            }

                            1 -> {//声音
                                addVoiceViewAtIndex(lastIndex, fileTypeBean, false)
                            }

                            3 -> {//其它文件
                                addFileViewAtIndex(lastIndex, fileTypeBean, false)
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Same as the TaskBean overload, but takes the content bean directly and its text size as
     * fontSize.
     */
    fun loadAnswerData(titleBean: TaskTitleBean?,fontSize: Float =18f) {
        clearAllLayout()
        maxImgs.clear()
        if(titleBean?.imageTxtBeanList!=null){
            for(i in 0..<titleBean.imageTxtBeanList!!.size){
                val imageTxtBean= titleBean.imageTxtBeanList!![i]
                val view =  inflater.inflate(R.layout.rich_text_view, null)
                val contentTv = view.findViewById<View>(R.id.content_tv) as TagTextView

                contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize)
                if(MyTextUtil.isValidate(imageTxtBean.txt)){
                    contentTv.visibility = View.VISIBLE
                    contentTv.text = imageTxtBean.txt
                }else{
                    contentTv.visibility=View.GONE
                }
                allLayout.addView(view,lastIndex)

                if(MyTextUtil.isValidate(imageTxtBean.files)){
                    for(j in 0..<imageTxtBean.files!!.size) {
                        val fileTypeBean = imageTxtBean.files!![j]
                        when (fileTypeBean.type) {
                            0, 2 -> { //图片
                                maxImgs.add(fileTypeBean.path ?: "")
                                addImageViewAtIndex(lastIndex, fileTypeBean,false)
                            }

                            1 -> {//声音
                                addVoiceViewAtIndex(lastIndex, fileTypeBean, false)
                            }

                            3 -> {//其它文件
                                addFileViewAtIndex(lastIndex, fileTypeBean, false)
                            }
                        }
                    }
                }

            }
        }
    }


    /**
     * Builds the first row's title with a format resource: with the score, qa_titles takes
     * position + 1, the content and the formatted score; without it, qa_titles2 takes the first
     * two. Position 0 shows as 1.
     */
    private fun setFirstContent(contentTv: TagTextView, position: Int, content: String, taskBean: TaskBean?,isShowScore: Boolean = false) {
        val str: CharSequence = if(isShowScore){
            String.format(context.resources.getString(R.string.qa_titles), (position + 1), content, DoubleUtil.scoreFormat(taskBean!!.score))
        }else{
            String.format(context.resources.getString(R.string.qa_titles2), (position + 1), content)
        }
        contentTv.setText(str)
    }


    /**
     * Task types 0, 1 and 2 each get one tag string; any other type gets none. taskBean is
     * non-null here because loadPreViewData calls this only when titleBean, read from taskBean,
     * exists.
     */
    private fun setFirstTag(taskBean: TaskBean?, contentTv: TagTextView) {
        when (taskBean!!.type) {
            0 -> {
                val arrays =
                    arrayOf<String>(context.resources.getString(R.string.single_choose))
                contentTv.setTextTag(*arrays)
            }

            1 -> {
                val arrays =
                    arrayOf<String>(context.resources.getString(R.string.multiple_choose))
                contentTv.setTextTag(*arrays)
            }

            2 -> {
                val arrays = arrayOf<String>(context.resources.getString(R.string.quest_answer))
                contentTv.setTextTag(*arrays)
            }

        }

    }

    /**
     * 语音播放监听
     */
    interface OnVoicePlayListener {
        /**
         * 当点击播放时回调
         * @param view
         */
        fun onPlay(view: ImageTextEditor)
    }

    companion object {

        /**
         * 将text中匹配target的部分设置为高亮颜色
         */
        fun highlight(text: String?, target: String?): SpannableStringBuilder {
            // target is compiled as a regular expression, so characters such as '.' match more
            // than themselves; each match gets a foreground colour span. For 'abcabc' and target
            // 'bc' the spans cover 1 to 3 and 4 to 6. A failure inside the try is caught, and the
            // spans set so far are kept.
            val spannable = SpannableStringBuilder(text)
            var p: Pattern
            var m: Matcher
            try {
                p = Pattern.compile(target ?: "")
                m = p.matcher(text ?: "")
                while (m.find()) {
                    spannable.setSpan(
                        ForegroundColorSpan(Color.parseColor("#EE5C42")),
                        m.start(),
                        m.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return spannable
        }

        private val EDIT_PADDING = 10
    }
}
