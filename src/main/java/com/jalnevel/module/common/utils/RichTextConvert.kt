/*
 * Converts an older option format, a JSON list of ChooseChildBean entries with a label, a text
 * value and image URLs, into paragraph-tree rich text JSON, and reads plain text back out of that
 * rich text. The conversion builds one Paragraph list per entry: a text paragraph first, then one
 * image paragraph per URL. It serializes each list separately and keys it by the entry's label.
 * The two readers parse the same Paragraph shape and keep only paragraphs with exactly one child,
 * so the three-child image paragraphs built here never reach the text. All methods share one Gson
 * instance and print parse failures instead of throwing them.
 */
package com.jalnevel.module.common.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalnevel.module.common.bean.ChooseChildBean

object RichTextConvert {

    private val gson = Gson()

    data class MediaItem(
        val path: String?,
        val fileName: String?,
        val type: Int?
    )

    data class MomentItem(
        val txt: String?,
        val files: List<MediaItem>?
    )

    data class Root(
        val imageTxtBeanList: List<MomentItem>?
    )

    /**
     * One node of the rich-text tree: a leaf holds only text, an element holds type and children,
     * and image elements also carry url, name and fileType; the defaults let nodes be built with
     * named arguments.
     */
    data class Paragraph(
        var type: String? = null,
        var text: String? = null,
        var url: String? = null,
        var name: String? = null,
        var fileType: String? = null,
        var children: List<Paragraph>? = null
    )

    /**
     * Returns an empty map for null or empty input or an empty list; if parsing or building throws
     * partway through, the entries already written into result are still returned.
     */
    fun convertOldOptionToNewRichText(oldRichText: String?): Map<String, String> {
        if (oldRichText.isNullOrEmpty()) {
            return emptyMap()
        }
        val result = mutableMapOf<String, String>()
        try {
            val listType = object : TypeToken<List<ChooseChildBean>>() {}.type
            val list: List<ChooseChildBean> = gson.fromJson(oldRichText, listType)

            if (list.isEmpty()) return emptyMap()

            // 遍历每一个 ChooseChildBean
            for (childBean in list) {
                // 构建当前 ChooseChildBean 对应的 List<Paragraph>
                val richTextParagraphs = mutableListOf<Paragraph>()

                // 1. 处理 "value" 字段 (文本) -> 放在 type 为 "paragraph" 的 Paragraph 的子节点中
                val textParagraph = Paragraph().apply {
                    // The text paragraph is always added, with an empty-text leaf when value is
                    // null, so every entry's rich text starts with one single-child paragraph.
                    type = "paragraph"
                    // 如果 value 为空，也生成 Paragraph
                    children = listOf(Paragraph(text = childBean.value ?: ""))
                }
                richTextParagraphs.add(textParagraph)

                // 2. 处理 "imgs" 字段 (图片列表)
                childBean.imgs?.forEach { imgUrl ->
                    // 提取文件名（最后一个 '.' 之前，'/' 之后）
                    var fileName = ""
                    val lastDot = imgUrl.lastIndexOf('.')
                    val lastSlash = imgUrl.lastIndexOf('/')
                    if (lastDot != -1 && lastSlash != -1 && lastDot > lastSlash) {
                        fileName = imgUrl.substring(lastSlash + 1, lastDot)
                    }
                    // 获取扩展名（'.' 之后的部分）
                    var ext = ""
                    if (lastDot != -1 && lastDot + 1 < imgUrl.length) {
                        ext = imgUrl.substring(lastDot + 1)
                    }

                    // 构建新的 Paragraph（图片段落，type="paragraph"）
                    val imgParagraph = Paragraph().apply {
                        type = "paragraph"
                        // Exactly three children here, which is what makes
                        // getOptionStrFromRichTextOption and getStrFromRichText skip image
                        // paragraphs.
                        children = listOf(
                            // 第一个空文本段
                            Paragraph(text = ""),
                            // 图片内容，放在子节点中，type="image"，属性 url, name, fileType
                            Paragraph(
                                type = "image",
                                url = imgUrl,
                                name = fileName,
                                fileType = ext,
                                children = listOf(Paragraph(text = ""))
                            ),
                            // 第三个空文本段
                            Paragraph(text = "")
                        )
                    }
                    richTextParagraphs.add(imgParagraph)
                }
                // A null label is stored under ""; a repeated label overwrites the earlier entry's
                // rich text.
                result[childBean.label ?: ""] = gson.toJson(richTextParagraphs)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }


    /**
     * Joins, with no separator, the first child's text of every paragraph with exactly one child;
     * e.g. a text paragraph "A", an image paragraph and a text paragraph "B" give "AB". Returns ""
     * for null, empty or unparseable input.
     */
    fun getOptionStrFromRichTextOption(richTextValue: String?): String {
        if (richTextValue.isNullOrEmpty()) {
            return ""
        }
        try {
            val typeToken = object : TypeToken<List<Paragraph>>() {}.type
            val paragraphs = gson.fromJson<List<Paragraph>>(richTextValue, typeToken)
            if (paragraphs.isEmpty()) return ""
            val sb = StringBuilder()
            paragraphs
                .filter { it.children != null && it.children!!.size == 1 }
                .forEach { paragraph ->
                    paragraph.children?.firstOrNull()?.text?.let { text ->
                        sb.append(text)
                    }
                }
            return sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * 将富文本数据格式转换为指定字符串
     */
    fun getStrFromRichText(richTextValue: String?): String {
        // Same steps as getOptionStrFromRichTextOption, so both return the same string for the
        // same input.
        if (richTextValue.isNullOrEmpty()) {
            return ""
        }
        try {
            val typeToken = object : TypeToken<List<Paragraph>>() {}.type
            val paragraphs = gson.fromJson<List<Paragraph>>(richTextValue, typeToken)
            if (paragraphs.isEmpty()) return ""
            val sb = StringBuilder()
            paragraphs
                .filter { it.children != null && it.children!!.size == 1 }
                .forEach { paragraph ->
                    paragraph.children?.firstOrNull()?.text?.let { text ->
                        sb.append(text)
                    }
                }
            return sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }
}
