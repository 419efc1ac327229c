/*
 * Reflects playback on a seek bar and a state image, resetting both and re-tagging the image when
 * the end event arrives.
 */
package com.jalnevel.module.common.view

import android.widget.ImageView
import android.widget.SeekBar

import androidx.core.content.ContextCompat

import com.jalnevel.module.common.R
import com.jalnevel.module.common.impl.VoicePlayProgressListener
import com.jalnevel.module.common.utils.AudioPlayManager

/**
 * 音频播放进度监听，播放结束时将拖动条置为最大值并将状态图片重置为播放图标
 */
class SeekStopProgressListener1(
    private val seekBar: SeekBar,
    private val stateImg: ImageView,
    private val editor: SlateEditor,
    private val voiceBean: String,
    private val audioManager: AudioPlayManager
) : VoicePlayProgressListener {
    override fun onVoicePlayProgress(type: Int, currentPosition: Int, duration: Int) {
        // Only types 0 and 1 are handled; any other value is ignored.
        when (type) {
            0 -> {
                // Duration is unused here; the position goes in as is.
                seekBar.progress = currentPosition
            }
            1 -> {
                // Filling the bar to max shows a finished clip as complete even if the last
                // position event fell short of the end.
                seekBar.progress = seekBar.max
                stateImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        editor.context,
                        R.mipmap.play_img
                    )
                )
                // The tag array is voice item, false, audio manager, seek bar, in that order.
                stateImg.setTag(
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
