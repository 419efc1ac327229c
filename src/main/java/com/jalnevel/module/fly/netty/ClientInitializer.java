/*
 * Each new socket channel gets a fresh pipeline and its own HoldUntilHandshake, so held frames are
 * never shared between connections. Inbound data runs through the codec, the aggregator and the
 * WebSocket protocol handler, then the hold, idle and client handlers. Writes from ClientHandler
 * travel the other way and meet HoldUntilHandshake before they reach the protocol handler.
 * HoldUntilHandshake learns the handshake outcome from the user events the protocol handler fires
 * down the pipeline.
 */
package com.jalnevel.module.fly.netty;

import com.jalnevel.module.lib_base.bean.BaseConfigs;

import java.net.URI;
import java.nio.channels.ClosedChannelException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.ChannelPromise;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.http.DefaultHttpHeaders;
import io.netty.handler.codec.http.HttpClientCodec;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakerFactory;
import io.netty.handler.codec.http.websocketx.WebSocketClientProtocolHandler;
import io.netty.handler.codec.http.websocketx.WebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketVersion;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.ReferenceCountUtil;

/**
 * Pipeline of the ground-station connection: HTTP upgrade to a WebSocket at the configured
 * WEBSOCKET_URL on host:port, a reader-idle check (ClientHandler closes the channel when nothing
 * arrives for READER_IDLE_SECONDS) and the message handler.
 */
public class ClientInitializer extends ChannelInitializer<SocketChannel> {
    static final int READER_IDLE_SECONDS = 10;
    private static final int MAX_CONTENT_LENGTH = 1024 * 1024;

    private final String host;
    private final int port;

    public ClientInitializer(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    protected void initChannel(SocketChannel ch) {
        String url = BaseConfigs.WEBSOCKET_URL;
        URI uri = URI.create(url == null || url.isEmpty() ? "ws://" + host + ":" + port : url);
        ChannelPipeline pipeline = ch.pipeline();
        pipeline.addLast(new HttpClientCodec());
        // The aggregator joins the HTTP handshake response into one message for the handshaker.
        // The same 1 MiB (1048576 bytes) limit is also the largest frame payload the handshaker
        // accepts.
        pipeline.addLast(new HttpObjectAggregator(MAX_CONTENT_LENGTH));
        pipeline.addLast(new WebSocketClientProtocolHandler(WebSocketClientHandshakerFactory.newHandshaker(
                uri, WebSocketVersion.V13, null, true, new DefaultHttpHeaders(), MAX_CONTENT_LENGTH)));
        pipeline.addLast(new HoldUntilHandshake());
        pipeline.addLast(new IdleStateHandler(READER_IDLE_SECONDS, 0, 0, TimeUnit.SECONDS));
        pipeline.addLast(new ClientHandler());
    }

    /**
     * The client counts as connected once the socket is open, before the WebSocket handshake has
     * answered: frames written in between are held here and sent when the handshake completes.
     */
    static final class HoldUntilHandshake extends ChannelDuplexHandler {
        /**
         * held and promises are parallel lists: index i of one belongs to index i of the other.
         */
        private final List<Object> held = new ArrayList<>();
        private final List<ChannelPromise> promises = new ArrayList<>();
        /**
         * open only ever turns true, and from then on every write passes straight through.
         */
        private boolean open;

        @Override
        public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) {
            if (open || !(msg instanceof WebSocketFrame)) {
                ctx.write(msg, promise);
            } else {
                held.add(msg);
                promises.add(promise);
            }
        }

        @Override
        public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
            if (evt == WebSocketClientProtocolHandler.ClientHandshakeStateEvent.HANDSHAKE_COMPLETE) {
                open = true;
                // Held frames go out in the order they were written, with a single flush after the
                // batch.
                for (int i = 0; i < held.size(); i++) {
                    ctx.write(held.get(i), promises.get(i));
                }
                held.clear();
                promises.clear();
                ctx.flush();
            } else if (evt == WebSocketClientProtocolHandler.ClientHandshakeStateEvent.HANDSHAKE_TIMEOUT) {
                failHeld(new ClosedChannelException());
            }
            // The event is passed on so handlers further down see the handshake state too.
            super.userEventTriggered(ctx, evt);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
            // Once open, the lists are empty, so only failures before the handshake have anything
            // to fail.
            if (!open) {
                failHeld(cause);
            }
            super.exceptionCaught(ctx, cause);
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            failHeld(new ClosedChannelException());
            super.channelInactive(ctx);
        }

        private void failHeld(Throwable cause) {
            for (int i = 0; i < held.size(); i++) {
                // A held frame never reached the next handler, so it is released here. tryFailure
                // is used because a promise may already be complete, where setFailure would throw.
                ReferenceCountUtil.release(held.get(i));
                promises.get(i).tryFailure(cause);
            }
            held.clear();
            promises.clear();
        }
    }
}
