package com.jalnevel.drone.protocol.msg;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class UavCommonPushMsg implements Serializable {
    /**
     * Keep this value fixed, or previously serialized messages fail to deserialize.
     */
    private static final long serialVersionUID = 6185269417596332838L;

    private String uavSerialNo;     // 序列号
    private String flight;          // 航班号
    private String airLine;         // 航路ID
    private String category;        // 机型
    private BigDecimal height;        // 高度
    private String heightUnit;        // 高度单位，米 m（默认 m）
    private BigDecimal groundSpeed;   // 地速
    private String groundSpeedUnit;   // 地速单位（默认 m/s）
    private Double lon;             // 经度
    private Double lat;             // 纬度
    private BigDecimal heading;       // 航向
    private Integer upOrDown;       // 是否设备上报（1：是，0：否）
    private String source;          // 航短信息来源(飞行通(Planning)、位置报(DroneLocation)、QAR(QAR)、CPDLC(CPDLC))
    private Long timeStamp;         // 时间戳
    private Integer deviceUse;      // 是否正在使用专用设备（1：是，0：否）
    private BigDecimal spaceDistance; //校验空间：识别空评估距离
    private String flyPlanId;
    private String applyUserId;
    private Integer status;       //10:按时执行，20：已取消, 30:执行结束, 40:数据不完整, 41:非本航段轰飞的无人机

    /**
     * Boxed, so null stays distinct from false.
     */
    private Boolean applyUserAppOnLine;  // 执飞用户是否存在APP在线

}
