/*
 * Adds runtime-permission handling and media picking to binding-based fragments. A caller passes a
 * type code and permission list to myRequestPermissions, and once every permission is granted (or
 * the device runs below M), clickAction sends the type to a bare callback, a system file chooser
 * or an EasyPhotos album. Album picks go through pressPhotos, which compresses images with Luban
 * and saves video thumbnails off the main thread before FileSelectCallback gets a FileTypeBean
 * list on the main thread. While the system prompt is up, a hint popup covers the window; a denial
 * swaps it for a dialog that leads to the app's settings page.
 */
package com.jalnevel.module.lib_base.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.PopupWindow

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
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
import com.yalantis.ucrop.UCrop

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.util.ArrayList

import top.zibin.luban.Luban

import com.jalnevel.module.lib_base.view.MyPopupWindowManagerV2

/**
 * Open base class, so subclasses can reach these helpers and override hasPermission,
 * myRequestPermissions and getLocFiles.
 */
open class BaseBindingFileFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {
    /**
     * Kept across denials so that a dialog already showing is shown again instead of being
     * stacked.
     */
    private var mPermissionDialog: AlertDialog? = null
    /**
     * Hint popup shared by both request paths; each new request overwrites it, and every outcome
     * dismisses whichever popup is stored last.
     */
    private var managerV2: PopupWindow? = null


    /**
     * Skips both popup and prompt when all permissions in p are already held. Otherwise the title
     * and des string ids fill the hint popup. Success and the pre-M noRequest case both go on to
     * clickAction, and only fail leads to the settings dialog.
     */
    open fun myRequestPermissions(taskId: String, type: Int, callback: FileSelectCallback?, p: Array<String>, count: Int = 9, title:Int,des:Int, isCrop: Boolean = false, destinationPath: String? = null, x: Float = 1f, y: Float = 1f) {
            var b = true
            // One missing permission is enough to send the whole array through the request path.
            p.forEach { if (!hasPermission(it)) b = false }
            if (b) {
                clickAction(taskId, type, callback, count, isCrop, destinationPath, x, y)
            } else {
                managerV2 = MyPopupWindowManagerV2(requireActivity().window.decorView, HintPopView3Binding.inflate(layoutInflater).root, getString(title), getString(des), false, false, false,{}).show()
                requestPermission(object : RequestPermissionCallback {
                    override fun success() {
                        managerV2?.dismiss()
                        clickAction(taskId, type, callback, count, isCrop, destinationPath, x, y)
                    }

                    override fun fail() {
                        managerV2?.dismiss()
                        requestPermissionDialog(p)
                    }

                    override fun noRequest() {
                        managerV2?.dismiss()
                        clickAction(taskId, type, callback, count, isCrop, destinationPath, x, y)
                    }
                }, *p)
            }
    }

    /**
     * Lambda form of the same flow for non-picker work. onFail runs before the settings dialog is
     * shown, and callback runs directly when nothing is missing.
     */
    fun requestPermissions(p:Array<String>, perTitleId:Int,perDesId:Int, callback:()->Unit, onFail:(()->Unit)?=null) {
        var b = true
        p.forEach { if (!hasPermission(it)) b = false }
        if(b){
            callback()
        }else{
            managerV2 = MyPopupWindowManagerV2(requireActivity().window.decorView, HintPopView3Binding.inflate(layoutInflater).root, getString(perTitleId), getString(perDesId), false, false, false,{}).show()
            applyPermissions(p,callback,onFail)
        }
    }

    open fun hasPermission(permission: String):Boolean {
        return ActivityCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun applyPermissions(p:Array<String>, callback:(()->Unit)?=null, onFail:(()->Unit)?=null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // RxPermissions emits one combined boolean for the array, which is true only when all
            // are granted.
            RxPermissions(this).request(*p).subscribe { granted ->
                managerV2?.dismiss()
                if (granted) {
                    callback?.invoke()
                } else {
                    onFail?.invoke()
                    requestPermissionDialog(p)
                }
            }
        } else {
            // Below M, permissions are granted at install, so the popup is closed and callback
            // runs without a prompt.
            managerV2?.dismiss()
            callback?.invoke()
        }
    }

