/*
 * Wraps an ExoVideoView in an inflated layout with a seek bar and current and total time labels,
 * and keeps them in step with playback. Playback callbacks from the inner view start or stop a
 * repeating 300 ms timer. Its task moves to the UI thread, works out the percentage played, then
 * updates the bar and labels and saves the position in MMKV under the video URL. Dragging the bar
 * sets a flag that pauses those updates, seeks when released, and starts a one-shot 2.5 s timer
 * that hides the time labels. Each playback event is also passed on to an optional outer listener.
 */
package com.hitomi.tilibrary.view.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hitomi.tilibrary.R;
import com.hitomi.tilibrary.utils.JZUtils;
import com.tencent.mmkv.MMKV;

import java.util.Timer;
import java.util.TimerTask;

public class ProgressExoVideoView extends RelativeLayout {
    private ExoVideoView exoVideoView;

    private ImageView videoThumbImg;
    private SeekBar seekBar;
    private TextView currentTimeTv, totalTimeTv;
    /**
     * A new Timer is made on every start, because a cancelled java.util.Timer cannot schedule
     * tasks again.
     */
    protected Timer UPDATE_PROGRESS_TIMER;
    protected Timer DISMISS_CONTROL_VIEW_TIMER;

    private ProgressTimerTask mProgressTimerTask;
    private DismissControlViewTimerTask mDismissControlViewTimerTask;

    private Context mContext;
    private View view;

    private MyVideoStateChangeListener myVideoStateChangeListener;

    private final String TAG = "ProgressExpVideoView";

    /**
     * Timer tasks run on the timer's own thread, so UI changes are posted through this main-looper
     * handler or through View.post.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public ProgressExoVideoView(Context context) {
        super(context);
        initView(context, null);
    }

    public ProgressExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ProgressExoVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * True from the start to the end of a drag, so onProgress leaves the thumb and labels alone
     * while the user moves them.
     */
    private boolean mTouchingProgressBar = false;
    private boolean isShowProgress = false;

    /**
     * The isShowProgress attribute defaults to true. When false, the thumbnail is shown, the
     * bottom bar is hidden and both volumes are set to zero.
     */
    private void initView(Context context, AttributeSet attrs) {
        this.mContext = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressExpVideoView);
        isShowProgress = a.getBoolean(R.styleable.ProgressExpVideoView_isShowProgress, true);
        a.recycle();

