/*
 * Holds the identifiers and display names for a user's next phase: a course item and a UAV
 * subject, each as an id and name pair, with plain getters and setters and no checks.
 */
package com.jalnevel.module.fly.bean;

/**
 * 下一阶段信息
 */

public class NextPhaseEntity {

    /**
     * All five fields start null and stay null until set.
     */
    private String userId;
    private String courseItemId;
    private String courseItemName;
    private String uavSubjectId;
    private String uavSubjectName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCourseItemId() {
        return courseItemId;
    }

    public void setCourseItemId(String courseItemId) {
        this.courseItemId = courseItemId;
    }

    public String getUavSubjectId() {
        return uavSubjectId;
    }

    public void setUavSubjectId(String uavSubjectId) {
        this.uavSubjectId = uavSubjectId;
    }

    public String getCourseItemName() {
        return courseItemName;
    }

    public void setCourseItemName(String courseItemName) {
        this.courseItemName = courseItemName;
    }

    public String getUavSubjectName() {
        return uavSubjectName;
    }

    public void setUavSubjectName(String uavSubjectName) {
        this.uavSubjectName = uavSubjectName;
    }
}
