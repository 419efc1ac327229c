package com.jalnevel.module.task.utils

/**
 * These are the states of one recording, from not ready through stopped.
 */
enum class AudioStatus {
    STATUS_NO_READY,  //没有录音的状态
    STATUS_READY,     //准备录音的状态
    STATUS_START,     //开始录音的状态
    STATUS_PAUSE,     //暂停录音
    STATUS_STOP       //停止录音
}
