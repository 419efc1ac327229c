/*
 * Holds the self-check record for one task: the user, coach and student ids, the aircraft number
 * and type, and the before-flight and after-flight check states as ints. It is a plain holder with
 * one getter and one setter per field and no logic, so any meaning given to the state numbers
 * comes from the code that reads them.
 */
package com.jalnevel.module.fly.bean;

/**
 * 用户自检状态实体类
 */
public class UserCheckStateEntity {

    private String id; //任务id
    private String userId;//用户id
    /**
     * Both check states are 0 until set, and this class gives 0 no special meaning.
     */
    private int beforeCheckState;//飞行前自检状态
    private int afterCheckState;//飞行后自检状态
    private String planeNum; //飞机编号
    private String planeType;//飞机类型
    private String coach;//教练员id
    private String student;//学员id

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getBeforeCheckState() {
        return beforeCheckState;
    }

    public void setBeforeCheckState(int beforeCheckState) {
        this.beforeCheckState = beforeCheckState;
    }

    public int getAfterCheckState() {
        return afterCheckState;
    }

    public void setAfterCheckState(int afterCheckState) {
        this.afterCheckState = afterCheckState;
    }

    public String getPlaneNum() {
        return planeNum;
    }

    public void setPlaneNum(String planeNum) {
        this.planeNum = planeNum;
    }

    public String getPlaneType() {
        return planeType;
    }

    public void setPlaneType(String planeType) {
        this.planeType = planeType;
    }

    public String getCoach() {
        return coach;
    }

    public void setCoach(String coach) {
        this.coach = coach;
    }

    public String getStudent() {
        return student;
    }

    public void setStudent(String student) {
        this.student = student;
    }
}
