/*
 * Animator listener that hides filterLayout of the given MainEnterpriseFragment when the animation
 * finishes.
 */
package com.jalnevel.module.home.activity.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.jalnevel.module.common.ktx.gone

class MainEnterpriseHireFilterGoneListener(
    private val isGone: Boolean,
    private val fragment: MainEnterpriseFragment
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // With isGone true, the layout keeps its current visibility.
        if (!isGone) {
            fragment.binding.filterLayout.gone()
        }
    }
}
