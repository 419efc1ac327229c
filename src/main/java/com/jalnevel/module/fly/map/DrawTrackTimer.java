/*
 * Plays a recorded flight track back on a Mapbox map, keeping the map in step with a seek bar. The
 * seek bar's progress is milliseconds since the first track point. setSeekBarData installs the
 * listener that redraws the flown line and moves the drone marker whenever progress changes. The
 * countdown then advances that progress every 100 ms until the end of the track. Playback
 * callbacks report the remaining time, backward seeks with the point count, and the track point
 * under the drone.
 */
package com.jalnevel.module.fly.map;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.jalnevel.module.common.R;
import com.jalnevel.module.common.utils.TimeUtils;
import com.jalnevel.module.fly.bean.FlyTrackEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:任务轨迹回放定时器
 */
public class DrawTrackTimer extends CountDownTimer {
	private boolean isPause = false;
	private ImageView mStartButton;
	private SeekBar mSeekBar;
	private MapBoxControl mMapBoxControl;
	private TextView tvSeekTime;
	private TextView tvTotalTime;
	private List<FlyTrackEntity.TracksBean> mTrackList;
	private long mTotalTime = 0;
	private long mCountDownTime = 0;
	private CountDownCallback mCallback;
	private SeekBarCallBack mSeekBarCallback;
	private RecordDateCallback mRecordDataCallback;

	/**
	 * The track list needs at least one point, since its first and last UTC times give the total
	 * span.
	 */
	public DrawTrackTimer(MapBoxControl mapBoxControl, List<FlyTrackEntity.TracksBean> trackList,
						  ImageView startButton, SeekBar seekBar, TextView seekTime, TextView totalTime,
						  long countDownTime, CountDownCallback mCallback) {
		// The timer runs for countDownTime ms and ticks every 100 ms.
		super(countDownTime, 100);
		this.mStartButton = startButton;
		this.mSeekBar = seekBar;
		mMapBoxControl = mapBoxControl;
		tvSeekTime = seekTime;
		tvTotalTime = totalTime;
		mTrackList = trackList;
		mTotalTime = trackList.get(trackList.size() - 1).getUtcTime() - trackList.get(0).getUtcTime();
		mCountDownTime = countDownTime;
		this.mCallback = mCallback;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		mStartButton.setSelected(true);
		if (mCallback != null) {
			mCallback.onCountDown(millisUntilFinished);
		}
		// Progress works out to mTotalTime minus the time left, so the countdown covers the last
		// mCountDownTime ms of the track; e.g. total 60000, countdown 20000, 15000 left gives 5000
		// + 40000 = 45000.
		mSeekBar.setProgress((int) (mCountDownTime - millisUntilFinished) + (int) (mTotalTime - mCountDownTime));
	}


	@Override
	public void onFinish() {
		if(mCallback!=null){
			mCallback.onCountDown(0);
		}
		// Snaps to the exact end, because the last tick can land short of it.
		mSeekBar.setProgress((int)mTotalTime);
		mStartButton.setSelected(false);
	}

	/**
	 * The seek bar maximum is set to the track span, so one progress unit is one millisecond of
	 * flight time.
	 */
	public void setSeekBarData(SeekBarCallBack callback, boolean changeProgress, int totalTime) {
		mSeekBarCallback = callback;
		final long subjectTimeStart = mTrackList.get(0).getUtcTime();
		final long subjectTimeEnd = mTrackList.get(mTrackList.size() - 1).getUtcTime();
		final long totalTimeLong = subjectTimeEnd - subjectTimeStart;
		final List<FlyTrackEntity.TracksBean> flyTracksBeans = mTrackList;

		tvSeekTime.setText(TimeUtils.Companion.computingTimeNew(totalTimeLong));
		tvTotalTime.setText(TimeUtils.Companion.computingTimeNew(totalTimeLong));
		mSeekBar.setMax((int) totalTimeLong);
		// Progress is reset to 0 before the listener exists, so the later jump to the end is a
		// real change and triggers a full redraw.
		if (changeProgress) {
			mSeekBar.setProgress(0);
		}
		mTotalTime = totalTimeLong;
		mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// Index of the latest point drawn; if no point qualifies, it keeps its old value,
			// which starts at 0.
			int currentDronePoint = 0;
			int lastPointCount = 0;

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				long progressLong = (long) progress;
				long progressUtcTime = subjectTimeStart + progressLong;
				tvSeekTime.setText(TimeUtils.Companion.computingTimeNew(progressLong).isEmpty() ? "00:00" : TimeUtils.Companion.computingTimeNew(progressLong));
				List<Point> toDrawPoints = new ArrayList<>();
				for (int j = 0; j < flyTracksBeans.size(); j++) {
					if (flyTracksBeans.get(j).getUtcTime() <= progressUtcTime) {
						toDrawPoints.add(flyTracksBeans.get(j).getPosition());
						currentDronePoint = j;
					}
				}
				// Fewer points than last time means the user seeked backward, so the line is
				// cleared and redrawn instead of drawn over.
				if (lastPointCount > toDrawPoints.size()) {
					showDroneTrackNew(toDrawPoints, true);
					if (mSeekBarCallback != null) {
						mSeekBarCallback.onProgressBack();
					}
				} else {
					showDroneTrackNew(toDrawPoints, false);
				}

				lastPointCount = toDrawPoints.size();
				mMapBoxControl.addDronePoint(new LatLng((flyTracksBeans.get(currentDronePoint).getLat()), flyTracksBeans.get(currentDronePoint).getLon()));
				mMapBoxControl.setDroneRotation(flyTracksBeans.get(currentDronePoint).getHeading());
				if (mRecordDataCallback != null) {
					FlyTrackEntity.TracksBean tracksBean = flyTracksBeans.get(currentDronePoint);
					mRecordDataCallback.onData(tracksBean);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if (mSeekBarCallback != null) {
					// Reports the final position along with the point count from the last redraw.
					mSeekBarCallback.onProgressChange(seekBar.getProgress(), lastPointCount);
				}
			}
		});
		if (changeProgress) {
			mSeekBar.setProgress((int) totalTimeLong);
		}
	}

	public void setSeekbarProgress(long progress) {
		mSeekBar.setProgress((int) progress);
	}

	/**
	 * With a value equal to the constructor's countDownTime, the last tick lands near mTotalTime;
	 * any other value shifts every tick by the difference.
	 */
	public void setCountDownTime(long time) {
		mCountDownTime = time;
	}

	public void setCountDownCallback(CountDownCallback mCallback) {
		this.mCallback = mCallback;
	}


	/**
	 * An empty list draws nothing; isPrevious clears the old line first so a shorter track is not
	 * hidden under the longer one.
	 */
	private void showDroneTrackNew(List<Point> trackPoint, boolean isPrevious) {
		if (trackPoint == null || trackPoint.size() == 0) {
			return;
		}
		if (isPrevious) {
			mMapBoxControl.clearDroneLine();
		}
		mMapBoxControl.drawDroneLine(trackPoint, R.color.color_00FFDC, true);
	}

	public interface SeekBarCallBack {
		void onProgressBack();

		void onProgressChange(long progress, int memarySpace);
	}

	public interface CountDownCallback {
		void onCountDown(long currentTime);
	}

	public void setRecordDataCallback(RecordDateCallback recordDataCallback) {
		mRecordDataCallback = recordDataCallback;
	}

	public interface RecordDateCallback {
		void onData(FlyTrackEntity.TracksBean bean);
	}
}
