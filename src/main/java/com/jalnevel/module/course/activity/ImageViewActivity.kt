/*
 * Shows a course chapter whose content is a single image. On create it registers with
 * StackManager, reads the chapter id and fetches the chapter detail. A successful reply sets the
 * title and loads the image URL into binding.imageView, while any other reply ends with a toast.
 * Tapping the image opens a full-screen Transferee viewer on that one URL. The title bar's right
 * icon shows a tip dialog, but only once the detail has loaded. The activity is removed from
 * StackManager in onDestroy.
 */
package com.jalnevel.module.course.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.hitomi.tilibrary.utils.GlideImageLoader
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.course.R
import com.jalnevel.module.course.bean.CourseDetailEntity_Item
import com.jalnevel.module.course.databinding.ActivityImageViewBinding
import com.jalnevel.module.course.viewmodel.CourseViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.view.LoadDialog

/**
 * @Description: 图片类型的课程章节详情
 */
class ImageViewActivity : BaseBindingActivity<ActivityImageViewBinding>() {

    private val mCourseId: String? by lazy {
        intent.getStringExtra(COURSE_ID)
    }

    /**
     * Set in onCreate before getCourseItemDetail runs, because that request reads it; a missing
     * extra becomes the text "null" through toString.
     */
    private lateinit var mChapterId: String
    /**
     * Stays null until a reply with code "0" arrives, so until then the right icon does nothing
     * and the viewer gets an empty URL.
     */
    private var mChapterDetail: CourseDetailEntity_Item? = null

    private var mOnBack: Boolean = false
    private val viewModel: CourseViewModel by lazy {
        ViewModelProvider(this)[CourseViewModel::class.java]
    }
    /**
     * Created on first use, which is the first tap on the image.
     */
    private val transferee by lazy {
        Transferee.getDefault(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pushed here and popped in onDestroy, so the stack holds this activity only while it
        // exists.
        StackManager.getStackManager().pushActivity(this)
        init(R.string.title_course_detail, true)
        mTitleBar.setRightIcon(R.mipmap.icon_chapter_tip) {
            // The tip dialog is only shown once mChapterDetail is set, and its closing callback
            // does nothing.
            mChapterDetail?.let {
                val title: String = getString(R.string.title_chapter_pass_tip)
                val content: String = getString(R.string.title_chapter_pass_tip_file)
                val okButton: String = getString(com.jalnevel.module.common.R.string.tip_i_know)
                val cancelButton: String = ""
                val cancelable: Boolean = true
                CommonDialog.show(
                    mContext, title, content, cancelButton, okButton, cancelable, 3

                ) { }
            }
        }
        // Must come before getCourseItemDetail, which sends this id.
        mChapterId = intent.getStringExtra(CHAPTER_ID).toString()
        getCourseItemDetail()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

    }

    override fun initListener() {
        super.initListener()
        binding.imageView.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.imageView) {
            showImage()
        }
    }


    /**
     * 获取课程详情
     */
    private fun getCourseItemDetail() {
        // The loading dialog is dismissed in each of the three outcome branches below, before the
        // image load or the toast.
        LoadDialog.show(this)
        viewModel.getCourseItemDetail(mChapterId)
            .observe(this) {
                // Success is a string comparison with "0"; any other code shows the server
                // message.
                if (it.code == "0") {
                    mChapterDetail = it.data as CourseDetailEntity_Item
                    mTitleBar.setTitle(mChapterDetail?.name)
                    // Both a content object and a non-blank srcUrl are needed; for example, a
                    // srcUrl of "  " takes the else branch and shows the invalid-URL toast.
                    if (mChapterDetail?.content != null && !mChapterDetail?.content?.srcUrl.isNullOrBlank()) {
                        LoadDialog.dismiss(this)
                        binding.imageView.glide(
                            mContext,
                            mChapterDetail?.content?.srcUrl
                        )
                    } else {
                        LoadDialog.dismiss(this)
                        ToastUtil.showToast(
                            mContext,
                            getString(R.string.title_invalid_file_url)
                        )
                    }
                } else {
                    LoadDialog.dismiss(this)
                    // A null message gives an empty toast.
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
    }


    private fun showImage() {
        // The viewer uses a progress-bar indicator, a number index indicator and Glide as its
        // image loader.
        val config: TransferConfig.Builder =
            TransferConfig.build()
                .setProgressIndicator(ProgressBarIndicator())
                .setIndexIndicator(NumberIndexIndicator())
                .setImageLoader(GlideImageLoader.with(this))
                .enableJustLoadHitPage(true)

        // The list holds exactly one URL and starts at index 0, so the viewer has a single page;
        // the list is bound to binding.imageView.
        transferee?.apply(
            config
                .setNowThumbnailIndex(0)
                .setSourceUrlList(mutableListOf(mChapterDetail?.content?.srcUrl ?: ""))
                .bindImageView(binding.imageView)
        )!!.show()
    }


    override fun onDestroy() {
        super.onDestroy()
        StackManager.getStackManager().popActivity(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        mOnBack = true
    }

    companion object {

        const val COURSE_NAME = "courseName"
        const val COURSE_ID = "courseId"
        const val CHAPTER_ID = "chapterId"
        /**
         * Builds an intent with the three keys above and starts this activity; the chapter id is
         * the key the fetch relies on.
         */
        fun toActivity(
            activity: Context, courseName: String, courseId: String, chapterId: String
        ) {
            val intent = Intent(activity, ImageViewActivity::class.java)
            intent.putExtra(COURSE_NAME, courseName)
            intent.putExtra(COURSE_ID, courseId)
            intent.putExtra(CHAPTER_ID, chapterId)
            activity.startActivity(intent)
        }
    }
}
