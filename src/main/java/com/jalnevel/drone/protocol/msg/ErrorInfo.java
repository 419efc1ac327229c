/*
 * Serializable error report that groups a list of error items under a CPU id, a version id and a
 * timestamp; Lombok @Data generates accessors.
 */
package com.jalnevel.drone.protocol.msg;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ErrorInfo implements Serializable {
    private static final long serialVersionUID = 6106560027957952997L;
    private String cpuId;
    private Integer versionId;
    private Long timestamp;
    private List<ErrorInfoItem> errors;

}
