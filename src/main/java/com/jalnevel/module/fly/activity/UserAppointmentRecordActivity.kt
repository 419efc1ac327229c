/*
 * Shows a student's appointment records as a paged, pull-to-refresh list with license, status,
 * date and keyword filters, and lets the student cancel, confirm or continue paying for an entry.
 * onCreate calls init, which builds the adapter, then fetches class and license options to build
 * the filter bar, then loads the first page. Every filter change, search-text change, refresh or
 * matching event-bus message sets mPageIndex to 0 and isLoadMore to false before calling getData.
 * Load-more increments the page instead. getData reads the shared filter fields, so they must be
 * set before it runs, and the row actions reload the list through getData after a successful call.
 */
package com.jalnevel.module.fly.activity

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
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
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.common.view.MultiOptionSelectLayout
import com.jalnevel.module.fly.adapter.AppointmentRecordAdapterForStudent
import com.jalnevel.module.fly.adapter.SelectOptionAdapter
import com.jalnevel.module.fly.databinding.ActivityAppointmentRecordForUserBinding
import com.jalnevel.module.fly.viewmodel.AppointmentViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.BaseResponseList

import org.json.JSONException

/**
 * 学员预约记录
 */
class UserAppointmentRecordActivity : BaseBindingActivity<ActivityAppointmentRecordForUserBinding>(), OnRefreshLoadMoreListener{

    private var mSelectOption = -1
    private var mClassId: String? = null
    private var mLicenseId: String? = null

    //查询模式搜素状态
    private var mKeywords: String? = null
    /**
     * Read from the launching intent's "id" extra on first access; null when the extra is absent.
     */
    val mId: String? by lazy { intent.getStringExtra("id") }
    /**
     * Passed with mOpenType and a literal 2 as the arguments of getClassAndLicenseByStudent.
     */
    private var mQueryType = 1
    private var mOpenType = 1
    private val viewModel by lazy { ViewModelProvider(this).get(AppointmentViewModel::class.java) }
    /**
     * The option lists for the filter bar. The license and class lists get a "no limit" entry with
     * an empty id inserted at index 0, and the status list starts with one.
     */
    private var mListLicense = mutableListOf<SelectOptionChildEntity>()
    private var mListClass = mutableListOf<SelectOptionChildEntity>()
    private var mListStatus = mutableListOf<SelectOptionChildEntity>()
    private var mAdapterOption: SelectOptionAdapter? = null
    /**
     * Status filter sent to getData. It is null until the user picks an option, then holds the
     * picked option id, which is an empty string for "no limit".
     */
    private var mStatus: String? = null
    private var mLabelId: String? = null
    var mArrangementDate: String? = null

    /**
     * Zero-based page sent to getData. It is reset to 0 for every fresh query and incremented on
     * load-more. It is stepped back when a load-more request fails, so a retry asks for the same
     * page again.
     */
    @JvmField
    var mPageIndex = 0

    /**
     * Decides whether getData appends the returned records (true) or replaces the list (false).
     */
    @JvmField
    var isLoadMore = false

