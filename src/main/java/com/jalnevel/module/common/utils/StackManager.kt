package com.jalnevel.module.common.utils

import android.app.Activity
import java.util.Stack

/**
 * Keeps the activities of one flow (pushed in onCreate) so the flow can be closed at once.
 */
class StackManager private constructor() {

    private val activityStack = Stack<Activity>()

    fun pushActivity(activity: Activity) {
        activityStack.add(activity)
    }

    /** Finishes [activity] and takes it off the stack. */
    fun popActivity(activity: Activity?) {
        if (activity == null) return
        activityStack.remove(activity)
        if (!activity.isFinishing) activity.finish()
    }

    /** Finishes every activity on the stack, newest first. */
    fun popAllActivitys() {
        while (activityStack.isNotEmpty()) {
            popActivity(activityStack.peek())
        }
    }

    companion object {
        private val instance = StackManager()

        @JvmStatic
        fun getStackManager(): StackManager = instance
    }
}
