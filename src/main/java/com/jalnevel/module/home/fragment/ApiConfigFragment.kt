/*
 * Shows a non-cancelable dialog where the HTTP base URL, netty host, netty port and WebSocket URL
 * can be typed or picked from preset lists, prefilled from values saved in MMKV or else from
 * BaseConfigs defaults. onCreateDialog builds the binding, fills the fields and wires listeners,
 * and onStart stretches the window to full screen width. Picking an HTTP preset also fills the
 * netty field from mNettyList at the same index. Confirming strips the labels, writes BaseConfigs,
 * persists all four values, resets HttpManager's base URL, dismisses, posts LOAD_SWITCH_FLAG and
 * then drops the binding.
 */
package com.jalnevel.module.home.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ApiConfigFragmentBinding
import com.jalnevel.module.lib_base.activity.AppStatusManager
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MMKVUtils
import com.jalnevel.module.lib_base.utils.MyTextUtil

class ApiConfigFragment : DialogFragment(), View.OnClickListener {
    /**
     * Values read from MMKV when the dialog opens; currentHost is compared in toHost to decide
     * whether the logged-in user must be cleared.
     */
    private var currentHost: String? = null
    private var currentNetty: String? = null
    private var currentNettyPort: String? = null
    private var currentWebSocket: String? = null
    /**
     * WebSocket text as first shown; if it is still unchanged on confirm, the URL is rebuilt from
     * the netty host and port instead.
     */
    private var shownWebSocket: String? = null

    // http/netty互相匹配
    private val mNettyList: MutableList<String> = mutableListOf()

