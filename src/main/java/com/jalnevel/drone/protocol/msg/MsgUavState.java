/*
 * Holds one status report from a drone as a serializable bean: position, height, power, speed,
 * attitude-command limits, mode and state bytes, GPS data, type and handling fields. Lombok's
 * @Data generates the plain accessors, and the hand-written getters turn raw codes into display
 * text for fix type, flight mode, lock state, drone type and its opposite type. The state byte is
 * read both as a whole value and as packed bit fields. No method here changes a field, so each
 * derived value follows whatever a setter last stored.
 */
package com.jalnevel.drone.protocol.msg;

import lombok.Data;

import java.io.Serializable;

/**
 * 来自无人机的状态信息
 */
@Data
public class MsgUavState  implements Serializable {

    private static final long serialVersionUID = 791907614843289176L;

    /** 消息时间 */
    private long utcTime;
    /** id */
    private long id;
    private String uavSerial;
    // 无人机的经度
    private double lon;
    private double lat;

    private double centerLon;
    private double centerLat;


    private double altitude;
    /**无人机当前高度*/
    private double height;
    // 电压
    private double voltage;

    private int batteryIndex;
    private int batteryRemain;

    private double angleVelocity;
    private double groundSpeed;
    private short heading;
    // 偏航、俯仰、横滚指令的范围
    private byte yawCmd_min;
    private byte yawCmd_max;
    private byte pitchCmd_min;
    private byte pitchCmd_max;
    private byte rollCmd_min;
    private byte rollCmd_max;
    /** 飞行模式参照{@link Mode}*/
    private byte flyMode;
    /** 系统状态 **/
    private byte state;
    private byte gpsNumber;
    private byte gpsFixType;
    private String addition;
    private int uavType; // 无人机的类型： 200：多旋翼，201 固定翼;
    private long count;
    private int conn;

    // 切向速度
    private double tanSpeed;
    private String recvRtkId;

    private Integer handleFrom;
    private String handleData;
    private Integer coneBarrelNum;
    private String flyUserId;
    private Long ucloudDuration;
    private Object eventList;
    // 机队租户名
    private String belongingTenantName;
    /** 飞机自检状态 **/
    private int selfCheckingStatus;

    private Integer vrFlyMode;
    /** The drone's time, as the station sends it in the state message. */
    private long uavTime;
    /** The drone's online time, in the same unit as uavTime. */
    private long uavOnline;


    /**
     * getFlightModeStr matches only ATTITUDE, GPS, AUTO and HOMEWARD by name; MANUAL reaches 手动
     * through the default branch, along with any unlisted code.
     */
    public static class Mode {

        /**手动*/
        public static final int  MANUAL = 0;
        /**姿态*/
        public static final int  ATTITUDE = 1;
        /**gps**/
        public static final int  GPS = 2;
        /**自动**/
        public static final int  AUTO = 3;
        /**返航**/
        public static final int  HOMEWARD = 4;

    }



    /**
     * 获取无人机定位类型
     */
    public String getGpsFixTypeStr() {
        // The default branch sets this same text, so codes 0, negative values and anything above 5
        // all end as NO_GPS.
        String gpsFixTypeStr = "NO_GPS";
        switch (gpsFixType) {
            case 1:
                gpsFixTypeStr = "NO_FIX";
                break;
            case 2:
                gpsFixTypeStr = "FIX_3D";
                break;
            case 3:
                gpsFixTypeStr = "FIX_3D_RTD";
                break;
            case 4:
                gpsFixTypeStr = "FIX_3D_RTK_FLOAT";
                break;
            case 5:
                gpsFixTypeStr = "FIX_3D_RTK_FIX";
                break;
            default:
                gpsFixTypeStr = "NO_GPS";
        }
        return gpsFixTypeStr;

    }


    // 返回无人机的模式
    public String getFlightModeStr() {

        String flyType = "";
        // The byte is widened to int, so the int constants match directly, and codes 5 to 10 are
        // matched by literal; 0 and 11 both fall to the default and give 手动.
        switch (this.flyMode) {
            case Mode.ATTITUDE:
                flyType = "姿态";
                break;
            case Mode.GPS:
                flyType = "GPS";
                break;
            case Mode.AUTO:
                flyType = "自动";
                break;
            case Mode.HOMEWARD:
                flyType = "返航";
                break;
            case 5:
                flyType = "着落";
                break;
            case 6:
                flyType = "竞技";
                break;
            case 7:
                flyType = "引导";
                break;
            case 8:
                flyType = "兴趣点";
                break;
            case 9:
                flyType = "调参";
                break;
            case 10:
                flyType = "AB";
                break;
            default:
                flyType = "手动";
        }
        return flyType;
    }

    /**
     * 获取飞机锁定状态
     */
    public String getSystemStateStr() {
        String stateStr = "";
        // 系统状态： 1：解锁；其它：锁定
        if (this.state == 1) {
            stateStr = "解锁";
        } else {
            stateStr = "锁定";
        }
        return stateStr;
    }

    public int getState_Init() {
        // Bit 1 of the state byte, giving 0 or 1; state 0x06 gives (0x06 >> 1) & 1 = 1.
        return (state >> 1) & 0x01;
    }

    public int getState_HxType() {
        // Two-bit field in bits 2 and 3, range 0 to 3; state 0x0C gives 3.
        return (state >> 2) & 0x03;
    }

    public String getState_Signal() {
        // The mask drops the sign bits that the shift copies from a negative byte, so state -16
        // (0xF0) gives 15 rather than -1; only 0 means no signal.
        int v = (state >> 4) & 0x0F;
        if (v == 0) return "无信号";
        return "信号强";
    }

    /**
     * 获取无人机类型
     */
    public String getUavTypeStr() {
        String uavTypeStr = "";
        if (uavType == 200) {
            uavTypeStr = "多旋翼";
        } else if (uavType == 201) {
            uavTypeStr = "固定翼";
        } else {
            uavTypeStr = "未知";
        }
        return uavTypeStr;
    }

    /**
     * 获取用户修改后的无人机类型（与当前类型相反）
     */
    public String getModifyUavTypeStr() {
        String uavTypeStr = "";
        if (uavType == 200) {
            uavTypeStr = "固定翼";
        } else if (uavType == 201) {
            uavTypeStr = "多旋翼";
        } else {
            // A type other than 200 or 201 has no opposite, so the result is empty, whereas
            // getUavTypeStr gives 未知.
            uavTypeStr = "";
        }
        return uavTypeStr;
    }

    /**
     * The type code that getModifyUavTypeStr names: 200 gives 201 and 201 gives 200. Any other
     * type gives null.
     */
    public Integer getModifyUavType() {
        if (uavType == 200) {
            return 201;
        } else if (uavType == 201) {
            return 200;
        }
        return null;
    }

}
