/*
 * Shows the summary of one mock exam record: score, paper name, category, submit time, the total,
 * correct and wrong question counts, and time used. init reads the record id and type from the
 * intent, puts a placeholder in the count fields, then autoRefresh starts the load through
 * onRefresh and mockExamInfo. showData draws a successful result. The same id and type are passed
 * on to the details screen when detailsBtn is clicked.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.MockExamInfoBean
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.databinding.ActivityMockExamResultBinding
import com.jalnevel.module.task.viewModel.MockExamResultViewModel

/**
 * @Description: 模考记录详情
 */
class MockExamResultActivity : BaseBindingActivity<ActivityMockExamResultBinding>(),
    OnRefreshListener {

    private val viewModel by lazy {
        ViewModelProvider(this).get(MockExamResultViewModel::class.java)
    }
    private var brushQuestionRecordId = ""
    private var type = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.mock_exam_result)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // A missing intent or extra leaves an empty id and type 0, and both are later sent to the
        // view model and the details screen as they are.
        brushQuestionRecordId = intent?.getStringExtra("brushQuestionRecordId") ?: ""
        type = intent?.getIntExtra("type", 0) ?: 0
        binding.apply {
            // Until data arrives, each count shows the placeholder string, formatted with the same
            // unit strings that showData uses.
            totalNumTv.text =
                String.format(mContext.getString(R.string.title_unit), mContext.getString(com.jalnevel.module.common.R.string.line))
            answerCorrectTv.text =
                String.format(mContext.getString(R.string.title_unit), mContext.getString(com.jalnevel.module.common.R.string.line))
            answerErrorTv.text =
                String.format(mContext.getString(R.string.title_unit), mContext.getString(com.jalnevel.module.common.R.string.line))
            totalTimeTv.text =
                String.format(mContext.getString(R.string.time_unit), mContext.getString(com.jalnevel.module.common.R.string.line))
        }
        // The first load is started through the refresh layout, so it takes the same path as a
        // pull-down.
        binding.refreshLayout.autoRefresh()
    }

    override fun initListener() {
        super.initListener()
        binding.apply {
            refreshLayout.setOnRefreshListener(this@MockExamResultActivity)
            detailsBtn.setOnClickListener(this@MockExamResultActivity)
        }
    }

    /**
     * Only detailsBtn is handled here, and every other click is left to the base class.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (binding.detailsBtn == v) {
            Routes.startActivity(
                mContext, "/module_task/activity/RandomTestDetailsActivity",
                hashMapOf("brushQuestionRecordId" to brushQuestionRecordId, "type" to type)
            )
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mockExamInfo()
    }

    /**
     * @Desc   获取历史模拟考生考试信息
     */
    private fun mockExamInfo() {
        // The refresh is finished and the button is enabled on every response, before the code is
        // checked.
        viewModel.mockExamInfo(brushQuestionRecordId).observe(this) { result ->
            binding.refreshLayout.finishRefresh()
            binding.detailsBtn.isEnabled = true
            // On "0" the data is shown if present, on "-20" a fixed server error toast appears,
            // and on any other code the server message is shown, or an empty text when it is null.
            when (result.code) {
                "0" -> {
                    result.data?.let { showData(it) }
                }
                "-20" -> {
                    ToastUtil.showToast(mContext, R.string.server_error)
                }
                else -> {
                    ToastUtil.showToast(mContext, result.msg ?: "")
                }
            }
        }
    }

    private fun showData(data: MockExamInfoBean) {
        binding.scoreTv.text = data.score.toString()
        binding.examNameTv.text = data.paperName
        binding.testTypeTv.text = data.knowledgePointCategoryName
        binding.submitTimeTv.text = data.endAnswerTime.timestampToString()
        binding.apply {
            // The counts fill the title_unit format in place of the placeholder set in init.
            totalNumTv.text = String.format(mContext.getString(R.string.title_unit), data.itemCount.toString())
            answerCorrectTv.text = String.format(mContext.getString(R.string.title_unit), data.correctCount.toString())
            answerErrorTv.text = String.format(mContext.getString(R.string.title_unit), data.errorCount.toString())
            // answerTime is turned from milliseconds into minutes, so 180000 shows as 3.
            totalTimeTv.text = String.format(mContext.getString(R.string.time_unit), (data.answerTime / 1000 / 60).toString())
        }
    }

}
