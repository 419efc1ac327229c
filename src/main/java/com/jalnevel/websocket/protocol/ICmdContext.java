package com.jalnevel.websocket.protocol;

/**
 * 命令执行上下文
 */
public interface ICmdContext {

}
