/*
 * Shows one question from the hosting TestQuestionExerciseActivity's list, chosen by the position
 * passed in its arguments, and collects the learner's answer to it. init reads the position, takes
 * the matching TaskBean and hands it to showTask. showTask fills the title editor and the choice
 * view, and for types other than 0 and 1 it also fills an answer editor for rich text and media.
 * Attachments go from a file-type tap in that editor, through a permission request carrying the
 * shared callback or through the file picker and onActivityResult, back into the editor.
 * notifyData copies the on-screen answer into the TaskBean, and button taps either post events
 * 1011 and 1012 or turn the activity's pager.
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
import com.jalnevel.module.task.activity.TestQuestionExerciseActivity
import com.jalnevel.module.task.databinding.DoTheoryTaskFragmentBinding
import com.jalnevel.module.task.databinding.VoiceRecordViewBinding
import com.jalnevel.module.task.impl.PopRecordListener
import com.jalnevel.module.task.view.MyRecordPopupWindow
import java.io.File
import me.rosuh.filepicker.config.FilePickerManager

/**
 * @Description:  做理论类试题作业页
 */
class TestQuestionExerciseFragment : BaseBindingFileFragment<DoTheoryTaskFragmentBinding>(),
    View.OnClickListener {
    /**
     * Index of this question in the activity's list. It stays 0 when no arguments are set, is
     * shown as the topicIndex, and is the base for the next page.
     */
    private var position = 0
    /**
     * Null when the list has no entry at position; showTask then draws nothing and notifyData
     * changes nothing.
     */
    private var taskBean: TaskBean? = null
    /**
     * Read from the activity on first use only and then kept. The cast throws if the host is not a
     * TestQuestionExerciseActivity or the fragment is not yet attached.
     */
    private val filePressId: String by lazy {
        (activity as TestQuestionExerciseActivity).paperId
    }

    companion object {
        @JvmStatic
        fun newInstance(pos: Int): TestQuestionExerciseFragment {
            return TestQuestionExerciseFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", pos)
                }
            }
        }
    }


    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        arguments?.let {
            position = it.getInt("position", 0)
        }
        // The cast assumes the host is a TestQuestionExerciseActivity and throws otherwise.
        val list = (activity as TestQuestionExerciseActivity).getAllList()
        // An index past the end of the list leaves taskBean null instead of throwing.
        if (list.size > position) {
            taskBean = list[position]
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
        // Submit and next do nothing here themselves: they post event codes on IEventBus, 1011
        // with an empty payload and 1012 with this question's position, for whatever subscriber
        // handles them.
        if (v == binding.submitTv) {
            IEventBus.post(IMessageEvent(1011, ""))
        } else if (v == binding.nextTv) {
            IEventBus.post(IMessageEvent(1012, position))
        } else if (v == binding.confirmAnswerBtn) {
            // The confirm button is shown only for type 1. A valid answer moves the pager to the
            // next index after the configured delay, so at position 3 the pager is asked for item
            // 4; an answer that MyTextUtil rejects only shows a toast.
            if (MyTextUtil.isValidate(binding.topicSelectItemView.getAnswer())) {
                // The delayed runnable uses a safe cast, so if the fragment has lost its activity
                // by then the page turn is skipped rather than crashing.
                binding.topicSelectItemView.postDelayed({
                    (activity as? TestQuestionExerciseActivity)?.setCurrentItem(position + 1)
                }, CommonModuleConfig.VIEWPAGER_DELAYED_TURN_PAGE_TIME)
            } else {
                ToastUtil.showToast(R.string.no_answer_question)
            }
        }
    }

    private fun showTask() {
        taskBean?.let {
            // The title's rich text is converted with the plain title passed alongside, and the
            // type, score and position are drawn with it.
            binding.topicTitleEditor.loadData(
                it.richTextTitle.stringConvertToStaleList(it.title),
                topicType = it.type, score = it.score, topicIndex = position
            )
            binding.topicSelectItemView.setTaskData(it)
            // Types 0 and 1 are answered by choice; every other type gets a rich-text answer editor
            when (it.type) {
                0, 1 -> {
                    binding.answerTv.visibility = View.GONE
                    binding.userAnswerEditor.visibility = View.GONE
                }
                else -> {
                    binding.answerTv.visibility = View.VISIBLE
                    binding.userAnswerEditor.visibility = View.VISIBLE
                    // Restores the saved rich-text answer, with the plain userAnswer also passed
                    // in, so a revisited page shows what was entered before.
                    binding.userAnswerEditor.loadData(
                        taskBean?.richTextUserAnswer.stringConvertToStaleList(taskBean?.userAnswer)
                    )
                    // Attachment taps are wired only for this editor, so types 0 and 1 never reach
                    // the file callback.
                    setImageTextViewClick(binding.userAnswerEditor)
                }
            }
            // Only type 1 needs the confirm button, because type 0 advances on its own in the
            // listener below.
            binding.confirmAnswerBtn.visibleOrGone(taskBean?.type == 1)
            binding.topicSelectItemView.setOnResultListener(object : DoChooseView.OnResultListener {
                override fun onItemResult(userAnswer: String) {
                    // Every selection reports here. Only type 0 with a valid answer turns the page
                    // after the delay; type 1 waits for the confirm button, and other types ignore
                    // selections.
                    taskBean?.let { bean ->
                        if (bean.type == 0 && MyTextUtil.isValidate(userAnswer)) {
                            binding.topicSelectItemView.postDelayed({
                                (activity as? TestQuestionExerciseActivity)?.setCurrentItem(position + 1)
                            }, CommonModuleConfig.VIEWPAGER_DELAYED_TURN_PAGE_TIME)
                        }
                    }
                }
            })
        }
    }

    /**
     * Maps the editor's file-type taps to permission requests: type 1 leads to voice recording,
     * and types 0, 2 and 3 need media or storage access. Each request carries filePressId, the
     * type and the shared callback, whose onSelectResult branches on the same type. Any other type
     * does nothing.
     */
    private fun setImageTextViewClick(imageTextView: SlateEditor?) {
        imageTextView?.setOnFileTypeClickListener(object : SlateEditor.OnFileTypeClickListener {
            override fun onTypeClick(fileView: View, type: Int) {
                when (type) {
                    1 -> {
                        // From API 23 through 32, recording asks for write-storage and microphone
                        // access together. API 33 and up asks only for RECORD_AUDIO. Below 23,
                        // where permissions are granted at install, clickAction runs straight
                        // away.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            myRequestPermissions(
                                filePressId, type,
                                callback,
                                p = arrayOf(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.RECORD_AUDIO
                                ),
                                title = com.jalnevel.module.lib_base.R.string.get_record_write_storage_per_title,
                                des = com.jalnevel.module.lib_base.R.string.get_record_write_storage_per_des,
                            )
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            myRequestPermissions(
                                filePressId,
                                type,
                                callback,
                                p = arrayOf(Manifest.permission.RECORD_AUDIO),
                                title = com.jalnevel.module.lib_base.R.string.get_record_per_title,
                                des = com.jalnevel.module.lib_base.R.string.get_record_per_des,
                            )
                        } else {
                            clickAction(
                                filePressId,
                                type,
                                callback
                            )
                        }
                    }
                    0, 2, 3 -> {
                        // API 33 replaced broad storage reads with READ_MEDIA_IMAGES and
                        // READ_MEDIA_VIDEO, so those plus CAMERA are requested there; older
                        // versions ask only for READ_EXTERNAL_STORAGE.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            myRequestPermissions(
                                filePressId, type,
                                callback,
                                p = arrayOf(
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.READ_MEDIA_VIDEO,
                                    Manifest.permission.CAMERA
                                ),
                                title = com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title,
                                des = com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des,
                            )
                        } else {
                            myRequestPermissions(
                                filePressId,
                                type,
                                callback,
                                p = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                title = com.jalnevel.module.lib_base.R.string.get_storage_per_title,
                                des = com.jalnevel.module.lib_base.R.string.get_storage_per_des,
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Copies what is on screen into taskBean. Types 0 and 1 take the choice view's answer string.
     * Type 2 serializes the editor's slate list to JSON with Gson and also keeps the list itself.
     * Other types are left unchanged. The isAdded check skips all of this when the fragment is not
     * attached.
     */
    fun notifyData() {
        if (isAdded) {
            when (taskBean?.type) {
                0, 1 -> {
                    taskBean?.userAnswer = binding.topicSelectItemView.getAnswer()
                }
                2 -> {
                    val list = binding.userAnswerEditor.generateSlateData()
                    // An empty editor clears both userAnswerSlateBean and richTextUserAnswer.
                    if (!list.isNullOrEmpty()) {
                        // richTextUserAnswer holds the JSON text and userAnswerSlateBean the list
                        // it came from, so both describe the same content.
                        taskBean?.richTextUserAnswer = GsonBuilder().create().toJson(list)
                        taskBean?.userAnswerSlateBean = list
                    } else {
                        taskBean?.richTextUserAnswer = ""
                        taskBean?.userAnswerSlateBean = null
                    }
                }
            }
        }
    }

    override fun getLocFiles() {
        // The base class's getLocFiles runs before the picker opens.
        super.getLocFiles()
        // File picker results come back under request code 1003, the one handled in
        // onActivityResult.
        FilePickerManager.from(this)
            .forResult(1003)
    }

    /**
     * A single callback serves every file type and sets taskBean.check whenever content is added.
     * Types 0 and 2 insert the whole result list, or an empty list when result is null. Type 3
     * only sets the flag; type 3 items are inserted in onActivityResult. Type 1 ignores result and
     * opens the recording popup instead.
     */
    private val callback: FileSelectCallback = object : FileSelectCallback {
        override fun onSelectResult(fileType: Int, result: List<FileTypeBean>?) {
            when (fileType) {
                0, 2 -> {
                    taskBean?.check = true
                    binding.userAnswerEditor.insertMediaList(result ?: arrayListOf())
                }
                3 -> {
                    taskBean?.check = true
                }
                1 -> {
                    // The popup is anchored on topicSelectItemView and uses a freshly inflated
                    // record layout.
                    val myRecordPopupWindow = MyRecordPopupWindow(requireContext(),
                        binding.topicSelectItemView,
                        VoiceRecordViewBinding.inflate(layoutInflater).root,
                        object : PopRecordListener {
                            override fun result(isOk: Boolean, view: View, path: String?, time: Int) {
                                if (isOk) {
                                    // The result is applied on the UI thread because it changes
                                    // views; if the activity is gone, nothing is inserted.
                                    activity?.runOnUiThread {
                                        val bean = FileTypeBean()
                                        bean.type = 1
                                        bean.path = path
                                        // time is multiplied by 1000 as a Long, so 12 becomes
                                        // 12000, and the recording is placed at the editor's
                                        // cursor.
                                        bean.timeLength = time * 1000L
                                        taskBean?.check = true
                                        binding.userAnswerEditor.insertMediaAtCursor(bean)
                                    }
                                }
                            }
                        })
                    myRecordPopupWindow.show()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1003 with RESULT_OK is handled; a cancelled pick inserts nothing.
        if (1003 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                // The path is resolved from the returned URI. When the intent carries no URI, path
                // is null.
                val path = data!!.data?.let {
                    FileUtil.getFilePathByUri(requireContext(), it)
                }
                val bean = FileTypeBean()
                bean.type = 3
                // A null path still inserts an item, with an empty path and a size of 0.
                // File.length() also returns 0 for a path that does not exist.
                bean.path = path ?: ""
                bean.fileName = FileUtil.getFileName(bean.path ?: "")
                bean.fileSize = if (path != null) File(path).length() else 0L
                // The picked file is placed at the editor's cursor as a type 3 item.
                binding.userAnswerEditor.insertMediaAtCursor(bean)
            }
        }
    }
}
