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

fun RecyclerView.row(position: Int): View {
    measure(0, 0)
    layout(0, 0, 1080, 1920)
    return findViewHolderForAdapterPosition(position)!!.itemView
}
