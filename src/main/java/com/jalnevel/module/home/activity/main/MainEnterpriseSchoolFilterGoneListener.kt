/*
 * Hides filterSchoolLayout of a MainEnterpriseFragment once an animation ends, if isGone is false.
 */
package com.jalnevel.module.home.activity.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.jalnevel.module.common.ktx.gone

class MainEnterpriseSchoolFilterGoneListener(
    private val isGone: Boolean,
    private val fragment: MainEnterpriseFragment
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // This also runs when the animation is cancelled, since Animator calls onAnimationEnd
        // after onAnimationCancel.
        if (!isGone) {
            fragment.binding.filterSchoolLayout.gone()
        }
    }
}
