/*
 * A compound view for editing the options of a choice question, made of a hint, an option list and
 * an add button. The list is held by an adapter that exists only after initRecycler runs, so that
 * call must come before setIsSingle, setData, getChooseTaskData, setImg or a tap on the add
 * button. setData loads saved options into the list, and getChooseTaskData reads the rows back out
 * as a new ChooseBean. A photo request from a row goes out through SelectPhotoListener with that
 * row's position, and the chosen file comes back in through setImg.
 */
package com.jalnevel.module.task.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.common.bean.ChooseBean
import com.jalnevel.module.common.bean.ChooseChildBean
import com.jalnevel.module.common.bean.LETTER
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.listToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.AddChooseTaskListAdapter

class AddChooseTaskView : LinearLayout {
    /**
     * This starts as false, but initView overwrites it from XML, where it defaults to true.
     */
    private var isSingle = false
    private var recyclerView: RecyclerView? = null
    /**
     * Only initRecycler assigns this, so any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: AddChooseTaskListAdapter
    private var hintTv: TextView? = null
    private var addQuestImg: ImageView? = null
    private var view: View? = null
    private var selectPhotoListener: SelectPhotoListener? = null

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


    /**
     * 初始化界面布局
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ChooseType)

        // The TypedArray is recycled straight after this single read, because it must not be used
        // once recycled.
        isSingle = array.getBoolean(R.styleable.ChooseType_isSingle, true)
        array.recycle()

        val layoutId = R.layout.add_quest_view
        // With a non-null root, inflate attaches the layout to this view and returns the root, so
        // view is this layout itself.
        view = LayoutInflater.from(context).inflate(layoutId, this)
        hintTv = view!!.findViewById(R.id.hint_tv)
        recyclerView = view!!.findViewById(R.id.recyclerView)
        addQuestImg = view!!.findViewById(R.id.add_quest_img)

        initListener()
    }

    private fun initListener() {
        addQuestImg!!.setOnClickListener {
            // Appends one blank option row at the end of the list.
            adapter.addData(ChooseChildBean())
        }
    }


    fun setIsSingle(isSingle: Boolean) {
        this@AddChooseTaskView.isSingle = isSingle
        // Keeps the field and the adapter's mode in step, and it needs the adapter to exist
        // already.
        adapter.setIsSingle(isSingle)
    }


    fun initRecycler() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        recyclerView!!.layoutManager = linearLayoutManager
        // A null itemAnimator means notifyItemChanged in setImg redraws the row without a change
        // animation.
        recyclerView!!.itemAnimator = null
        // Adapter mode 0 means single choice and 1 means multiple choice; only events of type 0
        // are forwarded as photo requests, and a null position becomes 0.
        adapter = AddChooseTaskListAdapter(
            context, if (isSingle) 0 else 1
        ) { _, position, _, type ->
            if (type == 0) {
                selectPhotoListener?.onSelectPhoto(position ?: 0)
            }
        }
        recyclerView!!.adapter = adapter

        // A fresh editor starts with three blank option rows.
        val list: MutableList<ChooseChildBean> = ArrayList()
        for (i in 0..2) {
            list.add(ChooseChildBean())
        }
        adapter.setNewInstance(list)
    }


    fun setData(taskBean: TaskBean?, enEdit: Boolean) {
        // Visibility is applied first, so it still changes when the method returns early below.
        if (enEdit) {
            hintTv?.visible()
            addQuestImg?.visible()
        } else {
            hintTv?.gone()
            addQuestImg?.gone()
        }
        // When there is nothing to load, the adapter keeps whatever rows it already shows.
        if (taskBean == null || !MyTextUtil.isValidate(taskBean.options)) return
        // In read-only mode every option gets enEdit set to false; in edit mode the stored flags
        // are left as they are.
        if (!enEdit) {
            taskBean.options?.forEach {
                it.enEdit = enEdit
            }
        }
        // toMutableList makes a new list, so adding rows does not grow taskBean.options, although
        // the option objects themselves are shared.
        adapter.setNewInstance(taskBean.options!!.toMutableList())
    }

    /**
     * Labels come from row order, not from stored labels; for three rows with rows 0 and 2 marked,
     * answer is listToString of LETTER[0] and LETTER[2].
     */
    fun getChooseTaskData(): ChooseBean {
        val chooseBean = ChooseBean()
        val data = adapter.data
        val chooseChildBeans: MutableList<ChooseChildBean> = ArrayList()
        val answer: MutableList<String> = ArrayList()
        for (i in data.indices) {
            val item = data[i]
            val chooseChildBean = ChooseChildBean()
            chooseChildBean.label = LETTER[i]
            chooseChildBean.value = item.value
            chooseChildBean.imgsV2 = item.imgsV2
            chooseChildBean.imgs = item.imgs
            chooseChildBeans.add(chooseChildBean)
            if (item.isAnswer) {
                answer.add(LETTER[i])
            }
        }
        chooseBean.content = chooseChildBeans
        chooseBean.answer = listToString(answer)
        return chooseBean
    }

    fun setImg(position: Int, fileTypeBean: FileTypeBean) {
        // Positions past the end are ignored, and any existing images on the row are replaced by
        // this single file.
        if (position < adapter.data.size) {
            adapter.data[position].imgsV2 = arrayListOf(fileTypeBean)
            adapter.notifyItemChanged(position)
        }
    }

    fun setSelectPhotoListener(selectPhotoListener: SelectPhotoListener?) {
        this.selectPhotoListener = selectPhotoListener
    }

    interface SelectPhotoListener {
        /**
         * 选择照片
         */
        fun onSelectPhoto(position: Int)
    }

    companion object {
        const val TAG = "TaskImageView"
    }
}
