/*
 * Shows a bottom-anchored, full-width dialog where the user types a reply and attaches up to three
 * images, then submits both against the id passed to show(). The confirm button runs checkContent,
 * which either uploads the images through ReportViewModel and waits for the finished signal, or
 * goes straight to replyReportAdvice when no images are attached. replyReportAdvice sends the id,
 * text and image paths, and on success closes the dialog and calls the listener stored by show().
 * The image grid adapter reports remove, preview and add taps back through one lambda, and added
 * files arrive later through the FileSelectCallback.
 */
package com.jalnevel.module.home.view

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.hitomi.tilibrary.utils.GlideImageLoader
import com.jalnevel.module.common.adapter.AddImgGridAdapter
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.PopwindowReportAdviceBinding
import com.jalnevel.module.home.viewmodel.ReportViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingFileActivity
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.impl.FileSelectCallback
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog

class ReplyReportAdviceDialog : DialogFragment() {

    companion object {
        private const val ID = "id"
        private const val TOTAL_TIME = "totalTime"

        private var listener: OnEditListener? = null
        /**
         * The listener is kept in the companion, so each call replaces the previous caller's
         * receive and only the latest one is notified on success.
         */
        fun show(context: FragmentActivity, id: String, receive: () -> Unit) {
            listener = object : OnEditListener {
                override fun onFinish() {
                    receive()
                }
            }
            val bundle = Bundle()
            bundle.putString(ID, id)
            dialog = ReplyReportAdviceDialog()
            dialog?.arguments = bundle
            dialog?.show(context.supportFragmentManager, "dialog")

        }

        /**
         * Companion-level reference to the most recently created instance, reassigned on every
         * show() call.
         */
        private var dialog: ReplyReportAdviceDialog? = null

        interface OnEditListener {
            fun onFinish()
        }
    }


    /**
     * Caps attachments; the adapter's surplus count is always recomputed as this minus the current
     * image count.
     */
    private val maxPicture = 3

    private var binding: PopwindowReportAdviceBinding? = null
    private var mId: String = ""
    private lateinit var mImageAdapter: AddImgGridAdapter
    /**
     * Scoped to this fragment, so the LiveData returned by its calls lives as long as the dialog.
     */
    private val viewModel: ReportViewModel by lazy {
        ViewModelProvider(this).get(ReportViewModel::class.java)
    }

