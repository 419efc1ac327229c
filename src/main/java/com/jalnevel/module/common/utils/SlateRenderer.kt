/*
 * Converts between Slate-style node JSON (SlateNode trees) and ImageTextContentBean, a list of
 * groups that each pair text with files, in both directions, and collects link URLs from node
 * trees. Going to the bean, rich text JSON is preferred: it is parsed into SlateNodes and grouped
 * by convertToImageTextContentBean, and otherwise the old JSON is parsed straight into the bean.
 * Going to nodes, stringConvertToStaleList parses rich text or passes the old bean through
 * convertObjectToSlateList, which writes each file as its own paragraph. Grouping keeps one open
 * group across paragraphs and closes it whenever a paragraph has files but no text. Failures are
 * logged through MLog and replaced by plain-text or empty results.
 */
package com.jalnevel.module.common.utils

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jalnevel.module.common.bean.ImageTextContentBean
import com.jalnevel.module.common.bean.ImageTxtBean
import com.jalnevel.module.common.bean.SlateNode
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.utils.MLog

object SlateRenderer {
    /**
     * Returns null when both inputs are null; on any exception returns a single group whose txt is
     * the raw oldContent, so the content still appears as plain text.
     */
    fun stringConvertToImageTextContent(
        richTextContent: String?,
        oldContent: String?
    ): ImageTextContentBean? {
        return try {
            if (richTextContent != null) {
                val slateNodes =
                    GsonUtils.toList(
                        richTextContent,
                        object : TypeToken<List<SlateNode>>() {}
                    )
                slateNodes.toMutableList().convertToImageTextContentBean()
            } else {
                oldContent?.let {
                    val gson =
                        GsonBuilder().create()
                    gson.fromJson(oldContent, ImageTextContentBean::class.java)
                }
            }
        } catch (e: Exception) {
            MLog.d("SlateRenderer", e.toString())
            val imageTextContent = ImageTextContentBean()
            imageTextContent.imageTxtBeanList = ArrayList()
            val mImageTxtBean = ImageTxtBean()
            mImageTxtBean.txt = oldContent
            imageTextContent.imageTxtBeanList = listOf(mImageTxtBean)
            imageTextContent
        }
    }
}

/**
 * 将字符串沾换成slateList
 */
fun stringConvertToStaleList(richTextContent: String?, oldContent: String?): MutableList<SlateNode> {
    // Non-empty rich text wins; otherwise old JSON goes through convertObjectToSlateList, and if
    // parsing it throws, the raw string becomes one text paragraph. Any other failure yields an
    // empty list.
    try {
        val nodes =  if (!richTextContent.isNullOrEmpty()) {
            // 转换，并删除最后一个空的段落
            val list = convertSlateNodes(richTextContent)
            if (list.isNotEmpty()) {
                val lastNode = list.last()
                // Drops the last paragraph only when its sole child is an untyped leaf with null
                // or empty text, e.g. {type:"paragraph",children:[{text:""}]}; at most one such
                // paragraph is removed.
                if (lastNode.children?.size == 1 && lastNode.children?.get(0)?.type == null && lastNode.children?.get(0)?.text.isNullOrEmpty()) {
                    list.removeAt(list.size - 1)
                }
            }
            list
        } else {
            try {
                // A null oldContent gives a null bean, which convertObjectToSlateList turns into
                // an empty list, so the fallback below is reached only for a non-null string that
                // fails to parse.
                val oldObj: ImageTextContentBean? = if (oldContent != null) {
                    val gson = GsonBuilder().create()
                    gson.fromJson(oldContent, ImageTextContentBean::class.java)
                } else {
                    null
                }
                convertObjectToSlateList(oldObj)
            } catch (e: Exception) {
                // 兜底：纯文本
                val textNode = SlateNode(
                    type = "paragraph",
                    children = mutableListOf(SlateNode(text = oldContent )),
                )
                mutableListOf(textNode)
            }
        }
        return  nodes
    } catch (e: Exception) {
        MLog.d("SlateRenderer","${e.toString()}")
        return mutableListOf()
    }
}
/**
 * Both the extension and the top-level function compile to a static method taking (String, String)
 * in the same file class, so a distinct JVM name is needed.
 */
@JvmName("stringConvertToStaleListOf")
fun String?.stringConvertToStaleList(oldContent: String?): MutableList<SlateNode> =
    stringConvertToStaleList(this, oldContent)

