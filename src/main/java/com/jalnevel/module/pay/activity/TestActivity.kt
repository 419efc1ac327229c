/*
 * Displays a sample pie chart of five water-quality classes through PieChartUtil and attaches a
 * value selection listener.
 */
package com.jalnevel.module.pay.activity

import android.os.Bundle
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.pay.databinding.ActivityTestBinding
import com.jalnevel.module.pay.utils.PieChartUtil

class TestActivity : BaseBindingActivity<ActivityTestBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(-1)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // A label-to-value map handed to PieChartUtil; the five values sum to 85.
        val data = mapOf<String, Float>(
            "Ⅰ类水" to 8f,
            "Ⅱ类水" to 12f,
            "Ⅲ类水" to 31f,
            "Ⅳ类水" to 24f,
            "Ⅴ类水" to 10f
        )
        // The chart is configured before its data is set.
        PieChartUtil.setPieChart(binding.pieChart, false)
        PieChartUtil.setPieChartData(this, binding.pieChart, data)
        binding.pieChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onNothingSelected() {

            }

            // Pie charts report selections as PieEntry objects, so the Entry is cast to that type.
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                val pieEntry = e as PieEntry
            }
        })

    }
}
