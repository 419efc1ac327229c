/*
 * Tests the Retrofit managers against a MockWebServer. setUp points HttpManager at the server, and
 * tearDown resets both HttpManager and AiHttpManager to BaseConfigs.BASE_URL so later tests do not
 * inherit the mock address. Service calls return LiveData, which await observes while pumping the
 * main looper until a value arrives. The cases cover session headers on a normal call, the AI
 * manager's separate base URL, sign-out on a 401 code, and raw bytes on a download.
 */
package com.jalnevel.module.common.http

import android.os.Looper
import androidx.lifecycle.LiveData
import com.jalnevel.module.common.bean.AppType
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.utils.AccountUtil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HttpManagerTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        HttpManager.reSetBaseUrl(server.url("/").toString())
    }

    @After
    fun tearDown() {
        server.shutdown()
        HttpManager.reSetBaseUrl(BaseConfigs.BASE_URL)
        AiHttpManager.reSetBaseUrl(BaseConfigs.BASE_URL)
    }

    /**
     * Observes forever and idles the main looper every 5 ms until the first non-null value arrives
     * or 5 seconds pass. On timeout value is still null and the !! throws.
     */
    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        observeForever { value = it }
        val end = System.currentTimeMillis() + 5000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return value!!
    }

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    @Test
    fun mockExamPricesComeFromTheConfiguredServerWithTheSessionHeaders() {
        AccountUtil.saveUser(LoginEntity(accessToken = "token-1"))
        server.enqueue(json("""{"code":"0","data":{"singlePrice":990,"batchPrice":4500,"batchTime":5}}"""))

        val result = HttpManager.getService(CommonApi::class.java).paymentAmountConfig().await()

        assertEquals("0", result.code)
        assertEquals(990, result.data!!.singlePrice)
        assertEquals(5, result.data!!.batchTime)
        val request = server.takeRequest(1, TimeUnit.SECONDS)!!
        assertEquals("/study-task-server/mobile/mock-exam/paymentAmountConfig", request.path)
        // The saved user's token is sent as the accessToken header, and appType carries the
        // numeric code of ZSTT_APP.
        assertEquals("token-1", request.getHeader("accessToken"))
        assertEquals(AppType.ZSTT_APP.code.toString(), request.getHeader("appType"))
    }

    @Test
    fun aiServiceUsesItsOwnHostSetting() {
        // AiHttpManager keeps its own base URL, so it has to be pointed at the server separately
        // from the HttpManager set in setUp.
        AiHttpManager.reSetBaseUrl(server.url("/").toString())
        server.enqueue(json("""{"code":"0","data":{"singlePrice":1,"batchPrice":2,"batchTime":3}}"""))

        val result = AiHttpManager.getService(CommonApi::class.java).paymentAmountConfig().await()

        assertEquals(3, result.data!!.batchTime)
        assertEquals(1, server.requestCount)
    }

    @Test
    fun anExpiredSessionSignsTheUserOut() {
        AccountUtil.saveUser(LoginEntity(accessToken = "old"))
        // Here code is the number 401, while the other replies send code as a string.
        server.enqueue(json("""{"code":401,"msg":"expired"}"""))

        val result = HttpManager.getService(CommonApi::class.java).paymentAmountConfig().await()

        assertNull(result.data)
        // After this reply the stored user is cleared, so getUser returns null.
        assertNull(AccountUtil.getUser())
    }

    @Test
    fun aDownloadedImageArrivesByteForByte() {
        // Bytes above 0x7F and a trailing zero are included, which a text conversion of the body
        // would alter.
        val png = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A, 0xFF.toByte(), 0x00)
        server.enqueue(MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png)))

        // download takes a full URL and is run synchronously with execute(), without LiveData.
        val body = HttpManager.getService(CommonApi::class.java).download(server.url("/a.png").toString()).execute().body()!!

        assertArrayEquals(png, body.bytes())
    }
}
