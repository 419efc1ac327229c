/*
 * Shows a student's appointment records as a paged, pull-to-refresh list, filtered by license,
 * class, status, date and keyword, and lets the student cancel, confirm, continue payment or open
 * the linked flight or repair records. Every filter change, refresh, resume and handled bus event
 * sets mPageIndex and isLoadMore and then calls getData, which replaces the rows for page 0 and
 * appends them for later pages. The host must be AppointmentRecordActivity, which supplies the
 * subject type, the id and the query type used by queries and click handling. Filter options are
 * loaded once in onStateCreate, and the option bar is built only after both option lists arrive.
 */
package com.jalnevel.module.fly.fragment

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.AppointmentRecordEntity
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.EnumAppointmentStatus
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.RepairTaskBean
import com.jalnevel.module.common.bean.SelectOptionChildEntity
import com.jalnevel.module.common.bean.SelectOptionParentEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.common.view.MultiOptionSelectLayout
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.FlyRecordForAppointmentActivity
import com.jalnevel.module.fly.activity.student.AppointmentRecordActivity
import com.jalnevel.module.fly.adapter.AppointmentRecordAdapterForStudent
import com.jalnevel.module.fly.adapter.SelectOptionAdapter
import com.jalnevel.module.fly.databinding.FragmentAppointmentRecordBinding
import com.jalnevel.module.fly.viewmodel.AppointmentViewModel
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.BaseResponseList

/**
 * Also acts as the refresh layout's listener, so pull-down and pull-up gestures arrive in
 * onRefresh and onLoadMore.
 */
