/*
 * Lists the firmware components of one drone that can be updated, then starts the update and
 * tracks it over a socket connection. The drone is named by the serial number passed in the launch
 * intent. At creation the updatable list is loaded over HTTP through the view model and fills the
 * adapter. The socket client then connects, or sends a QUERY command if it is already connected;
 * the button sends START. Replies arrive as EventBus events on the main thread and rewrite the
 * title, step text, progress bar and per-item progress. The connection is closed on destroy unless
 * the screen was opened from the monitor.
 */
package com.jalnevel.module.fly.activity.uav

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.drone.protocol.msg.UavUpdateInfoMsg
import com.jalnevel.drone.protocol.msg.UavUpdateStartCmd
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.FirmwareUpdateAdapter
import com.jalnevel.module.fly.bean.FirmWareDeviceType
import com.jalnevel.module.fly.bean.UavDetailEntity
import com.jalnevel.module.fly.bean.UpdateInfo
import com.jalnevel.module.fly.databinding.ActivityFirmwareUpdateBinding
import com.jalnevel.module.fly.netty.MobileClient
import com.jalnevel.module.fly.netty.NettyClient
import com.jalnevel.module.fly.viewmodel.UavViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("SetTextI18n")
class FirmwareUpdateActivity : BaseBindingActivity<ActivityFirmwareUpdateBinding>() {

  companion object {
    const val REQUESTCODE = 201
    const val SN = "sn"
    const val NAME = "name"
    const val FROM_MONITOR = "fromMonitor"
    const val PLATFORM = "platform"
    /**
     * Opens this screen for a result under REQUESTCODE; platform defaults to false, and each
     * argument is stored under the matching extra key read lazily below.
     */
    fun toActivity(
      activity: Activity,
      fromMonitor: Boolean,
      sn: String,
      name: String,
      platform: Boolean = false
    ) {
      val intent = Intent(activity, FirmwareUpdateActivity::class.java).apply {
        putExtra(SN, sn)
        putExtra(NAME, name)
        putExtra(FROM_MONITOR, fromMonitor)
        putExtra(PLATFORM, platform)
      }
      activity.startActivityForResult(intent, REQUESTCODE)
    }
  }

  private lateinit var mAdapter: FirmwareUpdateAdapter

  /**
   * Read from the launch intent on first use; a missing serial number stays null, and every sender
   * below replaces it with an empty string.
   */
  private val mPlatform: Boolean by lazy { intent.getBooleanExtra(PLATFORM, false) }
  private val mSn: String? by lazy { intent.getStringExtra(SN) }
  private val mName: String? by lazy { intent.getStringExtra(NAME) }
  private val mFromMonitor: Boolean by lazy { intent.getBooleanExtra(FROM_MONITOR, false) }

  private val TAG = "FirmwareUpdateActivity"

