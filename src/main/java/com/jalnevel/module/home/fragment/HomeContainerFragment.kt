/*
 * Hosts the home screen's tabbed pager and sends the TENANT_APPLY event through UDataUpManager
 * whenever the apply page becomes visible. init loads userBean from AccountUtil, sizes the status
 * bar spacer, and then builds a pager whose set of pages depends on BaseConfigs.isGuideApp and
 * BaseConfigs.isCloseHireInfo. The page change listener stores the selected index in
 * currentPosition, which onResume and onHiddenChanged read to decide whether to send the event
 * again. Event bus messages can replace userBean, rerun onRefresh or move the pager to index 1.
 */
package com.jalnevel.module.home.fragment

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.EventType
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.UDataUpManager
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.FragmentHomeContainerBinding
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.KeyboardUtils

class HomeContainerFragment : BaseBindingFragment<FragmentHomeContainerBinding>(),
    OnRefreshListener {
    /**
     * Only onPageSelected updates this, so it stays 0 until the page changes.
     */
    private var currentPosition: Int = 0
    private var userBean: LoginEntity? = null
    /**
     * Both are created in initViewPager; hireInfoFragment is assigned in every mode, even when it
     * is not added as a page.
     */
    var applySchoolFragment: ApplyOrgFragment? = null
    var hireInfoFragment: HireInfoFragment? = null

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        userBean = AccountUtil.getUser()
        initStatusView()
        onRefresh()
        initViewPager()
    }

    /**
     * Gives the spacer the status bar height so content starts below the system bar; reassigning
     * layoutParams makes the view lay out again.
     */
    private fun initStatusView() {
        binding.statusView.run {
            layoutParams = this.layoutParams.apply {
                height = DensityUtil.getStatusHeighByDensity(requireContext())
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // In guide mode the apply page is the only page, so it is visible whenever the
            // fragment is; otherwise it is visible only when index 1 is selected.
            if (!BaseConfigs.isGuideApp) {
                if (currentPosition == 1) {
                    UDataUpManager.post(lifecycle, EventType.TENANT_APPLY.eventId)
                }
            } else {
                UDataUpManager.post(lifecycle, EventType.TENANT_APPLY.eventId)
            }
        }
    }

    /**
     * Only the non-guide case is handled here; in guide mode the event is sent from
     * onHiddenChanged alone.
     */
    override fun onResume() {
        super.onResume()
        if (!BaseConfigs.isGuideApp) {
            if (currentPosition == 1) {
                UDataUpManager.post(lifecycle, EventType.TENANT_APPLY.eventId)
            }
        }
    }

    /**
     * Titles and pages are added under the same conditions, so mTitles[i] labels mFragments[i].
     * For example, the normal app with hiring open gives [theory, apply, hire] with apply at 1,
     * hiring closed gives [theory, apply], and the guide app gives only [apply] at 0.
     */
    private fun initViewPager() {
        val mTitles: MutableList<String> = ArrayList()
        if (!BaseConfigs.isGuideApp) {
            mTitles.add(getString(R.string.theory_study))
        }
        mTitles.add(getString(R.string.apply_org))
        if (!BaseConfigs.isGuideApp && !BaseConfigs.isCloseHireInfo) {
            mTitles.add(getString(R.string.hire))
        }
        val mFragments = mutableListOf<Fragment>()
        if (!BaseConfigs.isGuideApp) {
            mFragments.add(TheoryStudyFragment())
        }
        applySchoolFragment = ApplyOrgFragment()
        mFragments.add(applySchoolFragment!!)
        hireInfoFragment = HireInfoFragment()
        binding.tabLayout.visibleOrGone(!BaseConfigs.isGuideApp)
        if (!BaseConfigs.isGuideApp && !BaseConfigs.isCloseHireInfo) {
            mFragments.add(hireInfoFragment!!)
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state, and the others stop at started.
        val viewAdapter = object :
            FragmentPagerAdapter(
                parentFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
            override fun getCount(): Int {
                return mFragments.size
            }

            override fun getItem(position: Int): Fragment {
                return mFragments[position]
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return mTitles[position]
            }
        }
        // A limit equal to the page count keeps every page's view alive while swiping.
        binding.viewPager.offscreenPageLimit = mFragments.size
        binding.viewPager.adapter = viewAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Index 1 exists only outside guide mode, so the event branch never fires in guide
            // mode.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                when (position) {
                    0 -> {
                        KeyboardUtils.hideSoftInput(requireActivity())
                    }
                    1 -> {
                        UDataUpManager.post(lifecycle, EventType.TENANT_APPLY.eventId)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    /**
     * Pull to refresh forwards to the same private onRefresh that init and the event handler call.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefresh()
    }

    override fun initListener() {
        super.initListener()
    }

    private fun setTopViewAlpha(alpha: Int) {

    }

    private fun onRefresh() {

    }

    /**
     * eventbus 订阅的方法
     * @param event 具体类型由发送方决定
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        // IMessageEvent is matched by code and EventMsg by type; other event types are ignored.
        when (event) {
            is IMessageEvent<*> -> {
                when (event.code) {
                    1001 -> {
                        // A null LoginEntity is accepted here and replaces the cached user.
                        userBean = event.t as LoginEntity?
                        onRefresh()
                    }
                    HomeModuleConfig.LOAD_SWITCH_FLAG -> {
                        onRefresh()
                    }

                    // Outside guide mode, index 1 is the apply page.
                    9011 -> {
                        binding.viewPager.currentItem = 1
                    }
                }
            }

            is EventMsg<*> -> {
                when (event.type) {
                    EventMsg.ADD_EXAM_COUNT_DOWN_SUCC -> {
                        // A null payload is passed as 0L.
                        TimeUtils.calculateInterval(event.data as Long? ?: 0L)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
