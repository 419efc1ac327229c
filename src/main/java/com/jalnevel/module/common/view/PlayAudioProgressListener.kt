/*
 * Moves an audio item's seek bar and restores its play button as playback callbacks arrive, chosen
 * by event type.
 */
package com.jalnevel.module.common.view

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar

import androidx.core.content.ContextCompat

import com.jalnevel.module.common.R
import com.jalnevel.module.common.impl.VoicePlayProgressListener
import com.jalnevel.module.common.utils.AudioPlayManager

/**
 * 音频播放进度监听
 */
class PlayAudioProgressListener(
    private val seekBar: SeekBar,
    private val view: View,
    private val editor: SlateEditor,
    private val voiceBean: String,
    private val audioManager: AudioPlayManager
) : VoicePlayProgressListener {
    override fun onVoicePlayProgress(type: Int, currentPosition: Int, duration: Int) {
        when (type) {
            0 -> {
                // Type 0 sets progress from the position alone; duration is unused, so the bar is
                // not rescaled here.
                seekBar.progress = currentPosition
            }
            // Type 1 casts view to ImageView, which throws for any other kind of view; unknown
            // types do nothing.
            1 -> {
                (view as ImageView).setImageDrawable(
                    ContextCompat.getDrawable(
                        editor.context,
                        R.mipmap.play_img
                    )
                )
                // Tag order is voice item, false, audio manager, seek bar.
                view.setTag(
                    arrayOf(
                        voiceBean,
                        false,
                        audioManager,
                        seekBar
                    )
                )
            }
        }
    }
}
