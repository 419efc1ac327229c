/*
 * Shows a paged list of emergency return flight training records that can be filtered by class,
 * pass result and practice date. A selection in the option layout updates a query field and calls
 * autoRefresh on the refresh layout. That triggers onRefresh, which resets the page and calls
 * getData, while onLoadMore advances the page instead. getData observes the view model's page
 * query and either replaces or appends adapter rows depending on isLoadMore. Tapping a record asks
 * for the phone state permission before routing to the track screen with that record's ids.
 */
package com.jalnevel.module.fly.activity.station

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.SelectOptionChildEntity
import com.jalnevel.module.common.bean.SelectOptionParentEntity
import com.jalnevel.module.common.ktx.stringToTimestamp
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.MultiOptionSelectLayout
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.EmergencyReturnRecordAdapter
import com.jalnevel.module.fly.bean.RePlannedRecordEntity
import com.jalnevel.module.fly.databinding.ActivityStationPracticeRecordBinding
import com.jalnevel.module.fly.viewmodel.StationViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.network.bean.BaseResponseList

/**
 * 应急返航飞行训练记录页面
 */
class EmergencyReturnTrainRecordActivity : BaseBindingActivity<ActivityStationPracticeRecordBinding>(),
    OnRefreshLoadMoreListener{


    /**
     * Read once from the launching intent, and -1 when absent. A value of 0 gives only the
     * pass-result filter in getClassList; any other value loads the coach's classes first.
     */
    private val mRoleType by lazy { intent.getIntExtra("roleType",-1) }

    private val mRecordId by lazy { intent.getStringExtra(ID) }

    /**
     * Passed to the adapter along with mRoleType, and false when the extra is absent.
     */
    private val mFreeFly by lazy { intent.getBooleanExtra(FREE_FLY,false) }

    private lateinit var mAdapter: EmergencyReturnRecordAdapter

    private val viewModel by lazy { ViewModelProvider(this).get(StationViewModel::class.java) }

    private var mFlyContentSourceType : String? = null

    //业务类型
    private var mBusinessType : String? = null

    //飞行时间
    private var mFlyTime : String?= null

    //预约状态
    private var mAppointmentStatus : String? = null

    //搜索关键字
    private var mKeywords : String? = null

    //班级id
    private var mClassId : String? = null

    /**
     * Pass-result filter: an empty string means no limit, and "0" and "1" are the not-pass and
     * pass options. It stays null until the user picks one.
     */
    private var mPass : String? = null

    /**
     * Zero-based page number sent with every query. onRefresh resets it to 0 and onLoadMore
     * increments it.
     */
    private var mPageIndex = 0

    /**
     * Decides whether a successful result appends to the adapter or replaces its contents. The
     * refresh callbacks set it before each getData call.
     */
    private var isLoadMore = false

    private var mSelectOption : Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init creates the adapter before either request starts, so it exists when the first
        // response arrives. The first page is requested before any filter has been chosen.
        init(com.jalnevel.module.common.R.string.emergency_return_train_record, false)
        getClassList()
        getData()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mAdapter = EmergencyReturnRecordAdapter(mContext,mRoleType,mFreeFly)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
        // Missing ids become empty strings so the extras map holds no nulls. The value 2 under
        // "type" is passed on to the track screen as is.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val entity = (adapter.data[position]) as RePlannedRecordEntity
            val extras = HashMap<String,Any>()
            extras["flyRecordId"] = entity.flyRecordId?:""
            extras["id"] = entity.id?:""
            extras["type"] = 2
            // The route only starts from the callback of the permission request.
            requestPermissions(
                arrayOf<String>(Manifest.permission.READ_PHONE_STATE),
                com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                com.jalnevel.module.lib_base.R.string.get_phone_state_per_des
            ) {
                Routes.startActivity(this@EmergencyReturnTrainRecordActivity,"/module_fly/activity/StationPracticeTracksActivity",extras)
            }
        }
        mAdapter.addChildClickViewIds(R.id.item_guide)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val entity = mAdapter.data[position]
        }
        // Registering this activity sends pull-down and pull-up gestures to onRefresh and
        // onLoadMore.
        binding.refreshLayout.setOnRefreshLoadMoreListener (this)

    }

    override fun initListener() {
        super.initListener()
    }

    override fun onClick(view: View?) {
        super.onClick(view)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        mPageIndex = 0
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is incremented before the request, and getData steps it back on failure so the
        // next attempt asks for the same page.
        isLoadMore = true
        mPageIndex ++
        getData()
    }

    fun getData(){
        // With no date chosen, both bounds are null and no date range is sent. Otherwise the start
        // is the chosen day parsed as yyyy-MM-dd, and the end is the result of
        // TimeUtils.getNextDate on the same string, parsed the same way. A null from getNextDate
        // leaves the end bound null.
        val startTimestamp = if (mFlyTime.isNullOrBlank()){
            null
        }else{
            mFlyTime!!.stringToTimestamp("yyyy-MM-dd")
        }
        val endTimestamp = if (mFlyTime.isNullOrBlank()){
            null
        }else{
            TimeUtils.getNextDate(mFlyTime!!)?.stringToTimestamp("yyyy-MM-dd")
        }
        // Each call attaches a new observer to the returned LiveData, tied to this activity's
        // lifecycle.
        viewModel.getEmergencyReturnRecordPage(
            mKeywords,mClassId,mPass,startTimestamp,endTimestamp,mPageIndex)
            .observe(this) {
                // Both finish calls run on every response, so whichever gesture started the
                // request stops its indicator.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                if (it.code=="0"){
                    val responseData = it.data as BaseResponseList<RePlannedRecordEntity>
                    // Load more stays enabled only while the response reports that more pages
                    // exist.
                    binding.refreshLayout.setEnableLoadMore(responseData.loadMoreEnable())
                    val list = responseData.records
                    if (list.isNotEmpty()){
                        if (isLoadMore){
                            mAdapter.addData(list)
                        }else{
                            mAdapter.setNewInstance(list)
                        }
                    }else{
                        // An empty first page clears stale rows before showing the no-data view.
                        // An empty load-more page keeps the rows already shown.
                        if (!isLoadMore && mAdapter.data.isNotEmpty()){
                            mAdapter.setList(arrayListOf())
                        }
                        mAdapter.setEmptyView(ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data,mContext))
                    }
                }else{
                    ToastUtil.showToast(mContext, it.msg ?: "")
                    // Rolls back the increment from onLoadMore. For example, a failed request for
                    // page 3 leaves mPageIndex at 2. The guard keeps the index from going below 0.
                    if (isLoadMore && mPageIndex > 0){
                        mPageIndex --
                    }
                    // The retry in the error view reuses the current page index and load mode.
                    mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext){getData()})
                }
            }
    }

    private fun getClassList(){
        // Role 0 has only the pass-result group, so parent index 0 maps to mPass here. In
        // initOptions, index 0 is the class group instead.
        if (mRoleType == 0){
            val optionParentList = arrayListOf<SelectOptionParentEntity>()
            optionParentList.add(SelectOptionParentEntity(getString(R.string.title_practice_result),""))
            val optionChildList = arrayListOf<SelectOptionChildEntity>()
            optionChildList.add(SelectOptionChildEntity("",getString(com.jalnevel.module.common.R.string.title_no_limit)))
            optionChildList.add(SelectOptionChildEntity("0",getString(com.jalnevel.module.common.R.string.title_not_pass4)))
            optionChildList.add(SelectOptionChildEntity("1",getString(com.jalnevel.module.common.R.string.title_pass)))
            binding.layoutOption.setData(
                optionParentList,mutableListOf(optionChildList),true,
                getString(R.string.title_practice_time)
                ,callback = object : MultiOptionSelectLayout.Callback{
                    override fun onSelectItem(
                        optionParentIndex: Int,
                        optionItemIndex: Int,
                        optionItemId: String?
                    ) {
                        when(optionParentIndex){
                            0 -> {
                                mPass = optionItemId
                            }
                        }
                        // autoRefresh leads to onRefresh, which restarts from page 0 with the new
                        // filter applied.
                        binding.refreshLayout.autoRefresh()
                    }

                    override fun onSelectDate(date: String?) {
                        // getData parses this string with the yyyy-MM-dd pattern, so the date
                        // layout must match it.
                        mFlyTime = date
                        binding.refreshLayout.autoRefresh()
                    }

                }
            )
        }else{
            // With an error or an empty class list, the option layout is never given data, so no
            // filters appear.
            viewModel.getMyClassForCoach().observe(this){
                if (it.code=="0"){
                    val list = it.data as List<ClassEntity>
                    if (list.isNotEmpty()){
                        initOptions(list)
                    }
                }else{
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
        }
    }

    private fun initOptions(list : List<ClassEntity>){
        val optionParentList = arrayListOf<SelectOptionParentEntity>()
        // The parent order, class then pass result, must match the order of the child lists passed
        // to setData and the indexes handled in onSelectItem.
        optionParentList.add(SelectOptionParentEntity(getString(com.jalnevel.module.common.R.string.class_s2),""))
        optionParentList.add(SelectOptionParentEntity(getString(R.string.title_practice_result),""))
        val optionChildList = arrayListOf<SelectOptionChildEntity>()
        optionChildList.add(SelectOptionChildEntity("",getString(com.jalnevel.module.common.R.string.title_no_limit)))
        list.forEach {
            // Each class id becomes the option id, so picking a class sets mClassId to that id.
            // The leading empty-id entry clears the class filter.
            optionChildList.add(SelectOptionChildEntity(it.id,it.name))
        }
        val optionChildList2 = arrayListOf<SelectOptionChildEntity>()
        optionChildList2.add(SelectOptionChildEntity("",getString(com.jalnevel.module.common.R.string.title_no_limit)))
        optionChildList2.add(SelectOptionChildEntity("0",getString(com.jalnevel.module.common.R.string.title_not_pass4)))
        optionChildList2.add(SelectOptionChildEntity("1",getString(com.jalnevel.module.common.R.string.title_pass)))
        binding.layoutOption.setData(
            optionParentList,mutableListOf(optionChildList,optionChildList2),true,
            getString(R.string.title_practice_time)
            ,callback = object : MultiOptionSelectLayout.Callback{
                override fun onSelectItem(
                    optionParentIndex: Int,
                    optionItemIndex: Int,
                    optionItemId: String?
                ) {
                    when(optionParentIndex){
                        0 -> {
                            mClassId = optionItemId
                        }
                        1 -> {
                            mPass = optionItemId
                        }
                    }
                    // Each selection triggers a full refresh from page 0 with all current filters.
                    binding.refreshLayout.autoRefresh()
                }

                override fun onSelectDate(date: String?) {
                    mFlyTime = date
                    binding.refreshLayout.autoRefresh()
                }

            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Reloads only for request code 201 when the result is OK and carries data. The reload
        // keeps the current page index and load mode.
        if (requestCode==201&&resultCode== Activity.RESULT_OK&&data != null){
            getData()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object{
        /**
         * Intent extra keys. ID and FREE_FLY are read by the lazy properties above.
         */
        const val ID = "id"
        const val FREE_FLY = "free_fly"
        const val TYPE = "type"
    }
}