  private var mDeviceTypeList: MutableList<Int> = mutableListOf()
  private val viewModel: UavViewModel by lazy { ViewModelProvider(this)[UavViewModel::class.java] }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // init must run before the HTTP load, because that load's observer writes into mAdapter, which
    // is a lateinit created inside init.
    init(getString(R.string.title_firmware_update))
    getUavFirmwareUpdateInfo()
  }

  private var isStart = false

  override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
    super.init(title, isRegisterEventBus, isFullStatus)
    // The button and progress panel stay hidden until an update-info event shows them.
    binding.tvToUpdate.gone()
    binding.layoutUpdatingProgress.gone()
    mAdapter = FirmwareUpdateAdapter(mContext)
    binding.recycler.layoutManager = LinearLayoutManager(this)
    binding.recycler.adapter = mAdapter
    mAdapter.setOnItemClickListener { _, _, _ -> }
    val tip = getString(R.string.current_uav_is_update_pls_try_later1)
    val tipStyle = SpannableString(tip)
    // indexOf gives -1 when the resource text lacks this phrase, and then no span is set; 6 is the
    // phrase's length, so index to index + 6 colors exactly it.
    val index = tip.indexOf("等待1分钟后")
    if (index >= 0)
      tipStyle.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(this, com.jalnevel.module.common.R.color.color_EE4646)),
        index,
        index + 6,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    binding.tvTip.text = tipStyle
  }

  /**
   * When not connected, only connectServer is called, and the QUERY is sent later from the
   * CONNECT_SUCCESS handler. A CONNECT_FAIL event calls this again, so connection attempts repeat
   * until one succeeds.
   */
  private fun connectNetty() {
    if (!NettyClient.getInstance().getConnectStatus()) {
      NettyClient.getInstance().connectServer()
    } else {
      MobileClient.startFirmwareUpdate(mSn ?: "", UavUpdateStartCmd.CmdType.QUERY)
    }
  }

  override fun initListener() {
    super.initListener()
    // Clicks are routed to onClick below.
    binding.tvToUpdate.setOnClickListener(this)
  }

  override fun onClick(v: View?) {
    super.onClick(v)
    when (v) {
      binding.tvToUpdate -> {
        // The reply to START returns as a UAV_FIRMWARE_START event, which onMessageEvent handles.
        MobileClient.startFirmwareUpdate(mSn ?: "", UavUpdateStartCmd.CmdType.START)
      }

      else -> {

      }
    }
  }

  private fun setDetailData(data: UavDetailEntity) {

  }

  /**
   * Both subscribers take EventMsg, so every posted EventMsg reaches both, and each acts only on
   * its own types.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun receiveData(event: EventMsg<*>) {
    when (event.type) {
      EventMsg.CONNECT_FAIL -> {
        connectNetty()
      }

      EventMsg.CONNECT_SUCCESS -> {
        // The heartbeat is started before the first QUERY on a fresh connection.
        MobileClient.sendHeartBeatInterval()
        MobileClient.startFirmwareUpdate(mSn ?: "", UavUpdateStartCmd.CmdType.QUERY)
      }

      EventMsg.NOT_CONNECT -> {
        ToastUtil.showToast(R.string.title_can_not_connect)
      }

      else -> {

      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMessageEvent(event: EventMsg<*>) {
    when (event.type) {
      EventMsg.UAV_FIRMWARE_UPDATE -> {
        // The event data is cast to UavUpdateInfoMsg without a check. A non-empty subList also
        // refreshes the adapter's per-item progress.
        val firmwareUpdateInfo = event.data as UavUpdateInfoMsg
        if (!firmwareUpdateInfo.subList.isNullOrEmpty()) {
          mAdapter.updateProgress(firmwareUpdateInfo.subList!!)
        }
        when (firmwareUpdateInfo.state) {
          0 -> {
            binding.tvToUpdate.gone()
            binding.title.text = getString(R.string.firmware_is_update_done)
            binding.tvStep.text = getString(R.string.firmware_is_update_done_pls_reboot)
          }

          1 -> {
            // The start button is shown only when onAir is 0; any other value hides it.
            binding.tvToUpdate.visibleOrGone(
              firmwareUpdateInfo.onAir == 0
            )
            binding.title.text = getString(R.string.there_is_some_firmware_to_update)
          }

          2 -> {
            binding.tvToUpdate.gone()
            binding.title.text = getString(R.string.there_is_some_firmware_to_update)
          }

          3 -> {
            // Only the first state-3 message switches every item to progress mode and redraws the
            // whole list; later ones find an item already showing progress and skip this.
            if (mAdapter.data.none { it.showProgress }) {
              mAdapter.data.forEach {
                it.showProgress = true
              }
              mAdapter.notifyDataSetChanged()
            }
            binding.tvToUpdate.gone()
            binding.title.text = getString(R.string.firmware_is_updating)
            binding.layoutUpdatingProgress.visible()
            binding.progressBar.progress = firmwareUpdateInfo.progress!!
            binding.tvProgress.text = "${firmwareUpdateInfo.progress}%"
            // The progress range picks the step text: 0 to 69 gives the download text and 70 to 99
            // the write text. For example, progress 45 with a sub-list names the latest sub-device
            // in the download text. A value of 100 matches neither range and is handled after this
            // block.
            when (firmwareUpdateInfo.progress) {
              in 70..99 -> {
                if (firmwareUpdateInfo.subList.isNullOrEmpty()) {
                  binding.tvStep.text = getString(R.string.set_firmware)
                } else {
                  // The sub-device with the latest timestamp is the one currently being updated
                  val currentStep = firmwareUpdateInfo.subList!!.maxByOrNull { it.ts ?: Long.MIN_VALUE }
                  currentStep?.apply {
                    val company =
                      FirmWareDeviceType.fromCode(updatingDst!!)
                    binding.tvStep.text =
                      getString(R.string.set_firmware2, company?.value)
                  }
                }
              }

              in 0..69 -> {
                if (firmwareUpdateInfo.subList.isNullOrEmpty()) {
                  binding.tvStep.text = getString(R.string.downloading_firmware_name2)
                } else {
                  // A null ts counts as Long.MIN_VALUE, so entries with a timestamp win;
                  // maxByOrNull keeps the first of equal maxima, so when all are null the first
                  // entry is chosen.
                  val currentStep =
                    firmwareUpdateInfo.subList!!.maxByOrNull { it.ts ?: Long.MIN_VALUE }
                  currentStep?.apply {
                    val firmWareName =
                      FirmWareDeviceType.fromCode(updatingDst!!)
                    binding.tvStep.text =
                      getString(
                        R.string.downloading_firmware_name,
                        firmWareName?.value
                      )
                  }
                }
              }
            }

            // At 100, this text replaces whatever step text was set earlier.
            if (firmwareUpdateInfo.progress == 100) {
              binding.tvStep.text = getString(R.string.update_done)
            }
          }

          // The bar is forced to full here whatever progress the message carries.
          4 -> {
            binding.tvToUpdate.gone()
            binding.layoutUpdatingProgress.visible()
            binding.title.text = getString(R.string.firmware_is_update_done)
            binding.progressBar.progress = 100
            binding.tvProgress.text = "100%"
            binding.tvStep.text = getString(R.string.firmware_is_update_done_pls_reboot)
          }
        }

        // This check runs after the state branch, so a failed sub-device overrides that branch's
        // title, button and step text in every state. Status -1, -2 and -3 all count as failure.
        if (!firmwareUpdateInfo.subList.isNullOrEmpty()) {
          if (firmwareUpdateInfo.subList!!.any {
              it.updateStat == -1 || it.updateStat == -2 || it.updateStat == -3
            }) {
            binding.title.text = getString(R.string.there_is_some_firmware_to_update)
            binding.tvToUpdate.gone()
            binding.layoutUpdatingProgress.visible()
            binding.tvTip.gone()
            val failedList =
              firmwareUpdateInfo.subList!!.filter { it.updateStat == -1 || it.updateStat == -2 || it.updateStat == -3 }
            val failedName =
              failedList.mapNotNull {
                FirmWareDeviceType.fromCode(
                  it.updatingDst!!
                )?.value
              }.joinToString("、")
            // Format arguments are the failed count, the adapter's total item count and the failed
            // names joined with "、"; for example, 1 failed out of 3 items gives 1, 3 and one name.
            binding.tvStep.text =
              getString(
                R.string.update_fail_pls_try_later,
                failedList.size,
                mAdapter.data.size,
                failedName
              )
            // The red text and bar tint set here are never reset by this code, so they remain for
            // the rest of the screen's life.
            binding.tvStep.setTextColor(
              ContextCompat.getColor(
                this,
                com.jalnevel.module.common.R.color.color_EE4646
              )
            )
            binding.tvProgress.setTextColor(
              ContextCompat.getColor(
                this,
                com.jalnevel.module.common.R.color.color_EE4646
              )
            )
            binding.progressBar.progressTintList = ColorStateList.valueOf(
              ContextCompat.getColor(
                this,
                com.jalnevel.module.common.R.color.color_EE4646
              )
            )
          }
        }
      }

      EventMsg.UAV_FIRMWARE_START -> {
        val firmwareUpdateStart = event.data as UavUpdateStartCmd
        // A toast appears only for a non-blank error message; successful starts produce no message
        // here.
        if (!firmwareUpdateStart.getErrorMsg().isNullOrBlank()) {
          ToastUtil.showToast(firmwareUpdateStart.getErrorMsg())
        }
      }
    }
  }

  /**
   * A code of "0" means success; only entries with update equal to 1 are kept.
   */
  private fun getUavFirmwareUpdateInfo() {
    viewModel.getUavFirmwareUpdateInfo(mSn ?: "").observe(this) {
      if (it.code == "0") {
        it.data?.let { uEntity ->
          if (!uEntity.updateInfos.isNullOrEmpty()) {
            val uList = mutableListOf<UpdateInfo>()
            uEntity.updateInfos?.forEach { uInfo ->
              if (uInfo.update == 1) {
                uList.add(uInfo)
              }
            }
            mAdapter.setNewInstance(uList)
            mDeviceTypeList = uList.map { it.deviceType } as MutableList<Int>
            // The label is the fixed prefix followed by the names of the kept device types; codes
            // that fromCode does not recognize are dropped.
            val sb = StringBuilder(getString(R.string.able_to_update_firmware))
            sb.append(
              uList.mapNotNull {
                FirmWareDeviceType.fromCode(it.deviceType)?.value
              }.joinToString("、")
            )
            binding.updateList.text = sb.toString()
            connectNetty()
          }
        }
      } else {
        // On failure, the server message is shown, or an empty string when it is null.
        ToastUtil.showToast(mContext, it.msg ?: "")
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // When opened from the monitor, the shared connection stays open for the screen that launched
    // this one.
    if (!mFromMonitor) {
      NettyClient.getInstance().disconnect()
    }
  }
}
