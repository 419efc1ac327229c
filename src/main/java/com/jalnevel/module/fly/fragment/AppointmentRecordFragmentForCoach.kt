/*
 * Shows a coach's paged list of appointment records and lets the user narrow it by license, class,
 * status, date and keyword. Filter callbacks, pull-to-refresh, resume and keyword events store
 * their choice in fields, reset paging to page 0 and call getData. Load-more advances the page
 * instead. getData reads these fields, then replaces or appends adapter rows depending on
 * isLoadMore. The host must be AppointmentRecordActivity, because its subject type and id are read
 * through a cast that decides the adapter, the filter columns and the click targets.
 */
package com.jalnevel.module.fly.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.AppointmentRecordEntity
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.EnumAppointmentStatus
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.RepairTaskBean
import com.jalnevel.module.common.bean.SelectOptionChildEntity
import com.jalnevel.module.common.bean.SelectOptionParentEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.MultiOptionSelectLayout
import com.jalnevel.module.fly.activity.FlyRecordForAppointmentActivity
import com.jalnevel.module.fly.activity.coach.AppointmentRecordActivity
import com.jalnevel.module.fly.adapter.AppointmentRecordAdapterForCoach
import com.jalnevel.module.fly.databinding.FragmentAppointmentRecordBinding
import com.jalnevel.module.fly.viewmodel.AppointmentViewModel
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.network.bean.BaseResponseList

/**
 * 约训记录界面
 */
