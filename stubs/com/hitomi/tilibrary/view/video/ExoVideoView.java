// Stand-in for the Transferee image viewer library (com.hitomi.tilibrary), for the JVM/Robolectric build.
package com.hitomi.tilibrary.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Video surface stand-in: it renders nothing, but keeps the source, the play state and the seek
 * position and reports play state changes to its listener.
 */
public class ExoVideoView extends FrameLayout {
    public interface MyVideoStateChangeListener {
        void onIsPlayingChanged(boolean isPlaying);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
    }

    private MyVideoStateChangeListener listener;
    private String url;
    private boolean playWhenReady;
    private long position;

    public ExoVideoView(Context context) {
        super(context);
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyVideoStateChangeListener(MyVideoStateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Volume is ignored in this stub, while the real view passes it on to its player.
     */
    public void setVolume(float left, float right) {
    }

    public void setScaleType(int scaleType) {
    }

    public void setSource(String source, boolean isLooping) {
        setSource2(source, isLooping, 0);
    }

    public void setSource2(String source, boolean isLooping, long startPosition) {
        url = source;
        position = startPosition;
    }

    public String getUrl() {
        return url;
    }

    public void setPlayWhenReady(boolean state) {
        if (playWhenReady == state) return;
        playWhenReady = state;
        if (listener != null) listener.onIsPlayingChanged(state);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public boolean isPlaying() {
        return playWhenReady && url != null;
    }

    public void play() {
        setPlayWhenReady(true);
    }

    public void resume() {
        setPlayWhenReady(true);
    }

    public void pause() {
        setPlayWhenReady(false);
    }

    public void seekTo(long time) {
        position = time;
    }

    /**
     * This is always 0 here because nothing is loaded, while the real view reports the length of
     * the loaded video.
     */
    public long getDuration() {
        return 0;
    }

    public long getCurrentPositionWhenPlaying() {
        return position;
    }

    public void reset() {
        pause();
        position = 0;
    }

    public void destroy() {
        reset();
        url = null;
    }
}
