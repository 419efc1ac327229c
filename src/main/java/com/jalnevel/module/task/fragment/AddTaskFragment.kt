/*
 * Edits one task entry of a task list owned by AddTaskActivity. On creation it reads position,
 * scoreType and taskParentType from its arguments, takes the TaskBean at that position from the
 * activity's allList, and fills the views from that bean. Media picks from the title, answer and
 * analysis editors and from the option view pass through permission requests to one of four
 * FileSelectCallback objects; local-file picks come back through onActivityResult, routed by
 * currentFileType. The score field and the type choices write to the bean at once, while the
 * editor contents reach it only when the activity calls notifyData. The activity also drives
 * notifyPosition, updateScore and showTotalScore, and the fragment answers through activity
 * methods and IEventBus events.
 */
package com.jalnevel.module.task.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.ChooseChildBean
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.SlateEditor
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.fragment.BaseBindingFileFragment
import com.jalnevel.module.lib_base.impl.FileSelectCallback
import com.jalnevel.module.lib_base.utils.FileUtil
import com.jalnevel.module.lib_base.utils.MyPicker
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.task.R
import com.jalnevel.module.task.activity.AddTaskActivity
import com.jalnevel.module.task.databinding.AddTaskFragmentBinding
import com.jalnevel.module.task.databinding.VoiceRecordViewBinding
import com.jalnevel.module.task.utils.EditUtils
import com.jalnevel.module.task.view.AddChooseView
import com.jalnevel.module.task.view.MyRecordPopupWindow
import com.jalnevel.module.task.viewModel.AddTaskViewModel
import me.rosuh.filepicker.config.FilePickerManager
import java.io.File

