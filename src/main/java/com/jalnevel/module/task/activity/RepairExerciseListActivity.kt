/*
 * Shows a two-page ViewPager2 holding an exercise fragment and a record fragment, plus a bottom
 * panel that slides up over a dimming mask to add students. init reads the intent extras, measures
 * the panel once layout is done, builds the pager and requests the class list, and that list
 * decides whether the panel may open. Taps on the add icon or the mask, and message event 2009,
 * all go through animateBotWidget, which slides the panel, fades the mask and, when it ends, flips
 * isBotWidgetHidden and adds or removes tabFragment. The shared isBotWidgetAnimating flag stops
 * add-icon taps while a slide is running.
 */
package com.jalnevel.module.task.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.task.R
import com.jalnevel.module.task.bean.RepairClassBean
import com.jalnevel.module.task.databinding.ActivityRepairExerciseListBinding
import com.jalnevel.module.task.fragment.AddRepairStudentTabFragment
import com.jalnevel.module.task.fragment.RepairExerciseFragment
import com.jalnevel.module.task.fragment.RepairExerciseRecordFragment
import com.jalnevel.module.task.viewModel.AddRepairStudentTabViewModel

class RepairExerciseListActivity : BaseBindingActivity<ActivityRepairExerciseListBinding>() {


    /**
     * When true, the pager opens on the record page (index 1) instead of the first page.
     */
    private var showRecord: Boolean = false
    /**
     * Passed to the record fragment, and null when the intent has no "id" extra.
     */
    private var mId: String? = null
    private lateinit var adapter: BaseViewPagerAdapter
    /**
     * Stays null until loadRepairClass gets a result with code "0". Until then, add-icon taps fall
     * to the toast branch whenever MyTextUtil.isValidate rejects it.
     */
    private var gradeList: MutableList<RepairClassBean>? = null

    /**
     * Set only when the panel opens. The hide paths dereference it with !!, so they depend on an
     * earlier open.
     */
    private var tabFragment: AddRepairStudentTabFragment? = null

    private val viewModel: AddRepairStudentTabViewModel by lazy { ViewModelProvider(this).get(AddRepairStudentTabViewModel::class.java) }
    // 标记是否隐藏了botWidget
    private var isBotWidgetHidden: Boolean = true

    // 标记botWidget动画是否正在执行
    private var isBotWidgetAnimating: Boolean = false


    // 获取布局的高度
    internal var botWidgetHeight = 0f

    /**
     * 当前登录用户信息
     */
    private val loginEntity: LoginEntity? by lazy { AccountUtil.user }


