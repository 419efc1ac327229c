package com.jalnevel.module.fly.activity

import android.app.Activity
import android.content.Intent
import com.jalnevel.drone.protocol.msg.MsgCommonNotice
import com.jalnevel.module.common.bean.TrainRecordDetailEntity
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMonitorActivity
import com.jalnevel.module.fly.bean.EnumFieldSecondType
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.fly.bean.PracticeMonitorEntity
import com.jalnevel.module.fly.databinding.ActivityPracticeMonitor2Binding
import com.jalnevel.module.fly.map.ExamUtils
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.fly.netty.MobileClient
import com.jalnevel.module.lib_base.app.BaseApplication
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes

class PracticeMonitorActivity2 : BaseMonitorActivity<ActivityPracticeMonitor2Binding>() {

    private lateinit var mMapControl: MapBoxControl
    private lateinit var mMonitorEntity: PracticeMonitorEntity

    private var mPracticing = false//是否正在练习中


    private var xDev: Int = 0


    companion object {
        fun toActivity(activity: Activity, detailEntity: TrainRecordDetailEntity? = null) {
            Intent(activity, PracticeMonitorActivity2::class.java).let {
                it.putExtra("data", detailEntity)
                // The caller receives the result under request code 101. A null detail entity is
                // still put under the "data" extra.
                activity.startActivityForResult(it, 101)
            }
        }
    }


    /**
     * 处理通知
     */
    private fun handleCommonNotice(contentBean: MsgCommonNotice) {
        val msg = contentBean.msg
        val type = contentBean.type
        when (type) {
            MsgCommonNotice.NoticeType.GENERAL_ERROR.code -> {//一般错误
                // A general error with an empty message is ignored silently.
                if (!MyTextUtil.isEmpty(msg)) {
                    playWarningSound(msg)
                }
            }
            MsgCommonNotice.NoticeType.VOICE_PLUS_POPUP.code -> {//弹出消息提示框/提示消息 且 语音播报
                // Unlike the general error case, the sound plays here even when the message is
                // empty.
                playWarningSound(msg)
                CommonDialog.show(
                    mContext,
                    getString(R.string.please_attention),
                    msg, "", getString(R.string.tip_i_know), true
                ) {

                }
            }
            MsgCommonNotice.NoticeType.TOKEN_EXPIRED.code -> {//token过期
                ToastUtil.showToast(msg)
                // The stored user is cleared before routing to the password login page with flag
                // 2. This screen is then closed.
                AccountUtil.clearUser()
                val bundle: MutableMap<String, Any> = HashMap()
                bundle["flag"] = 2
                Routes.startActivityFlag(BaseApplication.application, "/module_user/activity/PwdLoginActivity", bundle)
                finish()
            }

            MsgCommonNotice.NoticeType.UAV_USED.code -> {//无人机占用
                CommonDialog.show(
                    mContext, getString(R.string.please_attention),
                    msg + "\n" + getString(R.string.title_sure_to_force_end_practice),
                    getString(com.jalnevel.module.common.R.string.cancel), getString(R.string.title_force_end_practice)
                ) {
                    if (it) {
                        // Force end runs only after the user confirms. A missing drone serial
                        // number or field id is sent as an empty string.
                        MobileClient.forceEndPractice(
                            mMonitorEntity.droneEntity?.sn ?: "", mMonitorEntity.fieldEntity?.id ?: ""
                        )
                    }
                }
            }
            MsgCommonNotice.NoticeType.UAV_HAS_BIND_OTHER.code -> {//该设备已被其他账号绑定
                // Practice is stopped before the drone is detached, while the old drone is still
                // set. Afterwards the drone label reverts to the selection prompt.
                stopPractice()
                mMonitorEntity.droneEntity = null
                binding.tvUavName.text = getString(R.string.title_click_to_select_uav)

                playWarningSound(msg)
                CommonDialog.show(
                    mContext, getString(R.string.please_attention),
                    msg + "\n" + getString(R.string.title_pls_bind_continue),
                    "", getString(R.string.tip_i_know), true
                ) {
                    // Confirming the dialog opens the drone selection page so another drone can be
                    // bound.
                    if (it) {
                        toUavPage()
                    }
                }
            }
            else -> {
                playWarningSound(msg)
            }
        }
    }

