/*
 * Geographic and screen-geometry helpers for a Mapbox map: adding markers and circle polylines,
 * distances, destination points, bearings, centroids, turn direction and point-in-polygon tests.
 * All methods are static and share only the constants and the DecimalFormat below. Geographic
 * inputs and outputs are mostly in degrees, with radian conversion done inside each method.
 * Spherical methods use a radius of about 6371 km, while computerThatLonLat works on the ellipsoid
 * given by a, b and f. The screen-angle methods go through the map's Projection to pixel
 * coordinates before measuring.
 */
package com.jalnevel.module.fly.map;

import android.content.Context;
import android.graphics.PointF;
import android.util.Log;

import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Projection;
import com.jalnevel.module.common.utils.DoubleUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MapUtil {
    /**
     * Sphere radius in metres, used by getDistance(double...) and getCirclePoints.
     */
    private static final double R_EARTH = 6371000;
    private static final String TAG = "MapUtil";
    // 椭球长半轴、短半轴、扁率
    private static final double a = 6378137;
    private static final double b = 6356752.3142;
    /**
     * Equals (a − b) / a; computerThatLonLat also hard-codes 1 − f as combined_factor.
     */
    private static final double f = 0.0033528106643315515;
    /**
     * Formats to six decimals using the default locale's symbols, so the decimal separator may
     * differ between devices; one instance is shared by all calls.
     */
    private static final DecimalFormat df = new DecimalFormat("0.000000");

    /**
     * The created Marker is not returned, so a caller that needs to move or remove it later should
     * use DrawMarker2.
     */
    public static void DrawMarker(Context context, MapboxMap mapboxMap, LatLng latLng, int rid) {
        Icon icon = IconFactory.getInstance(context).fromResource(rid);
        Marker marker = mapboxMap.addMarker(new MarkerOptions().position(latLng).icon(icon));
        marker.getPosition();
    }

    public static Marker DrawMarker2(Context context, MapboxMap mapboxMap, LatLng latLng, int rid) {
        Icon icon = IconFactory.getInstance(context).fromResource(rid);
        return mapboxMap.addMarker(new MarkerOptions().position(latLng).icon(icon));
    }

    /**
     * No icon is set here; msg becomes the title of the returned Marker.
     */
    public static Marker DrawCutomMarker(MapboxMap mapboxMap, LatLng latLng, String msg) {
        return mapboxMap.addMarker(new MarkerOptions().position(latLng).title(msg));
    }

    /**
     * 根据经纬度计算两点间的距离
     * 值使用地球半径进行计算的，第一个参数和第二个参数为起点的纬度、经度，第三个参数和第四个参数为终点的纬度、经度，
     *
     * @param lat1 纬度
     * @param lng1 经度
     * @param lat2 纬度
     * @param lng2 经度
     */

    public static double getDistance(double lat1, double lng1, double lat2,
                                     double lng2) {
        // 返回单位，米
        lat1 = lat1 / (180 / Math.PI);
        // Dividing by 180/π turns degrees into radians, overwriting the arguments in place.
        lng1 = lng1 / (180 / Math.PI);
        lat2 = lat2 / (180 / Math.PI);
        lng2 = lng2 / (180 / Math.PI);
        // The sum equals cos lat1·cos lat2·cos(lng1−lng2) + sin lat1·sin lat2, the spherical law
        // of cosines; Math.min clamps rounding above 1 that would make acos return NaN for
        // identical points. Example: (0,0) to (0,1) gives acos(cos 1°) ≈ 0.017453 rad, times
        // R_EARTH ≈ 111195 m.
        return R_EARTH * Math.acos(Math.min(1, Math.cos(lat1) * Math.cos(lng1)
                * Math.cos(lat2) * Math.cos(lng2) + Math.cos(lat1)
                * Math.sin(lng1) * Math.cos(lat2) * Math.sin(lng2) + Math.sin(lat1)
                * Math.sin(lat2)));
    }


    /**
     * 计算两点之间地球表面的距离
     *
     * @param point1 第一点
     * @param point2 第二点
     * @return 两点间距离(单位：米)
     */
    public static double calculateLineDistance(LatLng point1, LatLng point2) {
        // A null point yields 0, so callers cannot tell a missing point from a zero distance.
        if ((point1 == null) || (point2 == null)) {
            return 0;
        }
        double jingdu1 = point1.getLongitude();
        double weidu1 = point1.getLatitude();
        double jingdu2 = point2.getLongitude();
        double weidu2 = point2.getLatitude();
        // By the getters above, radLat1 and radLat2 hold point1's longitude and latitude, and
        // radLng1 and radLng2 hold point2's, each in radians since the factor is π/180.
        double radLat1 = jingdu1 * 0.01745329251994329;
        double radLat2 = weidu1 * 0.01745329251994329;
        double radLng1 = jingdu2 * 0.01745329251994329;
        double radLng2 = weidu2 * 0.01745329251994329;

        // These locals shadow the class constants a, b and f inside this method.
        double a = Math.sin(radLat1);
        double b = Math.sin(radLat2);
        double c = Math.cos(radLat1);
        double d = Math.cos(radLat2);
        double e = Math.sin(radLng1);
        double f = Math.sin(radLng2);
        double g = Math.cos(radLng1);
        double h = Math.cos(radLng2);
        double[] A = new double[3];
        double[] B = new double[3];
        // A and B are the unit-sphere Cartesian vectors (cos lat·cos lon, cos lat·sin lon, sin
        // lat) of the two points.
        A[0] = c * d;
        A[1] = d * a;
        A[2] = b;
        B[0] = g * h;
        B[1] = h * e;
        B[2] = f;

        // l is the straight chord between the vectors, so asin(l/2) is half the central angle.
        double l = Math.sqrt((A[0] - B[0]) * (A[0] - B[0]) + (A[1] - B[1])
                * (A[1] - B[1]) + (A[2] - B[2]) * (A[2] - B[2]));
        // The constant acts as twice the sphere radius, and the result is rounded half-up to
        // centimetres. Example: two equator points 1° apart give l ≈ 0.017453, asin ≈ 0.0087266,
        // distance ≈ 111195 m.
        return new BigDecimal(Math.asin(l / 2) * 1.27420015798544E7).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    //根据角度和距离计算目标点经纬度
    public static LatLng convertDistanceToLogLat(double angle, LatLng location, float distance) {
        // Flat approximation with 111 km per degree of latitude and per degree of longitude scaled
        // by cos latitude; the east step uses sin and the north step cos, so angle runs clockwise
        // from north.
        double longitude = location.getLongitude();// 角度O点经度
        double latitude = location.getLatitude();// 角度O点纬度
        double distanceDegrees = distance / 1000;// 地球表面距离（km）
        angle = (angle * Math.PI) / 180;// 角度转换成弧度
        // 计算经度变化
        double longitudeAdd = distanceDegrees * Math.sin(angle) / (111 * Math.cos(Math.PI * latitude / 180));
        // 计算纬度变化

        double latitudeAdd = (distanceDegrees * Math.cos(angle)) / 111;

        // Example: angle 90 and distance 111000 at the equator add exactly 1° of longitude and
        // none of latitude. Near the poles the cosine divisor approaches zero, so the longitude
        // step grows without bound, and results are not wrapped.
        return new LatLng(latitude + latitudeAdd, longitude + longitudeAdd);
    }


    /**
     * param:bearing 方向角0到360。 正北方为 0，正东方为90
     * param:lon 经度
     * param:lat 纬度
     * param:d 距离 单位米
     **/
    public static String[] calLocationByDistanceAndLocationAndDirection(double bearing, double lon, double lat, double d) {
        // The result holds longitude at index 0 and latitude at index 1, as six-decimal strings.
        String[] arr = new String[2];
        double r = 6371000; //单位米
        double lon1, lat1;
        // d becomes the angular distance in radians for the spherical destination formula, the
        // same one getCirclePoints uses.
        d = d / r;
        bearing = Math.toRadians(bearing);
        lon = Math.toRadians(lon);
        lat = Math.toRadians(lat);
        lat1 = Math.asin(Math.sin(lat) * Math.cos(d) +
                Math.cos(lat) * Math.sin(d) * Math.cos(bearing));
        // atan2 keeps the longitude step in the right quadrant; lon1 is not normalized, so
        // crossing ±180 can give values beyond that range.
        lon1 = lon + Math.atan2(Math.sin(bearing) * Math.sin(d) * Math.cos(lat),
                Math.cos(d) - Math.sin(lat) * Math.sin(lat1));
        lon1 = Math.toDegrees(lon1);
        lat1 = Math.toDegrees(lat1);
        arr[0] = df.format(lon1);
        arr[1] = df.format(lat1);
        return arr;
    }

    /**
     * 获取屏幕上两点间的距离
     */
    public static double getDistance(PointF point1, PointF point2) {
        // Euclidean distance in screen pixels; the abs calls do not change the result because both
        // differences are squared.
        double x = Math.abs(point1.x - point2.x);
        double y = Math.abs(point1.y - point2.y);
        return Math.sqrt(x * x + y * y);
    }


    /**
     * 已知原点经纬度,方位角,距离,计算目标点经纬度.
     *
     * @param lon0     原点经度。
     * @param lat0     原点纬度。
     * @param azimuth  方位角，单位：度。
     * @param distance 距离，单位：米。
     * @return 目标点经纬度是数组
     */
    public static double[] computerThatLonLat(double lon0, double lat0, double azimuth, double distance) {
        // Iterative direct solution on the a, b, f ellipsoid: combined_factor equals 1 − f and
        // turns geodetic latitude into reduced latitude through tanU1, while coefA and coefB are
        // series in uSq that correct arc length for the ellipsoid's shape.
        double combined_factor = 0.9966471893356684,
                alpha = Math.toRadians(azimuth),
                sinA = Math.sin(alpha),
                cosA = Math.cos(alpha),
                tanU1 = Math.tan(Math.toRadians(lat0)) * combined_factor,
                cosU1 = 1 / Math.sqrt(tanU1 * tanU1 + 1),
                sinU1 = tanU1 * cosU1,
                sigma1 = Math.atan2(tanU1, cosA),
                sinAlpha = cosU1 * sinA,
                sinSqAlpha = sinAlpha * sinAlpha,
                cosSqAlpha = 1 - sinSqAlpha,
                uSq = cosSqAlpha * (a * a - b * b) / (b * b),
                coefA = 1 + uSq / 16384 * (4096 + uSq * (-768 + uSq * (320 - 175 * uSq))),
                coefB = uSq / 1024 * (256 + uSq * (-128 + uSq * (74 - 47 * uSq))),
                sigmaStart = distance / (b * coefA),
                sigma = sigmaStart,
                sigmaPrev = 2 * Math.PI,
                cos2SigmaM = 0,
                cosSigma = 0,
                sinSigma = 0;

        // 迭代直到弧长收敛
        while (Math.abs(sigma - sigmaPrev) > 1e-12) {
            // sigmaPrev starts at 2π so that for ordinary distances the loop runs and fills
            // sinSigma, cosSigma and cos2SigmaM, which are used after it; it stops once sigma
            // changes by at most 1e-12 rad. Example: distance 0 gives sigmaStart 0, one pass
            // leaves sigma at 0, and the origin comes back.
            cos2SigmaM = Math.cos(2 * sigma1 + sigma);
            sinSigma = Math.sin(sigma);
            cosSigma = Math.cos(sigma);
            sigmaPrev = sigma;
            sigma = sigmaStart + coefB * sinSigma * (cos2SigmaM + coefB / 4 * ((2 * cos2SigmaM * cos2SigmaM - 1) * cosSigma - coefB / 6 * cos2SigmaM * (4 * sinSigma * sinSigma - 3) * (4 * cos2SigmaM * cos2SigmaM - 3)));
        }
        // lambda is the longitude change on the auxiliary sphere; lonDiff subtracts the flattening
        // correction weighted by c, and endLatRad divides out combined_factor to return to
        // geodetic latitude.
        double cosU = sinU1 * sinSigma - cosU1 * cosSigma * cosA,
                endLatRad = Math.atan2(sinU1 * cosSigma + cosU1 * sinSigma * cosA, Math.sqrt(sinSqAlpha + cosU * cosU) * combined_factor),
                lambda = Math.atan2(sinA * sinSigma, cosU1 * cosSigma - sinU1 * sinSigma * cosA),
                c = f / 16 * cosSqAlpha * (4 + f * (4 - 3 * cosSqAlpha)),
                lonDiff = lambda - (1 - c) * f * sinAlpha * (sigma + sinSigma * c * (cos2SigmaM + c * cosSigma * (2 * cos2SigmaM * cos2SigmaM - 1)));
        // The azimuth at the end point is only printed, not returned.
        double endAzimuth = Math.atan2(sinAlpha, -cosU);
        System.out.println(endAzimuth);
        System.out.println(lon0 + Math.toDegrees(lonDiff) + "," + Math.toDegrees(endLatRad));
        // Returns longitude then latitude in degrees; longitude is not wrapped to ±180.
        return new double[]{lon0 + Math.toDegrees(lonDiff), Math.toDegrees(endLatRad)};

    }

    //求角度地图函数
    public static double getRadius(MapboxMap mapboxMap, LatLng latLng1, LatLng latLng2) {
        // Without a map there is no projection, and 0 is returned, which is indistinguishable from
        // a straight-up result.
        if (mapboxMap == null) {
            return 0;
        }
        // Both points go through the map's current Projection, so the angle is in screen space and
        // changes with the camera's rotation and tilt.
        Projection projection = mapboxMap.getProjection();
        PointF point1 = projection.toScreenLocation(latLng1);
        PointF point2 = projection.toScreenLocation(latLng2);
        return getAngle(point1, point2);
    }

    //求角度P1x Y1,P2 X2Y2
    public static double getAngle(PointF point1, PointF point2) {
        // y holds the horizontal and x the vertical difference, so atan2(y, x) is the angle away
        // from the vertical axis, from 0 to π/2.
        double y = Math.abs(point1.x - point2.x);
        double x = Math.abs(point1.y - point2.y);
        double tempangle = Math.atan2(y, x);
        double angle = 0;

        // Screen y grows downward, so point2.y < point1.y means point2 is above; the branches map
        // the quadrant angle to a clockwise angle from screen-up in [0, 360). Example: point2
        // directly right gives tempangle π/2, then π − π/2, so 90°; identical points give 180°.
        if (point2.x >= point1.x) {
            if (point2.y < point1.y)
                angle = tempangle;
            else
                angle = Math.PI - tempangle;
        } else {
            if (point2.y < point1.y)
                angle = 2 * Math.PI - tempangle;
            else
                angle = tempangle + Math.PI;
        }

        angle = angle * 180 / (Math.PI);
        return angle;
    }

    /**
     * Offsets from p1 to p2 are scaled by p1's Ed and Ec, and atan of |y/x| gives 0 to 90 degrees,
     * which the sign tests below place into a quadrant.
     */
    public static double getAngle(LatLngEarth p1, LatLngEarth p2) {
        double offsetX = p2.m_RadLo - p1.m_RadLo;
        double offsetY = p2.m_RadLa - p1.m_RadLa;
        double y = offsetX * p1.Ed;
        double x = offsetY * p1.Ec;
        // When the latitudes match, x is zero and atan(∞) gives 90; if both offsets are zero, the
        // ratio and the result are NaN.
        double angle = java.lang.Math.atan(java.lang.Math.abs(y / x));
        angle = 180 * angle / Math.PI;
        double longitudeSub = p2.m_Longitude - p1.m_Longitude;
        double latitudeSub = p2.m_Latitude - p1.m_Latitude;
        // East-and-south gives 180 − angle, west-and-south 180 + angle, west-and-north 360 −
        // angle, and east-and-north keeps angle. Example: p2 due east has latitudeSub 0 and angle
        // 90, so 180 − 90 = 90.
        angle = longitudeSub > 0 && latitudeSub <= 0 ? (90 - angle) + 90 : angle;
        if (longitudeSub <= 0 && latitudeSub < 0) {
            angle = 180 + angle;
        } else if (longitudeSub < 0 && latitudeSub >= 0) {
            angle = 270 + (90 - angle);
        }
        Log.i(TAG, "getAngle: " + angle);
        return angle;
    }

    //求角度地图2
    public static double getAngleP(LatLng p1, LatLng p2) {
        // Returns the bearing from p1 to p2 in degrees clockwise from north: angle is the tilt
        // from the east-west line, added to or taken from 90 or 270 depending on where p2 lies.
        double radLat1 = Math.toRadians(p1.getLatitude()); // 纬度
        double longitude1 = Math.toRadians(p1.getLongitude());    // 经度
        double radLat2 = Math.toRadians(p2.getLatitude());
        double longitude2 = Math.toRadians(p2.getLongitude());

        if (longitude1 == longitude2) {
            int compare = radLat1 > radLat2 ? 1 : radLat1 == radLat2 ? 0 : -1;
        }

        // 差值
        double radLatDiff = radLat1 - radLat2;
        double radLngDiff = longitude1 - longitude2;

        // Traces: p2 due east gives numerator 0, angle 0, result 90; equal longitudes give a zero
        // denominator, atan(∞) = 90°, so the result is 180 when p1 is north of p2 and 0 otherwise;
        // identical points give 0/0 and NaN.
        double angle = 4 * Math.pow(Math.sin(radLatDiff / 2), 2);
        angle = angle - Math.pow(Math.sin(radLngDiff / 2) * (Math.cos(radLat1) - Math.cos(radLat2)), 2);
        angle = Math.sqrt(angle);
        angle = angle / (Math.sin(Math.abs(radLngDiff) / 2) * (Math.cos(radLat1) + Math.cos(radLat2)));
        angle = Math.atan(angle);

        angle = Math.toDegrees(angle);

        if (longitude1 > longitude2) {
            if (radLat1 > radLat2) {
                return 270 - angle;
            }
            return 270 + angle;
        }

        if (radLat1 > radLat2) {
            return 90 + angle;
        }
        return 90 - angle;
    }

    //计算一组点的中心点（经纬度弧度的平均值）
    public static LatLng getCenterPointFromListOfLatlng(List<LatLng> listOfLatlng) {
        // The radian conversions cancel, so this averages raw degrees: longitudes 179 and −179
        // average to 0, not 180; an empty list divides by a zero count and yields NaN.
        int total = listOfLatlng.size();
        double lat = 0, lon = 0;
        for (LatLng latlng : listOfLatlng) {
            lat += latlng.getLatitude() * Math.PI / 180;
            lon += latlng.getLongitude() * Math.PI / 180;
        }
        double count = total;
        return new LatLng(lat / count * 180 / Math.PI, lon / count * 180 / Math.PI);
    }

    public static boolean c1_clockwise(LatLng center, LatLng currentPosition, LatLng targetPosition) {

        // Offsets from center via DoubleUtil.sub2: target is (b1, b2) and current is (a1, a2),
        // each as (latitude, longitude).
        BigDecimal b1 = DoubleUtil.sub2(targetPosition.getLatitude(), center.getLatitude());
        BigDecimal b2 = DoubleUtil.sub2(targetPosition.getLongitude(), center.getLongitude());

        BigDecimal a1 = DoubleUtil.sub2(currentPosition.getLatitude(), center.getLatitude());
        BigDecimal a2 = DoubleUtil.sub2(currentPosition.getLongitude(), center.getLongitude());

        //叉乘
        BigDecimal a = b2.multiply(a1).subtract(b1.multiply(a2));
        // a is b2·a1 − b1·a2, and only a negative value returns true, so collinear points give
        // false. Example: center (0,0), current at longitude 1, target at latitude 1: a1 0, a2 1,
        // b1 1, b2 0, so a = −1 and the result is true.
        boolean aresult = false;
        if (a.compareTo(BigDecimal.ZERO) < 0) {
            aresult = true;
        }
        Log.i(TAG, "c1_clockwise: " + a + "   a<0=" + aresult);
        return aresult;
    }

    /**
     * Draws a 0.5-wide polyline in color c1 through the 72 points from getCirclePoints; radius is
     * in metres.
     */
    public static void drawCircle(MapboxMap mapboxMap, LatLng logLat, int c1, double radius) {
        PolylineOptions pc = new PolylineOptions();
        pc.color(c1);
        pc.width(0.5f);
        pc.addAll(getCirclePoints(logLat, radius));
        mapboxMap.addPolyline(pc);
    }

    public static ArrayList<LatLng> getCirclePoints(LatLng newX, double r) {

        double d;
        // d is the angular radius, and each point uses the spherical destination formula with
        // bearing i × 5°, so index 0 lies due north. Example: r ≈ 111195 m gives d ≈ 1°, putting
        // index 0 one degree north of the centre.
        d = r / R_EARTH;
        double cX = newX.getLatitude() * Math.PI / 180;
        double cY = newX.getLongitude() * Math.PI / 180;
        int i = 0;
        double brng, latRadians, lngRadians;
        ArrayList<LatLng> circlePoints = new ArrayList<LatLng>();
        for (i = 0; i < 72; i++) {
            brng = i * 5 * Math.PI / 180; // 顺时针转
            latRadians = Math.asin(Math.sin(cX) * Math.cos(d) + Math.cos(cX) * Math.sin(d) * Math.cos(brng));
            lngRadians = cY + Math.atan2(Math.sin(brng) * Math.sin(d) * Math.cos(cX), Math.cos(d) - Math.sin(cX) * Math.sin(latRadians));
            circlePoints.add(new LatLng(latRadians * 180 / Math.PI, lngRadians * 180 / Math.PI));

        }
        // Longitudes are not wrapped, so a circle crossing ±180 has values outside that range.
        return circlePoints;
    }


    //点是否在多边形内部
    public static boolean PtInPolygon(LatLng dxy, List<LatLng> ddxy) {
        // Ray casting: each edge, including the closing one from the last vertex back to the
        // first, yields its latitude tx at the point's longitude, and bResult flips when tx lies
        // north of the point, so an odd crossing count means inside; an empty list returns false.
        int i;
        boolean bResult = false;

        for (i = 0; i < ddxy.size(); i++) {
            LatLng v0 = ddxy.get(i);
            LatLng v1 = ddxy.get((i + 1) % ddxy.size());
            // An edge with equal longitudes cannot cross the northward ray and would divide by
            // zero below, so it is skipped.
            if ((v0.getLongitude() == v1.getLongitude())) continue;
            // The half-open range [min, max) counts a shared vertex for only one of its edges.
            // Example: corners (0,0),(0,1),(1,1),(1,0) as (lat, lon) and point (0.5,0.5): only the
            // top edge has tx 1 > 0.5, one flip, so true.
            if (dxy.getLongitude() < Math.min(v0.getLongitude(), v1.getLongitude())) continue;
            if (dxy.getLongitude() >= Math.max(v0.getLongitude(), v1.getLongitude())) continue;
            double tx = (dxy.getLongitude() - v0.getLongitude()) * (v1.getLatitude() - v0.getLatitude()) / (v1.getLongitude() - v0.getLongitude()) + v0.getLatitude();
            if (tx > dxy.getLatitude())
                bResult = (!bResult);
        }
        return bResult;
    }
}
