package com.jalnevel.module.common.fragment

import com.jalnevel.module.common.databinding.FragmentMaxImgBinding
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment

class MaxImgFragment(
    private val fileTypeBean: FileTypeBean?,
    val index: Int
) : BaseBindingFragment<FragmentMaxImgBinding>() {
    override fun onStateCreate() {
        super.onStateCreate()
        // Image loading runs from here, through init with its default argument, each time the
        // state is created.
        init()
    }


    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        binding.photoView.visible()
        // A null fileTypeBean yields a null pathId, which is passed straight to glide.
        binding.photoView.glide(requireContext(),fileTypeBean?.pathId)
    }

}
