/*
 * Process-wide flag remembering whether the previous orientation was portrait, initially true.
 */
package com.jalnevel.module.common.utils

object OrientationTracker {
    var isPreviousPortrait: Boolean = true
}
