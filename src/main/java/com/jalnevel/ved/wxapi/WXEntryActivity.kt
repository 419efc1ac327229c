/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent hand the intent to IWXAPI.handleIntent,
 * which calls back onReq or onResp. For a SendAuth response, onResp posts an IMessageEvent on
 * IEventBus in every handled case. On success the event has id 2003 and carries the authorization
 * code. On denial or cancel it has id 2004 with an empty string, together with a toast. A listener
 * can therefore tell a finished login from an abandoned one. Every response ends with finish().
 */
package com.jalnevel.ved.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mm.opensdk.utils.Log
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.ved.R

/**
 * 微信相关处理回调
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    /**
     * Null until onCreate runs; the ?. calls skip dispatch in that state.
     */
    private var api: IWXAPI? = null
    private val TAG: String = "WXEntryActivity"
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wx_pay_entry)
        // Created before handleIntent, which needs it to route the intent to onReq/onResp.
        api = WXAPIFactory.createWXAPI(this, BaseConfigs.WX_APP_ID)

        api?.handleIntent(getIntent(), this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes getIntent() return this newest callback; handleIntent then dispatches it to this
        // live instance.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        Log.d(TAG, "onPayReq, errCode = " + req.toString())
    }

    override fun onResp(resp: BaseResp) {
        Log.d(TAG, "onResp, errCode = " + resp.type + "  " + resp.errCode)
        // The result code is tested before the command type, so only SendAuth responses reach the
        // auth-specific events and toasts.
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
                    ToastUtil.showToast(R.string.had_denied_auth)

                    // Denial and cancel send the same id 2004 with an empty payload, so listeners
                    // cannot tell the two apart from the event.
                    IEventBus.post(
                        IMessageEvent(
                            2004,
                            ""
                        )
                    )

                } else {
                    handleError(resp)
                }
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
                    // Posted before the toast, the reverse of the order in the denied branch.
                    IEventBus.post(
                        IMessageEvent(
                            2004,
                            ""
                        )
                    )
                    ToastUtil.showToast(R.string.had_cancel_auth)
                } else {
                    handleCancel(resp)
                }
            }
            BaseResp.ErrCode.ERR_OK -> when (resp.type) {
                ConstantsAPI.COMMAND_SENDAUTH -> {
                    //授权结果返回
                    if (resp is SendAuth.Resp) {
                        // Only a SendAuth.Resp instance carries a code; any other class under this
                        // type posts nothing.
                        val code = resp.code
                        //将code通过事件发出
                        IEventBus.post(
                            IMessageEvent(
                                2003,
                                code
                            )
                        )
                    }
                }
                // 26: 打开业务视图
                ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW -> {
                    if (resp is WXOpenBusinessView.Resp) {
                        val isMerchantTransfer = resp.businessType == "requestMerchantTransfer"
                    }
                }
                ConstantsAPI.COMMAND_PAY_BY_WX -> {
                }
                else -> {
                }

            }
        }
        // Runs after every branch, including unmatched codes, so the activity never stays open
        // after a response.
        finish()
    }

    private fun handleCancel(resp: BaseResp) {
        when (resp.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {
            }
        }
    }

    private fun handleLoginResponse(resp: SendAuth.Resp) {
    }

    private fun handleError(resp: BaseResp) {
        when (resp.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {
                resp.errCode
            }
            ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW ->
                resp.errCode
            ConstantsAPI.COMMAND_PAY_BY_WX ->
                resp.errCode
            else ->
                resp.errCode
        }
    }
}
