package com.jalnevel.module.common.bean

/**
 * These codes are the values of AddressV2.areaType.
 */
val M_PROVINCE = 0
val M_CITY = 1
val M_AREA = 2
