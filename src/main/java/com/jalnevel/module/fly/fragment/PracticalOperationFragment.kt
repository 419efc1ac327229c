/*
 * Shows the practical operation layout; onStateCreate calls init, which only defers to the base
 * class.
 */
package com.jalnevel.module.fly.fragment

import com.jalnevel.module.fly.databinding.FragmentPracticalOperationBinding
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment

class PracticalOperationFragment : BaseBindingFragment<FragmentPracticalOperationBinding>() {

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
    }
}
