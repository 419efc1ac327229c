/*
 * Builds an outgoing WebSocketMsg stamped with the given sender and the current user's access
 * token, or an empty token when there is no user.
 */
package com.jalnevel.module.fly.netty;

import com.jalnevel.module.lib_base.utils.AccountUtil;
import com.jalnevel.websocket.protocol.WebSocketMsg;

//带上发送方和当前用户token的WebSocketMsg
public class WebSocketMsgExt extends WebSocketMsg {
    public WebSocketMsgExt(String from) {
        setFrom(from);
        if (AccountUtil.Companion.getUser() != null)
            setAccessToken(AccountUtil.Companion.getUser().getAccessToken());
        else
            setAccessToken("");
    }
}
