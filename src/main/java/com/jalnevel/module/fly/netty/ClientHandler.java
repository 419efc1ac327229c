/*
 * Receives text WebSocket frames from the server, parses each one as a JSON WebSocketMsg, decodes
 * its body into the class that matches its type, and republishes it on the app event bus under an
 * event code. It also reports the link's lifecycle to the NettyClient singleton. A successful
 * connect is reported after a short delay. Inactivity, errors and read idleness mark the link
 * disconnected and post CONNECT_FAIL. Read idleness does this by closing the channel, which then
 * runs channelInactive. Message types with no case below are only logged.
 */
package com.jalnevel.module.fly.netty;

import android.util.Log;

import com.jalnevel.drone.protocol.MsgTypeEnum;
import com.jalnevel.drone.protocol.msg.ErrorInfo;
import com.jalnevel.drone.protocol.msg.MsgAppAck;
import com.jalnevel.drone.protocol.msg.MsgCalibrateAck;
import com.jalnevel.drone.protocol.msg.MsgCalibrateMessage;
import com.jalnevel.drone.protocol.msg.MsgCommonNotice;
import com.jalnevel.drone.protocol.msg.MsgConnectState;
import com.jalnevel.drone.protocol.msg.MsgHeartBeat;
import com.jalnevel.drone.protocol.msg.MsgUavOnlineList;
import com.jalnevel.drone.protocol.msg.MsgUavState;
import com.jalnevel.drone.protocol.msg.UavUpdateInfoMsg;
import com.jalnevel.drone.protocol.msg.UavUpdateStartCmd;
import com.jalnevel.drone.protocol.msg.UcloudTimeMessage;
import com.jalnevel.module.common.event.EventMsg;
import com.jalnevel.module.common.utils.GsonUtils;
import com.jalnevel.module.common.utils.IEventBus;
import com.jalnevel.module.fly.bean.UavEvaluateInfo;
import com.jalnevel.websocket.protocol.WebSocketMsg;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Description: websocket客户端处理类
 */
public class ClientHandler extends SimpleChannelInboundHandler<TextWebSocketFrame> {
    private static final String TAG = "ClientHandler";
    /**
     * Counts READER_IDLE events since the last received frame, and each frame resets it to zero.
     */
    private int lossConnectCount = 0;//netty长连接断开次数

