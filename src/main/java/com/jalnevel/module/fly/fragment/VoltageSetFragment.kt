/*
 * Edits a UAV's voltage warning, which is either a distance value (type 0) or a battery value
 * (type 1). The entity is taken from the arguments and its current type and value fill the
 * matching input. The radio group switches the type and the visible layout. Save validates the
 * active field, sends id, type and value, and on success updates the entity, posts
 * SET_VOLTAGE_SUCC with it and pops back.
 */
package com.jalnevel.module.fly.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.databinding.FragmentVoltageSetBinding
import com.jalnevel.module.fly.viewmodel.UavViewModel
import com.jalnevel.module.lib_base.utils.FragmentController
import com.jalnevel.module.lib_base.view.LoadDialog

class VoltageSetFragment : BaseRightFragment<FragmentVoltageSetBinding>() {
    companion object {
        /**
         * The argument stored under ID is read as a UavEntity parcelable, not as an id string.
         */
        const val ID: String = "id"
        const val VALUE: String = "value"
    }

    private var mId = ""
    /**
     * Supplies the initial values and, after a successful save, is updated in place and posted to
     * listeners.
     */
    private var mUavEntity:UavEntity? = null
    private var mValue = 0.0
    /**
     * Also decides which input is read on save and which layout setView shows; it stays 0 when
     * there is no entity.
     */
    private var mType = 0 //0距离，1电量

    private val viewModel: UavViewModel by lazy {
        ViewModelProvider(this)[UavViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the entity stays null; when arguments exist but lack the key, !!
        // throws.
        arguments?.let {
             mUavEntity = it.getParcelable<UavEntity>(ID)!!
        }
    }
    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // Only types 0 and 1 prefill the form; any other type leaves both fields empty and mType
        // at 0.
        if (mUavEntity != null && mUavEntity!!.voltageWarningType == 0){
            binding.rbA.isChecked = true
            binding.etLength.setText(mUavEntity?.voltageWarningValue.toString())
            mType = 0
        } else if (mUavEntity != null && mUavEntity!!.voltageWarningType == 1) {
            binding.rbB.isChecked = true
            binding.etBattery.setText(mUavEntity?.voltageWarningValue.toString())
            mType = 1
        }
        // Applies the layout that matches mType after prefilling.
        setView()
    }

    override fun initListener() {
        super.initListener()
        binding.backImg.setOnClickListener(this)
        binding.tvSave.setOnClickListener(this)

        // Only the type changes here; text already typed in the other field is kept.
        binding.rg.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == binding.rbA.id){
                mType = 0
                setView()
            } else if (checkedId == binding.rbB.id){
                mType = 1
                setView()
            }
        }

    }

    /**
     * Type 0 shows layoutVoltage and hides layoutBattery, type 1 does the reverse, and any other
     * value leaves both layouts unchanged.
     */
    private fun setView(){
        if (mType == 0){
            binding.layoutBattery.gone()
            binding.layoutVoltage.visible()
        } else if (mType == 1){
            binding.layoutVoltage.gone()
            binding.layoutBattery.visible()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.backImg -> {
                FragmentController.popBackStack()
            }

            binding.tvSave -> {
                // Only the field for the active type is checked. The battery value must lie in 0
                // to 99 inclusive, so 99 passes and 100 is rejected; the distance value has no
                // range check.
                if (mType == 0 && binding.etLength.text.toString().isBlank()) {
                    ToastUtil.showToast(getString(R.string.input_value_is_blank))
                    return
                }

                if (mType == 1 && binding.etBattery.text.toString().isBlank()) {
                    ToastUtil.showToast(getString(R.string.input_value_is_blank))
                    return
                }

                if (mType == 1 && (binding.etBattery.text.toString().toDouble() < 0 || binding.etBattery.text.toString().toDouble() > 99) ) {
                    ToastUtil.showToast(getString(R.string.ipput_error_pls_correct_input))
                    return
                }

                commitVoltageValue()
            }
        }
    }

    /**
     *编辑无人机电压值或者电量值
     */
    private fun commitVoltageValue() {
        // The request body sends an empty id when there is no entity, and the value is parsed as
        // an Int from the field that matches mType.
        val map = mutableMapOf<String, Any>()
        map["id"] = mUavEntity?.id ?: ""
        map["voltageWarningType"] = mType
        if (mType == 0){
            map["voltageWarningValue"] = binding.etLength.text.toString().toInt()
        }else {
            map["voltageWarningValue"] = binding.etBattery.text.toString().toInt()
        }
        LoadDialog.show(requireContext())
        viewModel.commitVoltageValue(map).observe(this) {
            LoadDialog.dismiss(requireContext())
            // The local entity receives the same parsed value and type before it is posted, so
            // receivers see the saved setting; on failure the page stays open and shows the
            // message.
            if (it.code == "0") {
                if (mType == 0){
                    mUavEntity?.voltageWarningValue = binding.etLength.text.toString().toInt()
                } else {
                    mUavEntity?.voltageWarningValue = binding.etBattery.text.toString().toInt()
                }
                mUavEntity?.voltageWarningType = mType

                IEventBus.post(EventMsg(EventMsg.SET_VOLTAGE_SUCC, mUavEntity))
                FragmentController.popBackStack()
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        }
    }
}
