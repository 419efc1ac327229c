/*
 * Holds four strings, uavType and timeA through timeC, all set by the constructor; each has a
 * getter, but only timeB has a setter, so the other three stay fixed after construction.
 */
package com.jalnevel.module.home.bean;

public class DataItem {

    private String uavType;
    private String timeA;
    private String timeB;
    private String timeC;

    public DataItem(String uavType, String timeA, String timeB, String timeC) {
        this.uavType = uavType;
        this.timeA = timeA;
        this.timeB = timeB;
        this.timeC = timeC;
    }

    public String getTimeB() {
        return timeB;
    }

    public void setTimeB(String timeB) {
        this.timeB = timeB;
    }

    public String getUavType() {
        return uavType;
    }

    public String getTimeA() {
        return timeA;
    }

    public String getTimeC() {
        return timeC;
    }
}
