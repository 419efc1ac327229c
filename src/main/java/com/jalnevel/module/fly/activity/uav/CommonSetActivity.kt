/*
 * Shows and edits one drone's general flight configuration, picked by the serial number passed in
 * the launching Intent. On start the fields are disabled, the config is loaded through
 * UavViewModel, and setData copies it into fields and views. The title bar's right button first
 * enables editing, then submits. Picker fields open a ListDialog: the chosen list position is kept
 * as an index and mapped to the code the server uses, and setData maps server codes back to
 * positions. submit checks the text inputs, builds a GeneralConfigBean and posts it; a successful
 * save returns the screen to view mode.
 */
package com.jalnevel.module.fly.activity.uav

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.bean.CommonSetBean
import com.jalnevel.module.fly.bean.GeneralConfigBean
import com.jalnevel.module.fly.databinding.ActivityCommonSetBinding
import com.jalnevel.module.fly.utils.EditUtils
import com.jalnevel.module.fly.view.ListDialog
import com.jalnevel.module.fly.viewmodel.UavViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog

/**
 * Pickers and toggles keep their value in the fields below, while the numeric inputs are read
 * straight from their text boxes at submit time.
 */
class CommonSetActivity : BaseBindingActivity<ActivityCommonSetBinding>() {

    /**
     * Read lazily from the SN extra; it is null when the activity is started without it, and
     * getGeneralConfig force-unwraps it.
     */
    private val serialNumber: String? by lazy { intent.getStringExtra(SN) }
    private val viewModel: UavViewModel by lazy { ViewModelProvider(this)[UavViewModel::class.java] }
    private var isSave = false
    val TAG = "CommonSetActivity"

    companion object {
        const val SN = "sn"
        const val ID = "id"

        /**
         * Sets the SN extra that serialNumber reads.
         */
        fun toActivity(activity: Activity, sn: String) {
            val intent = Intent(activity, CommonSetActivity::class.java)
            intent.putExtra(SN, sn)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.common_set)
    }

