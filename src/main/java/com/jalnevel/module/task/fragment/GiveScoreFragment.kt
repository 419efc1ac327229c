package com.jalnevel.module.task.fragment

import android.os.Bundle
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.task.databinding.FragmentGiveScoreBinding

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [GiveScoreFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class GiveScoreFragment : BaseBindingFragment<FragmentGiveScoreBinding>() {
    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null

    override fun onStateCreate() {
        super.onStateCreate()
        // Called without arguments, so isRegister takes the default declared by the base class.
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // Arguments are read here rather than in onCreate. newInstance stores only ARG_PARAM1, so
        // param2 stays null for instances it creates.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment GiveScoreFragment.
         */
        // TODO: Rename and change types and number of parameters
        @JvmStatic
        fun newInstance(param1: String) =
            GiveScoreFragment().apply {
                // Keeping the value in the arguments bundle lets it survive when the system
                // re-creates the fragment through the no-arg constructor.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }
}