    private fun requestPermissionDialog(p: Array<String>) {
        // The dialog is rebuilt unless it is already showing, so its message lists the permissions
        // from the latest denial.
        if (mPermissionDialog?.isShowing != true) {
            // Each known permission adds its label plus a trailing separator. For example, CAMERA
            // and RECORD_AUDIO give two labels, and the last separator is cut at the substring
            // below. READ_MEDIA_IMAGES and READ_EXTERNAL_STORAGE share one label.
            var showText = StringBuilder()
            p.forEach {
                when (it) {
                    Manifest.permission.CAMERA -> showText.append(getString(R.string.camera_permission) + "、")
                    Manifest.permission.READ_MEDIA_IMAGES -> showText.append(getString(R.string.read_external_storage) + "、")
                    Manifest.permission.WRITE_EXTERNAL_STORAGE -> showText.append(getString(R.string.write_external_storage) + "、")
                    Manifest.permission.READ_EXTERNAL_STORAGE -> showText.append(getString(R.string.read_external_storage) + "、")
                    Manifest.permission.ACCESS_FINE_LOCATION -> showText.append(getString(R.string.location_permission) + "、")
                    Manifest.permission.RECORD_AUDIO -> showText.append(getString(R.string.record_audio) + "、")
                }
            }
            // With no known permission, a lone separator is used so that length minus one is zero
            // and the substring becomes empty, not a negative index.
            if (showText.isEmpty()){
                showText = StringBuilder("、")
            }
            val strPermission = showText.substring(0, showText.length - 1)
            mPermissionDialog = AlertDialog.Builder(requireContext())
                    .setTitle(R.string.tip_permission)
                    .setCancelable(true)
                    .setMessage(getString(R.string.title_permission_error_can_not_check2) + strPermission + "。")
                    .setPositiveButton(R.string.setting) { _, _ ->
                        openAppSetting()
                    }.create()
        }
        mPermissionDialog?.show()
    }

    /**
     * A package URI with this app's own name opens its system details page, where the user can
     * grant what was denied.
     */
    private fun openAppSetting() {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        intent.data = uri
        startActivity(intent)
    }


    /**
     * Type 1 only notifies the caller with a null list. Type 3 notifies first, then opens a
     * chooser for any MIME type, whose result goes to onActivityResult with request code 1003.
     * Types 0, 2 and 4 open the album. Any other type does nothing.
     */
    fun clickAction(taskId: String, type: Int, callback: FileSelectCallback?, count: Int = 9, isCrop: Boolean = false, destinationPath: String? = null, x: Float = 1f, y: Float = 1f) {
        when (type) {
            1 -> callback?.onSelectResult(1, null)
            3 -> {
                callback?.onSelectResult(type, null)
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                startActivityForResult(Intent.createChooser(intent, "选择一个文件"), 1003)
            }
            0, 2, 4 -> {
                selectPhoto(taskId, type, callback, count, isCrop, destinationPath, x, y)
            }

        }
    }

