/*
 * Records a voice answer twice through MyRecordPopupWindow and checks what its listener receives.
 * The media player shadow reports every recording as 65 400 ms, and the popup hands on 65 seconds
 * with an .m4a file under the cache's record folder. Each round inflates a new view and a new
 * popup, and waits for one more successful result, so the second recording runs after the first
 * has finished.
 */
package com.jalnevel.module.task.view

import android.app.Activity
import android.view.View
import com.jalnevel.module.task.databinding.VoiceRecordViewBinding
import com.jalnevel.module.task.impl.PopRecordListener
import com.jalnevel.ved.RouteNav
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MyRecordPopupWindowTest {

    @Test
    fun recordedAnswerIsHandedOnWithItsFileAndLengthInSeconds() {
        // the recording comes back 65.4 s long, as the player measures it
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(65_400, 0) }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val results = mutableListOf<Pair<String?, Int>>()
        val listener = object : PopRecordListener {
            override fun result(isOk: Boolean, view: View, path: String?, time: Int) {
                // Only successful results are kept, so the count tracks the completed recordings.
                if (isOk) results.add(path to time)
            }
        }

        repeat(2) {
            val pop = VoiceRecordViewBinding.inflate(activity.layoutInflater)
            MyRecordPopupWindow(activity, activity.window.decorView, pop.root, listener).showAsDropDown()
            RouteNav.tap(pop.recordVoiceImg)
            RouteNav.tap(pop.recordSureImg)
            // it is 0 in the first round and 1 in the second, so each round waits for its own
            // result.
            RouteNav.idleUntil { results.size == it + 1 }
        }

        // The second recording's result. 65 400 ms comes through as 65 s.
        val (path, seconds) = results.last()
        assertEquals(65, seconds)
        assertTrue(path!!, path.endsWith(".m4a"))
        assertEquals(File(activity.cacheDir, "record"), File(path).parentFile)
    }
}
