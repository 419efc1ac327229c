/*
 * Fragment whose creation hook only calls init, and whose init override just defers to the base
 * class.
 */
package com.jalnevel.module.task.fragment

import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.task.databinding.MicroVideoFragmentBinding

/**
 * 微视频
 */
class MicroVideoFragment : BaseBindingFragment<MicroVideoFragmentBinding>() {

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
    }

}
