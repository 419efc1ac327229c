/*
 * Shows the user's shipping addresses in a list with loading, empty and retry states,
 * pull-to-refresh, and per-row actions to delete, edit or toggle the default address. init wraps
 * the recycler in a loading manager, builds the adapter, then fetches the list. Each view-model
 * call returns data observed with this activity as lifecycle owner. The list reloads from the
 * retry view, pull-to-refresh, a failed delete, and add or update success events. When opened with
 * the fromPay extra, tapping a row posts that address on the event bus and closes the screen.
 */
package com.jalnevel.module.home.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.UserAddressEntity
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.UserAddressListAdapter
import com.jalnevel.module.home.databinding.ActivityAddressListBinding
import com.jalnevel.module.home.viewmodel.AddressListViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes

/**
 * 地址列表
 */
class AddressListActivity : BaseBindingActivity<ActivityAddressListBinding>(),
    OnRefreshListener {
    private lateinit var mLoadingManager: LoadingAndRetryManager
    lateinit var mAdapter: UserAddressListAdapter
    /**
     * Read lazily from the launching intent and false when the extra is absent, in which case row
     * taps do nothing.
     */
    private val mFromPay by lazy { intent.getBooleanExtra("fromPay", false) }

    private val viewModel by lazy {
        ViewModelProvider(this).get(AddressListViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.address_list)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Must be assigned before showLoading and the first fetch, because the fetch callback
        // calls showContent, showEmpty or showRetry on it; the retry view simply runs the fetch
        // again.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener { userShippingAddressList() }
            }
        })
        mLoadingManager.showLoading()
        initRecycler()
        userShippingAddressList()
    }

    private fun initRecycler() {
        // The callback passes the row's bean, its position (integer, may be null) and an action
        // type: 0 asks to confirm a delete, 1 opens the edit screen with the bean, 2 toggles the
        // default flag.
        mAdapter = UserAddressListAdapter(mContext) { bean: UserAddressEntity, integer: Int?, type: Int? ->
            when (type) {
                0 -> {
                    val hintBinding = HintPopViewBinding.inflate(layoutInflater)
                    MyPopupWindowManager(
                        binding.recyclerView,
                        hintBinding.root,
                        object : PopClickListener {
                            override fun result(result: Int, view: View?) {
                                if (result == 0) {
                                    // The row is removed locally before the server answers; if the
                                    // delete fails, deleteAddress reloads the whole list to bring
                                    // it back. A null position falls back to 0.
                                    mAdapter.removeAt(integer ?: 0)
                                    deleteAddress(bean.id)
                                }
                            }
                        }, getString(com.jalnevel.module.common.R.string.hint), getString(R.string.delete_address_hint)
                    ).show()
                }
                1 -> {
                    val map = HashMap<String, Any>()
                    map["address"] = bean
                    Routes.startActivity(mContext, "/module_home/activity/AddAddressActivity", map)
                }
                2 -> {
                    // Only the tapped row changes here, so no other row needs a redraw.
                    if (bean.isDefault == 1) { //原来是默认地址，取消设置
                        bean.isDefault = 0
                        updateDefaultAddress(bean.id, bean.isDefault!!)
                    } else {
                        //其他地址变成默认地址，原来的默认地址变成非默认地址
                        val index = mAdapter.data.map { it.isDefault == 1 }.indexOf(true)
                        //设置其他默认地址，将原来设置的默认地址刷新掉
                        if (integer != index) {
                            bean.isDefault = 1
                            if (index != -1) {
                                mAdapter.data[index].isDefault = 0
                                mAdapter.notifyItemChanged(index)
                            }
                            updateDefaultAddress(bean.id, bean.isDefault!!)
                        }
                    }
                    // Redraws the tapped row after either branch; a null position redraws row 0.
                    mAdapter.notifyItemChanged(integer ?: 0)
                }
            }
        }
        // With no item animator, notifyItemChanged redraws rows without the change animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, view, position ->
            val item = mAdapter.data[position]
            if (mFromPay) {
                IEventBus.post(EventMsg(EventMsg.CHOOSE_ADDRESS, item))
                finish()
            }
        }
    }

    private fun updateDefaultAddress(id: String?, isDefault: Int) {
        // The local flag is already changed before this call; a failure only shows the message and
        // leaves the local flag as set.
        viewModel.updateDefaultAddress(id, isDefault).observe(this) {
            if (it.code == "0") {
                ToastUtil.showToast(R.string.set_success)
            } else {
                ToastUtil.showToast(it.msg)
            }
        }
    }

    fun deleteAddress(id: String?) {
        viewModel.deleteAddress(id).observe(this) {
            // Nothing to do, since the row was already removed from the adapter.
            if (it.code == "0") { //删除成功
            } else {
                ToastUtil.showToast(it.msg)
                userShippingAddressList()
            }
        }
    }


    override fun initListener() {
        super.initListener()
        // Clicks on the add button reach onClick below.
        binding.addAddrTv.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.addAddrTv) {
            Routes.startActivity(this, "/module_home/activity/AddAddressActivity")
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        userShippingAddressList()
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            when (event.code) {
                // Add and edit screens report success through these codes, and the list is fetched
                // again to show the change.
                HomeModuleConfig.ADD_ADDRESS_SUCCESS_FLAG, HomeModuleConfig.UPDATE_ADDRESS_SUCCESS_FLAG -> {
                    userShippingAddressList()
                }
            }
        }
    }

    private fun userShippingAddressList() {

        // Each call observes a new result. The refresh animation stops whatever the outcome; a
        // non-empty list replaces the adapter data with a mutable copy, while null or empty data
        // shows the empty state with the add-address hint.
        viewModel.userShippingAddressList().observe(this) {
            binding.refreshLayout.finishRefresh()
            val success = it.code == "0"
            if (success) {
                val data = it.data
                if (data != null && data.isNotEmpty()) {
                    mLoadingManager.showContent()
                    mAdapter.setNewInstance(data.toMutableList())
                } else {
                    mLoadingManager.showEmpty()
                    mLoadingManager.setEmptyText(R.string.add_address_hint)
                }
            } else {
                mLoadingManager.showRetry()
                ToastUtil.showToast(it.msg)
            }
        }
    }


}