    val repairExerciseFragmentList: MutableList<Fragment> = mutableListOf()
    /**
     * At construction the list is still empty, so this is an empty list. initViewPager recomputes
     * it after filling the fragments.
     */
    internal var pageIds: List<Long> = repairExerciseFragmentList.map { item -> item.hashCode().toLong() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.repair_exercise)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        showRecord = intent?.getBooleanExtra("showRecord", false) ?: false
        mId = intent?.getStringExtra("id")
        // post waits until the panel has been laid out, so its real height is read, for example
        // 300 px gives 300f. Before it runs, botWidgetHeight is 0.
        binding.botLinear.post { botWidgetHeight = binding.botLinear.height * 1f }
        // Runs after the extras are read because the pager uses showRecord and mId.
        initViewPager()
        loadRepairClass()
    }

    override fun initListener() {
        super.initListener()
        binding.addUserImg.setOnClickListener(this)
        binding.maskView.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        // 点击蒙层-进行执行隐藏逻辑
        if (v == binding.maskView) {
            // The mask reaches alpha 1 only when a show slide has fully finished, so taps during a
            // slide, or on a partly faded mask, are ignored.
            if (binding.maskView.alpha == 1f) {
                animateBotWidget(botWidgetHeight) {
                    isBotWidgetHidden = !isBotWidgetHidden
                    supportFragmentManager.beginTransaction().remove(tabFragment!!).commitAllowingStateLoss()
                }
            }
        } else if (v == binding.addUserImg) {
            // 点击添加用户图标
            if (MyTextUtil.isValidate(gradeList)) {
                // Only this path checks the flag. The mask and event paths do not.
                if (isBotWidgetAnimating) return
                if (isBotWidgetHidden) {
                    animateBotWidget(0f) {
                        // The fragment receives its own ArrayList copy of gradeList.
                        tabFragment = AddRepairStudentTabFragment.newInstance(ArrayList(gradeList!!.toList()))
                        supportFragmentManager.beginTransaction()
                            .add(R.id.bot_linear, tabFragment!!)
                            .show(tabFragment!!)
                            .commitAllowingStateLoss()
                        isBotWidgetHidden = !isBotWidgetHidden
                    }

                } else {
                    animateBotWidget(botWidgetHeight) {
                        isBotWidgetHidden = !isBotWidgetHidden
                        supportFragmentManager.beginTransaction().remove(tabFragment!!).commitAllowingStateLoss()
                    }
                }
            } else {
                ToastUtil.showToast(R.string.you_no_class)
            }
        }
    }




    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        // Event 2009 closes the panel the same way a mask tap does, without checking
        // isBotWidgetHidden.
        if (event is IMessageEvent<*> && event.code == 2009) {
            animateBotWidget(botWidgetHeight) {
                isBotWidgetHidden = !isBotWidgetHidden
                supportFragmentManager.beginTransaction().remove(tabFragment!!).commitAllowingStateLoss()
            }
        }
    }

    /**
     * 用于控制botWidget的动画
     *
     * @param translationY   y轴上移动的高度
     */
    private fun animateBotWidget(translationY: Float, onAnimationEnd: () -> Unit) {
        // A translationY of 0 means show, which animates from botWidgetHeight down to 0. Any other
        // value means hide, which animates from 0 to botWidgetHeight. For example, with a height
        // of 300, show runs 300→0 and hide runs 0→300.
        val animator = ObjectAnimator.ofFloat(
            binding.botLinear,
            "translationY",
            if (translationY == 0f) botWidgetHeight else 0f,
            if (translationY == 0f) 0f else botWidgetHeight
        )
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The mask and panel become visible before the slide-in so its motion can be seen.
                if (translationY == 0f) {
                    binding.maskView.visible()
                    binding.botLinear.visible()
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                // Hide is detected by exact equality, which works because every hide caller passes
                // botWidgetHeight itself.
                if (translationY == botWidgetHeight) {
                    binding.maskView.gone()
                    binding.botLinear.invisible()
                }
                // The flag is cleared before the caller's callback runs, so that callback may
                // start a new slide.
                isBotWidgetAnimating = false
                onAnimationEnd()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            // 计算mask的透明度，实现渐变效果
            val alpha = 1 - value / botWidgetHeight
            binding.maskView.alpha = alpha
        }
        animator.duration = 200
        isBotWidgetAnimating = true
        animator.start()
    }


    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {

        // --------------- 向适配器中添加Fragment

        repairExerciseFragmentList.add(RepairExerciseFragment.newInstance())
        repairExerciseFragmentList.add(RepairExerciseRecordFragment.newInstance(mId))


        // The ids must be rebuilt from the filled list, or containsItem would reject every page.
        pageIds = repairExerciseFragmentList.map { item -> item.hashCode().toLong() }

        // 设置适配器
        adapter = object : BaseViewPagerAdapter(this, repairExerciseFragmentList) {

            // Each page id is its fragment's hashCode. It must match the ids stored in pageIds.
            override fun getItemId(position: Int): Long {
                return repairExerciseFragmentList[position].hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return pageIds.contains(itemId)
            }
        }
        binding.viewPager2.adapter = adapter

        // 关联指示器和ViewPager
        TabLayoutMediator(binding.tabLayout, binding.viewPager2, true, true) { tab, position ->
            // 设置每个Tab的标题
            when (position) {
                0 -> {
                    tab.text = getString(R.string.today_task)
                }
                1 -> {
                    tab.text = getString(R.string.teach_record)
                }
            }
        }.attach()

        // 设置页面切换监听
        binding.viewPager2.registerOnPageChangeCallback(callback)

        // The callback is registered first, so this jump to the record page also goes through
        // onPageSelected.
        if (showRecord) {
            binding.viewPager2.currentItem = 1
        }
    }

    /**
     * Property initializers run at construction, before onCreate, so this callback already exists
     * when initViewPager registers it even though it is declared later.
     */
    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            when (position) {
                // These casts rely on initViewPager putting RepairExerciseFragment at index 0 and
                // RepairExerciseRecordFragment at index 1.
                0 -> {
                    (repairExerciseFragmentList[0] as RepairExerciseFragment).onRefreshData()
                }
                1 -> {
                    (repairExerciseFragmentList[1] as RepairExerciseRecordFragment).onRefreshData()
                }
            }

        }
    }

    private fun loadRepairClass() {
        // If the user or any nested field is null, an empty coach id is sent.
        viewModel.getRepairClass(loginEntity?.basicUserBrief?.mobileRole?.coachId ?: "")
            .observe(this) { result ->
                if (result.code == "0") {
                    // Results with any other code leave gradeList unchanged, so the add icon keeps
                    // showing the toast if no class list has arrived yet.
                    gradeList = (result.data as MutableList<RepairClassBean>?)
                }
            }
    }
}
