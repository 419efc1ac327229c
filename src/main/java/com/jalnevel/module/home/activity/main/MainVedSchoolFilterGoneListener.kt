/*
 * Hides filterSchoolLayout of a MainVedFragment once the animation finishes, provided isGone is
 * false.
 */
package com.jalnevel.module.home.activity.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.jalnevel.module.common.ktx.gone

class MainVedSchoolFilterGoneListener(
    private val isGone: Boolean,
    private val fragment: MainVedFragment
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // The check reads the value fixed at construction, so a given listener instance behaves
        // the same on every run.
        if (!isGone) {
            fragment.binding.filterSchoolLayout.gone()
        }
    }
}
