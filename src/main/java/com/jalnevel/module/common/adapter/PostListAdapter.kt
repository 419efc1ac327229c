/*
 * Binds each post into a feed row: author avatar, name, formatted push time, linkified title, an
 * optional image grid, and the comment, collect and approve counts. The collect and approve icons
 * reflect the item's collected and approved flags. Opening the post and jumping to its comments go
 * straight to the detail screen. Collect, approve and image taps are handed to the
 * OnControlListener, so the host screen does the work and refreshes the row.
 */
package com.jalnevel.module.common.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.PostListBean
import com.jalnevel.module.common.databinding.PostListItemBinding
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.view.MultiImageView
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes

class PostListAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<PostListBean, PostListItemBinding>(PostListItemBinding::inflate) {

    /**
     * Nullable callback target; while it is unset, collect, approve and image taps do nothing.
     */
    var listener: OnControlListener? = null

    override fun convert(holder: BaseBindingHolder<PostListItemBinding>, item: PostListBean) {
        holder.binding.run {
            headImg.glide(mContext, R.mipmap.default_avatar, item.avatar)

            nameTv.text = (item.nikeName ?: "")
            timeTv.text = TimeUtils.getTimeString2(item.pushTime)
            contentTv.text = (MyTextUtil.identifyUrl(mContext, item.title, false))

            // The explicit VISIBLE is needed because a recycled row may still be GONE from an
            // earlier post without images. GONE, not INVISIBLE, lets the grid's space collapse.
            if (MyTextUtil.isValidate(item.imgs)) {
                postImageview.visibility = View.VISIBLE
                postImageview.setList(item.imgs)
            } else {
                postImageview.visibility = View.GONE
            }
            commentTv.text = (item.commentNum.toString())
            collectTv.text = (item.collectionNum.toString())
            // The icon is picked only from item.collected at bind time, so after a toggle the
            // listener must update the bean and notify the item before the icon or count changes.
            collectTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, if (item.collected) R.mipmap.collect_img_press2 else R.mipmap.collect_img2), null, null, null)
            dzTv.text = (item.approveNum.toString())
            dzTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, if (item.approved) R.mipmap.dz_img_press else R.mipmap.dz_img), null, null, null)
            groupLinear.setOnClickListener {
                // A null id is sent as an empty string because the map's value type is non-null
                // Any.
                val map = hashMapOf<String, Any>(
                    Pair("postId", item.id ?: "")
                )
                Routes.startActivity(mContext, "/module_post/activity/PostDetailsActivity", map)
            }
            commentTv.setOnClickListener {
                val map = hashMapOf<String, Any>(
                    Pair("postId", item.id ?: ""),
                    Pair("isComment", true)
                )
                Routes.startActivity(mContext, "/module_post/activity/PostDetailsActivity", map)
            }
            // The position is read when the click happens, not at bind time, so it follows moves
            // made after binding. During a pending layout it can be RecyclerView.NO_POSITION (-1).
            collectTv.setOnClickListener { listener?.onCollect(holder.adapterPosition, item) }
            dzTv.setOnClickListener {
                listener?.onApprove(holder.adapterPosition, item)
            }

            postImageview.setOnItemClickListener(object : MultiImageView.OnItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    // The tapped index refers to item.imgs, and the whole list is passed along so
                    // the listener can open a viewer at that image.
                    listener?.onItemClick(view, position, item.imgs)
                }
            })
        }
    }

    /**
     * Has the same effect as assigning listener directly.
     */
    fun setOnControlListener(listener: OnControlListener?) {
        this@PostListAdapter.listener = listener
    }

    interface OnControlListener {
        fun onCollect(position: Int, item: PostListBean)
        fun onApprove(position: Int, item: PostListBean)
        fun onItemClick(view: View?, position: Int, list: List<FileTypeBean>?)
    }
}
