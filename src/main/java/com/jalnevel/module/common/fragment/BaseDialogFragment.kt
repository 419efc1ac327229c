/*
 * Provides a base for full-width dialog fragments that request runtime permissions, pick media or
 * files, compress the chosen images and receive EventBus messages. The window is set up in
 * onCreate (cancel flag and theme), in onCreateView (animation, gravity, width) and again in
 * onStart once the dialog window exists. After that, onViewCreated runs the optional status bar
 * setup, the EventBus registration and then the subclass hooks. A pick goes from
 * myRequestPermissions through requestPermission, clickAction and selectPhoto to pressPhotos,
 * whose list reaches the FileSelectCallback on the main thread. onDestroy undoes the compression
 * subscription, the status bar setup and the registration.
 */
package com.jalnevel.module.common.fragment

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.destroyImmersionBar
import com.huantansheng.easyphotos.Builder.AlbumBuilder
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.tbruyelle.rxpermissions2.RxPermissions
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.lib_base.R
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.impl.FileSelectCallback
import com.jalnevel.module.lib_base.impl.RequestPermissionCallback
import com.jalnevel.module.lib_base.utils.BitmapUtils
import com.jalnevel.module.lib_base.utils.FileUtil
import com.jalnevel.module.lib_base.utils.GlideEngine
import com.jalnevel.module.lib_base.utils.KeyboardUtils
import com.jalnevel.module.lib_base.view.LoadDialog

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import top.zibin.luban.Luban

/**
 * Description : BaseDialogFragment
 */
