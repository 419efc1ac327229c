/*
 * A Jzvd playback engine backed by ExoPlayer. prepare creates a fresh player on the main looper
 * and registers this class as its listener, so ExoPlayer events are translated straight into Jzvd
 * callbacks such as onPrepared, onCompletion and onError. Jzvd's playback controls map one to one
 * onto the player and return neutral values when no player exists. A surface texture kept in
 * SAVED_SURFACE is reused across texture view recreations.
 */
package com.jalnevel.module.common.utils

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.Surface
import cn.jzvd.JZMediaInterface
import cn.jzvd.Jzvd
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.video.VideoSize

/**
 * Jzvd playback engine backed by ExoPlayer (allows speed change). The player lives on the main
 * thread, so its events reach the Jzvd view directly.
 */
class JZMediaExo(jzvd: Jzvd) : JZMediaInterface(jzvd), Player.Listener {

    private var player: SimpleExoPlayer? = null
    private var prepared = false

    override fun prepare() {
        // Any previous player is released first, so one engine drives at most one player.
        release()
        handler = Handler(Looper.getMainLooper())
        prepared = false
        player = SimpleExoPlayer.Builder(jzvd.context).build().also {
            it.addListener(this)
            it.repeatMode = if (jzvd.jzDataSource.looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
            it.setMediaItem(MediaItem.fromUri(jzvd.jzDataSource.currentUrl.toString()))
            SAVED_SURFACE?.let { surface -> it.setVideoSurface(Surface(surface)) }
            it.prepare()
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            // STATE_READY comes back after every buffering pause or seek; prepared lets onPrepared
            // fire only once per prepare.
            Player.STATE_READY -> if (!prepared) {
                prepared = true
                jzvd.onPrepared()
            }
            // With REPEAT_MODE_ONE the player restarts instead of ending, so looping playback
            // never reports completion.
            Player.STATE_ENDED -> jzvd.onCompletion()
        }
    }

    override fun onRenderedFirstFrame() {
        jzvd.onInfo(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        jzvd.onVideoSizeChanged(videoSize.width, videoSize.height)
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        jzvd.onError(1000, error.type)
    }

    override fun start() {
        player?.play()
    }

    override fun pause() {
        player?.pause()
    }

    override fun isPlaying(): Boolean = player?.isPlaying ?: false

    override fun seekTo(time: Long) {
        player?.seekTo(time)
        // Reported right after the seek is issued, not when the player has finished seeking.
        jzvd.onSeekComplete()
    }

    override fun release() {
        player?.let {
            SAVED_SURFACE = null
            it.removeListener(this)
            it.release()
        }
        player = null
    }

    override fun getCurrentPosition(): Long = player?.currentPosition ?: 0

    /**
     * An unknown duration is negative in ExoPlayer, and takeIf turns both that and 0 into 0.
     */
    override fun getDuration(): Long = player?.duration?.takeIf { it > 0 } ?: 0

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        // The player has a single volume, so the two channels are averaged: 1.0 and 0.0 give 0.5.
        player?.volume = (leftVolume + rightVolume) / 2
    }

    override fun setSpeed(speed: Float) {
        player?.setPlaybackParameters(PlaybackParameters(speed))
    }

    override fun setSurface(surface: Surface?) {
        player?.setVideoSurface(surface)
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // The first texture is saved and starts preparation; a later texture view is given the
        // saved one so the same picture continues.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface
            prepare()
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE!!)
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    /**
     * Returning false keeps the texture alive after its view is destroyed, so it can be
     * reattached.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = false

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
