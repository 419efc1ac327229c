/*
 * Holds a latitude and longitude pair; either value may be null.
 */
package com.jalnevel.module.home.bean

data class AddressLocation(
    val latitude: Double?, val longitude: Double?
)
