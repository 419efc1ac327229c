/*
 * Configures MPAndroidChart pie charts. setPieChart sets the look, percent mode and legend, and
 * setPieChartData turns a label-to-value map into slices, colors and outside labels, then redraws
 * with an animation. Slices and colors are built by iterating the same map, so they line up in the
 * map's iteration order. The last entry list is kept in object-wide state and replaced on every
 * data call.
 */
package com.jalnevel.module.task.utils

import android.content.Context
import android.graphics.Color
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil

object PieChartUtil {

    /**
     * Fallback colors, used for slices whose label is not in colorMap; they cycle by slice index.
     */
    val PIE_COLORS = intArrayOf(Color.parseColor("#0DA5FF"), Color.parseColor("#F3F3F3"))

    /**
     * Fixed colors keyed by slice label; a slice whose label equals a key exactly gets that color.
     */
    val colorMap = mutableMapOf(
        "EnumCommissionSaleType.COMMISSION_COURSE_FEE.desc" to Color.parseColor("#4973ED")
    )

    /**
     * Each setPieChartData call overwrites this, and it is shared by every chart using this
     * object.
     */
    private var entries: MutableList<PieEntry>? = null


    fun setPieChart(pieChart: PieChart, showLegend: Boolean, ) {
        // In percent mode the formatter receives each slice's share of the total, not its raw
        // value, so values 1 and 3 become 25 and 75.
        pieChart.setUsePercentValues(true)
        val description = pieChart.description
        description.isEnabled = false
        //设置是否可以转动
        pieChart.isRotationEnabled = true
        //高亮设置
        pieChart.isHighlightPerTapEnabled = true
        //是否画中间字
        pieChart.setDrawCenterText(true)
        // Entry labels are off, and the label text reaches the chart through the value formatter,
        // which puts it in front of the percent.
        pieChart.setDrawEntryLabels(false)
        pieChart.setDrawHoleEnabled(true)
        pieChart.setEntryLabelColor(Color.parseColor("#4E6AEC"))
        pieChart.setEntryLabelTextSize(12f)
        pieChart.setExtraOffsets(40f, 5f, 40f, 5f)
        pieChart.dragDecelerationFrictionCoef = 0.35f
        pieChart.transparentCircleRadius = 50f
        pieChart.setHoleColor(Color.TRANSPARENT)
        pieChart.setTransparentCircleColor(Color.WHITE)
        pieChart.setTransparentCircleAlpha(110)
        val legend = pieChart.legend
        if (showLegend) {
            legend.isEnabled = true
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
            legend.orientation = Legend.LegendOrientation.HORIZONTAL
            legend.setDrawInside(false)
            legend.direction = Legend.LegendDirection.LEFT_TO_RIGHT
        } else {
            legend.isEnabled = false
        }
    }

    fun setPieChartData(
        context: Context,
        pieChart: PieChart,
        pieValues: Map<String, Float>
    ) {
        val colors = mutableListOf<Int>()
        // Every entry adds one color, from colorMap or from PIE_COLORS, so colors match slices by
        // position.
        if (pieValues.isNotEmpty()) {
            for (pie in pieValues) {
                val pieKey = pie.key
                // The number of colors so far equals this entry's index, so it both detects a miss
                // and picks the fallback. With no labels mapped, slices 0, 1 and 2 get blue, grey,
                // blue.
                val matchedBefore = colors.size
                for (color in colorMap) {
                    val colorKey = color.key
                    val colorValue = color.value
                    if (pieKey == colorKey) {
                        colors.add(colorValue)
                        break
                    }
                }
                if (colors.size == matchedBefore) {
                    colors.add(PIE_COLORS[matchedBefore % PIE_COLORS.size])
                }
            }
        }
        // A fresh list on each call keeps old slices from carrying over.
        entries = ArrayList()
        for (number in pieValues) {
            entries!!.add(PieEntry(number.value, number.key))
        }
        val dataSet = PieDataSet(entries, "")
        // 设置饼图各区块的间隙大小
        dataSet.sliceSpace = 1f
        // 设置饼图各区块被选中后展出的大小
        dataSet.selectionShift = 6f
        // 编辑每个区块颜色
        if (MyTextUtil.isValidate(colors)) {
            dataSet.colors = colors
        } else {
            dataSet.colors = PIE_COLORS.toList()
        }
        dataSet.valueTextSize = 5f
        //文字显示线偏移，就是离饼图的距离
        dataSet.valueLinePart1OffsetPercentage = 80f
        dataSet.valueLinePart1Length = 0.3f
        dataSet.valueLinePart2Length = 0.3f
        dataSet.valueLineColor = Color.parseColor("#4E6AEC")
        // The label and the value both sit outside the slice, joined to it by the two-part line
        // set above.
        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        dataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        val data = PieData(dataSet)
        // PieData applies this size and color to its data sets, so 11f replaces the 5f set on the
        // data set.
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.parseColor("#4E6AEC"))
        data.setValueFormatter(DefaultValueFormatter(context))
        pieChart.data = data
        // Clears any slice left selected from the previous data before redrawing.
        pieChart.highlightValues(null)
        pieChart.invalidate()
        pieChart.animateX(500, Easing.EaseInOutQuad)
    }

    /**
     * Builds the text drawn beside each slice from its entry label and percent.
     */
    private class DefaultValueFormatter : ValueFormatter {
        private var mContext: Context? = null

        constructor()

        constructor(context: Context) : this() {
            mContext = context
        }

        /**
         * The label is the entry's label, the value passed in, rounded to two decimals so the
         * percent computed from 2-decimal values shows no float noise, and a percent sign.
         */
        override fun getPieLabel(value: Float, pieEntry: PieEntry): String {
            return "${pieEntry.label}  ${DoubleUtil.round(value.toDouble(), 2)}%"
        }
    }
}
