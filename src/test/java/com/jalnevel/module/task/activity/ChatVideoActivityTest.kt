/*
 * Opens ChatVideoActivity with a "url" extra and checks that the video player placed on the window
 * is playing that URL. The activity is then taken through pause, stop and destroy.
 */
package com.jalnevel.module.task.activity

import android.content.Intent
import android.view.ViewGroup
import com.jalnevel.module.task.view.MJzVideo
import com.jalnevel.ved.RouteNav
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatVideoActivityTest {
    @Test
    fun theVideoItIsOpenedWithPlaysFullScreen() {
        RouteNav.launched()
        val intent = Intent(RouteNav.app, ChatVideoActivity::class.java).putExtra("url", "http://v.test/chat.mp4")
        val screen = Robolectric.buildActivity(ChatVideoActivity::class.java, intent).setup()
        val decor = screen.get().window.decorView as ViewGroup
        // Only direct children of the decor view are searched. Because the next line compares
        // whole lists, exactly one MJzVideo must sit there.
        val players = (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<MJzVideo>()
        assertEquals(listOf("http://v.test/chat.mp4"), players.map { it.jzDataSource.currentUrl.toString() })
        screen.pause().stop().destroy()
    }
}
