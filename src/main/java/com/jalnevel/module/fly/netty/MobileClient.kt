/*
 * Builds the app's drone, practice, exam and heartbeat requests and sends them to the server
 * through the NettyClient singleton. Each public method fills one protocol message body, wraps it
 * in a WebSocketMsgExt stamped with this device's id, sets the enum name as the message type, and
 * sends it, printing and swallowing any exception so callers never see a send failure. Practice
 * and exam requests first flatten screen-specific entities into a MonitorEntity, then pass through
 * the private practiceCmd or examCmd builders. The only mutable shared state is the heartbeat
 * subscription, which sendHeartBeatInterval and stopHearBeat start and cancel.
 */
package com.jalnevel.module.fly.netty

import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.fly.bean.ExamMonitorEntity
import com.jalnevel.module.fly.bean.PracticeMonitorEntity
import com.cn.jalnevel.lib_netty.customize.MsgSendPoliceFence
import com.cn.jalnevel.lib_netty.customize.MsgServerRequestCmd
import com.jalnevel.drone.protocol.MsgTypeEnum
import com.jalnevel.drone.protocol.msg.MsgCalibrateCmd
import com.jalnevel.drone.protocol.msg.MsgExamCmd
import com.jalnevel.drone.protocol.msg.MsgHeartBeat
import com.jalnevel.drone.protocol.msg.MsgPracticeCmd
import com.jalnevel.drone.protocol.msg.MsgUavControlCmd
import com.jalnevel.drone.protocol.msg.MsgUavEvaluateInfo
import com.jalnevel.drone.protocol.msg.MsgUavOnlineList
import com.jalnevel.drone.protocol.msg.MsgUavTypeCmd
import com.jalnevel.drone.protocol.msg.MsgUrgencyCmd
import com.jalnevel.drone.protocol.msg.RejectionUavStateMsg
import com.jalnevel.drone.protocol.msg.SyncData2Ucloud
import com.jalnevel.drone.protocol.msg.UavUpdateStartCmd
import com.jalnevel.module.common.R
import com.jalnevel.module.common.app.App
import com.jalnevel.module.common.bean.EnumFlyContentSourceType
import com.jalnevel.module.common.bean.EnumStudentFlyMode
import com.jalnevel.module.common.utils.DeviceUtil
import com.jalnevel.module.common.utils.GsonUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.bean.MonitorEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MMKVUtils
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.websocket.protocol.WebSocketMsg
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * A process-wide singleton, so deviceId and the heartbeat subscription are shared by every caller
 * in the app.
 */
object MobileClient {

    private const val TAG = "MobileClient"

    /**
     * Read once when the object is first touched and reused as the sender id on every outgoing
     * message.
     */
    private var deviceId: String = DeviceUtil.getDevicesId()

