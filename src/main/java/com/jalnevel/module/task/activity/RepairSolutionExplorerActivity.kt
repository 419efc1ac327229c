/*
 * Reads the "answer" string extra when the screen starts and, if MyTextUtil.isValidate accepts it,
 * parses it as JSON into an ImageTextContentBean with Gson.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.ImageTextContentBean
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.task.databinding.ActivityRepairSolutionExplorerBinding
import com.jalnevel.module.task.R

class RepairSolutionExplorerActivity : BaseBindingActivity<ActivityRepairSolutionExplorerBinding>() {
    private var answer: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.solution_explorer)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // A missing extra leaves answer null. showSolutionExplorer runs once, right after, from
        // init.
        answer = intent?.getStringExtra("answer")
        showSolutionExplorer()
    }

    private fun showSolutionExplorer() {
        if (MyTextUtil.isValidate(answer)) {
            // Malformed JSON, or any other exception while parsing, is caught and dropped, so the
            // screen stays as laid out.
            try {
                val gson = GsonBuilder().create()
                val bean = gson.fromJson(answer!!, ImageTextContentBean::class.java)
            } catch (ignored: Exception) {
            }
        }
    }
}
