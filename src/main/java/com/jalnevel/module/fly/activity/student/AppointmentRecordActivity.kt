/*
 * Shows a student's appointment records by placing an AppointmentRecordFragmentForStudent in
 * frameContent and setting up the title bar around it. At startup, init picks one of three layouts
 * from the user's mobileRole and the appointmentSubjectType and toWhichRecord extras: a plain
 * title, a title with a search toggle, or a two-button radio group with a search toggle that takes
 * the radio group's place. The fragment type chosen (0 or 1) is passed to the fragment as
 * openType. This screen does no filtering of its own: each edit of the title-bar search field is
 * posted on the event bus as INPUT_APPOINT_KEYWORD. Tapping a record's detail request loads the
 * appointment and opens the order detail page.
 */
package com.jalnevel.module.fly.activity.student

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.AppointmentRecordEntity
import com.jalnevel.module.common.bean.RepairTaskBean
import com.jalnevel.module.common.bean.SelectOptionChildEntity
import com.jalnevel.module.common.bean.SelectOptionParentEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.AppointmentRecordAdapterForStudent
import com.jalnevel.module.fly.adapter.SelectOptionAdapter
import com.jalnevel.module.fly.databinding.ActivityAppointmentRecordForCoachBinding
import com.jalnevel.module.fly.fragment.AppointmentRecordFragmentForStudent
import com.jalnevel.module.fly.viewmodel.AppointmentViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.FragmentController
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import org.json.JSONException

