/*
 * Lets the user pick a training level and a licence type, then saves the choice and hands it back
 * to the caller. A LicenseTrainTypeBean comes in through the intent extra "LicenseTrainTypeBean",
 * and showData puts its option values on the buttons as tags. Clicking a button highlights it
 * within its group and copies its tag into the bean. A 2-column grid lists micro courses from the
 * bean, each opening a detail screen. The confirm button sends the level and licence type through
 * the view model; on code "0" the bean goes back as the activity result and is posted on
 * IEventBus.
 */
package com.jalnevel.module.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.jalnevel.module.common.adapter.MicroVideoListAdapter
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.home.bean.LicenseTrainTypeBean
import com.jalnevel.module.home.databinding.ActivityLicenseTrainTypeBinding
import com.jalnevel.module.home.viewmodel.LicenseTrainTypeViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog

class LicenseTrainTypeActivity : BaseBindingActivity<ActivityLicenseTrainTypeBinding>() {
    /**
     * Created lazily, so the view model is only built when selectTypeSave first runs.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(LicenseTrainTypeViewModel::class.java) }
    /**
     * Shared state for the whole screen: showData fills defaults into it, onClick overwrites its
     * selections, and selectTypeSave sends and returns it. If the extra is missing it stays null,
     * every `?.` write is skipped, and the save sends 0 for both values.
     */
    private var licenseTrainTypeBean: LicenseTrainTypeBean? = null
    private lateinit var microAdapter: MicroVideoListAdapter
    /**
     * Array order matters: showData uses userLevel as an index here, so 0 is small scale and 1 is
     * mid scale.
     */
    private var levelTypeViews = arrayOf<TextView>()
    /**
     * Indexed by userLicenseType in showData, so 0, 1 and 2 map to typeTv1, typeTv2 and typeTv3.
     */
    private var licenseTypeViews = arrayOf<TextView>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.choose_your_uav_license_type)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        licenseTrainTypeBean =
            intent?.getParcelableExtra<LicenseTrainTypeBean>("LicenseTrainTypeBean")
        levelTypeViews = arrayOf(binding.smallScaleTv, binding.midScaleTv)
        // Both arrays must be filled before showData runs, because showData indexes into them.
        licenseTypeViews = arrayOf(binding.typeTv1, binding.typeTv2, binding.typeTv3)
        // The adapter has to exist before showData, which may call setNewInstance on the lateinit
        // microAdapter.
        initRecycler()
        licenseTrainTypeBean?.let { showData(it) }
    }

    private fun initRecycler() {
        val gridLayoutManager = GridLayoutManager(mContext, 2)
        binding.microRecycler.layoutManager = gridLayoutManager
        binding.microRecycler.itemAnimator = null
        // Only the clicked course's id is used; a null id is sent as an empty string.
        microAdapter = MicroVideoListAdapter(mContext) { bean, _, _, _ ->
            Routes.startActivity(
                this@LicenseTrainTypeActivity,
                "/module_course/activity/MicroVideoDetailsActivity",
                hashMapOf("id" to (bean.id ?: ""))
            );
        }
        binding.microRecycler.adapter = microAdapter
    }

    override fun initListener() {
        super.initListener()
        // All six views share this activity's onClick, which tells them apart by comparing against
        // the binding views.
        binding.smallScaleTv.setOnClickListener(this)
        binding.midScaleTv.setOnClickListener(this)
        binding.typeTv1.setOnClickListener(this)
        binding.typeTv2.setOnClickListener(this)
        binding.typeTv3.setOnClickListener(this)
        binding.sureTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.smallScaleTv -> {
                binding.smallScaleTv.setBackgroundResource(R.drawable.type_blue_fill_shape8)
                binding.midScaleTv.setBackgroundResource(R.drawable.gray_fill_shape8)
                binding.smallScaleTv.setTextColor(
                    ContextCompat.getColor(
                        mContext, com.jalnevel.module.common.R.color.theme_color2
                    )
                )
                binding.midScaleTv.setTextColor(
                    ContextCompat.getColor(
                        mContext, com.jalnevel.module.common.R.color.color_333333
                    )
                )
                // The tag is the level value showData stored. A missing tag writes 0; a tag that
                // is not an Int would throw ClassCastException.
                licenseTrainTypeBean?.userLevel = v.tag as Int? ?: 0
            }

            binding.midScaleTv -> {
                binding.smallScaleTv.setBackgroundResource(R.drawable.gray_fill_shape8)
                binding.midScaleTv.setBackgroundResource(R.drawable.type_blue_fill_shape8)
                binding.smallScaleTv.setTextColor(
                    ContextCompat.getColor(
                        mContext, com.jalnevel.module.common.R.color.color_333333
                    )
                )
                binding.midScaleTv.setTextColor(
                    ContextCompat.getColor(
                        mContext, com.jalnevel.module.common.R.color.theme_color2
                    )
                )
                licenseTrainTypeBean?.userLevel = v.tag as Int? ?: 0
            }

            // The three licence buttons form one single-choice group: the chosen one gets the blue
            // background and theme_color2 text, and the other two are reset to gray and
            // color_333333.
            binding.typeTv1 -> {
                binding.typeTv1.setBackgroundResource(R.drawable.type_blue_fill_shape8)
                binding.typeTv2.setBackgroundResource(R.drawable.gray_fill_shape8)
                binding.typeTv3.setBackgroundResource(R.drawable.gray_fill_shape8)
                binding.typeTv1.setTextColor(
                    ContextCompat.getColor(
                        mContext, com.jalnevel.module.common.R.color.theme_color2
                    )
                )
                binding.typeTv2.setTextColor(
                    ContextCompat.getColor(
                        mContext, com.jalnevel.module.common.R.color.color_333333
                    )
                )
                binding.typeTv3.setTextColor(
                    ContextCompat.getColor(
                        mContext, com.jalnevel.module.common.R.color.color_333333
                    )
                )
                licenseTrainTypeBean?.userLicenseType = v.tag as Int? ?: 0
            }

            binding.typeTv2 -> {
                binding.typeTv1.setBackgroundResource(R.drawable.gray_fill_shape8)
                binding.typeTv2.setBackgroundResource(R.drawable.type_blue_fill_shape8)
                binding.typeTv3.setBackgroundResource(R.drawable.gray_fill_shape8)
                licenseTrainTypeBean?.userLicenseType = v.tag as Int? ?: 0
                binding.typeTv1.setTextColor(
                    ContextCompat.getColor(
                        mContext, com.jalnevel.module.common.R.color.color_333333
                    )
                )
                binding.typeTv2.setTextColor(
                    ContextCompat.getColor(
                        mContext, com.jalnevel.module.common.R.color.theme_color2
                    )
                )
                binding.typeTv3.setTextColor(
                    ContextCompat.getColor(
                        mContext, com.jalnevel.module.common.R.color.color_333333
                    )
                )
            }

            binding.typeTv3 -> {
                binding.typeTv1.setBackgroundResource(R.drawable.gray_fill_shape8)
                binding.typeTv2.setBackgroundResource(R.drawable.gray_fill_shape8)
                binding.typeTv3.setBackgroundResource(R.drawable.type_blue_fill_shape8)
                licenseTrainTypeBean?.userLicenseType = v.tag as Int? ?: 0
                binding.typeTv1.setTextColor(
                    ContextCompat.getColor(
                        mContext, com.jalnevel.module.common.R.color.color_333333
                    )
                )
                binding.typeTv2.setTextColor(
                    ContextCompat.getColor(
                        mContext, com.jalnevel.module.common.R.color.color_333333
                    )
                )
                binding.typeTv3.setTextColor(
                    ContextCompat.getColor(
                        mContext, com.jalnevel.module.common.R.color.theme_color2
                    )
                )
            }

            binding.sureTv -> {//选择类型
                selectTypeSave()
            }
        }
    }

    private fun selectTypeSave() {
        LoadDialog.show(mContext);
        // The UAV type is always sent as 0, whatever userUavType the bean holds.
        val uavType: Int = 0
        val level: Int = licenseTrainTypeBean?.userLevel ?: 0
        val licenseType: Int = licenseTrainTypeBean?.userLicenseType ?: 0
        // Each result the LiveData emits closes the loading dialog first, so the dialog is
        // dismissed on both success and failure.
        viewModel.selectTypeSave(uavType, level, licenseType).observe(this) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                // Keeps the returned bean consistent with the uavType of 0 that was just sent.
                licenseTrainTypeBean?.userUavType=0
                val params = HashMap<String, Any>()
                licenseTrainTypeBean?.let { it1 ->
                    params["LicenseTrainTypeBean"] =
                        it1
                }
           // The caller receives the same mutated bean under the same key it passed in, so it can
           // read the new userLevel and userLicenseType.
           setResult(RESULT_OK,Intent().putExtras(Bundle().apply{putParcelable("LicenseTrainTypeBean",licenseTrainTypeBean)}))
                IEventBus.post(IMessageEvent(HomeModuleConfig.SWITCH_LICENSE_TYPE_FLAG, licenseTrainTypeBean))
                finish()
            } else {
                ToastUtil.showToast(it.msg)
            }
        }
    }

    private fun showData(data: LicenseTrainTypeBean?) {
        // Defaults are only filled where a user field is still null, so selections already in the
        // incoming bean are kept.
        binding.uavTypeLayout.tag = data?.uavType
        if (licenseTrainTypeBean?.userUavType == null) {
            licenseTrainTypeBean?.userUavType = data?.uavType ?: 0
        }
        // At least two level values are needed before the buttons get tags. With fewer, no tags
        // are set, and clicking either button writes 0.
        if (data?.levelType?.size ?: 0 >= 2) {
            binding.smallScaleTv.tag = data?.levelType?.get(0)
            binding.midScaleTv.tag = data?.levelType?.get(1)
            if (licenseTrainTypeBean?.userLevel == null) {
                licenseTrainTypeBean?.userLevel = data?.levelType?.get(0) ?: 0
            }
        }
        // At least three licence values are needed; with fewer, the licence buttons stay untagged
        // and any click writes 0.
        if (data?.licenseType?.size ?: 0 >= 3) {
            binding.typeTv1.tag = data?.licenseType?.get(0)
            binding.typeTv2.tag = data?.licenseType?.get(1)
            binding.typeTv3.tag = data?.licenseType?.get(2)
            if (licenseTrainTypeBean?.userLicenseType == null) {
                licenseTrainTypeBean?.userLicenseType = data?.licenseType?.get(0) ?: 0
            }
        }
        // data is the same instance as licenseTrainTypeBean, so this may read the default written
        // just above. It is used as a button index. Example: userLevel 1 means
        // midScaleTv.performClick(), which highlights it and overwrites userLevel with
        // levelType[1]. Any value outside 0..1 skips the click and leaves no level button
        // highlighted.
        val level: Int = data?.userLevel ?: 0
        if (level in 0..<2) {
            // performClick only reaches onClick if initListener has already attached the
            // listeners.
            levelTypeViews.get(level).performClick()
        }
        // Same rule for the licence type: 0, 1 or 2 clicks typeTv1, typeTv2 or typeTv3 and
        // replaces userLicenseType with that button's tag.
        val licenseType: Int = data?.userLicenseType ?: 0
        if (licenseType in 0..<3) {
            licenseTypeViews.get(licenseType).performClick()
        }

        // When microCourses is null or empty, the adapter keeps its initial contents and only the
        // description label is hidden.
        if ((data?.microCourses?.size ?: 0) > 0) {
            microAdapter.setNewInstance(data?.microCourses?.toMutableList())
        } else {
            binding.licenseDesTv.invisible()
        }
    }
}
