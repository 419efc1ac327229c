/*
 * Carries a comment's text together with attached files and image strings.
 */
package com.jalnevel.module.common.bean

import com.jalnevel.module.lib_base.bean.FileTypeBean

class CommentContent {
    var content: String? = null
    var files: MutableList<FileTypeBean>? = null
    var imgs: List<String>? = null
}
