/*
 * Shows a tab strip over a ViewPager2 with one GroundStationExerciseFragment for each class whose
 * status is 0, loaded through GroundStationViewModel. The class list is reloaded on every resume,
 * on pull-to-refresh and on an EventMsg of type 118. Each reload clears the fragment list, fills
 * it with new instances, recomputes pageIds and notifies the adapter, so every page is rebuilt.
 * The header layouts open other screens by route, passing roleType 1 where a map is given.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.databinding.ActivityGroundStationBinding
import com.jalnevel.module.task.fragment.GroundStationExerciseFragment
import com.jalnevel.module.task.viewModel.GroundStationViewModel
import org.json.JSONException

class GroundStationActivity : BaseBindingActivity<ActivityGroundStationBinding>(), OnRefreshListener {

    /**
     * Reassigned on each successful load; the tab mediator reads names from it by position.
     */
    private var classList: MutableList<ClassEntity> = mutableListOf()
    private val viewModel by lazy {
        ViewModelProvider(this).get(GroundStationViewModel::class.java)
    }

    private lateinit var adapter: BaseViewPagerAdapter
    /**
     * Passed to the adapter by reference and changed in place, so the adapter always sees the
     * current pages.
     */
    val examMemberFragmentList: MutableList<Fragment?> = mutableListOf()
    // Item ids of the current pages, used by the adapter to tell which fragments are still present
    var pageIds = examMemberFragmentList.map { it.hashCode().toLong() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No title, event bus registered so onMessageEvent receives events, full status mode.
        init(null, true, true)
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        binding.run {
            statusView.apply {
                layoutParams = layoutParams.apply {
                    // Sizes the spacer view to the status bar height so the content is not drawn
                    // under it.
                    height = DensityUtil.getStatusHeighByDensity(mContext)
                }
            }
        }
        initViewPager()
    }

    override fun initListener() {
        super.initListener()
        binding.run {
            stationExamLayout.setOnClickListener(this@GroundStationActivity)
            prePlanLayout.setOnClickListener(this@GroundStationActivity)
            emergencyReturn.setOnClickListener(this@GroundStationActivity)
            rePlanLayout.setOnClickListener(this@GroundStationActivity)
            imgBack.setOnClickListener(this@GroundStationActivity)
            refreshLayout.setOnRefreshListener(this@GroundStationActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        getClassList()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.stationExamLayout -> {
                Routes.startActivity(mContext, "/module_task/activity/AddExamListActivity")
            }
            binding.prePlanLayout -> {
                Routes.startActivity(this, "/module_fly/activity/PreplannedTrainRecordActivity", hashMapOf(Pair<String, Any>("roleType", 1)))
            }
            binding.rePlanLayout -> {
                Routes.startActivity(this, "/module_fly/activity/ReplanTrainStatusActivity", hashMapOf(Pair<String, Any>("roleType", 1)))
            }
            binding.emergencyReturn -> {
                Routes.startActivity(this, "/module_fly/activity/EmergencyReturnTrainRecordActivity", hashMapOf(Pair<String, Any>("roleType", 1)))
            }
            binding.imgBack -> {
                finish()
            }
        }
    }

    private fun initViewPager() {
        adapter = object : BaseViewPagerAdapter(this, examMemberFragmentList) {

            // Ids come from fragment identity, so the new instances made on each reload get new
            // ids and ViewPager2 replaces the old pages instead of reusing them.
            override fun getItemId(position: Int): Long {
                return examMemberFragmentList[position].hashCode().toLong()
            }

            // Answers from pageIds, which must be updated before notifyDataSetChanged, otherwise
            // stale fragments would still be reported as present.
            override fun containsItem(itemId: Long): Boolean {
                return pageIds.contains(itemId)
            }
        }

        binding.viewPager2.adapter = adapter
        binding.viewPager2.offscreenPageLimit = 1

        // With autoRefresh on, the tabs are rebuilt whenever the adapter notifies a change, so
        // titles follow each reload.
        val mediator = TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager2,
                true, true
        ) { tab, position ->
            if (position < classList.size) {
                // The guard leaves a tab without text when there are more pages than classes.
                tab.text = classList[position].name
            }
        }
        mediator.attach()
    }

    fun getClassList() {
        viewModel.getTrainStationClassList().observe(this, Observer {
            // Stops the refresh indicator on every response, whether it succeeded or failed.
            binding.refreshLayout.finishRefresh()
            // Only code "0" rebuilds the pages; any other code shows the message and keeps the
            // current pages.
            if (it.code == "0") {
                if (!it.data.isNullOrEmpty()) {
                    examMemberFragmentList.clear()
                    // Only status 0 is kept. If every class is filtered out, the empty view shows
                    // and no pages are added.
                    classList = it.data?.filter {
                        it.status == 0
                    }?.toMutableList() ?: mutableListOf()
                    binding.emptyView.visibleOrGone(classList.isEmpty())
                    addStationExerciseFragment()
                } else {
                    // Null or empty data also clears all pages and shows the empty view.
                    binding.emptyView.visible()
                    examMemberFragmentList.clear()
                    classList = mutableListOf()
                    addStationExerciseFragment()
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        })
    }

    private fun addStationExerciseFragment() {
        // The current tab is saved before rebuilding and restored if still in range. For example,
        // on tab 3 with a reload giving 2 pages, 3 is not below 2, so it falls back to page 0.
        val currentIndex = binding.viewPager2.currentItem
        classList.forEach {
            val fragment = GroundStationExerciseFragment.newInstance(it.id)
            examMemberFragmentList.add(fragment)
        }
        // Must come before notifyDataSetChanged so containsItem sees the new ids.
        pageIds = examMemberFragmentList.map { it.hashCode().toLong() }
        adapter.notifyDataSetChanged()
        if (currentIndex < examMemberFragmentList.size) {
            binding.viewPager2.setCurrentItem(currentIndex, false)
        } else if (examMemberFragmentList.isNotEmpty()) {
            binding.viewPager2.setCurrentItem(0, false)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getClassList()
    }

    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        // Only type 118 events trigger a reload of the class list.
        if (event is EventMsg<*> && event.type == 118) {
            getClassList()
        }
    }
}
