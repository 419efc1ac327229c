/*
 * Shows the score and counts of one random test record, chosen by the brushQuestionRecordId extra.
 * init reads the extras and puts placeholder text in the four count labels. It then shows the
 * loading view and fetches the record. Pull-to-refresh and the retry view fetch the same record
 * again. A response with code "0" shows the content and lets showData fill the views. Any other
 * code shows the retry view and a toast. The details button forwards the record id and type to
 * RandomTestDetailsActivity.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.bean.RandomTestInfoBean
import com.jalnevel.module.task.databinding.ActivityRandomTestResultBinding
import com.jalnevel.module.task.viewModel.RandomTestResultViewModel

class RandomTestResultActivity : BaseBindingActivity<ActivityRandomTestResultBinding>(), OnRefreshListener {
    private val viewModel by lazy {
        ViewModelProvider(this)[RandomTestResultViewModel::class.java]
    }

    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * Taken from the "type" extra, 0 if absent; it is only forwarded to the details screen, and
     * the record list sends 2.
     */
    private var type = 0
    private var brushQuestionRecordId = ""  // 随机测试记录id

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        init(R.string.test_result)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        // A missing extra leaves an empty id, which is still sent to the request.
        brushQuestionRecordId = intent?.getStringExtra("brushQuestionRecordId") ?: ""
        type = intent?.getIntExtra("type", 0) ?: 0
        // Each count label shows the common "line" string in the title_unit format until data
        // arrives, and keeps it if loading fails.
        binding.totalNumTv.text =
            String.format(mContext.getString(R.string.title_unit), mContext.getString(com.jalnevel.module.common.R.string.line))
        binding.answerCorrectTv.text =
            String.format(mContext.getString(R.string.title_unit), mContext.getString(com.jalnevel.module.common.R.string.line))
        binding.answerErrorTv.text =
            String.format(mContext.getString(R.string.title_unit), mContext.getString(com.jalnevel.module.common.R.string.line))
        binding.totalTimeTv.text =
            String.format(mContext.getString(R.string.title_unit), mContext.getString(com.jalnevel.module.common.R.string.line))

        // Retry fetches the same record id again.
        mLoadingManager = LoadingAndRetryManager(binding.constraintLayout, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener {
                    getRandomTestInfo()
                }
            }
        })
        mLoadingManager.showLoading()

        getRandomTestInfo()
    }

    override fun initListener() {
        super.initListener()

        // Routes taps to onClick below.
        binding.detailsBtn.setOnClickListener(this)

        binding.refreshLayout.setOnRefreshListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        when (v) {
            binding.detailsBtn -> {
                Routes.startActivity(
                    mContext,
                    "/module_task/activity/RandomTestDetailsActivity",
                    hashMapOf("brushQuestionRecordId" to brushQuestionRecordId, "type" to type)
                )
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getRandomTestInfo()
    }

    /**
     * 随机测试结果
     */
    private fun getRandomTestInfo() {
        viewModel.getRandomTestInfo(brushQuestionRecordId).observe(this) { result ->
            binding.refreshLayout.finishRefresh()
            // Runs on every response, success or failure, so the refresh spinner always stops and
            // the details button becomes usable.
            binding.detailsBtn.isEnabled = true
            if (result.code == "0") {
                mLoadingManager.showContent()
                // With code "0" but null data, the content view appears with the placeholders
                // still in place.
                var bean = result.data
                if (bean != null) {
                    showData(bean)
                }
            } else {
                mLoadingManager.showRetry()
                // A null message gives an empty toast.
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    private fun showData(data: RandomTestInfoBean) {
        binding.scoreTv.text = DoubleUtil.scoreFormat(data.score)
        binding.testTypeTv.text = data.knowledgePointCategoryName
        // The submit time comes from endAnswerTime, and the duration comes from answerTime through
        // computingTime2.
        binding.submitTimeTv.text = timestampToString(data.endAnswerTime)
        binding.useTimeTv.text = TimeUtils.computingTime2(data.answerTime)
        binding.totalNumTv.text =
            String.format(mContext.getString(R.string.title_unit), data.itemCount.toString())
        binding.answerCorrectTv.text =
            String.format(mContext.getString(R.string.title_unit), data.correctCount.toString())
        binding.answerErrorTv.text =
            String.format(mContext.getString(R.string.title_unit), data.errorCount.toString())
        // totalTimeTv shows the items left unanswered: itemCount 20 with answerCount 17 is shown
        // as 3 in the title_unit format.
        binding.totalTimeTv.text =
            String.format(mContext.getString(R.string.title_unit), (data.itemCount - data.answerCount).toString())
    }
}
