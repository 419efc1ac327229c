/*
 * Serializable Lombok @Data bean that carries a route command: device and field ids, an airline
 * id, and a type code saying where the selection came from.
 */
package com.jalnevel.drone.protocol.msg;

import lombok.Data;

import java.io.Serializable;

@Data
public class UavRouteCmd implements Serializable {
    private static final long serialVersionUID = 4260944365251785115L;

    private String cpuId;

    private String fieldId;

    private Integer type; //1:操控端选择, 2:OPS端air2com数据同步

    private String airLineId;  //caacId=33

}
