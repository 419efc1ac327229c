package com.jalnevel.module.home.activity

import com.jalnevel.module.common.bean.UserAddressEntity
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AddAddressActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun editingAnAddressUpdatesItAndCloses() {
        // the address list opens it with the address to edit
        val address = UserAddressEntity().apply {
            id = "a1"; recipientName = "Zhao"; mobilePhone = "13700000000"
            province = "Hubei"; city = "Wuhan"; district = "Hongshan"; detailedAddress = "Road 1"
        }
        val intent = RouteNav.open("/module_home/activity/AddAddressActivity", hashMapOf("address" to address))
        val activity = Robolectric.buildActivity(AddAddressActivity::class.java, intent).setup().get()
        assertEquals("HubeiWuhanHongshan", activity.binding.addrTv.text.toString())

        server.enqueue(MockResponse().setBody("""{"code":"0","data":{}}"""))
        activity.binding.phoneEt.setText("13711111111")
        activity.binding.addAddrTv.performClick()

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("PUT", request.method)
        assertEquals("/mall-server/mobile/user-shipping-address", request.requestUrl!!.encodedPath)
        val body = JSONObject(request.body.readUtf8())
        assertEquals("a1", body.getString("id"))
        assertEquals("13711111111", body.getString("mobilePhone"))
        assertEquals("Hongshan", body.getString("district"))
        RouteNav.idleUntil { activity.isFinishing }
    }
}
