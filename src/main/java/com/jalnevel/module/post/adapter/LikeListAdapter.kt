/*
 * Binds each like-notification row of a post list. It fills in the avatar, name and time, then
 * picks a label string from the like type. For type "3" it also shows the liked comment with the
 * commenter's name in color. The thumbnail comes from the first attached media, or from the post
 * author's portrait when there is none. Tapping the row routes to the post detail screen by id.
 * One SpannableStringBuilder, created in init, is reused for every row.
 */
package com.jalnevel.module.post.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.glidePortrait
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.post.bean.ApprovesListBean
import com.jalnevel.module.post.databinding.LikeListItemBinding

class LikeListAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<ApprovesListBean, LikeListItemBinding>(LikeListItemBinding::inflate) {
    /**
     * Cleared before each use in convert, so its content only reflects the most recent type "3"
     * row bound.
     */
    private var builder: SpannableStringBuilder? = null
    override fun convert(holder: BaseBindingHolder<LikeListItemBinding>, item: ApprovesListBean) {
        holder.binding.apply {
            //头像
            glide(headImg, mContext, R.mipmap.default_avatar, item.srcUserAvatar)
            nameTv.text = item.srcNikeName
            timeTv.text = TimeUtils.getTimeString(item.time)
            // Type "2" gives the study circle label, type "3" gives a reply or comment label, and
            // any other type gives an empty string.
            val contentStr: String = if (item.type == "2") {
                mContext.getString(com.jalnevel.module.post.R.string.like_study_circle)
            } else if (item.type == "3") {
                // Double negative: the reply label is used only when parentId passes isValidate
                // and is not "0". For example, parentId "15" gives like_reply, while "0" gives
                // like_comment.
                if (!(!MyTextUtil.isValidate(item.parentId) || item.parentId == "0")) {
                    mContext.resources.getString(com.jalnevel.module.post.R.string.like_reply)
                } else {
                    mContext.resources.getString(com.jalnevel.module.post.R.string.like_comment)
                }
            } else {
                ""
            }
            //喜欢的内容
            contentTv.text = contentStr
            // Both branches set every background and the comment visibility, so a recycled row
            // never keeps the other type's colors.
            if (item.type == "3") {
                commentTv.visibility = View.VISIBLE
                val commentStr = item.commentNikeName.orEmpty() + "：" + item.commentContent
                builder!!.clear()
                builder!!.append(commentStr)
                // The span covers only the name: name "Ann" with content "hi" gives "Ann：hi", with
                // characters 0 to 3 colored.
                builder!!.setSpan(ForegroundColorSpan(Color.parseColor("#4A6BF0")), 0, item.commentNikeName.orEmpty().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                commentTv.text = builder
                bgView.setBackgroundResource(R.color.color_FFFFFF)
                line1.setBackgroundResource(com.jalnevel.module.post.R.color.color_F7F6FB)
                constraintLayout.setBackgroundResource(com.jalnevel.module.post.R.color.color_F7F6FB)
            } else {
                commentTv.visibility = View.GONE
                bgView.setBackgroundResource(com.jalnevel.module.post.R.color.color_F7F6FB)
                line1.setBackgroundResource(R.color.color_FFFFFF)
                constraintLayout.setBackgroundResource(R.color.color_FFFFFF)
            }
            when {
                // Only the first media entry is shown; other entries are ignored.
                MyTextUtil.isValidate(item.imgs) -> {
                    val bean = item.imgs!![0]
                    if (bean.type == 2) {
                        // type 2: load a frame of the video as the cover
                        glide(postImg, mContext, bean.path + "?vframe/jpg/offset/1")
                    } else {
                        glide(postImg, mContext, item.imgs!![0].path)
                    }
                }
                else -> {
                    glidePortrait(postImg, mContext, item.momentAvatar)
                }
            }
            postNameTv.text = item.momentNikeName
            postContentTv.text = item.title ?: ""
            // The listener is replaced on each bind and captures this item's momentId; a null id
            // is sent as an empty string.
            bgView.setOnClickListener {
                val map: MutableMap<String, String> = HashMap()
                map["postId"] = item.momentId.orEmpty()
                Routes.startActivity(mContext, "/module_post/activity/PostDetailsActivity", map)
            }
        }
    }

    /**
     * Runs when the adapter is constructed, before any convert call, which relies on builder being
     * non-null for its forced unwraps.
     */
    init {
        builder = SpannableStringBuilder()
    }
}
