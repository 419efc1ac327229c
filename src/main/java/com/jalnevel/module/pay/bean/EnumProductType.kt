package com.jalnevel.module.pay.bean

import com.jalnevel.module.common.R

/**
 * 支付产品类型
 */
enum class EnumProductType(val code: Int, val desc: Int) {
    /**
     * 2000 课程费
     */
    PRODUCT_COURSE_FEE(2000,R.string.title_course),
    /**
     * 2001 套餐费
     */
    PRODUCT_COMBO_FEE(2001, R.string.set_meal),
    /**
     * 2002 占位费
     */
    PRODUCT_RESERVATION_FEE(2002, R.string.title_bring_fly_service),
    /**
     * 2003 考试费
     */
    PRODUCT_EXAM_FEE(2003, R.string.title_exam_service),
    /**
     * 2004 报名费
     */
    PRODUCT_APPLICATION_FEE(2004,R.string.title_apply_exam_service),
    /**
     * 2005 开放课程限时抢购
     */
    PRODUCT_RESERVATION_FEE_OPEN(2005,R.string.title_bring_fly_service),
    /**
     * 1002 模拟考试费
     */
    PRODUCT_MOCK_EXAM_FEE(1002,R.string.mock_examination2),
}
