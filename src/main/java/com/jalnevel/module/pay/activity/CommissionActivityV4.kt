/*
 * Runs a commission screen with a header of totals and two tabbed list fragments switched by a
 * radio group. loadFragment caches each fragment in mmap under its key and shows only one.
 * Refresh, load-more, chart data and filters go to the fragment under currentFragmentKey.
 * getMyCommissionCount fetches counts through CommissionViewModel: an unfiltered call fills
 * commissionCountEntity and the header, while a filtered call after a search only updates the
 * current tab's chart. mHideData masks the header amounts, is pushed to both fragments and is
 * saved back to the stored user.
 */
package com.jalnevel.module.pay.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.bean.CommissionCountEntity
import com.jalnevel.module.pay.databinding.ActivityCommission4Binding
import com.jalnevel.module.pay.fragment.CoachLedFlyFragment
import com.jalnevel.module.pay.fragment.SaleOrderFragment
import com.jalnevel.module.pay.viewmodel.CommissionViewModel

class CommissionActivityV4 : BaseBindingActivity<ActivityCommission4Binding>(),
    OnRefreshLoadMoreListener {
    /**
     * Copy of the user's hide-amount flag; while true, showData returns early, so a late response
     * never overwrites the masked header.
     */
    private var mHideData: Boolean = false
    private val fm: FragmentManager = supportFragmentManager //获取Fragment管理器
    /**
     * Holds at most one fragment per key, COACH_LED_FLY or SALE_ORDER; every forwarding method
     * looks fragments up here, so a missing entry makes the call do nothing.
     */
    private val mmap = hashMapOf<String, Fragment>()// 保存加载过的Fragment
    /**
     * Starts on the first tab, matching the fragment added in init.
     */
    private var currentFragmentKey = COACH_LED_FLY //当前选中Fragment
    private var commissionCountEntity: CommissionCountEntity? = null
    private val viewModel: CommissionViewModel by lazy {
        ViewModelProvider(this).get(
            CommissionViewModel::class.java
        )
    }
    val userBean: LoginEntity? by lazy { AccountUtil.user }

    //筛选条件
    var mStartTime: String? = null
    /**
     * Filter values are set only from a search result in onActivityResult and are sent with every
     * later count request.
     */
    var mEndTime: String? = null
    var mKeyword: String? = null
    var mSearchUserId: String? = null
    var mClassId: String? = null
    /**
     * Null means no business-type filter; onActivityResult turns the bundle default of -1 into
     * null.
     */
    var mSaleBusinessType: Int? = null


    companion object {
        const val COACH_LED_FLY = "CoachLedFlyFragment"
        const val SALE_ORDER = "SaleOrderFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(null, true, true)
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        statusViewHeight()
        // Toolbar fades in as the header collapses, e.g. offset -150 with a scroll range of 300
        // gives alpha 0.5, and full collapse gives 1.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            binding.toolbar.alpha = Math.abs(verticalOffset * 1.0f) / appBarLayout.totalScrollRange
        })
        // The first tab's fragment is put in mmap before the request starts, so setChartData in
        // the response can reach it.
        loadFragment(R.id.frameLayout, CoachLedFlyFragment::class.java, currentFragmentKey)
        // True shows the loading dialog and asks for totals with no tab type, which become the
        // cached header data.
        getMyCommissionCount(true)

        // A missing user or brief defaults to showing amounts.
        mHideData = userBean?.basicUserBrief?.isHideAmount ?: false
        showAccountStatus(mHideData)
    }

    /**
     * Sizes the three placeholder views to the status bar height so content starts below it.
     */
    private fun statusViewHeight() {
        binding.statusView.apply {
            val params = layoutParams
            params.height = DensityUtil.getStatusHeighByDensity(mContext)
            layoutParams = params
        }
        binding.statusView2.apply {
            val params = layoutParams
            params.height = DensityUtil.getStatusHeighByDensity(mContext)
            layoutParams = params
        }
        binding.statusView3.apply {
            val params = layoutParams
            params.height = DensityUtil.getStatusHeighByDensity(mContext)
            layoutParams = params
        }
    }

    override fun initListener() {
        super.initListener()
        binding.imgBack.setOnClickListener(this)
        binding.ivHideData.setOnClickListener(this)
        binding.toWithdraw.setOnClickListener(this)
        binding.tvWithdrawRecord.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)

        // Each branch restyles both buttons, shows the tab's fragment and restores that fragment's
        // own load-more setting.
        binding.group.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                binding.rb0.id -> {
                    binding.rb0.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_white_radius20)
                    binding.rb1.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.transparent
                        )
                    )
                    currentFragmentKey = COACH_LED_FLY
                    // Read before loadFragment, which adds the entry; only a newly created
                    // fragment gets the cached totals pushed to its chart.
                    val hadFragment = mmap[currentFragmentKey] != null
                    loadFragment(R.id.frameLayout, CoachLedFlyFragment::class.java, currentFragmentKey)

                    // Falls back to enabling load-more if the fragment is missing or of another
                    // type.
                    binding.refreshLayout.setEnableLoadMore((mmap[currentFragmentKey] as? CoachLedFlyFragment)?.enableLoadMore ?: true)
                    if(!hadFragment){
                          setChartData(commissionCountEntity)
                    }
                }

                binding.rb1.id -> {
                    binding.rb1.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_white_radius20)
                    binding.rb0.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.transparent
                        )
                    )
                    currentFragmentKey = SALE_ORDER
                    // Same steps as the first tab, using the sale-order key and fragment.
                    val hadFragment = mmap[currentFragmentKey] != null
                    loadFragment(R.id.frameLayout, SaleOrderFragment::class.java, currentFragmentKey)

                    binding.refreshLayout.setEnableLoadMore((mmap[currentFragmentKey] as? SaleOrderFragment)?.enableLoadMore ?: true)
                    if(!hadFragment){
                        setChartData(commissionCountEntity)
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            // 返回按钮
            binding.imgBack -> {
                finish()
            }

            // 隐藏数据
            binding.ivHideData -> {
                // Toggles the mask, redraws the header and both fragments, then stores the choice
                // on the user so init reads it next time.
                mHideData = !mHideData
                showAccountStatus(mHideData)
                userBean?.basicUserBrief?.isHideAmount = mHideData
                AccountUtil.saveUser(userBean)
            }

            // 提现
            binding.toWithdraw -> {
                Routes.startActivity(
                    this,
                    "/module_pay/activity/WithdrawSelectActivity"
                )
            }

            // 提现记录
            binding.tvWithdrawRecord -> {
                WithdrawRecordActivity.toActivity(this)
            }
        }
    }

    /**
     * 展示账户状态
     * @param hideData Boolean
     */
    private fun showAccountStatus(hideData: Boolean) {
        // Both cached fragments receive the state, not only the visible one, so a tab matches when
        // switched back to.
        if (hideData) {
            binding.ivHideData.setImageResource(R.mipmap.icon_hide_data)
            this@CommissionActivityV4.hideData()

        } else {
            binding.ivHideData.setImageResource(R.mipmap.icon_show_data)
            // Redraws from cached totals; if none have loaded yet, the header keeps the mask text.
            showData(commissionCountEntity)
        }
        (mmap[COACH_LED_FLY] as? CoachLedFlyFragment)?.showAccountStatus(hideData)
        (mmap[SALE_ORDER] as? SaleOrderFragment)?.showAccountStatus(hideData)
    }

    @SuppressLint("SetTextI18n")
    private fun hideData() {
        // Every amount is replaced by the same fixed mask.
        binding.tvTotalMoney.text = "****"
        binding.tvBringFlyCommission.text = "****"
        binding.tvSaleCommission.text = "****"
        binding.tvMyBalance.text = "****"
        binding.tvHaveWithdraw.text = "****"
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 搜索
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            val bundle = data!!.extras ?: return
            mStartTime = bundle.getString("startTime")
            mEndTime = bundle.getString("endTime")
            mKeyword = bundle.getString("keyword")
            mSearchUserId = bundle.getString("searchUserId")
            mClassId = bundle.getString("classId")
            val className = bundle.getString("className")
            // getInt returns -1 when the key is absent; that value is turned into null just below.
            mSaleBusinessType = bundle.getInt("saleBusinessType", -1)
            val saleBusinessTypeName = bundle.getString("saleBusinessTypeName")

            if (mSaleBusinessType != null && mSaleBusinessType == -1) {
                mSaleBusinessType = null
            }

            // Only the current tab is filtered; the coach tab takes a class, the sale tab a
            // business type.
            if (currentFragmentKey == COACH_LED_FLY) {
                (mmap[currentFragmentKey] as? CoachLedFlyFragment)?.filter(
                    mStartTime,
                    mEndTime,
                    mKeyword,
                    mSearchUserId,
                    mClassId,
                    className
                )
            } else if (currentFragmentKey == SALE_ORDER) {
                (mmap[currentFragmentKey] as? SaleOrderFragment)?.filter(
                    mStartTime,
                    mEndTime,
                    mKeyword,
                    mSearchUserId,
                    mSaleBusinessType,
                    saleBusinessTypeName
                )
            }

            // Reloads the current list, then requests counts for the filter without the dialog;
            // that response only reaches the chart.
            onRefresh(binding.refreshLayout)
            getMyCommissionCount(false)
        }
    }

    /**
     * Forwards to the current tab only; the other tab keeps its data.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (currentFragmentKey == COACH_LED_FLY) {
            (mmap[currentFragmentKey] as? CoachLedFlyFragment)?.onRefresh()
        } else if (currentFragmentKey == SALE_ORDER) {
            (mmap[currentFragmentKey] as? SaleOrderFragment)?.onRefresh()
        }
    }

    /**
     * Paging is forwarded to the current tab only, like refresh.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (currentFragmentKey == COACH_LED_FLY) {
            (mmap[currentFragmentKey] as? CoachLedFlyFragment)?.onLoadMore()
        } else if (currentFragmentKey == SALE_ORDER) {
            (mmap[currentFragmentKey] as? SaleOrderFragment)?.onLoadMore()
        }
    }

    /**
     * Ends both indicators, whichever one is running.
     */
    fun refreshAndLoadMoreFinish() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    fun autoRefresh() {
        binding.refreshLayout.autoRefresh()
    }

    /**
     * 我的佣金统计
     *
     */
    fun getMyCommissionCount(isTotalData: Boolean = true) {
        // The first argument is null for totals, otherwise 1 for the coach tab and 0 for the sale
        // tab; e.g. a search on the sale tab sends 0 plus the filters.
        if (isTotalData) {
            LoadDialog.show(this)
        }
        viewModel.getMyCommissionCount(
            if (isTotalData) null else if (currentFragmentKey == COACH_LED_FLY) 1 else 0,
            mSaleBusinessType,
            mStartTime,
            mEndTime,
            mKeyword,
            mSearchUserId,
            mClassId
        )
            .observe(this, { result ->
                LoadDialog.dismiss(this)
                // "0" marks success; any other code shows the message, or an empty toast when it
                // is null.
                if (result.code == "0") {
                    val entity = result.data
                    // Only an unfiltered response replaces the cached totals and header.
                    if (isTotalData) {
                        commissionCountEntity = entity
                        showData(commissionCountEntity)
                    }
                    setChartData(entity)
                } else ToastUtil.showToast(this@CommissionActivityV4, result.msg ?: "")
            })
    }

    /**
     * Chart data goes to the current tab's fragment only.
     */
    private fun setChartData(data: CommissionCountEntity?) {
        if (currentFragmentKey == COACH_LED_FLY) {
            (mmap[currentFragmentKey] as? CoachLedFlyFragment)?.setChartData(data)
        } else if (currentFragmentKey == SALE_ORDER) {
            (mmap[currentFragmentKey] as? SaleOrderFragment)?.setChartData(data)
        }
    }

    /**
     * 展示佣金信息
     * @param commissionDetailEntity CommissionCountEntity
     */
    private fun showData(commissionDetailEntity: CommissionCountEntity?) {
        // While hidden, returns so the mask stays; a null entity also leaves the previous text.
        if (mHideData) {
            return
        }
        commissionDetailEntity?.let {
            binding.tvTotalMoney.text = DoubleUtil.getYuanPrice(it.totalAmount)
            binding.tvBringFlyCommission.text = DoubleUtil.getYuanPrice(it.takeFlyCommission)
            binding.tvSaleCommission.text = DoubleUtil.getYuanPrice(it.salesOrderCommission)
            binding.tvMyBalance.text = DoubleUtil.getYuanPrice(it.balance)
            binding.tvHaveWithdraw.text = DoubleUtil.getYuanPrice(it.withdrawAmount)
        }
    }

    /**
     * 加载Fragment
     * @param t Class<T>
     */
    private fun <T : Fragment> loadFragment(parentId: Int, t: Class<T>, key: String) =
        fm.beginTransaction().run {
            // Every cached fragment is hidden first, so only the selected one stays visible.
            mmap.forEach {
                hide(it.value)
            }
            // A fragment already attached under this tag, such as one the manager restored, is
            // reused and re-cached instead of adding a duplicate.
            val f = fm.findFragmentByTag(key)?.also {
                mmap[key] = it
                show(it)
            } ?: run {
                // Creates one through its no-arg constructor only when not cached, tagged with the
                // key so the next lookup finds it by tag; this branch returns null.
                if (mmap[key] == null) {
                    val element = t.newInstance()!!
                    mmap[key] = element
                    add(parentId, element, key)
                }
                return@run null
            }
            // Commits even after state is saved, accepting that this transaction may be lost on
            // restore.
            commitAllowingStateLoss()
            f
        }

    /**
     * Lets callers set paging on the shared refresh layout; switching tabs resets it from the
     * fragment's enableLoadMore.
     */
    fun setEnableLoadMore(enableLoadMore: Boolean) {
        binding.refreshLayout.setEnableLoadMore(enableLoadMore)
    }
}
