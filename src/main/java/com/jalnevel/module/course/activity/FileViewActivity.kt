/*
 * Shows the file attached to one course chapter, alongside a tree of the course's chapters.
 * onCreate reads the chapter id and starts two fetches through CourseViewModel: the course detail
 * builds or re-marks the chapter tree, and the chapter detail supplies the file address. An http
 * address is downloaded into the external cache, and any other address is used as a local path. A
 * pdf is announced on the event bus, and this activity answers by finishing and routing to
 * PdfFileViewActivity with mFileDownloadPath and mDocName. Other file types go to an external app
 * through ACTION_VIEW. A SWITCH_COURSE_DOC event changes mChapterId and loads that chapter's file.
 */
package com.jalnevel.module.course.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.node.BaseNode
import com.liulishuo.okdownload.DownloadTask
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.CourseChildrenEntityItem
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.CourseParentEntityItem
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.utils.DownloadManager
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.Md5Tool
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.course.adapter.CourseNodeTreeAdapter
import com.jalnevel.module.course.bean.CourseDetailEntity_Item
import com.jalnevel.module.course.databinding.ActivityFileViewBinding
import com.jalnevel.module.course.viewmodel.CourseViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingFileActivity
import com.jalnevel.module.lib_base.utils.FileUtil
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.impl.DownloadListener
import java.io.File

class FileViewActivity : BaseBindingFileActivity<ActivityFileViewBinding>() {

    companion object {
        const val ID = "courseId"
        const val CHAPTER_ID = "chapterId"
        const val FILE_URL = "fileUrl"
        const val CLIENT_TYPE = "clientType"
        const val TENANT_ID = "tenantId"
        const val COMBO_ID = "comboId"
        /**
         * Puts the course, chapter, client type, tenant and combo extras on the intent, and
         * tenantId and comboId default to empty strings.
         */
        fun toActivity(activity: Context, courseId:String, chapterId:String, clientType:Int, tenantId: String ="", comboId: String = "") {
            val intent = Intent(activity, FileViewActivity::class.java)
            intent.putExtra(ID, courseId)
            intent.putExtra(CHAPTER_ID, chapterId)
            intent.putExtra(CLIENT_TYPE, clientType)
            intent.putExtra(TENANT_ID, tenantId)
            intent.putExtra(COMBO_ID, comboId)
            activity.startActivity(intent)
        }
    }


    /**
     * Read from the intent on first access; getCourseDetail unwraps it with !!, so a missing extra
     * throws there.
     */
    private val mCourseId by lazy {
        intent.getStringExtra(ID)
    }
    /**
     * Falls back to 0 when the extra is absent.
     */
    private val mClientType by lazy {
        intent.getIntExtra(CLIENT_TYPE, 0)
    }

    private val mTenantId by lazy {
        intent.getStringExtra(TENANT_ID)
    }

    private val mComboId by lazy {
        intent.getStringExtra(COMBO_ID)
    }
    /**
     * Compared against node ids to set the choose flags, and replaced by onNewIntent and by
     * SWITCH_COURSE_DOC events.
     */
    private lateinit var mChapterId: String
    private var mProgressDialog: ProgressDialog? = null
    private var task: DownloadTask? = null
    private lateinit var mCourseEntity: CourseEntity
    private val viewModel by lazy {
        ViewModelProvider(this).get(CourseViewModel::class.java)
    }
    private lateinit var mAdapterCourse: CourseNodeTreeAdapter
    /**
     * Stays null until the first successful course response builds the tree; later responses only
     * re-mark this same list.
     */
    private var mListNode: List<BaseNode>? = null
    private var mChapterDetail: CourseDetailEntity_Item? = null