        view = LayoutInflater.from(context).inflate(R.layout.video_item, this);
        exoVideoView = view.findViewById(R.id.exoVideoView);
        videoThumbImg = view.findViewById(R.id.videoThumbImg);
        LinearLayout layoutBottom = view.findViewById(R.id.layout_bottom);
        if (isShowProgress) {
            videoThumbImg.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.VISIBLE);
        } else {
            videoThumbImg.setVisibility(View.VISIBLE);
            layoutBottom.setVisibility(View.GONE);
            exoVideoView.setVolume(0f, 0f);
        }

        seekBar = view.findViewById(R.id.bottom_seek_progress);
        currentTimeTv = view.findViewById(R.id.current);
        totalTimeTv = view.findViewById(R.id.total);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    long duration = exoVideoView.getDuration();
                    // Progress is treated as a percentage of duration. For example, 25 with a
                    // duration of 200000 gives 50000. The int times long product is computed as
                    // long, so it does not overflow int.
                    currentTimeTv.setText(JZUtils.stringForTime(progress * duration / 100));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mTouchingProgressBar = true;
                showControlView();
                seekBar.setThumb(ContextCompat.getDrawable(mContext, R.drawable.jz_bottom_seek_poster_max));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mTouchingProgressBar = false;
                // Seeks to the same proportion of the duration that the label preview used while
                // dragging.
                exoVideoView.seekTo(seekBar.getProgress() * exoVideoView.getDuration() / 100);
                seekBar.setThumb(ContextCompat.getDrawable(mContext, R.drawable.jz_bottom_seek_poster));

                // Restarts the 2.5 s countdown that hides the labels once the drag ends.
                startDismissControlViewTimer();
            }
        });

        exoVideoView.setMyVideoStateChangeListener(new ExoVideoView.MyVideoStateChangeListener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Log.d(TAG, "onVideoBuffering");
                // The progress timer runs only while the player reports that it is playing.
                if (isPlaying) {
                    // 开启记时器
                    startProgressTimer();
                } else {
                    cancelProgressTimer();
                }
                if (myVideoStateChangeListener != null) {
                    myVideoStateChangeListener.onIsPlayingChanged(isPlaying);
                }
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // State codes follow the inline notes: 3 means ready and 4 means ended. Other
                // states only reach the outer listener.
                if (playbackState == 3) { // ready
                    post(() -> {
                        totalTimeTv.setText(JZUtils.stringForTime(exoVideoView.getDuration()));
                    });
                } else if (playbackState == 4) { // ended
                    // Forces a full bar and equal labels, so the display ends at full length
                    // instead of at the last 300 ms sample.
                    seekBar.setProgress(100);
                    currentTimeTv.setText(totalTimeTv.getText());
                }
                if (myVideoStateChangeListener != null) {
                    myVideoStateChangeListener.onPlayerStateChanged(playWhenReady, playbackState);
                }
            }
        });
    }

    public void setScaleType(int scaleType) {
        exoVideoView.setScaleType(scaleType);
    }

    public void setSource(String source, boolean isLooping) {
        exoVideoView.setSource(source, isLooping);
    }

    public void setSource2(String source, boolean isLooping) {
        // Passes a fixed 0 as the third argument to the inner view.
        exoVideoView.setSource2(source, isLooping, 0);
    }

    public void setPlayWhenReady(boolean state) {
        exoVideoView.setPlayWhenReady(state);
    }

    public boolean getPlayWhenReady() {
        return exoVideoView.getPlayWhenReady();
    }

    public void seekTo(long time) {
        exoVideoView.seekTo(time);
    }

    public void play() {
        exoVideoView.play();
    }

    public void pause() {
        exoVideoView.pause();
    }

    public void resume() {
        exoVideoView.resume();
    }

    public void reset() {
        exoVideoView.reset();
    }

    public void destroy() {
        exoVideoView.destroy();
    }

    public boolean isPlaying() {
        return exoVideoView.isPlaying();
    }

    public void setVideoThumbImg(String videoThumbUrl) {
    }

    /**
     * Cancels any pending hide first, so only the most recent call's 2500 ms delay can fire.
     */
    public void startDismissControlViewTimer() {
        cancelDismissControlViewTimer();
        DISMISS_CONTROL_VIEW_TIMER = new Timer();
        mDismissControlViewTimerTask = new DismissControlViewTimerTask();
        DISMISS_CONTROL_VIEW_TIMER.schedule(mDismissControlViewTimerTask, 2500);
    }

    /**
     * Cancels only the Timer. The task field keeps its old value until the next start replaces it.
     */
    public void cancelDismissControlViewTimer() {
        if (DISMISS_CONTROL_VIEW_TIMER != null) {
            DISMISS_CONTROL_VIEW_TIMER.cancel();
        }
    }

    /**
     * Runs the first tick at once, then one every 300 ms after each run finishes. Any earlier
     * timer is cancelled first, so repeated calls never stack.
     */
    public void startProgressTimer() {
        Log.i(TAG, "startProgressTimer:  [" + this.hashCode() + "] ");
        cancelProgressTimer();
        UPDATE_PROGRESS_TIMER = new Timer();
        mProgressTimerTask = new ProgressTimerTask();
        UPDATE_PROGRESS_TIMER.schedule(mProgressTimerTask, 0, 300);
    }

    public void cancelProgressTimer() {
        if (UPDATE_PROGRESS_TIMER != null) {
            UPDATE_PROGRESS_TIMER.cancel();
        }
        if (mProgressTimerTask != null) {
            mProgressTimerTask.cancel();
        }
    }

    public class DismissControlViewTimerTask extends TimerTask {

        @Override
        public void run() {
            // Posts to the main looper, so dismissControlView touches views on the UI thread.
            handler.post(() -> dismissControlView());
        }
    }

    public class ProgressTimerTask extends TimerTask {
        @Override
        public void run() {
            // View.post moves the read of the player and the view updates onto the UI thread.
            post(() -> {
                long currentPosition = exoVideoView.getCurrentPositionWhenPlaying();
                long duration = exoVideoView.getDuration();
                // For example, a position of 45000 with a duration of 180000 gives 25. A duration
                // of 0 divides by 1 instead, so the result follows the position.
                int percent = (int) (currentPosition * 100 / (duration == 0 ? 1 : duration)); // Prevent divide by zero error
                onProgress(percent, currentPosition, duration);
            });
        }
    }

    /**
     * Skipped completely while the bar is being dragged. Otherwise, each tick also writes the
     * position under the current URL, so the stored value follows playback.
     */
    public void onProgress(int percent, long currentPosition, long duration) {
        if (!mTouchingProgressBar) {
            MMKV.defaultMMKV().encode(exoVideoView.getUrl(), currentPosition);
            seekBar.setProgress(percent);
            // A zero reading leaves the current-time label as it is instead of resetting it.
            if (currentPosition != 0) {
                currentTimeTv.setText(JZUtils.stringForTime(currentPosition));
            }
            totalTimeTv.setText(JZUtils.stringForTime(duration));
        }
    }

    /**
     * Acts only when the labels are visible, so repeated calls do nothing. showControlView
     * reverses it.
     */
    public void dismissControlView() {
        if (currentTimeTv != null && currentTimeTv.getVisibility() == View.VISIBLE) {
            currentTimeTv.setVisibility(View.INVISIBLE);
            totalTimeTv.setVisibility(View.INVISIBLE);
        }
    }

    public void showControlView() {

        // Posted through the handler, so this can be called from any thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (currentTimeTv != null && currentTimeTv.getVisibility() == View.INVISIBLE) {
                    currentTimeTv.setVisibility(View.VISIBLE);
                    totalTimeTv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Matches the inner view's listener. Events reach it after this view has updated its own bar
     * and labels.
     */
    public interface MyVideoStateChangeListener {
        void onIsPlayingChanged(boolean isPlaying);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
    }

    /**
     * Holds one listener and replaces any earlier one. Null is allowed because every forward
     * checks for it first.
     */
    public void setMyVideoStateChangeListener(MyVideoStateChangeListener myVideoStateChangeListener) {
        this.myVideoStateChangeListener = myVideoStateChangeListener;
    }
}
