/*
 * Groups an address component, a location and an optional formatted address string.
 */
package com.jalnevel.module.common.bean

data class DecoderBean(
    val addressComponent: AddressComponent,
    val formatted_address: String?,
    val location: Location
)
