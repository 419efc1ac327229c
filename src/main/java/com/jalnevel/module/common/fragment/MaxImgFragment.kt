/*
 * Shows one FileTypeBean image in a photo view, reading the bean and its index back from the
 * fragment arguments on each access. When the state is created, init makes the view visible and
 * loads the bean's pathId through the glide extension.
 */
package com.jalnevel.module.common.fragment

import android.os.Bundle
import com.jalnevel.module.common.databinding.FragmentMaxImgBinding
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment

class MaxImgFragment() : BaseBindingFragment<FragmentMaxImgBinding>() {
    // The image and its position are kept in the arguments, so a page that the system recreates
    // shows the same image.
    constructor(fileTypeBean: FileTypeBean?, index: Int) : this() {
        arguments = Bundle().apply {
            putParcelable(FILE_TYPE_BEAN, fileTypeBean)
            putInt(INDEX, index)
        }
    }

    private val fileTypeBean: FileTypeBean? get() = arguments?.getParcelable<FileTypeBean>(FILE_TYPE_BEAN)
    /**
     * Falls back to 0 when there are no arguments, and getInt also gives 0 when the key is absent.
     */
    val index: Int get() = arguments?.getInt(INDEX) ?: 0

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }


    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        binding.photoView.visible()
        // A missing bean passes a null path to glide.
        binding.photoView.glide(requireContext(),fileTypeBean?.pathId)
    }

    companion object {
        private const val FILE_TYPE_BEAN = "fileTypeBean"
        private const val INDEX = "index"
    }
}
