/*
 * Plain Lombok data holder linking an id, user, coach user and sn to a business type and id.
 */
package com.jalnevel.drone.protocol.msg;

@lombok.Data
public class TrainSnSendMsg {
    private String id;
    private String userId;
    private String coachUserId;
    private String snId;
    private Integer businessType;
    private String businessId;
}