    /**
     * Runs for each inbound text frame, and every branch follows the same steps: decode the body
     * with fromMsgBody, wrap it in an EventMsg carrying an event code, then post it. A new message
     * type needs a new case here.
     */
    @Override
    protected void channelRead0(ChannelHandlerContext channelHandlerContext, TextWebSocketFrame textWebSocketFrame) throws Exception {
        // Any frame, whatever its type, shows the link is alive, so the idle count restarts at 0.
        lossConnectCount = 0;//收到消息，清空断开次数
        String message = textWebSocketFrame.text();
        WebSocketMsg msg = GsonUtils.toObject(message, WebSocketMsg.class);
        // The type string is mapped to an enum constant, and a constant without a case below falls
        // out of the switch with only this log line.
        MsgTypeEnum msgTypeEnum = MsgTypeEnum.getByName(msg.getType());
        Log.i(TAG, "channelRead: msgTypeEnum=" + msgTypeEnum);
        switch (msgTypeEnum) {
            case SERVER_NOTICE:
                MsgCommonNotice msgCommonNotice = msg.fromMsgBody(MsgCommonNotice.class);
                Log.i(TAG, "MsgCommonNotice: " + msgCommonNotice);
                // The event code 310 is a bare literal rather than an EventMsg constant. This is
                // the only branch posted with postSticky instead of post, and subscribers must
                // match on the same number.
                EventMsg eventMsg = new EventMsg<>(310);
                eventMsg.setData(msgCommonNotice);
                IEventBus.Companion.postSticky(eventMsg);
                break;
            case MSG_APP_ACK:
                MsgAppAck msgAppAck = msg.fromMsgBody(MsgAppAck.class);
                Log.i(TAG, "MsgAppAck: " + msgAppAck);
                EventMsg msgAppAckEventMsg = new EventMsg<>(EventMsg.RESPONSE_ACK_FROM_SERVER);
                msgAppAckEventMsg.setData(msgAppAck);
                IEventBus.Companion.post(msgAppAckEventMsg);
                break;
            case UAV_CALIBRATE_ACK:
                MsgCalibrateAck msgCalibrateAck = msg.fromMsgBody(MsgCalibrateAck.class);
                Log.i(TAG, "MsgCalibrateACK: " + msgCalibrateAck);
                EventMsg<MsgCalibrateAck> msgCalibrateAckEventMsg = new EventMsg<>(EventMsg.MSGCALIBRATEACK_FLAG);
                msgCalibrateAckEventMsg.setData(msgCalibrateAck);
                IEventBus.Companion.post(msgCalibrateAckEventMsg);
                break;
            case UAV_CALI:
                MsgCalibrateMessage msgCalibrateMessage = msg.fromMsgBody(MsgCalibrateMessage.class);
                Log.i(TAG, "MsgCalibrateMessage: " + msgCalibrateMessage);
                // Calibration progress is posted under the literal code 33, unlike the calibration
                // ack above, which uses EventMsg.MSGCALIBRATEACK_FLAG.
                EventMsg<MsgCalibrateMessage> calibrateMessageEventMsg = new EventMsg<>(33);
                calibrateMessageEventMsg.setData(msgCalibrateMessage);
                IEventBus.Companion.post(calibrateMessageEventMsg);
                break;
            case UAV_UPDATE_INFO:
                UavUpdateInfoMsg uavUpdateInfoMsg = msg.fromMsgBody(UavUpdateInfoMsg.class);
                Log.i(TAG, "uavUpdateInfoMsg: " + uavUpdateInfoMsg);
                EventMsg<UavUpdateInfoMsg> uavUpdateInfoMsgEventMsg = new EventMsg<>(EventMsg.UAV_FIRMWARE_UPDATE);
                uavUpdateInfoMsgEventMsg.setData(uavUpdateInfoMsg);
                IEventBus.Companion.post(uavUpdateInfoMsgEventMsg);
                break;
            case UAV_UPDATE_START:
                UavUpdateStartCmd uavUpdateStartCmd = msg.fromMsgBody(UavUpdateStartCmd.class);
                Log.i(TAG, "uavUpdateStartCmd: " + uavUpdateStartCmd);
                EventMsg<UavUpdateStartCmd> uavUpdateStartCmdEventMsg = new EventMsg<>(EventMsg.UAV_FIRMWARE_START);
                uavUpdateStartCmdEventMsg.setData(uavUpdateStartCmd);
                IEventBus.Companion.post(uavUpdateStartCmdEventMsg);
                break;
            case CONNECT_STATE:
                MsgConnectState msgConnectState = msg.fromMsgBody(MsgConnectState.class);
                Log.i(TAG, "connectState:" + msgConnectState);
                EventMsg connectStateEventMsg = new EventMsg<>(EventMsg.DRONE_CONNECT);
                connectStateEventMsg.setData(msgConnectState);
                IEventBus.Companion.post(connectStateEventMsg);
                break;
            case U_CLOUD_TIME:
                UcloudTimeMessage uCloudInfo = msg.fromMsgBody(UcloudTimeMessage.class);
                // U_CLOUD_TIME is posted under the literal code 312 and ERROR_INFO below under
                // 311, so a subscriber has to compare against these same numbers.
                EventMsg statusEvent = new EventMsg(312);
                statusEvent.setData(uCloudInfo);
                IEventBus.Companion.post(statusEvent);
                Log.i(TAG, "uCloudInfo，" + uCloudInfo.toString());
                break;
            case ERROR_INFO:
                ErrorInfo errorInfo = msg.fromMsgBody(ErrorInfo.class);
                EventMsg msgErrorEvent = new EventMsg(311);
                msgErrorEvent.setData(errorInfo);
                IEventBus.Companion.post(msgErrorEvent);
                Log.i(TAG, "ERROR_INFO，" + errorInfo.toString());
                break;
            case HEART_BEAT:
                Log.i(TAG, "收到心跳消息");
                MsgHeartBeat msgHeartBeat = msg.fromMsgBody(MsgHeartBeat.class);
                EventMsg heartBeatEvent = new EventMsg<>(EventMsg.HEART_BEAT);
                heartBeatEvent.setData(msgHeartBeat);
                IEventBus.Companion.post(heartBeatEvent);
                break;
            case UAV_EVALUATE_INFO:
                Log.i(TAG, "MsgUavEvaluateInfo: " + msg);
                // UavEvaluateInfo comes from this module's bean package, while the other bodies
                // come from the shared protocol library.
                UavEvaluateInfo uavEvaluateInfo = msg.fromMsgBody(UavEvaluateInfo.class);
                EventMsg uavEvaluateInfoEventMsg = new EventMsg<>(EventMsg.MSG_EVALUATE_INFO);
                uavEvaluateInfoEventMsg.setData(uavEvaluateInfo);
                IEventBus.Companion.post(uavEvaluateInfoEventMsg);
                break;
            case UAV_ATTITUDE:
                MsgUavState msgUavState = msg.fromMsgBody(MsgUavState.class);
                EventMsg msgUavStateEventMsg = new EventMsg<>(EventMsg.HANDLE_UAV_STATE_DATA);
                msgUavStateEventMsg.setData(msgUavState);
                Log.i(TAG, "收到姿态消息，" + msgUavState.toString());
                IEventBus.Companion.post(msgUavStateEventMsg);
                break;
            case UAV_ONLINE_LIST:
                MsgUavOnlineList msgUavOnlineList = msg.fromMsgBody(MsgUavOnlineList.class);
                EventMsg msgUavOnlineListEventMsg = new EventMsg<>(EventMsg.MSG_ONLINE_UAV_LIST);
                msgUavOnlineListEventMsg.setData(msgUavOnlineList);
                // Logs only the number of serials in the list, not the whole message.
                Log.i(TAG, "getOnlineUav msg, size=" + msgUavOnlineList.getUavSerials().size());
                IEventBus.Companion.post(msgUavOnlineListEventMsg);
                break;

        }
    }

