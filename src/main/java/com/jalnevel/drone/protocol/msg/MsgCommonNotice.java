/*
 * Notice about a drone, given by type and serial, addressed to a target user, tenant and channel,
 * with ignoreChannel true meaning broadcast. It also carries a numeric type, message text and a
 * free-form data payload. NoticeType lists named notice codes with display names, but type is a
 * plain int, so nothing in this class ties it to NoticeType.
 */
package com.jalnevel.drone.protocol.msg;

import java.io.Serializable;

import lombok.Data;

@Data
public class MsgCommonNotice implements Serializable {

    private static final long serialVersionUID = 2270510698389882259L;

    /**
     * 无人机类型
     */
    private Integer uavType;
    /**
     * 无人机序列号
     */
    private String uavSerial;
    /**
     * 目标用户userId
     */
    private String targetUserId;
    /**
     * 目标租户
     */
    private String targetTenant;
    /**
     * 频道id
     */
    private String channelId;
    /**
     * 是否广播，true：广播
     */
    private boolean ignoreChannel;
    /**
     * 消息类型
     */
    private int type;
    /**
     * 消息
     */
    private String msg;
    /**
     * 消息：公共消息
     * 具体字段
     */
    private Object data;

    /**
     * 注意点：如果增枚举只能增加
     */
    public enum NoticeType {
        /**
         * 一般提示
         */
       GENERAL_NOTICE(0, "一般提示"),

        /***
         * 一般错误
         */
        GENERAL_ERROR(1, "一般错误"),

        /**
         * 提示，语音加弹窗
         */
        VOICE_PLUS_POPUP(2, "提示，语音加弹窗"),

        /**
         * 科目完成
         */
        SUBJECT_COMPLETED(3, "科目完成"),

        /**
         * 所有科目已完成
         */
        ALL_SUBJECT_COMPLETED(4, "所有科目已完成"),

        /**
         * 无人机错误信息
         */
        UAV_ERROR(5, "无人机错误信息"),

        /**
         * 当前无人机存在未结束的训练任务
         */
        UAV_USED(6, "当前无人机存在未结束的训练任务"),

        /**
         * 无人机已别人绑定
         */
        UAV_HAS_BIND_OTHER(7, "无人机被绑走"),


        /**
         * 场地被占用
         */
        FIELD_USED(8, "场地被占用"),

        /**
         * 长时间无人机掉线(通知前端弹窗)
         */
        DRONE_OFFLINE_LONG_TIME(9, "无人机长时间掉线"),

        /**
         * 强制结束无人机/场地 算法命令执行成功，前端收到可以重新请求开机接口锁定
         */
        RELEASE_UAV_OR_FIELD(10,"强制结束算法命令执行成功"),

        /**
         * 检测与维护硬件设备返回的公共消息
         */
        DETECTION_NOTICE(11, "检测与维护硬件设备返回的公共消息"),

        /**
         * 无人机or摄像头自检提示
         */
        DRONE_SELF_INSPECTION(20, "无人机自检提示"),

        /**
         * 重规划请求结果通知
         */
        GS_RE_PLANNED_RESULT(100, "重规划结果通知"),

        /**
         * Token expiry uses code 401, outside the small numbers used by the drone notices.
         */
        TOKEN_EXPIRED(401, "token过期"),

        /**
         * 角色被禁用
         */
        ROLE_DISABLE_CODE(1033, "角色被禁用"),

        /**
         * 用户被禁用
         */
        USER_DISABLE_CODE(1034, "用户被禁用"),

        /**
         * 虚拟仿真客户端下的时候，限制VR的使用
         */
        VR_CLIENT_LIMIT(1100, "虚拟仿真客户端限制");


        /**
         * Codes are not contiguous (0 to 11, then 20, 100, 401, 1033, 1034, 1100), so a code must
         * be matched through getCode and not through ordinal().
         */
        private int code;
        private String name;

        /**
         * Enum constructors are implicitly private, so only the constants listed above ever exist.
         */
        NoticeType(int code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * Returns the code given to the constant, for example 9 for DRONE_OFFLINE_LONG_TIME.
         */
        public int getCode() {
            return code;
        }

        /**
         * Returns the display text given to the constant, which can differ from its doc comment,
         * as with UAV_HAS_BIND_OTHER.
         */
        public String getName() {
            return name;
        }

    }

}
