/*
 * Shows a row of field-type tabs above a pull-to-refresh list of fields, where the user can
 * search, rename, calibrate or delete a field, or pick one to switch to. init builds the adapter
 * and the tabs, and the tabs set mFieldCode before onStateCreate requests the first list. Each tab
 * tap, pull-down refresh or matching event runs getFieldList again for the selected code. The
 * server result is kept in mFieldList, sorted so the current field comes first, and the search box
 * filters that list locally without a request. Picking, deleting or renaming a field posts an
 * EventMsg through IEventBus, and incoming create and delete events reload the list.
 */
package com.jalnevel.module.fly.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.hideKeyBoard
import com.jalnevel.module.common.ktx.openKeyBoard
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.field.FieldCalibrationActivity
import com.jalnevel.module.fly.activity.field.FieldDotActivityV2
import com.jalnevel.module.fly.activity.uav.MyUavActivity
import com.jalnevel.module.fly.adapter.MyFieldAdapter2
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.fly.databinding.ClassNameItemBinding
import com.jalnevel.module.fly.databinding.FragmentFieldListBinding
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import com.jalnevel.module.lib_base.utils.FragmentController
import com.jalnevel.module.lib_base.view.LoadDialog
import org.json.JSONException

/**
 * Acts as its own refresh listener, so pulling the list down calls onRefresh.
 */
