/*
 * Shows a coach's appointment records, with the list itself drawn by
 * AppointmentRecordFragmentForCoach inside frameContent and swapped through FragmentController.
 * init branches on the appointmentSubjectType extra. A value of 1 shows a titled screen with a
 * search toggle and only ever opens openType 0. Any other value shows a two-button radio title
 * that switches between openType 0 and 1, with search replacing the radio group while open. Search
 * text is broadcast on IEventBus rather than used here, and a scan result returned to this screen
 * opens the repair route with the scanned serial and fields of currentTask.
 */
package com.jalnevel.module.fly.activity.coach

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
import com.jalnevel.module.common.activity.ScanCaptureActivity
import com.jalnevel.module.common.bean.RepairTaskBean
import com.jalnevel.module.common.bean.SelectOptionChildEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.AppointmentRecordAdapterForCoach
import com.jalnevel.module.fly.databinding.ActivityAppointmentRecordForCoachBinding
import com.jalnevel.module.fly.fragment.AppointmentRecordFragmentForCoach
import com.jalnevel.module.fly.viewmodel.AppointmentViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.lib_base.utils.FragmentController
import com.jalnevel.module.lib_base.utils.Routes

/**
 * 预约记录
 * 教练预约列表
 */
class AppointmentRecordActivity : BaseBindingActivity<ActivityAppointmentRecordForCoachBinding>(),
    OnRefreshLoadMoreListener {
    /**
     * Created lazily on first access and scoped to this activity through ViewModelProvider(this).
     */
    private val viewModel: AppointmentViewModel by lazy {
        ViewModelProvider(this)[AppointmentViewModel::class.java]
    }
    private var mStatus: String? = null
    private var mKeywords: String? = null
    private var mLicenseId: String? = null
    private var mClassId: String? = null
    private var mArrangementDate: String? = null// 预约日期
    private var mAdapter: AppointmentRecordAdapterForCoach? = null
    private var isLoadMore = false
    private var mListLicense: MutableList<SelectOptionChildEntity> = ArrayList()
    private var mListStatus: MutableList<SelectOptionChildEntity> = ArrayList()
    private var mListClass: MutableList<SelectOptionChildEntity> = ArrayList()
    /**
     * Read from the "id" extra on first access; null when the launching intent did not set it.
     */
    val mId: String? by lazy { intent.getStringExtra("id") }
    /**
     * Defaults to 0 when the extra is absent, so any launch without it takes the radio-group
     * branch in init.
     */
    val mAppointSubjectType: Int by lazy {
        intent.getIntExtra("appointmentSubjectType", 0)//1.我的预约
    }
    private var mPageIndex = 0
    private var currentTask: RepairTaskBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes an empty title and true for isRegisterEventBus, so the title bar text is set
        // later in init rather than here.
        init("", true)
    }

    override fun init(
        title: String?,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Only the value 1 selects the single-list layout; every other value, including the
        // default 0, gets the two-tab radio layout.
        if (mAppointSubjectType == 1) {
            mTitleBar!!.setTitle(com.jalnevel.module.common.R.string.title_my_appointment)
            // supportFragmentManager is handed to FragmentController before the first navigate
            // call in both branches, so toFragment must not run ahead of this.
            FragmentController.init(supportFragmentManager)
            toFragment(0)

            // Opening search hides the right icon and the title and clears the field; closing from
            // here clears and hides the search row and shows the title again.
            mTitleBar!!.setRightIcon(com.jalnevel.module.lib_base.R.mipmap.icon_title_search) {
                if (mTitleBar!!.searchLayout.visibility == View.VISIBLE) {
                    mTitleBar!!.iconEditText.setText("")
                    mTitleBar!!.searchLayout.gone()
                    mTitleBar!!.mTvTitle.visible()
                } else {
                    mTitleBar!!.mLayout_ImgRight.gone()
                    mTitleBar!!.searchLayout.visible()
                    mTitleBar!!.iconEditText.setText("")
                    mTitleBar!!.mTvTitle.gone()
                }

            }
            // Close button for the search row: hides it, restores the right icon and title, and
            // clears the field so the last keyword is not left in place.
            mTitleBar!!.tvHideSearch.setOnClickListener {
                if (mTitleBar!!.searchLayout.visibility == View.VISIBLE) {
                    mTitleBar!!.searchLayout.gone()
                    mTitleBar!!.mLayout_ImgRight.visible()
                    mTitleBar!!.iconEditText.setText("")
                    mTitleBar!!.mTvTitle.visible()
                }
            }

        } else {
            FragmentController.init(supportFragmentManager)
            toFragment(0)

            // Radio button rb_0 maps to openType 0 and rb_1 to openType 1; the labels come from
            // appoint_org and appoint_open in that order.
            mTitleBar!!.setTitle_RadioGroup(
                getString(com.jalnevel.module.common.R.string.appoint_org),
                getString(com.jalnevel.module.common.R.string.appoint_open)
            ) { _: RadioGroup?, checkedId: Int ->
                if (checkedId == com.jalnevel.module.lib_base.R.id.rb_0) {
                    toFragment(0)
                } else if (checkedId == com.jalnevel.module.lib_base.R.id.rb_1) {
                    toFragment(1)
                }
            }
            // Here visibility of the radio group decides the state: while it shows, the group and
            // icon are hidden and the search row appears; otherwise the group returns and the
            // field is cleared.
            mTitleBar!!.setRightIcon(com.jalnevel.module.lib_base.R.mipmap.icon_title_search) {
                if (mTitleBar!!.mRadioGroup.visibility == View.VISIBLE) {
                    mTitleBar!!.mRadioGroup.gone()
                    mTitleBar!!.mLayout_ImgRight.gone()
                    mTitleBar!!.searchLayout.visible()
                } else {
                    mTitleBar!!.mRadioGroup.visible()
                    mTitleBar!!.iconEditText.setText("")
                    mTitleBar!!.searchLayout.gone()
                }
            }
            // Unlike the branch above, this also brings the radio group back so the tabs are
            // usable again after search is closed.
            mTitleBar!!.tvHideSearch.setOnClickListener {
                if (mTitleBar!!.searchLayout.visibility == View.VISIBLE) {
                    mTitleBar!!.searchLayout.gone()
                    mTitleBar!!.mLayout_ImgRight.visible()
                    mTitleBar!!.mRadioGroup.visible()
                    mTitleBar!!.iconEditText.setText("")

                }
            }

        }
    }

    /**
     * The openType goes into the bundle, and the tag is suffixed with the type, for example
     * "AppointmentRecordFragmentForCoach_1" for type 1, so each type is navigated to under its own
     * tag.
     */
    private fun toFragment(type: Int) {
        val bundle = Bundle()
        bundle.putInt("openType", type)
        FragmentController.navigate(
            id = R.id.frameContent,
            fragment = AppointmentRecordFragmentForCoach::class.java,
            bundle,
            tag = "AppointmentRecordFragmentForCoach_$type"
        )
    }

    override fun initListener() {
        super.initListener()
        // Every change of the search field posts an EventMsg with code 111 and the current text;
        // no filtering happens in this activity.
        mTitleBar!!.iconEditText.afterTextChange {
            IEventBus.post(
                EventMsg(
                    111,
                    it
                )
            )
        }
    }

    private fun initViewPager() {
        val listTitles: MutableList<String> = ArrayList()
        listTitles.add(getString(R.string.title_org))
        listTitles.add(getString(R.string.title_open))


        val list: MutableList<Fragment> = ArrayList()
        list.add(AppointmentRecordFragmentForCoach.newInstance(0))
        list.add(AppointmentRecordFragmentForCoach.newInstance(1))
        val adapter = BaseViewPagerAdapter(this, list)
        binding.viewPager.adapter = adapter
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager, true, true
        ) { tab: TabLayout.Tab, position: Int -> tab.text = listTitles[position] }.attach()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.currentItem = tab.position
                tab.text = listTitles[tab.position]
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}

        })
        if (mAppointSubjectType == 1) {
            binding.tabLayout.gone()
        }

    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    private fun getClassAndLicense() {
    }




    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
    }

    private fun getData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to the scanner's request code with RESULT_OK and a non-null intent; other
        // results are ignored.
        if (requestCode == ScanCaptureActivity.REQUESTCODE && resultCode == RESULT_OK && data != null) {
            // A missing "mSerialNumber" extra becomes an empty string instead of null before it is
            // passed on.
            val mSerialNumber: String = data.getStringExtra("mSerialNumber").orEmpty()
            toRepairPage(snId = mSerialNumber)
        }
    }

    /**
     * 点维修
     * @param snId String
     */
    private fun toRepairPage(snId: String?) {
        // Builds the string map passed to Routes.startActivity; when currentTask is null every
        // task field below is sent as an empty string.
        val map = HashMap<String, String>()
        map["snId"] = snId.orEmpty()
        map["gradeId"] = currentTask?.gradeId.orEmpty()
        map["studentId"] = currentTask?.studentId.orEmpty()
        map["studentName"] = currentTask?.studentName.orEmpty()
        map["userId"] = currentTask?.userId.orEmpty()
        // The task's own id is sent under the key detectionId, not under an id key.
        map["detectionId"] = currentTask?.id.orEmpty()//任务ID
        Routes.startActivity(
            mContext,
            "/module_task/activity/RepairActivityV2",
            map
        )
    }

    private fun getAllLicense() {
    }

    companion object {
        /**
         * Starts the screen with no extras, so mAppointSubjectType falls back to 0 and mId is
         * null.
         */
        fun toActivity(activity: Context) {
            val intent = Intent(activity, AppointmentRecordActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
