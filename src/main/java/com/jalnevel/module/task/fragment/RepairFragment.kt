/*
 * Shows one repair-record question inside RepairActivity and lets a teacher grade the student's
 * repair work as pass or fail, with an optional note and attached photos. For fault-type questions
 * it can also push fault codes to a bound repair station. init copies shared state from the host
 * activity (page type, teacher flag, ids, the student, the question list and the station SN),
 * picks the question by the "position" argument, builds the photo grid and fills the views.
 * Grading runs submitExamResult, then submitRecordFile when photos exist, then
 * submitExamResultParam, which calls the endpoint chosen by pageType and switches to the read-only
 * pass or fail state. A question whose correct is already 0 or 1 reloads its saved record from the
 * note JSON and opens locked.
 */
package com.jalnevel.module.task.fragment

import android.Manifest
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.GsonBuilder
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.hitomi.tilibrary.utils.GlideImageLoader
import com.jalnevel.drone.protocol.msg.ErrorInfo
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.jalnevel.module.common.bean.ExamResultParamBean
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.ImageTextContentBean
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.impl.DialogCancelListener
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.toJsonV2
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.ProgressDialog
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.fragment.BaseBindingFileFragment
import com.jalnevel.module.lib_base.impl.FileSelectCallback
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.task.R
import com.jalnevel.module.task.activity.RepairActivity
import com.jalnevel.module.task.adapter.MaintainRecordGridAdapter
import com.jalnevel.module.task.databinding.RepairFragmentBinding
import com.jalnevel.module.task.databinding.RepairResultHintPopViewBinding
import com.jalnevel.module.task.viewModel.TeacherTrainViewModel

//维修记录题型
class RepairFragment : BaseBindingFileFragment<RepairFragmentBinding>() {

    /**
     * Index into the activity's getAllList; init reads it from the "position" argument, defaulting
     * to 0.
     */
    private var position: Int = 0
    private var taskBean: SubjectContentEntity? = null
    /**
     * True once taskBean.correct is 0 or 1; it makes the photo grid non-editable and hides the
     * trigger button.
     */
    private var isExamDetails:Boolean = false
    private var isTeacher: Boolean = false
    private var questionAnswerList: MutableList<SubjectContentEntity> = mutableListOf()
    /**
     * Chooses the submit endpoint: 2 goes to coachCorrectExamTheory, 4 to courseItemRecordScore,
     * and any other value submits nothing. init overwrites this default of 4 from the activity.
     */
    private var pageType: Int = 4
    /**
     * Student being graded; their realName is formatted into the confirm and result texts, and an
     * empty string is used when it is null.
     */
    private var classStudentEntity: ClassStudentEntity ? = null
    private var examRecordId:String = ""
    private var courseItemId:String = ""
    //绑定的维修站SN
    private var mBindRepairStationSn: String = ""

