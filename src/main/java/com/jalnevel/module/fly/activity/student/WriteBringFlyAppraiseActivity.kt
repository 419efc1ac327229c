/*
 * Screen where a student rates a guided flight. It reads a TrainRecordEntity from the launch
 * intent, shows the coach, time span and flight count, and loads evaluation labels for the current
 * star rating. Each rating change reloads the labels from the view model and rebuilds the tag row.
 * Tapping a tag flips its check flag and its colours. Submit sends the checked label ids, stars,
 * text and record ids, and on success returns RESULT_OK to the caller that started it through
 * toActivity.
 */
package com.jalnevel.module.fly.activity.student

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.bean.FlyGuideChildEntity
import com.jalnevel.module.fly.bean.TrainRecordEntity
import com.jalnevel.module.fly.databinding.ActivityWriteBringFlyAppraiseBinding
import com.jalnevel.module.fly.viewmodel.FlyAppraiseViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.view.LoadDialog

/**
 * 带飞评价界面
 */
class WriteBringFlyAppraiseActivity : BaseBindingActivity<ActivityWriteBringFlyAppraiseBinding>() {
    /**
     * Read once on first access. The many !! uses below throw if the activity was started without
     * the DATA extra, so it must be launched through toActivity.
     */
    private val mData: TrainRecordEntity? by lazy { intent.getParcelableExtra<TrainRecordEntity>(DATA) }

    /**
     * Rebuilt from mDataListLabels on every submit tap, so it holds only the ids checked at that
     * moment.
     */
    private var mLabelIdList: MutableList<String> = mutableListOf()
    /**
     * Replaced as a whole on each label load. Selections live in each entity's check flag, so a
     * reload after a rating change starts from whatever flags the new data carries.
     */
    private var mDataListLabels: MutableList<FlyGuideChildEntity> = mutableListOf()

    private val viewModel: FlyAppraiseViewModel by lazy {
        ViewModelProvider(this)[FlyAppraiseViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.title_to_evaluate_fly, false)
        // The first load uses the rating bar's starting value, converted to Int.
        getFlyAppraiseLabelList()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        binding.tvSubmit.isEnabled = true

        // With no end time the range is left open, for example "begin - ".
        binding.tvCoachFlyTime.text = if (mData!!.endTime != null) {
            "${mData!!.beginTime?.timestampToString()} - ${mData!!.endTime?.timestampToString()}"
        } else {
            "${mData!!.beginTime?.timestampToString()} - "
        }
        binding.tvCoachName.text = mData!!.coachName
        // The flight count is formatted into the fly_record2 string resource.
        binding.tvBringFlyInfo.text = mContext.getString(R.string.fly_record2, mData!!.flyCount)
        binding.avatar.glide(
            mContext,
            com.jalnevel.module.common.R.mipmap.default_avatar,
            mData!!.coachAvatar
        )

    }

    private fun showStudentEvaluateLabel(list: MutableList<FlyGuideChildEntity>) {
        // Old tags are cleared first so repeated loads replace the row instead of appending to it.
        binding.layoutStudentEvaluateLabel.removeAllViews()
        for (i in list.indices) {
            val titleView = TextView(mContext)
            titleView.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_gray_radius4)
            titleView.text = list[i].name
            titleView.setLines(1)
            titleView.setPadding(
                DensityUtil.dp2px(mContext, 16),
                DensityUtil.dp2px(mContext, 5),
                DensityUtil.dp2px(mContext, 16),
                DensityUtil.dp2px(mContext, 5)
            )
            titleView.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_787878))
            titleView.textSize = 14f
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(0, 0, DensityUtil.dp2px(mContext, 6), 0)
            titleView.layoutParams = layoutParams
            binding.layoutStudentEvaluateLabel.addView(titleView)

            // The listener checks the flag before flipping it, so gray styling means unchecked and
            // purple with white text means checked. It captures this list and index i, which is
            // the same list object stored in mDataListLabels and read on submit.
            titleView.setOnClickListener {
                if (list[i].check) {
                    titleView.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_gray_radius4)
                    titleView.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_787878))
                } else {
                    titleView.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_purple_radius4)
                    titleView.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.white))
                }
                list[i].check = !list[i].check
            }
        }
    }


    override fun initListener() {
        super.initListener()
        binding.tvSubmit.setOnClickListener(this)

        // Every rating change sends a fresh label request for the new star count.
        binding.ratingbar.setOnRatingChangeListener { _, _, _ ->
            getFlyAppraiseLabelList()
        }
    }


    companion object {
        const val DATA = "data"
        /**
         * The caller sees this code in its activity result when the screen finishes.
         */
        const val REQUESTCODE = 201

        fun toActivity(activity: Activity, entity: TrainRecordEntity) {
            val intent = Intent(activity, WriteBringFlyAppraiseActivity::class.java)
            intent.putExtra(DATA, entity)
            activity.startActivityForResult(intent, REQUESTCODE)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        when (v) {
            binding.tvSubmit -> {
                // The ids are collected before the rating check, so they are current even when
                // submission is blocked.
                mLabelIdList = mDataListLabels.filter { it.check }.map { it.id }.toMutableList()
                // Zero stars blocks submission and shows a toast instead.
                if (binding.ratingbar.rating == 0f) {
                    ToastUtil.showToast(getString(com.jalnevel.module.common.R.string.title_pls_rating_first))
                    return
                }
                submitFlyAppraise()
            }
        }
    }

    /**
     * 提交评价
     */
    private fun submitFlyAppraise() {

        val params = mutableMapOf<String, Any?>()
        params["businessId"] = mData!!.id
        params["coachId"] = mData!!.coachId
        // A missing student sends an empty string rather than null.
        params["studentId"] = mData!!.student?.id ?: ""
        params["labelIdList"] = mLabelIdList
        // toInt truncates, so a rating of 3.5 is sent as 3.
        params["stars"] = binding.ratingbar.rating.toInt()
        params["content"] = binding.etSuggestion.text.toString()
        // The gradeId key is added only when the record has a grade id.
        if (mData!!.grade?.id != null) {
            params["gradeId"] = mData!!.grade!!.id
        }
        // The dialog is dismissed in the observer on both success and failure.
        LoadDialog.show(this)
        viewModel.submitFlyAppraise(params).observe(this) {
            LoadDialog.dismiss(this)
            // Code "0" means success. An empty Intent with RESULT_OK is returned and the screen
            // closes.
            if (it.code == "0") {
                setResult(Activity.RESULT_OK, Intent())
                finish()
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")

            }
        }
    }

    private fun getFlyAppraiseLabelList() {
        viewModel.getFlyAppraiseLabelList(binding.ratingbar.rating.toInt()).observe(this) {
            if (it.code == "0") {
                // The response data is cast to a mutable list and becomes the list that the tags
                // and the submit step read.
                mDataListLabels = it.data as MutableList<FlyGuideChildEntity>
                showStudentEvaluateLabel(mDataListLabels)
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")

            }
        }
    }
}
