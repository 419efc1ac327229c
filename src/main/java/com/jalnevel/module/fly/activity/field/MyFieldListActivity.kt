/*
 * Shows the user's fields in a pull-to-refresh list and starts the actions available on each one.
 * Fields come from FieldViewModel. Tapping a row loads the field detail and opens it for viewing.
 * The calibration button loads the detail and then asks for a drone. Delete asks for confirmation
 * and then reloads the list. Adding a field and calibrating both go through getMyUavList, which
 * uses the only bound drone directly or shows a picker, requests the phone-state permission, and
 * then opens the dot or calibration screen. The list reloads after a delete, a pull, an OK result
 * with data for request code 11, or a FIELD_CREATE_FINISH event.
 */
package com.jalnevel.module.fly.activity.field

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.uav.MyUavActivity
import com.jalnevel.module.fly.adapter.MyFieldAdapter
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.fly.databinding.ActivityMyFieldListBinding
import com.jalnevel.module.fly.viewmodel.FieldViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyPicker
import com.jalnevel.module.lib_base.view.LoadDialog

/**
 * 我的农田列表
 */
class MyFieldListActivity : BaseBindingActivity<ActivityMyFieldListBinding>(),
    OnRefreshListener {
    /**
     * Created lazily through ViewModelProvider with this activity as owner, so the first access,
     * in getMyFieldList from onCreate, builds it.
     */
    private val viewModel by lazy { ViewModelProvider(this)[FieldViewModel::class.java] }
    /**
     * Assigned only in initRecycler, reached through init, so init must run before any list result
     * arrives.
     */
    private lateinit var mAdapter: MyFieldAdapter
    /**
     * TO_DOT and TO_CALIBRATION tell getMyUavList which screen to open once a drone is chosen.
     */
    val TO_DOT = 0
    val TO_CALIBRATION = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters: init builds mAdapter, which the observer in getMyFieldList writes to.
        init(R.string.title_my_field)
        getMyFieldList()
    }

    override fun init(
        title: Int,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The right-hand title button starts adding a field by choosing a drone with TO_DOT and no
        // field entity.
        mTitleBar.setRightTextAndIcon(
            getString(R.string.add_field),
            com.jalnevel.module.common.R.mipmap.icon_add_blue
        ) {
            getMyUavList(TO_DOT)
        }
        binding.refreshLayout.setOnRefreshListener(this)
        // Load-more is off because one request returns the whole list, so only a pull refresh
        // reloads it.
        binding.refreshLayout.setEnableLoadMore(false)
        initRecycler()
    }

    private fun initRecycler() {
        mAdapter = MyFieldAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter

        // A row tap passes type 1, which opens the field for viewing after its detail is fetched.
        mAdapter.setOnItemClickListener { _, _, position ->
            getFieldDetail(
                mAdapter.data[position].id,
                1
            )
        }
        // The child-click listener below receives clicks only from the view ids registered here.
        mAdapter.addChildClickViewIds(R.id.calibration_tv, R.id.tv_delete)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val entity = mAdapter.data[position]
            when {
                view.id == R.id.calibration_tv -> {
                    getFieldDetail(entity.id, 0)
                }

                view.id == R.id.tv_delete -> {
                    CommonDialog.show(
                        mContext,
                        getString(R.string.title_sure_to_delete_field),
                        false
                    ) {
                        // The dialog result is true only on confirmation; any other answer leaves
                        // the field in place.
                        if (it) {
                            deleteField(entity.id)
                        }
                    }
                }
            }
        }
    }

    fun getMyFieldList() {
        // The refresh indicator is finished before the code is checked, so success and failure
        // both stop the pull animation.
        viewModel.getMyFieldList().observe(this) { result ->
            binding.refreshLayout.finishRefresh()
            // Code "0" means success, and data is then asserted non-null.
            if (result.code == "0") {
                val list = result.data!!
                if (list.isNotEmpty()) {
                    // setNewInstance replaces the adapter's whole list with the server result
                    // instead of merging with old rows.
                    mAdapter.setNewInstance(list as MutableList<FieldInfoEntity>)
                } else {
                    // An empty result clears any old rows before the empty-data view is set, so
                    // stale fields do not stay visible.
                    mAdapter.setNewInstance(arrayListOf())
                    mAdapter.setEmptyView(ViewUtils.emptyDataView(mContext))
                }
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
                // The server-error view's retry action calls this method again, which issues a
                // fresh request.
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) { getMyFieldList() })
            }
        }
    }

    /**
     * type: 0 = calibrate the field, 1 = edit the field
     */
    private fun getFieldDetail(fieldId: String, type: Int) {
        // The loading dialog is dismissed first in the callback, so it closes on both success and
        // failure.
        LoadDialog.show(this)
        viewModel.getFieldDetail(fieldId).observe(this) { result ->
            LoadDialog.dismiss(this)
            if (result.code == "0") {
                when (type) {
                    0 -> {
                        // Calibration needs both the field detail and a drone, so the detail is
                        // passed on as fieldEntity.
                        getMyUavList(TO_CALIBRATION, result.data!!)
                    }

                    1 -> {
                        // Viewing opens FieldEditActivity in TYPE_SEE mode from the permission
                        // callback, after READ_PHONE_STATE has been requested.
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.READ_PHONE_STATE
                            ),
                            com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                            com.jalnevel.module.lib_base.R.string.get_phone_state_per_des
                        ) {
                            FieldEditActivity.toActivity(this, FieldEditActivity.TYPE_SEE, result.data!!)
                        }
                    }
                }
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    /**
     * fieldEntity may stay null for TO_DOT, but TO_CALIBRATION asserts it with !!, so calibration
     * callers must pass the field detail.
     */
    private fun getMyUavList(
        type: Int,
        fieldEntity: FieldInfoEntity? = null
    ) {
        LoadDialog.show(mContext)
        viewModel.getMyUavList().observe(this) { result ->
            LoadDialog.dismiss(mContext)
            if (result.code == "0") {
                val list = result.data!! as MutableList<UavEntity>
                if (list.isNotEmpty()) {
                    when {
                        // With exactly one bound drone the picker is skipped and that drone is
                        // used directly.
                        list.size == 1 -> {
                            val entity = list[0]
                            requestPermissions(
                                arrayOf(
                                    Manifest.permission.READ_PHONE_STATE
                                ),
                                com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                                com.jalnevel.module.lib_base.R.string.get_phone_state_per_des
                            ) {
                                when {
                                    type == TO_DOT -> {
                                        // A new field is started on FieldDotActivityV2 with the
                                        // CIRCLE field type and a false flag, for the chosen
                                        // drone.
                                        FieldDotActivityV2.toActivity(
                                            mContext as Activity,
                                            entity,
                                            EnumFieldType.CIRCLE.type,
                                            false
                                        )
                                    }

                                    type == TO_CALIBRATION -> {
                                        // Calibration receives the full field entity and only the
                                        // serial number of the chosen drone.
                                        FieldCalibrationActivity.toActivity(
                                            mContext as Activity,
                                            fieldEntity!!,
                                            entity.sn
                                        )
                                    }
                                }
                            }
                        }

                        else -> {
                            // Each picker label is built from the drone's status string resource,
                            // name and serial number, in list order, with the first entry
                            // preselected.
                            MyPicker.showOptions(
                                mContext, list.map {
                                    getString(
                                        R.string.title_uav_choose,
                                        getString(it.statusStrSource),
                                        it.name,
                                        it.sn
                                    )
                                },
                                0,
                                object : MyPicker.PickerOptionsListener {
                                    override fun onSelect(
                                        options1: Int,
                                        option2: Int,
                                        options3: Int,
                                        v: View?
                                    ) {
                                        // options1 indexes list directly because the labels were
                                        // mapped from it in order. For example, with three drones,
                                        // picking the third label gives options1 = 2, which
                                        // selects list[2].
                                        val entity = list[options1]

                                        requestPermissions(
                                            arrayOf(
                                                Manifest.permission.READ_PHONE_STATE
                                            ),
                                            com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                                            com.jalnevel.module.lib_base.R.string.get_phone_state_per_des
                                        ) {
                                            when {
                                                type == TO_DOT -> {
                                                    FieldDotActivityV2.toActivity(
                                                        mContext as Activity,
                                                        entity,
                                                        EnumFieldType.CIRCLE.type,
                                                        false
                                                    )
                                                }

                                                type == TO_CALIBRATION -> {
                                                    FieldCalibrationActivity.toActivity(
                                                        mContext as Activity,
                                                        fieldEntity!!,
                                                        entity.sn
                                                    )
                                                }
                                            }
                                        }

                                    }
                                },
                                getString(R.string.title_pls_select_uav)
                            )
                        }
                    }
                } else {
                    // With no bound drones the user is told to bind one and sent to MyUavActivity.
                    // Neither the dot screen nor the calibration screen is opened.
                    ToastUtil.showToast(mContext, R.string.bind_drone_hint)
                    MyUavActivity.toActivity(this)
                }
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    fun deleteField(fieldId: String) {
        LoadDialog.show(this)
        viewModel.deleteField(fieldId).observe(this) { result ->
            LoadDialog.dismiss(this)
            if (result.code == "0") {
                // On success the server's message is shown and the list is fetched again, so the
                // removed row disappears from the server result rather than by local removal.
                ToastUtil.showToast(result.msg)
                getMyFieldList()
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    /**
     * A pull to refresh simply repeats the full list request.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getMyFieldList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request code 11 reloads the list only when the result is RESULT_OK and carries a
            // non-null intent; any other result is ignored.
            11 -> {
                if (resultCode == RESULT_OK && data != null) {
                    getMyFieldList()
                }
            }
        }
    }

    /**
     * Only EventMsg events of type FIELD_CREATE_FINISH reload the list, so a field created
     * elsewhere appears here. Other events pass through to the base class unchanged.
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            when (event.type) {
                EventMsg.FIELD_CREATE_FINISH -> getMyFieldList()
            }
        }
    }

    companion object {
        /**
         * The activity is started with a plain explicit intent that carries no extras, since the
         * screen loads its data itself.
         */
        fun toActivity(activity: Context) {
            activity.startActivity(
                Intent(
                    activity,
                    MyFieldListActivity::class.java
                )
            )
        }
    }
}
