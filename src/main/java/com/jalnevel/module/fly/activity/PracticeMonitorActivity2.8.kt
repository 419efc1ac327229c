package com.jalnevel.module.fly.activity

import android.app.Activity
import android.content.Intent
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.bean.TrainRecordDetailEntity
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.fly.activity.base.BaseMonitorActivity
import com.jalnevel.module.fly.activity.field.FieldDotActivity2
import com.jalnevel.module.fly.activity.uav.MyUavActivity
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.bean.MonitorFieldEntity
import com.jalnevel.module.fly.bean.PracticeMonitorEntity
import com.jalnevel.module.fly.databinding.ActivityPracticeMonitor2Binding
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.fly.netty.MobileClient

class PracticeMonitorActivity2 : BaseMonitorActivity<ActivityPracticeMonitor2Binding>() {

    private lateinit var mMapControl: MapBoxControl
    private lateinit var mMonitorEntity: PracticeMonitorEntity
    private var mPracticing = false
    private var mStopPractice = false

    companion object {
        fun toActivity(activity: Activity, entity: TrainRecordDetailEntity? = null) {
            val intent = Intent(activity, PracticeMonitorActivity2::class.java)
            intent.putExtra("data", entity)
            // Started for a result, so the caller is notified when this screen finishes. The
            // entity may be null.
            activity.startActivityForResult(intent, 101)
        }
    }

    private fun showExitDialog() {
        val msg = getString(R.string.tip_praticing_sure_to_exit)
        CommonDialog.show(mContext, msg) {
            if (it) {
                stopPractice()
                finish()
            }
        }
    }

    /**
     * 停止练习
     */
    private fun stopPractice(clearLine: Boolean = true, showStartButton: Boolean = true) {
        // A stop is sent to the server only while practice is running and the live drone state and
        // every entity are set. Otherwise only the local map and button state below are reset.
        if (
            mMsgUavState != null
            && mMonitorEntity.subjectEntity != null
            && mMonitorEntity.studentEntity != null
            && mMonitorEntity.fieldEntity != null
            && mMonitorEntity.droneEntity != null
            && mMonitorEntity.subjectEntity != null
            && mMonitorEntity.licenseEntity != null
            && mMonitorEntity.standardEntity != null
            && mPracticing
        ) {
            MobileClient.stopPractice(mMonitorEntity)

            // Records that a stop was sent. The practice-running flag itself is not cleared here.
            mStopPractice = true
            binding.tvExamMsg.text = ""
        }
        // Pass false to keep the drone's flown track on the map, for example when the result still
        // needs to be shown.
        if (clearLine) {
            mMapControl.clearDroneLine()
        }
        if (showStartButton) binding.tvStartPractice.visible()
    }

    private fun showFieldAction(show: Boolean) {
        binding.imgFieldCalibration.visibleOrGone(show)
    }

    private fun showUavAction(show: Boolean) {
        binding.imgAdjustAngle.visibleOrGone(show)
        binding.imgResetCoord.visibleOrGone(show)
        binding.imgLocation.visibleOrGone(show)
    }

    /**
     * The type selects the action taken on the returned list: 0 auto-select, 1 connect an online
     * drone, 2 check the given drone, 3 calibrate the field.
     */
    private fun getMyUavList(type: Int, selUav: UavEntity? = null) {
        viewModel.getMyUavList().observe(this) {
            if (it.code == "0") {
                val list = it.data!!
                if (list.isNotEmpty()) {
                    if (type == 0) {// 自动选择
                        // Prefers the drone flagged as last selected, otherwise the first bound
                        // one.
                        val entity = list.find { it.lastSelect } ?: list[0]
                        binding.tvStartPractice.visible()
                        binding.tvUavName.text = entity.name
                        mMonitorEntity.droneEntity = entity
                        showUavAction(true)
                    } else if (type == 1) {// 跳转至连接飞机页面
                        val entity = list.find { it.isOnline }
                        if (entity != null) IEventBus.post(EventMsg(51, entity))
                    } else if (type == 2) {// 检查飞机
                        val snList = list.map { it.sn }
                        // A drone is switched to only if its serial is among the user's bound
                        // drones. Otherwise the selection is cleared and the user is asked to bind
                        // it.
                        if (snList.contains(selUav?.sn)) {// 切换到已绑定无人设备
                            val entity = list.find { it.sn == selUav?.sn }
                            IEventBus.post(EventMsg(51, entity))
                        } else {
                            mMonitorEntity.droneEntity = null
                            binding.tvUavName.text = getString(R.string.title_click_to_select_uav)
                            val msg = getString(R.string.title_uav_is_bind_by_other_pls_bind_continue, selUav?.name)
                            CommonDialog.show(mContext, msg, false) {
                                if (it) MyUavActivity.toActivity(this)
                            }
                        }
                    } else if (type == 3) {// 标定手势
                        val fieldCode = mMonitorEntity.subjectEntity?.fieldCode ?: EnumFieldType.CIRCLE.type
                        FieldDotActivity2.toActivity(
                            this, list[0], fieldCode, true
                        )
                    }
                } else {
                    // Having no bound drones sends the user to the binding page, whatever the
                    // requested type.
                    ToastUtil.showToast(mContext, R.string.bind_drone_hint)
                    MyUavActivity.toActivity(this)
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    private fun getUavUseStatus(sn: String) {
        viewModel.getUavUseStatus(sn).observe(this) {
            if (it.code == "0") {
                val entity = it.data!!
                // Only a drone in use for a mock examination is refused, and the selection is
                // cleared. Any other use, or no use, goes on to prepareStart.
                if (entity.used) {
                    if (entity.type == 1) {
                        mMonitorEntity.droneEntity = null
                        val typeName = mContext.getString(com.jalnevel.module.common.R.string.mock_examination)
                        val msg = getString(R.string.title_uav_has_use_to, typeName)
                        CommonDialog.show(mContext, msg, true) { }
                    } else {
                        prepareStart()
                    }
                } else {
                    prepareStart()
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    private fun getFieldListByCode(subject: SubjectContentEntity, autoNext: Boolean = false) {
        viewModel.getFieldListByCode(subject.fieldCode, null).observe(this) {
            if (it.code == "0") {
                val list = mutableListOf<MonitorFieldEntity>()
                val data = it.data!!
                // Prefers the field flagged as last selected, otherwise the first one returned.
                val entity = data.firstOrNull { it.lastSelect } ?: let { data[0] }
                // A field is usable only when both its polygon and marker are non-empty. Otherwise
                // the list stays empty and the else branch treats this as having no fly area.
                if (!(entity.polygon.isNullOrEmpty() || entity.marker.isNullOrEmpty())) {
                    list.add(entity)
                }

                if (list.isNotEmpty()) {
                    mMonitorEntity.fieldEntities = list
                    mMonitorEntity.fieldEntity = list[0]
                    mMapControl.loadFieldZone2(list)

                    binding.llFlyZoneSwitch.gone()
                    if (autoNext) {
                        // With autoNext, the chosen field's type is copied before the drone's use
                        // status is checked. That check uses the serial of the live drone state,
                        // which must already be set.
                        mMonitorEntity.fieldType = mMonitorEntity.fieldEntity!!.type
                        getUavUseStatus(mMsgUavState!!.sn)
                    }
                } else {
                    binding.llFlyZoneSwitch.gone()
                    mPracticing = false
                    if (autoNext) checkFlyAreaView.showDialog()
                }
            } else {
                ToastUtil.showToast(mContext, it.msg)
            }
        }
    }


}
