/*
 * Plain mutable holder for one field's shape settings: circle radius and ratios, then optional
 * rectangle anchor points and spacing ratios. Nothing here is validated or derived.
 */
package com.jalnevel.module.fly.map

import com.mapbox.mapboxsdk.geometry.LatLng

class MultiFieldEntity {
    var fieldType: String =""
    /**
     * 圆
     */
    var defaultRadius: Double = 0.0
    var inRadio: Double = 0.0
    var outRadio: Double = 0.0
    var point3Radio: Double = 0.0

    /**
     * 长方形
     */
    //左侧中心
    var centerLatLngLeft: LatLng? =null
    //右侧中心
    var centerLatLngRight: LatLng? = null
    //中间一个点
    var polygonPoint1: LatLng? = null
    //中间另一点
    var polygonPoint2: LatLng? = null
    //圆和多边形间距比例
    var polygonDevRatio: Double = 0.0
    //多边形点相对圆半径比例
    var polygonPointRadiusRatio: Double = 0.0
}
