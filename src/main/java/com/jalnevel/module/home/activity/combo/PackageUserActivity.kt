/*
 * Shows the user's package screen: a horizontal list of package statistics above a two-page
 * ViewPager2 with tabs for owned packages and application records. onCreate calls init, which
 * creates the list adapter and the pager, and then getData, which observes the view model and
 * fills that adapter. The statistics header stays hidden until a successful, non-empty result
 * arrives. In guide-app mode the tab strip is hidden and the first page is shown.
 */
package com.jalnevel.module.home.activity.combo

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.PackageRemainAdapter
import com.jalnevel.module.home.bean.PackageStatisticsEntity
import com.jalnevel.module.home.databinding.ActivityPackageUserBinding
import com.jalnevel.module.home.fragment.ApplyPackageRecordFragment
import com.jalnevel.module.home.fragment.MyPackageFragment
import com.jalnevel.module.home.viewmodel.PackageViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.lib_base.bean.BaseConfigs

class PackageUserActivity : BaseBindingActivity<ActivityPackageUserBinding>(){
    private lateinit var mAdapter: PackageRemainAdapter
    private var position: Int = 0
    /**
     * 页面集合
     */
    val fragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Evaluated while fragmentList is still empty, so this starts as an empty list until
     * initViewPager reassigns it.
     */
    var pageIds: List<Long> = fragmentList.map { it.hashCode().toLong() }
    private val mId: String? by lazy { intent.getStringExtra("id") }
    private val viewModel by lazy { ViewModelProvider(this)[PackageViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before getData, because the observer there uses mAdapter, a lateinit that only
        // init assigns.
        init(R.string.title_my_package)
        getData()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        binding.apply {
            // The header stays hidden here; only getData shows it, after statistics arrive.
            this.title.gone()
            mAdapter = PackageRemainAdapter(this@PackageUserActivity)
            recycler.setLayoutManager(
                LinearLayoutManager(
                    this@PackageUserActivity, LinearLayoutManager.HORIZONTAL, false
                )
            )
            recycler.setAdapter(mAdapter)
            mAdapter.setOnItemClickListener { _, _, _ ->
            }
            initViewPager()
            // Guide-app mode hides the tab strip and shows the first page.
            if (BaseConfigs.isGuideApp) {
                tabLayout.gone()
                viewPager2.setCurrentItem(0)
            }
        }
    }



    private fun initViewPager() {
        val ss = arrayOf(mContext.getString(R.string.title_my_package), mContext.getString(R.string.title_apply_record))
        fragmentList.add(MyPackageFragment.newInstance())
        fragmentList.add(ApplyPackageRecordFragment.newInstance())
        // Rebuilt from the two fragments now in the list, so containsItem accepts each id that
        // getItemId returns. With the initial empty list, every page id would be reported as
        // absent.
        pageIds = fragmentList.map { it.hashCode().toLong() }
        val adapter = object : BaseViewPagerAdapter(this@PackageUserActivity, fragmentList) {
            // Each page's id is its fragment's hashCode as a Long, so page 0 maps to the
            // MyPackageFragment instance's hash.
            override fun getItemId(position: Int): Long {
                return fragmentList[position].hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return pageIds.contains(itemId)
            }
        }
        binding.viewPager2.adapter = adapter
        // Tabs are labelled by index from ss. The size check leaves any tab beyond the two titles
        // without text.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2, true, true) { tab, i ->
            if (i<ss.size) {
                tab.text = ss[i]
            }
        }.attach()
        binding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.text?.let {

                    // The label is trimmed and rebuilt as a new span over its full length, so a
                    // six-character title gets a bold span from 0 to 6.
                    val s: String = it.toString().trim()
                    val style: Spannable = SpannableString(s)
                    style.setSpan(StyleSpan(Typeface.BOLD), 0, s.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    tab.text = style
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.text?.let {
                    val s: String = it.toString().trim()
                    val style: Spannable = SpannableString(s)
                    // Replaces the text with a NORMAL-weight span, undoing the bold set when the
                    // tab was selected.
                    style.setSpan(StyleSpan(Typeface.NORMAL), 0, s.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    tab.text = style
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        } )

        // position is never changed here, so the pager opens on page 0.
        binding.viewPager2.setCurrentItem(position)
    }



    override fun initListener() {
        super.initListener()

    }

    override fun onClick(v: View?) {
        super.onClick(v)

    }

    private fun getData() {
        viewModel.getPackageStatistic().observe(this){result->
            if("0".equals(result.code)){
                // The !! throws if a successful result carries null data.
                result.data!!.let {
                    // An empty list leaves the adapter and the hidden header unchanged.
                    if (it.isNotEmpty()){
                        mAdapter.setNewInstance(it)
                        binding.title.visible()
                    }

                }
            }else{
                ToastUtil.showToast(this, result.msg?:"")
            }

        }


    }


}
