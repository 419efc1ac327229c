/*
 * Shows the detail screen for one license. It reads the id and display data from the intent, then
 * reloads the detail through LicenseDetailsV2ViewModel on every onResume. Each response switches
 * the layout between the obtained-certificate view (status 1) and the task-progress view. The
 * certificate layout is drawn to a bitmap once and cached in mBitmap and as a PNG at path +
 * fileName; viewing, sharing to a post and saving to the album reuse that cache until a new avatar
 * is accepted, which clears mBitmap. Registration goes through applyLicense, or through the
 * personal file screen when requirements are unmet.
 */
package com.jalnevel.module.home.activity.license

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.hitomi.tilibrary.utils.GlideImageLoader
import com.jalnevel.module.common.bean.PostLicensePersonalFile
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.http.QiNiuUploadManager
import com.jalnevel.module.common.impl.QiNiuUploadListener
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ImageSaveUtil
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.LicenseDetailsTaskListAdapter
import com.jalnevel.module.home.databinding.ActivityLicenseDetailsV2Binding
import com.jalnevel.module.home.viewmodel.LicenseDetailsV2ViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingFileActivity
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.impl.FileSelectCallback
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.BitmapUtils
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.FileUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import java.util.HashMap

/**
 * desc   : 证书详情
 */
class LicenseDetailsActivityV2 : BaseBindingFileActivity<ActivityLicenseDetailsV2Binding>() {

    // loading 管理
    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * Starts from the intent extra and is overwritten by myStatus on each refresh; 1 selects the
     * certificate layout, and any other value, including a missing one, selects the progress
     * layout.
     */
    private var status = 0
    private lateinit var mAdapter: LicenseDetailsTaskListAdapter
    /**
     * Serves both as the request key for every view model call and as the PNG file name, so each
     * license has its own cached image.
     */
    private var id = ""
    private var licenseName = ""
    private var introduction = ""
    private var headImgUrl = ""
    /**
     * Read once when the activity is constructed and may be null; every use goes through safe
     * calls, so a null user leaves the name blank and sends a null user id.
     */
    private val loginEntity = AccountUtil.getUser()
    private var mBitmap: Bitmap? = null                 //  保存当前证书截图
    private var completeTime: Long = 0                  //  获得证书时间
    private var mRegistrationRequirementStatus = 0      //  报名要求的完成状态
    private var mApplyStatus = 0                        //  当前这个等级证书的报名状态
    /**
     * Built in onCreate from the external cache dir, the package name and "/license/"; with id
     * "42" the full file is path + "42.png". Bitmap saving, showImg and the post route all use
     * this same location.
     */
    var path = ""
    var fileName = ""
    // 图片预览
    private val transferee by lazy {
        Transferee.getDefault(mContext)
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(LicenseDetailsV2ViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = intent?.getStringExtra("id") ?: ""
        licenseName = intent?.getStringExtra("name") ?: ""
        introduction = intent?.getStringExtra("introduction") ?: ""
        headImgUrl = intent?.getStringExtra("headImgUrl") ?: ""
        // Defaults to 0 when the extra is absent; onRefreshData replaces it with the server value
        // for obtained certificates.
        completeTime = intent?.getLongExtra("completeTime", 0) ?: 0
        status = intent?.getIntExtra("status", 0) ?: 0
        // Both path and fileName must be set here, before any click or render can build the file
        // location from them.
        path = FileUtil.getExternalCacheDir(mContext) + mContext.packageName + "/license/"
        fileName = "$id.png"
        init(licenseName)
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // 设置加载View
        mLoadingManager = LoadingAndRetryManager(
            binding.linear,
            object : OnLoadingAndRetryListener {
                // The retry view reruns the same detail request that onResume makes.
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener { onRefreshData() }
                }
            }
        )
        // The loading view stays until the first detail response, which arrives through
        // onRefreshData called from onResume, not from init.
        mLoadingManager.showLoading()
        initView()
        initRecycler()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume makes status, progress and button state current after
        // returning from the personal file, sign-info or task screens.
        onRefreshData()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        // The expandable introduction needs its line width before text arrives: display width
        // minus 26.toPx(), truncated to Int. Text is set later by setOriginalText in
        // onRefreshData, and it collapses to three lines.
        val width = (DensityUtil.getDisplayWidth2(mContext) - 26.toPx()).toInt()
        binding.licenseIntroduceTv.initWidth(width)
        binding.licenseIntroduceTv.setMaxLines(3)
        binding.licenseIntroduceTv.setHasAnimation(false)
        binding.licenseIntroduceTv.setCloseInNewLine(false)
        binding.licenseIntroduceTv.setOpenSuffixColor(
            ContextCompat.getColor(
                mContext,
                R.color.color_00ABFE
            )
        )
        binding.licenseIntroduceTv.setCloseSuffixColor(
            ContextCompat.getColor(
                mContext,
                R.color.color_00ABFE
            )
        )
    }

