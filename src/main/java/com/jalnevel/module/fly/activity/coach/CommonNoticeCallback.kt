package com.jalnevel.module.fly.activity.coach

// Callback that ignores its result
private object CommonNoticeCallback : (Boolean) -> Unit {
    /**
     * One shared instance; true and false results are both ignored.
     */
    override fun invoke(checked: Boolean) {
    }
}
