/*
 * Holds the one-character message identifiers that packets carry in their msgid field. Each
 * constant is a char, so values above 0x7F stay unsigned. Every value in the class is distinct,
 * which lets a receiver dispatch on msgid with a switch. The class holds only constants.
 */
package com.cn.jalnevel.lib_netty.common;

/**
 * Final with a private constructor, so it is never subclassed or instantiated.
 */
public final class MsgType {

    private MsgType() {

    }

    //鉴权
      public static final char AUTH=0x01;
    //数据传输
      public static final char DATA_TRANSFER=0x02;
    //下发电子围栏
      public static final char SEND_POLICE_FENCE=0x03;
    //服务端要求电子围栏
      public static final char SERVER_REQUEST_COMMAND=0x04;

    //服务器响应消息
      public static final char RESPONSE = (char) 0xB9;

    //重要服务器通知
      public static final char SERVER_NOTICE = 'q';

    //地面站命令直接与云端交互
      public static final char EXAM_CMD = 0x7F;
      public static final char PRACTICE_CMD = 0x7E;
      public static final char COMPETITION_CMD = 0x7D;

      //发送云端命令ACK
      public static final char SERVER_TO_APP_ACK = (char)0xC5;

      //地面站端控制云端模块指令返回
      public static final char CONTROL_BACK = (char)0xC2;

    //电台状态
    public static final char CONNECT_STATE = (char) 0x70;

    //手机端修改关节角
    public static final char UPDATE_MODULE_ANGLE_APP = (char) 0xC1;


    // 服务器转发实时转发给地面站的信息指标（大参数）
    public static final char UAV_ATTITUDE = (char) 0xBE;


    //校准指令
      public static final char UAV_CALI_REQUEST=(char) 0xF5;

    //获取无人机型号
    public static final char UPDATE_UAV_TYPE = (char)0xF9;

    //加密模块配置返回
    public static final char APP_CONTROL_MODULE = (char)0xC4;

    //通知移动应用APP获取了飞机的信息
    public static final char GET_UAV_INFO = 0x7C;

    public static final char MAVLINK_MSG_ID_STATUSTEXT = (char)0xFD;
    /**
     * Literals such as 0xB4 need no (char) cast: a constant int within 0..65535 converts to char
     * implicitly, so these match the cast forms elsewhere.
     */
    public static final char CM_CONTROL = 0xB4;
      public static final char NET_STATE = 0xB5;
      public static final char NET_CONN = 0xB6;
      public static final char BASE_INFO = 0xBA;

    // 服务器发送给地面站的指令
    public static final char PARAM_QUERY_REQUEST = (char) 0x14;
    public static final char PARAM_SETTING_RESPONSE = (char) 0x16;
    public static final char PARAM_SETTING_REQUEST = (char) 0x17;



    //地面站发送到服务器的指令 鉴权单独一个
      public static final char ACESS_CONTROLL = 0x5B;
      public static final char GGA_2_SERVER = 0xDF;
      //地面站接收服务器发送的ACK
      public static final char UAV_LON_LAT = (char) 0xBF;
      // 发送GGA数据给2.4G
      public static final char GGA_2_4G = (char) 0xE9;
      //需要与服务器交互的指令通道
      public static final char HEART_BEAT = (char) 0x6B;


      //无人机发回地面站的命令
    public static final char UAV_CALI=(char) 0xF4;
// ● F1:命令已接收，请返回航空报单
    public static final char UAV_CALI_REQUEST_ACK=(char) 0xF6;






}
