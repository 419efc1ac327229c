/*
 * Drives one voice item's seek bar and play button from playback progress callbacks. On completion
 * it fills the bar and resets the button and its tag.
 */
package com.jalnevel.module.common.view

import android.widget.ImageView
import android.widget.SeekBar

import androidx.core.content.ContextCompat

import com.jalnevel.module.common.R
import com.jalnevel.module.common.impl.VoicePlayProgressListener
import com.jalnevel.module.common.utils.AudioPlayManager
import com.jalnevel.module.lib_base.bean.FileTypeBean

class StopTrackingProgressListener(
    private val seekBar: SeekBar,
    private val stateImg: ImageView,
    private val editor: ImageTextEditor,
    private val voiceBean: FileTypeBean,
    private val audioManager: AudioPlayManager
) : VoicePlayProgressListener {

    override fun onVoicePlayProgress(type: Int, currentPosition: Int, duration: Int) {
        when (type) {
            0 -> {
                seekBar.progress = currentPosition
            }
            1 -> {
                // Completion jumps the bar to its max, so the bar shows full whatever position was
                // last reported.
                seekBar.progress = seekBar.max
                //播放完成，重置按钮
                stateImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        editor.context,
                        R.mipmap.play_img
                    )
                )
                // The tag is replaced with a new array holding false in its second slot.
                stateImg.tag = arrayOf(voiceBean, false, audioManager, seekBar)
            }
        }
    }
}
