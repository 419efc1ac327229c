/*
 * Shows a paged list of commission records of one type, chosen by the int argument passed through
 * newInstance. getData asks CommissionViewModel for one page, optionally limited to a month, and
 * its observer stops the refresh spinners, then replaces or appends rows or shows an empty or
 * server-error view. The shared fields mPageIndex, isLoadMore and mCreateTimeStr decide which page
 * and month are requested. Pull-to-refresh, the month picker and getData(time) reset them before
 * calling getData, while load-more only advances the page.
 */
package com.jalnevel.module.pay.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.monthLastDay
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.MyPicker
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.pay.activity.OrderDetailActivity
import com.jalnevel.module.pay.adapter.CommissionAdapter
import com.jalnevel.module.pay.bean.CommissionEntity
import com.jalnevel.module.pay.databinding.FragmentCommissionBinding
import com.jalnevel.module.pay.viewmodel.CommissionViewModel
import java.util.Calendar
import java.util.Date

/**
 * 佣金列表
 */
class CommissionFragment : BaseBindingFragment<FragmentCommissionBinding>(), OnRefreshLoadMoreListener {

    private lateinit var mAdapter: CommissionAdapter

    //Arguments
    private val mType by lazy {
        // Defaults to 1 when the bundle lacks the key. It is null only when the fragment has no
        // arguments, and the mType!! calls below need it set, so create the fragment through
        // newInstance.
        arguments?.getInt(TYPE, 1)
    }

    //StartTime
    private val startCal: Calendar = Calendar.getInstance()

    //SelectDate
    private var mSelectDate: Date? = null

    //关键词
    private var mKeywords: String? = null

    /**
     * True while the pending request is a load-more. The observer then appends rows and, on
     * failure, steps mPageIndex back.
     */
    private var isLoadMore = false

    private var param1: String? = null
    private var param2: String? = null

    private val viewModel: CommissionViewModel by lazy {
        ViewModelProvider(this)[CommissionViewModel::class.java]
    }
    private var mCreateTimeStr: String? = null
    /**
     * Page number sent to the view model. It starts at 0 and goes back to 0 whenever the list is
     * rebuilt rather than extended.
     */
    private var mPageIndex: Int = 0

    companion object {
        const val TYPE = "TYPE"

        @JvmStatic
        fun newInstance(type: Int): CommissionFragment {
            val fragment = CommissionFragment()
            val args = Bundle()
            args.putInt(TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads page 0 with no month filter as soon as the fragment is created.
        getData()
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        //Adapter
        initAdapter()
        // The month row is hidden here, but a month filter can still be set from outside through
        // getData(time).
        binding.layoutTime.gone()
        //RefreshLayout
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun initListener() {
        super.initListener()
        //时间选择
        binding.layoutTime.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.layoutTime -> {
                //时间选择
                MyPicker.showTime(
                    requireContext(),
                    startCal,
                    object : MyPicker.PickerTimeListener {
                        override fun onSelect(date: Date, v: View?) {
                            // Only year and month survive this formatting, so the day picked is
                            // ignored. The list then restarts at page 0 for that month.
                            mCreateTimeStr = date.time.timestampToString("yyyy-MM")
                            isLoadMore = false
                            mPageIndex = 0
                            getData()
                        }
                    }, null,
                    booleanArrayOf(true, true, false, false, false, false)
                )
            }
        }
    }

    /**
     * 初始化 adapter
     */
    private fun initAdapter() {
        mAdapter = CommissionAdapter(requireContext(), mType!!)
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = mAdapter
        //Item Click
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mType != null && mType == 0) {
                val entity: CommissionEntity = adapter.data[position] as CommissionEntity
                OrderDetailActivity.toActivity(requireActivity(), entity.orderNo ?: "")
            }
        }
    }

    /**
     * 拉取列表数据
     */
    fun getData() {
        // The page comes from mPageIndex: refresh and a new month reset it to 0, load-more
        // advances it. A picked month is sent as the range from its first to its last day, in the
        // yyyy-MM-dd form that the filter page sends; a refresh clears it to "".
        val month = mCreateTimeStr?.ifEmpty { null }
        val monthEnd = month?.monthLastDay()
        viewModel.getMyCommissionList(mType!!, null, month?.let { "$it-01" }, monthEnd, null, null, null, mPageIndex, null)
            .observe(this) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                // Code "0" is handled as success. Any other code shows the message and a retry
                // view.
                if (it.code == "0") {
                    val data = it.data as BaseResponseList<CommissionEntity>
                    // The response decides whether the footer may request further pages.
                    binding.refreshLayout.setEnableLoadMore(data.loadMoreEnable())
                    val records = data.records
                    // An empty page during load-more changes nothing and keeps the rows already
                    // shown. An empty first page clears old rows and shows the no-data view.
                    if (records.isNotEmpty()) {
                        if (isLoadMore) mAdapter.addData(records)
                        else mAdapter.setNewInstance(records)
                    } else if (!isLoadMore) {
                        if (mAdapter.data.isNotEmpty()) {
                            mAdapter.setList(mutableListOf())
                        }
                        mAdapter.setEmptyView(
                            ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data, requireContext())
                        )
                    }
                } else {
                    ToastUtil.showToast(context, it.msg ?: "")
                    // Stepping back keeps paging in step: if page 2 fails, the index returns to 1
                    // and the next load-more asks for page 2 again.
                    if (isLoadMore) mPageIndex--
                    mAdapter.setEmptyView(ViewUtils.serverErrorView(requireContext()) {
                        getData()
                    })
                }
            }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mCreateTimeStr = ""
        isLoadMore = false
        mPageIndex = 0
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        // Incremented before the request so getData asks for the next page; after pages 0 and 1,
        // this sends 2.
        mPageIndex++
        getData()
    }

    /**
     * Lets outside code filter by month. time should be in the yyyy-MM form the picker writes,
     * since getData appends "-01" to it, and an empty string removes the filter.
     */
    fun getData(time: String) {
        //按照时间筛选
        mCreateTimeStr = time
        isLoadMore = false
        mPageIndex = 0
        getData()
    }
}
