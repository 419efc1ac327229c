/*
 * Lists the options of one question as a vertical list, shown by DoChooseTaskListAdapter. The
 * isDo, isCheck and isCheckResult flags are read from XML attributes at construction. setTaskData
 * builds a new adapter for task types 0 and 1 and hides the list for any other type. The adapter's
 * result callback marks the TaskBean as checked and passes the answer on to listener. getAnswer
 * turns the clicked options into letters. setIsDo and setIsCheckResult update a flag and can also
 * push it to the current adapter.
 */
package com.jalnevel.module.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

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
import com.jalnevel.module.common.bean.LETTER
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.ktx.listToString
import com.jalnevel.module.lib_base.utils.MyTextUtil

/**
 * 试题
 */
class DoChooseView : LinearLayout {

    companion object {
        const val TAG = "TaskImageView"
    }
    private var view: View? = null
    private var adapter: DoChooseTaskListAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var isDo = false// 是否是发布任务
    private var isCheckResult = false// 是否检查结果直接展示
    private var isCheck = false// 是否检查结果直接需要进入详情（考试试题）
    /**
     * This listener is set through setOnResultListener and receives each answer that the adapter
     * reports.
     */
    internal var listener: OnResultListener? = null

    /**
     * The lazy delegate creates the image viewer on the first image tap, not at construction.
     */
    private val transferee: Transferee by lazy {
        Transferee.getDefault(context)
    }

    interface OnResultListener {
        fun onItemResult(userAnswer: String)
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


    private fun initView(context: Context, attrs: AttributeSet?) {
        // The attributes come from the TaskPreviewView styleable and default to false when absent.
        // The array is recycled before the layout is inflated.
        val array = context.obtainStyledAttributes(attrs, R.styleable.TaskPreviewView)
        isDo = array.getBoolean(R.styleable.TaskPreviewView_isDo, false)
        isCheck = array.getBoolean(R.styleable.TaskPreviewView_isCheck, false)
        isCheckResult = array.getBoolean(R.styleable.TaskPreviewView_isCheckResult, false)
        array.recycle()
        // With this view as root, inflate attaches the layout's children here and returns this
        // view, so view and this are the same object.
        view = LayoutInflater.from(context).inflate(R.layout.do_quest_view, this)
        recyclerView = view!!.findViewById(R.id.recyclerView)
        initListener()
    }

    /**
     * 设置查看上报的任务
     */
    fun setTaskData(bean: TaskBean?) {
        // A null bean changes nothing, so any earlier list stays on screen.
        bean?.let {
            when (it.type) {
                0, 1 -> {
                    recyclerView?.visibility = View.VISIBLE
                    initRecycler(it)
                }
                else -> {
                    recyclerView?.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Each call makes a new layout manager and a new adapter, replacing the old ones. The new
     * adapter takes the current isDo and isCheckResult values.
     */
    private fun initRecycler(bean: TaskBean) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView!!.layoutManager = layoutManager
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        recyclerView!!.itemAnimator = null
        adapter = DoChooseTaskListAdapter(
            context,
            bean.type, isDo, isCheckResult,
            16.0f,
            fun(b: ChooseChildBean, _: Int?, view: View?, _: Int?) {
                if (MyTextUtil.isValidate(b.imgs)) {
                    transferee?.apply(
                        TransferConfig.build()
                            .setProgressIndicator(ProgressBarIndicator())
                            .setIndexIndicator(NumberIndexIndicator())
                            .setImageLoader(GlideImageLoader.with(getContext()))
                            .enableJustLoadHitPage(true)
                            .setNowThumbnailIndex(0)
                            .setSourceUrlList(arrayListOf(b.imgs!!.get(0)))
                            .bindImageView(view as ImageView))!!
                        .show()
                }

            }
        )
        recyclerView!!.adapter = adapter
        // Null options give the adapter an empty list.
        adapter?.setNewInstance(bean.options?.toMutableList() ?: arrayListOf())
        adapter?.let {
            it.setOnResultListener(object : DoChooseTaskListAdapter.OnResultListener {
                override fun onItemResult(userAnswer: String) {
                    // The bean is marked as checked before the answer is passed to the outer
                    // listener. If no listener is set, only the mark is applied.
                    bean.isCheck = true
                    listener?.onItemResult(userAnswer)
                }
            })
        }
    }

    /**
     * This does nothing until setTaskData has created an adapter.
     */
    fun notifyDataSetChanged() {
        adapter?.run {
            notifyDataSetChanged()
        }
    }

    /**
     * The answer is built from adapter rows whose isClick is true, in list order. For example,
     * clicked rows 0 and 2 add LETTER[0] and then LETTER[2] before listToString joins them. With
     * no adapter, the list to join is empty.
     */
    fun getAnswer(): String {
        val list = adapter?.data ?: arrayListOf()
        var choose = arrayListOf<String>()
        list.forEachIndexed { index, b ->
            if (b.isClick) {
                choose.add(LETTER[index])
            }

        }
        return choose.listToString()
    }



    /**
     * With isNotifyAdapter false, only the field changes. It takes effect when the next
     * setTaskData builds an adapter.
     */
    fun setIsCheckResult(isCheckResult: Boolean, isNotifyAdapter: Boolean = true) {
        this.isCheckResult = isCheckResult
        if (isNotifyAdapter) {
            adapter?.run {
                setIsCheckResult(isCheckResult)
            }
        }
    }

    /**
     * Works like setIsCheckResult, but for the isDo flag.
     */
    fun setIsDo(isDo: Boolean, isNotifyAdapter: Boolean = true) {
        this.isDo = isDo
        if (isNotifyAdapter) {
            adapter?.run {
                setIsDo(isDo)
            }
        }
    }

    /**
     * Passing null stops answers from being passed on. The TaskBean is still marked as checked.
     */
    fun setOnResultListener(listener: OnResultListener?) {
        this.listener = listener
    }

    private fun initListener() {

    }

}
