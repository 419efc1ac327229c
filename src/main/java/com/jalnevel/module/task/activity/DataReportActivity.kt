/*
 * Shows a data report for one knowledge-point category: answer counters, a two-slice pie chart of
 * accuracy, and a line chart of accuracy over days or weeks. onCreate reads the enterprise flag
 * and the category id from the intent, then init chooses between the empty state, loading both
 * datasets, or plain content. getStatisticData passes its result to setData, which fills the
 * counters and then calls setChartData for the pie. getTrendData stores the trend list in
 * mListTrends and rebuilds the line chart through initLineChart and setData(). The two radio
 * groups change type and queryType, which the requests read, and then reload the affected data.
 */
package com.jalnevel.module.task.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.task.R
import com.jalnevel.module.task.bean.DataReportStatisticBean
import com.jalnevel.module.task.bean.DataReportTrendBean
import com.jalnevel.module.task.databinding.ActivityDataReportBinding
import com.jalnevel.module.task.utils.PieChartUtil
import com.jalnevel.module.task.view.DataReportViewModel

/**
 * 数据报告，包含饼状图和折线图
 */
class DataReportActivity : BaseBindingActivity<ActivityDataReportBinding>(), OnChartValueSelectedListener {
    private val TAG: String = "DataReportActivity"
    /**
     * Created lazily on first access and scoped to this activity through ViewModelProvider.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(DataReportViewModel::class.java) }

    //班级id
    private var mClassId: String? = null

    //查询类型：0-7天，1-4周
    private var queryType: Int = 0

    private var mChooseDialogIndex: Int = 0

    //分类id
    private var knowledgePointCategoryId: String = ""
    /**
     * Latest statistics result; setData stores it before setChartData reads its accuracy.
     */
    private var mDataReportStatisticBean: DataReportStatisticBean? = null

    //是否是企业的，true-企业端接口，false-普通用户接口
    private var isEnterprise = true

    //放置数据
    private var mListTrends: List<DataReportTrendBean> = ArrayList()

    /**
     * Sent with both requests; set to 2 when rbA is checked and to 0 when rbB is checked.
     */
    private var type = 2

    private var mSelectOption = -1
    /**
     * Assigned in init; fetch results and the retry view call it, so it must be set before any
     * request runs.
     */
    private lateinit var mLoadingManager: LoadingAndRetryManager

    companion object {
        /**
         * Starts the screen with no extras, so onCreate reads isEnterprise as false and a blank
         * category id, and init then shows the empty state.
         */
        fun toActivity(activity: Context) {
            val intent = Intent(activity, DataReportActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras are read before init, because init branches on knowledgePointCategoryId.
        isEnterprise = intent?.getBooleanExtra("isEnterprise", false) ?: false
        knowledgePointCategoryId = intent?.getStringExtra("knowledgePointCategoryId") ?: ""
        init(R.string.title_data_report, false)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Tapping the retry view reloads both the statistics and the trend.
        mLoadingManager = LoadingAndRetryManager(binding.root, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener {
                    getStatisticData()
                    getTrendData()
                }
            }
        })
        // With a blank category id no request is made.
        if (knowledgePointCategoryId.isBlank()) {
            mLoadingManager.showEmpty()
        } else {
            // Data is requested only when the stored user has a valid access token; otherwise
            // content is shown with nothing loaded.
            if (MyTextUtil.isValidate(AccountUtil.getUser()?.accessToken)) {
                getStatisticData()
                getTrendData()
            } else {
                mLoadingManager.showContent()
            }
        }
    }

