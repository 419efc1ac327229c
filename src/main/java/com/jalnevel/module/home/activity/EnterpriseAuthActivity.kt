/*
 * Shows an enterprise account screen with a collapsing header, pull-to-refresh and load-more
 * paging, and buttons to go back, open recharge records or receive a package. onCreate first calls
 * init, which sizes the status-bar spacers, fades the toolbar with the app bar's scroll, and
 * registers this activity as the refresh listener. It then calls getCoachDetail, getData and
 * setData in that order. The refresh callbacks change the page state before calling getData again.
 */
package com.jalnevel.module.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.home.databinding.ActivityEnterpriseAuthBinding
import com.jalnevel.module.home.viewmodel.UCloudSyncViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.DensityUtil
import kotlin.math.abs

class EnterpriseAuthActivity : BaseBindingActivity<ActivityEnterpriseAuthBinding>(false),
    OnRefreshLoadMoreListener {

    private val viewModel: UCloudSyncViewModel by lazy {
        ViewModelProvider(this)[UCloudSyncViewModel::class.java]
    }

    companion object {
        const val DATA = "data"

        /**
         * Always puts an empty string under DATA, so mId is "" rather than null when the screen is
         * opened this way.
         */
        fun toActivity(activity: Context) {
            val intent = Intent(activity, EnterpriseAuthActivity::class.java)
            intent.putExtra(DATA, "")
            activity.startActivity(intent)
        }
    }

    /**
     * Read lazily from the launching intent; null if the intent carries no DATA extra.
     */
    private val mId by lazy {
        intent.getStringExtra(DATA)
    }

    private var mKeywords: String? = null

    /**
     * Starts at 0; a refresh resets it to 0 and each load-more adds one.
     */
    private var mPageIndex = 0
    private var isLoadMore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes no title and turns on event bus registration and full-status mode.
        init(null, true, true)
        // 获取教练详情
        getCoachDetail()
        getData()
        setData()
    }

    private fun setData() {
        binding.titleEnterpriseName.setText("示例企业")
        binding.tvName.setText("张三(13800000000)")
        binding.tvExpiryDate.setText("有效期至：2024年12月31日")
        binding.tvPackageName.setText("XXX套餐")
        binding.tvRemainNum.setText("套餐剩余账号：33个")

        binding.ivAvatar.glide(mContext, com.jalnevel.module.common.R.mipmap.default_avatar, "")
        binding.img.glide(mContext, "http://files.example/7de35c6b-2256-4354-8645-eb131fd35d34.png")
    }


    private fun getData() {

    }

    // 获取教练详情
    private fun getCoachDetail() {

    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Gives all three spacer views the status-bar height so the layout below them starts under
        // the status bar in full-status mode.
        binding.statusView.layoutParams = binding.statusView.layoutParams.apply {
            height = DensityUtil.getStatusHeighByDensity(mContext)
        }
        binding.statusView2.layoutParams = binding.statusView2.layoutParams.apply {
            height = DensityUtil.getStatusHeighByDensity(mContext)
        }
        binding.statusView3.layoutParams = binding.statusView3.layoutParams.apply {
            height = DensityUtil.getStatusHeighByDensity(mContext)
        }
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val alpha = abs(verticalOffset * 1.0f) / (appBarLayout.totalScrollRange)
            binding.toolbar.alpha = alpha
        }

        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun initListener() {
        super.initListener()
        binding.imgBack.setOnClickListener(this)
        binding.tvRechargeRecord.setOnClickListener(this)
        binding.tvReceivePackage.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Matches the tapped view against each bound view; any other view gets only the base
        // handling.
        when (v) {
            binding.imgBack -> {
                finish()
            }
            binding.tvRechargeRecord -> {
                RechargeRecordActivity.toActivity(this)
            }
            binding.tvReceivePackage -> {
                receivePackage()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Records that the next getData call is a fresh first page, not an appended one.
        isLoadMore = false
        mPageIndex = 0
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        mPageIndex++
        getData()
    }

    // 领取套餐
    private fun receivePackage() {
        ToastUtil.showToast("领取")
        // Disabled after the first tap, and nothing in this class turns it back on.
        binding.tvReceivePackage.isEnabled = false
    }

}
