/*
 * Holds a licence type label with its remaining count and total quantity.
 */
package com.jalnevel.module.home.bean

data class LicenseTypeRemaining(val licenseTypeStr: String, val remainingNum: Int, val quantity: Int)
