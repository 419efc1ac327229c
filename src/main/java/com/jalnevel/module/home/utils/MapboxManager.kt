/*
 * Wraps one Mapbox map for the home screen: it styles the map, draws fixed line segments, adds
 * icon markers, forwards centre, load and click events, and moves the camera. `init` must run
 * first, because every other method reaches the map through `mMap`, which stays null until the
 * async callback fires. Symbol markers from `addMarkerV2` share an id prefix with the click
 * handler: the handler queries only layers carrying that prefix and reports the feature's
 * "extraInfo" property. `markerProperties` links `addMarkerV2` to `updateMarker`, so a moved
 * marker keeps its properties.
 */
package com.jalnevel.module.home.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.view.Gravity
import android.view.View
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerViewOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.layers.BackgroundLayer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.RasterLayer
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.mapboxsdk.style.sources.RasterSource
import com.mapbox.mapboxsdk.style.sources.TileSet
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.TenantBean
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.toJson3
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.home.bean.AnnotationBeanV2
import com.jalnevel.module.lib_base.utils.BitmapUtils
import com.jalnevel.module.lib_base.utils.DensityUtil
import kotlin.math.cos
import kotlin.math.sin

/**
 * Holds one map at a time; calling `init` again replaces `mMap`, `mContext` and `mMapView`.
 */
class MapboxManager {
    private var mMap: MapboxMap? = null
    private var mContext: Context? = null
    /**
     * Read at each camera-idle event, so it can be set before or after `init`.
     */
    private var mapCenterListener: MapCenterListener? = null
    private var mMapView: MapView? = null
    /**
     * Read once, when the map callback finishes, so it must be set before that callback runs to
     * receive `onComplete`.
     */
    private var mLoadListener: OnLoadCompleteListener? = null
    private var mClickListener: OnMarkerClickListener? = null
    /**
     * Properties built by `addMarkerV2` for each marker id; `updateMarker` reuses them when the
     * marker moves.
     */
    private val markerProperties = mutableMapOf<String, JsonObject>()
    private val BACKGROUND_LAYER = "background-layer"



    /**
     * Stores the context and view right away, but all map setup waits for `getMapAsync`.
     */
    fun init(activity: Context, mapView: MapView) {
        mContext = activity
        mMapView = mapView
        // Runs in order: style, background, line segments, UI settings, click handling, then the
        // load listener and the `MAP_LOADED` event, so listeners see a fully set-up map.
        mMapView?.getMapAsync { mapboxMap ->
            mMap = mapboxMap
            mMap?.setStyle("mapbox://styles/mapbox/streets-v10")
            setBlackBackground(0)
            mMap?.setOnCameraIdleListener{
                val cameraPosition = mMap?.cameraPosition
                val point = cameraPosition?.target
                // Reports the camera target after each pan or zoom settles.
                mapCenterListener?.onCenter(point!!)
            }
            // 在 init 方法中添加线要素图层
            try {
                // Each setup step has its own try block, so a failure here still lets `initMap`
                // and the click listener run; the error only shows as a toast.
                addNineLineLayer()
            } catch (e: Exception) {
                ToastUtil.showToast("Error adding nine line layer: " + e.message)
            }
            try {
                initMap()
            } catch (e: Exception) {
                ToastUtil.showToast("Error initializing map: " + e.message)
            }
            mMap?.addOnMapClickListener { point ->
                val pixelPoint: PointF? = mMap?.projection?.toScreenLocation(point)
                var id:String? = null
                //获取图片的切换源,需要过滤自己的source数据
                val layers = mutableListOf<String>()
                // Keeps the ids of layers whose id contains the shared marker prefix, which
                // includes every `addMarkerV2` layer (`LAYER_ID` + id).
                mMap?.layers?.forEach { layer ->
                    if(layer.id.contains("my_mapbox-android")){
                        layers.add(layer.id)
                    }
                }
                if (pixelPoint != null) {
                    // 检查点击位置是否在 Marker 上
                    val features =  mMap?.queryRenderedFeatures(pixelPoint,*layers.toTypedArray())
                    val clickedFeatures = features?.firstOrNull()
                    if (clickedFeatures != null) {
                        // Reads back the "extraInfo" string that `addMarkerV2` stored in the
                        // feature's properties.
                        id = clickedFeatures.getStringProperty("extraInfo")
                    }
                    // Called on every tap once the point is projected to the screen, with null
                    // when no marker was hit.
                    mClickListener?.onMarkerClick(id)
                }
            }
            // Fires after all map setup above has run, followed by a bus post that other
            // components can listen for.
            mLoadListener?.onComplete()
            IEventBus.post(EventMsg<Any>(EventMsg.MAP_LOADED))
        }
    }

