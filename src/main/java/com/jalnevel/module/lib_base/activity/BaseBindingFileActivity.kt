/*
 * Gates photo, video and file selection behind runtime permissions, then opens an album picker or
 * a system file chooser, or reports a type code straight back. myRequestPermissions skips the
 * prompt when every permission is already held; otherwise it shows a hint popup, asks through
 * RxPermissions and dismisses the popup on every outcome. Album results pass through pressPhotos,
 * which compresses images or makes video thumbnails on a computation thread and returns
 * FileTypeBean lists on the main thread while a loading dialog shows. The subscription is kept in
 * disposable and disposed in onDestroy.
 */
package com.jalnevel.module.lib_base.activity

import android.content.Intent
import android.os.Build

import androidx.viewbinding.ViewBinding

import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.liulishuo.okdownload.DownloadTask
import com.tbruyelle.rxpermissions2.RxPermissions
import com.jalnevel.module.lib_base.R
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.databinding.HintPopView3Binding
import com.jalnevel.module.lib_base.impl.FileSelectCallback
import com.jalnevel.module.lib_base.impl.RequestPermissionCallback
import com.jalnevel.module.lib_base.utils.BitmapUtils
import com.jalnevel.module.lib_base.utils.FileUtil
import com.jalnevel.module.lib_base.utils.GlideEngine
import com.jalnevel.module.lib_base.view.LoadDialog

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import top.zibin.luban.Luban

import com.jalnevel.module.lib_base.view.MyPopupWindowManagerV2

