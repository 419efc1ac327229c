/*
 * Lets the user pick flight material from two tabs, course and task, each backed by its own
 * fragment. Callers start the screen through toActivity, which packs a source code and optional
 * UAV, appointment and class entities into the intent. These values are read lazily as public
 * properties. onCreate registers the activity with StackManager and picks a title from the source
 * code. init then builds the pager and tabs.
 */
package com.jalnevel.module.fly.activity.student

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalnevel.module.common.bean.AppointmentDateEntity
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.fly.databinding.ActivityFlySourceSelectBinding
import com.jalnevel.module.fly.fragment.AppointFlyCourseFragment
import com.jalnevel.module.fly.fragment.AppointFlyTaskFragment
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter

/**
 * 所有飞行资料选择
 * - 预约飞行
 * - 飞行
 */
class FlySourceSelectActivity : BaseBindingActivity<ActivityFlySourceSelectBinding>() {

    private val viewModel by lazy { }
    /**
     * Defaults to FROM_APPOINTMENT when the caller gave no source code.
     */
    val mFrom by lazy {
        intent.getIntExtra(FROM, FROM_APPOINTMENT)
    }
    /**
     * Null when the caller passed no UAV entity.
     */
    val mUavEntity by lazy {
        intent.getParcelableExtra<UavEntity>(UAV_DATA)
    }
    val mAppointEntity by lazy {
        // Null when no appointment entity was passed.
        intent.getParcelableExtra<AppointmentDateEntity>(APPOINT_DATA)
    }
    val mClassEntity by lazy {
        // Null unless a class entity was passed, since toActivity defaults it to null.
        intent.getParcelableExtra<ClassEntity>(CLASS_DATA)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StackManager.getStackManager().pushActivity(this)
        // A source code other than 0, 1 or 2 matches no branch, so init never runs and no title,
        // pager or tabs are set up.
        if (mFrom == FROM_APPOINTMENT)
            init(com.jalnevel.module.fly.R.string.title_select_appointment_type, false)
        else if (mFrom == FROM_UAV || mFrom == FROM_FLY_ALONE)
            init(com.jalnevel.module.fly.R.string.title_select_fly_type, false)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The pager is built here, so it exists only when onCreate has called init.
        initViewPager()
    }

    //初始化viewPager
    private fun initViewPager() {
        // Titles are index-aligned with the fragment list below: position 0 is course, position 1
        // is task.
        val listTitles = ArrayList<String>()
        listTitles.add(getString(com.jalnevel.module.common.R.string.title_course))
        listTitles.add(getString(com.jalnevel.module.common.R.string.title_task))

        val list = mutableListOf<Fragment>()
        list.add(AppointFlyCourseFragment.newInstance())
        list.add(AppointFlyTaskFragment.newInstance())
        val adapter = BaseViewPagerAdapter(this, list)
        binding.viewPager.adapter = adapter

        // The mediator sets each tab's text from listTitles by page position; the two true flags
        // ask it to refresh tabs when the adapter changes and to scroll smoothly between pages.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true, true) { tab, position ->
            tab.text = listTitles[position]
        }.attach()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tab tap moves the pager to that page and writes the tab's title again.
                binding.viewPager.currentItem = tab.position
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

    companion object {
        const val APPOINT_DATA = "appointData"
        const val FROM = "from"
        const val UAV_DATA = "uavData"
        const val CLASS_DATA = "classData"
        const val FROM_APPOINTMENT = 0//预约飞行
        const val FROM_UAV = 1
        const val FROM_FLY_ALONE = 2//单人飞行(无教练)

        /**
         * 从[comeFrom] 页面跳入飞行资料选择页面
         */
        fun toActivity(
            activity: Context,
            comeFrom: Int,
            uavEntity: UavEntity?,
            appointmentEntity: AppointmentDateEntity?,
            classEntity: ClassEntity? = null
        ) {
            // Every extra is written even when null, so the matching lazy property reads back
            // null.
            val intent = Intent(activity, FlySourceSelectActivity::class.java)
            intent.putExtra(FROM, comeFrom)
            intent.putExtra(UAV_DATA, uavEntity)
            intent.putExtra(APPOINT_DATA, appointmentEntity)
            intent.putExtra(CLASS_DATA, classEntity)
            activity.startActivity(intent)
        }
    }
}
