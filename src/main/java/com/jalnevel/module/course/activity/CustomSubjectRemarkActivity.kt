/*
 * Shows one course item's subject to the user, takes a score from 0 to 100 and a written
 * suggestion for one student, and submits them once. onCreate calls init, which reads the intent
 * extras, fills the student header and starts getCourseItemDetail. The loaded detail fills
 * mChapterDetail, used by the title-bar tip dialog, and mSubjectContent, drawn by showData.
 * Submitting goes from onClick's checks to submitExamResultParam, which locks both inputs after a
 * successful save.
 */
package com.jalnevel.module.course.activity

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.hitomi.tilibrary.transfer.Transferee
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.course.R
import com.jalnevel.module.course.viewmodel.CourseViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingFileActivity
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.course.databinding.ActivityCustomSubjectRemarkBinding
import com.jalnevel.module.common.R as CommonR

class CustomSubjectRemarkActivity :
    BaseBindingFileActivity<ActivityCustomSubjectRemarkBinding>(),
    View.OnTouchListener {

    /**
     * Stays empty when the extra is absent, and is passed on as-is to both requests.
     */
    private var courseItemId = ""
    private var classStudentEntity: ClassStudentEntity? = null
    private val viewModel by lazy { ViewModelProvider(this)[CourseViewModel::class.java] }
    /**
     * Null until the detail request succeeds, so tapping the tip icon before then does nothing.
     */
    private var mChapterDetail: SubjectChapterEntity? = null
    private val transferee by lazy {
        Transferee.getDefault(this)
    }

    /**
     * Set only when the loaded detail carries non-null content.
     */
    private var mSubjectContent: SubjectContentEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(
            getString(R.string.chapter_details),
            isFullStatus = !titleBar
        )
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mTitleBar.setRightIcon(R.mipmap.icon_chapter_tip) {
            // The dialog text uses practiceNum, a score label and passScore. A passScoreType of 0
            // selects the max-score label, and any other value selects the average-score label.
            mChapterDetail?.let { chapter ->
                CommonDialog.show(
                    mContext,
                    getString(R.string.title_chapter_pass_tip),
                    getString(
                        R.string.title_chapter_pass_tip_practice_subject,
                        chapter.practiceNum,
                        getString(
                            if (chapter.passScoreType == 0) {
                                CommonR.string.title_max_score
                            } else {
                                CommonR.string.title_average_score2
                            }
                        ),
                        chapter.passScore
                    ),
                    "",
                    getString(CommonR.string.tip_i_know),
                    true,
                    3
                ){
                }

            }

        }
        courseItemId = intent?.getStringExtra("courseItemId") ?: ""

        // When absent, the header keeps its layout defaults and submitting sends an empty student
        // id.
        classStudentEntity = intent?.getParcelableExtra("ClassStudentEntity")
        classStudentEntity?.let {
            binding.headImg.glide(this, CommonR.mipmap.default_avatar, it.avatar)
            binding.studentNameTv.text = it.realName ?: ""
        }

        if (binding.line2.isVisible) {
            // Waits 300 ms so line2 has been measured, then raises its height to 50 converted by
            // toPx if it is shorter.
            binding.line2.postDelayed({
                if (binding.line2.height < 50.toPx()) {
                    val params = binding.line2.layoutParams as ConstraintLayout.LayoutParams
                    params.height = 50.toPx().toInt()
                    binding.line2.layoutParams = params
                }
            }, 300)

        }
        // Submit is enabled from the start, even before the detail has loaded.
        binding.tvSubmit.isEnabled = true

        getCourseItemDetail()
    }

    override fun initListener() {
        super.initListener()
        binding.tvSubmit.setOnClickListener(this)
        binding.etSuggestion.setOnTouchListener(this)
        binding.etGiveScore.afterTextChange {
            // Text that is not a number counts as 0 and is left alone. Typing "1005" after "100"
            // exceeds 100, so the last character is dropped to give back "100" and the cursor is
            // moved to the end. The setText call triggers this check again, but "100" passes it.
            if(it.isNotBlank() && (it.toDoubleOrNull() ?: 0.0) > 100.0){
                ToastUtil.showToast(R.string.title_pls_input_score2)
                binding.etGiveScore.setText(binding.etGiveScore.text?.subSequence(0,binding.etGiveScore.text.toString().length-1)?.toString())
                binding.etGiveScore.setSelection(binding.etGiveScore.text?.length ?: 0)
            }
        }
    }

    override fun onClick(view: View?)  {
        super.onClick(view)
        if (view == binding.tvSubmit) {
            // Empty or non-numeric input gets the first toast, and a value above 100 gets the
            // second. Only input that passes both checks reaches submitExamResultParam.
            if(binding.etGiveScore.text.toString().toDoubleOrNull() == null){
                ToastUtil.showToast(R.string.title_pls_input_score)
                return
            }
            if(binding.etGiveScore.text.toString().toDouble() > 100.0){
                ToastUtil.showToast(R.string.title_pls_input_score2)
                return
            }
            submitExamResultParam()
        }
    }


    /**
     * While the suggestion has hidden text, the parent is asked not to intercept, so a drag
     * scrolls the text instead of the page. That hold is released on ACTION_UP. Returning false
     * lets the EditText still handle the touch itself.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (view == binding.etSuggestion && canVerticalScroll(binding.etSuggestion)) {
            view.parent.requestDisallowInterceptTouchEvent(true)
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    private fun canVerticalScroll(editText: EditText): Boolean {
        val scrollY = editText.scrollY
        // The range is the text layout height minus the visible content height. For example, 400
        // px of text in a 300 px field with 20 px compound padding top and bottom gives 400 - 260
        // = 140. It reports true while scrollY is above 0 or below 139. A range of 0 means the
        // text fits exactly.
        val scrollRange = editText.layout.height - (editText.height - editText.compoundPaddingTop - editText.compoundPaddingBottom)
        return if (scrollRange != 0) scrollY > 0 || scrollY < scrollRange - 1 else false
    }

    private fun showData() {
        mSubjectContent?.apply {
            binding.titleTv.text = name ?: ""
            binding.topicTitleEditor.loadData(stringConvertToStaleList(richTextDescription, description))
        }

    }

    /**
     * 评分结果提交提交
     */
    private fun submitExamResultParam() {
        // Disabled before the request so a second tap cannot submit twice. It is re-enabled only
        // on failure.
        binding.tvSubmit.isEnabled = false
        LoadDialog.show(mContext)
        // The score text is parsed again here, relying on onClick having already validated it.
        viewModel.courseItemRecordScore(classStudentEntity?.id ?:"" , courseItemId, binding.etSuggestion.text.toString(), 1, binding.etGiveScore.text.toString().toDouble()).observe(
            this,
            {
                LoadDialog.dismiss(this)

                if (it.code == "0") {

                    // A blank suggestion is replaced by the empty-text string before being copied
                    // into tvSuggestion.
                    if(binding.etSuggestion.text.isBlank()){
                        binding.etSuggestion.setText(mContext.getText(CommonR.string.title_empty))
                    }
                    binding.etGiveScore.background = null
                    binding.etSuggestion.background = null
                    // The edit field is hidden, and its text is shown in tvSuggestion. Both inputs
                    // lose their background and padding, turn grey and are disabled, and submit is
                    // removed, so the result becomes read-only.
                    binding.etSuggestion.invisible()
                    binding.tvSuggestion.text = binding.etSuggestion.text.toString()
                    binding.etGiveScore.setTextColor(ContextCompat.getColor(this, CommonR.color.color_666))
                    binding.etSuggestion.setTextColor(ContextCompat.getColor(this, CommonR.color.color_666))
                    binding.etGiveScore.setPadding(0,0,0,0)
                    binding.etSuggestion.setPadding(0,0,0,0)
                    binding.etGiveScore.isEnabled = false
                    binding.etSuggestion.isEnabled = false
                    binding.tvSubmit.gone()
                    ToastUtil.showToast(this, R.string.give_score_success)

                } else {
                    // Re-enables submit so the user can retry, and shows the server message or an
                    // empty toast.
                    binding.tvSubmit.isEnabled = true
                    ToastUtil.showToast(this, it.msg ?: "")
                }

            }
        )

    }

    /**
     * 获取当期条目详情
     */
    private fun getCourseItemDetail() {
        LoadDialog.show(mContext)
        // On code "0", data is stored even if its content is null, but showData runs only when
        // content exists. On failure, the previous detail is kept.
        viewModel.getCourseItemDetailForSubject(courseItemId).observe(this) { result ->
            LoadDialog.dismiss(mContext)
            if (result.code == "0") {
                mChapterDetail = result.data
                result.data?.content?.let {
                    mSubjectContent = result.data?.content
                    showData()
                }
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

}
