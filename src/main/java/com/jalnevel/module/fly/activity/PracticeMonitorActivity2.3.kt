package com.jalnevel.module.fly.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.module.common.bean.EnumCourseLisType
import com.jalnevel.module.common.bean.TrainRecordDetailEntity
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMonitorActivity
import com.jalnevel.module.fly.activity.coach.BringFlyRecordActivity
import com.jalnevel.module.fly.bean.PracticeMonitorEntity
import com.jalnevel.module.fly.databinding.ActivityPracticeMonitor2Binding
import com.jalnevel.module.fly.databinding.DeviceInfoViewBinding
import com.jalnevel.module.fly.databinding.ExerciseHintPopViewBinding
import com.jalnevel.module.fly.databinding.WindowMonitorFunctionMenuBinding
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.fly.netty.MobileClient
import com.jalnevel.module.lib_base.utils.MMKVUtils
import com.jalnevel.module.lib_base.utils.Routes

class PracticeMonitorActivity2 : BaseMonitorActivity<ActivityPracticeMonitor2Binding>() {

    companion object {

        fun toActivity(activity: Activity, entity: TrainRecordDetailEntity? = null) {
            val intent = Intent(activity, PracticeMonitorActivity2::class.java)
            intent.putExtra("data", entity)
            // The result comes back under request code 101, so any onActivityResult handling this
            // screen's return must match it. The entity may be null, in which case the "data"
            // extra is null.
            activity.startActivityForResult(intent, 101)
        }
    }

    private var mStopPractice = false
    private var mBaseMode = false

    private lateinit var mMapControl: MapBoxControl

