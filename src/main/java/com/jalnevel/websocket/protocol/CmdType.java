/*
 * Identifies a command kind by the string code returned from getCode.
 */
package com.jalnevel.websocket.protocol;

/**
 * 命令类型
 */
public interface CmdType {


    String getCode();
}
