/*
 * Shows the signed-in user's own packages in a searchable list with pull-to-refresh. Each fetch
 * calls the view model with the combo item type and keyword, observes the LiveData it returns, and
 * fills the adapter; isLoadMore decides whether results are appended or replace the list. Typing,
 * tapping search and pulling down all switch back to replace mode before fetching again.
 */
package com.jalnevel.module.home.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.PackageEntity
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.home.activity.combo.PackageDetailActivityV2
import com.jalnevel.module.home.adapter.PackageAdapter2
import com.jalnevel.module.home.databinding.FragmentMyPackageBinding
import com.jalnevel.module.home.viewmodel.PackageViewModel
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.network.bean.BaseResponseList

/**
 * 我的 课包
 */
class MyPackageFragment: BaseBindingFragment<FragmentMyPackageBinding>(),OnRefreshLoadMoreListener {

    /**
     * Created on first use and scoped to this fragment, so repeated fetches share one view model.
     */
    private val viewModel: PackageViewModel by lazy { ViewModelProvider(this).get(PackageViewModel::class.java) }

    private lateinit var mAdapter: PackageAdapter2

    private var mPageIndex = 0

    // 是否在进行上拉刷新
    private var isLoadMore = false

    private var currentType = 0

    private var mKeywords: String? = null

    private var mCourseList: MutableList<ClassEntity>?=null

    private var mComboItemType:Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    /**
     * init must come before getData, because the result callback writes into mAdapter, which
     * initRecycler creates.
     */
    override fun onStateCreate() {
        super.onStateCreate()
        init()
        getData()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)

        binding.includeSearchLayout.editText.hint = getString(com.jalnevel.module.common.R.string.input_package_name_to_search)
        binding.refreshLayout.let {
            it.setOnRefreshListener(this@MyPackageFragment)
            // Only pull-down refresh is offered here, so only onRefresh is triggered from the
            // layout.
            it.setEnableLoadMore(false)
        }

        initRecycler()
    }

    private fun initRecycler() {
        mAdapter = PackageAdapter2(requireContext(), PackageAdapter2.TYPE_MINE, false, true, true)
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = mAdapter

        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mAdapter.data[position]
            // Rows with status 0 ignore taps; any other status opens the detail screen in the mine
            // mode.
            if (data.status != 0) PackageDetailActivityV2.toActivity(requireContext(), data.id, 1,PackageDetailActivityV2.TYPE_MINE)
        }
    }

    override fun initListener() {
        super.initListener()

        // Every edit to the search text triggers a fresh fetch in replace mode, so results follow
        // the text as it is typed.
        binding.includeSearchLayout.editText.afterTextChange {
            mKeywords = it
            isLoadMore = false
            mPageIndex = 0
            getData()
        }

        binding.includeSearchLayout.searchTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v){
            binding.includeSearchLayout.searchTv -> {
                // Reads the box directly rather than relying on the last afterTextChange value,
                // then reuses the refresh path to reset state and fetch.
                mKeywords = binding.includeSearchLayout.editText.text.toString()
                onRefresh(binding.refreshLayout)
            }
            else -> {}
        }
    }

    private fun changeChooseType(p: Int, views: Array<TextView>) {
        views.forEach {
            it.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_999999))
        }
        views[p].setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.home.R.color.color_FFFFFF))
        currentType = p
    }

    internal fun getData() {
        // The view model may return null, in which case nothing is observed and the refresh
        // spinner is left as it is.
        viewModel.getMyUserRolePackage(mComboItemType, mKeywords)?.observe(this) {
            // Both are stopped because this callback does not know which gesture started the
            // fetch.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // The string "0" marks success; any other code is treated as a server error.
            if (it.code == "0") {
                val data = it.data as BaseResponseList<PackageEntity>
                val packageList = data.records
                if (packageList.isNotEmpty()) {
                    if (isLoadMore)
                        mAdapter.addData(packageList)
                    else
                        mAdapter.setNewInstance(packageList)
                } else {
                    // When a search narrows results to nothing, the old rows are cleared first so
                    // that the empty view can show.
                    if (mAdapter.data.isNotEmpty())
                        mAdapter.setNewInstance(ArrayList())
                    mAdapter.setEmptyView(ViewUtils.emptyDataView(requireContext()))
                }
            } else {
                // A null message becomes an empty string, and the error view's retry runs getData
                // again with the same keyword and type.
                ToastUtil.showToast(requireContext(), it.msg?:"")
                mAdapter.setEmptyView(ViewUtils.serverErrorView(requireContext()) { getData() })
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        mPageIndex = 0

        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Sets append mode so the next successful result is added to the rows already shown.
        isLoadMore = true
        mPageIndex++

        getData()
    }

    companion object {

        @JvmStatic
        fun newInstance() = MyPackageFragment()
    }
}
