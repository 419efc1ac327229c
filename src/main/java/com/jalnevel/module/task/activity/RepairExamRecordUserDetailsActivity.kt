/*
 * Shows one student's repair exam record. The exam record id comes from the launching intent and
 * is used to request the result details through the view model, while a loading view covers
 * binding.linear. A failed response shows a toast and a retry view, and tapping it repeats the
 * request with the same id. A force-ended record hides the tabs and pager and shows exceptLinear
 * instead; otherwise four fragments are bound to the pager with tab titles. In both cases the
 * header fields and the tab count titles are then filled from the response.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.task.R
import com.jalnevel.module.task.bean.RepairExamResultDetailsBean
import com.jalnevel.module.task.databinding.ActivityRepairExamRecordUserDetailsBinding
import com.jalnevel.module.task.fragment.RepairExamRecordUserDetailsFragment
import com.jalnevel.module.task.viewModel.RepairExamRecordUserDetailsViewModel

class RepairExamRecordUserDetailsActivity : BaseBindingActivity<ActivityRepairExamRecordUserDetailsBinding>() {
    /**
     * Set to the data of each successful response, so it stays null when that response carries no
     * data.
     */
    var recordDetails: RepairExamResultDetailsBean? = null

    private lateinit var mLoadingManager: LoadingAndRetryManager
    private val viewModel by lazy { ViewModelProvider(this)[RepairExamRecordUserDetailsViewModel::class.java] }

    val repairExerciseFragmentList: MutableList<Fragment> = mutableListOf()

    /** 绑定ViewPager数据的适配器 */
    private lateinit var adapter: BaseViewPagerAdapter

    /** 考试记录ID */
    private var examRecordId: String? = null

    /**
     * Computed from the list while it is still empty, so it starts empty; initViewPager recomputes
     * it once the fragments exist.
     */
    @JvmField
    var pageIds: List<Long> = repairExerciseFragmentList.map { item -> item.hashCode().toLong() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.details)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // May be null when the extra is absent; the value is passed to the view model unchanged.
        examRecordId = intent?.getStringExtra("examRecordId")
        mLoadingManager = LoadingAndRetryManager(binding.linear,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    // Retry reuses the id read at startup, so a retry sends the same request
                    // again.
                    retryView.setOnClickListener { getTaskAnswer(examRecordId) }
                }
            })
        mLoadingManager.showLoading()

        getTaskAnswer(examRecordId)
    }

    private fun getTaskAnswer(id: String?) {
        // The observer is tied to this activity's lifecycle. Code "0" marks success; any other
        // code shows msg, or an empty toast text when msg is null.
        viewModel.getStudentRepairExamResultDetails(id).observe(this) {
            if (it.code == "0") {
                recordDetails = it.data
                mLoadingManager.showContent()
                // Only an explicit true counts as force-ended; a null record or a null flag takes
                // the tabbed branch.
                if (it.data?.recordVo?.forceEnd == true) {
                    binding.exceptLinear.visible()
                    binding.tabLayout.gone()
                    binding.viewPager2.gone()
                } else {
                    binding.exceptLinear.gone()
                    binding.tabLayout.visible()
                    binding.viewPager2.visible()
                    initViewPager()
                }
                // Runs after initViewPager so the tabs exist. In the force-ended branch no tabs
                // were attached, so getTabAt returns null and the ?.apply blocks skip the titles.
                updateNum(it.data)
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
                mLoadingManager.showRetry()
            }
        }
    }

    private fun initViewPager() {
        repairExerciseFragmentList.add(RepairExamRecordUserDetailsFragment.newInstance(0))
        repairExerciseFragmentList.add(RepairExamRecordUserDetailsFragment.newInstance(1))
        repairExerciseFragmentList.add(RepairExamRecordUserDetailsFragment.newInstance(2))
        repairExerciseFragmentList.add(RepairExamRecordUserDetailsFragment.newInstance(3))
        // Must follow the adds: containsItem checks against this list, and the value from
        // construction is empty.
        pageIds = repairExerciseFragmentList.map { item -> item.hashCode().toLong() }
        adapter = object : BaseViewPagerAdapter(this@RepairExamRecordUserDetailsActivity,
            repairExerciseFragmentList) {
            // Each fragment instance's hash code serves as its stable id, so the adapter can tell
            // whether a saved fragment is still among the pages.
            override fun getItemId(position: Int): Long {
                return repairExerciseFragmentList[position].hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return pageIds.contains(itemId)
            }
        }
        binding.viewPager2.adapter = adapter
        // The mediator gives each tab a plain title; updateNum later replaces these with titles
        // that include counts.
        TabLayoutMediator(binding.tabLayout,
            binding.viewPager2,
            true,
            true) { tab, position ->
            when (position) {
                0 -> tab!!.text = getString(R.string.have_find_fault2)
                1 -> tab!!.text = getString(R.string.no_have_find_fault2)
                2 -> tab!!.text = getString(R.string.error_find_fault2)
                3 -> tab!!.text = getString(R.string.total_send_fault2)
            }
        }.attach()
        binding.viewPager2.registerOnPageChangeCallback(callback)
    }

    private fun updateNum(taskVo: RepairExamResultDetailsBean?) {
        binding.tabLayout.getTabAt(0)?.apply {
            // A null list counts as 0, so three found answers fill the title with "3".
            text = getString(R.string.have_find_fault, (taskVo?.findAnswerVos?.size ?: 0).toString())
        }
        binding.tabLayout.getTabAt(1)?.apply {
            text = getString(R.string.no_have_find_fault, (taskVo?.notFindAnswerVos?.size ?: 0).toString())
        }
        binding.tabLayout.getTabAt(2)?.apply {
            text = getString(R.string.error_find_fault, (taskVo?.otherAnswerVos?.size ?: 0).toString())
        }
        binding.tabLayout.getTabAt(3)?.apply {
            // The total is found plus not found; otherAnswerVos is left out, so 3 found, 2 not
            // found and 1 other give "5".
            text = getString(R.string.total_send_fault,
                ((taskVo?.findAnswerVos?.size ?: 0) + (taskVo?.notFindAnswerVos?.size ?: 0)).toString())
        }
        glide(binding.headImg, mContext, com.jalnevel.module.common.R.mipmap.default_avatar, taskVo?.recordVo?.studentImg)
        binding.studentNameTv.text = taskVo?.recordVo?.studentName ?: ""
        binding.teachNameTv.text = taskVo?.recordVo?.coachName ?: ""
        // A missing duration or exam time falls back to 0L before formatting.
        binding.practiceDurationTv.text =
            TimeUtils.computingTime(taskVo?.recordVo?.examUseTime ?: 0L)
        binding.practiceDateTv.text =
            timestampToString(taskVo?.recordVo?.examTime ?: 0L, "yyyy-MM-dd")
        binding.useAnswerCountTv.text =
            getString(R.string.answer_num2, taskVo?.recordVo?.answerCount ?: 0)
        binding.scoreTv.text =
            DoubleUtil.scoreFormat(taskVo?.recordVo?.allAvgScore ?: 0F)
    }

    /**
     * Registered on the pager in initViewPager; onPageSelected only calls the base method.
     */
    private val callback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        }
}
