/*
 * Drives the address editor in both modes. Opened with an existing address, it prefills the
 * fields, and saving sends a PUT with the address id and the edited phone. Opened empty, its
 * region comes from a three-level picker dialog, and the chosen names are saved as province, city
 * and district. Both tests end by waiting for the screen to finish.
 */
package com.jalnevel.module.home.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.home.R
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
import org.robolectric.shadows.ShadowDialog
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
        // The region label joins province, city and district with no separator.
        assertEquals("HubeiWuhanHongshan", activity.binding.addrTv.text.toString())

        // Opening with an address sends no request, so the PUT is the first request this reply
        // answers.
        server.enqueue(MockResponse().setBody("""{"code":"0","data":{}}"""))
        activity.binding.phoneEt.setText("13711111111")
        RouteNav.tap(activity.binding.addAddrTv)

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        // The address passed in carries an id, and the save goes out as PUT to the collection
        // path.
        assertEquals("PUT", request.method)
        assertEquals("/mall-server/mobile/user-shipping-address", request.requestUrl!!.encodedPath)
        val body = JSONObject(request.body.readUtf8())
        assertEquals("a1", body.getString("id"))
        assertEquals("13711111111", body.getString("mobilePhone"))
        // Fields not edited are sent back unchanged.
        assertEquals("Hongshan", body.getString("district"))
        RouteNav.idleUntil { activity.isFinishing }
    }

    @Test
    fun aNewAddressTakesItsRegionFromTheRegionListAndIsSaved() {
        val activity = Robolectric.buildActivity(AddAddressActivity::class.java,
            RouteNav.open("/module_home/activity/AddAddressActivity")).setup().get()
        activity.binding.shrEt.setText("Zhao")
        activity.binding.phoneEt.setText("13700000000")
        activity.binding.detailsEt.setText("Road 1")
        // Tapping the region label opens a dialog holding the region list.
        RouteNav.tap(activity.binding.addrTv)
        val regions = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        // Each tap picks one level, and the list then shows the next level down.
        for (name in listOf("湖北省", "武汉市", "洪山区")) tap(regions, name)
        assertEquals("湖北省武汉市洪山区", activity.binding.addrTv.text.toString())

        server.enqueue(MockResponse().setBody("""{"code":"0","data":{}}"""))
        RouteNav.tap(activity.binding.addAddrTv)
        val body = JSONObject(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8())
        // The three picked names come back, in order, as the body's three region fields.
        assertEquals(listOf("湖北省", "武汉市", "洪山区"), listOf("province", "city", "district").map { body.getString(it) })
        RouteNav.idleUntil { activity.isFinishing }
    }

    /** Scrolls the list as a user would until the row that shows [name] is in it, and taps it. */
    private fun tap(list: RecyclerView, name: String) {
        // Depth-first search for a TextView whose text equals name, in child order.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == name) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var position = 0
        // Each failed poll scrolls one position further, 0, 1, 2 and so on, until the row is
        // bound.
        RouteNav.idleUntil { find(list) != null || run { list.scrollToPosition(position++); false } }
        var row = find(list)!!
        // Climbs from the text to the nearest ancestor with a click listener, which is the row to
        // tap.
        while (!row.hasOnClickListeners()) row = row.parent as View
        RouteNav.tap(row)
    }
}
