package com.jalnevel.module.common.bean

/**
 * Plain holder with non-null defaults; only studyGradeName and studyGradeId may be null, so
 * callers must check those.
 */
class MyClassRecourseEntity{
    // 资源 ID
    var contentId=""

    // 集团资源管理接口0图文 1音频 2视频
    var contentType =0

    // 资源 名字
    var contentName=""

    // 学段 名字
    var studyGradeName: String? = ""

    // 学段 ID
    var studyGradeId: String? = ""

    // 是否可以授课
    var trainAble = false

    // 加入状态 0 未加入  1 已加入
    var joinStatus=0

    // 是否存在于分组中
    var existInGrade =false

    //封面地址
    var cover=""

    //介绍 文本
    var introduction=""

}
