/*
 * Shows one mock-exam question, taken from MockExamActivity's full list at the index given by the
 * "position" argument. showTask fills the title editor and the choice view. For every type other
 * than 0 and 1 it also shows a rich answer editor, whose media buttons ask for permissions and
 * then return their results through callback. A single-choice answer or the confirm button turns
 * the pager after a delay, while submit and next are sent as bus events. notifyData copies what is
 * on screen back into taskBean, and does so only while the fragment is added.
 */
package com.jalnevel.module.task.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.DoChooseView
import com.jalnevel.module.common.view.SlateEditor
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.fragment.BaseBindingFileFragment
import com.jalnevel.module.lib_base.impl.FileSelectCallback
import com.jalnevel.module.lib_base.utils.FileUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.task.R
import com.jalnevel.module.task.activity.MockExamActivity
import com.jalnevel.module.task.databinding.DoTheoryTaskFragmentBinding
import com.jalnevel.module.task.databinding.VoiceRecordViewBinding
import com.jalnevel.module.task.impl.PopRecordListener
import com.jalnevel.module.task.view.MyRecordPopupWindow

import java.io.File

import me.rosuh.filepicker.config.FilePickerManager

class MockExamFragment : BaseBindingFileFragment<DoTheoryTaskFragmentBinding>(),
    View.OnClickListener {
    /**
     * Casts the host to MockExamActivity on first read, which is the first media click, and passes
     * the id through to every myRequestPermissions and clickAction call.
     */
    private val filePressId by lazy {
        (activity as MockExamActivity).brushQuestionRecordId
    }
    /**
     * Index of this question in the activity's list; it is also shown as topicIndex, and position
     * + 1 is the page turned to after answering.
     */
    private var position: Int = 0
    /**
     * Stays null when position is out of range, and then showTask draws nothing and notifyData
     * saves nothing.
     */
    var taskBean: TaskBean? = null
    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // A missing argument falls back to question 0.
        position = arguments?.getInt("position", 0) ?: 0
        val taskList = (activity as MockExamActivity).getAllList()
        // Bounds guard: with a list of 3 items and position 3, taskBean keeps its previous value.
        if (taskList.size > position) {
            taskBean = taskList[position]
        }
        showTask()
    }

    override fun initListener() {
        super.initListener()
        binding.submitTv.setOnClickListener(this)
        binding.nextTv.setOnClickListener(this)
        binding.confirmAnswerBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Submit posts event 1011 with an empty payload; next posts 1012 carrying position so the
        // receiver knows which page asked.
        if (v == binding.submitTv) {
            //提交
            IEventBus.post(IMessageEvent(1011, ""))
        } else if (v == binding.nextTv) {
            IEventBus.post(IMessageEvent(1012, position))
        } else if (v == binding.confirmAnswerBtn) {
            // The confirm button is only visible for type 1 (see showTask); it turns the page only
            // when the choice view reports a valid answer, otherwise it shows a toast.
            if (MyTextUtil.isValidate(binding.topicSelectItemView.getAnswer())) {
                //下一题
                binding.topicSelectItemView.postDelayed({
                    (activity as? MockExamActivity)?.setCurrentItem(position + 1)
                }, CommonModuleConfig.VIEWPAGER_DELAYED_TURN_PAGE_TIME)
            } else {
                ToastUtil.showToast(R.string.no_answer_question)
            }
        }
    }

    private fun showTask() {
        taskBean?.let {
            // The title comes from the rich-text title when stringConvertToStaleList can use it,
            // otherwise from the plain title.
            binding.topicTitleEditor.loadData(
                stringConvertToStaleList(it.richTextTitle, it.title),
                topicType = it.type,
                topicIndex = position,
                score = it.score
            )
            binding.topicSelectItemView.setTaskData(taskBean)
            // Types 0 and 1 are answered only through the choice view; any other type also gets
            // the answer editor, filled from the saved rich or plain answer.
            when (it.type) {
                0,//单项选择
                1//判断题
                -> {
                    binding.answerTv.visibility = View.GONE
                    binding.userAnswerEditor.visibility = View.GONE
                }

                else -> {
                    //主观题
                    binding.answerTv.visibility = View.VISIBLE
                    binding.userAnswerEditor.visibility = View.VISIBLE
                    binding.userAnswerEditor.loadData(
                        stringConvertToStaleList(
                            it.richTextUserAnswer,
                            it.userAnswer
                        )
                    )
                    // Wires the editor's media buttons to the permission flow below.
                    setImageTextViewClick(binding.userAnswerEditor)
                }
            }
            // Only type 1 needs a button, because a type 0 answer turns the page by itself in
            // onItemResult.
            binding.confirmAnswerBtn.visibleOrGone(taskBean?.type == 1)
            // The listener is set for every type, but only a valid type 0 answer moves to position
            // + 1, after VIEWPAGER_DELAYED_TURN_PAGE_TIME.
            binding.topicSelectItemView.setOnResultListener(object :
                DoChooseView.OnResultListener {
                override fun onItemResult(userAnswer: String) {
                    //是单选
                    if (taskBean?.type == 0 && MyTextUtil.isValidate(userAnswer)) {
                        binding.topicSelectItemView.postDelayed({
                            (activity as? MockExamActivity)?.setCurrentItem(position + 1)
                        }, CommonModuleConfig.VIEWPAGER_DELAYED_TURN_PAGE_TIME)
                    }
                }
            })
        }
    }

    /**
     * Type codes 0, 2 and 3 need media or storage access, and 1 needs recording access; any other
     * code is ignored. The permission set depends on the API level.
     */
    private fun setImageTextViewClick(imageTextView: SlateEditor?) {
        imageTextView?.setOnFileTypeClickListener(object : SlateEditor.OnFileTypeClickListener {
            override fun onTypeClick(v: View, type: Int) {
                when (type) {
                    0, 2, 3 -> {
                        // From API 33 the media permissions replace READ_EXTERNAL_STORAGE, and the
                        // camera is asked for in the same request.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            myRequestPermissions(
                                filePressId,
                                type,
                                callback,
                                arrayOf(
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.READ_MEDIA_VIDEO,
                                    Manifest.permission.CAMERA
                                ),
                                title = com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title,
                                des = com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des
                            )
                        } else {
                            myRequestPermissions(
                                filePressId,
                                type,
                                callback,
                                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                title = com.jalnevel.module.lib_base.R.string.get_storage_per_title,
                                des = com.jalnevel.module.lib_base.R.string.get_storage_per_des
                            )
                        }
                    }

                    1 -> {
                        // From API 23 up to 32, recording also asks for write storage access.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            myRequestPermissions(
                                filePressId,
                                type,
                                callback,
                                arrayOf(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.RECORD_AUDIO
                                ),
                                title = com.jalnevel.module.lib_base.R.string.get_record_write_storage_per_title,
                                des = com.jalnevel.module.lib_base.R.string.get_record_write_storage_per_des
                            )
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            myRequestPermissions(
                                filePressId,
                                type,
                                callback,
                                arrayOf(
                                    Manifest.permission.RECORD_AUDIO
                                ),
                                title = com.jalnevel.module.lib_base.R.string.get_record_per_title,
                                des = com.jalnevel.module.lib_base.R.string.get_record_per_des
                            )
                        } else {
                            // Below API 23 there are no runtime permissions, so the action runs
                            // directly.
                            clickAction(filePressId, type, callback)
                        }
                    }
                }
            }
        })
    }

    /**
     * Receives the result of each media action; type 0 and 2 results, and type 3, set
     * taskBean.check so the question counts as worked on.
     */
    private val callback = object : FileSelectCallback {
        override fun onSelectResult(type: Int, list: List<FileTypeBean>?) {
            when (type) {
                0, 2 -> {
                    // 选择图片,拍照,视频
                    taskBean?.check = true
                    // A null list is inserted as an empty list.
                    binding.userAnswerEditor.insertMediaList(list ?: arrayListOf())
                }

                1 -> {
                    //录音
                    val popRecordBind = VoiceRecordViewBinding.inflate(layoutInflater)
                    MyRecordPopupWindow(
                        requireContext(),
                        binding.userAnswerEditor,
                        popRecordBind.root,
                        object : PopRecordListener {
                            override fun result(
                                isOk: Boolean,
                                view: View,
                                path: String?,
                                time: Int
                            ) {
                                // A cancelled or failed recording inserts nothing and leaves check
                                // unchanged.
                                if (isOk) {
                                    val fileTypeBean = FileTypeBean()
                                    fileTypeBean.type = 1
                                    fileTypeBean.path = path
                                    // Treats time as seconds and stores milliseconds; for example
                                    // 12 becomes 12000.
                                    fileTypeBean.timeLength = time * 1000L
                                    // The insert is posted to the UI thread; if the fragment has
                                    // no activity by then, the recording is dropped.
                                    activity?.runOnUiThread {
                                        taskBean?.check = true
                                        binding.userAnswerEditor.insertMediaAtCursor(fileTypeBean)
                                    }
                                }
                            }

                        }).apply {
                        this.show()
                    }
                }

                // Only marks check here; the picked file is inserted in onActivityResult under
                // request 1003.
                3 -> {
                    //文件
                    taskBean?.check = true
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(pos: Int): MockExamFragment {
            val fragment = MockExamFragment()
            val bundle = Bundle()
            bundle.putInt("position", pos)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Only types 0, 1 and 2 are written back; type 2 stores the editor content both as a list and
     * as its JSON form.
     */
    fun notifyData() {
        if (isAdded) {
            when (taskBean?.type) {
                0, 1 -> {
                    //单选 1判断
                    taskBean?.userAnswer = binding.topicSelectItemView.getAnswer()
                }

                2 -> {
                    //主观题
                    val answerData = binding.userAnswerEditor.generateSlateData()
                    // An empty editor clears both userAnswerSlateBean and richTextUserAnswer.
                    if (answerData.isNullOrEmpty()) {
                        taskBean?.richTextUserAnswer = null
                        taskBean?.userAnswerSlateBean = null
                    } else {
                        // Gson with default settings; the same answerData feeds both fields, so
                        // they hold the same content.
                        taskBean?.richTextUserAnswer = GsonBuilder().create().toJson(answerData)
                        taskBean?.userAnswerSlateBean = answerData
                    }
                }
            }
        }
    }

    override fun getLocFiles() {
        super.getLocFiles()
        // The request code 1003 must match the check in onActivityResult.
        FilePickerManager.from(this).forResult(1003)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or any other request code is ignored.
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            val filePath = data!!.data?.let {
                FileUtil.getFilePathByUri(requireContext(), it)
            }
            val fileTypeBean = FileTypeBean()
            fileTypeBean.type = 3
            // An unresolved path becomes an empty string, so the file name is taken from "" and
            // the size falls to 0.
            fileTypeBean.path = filePath ?: ""
            fileTypeBean.fileName = FileUtil.getFileName(fileTypeBean.path ?: "")
            // File.length() also returns 0 for a path that does not exist.
            fileTypeBean.fileSize = filePath?.let { File(it).length() } ?: 0
            binding.userAnswerEditor.insertMediaAtCursor(fileTypeBean)
        }
    }

}
