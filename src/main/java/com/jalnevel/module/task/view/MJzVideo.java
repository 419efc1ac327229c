/*
 * Extends the JzvdStd player to log, under the tag "zzz" with a millisecond timestamp, when
 * playback completes, starts playing or pauses.
 */
package com.jalnevel.module.task.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import cn.jzvd.JzvdStd;

public class MJzVideo extends JzvdStd {

    public MJzVideo(Context context) {
        super(context);
    }

    public MJzVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onCompletion() {
        // Calling super first keeps the player's own state handling; the log line only records the
        // moment.
        super.onCompletion();
        Log.i("zzz","播放完毕，"+System.currentTimeMillis());
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        Log.i("zzz","开始播放，"+System.currentTimeMillis());
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        Log.i("zzz","暂停播放，"+System.currentTimeMillis());
    }
}