abstract class BaseDialogFragment(
    open val mContext: FragmentActivity?,
    open val cancelable: Boolean = true,
    open val height: Int = WindowManager.LayoutParams.MATCH_PARENT,
    open val style: Int = R.style.dialog_style,
    open val gravity: Int = Gravity.CENTER,
    open val isRegister: Boolean = false,
) : DialogFragment(), View.OnClickListener {

    /**
     * Holds the most recent "go to settings" prompt; each denied request that names a listed
     * permission builds a new one and replaces the reference.
     */
    private var mPermissionDialog: AlertDialog? = null

    /**
     * setStyle must run here, before the dialog is built, so that the theme from style applies to
     * it; isCancelable covers back presses, while touches outside are set separately in onStart.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = cancelable
        setStyle(STYLE_NORMAL, style)
        // After a rotation or a process restore the system recreates a shown dialog through the
        // no-argument constructor, without its caller's data and receive, so it closes.
        if (mContext == null) dismiss()
    }

    /**
     * The dialog already exists when this runs, so its window can be styled before the layout is
     * inflated; the width set here is replaced by a pixel width in onStart.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        dialog?.window?.setWindowAnimations(style)
        dialog?.window?.setGravity(gravity)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        return getLayout(inflater, container)
    }

    /**
     * Runs each time the dialog becomes visible, after the window is attached, so these attributes
     * override whatever the theme or onCreateView left. A null dialog means there is no window to
     * adjust.
     */
    override fun onStart() {
        super.onStart()
        if (dialog == null) {
            return
        }
        dialog!!.setCanceledOnTouchOutside(cancelable)
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window?.setWindowAnimations(style)
        // Width comes from the activity's display, for example 1080 pixels on a 1080-wide screen;
        // if the activity is gone the metrics stay zero.
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        dialog!!.window!!.attributes = dialog!!.window!!.attributes.apply {
            width = dm.widthPixels
            // With the default MATCH_PARENT height the window keeps the height it already has;
            // only an explicit value, for example 600, replaces it.
            if (this@BaseDialogFragment.height != WindowManager.LayoutParams.MATCH_PARENT) {
                this.height = this@BaseDialogFragment.height
            }
            gravity = this@BaseDialogFragment.gravity
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The status bar is set up before the subclass hooks so that initListener and initDialog
        // see the final window insets.
        if (isImmersionBarEnabled()) {
            initImmersionBar()
        }
        initListener()
        // Registration happens only after the view exists, and onDestroy unregisters under the
        // same isRegister flag, so the two calls stay paired.
        registerEventBus(isRegister)
        initDialog()
    }

    open fun registerEventBus(isRegister: Boolean) {
        if (isRegister) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * EventBus delivers on the main thread and only while this fragment is registered; the generic
     * bound keeps delivery to IMessageEvent posts, and the call is passed to onMessageEvent for
     * subclasses to handle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun <T : IMessageEvent<*>> onEventBusMessage(event: T) {
        onMessageEvent(event)
    }

    open fun <T : IMessageEvent<*>> onMessageEvent(event: T) {}

    /**
     * Hides the keyboard on any click; subclasses that override onClick keep this only if they
     * call super.
     */
    override fun onClick(v: View?) {
        KeyboardUtils.hideSoftInput(requireActivity())
    }

    open fun getLocFiles() {}

    /**
     * description 初始化状态栏
     */
    private fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    open fun isImmersionBarEnabled(): Boolean {
        return true
    }

    abstract fun getLayout(inflater: LayoutInflater, container: ViewGroup?): View

    abstract fun initListener()

    abstract fun initDialog()

    /**
     * The bundle is set as arguments before showing so the subclass can read it in its hooks. Both
     * show overloads need a non-null mContext and add the fragment with an empty tag.
     */
    fun show(bundle: Bundle) {
        arguments = bundle
        show(mContext!!.supportFragmentManager, "")
    }

    fun show() {
        show(mContext!!.supportFragmentManager, "")
    }


    /**
     * description 选择图片权限申请
     * @param p 选择图片 type 权限集合，按照顺序传
     * @param type 当前操作type
     * @param callback 选择图片回调
     * @param num 可选择的图片数量
     * <摄像头>  android.permission.CAMERA
     * <拍照：SD写权限>   android.permission.WRITE_EXTERNAL_STORAGE
     * <上传视频发布动态：录音权限 >  android.permission.RECORD_AUDIO
     * <读取外置存储权限>  android.permission.READ_EXTERNAL_STORAGE
     */
    open fun myRequestPermissions(
        type: Int,
        callback: FileSelectCallback?,
        p: Array<String>,//图片/视频所需权限集合
        num: Int = 9,
    ) {
        requestPermission(object : RequestPermissionCallback {
            override fun success() {
                //获取权限成功，进行相应操作
                clickAction(type, callback, num)

            }

            override fun fail() {

                //获取权限失败，处理相应的逻辑
                val mStringBuffer: StringBuilder = java.lang.StringBuilder()
                // Only the three listed permissions add a label; CAMERA adds nothing, so a denial
                // limited to it shows no prompt.
                for (value in p) {
                    when (value) {
                        Manifest.permission.READ_EXTERNAL_STORAGE -> {
                            mStringBuffer.append(getString(R.string.read_external_storage))
                            mStringBuffer.append("、")
                        }
                        Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                            mStringBuffer.append(getString(R.string.write_external_storage))
                            mStringBuffer.append("、")
                        }
                        Manifest.permission.RECORD_AUDIO -> {
                            mStringBuffer.append(getString(R.string.record_audio))
                            mStringBuffer.append("、")
                        }
                    }
                }
                if (mStringBuffer.isNotEmpty()) {
                    // Drops the trailing "、": labels A and B give "A、B、", which becomes "A、B".
                    val s = mStringBuffer.substring(0, mStringBuffer.length - 1)
                    //单击了拒绝和不再提醒，弹出dialog，提示用户去设置里面手动勾选
                    mPermissionDialog = AlertDialog.Builder(requireContext())
                        .setTitle(R.string.tip_permission)
                        .setCancelable(true)
                        .setMessage(
                            getString(R.string.title_permission_error_can_not_check2) + s + "。"
                        )
                        .setPositiveButton(R.string.setting) { _, _ ->
                            openAppSetting()
                        }
                        .create();
                    mPermissionDialog?.show()
                }

            }

            override fun noRequest() {
                //版本小于6.0，当前还没做处理，直接布局权限的操作
                clickAction(type, callback, num)
            }

        }, *p)
    }

    /**
     * Below Android 6.0, permissions are granted at install time, so noRequest is called without
     * prompting. From 6.0 up, RxPermissions emits one combined result that is true only when every
     * permission in p is granted.
     */
    private fun requestPermission(callback: RequestPermissionCallback?, vararg p: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 获取 RxPermissions 实例
            val rxPermissions = RxPermissions(this@BaseDialogFragment)

            rxPermissions
                .request(*p)
                .subscribe(object : Observer<Boolean> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: Boolean) {
                        if (t) {
                            // 权限同意，可以做事情（执行操作）
                            callback?.success()
                        } else {
                            callback?.fail()
                        }
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }

                })
        } else {
            callback?.noRequest()
        }
    }

    /**
     * description 权限申请
     * @param p  权限集合，按照顺序传
     * <摄像头>  android.permission.CAMERA
     * <拍照：SD写权限>   android.permission.WRITE_EXTERNAL_STORAGE
     * <上传视频发布动态：录音权限 >  android.permission.RECORD_AUDIO
     * <读取外置存储权限>  android.permission.READ_EXTERNAL_STORAGE
     */
    open fun myRequestPermissions(p: Array<String>, success: (() -> Unit)? = null) {
        requestPermission(
            object : RequestPermissionCallback {
                override fun success() {
                    success?.invoke()
                }

                override fun fail() {
                    //获取权限失败，处理相应的逻辑
                    requestPermissionDialog(p)
                }

                override fun noRequest() {
                    //版本小于6.0，当前还没做处理，直接布局权限的操作
                    success?.invoke()
                }
            }, *p
        )
    }

    /**
     * Builds the same label list and trimmed message as the picker's failure path, and shows the
     * prompt only when at least one listed permission appears in p.
     */
    fun requestPermissionDialog(p: Array<String>) {
        val mStringBuffer: StringBuilder = java.lang.StringBuilder()
        for (value in p) {
            when (value) {
                Manifest.permission.READ_EXTERNAL_STORAGE -> {
                    mStringBuffer.append(getString(R.string.read_external_storage))
                    mStringBuffer.append("、")
                }
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                    mStringBuffer.append(getString(R.string.write_external_storage))
                    mStringBuffer.append("、")
                }
                Manifest.permission.RECORD_AUDIO -> {
                    mStringBuffer.append(getString(R.string.record_audio))
                    mStringBuffer.append("、")
                }
            }
        }
        if (mStringBuffer.isNotEmpty()) {
            val s = mStringBuffer.substring(0, mStringBuffer.length - 1)
            //单击了拒绝和不再提醒，弹出dialog，提示用户去设置里面手动勾选
            mPermissionDialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.tip_permission)
                .setCancelable(true)
                .setMessage(
                    getString(R.string.title_permission_error_can_not_check2) + s + "。"
                )
                .setPositiveButton(R.string.setting) { _, _ ->
                    openAppSetting()
                }
                .create();
            mPermissionDialog?.show()
        }
    }


    /**
     * Opens the system details screen for this package so the user can grant permissions by hand;
     * NEW_TASK starts it in its own task.
     */
    private fun openAppSetting() {
        //跳转到设置-权限界面
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts(
            "package",
            requireContext().packageName, null
        )
        startActivity(intent)
    }

    /**
     * description 点击事件
     * @param type 当前操作类型，
     * 0、2、4 选择图片/视频，1 录音，3 选择文件
     * @param callback 结果回调
     */
    private fun clickAction(
        type: Int,
        callback: FileSelectCallback?,
        count: Int = 9,
    ) {
        // Type 1 reports at once with no data, types 0, 2 and 4 open the album, and type 3 opens a
        // system file chooser; any other type does nothing.
        when (type) {
            1 -> {
                callback?.onSelectResult(1, null)//语音
                return
            }
            0, 2, 4 -> {
                //照相、图片、拍摄视频
                selectPhoto(type, callback, count)
                return
            }
            3 -> {//文件
                // The callback is told about type 3 with null data before the chooser opens; the
                // chosen file comes back through the fragment's activity result under request code
                // 1003.
                callback?.onSelectResult(type, null)
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                //设置类型
                intent.type = "*/*"
                startActivityForResult(
                    Intent.createChooser(
                        intent,
                        "选择一个文件"
                    ),
                    1003
                )
                return
            }
            else -> {
                return
            }
        }
    }

    /**
     * description 选择图片/视频
     * @param count 可选择的图片数量
     */
    private fun selectPhoto(
        type: Int,
        callback: FileSelectCallback?,
        count: Int = 9,
    ) {
        // The album uses this package's ".fileProvider" authority to share camera captures, allows
        // GIFs, turns off cropping and the puzzle and clean menus, and caps the selection at
        // count.
        val createAlbum: AlbumBuilder = EasyPhotos.createAlbum(
            this,
            true,
            false,
            GlideEngine.getInstance()
        )
            .setFileProviderAuthority(
                requireContext().packageName + ".fileProvider"
            )
            .setCameraLocation(0)
            .setPuzzleMenu(false)
            .setCleanMenu(false)
            .setGif(true)
            .setCount(count)
            .isCrop(false)
        // Type 2 limits the album to the "video" filter, type 4 adds videos to the album, and any
        // other type keeps the builder's default set.
        when (type) {
            2 -> {
                createAlbum.filter("video")
            }
            4 -> {
                createAlbum.setVideo(true)
            }
            else -> {
            }

        }
        createAlbum.start(object : SelectCallback() {
            override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                // A loading dialog covers compression. On success the processed list goes to the
                // callback, and on error the callback gets an empty list so the caller still hears
                // back.
                LoadDialog.show(context, R.string.loading)
                disposable = pressPhotos(photos).subscribe({
                    LoadDialog.dismiss(context)
                    callback?.onSelectResult(type, it)
                }, {
                    LoadDialog.dismiss(context)
                    callback?.onSelectResult(type, emptyList<FileTypeBean>())
                })
            }

            override fun onCancel() {
                //用户点击了取消按钮
            }
        })
    }

    /***
     * description 压缩图片，生成视频缩略图
     */
    private fun pressPhotos(photos: ArrayList<Photo>): Observable<List<FileTypeBean>> {
        // Works through every selection in order on a computation thread and emits the whole list
        // once on the main thread. For example, two photos and one video give three entries in the
        // order they were picked.
        val pcl: MutableList<FileTypeBean> = ArrayList()
        return Observable.create<List<FileTypeBean>> { emitter ->
            photos.asSequence().forEach { photo ->
                if (photo.type.contains("video")) {
                    val videoThumbnail = BitmapUtils.getVideoThumbnail(photo.path)
                    val thumbPath = videoThumbnail?.let {
                        FileUtil.saveBitmap(
                            it,
                            FileUtil.getExternalCacheDir(requireContext()) + "${requireContext().packageName}/press/",
                            FileUtil.getFileName(photo.path) + ".jpg"
                        )
                    }
                    val imageSize =
                        thumbPath?.let {
                            BitmapUtils.calculateLocalImageSizeThroughBitmapOptions2(
                                it
                            )
                        }
                    val psb = FileTypeBean()
                    psb.type = 2
                    psb.path = photo.path
                    psb.thumbnailPath = thumbPath
                    psb.width = imageSize?.get(0) ?: 0
                    psb.height = imageSize?.get(1) ?: 0
                    psb.fileSize = File(photo.path).length()
                    pcl.add(psb)
                } else {
                    val dir: File =
                        File(FileUtil.getExternalCacheDir(requireContext()) + "${requireContext().packageName}/press/")
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    // Luban writes a compressed copy into the press folder, and photo.path is
                    // replaced with that copy's path, so the recorded size and fileSize describe
                    // the compressed file, not the original.
                    photo.path =
                        (Luban.with(requireContext())
                            .load(photo.path)
                            .setTargetDir(dir.absolutePath)
                            .get())[0].absolutePath
                    val imageSize = BitmapUtils.calculateLocalImageSizeThroughBitmapOptions2(
                        photo.path
                    )
                    val psb = FileTypeBean()
                    psb.path = photo.path
                    // Type 0 marks images here and type 2 marks videos, which is how the callback
                    // can tell the entries apart.
                    psb.type = 0
                    psb.width = imageSize!![0]
                    psb.height = imageSize[1]
                    psb.fileSize = File(photo.path).length()
                    pcl.add(psb)
                }

            }
            emitter.onNext(pcl)
        }.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * Keeps only the latest compression subscription; onDestroy disposes it so the callback and
     * LoadDialog calls do not run after the fragment is destroyed.
     */
    private var disposable: Disposable? = null
    override fun onDestroy() {
        super.onDestroy()
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        // Releases the ImmersionBar state that initImmersionBar attached to this dialog.
        if (dialog != null) {
            destroyImmersionBar(dialog!!)
        }
        if (isRegister) EventBus.getDefault().unregister(this)
    }

}