    /**
     * 设置场地
     */
    private fun setField(data: FieldInfoEntity?) {
        // Nothing is drawn until the map has loaded and the field data exists. Calling this
        // earlier is a no-op, so it has to be called again once both are ready.
        if (mMapLoaded && data != null) {
            //----------------处理标准数据----------------
            mMonitorEntity.standardEntity?.let {
                // The standard's deviation and point-range values overwrite both the stored field
                // and the incoming data. Every draw call below therefore uses the standard's
                // numbers rather than the field's own.
                mMonitorEntity.fieldEntity?.deviDist = it.deviDist
                mMonitorEntity.fieldEntity?.deviDist1 = it.deviDist1
                mMonitorEntity.fieldEntity?.deviDist2 = it.deviDist2
                mMonitorEntity.fieldEntity?.pointRange = it.pointRange

                data.deviDist = it.deviDist
                data.deviDist1 = it.deviDist1
                data.deviDist2 = it.deviDist2
                data.pointRange = it.pointRange
            }
            //----------------end----------------
            val isCircle = data.fieldCode.equals(EnumFieldType.CIRCLE.type)
            if (isCircle) {
                // An invalid circle field draws nothing and also skips the rotation below. Only
                // the screen offset at the end still runs.
                val ifAvailable = ExamUtils.isValidField(data.pointsForMap, this, true)
                if (ifAvailable) {
                    // Any evaluateType other than null, 1 or 2 draws no circle, but rotation still
                    // runs.
                    when (mMonitorEntity.subjectEntity?.evaluateType) {
                        null, 1 -> {
                            mMapControl.drawCircleField(
                                data.deviDist, data.deviDist1, data.deviDist2,
                                if (mMonitorEntity.subjectEntity?.code == "EIGHT_FLY_COMPETITION_NEW") {
                                    data.pointRange
                                } else {
                                    0.0
                                }, data.pointsForMap
                            )
                        }
                        // Under evaluateType 2, the point range is always passed.
                        2 -> {
                            mMapControl.drawCircleField(
                                data.deviDist, data.deviDist1, data.deviDist2,
                                data.pointRange, data.pointsForMap
                            )
                        }
                    }

                    data.fence
                    //旋转
                    mMapControl.rotation()
                }
            } else if (data.fieldCode.equals(EnumFieldType.POLYGON.type)) {//多边形
                mMapControl.drawPolygonField(data.pointsForMap, data.deviDist, data.pointRange)
            } else if (data.fieldCode.equals(EnumFieldType.FIX_WING.type)) {//固定翼
                mMapControl.drawFixWingField(data.pointsForMap, data.centerPoint, data.wideDistance)
            } else if (data.fieldCode.equals(EnumFieldType.POLICE.type)) {//公安航空
                when (data.fieldSecondCode) {
                    // A police field with no second code is drawn as the circle variant.
                    null,
                    EnumFieldSecondType.CIRCLE.type -> {
                        mMapControl.drawPoliceField(data.deviDist, data.pointsForMap)
                        //旋转
                        mMapControl.rotation()
                    }

                    EnumFieldSecondType.CROSS.type -> {//十字形
                        mMapControl.setPoliceFieldCross(
                            data.pointsForMap,
                            data.centerPoint,
                            data.c1,
                            data.c2,
                            data.deviDist,
                            data.pointRange
                        )
                    }

                    EnumFieldSecondType.RHOMBUS.type -> {//十字形(菱形)
                        mMapControl.setPoliceFieldRhombus(
                            data.pointsForMap,
                            data.centerPoint,
                            data.c1,
                            data.c2,
                            data.deviDist,
                            data.pointRange
                        )
                    }

                    EnumFieldSecondType.INVERTED_TRIANGLE.type -> {//倒三角形
                        mMapControl.setPoliceFieldInvertedTriangle(
                            data.pointsForMap,
                            data.centerPoint,
                            data.c1,
                            data.c2,
                            data.deviDist,
                            data.pointRange
                        )
                    }

                    EnumFieldSecondType.VERTICAL_RHOMBUS.type -> {//垂线形（十字形）(菱形)
                        mMapControl.setPoliceFieldVerticalRhombus(
                            data.pointsForMap,
                            data.centerPoint,
                            data.c1,
                            data.c2,
                            data.deviDist,
                            data.pointRange
                        )
                    }

                    EnumFieldSecondType.VERTICAL_RECTANGLE.type -> {//垂线形（十字形）(长方形)
                        mMapControl.setPoliceFieldVerticalRectangle(
                            data.pointsForMap,
                            data.centerPoint,
                            data.c1,
                            data.c2,
                            data.deviDist,
                            data.pointRange
                        )
                    }

                    "7" -> {
                        // This subtype uses the three-argument circle draw, which takes only one
                        // deviation distance and the point range.
                        mMapControl.drawCircleField(
                            data.deviDist, data.pointRange, data.pointsForMap
                        )
                        //旋转
                        mMapControl.rotation()
                    }
                }
            }
            // This runs for every field type, including an invalid circle field. With xDev at 0
            // the camera is moved by (0, 0).
            mMapControl.moveToScreenXY(-xDev, 0.0f)
        }
    }

    /**
     * 返回键拦截
     */
    override fun onBackPressed() {
        // While practicing, leaving needs confirmation through the exit dialog. Otherwise the
        // screen closes at once.
        if (mPracticing) {
            showExitDialog()
        } else {
            finish()
        }
    }

}
