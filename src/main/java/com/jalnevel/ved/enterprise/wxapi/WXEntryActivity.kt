/*
 * Receives WeChat SDK callbacks for this package. onCreate and onNewIntent pass the launching
 * intent to IWXAPI.handleIntent, which calls back onReq or onResp on this activity. onResp checks
 * errCode first and the command type second. A successful SendAuth posts its authorization code on
 * IEventBus as an IMessageEvent with id 2003. A denied or cancelled login only shows a toast. Each
 * response ends in finish(), so the activity lasts for one callback.
 */
package com.jalnevel.ved.enterprise.wxapi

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

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    /**
     * Created in onCreate; the ?. calls below skip dispatch while it is null.
     */
    private var api: IWXAPI? = null
    private val TAG: String = "WXEntryActivity"
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wx_pay_entry)
        // Must exist before handleIntent runs, because handleIntent is what routes the intent to
        // onReq/onResp.
        api = WXAPIFactory.createWXAPI(this, BaseConfigs.WX_APP_ID)

        api?.handleIntent(getIntent(), this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so a later getIntent() returns this callback and not the
        // launch one.
        setIntent(intent)
        // A callback that reuses a live instance arrives here instead of in onCreate, so it has to
        // be dispatched again.
        api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        Log.d(TAG, "onPayReq, errCode = " + req.toString())
    }

    override fun onResp(resp: BaseResp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.type + "  " + resp.errCode)
        // Because errCode is checked first, a denied or cancelled SendAuth only shows a toast and
        // posts nothing, so listeners for id 2003 get no event in those cases.
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
                    ToastUtil.showToast(R.string.had_denied_auth)
                } else {
                    handleError(resp)
                }
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
                    ToastUtil.showToast(R.string.had_cancel_auth)
                } else {
                    handleCancel(resp)
                }
            }
            BaseResp.ErrCode.ERR_OK -> when (resp.type) {
                ConstantsAPI.COMMAND_SENDAUTH -> {
                    // The type check guards the cast: a SendAuth type carried by another response
                    // class posts no event.
                    if (resp is SendAuth.Resp) {
                        val code = resp.code
                        //授权成功，将code通过事件发出
                        IEventBus.post(IMessageEvent(2003, code))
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
        // Runs after every branch, including unmatched codes, so the entry screen closes once the
        // response is handled.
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
