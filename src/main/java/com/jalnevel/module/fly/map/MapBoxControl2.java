/*
 * Draws flight fields, drone markers and drone tracks on a Mapbox map, and keeps on-screen sizes
 * tied to ground distances as the camera zooms. init waits for the map to load, then caches the
 * map with its projection and screen density, adds fixed line layers and a raster layer, and posts
 * a loaded event; most drawing methods check mMap and return early before that. Each field draw
 * stores a MultiFieldEntity under its mapType in mListFieldsMap, and onMapChanged walks that map
 * on every zoom change to resize circle radii and deviation-line widths. Drone methods key
 * markers, last positions and track histories by a drone ID string.
 */
package com.jalnevel.module.fly.map;

import android.app.Activity;
import android.content.Context;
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
import com.mapbox.mapboxsdk.annotations.MarkerViewManager;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Projection;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.RasterLayer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.RasterSource;
import com.mapbox.mapboxsdk.style.sources.TileSet;
import com.jalnevel.module.common.R;
import com.jalnevel.module.common.event.EventMsg;
import com.jalnevel.module.common.utils.IEventBus;
import com.jalnevel.module.fly.bean.EnumFieldType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleOpacity;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleStrokeColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleStrokeOpacity;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleStrokeWidth;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOpacity;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineCap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineJoin;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineOpacity;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textField;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textSize;

/**
 * Registered as the map-change listener inside init's ready callback, so onMapChanged only fires
 * once mMap and the projection exist.
 */
public class MapBoxControl2 implements MapView.OnMapChangedListener {
    private static final String TAG = "MapBoxControl2";

    /**
     * Bases and suffixes for style IDs: a field's source and layer IDs join a base, a suffix and
     * the mapType, so CENTER_POINT_1 + LAYER + 3 gives center_point_1_layer3, and each mapType
     * gets its own set of IDs.
     */
    private static final String LAYER = "_layer";
    private static final String LAYER_POLYGON = "polygon_layer";
    private static final String LAYER_POLYGON_DEV = "polygon_dev_layer";
    private static final String LAYER_COMMON_POLYGON = "common_polygon_layer";
    private static final String LAYER_CENTER_POINT = "center_point_layer";
    private static final String LAYER_TEXT_COUNT = "count";
    private static final String LAYER_FIELD_LINE = "layer_field_line";
    private static final String SOURCE = "_source";
    private static final String SOURCE_POLYGON = "polygon_source";
    private static final String SOURCE_POLYGON_DEV = "polygon_dev_source";
    private static final String SOURCE_CENTER_POINT = "center_point_source";
    private static final String CENTER_POINT_1 = "center_point_1";
    private static final String CENTER_POINT_1_IN = "center_point_1_in";
    private static final String CENTER_POINT_2 = "center_point_2";
    private static final String CENTER_POINT_2_IN = "center_point_2_in";
    private static final String CENTER_CYLINDER = "center_cylinder";
    private static final String CENTER_CYLINDER_ROTATE_15 = "center_cylinder_rotate_15";


    private static final String ID_FILL_LAYER = "id_fill_layer";
    private static final String SOURCE_FILL_LAYER = "source_fill_layer";
    /**
     * Raster source and layer IDs, added in addRasterLayer and removed again in onDestroy.
     */
    private static final String ID_NEW_MAP_SOURSE = "wms-test-source";
    private static final String ID_NEW_MAP_LAYER = "animated_image_layer";

    private static final String SOURCE_NUMBER_TEXT = "number_text_source";
    private static final String SOURCE_FIELD_LINE = "source_field_line";
    private static final String SOURCE_COMMON_POLYGON = "common_polygon_source";


    /**
     * Null until the map finishes loading; most public methods test it and return early.
     */
    private MapboxMap mMap = null;
    private MapView mMapView;
    private MarkerViewManager mMarkerViewManager;
    /**
     * Cached once in initMap; turns LatLng values into screen pixels for every zoom-dependent
     * size.
     */
    private Projection mProjection;
    /**
     * Pixels per dp. Screen distances are divided by it so they come out in the same units as
     * layer sizes.
     */
    private float mDensity;
    private Context mContext;
    /**
     * Zoom seen at the last field draw or map change; onMapChanged skips all resizing while the
     * zoom still equals it.
     */
    private double mZoom = 0;
    /**
     * Latest camera bearing in degrees, updated by onMapChanged and subtracted from the drone
     * course when a marker is rotated.
     */
    private float mBearing = 0;

    /**
     * Points of the current field. For circle fields, index 2 is the camera target and indices 7
     * and 8 are the two circle centers.
     */
    private List<LatLng> mLocationList;
    private LatLng mCenterLatLngLeft;
    private LatLng mCenterLatLngRight;
    private LatLng mPolygonPoint1;
    private LatLng mPolygonPoint2;
    /**
     * Ring edges as fractions of mDefaultRadius; onMapChanged multiplies them by the current
     * screen radius to get pixel sizes.
     */
    private double mOutRadio;
    private double mInRadio;
    private double mPoint3Radio;
    /**
     * Ratios per metre of the first polygon edge; multiplied by that edge's dp length to get the
     * deviation-line width and the dot radius.
     */
    private double mPolygonDevRatio;
    private double mPolygonPointRadiusRatio;
    /**
     * Entity built by the latest draw call; the same object is stored in mListFieldsMap.
     */
    private MultiFieldEntity mMultiFieldEntity;
    private float mUavCourse = 0;

    /**
     * Marker per drone ID. setOnlineUavList fills it with null placeholders, and addDronePoint
     * creates the real marker on the first position.
     */
    private HashMap<String, MarkerView> mDroneMarkMap = new HashMap<>();
    private HashMap<String, View> mDroneMarkViewMap = new HashMap<>();
    private MarkerView mDroneMark;
    private View mDroneMarkView;

    private static final String DRONE_POINT_SOURCE = "drone_point_source";
    private static final String DRONE_POINT_LAYER = "drone_point_layer";
    private static final String DRONE_LINE_LAYER = "drone_line_layer";
    private static final String DRONE_LINE_SOURCE = "drone_line_source";

    /**
     * Half the distance in metres between the two circle centers, set by drawCircleField and used
     * as the base of the ring ratios.
     */
    private double mDefaultRadius = 7.5;
    /**
     * Ring half-width in metres around the circle edge; at 0 the outer and inner ratios are both
     * 1.
     */
    private double mRangeWidth = 0;