    /**
     * Runs the full setup through init once the base fragment reports its state is created.
     */
    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }


    /**
     * Needs the fragment attached to a RepairActivity, because each cast below fails otherwise.
     */
    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        position = arguments?.getInt("position", 0) ?: 0
        pageType = (activity as RepairActivity).pageType
        isTeacher = (activity as RepairActivity).isTeacher
        examRecordId = (activity as RepairActivity).examRecordId
        courseItemId = (activity as RepairActivity).courseItemId
        classStudentEntity = (activity as RepairActivity).classStudentEntity
        questionAnswerList = (activity as RepairActivity).questionAnswerList
        mBindRepairStationSn = (activity as RepairActivity).mBindRepairStationSn
        val topicList = (activity as RepairActivity).getAllList()
        // An out-of-range position leaves taskBean null, so showData skips every question field
        // and only the student and role settings apply.
        if (topicList.size > position) {
            taskBean = topicList[position]
        }

        binding.topImg.visibleOrGone(pageType == 2 && !isTeacher)
        binding.line.visibleOrGone(isTeacher)

        // Checked only when line2 starts out visible. After 300 ms, once layout has run, a height
        // under 50.toPx() is raised to exactly that value.
        if (binding.line2.visibility == View.VISIBLE) {
            binding.line2.postDelayed({
                if (binding.line2.height < 50.toPx() ) {
                    val params = binding.line2.layoutParams as ConstraintLayout.LayoutParams
                    params.height = 50.toPx().toInt()
                    binding.line2.layoutParams = params
                }
            },300)
        }

        // correct 1 means passed and correct 0 means failed, matching the branches at the end of
        // showData; any other value counts as not yet graded.
        isExamDetails = taskBean?.correct == 1 || taskBean?.correct == 0
        // initRecycler must come before showData, because showCorrectRecordData assigns
        // mAdapter.data and mAdapter is lateinit.
        initRecycler()
        showData()
        // Applies the button style for the SN read above; the activity can call enableTrigger
        // again later with a new SN.
        enableTrigger(mBindRepairStationSn)
    }

    override fun initListener() {
        super.initListener()
        // All six views route into onClick below, which switches on the clicked view.
        binding.deviceTriggerTv.setOnClickListener(this)
        binding.answerTv.setOnClickListener(this)
        binding.showTv.setOnClickListener(this)
        binding.noPassLinear.setOnClickListener(this)
        binding.passLinear.setOnClickListener(this)
        binding.questImg.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            //触发故障
            binding.deviceTriggerTv -> {
                triggerBreakdown()
            }
            //查看解决方案
            binding.answerTv -> {
                // The solution text is passed under the "answer" key, and is an empty string when
                // the question has none.
                val params: HashMap<String, Any> = HashMap()
                params["answer"] = taskBean?.answer ?: ""
                Routes.startActivity(
                    requireContext(),
                    "/module_task/activity/RepairSolutionExplorerActivity",
                    params
                )
            }
            binding.showTv -> {
                // Toggles the record panel; the branch below reads the new visibility so the icon
                // and label always describe the next action.
                binding.imgLinear.visibleOrGone(binding.imgLinear.visibility == View.GONE)
                if (binding.imgLinear.visibility == View.VISIBLE) {
                    binding.showTv.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.pack_up_img,
                        0,
                        0,
                        0
                    )
                    binding.showTv.text = getString(R.string.pack_up)
                } else {
                    binding.showTv.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.spread_img,
                        0,
                        0,
                        0
                    )
                    binding.showTv.text = getString(R.string.spread)
                }
            }
            //不通过
            binding.noPassLinear -> {
                // Fail confirmation: a hint popup whose text includes the student's name, with
                // part of it coloured red.
                val popBinding: HintPopViewBinding = HintPopViewBinding.inflate(
                    layoutInflater
                )
                val builder = SpannableStringBuilder()
                builder.append(
                    String.format(
                        getString(R.string.exam_result_confirm_hint2),
                        classStudentEntity?.realName ?: ""
                    )
                )
                var color = Color.parseColor("#FE4066")
                // Colours three characters starting 14 characters past the name length; for a
                // 2-character name the span covers offsets 16 to 18, end 19 exclusive. The format
                // string must keep that text at that offset, and setSpan throws if the end runs
                // past the text length.
                builder.setSpan(
                    ForegroundColorSpan(color),
                    14 + (classStudentEntity?.realName ?: "").length,
                    17 + (classStudentEntity?.realName ?: "").length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                popBinding.content.text = builder
                MyPopupWindowManager(v,
                    popBinding.root,
                    object : PopClickListener {
                        override fun result(result: Int, view: View?) {
                            // Only result 0 (confirm) submits the fail grade; any other result
                            // just closes the popup.
                            when (result) {
                                0 -> {
                                    submitExamResult(0)
                                }
                            }
                        }
                    }, getString(R.string.exam_result_confirm)
                ).show()
            }
            //通过
            binding.passLinear -> {
                val popBinding: HintPopViewBinding = HintPopViewBinding.inflate(
                    layoutInflater
                )
                val builder = SpannableStringBuilder()
                builder.append(
                    String.format(
                        getString(R.string.exam_result_confirm_hint1),
                        classStudentEntity?.realName ?: ""
                    )
                )
                var color = Color.parseColor("#62CB7B")
                // Same offset rule as the fail popup, but two characters are coloured: for a
                // 2-character name, offsets 16 and 17.
                builder.setSpan(
                    ForegroundColorSpan(color),
                    14 + (classStudentEntity?.realName ?: "").length,
                    16 + (classStudentEntity?.realName ?: "").length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                popBinding.content.text = builder
                MyPopupWindowManager(v,
                    popBinding.root,
                    object : PopClickListener {
                        override fun result(result: Int, view: View?) {
                            when (result) {
                                0 -> {
                                    // Confirm submits the pass grade, pass = 1.
                                    submitExamResult(1)
                                }
                            }
                        }
                    }, getString(R.string.exam_result_confirm)
                ).show()
            }
            binding.questImg -> {
                val popBinding: HintPopViewBinding = HintPopViewBinding.inflate(
                    layoutInflater
                )
                // Info-only popup with no listener; the button text is replaced with the "i know"
                // string.
                popBinding.sure.text = getString(R.string.i_know)
                MyPopupWindowManager(
                    v,
                    popBinding.root,
                    null,
                    getString(R.string.upload_repair_record2),
                    getString(R.string.upload_repair_record_des), true
                ).show()
            }
            else -> {}
        }
    }

    /**
     * Fills the views from taskBean and the student. It then hides the grading controls for
     * non-teachers and, for a question already graded, reloads the saved record and locks it.
     */
    private fun showData() {
        taskBean?.let {
            binding.titleTv.text = it.name ?: ""

            binding.errorLinear.visibleOrGone(it.evaluationMode == 2)

            // The description JSON is parsed into titleBean; parse errors are swallowed so
            // titleBean keeps whatever it held, and Gson yields null for empty text.
            try {
                val gson = GsonBuilder().create()
                it.titleBean = gson.fromJson(it.description ?: "", ImageTextContentBean::class.java)
            } catch (e: Exception) {
            }

            // The trigger button and its panel show only for a teacher on an ungraded question in
            // evaluation mode 2 or 3.
            val isShow =
                isTeacher && (it.evaluationMode == 2 || it.evaluationMode == 3)
                        && !isExamDetails
            binding.deviceTriggerTv.visibleOrGone(isShow)
            binding.constraintLayout4.visibleOrGone(isShow)

            // The evaluation mode picks the label, colour, icon, background and description. Mode
            // 2 also fills in the fault code and message, and other values leave the layout
            // defaults.
            when (it.evaluationMode) {
                0 -> setTopicType(
                    R.string.oral_test,
                    R.color.color_00C725,
                    R.mipmap.oral_test_img,
                    R.drawable.green_fill_shape4_2,
                    R.string.oral_test_des
                )
                1 -> setTopicType(
                    R.string.spot_operation,
                    R.color.color_368DFB,
                    R.mipmap.spot_operation_img,
                    R.drawable.blue_fill_shape4_2,
                    R.string.spot_operation_des
                )
                2 -> {
                    setTopicType(
                        R.string.fault_code,
                        R.color.color_FF5D5D,
                        R.mipmap.fault_code_img,
                        R.drawable.red_fill_shape4_2,
                        R.string.fault_code_des
                    )
                    binding.errorCodeTv.text = it.troubleCode ?: ""
                    binding.errorNameTv.text = it.errorMessage ?: ""
                }
                3 -> setTopicType(
                    R.string.trouble_light,
                    R.color.color_ED985E,
                    R.mipmap.trouble_light_img,
                    R.drawable.yellow_fill_shape4_2,
                    R.string.trouble_light_des
                )
            }
        }
        classStudentEntity?.let {
            binding.headImg.glide(requireContext(), com.jalnevel.module.common.R.mipmap.default_avatar, it.avatar)
            binding.teachNameTv.text = it.realName ?: ""
        }

        // Student view: the grading controls are hidden. With pageType 2 and no grade yet, the
        // solution button is hidden too, so the answer is not shown before grading.
        if (!isTeacher) {
            binding.line.gone()
            binding.hintTv.gone()
            binding.headImg.gone()
            binding.teachNameTv.gone()
            binding.constraintLayout3.gone()
            binding.passLinear.gone()
            binding.noPassLinear.gone()
            binding.line2.setBackgroundResource(R.color.color_FFFFFF)
            if (taskBean?.correct != 0 && taskBean?.correct != 1 && pageType == 2) {
                binding.answerTv.gone()
            }
        }

        // A graded question reloads its saved note and photos first, so showRecordNotEditable can
        // see them when deciding what to hide.
        if (taskBean?.correct == 1) {
            showCorrectRecordData()
            showPassView()
        } else if (taskBean?.correct == 0) {
            showCorrectRecordData()
            showNoPassView()
        }

    }

    /**
     * All five arguments are resource ids: a string for the name, a colour, a drawable for the
     * icon, a drawable for the background, and a string for the description.
     */
    private fun setTopicType(typeName: Int, typeColor: Int, typeImg: Int, typeBg: Int, des: Int) {
        binding.typeTv.text = getString(typeName)
        binding.typeTv.setTextColor(ContextCompat.getColor(requireContext(), typeColor))
        binding.typeTv.setCompoundDrawablesWithIntrinsicBounds(typeImg, 0, 0, 0)
        binding.typeTv.setBackgroundResource(typeBg)
        binding.desTv.text = getString(des)
    }

    /**
     * Created in initRecycler and used everywhere else; any access before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: MaintainRecordGridAdapter

    //初始化列表
    private fun initRecycler() {
        // The grid is editable only while the question is ungraded. The callback receives the
        // adapter position, an action type (0 preview, 1 delete, 2 add) and the tapped view.
        mAdapter = MaintainRecordGridAdapter(
            requireContext(),
            !isExamDetails
        ) { pos, type, view ->
            val datas = mAdapter.data
            when (type) {
                // 查看大图
                0 -> {
                    // Every photo contributes one entry, with an empty string for a null path, so
                    // index pos in urls matches the tapped item.
                    val urls: MutableList<String> = mutableListOf()
                    datas.forEach {
                        urls.add(it.path ?: "")
                    }
                    // Opens the full-screen viewer at the tapped photo; only the visible page is
                    // loaded.
                    transferee?.apply(
                        TransferConfig.build()
                            .setProgressIndicator(ProgressBarIndicator())
                            .setIndexIndicator(NumberIndexIndicator())
                            .setImageLoader(GlideImageLoader.with(requireContext()))
                            .enableJustLoadHitPage(true)
                            .setNowThumbnailIndex(pos)
                            .setSourceUrlList(urls)
                            .bindImageView(view as ImageView)
                    )!!.show()
                }
                // 删除图片
                1 -> {
                    // Removal is local only; nothing reaches the server until a grade is
                    // submitted.
                    datas.removeAt(pos)
                    mAdapter.notifyDataSetChanged()
                }
                // 选择图片
                2 -> {
                    // Request code 4 must match the fileType == 4 check in callback, or the
                    // selected files are dropped.
                    val taskId = taskBean?.id ?: ""
                    // Android 13 and later ask for READ_MEDIA_IMAGES plus CAMERA; older versions
                    // ask for READ_EXTERNAL_STORAGE only.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        myRequestPermissions(
                            taskId,
                            4,
                            callback,
                            arrayOf<String>(Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.CAMERA),
                            title = com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title,
                            des = com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des)
                    } else {
                        myRequestPermissions(
                            taskId,
                            4,
                            callback,
                            arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE),
                            title = com.jalnevel.module.lib_base.R.string.get_storage_per_title,
                            des = com.jalnevel.module.lib_base.R.string.get_storage_per_des)
                    }
                }
            }
        }
        // Photos are laid out three per row.
        binding.recyclerView2.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView2.adapter = mAdapter
    }

    /**
     * Created lazily on the first preview tap.
     */
    private val transferee: Transferee? by lazy { Transferee.getDefault(requireContext()) }

    /**
     * Restores a graded record from the note JSON. Unlike the description parsing, this has no
     * catch, so malformed note JSON propagates out of showData.
     */
    private fun showCorrectRecordData() {
        binding.hintTv.text = getString(R.string.give_student_score2)
        var bean: ExamResultParamBean? = null
        if (!taskBean?.note.isNullOrEmpty()) {
            val gson = GsonBuilder().create()
            bean = gson.fromJson(taskBean?.note!!, ExamResultParamBean::class.java)
        }

        // An invalid or empty note text hides the note field instead of showing it blank.
        if (MyTextUtil.isValidate(bean?.txt)) {
            binding.noteEt.setText(bean?.txt ?: "")
        } else {
            binding.noteEt.gone()
        }
        // Replaces the adapter data with a mutable copy of the saved images, or with an empty list
        // when there is no note or no imgs.
        mAdapter.data = bean?.imgs?.toMutableList() ?: mutableListOf()

    }


    /**
     * When MyTextUtil.isValidate accepts the photo list, the photos are uploaded first and the
     * grade is sent afterwards. Otherwise the grade is sent at once behind LoadDialog.
     */
    private fun submitExamResult(pass: Int) {
        val imgsList = mAdapter.data
        if (MyTextUtil.isValidate(imgsList)) {
            submitRecordFile(pass, imgsList)
        } else {
            LoadDialog.show(requireContext())
            submitExamResultParam(pass, imgsList)
        }
    }

    private fun submitRecordFile(pass: Int, imgsList: MutableList<FileTypeBean>) {
        // Cancelling the progress dialog also cancels the upload in the view model, so the grade
        // is never sent.
        ProgressDialog.show(requireContext(), object : DialogCancelListener {
            override fun cancel() {
                ProgressDialog.dismiss(requireContext())
                viewModel.cancelFileUpload()
            }
        })
        // Observed with the fragment as owner, so updates stop when the fragment is destroyed.
        viewModel.upFile(imgsList).observe(this) {
            when (it.code) {
                0 -> {
                    // For code 0, t is an array whose [0] is either a percentage or 1001 and whose
                    // [1] is the total size as a Long. Uploaded bytes are total × [0] / 100: with
                    // total 2,097,152 and [0] 50, pvalue is 1,048,576, shown as 1.0 of 2.0 MB. On
                    // 1001 pvalue is the full total and progress stays 100.
                    val messageEvent = it.t as Array<*>?
                    var progress = 100
                    val pvalue: Float
                    // 1001 表示上传完成
                    if (messageEvent?.get(0) as Int != 1001) {
                        pvalue = ((messageEvent?.get(1) ?: 0) as Long) *
                                ((((it.t as Array<*>?)?.get(0) as Int?) ?: 0) * 1.0f / 100)
                        progress = (it.t as Array<*>?)?.get(0) as Int
                    } else {
                        pvalue = ((messageEvent?.get(1) ?: 0) as Long).toFloat()
                    }
                    Log.d(TAG, "上传文件进度 ${messageEvent!![0]} ${messageEvent[1]} ${pvalue.toInt() }")
                    // Byte counts are divided by 1024 × 1024 before going into the upload_size
                    // format.
                    ProgressDialog.setTipMsg(
                        progress, String.format(
                            getString(R.string.upload_size),
                            pvalue * 1.0f  / (1024 * 1024),
                            (messageEvent[1] as Long) * 1.0f / (1024 * 1024)
                        )
                    )
                    // The grade is submitted only after the upload reports 1001, using the same
                    // list object that was uploaded.
                    if ((it.t as Array<*>?)?.get(0) as Int == 1001) {
                        Log.d(TAG, "上传文件成功")
                        submitExamResultParam(pass, imgsList)
                    }
                }

                // Code 1010 carries a message string in [0]; the dialog closes and the message is
                // toasted, or an empty toast shows when it is null.
                1010 -> {
                    ProgressDialog.dismiss(requireContext())
                    ToastUtil.showToast(requireContext(), (it.t as Array<*>?)?.get(0) as String? ?: "")
                }

            }
        }
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it lives as long as the fragment
     * does.
     */
    private val viewModel: TeacherTrainViewModel by lazy {
        ViewModelProvider(this)[TeacherTrainViewModel::class.java]
    }

    companion object {
        const val TAG = "TeacherTrainFragment"
        @JvmStatic
        fun newInstance(position: Int) = RepairFragment().apply {
            arguments = Bundle().apply {
                putInt("position", position)
            }
        }
    }

    /**
     * Sent as the state argument of errorCode. It starts at 1 and becomes 0 after a pageType-2
     * grading returns data; nothing in this class sets it back to 1.
     */
    private var status: Int = 1;

    private fun triggerBreakdown() {
        // Without a bound station SN, a popup without a cancel button offers binding; confirming
        // calls the activity's toScan.
        if (mBindRepairStationSn.isBlank()) {
            val popBinding: HintPopViewBinding = HintPopViewBinding.inflate(
                layoutInflater
            )
            popBinding.content.text = getString(R.string.bind_device_hint_des)
            popBinding.cancelLinear.gone()
            popBinding.sure.text = getString(com.jalnevel.module.common.R.string.go_bind_device2)
            MyPopupWindowManager(binding.titleTv, popBinding.root, object : PopClickListener {
                override fun result(result: Int, view: View?) {
                    when (result) {
                        0 -> {
                            (activity as RepairActivity).toScan()
                        }
                    }
                }

            }).show()
        } else {
            // LoadDialog stays up until changeDeviceStatus's observer dismisses it.
            LoadDialog.show(requireContext())
            changeDeviceStatus()
        }
    }

    //改变设备状态
    private fun changeDeviceStatus(hint:Boolean = true) {
        // Collects the trouble code and list index of every mode 2 or 3 question. For modes [0, 2,
        // 3] this gives entries for index 1 and index 2, with a null code sent as an empty string.
        var failedIds: MutableList<HashMap<String, Any>> = mutableListOf()
        if (MyTextUtil.isValidate(questionAnswerList)) {
            questionAnswerList.forEachIndexed { index, it ->
                when (it.evaluationMode) {
                    2 -> {
                        failedIds.add(hashMapOf("code" to (it.troubleCode ?: ""), "index" to index))
                    }
                    3 -> {
                        failedIds.add(hashMapOf("code" to (it.troubleCode ?: ""), "index" to index))
                    }
                }
            }
        }
        // The load dialog is dismissed on every reply; when hint is false, both the success and
        // the error toasts are suppressed.
        viewModel.errorCode(failedIds, mBindRepairStationSn, status)
            .observe(this) {
                LoadDialog.dismiss(requireContext())
                if (it.code == "0") {
                    if (hint){
                        ToastUtil.showToast(requireContext(), R.string.trigger_success)
                    }
                } else {
                    if (hint) {
                        ToastUtil.showToast(requireContext(), it.msg ?: "")
                    }
                }
            }
    }


    //提交考试结果
    private fun submitExamResultParam(pass: Int, imgsList: MutableList<FileTypeBean>?) {
        // The note is trimmed and sent together with the image list as one JSON string built by
        // toJsonV2.
        val note = binding.noteEt.text.toString().trim()
        val bean = ExamResultParamBean()
        bean.txt = note
        bean.imgs = imgsList
        val params = bean.toJsonV2()
        // pageType 2 grades an exam record with the question's answerId, passing -1 as the second
        // argument.
        if (pageType == 2) {
            viewModel.coachCorrectExamTheory(
                examRecordId,
                -1,
                taskBean?.answerId,
                params,
                pass
            ).observe(
                this
            ) {
                LoadDialog.dismiss(requireContext())
                ProgressDialog.dismiss(requireContext())
                if (it.code == "0") {
                    if (pass == 1) {
                        showPassView()
                    } else {
                        showNoPassView()
                    }
                    // The page-turn event 2003, carrying this page's position, is posted after
                    // VIEWPAGER_DELAYED_TURN_PAGE_TIME so the result view is visible first.
                    binding.titleTv.postDelayed(Runnable {
                        IEventBus.post(IMessageEvent(2003, position))
                    }, CommonModuleConfig.VIEWPAGER_DELAYED_TURN_PAGE_TIME)
                    // When the reply includes data, status is set to 0 and sent to the station
                    // silently before the result popup opens.
                    if (it.data != null) {
                        status = 0
                        changeDeviceStatus(false)
                        confirmResultDialog(it.data!!)
                    }
                } else {
                    ToastUtil.showToast(requireContext(), it.msg ?: "")
                }
            }

        } else {
            // pageType 4 scores a course item for the student's id; an empty id is sent when there
            // is no student.
            if (pageType == 4) {
                viewModel.courseItemRecordScore(classStudentEntity?.id ?: "", courseItemId, params, pass)
                    .observe(
                        this
                    ) {
                        LoadDialog.dismiss(requireContext())
                        ProgressDialog.dismiss(requireContext())
                        if (it.code == "0") {
                            if (pass == 1) {
                                showPassView()
                            } else {
                                showNoPassView()
                            }
                        } else {
                            ToastUtil.showToast(requireContext(), it.msg ?: "")
                        }
                    }
            }

        }
    }

    /**
     * A data value of 0 shows the pass image and text, 1 the fail ones, and any other value leaves
     * the layout defaults. Confirming calls onBackPressed on the activity.
     */
    private fun confirmResultDialog(data: Int) {
        val resultBinding = RepairResultHintPopViewBinding.inflate(
            layoutInflater
        )
        if (data == 0) {
            resultBinding.hintImg.setBackgroundResource(R.mipmap.exam_result_pass_img)
            resultBinding.hintTv.text = String.format(getString(R.string.repair_exam_result_hint1), classStudentEntity?.realName ?: "")
        } else if (data == 1) {
            resultBinding.hintImg.setBackgroundResource(R.mipmap.exam_result_no_pass_img)
            resultBinding.hintTv.text = String.format(getString(R.string.repair_exam_result_hint2), classStudentEntity?.realName ?: "")
        }
        MyPopupWindowManager(
            binding.titleTv, resultBinding.root,
            object : PopClickListener{
                override fun result(result: Int, view: View?) {
                    when (result) {
                        0 -> {
                            (activity as RepairActivity?)?.onBackPressed()
                        }
                    }
                }

            }
        ).show()
    }


    /**
     * Handles the picker results for request 4 only; it appends on the UI thread and notifies the
     * adapter, and an invalid or empty list changes nothing.
     */
    private val callback = object : FileSelectCallback {
        override fun onSelectResult(fileType: Int, list: List<FileTypeBean>?) {
            if (fileType == 4) {
                activity?.runOnUiThread {
                    if (MyTextUtil.isValidate(list)) {
                        mAdapter.data.addAll(list!!)
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

    }

    //显示不通过
    private fun showNoPassView() {
        // Hides the grading buttons and their panel, shows the red fail badge, then locks the
        // record.
        binding.constraintLayout3.gone()
        binding.noPassLinear.gone()
        binding.passLinear.gone()
        binding.passResultImg.visible()
        binding.passResultImg.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.mipmap.exam_result_no_pass_img
            )
        )
        binding.passResultTv.visible()
        binding.passResultTv.text = getString(com.jalnevel.module.common.R.string.title_not_pass)
        binding.passResultTv.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                com.jalnevel.module.common.R.color.color_FE4066
            )
        )

        showRecordNotEditable()
    }

    //显示通过
    private fun showPassView() {
        // Same steps as showNoPassView, but with the green pass badge and text.
        binding.constraintLayout3.gone()
        binding.noPassLinear.gone()
        binding.passLinear.gone()
        binding.passResultImg.visible()
        binding.passResultImg.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.mipmap.exam_result_pass_img
            )
        )
        binding.passResultTv.visible()
        binding.passResultTv.text = getString(com.jalnevel.module.common.R.string.title_pass)
        binding.passResultTv.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                com.jalnevel.module.common.R.color.color_62CB7B
            )
        )

        showRecordNotEditable()
    }


    /**
     * Locks the record after grading. An empty note hides its field and an empty photo list hides
     * the grid; only when both are empty is the whole record panel hidden.
     */
    private fun showRecordNotEditable() {
        val note = binding.noteEt.text.toString().trim()
        val imgsSize = mAdapter.data.size

        if (MyTextUtil.isEmpty(note)) {
            binding.noteEt.gone()
        }

        if (imgsSize == 0) {
            binding.recyclerView2.gone()
        }

        if (MyTextUtil.isEmpty(note) && imgsSize == 0) {
            binding.imgLinear.gone()
        } else {
            binding.line4.visible()
            binding.hintTv2.visible()
            binding.imgLinear.visible()
        }
        // The adapter is switched to read-only, so the preview, delete and add actions follow its
        // non-editable mode.
        mAdapter.setEditableV2(false)
        binding.textLinear.setBackgroundResource(com.jalnevel.module.common.R.color.transparent)
        binding.textLogoImg.gone()
        binding.noteEt.isEnabled = false
        // The note field loses its box styling, so the padding is reset to align the plain text.
        binding.noteEt.setPadding(0, 10.toPx().toInt(), 13.toPx().toInt(), 0.toPx().toInt())
    }

    /**
     * The SN is stored before the isAdded check, so a later trigger uses the new value even when
     * this is called before attachment; only the button style waits for attachment.
     */
    fun enableTrigger(sn: String) {
        mBindRepairStationSn = sn
        if (!isAdded) {
            return
        }
        if (MyTextUtil.isValidate(sn)) {
            binding.deviceTriggerTv.setBackgroundResource(R.drawable.blue_fill_shape4)
        } else {
            binding.deviceTriggerTv.setBackgroundResource(R.drawable.gray_fill_shape4_2)
        }
    }

    /**
     * taskBean must be set, or the !! throws. For modes 2 and 3 errorInfoTv ends up with empty
     * text whatever the errors list holds; other modes leave it unchanged.
     */
    fun showErrorInfo(eventData: ErrorInfo) {
        when (taskBean!!.evaluationMode) {
            2 -> {
                if (MyTextUtil.isValidate(eventData.errors)) {
                    for (i in 0 until eventData.errors.size) {
                        if (eventData.errors[i].errorCode == taskBean?.troubleCode) {
                            break
                        }
                    }
                    binding.errorInfoTv.text =  ""
                } else {
                    binding.errorInfoTv.text =  ""
                }
            }
            3 -> {
                if (MyTextUtil.isValidate(eventData.errors)) {
                    for (i in 0 until eventData.errors.size) {
                        if (eventData.errors[i].errorCode == taskBean?.troubleCode) {
                            break
                        }
                    }
                    binding.errorInfoTv.text =  ""
                } else {
                    binding.errorInfoTv.text =  ""
                }
            }

            else -> {
            }
        }

    }

}
