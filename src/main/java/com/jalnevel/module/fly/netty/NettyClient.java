/*
 * Owns the WebSocket connection to the server as a singleton. connectServer() reads the host and
 * port from BaseConfigs and runs connect() inside an ExamUtils task. A failed attempt calls
 * reconnect(), which retries after an interval until the retry budget runs out, then posts
 * NOT_CONNECT and tears everything down. The channel and the isConnect flag are also written by
 * ClientHandler (through setConnectStatus) and by the close listener registered here. The
 * sendMsgToServer overloads write only while the flag is set and the channel is present and
 * active.
 */
package com.jalnevel.module.fly.netty;

import android.text.TextUtils;
import android.util.Log;

import com.jalnevel.drone.protocol.MsgTypeEnum;
import com.jalnevel.module.common.event.EventMsg;
import com.jalnevel.module.common.utils.GsonUtils;
import com.jalnevel.module.common.utils.IEventBus;
import com.jalnevel.module.fly.map.ExamUtils;
import com.jalnevel.module.lib_base.bean.BaseConfigs;
import com.jalnevel.module.lib_base.utils.MLog;
import com.jalnevel.websocket.protocol.WebSocketMsg;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;

import java.util.concurrent.TimeUnit;

/**
 * WebSocket客户端
 **/
public class NettyClient {
    private static final String TAG = "NettyClient";
    private static final NettyClient nettyClient = new NettyClient();
    private String mHost;
    private int mPort;//端口号
    /**
     * Written from event-loop, RxJava and task threads, and connect() returns at once while it is
     * true.
     */
    private boolean isConnect = false;//是否连接,连接失败为false,连接成功未true
    /**
     * Created lazily by connect() and reused across reconnects, while disconnect() shuts it down
     * and sets it to null.
     */
    private EventLoopGroup group;
    /**
     * Set after a successful sync() and set to null by the close listener or by disconnect(),
     * which is why readers copy it to a local first.
     */
    private Channel channel;
    //长连接断开，再次尝试连接的次数,默认60次
    private int reconnectNum = 60;
    //长连接连接断开后，再次重连时间间隔（毫秒）
    private long reconnectIntervalTime = 1000L;
    //最大重连次数
    private static final int RECONNECT_MAX = 3600;//一小时

    public static NettyClient getInstance() {
        return nettyClient;
    }

    /**
     * Synchronized so that the connect task, scheduled retries and send failures run one attempt
     * at a time. sync() blocks the calling thread until the connect attempt completes, and a
     * failed connect makes it throw into the catch below.
     */
    private synchronized NettyClient connect(String host, int port) {
        if (isConnect) {
            return this;
        }
        if (group == null) {
            // 创建一个线程组,用来处理网络事件
            group = new NioEventLoopGroup();
        }
        // 客户端引导对象，用来配置各种参数
        Bootstrap bootstrap = new Bootstrap();
        bootstrap.group(group).option(ChannelOption.SO_KEEPALIVE, true)
                .channel(NioSocketChannel.class)
                .handler(new ClientInitializer(host, port));
        try {
            channel = bootstrap.connect(host, port).sync().channel();
            // Only an active channel counts as connected, and an inactive one leaves isConnect
            // false without scheduling a retry.
            if (null != channel && channel.isActive()) {
                // The close listener registered next resets both fields whenever this channel
                // closes, whatever closed it.
                isConnect = true;
                // 客户端断开事件监听
                channel.closeFuture().addListener(future -> {
                    isConnect = false;
                    channel = null;
                    MLog.e(TAG, "channel closed");
                });
            }
        } catch (Exception e) {
            isConnect = false;
            // Each failure spends one retry. With connectServer()'s budget of 3600 and the default
            // 1000 ms interval, retries go on for about an hour.
            reconnect();
            e.printStackTrace();
            MLog.e(TAG, "Exception e:" + e.getMessage());
        }
        return this;
    }

    /**
     * Resets the retry budget to RECONNECT_MAX on every call. Nothing restores the budget after a
     * successful connect, so only another call here or setReconnectNum refills it.
     */
    public void connectServer() {
        this.mHost = BaseConfigs.NETTY_HOST;
        this.mPort = BaseConfigs.NETTY_PORT;
        MLog.e(TAG, "connectInIo()-- host:" + mHost + "---------port:" + mPort);
        setReconnectNum(RECONNECT_MAX);
        ExamUtils.startTask("connect", 0, new ExamUtils.OnExecuteWork() {
            @Override
            public void execute(String task) {
                connect(mHost, mPort);
            }
        });
    }

