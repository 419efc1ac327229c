package com.jalnevel.module.home.activity.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.Label
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.ApkUpdateManager
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.HireFilterGridAdapter
import com.jalnevel.module.home.adapter.LabelFilterGridAdapter
import com.jalnevel.module.home.bean.HireFilterBean
import com.jalnevel.module.home.bean.VersionUpdateEntity
import com.jalnevel.module.home.databinding.FragmentMainGuideBinding
import com.jalnevel.module.home.fragment.ForumFragment
import com.jalnevel.module.home.fragment.HireInfoFragment
import com.jalnevel.module.home.fragment.HomeContainerFragment
import com.jalnevel.module.home.fragment.HomeExamFragment
import com.jalnevel.module.home.fragment.MineFragment
import com.jalnevel.module.home.viewmodel.MainViewModel
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.fragment.BaseBindingFileFragment
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.AppUtils
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MMKVUtils
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import org.json.JSONException

/**
 * Hosts the five bottom-tab fragments and two slide-in filter panels, one for hire filters and one
 * for school labels. Both panels share the dimmed bgView.
 */
class MainGuideFragment : BaseBindingFileFragment<FragmentMainGuideBinding>() {

    private var filterLayoutW = 0
    private var windowType = 0
    /**
     * Salaries are stored as whole amounts, while the seek bar works in thousands. 1000 and 100000
     * are its two ends and together mean "no limit".
     */
    private var salaryMin = 1000
    private var salaryMax = 100000
    private var oldSalaryMin = 1000
    private var oldSalaryMax = 100000
    private var versionData: VersionUpdateEntity? = null
    private var forceUpdate: Boolean = true //是否强制更新
    private var isCancelUpdate: Boolean = false
    /**
     * -1 means no tab has been shown yet, so the first switch has nothing to hide.
     */
    private var lastFragmentIndex = -1
    private var fragments = arrayOf<Fragment>()
    private lateinit var labelGridAdapter: LabelFilterGridAdapter
    private lateinit var hireFilterGridAdapter: HireFilterGridAdapter
    private lateinit var hireFilterGridAdapter2: HireFilterGridAdapter
    private val experienceList = mutableListOf<HireFilterBean>()
    private val eduList = mutableListOf<HireFilterBean>()
    private var homeContainerFragment: HomeContainerFragment? = null
    private var hireInfoFragment: HireInfoFragment? = null
    private val viewModel: MainViewModel by lazy { ViewModelProvider(this).get(MainViewModel::class.java) }