open class BaseBindingFileActivity<VB : ViewBinding>(titleBar: Boolean = true, isShowStatus: Boolean = true, fullScreen: Boolean = false, keyboardEnable: Boolean = true, navigationBarColor: Int = R.color.background) :
    BaseBindingActivity<VB>(titleBar, isShowStatus, fullScreen, keyboardEnable, navigationBarColor) {
    /**
     * Holds only the latest compression subscription; a later selection replaces it, so onDestroy
     * disposes just the newest one.
     */
    private var disposable: Disposable? = null
    private var task: DownloadTask? = null

    /**
     * imgNum caps how many items the album allows; type picks the action in clickAction.
     */
    open fun myRequestPermissions(type: Int, callback: FileSelectCallback?, p: Array<String>, perTitleId: Int, perDesId: Int, imgNum: Int = 9, obj: Any? = null) {
        // Stays true only when every permission in p is granted; an empty array counts as granted
        // and skips the popup entirely.
        var i = true
        for (s in p) {
            if (!hasPermission(s)) i = false
        }
        if (i) {
            clickAction(type, callback, imgNum)
            return
        }
        val binding = HintPopView3Binding.inflate(layoutInflater)
        // The popup stays up while the system prompt is showing, and each callback below closes it
        // first.
        managerV2 = MyPopupWindowManagerV2(window.decorView, binding.root, getString(perTitleId), getString(perDesId), false) {}.show()
        requestPermission(object : RequestPermissionCallback {
            override fun success() {
                managerV2?.dismiss()
                clickAction(type, callback, imgNum)
            }

            override fun fail() {
                managerV2?.dismiss()
                // On denial the whole permission list is handed to requestPermissionDialog, not
                // just the refused ones.
                requestPermissionDialog(p)
            }

            // Reached below API 23, where nothing is requested at runtime, so it proceeds as if
            // granted.
            override fun noRequest() {
                managerV2?.dismiss()
                clickAction(type, callback, imgNum)
            }
        }, *p)
    }

    private fun requestPermission(callback: RequestPermissionCallback?, vararg p: String) {
        if (Build.VERSION.SDK_INT >= 23) {
            val rxPermissions = RxPermissions(this)
            // RxPermissions emits a single true only when all requested permissions are granted,
            // otherwise false.
            rxPermissions.request(*p).subscribe { b ->
                if (b) {
                    callback?.success()
                } else {
                    callback?.fail()
                }
            }
        } else {
            callback?.noRequest()
        }
    }

    private fun clickAction(
        type: Int,
        callback: FileSelectCallback?,
        imgNum: Int = 9,
    ) {
        // Types 0, 2 and 4 open the album, 1 reports code 1 with a null list, and 3 opens a
        // chooser whose result returns under request code 1003; any other value does nothing.
        when (type) {
            0, 2, 4 -> {
                selectPhoto(type, callback, imgNum)
            }
            1 -> {
                callback?.onSelectResult(1, null)
            }
            3 -> {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*" //选择任意文件类型
                startActivityForResult(
                    Intent.createChooser(intent, "选择一个文件"),
                    1003
                )
            }
        }
    }

    private fun selectPhoto(type: Int, callback: FileSelectCallback?, imgNum: Int) {
        // The file provider authority is built from the package name plus ".fileProvider", which
        // must match the provider the app declares.
        val crop = EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
            .setFileProviderAuthority(packageName + ".fileProvider")
            .setCameraLocation(0)
            .setPuzzleMenu(false)
            .setCleanMenu(false)
            .setCount(imgNum)
            .isCrop(false)
        // Type 4 adds videos to the album, type 2 applies the "video" filter, and type 0 keeps the
        // default image album.
        if (type == 4) {
            crop.setVideo(true)
        } else if (type == 2) {
            crop.filter("video")
        }
        crop.start(object : SelectCallback() {
            override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                LoadDialog.show(mContext, R.string.loading)
                // The loading dialog is dismissed on both success and error, but on error the
                // callback is never invoked.
                disposable = pressPhotos(photos)
                    .subscribe({ list: List<FileTypeBean> ->
                        LoadDialog.dismiss(mContext)
                        callback?.onSelectResult(0, list)
                    }) { _ -> LoadDialog.dismiss(mContext) }
            }

            override fun onCancel() {}
        })
    }

    /**
     * Beans come out in selection order, e.g. a video then an image gives [type 2, type 0].
     */
    private fun pressPhotos(photos: ArrayList<Photo>): Observable<List<FileTypeBean>> {
        val list: MutableList<FileTypeBean> = ArrayList()
        return Observable.create { emitter: ObservableEmitter<List<FileTypeBean>> ->
            for (photo in photos) {
                val type = photo.type
                if (type.contains("video")) {
                    val bitmap = BitmapUtils.getVideoThumbnail(photo.path)!!
                    // The thumbnail goes under cache dir + package + "/press/<taskId>/" as
                    // "<source name>.jpg"; width and height below come from this thumbnail.
                    val path = FileUtil.saveBitmap(bitmap, FileUtil.getExternalCacheDir(this)+packageName+"/press/$taskId/", FileUtil.getFileName(photo.path) + ".jpg")
                    val whData = BitmapUtils.calculateLocalImageSizeThroughBitmapOptions2(path)
                    val bean = FileTypeBean()
                    bean.type = 2
                    bean.path = photo.path
                    bean.thumbnailPath = path
                    bean.width = whData[0]
                    bean.height = whData[1]
                    // Size is taken from the original video file, not from the thumbnail.
                    bean.fileSize = File(photo.path).length()
                    list.add(bean)
                } else {
                    // The target directory must exist before Luban writes its compressed copy into
                    // it.
                    val s = FileUtil.getExternalCacheDir(this)+packageName+"/press/"
                    val file = File(s)
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    val result = Luban.with(mContext)?.load(photo.path)
                        ?.setTargetDir(s)?.get()
                    // photo.path is overwritten with the compressed file, so the bean's path,
                    // dimensions and size all describe the copy, not the original.
                    photo.path = result!![0].absolutePath
                    val whData = BitmapUtils.calculateLocalImageSizeThroughBitmapOptions2(photo.path)
                    val bean = FileTypeBean()
                    bean.path = photo.path
                    bean.type = 0
                    bean.width = whData[0]
                    bean.height = whData[1]
                    bean.fileSize = File(photo.path).length()
                    list.add(bean)
                }
            }
            emitter.onNext(list)
        }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Disposing stops a pending compression from calling back into a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
            }
        }
    }

    /**
     * Empty hook for subclasses to override.
     */
    open fun getLocFiles() {}

    companion object {
        const val TBS_FILE_DIR = "/TbsReaderTemp/"
    }
}
