/*
 * An IntDef that limits annotated Ints to the three map marker click codes; it is kept only in
 * source.
 */
package com.jalnevel.module.home.bean

import androidx.annotation.IntDef

/**
 * @description 地图标注点击类型
 **/

 @IntDef(
    MAP_DRONE_MARKER, MAP_LIVE_MARKER, MAP_INFO_WINDOW
 )
 @Retention(AnnotationRetention.SOURCE)
annotation class MapMarkerClickType