    /**
     * Read once at construction. switchFragment(itemId) and the 9001/1001 events replace it later.
     */
    private var userBean: LoginEntity? = AccountUtil.user
    private var oldEduIndex = 0
    private var isNeedRefresh = false

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    private val itemIds = arrayOf(R.id.tab_0, R.id.tab_1, R.id.tab_2, R.id.tab_3, R.id.tab_4)

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        initFragment()
        getSycCurrentTime()
        // Both panels are 86/97 of the display width. For example, 1080 px gives 1080 / 97 * 86 =
        // 957.5, truncated to 957.
        filterLayoutW = (DensityUtil.getDisplayWidth2(requireContext()) / 97f * 86).toInt()
        // Both panels get the same width because the slide animations offset either one by
        // filterLayoutW.
        binding.filterLayout.updateLayoutParams {
            this.width = filterLayoutW
        }
        binding.filterSchoolLayout.updateLayoutParams {
            this.width = filterLayoutW
        }
        initRecycler()
    }

    private fun initRecycler() {
        val experience = resources.getStringArray(R.array.work_experience).toMutableList()
        val eduArray =
            resources.getStringArray(R.array.educational_requirements).toMutableList()
        //experienceRecycler
        binding.experienceRecycler.layoutManager =
            GridLayoutManager(requireContext(), 3).apply {
                orientation = GridLayoutManager.VERTICAL
            }
        // Every tap calls notifyItemRangeChanged on the whole grid. With no item animator, the
        // cells redraw without change animations.
        binding.experienceRecycler.itemAnimator = null
        hireFilterGridAdapter =
            HireFilterGridAdapter(requireContext()) { b, i ->
                selectExperienceItem(b, i ?: 0)
            }
        binding.experienceRecycler.adapter = hireFilterGridAdapter
        // Only the first entry starts checked. Index 0 is the catch-all entry, checked exactly
        // when no other entry is.
        experience.filterIndexedTo(mutableListOf()) { index, s -> experienceList.add(HireFilterBean(s, index == 0)) }
        hireFilterGridAdapter.setNewInstance(experienceList)

        //educationalRecycler
        binding.educationalRecycler.layoutManager =
            GridLayoutManager(requireContext(), 3).apply {
                orientation = GridLayoutManager.VERTICAL
            }
        binding.educationalRecycler.itemAnimator = null
        hireFilterGridAdapter2 =
            HireFilterGridAdapter(requireContext()) { b, i ->
                selectEduItem(b, i ?: 0)
            }
        binding.educationalRecycler.adapter = hireFilterGridAdapter2
        eduArray.forEachIndexed { index, s -> eduList.add(HireFilterBean(s, index == 0)) }
        hireFilterGridAdapter2.setNewInstance(eduList)
        //labelRecycler
        binding.labelRecycler.layoutManager =
            GridLayoutManager(requireContext(), 3).apply {
                orientation = GridLayoutManager.VERTICAL
            }
        binding.labelRecycler.itemAnimator = null
        // Starts empty. setLabels fills it once labels are available.
        labelGridAdapter = LabelFilterGridAdapter(requireContext()) { b, i -> selectLabelItem(b, i ?: 0) }
        binding.labelRecycler.adapter = labelGridAdapter
    }

    /**
     * Returns both hire grids to "only index 0 checked". The label grid is not touched here.
     */
    private fun clearSelectItem() {
        hireFilterGridAdapter.data.forEachIndexed { index, i -> i.isCheck = index == 0 }
        hireFilterGridAdapter.notifyItemRangeChanged(0, hireFilterGridAdapter.data.size)

        hireFilterGridAdapter2.data.forEachIndexed { index, i -> i.isCheck = index == 0 }
        hireFilterGridAdapter2.notifyItemRangeChanged(0, hireFilterGridAdapter2.data.size)
    }

    /**
     * Multi-select with a catch-all at index 0. Tapping 0 clears the rest. Tapping any other entry
     * toggles it and unchecks 0. If nothing else stays checked, 0 is re-checked. For example,
     * [all, A, B]: tap A gives [F, T, F], and tap A again gives [T, F, F]. data must be non-empty,
     * or data[0] throws.
     */
    private fun selectEduItem(b: HireFilterBean, p: Int) {
        if (p == 0) {
            hireFilterGridAdapter2.data[0].isCheck = true
            hireFilterGridAdapter2.data.forEachIndexed { index, i ->
                if (index != 0) {
                    i.isCheck = false
                }
            }
        } else {
            hireFilterGridAdapter2.data[0].isCheck = false
            b.isCheck = !b.isCheck
        }
        var isCan = false
        for (i in 1 until hireFilterGridAdapter2.data.size) {
            if (hireFilterGridAdapter2.data[i].isCheck) {
                isCan = true
                break
            }
        }
        // Restores the invariant that index 0 is checked exactly when no other entry is.
        hireFilterGridAdapter2.data[0].isCheck = !isCan
        hireFilterGridAdapter2.notifyItemRangeChanged(0, hireFilterGridAdapter2.data.size)
    }

    private fun selectExperienceItem(b: HireFilterBean, p: Int) {
        if (p == 0) {
            hireFilterGridAdapter.data[0].isCheck = true
            hireFilterGridAdapter.data.forEachIndexed { index, i ->
                if (index != 0) {
                    i.isCheck = false
                }
            }
        } else {
            hireFilterGridAdapter.data[0].isCheck = false
            b.isCheck = !b.isCheck
        }
        var isCan = false
        for (i in 1 until hireFilterGridAdapter.data.size) {
            if (hireFilterGridAdapter.data[i].isCheck) {
                isCan = true
                break
            }
        }
        hireFilterGridAdapter.data[0].isCheck = !isCan
        hireFilterGridAdapter.notifyItemRangeChanged(0, hireFilterGridAdapter.data.size)
    }

    private fun selectLabelItem(b: Label, p: Int) {
        if (p == 0) {
            labelGridAdapter.data[0].isCheck = true
            labelGridAdapter.data.forEachIndexed { index, i ->
                if (index != 0) {
                    i.isCheck = false
                }
            }
        } else {
            labelGridAdapter.data[0].isCheck = false
            b.isCheck = !b.isCheck
        }
        var isCan = false
        for (i in 1 until labelGridAdapter.data.size) {
            if (labelGridAdapter.data[i].isCheck) {
                isCan = true
                break
            }
        }
        labelGridAdapter.data[0].isCheck = !isCan
        labelGridAdapter.notifyItemRangeChanged(0, labelGridAdapter.data.size)
    }

    override fun initListener() {
        super.initListener()
        binding.backImg.setOnClickListener(this)
        binding.bgView.setOnClickListener(this)
        binding.filterLayout.setOnClickListener(this)
        binding.tvReset.setOnClickListener(this)
        binding.tvComfirm.setOnClickListener(this)
        binding.tvSchoolReset.setOnClickListener(this)
        binding.tvSchoolComfirm.setOnClickListener(this)
        binding.rangeSeekBar.setThumbListener { minValue, maxValue ->
            salaryMin = (minValue ?: 1f).toInt() * 1000
            salaryMax = (maxValue ?: 100f).toInt() * 1000
            setSalaryDes(salaryMin, salaryMax)
        }
    }

    private fun setSalaryDes(salaryMin: Int, salaryMax: Int) {
        // Only the full default range shows the "no limit" text.
        binding.salaryDesTv.text = if (salaryMin == 1000 && salaryMax == 100000) {
            getString(com.jalnevel.module.common.R.string.title_no_limit)
        } else {
            getString(
                com.jalnevel.module.common.R.string.line2, if ((salaryMin in 1000..9999)) {
                    getString(
                        R.string.thousand,
                        (salaryMin / 1000f).toInt().toString()
                    )
                } else {
                    getString(
                        R.string.ten_thousand,
                        DoubleUtil.retainDecimalPoint(salaryMin / 10000.00).toString()
                    )
                },
                if ((salaryMax in 1000..9999)) {
                    getString(
                        R.string.thousand,
                        (salaryMax / 1000f).toInt().toString()
                    )
                } else {
                    getString(
                        R.string.ten_thousand,
                        DoubleUtil.retainDecimalPoint(salaryMax / 10000.00).toString()
                    )
                }
            )
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // The background and the back image both close whichever panel windowType says was opened
        // last.
        val isClose = v == binding.bgView || v == binding.backImg
        when {
            isClose -> {
                if (windowType == 0) changeFilterHireView() else changeFilterSchoolView()
            }
            v == binding.tvReset -> {  //职位筛选重置
                salaryMin = 1000
                salaryMax = 100000
                binding.salaryDesTv.text = getString(com.jalnevel.module.common.R.string.title_no_limit)
                binding.rangeSeekBar.setAbsolutMinValue(1f)
                binding.rangeSeekBar.setAbsoluteMaxValue(100f)
                clearSelectItem()
                // Called with no arguments, this closes the panel and also resets
                // oldSalaryMin/oldSalaryMax to the defaults.
                changeFilterHireView()
                val experienceFilter = mutableListOf<HireFilterBean>()
                // Fresh HireFilterBean objects are built, so later taps in the grid don't change
                // the lists handed to hireInfoFragment.
                hireFilterGridAdapter.data.forEach {
                    experienceFilter.add(HireFilterBean(it.name, it.isCheck))
                }
                val eduFilter = mutableListOf<HireFilterBean>()
                hireFilterGridAdapter2.data.forEach {
                    eduFilter.add(HireFilterBean(it.name, it.isCheck))
                }
                hireInfoFragment?.setFilterHire(salaryMin, salaryMax, experienceFilter, eduFilter)
            }
            v == binding.tvComfirm -> {  //职位筛选确认
                changeFilterHireView()
                val experienceFilter = mutableListOf<HireFilterBean>()
                hireFilterGridAdapter.data.forEach {
                    experienceFilter.add(HireFilterBean(it.name, it.isCheck))
                }
                val eduFilter = mutableListOf<HireFilterBean>()
                hireFilterGridAdapter2.data.forEach {
                    eduFilter.add(HireFilterBean(it.name, it.isCheck))
                }
                hireInfoFragment?.setFilterHire(salaryMin, salaryMax, experienceFilter, eduFilter)
            }
            v == binding.tvSchoolReset -> {  //院校筛选重置
                labelGridAdapter.data.forEachIndexed { index, i -> i.isCheck = index == 0 }
                labelGridAdapter.notifyItemRangeChanged(0, labelGridAdapter.data.size)
                changeFilterSchoolView()
                val list = mutableListOf<Label>()
                // Copies are passed for the same reason as the hire filters. applySchoolFragment
                // may be null, in which case nothing is applied.
                labelGridAdapter.data.forEach { list.add(Label(labelName = it.labelName, isCheck = it.isCheck)) }
                homeContainerFragment?.applySchoolFragment?.setFilterSchool(list)
            }
            v == binding.tvSchoolComfirm -> {  //院校筛选确认
                changeFilterSchoolView()
                val list = mutableListOf<Label>()
                labelGridAdapter.data.forEach { list.add(Label(labelName = it.labelName, isCheck = it.isCheck)) }
                homeContainerFragment?.applySchoolFragment?.setFilterSchool(list)
            }
        }
    }

    private fun initFragment() {
        homeContainerFragment = HomeContainerFragment()
        hireInfoFragment = HireInfoFragment()
        // Array order must match tab_0..tab_4, because switchFragment maps each tab id to this
        // index.
        fragments = arrayOf(
            homeContainerFragment!!,
            hireInfoFragment!!,
            HomeExamFragment(),
            ForumFragment(),
            MineFragment()
        )
        // Tab 2 is shown first. lastFragmentIndex is still -1 here, so nothing is hidden.
        switchFragment(lastFragmentIndex, 2)
        // Set before the listener below is attached, so this selection does not run
        // switchFragment(itemId) or set isNeedRefresh.
        binding.bottomNavigationView.selectedItemId = R.id.tab_2
        if (MyTextUtil.isValidate(userBean?.accessToken)) {
            val roleTypeName = userBean?.basicUserBrief?.mobileRole?.currentRole
                ?: "STUDENT"
            //获取UCloud用户中心
            uCloudCheck(roleTypeName)
        }
        // A null tint list leaves the menu icons in their own colours.
        binding.bottomNavigationView.itemIconTintList = null
        binding.bottomNavigationView.setOnItemSelectedListener {
            // Tab 4 needs a login. Returning false leaves the previously selected tab selected.
            if (userBean?.accessToken.isNullOrBlank() && it.itemId == R.id.tab_4) {
                Routes.startActivity(requireContext(), "/module_user/activity/PwdLoginActivity")
                ToastUtil.showToast(com.jalnevel.module.common.R.string.please_login)
                return@setOnItemSelectedListener false
            } else {
                return@setOnItemSelectedListener switchFragment(it.itemId)
            }
        }
        val bottomNavigationMenuView = binding.bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
    }

    /**
     * Re-reads the account on every tab selection, so a login or logout elsewhere is seen here.
     */
    private fun switchFragment(itemId: Int): Boolean {
        userBean = AccountUtil.user
        when (itemId) {
            R.id.tab_0 -> {
                // Only reached when this tab is already the one shown and a selection has happened
                // before. Event 8003 then carries this tab's index.
                if (lastFragmentIndex == 0 && isNeedRefresh) {
                    IEventBus.post(
                        IMessageEvent(CommonModuleConfig.NOTICE_UPDATE_FLAG, lastFragmentIndex)
                    )
                }
                isNeedRefresh = true
                switchFragment(lastFragmentIndex, 0)
            }
            R.id.tab_1 -> { //招聘
                if (lastFragmentIndex == 1 && isNeedRefresh) {
                    IEventBus.post(
                        IMessageEvent(CommonModuleConfig.NOTICE_UPDATE_FLAG, lastFragmentIndex)
                    )
                }
                isNeedRefresh = true
                switchFragment(lastFragmentIndex, 1)
            }
            R.id.tab_2 -> {
                if (lastFragmentIndex == 2 && isNeedRefresh) {
                    IEventBus.post(
                        IMessageEvent(CommonModuleConfig.NOTICE_UPDATE_FLAG, lastFragmentIndex)
                    )
                }
                isNeedRefresh = true
                switchFragment(lastFragmentIndex, 2)
            }
            R.id.tab_3 -> { //社区
                if (lastFragmentIndex == 3 && isNeedRefresh) {
                    IEventBus.post(
                        IMessageEvent(CommonModuleConfig.NOTICE_UPDATE_FLAG, lastFragmentIndex)
                    )
                }
                isNeedRefresh = true
                switchFragment(lastFragmentIndex, 3)
            }
            R.id.tab_4 -> { //我的
                if (lastFragmentIndex == 4 && isNeedRefresh) {
                    IEventBus.post(
                        IMessageEvent(CommonModuleConfig.NOTICE_UPDATE_FLAG, lastFragmentIndex)
                    )
                }
                isNeedRefresh = true
                switchFragment(lastFragmentIndex, 4)
            }
            else -> return false
        }
        return true
    }

    @Throws(JSONException::class)
    public override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            when (event.code) {
                HomeModuleConfig.UPDATE_USER_INFO_SUCCESS_FLAG ->  //接收到账户信息变更
                    userBean = event.t as LoginEntity
                1001 -> { //接收到登录消息
                    // The cast is nullable, so a login event without a user still switches to tab
                    // 0 but skips the UCloud check.
                    userBean = event.t as LoginEntity?
                    switchFragment(lastFragmentIndex, 0)
                    binding.bottomNavigationView.selectedItemId = R.id.tab_0
                    if (MyTextUtil.isValidate(userBean?.accessToken)) {
                        val roleTypeName = userBean?.basicUserBrief?.mobileRole?.currentRole
                            ?: "STUDENT"

                        //获取UCloud用户中心
                        uCloudCheck(roleTypeName)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Same index does nothing. Each fragment is added once and afterwards only hidden or shown, so
     * tabs keep their views and state between switches.
     */
    private fun switchFragment(lastIndex: Int, index: Int) {
        if (lastIndex == index) {
            return
        }
        val ft = childFragmentManager.beginTransaction()
        if (lastIndex >= 0) {
            ft.hide(fragments[lastIndex])
        }
        if (!fragments[index].isAdded) {
            ft.add(R.id.frameLayout, fragments[index])
        }
        // commitAllowingStateLoss does not throw when the state is already saved. In that case the
        // switch can be lost on restore.
        ft.show(fragments[index]).commitAllowingStateLoss()
        this.lastFragmentIndex = index
    }

    override fun onSaveInstanceState(outState: Bundle) {
        //不调用父类方法，不保存状态
    }

    override fun onResume() {
        super.onResume()
        // The message count is only fetched for a logged-in user.
        if (MyTextUtil.isValidate(userBean?.accessToken)) {
            getPostMsgNum()
        }
    }

    private fun getSycCurrentTime(){
        viewModel.getSysTime().observe(this, {
            if (it.code == "0"){
                // Stores the server time paired with SystemClock.elapsedRealtime(), which keeps
                // counting through wall-clock changes. The elapsed difference since this point can
                // be added to the server value. A non-"0" code leaves any earlier stored value in
                // place.
                MMKVUtils.encode("CURRENT_TIME_FLAG","${it.data}|${SystemClock.elapsedRealtime()}")
            }
        })
    }

    /**
     * 获取App更新信息
     */
    private fun getAppVersion(isNewestTips: Boolean) {
        val versionCode = AppUtils.getVerCode(requireContext())
        viewModel.appVersion(versionCode.toInt())
            .observe(this, {
                if (it.code == "0") {
                    // No update is offered when updateAble is false or there is no apkUrl. The
                    // "already latest" toast only appears when isNewestTips is set.
                    if (it?.data?.updateAble == false || MyTextUtil.isEmpty(it?.data?.apkUrl)) {
                        if (isNewestTips) {
                            ToastUtil.showToast(R.string.current_version_latest)
                        }
                    } else {
                        // Only forceUpdate == 1 counts as forced.
                        forceUpdate = it?.data?.forceUpdate == 1
                        downLoadAndOpenFile(it?.data)
                    }
                }
            })
    }

    private fun downLoadAndOpenFile(data: VersionUpdateEntity?) {
        ApkUpdateManager.showUpdateTipDialog(
            requireActivity(),
            data?.apkUrl ?: "",
            data?.versionName ?: "",
            data?.description ?: "",
            data?.forceUpdate == 1,
            {
                versionData = data
            },
            {
                isCancelUpdate = true
            },
            {
                versionData = null
            }
        )
    }

    private fun getPostMsgNum() {
        viewModel.getPostMsgNum().observe(this, {
            if (it.code == "0") {
                // Null counts are treated as 0. For example, approveCount 3 and commentCount 2
                // give 5, which shows the badge on item 4.
                val totalCount = (it.data?.approveCount ?: 0) +
                        (it.data?.commentCount ?: 0)
                CommonModuleConfig.totalMsgCount = totalCount
                displayItemNum(
                    binding.bottomNavigationView, 4,
                    totalCount
                )
                IEventBus.post(IMessageEvent(CommonModuleConfig.MINE_MSG_NUM_FLAG, it.data))
            }
        })
    }

    /**
     * 修改mPosition位置菜单的消息条数
     *
     * @param mBottomNavigationView 菜单
     * @param mPosition             显示条数在菜单的位置
     * @param mCount                显示条数，当<=0时，隐藏
     */
    private fun displayItemNum(mBottomNavigationView: BottomNavigationView, mPosition: Int, mCount: Int) {
        try {
            if (mPosition > mBottomNavigationView.itemIconSize || mPosition < 0) {
                return
            }
            val bottomNavigationMenuView = mBottomNavigationView.getChildAt(0) as BottomNavigationMenuView
            val bottomNavigationItemView = bottomNavigationMenuView.getChildAt(mPosition) as BottomNavigationItemView
            // The badge is expected at child index 2 of the item. The first call inflates and adds
            // it there, and later calls reuse it.
            var badgeView: View? = bottomNavigationItemView.getChildAt(2)
            //当子View==null时，说明当前item不存在红点，则创建并添加到item中
            if (badgeView == null) {
                badgeView = LayoutInflater.from(mBottomNavigationView.context).inflate(R.layout.bottom_bar_item_badge, bottomNavigationMenuView, false)
                bottomNavigationItemView.addView(badgeView)
            }
            val msgItem = badgeView!!.findViewById<ImageView>(R.id.tv_msg_count)
            // The badge only shows or hides a dot, not the number itself.
            msgItem.visibleOrGone(mCount > 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 查询UCloud用户
     */
    private fun uCloudCheck(roleTypeName: String) {
        viewModel.uCloudCheck().observe(this, {
            // The loading dialog is dismissed whatever the result.
            LoadDialog.dismiss(requireContext())
            if (it.code == "0") {
                // syncUCloud ends up true only when the code is "0" and register is true. A
                // non-"0" code passes null, which stores false.
                saveUCloudState(!(it?.data?.register ?: false))
            } else {
                saveUCloudState(null)
            }
        })
    }

    private fun saveUCloudState(isNeedSync: Boolean?) {
        // A missing brief is created so the flag has somewhere to live. With userBean null,
        // nothing is set and saveUser receives null.
        if (userBean?.basicUserBrief == null) {
            userBean?.basicUserBrief = BasicUserBrief()
        }
        userBean?.basicUserBrief?.isSyncUCloud = !(isNeedSync ?: true)
        AccountUtil.saveUser(userBean)
    }

    fun getFilterLayoutVisible() = binding.filterLayout.visibility == View.VISIBLE

    fun getFilterSchoolLayoutVisible() = binding.filterSchoolLayout.visibility == View.VISIBLE

    /**
     * Toggles the hire panel: it opens if hidden and closes otherwise. The grid selections are
     * restored on every call. The seek bar and salary text are restored only when the background
     * was hidden, that is, on opening. Entries past the adapter's size are ignored.
     */
    fun changeFilterHireView(
        salaryMin: Int? = null,
        salaryMax: Int? = null,
        experience: MutableList<HireFilterBean>? = null,
        qualifications: MutableList<HireFilterBean>? = null
    ) {
        //初始化值
        windowType = 0
        oldSalaryMin = salaryMin ?: 1000
        oldSalaryMax = salaryMax ?: 100000
        //回显上次数据
        if (!experience.isNullOrEmpty()) {
            experience.forEachIndexed { index, bean ->
                if (index < hireFilterGridAdapter.data.size) {
                    hireFilterGridAdapter.data[index].isCheck = bean.isCheck
                }
            }
        }
        if (!qualifications.isNullOrEmpty()) {
            qualifications.forEachIndexed { index, bean ->
                if (index < hireFilterGridAdapter2.data.size) {
                    hireFilterGridAdapter2.data[index].isCheck = bean.isCheck
                }
            }
        }

        // Read before any visibility change below, because it decides the direction of both
        // animations.
        val isShow = binding.filterLayout.visibility == View.GONE
        //背景渐变
        if (binding.bgView.visibility == View.GONE) {
            binding.bgView.visible()

            binding.rangeSeekBar.setSelectedAbsoluteMinValue(oldSalaryMin / 1000f)
            binding.rangeSeekBar.setSelectedAbsoluteMaxValue(oldSalaryMax / 1000f)
            setSalaryDes(oldSalaryMin, oldSalaryMax)
            // Notifies only as many cells as were restored. Null lists notify none.
            hireFilterGridAdapter.notifyItemRangeChanged(0, experience?.size ?: 0)
            hireFilterGridAdapter2.notifyItemRangeChanged(0, qualifications?.size ?: 0)
        }
        val animator = ObjectAnimator.ofFloat(
            binding.bgView,
            "alpha",
            if (isShow) 0f else 1f,
            if (isShow) 1f else 0f
        )
        animator.duration = 400L
        animator.interpolator = DecelerateInterpolator()
        // On closing this sets GONE, and the check below makes the panel visible again so the
        // slide-out is seen. The end listener hides it afterwards.
        binding.filterLayout.visibleOrGone(isShow)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The background is hidden only after the fade-out, so the fade stays visible.
                if (!isShow) binding.bgView.gone()
            }
        })
        animator.start()
        //筛选框移动
        if (binding.filterLayout.visibility == View.GONE) {
            binding.filterLayout.visible()
        }
        // Opening slides from filterLayoutW (off to the right) to 0, and closing reverses it. Both
        // run for 400 ms alongside the fade.
        val animator2 = ObjectAnimator.ofFloat(
            binding.filterLayout,
            "translationX",
            if (isShow) filterLayoutW * 1f else 0f,
            if (isShow) 0f else filterLayoutW * 1f
        )
        animator2.duration = 400L
        animator2.interpolator = DecelerateInterpolator()
        animator2.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (!isShow) binding.filterLayout.gone()
            }
        })
        animator2.start()
    }

    /**
     * Replaces the label grid data. selectLabelItem then relies on index 0 being the catch-all
     * entry.
     */
    fun setLabels(labelsList: MutableList<Label>) {
        labelGridAdapter.setNewInstance(labelsList)
    }

    /**
     * Same toggle as changeFilterHireView, applied to the school panel with the label grid.
     */
    fun changeFilterSchoolView(labels: MutableList<Label>? = null) {
        windowType = 1
        if (!labels.isNullOrEmpty()) {
            labels.forEachIndexed { index, bean ->
                if (index < labelGridAdapter.data.size) {
                    labelGridAdapter.data[index].isCheck = bean.isCheck
                }
            }
        }

        val isShow = binding.filterSchoolLayout.visibility == View.GONE
        //背景渐变
        if (binding.bgView.visibility == View.GONE) {
            binding.bgView.visible()
            // Only the restored label cells are notified, and only when opening.
            labelGridAdapter.notifyItemRangeChanged(0, labels?.size ?: 0)
        }
        val animator = ObjectAnimator.ofFloat(
            binding.bgView,
            "alpha",
            if (isShow) 0f else 1f,
            if (isShow) 1f else 0f
        )
        animator.duration = 400L
        animator.interpolator = DecelerateInterpolator()
        binding.filterSchoolLayout.visibleOrGone(isShow)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (!isShow) binding.bgView.gone()
            }
        })
        animator.start()
        //筛选框移动
        if (binding.filterSchoolLayout.visibility == View.GONE) {
            binding.filterSchoolLayout.visible()
        }
        val animator2 = ObjectAnimator.ofFloat(
            binding.filterSchoolLayout,
            "translationX",
            if (isShow) filterLayoutW * 1f else 0f,
            if (isShow) 0f else filterLayoutW * 1f
        )
        animator2.duration = 400L
        animator2.interpolator = DecelerateInterpolator()
        animator2.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (!isShow) binding.filterSchoolLayout.gone()
            }
        })
        animator2.start()
    }
}
