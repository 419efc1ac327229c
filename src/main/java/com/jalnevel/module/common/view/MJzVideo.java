/*
 * Extends the JzvdStd video player with its own layout and a one-shot start position that is
 * applied when playback first reaches the playing state. On completion, playing and pause it logs
 * the moment and posts an EventMsg through IEventBus, carrying codes 7, 12 and 13 and the current
 * time in milliseconds.
 */
package com.jalnevel.module.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.jalnevel.module.common.R;
import com.jalnevel.module.common.event.EventMsg;
import com.jalnevel.module.common.utils.IEventBus;

public class MJzVideo extends JzvdStd {

    private ImageView ivRestart;
    private TextView tvSpeed;
    /**
     * Pending seek target; 0 means there is nothing to seek to.
     */
    private long startPosition = 0L;

    public MJzVideo(Context context) {
        super(context);
    }

    public MJzVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    /**
     * Call this before playback starts, because the seek only happens the next time onStatePlaying
     * runs.
     */
    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        Log.i("zzz", "播放完毕，" + System.currentTimeMillis());
        // This is posted after super.onCompletion(), so listeners see the player in its finished
        // state.
        IEventBus.Companion.post(new EventMsg<Long>(7, System.currentTimeMillis()));
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        Log.i("zzz", "开始播放，" + System.currentTimeMillis());
        // 首次进入播放状态时跳转到指定的起始位置
        if (startPosition > 0) {
            if (mediaInterface != null) {
                mediaInterface.seekTo(startPosition);
            }
            // Cleared so that later pause/resume cycles do not seek again; it is cleared even when
            // mediaInterface is null, which drops the seek.
            startPosition = 0;
        }
        IEventBus.Companion.post(new EventMsg<Long>(12, System.currentTimeMillis()));
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        Log.i("zzz", "暂停播放，" + System.currentTimeMillis());
        IEventBus.Companion.post(new EventMsg<Long>(13, System.currentTimeMillis()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_custom;
    }
}
