/*
 * Drives the exam-content step of creating a ground station, hosted by
 * CreateGroundStationActivity, for three optional sections: pre-planned topics (a fixed or random
 * paper), a re-planned subject and an emergency return. When the activity holds an id, it loads
 * the saved details, fills the form and records the loaded values on the activity as old* fields.
 * Topic picking goes out to ChooseStationTopicActivity with request code 1001 and comes back
 * through onActivityResult into setTopicUi. Pressing next validates the checked sections in order,
 * builds an items list and hands it to the activity's saveExamInfo.
 */
package com.jalnevel.module.task.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.R
import com.jalnevel.module.task.activity.CreateGroundStationActivity
import com.jalnevel.module.task.bean.StationExamContentDetailsBean
import com.jalnevel.module.task.bean.StationTopicBean
import com.jalnevel.module.task.databinding.FragmentCreateStationAddTopicBinding
import com.jalnevel.module.task.databinding.StationTopicSelectedItemBinding
import com.jalnevel.module.task.utils.EditUtils
import com.jalnevel.module.task.viewModel.CreateGroundStationViewModel
import com.jalnevel.module.common.R as DesR

class CreateStationAddTopicFragment : BaseBindingFragment<FragmentCreateStationAddTopicBinding>() {
    private var mId: String? = null
    private var paperType = 0//预先规划考题类型(0固定、1随机)
    /**
     * Fixed and random selections are kept in separate lists, so switching between the two tabs
     * keeps each tab's picks. Both start as ArrayList, and every later value is either a new
     * ArrayList or the result of toMutableList(), which the chooseTopic cast to ArrayList depends
     * on.
     */
    private var mFixedSelectedTopicList: MutableList<StationTopicBean> = ArrayList()
    private var mRandomSelectedTopicList: MutableList<StationTopicBean> = ArrayList()
    private val viewModel: CreateGroundStationViewModel by lazy {
        ViewModelProvider(this)[CreateGroundStationViewModel::class.java]
    }
    /**
     * Index of the highlighted chip in topicLinear, or -1 before any random chip row has been
     * built; the chip click handler uses it to reset the previous chip.
     */
    private var oldIndex = -1

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // Taken from the hosting activity, so this fragment only works inside
        // CreateGroundStationActivity; getStationExamContentDetail loads nothing when it is null
        // or empty.
        mId = (requireActivity() as CreateGroundStationActivity).mId
        // The ranges passed to EditUtils.setRegion are 1 to 3600 for the four time fields, 0.1 to
        // 1000000 as floats for runway width and 1 to 1000000 for the deviation count; the heading
        // deviation and point range fields get no range here.
        EditUtils.setRegion(1, 3600, binding.topicTimeLimitEt)
        EditUtils.setRegion(1, 3600, binding.timeLimitEt)
        EditUtils.setRegion(1, 3600, binding.timeLimitReturnEt)
        EditUtils.setRegion(1, 3600, binding.timeAcceptReturnEt)
        EditUtils.setRegion(0.1f, 1000000f, binding.runwayWidthReturnEt)
        EditUtils.setRegion(1, 1000000, binding.flyNumEt)
        getStationExamContentDetail()
    }

    override fun initListener() {
        super.initListener()
        binding.chooseTopicTv.setOnClickListener(this)
        binding.fixedTopicTv.setOnClickListener(this)
        binding.randomTopicTv.setOnClickListener(this)
        binding.lastTv.setOnClickListener(this)
        binding.nextTv.setOnClickListener(this)
        // Each section checkbox only shows or hides its own input layout. Whether a section is
        // saved is read from isChecked when next is pressed.
        binding.prePlanCheck.setOnCheckedChangeListener { _, b ->
            binding.prePlanLayout.visibleOrGone(b)
        }
        binding.rePlanCheck.setOnCheckedChangeListener { _, b ->
            binding.rePlanLayout.visibleOrGone(b)
        }
        binding.returnPlanCheck.setOnCheckedChangeListener { _, b ->
            binding.returnLayout.visibleOrGone(b)
        }
        // The hint repeats the typed value, for example typing 30 formats emergency_return_hint2
        // with "30"; clearing the field switches back to the hint text that has no value.
        binding.timeAcceptReturnEt.afterTextChange {
            if (it.isNotEmpty()) {
                binding.returnHintTv.text = getString(R.string.emergency_return_hint2, it)
            } else {
                binding.returnHintTv.text = getString(R.string.emergency_return_hint3)
            }
        }
        binding.flyNumEt.afterTextChange {
            if (it.isNotEmpty()) {
                binding.reNumHintTv.text = getString(R.string.re_num_hint2, it)
            } else {
                binding.reNumHintTv.text = getString(R.string.re_num_hint3)
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.chooseTopicTv -> {
                //选择预先飞行考题
                val map = HashMap<String, Any>()
                // The picker receives the current paper type and the list for that type, so it can
                // open with the existing selection already marked.
                map["paperType"] = paperType
                if (paperType == 0) {
                    map["selectList"] = mFixedSelectedTopicList as ArrayList<StationTopicBean>
                } else {
                    map["selectList"] = mRandomSelectedTopicList as ArrayList<StationTopicBean>
                }
                // Request code 1001 must match the check in onActivityResult, or the picked topics
                // are dropped.
                Routes.startActivityForResult(
                    this,
                    "/module_task/activity/ChooseStationTopicActivity",
                    map,
                    1001
                )
            }

            // The field is set before setTopicUi, because setTopicUi only restyles the tabs and
            // stores the list and never changes the field itself. The next button and the picker
            // launch read the field.
            binding.fixedTopicTv -> {
                paperType = 0
                setTopicUi(0, mFixedSelectedTopicList)
            }

            binding.randomTopicTv -> {
                paperType = 1
                setTopicUi(1, mRandomSelectedTopicList)
            }

            binding.lastTv -> {
                (requireActivity() as CreateGroundStationActivity).lastStep2()
            }

            // Each checked section is validated in turn, and the first missing or invalid value
            // shows a toast and returns before anything is saved. Unchecked sections are skipped
            // and add no items.
            binding.nextTv -> {
                val preCheck = binding.prePlanCheck.isChecked
                val reCheck = binding.rePlanCheck.isChecked
                val returnCheck = binding.returnPlanCheck.isChecked
                val preTime = binding.topicTimeLimitEt.text.toString().trim()
                val reTime = binding.timeLimitEt.text.toString().trim()
                val returnTime = binding.timeLimitReturnEt.text.toString().trim()
                val backTime = binding.timeAcceptReturnEt.text.toString().trim()
                val runwayWidth = binding.runwayWidthReturnEt.text.toString().trim()
                val headingDeviation = binding.flyHeadEt.text.toString().trim()
                val pointRange = binding.returnHeadEt.text.toString().trim()
                val deviationCountMax = binding.flyNumEt.text.toString().trim()
                val list = ArrayList<Map<String, Any>>()
                if (preCheck) {
                    // Checks the list of the current paperType, which is the one turned into
                    // items below.
                    if ((if (paperType == 0) mFixedSelectedTopicList else mRandomSelectedTopicList).isEmpty()) {
                        ToastUtil.showToast(R.string.please_choose_pre_exam_topic)
                        return
                    }
                    if (preTime.isEmpty()) {
                        ToastUtil.showToast(R.string.please_input_pre_exam_time)
                        return
                    }
                    // Every selected topic becomes its own item of type 0, and all of them share
                    // the single pre-plan time limit, kept as the trimmed string. For example, two
                    // fixed topics with time "60" give two items, each with timeLimit "60" and its
                    // own subjectId. A topic with a null id still adds an item, just without
                    // subjectId.
                    if (paperType == 0) {
                        mFixedSelectedTopicList.forEach {
                            val map = HashMap<String, Any>()
                            map["timeLimit"] = preTime
                            it.id?.let { id ->
                                map["subjectId"] = id
                            }
                            map["type"] = 0
                            list.add(map)
                        }
                    } else {
                        mRandomSelectedTopicList.forEach {
                            val map = HashMap<String, Any>()
                            map["timeLimit"] = preTime
                            it.id?.let { id ->
                                map["subjectId"] = id
                            }
                            map["type"] = 0
                            list.add(map)
                        }
                    }
                }
                // The re-planned section adds exactly one item of type 1. Its subjectId comes from
                // the activity's rePlanSubjectBean, not from this fragment, and is left out when
                // that bean or its id is null.
                if (reCheck) {
                    if (reTime.isEmpty()) {
                        ToastUtil.showToast(R.string.please_input_re_exam_time)
                        return
                    }
                    val map = HashMap<String, Any>()
                    map["timeLimit"] = reTime
                    map["type"] = 1
                    (requireActivity() as CreateGroundStationActivity).rePlanSubjectBean?.id?.let {
                        map["subjectId"] = it
                    }
                    list.add(map)
                }
                // The return section needs all six fields to be filled, and the point range must
                // parse to a value above zero, so "0" or "-1" is rejected with point_range_error.
                if (returnCheck) {
                    if (returnTime.isEmpty()) {
                        ToastUtil.showToast(R.string.please_input_return_exam_time)
                        return
                    }
                    if (backTime.isEmpty()) {
                        ToastUtil.showToast(R.string.please_input_stay_time)
                        return
                    }
                    if (runwayWidth.isEmpty()) {
                        ToastUtil.showToast(R.string.please_input_return_runway_width)
                        return
                    }
                    if (headingDeviation.isEmpty()) {
                        ToastUtil.showToast(R.string.please_input_return_heading_deviation)
                        return
                    }
                    if (pointRange.isEmpty()) {
                        ToastUtil.showToast(R.string.please_input_point_range)
                        return
                    }
                    if (pointRange.toFloat() <= 0) {
                        ToastUtil.showToast(R.string.point_range_error)
                        return
                    }
                    if (deviationCountMax.isEmpty()) {
                        ToastUtil.showToast(R.string.please_input_return_deviation_countMax)
                        return
                    }
                    // Unlike the other two item types, the return item stores numbers: stayTime,
                    // timeLimit and deviationCountMax as Int, and the width, heading and range
                    // values as Float.
                    val map = HashMap<String, Any>()
                    map["stayTime"] = backTime.toInt()
                    map["timeLimit"] = returnTime.toInt()
                    map["type"] = 2
                    map["runwayWidth"] = runwayWidth.toFloat()
                    map["headingDeviation"] = headingDeviation.toFloat()
                    map["deviationCountMax"] = deviationCountMax.toInt()
                    map["pointRange"] = pointRange.toFloat()
                    (requireActivity() as CreateGroundStationActivity).returnPlanSubjectBean?.id?.let {
                        map["subjectId"] = it
                    }
                    list.add(map)
                }
                // With all three sections checked and two fixed topics, items holds four maps in
                // the order type 0, type 0, type 1, type 2. The request's paperType is forced to 0
                // when the pre-plan section is unchecked, but saveExamInfo is still passed the raw
                // paperType and the list for that type.
                val dataMap = HashMap<String, Any?>()
                dataMap["id"] = mId
                dataMap["items"] = list
                dataMap["paperType"] = if (preCheck) paperType else 0
                (requireActivity() as CreateGroundStationActivity).saveExamInfo(
                    preCheck,
                    reCheck,
                    returnCheck,
                    paperType,
                    preTime,
                    if (paperType == 0) mFixedSelectedTopicList else mRandomSelectedTopicList,
                    reTime,
                    backTime,
                    returnTime,
                    runwayWidth,
                    headingDeviation,
                    pointRange,
                    deviationCountMax,
                    dataMap
                )
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with data for request 1001 is used. Cancelling the picker
        // leaves both lists and the UI as they were.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            //选择预先飞行考题
            val list = data.getParcelableArrayListExtra<StationTopicBean>("selectList")
            // The returned paperType, which defaults to 0, selects which stored list the result
            // replaces. A missing list is passed on as null, and setTopicUi stores an empty list
            // in that case.
            setTopicUi(data.getIntExtra("paperType", 0), list?.toMutableList())
        }
    }

    /**
     * 设置考题展示
     */
    private fun setTopicUi(
        paperType: Int,
        mSelectedTopicList: MutableList<StationTopicBean>?
    ) {
        // Here paperType is the parameter, which shadows the field. Type 0 highlights the fixed
        // tab and 1 highlights the random tab, and each also sets its own hint text.
        if (paperType == 0) {
            binding.fixedTopicTv.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.s_exam_check_press,
                0,
                0,
                0
            )
            binding.randomTopicTv.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.s_exam_check,
                0,
                0,
                0
            )
            binding.fixedTopicTv.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    DesR.color.color_333333
                )
            )
            binding.randomTopicTv.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    DesR.color.color_999999
                )
            )
            binding.prePlanHintTv.text = getString(R.string.pre_plan_hint)
            // Passing null stores a new empty list, which clears that tab's selection rather than
            // keeping the old one.
            mFixedSelectedTopicList = mSelectedTopicList ?: ArrayList()
        } else {
            binding.fixedTopicTv.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.s_exam_check,
                0,
                0,
                0
            )
            binding.randomTopicTv.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.s_exam_check_press,
                0,
                0,
                0
            )
            binding.fixedTopicTv.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    DesR.color.color_999999
                )
            )
            binding.randomTopicTv.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    DesR.color.color_333333
                )
            )
            binding.prePlanHintTv.text = getString(R.string.pre_plan_hint2)
            mRandomSelectedTopicList = mSelectedTopicList ?: ArrayList()
        }
        // With at least one topic, the choose button switches to its re-choose text and the
        // preview shows the first topic. With none, the hint comes back and the preview is hidden.
        if (mSelectedTopicList != null && mSelectedTopicList.isNotEmpty()) {
            binding.chooseTopicTv.text = getString(R.string.re_choose_topic_2)
            binding.prePlanHintTv.gone()
            binding.topicShowLayout.visible()
            if (paperType == 0) {
                //固定
                binding.horizontalScrollView.gone()
                // A fixed paper shows only the first topic, unnumbered, and hides the chip row.
                setSelectedTopic(mSelectedTopicList[0])
            } else {
                // A random paper shows the first topic numbered as "1." and then builds one
                // numbered chip per topic.
                setSelectedTopic(mSelectedTopicList[0], 0)
                //随机
                binding.horizontalScrollView.visible()
                // The chip row is cleared before it is rebuilt, so calling this again, for example
                // after re-choosing, does not stack old chips.
                binding.topicLinear.removeAllViews()
                mSelectedTopicList.forEachIndexed { index, item ->
                    val viewBinding = StationTopicSelectedItemBinding.inflate(layoutInflater)
                    viewBinding.topicTv.text = (index + 1).toString()
                    viewBinding.topicTv.tag = item
                    // The first chip starts highlighted and oldIndex is reset to 0, matching the
                    // topic shown by the setSelectedTopic call above.
                    if (index == 0) {
                        oldIndex = 0
                        viewBinding.topicTv.setBackgroundResource(R.drawable.blue_fill_shape2_theme)
                        viewBinding.topicTv.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_FFFFFF
                            )
                        )
                    } else {
                        viewBinding.topicTv.setBackgroundResource(DesR.drawable.gray_fill_shape2)
                        viewBinding.topicTv.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_333333
                            )
                        )
                    }
                    binding.topicLinear.addView(viewBinding.root)
                    viewBinding.topicTv.setOnClickListener {
                        //点击
                        val tag = it.tag as StationTopicBean?
                        val textView = it as TextView
                        // The chip's position is read back from its label, so a chip showing "3"
                        // gives i = 2. The topic itself comes from the tag set when the chip was
                        // built.
                        val i = textView.text.toString().toInt() - 1
                        // The previous chip is reached as the first child of the inflated item
                        // root at oldIndex, which relies on each root being a LinearLayout with
                        // the TextView at index 0. Clicking the chip that is already highlighted
                        // skips the reset.
                        if (oldIndex != -1 && oldIndex != i) {
                            ((binding.topicLinear[oldIndex] as LinearLayout)[0] as TextView).setBackgroundResource(
                                DesR.drawable.gray_fill_shape2
                            )
                            ((binding.topicLinear[oldIndex] as LinearLayout)[0] as TextView)
                                .setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.color_333333
                                    )
                                )
                        }
                        oldIndex = i
                        it.setBackgroundResource(R.drawable.blue_fill_shape2_theme)
                        textView.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_FFFFFF
                            )
                        )
                        setSelectedTopic(tag, i)
                    }
                }
            }
        } else {
            binding.chooseTopicTv.text = getString(R.string.choose_topic_2)
            binding.prePlanHintTv.visible()
            binding.topicShowLayout.gone()
        }
    }

    /**
     * 显示选中的考题
     */
    private fun setSelectedTopic(subjectBean: StationTopicBean?, pos: Int? = null) {
        // Without a position, only the name is shown. With one, the title is numbered from 1, so
        // pos 0 and name "A" give "1. A". A null bean shows empty text.
        if (pos != null) {
            binding.topicLayout.titleTv.text = "${pos + 1}. ${subjectBean?.name ?: ""}"
        } else {
            binding.topicLayout.titleTv.text = subjectBean?.name ?: ""
        }
        // Only platform 1 adds the total-platform tag to the title.
        if (subjectBean?.platform == 1) {
            //总体考题
            binding.topicLayout.titleTv.setTextTag(getString(DesR.string.total_platform_data))
        }
        // The image view loads schematicDiagram through the glide helper, even when it is null.
        binding.topicLayout.contentImg.glide(requireContext(), subjectBean?.schematicDiagram)
        binding.topicLayout.contentTv.text = subjectBean?.description ?: ""
    }

    /**
     * 获取地面站考试内容详情
     */
    private fun getStationExamContentDetail() {
        // With no id there is nothing to load, so the form keeps its defaults.
        if (mId.isNullOrEmpty()) {
            return
        }
        LoadDialog.show(requireContext())
        // The loading dialog is dismissed as soon as any result arrives, and only code "0" counts
        // as success.
        viewModel.getStationExamContentDetail(mId).observe(this) { result: HttpResult<StationExamContentDetailsBean> ->
            LoadDialog.dismiss(requireContext())
            if (result.code == "0") {
                val bean = result.data
                // Any listeners already attached by initListener also fire on these checkbox and
                // text setters, so section visibility and hint texts follow the loaded values. The
                // pre-plan time limit is read from the first pre-planned entry only.
                binding.prePlanCheck.isChecked = bean?.prePlanned?.isNotEmpty() == true
                binding.topicTimeLimitEt.setText(bean?.prePlanned?.getOrNull(0)?.timeLimit?.toString())
                val subjects = bean?.prePlanned?.mapNotNull {
                    it.subjectResponse
                }?.toMutableList()
                // The field is set first so that the next button and the picker use the same type
                // as the tab that setTopicUi highlights. Entries without a subjectResponse are
                // skipped by mapNotNull.
                paperType = bean?.paperType ?: 0
                setTopicUi(paperType, subjects)
                // The re-planned and return sections count as present when their type is non-null.
                binding.rePlanCheck.isChecked = bean?.rePlanned?.type != null
                binding.timeLimitEt.setText(bean?.rePlanned?.timeLimit?.toString())
                binding.returnPlanCheck.isChecked = bean?.emergencyReturn?.type != null
                binding.timeLimitReturnEt.setText(bean?.emergencyReturn?.timeLimit?.toString())
                binding.timeAcceptReturnEt.setText(bean?.emergencyReturn?.stayTime?.toString())
                binding.runwayWidthReturnEt.setText(bean?.emergencyReturn?.runwayWidth?.toString())
                binding.flyHeadEt.setText(bean?.emergencyReturn?.headingDeviation?.toString())
                binding.returnHeadEt.setText(bean?.emergencyReturn?.pointRange?.toString())
                binding.flyNumEt.setText(bean?.emergencyReturn?.deviationCountMax?.toString())
                (requireActivity() as CreateGroundStationActivity).let {
                    it.oldSelectedTopicList = subjects
                    it.oldPreCheck = bean?.prePlanned?.isNotEmpty() == true
                    it.oldReCheck = bean?.rePlanned?.type != null
                    it.oldReturnCheck = bean?.emergencyReturn?.type != null
                    it.oldPaperType = paperType
                    it.oldPreTimeLimit = bean?.prePlanned?.getOrNull(0)?.timeLimit?.toString()
                    it.oldReTimeLimit = bean?.rePlanned?.timeLimit?.toString()
                    it.oldReturnTimeLimit = bean?.emergencyReturn?.timeLimit?.toString()
                    it.oldRunwayWidth = bean?.emergencyReturn?.runwayWidth?.toString()
                    it.oldHeadingDeviation = bean?.emergencyReturn?.headingDeviation?.toString()
                    it.oldDeviationCountMax =
                        bean?.emergencyReturn?.deviationCountMax?.toString()
                }
            } else {
                // On failure, the server message is shown and the form keeps its defaults.
                ToastUtil.showToast(requireContext(), result.msg)
            }
        }
    }


}
