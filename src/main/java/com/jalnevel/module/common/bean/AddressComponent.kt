/*
 * Holds address, city, road and POI details for a location, with the distance fields typed Any.
 */
package com.jalnevel.module.common.bean

data class AddressComponent(
    val address: String,
    val address_distince: Any,
    val address_position: String,
    val city: String,
    val poi: String,
    val poi_distince: Any,
    val poi_position: String,
    val road: String,
    val road_distince: Any
)
