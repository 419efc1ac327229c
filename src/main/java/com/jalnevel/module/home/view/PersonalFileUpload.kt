/*
 * A custom view that lets a user pick one document, shows the document's name with an icon chosen
 * by its extension, and reports uploads and deletions to the host through OnListener. Tapping the
 * upload area notifies onSelect, then asks for read permission through RxPermissions. Once
 * permission is granted, clickAction either opens the system file chooser or opens an EasyPhotos
 * album whose images are compressed off the main thread by pressPhotos. uploadFileToQiniu drives a
 * ProgressDialog from upload progress and binds the file when the upload finishes. The one shared
 * subscription is disposed when the view detaches.
 */
package com.jalnevel.module.home.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.engine.ImageEngine
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.tbruyelle.rxpermissions2.RxPermissions
import com.jalnevel.module.common.http.QiNiuUploadManager
import com.jalnevel.module.common.impl.DialogCancelListener
import com.jalnevel.module.common.impl.QiNiuUploadListener
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.PopupWindowUtil
import com.jalnevel.module.common.view.ProgressDialog
import com.jalnevel.module.home.R
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.impl.FileSelectCallback
import com.jalnevel.module.lib_base.impl.RequestPermissionCallback
import com.jalnevel.module.lib_base.utils.BitmapUtils
import com.jalnevel.module.lib_base.utils.FileUtil
import com.jalnevel.module.lib_base.utils.GlideEngine
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import top.zibin.luban.Luban

/**
 * 个人中心文档上传控件
 */
