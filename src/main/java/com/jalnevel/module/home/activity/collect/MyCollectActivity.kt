/*
 * Shows the user's saved items in three tabs (course, topic, study circle) in a ViewPager2 and,
 * when BaseConfigs.isGuideApp is false, adds a school filter to the title bar. init builds the
 * pager first, then asks StudyViewModel for the user's tenants and fills schoolList and a matching
 * name list whose first entry is "all". Picking a name updates tenantId and the title text and
 * broadcasts the choice on IEventBus.
 */
package com.jalnevel.module.home.activity.collect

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
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.utils.MyPicker
import com.jalnevel.module.lib_base.utils.MyTextUtil

class MyCollectActivity :BaseBindingActivity<ActivityMyCollectBinding>(){
    private lateinit var adapter: BaseViewPagerAdapter
    /**
     * Selected school id; null means "all". CollectPostFragment receives it only when the pager is
     * built, so later choices reach it only through IEventBus.
     */
    var tenantId: String?= null
    val examMemberFragmentList = ArrayList<Fragment>()
    /**
     * Set again in initViewPager once the fragments exist; the adapter's containsItem looks ids up
     * here.
     */
    var pageIds: List<Long> = examMemberFragmentList.map { s -> s.hashCode().toLong() }

    /**
     * String ids for the tab titles, read by tab position, so they must stay in the same order as
     * the fragments added in initViewPager.
     */
    private val titleNames = arrayOf(
        R.string.course, R.string.title_topic ,R.string.study_circle
    )
    /**
     * Index in schoolNameList of the last pick, used to preselect the picker; 0 is the "all"
     * entry.
     */
    private var oldSchoolPosition = 0
    private var schoolList = mutableListOf<TenantsBean>()
    /**
     * Picker labels: "all" at index 0, then one name per schoolList entry, so label i matches
     * schoolList[i - 1].
     */
    private val schoolNameList = ArrayList<String>()
    private val viewModel: StudyViewModel by lazy {
        ViewModelProvider(this)[StudyViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(com.jalnevel.module.common.R.string.my_collections)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        initViewPager()
        if (!BaseConfigs.isGuideApp){
            mTitleBar.setRightText(getString(R.string.all)) {
            }
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so this sets 14sp.
            mTitleBar.tvRight.setTextSize(2, 14f)
            mTitleBar.tvRight.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, com.jalnevel.module.common.R.mipmap.collect_bot_arrow_img, 0
            )
            mTitleBar.tvRight.compoundDrawablePadding = 3.toPx().toInt()
            val layoutparams = mTitleBar.tvRight.layoutParams as RelativeLayout.LayoutParams
            layoutparams.rightMargin = 8.toPx().toInt()
            mTitleBar.tvRight.layoutParams = layoutparams
            // Runs only when the filter is shown, so guide-app builds never load tenants and the
            // name list stays empty.
            getMyTenants()
        }
    }

    override fun initListener() {
        super.initListener()
        mTitleBar.tvRight.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == mTitleBar.tvRight){
            if (MyTextUtil.isValidate(schoolNameList)) {
                MyPicker.showOptions(
                    mContext, schoolNameList, oldSchoolPosition,
                    object : MyPicker.PickerOptionsListener{
                        override fun onSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                            // Index 0 is the "all" label added in getMyTenants. Any other index is
                            // shifted down by one, so picking index 2 reads schoolList[1].
                            if (options1 == 0){
                                tenantId = null
                                mTitleBar.tvRight.text = getString(R.string.all)
                            }else{
                                tenantId = schoolList[options1 - 1].id
                                mTitleBar.tvRight.text = schoolList[options1 - 1].name?:""
                            }
                            oldSchoolPosition = options1
                            // Sends the filter flag with the new tenantId (null for "all"), then a
                            // bare Unit event.
                            IEventBus.post(IMessageEvent(HomeModuleConfig.MINE_SCHOOL_SWITCH_FLAG, tenantId))
                            IEventBus.post(Unit)
                        }
                    }
                )
            }else{
                // Reached when the tenant list has not produced usable names, for example before
                // the request answers or when it returns no schools.
                ToastUtil.showToast(com.jalnevel.module.common.R.string.no_school_data)
            }
        }
    }

    private fun initViewPager(){
        examMemberFragmentList.add(CollectionCourseFragment.newInstance(0))
        examMemberFragmentList.add(CollectionTopicFragment())
        examMemberFragmentList.add(CollectPostFragment.newInstance(tenantId))
        pageIds = examMemberFragmentList.map { s -> s.hashCode().toLong() }
        // Each page is identified by its fragment's hashCode, and containsItem checks those ids
        // against pageIds. This lets ViewPager2 tell which fragment belongs to each page.
        adapter = object : BaseViewPagerAdapter(this, examMemberFragmentList){
            override fun getItemId(position: Int): Long {
                return examMemberFragmentList[position].hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return pageIds.contains(itemId)
            }
        }
        binding.viewPager2.adapter = adapter
        // The two true flags turn on auto refresh and smooth scroll. Tab titles come from
        // titleNames at the same position.
        TabLayoutMediator( binding.tabLayout,  binding.viewPager2,true, true) { tab, position ->
            tab.text = getString(titleNames[position])
        }.attach()
    }

    private fun getMyTenants(){
        viewModel.myTenants().observe(this){
            // Only code "0" is handled; any other response leaves both lists as they were. Null
            // data becomes an empty list.
            if (it.code == "0"){
                schoolList = (it.data as MutableList<TenantsBean>?) ?: mutableListOf()
                if (MyTextUtil.isValidate(schoolList)){
                    // The "all" label goes in first so that picker indexes sit one above the
                    // matching schoolList indexes. A null school name shows as an empty label.
                    schoolNameList.add(getString(R.string.all))
                    schoolList.forEach { bean ->
                        schoolNameList.add(bean.name ?: "")
                    }
                }
            }
        }
    }
}
