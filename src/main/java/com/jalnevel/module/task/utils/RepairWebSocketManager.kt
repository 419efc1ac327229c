/*
 * Keeps a WebSocket session alive with a heartbeat once a second and forwards incoming text to the
 * event bus. connectSocket stores the sn and business id and registers the callback, and a
 * successful connect starts the heartbeat. Each tick reads the current fields, so updateSn changes
 * later heartbeats without reconnecting. The timer runs until timeDispose is called, because the
 * failure and close callbacks do nothing.
 */
package com.jalnevel.module.task.utils

import android.util.Log
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.socket.IReceiveMessage
import com.jalnevel.module.common.socket.WebSocketManager
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class RepairWebSocketManager {

    private val TAG = "RepairWebSocketManager"
    private var currentSn : String? = null
    private var businessId : String? = null
    /**
     * Being lazy, the user is read once on first use, and later changes are not seen.
     */
    private val loginEntity: LoginEntity? by lazy {  AccountUtil.getUser() }
    private var timeDisposable: Disposable? = null

    /***
     * 连接 WebSocket
     */
    fun connectSocket(sn : String?, mBusinessId : String?){
        currentSn = sn
        businessId = mBusinessId
        WebSocketManager.init(BaseConfigs.WEBSOCKET_URL, object : IReceiveMessage{
            override fun onConnectSuccess() {
                sendBeatData()
            }

            override fun onConnectFailed() {
            }

            override fun onClose() {
            }

            override fun onMessage(text: String?) {
                if (MyTextUtil.isValidate(text)){
                    // Non-empty text is posted as it came, as event 1022, for subscribers to
                    // handle.
                    IEventBus.post(IMessageEvent(1022, text))
                }
            }
        })
    }

    /**
     * 每秒发送一次心跳
     */
    private fun sendBeatData(){
        // Stops any earlier timer, so a repeated connect success does not leave two heartbeats
        // running.
        timeDispose()
        // The first tick fires at once, then one follows each second.
        timeDisposable = Observable.interval(0,1,TimeUnit.SECONDS)
            .observeOn(Schedulers.newThread())
            .subscribe {
                // Catching here keeps one failed send from ending the interval stream.
                try {
                    val map = HashMap<String, Any>()
                    map["type"] = "TRAINING_HEART"
                    map["accessToken"] = loginEntity?.accessToken ?: ""
                    val bodyMap = hashMapOf<String,String>()
                    // Missing values are sent as empty strings, so a null sn gives "id":"".
                    bodyMap["id"] = currentSn ?: ""
                    bodyMap["businessId"] = businessId ?: ""
                    map["msgBody"] = bodyMap
                    val gson = GsonBuilder().create()
                    val requestBean = gson.toJson(map)
                    WebSocketManager.sendMessage(requestBean)
                    // 日志中不输出 accessToken
                    Log.e(TAG, "心跳包     WebSocket 发送消息--> $bodyMap")
                } catch (e: Exception) {
                    Log.e(TAG,e.toString())
                    e.printStackTrace()
                }
            }
    }

    /**
     * 取消心跳定时
     */
    fun timeDispose(){
        if (timeDisposable != null && !timeDisposable!!.isDisposed){
            timeDisposable?.dispose()
            timeDisposable = null
        }
    }

    /**
     * 更新 sn
     */
    fun updateSn(sn : String?){
        currentSn = sn
    }
}
