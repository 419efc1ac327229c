/*
 * Starts GoodsDetailActivity through toActivity on a plain host activity, then checks which
 * package detail request each type sends and which item of the reply the screen shows. With
 * TYPE_ALL it reads combo/detail and picks item g2 from comboItemVos. With TYPE_MINE it reads
 * student-combo/detail and takes the item from comboItemServiceVos. The open helper is shared, so
 * both tests pass the same item id g2 and package id p1 and differ only in type.
 */
package com.jalnevel.module.home.activity.combo

import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GoodsDetailActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
    }

    @After
    fun tearDown() = server.shutdown()

    private fun open(type: Int): GoodsDetailActivity {
        // the package detail screen opens it from its own activity
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // "g2" selects the item shown and "p1" is the package sent as the id query parameter, as
        // the tests below check.
        GoodsDetailActivity.toActivity(host, "g2", "p1", type, 1, "t9")
        return Robolectric.buildActivity(GoodsDetailActivity::class.java, org.robolectric.Shadows.shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun showsTheChosenItemOfThePackage() {
        // g1 is listed first and g2 second, so showing the g2 item proves the screen matches by id
        // rather than taking the first entry.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"id":"p1","comboItemVos":[
            {"id":"g1","name":"Charger","price":100},
            {"id":"g2","name":"Battery","price":12345,"description":"see https://shop.example/b","cycleUnit":2}]}}"""))
        val activity = open(PackageDetailActivityV2.TYPE_ALL)

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/mall-server/mobile/combo/detail", request.requestUrl!!.encodedPath)
        assertEquals("p1", request.requestUrl!!.queryParameter("id"))
        RouteNav.idleUntil { activity.binding.tvName.text.toString() == "Battery" }
        // The expected price is whatever DoubleUtil.getYuanPrice makes of 12345, so this check
        // follows that helper's formatting.
        assertEquals(DoubleUtil.getYuanPrice(12345), activity.binding.tvPrice.text.toString())
        // The description is expected to be shown exactly as sent.
        assertEquals("see https://shop.example/b", activity.binding.tvDesc.text.toString())
    }

    @Test
    fun ownPackageReadsTheServiceItemsOfTheUsersPackage() {
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{"id":"p1",
            "comboItemServiceVos":[{"id":"g2","name":"Mock exam","price":0}]}}"""))
        val activity = open(PackageDetailActivityV2.TYPE_MINE)

        // TYPE_MINE switches the request to the student-combo detail path.
        assertEquals("/mall-server/mobile/student-combo/detail",
            server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)
        // The shown name comes from the comboItemServiceVos entry with id g2.
        RouteNav.idleUntil { activity.binding.tvName.text.toString() == "Mock exam" }
    }
}
