/*
 * Reacts to audio playback progress for one voice item. It moves a seek bar while audio plays and,
 * on completion, restores the play icon and rebuilds the view's tag.
 */
package com.jalnevel.module.common.view

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar

import androidx.core.content.ContextCompat

import com.jalnevel.module.common.R
import com.jalnevel.module.common.impl.VoicePlayProgressListener
import com.jalnevel.module.common.utils.AudioPlayManager
import com.jalnevel.module.lib_base.bean.FileTypeBean

class AddVoiceProgressListener(
    private val seekBar: SeekBar,
    private val view: View,
    private val editor: ImageTextEditor,
    private val voiceBean: FileTypeBean,
    private val audioManager: AudioPlayManager
) : VoicePlayProgressListener {

    /**
     * Type 0 copies currentPosition into the seek bar, type 1 marks completion, and other types
     * are ignored. The view must be an ImageView, or the cast in the completion branch throws.
     */
    override fun onVoicePlayProgress(type: Int, currentPosition: Int, duration: Int) {
        when (type) {
            // 播放中
            0 -> {
                seekBar.progress = currentPosition
            }
            // 播放完成
            1 -> {
                (view as ImageView).setImageDrawable(
                    ContextCompat.getDrawable(
                        editor.context,
                        R.mipmap.play_img
                    )
                )
                view.tag = arrayOf(voiceBean, false, audioManager, seekBar)
            }
        }
    }
}
