/*
 * Shared flag constants for home-screen events: Int codes in a 9001 to 9018 range for account,
 * school, coach, address and hiring updates, a 5001 to 5003 range for map and navigation, and two
 * String keys. Senders and receivers refer to the same named value instead of a bare number. Every
 * Int value shown is distinct, so a check on the code can tell each event apart.
 */
package com.jalnevel.module.common.bean

/**
 * @Description: 首页逻辑flag配置
 */
class HomeModuleConfig{

    /**
     * Every member is a const val in the companion object, so callers write HomeModuleConfig.NAME
     * and the value is inlined where it is used.
     */
    companion object{

        /**
         * 登录状态 通知地图定位
         */
        public const val LOAD_SWITCH_FLAG=9005

        /**
         * 通知内容提醒
         */
        public const val NOTICE_HINT_FLAG="notice_hint_flag"


        /**
         * SYNC_UCLOUD_FLAG takes 9006, between the login-state code 9005 and the coach-update code
         * 9007.
         */
        public const val SYNC_UCLOUD_FLAG=9006

        /**
         * 教练信息发生变化，通知主页更新教练信息
         */
        public const val UPDATE_COACH_INFO_FLAG=9007

        /**
         * 地址添加成功，刷新列表
         */
        public const val ADD_ADDRESS_SUCCESS_FLAG=9008

        /**
         * 地址更新成功，刷新列表
         */
        public const val UPDATE_ADDRESS_SUCCESS_FLAG=9009

        /**
         * 加入或切换机构,个人与机构发生关系，刷新首页机构信息
         */
        public const val JOIN_ORG_FLAG=9010
        /**
         * 切换驾校，刷新主界面
         */
        public const val MORE_SCHOOL_SWITCH_FLAG=9011
        /**
         * 切换教练科目,刷新主界面
         */
        public const val SWITCH_LICENSE_TYPE_FLAG=9012
        /**
         * 驾培专用，应聘岗位流程结束(既定)，刷新求职信息
         */
        public const val HIRE_SETTLED_COMPANY_FLAG=9013
        /**
         * 驾培专用，发布岗位成功，刷新招聘信息
         */
        public const val RELEASE_POST_SUCCESS_FLAG=9014
        /**
         * 驾培专用，删除应聘信息，刷新通知
         */
        public const val DELETE_HIRE_INFO_FLAG=9015
        /**
         * 驾培专用，撤销发布岗位，刷新通知
         */
        public const val REVOKE_HIRE_POST_FLAG=9016
        /**
         * 驾培专用，用人期间，取消企业既定，刷新通知
         */
        public const val CANCEL_CHANGE_SETTLE_FLAG=9017

        /**
         * 驾培专用，已经求职聘及企业信息，刷新提醒信息
         */
        public const val HAD_GET_HIRE_INFO_FLAG=9018


        /**
         * The codes 9001, 9002 and 9004 are declared after the later ones. The order has no
         * effect, because only the values matter, and no constant here takes 9003.
         */
        public const val SCHOOL_SWITCH_FLAG=9002

        public const val MINE_SCHOOL_SWITCH_FLAG=9004

        /**
         * NOTICE_HINT_FLAG and REQUEST_PERMISSION_REFUSE_FLAG are Strings, so they cannot be
         * matched against an Int code such as IMessageEvent.code.
         */
        public const val UPDATE_USER_INFO_SUCCESS_FLAG=9001


        /**
         * 进入规划飞行航线
         */
        public const val FLY_LINE_PLAN_FLAG = 5001



        //导航接收速度发生变化，单位：m/s
        public const val NAVIGATION_SPEED_FLAG = 5002

        //地图加载完成
        public const val MAP_LOAD_COMPLETE_FLAG = 5003

        /**
         * 用户拒绝授权权限（首次）
         */
        public const val REQUEST_PERMISSION_REFUSE_FLAG = "request_permission_flag"

    }
}
