/*
 * Accepts a Boolean result and takes no action on it.
 */
package com.jalnevel.module.fly.activity

internal object PracticeUavAndFieldConfirmLicenseCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
