/*
 * Sets up the receiving side of a shared-element activity transition for img1. init tags img1 with
 * a transition name, postpones the enter transition, tries to attach a one-shot listener to the
 * window's shared element enter transition, and then releases the postponed transition, all in the
 * same call. The two glide helpers load a thumbnail or a full-size image into img1.
 */
package com.jalnevel.module.home.activity

import android.os.Bundle
import android.transition.Transition
import androidx.core.view.ViewCompat
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ActivityTest2Binding
import com.jalnevel.module.lib_base.activity.BaseBindingActivity

class Test2Activity : BaseBindingActivity<ActivityTest2Binding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(-1)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        ViewCompat.setTransitionName(binding.img1, "test")
        // Postponing holds the enter animation until startPostponedEnterTransition below, so any
        // view state set in between is in place before the animation starts.
        postponeEnterTransition()

        if (!addTransitionListener()) {
            binding.img1.setBackgroundResource(R.color.color_18D7F5)
        } else {
            binding.img1.setBackgroundResource(R.color.color_18D7F5)
        }


        startPostponedEnterTransition()
    }


    private fun loadFullSizeImage() {
        glide(
            binding.img1,
            mContext,
            "https://storage.googleapis.com/androiddevelopers/sample_data/activity_transition/large/flying_in_the_light.jpg"
        )

    }

    private fun loadThumbnail() {
        glide(binding.img1,mContext,"https://storage.googleapis.com/androiddevelopers/sample_data/activity_transition/thumbs/flying_in_the_light.jpg")
    }

    /**
     * Returns true only when the window has a shared element enter transition and a listener was
     * attached to it, and false when there is none, which tells the caller that no end callback
     * will arrive.
     */
    private fun addTransitionListener(): Boolean {
        val transition = window.sharedElementEnterTransition
        if (transition != null) {
            // There is an entering shared element transition so add a listener to it
            transition.addListener(object : Transition.TransitionListener {
                // On end the background is set again, and the listener removes itself so it fires
                // at most once for this transition.
                override fun onTransitionEnd(transition: Transition) {
                    binding.img1.setBackgroundResource(R.color.color_18D7F5)

                    // Make sure we remove ourselves as a listener
                    transition.removeListener(this)
                }

                override fun onTransitionResume(transition: Transition) {
                    // Do nothing
                }

                override fun onTransitionPause(transition: Transition) {
                    // Do nothing
                }

                override fun onTransitionCancel(transition: Transition) {
                    // Make sure we remove ourselves as a listener
                    transition.removeListener(this)
                }

                override fun onTransitionStart(transition: Transition) {
                    // Do nothing
                }
            })
            return true
        }

        // If we reach here then we have not added a listener
        return false
    }

}