    override fun initListener() {
        super.initListener()
        // All five views report to onClick through this activity.
        binding.studyBtn.setOnClickListener(this)
        binding.licenseLayout.setOnClickListener(this)
        binding.shareImg.setOnClickListener(this)
        binding.downLicenseImg.setOnClickListener(this)
        binding.licenseHeadImg.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.studyBtn) {            // 报名
            // mRegistrationRequirementStatus is 0 until a response sets it, so a tap before the
            // first load goes straight to applyLicense.
            if (mRegistrationRequirementStatus == 0) applyLicense()         //  报名要求完成状态为0则正常报名流程
            else {                                                          //  否则先完善个人档案
                ToastUtil.showToast(getString(R.string.title_pls_edit_and_confirm_personal_file))
                toPersonalFile()
            }
        } else if (v == binding.licenseLayout) { // 证书
            // With no cached bitmap, type 1 renders, saves the PNG and then opens the viewer;
            // otherwise the viewer opens the PNG already written at the same location.
            if (mBitmap == null) createLicenseBitmap(1)
            else showImg(FileUtil.getExternalCacheDir(mContext) + mContext.packageName + "/license/", "$id.png")
        } else if (v == binding.shareImg) {     // 创建帖子
            // Type 2 renders and saves before opening the post screen; with a cached bitmap, the
            // saved file path is passed as licensePath directly.
            if (mBitmap == null) createLicenseBitmap(2) else {
                val map1 = HashMap<String, Any>()
                map1["licensePath"] = path + fileName
                Routes.startActivity(mContext, "/module_post/activity/ReleasePostActivity", map1)
            }
        } else if (binding.shareImg == v) {
            if (mBitmap == null) createLicenseBitmap(2) else {
                var path = FileUtil.getExternalCacheDir(mContext) + mContext.packageName + "/license/"
                val fileName = "$id.png"
                val map1 = HashMap<String, Any>()
                map1["licensePath"] = path + fileName
                Routes.startActivity(mContext, "/module_post/activity/ReleasePostActivity", map1)
            }
        } else if (binding.downLicenseImg == v) {
            // Type 0 renders and saves to the album only, without writing the PNG to path.
            if (mBitmap == null) createLicenseBitmap(0) else {
                saveAlbum(mBitmap!!)
            }
        } else if (binding.licenseHeadImg == v) {     // 修改头像
            // On API 33 and above, image and camera permissions are requested; below that, only
            // external storage read is requested. The chosen files come back through callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val permissions = arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.CAMERA
                )
                myRequestPermissions(0, callback, permissions,
                    com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title,
                    com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des,
                    1)
            } else {
                val permissions = arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                myRequestPermissions(0, callback, permissions,
                    com.jalnevel.module.lib_base.R.string.get_storage_per_title,
                    com.jalnevel.module.lib_base.R.string.get_storage_per_des,
                    1)
            }
        }
    }

    /**
     * 跳转个人档案
     */
    private fun toPersonalFile() {
        val map1 = HashMap<String, Any>()
        // The personal file screen receives from = 1 together with the license id and name.
        map1["from"] = 1
        map1["licenseId"] = id
        map1["licenseName"] = licenseName
        Routes.startActivity(mContext, "/module_home/activity/PersonalFileActivity", map1)
    }

    private fun initRecycler() {
        mAdapter = LicenseDetailsTaskListAdapter(mContext) { item, _, _, _ ->
            if (mApplyStatus != 1 && AccountUtil.getUser()?.basicUserBrief?.mobileRole?.currentRole != "COACH") {
                ToastUtil.showToast(getString(R.string.title_pls_join_in_the_license))
                return@LicenseDetailsTaskListAdapter
            }
            val map1 = HashMap<String, Any>()
            map1["id"] = id
            map1["applyStatus"] = mApplyStatus
            // businessType 0 opens the course list, 1 the theory exams and 2 the practical exam,
            // each with id and applyStatus; any other type does nothing.
            when (item.businessType) {
                0 -> Routes.startActivity(
                    mContext,
                    "/module_home/activity/LicenseCourseListActivity",
                    map1
                )

                1 -> Routes.startActivity(
                    mContext,
                    "/module_home/activity/LicenseTheoryExamListActivity",
                    map1
                )

                2 -> Routes.startActivity(
                    mContext,
                    "/module_home/activity/LicensePracticalExamActivity",
                    map1
                )
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter

    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun onRefreshData() {
        // 证书详情事件
        viewModel.getLicenseDetail(id).observe(this) {
            // Only code "0" counts as success; any other code switches to the retry view and
            // toasts the server message.
            if (it.code == "0") {
                mLoadingManager.showContent()
                // Missing data falls back to 0 for both fields, which means the progress layout
                // and the normal registration path.
                status = it.data?.myStatus ?: 0
                mRegistrationRequirementStatus = it.data?.registrationRequirementStatus ?: 0
                binding.licenseIntroduceTv.setOriginalText(it.data?.introduction ?: "")
                binding.licenseIntroduceResultTv.text
                // With status 1, the pre-license title becomes invisible but keeps its space, the
                // pre-license image hides, and the certificate, share and download views show. Any
                // other status reverses this.
                binding.preLicenseTitleTv.visibleOrInvisible(status != 1)
                binding.preLicenseImg.visibleOrGone(status != 1)
                binding.licenseLayout.visibleOrGone(status == 1)
                binding.shareImg.visibleOrGone(status == 1)
                binding.downLicenseImg.visibleOrGone(status == 1)
                // The task list block appears only when licenseContentVos has at least one item.
                binding.bottomListLayout.visibleOrGone(!it.data?.licenseContentVos.isNullOrEmpty())
                if (status == 1) {
                    binding.licenseIntroduceResultTv.text = getString(R.string.get_auth)
                    binding.licenseIntroduceResultTv.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_333333
                        )
                    )
                    binding.taskTitleTv.text = getString(
                        R.string.task_progress_hint2
                    )
                    // A valid headImgUrl from the intent wins over the logged-in user's avatar,
                    // and the placeholder shows while loading or if both are absent.
                    Glide.with(mContext)
                        .load(
                            if (MyTextUtil.isValidate(headImgUrl)) headImgUrl else loginEntity?.basicUserBrief?.avatar
                        )
                        .placeholder(R.mipmap.license_default_head_img)
                        .into(binding.licenseHeadImg)
                    binding.nameTv.text = loginEntity?.basicUserBrief?.realName
                    // The server completion time replaces the intent value and feeds both the long
                    // date on the certificate and the yyyy-MM-dd auth time.
                    completeTime = it.data?.completeTime ?: 0
                    binding.timeTv.text = completeTime.timestampToString(getString(R.string.ymr))
                    binding.licenseNameTv.text = getString(R.string.smh, licenseName)
                    binding.authTimeTv.text = getString(
                        R.string.auth_time,
                        completeTime.timestampToString("yyyy-MM-dd")
                    )
                } else {
                    binding.licenseIntroduceResultTv.text = getString(R.string.no_get_auth)
                    binding.licenseIntroduceResultTv.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.color_A6A6A6
                        )
                    )
                    // Progress is summed over all items. For example, items at 1/3 and 2/2 give
                    // completeNum 3 and businessNum 5 for task_progress_hint; an empty list gives
                    // 0 of 0.
                    var completeNum = 0
                    var businessNum = 0
                    if (!it.data?.licenseContentVos.isNullOrEmpty()) {
                        for (model in it.data?.licenseContentVos!!) {
                            completeNum += model.businessCompleteNum
                            businessNum += model.businessNum
                        }
                    }
                    binding.taskTitleTv.text = getString(
                        R.string.task_progress_hint,
                        completeNum,
                        businessNum
                    )
                }
                mAdapter.setNewInstance(it.data?.licenseContentVos?.toMutableList())
                val layoutParams = binding.bottomListLayout.layoutParams
                        as LinearLayout.LayoutParams
                // When registrationRequired is 1 the button is hidden and the margin is 15.toPx();
                // otherwise it is 75.toPx(), which leaves room for the button.
                layoutParams.bottomMargin = if (it.data?.registrationRequired == 1) 15.toPx().toInt() else 75.toPx().toInt()
                binding.bottomListLayout.layoutParams = layoutParams
                // The visibility and text set here are the result only for values outside 0–2. The
                // when below hides the button for 0 and 1, and shows it with title_i_want_study
                // for 2. A null or other value keeps it visible with go_sign2.
                binding.studyBtn.visibleOrGone(it.data?.registrationRequired != 1)
                if (it.data?.registrationRequired == 0) {
                    binding.studyBtn.text = getString(R.string.understand)
                } else {
                    binding.studyBtn.text = getString(R.string.go_sign2)
                }
                // Stores registrationRequired, which both the adapter and the item-click gate read
                // as the apply status.
                mApplyStatus = it.data?.registrationRequired ?: 0
                mAdapter.setStatus(mApplyStatus)
                mAdapter.setNewInstance(it.data?.licenseContentVos?.toMutableList())
                when (it.data?.registrationRequired) {
                    0 -> {
                        binding.studyBtn.gone()
                    }

                    1 -> {
                        binding.studyBtn.gone()
                    }

                    2 -> {
                        binding.studyBtn.text = mContext.getString(com.jalnevel.module.common.R.string.title_i_want_study)
                        binding.studyBtn.visible()
                    }
                }
            } else {
                mLoadingManager.showRetry()
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * 证书报名
     */
    private fun applyLicense() {
        // The loading dialog is dismissed as soon as any response arrives, before branching on the
        // code.
        LoadDialog.show(mContext)
        // The request body carries only the license id.
        val file = PostLicensePersonalFile()
        file.licenseId = id
        viewModel.applyLicense(file).observe(this) {
            LoadDialog.dismiss(mContext)
            when (it.code) {
                "0" -> {
                    // Success posts LICENSE_APPLY_SUCC, which onEventBusMessage here also handles
                    // by hiding the button, then hides it directly and reloads the detail.
                    IEventBus.post(EventMsg<Any>(EventMsg.LICENSE_APPLY_SUCC))
                    ToastUtil.showToast(mContext, it.msg)
                    binding.studyBtn.gone()
                    onRefreshData()
                }

                "1011" -> toPersonalFile()      //  1011 信息不完善则跳转完善个档
                "40017" -> {
                    // This code toasts the server message and opens FillInSignInfoActivity with
                    // the id, contentType 0 and from 2.
                    ToastUtil.showToast(it.msg)
                    val map1 = HashMap<String, Any>()
                    map1["id"] = id
                    map1["contentType"] = 0
                    map1["from"] = 2
                    Routes.startActivity(
                        mContext,
                        "/module_home/activity/FillInSignInfoActivity", map1
                    )
                }

                else -> ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    @SuppressLint("CheckResult", "NotifyDataSetChanged")
    private fun createLicenseBitmap(type: Int) {
        // Runs on the computation scheduler. It first deletes the old PNG and the same-named file
        // under GlideCacheFolder so the viewer cannot show a stale image, then draws licenseLayout
        // into a bitmap.
        Observable.create<Bitmap> {
            //  每次证书都是新的 要先删除图片 然后再作下一步操作
            FileUtil.delete(File(path + fileName))
            FileUtil.delete(File(cacheDir.path + "/GlideCacheFolder/" + fileName))
            it.onNext(BitmapUtils.convertViewToBitmap(binding.licenseLayout))
        }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Bitmap> {
                override fun onSubscribe(d: Disposable) {
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onNext(bitmap: Bitmap) {
                    // Runs on the main thread. The bitmap is cached so later taps skip rendering,
                    // then the type chooses the action: 0 saves to the album, 1 writes the PNG and
                    // opens the viewer, and 2 writes the PNG and opens the post screen. Any other
                    // type only caches.
                    mBitmap = bitmap
                    binding.changeHeadImg.visible()
                    when (type) {
                        0 -> {
                            saveAlbum(bitmap)
                        }

                        1 -> {
                            FileUtil.saveBitmap(
                                bitmap,
                                path,
                                fileName,
                                Bitmap.CompressFormat.PNG
                            )
                            showImg(path, fileName)
                        }

                        2 -> {
                            FileUtil.saveBitmap(
                                bitmap,
                                path,
                                fileName,
                                Bitmap.CompressFormat.PNG
                            )
                            val map1 = HashMap<String, Any>()
                            map1["licensePath"] = path + fileName
                            Routes.startActivity(
                                mContext,
                                "/module_post/activity/ReleasePostActivity",
                                map1
                            )
                        }
                    }
                }

                // A rendering error emits nothing, so mBitmap stays null and the next tap renders
                // again.
                override fun onError(e: Throwable) {}

                override fun onComplete() {}
            })
    }

    /**
     * 查看证书
     */
    private fun showImg(path: String, fileName: String) {
        // The viewer gets a single local file path, starts at index 0 and uses emptyImg as the
        // bound source view; enableJustLoadHitPage loads only the page being shown.
        val listUrl = ArrayList<String>()
        listUrl.add(path + fileName)
        val builder = TransferConfig.build()
            .setProgressIndicator(ProgressBarIndicator())
            .setIndexIndicator(NumberIndexIndicator())
            .setImageLoader(GlideImageLoader.with(mContext))
            .enableJustLoadHitPage(true)

        // transferee is created lazily on the first view; the configured instance is then shown.
        transferee?.apply(
            builder.setNowThumbnailIndex(0)
                .setSourceUrlList(listUrl)
                .bindImageView(binding.emptyImg)
        )!!.show()
    }

    /**
     * 保存证书
     */
    private fun saveAlbum(bitmap: Bitmap) {
        // Saves the bitmap as a PNG at quality 100, and the success toast follows the call.
        ImageSaveUtil.saveAlbum(
            mContext, bitmap, Bitmap.CompressFormat.PNG, 100, false
        )
        ToastUtil.showToast(R.string.down_license_success)
    }

    private val callback = object : FileSelectCallback {
        override fun onSelectResult(fileType: Int, list: List<FileTypeBean>?) {
            // Acts only for fileType 0 with a non-empty list. The first file is shown in the head
            // image at once, with the default avatar as placeholder, and then uploaded.
            if (fileType == 0 && MyTextUtil.isValidate(list)) {
                val locImgPath = list!![0].path
                binding.licenseHeadImg.glide(
                    mContext,
                    com.jalnevel.module.common.R.mipmap.default_avatar,
                    locImgPath
                )
                uploadAvatarToQiniu(locImgPath)
            }
        }

    }

    /**
     * 七牛云上传头像 调换头像
     */
    private fun uploadAvatarToQiniu(locImgPath: String?) {
        // 上传七牛云
        QiNiuUploadManager().uploadFile("", locImgPath ?: "", object : QiNiuUploadListener {
            override fun progress(
                type: Int,
                progress: Int,
                url: String?,
                mapKey: String,
                path: String
            ) {
                // Only progress callbacks of type 1 carry the uploaded url forward to
                // editLicenseHead; other types are ignored.
                if (type == 1) {
                    editLicenseHead(url)
                }
            }

            override fun errorMsg(msg: String?) {
                // Upload errors only toast the message; the head image keeps the local picture
                // shown earlier.
                ToastUtil.showToast(msg?:"")
            }

        })
    }

    private fun editLicenseHead(avatar: String?) {
        // Sends the new avatar url with the license id and the user id read at construction.
        LoadDialog.show(mContext)
        viewModel.editLicenseHead(
            avatar, id, loginEntity?.basicUserBrief?.id
        ).observe(this) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                ToastUtil.showToast(R.string.change_success)
                // Clearing the cache makes the next view, share or download render the certificate
                // again with the new avatar; on failure the old bitmap stays cached.
                mBitmap = null
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }
    // eventBus
    override fun <T> onEventBusMessage(event: T) {
        super.onEventBusMessage(event)
        // Hides the registration button whenever any sender posts LICENSE_APPLY_SUCC, including
        // applyLicense in this screen.
        if (event is EventMsg<*> && event.type == EventMsg.LICENSE_APPLY_SUCC) {
            binding.studyBtn.gone()
        }
    }

}
