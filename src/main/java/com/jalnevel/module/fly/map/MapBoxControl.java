/*
 * Wraps one Mapbox map and draws exam-field geometry on it: rings around two centres, polygon and
 * line outlines with widened deviation bands, numbered labels, fences, fill areas, a drone track
 * and drone markers. init's async callback stores the MapboxMap and then sets up a raster tile
 * layer, a transparent background, the listeners, nine fixed line segments and the UI settings, in
 * that order. Each draw method builds GeoJSON data and keeps it in a GeoJsonSource, then shows it
 * through a style layer addressed by a constant string id. Some ids get an integer suffix, and the
 * id lists record those suffixes so removeAllLayers and onMapChanged can find the layers again.
 * Circle radii and band widths are pixel sizes taken from a metre ratio times the on-screen
 * distance between two reference coordinates, and onMapChanged recomputes them whenever the zoom
 * changes so they keep their ground size. Most methods need the map-ready callback to have run
 * first.
 */
package com.jalnevel.module.fly.map;

import static com.mapbox.mapboxsdk.style.layers.Property.LINE_CAP_ROUND;
import static com.mapbox.mapboxsdk.style.layers.Property.LINE_JOIN_ROUND;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.MultiPoint;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerView;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Projection;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.mapbox.mapboxsdk.style.layers.BackgroundLayer;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.RasterLayer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.RasterSource;
import com.mapbox.mapboxsdk.style.sources.TileSet;
import com.jalnevel.module.common.R;
import com.jalnevel.module.common.event.EventMsg;
import com.jalnevel.module.common.utils.IEventBus;
import com.jalnevel.module.common.utils.ToastUtil;
import com.jalnevel.module.lib_base.utils.DensityUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * MapBox地图control，封装mapbox返回
 */
public class MapBoxControl implements MapView.OnMapChangedListener,MapboxMap.OnMapClickListener {
    private static final String TAG = "MapBoxControl";

    /**
     * Ids of the raster tile layer and its source, created in addRasterLayer and removed in
     * onDestroy.
     */
    private static final String ID_NEW_MAP_LAYER = "animated_image_layer";
    private static final String ID_NEW_MAP_SOURSE = "wms-test-source";

    private static final String CENTER_POINT_1 = "center_point_1";
    private static final String CENTER_CYLINDER_ROTATE_15 = "center_cylinder_rotate_15";
    private static final String CENTER_CYLINDER = "center_cylinder";
    /**
     * The two _IN names are joined with LAYER to form the ring layer ids, for example
     * "center_point_1_in_layer"; drawCircleField, drawPoliceField, onMapChanged and
     * removeAllLayers all build them the same way.
     */
    private static final String CENTER_POINT_1_IN = "center_point_1_in";
    private static final String CENTER_POINT_2 = "center_point_2";
    private static final String CENTER_POINT_2_IN = "center_point_2_in";
    private static final String CENTER_WARNING_CIRCLE_RIGHT_1 = "center_warning_right_1";
    private static final String CENTER_WARNING_CIRCLE_RIGHT_2 = "center_warning_right_2";
    private static final String CENTER_WARNING_CIRCLE_LEFT_1 = "center_warning_left_1";
    private static final String CENTER_WARNING_CIRCLE_LEFT_2 = "center_warning_left_2";
    //飞行绘制线线
    private static final String SOURCE = "_source";
    private static final String LAYER = "_layer";
    private static final String BACKGROUND_LAYER = "background-layer";
    /**
     * The drone ids are prefixes: the current segment number from mChangeTypeCount is appended, so
     * segment 0 uses "drone_line_layer0" and "drone_line_source0".
     */
    private static final String DRONE_POINT_LAYER = "drone_point_layer";
    private static final String DRONE_LINE_LAYER = "drone_line_layer";
    private static final String DRONE_POINT_SOURCE = "drone_point_source";
    private static final String DRONE_LINE_SOURCE = "drone_line_source";

    //多边形
    private static final String LAYER_POLYGON = "polygon_layer";
    /**
     * drawPolygonField uses the plain polygon ids; drawLine also appends its integer id to the
     * _DEV pair to make one band layer per line.
     */
    private static final String SOURCE_POLYGON = "polygon_source";
    private static final String LAYER_POLYGON_DEV = "polygon_dev_layer";
    private static final String SOURCE_POLYGON_DEV = "polygon_dev_source";
    private static final String LAYER_POLYGON_FENCE = "polygon_fence_layer";
    private static final String SOURCE_POLYGON_FENCE = "polygon_fence_source";

    //绘制的点
    private static final String LAYER_CENTER_POINT = "center_point_layer";
    /**
     * drawPointsAndText, drawCircleField, drawPoliceField and drawPolygonField share this dot
     * layer; drawLine appends its id to give each line its own dot layer.
     */
    private static final String SOURCE_CENTER_POINT = "center_point_source";
    //两点连线
    private static final String LAYER_FIELD_LINE = "layer_field_line";
    private static final String SOURCE_FIELD_LINE = "source_field_line";
    private static final String SOURCE_DISTANCE_TEXT = "source_distance_text";
    private static final String LAYER_DISTANCE_TEXT = "layer_distance_text";
    //绘制的数字文字
    private static final String LAYER_NUMBER_TEXT = "number_text_layer";
    /**
     * Holds the same string as LAYER_NUMBER_TEXT_SOURCE further down, so both text writers and the
     * numbered-point methods update one shared source.
     */
    private static final String SOURCE_NUMBER_TEXT = "number_text_source";
    //绘制任意多边形
    private static final String LAYER_COMMON_POLYGON = "common_polygon_layer";
    private static final String SOURCE_COMMON_POLYGON = "common_polygon_source";

    /**
     * Symbol layer ids. "count" is shared by both drawText methods, drawPointsAndText and
     * drawPointsAndImg, so only one of them can own it at a time. "count2" belongs to the
     * tagged-label form of drawLine.
     */
    private static final String LAYER_NUMBER_COUNT = "count";
    private static final String LAYER_NUMBER_COUNT2 = "count2";
    private static final String LAYER_ELECTRONIC_FENCE = "layer_electronic_fence";
    private static final String SOURCE_ELECTRONIC_FENCE = "source_electronic_fence";

    //内外两点圆点
    private static final String CENTER_POINT_1_SOURCE = "center_point_1_source";
    private static final String CENTER_POINT_1_LAYER = "center_point_1_layer";
    private static final String CENTER_POINT_2_LAYER = "center_point_2_layer";
    private static final String CENTER_POINT_2_SOURCE = "center_point_2_source";

    private static final String CENTER_WARNING_CIRCLE_RIGHT_1_SOURCE = "center_warning_right_1_source";
    private static final String CENTER_WARNING_CIRCLE_LEFT_1_SOURCE = "center_warning_left_1_source";
    private static final String CENTER_WARNING_CIRCLE_RIGHT_1_LAYER = "center_warning_right_1_layer";
    private static final String CENTER_WARNING_CIRCLE_LEFT_1_LAYER = "center_warning_left_1_layer";
    private static final String CENTER_WARNING_CIRCLE_RIGHT_2_SOURCE = "center_warning_right_2_source";
    private static final String CENTER_WARNING_CIRCLE_RIGHT_2_LAYER = "center_warning_right_2_layer";
    private static final String CENTER_WARNING_CIRCLE_LEFT_2_SOURCE = "center_warning_left_2_source";
    private static final String CENTER_WARNING_CIRCLE_LEFT_2_LAYER = "center_warning_left_2_layer";
    //飞机覆盖区
    private static final String ID_FILL_LAYER = "id_fill_layer";
    private static final String SOURCE_FILL_LAYER = "source_fill_layer";

    //旋转15度后的圆柱
    private static final String CENTER_CYLINDER_ROTATE_15_SOURCE = "center_cylinder_rotate_15_source";
    private static final String CENTER_CYLINDER_ROTATE_15_LAYER = "center_cylinder_rotate_15_layer";
    private static final String CENTER_CYLINDER_SOURCE = "center_cylinder_source";
    private static final String CENTER_CYLINDER_LAYER = "center_cylinder_layer";

    //文字数字
    private static final String LAYER_NUMBER_TEXT_SOURCE = "number_text_source";

    private MapView mMapView;
    /**
     * Null until the map-ready callback in init runs; most public methods return early while it is
     * null.
     */
    private MapboxMap mMap = null;
    /**
     * Set in initMap and used to turn coordinates into screen positions for every pixel-size
     * calculation.
     */
    private Projection mProjection;
    private Context mContext;
    /**
     * Screen density from the display metrics. Pixel distances are divided by it before they are
     * used as circle radii or line widths.
     */
    private float mDensity;
    /**
     * Zoom at which the current sizes were computed; onMapChanged only rescales when the camera
     * zoom differs from it.
     */
    private double mZoom = 0;
    /**
     * Last camera bearing seen by onMapChanged; it is subtracted from the drone course so the
     * marker keeps its ground heading.
     */
    private float mBearing = 0;
    private float mUavCourse = 0;
    /**
     * Picks which branch onMapChanged rescales: true after the ring and dot-circle drawings, false
     * after the polygon, line and fixed-wing drawings.
     */
    private boolean mCircleField = false;
    /**
     * Reference pair, normally the first two vertices, whose screen distance converts metre ratios
     * into pixel widths. The last drawLine or drawPolygonField call sets it for every scaled
     * layer.
     */
    private LatLng mPolygonPoint1, mPolygonPoint2;
    /**
     * Metre sizes divided by the metre length between the two reference points. The band ratio
     * carries a factor 2 because a line width spans both sides.
     */
    private double mPolygonDevRatio, mPolygonFenceRadiusRatio, mPolygonPointRadiusRatio;
    /**
     * Ring radii relative to mDefaultRadius. For example, with mDefaultRadius 7.5 m and a range of
     * 1.5 m, the outer ratio is 1.2 and the inner ratio is 0.8.
     */
    private double mOutRadio, mInRadio, mOuterWarningRadio1, mInnerWarningRadio1, mOuterWarningRadio2, mInnerWarningRadio2;
    private List<LatLng> mLocationList;//内外圆点位置
    private LatLng mCenterLatLngLeft, mCenterLatLngRight;//内外圆中心点
    private LatLng mDroneLocation;//无人机当前位置
    /**
     * Half the ground distance in metres between the two centres; it is recomputed by each ring
     * drawing and by drawDotCircle.
     */
    private double mDefaultRadius = 7.5;//默认圆形区域半径
    /**
     * Kept from the last positive rangeWidth, so the shorter drawCircleField and drawPoliceField
     * overloads reuse it.
     */
    public  double mRangeWidth=0;//范围宽度
    /**
     * Half the screen distance between the two centres, already divided by density; every ring
     * size in a ring drawing is a multiple of it.
     */
    private double radius;
    /**
     * Current pixel radius of the third circle, reused by drawCircleAfterRotate15 and refreshed in
     * onMapChanged.
     */
    private double mNewCirclePoint3Radius = 0;//第三个圆屏幕半径
    private double mPoint3Radio;//第三个圆半径比例
    private double mDevDistPoint3 = 0;//第三个圆半径
    private Marker mDroneMark;
    private View mDroneMarkView;
    /**
     * Colour of the previous drone track point; a different colour starts a new segment.
     */
    private int mLastLineColor = R.color.color_1AFA29;
    /**
     * Segment number appended to drone source and layer ids and used as the key into
     * mRecordPoints. It only ever grows.
     */
    private int mChangeTypeCount = 0;

    /**
     * Drone track points for each segment, in arrival order.
     */
    private HashMap<Integer, List<Point>> mRecordPoints = new HashMap<>();
    private List<LatLng> mDroneList = new ArrayList<>();
    private List<Marker> mMarkerList_ErrorPoint;
    /**
     * Last collection built by drawPolygonField or drawDroneLine. It is overwritten on each of
     * those calls.
     */
    private FeatureCollection mFeatureCollection;
    /**
     * The id lists record suffixes passed to drawLine and drawPolygon, so removeAllLayers can
     * delete the suffixed layers and sources and onMapChanged can rescale them. The same id can
     * appear more than once.
     */
    private List<Integer> mNumberTextSources = new ArrayList<>();
    private List<Integer> mFieldLineSources = new ArrayList<>();
    private List<Integer> mLineDevSources = new ArrayList<>();
    private List<Integer> mPointDeVSources = new ArrayList<>();
    private List<Integer> mCommonPolygonSources = new ArrayList<>();

    public MapBoxControl() {
        mMarkerList_ErrorPoint = new ArrayList<>();
    }


