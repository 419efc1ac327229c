/*
 * Serializable list of online UAVs for a monitor type, tenant, user and room, with accessors
 * generated by Lombok @Data. Drones appear both as bare serial strings and as OnlineUavDto entries
 * carrying position and tenant names.
 */
package com.jalnevel.drone.protocol.msg;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * UAV在线列表
 *
 */
@Data
public class MsgUavOnlineList implements Serializable {
    private static final long serialVersionUID = -2757747097936297888L;
    /**
     * 监测类型
     */
    private Integer monitorType;
    /**
     * 用户的租户id
     */
    private String tenantId;

    /**
     * 用户Id
     */
    private String userId;
    /**
     * 上线的无人机列表
     */
    private List<String> uavSerials;

    private List<OnlineUavDto> onlineUavDtos;

    private String roomId;

    /**
     * Static nested class, so it serializes without an outer instance; it declares no
     * serialVersionUID, so the JVM computes one from its structure.
     */
    @Data
    public static class OnlineUavDto implements Serializable {

        /**
         * 无人机 sn
         */
        private String uavSerial;

        /**
         * lon and lat are primitive doubles, so an unset position reads as 0.0 rather than null.
         */
        private double lon;

        private double lat;

        /**
         * 租户名称
         */
        private List<String> tenantNames;
    }

}
