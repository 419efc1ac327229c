/*
 * Shows a coach's flight statistics and lets the coach filter them by class. onCreate runs init,
 * which sets up the title bar and the loading/retry view, and then calls getData. getData asks
 * FlyViewModel for the statistics of the class in mClassId (null means no filter) and passes a
 * successful result to setData, which fills the text views. Tapping the title bar's right text
 * calls getMyClass, which lists the coach's classes in a dialog. Picking an entry updates mClassId
 * and mChooseDialogIndex and fetches the data again.
 */
package com.jalnevel.module.fly.activity.coach

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonChooseDialog
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.bean.FlyStatisticsEntity
import com.jalnevel.module.fly.databinding.ActivityPracticeStatisticsCoachBinding
import com.jalnevel.module.fly.viewmodel.FlyViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.view.LoadDialog

/**
 * Builds its layout through the ActivityPracticeStatisticsCoachBinding generic argument; the base
 * class supplies binding, mTitleBar and mContext.
 */
class PracticeStatisticsActivity : BaseBindingActivity<ActivityPracticeStatisticsCoachBinding>() {

    private val TAG = "PracticeStatisticsActiv"

    companion object {
        /**
         * Starts the screen with no extras, so the first load is always unfiltered.
         */
        fun toActivity(activity: Context) {
            val intent = Intent(activity, PracticeStatisticsActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Created on first use and scoped to this activity by ViewModelProvider.
     */
    private val viewModel: FlyViewModel by lazy {
        ViewModelProvider(this)[FlyViewModel::class.java]

    }

    /**
     * Assigned in init; getData's callback uses it, so init must run before any result arrives.
     */
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private var mSelectOption = -1
    /**
     * Null requests statistics for all classes; otherwise it holds the id of the class picked in
     * the dialog.
     */
    var mClassId: String? = null
    /**
     * Position in the dialog list, where 0 is the extra no-limit entry, so class i of the fetched
     * list is at position i + 1.
     */
    var mChooseDialogIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before getData so that mLoadingManager exists when the request's callback
        // runs.
        init(R.string.title_practice_statistics, false)
        getData()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        // The right-hand text opens the class picker; it later shows the chosen class name.
        mTitleBar.setRightText(getString(com.jalnevel.module.common.R.string.title_choose_class)) {
            getMyClass()
        }
        mTitleBar.getTvRight().setCompoundDrawablesWithIntrinsicBounds(0, 0, com.jalnevel.module.common.R.mipmap.collect_bot_arrow_img, 0)
        mTitleBar.getTvRight().setCompoundDrawablePadding(4.toPx().toInt())

        // Wraps the whole layout; a tap on the retry view repeats getData with the current
        // mClassId.
        mLoadingManager = LoadingAndRetryManager(binding.root, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener {
                    getData()
                }
            }
        })
        mLoadingManager.showLoading()
    }

