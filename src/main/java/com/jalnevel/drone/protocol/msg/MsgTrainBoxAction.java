/*
 * Serializable message that carries one training-box action, together with the coach, student,
 * device and task involved and the answer progress and result. Lombok generates the accessors,
 * equals, hashCode and toString.
 */
package com.jalnevel.drone.protocol.msg;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class MsgTrainBoxAction implements Serializable {

	/**
	 * Fixed serialization id. Changing it makes instances that were serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 7815876474640748192L;

	/**
	 * Step of the find exchange that this message reports. A student start goes to the coach, who
	 * then starts the search.
	 */
	public static enum Action {
		/**
		 * 教练开始查找
		 */
		COACH_START,
		/**
		 * 教练停止查找
		 */
		COACH_STOP,
		/**
		 * 学生发起查找，转发教练，由教练开始查找
		 */
		STUDENT_START,
		/**
		 * 学生正在查找
		 */
		STUDENT_FINDING;
	}

	private Action action;
	private String coachId;
	private String coachUserId;
	/**
	 * 教练姓名
	 */
	private String coachName;
	private String studentId;
	/**
	 * 学生姓名（已知userId的情况下不用）
	 */
	private String studentName;
	private String userId;
	private String deviceSn;
	private Integer businessType;
	private String businessId;
	/**
	 * 统一使用任务ID，无任务ID时由Box生成一个，如:UUID
	 */
	private String taskId;
	/**
	 * 已检单元code列表
	 */
	private List<String> checkedCodeList;
	/**
	 * 识别出误检单元code列表
	 */
	private List<String> findErrorCodeList;
	/**
	 * 答题是否完成
	 */
	private boolean answerCompleted;
	/**
	 * 一次答题完成后的分数
	 */
	public BigDecimal score;
	/**
	 * 答题是否通过：1-通过，0-不通过
	 */
	private Integer pass;
	/**
	 * 可答题次数
	 */
	private Integer answerCountLimit;
	/**
	 * 已答题次数
	 */
	private Integer answerCount;
	/**
	 * 训练次数
	 */
	private Integer trainingNum;
	/**
	 * 需要发现次数
	 */
	private Integer findNum;

}
