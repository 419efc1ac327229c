/*
 * Shows one exam question, chosen by its position in ExamActivity's list, and copies the user's
 * answer back onto that question's TaskBean. init reads the position argument, takes the bean from
 * the activity's list and binds the title, the choice view and, for types other than 0 and 1, a
 * rich-text answer editor. Attachment taps in the editor request permissions and then report to
 * the shared callback, which inserts picked media, a recorded clip or a picked document; other
 * files come back through onActivityResult. Answers stay in the views until notifyData writes them
 * onto the bean.
 */
package com.jalnevel.module.task.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.common.view.DoChooseView
import com.jalnevel.module.common.view.SlateEditor
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.fragment.BaseBindingFileFragment
import com.jalnevel.module.lib_base.impl.FileSelectCallback
import com.jalnevel.module.lib_base.utils.FileUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.task.R
import com.jalnevel.module.task.activity.ExamActivity
import com.jalnevel.module.task.databinding.ExamFragmentBinding
import com.jalnevel.module.task.databinding.VoiceRecordViewBinding
import com.jalnevel.module.task.impl.PopRecordListener
import com.jalnevel.module.task.view.MyRecordPopupWindow
import me.rosuh.filepicker.config.FilePickerManager
import java.io.File

/**
 * Must be hosted by ExamActivity: several members cast the activity to it without a check.
 */
class ExamFragment : BaseBindingFileFragment<ExamFragmentBinding>(), View.OnClickListener {

    /**
     * Index of this page's question in the activity's list; it also sets the page that
     * auto-advance targets (position + 1).
     */
    private var position = 0
    /**
     * Stays null when position is outside the activity's list, and then nothing is bound.
     */
    private var taskBean: TaskBean? = null
    /**
     * Read from the activity only on first use, which is the first attachment tap, so the fragment
     * must be attached by then.
     */
    private val filePressId by lazy {
        (activity as ExamActivity).examRecordId
    }

