/*
 * Immutable value type for one tenant, grouping address parts, a location, contacts, and rating
 * and count figures; as a data class it gets equals, hashCode, copy and componentN from all its
 * constructor properties.
 */
package com.jalnevel.module.home.bean

/**
 * Only logo and name are nullable; labelList is List<Any>, so its items carry no element type.
 */
data class Tenant(
        val address: String,
        val addressCity: String,
        val addressCounty: String,
        val addressProvince: String,
        val amount: Int,
        val avgStars: Int,
        val beginTime: Int,
        val coachCount: Int,
        val commentCount: Int,
        val contactList: List<Contact>,
        val contentCover: String,
        val createBy: String,
        val createByName: String,
        val createTime: Int,
        val description: String,
        val distance: Int,
        val endTime: Int,
        val goodRate: Int,
        val id: String,
        val labelList: List<Any>,
        val location: AddressLocation,
        val logo: String?,
        val maxUser: Int,
        val mobileLogo: String,
        val name: String?,
        val permanent: Int,
        val recommendSort: Int,
        val recommendStatus: Int,
        val status: Int,
        val studentCount: Int,
        val type: Int,
        val userNum: Int
)
