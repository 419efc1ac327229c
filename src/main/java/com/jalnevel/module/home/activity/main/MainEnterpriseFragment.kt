/*
 * Runs the main screen: a bottom navigation bar that switches between five child fragments, plus
 * two drawers that slide in from the side to filter hiring and school listings. init reads the
 * saved user, builds the fragment array for the current role and picks the starting child. It also
 * sizes both drawers and fills their grids. lastFragmentIndex records the child on screen and is
 * shared by every switching path. Event-bus messages re-run the role-dependent tab setup, and
 * MainViewModel calls save the server time, the unread message count and a uCloud sync flag.
 */
package com.jalnevel.module.home.activity.main

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.Label
import com.jalnevel.module.common.bean.SocialCountVO
import com.jalnevel.module.common.bean.UCloudCheckBean2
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
import com.jalnevel.module.home.databinding.FragmentMainEnterpriseBinding
import com.jalnevel.module.home.fragment.ForumFragment
import com.jalnevel.module.home.fragment.HomeContainerFragment
import com.jalnevel.module.home.fragment.HomeEnterpriseFragment
import com.jalnevel.module.home.fragment.MineFragment
import com.jalnevel.module.home.fragment.StudyFragment
import com.jalnevel.module.home.fragment.TeachFragment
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
import com.jalnevel.module.network.bean.HttpResult
import org.json.JSONException

class MainEnterpriseFragment : BaseBindingFileFragment<FragmentMainEnterpriseBinding>() {

    private lateinit var labelGridAdapter: LabelFilterGridAdapter
    private lateinit var hireFilterGridAdapter: HireFilterGridAdapter
    private lateinit var hireFilterGridAdapter2: HireFilterGridAdapter
    /**
     * Index into fragments of the child now shown. It starts at -1 so that the first
     * switchFragment call hides nothing. Fragments 0 and 1 both sit under tab_0, and fragments 2
     * to 4 sit under tab_1 to tab_3.
     */
    private var lastFragmentIndex = -1
    /**
     * Set to 0 by changeFilterHireView and to 1 by changeFilterSchoolView, on both open and close.
     * onClick uses it to decide which drawer the mask and back button close.
     */
    private var windowType = 0
    /**
     * Chosen salary range, stored as the seek bar value times 1000. The pair 1000 and 100000 is
     * the full range, which setSalaryDes shows as the no-limit text.
     */
    private var salaryMin = 1000
    private var salaryMax = 100000
    /**
     * Range handed to changeFilterHireView. It falls back to 1000 and 100000 when no value is
     * passed, and it places the seek bar thumbs each time the hire drawer opens.
     */
    private var oldSalaryMin = 1000
    private var oldSalaryMax = 100000
    private var oldEduIndex = 0

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    /**
     * The user must be loaded before initFragment, which reads the role from it. filterLayoutW
     * must be set before any drawer animation, because it is both the drawer width and the slide
     * distance.
     */
    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        userBean = AccountUtil.getUser()
        initFragment()
        getSycCurrentTime()
        // The drawer takes 86/97 of the display width. For example, a 1080 px width gives 1080 /
        // 97 × 86 ≈ 957.5, which truncates to 957.
        filterLayoutW = (DensityUtil.getDisplayWidth2(requireContext()) / 97f * 86).toInt()
        // The params are changed in place and then assigned back, so the view lays itself out
        // again at the new width.
        binding.filterLayout.layoutParams.let {
            it.width = filterLayoutW
            binding.filterLayout.layoutParams = it
        }
        binding.filterSchoolLayout.layoutParams.let {
            it.width = filterLayoutW
            binding.filterSchoolLayout.layoutParams = it
        }

