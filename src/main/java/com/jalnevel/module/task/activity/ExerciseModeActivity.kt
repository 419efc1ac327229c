/*
 * Screen offering three exercise modes, each opening a hint popup. onClick maps the sequence,
 * random and remember buttons to types 0, 1 and 2. showRestartHintDialog inflates a popup view,
 * fills its title and content from that type, and shows it anchored to the clicked view. The
 * popup's click result is received but not acted on.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.showPop
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.task.R
import com.jalnevel.module.task.databinding.ActivityExerciseModeBinding
import com.jalnevel.module.common.databinding.HintPopViewBinding

class ExerciseModeActivity :
    BaseBindingActivity<ActivityExerciseModeBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes an empty string as the title.
        init(title = "")
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.sequenceBtn -> {
                showRestartHintDialog(v, 0)
            }
            binding.randomBtn -> {
                showRestartHintDialog(v, 1)
            }
            binding.rememberBtn -> {
                showRestartHintDialog(v, 2)
            }
        }
    }

    /**
     * 唤起重刷弹窗
     */
    private fun showRestartHintDialog(parentView: View?, type: Int) {
        // This local binding shadows the activity's binding and refers only to the popup view.
        val binding = HintPopViewBinding.inflate(layoutInflater)
        binding.titleTv.text = getString(com.jalnevel.module.common.R.string.sequence_do_question)
        // A type other than 0, 1 or 2 leaves the subtitle empty, so both the title and the hint
        // text are built from "".
        var subtitle = ""
        when (type) {
            0 -> {
                subtitle = getString(com.jalnevel.module.common.R.string.sequence_do_question)
            }
            1 -> {
                subtitle = getString(com.jalnevel.module.common.R.string.random_do_question)
            }
            2 -> {
                subtitle = getString(com.jalnevel.module.common.R.string.remember_mode)
            }
        }
        // This replaces the title set above, so the shown title is the chosen mode's name.
        binding.titleTv.text = subtitle
        binding.content.text =
            getString(R.string.exercise_restart_hint, subtitle)
        // parentView is asserted non-null; from onClick it is the matched button, so it is not
        // null there.
        showPop(binding.root, parentView!!, object : PopClickListener {
            override fun result(result: Int, view: View?) {
            }
        })
    }
}
