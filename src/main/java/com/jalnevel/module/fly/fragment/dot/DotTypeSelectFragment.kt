/*
 * Collects the name, shape, point count and drone for a flying field inside
 * DotRightContainerActivity, then reports the choices to the rest of the app through IEventBus.
 * onStateCreate first runs init, which copies the drone, shape, name and mDoting state from the
 * host activity into the views. It then starts loading the drone list. Clicks on the shape,
 * point-count and drone rows each open a dropdown popup built from the same
 * PopViewDotFieldTypeBinding layout. Each pick there posts its own EventMsg code (71, 75 or 74).
 * Pressing tvDot ends with finishEdit, which closes the host and posts code 72 with the collected
 * values.
 */
package com.jalnevel.module.fly.fragment.dot

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.ExamStandardEntity
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.field.DotRightContainerActivity
import com.jalnevel.module.fly.adapter.FieldCommonMsgAdapter
import com.jalnevel.module.fly.bean.EnumDotType
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.databinding.FragmentDotTypeSelectBinding
import com.jalnevel.module.fly.databinding.PopViewDotFieldTypeBinding
import com.jalnevel.module.fly.viewmodel.FieldViewModel
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.DensityUtil

/**
 * The context is cast to DotRightContainerActivity throughout, so attaching this fragment to any
 * other activity throws a ClassCastException on first use.
 */
class DotTypeSelectFragment : BaseBindingFragment<FragmentDotTypeSelectBinding>() {

    /**
     * mDotList and mFieldTypeList are filled from the enums each time their popup opens, and the
     * popup click listeners index into them by adapter position.
     */
    private var mDotList: List<EnumDotType>? = null
    private var mFieldTypeList: List<EnumFieldType>? = null
    private var mFieldTypeAdapter: FieldCommonMsgAdapter? = null
    private var mDotTypeAdapter: FieldCommonMsgAdapter? = null
    /**
     * displayWidth and displayHeight are captured once in init; only displayHeight is used, to
     * size every popup list to half the screen height.
     */
    private var displayWidth = 0
    private var displayHeight = 0
    /**
     * Stays empty until getMyUavList gets a non-empty success response, and the drone popup
     * refuses to open while it is empty.
     */
    private var mUavList : MutableList<UavEntity> = mutableListOf()
    /**
     * Seeded from the host activity in init and replaced only when a drone with a different id is
     * picked.
     */
    private var mSelectUav: UavEntity? = null //用户选中的无人机
    private var mStandardList: MutableList<ExamStandardEntity> = mutableListOf()
    private var mSelectStandard: ExamStandardEntity? = null
    /**
     * Never read from the host, so every session starts at TWO_POINT, matching the label set in
     * init.
     */
    private var mDotType: Int = EnumDotType.TWO_POINT.type
    /**
     * Overwritten in init with the host's mFieldType; the default only applies before init runs.
     */
    private var mFieldType: String = EnumFieldType.CIRCLE.type

    private val viewModel by lazy { ViewModelProvider(this)[FieldViewModel::class.java] }
    override fun onStateCreate() {
        super.onStateCreate()
        init()
        getMyUavList()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)

        mSelectUav = (context as DotRightContainerActivity).mSelectUav

        mSelectUav?.let {
            // Label format is the status text in parentheses, then the serial number, e.g.
            // "(Online) SN123".
            binding.tvUavName.text = "(${getString(it.statusStrSource)}) ${it.sn}"
        }

        mFieldType = (context as DotRightContainerActivity).mFieldType
        binding.etName.requestFocus()

        // Scans every shape enum for one whose type equals mFieldType; if none matches,
        // tvFieldType keeps its layout text.
        EnumFieldType.values().toList().onEach {
            if(mFieldType == it.type) {
                binding.tvFieldType.text = getString(it.desc)
            }
        }

        // The point-count title and row are shown only for the CIRCLE shape and are hidden for
        // every other shape.
        binding.tvDotTypeTitle.visibleOrGone((context as DotRightContainerActivity).mFieldType == EnumFieldType.CIRCLE.type)
        binding.layoutDotType.visibleOrGone((context as DotRightContainerActivity).mFieldType == EnumFieldType.CIRCLE.type)

