/*
 * Shows a coach's flight records as a paged list, filtered by a flight subject and a date picked
 * in an option bar. onCreate sets up the list, loads the subject options and asks for the first
 * page. Pull-to-refresh resets to page 0 and load-more moves to the next page; both go through
 * getData, which uses isLoadMore to decide whether a response is appended or replaces the list.
 * The option bar callbacks store the chosen subject or date and then start a refresh, so every
 * filter change reloads from the first page.
 */
package com.jalnevel.module.fly.activity.coach

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.SelectOptionChildEntity
import com.jalnevel.module.common.bean.SelectOptionParentEntity
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.MultiOptionSelectLayout
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.PracticeTracksActivity
import com.jalnevel.module.fly.adapter.FlyRecordAdapter
import com.jalnevel.module.fly.bean.FlyRecordEntity
import com.jalnevel.module.fly.databinding.ActivityBringFlyRecordBinding
import com.jalnevel.module.fly.viewmodel.FlyViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

class FlyRecordAllActivity :
    BaseBindingActivity<ActivityBringFlyRecordBinding>(),
    OnRefreshLoadMoreListener {
    /**
     * Zero-based page number sent with each getFlyRecord request.
     */
    private var mPageIndex = 0
    private lateinit var mAdapter: FlyRecordAdapter
    private var mSelectOption = -1
    /**
     * Tells getData whether the pending request is a load-more, so it appends rather than
     * replaces, and whether to step the page index back after a failure.
     */
    private var isLoadMore = false

    /**
     * Start as null and are sent to getFlyRecord on every request; the option bar callbacks
     * replace mFlyDate and mFlySubject before each refresh.
     */
    private var mFlyDate: String? = null
    private var mFlySubject: String? = null
    private var mKeywords: String? = null

    private val viewModel by lazy { ViewModelProvider(this)[FlyViewModel::class.java] }

    companion object {
        const val TYPE = "type"
        const val ID = "id"

        fun toActivity(activity: Context) {
            activity.startActivity(Intent(activity, FlyRecordAllActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init must run before any response arrives, because getData's observer uses the lateinit
        // mAdapter.
        init(R.string.fly_record_all, false)
        getAllFlySubject()
        getData()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mAdapter = FlyRecordAdapter(mContext, 1)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val entity = adapter.data[position] as FlyRecordEntity
            // The track screen is opened from the callback given to requestPermissions, together
            // with the title and description strings for the phone-state request; a record with a
            // null id passes an empty string.
            requestPermissions(
                arrayOf(Manifest.permission.READ_PHONE_STATE),
                com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                com.jalnevel.module.lib_base.R.string.get_phone_state_per_des
            ) {
                PracticeTracksActivity.toActivity(mContext, entity.id ?: "")
            }
        }

        // Registering the view id is what lets the child click listener below receive taps on that
        // view.
        mAdapter.addChildClickViewIds(R.id.item_guide)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val entity = mAdapter.data[position]
            if (view.id == R.id.item_guide) {
                // A record whose guide has no id opens the write screen with the whole record;
                // otherwise the view screen gets the record, 1 and the guide id.
                if (entity.trainGuideDto.id == null) {
                    WriteFlyGuideActivity.toActivity(mContext as Activity, entity)
                } else {
                    SeeFlyGuideActivity.toActivity(
                        mContext, entity, 1, entity.trainGuideDto.id ?: ""
                    )
                }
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
        // Both resets together make the next response replace the list, starting again from page
        // 0.
        isLoadMore = false
        mPageIndex = 0
        getData()
    }

    /**
     * Each load-more asks for the next page; getData lowers the index again if that request fails.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        mPageIndex++
        getData()
    }

    /**
     * Each call observes a new request built from the current filters and page; the coach id comes
     * from the logged-in user, and the !! operators throw if the user or its brief is null.
     */
    fun getData() {
        viewModel.getFlyRecord(
            null,
            mFlySubject,
            mFlyDate,
            AccountUtil.user!!.basicUserBrief!!.mobileRole?.coachId,
            mKeywords,
            mPageIndex
        ).observe(this, Observer {
            // Both are finished because either kind of request may have started this load.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.code == "0") {
                val entity = it.data as BaseResponseList<FlyRecordEntity>
                // Each successful response decides whether load-more stays available.
                binding.refreshLayout.setEnableLoadMore(entity.loadMoreEnable())
                if (entity.records.isNotEmpty()) {
                    if (isLoadMore) {
                        mAdapter.addData(entity.records)
                    } else {
                        mAdapter.setNewInstance(entity.records)
                    }
                } else if (!isLoadMore) {
                    if (mAdapter.data.isNotEmpty()) {
                        mAdapter.setList(ArrayList())
                    }
                    mAdapter.setEmptyView(
                        ViewUtils.emptyDataView(
                            com.jalnevel.module.common.R.string.no_data,
                            mContext
                        )
                    )
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
                // For example, if load-more moves from page 2 to 3 and fails, the index returns to
                // 2 and already shown rows stay as they are.
                if (isLoadMore && mPageIndex > 0) mPageIndex--
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) {
                    getData()
                })
            }
        })
    }

    /**
     * 获取全部飞行科目
     */
    private fun getAllFlySubject() {
        viewModel.getAllFlySubject().observe(this) {
            if (it.code == "0") {
                val flySubjectList = it.data!!
                if (flySubjectList.isNotEmpty()) {
                    // Only one parent group exists, so the callback treats parent index 0 as the
                    // subject filter.
                    val parentList =
                        mutableListOf(SelectOptionParentEntity(getString(R.string.title_fly_subject), ""))

                    val subjectList = ArrayList<SelectOptionChildEntity>()
                    // The no-limit entry comes first with an empty id; with subjects A and B the
                    // choices are no limit, A and B.
                    subjectList.add(SelectOptionChildEntity("", getString(com.jalnevel.module.common.R.string.title_no_limit)))
                    for (s in flySubjectList) {
                        subjectList.add(SelectOptionChildEntity(s.id, s.name))
                    }
                    val childList = mutableListOf(subjectList)

                    binding.layoutOption.setData(
                        parentList,
                        childList,
                        true,
                        getString(com.jalnevel.module.common.R.string.title_fly_time),
                        null,
                        object : MultiOptionSelectLayout.Callback {
                            override fun onSelectItem(
                                optionParentIndex: Int,
                                optionItemIndex: Int,
                                optionItemId: String?
                            ) {
                                if (optionParentIndex == 0) {
                                    mFlySubject = optionItemId
                                }
                                // autoRefresh calls onRefresh through the listener set in init, so
                                // the new filter is applied from page 0.
                                binding.refreshLayout.autoRefresh()
                            }

                            override fun onSelectDate(date: String?) {
                                mFlyDate = date
                                binding.refreshLayout.autoRefresh()
                            }
                        })
                }
            } else {
                // If the subject list is empty, the option bar gets no data at all.
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // An OK result with data for request code 201 runs getData again with the current page
            // index and isLoadMore unchanged.
            201 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    getData()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
