/*
 * Upload row with a title, a picture slot and a delete button; it also runs the flow that picks
 * and compresses photos and videos. Tapping the slot only calls OnListener.open; selection starts
 * when the host calls myRequestPermissions. That method asks for permissions, opens the EasyPhotos
 * album and compresses the picked images off the main thread. It then hands FileTypeBean items to
 * a FileSelectCallback on the main thread. The running compression job is held in disposable,
 * replaced on each new pick and disposed when the view leaves the window.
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
import androidx.fragment.app.FragmentActivity
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.engine.ImageEngine
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.tbruyelle.rxpermissions2.RxPermissions
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.view.PopupWindowUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.impl.FileSelectCallback
import com.jalnevel.module.lib_base.impl.RequestPermissionCallback
import com.jalnevel.module.lib_base.utils.BitmapUtils
import com.jalnevel.module.lib_base.utils.FileUtil
import com.jalnevel.module.lib_base.utils.GlideEngine
import com.jalnevel.module.lib_base.view.LoadDialog
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import top.zibin.luban.Luban

/**
 * 图片上传
 */
class PersonalPictureUpload @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val layoutRoot: View

    private val textView:TextView
    private var mListener: OnListener? = null
    private var mTitleString: String = ""
    var tvHint: TextView
    var layoutUpload: View
    var ivPicture: ImageView
    var  ivAdd: ImageView
    var  ivDelete: ImageView
    /**
     * Subscription of the current compression job, shared by selectPhoto and onDetachedFromWindow.
     */
    private var disposable: Disposable?=null
    init {
        layoutRoot = LayoutInflater.from(context).inflate(R.layout.layout_personal_picture_upload, this , true)
        textView = findViewById(R.id.tvTitle)
        tvHint = findViewById(R.id.tvHint)
        layoutUpload = findViewById(R.id.layoutUpload)
        ivPicture = findViewById(R.id.ivPicture)
        ivAdd = findViewById(R.id.ivAdd)
        ivDelete = findViewById(R.id.ivDelete)
        layoutUpload.setOnClickListener {
            mListener?.open()
        }
        ivDelete.setOnClickListener {
            // Resets the slot to its empty look: clears the image, hides the picture and delete
            // icon, shows the hint and add icon, and restores the gray background. It then reports
            // the removal to the listener as an empty string.
            ivPicture.glide(context, "")
            ivPicture.invisible()
            ivDelete.invisible()
            tvHint.visible()
            ivAdd.visible()
            layoutUpload.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_gray_radius6)
            mListener?.onUpload("")
        }

        textView.setOnClickListener {
            if (mTitleString.length > 6) {
                PopupWindowUtil.showSimplePop(context, com.jalnevel.module.common.R.layout.view_personal_popup, it, mTitleString)
            }
        }
    }

    /**
     * 设置标题
     */
    fun setTitle(text: String) {
        mTitleString = text
        textView.text = text
    }
    fun getText(): String {
        return textView.text.toString()
    }

    fun setTag(tag:String) {
        layoutRoot.tag = tag
    }
    fun getLayoutTag(): String {
        return layoutRoot.tag.toString()
    }

    fun setListener(listener: OnListener?) {
        this.mListener = listener
    }
    /**
     * 6.0+ 动态获取权限
     */
    fun myRequestPermissions(type: Int, callback: FileSelectCallback?, imgNum: Int, vararg p: String) {
        requestPermission(object : RequestPermissionCallback {
            override fun success() {
                clickAction(type, callback, imgNum)
            }

            override fun fail() {
                requestPermissionDialog(p)
            }

            override fun noRequest() {
                clickAction(type, callback, imgNum)
            }
        }, *p)
    }
    /**
     * 6.0+ 动态获取权限
     */
    private fun requestPermission(callback: RequestPermissionCallback?, vararg p: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The context must be a FragmentActivity or this cast throws. The request emits true
            // only when every permission in p is granted.
            val rxPermissions = RxPermissions(context as FragmentActivity)
            rxPermissions.request(*p).subscribe { granted: Boolean -> //是否全部授权
                if (granted) {
                    callback?.success()
                } else {
                    callback?.fail()
                }
            }
        } else {
            callback?.noRequest()
        }
    }

    private fun clickAction(type: Int, callback: FileSelectCallback?, imgNum: Int = 9) {
        // Type 0 picks images, 2 picks only videos and 4 mixes images and videos. Type 1 skips the
        // album and reports code 1 with no files; any other type does nothing.
        when (type) {
            0 -> {
                selectPhoto(type, callback, imgNum)
            }
            1 -> {
                callback?.onSelectResult(1, null)
            }
            2 -> {
                selectPhoto(type, callback, imgNum)
            }
            4 -> {
                // 混选视频
                selectPhoto(type, callback, imgNum)
            }

            else -> {}
        }
    }

    private fun selectPhoto(type: Int, callback: FileSelectCallback?, imgNum: Int) {
        // The file provider authority is the package name plus ".fileProvider", so it must match a
        // FileProvider the app declares for camera shots. imgNum caps how many items can be
        // picked.
        val admin = EasyPhotos.createAlbum(
            context as Activity,
            true,
            false,
            GlideEngine.getInstance() as ImageEngine?
        ) //参数说明：上下文，是否显示相机按钮，是否使用宽高数据（false时过滤掉部分照片），图片加载引擎
            .setFileProviderAuthority(context.packageName.toString() + ".fileProvider")
            .setCameraLocation(0)
            .setPuzzleMenu(false)
            .setCleanMenu(false)
            .setCount(imgNum) //参数说明：最大选择数量
            .isCrop(false)
        when (type) {
            2 -> {
                //选择视频
                admin.filter("video")
            }
            4 -> {
                //混选
                admin.setVideo(true)
            }

            else -> {}
        }
        admin.start(object : SelectCallback() {
            override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                // The loading dialog stays up until compression emits or fails; both handlers
                // below dismiss it.
                LoadDialog.show(context, com.jalnevel.module.lib_base.R.string.loading)

                val observable = pressPhotos(photos)
                 // Any earlier unfinished compression is dropped, so only the latest pick reaches
                 // the callback. Errors only close the dialog, and the callback is not called.
                 disposable?.dispose()
                 disposable =  observable.subscribe(
                    { array  ->
                        LoadDialog.dismiss(context)
                        callback?.onSelectResult(0, array)
                    }
                ) { throwable: Throwable? -> LoadDialog.dismiss(context) }
            }

            override fun onCancel() {}
        })
    }



    /**
     * 压缩图片
     */
    private fun pressPhotos(photos: ArrayList<Photo>): Observable<List<FileTypeBean>> {
        // Items collect here in pick order, with images and videos mixed.
        val result: MutableList<FileTypeBean> = ArrayList()

        return Observable.create(ObservableOnSubscribe { emitter: ObservableEmitter<List<FileTypeBean>> ->
            for (photo in photos) {
                // The output folder is the external cache dir plus the package name plus
                // "/press/". Compressed images and video thumbnails both land there.
                val cameraFile = FileUtil.getExternalCacheDir(context) + context.packageName + "/" + "press" + "/"
                val pressFolder = File(cameraFile)
                if (!pressFolder.exists()) {
                    pressFolder.mkdirs()
                }
                // A video is not compressed, and its thumbnail goes into this folder.
                if (photo.type.contains("video")) {
                    result.add(videoFileTypeBean(photo.path, cameraFile))
                    continue
                }
                // Luban compresses this one path into the folder and get() runs synchronously,
                // which is why this block runs on the computation scheduler. The first returned
                // file is the result. An exception here reaches the error handler in selectPhoto
                // through Observable.create.
                val localFile = Luban.with(context).load(photo.path).setTargetDir(cameraFile).get()[0] as File
                // photo.path now points at the compressed file, so the width, height and fileSize
                // below describe the compressed image, not the original.
                photo.path = localFile.absolutePath
                val size = BitmapUtils.calculateLocalImageSizeThroughBitmapOptions2(photo.path)

                val fileTypeBean = FileTypeBean()
                fileTypeBean.path = photo.path
                // Type 0 marks an image; videoFileTypeBean uses 2 for videos.
                fileTypeBean.type = 0
                fileTypeBean.width = size[0]
                fileTypeBean.height = size[1]
                fileTypeBean.fileSize = File(photo.path).length()
                result.add(fileTypeBean)
            }
            // The whole list is emitted once, after every file has been handled.
            emitter.onNext(result)
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 提示
     */
    private fun requestPermissionDialog(p:Array<out String>) {
        var permissionName = StringBuilder()
        for (permission in p) {
            when (permission) {
                Manifest.permission.READ_EXTERNAL_STORAGE -> permissionName.append(
                    context.getString(com.jalnevel.module.lib_base.R.string.read_external_storage)
                ).append("、")
                Manifest.permission.CAMERA -> permissionName.append(
                    context.getString(com.jalnevel.module.lib_base.R.string.camera_permission)
                ).append("、")
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> permissionName.append(
                    context.getString(com.jalnevel.module.lib_base.R.string.write_external_storage)
                ).append("、")
                Manifest.permission.RECORD_AUDIO -> permissionName.append(
                    context.getString(com.jalnevel.module.lib_base.R.string.record_audio)
                ).append("、")
            }
        }
        // 去掉末尾的分隔符
        if (permissionName.isNotEmpty()) {
            // Example: CAMERA and RECORD_AUDIO build "<camera>、<audio>、", and dropping the last
            // character leaves "<camera>、<audio>". Permissions not listed above add nothing, so
            // this part can stay empty.
            permissionName = StringBuilder(permissionName.substring(0, permissionName.length - 1))
        }

        val requestPermission =
            AlertDialog.Builder(context)
                .setTitle(com.jalnevel.module.lib_base.R.string.tip_permission)
                .setCancelable(true)
                .setMessage(
                    context.getString(com.jalnevel.module.lib_base.R.string.title_permission_error_can_not_check2) + permissionName + "。"
                )
                .setPositiveButton(com.jalnevel.module.lib_base.R.string.setting) { _, _ -> openAppSetting() }
                .create()
        requestPermission.show()
    }
    fun openAppSetting() {
        val intent = Intent()
        // The new-task flag lets this start from a context that is not an Activity. The target is
        // the app details screen for this package.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a pending compression from calling back after the view is gone, and closes its
        // loading dialog.
        disposable?.dispose()
        LoadDialog.dismiss(context)
    }
    interface OnListener {
        fun onUpload(url: String?)
        fun open()
    }
}

/**
 * A picked video as an upload item: it keeps its path, and a frame of it saved as a JPEG in
 * [folder] is its thumbnail and gives its size.
 */
internal fun videoFileTypeBean(videoPath: String, folder: String): FileTypeBean {
    val thumbnail = BitmapUtils.getVideoThumbnail(videoPath)?.let {
        FileUtil.saveBitmap(it, folder, FileUtil.getFileName(videoPath) + ".jpg")
    }
    // With no video frame or no saved thumbnail, thumbnailPath stays null and width and height
    // fall back to 0.
    val size = thumbnail?.let { BitmapUtils.calculateLocalImageSizeThroughBitmapOptions2(it) } ?: intArrayOf(0, 0)
    val fileTypeBean = FileTypeBean()
    fileTypeBean.path = videoPath
    fileTypeBean.thumbnailPath = thumbnail
    fileTypeBean.type = 2
    fileTypeBean.width = size[0]
    fileTypeBean.height = size[1]
    fileTypeBean.fileSize = File(videoPath).length()
    return fileTypeBean
}
