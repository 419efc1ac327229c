/*
 * Shows the students of one class on three tabs, one each for waiting, checked and not submitted,
 * by swapping fragments inside frameLayout. init reads the ids passed on by the class list and
 * takes back any fragments the manager restored under the three tags. It then opens the waiting
 * tab. A tab click loads that tab's fragment and moves the highlight to it. updateStateNum
 * rewrites the tab labels with counts.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jalnevel.module.common.bean.ExtDataBean
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.task.R
import com.jalnevel.module.task.databinding.ActivityCheckTaskStudentListBinding
import com.jalnevel.module.task.fragment.HaveCheckFragment
import com.jalnevel.module.task.fragment.NoSubmitFragment
import com.jalnevel.module.task.fragment.WaitCheckFragment

class CheckTaskStudentListActivity : BaseBindingActivity<ActivityCheckTaskStudentListBinding>() {

    private var tempView: TextView? = null
    /**
     * Caches fragments by tag; loadFragment hides every entry before it shows the chosen fragment.
     */
    private val mmap = HashMap<String, Fragment>()
    private var fm: FragmentManager = supportFragmentManager

    var taskId: String = ""

    var gradeId: String = ""

    var status: Int = 0

    var type: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.student)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        taskId = intent?.getStringExtra("taskRecordId") ?: ""
        gradeId = intent?.getStringExtra("gradeId") ?: ""
        status = intent?.getIntExtra("status", 0) ?: 0
        type = intent?.getIntExtra("type", 0) ?: 0

        tempView = binding.waitTv
        // After the activity is recreated, the restored fragments are put back into the cache, so
        // they get hidden on the next switch instead of overlapping.
        for (tag in arrayOf("WaitCheckFragment", "HaveCheckFragment", "NoSubmitFragment")) {
            fm.findFragmentByTag(tag)?.let { mmap[tag] = it }
        }
        loadFragment(R.id.frameLayout, WaitCheckFragment::class.java, "WaitCheckFragment")
    }

    override fun initListener() {
        super.initListener()
        binding.waitTv.setOnClickListener(this)
        binding.haveTv.setOnClickListener(this)
        binding.noTv.setOnClickListener(this)
    }

    /**
     * Any TextView that reaches this method takes the highlight, after the matching tab, if there
     * is one, has loaded its fragment.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.waitTv -> {
                loadFragment(R.id.frameLayout, WaitCheckFragment::class.java, "WaitCheckFragment")
            }
            binding.haveTv -> {
                loadFragment(R.id.frameLayout, HaveCheckFragment::class.java, "HaveCheckFragment")
            }
            binding.noTv -> {
                loadFragment(R.id.frameLayout, NoSubmitFragment::class.java, "NoSubmitFragment")
            }
        }

        if (v is TextView) {
            setCheckState(v)
        }
    }

    /**
     * Greys the previously highlighted tab, colours the new one, and remembers the new tab for the
     * next switch.
     */
    private fun setCheckState(tv: TextView?) {
        tempView?.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999999))
        tv?.setTextColor(ContextCompat.getColor(mContext, R.color.color_4A6BF0))
        tempView = tv
    }

    private fun <T : Fragment> loadFragment(parentId: Int, t: Class<T>, key: String) {
        val transaction = fm.beginTransaction()

        val iterator = mmap.entries.iterator()
        while (iterator.hasNext()) {
            transaction.hide(iterator.next().value)
        }

        // Commits run asynchronously, so a fragment added a moment ago may not be findable by its
        // tag yet. The cache check then skips adding it a second time, for example when the same
        // tab is tapped twice quickly.
        val fragment = fm.findFragmentByTag(key)
        if (null == fragment) {
            if (null == mmap[key]) {
                // Needs the fragment class to have a public no-argument constructor.
                val instance = t.newInstance()
                mmap[key] = instance
                transaction.add(parentId, instance, key)
            }
        } else {
            transaction.show(fragment)
        }
        // Allows a switch even after the state has been saved; such a switch can be lost when the
        // activity is restored.
        transaction.commitAllowingStateLoss()
    }

    fun updateStateNum(extData: ExtDataBean?) {
        binding.waitTv.text = java.lang.String.format(getString(R.string.wait_check), extData?.waitCorrectNum)
        binding.haveTv.text = java.lang.String.format(getString(R.string.have_check), extData?.finishedNum)
        // For status 1 the third tab shows the uncommitted count, for status 2 or 3 it shows the
        // not-finished count, and for any other status its text is left unchanged.
        when (status) {
            1 -> {
                binding.noTv.text = java.lang.String.format(getString(R.string.no_check), extData?.unCommitNum)
            }
            2, 3 -> {
                binding.noTv.text = java.lang.String.format(getString(R.string.no_complete), extData?.notFinishedNum)
            }
        }
    }
}
