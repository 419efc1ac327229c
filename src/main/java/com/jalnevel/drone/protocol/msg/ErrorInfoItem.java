/*
 * Serializable error-list entry holding time, id, code, message, level and solution; every field
 * is an object type and may be null.
 */
package com.jalnevel.drone.protocol.msg;

import java.io.Serializable;

import lombok.Data;

@Data
public class ErrorInfoItem  implements Serializable {
    private static final long serialVersionUID = 3199220388850692846L;

    private Long timestamp;

    private Integer errorId;

    private String errorCode;

    private String errorMsg;

    private String errLevel;

    private String solution;
}
