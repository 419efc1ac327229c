/*
 * Shows an introduction text passed in through newInstance, which stores it in the arguments
 * bundle under DATA. onCreate copies the text into mIntroduction and turns null into an empty
 * string. When onStateCreate runs, initData puts the text into tvIntroduce.
 */
package com.jalnevel.module.home.fragment

import android.os.Bundle
import com.jalnevel.module.home.databinding.FragmentLicenseIntroduceBinding
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment

class LicenseIntroduceFragment : BaseBindingFragment<FragmentLicenseIntroduceBinding>() {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var mIntroduction: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mIntroduction = it.getString(DATA) ?: ""
        }
    }


    companion object {
        private const val DATA = "data"

        @JvmStatic
        fun newInstance(info: String?) =
            LicenseIntroduceFragment().apply {
                arguments = Bundle().apply {
                    putString(DATA, info)
                }
            }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        initData()
    }

    /**
     * Reads mIntroduction, so it depends on onCreate having set it first.
     */
    private fun initData() {
        binding.tvIntroduce.text = mIntroduction
    }
}
