/*
 * Holds a latitude and a longitude as strings, compared by value.
 */
package com.jalnevel.module.common.bean

data class Location(val lat:String,val log:String)
