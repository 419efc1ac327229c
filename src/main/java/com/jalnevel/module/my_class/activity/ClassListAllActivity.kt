/*
 * Shows a searchable, filterable and paged list of all classes, and lets the user join a class or
 * open its detail or location page. onCreate reads an optional contentResource extra and loads the
 * first page. Filter picks, search text, pull-to-refresh and load-more each change the shared
 * state (filters, mKeywords, mPageIndex, isLoadMore) and then call getData. getData uses that
 * state to build a view model query, then replaces or appends the adapter rows. Tapping an item's
 * button opens the class detail or asks to join; joinClass then updates that one row in place.
 */
package com.jalnevel.module.my_class.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.EnumCLassJoinType
import com.jalnevel.module.common.bean.EnumClassMode
import com.jalnevel.module.common.bean.EnumEnrollStatus
import com.jalnevel.module.common.bean.MajorAndLicenseEntity
import com.jalnevel.module.common.bean.SelectOptionChildEntity
import com.jalnevel.module.common.bean.SelectOptionParentEntity
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.common.view.MultiOptionSelectLayout
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.my_class.R
import com.jalnevel.module.my_class.activity.student.ClassDetailActivity
import com.jalnevel.module.my_class.adapter.ClassAllAdapter
import com.jalnevel.module.my_class.databinding.ActivityClassListAllBinding
import com.jalnevel.module.my_class.viewmodel.ClassListViewModel
import com.jalnevel.module.network.bean.BaseResponseList

/**
 * 所有班级展示页面
 */
class ClassListAllActivity: BaseBindingActivity<ActivityClassListAllBinding>(), OnRefreshLoadMoreListener {

    companion object {
        /**
         * No extras are put on the intent, so mContentResource stays null and getData sends no
         * content filter.
         */
        fun toActivity(activity: Activity) {
            activity.startActivity(Intent(activity, ClassListAllActivity::class.java))
        }
    }

