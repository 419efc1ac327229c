/*
 * Drives the release-settings step of creating a station. The user chooses immediate or scheduled
 * release, picks coaches in a separate screen and optionally a start time, then hands these values
 * to the host activity. Three fields carry the choices: releaseType, startTime and
 * mSelectedCoachList. Click handlers, onActivityResult and loadData all read and write them, and
 * the release button reads them last. The host is cast to CreateGroundStationActivity for both the
 * back and release actions, and loadData can restore earlier values once the fragment is added.
 */
package com.jalnevel.module.task.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.common.databinding.AddLabelLayoutBinding
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.MyPicker
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.activity.CreateGroundStationActivity
import com.jalnevel.module.task.databinding.FragmentCreateStationSetBinding
import java.util.Calendar
import java.util.Date

class CreateStationSetFragment : BaseBindingFragment<FragmentCreateStationSetBinding>(), View.OnClickListener {
    /**
     * 1 means immediate release and 0 means scheduled. onClick and loadData set it, and release
     * reads it to decide whether startTime is checked and sent.
     */
    private var releaseType = 1
    /**
     * 0 means no time has been picked yet. The picker then opens at the current time, and a
     * scheduled release still at 0 fails the check in release because 0 is less than the current
     * time.
     */
    private var startTime: Long = 0
    /**
     * Stays null until the coach picker returns or loadData runs. The label delete buttons remove
     * entries from this same list, so release sees those removals.
     */
    private var mSelectedCoachList: MutableList<ClassCoachEntity>? = null

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
    }

    override fun initListener() {
        super.initListener()
        binding.let {
            it.immediatelyReleaseTv.setOnClickListener(this)
            it.scheduledReleaseTv.setOnClickListener(this)
            it.chooseTeacherLinear.setOnClickListener(this)
            it.startTimeLinear.setOnClickListener(this)
            it.lastTv.setOnClickListener(this)
            it.releaseTv.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Views are matched by identity against the binding's views, so each branch handles
        // exactly one clickable view.
        when (v) {
            binding.immediatelyReleaseTv -> {
                releaseType = 1
                binding.immediatelyReleaseTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.s_exam_check_press, 0, 0, 0)
                binding.scheduledReleaseTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.s_exam_check, 0, 0, 0)
                binding.immediatelyReleaseTv.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_333333))
                binding.scheduledReleaseTv.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_999999))
                binding.examTimeTitleTv.gone()
                binding.timeLinear.gone()
            }
            binding.scheduledReleaseTv -> {
                releaseType = 0
                binding.immediatelyReleaseTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.s_exam_check, 0, 0, 0)
                binding.scheduledReleaseTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.s_exam_check_press, 0, 0, 0)
                binding.immediatelyReleaseTv.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_999999))
                binding.scheduledReleaseTv.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_333333))
                binding.examTimeTitleTv.visible()
                binding.timeLinear.visible()
            }
            binding.chooseTeacherLinear -> {
                // An existing selection is put under "coachList" as an ArrayList so the picker
                // screen receives it.
                val intent = HashMap<String, Any>()
                mSelectedCoachList?.let {
                    intent["coachList"] = it as ArrayList<ClassCoachEntity>
                }
                // Request code 1001 must match the check in onActivityResult, or the picked
                // coaches are never stored.
                Routes.startActivityForResult(this, "/module_task/activity/AddExamSelectCoachActivity", intent, 1001)
            }
            binding.startTimeLinear -> {
                val selectDate = Calendar.getInstance().apply {
                    timeInMillis = startTime
                }
                // Calendar.getInstance() is first seeded with startTime, so an unset 0 would show
                // the epoch; this replaces it with the current time.
                if (startTime == 0L) {
                    selectDate.timeInMillis = System.currentTimeMillis()
                }
                MyPicker.showTime(requireContext(), selectDate, object : MyPicker.PickerTimeListener {
                    override fun onSelect(date: Date, v: View?) {
                        // The picker reports a Date. Its millisecond value becomes startTime, and
                        // the label shows it formatted by timestampToString.
                        startTime = date.time
                        binding.startTimeTv.text = date.time.timestampToString()
                    }
                }, null, booleanArrayOf(true, true, true, true, true, false))
            }
            binding.lastTv -> {
                (activity as CreateGroundStationActivity).lastStep3()
            }
            binding.releaseTv -> {
                // The coach check runs first, so a form with no coaches and a past time shows only
                // the coach message.
                if (mSelectedCoachList.isNullOrEmpty()) {
                    ToastUtil.showToast(R.string.please_choose_station_coach)
                    return
                }
                // Only scheduled release checks the time. Example: releaseType 0 with startTime
                // left at 0 gives 0 < now, so the error toast shows and nothing is saved.
                if (releaseType == 0 && startTime < System.currentTimeMillis()) {
                    ToastUtil.showToast(R.string.station_release_time_error2)
                    return
                }
                (activity as CreateGroundStationActivity).saveExamSet(releaseType, mSelectedCoachList, if (releaseType == 1) null else startTime)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or a result without data leaves the previous selection and its labels
        // unchanged.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            // A missing extra makes the selection null, and release then asks for coaches again.
            mSelectedCoachList = data.getParcelableArrayListExtra<ClassCoachEntity>("coachList")?.toMutableList()
            setCoachLabel(mSelectedCoachList)
        }
    }

    /**
     * Rebuilds all labels from scratch, one per coach. With a null list the group is still made
     * visible but stays empty.
     */
    private fun setCoachLabel(coachList: MutableList<ClassCoachEntity>?) {
        binding.labelGroupLayout.visible()
        binding.labelGroupLayout.removeAllViews()
        coachList?.let { list ->
            list.forEach {coach->
                val labelBinding = AddLabelLayoutBinding.inflate(layoutInflater)
                labelBinding.apply {
                    labelTv.text = coach.realName
                    // The coach id is kept in the tag so the click handler can find the matching
                    // entry later.
                    delIconImg.tag = coach.id
                    delIconImg.setOnClickListener {
                        binding.labelGroupLayout.removeView(root)
                        // Only the first entry with that id is removed. The group is hidden once
                        // the list is empty, and release then reports that no coach is chosen.
                        list.indexOfFirst { it.id == delIconImg.tag }.let {
                            if (it != -1) {
                                list.removeAt(it)
                                if (list.isEmpty()) {
                                    binding.labelGroupLayout.gone()
                                }
                            }
                        }
                    }
                }
                binding.labelGroupLayout.addView(labelBinding.root)
            }
        }
    }

    /**
     * 恢复画面
     */
     fun loadData(oldReleaseType: Int,
                             oldSelectedCoachList: MutableList<ClassCoachEntity>?,
                             oldReleaseTime: Long){
        // The binding and requireContext() need the fragment to be attached, so restoring is
        // skipped until it is added.
        if (!isAdded) return
        releaseType = oldReleaseType
        // Only values 1 and 0 update the views; any other value is still stored in releaseType,
        // but the views keep their current state.
        when (oldReleaseType) {
            1 -> {
                binding.immediatelyReleaseTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.s_exam_check_press, 0, 0, 0)
                binding.scheduledReleaseTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.s_exam_check, 0, 0, 0)
                binding.immediatelyReleaseTv.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_333333))
                binding.scheduledReleaseTv.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_999999))
                binding.examTimeTitleTv.gone()
                binding.timeLinear.gone()
            }
            0 -> {
                binding.immediatelyReleaseTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.s_exam_check, 0, 0, 0)
                binding.scheduledReleaseTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.s_exam_check_press, 0, 0, 0)
                binding.immediatelyReleaseTv.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_999999))
                binding.scheduledReleaseTv.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_333333))
                binding.examTimeTitleTv.visible()
                binding.timeLinear.visible()
            }
        }
        // The passed list becomes the selection that release checks and sends; the labels are
        // rebuilt from it, and their delete buttons edit it.
        mSelectedCoachList = oldSelectedCoachList
        setCoachLabel(oldSelectedCoachList)
        startTime = oldReleaseTime
        // A time of 0 or less leaves the start-time text as it is.
        if (startTime > 0) {
            binding.startTimeTv.text = startTime.timestampToString()
        }
    }

}
