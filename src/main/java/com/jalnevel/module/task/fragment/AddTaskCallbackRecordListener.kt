/*
 * Wraps a successful recording result in a type-1 media entry and inserts it at the topic title
 * editor's cursor on the UI thread.
 */
package com.jalnevel.module.task.fragment

import android.view.View
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.task.impl.PopRecordListener

class AddTaskCallbackRecordListener(
    private val addTaskFragment: AddTaskFragment
) : PopRecordListener {
    override fun result(isOk: Boolean, view: View, path: String?, time: Int) {
        if (isOk) {
            val fileTypeBean = FileTypeBean()
            fileTypeBean.type = 1
            fileTypeBean.path = path
            // The time is scaled by 1000 as a Long, so 5 becomes 5000L; if the fragment has no
            // activity, nothing is inserted.
            fileTypeBean.timeLength = time * 1000L
            addTaskFragment.activity?.runOnUiThread {
                addTaskFragment.binding.topicTitleEditor.insertMediaAtCursor(fileTypeBean)
            }
        }
    }

}
