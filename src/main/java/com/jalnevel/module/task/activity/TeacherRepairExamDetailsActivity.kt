/*
 * Shows the details of one exam, picked by the "examId" intent extra. The screen has a header
 * (name, type, question count, classes, time span) above a list of the exam's questions. init sets
 * up the loading/retry overlay, then the adapter, then runs the first fetch. Pull-to-refresh and
 * the retry view both call getData again. getData observes the view model's result, fills the
 * header through showTopData, parses each question's JSON description in dealData, and switches
 * the overlay to content, empty or retry based on the response code.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.ImageTextContentBean
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.bean.TaskDetailsBean
import com.jalnevel.module.common.ktx.listToString
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.TeacherRepairExamDetailsAdapter
import com.jalnevel.module.task.databinding.ActivityTeacherRepairExamDetailsBinding
import com.jalnevel.module.task.viewModel.TeacherRepairExamDetailsViewModel

class TeacherRepairExamDetailsActivity : BaseBindingActivity<ActivityTeacherRepairExamDetailsBinding>(), OnRefreshListener {
    private lateinit var adapter: TeacherRepairExamDetailsAdapter
    private val viewModel by lazy { ViewModelProvider(this).get(TeacherRepairExamDetailsViewModel::class.java)  }
    private var examId = ""
    private lateinit var mLoadingManager: LoadingAndRetryManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.exam_details)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // When the extra is missing this stays empty, and the empty value is still passed to
        // getExamInfo.
        examId = intent?.getStringExtra("examId") ?: ""
        // The overlay wraps the recycler view, and its retry view reloads using the same examId.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener{
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener {
                    getData()
                }
            }
        })
        // The loading state stays until the first response switches it to content, empty or retry.
        mLoadingManager.showLoading()
        // initRecycler must run before getData, because the response handler hands the question
        // list to the adapter field.
        initRecycler()
        getData()
    }

    private fun initRecycler() {
        val manager = LinearLayoutManager(mContext)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = manager
        adapter = TeacherRepairExamDetailsAdapter(mContext)
        binding.recyclerView.adapter = adapter
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData()
    }

    private fun getData() {
        // The response code picks the branch: "0" is success, "-20" toasts the server error
        // string, and any other code toasts the response message. Retry is shown for both failure
        // branches. The refresh spinner is stopped first in every case.
        viewModel.getExamInfo(examId).observe(this) {
            binding.refreshLayout.finishRefresh()
            when (it.code) {
                "0" -> {
                    val bean = it.data
                    showTopData(bean)
                    // The header is filled even when there are no questions; the list is shown
                    // only when isValidate accepts questionList.
                    if (MyTextUtil.isValidate(bean?.questionList)) {
                        val list = ArrayList<SubjectContentEntity>()
                        // Each description is parsed into titleBean before its subject is added,
                        // so the adapter receives entities with titleBean already set. Every item
                        // must have a non-null subjectInfo, because the !! throws on null.
                        bean!!.questionList!!.forEach { it1 ->
                            dealData(it1.subjectInfo!!)
                            list.add(it1.subjectInfo!!)
                        }
                        adapter.setNewInstance(list)
                        mLoadingManager.showContent()
                    } else {
                        mLoadingManager.setEmpty(mContext, R.string.no_data, com.jalnevel.module.common.R.mipmap.empty_img)
                        mLoadingManager.showEmpty()
                    }
                }
                "-20" -> {
                    ToastUtil.showToast(mContext, resources.getString(R.string.server_error))
                    mLoadingManager.showRetry()
                }
                else -> {
                    // A null message is shown as an empty toast.
                    ToastUtil.showToast(mContext, it.msg ?: "")
                    mLoadingManager.showRetry()
                }
            }
        }
    }

    private fun showTopData(bean: TaskDetailsBean?) {
        // Name and type are set before the null check, so they appear even when data is null, with
        // an empty name. The type label is always the device-repair string.
        binding.headView.taskNameTv.text = String.format(getString(com.jalnevel.module.common.R.string.title_exam_name), bean?.name ?: "")
        binding.headView.taskTypeTv.text = String.format(getString(R.string.title_exam_type2), getString(R.string.device_repair))

        bean ?: return
        // A paperType of 0 shows only itemCount with the fixed label. Any other value shows
        // itemCount and itemAllCount with the random label.
        if (bean.paperType == 0) {
            binding.headView.questNumTv.text = String.format(getString(R.string.quest_num1), bean.itemCount)
            binding.headView.pagerTypeTv.text = String.format(getString(com.jalnevel.module.common.R.string.pager_type), getString(R.string.fixation_get_question))
        } else {
            binding.headView.questNumTv.text = String.format(getString(R.string.quest_num2), bean.itemCount, bean.itemAllCount)
            binding.headView.pagerTypeTv.text = String.format(getString(com.jalnevel.module.common.R.string.pager_type), getString(R.string.random_get_question))
        }

        // Class names are joined in gradeList order, and a null name becomes an empty entry.
        val list = ArrayList<String>()
        bean.gradeList?.forEach {
            list.add(it.name ?: "")
        }
        binding.headView.taskClassTv.text = String.format(getString(R.string.release_class2), list.listToString())
        // Both timestamps go through the same conversion and fill exam_time as start, then end.
        val startTime = bean.startTime.timestampToString()
        val finishTime = bean.endTime.timestampToString()
        binding.headView.taskEndTimeTv.text = String.format(getString(com.jalnevel.module.common.R.string.exam_time), startTime, finishTime)
    }

    // Parses the JSON description into the subject's title content
    private fun dealData(it: SubjectContentEntity) {
        // A description that fails to parse is only logged and leaves titleBean unassigned, so one
        // bad item does not stop the rest of the list from loading.
        try {
            val gson = GsonBuilder().create()
            it.titleBean = gson.fromJson(it.description ?: "", ImageTextContentBean::class.java)
        } catch (e: Exception) {
            MLog.d("TeacherTaskDetailsActivity", e.toString())
        }
    }
}
