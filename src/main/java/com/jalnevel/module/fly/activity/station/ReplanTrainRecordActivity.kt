/*
 * Shows a paged list of re-planned training records with a filter bar, pull-to-refresh and
 * load-more. Setup builds the list, then the filter bar, then requests the first page. Filter
 * choices are written into mClassId, mPass and mFlyTime, and each choice triggers autoRefresh,
 * which reaches onRefresh, resets the page to 0 and calls getData. getData sends the current
 * filters and page to StationViewModel, then replaces or appends rows depending on isLoadMore. A
 * roleType of 0 gets only the practice-result filter; any other value first loads the coach's
 * classes to build a class filter.
 */
package com.jalnevel.module.fly.activity.station

import android.Manifest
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
 * 重新规划训练纪录
 */
class ReplanTrainRecordActivity : BaseBindingActivity<ActivityStationPracticeRecordBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Assigned in initRecycler, which must run before getData's observer touches it, or the
     * lateinit access throws.
     */
    private lateinit var mAdapter: EmergencyReturnRecordAdapter

    /**
     * Read lazily from the launching intent; a missing extra gives -1, which takes the
     * class-loading branch in getClassList and is also handed to the adapter.
     */
    private val mRoleType: Int by lazy { intent.getIntExtra("roleType",-1) }

    private val viewModel: StationViewModel by lazy { ViewModelProvider(this).get(StationViewModel::class.java) }

    private var mKeywords: String? = null
    /**
     * Zero-based page index: reset to 0 on refresh, incremented before a load-more request, and
     * decremented again if that request fails.
     */
    private var mPageIndex = 0
    private var mClassId: String? = null
    /**
     * Date string from the filter bar's date picker, parsed as yyyy-MM-dd in getData; null or
     * blank means no time window is sent.
     */
    private var mFlyTime: String? = null
    /**
     * Id of the chosen practice-result option: "0" or "1" from the option lists, or the empty id
     * of the no-limit entry.
     */
    private var mPass: String? = null
    /**
     * Set by onRefresh and onLoadMore before getData runs, and read in the result observer to
     * choose between appending and replacing; the first load uses the default false.
     */
    private var isLoadMore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.replan_train_record, false)
    }

    /**
     * The recycler is built first so the adapter exists when results arrive; getClassList and
     * getData both start here, so the first page is requested with all filters still null.
     */
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        initRecycler()
        getClassList()
        getData()
    }

    private fun initRecycler(){
        mAdapter = EmergencyReturnRecordAdapter(mContext,mRoleType)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
        // A tapped row opens the track screen with the record's ids. A null id is sent as an empty
        // string, and the type is fixed at 1.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as RePlannedRecordEntity
            val map = HashMap<String, Any>()
            map["flyRecordId"] = item.flyRecordId ?: ""
            map["id"] = item.id ?: ""
            map[TYPE] = 1
            requestPermissions(
                arrayOf(Manifest.permission.READ_PHONE_STATE),
                com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                com.jalnevel.module.lib_base.R.string.get_phone_state_per_des
            ){
                // Navigation is the trailing callback of requestPermissions for READ_PHONE_STATE,
                // so it runs when that helper invokes it, not directly on the tap.
                Routes.startActivity(this, "/module_fly/activity/StationPracticeTracksActivity", map)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    /**
     * Also reached through autoRefresh whenever a filter changes, so each filter change restarts
     * from page 0.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        mPageIndex = 0
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        ++mPageIndex
        getData()
    }

    companion object{
        const val TYPE = "type"
    }

    private fun getData(){
        // A chosen day becomes a one-day window: the start is that day's timestamp and the end is
        // the next day's timestamp from TimeUtils.getNextDate. Both stay null when no day is
        // chosen.
        val beginTime = if(mFlyTime.isNullOrBlank()) null else mFlyTime?.stringToTimestamp("yyyy-MM-dd")
        val endTime = if(mFlyTime.isNullOrBlank()) null else {
            TimeUtils.getNextDate(mFlyTime!!)?.stringToTimestamp("yyyy-MM-dd")
        }
        viewModel.getRePlannedRecordPage(
            mKeywords,
            mClassId,
            mPass,
            beginTime,
            endTime,
            mPageIndex
        ).observe(this, { result ->
            binding.refreshLayout.finishRefresh()
            // Both finishers are called because the observer cannot tell whether a refresh or a
            // load-more gesture started this request.
            binding.refreshLayout.finishLoadMore()
            if (result.code == "0") {
                val data = result.data as BaseResponseList<RePlannedRecordEntity>
                // The server response decides whether further pages can be requested.
                binding.refreshLayout.setEnableLoadMore(data.loadMoreEnable())
                val records = data.records
                records.let {
                    if (it.isNotEmpty()) {
                        if (isLoadMore) {
                            // Load-more appends the page to the existing rows, and refresh
                            // replaces them.
                            mAdapter.addData(it)
                        } else {
                            mAdapter.setNewInstance(it)
                        }
                    } else {
                        // An empty refresh result clears stale rows from the previous filter. An
                        // empty load-more result keeps the rows already shown.
                        if (!isLoadMore && mAdapter.data.isNotEmpty()) {
                            mAdapter.setList(arrayListOf())
                        }
                        mAdapter.setEmptyView(ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data,mContext))
                    }
                }
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
                // Rolls back the increment made in onLoadMore, so the next attempt asks for the
                // same page again. For example, a failed request for page 2 returns the index to
                // 1, and the next load-more asks for page 2 again.
                if (isLoadMore && mPageIndex > 0) mPageIndex--
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) { //点击重试
                    // Retry calls getData with the filters and page index current at the time of
                    // the tap.
                    getData()
                })
            }
        })
    }

    // roleType 为 0 时只按练习结果筛选，否则先获取班级数据
    private fun getClassList(){
        // With one parent option here, optionParentIndex 0 means practice result. In initOptions,
        // index 0 means class and 1 means result.
        if (mRoleType == 0) {
            val parentOptions = arrayListOf<SelectOptionParentEntity>()
            parentOptions.add(SelectOptionParentEntity(getString(R.string.title_practice_result),""))
            val childOptions = arrayListOf<SelectOptionChildEntity>()
            childOptions.add(SelectOptionChildEntity("", getString(com.jalnevel.module.common.R.string.title_no_limit)))
            childOptions.add(SelectOptionChildEntity("0",getString(com.jalnevel.module.common.R.string.title_not_pass4)))
            childOptions.add(SelectOptionChildEntity("1",getString(com.jalnevel.module.common.R.string.title_pass)))

            binding.layoutOption.setData(parentOptions, mutableListOf(childOptions),true,getString(R.string.title_practice_time),
                callback = object :MultiOptionSelectLayout.Callback{
                    override fun onSelectItem(
                        optionParentIndex: Int,
                        optionItemIndex: Int,
                        optionItemId: String?
                    ) {
                        when (optionParentIndex) {
                            0 -> mPass=optionItemId
                        }
                        binding.refreshLayout.autoRefresh()
                    }

                    override fun onSelectDate(date: String?) {
                        mFlyTime=date
                        binding.refreshLayout.autoRefresh()
                    }
                })
        } else {
            // If the class list comes back empty, initOptions is skipped and the filter bar is
            // never given data.
            viewModel.getMyClassForCoach().observe(this, { result ->
                if (result.code == "0") {
                    // The !! throws if a successful response carries null data.
                    val data = result.data!!
                    if(data.isNotEmpty()){
                        initOptions(data)
                    }
                } else {
                    ToastUtil.showToast(mContext, result.msg ?: "")
                }
            })
        }

    }

    private fun initOptions(data: List<ClassEntity>) {
        val parentOptions = arrayListOf<SelectOptionParentEntity>()
        parentOptions.add(SelectOptionParentEntity(getString(com.jalnevel.module.common.R.string.class_s2),""))
        parentOptions.add(SelectOptionParentEntity(getString(R.string.title_practice_result),""))

        val childOptions = arrayListOf<SelectOptionChildEntity>()
        childOptions.add(SelectOptionChildEntity("", getString(com.jalnevel.module.common.R.string.title_no_limit)))
        // Class ids become option ids, and onSelectItem copies the chosen id into mClassId.
        data.forEach {
            childOptions.add(SelectOptionChildEntity(it.id, it.name))
        }
        val optionOptions = arrayListOf<SelectOptionChildEntity>()
        optionOptions.add(SelectOptionChildEntity("", getString(com.jalnevel.module.common.R.string.title_no_limit)))
        optionOptions.add(SelectOptionChildEntity("0",getString(com.jalnevel.module.common.R.string.title_not_pass4)))
        optionOptions.add(SelectOptionChildEntity("1",getString(com.jalnevel.module.common.R.string.title_pass)))

        binding.layoutOption.setData(parentOptions, mutableListOf(childOptions,optionOptions),true,getString(R.string.title_practice_time),
            callback = object :MultiOptionSelectLayout.Callback{
                override fun onSelectItem(
                    optionParentIndex: Int,
                    optionItemIndex: Int,
                    optionItemId: String?
                ) {
                    // These indices follow the order of parentOptions above: 0 is class and 1 is
                    // practice result.
                    when (optionParentIndex) {
                        0 -> mClassId=optionItemId
                        1 -> mPass=optionItemId
                    }
                    binding.refreshLayout.autoRefresh()
                }

                override fun onSelectDate(date: String?) {
                    mFlyTime=date
                    binding.refreshLayout.autoRefresh()
                }
            })
    }

}