        // With mDoting set, the page shows the edit title and a save label, and greys the shape
        // and point-count rows; initListener also leaves those rows unclickable, so the look and
        // behaviour match.
        if((context as DotRightContainerActivity).mDoting) {
            binding.ivFieldType.gone()
            binding.ivDotType.gone()
            binding.title.text = getString(R.string.title_edit_field)
            binding.tvDot.text = getString(R.string.save)
            binding.layoutFieldType.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_stroke_gray)
            binding.layoutDotType.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_stroke_gray)
            binding.tvFieldType.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_b3b3b3))
            binding.tvDotType.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_b3b3b3))
        }

        binding.etName.setText((context as DotRightContainerActivity).mFieldName)
        binding.tvDotType.text = getString(EnumDotType.TWO_POINT.desc)
        displayWidth = DensityUtil.getDisplayWidth2(requireContext())
        displayHeight = DensityUtil.getDisplayHeight2(requireContext())
    }

    override fun initListener() {
        super.initListener()
        binding.tvDot.setOnClickListener(this)
        binding.layoutUav.setOnClickListener(this)
        // Shape and point-count rows get click handlers only when mDoting is false; the name and
        // drone rows stay active in both modes.
        if(!(context as DotRightContainerActivity).mDoting) {
            binding.layoutDotType.setOnClickListener(this)
            binding.layoutFieldType.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if(v == binding.tvDot) {
            // isBlank rejects names made only of whitespace as well as empty ones.
            if(binding.etName.text.toString().isBlank()) {
                ToastUtil.showToast(com.jalnevel.module.common.R.string.activity_field_edit_please_enter_the_site_name)
            } else {
                //修改中和创建都不需要判断重名
                finishEdit()
            }
        } else if(v == binding.layoutFieldType) { //选择空域形状
            mFieldTypeList = EnumFieldType.values().toMutableList()
            val popBinding = PopViewDotFieldTypeBinding.inflate(layoutInflater)
            val view = popBinding.root
            // showDropDown returns the window that the item and backdrop listeners later dismiss.
            val popWindow = MyPopupWindowManager(v, view, null).showDropDown(v)
            popBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            popBinding.recyclerView.itemAnimator = null
            val params = popBinding.recyclerView.layoutParams as LinearLayout.LayoutParams
            // Half the display height, e.g. 1920 px gives a 960 px list.
            params.height = (displayHeight * 1.0f/2).toInt()
            // Below API 24 the list spans the full width and the view2 backdrop is hidden; from
            // API 24 on it matches the drone row's width and tapping view2 closes the popup.
            if (Build.VERSION.SDK_INT < 24) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                popBinding.view2.gone()
            } else {
                params.width = binding.layoutUav.width
                popBinding.view2.setOnClickListener {
                    popWindow.dismiss()
                }
            }
            popBinding.recyclerView.layoutParams = params

            mFieldTypeAdapter = FieldCommonMsgAdapter(requireContext())
            // A pick updates the label and mFieldType, closes the popup and re-applies the
            // CIRCLE-only visibility of the point-count row. It then posts code 71 with the
            // shape's type string.
            mFieldTypeAdapter?.setOnItemClickListener { _, _, position ->
                binding.tvFieldType.text = getString(mFieldTypeList!![position].desc)
                mFieldType = mFieldTypeList!![position].type
                popWindow.dismiss()

                binding.tvDotTypeTitle.visibleOrGone(mFieldTypeList!![position].type == EnumFieldType.CIRCLE.type)
                binding.layoutDotType.visibleOrGone(mFieldTypeList!![position].type == EnumFieldType.CIRCLE.type)
                IEventBus.post(
                    EventMsg(
                        71,
                        mFieldType
                    )
                )
            }
            popBinding.recyclerView.adapter = mFieldTypeAdapter
            mFieldTypeAdapter?.setNewInstance(mFieldTypeList!!.toMutableList())

        } else if(v == binding.layoutDotType) { //选择点数
            mDotList = EnumDotType.values().toMutableList()
            val popBinding = PopViewDotFieldTypeBinding.inflate(layoutInflater)
            val view = popBinding.root
            val popWindow = MyPopupWindowManager(v, view, null).showDropDown(v)
            popBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            popBinding.recyclerView.itemAnimator = null
            val params = popBinding.recyclerView.layoutParams as LinearLayout.LayoutParams
            params.height = (displayHeight * 1.0f/2).toInt()
            if (Build.VERSION.SDK_INT < 24) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                popBinding.view2.gone()
            } else {
                params.width = binding.layoutUav.width
                popBinding.view2.setOnClickListener {
                    popWindow.dismiss()
                }
            }
            popBinding.recyclerView.layoutParams = params

            mDotTypeAdapter = FieldCommonMsgAdapter(requireContext())
            // A pick stores the point count and posts code 75 with the enum's int type; unlike the
            // shape handler, it does not change any row's visibility.
            mDotTypeAdapter?.setOnItemClickListener { _, _, position ->
                binding.tvDotType.text = getString(mDotList!![position].desc)
                mDotType = mDotList!![position].type
                popWindow.dismiss()
                IEventBus.post(
                    EventMsg(
                        75,
                        mDotList!![position].type)
                )
            }
            popBinding.recyclerView.adapter = mDotTypeAdapter
            mDotTypeAdapter?.setNewInstance(mDotList!!.toMutableList())
        } else if(v == binding.layoutUav) { //选择无人机
            // Nothing opens until getMyUavList has stored a non-empty list.
            if(mUavList.isNullOrEmpty()) return
            val popBinding = PopViewDotFieldTypeBinding.inflate(layoutInflater)
            val view = popBinding.root
            val popWindow = MyPopupWindowManager(v, view, null).showDropDown(v)
            popBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            popBinding.recyclerView.itemAnimator = null
            val params = popBinding.recyclerView.layoutParams as LinearLayout.LayoutParams
            params.height = (displayHeight * 1.0f/2).toInt()
            if (Build.VERSION.SDK_INT < 24) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                popBinding.view2.gone()
            } else {
                params.width = binding.layoutUav.width
                popBinding.view2.setOnClickListener {
                    popWindow.dismiss()
                }
            }
            popBinding.recyclerView.layoutParams = params

            // The drone popup reuses the mDotTypeAdapter field, replacing whatever point-count
            // adapter it held before.
            mDotTypeAdapter = FieldCommonMsgAdapter(requireContext())
            mDotTypeAdapter?.setOnItemClickListener { _, _, position ->
                val uavEntity = mUavList[position]
                // Picking the drone that is already selected (same id) only shows a toast and
                // keeps the selection; the popup closes in both branches.
                if(mSelectUav?.id == uavEntity.id) {
                    ToastUtil.showToast(getString(R.string.title_bring_flying_uav))
                } else {
                    binding.tvUavName.text = "(${getString(uavEntity.statusStrSource)}) ${uavEntity.sn}"
                    mSelectUav = uavEntity
                    // Posts code 74 carrying the newly selected UavEntity.
                    IEventBus.post(
                        EventMsg(
                            74,
                            mSelectUav)
                    )
                }
                popWindow.dismiss()
            }
            popBinding.recyclerView.adapter = mDotTypeAdapter
            mDotTypeAdapter?.setNewInstance(mUavList.toMutableList())
        }
    }

    /**
     * 获取用户的空域列表
     */
    private fun getMyFieldList(fieldName: String) {
        // A code of "0" means success; any other code shows the server message, or an empty string
        // if msg is null. On success, any field whose name equals fieldName exactly blocks with a
        // duplicate-name toast; otherwise, including for an empty list, it proceeds to finishEdit.
        viewModel.getMyFieldList().observe(this) {
            if(it.code == "0") {
                val list = it.data!!
                if(list.isNotEmpty()) {
                    var haveSaveFieldName = false
                    list.onEach { field->
                        if(field.name == fieldName) {
                            haveSaveFieldName = true
                        }
                    }
                    if(haveSaveFieldName) {
                        ToastUtil.showToast(getString(R.string.tip_same_name_field))
                    } else {
                        finishEdit()
                    }
                } else {
                    finishEdit()
                }
            } else {
                ToastUtil.showToast(context, it.msg ?:"")
            }
        }
    }

    private fun getMyUavList() {
        // Sends 1 when the host's mFreeFly flag is set and 0 otherwise.
        viewModel.getMyUavList(
            if((context as DotRightContainerActivity).mFreeFly) 1 else 0
        ).observe(this) {
            if(it.code == "0") {
                // Unchecked cast: data must already be a mutable list at runtime, and a null data
                // with a success code throws here.
                val list = it.data!! as MutableList<UavEntity>
                if(list.isNotEmpty()) {
                    // An empty result shows the bind-drone hint and leaves any previously stored
                    // list in place.
                    mUavList = list
                } else {
                    ToastUtil.showToast(context,  R.string.bind_drone_hint)
                }
            } else {
                ToastUtil.showToast(context, it.msg ?:"")
            }
        }
    }

    /**
     * Activity.finish only schedules the close, so the binding is still readable for the lines
     * after it. The map carries the field name, shape type string, point-count int and the host's
     * mDoting flag, and is posted under code 72.
     */
    private fun finishEdit() {
        (context as DotRightContainerActivity).finish()
        val map = HashMap<String,Any>()
        map["fieldName"] = binding.etName.text.toString()
        map["fieldType"] = mFieldType
        map["fieldDotType"] = mDotType
        map["doting"] = (context as DotRightContainerActivity).mDoting
        IEventBus.post(
            EventMsg(
                72,
                map)
        )
    }

}
