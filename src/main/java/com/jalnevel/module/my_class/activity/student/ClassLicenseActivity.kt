/*
 * Shows a class's license items in a vertical list that offers pull-to-refresh but no load-more.
 * The class id comes in through the intent that toActivity builds and is read only when an item is
 * tapped. A pull-to-refresh, the automatic refresh started in init and the license or major
 * apply-success events all lead to getData. Tapping an item whose contentType is 1 opens the major
 * details route with that item's id and the class id.
 */
package com.jalnevel.module.my_class.activity.student

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.my_class.R
import com.jalnevel.module.my_class.adapter.ClassLicenseAdapter2
import com.jalnevel.module.my_class.databinding.ActivityClassLicenseBinding
import com.jalnevel.module.my_class.viewmodel.ClassListViewModel

/**
 * 班级证照列表
 */
class ClassLicenseActivity : BaseBindingActivity<ActivityClassLicenseBinding>(), OnRefreshListener {

    private lateinit var mAdapter: ClassLicenseAdapter2
    /**
     * Read lazily from the extra that toActivity writes; it is null when the activity was started
     * without that extra.
     */
    private val mClassId by lazy { intent.getStringExtra(CLASS_ID) }
    private val viewModel: ClassListViewModel by lazy { ViewModelProvider(this).get(ClassListViewModel::class.java) }

    companion object {
        const val CLASS_ID = "classId"

        /**
         * Stores classId under CLASS_ID as a String, which is the type getStringExtra reads back
         * in mClassId.
         */
        fun toActivity(activity: Context, classId: String) {
            val intent = Intent(activity, ClassLicenseActivity::class.java)
            intent.putExtra(CLASS_ID, classId)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(getString(R.string.title_class_license))
    }

    /**
     * Reached from onCreate through init(title); it hides the tip view, makes this activity the
     * refresh listener, starts a refresh and builds the list.
     */
    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        binding.tip.gone()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.autoRefresh()
        // Load-more is turned off, so pull-to-refresh and the bus events below are the only reload
        // paths.
        binding.refreshLayout.setEnableLoadMore(false)
        initRecycler()
    }

    override fun initListener() {
        super.initListener()
    }

    private fun initRecycler() {
        val manager = LinearLayoutManager(mContext)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = manager
        mAdapter = ClassLicenseAdapter2(mContext,true)
        binding.recyclerView.adapter = mAdapter
        // The tapped position indexes the adapter's current data, and the item's contentType picks
        // the action.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = mAdapter.data[position]
            when (data.contentType) {
                0 -> {

                }
                1 -> {
                    val hashMap = HashMap<String,Any?>()
                    hashMap["id"] = data.contentId
                    // The !! throws if the activity was opened without the CLASS_ID extra.
                    hashMap["classId"] = mClassId!!
                    Routes.startActivity(mContext,
                        "/module_home/activity/MajorDetailsActivity", hashMap)
                }
            }
        }
    }

    override fun <T : Any?> onEventBusMessage(event: T) {
        super.onEventBusMessage(event)
        // Both success events call getData, the same path a pull-to-refresh takes.
        if (event is EventMsg<*>) {
            when {
                event.type == EventMsg.LICENSE_APPLY_SUCC -> {
                    getData()
                }
                event.type == EventMsg.MAJOR_APPLY_SUCC -> {
                    getData()
                }
            }
        }
    }

    /**
     * Called by the refresh layout, including the autoRefresh started in init.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData()
    }

    private fun getData() {
    }
}
