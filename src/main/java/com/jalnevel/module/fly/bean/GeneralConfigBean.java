package com.jalnevel.module.fly.bean;

/**
 * 飞行参数配置
 */
public class GeneralConfigBean {

    /**
     * Boxed Integer fields default to null, so unboxing an unset one into an int throws a
     * NullPointerException.
     */
    public Integer climbType;    //垂直速度
    public Integer uavFlightAltitLimit;  //飞行高度
    public Integer uavRthAltitLimit;     //返航高度
    public Integer uavRthSpeedLimit;   //返航速度
    public Integer uavVolatgeAValue;   //一级电池警报
    public Integer uavVolatgeAction;   //一级电池警报时间间隔
    public Integer uavVolatgeAAction;   //一级电池失控保护
    public Integer uavVolatgeBValue;   //二级电池警报
    public Integer uavVolatgeBAction;   //二级电池失控保护
    public Integer cycleMode;     //航线模式
    public Integer rcLostAction;    //遥控失控保护
    public Integer nameMonitorRtkSheild;//RTK设置
    public String cpuId;

}
