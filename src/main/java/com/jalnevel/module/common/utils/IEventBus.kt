/*
 * Static helpers forwarding any event to the default EventBus, either plainly or as sticky.
 */
package com.jalnevel.module.common.utils

import org.greenrobot.eventbus.EventBus

class IEventBus {
    companion object{

        fun <T> post(event: T){
            EventBus.getDefault().post(event)
        }

        fun <T> postSticky(event: T){
            EventBus.getDefault().postSticky(event)
        }
    }
}
