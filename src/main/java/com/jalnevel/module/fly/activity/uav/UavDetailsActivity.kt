/*
 * Shows the details of one drone, found by the serial number in the launching intent, and lets the
 * user unbind it, open its sub-pages or fetch a recharge link. onCreate sets the title and the
 * unbind action in the title bar, then asks UavViewModel for the details. A successful response is
 * cached in mUavDetailEntity and written into the layout by setDetailData. The click handlers read
 * that cache, so before it is filled the flight figures fall back to "0" and no recharge request
 * is sent. A successful unbind returns RESULT_OK to the caller, which started this screen with
 * REQUESTCODE.
 */
package com.jalnevel.module.fly.activity.uav

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.bean.UavDetailEntity
import com.jalnevel.module.fly.databinding.ActivityUavDetailsBinding
import com.jalnevel.module.fly.viewmodel.UavViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.common.R as CommonR

class UavDetailsActivity : BaseBindingActivity<ActivityUavDetailsBinding>() {
    /**
     * 无人机名称
     */
    private val mName by lazy { intent.getStringExtra(NAME) }

    /**
     * 无人机序列号
     */
    private val mSn by lazy { intent.getStringExtra(SN) }


    /**
     * 是否是平台无人机
     */
    private val mPlatform: Boolean by lazy { intent.getBooleanExtra(PLATFORM, false) }

    /**
     * Last successful detail response; it stays null until getUavDetail receives code "0" with
     * non-null data.
     */
    private var mUavDetailEntity: UavDetailEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The NAME extra becomes the title, then the detail request starts; it runs again each
        // time the activity is created.
        init(mName)

        getUavDetail()
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        // The red right-hand text is the unbind action; unbindUav runs only when the dialog
        // reports confirm as true, so cancelling leaves the binding alone.
        mTitleBar.setRightTextAndColor(
            R.string.cancel_bind,
            CommonR.color.color_F23B34
        ) {

            CommonDialog.show(
                mContext,
                getString(R.string.title_sure_to_unbind_uav), false
            ) { confirm: Boolean ->
                if (confirm) {
                    unbindUav()
                }
            }
        }

