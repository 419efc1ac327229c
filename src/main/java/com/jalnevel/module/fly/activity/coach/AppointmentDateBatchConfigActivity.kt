/*
 * Collects time slots and the days they apply to, and sends them in one createBatchAppointmentDate
 * request. The repeat mode chosen in the radio group decides which day fields are shown and
 * checked: a date range from the range calendar for the daily and weekly modes, weekday check
 * boxes for the weekly mode, or single dates from the multi-select calendar. Slots are added and
 * edited through TimeRangePickerDialog into the slot adapter, whose data is sent as is. On success
 * a refresh event is posted and the screen closes.
 */
package com.jalnevel.module.fly.activity.coach

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.AppointmentTimeEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.AddAppointmentDateConfigAdapter
import com.jalnevel.module.fly.adapter.SelectDayAdapter
import com.jalnevel.module.fly.bean.EnumWeekCode
import com.jalnevel.module.fly.databinding.ActivityAddAppointmentDateConfigBinding
import com.jalnevel.module.fly.fragment.AppointmentDateConfigDialogFragment
import com.jalnevel.module.fly.view.TimeRangePickerDialog
import com.jalnevel.module.fly.viewmodel.AppointmentViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity

/**
 * 批量配置约训时间: the same time slots for a range of days (every day, or chosen weekdays) or for
 * chosen single days, sent in one request.
 */
class AppointmentDateBatchConfigActivity : BaseBindingActivity<ActivityAddAppointmentDateConfigBinding>() {

    /**
     * These are the values of mRepeatType, sent unchanged as the repeat type. Mode 0 needs single
     * days, modes 1 and 2 need a start and an end, and mode 2 also needs at least one checked
     * weekday.
     */
    companion object {
        const val TYPE_NO_REPEAT = 0
        const val TYPE_REPEAT_DAY = 1
        const val TYPE_REPEAT_WEEK = 2
    }

    /** Chosen by the range calendar ("yyyy-MM-dd"). */
    var rangeSelectStartTime = ""
    /**
     * Both stay empty until the range calendar reports a selection, and submit rejects a repeating
     * mode while either is empty.
     */
    var rangeSelectEndTime = ""

    /** The single days chosen in the multi-select calendar ("yyyy-MM-dd"). */
    val multiSelectDateList = arrayListOf<String>()

    private var mRepeatType = TYPE_REPEAT_DAY
    /**
     * Both extras default to 0 and are only passed through to the request.
     */
    private val mOpenType by lazy { intent.getIntExtra("openType", 0) }
    private val mConfigSubjectType by lazy { intent.getIntExtra("subjectType", 0) }
    private lateinit var mSlotAdapter: AddAppointmentDateConfigAdapter
    private lateinit var mDayAdapter: SelectDayAdapter
    /**
     * Holds the weekdays in EnumWeekCode.values() order, each with its check box. submit sends the
     * codes of the checked ones.
     */
    private val mWeekBoxes = mutableListOf<Pair<EnumWeekCode, CheckBox>>()

