/*
 * Carries one notification as an int type code plus an optional payload of any type, and defines
 * the codes as int constants. Codes are compared by value, so the number is the only thing that
 * separates two kinds of message; nothing in this class ties a payload class to a code. The codes
 * fall into a low block from 2 to 118 and a separate block from 300 to 312, and every value
 * declared here is distinct. Instances are mutable through plain setters, with no synchronization.
 */
package com.jalnevel.module.common.event;

/**
 * 通知消息对象
 */
public class EventMsg<T> {
    /**
     * Any int is accepted, including values that match none of the constants below; nothing
     * validates it.
     */
    private int type;  //  通知消息类型
    /**
     * Stays null when the one-argument constructor is used, so a receiver must handle a missing
     * payload. Because T is erased at runtime, a payload of the wrong class only shows up as a
     * ClassCastException where the receiver uses it as T.
     */
    private T data;  //  数据

    public EventMsg(int type) {
        this.type = type;
    }

    /**
     * Nothing checks that data fits what the type code implies; passing null here is the same as
     * using the one-argument constructor.
     */
    public EventMsg(int type, T data) {
        this.type = type;
        this.data = data;
    }


    public int getType() {
        return type;
    }

    /**
     * Type and payload can both be changed after construction, so a message handed to several
     * receivers can be altered by one of them before the next one reads it.
     */
    public void setType(int type) {
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * The hexadecimal literals 0x002 to 0x009 equal decimal 2 to 9, so they run straight into the
     * decimal values from 10 on; the value 1 is not used.
     */
    public static final int SHOW_SCORE_TEST = 0x002;//显示分数及题目
    public static final int UPDATE_COURSE_DATA = 0x003;//更新课程数据
    public static final int UPDATE_USER_INFO = 0x004;//更新用户信息
    public static final int SELECTED_STU_ATTENDCLASS = 0x005;//选择上课的学生
    public static final int LOGIN_SUCCESS = 0x006; //登录成功
    public static final int VIDEO_PLAY_COMPLETE = 0x007;//视频播放完成
    public static final int SUBMIT_EXAM_PAPER = 0x008;//提交
    public static final int CHOOSE_FILE = 0x009;//文本识读选择文件
    public static final int EXAM_NOTICE = 10;//提示考试时间
    public static final int SELECTED_STU_GRADE = 11;//选择年级
    public static final int VIDEO_PLAY_START = 12;//视频开始播放
    public static final int VIDEO_PLAY_PAUSE = 13;//视频停止播放
    public static final int SET_SCHOOL_SUCCUESS = 14;//设置学校地图成功
    public static final int SHOT_MAP_SUCCUESS = 15;//截取地图
    /**
     * 17 is skipped between this constant and the next.
     */
    public static final int BIND_DRONE_CONFRIM = 16;//用户手动绑定无人机
    public static final int BIND_DRONE_SUCCESS = 18;//绑定无人机成功

    public static final int UPDATE_PART_LIFE = 19;//更新部件使用寿命

    /**
     * This block starts at 300, well above the highest low code of 118, so the two ranges cannot
     * collide while new low codes stay below 300.
     */
    public static final int HANDLE_UAV_STATE_DATA = 300;//无人机连接状态
    public static final int CONNECT_FAIL = 301;//socket断开
    public static final int CONNECT_SUCCESS = 302;//socket连接成功
    public static final int NOT_CONNECT = 303;//未连接
    public static final int DRONE_CONNECT = 304;//无人机连接
    public static final int HEART_BEAT = 305;//无人机发来心跳
    public static final int DATA_STUDENT_INFO = 306; //服务器下发的 eg. 被遥控、考试开始

    public static final int RESPONSE_ACK_FROM_SERVER = 307;//服务器已收到控制指令或上传状态

    public static final int MSG_EVALUATE_INFO = 308;//收到无问题评价信息

    public static final int MSG_ONLINE_UAV_LIST = 309;//收到无人机上线通知

    public static final int EXAM_WARNING_NOTICE = 310;//提示开考 考试前一天每隔一个小时提醒到场考试

    public static final int HANDLE_REPAIR_STATION_DATA = 311;//处理站登录拉取数据

    public static final int HANDLE_CLOUD_SYNC_DATA = 312;//处理后台推送 同步i宝飞代码数据 同步组织结构代码数据 同步班级代码数据


    //--教研通--
    public static final int SWITCH_FREE_FLY_MODE = 93;//自由飞行
    /**
     * Has the same description as CLASS_APPLY_SUCC but the value 28 against 69, so a sender and a
     * receiver that pick different constants never match.
     */
    public static final int APPLY_CLASS_SUCCESS = 28;//申请班级成功
    public static final int ANSWER_FLAG = 30;//答题标记(map)

    //#########    【教研通】     ##################
    public static final int SYSTEM_FILE_MANAGER_OPEN = 24;    /***系统文件管理器可操作(回调)***/

    /**
     * 20 to 23 are declared after 24, and 28 and 30 appear above them; the low codes from 20
     * upward are spread across several groups.
     */
    public static final int FLY_CHECK_FINISH = 20;    /***飞行检查完成***/
    public static final int MAP_LOADED = 21;    /***地图加载完成***/
    public static final int GRADE_GOUND_FINISH = 22;    /***评分完成***/
    public static final int MOCK_EXAM_FINISH = 23;    /***模控测试完成***/


    public static final int ALIPAY_SUCC = 25;    /***支付宝支付成功***/
    public static final int PAY_CANCEL = 26;    /***支付取消***/
    public static final int WEIXIN_PAY_SUCC = 27;    /***微信支付成功***/
    public static final int PAY_SUCC = 29;    /***支付成功***/


    public static final int MSGCALIBRATEACK_FLAG = 32;    /***校准应答***/
    public static final int ACCELERATION_CALIBRATION_FLAG = 33;    /***加速度校准***/
    public static final int APPOINTMENT_PRACTICE_SUCCESS = 34;    /***预约机说成功***/
    public static final int UPDATE_VIDEO_STUDY_SUCCESS = 35;    /***更新视频学习成功***/
    public static final int LICENSE_APPLY_SUCC = 36;    /***申请License成功***/
    public static final int MAJOR_APPLY_SUCC = 37;    /***申请专业班级成功***/
    public static final int SWITCH_COURSE_VIDEO = 38;    /***切换视频课程***/
    public static final int SWITCH_COURSE_DOC = 39;    /***切换视频/文档课程***/
    public static final int LICENSE_EXCHANGE_CLASS_SUCCESS = 40;    /***License兑换班级成功***/

    //后台 --> 无人机（广播指令）
    public static final int STUDENT_AUDIT_PASS = 41;//审核通过
    public static final int STUDENT_START_FLY_TASK_ONESELF = 42;//开放自主飞行
    public static final int CLICK_MONITOR_UAV = 43;    /***监控列表点击某条记录***/
    public static final int COLLECT_COURSE = 44;    /***收藏班级***/
    public static final int START_PRACTICE_MOCK_EXAM = 45;    /***开始无人机实操模拟考***/
    public static final int OPEN_PDF_FILE_VIEW = 46;    /***打开PDF文件阅读控件***/
    public static final int BIND_DRONE_NUMER_SUCCESS = 47;    /***绑定无人机编号成功***/
    public static final int UPDATE_COURSE_RATING = 48;    /***更新课件的点赞***/
    public static final int UPDATE_COURSE_STUDY_PROGRESS = 49;    /***更新实操课程学习进度***/
    public static final int SWITCH_MONITOR_FIELD = 50;    /***切换场地***/
    public static final int SWITCH_MONITOR_UAV = 51;    /***切换无人机***/
    public static final int SWITCH_MONITOR_STANDARD = 52;    /***切换标准***/
    public static final int SWITCH_MONITOR_LICENSE = 53;    /***切换license***/
    public static final int SWITCH_MONITOR_STUDENT = 54;    /***切换学生***/
    public static final int SWITCH_MONITOR_RECENT_BRING_FLY_STUDENT = 55;    /***切换最近带飞学生***/
    public static final int SWITCH_MONITOR_SUBJECT_AND_CHAPTER = 56;    /***切换科目***/
    public static final int MONITOR_WHETHER_PLAY_VOICE = 57;    /***监控模块是否播放讲解声音***/
    public static final int MONITOR_BG_TYPE = 58;    /***无人机选择界面切换背景类型***/
    public static final int SWITCH_MONITOR_TABLE = 59;    /***切换map/初始t宝飞列表界面***/
    public static final int FIELD_EDIT_FINISH = 60;    /***明确场地编号完成***/
    public static final int FIELD_CALIBRATION_FINISH = 61;    /***场地校准完成***/
    public static final int RESET_SUBJECT_AND_FIELD = 62;    /***重置科目及场地信息***/
    public static final int SHOW_MONITOR_RIGHT_ACTION = 63;    /***显示课件交互动作***/
    public static final int FIELD_DELETE_FINISH = 64;    /***删除场地完成***/
    public static final int SWITCH_MONITOR_TABLE_FOR_APPOINTMENT = 65;    /***切换map/初始t宝飞列表界面(预约机说)***/
    public static final int FIELD_CREATE_FINISH = 66;    /***创建场地完成***/
    /**
     * Shares its description with SWITCH_MONITOR_SUBJECT_AND_CHAPTER (56) but is a separate code,
     * 67.
     */
    public static final int SWITCH_MONITOR_SUBJECT = 67;    /***切换科目***/
    public static final int RESET_STUDENT = 68;    /***重新选择学生***/
    public static final int CLASS_APPLY_SUCC = 69;    /***申请班级成功***/
    public static final int BIND_REPAIR_STATION_SUCC = 70;    /***绑定实操站点成功***/
    public static final int SELECT_FIELD_TYPE = 71;    /***选择场地类型***/
    public static final int SELECT_FIELD_TYPE_AND_NAME = 72;    /***选择场地类型和名称***/
    public static final int SHOW_DOT_RIGHT_ACTION = 73;    /***显示打点交互动作***/
    public static final int SWITCH_DOT_UAV = 74;    /***切换打点无人机***/
    public static final int SELECT_DOT_TYPE = 75;    /***选择打点类型***/
    public static final int REFRESH_APPOINTMENT_CONFIG_LIST = 76;    /***刷新预约机说已配置列表***/
    public static final int SWITCH_MONITOR_CHAPTER = 77;    /***切换章节***/
    public static final int DRAW_FIELD_FENCE = 78;    /***绘制场地围栏***/
    public static final int STOP_PRACTICE = 79;    /***停止实操***/
    public static final int SWITCH_EXTERNAL_STUDENT = 80;    /***切换学员***/
    public static final int ADD_CLASS_STUDENT = 81;    /***添加到班级***/
    public static final int SWITCH_EXAM_MISSION = 82;    /***切换考试中途任务***/
    public static final int SWITCH_MONITOR_TASK_APPOINTMENT_STUDENT = 83;    /***切换任务模式预约学生***/
    public static final int SWITCH_MONITOR_TASK_MISSION = 84;    /***切换任务模式中途任务***/
    public static final int SWITCH_MONITOR_TASK_MISSION_TOPIC = 85;    /***切换任务模式中途任务题目***/
    public static final int SHOW_EXAM_MISSION = 86;    /***显示考试中途任务***/
    public static final int SWITCH_TO_TASK_MODE = 87;    /***切换预约机说到任务模式***/
    public static final int ADD_TEMPORARY_EXAMINEE = 88;    /***添加临时考生***/
    public static final int ADD_STUDENT_ANSWER_ID = 89;    /***添加学员答题卡id***/


    /**
     * 31 is declared here, out of sequence, and fills the gap between 30 and 32.
     */
    public static final int WEIXIN_AUTH_SUCC = 31;    /***微信授权成功***/
    public static final int POST_TASK_ID_QUESTION_ID = 90;    /***提交答题卡***/
    public static final int FORCE_END_UAV_MISSION = 91;    /***强制结束无人机任务***/
    public static final int APPOINTMENT_REPAIR_SUBJECT_SUCCESS = 92;   /***预约维修科目成功***/
    public static final int ADD_EXAM_COUNT_DOWN_SUCC = 94;//申请学生考试时长成功
    /**
     * Same description as ADD_EXAM_COUNT_DOWN_SUCC, but 95 rather than 94, so the two are distinct
     * codes.
     */
    public static final int ADD_ENTERPRISE_EXAM_COUNT_DOWN_SUCC = 95;//申请学生考试时长成功
    public static final int RECEIVE_PACKAGE_SUCC = 96;//领取球套餐成功
    public static final int SET_VOLTAGE_SUCC = 97;//设置发射魔杖电压成功
    public static final int UPDATE_FIELD_NAME = 98;//更新场地标签
    public static final int SWITCH_MONITOR_CLASS_STUDENT = 99;//切换班级学生
    public static final int TENANT_EXPIRE_STATUS = 100;//租户到期状态
    public static final int CLICK_MAP_LOCATION = 101;//点击设置围栏中心点
    public static final int REMOVE_FIELD_FENCE = 102;//结束设置围栏状态
    public static final int LOCATE_FENCE_CENTER = 103;//定位场地围栏中心点
    public static final int CHOOSE_ADDRESS = 104;//选择地址
    /**
     * 106 is declared before 105 on the next line.
     */
    public static final int REFRESH_ORDER_NUM = 106;//刷新订单状态
    public static final int APPLY_REFUND = 105;//申请退款
    public static final int BIND_ALI_SUCC = 107;  //绑定阿里账号成功
    public static final int UNBIND_ALI_SUCC = 108;  //解绑阿里账号成功
    public static final int CONFIG_APPOINT_LICENSE_SUCC = 109;  //配置预约机说license成功
    public static final int CANCEL_APPOINT_SUCC = 110;  //取消预约
    public static final int INPUT_APPOINT_KEYWORD = 111;  //输入预约简要内容
    public static final int REPORT_ADVICE_SUCC = 112;  //上报建议成功
    public static final int APPLY_INVOICE_SUCC = 113;  //申请开票成功
    public static final int REFRESH_INVOICE_TITLE_SUCC = 114;  //刷新开票抬头信息成功
    public static final int UAV_FIRMWARE_UPDATE = 115;  //更新无人机固件
    public static final int UAV_FIRMWARE_START = 116;  //启动无人机无线升级
    public static final int MICRO_COURSE_PLAY_FLAG = 117;  //微课播放事件
    /**
     * 118 is the highest code in the low block; 119 is the next unused value below 300.
     */
    public static final int JUDGE_STATION_REPLAN_FLY = 118;  //判断实操是否需要重新规划


}
