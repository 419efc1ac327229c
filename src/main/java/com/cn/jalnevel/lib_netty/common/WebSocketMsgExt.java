/*
 * A WebSocketMsg whose from field is set to "mobile" as soon as it is constructed.
 */
package com.cn.jalnevel.lib_netty.common;

import com.jalnevel.drone.protocol.WebSocketMsg;

public class WebSocketMsgExt extends WebSocketMsg {
  public WebSocketMsgExt() {
    super();
    this.setFrom("mobile");
  }
}