class FieldListFragment() : BaseRightFragment<FragmentFieldListBinding>(),
    OnRefreshListener {
    // The type is kept in the arguments, so a page that the system recreates lists the same
    // fields.
    constructor(type: Int) : this() {
        arguments = Bundle().apply { putInt("type", type) }
    }

    /**
     * Read from the arguments on every access. requireArguments throws IllegalStateException if
     * the fragment has no arguments, so the Int constructor must have been used. The value is sent
     * as the third filter in getFieldList.
     */
    private val type: Int get() = requireArguments().getInt("type")


    /**
     * 当前选中的类型
     */
    private var mFieldCode = EnumFieldType.CIRCLE.type
    private lateinit var mAdapterMyField: MyFieldAdapter2
    /**
     * Last unfiltered server result for the selected tab; the search box filters this list in
     * memory instead of sending a new request.
     */
    private var mFieldList = mutableListOf<FieldInfoEntity>()
    /**
     * Latest search text. It filters locally and is also sent with every getFieldList request, so
     * a refresh asks the server for matching fields only.
     */
    private var mKeywords: String? = null
    /**
     * Created on first use and scoped to this fragment through ViewModelProvider(this).
     */
    private val viewModel: MonitorViewModel by lazy {
        ViewModelProvider(this).get(MonitorViewModel::class.java)
    }

    override fun onStateCreate() {
        super.onStateCreate()
        // init must run first so the tabs have fixed mFieldCode and the adapter exists before the
        // first response reaches its observer.
        init(true)
        getFieldList()
    }


    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        initRecycler()
        initTopType()
    }

    private fun initTopType() {
        val enumFieldTypes = EnumFieldType.values().toList()
        // Clearing the row first keeps a repeated init from adding a second set of tabs.
        binding.classLinear.removeAllViews()
        enumFieldTypes.forEachIndexed { index, classType ->
            val view = ClassNameItemBinding.inflate(layoutInflater)
            view.classNameTv.text = getString(classType.desc)
            // The first tab starts highlighted. If a current field exists, the block below can
            // move the highlight to another tab.
            if (index == 0) {
                view.classNameTv.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.color_368DFB
                    )
                )
            } else {
                view.classNameTv.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), com.jalnevel.module.common.R.color.color_FFFFFF
                    )
                )
            }
            // The type code is wrapped in a one-element array, and the click handler unwraps
            // element 0 to get mFieldCode back.
            view.classNameTv.tag = arrayOf(classType.type)
            view.classNameTv.setOnClickListener { v ->
                for (i in 0 until binding.classLinear.childCount) {
                    val child = binding.classLinear.getChildAt(i)
                    val classNameTv = child.findViewById<TextView>(R.id.class_name_tv)
                    classNameTv?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), com.jalnevel.module.common.R.color.color_FFFFFF
                        )
                    )
                }
                (v as TextView).setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.color_368DFB
                    )
                )
                mFieldCode = (v.tag as kotlin.Array<*>)[0] as String
                getFieldList()
            }
            binding.classLinear.addView(view.root)


            // When a current field exists, the tab whose position equals its fieldCode parsed as
            // an Int becomes selected; for example fieldCode "2" selects the third tab. The reset
            // loop only reaches tabs added so far, but later tabs are added white anyway because
            // their index is above 0.
            getField()?.let {
                if (index == it.fieldCode.toInt()) {
                    mFieldCode = it.fieldCode
                    for (i in 0 until binding.classLinear.childCount) {
                        val child = binding.classLinear.getChildAt(i)
                        val classNameTv = child.findViewById<TextView>(R.id.class_name_tv)
                        classNameTv?.setTextColor(
                            ContextCompat.getColor(
                                requireContext(), com.jalnevel.module.common.R.color.color_FFFFFF
                            )
                        )
                    }
                    view.classNameTv.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_368DFB
                        )
                    )
                }
            } ?: kotlin.run {
                // With no current field, the list loads the CIRCLE type.
                mFieldCode = EnumFieldType.CIRCLE.type
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.layoutEdit.afterTextChange {
            mKeywords = it
            // A blank box puts back the full mFieldList, the same object that getFieldList sorted.
            if (it.isBlank()) {
                mAdapterMyField.setNewInstance(mFieldList)
            } else {
                // Matching is a case-sensitive substring test on name. With names "North A" and
                // "South B", the keyword "A" keeps only "North A", while "a" keeps neither.
                val localList = mFieldList.filter { field -> field.name.contains(mKeywords.toString()) }
                if (localList.isNotEmpty()) {
                    mAdapterMyField.setNewInstance(localList.toMutableList())
                } else {
                    // The adapter is cleared only when it shows rows. The no-data view is then
                    // set, so an empty result shows a message instead of a blank list.
                    if (mAdapterMyField.data.isNotEmpty()) {
                        mAdapterMyField.setNewInstance(localList.toMutableList())
                    }
                    mAdapterMyField.setEmptyView(
                        ViewUtils.emptyDataView(
                            com.jalnevel.module.common.R.string.no_data,
                            requireContext()
                        )
                    )
                }

            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }


    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Without an item animator, replacing the list does not animate rows.
        binding.recyclerView.itemAnimator = null
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setEnableLoadMore(false)

        // Passes the current field's id, or "" when there is none, and whether a UAV is selected.
        mAdapterMyField = MyFieldAdapter2(
            requireContext(),
            getField()?.id ?: "",
            getUav() != null
        )
        binding.recyclerView.adapter = mAdapterMyField
        mAdapterMyField.setOnItemClickListener { _, _, position ->
            val item = mAdapterMyField.data[position]
            // Tapping the field that is already current only shows a toast.
            if (item.id == getField()?.id) {
                ToastUtil.showToast(getString(R.string.title_bring_flying_field))
                return@setOnItemClickListener
            }
            // When a subject is set, only fields with the subject's fieldCode can be chosen.
            // Otherwise the toast names the subject's type by finding the enum entry with that
            // code, and no toast appears if no entry matches.
            getSubject()?.let {
                if (it.fieldCode == item.fieldCode) {
                    showDialog(item)
                } else {
                    for (type in EnumFieldType.values().toList()) {
                        if (type.type == it.fieldCode) {
                            ToastUtil.showToast(
                                getString(
                                    R.string.title_field_do_not_match_subject_pls_select_other,
                                    getString(type.desc)
                                )
                            )
                        }
                    }
                }
            } ?: kotlin.run {
                showDialog(item)
            }
        }
        mAdapterMyField.addChildClickViewIds(
            R.id.tvModifyName,
            R.id.tvCalibration,
            R.id.tvDelete
        )
        mAdapterMyField.setOnItemChildClickListener { _, view, position ->
            val item = mAdapterMyField.data[position]
            when (view.id) {
                R.id.tvModifyName -> {
                    val title = view as TextView
                    val etName = mAdapterMyField.getViewByPosition(position, R.id.etName)
                            as EditText
                    // The button's own label holds the edit state. "Modify name" unlocks the
                    // EditText and changes the label to save, and "save" validates the name and
                    // submits it. Any other label does nothing.
                    when {
                        title.text == getString(R.string.title_modify_name) -> {
                            title.setText(R.string.save)
                            etName.isEnabled = true
                            etName.setSelection(etName.text.length)
                            etName.requestFocus()
                            etName.openKeyBoard()
                        }
                        title.text == getString(R.string.save) -> {
                            // Blank names and unchanged names are rejected before any request is
                            // sent.
                            if (etName.text.toString().isBlank()) {
                                ToastUtil.showToast(com.jalnevel.module.common.R.string.title_pls_input)
                                return@setOnItemChildClickListener
                            }
                            if (etName.text.toString() == item.name) {
                                ToastUtil.showToast(getString(R.string.title_pls_modify_field_name))
                                return@setOnItemChildClickListener
                            }
                            updateFieldInfo(item.id, etName, title)
                        }
                    }
                }
                R.id.tvCalibration -> {
                    // Calibration needs a selected UAV, whose serial number goes to the
                    // calibration screen with the field.
                    getUav()?.let {
                        FieldCalibrationActivity.toActivity(requireContext() as
                                Activity, item, it.sn, true)
                    } ?: let {
                        // Without a UAV, the user is sent to UavListFragment in frameContent to
                        // choose one.
                        ToastUtil.showToast(getString(R.string.title_pls_select_uav))
                        FragmentController
                            .navigate(R.id.frameContent,
                                UavListFragment::class.java)
                    }
                }
                R.id.tvDelete -> {
                    // Deletion runs only after the user confirms in the dialog.
                    CommonDialog.show(
                        requireContext(),
                        getString(R.string.title_sure_to_delete_field),
                        false
                    ) {
                        if (it) {
                            deleteField(item.id)
                        }
                    }
                }
            }
        }
    }


    /**
     * Asks for confirmation, then hands the field to the SWITCH_MONITOR_FIELD handler and closes
     * the host activity.
     */
    private fun showDialog(item: FieldInfoEntity) {
        CommonDialog.show(
            requireContext(),
            getString(R.string.title_sure_to_switch_field_to_practice),
            false
        ) {
            if (it) {
                IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_FIELD, item))
                (requireContext() as Activity).finish()
            }
        }
    }

    private fun getFieldList() {
        // Sends the tab code, a null second filter, the page type, the UAV serial (null without a
        // UAV), 1 or 0 for freeFly, and the search text.
        viewModel.getFieldListByCode(
            mFieldCode,
            null,
            type,
            getUav()?.sn, if (freeFly()) 1 else 0,
            mKeywords
        ).observe(this) {
            // Stops the refresh spinner for successful and failed responses alike.
            binding.refreshLayout.finishRefresh()
            if (it.code == "0") {//返回成功
                val list = it.data as MutableList<FieldInfoEntity>
                if (list.isNotEmpty()) {
                    // mFieldList holds the same list object that is sorted next, so local keyword
                    // filtering sees the sorted order. An empty response also replaces mFieldList,
                    // with the empty list.
                    mFieldList = list
                    list.apply {
                        if (size > 1) {
                            // Moves the current field to the front. With ids [a, b, c] and current
                            // b, compare(a, b) is compareValues(true, false) = 1, giving [b, a,
                            // c]. sortWith is stable, so the other fields keep their server order,
                            // and without a current field the order does not change.
                            sortWith { o1, o2 ->
                                compareValues(o2.id == getField()?.id, o1.id == getField()?.id)
                            }
                        }
                    }
                    mAdapterMyField.setNewInstance(list)
                } else {
                    mFieldList = list
                    // Clears only when rows are shown, then sets the no-data view.
                    if (mAdapterMyField.data.isNotEmpty()) {
                        mAdapterMyField.setList(mutableListOf())
                    }
                    mAdapterMyField.setEmptyView(
                        ViewUtils.emptyDataView(
                            com.jalnevel.module.common.R.string.no_data,
                            requireContext()
                        )
                    )
                }
            } else {
                // A failed response keeps the current rows and shows the server message, or an
                // empty string when there is none.
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        }
    }

    /**
     * 删除场地
     * @param id String
     */
    fun deleteField(id: String) {
        // The loading dialog stays up until the response arrives and is dismissed for success and
        // failure alike.
        LoadDialog.show(requireContext())
        viewModel.deleteField(
            id
        ).observe(this) {
            LoadDialog.dismiss(requireContext())
            if (it.code == "0") {//返回成功
                ToastUtil.showToast(it.msg)
                // Posting FIELD_DELETE_FINISH is also what refreshes this list, through
                // onMessageEvent.
                IEventBus.post(EventMsg(EventMsg.FIELD_DELETE_FINISH, id))
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        }
    }

    /**
     * 编辑场地
     * @param etName EditText
     * @param tvTitle TextView
     */
    private fun updateFieldInfo(id: String, etName: EditText, tvTitle: TextView) {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["id"] = id
        map["name"] = etName.text.toString()
        // The type sent with a rename is always 0.
        map["type"] = 0
        LoadDialog.show(requireContext())
        viewModel.updateFieldInfo(map).observe(this) {
            LoadDialog.dismiss(requireContext())
            if (it.code == "0") {
                ToastUtil.showToast(it.msg)
                // Putting back the modify label means the next tap unlocks the field for editing
                // again.
                tvTitle.setText(R.string.title_modify_name)
                etName.isEnabled = false
                etName.hideKeyBoard()
                // Passes on the response data, not the EditText, so receivers get the server's
                // version of the field.
                IEventBus.post(EventMsg(EventMsg.UPDATE_FIELD_NAME, it.data))
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        }
    }

    /**
     * Opens the field-dotting screen for the first UAV in the user's list with the current tab
     * code. With no UAVs, it shows a hint and opens the UAV screen instead.
     */
    private fun getMyUavList() {
        LoadDialog.show(requireContext())
        viewModel.getMyUavList().observe(this) { bean ->
            LoadDialog.dismiss(requireContext())
            if (bean.code == "0") {//返回成功
                val list = bean.data as MutableList<UavEntity>
                if (list.isNotEmpty()) {
                    FieldDotActivityV2.toActivity(
                        requireActivity(),
                        list[0],
                        mFieldCode,
                        true
                    )
                } else {
                    ToastUtil.showToast(requireContext(), R.string.bind_drone_hint)
                    MyUavActivity.toActivity(requireContext(), false, true)
                }
            } else {
                ToastUtil.showToast(requireContext(), bean.msg ?: "")
            }
        }
    }


    /**
     * Reloads with the current tab and search text.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getFieldList()
    }

    @Throws(JSONException::class)
    override fun <T> onMessageEvent(t: T) {
        super.onMessageEvent(t)
        if (t is EventMsg<*>) {
            when (t.type) {
                EventMsg.FIELD_CREATE_FINISH -> {
                    val sub = (t.data as FieldInfoEntity)
                    // A newly created field reloads the list only when it belongs to the selected
                    // tab. In that case the switch dialog is also offered for it straight away.
                    if (sub.fieldCode == mFieldCode) {
                        getFieldList()
                        showDialog(sub)
                    }
                }
                EventMsg.FIELD_DELETE_FINISH -> {
                    // Any delete event reloads the list, including deletes made by deleteField
                    // here.
                    getFieldList()
                }
            }
        }
    }


}
