/*
 * Defines one command handler: it names its command type, supplies a parser for the message body
 * and executes against a context.
 */
package com.jalnevel.websocket.protocol;

import com.jalnevel.websocket.protocol.parser.Parser;

/**
 * websocket通信协议命令执行，命令解析程序解析cmd,交给执行程序执行命令
 */
public interface CmdExe<T> {
    /**
     * 命令类型
     */
    CmdType getCmdType();

    /**
     * msg message parser
     */
    Parser<T> getParser();

    /**
     * 对消息执行
     */
    void exe(ICmdContext context);

    /**
     * Parses a raw body with this handler's own parser; AbstractCmdExe calls this once per
     * message.
     */
    default T getCmd(Object msg) {
        return getParser().parse(msg);
    }
}
