/*
 * Acts as the splash screen: it picks a splash image from build flags, then shows an API
 * configuration dialog in debug builds or routes the user onward. On first entry, judged by a
 * boolean in MMKV storage, it shows an agreement dialog that cannot be dismissed with back and
 * whose text holds two tappable links to web pages. Agreeing stores the flag, sets up the map and
 * crash-reporting SDKs and posts the LOAD_SWITCH_FLAG event. Declining stores false and finishes
 * the hosting activity. On later entries the same event is posted directly after a 200 ms delay,
 * and receiving that event clears the cached config dialog reference.
 */
package com.jalnevel.module.home.fragment

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.mapbox.mapboxsdk.Mapbox
import com.tencent.bugly.crashreport.CrashReport
import com.jalnevel.module.common.app.App
import com.jalnevel.module.common.bean.EventType
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.utils.DeviceUtil
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.UDataUpManager
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.LoadFragmentBinding
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.MMKVUtils
import com.jalnevel.module.lib_base.utils.Routes

class LoadFragment : BaseBindingFragment<LoadFragmentBinding>() {
    /**
     * Kept so repeated debug init calls reuse one dialog instance until the switch event clears
     * it.
     */
    private var mApiConfigFragment: ApiConfigFragment? = null

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // The guide flag wins over the enterprise flag; when neither is set the default splash is
        // used.
        if (BaseConfigs.isGuideApp) {
            binding.loadImg.setBackgroundResource(R.drawable.splash3)
        } else {
            if (BaseConfigs.isEnterpriseApp) {
                binding.loadImg.setBackgroundResource(R.drawable.splash2)
            } else {
                binding.loadImg.setBackgroundResource(R.drawable.splash)
            }
        }
        // In debug builds the delayed routing is skipped entirely, and only the config dialog is
        // shown from here.
        if (BaseConfigs.isDebug) {
            if (mApiConfigFragment == null) {
                mApiConfigFragment = ApiConfigFragment()
            }
            mApiConfigFragment?.show(childFragmentManager, "ApiConfigFragment")
        } else {
            postStartPager()
        }
    }

    override fun <T : Any?> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            // Dropping the reference makes the next debug init build a fresh ApiConfigFragment.
            if (event.code == HomeModuleConfig.LOAD_SWITCH_FLAG) {
                mApiConfigFragment = null
            }
        }
    }

    private fun postStartPager() {
        // Both branches wait 200 ms on the image view's message queue before acting, so the splash
        // is drawn first.
        if (!isAgainEnterApp()) {
            binding.loadImg.postDelayed({
                startAgreementDialog()
            }, 200)
        } else {
            binding.loadImg.postDelayed({
                IEventBus.post(IMessageEvent(HomeModuleConfig.LOAD_SWITCH_FLAG, ""))
            }, 200)
        }
    }

    private fun startAgreementDialog() {
        val dialog = AlertDialog.Builder(requireContext()).create()
        // show() comes before setContentView so the custom layout replaces the one the dialog
        // installs when first shown; the dialog cannot be cancelled, so the user must tap one of
        // the two buttons.
        dialog.show()
        dialog.setCancelable(false)
        val window = dialog.window
        if (window != null) {
            window.setContentView(com.jalnevel.module.common.R.layout.dialog_agreement)
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            val contentTv = window.findViewById<TextView>(com.jalnevel.module.common.R.id.tv_content)
            val cancelTv = window.findViewById<TextView>(com.jalnevel.module.common.R.id.tv_cancel)
            val agreeTv = window.findViewById<TextView>(com.jalnevel.module.common.R.id.tv_agree)
            val content = getString(com.jalnevel.module.common.R.string.agree_hint)
            val ssb: SpannableStringBuilder = SpannableStringBuilder()
            ssb.append(content)
            val text1 = getString(com.jalnevel.module.common.R.string.name_left)
            // Each span covers six characters, starting at the first and the last occurrence of
            // name_left in agree_hint; with a single occurrence both spans land on the same range.
            // Example: if name_left starts at index 10, the privacy link covers indices 10 to 15.
            val firstIndex = content.indexOf(text1)
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val params = HashMap<String, Any>()
                    params["name"] = getString(com.jalnevel.module.common.R.string.privacy_policy)
                    params["url"] = "http://203.0.113.10:8088/user/privacy.html"
                    Routes.startActivity(
                        requireContext(),
                        "/module_common/activity/WebActivityV2", params
                    )
                }

                // super applies the default link colour and underline; both are overridden here.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(requireContext(), R.color.color_4A6BF0)
                    ds.isUnderlineText = false
                }
            }, firstIndex, firstIndex + 6, 0)
            val text2 = getString(com.jalnevel.module.common.R.string.name_left)
            val lastIndex = content.lastIndexOf(text2)

            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val params = HashMap<String, Any>()
                    params["name"] = getString(com.jalnevel.module.common.R.string.user_agree)
                    params["url"] = "http://203.0.113.10:8088/user/service.html"
                    Routes.startActivity(
                        requireContext(),
                        "/module_common/activity/WebActivityV2", params
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(requireContext(), R.color.color_4A6BF0)
                    ds.isUnderlineText = false
                }
            }, lastIndex, lastIndex + 6, 0)
            // Without LinkMovementMethod the spans would draw in link colour but not react to
            // taps.
            contentTv.movementMethod = LinkMovementMethod.getInstance()
            contentTv.setText(ssb, TextView.BufferType.SPANNABLE)
            cancelTv.setOnClickListener {
                // Storing false makes the next launch show this dialog again.
                saveAgainEnterApp(false)
                dialog.cancel()
                activity?.finish()
            }
            agreeTv.setOnClickListener {
                // Storing true sends later launches down the direct path in postStartPager; in
                // this fragment, SDK setup runs only here, after consent.
                saveAgainEnterApp(true)
                initSdk()
                dialog.cancel()
                IEventBus.post(IMessageEvent(HomeModuleConfig.LOAD_SWITCH_FLAG, ""))
                UDataUpManager.post(lifecycle,  EventType.APP_START.eventId)
            }
        }
    }

    private fun initSdk() {
        // Starts Mapbox with the token resource and crash reporting with the application context,
        // then caches the device id under devices_id_flag.
        Mapbox.getInstance(requireContext(), getString(com.jalnevel.module.common.R.string.mapbox_token))
        CrashReport.initCrashReport(App.application, "YOUR_BUGLY_APP_ID", !BaseConfigs.isDebug)
        MMKVUtils.encode("devices_id_flag", DeviceUtil.getDevicesId())
    }

    private fun isAgainEnterApp(): Boolean {
        // A true value means the user has already agreed, whatever the key name suggests; a null
        // result counts as first entry.
        val again = MMKVUtils.decodeBoolean("key_first_enter_app")
        return again ?: false
    }

    private fun saveAgainEnterApp(again: Boolean){
        MMKVUtils.encode("key_first_enter_app", again)
    }

}
