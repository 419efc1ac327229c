/*
 * Handles text sent from the comment input dialog on the post details screen. The dialog is closed
 * first, and a user without a valid access token is sent to the password login screen. Otherwise
 * the new entry is added to the screen's adapter at once and stored on the activity as
 * currentCommentBean or currentReplyBean. activity.comment then sends it with the user fields
 * given to the constructor.
 */
package com.jalnevel.module.post.activity

import com.jalnevel.module.common.R
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommentInputDialog
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.post.bean.MomentDetailVO
import com.jalnevel.module.post.bean.PostCommentBean
import com.jalnevel.module.post.databinding.PostDetailsActivityBinding

/**
 * 发表评论消息监听
 * */
class CommentSendListener(private val dialog: CommentInputDialog,
                          private val type : Int,
                          private val activity: PostDetailsActivity,
                          private val dstNikeName: String,
                          private val dstUserId: String,
                          private val srcNikeName: String,
                          private val srcAvatar: String,
                          private val srcUserId: String,
                          private val position : Int,
                          private val dstAvatar: String,
                          private val firstCommentId: String?,
                          private val parentId: String?): CommentInputDialog.OnSendListener {
    /**
     * A type of 0 posts a top-level comment; any other value posts a reply to the row at position.
     */
    override fun onSend(content: String) {
        // The dialog is dismissed before the login check, so it closes even when the user is sent
        // to log in.
        dialog.dismiss()
        if (type == 0) {
            // AccountUtil.getUser() may return null; the safe call then passes null on to
            // isValidate.
            if (!MyTextUtil.isValidate(AccountUtil.getUser()?.accessToken)) {
                Routes.startActivity(activity.mContext, "/module_user/activity/PwdLoginActivity")
                ToastUtil.showToast(R.string.please_login)
            } else {
                activity.currentCommentBean = PostCommentBean().apply {
                    this.dstNikeName = this@CommentSendListener.dstNikeName
                    fistLevel = false
                    approved = false
                    // The local bean keeps the target avatar empty, while the constructor's
                    // dstAvatar is still passed to activity.comment.
                    this.dstAvatar = ""
                    this.dstUserId = this@CommentSendListener.dstUserId
                    this.srcNikeName = this@CommentSendListener.srcNikeName
                    this.srcAvatar = this@CommentSendListener.srcAvatar
                    this.srcUserId = this@CommentSendListener.srcUserId
                    this.content = content
                    approveCount = 0
                    subCommentCount = 0
                    subComment = null
                    time = System.currentTimeMillis()
                }
                // Shows the content state, since the list now holds at least this new row.
                activity.mLoadingManager.showContent()
                // Index 0 puts the newest comment first. currentCommentBean was assigned just
                // above, so the !! cannot throw here.
                activity.adapter.addData(0, activity.currentCommentBean!!)
                // Both labels show the number of top-level rows; for example, 4 rows become 5
                // after this insert.
                activity.binding.commentNumTv.text = activity.adapter.data.size.toString()
                activity.binding.commentNumTv2.text = activity.adapter.data.size.toString()
                //发表评论
                activity.comment(type, "2", position, content, activity.postListBean?.id ?: "", "0", "0", srcUserId, srcNikeName,srcAvatar, dstUserId, dstNikeName, dstAvatar)
            }
        } else {
            if (!MyTextUtil.isValidate(AccountUtil.getUser()?.accessToken)) {
                Routes.startActivity(activity.mContext, "/module_user/activity/PwdLoginActivity")
                ToastUtil.showToast(R.string.please_login)
            } else {
                // Position must index a row of adapter.data.
                val bean = activity.adapter.data[position]
                // Only the count on the parent row changes, and the number of adapter rows stays
                // the same.
                bean.subCommentCount += 1
                activity.currentReplyBean = MomentDetailVO().apply {
                    this.dstNikeName = this@CommentSendListener.dstNikeName
                    this.dstUserId = this@CommentSendListener.dstUserId
                    this.dstAvatar = this@CommentSendListener.dstAvatar
                    this.srcNikeName = this@CommentSendListener.srcNikeName
                    this.srcAvatar = this@CommentSendListener.srcAvatar
                    this.srcUserId = this@CommentSendListener.srcUserId
                    this.time = System.currentTimeMillis()
                    this.content = content
                }
                //更新该评论下的回复列表
                if (null == bean.subComment) {
                    // The list is created on first use, so the first reply to a comment has a list
                    // to go into.
                    bean.subComment = arrayListOf()
                }
                // The newest reply goes first, matching the order used for top-level comments.
                bean.subComment!!.add(0, activity.currentReplyBean!!)
                // Only this row is redrawn, because the reply sits inside an existing row.
                activity.adapter.notifyItemChanged(position)
                // A reply adds no row, so these labels keep the value they had before.
                activity.binding.commentNumTv.text = activity.adapter.data.size.toString()
                activity.binding.commentNumTv2.text = activity.adapter.data.size.toString()
                //发表回复
                activity.comment(type, "3", position, content, activity.postListBean?.id ?: "",firstCommentId ?: "",parentId?:"", srcUserId, srcNikeName,srcAvatar, dstUserId, dstNikeName, dstAvatar)
            }
        }
    }
}
