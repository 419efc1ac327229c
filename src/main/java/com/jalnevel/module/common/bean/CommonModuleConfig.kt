package com.jalnevel.module.common.bean

/**
 * 描述：通用配置类
 */
object CommonModuleConfig {

    /**
     * 文件类型
     */
    const val TYPE_PICTURE = 0 //教学图片
    const val TYPE_VIDEO = 1   //教学视频
    const val TYPE_DOC = 2     //文档
    const val TYPE_PAPER = 4   //试卷截图
    const val TYPE_SUBJECT = 5   //科目津贴公示

    const val TYPE_DIRECTORY = 1000      // 目录

    // 教练员
    const val TYPE_SUBJECT_FLY = 0      // 飞行科目
    const val TYPE_SUBJECT_REPAIR = 1   // 维修科目
    const val TYPE_SUBJECT_CUSTOM = 2   // 自定义科目
    const val TYPE_SUBJECT_STATION = 3   // 岗位科目
    // 学员端
    const val TYPE_STUDENT = 0            // 角色选择 -> 学员
    const val TYPE_COACH = 1              // 角色选择 -> 教练员
    const val TYPE_COACH_REPAIR = 2       // 角色选择 -> 维修教练员


    const val RELEASE_POST_SUCCESS_FLAG = 7001 //论坛发布成功
    const val POST_COMMENT_SUCCESS_FLAG = 7002 //论坛评论成功
    const val POST_COLLECT_SUCCESS_FLAG = 7003 //论坛收藏成功
    const val POST_APPROVE_SUCCESS_FLAG = 7004 //论坛点赞成功
    const val POST_REFRESH_COMPLETE_FLAG = 7007 //刷新完成成功
    const val COMMENT_SUCCESS_FLAG = 7006 //当前页面评论成功

    const val CHECK_EXAM_SUBMIT_SUCCESS_FLAG = 2013 //核对考试答案完毕

    const val START_MOCK_EXAM_FLAG = 3002 //开始模拟考试
    const val MOCK_EXAM_BREAK_OFF_FLAG = 3003 //模拟考试中断
    const val SUBMIT_MOCK_EXAM_SUCCESS_FLAG = 3001 //提交模拟考答题
    const val SAVE_MOCK_EXAM_SUCCESS_FLAG = 3005 //保存模拟考答题

    const val START_RANDOM_TEST_FLAG = 4002 //随机测试
    const val SUBMIT_RANDOM_TEST_SUCCESS_FLAG = 4001 //提交随机测试答题
    const val SAVE_RANDOM_TEST_SUCCESS_FLAG = 4004 //保存随机测试答题

    const val SUBMIT_TEST_QUESTION_SUCCESS_FLAG = 6003 //提交题库答题

    const val MINE_SCHOOL_SWITCH_FLAG = 8004 //我的页面—切换学校
    const val MINE_MSG_NUM_FLAG = 8005  //我的页面—获取消息数量


    const val NOTICE_UPDATE_FLAG = 8003 //通知
    const val NOTICE_TEACHER_UPDATE_FLAG = 8006 //教练员通知
    const val NOTICE_STUDENT_UPDATE_FLAG = 8007 //学员通知
    const val EXIT_APP_FLAG = 8008 //退出APP

    /**
     * Declared var, not const, so it can be changed at runtime and later readers see the new
     * value.
     */
    var VIEWPAGER_DELAYED_TURN_PAGE_TIME = 300L //ViewPager的转页延迟显示时间


    //CMS 默认标签Key

    const val FIX_WING_HORIZONTAL_HOROSCOPE = "HORIZONTAL_HOROSCOPE"  //横向展示运势标签的Key
    const val FIX_WING_HORIZONTAL_FIELD = "HORIZONTAL_FIELD"  //横向展示场景运行标签的Key
    const val FIX_WING_FOUR_SIDED_ROUTE = "FOUR_SIDED_ROUTE"  //四面	路标签的Key

    //  学员端-消息小红点
    var totalMsgCount = 0  // 全部消息小红点未读数
}
