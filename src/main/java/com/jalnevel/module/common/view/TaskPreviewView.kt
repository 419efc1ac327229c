/*
 * A compound LinearLayout that shows a task either as an image-text editor with an optional list
 * of choices, or as plain text. It inflates do_quest_view into itself and reads the isDo, isCheck
 * and isCheckResult flags from XML attributes. The isDo and isCheckResult flags are passed to the
 * choice adapter whenever initRecycler builds it, and their setters can also push new values into
 * an existing adapter. Choices appear only for task types 0 and 1. A selection marks the bean as
 * checked and forwards the answer to the registered OnResultListener, and getAnswer reads the
 * clicked choices back as letters.
 */
package com.jalnevel.module.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.hitomi.tilibrary.utils.GlideImageLoader
import com.jalnevel.module.common.R
import com.jalnevel.module.common.adapter.DoChooseTaskListAdapter
import com.jalnevel.module.common.bean.ChooseChildBean
import com.jalnevel.module.common.bean.ImageTextContentBean
import com.jalnevel.module.common.bean.LETTER
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.bean.TaskTitleBean
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.listToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.lib_base.utils.MyTextUtil

class TaskPreviewView : LinearLayout {
    private var view: View? = null
    private var imageTextPreViewView : ImageTextEditor ? = null
    private var recyclerView : RecyclerView ? = null  // 任务选项

    private var oldContentTv : TextView ? = null

    private var adapter: DoChooseTaskListAdapter? = null

    private var isDo = false

    // isCheck 是否批改
    private var isCheck = false

    // isCheckResult 是否查看结果
    private var isCheckResult = false
    /**
     * Created on the first tap on a choice image, so views that never open an image never build
     * the viewer.
     */
    private val transferee by lazy {
        Transferee.getDefault(this.context)
    }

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



    /**
     * Each attribute defaults to false when it is absent. Inflating with this view as root
     * attaches the layout's children directly to this LinearLayout.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TaskPreviewView)
        isDo = typedArray.getBoolean(R.styleable.TaskPreviewView_isDo, false)
        isCheck = typedArray.getBoolean(R.styleable.TaskPreviewView_isCheck, false)
        isCheckResult =
            typedArray.getBoolean(R.styleable.TaskPreviewView_isCheckResult, false)
        typedArray.recycle()

        view = LayoutInflater.from(context).inflate(R.layout.do_quest_view, this)

        imageTextPreViewView = view!!.findViewById(R.id.imageTextPreViewView)
        recyclerView = view!!.findViewById(R.id.recyclerView)

        oldContentTv = view!!.findViewById(R.id.old_content_tv)
        initListener()

    }

    private var listener: OnResultListener? = null
    private fun initListener() {
    }

    /**
     * textSize 文字大小
     */
    fun setTaskData(bean: TaskBean?, position: Int = 0, isShowScore : Boolean = false, listener: ImageTextEditor.OnVoicePlayListener? = null, textSize: Float = 16F) {
        oldContentTv?.gone()
        imageTextPreViewView?.visible()
        recyclerView?.visible()

        // A null bean returns after the editor and list were made visible, so their previous
        // content stays on screen.
        bean ?: return

        imageTextPreViewView?.loadPreViewData(bean, position, isShowScore, textSize)
        imageTextPreViewView?.setOnVoicePlayListener(listener)
        // Each call for type 0 or 1 builds a new adapter, so earlier click state on the choices is
        // discarded.
        if (bean.type == 0 || bean.type == 1) {
            recyclerView?.visibility = View.VISIBLE
            initRecycler(bean)
        } else {
            recyclerView?.visibility = View.GONE
        }
    }

    /**
     * 只显示旧内容文本，隐藏图文和选项
     */
    fun setOldContent(context: String) {
        // The parameter named context is the text to display, not an Android Context.
        oldContentTv?.visible()
        imageTextPreViewView?.gone()
        recyclerView?.gone()
        oldContentTv?.text = context
    }

    /**
     * Same as setTaskData but loads the answer view of the editor, with no position, score flag or
     * voice listener.
     */
    fun setTaskAnswerData(bean: TaskBean, textSize: Float = 16F) {
        oldContentTv?.gone()

        imageTextPreViewView?.visible()
        recyclerView?.visible()

        imageTextPreViewView?.loadAnswerData(bean, textSize)
        if (bean.type == 0 || bean.type == 1)  {
            recyclerView?.visibility = View.VISIBLE
            initRecycler(bean)
        } else {
            recyclerView?.visibility = View.GONE
        }
    }

