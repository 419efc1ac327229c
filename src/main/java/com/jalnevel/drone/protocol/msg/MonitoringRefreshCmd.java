/*
 * Serializable request to refresh monitoring device status, carrying examiner type, type, id, name
 * and drone serial, with Lombok @Data supplying accessors, equals and hashCode.
 */
package com.jalnevel.drone.protocol.msg;

import java.io.Serializable;

import lombok.Data;

/**
 * @Description 刷新各类监控设备状态
 **/
@Data
public class MonitoringRefreshCmd implements Serializable {
	private static final long serialVersionUID = 8469622057374993064L;

	private Integer examinerType;

	private Integer type;

	/**
	 * ID
	 */
	private String id;

	/**
	 * 名称
	 */
	private String name;

	private String uavSerial;

	/**
	 * Written by hand, so Lombok does not generate its own toString.
	 */
	@Override
	public String toString() {
		return "MonitoringRefreshCmd(examinerType=" + getExaminerType() + ", id=" + getId() + ", name=" + getName()
				+ ", type=" + getType() + ", uavSerial=" + getUavSerial() + ")";
	}

}
