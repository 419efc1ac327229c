/*
 * Shows a paged list of pre-flight training records with filters and loads the data through
 * StationViewModel. onCreate builds the adapter and refresh layout, requests the first page, then
 * loads classes and subjects. When those arrive, the filter bar is built, with an extra class
 * filter unless roleType is 0. Pull-to-refresh, load-more, filter picks and date picks all change
 * the shared page index, isLoadMore flag and filter fields, then call getData, which either
 * replaces or appends the adapter's rows. Tapping a row requests phone-state permission and routes
 * to a track screen with that record's ids.
 */
package com.jalnevel.module.fly.activity.station

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.SelectOptionChildEntity
import com.jalnevel.module.common.bean.SelectOptionParentEntity
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.ktx.stringToTimestamp
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.MultiOptionSelectLayout
import com.jalnevel.module.fly.adapter.PreplanTrainRecordAdapter
import com.jalnevel.module.fly.bean.PreplanRecordListEntity
import com.jalnevel.module.fly.databinding.ActivityStationPracticeRecordBinding
import com.jalnevel.module.fly.viewmodel.StationViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.network.bean.BaseResponseList

/**
 * @ClassName PreplannedTrainRecordActivity
 * @Description 预飞训练记录
 */
class PreplannedTrainRecordActivity : BaseBindingActivity<ActivityStationPracticeRecordBinding>(),OnRefreshLoadMoreListener {
    /**
     * Created in init, so init must run before getData touches the adapter; onCreate keeps that
     * order.
     */
    private lateinit var mAdapter: PreplanTrainRecordAdapter
    /**
     * Zero-based page sent to getPrePlanRecords: it is reset to 0 on refresh or a filter change,
     * incremented on load-more, and stepped back when a load-more request fails.
     */
    private var mPageIndex = 0
    /**
     * Tells getData whether a response appends to the list or replaces it, and whether an empty
     * result should show the empty view.
     */
    private var isLoadMore = false
    /**
     * Filter ids come from option selections; the "no limit" option sets them to "" rather than
     * null.
     */
    private var mSubjectId: String? = null
    private var mClassId: String? = null
    private var mKeywords: String? = null
    private var mPass: String? = null
    private var mFlyMode: String? = null
    /**
     * Day string chosen in the date picker, parsed as yyyy-MM-dd by getData; blank or null means
     * no time filter.
     */
    private var mFlyTime: String? = null
    /**
     * Falls back to -1 when the extra is absent; 0 gets the two-filter layout and any other value,
     * including -1, also gets the class filter.
     */
    private val mRoleType by lazy { intent.getIntExtra("roleType", -1) }
    /**
     * Option lists for the filter bar, filled in getClassAndSubject with a "no limit" entry at
     * index 0.
     */
    private val mListClass by lazy { mutableListOf<SelectOptionChildEntity>() }
    private val mSubjects by lazy { mutableListOf<SelectOptionChildEntity>() }
    private val mListStatus by lazy { mutableListOf<SelectOptionChildEntity>() }
    /**
     * Scoped to this activity through ViewModelProvider.
     */
    private val viewModel: StationViewModel by lazy {
        ViewModelProvider(this)[StationViewModel::class.java]
    }


    companion object{
        const val TYPE="type"
    }

