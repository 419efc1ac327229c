/*
 * Shows one coach's profile and a paged list of that coach's evaluations, both loaded through
 * AllCoachViewModel using the id from the launching intent. onCreate calls init first, then
 * requests the detail behind a loading dialog and the first evaluation page. A successful detail
 * result fills the header views and label chips in setData, and list results go into
 * CoachAppraiseAdapter. Pull-to-refresh and load-more share isLoadMore and mPageIndex, which
 * getTakeFlyEvaluateList reads to decide whether to replace or append rows.
 */
package com.jalnevel.module.fly.activity.student

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.CoachDetailEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.fly.adapter.CoachAppraiseAdapter
import com.jalnevel.module.fly.databinding.ActivityCoachDetailBinding
import com.jalnevel.module.fly.viewmodel.AllCoachViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.view.LoadDialog
import kotlin.math.abs

/**
 *教练详情页
 */
class CoachDetailActivity : BaseBindingActivity<ActivityCoachDetailBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Read once, on first use, from the extra stored under DATA; if it is absent both requests
     * send an empty string instead.
     */
    private val mId by lazy {
        intent.getStringExtra(DATA)
    }
    private lateinit var mAdapter: CoachAppraiseAdapter

    // 刷新加载更多
    private var isLoadMore = false
    /**
     * Zero-based page number sent with every evaluation request: onRefresh resets it to 0,
     * onLoadMore increments it, and a failed load-more decrements it again.
     */
    private var mPageIndex = 0
    private var mKeywords: String? = null
    /**
     * Obtained through ViewModelProvider, so the same instance is returned for this activity
     * across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[AllCoachViewModel::class.java]
    }

    /**
     * 启动页面
     */
    companion object {
        const val DATA = "data"

        /**
         * Stores the id under DATA, which is the key mId reads back.
         */
        fun toActivity(activity: Context, id: String) {
            val intent = Intent(activity, CoachDetailActivity::class.java)
            intent.putExtra(DATA, id)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init must run before the two requests because it creates mAdapter, which the error
        // branch of getCoachDetail uses.
        init(null, true, true)
        getCoachDetail()
        getTakeFlyEvaluateList()
    }

    /**
     * 设置教练
     */
    private fun setData(data: CoachDetailEntity) {
        binding.tvName.text = data.realName
        // A null or blank description falls back to the no_data3 string.
        binding.tvIntro.text = if (data.description.isNullOrBlank()) {
            getString(R.string.no_data3)
        } else {
            data.description
        }
        binding.tvNum.text = getString(R.string.title_num_count, data.flyCount)
        binding.tvTime.text = TimeUtils.computingTime6(data.flyTime)
        binding.tvAvgScore.text = getString(
            R.string.score10,
            data.avgScore.toString()
        )
        binding.ivAvatar.glide(
            mContext,
            R.mipmap.default_avatar,
            data.avatar
        )
        binding.ratingbarCount.text =
            getString(R.string.score10, data.avgStars.toString())
        // avgStars feeds both the numeric text above and the star bar.
        binding.ratingbar.rating = data.avgStars
        if (!data.labels.isNullOrEmpty()) {
            // Each label becomes a single-line purple chip with 5dp horizontal and 2dp vertical
            // padding and a 4dp right margin, appended to layoutLabel in list order.
            for (i in 0 until data.labels!!.size) {
                val label = TextView(mContext).apply {
                    setBackgroundResource(R.drawable.shape_rectangle_stroke_purple_radius10)
                    text = data.labels!![i].labelName
                    setLines(1)
                    setPadding(
                        DensityUtil.dp2px(mContext, 5),
                        DensityUtil.dp2px(mContext, 2),
                        DensityUtil.dp2px(mContext, 5),
                        DensityUtil.dp2px(mContext, 2)
                    )
                    setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.purple
                        )
                    )
                    textSize = 10F
                    layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(
                                0, 0, DensityUtil.dp2px(mContext, 4), 0
                            )
                        }
                }
                binding.layoutLabel.addView(label)
            }
        }
    }

    /**
     * 初始化方法
     */
    override fun init(
        title: String?,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
        //---------设置代码获得状态栏高度，并设置状态栏高度，有了这个，不用把高度写死了---------//
        binding.statusView.layoutParams = binding.statusView.layoutParams.apply {
            height = DensityUtil.getStatusHeighByDensity(mContext)
        }
        binding.statusView2.layoutParams = binding.statusView2.layoutParams.apply {
            height = DensityUtil.getStatusHeighByDensity(mContext)
        }
        binding.statusView3.layoutParams = binding.statusView3.layoutParams.apply {
            height = DensityUtil.getStatusHeighByDensity(mContext)
        }
        //---------设置代码获得状态栏高度，并设置状态栏高度，有了这个，不用把高度写死了---------//
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, i: Int ->
            val percentage = abs(i * 1F) / appBarLayout.totalScrollRange
            // The offset i is 0 when the bar is fully expanded and falls to minus totalScrollRange
            // when it is collapsed, so the toolbar fades from transparent to opaque; for example,
            // an offset of -150 with a range of 300 gives alpha 0.5.
            binding.toolbar.alpha = percentage
        })

        mAdapter = CoachAppraiseAdapter(mContext)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
        // 点击评价条目不做处理
        mAdapter.setOnItemClickListener { _, _, _ ->
        }

        // The activity itself receives both refresh and load-more callbacks.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    /**
     * 初始化View的监听方法
     */
    override fun initListener() {
        super.initListener()
        // The back button is routed to onClick below.
        binding.imgBack.setOnClickListener(this)
    }

    /**
     * 控件点击方法
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.imgBack) {
            finish()
        }
    }

    /**
     * 刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        // A refresh restarts at page 0 and clears isLoadMore, so the result replaces the list
        // instead of extending it.
        mPageIndex = 0
        getTakeFlyEvaluateList()
    }

    /**
     * 加载更多
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        // The page is advanced before the request, so the call asks for the next page.
        mPageIndex++
        getTakeFlyEvaluateList()
    }

    /**
     * 获取教练详情
     */
    private fun getCoachDetail() {
        // The dialog is dismissed on the first result, whatever its code.
        LoadDialog.show(mContext)
        viewModel.getCoachDetail(mId ?: "").observe(this) {
            LoadDialog.dismiss(mContext)
            // Code "0" means success and data is then assumed non-null; any other code shows the
            // message and puts a retry view into the list's empty view, where retry simply calls
            // this method again.
            when (it.code) {
                "0" -> setData(it.data!!)
                else -> {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                    mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext, onClickRetry = {
                        getCoachDetail()
                    }))
                }
            }
        }
    }

    /**
     * 获取飞行评价列表
     */
    private fun getTakeFlyEvaluateList() {
        viewModel.getTakeFlyEvaluateList(mId ?: "", mPageIndex).observe(this) {
            // Both indicators are stopped whichever action started the request.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            when (it.code) {
                "0" -> {
                    // loadMoreEnable on the returned page decides whether further pages may be
                    // requested.
                    binding.refreshLayout.setEnableLoadMore(it.data!!.loadMoreEnable())
                    // Null records leave the list untouched.
                    it.data!!.records?.let { data ->
                        if (data.isNotEmpty()) {
                            // A non-empty page is appended on load-more and replaces the list
                            // otherwise; an empty first page clears the list and shows the
                            // empty-data view, while an empty load-more page changes nothing.
                            if (isLoadMore) mAdapter.addData(data)
                            else mAdapter.setNewInstance(data)
                        } else if (!isLoadMore) {
                            mAdapter.setNewInstance(mutableListOf())
                            mAdapter.setEmptyView(ViewUtils.emptyDataView(mContext))
                        }
                    }
                }
                else -> {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                    // Rolling the page back means the next load-more asks for the same page again;
                    // for example, if page 2 fails the index returns to 1 and the next attempt
                    // requests 2.
                    if (isLoadMore) mPageIndex--
                    mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext, onClickRetry = {
                        getTakeFlyEvaluateList()
                    }))
                }
            }
        }
    }
}
