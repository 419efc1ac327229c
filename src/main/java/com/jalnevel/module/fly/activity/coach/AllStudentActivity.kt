/*
 * Lists students for a coach to choose for an accompanied flight, with paged search, a class
 * filter, and routing of the chosen student to the flight monitor screen. Search, pull-to-refresh
 * and load-more set mKeywords, mPageIndex and isLoadMore, then call getData, whose observer
 * appends or replaces adapter rows. Tapping a student with licenses may first show a sync
 * reminder, then calls getStudentFlyStatus. With no recent records it opens a new monitor for a
 * license; otherwise a recent-record dialog leads to getMonitorInfo, a phone-state permission
 * request and BringFlyMonitorActivity. The activity is pushed onto StackManager in onCreate and
 * popped in onDestroy.
 */
package com.jalnevel.module.fly.activity.coach

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.MonitorInfoEntity
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.CommonChooseDialog
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.AllStudentAdapter
import com.jalnevel.module.fly.bean.TrainRecordEntity
import com.jalnevel.module.fly.databinding.ActivityAllStudentBinding
import com.jalnevel.module.fly.view.LicenseSelectDialog
import com.jalnevel.module.fly.view.SelectRecentFlyDialog
import com.jalnevel.module.fly.viewmodel.FlyTeachViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MMKVUtils
import com.jalnevel.module.lib_base.view.LoadDialog

/**
 * 设置带飞----全部学生
 */
class AllStudentActivity : BaseBindingActivity<ActivityAllStudentBinding>(), OnRefreshLoadMoreListener {

