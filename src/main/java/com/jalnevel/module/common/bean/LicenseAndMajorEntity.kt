package com.jalnevel.module.common.bean

/**
 * 专业 列表 和 证件 列表
 */
data class LicenseAndMajorEntity(
    // 证件
    var license: MutableList<License>,
    // 专业
    var majors: MutableList<Major>
) {
    // 证件
    data class License(
        // 证件ID
        var id: String,
        // 证件名称
        var name: String
    )

    // 专业
    data class Major(
        // 专业ID
        var id: String,
        // 专业名称
       var name: String
    )
}
