/*
 * Helpers for the flight map. They build small marker views (plain TextViews or an inflated
 * error-point layout), render them to fixed-size bitmaps, and add them to a MapboxMap as icons.
 * Rendering works by measuring the view with exact dp sizes, laying it out at the origin and
 * reading its drawing cache, so any view can become a marker icon. The class also runs one-shot
 * delayed tasks keyed by tag, checks coordinates and field boundaries, and parses drone status
 * messages from JSON. All state is the static tag-to-Timer map.
 */
package com.jalnevel.module.fly.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.MarkerView;
import com.mapbox.mapboxsdk.annotations.MarkerViewOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.jalnevel.module.common.R;
import com.jalnevel.module.common.utils.GsonUtils;
import com.jalnevel.module.common.utils.ToastUtil;
import com.jalnevel.module.fly.activity.field.FieldEditActivity;
import com.jalnevel.module.fly.bean.OperatingDroneMsg;
import com.jalnevel.module.lib_base.utils.MyTextUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 工具类
 */
public class ExamUtils {
	private static final String TAG = "ExamUtils";
	/**
	 * Keyed by task tag; putting a second task under the same tag replaces the map entry, while
	 * the older timer still fires.
	 */
	private static Map<String, Timer> map = new HashMap<>();

	/**
	 * Each call makes its own Timer thread and runs the work once, after delay ms, on that thread
	 * rather than the UI thread.
	 */
	public static void startTask(String tag, long delay, OnExecuteWork onExecuteWork) {
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				try {
					onExecuteWork.execute(tag);
				} finally {
					// Cancelling in finally ends the timer thread even when execute throws.
					timer.cancel();
				}
			}
		}, delay);
		map.put(tag, timer);
	}

	/**
	 * The view is rendered at 40x40 dp; a flat icon anchored at its centre stays centred on the
	 * point and lies with the map as it tilts and rotates.
	 */
	public static MarkerView createDroneMark(Context context, View view, MapboxMap mapboxMap, LatLng latLng) {
		Icon icon = IconFactory.getInstance(context)
				.fromBitmap(ExamUtils.convertViewToBitmap(context, view));
		MarkerView marker = mapboxMap.addMarker(new MarkerViewOptions()
				.position(latLng)
				.icon(icon)
				.flat(true)
				.anchor(0.5f, 0.5f)
				.title(""));
		return marker;
	}

	/**
	 * A plain Marker with the default anchor and no flat setting, unlike createDroneMark.
	 */
	public static Marker createDroneMark2(Context context, View view, MapboxMap mapboxMap, LatLng latLng) {
		Icon icon = IconFactory.getInstance(context)
				.fromBitmap(ExamUtils.convertViewToBitmap(context, view));
		Marker marker = mapboxMap.addMarker(new MarkerOptions()
				.position(latLng)
				.icon(icon)
				.title(""));
		return marker;
	}

	/**
	 * Uses a drawable resource as the icon instead of a rendered view.
	 */
	public static Marker createDroneMark(Context context, int drawable, MapboxMap mapboxMap, LatLng latLng) {
		Icon icon = IconFactory.getInstance(context)
				.fromResource(drawable);
		Marker marker = mapboxMap.addMarker(new MarkerViewOptions()
				.position(latLng)
				.icon(icon)
				.flat(true)
				.anchor(0.5f, 0.5f)
				.title(""));
		return marker;
	}

	/**
	 * Same centred, flat marker as createDroneMark, but the icon size is passed in explicitly.
	 */
	public static Marker createErrorPointMark(Context context, View view, MapboxMap mapboxMap, LatLng latLng) {
		Icon icon = IconFactory.getInstance(context)
				.fromBitmap(ExamUtils.convertViewToBitmap(context, view, 40f, 40f));
		Marker marker = mapboxMap.addMarker(new MarkerViewOptions()
				.position(latLng)
				.icon(icon)
				.flat(true)
				.anchor(0.5f, 0.5f)
				.title(""));
		return marker;
	}


	/**
	 * EXACTLY specs force 40 dp on both sides whatever the view's content; layout must run before
	 * the drawing cache is built, or the cache has no size to draw into.
	 */
	public static Bitmap convertViewToBitmap(Context context, View view) {
		//指定固定大小
		view.measure(
				View.MeasureSpec.makeMeasureSpec(dpTpPx(context, 40f), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(dpTpPx(context, 40f), View.MeasureSpec.EXACTLY));
		// 把一个View 转换成图片
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		view.buildDrawingCache();
		// The bitmap comes from the view's own drawing cache.
		return view.getDrawingCache();
	}

	public static Bitmap convertViewToBitmap(Context context, View view, float widthDp, float heightDp) {
		//指定固定大小
		view.measure(
				View.MeasureSpec.makeMeasureSpec(dpTpPx(context, widthDp), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(dpTpPx(context, heightDp), View.MeasureSpec.EXACTLY));
		// 把一个View 转换成图片
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		view.buildDrawingCache();
		return view.getDrawingCache();
	}

	/**
	 * Builds a 20x20 dp TextView with no text, so only the background drawable shows.
	 */
	public static TextView getMarkerNoWordView(Context mContext, int drawableId) {
		TextView tvMarker = new TextView(mContext);
		tvMarker.setWidth(dpTpPx(mContext, 20f));
		tvMarker.setHeight(dpTpPx(mContext, 20f));
		tvMarker.setText("");
		tvMarker.setBackground(ContextCompat.getDrawable(mContext, drawableId));
		return tvMarker;
	}

	public static TextView getMarkerTextView(Context mContext, String num, int textSize) {
		TextView tvMarker = new TextView(mContext);
		tvMarker.setTextSize(textSize);
		tvMarker.setTextColor(ContextCompat.getColor(mContext, R.color.white));
		tvMarker.setText(num);
		tvMarker.setBackgroundResource(com.jalnevel.module.fly.R.mipmap.bg_error_point);
		tvMarker.setGravity(Gravity.CENTER);
		tvMarker.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		return tvMarker;
	}

	/**
	 * Inflated without a parent, so only the inflated views are used; the size is set later by
	 * convertViewToBitmap.
	 */
	public static View getErrorMarkerTextView(Context mContext, String num, int textSize) {
		View view = LayoutInflater.from(mContext).inflate(com.jalnevel.module.fly.R.layout.layout_error_point, null);
		TextView tvNum = view.findViewById(com.jalnevel.module.fly.R.id.tvNum);
		tvNum.setText(num);
		return view;
	}

	public static TextView getMarkerWithWordView(Context mContext, String str, int drawableId) {
		TextView tvMarker = new TextView(mContext);
		tvMarker.setWidth(dpTpPx(mContext, 20f));
		tvMarker.setHeight(dpTpPx(mContext, 20f));
		tvMarker.setText(str);
		tvMarker.setTextColor(ContextCompat.getColor(mContext, R.color.white));
		// Places the drawable to the right of the text, at its intrinsic size.
		tvMarker.setCompoundDrawablesWithIntrinsicBounds(null, null,
				ContextCompat.getDrawable(mContext, drawableId), null);
		return tvMarker;
	}

	/**
	 * applyDimension multiplies by the screen density, and adding 0.5 rounds to the nearest pixel;
	 * e.g. 20 dp at density 2.625 is 52.5, giving 53 px.
	 */
	protected static int dpTpPx(Context context, float v) {
		float scale = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				v, context.getResources().getDisplayMetrics());
		return (int) (scale + 0.5);
	}


	public interface OnExecuteWork {
		void execute(String tag);
	}


	/**
	 * Null, or a latitude or longitude of exactly 0, counts as invalid.
	 */
	public static boolean isInvalidLatLng(LatLng latLng) {
		if (latLng == null || latLng.getLatitude() == 0 || latLng.getLongitude() == 0) {
			return true;
		}
		return false;
	}

	public static boolean isValidField(List<LatLng> boundaryList, Context context, boolean show) {
		// NaN coordinates show up as "NaN" in the list's string form, so one text check covers
		// every point.
		if (boundaryList == null || boundaryList.toString().contains("NaN")) {
			if (show) {
				ToastUtil.showToast(context, com.jalnevel.module.fly.R.string.field_null);
			}

			// The edit screen opens whenever context is non-null; show only decides whether the
			// toast appears.
			if (context != null) {
				Intent intent = new Intent(context, FieldEditActivity.class);
				context.startActivity(intent);
			}
			return false;
		}
		return true;
	}


	public static final int REVIEW_PASS = 4;

	public static OperatingDroneMsg getDroneMsg(String msg) {
		if (MyTextUtil.isEmpty(msg)) {
			return null;
		}
		// Only text wrapped in braces is handed to Gson; empty or other text returns null.
		if (msg.startsWith("{") && msg.endsWith("}")) {
			return GsonUtils.toObject(msg, OperatingDroneMsg.class);
		}
		return null;
	}

}