    private var _binding: ApiConfigFragmentBinding? = null
    /**
     * Valid only from onCreateDialog until reset() clears it after confirm.
     */
    private val binding: ApiConfigFragmentBinding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding must exist before setContentView, initData and initListener, which all read
        // it; the non-null assertion on return throws if the fragment has no activity.
        _binding = ApiConfigFragmentBinding.inflate(LayoutInflater.from(context))
        val dialog: Dialog? = activity?.let { Dialog(it, R.style.dialog_fragment_style) }
        dialog?.window?.attributes?.apply {
            windowAnimations = R.style.DialogAnimation  //添加动画
        }
        dialog?.setContentView(binding.root)
        // Back press and outside taps cannot close the dialog, so confirm is the only exit shown
        // here.
        isCancelable = false
        initData()
        initListener()
        return dialog!!
    }

    private fun initListener() {
        binding.tvC1.setOnClickListener(this)
        binding.tvC2.setOnClickListener(this)
        binding.tvProgress2.setOnClickListener(this)
        binding.tvBottom.setOnClickListener(this)
        binding.tvWebSocket.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // Keys match those written in toHost; a key never saved yields a value that fails
        // isValidate, and the BaseConfigs default is used.
        currentHost = MMKVUtils.decodeString("current_host_flag")
        currentNetty = MMKVUtils.decodeString("current_netty_flag")
        currentNettyPort = MMKVUtils.decodeString("current_netty_port_flag")
        currentWebSocket = MMKVUtils.decodeString("current_web_socket_flag")

        if (BaseConfigs.isGuideApp) {
            binding.tvName.text = "${getString(com.jalnevel.module.lib_base.R.string.app_name_3)}"
        } else {
            if (BaseConfigs.isEnterpriseApp) {
                binding.tvName.text = "${getString(com.jalnevel.module.lib_base.R.string.app_name_2)}"
            } else {
                binding.tvName.text = "${getString(com.jalnevel.module.lib_base.R.string.app_name_1)}"
            }
        }

        binding.etHttp.setText(if (MyTextUtil.isValidate(currentHost)) currentHost else BaseConfigs.BASE_URL)
        binding.etHttp.setSelection(binding.etHttp.text.length)
        binding.etNetty.setText(if (MyTextUtil.isValidate(currentNetty)) currentNetty else BaseConfigs.NETTY_HOST)

        binding.etPort.setText(if (MyTextUtil.isValidate(currentNettyPort)) currentNettyPort else BaseConfigs.NETTY_PORT.toString())
        binding.etWebSocket.setText(if (MyTextUtil.isValidate(currentWebSocket)) currentWebSocket else BaseConfigs.WEBSOCKET_URL)
        shownWebSocket = binding.etWebSocket.text.toString()

        // Sets the confirm button state once for the prefilled text, before the watcher exists to
        // keep it current.
        checkContent()
        val mTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                checkContent()
            }
        }
        binding.etHttp.addTextChangedListener(mTextWatcher)
        binding.etNetty.addTextChangedListener(mTextWatcher)
        // The WebSocket field is not watched, so it may be empty on confirm; the click handler
        // then derives it.
        binding.etPort.addTextChangedListener(mTextWatcher)
    }

    private fun checkContent() {
        // Confirm is enabled only while the HTTP, netty and port fields all hold text.
        binding.tvBottom.isEnabled = !MyTextUtil.isEmpty(binding.etHttp.text.toString())
                && !MyTextUtil.isEmpty(binding.etNetty.text.toString())
                && !MyTextUtil.isEmpty(binding.etPort.text.toString())
    }

    override fun onStart() {
        super.onStart()
        if (dialog == null) return
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        val layoutParams = dialog!!.window!!.attributes
        // Full display width, centred, overriding the style's default size.
        layoutParams.width = dm.widthPixels
        layoutParams.gravity = Gravity.CENTER
        dialog!!.window!!.attributes = layoutParams
        dialog!!.setCancelable(false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_c1 -> {
                showSelectDialog(0, binding.etHttp)
            }
            R.id.tv_c2 -> {
                showSelectDialog(1, binding.etNetty)
            }
            R.id.tv_progress2 -> {
                showSelectDialog(2, binding.etPort)
            }

            R.id.tv_web_socket -> {
                showSelectDialog(3, binding.etWebSocket)
            }

            R.id.tv_bottom -> {
                Log.e("zzz", "设置前 http：${BaseConfigs.BASE_URL}")
                Log.e("zzz", "设置前 netty：${BaseConfigs.NETTY_HOST}")
                Log.e("zzz", "设置前 netty端口：${BaseConfigs.NETTY_PORT}")
                BaseConfigs.BASE_URL = binding.etHttp.text.toString().split("（")[0]
                BaseConfigs.NETTY_HOST = binding.etNetty.text.toString().split("（")[0]
                // "9070（正式、内网、外网、开发）" becomes 9070.
                BaseConfigs.NETTY_PORT = binding.etPort.text.toString().split("（")[0].toInt()
                val webSocket = binding.etWebSocket.text.toString().split("（")[0]
                BaseConfigs.WEBSOCKET_URL = when {
                    webSocket.isEmpty() || binding.etWebSocket.text.toString() == shownWebSocket -> "ws://${BaseConfigs.NETTY_HOST}:${BaseConfigs.NETTY_PORT}"
                    webSocket.contains("://") -> webSocket
                    else -> "ws://$webSocket"
                }

                Log.e("zzz", "设置后 http：${BaseConfigs.BASE_URL}")
                Log.e("zzz", "设置后 netty：${BaseConfigs.NETTY_HOST}")
                Log.e("zzz", "设置后 netty端口：${BaseConfigs.NETTY_PORT}")
                Log.e("zzz", "设置后 WEBSOCKET_URL：${BaseConfigs.WEBSOCKET_URL}")
                toHost()
            }
        }
    }

    /**
     * 保存新的地址配置并通知切换
     */
    private fun toHost() {
        // Marks the app status as 1 before the switch event is posted.
        AppStatusManager.mAppStatus = 1
        MMKVUtils.encode("current_host_flag", BaseConfigs.BASE_URL)
        MMKVUtils.encode("current_netty_flag", BaseConfigs.NETTY_HOST)
        MMKVUtils.encode("current_netty_port_flag", BaseConfigs.NETTY_PORT)
        MMKVUtils.encode("current_web_socket_flag", BaseConfigs.WEBSOCKET_URL)
        // The saved session is dropped whenever the host differs from the one read at open, which
        // includes the case where none had been saved before.
        if (BaseConfigs.BASE_URL != currentHost) {
            AccountUtil.clearUser()
        }
        HttpManager.reSetBaseUrl(BaseConfigs.BASE_URL)
        // Dismiss happens before the event is posted, and the binding is cleared only after both,
        // since nothing reads it once the dialog closes.
        dismiss()
        IEventBus.post(IMessageEvent<Any>(HomeModuleConfig.LOAD_SWITCH_FLAG, ""))
        reset()
    }

    private fun reset() {
        _binding = null
    }

    /**
     * The type picks the preset list: 0 for HTTP, 1 for netty host, 2 for port and 3 for
     * WebSocket; et receives the chosen entry.
     */
    private fun showSelectDialog(type: Int, et: EditText) {
        val list = mutableListOf<String>()
        when (type) {
            0 -> {
                list.add("https://203.0.113.10:9030/（正式环境）")
                list.add("http://192.168.50.224:9030/（内网测试）")
                list.add("http://203.0.113.20:9030/（外网测试）")
                list.add("http://192.168.50.217:9030/（开发）")
                list.add("http://203.0.113.30:9032/")

                mNettyList.clear()
                mNettyList.add("203.0.113.10（正式环境）")
                mNettyList.add("192.168.50.224（内网测试）")
                mNettyList.add("203.0.113.20（外网测试）")
                mNettyList.add("192.168.50.109（开发）")
                mNettyList.add("203.0.113.30")
            }

            1 -> {
                list.add("203.0.113.10（正式环境）")
                list.add("192.168.50.224（内网测试）")
                list.add("203.0.113.20（外网测试）")
                list.add("192.168.50.109（开发）")
                list.add("203.0.113.30")
            }

            2 -> {
                list.add("9070（正式、内网、外网、开发）")
                list.add("9071（对应123环境、224高可用）")
            }

            3 -> {
                list.add("203.0.113.40:19080")
                list.add("203.0.113.10:9080")
            }
        }
        AlertDialog.Builder(requireContext())
            .setItems(list.toTypedArray()) { dialog, which ->
                et.setText(list[which])
                et.setSelection(et.text.length)
                if (type == 0 && mNettyList[which] !== null) {
                    binding.etNetty.setText(mNettyList[which])
                }
                dialog.dismiss()
            }
            .create()
            .show()
    }
}
