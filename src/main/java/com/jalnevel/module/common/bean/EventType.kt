/*
 * Lists tracked app events; each has a numeric id held as a string, an action key starting with
 * event_app_, and a label resource id.
 */
package com.jalnevel.module.common.bean

import com.jalnevel.module.common.R

/**
 * descResId is a var on a single shared instance per constant, so reassigning it changes that
 * event's label everywhere; the post ids have nine digits and the others have five.
 */
enum class EventType(val eventId: String, val action: String, var descResId: Int) {
    /**
     * 1   启动 10001
     */
    APP_START("10001", "event_app_start", R.string.start_page),

    /**
     * 2 实操 20001
     */
    APP_PRACTICE("20001", "event_app_practice", R.string.app_practice),

    /**
     * 3 课程学习 30001
     */
    COURSE_STUDY("30001", "event_app_course_study", R.string.event_app_course_study),

    /**
     * 微课视频详情
     */
    MICRO_VIDEO_DETAILS("31001", "event_app_micro_course_study", R.string.micro_video_details),

    /**
     * 微课列表
     */
    MICRO_COURSE_LIST("31002", "event_app_micro_course_list_study", R.string.micro_course_list_study),

    /**
     * 入驻申请
     */
    TENANT_APPLY("40001", "event_app_tenant_apply", R.string.tenant_apply),

    /**
     * 帖子详情
     */
    POST_DETAILS("700002001", "event_app_post_details", R.string.post_details),

    /**
     * 帖子评论
     */
    POST_COMMENT("700005002", "event_app_post_comment", R.string.post_comment),

    /**
     * 帖子发表
     */
    POST_RELEASE("700005001", "event_app_post_release", R.string.post_release),

    /**
     * 帖子列表
     */
    POST_LIST("700001001", "event_app_post_list", R.string.post_list),
}
