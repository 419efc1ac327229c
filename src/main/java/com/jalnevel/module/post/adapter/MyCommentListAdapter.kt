/*
 * Binds each of the user's comment records into a list row that shows the commenter, the time, the
 * comment text and a preview of the post it belongs to. convert picks one of two layouts based on
 * whether the record has a valid commentId. With one, the row shows this comment above the comment
 * it answers, with nicknames colored by spans. Without one, it shows only the plain text. Taps on
 * the reply label go to the registered OnReplyClickListener, carrying ids from the record and the
 * current user from userBean. Taps on the row open the post detail route.
 */
package com.jalnevel.module.post.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.MyCommentListBean
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.glidePortrait
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.post.databinding.LikeListItemBinding

class MyCommentListAdapter(private val mContext: Context, private val type: Int) : BaseBindingQuickAdapter<MyCommentListBean, LikeListItemBinding>(LikeListItemBinding::inflate) {
    /**
     * Set directly or through setOnReplyClickListener; while it is null, reply taps do nothing.
     */
    var listener: OnReplyClickListener? = null

    /**
     * One builder is reused across every bind, and each use clears it first, so its contents
     * always belong to the item being bound.
     */
    private var builder = SpannableStringBuilder()

    override fun convert(holder: BaseBindingHolder<LikeListItemBinding>, item: MyCommentListBean) {
        holder.binding.run {

            headImg.glide(mContext, com.jalnevel.module.common.R.mipmap.default_avatar, item.avatar)
            nameTv.text = item.nikeName
            timeTv.text = TimeUtils.getTimeString2(item.time)
            // Only type 0 shows the reply label; any other value hides it for every row.
            if (type == 0) {
                replyTv.visibility = View.VISIBLE
            } else {
                replyTv.visibility = View.GONE
            }

            // Both branches set every visibility and background they touch, because a recycled row
            // otherwise keeps what the previous item set.
            if (MyTextUtil.isValidate(item.commentId)) {
                val text = mContext.resources.getString(com.jalnevel.module.post.R.string.reply3)
                val contentText = String.format(text, item.commentNikeName ?: "", item.content)
                builder.clear()
                builder.append(contentText)
                val colorSpan = ForegroundColorSpan(Color.parseColor("#4A6BF0"))
                // The code expects the nickname at index 2 of the formatted reply3 text. For "Ann"
                // the span covers 2 to 5, and a null nickname gives an empty span.
                builder.setSpan(colorSpan, 2, (item.commentNikeName ?: "").length + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                contentTv.text = builder
                // A parent id that is valid and not "0" switches to reply4, which also names the
                // user being answered.
                if (MyTextUtil.isValidate(item.commentDstParentId) && item.commentDstParentId != "0") {
                    val text1 = mContext.resources.getString(com.jalnevel.module.post.R.string.reply4)
                    val contentText1 = String.format(text1, item.commentNikeName ?: "", item.commentDstNikeName ?: "", item.commentContent)
                    builder.clear()
                    builder.append(contentText1)
                    val colorSpan2 = ForegroundColorSpan(Color.parseColor("#4A6BF0"))
                    builder.setSpan(colorSpan2, 0, (item.commentNikeName ?: "").length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val colorSpan3 = ForegroundColorSpan(Color.parseColor("#4A6BF0"))
                    // The second name starts two characters after the first. With "Ann" and "Bo",
                    // the spans are 0..3 and 5..7.
                    builder.setSpan(colorSpan3, (item.commentNikeName
                            ?: "").length + 2, (item.commentNikeName
                            ?: "").length + 2 + (item.commentDstNikeName ?: "").length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    // Otherwise the text is "name:content" and only the name is colored.
                    val text2 = (item.commentNikeName ?: "") + ":" + item.commentContent
                    builder.clear()
                    builder.append(text2)
                    val colorSpan2 = ForegroundColorSpan(Color.parseColor("#4A6BF0"))
                    builder.setSpan(colorSpan2, 0, (item.commentNikeName ?: "").length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }


                commentTv.visibility = View.VISIBLE
                commentTv.text = builder
                bgView.setBackgroundResource(R.color.color_FFFFFF)
                line1.setBackgroundResource(com.jalnevel.module.post.R.color.color_F7F6FB)
                line2.visible()
                line2.setBackgroundResource(R.color.color_FFFFFF)
                constraintLayout.setBackgroundResource(com.jalnevel.module.post.R.color.color_F7F6FB)

            } else {
                contentTv.text = item.content
                commentTv.text = item.commentContent
                commentTv.visibility = View.GONE
                bgView.setBackgroundResource(com.jalnevel.module.post.R.color.color_F7F6FB)
                line2.gone()
                line1.setBackgroundResource(R.color.color_FFFFFF)
                constraintLayout.setBackgroundResource(R.color.color_FFFFFF)
            }

            // Only the first image is loaded. For type 2, the "?vframe/jpg/offset/1" suffix is
            // appended to its path. Without images, the post author's avatar is shown through
            // glidePortrait.
            if (MyTextUtil.isValidate(item.imgs)) {
                if (item.imgs!![0].type == 2) {
                    postImg.glide(mContext, item.imgs!![0].path + "?vframe/jpg/offset/1")
                } else {
                    postImg.glide(mContext, item.imgs!![0].path)
                }

            } else {
                postImg.glidePortrait(mContext, item.momentUserAvatar)
            }
            postNameTv.text = item.momentUserNikeName
            postContentTv.text = item.title ?: ""

            replyTv.setOnClickListener {
                if (MyTextUtil.isValidate(item.commentId)) {
                    // firstCommentId is commentId when commentFistCommentId is "0", and
                    // commentFistCommentId otherwise. For example, ("0", "42") gives "42" and
                    // ("17", "42") gives "17". Source fields come from the logged-in user and
                    // destination fields from the item's author, with nulls sent as "".
                    listener?.onReply(holder.adapterPosition, item.momentId ?: "", if ((item.commentFistCommentId ?: "") == "0") {
                        item.commentId ?: ""
                    } else {
                        item.commentFistCommentId ?: ""
                    }, item.replayCommentId ?: "", userBean?.id ?: "", userBean?.realName
                            ?: "", userBean?.avatar ?: "", item.id ?: "",
                            item.nikeName ?: "", item.avatar ?: "")

                } else {
                    // Without a commentId, replayCommentId fills both firstCommentId and parentId.
                    listener?.onReply(holder.adapterPosition, item.momentId ?: "", item.replayCommentId
                            ?: "", item.replayCommentId ?: "", userBean?.id ?: "", userBean?.realName
                            ?: "", userBean?.avatar ?: "", item.id ?: "",
                            item.nikeName ?: "", item.avatar ?: "")
                }
            }
            bgView.setOnClickListener {
                val map = hashMapOf<String, Any>()
                // The detail screen gets the post id and isComment = true; a null momentId is sent
                // as "".
                map["postId"] = item.momentId ?: ""
                map["isComment"] = true
                Routes.startActivity(mContext, "/module_post/activity/PostDetailsActivity", map)
            }
        }

    }

    fun setOnReplyClickListener(listener: OnReplyClickListener?) {
        this.listener = listener
    }

    interface OnReplyClickListener {
        /**
         * convert fills the src parameters from the current user and the dst parameters from the
         * record's author.
         */
        fun onReply(position: Int, topicId: String, firstCommentId: String, parentId: String, srcUserId: String, srcNikeName: String,
                    srcAvatar: String, dstUserId: String, dstNikeName: String, dstAvatar: String)
    }

    //直接获取
    private val userBean by lazy {
        // Read once, on the first reply tap of this adapter instance. Later account changes are
        // not seen, and a null user sends "" for all three src fields.
        AccountUtil.getUser()?.basicUserBrief
    }
}
