/*
 * Plain mutable holder with no parcel support. Here fistLevel is a String, while PostCommentBean
 * uses a Boolean for it.
 */
package com.jalnevel.module.post.bean

class MomentDetailVO
{
    var id: String? = null
    var parentId: String? = null
    var dstNikeName: String? = null
    var dstUserId: String? = null
    var fistLevel: String? = null
    var dstAvatar: String? = null
    var srcNikeName: String? = null
    var srcAvatar: String? = null
    var srcUserId: String? = null
    var content: String? = null
    var approveCount = 0
    var time: Long = 0
    var approved = false
}
