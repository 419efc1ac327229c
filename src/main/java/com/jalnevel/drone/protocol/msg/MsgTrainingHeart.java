/*
 * Serializable heartbeat message from a training device that reports its identity, address, name,
 * signal quality and LED, screen-lock and motor states, with Lombok-generated accessors.
 */
package com.jalnevel.drone.protocol.msg;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class MsgTrainingHeart implements Serializable {

	private static final long serialVersionUID = -8258981351728115422L;

	private String id;
	private byte type;
	/**
	 * 信号质量， 0~4
	 */
	private Integer singnalQuality;
	private String deviceIp;
	private String deviceName;
	private String businessId;
	private Integer ledStatus;
	private Integer lockScreen;
	private Integer motorStatus;
}
