/*
 * Hosts two tabs that swap fragments in one container: replies to the user and the user's own
 * comments. init opens the replies tab, and each tab click recolors both labels and calls
 * loadFragment. loadFragment keeps each fragment alive once created, hiding the others and showing
 * the chosen one instead of replacing them, so a tab keeps its state across switches.
 */
package com.jalnevel.module.post.activity

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.post.R
import com.jalnevel.module.post.databinding.ActivityMyCommentBinding
import com.jalnevel.module.post.fragment.MyCommentFragment
import com.jalnevel.module.post.fragment.ReplyMeFragment

class MyCommentActivity : BaseBindingActivity<ActivityMyCommentBinding>() {
    private val fm = supportFragmentManager
    /**
     * Keys match the fragment tags; after the activity is recreated this map starts empty, and
     * restored fragments are found through findFragmentByTag instead.
     */
    private val mmap = HashMap<String, Fragment>()  //存放已生成的fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.comment)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        loadFragment(R.id.frameLayout, ReplyMeFragment::class.java, "ReplyMeFragment")
    }

    override fun initListener() {
        super.initListener()
        binding.replyMeTv.setOnClickListener(this)
        binding.meCommentTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.replyMeTv -> {
                binding.replyMeTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_4A6BF0))
                binding.meCommentTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_666666))
                loadFragment(R.id.frameLayout, ReplyMeFragment::class.java, "ReplyMeFragment")
            }
            binding.meCommentTv -> {
                binding.replyMeTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_666666))
                binding.meCommentTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_4A6BF0))
                loadFragment(R.id.frameLayout, MyCommentFragment::class.java, "MyCommentFragment")
            }
            else -> {
            }
        }
    }

    private fun <T : Fragment> loadFragment(parentId: Int, t: Class<T>, key: String) {
        val transaction = fm.beginTransaction()
        // Every cached or restored fragment is hidden first, so only the chosen one is visible
        // after the commit.
        for (f in fm.fragments) {
            // Only fragments placed in the target container are hidden; other fragments in the
            // manager are left alone.
            if (f.id == parentId) transaction.hide(f)
        }
        val iterator = mmap.iterator()
        while (iterator.hasNext()) {
            transaction.hide(iterator.next().value)
        }
        // The tag lookup comes first, so a fragment restored by the FragmentManager is reused
        // instead of a second one being added under the same tag.
        var fragment = fm.findFragmentByTag(key)
        if (fragment == null) {
            fragment = mmap[key]
            if (fragment == null) {
                // Reflection needs a public no-argument constructor on the fragment class.
                fragment = t.newInstance()
                mmap[key] = fragment
                transaction.add(parentId, fragment, key)
            } else {
                transaction.show(fragment)
            }
        } else {
            transaction.show(fragment)
        }
        // A tab click after onSaveInstanceState does not throw here, but the change may then not
        // be saved.
        transaction.commitAllowingStateLoss()
    }
}
