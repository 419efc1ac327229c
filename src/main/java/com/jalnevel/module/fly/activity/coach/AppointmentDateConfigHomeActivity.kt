/*
 * Hosts the coach's appointment configuration screen inside a single content frame that shows
 * AppointmentConfigHomeFragment. The subject type comes lazily from the launching intent. It
 * decides whether the title bar shows one fixed title or a two-option radio group that swaps
 * between fragments with openType 0 and 1. The right title-bar text opens the appointment record
 * screen for the same subject type. A tab-and-pager variant builds the same two fragments and, for
 * subject type 1, hides its tab strip.
 */
package com.jalnevel.module.fly.activity.coach

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalnevel.module.common.bean.AppointmentDateEntity
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.fly.adapter.AppointmentConfigAdapter
import com.jalnevel.module.fly.adapter.AppointmentDateForCoachAdapter
import com.jalnevel.module.fly.databinding.ActivityAppointmentDateConfigHomeBinding
import com.jalnevel.module.fly.fragment.AppointmentConfigHomeFragment
import com.jalnevel.module.fly.viewmodel.AppointmentViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.lib_base.utils.FragmentController
import com.jalnevel.module.lib_base.utils.Routes

class AppointmentDateConfigHomeActivity :
    BaseBindingActivity<ActivityAppointmentDateConfigHomeBinding>() {

    companion object {
        /**
         * No subjectType extra is put on this intent, so mConfigSubjectType reads its default of 0
         * and the radio-group branch of init runs.
         */
        fun toActivity(activity: Context) {
            activity.startActivity(Intent(activity, AppointmentDateConfigHomeActivity::class.java))
        }
    }

    private var recyclerViewAdapter: AppointmentConfigAdapter? = null
    private var allCalendarList: MutableList<AppointmentDateEntity> = ArrayList()
    private var mLoadingManager: LoadingAndRetryManager? = null
    private var mAdapterDate: AppointmentDateForCoachAdapter? = null
    private var mArrangementDate: String? = null
    private var mKeywords: String? = null
    private var mPageIndex: Int = 0
    private var isLoadMore: Boolean = false


    /**
     * Read on first access; a missing extra yields 0. Only the value 1 selects the single-fragment
     * layout, and every other value gets the two-option switcher.
     */
    val mConfigSubjectType by lazy {
        intent.getIntExtra("subjectType", 0)
    }

    private var currentYear: Int = 0
    private var currentMonth: Int = 0
    private var currentDay: Int = 0

    private val viewModel: AppointmentViewModel by lazy {
        ViewModelProvider(this).get(AppointmentViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base init is called with an empty title and event bus registration on, and the third
        // argument takes the base class default.
        init("", true)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The tap handler builds a map with the subject type under the key appointmentSubjectType
        // and passes it to Routes along with the record screen's route path.
        mTitleBar.setRightText(com.jalnevel.module.common.R.string.title_appointment_record) {
            val map = HashMap<String, Any>().apply {
                put(
                    "appointmentSubjectType",
                    mConfigSubjectType
                )
            }
            Routes.startActivity(
                mContext,
                "/module_fly/activity/coach/AppointmentRecordActivity",
                map
            )
        }

        if (mConfigSubjectType == 1) {
            mTitleBar.setTitle(com.jalnevel.module.fly.R.string.title_appoint_config)

            // FragmentController is initialised with this activity's fragment manager before
            // toFragment, since navigate needs a manager to place the fragment into frameContent.
            FragmentController.init(supportFragmentManager)
            toFragment(0)
        } else {
            FragmentController.init(supportFragmentManager)
            toFragment(0)
            // Fragment 0 is already shown before the radio group is attached. Checking rb_0
            // navigates to openType 0 and rb_1 to openType 1, while any other id is ignored.
            mTitleBar.setTitle_RadioGroup(
                getString(com.jalnevel.module.common.R.string.appoint_org_config),
                getString(com.jalnevel.module.common.R.string.appoint_open_config)
            ) { group, checkedId ->
                if (checkedId == com.jalnevel.module.lib_base.R.id.rb_0) {
                    toFragment(0)
                } else if (checkedId == com.jalnevel.module.lib_base.R.id.rb_1) {
                    toFragment(1)
                }
            }
        }

    }

    /**
     * The position becomes both the openType argument and the tag suffix, so position 1 gives
     * openType 1 and the tag AppointmentConfigHomeFragment_1. Each option therefore has a distinct
     * tag.
     */
    private fun toFragment(position: Int) {
        val bundle: Bundle = Bundle().apply {
            putInt("openType", position)
        }
        FragmentController.navigate(
            com.jalnevel.module.fly.R.id.frameContent,
            AppointmentConfigHomeFragment::class.java,
            bundle = bundle,
            tag = "AppointmentConfigHomeFragment_$position"
        )
    }


    /**
     * The title and fragment lists are filled in the same order, so index 0 pairs the org title
     * with openType 0 and index 1 pairs the open title with openType 1.
     */
    private fun initViewPager() {
        val listTitles: MutableList<String> = ArrayList()
        listTitles.add(getString(com.jalnevel.module.common.R.string.appoint_org))
        listTitles.add(getString(com.jalnevel.module.common.R.string.appoint_open))


        val fragments: MutableList<Fragment> = ArrayList<Fragment>().apply {
            add(AppointmentConfigHomeFragment.newInstance(0))
            add(AppointmentConfigHomeFragment.newInstance(1))
        }

        val viewPageAdapter = BaseViewPagerAdapter(
            this,
            fragments
        )
        binding.viewPager.adapter = viewPageAdapter
        // Swiping is turned off, so the page changes only when a tab is selected.
        binding.viewPager.isUserInputEnabled = false

        // The two true flags are TabLayoutMediator's autoRefresh and smoothScroll. The callback
        // labels each tab from listTitles by its position.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            true,
            true
        ) { tab, position ->
            tab.text = listTitles[position]
        }.attach()

        // On selection the pager moves to the tab's position and the tab label is set again from
        // listTitles.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.currentItem = tab.position
                tab.text = listTitles[tab.position]
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // Subject type 1 hides the tab strip, and because user input is disabled the pager stays
        // on its current page.
        if (mConfigSubjectType == 1) {
            binding.tabLayout.gone()
        }


    }
}