    /**
     * 初始化
     *
     * @param mapView
     */
    public void init(Activity context, MapView mapView) {
        // mContext is later used for resources, bitmaps and marker views, so it must stay valid
        // for as long as this object draws.
        mContext = context;
        mMapView = mapView;
        // Everything that needs mMap happens inside this callback. Calls made before it fires find
        // mMap null and mostly do nothing.
        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final MapboxMap mapboxMap) {
                mMap = mapboxMap;
                // Each setup step has its own try block, so a failure only shows a toast and the
                // following steps still run.
                try {
                    addRasterLayer();
                }catch (Exception e){
                    ToastUtil.showToast("Error adding raster layer: " + e.getMessage());
                }
                // The background layer is added after the raster layer and so sits above it; only
                // a transparent colour leaves the tiles visible.
                setBlackBackground(Color.TRANSPARENT);
                // Listeners are registered only once mMap is set, so onMapChanged and onMapClick
                // never run before the map exists.
                mMapView.addOnMapChangedListener(MapBoxControl.this);
                mMap.addOnMapClickListener(MapBoxControl.this);
                try {
                    addNineLineLayer();
                }catch (Exception e){
                    ToastUtil.showToast("Error adding nine line layer: " + e.getMessage());
                }
                try {
                    // initMap sets mProjection and mDensity. If it fails, later size calculations
                    // that read mProjection cannot work.
                    initMap();
                }catch (Exception e){
                    ToastUtil.showToast("Error initializing map: " + e.getMessage());
                }

                // MAP_LOADED is posted after all steps, whether or not any of them failed.
                IEventBus.Companion.post(new EventMsg<>(EventMsg.MAP_LOADED));
            }
        });
    }
    /**
     * Adds tiles from a TMS-style URL template with {z}/{x}/{y} placeholders at a tile size of
     * 256. The source is reused if it already exists, but the layer is created on every call and
     * added on top of the current layers.
     */
    private void addRasterLayer() {
        TileSet tileSet = new TileSet("tileset", "https://tiles.example:17083/tms/s/{z}/{x}/{y}");

        RasterSource RasterLayer = new  RasterSource(
                ID_NEW_MAP_SOURSE,
                tileSet,
                256); // Tile SIZE

        if (mMap.getSource(ID_NEW_MAP_SOURSE) == null) {
            mMap.addSource(RasterLayer);
        }

        RasterLayer RasterLayers = new RasterLayer(ID_NEW_MAP_LAYER, ID_NEW_MAP_SOURSE);
        mMap.addLayer(RasterLayers);
    }

    /**
     * 设置背景色
     *
     * @param color
     */
    public void setBlackBackground(int color) {
        // Creates the background layer once; later calls only change its colour.
        if (mMap.getLayer(BACKGROUND_LAYER) == null) {
            BackgroundLayer backgroundLayer = new BackgroundLayer(BACKGROUND_LAYER);
            backgroundLayer.setProperties(
                    PropertyFactory.backgroundColor(color)
            );
            mMap.addLayer(backgroundLayer);
        } else {
            mMap.getLayer(BACKGROUND_LAYER).setProperties(
                    PropertyFactory.backgroundColor(color)
            );
        }
    }

    /**
     * 改变地图视角，用于圆形区域
     */
    public void rotation() {
        // The centres and the camera target are set only by drawCircleField and drawPoliceField,
        // so this overload does nothing before one of those has drawn.
        if (mCenterLatLngLeft == null || mCenterLatLngRight == null || mCameraCenter == null) {
            return;
        }

        // The bearing is reset to 0 before MapUtil.getRadius is given mMap, so that helper works
        // with an unrotated camera.
        mMap.moveCamera(CameraUpdateFactory
                .newCameraPosition(new CameraPosition.Builder()
                        .bearing(0)
                        .build()));

        // The resulting bearing is the helper's angle plus 270 degrees, and the camera is centred
        // on mCameraCenter at zoom 19.5.
        double angle = MapUtil.getRadius(mMap,mCenterLatLngLeft,mCenterLatLngRight);
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(mCameraCenter)
                .bearing((float) angle + 270f)
                .zoom(19.5)
                .build();
        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * 改变地图视角
     *
     * @param leftPosition
     * @param rightPosition
     */
    public void rotation(LatLng leftPosition, LatLng rightPosition) {
        // LatLngEarth takes longitude first and latitude second, the reverse of LatLng.
        LatLngEarth leftPoint = new LatLngEarth(leftPosition.getLongitude(), leftPosition.getLatitude());
        LatLngEarth rightPoint = new LatLngEarth(rightPosition.getLongitude(), rightPosition.getLatitude());
        double angle = MapUtil.getAngle(leftPoint, rightPoint);
        // Only the bearing is set here, 270 degrees plus the angle from left to right as computed
        // by MapUtil.getAngle.
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .bearing(270 + angle)
                .build();
        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    public void moveToScreenXY(float x, float y) {
        // x and y are screen-pixel offsets passed to scrollBy.
        if (mMap != null) {
            //按屏幕像素偏移移动地图
            mMap.moveCamera(CameraUpdateFactory
                    .scrollBy(x, y));

        }
    }

    /**
     * 改变地图视角
     *
     * @param latLngList
     */
    public void zoomBounds(List<LatLng> latLngList) {
        //计算绘制所有站点的屏幕区域
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Every coordinate widens the bounds. The Mapbox bounds builder needs at least two points
        // to build.
        for (int i = 0; i < latLngList.size(); i++) {
            builder.include(latLngList.get(i));
        }
        LatLngBounds bounds = builder.build();
        // Fits the bounds with 50 pixels of padding on each side.
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
    }

    private void initMap() {
        // Cached once and reused by every draw and by onMapChanged to turn coordinates into screen
        // points.
        mProjection = mMap.getProjection();
        mDensity = mContext.getResources().getDisplayMetrics().density;
        UiSettings uiSettings = mMap.getUiSettings();
        // The compass is switched off, yet its image, gravity and margins are still configured
        // below.
        uiSettings.setCompassEnabled(false);//关闭地图罗盘
        uiSettings.setCompassFadeFacingNorth(false);
        uiSettings.setCompassImage(mContext.getDrawable(com.jalnevel.module.fly.R.drawable.map_compass));
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setLogoEnabled(false);
        uiSettings.setAttributionEnabled(false);
        uiSettings.setCompassGravity(Gravity.BOTTOM | Gravity.RIGHT);
        // Margins are left, top, right, bottom in pixels: right is 8 dp converted to pixels, and
        // bottom is a raw 80.
        uiSettings.setCompassMargins(0, 0, DensityUtil.dp2px(mContext, 8), 80);
    }

    /**
     * 绘制围栏
     *
     * @param locationList 点集合
     */
    public void drawCircleField(List<LatLng> locationList) {
        // Reuses the stored range width and third-circle radius, with no warning rings.
        drawCircleField(mRangeWidth, locationList);
    }

    /**
     * 绘制围栏
     *
     * @param rangeWidth   有效距离（外围）
     * @param locationList 点集合
     */
    public void drawCircleField(double rangeWidth, List<LatLng> locationList) {
        // Reuses the stored third-circle radius; passing 0 for devDistPoint3 also keeps the stored
        // value, because only positive values replace it.
        drawCircleField(rangeWidth, mDevDistPoint3, locationList);
    }

    /**
     * 绘制围栏
     *
     * @param rangeWidth    有效距离（外围）
     * @param devDistPoint3 Z轴偏差（第三个圆的半径）
     * @param locationList  点集合
     */
    public void drawCircleField(double rangeWidth, double devDistPoint3, List<LatLng> locationList) {
        // Both warning-ring widths are 0, so only the centre outlines, rings and dots are drawn.
        drawCircleField(rangeWidth, 0, 0, devDistPoint3, locationList);
    }

    /**
     * 绘制圆形（多个）
     *
     * @param rangeWidth    有效距离（外围）（[正值]：在矩形外）
     * @param rangeWidth2   第一层警告圈宽度
     * @param rangeWidth3   第二层警告圈宽度
     * @param devDistPoint3 Z轴偏差（第三个圆的半径）
     * @param locationList  点集合
     */
    public void drawCircleField(double rangeWidth, double rangeWidth2, double rangeWidth3, double devDistPoint3, List<LatLng> locationList) {
        // The list and the circle mode are recorded before the null check, so a call made while
        // the map is not ready still sets the state onMapChanged reads.
        this.mLocationList = locationList;
        mCircleField = true;
        if (mMap == null || locationList == null) {
            return;
        }
        // A zero or negative width keeps the previous mRangeWidth. The same rule applies to
        // mDevDistPoint3 just below.
        if (rangeWidth > 0) {//范围＞0
            mRangeWidth = rangeWidth;
        }
        if (devDistPoint3 > 0) {//第三个圆半径>0
            mDevDistPoint3 = devDistPoint3;
        }
        // Everything is cleared first because drawCircle always adds new layers under fixed ids,
        // and adding a layer whose id already exists fails in Mapbox.
        removeAllLayers();
        List<Point> points = new ArrayList<>();
        // Needs at least nine entries: indices 7 and 8 are the two ring centres, and index 2 is
        // the camera target and third-circle centre.
        mCenterLatLngLeft = locationList.get(7);
        mCenterLatLngRight = locationList.get(8);
        mCameraCenter = locationList.get(2);
        for (int i = 0; i < locationList.size(); i++) {
            Point point = Point.fromLngLat(locationList.get(i).getLongitude(), locationList.get(i).getLatitude());
            points.add(point);
        }

        //圆形区域
        mDefaultRadius = mCenterLatLngLeft.distanceTo(mCenterLatLngRight) / 2;//两个中心之间的距离/2
        mOutRadio = (mDefaultRadius + mRangeWidth) / mDefaultRadius;//包裹圆周
        mInRadio = (mDefaultRadius - mRangeWidth) / mDefaultRadius;//最内圆
        mOuterWarningRadio1 = (mDefaultRadius + rangeWidth2) / mDefaultRadius;//第一层警告圈外沿
        mInnerWarningRadio1 = (mDefaultRadius - rangeWidth2) / mDefaultRadius;//第一层警告圈内沿
        mOuterWarningRadio2 = (mDefaultRadius + rangeWidth3) / mDefaultRadius;//第二层警告圈外沿
        mInnerWarningRadio2 = (mDefaultRadius - rangeWidth3) / mDefaultRadius;//第二层警告圈内沿

        // Example: centres 300 screen pixels apart at density 2 give radius 300 / 2 / 2 = 75.
        radius = MapUtil.getDistance(mProjection.toScreenLocation(mCenterLatLngLeft), mProjection.toScreenLocation(mCenterLatLngRight)) / 2 / (double) mDensity;//中心点之间的距离/2
        // Records the zoom used for these sizes. zoomMapTo19 at the end changes the zoom, so
        // onMapChanged then rescales everything to the new zoom.
        mZoom = mMap.getCameraPosition().zoom;
        // The plain red centre outlines are drawn only when there is no first warning ring.
        if(rangeWidth2==0) {
            //绘制中心点
            drawCircle(CENTER_POINT_1_SOURCE, CENTER_POINT_1_LAYER, mCenterLatLngLeft, radius, 0.40f, R.color.transparent, 1f, R.color.color_FF0000, 1);
            drawCircle(CENTER_POINT_2_SOURCE, CENTER_POINT_2_LAYER, mCenterLatLngRight, radius, 0.40f, R.color.transparent, 1f, R.color.color_FF0000, 1);
        }


        //绘制有效范围圆环
        drawCircle(CENTER_POINT_1_SOURCE, CENTER_POINT_1_IN + LAYER, mCenterLatLngLeft, radius * mInRadio,  0.40f, R.color.transparent, (float) (radius * (mOutRadio - mInRadio)), R.color.color_e6ffffff, 0.3);
        drawCircle(CENTER_POINT_2_SOURCE, CENTER_POINT_2_IN + LAYER, mCenterLatLngRight, radius * mInRadio,  0.40f, R.color.transparent, (float) (radius * (mOutRadio - mInRadio)), R.color.color_e6ffffff, 0.3);

        //绘制小圆点
        drawPoints(SOURCE_CENTER_POINT, LAYER_CENTER_POINT, points, R.color.color_FF0000, 2, 1);
        // The second warning ring is added before the first, so the first is drawn above it where
        // they overlap.
        if(rangeWidth3!=0) {
            //影响区
            drawCircle(CENTER_WARNING_CIRCLE_LEFT_2_SOURCE, CENTER_WARNING_CIRCLE_LEFT_2_LAYER, mCenterLatLngLeft, radius * mInnerWarningRadio2, 0.40f, R.color.transparent, (float) (radius * (mOuterWarningRadio2 - mInnerWarningRadio2)), R.color.color_EBEA2C, 1);
            drawCircle(CENTER_WARNING_CIRCLE_RIGHT_2_SOURCE, CENTER_WARNING_CIRCLE_RIGHT_2_LAYER, mCenterLatLngRight, radius * mInnerWarningRadio2, 0.40f, R.color.transparent, (float) (radius * (mOuterWarningRadio2 - mInnerWarningRadio2)), R.color.color_EBEA2C, 1);
        }
        if(rangeWidth2!=0) {
            //影响区
            drawCircle(CENTER_WARNING_CIRCLE_LEFT_1_SOURCE, CENTER_WARNING_CIRCLE_LEFT_1_LAYER, mCenterLatLngLeft, radius * mInnerWarningRadio1, 0.40f, R.color.transparent, (float) (radius * (mOuterWarningRadio1 - mInnerWarningRadio1)), R.color.color_148044, 1);
            drawCircle(CENTER_WARNING_CIRCLE_RIGHT_1_SOURCE, CENTER_WARNING_CIRCLE_RIGHT_1_LAYER, mCenterLatLngRight, radius * mInnerWarningRadio1, 0.40f, R.color.transparent, (float) (radius * (mOuterWarningRadio1 - mInnerWarningRadio1)), R.color.color_148044, 1);
        }

        // The parameter is tested, not the stored value. The third circle is centred on
        // mCameraCenter with radius devDistPoint3 scaled like the rings, and that pixel radius is
        // saved for drawCircleAfterRotate15.
        if (devDistPoint3 > 0) {//绘制第三个点位置
            mPoint3Radio = devDistPoint3 / mDefaultRadius;
            drawCircle(CENTER_CYLINDER_SOURCE, CENTER_CYLINDER_LAYER, mCameraCenter, radius * mPoint3Radio, 0.40f, R.color.transparent, 1f, R.color.color_FF0000, 1);
            mNewCirclePoint3Radius = radius * mPoint3Radio;
        } else {
            removeCircleCylinder();
        }

        // An open list, so labels are created for all but the last two entries.
        drawText(SOURCE_NUMBER_TEXT, locationList, false, false);
        zoomMapTo19(mCameraCenter);//地图移动到中心内圈点
    }

    /**
     * 绘制警用围栏
     *
     * @param locationList 点集合
     */
    public void drawPoliceField(List<LatLng> locationList) {
        drawPoliceField(mRangeWidth, locationList);
    }

    /**
     * 绘制警用围栏
     *
     * @param rangeWidth   有效距离（外围）
     * @param locationList 点集合
     */
    public void drawPoliceField(double rangeWidth, List<LatLng> locationList) {
        drawPoliceField(rangeWidth, mDevDistPoint3, locationList);
    }

    /**
     * 绘制警用围栏
     *
     * @param rangeWidth    有效距离（外围）（[正值]：在矩形外）
     * @param devDistPoint3 Z轴偏差（第三个圆的半径）
     * @param locationList  点集合
     */
    public void drawPoliceField(double rangeWidth, double devDistPoint3, List<LatLng> locationList) {
        this.mLocationList = locationList;
        mCircleField = true;
        if (mMap == null || locationList == null) {
            return;
        }
        if (rangeWidth > 0) {//范围＞0
            mRangeWidth = rangeWidth;
        }
        if (devDistPoint3 > 0) {//第三个圆半径>0
            mDevDistPoint3 = devDistPoint3;
        }
        removeAllLayers();
        List<Point> points = new ArrayList<>();
        // Needs at least eleven entries: indices 9 and 10 are the ring centres, and index 0 is the
        // camera target.
        mCenterLatLngLeft = locationList.get(9);
        mCenterLatLngRight = locationList.get(10);
        mCameraCenter = locationList.get(0);
        for (int i = 0; i < locationList.size(); i++) {
            Point point = Point.fromLngLat(locationList.get(i).getLongitude(), locationList.get(i).getLatitude());
            points.add(point);
        }

        //圆形区域
        mDefaultRadius = mCenterLatLngLeft.distanceTo(mCenterLatLngRight) / 2;//两个中心之间的距离/2
        mOutRadio = (mDefaultRadius + mRangeWidth) / mDefaultRadius;//包裹圆周
        mInRadio = (mDefaultRadius - mRangeWidth) / mDefaultRadius;//最内圆

        mOuterWarningRadio1 = (mDefaultRadius + mRangeWidth / 2) / mDefaultRadius;//警告圈外沿
        mInnerWarningRadio1 = (mDefaultRadius - mRangeWidth / 2) / mDefaultRadius;//警告圈内沿

        radius = MapUtil.getDistance(mProjection.toScreenLocation(mCenterLatLngLeft), mProjection.toScreenLocation(mCenterLatLngRight)) / 2 / (double) mDensity;//中心点之间的距离/2
        mZoom = mMap.getCameraPosition().zoom;

        //绘制中心点
        drawCircle(CENTER_POINT_1_SOURCE, CENTER_POINT_1_LAYER, mCenterLatLngLeft, radius, 0.40f, R.color.transparent, 1f, R.color.color_FF0000, 1);
        drawCircle(CENTER_POINT_2_SOURCE, CENTER_POINT_2_LAYER, mCenterLatLngRight, radius, 0.40f, R.color.transparent, 1f, R.color.color_FF0000, 1);

        //绘制有效范围圆环
        drawCircle(CENTER_POINT_1_SOURCE, CENTER_POINT_1_IN + LAYER, mCenterLatLngLeft, radius * mInRadio, 0.40f, R.color.transparent, (float) (radius * (mOutRadio - mInRadio)), R.color.color_e6ffffff, 0.3);
        drawCircle(CENTER_POINT_2_SOURCE, CENTER_POINT_2_IN + LAYER, mCenterLatLngRight, radius * mInRadio, 0.40f, R.color.transparent, (float) (radius * (mOutRadio - mInRadio)), R.color.color_e6ffffff, 0.3);

        //绘制小圆点
        drawPoints(SOURCE_CENTER_POINT, LAYER_CENTER_POINT, points, R.color.color_FF0000, 2, 1);
        // With isAddH set, the entry at index 8 is labelled "H" instead of "9".
        drawText(SOURCE_NUMBER_TEXT, locationList, false, true);
        zoomMapTo19(mCameraCenter);//地图移动到中心内圈点
    }

    /**
     * 绘制多边形
     *
     * @param locationList   点集合
     * @param devDistPolygon 多边形偏差（外围）
     * @param pointDistance  点距离
     */
    public void drawPolygonField(List<LatLng> locationList, double devDistPolygon, double pointDistance) {
        // Switches onMapChanged to the polygon branch, which scales the band width and dot radius
        // from mPolygonPoint1 and mPolygonPoint2.
        mCircleField = false;
        if (mMap == null) {
            return;
        }
        removeAllLayers();
        // removeAllLayers removes the band layer but not its source, so the source is dropped here
        // and the band is rebuilt with a width for the current zoom.
        mMap.removeSource(SOURCE_POLYGON_DEV);
        mZoom = mMap.getCameraPosition().zoom;
        // Copies the vertices and repeats the first at the end, so the LineString closes the
        // outline.
        mLocationList = new ArrayList<>();
        mLocationList.addAll(locationList);
        mLocationList.add(locationList.get(0));
        mPolygonPoint1 = locationList.get(0);
        mPolygonPoint2 = locationList.get(1);
        // The full screen distance between the first two vertices, divided by density and not
        // halved as in the ring drawings.
        double radius = MapUtil.getDistance(mProjection.toScreenLocation(mPolygonPoint1), mProjection.toScreenLocation(mPolygonPoint2)) / (double) mDensity;//两点之间的屏幕距离
        double lengthOfSide = mPolygonPoint1.distanceTo(mPolygonPoint2);
        // Example: a 10 m side with devDistPolygon 1 gives a ratio of 0.2. At 100 px between the
        // vertices the band is 20 px wide, which covers 1 m on each side of the edge.
        // pointDistance 0.5 gives 0.05, a dot radius of 5 px.
        mPolygonDevRatio = 2 * devDistPolygon / lengthOfSide;
        mPolygonPointRadiusRatio = pointDistance / lengthOfSide;

        List<Point> points = new ArrayList<>();//点集合
        for (int i = 0; i < mLocationList.size(); i++) {
            Point point = Point.fromLngLat(mLocationList.get(i).getLongitude(), mLocationList.get(i).getLatitude());
            points.add(point);
        }
        mFeatureCollection = FeatureCollection.fromFeatures(new Feature[]{
                Feature.fromGeometry(LineString.fromLngLats(points))
        });

        // If the source already exists, only a log line is written and its data stays as before.
        // removeAllLayers normally removes it first, so this branch creates it.
        GeoJsonSource source = (GeoJsonSource) mMap.getSource(SOURCE_POLYGON);//数据源
        if (source == null) {
            source = new GeoJsonSource(SOURCE_POLYGON);
            mMap.addSource(source);

            LineLayer layer = createLineLayer(LAYER_POLYGON, SOURCE_POLYGON, 1, R.color.color_FF0000);
            mMap.addLayer(layer);
            //将数据加载到source中
            source.setGeoJson(mFeatureCollection);

        } else {
            Log.i(TAG, "DrawLine source != null:");
        }
        GeoJsonSource sourceDev = (GeoJsonSource) mMap.getSource(SOURCE_POLYGON_DEV);//数据源
        if (sourceDev == null) {
            sourceDev = new GeoJsonSource(SOURCE_POLYGON_DEV);
            mMap.addSource(sourceDev);

            LineLayer layer = createLineLayer(LAYER_POLYGON_DEV, SOURCE_POLYGON_DEV, (float) (radius * mPolygonDevRatio), R.color.color_e6ffffff, 0.3f);
            mMap.addLayer(layer);
            //将数据加载到source中
            sourceDev.setGeoJson(mFeatureCollection);

        } else {
            Log.i(TAG, "DrawLine source != null:");
        }
        // The list is closed, so every original vertex gets a label and the repeated closing
        // vertex does not.
        drawText(SOURCE_NUMBER_TEXT, mLocationList, true, false);
        // The closing point is dropped so the first vertex is not dotted twice.
        drawPoints(SOURCE_CENTER_POINT, LAYER_CENTER_POINT, points.subList(0, points.size() - 1), R.color.color_e6ffffff, (float) (radius * mPolygonPointRadiusRatio), 0.3f);

        // The target is MapUtil's centre of the original, unclosed vertices, at zoom 18.5.
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(MapUtil.getCenterPointFromListOfLatlng(locationList))
                .zoom(18.5)
                .build();
        if (mMap == null) {
            return;
        }

        mMap.setCameraPosition(cameraPosition);
    }

    /**
     * 绘制文字
     *
     * @param locationList 点集合
     * @param textList     点文字
     */
    public void drawText(List<LatLng> locationList, List<String> textList) {
        // textList must have at least as many entries as locationList, because each point takes
        // the text at its own index.
        if (mMap == null) {
            return;
        }

        List<Feature> featureList = new ArrayList<>();

        for (int i = 0; i < locationList.size(); i++) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("title", textList.get(i));
            Feature feature = Feature.fromGeometry(Point.fromLngLat(locationList.get(i).getLongitude(), locationList.get(i).getLatitude()), jsonObject);
            featureList.add(feature);
        }

        FeatureCollection featureCollection = FeatureCollection.fromFeatures(featureList);
        // This is the shared number-text source, so this call replaces whatever labels the other
        // drawing methods put there.
        GeoJsonSource source = (GeoJsonSource) mMap.getSource(LAYER_NUMBER_TEXT_SOURCE);

        if (source == null) {
            source = new GeoJsonSource(LAYER_NUMBER_TEXT_SOURCE, featureCollection);
            mMap.addSource(source);
        } else {
            source.setGeoJson(featureCollection);
        }
        // The "count" layer is restyled if it exists and created otherwise, so this method can run
        // after drawPolygonField without clearing layers first.
        Layer layer = mMap.getLayer(LAYER_NUMBER_COUNT);
        if (layer == null) {
            layer = new SymbolLayer(LAYER_NUMBER_COUNT, LAYER_NUMBER_TEXT_SOURCE);
            layer.setProperties(
                    PropertyFactory.textField("{title}"),
                    PropertyFactory.textSize(12f),
                    PropertyFactory.textColor(mContext.getResources().getColor(R.color.white))
            );
            mMap.addLayer(layer);
        } else {
            layer.setProperties(
                    PropertyFactory.textField("{title}"),
                    PropertyFactory.textSize(12f),
                    PropertyFactory.textColor(mContext.getResources().getColor(R.color.white))
            );
        }
    }

    /**
     * 绘制点序号文字
     *
     * @param source       source
     * @param locationList 点集合
     * @param isClose      最后一个点等于第一个点
     * @param isAddH       是否在索引为8的点显示字母H
     */
    private void drawText(String source, List<LatLng> locationList, boolean isClose, boolean isAddH) {
        List<Feature> featureList = new ArrayList<>();

        // For a closed list the closing duplicate is skipped. For an open list the last two
        // entries are skipped: with 11 entries, indices 0 to 8 are labelled.
        int end = isClose ? locationList.size() - 1 : locationList.size() - 2;
        for (int i = 0; i < end; i++) {
            JsonObject jsonObject = new JsonObject();
            LatLng latLng = locationList.get(i);
            String text = "";
            // Labels are 1-based. Only index 8 changes to "H", and only when isAddH is true.
            if (!isAddH || i != 8) {
                text = (i + 1) + "";
            } else {
                text = "H";
            }
            // Later points at exactly the same coordinates are appended to this label, but those
            // points still get labels of their own. For example, if entries 0 and 4 match, entry 0
            // shows "1、5" and entry 4 shows "5" at the same spot.
            for (int j = i + 1; j < end; j++) {
                if (latLng.getLongitude() == locationList.get(j).getLongitude()
                        && latLng.getLatitude() == locationList.get(j).getLatitude()) {
                    text += "、" + (j + 1);
                }
            }
            jsonObject.addProperty("title", text);
            Feature feature = Feature.fromGeometry(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()), jsonObject);
            featureList.add(feature);
        }

        FeatureCollection featureCollection = FeatureCollection.fromFeatures(featureList);
        // The source is reused if present, and its data is replaced with this feature set.
        GeoJsonSource numberSource = (GeoJsonSource) mMap.getSource(source);

        if (numberSource == null) {
            numberSource = new GeoJsonSource(source, featureCollection);
            mMap.addSource(numberSource);
        } else {
            numberSource.setGeoJson(featureCollection);
        }
        // The "count" layer is always added new, so callers run removeAllLayers first to free its
        // id.
        SymbolLayer layer = new SymbolLayer(LAYER_NUMBER_COUNT, source);
        layer.setProperties(
                PropertyFactory.textField("{title}"),
                PropertyFactory.textSize(12f),
                PropertyFactory.textColor(mContext.getResources().getColor(R.color.white))
        );
        mMap.addLayer(layer);
    }

    /**
     * Draws one circle as its own layer over a point source. The source is reused if it exists and
     * moved to centerPoint, so several layers can share it, as the rings do. The layer is always
     * added new, so its id must not be in use. Colours are resource ids resolved through mContext,
     * and the radius and stroke width are in pixels.
     */
    private void drawCircle(String source, String layel, LatLng centerPoint, double radius/*半径*/, double alpha, int circleColor, float strokeWidth, int strokeColor, double strokeAlpha) {
        if (mMap == null) {
            return;
        }
        Point point = Point.fromLngLat(centerPoint.getLongitude(), centerPoint.getLatitude());
        GeoJsonSource geoJsonSource = (GeoJsonSource) mMap.getSource(source);
        if (geoJsonSource == null) {
            geoJsonSource = new GeoJsonSource(source, point);
            mMap.addSource(geoJsonSource);
        } else {
            geoJsonSource.setGeoJson(point);
        }

        CircleLayer circleLayer = new CircleLayer(layel, source);
        circleLayer.setProperties(
                PropertyFactory.circleRadius((float) radius),
                PropertyFactory.circleOpacity((float) alpha),
                PropertyFactory.circleColor(mContext.getResources().getColor(circleColor))
        );
        // A stroke is configured only for a positive width; callers that draw rings rely on a wide
        // stroke around a transparent fill.
        if (strokeWidth > 0) {
            circleLayer.setProperties(
                    PropertyFactory.circleStrokeWidth(strokeWidth),
                    PropertyFactory.circleStrokeOpacity((float) strokeAlpha),
                    PropertyFactory.circleStrokeColor(mContext.getResources().getColor(strokeColor))
            );
        }
        mMap.addLayer(circleLayer);
    }

    /**
     * Camera target and third-circle centre, set only by the ring drawings; the no-argument
     * rotation needs it.
     */
    private LatLng mCameraCenter;

    /**
     * Draws a yellow outline with the third circle's current pixel radius, which stays 0 until
     * drawCircleField has drawn a third circle.
     */
    public void drawCircleAfterRotate15(double centerLatitude, double centerLongitude) {
        if (mMap == null) return;

        // A zero latitude or longitude is treated as no position.
        if (centerLatitude == 0 || centerLongitude == 0) {
            return;
        }
        drawCircle(CENTER_CYLINDER_ROTATE_15_SOURCE, CENTER_CYLINDER_ROTATE_15_LAYER, new LatLng(centerLatitude, centerLongitude), mNewCirclePoint3Radius, 0.40f, R.color.transparent, 1f, R.color.color_F4F11A, 1);
        // The zoom bounce makes onMapChanged recompute this layer's radius from mPoint3Radio at
        // the current zoom.
        refreshMapZoom();
    }

    /**
     * 设置无人机图标方向
     *
     * @param angle 无人机的方向角
     */
    public void setDroneRotation(float angle) {
        // The course is stored even when there is no marker yet, so the marker takes it once it is
        // rotated later.
        mUavCourse = angle;
        if (mDroneMark != null) {
            setDroneRotationbyMap(mUavCourse, mBearing);
        }
    }

    /**
     * 设置无人机图标方向
     *
     * @param angle
     * @param bearing 地图的方向角
     */
    public void setDroneRotationbyMap(float angle, float bearing) {
        // The marker is rotated by the stored course minus the map bearing, so it keeps its ground
        // heading while the map turns. For example, course 90 and bearing 30 give 60. The marker
        // must be a MarkerView, and the angle argument itself is not read.
        if (mDroneMark != null) {
            ((MarkerView) mDroneMark).setRotation(mUavCourse - bearing);
        }
    }

    public void drawDroneLine(int lineColorId) {
        // Uses the position from the last addDronePoint; the next overload does nothing while that
        // position is null.
        drawDroneLine(mDroneLocation, lineColorId);
    }

    /**
     * 绘制无人机移动轨迹线
     *
     * @param droneLocation
     * @param lineColorId   颜色资源
     */
    public void drawDroneLine(LatLng droneLocation, int lineColorId) {
        if (mMap == null) {
            return;
        }
        if (droneLocation == null) {
            return;
        }
        // A position of exactly 0,0 is treated as no fix and ignored.
        if (droneLocation.getLongitude() == 0 && droneLocation.getLatitude() == 0) {
            return;
        }

        // A colour change starts a new segment with its own ids. For example, with the default
        // colour the first points go to segment 0, a switch moves to segment 1, and switching back
        // goes to segment 2 rather than reusing 0.
        if (lineColorId != mLastLineColor) {
            mChangeTypeCount++;
        }
        mLastLineColor = lineColorId;

        // The point list for a segment is created on its first point.
        if (mRecordPoints.get(mChangeTypeCount) == null) {
            List<Point> points = new ArrayList<>();
            points.add(Point.fromLngLat(droneLocation.getLongitude(), droneLocation.getLatitude()));
            mRecordPoints.put(mChangeTypeCount, points);
        } else {
            mRecordPoints.get(mChangeTypeCount).add(Point.fromLngLat(droneLocation.getLongitude(), droneLocation.getLatitude()));
        }

        // The whole point list of the current segment is redrawn on every new point.
        drawDroneLine(mRecordPoints.get(mChangeTypeCount), lineColorId, false);
    }

    public void drawDroneLine(List<Point> droneList, int lineColorId, boolean isFinish) {
        Log.i(TAG, "features.size()=" + droneList.size());
        // Dots are drawn for every call, even with a single point; the line itself needs at least
        // two points.
        drawPoints(DRONE_POINT_SOURCE + mChangeTypeCount, DRONE_POINT_LAYER + mChangeTypeCount, droneList, lineColorId, 1, 1);
        if (droneList == null || droneList.size() < 2) {
            return;
        }

        if (mMap == null) {
            return;
        }
        LineString lineString = LineString.fromLngLats(droneList);
        if (lineString == null) {
            return;
        }
        mFeatureCollection = FeatureCollection.fromFeatures(new Feature[]{
                Feature.fromGeometry(lineString)
        });

        // Each segment keeps its own source and line layer, so earlier segments keep their
        // colours.
        GeoJsonSource source = (GeoJsonSource) mMap.getSource(DRONE_LINE_SOURCE + mChangeTypeCount);//数据源
        if (source == null) {
            Log.i(TAG, "DrawLine layer:" + DRONE_LINE_LAYER + mChangeTypeCount);

            source = new GeoJsonSource(DRONE_LINE_SOURCE + mChangeTypeCount);
            mMap.addSource(source);

            LineLayer layer = createLineLayer(DRONE_LINE_LAYER + mChangeTypeCount, DRONE_LINE_SOURCE + mChangeTypeCount, 1.5f, lineColorId);
            mMap.addLayer(layer);

            Log.i(TAG, "DrawLine layer: " + DRONE_LINE_LAYER + mChangeTypeCount);
            // With isFinish set, the segment number is advanced only when this call created the
            // layer, so the next point starts a new segment.
            if (isFinish) {
                mChangeTypeCount++;
            }
        } else {
            Log.i(TAG, "DrawLine source != null: 更新已有图层");
        }
        //将数据加载到source中
        source.setGeoJson(mFeatureCollection);
    }

    /**
     * 移除已经飞过的轨迹，用于轨迹线跟随
     */
    public void removeFirstDronePosition() {
        // Drops the oldest point of the current segment; the line is shortened on the next draw
        // call. A point list for the current segment must already exist.
        if (!mRecordPoints.get(mChangeTypeCount).isEmpty()) {
            mRecordPoints.get(mChangeTypeCount).remove(0);
        }
    }

    /**
     * 绘制中心点和圆周
     *
     * @param meterRadius          米 长度
     * @param centerLngLatListLeft 中点经纬度
     * @return 圆形半径
     */
    public double drawDotCircle(double meterRadius, List<LatLng> centerLngLatListLeft) {
        // Red outlines by default.
        return drawDotCircle(meterRadius, centerLngLatListLeft, R.color.color_FF0000);
    }

    /**
     * 绘制中心点和圆周
     *
     * @param meterRadius          米 长度
     * @param centerLngLatListLeft 中点经纬度
     * @param colorId              颜色
     * @return 圆形半径
     */

    public double drawDotCircle(double meterRadius, List<LatLng> centerLngLatListLeft, int colorId) {
        // A two-entry mLocationList makes onMapChanged take its two-point branch, which rescales
        // only these two circles.
        this.mLocationList = centerLngLatListLeft;
        mCircleField = true;
        //绘制有效范围
        if (meterRadius > 0) {
            mRangeWidth = meterRadius;
        }

        // Only the first two entries are read, as the two centres. The method needs the map to be
        // ready and, because drawCircle adds new layers, the two centre layer ids must be free,
        // for example after removeCircleLayer or removeAllLayers.
        mCenterLatLngLeft = centerLngLatListLeft.get(0);
        mCenterLatLngRight = centerLngLatListLeft.get(1);
        //圆形区域（返回值为两点的1/2）
        mDefaultRadius = mCenterLatLngLeft.distanceTo(mCenterLatLngRight) / 2;//两个中心之间的距离/2

        // Each circle's radius is half the centre distance, so the two outlines touch at the
        // midpoint.
        radius = MapUtil.getDistance(mProjection.toScreenLocation(mCenterLatLngLeft), mProjection.toScreenLocation(mCenterLatLngRight)) / 2 / (double) mDensity;//中心点之间的距离/2
        mZoom = mMap.getCameraPosition().zoom;

        //绘制中心内圈点
        drawCircle(CENTER_POINT_1_SOURCE, CENTER_POINT_1_LAYER, mCenterLatLngLeft, radius, 0.40f, R.color.transparent, 1f, colorId, 1);
        //绘制中心外圈点
        drawCircle(CENTER_POINT_2_SOURCE, CENTER_POINT_2_LAYER, mCenterLatLngRight, radius, 0.40f, R.color.transparent, 1f, colorId, 1);
        // The returned value is metres on the ground: half the distance between the two centres.
        return mDefaultRadius;
    }


    /**
     * 绘制飞行轨迹线
     *
     * @param locationList
     * @param isFlyRecord  是否绘制连线和距离文字
     */
    public void drawPointsAndText(List<LatLng> locationList, Boolean isFlyRecord) {
        // Uses the red dot icon and a red line.
        drawPointsAndText(locationList, isFlyRecord, R.color.color_FF0000, com.jalnevel.module.fly.R.mipmap.icon_dot_red_point);
    }

    public void drawPointsAndText(List<LatLng> locationList, Boolean isFlyRecord, int colorId) {
        drawPointsAndText(locationList, isFlyRecord, colorId, com.jalnevel.module.fly.R.mipmap.icon_dot_red_point);
    }

    /**
     * Dots are always red whatever colorId is; colorId only colours the connecting line, and
     * DrawCircleId is the icon drawn under each label.
     */
    public void drawPointsAndText(List<LatLng> locationList, Boolean isFlyRecord, int colorId, int DrawCircleId) {
        List<Point> pointList = new ArrayList<>();//点集合
        for (int i = 0; i < locationList.size(); i++) {
            if (locationList.get(i) != null) {
                pointList.add(Point.fromLngLat(locationList.get(i).getLongitude(), locationList.get(i).getLatitude()));
            }
        }

        //绘制小圆点
        drawPoints(SOURCE_CENTER_POINT, LAYER_CENTER_POINT, pointList, R.color.color_FF0000, 4, 1);

        //绘制文本
        List<Feature> featureList = new ArrayList<>();
        for (int i = 0; i < locationList.size(); i++) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("title", (i + 1) + "");
            String my_marker_image = "my-marker-image";
            Bitmap myMarkerBitmap = BitmapFactory.decodeResource(mContext.getResources(), DrawCircleId);
            // Every iteration registers the same image key, so all features share one icon and a
            // later call replaces it.
            mMap.addImage(my_marker_image, myMarkerBitmap);

            // Null entries are skipped but numbering follows the list index, so [A, null, B] gives
            // labels "1" and "3".
            if (locationList.get(i) != null) {
                Feature feature = Feature.fromGeometry(Point.fromLngLat(locationList.get(i).getLongitude(), locationList.get(i).getLatitude()), jsonObject);
                featureList.add(feature);
            }
        }

        FeatureCollection featureCollection = FeatureCollection.fromFeatures(featureList);
        GeoJsonSource source = (GeoJsonSource) mMap.getSource(LAYER_NUMBER_TEXT_SOURCE);
        // The label layer and its icon, size and colour are set only when the source is first
        // created; later calls only replace the features.
        if (source == null) {
            source = new GeoJsonSource(LAYER_NUMBER_TEXT_SOURCE, featureCollection);
            mMap.addSource(source);

            SymbolLayer layer = new SymbolLayer(LAYER_NUMBER_COUNT, LAYER_NUMBER_TEXT_SOURCE);
            layer.setProperties(
                    PropertyFactory.iconImage("my-marker-image"),
                    PropertyFactory.iconSize(.6f),
                    PropertyFactory.textField("{title}"),
                    PropertyFactory.textSize(15f),
                    PropertyFactory.textColor(mContext.getResources().getColor(R.color.color_FFFF00))
            );
            mMap.addLayer(layer);
        } else {
            source.setGeoJson(featureCollection);
        }
        // Without isFlyRecord, only dots and numbered labels are drawn.
        if (!isFlyRecord) {//框选画多边形不绘制线
            return;
        }
        //---------------------------------------------------------------------------  绘制轨迹线
        FeatureCollection featureCollection1 = FeatureCollection.fromFeatures(new Feature[]{
                Feature.fromGeometry(LineString.fromLngLats(pointList))
        });

        // Shares the field-line source with the tagged-label form of drawLine, so each call
        // replaces the other's line.
        GeoJsonSource linesource = (GeoJsonSource) mMap.getSource(SOURCE_FIELD_LINE);//数据源
        if (linesource == null) {
            linesource = new GeoJsonSource(SOURCE_FIELD_LINE);
            mMap.addSource(linesource);

            LineLayer layer = createLineLayer(LAYER_FIELD_LINE, SOURCE_FIELD_LINE, 2, colorId);
            mMap.addLayer(layer);

        } else {
            Log.i(TAG, "DrawLine source != null:");
        }
        //将数据加载到source中
        linesource.setGeoJson(featureCollection1);

        //-----------------------------------------------------------------------------  绘制距离文字
        if (locationList.size() <= 1) {//当前只一个点
            return;
        }

        List<LatLng> tempList = new ArrayList<>();
        //计算各个点的中点
        for (int i = 0; i < locationList.size(); i++) {
            LatLng event = locationList.get(i);
            if (event != null && i >= 1) {
                List<LatLng> latLngs = new ArrayList<>();
                latLngs.add(locationList.get(i));
                latLngs.add(locationList.get(i - 1));
                LatLng centerLatLng = MapUtil.getCenterPointFromListOfLatlng(latLngs);
                tempList.add(centerLatLng);
            }
        }
        //绘制文本
        List<Feature> distanceTextList = new ArrayList<>();
        for (int i = 0; i < tempList.size(); i++) {
            JsonObject jsonObject = new JsonObject();

            DecimalFormat df = new DecimalFormat("0.0");
            // The distance is in metres with one decimal, so 12.36 m shows as "12.4m".
            double distance = locationList.get(i).distanceTo(locationList.get(i + 1));
            jsonObject.addProperty("distance", df.format(distance) + "m");

            if (tempList.get(i) != null) {
                Feature feature = Feature.fromGeometry(Point.fromLngLat(tempList.get(i).getLongitude(), tempList.get(i).getLatitude()), jsonObject);
                distanceTextList.add(feature);
            }
        }

        FeatureCollection featureCollection2 = FeatureCollection.fromFeatures(distanceTextList);
        GeoJsonSource distanceSource = (GeoJsonSource) mMap.getSource(SOURCE_DISTANCE_TEXT);
        // As with the labels, the distance text layer is styled only when its source is first
        // created.
        if (distanceSource == null) {
            distanceSource = new GeoJsonSource(SOURCE_DISTANCE_TEXT, featureCollection2);
            mMap.addSource(distanceSource);
            SymbolLayer layer = new SymbolLayer(LAYER_DISTANCE_TEXT, SOURCE_DISTANCE_TEXT);
            layer.setProperties(
                    PropertyFactory.textField("{distance}"),
                    PropertyFactory.textSize(15f),
                    PropertyFactory.textColor(mContext.getResources().getColor(R.color.white))
            );
            mMap.addLayer(layer);
        } else {
            distanceSource.setGeoJson(featureCollection2);
        }
    }

    /**
     * 绘制点和图片
     *
     * @param locationList
     * @param idLists
     */
    public void drawPointsAndImg(List<LatLng> locationList, List<Integer> idLists) {
        List<Point> pointList = new ArrayList<>();//点集合
        for (int i = 0; i < locationList.size(); i++) {
            if (locationList.get(i) != null) {
                pointList.add(Point.fromLngLat(locationList.get(i).getLongitude(), locationList.get(i).getLatitude()));
            }
        }

        //绘制文本
        List<Feature> featureList = new ArrayList<>();
        for (int i = 0; i < locationList.size(); i++) {
            if (locationList.get(i) != null) {
                // Each point registers its own image key, for example "my-marker-image-2", and the
                // layer picks the image per feature through the {iconKey} token.
                String my_marker_image = "my-marker-image-" + i;
                Bitmap myMarkerBitmap = BitmapFactory.decodeResource(mContext.getResources(), idLists.get(i));
                mMap.addImage(my_marker_image, myMarkerBitmap);
                JsonObject jsonObject = new JsonObject();
                // The last entry gets an icon but no number.
                if (i != locationList.size() - 1) {
                    //最后一个点不显示数字
                    jsonObject.addProperty("title", (i + 1) + "");
                }
                jsonObject.addProperty("iconKey", my_marker_image);
                Feature feature = Feature.fromGeometry(Point.fromLngLat(locationList.get(i).getLongitude(), locationList.get(i).getLatitude()), jsonObject);
                featureList.add(feature);
            }
        }

        FeatureCollection featureCollection = FeatureCollection.fromFeatures(featureList);
        GeoJsonSource source = (GeoJsonSource) mMap.getSource(LAYER_NUMBER_TEXT_SOURCE);
        if (source == null) {
            source = new GeoJsonSource(LAYER_NUMBER_TEXT_SOURCE, featureCollection);
            mMap.addSource(source);

            // The layer is styled only when the source is new; later calls only swap the features
            // and images.
            SymbolLayer layer = new SymbolLayer(LAYER_NUMBER_COUNT, LAYER_NUMBER_TEXT_SOURCE);
            layer.setProperties(
                    PropertyFactory.iconImage("{iconKey}"),
                    PropertyFactory.iconSize(.6f),
                    PropertyFactory.textField("{title}"),
                    PropertyFactory.textSize(12f),
                    PropertyFactory.textColor(mContext.getResources().getColor(R.color.color_FFFFFF))
            );
            mMap.addLayer(layer);
        } else {
            source.setGeoJson(featureCollection);
        }
    }

    /**
     * 绘制左右平行线
     * @param startPoint
     * @param endPoint
     * @param spacing 偏移量（米）
     */
    public void drawParallelLines(LatLng startPoint, LatLng endPoint, double spacing) {

        // 计算中点纬度
        double midLatitude = (startPoint.getLatitude() + endPoint.getLatitude()) / 2.0;
        // 计算经度 1 度对应的米数
        double lonMeters = Math.cos(Math.toRadians(midLatitude)) * 111320.0;
        // Direction and length are in raw degrees. Dividing by length below gives a unit vector,
        // which is rotated a quarter turn to get the sideways offset.
        double deltaLat = endPoint.getLatitude() - startPoint.getLatitude();
        double deltaLon = endPoint.getLongitude() - startPoint.getLongitude();
        // A start point equal to the end point gives a length of 0 and no direction to offset
        // along.
        double length = Math.sqrt(deltaLon * deltaLon + deltaLat * deltaLat);

        // 将米数转换为经纬度差值
        double metersToLatDegree = 8.98311174991017e-06;
        // Degrees per metre: latitude uses a fixed 1/111320, and longitude uses the cosine-scaled
        // value. At latitude 30°, one degree of longitude is about 96,405 m.
        double metersToLonDegree = 1.0 / lonMeters;
        // The offset is perpendicular to the segment. For a segment running due north, offsetLat
        // is 0 and offsetLon is negative, so the "left" line lies to the west. With a spacing of
        // 10 m at 30° that is about -0.000104°.
        double offsetLat = deltaLon / length * spacing * metersToLatDegree;
        double offsetLon = -deltaLat / length * spacing * metersToLonDegree;

        // 计算左侧平行线的端点
        LatLng leftStart = new LatLng(startPoint.getLatitude() + offsetLat, startPoint.getLongitude() + offsetLon);
        LatLng leftEnd = new LatLng(endPoint.getLatitude() + offsetLat, endPoint.getLongitude() + offsetLon);

        // 计算右侧平行线的端点
        LatLng rightStart = new LatLng(startPoint.getLatitude() - offsetLat, startPoint.getLongitude() - offsetLon);
        LatLng rightEnd = new LatLng(endPoint.getLatitude() - offsetLat, endPoint.getLongitude() - offsetLon);

        // 创建左侧平行线
        LineString leftLineString = LineString.fromLngLats(Arrays.asList(Point.fromLngLat(leftStart.getLongitude(), leftStart.getLatitude()), Point.fromLngLat(leftEnd.getLongitude(), leftEnd.getLatitude())));

        // 创建右侧平行线
        LineString rightLineString = LineString.fromLngLats(Arrays.asList(Point.fromLngLat(rightStart.getLongitude(), rightStart.getLatitude()), Point.fromLngLat(rightEnd.getLongitude(), rightEnd.getLatitude())));

        List<Feature> features = new ArrayList<>();
        features.add(Feature.fromGeometry(leftLineString));
        features.add(Feature.fromGeometry(rightLineString));
        FeatureCollection featureCollection = FeatureCollection.fromFeatures(features);

        // 添加图层和数据源
        GeoJsonSource source = new GeoJsonSource("parallel-lines-source", featureCollection);
        if (mMap.getSource("parallel-lines-source") == null) {
            mMap.addSource(source);
            LineLayer lineLayer = new LineLayer("parallel-lines-layer", "parallel-lines-source");
            lineLayer.setProperties(
                    PropertyFactory.lineColor(0xFFFFFFFF), // 设置线条颜色为白色
                    PropertyFactory.lineWidth(2f),         // 设置线条宽度为 2
                    PropertyFactory.lineDasharray(new Float[]{5f, 5f}) // 设置虚线样式
            );
            mMap.addLayer(lineLayer);
        } else {
            // 如果图层和数据源已经存在，更新数据源
            GeoJsonSource existingSource = (GeoJsonSource) mMap.getSource("parallel-lines-source");
            existingSource.setGeoJson(featureCollection);
        }
    }

    public void removeParallelLine(){
        if (mMap == null) {
            return;
        }
        // The layer goes before its source, because Mapbox does not remove a source while a layer
        // still uses it.
        mMap.removeLayer("parallel-lines-layer");
        mMap.removeSource("parallel-lines-source");
    }

    /**
     * 绘制数字文本
     *
     * @param locationList
     */
    public void drawLine(List<LatLng> locationList) {
        // Labels become "L1", "L2" and so on, with a red line.
        drawLine(locationList, R.color.color_FF0000, "L");
    }

    /**
     * 绘制数字文本
     *
     * @param locationList
     * @param colorId      颜色
     * @param tag          字母标签
     */
    public void drawLine(List<LatLng> locationList, int colorId, String tag) {
        if (mMap == null) {
            return;
        }

        List<Feature> featureList = new ArrayList<>();

        for (int i = 0; i < locationList.size(); i++) {
            JsonObject jsonObject = new JsonObject();
            // Each label is the tag followed by the 1-based index, for example "C1" and "C2" for
            // the fixed-wing C points.
            jsonObject.addProperty("title", tag + (i + 1));

            Feature feature = Feature.fromGeometry(Point.fromLngLat(locationList.get(i).getLongitude(), locationList.get(i).getLatitude()), jsonObject);
            featureList.add(feature);
        }

        FeatureCollection featureCollection = FeatureCollection.fromFeatures(featureList);

        // Uses a separate "line" variant of the number-text source, so these labels do not replace
        // the shared numbered labels.
        GeoJsonSource source = (GeoJsonSource) mMap.getSource(LAYER_NUMBER_TEXT_SOURCE + "line");

        if (source == null) {
            source = new GeoJsonSource(LAYER_NUMBER_TEXT_SOURCE + "line", featureCollection);
            mMap.addSource(source);
        } else {
            source.setGeoJson(featureCollection);
        }
        // The "count2" layer is always added new; removeAllLayers frees the id.
        SymbolLayer layer = new SymbolLayer(LAYER_NUMBER_COUNT2, LAYER_NUMBER_TEXT_SOURCE + "line");
        layer.setProperties(
                PropertyFactory.textField("{title}"),
                PropertyFactory.textSize(12f),
                PropertyFactory.textColor(mContext.getResources().getColor(R.color.white))
        );
        mMap.addLayer(layer);

        List<Point> pointList = new ArrayList<>();//点集合
        for (int i = 0; i < locationList.size(); i++) {
            if (locationList.get(i) != null) {
                pointList.add(Point.fromLngLat(locationList.get(i).getLongitude(), locationList.get(i).getLatitude()));
            }
        }
        //---------------------------------------------------------------------------  绘制轨迹线
        FeatureCollection featureCollection1 = FeatureCollection.fromFeatures(new Feature[]{
                Feature.fromGeometry(LineString.fromLngLats(pointList))
        });

        // The line width and colour apply only when this shared field-line source is first
        // created.
        GeoJsonSource linesource = (GeoJsonSource) mMap.getSource(SOURCE_FIELD_LINE);//数据源
        if (linesource == null) {
            linesource = new GeoJsonSource(SOURCE_FIELD_LINE);
            mMap.addSource(linesource);

            LineLayer layer1 = createLineLayer(LAYER_FIELD_LINE, SOURCE_FIELD_LINE, 1, colorId);
            mMap.addLayer(layer1);

        } else {
            Log.i(TAG, "DrawLine source != null:");
        }

        //将数据加载到source中
        linesource.setGeoJson(featureCollection1);
    }

    /**
     * 绘制线
     *
     * @param locationList
     * @param textList
     * @param id           id索引
     * @param devDistance  边线偏差
     * @param pointRadius  小圆点半径
     */
    public void drawLine(List<LatLng> locationList, List<String> textList, int id, double devDistance, double pointRadius) {
        // The id is recorded before drawing, so removeAllLayers later deletes this call's suffixed
        // label, line, band and dot layers.
        mNumberTextSources.add(id);
        mFieldLineSources.add(id);
        List<Feature> featureList = new ArrayList<>();

        for (int i = 0; i < locationList.size(); i++) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("title", textList.get(i));
            Feature feature = Feature.fromGeometry(Point.fromLngLat(locationList.get(i).getLongitude(), locationList.get(i).getLatitude()), jsonObject);
            featureList.add(feature);
        }

        FeatureCollection featureCollection = FeatureCollection.fromFeatures(featureList);
        // Labels for this id get their own source and layer, for example "number_text_source0" and
        // "number_text_layer0".
        GeoJsonSource source = (GeoJsonSource) mMap.getSource(LAYER_NUMBER_TEXT_SOURCE + id);

        if (source == null) {
            source = new GeoJsonSource(LAYER_NUMBER_TEXT_SOURCE + id, featureCollection);
            mMap.addSource(source);

            SymbolLayer layer = new SymbolLayer(LAYER_NUMBER_TEXT + id, LAYER_NUMBER_TEXT_SOURCE + id);
            layer.setProperties(
                    PropertyFactory.textField("{title}"),
                    PropertyFactory.textSize(12f),
                    PropertyFactory.textColor(mContext.getResources().getColor(R.color.white))
            );
            mMap.addLayer(layer);
        } else {
            source.setGeoJson(featureCollection);
        }

        List<Point> pointList = new ArrayList<>();//点集合
        for (int i = 0; i < locationList.size(); i++) {
            if (locationList.get(i) != null) {
                pointList.add(Point.fromLngLat(locationList.get(i).getLongitude(), locationList.get(i).getLatitude()));
            }
        }
        FeatureCollection featureCollection1 = FeatureCollection.fromFeatures(new Feature[]{
                Feature.fromGeometry(LineString.fromLngLats(pointList))
        });

        GeoJsonSource linesource = (GeoJsonSource) mMap.getSource(SOURCE_FIELD_LINE + id);//数据源
        if (linesource == null) {
            linesource = new GeoJsonSource(SOURCE_FIELD_LINE + id);
            mMap.addSource(linesource);

            LineLayer layer = createLineLayer(LAYER_FIELD_LINE + id, SOURCE_FIELD_LINE + id, 1, R.color.color_FF0000);
            mMap.addLayer(layer);

        } else {
            Log.i(TAG, "DrawLine source != null:");
        }

        //将数据加载到source中
        linesource.setGeoJson(featureCollection1);

        // The band width is computed from the first two points, which need to exist. This call's
        // first two points and ratio replace the stored reference, and onMapChanged rescales every
        // recorded band with them.
        if (devDistance != 0) {
            mPolygonPoint1 = locationList.get(0);
            mPolygonPoint2 = locationList.get(1);
            double radius = MapUtil.getDistance(mProjection.toScreenLocation(mPolygonPoint1), mProjection.toScreenLocation(mPolygonPoint2)) / (double) mDensity;
            double radiusMeters = mPolygonPoint1.distanceTo(mPolygonPoint2);
            mPolygonDevRatio = 2 * devDistance / radiusMeters;
            mLineDevSources.add(id);
            Log.i(TAG, "drawLine: lengthOfSide="+radius+"   distanceTo="+radiusMeters);
            GeoJsonSource polygonSourceDev = (GeoJsonSource) mMap.getSource(SOURCE_POLYGON_DEV + id);//数据源
            // An existing band source is left as it is, with its old data and width; only a new
            // one gets this call's features.
            if (polygonSourceDev == null) {
                polygonSourceDev = new GeoJsonSource(SOURCE_POLYGON_DEV + id);
                mMap.addSource(polygonSourceDev);

                LineLayer layer = createLineLayer(LAYER_POLYGON_DEV + id, SOURCE_POLYGON_DEV + id, (float) (radius * mPolygonDevRatio), R.color.color_e6ffffff, 0.3f);
                mMap.addLayer(layer);
                //将数据加载到source中
                polygonSourceDev.setGeoJson(featureCollection1);

            } else {
                Log.i(TAG, "DrawLine source != null:");
            }
        }

        // Dot radius works like drawPolygonField: pointRadius metres divided by the metre length
        // of the first edge, times that edge's screen length.
        if (pointRadius != 0) {
            mPolygonPoint1 = locationList.get(0);
            mPolygonPoint2 = locationList.get(1);
            double radius = MapUtil.getDistance(mProjection.toScreenLocation(mPolygonPoint1), mProjection.toScreenLocation(mPolygonPoint2)) / (double) mDensity;
            mPolygonPointRadiusRatio = pointRadius / mPolygonPoint1.distanceTo(mPolygonPoint2);
            mPointDeVSources.add(id);
            drawPoints(SOURCE_CENTER_POINT + id, LAYER_CENTER_POINT + id, pointList, R.color.color_e6ffffff, (float) (radius * mPolygonPointRadiusRatio), 0.3f);

        }


    }

    /**
     * 绘制任意多边形
     *
     * @param locationList
     */
    public void drawPolygon(List<LatLng> locationList) {
        // Uses id 0, so repeated calls replace the same outline.
        drawPolygon(locationList, 0);
    }

    public void drawPolygon(List<LatLng> locationList, int id) {
        if (mMap == null) {
            return;
        }
        // The id is recorded on every call, so removeAllLayers can delete the outline; the same id
        // may be listed several times.
        mCommonPolygonSources.add(id);
        List<LatLng> locationLists = new ArrayList<>();
        locationLists.addAll(locationList);
        // The ring is closed only if the first and last points differ, which avoids doubling an
        // existing closing point.
        if (locationLists.get(0).getLatitude() != locationLists.get(locationLists.size() - 1).getLatitude() || locationLists.get(0).getLongitude() != locationLists.get(locationLists.size() - 1).getLongitude()) {
            locationLists.add(locationLists.get(0));
        }

        List<Point> pointList = new ArrayList<>();//点集合
        for (int i = 0; i < locationLists.size(); i++) {
            if (locationLists.get(i) != null) {
                pointList.add(Point.fromLngLat(locationLists.get(i).getLongitude(), locationLists.get(i).getLatitude()));
            }
        }

        FeatureCollection featureCollection = FeatureCollection.fromFeatures(new Feature[]{
                Feature.fromGeometry(LineString.fromLngLats(pointList))
        });

        //數據源查找
        GeoJsonSource source = (GeoJsonSource) mMap.getSource(SOURCE_COMMON_POLYGON + id);//数据源
        // The layer is created once per id; later calls replace the geometry through the existing
        // source.
        if (source == null) {
            source = new GeoJsonSource(SOURCE_COMMON_POLYGON + id);
            mMap.addSource(source);

            LineLayer layer = createLineLayer(LAYER_COMMON_POLYGON + id, SOURCE_COMMON_POLYGON + id, 1, R.color.color_FF0000);
            mMap.addLayer(layer);
        }

        source.setGeoJson(featureCollection);
    }

    /**
     * Removes every recorded entry equal to id, together with its layer and source. Integer == int
     * compares by value here because of unboxing.
     */
    public void removePolygon(int id) {
        if (mCommonPolygonSources.size() > 0) {
            for (int i = 0; i < mCommonPolygonSources.size(); i++) {
                if (mCommonPolygonSources.get(i) == id) {
                    mMap.removeLayer(LAYER_COMMON_POLYGON + mCommonPolygonSources.get(i));
                    mMap.removeSource(SOURCE_COMMON_POLYGON + mCommonPolygonSources.get(i));
                    mCommonPolygonSources.remove(i);
                    // The index steps back after a removal so the entry that shifted into slot i
                    // is checked too.
                    i--;
                }
            }
        }
    }

    /**
     * 绘制电子围栏
     *
     * @param locationList
     */
    public void drawFence(List<LatLng> locationList) {
        if (mMap == null) {
            return;
        }
        // Red by default.
        drawFence(locationList, R.color.color_FF0000);
    }

    /**
     * 绘制电子围栏
     *
     * @param locationList
     */
    public void drawFence(List<LatLng> locationList, int Color) {
        if (mMap == null) {
            return;
        }
        // A line width of 1 by default.
        drawFence(locationList, Color, 1);
    }

    /**
     * drawFence
     *
     * @param locationList
     * @param lineWidth
     */
    public void drawFence(List<LatLng> locationList, int Color, float lineWidth) {
        if (mMap == null) {
            return;
        }
        List<LatLng> locationLists = new ArrayList<>();
        locationLists.addAll(locationList);
        // Same closing rule as drawPolygon: the first point is appended only when the list is not
        // already closed.
        if (locationLists.get(0).getLatitude() != locationLists.get(locationLists.size() - 1).getLatitude() || locationLists.get(0).getLongitude() != locationLists.get(locationLists.size() - 1).getLongitude()) {
            locationLists.add(locationLists.get(0));
        }

        List<Point> pointList = new ArrayList<>();//点集合
        for (int i = 0; i < locationLists.size(); i++) {
            if (locationLists.get(i) != null) {
                pointList.add(Point.fromLngLat(locationLists.get(i).getLongitude(), locationLists.get(i).getLatitude()));
            }
        }

        FeatureCollection featureCollection = FeatureCollection.fromFeatures(new Feature[]{
                Feature.fromGeometry(LineString.fromLngLats(pointList))
        });

        //數據源查找
        GeoJsonSource source = (GeoJsonSource) mMap.getSource(SOURCE_ELECTRONIC_FENCE);//数据源
        // There is a single fence layer; colour and width apply only when it is first created, and
        // later calls only replace the outline.
        if (source == null) {
            source = new GeoJsonSource(SOURCE_ELECTRONIC_FENCE);
            mMap.addSource(source);

            LineLayer layer = createLineLayer(LAYER_ELECTRONIC_FENCE, SOURCE_ELECTRONIC_FENCE, lineWidth, Color);
            mMap.addLayer(layer);
        }

        source.setGeoJson(featureCollection);
    }


    public void removeFence() {
        if (mMap == null) {
            return;
        }
        // Removes only the fence. removeFencePointLine also clears the dots, labels, field line
        // and distance text.
        mMap.removeLayer(LAYER_ELECTRONIC_FENCE);
        mMap.removeSource(SOURCE_ELECTRONIC_FENCE);
    }


    public void removeFencePointLine() {
        if (mMap == null) {
            return;
        }
        // Each layer is removed before the source it reads from.
        mMap.removeLayer(LAYER_ELECTRONIC_FENCE);
        mMap.removeSource(SOURCE_ELECTRONIC_FENCE);

        //绘制的点
        mMap.removeLayer(LAYER_CENTER_POINT);
        mMap.removeSource(SOURCE_CENTER_POINT);
        mMap.removeLayer(LAYER_NUMBER_COUNT);
        mMap.removeSource(LAYER_NUMBER_TEXT_SOURCE);

        mMap.removeLayer(LAYER_FIELD_LINE);
        mMap.removeSource(SOURCE_FIELD_LINE);

        mMap.removeLayer(LAYER_DISTANCE_TEXT);
        mMap.removeSource(SOURCE_DISTANCE_TEXT);
    }

    /**
     * Fills the closed area of locationList in translucent white, as a GeoJSON polygon with a
     * single outer ring. The source is reused across calls, but the fill layer is always added
     * new, so its id must be free, as removeAllLayers leaves it.
     */
    private void drawFillLayer(List<LatLng> locationList, String source, String layer) {

        List<List<Point>> pointList = new ArrayList<>();//点集合
        List<Point> po = new ArrayList<>();//点集合
        List<LatLng> locationLists = new ArrayList<>();
        locationLists.addAll(locationList);
        // A GeoJSON polygon ring must end at its first point, so the first point is appended when
        // it is missing.
        if (locationLists.get(0).getLatitude() != locationLists.get(locationLists.size() - 1).getLatitude() || locationLists.get(0).getLongitude() != locationLists.get(locationLists.size() - 1).getLongitude()) {
            locationLists.add(locationLists.get(0));
        }

        for (int i = 0; i < locationLists.size(); i++) {
            if (locationLists.get(i) != null) {
                po.add(Point.fromLngLat(locationLists.get(i).getLongitude(), locationLists.get(i).getLatitude()));
            }
        }
        pointList.add(po);

        FeatureCollection featureCollection = FeatureCollection.fromFeatures(new Feature[]{
                Feature.fromGeometry(Polygon.fromLngLats(pointList))
        });

        GeoJsonSource gJsource = (GeoJsonSource) mMap.getSource(source);
        if (gJsource == null) {
            gJsource = new GeoJsonSource(source, featureCollection);
            mMap.addSource(gJsource);
        } else {
            gJsource.setGeoJson(featureCollection);
        }

        FillLayer fillLayer = new FillLayer(layer, source);
        fillLayer.setProperties(
                PropertyFactory.fillColor(mContext.getResources().getColor(R.color.color_e6ffffff)),
                PropertyFactory.fillOpacity(.4f)
        );

        mMap.addLayer(fillLayer);
    }

    /**
     * 画固定翼
     *
     * @param locationList
     */
    public void drawFixWingField(List<LatLng> locationList, LatLng HomePoint, double mPwH) {
        // Layers are cleared before the size check, so a short list still empties the map.
        mCircleField = false;
        removeAllLayers();
        if (locationList.size() < 10) {
            return;
        }
        this.mLocationList = locationList;
        // Fixed layout: entries 0–3 are the filled footprint, 4–7 the grid outline drawn with
        // polygon id 0, and 8–9 the C points drawn as a labelled line.
        List<LatLng> footPrints = locationList.subList(0, 4);
        List<LatLng> gridPoints = locationList.subList(4, 8);
        List<LatLng> pointC1C2 = locationList.subList(8, 10);

        drawFillLayer(footPrints, SOURCE_FILL_LAYER, ID_FILL_LAYER);
        drawPolygon(gridPoints);
        drawLine(pointC1C2, R.color.color_FF0000, "C");

        //C1C2方向逻辑
        boolean isClockWise = MapUtil.c1_clockwise(locationList.get(8), locationList.get(9), HomePoint);
        LatLng c1Point = isClockWise ? locationList.get(8) : locationList.get(9);
        LatLng c2Point = isClockWise ? locationList.get(9) : locationList.get(8);
        double c1c2Angle = MapUtil.getAngle(new LatLngEarth(c1Point.getLongitude(), c1Point.getLatitude()), new LatLngEarth(c2Point.getLongitude(), c2Point.getLatitude()));
        zoomMap(18, HomePoint, 270 + c1c2Angle);
        // Fitting the bounds of all points runs last and sets the final camera centre and zoom.
        zoomBounds(locationList);
    }

    public void setPoliceFieldCross(List<LatLng> locationList, LatLng mCenter, LatLng center, LatLng start, double devDistance, double pointRadius) {
        mCircleField = false;
        removeAllLayers();
        List<LatLng> tempLocationList = new ArrayList<>();
        // Any list that is not already five points is reduced to entries 3, 0, 6, 1 and 8, so it
        // needs at least nine. The labels follow those indices plus one, with "H" for entry 8.
        if (locationList.size() != 5) {
            locationList = Arrays.asList(
                    locationList.get(3), locationList.get(0), locationList.get(6),
                    locationList.get(1), locationList.get(8));
        }
        tempLocationList.addAll(locationList);//该字段存储十字的点位经纬度
        this.mLocationList = tempLocationList;
        List<LatLng> subList1 = locationList.subList(0, 3);
        List<LatLng> subList2 = locationList.subList(3, 5);

        List<String> textList1 = Arrays.asList("4", "1", "7");
        List<String> textList2 = Arrays.asList("2", "H");
        // Two separate lines with ids 0 and 1, each with its own labels, band and dots.
        drawLine(subList1, textList1, 0, devDistance, pointRadius);

        drawLine(subList2, textList2, 1, devDistance, pointRadius);

        // Centres at zoom 19.5 on mCenter, then turns the map so the center→start direction sets
        // the bearing.
        zoomMapTo19(mCenter);
        rotation(center, start);
    }

    /**
     * 菱形
     *
     * @param locationList
     * @param devDistPolygon
     * @param pointDistance
     */
    public void setPoliceFieldRhombus(List<LatLng> locationList, LatLng mCenter, LatLng center, LatLng start, double devDistPolygon, double pointDistance) {
        mCircleField = false;
        removeAllLayers();
        List<LatLng> tempLocationList = new ArrayList<>();
        // Any list that is not four points is reduced to entries 8, 3, 1 and 6, labelled H, 4, 2
        // and 7.
        if (locationList.size() != 4) {
            locationList = Arrays.asList(
                    locationList.get(8), locationList.get(3), locationList.get(1), locationList.get(6));
        }
        tempLocationList.addAll(locationList);
        this.mLocationList = tempLocationList;

        // drawPolygonField labels the vertices 1 to 4. The following drawText replaces those
        // labels in the shared source and restyles the existing "count" layer.
        drawPolygonField(tempLocationList, devDistPolygon, pointDistance);
        drawText(tempLocationList, Arrays.asList("H", "4", "2", "7"));

        // This overrides the 18.5 zoom and polygon-centre target set by drawPolygonField.
        zoomMapTo19(mCenter);
        rotation(center, start);
    }

    /**
     * 倒三角
     *
     * @param locationList
     * @param devDistance
     * @param pointRadius
     */
    public void setPoliceFieldInvertedTriangle(List<LatLng> locationList, LatLng mCenter, LatLng center, LatLng start, double devDistance, double pointRadius) {
        mCircleField = false;
        removeAllLayers();
        List<LatLng> tempLocationList = new ArrayList<>();
        // Any list that is not three points is reduced to entries 3, 0 and 6. It is drawn as an
        // open line, not a closed outline.
        if (locationList.size() != 3) {
            locationList = Arrays.asList(
                    locationList.get(3), locationList.get(0), locationList.get(6));
        }
        tempLocationList.addAll(locationList);
        this.mLocationList = tempLocationList;

        List<String> textList = Arrays.asList("4", "1", "7");

        drawLine(locationList, textList, 0, devDistance, pointRadius);

        zoomMapTo19(mCenter);
        rotation(center, start);
    }

    /**
     * 竖直菱形
     *
     * @param locationList
     * @param devDistPolygon
     * @param pointDistance
     */
    public void setPoliceFieldVerticalRhombus(List<LatLng> locationList, LatLng mCenter, LatLng center, LatLng start, double devDistPolygon, double pointDistance) {
        // Same steps as setPoliceFieldRhombus, with the same point selection and labels.
        mCircleField = false;
        removeAllLayers();
        List<LatLng> tempLocationList = new ArrayList<>();
        if (locationList.size() != 4) {
            locationList = Arrays.asList(
                    locationList.get(8), locationList.get(3), locationList.get(1), locationList.get(6));
        }
        tempLocationList.addAll(locationList);
        this.mLocationList = tempLocationList;

        drawPolygonField(tempLocationList, devDistPolygon, pointDistance);
        drawText(tempLocationList, Arrays.asList("H", "4", "2", "7"));

        zoomMapTo19(mCenter);
        rotation(center, start);
    }

    /**
     * 竖直长方形
     *
     * @param locationList
     * @param devDistPolygon
     * @param pointDistance
     */
    public void setPoliceFieldVerticalRectangle(List<LatLng> locationList, LatLng mCenter, LatLng center, LatLng start, double devDistPolygon, double pointDistance) {
        // Same steps as setPoliceFieldInvertedTriangle: entries 3, 0 and 6 drawn as one open line
        // labelled 4, 1, 7.
        mCircleField = false;
        removeAllLayers();
        List<LatLng> tempLocationList = new ArrayList<>();
        if (locationList.size() != 3) {
            locationList = Arrays.asList(
                    locationList.get(3), locationList.get(0), locationList.get(6));
        }
        tempLocationList.addAll(locationList);
        this.mLocationList = tempLocationList;

        List<String> textList = Arrays.asList("4", "1", "7");

        drawLine(locationList, textList, 0, devDistPolygon, pointDistance);

        zoomMapTo19(mCenter);
        rotation(center, start);
    }

    /**
     * 添加MultiPoint类型数据
     *
     * @param sourceId    数据源id
     * @param layerId     图层id
     * @param pointList   点集合
     * @param pointColors 点颜色资源
     * @param pointSize   点大小
     * @param alpha       透明度
     */
    private void drawPoints(String sourceId, String layerId, List<Point> pointList, int pointColors, float pointSize, float alpha) {
        // An empty or null list changes nothing, so dots drawn earlier under this id stay visible.
        if (pointList == null || pointList.size() == 0 || mMap == null) {
            return;
        }
        GeoJsonSource source = (GeoJsonSource) mMap.getSource(sourceId);//数据源
        // All points go into one MultiPoint feature, so a single circle layer draws every dot.
        FeatureCollection collection = FeatureCollection.fromFeatures(new Feature[]{
                Feature.fromGeometry(MultiPoint.fromLngLats(pointList))});

        // Size, colour and opacity are set only when the layer is created; later calls move the
        // dots but keep the first style.
        if (source == null) {
            source = new GeoJsonSource(sourceId);
            mMap.addSource(source);

            CircleLayer circleLayer = new CircleLayer(layerId, sourceId);
            circleLayer.setProperties(
                    PropertyFactory.circleRadius(pointSize),
                    PropertyFactory.circleColor(mContext.getResources().getColor(pointColors)),
                    PropertyFactory.circleOpacity(alpha));

            mMap.addLayer(circleLayer);

        }


        source.setGeoJson(collection);
    }

    @Override
    public void onMapChanged(int change) {
        // A map load failure only shows a toast; the rescaling below still runs.
        if (change == MapView.DID_FAIL_LOADING_MAP) {
            ToastUtil.showToast("map load fail, please try again later");
        }
        // Nothing is scaled until some drawing has stored mLocationList and the map and projection
        // exist.
        if (mLocationList == null || mLocationList.size() == 0 || mMap == null || mProjection == null) {
            return;
        }
        double newZoom = mMap.getCameraPosition().zoom;
        double newBearing = mMap.getCameraPosition().bearing;//方向角
        // The bearing is checked on every change, so the drone marker turns with the map even when
        // the zoom stays the same.
        if (newBearing != mBearing) {
            mBearing = (float) newBearing;
            setDroneRotationbyMap(mUavCourse, mBearing);
        }
        // Sizes depend only on zoom, so every other change stops here.
        if (mZoom == newZoom) {
            return;
        }
        mZoom = newZoom;

        if (!mCircleField) {//多边形图层
            if (mPolygonPoint1 != null && mPolygonPoint2 != null) {
                // Same formula as drawPolygonField. Zooming in one level roughly doubles the
                // vertex distance, for example from 100 to 200 px, and the band grows from 20 to
                // 40 px, keeping its ground width.
                double radius = MapUtil.getDistance(mProjection.toScreenLocation(mPolygonPoint1), mProjection.toScreenLocation(mPolygonPoint2)) / (double) mDensity;//点之间的屏幕距离

                Layer polygonLayerDev = mMap.getLayer(LAYER_POLYGON_DEV);
                if (polygonLayerDev != null) {
                    polygonLayerDev.setProperties(
                            PropertyFactory.lineWidth((float) (radius * mPolygonDevRatio))
                    );
                }

                Layer polygonCenterPoint = mMap.getLayer(LAYER_CENTER_POINT);
                if (polygonCenterPoint != null) {
                    polygonCenterPoint.setProperties(
                            PropertyFactory.circleRadius((float) (radius * mPolygonPointRadiusRatio))
                    );
                }
            }
        } else {
            // The two centres must be set; every method that sets mCircleField to true also sets
            // them.
            double radius = MapUtil.getDistance(mProjection.toScreenLocation(mCenterLatLngLeft), mProjection.toScreenLocation(mCenterLatLngRight)) / 2 / (double) mDensity;//中心点之间的距离/2

            // A two-entry list comes from drawDotCircle, whose only layers are the two centre
            // outlines.
            if (mLocationList.size() == 2) {
                Layer layer1 = mMap.getLayer(CENTER_POINT_1_LAYER);
                if (layer1 != null) {
                    layer1.setProperties(
                            PropertyFactory.circleRadius((float) radius)
                    );
                }
                Layer layer2 = mMap.getLayer(CENTER_POINT_2_LAYER);
                if (layer2 != null) {
                    layer2.setProperties(
                            PropertyFactory.circleRadius((float) radius)
                    );
                }
            } else {

                // With more than two entries, the ring layers from drawCircleField or
                // drawPoliceField are rescaled when they are present.
                Layer layer9 = mMap.getLayer(CENTER_POINT_1_IN + LAYER);
                if (layer9 != null) {
                    layer9.setProperties(
                            PropertyFactory.circleRadius((float) (radius * mInRadio)),
                            PropertyFactory.circleStrokeWidth((float) (radius * (mOutRadio - mInRadio))));
                }
                Layer layer10 = mMap.getLayer(CENTER_POINT_2_IN + LAYER);
                if (layer10 != null) {
                    layer10.setProperties(
                            PropertyFactory.circleRadius((float) (radius * mInRadio)),
                            PropertyFactory.circleStrokeWidth((float) (radius * (mOutRadio - mInRadio))));
                }

                // Each layer is looked up and updated only if present, so the drawings that add
                // only some of these layers are also covered.
                if (mMap.getLayer(CENTER_POINT_1_LAYER) != null) {
                    mMap.getLayer(CENTER_POINT_1_LAYER).setProperties(
                            PropertyFactory.circleRadius((float) radius)
                    );
                }
                if (mMap.getLayer(CENTER_POINT_2_LAYER) != null) {
                    mMap.getLayer(CENTER_POINT_2_LAYER).setProperties(
                            PropertyFactory.circleRadius((float) radius)
                    );
                }
                if (mMap.getLayer(CENTER_WARNING_CIRCLE_LEFT_1_LAYER) != null) {
                    mMap.getLayer(CENTER_WARNING_CIRCLE_LEFT_1_LAYER).setProperties(
                            PropertyFactory.circleRadius((float) (radius * mInnerWarningRadio1)),
                            PropertyFactory.circleStrokeWidth((float) (radius * (mOuterWarningRadio1 - mInnerWarningRadio1)))
                    );
                }
                if (mMap.getLayer(CENTER_WARNING_CIRCLE_LEFT_2_LAYER) != null) {
                    mMap.getLayer(CENTER_WARNING_CIRCLE_LEFT_2_LAYER).setProperties(
                            PropertyFactory.circleRadius((float) (radius * mInnerWarningRadio2)),
                            PropertyFactory.circleStrokeWidth((float) (radius * (mOuterWarningRadio2 - mInnerWarningRadio2)))
                    );
                }
                if (mMap.getLayer(CENTER_WARNING_CIRCLE_RIGHT_1_LAYER) != null) {
                    mMap.getLayer(CENTER_WARNING_CIRCLE_RIGHT_1_LAYER).setProperties(
                            PropertyFactory.circleRadius((float) (radius * mInnerWarningRadio1)),
                            PropertyFactory.circleStrokeWidth((float) (radius * (mOuterWarningRadio1 - mInnerWarningRadio1)))
                    );
                }
                if (mMap.getLayer(CENTER_WARNING_CIRCLE_RIGHT_2_LAYER) != null) {
                    mMap.getLayer(CENTER_WARNING_CIRCLE_RIGHT_2_LAYER).setProperties(
                            PropertyFactory.circleRadius((float) (radius * mInnerWarningRadio2)),
                            PropertyFactory.circleStrokeWidth((float) (radius * (mOuterWarningRadio2 - mInnerWarningRadio2)))
                    );
                }
                if (mMap.getLayer(CENTER_CYLINDER_LAYER) != null) {
                    mMap.getLayer(CENTER_CYLINDER_LAYER).setProperties(
                            PropertyFactory.circleRadius((float) (radius * mPoint3Radio))
                    );
                }
                if (mMap.getLayer(CENTER_CYLINDER_ROTATE_15_LAYER) != null) {
                    mMap.getLayer(CENTER_CYLINDER_ROTATE_15_LAYER).setProperties(
                            PropertyFactory.circleRadius((float) (radius * mPoint3Radio))
                    );
                }
                // Saved so drawCircleAfterRotate15 draws at the size that matches the current
                // zoom.
                mNewCirclePoint3Radius = radius * mPoint3Radio;
            }
        }

        // Runs in either mode. All suffixed bands and dots are scaled with the reference pair and
        // ratios from the last drawLine or drawPolygonField call.
        if (mLineDevSources.size() > 0) {//线偏差宽度
            double radius = MapUtil.getDistance(mProjection.toScreenLocation(mPolygonPoint1), mProjection.toScreenLocation(mPolygonPoint2)) / (double) mDensity;
            for (int i = 0; i < mLineDevSources.size(); i++) {
                mMap.getLayer(LAYER_POLYGON_DEV + String.valueOf(mLineDevSources.get(i))).setProperties(
                        PropertyFactory.lineWidth((float) (radius * mPolygonDevRatio))
                );
            }
        }
        if (mPointDeVSources.size() > 0) {//小圆点半径
            double radius = MapUtil.getDistance(mProjection.toScreenLocation(mPolygonPoint1), mProjection.toScreenLocation(mPolygonPoint2)) / (double) mDensity;
            for (int i = 0; i < mPointDeVSources.size(); i++) {
                mMap.getLayer(LAYER_CENTER_POINT + String.valueOf(mPointDeVSources.get(i))).setProperties(
                        PropertyFactory.circleRadius((float) (radius * mPolygonPointRadiusRatio))
                );
            }
        }
    }

    /**
     * 添加无人机点位
     *
     * @param droneLocation 无人机位置
     * @return 添加成功返回true
     */
    public boolean addDronePoint(LatLng droneLocation) {
        if (mMap == null) {
            return false;
        }
        // The position is stored only when the map exists, so drawDroneLine() without arguments
        // draws to the last accepted fix.
        mDroneLocation = droneLocation;
        mDroneList.add(droneLocation);
        // The marker and its view are created once and then only moved; removePlaneMarker clears
        // both so the next call builds them again.
        if (mDroneMark == null) {
            if (mDroneMarkView == null) {
                mDroneMarkView = ExamUtils.getMarkerNoWordView(mContext, com.jalnevel.module.fly.R.mipmap.drone_marker);
            }
            mDroneMark = ExamUtils.createDroneMark(mContext, mDroneMarkView, mMap, droneLocation);
        } else {
            mDroneMark.setPosition(droneLocation);
        }
        return true;
    }

    /**
     * 添加错误点位
     *
     * @return 添加成功返回true
     */
    public boolean addDronePoint_ErrorPoint(String number, LatLng latLng) {
        if (mMap == null) {
            return false;
        }
        View markerTextView = ExamUtils.getErrorMarkerTextView(mContext, number, 14);
        // Each error point becomes a labelled marker kept in the list for removeMarker_ErrorPoint.
        // The zoom bounce afterwards makes onMapChanged rescale the drawn layers.
        Marker marker = ExamUtils.createErrorPointMark(mContext, markerTextView, mMap, latLng);
        mMarkerList_ErrorPoint.add(marker);
        refreshMapZoom();
        return true;
    }

    /**
     * 清除Marker点位
     */
    public void removeMarker_ErrorPoint() {
        if (mMap == null) {
            return;
        }
        if (mMarkerList_ErrorPoint != null) {
            if (mMarkerList_ErrorPoint.size() > 0) {
                // Every marker in the list is removed from the map.
                for (Marker marker : mMarkerList_ErrorPoint) {
                    mMap.removeMarker(marker);
                }
            }
        }
    }

    /**
     * zoomMapTo19
     */
    public void zoomMapTo19(LatLng latLng) {
        // Centres on latLng at zoom 19.5 while the bearing is left out.
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng)
                .zoom(19.5)
                .build();
        if (mMap == null) {
            return;
        }

        mMap.setCameraPosition(cameraPosition);
    }

    /**
     * 设置中心点和缩放等级
     *
     * @param zoom
     * @param latLng
     */
    public void zoomMap(double zoom, LatLng latLng) {
        // A bearing of 0 turns the map back to north-up.
        zoomMap(zoom, latLng, 0);
    }

    /**
     * 设置中心点和缩放等级
     *
     * @param zoom
     * @param latLng
     * @param bearing
     */
    public void zoomMap(double zoom, LatLng latLng, double bearing) {
        // A null target does nothing. Otherwise the camera jumps straight to the target, bearing
        // and zoom.
        if (latLng == null) {
            return;
        }
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng)
                .bearing(bearing)
                .zoom(zoom)
                .build();
        if (mMap == null) {
            return;
        }

        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * Set zoom
     *
     * @param zoom
     */
    public void zoomMap(double zoom) {
        // Only the zoom is given, so the centre is left as it is.
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .zoom(zoom)
                .build();
        if (mMap == null) {
            return;
        }

        mMap.setCameraPosition(cameraPosition);
    }

    /**
     * setCameraPosition
     *
     * @param latLng
     */
    public void setCameraPosition(LatLng latLng) {
        // Moves the centre without changing zoom or bearing.
        if (latLng != null && mMap != null) {
            mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }
    }

    /**
     * refreshMapZoom
     */
    public void refreshMapZoom() {
        if (mMap != null) {
            // Zooms 0.1 in and then back, so onMapChanged sees a zoom different from mZoom and
            // recomputes every scaled size. The camera ends at its original zoom.
            double zoom = mMap.getCameraPosition().zoom;
            zoomMap(zoom + 0.1);
            zoomMap(zoom);
        }
    }

    /**
     * addMarker
     */
    public void addMarker(int iconRes, LatLng latLng) {
        if (mMap == null) {
            return;
        }
        // The marker is not kept in a field, so removePlaneMarker and removeMarker_ErrorPoint do
        // not remove it.
        ExamUtils.createDroneMark(mContext, iconRes, mMap, latLng);
    }

    public void removeAllLayers() {
        if (mMap == null) {
            return;
        }
        // Removes every fixed id this class draws, whether or not it exists. The circle point
        // sources are kept, and drawCircle reuses them by replacing their data.
        mMap.removeLayer(CENTER_POINT_1_LAYER);
        mMap.removeLayer(CENTER_WARNING_CIRCLE_LEFT_1_LAYER);
        mMap.removeLayer(CENTER_WARNING_CIRCLE_LEFT_2_LAYER);
        mMap.removeLayer(CENTER_POINT_1_IN + LAYER);
        //右圆周
        mMap.removeLayer(CENTER_POINT_2_LAYER);
        mMap.removeLayer(CENTER_WARNING_CIRCLE_RIGHT_1_LAYER);
        mMap.removeLayer(CENTER_WARNING_CIRCLE_RIGHT_2_LAYER);
        mMap.removeLayer(CENTER_POINT_2_IN + LAYER);

        // Only the band layer is removed here; its source stays until drawPolygonField removes it.
        mMap.removeLayer(LAYER_POLYGON_DEV);

        //多边形绘制线 图层
        mMap.removeLayer(LAYER_POLYGON);
        mMap.removeSource(SOURCE_POLYGON);

        mMap.removeLayer(CENTER_CYLINDER_LAYER);
        mMap.removeLayer(CENTER_CYLINDER_ROTATE_15_LAYER);

        //绘制的两点连线下文字
        mMap.removeLayer(LAYER_DISTANCE_TEXT);

        // Labels and their sources are removed together so the next drawText can create the
        // "count" layer anew.
        mMap.removeLayer(LAYER_NUMBER_COUNT);
        //绘制的点
        mMap.removeLayer(LAYER_CENTER_POINT);
        mMap.removeSource(SOURCE_CENTER_POINT);
        mMap.removeSource(LAYER_NUMBER_TEXT_SOURCE);
        mMap.removeSource(LAYER_NUMBER_TEXT_SOURCE + "line");
        mMap.removeSource(SOURCE_DISTANCE_TEXT);
        //绘制的数字文字line
        mMap.removeLayer(LAYER_NUMBER_COUNT2);

        mMap.removeLayer(LAYER_FIELD_LINE);
        mMap.removeSource(SOURCE_FIELD_LINE);
        // The fill source is kept and reused by the next drawFillLayer.
        mMap.removeLayer(ID_FILL_LAYER);

        mMap.removeLayer(LAYER_POLYGON_FENCE);
        mMap.removeSource(SOURCE_POLYGON_FENCE);


        // The suffixed ids are removed from the recorded lists, and each list is then cleared so
        // the next drawing starts empty.
        if (mCommonPolygonSources.size() > 0) {
            //任意多边形
            for (int i = 0; i < mCommonPolygonSources.size(); i++) {
                mMap.removeLayer(LAYER_COMMON_POLYGON + String.valueOf(mCommonPolygonSources.get(i)));
                mMap.removeSource(SOURCE_COMMON_POLYGON + String.valueOf(mCommonPolygonSources.get(i)));
            }
            mCommonPolygonSources.clear();
        }

        if (mNumberTextSources.size() > 0) {
            //绘制的数字文字
            for (int i = 0; i < mNumberTextSources.size(); i++) {
                mMap.removeLayer(LAYER_NUMBER_TEXT + String.valueOf(mNumberTextSources.get(i)));
                mMap.removeSource(LAYER_NUMBER_TEXT_SOURCE + String.valueOf(mNumberTextSources.get(i)));
            }
            mNumberTextSources.clear();
        }

        if (mFieldLineSources.size() > 0) {
            //两点连线
            for (int i = 0; i < mFieldLineSources.size(); i++) {
                mMap.removeLayer(LAYER_FIELD_LINE + String.valueOf(mFieldLineSources.get(i)));
                mMap.removeSource(SOURCE_FIELD_LINE + String.valueOf(mFieldLineSources.get(i)));
            }
            mFieldLineSources.clear();
        }
        if (mLineDevSources.size() > 0) {
            //线偏差
            for (int i = 0; i < mLineDevSources.size(); i++) {
                mMap.removeLayer(LAYER_POLYGON_DEV + String.valueOf(mLineDevSources.get(i)));
                mMap.removeSource(SOURCE_POLYGON_DEV + String.valueOf(mLineDevSources.get(i)));
            }
            mLineDevSources.clear();
        }
        if (mPointDeVSources.size() > 0) {
            //小圆点
            for (int i = 0; i < mPointDeVSources.size(); i++) {
                mMap.removeLayer(LAYER_CENTER_POINT + String.valueOf(mPointDeVSources.get(i)));
                mMap.removeSource(SOURCE_CENTER_POINT + String.valueOf(mPointDeVSources.get(i)));
            }
            mPointDeVSources.clear();
        }
    }

    /**
     * 移除站点自定义图层和数据源
     *
     * @param layerIds  图层id集合
     * @param sourceIds 数据源集合
     */
    public void removeStationCustomLayers(List<String> layerIds, List<String> sourceIds) {
        if (mMap == null) {
            return;
        }

        // All layers are removed before any source, because Mapbox will not remove a source that
        // is still in use.
        for (String id : layerIds) {
            mMap.removeLayer(id);
        }
        for (String id : sourceIds) {
            mMap.removeSource(id);
        }
    }

    /**
     * 移除圆形图层
     */
    public void removeCircleLayer() {
        // Only the two centre outline layers; their sources remain. Needs the map to be ready.
        mMap.removeLayer(CENTER_POINT_1_LAYER);
        mMap.removeLayer(CENTER_POINT_2_LAYER);
    }

    /**
     * 移除无人机点位
     */
    public void removePlaneMarker() {
        if (mDroneMark != null && mMap != null) {
            // The location and view are cleared too, so the next addDronePoint builds a new marker
            // at the new position.
            mMap.removeMarker(mDroneMark);
            mDroneMark = null;
            mDroneLocation = null;
            mDroneMarkView = null;
        }
    }

    /**
     * 清除所有绘制的线
     */
    public void clearDroneLine() {
        // Segment numbers run from 0 to mChangeTypeCount inclusive. Layers, sources and
        // mRecordPoints are cleared, so the next point starts a new track; the segment number is
        // kept.
        for (int i = 0; i <= mChangeTypeCount; i++) {
            if (mMap != null) {
                mMap.removeLayer(DRONE_POINT_LAYER + i);
                mMap.removeLayer(DRONE_LINE_LAYER + i);
                mMap.removeSource(DRONE_POINT_SOURCE + i);
                mMap.removeSource(DRONE_LINE_SOURCE + i);
            }
        }
        // Only the point lists are dropped. The segment counter keeps its value, so the next point
        // continues with the current segment number.
        mRecordPoints.clear();
    }

    /**
     * removeCircleAfterRotate15
     */
    public void removeCircleAfterRotate15() {
        if (mMap == null) {
            return;
        }
        // Only the rotated-circle layer is removed; its source stays for the next
        // drawCircleAfterRotate15.
        mMap.removeLayer(CENTER_CYLINDER_ROTATE_15_LAYER);
    }

    /**
     * removeCircleCylinder
     */
    public void removeCircleCylinder() {
        if (mMap == null) {
            return;
        }
        // Only the third-circle layer is removed; its source stays for the next drawCircleField.
        mMap.removeLayer(CENTER_CYLINDER_LAYER);
    }

    public void onDestroy() {
        // Keeps the drone and error-point markers.
        onDestroy(false);
    }

    /**
     * 生命周期关掉
     */
    public void onDestroy(boolean isStationEnd) {
        Log.e("jss", "onDestroy");
        // Removes the drone layers of every segment from 0 to mChangeTypeCount; their sources and
        // mRecordPoints are left alone.
        for (int i = 0; i <= mChangeTypeCount; i++) {
            if (mMap != null) {
                mMap.removeLayer(DRONE_POINT_LAYER + i);
                mMap.removeLayer(DRONE_LINE_LAYER + i);
            }
        }
        if (mMap != null) {
            mMap.removeLayer(ID_NEW_MAP_LAYER);
            mMap.removeSource(ID_NEW_MAP_SOURSE);
        }
        // Markers are removed only when isStationEnd is true.
        if (isStationEnd) {//站点结束才销毁
            removePlaneMarker();
            removeMarker_ErrorPoint();
        }
    }

    /**
     * Adds nine fixed two-point segments, each as its own source and layer, from
     * "NINE_LINE_SOURCE0" to "NINE_LINE_SOURCE8". Sources are added without checking whether they
     * already exist, so this runs once per map, inside init's try block.
     */
    private void addNineLineLayer() {
        if (mMap == null) {
            return;
        }

        // Define the nine line coordinates
        List<List<LatLng>> lines = new ArrayList<>();
        lines.add(Arrays.asList(new LatLng(21.703816, 121.920583), new LatLng(20.824268, 121.180092)));
        lines.add(Arrays.asList(new LatLng(19.015772, 120.030261), new LatLng(18.015329, 119.478342)));
        lines.add(Arrays.asList(new LatLng(16.032963, 119.055204), new LatLng(15.0162, 119.064403)));
        lines.add(Arrays.asList(new LatLng(11.982879, 118.981615), new LatLng(10.893899, 118.549279)));
        lines.add(Arrays.asList(new LatLng(7.989554, 116.268014), new LatLng(7.145039, 115.568916)));
        lines.add(Arrays.asList(new LatLng(3.752987, 112.882911), new LatLng(3.401752, 111.797471)));
        lines.add(Arrays.asList(new LatLng(5.985887, 108.320382), new LatLng(7.089905, 108.246792)));
        lines.add(Arrays.asList(new LatLng(11.148371, 109.976138), new LatLng(12.23635, 110.325687)));
        lines.add(Arrays.asList(new LatLng(15.150272, 109.884152), new LatLng(16.179145, 109.305787)));

        // Add each line to the map
        for (int i = 0; i < lines.size(); i++) {
            List<LatLng> lineCoordinates = lines.get(i);

            List<Point> pointList = new ArrayList<>();
            for (int j = 0; j < lineCoordinates.size(); j++) {
                 Point point = Point.fromLngLat(lineCoordinates.get(j).getLongitude(), lineCoordinates.get(j).getLatitude());
                 pointList.add(point);
            }

            FeatureCollection featureCollection = FeatureCollection.fromFeatures(new Feature[]{
                Feature.fromGeometry(LineString.fromLngLats(pointList))
            });

            // Create a line source for each line
            GeoJsonSource source = new GeoJsonSource("NINE_LINE_SOURCE" + i);
            // The source is added empty and filled after its layer exists.
            mMap.addSource(source);

            // Create a line layer to display each line
            LineLayer lineLayer = createLineLayer("NINE_LINE_LAYER" + i, "NINE_LINE_SOURCE" + i, 1f, R.color.color_C2BC94);
            mMap.addLayer(lineLayer);

            // Add the line coordinates as the data for the line source
            source.setGeoJson(featureCollection);
        }
    }

    /**
     * 添加线图层
     *
     * @param layerId
     * @param sourceId
     * @param lineWidth
     * @return
     */
    private LineLayer createLineLayer(String layerId, String sourceId, float lineWidth, int lineColor) {
        // Full opacity by default.
        return createLineLayer(layerId, sourceId, lineWidth, lineColor, 1);
    }


    /**
     * Builds a LineLayer with round caps and joins. lineColor is a colour resource id resolved
     * through mContext, and the width is in pixels.
     */
    private LineLayer createLineLayer(String layerId, String sourceId, float lineWidth, int lineColor, float alpha) {
        LineLayer lineLayer = new LineLayer(layerId, sourceId);
        lineLayer.setProperties(
                PropertyFactory.lineCap(LINE_CAP_ROUND),
                PropertyFactory.lineJoin(LINE_JOIN_ROUND),
                PropertyFactory.lineWidth(lineWidth),
                PropertyFactory.lineColor(mContext.getResources().getColor(lineColor)),
                PropertyFactory.lineOpacity(alpha)
        );
        return lineLayer;
    }

    public void shotMap() {
        // The snapshot arrives asynchronously. A null bitmap is ignored; otherwise it is posted
        // with SHOT_MAP_SUCCUESS.
        mMap.snapshot(new MapboxMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap snapshot) {
                if (snapshot == null) {
                    return;
                }
                IEventBus.Companion.postSticky(new EventMsg<>(EventMsg.SHOT_MAP_SUCCUESS, snapshot));
            }
        });
    }

    /**
     * Each tap on the map posts its coordinate as CLICK_MAP_LOCATION and does nothing else here.
     */
    @Override
    public void onMapClick(LatLng point) {
        // 发送地图点击位置事件
        IEventBus.Companion.post(new EventMsg<>(EventMsg.CLICK_MAP_LOCATION,point));
    }
}
