/*
 * Single-method callback, invoked without arguments, signalling that loading has completed.
 */
package com.jalnevel.module.home.impl

interface MapLoadCompleteListener {
    fun onLoadComplete()
}
