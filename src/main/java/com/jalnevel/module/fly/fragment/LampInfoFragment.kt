/*
 * Shows the lamp warning settings for three lamp groups, horizontal, heading and tan speed, and
 * lets the user tick which groups to flag, saving that choice per user in MMKV. onCreate reads the
 * id argument, then onStateCreate runs init before getData. init restores the saved flags and
 * wires the checkboxes, which share the isProgrammaticChange guard and call saveLamp after each
 * user change. getData shows a loading dialog, observes MonitorViewModel.getLampInfo and fills the
 * text views when the result has exactly three lamp entries, or shows the server message
 * otherwise.
 */
package com.jalnevel.module.fly.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.bean.LightColor
import com.jalnevel.module.fly.bean.LightStatus
import com.jalnevel.module.fly.bean.StandardLampEntity
import com.jalnevel.module.fly.databinding.FragmentLampInfoBinding
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MMKVUtils
import com.jalnevel.module.lib_base.view.LoadDialog

class LampInfoFragment : BaseRightFragment<FragmentLampInfoBinding>() {
    private var mId: String? = null
    /**
     * MMKV key for the checkbox flags, built in init; saveLamp is only reached from listeners that
     * init attaches, so it never writes under the empty default.
     */
    private var mKey = ""
    /**
     * Created on first use and scoped to this fragment, so getData's request outlives nothing
     * beyond it.
     */
    private val viewModel: MonitorViewModel by lazy {
        ViewModelProvider(this).get(MonitorViewModel::class.java)
    }
    /**
     * Set true while code changes checkboxes, so listeners fired by those changes return early
     * instead of cascading into each other and saving several times.
     */
    private var isProgrammaticChange = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mId = it.getString(ID)
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
        getData()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // With no logged-in user the id part renders as "null", so all such sessions share one
        // key.
        mKey = "${AccountUtil.getUser()?.basicUserBrief?.id}_devices_lamp_flag"
        val selectString = MMKVUtils.decodeString(mKey)
        // Restores only a three-character value; for example "101" checks horizontal and tan
        // speed, leaves heading off and so leaves cbFullCheck off. Listeners are attached below,
        // so restoring here triggers no saveLamp.
        if (!selectString.isNullOrBlank() && selectString.length==3){
            val cbList = listOf(
                binding.cbHorizontal,
                binding.cbHeading,
                binding.cbTanSpeed
            )
            // Index order matches the list order saveLamp writes: horizontal, heading, tan speed.
            for (i in selectString.indices) {
                cbList[i].isChecked = (selectString[i] == '1')
            }
            binding.cbFullCheck.isChecked = (binding.cbHorizontal.isChecked
                    && binding.cbHeading.isChecked
                    && binding.cbTanSpeed.isChecked)
        }
        // Copies the full-check state to all three boxes under the guard, so their listeners skip
        // work, then saves once.
        binding.cbFullCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isProgrammaticChange) return@setOnCheckedChangeListener
            isProgrammaticChange = true
            binding.cbHorizontal.isChecked = isChecked
            binding.cbHeading.isChecked = isChecked
            binding.cbTanSpeed.isChecked = isChecked
            isProgrammaticChange = false
            saveLamp()
        }
        // Recomputes the full-check box from the three boxes; the guard stops cbFullCheck's
        // listener from pushing its new state back, so unchecking one box clears full-check
        // without unchecking the others.
        binding.cbHorizontal.setOnCheckedChangeListener { _, _ ->
            if (isProgrammaticChange) return@setOnCheckedChangeListener
            val isAllChecked = (binding.cbHorizontal.isChecked
                    && binding.cbHeading.isChecked
                    && binding.cbTanSpeed.isChecked)
            isProgrammaticChange = true
            binding.cbFullCheck.isChecked = isAllChecked
            isProgrammaticChange = false
            saveLamp()
        }
        binding.cbHeading.setOnCheckedChangeListener { _, _ ->
            if (isProgrammaticChange) return@setOnCheckedChangeListener
            val isAllChecked = (binding.cbHorizontal.isChecked
                    && binding.cbHeading.isChecked
                    && binding.cbTanSpeed.isChecked)
            isProgrammaticChange = true
            binding.cbFullCheck.isChecked = isAllChecked
            isProgrammaticChange = false
            saveLamp()
        }
        binding.cbTanSpeed.setOnCheckedChangeListener { _, _ ->
            if (isProgrammaticChange) return@setOnCheckedChangeListener
            val isAllChecked = (binding.cbHorizontal.isChecked
                    && binding.cbHeading.isChecked
                    && binding.cbTanSpeed.isChecked)
            isProgrammaticChange = true
            binding.cbFullCheck.isChecked = isAllChecked
            isProgrammaticChange = false
            saveLamp()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.backImg.setOnClickListener(this)
    }

    // Stores one '1'/'0' flag per lamp checkbox
    private fun saveLamp() {
        // Only horizontal checked gives "100", the format init expects when restoring.
        val mSelectString = listOf(
            binding.cbHorizontal,
            binding.cbHeading,
            binding.cbTanSpeed
        ).joinToString(separator = "") { cb ->
            if (cb.isChecked) "1" else "0"
        }
        MMKVUtils.encode(mKey, mSelectString)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.backImg -> {
                (requireContext() as Activity).finish()
            }
        }
    }

    private fun getData() {
        // Shown before the request and dismissed in the observer on every result, success or
        // failure.
        LoadDialog.show(requireContext())
        // Falls back to an empty id when there is no standard or it has no id; the fragment is the
        // lifecycle owner, so updates stop once it is destroyed.
        viewModel.getLampInfo(getStandard()?.id ?: "").observe(this) {
            LoadDialog.dismiss(requireContext())
            // Code "0" is the only success case; any other code shows msg, or an empty toast when
            // msg is null.
            when (it.code) {
                "0" -> {
                    val lampList: MutableList<StandardLampEntity> =
                        it.data as MutableList<StandardLampEntity>

                    // 是否生成灯光数据
                    if (lampList.isNotEmpty() && lampList.size == 3) {
                        // The first entry feeds the horizontal views and needs four items: 0 and 2
                        // show value plus unit, 1 is a LightColor code and 3 a LightStatus code.
                        // Those two values must parse as Int, and an unknown code shows an empty
                        // description.
                        lampList[0].run {
                            if (this.standardItemVos.size == 4) {
                                standardItemVos.run {
                                    binding.horizontalWarningValue.text =
                                        "${this[0].name}：${this[0].value}${this[0].unit}"
                                    binding.horizontalLampColor.text =
                                        "${this[1].name}：${LightColor.fromCode(this[1].value.toInt())?.description ?: ""}"
                                    binding.horizontalFlickerFrequency.text =
                                        "${this[2].name}：${this[2].value}${this[2].unit}"
                                    binding.horizontalFlickerMode.text =
                                        "${this[3].name}：${LightStatus.fromCode(this[3].value.toInt())?.description ?: ""}"
                                }
                            }
                        }

                        // The second entry uses the same four-item layout for the heading views.
                        lampList[1].run {
                            if (this.standardItemVos.size == 4) {
                                standardItemVos.run {
                                    binding.headingWarningValue.text =
                                        "${this[0].name}：${this[0].value}${this[0].unit}"
                                    binding.headingLampColor.text =
                                        "${this[1].name}：${LightColor.fromCode(this[1].value.toInt())?.description ?: ""}"
                                    binding.headingFlickerFrequency.text =
                                        "${this[2].name}：${this[2].value}${this[2].unit}"
                                    binding.headingFlickerMode.text =
                                        "${this[3].name}：${LightStatus.fromCode(this[3].value.toInt())?.description ?: ""}"
                                }
                            }
                        }

                        // The third entry needs five items: fast and slow warning values first,
                        // then color, frequency and mode, each one index later than in the other
                        // groups. An entry with another item count leaves its views untouched.
                        lampList[2].run {
                            if (this.standardItemVos.size == 5) {
                                standardItemVos.run {
                                    binding.speedFastWarningValue.text =
                                        "${this[0].name}：${this[0].value}${this[0].unit}"
                                    binding.speedSlowWarningValue.text =
                                        "${this[1].name}：${this[1].value}${this[1].unit}"
                                    binding.speedLampColor.text =
                                        "${this[2].name}：${LightColor.fromCode(this[2].value.toInt())?.description ?: ""}"
                                    binding.speedFlickerFrequency.text =
                                        "${this[3].name}：${this[3].value}${this[3].unit}"
                                    binding.speedFlickerMode.text =
                                        "${this[4].name}：${LightStatus.fromCode(this[4].value.toInt())?.description ?: ""}"
                                }
                            }
                        }
                    }
                }

                else -> {
                    ToastUtil.showToast(requireContext(), it.msg ?: "")
                }
            }
        }
    }

    companion object {
        /**
         * Argument key shared by newInstance when writing and onCreate when reading.
         */
        const val ID = "id"

        @JvmStatic
        fun newInstance(classId: String) = LampInfoFragment().apply {
            arguments = Bundle().apply {
                putString(ID, classId)
            }
        }
    }
}
