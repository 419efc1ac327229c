/*
 * Lets a coach browse and edit appointment dates, each carrying time sections, in a paged list
 * that AppointmentViewModel loads into ConfigDateAdapter. onRefresh and onLoadMore set isLoadMore
 * and mPageIndex before calling getData, which then replaces or appends rows. A date picked with
 * the date picker is added only to the local list and reaches the server once a time section is
 * created for it. Creating or deleting a section posts REFRESH_APPOINTMENT_CONFIG_LIST, which this
 * activity also receives and answers with a reload from page 0.
 */
package com.jalnevel.module.fly.activity.coach

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.AppointmentDateEntity
import com.jalnevel.module.common.bean.AppointmentTimeEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.ConfigDateAdapter
import com.jalnevel.module.fly.adapter.ConfigTimeAdapter
import com.jalnevel.module.fly.databinding.ActivityConfigAppointmentDateBinding
import com.jalnevel.module.fly.view.TimeRangePickerDialog
import com.jalnevel.module.fly.viewmodel.AppointmentViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.network.bean.BaseResponseList
import java.util.Calendar
import java.util.Date

class AppointmentDateConfigActivity :
    BaseBindingActivity<ActivityConfigAppointmentDateBinding>(),
    OnRefreshLoadMoreListener {

    private var mSelectDate: Date? = null

    /**
     * Always set together by onRefresh and onLoadMore before getData runs; getData reads
     * isLoadMore to choose between appending and replacing, and steps mPageIndex back when a
     * load-more request fails.
     */
    private var isLoadMore = false
    private var mPageIndex = 0

    private var startTime: Long = 0L
    private lateinit var mAdapter: ConfigDateAdapter
    /**
     * Taken when the activity is constructed, so the date picker cannot go earlier than that
     * moment.
     */
    private var mStartCal = Calendar.getInstance()
    /**
     * Assigned in init, so onClick's date picker depends on init having run first.
     */
    private lateinit var mEndCal: Calendar
    private var mSelectOption = -1

    /**
     * Defaults to 0 when the extra is absent, which is the case when the activity is started
     * through toActivity. It is passed to every view model call and to the batch config screen.
     */
    private val mOpenType by lazy { intent.getIntExtra("openType", 0) }
    private val mConfigSubjectType by lazy { intent.getIntExtra("subjectType", 0) }

    private val viewModel: AppointmentViewModel by lazy {
        ViewModelProvider(this).get(AppointmentViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing true registers the event bus, without which onMessageEvent would never see the
        // refresh events posted below.
        init(com.jalnevel.module.common.R.string.title_edit, true)
        // First load uses mPageIndex 0 with isLoadMore false, so the result replaces the list.
        getData()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The batch config screen receives the same subjectType and openType this screen was
        // opened with.
        mTitleBar.setRightText(getString(R.string.title_batch_config)) {
            val map = hashMapOf<String, Any>()
            map["subjectType"] = mConfigSubjectType
            map["openType"] = mOpenType
            Routes.startActivity(mContext, "/module_fly/activity/AddAppointmentDateConfigActivity", map)
        }
        // Dates can be picked up to December 31 two years ahead
        mEndCal = Calendar.getInstance()
        // Only year, month and day are set; the time of day stays as returned by getInstance.
        mEndCal.set(mStartCal.get(Calendar.YEAR) + 2, Calendar.DECEMBER, 31)
        mAdapter = ConfigDateAdapter(mContext)
        binding.recyclerDate.layoutManager = LinearLayoutManager(this)
        binding.recyclerDate.adapter = mAdapter
        // Only the new-section view of a date row is registered, so this is the only child id the
        // listener below handles.
        mAdapter.addChildClickViewIds(R.id.title_new_time_section)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val date = mAdapter.data[position]
            when (view.id) {
                R.id.title_new_time_section -> {
                    showTimeRangePickerDialog(date)
                }
            }
        }
        mAdapter.setOnDateConfigListener(object : ConfigDateAdapter.OnDateConfigListener {
            override fun onEdit(
                dateEntity: AppointmentDateEntity,
                timeEntity: AppointmentTimeEntity
            ) {
                createAppointmentDate(dateEntity, timeEntity)
            }

            override fun onDelete(
                entity: AppointmentTimeEntity,
                index: Int,
                adapeter: ConfigTimeAdapter
            ) {
                deleteData(entity, index, adapeter)
            }
        })
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    private fun showTimeRangePickerDialog(date: AppointmentDateEntity) {
        // Default range continues two hours after the last configured section
        var defaultTimeRange = "08:00 - 10:00"
        // Uses the last element of arrangeRange, so the default follows its order: if the last
        // section ends at 16:00 the proposed range starts at 16:00. An empty list keeps the 08:00
        // - 10:00 fallback.
        if (date.arrangeRange.isNotEmpty()) {
            val endTime = TimeUtils.addTwoHour(date.arrangeRange.lastOrNull()!!.endTime)
            defaultTimeRange = "${date.arrangeRange.lastOrNull()!!.endTime} - $endTime"
        }
        TimeRangePickerDialog(
            this, defaultTimeRange, 4,
            object : TimeRangePickerDialog.ConfirmAction {
                override fun onRightClick(startTime: String, endTime: String, totalNum: Int) {
                    val entity = AppointmentTimeEntity()
                    // Built with an empty id and zero reservations; only the picker's start, end
                    // and total count come from the user.
                    entity.id = ""
                    entity.beginTime = startTime
                    entity.endTime = endTime
                    entity.maxNum = totalNum
                    entity.reservationNum = 0
                    createAppointmentDate(date, entity)
                }

                override fun onLeftClick() {
                }
            }).show()
    }

    override fun initListener() {
        super.initListener()
        // onClick below tells views apart by reference, so any other view registered here needs
        // its own branch.
        binding.tvNewDateSection.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.tvNewDateSection -> {
                val selectDate = Calendar.getInstance()
                val pvCustomTime = TimePickerBuilder(
                    mContext
                ) { date, _ ->
                    mSelectDate = date
                    onSelectDate(date)
                }
                    .setType(booleanArrayOf(true, true, true, false, false, false))
                    .setRangDate(mStartCal, mEndCal)
                    .setDate(selectDate)
                    .setOutSideCancelable(true)
                    .build()
                pvCustomTime.show(true)
            }
        }
    }

    private fun onSelectDate(date: Date) {
        var isExist = false
        // Compares the formatted day string with each loaded row, so only dates already in the
        // adapter count as duplicates.
        mAdapter.data.forEach {
            if (TimeUtils.getLSYYYYMMDD(date.time) == it.arrangementDate) {
                isExist = true
            }
        }
        if (isExist) {
            ToastUtil.showToast(mContext, getString(R.string.tip_date_exist_can_not_add))
        } else {
            // Local only: a later refresh replaces the list with server records, so a date added
            // here without any section will not remain.
            mAdapter.data.add(AppointmentDateEntity(TimeUtils.getLSYYYYMMDD(date.time)))
            // Keep dates in ascending order
            mAdapter.data.sortWith(Comparator { o1, o2 ->
                var result = 0
                // Subtraction yields -1 when o1 is earlier, 1 when later and 0 when equal; with o1
                // at 100 and o2 at 200 the difference is 100, so o1 sorts first.
                if (o2.getArrangementDateLong() - o1.getArrangementDateLong() > 0) {
                    result = -1
                } else if (o2.getArrangementDateLong() - o1.getArrangementDateLong() < 0) {
                    result = 1
                }
                result
            })
            // A new row can land anywhere after sorting, so the whole list is redrawn.
            mAdapter.notifyDataSetChanged()
        }
    }

    fun getData() {
        viewModel.getAppointmentConfigForCoach(mOpenType, null, mConfigSubjectType,mPageIndex)
            .observe(this) { result ->
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                if (result.code == "0") {
                    val list = result.data as BaseResponseList<AppointmentDateEntity>
                    // Load more stays enabled only while the response reports more pages.
                    binding.refreshLayout.setEnableLoadMore(list.loadMoreEnable())
                    if (list.records.isNotEmpty()) {
                        if (isLoadMore) {
                            mAdapter.addData(list.records)
                        } else {
                            mAdapter.setList(list.records)
                        }
                    } else {
                        // An empty first page clears rows left from an earlier load; an empty
                        // load-more page keeps the rows already shown.
                        if (!isLoadMore && mAdapter.data.isNotEmpty()) {
                            mAdapter.setNewInstance(arrayListOf())
                        }
                        mAdapter.setEmptyView(
                            ViewUtils.emptyDataView(
                                R.string.title_no_config,
                                mContext
                            )
                        )
                    }
                    // The add-date button is shown only after a successful response and hidden on
                    // error, so dates cannot be added while loading fails.
                    binding.tvNewDateSection.visible()
                } else {
                    ToastUtil.showToast(mContext, result.msg ?: "")
                    // If onLoadMore raised the page from 2 to 3 and the call fails, the page goes
                    // back to 2 so the next load-more asks for the same page again.
                    if (isLoadMore && mPageIndex > 0) {
                        mPageIndex--
                    }
                    mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) {
                        // Retry reuses the current isLoadMore and mPageIndex values.
                        getData()
                    })
                    binding.tvNewDateSection.gone()
                }
            }
    }

    /**
     * Used both for new sections from the picker and for edits from the adapter.
     */
    private fun createAppointmentDate(
        appointmentDateEntity: AppointmentDateEntity,
        timeEntity: AppointmentTimeEntity
    ) {
        viewModel.createAppointmentDate(
            appointmentDateEntity.arrangementDate,
            timeEntity,
            mConfigSubjectType,
            mOpenType
        )
            .observe(this) { result ->
                if (result.code == "0") {
                    // The server's returned list replaces all of the date's sections instead of
                    // the single section being merged in.
                    appointmentDateEntity.arrangeRange =
                        result.data as MutableList<AppointmentTimeEntity>
                    mAdapter.notifyDataSetChanged()
                    // This event also reaches onMessageEvent here, which reloads the whole list
                    // from page 0.
                    IEventBus.post(EventMsg<Any>(EventMsg.REFRESH_APPOINTMENT_CONFIG_LIST))
                } else {
                    ToastUtil.showToast(mContext, result.msg ?: "")
                }
            }
    }

    private fun deleteData(entity: AppointmentTimeEntity, index: Int, adapeter: ConfigTimeAdapter) {
        // The row is not removed locally; the view updates only through the refresh that follows a
        // successful delete.
        viewModel.deleteAppointment(entity.id)
            .observe(this) { result ->
                if (result.code == "0") {
                    IEventBus.post(EventMsg<Any>(EventMsg.REFRESH_APPOINTMENT_CONFIG_LIST))
                } else {
                    ToastUtil.showToast(mContext, result.msg ?: "")
                }
            }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting isLoadMore makes getData replace the list instead of appending to it.
        isLoadMore = false
        mPageIndex = 0
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        // Raised before the request; getData lowers it again if the request fails.
        mPageIndex++
        getData()
    }

    override fun <T : Any?> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        // Other event types are passed to the base class only.
        if (event is EventMsg<*> && event.type == EventMsg.REFRESH_APPOINTMENT_CONFIG_LIST) {
            onRefresh(binding.refreshLayout)
        }
    }

    companion object {
        fun toActivity(activity: Context, configSubjectType: Int) {
            // Only subjectType is sent, so mOpenType falls back to 0.
            activity.startActivity(
                Intent(
                    activity,
                    AppointmentDateConfigActivity::class.java
                ).putExtra("subjectType", configSubjectType)
            )
        }
    }
}
