/*
 * Shows the review progress of one hire post, identified by the "id" intent extra, and drives a
 * single action button whose role depends on the post's status. At start and on every
 * pull-to-refresh, getPostProgressDetails loads the details, fills a two-row list and restyles the
 * button; on failure the loading manager switches to its retry view, whose click repeats the same
 * request. postProgressBean holds the last loaded details and is what onClick reads: status 0
 * offers a revoke confirmation, and status 1 opens the repost screen once permissions are granted.
 * Bus events carrying the release-success or delete-hire codes close the screen.
 */
package com.jalnevel.module.home.activity

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.ReleasePostProgressListAdapter
import com.jalnevel.module.home.bean.PostProgressBean
import com.jalnevel.module.home.databinding.ActivityReleasePostProgressBinding
import com.jalnevel.module.home.viewmodel.ReleasePostProgressViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog

class ReleasePostProgressActivity : BaseBindingActivity<ActivityReleasePostProgressBinding>(),
    OnRefreshListener {

    /**
     * Created on first use and scoped to this activity through ViewModelProvider, so it outlives
     * configuration changes.
     */
    private val viewModel: ReleasePostProgressViewModel by lazy {
        ViewModelProvider(this)[ReleasePostProgressViewModel::class.java]
    }

    /**
     * Replaced rather than cleared on each successful load. It holds a createTime-only header row
     * followed by the full bean, or just the header when data is null.
     */
    private var progressList = mutableListOf<PostProgressBean>()
    private lateinit var mAdapter: ReleasePostProgressListAdapter

    private lateinit var mLoadingManager: LoadingAndRetryManager

    /**
     * Read once in init and may be null; it is passed as-is to the detail request and only added
     * to the repost route when non-null.
     */
    private var mPostId: String? = null
    private var applyTenantId: String? = null

    /**
     * Null until the first successful load, and onClick shows a data-error toast while it is null.
     * A failed reload keeps the previous value, and revokeHireCheck changes its status locally.
     */
    private var postProgressBean: PostProgressBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        init(R.string.check_record)

    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)


        mPostId = intent?.getStringExtra("id")
        applyTenantId = intent?.getStringExtra("applyTenantId")

        // The retry view re-runs the same detail request, so one listener serves both the initial
        // failure and later failures.
        mLoadingManager = LoadingAndRetryManager(binding.linear,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener {
                        getPostProgressDetails()
                    }
                }
            })
        // Content is only shown after a successful result, so the loading view stays up until
        // then.
        mLoadingManager.showLoading()

        // mAdapter is lateinit and the result observer calls it, so the recycler must be set up
        // before the first request.
        initRecycler()

        getPostProgressDetails()

    }

    override fun initListener() {
        super.initListener()

        // Both registrations pass this, so taps reach onClick and pulls reach onRefresh.
        binding.reSubmit.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
    }


    private fun initRecycler() {
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager

        mAdapter = ReleasePostProgressListAdapter(mContext)
        binding.recyclerView.adapter = mAdapter

    }

    override fun onClick(v: View?) {
        super.onClick(v)

        if (v == binding.reSubmit) {
            if (postProgressBean != null) {
                // Only statuses 0 and 1 act here; any other status makes the tap do nothing.
                if (postProgressBean?.status == 0) {

                    val popViewBinding = HintPopViewBinding.inflate(layoutInflater)
                    val myPopupWindowManager = MyPopupWindowManager(v, popViewBinding.root, object : PopClickListener {
                        override fun result(result: Int, view: View?) {
                            when (result) {
                                // Result 0 is treated as the confirm choice, and any other result
                                // dismisses without revoking.
                                0 -> {
                                    // 撤销审批
                                    revokeHireCheck()
                                }
                            }
                        }
                    }, mContext.getString(com.jalnevel.module.common.R.string.hint), getString(R.string.sure_post_revoke))
                    myPopupWindowManager.show()

                } else if (postProgressBean?.status == 1) {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE
                        ),
                        com.jalnevel.module.lib_base.R.string.get_location_per_title,
                        com.jalnevel.module.lib_base.R.string.get_location_per_des4
                    ) {
                        val map = HashMap<String, String>()
                        mPostId?.let { map["id"] = it }
                        // applyTenantId is always put in the map, with an empty value when null,
                        // whereas id is left out entirely when null.
                        map["applyTenantId"] = applyTenantId ?: ""
                        Routes.startActivity(mContext, "/module_home/activity/ReleaseHirePostActivity", map)
                    }

                }
            } else {
                ToastUtil.showToast(com.jalnevel.module.common.R.string.data_error)
            }
        }
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)

        if (event is IMessageEvent<*>) {
            when (event.code) {
                // Either code means this post's progress is no longer current, so the screen
                // closes.
                HomeModuleConfig.RELEASE_POST_SUCCESS_FLAG, HomeModuleConfig.DELETE_HIRE_INFO_FLAG -> {
                    finish()
                }
            }
        }
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {

        getPostProgressDetails()

    }


    private fun getPostProgressDetails() {
        // Each call observes a fresh LiveData with this activity as owner, and the refresh spinner
        // is stopped on both success and failure.
        viewModel.getPostProgressDetails(mPostId).observe(this) { result ->

            binding.refreshLayout.finishRefresh()

            if (result.code == "0") {
                postProgressBean = result.data
                mLoadingManager.showContent()

                progressList = mutableListOf()
                // For example, if createTime is T, the list becomes [PostProgressBean(createTime =
                // T), data], so the adapter shows a start row before the actual record.
                progressList.add(PostProgressBean(createTime = result.data?.createTime))

                result.data?.let {
                    progressList.add(it)
                }

                mAdapter.setNewInstance(progressList)

                // The button is hidden only for status 2. Null data or any other status leaves it
                // visible.
                binding.reSubmit.visibleOrGone(result.data?.status != 2)

                // Status 1 gets the filled resubmit style and status 0 the outlined revoke style.
                // Other statuses keep whatever style was set before.
                if (postProgressBean?.status == 1) {
                    binding.reSubmit.text = getString(R.string.re_submit)
                    binding.reSubmit.setTextColor(
                        ContextCompat.getColor(
                            mContext, com.jalnevel.module.lib_base.R.color.color_FFFFFF
                        )
                    )
                    binding.reSubmit.setBackgroundResource(com.jalnevel.module.common.R.drawable.selector_tv_blue2)
                } else if (postProgressBean?.status == 0) {
                    binding.reSubmit.text = getString(R.string.cancel_revoke)
                    binding.reSubmit.setTextColor(
                        ContextCompat.getColor(
                            mContext, com.jalnevel.module.lib_base.R.color.theme_color2
                        )
                    )
                    binding.reSubmit.setBackgroundResource(com.jalnevel.module.common.R.drawable.blue_stroke_shape20)
                }

            } else {
                // postProgressBean is not cleared here, so the button still acts on the last
                // successful data.
                mLoadingManager.showRetry()
                ToastUtil.showToast(result.msg)
            }
        }
    }

    /**
     * Sends the revoke request under a blocking dialog. On success it posts the revoke event, sets
     * the local status to 1 and restyles the button without reloading, so the next tap takes the
     * repost path. On failure it only shows the server message.
     */
    private fun revokeHireCheck() {
        LoadDialog.show(mContext)
        viewModel.revokeHireCheck(postProgressBean?.id).observe(this) { result ->
            LoadDialog.dismiss(mContext)

            if (result.code == "0") {
                IEventBus.post(IMessageEvent(HomeModuleConfig.REVOKE_HIRE_POST_FLAG, ""))

                postProgressBean?.status = 1

                binding.reSubmit.text = getString(R.string.re_submit)
                binding.reSubmit.setTextColor(
                    ContextCompat.getColor(
                        mContext, com.jalnevel.module.lib_base.R.color.color_FFFFFF
                    )
                )
                binding.reSubmit.setBackgroundResource(com.jalnevel.module.common.R.drawable.selector_tv_blue2)

                ToastUtil.showToast(R.string.revoke_success)
            } else {
                ToastUtil.showToast(result.msg)
            }
        }
    }


}