class AppointmentRecordFragmentForStudent : BaseBindingFragment<FragmentAppointmentRecordBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Created on first use and scoped to this fragment, so every request below goes through one
     * AppointmentViewModel instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[AppointmentViewModel::class.java]
    }
    private lateinit var mAdapter: AppointmentRecordAdapterForStudent
    /**
     * Zero-based page sent with each query; onLoadMore advances it and a failed load-more steps it
     * back.
     */
    internal var mPageIndex: Int = 0
    /**
     * Read from the arguments in onCreate; 0 gives three filter columns (license, class, status)
     * and any other value gives two, and it is also sent with both queries.
     */
    private var mOpenType: Int = 0
    /**
     * Tells getData whether the next successful page is appended (true) or replaces the list
     * (false).
     */
    internal var isLoadMore: Boolean = false
    private var mLabelId: String? = null
    private var mKeywords: String? = null

    /**
     * Filter values sent with every query; each is null until the user picks an option or a date.
     */
    internal var mStatus: String? = null
    internal var mLicenseId: String? = null
    internal var mArrangementDate: String? = null
    internal var mClassId: String? = null

    private var mAdapterOption: SelectOptionAdapter? = null
    private var mTimeDialog: DatePickerDialog? = null

    private var mSelectOption = -1

    private val mListLicense = ArrayList<SelectOptionChildEntity>()
    private val mListClass = ArrayList<SelectOptionChildEntity>()
    private val mListStatus = ArrayList<SelectOptionChildEntity>()
    private val mTitles = ArrayList<SelectOptionParentEntity>()

    private var currentTask: RepairTaskBean? = null


    companion object {
        private const val OPENS_TYPE = "openType"

        /**
         * The open type is kept in the arguments Bundle and read back in onCreate; when no
         * argument is present, mOpenType stays 0.
         */
        @JvmStatic
        fun newInstance(openType: Int) =
            AppointmentRecordFragmentForStudent().apply {
                arguments = Bundle().apply {
                    putInt(OPENS_TYPE, openType)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mOpenType = it.getInt(OPENS_TYPE)
        }
    }

    /**
     * Each return to the screen queries page 0 again with the current filters and replaces the
     * list.
     */
    override fun onResume() {
        super.onResume()
        isLoadMore = false
        mPageIndex = 0
        getData()

    }

    override fun onStateCreate() {
        super.onStateCreate()
        init(true)
        // The cast requires the host to be AppointmentRecordActivity, and any other host throws
        // here; when the host carries an mId, the filter bar and search box are hidden, leaving
        // only the list.
        if ((context as AppointmentRecordActivity).mId != null) {
            binding.layoutOption.gone()
            binding.search.gone()
        }

        // The adapter must exist before getData runs, because the result observer writes straight
        // into mAdapter.
        initAdapter()

        getClassAndLicense()

        getData()

    }

    private fun initAdapter() {
        mAdapter = AppointmentRecordAdapterForStudent(
            requireContext(),
            (context as AppointmentRecordActivity).mAppointSubjectType
        )
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val entity = mAdapter.data[position]

            // Subject type 0 opens the flight record only for underway or finished appointments,
            // and taps on rows with any other status do nothing.
            if ((context as AppointmentRecordActivity).mAppointSubjectType == 0) {
                if (entity.status == EnumAppointmentStatus.STATUS_UNDERWAY.code
                    || entity.status == EnumAppointmentStatus.STATUS_FINISHED.code
                ) {
                    //飞行预约
                    FlyRecordForAppointmentActivity.toActivity(
                        requireContext(),
                        entity.id,
                        0
                    )
                }
            } else {
                //查看维修实操记录
                when (entity.status) {
                    // The underway and finished branches open the same route; the "id" extra is
                    // left out when taskRecordId is null, so the target gets an empty map.
                    EnumAppointmentStatus.STATUS_UNDERWAY.code -> {
                        Routes.startActivity(
                            requireContext(),
                            "/module_task/activity/StudentRepairExerciseRecordListActivity",
                            hashMapOf<String, String>().apply {
                                entity.taskRecordId?.let { put("id", it) }
                            })
                    }

                    EnumAppointmentStatus.STATUS_FINISHED.code -> {
                        Routes.startActivity(
                            requireContext(),
                            "/module_task/activity/StudentRepairExerciseRecordListActivity",
                            hashMapOf<String, String>().apply {
                                entity.taskRecordId?.let { put("id", it) }
                            })
                    }

                }


            }


        }
        // Only these three child ids are reported to the child click listener below.
        mAdapter.addChildClickViewIds(R.id.tv_cancel, R.id.tv_confirm, R.id.tvPayContinue)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val entity = mAdapter.data[position]
            when (view.id) {
                R.id.tv_cancel -> {//取消
                    CommonDialog.show(
                        requireContext(),
                        getString(R.string.title_sure_to_cancel_appointment),
                        false
                    ) { status ->
                        if (status) {
                            cancelAppointment(entity.id)
                        }
                    }
                }

                R.id.tv_confirm -> {//确认
                    // Confirmation first checks the appointment day against the fetched system
                    // time, and only then asks the user.
                    getSycCurrentTime(entity)
                }

                R.id.tvPayContinue -> {
                    // Continuing payment loads the appointment detail to get its order number
                    // before opening the order page.
                    getAppointmentDetail(entity)
                }
            }


        }

        //设置加载监听
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun initListener() {
        super.initListener()
        binding.layoutLicense.setOnClickListener(this)
        binding.layoutStatus.setOnClickListener(this)
        binding.layoutTime.setOnClickListener(this)
        // Each text change is handled as a new search: the keyword is stored and page 0 is
        // requested again.
        binding.search.afterTextChange {
            mKeywords = it
            isLoadMore = false
            mPageIndex = 0
            getData()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    /**
     *    带上当前任务信息打开维修页面
     */
    private fun toRepairPage(snId: String?) {
        Routes.startActivity(
            requireContext(),
            "/module_task/activity/RepairActivityV2",
            hashMapOf<String, String>().apply {
                // Every key is always put, and each null value becomes "", so the target always
                // receives all six entries.
                put("snId", snId ?: "")
                put("gradeId", currentTask?.gradeId ?: "")//年级
                put("studentId", currentTask?.studentId ?: "")//学生Id
                put("studentName", currentTask?.studentName ?: "")//学生name
                put("userId", currentTask?.userId ?: "")
                put("detectionId", currentTask?.id ?: "")
            })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Only the hint colours of the three filter labels are reset here; the stored filter
        // values stay, so the refreshed query uses the same filters.
        binding.tvLicense.setHintTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_AAA))
        binding.tvStatus.setHintTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_AAA))
        binding.tvTime.setHintTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_AAA))
        isLoadMore = false
        mPageIndex = 0
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Moves to the next page before requesting it; if the request fails, getData steps the
        // index back, so the next pull-up asks for the same page again.
        isLoadMore = true
        mPageIndex++
        getData()
    }


    //获取预约记录
    internal fun getData() {

        // The query combines the host activity's subject type, id and query type with this
        // fragment's filters, keyword, page and open type.
        viewModel.getStudentAppointmentRecord(
            (context as AppointmentRecordActivity).mAppointSubjectType,
            (context as AppointmentRecordActivity).mId,
            mStatus,
            mLicenseId,
            mArrangementDate,
            mClassId,
            mKeywords,
            mPageIndex,
            mOpenType,
            (context as AppointmentRecordActivity).mQueryType
        ).observe(this@AppointmentRecordFragmentForStudent) {
            // Both indicators are stopped whichever gesture started the request, since one
            // observer serves refresh and load-more alike.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // Only code "0" is handled as success; any other code goes to the error branch.
            if (it.code == "0") {
                val pageEntity = it.data as BaseResponseList<AppointmentRecordEntity>
                // Pull-up loading stays on only while the returned page reports that more pages
                // exist.
                binding.refreshLayout.setEnableLoadMore(pageEntity.loadMoreEnable())
                val data = pageEntity.records
                if (data.isNotEmpty()) {
                    // Example: when page 0 returns 10 rows they replace the list, and when page 1
                    // then returns 10 more they are appended, giving 20.
                    if (isLoadMore) {
                        mAdapter.addData(data)
                    } else {
                        mAdapter.setNewInstance(data)
                    }
                } else if (!isLoadMore) {
                    // An empty first page clears any rows still shown, so the empty view is what the
                    // user sees.
                    if (mAdapter.data.isNotEmpty()) {
                        // The list is cleared only when rows are shown, so a second empty result
                        // does not reset the adapter again.
                        mAdapter.setList(arrayListOf())
                    }
                    mAdapter.setEmptyView(
                        ViewUtils.emptyDataView(
                            com.jalnevel.module.common.R.string.no_data,
                            requireContext()
                        )
                    )
                }

            } else {
                // Example: a pull-up moved the index from 1 to 2; if it fails, the index goes back
                // to 1 and the rows already shown stay.
                if (isLoadMore) mPageIndex--
                ToastUtil.showToast(requireContext(), it.msg ?: "")
                // The retry view calls getData with the current page index and load mode, which
                // the line above has already stepped back.
                mAdapter.setEmptyView(ViewUtils.serverErrorView(requireContext()) {
                    getData()
                })
            }
        }
    }

    //判断预约的日期和当前系统时间是否一致
    private fun getSycCurrentTime(entity: AppointmentRecordEntity) {
        // The confirm check compares against the day taken from viewModel.getSysTime() and
        // formatted as yyyy-MM-dd.
        viewModel.getSysTime().observe(this) {
            if (it.code == "0") {
                it.data?.let {
                    val currentTime = timestampToString(it, "yyyy-MM-dd")
                    // Plain string equality, so confirming is offered only when arrangementDate is
                    // held in the same yyyy-MM-dd form and names the same day.
                    if (currentTime == entity.arrangementDate) {
                        CommonDialog.show(
                            requireContext(),
                            "",
                            getString(R.string.title_sure_to_confirm_appointment),
                            getString(com.jalnevel.module.common.R.string.cancel),
                            getString(com.jalnevel.module.common.R.string.title_is_check),
                            canceledOnTouchOutside = false
                        ) { state ->
                            if (state) {
                                confirmAppointment(entity.id)
                            }
                        }

                    } else {
                        // On any other day, only an acknowledgement dialog is shown and no request
                        // is made.
                        CommonDialog.show(
                            requireContext(),
                            "",
                            getString(R.string.title_pls_confirm_appoint_at_that_very_day),
                            "",
                            getString(R.string.tip_i_know),
                            canceledOnTouchOutside = true
                        ) { }
                    }
                }
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }

        }
    }

    /**
     * 取消预约
     */
    internal fun cancelAppointment(s: String) {
        LoadDialog.show(requireContext())
        viewModel.cancelAppointment(s).observe(this){
            LoadDialog.dismiss(requireContext())
            if (it.code== "0"){
                ToastUtil.showToast(it.msg)
                // On success an event of type 110 is posted on the bus before the list reloads
                // with the current page and filters.
                IEventBus.post(EventMsg<Any>(110))
                getData()
            }else{
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        }
    }

    /**
     * 确认预约
     */
    internal fun confirmAppointment(s: String) {

        LoadDialog.show(requireContext())
        viewModel.confirmAppointment(s).observe(this){
            LoadDialog.dismiss(requireContext())
            if (it.code== "0"){
                ToastUtil.showToast(it.msg)
                // Unlike cancel, a successful confirm posts no bus event and only reloads the
                // list.
                getData()
            }else{
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        }
    }

    /**
     * Both option lists arrive in one Pair, first the classes and then the licenses, and each part
     * is checked separately.
     */
    private fun getClassAndLicense() {
        viewModel.getClassAndLicenseByStudent(
           mOpenType,
            (context as AppointmentRecordActivity).mQueryType,
            0
        ).observe(this@AppointmentRecordFragmentForStudent) { pair ->
            if (pair.first.code == "0") {
                // The "no limit" entry with an empty id is inserted at index 0 whether or not
                // classes came back; if the class request fails, the list gets no entry at all.
                val classList = pair.first.data as MutableList<ClassEntity>
                if (classList.isNotEmpty()) {
                    for (entity in classList) {
                        mListClass.add(SelectOptionChildEntity(entity.id, entity.name))
                    }
                    mListClass.add(
                        0,
                        SelectOptionChildEntity("", getString(com.jalnevel.module.common.R.string.title_no_limit))
                    )
                } else {
                    mListClass.add(
                        0,
                        SelectOptionChildEntity("", getString(com.jalnevel.module.common.R.string.title_no_limit))
                    )
                }


            }
            if (pair.second.code == "0") {
                // Licenses follow the same rule: results first, then "no limit" at index 0, and
                // nothing is added when the code is not "0".
                val licenseList = pair.second.data as MutableList<LicenseEntity>
                if (licenseList.isNotEmpty()) {
                    for (entity in licenseList) {
                        mListLicense.add(SelectOptionChildEntity(entity.id, entity.name))
                    }
                    mListLicense.add(
                        0,
                        SelectOptionChildEntity("", getString(com.jalnevel.module.common.R.string.title_no_limit))
                    )
                } else {
                    mListLicense.add(
                        0,
                        SelectOptionChildEntity("", getString(com.jalnevel.module.common.R.string.title_no_limit))
                    )
                }
            }

            // The option bar is built even when one or both requests failed, so a failed category
            // shows whatever its list holds.
            initSelectOption()
        }


    }


    private fun initSelectOption() {
        // The status options start with "no limit" (empty id), then one entry per
        // EnumAppointmentStatus in declaration order, with the code converted to a string as the
        // id.
        mListStatus.add(SelectOptionChildEntity("", getString(com.jalnevel.module.common.R.string.title_no_limit)))
        EnumAppointmentStatus.values().toList().forEach {
            mListStatus.add(SelectOptionChildEntity(it.code.toString(), getString(it.desc)))
        }

        val titles = ArrayList<SelectOptionParentEntity>()
        val listChild = ArrayList<ArrayList<SelectOptionChildEntity>>()

        val licenseTypeHint = getString(com.jalnevel.module.common.R.string.title_license_type)
        val classHint = getString(com.jalnevel.module.common.R.string.class_s2)
        val statusHint = getString(R.string.title_appointment_status)
        //封装option的数据
        if (mOpenType == 0) {
            titles.add(SelectOptionParentEntity(licenseTypeHint, ""))
            titles.add(SelectOptionParentEntity(classHint, ""))
            titles.add(SelectOptionParentEntity(statusHint, ""))

            listChild.add(mListLicense)
            listChild.add(mListClass)
            listChild.add(mListStatus)
        } else {
            titles.add(SelectOptionParentEntity(getString(com.jalnevel.module.common.R.string.title_license_type), ""))
            titles.add(SelectOptionParentEntity(getString(R.string.title_appointment_status), ""))
            listChild.add(mListLicense)
            listChild.add(mListStatus)
        }

        // Both date labels use the appointment time string, and the callback below maps picks back
        // onto the query filters.
        binding.layoutOption.setData(
            titles,
            listChild,
            true,
            getString(com.jalnevel.module.common.R.string.title_appointment_time),
            getString(com.jalnevel.module.common.R.string.title_appointment_time),
            object : MultiOptionSelectLayout.Callback {
                override fun onSelectItem(optionParentIndex: Int, optionItemIndex: Int, optionItemId: String?) {
                    // Picks are matched by title hint rather than by position, because the columns
                    // shift between open types; for example, with mOpenType 1, index 1 is the
                    // status column and sets mStatus, and mClassId is never set.
                    when (titles[optionParentIndex].hint) {
                        licenseTypeHint -> {
                            // Choosing "no limit" stores its empty id, so the filter is sent as ""
                            // rather than null.
                            mLicenseId = optionItemId
                        }
                        classHint -> {
                            mClassId = optionItemId
                        }
                        statusHint -> {
                            mStatus = optionItemId
                        }
                    }
                    isLoadMore = false
                    mPageIndex = 0
                    getData()
                }

                override fun onSelectDate(date: String?) {
                    // The picked date string is stored as given and sent as mArrangementDate with
                    // the next query.
                    mArrangementDate = date
                    isLoadMore = false
                    mPageIndex = 0
                    getData()
                }
            })

    }

    private fun initOptions(listLicenseType: MutableList<SelectOptionChildEntity>) {
    }


    private fun getAppointmentDetail(entity: AppointmentRecordEntity) {

        LoadDialog.show(requireContext())
        viewModel.getAppointmentDetail(
            entity.id
        ).observe(this@AppointmentRecordFragmentForStudent) {
            LoadDialog.dismiss(requireContext())

            if (it.code == "0") {
                // The !! throws if a successful response carries no data; only the order number is
                // passed to the order detail page.
                val orderNo = it.data!!.orderNo
                Routes.startActivity(
                    requireContext(), "/module_pay/activity/OrderDetailActivity", hashMapOf(
                        Pair("orderNo", orderNo)
                    )
                )
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        }


    }

    override fun <T : Any?> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            when (event.type) {
                EventMsg.INPUT_APPOINT_KEYWORD -> {
                    // A keyword arriving on the bus replaces the one typed in this fragment's
                    // search box, and page 0 is queried again.
                    mKeywords = event.data as String
                    isLoadMore = false
                    mPageIndex = 0
                    getData()
                }

                // Events 106 and APPOINTMENT_PRACTICE_SUCCESS both reset to page 0 and reload with
                // the current filters.
                106 -> {
                    isLoadMore = false
                    mPageIndex = 0
                    getData()
                }

                EventMsg.APPOINTMENT_PRACTICE_SUCCESS -> {
                    isLoadMore = false
                    mPageIndex = 0
                    getData()
                }

                29 -> {
                    // Event 29 starts the refresh layout's own refresh, which runs through
                    // onRefresh and also resets the hint colours.
                    binding.refreshLayout.autoRefresh()
                }

                else ->
                    Unit
            }
        }
    }


}
