/*
 * Runs Alipay payment and authorization through the Alipay SDK and reports the outcome. pay and
 * auth both go to one lazily created Handler. It runs each SDK call on a new thread and posts the
 * SDK's result map back as a Message. handleMessage then reads the status fields to decide success
 * or failure. Payment outcomes are reported through the event bus and toasts, and an authorization
 * success is handed to the listener from the latest auth call.
 */
package com.jalnevel.module.pay.utils

import android.app.Activity
import android.os.Handler
import android.os.Message
import android.util.Log
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.PayTask
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.bean.AliPayResult
import com.jalnevel.module.pay.bean.AuthResult
import org.json.JSONObject

/**
 * 支付宝相关配置及操作
 */
object AliPayUtil {
    private const val SDK_PAY_FLAG = 1
    private const val SDK_AUTH_FLAG = 2

    private const val TAG = "AliPayUtil"

    /**
     * The handler is created on first use, so the no-argument Handler binds to the Looper of the
     * thread that first calls pay or auth. That thread must have a Looper, and every later
     * handleMessage runs on it.
     */
    private val alipayHandler by lazy { AlipayHandler() }

    private fun getInstance(): AlipayHandler =  alipayHandler

    fun pay(activity: Activity, orderInfo: String) = getInstance().pay(activity, orderInfo)

    interface OnAuthListener {
        fun auth(authCode: String)
    }

    fun auth(activity: Activity, authInfo: String, authListener: OnAuthListener) = getInstance().auth(activity, authInfo, authListener)

    private fun getAuthInfo(authInfo: String): String {
        val jsonObj = JSONObject(authInfo)
        val pid = jsonObj.getString("pid")
        val appid = jsonObj.getString("app_id")
        val targetId = jsonObj.getString("target_id")
        val orderParam = OrderInfoUtil2_0.buildAuthInfoMap(pid, appid, targetId, true)
        return OrderInfoUtil2_0.buildOrderParam(orderParam) + "&" + jsonObj.getString("sign")
    }

    /**
     * 支付宝 支付和授权
     */
    private class AlipayHandler : Handler() {
        /**
         * Only the listener from the most recent auth call is kept, so an earlier authorization
         * that finishes later reports to the newer listener.
         */
        private var authListener: OnAuthListener? = null
        /**
         * 支付
         */
        fun pay(activity: Activity, orderInfo: String) {
            // The SDK call runs on its own thread, and its result comes back through sendMessage,
            // so all status handling happens in handleMessage.
            val payRunnable = Runnable {
                val alipay = PayTask(activity)
                val result = alipay.payV2(orderInfo, true)
                val msg = Message().apply {
                    what = SDK_PAY_FLAG
                    obj = result
                }
                sendMessage(msg)
            }
            val payThread = Thread(payRunnable)
            payThread.start()
        }

        /**
         * 授权
         */
        fun auth(activity: Activity, info: String, authListener: OnAuthListener) {
            this.authListener = authListener
            val authRunnable = Runnable {
                val result = AuthTask(activity).authV2(info, true)
                val msg = Message().apply {
                    what = SDK_AUTH_FLAG
                    obj = result
                }
                sendMessage(msg)
            }
            val authThread = Thread(authRunnable)
            authThread.start()
        }

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // msg.obj holds the map returned by payV2. The cast is unchecked, so only
                    // messages tagged SDK_PAY_FLAG may carry this payload.
                    val result = AliPayResult(msg.obj as Map<String, String>)
                    val resultInfo = result.result
                    val resultStatus = result.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus == "9000") {
                        IEventBus.post(EventMsg<Any>(25))
                        Log.i(TAG, String.format("支付成功\nresult:%s", resultInfo))
                    } else if (resultStatus == "6001") {
                        IEventBus.post(EventMsg<Any>(26))
                        ToastUtil.showToast(R.string.user_cancel_pay)
                    } else {
                        ToastUtil.showToast("支付失败\n$msg")
                        Log.i(TAG, "支付失败\n$msg")
                    }
                }

                SDK_AUTH_FLAG -> {
                    val authResult = AuthResult(msg.obj as Map<String, String>, true)
                    val resultStatus = authResult.resultStatus
                    val resultCode = authResult.resultCode

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (resultStatus == "9000" && resultCode == "200") {
                        Log.i(TAG, String.format("授权成功\n%s","authCode:" + authResult.authCode))
                        // On success authCode must be non-null, because !! throws otherwise.
                        authListener?.auth(authResult.authCode!!)
                    } else {
                        // 授权失败

                        Log.i(TAG, "授权失败\n$authResult")
                        ToastUtil.showToast("授权失败\n$authResult")
                    }
                }

                else -> {
                }
            }
        }
    }
}
