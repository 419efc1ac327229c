/*
 * Immutable data holder pairing a remaining total with a list of LicenseTypeRemaining entries.
 */
package com.jalnevel.module.home.bean

data class PackageRemainCountEntity(
    val licenseTypeRemaining: List<LicenseTypeRemaining>,
    val remainingNum: Int
)
