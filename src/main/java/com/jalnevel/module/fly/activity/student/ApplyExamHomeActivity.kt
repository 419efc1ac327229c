/*
 * Builds the exam application home screen: it colors the agreement text from its first book-title
 * bracket onward and fills the examinee summary and status rows from fixed strings and string
 * resources. The confirm button opens the sign-up form route.
 */
package com.jalnevel.module.fly.activity.student

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.databinding.ActivityApplyExamHomeBinding
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes

/**
 * @des 申请考试首页
 */
class ApplyExamHomeActivity : BaseBindingActivity<ActivityApplyExamHomeBinding>(){

    companion object {
        fun toActivity(activity: Context) {
            activity.startActivity(Intent(activity, ApplyExamHomeActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.apply_examination, false)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        // 协议文字起始位置
        val index: Int = binding.actRegisterExamAgreement.text!!.indexOf("《")
        //设置颜色
        val builder = SpannableString(binding.actRegisterExamAgreement.text)
        // Colors everything from the bracket to the end of the text, and SPAN_EXCLUSIVE_INCLUSIVE
        // extends the color to text later added at the end.
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, com.jalnevel.module.common.R.color.color_4A6BF0)),
            index,
            binding.actRegisterExamAgreement.text.length,  // 要设置的位置
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.actRegisterExamAgreement.text = builder

        // Each value fills the placeholder in the matching string resource.
        binding.tvName.text = getString(R.string.title_examinee_name, "张三")
        binding.tvDriverType.text = getString(R.string.title_driver_type, "多旋翼视距内驾驶员")
        binding.tvExamTime.text = getString(R.string.title_exam_time, "2022-03-04 18:00:00")
        binding.tvSimulatorStatus.text = getString(com.jalnevel.module.common.R.string.title_pass)
        binding.tvTheoryStatus.text = getString(com.jalnevel.module.common.R.string.title_pass)
        // Ground station shows the not-passed string, while the other three status rows show
        // passed.
        binding.tvGroundStationStatus.text = getString(com.jalnevel.module.common.R.string.title_not_pass4)
        binding.tvOutsidePracticeStatus.text = getString(com.jalnevel.module.common.R.string.title_pass)

        binding.tvConfirm.text = getString(R.string.title_confirm_info_and_apply_exam)
        binding.tvConfirm.isEnabled = true
    }

    override fun initListener() {
        super.initListener()
        // Taps are routed to onClick below.
        binding.tvConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Branches by comparing the clicked view with the bound views, so only tvConfirm triggers
        // navigation.
        when (v) {
            binding.tvConfirm -> {
                // 确认信息，报名考试
                Routes.startActivity(mContext, "/module_home/activity/FillInSignInfoActivity")
            }
        }
    }
}