        // The recharge button is hidden here, while initListener still registers its click
        // listener.
        binding.tvToRechargeFlow.gone()
    }

    override fun initListener() {
        super.initListener()

        binding.apply {
            layoutFlyRecord.setOnClickListener(this@UavDetailsActivity)
            layoutCommonSet.setOnClickListener(this@UavDetailsActivity)
            layoutDeviceCalibration.setOnClickListener(this@UavDetailsActivity)
            layoutExceptionWaring.setOnClickListener(this@UavDetailsActivity)
            tvToRechargeFlow.setOnClickListener(this@UavDetailsActivity)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        binding.apply {
            // Compares the clicked view by identity with the bound views, and any other view does
            // nothing. Each mSn!! throws if the SN extra is missing; toActivity always supplies
            // it.
            when (v) {
                layoutFlyRecord -> {
                    UavFlyRecordListActivity.toActivity(
                        this@UavDetailsActivity,
                        mSn!!,
                        mUavDetailEntity?.sta?.flyCount?.toString() ?: "0",
                        when (val time = mUavDetailEntity?.sta?.flyTime) {
                            null -> "0"
                            0L -> "0"
                            else -> {
                                TimeUtils.computingTime2(time)
                            }
                        }
                    )
                }

                layoutCommonSet -> {
                    CommonSetActivity.toActivity(
                        this@UavDetailsActivity,
                        mSn!!
                    )
                }

                layoutDeviceCalibration -> {
                    UavCalibrationSelectActivity.toActivity(
                        this@UavDetailsActivity,
                        mSn!!
                    )
                }

                layoutExceptionWaring -> {
                    UavExceptionListActivity.toActivity(
                        this@UavDetailsActivity,
                        mSn!!
                    )
                }

                tvToRechargeFlow -> {
                    getRechargeUrl()
                }
            }
        }
    }

    /**
     * 解绑无人机
     */
    fun unbindUav() = viewModel.unbindUav(mSn!!).observe(this) {
        // Code "0" means success: the server message is shown, RESULT_OK with an empty Intent goes
        // back to the caller, and the screen closes. Any other code shows the message (or "") and
        // the screen stays open.
        if (it.code == "0") {
            ToastUtil.showToast(
                mContext,
                it.msg
            )
            setResult(Activity.RESULT_OK, Intent())
            finish()
        } else {
            ToastUtil.showToast(mContext, it.msg ?: "")
        }
    }

    /**
     * Lazily obtained from this activity's ViewModelProvider; getUavDetail in onCreate is its
     * first use.
     */
    private val viewModel: UavViewModel by lazy {
        ViewModelProvider(this).get(UavViewModel::class.java)
    }

    /**
     * 获取无人机详情
     */
    private fun getUavDetail() =
        viewModel.getUavDetail(mSn!!, if (mPlatform) 1 else 0).observe(this) { result ->
            if (result.code == "0") {
                // The platform flag is sent as 1 or 0. Code "0" with null data leaves both the
                // cache and the views unchanged.
                result.data?.let {
                    mUavDetailEntity = it
                    setDetailData(it)
                }
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }

    /**
     * Fills the views from the base, bind, sta and net sections; null text falls back to "" and a
     * null flight count to "0".
     */
    private fun setDetailData(data: UavDetailEntity) {
        binding.apply {
            tvUavType.text =
                getString(R.string.title_uav_type2, data.base.typeName ?: "")
            tvUavName.text = getString(CommonR.string.title_name, data.base.name)
            infoNumTv.text = getString(R.string.uav_num, data.base.sn ?: "")
            tvModelType.text = getString(R.string.uav_type, data.base.model ?: "")
            tvHardwareVersion.text =
                getString(R.string.hardware_version, data.base.hardwareVersion ?: "")
            tvFirmwareVersion.text =
                getString(R.string.firmware_version, data.base.firmwareVersion ?: "")
            tvDateOfProduction.text = getString(
                R.string.title_date_of_production,
                data.base.uavEnablingTime ?: ""
            )
            // Only the first bound entry's name is shown; a null or empty list leaves tvCoach as
            // it was.
            data.bind?.let {
                if (it.isNotEmpty()) {
                    tvCoach.text = getString(R.string.bind_coach, it[0].name)
                }
            }

            //在线状态
            tvNetStatus.text = if (data.sta.isOnline) getString(CommonR.string.online) else
                getString(
                    CommonR.string.title_offline
                )
            // Online status uses the green colour resource, offline the red one.
            tvNetStatus.setTextColor(
                if (data.sta.isOnline) ContextCompat.getColor(
                    this@UavDetailsActivity,
                    CommonR.color.color_32DE82
                ) else ContextCompat.getColor(
                    this@UavDetailsActivity,
                    CommonR.color.color_E55353
                )
            )
            //飞行架次
            fyNumTv.text =
                getString(R.string.fy_num, data.sta.flyCount?.toString() ?: "0")

            //在线时长
            onlineTimeTv.text = getString(
                R.string.online_time,
                when (val time = data.sta.flyTime) {
                    // Same null-or-zero rule as the fly-record click; for example, a null or 0L
                    // flyTime gives "0".
                    null -> "0"
                    0L -> "0"
                    else -> {
                        TimeUtils.computingTime2(time)
                    }
                }
            )

            //网络信息
            data.net.let {
                // net may be null, and let runs anyway, so operator, iccid and expiry fall back to
                // "" and residual flow to "0".
                tvNetOperator.text =
                    getString(R.string.net_operator, it?.operator ?: "")
                iccidTv.text = getString(R.string.iccid, it?.iccid ?: "")
                remainingPackagesTv.text =
                    getString(R.string.remaining_packages, "${it?.residualFlow ?: "0"}")
                tvPeriodOfValidity.text =
                    getString(CommonR.string.period_of_validity, "${it?.expiredTime ?: ""}")
            }
        }
    }

    /**
     * 获取充值地址
     */
    private fun getRechargeUrl() {
        //获取充值地址
        LoadDialog.show(this)
        // The request needs the iccid from the cached detail; with no detail or no iccid, no
        // request is sent.
        mUavDetailEntity?.net?.iccid?.let { iccid ->
            viewModel.getRechargeUrl(
                iccid
            ).observe(this) { result ->
                LoadDialog.dismiss(this)
                // On success a null URL opens nothing; any other code only shows the server
                // message.
                if (result.code == "0") {
                    result.data?.let {
                        openBrowser(it)
                    }
                } else {
                    ToastUtil.showToast(
                        mContext,
                        result.msg ?: ""
                    )
                }
            }
        }
    }

    /**
     * An ACTION_VIEW intent carrying the parsed URL lets the system choose the app that opens it.
     */
    private fun openBrowser(url: String) {
        val intent = Intent()
        intent.setAction(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }


    companion object {
        const val NAME = "name"
        const val SN = "sn"
        const val PLATFORM = "platform"

        /**
         * Sent with startActivityForResult, so the caller can match the RESULT_OK that a
         * successful unbind returns.
         */
        const val REQUESTCODE = 201

        /**
         * platform 是否是平台无人机
         */
        fun toActivity(
            activity: Activity,
            sn: String,
            name: String,
            platform: Boolean = false,
        ) {
            val intent = Intent(activity, UavDetailsActivity::class.java)
            intent.putExtra(SN, sn)
            intent.putExtra(NAME, name)
            intent.putExtra(PLATFORM, platform)
            // Starting for a result is what lets setResult in unbindUav reach the calling
            // activity.
            activity.startActivityForResult(intent, REQUESTCODE)
        }
    }
}
