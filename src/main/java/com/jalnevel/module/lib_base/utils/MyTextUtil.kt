package com.jalnevel.module.lib_base.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

object MyTextUtil {

    private val URL_PATTERN = Regex("(https?://|www\\.)[A-Za-z0-9\\-._~:/?#\\[\\]@!$&'()*+,;=%]+")

    /** Null, blank text, the text "null" and empty collections or maps are not valid. */
    @JvmStatic
    fun isValidate(value: Any?): Boolean = when (value) {
        null -> false
        is CharSequence -> value.isNotBlank() && value.toString() != "null"
        is Collection<*> -> value.isNotEmpty()
        is Map<*, *> -> value.isNotEmpty()
        else -> true
    }

    /** Null or blank. */
    @JvmStatic
    fun isEmpty(str: CharSequence?): Boolean = str.isNullOrBlank()

    /** The text, or "" when it is not valid. */
    @JvmStatic
    fun getNotNullData(str: String?): String = if (isValidate(str)) str!! else ""

    /** ["A", "B"] gives "A,B". */
    @JvmStatic
    fun listToString(list: List<String>): String = list.joinToString(",")

    /** Masks an ID number but its first 4 and last 4 characters: "110101199001011234" gives "1101**********1234". */
    @JvmStatic
    fun getReduceCard(card: String): String =
        if (card.length <= 8) card else card.take(4) + "*".repeat(card.length - 8) + card.takeLast(4)

    /** Mainland ID check: 15 digits, or 17 digits and a check character, with a real birth date. */
    @JvmStatic
    fun isValidatedAllIdcard(id: String): Boolean {
        val birth = when {
            id.length == 15 && id.all { it.isDigit() } -> "19" + id.substring(6, 12)
            id.length == 18 && id.take(17).all { it.isDigit() } -> id.substring(6, 14)
            else -> return false
        }
        val month = birth.substring(4, 6).toInt()
        val day = birth.substring(6, 8).toInt()
        if (month !in 1..12 || day !in 1..java.time.YearMonth.of(birth.take(4).toInt(), month).lengthOfMonth()) return false
        if (id.length == 15) return true
        val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        val sum = (0 until 17).sumOf { (id[it] - '0') * weights[it] }
        return "10X98765432"[sum % 11] == id[17].uppercaseChar()
    }

    /** 1 for a man, 0 for a woman: the second-to-last digit of an 18-digit ID (the last of a 15-digit one) is odd for men. */
    @JvmStatic
    fun getGenderFromIDCard(id: String): Int {
        val digit = if (id.length == 18) id[16] else id.last()
        return if ((digit - '0') % 2 == 1) 1 else 0
    }

    /**
     * Makes each web address in text a link that opens the web page; the rest of the text keeps
     * its own look and gets clickSpan's clicks, when given.
     */
    @JvmStatic
    @JvmOverloads
    fun identifyUrl(context: Context, text: CharSequence?, underline: Boolean = true, clickSpan: ClickableSpan? = null): CharSequence {
        val builder = SpannableStringBuilder(text ?: "")
        var start = 0
        URL_PATTERN.findAll(builder).forEach { match ->
            if (clickSpan != null && match.range.first > start) {
                builder.setSpan(copyOf(clickSpan), start, match.range.first, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val url = if (match.value.startsWith("www.")) "http://${match.value}" else match.value
            builder.setSpan(LinkClickSpan(url, match.value, underline) { link, _, _ ->
                Routes.startActivity(context, Routes.WEB_ACTIVITY_PATH, hashMapOf("url" to link))
            }, match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = match.range.last + 1
        }
        if (clickSpan != null && start < builder.length) {
            builder.setSpan(copyOf(clickSpan), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    /**
     * A span object marks one range only, so each plain range gets its own copy: it takes the
     * clicks but draws nothing, so plain text is not coloured or underlined as a link.
     */
    private fun copyOf(span: ClickableSpan) = object : ClickableSpan() {
        override fun onClick(widget: View) = span.onClick(widget)

        override fun updateDrawState(ds: TextPaint) {}
    }

    /** A clickable piece of text: a click hands (url, shown text, view) to onLinkClick. */
    class LinkClickSpan(
        private val url: String,
        private val group: String,
        private val underline: Boolean,
        private val onLinkClick: (String, String, View) -> Unit
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            onLinkClick(url, group, widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = underline
        }
    }
}
