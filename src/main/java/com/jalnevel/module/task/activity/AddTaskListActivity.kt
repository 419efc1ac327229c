/*
 * Hosts one HaveReleaseTaskListFragment in frameLayout, built from the keywords, taskId, classId
 * and isOperation extras. The search field feeds each text change to the fragment's getTasksList.
 * The toolbar buttons switch between title mode and search mode, or open the task edit and draft
 * screens through Routes. If the fragment manager has restored the fragment after the activity is
 * recreated, that fragment is reused instead of adding a second one.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.databinding.AddWorkListActivityBinding
import com.jalnevel.module.task.fragment.HaveReleaseTaskListFragment

/*
* 添加 任务列表
* */
class AddTaskListActivity: BaseBindingActivity<AddWorkListActivityBinding>(false) {
    /**
     * Assigned in init, either to the restored instance or to a new one; the search and cancel
     * handlers call getTasksList on it.
     */
    private lateinit var releaseTaskListFragment: HaveReleaseTaskListFragment
    // 筛选查询
    private var keywords = ""
    /**
     * Like keywords, taskId and classId fall back to an empty string when the extra is missing.
     */
    private var taskId = ""
    private var classId = ""
    private var position = 0

    /**
     * Passed to the fragment and to both routed screens; false when the extra is absent.
     */
    private var isOperation = false

    private val myAddTaskListFragmentList = mutableListOf<Fragment>()

    private val pageIds: List<Long> = myAddTaskListFragmentList.map { it.hashCode().toLong() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(-1)
    }

    override fun init(
        title: Int,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
        keywords = intent?.getStringExtra("keywords")?:""
        taskId = intent?.getStringExtra("taskId")?:""
        classId = intent?.getStringExtra("classId")?:""
        isOperation = intent?.getBooleanExtra("isOperation", false)?:false

        // The safe cast yields null when nothing, or a fragment of another type, sits in
        // frameLayout; a new fragment is created only in that case.
        val restoredFragment = supportFragmentManager.findFragmentById(R.id.frameLayout) as? HaveReleaseTaskListFragment
        if (restoredFragment != null) {
            releaseTaskListFragment = restoredFragment
        } else {
            // commitAllowingStateLoss does not throw if the activity state is already saved, but
            // the transaction may then be lost.
            releaseTaskListFragment = HaveReleaseTaskListFragment.newInstance(0, keywords, taskId, classId, isOperation)
            //将fragment添加到父容器中
            supportFragmentManager.beginTransaction()
                .add(R.id.frameLayout, releaseTaskListFragment)
                .show(releaseTaskListFragment)
                .commitAllowingStateLoss()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.imgBack.setOnClickListener(this)
        binding.taskSearchImg.setOnClickListener(this)
        binding.taskAddImg.setOnClickListener(this)
        binding.taskDraftImg.setOnClickListener(this)
        binding.cancelTv.setOnClickListener(this)
        // Each text change stores the text in keywords and reloads the list filtered by it;
        // keywords also holds the first filter given to newInstance.
        binding.search.afterTextChange {
            keywords = it
            releaseTaskListFragment.getTasksList(keywords)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack -> {
                // 返回
                finish()
            }

            // Opens the task edit screen by route path; only isOperation goes along as an extra.
            binding.taskAddImg -> {
                // 发布任务
                val map = HashMap<String, Any>()
                map["isOperation"] = isOperation
                Routes.startActivity(mContext,
                    "/module_task/activity/TaskTitleEditActivity",map)
            }

            // Enters search mode by showing the field and cancel button in place of the title and
            // right-hand buttons.
            binding.taskSearchImg -> {
                // 搜索
                binding.cancelTv.visible()
                binding.search.visible()
                binding.titleTv.gone()
                binding.rightLinear.gone()
            }

            // Leaves search mode, the reverse of the search branch: it clears the field, reloads
            // the list with no filter and restores the title and buttons.
            binding.cancelTv -> {
                // 取消
                binding.search.setText("")
                releaseTaskListFragment.getTasksList("")
                binding.cancelTv.gone()
                binding.search.gone()
                binding.titleTv.visible()
                binding.rightLinear.visible()
            }

            // The draft screen also gets classId, unlike the task edit screen.
            binding.taskDraftImg -> {
                // 草稿
                val map = HashMap<String, Any>()
                map["classId"] = classId
                map["isOperation"] = isOperation
                Routes.startActivity(mContext,
                    "/module_task/activity/TaskDraftActivity",map)
            }
        }
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if(event is IMessageEvent<*>){
            event.code
        }
    }
}
