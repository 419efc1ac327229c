/*
 * Lets the user set up an electronic fence for the selected UAV in one of two modes: as a multiple
 * of the current field with height and speed limits (rbA), or as a custom fence drawn in
 * CreateFieldFenceActivity (rbB). On start, init lays out the field-type example and the ratio
 * chips, then getFenceInfo loads any saved fence and setData copies it into the views and fields.
 * Tapping a ratio chip or Save builds a request in submitFenceInfo from mRatio, mSaveMethod,
 * mBusinessType and the inputs. A save also posts DRAW_FIELD_FENCE and finishes the host activity.
 * Deleting and locating talk to other screens through IEventBus messages.
 */
package com.jalnevel.module.fly.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.field.CreateFieldFenceActivity
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.bean.UavFenceEntity
import com.jalnevel.module.fly.databinding.FragmentElectronicFenceBinding
import com.jalnevel.module.fly.databinding.ItemFenceRatioBinding
import com.jalnevel.module.fly.viewmodel.UavViewModel
import com.jalnevel.module.lib_base.utils.FragmentController
import com.jalnevel.module.lib_base.view.LoadDialog

class ElectronicFenceFragment :
    BaseRightFragment<FragmentElectronicFenceBinding>() {
    /**
     * Read from the fragment arguments under the ID key in onCreate.
     */
    private var mId: String? = null

    companion object {
        const val ID = "id"
    }

    /**
     * Last fence returned by the server, set by setData and cleared after a delete. Several
     * buttons and the rbB branch check its fencePoints before acting.
     */
    private var mFenceData: UavFenceEntity? = null
    /**
     * Sent as businessType in rbA mode: 1 when a ratio chip triggers a background submit, 0 when
     * the user saves.
     */
    private var mBusinessType = 0
    /**
     * Sent as method in rbA mode: a chip tap or a polygon save sets 0, editing length or width
     * sets 1. The rbB branch sends 2 instead.
     */
    private var mSaveMethod = 0
    /**
     * Multiplier sent in rbA mode. The first chip (1.5) starts highlighted to match it, and a chip
     * tap or a loaded fence updates it.
     */
    private var mRatio = 1.5

    /**
     * Fallback height and speed shown in the inputs, both at init and when a loaded fence has 0.0
     * for either limit.
     */
    private val DEFAULT_VALUE = 10

    private val viewModel by lazy {
        ViewModelProvider(this)[UavViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mId = arguments?.getString(ID)
    }

    /**
     * init must run before getFenceInfo, so the ratio chips exist when the loaded multiplier is
     * highlighted and the defaults are in place before server values overwrite them.
     */
    override fun onStateCreate() {
        super.onStateCreate()
        init()
        getFenceInfo()
    }


    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // Resets the inputs to defaults before any fence is loaded, so a first save without edits
        // sends 10 for height and speed.
        binding.etHeight.setText(DEFAULT_VALUE.toString())
        binding.etSpeed.setText(DEFAULT_VALUE.toString())
        binding.tvFenceLength.text = ""
        binding.tvFenceWidth.text = ""
        // With no field, the example area is hidden and no ratio chips are built. The
        // chip-highlight loop in getFenceInfo then finds no children.
        if (getField() == null) {
            binding.layoutFieldExample.gone()
        } else {
            // Circle and police fields share the circle example and tip text. Polygon fields also
            // hide the length and width inputs, since their save path does not validate them.
            if (getField()?.fieldCode == EnumFieldType.CIRCLE.type || getField()?.fieldCode == EnumFieldType.POLICE.type) {
                binding.layoutPolygonField.gone()
                binding.tvTip.text =
                    "${getString(EnumFieldType.CIRCLE.desc)}　${getString(R.string.title_only_picture_example)}"
            } else if (getField()?.fieldCode == EnumFieldType.POLYGON.type) {
                binding.layoutCircleField.gone()
                binding.layoutLength.gone()
                binding.layoutWidth.gone()
                binding.tvTip.text =
                    "${getString(EnumFieldType.POLYGON.desc)}　${getString(R.string.title_only_picture_example)}"
            } else {
                // Any other field type, fixed wing included, gets no example picture and no tip.
                binding.layoutCircleField.gone()
                binding.layoutPolygonField.gone()
                binding.tvTip.gone()
            }

            initTopType()
        }

    }

    /**
     * Rebuilds the row of ratio chips. removeAllViews keeps repeated init calls from stacking
     * duplicates.
     */
    private fun initTopType() {
        val topList = listOf("1.5倍", "2.0倍", "2.5倍", "3.0倍")
        binding.linearLayout.removeAllViews()
        for ((index, element) in topList.withIndex()) {
            val mBinding = ItemFenceRatioBinding.inflate(layoutInflater)
            mBinding.tvName.text = element
            // Only the first chip starts highlighted, matching the initial mRatio of 1.5.
            if (index == 0) {
                mBinding.tvName.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_368DFB
                    )
                )
            } else {
                mBinding.tvName.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.jalnevel.module.common.R.color.color_FFFFFF
                    )
                )
            }
            mBinding.tvName.tag = arrayOf(element)
            mBinding.tvName.setOnClickListener {
                // Clears the highlight from every chip before marking the tapped one, so exactly
                // one stays highlighted.
                for (i in 0 until binding.linearLayout.childCount) {
                    val mTextView =
                        binding.linearLayout.getChildAt(i).findViewById<TextView>(R.id.tvName)
                    mTextView?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            com.jalnevel.module.common.R.color.color_FFFFFF
                        )
                    )
                }
                (it as TextView).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_368DFB
                    )
                )
                val tag = it.tag as Array<String>
                // Drops the trailing unit character and parses the rest, e.g. "2.5倍" becomes 2.5.
                // The label must therefore be a number followed by exactly one character.
                mRatio = it.text.toString().subSequence(0, it.text.toString().length - 1)
                    .toString().toDouble()
                mSaveMethod = 0
                mBusinessType = 1
                // Submits at once without save, so no loading dialog is shown and the activity
                // stays open. On success the returned fence is still passed to setData.
                submitFenceInfo(false)
            }
            binding.linearLayout.addView(mBinding.root)
        }
    }

    override fun initListener() {
        super.initListener()
        binding.backImg.setOnClickListener(this)
        binding.tvSave.setOnClickListener(this)
        binding.btToCreateFence.setOnClickListener(this)
        binding.tvFenceLocate.setOnClickListener(this)
        binding.tvFenceModify.setOnClickListener(this)
        binding.tvFenceDelete.setOnClickListener(this)

        // Mirrors the typed length into the preview label and marks the next rbA submit as method
        // 1.
        binding.etLength.afterTextChange {
            binding.tvFenceLength.text = it
            mSaveMethod = 1
        }
        binding.etWidth.afterTextChange {
            binding.tvFenceWidth.text = it
            mSaveMethod = 1
        }
        // Switches the panel between the ratio form (rbA) and the custom fence area (rbB). setData
        // relies on this listener when it checks a button.
        binding.rg.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == binding.rbA.id) {
                binding.linear.visible()
                if (getField() != null) {
                    binding.layoutFieldExample.visible()
                } else {
                    binding.layoutFieldExample.gone()
                }
                binding.btToCreateFence.gone()
                binding.layoutDiyFence.gone()
            } else if (checkedId == binding.rbB.id) {
                binding.linear.gone()
                binding.layoutLength.visible()
                binding.layoutWidth.visible()
                // The edit/locate/delete area replaces the create button only when the loaded
                // fence is a custom one (method 2) with points.
                if (mFenceData != null && !mFenceData?.fencePoints.isNullOrEmpty() && mFenceData?.method == 2) {
                    binding.btToCreateFence.gone()
                    binding.layoutDiyFence.visible()
                } else {
                    binding.btToCreateFence.visible()
                    binding.layoutDiyFence.gone()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Each clickable view is matched by identity against the binding.
        if (v == binding.backImg) {
            FragmentController.popBackStack()
        } else if (v == binding.tvSave) {
            if (binding.rbA.isChecked) {
                val length = binding.etLength.text.toString()
                val width = binding.etWidth.text.toString()
                val height = binding.etHeight.text.toString()
                val speed = binding.etSpeed.text.toString()
                when {
                    // Fixed-wing fields are refused before any request is made.
                    getField()?.fieldCode == EnumFieldType.FIX_WING.type -> {
                        ToastUtil.showToast(getString(R.string.tip_fix_wing_field_do_not_support))
                    }

                    // Polygon saves skip the range checks and always send method 0.
                    getField()?.fieldCode == EnumFieldType.POLYGON.type -> {
                        mBusinessType = 0
                        mSaveMethod = 0
                        submitFenceInfo(true)
                    }

                    else -> {
                        // A missing field gives a null fieldCode, which falls to the inner else
                        // branch and is saved as method 1 without validation.
                        when (getField()?.fieldCode) {
                            EnumFieldType.CIRCLE.type,
                            EnumFieldType.POLICE.type -> {
                                when {
                                    length.toDoubleOrNull()?.let { it < 1.0 || it > 999.0 } ?: true -> {
                                        ToastUtil.showToast(
                                            requireContext(),
                                            getString(R.string.input_correct_length)
                                        )
                                    }

                                    width.toDoubleOrNull()?.let { it < 1.0 || it > 999.0 } ?: true -> {
                                        ToastUtil.showToast(
                                            requireContext(),
                                            getString(R.string.input_correct_width)
                                        )
                                    }

                                    height.toDoubleOrNull()?.let { it < 5.0 || it > 500.0 } ?: true -> {
                                        ToastUtil.showToast(
                                            requireContext(),
                                            getString(R.string.input_correct_height)
                                        )
                                    }

                                    speed.toDoubleOrNull()?.let { it < 2.0 || it > 10.0 } ?: true -> {
                                        ToastUtil.showToast(
                                            requireContext(),
                                            getString(R.string.input_correct_speed)
                                        )
                                    }

                                    else -> {
                                        // mSaveMethod is left as it was, so it is 1 after a length
                                        // or width edit and 0 after a chip tap.
                                        mBusinessType = 0
                                        submitFenceInfo(true)
                                    }
                                }
                            }

                            else -> {
                                mSaveMethod = 1
                                mBusinessType = 0
                                submitFenceInfo(true)
                            }
                        }
                    }
                }
            } else if (binding.rbB.isChecked) {
                // Custom mode only saves an existing fence with points. Otherwise the user is told
                // to create one first.
                if (mFenceData != null && !mFenceData?.fencePoints.isNullOrEmpty()) {
                    submitFenceInfo(true)
                } else {
                    ToastUtil.showToast(getString(R.string.click_button_to_add_fence))
                }
            }
        } else if (v == binding.btToCreateFence) {
            // Without a selected UAV the user is sent to UavListFragment instead of the fence
            // editor.
            getUav()?.let {
                CreateFieldFenceActivity.toActivity(
                    requireContext() as Activity,
                    it,
                    true,
                    binding.flowWarnCheck.isChecked
                )
            } ?: let {
                ToastUtil.showToast(getString(R.string.title_pls_select_uav))
                FragmentController.navigate(
                    R.id.frameContent,
                    UavListFragment::class.java
                )
            }
        } else if (v == binding.tvFenceLocate) {
            if (mFenceData != null && !mFenceData?.fencePoints.isNullOrEmpty()) {
                // The fence entity is passed through the event bus to whichever screen centres the
                // map on it.
                IEventBus.post(EventMsg(EventMsg.LOCATE_FENCE_CENTER, mFenceData))
            }
        } else if (v == binding.tvFenceModify) {
            // Same as creating, but passes the current fence so the editor starts from it.
            // mFenceData may be null here.
            getUav()?.let {
                CreateFieldFenceActivity.toActivity(
                    requireContext() as Activity,
                    it,
                    true,
                    binding.flowWarnCheck.isChecked, mFenceData
                )
            } ?: let {
                ToastUtil.showToast(getString(R.string.title_pls_select_uav))
                FragmentController.navigate(
                    R.id.frameContent,
                    UavListFragment::class.java
                )
            }
        } else if (v == binding.tvFenceDelete) {
            deleteFence()
        }
    }

    /**
     * Method 2 only selects rbB, and the radio listener then shows the custom fence area. Other
     * methods fill the ratio form, replacing a zero height or speed with DEFAULT_VALUE and a null
     * side, width or radius with 0.0.
     */
    private fun setData(mFenceData: UavFenceEntity) {
        this.mFenceData = mFenceData
        if (mFenceData.method == 2) {
            binding.rbB.isChecked = true
        } else {
            binding.rbA.isChecked = true
            binding.etRate.setText(mFenceData.multiplier.toString())
            binding.etHeight.setText(if (mFenceData.heightLimit == 0.0) DEFAULT_VALUE.toString() else mFenceData.heightLimit.toString())
            binding.etSpeed.setText(if (mFenceData.speedLimit == 0.0) DEFAULT_VALUE.toString() else mFenceData.speedLimit.toString())
            binding.etLength.setText(DoubleUtil.retainDecimalPoint(mFenceData.fenceSide ?: 0.0).toString())
            binding.etWidth.setText(DoubleUtil.retainDecimalPoint(mFenceData.fenceWide ?: 0.0).toString())
            binding.tvFenceLength.text =
                "${DoubleUtil.retainDecimalPoint(mFenceData.fenceSide ?: 0.0)}m"
            binding.tvFenceWidth.text =
                "${DoubleUtil.retainDecimalPoint(mFenceData.fenceWide ?: 0.0)}m"
            binding.tvRadius.text =
                "${DoubleUtil.retainDecimalPoint(mFenceData.fenceRadius ?: 0.0)}m"
            // Keeps mRatio in step with the server so the next submit resends the stored
            // multiplier.
            mRatio = mFenceData.multiplier
        }
        // The warning switch is on only when openStatus is exactly 1.
        binding.flowWarnCheck.isChecked = mFenceData.openStatus == 1
    }


    private fun getFenceInfo() {
        // Nothing is loaded until a UAV is selected. A missing field sends a null field id.
        getUav() ?: return
        LoadDialog.show(requireContext())
        viewModel.getFenceInfo(
            getUav()?.id ?: "",
            getField()?.id
        ).observe(this) {
            LoadDialog.dismiss(requireContext())
            // A code of "0" means success. Any other code shows the server message.
            if (it.code == "0") {
                it.data?.let { data ->
                    setData(data)
                    //设置选中倍数
                    for (i in 0 until binding.linearLayout.childCount) {
                        val mTextView =
                            binding.linearLayout.getChildAt(i).findViewById<TextView>(R.id.tvName)
                        val ratioText = mTextView?.text.toString()
                        // Picks the chip whose parsed label equals the stored multiplier exactly,
                        // e.g. "2.0倍" matches 2.0. A value such as 1.75 highlights none.
                        if (ratioText.subSequence(0, ratioText.length - 1)
                                .toString().toDouble() == data.multiplier
                        ) {
                            mTextView?.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_368DFB
                                )
                            )
                        } else {
                            mTextView?.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    com.jalnevel.module.common.R.color.color_FFFFFF
                                )
                            )
                        }
                    }
                    mRatio = data.multiplier
                }

            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        }
    }

    private fun submitFenceInfo(save: Boolean) {
        // LinkedHashMap keeps the keys in the order they are added below.
        val map = LinkedHashMap<String, Any>()
        // Without a selected UAV the user is prompted and no request is made.
        val uav = getUav() ?: run {
            ToastUtil.showToast(getString(R.string.title_pls_select_uav))
            return
        }
        map["uavId"] = uav.id
        map["openStatus"] = if (binding.flowWarnCheck.isChecked) 1 else 0
        if (getField() != null) {
            // The field id is added only when a field exists, so requests without one omit the
            // key.
            map["uavFieldId"] = getField()!!.id
        }
        if (binding.rbA.isChecked) {
            map["multiplier"] = mRatio
            // A blank or unparsable height or speed (such as a lone ".") is sent as 10.0, matching
            // DEFAULT_VALUE; a blank or unparsable side or width is sent as 0.0.
            map["heightLimit"] = binding.etHeight.text.toString().toDoubleOrNull() ?: 10.0
            // A blank or unparsable side or width is sent as 0.0.
            map["fenceSide"] = binding.etLength.text.toString().toDoubleOrNull() ?: 0.0
            map["fenceWide"] = binding.etWidth.text.toString().toDoubleOrNull() ?: 0.0
            map["speedLimit"] = binding.etSpeed.text.toString().toDoubleOrNull() ?: 10.0
            map["method"] = mSaveMethod
            map["businessType"] = mBusinessType
        } else {
            // Custom mode always sends method 2 and businessType 0, plus a copy of the current
            // fence points when there are any. Height, speed and multiplier are not sent.
            map["method"] = 2
            map["businessType"] = 0
            if (mFenceData != null && !mFenceData?.fencePoints.isNullOrEmpty()) {
                map["fencePoints"] = mFenceData!!.fencePoints!!.toMutableList()
            }
        }

        // The loading dialog is shown only for saves, though the observer below dismisses it in
        // both cases.
        if (save) {
            LoadDialog.show(requireContext())
        }
        viewModel.submitFenceInfo(map).observe(this) { it ->
            LoadDialog.dismiss(requireContext())
            if (it.code == "0") {
                it.data?.let { data ->
                    setData(data)
                    // Non-save submits stop after setData. Saves notify other screens, close the
                    // host activity and show a result toast.
                    if (save) {
                        IEventBus.post(EventMsg(EventMsg.DRAW_FIELD_FENCE, data))
                        (requireContext() as Activity).finish()
                        // For polygon fields the toast also warns when the entered height is below
                        // the highest field point. For example, with point heights 30 and 45, an
                        // entered 20 adds the 45 warning. A blank height falls back to 45, which
                        // is not less, so only the plain success toast appears.
                        if (getField()?.fieldCode == EnumFieldType.POLYGON.type) {
                            getField()!!.let { filed ->
                                val heightRange = filed.points.map { point -> point.height }
                                val maxHeight = heightRange.max()
                                val height = binding.etHeight.text.toString()
                                if ((height.toDoubleOrNull() ?: maxHeight) < maxHeight) {
                                    ToastUtil.showToast("${getString(R.string.save_success)}，${getString(R.string.tip_polygon_field_max_height,maxHeight.toString())}")
                                } else {
                                    ToastUtil.showToast(R.string.save_success)
                                }
                            }
                        } else {
                            ToastUtil.showToast(R.string.save_success)
                        }
                    }
                }
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        }
    }

    private fun deleteFence() {
        // Deletes by UAV id alone, sending an empty id when no UAV is selected.
        viewModel.deleteFence(getUav()?.id ?: "").observe(this) {
            LoadDialog.dismiss(requireContext())
            if (it.code == "0") {
                // Clearing mFenceData makes later locate, save-in-rbB and radio checks treat the
                // fence as absent.
                mFenceData = null
                binding.btToCreateFence.visible()
                binding.layoutDiyFence.gone()
                // The whole response is sent with the event so listeners can clear the fence drawn
                // on the map.
                IEventBus.post(EventMsg(EventMsg.REMOVE_FIELD_FENCE, it))
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        }
    }

    /**
     * Any DRAW_FIELD_FENCE event received here closes the host activity, whichever screen posted
     * it.
     */
    override fun <T> onMessageEvent(msgEvent: T) {
        super.onMessageEvent(msgEvent)
        if (msgEvent is EventMsg<*> && msgEvent.type == EventMsg.DRAW_FIELD_FENCE) {
            (requireContext() as Activity).finish()
        }
    }
}
