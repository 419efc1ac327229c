/*
 * Holds the incoming WebSocketMsg for a command; AbstractCmdExe reads the body through
 * getSocketMsg, so it must be set before exe runs.
 */
package com.jalnevel.websocket.protocol;

/**
 * 抽象的 ws msg context
 */
public abstract class AbstractWsMsgContext implements ICmdContext {

   protected WebSocketMsg socketMsg;

   public WebSocketMsg getSocketMsg() {
       return this.socketMsg;
   }

   public void setSocketMsg(WebSocketMsg socketMsg) {
       this.socketMsg = socketMsg;
   }

   public AbstractWsMsgContext() {
   }

}
