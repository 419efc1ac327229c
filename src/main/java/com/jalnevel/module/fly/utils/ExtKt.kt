/*
 * Converts between the app's LatLngExt points and Mapbox LatLng, copies a UavFieldEntity into a
 * FieldInfoEntity for map use, and shortens drone serial numbers for display.
 */
@file:JvmName("ExtKt")

package com.jalnevel.module.fly.utils

import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.module.common.R
import com.jalnevel.module.common.app.App
import com.jalnevel.module.common.bean.UavFieldEntity
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.lib_base.bean.LatLngExt
import com.jalnevel.module.lib_base.utils.MyTextUtil

/**
 * Keeps latitude, longitude and altitude for each point, in the same order.
 */
fun List<LatLngExt>.toMapBoxLatLng(): List<LatLng> {
    return this.map {
        return@map LatLng(it.latitude,it.longitude,it.altitude)
    }
}

/**
 * Unlike the list form, altitude is not passed here, so single points lose their height.
 */
fun LatLngExt.toMapBoxLatLng(): LatLng {
    return LatLng(this.latitude,
        this.longitude)
}

fun List<LatLng>.toLatLngExt(): List<LatLngExt> {
    return this.map {
        // The two extra LatLngExt values are always set to 0.0, because LatLng has nothing to fill
        // them from.
        return@map LatLngExt(it.latitude,it.longitude,it.altitude, 0.0, 0.0)
    }
}

fun UavFieldEntity.toFieldInfoEntity(): FieldInfoEntity {
    val entity = FieldInfoEntity()
    entity.id = this.id
    entity.name = this.name
    entity.fieldCode = this.fieldCode
    entity.fieldSecondCode = this.fieldSecondCode
    entity.points = this.points
    entity.fence = this.fencePoints?.toMapBoxLatLng()
    // A string template turns method into text, so a null method would become the text "null".
    entity.method = "$method"
    entity.wideDistance = this.wideDistance
    // Optional points are copied only when present; otherwise the new entity keeps its own
    // defaults.
    this.c1?.let {
        entity.c1 = it.toMapBoxLatLng()
    }
    this.c2?.let {
        entity.c2 = it.toMapBoxLatLng()
    }
    this.centerPoint?.let {
        entity.centerPoint = it.toMapBoxLatLng()
    }
    if (this.l1 != null) {
        entity.l1 = this.l1?.toMapBoxLatLng()
    }
    if (this.l2 != null) {
        entity.l2= this.l2?.toMapBoxLatLng()
    }

    return entity
}

/**
 * With "ABCDEFGHIJ12" (length 12) this returns substring(4, 12) = "EFGHIJ12". Serials of 8
 * characters or fewer come back unchanged. An empty serial becomes the "wait connect" resource
 * text, which needs App.application to be set.
 */
fun getLast8SerialNumber(sn: String): String {
    var sn = sn
    if (MyTextUtil.isEmpty(sn)) {
        sn = App.application!!.getString(R.string.drone_wait_connect)
    } else {
        val len = sn.length
        if (len > 8) sn = sn.substring(len - 8, len)
    }
    return sn
}
