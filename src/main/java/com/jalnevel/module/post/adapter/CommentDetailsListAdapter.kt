/*
 * Binds replies under one first-level comment into list rows showing avatar, name, time, like icon
 * and count, and content. Replies whose parentId differs from the first-level comment's id get a
 * prefix with the target user's name in blue. Tapping the like count flips that item's approved
 * state and count in memory, redraws the row, then reports to the control listener. Tapping the
 * content sends reply details to the reply listener. Both listeners are read when the click
 * happens, so setting them after binding still takes effect.
 */
package com.jalnevel.module.post.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.post.bean.PostCommentBean
import com.jalnevel.module.post.databinding.CommentDetailsListItemBinding

/**
 * description 回复列表
 */
class CommentDetailsListAdapter(
    private val mContext: Context,
    private val commentBean: PostCommentBean?
) :
    BaseBindingQuickAdapter<PostCommentBean, CommentDetailsListItemBinding>(
        CommentDetailsListItemBinding::inflate
    ) {

    private var listener: OnReplyClickListener? = null
    private var onControlListener: OnControlListener? = null
    /**
     * One builder is reused by every row and cleared before each use.
     */
    private var builder: SpannableStringBuilder = SpannableStringBuilder()
    /**
     * Read once on first access, so a later account change is not seen by this adapter.
     */
    private val userBean by lazy {
        AccountUtil.user?.basicUserBrief
    }

    fun getListener(): OnReplyClickListener? = listener

    /**
     * Writes the same field as setOnReplyClickListener, so whichever is called last wins.
     */
    fun setListener(listener: OnReplyClickListener?) {
        this.listener = listener
    }

    fun setOnReplyClickListener(listener: OnReplyClickListener) {
        this.listener = listener
    }

    fun setOnControlListener(onControlListener: OnControlListener) {
        this.onControlListener = onControlListener
    }

    override fun convert(
        holder: BaseBindingHolder<CommentDetailsListItemBinding>,
        item: PostCommentBean
    ) {
        with(holder.binding) {
            headImg.glide(mContext, R.mipmap.default_avatar, item.srcAvatar)
            nameTv.text = item.srcNikeName
            timeTv.text = TimeUtils.getTimeString2(item.time)
            dzNumTv.setCompoundDrawablesWithIntrinsicBounds(
                if (item.approved) {
                    ContextCompat.getDrawable(mContext, R.mipmap.comment_dz_img_press)
                } else {
                    ContextCompat.getDrawable(mContext, R.mipmap.comment_dz_img)
                },
                null, null, null
            )
            dzNumTv.text = "${item.approveCount}"

            // Not a direct reply to the first-level comment: prefix with the highlighted target name
            if (item.parentId != commentBean?.id ?: "") {
                val text = mContext.resources.getString(com.jalnevel.module.post.R.string.reply) +
                        (item.dstNikeName ?: "") + "：" + item.content
                builder.clear()
                builder.append(text)
                val colorSpan =
                    ForegroundColorSpan(Color.parseColor("#4A6BF0"))
                // The span starts at index 2 and covers the name's length. For example, the name
                // "Ann" colours indices 2 to 4, which matches the name when the reply string is
                // two characters long.
                builder.setSpan(
                    colorSpan,
                    2,
                    2 + (item.dstNikeName ?: "").length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                contentTv.text = builder
            } else {
                contentTv.text = item.content
            }


            // Stores the row position at bind time, and the click handler reads it back from the
            // tag.
            dzNumTv.tag = holder.adapterPosition
            dzNumTv.setOnClickListener {
                val position = it.tag as Int
                // Toggles the like state locally. For example, approved with count 5 becomes
                // unapproved with count 4.
                if (item.approved) {
                    item.approveCount = item.approveCount.minus(1)
                } else {
                    item.approveCount = item.approveCount.plus(1)
                }
                item.approved = !item.approved
                // Re-runs convert for this row so the icon and count redraw.
                notifyItemChanged(position)
                // Type is always 0 here, and null ids or names are sent as empty strings.
                onControlListener?.onApprove(0, commentBean?.id ?: "",item.id ?: "",item.srcUserId ?: "", item.srcNikeName ?: "", item.srcAvatar ?: "")
            }

            contentTv.tag = holder.adapterPosition
            contentTv.setOnClickListener {
                // The current user is passed as the source and the tapped reply's author as the
                // destination, matching the interface's parameter order.
                listener?.onReply(
                    it.tag as Int,
                    commentBean?.id ?: "",
                    item.id ?: "",
                    userBean?.id ?: "",
                    userBean?.realName ?: "",
                    userBean?.avatar ?: "",
                    item.srcUserId ?: "",
                    item.srcNikeName ?: "",
                    item.srcAvatar ?: ""
                )
            }
        }
    }

    interface OnReplyClickListener {
        fun onReply(
            position: Int,
            firstCommentId: String,
            parentId: String,
            srcUserId: String,
            srcNikeName: String,
            srcAvatar: String,
            dstUserId: String,
            dstNikeName: String,
            dstAvatar: String
        )

    }

    interface OnControlListener {
        /**
         * This adapter always passes 0 as type. topicId receives the first-level comment's id.
         */
        fun onApprove(type: Int,topicId: String, commentId: String, userId: String, nikeName: String, avatar: String)
    }

}