    private lateinit var mMonitorEntity: PracticeMonitorEntity

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack -> onBackPressed()
            binding.imgResetCoord -> operateAction(0)
            binding.imgLocation -> {
                // Locating needs the last UAV state. Without one, only a toast is shown and the
                // camera stays put.
                mMsgUavState?.let {
                    mMapControl.setCameraPosition(LatLng(it.lat, it.lon))
                } ?: let {
                    ToastUtil.showToast(getString(R.string.title_uav_offline_can_not_locate))
                }
            }
            binding.imgReset -> {
                mMapControl.rotation()
            }
            binding.imgAdjustAngle -> {
                operateAction(1)
            }
            binding.imgReboot -> {
                showRebootDialog(mMonitorEntity.droneEntity.sn)
            }
            binding.tvField -> {
                toFieldPage()
            }
            binding.tvStudentName -> {
                toStudentPage()
            }
            binding.ivSwitchUav -> {
                toUavPage()
            }
            binding.ivSwitchStandard -> {
                // A standard can only be picked once a subject is set, so checkSubject gates the
                // page.
                if (checkSubject()) {
                    toStandardPage()
                }
            }
            binding.tvSubjectName -> {
                toSubjectPage()
            }
            binding.tvFlyGuidance -> {
                Routes.startActivity(mContext, "/module_fly/activity/MonitorRightContainerActivity", hashMapOf("pageType" to 10))
            }
            binding.tvQuickEnter -> {
                // The right-side actions are hidden while the menu is open and restored only
                // through the dismiss listener.
                binding.layoutRightAction.invisible()
                val viewBinding = WindowMonitorFunctionMenuBinding.inflate(mInflater)
                val window =
                    MyPopupWindowManager(v, viewBinding.root, null).show()
                window.setOnDismissListener {
                    binding.layoutRightAction.visible()
                }
                viewBinding.view1.setOnClickListener {
                    window.dismiss()
                }
                viewBinding.view2.setOnClickListener {
                    window.dismiss()
                }
                viewBinding.btPracticeSetting.setOnClickListener {
                    window.dismiss()
                    Routes.startActivity(mContext, "/module_fly/activity/MonitorRightContainerActivity", hashMapOf("pageType" to 8))
                }
                viewBinding.btPracticeCourse.setOnClickListener {
                    Routes.startActivity(
                        mContext,
                        "/module_course/activity/CourseListActivity",
                        hashMapOf("type" to EnumCourseLisType.ALL_FOR_COACH.type)
                    )
                }
                viewBinding.btPracticeTask.setOnClickListener {
                    // 跳转到执行任务
                    window.dismiss()
                    Routes.startActivity(mContext, "/module_task/activity/AddTaskListActivity", hashMapOf("isOperation" to true))
                }
                viewBinding.btPracticeExam.setOnClickListener {
                    // 跳转到执行考试
                    window.dismiss()
                    Routes.startActivity(mContext, "/module_home/activity/InvigilateListActivity", hashMapOf("isOperation" to true))
                }
                viewBinding.btPracticeRecord.setOnClickListener {
                    // 跳转到带飞记录
                    window.dismiss()
                    BringFlyRecordActivity.toActivity(mContext)
                }
                // In base mode the course and task entries are hidden.
                viewBinding.btPracticeCourse.visibleOrGone(!mBaseMode)
                viewBinding.btPracticeTask.visibleOrGone(!mBaseMode)
            }
            binding.tvGpsNum -> {
                // The GPS count opens the same device-info popup as the RTK icon.
                binding.ivShowRtkInfo.performClick()
            }
            binding.ivShowRtkInfo -> {
                val viewBinding = DeviceInfoViewBinding.inflate(mInflater)
                val window = MyPopupWindowManager(v, viewBinding.root, null).show()
                // These layouts are hidden while the popup is open and shown again on dismiss.
                binding.layoutUav.gone()
                binding.layoutStandard.gone()
                window.setOnDismissListener {
                    binding.layoutUav.visible()
                    binding.layoutStandard.visible()
                }
                viewBinding.parentLinear.setOnClickListener {
                    window.dismiss()
                }
                // Consume clicks on the content so they don't reach the dismissing parent
                viewBinding.constraintLayout.setOnClickListener {}
                // With no UAV state yet, the popup keeps the text from its layout.
                mMsgUavState?.let {
                    viewBinding.locStateTv.text = getString(R.string.title_locate_type, it.gpsFixTypeStr)
                    viewBinding.starNumTv.text = getString(R.string.star_num, it.gpsNumber)
                    // The heading source comes from state_HxType: 1 uses the MAG_ANGLE label, 2
                    // the RTK_ANGLE label, and any other value the NONE label.
                    when (it.state_HxType) {
                        1 -> {
                            viewBinding.headTypeTv.text =
                                getString(R.string.head_type, getString(R.string.title_MAG_ANGLE))
                        }
                        2 -> {
                            viewBinding.headTypeTv.text =
                                getString(R.string.head_type, getString(R.string.title_RTK_ANGLE))
                        }
                        else -> {
                            viewBinding.headTypeTv.text =
                                getString(R.string.head_type, getString(R.string.title_NONE))
                        }
                    }

                    // Base station details are looked up only when a receiving RTK id is present.
                    it.recvRtkId?.let { recvRtkId ->
                        getBaseStationInfo(recvRtkId, viewBinding)
                    }
                }
            }
            binding.imgFieldCalibration -> {
                operateAction(2)
            }
            binding.tvStartPractice -> {
                clickStartPractice()
            }
            binding.tvRestart -> {
                CommonDialog.show(
                    mContext,
                    getString(com.jalnevel.module.fly.R.string.title_sure_to_restart_practice),
                    false
                ) {
                    if (it) {
                        // Restart stops the current practice first, then goes through the full
                        // start flow again, including every check and the standard tip.
                        stopPractice(z1 = false)
                        clickStartPractice()
                    }
                }
            }
        }
    }

    private fun clickStartPractice() {
        // The checks short-circuit in this order and the first failure stops the rest.
        // checkStandardTip must stay last, because a false from it means the start continues later
        // from its popup.
        if (checkUav() && checkStudent() && checkSubject()
            && checkField() && checkLicense() && checkStandard()
            && checkStandardTip(0)
        ) {
            getUavUseStatus(mMonitorEntity.droneEntity.sn)
        }
    }

    private fun prepareStart() {
        createTrainRecordId()
    }

    /**
     * Returns false when the tip popup is shown, which stops the caller's && chain. The popup's
     * confirm button then resumes the flow itself: type 0 runs prepareStart(), type 1 runs
     * startNextPractice(). It returns true, and the caller proceeds at once, when subjectDefault
     * isn't 1 or the user has opted out.
     */
    private fun checkStandardTip(type: Int): Boolean {
        if (mMonitorEntity.standardEntity.subjectDefault == 1) {
            val notTipStandard =
                MMKVUtils.decodeBoolean("key_monitor_hide_standard_tip")!!
            if (!notTipStandard) {
                val viewBinding = ExerciseHintPopViewBinding.inflate(mInflater)
                // The opt-out is written to MMKV on every toggle, so unticking before confirming
                // clears it again.
                viewBinding.showAnswerCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    MMKVUtils.encode("key_monitor_hide_standard_tip", isChecked)
                }
                val window =
                    MyPopupWindowManager(binding.parentView, viewBinding.root, null, outsideTouchable = false)
                        .show()

                viewBinding.sure.setOnClickListener {
                    window.dismiss()
                    when (type) {
                        0 -> {
                            prepareStart()
                        }
                        1 -> {
                            startNextPractice()
                        }
                    }
                }
                return false
            }
        }
        return true
    }

    private fun startNextPractice() {
        MobileClient.startNextPractice(mMonitorEntity)
        // The stop flag is cleared only after the next-practice command has been passed to
        // MobileClient.
        mStopPractice = false
    }
}
