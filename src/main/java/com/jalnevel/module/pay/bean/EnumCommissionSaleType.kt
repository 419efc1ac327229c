/*
 * Pairs each commission sale source code (1 to 6) with a string resource for its display label.
 */
package com.jalnevel.module.pay.bean

import com.jalnevel.module.common.R

/**
 * desc is an Android string resource ID rather than text, so it must be resolved through resources
 * before it is shown.
 */
enum class EnumCommissionSaleType(val code: Int, val desc: Int) {
    /**
     * 佣金销售来源 1课程费
     */
    COMMISSION_COURSE_FEE(1,R.string.title_course),
    /**
     * 佣金销售来源 2套餐费
     */
    COMMISSION_COMBO_FEE(2, R.string.set_meal),
    /**
     * 佣金销售来源 3占位费
     */
    COMMISSION_RESERVATION_FEE(3, R.string.title_bring_fly_service),
    /**
     * 佣金销售来源 4考试费
     */
    COMMISSION_EXAM_FEE(4, R.string.title_exam_service),
    /**
     * 佣金销售来源 5报名费
     */
    COMMISSION_APPLICATION_FEE(5,R.string.title_apply_exam_service),
    /**
     * 佣金销售来源 6模拟考试费
     */
    COMMISSION_MOCK_EXAM_FEE(6,R.string.mock_examination2),
}
