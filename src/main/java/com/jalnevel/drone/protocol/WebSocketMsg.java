/*
 * Serializable message envelope holding an access token, a sender, a target, a message type and an
 * untyped body. Lombok generates the accessors, a builder, and the no-arg and all-args
 * constructors.
 */
package com.jalnevel.drone.protocol;

import com.google.gson.Gson;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class WebSocketMsg implements Serializable {

  private static final long serialVersionUID = -2695723716743962736L;
  /** websocket 认证 */
  private String accessToken;
  /** 消息来源 监控端 适配器 */
  private String from;
  /** 消息目标 指定方接收 */
  private String to;
  /** 消息类型 */
  private String type;
  /** 指令信息 */
  private Object msgBody;

  public <T> T fromMsgBody(Class<T> clazz) {

    Gson gson = new Gson();

    // Serialises the body to JSON and parses it back as clazz, so a generic object such as a map
    // turns into the requested type. JSON fields that clazz lacks are ignored by Gson.
    return gson.fromJson(gson.toJson(msgBody), clazz);
  }
}
