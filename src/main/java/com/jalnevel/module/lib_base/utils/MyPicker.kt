/*
 * Wraps the OptionsPickerBuilder and TimePickerBuilder dialogs behind static helpers and loads
 * province JSON from assets into ProvinceJsonBean objects. Each show method follows the same
 * sequence: it builds a black-titled picker that closes on an outside tap and forwards the
 * confirmed selection to an optional listener. It sets a title only when one is accepted, then
 * shows the dialog. getJson and parseData are meant to be chained: the text read from an asset
 * becomes the input for parseData. No state is kept between calls.
 */
package com.jalnevel.module.lib_base.utils

import android.content.Context
import android.graphics.Color
import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.google.gson.Gson
import com.jalnevel.module.lib_base.bean.ProvinceJsonBean
import org.json.JSONArray
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Calendar
import java.util.Date

class MyPicker {

    /**
     * Receives the confirmed column indexes and the view from an options picker, so callers need
     * not depend on the library's own listener type.
     */
    fun interface PickerOptionsListener {
        /**
         * 选择选项
         * **/
        fun onSelect(options1: Int, option2: Int, options3: Int, v: View?)
    }

    /**
     * Receives the confirmed date from a time picker, along with the view the library passes.
     */
    fun interface PickerTimeListener {
        /**
         * 选择时间
         * **/
        fun onSelect(date: Date, v: View?)
    }

    companion object {

        /**
         * 显示选项选择器
         */
        fun <T> showOptions(
            context: Context,
            list: List<T>,
            oldSelectPosition: Int,
            listener: PickerOptionsListener? = null,
            titleName: String? = null,
            contentTextSize: Int = 18,
        ) {

            // With a null listener the dialog still works, but the confirmed choice is dropped.
            // oldSelectPosition is the index preselected in the single column.
            val pickerView =
                OptionsPickerBuilder(context) { options1, options2, options3, v ->
                    listener?.onSelect(options1, options2, options3, v)
                }.setTitleColor(Color.BLACK)
                    .setSelectOptions(oldSelectPosition)
                    .setOutSideCancelable(true)
                    .setContentTextSize(contentTextSize)
                    .build<Any>()

            // The title is set only when MyTextUtil.isValidate accepts titleName, so the builder's
            // default title is left alone otherwise.
            if (MyTextUtil.isValidate(titleName)) {
                pickerView.setTitleText(titleName)
            }

            // The data must be attached before show() so the wheel opens with the list's items.
            pickerView.setPicker(list)
            pickerView.show()

        }


        /**
         * 显示两级选项选择器
         */
        fun <T> showOptions(
            context: Context,
            list: List<T>,
            list2: List<List<String>>,
            oldSelectPosition1: Int,
            oldSelectPosition2: Int,
            listener: PickerOptionsListener? = null,
            titleName: String? = null,
            contentTextSize: Int = 18
        ) {
            // Both preselected indexes are passed: the first for the parent column and the second
            // for the child column.
            val pickerView =
                OptionsPickerBuilder(context) { options1, options2, options3, v ->
                    listener?.onSelect(options1, options2, options3, v)
                }.setTitleColor(Color.BLACK)
                    .setSelectOptions(oldSelectPosition1, oldSelectPosition2)
                    .setOutSideCancelable(true)
                    .setContentTextSize(contentTextSize)
                    .build<Any>()

            if (MyTextUtil.isValidate(titleName)) {
                pickerView.setTitleText(titleName)
            }

            // list2[i] holds the child labels shown when parent i is selected, so list2 needs one
            // entry per item of list.
            pickerView.setPicker(list, list2)
            pickerView.show()

        }


        /**
         * 显示三级选项选择器
         */
        fun <T> showOptions(
            context: Context,
            list: List<T>,
            list2: List<List<String>>,
            list3: List<List<List<String>>>,
            oldSelectPosition: Int,
            listener: PickerOptionsListener? = null,
            titleName: String? = null,
            contentTextSize: Int = 18
        ) {
            // Only the first column gets a preselected index here; the second and third columns
            // open at the builder's default.
            val pickerView =
                OptionsPickerBuilder(context) { options1, options2, options3, v ->
                    listener?.onSelect(options1, options2, options3, v)
                }.setTitleColor(Color.BLACK)
                    .setSelectOptions(oldSelectPosition)
                    .setOutSideCancelable(true)
                    .setContentTextSize(contentTextSize)
                    .build<Any>()

            if (MyTextUtil.isValidate(titleName)) {
                pickerView.setTitleText(titleName)
            }

            // list2 and list3 are indexed by the parent positions: list3[i][j] holds the
            // third-column labels for parent i and child j.
            pickerView.setPicker(list, list2, list3)
            pickerView.show()

        }


        /**
         * 显示时间选择器
         */
        fun showTime(
            context: Context,
            oldSelectDate: Calendar,
            listener: PickerTimeListener? = null,
            titleName: String? = null,
            type: BooleanArray = booleanArrayOf(true, true, true, true, true, false)
        ) {
            // The library reads the six type flags as year, month, day, hour, minute and second
            // columns. The default shows everything except seconds.
            val pickerView = TimePickerBuilder(context) { date, v ->
                listener?.onSelect(date, v)
            }
                .setType(type)
                .setTitleColor(Color.BLACK)
                .setDate(oldSelectDate)
                .setOutSideCancelable(true)
                .build()

            if (MyTextUtil.isValidate(titleName)) {
                pickerView.setTitleText(titleName)
            }
            pickerView.show()
        }


        /**
         * 读取 assets 中的文件内容
         */
        fun getJson(context: Context, fileName: String): String {

            // Lines are appended without separators, so line breaks in the asset are lost. That
            // does not matter for JSON input.
            val stringBuilder = StringBuilder()
            // If open() throws, no reader is created and an empty string is returned. If reading
            // fails partway, the text read so far is returned.
            try {
                val assetManager = context.assets
                val bf = BufferedReader(
                    InputStreamReader(
                        assetManager.open(fileName)
                    )
                )
                // use closes the reader and the asset stream even when readLine throws.
                bf.use {
                    while (true) {
                        val line = it.readLine() ?: break
                        stringBuilder.append(line)
                    }
                }

            } catch (e: IOException) {
                e.printStackTrace()
            }

            return stringBuilder.toString()
        }

        /**
         * Each element of the top-level JSON array is turned back into text and mapped by Gson
         * onto ProvinceJsonBean. The result keeps the array's order.
         */
        fun parseData(result: String): List<ProvinceJsonBean> {
            val detail: MutableList<ProvinceJsonBean> = ArrayList()
            // Any exception ends the loop, and the beans added before it are still returned.
            // Malformed input therefore gives an empty or shortened list, not a crash.
            try {
                val data = JSONArray(result)
                val gson = Gson()
                for (i in 0 until data.length()) {
                    val entity =
                        gson.fromJson(data.optJSONObject(i).toString(), ProvinceJsonBean::class.java)
                    detail.add(entity)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            return detail
        }
    }

}