    /**
     * Ranges and the disabled state are applied before the load, so the fetched values land in
     * read-only fields.
     */
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mTitleBar.setRightText(
            com.jalnevel.module.common.R.string.title_modify
        ) {
            // isSave false means view mode. The first tap enables the fields and relabels the
            // button. The next tap submits. The flag is cleared only when the save succeeds.
            if (isSave) {
                submit()
            } else {
                mTitleBar.setRightText2(com.jalnevel.module.common.R.string.title_save)
                setViewEnable(true)
                isSave = true
            }
        }
        setEditRange()
        setViewEnable(false)
        initListener()
        getGeneralConfig()
    }

    /**
     * The activity itself is the listener, so every tap goes through onClick; the edit texts are
     * not registered because submit reads their text directly.
     */
    override fun initListener() {
        binding.rtkCheckImg.setOnClickListener(this)
        binding.batteryAlarmImg.setOnClickListener(this)
        binding.xhModeCTv.setOnClickListener(this)
        binding.controlETv.setOnClickListener(this)
        binding.safeETv.setOnClickListener(this)
        binding.safeETv2.setOnClickListener(this)
    }

    /** RTK状态选择 */
    var nameMonitorRtkSheild = 0
    /**
     * climbIndex is filled from climbType in setData and sent back unchanged in submit; nothing in
     * this screen changes it.
     */
    var climbIndex = 0
    var cycleIndex = 0
    val climbMode = arrayOf("倾斜爬升", "垂直爬升")
    val cycleMode = arrayOf("切人点", "起始点")
    /**
     * These defaults are also the fallbacks setData uses when the bean or a field is null.
     */
    var uavRthAltitLimit = 15
    var uavFlightAltitLimit = 500
    var uavRthSpeedLimit = 5

    /** rc失联响应下拉框：无动作、悬停、直线返航 */
    var rcLostActionIndex = 0
    /**
     * Positions in this array are dialog positions; the server codes are 0, 2 and 3, mapped in
     * setDialog and setData.
     */
    val rcLostAction = arrayOf("无动作", "悬停", "直线返航")

    /** B电池电压报警值 */
    var uavVolatgeBValue = 50

    /**
     * 电池B动作：0无动作、1声光告警、3直线返航
     * 下拉框：无动作、声光告警、直线返航
     */
    var uavVolatgeBActionIndex = 0
    /**
     * bActionIndex is the dialog position and uavVolatgeBActionIndex the server code, e.g.
     * position 2 pairs with code 3.
     */
    var bActionIndex = 0
    val uavVolatgeBAction = arrayOf("无动作", "声光告警", "直线返航")

    /** A电池电压报警值 */
    var uavVolatgeAValue = 10

    /**
     * 电池A动作：1声光告警、3直线返航、4降落
     * 下拉框：声光告警、直线返航、降落
     */
    var uavVolatgeAction = 0
    /**
     * The defaults are a matching pair: code 4 is the third entry, position 2.
     */
    var uavVolatgeAActionIndex = 4
    var aActionIndex = 2
    val uavVolatgeAAction = arrayOf("声光告警", "直线返航", "降落")

    override fun onClick(v: View?) {
        if (v == binding.rtkCheckImg) {
            // RTK状态
            if (nameMonitorRtkSheild == 0) {
                nameMonitorRtkSheild = 1
            } else if (nameMonitorRtkSheild == 1) {
                nameMonitorRtkSheild = 0
            }
            binding.rtkCheckImg.setImageDrawable(
                if (nameMonitorRtkSheild == 1)
                    ContextCompat.getDrawable(mContext, R.mipmap.uav_check_img_press)
                else
                    ContextCompat.getDrawable(mContext, R.mipmap.uav_check_img)
            )
        } else if (v == binding.xhModeCTv) {
            // 巡航模式切换
            val list: MutableList<CommonSetBean> = ArrayList()
            for (i in cycleMode.indices) {
                val bean = CommonSetBean()
                bean.isSelect = (i == cycleIndex)
                bean.txt = (cycleMode[i])
                list.add(bean)
            }
            setDialog(1, list)
        } else if (v == binding.controlETv) {
            // rc失联响应
            val list: MutableList<CommonSetBean> = ArrayList()
            for (i in rcLostAction.indices) {
                val bean = CommonSetBean()
                // Marks the selection by lostActionIndex, the position, not by rcLostActionIndex,
                // the server code.
                bean.isSelect = (i == lostActionIndex)
                bean.txt = (rcLostAction[i])
                list.add(bean)
            }
            setDialog(2, list)
        } else if (v == binding.batteryAlarmImg) {
            // 电池电压报警开关
            if (uavVolatgeAction == 0) {
                uavVolatgeAction = 1
            } else if (uavVolatgeAction == 1) {
                uavVolatgeAction = 0
            }
            binding.batteryAlarmImg.setImageDrawable(
                if (uavVolatgeAction == 1)
                    ContextCompat.getDrawable(mContext, R.mipmap.uav_check_img)
                else
                    ContextCompat.getDrawable(mContext, R.mipmap.uav_check_img_press)
            )
        } else if (v == binding.safeETv) {
            // 电池B报警动作
            val list: MutableList<CommonSetBean> = ArrayList()
            for (i in uavVolatgeBAction.indices) {
                val bean = CommonSetBean()
                bean.isSelect = (i == bActionIndex)
                bean.txt = (uavVolatgeBAction[i])
                list.add(bean)
            }
            setDialog(3, list)
        } else if (v == binding.safeETv2) {
            // 电池A报警动作
            val list: MutableList<CommonSetBean> = ArrayList()
            for (i in uavVolatgeAAction.indices) {
                val bean = CommonSetBean()
                bean.isSelect = (i == aActionIndex)
                bean.txt = (uavVolatgeAAction[i])
                list.add(bean)
            }
            setDialog(4, list)
        }
    }

    /**
     * 1 模式切换 2 rc失联响应 3 电池B动作 4 电池A动作
     */
    private fun setDialog(type: Int, list: MutableList<CommonSetBean>) {
        val dialog = ListDialog(mContext, type, list)
        dialog.show()
        dialog.setOnItemClickListener(object : ListDialog.OnItemClickListener {
            override fun onItemClickListener(type: Int, p: Int, data: CommonSetBean) {
                when (type) {
                    1 -> {
                        cycleIndex = p
                        binding.xhModeCTv.text = data?.txt ?: ""
                    }

                    2 -> {
                        // rc失联响应：0无动作、1悬停、2直线返航
                        lostActionIndex = p
                        when (lostActionIndex) {
                            0 -> rcLostActionIndex = 0
                            1 -> rcLostActionIndex = 2
                            2 -> rcLostActionIndex = 3
                        }
                        binding.controlETv.text = data?.txt ?: ""
                    }

                    3 -> {
                        // 电池B报警动作
                        bActionIndex = p
                        when (bActionIndex) {
                            0 -> uavVolatgeBActionIndex = 0
                            1 -> uavVolatgeBActionIndex = 1
                            2 -> uavVolatgeBActionIndex = 3
                            3 -> uavVolatgeBActionIndex = 5
                        }
                        binding.safeETv.text = data?.txt ?: ""
                    }

                    4 -> {
                        // 电池A报警动作
                        aActionIndex = p
                        when (aActionIndex) {
                            0 -> uavVolatgeAActionIndex = 1
                            1 -> uavVolatgeAActionIndex = 3
                            2 -> uavVolatgeAActionIndex = 4
                            3 -> uavVolatgeAActionIndex = 5
                        }
                        binding.safeETv2.text = data?.txt ?: ""
                    }
                }
            }
        })
    }

    /**
     * The loading dialog is dismissed on every result; code "0" means success, and any other code
     * shows the returned message.
     */
    private fun getGeneralConfig() {
        LoadDialog.show(this, false)
        viewModel.getGeneralConfig(serialNumber!!)
            .observe(this) { result ->
                LoadDialog.dismiss(this)
                if (result.code == "0") {
                    setData(result.data)
                } else {
                    ToastUtil.showToast(mContext, result.msg ?: "")
                }
            }
    }

    /**
     * The dialog position for rcLostAction, kept in step with rcLostActionIndex.
     */
    var lostActionIndex = 0
    /**
     * Each server code is mapped back to a dialog position; a code with no branch leaves the
     * position it already had, starting at 0 for the RC and battery B lists and at 2 for battery
     * A.
     */
    private fun setData(bean: GeneralConfigBean?) {
        nameMonitorRtkSheild = bean?.nameMonitorRtkSheild ?: 0
        binding.rtkCheckImg.setImageDrawable(
            if (nameMonitorRtkSheild == 1)
                ContextCompat.getDrawable(mContext, R.mipmap.uav_check_img_press)
            else
                ContextCompat.getDrawable(mContext, R.mipmap.uav_check_img)
        )
        climbIndex = bean?.climbType ?: 0
        cycleIndex = bean?.cycleMode ?: 0
        // cycleMode from the server is used directly as a position in the two-entry cycleMode
        // array.
        binding.xhModeCTv.text = cycleMode[cycleIndex]
        uavRthAltitLimit = bean?.uavRthAltitLimit ?: 15
        binding.returnHeightETv.setText(uavRthAltitLimit.toString())
        uavFlightAltitLimit = bean?.uavFlightAltitLimit ?: 500
        binding.heightLimitETv.setText(uavFlightAltitLimit.toString())
        uavRthSpeedLimit = bean?.uavRthSpeedLimit ?: 5
        binding.returnSpeedETv.setText(uavRthSpeedLimit.toString())
        rcLostActionIndex = bean?.rcLostAction ?: 0
        // Example: server code 3 gives position 2, the third entry.
        when (rcLostActionIndex) {
            0 -> lostActionIndex = 0
            2 -> lostActionIndex = 1
            3 -> lostActionIndex = 2
        }
        binding.controlETv.text = rcLostAction[lostActionIndex]
        uavVolatgeAction = bean?.uavVolatgeAction ?: 0
        // Tests the bean rather than the field just set; with a null bean both give the pressed
        // image.
        binding.batteryAlarmImg.setImageDrawable(
            if (bean?.uavVolatgeAction == 1)
                ContextCompat.getDrawable(mContext, R.mipmap.uav_check_img)
            else
                ContextCompat.getDrawable(mContext, R.mipmap.uav_check_img_press)
        )
        uavVolatgeBValue = bean?.uavVolatgeBValue ?: 50
        binding.batteryETv.setText(uavVolatgeBValue.toString())
        uavVolatgeBActionIndex = bean?.uavVolatgeBAction ?: 0
        when (uavVolatgeBActionIndex) {
            0 -> bActionIndex = 0
            1 -> bActionIndex = 1
            3 -> bActionIndex = 2
        }
        binding.safeETv.text = uavVolatgeBAction[bActionIndex]
        uavVolatgeAValue = bean?.uavVolatgeAValue ?: 10
        binding.batteryETv2.setText(uavVolatgeAValue.toString())
        uavVolatgeAActionIndex = bean?.uavVolatgeAAction ?: 4
        when (uavVolatgeAActionIndex) {
            1 -> aActionIndex = 0
            3 -> aActionIndex = 1
            4 -> aActionIndex = 2
        }
        binding.safeETv2.text = uavVolatgeAAction[aActionIndex]
    }

    /**
     * EditUtils.setRegion gets two bounds for each input, e.g. 40 and 90 for the battery B value
     * in batteryETv and 10 and 30 for the battery A value in batteryETv2.
     */
    private fun setEditRange() {
        EditUtils.setRegion(0, 500, binding.returnHeightETv)
        EditUtils.setRegion(3, 500, binding.heightLimitETv)
        EditUtils.setRegion(2, 10, binding.returnSpeedETv)
        EditUtils.setRegion(40, 90, binding.batteryETv)
        EditUtils.setRegion(10, 30, binding.batteryETv2)
    }

    /**
     * The checks run in order and stop at the first empty input with its own toast; nothing is
     * sent until all five have text.
     */
    private fun submit() {
        val returnHeight = binding.returnHeightETv.text.toString().trim()
        val heightLimit = binding.heightLimitETv.text.toString().trim()
        val returnSpeed = binding.returnSpeedETv.text.toString().trim()
        // batteryData1 is the battery B value and batteryData2 the battery A value; see their
        // assignments below.
        val batteryData1 = binding.batteryETv.text.toString().trim()
        val batteryData2 = binding.batteryETv2.text.toString().trim()
        if (MyTextUtil.isEmpty(returnHeight)) {
            ToastUtil.showToast(R.string.input_return_height)
        } else if (MyTextUtil.isEmpty(heightLimit)) {
            ToastUtil.showToast(R.string.input_height_limit)
        } else if (MyTextUtil.isEmpty(returnSpeed)) {
            ToastUtil.showToast(R.string.input_return_speed)
        } else if (MyTextUtil.isEmpty(batteryData1)) {
            ToastUtil.showToast(R.string.input_battery)
        } else if (MyTextUtil.isEmpty(batteryData2)) {
            ToastUtil.showToast(R.string.input_battery2)
        } else {
            val bean = GeneralConfigBean().apply {
                // The serial number that loaded the config is sent back as cpuId.
                cpuId = serialNumber
                // The this@CommonSetActivity label is needed because the apply receiver has
                // properties of the same name; without it the bean's property would be assigned to
                // itself.
                nameMonitorRtkSheild = this@CommonSetActivity.nameMonitorRtkSheild
                climbType = climbIndex
                uavFlightAltitLimit = heightLimit.toInt()
                uavRthAltitLimit = returnHeight.toInt()
                uavRthSpeedLimit = returnSpeed.toInt()
                uavVolatgeAction = this@CommonSetActivity.uavVolatgeAction
                uavVolatgeAAction = uavVolatgeAActionIndex
                uavVolatgeAValue = batteryData2.toInt()
                uavVolatgeBAction = uavVolatgeBActionIndex
                uavVolatgeBValue = batteryData1.toInt()
                cycleMode = this@CommonSetActivity.cycleIndex
                rcLostAction = rcLostActionIndex
            }
            postGeneralConfig(bean)
        }
    }


    /**
     * The bean is logged as JSON before sending. On code "0" the screen returns to view mode and
     * the button label becomes R.string.change. On failure isSave stays true, so the fields stay
     * editable and the next tap submits again.
     */
    private fun postGeneralConfig(bean: GeneralConfigBean) {
        Log.d(TAG, GsonBuilder().create().toJson(bean))
        LoadDialog.show(mContext, false)
        viewModel.postGeneralConfig(bean)
            .observe(this) {
                LoadDialog.dismiss(mContext)
                if (it.code == "0") {
                    ToastUtil.showToast(R.string.save_success)
                    isSave = false
                    mTitleBar.setRightText2(R.string.change)
                    setViewEnable(false)
                } else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
    }

    /**
     * Covers all eleven inputs that onClick and submit use; disabled views do not deliver clicks,
     * so pickers and toggles do not react in view mode.
     */
    private fun setViewEnable(isEnabled: Boolean) {
        binding.rtkCheckImg.isEnabled = isEnabled
        binding.xhModeCTv.isEnabled = isEnabled
        binding.returnHeightETv.isEnabled = isEnabled
        binding.heightLimitETv.isEnabled = isEnabled
        binding.returnSpeedETv.isEnabled = isEnabled
        binding.controlETv.isEnabled = isEnabled
        binding.batteryAlarmImg.isEnabled = isEnabled
        binding.batteryETv.isEnabled = isEnabled
        binding.safeETv.isEnabled = isEnabled
        binding.batteryETv2.isEnabled = isEnabled
        binding.safeETv2.isEnabled = isEnabled
    }
}
