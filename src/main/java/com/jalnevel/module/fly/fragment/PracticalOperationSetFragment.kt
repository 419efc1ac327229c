/*
 * Settings panel for the flight monitor: on creation it loads persisted MMKV flags into the voice
 * and standard-tip checkboxes and the background selector. It also caches the logged-in user. Each
 * change is written back to MMKV, and voice and background changes are also posted on IEventBus so
 * the monitor screen reacts without re-reading storage. Navigation buttons open course, task, exam
 * or record screens, with student or coach destinations chosen by getSetMode(), and finish the
 * hosting activity afterwards. The upload checkbox sends a status request through MonitorViewModel
 * and observes the reply behind a loading dialog.
 */
package com.jalnevel.module.fly.fragment

import android.app.Activity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.EnumCourseLisType
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.activity.coach.BringFlyRecordActivity
import com.jalnevel.module.fly.activity.student.PracticeRecordActivity
import com.jalnevel.module.fly.databinding.FragmentPracticalOperationSetBinding
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MMKVUtils
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog

class PracticalOperationSetFragment : BaseRightFragment<FragmentPracticalOperationSetBinding>() {

    /**
     * Scoped to this fragment and created lazily, so it is only built once the upload checkbox
     * first changes.
     */
    private val viewModel: MonitorViewModel by lazy {
        ViewModelProvider(this).get(MonitorViewModel::class.java)
    }
    /**
     * Filled by init; if nobody is logged in it stays null and the upload request falls back to an
     * empty id.
     */
    private var mUser: LoginEntity? = null

    override fun onStateCreate() {
        super.onStateCreate()
        init()
        getSyncUcloudStatus()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)

        // The stored keys record mute and hide, so each checkbox shows the inverse; the !! throws
        // if decodeBoolean yields null.
        binding.voicePlayCheck.isChecked = !MMKVUtils.decodeBoolean("key_monitor_mute_flag")!!
        binding.cbStandardTip.isChecked = !MMKVUtils.decodeBoolean("key_monitor_hide_standard_tip")!!

        // Only an explicit true selects the blank background; false or null leaves meadow
        // selected.
        if (true == MMKVUtils.decodeBoolean("key_monitor_bg_flag")) {
            //仅Blank
            binding.meadowBgImg.setImageResource(R.mipmap.icon_not_check3)
            binding.blankBgImg.setImageResource(R.mipmap.icon_choose_yes3)
        } else {
            binding.meadowBgImg.setImageResource(R.mipmap.icon_choose_yes3)
            binding.blankBgImg.setImageResource(R.mipmap.icon_not_check3)
        }

        mUser = AccountUtil.getUser()
        // Null when there is no user or brief, and then both buttons below are hidden, since only
        // an explicit false shows them.
        val isTenant = mUser?.basicUserBrief?.baseTenant()
        binding.btPracticeCourse.visibleOrGone(false == isTenant)
        binding.btPracticeTask.visibleOrGone(false == isTenant)

