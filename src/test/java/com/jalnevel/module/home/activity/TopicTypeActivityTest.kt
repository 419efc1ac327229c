/*
 * Opens TopicTypeActivity by route with a two-type list, where the first type is checked, and
 * position 0. It taps the second type and expects the screen to finish with RESULT_OK, position 1,
 * and the check moved to the second type. The type helper builds each PointCategoryBean with a
 * name and a checked flag. The server is started for the screen, but no reply is queued.
 */
package com.jalnevel.module.home.activity

import android.app.Activity
import com.jalnevel.module.common.bean.PointCategoryBean
import com.jalnevel.module.home.adapter.TopicTypeGridAdapter
import com.jalnevel.module.home.databinding.KnowPointTypeItem2Binding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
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
class TopicTypeActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok"))
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The result list is read back with getParcelableArrayListExtra, so these beans travel through
     * intents as parcelables.
     */
    private fun type(name: String, checked: Boolean) = PointCategoryBean().apply { this.name = name; this.checked = checked }

    @Test
    fun choosingATypeReturnsItChecked() {
        // the theory study page passes its type list and the chosen index
        val intent = RouteNav.open("/module_home/activity/TopicTypeActivity",
            hashMapOf("CategoryList" to arrayListOf(type("Law", true), type("Weather", false)), "position" to 0))
        assertEquals(TopicTypeActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(TopicTypeActivity::class.java, intent).setup().get()
        val adapter = activity.binding.recyclerView.adapter as TopicTypeGridAdapter
        // The adapter shows the passed list in its given order.
        assertEquals(listOf("Law", "Weather"), adapter.data.map { it.name })

        // The cast is unchecked because the binding's generic type is erased at runtime. Position
        // 1 is the second type.
        @Suppress("UNCHECKED_CAST")
        val holder = activity.binding.recyclerView.findViewHolderForAdapterPosition(1)
            as BaseBindingQuickAdapter.BaseBindingHolder<KnowPointTypeItem2Binding>
        // The tap goes to the typeTv inside the row's binding, not to the row's itemView.
        RouteNav.tap(holder.binding.typeTv)
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(1, result.getIntExtra("position", -1))
        // Worked case: the checked flags go in as [true, false], and after tapping index 1 they
        // come back as [false, true], so only the chosen type stays checked.
        assertEquals(listOf(false, true), result.getParcelableArrayListExtra<PointCategoryBean>("CategoryList")!!.map { it.checked })
    }
}
