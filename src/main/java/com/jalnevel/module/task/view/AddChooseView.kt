/*
 * Builds an editor for a choice question: a vertical list of answer rows, each with a letter
 * label, a SlateEditor, a check icon and a delete icon, kept in step with chooseList by position.
 * initView inflates the layout and seeds three empty rows through setChooseItem, and the add
 * button appends more. chooseType decides whether checkClick keeps one answer or toggles many, and
 * setIsSingle redraws the icons when it changes. Each row's index sits in its icon tags and is
 * renumbered after every delete, so click callbacks, setImgs and getChooseTaskData, which reads
 * the editors back into a ChooseBean, address the right row.
 */
package com.jalnevel.module.task.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.get
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.ChooseBean
import com.jalnevel.module.common.bean.ChooseChildBean
import com.jalnevel.module.common.bean.LETTER
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.listToString
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.view.SlateEditor
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.task.R
import com.jalnevel.module.common.R as CommonR
import kotlin.math.min
import com.jalnevel.module.task.databinding.AddChooseTaskListItemBinding

/**
 * @describe 选择题视图
 */
class AddChooseView : LinearLayout {

    companion object {
        const val TAG = "TaskImageView"
    }

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView(context, attrs)
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context, attrs)
    }

    private var view: View? = null
    private var isSingle = false    //是否是单选题
    /**
     * Kept in step with isSingle by setIsSingle and setChooseItem; addItem and checkClick branch
     * on this value rather than on isSingle.
     */
    private var chooseType = 0 //0 单选   1 多选
    private var addQuestImg: TextView? = null
    /**
     * A plain LinearLayout whose child at index i is the row for chooseList[i]; every positional
     * lookup below relies on that match.
     */
    private var recyclerView: LinearLayout? = null
    private var hintTv: TextView? = null
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Backs the rows one-to-one by position; setChooseItem replaces it with the caller's list, so
     * isAnswer changes land in that list.
     */
    private var chooseList: MutableList<ChooseChildBean> = arrayListOf()


    private fun initView(context: Context?, attrs: AttributeSet?) {
        val styleArray =
            context?.obtainStyledAttributes(
                attrs, R.styleable.ChooseType
            )

        // Falls back to single choice when the attribute is absent or the context is null;
        // chooseType is only aligned with it later, in setChooseItem.
        isSingle = styleArray?.getBoolean(R.styleable.ChooseType_isSingle, true) ?: true

        styleArray?.recycle()
        view = LayoutInflater.from(context).inflate(
            R.layout.add_quest_view, this
        )
        hintTv = view!!.findViewById(R.id.hint_tv)

        recyclerView = view!!.findViewById(R.id.recyclerView)
        addQuestImg =view!!.findViewById(R.id.add_quest_img)
        // Must run after the lookups above, because rows are added into recyclerView.
        initChooseItem()
        initListener()
    }

    //监听
    private fun initListener() {
        // Appends to the list first so the new row's index, size minus one, equals its position in
        // recyclerView.
        addQuestImg!!.setOnClickListener {
            val bean = ChooseChildBean()
            chooseList.add(bean)
            addItem(chooseList.size-1,bean)
        }


    }

    fun setIsSingle(isSingle: Boolean) {
        this.isSingle = isSingle
        chooseType = if (isSingle) 0 else 1
        // Switching to single choice clears every answer so several marked options cannot survive;
        // switching to multiple keeps them.
        if (chooseType == 0) {
            for (bean in chooseList) {
                bean.isAnswer = false
            }
        }
        val childCount = recyclerView?.childCount ?: 0
        for (i in 0 until childCount) {
            val checkImg = recyclerView?.get(i)?.findViewById<ImageView>(R.id.check_img)
            // Picks icon_choose_yes or icon_not_check2 in single mode and the ...5 variants in
            // multiple mode; reads chooseList[i] for child i, so list and rows must have the same
            // length.
            recyclerView?.get(i)?.findViewById<ImageView>(R.id.check_img)?.setImageResource(if (chooseType == 0) if (chooseList[i].isAnswer) CommonR.mipmap.icon_choose_yes else CommonR.mipmap.icon_not_check2 else if (chooseList[i].isAnswer) CommonR.mipmap.icon_choose_yes5 else CommonR.mipmap.icon_not_check5)
            // The listener reads the tag at click time, so it follows later renumbering.
            checkImg?.setOnClickListener { checkClick(chooseList, it.tag as Int) }
        }
    }


    private fun initChooseItem() {
        // Seeds three empty options, indexes 0 to 2, before the first render.
        for (i in 0..2) {
            val bean = ChooseChildBean()
            chooseList.add(bean)
        }
        setChooseItem(chooseList, isSingle)
    }

    fun setChooseItem(list: MutableList<ChooseChildBean>, isSingle: Boolean = true) {
        this.isSingle = isSingle
        chooseType = if (isSingle) 0 else 1
        this.chooseList = list
        // Old rows are cleared so the rebuilt rows take indexes from 0 that match the new list.
        recyclerView?.removeAllViews()
        val size = list.size
        for (i in 0 until size) {
            addItem(i, list[i])
        }
    }


    private fun addItem(index: Int, item: ChooseChildBean) {
        val binding = AddChooseTaskListItemBinding.inflate(mInflater);
        // Indexes beyond the end of LETTER get "#" instead of a letter.
        if (index < LETTER.size) {
            binding.answerPositionTv.text =
                context.getString(R.string.letter_position, LETTER[index])
        } else {
            binding.answerPositionTv.text =       context.getString(R.string.letter_position, "#")
        }

        // enEdit picks an editable row (icons shown, plain label, editor enabled) or a read-only
        // row where the label becomes a 24dp oval badge, blue with white text when the option is
        // an answer.
        if (item.enEdit) {
            binding.checkImg.visible()
            binding.delImg.visible()
            val linearLayoutParams =
                binding.answerPositionTv.layoutParams as ConstraintLayout.LayoutParams
            linearLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            linearLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            linearLayoutParams.marginStart = 0.toPx().toInt()
            binding.answerPositionTv.layoutParams = linearLayoutParams
            binding.answerPositionTv.setBackgroundResource(0)

            binding.answerPositionTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            binding.selectItemEditor.isEnabled = true
        } else {
            binding.checkImg.gone()
            binding.delImg.gone()
            val linearLayoutParams =
                binding.answerPositionTv.layoutParams as ConstraintLayout.LayoutParams
            linearLayoutParams.marginStart = 13.toPx().toInt()
            linearLayoutParams.width = 24.toPx().toInt()
            linearLayoutParams.height = 24.toPx().toInt()
            binding.answerPositionTv.layoutParams = linearLayoutParams
            binding.selectItemEditor.isEnabled = false
            binding.answerPositionTv.setBackgroundResource(
                if (item.isAnswer) CommonR.drawable.blue_oval_shape2  //获取有颜色圆角
                else CommonR.drawable.gray_oval_shape
            )
            binding.answerPositionTv.setTextColor(
                if (item.isAnswer) ContextCompat.getColor(context,
                    R.color.color_FFFFFF) else ContextCompat.getColor(context,
                    R.color.color_333333))
        }
        // The tag, not the captured index, identifies the row, because the delete handler
        // renumbers tags when earlier rows are removed.
        binding.checkImg.tag = index
        if (chooseType == 0) {
            binding.checkImg.setImageResource(if (item.isAnswer) CommonR.mipmap.icon_choose_yes else CommonR.mipmap.icon_not_check2)
        } else if (chooseType == 1) {
            binding.checkImg.setImageResource(if (item.isAnswer) CommonR.mipmap.icon_choose_yes5 else CommonR.mipmap.icon_not_check5)
        }
        binding.checkImg.setOnClickListener { v ->
            checkClick(chooseList, v.tag as Int)
        }
        binding.delImg.tag = index
        binding.delImg.setOnClickListener {
            val delIndex: Int = it.tag as Int
            //更新数据
            if (delIndex < chooseList.size && delIndex >= 0) {
                chooseList.removeAt(delIndex)
                recyclerView?.removeViewAt(delIndex)
            }
           //更新ui
            val childCount = recyclerView?.childCount ?: 0
            // Renumbers every remaining row: deleting index 1 of rows 0, 1, 2 moves the old row 2
            // to index 1, so its tags become 1 and its label uses LETTER[1].
            for (i in 0 until childCount) {
                val answer_position_tv =
                    recyclerView?.get(i)?.findViewById<TextView>(R.id.answer_position_tv)
                recyclerView?.get(i)?.findViewById<ImageView>(R.id.del_img)?.tag = i
                recyclerView?.get(i)?.findViewById<ImageView>(R.id.check_img)?.tag = i

                if (i < LETTER.size) {
                    answer_position_tv?.text =    context.getString(R.string.letter_position, LETTER[i])
                } else {
                    answer_position_tv?.text =     context.getString(R.string.letter_position, "#")
                }
            }
        }
        binding.selectItemEditor.setOnFileTypeClickListener(object : SlateEditor.OnFileTypeClickListener {
            override fun onTypeClick(v: View, type: Int) {
                // Reports the row's current index from the check icon tag, which callers can pass
                // back to setImgs as position.
                listener?.onTypeClick(v,type,binding.checkImg.tag as Int)
            }

        })
        // Loads the option's stored content, so rows built by setChooseItem show existing text and
        // media.
        binding.selectItemEditor.loadData(item.valueSlateBean)
        recyclerView?.addView(binding.root)
    }

    /**
     * In single mode every option is cleared and only p is set, then all icons are reset before
     * p's is marked; in multiple mode only p toggles, so a marked option becomes unmarked.
     */
    private fun checkClick(list: List<ChooseChildBean>, p: Int) {
        if (chooseType == 0) {
            for (bean in list) {
                bean.isAnswer = false
            }
            list[p].isAnswer = true
            val childCount  = recyclerView?.childCount ?: 0
            for (i in 0 until  childCount) {
                val checkImg = recyclerView?.get(i)?.findViewById<ImageView>(R.id.check_img)
                checkImg?.setImageResource(if (chooseType == 0) CommonR.mipmap.icon_not_check2 else CommonR.mipmap.icon_not_check5)
            }
            val checkImg = recyclerView?.get(p)?.findViewById<ImageView>(R.id.check_img)
            checkImg?.setImageResource(if (chooseType == 0) CommonR.mipmap.icon_choose_yes else CommonR.mipmap.icon_choose_yes5)
        } else if (chooseType == 1) {
            list[p].isAnswer = !list[p].isAnswer
            val checkImg = recyclerView?.get(p)?.findViewById<ImageView>(R.id.check_img)
            checkImg?.setImageResource(if (chooseType == 0) if (list[p].isAnswer) CommonR.mipmap.icon_choose_yes else CommonR.mipmap.icon_not_check2 else if (list[p].isAnswer) CommonR.mipmap.icon_choose_yes5 else CommonR.mipmap.icon_not_check5)
        }
    }

    fun getChooseTaskData(): ChooseBean {
        val chooseBean = ChooseBean()
        val chooseChildList: MutableList<ChooseChildBean> = arrayListOf()
        val answerList: MutableList<String> = arrayListOf()
        val childCount = recyclerView?.childCount ?: 0
        // Bounded by the shorter of rows and list so neither is indexed past its end.
        for (i in 0 until min(childCount, chooseList.size)) {
            val data = chooseList[i]
            val editor =
                recyclerView?.get(i)?.findViewById<SlateEditor>(R.id.selectItemEditor)
             val item = ChooseChildBean()
            // Labels are recomputed from row position, so deleted rows leave no gaps: the third
            // remaining row always gets LETTER[2].
            val label = if (i < LETTER.size) LETTER[i] else "#"
            item.label = label
            val richTextValue = "richTextValue:" + editor?.generateSlateData()
                ?.let { GsonBuilder().create().toJson(it) }
            println(richTextValue)
            // Keeps the editor content both as a Gson JSON string and as the object itself in
            // valueSlateBean.
            item.richTextValue = editor?.generateSlateData()?.let { GsonBuilder().create().toJson(it) }

            item.valueSlateBean = editor?.generateSlateData()
            item.isAnswer = data.isAnswer
            chooseChildList.add(item)


            // Collects labels of marked options in row order, for example B then D, which
            // listToString turns into the answer field.
            if (data.isAnswer) answerList.add(label)
        }
        chooseBean.content = chooseChildList
        chooseBean.answer = listToString(answerList)
        return chooseBean
    }
    fun setImgs(position: Int,fileList:MutableList<FileTypeBean>){
        // position is a row index as reported through onTypeClick; if no row exists there, editor
        // is null and nothing is inserted.
        val editor = recyclerView?.get(position)?.findViewById<SlateEditor>(R.id.selectItemEditor)
        editor?.insertMediaList(fileList)
    }

    fun interface SelectPhotoListener {
        fun onSelectPhoto(p: Int)
    }

    fun setSelectPhotoListener(selectPhotoListener: SelectPhotoListener?) {
        this.selectPhotoListener = selectPhotoListener
    }
    fun interface OnTypeClickListener {
        fun onTypeClick(v: View, type: Int, position: Int?)
    }

    /**
     * Receives file-type clicks from every row's editor together with that row's current index.
     */
    fun setOnTypeClickListener(listener: OnTypeClickListener?) {
        this.listener = listener
    }
    private var selectPhotoListener: SelectPhotoListener? = null
    private var listener: OnTypeClickListener? = null

}