    /**
     * 用户事件触发了监听事件
     *
     * @param channelHandlerContext
     * @param event                 可能是心跳状态，可能是握手状态等
     * @throws Exception
     */
    @Override
    public void userEventTriggered(ChannelHandlerContext channelHandlerContext, Object event) throws Exception {
        // Calling super first passes the event on to the next handler, so later handlers still see
        // every user event, idle ones included.
        super.userEventTriggered(channelHandlerContext, event);
        // Only Netty's IdleStateEvent is acted on here, and any other user event, such as a
        // handshake event, is just forwarded above.
        if (event instanceof IdleStateEvent) {//心跳状态
            IdleStateEvent idleStateEvent = (IdleStateEvent) event;
            Log.e(TAG, "userEventTriggered:" + idleStateEvent.state());
            // Only reader idleness counts, while writer-idle and all-idle events are logged and
            // ignored.
            if (idleStateEvent.state() == IdleState.READER_IDLE) {
                lossConnectCount++;
                // The count was just incremented from at least 0, so this test always holds and
                // the first READER_IDLE closes the channel. Closing then fires channelInactive,
                // which marks NettyClient disconnected.
                if (lossConnectCount > 0) {
                    Log.e(TAG, "触发userEventTriggered，关闭channel");
                    channelHandlerContext.channel().close();
                }
            }
        }

    }

    /**
     * Reports a new link only after 600 ms, on an RxJava io thread. NettyClient.connect() also
     * sets the same flag directly once its sync() returns an active channel, so this timer mainly
     * drives the CONNECT_SUCCESS event.
     */
    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        Log.e(TAG, "CONNECT_SUCCESS");
        super.channelActive(ctx);
        // 延时标记为已连接并通知
        Observable.timer(600, TimeUnit.MILLISECONDS).
                subscribeOn(Schedulers.io()).
                subscribe((it) -> {
                    // a link that closed within the delay stays unconnected, so the next connectServer() opens a new one
                    if (!ctx.channel().isActive()) return;
                    NettyClient.getInstance().setConnectStatus(true);
                    IEventBus.Companion.post(new EventMsg(EventMsg.CONNECT_SUCCESS));
                });
    }

    /**
     * Runs for each channel that goes inactive, whether it was closed by the server, by the idle
     * check above, by exceptionCaught or by NettyClient.disconnect().
     */
    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        Log.e(TAG, "CONNECT_FAIL");
        super.channelInactive(ctx);
        // Clearing the flag lets the next NettyClient.connect() go ahead instead of returning
        // early, and the close listener in NettyClient clears it as well.
        NettyClient.getInstance().setConnectStatus(false);
        IEventBus.Companion.post(new EventMsg(EventMsg.CONNECT_FAIL));
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        // Calling super forwards the exception to the next handler in the pipeline before the
        // channel is closed here.
        super.exceptionCaught(ctx, cause);
        Log.e(TAG, "cause:" + cause.getMessage());
        // If the channel was still open, this close also fires channelInactive, so subscribers may
        // receive CONNECT_FAIL twice for one failure.
        ctx.channel().close();
        NettyClient.getInstance().setConnectStatus(false);
        IEventBus.Companion.post(new EventMsg(EventMsg.CONNECT_FAIL));
    }
}
