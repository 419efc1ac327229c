/*
 * Starts WeChat payment and merchant-transfer requests through the WeChat Open SDK. Both launch
 * methods first check that WeChat is installed, and if it is not they show a toast and return
 * false. Payment also requires the installed app's supported API level to be at least
 * PAY_SUPPORTED_VERSION. Each method then builds its request and returns the result of sendReq.
 */
package com.jalnevel.module.pay.utils

import android.content.Context
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.jalnevel.module.common.R
import com.jalnevel.module.common.utils.GsonUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.pay.bean.WeixinPayResult
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * @Description: 微信支付处理类
 */
object WeixinPayUtil {

    object Build {
        const val APP_ID = "YOUR_WECHAT_APP_ID"

        /**
         * Minimum values of wxAppSupportAPI that isWXAppSupportAPI compares against.
         */
        const val PAY_SUPPORTED_VERSION = 5880000
        const val TRANSFER_SUPPORTED_VERSION = 6200000
    }

    /**
     * 是否安装微信
     */
    fun isWXAppInstalled(context: Context): Boolean = WXAPIFactory.createWXAPI(context, Build.APP_ID).isWXAppInstalled

    /**
     * 启动微信支付
     */
    fun launchWXPay(context: Context, result: String): Boolean {
        if (!isWXAppInstalled(context)){
            ToastUtil.showToast(R.string.please_install_wechat)
            return false
        }
        val wxapi = WXAPIFactory.createWXAPI(context, Build.APP_ID)
        if (!isWXAppSupportAPI(context, Build.PAY_SUPPORTED_VERSION)){
            ToastUtil.showToast(com.jalnevel.module.pay.R.string.wechat_version_need_update)
            return false
        }
        // Parsing through JSONObject first makes malformed input throw JSONException before Gson
        // maps the text onto WeixinPayResult.
        val jsonWX = JSONObject(result)
        val resultBean = GsonUtils.toObject(jsonWX.toString(), WeixinPayResult::class.java)

        val request = PayReq().apply {
            appId = Build.APP_ID
            partnerId = resultBean.partnerId
            prepayId = resultBean.prepayId
            nonceStr = resultBean.noncestr
            timeStamp = resultBean.timestamp
            packageValue = resultBean.packageValue
            sign = resultBean.sign
        }
        return wxapi.sendReq(request)
    }

    /**
     * 当前微信版本是否支持 minVersion
     */
    fun isWXAppSupportAPI(context: Context, minVersion: Int = Build.PAY_SUPPORTED_VERSION): Boolean {
        // 判断手机当前微信版本号
        val wxApi = WXAPIFactory.createWXAPI(context, null)
        val isPaySupported = wxApi.wxAppSupportAPI
        // The comparison is inclusive, so a reported level of exactly 5880000 passes the payment
        // check.
        return isPaySupported >= minVersion
    }

    /**
     * 微信打开 付款页面
     * @param mchId         商户 id
     * @param partnerTradeNo 商户订单号
     * @param openId        用户微信 openId
     * @param amount        打款金额
     * @param desc          打款描述
     */
    @Throws(UnsupportedEncodingException::class)
    fun launchWXTransfer(context: Context, mchId: String, partnerTradeNo: String, openId: String, amount: Int, desc: String):Boolean {
        if (!isWXAppInstalled(context)) {
            ToastUtil.showToast(R.string.please_install_wechat)
            return false
        }

        val wxapi = WXAPIFactory.createWXAPI(context, Build.APP_ID)

        // desc is URL-encoded here, and the whole package string is encoded again below, so
        // characters in desc end up encoded twice.
        val PACKAGE = "mch_id=%s&appid=%s&partner_trade_no=%s&openid=%s&amount=%s&desc=%s".format(mchId, Build.APP_ID, partnerTradeNo, openId, amount.toString(), URLEncoder.encode(desc, "UTF-8"))

        val req = WXOpenBusinessView.Req()
        req.businessType = "requestMerchantTransfer"
        // The query carries the encoded package as a single parameter next to mchId and appId.
        req.query = "mchId=%s&appId=%s&package=%s".format(mchId, Build.APP_ID, URLEncoder.encode(PACKAGE, "UTF-8"))
        req.extInfo = ""
        return wxapi.sendReq(req)
    }
}
