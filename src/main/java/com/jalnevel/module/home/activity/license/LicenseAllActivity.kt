/*
 * Shows a paged, pull-to-refresh list of licenses for one class id, filtered by search text and a
 * training flag. getData reads the shared state isLoadMore, mPageIndex, mKeywords and mHasTrain to
 * decide what to request and whether to replace or append rows. A refresh, a search text change, a
 * filter selection (through autoRefresh) and a LICENSE_APPLY_SUCC event all reset to page 0.
 * Load-more moves to the next page and appends. Tapping a row opens the license detail screen with
 * fields from that row.
 */
package com.jalnevel.module.home.activity.license

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.SelectOptionChildEntity
import com.jalnevel.module.common.bean.SelectOptionParentEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.MultiOptionSelectLayout
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.LicenseAllAdapter
import com.jalnevel.module.home.databinding.ActivityAllLicenseBinding
import com.jalnevel.module.home.viewmodel.LicenseViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.network.bean.BaseResponseList

class LicenseAllActivity : BaseBindingActivity<ActivityAllLicenseBinding>(), OnRefreshLoadMoreListener {

    /**
     * Read lazily from the intent and may be null; it is passed unchanged to the view model on
     * every request.
     */
    private val mClassId by lazy { intent.getStringExtra("classId") }

    private val viewModel: LicenseViewModel by lazy {
        ViewModelProvider(this)[LicenseViewModel::class.java]
    }

    /**
     * Tells getData whether to append the result or replace the list, so every caller sets it
     * before calling getData.
     */
    private var isLoadMore = false
    /**
     * Zero-based page number. onLoadMore increments it before requesting, and a failed load-more
     * decrements it again.
     */
    private var mPageIndex = 0
    private var mKeywords = ""
    /**
     * Stays null until something is picked in the training group; it then holds "", "1" or "0".
     */
    private var mHasTrain: String? = null

    private lateinit var mAdapter: LicenseAllAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.all_card)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The listener is attached before autoRefresh so the triggered refresh reaches onRefresh
        // and loads page 0.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.refreshLayout.autoRefresh()
        initRecycler()

        val optionChild1 = ArrayList<SelectOptionChildEntity>()
        val optionChild2 = ArrayList<SelectOptionChildEntity>()

        // Entry 0 adds the no-limit choice with id "" to both groups, and 1..6 add card types with
        // ids "1".."6". The card-type group ends with 7 entries, and the training group gets yes
        // ("1") and no ("0") after it, for 3.
        for (i in 0..6) {
            if (i == 0) {
                optionChild1.add(SelectOptionChildEntity("", getString(com.jalnevel.module.common.R.string.title_no_limit)))
                optionChild2.add(SelectOptionChildEntity("", getString(com.jalnevel.module.common.R.string.title_no_limit)))
            } else {
                optionChild1.add(SelectOptionChildEntity(i.toString(), getString(R.string.card_type) + i))
            }
        }
        optionChild2.add(SelectOptionChildEntity("1", getString(com.jalnevel.module.common.R.string.title_yes)))
        optionChild2.add(SelectOptionChildEntity("0", getString(com.jalnevel.module.common.R.string.title_no)))

        val optionParent = arrayOf(
            SelectOptionParentEntity(getString(R.string.card_type), ""),
            SelectOptionParentEntity(getString(R.string.is_train), "")
        ).toMutableList()

        // The list positions match optionParent: index 0 is card type and index 1 is training.
        val options = mutableListOf(optionChild1, optionChild2)

        binding.layoutOption.setData(optionParent, options, false, callback = object : MultiOptionSelectLayout.Callback {
            override fun onSelectItem(optionParentIndex: Int, optionItemIndex: Int, optionItemId: String?) {
                // Only the training choice is stored. Every selection, in either group, then
                // reloads through autoRefresh.
                if (optionParentIndex == 1) {
                    mHasTrain = optionItemId
                }
                binding.refreshLayout.autoRefresh()
            }

            override fun onSelectDate(date: String?) {}
        })

        binding.layoutOption.gone()
    }

    override fun initListener() {
        super.initListener()
        // Each text change resets to page 0 and requests directly, skipping autoRefresh.
        binding.search.afterTextChange {
            mKeywords = it
            isLoadMore = false
            mPageIndex = 0
            getData()
        }
    }

    private fun initRecycler() {
        val manager = LinearLayoutManager(mContext)
        manager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = manager
        mAdapter = LicenseAllAdapter(mContext, true)
        binding.recyclerView.adapter = mAdapter

        // A null name is sent as "", and myStatus travels under the key "status".
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.data[position] as LicenseEntity
            val param = HashMap<String, Any?>()
            param["name"] = entity.name ?: ""
            param["completeTime"] = entity.completeTime
            param["headImgUrl"] = entity.headImgUrl
            param["status"] = entity.myStatus
            param["id"] = entity.id
            Routes.startActivity(mContext, "/module_home/activity/LicenseDetailsActivityV2", param)
        }
    }

    override fun <T> onEventBusMessage(event: T) {
        super.onEventBusMessage(event)
        if (event is EventMsg<*>) {
            val eventMsg = event as EventMsg<*>?
            if (eventMsg!!.type == EventMsg.LICENSE_APPLY_SUCC) {
                isLoadMore = false
                mPageIndex = 0
                getData()
            }
        }
    }

    fun getData() {
        // Each call observes a newly returned LiveData. The four null arguments leave those
        // filters unset.
        viewModel.getAllLicenseList(mClassId, null, null, null, mHasTrain, null, null, mKeywords, mPageIndex)
            .observe(this) { result ->
                binding.refreshLayout.finishRefresh()
                // Both are finished whatever the result, so whichever indicator started the
                // request stops.
                binding.refreshLayout.finishLoadMore()

                if (result.code == "0") {
                    val listTemp = result.data as BaseResponseList<LicenseEntity>
                    val data = listTemp.records
                    // Load-more stays available only while the response reports more pages.
                    binding.refreshLayout.setEnableLoadMore(listTemp.loadMoreEnable())
                    // An empty page during load-more leaves the current rows untouched.
                    if (MyTextUtil.isValidate(data)) {
                        // For example, page 0 replaces the list and page 1 is appended beneath it.
                        if (isLoadMore) {
                            mAdapter.addData(data)
                        } else {
                            mAdapter.setNewInstance(data)
                        }
                    } else if (!isLoadMore) {
                        // An empty first page empties the list and shows the empty view.
                        mAdapter.setNewInstance(ArrayList())
                        mAdapter.setEmptyView(ViewUtils.emptyDataView(mContext))
                    }
                } else {
                    ToastUtil.showToast(mContext, result.msg ?: "")
                    // If a load-more of page 2 fails, the index returns to 1, so the next
                    // onLoadMore asks for page 2 again. The error view's retry calls getData with
                    // the current state.
                    if (isLoadMore) mPageIndex--
                    mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) { getData() })
                }
            }
    }

    /**
     * A pull-down always starts over from the first page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        mPageIndex = 0
        getData()
    }

    /**
     * The index is raised before getData, so the request asks for the next page.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        mPageIndex++
        getData()
    }
}
