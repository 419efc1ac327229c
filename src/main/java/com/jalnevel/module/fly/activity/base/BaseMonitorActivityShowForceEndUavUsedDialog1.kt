/*
 * Confirmation callback. On true it converts the notice's data into MsgUavEvaluateInfo and passes
 * it to the activity's forceEndMission. On false it does nothing.
 */
package com.jalnevel.module.fly.activity.base

import com.google.gson.GsonBuilder
import com.jalnevel.drone.protocol.msg.MsgCommonNotice
import com.jalnevel.drone.protocol.msg.MsgUavEvaluateInfo

class BaseMonitorActivityShowForceEndUavUsedDialog1(
        private val contentBean: MsgCommonNotice,
        private  val activity: BaseMonitorActivity<*>
) : Function1<Boolean,Unit> {
    override fun invoke(p1: Boolean) {
        if (p1){
            val data = contentBean.data
            // A round trip through JSON turns data into the typed class, with fields matched by
            // name.
            val json: String = GsonBuilder().create().toJson(data)
            val msgUavEvaluateInfo: MsgUavEvaluateInfo =
                GsonBuilder().create().fromJson(json, MsgUavEvaluateInfo::class.java)
            activity.forceEndMission(msgUavEvaluateInfo)
        }
    }
}
