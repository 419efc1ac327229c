package com.jalnevel.module.fly.activity.coach

// Opens the UAV page when the callback reports true
private class ToUavPageCallback(private val owner: ExamMonitorActivityV2) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (checked) {
            // owner is held strongly, so a stored callback keeps the activity reachable.
            owner.toUavPage()
        }
    }
}
