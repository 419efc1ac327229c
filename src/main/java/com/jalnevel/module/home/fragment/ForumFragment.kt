/*
 * Hosts the post list: once onStateCreate calls init, a new PostListFragmentV2 is added into the
 * frameLayout container through the child fragment manager.
 */
package com.jalnevel.module.home.fragment

import android.view.View
import com.jalnevel.module.common.fragment.PostListFragmentV2
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.FragmentForumBinding
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment

class ForumFragment: BaseBindingFragment<FragmentForumBinding>() {
    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        initStatusView()
        val v = PostListFragmentV2.newInstance()
        // Allowing state loss lets the commit go through even after state is saved, though the
        // transaction may then be lost on restore.
        childFragmentManager.beginTransaction().add(R.id.frameLayout,v).show(v).commitAllowingStateLoss()
    }

    override fun initListener() {
        super.initListener()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    private fun initStatusView() {
    }

}
