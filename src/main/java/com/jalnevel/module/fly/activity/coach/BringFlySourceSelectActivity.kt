/*
 * Shows a student's details to a coach and offers course and task fragments in two tabs for
 * choosing flight material. Callers launch it through toActivity, which packs the student, an
 * optional UAV and a mode into intent extras. The lazy properties read those extras back on first
 * access. onCreate registers the page with StackManager and runs init, which fills the header,
 * builds suggestion labels that it then hides, and wires the pager. onDestroy removes the page
 * from StackManager, and tapping the phone icon opens the dialer with the student's number.
 */
package com.jalnevel.module.fly.activity.coach

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.databinding.ActivityBringFlySourceSelectBinding
import com.jalnevel.module.fly.fragment.BringFlyCourseFragment
import com.jalnevel.module.fly.fragment.BringFlyTaskFragment
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.lib_base.utils.DensityUtil

/**
 * 带飞资源选择页面
 */

class BringFlySourceSelectActivity:BaseBindingActivity<ActivityBringFlySourceSelectBinding>() {

    //学生信息
    val mStudentInfo by lazy {
        // This is read once, on first access, and is null when the extra is absent; every use
        // below except the dial handler goes through safe calls.
        intent.getParcelableExtra<ClassStudentEntity>(STUDENT_INFO)
    }

    //无人机信息
    val mUavEntity by lazy{
        intent.getParcelableExtra<UavEntity>(UAV_DATA)
    }

    /**
     * The value is -1 only when the launching intent carries no mode, which cannot happen through
     * toActivity because it always puts one.
     */
    val mFlyMode by lazy {
        intent.getIntExtra(FLY_MODE,-1)
    }

    companion object {
        const val STUDENT_INFO = "studentInfo"
        const val CLASS_ID = "classId"
        const val FLY_MODE = "flyMode"
        const val UAV_DATA = "uavData"

        //跳转到飞行资源选择页面
        fun toActivity(activity:Context,data:ClassStudentEntity,uavEntity:UavEntity?,flyMode:Int){
            val intent = Intent(activity,BringFlySourceSelectActivity::class.java)
            intent.putExtra(UAV_DATA,uavEntity)
            intent.putExtra(STUDENT_INFO,data)
            intent.putExtra(FLY_MODE,flyMode)
            activity.startActivity(intent)
        }



    }

    private val viewModel by lazy {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StackManager.getStackManager().pushActivity(this)
        // Passing false means the page does not register for EventBus; the base class's default
        // fills isFullStatus.
        init(R.string.title_select_fly_subject,false)

    }



    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        binding.tvStudentName.text = mStudentInfo?.realName
        // License names are joined with joinToString's default ", " separator, so licenses named A
        // and B show "A, B". A missing student or license list leaves the text null.
        binding.tvStudentLicense.text = mStudentInfo?.license?.map {
            return@map it.name
        }?.joinToString()
        glide(binding.imgHead,mContext,com.jalnevel.module.common.R.mipmap.default_avatar,mStudentInfo?.avatar)

        // This builds ten labels whose text alternates by index parity: indices 0, 2, 4, 6 and 8
        // get the first text and the odd indices get the second. Each label has 8dp horizontal
        // padding and a 6dp right margin.
        for (i in 0 until 10) {
            val tempText = if (i % 2 == 0) "速度控制不稳" else "1/4圆出圈"
            val btn = TextView(mContext)
            btn.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_stroke_purple_radius4)
            btn.text = tempText
            btn.setLines(1)
            btn.setPadding(DensityUtil.dp2px(mContext, 8), 0, DensityUtil.dp2px(mContext, 8), 0)
            btn.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    com.jalnevel.module.common.R.color.color_4A6BF0
                )
            )
            btn.textSize = 12F
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(0, 0, DensityUtil.dp2px(mContext, 6), 0)
            btn.layoutParams = layoutParams
            binding.layoutCoachSuggestLabel.addView(btn)
        }
        //隐藏历史练习记录数据
        binding.titleQuestionLabel.gone()
        // The labels built above are hidden along with their container, the title and the average
        // score, so none of them appear on screen.
        binding.layoutCoachSuggestLabel.gone()
        binding.tvHistoryPracticeAveScore.gone()
        //初始化ViewPager
        initViewPager()
    }

    //初始化ViewPager
    private fun initViewPager(){
        // The titles and fragments lists share index order: position 0 is course and position 1 is
        // task. The mediator looks up titles by position, so both lists must keep the same length
        // and order.
        val listTitles = mutableListOf<String>()
        listTitles.add(getString(com.jalnevel.module.common.R.string.title_course))
        listTitles.add(getString(com.jalnevel.module.common.R.string.title_task))

        val fragments = mutableListOf<androidx.fragment.app.Fragment>()
        fragments.add(BringFlyCourseFragment.newInstance())
        fragments.add(BringFlyTaskFragment.newInstance())
        binding.viewPager.apply {
            adapter = BaseViewPagerAdapter(this@BringFlySourceSelectActivity,fragments)
        }

        // autoRefresh is true, so tabs are rebuilt when the adapter's data changes. smoothScroll
        // is true, so tab taps animate the page change.
        TabLayoutMediator(binding.tabLayout,binding.viewPager,
            true,true){tab,position ->
            tab.text = listTitles[position]
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
               binding.viewPager.setCurrentItem(tab.position)
                tab.text = listTitles[tab.position]
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
    }

    override fun initListener() {
        super.initListener()
        binding.ivMobilePhone.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v){
            binding.ivMobilePhone->{
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call. The !! throws if the student extra was missing.
                val uri = Uri.parse("tel:" + mStudentInfo!!.mobilePhone)
                val intent = Intent(Intent.ACTION_DIAL, uri)
                startActivity(intent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pop matches the push in onCreate.
        StackManager.getStackManager().popActivity(this)
    }



}
