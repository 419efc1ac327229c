/*
 * Holds one category node: its id, parentId, route data, sequence number and type.
 */
package com.jalnevel.module.home.bean

data class Category(
    val id: String,
    val name: String,
    val parentId: String,
    val route: String,
    val routeNameList: List<Any>,
    val routeStr: String,
    val seq: Int,
    val type: Int
)