    private var mFileUrl: String = "" //文件下载地址
    private var mFileDownloadPath: String = "" //本地文件路径
    private var mDocName: String = "" //文件名
    /**
     * Set false only when an empty cached file is found, and set true again once a file is opened
     * or found; onBackPressed deletes the local file only while it is false.
     */
    private var mIsDowLoaded: Boolean = true //是否下载完成

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StackManager.getStackManager().pushActivity(this)
        init(getString(R.string.details), true)
        // A missing extra becomes the text "null" through Kotlin's nullable toString, not an
        // exception.
        mChapterId = intent.getStringExtra(CHAPTER_ID).toString()
        // mChapterId must be set before both fetches, because each one reads it.
        getCourseDetail()
        getCourseItemDetail()
    }

    override fun init(
        title: String?,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
        binding.recyView.layoutManager = LinearLayoutManager(mContext)
        mAdapterCourse = CourseNodeTreeAdapter()
        binding.recyView.adapter = mAdapterCourse
    }

    private fun getCourseDetail() {
        viewModel.getCourseDetail(
            mCourseId!!,
            mClientType,
            mTenantId,
            mComboId
        ).observe(this, {
            if (it.code == "0") {

                mCourseEntity = it.data as CourseEntity
                // When the tree already exists, each parent and child gets choose set only if its
                // id equals mChapterId, so with mChapterId "c2" only the node with id "c2" is
                // marked.
                if (mListNode != null) {
                    for (n in mListNode!!) {
                        // Every top-level node is cast to CourseParentEntityItem, and a node of
                        // any other type would throw ClassCastException.
                        val item = n as CourseParentEntityItem
                        item.choose = item.id == mChapterId
                        item.childNode?.let { childNode ->
                            for (n1 in childNode) {
                                val item1 = n1 as CourseChildrenEntityItem
                                item1.choose = item1.id == mChapterId
                            }
                        }
                    }
                    mAdapterCourse.notifyDataSetChanged()
                } else {
                    // The first response builds the tree from the course entity, passing
                    // mChapterId so the current chapter can be marked.
                    mListNode = mCourseEntity.getNodeTreeEntity(mChapterId)
                    mAdapterCourse.setList(mListNode)
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }

        })
    }

    private fun getCourseItemDetail() {
        // Runs at start and again after each chapter switch, and each success replaces the title,
        // the tip icon and the file to show.
        viewModel.getCourseItemDetail(mChapterId).observe(this, {
            if (it.code == "0") {
                mChapterDetail = it.data as CourseDetailEntity_Item
                val content = mChapterDetail!!.content
                mDocName = mChapterDetail!!.name
                mTitleBar.setTitle(mChapterDetail!!.name)

                // The tip icon opens an informational dialog whose confirm action does nothing.
                mTitleBar.setRightIcon(com.jalnevel.module.course.R.mipmap.icon_chapter_tip) {
                    if (mChapterDetail != null) {
                        CommonDialog.show(
                            mContext,
                            getString(com.jalnevel.module.course.R.string.title_chapter_pass_tip),
                            getString(com.jalnevel.module.course.R.string.title_chapter_pass_tip_file),
                            "",
                            getString(com.jalnevel.module.common.R.string.tip_i_know),
                            true, 3
                        ) {
                        }
                    }
                }
                // A null content or blank srcUrl shows an invalid-address toast and opens nothing.
                if (content != null && content.srcUrl.isNotBlank()) {
                    mFileUrl = content.srcUrl
                    getFilePathAndShowFile()
                } else {
                    ToastUtil.showToast(
                        mContext,
                        getString(com.jalnevel.module.course.R.string.title_invalid_file_url)
                    )
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        })
    }

    private fun getFilePathAndShowFile() {
        // Any address containing "http", https included, is downloaded, and everything else is
        // treated as a path on the device.
        if (mFileUrl.contains("http")) {
            // The storage permission is requested only on API 23 through 32, and there the
            // download starts from the callback passed to requestPermissions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    com.jalnevel.module.lib_base.R.string.get_storage_per_title,
                    com.jalnevel.module.lib_base.R.string.get_storage_per_des
                ) {
                    downLoadAndOpenFile(mFileUrl)
                }
            } else {
                downLoadAndOpenFile(mFileUrl)
            }
        } else {
            mIsDowLoaded = true
            mFileDownloadPath = mFileUrl
            showFile(File(mFileUrl))
        }
    }

    /**
     * A null or missing file does nothing, so the screen stays open without a viewer.
     */
    private fun showFile(f: File?) {
        if (f != null && f.exists()) {
            // A pdf is not opened here; the posted event comes back to onMessageEvent, which opens
            // the in-app pdf screen.
            if (FileUtil.getFileType(f.absolutePath ?: "") == "pdf") {
                IEventBus.post(EventMsg<Any>(EventMsg.OPEN_PDF_FILE_VIEW))
            } else {
                try {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    val uri: Uri
                    // From API 24 the file is shared as a content URI from the FileProvider
                    // authority packageName + ".fileProvider", and the receiving app needs the
                    // read grant to open it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //大于等于版本24（7.0）的场合
                        uri = FileProvider.getUriForFile(
                            mContext,
                            application.packageName + ".fileProvider",
                            f
                        )
                        intent.flags =
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                        intent.setDataAndType(uri, contentResolver.getType(uri))
                    } else {
                        // Below API 24 a plain file URI is passed, with the app's MIME type taken
                        // from the content resolver.
                        uri = Uri.fromFile(f)
                        intent.setDataAndType(uri, contentResolver.getType(uri))
                        //新任务栈来打开这个意图
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    startActivity(intent)
                    // This screen closes once the external viewer starts, and if no app can handle
                    // the intent the toast shows and the screen stays open.
                    finish()
                } catch (e: ActivityNotFoundException) {
                    ToastUtil.showToast(R.string.no_found_open_app)
                }
            }
        }
    }

    /**
     * 说明：下载并打开文件
     */
    private fun downLoadAndOpenFile(url: String) {
        // The cache name comes from the MD5 hash of the URL plus its file type, so the same URL
        // always maps to the same file, and a cached copy is reused.
        mFileDownloadPath = FileUtil.getExternalCacheDir(this) + getFileName(url)
        val f = File(mFileDownloadPath)
        if (FileUtil.isFileExists(f)) {
            // A zero-length file is treated as a failed download, deleted and downloaded again.
            if (f.length() <= 0) {
                MLog.d("删除空文件！！")
                mIsDowLoaded = false
                // After the empty file is deleted, the repeat call finds no file and falls through
                // to the download branch.
                if (f.delete()) {
                    downLoadAndOpenFile(url)
                }
            } else {
                mIsDowLoaded = true
                showFile(f)
            }
        } else {
            // The loading dialog opened here is closed in onFinish or onFail.
            LoadDialog.show(mContext)
            DownloadManager.downQNFile(
                mContext,
                url,
                mFileDownloadPath,
                object : DownloadListener {
                    override fun onStart(isExist: Boolean) {
                    }

                    @SuppressLint("StringFormatMatches")
                    override fun onProgress(progress: Int) {
                        // Shows the progress value with a percent sign inside the
                        // download_progress text.
                        LoadDialog.setTipMsg(
                            String.format(
                                getString(R.string.download_progress),
                                "$progress%"
                            )
                        )
                    }

                    override fun onFinish(path: String?) {
                        // Only a path that MyTextUtil.isValidate accepts closes the dialog and
                        // opens the file.
                        if (MyTextUtil.isValidate(path ?: "")) {
                            LoadDialog.dismiss(mContext)
                            mIsDowLoaded = true
                            showFile(File(path!!))
                        }
                    }

                    override fun onExist(path: String?) {
                    }

                    override fun onFail(errorInfo: String?) {
                        Log.d("", errorInfo ?: "")
                        LoadDialog.dismiss(mContext)
                        // The download cancelled in onDestroy reports here too, after the user has left.
                        if (!isDestroyed) ToastUtil.showToast(mContext, errorInfo ?: "")
                    }

                })
        }
    }

    /**
     * Joins the MD5 hash of the URL with the type FileUtil reads from it, for example "<hash>.pdf"
     * for a pdf address.
     */
    private fun getFileName(url: String): String {
        return "${Md5Tool.hashKey(url)}.${FileUtil.getFileType(url)}"
    }


    /**
     * The file check and delete run on a separate thread, and the study-progress update is posted
     * either way.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Thread {
            val f = File(mFileDownloadPath)
            if (!mIsDowLoaded) {
                if (FileUtil.isFileExists(f)) {
                    f.delete()
                }
            }
        }.start()
        IEventBus.post(EventMsg<Any>(EventMsg.UPDATE_COURSE_STUDY_PROGRESS))
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the chapter id is taken from the new intent, and no fetch is started here.
        mChapterId = intent.getStringExtra(CHAPTER_ID).toString()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A download still running is cancelled, so it opens no viewer after the user has left.
        DownloadManager.cancelDown()
        // Removes this activity from the stack it joined in onCreate.
        StackManager.getStackManager().popActivity(this)
    }

    override fun initListener() {
        super.initListener()
        // Tapping the transparent overlay hides the chapter directory.
        binding.viewTransparent.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.viewTransparent) {
            binding.layoutDirectory.gone()
        }
    }

    /**
     * Handles three event types: a chapter switch, type 24, which runs the back-button path, and
     * the pdf request posted by showFile.
     */
    override fun <T : Any?> onMessageEvent(any: T) {
        super.onMessageEvent(any)
        if (any is EventMsg<*>) {
            if (any.type == EventMsg.SWITCH_COURSE_DOC) {
                val data = any.data
                // Choosing a parent re-marks only the parent nodes and leaves the children's
                // choose flags as they were.
                if (data is CourseParentEntityItem) {
                    mChapterId = data.id
                    if (mListNode != null) {
                        for (n in mListNode!!) {
                            val item = n as CourseParentEntityItem
                            item.choose = item.id == mChapterId
                        }
                    }
                } else if (data is CourseChildrenEntityItem) {
                    mChapterId = data.id
                    if (mListNode != null) {
                        for (n in mListNode!!) {
                            // Choosing a child re-marks only the children, and the parents' flags
                            // are left unchanged.
                            val childNode = n.childNode
                            if (childNode != null) {
                                for (n1 in childNode) {
                                    val item1 = n1 as CourseChildrenEntityItem
                                    item1.choose = item1.id == mChapterId
                                }
                            }
                        }
                    }
                }
                mAdapterCourse.notifyDataSetChanged()
                // Loading the new chapter's detail leads to its file being shown.
                getCourseItemDetail()
            } else if (any.type == 24) {
                onBackPressed()
            } else if (any.type == EventMsg.OPEN_PDF_FILE_VIEW) {
                // mFileDownloadPath is already set by the time showFile runs, in both the download
                // and the local-path branches, so the pdf screen gets the file that was checked.
                finish()
                val treeMap = HashMap<String, String>()
                treeMap["filePath"] = mFileDownloadPath
                treeMap["name"] = mDocName
                Routes.startActivity(
                    mContext,
                    "/module_course/activity/PdfFileViewActivity",
                    treeMap
                )
            }
        }
    }

}
