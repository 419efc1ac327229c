/*
 * Shows the coach's paged list of training records, filtered by practice mode, class and date.
 * onCreate loads the first page and separately fetches the coach's classes, from which the option
 * bar is built. Each selection stores a filter and triggers a refresh. Refresh resets the page and
 * replaces the list, load-more bumps the page and appends, and both go through getData, which
 * reads the shared page, mode flag and filter fields.
 */
package com.jalnevel.module.fly.activity.coach

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.EnumBringFlyMode
import com.jalnevel.module.common.bean.SelectOptionChildEntity
import com.jalnevel.module.common.bean.SelectOptionParentEntity
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.MultiOptionSelectLayout
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.FlyRecordActivity
import com.jalnevel.module.fly.activity.student.SeeBringFlyAppraiseActivity
import com.jalnevel.module.fly.adapter.BringFlyRecordAdapter
import com.jalnevel.module.fly.bean.TrainRecordEntity
import com.jalnevel.module.fly.databinding.ActivityBringFlyRecordBinding
import com.jalnevel.module.fly.viewmodel.FlyTeachViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.network.bean.BaseResponseList

/**
 * 飞行训练记录列表
 */
class BringFlyRecordActivity :
    BaseBindingActivity<ActivityBringFlyRecordBinding>(), OnRefreshLoadMoreListener {


    companion object {
        /**
         * Starts the screen with no extras, so every filter begins unset.
         */
        fun toActivity(activity: Context) {
            val intent = Intent(activity, BringFlyRecordActivity::class.java)
            activity.startActivity(intent)
        }

        const val CLASS_ID = "classId"
        const val CLASS_NAME = "className"
    }

    /**
     * Created on first access and scoped to this activity through ViewModelProvider.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(FlyTeachViewModel::class.java)
    }
    private lateinit var mAdapter: BringFlyRecordAdapter
    /**
     * Zero-based page sent with each request: onRefresh sets it to 0, onLoadMore increments it
     * before fetching, so the third page is index 2.
     */
    private var mPageIndex = 0
    /**
     * Read when a response arrives to choose between appending rows and replacing them.
     */
    private var isLoadMore = false
    private var mKeywords: String? = null
    /**
     * The mode, date and class filters stay null until chosen in the option bar and are passed
     * unchanged to every request.
     */
    private var mBringFlyMode: String? = null
    private var mFlyTime: String? = null
    private var mClassId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first page is requested with all filters null while the class list loads
        // independently, so records can appear before the filter bar does.
        init(com.jalnevel.module.common.R.string.title_train_record, false)
        getData()
        getMyClassForCoach()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mTitleBar.setRightText(com.jalnevel.module.common.R.string.title_fly_record) { FlyRecordAllActivity.toActivity(
            mContext
        ) }
        mAdapter = BringFlyRecordAdapter(mContext)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as TrainRecordEntity
            FlyRecordActivity.toActivity(mContext, item.id, 1)
        }
        mAdapter.addChildClickViewIds(R.id.item_guide, R.id.item_see_appraise)
        // Of the two registered child views, only the appraise button opens a screen, passing the
        // record's evaluation id or an empty string when it has none.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.data[position]
            if (view.id == R.id.item_see_appraise) {
                SeeBringFlyAppraiseActivity.toActivity(mContext, item, 1,item.trainEvaluateDto.id?: "")
            }
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun initListener() {
        super.initListener()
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

    /**
     * 获取班级信息
     */
    private fun getMyClassForCoach() {
        // Builds the filter bar from the coach's classes; an empty class list sets no filter bar
        // at all, and a non-zero code only shows the message.
        viewModel.getMyClassForCoach().observe(this, {
            if (it.code == "0") {
                if (it.data!!.isNotEmpty()) {
                    // Parent order fixes the indices onSelectItem uses: 0 for practice mode, 1 for
                    // class, with the date picker handled separately.
                    val filters: MutableList<SelectOptionParentEntity> = mutableListOf(
                        SelectOptionParentEntity(
                            getString(R.string.title_practice_mode),
                            ""
                        ),
                        SelectOptionParentEntity(
                            getString(com.jalnevel.module.common.R.string.class_s),
                            ""
                        )
                    )
                    val items: MutableList<ArrayList<SelectOptionChildEntity>> =
                        ArrayList<ArrayList<SelectOptionChildEntity>>()
                    val bringFlyModes = ArrayList<SelectOptionChildEntity>()
                    // Each enum constant becomes an option with its code as id and its resolved
                    // description as label.
                    for (bringFlyMode in EnumBringFlyMode.values().toList()) {
                        bringFlyModes.add(
                            SelectOptionChildEntity(
                                bringFlyMode.code,
                                getString(bringFlyMode.desc)
                            )
                        )
                    }
                    items.add(bringFlyModes)
                    val entityList: List<ClassEntity?> = it.data!!
                    val classEntities = ArrayList<SelectOptionChildEntity>()
                    // The no-limit entry comes first with id "", so choosing it sends an empty
                    // class id rather than null.
                    classEntities.add(
                        SelectOptionChildEntity(
                            "",
                            getString(com.jalnevel.module.common.R.string.title_no_limit)
                        )
                    )
                    for (i in entityList.indices) {
                        classEntities.add(SelectOptionChildEntity(entityList[i]!!.id, entityList[i]!!.name))
                    }
                    items.add(classEntities)
                    binding.layoutOption.setData(filters, items, true, getString(com.jalnevel.module.common.R.string.title_bring_fly_date), callback = object : MultiOptionSelectLayout.Callback {
                        override fun onSelectItem(
                            optionParentIndex: Int,
                            optionItemIndex: Int,
                            optionItemId: String?
                        ) {
                            when (optionParentIndex) {
                                0 -> {
                                    mBringFlyMode = optionItemId
                                }
                                1 -> {
                                    mClassId = optionItemId
                                }

                            }
                            // autoRefresh ends in onRefresh, so each new filter reloads from page
                            // 0 and replaces the list.
                            binding.refreshLayout.autoRefresh()
                        }

                        override fun onSelectDate(date: String?) {
                            mFlyTime = date
                            binding.refreshLayout.autoRefresh()
                        }


                    })
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        })

    }

    private fun getData() {
        // AccountUtil.user and its basicUserBrief must be non-null or this throws; a missing role
        // or coach id sends "".
        viewModel.getBringFlyRecord(
            AccountUtil.user!!.basicUserBrief!!.mobileRole?.coachId ?: "",
            mBringFlyMode,
            mFlyTime,
            mKeywords,
            mClassId,
            mPageIndex
        ).observe(this, {
            // Both spinners are stopped on every response, success or error, since either action
            // may have started the request.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.code == "0") {
                val data = it.data as BaseResponseList<TrainRecordEntity>
                binding.refreshLayout.setEnableLoadMore(data.loadMoreEnable())
                val list = data.records
                // An empty page on a refresh clears any shown rows and shows the empty view.
                if (list.isEmpty()) {
                    // On load-more, an empty page leaves the existing rows in place.
                    if (!isLoadMore && mAdapter.data.isNotEmpty()) {
                        mAdapter.setList(ArrayList<TrainRecordEntity>())
                    }
                    mAdapter.setEmptyView(ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data, mContext))
                } else {
                    if (isLoadMore)
                        mAdapter.addData(list)
                    else
                        mAdapter.setNewInstance(list)
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
                // A failed load-more undoes its increment, so a failure on page 2 leaves the index
                // at 1 and the next load-more asks for page 2 again.
                if (isLoadMore && mPageIndex > 0) mPageIndex--
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) {
                    getData()
                })
            }
        })
    }
}