        // Mode 1 is the student side: the course button is hidden even for non-tenants and the
        // record button is relabelled.
        if (1 == getSetMode()) {
            //学生
            binding.btPracticeCourse.gone()
            binding.btPracticeRecord.text = getString(R.string.title_train_record)
        }

    }

    override fun initListener() {
        super.initListener()
        binding.backImg.setOnClickListener(this)
        binding.meadowBgImg.setOnClickListener(this)
        binding.blankBgImg.setOnClickListener(this)
        binding.btPracticeSetting.setOnClickListener(this)
        binding.btPracticeCourse.setOnClickListener(this)
        binding.btPracticeTask.setOnClickListener(this)
        binding.btPracticeExam.setOnClickListener(this)
        binding.btPracticeRecord.setOnClickListener(this)

        // Stores the inverse of the check state, matching the negation applied when init reads it
        // back.
        binding.voicePlayCheck.setOnCheckedChangeListener { _, isChecked ->
            IEventBus.post(EventMsg(EventMsg.MONITOR_WHETHER_PLAY_VOICE, isChecked))
            MMKVUtils.encode("key_monitor_mute_flag", !isChecked)
        }
        binding.cbStandardTip.setOnCheckedChangeListener { _, isChecked ->
            MMKVUtils.encode("key_monitor_hide_standard_tip", !isChecked)
        }
        // The new value is ignored here; changeSyncUcloudStatus reads isChecked itself, so any
        // change to this box sends a request.
        binding.cbUploadToUcloud.setOnCheckedChangeListener { _, _ ->
            changeSyncUcloudStatus()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        // Matches the clicked view against the binding's views; any other view gets only the base
        // handling.
        when (v) {
            binding.backImg -> {
                (requireContext() as Activity).finish()
            }
            // Meadow and blank act as an exclusive pair: storing and posting false keeps the saved
            // preference and the live monitor in step.
            binding.meadowBgImg -> {
                binding.meadowBgImg.setImageResource(R.mipmap.icon_choose_yes3)
                binding.blankBgImg.setImageResource(R.mipmap.icon_not_check3)
                MMKVUtils.encode("key_monitor_bg_flag", false)
                IEventBus.post(EventMsg(EventMsg.MONITOR_BG_TYPE, false))
            }
            binding.blankBgImg -> {
                binding.meadowBgImg.setImageResource(R.mipmap.icon_not_check3)
                binding.blankBgImg.setImageResource(R.mipmap.icon_choose_yes3)
                MMKVUtils.encode("key_monitor_bg_flag", true)
                IEventBus.post(EventMsg(EventMsg.MONITOR_BG_TYPE, true))
            }
            binding.btPracticeCourse -> {
                //课程
                val map = HashMap<String, Any>()
                // Only reachable by coaches who are not tenants, because init hides this button
                // for students and tenants.
                map["type"] = EnumCourseLisType.ALL_FOR_COACH.type
                // Like every navigation branch, this finishes the host afterwards, which requires
                // the fragment's context to be an Activity.
                Routes.startActivity(
                    requireContext(),
                    "/module_course/activity/CourseListActivity",
                    map
                )
                (requireContext() as Activity).finish()
            }
            binding.btPracticeTask -> {
                //任务
                val map = HashMap<String, Any>()
                map["isOperation"] = true
                // Students get the task list, coaches the add-task list; both receive isOperation
                // = true.
                if (1 == getSetMode()) {
                    //学生
                    Routes.startActivity(
                        requireContext(),
                        "/module_task/activity/TaskListActivity",
                        map
                    )
                } else {
                    //教练
                    Routes.startActivity(
                        requireContext(),
                        "/module_task/activity/AddTaskListActivity",
                        map
                    )
                }
                (requireContext() as Activity).finish()
            }
            binding.btPracticeExam -> {
                //考试
                val map = HashMap<String, Any>()
                map["isOperation"] = true
                // Students go to their exam list, coaches to the invigilation list.
                if (1 == getSetMode()) {
                    //学生
                    Routes.startActivity(
                        requireContext(),
                        "/module_class/activity/ExamListActivity",
                        map
                    )
                } else {
                    //教练
                    Routes.startActivity(
                        requireContext(),
                        "/module_home/activity/InvigilateListActivity",
                        map
                    )
                }
                (requireContext() as Activity).finish()
            }
            binding.btPracticeRecord -> {
                //记录
                if (1 == getSetMode()) {
                    //学生
                    PracticeRecordActivity.toActivity(requireContext())
                } else {
                    //教练
                    BringFlyRecordActivity.toActivity(requireContext())
                }
                (requireContext() as Activity).finish()
            }
        }
    }

    private fun getSyncUcloudStatus() {
    }

    //设置录像上传状态
    private fun changeSyncUcloudStatus() {
        val map = LinkedHashMap<String, Any>()
        // Inverted mapping: ticking the box makes isChecked true, so status 0 is sent; unticking
        // sends 1.
        map["status"] = if (!binding.cbUploadToUcloud.isChecked) 1 else 0
        // Picks the student or coach id and endpoint by mode; data is the observable reply
        // returned by the view model.
        val data = if (1 == getSetMode()) {
            //学生
            map["id"] = mUser?.basicUserBrief?.mobileRole?.studentId ?: ""
            viewModel.changeStudentSyncUcloudStatus(map)
        } else {
            //教练
            map["id"] = mUser?.basicUserBrief?.mobileRole?.coachId ?: ""
            viewModel.changeCoachSyncUcloudStatus(map)
        }
        LoadDialog.show(requireContext())
        // Each toggle registers a new observer tied to this fragment; the dialog closes on any
        // reply, and a toast appears unless code is "0", using an empty string when msg is null.
        data.observe(this, {
            LoadDialog.dismiss(requireContext())
            if ("0" != it.code) {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        })
    }
}