//--------------------------- slatak 工具类 ---------------------------------------------------

/**
 * 入口函数：将 Slate JSON 字符串转换为 SlateNode 列表
 */
fun convertSlateNodes(richTextContent: String?): MutableList<SlateNode> {
    // 构建类型令牌，用于 GSON 反序列化泛型列表
    val typeToken = object : TypeToken<List<SlateNode>>() {}
    try {
        // Errors are swallowed into an empty list, so callers cannot tell invalid JSON from an
        // empty array.
        val slateNodeList: List<SlateNode> = GsonUtils.toList(richTextContent, typeToken)
        return slateNodeList.toMutableList()
    } catch (e: Exception) {
        MLog.d("SlateRenderer2","${e.toString()}")
        return mutableListOf()
    }
}

/**
 * 递归提取 Slate 节点树中所有 link 节点的 URL
 * @param nodes Slate 节点列表
 * @return URL 列表
 */
fun extractLinkNodes(nodes: List<SlateNode>): List<String> {
    // URLs come out depth-first in document order; duplicates are kept.
    val urls = mutableListOf<String>()

    for (node in nodes) {
        extractLinkNodesTraverse(urls, node)
    }

    return urls
}



/**
 * 遍历子节点
 */
private fun extractLinkNodesTraverse(
    urls: MutableList<String>,
    node: SlateNode
) {
    // 若当前节点是 link 且其 children 含有非空 text，则加入 url
    if (node.type == "link" &&
        node.children?.any { !it.text.isNullOrEmpty() } == true) {
        // A link counts only when some child has non-empty text and its url is not blank; the
        // recursion below still descends into its children, so nested links are found too.
        node.url?.let { url ->
            if (url.isNotBlank()) {
                urls += url
            }
        }
    }

    node.children?.forEach { child ->
        extractLinkNodesTraverse(urls, child)
    }
}

/**
 * 将 SlateNode 段落列表转换为 ImageTextContentBean
 */
fun List<SlateNode>.convertToImageTextContentBean(): ImageTextContentBean {

    // Walks top-level paragraphs and ignores other node types. Example: text "Hi", then an image
    // paragraph, then text "Bye": "Hi" opens a group, the image is added to it and, having no
    // text, closes it; "Bye" opens a new group that is added after the loop, giving two groups.
    val imageTxtBeans = mutableListOf<ImageTxtBean>()
    var currentBean: ImageTxtBean? = null

    forEach { paragraph ->
        if (paragraph.type == "paragraph") {
            val textParts = mutableListOf<String>()
            val fileBeans = mutableListOf<FileTypeBean>()

            // 遍历当前段落的 children
            (paragraph.children ?: emptyList()).forEach { child ->
                if (child.text != null) {
                    // text: ... 类型，拼接到文本
                    textParts.add(child.text ?: "")
                }
                else if (child.type in listOf("image", "file", "audio", "video")) {
                    // image, file, audio, video 类型，转换成 FileTypeBean 并加入列表
                    val fileBean = FileTypeBean().apply {
                        path = child.url ?: ""
                        fileName = child.name ?: ""
                        // 0 图片，1 音频，2 视频，3 文件
                        type =  when(child.type) {
                            "image" -> 0
                            "audio" -> 1
                            "video" -> 2
                            else -> 3
                        }
                        timeLength = 0
                    }
                    fileBeans.add(fileBean)
                }
            }

            // Empty joined text counts as no text; an empty paragraph with no open group still
            // opens one with null txt and null files.
            val currentParagraphText = textParts.joinToString("").takeIf { it.isNotEmpty() }

            // bean holds the group from before this paragraph, so a group created just above does
            // not get its own text appended a second time below.
            val bean = currentBean
            if (bean == null) {
                // 首次创建当前组
                currentBean = ImageTxtBean().apply {
                    txt = currentParagraphText
                    // 只有在 fileBeans 不为空时才设置文件数组，否则设为 null
                    files = fileBeans.takeIf { it.isNotEmpty() }
                }
            } else if (fileBeans.isNotEmpty()) {
                // 累加文件
                val existingFiles = bean.files
                if (existingFiles == null) {
                    bean.files = fileBeans
                } else {
                    // Files from later paragraphs are appended to the open group in order.
                    bean.files = (existingFiles + fileBeans).toMutableList()
                }
            }

            // 已有当前组时，将本段文本换行追加到组文本
            if (bean != null && currentParagraphText != null) {
                // Later text is joined with a newline, e.g. "Hi" then "there" becomes "Hi\nthere".
                bean.txt = bean.txt?.let { "$it\n$currentParagraphText" } ?: currentParagraphText
            }

            // 如果当前段落有文件且没有文本，则完成当前组
            if (fileBeans.isNotEmpty() && currentParagraphText == null) {
                // currentBean is non-null here because it was either open already or created
                // above; a group opened by a files-only paragraph is closed at once.
                imageTxtBeans.add(currentBean!!)

                // 重置，准备下一组
                currentBean = null
            }
        }
    }

    // 处理最后一组累积的文本和文件
    currentBean?.let { lastBean ->
        imageTxtBeans.add(lastBean)
    }

    return ImageTextContentBean().apply {
        imageTxtBeanList = imageTxtBeans
    }
}

