/*
 * Shows the user's drone list in a pull-to-refresh RecyclerView and sends taps to the details,
 * monitoring and firmware update screens. Two boolean intent extras, read lazily, set the platform
 * mode. That mode goes to the adapter, to the list request as 1 or 0, and to every screen opened
 * from here. The list reloads on every onResume, on pull-down, on the error view's retry, and
 * after an OK scan result. init must run before any reload, because it creates the adapter that
 * getData fills.
 */
package com.jalnevel.module.fly.activity.uav

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.activity.ScanCaptureActivity
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.MyUavAdapter
import com.jalnevel.module.fly.databinding.ActivityMyUavBinding
import com.jalnevel.module.fly.viewmodel.UavViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.network.bean.HttpResult

/**
 * 我的无人机列表
 */
class MyUavActivity : BaseBindingActivity<ActivityMyUavBinding>(), OnRefreshListener {
    companion object {
        const val PLATFORM = "platform"
        const val FROM_MONITOR = "fromMonitor"

        /**
         * @param activity Context 上下文
         */
        fun toActivity(activity: Context, platform: Boolean = false, fromMonitor: Boolean = false) {
            // Both flags default to false, the same fallback mPlatform and mFromMonitor use when
            // an extra is missing.
            val intent = Intent(activity, MyUavActivity::class.java)
            intent.putExtra(PLATFORM, platform)
            intent.putExtra(FROM_MONITOR, fromMonitor)
            activity.startActivity(intent)
        }
    }

    /**
     * The extra is read once, on first use. The same value then drives the adapter, the request
     * type and all outgoing navigation.
     */
    private val mPlatform by lazy {
        intent.getBooleanExtra(PLATFORM, false)
    }
    private val mFromMonitor by lazy {
        intent.getBooleanExtra(FROM_MONITOR, false)
    }
    private val viewModel: UavViewModel by lazy {
        ViewModelProvider(this).get(UavViewModel::class.java)
    }

    /**
     * Set in initRecycler. getData can use it because onCreate calls init before onResume triggers
     * the first load.
     */
    private lateinit var mAdapter: MyUavAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The false turns off event bus registration; isFullStatus keeps the base class default.
        init(com.jalnevel.module.common.R.string.my_uav, false)
    }

    override fun onResume() {
        super.onResume()
        getData()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mTitleBar.setRightTextAndIcon(getString(R.string.scan_qr_bind), R.mipmap.icon_scan) {
            toScan()
        }
        binding.refreshLayout.setOnRefreshListener(this)
        // Only pull-to-refresh is enabled, so the whole list arrives in one request with no
        // paging.
        binding.refreshLayout.setEnableLoadMore(false)
        initRecycler()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData()
    }

    private fun initRecycler() {
        mAdapter = MyUavAdapter(this, mPlatform)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as UavEntity
            // When the drone has no name, its serial number is passed as the title instead.
            UavDetailsActivity.toActivity(this, bean.sn, bean.name ?: bean.sn, mPlatform)
        }
        // Only taps on these two child ids reach the child-click listener below.
        mAdapter.addChildClickViewIds(R.id.item_to_monitor, R.id.layoutUpdate)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position] as UavEntity
            if (view.id == R.id.item_to_monitor) {
                // The monitoring screen is opened from the callback of this READ_PHONE_STATE
                // request.
                requestPermissions(
                    arrayOf(Manifest.permission.READ_PHONE_STATE),
                    com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                    com.jalnevel.module.lib_base.R.string.get_phone_state_per_des
                ) {
                    UavMonitorActivity.toActivity(mContext, bean)
                }
            } else if (view.id == R.id.layoutUpdate) {
                // The update screen also receives mFromMonitor, which nothing else in this class
                // uses.
                FirmwareUpdateActivity.toActivity(
                    this,
                    mFromMonitor,
                    bean.sn,
                    bean.name ?: bean.sn,
                    mPlatform
                )
            }
        }
    }

    fun getData() {
        // Platform mode asks for list type 1, otherwise type 0. The observer is bound to this
        // activity's lifecycle. finishRefresh runs first, so the spinner stops on both success and
        // error.
        viewModel.getMyUavList(if (mPlatform) 1 else 0)
            .observe(this, Observer<HttpResult<List<UavEntity>>> { t ->
                binding.refreshLayout.finishRefresh()
                val list = t.data
                // A code of "0" means success; any other code shows the server message and an
                // error view.
                if (t.code == "0") {
                    if (list!!.isNotEmpty()) {
                        mAdapter.setNewInstance(list.toMutableList())
                    } else {
                        // Old rows are cleared only when some exist, so a list that has just
                        // become empty stops showing stale drones.
                        if (mAdapter.data.isNotEmpty()) {
                            mAdapter.setNewInstance(arrayListOf())
                        }
                        mAdapter.setEmptyView(ViewUtils.emptyDataView(mContext))
                    }
                } else {
                    // A null message becomes an empty toast. The error view's retry calls getData
                    // again.
                    ToastUtil.showToast(mContext, t.msg ?: "")
                    mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) {
                        getData()
                    })
                }
            })
    }

    private fun toScan() {
        requestPermissions(
            arrayOf(Manifest.permission.CAMERA),
            com.jalnevel.module.lib_base.R.string.get_camera_per_title,
            com.jalnevel.module.lib_base.R.string.get_camera_per_des
        ) {
            ScanCaptureActivity.toActivityForResult(
                this, platform = mPlatform
            )
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Reloads only on RESULT_OK with either request code 201 or the scanner's own code, and
        // only when an Intent came back. Its contents are not read.
        if (resultCode == Activity.RESULT_OK && (requestCode == 201 ||
                    requestCode == ScanCaptureActivity.REQUESTCODE)
        ) {
            data?.let {
                getData()
            }
        }
        // super still runs for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
