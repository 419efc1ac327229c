/*
 * Keeps one shared OkHttp WebSocket connection, forwards its events to a single IReceiveMessage,
 * and retries after failures. init builds the client and a request carrying the account's access
 * token, then connect opens the socket. The listener records the socket and the connection flag,
 * and after a failure calls reconnect, which waits and then calls connect again. sendMessage and
 * sendCmd write only while isConnect() holds, and sendCmd also remembers the command so it is
 * resent after a later successful reconnect. close clears the client and request, which also stops
 * a pending retry.
 */
package com.jalnevel.module.common.socket

import android.util.Log
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

object WebSocketManager {
    private const val TAG = "WebSocketManager"
    private var isConnect = false   //是否连接上
    /**
     * Set by init and cleared after the first successful open or by close; while it is true the
     * stored cmd is not replayed, so the initial connection does not resend it.
     */
    private var isFirst = false   //是否第一次连接
    private const val MILLIS: Int = 5 * 1000   //重连时长
    private const val MAX_NUM: Int = Int.MAX_VALUE  //最大次数
    /**
     * Counts retries since the last successful open; onOpen resets it to 0.
     */
    private var connectNum: Int = 0     //连接次数
    private var mWebSocket: WebSocket? = null
    private var client: OkHttpClient? = null
    private var request: Request? = null
    private var receiveMessage: IReceiveMessage? = null   //收到的消息接口
    /**
     * Holds the last value passed to sendCmd, kept even when it could not be sent.
     */
    private var cmd: String? = null
    /**
     * Read fresh on each access, so the header uses whatever token the account holds when init
     * runs; a missing user or token gives an empty header value.
     */
    private val loginEntity get() = AccountUtil.getUser()
    //初始化websocket连接
    fun init(url: String?, message: IReceiveMessage?) {
        client = OkHttpClient.Builder()
            //设置写的超时时间
            .writeTimeout(5, TimeUnit.SECONDS)
            //设置读取超时时间
            .readTimeout(50, TimeUnit.SECONDS)
            //设置连接超时时间
            .connectTimeout(10, TimeUnit.SECONDS)
            .build()
        isFirst = true
        request = Request.Builder().url(url?:"").addHeader("access_token", loginEntity?.accessToken?:"").build()
        receiveMessage = message

        connect()
    }

    /**
     * 开启websocket连接
     */
    private fun connect() {
        if (isConnect()) {
            Log.i(TAG, "web socket connected")
            return
        }
        // init must have run first: request is forced non-null here, and a null client opens
        // nothing.
        client?.newWebSocket(request!!, webSocketListener)
    }

    private val webSocketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            Log.d(TAG, "open:$response")
            mWebSocket = webSocket
            // 101 is the HTTP Switching Protocols status of a completed WebSocket upgrade; any
            // other code counts as failed and is retried.
            isConnect = response.code == 101
            if (!isConnect) {
                reconnect()
            } else {
                Log.i(TAG, "connect success.")
                connectNum = 0
                if (MyTextUtil.isValidate(cmd) && !isFirst) {
                    sendCmd(cmd)
                }
                isFirst = false

                receiveMessage?.onConnectSuccess()
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            Log.d("WebSocketManager1==", text)
            receiveMessage?.onMessage(text)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            super.onMessage(webSocket, bytes)
            // Binary frames reach the receiver as Base64 text through the same onMessage callback
            // as text frames, so the two cannot be told apart by type.
            val byteStr = bytes.base64()
            receiveMessage?.onMessage(byteStr)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosing(webSocket, code, reason)
            Log.i(TAG, "onClosing $code $reason")
            // Reports onClose only if it was connected; because this clears the flag, a following
            // onClosed does not report a second time.
            val wasConnect = isConnect
            isConnect = false
            if (wasConnect) receiveMessage?.onClose()
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            Log.i(TAG, "onClosed $code $reason")
            mWebSocket = null
            val wasConnect = isConnect
            isConnect = false
            if (wasConnect) receiveMessage?.onClose()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            if (response != null) {
                Log.i(TAG, "connect failed：" + response.message)
            }
            Log.i(TAG, "connect failed throwable：" + t.message)
            // Unlike onClosed, this keeps the socket reference; isConnect() still returns false
            // because the flag is cleared.
            isConnect = false

            receiveMessage?.onConnectFailed()
            reconnect()
        }
    }

    /**
     * 重连机制
     */
    fun reconnect() {
        if (connectNum < MAX_NUM) {
            // The client is captured before the 5000 ms wait, which blocks the calling OkHttp
            // callback thread; if close or another init replaced the client meanwhile, the retry
            // is dropped.
            val c = client
            Thread.sleep(MILLIS.toLong())
            if (c == null || c !== client) return
            connect()
            connectNum++
        } else {
            Log.i(TAG, "重连次数达到最大值，停止重连")
        }
    }

    /**
     * websocket连接状态
     */
    fun isConnect(): Boolean {
        return mWebSocket != null && isConnect
    }

    /**
     * 发送消息
     */
    fun sendMessage(msg: String?): Boolean {
        // Returns false when not connected or when OkHttp's send refuses the frame; a null message
        // is sent as an empty string.
        return (isConnect() && mWebSocket != null) && mWebSocket!!.send(msg?:"")
    }

    /**
     * 发送cmd命令
     */
    fun sendCmd(cmdConte: String?) {
        // Stored before the connection check, so a command issued while disconnected is sent by
        // onOpen after the next reconnect.
        cmd = cmdConte
        Log.d(TAG, "sendCmd== $cmdConte")
        if (isConnect() && mWebSocket != null) {
            mWebSocket!!.send(cmdConte?:"")
        }
    }

    /**
     * 发送消息
     */
    fun sendMessage(byteString: ByteString?): Boolean {
        return (isConnect() && mWebSocket != null) && mWebSocket!!.send(byteString!!)
    }

    /**
     * 关闭连接
     */
    fun close() {
        isFirst = false
        // 1001 is the going-away close code; nulling client below makes a waiting reconnect give
        // up, and connect cannot run again until init.
        mWebSocket?.close(1001, "客户端主动关闭连接")
        request = null
        client = null
    }
}
