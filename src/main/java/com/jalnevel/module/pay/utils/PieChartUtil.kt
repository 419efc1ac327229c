/*
 * Configures and fills MPAndroidChart pie charts that show amounts by category. setPieChart
 * applies display options such as the hole, rotation, offsets and an optional top legend.
 * setPieChartData turns a label-to-amount map into one slice per entry and picks each slice's
 * color by matching its label against the text of colorMap's string resources. It also attaches a
 * formatter that prints each label with its amount. The two calls change separate settings, and
 * each data call replaces the previous entries and colors.
 */
package com.jalnevel.module.pay.utils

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
import com.jalnevel.module.pay.bean.EnumCommissionSaleType

/**
 * @Description:    饼状图工具类
 */
object PieChartUtil {
    val PIE_COLORS = intArrayOf(Color.parseColor("#FE5D4D"), Color.parseColor("#FBC547"),Color.parseColor("#737DDE"),
        Color.parseColor("#2FC25B"), Color.parseColor("#1890FF"))

    /**
     * Keys are string resource IDs, resolved with context.getString before they are compared with
     * labels. The sixth category gets a color that PIE_COLORS does not contain.
     */
    val colorMap: MutableMap<Int, Int> = mutableMapOf(
        EnumCommissionSaleType.COMMISSION_COURSE_FEE.desc to Color.parseColor("#FE5D4D"),
        EnumCommissionSaleType.COMMISSION_COMBO_FEE.desc to Color.parseColor("#FBC547"),
        EnumCommissionSaleType.COMMISSION_RESERVATION_FEE.desc to Color.parseColor("#737DDE"),
        EnumCommissionSaleType.COMMISSION_EXAM_FEE.desc to Color.parseColor("#2FC25B"),
        EnumCommissionSaleType.COMMISSION_APPLICATION_FEE.desc to Color.parseColor("#1890FF"),
        EnumCommissionSaleType.COMMISSION_MOCK_EXAM_FEE.desc to Color.parseColor("#93D66C")
    )

    /**
     * Rebuilt by every setPieChartData call and shared by all charts filled through this object.
     */
    private var entries: MutableList<PieEntry>? = null

    /**
     * 设置饼图基本数据
     * @param showLegend 是否显示图例
     */
    fun setPieChart(pieChart: PieChart, showLegend: Boolean) {
        // The chart passes percentages to the formatter, but DefaultValueFormatter prints the
        // entry's raw amount instead.
        pieChart.setUsePercentValues(true)
        pieChart.description.isEnabled = false
        pieChart.setRotationEnabled(true)
        pieChart.setHighlightPerTapEnabled(true)

        pieChart.setDrawCenterText(true)
        pieChart.setDrawEntryLabels(false)
        //大孔是否显示
        pieChart.isDrawHoleEnabled  = true
        pieChart.setEntryLabelColor(Color.parseColor("#666666"))
        pieChart.setEntryLabelTextSize(10f)
        // The wide left and right offsets leave room for labels drawn outside the slices on value
        // lines.
        pieChart.setExtraOffsets(40f, 5f, 40f, 5f)
        pieChart.dragDecelerationFrictionCoef = 0.35f
        pieChart.transparentCircleRadius = 61f
        pieChart.setHoleColor(Color.TRANSPARENT)
        pieChart.setTransparentCircleColor(Color.WHITE)
        pieChart.setTransparentCircleAlpha(110)
        val legend = pieChart.legend//设置比例图
        if (showLegend) {
            legend.isEnabled = true
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER //水平方式的对齐位置
            legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
            legend.orientation = Legend.LegendOrientation.HORIZONTAL
            legend.setDrawInside(false)
            legend.direction = Legend.LegendDirection.LEFT_TO_RIGHT
        } else {
            legend.isEnabled = false
        }
    }

    /**
     * 设置饼图数据
     */
    fun setPieChartData(context:Context,pieChart: PieChart, pieValues: Map<String, Float>) {

        // Adds one color per label, in pieValues order. A label with no match takes the fallback
        // palette color at its position, so colors line up with the slices.
        var colorList = mutableListOf<Int>()
        if(pieValues.isNotEmpty()){
            for ((i, p) in pieValues.entries.withIndex()){
                // The index wraps around the five fallback colors, so the sixth label, at i = 5,
                // starts with PIE_COLORS[0] and keeps it unless its text matches a colorMap
                // resource.
                var color = PIE_COLORS[i % PIE_COLORS.size]
                for (c in colorMap){
                    val key = c.key
                    val value = c.value
                    if(p.key == context.getString(key)){
                        color = value
                        break
                    }
                }
                colorList.add(color)
            }
        }

        entries = ArrayList()
        // Slices follow the map's iteration order, which is also the order of the color loop, so
        // color i belongs to slice i.
        for ((key, value) in pieValues)
            entries!!.add(PieEntry(value, key))
        val dataSet = PieDataSet(entries, "")

        dataSet.sliceSpace = 1f
        dataSet.selectionShift = 6f
        // If the matched list fails the check, for example when pieValues is empty, the fixed
        // palette is used.
        if (MyTextUtil.isValidate(colorList)){
            dataSet.colors = colorList

        }else{
            dataSet.colors = PIE_COLORS.toList()
        }
        dataSet.valueTextSize = 5f
        dataSet.valueLinePart1OffsetPercentage = 80f
        dataSet.valueLinePart1Length = 0.4f
        dataSet.valueLinePart2Length = 0.3f
        dataSet.valueLineColor = Color.parseColor("#666666")
        dataSet.yValuePosition  = PieDataSet.ValuePosition.OUTSIDE_SLICE
        dataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        val pieData = PieData(dataSet)
        pieData.setValueTextSize(10f)
        pieData.setValueTextColor(Color.parseColor("#666666"))
        pieData.setValueFormatter(DefaultValueFormatter())
        pieChart.data = pieData
        // Clears any slice highlighted on the previous data, then redraws and runs a 1000 ms
        // ease-in-out animation along X.
        pieChart.highlightValues(null)
        pieChart.invalidate()
        pieChart.animateX(1000, Easing.EaseInOutQuad)
    }

    private class DefaultValueFormatter : ValueFormatter() {
        override fun getPieLabel(value: Float, pieEntry: PieEntry): String {
            // Ignores the percent value it is given and appends the entry's original amount,
            // formatted by DoubleUtil.getYuanPrice, to the label.
            return pieEntry.label + DoubleUtil.getYuanPrice(pieEntry.value)
        }
    }
}
