/*
 * Shows the signed-in user's own packages as a searchable list with a horizontal row of
 * package-type filter chips. Setup in onCreate builds the views and adapters, then makes the first
 * request. Every reload goes through getData, which sends the current type filter and search
 * keywords to PackageViewModel and fills the list adapter from the response. The chip click
 * handler, search input, pull-to-refresh and the MAJOR_APPLY_SUCC event all set the shared filter
 * fields first and then call getData.
 */
package com.jalnevel.module.home.activity.combo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.EnumPackageType
import com.jalnevel.module.common.bean.PackageEntity
import com.jalnevel.module.common.bean.PackageTypeWrapper
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.PackageAdapter2
import com.jalnevel.module.home.adapter.PackageTypeAdapter
import com.jalnevel.module.home.databinding.ActivityPackageAllBinding
import com.jalnevel.module.home.viewmodel.PackageViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

class PackageMineActivity : BaseBindingActivity<ActivityPackageAllBinding>(), OnRefreshLoadMoreListener {

    /**
     * Lists PackageEntity rows; assigned in initRecycler, so it must not be used before init has
     * run.
     */
    private lateinit var mAdapter: PackageAdapter2
    private lateinit var mTypeAdapter1: PackageTypeAdapter

    /**
     * Search text sent with every request; null until the user types or taps search.
     */
    private var mKeywords: String? = null
    /**
     * Package-type code sent with every request; null means no type filter.
     */
    private var mComboItemType: Int? = null

    /**
     * Read from the launching intent on first use; when true, the title bar gets no link to the
     * all-packages screen.
     */
    private val mHideAll by lazy { intent.getBooleanExtra("hideAll", false) }
    private val mType by lazy { intent.getIntExtra("type", 0) }

    private val viewModel: PackageViewModel by lazy {
        ViewModelProvider(this).get(
            PackageViewModel::class.java
        )
    }

    private var mLoadingManager: LoadingAndRetryManager? = null

    /**
     * Reset to 0 on refresh and raised on load more, but getData does not send it in its request.
     */
    private var mPageIndex = 0
    private var isLoadMore = false

    companion object {
        fun toActivity(activity: Activity) {
            activity.startActivity(Intent(activity, PackageMineActivity::class.java))
        }
    }


    /**
     * init must run before getData, because getData's callback uses the adapter that init creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.title_my_package)
        getData()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        binding.includeSearchLayout.editText.hint =
            getString(com.jalnevel.module.common.R.string.input_package_name_to_search)
        binding.ivLocate.gone()
        binding.tvLocationName.gone()
        if (!mHideAll) {
            mTitleBar.setRightText(getString(R.string.title_all_package)) {
                PackageAllActivity.toActivity(mContext, 0)
            }
        }
        binding.refreshLayout.setOnRefreshListener(this)
        // Load more is turned off here, so the refresh layout only reports pull-to-refresh.
        binding.refreshLayout.setEnableLoadMore(false)
        initRecycler()
    }

    private fun initRecycler() {
        mAdapter = PackageAdapter2(this, PackageAdapter2.TYPE_MINE, true, false)

        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as PackageEntity
            // Items with status 0 do nothing when tapped; any other status opens the detail screen
            // in mine mode.
            if (item.status != 0) {
                PackageDetailActivityV2.toActivity(this@PackageMineActivity, item.id, item.clientType, PackageDetailActivityV2.TYPE_MINE)
            }
        }


        mTypeAdapter1 = PackageTypeAdapter(mContext)
        binding.typeRecycler1.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.typeRecycler1.adapter = mTypeAdapter1
        mTypeAdapter1.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as PackageTypeWrapper
            // Turns the tapped chip into a request code by comparing resolved description strings
            // against every EnumPackageType. Only constants with a non-blank code can match. For
            // example, a match whose code is "3" sets the filter to 3; if nothing matches, the
            // filter becomes null.
            mComboItemType = EnumPackageType.values().find {
                getString(item.packageType.desc) == getString(it.desc) && !it.code.isNullOrBlank()
            }?.code?.toInt()
            isLoadMore = false
            mPageIndex = 0
            getData()
            // Moves the checked mark only when a different chip is tapped. For example, with
            // oldType1Index 0 and a tap at position 2, chip 2 is checked, chip 0 is unchecked, and
            // oldType1Index becomes 2. Tapping the checked chip again still reloads the data but
            // changes no checks.
            if (position < mTypeAdapter1.data.size && oldType1Index != position) {
                item.setCheck(true)
                mTypeAdapter1.notifyItemChanged(position)
                if (oldType1Index != -1) {
                    val oldType3 = mTypeAdapter1.data[oldType1Index]
                    oldType3.setCheck(false)
                    mTypeAdapter1.notifyItemChanged(oldType1Index)
                }
                oldType1Index = position
            }
        }
        val enumPackageType = EnumPackageType.values().map { PackageTypeWrapper(it) }.toMutableList()
        // Checks the first chip up front, to match oldType1Index starting at 0.
        enumPackageType[0].setCheck(true)
        mTypeAdapter1.setNewInstance(enumPackageType)
    }

    override fun initListener() {
        super.initListener()
        // Every edit to the search text updates the keywords and reloads straight away.
        binding.includeSearchLayout.editText.afterTextChange {
            mKeywords = it
            onRefresh(binding.refreshLayout)
        }
        binding.includeSearchLayout.searchTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.includeSearchLayout.searchTv -> {
                // Reads the field again on tap, so the reload uses exactly what is shown.
                mKeywords = binding.includeSearchLayout.editText.text.toString()
                onRefresh(binding.refreshLayout)
            }
        }
    }

    private var oldType1Index = 0

    private fun changeChooseType(p: Int, textViews: Array<TextView>) {
        for (i in textViews.indices) {
            textViews[i].setTextColor(ContextCompat.getColor(this, com.jalnevel.module.common.R.color.color_999999))
        }
        textViews[p].setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF))
        currentType = p
    }

    private var currentType = 0

    override fun <T> onEventBusMessage(event: T) {
        super.onEventBusMessage(event)
        if (event is EventMsg<*>) {
            when (event.type) {
                // After a successful apply, reloads using the current type and keyword filters.
                EventMsg.MAJOR_APPLY_SUCC -> {
                    getData()
                }
            }
        }
    }

    private fun getData() {
        viewModel.getMyStudentRolePackage(mComboItemType, mKeywords).observe(this) { it: HttpResult<*> ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // A code of "0" means success; any other code shows the message and a server-error
            // view whose retry calls getData again.
            if (it.code == "0") {
                val records = (it.data as BaseResponseList<PackageEntity>).records
                // On a normal reload the results replace the list; with isLoadMore set, they are
                // appended.
                if (records.isNotEmpty()) {
                    if (isLoadMore) {
                        mAdapter.addData(records)
                    } else {
                        mAdapter.setNewInstance(records)
                    }
                } else {
                    // An empty result clears any old rows so the empty-data view can show.
                    if (mAdapter.data.isNotEmpty()) {
                        mAdapter.setNewInstance(ArrayList())
                    }
                    mAdapter.setEmptyView(ViewUtils.emptyDataView(mContext))
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) {
                    getData()
                })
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
