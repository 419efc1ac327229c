/*
 * Checks three shared view widgets and one editor under Robolectric: a decimal input filter, a
 * text view that folds long text behind a clickable suffix, a loading manager that swaps content
 * for empty and retry layouts, and the image-text editor's voice seek bar. Each test builds its
 * widget on the application context or on a set-up activity. It then drives the widget through its
 * public calls and asserts on the shown text, the visible children or the click callbacks.
 */
package com.jalnevel.module.common.view

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.ImageTextContentBean
import com.jalnevel.module.common.bean.ImageTxtBean
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import com.jalnevel.ved.RouteNav
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class ViewRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Inserts the whole of insert at the end of before, as typing appends, and reports whether the
     * filter let it through. An InputFilter that returns null keeps the change as typed.
     */
    private fun typed(filter: DecimalEditText.DecimalFilter, before: String, insert: String): Boolean {
        val dest = SpannableStringBuilder(before)
        return filter.filter(insert, 0, insert.length, dest, dest.length, dest.length) == null
    }

    @Test
    fun decimalFieldLimitsDigitsOnEachSideOfThePoint() {
        // The filter allows 3 digits before the point and 2 after. So a fourth whole digit on
        // "123" is refused, a second decimal on "123.4" is kept, and a third decimal on "123.45"
        // is refused.
        val filter = DecimalEditText.DecimalFilter(3, 2)
        assertFalse(typed(filter, "123", "4"))
        assertTrue(typed(filter, "123.4", "5"))
        assertFalse(typed(filter, "123.45", "6"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun expandableTextFoldsLongTextAndOpensOnTheSuffix() {
        val view = ExpandableTextView(context)
        // The width is given by hand because the view is not attached to any layout. Eighty copies
        // of a seven-character word far exceed two lines at that width, so the text has to fold.
        view.initWidth(200)
        view.setMaxLines(2)
        view.setOriginalText("flight ".repeat(80))
        val open = context.getString(R.string.etv_open)
        assertTrue(view.text.endsWith(open))
        assertFalse(view.isExpanded)

        // The folded text carries exactly one ClickableSpan, the open suffix; single() fails on
        // zero or several. Clicking it shows the full text followed by the close suffix.
        val spans = (view.text as android.text.Spanned).getSpans(0, view.text.length, android.text.style.ClickableSpan::class.java)
        spans.single().onClick(view)
        assertTrue(view.isExpanded)
        assertTrue(view.text.startsWith("flight ".repeat(80)))
        assertTrue(view.text.endsWith(context.getString(R.string.etv_close)))

        // Text that fits in two lines is shown as given, with no suffix.
        view.setOriginalText("short")
        assertEquals("short", view.text.toString())
    }

    @Test
    fun loadingManagerShowsOneStateAtATimeAndGivesTheRetryButtonToTheScreen() {
        val parent = FrameLayout(context)
        Robolectric.buildActivity(android.app.Activity::class.java).setup().get().setContentView(parent)
        val content = TextView(context).also { parent.addView(it) }
        var retried = 0
        val manager = LoadingAndRetryManager(content, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) = retryView.setOnClickListener { retried++ }
        })
        // The frame is read only after the manager is built, because the states are compared among
        // the content's current parent's children. visible() lists only the children whose
        // visibility is VISIBLE.
        val frame = content.parent as ViewGroup
        fun visible() = (0 until frame.childCount).map { frame.getChildAt(it) }.filter { it.visibility == View.VISIBLE }

        assertEquals(listOf<View>(content), visible())
        // The empty layout takes its message from setEmpty, and showing it leaves exactly one
        // visible child.
        manager.setEmpty(context, "Nothing yet", R.drawable.cb_album)
        manager.showEmpty()
        assertEquals(1, visible().size)
        assertEquals("Nothing yet", visible()[0].findViewById<TextView>(R.id.empty_tv).text.toString())

        // The retry layout's button was passed to setRetryEvent, so tapping it runs the screen's
        // own listener once.
        manager.showRetry()
        val retry = visible().single().findViewById<View>(R.id.retry_tv)
        RouteNav.tap(retry)
        assertEquals(1, retried)
        manager.showContent()
        assertEquals(listOf<View>(content), visible())
    }

    @Test
    fun draggingAVoiceWhoseSourceCannotBeLoadedDoesNotCrash() {
        // The test expects the voice's path not to load. Stopping a drag on the seek bar must then
        // return without throwing; there is no other assertion.
        val editor = ImageTextEditor(Robolectric.buildActivity(android.app.Activity::class.java).setup().get())
        editor.loadData(ImageTextContentBean().apply {
            imageTxtBeanList = listOf(ImageTxtBean().apply {
                files = mutableListOf(FileTypeBean(1).apply { path = "http://127.0.0.1:9/voice.mp3"; timeLength = 5000 })
            })
        }, false)
        val seekBar = editor.findViewById<SeekBar>(R.id.seekBar)

        Shadows.shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
    }
}
