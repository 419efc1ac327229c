/*
 * Hides the MainVedFragment's bgView after an animation ends, unless the listener was created with
 * isGone true.
 */
package com.jalnevel.module.home.activity.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.jalnevel.module.common.ktx.gone

class MainVedSchoolBgGoneListener(
    private val isGone: Boolean,
    private val fragment: MainVedFragment
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // Hiding at the end keeps the view shown through every animated frame.
        if (!isGone) {
            fragment.binding.bgView.gone()
        }
    }
}
