/*
 * Runs a WebSocket server on a loopback port picked by the OS, so a test can stand in for the
 * ground station the app's link talks to. Each text frame is parsed as a JSON object: heartbeats
 * are answered at once, and every other message is appended to a list that sent and sentAll read
 * under that list's own lock. The channel that sent the latest frame becomes the target of send,
 * so send works only after the app has sent something. close shuts down that link, then the
 * listening socket, then the event loop.
 */
package com.jalnevel.module.fly.netty

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.netty.bootstrap.ServerBootstrap
import io.netty.channel.Channel
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInitializer
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioServerSocketChannel
import io.netty.handler.codec.http.HttpObjectAggregator
import io.netty.handler.codec.http.HttpServerCodec
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler
import java.net.InetSocketAddress
import java.util.Collections
import java.util.concurrent.TimeUnit

/** Test support: a WebSocket ground-station server on loopback that records what it receives. */
class GroundStation : AutoCloseable {
    /**
     * One thread serves both the accepting socket and the accepted links, because the single group
     * is passed as both parent and child group.
     */
    private val group = NioEventLoopGroup(1)
    /**
     * Written on the Netty thread and read on the test thread; iterating a synchronized list needs
     * its lock held, which is why sent and sentAll lock it.
     */
    private val received = Collections.synchronizedList(ArrayList<JsonObject>())
    /**
     * Volatile so the test thread sees the channel set on the Netty thread; it stays null until
     * the first frame arrives.
     */
    @Volatile private var client: Channel? = null
    private val server: Channel
    /**
     * Binding to port 0 lets the OS choose a free port; this reads back the port it chose.
     */
    val port: Int get() = (server.localAddress() as InetSocketAddress).port

    init {
        server = ServerBootstrap().group(group).channel(NioServerSocketChannel::class.java)
            .childHandler(object : ChannelInitializer<SocketChannel>() {
                override fun initChannel(ch: SocketChannel) {
                    // Order matters: the HTTP codec, then an aggregator of up to 1 shl 20 =
                    // 1,048,576 bytes so the upgrade request arrives whole, then the handler that
                    // completes the handshake on path "/" and passes frames on.
                    ch.pipeline().addLast(HttpServerCodec(), HttpObjectAggregator(1 shl 20), WebSocketServerProtocolHandler("/"))
                        .addLast(object : SimpleChannelInboundHandler<TextWebSocketFrame>() {
                            override fun channelRead0(ctx: ChannelHandlerContext, frame: TextWebSocketFrame) {
                                // A reconnect replaces the remembered link, so replies go to
                                // whichever connection spoke last.
                                client = ctx.channel()
                                // A frame that is not a JSON object, or that has no "type", throws
                                // here and is not recorded.
                                val msg = JsonParser.parseString(frame.text()).asJsonObject
                                // The server answers heartbeats, as the real one keeps the link alive.
                                if (msg["type"].asString == "HEART_BEAT") send("""{"type":"HEART_BEAT","msgBody":{}}""")
                                else received.add(msg)
                            }
                        })
                }
            }).bind("127.0.0.1", 0).sync().channel()
    }

    /** The first message of [type] the app has sent so far (heartbeats aside), or null. */
    fun sent(type: String): JsonObject? = synchronized(received) { received.firstOrNull { it["type"].asString == type } }

    /** Every message of [type] the app has sent so far, in order. */
    fun sentAll(type: String): List<JsonObject> = synchronized(received) { received.filter { it["type"].asString == type } }

    /**
     * Fails with a NullPointerException if no frame has arrived yet, so callers first wait for a
     * message from the app.
     */
    fun send(json: String) {
        client!!.writeAndFlush(TextWebSocketFrame(json))
    }

    override fun close() {
        client?.close()
        // sync blocks until the listening socket is closed, so the port is released before the
        // loop goes down.
        server.close().sync()
        // A quiet period of 0 and a timeout of 1 second keep teardown from waiting for more work.
        group.shutdownGracefully(0, 1, TimeUnit.SECONDS)
    }
}