    /**
     * Created on first access, which happens only when an image is previewed.
     */
    private val transferee by lazy { Transferee.getDefault(requireContext()) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
        this.setStyle(STYLE_NORMAL, com.jalnevel.module.common.R.style.CommonDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PopwindowReportAdviceBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Window settings are applied here because the dialog window exists only after the dialog is
     * created; returning early avoids touching a missing window.
     */
    override fun onStart() {
        super.onStart()
        if (dialog == null) {
            return
        }
        // Transparent background so only the inflated layout is visible; width is set to the
        // screen width from the activity's display metrics and gravity to the bottom edge.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        dialog!!.window!!.apply {
            val attr = attributes
            attr.width = dm.widthPixels
            attr.gravity = Gravity.BOTTOM
            attributes = attr
        }
        // setCancelable(false) is called last, so its flag is the one in effect after both calls.
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing id argument leaves mId as an empty string, which is still sent on submit.
        arguments?.let {
            mId = it.getString(ID) ?: ""
        }

        binding!!.run {
            initPopWindowRecycler(recyclerView)

            close.setOnClickListener {
                dismiss()
            }

            // Whitespace-only text shows 0, so "   " displays 0/300 while "ab" displays 2/300.
            etReason.afterTextChange {
                if (it.isBlank()) {
                    tvCount.text = "0/300"
                } else {
                    tvCount.text = "${it.length}/300"
                }
            }

            tvConfirm.setOnClickListener {
                checkContent(binding!!.etReason.text.toString())
            }
        }
    }

    /**
     * Blank text is rejected before any network call; attached images are uploaded first and the
     * reply is sent only after the upload reports it is finished.
     */
    private fun checkContent(content: String) {
        if (content.isBlank()) {
            ToastUtil.showToast(getString(R.string.content_desc_can_not_be_empty))
            return
        }


        if (mImageAdapter.data.size > 0) {
            // The loading dialog stays up across the whole upload and is dismissed either by the
            // failure branch or by replyReportAdvice's observer.
            LoadDialog.show(requireContext())
            viewModel.uploadFiles(mImageAdapter.data)
                .observe(this) { it ->
                    when (it.code) {
                        0 -> {
                            // Element 1 is a Long total and element 0 an Int percentage, so for
                            // [50, 2000] endSize is 2000 * 0.5 = 1000.
                            val i = (it.t as Array<*>)[1] as Long
                            val endSize = i * ((it.t as Array<*>)[0] as Int * 1.0f / 100)
                            System.out.println(
                                "上传文件进度 " + (it.t as Array<*>)[0] + " " + (it.t as Array<*>)[1] + " " + endSize.toInt() + "  " + (it.t as Array<*>)[0]
                            )
                            // 1001 marks the upload as finished
                            if ((it.t as Array<*>)[0] as Int == 1001) {
                                System.out.println("上传文件成功 ")
                                // The reply is built from the adapter's local paths, with null
                                // paths sent as empty strings.
                                val imgList = mImageAdapter.data.map {
                                    it.path ?: ""
                                }.toMutableList()
                                replyReportAdvice(content, imgList)
                            }
                        }
                        -1 -> {//文件上传失败
                            // On failure the message comes from element 0 of the payload, and an
                            // empty toast is shown when it is absent.
                            LoadDialog.dismiss(requireContext())
                            ToastUtil.showToast(requireContext(), (it.t as Array<*>?)?.get(0) as String? ?: "")
                        }
                    }
                }
        } else {
            replyReportAdvice(content)
        }

    }

    /**
     * Receives files picked after the permission request made with type 0; other file types are
     * ignored.
     */
    private val callback = object : FileSelectCallback {

        override fun onSelectResult(fileType: Int, list: List<FileTypeBean>?) {
            if (fileType == 0) {
                // Results may arrive off the main thread, so the list change and adapter refresh
                // are posted to the UI thread.
                requireActivity().runOnUiThread {
                    if (MyTextUtil.isValidate(list)) {
                        val newList = mImageAdapter.data
                        newList.addAll(list!!)
                        // With one existing image and two picked, the surplus becomes 3 - 3 = 0.
                        mImageAdapter.setSurplusNum(maxPicture - mImageAdapter.data.size)
                        mImageAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

    }

    /**
     * The adapter's click lambda distinguishes type 1 (remove), 0 (preview) and 2 (add).
     */
    private fun initPopWindowRecycler(recyclerView: RecyclerView) {
        mImageAdapter =
            AddImgGridAdapter(
                requireContext(),
                false,
                maxPicture,
                maxPicture,
                1,
                { position, type, view ->
                    val imgList = mImageAdapter.data
                    when (type) {
                        1 -> {
                            // Removing one of three images leaves a surplus of 1, so the add slot
                            // can reappear after the refresh.
                            imgList.removeAt(position)
                            mImageAdapter.setSurplusNum(maxPicture - imgList.size)
                            mImageAdapter.notifyDataSetChanged()
                        }

                        0 -> {
                            // Shadows the outer list with plain path strings for the previewer.
                            val imgList = imgList.map {
                                it.path ?: ""
                            }
                            // The previewer opens at the tapped position, loads only the page
                            // being viewed and is bound to the grid using the tapped view's id.
                            TransferConfig.build()
                                .setProgressIndicator(ProgressBarIndicator())
                                .setIndexIndicator(NumberIndexIndicator())
                                .setImageLoader(GlideImageLoader.with(requireContext()))
                                .enableJustLoadHitPage(true)
                                .run {
                                    transferee?.apply(
                                        setNowThumbnailIndex(position)
                                            .setSourceUrlList(imgList)
                                            .bindRecyclerView(recyclerView, view!!.id)
                                    )
                                }!!.show()
                        }
                        // The requested permission depends on API level: READ_MEDIA_IMAGES from
                        // API 33, READ_EXTERNAL_STORAGE below it. imgNum limits selection to the
                        // free slots. The host activity must be a BaseBindingFileActivity, or the
                        // cast throws.
                        2 -> {
                            // 上传凭证 --权限处理
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                (requireActivity() as BaseBindingFileActivity<*>).myRequestPermissions(
                                    type =
                                    0,
                                    callback,
                                    p = arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES),
                                    perTitleId = com.jalnevel.module.lib_base.R.string.get_storage_per_title,
                                    perDesId = com.jalnevel.module.lib_base.R.string.get_storage_per_des,
                                    imgNum = maxPicture - mImageAdapter.data.size
                                )
                            } else {
                                (requireActivity() as BaseBindingFileActivity<*>).myRequestPermissions(
                                    type =
                                    0,
                                    callback,
                                    p = arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE),
                                    perTitleId = com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title,
                                    perDesId = com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des,
                                    imgNum = maxPicture - mImageAdapter.data.size
                                )
                            }
                        }
                    }
                })

        // Three columns, the same as maxPicture.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        recyclerView.adapter = mImageAdapter
    }

    /**
     * Without images the default empty list is sent.
     */
    private fun replyReportAdvice(content: String, imgList: MutableList<String> = mutableListOf()) {
        LoadDialog.show(requireContext())
        viewModel.replyReportAdvice(mId, content, imgList)
            .observe(this) {
                LoadDialog.dismiss(requireContext())
                // Here success is the string "0"; on any other code the dialog stays open with its
                // text and images, so the user can submit again.
                if (it.code != "0") {
                    ToastUtil.showToast(requireContext(), it.msg ?: "")
                    return@observe
                }
                // The dialog is dismissed before the success toast and the listener call.
                dismiss()
                ToastUtil.showToast(R.string.submit_success)
                listener?.onFinish()
            }
    }
}
