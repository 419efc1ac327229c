/*
 * Shows one student's repair-exercise result: it reads an "id" extra from the launching intent,
 * asks the view model for the result details, and shows a loading view until they arrive. On a
 * response with code "0" it stores the details, then either shows the exceptLinear panel (status
 * 3) or builds four tab pages of RepairExerciseRecordUserDetailsFragment, and finally fills the
 * header fields and the tab counts. Any other code shows a toast and a retry view whose click
 * sends the same request again. initViewPager must run before updateNum, because the count titles
 * are written onto tabs that the mediator creates.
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
import com.jalnevel.module.task.bean.RepairExerciseResultDetailsBean
import com.jalnevel.module.task.databinding.ActivityRepairExerciseRecordUserDetailsBinding
import com.jalnevel.module.task.fragment.RepairExerciseRecordUserDetailsFragment
import com.jalnevel.module.task.viewModel.RepairExerciseRecordUserDetailsViewModel
import com.jalnevel.module.task.R

class RepairExerciseRecordUserDetailsActivity :
    BaseBindingActivity<ActivityRepairExerciseRecordUserDetailsBinding>() {
    /**
     * Public, and set before the pages are built, so it holds the latest successful details for
     * any code that reads them from this activity.
     */
    var recordDetails: RepairExerciseResultDetailsBean? = null
    /**
     * The order here fixes the tabs: indexes 0 to 3 match the newInstance argument and the tab
     * titles used in initViewPager and updateNum.
     */
    val repairExerciseFragmentList: MutableList<Fragment> = ArrayList()
    private var id: String? = null
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private lateinit var adapter: BaseViewPagerAdapter
    // Item ids of the current pages, used by the adapter to tell which fragments still exist
    private var pageIds = repairExerciseFragmentList.map { it.hashCode().toLong() }

    /**
     * Created on first use, which is the first getTaskAnswer call made from init.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(
            RepairExerciseRecordUserDetailsViewModel::class.java
        )
    }

    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.details)
    }

    /**
     * Runs once from onCreate. The loading manager wraps binding.linear and must exist before
     * getTaskAnswer, because the result observer calls showContent or showRetry on it.
     */
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // If the extra is missing, id stays null, and that null goes on to the request unchanged.
        id = intent?.getStringExtra("id")
        mLoadingManager = LoadingAndRetryManager(binding.linear, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                // Retry reuses the id read at start, so each retry repeats the same request.
                retryView.setOnClickListener { getTaskAnswer(id) }
            }
        })
        mLoadingManager.showLoading()
        getTaskAnswer(id)
    }

    private fun initViewPager() {
        repairExerciseFragmentList.add(RepairExerciseRecordUserDetailsFragment.newInstance(0))//已找到故障
        repairExerciseFragmentList.add(RepairExerciseRecordUserDetailsFragment.newInstance(1))//未找到故障
        repairExerciseFragmentList.add(RepairExerciseRecordUserDetailsFragment.newInstance(2))//错误提交故障
        repairExerciseFragmentList.add(RepairExerciseRecordUserDetailsFragment.newInstance(3))//总提交故障
        // Recomputed here because the list was still empty when the field was initialized, which
        // left pageIds empty. Without this, containsItem would report every page as gone.
        pageIds = repairExerciseFragmentList.map { it.hashCode().toLong() }
        adapter =
            object : BaseViewPagerAdapter(this@RepairExerciseRecordUserDetailsActivity, repairExerciseFragmentList) {
                // getItemId and containsItem must agree: each id is the hashCode of the fragment
                // at that position, and pageIds holds exactly those values.
                override fun getItemId(position: Int): Long {
                    return repairExerciseFragmentList[position].hashCode().toLong()
                }

                override fun containsItem(itemId: Long): Boolean {
                    return pageIds.contains(itemId)
                }
            }
        binding.viewPager2.adapter = adapter
        // The two true flags are autoRefresh and smoothScroll. These plain titles are replaced
        // right after by the count titles set in updateNum.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2, true, true) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = getString(R.string.have_find_fault2)
                }
                1 -> {
                    tab.text = getString(R.string.no_have_find_fault2)
                }
                2 -> {
                    tab.text = getString(R.string.error_find_fault2)
                }
                3 -> {
                    tab.text = getString(R.string.total_send_fault2)
                }
            }

        }.attach()
        binding.viewPager2.registerOnPageChangeCallback(callback)


    }

    private fun getTaskAnswer(id: String?) {
        viewModel.getRepairResultDetails(id).observe(this) { result ->
            if (result.code == "0") {
                recordDetails = result.data
                mLoadingManager.showContent()
                // Status 3 hides the tabs and the pager, and initViewPager is not called, so no
                // tabs exist. updateNum's getTabAt calls then return null, and ?. skips the title
                // updates.
                if (result.data?.status == 3) {
                    binding.exceptLinear.visible()
                    binding.tabLayout.gone()
                    binding.viewPager2.gone()
                } else {
                    binding.exceptLinear.gone()
                    binding.tabLayout.visible()
                    binding.viewPager2.visible()
                    initViewPager()
                }
                updateNum(result.data)

            } else {
                // A null message falls back to empty toast text.
                ToastUtil.showToast(mContext, result.msg ?: "")
                mLoadingManager.showRetry()
            }
        }
    }

    /**
     * Each count treats a null bean or a null list as 0. Both branches give the same text; the
     * else branch just writes a literal "0" for the zero case.
     */
    private fun updateNum(taskVo: RepairExerciseResultDetailsBean?) {
        binding.tabLayout.getTabAt(0)?.text = if ((taskVo?.findAnswers?.size ?: 0) > 0) {
            getString(R.string.have_find_fault, (taskVo?.findAnswers?.size ?: 0).toString())
        } else {
            getString(R.string.have_find_fault, "0")
        }
        binding.tabLayout.getTabAt(1)?.text = if ((taskVo?.notFindAnswers?.size ?: 0) > 0) {
            getString(R.string.no_have_find_fault, (taskVo?.notFindAnswers?.size ?: 0).toString())
        } else {
            getString(R.string.no_have_find_fault, "0")
        }
        binding.tabLayout.getTabAt(2)?.text = if ((taskVo?.findErrorAnswers?.size ?: 0) > 0) {
            getString(R.string.error_find_fault, (taskVo?.findErrorAnswers?.size ?: 0).toString())
        } else {
            getString(R.string.error_find_fault, "0")
        }
        // The total adds found and not-found answers only; findErrorAnswers is not counted.
        // Example: 2 found and 3 not found give "5".
        binding.tabLayout.getTabAt(3)?.text =
            if ((taskVo?.findAnswers?.size ?: 0) + (taskVo?.notFindAnswers?.size ?: 0) > 0) {
                getString(
                    R.string.total_send_fault,
                    ((taskVo?.findAnswers?.size ?: 0) + (taskVo?.notFindAnswers?.size ?: 0)).toString()
                )
            } else {
                getString(R.string.total_send_fault, "0")
            }
        binding.headImg.glide(
            mContext, com.jalnevel.module.common.R.mipmap.default_avatar, taskVo?.studentImg
        )
        binding.studentNameTv.text = taskVo?.studentName ?: ""
        binding.teachNameTv.text = taskVo?.coachName ?: ""
        // A null duration or time becomes 0L, so a missing date is formatted from timestamp 0. A
        // missing score is shown as the formatted 0f.
        binding.practiceDurationTv.text = TimeUtils.computingTime(taskVo?.trainingDuration ?: 0L)
        binding.practiceDateTv.text = (taskVo?.trainingTime ?: 0L).timestampToString("yyyy-MM-dd")
        binding.scoreTv.text = DoubleUtil.scoreFormat(taskVo?.score ?: 0f)
    }

}
