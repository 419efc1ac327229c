/*
 * Lets a user rate a topic, write an optional text and attach up to nine images, then posts the
 * review and broadcasts it on the event bus. init reads the topic id and type from the intent and
 * builds the image grid. The grid's callback previews, removes or requests pickers for images, and
 * the FileSelectCallback appends the picked files. Submitting first uploads any images through
 * CommentViewModel, then passes JSON built from the text and image paths to submitComment.
 * enableShare and mCheck are shared by the text watcher, the grid callbacks and the checkbox, so
 * the share tick is cleared whenever the text and the image list are both empty.
 */
package com.jalnevel.module.common.activity

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.GsonBuilder
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.hitomi.tilibrary.utils.GlideImageLoader
import com.jalnevel.module.common.R
import com.jalnevel.module.common.adapter.AddImgGridAdapter
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.PostCommentBody
import com.jalnevel.module.common.bean.TopicType
import com.jalnevel.module.common.databinding.ActivityCommentBinding
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.toJsonV2
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.viewmodel.CommentViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingFileActivity
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.impl.FileSelectCallback
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog

class CommentActivity : BaseBindingFileActivity<ActivityCommentBinding>() {

    /**
     * Null when the intent has no "topicId" extra; it is passed unchanged into PostCommentBody.
     */
    private var topicId: String? = null
    private var topicType = TopicType.COURSE.code
    private var mCheck = false
    /**
     * Starts at 5, so a user who never touches the rating bar can still submit; a rating of 0
     * blocks submitting.
     */
    private var mRating = 5F
    /**
     * True when the trimmed text is non-empty or at least one image is attached; it is recomputed
     * after each text change, image removal and image pick.
     */
    private var enableShare = false
    private lateinit var mAdapter: AddImgGridAdapter
    private val viewModel: CommentViewModel by lazy {
        ViewModelProvider(this)[CommentViewModel::class.java]
    }
    /**
     * Read once when the activity is constructed; submitComment takes the location from this
     * snapshot.
     */
    private val loginEntity = AccountUtil.user

    private val transferee by lazy {
        Transferee.getDefault(mContext)
    }

