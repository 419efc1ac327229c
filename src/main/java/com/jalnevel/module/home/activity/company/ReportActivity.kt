/*
 * Runs a form that either reports a hire or job entry (type 0) or sends general advice (any other
 * type), with a text reason and up to three images. The image grid adapter reports preview, delete
 * and add actions. Add requests storage or media permission, and the picked files come back
 * through the file-select callback into the adapter. On confirm, a non-blank reason is required.
 * If there are images, they are uploaded through the view model first and the form is submitted
 * once the upload reports its finished marker; otherwise it is submitted at once with no images.
 */
package com.jalnevel.module.home.activity.company

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.hitomi.tilibrary.utils.GlideImageLoader
import com.jalnevel.module.common.adapter.AddImgGridAdapter
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ActivityReportJobBinding
import com.jalnevel.module.home.viewmodel.ReportViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingFileActivity
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.impl.FileSelectCallback
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog

class ReportActivity : BaseBindingFileActivity<ActivityReportJobBinding>() {

    /**
     * Null when the intent has no "id" extra; only the hire report sends it.
     */
    private val mId by lazy { intent.getStringExtra("id") }
    /**
     * Defaults to 0, so a launch without a "type" extra opens report mode; every non-zero value is
     * treated as advice mode.
     */
    private val mType by lazy { intent.getIntExtra("type", 0) }
    private val viewModel by lazy { ViewModelProvider(this)[ReportViewModel::class.java] }
    private val transferee by lazy { Transferee.getDefault(mContext) }
    /**
     * Caps the image count; free slots are always computed as maxPicture minus the current count,
     * e.g. 1 picked leaves 3 - 1 = 2.
     */
    private val maxPicture = 3
    /**
     * Used only to build the character counter text.
     */
    private val maxTextSize = 300
    private lateinit var mAdapter: AddImgGridAdapter

