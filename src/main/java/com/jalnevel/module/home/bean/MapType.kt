/*
 * An IntDef that limits annotated Ints to the four map type codes; it is kept only in source.
 */
package com.jalnevel.module.home.bean

import androidx.annotation.IntDef

/**
 * @description 地图类型
 **/

@IntDef(
    MAP_TYPE_SATELLITE, MAP_TYPE_STREETS, MAP_TYPE_BLANK, MAP_TYPE_CLOCK
)
@Retention(AnnotationRetention.SOURCE)
annotation class MapType
