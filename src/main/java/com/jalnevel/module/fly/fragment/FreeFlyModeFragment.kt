/*
 * Offers three free-flight choices and acts on a click. The CAAC and subject-practice choices post
 * SWITCH_FREE_FLY_MODE over IEventBus, carrying the chosen mode, while the flight-record choice
 * opens FlyRecordActivity instead. CAAC and record then finish the host activity. Subject practice
 * keeps it open and navigates frameContent to SubjectMenuFragment2.
 */
package com.jalnevel.module.fly.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.FlyRecordActivity
import com.jalnevel.module.fly.databinding.FragmentFreeFlyModeBinding
import com.jalnevel.module.fly.viewmodel.SubjectMenuViewModel
import com.jalnevel.module.lib_base.utils.FragmentController

class FreeFlyModeFragment : BaseRightFragment<FragmentFreeFlyModeBinding>() {
    companion object {
        const val STUDENT_DATA = "studentData"
    }

    /**
     * 0-CAAC
     * 1-科目练习
     * -1-飞行记录
     */
    private var mMode = 0

    private val viewModel: SubjectMenuViewModel by lazy {
        ViewModelProvider(this).get(SubjectMenuViewModel::class.java)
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
        binding.layoutCAAC.setOnClickListener(this)
        binding.layoutSubjectPractice.setOnClickListener(this)
        binding.layoutFlyRecord.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when {
            // Both finishing branches cast requireContext() to Activity, so they require the
            // fragment to be hosted directly by an Activity; otherwise the cast throws
            // ClassCastException.
            v == binding.layoutCAAC -> {
                mMode = 0
                // The event payload is mMode, which is why the mode is assigned on the line above
                // before posting.
                IEventBus.post(EventMsg(EventMsg.SWITCH_FREE_FLY_MODE, mMode)) //飞行模式
                (requireContext() as Activity).finish()
            }
            v == binding.layoutSubjectPractice -> {
                mMode = 1
                IEventBus.post(EventMsg(EventMsg.SWITCH_FREE_FLY_MODE, mMode)) //飞行模式
                setFreeFlyMode()

                val bundle = Bundle()
                // The only argument passed to SubjectMenuFragment2 is freeFly, set to true.
                bundle.putBoolean("freeFly", true)
                FragmentController.navigate(
                    R.id.frameContent,
                    SubjectMenuFragment2::class.java,
                    bundle
                )
            }
            v == binding.layoutFlyRecord -> {
                mMode = -1
                // No mode event is posted on this path. The record screen is opened with an empty
                // string, 0 and true, and then the host activity is finished.
                FlyRecordActivity.toActivity(requireContext(), "", 0, true)
                (requireContext() as Activity).finish()
            }
        }
    }
}