    /**
     * Request code 0 passed to myRequestPermissions comes back as fileSelectType 0, the only type
     * handled here.
     */
    private val callback = object : FileSelectCallback {
        override fun onSelectResult(fileSelectType: Int, result: List<FileTypeBean>?) {
            when (fileSelectType) {
                0 -> {
                    // Adapter data and notifyDataSetChanged are touched on the UI thread, because
                    // this callback may be invoked from another thread.
                    runOnUiThread {
                        if (MyTextUtil.isValidate(result)) {
                            mAdapter.data.addAll(result!!)
                            // e.g. 1 existing plus 2 picked gives 3 items, so the free count drops
                            // to 0.
                            mAdapter.setSurplusNum(maxPicture - mAdapter.data.size)
                            mAdapter.notifyDataSetChanged()
                        }

                    }

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Type 0 picks the report title, any other type picks the advice title; true registers the
        // event bus.
        init(if (mType == 0) R.string.title_report else R.string.advice_report, true)

    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The record link is shown only in report mode and opens the record list for the same
        // type.
        if (mType == 0) {
            mTitleBar.setRightText(getString(R.string.report_record)) {
                ReportRecordActivity.toActivity(this, mType)
            }
        }
        if (mType == 0) {
            binding.title.text = getString(R.string.report_desc)
            binding.etReason.hint = getString(R.string.pls_input_detail)
            binding.titlePicture.text = getString(R.string.upload_your_evidence)
        } else {
            binding.title.text = getString(R.string.question_and_advice)
            binding.etReason.hint = getString(R.string.pls_input_your_advice)
            binding.titlePicture.text = getString(R.string.choose_picture)
        }
        // mAdapter is lateinit and is created here; the picker callback and onClick read it, so
        // they must not run before init.
        initRecycler()
    }

    private fun initRecycler() {
        // Action 0 previews the tapped image, 1 deletes it and 2 asks for more images.
        mAdapter = AddImgGridAdapter(
            mContext = mContext,
            maxNum = maxPicture,
            mSurplusNum = maxPicture,
            styleType = 1,
        ) { pos, action, v ->
            val array = mAdapter.data
            //事件处理
            run {
                when (action) {
                    0 -> {
                        // A null path becomes an empty string rather than being skipped, so list
                        // indices stay equal to adapter positions, which setNowThumbnailIndex(pos)
                        // depends on.
                        val urlList = ArrayList<String>()
                        array.forEach {
                            urlList.add(it.path ?: "")
                        }
                        // The preview is bound to the clicked view's id inside the recycler view;
                        // v must be non-null or v!! throws.
                        val config =
                            TransferConfig.build()
                                .setProgressIndicator(ProgressBarIndicator())
                                .setIndexIndicator(NumberIndexIndicator())
                                .setImageLoader(GlideImageLoader.with(mContext))
                                .setNowThumbnailIndex(pos)
                                .setSourceUrlList(urlList)
                                .enableJustLoadHitPage(true)
                                .bindRecyclerView(binding.recyclerView, v!!.id)
                        transferee?.apply(config)!!.show()
                    }

                    1 -> {
                        // e.g. deleting one of 3 images leaves 2 and reopens 3 - 2 = 1 slot.
                        array.removeAt(pos)
                        mAdapter.setSurplusNum(maxPicture - array.size)
                        mAdapter.notifyDataSetChanged()
                    }

                    2 -> {
                        // On API 33 and up, READ_MEDIA_IMAGES is requested; older versions use
                        // READ_EXTERNAL_STORAGE with different explanation strings. The last
                        // argument limits the picker to the remaining free slots.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            myRequestPermissions(
                                0,
                                callback,
                                arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                                com.jalnevel.module.lib_base.R.string.get_storage_per_title,
                                com.jalnevel.module.lib_base.R.string.get_storage_per_des,
                                maxPicture - mAdapter.data.size
                            )
                        } else {
                            myRequestPermissions(
                                0,
                                callback,
                                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title,
                                com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des,
                                maxPicture - mAdapter.data.size
                            )
                        }
                    }
                }
            }
        }
        // The selected images are laid out in a three-column grid.
        val layoutManager = GridLayoutManager(mContext, 3)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = mAdapter
    }

    override fun initListener() {
        super.initListener()
        binding.tvConfirm.setOnClickListener(this)
        // A blank text counts as 0 even if it holds spaces, e.g. "  " shows 0/300 while "ab" shows
        // 2/300.
        binding.etReason.afterTextChange {
            if (it.isBlank()) {
                binding.tvCount.text = "0/$maxTextSize"
            } else {
                binding.tvCount.text = "${it.length}/$maxTextSize"
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.tvConfirm -> {
                // The blank check runs before any upload, so no files are sent for an empty
                // reason.
                if (binding.etReason.text.toString().isBlank()) {
                    ToastUtil.showToast(getString(R.string.content_desc_can_not_be_empty))
                    return
                }
                // The loading dialog stays up through the whole upload; only a failure or the
                // later submit response dismisses it.
                if (mAdapter.data.size > 0) {
                    LoadDialog.show(mContext)
                    //todo 保存变量重试?
                    viewModel.uploadFiles(mAdapter.data).observe(this@ReportActivity) {
                        // Code 0 carries progress events and code -1 carries a failure whose
                        // message sits in t[0].
                        when (it.code) {
                            0 -> {
                                // t[0]: upload progress in percent, 1001 once the upload has finished; t[1]: total size
                                val length =
                                    (((it.t as Array<*>?)?.get(1) ?: 0L) as Long).toFloat()
                                        .times(((it.t as Array<*>?)?.get(0) as Int? ?: 0) * 1.0f / 100)
                                val progress = (it.t as Array<*>?)?.get(0) as Int
                                // The estimate is only logged: a total of 2000 at 50 percent gives
                                // 2000 × 0.5 = 1000.
                                val s =
                                    "上传文件进度 ${(it.t!! as Array<*>)[0]} ${
                                        (it.t!! as Array<*>)[1] as Long?
                                    } ${length.toInt()}  $progress"
                                println(s)

                                // Only the 1001 marker triggers submission; ordinary percentages
                                // are just logged.
                                if ((it.t as Array<*>?)?.get(0) as Int == 1001) {
                                    // The submitted list holds each adapter item's path, with null
                                    // mapped to an empty string.
                                    val mutableList = mAdapter.data.map {
                                        it.path ?: ""
                                    }.toMutableList()
                                    println("上传文件成功 ")
                                    if (mType == 0) {
                                        reportHireInfo(mutableList)
                                    } else {
                                        reportAdvice(mutableList)
                                    }
                                }
                            }

                            -1 -> {
                                // The selected images stay in the adapter, so tapping confirm
                                // again uploads all of them again.
                                LoadDialog.dismiss(mContext)
                                ToastUtil.showToast(mContext, (it.t as Array<*>?)?.get(0) as String? ?: "")
                            }
                        }
                    }
                } else {
                    // Without images, the form is submitted directly with the default empty list.
                    if (mType == 0) {
                        reportHireInfo()
                    } else {
                        reportAdvice()
                    }
                }
            }
        }
    }

    /**
     * Sends the type, reason text, image paths and the possibly null id. The observer is tied to
     * this activity's lifecycle. Success is the string "0", unlike the integer codes of the upload
     * stream, and it closes the screen.
     */
    private fun reportHireInfo(imageList: MutableList<String> = arrayListOf()) {
        LoadDialog.show(mContext)
        viewModel.reportHireInfo(
            mType,
            binding.etReason.text.toString(),
            imageList,
            mId
        ).observe(this@ReportActivity) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                ToastUtil.showToast(R.string.submit_success)
                finish()
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * Unlike the hire report, this sends neither the type nor the id, only the text and images.
     */
    private fun reportAdvice(imageList: MutableList<String> = arrayListOf()) {
        LoadDialog.show(mContext)
        viewModel.reportAdvice(
            binding.etReason.text.toString(),
            imageList
        ).observe(this@ReportActivity) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                ToastUtil.showToast(R.string.submit_success)
                finish()
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    companion object {
        /**
         * The id is required and the type defaults to 0, so callers that omit it open report mode.
         */
        fun toActivity(activity: Context, type: Int = 0, id: String) {
            val intent = Intent(activity, ReportActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }
    }
}
