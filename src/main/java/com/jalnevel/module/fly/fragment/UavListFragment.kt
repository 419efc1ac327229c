/*
 * Shows the user's drones in a side panel, lets them choose one to monitor, opens per-drone
 * settings screens and sends module commands. On creation the recycler and adapter are built, then
 * the list is fetched through MonitorViewModel and shown sorted in MyUavAdapter2. Tapping a row
 * asks the server whether that drone is in use before switchUav stores it, posts
 * SWITCH_MONITOR_UAV and closes the host activity. Module commands pass through operateAction,
 * which warns and stops practice first when the host activity is practicing. Event-bus messages
 * for binding, voltage and connection changes reload the list.
 */
package com.jalnevel.module.fly.fragment

import android.Manifest.permission
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.drone.protocol.msg.MsgConnectState
import com.jalnevel.module.common.activity.ScanCaptureActivity
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.MonitorRightContainerActivity
import com.jalnevel.module.fly.activity.uav.CommonSetActivity
import com.jalnevel.module.fly.activity.uav.FirmwareUpdateActivity
import com.jalnevel.module.fly.activity.uav.UavCalibrationSelectActivity
import com.jalnevel.module.fly.adapter.MyUavAdapter2
import com.jalnevel.module.fly.databinding.FragmentUavListBinding
import com.jalnevel.module.fly.netty.MobileClient
import com.jalnevel.module.fly.view.InputAngleDialog
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import com.jalnevel.module.lib_base.utils.FragmentController

class UavListFragment : BaseRightFragment<FragmentUavListBinding>(), OnRefreshListener {
    /**
     * init() runs before getMyUavList so that mAdapterMyUav, a lateinit set in initRecycler,
     * exists before any list result tries to fill it.
     */
    override fun onStateCreate() {
        super.onStateCreate()
        init()
        getMyUavList()
    }

