/*
 * Lets the signed-in user view and change their avatar, real name and ID number, and lets coach
 * accounts on a base tenant sign out. On init the screen's fields are filled from the cached
 * account object. Tapping a row opens either an edit popup or a permission-gated image picker.
 * Every accepted edit goes through updateUserInfo, which calls the view model; on code "0" it
 * writes the changed field back into the cached user, saves it and posts an update event. An
 * avatar change first uploads the picked file to Qiniu and only sends the returned URL once that
 * upload reports completion.
 */
package com.jalnevel.module.home.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.http.QiNiuUploadManager
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.impl.QiNiuUploadListener
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ActivityEditInfoBinding
import com.jalnevel.module.home.databinding.NickChangePopViewBinding
import com.jalnevel.module.home.viewmodel.EditInfoViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingFileActivity
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.impl.FileSelectCallback
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog

class EditInfoActivity : BaseBindingFileActivity<ActivityEditInfoBinding>() {

    /**
     * Read once, lazily; updateUserInfo mutates and saves this same instance, so it stays in step
     * with the edits. Every access uses safe calls, so with no user the fields show empty text and
     * no field is written back.
     */
    private val userBean by lazy {
        AccountUtil.user
    }

    private val viewModel by lazy {
        ViewModelProvider(this)[EditInfoViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.edit_info)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        binding.headImg.glide(
            mContext,
            com.jalnevel.module.common.R.mipmap.default_avatar,
            userBean?.basicUserBrief?.avatar
        )
        // Falls back from real name to mobile phone to empty. For example, with no real name but a
        // phone set, the phone is shown, and it becomes the starting text of the name popup.
        binding.nickNameTv.text =
            userBean?.basicUserBrief?.realName ?: userBean?.basicUserBrief?.mobilePhone ?: ""
        binding.idCardTv.text = userBean?.basicUserBrief?.identity ?: ""
        // The logout button is made visible only when the token and current tenant id are both
        // valid, the role is exactly "COACH" and baseTenant() returns true. Otherwise this code
        // never touches its visibility.
        if (MyTextUtil.isValidate(userBean?.accessToken)) {
            if (MyTextUtil.isValidate(userBean?.basicUserBrief?.currentTenantId)) {
                val role = userBean?.basicUserBrief?.mobileRole?.currentRole
                if ((role ?: "") == "COACH" && userBean?.basicUserBrief?.baseTenant() == true) {
                    binding.logoutBtn.visible()
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.headImgLinear.setOnClickListener(this)
        binding.nameLinear.setOnClickListener(this)
        binding.idCardLinear.setOnClickListener(this)
        binding.logoutBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.headImgLinear) {
            // Android 13 and above ask for READ_MEDIA_IMAGES, older versions for
            // READ_EXTERNAL_STORAGE. Both pass the same callback, and that callback receives the
            // picked files.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                myRequestPermissions(
                    0,
                    callback,
                    arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES),
                    com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title,
                    com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des,
                    1
                )
            } else {
                myRequestPermissions(
                    0,
                    callback,
                    arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE),
                    com.jalnevel.module.lib_base.R.string.get_storage_per_title,
                    com.jalnevel.module.lib_base.R.string.get_storage_per_des,
                    1
                )
            }
        } else if (v == binding.nameLinear) {
            val pop = NickChangePopViewBinding.inflate(layoutInflater)
            pop.editTv.visible()
            pop.editTv2.gone()
            pop.editTv.setText(binding.nickNameTv.text.toString().trim())
            val popManager =
                MyPopupWindowManager(
                    binding.nameLinear,
                    pop.root,
                    object : PopClickListener {
                        override fun result(result: Int, view: View?) {}
                    },
                    getString(R.string.name_change),
                    "",
                    false,
                    "",
                    "",
                    false,
                    true
                ).show()
            // On empty input the popup stays open and a toast is shown, so the user can retry
            // without reopening it.
            pop.sureTv.setOnClickListener {
                val input = pop.editTv.text.toString().trim()
                pop.editTv.setHint(R.string.input_real_name)
                if (MyTextUtil.isValidate(input)) {
                    popManager.dismiss()
                    // The label is updated before the server answers. If the request then fails,
                    // the label keeps the new text while the cached user keeps the old value.
                    binding.nickNameTv.setText(input)

                    updateUserInfo(realName = input)
                } else {
                    ToastUtil.showToast(mContext, R.string.input_real_name)
                }
            }
        } else if (v == binding.idCardLinear) {
            val pop = NickChangePopViewBinding.inflate(layoutInflater)
            pop.editTv.gone()
            pop.editTv2.visible()
            pop.editTv2.setHint(R.string.input_card_num)
            pop.editTv2.setText(binding.idCardTv.text.toString().trim())
            val popManager =
                MyPopupWindowManager(
                    binding.nameLinear,
                    pop.root,
                    object : PopClickListener {
                        override fun result(result: Int, view: View?) {}
                    },
                    getString(R.string.id_card_change),
                    "",
                    false,
                    "",
                    "",
                    false,
                    true
                ).show()
            // Set after show(), so the ID field that receives focus on the next line can take
            // typed input.
            popManager.isFocusable = true
            pop.editTv2.requestFocus()
            pop.sureTv.setOnClickListener {
                val input = pop.editTv2.text.toString().trim()
                // Only the trimmed length is checked, and it must be 15 or 18 characters. For
                // example, 17 characters gives the id_card_error toast and keeps the popup open;
                // the characters themselves are not validated.
                if (MyTextUtil.isValidate(input) && (input.length == 15 || input.length == 18)) {
                    popManager.dismiss()
                    binding.idCardTv.setText(input)

                    updateUserInfo(identity = input)
                } else {
                    ToastUtil.showToast(mContext, R.string.id_card_error)
                }
            }
        }else if (v == binding.logoutBtn) {
            val pop = HintPopViewBinding.inflate(layoutInflater)
            MyPopupWindowManager(
                v,
                pop.root,
                object : PopClickListener {
                    // Only result 0 acts. It clears the stored user, opens the password login
                    // route with flag 1, and finishes this screen. Any other result just closes
                    // the popup.
                    override fun result(result: Int, view: View?) {
                        if (result == 0) {
                            AccountUtil.clearUser()
                            Routes.startActivityFlag(mContext, "/module_user/activity/PwdLoginActivity",
                                HashMap<String, Any>().also {
                                    it["flag"] = 1
                                })
                            finish()
                        }
                    }
                },
                getString(com.jalnevel.module.common.R.string.hint),
                getString(R.string.logout_hint)
            ).show()
        }
    }

    /**
     * A null path is passed on as an empty string. Only a progress callback with type 1 triggers
     * the profile update, using the URL it reports. Other types are ignored, and errors show the
     * message as a toast.
     */
    private fun uploadAvatarToQiniu(locImgPath: String?) {
        QiNiuUploadManager().uploadFile("", locImgPath ?: "",
            object : QiNiuUploadListener {
                override fun progress(type: Int, progress: Int, url: String?, mapKey: String, path: String) {
                    if (type == 1) {
                        updateUserInfo(avatar = url)
                    }
                }

                override fun errorMsg(msg: String?) {
                    ToastUtil.showToast(msg ?: "")
                }
            }
        )
    }

    /**
     * Each caller passes exactly one named argument, so the other two stay null. The result is
     * observed as LiveData with this activity as owner, and the loading dialog is dismissed on any
     * response.
     */
    private fun updateUserInfo(realName: String? = null, avatar: String? = null, identity: String? = null) {
        LoadDialog.show(mContext)
        viewModel.editUserInfo(realName,avatar,identity).observe(this) {
            LoadDialog.dismiss(mContext)
            when (it.code) {
                "0" -> {
                    // Each field is written only when its argument is valid, so the null arguments
                    // from a single-field edit never overwrite the other cached values.
                    if (MyTextUtil.isValidate(realName)) userBean?.basicUserBrief?.realName = realName
                    if (MyTextUtil.isValidate(avatar)) userBean?.basicUserBrief?.avatar = avatar
                    if (MyTextUtil.isValidate(identity)) userBean?.basicUserBrief?.identity = identity
                    AccountUtil.saveUser(userBean)
                    IEventBus.post(IMessageEvent(HomeModuleConfig.UPDATE_USER_INFO_SUCCESS_FLAG, userBean))
                }
                "-20" -> ToastUtil.showToast(mContext, resources.getString(R.string.server_error))
                else -> ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    private val callback = object : FileSelectCallback {
        override fun onSelectResult(
            fileType: Int,
            list: List<FileTypeBean>?
        ) {
            // Acts only for fileType 0 with a non-empty list, and uses just the first item. The
            // new avatar is previewed locally before the upload starts, so the preview stays even
            // if the upload or update fails.
            if (fileType  == 0 && MyTextUtil.isValidate(list)) { //img
                val bean = list!![0]
                binding.headImg.glide(
                    mContext,
                    com.jalnevel.module.common.R.mipmap.default_avatar,
                    bean.path
                )
                uploadAvatarToQiniu(bean.path)
            }
        }
    }
}
