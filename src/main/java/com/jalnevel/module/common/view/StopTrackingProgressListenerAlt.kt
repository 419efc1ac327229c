/*
 * Updates a voice item's seek bar and play button from playback callbacks, with the same steps as
 * StopTrackingProgressListener: type 0 tracks the position and type 1 fills the bar.
 */
package com.jalnevel.module.common.view

import android.widget.ImageView
import android.widget.SeekBar

import androidx.core.content.ContextCompat

import com.jalnevel.module.common.R
import com.jalnevel.module.common.impl.VoicePlayProgressListener
import com.jalnevel.module.common.utils.AudioPlayManager
import com.jalnevel.module.lib_base.bean.FileTypeBean

class StopTrackingProgressListenerAlt(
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
                // On completion the play icon comes back and the tag is rebuilt as voice bean,
                // false, audio manager and seek bar, in that order. Other type values change
                // nothing.
                seekBar.progress = seekBar.max
                //播放完成，重置按钮
                stateImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        editor.context,
                        R.mipmap.play_img
                    )
                )
                stateImg.tag = arrayOf(voiceBean, false, audioManager, seekBar)
            }
        }
    }
}
