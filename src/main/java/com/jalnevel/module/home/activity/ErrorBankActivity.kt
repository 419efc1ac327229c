/*
 * Shows the wrong-answer collection: today's and total error counts, a list of error categories,
 * and a tenant filter. Each resume asks ErrorBankViewModel for a pair of results. The first fills
 * the counters and the auto-removal settings; the second fills the list through adapter.showList.
 * Tapping a category or a counter opens the exercise screen by route with the chosen tenant. The
 * checkbox and radio group write the removal setting back only when pressed by the user, so values
 * applied from the server do not echo back. The tenant names come once from StudyViewModel, and
 * picking one reloads from page zero.
 */
package com.jalnevel.module.home.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.EventType
import com.jalnevel.module.common.bean.TenantsBean
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.UDataUpManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.R
import com.jalnevel.module.home.bean.ErrorBankListAdapter
import com.jalnevel.module.home.bean.ErrorQuestionInfoBean
import com.jalnevel.module.home.databinding.ActivityErrorBankBinding
import com.jalnevel.module.home.viewmodel.ErrorBankViewModel
import com.jalnevel.module.home.viewmodel.StudyViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MyPicker
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.HttpResult

/**
 * 错题集
 */
class ErrorBankActivity : BaseBindingActivity<ActivityErrorBankBinding>(false),
    OnRefreshListener {
    /**
     * Passed to adapter.showList to tell it whether the result extends or replaces the list;
     * onRefreshData resets it to false together with mPageIndex.
     */
    private var isLoadMore = false
    private var mPageIndex = 0
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private lateinit var adapter: ErrorBankListAdapter
    /**
     * Stays null until the first response arrives; onResume uses this to show the blocking dialog
     * only on the first load.
     */
    private var detailsResult: HttpResult<ErrorQuestionInfoBean>? = null
    /**
     * Latest counters from the server; onClick treats null as zero errors and shows a toast
     * instead of navigating.
     */
    private var errorQuestionBean: ErrorQuestionInfoBean? = null

    /**
     * Index i here matches index i + 1 in schoolNameList, because picker entry 0 is the "all"
     * option.
     */
    private var schoolList: List<TenantsBean> = ArrayList()
    private val schoolNameList: MutableList<String> = ArrayList()
    /**
     * Null means every tenant; it is sent as null to the view model but as an empty string in the
     * route map.
     */
    private var tenantId: String? = null
    /**
     * Picker index of the current choice, reused as the preselected row the next time the picker
     * opens; 0 is "all".
     */
    private var oldSchoolPosition = 0

    /**
     * Either 1 or 3 depending on the selected radio button; sent with every setErrorQuestionConfig
     * call, including checkbox toggles.
     */
    private var answerTimes = 1

    /**
     * Lazily created on first use and scoped to this activity through ViewModelProvider(this).
     */
    private val viewModel: ErrorBankViewModel by lazy {
        ViewModelProvider(this)[ErrorBankViewModel::class.java]
    }
    private val viewModel2: StudyViewModel by lazy {
        ViewModelProvider(this)[StudyViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No title resource is passed; init sets the title text itself.
        init(-1, isFullStatus = true)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        // Gives the placeholder view the status bar height so content starts below it in
        // full-status mode.
        binding.statusView.layoutParams =
            (binding.statusView.layoutParams as ViewGroup.LayoutParams).apply {
                height = DensityUtil.getStatusHeighByDensity(mContext)
            }
        binding.tvTitle.text = getString(R.string.error_topic_bank)

        // The retry view reloads from page zero, the same path as pull-to-refresh.
        mLoadingManager =
            LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener {
                        onRefreshData()
                    }
                }
            })
        mLoadingManager.showLoading()
        initRecycler()
        // The tenant row is hidden in the guide build and the tenant list is never fetched there,
        // so tenantId stays null.
        binding.allLayout.visibleOrGone(!BaseConfigs.isGuideApp)
        if (!BaseConfigs.isGuideApp) {
            getMyTenants()
        }
    }

    private fun initRecycler() {
        // Only the row bean is used; each row opens exercises for its category with today-only set
        // to false.
        adapter = ErrorBankListAdapter(mContext, 1) { errorBankBean, _, _, _ ->
            toDetails(errorBankBean.categoryId, false)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        UDataUpManager.post(lifecycle, EventType.APP_PRACTICE.eventId)
        // Later resumes refresh without the dialog because detailsResult is already set.
        if (detailsResult == null) {
            LoadDialog.show(mContext)
        }
        // Refetched on every resume with the current tenantId.
        getErrorQuestionInfo()
    }

    /**
     * 跳转
     * todayErrorQuestion是不是只做当日错题
     */
    private fun toDetails(categoryId: String, todayErrorQuestion: Boolean) {
        // An empty categoryId, as passed by the counter clicks, opens without a category; type is
        // fixed at 1 and isErrorBank is always true.
        val mMap = HashMap<String, Any>()
        mMap["categoryId"] = categoryId
        mMap["tenantId"] = tenantId ?: ""
        mMap["type"] = 1
        mMap["todayErrorQuestion"] = todayErrorQuestion
        mMap["isErrorBank"] = true
        Routes.startActivity(mContext, "/module_task/activity/ExerciseActivity", mMap)
    }

    override fun initListener() {
        super.initListener()

        binding.checkBox.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (compoundButton.isPressed) {
                // The isPressed check ignores changes made by showExamInfo. Checked means removal
                // is on and sends 0; unchecked sends 1.
                binding.radioGroup.visibleOrGone(isChecked)
                viewModel.setErrorQuestionConfig(answerTimes, if (isChecked) 0 else 1).observe(this) {

                }
            }
        }
        // Maps the radio ids to answer counts: the first button gives 1, the second 3; other ids
        // leave answerTimes unchanged.
        binding.radioGroup.setOnCheckedChangeListener { _, i ->
            if (i == binding.answerRemoveRadio1.id) {
                answerTimes = 1
            } else if (i == binding.answerRemoveRadio2.id) {
                answerTimes = 3
            }
            // Only user presses are saved; removal flag 0 is sent because the radio group is
            // visible only while removal is on.
            if (binding.answerRemoveRadio1.isPressed || binding.answerRemoveRadio2.isPressed) {
                viewModel.setErrorQuestionConfig(answerTimes, 0).observe(this) {

                }
            }

        }
        // All these clicks are routed to onClick below.
        binding.imgBack.setOnClickListener(this)
        binding.totalErrorLayout.setOnClickListener(this)
        binding.todayErrorLayout.setOnClickListener(this)
        binding.allLayout.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack -> {
                finish()
            }
            binding.todayErrorLayout -> {
                // A null bean counts as 0, so the toast is shown until info has loaded.
                if ((errorQuestionBean?.todayErrorNumber ?: 0) <= 0) {
                    ToastUtil.showToast(mContext, R.string.no_error)
                } else {
                    toDetails("", true)
                }
            }
            binding.totalErrorLayout -> {
                if ((errorQuestionBean?.allErrorNumber ?: 0) <= 0) {
                    ToastUtil.showToast(mContext, R.string.no_error)
                } else {
                    toDetails("", false)
                }
            }
            binding.allLayout -> {
                // The name list is non-empty only after getMyTenants succeeded with at least one
                // tenant.
                if (MyTextUtil.isValidate(schoolNameList)) {
                    MyPicker.showOptions(mContext, schoolNameList, oldSchoolPosition,
                        object : MyPicker.PickerOptionsListener {
                            override fun onSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                                // Entry 0 clears the filter; otherwise the index is shifted by
                                // one, so options1 = 2 selects schoolList[1].
                                if (options1 == 0) {
                                    tenantId = null
                                    binding.schoolTypeTv.text = getString(R.string.all)
                                } else {
                                    val tenantsBean = schoolList[options1 - 1]
                                    tenantId = tenantsBean.id
                                    binding.schoolTypeTv.text = tenantsBean.name ?: ""
                                }
                                oldSchoolPosition = options1
                                onRefreshData()
                            }
                        })
                } else {
                    ToastUtil.showToast(com.jalnevel.module.common.R.string.no_school_data)
                }
            }
        }
    }

    /**
     * Pull-to-refresh reloads from page zero with the current tenant.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    /**
     * 下拉重置加载
     */
    private fun onRefreshData() {
        mPageIndex = 0
        isLoadMore = false
        getErrorQuestionInfo()
    }


    private fun getErrorQuestionStatistics() {
        viewModel.getErrorQuestionStatistics2(tenantId, mPageIndex, 20).observe(this) {
            adapter.showList(mContext, mLoadingManager, binding.refreshLayout, it, isLoadMore)
        }
    }

    private fun getErrorQuestionInfo() {
        viewModel.getErrorQuestionInfo(tenantId).observe(this) { pair ->
            LoadDialog.dismiss(mContext)

            // Stops the pull animation whatever the response codes are.
            binding.refreshLayout.finishRefresh()
            detailsResult = pair.first
            // "0" is the success code; on failure the previous counters stay on screen.
            if (detailsResult!!.code == "0") {
                showExamInfo(detailsResult!!.data)
            }

            val result2 = pair.second
            // On failure the message is toasted and the list is left unchanged.
            if (result2.code == "0") {
                val data = result2.data
                // The chapter header is shown only when the list has at least one record.
                if (MyTextUtil.isValidate(data?.records)) {
                    binding.chapterTitleTv.visible()
                } else {
                    binding.chapterTitleTv.gone()
                }
                adapter.showList(mContext, mLoadingManager, binding.refreshLayout, result2, isLoadMore)
            } else {
                ToastUtil.showToast(mContext, result2.msg)
            }
        }
    }

    /**
     * 显示考试信息并控制按钮
     *
     * @param info
     */
    private fun showExamInfo(info: ErrorQuestionInfoBean?) {
        errorQuestionBean = info
        // Missing counts are shown as "0".
        binding.todayErrorTv.text = (errorQuestionBean?.todayErrorNumber ?: 0).toString()
        binding.totalErrorNumTv.text = (errorQuestionBean?.allErrorNumber ?: 0).toString()
        // removeQuestion 0 means removal is on. This sets the checkbox without a press, so no
        // config is written back.
        binding.checkBox.isChecked = (errorQuestionBean?.removeQuestion == 0)
        if (errorQuestionBean?.removeQuestion == 0) {
            binding.radioGroup.visible()
            // Syncs answerTimes with the server so a later checkbox toggle sends the stored value;
            // a value other than 1 or 3 is kept but checks no radio button.
            answerTimes = errorQuestionBean!!.answerTimes
            if (errorQuestionBean!!.answerTimes == 1) {
                binding.answerRemoveRadio1.isChecked = true
            } else if (errorQuestionBean!!.answerTimes == 3) {
                binding.answerRemoveRadio2.isChecked = true
            }
        } else {
            binding.radioGroup.gone()
        }
    }

    /**
     * 获取学校列表
     */
    private fun getMyTenants() {
        // Called once from init; names are appended to schoolNameList, which is never cleared.
        viewModel2.myTenants().observe(this) {
            if (it.code == "0") {
                schoolList = it.data ?: ArrayList()
                if (MyTextUtil.isValidate(schoolList)) {
                    // "all" is added only when at least one tenant exists, so an empty result
                    // leaves the picker disabled and its row shows a toast.
                    schoolNameList.add(getString(R.string.all))
                    for (tenantsBean in schoolList) {
                        // A tenant without a name appears as an empty picker entry.
                        schoolNameList.add(tenantsBean.name ?: "")
                    }
                }
            }

        }
    }
}
