/*
 * Unit-checks the MapUtil and ExamUtils helpers on fixed points around one centre. It compares
 * three distance formulas against each other, checks a 50 m circle, tests point-in-polygon on a
 * square fence, and checks bearings and the validation of points, fields and drone result
 * messages.
 */
package com.jalnevel.module.fly.map

import com.mapbox.mapboxsdk.geometry.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The geometry that fields, fences and exam judging rest on. */
@RunWith(RobolectricTestRunner::class)
class FieldGeometryTest {
    private val center = LatLng(39.9, 116.3)

    @Test
    fun distancesAgreeAcrossTheFormulas() {
        // 0.01° of latitude is about 1112 m on the 6371 km sphere
        val north = LatLng(39.91, 116.3)
        assertEquals(1112.0, MapUtil.getDistance(39.9, 116.3, 39.91, 116.3), 1.0)
        // The straight-line helper and Mapbox's own LatLng.distanceTo must stay within 2 m of
        // getDistance over this step of about 1.1 km.
        assertEquals(MapUtil.getDistance(39.9, 116.3, 39.91, 116.3), MapUtil.calculateLineDistance(center, north), 2.0)
        assertEquals(MapUtil.getDistance(39.9, 116.3, 39.91, 116.3), center.distanceTo(north), 2.0)
        // A null endpoint yields 0 rather than an exception.
        assertEquals(0.0, MapUtil.calculateLineDistance(null, north), 0.0)
    }

    @Test
    fun circleFieldPointsLieOnItsRadius() {
        val points = MapUtil.getCirclePoints(center, 50.0)
        // 72 points spread evenly over 360° lie 5° apart.
        assertEquals(72, points.size)
        points.forEach { assertEquals(50.0, MapUtil.getDistance(center.latitude, center.longitude, it.latitude, it.longitude), 0.01) }
        // the first point is due north of the centre
        assertEquals(center.longitude, points[0].longitude, 1e-9)
        assertTrue(points[0].latitude > center.latitude)
    }

    @Test
    fun fencePolygonContainsOnlyInnerPoints() {
        // A square 0.01° on each side, with its corners given in order around the edge.
        val fence = listOf(LatLng(39.9, 116.3), LatLng(39.9, 116.31), LatLng(39.91, 116.31), LatLng(39.91, 116.3))
        assertTrue(MapUtil.PtInPolygon(LatLng(39.905, 116.305), fence))
        // This point lies north of the top edge and the next lies east of the right edge. An empty
        // polygon contains nothing.
        assertFalse(MapUtil.PtInPolygon(LatLng(39.915, 116.305), fence))
        assertFalse(MapUtil.PtInPolygon(LatLng(39.905, 116.32), fence))
        assertFalse(MapUtil.PtInPolygon(LatLng(39.905, 116.305), emptyList()))
    }

    @Test
    fun bearingBetweenFieldPointsIsMeasuredClockwiseFromNorth() {
        // LatLngEarth takes longitude first, the reverse of LatLng, so the helper swaps the order.
        fun angle(lat: Double, lng: Double) = MapUtil.getAngle(LatLngEarth(116.3, 39.9), LatLngEarth(lng, lat))
        assertEquals(0.0, angle(39.91, 116.3), 1e-6)
        // West comes out as 270, not -90, so bearings run from 0 up to 360.
        assertEquals(90.0, angle(39.9, 116.31), 1e-6)
        assertEquals(180.0, angle(39.89, 116.3), 1e-6)
        assertEquals(270.0, angle(39.9, 116.29), 1e-6)
        // The east step is 0.01 scaled by the origin's Ec/Ed ratio; paired with the 0.01 north
        // step, the test expects exactly 45°.
        assertEquals(45.0, angle(39.91, 116.3 + 0.01 * LatLngEarth(116.3, 39.9).Ec / LatLngEarth(116.3, 39.9).Ed), 1e-6)
    }

    @Test
    fun judgedPointsAndDroneMessagesAreCheckedBeforeUse() {
        assertTrue(ExamUtils.isInvalidLatLng(null))
        // A latitude of 0 counts as invalid even though the longitude is ordinary.
        assertTrue(ExamUtils.isInvalidLatLng(LatLng(0.0, 116.3)))
        assertFalse(ExamUtils.isInvalidLatLng(center))
        // A single finite point passes as a field, while a NaN latitude fails.
        assertTrue(ExamUtils.isValidField(listOf(center), null, false))
        assertFalse(ExamUtils.isValidField(listOf(LatLng(Double.NaN, 116.3)), null, false))

        // score stays a string while resultCode and code are read as numbers. Text that is not a
        // JSON object, and an empty string, both give null.
        val msg = ExamUtils.getDroneMsg("""{"resultCode":1,"score":"92","result":"pass","code":3}""")!!
        assertEquals(1, msg.resultCode)
        assertEquals("92", msg.score)
        assertEquals(3, msg.code)
        assertNull(ExamUtils.getDroneMsg("pass"))
        assertNull(ExamUtils.getDroneMsg(""))
    }
}
