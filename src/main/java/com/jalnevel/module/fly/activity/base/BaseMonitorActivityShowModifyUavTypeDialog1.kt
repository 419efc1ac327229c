/*
 * Confirmation callback that, on true, sends modifyUavType for sn with the uavType read from the
 * captured MsgUavState at invoke time. False sends nothing.
 */
package com.jalnevel.module.fly.activity.base

import com.jalnevel.drone.protocol.msg.MsgUavState
import com.jalnevel.module.fly.netty.MobileClient

class BaseMonitorActivityShowModifyUavTypeDialog1(
    private val msgUavState: MsgUavState,
    private val sn: String
) : Function1<Boolean,Unit> {
    override fun invoke(p1: Boolean) {
        if (p1){
            MobileClient.modifyUavType(sn, msgUavState.uavType)
        }
    }
}
