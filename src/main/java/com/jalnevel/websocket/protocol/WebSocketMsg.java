/*
 * Carries one websocket message in or out: routing and identity fields plus an untyped body.
 * Lombok generates the accessors, a builder and both constructors.
 */
package com.jalnevel.websocket.protocol;

import com.jalnevel.websocket.protocol.parser.ObjectJsonParser;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/***
 *   对应接收以及发送到的实体
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class WebSocketMsg implements Serializable {

    private static final long serialVersionUID = -2673059187726050491L;

    private String clientId; //APP终端Id
    private String accessToken;  //用户身份
    private String from;
    private String to;
    private String type; //消息类型
    private Object msgBody;  //消息实体

    /***
     *   方便 转发或者返回消息的时候获取实体
     */
    public <T> T fromMsgBody(Class<T> c) {
        // Turns the untyped body into the requested class through a new ObjectJsonParser on each
        // call, so a forwarded or returned body can be read as a typed object.
        return new ObjectJsonParser<>(c).parse(this.msgBody);
    }
}