    /**
     * Builds two slices in insertion order: the accuracy, and its remainder to 100 rounded with
     * the "%.2f" pattern. For example, an accuracy of 62.5 gives a remainder of 37.50.
     */
    private fun setChartData() {
        val values = LinkedHashMap<String, Float>()
        // The pie is hidden only when the accuracy is exactly 0f. A null bean compares as not
        // equal to 0f, so the pie stays visible.
        binding.pieChart.visibleOrGone(mDataReportStatisticBean?.accuracy != 0f)
        //熟练度
        val percentSkill = (mDataReportStatisticBean?.accuracy ?: 0f)
        values[getString(com.jalnevel.module.common.R.string.degree_proficiency4)] = percentSkill
        // 保留两位小数
        val unDoPercent = DoubleUtil.retainDecimalPoint((100 - percentSkill).toDouble(), "%.2f")
        values[getString(R.string.title_incorrect_percent)] = unDoPercent.toFloat()
        // The empty view is shown only when every slice value is zero; otherwise the pie is styled
        // and filled by PieChartUtil.
        val isEmpty = values.isEmpty() || values.all { it.value == 0f }
        if (isEmpty) {
            binding.emptyView.root.visible()
        } else {
            PieChartUtil.setPieChart(binding.pieChart, false)
            PieChartUtil.setPieChartData(this, binding.pieChart, values)
            // Pie selections are given empty callbacks, so only the line chart reports selections
            // to the activity.
            binding.pieChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                }

                override fun onNothingSelected() {
                }
            })
        }
    }

    /**
     * 设置数据
     */
    private fun setData(data: DataReportStatisticBean) {
        // Stored first because setChartData reads this field rather than taking a parameter.
        this.mDataReportStatisticBean = data
        binding.tvTotalCount1.text = "${data.answerCount}"
        binding.tvTotalCount2.text = "${data.correctCount}"
        binding.tvTotalCount3.text = "${data.days}"
        binding.tvScore1.text = "${data.statisticsVo.answerCount}"
        // The study-progress string is formatted with the accuracy of the nested statisticsVo, not
        // the top-level accuracy.
        binding.tvScore2.text = "${getString(com.jalnevel.module.common.R.string.title_study_progress, data.statisticsVo.accuracy.toString())}"
        setChartData()
    }

    /**
     * 折线图
     */
    private fun initLineChart() {
        // Runs on every successful trend response, so the full chart setup is applied again each
        // time before setData() loads the points.
        binding.lineChart.setBackgroundColor(Color.WHITE)

        binding.lineChart.description.isEnabled = false

        binding.lineChart.setTouchEnabled(false)

        binding.lineChart.setOnChartValueSelectedListener(this)

        binding.lineChart.setDrawGridBackground(false)

        binding.lineChart.setExtraOffsets(0f, 0f, 20f, 20f)

        binding.lineChart.setDragEnabled(true)
        binding.lineChart.setScaleEnabled(true)

        // if disabled, scaling can be done on x- and y-axis separately
        binding.lineChart.setPinchZoom(false)

        val xAxis = binding.lineChart.xAxis
        // The labels are tilted so that longer weekly labels of the form "start ~ end" fit under
        // each point.
        xAxis.labelRotationAngle = 305f
        xAxis.textSize = 8f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        //坐标轴上的网格(竖线)
        xAxis.enableGridDashedLine(10f, 10f, 0f)

        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                // Only whole-number x values get a label. For example, 3.0 maps to mListTrends[3],
                // while 2.5 gives "". Each date string must have at least five characters, because
                // the first five are dropped by substring(5).
                val pos: Int = value.toInt()
                var result = ""

                if (value == pos.toFloat()) {
                    result = if (queryType == 0) { //0-7天
                        mListTrends[pos].date.substring(5, mListTrends[pos].date.length)
                    } else {
                        val str1 = mListTrends[pos].dateStart.substring(5, mListTrends[pos].dateStart.length)
                        val str2 = mListTrends[pos].dateEnd.substring(5, mListTrends[pos].dateEnd.length)
                        "$str1 ~ $str2"
                    }
                }
                return result
            }
        }

        // Left-axis labels truncate to a whole percent, so 37.8 is shown as "37%".
        var leftAxisFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return "${value.toInt()}%"
            }

        }
        val leftAxis = binding.lineChart.axisLeft
        leftAxis.valueFormatter = leftAxisFormatter
        binding.lineChart.axisRight.isEnabled = false
        binding.lineChart.axisLeft.setDrawGridLines(true)
        binding.lineChart.xAxis.setDrawGridLines(false)
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        // The axis is fixed to 0–100 to match accuracy given as a percentage.
        leftAxis.axisMaximum = 100f
        leftAxis.axisMinimum = 0f
        leftAxis.setDrawLimitLinesBehindData(true)

        setData()
        binding.lineChart.legend.form = Legend.LegendForm.LINE
    }

    /**
     * Creates one Entry per trend item, with x equal to its index and y equal to its accuracy, so
     * x values run from 0 to size−1.
     */
    private fun setData() {
        //设置x轴的数据  就是设置有几天
        val values = ArrayList<Entry>()
        for (i in mListTrends.indices) {
            values.add(Entry(i.toFloat(), mListTrends[i].accuracy, ContextCompat.getDrawable(mContext, R.drawable.shape_rectangle_blue_conner22)))
        }
        Log.e(TAG, "setData: $values")

        // Any existing chart data has its values cleared and the chart is redrawn before the new
        // points are applied.
        if (binding.lineChart.data != null) {
            (binding.lineChart.data as LineData).clearValues()
            binding.lineChart.invalidate()
        }
        // When a dataset exists, its values are swapped and the dataset, the data and the chart
        // are each notified; otherwise a new styled dataset is created.
        if (binding.lineChart.data != null && (binding.lineChart.data as LineData).dataSetCount > 0) {
            val set1 = (binding.lineChart.data as LineData).getDataSetByIndex(0) as LineDataSet
            set1.values = values
            set1.notifyDataSetChanged()
            (binding.lineChart.data as LineData).notifyDataChanged()
            binding.lineChart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            val set1 = LineDataSet(values, getString(com.jalnevel.module.common.R.string.title_date))
            set1.setDrawIcons(false)
            set1.color = ContextCompat.getColor(this, R.color.color_158afe)
            set1.setCircleColor(ContextCompat.getColor(this, R.color.color_158afe))
            // line thickness and point size
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER
            set1.lineWidth = 1f
            set1.circleRadius = 3f
            set1.setDrawCircleHole(false)
            set1.setValueTextSize(9f)

            set1.valueTextColor = ContextCompat.getColor(this, R.color.color_158afe)

            // set the filled area
            set1.setDrawFilled(true)

            // The fill reaches down to the left-axis minimum, which is fixed at 0 in
            // initLineChart.
            set1.fillFormatter = IFillFormatter { _, _ ->
                binding.lineChart.axisLeft.axisMinimum
            }

            // set color of filled area
            if (Utils.getSDKInt() >= 18) {
                // drawables only supported on api level 18 and above
                val drawable = ContextCompat.getDrawable(this, R.drawable.bg_line_chart)
                set1.fillDrawable = drawable
            } else {
                set1.fillColor = Color.BLACK
            }

            // The chart holds exactly one dataset, which is the index that the reuse branch above
            // reads.
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets

            // create a data object with the data sets
            val data = LineData(dataSets)

            // set data
            binding.lineChart.setData(data)
        }
    }

    /**
     * rg changes type, which both requests use, so it reloads both datasets.
     */
    override fun initListener() {
        super.initListener()
        binding.rg.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == binding.rbA.id) {
                type = 2
            } else if (checkedId == binding.rbB.id) {
                type = 0
            }
            getStatisticData()
            getTrendData()
        }
        // rgDate moves the underline drawable and the bold text to the checked option. It reloads
        // only the trend, since the statistics request does not take queryType.
        binding.rgDate.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == binding.rbSevenDays.id) {
                queryType = 0
                binding.rbSevenDays.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, com.jalnevel.module.common.R.drawable.shape_rectangle_purple_radius20)
                binding.rbFourWeeks.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.rbSevenDays.setTypeface(null, Typeface.BOLD)
                binding.rbFourWeeks.setTypeface(null, Typeface.NORMAL)
            } else if (checkedId == binding.rbFourWeeks.id) {
                queryType = 1
                binding.rbFourWeeks.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, com.jalnevel.module.common.R.drawable.shape_rectangle_purple_radius20)
                binding.rbSevenDays.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.rbFourWeeks.setTypeface(null, Typeface.BOLD)
                binding.rbSevenDays.setTypeface(null, Typeface.NORMAL)
            }
            getTrendData()
        }
    }

    /**
     * 获得报告
     */
    private fun getTrendData() {
        // The enterprise and user endpoints take the same category id, queryType and type.
        var trendData = if (isEnterprise) {
            viewModel.getEnterpriseDataReportTrend(knowledgePointCategoryId, queryType, type)
        } else {
            viewModel.getDataReportTrend(knowledgePointCategoryId, queryType, type)
        }
        // Code "0" means success. Results are observed with this activity as the lifecycle owner,
        // and data!! throws if a success arrives without data.
        trendData.observe(this@DataReportActivity) { result ->
            if (result.code == "0") {
                mLoadingManager.showContent()
                // The list is replaced before initLineChart, because both setData() and the x-axis
                // formatter read it.
                mListTrends = result.data!!
                //画折线图
                initLineChart()
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
                // On failure, a toast shows the message (or empty text when there is none), then
                // the retry view appears.
                mLoadingManager.showRetry()
            }
        }
    }

    /**
     * 获得统计数据，例如完成了多少道题目，一共多少道题目
     */
    private fun getStatisticData() {
        // Uses the same endpoint choice as getTrendData, but without queryType.
        var statisticData = if (isEnterprise) {
            viewModel.getEnterpriseDataReportStatistic(knowledgePointCategoryId, type)
        } else {
            viewModel.getDataReportStatistic(knowledgePointCategoryId, type)
        }
        statisticData.observe(this@DataReportActivity) { result ->
            if (result.code == "0") {
                //画饼状图
                setData(result.data!!)
            } else {
                // A statistics failure also switches the whole screen to the retry view, even if
                // the trend has loaded.
                ToastUtil.showToast(mContext, result.msg ?: "")
                mLoadingManager.showRetry()
            }
        }
    }

    /**
     * Line-chart callback (registered in initLineChart); it only logs.
     */
    override fun onNothingSelected() {
        Log.i("Nothing selected", "Nothing selected.")
    }

    /**
     * Logs the selected entry along with the chart's visible x range and data bounds; nothing on
     * screen changes.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        Log.i("Entry selected", e.toString())

        Log.i("LOW HIGH", "low: " + binding.lineChart.lowestVisibleX + ", high: " + binding.lineChart.highestVisibleX)
        Log.i("MIN MAX", "xMin: " + binding.lineChart.xChartMin + ", xMax: " + binding.lineChart.xChartMax + ", yMin: " + binding.lineChart.yChartMin
                + ", yMax: " + binding.lineChart.yChartMax)


    }

}
