/*
 * Shows a swipeable set of repair questions, one RepairFragment page per entry of
 * questionAnswerList. It also manages the inspection station bound to this user. Intent extras
 * picked up in onCreate decide the mode: pageType 2 loads an exam, either to take it or to review
 * its answers, and pageType 4 shows one course item. The fetched questions go through
 * notifyAdapter, which rebuilds the fragment list, the page ids and the page counters. For a
 * teacher, the station serial number is loaded, bound by scanning, or unbound, and passed to each
 * existing fragment through enableTrigger. Event-bus messages move the pager, update the station's
 * online dot and route station error info to the current page.
 */
package com.jalnevel.module.task.activity

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.jalnevel.drone.protocol.msg.ErrorInfo
import com.jalnevel.drone.protocol.msg.MsgConnectState
import com.jalnevel.module.common.activity.ScanCaptureActivity
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.bean.UavBindResultEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.RepairMenuAdapter
import com.jalnevel.module.task.bean.CorrectExamDetailsBean
import com.jalnevel.module.task.bean.ExamBean
import com.jalnevel.module.task.databinding.ActivityRepairBinding
import com.jalnevel.module.task.fragment.RepairFragment
import com.jalnevel.module.task.viewModel.TeacherTrainViewModel

class RepairActivity : BaseBindingActivity<ActivityRepairBinding>(), View.OnClickListener {

    private lateinit var adapter: FragmentStateAdapter
    /**
     * Overwritten in onCreate, where a missing extra gives 0 rather than 4; with 0, neither branch
     * of the when in init runs, so no questions are loaded.
     */
    var pageType = 4
    var classStudentEntity: ClassStudentEntity? = null
    var subjectOptionBean: SubjectContentEntity? = null
    var isTeacher: Boolean = false//是否老师进入
    var examRecordId = ""
    var courseItemId = ""
    private var isResultDetails: Boolean = false
    private var itemDetailBean: SubjectChapterEntity? = null
    var mBindRepairStationSn = "" //绑定的检修台sn
    /**
     * The single source of questions for the pager, the menu dialog, the training-record shortcut
     * and the error-code report; getAllList hands out this same instance.
     */
    var questionAnswerList = mutableListOf<SubjectContentEntity>()
    private var currentPosition = 0
    /**
     * Rebuilt with fresh instances on every notifyAdapter call; the pager adapter serves these
     * prebuilt objects directly.
     */
    val topicFragmentList = ArrayList<RepairFragment>()
    /**
     * Ids of the current fragments, used by the adapter's containsItem; empty until the first
     * notifyAdapter call.
     */
    var pageIds = topicFragmentList.map {
        it.hashCode().toLong() // 使用 Fragment 的 hashCode 作为唯一标识符
    }

