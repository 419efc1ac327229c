/*
 * Adds Baidu map markers drawn from a view, each carrying an optional tenant bean, and computes
 * the great-circle distance in meters between two latitude/longitude points. Both are stateless
 * companion functions that share no state and have no required call order.
 */
package com.jalnevel.module.home.utils

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.jalnevel.module.common.bean.TenantBean
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

class BdMapManager {
    companion object {
        /**
         * With the default anchors, the point falls at the view's horizontal center and top edge.
         */
        fun addMarker(mBaiduMap: BaiduMap, point: LatLng, view: View, tenantBean: TenantBean?,anchorH: Float = 0.5f,anchorV: Float = 0.0f): Marker {
            val descriptor = BitmapDescriptorFactory.fromView(view)
            val bundle = Bundle()
            bundle.putParcelable("TenantBean", tenantBean as Parcelable?)

            //在地图上添加Marker，并显示
            // The bean, possibly null, travels with the Marker so it can be read back from it
            // later.
            return mBaiduMap.addOverlay(
                MarkerOptions().position(point).draggable(false).anchor(anchorH,anchorV).icon(descriptor).extraInfo(bundle)
            ) as Marker
        }

        /**
         * 计算两个经纬度的距离
         * 6371000为地球半径，单位为m
         * @param lat_a 纬度A
         * @param lng_a 经度A
         * @param lat_b 纬度B
         * @param lng_b 经度B
         * @return 距离（米）
         */
        fun getDistance(lat_a: Double, lng_a: Double, lat_b: Double, lng_b: Double): Double {
            var lat_a = lat_a
            var lng_a = lng_a
            var lat_b = lat_b
            var lng_b = lng_b
            val pk = 180.0 / Math.PI
            // Dividing by degrees-per-radian turns each degree value into radians for the
            // trigonometric calls.
            lat_a /= pk
            lng_a /= pk
            lat_b /= pk
            lng_b /= pk
            // Spherical law of cosines: t1 + t2 equals cos(lat_a)·cos(lat_b)·cos(lng_a − lng_b).
            // For example, two equator points 1° apart give acos(cos 1°) ≈ 0.017453 rad, which is
            // about 111195 m.
            val t1 = cos(lat_a) * cos(lng_a) * cos(lat_b) * cos(lng_b)
            val t2 = cos(lat_a) * sin(lng_a) * cos(lat_b) * sin(lng_b)
            val t3 = sin(lat_a) * sin(lat_b)
            // 浮点误差可能使结果略超出[-1, 1]
            val tt = acos((t1 + t2 + t3).coerceIn(-1.0, 1.0))
            return 6371000 * tt
        }
    }

}