    companion object {
        private const val TAG = "MapManager"
        /**
         * Holds the same string as `LAYER_ID`, so a marker's image and its layer get the same id.
         */
        const val IMAGE_ID = "my_mapbox-android-pointAnnotation-layer-"
        const val LAYER_ID = "my_mapbox-android-pointAnnotation-layer-"
        /**
         * Prefixed to a marker id to name its GeoJSON source; `updateMarker` must build the same
         * name to find it.
         */
        const val SOURCE_ID = "my_mapbox-android-pointAnnotation-source-"


        /**
         * 计算两点之间的距离
         */
        fun getDistance(lat_a:Double, lng_a:Double, lat_b:Double, lng_b:Double): Double {
            // Converts degrees to radians; for example, 180 becomes π.
            val radLat1 = lat_a / (180 / Math.PI)
            val radLng1 = lng_a / (180 / Math.PI)
            val radLat2 = lat_b / (180 / Math.PI)
            val radLng2 = lng_b / (180 / Math.PI)
            // Spherical law of cosines, with the sphere's radius taken as 6371000 m, so the result
            // is in metres. For (0,0) to (1,0) the sum is cos(1°), acos gives about 0.017453 rad,
            // and the distance is about 111195 m.
            val cosAngle = cos(radLat1) * cos(radLng1) * cos(radLat2) * cos(radLng2) + cos(radLat1) * sin(
                radLng1
            ) * cos(radLat2) * sin(radLng2) + sin(radLat1) * sin(radLat2)
            // 浮点误差可能使余弦值略超出 [-1, 1]
            return Math.acos(cosAngle.coerceIn(-1.0, 1.0)) * 6371000
        }
    }

    /**
     * Raster source id, used only by `addRasterLayer`.
     */
    private val ID_NEW_MAP_SOURSE = "wms-test-source"

    private val ID_NEW_MAP_LAYER = "animated_image_layer"

    /**
     * 添加内九段线图层
     */
    private fun addNineLineLayer() {
        // 检查 mMap 是否已初始化
        if (mMap == null) {
            // Does nothing when the map is not ready, because sources and layers cannot be added
            // before `getMapAsync` delivers it.
            return
        }

        // 1. 准备 9 组线段坐标对 (起点, 终点)
        val singleLines = mutableListOf<List<LatLng>>()

        // 第1条线段
        singleLines.add(
            listOf(
                LatLng(21.703816, 121.920583),
                LatLng(20.824268, 121.180092)
            )
        )

        // 第2条线段
        singleLines.add(
            listOf(
                LatLng(19.015772, 120.030261),
                LatLng(18.015329, 119.478342)
            )
        )

        // 第3条线段
        singleLines.add(
            listOf(
                LatLng(16.032963, 119.055204),
                LatLng(15.0162, 119.064403)
            )
        )

        // 第4条线段
        singleLines.add(
            listOf(
                LatLng(11.982879, 118.981615),
                LatLng(10.893899, 118.549279)
            )
        )

        // 第5条线段
        singleLines.add(
            listOf(
                LatLng(7.989554, 116.268014),
                LatLng(7.145039, 115.568916)
            )
        )

        // 第6条线段
        singleLines.add(
            listOf(
                LatLng(3.752987, 112.882911),
                LatLng(3.401752, 111.797471)
            )
        )

        // 第7条线段
        singleLines.add(
            listOf(
                LatLng(5.985887, 108.320382),
                LatLng(7.089905, 108.246792)
            )
        )

        // 第8条线段
        singleLines.add(
            listOf(
                LatLng(11.148371, 109.976138),
                LatLng(12.23635, 110.325687)
            )
        )

        // 第9条线段
        singleLines.add(
            listOf(
                LatLng(15.150272, 109.884152),
                LatLng(16.179145, 109.305787)
            )
        )



        // 2. 遍历数组并为每条线段创建图层
        for (i in singleLines.indices) {
            // Each entry holds exactly two points, so each feature is one straight segment.
            val linePoints = singleLines[i]

            // 将线段坐标转换为 Point List
            val pointList = mutableListOf<Point>()
            for (latLng in linePoints) {
                // GeoJSON points take longitude first, so the `LatLng` order is swapped here.
                pointList.add(Point.fromLngLat(latLng.longitude, latLng.latitude))
            }

            // 创建 GeoJson Feature (注意：这里是一个 LineString)
            val featureCollection = FeatureCollection.fromFeatures(
                arrayOf(Feature.fromGeometry(LineString.fromLngLats(pointList)))
            )

            // 3. 创建线要素数据源并添加到地图
            val lineSource = GeoJsonSource("NINE_LINE_SOURCE$i")
            // The source starts empty; its data is set only after the layer is added, at the end
            // of each pass.
            mMap?.addSource(lineSource) // 循环中 i 不同，所以 Source ID 不会冲突

            // 4. 创建线要素样式层并添加到地图
            val colorId = R.color.color_C2BC94
            // The segment is drawn 1 px wide in the resource colour, at full opacity by default.
            val lineLayer = createLineLayer("NINE_LINE_LAYER$i", "NINE_LINE_SOURCE$i", 1f, colorId)
            mMap?.addLayer(lineLayer) // 循环中 i 不同，所以 Layer ID 不会冲突

            // 5. 将 FeatureCollection 设置到对应的数据源
            lineSource.setGeoJson(featureCollection)
        }
    }