        initRecycler()
    }

    /**
     * These beans back the two hire grids. Entry 0 of each is the catch-all option and starts
     * checked.
     */
    private val experienceList = ArrayList<HireFilterBean>()
    private val eduList = ArrayList<HireFilterBean>()

    /**
     * Builds three 3-column vertical grids. Item animators are removed so that redrawing the whole
     * range after each tap plays no change animation. Each tap callback turns a null index into 0,
     * which counts as a tap on the catch-all entry.
     */
    private fun initRecycler() {
        val envirList = resources.getStringArray(R.array.work_experience).toMutableList()
        val courseList = resources.getStringArray(R.array.educational_requirements).toMutableList()

        val manager = GridLayoutManager(requireContext(), 3)
        manager.orientation = GridLayoutManager.VERTICAL
        binding.experienceRecycler.layoutManager = manager
        binding.experienceRecycler.itemAnimator = null
        hireFilterGridAdapter = HireFilterGridAdapter(requireContext()) { itemBean, index ->
            selectExperienceItem(itemBean, index ?: 0)
        }
        binding.experienceRecycler.adapter = hireFilterGridAdapter

        val envirStrList = ArrayList<String>()
        // Each experience string becomes a bean, and only index 0 is checked.
        envirList.forEachIndexed { index, s ->
            if (experienceList.add(HireFilterBean(s, index == 0)))
                envirStrList.add(s)
        }
        hireFilterGridAdapter.setNewInstance(experienceList)

        val manager2 = GridLayoutManager(requireContext(), 3)
        manager2.orientation = GridLayoutManager.VERTICAL
        binding.educationalRecycler.layoutManager = manager2
        binding.educationalRecycler.itemAnimator = null
        hireFilterGridAdapter2 = HireFilterGridAdapter(requireContext()) { itemBean, index ->
            selectEduItem(itemBean, index ?: 0)
        }
        binding.educationalRecycler.adapter = hireFilterGridAdapter2

        courseList.forEachIndexed { index, course ->
            val bean = HireFilterBean(course, index == 0)
            eduList.add(bean)
        }
        hireFilterGridAdapter2.setNewInstance(eduList)

        //学校
        val manager3 = GridLayoutManager(requireContext(), 3)
        manager3.orientation = GridLayoutManager.VERTICAL
        binding.labelRecycler.layoutManager = manager3
        binding.labelRecycler.itemAnimator = null
        // The label grid starts empty; setLabels fills it later.
        labelGridAdapter = LabelFilterGridAdapter(requireContext()) { itemBean, index ->
            selectLabelItem(itemBean, index ?: 0)
        }
        binding.labelRecycler.adapter = labelGridAdapter
    }

    /**
     * Keeps the rule that entry 0 is checked exactly when no other entry is. Tapping entry 0
     * clears every other entry. Tapping another entry toggles it and unchecks entry 0, and the
     * loop below re-checks entry 0 if nothing from index 1 on is still checked. Example: with
     * [all, A, B] and A checked, tapping A unchecks A, finds nothing checked and checks "all"
     * again.
     */
    private fun selectExperienceItem(itemBean: HireFilterBean, index: Int) {
        if (0 == index) {
            hireFilterGridAdapter.data[0].isCheck = true
            hireFilterGridAdapter.data.forEachIndexed { i, e ->
                e.isCheck = i == 0
            }
        } else {
            hireFilterGridAdapter.data[0].isCheck = false
            itemBean.isCheck = !itemBean.isCheck
        }

        var hasCheck = false
        for (index in 1 until hireFilterGridAdapter.data.size) {
            if (hireFilterGridAdapter.data[index].isCheck) {
                hasCheck = true
                break
            }
        }

        hireFilterGridAdapter.data[0].isCheck = !hasCheck
        hireFilterGridAdapter.notifyItemRangeChanged(0, hireFilterGridAdapter.data.size)
    }

    /**
     * Applies the same catch-all rule as selectExperienceItem to the education grid.
     */
    private fun selectEduItem(itemBean: HireFilterBean, index: Int) {
        if (0 == index) {
            hireFilterGridAdapter2.data[0].isCheck = true
            hireFilterGridAdapter2.data.forEachIndexed { i, e ->
                e.isCheck = i == 0
            }
        } else {
            hireFilterGridAdapter2.data[0].isCheck = false
            itemBean.isCheck = !itemBean.isCheck
        }

        var hasCheck = false
        for (index in 1 until hireFilterGridAdapter2.data.size) {
            if (hireFilterGridAdapter2.data[index].isCheck) {
                hasCheck = true
                break
            }
        }

        hireFilterGridAdapter2.data[0].isCheck = !hasCheck
        hireFilterGridAdapter2.notifyItemRangeChanged(0, hireFilterGridAdapter2.data.size)
    }

    /**
     * Applies the same catch-all rule to the school label grid. index is 0 either for entry 0 or
     * when the callback passed null.
     */
    private fun selectLabelItem(itemBean: Label, index: Int) {
        if (0 == index) {
            labelGridAdapter.data[0].isCheck = true

            labelGridAdapter.data.forEachIndexed { i, e ->
                e.isCheck = i == 0
            }
        } else {
            labelGridAdapter.data[0].isCheck = false
            itemBean.isCheck = !itemBean.isCheck
        }

        var hasCheck = false
        for (index in 1 until labelGridAdapter.data.size) {
            if (labelGridAdapter.data[index].isCheck) {
                hasCheck = true
                break
            }
        }

        labelGridAdapter.data[0].isCheck = !hasCheck
        labelGridAdapter.notifyItemRangeChanged(0, labelGridAdapter.data.size)
    }

    /**
     * The fragment is the click listener for all seven views, and onClick tells them apart.
     */
    override fun initListener() {
        super.initListener()
        binding.backImg.setOnClickListener(this)
        binding.bgView.setOnClickListener(this)
        binding.filterLayout.setOnClickListener(this)
        binding.tvReset.setOnClickListener(this)
        binding.tvComfirm.setOnClickListener(this)
        binding.tvSchoolReset.setOnClickListener(this)
        binding.tvSchoolComfirm.setOnClickListener(this)
        // The seek bar reports values in thousands. A missing min counts as 1 and a missing max as
        // 100, and toInt drops the fraction, so 5.7 becomes 5000.
        binding.rangeSeekBar.setThumbListener { minValue, maxValue ->
            salaryMin = (minValue?.toInt() ?: 1) * 1000
            salaryMax = (maxValue?.toInt() ?: 100) * 1000
            setSalaryDes(salaryMin, salaryMax)
        }
    }

    /**
     * Values from 1000 to 9999 are shown as whole thousands; for example, 5000 gives "5" in
     * R.string.thousand. Anything else is divided by 10000 and passed to retainDecimalPoint for
     * R.string.ten_thousand; for example, 25000 gives 2.5. Both sides are then joined with
     * R.string.line2.
     */
    private fun setSalaryDes(salaryMin: Int, salaryMax: Int) {
        if (salaryMin == 1000 && salaryMax == 100000) {
            binding.salaryDesTv.text = getString(com.jalnevel.module.common.R.string.title_no_limit)
        } else {
            val leftT = if (salaryMin in 1000..9999) {
                val left = (salaryMin / 1000.0f).toInt()
                getString(R.string.thousand, left.toString())
            } else {
                getString(
                    R.string.ten_thousand,
                    DoubleUtil.retainDecimalPoint(salaryMin / 10000.00).toString()
                )
            }
            val rightT = if (salaryMax in 1000..9999) {
                val right = (salaryMax / 1000.0f).toInt()
                getString(R.string.thousand, right.toString())
            } else {
                getString(
                    R.string.ten_thousand,
                    DoubleUtil.retainDecimalPoint(salaryMax / 10000.00).toString()
                )
            }

            binding.salaryDesTv.text = getString(com.jalnevel.module.common.R.string.line2, leftT, rightT)
        }
    }


    /**
     * Reset and confirm both close their drawer and then send the current selections to the
     * matching child of homeContainerFragment. When that field is null, the ?. chains skip the
     * hand-off.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        /** 蒙层 **/
        if (v == binding.bgView || v == binding.backImg) {
            if (windowType == 0) {
                changeFilterHireView()
            } else {
                changeFilterSchoolView()
            }
            /** 就业重置 **/
        } else if (v == binding.tvReset) {
            // Reset returns the salary to the full range, checks only entry 0 in both grids, and
            // closes the drawer.
            salaryMin = 1000
            salaryMax = 100000
            binding.salaryDesTv.text = getString(com.jalnevel.module.common.R.string.title_no_limit)
            binding.rangeSeekBar.setAbsolutMinValue(1f)
            binding.rangeSeekBar.setAbsoluteMaxValue(100f)
            clearSelectItem()
            changeFilterHireView()

            // The hand-off gets new beans copied from the grid, so later taps in the grid do not
            // change the lists already sent.
            val tempL = ArrayList<HireFilterBean>()
            hireFilterGridAdapter.data.forEach {
                tempL.add(HireFilterBean(it.name, it.isCheck))
            }
            val tempL2 = ArrayList<HireFilterBean>()
            hireFilterGridAdapter2.data.forEach {
                tempL2.add(HireFilterBean(it.name, it.isCheck))
            }
            homeContainerFragment?.hireInfoFragment?.setFilterHire(salaryMin, salaryMax, tempL,tempL2)
            /** 就业确定 **/
        } else if (v == binding.tvComfirm) {
            // Closing goes through the toggle with no arguments, so oldSalaryMin and oldSalaryMax
            // also return to 1000 and 100000.
            changeFilterHireView()
            val tempL = ArrayList<HireFilterBean>()
            hireFilterGridAdapter.data.forEach {
                tempL.add(HireFilterBean(it.name, it.isCheck))
            }
            val tempL2 = ArrayList<HireFilterBean>()
            hireFilterGridAdapter2.data.forEach {
                tempL2.add(HireFilterBean(it.name, it.isCheck))
            }
            homeContainerFragment?.hireInfoFragment?.setFilterHire(salaryMin, salaryMax, tempL,tempL2)
            /** 学校重置 **/
        } else if (v == binding.tvSchoolReset) {
            // School reset leaves only the catch-all label checked before closing and sending the
            // copy.
            labelGridAdapter.data.forEachIndexed { index, label ->
                label.isCheck = index == 0
            }
            labelGridAdapter.notifyItemRangeChanged(0, labelGridAdapter.data.size)
            changeFilterSchoolView(null)

            val tempList = ArrayList<Label>()
            labelGridAdapter.data.forEach {
                tempList.add(Label(labelName = it.labelName, isCheck = it.isCheck))
            }
            homeContainerFragment?.applySchoolFragment?.setFilterSchool(tempList)
            /** 学校确定 **/
        } else if (v == binding.tvSchoolComfirm) {
            changeFilterSchoolView(null)

            val tempList = ArrayList<Label>()
            labelGridAdapter.data.forEach {
                tempList.add(Label(labelName = it.labelName, isCheck = it.isCheck))
            }
            homeContainerFragment?.applySchoolFragment?.setFilterSchool(tempList)
        }
    }

    /**
     * Resets both hire grids so that only entry 0 is checked, then redraws each grid.
     */
    private fun clearSelectItem() {
        hireFilterGridAdapter.data.forEachIndexed { index, value ->
            value.isCheck = index == 0
        }
        hireFilterGridAdapter.notifyItemRangeChanged(0, hireFilterGridAdapter.data.size)

        hireFilterGridAdapter2.data.forEachIndexed { index, value ->
            value.isCheck = index == 0
        }
        hireFilterGridAdapter2.notifyItemRangeChanged(0, hireFilterGridAdapter2.data.size)
    }


    /**
     * 隐藏/显示-学校 筛选
     */
    fun changeFilterSchoolView(labels: List<Label>? = null) {
        windowType = 1
        if (!labels.isNullOrEmpty()) {
            labels.forEachIndexed { index, label ->
                if (index < labelGridAdapter.data.size) {
                    labelGridAdapter.data[index].isCheck = label.isCheck
                }
            }
        }
        // isShow is read before any visibility changes below. For example, a GONE drawer gives
        // true, which means open.
        val isShow = binding.filterSchoolLayout.visibility == View.GONE
        // The mask is GONE only when the drawer is about to open, so the grid is redrawn only
        // then. Only the first labels.size rows are redrawn, which is none when labels is null.
        if(binding.bgView.visibility == View.GONE) {
            binding.bgView.visible()
            labelGridAdapter.notifyItemRangeChanged(0, labels?.size ?: 0)
        }
        ObjectAnimator.ofFloat(
            binding.bgView,
            "alpha",
            if (isShow) 0f else 1f,
            if (isShow) 1f else 0f
        ).apply {
            duration = 400L
            interpolator = DecelerateInterpolator()
            // When closing, this sets the drawer to GONE right away, which is why the check below
            // makes it visible again before the slide-out.
            binding.filterSchoolLayout.visibleOrGone(isShow)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    if (!isShow) binding.bgView.visibleOrGone(false)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }

        if(binding.filterSchoolLayout.visibility == View.GONE)
            binding.filterSchoolLayout.visible()
        // Opening slides from filterLayoutW to 0, and closing slides from 0 back to filterLayoutW.
        ObjectAnimator.ofFloat(
            binding.filterSchoolLayout,
            "translationX",
            if (isShow) filterLayoutW * 1f else 0f, // x方向到初始位置的距离
            if (isShow) 0f else filterLayoutW * 1f
        ).apply {
            duration = 400L
            interpolator = DecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    if (!isShow) binding.filterSchoolLayout.visibleOrGone(false)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    /**
     * Drawer width and slide distance in pixels. It stays 0 until init sets it.
     */
    private var filterLayoutW = 0

    /**
     * 隐藏/显示-就业 筛选
     */
    fun changeFilterHireView(salaryMin: Int? = null, salaryMax: Int? = null, experience:
    List<HireFilterBean>? = null, qualifications:
    List<HireFilterBean>? = null) {
        windowType = 0
        oldSalaryMin = salaryMin ?: 1000
        oldSalaryMax = salaryMax ?: 100000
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
        val isShow = binding.filterLayout.visibility == View.GONE
        if(binding.bgView.visibility == View.GONE) {
            binding.bgView.visible()
            binding.rangeSeekBar.setSelectedAbsoluteMinValue(oldSalaryMin / 1000f)
            binding.rangeSeekBar.setSelectedAbsoluteMaxValue(oldSalaryMax / 1000f)
            setSalaryDes(oldSalaryMin, oldSalaryMax)
            // Only the first experience.size and qualifications.size rows are redrawn, which is
            // none when those lists are null.
            hireFilterGridAdapter.notifyItemRangeChanged(0, experience?.size ?: 0)
            hireFilterGridAdapter2.notifyItemRangeChanged(0, qualifications?.size ?: 0)
        }
        ObjectAnimator.ofFloat(
            binding.bgView,
            "alpha",
            if (isShow) 0f else 1f,
            if (isShow) 1f else 0f
        ).apply {
            duration = 400L
            interpolator = DecelerateInterpolator()
            binding.filterLayout.visibleOrGone(isShow)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    if (!isShow) binding.bgView.visibleOrGone(false)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }

        if(binding.filterLayout.visibility == View.GONE)
            binding.filterLayout.visible()
        ObjectAnimator.ofFloat(
            binding.filterLayout,
            "translationX",
            if (isShow) filterLayoutW * 1f else 0f, // x方向到初始位置的距离
            if (isShow) 0f else filterLayoutW * 1f
        ).apply {
            duration = 400L
            interpolator = DecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    if (!isShow) binding.filterLayout.visibleOrGone(false)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }

    }


    /** vm **/
    private val viewModel by lazy {
        // Created on first use and scoped to this fragment.
        ViewModelProvider(this).get(MainViewModel::class.java)
    }
    /**
     * Tab ids in menu order. resetOldItem indexes into this array to turn a fragment index back
     * into a tab.
     */
    private val itemIds = arrayOf(
        R.id.tab_0,
        R.id.tab_1,
        R.id.tab_2,
        R.id.tab_3,
    )
    private val APP_ENTERPRISE = "app_enterprise"
    /**
     * Filled by initFragment in the order teach, study, home, forum, mine. Every switchFragment
     * index refers to this order.
     */
    private var fragments = arrayOf<Fragment>()
    private var userBean: LoginEntity? = null
    private var versionData: VersionUpdateEntity? = null
    /**
     * Set after each tab switch. A second tap on the tab already shown then posts
     * NOTICE_UPDATE_FLAG instead of the first-visit event.
     */
    private var isNeedRefresh = false
    private var isCancelUpdate = false
    /**
     * Updated from the version response: true only when forceUpdate equals 1.
     */
    private var forceUpdate = true

    /**
     * Non-null only when the role is blank. Only then does the drawer hand-off in onClick reach a
     * receiver.
     */
    private var homeContainerFragment: HomeContainerFragment? = null
    /**
     * Replaces the label grid data. It must run after initRecycler, because labelGridAdapter is
     * lateinit.
     */
    fun setLabels(labelsList: MutableList<Label>) {
        labelGridAdapter.setNewInstance(labelsList)
    }
    /**
     * A blank role puts HomeContainerFragment at index 2, and any other role puts
     * HomeEnterpriseFragment there. A COACH starts on fragment 0 under tab_0, and every other role
     * starts on fragment 2 under tab_1. These selections are made before the item listener is set
     * at the end, so they do not run the tab-tap logic in switchFragment(itemId).
     */
    private fun initFragment() {
        val userRole = userBean?.basicUserBrief?.mobileRole?.currentRole ?: ""
        if (userRole.isBlank()) {
            homeContainerFragment = HomeContainerFragment()
            fragments = arrayOf(
                // 0
                TeachFragment(),
                // 1
                StudyFragment(),
                homeContainerFragment!!,
                // 3
                ForumFragment(),
                // 4
                MineFragment(),
            )
        } else {
            fragments = arrayOf(
                // 0
                TeachFragment(),
                // 1
                StudyFragment(),
                HomeEnterpriseFragment(),
                // 3
                ForumFragment(),
                // 4
                MineFragment(),
            )
        }
        val userRole2 = userBean?.basicUserBrief?.mobileRole?.currentRole ?: ""
        if (userRole2 == "COACH") {
            switchFragment(lastFragmentIndex, 0)
            binding.bottomNavigationView.selectedItemId = R.id.tab_0
            // A COACH whose tenantType is 2 also gets tab_1 hidden through basicSchool.
            if (userBean?.basicUserBrief?.tenantType == 2) basicSchool(true)
        } else {
            switchFragment(lastFragmentIndex, 2)
            binding.bottomNavigationView.selectedItemId = R.id.tab_1
        }
        val roleUser = userBean?.basicUserBrief?.mobileRole?.currentRole ?: ""
        switchTab(roleUser)

        //发送查询uCloud添加好友状态接口请求
        if (MyTextUtil.isValidate(userBean?.accessToken))
            // Runs only with a valid access token. A missing role is sent as STUDENT.
            uCloudCheck(userBean?.basicUserBrief?.mobileRole?.currentRole
                ?: "STUDENT")

        // With no tint list, the menu icons draw in their own colours, both the selector drawables
        // and the loaded tenant logo.
        binding.bottomNavigationView.itemIconTintList = null
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            switchFragment(item.itemId)
        }
        // tab_2 is hidden on every path through this method.
        binding.bottomNavigationView.menu.findItem(R.id.tab_2).isVisible = false
        setTabTextAndIcon(userBean?.basicUserBrief?.tenantName ?: "",
            userBean?.basicUserBrief?.tenantLogo ?: "")
    }

    /**
     * Does not call super and writes nothing into outState.
     */
    override fun onSaveInstanceState(outState: Bundle) {}

    /**
     * Returning true accepts the selection in the bar, and false (for unknown ids) rejects it.
     * tab_0 goes to fragment 0 for COACH and to fragment 1 for STUDENT; any other role does
     * nothing here but still returns true. When logged out, tab_0 and tab_3 open the login screen,
     * show a toast and restore the previous tab through resetOldItem.
     */
    private fun switchFragment(itemId: Int): Boolean {
        // The user is re-read on every tap so that a login completed elsewhere is seen.
        userBean = AccountUtil.getUser()
        Log.d("RoleSet======2>", userBean?.roleSet.toString())
        if (itemId == R.id.tab_0) {
            val userRole = userBean?.basicUserBrief?.mobileRole?.currentRole ?: ""
            if (userRole == "COACH") {
                kotlin.run {
                    if (MyTextUtil.isValidate(userBean?.accessToken)) {
                        if (lastFragmentIndex == 0 && isNeedRefresh) {
                            // The event carries the index shown before the switch. A repeat tap on
                            // the same tab sends NOTICE_UPDATE_FLAG; otherwise the role-specific
                            // flag is sent with the extra "0".
                            IEventBus.post(IMessageEvent<Any>(CommonModuleConfig.NOTICE_UPDATE_FLAG, lastFragmentIndex))
                        } else {
                            IEventBus.post(IMessageEvent<Any>(CommonModuleConfig.NOTICE_TEACHER_UPDATE_FLAG, lastFragmentIndex, "0"))
                        }
                        isNeedRefresh = true
                        switchFragment(lastFragmentIndex, 0)
                    } else {
                        Routes.startActivity(requireContext(), "/module_user/activity/PwdLoginActivity")
                        ToastUtil.showToast(com.jalnevel.module.common.R.string.please_login)
                        if (lastFragmentIndex != 0) resetOldItem()
                    }
                }
            } else if (userRole == "STUDENT") {
                kotlin.run {
                    if (MyTextUtil.isValidate(userBean?.accessToken)) {
                        if (lastFragmentIndex == 1 && isNeedRefresh) {
                            IEventBus.post(IMessageEvent<Any>(CommonModuleConfig.NOTICE_UPDATE_FLAG, lastFragmentIndex))
                        } else {
                            IEventBus.post(IMessageEvent<Any>(CommonModuleConfig.NOTICE_STUDENT_UPDATE_FLAG, lastFragmentIndex, "0"))
                        }
                        isNeedRefresh = true
                        switchFragment(lastFragmentIndex, 1)
                    } else {
                        Routes.startActivity(requireContext(), "/module_user/activity/PwdLoginActivity")
                        ToastUtil.showToast(com.jalnevel.module.common.R.string.please_login)
                        if (lastFragmentIndex != 1) resetOldItem()
                    }
                }
            }
        } else if (itemId == R.id.tab_1) {
            // The same repeat-tap rule applies to tab_1 (fragment 2) and tab_2 (fragment 3),
            // without any login check.
            if (lastFragmentIndex == 2 && isNeedRefresh) {
                IEventBus.post(IMessageEvent<Any>(CommonModuleConfig.NOTICE_UPDATE_FLAG, lastFragmentIndex))
            }
            isNeedRefresh = true
            switchFragment(lastFragmentIndex, 2)
        } else if (itemId == R.id.tab_2) {
            if (lastFragmentIndex == 3 && isNeedRefresh) {
                IEventBus.post(IMessageEvent<Any>(CommonModuleConfig.NOTICE_UPDATE_FLAG, lastFragmentIndex))
            }
            isNeedRefresh = true
            switchFragment(lastFragmentIndex, 3)
        } else if (itemId == R.id.tab_3) {
            if (MyTextUtil.isValidate(userBean?.accessToken)) {
                switchFragment(lastFragmentIndex, 4)
            } else {
                Routes.startActivity(requireContext(), "/module_user/activity/PwdLoginActivity")
                ToastUtil.showToast(com.jalnevel.module.common.R.string.please_login)
                if (lastFragmentIndex != 4) resetOldItem()
            }
        } else {
            return false
        }
        return true
    }

    private fun resetOldItem() {
        // Waits 500 ms on the main thread. isNeedRefresh is cleared first, so the restored
        // selection is not treated as a repeat tap. For example, lastFragmentIndex 4 gives
        // itemIds[3], which is tab_3, and lastFragmentIndex 0 is clamped to itemIds[0].
        Handler(Looper.getMainLooper()).postDelayed({
            isNeedRefresh = false
            // fragments 0 and 1 both belong to tab_0, so fragment index n maps to tab n - 1
            binding.bottomNavigationView.selectedItemId = itemIds[maxOf(lastFragmentIndex - 1, 0)]
        }, 500)
    }

    /**
     * With a valid token and tenant id, it sets tab_1's visibility and gives tab_0 the teach or
     * study icon and title. In that case it returns early and does not change tab_0's visibility.
     * Otherwise it hides tab_0.
     */
    private fun switchTab(role: String) {
        if (MyTextUtil.isValidate(userBean?.accessToken)) {
            val tenantId = userBean?.basicUserBrief?.currentTenantId
            if (MyTextUtil.isValidate(tenantId)) {
                if (role == "COACH") {
                    val isBasicSchool = userBean?.basicUserBrief?.tenantType == 2
                    // A COACH whose tenantType is 2 loses tab_1, and every other logged-in role
                    // keeps it.
                    binding.bottomNavigationView.menu.findItem(R.id.tab_1).isVisible =
                        !isBasicSchool
                } else {
                    binding.bottomNavigationView.menu.findItem(R.id.tab_1).isVisible = true
                }
                val menu = binding.bottomNavigationView.menu
                val item = menu.findItem(R.id.tab_0)
                if (role == "COACH") {
                    item.setIcon(R.drawable.tab_teach_selector)
                    item.title = getString(R.string.teach)
                } else {
                    item.setIcon(R.drawable.tab_study_selector)
                    item.title = getString(R.string.study)
                }
                return
            }
        }
        binding.bottomNavigationView.menu.findItem(R.id.tab_0).isVisible = false
    }

    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            event as IMessageEvent<*>
            when (event.code) {
                // 切换身份
                HomeModuleConfig.UPDATE_USER_INFO_SUCCESS_FLAG -> {
                    this.userBean = event.t as LoginEntity
                    switchTab(userBean?.basicUserBrief?.mobileRole?.currentRole ?: "")
                }
                // 切换机构
                HomeModuleConfig.SCHOOL_SWITCH_FLAG -> {
                    val userT: LoginEntity? = event.t as LoginEntity?
                    val basicUserBrief = userT?.basicUserBrief
                    val role = basicUserBrief?.mobileRole?.currentRole ?: ""
                    val icon = event.msg
                    switchTab(role)
                    // Only when msg is "2" does this branch also reset tab_0, apply basicSchool,
                    // re-check uCloud and reload the tenant title and logo.
                    if (icon == "2") {
                        val menu = binding.bottomNavigationView.menu
                        val item = menu.findItem(R.id.tab_0)
                        if (role == "COACH") {
                            item.setIcon(R.drawable.tab_teach_selector)
                            item.title = getString(R.string.teach)
                        } else {
                            item.setIcon(R.drawable.tab_study_selector)
                            item.title = getString(R.string.study)
                        }
                        val isBs = role == "COACH" && basicUserBrief?.tenantType == 2
                        basicSchool(isBs)
                        if (MyTextUtil.isValidate(userT?.accessToken))
                            uCloudCheck(basicUserBrief?.mobileRole?.currentRole
                                ?: "STUDENT")
                        setTabTextAndIcon(basicUserBrief?.tenantName ?: "",
                            basicUserBrief?.tenantLogo ?: "")
                    }
                }
                // 用户重新获取信息
                1001 -> {
                    this.userBean = event.t as LoginEntity?
                    val role = userBean?.basicUserBrief?.mobileRole?.currentRole ?: ""
                    if (role == "COACH") {
                        // A COACH at tenantType 2 shows fragment 1 under tab_0, and selecting
                        // tab_0 then moves a saved COACH to fragment 0. Other coaches show the
                        // teach fragment 0, and every other role the study fragment 1.
                        if (userBean?.basicUserBrief?.tenantType == 2) {
                            switchFragment(lastFragmentIndex, 1)
                            binding.bottomNavigationView.selectedItemId = R.id.tab_0
                        } else {
                            switchFragment(lastFragmentIndex, 0)
                        }
                    } else {
                        switchFragment(lastFragmentIndex, 1)
                    }
                    switchTab(userBean?.basicUserBrief?.mobileRole?.currentRole ?: "")
                    setTabTextAndIcon(userBean?.basicUserBrief?.tenantName ?: "",
                        userBean?.basicUserBrief?.tenantLogo ?: "")

                    //发送查询uCloud添加好友状态接口请求
                    if (MyTextUtil.isValidate(userBean?.accessToken))
                        uCloudCheck(userBean?.basicUserBrief?.mobileRole?.currentRole
                            ?: "STUDENT")
                }
            }
        }
    }

    private fun basicSchool(basic: Boolean) {
        // Called with true for a COACH at tenantType 2. In that case tab_1 is hidden and the view
        // is forced to fragment 0 under tab_0.
        binding.bottomNavigationView.menu.findItem(R.id.tab_1).isVisible = !basic
        // With false, only tab_1's visibility changes, and the fragment on screen stays.
        if (basic) {
            switchFragment(lastFragmentIndex, 0)
            binding.bottomNavigationView.selectedItemId = R.id.tab_0
        }
    }

    /**
     * tab_1's title is the tenant name, or the default home string when the name is blank. The
     * logo loads asynchronously through Glide, tied to this fragment's lifecycle. If the load
     * fails, onResourceReady is not called and the icon stays as it was. onLoadCleared does
     * nothing, so a loaded icon is kept after the request is cleared.
     */
    private fun setTabTextAndIcon(name: String?, logo: String?) {
        val menu = binding.bottomNavigationView.menu
        val item = menu.findItem(R.id.tab_1)
        item.title = if (name.isNullOrBlank()) {
            getString(R.string.home)
        } else name
        Glide.with(this)
            .load(logo)
            .into(
                object : CustomTarget<Drawable>() {

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        item.icon = resource
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                }
            )
    }

    /**
     * Children are hidden and shown, never replaced, so each one keeps its views and state once
     * added. Each child is added to R.id.frameLayout only once. commitAllowingStateLoss lets the
     * commit run after state has been saved without throwing. lastFragmentIndex changes
     * immediately, even though the transaction runs later.
     */
    private fun switchFragment(lastIndex: Int, index: Int) {
        if (lastIndex == index) return
        val beginTransaction = childFragmentManager.beginTransaction()
        // hide last fragment
        if (lastIndex >= 0) {
            beginTransaction.hide(fragments[lastIndex])
        }
        if (!fragments[index].isAdded) {
            beginTransaction.add(R.id.frameLayout, fragments[index])
        }
        beginTransaction.show(fragments[index]).commitAllowingStateLoss()
        lastFragmentIndex = index
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the message count on every resume, but only while logged in.
        if (MyTextUtil.isValidate(userBean?.accessToken)) {
            //获取消息数量
            getPostMsgNum()
        }
    }

    /**
     * 获取当前系统时间
     */
    private fun getSycCurrentTime() {
        // On code "0", stores the returned value and the device's elapsed-since-boot time joined
        // by "|". For example, data X received at elapsedRealtime 123456 is stored as "X|123456".
        // elapsedRealtime is not affected by changes to the wall clock.
        viewModel.getSysTime().observe(this) { result: HttpResult<*> ->
            if (result.code == "0") {
                val currentTimeFlag = result.data.toString() + "|" + SystemClock.elapsedRealtime()
                MMKVUtils.encode("CURRENT_TIME_FLAG", currentTimeFlag)
            }
        }
    }

    /**
     * 获取最新应用版本信息
     */
    private fun getAppVersion(isNewestTips: Boolean) {
        // No update is offered when the data says updateAble is false or when apkUrl is empty,
        // which includes null data. In that case the toast appears only when isNewestTips is true.
        // Otherwise forceUpdate is recorded and the update dialog is shown.
        val verCode = AppUtils.getVerCode(requireContext())
        viewModel.appVersion(verCode.toInt()).observe(this) { result: HttpResult<*> ->
            if (result.code == "0") {
                if ((result.data != null && !(result.data as VersionUpdateEntity).updateAble) || MyTextUtil.isEmpty(
                        (result.data as VersionUpdateEntity?)?.apkUrl)
                ) {
                    if (isNewestTips) {
                        ToastUtil.showToast(R.string.current_version_latest)
                    }
                } else {
                    forceUpdate = (result.data as VersionUpdateEntity?)?.forceUpdate == 1
                    downLoadAndOpenFile(result.data as VersionUpdateEntity?)
                }
            }
        }
    }

    private fun downLoadAndOpenFile(data: VersionUpdateEntity?) {
        // Missing fields are passed as empty strings. The three callbacks, in the order given,
        // store the data in versionData, set isCancelUpdate, and clear versionData.
        ApkUpdateManager.showUpdateTipDialog(
            requireActivity(),
            data?.apkUrl ?: "",
            data?.versionName ?: "",
            data?.description ?: "",
            data?.forceUpdate == 1,
            { versionData = data },
            {
                isCancelUpdate = true
            }
        ) { versionData = null }
    }

    /**
     * 获取帖子消息数量
     */
    private fun getPostMsgNum() {
        // The count is approveCount plus commentCount, with null counted as 0; for example, 3 + 2
        // gives 5. The total is stored in CommonModuleConfig, drives the badge at position 2 and
        // is posted with the raw response for other screens.
        viewModel.getPostMsgNum().observe(this) { result: HttpResult<*> ->
            if (result.code == "0") {
                val totalCount = ((result.data as SocialCountVO?)?.approveCount
                    ?: 0) + ((result.data as SocialCountVO?)?.commentCount ?: 0)
                CommonModuleConfig.totalMsgCount = totalCount
                displayItemNum(binding.bottomNavigationView, 2, totalCount)
                IEventBus.post(IMessageEvent<Any>(CommonModuleConfig.MINE_MSG_NUM_FLAG, result.data))
            }
        }
    }

    /**
     * 在底部导航的指定位置显示或隐藏消息角标
     */
    private fun displayItemNum(mBottomNavigationView: BottomNavigationView, mPosition: Int, mCount: Int) {
        try {
            if (mPosition > mBottomNavigationView.itemIconSize || mPosition < 0) {
                return
            }
            val menuView = mBottomNavigationView.getChildAt(0) as BottomNavigationMenuView
            val itemView = menuView.getChildAt(mPosition) as BottomNavigationItemView
            var badge: View? = itemView.getChildAt(2)
            if (badge == null) {
                badge = LayoutInflater.from(mBottomNavigationView.context)
                    .inflate(R.layout.bottom_bar_item_badge, menuView, false)
                itemView.addView(badge)
            }
            val mTv = badge!!.findViewById<ImageView>(R.id.tv_msg_count)
            mTv.visibleOrGone(mCount > 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun uCloudCheck(currentRole: String?) {
        // The loading dialog is dismissed for every result. register true gives isSyncUCloud =
        // true. register false or null, or any non-"0" code, gives false.
        viewModel.uCloudCheck().observe(this) { result: HttpResult<*> ->
            LoadDialog.dismiss(requireContext())
            if (result.code == "0") {
                val isPM = (result.data as UCloudCheckBean2?)?.register ?: false
                saveUCloudState(!isPM)
            } else {
                saveUCloudState(null)
            }
        }
    }

    /**
     * Stores the inverse of isNeedSync, with null counted as true, which gives false. An empty
     * BasicUserBrief is created first if none exists. When userBean is null, the ?. calls do
     * nothing and saveUser receives null.
     */
    private fun saveUCloudState(isNeedSync: Boolean?) {
        if (userBean?.basicUserBrief == null) {
            userBean?.basicUserBrief = BasicUserBrief()
        }
        userBean?.basicUserBrief?.isSyncUCloud = !(isNeedSync ?: true)
        AccountUtil.saveUser(userBean)
    }


}
