/*
 * Shows the details of the license named by the intent's "id" extra. onCreate sets the title,
 * wraps the root layout in a loading and retry manager, then asks LicenseViewModel for the detail.
 * When the result code is "0", it keeps the entity, builds a two-page ViewPager2 for the
 * introduction and the course list, links that pager to the TabLayout, and shows or hides the
 * sign-up button by registrationRequired. Any other code shows a toast and the retry view, and
 * tapping that view calls getData again. An event-bus message of type LICENSE_APPLY_SUCC hides the
 * button.
 */
package com.jalnevel.module.home.activity.license

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ActivityLicenseDetailsBinding
import com.jalnevel.module.home.fragment.CourseListFragment
import com.jalnevel.module.home.fragment.LicenseIntroduceFragment
import com.jalnevel.module.home.viewmodel.LicenseViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.lib_base.view.LoadDialog

class LicenseDetailsActivity : BaseBindingActivity<ActivityLicenseDetailsBinding>() {

    /**
     * Read lazily on first use; getData and applyLicense force it with !!, so starting this screen
     * without an "id" extra throws.
     */
    private val mLicenseId by lazy { intent.getStringExtra("id") }
    private val mClassId by lazy { intent.getStringExtra("classId") }
    private val mToClassPage by lazy { intent.getBooleanExtra("toClassPage", false) }
    /**
     * The page initViewPager selects last; nothing here changes it from 0, so the introduction tab
     * opens first.
     */
    private var position: Int = 0
    /**
     * Set only from a successful result, and initViewPager reads its introduction with !!, so the
     * pager must be built after this is assigned.
     */
    private var mDataDetail: LicenseEntity? = null
    private val viewModel by lazy {
        ViewModelProvider(this).get(
            LicenseViewModel::class.java
        )
    }

    private lateinit var mLoadingManager: LoadingAndRetryManager

    val cardDetailsFragmentList: MutableList<Fragment> = mutableListOf()
    //fragment唯一id 用于防止vp2切换fragment崩溃
    var pageIds: List<Long> = cardDetailsFragmentList.map { it.hashCode().toLong() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(getString(R.string.title_license_detail))
        getData()
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        // Must exist before getData's callback runs, since that callback calls showContent or
        // showRetry; onCreate keeps this order by calling init before getData.
        mLoadingManager = LoadingAndRetryManager(binding.rootLayout,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener { getData() }
                }
            })
        mLoadingManager.showContent()
    }

    private fun initViewPager() {

        val tabs = arrayOf(
            mContext.getString(R.string.card_des), mContext.getString(
                R.string.course_list
            ),
        )
        cardDetailsFragmentList.add(
            LicenseIntroduceFragment.newInstance(
                mDataDetail!!.introduction
            )
        )
        cardDetailsFragmentList.add(
            CourseListFragment.newInstance(
                mutableListOf()
            )
        )

        // Rebuilt after both fragments are added, so containsItem finds every id that getItemId
        // returns.
        pageIds = cardDetailsFragmentList.map { it.hashCode().toLong() }

        val adapter = object :
            BaseViewPagerAdapter(
                this@LicenseDetailsActivity,
                cardDetailsFragmentList
            ) {
            // Each page's id is its fragment's hashCode, and containsItem checks that id against
            // pageIds, so the two overrides agree for the fragments in the list.
            override fun getItemId(position: Int) =
                cardDetailsFragmentList[position].hashCode().toLong()

            override fun containsItem(itemId: Long) = pageIds.contains(itemId)
        }
        binding.viewPager2.adapter = adapter

        // The two true arguments turn on auto-refresh and smooth scrolling. The bounds check
        // labels only positions that have a title; here there are two fragments and two titles.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2, true, true)
        { tab, position ->
            if (position < tabs.size) {
                tab.text = tabs[position]
            }
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The trimmed text is wrapped in a SpannableString with a bold span over all of
                // it; an 11-character title gets a span from 0 to 11.
                tab?.text?.let {
                    val ssText = it.toString().trim()
                    val boldSpan = SpannableString(ssText)
                    boldSpan.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        ssText.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    tab.text = boldSpan
                }

            }

            // Puts a NORMAL style span over the whole trimmed text, which replaces the bold text
            // set when the tab was selected.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.text?.let {
                    val ssText = it.toString().trim()
                    val boldSpan = SpannableString(ssText)
                    boldSpan.setSpan(
                        StyleSpan(Typeface.NORMAL),
                        0,
                        ssText.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    tab.text = boldSpan
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Runs after the mediator is attached, so the tab that matches this page is selected too.
        binding.viewPager2.currentItem = position
    }

    override fun initListener() {
        super.initListener()
        binding.singTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.singTv -> {
                applyLicense()
            }
        }
    }

    //报名学位
    private fun applyLicense() {
        LoadDialog.show(mContext)
        // "licenseId" is always put; "gradeId" is added only when the "classId" extra is present.
        HashMap<String, String>().apply {
            put("licenseId", mLicenseId!!)
            mClassId?.let { put("gradeId", mClassId!!) }
        }
    }

    private fun getData() {
        // The result is observed with this activity as lifecycle owner, so the callback runs only
        // while the activity is active.
        viewModel.getLicenseDetail(mLicenseId!!).observe(this) { result ->
            if (result.code == "0") {
                mDataDetail = result.data
                initViewPager()
                when (mDataDetail?.registrationRequired) {
                    0 -> {
                        binding.singTv.gone()
                    }
                    1 -> {
                        binding.singTv.gone()
                    }
                    2 -> {
                        binding.singTv.text =
                            mContext.getString(com.jalnevel.module.common.R.string.title_i_want_study)
                        binding.singTv.visible()
                    }
                }
                mLoadingManager.showContent()
            } else {
                // Falls back to an empty string when the result has no message.
                ToastUtil.showToast(mContext, result.msg ?: "")
                mLoadingManager.showRetry()
            }
        }
    }

    override fun <T : Any?> onEventBusMessage(event: T) {
        super.onEventBusMessage(event)
        // Only an EventMsg of this type hides the button; every other event is ignored here.
        if (event is EventMsg<*> && event.type == EventMsg.LICENSE_APPLY_SUCC) {
            binding.singTv.gone()
        }
    }
}
