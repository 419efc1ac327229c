/*
 * Shows one question from the hosting RandomTestActivity's allList, picked by the "position"
 * argument, and writes the user's answer back into that TaskBean. newInstance stores the position,
 * init reads it and looks up taskBean, and showTask renders the title plus either the choice view
 * (types 0 and 1) or a rich answer editor. Choice answers turn the pager after a delay: type 0
 * turns as soon as an item is picked, and type 1 waits for the confirm button. Editor media
 * buttons request permissions per SDK level and route results through callback, while document
 * picks return via onActivityResult; notifyData copies the on-screen answer into taskBean.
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
import com.jalnevel.module.task.activity.RandomTestActivity
import com.jalnevel.module.task.databinding.DoTheoryTaskFragmentBinding
import com.jalnevel.module.task.databinding.VoiceRecordViewBinding
import com.jalnevel.module.task.impl.PopRecordListener
import com.jalnevel.module.task.view.MyRecordPopupWindow
import java.io.File
import me.rosuh.filepicker.config.FilePickerManager

class RandomTestFragment : BaseBindingFileFragment<DoTheoryTaskFragmentBinding>(), View.OnClickListener {

    /**
     * Index into the activity's allList; it is also passed to the title editor and used as the
     * base for the next page (position + 1).
     */
    private var position   :Int = 0
    /**
     * Resolved on first access, which only happens when an editor media button is tapped; the cast
     * ties this fragment to RandomTestActivity as host.
     */
    private val filePressId: String by lazy { (activity as RandomTestActivity).brushQuestionRecordId }
    /**
     * Stays null when position is beyond allList; every use either returns early or goes through a
     * null-safe call.
     */
    var taskBean: TaskBean? = null

    companion object {
        @JvmStatic
        fun newInstance(pos: Int): RandomTestFragment {
            val fragment = RandomTestFragment()
            // Keeping position in arguments means it is restored from the bundle in init when the
            // fragment is recreated.
            val bundle = Bundle()
            bundle.putInt("position", pos)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // Falls back to 0 both when arguments are absent and when the key is missing.
        position = arguments?.getInt("position", 0) ?: 0
        val allList = (activity as RandomTestActivity).allList
        // Size check guards the lookup; e.g. allList of size 5 with position 5 leaves taskBean
        // null, so showTask returns without touching the views.
        if (allList.size > position) taskBean = allList[position]
        showTask()
    }

    override fun initListener() {
        super.initListener()
        binding.submitTv.setOnClickListener(this)
        binding.nextTv.setOnClickListener(this)
        binding.confirmAnswerBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.submitTv -> { // 提交
                // Submit posts event code 1011 with an empty payload to IEventBus subscribers.
                IEventBus.post(IMessageEvent(1011, ""))
            }

            binding.nextTv -> {// 下一题
                // Next posts event code 1012 with this page's position as payload.
                IEventBus.post(IMessageEvent(1012, position))
            }

            binding.confirmAnswerBtn -> {// 选择题，点击确定答案

                // Only reachable for type 1, since the button is visible only then; the page turns
                // only when getAnswer passes isValidate, otherwise a toast is shown.
                if (MyTextUtil.isValidate(binding.topicSelectItemView.getAnswer())) {
                    // The turn is deferred by VIEWPAGER_DELAYED_TURN_PAGE_TIME, and the as? cast
                    // makes it do nothing if the host is no longer RandomTestActivity.
                    binding.topicSelectItemView.postDelayed({
                        (activity as? RandomTestActivity)?.setCurrentItem(position + 1)
                    }, CommonModuleConfig.VIEWPAGER_DELAYED_TURN_PAGE_TIME)
                } else {
                    ToastUtil.showToast(R.string.no_answer_question)
                }
            }
        }
    }

    private fun showTask() {
        if (taskBean == null) return
        // Both the rich-text title and the plain title are handed over, and
        // stringConvertToStaleList builds the editor list from them.
        val list = stringConvertToStaleList(taskBean!!.richTextTitle, taskBean!!.title)
        binding.topicTitleEditor.loadData(list, topicType = taskBean!!.type, topicIndex = position)
        binding.topicSelectItemView.setTaskData(taskBean)
        // 类型 0 和 1 不展示用户答案编辑器
        if (taskBean!!.type == 0 || taskBean!!.type == 1) {
            binding.answerTv.visibility = View.GONE
            binding.userAnswerEditor.visibility = View.GONE
        } else {
            binding.answerTv.visibility = View.VISIBLE
            binding.userAnswerEditor.visibility = View.VISIBLE
            // Rebuilds the editor from the saved rich answer or the plain answer, so text stored
            // earlier by notifyData reappears on this page.
            val userList = stringConvertToStaleList(taskBean?.richTextUserAnswer, taskBean?.userAnswer)
            binding.userAnswerEditor.loadData(userList)
            // Media button handling is attached only in this branch, where the answer editor is
            // shown.
            setImageTextViewClick(binding.userAnswerEditor)
        }
        // Visible for type 1 only, so type 0 advances on selection while type 1 waits for the
        // confirm click.
        binding.confirmAnswerBtn.visibleOrGone(taskBean?.type == 1)
        binding.topicSelectItemView.setOnResultListener(object : DoChooseView.OnResultListener {
            override fun onItemResult(userAnswer: String) {
                // Fires on each item result; only type 0 with a valid answer turns the page, and
                // other types just ignore it.
                if (taskBean?.type == 0 && MyTextUtil.isValidate(userAnswer)) {
                    binding.topicSelectItemView.postDelayed(
                        {
                            val activity = (activity as? RandomTestActivity)
                            activity?.setCurrentItem(position + 1)
                        }, CommonModuleConfig.VIEWPAGER_DELAYED_TURN_PAGE_TIME)
                }
            }
        })

    }

    private fun setImageTextViewClick(imageTextView: SlateEditor?) {
        imageTextView?.setOnFileTypeClickListener(object : SlateEditor.OnFileTypeClickListener {
            override fun onTypeClick(v: View, type: Int) {
                when (type) {
                    1 -> {
                        // API 23–32 asks for storage write plus microphone, API 33+ asks for
                        // microphone only, and below API 23 there are no runtime permissions, so
                        // clickAction runs directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            myRequestPermissions(
                                filePressId,
                                type,
                                callback,
                                arrayOf(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.RECORD_AUDIO,
                                ),
                                title = com.jalnevel.module.lib_base.R.string.get_record_write_storage_per_title,
                                des = com.jalnevel.module.lib_base.R.string.get_record_write_storage_per_des
                            )
                        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            myRequestPermissions(
                                filePressId,
                                type,
                                callback,
                                arrayOf(
                                    Manifest.permission.RECORD_AUDIO,
                                ),
                                title = com.jalnevel.module.lib_base.R.string.get_record_per_title,
                                des = com.jalnevel.module.lib_base.R.string.get_record_per_des
                            )
                        }  else {
                            clickAction(filePressId,type,callback)
                        }
                    }

                    0, 2, 3 -> {
                        // API 33+ requests the granular media permissions plus CAMERA; older
                        // versions request only READ_EXTERNAL_STORAGE.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            myRequestPermissions(
                                filePressId,
                                type,
                                callback,
                                arrayOf(
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.READ_MEDIA_VIDEO,
                                    Manifest.permission.CAMERA,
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
            }
        })
    }

    fun notifyData() {
        // Skips the whole save when the fragment is not attached, because the answer is read from
        // views through binding.
        if (isAdded) {
            when (taskBean?.type) {
                0, 1 -> {
                    // Choice types store the answer string from the choice view unchanged.
                    taskBean?.userAnswer = binding.topicSelectItemView.getAnswer()
                }

                // Only type 2 saves editor content; other types leave taskBean untouched here.
                2 -> {
                    val list = binding.userAnswerEditor.generateSlateData()
                    // An empty editor clears both userAnswerSlateBean and richTextUserAnswer.
                    if (list.isNullOrEmpty()) {//如果全是空 则不保存，等同于删除内容的效果
                        taskBean?.richTextUserAnswer = null
                        taskBean?.userAnswerSlateBean = null
                    } else {
                        taskBean?.let {
                            // Stored as JSON so showTask can later rebuild the editor from
                            // richTextUserAnswer via stringConvertToStaleList.
                            it.richTextUserAnswer = GsonBuilder().create().toJson(list)
                        }
                        taskBean?.userAnswerSlateBean = list
                    }

                }
            }
        }
    }

    /**
     * Returns true when no bean has valid txt or files; an empty list also yields true.
     */
    private fun isNull(list: List<ImageTxtBean>): Boolean {
        for (bean in list) {
            if (MyTextUtil.isValidate(bean.txt) || MyTextUtil.isValidate(bean.files)) {
                return false
            }
        }
        return true
    }

    /**
     * Passed to myRequestPermissions and clickAction, and receives the same type code that was
     * tapped in the editor.
     */
    private val callback = object : FileSelectCallback {
        override fun onSelectResult(type: Int, files: List<FileTypeBean>?) {
            when (type) {
                1 -> { //语音
                    val recordBinding = VoiceRecordViewBinding.inflate(layoutInflater)
                    // For type 1 the recording popup opens anchored on topicSelectItemView; the
                    // files argument is not used in this branch.
                    MyRecordPopupWindow(
                        requireContext(), binding.topicSelectItemView, recordBinding.root,
                        object : PopRecordListener {
                            override fun result(
                                isOk: Boolean,
                                popupWindow: View,
                                audioPath: String?,
                                time: Int
                            ) {
                                if (isOk) {
                                    val fileBean = FileTypeBean().also {
                                        it.type = 1
                                        it.path = audioPath
                                        // time is scaled by 1000 into timeLength, e.g. time 12
                                        // gives 12000L.
                                        it.timeLength = time * 1000L
                                    }
                                    // Editor and taskBean updates are wrapped in runOnUiThread
                                    // regardless of which thread delivers the result; a null
                                    // activity skips them.
                                    activity?.runOnUiThread {
                                        taskBean?.isCheck=true
                                        binding.userAnswerEditor.insertMediaAtCursor(fileBean)
                                    }
                                }
                            }
                        }
                    ).show()
                }

                0, 2 -> {
                    taskBean?.isCheck=true
                    // A null file list inserts an empty list rather than failing.
                    binding.userAnswerEditor.insertMediaList(files?: ArrayList())
                }

                3 -> {
                    // Type 3 only marks isCheck here; picked documents are inserted as type 3
                    // beans in onActivityResult.
                    taskBean?.isCheck=true
                }
            }
        }
    }

    override fun getLocFiles() {
        super.getLocFiles()
        // Request code 1003 is the one matched in onActivityResult.
        FilePickerManager.from(this).forResult(1003)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1003) {
            // Cancelled or failed picks leave the editor unchanged.
            if (resultCode == Activity.RESULT_OK){
                // 得到选择文件的uri
                val uri  =data!!.data
                // 转换为绝对路径
                val path = uri?.let { FileUtil.getFilePathByUri(requireContext(), it) }
                val fileTypeBean = FileTypeBean()
                fileTypeBean.type = 3
                // An unresolvable uri gives an empty path, a file name derived from "", and a size
                // of 0L.
                fileTypeBean.path = path?:""
                fileTypeBean.fileName = FileUtil.getFileName(fileTypeBean.path?:"")
                // File.length returns 0 when the file does not exist, so the size never throws for
                // a bad path.
                fileTypeBean.fileSize = path?.let { File(it).length() }?:0L
                binding.userAnswerEditor.insertMediaAtCursor(fileTypeBean)
            }
        }
    }
}