    fun setTaskTitleData(bean: ImageTextContentBean, textSize: Float = 14F) {
        oldContentTv?.gone()
        imageTextPreViewView?.visible()
        recyclerView?.visible()
        // The list is made visible but no adapter is rebuilt, so any list from an earlier call
        // stays shown.
        imageTextPreViewView?.loadPreViewData3(bean, textSize)
    }

    fun setTaskAnswerData(bean: TaskTitleBean, fontSize: Float = 16F, isClearMargin: Boolean = false) {

        oldContentTv?.gone()
        imageTextPreViewView?.visible()
        recyclerView?.visible()

        imageTextPreViewView?.loadAnswerData(bean, fontSize)
        // When false, margins are left as they are, including a zeroing done by an earlier call.
        if (isClearMargin) {
            // Writing the params back is what applies the new margin, since assigning layoutParams
            // requests a new layout.
            var layoutParams = imageTextPreViewView?.layoutParams as LinearLayout.LayoutParams?
            layoutParams?.marginStart = 0
            imageTextPreViewView?.layoutParams = layoutParams

            layoutParams = recyclerView?.layoutParams as LinearLayout.LayoutParams?
            layoutParams?.marginStart = 0
            recyclerView?.layoutParams = layoutParams
        }
    }

    /**
     * 初始化选项的RecyclerView
     */
    private fun initRecycler(bean: TaskBean) {
        //设置布局管理器
        val manager = LinearLayoutManager(context)
        // A fresh manager and adapter are built on every call. Setting the item animator to null
        // turns off change animations when items are redrawn.
        manager.orientation = RecyclerView.VERTICAL
        recyclerView!!.layoutManager = manager
        recyclerView!!.itemAnimator = null
        //设置适配器
        adapter  = DoChooseTaskListAdapter(
            context,
            bean.type,
            isDo,
            isCheckResult,
            16F
        ) { t, position, view,ll ->
            if (MyTextUtil.isValidate(t.imgs)){
                // Runs only when the tapped choice has images. Only the first image is shown, at
                // index 0.
                val config = TransferConfig.build()
                    .setProgressIndicator(ProgressBarIndicator())
                    .setIndexIndicator(NumberIndexIndicator())
                    .setImageLoader(GlideImageLoader.with(context))
                    .enableJustLoadHitPage(true)
                val optionsImage = ArrayList<String>()
                optionsImage.add(t.imgs!![0])

                // The tapped view is cast to ImageView and bound as the source of the viewer's
                // opening animation.
                transferee?.apply(
                    config.setNowThumbnailIndex(0)
                        .setSourceUrlList(optionsImage)
                        .bindImageView(view as ImageView)
                )!!.show()
            }
        }
        recyclerView!!.adapter = adapter
        // A null options list gives an empty list.
        adapter?.setNewInstance(bean.options?.toMutableList() ?: mutableListOf())
        adapter?.setOnResultListener(object : DoChooseTaskListAdapter.OnResultListener {
            override fun onItemResult(userAnswer: String) {
                // This changes the caller's bean on every selection, not only the first one.
                bean.check = true
                // The listener field is read when the callback fires, so a listener set after
                // setTaskData still receives answers.
                listener?.onItemResult(userAnswer)
            }
        })
    }

    interface OnResultListener {
        /**
         * userAnswer  选择答案
         */
        fun onItemResult(userAnswer: String)
    }

    /**
     * 刷新适配器
     */
    fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * 获取做题答案
     */
    fun getAnswer(): String {
        // With no adapter, the list is empty and listToString gets an empty list.
        val list = adapter?.data ?: mutableListOf<ChooseChildBean>()
        val userTempList: MutableList<String> = mutableListOf()
        for (i in list.indices) {
            if (list[i].isClick) {
                // Letters follow list position. For example, clicked items at indices 0 and 2
                // yield LETTER[0] and LETTER[2], in that order.
                userTempList.add(LETTER[i])
            }
        }
        return listToString(userTempList)
    }

    companion object {
        const val TAG = "TaskImageView"
    }


    /**
     * With isNotifyAdapter false, only the field changes, and it takes effect when initRecycler
     * next builds an adapter. With no adapter yet, the call to the adapter is skipped.
     */
    fun setIsCheckResult(isCheckResult: Boolean, isNotifyAdapter: Boolean = true) {
        this.isCheckResult = isCheckResult
        if (isNotifyAdapter){
            adapter?.setIsCheckResult(isCheckResult)
        }
    }

    /**
     * Works the same way as setIsCheckResult, but for the isDo flag handed to the adapter.
     */
    fun setIsDo(isDo: Boolean, isNotifyAdapter: Boolean = true) {
        this.isDo = isDo
        if (isNotifyAdapter){
            adapter?.setIsDo(isDo)
        }
    }

    fun setOnResultListener(listener: OnResultListener?) {
        this.listener = listener
    }
}
