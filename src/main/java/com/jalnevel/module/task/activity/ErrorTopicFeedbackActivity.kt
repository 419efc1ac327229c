/*
 * Screen where the user writes feedback on a wrong question and submits it. The question id comes
 * from the launching intent. A text watcher keeps a character counter and the submit button's
 * enabled state in step with the input. Submitting trims the text, rejects empty content with a
 * toast, and sends it through the view model behind a loading dialog. The observed result closes
 * the screen on code "0" and shows a toast for anything else.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.task.R
import com.jalnevel.module.task.databinding.ActivityErrorTopicFeedbackBinding
import com.jalnevel.module.task.viewModel.ErrorTopicFeedbackViewModel

/**
 * 错题反馈
 */
class ErrorTopicFeedbackActivity :
    BaseBindingActivity<ActivityErrorTopicFeedbackBinding>() {
    /**
     * Stays an empty string when the intent has no "questionId" extra, and that empty value is
     * still sent on submit.
     */
    private var questionId = "" //	试题id

    private val viewModel: ErrorTopicFeedbackViewModel by lazy {
        ViewModelProvider(this)[ErrorTopicFeedbackViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.error_topic_feedback)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        // The counter starts at 0 of 200 before any typing; the 200 is only displayed, and no
        // length limit is applied here.
        binding.numTv.text = String.format(getString(com.jalnevel.module.common.R.string.x1), 0, 200)

        questionId = intent?.getStringExtra("questionId") ?: ""
    }

    override fun initListener() {
        super.initListener()
        binding.feedbackEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString()
                binding.numTv.text =
                    String.format(getString(com.jalnevel.module.common.R.string.x1), text.length, 200)
                // This check runs on the untrimmed text, while the click handler trims, so what
                // enables the button can differ from what gets sent.
                binding.submitBtn.isEnabled = MyTextUtil.isValidate(text)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.submitBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.submitBtn) {
            // Trimming happens before the empty check, so whitespace-only input is stopped with a
            // toast instead of being submitted.
            val feedbackContent = binding.feedbackEt.text.trim().toString()
            if (MyTextUtil.isEmpty(feedbackContent)) {
                ToastUtil.showToast(mContext, R.string.no_feedback)
                return
            }
            feedback(feedbackContent)
        }
    }

    /**
     * 反馈内容
     */
    private fun feedback(feedbackContent: String) {
        LoadDialog.show(mContext)
        viewModel.wrongQuestionFeedback(
            questionId,
            feedbackContent
        ).observe(this) {
            // The dialog is dismissed before branching, so every result code closes it.
            LoadDialog.dismiss(mContext)
            // "0" means success; "-20" shows a fixed server-error string; any other code shows the
            // server message, or empty text when it is null.
            when (it.code) {
                "0" -> {
                    ToastUtil.showToast(mContext, R.string.feedback_success)
                    finish()
                }
                "-20" -> {
                    ToastUtil.showToast(mContext, R.string.server_error)
                }
                else -> {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
        }
    }
}
