/*
 * Shows the user's organization join applications, or a prepare page when there are none. The list
 * comes from the "JoinOrgList" intent extra when the caller supplies one; otherwise it is fetched
 * through JoinOrgListViewModel. The loading manager and adapter must exist before either path
 * fills the list. Taps on list items route by auditStatus and then settledStatus. A tap on a
 * settled item's view instead opens a popup with back-office account text that can be copied.
 * Pull-to-refresh, the retry view and a JOIN_ORG_FLAG event bus message all reload through
 * onRefreshData.
 */
package com.jalnevel.module.home.activity.org

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.manager.MyGridLayoutManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.GeneralPrepareGridAdapter
import com.jalnevel.module.home.adapter.JoinOrgListAdapter
import com.jalnevel.module.home.bean.JoinOrgMyTenantBean
import com.jalnevel.module.home.databinding.ActivityJoinOrgListBinding
import com.jalnevel.module.home.viewmodel.JoinOrgListViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.utils.AppUtils
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.Routes

/**
 * Serves as its own refresh/load-more listener and as the click listener for the prepare page's
 * three buttons.
 */
class JoinOrgListActivity : BaseBindingActivity<ActivityJoinOrgListBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Created in initRecycler, which init runs before anything calls setNewInstance on it.
     */
    private lateinit var mAdapter: JoinOrgListAdapter
    /**
     * Scoped to this activity through ViewModelProvider, so it is created on first use and then
     * reused.
     */
    private val viewModel: JoinOrgListViewModel by lazy {
        ViewModelProvider(this)[JoinOrgListViewModel::class.java]
    }
    /**
     * A null or empty value makes init fetch from the network instead of showing it.
     */
    private var joinOrgList: List<JoinOrgMyTenantBean>? = null

    /**
     * Set back to 0 by onRefreshData and raised by one on each onLoadMore.
     */
    private var mPageIndex = 0
    private var isLoadMore = false
    /**
     * Wraps recyclerView, so loading, content and retry states replace the list area.
     */
    private lateinit var mLoadingManager: LoadingAndRetryManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.join_org)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // A missing intent or a missing extra leaves joinOrgList null, which leads to a fetch.
        joinOrgList =
            intent?.getParcelableArrayListExtra<JoinOrgMyTenantBean>("JoinOrgList")
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView,
            object : OnLoadingAndRetryListener {
                // The retry view reloads from the first page.
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener {
                        onRefreshData()
                    }
                }

            })
        // The loading state stays until a later showContent or showRetry call.
        mLoadingManager.showLoading()
        // This must run before the branch below, because both branches use mAdapter.
        initRecycler()
        if (joinOrgList.isNullOrEmpty()) {
            onRefreshData()
        } else {
            // The adapter is given a mutable copy, not the list taken from the intent.
            mAdapter.setNewInstance(joinOrgList?.toMutableList() ?: ArrayList())
            mLoadingManager.showContent()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
        // All three prepare-page buttons go through onClick below.
        binding.preparePage.zeroJoinTv.setOnClickListener(this)
        binding.preparePage.ljGetTv.setOnClickListener(this)
        binding.preparePage.nextTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.preparePage.zeroJoinTv || v == binding.preparePage.ljGetTv || v == binding.preparePage.nextTv) {
            // Returns early when AppUtils.doubleClick() reports a repeated tap, so the route opens
            // only once.
            if (AppUtils.doubleClick()) {
                return
            }
            // After the permission request, the callback opens JoinOrgActivity and finishes this
            // screen, so going back does not return to the empty prepare page.
            requestPermissions(
                arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_PHONE_STATE),
                com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                com.jalnevel.module.lib_base.R.string.get_phone_state_per_des,
            ) {
                Routes.startActivity(mContext, "/module_home/activity/JoinOrgActivity")
                finish()
            }
        }
    }

    private fun initRecycler() {
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        // The callback gets the item, an ignored position and a type: 0 means the item's button,
        // any other value means the item view.
        mAdapter = JoinOrgListAdapter(mContext) { data, _, type ->
            when (type) {
                0 -> {//button
                    // An auditStatus of 0 or 2 opens the progress screen; any other value hands
                    // the choice to settledStatus.
                    when (data.auditStatus) {
                        0, 2 -> {
                            val bundle = HashMap<String, Any?>()
                            // A null applyId becomes an empty string and a null settledStatus
                            // becomes 0; applyTenantId is added only when tenantId is non-empty,
                            // so otherwise the key is absent.
                            bundle["applyId"] = data.applyId ?: ""
                            bundle["settledStatus"] = data.settledStatus ?: 0
                            if (!data.tenantId.isNullOrEmpty()) {
                                bundle["applyTenantId"] = data.tenantId
                            }
                            Routes.startActivity(
                                mContext, "/module_home/activity/JoinOrgProgressActivity", bundle
                            )
                        }

                        else -> {
                            // For example, auditStatus 1 with settledStatus 2 opens
                            // OrgDetailActivity with tenantId as "id". Any other settledStatus,
                            // including null, does nothing.
                            when (data.settledStatus) {
                                0, 1 -> {
                                    val bundle = HashMap<String, Any?>()
                                    bundle["applyId"] = data.applyId ?: ""
                                    // Only 0 or 1 reach this branch, so no default is needed.
                                    bundle["settledStatus"] = data.settledStatus
                                    if (!data.tenantId.isNullOrEmpty()) {
                                        bundle["applyTenantId"] = data.tenantId
                                    }
                                    Routes.startActivity(
                                        mContext, "/module_home/activity/JoinOrgManagerPrepareActivity", bundle
                                    )
                                }

                                2 -> {
                                    val bundle = HashMap<String, Any?>()
                                    bundle["id"] = data.tenantId ?: ""
                                    Routes.startActivity(
                                        mContext, "/module_home/activity/OrgDetailActivity", bundle
                                    )
                                }

                                else -> {}
                            }
                        }
                    }
                }
                else -> { // view
                    // Only settled items (settledStatus 2) react to a view tap.
                    if (data.settledStatus == 2) {
                        // Shows the back-office address and account, with a button to copy them
                        val popBinding = HintPopViewBinding.inflate(layoutInflater)
                        popBinding.titleTv.text = getString(R.string.back_url2)
                        // Null URL, account or password values are formatted as empty strings.
                        popBinding.content.text = getString(
                            R.string.back_account_info,
                            data.managerClientUrl ?: "",
                            data.applyTenantManagerAccount ?: "",
                            data.applyTenantManagerPwd ?: ""
                        )
                        popBinding.cancel.text = getString(R.string.title_close2)
                        popBinding.sure.text = getString(R.string.title_copy)
                        MyPopupWindowManager(
                            binding.recyclerView,
                            popBinding.root,
                            object : PopClickListener {
                                override fun result(result: Int, view: View?) {
                                    // A result of 0 copies the same formatted text that the popup
                                    // shows; other results do nothing here.
                                    if (result == 0) {
                                        val clipboard =
                                            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                        clipboard.setPrimaryClip(
                                            ClipData.newPlainText(
                                                "joinOrgInfo",
                                                getString(
                                                    R.string.back_account_info,
                                                    data.managerClientUrl ?: "",
                                                    data.applyTenantManagerAccount ?: "",
                                                    data.applyTenantManagerPwd ?: ""
                                                )
                                            )
                                        )
                                        ToastUtil.showToast(com.jalnevel.module.common.R.string.already_copy)
                                    }
                                }
                            }
                        ).show()
                    }
                }
            }
        }
        binding.recyclerView.adapter = mAdapter
    }

    /**
     * Set only in initRecycler2, which runs only from defaultPrePareUi.
     */
    private lateinit var mAdapter2: GeneralPrepareGridAdapter
    private fun initRecycler2() {
        // imgIds and contents are paired by index, so both arrays must keep the same length or
        // contents[index] throws.
        val imgIds = arrayOf(
            R.mipmap.pre_img2,
            R.mipmap.pre_img3,
            R.mipmap.pre_img4,
            R.mipmap.pre_img5,
            R.mipmap.pre_img6,
        )
        val contents = arrayOf(
            R.string.org_license2,
            R.string.org_icon2,
            R.string.org_details2,
            R.string.org_logo2,
            R.string.org_des2,
        )
        val imgs = mutableListOf<FileTypeBean>()
        val imgsTemp = mutableListOf<Int>()
        imgIds.forEachIndexed { index, i ->
            val bean = FileTypeBean()
            bean.pathId = i
            bean.fileName = getString(contents[index])
            if (imgs.add(bean)) {
                imgsTemp.add(i)
            }
        }
        mAdapter2 = GeneralPrepareGridAdapter(mContext) { _, position, _, _ ->
            val bundle = hashMapOf<String, Any>("imgs" to imgs, "index" to (position ?: 0))
            Routes.startActivity(
                mContext, "/module_common/activity/MaxImgActivity", bundle
            )
        }
        // A two-column grid with scrolling switched off through MyGridLayoutManager.
        val layoutManager = MyGridLayoutManager(mContext, 2)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        layoutManager.setScrollEnabled(false)
        // The sample images go in the prepare page's own grid, so the org list keeps its linear
        // layout manager and adapter.
        binding.preparePage.recyclerView.layoutManager = layoutManager
        binding.preparePage.recyclerView.adapter = mAdapter2
        // This is the same list the click callback captures, so the viewer receives the items
        // shown in the grid.
        mAdapter2.setNewInstance(imgs)
    }

    /**
     * Every reload path comes here: init, retry, pull-to-refresh and the event bus.
     */
    private fun onRefreshData() {
        mPageIndex = 0
        isLoadMore = false
        getOrgList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    /**
     * Sets the paging state for the next page before fetching.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPageIndex += 1
        isLoadMore = true
        getOrgList()
    }

    override fun <T> onMessageEvent(t: T) {
        super.onMessageEvent(t)
        // Other events go only to the base class.
        if (t is IMessageEvent<*> && t.code == HomeModuleConfig.JOIN_ORG_FLAG) {
            onRefreshData()
        }
    }

    private fun getOrgList() {
        // Each call observes the LiveData returned by the view model with this activity as the
        // lifecycle owner. finishRefresh runs on every emission, on success and on failure, so the
        // pull indicator stops either way.
        viewModel.getOrgList().observe(this) {
            binding.refreshLayout.finishRefresh()
            // The code "0" marks success. Null or empty data swaps the list for the prepare page.
            if (it.code == "0") {
                val list = it.data
                if (list.isNullOrEmpty()) {
                    binding.refreshLayout.gone()
                    binding.preparePage.main.visible()
                    defaultPrePareUi()
                } else {
                    binding.refreshLayout.visible()
                    binding.preparePage.main.gone()
                    // Replaces the adapter's contents as a whole instead of appending to them.
                    mAdapter.setNewInstance(list.toMutableList())
                    mLoadingManager.showContent()
                }
            } else {
                // The server message is shown, and the retry view's click runs onRefreshData
                // again.
                ToastUtil.showToast(it.msg)
                mLoadingManager.showRetry()
            }
        }
    }

    private fun defaultPrePareUi() {
        val view = binding.preparePage.topBg
        val layoutParams = view.layoutParams
        // Multiplying before dividing keeps integer precision: a display height of 2000 gives
        // 2000*3/5 = 1200.
        layoutParams.height = DensityUtil.getDisplayHeight2(mContext) * 3 / 5
        view.layoutParams = layoutParams
        val des = getString(R.string.join_submit_data_des)
        val build = SpannableStringBuilder()
        build.append(des)
        // The span covers the last six characters of the description; with 40 characters, that is
        // indices 34 to 40. Tapping it scrolls the prepare page to the top of titleLayout4.
        build.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {// 点击事件
                    binding.preparePage.scrollView.smoothScrollTo(
                        0, binding.preparePage.titleLayout4.top
                    )
                }

                override fun updateDrawState(ds: TextPaint) {// 自定义显示效果
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(mContext, com.jalnevel.module.lib_base.R.color.theme_color2)
                    ds.isUnderlineText = false//super.updateDrawState(ds)方法默认有下划线
                }
            }, des.length - 6, des.length, 0
        )
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        binding.preparePage.joinSubmitDataDesTv.movementMethod = LinkMovementMethod.getInstance()
        binding.preparePage.joinSubmitDataDesTv.setText(build, TextView.BufferType.SPANNABLE)
        // The grid adapter is rebuilt each time the prepare page is shown.
        initRecycler2()
    }


}
