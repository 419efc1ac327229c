/*
 * Shows the about screen, picking the title, icon and app name from whichever BaseConfigs app flag
 * is set, and runs the in-app update flow. A tap on the update row asks MainViewModel for the
 * latest version. If one is offered, ApkUpdateManager shows a dialog whose start and cancel
 * callbacks set versionUpdateEntity and isCancelUpdate. onResume and a network listener read those
 * two fields to resume the download on reconnect and cancel it on disconnect. The listener is
 * registered in onCreate and removed in onDestroy.
 */
package com.jalnevel.module.home.activity

import android.content.BroadcastReceiver
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.utils.ApkUpdateManager
import com.jalnevel.module.common.utils.DownloadManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.home.bean.VersionUpdateEntity
import com.jalnevel.module.home.databinding.ActivityAboutBinding
import com.jalnevel.module.home.viewmodel.MainViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingFileActivity
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.utils.AppUtils
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes

/**
 *    home 模块
 *  关于
 */
class AboutActivity : BaseBindingFileActivity<ActivityAboutBinding>() {
    /**
     * Set only when the user starts a download from the update dialog; while it is null, onResume
     * and the network listeners start no download.
     */
    private var versionUpdateEntity: VersionUpdateEntity?=null
    private var networkReceiver: BroadcastReceiver? = null
    private var connectivityManager: ConnectivityManager? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Time in milliseconds of the last handled connect event; with MIN_INTERVAL (1000 ms) it drops
     * repeats, e.g. after an event handled at t=5000 one at 5400 is skipped and one at 6200 is
     * handled.
     */
    private var lastBroadcastTime: Long = 0L
    private val MIN_INTERVAL: Int = 1000

    /**
     * Reset to false each time the update dialog opens and set to true by its cancel callback, so
     * a cancelled update is not restarted by onResume or a reconnect.
     */
    private var isCancelUpdate:Boolean=false
    /**
     * Starts true and is overwritten in getAppVersion (true only when the server's forceUpdate is
     * 1); it goes to downloadApk on resume and reconnect, while the dialog reads its own value
     * from the entity.
     */
    private var forceUpdate:Boolean=true
    private val viewModel:MainViewModel by lazy {
        ViewModelProvider(this)[MainViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guide flag is checked before the enterprise flag, so if both are set the guide
        // branding wins; with neither set the default branding is used.
        if (BaseConfigs.isGuideApp) {
            init(R.string.about_app3) 
            binding.iconImg.setImageResource(com.jalnevel.module.lib_base.R.mipmap.ic_launcher_guide)
            binding.appNameTv.text=getString(com.jalnevel.module.lib_base.R.string.app_name_3)
        } else if(BaseConfigs.isEnterpriseApp){
            init(R.string.about_app2)
            binding.iconImg.setImageResource(com.jalnevel.module.lib_base.R.mipmap.ic_launcher_enterprise)
            binding.appNameTv.text=getString(com.jalnevel.module.lib_base.R.string.app_name_2)
        } else {
            init(R.string.about_app)
            binding.iconImg.setImageResource(com.jalnevel.module.lib_base.R.mipmap.ic_launcher)
            binding.appNameTv.text=getString(com.jalnevel.module.lib_base.R.string.app_name_1)
        }

        // The matching unregister in onDestroy uses the same SDK check, so the listener from the
        // branch taken here is the one removed.
        networkMonitor()

    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The channel text is "app_online" with the "app_" prefix removed, i.e. "online"; the
        // version name falls back to an empty string when none is returned.
        binding.versionNameTv.text = String.format(
            getString(R.string.version_name),
            "app_online".replace("app_",""),
            AppUtils.getVersionName(mContext) ?: "")
        binding.siteTv.text = String.format(getString(R.string.site), "http://www.aviation-site.example/")
    }

    override fun initListener() {
        super.initListener()
        // Every row routes to this activity's onClick, which tells the rows apart by comparing the
        // clicked view with the binding's views.
        binding.versionUpdateLinear.setOnClickListener(this)
        binding.functionIntroduceLinear.setOnClickListener(this)
        binding.userAgreeTv.setOnClickListener(this)
        binding.privacyAgreeTv.setOnClickListener(this)
        binding.siteLinear.setOnClickListener(this)
    }

    private fun networkMonitor() {
        // Below API 24 the connectivity broadcast is used; from API 24 on, a default-network
        // callback is used instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // 动态注册
             networkReceiver = object : android.content.BroadcastReceiver() {
                override fun onReceive(context: android.content.Context?, intent: android.content.Intent?) {
                    // The whole handler, including the lost branch, is skipped when an event
                    // arrives within MIN_INTERVAL of the last handled one.
                    if((System.currentTimeMillis() - lastBroadcastTime) > MIN_INTERVAL){
                        lastBroadcastTime = System.currentTimeMillis()

                        val connectivityManager = context!!.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)
                        val networkInfo = (connectivityManager as android.net.ConnectivityManager?)?.activeNetworkInfo

                        if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                            Log.d("Network===========", "Network is available")
                            // Resumes the download only when the user has started one and has not
                            // cancelled it.
                            if(!isCancelUpdate && versionUpdateEntity != null) ApkUpdateManager.downloadApk(mContext, versionUpdateEntity?.apkUrl?:"", forceUpdate)
                        } else {
                            Log.d("Network===========", "Network is lost")
                            // A disconnection stops the running download; a later reconnect can
                            // restart it through the branch above.
                            DownloadManager.cancelDown()
                        }
                    }

                }
            }