    /**
     * Distance in metres turned into mPoint3Radio by dividing by mDefaultRadius.
     */
    private double mDevDistPoint3 = 0;

    /**
     * One drawn field per mapType. A new draw for the same mapType replaces the entry, and
     * removeField deletes it.
     */
    private Map<Integer, MultiFieldEntity> mListFieldsMap = new HashMap<>();

    private int mLastLineColor = R.color.color_1AFA29;
    /**
     * Part of every drone track source and layer ID; onDestroy and clearDroneLine remove layers
     * for each count from 0 up to and including it.
     */
    private int mChangeTypeCount = 0;
    private HashMap<Integer, List<Point>> mRecordPoints = new HashMap<>();
    /**
     * Last reported position per drone, read by drawDroneLine(int, String).
     */
    private HashMap<String, LatLng> mDroneLocationMap = new HashMap<>();
    /**
     * Track history per drone, grown by drawDroneLine and trimmed from the front by
     * removeFirstDronePosition.
     */
    private HashMap<String, List<Point>> mDroneLocationListMap = new HashMap<>();

    /**
     * sources
     */
    private List<Integer> mNumberTextSources = new ArrayList<>();
    private List<Integer> mFieldLineSources = new ArrayList<>();

    /**
     * Stores the context and view. All map setup waits for the async ready callback, because the
     * MapboxMap only exists once that callback runs.
     */
    public void init(Activity mContext, MapView map) {
        this.mContext = mContext;
        this.mMapView = map;
        // Order inside the callback matters. The map and marker manager must be set before the
        // listener and layers use them, and MAP_LOADED is posted last so receivers find the layers
        // and UI settings already in place.
        map.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(MapboxMap mapboxMap) {
                mMap = mapboxMap;
                mMarkerViewManager = mapboxMap.getMarkerViewManager();
                mMapView.addOnMapChangedListener(MapBoxControl2.this);
                addNineLineLayer();
                addRasterLayer();
                initMap();
                IEventBus.Companion.post(new EventMsg<>(EventMsg.MAP_LOADED));

            }
        });
    }

    /**
     * Adds a 256-pixel tiled raster source, reusing one that already has the same ID, plus a
     * raster layer that reads from it.
     */
    private void addRasterLayer() {

        TileSet tileSet = new TileSet("tileset", "https://tiles.example:17083/tms/s/{z}/{x}/{y}");
        RasterSource rasterSource = new RasterSource(ID_NEW_MAP_SOURSE,
                tileSet, 256);
        // If the source doesn't already exist in the style, add it
        if (mMap.getSource(ID_NEW_MAP_SOURSE) == null) {
            mMap.addSource(rasterSource);
        }
        RasterLayer rasterLayer = new RasterLayer(ID_NEW_MAP_LAYER, ID_NEW_MAP_SOURSE);
        mMap.addLayer(rasterLayer);
    }

    /**
     * Turns the camera so the line between the two circle centers lies in a fixed screen
     * direction. The bearing is first reset to 0, then MapUtil.getRadius, given the map, measures
     * the angle between the centers. The camera then centers on field point 2 at zoom 19.5. Does
     * nothing until a circle field has been drawn.
     */
    public void rotation() {
        if (mCenterLatLngLeft == null || mCenterLatLngRight == null) {
            return;
        }
        //先重置大地坐标系
        mMap.moveCamera(CameraUpdateFactory
                .newCameraPosition(new CameraPosition.Builder().bearing(0).build()));

        //再旋转
        double angle = 270 + (float) MapUtil.getRadius(mMap, mCenterLatLngLeft, mCenterLatLngRight);
        // Bearing is 270 plus the measured angle, so an angle of 30 gives 300.
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(mLocationList.get(2))
                .bearing(angle)
                .zoom(19.5)
                .build();
        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * Must run after mMap is set. Caches the projection and density that every later size
     * calculation uses.
     */
    private void initMap() {
        mProjection = mMap.getProjection();
        mDensity = mContext.getResources().getDisplayMetrics().density;

        //设置指北针
        UiSettings uiSettings = mMap.getUiSettings();
        // The compass is hidden, but its image, corner and margins are still configured.
        uiSettings.setCompassEnabled(false);
        uiSettings.setCompassFadeFacingNorth(false);
        uiSettings.setCompassImage(mContext.getDrawable(com.jalnevel.module.fly.R.drawable.map_compass));
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setLogoEnabled(false);
        uiSettings.setAttributionEnabled(false);
        uiSettings.setCompassGravity(Gravity.BOTTOM | Gravity.RIGHT);
        uiSettings.setCompassMargins(0, 0, 0, 80);
    }


    /**
     * Draws two touching circles from a list of at least nine points. Indices 7 and 8 are the
     * centers, every point gets a red dot, and all but the last two entries get number labels.
     * Each circle's screen radius is half the screen distance between the centers, so the circles
     * meet at the midpoint. mLocationList and a new entity are assigned before the null checks, so
     * they change even when nothing is drawn.
     */
    public void drawCircleField(final List<LatLng> locationList, boolean camera, int mapType) {
        this.mLocationList = locationList;
        this.mMultiFieldEntity = new MultiFieldEntity();

        if (mMap == null) {
            return;
        }
        if (locationList == null) {
            return;
        }
        removeAllLayers();
        List<Point> points = new ArrayList<>();
        for (int i = 0; i < locationList.size(); i++) {
            points.add(Point.fromLngLat(locationList.get(i).getLongitude(), locationList.get(i).getLatitude()));
        }
        // The two circle centers are kept both in fields (for rotation) and in the entity (for
        // onMapChanged).
        mCenterLatLngLeft = locationList.get(7);
        mMultiFieldEntity.setCenterLatLngLeft(locationList.get(7));
        mCenterLatLngRight = locationList.get(8);
        mMultiFieldEntity.setCenterLatLngRight(locationList.get(8));
        // In metres: centers 15 m apart give 7.5.
        mDefaultRadius = (locationList.get(7).distanceTo(locationList.get(8))) / 2;
        mMultiFieldEntity.setDefaultRadius(mDefaultRadius);
        // With mRangeWidth 2 and mDefaultRadius 10, outer is (2+10)/10 = 1.2 and inner is
        // (10-2)/10 = 0.8, so the ring spans 0.4 of the screen radius.
        mOutRadio = (mRangeWidth + mDefaultRadius) / mDefaultRadius;
        mMultiFieldEntity.setOutRadio(mOutRadio);

        mInRadio = (mDefaultRadius - mRangeWidth) / mDefaultRadius;
        mMultiFieldEntity.setInRadio(mInRadio);

        mPoint3Radio = mDevDistPoint3 / mDefaultRadius;
        mMultiFieldEntity.setPoint3Radio(mPoint3Radio);
        mMultiFieldEntity.setFieldType(EnumFieldType.CIRCLE.getType());
        // Replaces any field already stored under this mapType, so onMapChanged resizes only the
        // latest one.
        mListFieldsMap.put(mapType, mMultiFieldEntity);


        // Screen radius in dp: centers 300 px apart at density 3 give 300 / 2 / 3 = 50.
        double radius = MapUtil.getDistance(mProjection.toScreenLocation(locationList.get(7)),
                mProjection.toScreenLocation(locationList.get(8))) / (double) 2 / mDensity;
        // Records the zoom so onMapChanged waits for a real change. Each center then gets a
        // red-edged outer circle and an inner circle whose stroke, radius × (outer − inner) wide,
        // covers the ring; both circles of one center share a source holding that point.
        mZoom = mMap.getCameraPosition().zoom;

        //画圆形布控区域
        //1、画外圈边线
        drawCircle(CENTER_POINT_1 + SOURCE + mapType, CENTER_POINT_1 + LAYER + mapType, locationList.get(7), radius, 0.4f, R.color.transparent, 1, R.color.color_FF0000, 1);
        //2、画辅助圈
        drawCircle(CENTER_POINT_1 + SOURCE + mapType, CENTER_POINT_1_IN + LAYER + mapType, locationList.get(7), radius * mInRadio, 0.4f, R.color.transparent, (float) (radius * (mOutRadio - mInRadio)), R.color.color_e6ffffff, 0.3f);
        //1、画外圈边线
        drawCircle(CENTER_POINT_2 + SOURCE + mapType, CENTER_POINT_2 + LAYER + mapType, locationList.get(8), radius, 0.4f, R.color.transparent, 1, R.color.color_FF0000, 1);
        //2、画辅助圈
        drawCircle(CENTER_POINT_2 + SOURCE + mapType, CENTER_POINT_2_IN + LAYER + mapType, locationList.get(8), radius * mInRadio, 0.4f, R.color.transparent, (float) (radius * (mOutRadio - mInRadio)), R.color.color_e6ffffff, 0.3f);


        //布控点
        drawPoints(SOURCE_CENTER_POINT + mapType, LAYER_CENTER_POINT + mapType, points, R.color.color_FF0000, 2f, 1f);

        //绘制计数
        drawText(SOURCE_NUMBER_TEXT + mapType, LAYER_TEXT_COUNT + mapType, locationList, false);


        // Camera centers on field point 2 at zoom 19.5.
        if (camera) {
            zoomMapTo19(locationList.get(2));
        }

    }


    /**
     * Draws a closed outline, a deviation line over the same outline, vertex numbers and vertex
     * dots. Needs at least two vertices, because the first edge's length scales the deviation
     * width. Does nothing while the map is not ready.
     */
    public void drawPolygonField(List<LatLng> latLngList, boolean isCamera, int mapType) {
        this.mMultiFieldEntity = new MultiFieldEntity();
        if (mMap != null) {
            mZoom = mMap.getCameraPosition().zoom;

            // Closes the ring by appending the first vertex, so A,B,C becomes A,B,C,A. drawText is
            // told it is a polygon so it skips the closing copy.
            mLocationList = new ArrayList<>();
            mLocationList.addAll(latLngList);
            mLocationList.add(latLngList.get(0));

            mPolygonPoint1 = latLngList.get(0);
            mMultiFieldEntity.setPolygonPoint1(latLngList.get(0));
            mPolygonPoint2 = latLngList.get(1);
            mMultiFieldEntity.setPolygonPoint2(latLngList.get(1));

            //偏差线的像素
            double devLinePixels = MapUtil.getDistance(mProjection.toScreenLocation(latLngList.get(0)),
                    mProjection.toScreenLocation(latLngList.get(1))) / (double) mDensity;

            //偏差线和距离的比例
            double distance = latLngList.get(0).distanceTo(latLngList.get(1));
            // The ratios are stored in the entity so onMapChanged can rescale the width later from
            // the first edge's current dp length.
            mPolygonDevRatio = (double) 0 / distance;
            mMultiFieldEntity.setPolygonDevRatio(mPolygonDevRatio);
            mPolygonPointRadiusRatio = (double) 0 / distance;
            mMultiFieldEntity.setPolygonPointRadiusRatio(mPolygonPointRadiusRatio);

            mMultiFieldEntity.setFieldType(EnumFieldType.POLYGON.getType());
            mListFieldsMap.put(mapType, mMultiFieldEntity);

            List<Point> points = new ArrayList<>();
            for (int i = 0; i < mLocationList.size(); i++) {
                points.add(Point.fromLngLat(mLocationList.get(i).getLongitude(), mLocationList.get(i).getLatitude()));
            }

            //1、先画边线
            FeatureCollection featureCollection = FeatureCollection.fromFeatures(new Feature[]{Feature.fromGeometry(LineString.fromLngLats(points))});
            // An existing source is reused, so redrawing only replaces its data.
            GeoJsonSource source = (GeoJsonSource) mMap.getSource(SOURCE_POLYGON + mapType);
            if (source == null) {
                source = new GeoJsonSource(SOURCE_POLYGON + mapType, featureCollection);
                mMap.addSource(source);
            } else {
                source.setGeoJson(featureCollection);
            }
            // Solid 1-wide red outline with round caps and joins.
            LineLayer lineLayer = new LineLayer(LAYER_POLYGON + mapType, SOURCE_POLYGON + mapType);
            lineLayer.setProperties(
                    lineCap(Property.LINE_CAP_ROUND),
                    lineJoin(Property.LINE_JOIN_ROUND),
                    //设置线宽
                    lineWidth(1f),
                    //设置线颜色
                    lineColor(mContext.getResources().
                            getColor(R.color.color_FF0000)));
            mMap.addLayer(lineLayer);

            //2、画辅助线
            GeoJsonSource source1 = (GeoJsonSource) mMap.getSource(SOURCE_POLYGON_DEV + mapType);
            // The deviation line gets its own source holding the same outline data, so its width
            // can be changed apart from the outline.
            if (source1 == null) {
                source1 = new GeoJsonSource(SOURCE_POLYGON_DEV + mapType, featureCollection);
                mMap.addSource(source1);
            } else {
                source1.setGeoJson(featureCollection);
            }
            // Width is the first edge's dp length times mPolygonDevRatio, drawn as a faint light
            // line at 0.3 opacity.
            LineLayer lineLayer1 = createLineLayer(LAYER_POLYGON_DEV + mapType, SOURCE_POLYGON_DEV + mapType, (float) (devLinePixels * mPolygonDevRatio), R.color.color_e6ffffff, 0.3f);
            mMap.addLayer(lineLayer1);
            //绘制计数
            drawText(SOURCE_NUMBER_TEXT + mapType, LAYER_TEXT_COUNT + mapType, mLocationList, true);

            //绘制布控点
            drawPoints(SOURCE_CENTER_POINT + mapType, LAYER_CENTER_POINT + mapType, points.subList(0, points.size()), R.color.color_e6ffffff, (float) (devLinePixels * mPolygonPointRadiusRatio), 0.3f);

            // Camera centers on MapUtil's center of the original vertices, without the closing
            // copy, at zoom 18.5.
            if (isCamera) {
                //执行相机移动
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(MapUtil.getCenterPointFromListOfLatlng(latLngList))
                        .zoom(18.5)
                        .build();

                if (mMap == null) {
                    return;
                }
                mMap.setCameraPosition(cameraPosition);
            }
        }
    }

    /**
     * Removes the layers of one field type for a mapType. Sources stay in the style, so a later
     * draw reuses them through setGeoJson. POLICE is handled like a circle field. The
     * mListFieldsMap entry is dropped for every type, even an unmatched one, so onMapChanged stops
     * resizing it. Needs a ready map.
     */
    public void removeField(String type, int mapType) {
        if (type.equals(EnumFieldType.CIRCLE.getType()) || type.equals(EnumFieldType.POLICE.getType())) {
            mMap.removeLayer(CENTER_POINT_1 + LAYER + mapType);
            mMap.removeLayer(CENTER_POINT_1_IN + LAYER + mapType);
            mMap.removeLayer(CENTER_POINT_2 + LAYER + mapType);
            mMap.removeLayer(CENTER_POINT_2_IN + LAYER + mapType);
            mMap.removeLayer(LAYER_CENTER_POINT + mapType);
            mMap.removeLayer(LAYER_TEXT_COUNT + mapType);
        } else if (type.equals(EnumFieldType.POLYGON.getType())) {
            mMap.removeLayer(LAYER_POLYGON + mapType);
            mMap.removeLayer(LAYER_POLYGON_DEV + mapType);
            mMap.removeLayer(LAYER_CENTER_POINT + mapType);
            mMap.removeLayer(LAYER_TEXT_COUNT + mapType);
        } else if (type.equals(EnumFieldType.FIX_WING.getType())) {
            mMap.removeLayer(ID_FILL_LAYER + mapType);
            mMap.removeLayer(LAYER_COMMON_POLYGON + mapType);
            mMap.removeLayer(LAYER_FIELD_LINE + mapType);
            mMap.removeLayer(LAYER_TEXT_COUNT + mapType);
        }
        mListFieldsMap.remove(mapType);
    }

    /**
     * Takes each drone marker off the map but keeps the entries in mDroneMarkMap; null
     * placeholders are skipped.
     */
    public void removePlaneMarker() {
        if (mDroneMarkMap.size() != 0) {
            for (String id : mDroneMarkMap.keySet()) {
                if (mDroneMarkMap.get(id) != null && mMap != null) {
                    mMap.removeMarker(mDroneMarkMap.get(id));
                }
            }
        }
    }

    /**
     * 绘制文案
     *
     * @param countLocations 坐标集合
     * @param isPolygon      是否是封闭图形，四边型、三角形
     */
    private void drawText(String sourceName, String layerName, List<LatLng> countLocations, boolean isPolygon) {
        // Builds one labelled point per entry. Polygons stop before the last entry (the closing
        // copy) and circles stop before the last two (the centers), so a nine-point circle list
        // gets labels 1 to 7.
        List<Feature> features = new ArrayList<>();
        LatLng latLng;
        int mLimit;
        if (isPolygon) {
            mLimit = countLocations.size() - 1;
        } else {
            mLimit = countLocations.size() - 2;
        }
        for (int i = 0; i < mLimit; i++) {
            JsonObject properties = new JsonObject();
            latLng = countLocations.get(i);
            //可重叠文字显示（如：1，6），两个圈的中心点坐标重合
            String mStrContent = (i + 1) + "";
            //查重
            for (int k = i + 1; k < mLimit; k++) {
                // Coordinates must match exactly. If points 1 and 6 coincide, point 1 is labelled
                // 1、6, and point 6 still gets its own label 6 at the same spot.
                if (latLng.getLongitude() == (countLocations.get(k).getLongitude())) {
                    if (latLng.getLatitude() == (countLocations.get(k).getLatitude())) {
                        mStrContent = mStrContent.concat("、" + (k + 1));
                    }
                }
            }
            // The title property is what textField("{title}") below shows.
            properties.addProperty("title", mStrContent);//设置需要展示出来的文字
            features.add(Feature.fromGeometry(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()), properties));
        }
        FeatureCollection featureCollection = FeatureCollection.fromFeatures(features);
        GeoJsonSource source = (GeoJsonSource) mMap.getSource(sourceName);
        if (source == null) {
            source = new GeoJsonSource(sourceName, featureCollection);
            mMap.addSource(source);
        } else {
            source.setGeoJson(featureCollection);
        }
        // A new symbol layer is added under layerName on each call; removeField takes it away by
        // the same name.
        SymbolLayer mNumLabelLayer = new SymbolLayer(layerName,
                sourceName);//这个sourceName是上面添加的，layerName是我们需要展示出来的层
        mNumLabelLayer.setProperties(
                textField("{title}"),
                textSize(12f),
                textColor(mContext.getResources().getColor(R.color.white)));
        mMap.addLayer(mNumLabelLayer);
    }


    /**
     * Draws one circle centered on latLng, with its radius in screen units and the source reused
     * when present. Stroke properties are only set for a positive strokeWidth, so a zero ring
     * width leaves the circle with no stroke.
     */
    private void drawCircle(String source, String layer, LatLng latLng, double radius, double transparent, int color, float strokeWidth, int strokeColor, double strokeTransparent) {
        if (mMap == null) {
            return;
        }
        Point point = Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());
        GeoJsonSource geoJsonSource = (GeoJsonSource) mMap.getSource(source);
        if (geoJsonSource == null) {
            geoJsonSource = new GeoJsonSource(source, point);
            mMap.addSource(geoJsonSource);
        } else {
            geoJsonSource.setGeoJson(point);
        }
        CircleLayer layerCircle = new CircleLayer(layer, source);
        layerCircle.setProperties(
                PropertyFactory.circleRadius((float) radius),
                circleOpacity((float) transparent),
                circleColor(mContext.getResources().getColor(color)));
        if (strokeWidth > 0) {
            layerCircle.setProperties(
                    circleStrokeWidth(strokeWidth),
                    circleStrokeOpacity((float) strokeTransparent),
                    circleStrokeColor(mContext.getResources().getColor(strokeColor))
            );
        }
        mMap.addLayer(layerCircle);
    }


    /**
     * Stores the course, then rotates that drone's marker against the current map bearing.
     */
    public void setDroneRotation(float uavCourse, String droneID) {
        this.mUavCourse = uavCourse;
        setDroneRotationbyMap(mUavCourse, mBearing, droneID);
    }

    /**
     * Rotation is the stored course minus the bearing: course 90 on a map with bearing 30 gives
     * 60, so the icon follows the course on the turned map. Drones without a marker yet are
     * ignored.
     */
    public void setDroneRotationbyMap(float uavCourse, float mBearing, String droneID) {
        if (mDroneMarkMap.get(droneID) != null) {
            mDroneMarkMap.get(droneID).setRotation(mUavCourse - mBearing);
        }

    }

    /**
     * Extends the drone's track with its last stored position, so the line grows even without a
     * new fix.
     */
    public void drawDroneLine(int color, String droneID) {
        drawDroneLine(mDroneLocationMap.get(droneID), color, droneID);
    }

    /**
     * Appends a position to the drone's history and redraws. Null positions and exact (0,0)
     * positions are dropped.
     */
    public void drawDroneLine(LatLng point, int color, String droneID) {
        if (point == null) {
            return;
        }

        if (point.getLongitude() == 0 && point.getLatitude() == 0) {
            return;
        }
        // The history list is created on the drone's first position.
        if (mDroneLocationListMap.get(droneID) == null) {
            List<Point> pointList = new ArrayList<>();
            pointList.add(Point.fromLngLat(point.getLongitude(), point.getLatitude()));
            mDroneLocationListMap.put(droneID, pointList);
        } else {
            mDroneLocationListMap.get(droneID).add(Point.fromLngLat(point.getLongitude(), point.getLatitude()));
        }

        drawDroneLine(mDroneLocationListMap.get(droneID), color, droneID);
    }

    /**
     * Needs two points to form a line. The source and its 1.5-wide layer are created together on
     * first use, so lineColor only counts then; later calls just replace the line data.
     */
    public void drawDroneLine(final List<Point> droneLocations, int lineColor, String droneID) {
        if (droneLocations.size() < 2) {
            return;
        }

        FeatureCollection featureCollection = FeatureCollection.fromFeatures(new Feature[]{Feature.fromGeometry(
                LineString.fromLngLats(droneLocations))});
        GeoJsonSource source = (GeoJsonSource) mMap.getSource(droneID + DRONE_LINE_SOURCE + mChangeTypeCount);
        if (source == null) {
            source = new GeoJsonSource(droneID + DRONE_LINE_SOURCE + mChangeTypeCount);
            mMap.addSource(source);

            LineLayer lineLayer = createLineLayer(droneID + DRONE_LINE_LAYER + mChangeTypeCount, droneID + DRONE_LINE_SOURCE + mChangeTypeCount, 1.5f, lineColor);
            mMap.addLayer(lineLayer);

        } else {
            Log.i(TAG, "DrawLine source != null:");

        }
        // Data is set in both branches, because a newly created source starts empty.
        source.setGeoJson(featureCollection);

    }

    /**
     * Drops the oldest point of the drone's track; the next redraw shows the shorter line. The
     * drone must already have a history list.
     */
    public void removeFirstDronePosition(String droneID) {
        if (!mDroneLocationListMap.get(droneID).isEmpty()) {
            mDroneLocationListMap.get(droneID).remove(0);

        }
    }

    /**
     * Labels each point with textPrefix plus its 1-based index (C1 and C2 for the fix-wing line)
     * and draws a line through the non-null points. The label layer uses LAYER_TEXT_COUNT +
     * mapType, the same ID drawText uses, so removeField's FIX_WING branch removes it.
     */
    public void drawLine(final List<LatLng> pointList, int color, String textPrefix, int mapType) {
        if (mMap == null) {
            return;
        }

        List<Feature> features = new ArrayList<>();
        for (int i = 0; i < pointList.size(); i++) {
            JsonObject properties = new JsonObject();
            properties.addProperty("title", textPrefix + (i + 1));//设置需要展示出来的文字
            features.add(Feature.fromGeometry(Point.fromLngLat(pointList.get(i).getLongitude(), pointList.get(i).getLatitude()), properties));
        }

        FeatureCollection featureCollection = FeatureCollection.fromFeatures(features);
        // The source ID adds "line" so it differs from drawText's label source for the same
        // mapType.
        GeoJsonSource source = (GeoJsonSource) mMap.getSource(SOURCE_NUMBER_TEXT + "line" + mapType);
        if (source == null) {
            source = new GeoJsonSource(SOURCE_NUMBER_TEXT + "line" + mapType, featureCollection);
            mMap.addSource(source);
        } else {
            source.setGeoJson(featureCollection);

        }


        SymbolLayer mNumLabelLayer = new SymbolLayer(LAYER_TEXT_COUNT + mapType,
                SOURCE_NUMBER_TEXT + "line" + mapType);
        mNumLabelLayer.setProperties(
                textField("{title}"),
                textSize(12f),
                textColor(mContext.getResources().getColor(R.color.white)));
        mMap.addLayer(mNumLabelLayer);


        // Null points are left out of the line geometry.
        List<Point> points = new ArrayList<>();
        for (int i = 0; i < pointList.size(); i++) {
            if (pointList.get(i) == null) {
                continue;
            }
            points.add(Point.fromLngLat(pointList.get(i).getLongitude(), pointList.get(i).getLatitude()));
        }


        FeatureCollection featureCollection1 = FeatureCollection.fromFeatures(new Feature[]{Feature.fromGeometry(LineString.fromLngLats(points))});


        GeoJsonSource source1 = (GeoJsonSource) mMap.getSource(SOURCE_FIELD_LINE + mapType);
        if (source1 == null) {
            source1 = new GeoJsonSource(SOURCE_FIELD_LINE + mapType, featureCollection1);
            mMap.addSource(source1);
        } else {
            Log.i(TAG, "DrawLine source != null:");
            source1.setGeoJson(featureCollection1);

        }

        // Line width 1 in the caller's color, over the field-line source.
        LineLayer lineLayer = createLineLayer(LAYER_FIELD_LINE + mapType, SOURCE_FIELD_LINE + mapType, 1f, color);
        mMap.addLayer(lineLayer);
    }

    /**
     * Draws a red closed outline for a non-empty point list. The first point is appended only when
     * first and last differ, so A,B,C,D becomes A,B,C,D,A, while A,B,C,A is left as is.
     */
    public void drawPolygon(List<LatLng> pointList, int mapType) {
        if (mMap == null) {
            return;
        }

        List<LatLng> newPointList = new ArrayList<>();
        newPointList.addAll(pointList);
        if (newPointList.get(0).getLatitude() != newPointList.get(newPointList.size() - 1).getLatitude() || newPointList.get(0).getLongitude() != newPointList.get(newPointList.size() - 1).getLongitude()) {
            newPointList.add(newPointList.get(0));
        }

        List<Point> points = new ArrayList<>();
        for (int i = 0; i < newPointList.size(); i++) {
            if (newPointList.get(i) == null) {
                continue;
            }
            points.add(Point.fromLngLat(newPointList.get(i).getLongitude(), newPointList.get(i).getLatitude()));
        }


        //画闭合边线
        FeatureCollection featureCollection1 = FeatureCollection.fromFeatures(new Feature[]{Feature.fromGeometry(LineString.fromLngLats(points))});


        GeoJsonSource source1 = (GeoJsonSource) mMap.getSource(SOURCE_COMMON_POLYGON + mapType);
        if (source1 == null) {
            source1 = new GeoJsonSource(SOURCE_COMMON_POLYGON + mapType, featureCollection1);
            mMap.addSource(source1);
        } else {
            Log.i(TAG, "DrawLine source != null:");
            source1.setGeoJson(featureCollection1);

        }

        LineLayer lineLayer = createLineLayer(LAYER_COMMON_POLYGON + mapType, SOURCE_COMMON_POLYGON + mapType, 1f, R.color.color_FF0000);
        mMap.addLayer(lineLayer);
    }

    /**
     * Fills the area inside the points at 0.4 opacity, closing the ring the same way drawPolygon
     * does.
     */
    private void drawFillLayer(List<LatLng> pointList, String source_Name, String layer_Name) {
        List<LatLng> newPointList = new ArrayList<>();
        newPointList.addAll(pointList);
        if (newPointList.get(0).getLatitude() != newPointList.get(newPointList.size() - 1).getLatitude() || newPointList.get(0).getLongitude() != newPointList.get(newPointList.size() - 1).getLongitude()) {
            newPointList.add(newPointList.get(0));
        }

        List<Point> points = new ArrayList<>();
        for (int i = 0; i < newPointList.size(); i++) {
            if (newPointList.get(i) == null) {
                continue;
            }
            points.add(Point.fromLngLat(newPointList.get(i).getLongitude(), newPointList.get(i).getLatitude()));
        }
        // Polygon.fromLngLats takes a list of rings, so the single closed ring becomes the outer
        // boundary.
        List<List<Point>> Points = new ArrayList<>();
        Points.add(points);

        //填充区域
        FeatureCollection featureCollection = FeatureCollection.fromFeatures(new Feature[]{Feature.fromGeometry(Polygon.fromLngLats(Points))});


        GeoJsonSource source = (GeoJsonSource) mMap.getSource(source_Name);
        if (source == null) {
            source = new GeoJsonSource(source_Name, featureCollection);
            mMap.addSource(source);
        } else {
            source.setGeoJson(featureCollection);

        }
        FillLayer fillLayer = new FillLayer(layer_Name, source_Name);
        fillLayer.setProperties(fillColor(mContext.getResources().getColor(R.color.color_e6ffffff)), fillOpacity(0.4f));
        mMap.addLayer(fillLayer);
    }

    /**
     * Expects at least ten points: 0–3 the filled area, 4–7 the outlined area, and 8–9 the line
     * labelled C1 and C2. Shorter lists draw nothing, and the map must be ready. The entity stores
     * only the type, because these shapes keep fixed widths when zooming.
     */
    public void drawFixWingField(List<LatLng> pointList, LatLng MarkPointLatLng, boolean isCamera, int mapType) {
        if (mMap == null) {
            return;
        }
        removeAllLayers();

        if (pointList.size() < 10) {
            return;
        }
        this.mLocationList = pointList;
        this.mMultiFieldEntity = new MultiFieldEntity();
        mMultiFieldEntity.setFieldType(EnumFieldType.FIX_WING.getType());
        mListFieldsMap.put(mapType, mMultiFieldEntity);


//        绘制飞机场
        drawFillLayer(pointList.subList(0, 4), SOURCE_FILL_LAYER + mapType, ID_FILL_LAYER + mapType);

//        绘制设备区域
        drawPolygon(pointList.subList(4, 8), mapType);

//        绘制起降线
        drawLine(pointList.subList(8, 10), R.color.color_FF0000, "C", mapType);


        //5、在此判断一下1红点在机场的方向，true为顺时针
        boolean clockwise = MapUtil.c1_clockwise(pointList.get(8), pointList.get(9), MarkPointLatLng);

        //6、判断出点1与点2，点1在点2的顺时针方向
        LatLng newLine1, newLine2;
        // Orders the two line ends by MapUtil.c1_clockwise relative to MarkPointLatLng, so the
        // bearing below does not depend on which order points 8 and 9 were given in.
        if (clockwise) {
            newLine1 = pointList.get(8);
            newLine2 = pointList.get(9);
        } else {
            newLine2 = pointList.get(8);
            newLine1 = pointList.get(9);
        }

        // Camera centers on MarkPointLatLng at zoom 18 with bearing 270 plus MapUtil.getAngle of
        // the ordered ends; an angle of 45 gives 315.
        if (isCamera) {
            //执行相机移动
            zoomMap(18, MarkPointLatLng, 270 + MapUtil.getAngle(new LatLngEarth(newLine1.getLongitude(), newLine1.getLatitude()), new LatLngEarth(newLine2.getLongitude(), newLine2.getLatitude())));
        }


    }

    public void removeAllLayers() {
    }

    /**
     * Draws all points as one MultiPoint feature in a circle layer. The layer, with its radius,
     * color and opacity, is made only when the source is first created, so later calls move the
     * points but keep the first style. Null or empty lists do nothing.
     */
    private void drawPoints(String sourceName, String layerName, List<Point> points, int colorStr, float radius, float opacity) {
        if (points == null || points.size() == 0) {
            return;
        }

        if (mMap == null) {
            return;
        }
        GeoJsonSource circleGeoJsonSource = (GeoJsonSource) mMap.getSource(sourceName);
        FeatureCollection featureCollection = FeatureCollection.fromFeatures(new Feature[]{
                Feature.fromGeometry(MultiPoint.fromLngLats(points))
        });
        if (circleGeoJsonSource == null) {
            circleGeoJsonSource = new GeoJsonSource(sourceName);
            mMap.addSource(circleGeoJsonSource);

            CircleLayer entityLayer = new CircleLayer(layerName, sourceName);
            entityLayer.setProperties(
                    PropertyFactory.circleRadius(radius),
                    circleColor(mContext.getResources().getColor(colorStr)),
                    circleOpacity(opacity));
            mMap.addLayer(entityLayer);
        }
        // Data is set after the layer in both cases, because a new source starts empty.
        circleGeoJsonSource.setGeoJson(featureCollection);

    }

    @Override
    public void onMapChanged(int i) {
        if (mMap == null || mProjection == null) {
            return;
        }
        double zoom = mMap.getCameraPosition().zoom;
        double bearing = mMap.getCameraPosition().bearing;
        // The bearing is stored even when the zoom is unchanged, so drone rotation stays current.
        if (bearing != mBearing) {
            mBearing = (float) bearing;
        }
        // Pan-only changes stop here, because projected distances only change with zoom.
        if (mZoom == zoom) {
            return;
        }
        mZoom = zoom;
        for (Map.Entry<Integer, MultiFieldEntity> entry : mListFieldsMap.entrySet()) {
            int mapType = entry.getKey();
            MultiFieldEntity multiFieldEntity = entry.getValue();
            // Same formula as drawCircleField (half the centers' pixel distance over density), so
            // the circles keep touching at any zoom. The inner stroke is rescaled by the stored
            // ratios.
            if (multiFieldEntity.getFieldType().equals(EnumFieldType.CIRCLE.getType()) || multiFieldEntity.getFieldType().equals(EnumFieldType.POLICE.getType())) {
                double radius = MapUtil.getDistance(mProjection.toScreenLocation(multiFieldEntity.getCenterLatLngLeft()),
                        mProjection.toScreenLocation(multiFieldEntity.getCenterLatLngRight())) / (double) 2 / mDensity;
                //1、更新外圈半径
                mMap.getLayer(CENTER_POINT_1 + LAYER + mapType).setProperties(
                        PropertyFactory.circleRadius((float) radius));
                //2、更新内圈辅助线
                mMap.getLayer(CENTER_POINT_1_IN + LAYER + mapType).setProperties(
                        PropertyFactory.circleRadius((float) (radius * multiFieldEntity.getInRadio())),
                        circleStrokeWidth((float) (radius * (multiFieldEntity.getOutRadio() - multiFieldEntity.getInRadio())))
                );

                //1、更新外圈半径
                mMap.getLayer(CENTER_POINT_2 + LAYER + mapType).setProperties(
                        PropertyFactory.circleRadius((float) radius));
                //2、更新内圈辅助线
                mMap.getLayer(CENTER_POINT_2_IN + LAYER + mapType).setProperties(
                        PropertyFactory.circleRadius((float) (radius * multiFieldEntity.getInRadio())),
                        circleStrokeWidth((float) (radius * (multiFieldEntity.getOutRadio() - multiFieldEntity.getInRadio()))));
            } else if (multiFieldEntity.getFieldType().equals(EnumFieldType.POLYGON.getType())) {
                //偏差线的像素
                double radius = MapUtil.getDistance(mProjection.toScreenLocation(multiFieldEntity.getPolygonPoint1()),
                        mProjection.toScreenLocation(multiFieldEntity.getPolygonPoint2())) / (double) mDensity;
                // Deviation width is the first edge's dp length times the stored ratio; 120 dp
                // with a ratio of 0.05 gives 6. Fix-wing fields keep fixed widths and are not
                // touched.
                mMap.getLayer(LAYER_POLYGON_DEV + mapType).setProperties(
                        PropertyFactory.lineWidth((float) (radius * multiFieldEntity.getPolygonDevRatio()))
                );
            }
        }
    }


    /**
     * Replaces the set of online drones. Old markers leave the map, then each ID gets null
     * placeholders so addDronePoint builds its view and marker on the next position. Duplicate IDs
     * collapse into one entry.
     */
    public void setOnlineUavList(List<String> droneIDList) {
        removePlaneMarker();

        mDroneMarkMap.clear();
        mDroneMarkViewMap.clear();
        for (String droneID : droneIDList) {
            mDroneMarkMap.put(droneID, null);
            mDroneMarkViewMap.put(droneID, null);
        }
    }

    //实现如下，LatLng类型标记点
    public boolean addDronePoint(LatLng point, String droneID) {
        // Stores the position for drawDroneLine and moves the drone's marker, building it first
        // when missing. Returns false only when the map is not ready, and works for IDs never
        // passed to setOnlineUavList.
        if (mMap == null) {
            return false;
        }
        mDroneLocationMap.put(droneID, point);

        if (mDroneMarkMap.get(droneID) == null) {
            // An existing marker view is reused; a new one is only inflated when none is stored.
            if (mDroneMarkViewMap.get(droneID) == null) {
                mDroneMarkViewMap.put(droneID, ExamUtils.getMarkerNoWordView(mContext, com.jalnevel.module.fly.R.mipmap.drone_marker));
            }
            mDroneMarkMap.put(droneID, ExamUtils.createDroneMark(mContext, mDroneMarkViewMap.get(droneID), mMap, point));
            // The snippet carries the drone ID, which the click handler posts.
            mDroneMarkMap.get(droneID).setSnippet(droneID);
            // 设置marker的点击监听
            mMarkerViewManager.setOnMarkerViewClickListener(new MapboxMap.OnMarkerViewClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker, View view, MapboxMap.MarkerViewAdapter adapter) {
                    // This listener belongs to the whole manager and is set again for each new
                    // marker. A marker view click posts CLICK_MONITOR_UAV with that marker's
                    // snippet and consumes the click.
                    IEventBus.Companion.post(new EventMsg<>(EventMsg.CLICK_MONITOR_UAV, marker.getSnippet()));

                    return true;
                }
            });
        } else {
            // Marker already exists, so it is only moved.
            mDroneMarkMap.get(droneID).setPosition(point);
        }

        return true;
    }

    /**
     * Centers on latLng at zoom 19.5.
     */
    public void zoomMapTo19(LatLng latLng) {
        zoomMap(19.5, latLng);
    }

    public void zoomMap(double zoom, LatLng latLng) {
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng)
                .zoom(zoom)
                .build();

        if (mMap == null) {
            return;
        }
        mMap.setCameraPosition(cameraPosition);

    }

    /**
     * Moves straight to the target, zoom and bearing through moveCamera; a null target is ignored.
     */
    public void zoomMap(double zoom, LatLng latLng, double bearing) {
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
     * Pans to latLng through CameraUpdateFactory.newLatLng, leaving zoom and bearing as they are.
     */
    public void setCameraPosition(LatLng latLng) {

        if (latLng != null && mMap != null) {
            mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }
    }


    /**
     * The created marker is not stored, so no method here removes it.
     */
    public void addMarker(int resId, LatLng point) {
        if (mMap == null) {
            return;
        }

        ExamUtils.createDroneMark(mContext, resId, mMap, point);
    }


    public void onDestroy() {
        onDestroy(false);
    }

    /**
     * Removes track layers for each count up to mChangeTypeCount and each drone with a history,
     * then the raster layer and its source. Track sources, field layers and drone markers stay in
     * place.
     */
    public void onDestroy(boolean isClearLines) {
        Log.e("jss", "onDestroy");

        for (int i = 0; i <= mChangeTypeCount; i++) {
            if (mMap != null) {
                mMap.removeLayer(DRONE_POINT_LAYER + i);
                for (String droneID : mDroneLocationListMap.keySet()) {
                    mMap.removeLayer(droneID + DRONE_LINE_LAYER + i);
                }
            }
        }
        if (mMap != null) {
            mMap.removeLayer(ID_NEW_MAP_LAYER);
            mMap.removeSource(ID_NEW_MAP_SOURSE);

        }
    }

    /**
     * Same track-layer removal as onDestroy, leaving the raster layer in place. The histories in
     * mDroneLocationListMap are kept.
     */
    public void clearDroneLine() {
        for (int i = 0; i <= mChangeTypeCount; i++) {
            if (mMap != null) {
                mMap.removeLayer(DRONE_POINT_LAYER + i);
                for (String droneID : mDroneLocationListMap.keySet()) {
                    mMap.removeLayer(droneID + DRONE_LINE_LAYER + i);
                }
            }
        }
    }

    /**
     * Adds nine fixed two-point segments, each with its own indexed source and a thin line layer.
     */
    private void addNineLineLayer() {
        if (mMap == null) {
            return;
        }

        List<List<LatLng>> nineLine = new ArrayList<>();
        nineLine.add(Arrays.asList(new LatLng(21.703816, 121.920583), new LatLng(20.824268, 121.180092)));
        nineLine.add(Arrays.asList(new LatLng(19.015772, 120.030261), new LatLng(18.015329, 119.478342)));
        nineLine.add(Arrays.asList(new LatLng(16.032963, 119.055204), new LatLng(15.016200, 119.064403)));
        nineLine.add(Arrays.asList(new LatLng(11.982879, 118.981615), new LatLng(10.893899, 118.549279)));

        nineLine.add(Arrays.asList(new LatLng(7.989554, 116.268014), new LatLng(7.145039, 115.568916)));
        nineLine.add(Arrays.asList(new LatLng(3.752987, 112.882911), new LatLng(3.401752, 111.797471)));

        nineLine.add(Arrays.asList(new LatLng(5.985887, 108.320382), new LatLng(7.089905, 108.246792)));
        nineLine.add(Arrays.asList(new LatLng(11.148371, 109.976138), new LatLng(12.236350, 110.325687)));
        nineLine.add(Arrays.asList(new LatLng(15.150272, 109.884152), new LatLng(16.179145, 109.305787)));

        for (int i = 0; i < nineLine.size(); i++) {
            List<LatLng> newPointList = nineLine.get(i);
            List<Point> points = new ArrayList<>();
            for (int j = 0; j < newPointList.size(); j++) {
                points.add(Point.fromLngLat(newPointList.get(j).getLongitude(), newPointList.get(j).getLatitude()));
            }


            FeatureCollection featureCollection1 = FeatureCollection.fromFeatures(new Feature[]{Feature.fromGeometry(LineString.fromLngLats(points))});

            // The source starts empty; its data is set after its layer is added.
            GeoJsonSource source1 = new GeoJsonSource("NINE_LINE_SOURCE" + i);
            mMap.addSource(source1);

            LineLayer lineLayer = createLineLayer("NINE_LINE_LAYER" + i, "NINE_LINE_SOURCE" + i, 1f, R.color.color_C2BC94);
            mMap.addLayer(lineLayer);
            source1.setGeoJson(featureCollection1);
        }

    }


    /**
     * Shortcut for a fully opaque line.
     */
    private LineLayer createLineLayer(String layerName, String sourceName, float lineWidth, int lineColor) {
        return createLineLayer(layerName, sourceName, lineWidth, lineColor, 1f);
    }

    /**
     * Builds a line layer with round caps and joins, resolving the color from a resource ID at
     * build time; the caller adds it to the map.
     */
    private LineLayer createLineLayer(String layerName, String sourceName, float lineWidth, int lineColor, float lineOpacity) {
        LineLayer lineLayer = new LineLayer(layerName, sourceName);
        //构建线属性
        lineLayer.setProperties(
                //线的形状，为圆
                lineCap(Property.LINE_CAP_ROUND),
                lineJoin(Property.LINE_JOIN_ROUND),
                //设置线宽
                lineWidth(lineWidth),
                //设置线颜色
                lineColor(mContext.getResources().getColor(lineColor)),
                lineOpacity(lineOpacity));

        return lineLayer;
    }
}