    /**
     * 获取无人机状态
     */
    fun getUavState(uavSerialNumber:String, trainRecordId:String? = null) {
        // isBlank also rejects whitespace-only serials; the method returns silently, with no
        // toast, unlike adjustAngle.
        if (uavSerialNumber.isBlank()) {
            // 无人机序列号为空，不发指令
            return
        }
        // The type string is the enum constant's name, and msgBody holds a typed message object
        // here rather than a JSON string.
        val msg = WebSocketMsgExt(deviceId).apply {
            type = MsgTypeEnum.UAV_EVALUATE_INFO.name
            msgBody = MsgUavEvaluateInfo().apply {
                this.uavSerial = uavSerialNumber
                this.trainRecordId = trainRecordId.orEmpty()
                // This sender and getMsgUavEvaluateInfo share the UAV_EVALUATE_INFO type but
                // differ in this field (0 here, 1 there) and in which id they fill: serial plus
                // train record here, exam record there.
                this.type = 0
            }
        }
        try {
            NettyClient.getInstance().sendMsgToServer(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 停止发送无人机状态
     */
    fun stopUavState(uavSerialNumber:String) {
        if (uavSerialNumber.isBlank()) {
            // 无人机序列号为空，不发指令
            return
        }
        // With no logged-in user the tenant id falls back to an empty string and the request is
        // still sent.
        val user = AccountUtil.getUser()
        val msg = WebSocketMsgExt(deviceId).apply {
            type = MsgTypeEnum.REJECTION_UAV_STATE_MSG.name
            msgBody = RejectionUavStateMsg().apply {
                this.uavSerial = uavSerialNumber
                this.tenantId = user?.basicUserBrief?.currentTenantId ?: ""
            }
        }
        try {
            NettyClient.getInstance().sendMsgToServer(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 重置无人机坐标
     */
    fun resetCoord(uavSerialNumber: String?) {
        if (uavSerialNumber == null || uavSerialNumber.isBlank()) {
            // 无人机序列号为空，不发指令
            return
        }
        // resetCoord and reboot build the same CM_CONTROL message and differ only in the command
        // byte.
        val msg = WebSocketMsgExt(deviceId).apply {
            type = MsgTypeEnum.CM_CONTROL.name
            msgBody = MsgUavControlCmd().apply {
                this.serialNumber = uavSerialNumber
                this.cmd = 0x0f.toByte()
            }
        }
        try {
            NettyClient.getInstance().sendMsgToServer(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 重启飞控
     */
    fun reboot(uavSerialNumber: String?) {
        if (uavSerialNumber == null || uavSerialNumber.isBlank()) {
            // 无人机序列号为空，不发指令
            return
        }
        val msg = WebSocketMsgExt(deviceId).apply {
            type = MsgTypeEnum.CM_CONTROL.name
            msgBody = MsgUavControlCmd().apply {
                this.serialNumber = uavSerialNumber
                this.cmd = 0x1f.toByte() // 命令码31
            }
        }
        try {
            NettyClient.getInstance().sendMsgToServer(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 调整朝向
     * @param angle 朝向角度, 0-360°
     * @param uavSerialNumber 无人机序列号
     */
    fun adjustAngle(angle: Float, uavSerialNumber: String) {
        if (uavSerialNumber.isBlank()) {
            // 无人机序列号为空，不发指令
            return
        }
        // Both ends are accepted, so 0 and 360 pass while -1 or 360.5 show the range toast; this
        // check runs before the connection check, so its toast wins when both fail.
        if (angle < 0 || angle > 360) {
            ToastUtil.showToast(App.application, App.application?.getString(com.jalnevel.module.fly.R.string.title_pls_set_correct_angle_range))
            return
        }
        // A serial equal to the drone_wait_connect string resource is treated as no drone
        // connected, so a placeholder shown in the UI is never sent as a serial.
        if (MyTextUtil.isEmpty(uavSerialNumber)||uavSerialNumber == App.application!!.getString(
                R.string.drone_wait_connect
            )) {
            // 校验是否已连接无人机
            ToastUtil.showToast(App.application,App.application?.getString(com.jalnevel.module.fly.R.string.title_uav_not_online))
            return
        }
        val msg = WebSocketMsgExt(deviceId).apply {
            type = MsgTypeEnum.CM_CONTROL.name
            msgBody = MsgUavControlCmd().apply {
                this.cmd = 0x17.toByte() // 命令码23
                this.serialNumber = uavSerialNumber
                // The angle is sent as the caller's float, without rounding or normalising.
                this.angle = angle
            }
        }
        try {
            NettyClient.getInstance().sendMsgToServer(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 设置区域是否阻断飞行
     * @param c1x 1点经度
     * @param c1y 1点纬度
     * @param c2x 2点经度
     * @param c2y 2点纬度
     * @param blockOrNot 1-阻断飞行，0-不阻断飞行
     */
    fun setBlockRegion(
        c1x: Double,
        c1y: Double,
        c2x: Double,
        c2y: Double,
        blockOrNot: Byte,
        uavSerialNumber: String?
    ) {
        // Null or blank serial returns silently and sends no fence.
        if (uavSerialNumber == null || uavSerialNumber.isBlank()) {
            return
        }
        val msg = WebSocketMsgExt(deviceId).apply {
            type = MsgTypeEnum.SEND_POLICE_FENCE.name
            // Unlike the typed bodies elsewhere, this body is a JSON string made by GsonUtils; the
            // constructor takes serial, block flag, then the two corner points as x/y pairs.
            msgBody = GsonUtils.toString(MsgSendPoliceFence(uavSerialNumber,blockOrNot,c1x,c1y,c2x,c2y))
        }
        try {
            NettyClient.getInstance().sendMsgToServer(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 修改无人机类型
     * @param uavSerialNumber 无人机序列号
     */
    fun modifyUavType(uavSerialNumber: String?, uavType: Int) {
        // Maps the caller's type to a protocol code: 200 becomes 1 and every other value becomes
        // 0, for example 100 gives 0. There is no serial check, so a null serial is sent as the
        // cpuId.
        val uavMode = if (uavType == 200) {
            1
        } else {
            0
        }
        val msg = WebSocketMsgExt(deviceId).apply {
            type = MsgTypeEnum.UPDATE_UAV_TYPE.name
            msgBody = MsgUavTypeCmd().apply {
                cpuId = uavSerialNumber
                code = uavMode
            }
        }
        try {
            NettyClient.getInstance().sendMsgToServer(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 后台发送路线
     */
    fun sendPoliceMockPoint(uavRouteDto: String?) {
        // Shares the SEND_POLICE_FENCE message type with the fence request but carries a
        // MsgServerRequestCmd with the UAV_ROUTE code; a null route string is passed through
        // unchanged.
        val msg = WebSocketMsgExt(deviceId).apply {
            type = MsgTypeEnum.SEND_POLICE_FENCE.name
            msgBody = GsonUtils.toString(MsgServerRequestCmd(MsgServerRequestCmd.UAV_ROUTE,uavRouteDto))
        }
        try {
            NettyClient.getInstance().sendMsgToServer(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 起降点: asks the server to turn the standard (take-off/landing) point on or off; sent like
     * the mock route request, with "1" or "0" as its content.
     */
    fun openStdPoint(open: Boolean) {
        val msg = WebSocketMsgExt(deviceId).apply {
            type = MsgTypeEnum.SEND_POLICE_FENCE.name
            msgBody = GsonUtils.toString(MsgServerRequestCmd(MsgServerRequestCmd.UAV_ROUTE, if (open) "1" else "0"))
        }
        try {
            NettyClient.getInstance().sendMsgToServer(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 定期心跳维护
     */
    private var mHeartBeatObservable: Disposable? = null

    /**
     * Stopping first means repeated calls replace the running timer instead of stacking a second
     * one. The interval emits at 0 ms and then every 500 ms, so the first heartbeat goes out at
     * once, followed by two per second.
     */
    fun sendHeartBeatInterval() {
        stopHearBeat()
        mHeartBeatObservable =
            Observable.interval(0, 500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .subscribe { sendHeartBeat() }
    }

    /**
     * Exceptions are caught here, so a failed send does not reach the subscriber and end the
     * interval stream.
     */
    private fun sendHeartBeat() {
        val msg = WebSocketMsgExt(deviceId).apply {
            type = MsgTypeEnum.HEART_BEAT.name
            msgBody = MsgHeartBeat()
        }
        try {
            NettyClient.getInstance().sendMsgToServer(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Exposed as a static method to Java callers.
     */
    @JvmStatic
    fun stopHearBeat() {
        // Disposing and then clearing the field makes repeated calls harmless; when no heartbeat
        // is running the call does nothing.
        mHeartBeatObservable?.let {
            it.dispose()
            mHeartBeatObservable = null
        }
    }

    /**
     * 获取所有无人机的状态信息
     */
    fun getAllUavState() {
        // Tenant and user ids default to empty strings when no user is logged in, and the request
        // is still sent.
        val user = AccountUtil.getUser()
        val msg = WebSocketMsgExt(deviceId).apply {
            type = MsgTypeEnum.UAV_ONLINE_LIST.name
            msgBody = MsgUavOnlineList().apply {
                this.tenantId = user?.basicUserBrief?.currentTenantId ?: ""
                this.userId = user?.basicUserBrief?.id ?: ""
            }
        }
        try {
            NettyClient.getInstance().sendMsgToServer(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 紧急指令
     */
    fun emergencyCmd(uavSerialNumber: String) {
        // There is no blank-serial guard here, so an empty serial is still sent with the fixed
        // action code.
        val user = AccountUtil.getUser()
        val msg = WebSocketMsgExt(deviceId).apply {
            type = MsgTypeEnum.URGENCY.name
            msgBody = MsgUrgencyCmd().apply {
                user?.basicUserBrief?.currentTenantId
                this.cpuId = uavSerialNumber
                this.actionCode = 29
            }
        }
        try {
            NettyClient.getInstance().sendMsgToServer(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Queries evaluation by exam record id only; null or blank ids return without sending, and no
     * serial is set.
     */
    fun getMsgUavEvaluateInfo(examRecordId: String?) {
        if(examRecordId == null || examRecordId.isBlank()) return
        val msg = WebSocketMsgExt(deviceId).apply {
            type = MsgTypeEnum.UAV_EVALUATE_INFO.name
            msgBody = MsgUavEvaluateInfo().apply {
                this.examRecordId = examRecordId
                this.type = 1
            }
        }
        try {
            NettyClient.getInstance().sendMsgToServer(msg)
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * 获取无人机校准等状态
     * @param cmd  命令码
     * @param uavSerialNumber  无人机序列号
     * @param code  连接无人机类型
     */
    fun getUavState(cmd: Byte, uavSerialNumber: String,code:Int?) {
        // Overload picked by parameter types; the caller chooses the calibration command byte.
        if (uavSerialNumber.isBlank()) {
            // 无人机序列号为空，不发指令
            return
        }
        val msg = WebSocketMsgExt(deviceId).apply {
            type = MsgTypeEnum.UAV_CALI_REQUEST.name
            msgBody = MsgCalibrateCmd().apply {
                this.cmd = cmd
                this.uavSerial = uavSerialNumber
                // When code is null the field keeps whatever default MsgCalibrateCmd gives it.
                if (code != null) {
                    this.code = code
                }
            }
        }
        try {
            NettyClient.getInstance().sendMsgToServer(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 给无人机发送固件更新指令
     */
    fun startFirmwareUpdate(uavSerialNumber: String, cmd: UavUpdateStartCmd.CmdType) {
        // The update command enum is forwarded unchanged after the blank-serial guard.
        if (uavSerialNumber.isBlank()) {
            // 无人机序列号为空，不发指令
            return
        }
        val msg = WebSocketMsgExt(deviceId).apply {
            type = MsgTypeEnum.UAV_UPDATE_START.name
            msgBody = UavUpdateStartCmd().apply {
                this.uavSerial = uavSerialNumber
                this.cmd = cmd
            }
        }
        try {
            NettyClient.getInstance().sendMsgToServer(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 开启练习
     */
    fun startPractice(entity: MonitorEntity?) {
        // A null entity is ignored inside practiceCmd, so nothing is sent.
        practiceCmd(entity,MsgPracticeCmd.CmdEnum.START_PRACTICE)
    }

    /** 开启练习 from the practice screen's own entity (its drone is the uav sent). */
    fun startPractice(entity: PracticeMonitorEntity) = startPractice(entity.toMonitorEntity())

    /** 开始下一个练习 from the practice screen's own entity. */
    fun startNextPractice(entity: PracticeMonitorEntity) = startNextPractice(entity.toMonitorEntity())

    /** 结束练习 from the practice screen's own entity. */
    fun stopPractice(entity: PracticeMonitorEntity) = stopPractice(entity.toMonitorEntity())

    /** 开始考试 from the exam screen's own entity (the examinee becomes the student sent). */
    fun startEXAM(entity: ExamMonitorEntity) = startEXAM(MonitorEntity().apply {
        // The examinee becomes the student; a null user id or name becomes an empty string, and
        // the exam record and exam student ids travel inside this student for examCmd to read.
        studentEntity = ClassStudentEntity().also {
            it.id = entity.studentId
            it.userId = entity.studentUserId ?: ""
            it.realName = entity.studentName ?: ""
            it.gradeId = entity.gradeId
            it.examRecordId = entity.examRecordId
            it.examStudentId = entity.examStudentId
        }
        coachId = entity.coachId
        coachName = entity.coachName
        tenantId = entity.tenantId
        licenseEntity = entity.licenceEntity
        standardEntity = entity.standardEntity
        subjectEntity = entity.subjectContentEntity
        fieldEntity = entity.fieldEntity
        uavEntity = entity.uavEntity
    })

    /**
     * Copies the practice screen's fields into a fresh MonitorEntity, with droneEntity becoming
     * uavEntity. Fields not listed here, such as appointmentId and roleCode, keep whatever
     * MonitorEntity starts with when practiceCmd reads them.
     */
    private fun PracticeMonitorEntity.toMonitorEntity() = MonitorEntity().also {
        it.businessType = businessType
        it.flyContentType = flyContentType
        it.flyContentSourceParentName = flyContentSourceParentName
        it.coachId = coachId
        it.coachName = coachName
        it.tenantId = tenantId
        it.trainRecordId = trainRecordId
        it.standardEntity = standardEntity
        it.subjectChapterEntity = subjectChapterEntity
        it.subjectEntity = subjectEntity
        it.fieldEntity = fieldEntity
        it.uavEntity = droneEntity
        it.studentEntity = studentEntity
        it.licenseEntity = licenseEntity
    }

    /**
     * 开始下一个练习
     */
    fun startNextPractice(entity: MonitorEntity?) {
        practiceCmd(entity,MsgPracticeCmd.CmdEnum.NEXT_PRACTICE)
    }

    /**
     * 重新开始练习
     */
    fun restart(entity: MonitorEntity?) {
        practiceCmd(entity,MsgPracticeCmd.CmdEnum.RESTART)
    }

    /**
     * 结束练习
     */
    fun stopPractice(entity: MonitorEntity?) {
        practiceCmd(entity,MsgPracticeCmd.CmdEnum.END_PRACTICE)
    }

    /**
     * 强制结束练习
     */
    fun forceEndPractice(sn:String,fieldId: String) {
        // Sends only the command, serial and field id, with no train-record check, so it can end a
        // practice the app holds no entity for.
        val msg = WebSocketMsgExt(deviceId).apply {
            type = MsgTypeEnum.PRACTICE_CMD.name
            msgBody = MsgPracticeCmd().apply {
                this.cmd = MsgPracticeCmd.CmdEnum.FORCE_END_PRACTICE
                this.uavSerial = sn
                this.fieldId = fieldId
            }
        }
        try {
            NettyClient.getInstance().sendMsgToServer(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 发送练习指令
     */
    private fun practiceCmd(entity: MonitorEntity?, cmd: MsgPracticeCmd.CmdEnum) {
        // A null entity produces no message at all.
        if (entity != null) {
            // For example, FLY_FREE with a null trainRecordId is still sent, while any other mode
            // with a blank trainRecordId returns here.
            if (entity.businessType != EnumStudentFlyMode.FLY_FREE.code && entity.trainRecordId.isNullOrBlank()) {
                // 非自由飞行，且不传练习ID时，不发送指令
                return
            }
            val msg = WebSocketMsgExt(deviceId).apply {
                type = MsgTypeEnum.PRACTICE_CMD.name
                msgBody = MsgPracticeCmd().apply {
                    this.cmd = cmd
                    this.trainRecordId = entity.trainRecordId
                    this.studentName = entity.studentEntity?.realName ?: ""
                    this.studentId = entity.studentEntity?.id ?: ""
                    this.gradeId = entity.studentEntity?.gradeId ?: ""
                    this.licenceId = entity.licenseEntity?.id ?: ""
                    this.licenceName = entity.licenseEntity?.name ?: ""
                    this.tenantId = entity.tenantId
                    this.standardId = entity.standardEntity?.id ?: ""
                    this.businessType = entity.businessType
                    // The appointment id is sent only for coach-appointment flights; every other
                    // mode sends an empty string.
                    this.appointmentId = if(entity.businessType == EnumStudentFlyMode.FLY_WITH_COACH_APPOINTMENT.code) entity.appointmentId else ""
                    this.coachId = entity.coachId
                    this.coachName = entity.coachName
                    this.fieldId = entity.fieldEntity?.id ?: ""
                    this.uavId = entity.uavEntity.id
                    this.uavSerial = entity.uavEntity.sn
                    this.uavName = entity.uavEntity.name
                    this.uavSubjectId = entity.subjectEntity?.id?:""
                    // Temporary students are sent as type 2 with source OTHER and no
                    // studentUserId; regular students are type 0 and carry their user id.
                    if (entity.studentEntity?.temporaryStudent() == true) {
                        this.studentType = 2
                        this.flyContentSourceType = EnumFlyContentSourceType.OTHER.code
                    } else {
                        this.studentType = 0
                        this.studentUserId = entity.studentEntity?.userId?:""
                    }
                    // This block runs after the student block, so a chapter's source type
                    // overrides the OTHER set for a temporary student.
                    if (entity.subjectChapterEntity != null) {
                        this.flyContentSourceType = entity.subjectChapterEntity?.flyContentSourceType ?: EnumFlyContentSourceType.OTHER.code
                        this.courseId = entity.subjectChapterEntity?.courseId
                        // Falls back to the chapter's own id when courseItemId is null or blank,
                        // for example courseItemId "" with id "c7" sends "c7".
                        this.courseItemId = entity.subjectChapterEntity?.courseItemId.takeIf { !it.isNullOrBlank() } ?: entity.subjectChapterEntity?.id
                        // Task record and answer ids are sent only when the chapter's source is
                        // TASK; answerId falls back to the chapter id in the same way as
                        // courseItemId.
                        if(entity.subjectChapterEntity?.flyContentSourceType ==EnumFlyContentSourceType.TASK.code){
                            this.taskRecordId = entity.subjectChapterEntity?.taskRecordId
                            this.answerId = entity.subjectChapterEntity?.answerId.takeIf { !it.isNullOrBlank() } ?:entity.subjectChapterEntity?.id
                        }
                    } else {
                        this.flyContentSourceType = EnumFlyContentSourceType.OTHER.code // 没选关卡和章节，算自由飞
                    }
                    // roleCode is sent only for FLY_ONESELF flights.
                    if (entity.businessType == EnumStudentFlyMode.FLY_ONESELF.code) {
                        roleCode = entity.roleCode
                    }
                    // The key is built from the current user id; with no user, the string template
                    // yields a key starting with "null".
                    val flag = MMKVUtils.decodeString(
                        "${AccountUtil.getUser()?.basicUserBrief?.id}_devices_lamp_flag"
                    )
                    // A missing or blank stored flag falls back to "111".
                    lightSwitch = flag.takeIf { !it.isNullOrBlank() } ?: "111"
                }
            }
            try {
                NettyClient.getInstance().sendMsgToServer(msg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 开始考试
     */
    fun startEXAM(monitorEntity: MonitorEntity) {
        // examCmd returns without sending when the uav, subject or field entity is missing.
        examCmd(monitorEntity,MsgExamCmd.CmdEnum.START_EXAM)
    }

    /**
     * 强制结束考试
     */
    fun forceEndExam(examRecordId: String, examStudentId: String, uavSn: String) {
        // Only the command, the two exam ids and the serial are set, so it needs no MonitorEntity.
        val msg = WebSocketMsgExt(deviceId).apply {
            type = MsgTypeEnum.MSG_EXAM_CMD.name
            msgBody = MsgExamCmd().apply {
                this.cmd = MsgExamCmd.CmdEnum.FORCE_END_EXAM
                this.examRecordId = examRecordId
                this.examStudentId = examStudentId
                this.uavSerial = uavSn
            }
        }
        try {
            NettyClient.getInstance().sendMsgToServer(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 发送考试指令
     */
    private fun examCmd(monitorEntity: MonitorEntity, cmd: MsgExamCmd.CmdEnum) {
        // A missing uav, subject or field drops the request silently, with no toast.
        if (monitorEntity.uavEntity == null || monitorEntity.subjectEntity == null || monitorEntity.fieldEntity==null) {
            return
        }
        val msg = WebSocketMsgExt(deviceId).apply {
            type = MsgTypeEnum.MSG_EXAM_CMD.name
            msgBody = MsgExamCmd().apply {
                this.cmd = cmd
                // Exam ids are read from the student entity and become empty strings when it is
                // absent.
                this.examRecordId = monitorEntity.studentEntity?.examRecordId?:""
                this.examStudentId = monitorEntity.studentEntity?.examStudentId?:""
                this.gradeId = monitorEntity.studentEntity?.gradeId
                this.coachId = monitorEntity.coachId
                this.coachName = monitorEntity.coachName
                this.uavSubjectId = monitorEntity.subjectEntity?.id
                // Without a licence, licenceId keeps the default of MsgExamCmd.
                if (monitorEntity.licenseEntity != null) {
                    this.licenceId = monitorEntity.licenseEntity?.id
                }
                this.fieldId = monitorEntity.fieldEntity?.id
                this.standardId = monitorEntity.standardEntity!!.id
                this.uavId = monitorEntity.uavEntity.id
                this.uavSerial = monitorEntity.uavEntity.sn
                this.uavName = monitorEntity.uavEntity.name
                this.tenantId = monitorEntity.tenantId
                this.trainRecordId = monitorEntity.trainRecordId
                this.appointmentId = monitorEntity.appointmentId
                // The same per-user lamp flag lookup and "111" fallback as practiceCmd.
                val flag = MMKVUtils.decodeString(
                    "${AccountUtil.getUser()?.basicUserBrief?.id}_devices_lamp_flag"
                )
                lightSwitch = flag.takeIf { !it.isNullOrBlank() } ?: "111"
            }
        }
        try {
            NettyClient.getInstance().sendMsgToServer(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * 同步内容到ucloud服务器
     *@param type 接口类型
     */
    fun syncData2Ucloud(monitorEntity: MonitorEntity,type :Int) {
        // Only the uav entity is required; the student and other fields may be null and are passed
        // through as they are.
        if (monitorEntity.uavEntity == null) {
            return
        }
        val msg = WebSocketMsgExt(deviceId).apply {
            // this.type is needed because the parameter named type shadows the property inside
            // apply; on 639 the bare name means the parameter.
            this.type = MsgTypeEnum.SEND_UCLOUD.name
            msgBody = SyncData2Ucloud().apply {
                this.type = type //接口类型
                this.uavSerial = monitorEntity.uavEntity.sn
                this.tenantId = monitorEntity.tenantId
                this.studentUserId = monitorEntity.studentEntity?.userId
                this.businessType = monitorEntity.businessType
                this.coachId = monitorEntity.coachId
                this.coachName = monitorEntity.coachName
                // Uses the same temporary-student rule as practiceCmd: 2 for a temporary student,
                // 0 for everyone else, including when there is no student entity.
                if (monitorEntity.studentEntity?.temporaryStudent() == true) {
                    this.studentType = 2
                } else {
                    this.studentType = 0
                }
                if (this.businessType == EnumStudentFlyMode.FLY_ONESELF.code) {
                    //自主飞行
                }

            }
        }
        try {
            NettyClient.getInstance().sendMsgToServer(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



}
