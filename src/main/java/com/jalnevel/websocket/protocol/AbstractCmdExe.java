/*
 * Runs a websocket command in fixed steps. exe casts the context to the subclass's context type
 * and parses the message body with the subclass's parser. It then calls before, handleExe and
 * after in that order, each with the same parsed message. before logs the command type and
 * message, and after does nothing unless overridden.
 */
package com.jalnevel.websocket.protocol;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 抽象ws命令执行协议
 *
 * @param <T>放入context中的msg body
 */
public abstract class AbstractCmdExe<T, C extends AbstractWsMsgContext> implements CmdExe<T> {

  private static final Logger log = LoggerFactory.getLogger(AbstractCmdExe.class);

  @Override
  public void exe(ICmdContext ctx) {
    C context = (C) ctx;
    T iwsMsg = getCmd(context.getSocketMsg().getMsgBody());
    this.before(context, iwsMsg);
    this.handleExe(context, iwsMsg);
    this.after(context, iwsMsg);
  }

  protected void before(C context, T msg) {
    log.info("netty收到消息type={},msg={}", getCmdType(), msg);
  }

  protected void after(C context, T msg) {

  }

  /**
   * 命令执行
   */
  protected abstract void handleExe(C context, T msg);
}
