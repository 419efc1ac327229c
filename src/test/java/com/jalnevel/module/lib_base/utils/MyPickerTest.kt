/*
 * Tests MyPicker against a JSON array of provinces whose third entry is the number 7 and whose
 * fourth has no cityList. parseData keeps only the entries before the bad one. showOptions shows
 * the parsed provinces in a list dialog and reports the tapped row's position to its listener.
 */
package com.jalnevel.module.lib_base.utils

import android.app.AlertDialog
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.jalnevel.module.lib_base.bean.ProvinceJsonBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MyPickerTest {

    private val json = """[{"name":"湖北省","cityList":[{"name":"武汉市","area":["江岸区","洪山区"]}]},
        {"name":"湖南省","cityList":[{"name":"长沙市","area":["岳麓区"]}]}, 7, {"name":"广东省"}]"""

    @Test
    fun aPickedProvinceIsReportedByItsPosition() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var picked = -1

        // The 0 and the title 省份 are passed unchanged. Of the listener's four values, only the
        // first option index is kept.
        MyPicker.showOptions(activity, MyPicker.parseData(json), 0, { options1, _, _, _ -> picked = options1 }, "省份")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("湖南省", dialog.listView.adapter.getItem(1).toString())
        // Clicking row 1 picks 湖南省; the click is handled once the main looper is idled.
        shadowOf(dialog.listView).performItemClick(1)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, picked)
    }

    @Test
    fun provinceDataIsReadUpToTheFirstBadEntry() {
        val provinces = MyPicker.parseData(json)

        assertEquals(listOf("湖北省", "湖南省"), provinces.map { it.pickerViewText })
        assertEquals(listOf("江岸区", "洪山区"), provinces[0].cityList[0].area)
        // A JSON object instead of an array gives an empty list rather than an error.
        assertEquals(0, MyPicker.parseData("{}").size)
    }
}
