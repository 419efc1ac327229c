/*
 * Shows a fixed layout whose only behaviour is a back button that pops the fragment stack.
 * newInstance stores an id in the arguments, and onCreate reads it back into mId.
 */
package com.jalnevel.module.fly.fragment

import android.os.Bundle
import android.view.View
import com.jalnevel.module.fly.databinding.FragmentEmergencyInstructionsBinding
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.FragmentController

class EmergencyInstructionsFragment :
    BaseBindingFragment<FragmentEmergencyInstructionsBinding>() {
    private var mId: String? = null

    companion object {
        const val ID = "id"
        @JvmStatic
        fun newInstance(classId: String) =
            EmergencyInstructionsFragment().apply {
                arguments = Bundle().apply {
                    putString(ID, classId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getString returns null when the key is missing, which is why mId stays nullable.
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
                // The back button returns to the previous fragment instead of finishing the
                // activity.
                FragmentController.popBackStack()
            }

        }
    }
}