class PersonalFileUpload @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the subscription of the latest photo compression. A new pick overwrites it, and
     * onDetachedFromWindow disposes it so its callbacks stop touching this view.
     */
    private var disposable: Disposable? = null

    /**
     * Inflating with attachToRoot true puts the layout's children inside this LinearLayout. The
     * findViewById fields below run in declaration order, so they only find their views because
     * this initializer comes first.
     */
    private val rootLayout = LayoutInflater.from(context)
        .inflate(R.layout.layout_personal_file_upload, this, true)

    private val textView = findViewById<TextView>(R.id.tvTitle)

    private val tvHint = findViewById<TextView>(R.id.tvHint)

    private val layoutUpload = findViewById<View>(R.id.layoutUpload)

    private val ivAdd = findViewById<ImageView>(R.id.ivAdd)

    /** item布局 */
    private val layoutFileView = findViewById<View>(R.id.layoutFileView)

    /** 文件标题 */
    private val tvFileName = findViewById<TextView>(R.id.name_tv)

    /** 封面 */
    private val ivCover = findViewById<ImageView>(R.id.file_type_img)

    /** 删除按钮 */
    private val ivDelete = findViewById<ImageView>(R.id.ivDelete)

    /** 标题 */
    private var mTitleString: String = ""

    /**
     * The stored title is what the title click handler checks before showing the popup.
     */
    fun setTitle(text: String) {
        mTitleString = text
        textView.text = text
    }

    /**
     * Shows the file row and its delete button, then picks the icon from the url's extension. The
     * checks run in order and the first substring match wins, so "report.xlsx" contains "xls" and
     * gets the Excel icon, "slides.pptx" gets the PowerPoint one, and an unmatched extension falls
     * to the generic icon.
     */
    fun setFile(url: String, fileName: String) {
        layoutFileView.visible()
        ivDelete.visible()
        //文件名
        tvFileName.text = fileName
        //文件类型
        var extFileName = FileUtil.getFileSuffixName(url)
        if (extFileName.contains("ppt")) {
            ivCover.setImageResource(com.jalnevel.module.common.R.mipmap.power_img)
        } else if (extFileName.contains("pdf")) {
            ivCover.setImageResource(com.jalnevel.module.common.R.mipmap.pdf_img)
        } else if (extFileName.contains("xls")) {
            ivCover.setImageResource(com.jalnevel.module.common.R.mipmap.excel_img)
        } else if (extFileName.contains("doc")) {
            ivCover.setImageResource(com.jalnevel.module.common.R.mipmap.word_img)
        } else {
            ivCover.setImageResource(com.jalnevel.module.common.R.mipmap.other_file_img)
        }
    }

    /**
     * Called before any permission request, with this instance as argument, so a host can tell
     * which upload view was tapped.
     */
    private var mSelectListener: onSelect? = null
    /**
     * Replaces any earlier listener; passing null stops upload and delete reports.
     */
    fun setListener(listener: OnListener?) {
        mListener = listener
    }

    fun setSelectListener(listener: onSelect) {
        mSelectListener = listener
    }

    private var mListener: OnListener? = null

    /**
     * Same icon selection as setFile, but the name and path come from the bean, and a null path is
     * tested as an empty string, which falls to the generic icon. Unlike setFile, it leaves the
     * delete button's visibility unchanged.
     */
    fun setFileData(data: FileTypeBean) {
        layoutFileView.visible()
        //文件名
        tvFileName.text = data.fileName
        //文件类型
        var extFileName = FileUtil.getFileSuffixName(data.path ?: "")
        if (extFileName.contains("ppt")) {
            ivCover.setImageResource(com.jalnevel.module.common.R.mipmap.power_img)
        } else if (extFileName.contains("pdf")) {
            ivCover.setImageResource(com.jalnevel.module.common.R.mipmap.pdf_img)
        } else if (extFileName.contains("xls")) {
            ivCover.setImageResource(com.jalnevel.module.common.R.mipmap.excel_img)
        } else if (extFileName.contains("doc")) {
            ivCover.setImageResource(com.jalnevel.module.common.R.mipmap.word_img)
        } else {
            ivCover.setImageResource(com.jalnevel.module.common.R.mipmap.other_file_img)
        }
    }

    /**
     * Receives the uploaded url, the file name and the percent. The delete button reports empty
     * strings with 0, which marks the file as cleared.
     */
    interface OnListener {
        fun onUpload(url: String, fileName: String, progress: Int)
    }

    private val callback = object : FileSelectCallback {
        override fun onSelectResult(fileType: Int, list: List<FileTypeBean>?) {
            when (fileType) {
                // Type 0 is what selectPhoto delivers after compression. A non-empty list switches
                // the area from the empty state to the file row: the hint and plus icon are hidden
                // and the background turns white.
                0 -> {
                    if (MyTextUtil.isValidate(list)) {
                        val imgUrl = list!![0].path
                        layoutFileView.visible()
                        tvHint.invisible()
                        ivAdd.invisible()
                        layoutUpload.setBackgroundColor(
                            ContextCompat.getColor(
                                context, com.jalnevel.module.common.R.color.white
                            )
                        )
                    }
                }
                3 -> MyTextUtil.isValidate(list)
            }
        }
    }

    /**
     * Runs after every field above is initialized, so all the views it wires are already found.
     */
    init {
        //选择文件
        layoutUpload.setOnClickListener {
            // The host is told first, before the permission dialog appears.
            mSelectListener?.onSelect(this)
            // 申请读写权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                myRequestPermissions(
                    3,
                    callback,
                    1,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            } else {
                myRequestPermissions(
                    3,
                    callback,
                    1,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
        }
        // Only hides the row and reports the clear. The icon and name text stay set until the next
        // setFile or setFileData.
        ivDelete.setOnClickListener {
            layoutFileView.invisible()
            ivDelete.invisible()
            mListener?.onUpload("", "", 0)
        }
        textView.setOnClickListener {
            // Titles of six characters or fewer get no popup; longer ones show the full title in a
            // popup anchored to the title view.
            if (mTitleString.length > 6) {
                PopupWindowUtil.showSimplePop(
                    context,
                    com.jalnevel.module.common.R.layout.view_personal_popup,
                    it,
                    mTitleString
                )
            }
        }
    }

    interface onSelect {
        fun onSelect(personalFileUpload: PersonalFileUpload)
    }

    /**
     * Wraps the permission result so that both a grant and the pre-M no-request case lead to
     * clickAction, while a denial shows the settings dialog naming the requested permissions.
     */
    fun myRequestPermissions(
        type: Int,
        selectCallback: FileSelectCallback?,
        imgNum: Int,
        vararg p: String,
    ) {
        requestPermission(
            object : RequestPermissionCallback {
                override fun success() {
                    clickAction(type, selectCallback, imgNum)
                }

                override fun fail() {
                    requestPermissionDialog(p)
                }

                override fun noRequest() {
                    clickAction(type, selectCallback, imgNum)
                }
            }, *p
        )
    }

    /**
     * Requires the view's context to be a FragmentActivity, because of the cast. RxPermissions
     * emits true only when every requested permission is granted. Below API M, runtime permissions
     * do not apply, so noRequest is called directly.
     */
    private fun requestPermission(
        permissionCallback: RequestPermissionCallback?,
        vararg p: String,
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions(context as FragmentActivity).request(*p).subscribe { granted ->
                if (granted) {
                    // 已经获取权限
                    permissionCallback?.success()
                } else {
                    // 未获取权限
                    permissionCallback?.fail()
                }
            }
        } else {
            permissionCallback?.noRequest()
        }
    }

    /**
     *
     * @param data FileTypeBean
     */
    fun uploadFileToQiniu(data: FileTypeBean) {
        // A new manager is made for each upload, and the cancel action of the progress dialog
        // cancels that manager's upload.
        val qiNiuUploadManager = QiNiuUploadManager()
        qiNiuUploadManager.uploadFile(
            "",
            data.path ?: "",
            object : QiNiuUploadListener {
                override fun progress(
                    type: Int,
                    percent: Int,
                    url: String?,
                    mapKey: String,
                    path: String
                ) {
                    // Runs on every progress report, re-showing the dialog with a cancel hook and
                    // updating its percent.
                    ProgressDialog.show(context, object : DialogCancelListener {
                        override fun cancel() {
                            ProgressDialog.dismiss(context)
                            qiNiuUploadManager.cancelUpload()
                        }
                    })
                    ProgressDialog.setTipMsg(
                        percent,
                        ""
                    )
                    // Type 1 is treated as completion: the file is bound to the view, the host
                    // gets the url, name and final percent, and the dialog closes. A null url or
                    // name is passed on as an empty string.
                    if (type == 1) {
                        setFileData(data)
                        mListener?.onUpload(url ?: "", data.fileName ?: "", percent)
                        ProgressDialog.dismiss(context)
                    }
                }

                // On failure the dialog closes and the message is toasted, with an empty string
                // when it is null.
                override fun errorMsg(msg: String?) {
                    ProgressDialog.dismiss(context)
                    ToastUtil.showToast(msg ?: "")
                }
            })
    }

    /**
     * 点击按钮
     * @param type Int 选择类型
     * @param selectCallback FileSelectCallback
     * @param imgNum Int 可选数量，默认9
     */
    private fun clickAction(
        type: Int, selectCallback: FileSelectCallback?, imgNum: Int = 9,
    ) {
        // Type 1 only reports to the callback. Type 3 reports with a null list, then opens a
        // chooser for any MIME type, so the chosen file arrives in the hosting Activity's result
        // under request code 10401. Types 0, 2 and 4 go to the photo album.
        when (type) {
            1 -> selectCallback?.onSelectResult(1, null)
            3 -> {
                selectCallback?.onSelectResult(3, null)
                val intent: Intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    this.type = "*/*"
                }
                // 选择文件请求码
                (context as Activity).startActivityForResult(
                    Intent.createChooser(
                        intent, "选择一个文件"
                    ), 10401
                )
            }
            0, 4, 2 -> selectPhoto(type, selectCallback, imgNum)
        }
    }

    /**
     * 拍照或从相册选择
     * @param type Int
     * @param selectCallback FileSelectCallback?
     * @param imgNum Int
     */
    private fun selectPhoto(
        type: Int,
        selectCallback: FileSelectCallback?,
        imgNum: Int,
    ) {
        // The context must be an Activity. setCount caps how many items can be picked, and the
        // picker shares files through the package's fileProvider authority.
        val builder = EasyPhotos.createAlbum(
            context as Activity, true, false,
            GlideEngine.getInstance() as ImageEngine
        )
            .setFileProviderAuthority("${context.packageName}.fileProvider")
            .setCameraLocation(0)
            .setPuzzleMenu(false)
            .setCleanMenu(false)
            .setCount(imgNum)
            .isCrop(false)
        // Type 4 turns video on in the album and type 2 applies the "video" filter; type 0 keeps
        // the builder's base settings.
        when (type) {
            4 -> {
                builder.setVideo(true)
            }
            2 -> {
                builder.filter("video")
            }
        }
        builder.start(object : SelectCallback() {
            override fun onResult(
                photos: ArrayList<Photo>,
                isOriginal: Boolean,
            ) {
                // The loading dialog covers compression. Success delivers the list to the callback
                // as type 0. An error only closes the dialog, so the callback hears nothing.
                LoadDialog.show(context, com.jalnevel.module.lib_base.R.string.loading)
                disposable = pressPhotos(photos).subscribe(
                    {
                        LoadDialog.dismiss(context)
                        selectCallback?.onSelectResult(0, it)
                    },
                    {
                        LoadDialog.dismiss(context)
                    }
                )
            }

            override fun onCancel() {}
        })
    }

    /**
     * 图片压缩
     * @param photos ArrayList<Photo>
     * @return Observable<List<FileTypeBean>>
     */
    private fun pressPhotos(photos: ArrayList<Photo>): Observable<List<FileTypeBean>> {
        // Results are gathered in this list, and it is emitted once after every photo is handled.
        val fileBeans: MutableList<FileTypeBean> = ArrayList()
        return Observable.create(ObservableOnSubscribe<List<FileTypeBean>> {
            photos.forEach {
                // The target folder is the external cache dir followed by the package name and
                // "/press/". It is created when missing, and mkdirs makes any missing parents as
                // well.
                val compressed = "${FileUtil.getExternalCacheDir(context)}${context.packageName}" + "/press/"
                val f = File(compressed)
                if (!f.exists()) {
                    f.mkdirs()
                }
                // A video is not compressed, and its thumbnail goes into this folder.
                if (it.type.contains("video")) {
                    fileBeans.add(videoFileTypeBean(it.path, compressed))
                    return@forEach
                }
                // Luban's get() compresses synchronously on the computation thread, and the first
                // output file replaces the Photo's path, so the caller's Photo objects are changed
                // too.
                it.path = Luban.with(context)
                    .load(it.path)
                    .setTargetDir(compressed)
                    .get()
                    .get(0).absolutePath
                // Index 0 is used as width and index 1 as height. The size is read from the
                // compressed file, not the original.
                val widthAndHeight =
                    BitmapUtils.calculateLocalImageSizeThroughBitmapOptions2(it.path)
                val fileBean = FileTypeBean()
                fileBean.path = it.path
                fileBean.type = 0
                fileBean.width = widthAndHeight[0]
                fileBean.height = widthAndHeight[1]
                fileBean.fileSize = File(it.path).length()
                fileBeans.add(fileBean)
            }
            // All files are emitted together as a single list after the loop.
            it.onNext(fileBeans)
        }).subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * 权限弹框
     * @param p Array<out String>
     */
    private fun requestPermissionDialog(p: Array<out String>) {
        // Each known permission adds its label followed by "、", and the trailing separator is then
        // cut off. For example, storage and camera give "A、B、", which becomes "A、B". Permissions
        // without a case add nothing, which leaves an empty list.
        val permissionSb = StringBuilder()
        for (s in p) {
            when (s) {
                Manifest.permission.READ_EXTERNAL_STORAGE -> {
                    permissionSb.append(context.getString(com.jalnevel.module.lib_base.R.string.read_external_storage))
                    permissionSb.append("、")
                }
                Manifest.permission.CAMERA -> {
                    permissionSb.append(context.getString(com.jalnevel.module.lib_base.R.string.camera_permission))
                    permissionSb.append("、")
                }
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                    permissionSb.append(context.getString(com.jalnevel.module.lib_base.R.string.write_external_storage))
                    permissionSb.append("、")
                }
                Manifest.permission.RECORD_AUDIO -> {
                    permissionSb.append(context.getString(com.jalnevel.module.lib_base.R.string.record_audio))
                    permissionSb.append("、")
                }
            }
        }
        val permissionList =
            if (permissionSb.isEmpty()) "" else permissionSb.substring(0, permissionSb.length - 1)
        // The dialog can be dismissed, and its only button opens this app's settings page so the
        // user can grant the permission by hand.
        val permission =
            AlertDialog.Builder(context).setTitle(com.jalnevel.module.lib_base.R.string.tip_permission).setCancelable(true)
                .setMessage(
                    "${context.getString(com.jalnevel.module.lib_base.R.string.title_permission_error_can_not_check2)}$permissionList。"
                ).setPositiveButton(com.jalnevel.module.lib_base.R.string.setting) { dialog, which ->
                    openAppSetting()
                }.create()
        permission.show()
    }


    /**
     * 打开设置
     */
    fun openAppSetting() {
        val intent = Intent()
        // NEW_TASK lets the intent start from a Context that is not an Activity. The package URI
        // points the settings screen at this app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing stops a pending compression from delivering to a detached view. The loading
        // dialog is closed in case compression was still running.
        disposable?.dispose()
        disposable = null
        LoadDialog.dismiss(context)
    }
}
