/*
 * Exam field data: ids, name, a centre point, c1, c2 and a point list, plus four Double tolerances
 * that default to 0.0; id and the coordinates can only be set inside the class.
 */
package com.jalnevel.module.common.bean

import com.jalnevel.module.lib_base.bean.LatLngExt

/**
 * @Description: 考场数据
 */
class FieldEntity{
    var id: String? = null
        private set
    var name: String? = null
    var fieldSecondCode: String? = null
    /**
     * Reading fieldCode gives "0" whenever the stored value is null.
     */
    var fieldCode: String? = null
        get() =
            field ?: "0"
    var centerPoint: LatLngExt? = null
        private set
    var c1: LatLngExt? = null
        private set
    var c2: LatLngExt? = null
        private set
    var points: List<LatLngExt>? = null
    /**
     * 测点间距偏差
     */
    var deviDistValue: Double = 0.0
    /**
     * 回桩点误差
     */
    var deviDist1Value: Double = 0.0
    /**
     * 停点误差
     */
    var deviDist2Value: Double = 0.0
    /**
     * 出入场坐标偏移阈值
     */
    var pointRangeValue: Double = 0.0

}