    private val viewModel: AppointmentViewModel by lazy {
        ViewModelProvider(this).get(AppointmentViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.title_batch_config, false)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The slot's time and its number of people are edited in the same picker.
        mSlotAdapter = AddAppointmentDateConfigAdapter(mContext) { entity, position, _, _ ->
            editSlotTime(entity, position)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = mSlotAdapter
        mDayAdapter = SelectDayAdapter(mContext)
        binding.recyclerDays.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerDays.adapter = mDayAdapter
        // Adds one check box per weekday, labelled from the string resource held in the enum's
        // value.
        EnumWeekCode.values().forEach { week ->
            val box = CheckBox(mContext)
            box.text = getString(week.value)
            binding.myLayout.addView(box)
            mWeekBoxes.add(week to box)
        }
        binding.dailyCycleRadio.isChecked = true
        // Called directly as well, so the shown fields match daily mode even if the check above
        // fires before the group listener is attached.
        showRepeatType(TYPE_REPEAT_DAY)
    }

    override fun initListener() {
        super.initListener()
        // Any id other than the two named radios, the daily one included, means daily.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            showRepeatType(
                when (checkedId) {
                    binding.notCycleRadio.id -> TYPE_NO_REPEAT
                    binding.weekCycleRadio.id -> TYPE_REPEAT_WEEK
                    else -> TYPE_REPEAT_DAY
                }
            )
        }
        binding.startTimeTv.setOnClickListener(this)
        binding.endTimeTv.setOnClickListener(this)
        binding.tvSelectDay.setOnClickListener(this)
        binding.addTimeSlotTv.setOnClickListener(this)
        binding.startTestBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            // Either end of the range opens dialog type 0, and the single-day picker opens type 1.
            binding.startTimeTv, binding.endTimeTv -> showCalendar(0)
            binding.tvSelectDay -> showCalendar(1)
            binding.addTimeSlotTv -> addSlot()
            binding.startTestBtn -> submit()
        }
    }

    /**
     * Only visibility changes here. The range values, the chosen days and the checked weekdays
     * survive a mode switch, and submit still sends all of them.
     */
    private fun showRepeatType(type: Int) {
        mRepeatType = type
        if (type == TYPE_NO_REPEAT) {
            binding.layoutSpecificDay.visible()
            binding.recyclerDays.visible()
            binding.startTimeTv.gone()
            binding.endTimeTv.gone()
        } else {
            binding.layoutSpecificDay.gone()
            binding.recyclerDays.gone()
            binding.startTimeTv.visible()
            binding.endTimeTv.visible()
        }
        if (type == TYPE_REPEAT_WEEK) binding.myLayout.visible() else binding.myLayout.gone()
    }

    private fun showCalendar(type: Int) {
        AppointmentDateConfigDialogFragment.newInstance(type, object : AppointmentDateConfigDialogFragment.Companion.Callback {
            override fun onClearDate() {
                // Shows a copy of the current list, so later changes to the list reach the screen
                // only through these callbacks.
                mDayAdapter.setList(multiSelectDateList.toList())
            }

            override fun onSelectRangeDays(start: String, end: String) {
                rangeSelectStartTime = start
                rangeSelectEndTime = end
                binding.startTimeTv.text = start
                binding.endTimeTv.text = end
            }

            override fun onSelectSpecificDays() {
                // Zero-padded yyyy-MM-dd strings sort into calendar order by plain string
                // comparison.
                multiSelectDateList.sort()
                mDayAdapter.setList(multiSelectDateList.toList())
            }
        }).show(supportFragmentManager, "AppointmentDateConfigDialogFragment")
    }

    /** A new slot continues two hours after the last one, like the single-day screen. */
    private fun addSlot() {
        // This is the default for the first slot. Later slots start at the last slot's end and run
        // to TimeUtils.addTwoHour of that end.
        var range = "08:00 - 10:00"
        mSlotAdapter.data.lastOrNull()?.let {
            range = "${it.endTime} - ${TimeUtils.addTwoHour(it.endTime)}"
        }
        // 4 is the starting number of people; editSlotTime fills the same argument with the slot's
        // maxNum.
        TimeRangePickerDialog(mContext, range, 4, object : TimeRangePickerDialog.ConfirmAction {
            override fun onLeftClick() {}

            override fun onRightClick(startTime: String, endTime: String, totalNum: Int) {
                val entity = AppointmentTimeEntity()
                entity.beginTime = startTime
                entity.endTime = endTime
                entity.maxNum = totalNum
                mSlotAdapter.addData(entity)
            }
        }).show()
    }

    private fun editSlotTime(entity: AppointmentTimeEntity, position: Int) {
        TimeRangePickerDialog(mContext, entity.beingAndEndTime, entity.maxNum, object : TimeRangePickerDialog.ConfirmAction {
            override fun onLeftClick() {}

            override fun onRightClick(startTime: String, endTime: String, totalNum: Int) {
                // The entity is the adapter's own item, so it is changed in place and only that
                // row is redrawn.
                entity.beginTime = startTime
                entity.endTime = endTime
                entity.maxNum = totalNum
                mSlotAdapter.notifyItemChanged(position)
            }
        }).show()
    }

    private fun submit() {
        // The checks run in this order and stop at the first failure: dates for the current mode,
        // then a weekday for weekly mode, then at least one slot.
        if (mRepeatType == TYPE_NO_REPEAT) {
            if (multiSelectDateList.isEmpty()) {
                ToastUtil.showToast(R.string.please_choose_date)
                return
            }
        } else if (rangeSelectStartTime.isEmpty() || rangeSelectEndTime.isEmpty()) {
            ToastUtil.showToast(R.string.please_choose_date)
            return
        }
        val weekdays = mWeekBoxes.filter { it.second.isChecked }.map { it.first.code }
        if (mRepeatType == TYPE_REPEAT_WEEK && weekdays.isEmpty()) {
            ToastUtil.showToast(R.string.please_choose_date)
            return
        }
        if (mSlotAdapter.data.isEmpty()) {
            ToastUtil.showToast(R.string.config_not_set)
            return
        }
        viewModel.createBatchAppointmentDate(
            rangeSelectStartTime, rangeSelectEndTime, mRepeatType, mSlotAdapter.data, weekdays,
            multiSelectDateList, mConfigSubjectType, mOpenType
        ).observe(this) {
            // A code of "0" means success. Any other result shows the server message, or an empty
            // toast when msg is null.
            if (it.code == "0") {
                IEventBus.post(EventMsg<Any>(EventMsg.REFRESH_APPOINTMENT_CONFIG_LIST))
                finish()
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }
}