    override fun initListener() {
        super.initListener()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    /**
     * Fills every statistic view from one result, showing "-" where a value is missing.
     */
    private fun setData(data: FlyStatisticsEntity) {

        var text =
            if (data.flyTotalTime != null) TimeUtils.computingTime2(data.flyTotalTime!!) else "-"
        binding.tvTotalFlyTime.text = text
        val spannable = SpannableString(binding.tvTotalFlyTime.text)
        // Each branch is picked by the largest marker character present and shrinks that character
        // and every smaller one to 14sp, leaving the digits at the view's own size.
        if (text.contains("小时")) {
            spannable.setSpan(
                AbsoluteSizeSpan(14, true),
                text.indexOf("小"),
                text.indexOf("时") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                AbsoluteSizeSpan(14, true),
                text.indexOf("分"),
                text.indexOf("分") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                AbsoluteSizeSpan(14, true),
                text.indexOf("秒"),
                text.indexOf("秒") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        } else if (text.contains("分")) {
            spannable.setSpan(
                AbsoluteSizeSpan(14, true),
                text.indexOf("分"),
                text.indexOf("分") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                AbsoluteSizeSpan(14, true),
                text.indexOf("秒"),
                text.indexOf("秒") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (text.contains("秒")) {
            spannable.setSpan(
                AbsoluteSizeSpan(14, true),
                text.indexOf("秒"),
                text.indexOf("秒") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvTotalFlyTime.text = spannable


        val sizeSpan1 = AbsoluteSizeSpan(14, true)
        val colorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                mContext,
                com.jalnevel.module.common.R.color.color_333
            )
        )
        // A value that is null or 0 shows "-". The second null test inside the brackets never
        // changes the result.
        text = getString(com.jalnevel.module.common.R.string.title_appointment_bring_fly) + '\n' + (if (data.appointmentToFlyTime != null &&(data.appointmentToFlyTime==null || data.appointmentToFlyTime!=0L)) TimeUtils.computingTime2(data.appointmentToFlyTime!!) else "-")
        binding.tvTotalFlyTime1.text = text
        val spannable1 = SpannableString(binding.tvTotalFlyTime1.text.toString())
        // Styles everything from index 4 to the end, so the first four characters keep the view's
        // own size and color.
        spannable1.setSpan(sizeSpan1, 4, spannable1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable1.setSpan(colorSpan, 4, spannable1.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.tvTotalFlyTime1.text = spannable1

        // Built the same way as the block above, using the direct-flight value and the
        // direct-flight label.
        val text2 = getString(com.jalnevel.module.common.R.string.title_direct_bring_fly) + '\n' + (if (data.flyDirectlyTime != null &&(data.flyDirectlyTime==null || data.flyDirectlyTime!=0L)) TimeUtils.computingTime2(data.flyDirectlyTime!!) else "-")
        binding.tvTotalFlyTime2.text = text2
        val spannable2 = SpannableString(binding.tvTotalFlyTime2.text.toString())
        spannable2.setSpan(sizeSpan1, 4, spannable2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable2.setSpan(colorSpan, 4, spannable2.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.tvTotalFlyTime2.text = spannable2

        // Counts follow the same rule as the times: null or 0 both show "-".
        binding.tvTotalCount1.text =
            if (data.flyTotal != null &&(data.flyTotal == null || data.flyTotal != 0)) data.flyTotal.toString() else "-"
        binding.tvTotalCount2.text =
            if (data.appointmentToFlyNum != null &&(data.appointmentToFlyNum == null || data.appointmentToFlyNum != 0)) data.appointmentToFlyNum.toString() else "-"
        binding.tvTotalCount3.text =
            if (data.flyDirectlyNum != null &&(data.flyDirectlyNum == null || data.flyDirectlyNum != 0)) data.flyDirectlyNum.toString() else "-"

        // Scores are only checked for null, so a score of 0 is shown as a number.
        binding.tvScore1.text = if (data.averageScore != null ) data.averageScore.toString() else "-"
        binding.tvScore2.text = if (data.maxScore != null ) data.maxScore.toString() else "-"
        binding.tvScore3.text = if (data.minScore != null ) data.minScore.toString() else "-"

        binding.tvFlyAloneCount.text = data.personalFlyNum.toString()
        // A null time is shown as the formatted value of 0.
        binding.tvFlyAloneTime.text = TimeUtils.computingTime2(data.personalFlyTime ?: 0L)
    }

    /**
     * Shows a blocking dialog until the request answers, then dismisses it in either case.
     */
    private fun getData() {
        LoadDialog.show(mContext)
        viewModel.getCoachFlyStatisticsData(mClassId).observe(this) { result ->
            LoadDialog.dismiss(mContext)
            // A code of "0" counts as success, and data is then expected to be non-null.
            if (result.code == "0") {
                mLoadingManager.showContent()
                setData(result.data!!)
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
                // On failure the message is toasted and the retry view replaces the content.
                mLoadingManager.showRetry()
            }
        }
    }

    /**
     * Fetches the coach's classes and offers them in a single-choice dialog, with a no-limit entry
     * in front.
     */
    private fun getMyClass() {
        viewModel.getMyClassForCoach().observe(this) { result ->
            if (result.code == "0") {
                result.data!!.run {
                    // With an empty class list no dialog opens and the filter stays as it is.
                    if (this.isNotEmpty()) {
                        val options = this.map {
                            it.name
                        } as ArrayList
                        // first entry means "no class filter"
                        options.add(0, getString(com.jalnevel.module.common.R.string.title_no_limit))
                        val title = getString(com.jalnevel.module.common.R.string.title_pls_select_class4)

                        // mChooseDialogIndex is passed as the preselected entry, so the dialog
                        // reopens on the last choice.
                        CommonChooseDialog.show(
                            supportFragmentManager,
                            title,
                            options,
                            mChooseDialogIndex
                        ) { position, _ ->
                            mChooseDialogIndex = position
                            if (mChooseDialogIndex==0){
                                mClassId = null
                                mTitleBar.getTvRight().text = getString(com.jalnevel.module.common.R.string.title_choose_class)
                            }else{
                                // Positions are shifted by one for the no-limit entry: picking
                                // position 2 selects this[1].
                                mClassId = this[mChooseDialogIndex-1].id
                                mTitleBar.getTvRight().text = this[mChooseDialogIndex-1].name
                            }
                            // Reloads after every pick, even when the same entry is chosen again.
                            getData()
                        }
                    }
                }
            }else{
                // Failures only show a toast; the current filter and data stay unchanged.
                ToastUtil.showToast(this,result.msg?:"")
            }
        }
    }

}
