/*
 * Shows the operation base config screen, taking an id argument that newInstance stores and
 * onCreate reads into mId. init only defers to the base class, and the back button pops this
 * fragment through FragmentController rather than finishing the host activity.
 */
package com.jalnevel.module.fly.fragment

import android.os.Bundle
import android.view.View
import com.jalnevel.module.fly.databinding.FragmentOperationBaseConfigsBinding
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.FragmentController

class OperationBaseConfigsFragment : BaseBindingFragment<FragmentOperationBaseConfigsBinding>() {
    private var mId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mId = it.getString(ID)
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
    }

    override fun initListener() {
        super.initListener()
        binding.backImg.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.backImg -> {
                FragmentController.popBackStack()
            }
        }
    }

    companion object {
        /**
         * Argument key written by newInstance and read in onCreate.
         */
        const val ID = "id"

        @JvmStatic
        fun newInstance(classId: String) = OperationBaseConfigsFragment().apply {
            arguments = Bundle().apply {
                putString(ID, classId)
            }
        }
    }
}