    /**
     * Caps the grid; the adapter's surplus count is always maxNum minus the current image count.
     */
    val maxNum = 9

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(-1, isFullStatus = true)
    }

    override fun init(
        title: Int,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
        topicId = intent?.getStringExtra("topicId")
        // getIntExtra never returns null, but a null intent makes the safe call yield null, so the
        // elvis falls back to the course code.
        topicType = intent?.getIntExtra("topicType", TopicType.COURSE.code)
            ?: TopicType.COURSE.code
        binding.statusView.run {
            layoutParams = layoutParams.apply {
                // Gives the spacer view the status bar's height, so full-status content starts
                // below the bar.
                height = DensityUtil.getStatusHeighByDensity(mContext)
            }
        }
        // mAdapter is lateinit, and the text watcher and onClick read it, so it has to be built
        // before either one fires.
        initRecycler()
    }


    override fun initListener() {
        super.initListener()
        binding.run {
            imgBack.setOnClickListener(this@CommentActivity)
            submitTv.setOnClickListener(this@CommentActivity)
            checkbox.setOnClickListener(this@CommentActivity)
            ratingbar.setOnRatingBarChangeListener { _, rating, _ ->
                mRating = rating
            }
            contentEt.afterTextChange {
                // For example, text of only spaces with no images gives false, which then forces
                // the share box back to unchecked.
                enableShare = binding.contentEt.text.toString().trim().isNotEmpty() || mAdapter.data.isNotEmpty()
                if (!enableShare) {
                    mCheck = false
                    checkbox.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.check_box_img2, 0, 0, 0)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        binding.run {
            when (v) {
                imgBack -> {
                    finish()
                }
                checkbox -> {
                    // Sharing can't be ticked while there is neither text nor an image.
                    if (!enableShare) {
                        ToastUtil.showToast(R.string.comment_empty_no_share)
                        return
                    }
                    // The drawable is picked from the old state before mCheck is flipped.
                    if (mCheck) {
                        checkbox.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.check_box_img2, 0, 0, 0)
                    } else {
                        checkbox.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.check_box_img_press4, 0, 0, 0)
                    }
                    mCheck = !mCheck
                }
                submitTv -> {
                    val content = binding.contentEt.text.toString().trim()
                    if (mRating == 0F) {
                        ToastUtil.showToast(R.string.please_select_star)
                        return
                    }
                    // With images, the upload runs first, and the comment is sent only from the
                    // finished-upload event; the load dialog stays up until submitComment's result
                    // or an upload failure.
                    if (mAdapter.data.size > 0) {
                        LoadDialog.show(mContext)
                        viewModel.uploadFiles(mAdapter.data).observe(this@CommentActivity)
                        { event ->
                            when (event.code) {
                                0 -> {
                                    // event.t holds a percentage or the finish flag at index 0 and
                                    // a Long at index 1; for example, [50, 2000L] gives 2000 * 0.5
                                    // = 1000.0.
                                    val process = ((event.t?.get(1) ?: 0) as Long) * (((event.t?.get(0) as Int?)
                                        ?: 0) * 1.0f / 100)
                                    val progress = event.t?.get(0) as Int
                                    System.out.println("上传文件进度 ${event.t!![0]} ${event.t!![1] as Long} ${process.toInt()}  $progress")
                                    // 1001 marks a finished upload
                                    if ((event.t?.get(0) as Int) == 1001) {
                                        val imgs = mAdapter.data.map {
                                            it.path
                                        }
                                        // Produces JSON with a "content" string and an "imgs" list
                                        // taken from each adapter item's path.
                                        val json = mutableMapOf(
                                            "content" to content,
                                            "imgs" to imgs
                                        ).toJsonV2()
                                        System.out.println("上传文件成功 $json")
                                        submitComment(json)
                                    }
                                }
                                -1 -> {
                                    // Code -1 carries an error message at index 0; an empty string
                                    // is shown when it is null.
                                    LoadDialog.dismiss(mContext)
                                    ToastUtil.showToast(mContext, event.t?.get(0) as String? ?: "")
                                }
                                else -> {}
                            }
                        }
                    } else {
                        LoadDialog.show(mContext)
                        // Without images the JSON has only the "content" key.
                        val json = mutableMapOf("content" to content).toJsonV2()
                        System.out.println("上传文件成功 $json")
                        submitComment(json)
                    }

                }
            }

        }

    }

    private fun initRecycler() {
        // The surplus starts at maxNum because the grid is empty at creation.
        mAdapter = AddImgGridAdapter(mContext, maxNum = maxNum, mSurplusNum = maxNum) { pos, type, view ->
            val list =
                mAdapter.data
            // 0: preview image, 1: remove image, 2: add image
            if (type == 0) {
                val sourceUrlList = list.map {
                    // Null paths become empty strings, so the URL list keeps the same positions as
                    // the grid.
                    it.path ?: ""
                }
                val config = TransferConfig.build()
                    .setProgressIndicator(ProgressBarIndicator())
                    .setIndexIndicator(NumberIndexIndicator())
                    .setImageLoader(GlideImageLoader.with(mContext))
                    .enableJustLoadHitPage(true)
                // The viewer opens on the tapped position and is tied to the RecyclerView through
                // the clicked view's id.
                transferee?.apply(
                    config.setNowThumbnailIndex(pos)
                        .setSourceUrlList(sourceUrlList).bindRecyclerView(binding.recyclerView, view!!.id)
                )!!.show()
            } else if (type == 1) {
                list.removeAt(pos)
                // Removing one image from four leaves a surplus of 9 - 3 = 6.
                mAdapter.setSurplusNum(maxNum - list.size)
                mAdapter.notifyDataSetChanged()
                enableShare = binding.contentEt.text.toString().trim().isNotEmpty() || mAdapter.data.isNotEmpty()
                if (!enableShare) {
                    mCheck = false
                    binding.checkbox.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.check_box_img2, 0, 0, 0)
                }
            } else if (type == 2) {
                // API 33 and above ask for READ_MEDIA_IMAGES plus CAMERA; older versions ask only
                // for READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= 33) {
                    val permissions = arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.CAMERA,
                    )
                    // The last argument is the number of picks still allowed; with 7 images
                    // attached it is 2.
                    myRequestPermissions(
                        0,
                        callback,
                        permissions,
                        com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title,
                        com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des,
                        9 - mAdapter.data.size
                    )
                } else {
                    val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                    myRequestPermissions(
                        0,
                        callback,
                        permissions,
                        com.jalnevel.module.lib_base.R.string.get_storage_per_title,
                        com.jalnevel.module.lib_base.R.string.get_storage_per_des,
                        9 - mAdapter.data.size
                    )
                }
            }
        }
        // Lays the images out in three columns.
        binding.recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        binding.recyclerView.adapter = mAdapter
    }


    private fun submitComment(json: String) {
        // Bundles the JSON content, the rating truncated to an integer, the topic id and type, and
        // a "province,city,area" location; a missing city gives "P,,A". The share flag goes in
        // last.
        val commentEntity = PostCommentBody(
            json,
            "0",
            "",
            mRating.toInt().toString(),
            topicId,
            topicType.toString(),
            "0",
            "${loginEntity?.location?.province ?: ""},${loginEntity?.location?.city ?: ""},${loginEntity?.location?.area ?: ""}",
            mCheck
        )
        val gson = GsonBuilder().create()
        // The body is serialized with Gson and sent to viewModel.comments as a string.
        val string = gson.toJson(commentEntity)
        viewModel.comments(string ?: "").observe(this@CommentActivity)
        { result ->
            LoadDialog.dismiss(mContext)
            // Success is the string code "0"; any other code shows the server's message and keeps
            // the screen open.
            if (result.code == "0") {
                ToastUtil.showToast(R.string.comment_success)
                // Broadcasts COMMENT_SUCCESS_FLAG with the posted body and topic type, so
                // subscribers can refresh before this screen finishes.
                IEventBus.post(IMessageEvent(CommonModuleConfig.COMMENT_SUCCESS_FLAG, commentEntity, topicType.toString()))
                finish()
            } else {
                ToastUtil.showToast(result.msg)
            }
        }
    }

    /**
     * Passed to myRequestPermissions; it receives the files the user picked.
     */
    private val callback = object : FileSelectCallback {
        override fun onSelectResult(fileType: Int, list: List<FileTypeBean>?) {
            // Only file type 0 is handled; any other type is ignored.
            if (fileType == 0) {
                // The adapter and views are touched, so the update is posted to the UI thread.
                runOnUiThread {
                    if (MyTextUtil.isValidate(list)) {
                        mAdapter.data.addAll(list!!)
                        mAdapter.setSurplusNum(maxNum - mAdapter.data.size)
                        mAdapter.notifyDataSetChanged()
                        // Adding images always makes enableShare true, so unlike the other
                        // recomputes, this one doesn't need to clear mCheck.
                        enableShare = binding.contentEt.text.toString().trim().isNotEmpty() || mAdapter.data.isNotEmpty()
                    }
                }
            }
        }
    }
}
