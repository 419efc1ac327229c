/*
 * Tests the Network base class through a small subclass and a Retrofit interface served by
 * MockWebServer. Backend adds an accessToken header to each request and an X-Seen header to each
 * response, so the tests can see which interceptors ran. Each test queues canned answers, makes a
 * service with getService and reads the result as LiveData, as an Observable, or as an Observable
 * of the raw Response. The cases cover success, a list sent as text, an HTTP error, an empty body,
 * an unreachable server, a changed base URL and a response interceptor left out.
 */
package com.jalnevel.module.network.http

import android.os.Looper
import androidx.lifecycle.LiveData
import com.jalnevel.module.network.bean.HttpResult
import io.reactivex.Observable
import okhttp3.Interceptor
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import retrofit2.http.GET
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    /**
     * The default coaches list lets a test tell a parsed empty list apart from a field left at its
     * default.
     */
    class Org(val name: String? = null, val coaches: List<String> = listOf("unset"))

    /**
     * The same path is declared with three return types, so one server answer can be read as
     * LiveData, as an Observable, or with its raw Response headers.
     */
    interface OrgApi {
        @GET("org/detail")
        fun detail(): LiveData<HttpResult<Org>>

        @GET("org/detail")
        fun detailRx(): Observable<HttpResult<Org>>

        @GET("org/detail")
        fun detailResponse(): Observable<Response<HttpResult<Org>>>
    }

    /** A back end whose interceptors mark the request and the response, as the app's add a token and log. */
    class Backend(url: String, useResponseInterceptor: Boolean = true) : Network(url, useResponseInterceptor) {
        /**
         * Copies the request with an extra header and sends it on; the test reads that header on
         * the recorded request.
         */
        override fun getRequestInterceptor() = Interceptor { it.proceed(it.request().newBuilder().header("accessToken", "t1").build()) }

        /**
         * Adds the header to the response once it comes back; only detailResponse exposes headers,
         * so only that test reads it.
         */
        override fun getResponseInterceptor() = Interceptor { it.proceed(it.request()).newBuilder().header("X-Seen", "yes").build() }
    }

    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * LiveData observers are called on the main thread, which Robolectric runs when its looper is
     * idled, so the loop keeps idling it until a value comes.
     */
    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        observeForever { value = it }
        val end = System.currentTimeMillis() + 5000
        // Polls every 5 ms for at most 5000 ms, since the response comes on another thread and a
        // single idle may run before it is posted.
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // If nothing arrived within the five seconds, the double bang throws and fails the test.
        return value!!
    }

    /**
     * The JSON content type is set here; the 500 and 204 answers are built without it.
     */
    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    @Test
    fun aServiceAnswersWithTheServersResultAndSendsTheRequestInterceptorsHeaders() {
        server.enqueue(json("""{"code":"0","msg":"ok","data":{"name":"Sky School","coaches":["Wang"]}}"""))

        // server.url("/") ends with a slash, so the relative path org/detail resolves to
        // /org/detail.
        val result = Backend(server.url("/").toString()).getService(OrgApi::class.java).detail().await()

        assertEquals("0", result.code)
        assertEquals("Sky School", result.data!!.name)
        assertEquals(listOf("Wang"), result.data!!.coaches)
        val request = server.takeRequest(1, TimeUnit.SECONDS)!!
        assertEquals("/org/detail", request.path)
        assertEquals("t1", request.getHeader("accessToken"))
    }

    @Test
    fun aListSentAsTextArrivesEmpty() {
        server.enqueue(json("""{"code":"0","data":{"name":"A","coaches":""}}"""))

        val result = Backend(server.url("/").toString()).getService(OrgApi::class.java).detailRx().blockingFirst()

        // The empty text "" is read as an empty list, not as the default listOf("unset") and not
        // as a parse failure.
        assertEquals(emptyList<String>(), result.data!!.coaches)
    }

    @Test
    fun anHttpErrorGivesItsStatusAndBody() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("server down"))

        val result = Backend(server.url("/").toString()).getService(OrgApi::class.java).detail().await()

        // The HTTP status 500 becomes the code as text, and the raw body becomes msg.
        assertEquals("500", result.code)
        assertEquals("server down", result.msg)
        assertNull(result.data)
    }

    @Test
    fun aSuccessWithNoBodyStillGivesAResult() {
        server.enqueue(MockResponse().setResponseCode(204))

        val result = Backend(server.url("/").toString()).getService(OrgApi::class.java).detail().await()

        // A 204 with no body still produces a result object, just with null data.
        assertNull(result.data)
    }

    @Test
    fun anUnreachableServerGivesMinusTen() {
        val url = server.url("/").toString()
        // Shutting the server down before the call leaves the URL pointing at a closed port.
        server.shutdown()

        val result = Backend(url).getService(OrgApi::class.java).detail().await()

        // The failure to connect comes back as code "-10" in the result rather than as an
        // exception.
        assertEquals("-10", result.code)
        assertNull(result.data)
    }

    @Test
    fun aNewBaseUrlSendsLaterRequestsToTheOtherServer() {
        val other = MockWebServer()
        other.enqueue(json("""{"code":"0","data":{"name":"B"}}"""))
        val backend = Backend(server.url("/").toString())
        // A service is made once before the switch, so the test covers a base URL changed after
        // first use.
        backend.getService(OrgApi::class.java)

        backend.setMBaseUrl(other.url("/").toString())
        val result = backend.getService(OrgApi::class.java).detail().await()

        assertEquals("B", result.data!!.name)
        // Nothing reached the first server after the switch.
        assertEquals(0, server.requestCount)
        other.shutdown()
    }

    @Test
    fun theResponseInterceptorIsLeftOutWhenTheBackendSaysSo() {
        server.enqueue(json("""{"code":"0"}"""))
        server.enqueue(json("""{"code":"0"}"""))
        val url = server.url("/").toString()

        val withIt = Backend(url).getService(OrgApi::class.java).detailResponse().blockingFirst()
        // The false flag leaves the response interceptor out of this Backend's client.
        val without = Backend(url, false).getService(OrgApi::class.java).detailResponse().blockingFirst()

        // Only the client with the response interceptor returns the X-Seen header, and the body is
        // parsed either way.
        assertEquals("yes", withIt.headers()["X-Seen"])
        assertNull(without.headers()["X-Seen"])
        assertEquals("0", without.body()!!.code)
    }
}
