/*
 * Shows a paged, searchable list of repair exercise records, fetched from RepairExerciseViewModel
 * using the "id" argument, the logged-in user's coach id, the search keyword and a status filter
 * picked from a popup. Every refresh path (resume, pull-to-refresh, typing, filter choice, retry)
 * goes through onRefreshData, which resets to page 0. Load-more instead bumps the page index. Each
 * response goes to the adapter's showList together with the loading manager and the refresh
 * layout. mAdapter and mLoadingManager are set up in init, and repairAllTask's observer needs
 * both.
 */
package com.jalnevel.module.task.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.adapter.RepairExerciseRecordAdapter
import com.jalnevel.module.task.databinding.ExamStatusPopViewBinding
import com.jalnevel.module.task.databinding.FragmentRepairExerciseRecordBinding
import com.jalnevel.module.task.viewModel.RepairExerciseViewModel

class RepairExerciseRecordFragment :
    BaseBindingFragment<FragmentRepairExerciseRecordBinding>(),
    OnRefreshLoadMoreListener {
    /**
     * Scoped to this fragment, so the same ViewModel instance serves every page request.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[RepairExerciseViewModel::class.java]
    }

    /**
     * Read once on first use; a null user or missing role passes a null coach id to the request.
     */
    private val loginEntity by lazy {
        AccountUtil.getUser()
    }

    private var mId: String? = null
    private lateinit var mAdapter: RepairExerciseRecordAdapter
    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * Zero-based page number sent with each request.
     */
    private var mPageIndex: Int = 0
    /**
     * Tells the next response whether to append to or replace the list.
     */
    private var isLoadMore = false
    // Status filter: null = all, "0" = not started, "1" = in progress, "2" = ended
    private var status: String? = null
    private var keywords = ""

    /**
     * Use this factory so the id arrives in the arguments bundle that init reads back.
     */
    companion object {
        @JvmStatic
        fun newInstance(id: String?): RepairExerciseRecordFragment {
            val fragment = RepairExerciseRecordFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    /**
     * Sets up the adapter before the loading overlay, then shows the loading state until the first
     * response.
     */
    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        mId = arguments?.getString("id")
        initRecycler()

        mLoadingManager = LoadingAndRetryManager(
            binding.recyclerView,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener {
                        // The retry view reloads from page 0 with the current keyword and status.
                        onRefreshData()
                    }
                }
            }
        )
        mLoadingManager.showLoading()
    }

    override fun initListener() {
        super.initListener()
        binding.screenTv.setOnClickListener(this)
        // Every text change restarts from page 0 with the new keyword.
        binding.searchEt.afterTextChange {
            keywords = it
            onRefreshData()
        }
    }

    /**
     * Reloads each time the fragment resumes, including the first time it is shown.
     */
    override fun onResume() {
        super.onResume()
        onRefreshData()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.screenTv) {
            val popBinding = ExamStatusPopViewBinding.inflate(layoutInflater)
            // Sets a 13 dp end margin on the popup's inner layout.
            var layoutParams = (popBinding.linear.layoutParams as LinearLayout.LayoutParams)
            layoutParams.marginEnd = 13.toPx().toInt()
            popBinding.linear.layoutParams = layoutParams
            popBinding.singleChooseTv.text = getString(R.string.exam_wait_start2)
            popBinding.singleChooseTv2.visible()
            popBinding.singleChooseTv2.text = getString(R.string.examing2)
            popBinding.multipleChooseTv.text = getString(R.string.have_end)
            val allViews = arrayOf(
                popBinding.allTv, popBinding.singleChooseTv, popBinding.singleChooseTv2,
                popBinding.multipleChooseTv
            )
            val popupWindow = MyPopupWindowManager(v, popBinding.root, null).showDropDown2(v)
            // Highlights the option chosen last time, because the popup is inflated anew on each
            // click.
            changeChooseType(currentStatusType, allViews)
            // Each option follows the same steps: close the popup, set the filter label and
            // highlight, store its status value, then reload from page 0.
            popBinding.allTv.setOnClickListener {
                popupWindow.dismiss()
                binding.screenTv.text = getString(com.jalnevel.module.task.R.string.all)
                changeChooseType(0, allViews)
                status = null
                onRefreshData()
            }
            popBinding.singleChooseTv.setOnClickListener {
                popupWindow.dismiss()
                binding.screenTv.text = getString(R.string.exam_wait_start2)
                changeChooseType(1, allViews)
                status = "0"
                onRefreshData()
            }
            popBinding.singleChooseTv2.setOnClickListener {
                popupWindow.dismiss()
                binding.screenTv.text = getString(R.string.examing2)
                changeChooseType(2, allViews)
                status = "1"
                onRefreshData()
            }
            popBinding.multipleChooseTv.setOnClickListener {
                popupWindow.dismiss()
                binding.screenTv.text = getString(R.string.have_end)
                changeChooseType(3, allViews)
                status = "2"
                onRefreshData()
            }
        }
    }

    /**
     * Index into allViews of the option chosen last, starting at 0 for "all".
     */
    private var currentStatusType = 0
    /**
     * Greys every option and then highlights the one at p. p must be 0–3, following the order of
     * allViews.
     */
    private fun changeChooseType(p: Int, allViews: Array<TextView>) {
        for (allView in allViews) {
            allView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_999999))
        }
        allViews[p].setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.task.R.color.color_FFFFFF))
        currentStatusType = p
    }

    private fun initRecycler() {
        // On a tap, opens the details screen with the record id and the student name, or an empty
        // string if the name is null.
        mAdapter = RepairExerciseRecordAdapter(0, requireContext()) { t, position, itemView, index ->
            val hashMap = HashMap<String, Any>()
            hashMap["id"] = t.id
            hashMap["studentName"] = t.studentName ?: ""
            Routes.startActivity(
                requireContext(),
                "/module_task/activity/RepairExerciseRecordDetailsActivity",
                hashMap
            )
        }
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
        // This fragment handles both the pull-to-refresh and the load-more callbacks.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    fun onRefreshData() {
        // Skips the request while the fragment is not attached, because repairAllTask needs
        // requireContext and a lifecycle owner.
        if (!isAdded) return
        mPageIndex = 0
        isLoadMore = false
        repairAllTask()
    }

    /**
     * Asks for the next page. For example, from page 2 it requests page 3 and appends the results.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPageIndex++
        isLoadMore = true
        repairAllTask()
    }

    private fun repairAllTask() {
        // Reads the flag now, because a refresh may change isLoadMore before this response
        // arrives.
        val loadMore = isLoadMore
        viewModel.repairAllTask(
            mId,
            loginEntity?.basicUserBrief?.mobileRole?.coachId,
            null,
            keywords,
            status,
            mPageIndex
        ).observe(this) {
            mAdapter.showList(
                requireContext(),
                mLoadingManager,
                binding.refreshLayout,
                it,
                loadMore
            )
            // If a load-more fails (code other than "0"), the index steps back. For example, a
            // failed request for page 3 returns it to 2, so the next load-more asks for page 3
            // again.
            if (loadMore && it.code != "0") mPageIndex--
        }
    }
}
