package com.jalnevel.module.my_class

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** Test support: a back end answering by path (screens that send several requests at once). */
class PathDispatcher(private val bodies: Map<String, String>) : Dispatcher() {
    val requests = java.util.concurrent.CopyOnWriteArrayList<RecordedRequest>()
    val paths get() = requests.map { it.requestUrl!!.encodedPath }
    fun last(path: String) = requests.last { it.requestUrl!!.encodedPath == path }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath
        requests.add(request)
        return MockResponse().setBody(bodies[path] ?: """{"code":"404","msg":"no $path"}""")
    }
}

/** The row at [position] as the screen lays it out. */
fun RecyclerView.row(position: Int): View {
    var row: View? = null
    com.jalnevel.ved.RouteNav.idleUntil { !isLayoutRequested && findViewHolderForAdapterPosition(position)?.itemView?.also { row = it } != null }
    return row!!
}