    /**
     * Scoped to this fragment by ViewModelProvider(this) and created on first access.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[MonitorViewModel::class.java]
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        initRecycler()
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.refreshLayout.setOnRefreshListener(this)
        // Only pull-to-refresh is used, because getMyUavList fetches the whole list in one call.
        binding.refreshLayout.setEnableLoadMore(false)
        // The currently monitored drone's id is passed in, or an empty string when no drone is
        // selected, along with the freeFly flag.
        mAdapterMyUav = MyUavAdapter2(
            requireContext(),
            getUav()?.id ?: "",
            freeFly()
        )
        binding.recyclerView.adapter = mAdapterMyUav
        mAdapterMyUav.setOnItemClickListener { _, _, position ->
            val entity = mAdapterMyUav.data[position]
            // Tapping the drone that is already monitored only shows a toast. Entries with a null
            // or blank id skip this check and go straight to the use-status lookup.
            if (!entity.id.isNullOrBlank()) {
                if (entity.id == getUav()?.id) {
                    ToastUtil.showToast(getString(R.string.title_bring_flying_uav))
                    return@setOnItemClickListener
                }
            }
            getUavUseStatus(entity)
        }

        val adjustViews = intArrayOf(
            R.id.tvUavConfig,
            R.id.tvUavCalibration,
            R.id.tvUavFence,
            R.id.tvUavWarningCmd,
            R.id.tvFirmwareUpdate,
            R.id.tvFirmwareUpdate2,
            R.id.tvModuleConfig,
            R.id.tvModuleCalibration,
            R.id.tvModuleResetCoordinate,
            R.id.tvModuleReboot,
            R.id.tvVoltageWarning
        )
        // Child views fire the child click listener only after their ids are registered here, so a
        // new button id must be added to this array too.
        mAdapterMyUav.addChildClickViewIds(*adjustViews)
        mAdapterMyUav.setOnItemChildClickListener { _, view, position ->
            val entity = mAdapterMyUav.data[position]
            // tvUavConfig and tvModuleConfig open the same CommonSetActivity with the row's sn.
            // Both firmware ids open FirmwareUpdateActivity.
            when (view.id) {
                R.id.tvUavConfig -> CommonSetActivity.toActivity(
                    context as Activity,
                    entity.sn
                )

                R.id.tvUavCalibration -> UavCalibrationSelectActivity.toActivity(
                    context as Activity,
                    entity.sn,
                    true
                )

                R.id.tvUavFence -> FragmentController.navigate(
                    R.id.frameContent, ElectronicFenceFragment::class.java, Bundle().apply {
                        putString("id", entity.id)
                    }
                )

                R.id.tvUavWarningCmd -> FragmentController.navigate(
                    R.id.frameContent, EmergencyInstructionsFragment::class.java, Bundle().apply {
                        putString("id", entity.id)
                    }
                )

                R.id.tvModuleConfig -> CommonSetActivity.toActivity(
                    context as Activity,
                    entity.sn
                )

                // Module buttons pass the codes listed above operateAction: 1 edits the angle, 0
                // resets the coordinate and 3 reboots.
                R.id.tvModuleCalibration -> operateAction(1)
                R.id.tvModuleResetCoordinate -> operateAction(0)
                R.id.tvModuleReboot -> operateAction(3)
                // Unlike the fence and warning screens, which get only the id string, this one
                // receives the whole entity as a Parcelable under the key "id".
                R.id.tvVoltageWarning -> FragmentController.navigate(
                    R.id.frameContent, VoltageSetFragment::class.java,
                    Bundle().apply { putParcelable("id", entity) }
                )
                R.id.tvFirmwareUpdate,
                R.id.tvFirmwareUpdate2 -> {
                    FirmwareUpdateActivity.toActivity(
                        requireActivity(), true, entity.sn, entity.name ?: entity.sn
                    )
                }
            }
        }
    }

    // 0: reset coordinate, 1: edit angle, 2: field calibration, 3: reboot module
    private fun operateAction(type: Int) {
        // The host must be MonitorRightContainerActivity, or this cast throws. Its mPracticing
        // flag decides whether a stop-practice warning comes first.
        if ((context as MonitorRightContainerActivity).mPracticing) {
            // Each code fills the shared stop-practice text with its own action title. Code 0 also
            // appends a second line with the reset warning, and an unknown code gives an empty
            // message.
            val msg = when (type) {
                0 -> getString(
                    R.string.title_this_action_will_stop_practice,
                    getString(R.string.title_reset_coordinate)
                ) + "\n" + getString(R.string.warning_reset_coordinate2)

                1 -> getString(
                    R.string.title_this_action_will_stop_practice,
                    getString(R.string.title_angle_edit)
                )

                2 -> getString(
                    R.string.title_this_action_will_stop_practice,
                    getString(R.string.title_field_calibration)
                )

                3 -> getString(
                    R.string.title_this_action_will_stop_practice,
                    getString(R.string.title_reboot_module2)
                )
                else -> ""
            }
            CommonDialog.show(
                context as FragmentActivity,
                getString(R.string.please_attention),
                msg,
                false
            ) {
                if (it) {
                    IEventBus.post(EventMsg<Any>(EventMsg.STOP_PRACTICE))
                    // The user has already confirmed, so reset and reboot are sent at once without
                    // their own dialog. Code 1 still goes through actionType, because the angle
                    // has to be entered first.
                    when (type) {
                        0 -> MobileClient.resetCoord(getUav()?.sn.orEmpty())
                        3 -> MobileClient.reboot(getUav()?.sn.orEmpty())
                        else -> actionType(type)
                    }
                }
            }
        } else actionType(type)
    }

    /**
     * Used when no practice is running. Each action shows its own dialog, and codes other than 0,
     * 1 and 3 match no branch.
     */
    fun actionType(type: Int) {
        when (type) {
            0 -> {
                showResetDialog()
            }

            1 -> {
                showEditAngleDialog()
            }

            3 -> {
                showRebootDialog()
            }
        }
    }

    private fun showEditAngleDialog() {
        InputAngleDialog.show(context as FragmentActivity) {
            // The entered value is converted with toFloat. Like reset and reboot, it targets the
            // currently monitored drone's sn, not the tapped row's, and sends an empty sn when no
            // drone is selected.
            MobileClient.adjustAngle(it.toFloat(), getUav()?.sn.orEmpty())
        }
    }

    private fun showResetDialog() {
        CommonDialog.show(
            context as FragmentActivity,
            getString(R.string.please_attention),
            getString(R.string.warning_reset_coordinate),
            false
        ) {
            if (it) {
                MobileClient.resetCoord(getUav()?.sn.orEmpty())
            }
        }
    }

