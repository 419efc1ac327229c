package com.jalnevel.module.task.utils

import android.content.Context
import android.media.MediaRecorder
import com.jalnevel.module.task.impl.IAudioCallback
import java.io.File

/**
 * Records one voice answer at a time with the platform MediaRecorder: createDefaultAudio names the
 * file in the app's cache, startRecord starts or resumes, pauseRecord pauses, stopRecord ends it
 * and hands the file path on. release frees the recorder for the next recording.
 */
class AudioRecorder private constructor(private val context: Context) {

    var status: AudioStatus = AudioStatus.STATUS_NO_READY
        private set

    private var mediaRecorder: MediaRecorder? = null
    private var filePath: String? = null

    fun createDefaultAudio(fileName: String) {
        val dir = File(context.cacheDir, "record").apply { mkdirs() }
        filePath = File(dir, "$fileName.m4a").absolutePath
        mediaRecorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(filePath)
        }
        status = AudioStatus.STATUS_READY
    }

    fun startRecord() {
        val recorder = mediaRecorder ?: throw IllegalStateException("createDefaultAudio first")
        when (status) {
            AudioStatus.STATUS_READY -> {
                recorder.prepare()
                recorder.start()
            }
            AudioStatus.STATUS_PAUSE -> recorder.resume()
            else -> return
        }
        status = AudioStatus.STATUS_START
    }

    fun pauseRecord() {
        if (status != AudioStatus.STATUS_START) throw IllegalStateException("not recording")
        mediaRecorder?.pause()
        status = AudioStatus.STATUS_PAUSE
    }

    fun stopRecord(callback: IAudioCallback?) {
        if (status != AudioStatus.STATUS_START && status != AudioStatus.STATUS_PAUSE) return
        mediaRecorder?.stop()
        status = AudioStatus.STATUS_STOP
        filePath?.let { callback?.showPlay(it) }
    }

    fun release() {
        mediaRecorder?.release()
        mediaRecorder = null
        status = AudioStatus.STATUS_NO_READY
    }

    /** Forgets the last recording's file once the caller has taken it. */
    fun releaseAudioTrack() {
        filePath = null
    }

    companion object {
        @Volatile
        private var instance: AudioRecorder? = null

        fun getInstance(context: Context): AudioRecorder =
            instance ?: synchronized(this) {
                instance ?: AudioRecorder(context.applicationContext).also { instance = it }
            }
    }
}
