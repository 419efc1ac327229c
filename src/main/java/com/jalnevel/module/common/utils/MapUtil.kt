/*
 * Converts GCJ-02 coordinates to WGS84 and opens routing in external map apps through their URI
 * schemes. gcj02_To_Gps84 runs the forward transform, which offsets a point with two
 * polynomial-and-sine functions centred on 105°E, 35°N, and mirrors the result around the input.
 * Points outside a rough China bounding box pass through unchanged. Each navigation helper builds
 * a scheme URI from the destination, starts it in a new task, and shows a toast when that fails.
 */
package com.jalnevel.module.common.utils

import android.content.Context
import android.content.Intent
import com.mapbox.geojson.Point
import com.jalnevel.module.common.R
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

class MapUtil {

    companion object{
        // WGS84的基本常量
        const val RADIUS_EARTH_METERS = 6378137.0 // 地球半径
        const val ee = 0.006693421622965943

        /**
         * 将GCJ02坐标转换为WGS84坐标
         *
         * @param latitude latitude of location
         * @param longitude longitude of location
         */
        fun gcj02_To_Gps84(latitude: Double, longitude: Double): DoubleArray {
            // Approximates the inverse in one step: the offset found at the GCJ-02 point is taken
            // as the offset at the true point and subtracted, giving 2·input − transform(input).
            // Outside the box transform returns the input, so (40.0, −74.0) comes back unchanged.
            // Both arrays hold latitude first.
            val gps = transform(latitude, longitude)
            val longTitude = longitude * 2 - gps[1]
            val latiTude = latitude * 2 - gps[0]
            return doubleArrayOf(latiTude, longTitude)
        }

        // 转换方法
        private fun transform(lat: Double, lng: Double): DoubleArray {
            if (outOfChina(lat, lng)) {
                return doubleArrayOf(lat, lng)
            }
            var dLat = transformlat(lng - 105.0, lat - 35.0)
            var dLng = transformlng(lng - 105.0, lat - 35.0)
            // Turns the polynomial offsets into degrees. dLat is divided by a radius built from
            // RADIUS_EARTH_METERS, ee and the sine of the latitude (magic * sqrtMagic is magic to
            // the power 1.5). dLng is divided by one that also scales with the cosine of the
            // latitude.
            val radLat = lat / 180.0 * PI
            var magic = sin(radLat)
            magic = 1 - ee * magic * magic
            val sqrtMagic = sqrt(magic)
            dLat = dLat * 180.0 / (RADIUS_EARTH_METERS * (1 - ee) / (magic * sqrtMagic) * PI)
            dLng = dLng * 180.0 / (RADIUS_EARTH_METERS / sqrtMagic * cos(radLat) * PI)
            val mgLat = lat + dLat
            val mgLng = lng + dLng
            return doubleArrayOf(mgLat, mgLng)
        }

        /**
         * Takes coordinates relative to 105°E, 35°N, longitude first like transformlng. The abs
         * inside sqrt keeps relative longitudes west of 105°E from producing NaN.
         */
        private fun transformlat(lng: Double, lat: Double): Double {
            var ret = -100.0 + 2.0 * lng + 3.0 * lat + 0.2 * lat * lat + 0.1 * lng * lat + 0.2 * sqrt(abs(lng))
            ret += (20.0 * sin(6.0 * lng * PI) + 20.0 * sin(2.0 * lng * PI)) * 2.0 / 3.0
            ret += (20.0 * sin(lat * PI) + 40.0 * sin(lat / 3.0 * PI)) * 2.0 / 3.0
            ret += (160.0 * sin(lat / 12.0 * PI) + 320 * sin(lat * PI / 30.0)) * 2.0 / 3.0
            return ret
        }

        private fun transformlng(lng: Double, lat: Double): Double {
            var ret = 300.0 + lng + 2.0 * lat + 0.1 * lng * lng + 0.1 * lng * lat + 0.1 * sqrt(abs(lng))
            ret += (20.0 * sin(6.0 * lng * PI) + 20.0 * sin(2.0 * lng * PI)) * 2.0 / 3.0
            ret += (20.0 * sin(lng * PI) + 40.0 * sin(lng / 3.0 * PI)) * 2.0 / 3.0
            ret += (150.0 * sin(lng / 12.0 * PI) + 300.0 * sin(lng / 30.0 * PI)) * 2.0 / 3.0
            return ret
        }

        // 判断是否在国内，不在国内则不做偏移
        private fun outOfChina(lat: Double, lng: Double): Boolean {
            // Both ranges are inclusive, so a point exactly on an edge counts as inside and gets
            // offset.
            return !(lng in 72.004..137.8347 && lat in 0.8293..55.8271)
        }


        /**
         * Returns maxLat, maxLng, minLat, minLng in that order. For example, points (lat 10, lng
         * 20) and (lat 5, lng 30) give [10, 30, 5, 20]. An empty list returns the starting
         * sentinels, where each max is below its min.
         */
        private fun fromLatLngs(latLngs: List<Point>): Array<Double> {
            var maxLat = -90.0
            var maxLng = -180.0
            var minLat = 90.0
            var minLng = 180.0

            for (point in latLngs) {
                val lat: Double = point.latitude()
                val lng: Double = point.longitude()

                minLat = minLat.coerceAtMost(lat)
                minLng = minLng.coerceAtMost(lng)

                maxLat = maxLat.coerceAtLeast(lat)
                maxLng = maxLng.coerceAtLeast(lng)
            }

            return arrayOf(maxLat, maxLng, minLat, minLng)
        }

        /**
         * 启动高德导航
         *
         * @param context   Context对象
         * @param longitude 目标地经度
         * @param latitude  目标地纬度
         */
        fun startNaviGao(context: Context, longitude: Double, latitude: Double) {
            // Any exception while parsing or starting the intent, such as no app handling the
            // scheme, shows the not-installed toast.
            try {
                val intent = Intent.getIntent(
                    "androidamap://route/plan?" +
                            "dlat=$latitude" +
                            "&dlon=$longitude" +
                            "&dev=0" +
                            "&dname=终点"
                )
                // NEW_TASK lets a non-Activity context start the external app.
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: Exception) {
                ToastUtil.showToast(R.string.no_install_gaode)
            }
        }

        /**
         * 启动百度导航
         *
         * @param context   Context对象
         * @param destLng   终点经度
         * @param destLat   终点纬度
         */
        fun startNaviBaidu(context: Context, destLng: Double, destLat: Double) {
            // coord_type tells the app to read the destination as WGS84.
            try {
                val intent = Intent.getIntent(
                    "baidumap://map/direction?coord_type=wgs84&" +
                            "destination=$destLat,$destLng"
                )
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: Exception) {
                ToastUtil.showToast(R.string.no_install_baidu)
            }
        }

        /**
         * 启动腾讯地图
         *
         * @param context   Context对象
         * @param destLng   终点经度
         * @param destLat   终点纬度
         */
        fun startNaviTencent(context: Context, destLng: Double, destLat: Double) {
            // Routes by car from the device's current location. Latitude precedes longitude in
            // tocoord, the reverse of the parameter order.
            try {
                val intent = Intent.getIntent(
                    "qqmap://map/routeplan?" +
                            "type=drive&" +
                            "fromcoord=CurrentLocation&" +
                            "tocoord=$destLat,$destLng"
                )
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: Exception) {
                ToastUtil.showToast(R.string.no_install_tx)
            }
        }
    }
}