    private fun showRebootDialog() {
        CommonDialog.show(
            context as FragmentActivity,
            getString(R.string.please_attention),
            getString(R.string.tip_sure_to_reboot_module),
            false
        ) {
            if (it) {
                MobileClient.reboot(getUav()?.sn.orEmpty())
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.backImg.setOnClickListener(this)
        binding.tvBindNew.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Back closes the whole host activity. "Bind new" starts the camera-permission and scanner
        // flow.
        if (v == binding.backImg) {
            activity?.finish()
        } else if (v == binding.tvBindNew) {
            toScan()
        }
    }

    private fun getUavUseStatus(entity: UavEntity) {
        // A code of "0" means success. Null data means the drone is free, and type 1 means a mock
        // examination is using it.
        viewModel.getUavUseStatus(entity.sn).observe(this) { result ->
            //1 正在使用 0未使用
            if (result.code == "0") {
                val useInfo = result.data
                if (useInfo == null) {
                    switchUav(entity)
                } else if (useInfo.type == 1) {
                    val type = requireContext().getString(com.jalnevel.module.common.R.string.mock_examination)
                    // The dialog offers "try later" or "force end". Only confirming posts event
                    // type 91, which carries the use info so a receiver can end that session.
                    CommonDialog.show(
                        requireContext(),
                        getString(R.string.please_attention),
                        getString(R.string.title_uav_has_use_to, type),
                        getString(R.string.title_try_later),
                        getString(R.string.title_force_end_practice),
                        false
                    ) {
                        if (it) {
                            IEventBus.post(
                                EventMsg(
                                    91,
                                    useInfo
                                )
                            )
                        }
                    }
                } else {
                    // Any use type other than 1 is treated like a free drone and goes to the
                    // switch confirmation.
                    switchUav(entity)
                }
            } else {
                // Server errors are shown as a toast of the returned message, which falls back to
                // an empty string when null.
                ToastUtil.showToast(requireContext(), result.msg ?: "")
            }
        }
    }

    private fun switchUav(entity: UavEntity) {
        CommonDialog.show(
            requireContext(),
            getString(R.string.title_sure_to_switch_uav_to_practice),
            false
        ) {
            if (it) {
                // The selection is stored, and autoLocate is set on the entity, before the event
                // is posted. The host activity is then finished, closing the panel.
                setUav(entity)
                entity.autoLocate = true
                IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_UAV, entity))
                (requireContext() as Activity).finish()
            }
        }
    }

    /**
     * showDialog and newUavSn are set only after a new binding, so the new drone can be offered
     * for switching once the list returns.
     */
    private fun getMyUavList(showDialog: Boolean = false, newUavSn: String = "") {
        viewModel.getMyUavList(
            if (freeFly()) 1 else 0
        ).observe(this) { result ->
            binding.refreshLayout.finishRefresh()
            if (result.code == "0") {
                val list = result.data?.toMutableList()
                if (list!!.isNotEmpty()) {
                    //排序 - 在线优先
                    if (list.size > 1) {
                        // sortBy is stable and false sorts before true, so online drones come
                        // first. The second sort then lifts the monitored drone to the top and
                        // keeps the rest in order. For example, [A offline, B online, C online and
                        // monitored] becomes [B, C, A] and then [C, B, A].
                        list.sortBy { !it.isOnline }
                    }
                    //现在控制 优先
                    if (list.size > 1) {
                        list.sortBy { it.id != getUav()?.id }
                    }
                    // The adapter receives its own copy, so the later find runs on the sorted
                    // local list.
                    mAdapterMyUav.setNewInstance(list.toMutableList())
                    if (showDialog) {
                        // If the new sn is not in the returned list, no switch dialog is shown.
                        val entity = list.find { it.sn == newUavSn }
                        entity?.let { switchUav(it) }
                    }
                } else {
                    // Old rows are cleared first so the empty view is what shows when the server
                    // returns no drones.
                    if (mAdapterMyUav.data.isNotEmpty()) {
                        mAdapterMyUav.setList(mutableListOf())
                    }
                    mAdapterMyUav.setEmptyView(
                        ViewUtils.emptyDataView(
                            com.jalnevel.module.common.R.string.no_data,
                            requireContext()
                        )
                    )
                }
            } else {
                ToastUtil.showToast(requireContext(), result.msg ?: "")
            }
        }
    }

    private fun toScan() {
        requestPermissions(
            arrayOf(permission.CAMERA),
            com.jalnevel.module.lib_base.R.string.get_camera_per_title,
            com.jalnevel.module.lib_base.R.string.get_camera_per_des,
            {
                // The scanner opens only after camera permission is granted.
                ScanCaptureActivity.toActivityForResult(requireActivity(), false, true)
            }
        )
    }

    /**
     * A pull-to-refresh reloads without the switch prompt. The observer's finishRefresh stops the
     * spinner.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getMyUavList()
    }

    override fun <T : Any?> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            when (event.type) {
                // For this event the data must be the bound drone's sn as a String, or the cast
                // throws.
                EventMsg.BIND_DRONE_NUMER_SUCCESS -> {
                    getMyUavList(
                        showDialog = true,
                        newUavSn = event.data as String
                    )
                }

                EventMsg.SET_VOLTAGE_SUCC -> {
                    getMyUavList()
                }

                // A connection change reloads the list so the online-first order is rebuilt.
                EventMsg.DRONE_CONNECT -> {
                    val data = event.data as MsgConnectState
                    getMyUavList()
                }
            }
        }
    }

    private var mPermissionDialog: AlertDialog? = null

    /**
     * Set in initRecycler. Reading it before init runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapterMyUav: MyUavAdapter2
}
