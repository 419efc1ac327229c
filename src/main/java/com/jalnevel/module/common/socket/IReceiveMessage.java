/*
 * Callbacks for a connection owner: connect success, connect failure, close, and each incoming
 * text message.
 */
package com.jalnevel.module.common.socket;

public interface IReceiveMessage {
    void onConnectSuccess();

    void onConnectFailed();

    void onClose();

    void onMessage(String message);
}
