/*
 * Shows a bottom sheet for a random practice test. The user either continues an unfinished session
 * or starts a new one by choosing a question type and a question count. The constructor arguments
 * supply the per-type counts and whether an unfinished session exists. initDialog sets up the
 * sections, and initListener wires the two radio groups and checks the first type, which fills in
 * the count options through setCountAble. The choices live in mType, mRangeCount, mSelectCount and
 * mRestart, and confirm checks them before passing them to receive and dismissing.
 */
package com.jalnevel.module.common.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.EventType
import com.jalnevel.module.common.bean.RandomPreTestInfoBean
import com.jalnevel.module.common.databinding.DialogRandomTestOptionBinding
import com.jalnevel.module.common.fragment.BaseDialogFragment
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.UDataUpManager
import com.jalnevel.module.lib_base.utils.Routes

/**
 * receive gets (restart, type, count) when confirm succeeds, and its Boolean result is not read
 * here. endAnswerTime is only shown when mExistUnfinished is true. mEnterprise is only forwarded
 * to the record list.
 */
class RandomTestOptionDialog(
    override val mContext: FragmentActivity?,
    override val style: Int = R.style.dialog_more_style,
    override val gravity: Int = Gravity.BOTTOM,
    private val mExistUnfinished: Boolean,
    private val mEnterprise: Boolean,
    private val endAnswerTime: Long,
    private val mInputType: Int,
    private val mRandomPreTestInfoBean: RandomPreTestInfoBean?,
    private val receive: ((Boolean, Int, Int) -> Boolean)? = null
) : BaseDialogFragment(mContext), View.OnClickListener {
    // The system's constructor for a restored dialog, which closes in onCreate.
    constructor() : this(null, mExistUnfinished = false, mEnterprise = false, endAnswerTime = 0, mInputType = 0, mRandomPreTestInfoBean = null)

    /**
     * Assigned in getLayout, and every other method dereferences it with !!, so none of them may
     * run before the view is inflated.
     */
    private var binding: DialogRandomTestOptionBinding? = null
    /**
     * Encodes the checked type button: 0 for rbA (questionCount), 1 for rbB (answerCount), 2 for
     * rbC (nuAnswerCount) and 3 for rbD (errorCount). It is passed to receive unchanged.
     */
    private var mType = 0
    /**
     * The count handed to receive. It starts at 10 and is overwritten by the count group listener
     * or by the anchors wired in clickAnchor.
     */
    private var mSelectCount = 10
    /**
     * Questions available for the checked type. It decides which count buttons setCountAble
     * enables and is the upper bound checked on confirm.
     */
    private var mRangeCount = 0
    /**
     * True while the start-new choice is active, and only then does confirm demand a checked
     * count.
     */
    private var mRestart = false
    private var mHasRecord = false

    override fun getLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogRandomTestOptionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initDialog() {
        UDataUpManager.post(this.lifecycle,EventType.APP_PRACTICE.eventId)
        // Shows questionCount, or an empty text when the bean or the count is null.
        binding!!.tvCount.text = mRandomPreTestInfoBean?.questionCount?.toString()
        // The continue section only accepts taps when an unfinished session exists.
        binding!!.layoutContinueLast.isEnabled = mExistUnfinished
        // With an unfinished session, the type and count sections start hidden, so the dialog
        // opens on the continue choice with mRestart still false.
        if (mExistUnfinished) {
            binding!!.tvContinueLastDate.text = endAnswerTime.timestampToString()
            binding!!.titleType.gone()
            binding!!.rg.gone()
            binding!!.titleCount.gone()
            binding!!.layoutAbleCount.gone()
            binding!!.radioGroupCount.gone()
        } else {
            binding!!.tvContinueLastDate.gone()
            binding!!.layoutContinueLast.gone()
            // Simulates a tap so that onClick's start-new branch sets mRestart and the highlight,
            // provided the click listener is already attached.
            binding!!.layoutStartNew.performClick()
        }

        // Without a record, only the all-questions type rbA stays selectable, and rbB, rbC and rbD
        // get the disabled background.
        if (mRandomPreTestInfoBean?.hasRecord != true) {
            setRadioButtonAble(false, binding!!.rbB)
            setRadioButtonAble(false, binding!!.rbC)
            setRadioButtonAble(false, binding!!.rbD)
        }
    }

    override fun initListener() {
        binding!!.layoutContinueLast.setOnClickListener(this)
        binding!!.layoutStartNew.setOnClickListener(this)
        binding!!.tvConfirm.setOnClickListener(this)
        binding!!.tvToRecord.setOnClickListener(this)
        binding!!.rg.setOnCheckedChangeListener { group, checkId ->
            val rbType = group.findViewById<RadioButton>(checkId)
            // Builds the opening of the availability label from the checked button's text, and
            // tvAbleCount supplies the number after it.
            binding!!.titleAbleCount.text = "（${rbType.text}为"
            if (checkId == binding!!.rbA.id) {
                // rbA takes the full questionCount as its range and re-shows the count section,
                // which the continue choice may have hidden.
                mRangeCount = mRandomPreTestInfoBean?.questionCount ?: 0
                binding!!.titleCount.visible()
                binding!!.layoutAbleCount.visible()
                binding!!.radioGroupCount.visible()
                mType = 0
                binding!!.tvAbleCount.text = mRangeCount.toString()
                // setCountAble clears every check in the count group, so it runs before the default
                // is applied below.
                setCountAble()
                // Default count: questionCount 7 checks rbAll, so mSelectCount becomes 7, and
                // questionCount 45 checks count10. A zero range leaves nothing checked, so confirm
                // asks for a count.
                if (mRangeCount != 0) {
                    if (mRangeCount < 10) {
                        binding!!.rbAll.isChecked = true
                    } else if (mRangeCount >= 10) {
                        binding!!.count10.isChecked = true
                    }
                }
            } else if (checkId == binding!!.rbB.id) {
                // The other types check no default count, so the user must pick one before a
                // restart confirm passes.
                mType = 1
                mRangeCount = mRandomPreTestInfoBean?.answerCount ?: 0
                binding!!.tvAbleCount.text = mRangeCount.toString()
                setCountAble()
            } else if (checkId == binding!!.rbC.id) {
                mType = 2
                mRangeCount = mRandomPreTestInfoBean?.nuAnswerCount ?: 0
                binding!!.tvAbleCount.text = mRangeCount.toString()
                setCountAble()
            } else if (checkId == binding!!.rbD.id) {
                mType = 3
                mRangeCount = mRandomPreTestInfoBean?.errorCount ?: 0
                binding!!.tvAbleCount.text = mRangeCount.toString()
                setCountAble()
            }
        }
        // clearCheck in setCountAble calls this with -1, and findViewById then returns null, so
        // mSelectCount keeps its previous value. rbAll takes the whole range, and any other button
        // takes its label parsed as an Int.
        binding!!.radioGroupCount.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == binding!!.rbAll.id) {
                mSelectCount = mRangeCount
            } else {
                val checkedRadioButton = group.findViewById<RadioButton>(checkedId)
                checkedRadioButton?.let {
                    mSelectCount = it.text.toString().toInt()
                }
            }
        }
        // Checked after the count listener is set, so the default count picked for rbA also sets
        // mSelectCount.
        (binding!!.rg.getChildAt(0) as RadioButton).isChecked = true
    }

    override fun onStart() {
        super.onStart()
        if (dialog == null) return
        // Makes the window transparent, as wide as the display and bottom-aligned, so only the
        // layout's own shape is drawn.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dm = DisplayMetrics()
        val windowManager = activity?.windowManager
        windowManager?.defaultDisplay?.getMetrics(dm)
        val params = dialog!!.window!!.attributes // 获取属性
        params.width = dm.widthPixels // 设置宽度全屏
        params.gravity = Gravity.BOTTOM // 底部
        dialog!!.window!!.attributes = params
    }

    /**
     * 设置可选题量
     */
    private fun setCountAble() {
        // Re-shows rbAll, then disables and unchecks the first six children of the count group,
        // which must all be RadioButtons, before deciding what to enable again.
        binding!!.rbAll.visible()
        for (i in 0 until 6) {
            val radioButton = binding!!.radioGroupCount.getChildAt(i) as RadioButton
            setRadioButtonAble(false, radioButton)
            binding!!.radioGroupCount.clearCheck()
        }
        // Each band enables one more leading button. 10–19 enables one, 20–29 two, 30–49 three,
        // 50–79 four and 80–99 five, while 100 and above enables all six and hides rbAll. For
        // example, a range of 45 enables the first three, and below 10 none of the six is enabled.
        if (mRangeCount >= 100) {
            binding!!.rbAll.gone()
            for (i in 0 until 6) {
                binding!!.radioGroupCount.getChildAt(i).let {
                    setRadioButtonAble(true, it as RadioButton)
                }
            }
        } else if (mRangeCount in 80..99) {
            for (i in 0 until 5) {
                binding!!.radioGroupCount.getChildAt(i).let {
                    setRadioButtonAble(true, it as RadioButton)
                }
            }
        } else if (mRangeCount in 50..79) {
            for (i in 0 until 4) {
                binding!!.radioGroupCount.getChildAt(i).let {
                    setRadioButtonAble(true, it as RadioButton)
                }
            }
        } else if (mRangeCount in 30..49) {
            for (i in 0 until 3) {
                binding!!.radioGroupCount.getChildAt(i).let {
                    setRadioButtonAble(true, it as RadioButton)
                }
            }
        } else if (mRangeCount in 20..29) {
            for (i in 0 until 2) {
                binding!!.radioGroupCount.getChildAt(i).let {
                    setRadioButtonAble(true, it as RadioButton)
                }
            }
        } else if (mRangeCount in 10..19) {
            for (i in 0 until 1) {
                binding!!.radioGroupCount.getChildAt(i).let {
                    setRadioButtonAble(true, it as RadioButton)
                }
            }
        }
    }

    /**
     * Only isEnabled and the background change here, and a button's checked state is left as it
     * is.
     */
    private fun setRadioButtonAble(state: Boolean, radioButton: RadioButton) {
        if (state) {
            radioButton.isEnabled = true
            radioButton.setBackgroundResource(R.drawable.selector_white2purple_conner10_2)
        } else {
            radioButton.isEnabled = false
            radioButton.setBackgroundResource(R.drawable.shape_rectangle_gray_radius20)
        }
    }

    override fun onClick(view: View?) {
        // Continue choice: hides type and count and highlights the continue texts. mType and
        // mSelectCount keep whatever the type group last set and reach receive unchanged.
        if (view == binding!!.layoutContinueLast) {
            mRestart = false
            binding!!.layoutContinueLast.setBackgroundResource(R.mipmap.bg_exercise_sequence)
            binding!!.layoutStartNew.setBackgroundResource(R.mipmap.bg_exercise_sequence2)
            binding!!.titleType.gone()
            binding!!.rg.gone()
            binding!!.titleCount.gone()
            binding!!.layoutAbleCount.gone()
            binding!!.radioGroupCount.gone()
            binding!!.tvConfirm.text = getString(R.string.continue_do_question2)
            binding!!.tvContinueLast.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_4A6BF0
                )
            )
            binding!!.tvContinueLastDate.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_a8c9ff
                )
            )
            binding!!.tvStartNew.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_333
                )
            )
            binding!!.tvStartNew2.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_333
                )
            )
        } else if (view == binding!!.layoutStartNew) {
            // Start-new choice: the count section is shown only when questionCount is above zero,
            // so with no questions only the types appear.
            mRestart = true
            binding!!.layoutStartNew.setBackgroundResource(R.mipmap.bg_exercise_sequence)
            binding!!.layoutContinueLast.setBackgroundResource(R.mipmap.bg_exercise_sequence2)
            binding!!.titleType.visible()
            binding!!.rg.visible()
            binding!!.tvConfirm.text = getString(R.string.start_do_topic)
            if ((mRandomPreTestInfoBean?.questionCount ?: 0) > 0) {
                binding!!.titleCount.visible()
                binding!!.layoutAbleCount.visible()
                binding!!.radioGroupCount.visible()
            }
            binding!!.tvStartNew.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_4A6BF0
                )
            )
            binding!!.tvStartNew2.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_a8c9ff
                )
            )
            binding!!.tvContinueLast.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_333
                )
            )
            binding!!.tvContinueLastDate.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_333
                )
            )
        } else if (view == binding!!.tvConfirm) {
            // A restart needs some child of the count group to be checked. A mSelectCount above
            // mRangeCount is rejected with a toast that quotes questionCount.
            if (mRestart) {
                var hasCheckCount = false
                for (i in 0 until binding!!.radioGroupCount.childCount) {
                    val radioButton = binding!!.radioGroupCount.getChildAt(i) as RadioButton
                    if (radioButton.isChecked) {
                        hasCheckCount = true
                    }
                }
                if (!hasCheckCount) {
                    ToastUtil.showToast(getString(R.string.title_pls_select_topic_count))
                    return
                }
                if (mSelectCount > mRangeCount) {
                    ToastUtil.showToast(getString(R.string.title_count_over_pls_select_restart, mRandomPreTestInfoBean?.questionCount))
                    return
                }
            }
            // A zero count, for example rbAll on a type with no questions, shows a toast and keeps
            // the dialog open. Otherwise receive runs first and the dialog is dismissed after it.
            if (mSelectCount == 0) {
                ToastUtil.showToast(getString(R.string.title_no_random_topic_to_start))
            } else {
                receive?.invoke(mRestart, mType, mSelectCount)
                dismiss()
            }
        } else if (view == binding!!.tvToRecord) {
            // Closes the dialog, then opens the record list with the enterprise flag under the key
            // "isEnterprise".
            dismiss()
            val map= hashMapOf<String,Any>()
            map["isEnterprise"] = mEnterprise
            Routes.startActivity(context, "/module_task/activity/RandomTestRecordListActivity", map)
        }
    }

    /**
     * Makes the six anchor views act as a single choice: the tapped one shows the option icon
     * above its text and sets mSelectCount from its text, and every other anchor loses its
     * drawable. Neither mRangeCount nor the radio groups are touched.
     */
    private fun clickAnchor() {
        val anchors = listOf(
            binding!!.anchor1,
            binding!!.anchor2,
            binding!!.anchor3,
            binding!!.anchor4,
            binding!!.anchor5,
            binding!!.anchor6
        )
        anchors.forEach { item ->
            item.setOnClickListener { itemView ->
                val selectItem = itemView as TextView
                // 选中设置 展示选中效果，其他设置不展示选中效果
                selectItem.setCompoundDrawablesWithIntrinsicBounds(
                    0, R.mipmap.icon_num_option, 0, 0
                )
                mSelectCount = selectItem.text.toString().toInt()
                anchors.forEach {otherItem ->
                    if (otherItem != itemView) {
                        otherItem.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, 0, 0
                        )
                    }
                }
            }
        }
    }
}