            val intentFilter = android.content.IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION)
            registerReceiver(networkReceiver, intentFilter)
        } else {
            // 使用 ConnectivityManager 来监听网络状态
            connectivityManager = getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager?

            networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: android.net.Network) {
                    super.onAvailable(network)
                    Log.d("Network2===========", "Network is available")
                    // Unlike the broadcast path, onLost below is not throttled; only onAvailable
                    // calls are spaced by MIN_INTERVAL.
                    if((System.currentTimeMillis() - lastBroadcastTime) > MIN_INTERVAL){
                        lastBroadcastTime = System.currentTimeMillis()

                        if(!isCancelUpdate && versionUpdateEntity != null) ApkUpdateManager.downloadApk(mContext, versionUpdateEntity?.apkUrl?:"", forceUpdate)
                    }

                }

                override fun onLost(network: android.net.Network) {
                    super.onLost(network)
                    Log.d("Network2===========", "Network is lost")
                    DownloadManager.cancelDown()
                }
            }

            // registerDefaultNetworkCallback tracks the system default network, so onAvailable and
            // onLost follow changes of that network.
            networkCallback?.let { connectivityManager?.registerDefaultNetworkCallback(it) }
        }
    }

    // 未取消更新时继续下载
    override fun onResume() {
        super.onResume()
        // When the screen returns to the foreground, a started and uncancelled download is
        // restarted; the trailing lambda reopens the update dialog for the stored entity.
        if(!isCancelUpdate && versionUpdateEntity != null) ApkUpdateManager.downloadApk(mContext, versionUpdateEntity?.apkUrl?:"", forceUpdate){
             downLoadAndOpenFile(versionUpdateEntity)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Views are matched by identity; a click on any other view gets only the base class
        // handling.
        when (v) {
            binding.versionUpdateLinear -> getAppVersion()//版本升级
            binding.functionIntroduceLinear -> Routes.startActivity(mContext, "/module_home/activity/FunctionIntroduceActivity")//功能介绍
            binding.siteLinear -> {
                val hashMap = HashMap<String, String>()
                hashMap["name"] = getString(R.string.site2)
                hashMap["url"] = "http://www.aviation-site.example/"
                Routes.startActivity(mContext, "/module_common/activity/WebActivity", hashMap)
            }
            // Both agreement links open the same web screen, passing a display name and a page
            // address in the map.
            binding.userAgreeTv -> {//用户协议
                val map = HashMap<String,String>()
                map["name"] = getString(com.jalnevel.module.common.R.string.user_agree)
                map["url"] = "http://203.0.113.10:8088/user/service.html"
                Routes.startActivity(mContext, "/module_common/activity/WebActivity", map)
            }
            binding.privacyAgreeTv -> {//隐私政策
                val map = HashMap<String,String>()
                map["name"] = getString(com.jalnevel.module.common.R.string.privacy_policy)
                map["url"] = "http://203.0.113.10:8088/user/privacy.html"
                Routes.startActivity(mContext, "/module_common/activity/WebActivity", map)
            }
        }
    }

    /**
     * 版本升级
     */
    private fun getAppVersion() {
        // The installed version code is narrowed to Int and sent to the server; observe is called
        // again on every tap.
        viewModel.appVersion(AppUtils.getVerCode(mContext).toInt())
            .observe(this) {
                // Only code "0" is handled; a response with any other code shows nothing.
                if (it.code == "0") {
                    // A null updateAble counts as updatable, e.g. updateAble = null with an apk
                    // URL opens the dialog, while updateAble = false or an empty URL shows the
                    // latest-version toast.
                    if(it.data?.updateAble != false && !MyTextUtil.isEmpty(it.data?.apkUrl)) {
                        forceUpdate = it.data?.forceUpdate == 1
                        downLoadAndOpenFile(it.data)
                    } else {
                        ToastUtil.showToast(R.string.current_version_latest)
                    }

                }
            }
    }

    private fun downLoadAndOpenFile(versionUpdateEntity: VersionUpdateEntity?) {
        // Cleared before the dialog opens, so an earlier cancel does not block a new offer.
        isCancelUpdate = false
        // The entity is stored only in onStart, so resume and reconnect handling see it only after
        // the user starts the download; the dialog's force flag comes from the entity, not from
        // the forceUpdate field.
        ApkUpdateManager.showUpdateTipDialog(this,
            versionUpdateEntity?.apkUrl?:"",
            versionUpdateEntity?.versionName?:"",
            versionUpdateEntity?.description?:"",
            forceUpdate = versionUpdateEntity?.forceUpdate == 1,
            onStart = {
                this.versionUpdateEntity = versionUpdateEntity
            },
            cancel = {
                isCancelUpdate = true
            },
            finish = {

            }
        )

    }

    override fun onDestroy() {
        super.onDestroy()
        // Takes the same branch as networkMonitor, so only the listener that was registered is
        // removed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            networkReceiver?.let { unregisterReceiver(it) }
        } else {
            networkCallback?.let { connectivityManager?.unregisterNetworkCallback(it) }
        }
    }
}
