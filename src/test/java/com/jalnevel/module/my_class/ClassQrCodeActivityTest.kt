/*
 * Follows a coach from the class detail to the class invite QR screen, and checks the screen's
 * title and the image it decodes from the back end. The back end is a PathDispatcher that answers
 * only the qr-code path, with a data URL holding a small generated PNG; every other path gets the
 * dispatcher's 404 body. The test opens the coach ClassDetailActivity directly by intent, taps the
 * QR entry, builds the screen that was started and waits for the image to arrive.
 */
package com.jalnevel.module.my_class

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.my_class.activity.coach.ClassDetailActivity
import com.jalnevel.module.my_class.activity.coach.ClassQrCodeActivity
import com.jalnevel.ved.RouteNav
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ClassQrCodeActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RouteNav.launched(server)
        AccountUtil.saveUser(LoginEntity(accessToken = "tok", basicUserBrief = BasicUserBrief(realName = "Li")))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun theCoachShowsTheClassInviteCode() {
        // A blank 3 by 3 PNG written with ImageIO; the decoded bitmap's width is later checked
        // against its 3.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(3, 3, BufferedImage.TYPE_INT_ARGB), "png", it) }
        // The data field is a data URL: the prefix, then Base64 with NO_WRAP so that no line
        // breaks enter the JSON string.
        val backEnd = PathDispatcher(mapOf("/college-server/mobile/grade/qr-code" to
            """{"code":"0","data":"data:image/png;base64,${Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)}"}"""))
        server.dispatcher = backEnd
        // the coach's class list opens the detail through ClassDetailActivity.toActivity
        val detail = Robolectric.buildActivity(ClassDetailActivity::class.java, Intent(RouteNav.app, ClassDetailActivity::class.java)
            .putExtra("classId", "g1").putExtra("className", "Class A").putExtra("status", 0)).setup().get()
        RouteNav.tap(detail.binding.layoutQrCode)

        val qr = Robolectric.buildActivity(ClassQrCodeActivity::class.java, RouteNav.nextStarted()).setup().get()
        // The title is the invite string formatted with the class name from the detail's className
        // extra.
        assertEquals(qr.getString(R.string.title_invite_to_join_class, "Class A"), qr.binding.tvClassName.text.toString())
        // The image loads after the screen is set up, so the test waits for a drawable instead of
        // checking at once.
        RouteNav.idleUntil { qr.binding.imgQrCode.drawable != null }
        assertEquals(3, (qr.binding.imgQrCode.drawable as BitmapDrawable).bitmap.width)
        // The gradeId query parameter comes from the classId extra given to the detail screen.
        assertEquals("g1", backEnd.last("/college-server/mobile/grade/qr-code").requestUrl!!.queryParameter("gradeId"))
    }
}