    /**
     * 手动调用，关闭channel，关闭group
     **/
    public void disconnect() {
        MLog.e(TAG, "disconnect()");
        // The heartbeat is stopped first, then the channel is closed and waited on, and then the
        // group is shut down.
        MobileClient.stopHearBeat();
        try {
            if (channel != null) {
                channel.close().syncUninterruptibly();
                channel = null;
            }
        } catch (Exception e) {
        }
        isConnect = false;
        if (group != null) {
            // Afterwards connect() builds a new group, and reconnect() with no group connects
            // directly on the calling thread.
            group.shutdownGracefully();
            group = null;
        }
    }

    /**
     * 关闭后尝试重新连接
     **/
    public void reconnect() {
        MLog.e(TAG, "reconnect()");
        // All three conditions must hold to retry. Otherwise, even when isConnect is still true,
        // NOT_CONNECT is posted and disconnect() tears down the channel and group.
        if (reconnectNum > 0 && !isConnect && !TextUtils.isEmpty(mHost)) {
            reconnectNum--;
            if (group != null) {
                // Scheduled on the event loop after reconnectIntervalTime; the attempt itself runs
                // on a new thread. Without a group (after disconnect()) the attempt runs at once on
                // the calling thread.
                group.schedule(() -> new Thread(() -> connect(mHost, mPort)).start(),
                        reconnectIntervalTime,
                        TimeUnit.MILLISECONDS);
            } else {
                // connect() creates a fresh group here, so later failures take the scheduled path
                // above.
                connect(mHost, mPort);
            }
        } else {
            IEventBus.Companion.post(new EventMsg(EventMsg.NOT_CONNECT));
            disconnect();
        }
    }

    /**
     * 通过channel发送到服务器端
     **/
    public boolean sendMsgToServer(byte[] req, ChannelFutureListener listener) {
        // Each overload reads channel once into a local, so a close listener that sets the field
        // to null between the check and the write cannot cause a null dereference.
        Channel ch = channel;
        boolean flag = ch != null && isConnect && ch.isActive();
        if (!flag) {
            return false;
        }
        // copiedBuffer copies req into a new buffer, so the caller may reuse the array after this
        // returns.
        ByteBuf buf = Unpooled.copiedBuffer(req);
        ch.writeAndFlush(buf).addListener(listener);
        return true;
    }

    public boolean sendMsgToServer(final Object msg, ChannelFutureListener listener) {
        Channel ch = channel;
        boolean flag = ch != null && isConnect && ch.isActive();
        if (!flag) {
            return false;
        }
        ch.writeAndFlush(msg).addListener(listener);
        return true;
    }

    /**
     * Same as the overload above, except a failed write is only logged.
     */
    public boolean sendMsgToServer(final Object msg) {
        Channel ch = channel;
        boolean flag = ch != null && isConnect && ch.isActive();
        if (!flag) {
            return false;
        }
        ch.writeAndFlush(msg).addListener((ChannelFuture future) -> {
            if (!future.isSuccess()) {
                Log.e(TAG, "send fail: " + msg, future.cause());
            }
        });
        return true;
    }

    /**
     * Unlike the other overloads, this one starts a retry when the link is down or a write fails.
     * A true result means the frame was queued, not that the server received it.
     */
    public boolean sendMsgToServer(WebSocketMsg webSocketMsg) {
        Channel ch = channel;
        boolean flag = ch != null && isConnect && ch.isActive();
        if (!flag) {
            // If isConnect is still true while the channel is inactive or missing, reconnect()
            // posts NOT_CONNECT and disconnects instead of retrying.
            reconnect();
            return false;
        }
        try {
            String json = GsonUtils.toString(webSocketMsg);
            if (!webSocketMsg.getType().equals(MsgTypeEnum.HEART_BEAT))
                Log.i(TAG, "sendMsgToServer: " + webSocketMsg.getType() + " gson=" + json);
            // The message is serialized with GsonUtils and sent as a text WebSocket frame.
            ch.writeAndFlush(new TextWebSocketFrame(json)).addListener((ChannelFuture future) -> {
                if (!future.isSuccess()) {
                    Log.e(TAG, "send fail: msg=" + webSocketMsg, future.cause());
                    reconnect();
                }
            });
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            reconnect();
        }
        return false;
    }

    public void setReconnectNum(int reconnectNum) {
        this.reconnectNum = reconnectNum;
    }

    public void setReconnectIntervalTime(long reconnectIntervalTime) {
        this.reconnectIntervalTime = reconnectIntervalTime;
    }

    /**
     * 返回连接状态
     **/
    public boolean getConnectStatus() {
        // A closed channel reads as disconnected even before the close listener has cleared
        // isConnect.
        Channel ch = channel;
        return isConnect && ch != null && ch.isActive();
    }

    /**
     * Called by ClientHandler, and it changes only the flag, leaving the channel and retry budget
     * untouched.
     */
    public void setConnectStatus(boolean status) {
        this.isConnect = status;
    }
}