    private val viewModel: TeacherTrainViewModel by lazy {
        ViewModelProvider(this)[TeacherTrainViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // All extras are read before super.onCreate, so every field is set by the time init runs.
        pageType = intent?.getIntExtra("pageType", 0) ?: 0
        classStudentEntity = intent?.getParcelableExtra("ClassStudentEntity")
        subjectOptionBean = intent?.getParcelableExtra("SubjectOptionBean")
        // The teacher role is inferred only from the presence of a ClassStudentEntity extra.
        isTeacher = classStudentEntity != null
        examRecordId = intent?.getStringExtra("examRecordId") ?: ""
        courseItemId = intent?.getStringExtra("courseItemId") ?: ""
        isResultDetails = intent?.getBooleanExtra("isResultDetails", false) ?: false
        // titleBar is false only when a student (no ClassStudentEntity) opens an exam (pageType
        // 2); in that case init is asked for the full-status layout instead.
        titleBar = pageType != 2 || isTeacher
        super.onCreate(savedInstanceState)
        init(
            getString(if (pageType == 4) R.string.chapter_details else R.string.exam_details),
            isFullStatus = !titleBar
        )
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Shows a total of 0 until a load finishes and notifyAdapter sets the real count.
        updateTotalPagerNum(0)
        // Must run before any notifyAdapter call because adapter is lateinit; the pageType 4
        // branch below can call notifyAdapter synchronously.
        initViewPager()
        when (pageType) {
            2 -> {
                binding.line.visible()
                if (isTeacher) {
                    binding.constraintLayout.gone()
                    binding.constraintLayout2.visible()
                    // A teacher either reviews a finished exam (isResultDetails) or starts one; a
                    // student in pageType 2 always gets the answer view.
                    if (isResultDetails) {
                        studentExamTheoryAnswer()
                    } else {
                        //开始考试
                        studentStartExamTheory()
                    }
                } else {
                    binding.constraintLayout.visible()
                    binding.constraintLayout2.gone()
                    binding.statusView.visible()
                    // The student exam view uses a full-status layout, so statusView is sized to
                    // the status bar height as a spacer.
                    initStatusView()
                    binding.backLinear.visible()
                    //查看考试答案
                    studentExamTheoryAnswer()
                }
            }
            4 -> {
                binding.constraintLayout.gone()
                if (isTeacher) {
                    binding.constraintLayout2.visible()
                    // Teachers keep the bottom bar in chapter mode, but its menu button is hidden,
                    // which leaves swiping and the bind button for navigation.
                    binding.menuLinear2.invisible()
                    mTitleBar.hideRightIcon()
                } else {
                    binding.constraintLayout2.gone()
                    if (subjectOptionBean == null) {
                        mTitleBar.setRightIcon(R.mipmap.record_img3) {
                            // Guards the questionAnswerList[0] access below, since the list is
                            // empty until getRepairCourseData succeeds.
                            if (!MyTextUtil.isValidate(questionAnswerList)) {
                                ToastUtil.showToast(R.string.topic_info_error)
                                return@setRightIcon
                            }
                            Routes.startActivity(
                                mContext,
                                "/module_task/activity/TrainingRecordActivity",
                                hashMapOf(
                                    "courseItemId" to courseItemId,
                                    "SubjectOptionBean" to questionAnswerList[0]
                                )
                            )
                        }
                    }
                }
                // A question passed in the intent is shown as a one-page list without any network
                // call; otherwise the course item is fetched.
                if (subjectOptionBean != null) {
                    questionAnswerList.clear()
                    questionAnswerList.add(subjectOptionBean!!)
                    notifyAdapter(questionAnswerList)
                } else {
                    getRepairCourseData()
                }
                mTitleBar.setIcon_RightLeft(R.mipmap.question_img3) {
                    // itemDetailBean is only set by getRepairCourseData, so when the question came
                    // from the intent, tapping this icon does nothing.
                    itemDetailBean?.apply {
                        this@RepairActivity.let {
                            CommonDialog.show(
                                mContext,
                                getString(R.string.title_chapter_pass_tip),
                                getString(R.string.title_repair_pass_tip, practiceNum, passNum),
                                "",
                                getString(com.jalnevel.module.common.R.string.tip_i_know),
                                true, Gravity.START
                            ) {}
                        }

                    }
                }
            }
        }

        //查询是否绑定过检修台
        if (!isResultDetails && isTeacher) {
            // Only teachers outside result-review mode see and use the inspection station binding.
            getMyRepairStation()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.imgBack.setOnClickListener(this)
        binding.bindDeviceTv.setOnClickListener(this)
        binding.lastTopicTv.setOnClickListener(this)
        binding.nextTopicTv.setOnClickListener(this)
        binding.menuLinear.setOnClickListener(this)
        binding.menuLinear2.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack -> {
                onBackPressed()
            }
            binding.bindDeviceTv -> {
                // The same button binds when no serial number is held and asks for confirmation to
                // unbind when one is.
                if (mBindRepairStationSn.isBlank()) {//去扫码绑定
                    toScan()
                } else {//解绑
                    CommonDialog.show(
                        mContext,
                        getString(R.string.title_sure_to_unibind_repair_station),
                        false
                    ) {
                        if (it) {
                            unbindRepairStation()
                        }
                    }
                }
            }
            binding.lastTopicTv -> {
                // ViewPager2 clamps targets to the valid page range, so Previous on the first page
                // and Next on the last page leave the page unchanged.
                binding.viewPager2.setCurrentItem(currentPosition - 1)
            }
            binding.nextTopicTv -> {
                binding.viewPager2.setCurrentItem(currentPosition + 1)
            }
            binding.menuLinear, binding.menuLinear2 -> {
                showMenuDialog()
            }
        }
    }

    private fun initStatusView() {
        binding.statusView.let {
            val layoutParams = it.layoutParams
            // Makes the spacer exactly as tall as the status bar for the full-status layout.
            layoutParams.height = DensityUtil.getStatusHeighByDensity(mContext)
            it.layoutParams = layoutParams
        }
    }

    fun toScan() {
        // The scanner opens only after the camera permission is granted; its bind result comes
        // back as EventMsg type 70 in onMessageEvent.
        requestPermissions(
            arrayOf(Manifest.permission.CAMERA),
            com.jalnevel.module.lib_base.R.string.get_camera_per_title,
            com.jalnevel.module.lib_base.R.string.get_camera_per_des,
        ) {
            ScanCaptureActivity.toActivityForResult(
                this@RepairActivity,
                type = ScanCaptureActivity.TYPE_UAV_REPAIR_STATION
            )
        }
    }

    private fun showMenuDialog() {
        // The bottom sheet is half of dialogHeight tall and lists every question so the user can
        // jump to one directly.
        val dialog = BottomDialog(mContext, R.layout.topic_menu_dialog, dialogHeight / 2)
        dialog.show()
        dialog.findViewById<LinearLayout>(R.id.linearLayout).setOnClickListener {
            dialog.dismiss()
        }
        val indexNumTv = dialog.findViewById<TextView>(R.id.index_num_tv)
        val allNumTv = dialog.findViewById<TextView>(R.id.all_num_tv)
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        // currentPosition is 0-based, so 1 is added for display; for example, page index 2 shows
        // as 3.
        indexNumTv.text = String.format(getString(R.string.d), currentPosition + 1)
        allNumTv.text = String.format(getString(com.jalnevel.module.common.R.string.x2), questionAnswerList.size)
        val adapter = RepairMenuAdapter(mContext, false) { _, position, _, _ ->
            dialog.dismiss()
            // The jump skips the animation, unlike the previous and next buttons.
            binding.viewPager2.setCurrentItem(position!!, false)
        }
        recyclerView.adapter = adapter
        adapter.setNewInstance(questionAnswerList)
    }

    /**
     * 开始考试
     */
    private fun studentStartExamTheory() {
        LoadDialog.show(mContext)
        // The loading dialog is dismissed on every emission before the code check, so it also
        // closes on failure; a code of "0" means success.
        viewModel.studentStartExamTheory(examRecordId).observe(this) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                questionAnswerList.clear()
                val examBean: ExamBean? = it.data
                // Each wrapper's answerId, correct and note are copied onto its subjectInfo,
                // because the pages only receive SubjectContentEntity items. Wrappers without
                // subjectInfo are skipped, so the page count can be smaller than the size of
                // questionList.
                examBean?.questionList?.forEach {
                    it.subjectInfo?.let { item ->
                        item.answerId = it.answerId // 给每道题目都附上用户答案
                        item.correct = it.correct
                        item.note = it.note
                        questionAnswerList.add(item)
                    }
                }
                notifyAdapter(questionAnswerList)
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * 查看试卷答案
     */
    private fun studentExamTheoryAnswer() {
        LoadDialog.show(mContext)
        viewModel.studentExamTheoryAnswer(examRecordId).observe(this) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                questionAnswerList.clear()
                val correctExamDetailsBean: CorrectExamDetailsBean? = it.data
                // Same merge as studentStartExamTheory, but read from the graded answer sheet's
                // questionAnswerList.
                correctExamDetailsBean?.questionAnswerList?.forEach {
                    it.subjectInfo?.let { item ->
                        item.answerId = it.answerId // 给每道题目都附上用户答案
                        item.correct = it.correct
                        item.note = it.note
                        questionAnswerList.add(item)
                    }
                }
                notifyAdapter(questionAnswerList)
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * 获取检修课程信息
     */
    private fun getRepairCourseData() {
        LoadDialog.show(mContext)
        viewModel.courseItemDetail(courseItemId).observe(this) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                // Stored even when content is null, so the pass-tip dialog still works; in that
                // case the pager stays empty with a total of 0.
                itemDetailBean = it.data
                if (it.data?.content != null) {
                    questionAnswerList.clear()
                    questionAnswerList.add(it.data!!.content!!)
                    notifyAdapter(questionAnswerList)
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * 检查是否绑定过检修台
     */
    private fun getMyRepairStation() {
        viewModel.getMyRepairStation().observe(this) {
            if (it.code == "0") {
                // Only the first station returned is used; any further entries are ignored.
                val list = it.data!!
                // The bind button becomes visible only after this lookup answers with code "0"; a
                // failed lookup leaves its visibility unchanged.
                binding.bindDeviceTv.visible()
                if (list.isNotEmpty()) {
                    mBindRepairStationSn = list[0].sn
                    binding.bindDeviceTv.text = getString(R.string.title_device_sn, list[0].sn)
                    binding.bindDeviceTv.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.del_class_img,
                        0
                    )
                    binding.bindDeviceTv.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.color_666
                        )
                    )

                    connectNetty()
                    showBindState(mBindRepairStationSn)
                    showOnlineState(list[0].network)
                } else {
                    // On an empty list or a failed request, the current serial number is passed
                    // on, which is "" unless a scan has already set one.
                    showNoBindState(mBindRepairStationSn)
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
                showNoBindState(mBindRepairStationSn)
            }
        }
    }

    /**
     * 解除绑定检修台
     */
    private fun unbindRepairStation() {
        viewModel.unbindRepairStation(mBindRepairStationSn).observe(this) {
            if (it.code == "0") {
                ToastUtil.showToast(mContext, it.msg)
                // The serial number is cleared before the UI reset, so the next tap on the button
                // starts a new scan, and every fragment receives "" through enableTrigger.
                mBindRepairStationSn = ""
                showNoBindState("")
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * 上报绑定的检修台需要检查的题目
     */
    private fun changeDeviceStatus() {
        val list = arrayListOf<HashMap<String, Any>>()
        if (MyTextUtil.isValidate(questionAnswerList)) {
            // Reports every question with evaluationMode 2 or 3 by its pager index; for example,
            // modes [1, 2, 3] produce entries for index 1 and index 2. A null troubleCode is sent
            // as "".
            questionAnswerList.forEachIndexed { index, subjectContentEntity ->
                //有枚举标识需要答题
                if (subjectContentEntity.evaluationMode == 2 || subjectContentEntity.evaluationMode == 3) {
                    list.add(hashMapOf("code" to (subjectContentEntity.troubleCode ?: ""), "index" to index))
                }
            }
        }
        // The request is sent even when the list is empty, and its response is not examined.
        viewModel.errorCode(list, mBindRepairStationSn, 0).observe(this) {
        }
    }

    /**
     * 无绑定检修台状态
     */
    private fun showNoBindState(sn: String){
        binding.onlineImg.gone()
        binding.bindDeviceTv.text = getString(com.jalnevel.module.common.R.string.go_bind_device)
        binding.bindDeviceTv.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.mipmap.blue_right_arrow_img3,
            0
        )
        binding.bindDeviceTv.setTextColor(
            ContextCompat.getColor(
                mContext,
                com.jalnevel.module.common.R.color.color_4A6BF0
            )
        )

        // Only fragments that already exist are updated. Fragments created later by notifyAdapter
        // do not receive this serial number from the activity.
        topicFragmentList.forEach {
            it.enableTrigger(sn)
        }
    }

    /**
     * 设备绑定成功状态
     */
    private fun showBindState(sn: String){
        // The online dot is shown here, but its colour is set separately by showOnlineState.
        binding.onlineImg.visible()
        binding.bindDeviceTv.text = getString(R.string.title_device_sn, sn)
        binding.bindDeviceTv.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.mipmap.del_class_img,
            0
        )
        binding.bindDeviceTv.setTextColor(
            ContextCompat.getColor(
                mContext,
                com.jalnevel.module.common.R.color.color_666
            )
        )

        topicFragmentList.forEach {
            it.enableTrigger(sn)
        }
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            // Code 2003 carries the 0-based index of the page that asked to advance; the pager
            // moves to the page after it.
            if (event.code == 2003) {
                //跳到下一题
                val data = event.t
                val index = data as Int
                binding.viewPager2.setCurrentItem(index + 1)
            }
        } else if (event is EventMsg<*>) {
            when (event.type) {
                70 -> {//绑定检修台
                    val data = event.data
                    // A bind result can arrive either as a UavBindResultEntity or as a bare
                    // serial-number String; only the entity form refreshes the button and the
                    // online dot.
                    if (data is UavBindResultEntity) {
                        mBindRepairStationSn = data.serialNumber ?: ""
                        showBindState(mBindRepairStationSn)
                        showOnlineState(data.network ?: -1)
                    } else {
                        mBindRepairStationSn = data as String
                    }
                    connectNetty()
                }
                304 -> {
                    //展示检修台在线状态
                    val msgConnectState = event.data as MsgConnectState
                    // The dot is shown only while a serial number is held, but its colour below is
                    // updated in any case.
                    if (MyTextUtil.isValidate(mBindRepairStationSn))
                        binding.onlineImg.visible()
                    // Maps the connection state name to the codes used by showOnlineState: ONLINE
                    // becomes 0, OFFLINE becomes 1, and any other value becomes -1.
                    val state: Int = when (msgConnectState.state) {
                        MsgConnectState.StateEnum.OFFLINE.name -> 1
                        MsgConnectState.StateEnum.ONLINE.name -> 0
                        else -> -1
                    }
                    showOnlineState(state)
                }
                311 -> {
                    //展示错误信息
                    val errorInfo = event.data as ErrorInfo
                    // The bounds check keeps an error that arrives before the questions load, or
                    // after the list shrinks, from indexing past the fragment list.
                    if (currentPosition < topicFragmentList.size)
                        topicFragmentList[currentPosition].showErrorInfo(errorInfo)
                    Log.i("TAG", "收到检修台错误信息，$errorInfo")
                }
                301 -> connectNetty()
            }
        }
    }

    private fun connectNetty() {}


    private fun showOnlineState(network: Int){
        // Only 0 counts as online and turns the dot green; 1, -1 and any other value turn it grey.
        when (network) {
            0 -> {
                binding.onlineImg.setBackgroundResource(R.drawable.green_fill_oval_shape3)
            }
            else -> {
                binding.onlineImg.setBackgroundResource(R.drawable.gray_oval_shape_ccc2)
            }
        }
    }

    private fun initViewPager() {
        adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return topicFragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                // Returns the prebuilt instance rather than creating a new one, so the page is the
                // same object stored in topicFragmentList.
                return topicFragmentList[position]
            }

            // Every notifyAdapter call creates new instances with new hash codes, so their ids
            // differ from the old pages' ids.
            override fun getItemId(position: Int): Long {
                // 使用 Fragment 的 hashCode 作为唯一标识符
                return topicFragmentList[position].hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                // 检查当前 itemId 是否在列表中
                return pageIds.contains(itemId)
            }
        }
        binding.viewPager2.adapter = adapter
        // The callback keeps currentPosition in sync, and the navigation buttons, the menu dialog
        // and error routing all rely on it.
        binding.viewPager2.registerOnPageChangeCallback(callback)
    }

    /**
     * Every caller passes the questionAnswerList field itself, so this parameter and the field are
     * the same list.
     */
    private fun notifyAdapter(questionAnswerList: MutableList<SubjectContentEntity>) {
        topicFragmentList.clear()
        if (MyTextUtil.isValidate(questionAnswerList)) {
            for (i in 0 until questionAnswerList.size) {
                topicFragmentList.add(
                    RepairFragment.newInstance(
                        i
                    )
                )
            }
        }

        // Must be refreshed before notifyDataSetChanged, because the adapter checks containsItem
        // against these ids during that update.
        pageIds = topicFragmentList.map {
            it.hashCode().toLong() // 使用 Fragment 的 hashCode 作为唯一标识符
        }

        // Keeps every page alive off-screen. The guard avoids passing 0, which ViewPager2 rejects
        // with an exception.
        if (topicFragmentList.size > 0)
            binding.viewPager2.offscreenPageLimit = topicFragmentList.size
        adapter.notifyDataSetChanged()
        // Each reload returns to the first page without animation.
        binding.viewPager2.setCurrentItem(0, false)
        updateTotalPagerNum(questionAnswerList.size)
    }

    private val callback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // currentPosition is stored 0-based, while showBottomState receives the 1-based page
            // number.
            currentPosition = position
            showBottomState(position + 1)
        }
    }

    private fun showBottomState(position: Int) {
        binding.indexNumTv.text = position.toString()
        binding.indexNumTv2.text = position.toString()
        // Only the exam mode recolours the buttons: grey marks the direction with no further page.
        // For example, with 5 questions, page 1 greys Previous, page 5 greys Next, and page 3
        // keeps both blue; with a single question, only Previous is greyed.
        if (pageType == 2) {
            if (position == 1) {
                binding.lastTopicTv.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        com.jalnevel.module.common.R.color.color_999999
                    )
                )
                binding.nextTopicTv.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        com.jalnevel.module.common.R.color.color_4A6BF0
                    )
                )
            } else if (position == questionAnswerList.size) {
                binding.lastTopicTv.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        com.jalnevel.module.common.R.color.color_4A6BF0
                    )
                )
                binding.nextTopicTv.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        com.jalnevel.module.common.R.color.color_999999
                    )
                )
            } else {
                binding.lastTopicTv.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        com.jalnevel.module.common.R.color.color_4A6BF0
                    )
                )
                binding.nextTopicTv.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        com.jalnevel.module.common.R.color.color_4A6BF0
                    )
                )
            }
        }
    }

    private fun updateTotalPagerNum(totalNum: Int) {
        // Writes the total to both sets of counters, because either the first or the second bottom
        // layout may be the visible one.
        binding.allNumTv.text = String.format(getString(com.jalnevel.module.common.R.string.x2), totalNum)
        binding.allNumTv2.text = String.format(getString(com.jalnevel.module.common.R.string.x2), totalNum)
    }

    /**
     * Returns the live list rather than a copy, so changes made by a caller are seen by the
     * activity.
     */
    fun getAllList() = questionAnswerList

    override fun onBackPressed() {
        super.onBackPressed()
        // Each exit while a station is bound, including through the back image, reports the
        // troubleshooting questions to that station.
        if (MyTextUtil.isValidate(mBindRepairStationSn)) {
            changeDeviceStatus()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
