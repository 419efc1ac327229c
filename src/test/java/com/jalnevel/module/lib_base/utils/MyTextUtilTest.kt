/*
 * Checks MyTextUtil's text helpers. It covers which inputs count as valid, how an 18-character ID
 * number is judged, read for gender and masked, and how identifyUrl turns web addresses into
 * LinkClickSpan links while the rest of the text keeps the row span passed in.
 */
package com.jalnevel.module.lib_base.utils

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyTextUtilTest {

    @Test
    fun onlyRealTextAndNonEmptyListsAreValid() {
        assertTrue(MyTextUtil.isValidate("abc"))
        // The literal word null counts as not valid, as does an empty list.
        assertFalse(MyTextUtil.isValidate("null"))
        assertFalse(MyTextUtil.isValidate(emptyList<String>()))
    }

    @Test
    fun idNumbersAreCheckedByDateAndCheckDigit() {
        assertTrue(MyTextUtil.isValidatedAllIdcard("11010519491231002X"))
        // This number differs from the valid one above only in its last character.
        assertFalse(MyTextUtil.isValidatedAllIdcard("110105194912310021"))
        // This number's date part differs from that of the valid number.
        assertFalse(MyTextUtil.isValidatedAllIdcard("110105194902300028"))
    }

    @Test
    fun theIdNumberGivesTheGenderAndIsShownMasked() {
        // The two numbers differ in the character before the last, 2 against 1, and give 0 and 1.
        assertEquals(0, MyTextUtil.getGenderFromIDCard("11010519491231002X"))
        assertEquals(1, MyTextUtil.getGenderFromIDCard("110105194912310018"))
        // The first four and last four characters are kept, and the ten characters between them
        // become *.
        assertEquals("1101**********002X", MyTextUtil.getReduceCard("11010519491231002X"))
    }

    @Test
    fun webAddressesInATextBecomeLinksAndTheRestKeepsTheRowClick() {
        var rowClicks = 0
        val row = object : ClickableSpan() {
            override fun onClick(widget: View) {
                rowClicks++
            }
        }
        // The result is cast to Spanned so that its spans can be read.
        val text = MyTextUtil.identifyUrl(RuntimeEnvironment.getApplication(), "see https://a.example/x?y=1 now", false, row) as Spanned

        val links = text.getSpans(0, text.length, MyTextUtil.LinkClickSpan::class.java)
        assertEquals(1, links.size)
        // The link stops at the following space, so the query ?y=1 stays part of it.
        assertEquals("https://a.example/x?y=1", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString())
        // The only clickable span over the word see is the row span, so text outside the link
        // still acts as a row click.
        text.getSpans(0, 3, ClickableSpan::class.java).single().onClick(View(RuntimeEnvironment.getApplication()))
        assertEquals(1, rowClicks)
    }
}
