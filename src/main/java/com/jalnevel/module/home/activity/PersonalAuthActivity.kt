/*
 * Shows a personal authorization screen with a collapsing header, pull-to-refresh paging and a few
 * action buttons. onCreate runs init to size three status-bar spacers, fade the toolbar with the
 * header's collapse and register this activity for refresh and load-more. It then calls
 * getCoachDetail, getData and setData, which fills the header with fixed text and images.
 * mPageIndex and isLoadMore are reset by a refresh and advanced by load-more, and both then call
 * getData. Clicks reach onClick because initListener registers this activity on the back,
 * recharge-record and receive buttons.
 */
package com.jalnevel.module.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ActivityEnterpriseAuthBinding
import com.jalnevel.module.home.viewmodel.UCloudSyncViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.DensityUtil

/**
 * descip:个人.授权管理
 *
 *
 */
class PersonalAuthActivity: BaseBindingActivity<ActivityEnterpriseAuthBinding>(false), OnRefreshLoadMoreListener {

    companion object {
        const val DATA = "data"

        fun toActivity(activity: Context) {
            Intent(activity, PersonalAuthActivity::class.java).apply {
                // Always stores an empty string under DATA, so mId is "" rather than null when the
                // screen is opened through this helper.
                putExtra(DATA, "")
            }.run {
                activity.startActivity(this)
            }
        }
    }


    /**
     * Read lazily from the launching intent; it is null only if the activity was started without a
     * DATA extra.
     */
    private val mId: String? by lazy { intent.getStringExtra(DATA) }
    private var mKeywords: String? = null
    /**
     * Zero-based page counter: a refresh sets it to 0 and each load-more adds one, giving 0, 1, 2
     * and so on.
     */
    private var mPageIndex = 0
    private var isLoadMore = false

    /**
     * Scoped to this activity by ViewModelProvider(this), so the same instance survives
     * configuration changes; it is created on first access.
     */
    private val viewModel: UCloudSyncViewModel by lazy {
        ViewModelProvider(this)[UCloudSyncViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title is passed as null because setData writes the title text straight into
        // binding.title.
        init(null, true, true)

        getCoachDetail()
        getData()
        setData()



    }

    private fun setData() {
        // The enterprise title is hidden here because this screen reuses the enterprise layout for
        // a person.
        binding.title.text = getString(R.string.title_personal_auth)
        binding.titleEnterpriseName.invisible()
        binding.tvName.text = "张三(13800000000)"
        binding.tvExpiryDate.text = "有效期至：2024年12月31日"
        binding.tvPackageName.text = "XXX套餐"
        binding.tvRemainNum.text = "套餐剩余账号：33个"

        binding.ivAvatar.glide(mContext, com.jalnevel.module.common.R.mipmap.default_avatar, "")
        binding.img.glide(mContext,"http://file.example/7de35c6b-2256-4354-8645-eb131fd35d34.png")
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The three spacers are set to the status bar height so header content is pushed below the
        // status bar.
        binding.statusView.updateLayoutParams<ViewGroup.LayoutParams> {
            height = DensityUtil.getStatusHeighByDensity(mContext)
        }
        binding.statusView2.updateLayoutParams<ViewGroup.LayoutParams> {
            height = DensityUtil.getStatusHeighByDensity(mContext)
        }
        binding.statusView3.updateLayoutParams<ViewGroup.LayoutParams> {
            height = DensityUtil.getStatusHeighByDensity(mContext)
        }
        // Fraction is |verticalOffset| / totalScrollRange: 0 when the header is fully expanded and
        // 1 when fully collapsed; for example a range of 300 with an offset of -150 gives 0.5, so
        // the toolbar is half opaque.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // 计算滑动比例
            val fraction = kotlin.math.abs(verticalOffset * 1f) / (appBarLayout.totalScrollRange)

            binding.toolbar.alpha = fraction

        })
        // This activity handles both callbacks through onRefresh and onLoadMore.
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
        // Views are matched against the binding's views; anything else falls into the empty branch
        // after the base class has handled it.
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

            else -> {}
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh clears load-more mode and restarts from the first page before fetching.
        isLoadMore = false
        mPageIndex = 0
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before getData so the request targets the next page.
        isLoadMore = true
        mPageIndex++
        getData()
    }

    private fun receivePackage() {
        ToastUtil.showToast("领取")
        // Disables the button after the first tap so repeated taps cannot trigger another claim on
        // this screen.
        binding.tvReceivePackage.isEnabled=false

    }


    private fun getCoachDetail(){

    }

    private fun getData(){

    }
}
