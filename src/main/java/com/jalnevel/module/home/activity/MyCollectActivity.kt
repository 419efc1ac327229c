/*
 * Shows the user's saved items in three tabbed pages (courses, topics, posts) and lets them narrow
 * the view to one school through a picker opened from the title bar's right text. On create, init
 * builds the pager and then requests the user's tenants; the observed result fills schoolList and
 * a parallel name list whose first entry is "all". When a picker choice is made, tenantId is set
 * (null for all) and posted on IEventBus, followed by a plain Unit post.
 */
package com.jalnevel.module.home.activity

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.TenantsBean
import com.jalnevel.module.common.fragment.CollectPostFragment
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ActivityMyCollectBinding
import com.jalnevel.module.home.fragment.CollectionCourseFragment
import com.jalnevel.module.home.fragment.CollectionTopicFragment
import com.jalnevel.module.home.viewmodel.StudyViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.lib_base.utils.MyPicker
import com.jalnevel.module.lib_base.utils.MyTextUtil

class MyCollectActivity : BaseBindingActivity<ActivityMyCollectBinding>() {
    /**
     * Picker index of the current choice, where 0 is "all"; it is passed back to the picker so it
     * opens on the previous selection.
     */
    private var oldSchoolPosition = 0
    var tenantId: String? = null
    private lateinit var adapter: BaseViewPagerAdapter
    val examMemberFragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Built from the still-empty list here, so it stays empty until initViewPager reassigns it
     * after adding the fragments.
     */
    var pageIds = examMemberFragmentList.map { it.hashCode().toLong() }
    private val titleNames =
        arrayOf(R.string.course, R.string.title_topic, R.string.study_circle)


    private var schoolList: MutableList<TenantsBean> = ArrayList()
    private var schoolNameList: MutableList<String> = ArrayList()

    private val viewModel: StudyViewModel by lazy {
        ViewModelProvider(this).get(StudyViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(com.jalnevel.module.common.R.string.my_collections)
        // The lambda does nothing; taps on tvRight are handled in onClick through the listener
        // registered in initListener.
        mTitleBar.setRightText(getString(R.string.all)) {
        }
        mTitleBar.tvRight.textSize = 14f
        mTitleBar.tvRight.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            com.jalnevel.module.common.R.mipmap.collect_bot_arrow_img,
            0
        );
        // The 3 and 8 values go through toPx and are truncated to Int before being used as pixel
        // sizes.
        mTitleBar.tvRight.compoundDrawablePadding = 3.toPx().toInt()
        val params = mTitleBar.tvRight.layoutParams as RelativeLayout.LayoutParams
        params.rightMargin = 8.toPx().toInt()
        mTitleBar.tvRight.layoutParams = params
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        initViewPager()
        getMyTenants()
    }

    override fun initListener() {
        super.initListener()
        mTitleBar.tvRight.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == mTitleBar.tvRight) {
            // If the school names have not loaded or did not pass validation, a toast is shown
            // instead of the picker.
            if (MyTextUtil.isValidate(schoolNameList)) {
                MyPicker.showOptions(mContext, schoolNameList,
                    oldSchoolPosition,
                    object : MyPicker.PickerOptionsListener {
                        override fun onSelect(
                            options1: Int,
                            option2: Int,
                            options3: Int,
                            v: View?
                        ) {
                            // The first option is "all", the rest map onto schoolList
                            if (options1 == 0) {
                                tenantId =null
                                mTitleBar.tvRight.text = getString(R.string.all)
                            } else {
                                // Picker index 0 is the "all" entry, so indices shift down by one:
                                // choosing index 2 selects schoolList[1].
                                val bean: TenantsBean = schoolList[options1 - 1]
                                tenantId = bean.id
                                mTitleBar.tvRight.text= bean.name?: ""
                            }
                            oldSchoolPosition = options1
                            // The event carries a null tenantId when "all" is chosen.
                            IEventBus.post(IMessageEvent(HomeModuleConfig.MINE_SCHOOL_SWITCH_FLAG, tenantId))
                            IEventBus.post(Unit)

                        }
                    })
            } else {
                ToastUtil.showToast(com.jalnevel.module.common.R.string.no_school_data)
            }
        }
    }

    private fun initViewPager() {

        examMemberFragmentList.add(CollectionCourseFragment.newInstance(0))
        examMemberFragmentList.add(CollectionTopicFragment())
        // tenantId is still null here because no picker choice can have been made yet, so the
        // posts page starts unfiltered.
        examMemberFragmentList.add(CollectPostFragment.newInstance(tenantId))
        pageIds = examMemberFragmentList.map { it.hashCode().toLong() }
        // Page ids are fragment hash codes, and containsItem only accepts ids in pageIds; if the
        // fragment list changes without rebuilding pageIds, the pager would treat current pages as
        // gone.
        adapter = object : BaseViewPagerAdapter(this, examMemberFragmentList) {
            override fun getItemId(position: Int): Long {
                return examMemberFragmentList[position].hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return pageIds.contains(itemId)
            }
        }
        binding.viewPager2.adapter = adapter
        // Tab titles are looked up by position in titleNames, so its order must match the fragment
        // order.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager2,
            true, true
        ) { tab, position -> tab.text = getString(titleNames[position]) }
            .attach()
    }

    private fun getMyTenants() {
        viewModel.myTenants().observe(this) { result ->
            if (result?.code == "0") {
                schoolList = result.data?.toMutableList() ?: ArrayList()
                if (MyTextUtil.isValidate(schoolList)) {
                    // The "all" entry goes first so that name-list indices line up with schoolList
                    // shifted by one, as onSelect expects.
                    schoolNameList.add(getString(R.string.all))
                    for (schoolBean in schoolList) {
                        schoolNameList.add(schoolBean.name?: "")
                    }
                }
            }
        }
    }
}
