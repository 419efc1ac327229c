/*
 * Pins down rules of the common utilities. StackManager must finish only the activities pushed
 * onto it. The slate helpers convert between slate node lists, plain text, the older
 * imageTxtBeanList JSON and grouped image-text beans. The conversion tests feed small hand-built
 * inputs and check node counts, text and file paths. As the calls with one side null show,
 * stringConvertToStaleList takes the slate JSON first and the old content second.
 */
package com.jalnevel.module.common.utils

import android.app.Activity
import com.jalnevel.module.common.bean.SlateNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilsRulesTest {

    @Test
    fun stackManagerClosesTheWholeFlowOnce() {
        val first = Robolectric.buildActivity(Activity::class.java).create().get()
        val second = Robolectric.buildActivity(Activity::class.java).create().get()
        // outside is never pushed, so the test shows the stack finishes only its own members.
        val outside = Robolectric.buildActivity(Activity::class.java).create().get()
        val stack = StackManager.getStackManager()
        stack.pushActivity(first)
        stack.pushActivity(second)

        stack.popAllActivitys()

        assertTrue(first.isFinishing)
        assertTrue(second.isFinishing)
        assertFalse(outside.isFinishing)
        // Calling popAllActivitys again checks that an emptied stack can be popped without error.
        stack.popAllActivitys()
    }

    @Test
    fun slateTextDropsTheTrailingEmptyParagraph() {
        // The second paragraph's only child has empty text, so that paragraph is dropped and one
        // node remains.
        val json = """[{"type":"paragraph","children":[{"text":"hello"}]},{"type":"paragraph","children":[{"text":""}]}]"""

        val nodes = stringConvertToStaleList(json, null)

        assertEquals(1, nodes.size)
        assertEquals("hello", nodes[0].children!![0].text)
    }

    @Test
    fun oldContentThatIsNotJsonBecomesOnePlainParagraph() {
        // The receiver gives no slate nodes, so the old content is used. Since it is not JSON, it
        // becomes one paragraph holding one text child.
        val nodes = "".stringConvertToStaleList("just text")

        assertEquals("paragraph", nodes.single().type)
        assertEquals("just text", nodes.single().children!!.single().text)
    }

    @Test
    fun oldContentKeepsEveryFileOfAnItem() {
        // One item with one txt and two image files; both paths must come through as url children.
        val old = """{"imageTxtBeanList":[{"txt":"two pictures","files":[{"type":0,"path":"a.png"},{"type":0,"path":"b.png"}]}]}"""

        val nodes = stringConvertToStaleList(null, old)

        // Flattening every node's children and keeping the non-null urls yields the file paths in
        // order: a.png, b.png.
        assertEquals(listOf("a.png", "b.png"), nodes.flatMap { it.children!! }.mapNotNull { it.url })
    }

    @Test
    fun paragraphsGroupTextWithTheFilesThatFollowIt() {
        val nodes = listOf(
            SlateNode(type = "paragraph", children = mutableListOf(SlateNode(text = "intro"))),
            SlateNode(type = "paragraph", children = mutableListOf(SlateNode(type = "image", url = "a.png"))),
            SlateNode(type = "paragraph", children = mutableListOf(SlateNode(text = "tail")))
        )

        // intro, image, tail gives two groups. The image paragraph joins the text before it, and
        // tail starts a new group with no files.
        val groups = nodes.convertToImageTextContentBean().imageTxtBeanList!!

        assertEquals(2, groups.size)
        assertEquals("intro", groups[0].txt)
        assertEquals("a.png", groups[0].files!!.single().path)
        assertEquals("tail", groups[1].txt)
        // files is null, not an empty list, when a group has no image.
        assertNull(groups[1].files)
    }

    @Test
    fun consecutiveTextParagraphsKeepAllTheirText() {
        val nodes = listOf(
            SlateNode(type = "paragraph", children = mutableListOf(SlateNode(text = "first line"))),
            SlateNode(type = "paragraph", children = mutableListOf(SlateNode(text = "second line")))
        )

        val groups = nodes.convertToImageTextContentBean().imageTxtBeanList!!

        // Joining the groups with newlines must yield both lines, whether the paragraphs end up in
        // one group or two.
        assertEquals("first line\nsecond line", groups.joinToString("\n") { it.txt ?: "" })
    }

    @Test
    fun onlyLinksWithTextGiveUrls() {
        val nodes = listOf(
            SlateNode(type = "paragraph", children = mutableListOf(
                SlateNode(type = "link", url = "http://a", children = mutableListOf(SlateNode(text = "a"))),
                SlateNode(type = "link", url = "http://b", children = mutableListOf(SlateNode(text = "")))
            ))
        )

        assertEquals(listOf("http://a"), extractLinkNodes(nodes))
    }
}
