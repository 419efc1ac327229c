/*
 * Shows a dialog, placed at the bottom by default, where the user either continues an earlier
 * unfinished exercise or starts a new one and picks one of three types. getLayout inflates the
 * binding, initDialog sets the title, and initListener wires the clicks and chooses the starting
 * state. All three use the binding with !!, so getLayout must run first. Clicks on the two option
 * layouts set mRestart and restyle both options, and the radio group sets mType. The confirm
 * button passes both values to receive and closes the dialog.
 */
package com.jalnevel.module.common.view

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.jalnevel.module.common.R
import com.jalnevel.module.common.databinding.DialogExerciseOptionBinding
import com.jalnevel.module.common.fragment.BaseDialogFragment
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible

class KnowledgePointOptionDialog(
    override val mContext: FragmentActivity?,
    override val style: Int = R.style.dialog_more_style,
    override val gravity: Int = Gravity.BOTTOM,
    private val mShowRecord: Boolean,
    private val endAnswerTime: Long,
    private val mTitle: String,
    private val receive: ((restart: Boolean, mType: Int) -> Boolean)? = null
) : BaseDialogFragment(mContext), View.OnClickListener {
    // The system's constructor for a restored dialog, which closes in onCreate.
    constructor() : this(null, mShowRecord = false, endAnswerTime = 0, mTitle = "")

    private var binding: DialogExerciseOptionBinding? = null
    private var mRestart = false// 是否做继续做之前未完成的数据（true 不是，false 是）默认是
    /**
     * Exercise type sent on confirm: 0, 1 or 2 for rbA, rbB or rbC. It stays 0 until a radio
     * button is checked, which includes the case where the user continues the earlier session.
     */
    private var mType = 0

    override fun getLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogExerciseOptionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initDialog() {
        binding!!.run {
            tvTitle.text = mTitle
        }
    }

    override fun initListener() {

        binding!!.run {
            layoutContinueLast.setOnClickListener(this@KnowledgePointOptionDialog)
            layoutStartNew.setOnClickListener(this@KnowledgePointOptionDialog)
            tvConfirm.setOnClickListener(this@KnowledgePointOptionDialog)
            rg.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    rbA.id -> {
                        mType = 0
                    }
                    rbB.id -> {
                        mType = 1
                    }
                    rbC.id -> {
                        mType = 2
                    }
                }
            }
            // The continue option appears only when a record is wanted and a finish time is known.
            // In this branch no option is pre-selected, so confirming at once sends (false, 0).
            if (mShowRecord && endAnswerTime != 0L) {
                (endAnswerTime.timestampToString()).let {
                    tvContinueLastDate.text = it
                }

                layoutContinueLast.isEnabled = true
                titleType.gone()
                rg.gone()
            } else {
                tvContinueLastDate.gone()
                layoutContinueLast.gone()
                // Runs onClick for the start-new option, which sets mRestart to true and shows the
                // type choices. The click listener is attached above, so this call must stay after
                // it.
                layoutStartNew.performClick()// 默认选中
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        binding!!.run {
            when (v) {
                layoutContinueLast -> {
                    mRestart = false
                    layoutContinueLast.setBackgroundResource(R.mipmap.bg_exercise_sequence)
                    layoutStartNew.setBackgroundResource(R.mipmap.bg_exercise_sequence2)
                    titleType.gone()
                    rg.gone()
                    tvConfirm.text = getString(R.string.continue_do_question2)
                    tvContinueLast.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_4A6BF0))
                    tvContinueLastDate.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_a8c9ff
                        )
                    )
                    tvStartNew.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_333))
                    tvStartNew2.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_333))
                }

                layoutStartNew -> {
                    mRestart = true
                    layoutStartNew.setBackgroundResource(R.mipmap.bg_exercise_sequence)
                    layoutContinueLast.setBackgroundResource(R.mipmap.bg_exercise_sequence2)
                    titleType.visible()
                    rg.visible()
                    tvConfirm.text = getString(R.string.start_do_topic)
                    tvStartNew.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_4A6BF0))
                    tvStartNew2.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_a8c9ff))
                    tvContinueLast.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_333))
                    tvContinueLastDate.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_333))
                }
                tvConfirm -> {
                    // The callback's Boolean result is not used, and the dialog closes whether or
                    // not a callback was given.
                    receive?.run { invoke(mRestart,mType) }
                    dismiss()
                }
            }
        }
    }
}