    companion object {

        @JvmStatic
        fun newInstance(pos: Int): ExamFragment {
            return ExamFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", pos)
                }
            }
        }
    }


    /**
     * Building the page starts here; init reads the arguments, looks up the question and binds the
     * views, in that order.
     */
    override fun onStateCreate() {
        super.onStateCreate()

        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // Falls back to 0 when there are no arguments, which shows the first question.
        position = arguments?.getInt("position", 0) ?: 0
        // Must run before showTask, which does nothing while taskBean is null.
        getTaskList()
        showTask()
    }

    override fun initListener() {
        super.initListener()
        binding.submitTv.setOnClickListener(this)
        binding.nextTv.setOnClickListener(this)
        binding.confirmAnswerBtn.setOnClickListener(this)
    }

    /**
     * The three buttons are told apart by identity against the binding's views.
     */
    override fun onClick(v: View?) {
        if (v == binding.submitTv) {
            // Posts event code 2001 with an empty payload on the shared bus; whoever listens
            // decides what it does.
            IEventBus.post(IMessageEvent(2001, ""))
        } else if (v == binding.nextTv) {
            // Event 2002 carries this page's index so the receiver knows where the request came
            // from.
            IEventBus.post(IMessageEvent(2002, position))
        } else if (v == binding.confirmAnswerBtn) {

            // Only type 1 questions show this button; it moves on only when the choice view holds
            // a valid answer.
            val isValidate = MyTextUtil.isValidate(binding.topicSelectItemView.getAnswer())
            if (isValidate) {
                // The page turn is posted after the configured delay, and the safe cast makes it a
                // no-op if the fragment has left its activity by then.
                binding.topicSelectItemView.postDelayed({
                    (activity as? ExamActivity)?.setCurrentItem(position + 1)
                }, CommonModuleConfig.VIEWPAGER_DELAYED_TURN_PAGE_TIME)
            } else {
                ToastUtil.showToast(R.string.no_answer_question)
            }
        }
    }

    private fun getTaskList() {
        val allList = (activity as ExamActivity).getAllList()
        // Bounds check: with 3 questions and position 3, the size is not greater than the
        // position, so taskBean stays null.
        if (allList.size > position) {
            taskBean = allList[position]
        }
    }

    private fun showTask() {
        if (taskBean != null) {
            // The title is built from the rich-text title, with the plain title also passed in,
            // and gets the type, index and score for its header.
            binding.topicTitleEditor.loadData(
                stringConvertToStaleList(
                    taskBean!!.richTextTitle, taskBean!!.title
                ), topicType = taskBean?.type, topicIndex = position, score = taskBean?.score
            )
            binding.topicSelectItemView.setTaskData(taskBean)
            // Types 0 and 1 are answered only through the choice view, so the text answer label
            // and editor are hidden.
            if (taskBean!!.type == 0) {
                binding.answerTv.visibility = View.GONE
                binding.userAnswerEditor.visibility = View.GONE
            } else if (taskBean!!.type == 1) {
                binding.answerTv.visibility = View.GONE
                binding.userAnswerEditor.visibility = View.GONE
            } else {
                binding.answerTv.visibility = View.VISIBLE
                binding.userAnswerEditor.visibility = View.VISIBLE
                binding.userAnswerEditor.loadData(
                    stringConvertToStaleList(
                        taskBean?.richTextUserAnswer, taskBean?.userAnswer
                    )
                )
                // Only this branch wires attachment taps, since only here is the editor visible.
                setImageTextViewClick(binding.userAnswerEditor)
            }

            // The confirm button appears only for type 1; type 0 advances by itself through the
            // listener below.
            visibleOrGone(binding.confirmAnswerBtn, taskBean?.type == 1)

            binding.topicSelectItemView.setOnResultListener(object : DoChooseView.OnResultListener {
                override fun onItemResult(userAnswer: String) {
                    // Type 0 turns the page as soon as a valid choice is made; other types ignore
                    // choice results here.
                    if (taskBean != null && taskBean!!.type == 0) {
                        if (MyTextUtil.isValidate(userAnswer)) {
                            binding.topicSelectItemView.postDelayed({
                                (activity as? ExamActivity)?.setCurrentItem(position + 1)
                            }, CommonModuleConfig.VIEWPAGER_DELAYED_TURN_PAGE_TIME)
                        }
                    }
                }
            })
        }
    }

    /**
     * Maps each attachment kind to the runtime permissions it needs on the running SDK level, then
     * hands the picker or recorder to the base class with filePressId and the shared callback.
     */
    private fun setImageTextViewClick(imageTextView: SlateEditor?) {
        if (imageTextView != null) {
            imageTextView.setOnFileTypeClickListener(object :
                SlateEditor.OnFileTypeClickListener {
                // 0 图片视频, 1 音频, 2 文档, 3 其他文件
                override fun onTypeClick(v: View, type: Int) {
                    if (type == 0) {
                        // From SDK 33 the media permissions plus camera are requested; below that,
                        // read storage only.
                        if (Build.VERSION.SDK_INT >= 33) {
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
                                arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                ),
                                title = com.jalnevel.module.lib_base.R.string.get_storage_per_title,
                                des = com.jalnevel.module.lib_base.R.string.get_storage_per_des
                            )
                        }
                    } else if (type == 1) {
                        // On SDK 23 to 32, recording also asks for write storage; from 33 only the
                        // microphone.
                        if (Build.VERSION.SDK_INT in 23..32) {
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
                        } else if (Build.VERSION.SDK_INT >= 33) {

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
                            // Below SDK 23 permissions are granted at install, so the action runs
                            // directly.
                            clickAction(filePressId, type, callback)
                        }
                    } else if (type == 2) {
                        // Documents and other files ask for the same permissions as images and
                        // videos on each SDK level.
                        if (Build.VERSION.SDK_INT >= 33) {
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
                                arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                ),
                                title = com.jalnevel.module.lib_base.R.string.get_storage_per_title,
                                des = com.jalnevel.module.lib_base.R.string.get_storage_per_des
                            )
                        }
                    } else if (type == 3) {
                        if (Build.VERSION.SDK_INT >= 33) {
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
                                arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                ),
                                title = com.jalnevel.module.lib_base.R.string.get_storage_per_title,
                                des = com.jalnevel.module.lib_base.R.string.get_storage_per_des
                            )
                        }
                    }
                }

            })
        }
    }

    /**
     * Receives results from the base class's permission and picker flow, keyed by the same type
     * numbers used in setImageTextViewClick.
     */
    private val callback: FileSelectCallback = object : FileSelectCallback {
        override fun onSelectResult(fileType: Int, list: List<FileTypeBean>?) {
            if (fileType == 0) { //图片 视频
                // A null list becomes empty, so nothing is inserted.
                binding.userAnswerEditor.insertMediaList(list ?: arrayListOf())
            } else if (fileType == 1) { //音频录制
                // For audio the callback opens a recording popup anchored on the choice view
                // instead of inserting a list.
                MyRecordPopupWindow(
                    requireContext(),
                    binding.topicSelectItemView,
                    VoiceRecordViewBinding.inflate(layoutInflater).root,
                    object : PopRecordListener {
                        override fun result(isOk: Boolean, view: View, path: String?, time: Int) {
                            if (isOk) {
                                val mediaInfo = FileTypeBean()
                                mediaInfo.type = 1
                                mediaInfo.path = path
                                // The recorder reports whole seconds; a 5 second clip gives 5000
                                // ms.
                                mediaInfo.timeLength = time * 1000L
                                // The result may arrive off the main thread, so insertion is
                                // posted to the UI thread and is skipped when the activity is
                                // gone.
                                activity?.runOnUiThread {
                                    binding.userAnswerEditor.insertMediaAtCursor(mediaInfo)
                                }
                            }
                        }
                    },
                ).show()
            } else if (fileType == 2 //文档
            ) {
                binding.userAnswerEditor.insertMediaList(list ?: arrayListOf())
            }
        }
    }

    /**
     * Copies the on-screen answer onto the bean; until this runs, edits exist only in the views.
     */
    fun notifyData() {

        // Choice-type answers come straight from the choice view as a string.
        if (taskBean?.type == 0 || taskBean?.type == 1) {
            taskBean?.userAnswer = binding.topicSelectItemView.getAnswer()
        } else if (taskBean?.type == 2) {
            // For type 2 the editor content is stored twice: as a JSON string from Gson and as the
            // parsed list.
            val dataList = binding.userAnswerEditor.generateSlateData()
            if (!dataList.isNullOrEmpty()) {
                val json: Gson = GsonBuilder().create()
                val str = json.toJson(dataList)
                taskBean?.richTextUserAnswer = str
                taskBean?.userAnswerSlateBean = dataList
            } else {
                // An empty editor clears both fields, so a removed answer is not kept.
                taskBean?.richTextUserAnswer = null
                taskBean?.userAnswerSlateBean = null
            }
        }
    }

    /**
     * Opens the file picker from this fragment, so the result returns to this fragment's
     * onActivityResult.
     */
    override fun getLocFiles() {
        super.getLocFiles()
        // The picker result comes back with request code 1003.
        FilePickerManager.from(this).forResult(1003)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //其他文件类型
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            // A result with no URI leaves path null, and the bean then gets an empty path and a
            // size of 0.
            val path = if (data!!.data != null) FileUtil.getFilePathByUri(
                requireContext(), data.data!!
            ) else null

            val bean = FileTypeBean()
            bean.type = 3
            bean.path = path ?: ""
            bean.fileName = FileUtil.getFileName(bean.path ?: "")
            // File size is read from disk at the resolved path; a missing file also gives 0.
            bean.fileSize = path?.let {
                File(it).length()
            } ?: 0L
            // Inserted as type 3 at the editor's cursor, alongside media added through the
            // callback.
            binding.userAnswerEditor.insertMediaAtCursor(bean)
        }
    }
}
