/*
 * Lists the user's package application records in a pull-to-refresh list that can be searched by
 * keyword. onStateCreate runs init, which sets the search hint, the refresh listener and the
 * adapter, and then getData, which asks PackageViewModel for a LiveData of records and observes
 * it. Typing in the search box, tapping the search button and pulling to refresh all reset the
 * paging state and call getData again. The isLoadMore flag is set by these triggers and read by
 * the observer, and it decides whether results replace or extend the adapter's list.
 */
package com.jalnevel.module.home.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.PackageApplyAdapter
import com.jalnevel.module.home.bean.PackageApplyRecordEntity
import com.jalnevel.module.home.databinding.FragmentMyPackageBinding
import com.jalnevel.module.home.viewmodel.PackageViewModel
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.network.bean.BaseResponseList

/**
 * 套餐申请记录
 */
class ApplyPackageRecordFragment : BaseBindingFragment<FragmentMyPackageBinding>(),
    OnRefreshLoadMoreListener{
    private val viewModel: PackageViewModel by lazy {
        ViewModelProvider(this).get(PackageViewModel::class.java)
    }


    /**
     * Page counter: onRefresh and the search handlers set it to 0, and onLoadMore increments it.
     */
    private var mPageIndex = 0
    private var currentType = 0
    /**
     * When true, the observer in getData appends results; when false, it replaces the list.
     */
    private var isLoadMore = false
    private var mKeywords: String? = null
    private lateinit var mAdapter: PackageApplyAdapter
    private var mCourseList: List<ClassEntity>? = null
    private var mComboItemType: Int? = null
    /**
     * Holds the most recent LiveData from getData so that its observer can be removed before the
     * next request.
     */
    private var mRecordLiveData: LiveData<*>? = null

    companion object {
        @JvmStatic
        fun newInstance() =
            ApplyPackageRecordFragment()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
        getData()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        binding.includeSearchLayout.editText.hint = getString(com.jalnevel.module.common.R.string.input_package_name_to_search)
        binding.refreshLayout.setOnRefreshListener(this)
        // Only the refresh listener is registered, and load-more is turned off, so onLoadMore is
        // not driven by this layout as configured here.
        binding.refreshLayout.setEnableLoadMore(false)
        initRecycler()

    }

    private fun initRecycler() {
        mAdapter= PackageApplyAdapter(requireContext(),1)
        binding.recycler.layoutManager= LinearLayoutManager(requireContext())
        binding.recycler.adapter=mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data=adapter.data[position] as PackageApplyRecordEntity

        }
        // Registering the id is what lets the child click listener below receive taps on tvReason.
        mAdapter.addChildClickViewIds(R.id.tvReason)
        mAdapter.setOnItemChildClickListener { adapter, view, pos ->
            val data=adapter.data[pos] as PackageApplyRecordEntity
            if(view.id==R.id.tvReason){
                val title=getString(R.string.title_return_reason)
                // A null approvalRemarks is shown as an empty message rather than failing.
                CommonDialog.show(requireContext(),title,data.approvalRemarks?:"",true){

                }
            }

        }
    }

    override fun initListener() {
        super.initListener()
        // Each text change clears the append mode, resets the page and reloads, so results follow
        // the box as the user types.
        binding.includeSearchLayout.editText.afterTextChange{
            mKeywords=it
            isLoadMore=false
            mPageIndex=0
            getData()
        }
        binding.includeSearchLayout.searchTv.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        if(view==binding.includeSearchLayout.searchTv){
            mKeywords=binding.includeSearchLayout.editText.text.toString()
            onRefresh(binding.refreshLayout)
        }
    }

    /**
     * 切换选中的类型
     */
    private fun changeChooseType(p: Int, views: Array<TextView>) {
        for (index in views.indices) {
            views[index].setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.jalnevel.module.common.R.color.color_999999
                )
            )
        }
        views[p].setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FFFFFF))
        currentType = p
    }

    fun getData() {
        // Without this, every call would add another observer, and results from earlier requests
        // would keep writing into the adapter.
        mRecordLiveData?.removeObservers(this)
        val flow = viewModel.getMyPackageApplyRecord(mComboItemType, mKeywords)
        mRecordLiveData = flow
        flow?.observe(this) {
            // Both the refresh and load-more indicators are stopped before the result is checked,
            // so they also stop on errors.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // Only the code "0" counts as success; any other code shows the message and the error
            // view.
            if (it.code == "0") {
                val result = it.data as BaseResponseList<PackageApplyRecordEntity>
                val datas = result.records
                if (datas.isNotEmpty()) {
                    if (isLoadMore) {
                        mAdapter.addData(datas)
                    } else {
                        mAdapter.setNewInstance(datas)
                    }
                } else {
                    // The list is cleared only if it holds items, so an old result does not stay
                    // on screen beside the empty view.
                    if (mAdapter.data.isNotEmpty()) {
                        mAdapter.setNewInstance(arrayListOf())
                    }
                    mAdapter.setEmptyView(ViewUtils.emptyDataView(requireContext()))

                }
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
                // The error view's retry calls getData with the current keyword and flags
                // unchanged.
                mAdapter.setEmptyView(
                    ViewUtils.serverErrorView(
                        requireContext()
                    ) { getData() }
                )
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        mPageIndex = 0
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        // Sets append mode so that the next result is added after the existing items.
        mPageIndex++
        getData()
    }

}
