/*
 * Receives WeChat payment results. The intent that starts or reuses this activity goes through
 * IWXAPI.handleIntent, which calls back onResp. onResp turns the result code into an EventMsg on
 * IEventBus: 27 on success and 26 on user cancel. It shows a toast on cancel or any other failure
 * and then finishes the activity. Any other code posts no event, so listeners only hear of success
 * and cancel.
 */
package com.jalnevel.ved.enterprise.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mm.opensdk.utils.Log
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.ved.R

/**
 * 微信支付回调结果
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    /**
     * Assigned in onCreate; onNewIntent uses it without a check, which holds because it only runs
     * on an instance that already went through onCreate.
     */
    private lateinit var api: IWXAPI
    private val TAG: String = "MicroMsg.SDKSample.WXPayEntryActivity"
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wx_pay_entry)

        api = WXAPIFactory.createWXAPI(this, BaseConfigs.WX_APP_ID)

        api.handleIntent(getIntent(), this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Stores and dispatches a result delivered to an instance that is already running.
        api.handleIntent(intent, this)
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    override fun onReq(req: BaseReq) {
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    override fun onResp(resp: BaseResp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode)

        // Example: ERR_USER_CANCEL (-2) posts event 26 and a cancel toast, while a code such as -1
        // falls to else and only shows "支付失败: -1".
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                IEventBus.post(EventMsg<Any>(27))
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                IEventBus.post(EventMsg<Any>(26))
                ToastUtil.showToast(R.string.user_cancel_pay)
            }
            else -> {
                ToastUtil.showToast("支付失败: " + resp.errCode)
            }
        }
        // Closes the entry screen after any result code, so each payment callback shows it only
        // briefly.
        finish()
    }


    private fun handleError(resp: BaseResp) {
        when (resp.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {
                resp.errCode
            }
            // 26: 打开业务视图
            26 ->
                resp.errCode
            ConstantsAPI.COMMAND_PAY_BY_WX ->
                resp.errCode
            else ->
                resp.errCode
        }
    }
}
