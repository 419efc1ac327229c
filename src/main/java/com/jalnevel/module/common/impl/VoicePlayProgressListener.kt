package com.jalnevel.module.common.impl

/**
 * One callback for every playback state; type tells them apart.
 */
interface VoicePlayProgressListener {

    /**
     * 语音播放进度
     * @param type 播放状态
     * @param currentPosition 当前播放的位置
     * @param duration 播放时长
     */
    fun onVoicePlayProgress(type: Int, currentPosition: Int, duration: Int)
}