    /**
     * The source is added only when absent, but the layer is added on every call.
     */
    private fun addRasterLayer() {
        val tileSet = TileSet("tileset", "https://tiles.example:17083/tms/s/{z}/{x}/{y}")
        val rasterSource = RasterSource(ID_NEW_MAP_SOURSE, tileSet, 256)
        // Throws if the map is not ready yet, because of the `!!`.
        if (mMap!!.getSource(ID_NEW_MAP_SOURSE) == null) {
            mMap!!.addSource(rasterSource)
        }
        val rasterLayer = RasterLayer(ID_NEW_MAP_LAYER, ID_NEW_MAP_SOURSE)
        mMap!!.addLayer(rasterLayer)
    }


    /**
     * Needs both `mMap` and `mContext`, so it runs inside the map callback; the compass drawable
     * is required (`!!`).
     */
    private fun initMap() {
        val settings = mMap?.uiSettings
        //设置罗盘不可显示
        settings?.setCompassEnabled(false)
        //设置罗盘朝北时不淡出
        settings?.setCompassFadeFacingNorth(false)
        //设置罗盘的图标
        settings?.setCompassImage(mContext!!.getDrawable(R.drawable.map_compass2)!!)
        //设置手势不可旋转地图
        settings?.isRotateGesturesEnabled = false
        settings?.isTiltGesturesEnabled = false
        settings?.isLogoEnabled = false
        settings?.isAttributionEnabled = false
        // Puts the compass in the bottom-right corner, 8 dp from the right edge and 80 px from the
        // bottom.
        settings?.compassGravity = Gravity.BOTTOM or Gravity.RIGHT
        settings?.setCompassMargins(0, 0, DensityUtil.dp2px(mContext,8), 80)
    }

    /**
     * Creates the background layer on the first call and recolours it on later calls, so repeated
     * calls never add a second layer. `backgroundColor` is a packed colour int, not a resource id.
     */
    private fun setBlackBackground(backgroundColor: Int) {
        // 如果不存在，则创建一个 BackgroundLayer
        if (mMap!!.getLayer(BACKGROUND_LAYER) == null) {
            // 创建一个新的 BackgroundLayer
            val backgroundLayer = BackgroundLayer(BACKGROUND_LAYER)

            // 设置背景颜色
            backgroundLayer.setProperties(
                PropertyFactory.backgroundColor(backgroundColor),
            )

            // 将图层添加到地图
            mMap!!.addLayer(backgroundLayer)
        } else {
            // 如果图层已存在，则更新其颜色
            val backgroundLayer = mMap!!.getLayer(BACKGROUND_LAYER)!!
            // Looks the layer up again, since the first lookup result was not kept.
            backgroundLayer.setProperties(
                PropertyFactory.backgroundColor(backgroundColor),
            )
        }
    }

    // 创建线要素样式层
    private fun createLineLayer(
        layerId: String,
        sourceId: String,
        lineWidth: Float,
        colorId: Int,
        lineOpacity: Float = 1f
    ): LineLayer {
        // Only builds and styles the layer; the caller must add it to the map after its source
        // exists.
        val lineLayer = LineLayer(layerId, sourceId)
        lineLayer.setProperties(
            PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
            PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
            PropertyFactory.lineWidth(lineWidth),
            PropertyFactory.lineColor(mContext!!.resources.getColor(colorId)),
            PropertyFactory.lineOpacity(lineOpacity),
        )
        // Rounded caps and joins smooth the segment ends; `colorId` is a resource id resolved
        // through `mContext`.
        return lineLayer
    }

