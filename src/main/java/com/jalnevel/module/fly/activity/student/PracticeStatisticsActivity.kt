/*
 * Shows a student's flight practice statistics: onCreate starts two independent ViewModel
 * requests, one filling time, count and score views and one drawing per-label counts as a bar
 * chart. init builds a loading-and-retry overlay over the root view. getData switches that overlay
 * to content on success or to a retry view whose click runs getData again. The chart request does
 * not use the overlay; it falls back to an empty view. init assigns the lateinit overlay manager,
 * so it must run before getData.
 */
package com.jalnevel.module.fly.activity.student

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.bean.FlyGuideChildEntity
import com.jalnevel.module.fly.bean.FlyStatisticsEntity
import com.jalnevel.module.fly.databinding.ActivityPracticeStatisticsBinding
import com.jalnevel.module.fly.viewmodel.FlyViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.view.LoadDialog

/**
 * 飞行练习统计(学生端)
 */
class PracticeStatisticsActivity :
    BaseBindingActivity<ActivityPracticeStatisticsBinding>() {
    /**
     * Created on first access and scoped to this activity through ViewModelProvider.
     */
    private val viewModel by lazy { ViewModelProvider(this)[FlyViewModel::class.java] }
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private val TAG = "PracticeStatisticsActiv"
    private var mSelectOption = -1

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The retry view's click handler calls getData, so a failed load can be repeated without
        // leaving the screen.
        mLoadingManager =
            LoadingAndRetryManager(binding.root, object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener {
                        getData()
                    }
                }
            })
        // The overlay stays in its loading state until getData's first response switches it to
        // content or retry.
        mLoadingManager.showLoading()
        binding.barChart.setNoDataText("")
        binding.barChart.setNoDataTextColor(Color.BLUE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.title_practice_statistics, false)
        // Must follow init, because getData and its failure path use mLoadingManager, which init
        // assigns.
        getData()
        getGuideLabelsStatistics()
    }


    /**
     * 加油标签统计
     */
    private fun showBarChart(guideLabels: List<FlyGuideChildEntity>) {
        // On an empty list the chart is left unconfigured and only the empty view is made visible.
        if (guideLabels.isEmpty()) {
            binding.emptyView.root.visible()
            return
        }
        with(binding.barChart) {
            //缩放禁用
            setScaleEnabled(false)
            // 禁止双击放大图表
            setDoubleTapToZoomEnabled(false)
            // With touch disabled the chart ignores every gesture, so the zoom flags above only
            // matter if touch is turned back on.
            setTouchEnabled(false)
            axisLeft.setDrawGridLines(false)
            xAxis.setDrawGridLines(false)
            //设置左下标签旋转
            xAxis.labelRotationAngle = 0F
            //设置图表四周的额外偏移
            setExtraOffsets(15f, 30f, 0f, 0f)
            //设置图例
            legend.isEnabled = true
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            //执行动画
            animateXY(1000, 1000)
        }
        //设置描述
        val desc = Description()
        desc.text = getString(R.string.title_statistical_chart)
        desc.isEnabled = false
        binding.barChart.description = desc
        //柱状图数据
        val yValues = ArrayList<BarEntry>()
        //x轴显示的标签
        val list = mutableListOf<String>()
        // Bars get x values from size down to 1, while the label list is filled in reverse order.
        // With three labels A, B, C the entries are (3, A), (2, B), (1, C) and the list is [C, B,
        // A]. The formatter maps x=3 to list[2]=A, so each bar keeps its own name and the first
        // label is drawn rightmost.
        for (i in guideLabels.indices) {
            val value = guideLabels.size - i
            yValues.add(BarEntry(value.toFloat(), guideLabels[i].count.toFloat()))
            list.add(guideLabels[guideLabels.size - i - 1].name)
        }

        with(binding.barChart.xAxis) {
            //设置x轴在底部
            position = XAxis.XAxisPosition.BOTTOM
            //设置最小间隔
            granularity = 1f
            // A step of 1 keeps the axis from placing labels at fractional x values, which toInt
            // in the formatter would truncate onto a neighbouring bar's name.
            isGranularityEnabled = true
            //设置显示标签数量
            labelCount = list.size
            //按柱子的x值(从1开始)显示对应的标签
            valueFormatter = object : IndexAxisValueFormatter(list) {
                override fun getFormattedValue(value: Float): String {
                    // Bar x values run from 1 to list.size, so subtracting 1 gives indexes 0 to
                    // size-1.
                    return list[value.toInt() - 1]
                }
            }
        }

        with(binding.barChart.axisRight) {
            //隐藏右侧的Y轴
            isEnabled = false
        }
        with(binding.barChart.axisLeft) {
            // 设置Y轴的最小值
            axisMinimum = 0f
            // 设置标签大小
            textSize = 12f
            //设置固定间隔
            granularity = 1f
            isGranularityEnabled = true
            //设置显示内容
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // Counts are whole numbers, so left-axis labels drop the decimal part.
                    return value.toInt().toString()
                }
            }
        }
        //设置柱状图的数据
        val barDataSet = BarDataSet(yValues, getString(R.string.title_fly_guide_labels_count))
        //单个条形的颜色
        barDataSet.color = ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_1890FF)
        //柱形的数值颜色
        barDataSet.valueTextColor = Color.RED
        //数值大小
        barDataSet.valueTextSize = 12f
        //数值显示方法
        barDataSet.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString()
            }
        }
        // Values are not drawn on the bars, so the value colour, size and formatter set above only
        // take effect if this flag is turned on.
        barDataSet.setDrawValues(false)

        // Height grows with the number of labels: one label gives 120dp, two give 80dp, five give
        // 200dp.
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            DensityUtil.dp2px(mContext, if (list.size == 1) list.size * 120 else list.size * 40)
        )
        binding.barChart.layoutParams = layoutParams

        //把条形图的数据加入集合
        var barData = BarData()
        // After the data is attached below, each bar is set to 0.6 x-units wide. With x values
        // spaced by 1, that leaves a gap of about 0.4 between neighbouring bars.
        barData.addDataSet(barDataSet)

        //添加给柱状图
        binding.barChart.data = barData
        //设置柱子宽度
        barData?.barWidth = 0.6f
    }

    /**
     * 设置数据
     */
    private fun setData(data: FlyStatisticsEntity) {
        //飞行总时长，单位部分单独调整字号
        binding.tvTotalFlyTime.text = data.flyTotalTime?.let { TimeUtils.computingTime2(it) } ?: "-"
        // Wrapping the formatted total lets the unit characters be drawn at 14dp while the digits
        // keep the view's own text size.
        val spannableString = SpannableString(binding.tvTotalFlyTime.text)
        // The branch is chosen by the largest unit found: 小时 marks the hour, 分 and 秒 unit
        // characters as well, 分 alone marks minutes and seconds, and 秒 alone marks only seconds.
        // If none is found, for example when the text is "-", no span is set.
        if (spannableString.contains("小时")) {
            spannableString.setSpan(
                AbsoluteSizeSpan(14, true),
                spannableString.indexOf("小"),
                spannableString.indexOf("时") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                AbsoluteSizeSpan(14, true),
                spannableString.indexOf("分"),
                spannableString.indexOf("分") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                AbsoluteSizeSpan(14, true),
                spannableString.indexOf("秒"),
                spannableString.indexOf("秒") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (spannableString.contains("分")) {
            spannableString.setSpan(
                AbsoluteSizeSpan(14, true),
                spannableString.indexOf("分"),
                spannableString.indexOf("分") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                AbsoluteSizeSpan(14, true),
                spannableString.indexOf("秒"),
                spannableString.indexOf("秒") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (spannableString.contains("秒")) {
            spannableString.setSpan(
                AbsoluteSizeSpan(14, true),
                spannableString.indexOf("秒"),
                spannableString.indexOf("秒") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvTotalFlyTime.text = spannableString

        // One size span and one colour span object are passed to all three labelled time views
        // below.
        val sizeSpan = AbsoluteSizeSpan(14, true)
        val colorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                mContext,
                com.jalnevel.module.common.R.color.color_333
            )
        )
        //预约飞行时长：
        binding.tvTotalFlyTime1.text =
            "${getString(com.jalnevel.module.common.R.string.title_appointment_bring_fly)}\n${
                if (data.appointmentToFlyTime == null || data.appointmentToFlyTime == 0L) "-" else
                    TimeUtils.computingTime2(data.appointmentToFlyTime!!)
            }"
        // toString discards any earlier styling. Both spans cover the text from offset 4 to the
        // end, and the colour span's inclusive end also covers text inserted at that end.
        val spannableString2 = SpannableString(binding.tvTotalFlyTime1.text.toString())
        spannableString2.setSpan(
            sizeSpan,
            4,
            spannableString2.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString2.setSpan(
            colorSpan,
            4,
            spannableString2.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvTotalFlyTime1.text = spannableString2
        //直接飞行时长：
        binding.tvTotalFlyTime2.text =
            "${getString(com.jalnevel.module.common.R.string.title_direct_bring_fly)}\n${
                if (data.flyDirectlyTime == 0L || data.flyDirectlyTime == null) "-" else
                    TimeUtils.computingTime2(data.flyDirectlyTime!!)
            }"
        val spannableString3 = SpannableString(binding.tvTotalFlyTime2.text.toString())
        spannableString3.setSpan(
            sizeSpan,
            4,
            spannableString3.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString3.setSpan(
            colorSpan,
            4,
            spannableString3.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvTotalFlyTime2.text = spannableString3
        //个人飞行时长:
        binding.tvTotalFlyTime3.text = "${getString(R.string.title_personal_fly)}\n${
            if (data.personalFlyTime == 0L || data.personalFlyTime == null) "-" else
                TimeUtils.computingTime2(data.personalFlyTime!!)
        }"
        val spannableString4 = SpannableString(binding.tvTotalFlyTime3.text.toString())
        spannableString4.setSpan(
            sizeSpan,
            4,
            spannableString4.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString4.setSpan(
            colorSpan,
            4,
            spannableString4.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // In the assignments that follow, a count shows "-" when it is null or zero. A score shows
        // "-" only when it is null, so a score of 0 is displayed as 0.
        binding.tvTotalFlyTime3.text = spannableString4
        //总飞行次数
        binding.tvTotalCount1.text = if (data.flyTotal == 0 || data.flyTotal == null) "-" else
            (data.flyTotal).toString()
        //预约飞行次数
        binding.tvTotalCount2.text = if (data.appointmentToFlyNum == 0 || data.appointmentToFlyNum == null) "-" else
            (data.appointmentToFlyNum).toString()
        //直接飞行次数
        binding.tvTotalCount3.text = if (data.flyDirectlyNum == 0 || data.flyDirectlyNum == null) "-" else
            (data.flyDirectlyNum).toString()
        //个人飞行次数
        binding.tvTotalCount4.text = if (data.personalFlyNum == 0 || data.personalFlyNum == null) "-" else
            (data.personalFlyNum).toString()
        //平均分
        binding.tvScore1.text = data.averageScore?.toString() ?: "-"
        //最高分
        binding.tvScore2.text = data.maxScore?.toString() ?: "-"
        //最低分
        binding.tvScore3.text = data.minScore?.toString() ?: "-"

    }


    /**
     * Only delegates to the base class; this screen registers no extra listeners.
     */
    override fun initListener() {
        super.initListener()

    }

    /**
     * Only delegates to the base class; no view click is handled here.
     */
    override fun onClick(v: View?) {
        super.onClick(v)

    }

    /**
     * 获取学生飞行练习统计数据
     */
    private fun getData() {
        // The dialog covers the request and is dismissed as the first step of the observer,
        // whatever the result.
        LoadDialog.show(mContext)
        viewModel.getStudentFlyStatisticsData().observe(this) {
            LoadDialog.dismiss(mContext)
            // The string "0" is treated as success, and the response is expected to carry data.
            // Any other code shows the message, or an empty toast if there is none, and switches
            // the overlay to retry.
            if (it.code == "0") {
                mLoadingManager.showContent()
                setData(it.data!!)
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
                mLoadingManager.showRetry()
            }
        }
    }

    /**
     * 获取加油标签名称统计
     */
    private fun getGuideLabelsStatistics() {
        // This request shows no loading dialog and never touches the overlay. On failure it only
        // toasts and reveals the empty view, and it offers no retry.
        viewModel.getGuideLabelsStatistics().observe(this) {
            if (it.code == "0") {
                // Success hands the label list straight to showBarChart, where an empty list leads
                // to the empty view.
                showBarChart(it.data!!)
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
                binding.emptyView.root.visible()
            }
        }
    }

    companion object {
        /**
         * Starts the screen with a plain intent; no extras are passed, and both requests need no
         * arguments from the caller.
         */
        fun toActivity(activity: Context) {
            val intent = Intent(activity, PracticeStatisticsActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
