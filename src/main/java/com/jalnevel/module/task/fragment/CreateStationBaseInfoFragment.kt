/*
 * Collects the basic details of a ground-station exam: name, start and end time, chosen classes
 * and instructions. On creation, init reads the previous values from the host
 * CreateGroundStationActivity and loadData copies them into the fields and views. The time pickers
 * write startTime and endTime. The class chooser returns its list through launcher, which replaces
 * mGradeList and rebuilds the labels. The next button checks every value and passes them back with
 * saveBaseInfo, so this fragment must be hosted by that activity.
 */
package com.jalnevel.module.task.fragment

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.jalnevel.module.common.bean.CoachGradeBean
import com.jalnevel.module.common.databinding.AddLabelLayoutBinding
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.MyPicker
import com.jalnevel.module.task.R
import com.jalnevel.module.task.activity.ChooseClassListActivity
import com.jalnevel.module.task.activity.CreateGroundStationActivity
import com.jalnevel.module.task.databinding.FragmentCreateStationBaseInfoBinding
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * 创建场地站 点->基础信息
 */
class CreateStationBaseInfoFragment :
    BaseBindingFragment<FragmentCreateStationBaseInfoBinding>() {

    /**
     * Zero means no time has been chosen yet. The pickers and loadData set it, and the next button
     * rejects any value of zero or less.
     */
    private var startTime: Long = 0//考试开始时间
    private var endTime: Long = 0// 考试结束时间
    /**
     * setGradeLabel receives this same list object, so deleting a label removes its item here too.
     * The whole list is replaced when the chooser returns or loadData runs.
     */
    private var mGradeList: MutableList<CoachGradeBean> = ArrayList()//选择的班级列表
    /**
     * Registered in initListener and launched from onClick, so initListener must have run before
     * the class row can be tapped.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // Each value is read through a cast of the host activity, which throws if the fragment
        // sits in any other activity.
        loadData((requireActivity() as CreateGroundStationActivity).oldName,
            (requireActivity() as CreateGroundStationActivity).oldStartTime,
            (requireActivity() as CreateGroundStationActivity).oldEndTime,
            (requireActivity() as CreateGroundStationActivity).oldGradeList,
            (requireActivity() as CreateGroundStationActivity).oldIntroduce
        )
    }

    override fun initListener() {
        super.initListener()
        // All four views go to this fragment's onClick, which tells them apart by comparing the
        // clicked view.
        binding.nextTv.setOnClickListener(this)
        binding.startTimeLinear.setOnClickListener(this)
        binding.endTimeLinear.setOnClickListener(this)
        binding.chooseGradeLinear.setOnClickListener(this)
        // 说明
        binding.instructEt.afterTextChange { text ->
            binding.instructNumTv.text = getString(R.string.tv_length500_2, text.length)
        }

        //回调
        launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (null != result.data && result.resultCode == 0xffffffff.toInt()) {
                    // Runs only when data is present and the result code is 0xffffffff as an Int,
                    // which is -1 (Activity.RESULT_OK). A missing extra gives an empty list.
                    val data = result.data
                    //班级
                    val gradeList: MutableList<CoachGradeBean> =
                        data?.getParcelableArrayListExtra<CoachGradeBean>("gradeList")?.toMutableList()
                            ?: mutableListOf()
                    // The returned selection replaces the old one instead of merging with it.
                    mGradeList = gradeList
                    setGradeLabel(mGradeList)
                }
            }
    }

    /**
     * 设置标签
     */
    private fun setGradeLabel(gradeList: MutableList<CoachGradeBean>) {
        // Clearing first keeps repeated calls from stacking duplicate labels.
        binding.labelGroupLayout.removeAllViews()
        gradeList.forEach {
            val labelBinding = AddLabelLayoutBinding.inflate(layoutInflater)
            labelBinding.labelTv.text = it.name ?: ""
            // The delete icon carries the item id so its click handler can find the item to
            // remove.
            labelBinding.delIconImg.tag = it.id
            labelBinding.delIconImg.setOnClickListener { view ->
                binding.labelGroupLayout.removeView(labelBinding.root)
                // Only the first item whose id equals the tag is removed. For ids [3, 3, 5],
                // deleting one label for 3 leaves [3, 5] in the list.
                val index = gradeList.indexOfFirst { item -> item.id == view.tag }
                if (index != -1) {
                    gradeList.removeAt(index)
                }
            }
            binding.labelGroupLayout.addView(labelBinding.root)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            //考试开始时间
            binding.startTimeLinear -> {
                val selectedDate = Calendar.getInstance()
                // When startTime is 0 this would point at the epoch, so the picker below opens at
                // the current time instead.
                selectedDate.timeInMillis = startTime
                MyPicker.showTime(requireContext(), if (startTime == 0L) {
                    Calendar.getInstance()
                } else {
                    selectedDate
                }, object : MyPicker.PickerTimeListener {
                    override fun onSelect(date: Date, v: View?) {
                        startTime = date.time
                        binding.startTimeTv.text =
                            timestampToString(date.time, "MM-dd HH:mm")
                    }
                }, null, booleanArrayOf(true, true, true, true, true, false))
            }
            //考试结束时间
            binding.endTimeLinear -> {
                val selectedDate = Calendar.getInstance()
                // Same fallback as the start time: an unset end time opens the picker at now.
                selectedDate.timeInMillis = endTime
                MyPicker.showTime(requireContext(), if (endTime == 0L) {
                    Calendar.getInstance()
                } else {
                    selectedDate
                }, object : MyPicker.PickerTimeListener {
                    override fun onSelect(date: Date, v: View?) {
                        endTime = date.time
                        binding.endTimeTv.text =
                            timestampToString(date.time, "MM-dd HH:mm")
                    }
                }, null, booleanArrayOf(true, true, true, true, true, false))
            }
            //选择班级
            binding.chooseGradeLinear -> {
                val intent = Intent(requireContext(), ChooseClassListActivity::class.java)
                intent.putParcelableArrayListExtra(
                    "gradeList",
                    mGradeList as ArrayList<CoachGradeBean>
                )
                // The current selection is sent along; the result comes back through the launcher
                // callback registered in initListener.
                launcher.launch(intent)
            }
            //下一步
            binding.nextTv -> {
                //考试名称
                val examName = binding.examNameEt.text.toString().trim()
                //说明
                val instruct = binding.instructEt.text.toString().trim()
                // Checks run in order, and only the first failure shows a toast and stops. The
                // instructions are never checked, so they may be empty.
                if (examName.isEmpty()) {
                    ToastUtil.showToast(R.string.please_input_exam_name)
                    return
                }
                if (startTime <= 0) {
                    ToastUtil.showToast(R.string.please_select_start_time)
                    return
                }
                if (endTime <= 0) {
                    ToastUtil.showToast(R.string.please_select_end_time)
                    return
                }
                // Compared with the clock at the moment of the press, so a prefilled start time
                // that has since passed blocks the next step.
                if (startTime < System.currentTimeMillis()) {
                    ToastUtil.showToast(R.string.please_select_start_time_after_current_time)
                    return
                }
                // An end time equal to the start time is rejected as well.
                if (endTime <= startTime) {
                    ToastUtil.showToast(R.string.please_select_end_time_after_start_time)
                    return
                }
                if (mGradeList.isEmpty()) {
                    ToastUtil.showToast(R.string.please_select_class)
                    return
                }
                (requireActivity() as CreateGroundStationActivity).saveBaseInfo(
                    examName,
                    startTime,
                    endTime,
                    mGradeList,
                    instruct
                )
            }
        }
    }

    fun loadData(
        oldName: String?,
        oldStartTime: Long,
        oldEndTime: Long,
        oldGradeList: MutableList<CoachGradeBean>,
        oldIntroduce: String?
    ) {
        // Does nothing if the fragment is not attached, because binding and the activity cannot be
        // used then.
        if (!isAdded) return
        binding.examNameEt.setText(oldName ?: "")
        // The field is always overwritten, but the text changes only for positive values. A zero
        // therefore clears the field and leaves the old label text showing.
        startTime = oldStartTime
        if (oldStartTime > 0) {
            binding.startTimeTv.text = timestampToString(oldStartTime, "MM-dd HH:mm")
        }
        endTime = oldEndTime
        if (oldEndTime > 0) {
            binding.endTimeTv.text = timestampToString(oldEndTime, "MM-dd HH:mm")
        }
        // Keeps the activity's own list object, so deleting a label also removes the item from the
        // list the activity holds.
        mGradeList = oldGradeList
        setGradeLabel(oldGradeList)
        binding.instructEt.setText(oldIntroduce ?: "")
    }
}