    //预约科目类型（0：理论，1：实操）
    private var mAppointSubjectType = 0
    private var mTimeDialog: DatePickerDialog? = null
    private var currentTask: RepairTaskBean? = null
    /**
     * Assigned in initAdapter, which init runs before getData, so the response callback never sees
     * it uninitialized.
     */
    private lateinit var mAdapter: AppointmentRecordAdapterForStudent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(
            getString(R.string.title_my_appointment),
            true
        )
    }

    /**
     * The adapter must exist before getData's observer uses it. The option fetch and the first
     * page load are separate requests, and neither waits for the other.
     */
    override fun init(
        title: String?,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
        initAdapter()
        getClassAndLicense()
        getData()
    }

    private fun initAdapter() {
        mAdapter = AppointmentRecordAdapterForStudent(this, mAppointSubjectType)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
        // Theory rows open the flight record only when underway or finished. Practical rows with
        // those two statuses open the exercise record list. Any other status ignores the click.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val entity = mAdapter.data[position]
            if (mAppointSubjectType == 0) {
                if (entity.status == EnumAppointmentStatus.STATUS_UNDERWAY.code  //0:理论科目并且预约状态为进行中和已完结才点击进入
                    || entity.status == EnumAppointmentStatus.STATUS_FINISHED.code
                ) {
                    FlyRecordForAppointmentActivity.toActivity(this, entity.id, 0)
                }
            } else {
                when (entity.status) {
                    EnumAppointmentStatus.STATUS_UNDERWAY.code -> {

                        // A null taskRecordId leaves the map empty, and the route is still started
                        // without an "id".
                        val map = hashMapOf<String, String>().apply {
                            entity.taskRecordId?.let {
                                put("id", it)
                            }
                        }
                        Routes.startActivity(
                            this@UserAppointmentRecordActivity,
                            "/module_task/activity/StudentRepairExerciseRecordListActivity",
                            map
                        )
                    }
                    EnumAppointmentStatus.STATUS_FINISHED.code -> {
                        val map = hashMapOf<String, String>().apply {
                            entity.taskRecordId?.let {
                                put("id", it)
                            }
                        }
                        Routes.startActivity(
                            this@UserAppointmentRecordActivity,
                            "/module_task/activity/StudentRepairExerciseRecordListActivity",
                            map
                        )
                    }
                }
            }
        }
        // Only these ids reach the child click listener below; clicks on other child views are not
        // delivered there.
        mAdapter.addChildClickViewIds(com.jalnevel.module.fly.R.id.tv_cancel,
            com.jalnevel.module.fly.R.id.tv_confirm, com.jalnevel.module.fly.R.id.tvPayContinue)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val entity = mAdapter.data[position]
            when (view.id) {
                com.jalnevel.module.fly.R.id.tv_cancel -> {
                    // The cancel request is sent only when the dialog reports true.
                    CommonDialog.show(this, getString(com.jalnevel.module.fly.R.string.title_sure_to_cancel_appointment), false) {
                        if (it) {
                            cancelAppointment(entity.id)
                        }
                    }
                }
                com.jalnevel.module.fly.R.id.tv_confirm -> {
                    //确认预约
                    getSycCurrentTime(entity)
                }
                com.jalnevel.module.fly.R.id.tvPayContinue -> {
                    getAppointmentDetail(entity)
                }
            }
        }
        // The activity itself receives the onRefresh and onLoadMore callbacks.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun initListener() {
        super.initListener()

        //输入框变化监听
        mTitleBar.iconEditText.afterTextChange {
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
     * Resets the hint color of the three filter labels to the gray resource, then reloads from
     * page 0.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        binding.tvLicense.setHintTextColor(ContextCompat.getColor(mContext, R.color.color_AAA))
        binding.tvStatus.setHintTextColor(ContextCompat.getColor(mContext, R.color.color_AAA))
        binding.tvTime.setHintTextColor(ContextCompat.getColor(mContext, R.color.color_AAA))
        isLoadMore = false
        mPageIndex = 0
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        // The page is incremented before the request. getData decrements it again if the response
        // is an error.
        mPageIndex++
        getData()
    }

    /**
     * Observes the result for the current filter fields and page. Both finish calls run on every
     * response, so whichever gesture started the request stops its spinner.
     */
    fun getData() {
        viewModel.getUserAppointmentRecord(
            mStatus,
            mLicenseId,
            mArrangementDate,
            mKeywords,
            mPageIndex
        ).observe(this as LifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // A code of "0" is treated as success; any other code is shown as an error.
            if (it.code == "0") {
                val dData = it.data as BaseResponseList<AppointmentRecordEntity>
                // Load-more stays enabled only while the response reports more pages.
                binding.refreshLayout.setEnableLoadMore(dData.loadMoreEnable())
                val list = dData.records
                // Example: page 0 with 10 records replaces the list, and page 1 with 10 records
                // appends them for 20 rows. An empty page during load-more keeps the existing
                // rows, while an empty fresh query clears them. In both empty cases the no-data
                // view is set.
                if (list.isNotEmpty()) {
                    if (isLoadMore) {
                        mAdapter.addData(list)
                    } else {
                        mAdapter.setNewInstance(list)
                    }
                } else {
                    if (!isLoadMore && mAdapter.data.isNotEmpty()) {
                        mAdapter.setList(mutableListOf())
                    }
                    mAdapter.setEmptyView(
                        ViewUtils.emptyDataView(
                            R.string.no_data,
                            mContext
                        )
                    )
                }
            } else {
                // A null message is shown as an empty toast. When a load-more fails after moving
                // from page 2 to page 3, the index returns to 2. The error view's retry calls
                // getData with whatever filter fields are current.
                ToastUtil.showToast(mContext, it.msg ?: "")
                if (isLoadMore && mPageIndex > 0) {
                    mPageIndex--
                }
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) {
                    getData()
                })
            }
        }
    }

    /**
     * Confirming is allowed only on the appointment day. The server timestamp is formatted as
     * yyyy-MM-dd and compared by string equality with arrangementDate, so both must use that
     * format. A failed response or null time shows nothing.
     */
    private fun getSycCurrentTime(entity: AppointmentRecordEntity) {
        viewModel.getSysTime().observe(this as LifecycleOwner) {
            if (it.code == "0") {
                val time = it.data
                if (time != null) {
                    val currentDate = time.timestampToString("yyyy-MM-dd")
                    if (currentDate == entity.arrangementDate) {
                        // The confirm request is sent only when the user accepts this dialog.
                        CommonDialog.show(
                            mContext,
                            "",
                            getString(com.jalnevel.module.fly.R.string.title_sure_to_confirm_appointment),
                            getString(R.string.cancel),
                            getString(R.string.title_is_check),
                            false
                        ) {
                            if (it) {
                                confirmAppointment(entity.id)
                            }
                        }
                    } else {
                        // On any other day, an information-only dialog with a single
                        // acknowledgement button is shown, and its callback does nothing.
                        CommonDialog.show(
                            mContext,
                            "",
                            getString(com.jalnevel.module.fly.R.string.title_pls_confirm_appoint_at_that_very_day),
                            "",
                            getString(com.jalnevel.module.fly.R.string.tip_i_know),
                            true
                        ) {
                        }
                    }
                }
            }
        }
    }

    /**
     * The loading dialog is dismissed on every response. On success, the activity posts an
     * EventMsg of type 110 and reloads with the current paging fields.
     */
    fun cancelAppointment(id: String) {
        LoadDialog.show(this)
        viewModel.cancelAppointment(id).observe(this as LifecycleOwner) {
            LoadDialog.dismiss(this)
            if (it.code == "0") {
                ToastUtil.showToast(it.msg)
                IEventBus.post(EventMsg<Any>(110))
                getData()
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }


    /**
     * Mirrors cancelAppointment, but posts no event after success.
     */
    fun confirmAppointment(id: String) {
        LoadDialog.show(this)
        viewModel.confirmAppointment(id).observe(this as LifecycleOwner) {
            LoadDialog.dismiss(this)

            if (it.code == "0") {
                ToastUtil.showToast(it.msg)
                getData()
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * The pair's first response carries classes and its second carries licenses. On success, each
     * list gets its fetched items followed by a "no limit" entry inserted at index 0, even when
     * the fetch returned nothing. A failed response leaves that list unchanged. initSelectOption
     * runs in every case, after both responses are handled.
     */
    private fun getClassAndLicense() {
        viewModel.getClassAndLicenseByStudent(
            mOpenType,
            mQueryType,
            2
        ).observe(this as LifecycleOwner) {
            if (it.first.code == "0") {
                val dData = it.first.data as MutableList<ClassEntity>
                if (dData.isNotEmpty()) {
                    for (entity in dData) {
                        mListClass.add(
                            SelectOptionChildEntity(
                                entity.id,
                                entity.name
                            )
                        )
                    }
                    mListClass.add(
                        0,
                        SelectOptionChildEntity(
                            "",
                            getString(R.string.title_no_limit)
                        )
                    )
                } else {
                    mListClass.add(
                        0,
                        SelectOptionChildEntity(
                            "",
                            getString(R.string.title_no_limit)
                        )
                    )
                }
            }

            if (it.second.code == "0") {
                val dData = it.second.data as MutableList<LicenseEntity>
                if (dData.isNotEmpty()) {
                    for (entity in dData) {
                        mListLicense.add(
                            SelectOptionChildEntity(
                                entity.id,
                                entity.name
                            )
                        )
                    }
                    mListLicense.add(
                        0,
                        SelectOptionChildEntity(
                            "",
                            getString(R.string.title_no_limit)
                        )
                    )
                } else {
                    mListLicense.add(
                        0,
                        SelectOptionChildEntity(
                            "",
                            getString(R.string.title_no_limit)
                        )
                    )
                }
            }
            initSelectOption()
        }
    }

    /**
     * Status options are "no limit" plus one entry per EnumAppointmentStatus value, using the code
     * as a string id.
     */
    private fun initSelectOption() {
        mListStatus.add(
            SelectOptionChildEntity(
                "",
                getString(R.string.title_no_limit)
            )
        )
        for (item in EnumAppointmentStatus.values().toList()) {
            mListStatus.add(
                SelectOptionChildEntity(
                    item.code.toString(),
                    getString(item.desc)
                )
            )
        }

        val titles = mutableListOf<SelectOptionParentEntity>()
        // Child lists are matched to titles by position, so this order (license, status) must stay
        // the same as the order titles are added below.
        val childs = mutableListOf<List<SelectOptionChildEntity>>(mListLicense, mListStatus)
        val licenseHint = getString(R.string.title_license_type)
        val classHint = getString(R.string.class_s2)
        val statusHint = getString(com.jalnevel.module.fly.R.string.title_appointment_status)
        titles.add(
            SelectOptionParentEntity(
                hint = getString(R.string.title_license_type),
                selectText = "",
            )
        )
        titles.add(
            SelectOptionParentEntity(
                hint = getString(com.jalnevel.module.fly.R.string.title_appointment_status),
                selectText = "",
            )
        )
        // The true flag and the two appointment-time strings configure the layout's date column;
        // its choice arrives in onSelectDate.
        binding.layoutOption.setData(
            titles,
            childs,
            true,
            getString(R.string.title_appointment_time),
            getString(R.string.title_appointment_time),
            object : MultiOptionSelectLayout.Callback {
                override fun onSelectItem(
                    optionParentIndex: Int,
                    optionItemIndex: Int,
                    optionItemId: String?
                ) {
                    // Picks the field by the column's hint text, not its index. For example,
                    // choosing the first row of the license column compares its hint with
                    // licenseHint and stores an empty id in mLicenseId. Any selection then reloads
                    // from page 0.
                    when (titles[optionParentIndex].hint) {
                        licenseHint -> mLicenseId = optionItemId
                        classHint -> mClassId = optionItemId
                        statusHint -> mStatus = optionItemId
                    }
                    isLoadMore = false
                    mPageIndex = 0
                    getData()
                }

                // The date string is stored as the layout delivers it and sent unchanged to the
                // next query.
                override fun onSelectDate(date: String?) {
                    mArrangementDate = date
                    isLoadMore = false
                    mPageIndex = 0
                    getData()
                }

            })
    }

    /**
     * Fetches the appointment detail and opens the order detail route with its orderNo, or an
     * empty string when orderNo is null. A success response with null data throws at the non-null
     * assertion.
     */
    private fun getAppointmentDetail(entity: AppointmentRecordEntity) {
        LoadDialog.show(mContext)
        viewModel.getAppointmentDetail(entity.id).observe(this as LifecycleOwner) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                val data = it.data!!
                val map = hashMapOf<String, String>().apply {
                    put("orderNo", data.orderNo ?: "")
                }
                Routes.startActivity(this, "/module_pay/activity/OrderDetailActivity", map)
            } else {
                ToastUtil.showToast(this, it.msg ?: "")
            }
        }
    }

    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        // Type 29 triggers the refresh layout's auto refresh, which runs onRefresh including the
        // hint color reset. Type 106 reloads page 0 directly, without resetting the hint colors.
        // Other types and non-EventMsg events are ignored here.
        if (event is EventMsg<*>) {
            when (event.type) {
                29 -> binding.refreshLayout.autoRefresh()
                106 -> {
                    isLoadMore = false
                    mPageIndex = 0
                    getData()
                }
            }
        }
    }

    private fun toRepairPage(snId: String) {
    }

    companion object {
        /**
         * Starts the screen with no extras, so mId stays null when it is opened this way.
         */
        fun toActivity(activity: Context) {
            activity.startActivity(
                Intent(
                    activity,
                    UserAppointmentRecordActivity::class.java
                )
            )
        }
    }
}
