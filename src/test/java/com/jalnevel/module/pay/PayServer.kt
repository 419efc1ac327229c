package com.jalnevel.module.pay

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.util.concurrent.CopyOnWriteArrayList

/** Test support: the back end answers by path (the first key the path ends with), else a failure without message; keeps every request. */
class PayServer(vararg answers: Pair<String, String>) {
    val server = MockWebServer()
    val requests = CopyOnWriteArrayList<RecordedRequest>()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                val path = request.requestUrl!!.encodedPath
                val body = answers.firstOrNull { path.endsWith(it.first) }?.second ?: """{"code":"-1"}"""
                return MockResponse().setBody(body)
            }
        }
        server.start()
    }

    /** The request to the path ending with [suffix], once it has arrived. */
    fun request(suffix: String): RecordedRequest {
        var found: RecordedRequest? = null
        com.jalnevel.ved.RouteNav.idleUntil { requests.firstOrNull { it.requestUrl!!.encodedPath.endsWith(suffix) }?.also { found = it } != null }
        return found!!
    }
}

/** The rows a list shows as the screen lays it out. */
fun RecyclerView.rows(): List<View> {
    com.jalnevel.ved.RouteNav.idleUntil { !isLayoutRequested }
    return (0 until childCount).map { getChildAt(it) }
}

/** Taps row [index] of the bottom chooser (CommonChooseDialog2) that the screen has just opened. */
fun androidx.fragment.app.FragmentActivity.pickFromChooser(index: Int) {
    com.jalnevel.ved.RouteNav.idleUntil { supportFragmentManager.findFragmentByTag("tag") != null }
    val list = (supportFragmentManager.findFragmentByTag("tag") as androidx.fragment.app.DialogFragment).dialog!!
        .findViewById<RecyclerView>(com.jalnevel.module.common.R.id.recyclerView)
    com.jalnevel.ved.RouteNav.idleUntil { list.rows().size > index }
    com.jalnevel.ved.RouteNav.tap(list.rows()[index])
}