/**
 * 入口函数：将 ImageTextContentBean 转换为 SlateNode 列表
 */
fun convertObjectToSlateList(bean: ImageTextContentBean?): MutableList<SlateNode> {

    // Each item yields a text paragraph, with "" for null txt, then one paragraph per file holding
    // an empty text leaf, the media element with one empty child, and another empty text leaf.
    val list = mutableListOf<SlateNode>()

    // 兼容 null 或空列表
    val items = bean?.imageTxtBeanList.takeIf { !it.isNullOrEmpty() } ?: return list

    val itemFirst = items.first()
    // If the first item has no real text (null, empty or the literal "null") and no files, the
    // whole result is empty even when later items have content.
    if (itemFirst.txt == "null" || itemFirst.txt.isNullOrEmpty()){
        if(itemFirst.files.isNullOrEmpty()) return list
    }
    
    // 遍历 items
    items.forEach { item ->
        // 先处理文本：每项生成一个段落
        // Every item produces a text paragraph, with "" when txt is null. Each of the item's files
        // then becomes a paragraph of its own below.
        val fileNode = SlateNode(
            type = "paragraph",
            children = mutableListOf(
                SlateNode(
                    text = item.txt ?: ""
                )
            ),
        )
        list.add(fileNode)

        // 再处理文件：每个文件生成一个段落
        item.files?.forEach { fb ->
            // 创建一个段落节点，children 为空文本、文件节点、空文本
            val paragraphNode = SlateNode(
                type = "paragraph",
                children = mutableListOf(
                    SlateNode(
                        text = ""
                    )
                )
            )
            // 0 图片，1 音频，2 视频，其余为文件
            val typeString = when (fb.type) {
                // Mirrors the numbering in convertToImageTextContentBean; 3 and any other value
                // become "file".
                0 -> "image"
                1 -> "audio"
                2 -> "video"
                else -> "file"
            }

            // 路径／文件名
            val pathOrName = fb.path
            val fileName = fb.fileName

            // size is kept only for type 3, so an unknown type maps to "file" without a size.
            val size_ = if(fb.type == 3) fb.fileSize else null
            // Truncating division, e.g. timeLength 65432 gives 65.
            val timeLength_ =  if (fb.type == 1)(fb.timeLength / 1000f).toLong() else null
            // width, height and thumbnail apply only to images and videos, and thumbnail only to
            // videos; other attributes stay null.
            val width_ =  if (fb.type == 0 || fb.type == 2)fb.width else null
            val height_ =  if (fb.type == 0 || fb.type == 2)fb.height  else null
            val thumbnail_ = if (fb.type == 2) fb.thumbnailPath else null

            val innerChild = SlateNode(
                text = "",
            )

            // children was created above as a mutable list, so this add always runs.
            paragraphNode.children?.add(
                SlateNode(
                    type = typeString,
                    url = pathOrName,
                    name = fileName,
                    width = width_,
                    height = height_,
                    size = size_,
                    timeLength = timeLength_,
                    thumbnail = thumbnail_,
                    children = mutableListOf(innerChild)
                )
            )
            // 文件节点后追加一个空文本节点
            val lineNode = SlateNode(
                text = ""
            )

            paragraphNode.children?.add(lineNode)
            list.add(paragraphNode)
        }

    }

    return list
}
