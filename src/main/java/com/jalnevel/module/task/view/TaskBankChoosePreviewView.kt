/*
 * Shows one task-bank question in preview or answer form. A TaskBankImageTextEditor renders the
 * question body, and a RecyclerView lists the options for choice types. Both views come from
 * task_bank_quest_view, which is inflated into this layout at construction. setTaskData and
 * setTaskAnswerData call the editor's preview or answer loader, then show or hide the option list
 * by bean.type. The TaskTitleBean overload skips reloading when an equal bean is passed again.
 */
package com.jalnevel.module.task.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.bean.TaskTitleBean
import com.jalnevel.module.common.view.TaskBankImageTextEditor
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.TaskBankChooseListAdapter

class TaskBankChoosePreviewView : LinearLayout{

    private var view: View? = null

    private var recyclerView: RecyclerView?= null
    private var imageTextPreViewView: TaskBankImageTextEditor? = null

    private var adapter: TaskBankChooseListAdapter? = null



    constructor(context: Context):super(context){ initView(context, null)}
    constructor(context: Context, attrs: AttributeSet?):super(context, attrs){ initView(context, attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int):super(context, attrs, defStyle){ initView(context, attrs) }


    private fun initView(context: Context, attrs: AttributeSet?) {



        // Attaches the layout to this view, so the two children below are found in it.
        view = LayoutInflater.from(context).inflate(R.layout.task_bank_quest_view, this)

        imageTextPreViewView = view!!.findViewById(R.id.imageTextPreViewView)
        recyclerView = view!!.findViewById(R.id.recyclerView)

        initListener()

    }

    private fun initListener() {

    }




    // type 0 (single choice) and 1 (multiple choice) show the option list
    fun setTaskData(bean: TaskBean,position:Int = 0,isShowScore:Boolean = false ,listener:TaskBankImageTextEditor.OnVoicePlayListener?=null, isTotalPlatform:Boolean = false) {
        imageTextPreViewView?.loadPreViewData(bean,position,isShowScore ,isTotalPlatform)
        // The listener is set after loading; passing null hands null to the editor.
        imageTextPreViewView?.setOnVoicePlayListener(listener)

        if (bean.type == 0 || bean.type == 1) {
            recyclerView?.visibility = View.VISIBLE
            // Rebuilds the list from this bean's options on every call.
            initRecycler(bean)
        }else{
            recyclerView?.visibility = View.GONE
        }
    }



    /**
     * Uses the editor's answer loader and follows the same option-list rule by type as
     * setTaskData.
     */
    fun setTaskAnswerData(bean: TaskBean,position:Int=0,isShowScore:Boolean = false) {
        imageTextPreViewView?.loadAnswerData(bean,position,isShowScore)

        if (bean.type == 0 || bean.type == 1) {
            recyclerView?.visibility = View.VISIBLE
            initRecycler(bean)
        }else{
            recyclerView?.visibility = View.GONE
        }
    }


    fun setTaskAnswerData(bean: TaskTitleBean) {
        // The last loaded bean is kept in the editor's tag and compared with equals, so the first
        // call loads because tag is null, and an equal bean skips the reload.
        if ((imageTextPreViewView?.tag as TaskTitleBean?) != bean){
            imageTextPreViewView?.loadAnswerData(bean)
            imageTextPreViewView?.tag = bean
        }
    }




    /**
     * Creates a new LinearLayoutManager and a new adapter on each call, replacing the previous
     * ones. With itemAnimator null, the options appear without change animations.
     */
    private fun initRecycler(taskBean: TaskBean) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.itemAnimator = null
        adapter = TaskBankChooseListAdapter()
        recyclerView!!.adapter = adapter
        adapter?.let {
            // toMutableList copies the options, so the adapter does not hold the bean's own list;
            // null options give an empty list.
            val list = taskBean.options?.toMutableList() ?: mutableListOf()
            it.setNewInstance(list)
        }
    }


    companion object {
        const val TAG = "TaskImageView"
    }



}