    /**
     * Read lazily from the UAV_DATA extra that toActivity puts; null when the caller passed none.
     */
    private val mUavEntity: UavEntity? by lazy { intent.getParcelableExtra(UAV_DATA) }
    private val viewModel by lazy { ViewModelProvider(this)[FlyTeachViewModel::class.java] }
    private lateinit var mAdapter: AllStudentAdapter
    private var mKeywords: String? = null
    /**
     * Zero-based page sent to getAllStudent. Load-more increments it, refresh and search reset it
     * to 0, and a failed load-more steps it back: after pages 0 and 1, load-more asks for 2, and
     * on error it returns to 1.
     */
    private var mPageIndex: Int = 0
    /**
     * Tells getData's observer whether to append the page or replace the list.
     */
    private var isLoadMore: Boolean = false
    /**
     * Copy of the persisted do-not-remind flag, reloaded in onResume; when true the sync reminder
     * dialog is skipped.
     */
    private var mAvoidRemindSync = false
    private var mDialog: SelectRecentFlyDialog? = null
    /**
     * Last index picked in the class chooser, passed back as its preselection.
     */
    internal var mChooseDialogIndex: Int = 0
    /**
     * Class filter for getAllStudent; null until a class is chosen, and nothing here clears it
     * again.
     */
    internal var mClassId: String? = null
    /**
     * Last license index picked, -1 before any pick; it is reused as the preselection for
     * whichever student is tapped next.
     */
    private var mLicenseSelectIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StackManager.getStackManager().pushActivity(this)
        // init creates mAdapter, so it must run before getData touches the adapter.
        init(R.string.title_select_bring_fly_student, false)
        getData()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The right title action loads the coach's classes for filtering.
        mTitleBar.setRightText(getString(com.jalnevel.module.common.R.string.title_choose_class)) { getMyClass() }
        mAdapter = AllStudentAdapter(mContext)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, i ->
            val entity = adapter.data[i] as ClassStudentEntity
            // Students without licenses only get a toast and cannot be taken further.
            val license = entity.license!!
            if (license.isNotEmpty()) {
                // The reminder appears only for students not synced when the coach has not opted
                // out; either way the flow continues to getStudentFlyStatus.
                if (!entity.sync2Ucloud && !mAvoidRemindSync) {
                    CommonDialog.show(this@AllStudentActivity,
                        "",
                        getString(R.string.title_do_not_register_ucloud2, entity.realName, entity.mobilePhone),
                        getString(com.jalnevel.module.common.R.string.title_do_not_ask),
                        getString(R.string.title_confirm2)) {
                        // Only ever stores true; mAvoidRemindSync picks the value up in onResume,
                        // not here.
                        if (!it) MMKVUtils.encode("key_do_not_remind_student_to_register", true)//已勾选不再提醒
                        getStudentFlyStatus(entity)
                    }
                } else {
                    getStudentFlyStatus(entity)
                }
            } else {
                ToastUtil.showToast(getString(R.string.tip_student_no_license_can_not_bring_fly))
            }
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Falls back to false when nothing has been stored.
        mAvoidRemindSync = MMKVUtils.decodeBoolean("key_do_not_remind_student_to_register") ?: false
    }

    override fun initListener() {
        super.initListener()
        // Each text change resets to page 0 with replace mode and sends a new request.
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

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        mPageIndex = 0
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        mPageIndex++
        getData()
    }

    fun getData() {
        viewModel.getAllStudent(mKeywords, mClassId, mPageIndex).observe(this) {
            // Both indicators are finished whichever gesture started the request.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.code == "0") {
                // The page data decides whether the load-more footer stays enabled.
                binding.refreshLayout.setEnableLoadMore(it.data!!.loadMoreEnable())
                val records = it.data!!.records
                if (records.isNotEmpty()) {
                    // Load-more appends the page, while refresh and search replace the list. An
                    // empty page clears the list and shows the empty view, unless load-more asked
                    // for it.
                    if (isLoadMore) mAdapter.addData(records) else mAdapter.setNewInstance(records)
                } else if (!isLoadMore) {
                    mAdapter.setNewInstance(ArrayList<ClassStudentEntity>())
                    mAdapter.setEmptyView(ViewUtils.emptyDataView(mContext))
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
                // Undo the increment so the next load-more requests the same page again.
                if (isLoadMore) mPageIndex--
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) {
                    getData()
                })
            }
        }
    }

    /**
     * 检查是否可以飞行,并获取最近的带飞记录
     */
    fun getStudentFlyStatus(entity: ClassStudentEntity) {
        // The loading dialog stays up until the status response arrives, success or error.
        LoadDialog.show(this)
        viewModel.getStudentFlyStatus(entity.id ?: "").observe(this) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                val list = it.data!!
                // No recent records means a fresh monitor; otherwise the coach picks one of the
                // recent records.
                if (list.isEmpty()) {
                    toNewMonitor(entity)
                } else showSelectDialog(list.toMutableList())
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
                // The retry repeats the status check for the same student.
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) {
                    getStudentFlyStatus(entity)
                })
            }
        }
    }

    private fun toNewMonitor(entity: ClassStudentEntity) {
        // One license is used directly; several open a picker; an empty list does nothing here.
        if (entity.license!!.size == 1) {
            val monitorInfo = MonitorInfoEntity()
            monitorInfo.student = entity
            monitorInfo.license = entity.license!![0]
            BringFlyMonitorActivity.toActivity(mContext as Activity, monitorInfo)
        } else if (entity.license!!.size > 1) {
            LicenseSelectDialog.show(mContext as FragmentActivity,
                entity.license as ArrayList<LicenseEntity>,
                mLicenseSelectIndex,
                object : LicenseSelectDialog.Companion.Callback {
                    override fun onSelect(index: Int) {
                        mLicenseSelectIndex = index
                        val monitorInfo = MonitorInfoEntity()
                        monitorInfo.student = entity
                        monitorInfo.license = entity.license!![index]
                        BringFlyMonitorActivity.toActivity(mContext as Activity, monitorInfo)
                    }
                })
        }
    }

    private fun showSelectDialog(list: MutableList<TrainRecordEntity>) {
        // The dialog opens with index 0 preselected, and the chosen index maps back to that
        // record's id.
        mDialog = SelectRecentFlyDialog.show(mContext as FragmentActivity,
            list as ArrayList<TrainRecordEntity>,
            0, object : SelectRecentFlyDialog.Companion.Callback {
                override fun onSelect(index: Int) {
                    getMonitorInfo(list[index].id)
                }
            })
    }

    /**
     * 获取飞行监控详情
     */
    private fun getMonitorInfo(id: String?) {
        viewModel.getMonitorInfo(id ?: "").observe(this) {
            if (it.code == "0") {
                val entity = it.data
                // The monitor screen is only opened from the permission request's callback,
                // carrying the fetched details.
                requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE),
                    com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                    com.jalnevel.module.lib_base.R.string.get_phone_state_per_des) {
                    BringFlyMonitorActivity.toActivity(mContext as Activity, entity)
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * 获取教练的班级，选择后按班级筛选学员
     */
    private fun getMyClass() {
        viewModel.getMyClassForCoach().observe(this) {
            binding.refreshLayout.finishRefresh()
            if (it.code == "0") {
                // Only classes with status 0 are offered; the names list keeps the same order, so
                // the chosen index maps back to list[index].id.
                val list = it.data!!
                    .filter { item -> item.status == 0 } as MutableList<ClassEntity>
                if (list.isNotEmpty()) {
                    CommonChooseDialog.show(supportFragmentManager,
                        getString(com.jalnevel.module.common.R.string.title_pls_select_class4),
                        list.map { item -> item.name } as ArrayList<String>,
                        mChooseDialogIndex) { index: Int, item: String ->
                        mChooseDialogIndex = index
                        mClassId = list[index].id
                        // autoRefresh triggers onRefresh, which resets to page 0 and reloads using
                        // the new mClassId.
                        binding.refreshLayout.autoRefresh()
                    }
                }
            } else {
                ToastUtil.showToast(this, it.msg ?: "")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the push in onCreate.
        StackManager.getStackManager().popActivity(this)
    }

    companion object {
        const val UAV_DATA = "uavData"

        /**
         * Starter for this screen; the UAV entity goes in under UAV_DATA and is read back by
         * mUavEntity.
         */
        fun toActivity(activity: Context, uavEntity: UavEntity?) {
            val intent = Intent(activity, AllStudentActivity::class.java)
            intent.putExtra(UAV_DATA, uavEntity)
            activity.startActivity(intent)
        }
    }
}
