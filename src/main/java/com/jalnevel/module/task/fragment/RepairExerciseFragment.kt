/*
 * Shows a paged list of repair tasks that can be searched by keyword and filtered by status, and
 * opens a repair screen when a task is tapped. Resume, search text changes, filter choices, retry
 * taps, pull-to-refresh and message event 2007 all go through onRefreshData, which resets paging
 * and then calls repairTodayTask. Load-more raises the page number and calls the same method.
 * repairTodayTask observes the view model's result and passes it to the adapter's showList along
 * with the loading manager and the refresh layout. Message event 2008 marks one listed item's
 * status as 1 in place.
 */
package com.jalnevel.module.task.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.RepairTaskBean
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.RepairExerciseAdapter
import com.jalnevel.module.task.databinding.ExamStatusPopViewBinding
import com.jalnevel.module.task.databinding.FragmentRepairExerciseBinding
import com.jalnevel.module.task.viewModel.RepairExerciseViewModel

class RepairExerciseFragment : BaseBindingFragment<FragmentRepairExerciseBinding>(),
    OnRefreshLoadMoreListener {

    companion object {
        @JvmStatic
        fun newInstance() = RepairExerciseFragment()
    }

    /**
     * Created lazily on first use and scoped to this fragment, so it lasts as long as the fragment
     * does.
     */
    private val viewModel: RepairExerciseViewModel by lazy { ViewModelProvider(this)[RepairExerciseViewModel::class.java] }
    private lateinit var mAdapter: RepairExerciseAdapter
    /**
     * Zero-based page sent with each request; onRefreshData sets it back to 0.
     */
    private var mPageIndex = 0
    /**
     * Task tapped most recently; toRepairPage reads its fields for the route extras, so it has to
     * be set before that call.
     */
    private var currentTask: RepairTaskBean? = null
    private var isLoadMore = false
    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * Status filter sent to the view model: null for all, "0" or "1" from the popup choices.
     */
    private var status: String? = null
    private var keywords:String = ""  //搜索时的关键字
    /**
     * Index 0..2 of the popup option chosen last, used to highlight that option when the popup is
     * opened again.
     */
    private var currentStatusType = 0

    override fun onStateCreate() {
        super.onStateCreate()
        init(true)
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        initRecycler()
        // The retry view reloads from page 0 through onRefreshData.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener { onRefreshData() }
                }
            })
        // Loading is shown at once, and the first request is made in onResume.
        mLoadingManager.showLoading()
    }

    override fun onResume() {
        super.onResume()
        // The list reloads from the first page on every resume, so coming back from the repair
        // screen refreshes it.
        onRefreshData()
    }

    override fun initListener() {
        super.initListener()
        binding.screenTv.setOnClickListener(this)
        // Each text change stores the new keywords and reloads from page 0.
        binding.searchEt.afterTextChange {
            keywords = it
            onRefreshData()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.screenTv) {
            // The popup is inflated again on every click, and chooseArray fixes the option order
            // that maps to indices 0, 1 and 2.
            val pop = ExamStatusPopViewBinding.inflate(layoutInflater)
            val layoutParams = pop.linear.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginEnd = 13.toPx().toInt()
            pop.linear.layoutParams = layoutParams
            pop.singleChooseTv.text = getString(com.jalnevel.module.common.R.string.exam_wait_start2)
            pop.multipleChooseTv.text = getString(com.jalnevel.module.common.R.string.examing2)
            val chooseArray = arrayOf(pop.allTv, pop.singleChooseTv, pop.multipleChooseTv)
            val myPopupWindow = MyPopupWindowManager(v, pop.root, null).showDropDown2(v)
            // Highlights the choice that was kept from the last time the popup was used.
            changeChooseType(currentStatusType, chooseArray)

            pop.allTv.setOnClickListener {
                myPopupWindow.dismiss()
                binding.screenTv.text = getString(R.string.all)
                changeChooseType(0, chooseArray)
                status = null
                onRefreshData()
            }
            pop.singleChooseTv.setOnClickListener {
                myPopupWindow.dismiss()
                binding.screenTv.text = getString(com.jalnevel.module.common.R.string.exam_wait_start2)
                changeChooseType(1, chooseArray)
                // For example, picking the second option sets index 1 and status "0" before
                // reloading.
                status = "0"
                onRefreshData()
            }
            pop.multipleChooseTv.setOnClickListener {
                myPopupWindow.dismiss()
                binding.screenTv.text = getString(R.string.on_go)
                changeChooseType(2, chooseArray)
                status = "1"
                onRefreshData()
            }
        }
    }

    override fun <T> onMessageEvent(object2: T) {
        super.onMessageEvent(object2)
        if (object2 is IMessageEvent<*>) {
            when(object2.code){
                2007 -> {
                    onRefreshData()
                }
                2008 -> {
                    // The event payload is compared with each item's id field.
                    val snId = object2.t as String?
                    //改变状态
                    for (index in 0 until mAdapter.data.size){
                        if(mAdapter.data[index].id == snId){
                            mAdapter.data[index].status = 1
                            mAdapter.notifyItemChanged(index)
                            break
                        }
                    }
                }
            }

        }
    }

    /**
     * Greys every option and then whites the one at p, so p must be 0..2 or the array index fails.
     */
    private fun changeChooseType(p: Int, chooseArray: Array<TextView>) {
        chooseArray.forEach {
            it.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_999999))
        }
        chooseArray[p].setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_FFFFFF
            )
        )
        currentStatusType = p
    }


    private fun initRecycler() {
        // The click callback uses only the item and ignores the other three arguments; it stores
        // the task before navigating.
        mAdapter = RepairExerciseAdapter(requireContext()) { data, _, _, _ ->
            currentTask = data
            toRepairPage(data.snId)
        }
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = mAdapter
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    private fun toRepairPage(snId: String?) {
        // Null values become "", so every extra in the map is a non-null string.
        val stringMaps = HashMap<String,String>()
        stringMaps["snId"] = snId ?: ""
        stringMaps["gradeId"] = currentTask?.gradeId ?: ""
        stringMaps["studentId"] = currentTask?.studentId ?: ""
        stringMaps["studentName"] = currentTask?.studentName ?: ""
        stringMaps["userId"] = currentTask?.userId ?: ""
        stringMaps["detectionId"] = currentTask?.id ?: ""
        Routes.startActivity(requireContext(),
            "/module_task/activity/RepairActivityV2",
            stringMaps)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    /**
     * 刷新数据
     */
    fun onRefreshData() {
        if (isAdded) {
            mPageIndex = 0
            // Clearing the flag makes the next result replace the list rather than append to it.
            isLoadMore = false
            repairTodayTask()
        }
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number is only ever increased here, and stepped back when a load-more fails.
        // Every other path goes through onRefreshData, which resets it.
        mPageIndex++
        isLoadMore = true
        repairTodayTask()
    }

    private fun repairTodayTask() {
        // A snapshot of the mode at request time, handed to showList for this result.
        val loadMore = isLoadMore
        // The fragment is the lifecycle owner, and each call observes the LiveData returned for
        // that request.
        viewModel.repairTodayTask(keywords,status,mPageIndex).observe(this) {
            mAdapter.showList(
                requireContext(),
                mLoadingManager,
                binding.refreshLayout,
                it,
                loadMore
            )
            // If a load-more result code is not "0", the page steps back, so the next load-more
            // asks for the same page again: for example, page 2 goes to 3, the request fails, and
            // the page returns to 2.
            if (isLoadMore && it.code != "0") mPageIndex--
        }
    }
}