//预约记录
class AppointmentRecordActivity :
    BaseBindingActivity<ActivityAppointmentRecordForCoachBinding>(),
    OnRefreshLoadMoreListener {
    companion object {
        //预约中心入口
        fun toActivity(activity: Context) {
            // The Intent carries no extras, so the lazy fields fall back to their defaults: null
            // id, subject type 0, query type 0 and switch tab 0. A user with a mobileRole
            // therefore lands on the radio-group layout with fragment type 0.
            activity.startActivity(Intent(activity, AppointmentRecordActivity::class.java))
        }
    }

    private var mArrangementDate: String? = null//筛选条件日期
    private var currentTask: RepairTaskBean? = null
    private var mKeywords : String? = null
    private var mPageIndex = 0
    private var mLabelId : String ? = null
    private var mLicenseId : String ? = null
    private var mClassId : String ? = null
    //预约状态 1:预约中,2:进行中',3:待评价,4:已完成,9:已取消'
    private var mStatus: String? = null

    private var mTimeDialog: DatePickerDialog? = null
    private var mAdapter: AppointmentRecordAdapterForStudent? = null
    private var isLoadMore = false

    private var mAdapterOption: SelectOptionAdapter? = null
    private var mSelectOption = -1
    private var mListLicense: MutableList<SelectOptionChildEntity> = ArrayList()
    private var mListClass: MutableList<SelectOptionChildEntity> = ArrayList()
    private var mListStatus: MutableList<SelectOptionChildEntity> = ArrayList()
    private var mTitles: MutableList<SelectOptionParentEntity> = ArrayList()

    /**
     * Each lazy extra is read from the launching Intent the first time it is used. Missing keys
     * give null, or 0 for the Int extras.
     */
    val mId: String? by lazy {
        intent.getStringExtra("id")
    }

    val mAppointSubjectType: Int by lazy {
        intent.getIntExtra("appointmentSubjectType", 0)
    }

    val mQueryType: Int by lazy {
        intent.getIntExtra("queryType", 0)//0:学生预约记录 1:教练预约记录
    }
    /**
     * Decides which fragment type the radio-group layout shows first. A value of 1 also checks the
     * second radio button.
     */
    private val mSwitchTab: Int by lazy {
        intent.getIntExtra("toWhichRecord", 0)//0:机构预约 1:开放预约
    }

    /**
     * The view model is created through ViewModelProvider(this), so it is scoped to this activity.
     * It is only built the first time getAppointmentDetail needs it.
     */
    private val viewModel: AppointmentViewModel by lazy {
        ViewModelProvider(this).get(AppointmentViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The second argument registers this activity on the event bus, which is how
        // onMessageEvent receives events.
        init("", true)
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The role is null when there is no user, no basic brief, or no role. In that case the
        // screen shows fragment type 1 under a plain title, with no search and no radio group.
        val mobileRole = AccountUtil.getUser()?.basicUserBrief?.mobileRole
        if (mobileRole == null) {
            mTitleBar.setTitle(com.jalnevel.module.common.R.string.title_my_appointment)
            FragmentController.init(supportFragmentManager)
            toFragment(1)
        } else if (mAppointSubjectType == 1) {//公开课预约入口
            mTitleBar.setTitle(com.jalnevel.module.common.R.string.title_my_appointment)
            FragmentController.init(supportFragmentManager)
            toFragment(0)

            // The icon swaps the title text for the search layout. Opening the search also hides
            // the right icon, so the search is normally closed through tvHideSearch, which brings
            // the icon back. The field is cleared on each swap so no stale keyword stays in the
            // box.
            mTitleBar.setRightIcon(com.jalnevel.module.lib_base.R.mipmap.icon_title_search) {
                val searchLayout = mTitleBar.searchLayout
                if (searchLayout.visibility == View.VISIBLE) {
                    mTitleBar.iconEditText.setText("")
                    searchLayout.gone()
                    mTitleBar.mTvTitle.visible()
                } else {
                    mTitleBar.mLayout_ImgRight.gone()
                    searchLayout.visible()
                    mTitleBar.iconEditText.setText("")
                    mTitleBar.mTvTitle.gone()
                }
            }
            mTitleBar.tvHideSearch.setOnClickListener {
                val searchLayout = mTitleBar.searchLayout
                if (searchLayout.visibility == View.VISIBLE) {
                    searchLayout.gone()
                    mTitleBar.mLayout_ImgRight.visible()
                    mTitleBar.iconEditText.setText("")
                    mTitleBar.mTvTitle.visible()
                }
            }
        } else  {
            FragmentController.init(supportFragmentManager)
            toFragment(mSwitchTab)
            if (mSwitchTab == 1) {
                // This keeps the radio selection in step with the fragment already shown by
                // toFragment(mSwitchTab) just above.
                mTitleBar.mRb_1.isChecked = true
            }

            // Button rb_0 maps to fragment type 0 and rb_1 to type 1. Any other checked id is
            // ignored.
            mTitleBar.setTitle_RadioGroup(getString(com.jalnevel.module.common.R.string.appoint_org),getString(com.jalnevel.module.common.R.string.appoint_open)) { _: RadioGroup?, checkedId: Int ->
                if (checkedId == com.jalnevel.module.lib_base.R.id.rb_0) {
                    toFragment(0)
                } else if (checkedId == com.jalnevel.module.lib_base.R.id.rb_1) {
                    toFragment(1)
                }
            }

            // In this layout the search layout replaces the radio group instead of the title.
            // tvHideSearch below restores both the radio group and the right icon.
            mTitleBar.setRightIcon(com.jalnevel.module.lib_base.R.mipmap.icon_title_search) {
                val mRadioGroup = mTitleBar.mRadioGroup
                if (mRadioGroup.visibility == View.VISIBLE) {
                    mRadioGroup.gone()
                    mTitleBar.mLayout_ImgRight.gone()
                    mTitleBar.searchLayout.visible()
                } else {
                    mRadioGroup.visible()
                    mTitleBar.iconEditText.setText("")
                    mTitleBar.searchLayout.gone()
                }
            }
            mTitleBar.tvHideSearch.setOnClickListener {
                val searchLayout = mTitleBar.searchLayout
                if (searchLayout.visibility == View.VISIBLE) {
                    searchLayout.gone()
                    mTitleBar.mLayout_ImgRight.visible()
                    mTitleBar.mRadioGroup.visible()
                    mTitleBar.iconEditText.setText("")
                }
            }
        }
    }

    /**
     * The type is passed as openType and also forms the tag. For example, type 1 gives the tag
     * "AppointmentRecordFragmentForStudent_1", so each type has its own tag in FragmentController.
     */
    private fun toFragment(type: Int) {
        val bundle = Bundle()
        bundle.putInt("openType",type)
        FragmentController.navigate(
            R.id.frameContent,
            AppointmentRecordFragmentForStudent::class.java,
            bundle,
            "AppointmentRecordFragmentForStudent_$type"
        )
    }

    override fun initListener() {
        super.initListener()
        // Every text change, including a clear through setText(""), is posted as
        // INPUT_APPOINT_KEYWORD with the current text.
        mTitleBar.iconEditText.afterTextChange {
            IEventBus.post(EventMsg(EventMsg.INPUT_APPOINT_KEYWORD,it))
        }
    }

    /**
     * Builds an alternative tabbed layout: a ViewPager with fragments of type 0 and 1, titled by
     * listTitles at the same index. When the subject type is 1, the tab strip is hidden.
     */
    private fun initViewPager() {
        val listTitles: MutableList<String> = ArrayList()
        listTitles.add(getString(R.string.title_org))
        listTitles.add(getString(R.string.title_open))

        val list: MutableList<Fragment> = ArrayList()
        list.add(AppointmentRecordFragmentForStudent.newInstance(0))
        list.add(AppointmentRecordFragmentForStudent.newInstance(1))
        val adapter = BaseViewPagerAdapter(this, list)
        binding.viewPager.adapter = adapter
        // The two true flags are TabLayoutMediator's autoRefresh and smoothScroll options. The
        // lambda names each tab from listTitles by position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true,
            true) { tab: TabLayout.Tab, position: Int ->
            tab.text = listTitles[position]
        }.attach()
        binding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Selecting a tab moves the pager to the same index, so tab order and fragment
                // order must stay matched.
                binding.viewPager.currentItem = tab.position
                tab.text = listTitles[tab.position]
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        if (mAppointSubjectType == 1) {//公开课
            binding.tabLayout.gone()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    private fun getAppointmentDetail(entity: AppointmentRecordEntity) {
        // The loading dialog is dismissed on every response, whether it succeeds or fails.
        LoadDialog.show(mContext)
        viewModel.getAppointmentDetail(entity.id).observe(this) {
            LoadDialog.dismiss(mContext)
            // A code of "0" is treated as success and requires non-null data, since data is
            // dereferenced with !!. A null orderNo is sent as an empty string to the order detail
            // route.
            if (it.code == "0") {
                val data = it.data!!
                val params = HashMap<String, String>()
                params["orderNo"] = data.orderNo ?: ""
                Routes.startActivity(this,"/module_pay/activity/OrderDetailActivity",params)
            } else {
                // On failure the server message is shown, or an empty toast if the message is
                // null.
                ToastUtil.showToast(this, it.msg?:"")
            }
        }
    }

    private fun initOptions(listLicenseType: List<SelectOptionChildEntity>) {
    }

    private fun toRepairPage(snId: String) {
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
    }

    @Throws(JSONException::class)
    override fun <T : Any?> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        // Only EventMsg instances are inspected here. Any other event object is handled by the
        // base class alone.
        if (event is EventMsg<*>) {
            when (event.type) {
                EventMsg.APPOINTMENT_PRACTICE_SUCCESS -> {
                }
            }
        }
    }
}