/**任务内容编辑界面*/
class AddTaskFragment : BaseBindingFileFragment<AddTaskFragmentBinding>(),
    View.OnClickListener {
    /**
     * Created on first use, scoped to this fragment; only the course and subject fetches below use
     * it.
     */
    private val viewModel: AddTaskViewModel by lazy {
        ViewModelProvider(this).get(AddTaskViewModel::class.java)
    }
    /**
     * These codes are the values currentFileType takes, and onActivityResult uses them to pick the
     * view that receives a locally picked file.
     */
    companion object {
        const val TITLE_TYPE = 0    //主题图片
        const val ANSWER_TYPE = 1    //回答图片
        const val ANALYSIS_TYPE = 2    //解析图片
        const val CHOOSE_TYPE = 3    //选择

        @JvmStatic
        fun newInstance(p: Int, scoreType: Int, taskParentType: Int): AddTaskFragment {
            val args = Bundle()
            args.putInt("position", p)
            args.putInt("scoreType", scoreType)
            args.putInt("taskParentType", taskParentType)

            val fragment = AddTaskFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Index into the activity's allList; it is also the payload of the delete event posted from
     * onClick.
     */
    private var position = 0    //第几个模板
    /**
     * Any value other than 0 disables scoreEt and makes the total label show a fixed 100.
     */
    private var scoreType = 0     //0 手动设置分值 1 平均分

    /**
     * Fetched from the activity's allList in init; the listeners, pickers and notifyData write
     * every edit into this object.
     */
    private var taskBean: TaskBean? = null

    /**
     * 0 shows the option view and hides the child radio group and its fields; any other value does
     * the reverse, and only 0 wires the type picker click.
     */
    private var taskParentType = 0 //0质检作业任务,1飞检操作任务

    /**
     * Read from the activity in init and used as the base key of every permission request; the
     * answer, analysis and option flows append their own suffix so each keeps a separate key.
     */
    private var filePressId = ""

    /**
     * Runs init after the base class has done its own state setup.
     */
    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    /**
     * Handles results for the title editor. Codes 0 and 2 insert the picked media (null becomes an
     * empty list), 1 opens a record popup anchored on taskTypeTv, and 3 only sets currentFileType
     * so a later file-picker result lands in the title editor.
     */
    private val callback = object : FileSelectCallback {
        override fun onSelectResult(fileType: Int, list: List<FileTypeBean>?) {
            when (fileType) {
                0 -> {
                    binding.topicTitleEditor.insertMediaList(list ?: mutableListOf())
                }
                1 -> {
                    val bind = VoiceRecordViewBinding.inflate(layoutInflater)
                    val myRecordPopupWindow = MyRecordPopupWindow(
                        requireContext(),
                        binding.taskTypeTv,
                        bind.root,
                        AddTaskCallbackRecordListener(this@AddTaskFragment)
                    )
                    myRecordPopupWindow.show()
                }
                2 -> {
                    binding.topicTitleEditor.insertMediaList(list ?: mutableListOf())
                }
                3 -> {
                    currentFileType = TITLE_TYPE
                }
            }
        }
    }

    /**
     * Same dispatch as the title callback, but it targets answerEditor and marks ANSWER_TYPE for
     * code 3.
     */
    private val answerCallback = object : FileSelectCallback {
        override fun onSelectResult(fileType: Int, list: List<FileTypeBean>?) {
            when (fileType) {
                0 -> {
                    binding.answerEditor.insertMediaList(list ?: mutableListOf())
                }
                1 -> {
                    val bind = VoiceRecordViewBinding.inflate(layoutInflater)
                    val myRecordPopupWindow = MyRecordPopupWindow(
                        requireContext(),
                        binding.taskTypeTv,
                        bind.root,
                        AddTaskAnswerRecordListener(this@AddTaskFragment)
                    )
                    myRecordPopupWindow.show()
                }
                2 -> {
                    binding.answerEditor.insertMediaList(list ?: mutableListOf())
                }
                3 -> {
                    currentFileType = ANSWER_TYPE
                }
            }
        }
    }
    /**
     * Same dispatch as the title callback, but it targets analysisEditor and marks ANALYSIS_TYPE
     * for code 3.
     */
    private val analysisCallback = object : FileSelectCallback {
        override fun onSelectResult(fileType: Int, list: List<FileTypeBean>?) {
            when (fileType) {
                0 -> {
                    binding.analysisEditor.insertMediaList(list ?: mutableListOf())
                }
                1 -> {
                    val bind = VoiceRecordViewBinding.inflate(layoutInflater)
                    val myRecordPopupWindow = MyRecordPopupWindow(
                        requireContext(),
                        binding.taskTypeTv,
                        bind.root,
                        AddTaskAnalysisRecordListener(this@AddTaskFragment)
                    )
                    myRecordPopupWindow.show()
                }
                2 -> {
                    binding.analysisEditor.insertMediaList(list ?: mutableListOf())
                }
                3 -> {
                    currentFileType = ANALYSIS_TYPE
                }
            }
        }
    }

    /**
     * Changed only by the code-3 branch of the four callbacks; it stays TITLE_TYPE until one of
     * them runs.
     */
    private var currentFileType = TITLE_TYPE
    /**
     * Index of the option row whose media button was last tapped; the option view's listener sets
     * it before any permission request, and it is -1 when that listener gets no position.
     */
    internal var chooseItemPosition = -1

    /**
     * Sends images to the option row at chooseItemPosition instead of to an editor. The branch for
     * code 3 sets CHOOSE_TYPE so onActivityResult also targets that row.
     */
    private val chooseItemCallback = object : FileSelectCallback {
        override fun onSelectResult(fileType: Int, list: List<FileTypeBean>?) {
            when (fileType) {
                0 -> {
                    binding.addChooseTaskView.setImgs(chooseItemPosition, (list!! as MutableList<FileTypeBean>))
                }
                1 -> {
                    val bind = VoiceRecordViewBinding.inflate(layoutInflater)
                    val myRecordPopupWindow = MyRecordPopupWindow(
                        requireContext(),
                        binding.taskTypeTv,
                        bind.root,
                        AddTaskChooseItemRecordListener(this@AddTaskFragment)
                    )
                    myRecordPopupWindow.show()
                }
                2 -> {
                    binding.addChooseTaskView.setImgs(chooseItemPosition, (list!! as MutableList<FileTypeBean>))
                }
                3 -> {
                    currentFileType = CHOOSE_TYPE
                }
            }
        }
    }
    /**
     * The two indexes preselect a row in the course and subject pickers. While an index is 0, the
     * show methods search the list for the bean's saved id.
     */
    private var oldCourseOptionsIndex = 0
    private var oldSubjectOptionsIndex = 0
    /**
     * Filled from the activity's cache or from a fetch; it holds the list the last course picker
     * was built from.
     */
    private var courseOptionList: MutableList<CourseEntity>? = null
    /**
     * Filled only by getSubjectOptionsPage2 and read by showSubjectOptions.
     */
    private var subjectOptionList: List<SubjectContentEntity>? = null

    /**
     * Arguments and taskBean are set before anything else. The name and code lists must exist
     * before initData, because setTaskTypeView indexes taskTypeNameList and a lateinit read before
     * assignment throws.
     */
    override fun init(isRegister: Boolean) {
        position = arguments?.getInt("position") ?: 0
        scoreType = arguments?.getInt("scoreType") ?: 0
        taskParentType = arguments?.getInt("taskParentType") ?: 0
        // Requires the host to be AddTaskActivity and position to lie inside allList; otherwise
        // the cast or the index lookup throws.
        taskBean = (activity as AddTaskActivity).allList[position]
        super.init(isRegister)
        val single = getString(com.jalnevel.module.common.R.string.single_choose)
        val multiple = getString(com.jalnevel.module.common.R.string.multiple_choose)
        val quest = getString(com.jalnevel.module.common.R.string.quest_answer)
        // The names and the codes line up by index, so a picker row index maps through
        // taskTypeList to type 0, 1 or 2; types 3 and 4 come only from the radio group.
        taskTypeNameList = mutableListOf(single, multiple, quest)
        taskTypeList = mutableListOf(0, 1, 2)
        initVew()
        initData()
        (activity as AddTaskActivity).notifyCreateComplete(position)
        filePressId = (activity as AddTaskActivity).getFilePressId()
        // With scoreType 0 the label shows the bean's totalScore (null becomes 0f); otherwise it
        // always shows 100.
        binding.totalScoreTv.text = String.format(
            getString(R.string.total_score4),
            if (scoreType == 0) {
                DoubleUtil.scoreFormat(taskBean?.totalScore ?: 0f)
            } else {
                DoubleUtil.scoreFormat(100f)
            }
        )
        // Posting defers the scroll until after the pending layout, so the page opens at its top
        // even after the editors have loaded content.
        binding.scrollView.post {
            binding.scrollView.scrollTo(0,0)
        }
    }

    /**
     * Sets visibility and enablement from scoreType, taskParentType and the bean's tag. In manual
     * mode a saved score of 0 leaves scoreEt empty; in average mode any score is shown, so 0f
     * appears as "0.0".
     */
    private fun initVew() {
        binding.taskChildRadioGroup.visibility = if (taskParentType == 0) View.GONE else View.VISIBLE
        binding.constraint2.visibility =  if (taskParentType == 0) View.GONE else View.VISIBLE

        binding.scoreEt.isEnabled = scoreType == 0
        binding.taskChildRadioGroup.visibility = if (taskParentType == 0) View.GONE else View.VISIBLE
        binding.constraint2.visibility =  if (taskParentType == 0) View.GONE else View.VISIBLE
        binding.addChooseTaskView.visibility = if (taskParentType == 0) View.VISIBLE else View.GONE
        if (scoreType == 1) {
            binding.scoreEt.setText((taskBean?.score ?: 0f).toString())
        } else {
            val score = taskBean?.score ?: 0f
            if (score != 0f) {
                binding.scoreEt.setText(score.toString())
            }
        }
        // Restricts scoreEt input to the range 0 to 100.
        EditUtils.setRegion(0f, 100f, binding.scoreEt)
        // The type label is clickable only when tag is 1; tag 0 also strips its compound
        // drawables.
        binding.taskTypeTv.isEnabled = taskBean?.tag == 1
        if (taskBean != null) {
            if (taskBean!!.tag == 0) {
                binding.taskTypeTv.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
            }
        }
    }

    /**
     * Requires taskBean to be non-null, since the title load dereferences it with !!. markAnswer
     * runs before the options are copied so that the isAnswer flags it sets reach the
     * ChooseChildBean list.
     */
    private fun initData() {
        binding.topicTitleEditor.loadData(
            stringConvertToStaleList(
                taskBean!!.richTextTitle, taskBean!!.title
            )
        )
        setTaskTypeView(taskBean?.type ?: 0)
        if (taskBean?.type == 0 || taskBean?.type == 1) {
            markAnswer(taskBean)
        }
        val list = mutableListOf<ChooseChildBean>()
        taskBean?.options?.forEach { choose ->
            val children = ChooseChildBean()
            children.valueSlateBean = choose.valueSlateBean
            children.isAnswer = choose.isAnswer
            list.add(children)
        }
        // The option view gets data only when the bean has options; the single flag is true only
        // for type 0.
        if (list.isNotEmpty()) {
            binding.addChooseTaskView.setChooseItem(list, taskBean?.type == 0)
        }

        // An empty tenantId hides line1.
        if (MyTextUtil.isEmpty(taskBean?.tenantId)) {
            binding.line1.gone()
        }
    }

    /**
     * Marks each option whose label occurs in the answer string, ignoring case; for example,
     * answer "ac" with labels A, B, C flags A and C. It only sets flags and never clears one
     * already set.
     */
    private fun markAnswer(taskBean: TaskBean?) {
        if (taskBean != null) {
            if (MyTextUtil.isValidate(taskBean.options)) {
                taskBean.options!!.forEach {
                    if (taskBean.answer?.contains(it.label ?: "", true) == true) {
                        it.isAnswer = true
                    }
                }
            }
        }
    }

    /**
     * Wires clicks, editor media buttons, the radio group and the score watcher.
     */
    override fun initListener() {
        if (taskParentType == 0) {
            binding.taskTypeTv.setOnClickListener(this)
        }
        binding.completeCreateTv.setOnClickListener(this)
        binding.addNextTv.setOnClickListener(this)
        binding.delBtn.setOnClickListener(this)
        // Codes 0, 2 and 3 ask for media-read and camera permissions on Android 13 and later, or
        // for storage read below it, with title and description strings chosen to match. Code 1
        // asks for storage write plus audio on API 23 to 32 and for audio only on 33 and later.
        // Below API 23 it calls clickAction directly, since runtime permissions begin at that
        // level.
        binding.topicTitleEditor.setOnFileTypeClickListener(object :
            SlateEditor.OnFileTypeClickListener {
            override fun onTypeClick(v: View, type: Int) {
                when (type) {
                    0, 2, 3 -> {
                        myRequestPermissions(
                            filePressId,
                            type,
                            callback,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
                                "android.permission.READ_MEDIA_IMAGES",
                                "android.permission.READ_MEDIA_VIDEO",
                                "android.permission.CAMERA"
                            )
                            else arrayOf("android.permission.READ_EXTERNAL_STORAGE")
                            ,
                            0,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title
                            else com.jalnevel.module.lib_base.R.string.get_storage_per_title,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des
                            else com.jalnevel.module.lib_base.R.string.get_storage_per_des
                        )
                    }
                    1 -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            myRequestPermissions(
                                filePressId,
                                type,
                                callback,
                                arrayOf(
                                    "android.permission.WRITE_EXTERNAL_STORAGE",
                                    "android.permission.RECORD_AUDIO"
                                )
                                ,
                                0,
                                com.jalnevel.module.lib_base.R.string.get_record_write_storage_per_title,
                                com.jalnevel.module.lib_base.R.string.get_record_write_storage_per_des
                            )
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            myRequestPermissions(
                                filePressId,
                                type,
                                callback,
                                arrayOf("android.permission.RECORD_AUDIO"),
                                0,
                                com.jalnevel.module.lib_base.R.string.get_record_per_title,
                                com.jalnevel.module.lib_base.R.string.get_record_per_des
                            )
                        } else {
                            clickAction(filePressId, type, callback)
                        }
                    }
                }
            }
        })
        // Same permission flow as the title editor, keyed by filePressId plus "answer" and
        // answered through answerCallback.
        binding.answerEditor.setOnFileTypeClickListener(object :
            SlateEditor.OnFileTypeClickListener {
            override fun onTypeClick(v: View, type: Int) {
                when (type) {
                    0, 2, 3 -> {
                        myRequestPermissions(
                            filePressId + "answer",
                            type,
                            answerCallback,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
                                "android.permission.READ_MEDIA_IMAGES",
                                "android.permission.READ_MEDIA_VIDEO",
                                "android.permission.CAMERA"
                            )
                            else arrayOf("android.permission.READ_EXTERNAL_STORAGE")
                            ,
                            0,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title
                            else com.jalnevel.module.lib_base.R.string.get_storage_per_title,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des
                            else com.jalnevel.module.lib_base.R.string.get_storage_per_des
                        )
                    }
                    1 -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            myRequestPermissions(
                                filePressId + "answer",
                                type,
                                answerCallback,
                                arrayOf(
                                    "android.permission.WRITE_EXTERNAL_STORAGE",
                                    "android.permission.RECORD_AUDIO"
                                )
                                ,
                                0,
                                com.jalnevel.module.lib_base.R.string.get_record_write_storage_per_title,
                                com.jalnevel.module.lib_base.R.string.get_record_write_storage_per_des
                            )
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            myRequestPermissions(
                                filePressId + "answer",
                                type,
                                answerCallback,
                                arrayOf("android.permission.RECORD_AUDIO"),
                                0,
                                com.jalnevel.module.lib_base.R.string.get_record_per_title,
                                com.jalnevel.module.lib_base.R.string.get_record_per_des
                            )
                        } else {
                            clickAction(filePressId + "answer", type, answerCallback)
                        }
                    }
                }
            }
        })

        // Same permission flow, keyed by filePressId plus "analysis" and answered through
        // analysisCallback.
        binding.analysisEditor.setOnFileTypeClickListener(object :
            SlateEditor.OnFileTypeClickListener {
            override fun onTypeClick(v: View, type: Int) {
                when (type) {
                    0, 2, 3 -> {
                        myRequestPermissions(
                            filePressId + "analysis",
                            type,
                            analysisCallback,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
                                "android.permission.READ_MEDIA_IMAGES",
                                "android.permission.READ_MEDIA_VIDEO",
                                "android.permission.CAMERA"
                            )
                            else arrayOf("android.permission.READ_EXTERNAL_STORAGE")
                            ,
                            0,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title
                            else com.jalnevel.module.lib_base.R.string.get_storage_per_title,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des
                            else com.jalnevel.module.lib_base.R.string.get_storage_per_des
                        )
                    }
                    1 -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            myRequestPermissions(
                                filePressId + "analysis",
                                type,
                                analysisCallback,
                                arrayOf(
                                    "android.permission.WRITE_EXTERNAL_STORAGE",
                                    "android.permission.RECORD_AUDIO"
                                )
                                ,
                                0,
                                com.jalnevel.module.lib_base.R.string.get_record_write_storage_per_title,
                                com.jalnevel.module.lib_base.R.string.get_record_write_storage_per_des
                            )
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            myRequestPermissions(
                                filePressId + "analysis",
                                type,
                                analysisCallback,
                                arrayOf("android.permission.RECORD_AUDIO"),
                                0,
                                com.jalnevel.module.lib_base.R.string.get_record_per_title,
                                com.jalnevel.module.lib_base.R.string.get_record_per_des
                            )
                        } else {
                            clickAction(filePressId + "analysis", type, analysisCallback)
                        }
                    }
                }
            }
        })

        // Same permission flow, keyed by filePressId plus "chooseItem"; it first stores the tapped
        // row so chooseItemCallback and onActivityResult know which option to fill.
        binding.addChooseTaskView.setOnTypeClickListener(object :
            AddChooseView.OnTypeClickListener {
            override fun onTypeClick(v: View, type: Int, position: Int?) {
                // A null position becomes -1.
                chooseItemPosition = position ?: -1
                when (type) {
                    0, 2, 3 -> {
                        myRequestPermissions(
                            filePressId + "chooseItem",
                            type,
                            chooseItemCallback,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
                                "android.permission.READ_MEDIA_IMAGES",
                                "android.permission.READ_MEDIA_VIDEO",
                                "android.permission.CAMERA"
                            )
                            else arrayOf("android.permission.READ_EXTERNAL_STORAGE")
                            ,
                            0,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title
                            else com.jalnevel.module.lib_base.R.string.get_storage_per_title,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des
                            else com.jalnevel.module.lib_base.R.string.get_storage_per_des
                        )
                    }
                    1 -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            myRequestPermissions(
                                filePressId + "chooseItem",
                                type,
                                chooseItemCallback,
                                arrayOf(
                                    "android.permission.WRITE_EXTERNAL_STORAGE",
                                    "android.permission.RECORD_AUDIO"
                                )
                                ,
                                0,
                                com.jalnevel.module.lib_base.R.string.get_record_write_storage_per_title,
                                com.jalnevel.module.lib_base.R.string.get_record_write_storage_per_des
                            )
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            myRequestPermissions(
                                filePressId + "chooseItem",
                                type,
                                chooseItemCallback,
                                arrayOf("android.permission.RECORD_AUDIO"),
                                0,
                                com.jalnevel.module.lib_base.R.string.get_record_per_title,
                                com.jalnevel.module.lib_base.R.string.get_record_per_des
                            )
                        } else {
                            clickAction(filePressId + "chooseItem", type, chooseItemCallback)
                        }
                    }
                }
            }
        })
        // Selecting the subject radio sets type 4 and shows the course, subject and average-score
        // fields; selecting the flight radio sets type 3 and hides them. Neither branch calls
        // setTaskTypeView, and any other checked id changes nothing.
        binding.taskChildRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == binding.subjectRadio.id) {
                //科目联合作业
                if (taskBean != null) {
                    taskBean!!.type = 4
                }
                binding.constraint2.visibility = View.VISIBLE
                binding.courseTitleTv.visible()
                binding.courseTv.visible()
                binding.arrowImg2.visible()
                binding.subjectTitleTv.visible()
                binding.subjectTv.visible()
                binding.arrowImg.visible()
                binding.averageScoreTv.visible()
                binding.averageScoreEt.visible()
            } else if (checkedId == binding.flightRadio.id) {
                //外场飞检
                if (taskBean != null) {
                    taskBean!!.type = 3
                }
                binding.constraint2.visibility = View.VISIBLE
                binding.courseTitleTv.gone()
                binding.subjectTitleTv.gone()
                binding.courseTv.gone()
                binding.subjectTv.gone()
                binding.averageScoreTv.gone()
                binding.averageScoreEt.gone()
                binding.arrowImg.gone()
                binding.arrowImg2.gone()
            }
        }
        // Both go through onClick, which loads the option lists and opens a picker on demand.
        binding.courseTv.setOnClickListener(this)
        binding.subjectTv.setOnClickListener(this)
        // Every text change writes the score into the bean at once (text that fails the validity
        // check becomes 0) and then asks the activity to recompute through getTaskItemScore(true).
        binding.scoreEt.afterTextChange { text ->
            if (MyTextUtil.isValidate(text)) {
                taskBean?.score = text.toFloat()
            } else {
                taskBean?.score = 0f
            }
            (activity as AddTaskActivity).getTaskItemScore(true)
        }
    }

    /**
     * Assigned in init; reading either list earlier throws.
     */
    private lateinit var taskTypeNameList: MutableList<String>
    private lateinit var taskTypeList: MutableList<Int>

    /**
     * Rebuilds the views for a type code. Types 0 and 1 show the option view in single or multiple
     * mode and load the analysis editor. Type 2 hides the options and loads both the answer and
     * analysis editors. Types 3 and 4 hide the score fields and the analysis editor. Only branches
     * 0, 1 and 2 write the code back to the bean; types 3 and 4 are written by the radio group.
     */
    private fun setTaskTypeView(type: Int) {
        when (type) {
            0 -> {    //单选题
                binding.taskTypeTv.text = taskTypeNameList[0]
                binding.addChooseTaskView.visibility = View.VISIBLE
                binding.addChooseTaskView.setIsSingle(true)
                //飞检
                binding.operatingPointsTv.gone()
                binding.operatingPointsEt.gone()

                taskBean?.type = 0
                binding.analysisTitleTv.visible()
                binding.analysisEditor.visible()
                binding.analysisEditor.loadData(
                    stringConvertToStaleList(
                        taskBean?.richTextAnalysis,
                        taskBean?.analysis
                    )
                )
            }
            1 -> {    //多选题
                binding.taskTypeTv.text = taskTypeNameList[1]
                binding.addChooseTaskView.visibility = View.VISIBLE
                binding.addChooseTaskView.setIsSingle(false)
                //飞检
                binding.operatingPointsTv.gone()
                binding.operatingPointsEt.gone()

                taskBean?.type = 1
                binding.analysisTitleTv.visible()
                binding.analysisEditor.visible()
                binding.analysisEditor.loadData(
                    stringConvertToStaleList(
                        taskBean?.richTextAnalysis,
                        taskBean?.analysis
                    )
                )
            }
            2 -> {    //问答题
                binding.taskTypeTv.text = taskTypeNameList[2]
                binding.addChooseTaskView.visibility = View.GONE
                // Both branches load the same two editors; a non-empty tenantId also hides
                // analysisTv and makes sure the analysis editor is visible.
                if (MyTextUtil.isEmpty(taskBean?.tenantId)) {
                    binding.answerEditor.loadData(
                        stringConvertToStaleList(
                            taskBean?.richTextAnswer,
                            taskBean?.answer
                        )
                    )
                    binding.analysisEditor.loadData(
                        stringConvertToStaleList(
                            taskBean?.richTextAnalysis,
                            taskBean?.analysis
                        )
                    )
                    binding.operatingPointsTv.gone()
                    binding.operatingPointsEt.gone()
                } else {
                    binding.analysisTv.gone()
                    binding.operatingPointsTv.gone()
                    binding.operatingPointsEt.gone()
                    binding.analysisTitleTv.visible()
                    binding.analysisEditor.visible()
                    binding.answerEditor.loadData(
                        stringConvertToStaleList(
                            taskBean?.richTextAnswer,
                            taskBean?.answer
                        )
                    )
                    binding.analysisEditor.loadData(
                        stringConvertToStaleList(
                            taskBean?.richTextAnalysis,
                            taskBean?.analysis
                        )
                    )
                }

                taskBean?.type = 2
            }
            3 -> {
                //飞检
                binding.taskTypeTv.text = getString(R.string.out_field_fly);
                binding.taskTypeTv.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
                binding.addChooseTaskView.visibility = View.GONE
                binding.scoreEt.visibility = View.GONE
                binding.scoreUnitTv.visibility = View.GONE
                //飞检
                binding.operatingPointsTv.gone()
                binding.operatingPointsEt.gone()
                binding.analysisTitleTv.gone()
                binding.analysisEditor.gone()
                // The fly count is filled when the bean is null or its count is non-zero, so a
                // saved 0 leaves the field empty.
                if (taskBean == null || taskBean!!.flyCount != 0) {
                    binding.flyNumEt.setText(taskBean?.flyCount.toString())
                }
            }
            // Fills the subject-joint fields from the bean; it requires a non-null taskBean for
            // the course and subject names. A saved average or fly count appears only when it is
            // above 0, and remark falls back to an empty string.
            4 -> {
                //飞检
                binding.taskTypeTv.text = getString(R.string.out_field_fly);
                binding.taskTypeTv.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
                binding.addChooseTaskView.visibility = View.GONE
                binding.scoreEt.visibility = View.GONE
                binding.scoreUnitTv.visibility = View.GONE
                binding.operatingPointsTv.visible()
                binding.operatingPointsEt.visible()
                binding.analysisTitleTv.gone()
                binding.analysisEditor.gone()

                // Restricts the average score to the range 0 to 100, like scoreEt.
                EditUtils.setRegion(0f,100f,binding.averageScoreEt)

                binding.courseTv.text = taskBean!!.courseName
                binding.subjectTv.text = taskBean!!.subjectName
                if ((taskBean?.avgScore ?: 0f) > 0f) {
                    binding.averageScoreEt.setText(taskBean?.avgScore.toString())
                }
                if ((taskBean?.flyCount ?: 0) > 0) {
                    binding.flyNumEt.setText(taskBean?.flyCount.toString())
                }
                binding.operatingPointsEt.setText(taskBean?.remark ?: "")
            }
        }
    }

    /**
     * Dispatches by comparing the clicked view with each binding view.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.taskTypeTv -> {
                // Preselects the bean's current type. On select it maps the row through
                // taskTypeList, stores the code and rebuilds the views.
                MyPicker.showOptions(
                    requireContext(),
                    taskTypeNameList,
                    taskBean?.type ?: 0,
                    object :
                        MyPicker.PickerOptionsListener {

                        override fun onSelect(
                            options1X: Int,
                            options2: Int,
                            options3X: Int,
                            v: View?
                        ) {
                            taskBean?.type = taskTypeList[options1X]
                            setTaskTypeView(taskTypeList[options1X])
                        }
                    })
            }
            // Reuses the activity's cached course list when it is valid; otherwise it fetches, and
            // the fetch opens the picker when it returns data.
            binding.courseTv -> {//课程
                courseOptionList = ((activity as AddTaskActivity).courseOptionList as MutableList<CourseEntity>?)
                if (MyTextUtil.isValidate(courseOptionList)) {
                    showCourseOptions()
                } else {
                    getCourseOptionsPage()
                }
            }
            binding.subjectTv -> {//科目
                // The subject picker needs a chosen course; without courseId only a toast appears.
                // A cached subject list is shown directly, and otherwise it is fetched with the
                // picker opened on arrival.
                if (MyTextUtil.isValidate(taskBean?.courseId)) {
                    if (MyTextUtil.isValidate(subjectOptionList)) {
                        showSubjectOptions()
                    } else {
                        getSubjectOptionsPage2(taskBean?.courseId ?: "", true)
                    }
                } else {
                    ToastUtil.showToast(requireContext(), R.string.no_choose_course)
                }
            }
            // Posts event 1002 with an empty string payload.
            binding.completeCreateTv -> {
                IEventBus.post(IMessageEvent(1002, ""))
            }
            binding.addNextTv -> {
                // Posts event 1001 with an empty string payload.
                IEventBus.post(IMessageEvent(1001, ""))
            }
            binding.delBtn -> {
                // Shows a confirm popup; only result 0 posts event 1009 carrying this page's
                // position.
                val hintViewBinding = HintPopViewBinding.inflate(layoutInflater)
                MyPopupWindowManager(binding.delBtn, hintViewBinding.root,
                    object : PopClickListener {
                        override fun result(result: Int, view: View?) {
                            if (result == 0) {
                                IEventBus.post(IMessageEvent(1009, position))
                            }
                        }
                    }, getString(com.jalnevel.module.common.R.string.hint), getString(R.string.del_task_hint3)).show()

            }
        }
    }

    /**
     * Builds the picker's name list (a null name becomes ""). While oldCourseOptionsIndex is 0 it
     * records the row whose id equals the bean's courseId; for example, with courses X, Y, Z and
     * courseId equal to Y.id it becomes 1, and later openings keep that index.
     */
    private fun showCourseOptions() {
        val items = mutableListOf<String>()
        courseOptionList!!.forEach {
            if (oldCourseOptionsIndex == 0) {
                if (taskBean?.courseId != null) {
                    if (it.id == taskBean?.courseId) {
                        oldCourseOptionsIndex = items.size
                    }
                }
            }
            items.add(it.name ?: "")
        }
        MyPicker.showOptions(
            requireContext(),
            items,
            oldCourseOptionsIndex,
            object : MyPicker.PickerOptionsListener {
                // Choosing a course clears the course item and subject ids and names, the subject
                // label and the subject index. It then fetches that course's subjects without
                // opening a picker, so the next subject tap can use the cached list.
                override fun onSelect(options1X: Int, options2: Int, options3X: Int, v: View?) {
                    val course = courseOptionList!![options1X]
                    taskBean?.courseId = course.id
                    taskBean?.courseName = course.name
                    binding.courseTv.text = course.name
                    oldCourseOptionsIndex = options1X

                    taskBean?.courseItemId = null
                    taskBean?.courseItemName = null
                    taskBean?.subjectId = null
                    taskBean?.subjectName = null
                    binding.subjectTv.text = ""
                    oldSubjectOptionsIndex = 0

                    getSubjectOptionsPage2(course.id)
                }
            }
        )
    }

    /**
     * Same preselect search as the course picker, but it matches each row's contentId against the
     * bean's subjectId.
     */
    private fun showSubjectOptions() {
        val items = mutableListOf<String>()
        subjectOptionList!!.forEach {
            if (oldSubjectOptionsIndex == 0) {
                if (taskBean?.subjectId != null) {
                    if (it.contentId == taskBean?.subjectId) {
                        oldSubjectOptionsIndex = items.size
                    }
                }
            }
            items.add(it.name ?: "")
        }
        MyPicker.showOptions(
            requireContext(),
            items,
            oldSubjectOptionsIndex,
            object : MyPicker.PickerOptionsListener {
                // Stores the row's id as courseItemId and its contentId as subjectId. The label
                // shows contentName, while courseItemName takes name.
                override fun onSelect(options1X: Int, options2: Int, options3X: Int, v: View?) {
                    val course = subjectOptionList!![options1X]
                    taskBean?.courseItemId = course.id
                    taskBean?.courseItemName = course.name
                    taskBean?.subjectId = course.contentId
                    taskBean?.subjectName = course.contentName
                    binding.subjectTv.text = course.contentName
                    oldSubjectOptionsIndex = options1X
                }
            }
        )
    }

    /**
     * Opens the file picker with request code 1003; the result comes back in onActivityResult.
     */
    override fun getLocFiles() {
        super.getLocFiles()
        FilePickerManager.from(this)
            .forResult(1003)
    }

    /**
     * Only handles request code 1003 with RESULT_OK, and then requires a non-null Intent. It wraps
     * the picked file as a type-3 FileTypeBean: when no path resolves from the URI, path is "" and
     * fileSize is 0. currentFileType chooses the target view.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1003) {
            if (resultCode == Activity.RESULT_OK) {
                var filePath: String? = null
                data!!.data?.let {
                    filePath = FileUtil.getFilePathByUri(requireContext(), it)
                }
                val bean = FileTypeBean().apply {
                    type = 3
                    path = filePath ?: ""
                    fileName = FileUtil.getFileName(path ?: "")
                    fileSize = if (filePath == null) 0 else File(filePath!!).length()
                }
                when (currentFileType) {
                    TITLE_TYPE -> {
                        binding.topicTitleEditor.insertMediaAtCursor(bean)
                    }
                    ANSWER_TYPE -> {
                        binding.answerEditor.insertMediaAtCursor(bean)
                    }
                    ANALYSIS_TYPE -> {
                        binding.analysisEditor.insertMediaAtCursor(bean)
                    }
                    CHOOSE_TYPE -> {
                        // The option row gets a one-item list holding the picked file.
                        binding.addChooseTaskView.setImgs(chooseItemPosition, mutableListOf(bean))
                    }
                }
            }
        }
    }

    /**
     * 需要重点优化
     * */
    fun notifyData() {
        // Does nothing until the fragment is added, since the bindings it reads belong to its
        // view. For taskParentType 0 it copies the options and answer from the option view (type 2
        // clears both), serializes the title and analysis to JSON and the answer only for type 2,
        // and parses a manual score with a fallback of 0. Otherwise it stores the title slate
        // data, the average score, the fly count (each falling back to 0 on bad text) and the
        // trimmed remark.
        if (isAdded) {
            if (taskParentType == 0) {
                val chooseData = binding.addChooseTaskView.getChooseTaskData()
                if (taskBean?.type != 2) {
                    taskBean?.options = chooseData.content as MutableList<ChooseChildBean>?
                    taskBean?.answer = chooseData.answer
                } else {
                    taskBean?.options = null
                    taskBean?.answer = null
                }
                taskBean?.titleSlateBean = binding.topicTitleEditor.generateSlateData()
                taskBean?.richTextTitle = taskBean?.titleSlateBean?.let {
                    GsonBuilder().create().toJson(it)
                }

                if (taskBean?.type == 2) {
                    taskBean?.answerSlateBean = binding.answerEditor.generateSlateData()
                    taskBean?.richTextAnswer = taskBean?.answerSlateBean?.let {
                        GsonBuilder().create().toJson(it)
                    }
                }
                taskBean?.analysisSlateBean = binding.analysisEditor.generateSlateData()
                taskBean?.richTextAnalysis = taskBean?.analysisSlateBean?.let {
                    GsonBuilder().create().toJson(it)
                }

                if (scoreType == 0) {
                    val text = binding.scoreEt.text.toString().trim()
                    try {
                        taskBean?.score = text.toFloat()
                    } catch (e: Exception) {
                        taskBean?.score = 0f
                    }
                }
            } else {
                taskBean?.titleSlateBean = binding.topicTitleEditor.generateSlateData()

                val avgScore = binding.averageScoreEt.text.toString().trim()
                val flyNum = binding.flyNumEt.text.toString().trim()
                try {
                    // Blank or invalid text gives 0f, as does text that fails to parse.
                    taskBean?.avgScore =
                        if (MyTextUtil.isValidate(avgScore)) avgScore.toFloat() else 0f
                } catch (e: NumberFormatException) {
                    taskBean?.avgScore = 0f
                }
                try {
                    taskBean?.flyCount = if (MyTextUtil.isValidate(flyNum)) flyNum.toInt() else 0
                } catch (e: NumberFormatException) {
                    taskBean?.flyCount = 0
                }
                taskBean?.remark = binding.operatingPointsEt.text.toString().trim()
            }
        }
    }

    /**
     * Updates the three fields and replaces the arguments bundle, so a later init reads the same
     * values. It does not touch the views or taskBean.
     */
    fun notifyPosition(position: Int, scoreType: Int, taskParentType: Int) {
        val args = Bundle()
        this.position = position
        this.scoreType = scoreType
        this.taskParentType = taskParentType
        args.putInt("position", position)
        args.putInt("scoreType", scoreType)
        args.putInt("taskParentType", taskParentType)
        arguments = args
    }

    /**
     * Splits 100 among size pages; size must be positive, because 100 % 0 throws
     * ArithmeticException. With size 4 the remainder is 0 and every page gets scoreFormat(25).
     * With size 3 the remainder is 1, so the first two pages get the formatted share, and if that
     * share is "33.33" the last page gets 100 − 33.33 × 2 = 33.34. The text shown is then parsed
     * back into the bean's score.
     */
    fun updateScore(index: Int, size: Int) {
        Log.v("AddTaskFragment", "页面数目$size")
        if (isAdded) {
            val lastScore = 100 % size
            val otherScore = DoubleUtil.scoreFormat((1f * 100 / size))
            if (lastScore != 0) {
                if (index < size - 1) {
                    binding.scoreEt.setText(otherScore)
                } else {
                    val length = DoubleUtil.sub(
                        100.0,
                        otherScore.toDouble() * (size - 1)
                    )
                    binding.scoreEt.setText(length.toString())
                }
            } else {
                binding.scoreEt.setText(otherScore)
            }
            val score = binding.scoreEt.text.toString().trim()
            if (MyTextUtil.isValidate(score)) {
                taskBean?.score = score.toFloat()
            }
        }
    }

    /* 获取补录课程列表*/
    private fun getCourseOptionsPage() {
        // Observes with this fragment as lifecycle owner. Only result code "0" is used: it stores
        // the list and opens the picker when the list is valid, and any other code is ignored
        // without a message.
        viewModel.getRepairSubjectCourseList(0).observe(this) { result ->
            if (result.code == "0") {
                courseOptionList = (result.data as MutableList<CourseEntity>?)
                if (MyTextUtil.isValidate(courseOptionList)) {
                    showCourseOptions()
                }
            }
        }
    }

    /* 获取科目列表*/
    private fun getSubjectOptionsPage2(courseId: String, isShowOption: Boolean = false) {
        // With isShowOption true (a subject tap) it opens the picker, or shows a toast when no
        // subjects came back; with false (after choosing a course) it only caches the list.
        viewModel.subjectOptionsPage2(courseId).observe(this) { result ->
            if (result.code == "0") {
                subjectOptionList = result.data
                if (isShowOption) {
                    if (MyTextUtil.isValidate(subjectOptionList)) {
                        showSubjectOptions()
                    } else {
                        ToastUtil.showToast(requireContext(), getString(R.string.no_subject_info))
                    }
                }
            }
        }
    }

    /**
     * Uses the same formatting as init: the bean's totalScore in manual mode, otherwise 100. The
     * isAdded check skips the update when the fragment is not added.
     */
    fun showTotalScore() {
        if (isAdded) {
            binding.totalScoreTv.text = String.format(
                getString(R.string.total_score4),
                if (scoreType == 0) {
                    DoubleUtil.scoreFormat(taskBean?.totalScore ?: 0f)
                } else {
                    DoubleUtil.scoreFormat(100f)
                }
            )
        }
    }
}
