/*
 * Shows one question of a theory test inside the pager of DoTheoryTaskActivity, taking its
 * TaskBean from the activity's list by the position stored in the fragment arguments. Types 0 and
 * 1 are answered in the choice view. Other types are answered in a rich SlateEditor, where media
 * buttons first request runtime permissions and the file callback then inserts what was picked or
 * recorded. A valid single choice, or a confirmed answer, turns the pager to the next page after a
 * delay, and notifyData copies the on-screen answer back into the TaskBean. init, run from
 * onStateCreate, must fill position, list and taskBean before showTask or any click can act on
 * them.
 */
package com.jalnevel.module.task.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.ImageTxtBean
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
import com.jalnevel.module.task.activity.DoTheoryTaskActivity
import com.jalnevel.module.task.databinding.DoTheoryTaskFragmentBinding
import com.jalnevel.module.task.databinding.VoiceRecordViewBinding
import com.jalnevel.module.task.impl.PopRecordListener
import com.jalnevel.module.task.view.MyRecordPopupWindow
import me.rosuh.filepicker.config.FilePickerManager
import java.io.File
import com.jalnevel.module.lib_base.R as BaseR

//理论测试题目
class DoTheoryTaskFragment : BaseBindingFileFragment<DoTheoryTaskFragmentBinding>(),
    View.OnClickListener {

    /**
     * Index of this page in the activity's question list. It is read from the arguments in init
     * and defaults to 0.
     */
    private var position = 0
    /**
     * Stays null when position is past the end of the list; showTask then draws nothing and the
     * handlers act on null.
     */
    private var taskBean: TaskBean? = null
    private var list: List<TaskBean> = arrayListOf()
    /**
     * Task record id from the activity, passed as the task id to every permission request and to
     * clickAction.
     */
    private var filePressId: String = ""

    companion object {
        /**
         * The position is kept in the arguments Bundle rather than a field, so it is still there
         * when the system recreates the fragment.
         */
        @JvmStatic
        fun newInstance(pos: Int) =
            DoTheoryTaskFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", pos)
                }
            }
    }

    override fun initListener() {
        super.initListener()
        binding.submitTv.setOnClickListener(this)
        binding.nextTv.setOnClickListener(this)
        binding.confirmAnswerBtn.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view) {
            // Submit and next only post event codes, 1011 with an empty payload and 1012 with this
            // page's position, and leave the work to whoever subscribes.
            binding.submitTv -> {
                IEventBus.post(
                    IMessageEvent(
                        1011,
                        ""
                    )
                )
            }

            binding.nextTv -> {
                IEventBus.post(
                    IMessageEvent(
                        1012,
                        position
                    )
                )
            }

            binding.confirmAnswerBtn -> {
                // Type 1 takes the answer from the choice view; any other type serializes the
                // editor's slate data to JSON, or gives null when generateSlateData returns null.
                // Type 0 reaches this branch only in theory, because showTask hides the button for
                // type 0.
                val answer: String? = if (taskBean?.type == 1) {
                    binding.topicSelectItemView.getAnswer()
                } else {
                    val slateList = binding.userAnswerEditor.generateSlateData()
                    if (slateList != null) {
                        val mGson = GsonBuilder().create()
                        mGson.toJson(slateList)
                    } else {
                        null
                    }
                }
                // When MyTextUtil.isValidate rejects the answer, a toast asks for one and the page
                // does not move.
                if (MyTextUtil.isValidate(answer)) {
                    // The page turn waits VIEWPAGER_DELAYED_TURN_PAGE_TIME before moving to
                    // position + 1, and is skipped if the fragment has left its activity by then.
                    binding.topicSelectItemView.postDelayed({
                        (activity as? DoTheoryTaskActivity)?.run {
                            // The confirm button is hidden on the last page, so position + 1 from
                            // here always names an existing page.
                            setCurrentItem(position + 1)
                        }
                    }, CommonModuleConfig.VIEWPAGER_DELAYED_TURN_PAGE_TIME)
                } else {
                    ToastUtil.showToast(R.string.no_answer_question)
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
        // A missing Bundle or key both yield position 0.
        position = arguments?.getInt("position", 0) ?: 0
        // The unchecked cast throws ClassCastException if the fragment is hosted by any other
        // activity type.
        list = (activity as DoTheoryTaskActivity).getAllList()
        filePressId = (activity as DoTheoryTaskActivity).taskRecordId
        // Only an in-range position sets taskBean. For example, a list of 3 with position 3 leaves
        // it null.
        if (list.size > position) {
            taskBean = list[position]
        }
        showTask()
    }

    /**
     * The result type chooses the action: 0 and 2 insert the returned list into the editor, 1
     * opens the voice-record popup, and 3 only marks the task as touched. A null list is inserted
     * as an empty one.
     */
    private val callback = object : FileSelectCallback {
        override fun onSelectResult(type: Int, list: List<FileTypeBean>?) {
            when (type) {
                0 -> {
                    // check is set before the insert, so the task counts as answered even when the
                    // list is empty.
                    taskBean?.check = true
                    binding.userAnswerEditor.insertMediaList(list ?: arrayListOf())
                }
                1 -> {
                    val popRecordBinding = VoiceRecordViewBinding.inflate(layoutInflater)
                    val myRecordPopWindow = MyRecordPopupWindow(
                        requireContext(),
                        binding.topicSelectItemView,
                        popRecordBinding.root, object : PopRecordListener {
                            override fun result(
                                isOk: Boolean,
                                view: View,
                                path: String?,
                                time: Int
                            ) {
                                if (isOk) {
                                    val fileTypeBean = FileTypeBean()
                                    fileTypeBean.type = 1
                                    fileTypeBean.path = path
                                    // The recorder's time is multiplied by 1000 into a Long. For
                                    // example, 7 becomes 7000L.
                                    fileTypeBean.timeLength =
                                        time.toLong() * 1000L
                                    // The insert goes through the activity's UI thread. If the
                                    // fragment is detached by then, activity is null and the
                                    // recording is not inserted.
                                    activity?.runOnUiThread {
                                        taskBean?.check = true
                                        binding.userAnswerEditor.insertMediaAtCursor(fileTypeBean)
                                    }
                                }
                            }
                        })
                    myRecordPopWindow.show()
                }
                2 -> {
                    taskBean?.check = true
                    binding.userAnswerEditor.insertMediaList(list ?: arrayListOf())
                }
                3 -> {
                    taskBean?.check = true
                }

            }
        }
    }

    /**
     * 显示数据
     */
    private fun showTask() {
        // Nothing is drawn when taskBean is null, and no choice listener is set.
        taskBean?.let { bean ->
            binding.topicTitleEditor.loadData(
                stringConvertToStaleList(
                    bean.richTextTitle,
                    bean.title
                ), topicType = bean.type, topicIndex = position, score = bean.score
            )
            binding.topicSelectItemView.setTaskData(bean)
            // Choice questions (types 0 and 1) hide the answer label and editor. Every other type
            // shows them, preloads the editor from richTextUserAnswer and userAnswer, and wires
            // its media buttons.
            if (bean.type == 0 ||
                bean.type == 1
            ) {
                binding.answerTv.visibility = View.GONE
                binding.userAnswerEditor.visibility = View.GONE
            } else {
                binding.answerTv.visibility = View.VISIBLE
                binding.userAnswerEditor.visibility = View.VISIBLE
                binding.userAnswerEditor.loadData(
                    stringConvertToStaleList(
                        bean.richTextUserAnswer,
                        bean.userAnswer
                    )
                )
                setImageTextViewClick(binding.userAnswerEditor)
            }
            // Confirm is shown only for non-type-0 questions that are not the last page. With 5
            // questions, position 4 hides it.
            binding.confirmAnswerBtn.visibleOrGone(
                bean.type != 0 && position != list.size - 1

            )
            // Only type 0 turns the page automatically on a valid choice; other types wait for the
            // confirm button.
            binding.topicSelectItemView.setOnResultListener(object :
                DoChooseView.OnResultListener {
                override fun onItemResult(answer: String) {
                    if (taskBean?.type == 0
                        && MyTextUtil.isValidate(answer)
                    ) {
                        binding.topicSelectItemView.postDelayed({
                            (activity as? DoTheoryTaskActivity)?.run {
                                setCurrentItem(position + 1)
                            }
                        }, CommonModuleConfig.VIEWPAGER_DELAYED_TURN_PAGE_TIME)
                    }
                }

            })
        }
    }

    /**
     * Maps each editor media type to the permission set it needs before the file flow runs with
     * filePressId and callback.
     */
    private fun setImageTextViewClick(userAnswerEditor: SlateEditor?) {
        userAnswerEditor?.let {
            it.setOnFileTypeClickListener(object : SlateEditor.OnFileTypeClickListener {
                override fun onTypeClick(view: View, type: Int) {
                    when (type) {
                        0, 2, 3 -> {
                            // On API 33 and up, the media and camera permissions replace
                            // READ_EXTERNAL_STORAGE, which covers the lower versions in the else
                            // branch.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                myRequestPermissions(
                                    filePressId,
                                    type,
                                    callback,
                                    arrayOf(
                                        "android.permission.READ_MEDIA_IMAGES",
                                        "android.permission.READ_MEDIA_VIDEO",
                                        "android.permission.CAMERA"
                                    ),
                                    title = BaseR.string.get_storage_camera_per_title,
                                    des = BaseR.string.get_storage_camera_per_des,
                                )
                            } else {
                                myRequestPermissions(
                                    filePressId,
                                    type,
                                    callback,
                                    arrayOf("android.permission.READ_EXTERNAL_STORAGE"),
                                    title = BaseR.string.get_storage_per_title,
                                    des = BaseR.string.get_storage_per_des,
                                )
                            }
                        }
                        1 -> {
                            // Recording asks for storage write plus audio on API 23 to 32, and
                            // only for audio on 33 and up.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                            ) {//6-12版本
                                myRequestPermissions(
                                    filePressId,
                                    type,
                                    callback,
                                    arrayOf(
                                        "android.permission.WRITE_EXTERNAL_STORAGE",
                                        "android.permission.RECORD_AUDIO"
                                    ),
                                    title = BaseR.string.get_record_write_storage_per_title,
                                    des = BaseR.string.get_record_write_storage_per_des,
                                )
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//13及以上版本
                                myRequestPermissions(
                                    filePressId,
                                    type,
                                    callback,
                                    arrayOf(
                                        "android.permission.RECORD_AUDIO"
                                    ),
                                    title = BaseR.string.get_record_per_title,
                                    des = BaseR.string.get_record_per_des,
                                )
                            } else {
                                // Below API 23 there are no runtime permissions, so the action
                                // starts directly.
                                clickAction(
                                    taskId = filePressId,
                                    type = type,
                                    callback = callback
                                )
                            }
                        }
                    }


                }

            })
        }
    }


    /**
     * 刷新数据
     */
    fun notifyData() {
        // The binding is read only while the fragment is added, so the activity can call this for
        // any page without touching a missing view.
        if (isAdded) {
            // Types 0 and 1 take their answer from the choice view. Type 2 stores the slate JSON
            // and list, and any other type is left unchanged.
            when (taskBean?.type) {
                0, 1 -> {
                    taskBean?.userAnswer = binding.topicSelectItemView.getAnswer()
                }
                2 -> {
                    val slateList = binding.userAnswerEditor.generateSlateData()
                    // A null or empty slate list clears the answer to "" and null instead of
                    // storing "[]".
                    if (slateList != null && slateList.isNotEmpty()) {
                        val mGson = GsonBuilder().create()
                        taskBean?.richTextUserAnswer = mGson.toJson(slateList)
                        taskBean?.userAnswerSlateBean = slateList
                    } else {
                        taskBean?.richTextUserAnswer = ""
                        taskBean?.userAnswerSlateBean = null
                    }


                }
            }
        }
    }

    /**
     * Returns false at the first entry whose txt or files passes isValidate, and true otherwise,
     * which includes an empty list.
     */
    private fun isNull(list: MutableList<ImageTxtBean>): Boolean {
        list.forEach {
            if (MyTextUtil.isValidate(it.txt) || MyTextUtil.isValidate(it.files)) {
                return false
            }
        }
        return true
    }

    override fun getLocFiles() {
        super.getLocFiles()
        // Opens the file picker with request code 1003; onActivityResult then inserts the chosen
        // file.
        FilePickerManager.from(this@DoTheoryTaskFragment)
            .forResult(1003)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 1003 is handled here; the base class sees all results
        // first.
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            // The !! throws if an OK result comes back with no Intent.
            val uri = data!!.data
            var filePath: String? = null
            uri?.let {
                filePath = FileUtil.getFilePathByUri(requireContext(), it)
            }
            val fileTypeBean = FileTypeBean()
            fileTypeBean.type = 3
            // If the Uri is absent or cannot be resolved, the file is still inserted as type 3,
            // with an empty path, a name taken from that empty path and size 0L.
            fileTypeBean.path = filePath ?: ""
            fileTypeBean.fileName = FileUtil.getFileName(fileTypeBean.path ?: "")
            fileTypeBean.fileSize = filePath?.let {
                File(it).length()
            } ?: 0L

            binding.userAnswerEditor.insertMediaAtCursor(fileTypeBean)


        }
    }
}