    /**
     * Builds the album with count, crop and aspect settings passed through unchanged. The file
     * provider authority is the package name plus ".fileProvider", so the manifest's provider has
     * to match it for camera capture. onCancel ignores a cancelled pick.
     */
    private fun selectPhoto(taskId: String, type: Int, callback: FileSelectCallback?, count: Int = 9, isCrop: Boolean = false, destinationPath: String? = null, x: Float = 1f, y: Float = 1f) {
        val album = EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority(requireContext().packageName + ".fileProvider")
                .setCameraLocation(0)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setGif(true)
                .setCount(count).isCrop(isCrop).destinationPath(destinationPath).aspectRatio(x, y)
        when (type) {
            // Type 2 applies the "video" filter and type 4 turns on video next to photos; type 0
            // keeps the defaults.
            2 -> album.filter("video")
            4 -> album.setVideo(true)
        }
        album.start(object : SelectCallback() {
            override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                LoadDialog.show(context, R.string.loading)
                // Only the newest subscription is kept in disposable; the loader is dismissed on
                // both success and error.
                disposable = pressPhotos(taskId, photos).subscribe({ list ->
                    LoadDialog.dismiss(context)
                    callback?.onSelectResult(type, list)
                }, { LoadDialog.dismiss(context) })
            }

            override fun onCancel() {

            }
        })
    }

    /**
     * Compresses the selected images and saves video thumbnails in the background, then emits the file descriptions
     */
    private fun pressPhotos(taskId: String, photos: ArrayList<Photo>): Observable<List<FileTypeBean>> {
        // The list is filled inside the create block, so beans arrive in the same order as photos.
        val list = mutableListOf<FileTypeBean>()
        val observable = Observable.create<List<FileTypeBean>> {
            photos.forEach { photo ->
                if (photo.type?.contains("video") == true) {
                    // A null thumbnail makes the !! throw, which reaches the error handler in
                    // selectPhoto and only dismisses the loader.
                    val bitmap = BitmapUtils.getVideoThumbnail(photo.path)
                    // The thumbnail goes to cache dir + package name + "/press/" + taskId + "/",
                    // named after the video file with ".jpg" added. Width, height and the taskId
                    // folder describe the thumbnail, but path and fileSize still refer to the
                    // original video.
                    val filePath = FileUtil.saveBitmap(bitmap!!, FileUtil.getExternalCacheDir(requireContext()) + requireContext().packageName + "/press/" + taskId + "/", FileUtil.getFileName(photo.path) + ".jpg")
                    val imageParams = BitmapUtils.calculateLocalImageSizeThroughBitmapOptions2(filePath)
                    val bean = FileTypeBean()
                    bean.type = 2
                    bean.path = photo.path
                    bean.thumbnailPath = filePath
                    bean.width = imageParams.get(0)
                    bean.height = imageParams.get(1)
                    bean.fileSize = File(photo.path).length()
                    list.add(bean)
                } else {
                    // Images share the same per-task folder, created on demand before Luban writes
                    // into it.
                    val tempFile = File(FileUtil.getExternalCacheDir(requireContext()) + requireContext().packageName + "/press/" + taskId + "/")
                    if (!tempFile.exists()) {
                        tempFile.mkdirs()
                    }
                    // Only one path is loaded, so index 0 is its compressed copy. Overwriting
                    // photo.path makes the bean's path, size and dimensions describe the
                    // compressed file.
                    photo.path = Luban.with(requireContext())
                            .load(photo.path)
                            .setTargetDir(tempFile.absolutePath)
                            .get()[0].absolutePath
                    val imageParams = BitmapUtils.calculateLocalImageSizeThroughBitmapOptions2(photo.path)
                    val bean = FileTypeBean()
                    bean.path = photo.path
                    bean.type = 0
                    bean.width = imageParams.get(0)
                    bean.height = imageParams.get(1)
                    bean.fileSize = File(photo.path).length()
                    list.add(bean)
                }
            }
            // One emission carries the whole list, after every photo has been handled.
            it.onNext(list)
        }.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
        return observable
    }

    open fun getLocFiles() {}

    private var disposable: Disposable? = null

    /**
     * Disposing stops a pending compression result from reaching the callback after the view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (disposable?.isDisposed == false) {
            disposable!!.dispose()
        }
    }

    // desired permissions
    private fun requestPermission(callback: RequestPermissionCallback?, vararg p: String) {
        // Unlike applyPermissions, an error from the request is reported as a failure, not
        // dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions(this).request(*p).subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: Boolean) {
                    if (t) {
                        callback?.success()
                    } else {
                        callback?.fail()
                    }
                }

                override fun onError(e: Throwable) {
                    callback?.fail()
                }

                override fun onComplete() {}
            })
        } else {
            // Below M no prompt is needed, so the caller gets noRequest and moves on.
            callback?.noRequest()
        }
    }

    /**
     * 裁剪
     */
    fun crop(sourcePath: String?, destinationPath: String?, x: Float, y: Float) {
        // Black bars and a hidden bottom control bar leave only the crop frame and the toolbar
        // actions.
        val options = UCrop.Options()
        options.setToolbarColor(Color.BLACK)
        options.setStatusBarColor(Color.BLACK)
        options.setToolbarTitle("")
        //设置右上角导航"√"和" X"的颜色,标题的颜色
        options.setToolbarWidgetColor(ContextCompat.getColor(requireContext(), R.color.color_FFFFFF))
        options.setHideBottomControls(true)
        // A null destination becomes an empty path. The target file is created up front, and an
        // IOException is only printed, so cropping still starts.
        val file = File(destinationPath ?: "")
        if (!file.exists()) {
            if (file.parentFile?.exists() == false) {
                file.parentFile?.mkdir()
            }
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Started with this fragment, so the crop result comes back to the fragment's
        // activity-result handling.
        UCrop.of(Uri.fromFile(File(sourcePath ?: "")), Uri.fromFile(file))
                .withOptions(options)
                .withAspectRatio(x, y)
                .start(requireContext(), this)
    }
}