class AppointmentRecordFragmentForCoach :
    BaseBindingFragment<FragmentAppointmentRecordBinding>(),
    OnRefreshLoadMoreListener {
    /**
     * Filter values sent by getData. They start null, and the "no limit" option of each filter
     * column sets them to an empty id.
     */
    var mStatus: String? = null
    var mLicenseId: String? = null
    var mClassId: String? = null
    /**
     * Zero-based page requested by getData. onLoadMore increments it, filter, refresh, resume and
     * keyword changes reset it to 0, and a failed load-more decrements it again.
     */
    var mPageIndex = 0
    private var mKeywords: String? = null
    var mArrangementDate: String? = null

    /**
     * Tells getData whether to append the returned page or replace the list, so it must be set
     * before each getData call.
     */
    var isLoadMore = false

    private var currentTask: RepairTaskBean? = null

    // 打开类型，由参数传入
    private var mOpenType = 0

    // 准照种类
    private val mListLicense: MutableList<SelectOptionChildEntity> = mutableListOf()

    // 约训状态
    private val mListStatus: MutableList<SelectOptionChildEntity> = mutableListOf()

    // 约训班级
    private val mListClass: MutableList<SelectOptionChildEntity> = mutableListOf()

    // 视图模型
    private val viewModel: AppointmentViewModel by lazy { ViewModelProvider(this).get(AppointmentViewModel::class.java) }

    /**
     * Assigned only in initAdapter, so any getData response handled before initAdapter runs would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: AppointmentRecordAdapterForCoach

    /**
     * Reads the open type written by newInstance. Without arguments it stays 0, and getInt also
     * yields 0 when the key is absent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mOpenType = it.getInt(OPENS_TYPE)
        }
    }
    override fun onResume() {
        super.onResume()
        // Each resume refetches page 0 with the current filters and replaces the list.
        isLoadMore = false
        mPageIndex = 0
        getData()
    }

    /**
     * The adapter is created before the first getData because the response handler writes into it.
     * Filter options load asynchronously and build the filter bar only when their response
     * arrives.
     */
    override fun onStateCreate() {
        super.onStateCreate()
        init(true)
        initAdapter()
        getClassAndLicense()
        getData()
    }


    /**
     * The host activity's subject type is passed to the adapter and later decides click routing. A
     * host of any other type throws ClassCastException at these casts.
     */
    private fun initAdapter() {
        mAdapter = AppointmentRecordAdapterForCoach(
            requireContext(),
            (context as AppointmentRecordActivity).mAppointSubjectType
        )
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = mAdapter
        // Subject type 0 opens the flight record screen only for underway or finished items. Other
        // subject types route both states to the exercise record detail page. Items in any other
        // status ignore clicks.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.data[position]
            if ((context as AppointmentRecordActivity).mAppointSubjectType == 0) {
                if (item.status == EnumAppointmentStatus.STATUS_UNDERWAY.code || item.status == EnumAppointmentStatus.STATUS_FINISHED.code) {
                    FlyRecordForAppointmentActivity.toActivity(requireContext(), item.id, 1)
                }
            } else{
                if (item.status == EnumAppointmentStatus.STATUS_UNDERWAY.code) {
                    // 进行中 点击跳到练习记录详情界面
                    val map = HashMap<String, String>()
                    // Keys are left out of the route map when taskRecordId or realName is null,
                    // rather than being sent empty.
                    item.taskRecordId?.let { map["id"] = it }
                    item.realName?.let { map["studentName"] = it }
                    Routes.startActivity(requireContext(), "/module_task/activity/RepairExerciseRecordDetailsActivity", map)

                }else if (item.status == EnumAppointmentStatus.STATUS_FINISHED.code) {
                    // 已完成 点击跳到练习记录详情界面
                    Routes.startActivity(requireContext(), "/module_task/activity/RepairExerciseRecordDetailsActivity", HashMap<String, String>().apply {
                        item.taskRecordId?.let { this["id"] = it }
                        item.realName?.let { this["studentName"] = it }
                    })

                }
            }
        }
        // This fragment handles both pull-to-refresh and load-more.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    /**
     * All three filter layouts share this fragment as click listener, and onClick only forwards to
     * the base class.
     */
    override fun initListener() {
        super.initListener()
        binding.layoutLicense.setOnClickListener(this)
        binding.layoutStatus.setOnClickListener(this)
        binding.layoutTime.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }



    /**
     * 跳转维修界面
     */
    private fun toRepairPage(snId: String?) {
        // Every route parameter falls back to an empty string, covering both a null snId and a
        // null currentTask or field.
        val map = HashMap<String, String>()
        map["snId"] = snId ?: ""
        map["gradeId"] = currentTask?.gradeId ?: ""
        map["studentId"] = currentTask?.studentId ?: ""
        map["studentName"] = currentTask?.studentName ?: ""
        map["userId"] = currentTask?.userId ?: ""
        map["detectionId"] = currentTask?.id ?: ""
        Routes.startActivity(requireContext(), "/module_task/activity/RepairActivityV2", map)
    }

    /**
     * 获取列表数据
     */
    fun getData() {
        // Sends the open type, the host's subject type and id, all current filters and the page
        // index. The result is observed on this fragment's lifecycle.
        viewModel.getCoachAppointmentList(
            mOpenType,
            (context as AppointmentRecordActivity).mAppointSubjectType,
            mLicenseId,
            mStatus,
            mArrangementDate,
            (context as AppointmentRecordActivity).mId,
            mKeywords,
            mClassId,
            mPageIndex
        ).observe(this) {
            // Both indicators are stopped whichever gesture started the request, so neither keeps
            // spinning after success or failure.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // A response code of "0" is treated as success. Any other code takes the error branch.
            if (it.code == "0") {
                val responseList = it.data as BaseResponseList<AppointmentRecordEntity>
                // The server page object decides whether further load-more is allowed, so the last
                // page disables the footer.
                binding.refreshLayout.setEnableLoadMore(responseList.loadMoreEnable())
                val data = responseList.records
                // A non-empty page is appended on load-more and replaces the list otherwise. An
                // empty load-more page leaves the existing rows untouched.
                if (data.isNotEmpty()) {
                    if (isLoadMore) {
                        mAdapter.addData(data)
                    } else {
                        mAdapter.setNewInstance(data)
                    }
                } else if (!isLoadMore) {
                    // An empty first page clears any rows already shown before the no-data view is
                    // set.
                    if (mAdapter.data.isNotEmpty()) mAdapter.setList(mutableListOf())
                    mAdapter.setEmptyView(ViewUtils.emptyDataView(R.string.no_data, requireContext()))
                }
            } else {
                // Rolls the page back so the next load-more retries the same page. For example,
                // page 2 fails, the index returns to 1, and the next onLoadMore asks for 2 again.
                if (isLoadMore) mPageIndex--
                ToastUtil.showToast(requireContext(), it.msg ?: "")
                // The retry view calls getData with the fields as they are at tap time, including
                // the already rolled-back page.
                mAdapter.setEmptyView(ViewUtils.serverErrorView(requireContext()) {
                    getData()
                })
            }
        }
    }


    /**
     * 获取准照类型
     */
    private fun getAllLicense() {
        // Fills the status and license lists from scratch, each led by a "no limit" entry, and
        // installs a two-column filter bar. The lists are appended to and never cleared, so
        // running this after initSelectOption would repeat their entries. An empty license
        // response builds nothing.
        viewModel.getAllLicense().observe(this) {
            if (it.code == "0") {
                val licenses = it.data!!
                if (licenses.isNotEmpty()) {
                    mListStatus.add(
                        SelectOptionChildEntity(
                            "",
                            getString(R.string.title_no_limit)
                        )
                    )
                    EnumAppointmentStatus.values().forEach { bean ->
                        mListStatus.add(
                            SelectOptionChildEntity(
                                bean.code.toString(),
                                getString(bean.desc)
                            )
                        )
                    }
                    mListLicense.add(
                        SelectOptionChildEntity(
                            "",
                            getString(R.string.title_no_limit)
                        )
                    )
                    licenses.forEach { bean ->
                        mListLicense.add(SelectOptionChildEntity(bean.id, bean.name))
                    }
                    val listTitle = mutableListOf(
                        SelectOptionParentEntity(
                            getString(R.string.title_license_type),
                            ""
                        ), SelectOptionParentEntity(getString(com.jalnevel.module.fly.R.string.title_appointment_status), "")
                    )
                    val listOption = mutableListOf(mListLicense, mListStatus)
                    binding.layoutOption.setData(
                        listTitle,
                        listOption,
                        true,
                        getString(R.string.title_appointment_time),
                        getString(R.string.title_appointment_time),
                        object : MultiOptionSelectLayout.Callback {
                            override fun onSelectItem(
                                optionParentIndex: Int,
                                optionItemIndex: Int, optionItemId: String?
                            ) {
                                // Column order here is fixed: 0 is license and 1 is status.
                                when (optionParentIndex) {
                                    0 -> {
                                        mLicenseId = optionItemId
                                    }
                                    1 -> {
                                        mStatus = optionItemId
                                    }
                                }
                                isLoadMore = false
                                mPageIndex = 0
                                getData()

                            }

                            override fun onSelectDate(date: String?) {
                                mArrangementDate = date
                                getData()
                            }

                        })
                }
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        }
    }

    /**
     * 获取班级和准照类型
     */
    private fun getClassAndLicense() {
        // The pair holds the class response first and the license response second. Each successful
        // list gets a "no limit" entry inserted at index 0, so classes A and B become no limit, A,
        // B. A failed response leaves its list empty, yet initSelectOption still runs.
        viewModel.getClassAndLicenseByCoach(mOpenType, 0).observe(this) {
            if (it.first.code == "0") {
                val classes = it.first.data as MutableList<ClassEntity>
                if (classes.isNotEmpty()) {
                    classes.forEach { bean ->
                        mListClass.add(SelectOptionChildEntity(bean.id, bean.name))
                    }
                    mListClass.add(0,SelectOptionChildEntity("", getString(R.string.title_no_limit)))
                }else{
                    mListClass.add(0, SelectOptionChildEntity("", getString(R.string.title_no_limit)))
                }
            }
            if (it.second.code == "0") {
                val licenses = it.second.data as MutableList<LicenseEntity>
                if (licenses.isNotEmpty()) {
                    licenses.forEach { bean ->
                        mListLicense.add(SelectOptionChildEntity(bean.id, bean.name))
                    }
                    mListLicense.add(0,SelectOptionChildEntity("", getString(R.string.title_no_limit)))
                }else{
                    mListLicense.add(0, SelectOptionChildEntity("", getString(R.string.title_no_limit)))
                }
            }
            initSelectOption()

        }


    }

    /**
     * Status options are a "no limit" entry followed by every EnumAppointmentStatus value, keyed
     * by its code as text.
     */
    private fun initSelectOption() {
        // 初始化约训状态
        mListStatus.add(
            SelectOptionChildEntity(
                "",
                getString(R.string.title_no_limit)
            )
        )
        EnumAppointmentStatus.values().forEach { bean ->
            mListStatus.add(
                SelectOptionChildEntity(
                    bean.code.toString(),
                    getString(bean.desc)
                )
            )
        }
        val titleLicense = getString(R.string.title_license_type)
        val titleClass= getString(R.string.class_s2)
        val titleStatus = getString(com.jalnevel.module.fly.R.string.title_appointment_status)
        // Subject type 0 gets license-based columns and type 1 gets class and status. Any other
        // value leaves the filter bar without data.
        if ((context as AppointmentRecordActivity).mAppointSubjectType == 0) {
            // mOpenType 不为 0 时不显示班级选项
            val listTitle: MutableList<SelectOptionParentEntity>
            val listOption = mutableListOf<MutableList<SelectOptionChildEntity>>()
            // With open type 0 the bar has license, class and status columns. Otherwise it has
            // only license and status.
            if (mOpenType == 0) {
                listTitle = mutableListOf()
                listTitle.add(
                    SelectOptionParentEntity(
                        titleLicense,
                        ""
                    )
                )
                listTitle.add(
                    SelectOptionParentEntity(
                        titleClass,
                        ""
                    )
                )
                listTitle.add(
                    SelectOptionParentEntity(
                        titleStatus,
                        ""
                    )
                )
                listOption.addAll(listOf(mListLicense,mListClass,mListStatus))
            } else {
                listTitle = mutableListOf()
                listTitle.add(
                    SelectOptionParentEntity(
                        getString(R.string.title_license_type),
                        ""
                    )
                )
                listTitle.add(
                    SelectOptionParentEntity(
                        getString(com.jalnevel.module.fly.R.string.title_appointment_status),
                        ""
                    )
                )
                listOption.addAll(listOf(mListLicense,  mListStatus))
            }
            binding.layoutOption.setData(
                listTitle,
                listOption,
                true,
                getString(R.string.title_appointment_time),
                getString(R.string.title_appointment_time),
                object : MultiOptionSelectLayout.Callback {
                    override fun onSelectItem(
                        optionParentIndex: Int,
                        optionItemIndex: Int, optionItemId: String?
                    ) {
                        // The number of columns varies, so the selection is routed by the column's
                        // hint text rather than by index. If two title strings were equal, the
                        // first matching branch would win.
                        when (listTitle[optionParentIndex].hint) {
                            titleLicense -> {
                                mLicenseId = optionItemId
                            }
                            titleClass -> {
                                mClassId = optionItemId
                            }
                            titleStatus -> {
                                mStatus = optionItemId
                            }
                        }
                        isLoadMore = false
                        mPageIndex = 0
                        getData()

                    }

                    // A date pick also restarts at page 0, replacing the list with the first
                    // filtered page.
                    override fun onSelectDate(date: String?) {
                        mArrangementDate = date
                        isLoadMore = false
                        mPageIndex = 0
                        getData()
                    }

                })
        } else if ((context as AppointmentRecordActivity).mAppointSubjectType == 1) {
            // Only class and status are offered here, so index 0 maps to class and 1 to status.
            val listTitle = mutableListOf(
                SelectOptionParentEntity(
                    titleClass,
                    ""
                ), SelectOptionParentEntity(
                    titleStatus,
                    ""
                )
            )
            val listOption = mutableListOf(mListClass, mListStatus)
            binding.layoutOption.setData(
                listTitle,
                listOption,
                true,
                getString(R.string.title_appointment_time),
                getString(R.string.title_appointment_time),
                object : MultiOptionSelectLayout.Callback {
                    override fun onSelectItem(
                        optionParentIndex: Int,
                        optionItemIndex: Int, optionItemId: String?
                    ) {
                        when (optionParentIndex) {
                            0 -> {
                               mClassId = optionItemId
                            }
                            1 -> {
                                mStatus = optionItemId
                            }
                        }
                        isLoadMore = false
                        mPageIndex = 0
                        getData()

                    }

                    override fun onSelectDate(date: String?) {
                        mArrangementDate = date
                        isLoadMore = false
                        mPageIndex = 0
                        getData()
                    }

                })
        }
    }

    /**
     * Restores the grey hint colour of the three filter labels, then reloads page 0 with the
     * filters kept as they are.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        binding.tvLicense.setHintTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_AAA
            )
        )
        binding.tvStatus.setHintTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_AAA
            )
        )
        binding.tvTime.setHintTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_AAA
            )
        )
        isLoadMore = false
        mPageIndex = 0
        getData()
    }

    /**
     * Sets append mode and advances the page before fetching. getData undoes the increment if the
     * request fails.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        mPageIndex++
        getData()
    }

    /**
     * Reacts only to EventMsg of type INPUT_APPOINT_KEYWORD. Its payload is cast to String, so any
     * other payload type throws ClassCastException. A new keyword restarts the list at page 0.
     */
    override fun <T> onMessageEvent(t: T) {
        super.onMessageEvent(t)
        when (t) {
            // 获取发射来的值
            is EventMsg<*> -> {
                if (t.type == EventMsg.INPUT_APPOINT_KEYWORD) {
                    // 设置搜索关键字
                    mKeywords = t.data as String
                    isLoadMore = false
                    mPageIndex = 0
                    getData()
                }
            }
        }
    }

    companion object {
        /**
         * Bundle key shared by newInstance and onCreate for the open type.
         */
        private const val OPENS_TYPE = "openType"

        /**
         * 获取实例
         * @param openType Int
         * @return AppointmentRecordFragmentForCoach
         */
        @JvmStatic
        fun newInstance(openType: Int) = AppointmentRecordFragmentForCoach().apply {
            // The open type travels in the arguments bundle, which Android restores with the
            // fragment, rather than in a field.
            arguments = Bundle().apply {
                putInt(OPENS_TYPE, openType)
            }
        }
    }
}
