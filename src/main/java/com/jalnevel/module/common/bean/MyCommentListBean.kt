/*
 * Holds one entry of a comment list as plain nullable properties. It covers the comment's text and
 * author, the moment it belongs to and that moment's author, and the target, parent and first
 * comment it points to. Attached images and media lists are also included.
 */
package com.jalnevel.module.common.bean

import com.jalnevel.module.lib_base.bean.FileTypeBean

class MyCommentListBean {
    var id: String? = null
    var content: String? = null
    var nikeName:String? = null
    var avatar:String? = null
    /**
     * Stays 0 when no time is given.
     */
    var time: Long = 0
    var momentUserId:String? = null
    var momentUserNikeName:String? = null
    var momentUserAvatar:String? = null
    var title:String? = null
    var txtContent: String? = null
    var momentContent:String? = null
    var momentId:String? = null
    var commentId:String? = null
    var commentUserId:String? = null
    var commentDstUserId:String? = null
    var commentDstNikeName:String? = null
    var commentNikeName:String? = null
    var commentDstParentId:String? = null
    var commentContent: String? = null
    var commentFistCommentId:String? = null
    var imgs: List<FileTypeBean>? = null
    var mediaContent:List<MediaContentBean>? = null
    var replayCommentId: String? = null
}
