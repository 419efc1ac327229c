/*
 * Displays a class invitation QR code for the signed-in coach and lets the user save the screen to
 * the photo album. The class id and name arrive as intent extras set by toActivity. onCreate fills
 * in the coach header and the date tip, then asks ClassListViewModel for the code. The code comes
 * back as a Base64 image string and is decoded into the QR image view. The download button
 * snapshots the whole window as a JPEG, first asking for storage permission on API levels 23
 * through 32.
 */
package com.jalnevel.module.my_class.activity.coach

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.utils.ImageSaveUtil
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.my_class.R
import com.jalnevel.module.my_class.databinding.ActivityClassQrCodeBinding
import com.jalnevel.module.my_class.viewmodel.ClassListViewModel

class ClassQrCodeActivity : BaseBindingActivity<ActivityClassQrCodeBinding>(false) {
    /**
     * Read lazily from the intent on first use. It is null if the extra was never set, and
     * getClassQrCodeUrl dereferences it with !!.
     */
    private val mClassId by lazy { intent.getStringExtra(CLASS_ID) }
    private val mClassName by lazy { intent.getStringExtra(CLASS_NAME) }
    private val viewModel by lazy { ViewModelProvider(this).get(ClassListViewModel::class.java) }

    companion object {
        private const val TAG = "ClassQrCodeActivity"
        const val CLASS_ID = "classId"
        const val CLASS_NAME = "className"
        fun toActivity(activity: Activity, classId: String, className: String) {
            val intent = Intent(activity, ClassQrCodeActivity::class.java)
            intent.putExtra(CLASS_ID, classId)
            intent.putExtra(CLASS_NAME, className)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(null, true, true)
        getClassQrCodeUrl()
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Requires a signed-in user whose basic brief is present, because both are dereferenced
        // with !! here and again for the name below.
        binding.imgCoachAvatar.glide(
            mContext,
            com.jalnevel.module.common.R.mipmap.default_avatar,
            AccountUtil.user!!.basicUserBrief!!.avatar
        )
        binding.tvCoachName.text =
            AccountUtil.user!!.basicUserBrief!!.realName + mContext.getString(
                com.jalnevel.module.common.R.string.title_coach
            )
        binding.tvClassName.text =
            mContext.getString(R.string.title_invite_to_join_class, mClassName)
        // Embeds the current day, formatted as a two-digit month and day with Chinese unit
        // characters, into the tip string.
        binding.tvTip.text = getString(
            R.string.tip_class_qr_code,
            timestampToString(System.currentTimeMillis(), "MM月dd日")
        )
    }

    override fun initListener() {
        super.initListener()
        binding.imgBack.setOnClickListener(this)
        binding.tvDownload.setOnClickListener(this)
        binding.tvShare.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack -> onBackPressed()

            binding.tvDownload -> {
                // Runtime permission is requested only from API 23 up to 32. Below 23 it is
                // granted at install time, and from 33 on WRITE_EXTERNAL_STORAGE no longer
                // applies, so the save runs at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        com.jalnevel.module.lib_base.R.string.get_storage_per_title,
                        com.jalnevel.module.lib_base.R.string.get_storage_per_des
                    ) {
                        getWindowBitmapPath()
                    }
                } else {
                    getWindowBitmapPath()
                }
            }

            binding.tvShare -> {
            }

        }
    }

    /**
     * Draws the decor view onto a bitmap of the same size, so the saved picture includes the
     * header, the QR code and the tip exactly as shown. It is saved as a JPEG at quality 80.
     */
    private fun getWindowBitmapPath(): Uri? {
        val decorView = window?.decorView
        val decorViewBitmap = Bitmap.createBitmap(
            decorView?.width ?: 0,
            decorView?.height ?: 0,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(decorViewBitmap)
        decorView?.draw(canvas)
        val path = ImageSaveUtil.saveAlbum(
            mContext,
            decorViewBitmap,
            Bitmap.CompressFormat.JPEG,
            80,
            true
        )
        ToastUtil.showToast(getString(com.jalnevel.module.common.R.string.title_save_phone_picture_succ))
        return path
    }

    private fun getClassQrCodeUrl() {
        LoadDialog.show(mContext)
        // The loading dialog opened above is closed in the observer. A response code of "0" means
        // success and carries the Base64 data; any other code shows the server message, or an
        // empty toast if it is null.
        viewModel.getClassQrCodeUrl(mClassId!!).observe(this) { response ->
            LoadDialog.dismiss(mContext)
            when (response.code) {
                "0" -> {
                    convertBase64ToPic(response.data!!)
                }

                else -> {
                    ToastUtil.showToast(mContext, response.msg ?: "")
                }
            }
        }
    }

    private fun convertBase64ToPic(base64: String) {
        // Drop a data URI prefix such as "data:image/png;base64," if present
        val base64Str = if (base64.contains(",")) {
            // Keeps the piece after the first comma, so "data:image/png;base64,AAA" yields "AAA".
            base64.split(",")[1]
        } else {
            base64
        }

        val bytes = Base64.decode(base64Str, Base64.DEFAULT)
        // BitmapFactory returns null for bytes that are not a decodable image, which leaves the QR
        // view empty.
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        binding.imgQrCode.setImageBitmap(bitmap)
    }
}
