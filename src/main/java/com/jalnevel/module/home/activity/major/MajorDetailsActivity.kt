/*
 * Shows one major's details, fetched by the id passed in the launching intent, and lets the user
 * sign up for it. onCreate sets the title and calls getData, which shows a loading dialog and
 * observes the view model's detail request. On code "0" it stores the entity, builds the two-page
 * tab and ViewPager2 pair, and shows the sign-up button only when the user has not joined. Tapping
 * that button opens a confirm dialog whose yes branch calls joinMajor, and the button is hidden
 * again after a success there or when a MAJOR_APPLY_SUCC event arrives.
 */
package com.jalnevel.module.home.activity.major

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalnevel.module.common.bean.MajorEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ActivityMajorDetailsBinding
import com.jalnevel.module.home.fragment.CourseListFragment
import com.jalnevel.module.home.fragment.LicenseIntroduceFragment
import com.jalnevel.module.home.viewmodel.MajorViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog

/**
 * 专业详情
 */
class MajorDetailsActivity :
    BaseBindingActivity<ActivityMajorDetailsBinding>() {
    /**
     * Null until the detail request answers with code "0"; initViewPager and the sign-up dialog
     * title both read it.
     */
    private var mDataDetail: MajorEntity? = null
    /**
     * Read once on first use; getData and joinMajor unwrap it with !!, so the launching intent
     * must carry an "id" string extra.
     */
    private val mId: String? by lazy { intent.getStringExtra("id") }
    /**
     * When absent, joinMajor sends no gradeId and the fill-in route gets no classId.
     */
    private val mClassId: String? by lazy { intent.getStringExtra("classId") } // 年级id
    private val mToClassPage: Boolean by lazy { intent.getBooleanExtra("toClassPage", false) }
    /**
     * Used as the page selected at the end of initViewPager; nothing here changes it from 0, so
     * the first page opens.
     */
    private var position: Int = 0//首次定位的fragment
    private val viewModel by lazy { ViewModelProvider(this)[MajorViewModel::class.java] }

    //tab+vp2
    val cardDetailsFragmentList = mutableListOf<Fragment>()
    /**
     * Item ids for the pager adapter, one per fragment's hashCode; empty at construction because
     * the fragment list is still empty, which is why initViewPager recomputes it.
     */
    var pageIds = cardDetailsFragmentList.map { it.hashCode().toLong() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.major_detail)
        getData()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
    }

    /**
     * Runs only after the detail arrives; page 0 is the introduction and page 1 the course list,
     * matching the order of the titles in ss.
     */
    private fun initViewPager() {
        val ss = arrayOf(
            mContext.getString(R.string.major_des),
            mContext.getString(R.string.course_list)
        )
        //添加对应fragment
        cardDetailsFragmentList.add(LicenseIntroduceFragment.newInstance(mDataDetail!!.introduction))
        // A null course list becomes an empty one, so the course page is still built.
        val courseVos = mDataDetail?.courseVos ?: ArrayList()
        cardDetailsFragmentList.add(CourseListFragment.newInstance(courseVos))
        // Recomputed after both adds because the initial value was mapped from the then-empty
        // list.
        pageIds = cardDetailsFragmentList.map { it.hashCode().toLong() }
        binding.viewPager2.adapter =
            object : BaseViewPagerAdapter(this@MajorDetailsActivity, cardDetailsFragmentList) {
                // Ids come from each fragment's hashCode so the adapter can tell pages apart;
                // containsItem must answer true for exactly these values.
                override fun getItemId(position: Int): Long {
                    return cardDetailsFragmentList[position].hashCode().toLong()
                }

                override fun containsItem(itemId: Long): Boolean {
                    return pageIds.contains(itemId)
                }
            }

        // The mediator builds one tab per pager page and titles it from ss; the i < ss.size check
        // leaves any extra tab untitled instead of indexing past the array.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager2,
            true, //自动刷新
            true
        ) { tab: TabLayout.Tab, i: Int ->
            if (i < ss.size) {
                tab.text = ss[i]
            }
        }.attach()
        // Selecting a tab rebuilds its title as a SpannableString with a BOLD span over the whole
        // trimmed text, and unselecting rebuilds it with a NORMAL span. For example, a selected
        // "Course list" tab gets a span from 0 to 11.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    if (it.text != null) {
                        val s = it.text.toString().trim()
                        val string = SpannableString(s)
                        string.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            s.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        it.text = string
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    if (it.text != null) {
                        val s = it.text.toString().trim()
                        val string = SpannableString(s)
                        string.setSpan(
                            StyleSpan(Typeface.NORMAL),
                            0,
                            s.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        it.text = string
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Runs after the adapter, mediator and listener are set, so the initial selection goes
        // through them.
        binding.viewPager2.setCurrentItem(position)
    }

    override fun initListener() {
        super.initListener()
        binding.tvGoSign.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.tvGoSign) {//报名-view
            val title =
                getString(R.string.title_sure_to_join_major, mDataDetail?.name)
            // The false flag is passed straight to CommonDialog.show; only a true confirm result
            // goes on to the join request.
            CommonDialog.show(
                mContext,
                title,
                false
            ) { comfirm ->
                if (comfirm) {
                    joinMajor()
                }
            }
        }
    }

    private fun getData() {
        //请求数据
        LoadDialog.show(mContext)
        // Observing with this activity as owner ties the callback to its lifecycle; the loading
        // dialog is dismissed first on both the success and the failure path.
        viewModel.getMajorDetail(mId!!).observe(this) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                mDataDetail = it.data
                initViewPager()
                // Users who have already joined never see the sign-up button.
                binding.tvGoSign.isVisible = mDataDetail!!.isJoin.not()
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * Sends majorId, plus gradeId when a class id came in, and branches on the response code.
     */
    private fun joinMajor() {
        LoadDialog.show(mContext)
        val map = HashMap<String, Any>()
        map["majorId"] = mId!!
        if (mClassId != null) {
            map["gradeId"] = mClassId!!
        }
        //报名
        viewModel.joinMajor(map).observe(this) {
            LoadDialog.dismiss(mContext)
            when (it.code) {
                "0" -> {//成功
                    IEventBus.post(EventMsg<Any>(EventMsg.MAJOR_APPLY_SUCC))//通知我的专业列表刷新
                    ToastUtil.showToast(mContext, it.msg)
                    binding.tvGoSign.gone()
                }
                "40017" -> {//跳转填写报名信息页面
                    ToastUtil.showToast(it.msg)
                    // Code 40017 opens the fill-in page with the same id and class id, together
                    // with the fixed values contentType 1 and from 3.
                    val map1 = HashMap<String, Any>()
                    map1["id"] = mId!!
                    map1["contentType"] = 1
                    map1["from"] = 3
                    if (mClassId != null) {
                        map1["classId"] = mClassId!!
                    }
                    Routes.startActivity(mContext, "/module_home/activity/FillInSignInfoActivity", map1)
                }
                else -> {
                    ToastUtil.showToast(mContext, it.msg?:"")
                }
            }
        }
    }

    /**
     * Also hides the button when a MAJOR_APPLY_SUCC event is posted elsewhere; messages that are
     * not EventMsg cast to null and are ignored.
     */
    override fun <T : Any?> onEventBusMessage(message: T) {
        super.onEventBusMessage(message)
        val event = message as? EventMsg<*>
        if (event?.type == EventMsg.MAJOR_APPLY_SUCC) {
            binding.tvGoSign.gone()
        }
    }
}
