/*
 * Holds one entry of a list as a plain mutable object. Each field is a nullable property that
 * defaults to null, except time.
 */
package com.jalnevel.module.post.bean

import com.jalnevel.module.common.bean.MediaContentBean
import com.jalnevel.module.lib_base.bean.FileTypeBean

class ApprovesListBean
{
    var imgs: List<FileTypeBean>? = null
    var title: String? = null
    var txtContent: String? = null
    var mediaContent: List<MediaContentBean>? = null
    var srcNikeName: String? = null
    var srcUserID: String? = null
    var srcUserAvatar: String? = null
    // Defaults to 0 rather than null, so an unset time cannot be told apart from a real zero.
    var time: Long = 0
    var type: String? = null
    var momentId: String? = null
    var momentContent: String? = null
    var momentAvatar: String? = null
    var momentNikeName: String? = null
    var commentContent: String?=null
    var commentNikeName:String?=null
    var parentId:String?=null
}