    /**
     * 资源图片转图标  返回 marker
     */
    fun addMarker(
        resourceId: Int,
        center: LatLng?,
        tenantBean: TenantBean? = null,
        anchorH: Float = 0.5f,
        anchorV: Float = 0f
    ): Marker? {
        // Marker icons need `mContext`, so this throws if `init` has not run; `center` must be
        // non-null.
        val icon = IconFactory.getInstance(mContext!!).fromResource(resourceId)

        // 在地图上添加 Marker
        // Null when the map is not ready yet.
        return mMap?.addMarker(
            MarkerViewOptions()
                .position(center!!)
                .icon(icon)
                .snippet(GsonBuilder().create().toJson(tenantBean))
                .flat(true)
                .anchor(anchorH, anchorV)
                .title("")
        )

    }

    /**
     * view转bitmap  返回 marker
     */
    fun addMarker(
        view: View, center: LatLng?, tenantBean: TenantBean?, anchorH: Float = 0.5f, anchorV: Float = 0f
    ): Marker? {
        // Renders the given view into a bitmap, so the marker shows a snapshot of the view, not a
        // live view.
        val bitmap: Bitmap = BitmapUtils.convertViewToBitmap(view)

        // 从 Bitmap 创建一个 Icon 对象
        val icon = IconFactory.getInstance(mContext!!).fromBitmap(bitmap)

        // The default anchors are 0.5 horizontally and 0 vertically, the same as the resource
        // overload.
        val options = MarkerViewOptions()
            .position(center!!)
            .icon(icon)
            .flat(true)
            .anchor(anchorH, anchorV)
        // Unlike the resource overload, which always writes a snippet (Gson gives "null" for a
        // null bean) and an empty title, this one sets neither when there is no bean.
        if (tenantBean != null) {
            options.snippet(GsonBuilder().create().toJson(tenantBean))
        }

        // 在地图上添加 Marker
        return mMap?.addMarker(options)
    }

    //移除点标记
    fun removeMarker(marker:Marker) {
        // Removes only annotation markers; symbol markers from `addMarkerV2` live in their own
        // sources and layers.
        mMap?.removeMarker(marker)
    }


    /**
     * bitmap添加点标记  返回标注信息
     */
    fun <T> addMarkerV2(id: String,
                        point: Point,
                        bitmap: Bitmap,
                        rotate: Float = 0.0f,
                        extraInfo:T? = null,
                        type: String = "",
                        anchor:String = Property.ICON_ANCHOR_CENTER
    ):  AnnotationBeanV2<T?,GeoJsonSource?,SymbolLayer> {
        // 设置用户拥有的属性
        val properties = JsonObject()
        // These three properties become the feature's properties; the map click handler reads
        // "extraInfo".
        properties.addProperty("point",point.toJson())
        properties.addProperty("extraInfo",extraInfo.toJson3())
        properties.addProperty("type",type)
        // A repeat call with the same id replaces the stored properties, and `updateMarker` will
        // then use the new ones.
        markerProperties[id] = properties
        val featureCollection = FeatureCollection.fromFeature(
            Feature.fromGeometry(point, properties)
        )
        // 声明GeoJson数据源并将图标数据传入
        var mGeoSource: GeoJsonSource?=null
        var pointLayer:SymbolLayer?=null
        // Source, layer and image names are built from the same id, so one call per id creates the
        // marker and later calls refresh it in place.
        if(mMap!!.getSource("$SOURCE_ID$id") == null){
            mGeoSource = GeoJsonSource("$SOURCE_ID$id", featureCollection)
            mMap!!.addSource(mGeoSource)
        } else {
            mGeoSource = mMap!!.getSource("$SOURCE_ID$id") as GeoJsonSource?
            mGeoSource?.setGeoJson(featureCollection)
        }
        // 给数据源加上symbol图层，用于显示位置，后期需要动态改变icon和旋转角度可以通过该图层改变样式（layer里面没有set功能）
        if(mMap!!.getLayer("$LAYER_ID$id") == null){
            // Created with no style, then styled by the shared `setProperties` call below, whether
            // the layer is new or reused.
            pointLayer = SymbolLayer("$LAYER_ID$id", "$SOURCE_ID$id")
            mMap?.addLayer(pointLayer)
        }else{
            pointLayer = mMap!!.getLayer("$LAYER_ID$id") as SymbolLayer?
        }

        // 添加icon资源
        mMap?.addImage("$IMAGE_ID$id", bitmap)
        // 修改显示icon的属性连接到之前添加的图标，以及配置相关属性
        pointLayer?.setProperties(
            PropertyFactory.iconImage("$IMAGE_ID$id"), PropertyFactory.iconRotate(rotate),PropertyFactory.iconAnchor(anchor),
            PropertyFactory.iconAllowOverlap(true),
            PropertyFactory.textAllowOverlap(true)
        )
        // Returns the caller's `extraInfo` together with the source and layer, so the caller can
        // restyle or update the marker directly.
        return AnnotationBeanV2(extraInfo,mGeoSource,pointLayer)
    }

