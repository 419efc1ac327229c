/*
 * Shared Boolean callback that accepts a value and ignores it.
 */
package com.jalnevel.module.home.activity.combo

internal object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // No-op
    }
}