    /**
     * The record list and the class/subject lookup are requested one after the other without
     * waiting, so the list can show before the filter bar is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the title resource and skips EventBus registration.
        init(com.jalnevel.module.common.R.string.pre_plan_train_record,false)
        getData()
        getClassAndSubject()
    }
    /**
     * Wires the adapter, layout manager, click handlers and refresh listener.
     */
    override fun init(@StringRes title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mAdapter = PreplanTrainRecordAdapter(mContext,mRoleType)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, i ->
            adapter.data[i].let {
                val entity = it as PreplanRecordListEntity
                val map= HashMap<String,Any>()
                // Null ids are passed on as "" so the route map never holds null.
                map["flyRecordId"]= entity.flyRecordId ?: ""
                map["id"]=entity.id ?: ""
                // Records opened from this list always pass type 0.
                map["type"]=0
                // Navigation runs inside the callback given to requestPermissions instead of
                // directly on click.
                requestPermissions(arrayOf(android.Manifest.permission.READ_PHONE_STATE), com.jalnevel.module.lib_base.R.string.get_phone_state_per_title, com.jalnevel.module.lib_base.R.string.get_phone_state_per_des){
                    Routes.startActivity(this@PreplannedTrainRecordActivity, "/module_fly/activity/StationPracticeTracksActivity",map)
                }
            }
        }
        // Registers item_to_appraise so its taps reach the child click listener.
        mAdapter.addChildClickViewIds(com.jalnevel.module.fly.R.id.item_to_appraise)
        mAdapter.setOnItemChildClickListener { _, _, i ->
            val entity=mAdapter.data[i]
        }
        // This activity handles both refresh and load-more from the layout.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)

    }

    override fun initListener() {
        super.initListener()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    /**
     * Refresh goes back to page 0 in replace mode.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore=false
        mPageIndex=0
        getData()
    }

    /**
     * Load-more requests the next page in append mode.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore=true
        mPageIndex++
        getData()
    }
    /**
     * Builds the query from the current filter fields and page, then handles the response in an
     * observer tied to this activity's lifecycle.
     */
    fun getData(){
        // A blank date means no time filter; otherwise query the whole selected day
        val startTime = if (mFlyTime.isNullOrBlank()) null else mFlyTime!!.stringToTimestamp("yyyy-MM-dd")
        // The range ends at the start of the day after mFlyTime, so a single day is covered; if
        // getNextDate returns null, endTime is null.
        val endTime =
            if (mFlyTime.isNullOrBlank()) null else TimeUtils.getNextDate(mFlyTime!!)?.stringToTimestamp("yyyy-MM-dd")
        viewModel.getPrePlanRecords(mSubjectId,mClassId,mPass,mKeywords,startTime,endTime,mPageIndex).observe(this){
            // Both finish calls run on every response, because one callback serves refresh and
            // load-more alike.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // A code of "0" means success; anything else goes to the error branch.
            if (it.code== "0"){
                val result= it.data as BaseResponseList<PreplanRecordListEntity>
                // The server result decides whether further pages can be loaded.
                binding.refreshLayout.setEnableLoadMore(result.loadMoreEnable())
                if (result.records.isNotEmpty()){
                    // Load-more appends the page; a refresh or filter change replaces the whole
                    // list.
                    if (isLoadMore){
                        mAdapter.addData(result.records)
                    }else{
                        mAdapter.setNewInstance(result.records)
                    }
                }else if (!isLoadMore){
                    if (mAdapter.data.isNotEmpty())
                        mAdapter.setList(mutableListOf())
                    mAdapter.setEmptyView(ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data,mContext))
                }
            }else{
                ToastUtil.showToast(mContext, it.msg?:"")
                // Steps the page back so the next load-more asks for the same page again, e.g. a
                // failed page 3 returns the index to 2 and the retry requests 3.
                if (isLoadMore && mPageIndex > 0) mPageIndex--
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) { getData() })
            }
        }
    }
    /**
     * Receives the class and subject responses as one pair, turns each into option lists and then
     * builds the filter bar.
     */
    private fun getClassAndSubject(){
        viewModel.getClassAndSubject(mRoleType).observe(this){
            val classResult = it.first
            if (classResult.code == "0") {
                val list = classResult.data as MutableList<ClassEntity>
                if (list.isNotEmpty()) {
                    list.forEach { entity ->
                        mListClass.add(
                            SelectOptionChildEntity(
                                entity.id,
                                entity.name
                            )
                        )
                    }
                    // The "no limit" entry goes in front of the mapped classes, so index 0 always
                    // clears the filter.
                    mListClass.add(
                        0,
                        SelectOptionChildEntity("", getString(com.jalnevel.module.common.R.string.title_no_limit))
                    )
                } else {
                    // With no classes returned, the list holds only the "no limit" entry.
                    mListClass.add(
                        0,
                        SelectOptionChildEntity("", getString(com.jalnevel.module.common.R.string.title_no_limit))
                    )
                }
            }
            // Subjects follow the same rules as classes.
            val subjectResult = it.second
            if (subjectResult.code == "0") {
                val list = subjectResult.data as MutableList<SubjectContentEntity>
                if (list.isNotEmpty()) {
                    list.forEach { entity ->
                        mSubjects.add(
                            SelectOptionChildEntity(
                                entity.id,
                                entity.name
                            )
                        )
                    }
                    mSubjects.add(
                        0,
                        SelectOptionChildEntity("", getString(com.jalnevel.module.common.R.string.title_no_limit))
                    )
                } else {
                    mSubjects.add(
                        0,
                        SelectOptionChildEntity("", getString(com.jalnevel.module.common.R.string.title_no_limit))
                    )
                }
            }
            // Runs even when either request failed; the failed list then stays empty.
            initSelectOption()
        }
    }
    /**
     * Builds the filter headers and option lists by role; header order must match the children
     * order and the index mapping in onSelectItem.
     */
    private fun initSelectOption() {
        if (mRoleType == 0) {
            // Result options map to mPass: "" for no limit, "0" for not passed, "1" for passed.
            mListStatus.add(SelectOptionChildEntity("", getString(com.jalnevel.module.common.R.string.title_no_limit)))
            mListStatus.add(SelectOptionChildEntity("0", getString(com.jalnevel.module.common.R.string.title_not_pass4)))
            mListStatus.add(SelectOptionChildEntity("1", getString(com.jalnevel.module.common.R.string.title_pass)))
            val parents = mutableListOf<SelectOptionParentEntity>()
            parents.add(
                SelectOptionParentEntity(
                    getString(com.jalnevel.module.common.R.string.train_subject),
                    ""
                )
            )
            parents.add(
                SelectOptionParentEntity(
                    getString(com.jalnevel.module.fly.R.string.title_practice_result),
                    ""
                )
            )
            // Children order gives subject index 0 and result index 1.
            val children = mutableListOf(
                mSubjects,
                mListStatus
            )
            // Passes the practice-time title for the date filter and registers the callback that
            // updates the filter fields.
            binding.layoutOption.setData(parents, children, true,
                getString(com.jalnevel.module.fly.R.string.title_practice_time),callback = object : MultiOptionSelectLayout.Callback{
                    override fun onSelectItem(optionParentIndex: Int, optionItemIndex: Int, optionItemId: String?) {
                        when (optionParentIndex) {
                            // Subject is index 0 and result is index 1, matching the parents list
                            // above.
                            0 -> mSubjectId = optionItemId
                            1 -> mPass = optionItemId
                        }
                        // A filter change fetches page 0 directly in replace mode without the
                        // refresh animation.
                        isLoadMore=false
                        mPageIndex=0
                        getData()
                    }

                    override fun onSelectDate(date: String?) {
                        mFlyTime=date
                        // A date pick goes through autoRefresh, which ends in onRefresh and resets
                        // the page.
                        binding.refreshLayout.autoRefresh()
                    }

                })

        } else {
            // Roles other than 0 get a class filter placed between subject and result.
            mListStatus.add(SelectOptionChildEntity("", getString(com.jalnevel.module.common.R.string.title_no_limit)))
            mListStatus.add(SelectOptionChildEntity("0", getString(com.jalnevel.module.common.R.string.title_not_pass4)))
            mListStatus.add(SelectOptionChildEntity("1", getString(com.jalnevel.module.common.R.string.title_pass)))
            val parents = mutableListOf<SelectOptionParentEntity>()
            parents.add(
                SelectOptionParentEntity(
                    getString(com.jalnevel.module.common.R.string.train_subject),
                    ""
                )
            )
            parents.add(
                SelectOptionParentEntity(
                    getString(com.jalnevel.module.common.R.string.class_s2),
                    ""
                )
            )
            parents.add(
                SelectOptionParentEntity(
                    getString(com.jalnevel.module.fly.R.string.title_practice_result),
                    ""
                )
            )
            // Children order gives subject 0, class 1 and result 2.
            val children = mutableListOf(
                mSubjects,
                mListClass,
                mListStatus
            )
            binding.layoutOption.setData(parents, children, true,
                getString(com.jalnevel.module.fly.R.string.title_practice_time),callback = object : MultiOptionSelectLayout.Callback{
                    override fun onSelectItem(optionParentIndex: Int, optionItemIndex: Int, optionItemId: String?) {
                        when (optionParentIndex) {
                            0 -> mSubjectId = optionItemId
                            // Index 1 means class here, while for role 0 it means the result
                            // filter.
                            1 -> mClassId = optionItemId
                            2 -> mPass = optionItemId
                        }
                        isLoadMore=false
                        mPageIndex=0
                        getData()
                    }

                    override fun onSelectDate(date: String?) {
                        // Same date handling as in the role 0 branch.
                        mFlyTime=date
                        binding.refreshLayout.autoRefresh()
                    }
                })
        }
    }
}
