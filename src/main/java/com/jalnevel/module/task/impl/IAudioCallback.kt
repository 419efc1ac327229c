/*
 * Single-method callback that hands an implementer a file path through showPlay.
 */
package com.jalnevel.module.task.impl

interface IAudioCallback {
    fun showPlay(filePath: String)
}