    private var mLoadingManager: LoadingAndRetryManager? = null
    private val viewModel: ClassListViewModel by lazy {
        ViewModelProvider(this)[ClassListViewModel::class.java]
    }
    private var mEnrollStatus : String? = null // 报名状态
    private var mJoinType : String? = null // 参与状态
    private var mTrainingMode : String? = null // 培训模式
    private var mContentResource : MajorAndLicenseEntity? = null // 课程内容
    private var mKeywords : String? = null //搜索关键字
    /**
     * Starts at 0 and is set back to 0 on refresh, search and filter changes. Load-more adds one,
     * and getData takes that one back if the request fails.
     */
    private var mPageIndex : Int = 0 // 页码
    /**
     * Decides two things in getData: whether a page replaces or appends the rows, and whether a
     * failed request rolls back mPageIndex.
     */
    private var isLoadMore = false // 加载更多
    private var mDataList : MutableList<ClassEntity> = mutableListOf()
    private lateinit var mAdapter : ClassAllAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.title_all_class, false)
        // Null when the extra is absent. Its type later decides which query argument carries its
        // id.
        mContentResource = intent.getParcelableExtra("contentResource")
        // Runs after init because getData writes to mAdapter, which is a lateinit set in
        // initAdapter.
        getData()
    }

    override fun init(
        title: Int,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
        initAdapter()
        initFilter()
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun initListener() {
        super.initListener()
        // Every text change starts again from page 0 with the new keyword, so the old results are
        // replaced, not extended.
        binding.search.afterTextChange { // 搜索关键字
            mKeywords = it
            isLoadMore = false
            mPageIndex = 0
            getData()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) { // 刷新
        isLoadMore = false
        mPageIndex = 0
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) { // 加载
        isLoadMore = true
        // The page number goes up before the request. If the request fails, getData lowers it
        // again, so the next load-more asks for the same page.
        mPageIndex += 1
        getData()
    }

    private fun initAdapter() {
        mAdapter = ClassAllAdapter(mContext)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
        // Only these two child views reach the listener below; taps elsewhere on the item go
        // nowhere.
        mAdapter.addChildClickViewIds(R.id.item_class_button, R.id.item_class_location)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.data[position]
            when(view.id) {
                R.id.item_class_button -> { // 根据状态分别处理判断事件
                    // Status values other than 1 and 2 do nothing here. This includes 0, which
                    // joinClass sets after a successful join.
                    when(item.joinStatus) {
                        1 -> { // 1:已报名
                            ClassDetailActivity.toActivity(this@ClassListAllActivity, item.id, item.name, false, 0, item.trainingMode)
                        }
                        2 -> { // 2:可参与
                            // A joinable class with enrolledYetNum of 0 ignores the tap, with no
                            // dialog or message.
                            if (item.enrolledYetNum == 0) {return@setOnItemChildClickListener}
                            CommonDialog.show(
                                mContext, getString(R.string.title_sure_to_join_class, item.name), false
                            ) { if (it) {joinClass(item, position)} }
                        }
                    }
                }
                R.id.item_class_location -> {
                    // Navigation to the location page is passed as the callback of the phone-state
                    // permission request, and the item goes along under the "data" key.
                    requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), com.jalnevel.module.lib_base.R.string.get_phone_state_per_title, com.jalnevel.module.lib_base.R.string.get_phone_state_per_des) {
                        Routes.startActivity(mContext, "/module_fly/activity/ClassLocationActivity", hashMapOf("data" to item))
                    }
                }
            }
        }
    }

    private fun initFilter() { // 初始化筛选
        // The order of these three headers must match the indices 0, 1 and 2 in onSelectItem and
        // the order in which the option lists are added below.
        val optionNameData = mutableListOf(
            SelectOptionParentEntity(getString(R.string.title_join_in_status), ""),
            SelectOptionParentEntity(getString(R.string.title_enrollment_status), ""),
            SelectOptionParentEntity(getString(R.string.title_class_model), "")
        )
        val optionValueData = mutableListOf<MutableList<SelectOptionChildEntity>>()
        val optionItem1 = mutableListOf<SelectOptionChildEntity>()
        val optionItem2 = mutableListOf<SelectOptionChildEntity>()
        val optionItem3 = mutableListOf<SelectOptionChildEntity>()

        // 加入班级状态
        for (enum in EnumCLassJoinType.values()) optionItem1.add(SelectOptionChildEntity(enum.code, getString(enum.desc)))
        // 订单报名状态选项
        for (enum in EnumEnrollStatus.values()) optionItem2.add(SelectOptionChildEntity(enum.code, getString(enum.desc)))
        // 培训模式
        for (enum in EnumClassMode.values()) optionItem3.add(SelectOptionChildEntity(enum.code, getString(enum.desc)))
        optionValueData.add(optionItem1)
        optionValueData.add(optionItem2)
        optionValueData.add(optionItem3)
        binding.layoutOption.setData(optionNameData, optionValueData, false, null, null, object : MultiOptionSelectLayout.Callback {
            override fun onSelectItem(
                optionParentIndex: Int,
                optionItemIndex: Int,
                optionItemId: String?
            ) {
                // The chosen item's id is stored as that filter. Indices outside 0..2 change no
                // filter but still trigger a refresh.
                when(optionParentIndex) {
                    0 -> {mJoinType = optionItemId}
                    1 -> {mEnrollStatus = optionItemId}
                    2 -> {mTrainingMode = optionItemId}
                }
                // autoRefresh goes through the refresh listener, that is onRefresh, so a filter
                // change reloads from page 0 instead of appending.
                binding.refreshLayout.autoRefresh()
            }

            override fun onSelectDate(date: String?) {

            }
        })
    }

    private fun getData() { // 获取数据
        // Type 0 sends the id as contentResource and type 1 sends it as contentResourceGroup. A
        // null resource or any other type leaves both null. For example, type 1 with id "7" gives
        // (null, "7").
        val contentResource = when(mContentResource?.type) {
            0 -> {mContentResource?.id}
            else -> {null}
        }
        val contentResourceGroup = when(mContentResource?.type) {
            1 -> {mContentResource?.id}
            else -> {null}
        }
        viewModel.getClassListAll(mEnrollStatus, mJoinType, mTrainingMode,
            mKeywords, contentResource, contentResourceGroup, mPageIndex).observe(this) { result ->
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                when(result.code) {
                    "0" -> { // 正常数据
                        val listEntity = result.data as BaseResponseList<ClassEntity>
                        // Each successful response decides again whether load-more is allowed, so
                        // the last page turns it off and a later refresh can turn it back on.
                        binding.refreshLayout.setEnableLoadMore(listEntity.loadMoreEnable())
                        val dataList = listEntity.records
                        // An empty page clears the list, unless it came from load more. The
                        // empty view names mContentResource when one was passed in.
                        if (dataList.isEmpty()) {
                            if (!isLoadMore) mAdapter.setNewInstance(mutableListOf())
                            mContentResource?.let {
                                mAdapter.setEmptyView(ViewUtils.emptyDataView(getString(R.string.title_this_license_class_dont_open, it.name), mContext))
                            } ?: run { mAdapter.setEmptyView(ViewUtils.emptyDataView(mContext))}
                        } else {
                            // On load-more the new page is appended to the current rows; otherwise
                            // it replaces them.
                            if (isLoadMore) mAdapter.addData(dataList) else mAdapter.setNewInstance(dataList)
                        }
                    }
                    else -> {
                        // A null message is shown as an empty string.
                        ToastUtil.showToast(mContext, result.msg?:"")
                        if (isLoadMore) mPageIndex -= 1
                        // Retry calls getData with the current state. After a failed load-more,
                        // the rollback above means it asks for the same page again.
                        mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) {getData()})
                    }
                }
            }
    }

    /**
     * position is the adapter index of the tapped row, so only that row is redrawn on success.
     */
    private fun joinClass(item: ClassEntity, position: Int) { // 加入班级
        LoadDialog.show(mContext)
        viewModel.joinClass(item.id).observe(this) { result ->
            LoadDialog.dismiss(mContext)
            when(result.code) {
                "0" -> { // 正常数据
                    ToastUtil.showToast(mContext, result.msg)
                    // Changes the item in the adapter's data in place. With status 0, further taps
                    // on its button fall through the click branch and do nothing.
                    item.joinStatus = 0 // 加入成功
                    mAdapter.notifyItemChanged(position)
                }
                "40017" -> { // 有未完善资料的订单
                    ToastUtil.showToast(result.msg)
                    // Sends the user to complete the order information, passing the class item and
                    // from = 0. The row itself is not changed.
                    Routes.startActivity(mContext, "/module_home/activity/FillInSignInfoActivity", hashMapOf("classData" to item, "from" to 0))
                }
                else -> {
                    ToastUtil.showToast(mContext, result.msg?:"")
                }
            }
        }
    }
}
