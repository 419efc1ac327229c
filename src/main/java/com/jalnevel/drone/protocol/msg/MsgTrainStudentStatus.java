/*
 * Serializable status record for one student's training, holding identifiers, status, pass flag,
 * score and business reference, with Lombok-generated accessors.
 */
package com.jalnevel.drone.protocol.msg;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class MsgTrainStudentStatus implements Serializable {
	private static final long serialVersionUID = -6232730942498891791L;

	private String id;
	private Integer status;
	private String userId;
	private Integer pass;
	private String coachUserId;
	private String type;
	private BigDecimal score;
	private Integer businessType;
	private String businessId;
}
