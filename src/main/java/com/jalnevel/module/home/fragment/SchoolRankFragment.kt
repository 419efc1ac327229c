/*
 * Shows a pull-to-refresh ranking of tenants for one type; tapping a row opens its detail page and
 * tapping the phone icon dials a contact. newInstance stores the type in the arguments, onCreate
 * reads it back, and onStateCreate sets up listeners and the adapter before the first load.
 * getData sends the stored location, type and page index to the view model and, on success,
 * replaces the adapter's list. Refresh and load-more only change the page index before calling
 * getData again.
 */
package com.jalnevel.module.home.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.jalnevel.module.common.bean.MyLocation
import com.baidu.mapapi.model.LatLng
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.TenantBean
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.CommonChooseDialog2
import com.jalnevel.module.home.R
import com.jalnevel.module.home.activity.SchoolRankActivity
import com.jalnevel.module.home.adapter.SchoolRankAdapter
import com.jalnevel.module.home.databinding.FragmentSchoolRankBinding
import com.jalnevel.module.home.viewmodel.SchoolViewModel
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.HttpResult

import androidx.recyclerview.widget.LinearLayoutManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SchoolRankFragment : BaseBindingFragment<FragmentSchoolRankBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Stays null until a location event with code 2002 arrives; while null, getData passes null
     * latitude and longitude.
     */
    private var mCurrentLocation: LatLng? = null
    /**
     * Refresh sets this to 0 and load-more adds 1 before each request.
     */
    private var mPageIndex = 0

    /**
     * Stays -1 if the fragment was created without arguments.
     */
    private var mType: Int = -1

    private val viewModel by lazy { ViewModelProvider(this).get(SchoolViewModel::class.java) }
    private lateinit var mAdapter: SchoolRankAdapter
    private var isLoadMore = false
    private var mList: MutableList<TenantBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mType = it.getInt("type")
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int): SchoolRankFragment {
            return SchoolRankFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
        }
    }

    /**
     * Setup must come before getData, since the load callback uses mAdapter, which is only
     * assigned in initAdapter.
     */
    override fun onStateCreate() {
        super.onStateCreate()
        init()
        getData()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        initAdapter()
    }

    private fun initAdapter() {
        mAdapter = SchoolRankAdapter(requireContext())
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
        // The location put into the detail parameters is the host activity's, not this fragment's,
        // and the cast means the host must be a SchoolRankActivity. A null bean id is sent as an
        // empty string.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as TenantBean
            val params = hashMapOf<String, Any>()
            params["id"] = bean.id ?: ""
            params["type"] = 0
            params["clientType"] = 0
            (activity as SchoolRankActivity).mCurrentLocation?.let {
                params["location"] = it
            }
            Routes.startActivity(requireActivity(), "/module_home/activity/SchoolDetailActivity", params)
        }
        mAdapter.addChildClickViewIds(R.id.phone)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position] as TenantBean
            if (view.id == R.id.phone) {
                val list = bean.contactList
                // With one contact the number is dialled at once; with more, a chooser lists every
                // number with the first preselected and dials the one picked. ACTION_DIAL only
                // opens the dialer; it does not place the call.
                if (!list.isNullOrEmpty()) {
                    if (list.size == 1) {
                        startActivity(
                            Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse("tel:${list[0].mobilePhone}")
                            )
                        )
                    } else if (list.size > 1) {
                        list.run {
                            CommonChooseDialog2.show(
                                requireActivity().supportFragmentManager,
                                getString(R.string.title_mobile_phone),
                                map { it.mobilePhone } as ArrayList<String>,
                                0
                            ) { cursor, _ ->
                                startActivity(
                                    Intent(
                                        Intent.ACTION_DIAL,
                                        Uri.parse("tel:${list[cursor].mobilePhone}")
                                    )
                                )
                            }
                        }
                    }
                } else {
                    // Reached when contactList is null or empty.
                    ToastUtil.showToast(getString(R.string.phone_is_not_set))
                }
            }
        }
    }

    fun getData() {
        // The dialog is dismissed in the observer, which also stops both the refresh and the
        // load-more animation, whichever one started the request.
        LoadDialog.show(requireContext())
        viewModel.getTenantRankList(
            mCurrentLocation?.latitude,
            mCurrentLocation?.longitude,
            mType,
            mPageIndex
        ).observe(this) { bean: HttpResult<List<TenantBean>> ->
            with(binding.refreshLayout) {
                finishRefresh()
                finishLoadMore()
            }
            LoadDialog.dismiss(requireContext())
            if (bean.code == "0") {
                val list = bean.data as MutableList<TenantBean>
                // Load-more is switched off after every successful response, and each non-empty
                // result replaces the list rather than appending to it.
                binding.refreshLayout.setEnableLoadMore(false)
                if (list.isNotEmpty()) {
                    mAdapter.setNewInstance(list)
                } else {
                    // An empty result clears old rows first so the empty-data view can appear.
                    if (mAdapter.data.isNotEmpty()) {
                        mAdapter.setNewInstance(arrayListOf())
                    }
                    mAdapter.setEmptyView(ViewUtils.emptyDataView(requireContext()))
                }
            } else {
                // A failed response shows its message, or an empty string when msg is null, and
                // sets an error view whose retry calls getData with the same page and type.
                ToastUtil.showToast(requireContext(), bean.msg ?: "")
                mAdapter.setEmptyView(
                    ViewUtils.serverErrorView(
                        requireContext()
                    ) {
                        getData()
                    })
            }
        }
    }

    /**
     * Sticky delivery hands over a location posted before this fragment subscribed. Only code 2002
     * is handled, its payload must be a MyLocation, and the location is only stored for the next
     * getData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLocationEvent(event: IMessageEvent<*>) {
        when (event.code) {
            2002 -> {
                val bdl = event.t as MyLocation
                mCurrentLocation = LatLng(bdl.latitude, bdl.longitude)
            }
            else -> {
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
        mPageIndex++
        getData()
    }
}
