/*
 * Glide target that puts a loaded drawable onto a menu item as its icon.
 */
package com.jalnevel.module.home.activity.main

import android.graphics.drawable.Drawable
import android.view.MenuItem

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class MainEnterpriseTabIconTarget(
    private val tab: MenuItem
) :
    CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // The transition is ignored, so the icon swaps in at once.
        tab.icon = resource
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Not Impl
    }
}
