/*
 * Plays one audio source at a time with a MediaPlayer and reports its position to a listener once
 * a second. playAudio first calls stop, then prepares and starts a new player, attaches a
 * completion callback and starts an RxJava interval ticker through getProgress. The player and the
 * ticker's Disposable are the shared state: stop disposes the ticker and releases the player, and
 * destroy also clears isPlay before calling stop.
 */
package com.jalnevel.module.common.utils

import android.media.MediaPlayer
import android.util.Log
import com.jalnevel.module.common.impl.VoicePlayProgressListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AudioPlayManager {
    private var disposable: io.reactivex.disposables.Disposable? = null
    private val TAG = "AudioPlayManager"
    private var isStop: Boolean = false
    var isPlay:Boolean = false
    var mediaPlayer: MediaPlayer? = null
        private set

    var voicePath: String = ""
        private set

    fun init() {
        isStop = false
    }

    /**
     * prepare() runs synchronously on the calling thread. If setDataSource, prepare or start
     * throws, the new player is released and left null, getProgress is never reached and the
     * listener gets no callback.
     */
    fun playAudio(voicePath: String, listener: VoicePlayProgressListener?) {
        // Stopping first means at most one player and one ticker are alive, even when the same
        // path is played twice in a row.
        stop()
        this.voicePath = voicePath
        mediaPlayer = MediaPlayer()
        try {
            mediaPlayer!!.setDataSource(voicePath)
            mediaPlayer!!.prepare()
            mediaPlayer!!.start()
            mediaPlayer!!.setOnCompletionListener { mp ->
                Log.d(TAG, "音频播放完成")
                // status 1: playback finished
                listener?.onVoicePlayProgress(1, 0, mediaPlayer!!.duration)
            }
            getProgress(listener)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(TAG, "音频播放异常" + e)
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    private fun getProgress(listener: VoicePlayProgressListener?) {
        // The duration is read once after prepare, so every progress report carries the same total
        // in milliseconds.
        val totalTime = mediaPlayer!!.duration
        // With an initial delay of 0, ticks fire at 0 s, 1 s, 2 s and so on, and they are observed
        // on the main thread, so the listener runs there.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { aLong ->
                // Reports only while playing, so none arrive after completion; the ticker stays for
                // a replay started through mediaPlayer.start().
                if (mediaPlayer?.isPlaying != true) return@subscribe
                val currentTime = mediaPlayer!!.currentPosition
                // status 0: still playing
                listener?.onVoicePlayProgress(0, currentTime, totalTime)
            }
    }

    fun pause() {
        // This toggles the player: it pauses if playing and resumes otherwise. When no player
        // exists, for example after stop or a failed playAudio, it does nothing.
        if (mediaPlayer != null) if (mediaPlayer!!.isPlaying) mediaPlayer!!.pause() else mediaPlayer!!.start()
    }

    fun isPlaying(): Boolean {
        return if (mediaPlayer != null) mediaPlayer!!.isPlaying else false
    }

    fun stop() {
        // The ticker is disposed before the player is released and set to null. Any tick that
        // still arrives sees a null player and returns early.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    /**
     * This resets the isPlay flag and marks the manager as stopped, then runs the same teardown as
     * stop.
     */
    fun destroy() {
        setIsPlaying(false)
        isStop = true
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        stop()
    }


    private fun setIsPlaying(b: Boolean) {
        isPlay = b
    }

}
