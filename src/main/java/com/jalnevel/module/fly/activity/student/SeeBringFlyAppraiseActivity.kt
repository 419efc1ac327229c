/*
 * Shows a read-only appraisal of one flight-training session. A caller launches it through
 * toActivity with a training record, a type flag and a guide id. onCreate runs init, which fills
 * the header from the record. It then runs getData, which asks FlyAppraiseViewModel for the
 * appraisal detail. When the result arrives, the rating, text, label chips and appraisal time are
 * bound to the layout.
 */
package com.jalnevel.module.fly.activity.student

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.bean.FlyAppraiseDetailEntity
import com.jalnevel.module.fly.bean.TrainRecordEntity
import com.jalnevel.module.fly.databinding.ActivitySeeBringFlyAppraiseBinding
import com.jalnevel.module.fly.viewmodel.FlyAppraiseViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.view.LoadDialog

class SeeBringFlyAppraiseActivity :
    BaseBindingActivity<ActivitySeeBringFlyAppraiseBinding>() {
    companion object {
        const val DATA = "data"
        const val TYPE = "type"
        const val GUIDE_ID = "guideId"
        /**
         * All three extras are read back by the lazy fields below. guideId must be non-null
         * because getData dereferences it with !!.
         */
        fun toActivity(activity: Context, entity: TrainRecordEntity, type: Int, guideId: String) {
            with(Intent(activity, SeeBringFlyAppraiseActivity::class.java)) {
                putExtra(DATA, entity)
                putExtra(TYPE, type)
                putExtra(GUIDE_ID, guideId)
                activity.startActivity(this)
            }
        }
    }

    /**
     * The record is only read on first access, in init. A missing extra makes the !! there throw.
     */
    private val mData by lazy { intent.getParcelableExtra<TrainRecordEntity>(DATA) }
    /**
     * With the default of -1, neither branch in init runs, so the name and avatar keep their
     * layout defaults.
     */
    private val mType by lazy { intent.getIntExtra(TYPE, -1) }
    private val mGuideId by lazy { intent.getStringExtra(GUIDE_ID) }
    private val viewModel by lazy {
        ViewModelProvider(this).get(FlyAppraiseViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.title_to_evaluate_fly, isRegisterEventBus = false)
        getData()

    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Type 1 shows the student's name and avatar, while type 0 shows the coach's. Either way
        // the default avatar is passed to glide as the fallback.
        if (mType == 1) {
            binding.tvCoachName.text = mData!!.student?.realName
            glide(binding.avatar, mContext, com.jalnevel.module.common.R.mipmap.default_avatar, mData!!.student?.avatar)
        } else if (mType == 0) {
            binding.tvCoachName.text = mData!!.coachName
            glide(binding.avatar, mContext, com.jalnevel.module.common.R.mipmap.default_avatar, mData!!.coachAvatar)
        }
        // A null endTime leaves the part after the dash empty, giving text such as "start - ".
        binding.tvCoachFlyTime.text = "${mData!!.beginTime?.timestampToString()} - ${
            mData!!.endTime?.timestampToString() ?: ""
        }"
        binding.tvBringFlyCount.text = mContext.getString(R.string.fly_record2, mData!!.flyCount)
    }

    /**
     * Adds one purple TextView chip per label to layoutLabel without removing existing children,
     * so each call appends more chips. Each chip has 16dp horizontal and 5dp vertical padding, and
     * its 10dp right margin spaces it from the next one.
     */
    private fun showStudentEvaluateLabel(list: List<FlyAppraiseDetailEntity.Label>) {
        list.forEach {
            val label = TextView(mContext)
            label.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_purple_radius4_opacity14)
            label.text = it.name
            label.setLines(1)
            label.setPadding(
                DensityUtil.dp2px(mContext, 16),
                DensityUtil.dp2px(mContext, 5),
                DensityUtil.dp2px(mContext, 16),
                DensityUtil.dp2px(mContext, 5)
            )
            label.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.purple))
            label.textSize = 14F
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, 0, DensityUtil.dp2px(mContext, 10), 0)
            label.layoutParams = params
            binding.layoutLabel.addView(label)
        }
    }

    override fun initListener() {
        super.initListener()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    /**
     * Shows the loading dialog before the request, and every emission from the observed result
     * dismisses it. The observer is tied to this activity's lifecycle.
     */
    private fun getData() {
        LoadDialog.show(this)
        viewModel.getFlyAppraiseDetail(mGuideId!!).observe(this) {
            LoadDialog.dismiss(this)
            // A code of "0" means success, and data is then assumed present. The label step is
            // skipped when the list is empty.
            if (it.code == "0") {
                val data = it.data!!
                if (data.labelList.isNotEmpty()) {
                    showStudentEvaluateLabel(data.labelList)
                }
                // The server's star count is converted to a float for the RatingBar, so 4 becomes
                // 4.0.
                binding.ratingbar.rating = data.stars.toFloat()
                binding.tvAppraise.text = data.content
                // The appraisal text view is hidden when the content is empty or only whitespace.
                binding.tvAppraise.visibleOrGone(data.content.isNotBlank())
                binding.tvGuideTime.text = mContext.getString(
                    R.string.title_appraise_time,
                    data.createTime.timestampToString()
                )

            } else {
                // On failure the server message is toasted, with an empty string used when it is
                // null.
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }
}