    //更新点标记状态
    fun updateMarker(id:String,bitmap: Bitmap? = null,point: Point? = null,bearing: Float?=null) {
        // The three updates are independent: any mix of bitmap, position and bearing may be
        // passed, and nulls are skipped.
        if (bitmap != null) {
            // Uses `id` itself as the image name, without the `IMAGE_ID` prefix, and points the
            // marker layer at that image.
            mMap?.removeImage(id)
            mMap?.addImage(id, bitmap)
            val layer = mMap?.getLayer("$LAYER_ID$id") as SymbolLayer?
            if (layer != null) {
                layer.setProperties(PropertyFactory.iconImage(id))
            }
        }
        // If `addMarkerV2` never ran for this id, the lookup gives null and the moved feature has
        // no properties, so taps on it report null.
        if (point != null) {
            // The replacement feature reuses the properties stored by addMarkerV2 for this id, so
            // extraInfo and type survive a move.
            val newFeatureCollection = FeatureCollection.fromFeature(
                Feature.fromGeometry(point, markerProperties[id])
            )
            // Does nothing when the source is missing, for example before `addMarkerV2` has run
            // for this id.
            val source = mMap?.getSource("$SOURCE_ID$id") as GeoJsonSource?
            if (source != null) {
                source.setGeoJson(newFeatureCollection)
            }
        }
        // The bearing replaces the marker layer's icon rotation, in degrees.
        if(bearing != null) {
            val layer = mMap?.getLayer("$LAYER_ID$id") as SymbolLayer?
            if (layer != null) {
                layer.setProperties(PropertyFactory.iconRotate(bearing))
            }
        }
    }

    fun setMapCenterListener(listener: MapCenterListener) {
        mapCenterListener = listener
    }

    fun setOnLoadCompleteListener(loadListener: OnLoadCompleteListener) {
        mLoadListener = loadListener
    }

    fun setOnMarkerClickListener(clickListener: OnMarkerClickListener) {
        mClickListener = clickListener
    }

    /**
     * Zooms in by 0.1 and back to force two camera moves; for example 12.0 becomes 12.1, then
     * 12.0. Both moves go through the overload that sets bearing 0, so this also resets the
     * rotation.
     */
    fun refreshMapZoom(){
        val zoom = mMap?.cameraPosition?.zoom
        zoom?.run {
            zoomMap(this+0.1, null)
            zoomMap(this, null)
        }
    }

    /**
     * The bearing is always reset to 0, so a rotated map turns back to north.
     */
    fun zoomMap(zoom: Double, center: LatLng? = null) {
        zoomMap(zoom, center, 0.0)
    }

    /**
     * Builds the camera first, then returns without moving if the map is not ready; zoom and
     * target are set only when given, but the bearing is always set.
     */
    fun zoomMap(zoom: Double?, center: LatLng? = null, rotate:Double) {
        val build = CameraPosition.Builder()
        if (center != null) build.target(center)
        build.bearing(rotate)
        if (zoom != null) build.zoom(zoom)
        val cameraPosition = build.build()
        if (mMap == null) return
        mMap?.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    /**
     * Destroys the view first, then clears the map's annotations; `markerProperties` is left as it
     * is.
     */
    fun onDestroy() {
        mMapView?.onDestroy()
        mMap?.clear()
    }

    /**
     * Called on each camera-idle event with the camera's current target.
     */
    interface MapCenterListener {
        fun onCenter(point: LatLng)
    }

    /**
     * Called once, at the end of the map callback in `init`.
     */
    interface OnLoadCompleteListener {
        fun onComplete()
    }

    /**
     * Receives the tapped marker's "extraInfo" string, or null when the tap hit no marker.
     */
    interface OnMarkerClickListener {
        fun onMarkerClick(marker: String?)
    }
}
