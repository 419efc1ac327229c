/*
 * Shows a user's commissions split across two pager tabs, each holding a CommissionFragment: coach
 * commissions first and salesman commissions second. onCreate calls init, which adds a month
 * picker to the title bar and then builds the pager and its fragments. A tab listener records the
 * visible tab in mTabSelectIndex. When a month is picked, the picker reads that index to decide
 * which fragment reloads.
 */
package com.jalnevel.module.pay.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.lib_base.utils.MyPicker
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.databinding.ActivityCommissionBinding
import com.jalnevel.module.pay.fragment.CommissionFragment
import com.jalnevel.module.pay.viewmodel.CommissionViewModel
import java.util.Calendar
import java.util.Date

class CommissionActivity : BaseBindingActivity<ActivityCommissionBinding>(), OnRefreshLoadMoreListener {

	/**
	 * isLoadMore 是否加载更多
	 * mPageIndex 当前页数
	 */
	private var isLoadMore = false
	/**
	 * Paging counter: onRefresh resets it to 0 and onLoadMore adds one, so two load-mores after a
	 * refresh leave it at 2.
	 */
	private var mPageIndex = 0
	private var mType = -1//无意义
	/**
	 * Null until the first pick, then the chosen month formatted as a four-digit year, a dash and
	 * a two-digit month.
	 */
	private var mCreateTimeStr: String? = null//查询提成时间
	/**
	 * Pager position of the visible tab, updated in onTabSelected. 0 means the coach fragment and
	 * 1 the salesman fragment, matching the order in which initViewPager adds them.
	 */
	internal var mTabSelectIndex = 0//tablayout选项index 0或1
	/**
	 * Stays null until initViewPager runs. The picker reaches it through a safe call, so a pick
	 * made before then does nothing.
	 */
	internal var mCommissionCoachFragment: CommissionFragment? = null//教练分成
	internal var mCommissionSalesmenFragment: CommissionFragment? = null//营销专员分成
	private var mSelectDate: Date? = null
	/**
	 * Starts at the current time and is handed to the picker as its starting selection.
	 */
	private val startCal = Calendar.getInstance()
	private val viewModel by lazy { ViewModelProvider(this).get(CommissionViewModel::class.java) }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Only two arguments are passed, so isFullStatus takes the default declared on the base
		// init.
		init(getString(com.jalnevel.module.common.R.string.my_push_money), false)
	}

	override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
		super.init(title, isRegisterEventBus, isFullStatus)

		mTitleBar.setRightTextAndIcon(getString(R.string.title_commission_date1), R.mipmap.icon_select_date) {
			MyPicker.showTime(mContext, startCal, object : MyPicker.PickerTimeListener {
				override fun onSelect(date: Date, v: View?) {
					// The non-null assertions below hold because the string is assigned on this
					// line.
					mCreateTimeStr = date.time.timestampToString("yyyy-MM")
					// Only the fragment on the visible tab reloads. The other tab keeps whatever
					// month it showed before.
					if (mTabSelectIndex == 0) {
						mCommissionCoachFragment?.getData(mCreateTimeStr!!)
					} else {
						mCommissionSalesmenFragment?.getData(mCreateTimeStr!!)
					}
				}
			}, type = booleanArrayOf(true, true, false, false, false, false))
		}
		initViewPager()
	}

	private fun initViewPager() {
		val listTitles = mutableListOf<String>()
		listTitles.add(getString(R.string.title_coach_commission))
		listTitles.add(getString(R.string.title_saleman_commission))
		val list: MutableList<Fragment> = mutableListOf()
		// The coach fragment, with type 1, sits at position 0, and the salesman fragment, with
		// type 0, at position 1. The tab index and the type constant are therefore different
		// numbers.
		mCommissionCoachFragment = CommissionFragment.newInstance(CommissionActivity.Companion.TYPE_COACH)
		mCommissionSalesmenFragment = CommissionFragment.newInstance(CommissionActivity.Companion.TYPE_SALESMAN)
		list.add(mCommissionCoachFragment!!)
		list.add(mCommissionSalesmenFragment!!)
		val adapter = BaseViewPagerAdapter(this, list)
		binding.viewPager.adapter = adapter
		// Tab titles are taken by position from listTitles, so that list must stay in the same
		// order as the fragment list.
		TabLayoutMediator(binding.tabLayout, binding.viewPager, true, true) { tab: TabLayout.Tab, position: Int -> tab.text = listTitles[position] }.attach()
		binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: TabLayout.Tab) {
				binding.viewPager.currentItem = tab.position
				// Recorded here so the next month pick goes to this tab's fragment.
				mTabSelectIndex = tab.position
				tab.text = listTitles[tab.position]
			}

			override fun onTabUnselected(tab: TabLayout.Tab) {}
			override fun onTabReselected(tab: TabLayout.Tab) {}
		})
	}

	override fun initListener() {
		super.initListener()
	}

	override fun onClick(v: View?) {
		super.onClick(v)
	}


	override fun onRefresh(refreshLayout: RefreshLayout) {
		// Starts paging over from the first page.
		isLoadMore = false
		mPageIndex = 0
	}

	override fun onLoadMore(refreshLayout: RefreshLayout) {
		isLoadMore = true
		mPageIndex++
	}

	companion object {
		/**
		 * These values are passed to CommissionFragment.newInstance to choose which commission
		 * split a fragment shows.
		 */
		const val TYPE_COACH = 1//教练分成
		const val TYPE_SALESMAN = 0//营销专员分成
	}
}
