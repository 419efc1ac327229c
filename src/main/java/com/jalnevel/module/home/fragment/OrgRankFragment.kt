/*
 * Shows a ranked list of tenants of one type, fetched page by page from OrgViewModel using the
 * last known location. The type arrives through newInstance and is read in onCreate. onStateCreate
 * sets up the adapter and then starts the first fetch. Pull-to-refresh resets the page and
 * load-more advances it, and both go back through getData. A sticky EventBus subscription stores
 * the location that later requests send, while tapping a row opens the detail screen with the host
 * activity's location.
 */
package com.jalnevel.module.home.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.MyLocation
import com.jalnevel.module.common.bean.TenantBean
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.CommonChooseDialog2
import com.jalnevel.module.home.R
import com.jalnevel.module.home.activity.org.OrgRankActivity
import com.jalnevel.module.home.adapter.OrgRankAdapter
import com.jalnevel.module.home.databinding.FragmentSchoolRankBinding
import com.jalnevel.module.home.viewmodel.OrgViewModel
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.HashMap

class OrgRankFragment : BaseBindingFragment<FragmentSchoolRankBinding>(), OnRefreshLoadMoreListener {
    private val viewModel by lazy {
        ViewModelProvider(this)[OrgViewModel::class.java]
    }

    /**
     * Stays -1 if no arguments bundle exists, and is passed unchanged as the type argument of
     * getTenantRankList.
     */
    private var mType = -1
    private var mList: List<TenantBean>? = null
    private lateinit var mAdapter: OrgRankAdapter

    /**
     * Set only by onLocationEvent; while null, getData sends null latitude and longitude.
     */
    private var mCurrentLocation: MyLocation? = null

    /**
     * Reset to 0 by onRefresh and raised by one in onLoadMore before getData reads it.
     */
    private var mPageIndex = 0
    private var isLoadMore = false

    companion object {
        @JvmStatic
        fun newInstance(type: Int) = OrgRankFragment().apply {
            val bundle = Bundle()
            bundle.putInt("type", type)
            arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = this.arguments
        if (arguments != null) {
            // getInt yields 0 when the bundle exists but holds no "type" key.
            mType = arguments.getInt("type")
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        // init must come first, because the observer in getData uses mAdapter, which is lateinit
        // and only assigned in initAdapter.
        init()
        getData()
    }


    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        initAdapter()
    }


    private fun initAdapter() {
        mAdapter = OrgRankAdapter(requireContext())
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, i ->
            val bean = adapter.data.get(i) as TenantBean
            val parameter: MutableMap<String, Any?> = HashMap()
            parameter["id"] = bean.id ?: ""
            parameter["type"] = 0
            parameter["clientType"] = 0
            // The host must be an OrgRankActivity or this cast throws; the location sent comes
            // from that activity, not from this fragment's mCurrentLocation.
            val activity = activity as OrgRankActivity
            if (activity.mCurrentLocation != null) {
                parameter["location"] = activity.mCurrentLocation
            }
            Routes.startActivity(
                requireActivity(), "/module_home/activity/OrgDetailActivity",
                parameter
            )
        }
        mAdapter.addChildClickViewIds(R.id.phone)
        mAdapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            val bean = baseQuickAdapter.data.get(i) as TenantBean
            if (view.id == R.id.phone) { //电话
                // A null or empty contact list only shows a toast and nothing is dialled.
                if (bean.contactList == null || bean.contactList!!.isEmpty()) {
                    ToastUtil.showToast(getString(R.string.phone_is_not_set))
                } else {
                    val list = bean.contactList!!
                    if (list.size == 1) {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call.
                        startActivity(
                            Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse("tel:" + list.get(0).mobilePhone)
                            )
                        )
                    } else if (list.size > 1) {
                        val phoneList = list.map { it.mobilePhone } as ArrayList<String>
                        // With several contacts the user picks a number; pos indexes the same
                        // order as list, so list[pos] is the chosen contact.
                        CommonChooseDialog2.show(
                            requireActivity().supportFragmentManager,
                            getString(R.string.title_mobile_phone),
                            phoneList,
                            0
                        ) { pos, item ->
                            startActivity(
                                Intent(
                                    Intent.ACTION_DIAL,
                                    Uri.parse("tel:" + list.get(pos).mobilePhone)
                                )
                            )
                        }
                    }
                }
            }
        }
    }


    fun getData() {
        LoadDialog.show(requireContext())
        // Each call registers a new observer tied to this fragment's lifecycle, using the location
        // and page current at call time.
        viewModel.getTenantRankList(
            mCurrentLocation?.latitude,
            mCurrentLocation?.longitude,
            this.mType,
            mPageIndex
        ).observe(this, Observer {
            // Both finish calls run on every response, so whichever gesture started the request
            // stops its spinner.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            LoadDialog.dismiss(requireContext())
            if (it.code == "0") {
                val list: MutableList<TenantBean> = it.data as MutableList<TenantBean>
                // Load-more is switched off after every successful response, so onLoadMore fires
                // at most once per page before the next success.
                binding.refreshLayout.setEnableLoadMore(false)
                if (list.isNotEmpty()) {
                    // setNewInstance replaces the shown rows, so a later page replaces earlier
                    // rows rather than appending to them.
                    mAdapter.setNewInstance(list)
                } else {
                    // Old rows are cleared only if there are any, so the empty view is not hidden
                    // behind stale data.
                    if (mAdapter.data.isNotEmpty()) {
                        mAdapter.setNewInstance(ArrayList())
                    }
                    mAdapter.setEmptyView(ViewUtils.emptyDataView(requireContext()))
                }
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
                // The error view's callback calls getData again with the same page index and
                // location.
                mAdapter.setEmptyView(ViewUtils.serverErrorView(requireContext()) {
                    getData()
                })
            }
        })
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh always restarts from page 0, e.g. after two load-mores the index goes from 2
        // back to 0.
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
     * Being sticky, the most recent location event posted before subscription is also delivered
     * once this fragment subscribes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLocationEvent(event: IMessageEvent<*>) {
        // 2002: location update event
        if (event.code == 2002) {
            // Other event codes are ignored, and the cast assumes code 2002 always carries a
            // MyLocation.
            mCurrentLocation = event.t as MyLocation
        }
    }


}
