/*
 * Binds each top-level comment into a list row showing avatar, name, time, like count and text,
 * then builds one child row per embedded reply inside commentLinear. Taps leave the adapter
 * through two callback interfaces. OnReplyClickListener receives the ids and names needed to start
 * a reply, and OnControlListener receives like toggles. Like taps also flip the bean's approved
 * flag and count in place and redraw the row. The topic id is empty until setTopicId is called,
 * and it is passed on in approvals and to the details screen.
 */
package com.jalnevel.module.post.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.post.activity.CommentDetailsActivity
import com.jalnevel.module.post.bean.MomentDetailVO
import com.jalnevel.module.post.bean.PostCommentBean
import com.jalnevel.module.post.databinding.CommentListItemBinding

class CommentListAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<PostCommentBean, CommentListItemBinding>(
        CommentListItemBinding::inflate
    ) {

    /**
     * Read once on first access and then kept for the adapter's lifetime; null when AccountUtil
     * has no user, in which case every user field sent to the listeners becomes an empty string.
     */
    private val userBean: BasicUserBrief? by lazy { AccountUtil.getUser()?.basicUserBrief }
    var listener: OnReplyClickListener? = null
    private var onControlListener: OnControlListener? = null
    private var mInflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * Empty until setTopicId is called; sent with every onApprove call and put into the details
     * intent.
     */
    private var topicId: String = ""
    /**
     * One builder shared by all reply rows of all comments; it is cleared before each use rather
     * than reallocated.
     */
    private var builder: SpannableStringBuilder = SpannableStringBuilder()

    override fun convert(
        holder: BaseBindingQuickAdapter.BaseBindingHolder<CommentListItemBinding>,
        item: PostCommentBean
    ) {
        holder.binding.run {
            glide(headImg, mContext, R.mipmap.default_avatar, item.srcAvatar)
            nameTv.text = item.srcNikeName
            timeTv.text = TimeUtils.getTimeString2(item.time)
            dzNumTv.text = item.approveCount.toString()
            dzNumTv.setCompoundDrawablesWithIntrinsicBounds(
                if (item.approved) ContextCompat.getDrawable(
                    mContext,
                    R.mipmap.comment_dz_img_press
                ) else ContextCompat.getDrawable(mContext, R.mipmap.comment_dz_img), null, null, null
            )
            contentTv.text = item.content

            // When isValidate rejects subComment, the else branch hides both the reply container
            // and the "see all" link.
            if (MyTextUtil.isValidate(item.subComment)) {
                commentLinear.visibility = View.VISIBLE
                // Rows are recycled, so replies added for a previous bean must be dropped before
                // this bean's replies are appended.
                commentLinear.removeAllViews()
                for (vo in item.subComment!!) {
                    // The child is inflated without a parent and only attached by addView at the
                    // end of the loop body.
                    val child = mInflater.inflate(com.jalnevel.module.post.R.layout.comment_child_list_item, null)
                    val childHeadImg = child.findViewById<ImageView>(com.jalnevel.module.post.R.id.head_img)
                    val childNameTV = child.findViewById<TextView>(com.jalnevel.module.post.R.id.name_tv)
                    val childTimeTv = child.findViewById<TextView>(com.jalnevel.module.post.R.id.timeTv)
                    val childContentTv = child.findViewById<TextView>(com.jalnevel.module.post.R.id.content_tv)
                    val childNumTv = child.findViewById<TextView>(com.jalnevel.module.post.R.id.dz_num_tv)
                    val replyTv = child.findViewById<TextView>(com.jalnevel.module.post.R.id.replyTv)

                    childNumTv.setCompoundDrawablesWithIntrinsicBounds(
                        if (vo.approved) ContextCompat.getDrawable(
                            mContext,
                            R.mipmap.comment_dz_img_press
                        ) else ContextCompat.getDrawable(mContext, R.mipmap.comment_dz_img), null, null, null
                    )
                    glide(
                        childHeadImg,
                        mContext,
                        R.mipmap.default_avatar,
                        vo.srcAvatar
                    )

                    childNameTV.text = vo.srcNikeName
                    childTimeTv.text = TimeUtils.getTimeString2(vo.time)

                    // The test is on each reply: a reply gets the "reply to name" form when its
                    // parentId differs from the outer comment's id; a null id counts as an empty
                    // string.
                    if (vo.parentId != (item.id ?: "")) {
                        // For example, with dstNikeName "Ann" and content "hi", the text is the
                        // reply string, then "Ann", then the separator character, then "hi". The
                        // span below covers offsets 2 to 5.
                        val str: String =
                            mContext.resources.getString(com.jalnevel.module.post.R.string.reply) + (vo.dstNikeName ?: "") + "\uff1a" + vo.content
                        builder.clear()
                        builder.append(str)
                        // Highlight the replied-to name that follows the two-character reply prefix
                        builder.setSpan(
                            ForegroundColorSpan(Color.parseColor("#499FFD")),
                            2,
                            2 + (vo.dstNikeName ?: "").length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        childContentTv.text = builder
                    } else {
                        childContentTv.text = vo.content
                    }

                    // Tapping a reply's text or its reply button sends the same arguments. The
                    // outer comment's id is the first-comment id, the reply's id is the parent,
                    // the current user is the source, and the reply's author is the destination.
                    childContentTv.setOnClickListener {
                        listener?.onReply(
                            holder.adapterPosition,
                            item.id ?: "",
                            vo.id ?: "",
                            userBean?.id ?: "",
                            userBean?.realName ?: "",
                            userBean?.avatar ?: "",
                            vo.srcUserId ?: "",
                            vo.srcNikeName ?: "",
                            vo.srcAvatar ?: ""
                        )
                    }

                    replyTv.setOnClickListener {
                        listener?.onReply(
                            holder.adapterPosition,
                            item.id ?: "",
                            vo.id ?: "",
                            userBean?.id ?: "",
                            userBean?.realName ?: "",
                            userBean?.avatar ?: "",
                            vo.srcUserId ?: "",
                            vo.srcNikeName ?: "",
                            vo.srcAvatar ?: ""
                        )
                    }

                    childNumTv.text = vo.approveCount.toString()
                    // The reply bean is stored on the view so the click handler reads it from the
                    // tag. The cast below therefore relies on subComment holding MomentDetailVO
                    // items.
                    childNumTv.tag = vo
                    childNumTv.setOnClickListener {
                        val vo1 = it.tag as MomentDetailVO

                        // The count moves opposite to the current flag before the flag is flipped.
                        // For example, approved with count 4 becomes not approved with count 3.
                        if (vo1.approved)
                            vo1.approveCount = vo1.approveCount - 1
                        else
                            vo1.approveCount = vo1.approveCount + 1
                        vo1.approved = vo1.approved.not()
                        // Redraws the whole outer row, which rebuilds every child from the changed
                        // beans.
                        notifyItemChanged(holder.layoutPosition)
                        if (onControlListener != null)
                            // Type 1 marks a reply like; the outer comment uses type 0.
                            onControlListener!!.onApprove(
                                1,
                                topicId,
                                vo1.id ?: "",
                                userBean?.id ?: "",
                                userBean?.realName ?: "",
                                userBean?.avatar ?: ""
                            )
                    }


                    commentLinear.addView(child)
                }

                // The link appears only when the total reply count is above two. For example, a
                // count of 5 is formatted into the see_all_comment string.
                if (item.subCommentCount > 2) {
                    commentNumTv.visibility = View.VISIBLE
                    commentNumTv.text =
                        String.format(
                            mContext.resources.getString(com.jalnevel.module.post.R.string.see_all_comment),
                            item.subCommentCount
                        )
                    // Opens CommentDetailsActivity with the current topicId under "topicId" and
                    // the whole comment bean as a Parcelable under "PostCommentBean".
                    commentNumTv.setOnClickListener {
                        val intent = Intent(mContext, CommentDetailsActivity::class.java)
                        intent.putExtra("topicId", topicId)
                        val bundle = Bundle()
                        bundle.putParcelable("PostCommentBean", item)
                        intent.putExtras(bundle)
                        mContext.startActivity(intent)
                    }
                } else {
                    commentNumTv.visibility = View.GONE
                }
            } else {
                commentLinear.visibility = View.GONE
                commentNumTv.visibility = View.GONE
            }
            // For the outer comment, the comment's own id fills both the first-comment and parent
            // slots, and the comment's author is the destination.
            contentTv.setOnClickListener {
                listener?.onReply(
                    holder.adapterPosition,
                    item.id ?: "",
                    item.id ?: "",
                    userBean?.id ?: "",
                    userBean?.realName ?: "",
                    userBean?.avatar ?: "",
                    item.srcUserId ?: "",
                    item.srcNikeName ?: "",
                    item.srcAvatar ?: ""
                )
            }

            replyTv.setOnClickListener {
                listener?.onReply(
                    holder.adapterPosition,
                    item.id ?: "",
                    item.id ?: "",
                    userBean?.id ?: "",
                    userBean?.realName ?: "",
                    userBean?.avatar ?: "",
                    item.srcUserId ?: "",
                    item.srcNikeName ?: "",
                    item.srcAvatar ?: ""
                )
            }

            // The local toggle happens only when the cached user has a valid id. onApprove is
            // still called whenever a control listener is set, even without a user.
            dzNumTv.setOnClickListener {
                if (MyTextUtil.isValidate(userBean?.id)) {
                    // Same toggle rule as for replies: the count is adjusted first according to
                    // the old approved flag, and then the flag is inverted.
                    if (item.approved) item.approveCount = item.approveCount - 1
                    else item.approveCount = item.approveCount + 1
                    item.approved = item.approved.not()
                    notifyItemChanged(holder.layoutPosition)
                }

                if (onControlListener != null)
                    onControlListener!!.onApprove(
                        0,
                        topicId,
                        item.id ?: "",
                        userBean?.id ?: "",
                        userBean?.realName ?: "",
                        userBean?.avatar ?: ""
                    )
            }
        }
    }

    /**
     * Affects only clicks that happen after the call, since topicId is read inside the click
     * handlers.
     */
    fun setTopicId(topicId: String) {
        this.topicId = topicId
    }

    fun setOnReplyClickListener(listener: OnReplyClickListener?) {
        this.listener = listener
    }

    fun setOnControlListener(onControlListener: OnControlListener?) {
        this.onControlListener = onControlListener
    }

    /**
     * The src fields describe the user writing the reply, taken from the cached account. The dst
     * fields describe the author being replied to. firstCommentId is always the top-level
     * comment's id.
     */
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

    /**
     * type is 0 for a top-level comment and 1 for a reply. commentId is the id of whichever of the
     * two was tapped.
     */
    interface OnControlListener {
        fun onApprove(
            type: Int,
            topicId: String,
            commentId: String,
            userId: String,
            nikeName: String,
            avatar: String
        )
    }
}
