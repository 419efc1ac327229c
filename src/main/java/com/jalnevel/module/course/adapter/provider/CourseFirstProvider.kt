/*
 * Binds and handles taps for one row of a course chapter tree, built from CourseParentEntityItem
 * nodes with view type 1. The full convert colours the chapter number and title and shows the
 * trial and lock markers. A leaf (empty childNode) then gets a content-type tag and a playing or
 * viewing status, while a parent gets the expand arrow instead. On a parent, onClick calls
 * expandOrCollapse with EXPAND_COLLAPSE_PAYLOAD, and the payload convert answers by animating only
 * the arrow. On a leaf, onClick checks join, purchase and unlock state in that order before
 * opening the screen chosen by type.
 */
package com.jalnevel.module.course.adapter.provider

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalnevel.module.common.bean.CourseParentEntityItem
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.course.R
import com.jalnevel.module.course.activity.CourseCustomSubjectDetailActivity
import com.jalnevel.module.course.activity.CourseSubjectDetailActivity
import com.jalnevel.module.course.activity.FileViewActivity
import com.jalnevel.module.course.activity.ImageViewActivity
import com.jalnevel.module.course.activity.VideoViewActivity
import com.jalnevel.module.course.adapter.CourseNodeTreeAdapter
import com.jalnevel.module.lib_base.utils.Routes

class CourseFirstProvider : BaseNodeProvider() {
    /**
     * Must equal the view type the tree adapter reports for these nodes, or their rows are not
     * bound by this provider.
     */
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_course_first_node

    /**
     * Casts every node to CourseParentEntityItem, so a node of another class with this view type
     * throws ClassCastException. childNode is asserted non-null at each use, so a null child list
     * crashes the bind.
     */
    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        val item = data as CourseParentEntityItem
        val tvNode = helper.getView<TextView>(R.id.tv_node)
        tvNode.text = context.getString(R.string.title_chapter_node, item.nodeNumber)
        val tvTitle = helper.getView<TextView>(R.id.tv_title)
        tvTitle.text = item.name
        //已选中或者已解锁字体黑色
        if (!item.checked && !item.enabled) {
            // Grey is used only for a leaf that is neither checked nor enabled; a locked parent
            // stays dark. For example, checked=false, enabled=false and an empty childNode gives
            // grey, but the same flags with two children give dark text.
            if (item.childNode!!.isEmpty()) {
                tvTitle.setTextColor(ContextCompat.getColor(context, com.jalnevel.module.common.R.color.color_AAA))
                tvNode.setTextColor(ContextCompat.getColor(context, com.jalnevel.module.common.R.color.color_AAA))
            } else {
                tvTitle.setTextColor(ContextCompat.getColor(context, com.jalnevel.module.common.R.color.color_333))
                tvNode.setTextColor(ContextCompat.getColor(context, com.jalnevel.module.common.R.color.color_333))
            }
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(context, com.jalnevel.module.common.R.color.color_333))
            tvNode.setTextColor(ContextCompat.getColor(context, com.jalnevel.module.common.R.color.color_333))
        }
        val tvAuditionChapter = helper.getView<TextView>(R.id.tv_audition_chapter)
        // The trial tag is only shown on leaves; a video that is currently chosen hides it again
        // further down.
        tvAuditionChapter.visibleOrGone(item.childNode!!.isEmpty() && item.isAuditionChapter)
        val ivLock = helper.getView<ImageView>(R.id.ivLock)
        //无子节点、operateStatus == 1 且非试听章节时显示锁
        ivLock.visibleOrGone(item.childNode!!.isEmpty() &&item.operateStatus == 1&& !item.isAuditionChapter)

        val ivExpand = helper.getView<ImageView>(R.id.ivExpand)
        val tvType = helper.getView<TextView>(R.id.tv_type)
        if (item.childNode!!.isEmpty()) {
            ivExpand.gone()
            tvType.visible()
            // Status text and icon are reset before the type switch because rows are recycled;
            // without this a row could keep another item's playing text or icon.
            val tvStatus = helper.getView<TextView>(R.id.tv_status)
            tvStatus.text = ""
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            // Types 0, 4 and 5 only set the tag, so their status stays blank; 1000 and any
            // unlisted type hide the tag.
            when (item.type) {
                0 -> tvType.text = context.getString(com.jalnevel.module.common.R.string.image)

                1 -> {
                    tvType.text = context.getString(com.jalnevel.module.common.R.string.video)
                    // choose marks the item currently open; for a video it adds the playing icon
                    // and picks trial or normal playing text.
                    if (item.choose) {
                        if (item.isAuditionChapter) {
                            tvStatus.text = context.getString(R.string.title_audition_chapter_ing)
                        } else {
                            tvStatus.text = context.getString(R.string.title_video_playing)
                        }
                        tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(context, R.mipmap.icon_video_playing),
                            null
                        )
                        tvAuditionChapter.gone()
                    } else {
                        tvStatus.text = ""
                        tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }
                }

                2 -> {
                    tvType.text = context.getString(com.jalnevel.module.common.R.string.document)
                    // Documents show a viewing text when chosen but never an icon, since the icon
                    // was already cleared above.
                    if (item.choose) {
                        tvStatus.text = context.getString(R.string.title_watching)
                    } else {
                        tvStatus.text = ""
                    }
                }

                4 -> tvType.text = context.getString(com.jalnevel.module.common.R.string.test_paper)
                5 -> tvType.text = context.getString(com.jalnevel.module.common.R.string.title_subject)
                1000 -> {
                    tvType.gone()
                }

                else -> tvType.gone()
            }
            // The tag colour depends on checked alone, independent of enabled or choose.
            if (item.checked) {
                tvType.setTextColor(ContextCompat.getColor(context, com.jalnevel.module.common.R.color.color_32DE82))
                tvType.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_stroke_green_radius2)
            } else {
                tvType.setTextColor(ContextCompat.getColor(context, com.jalnevel.module.common.R.color.color_999))
                tvType.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_stroke_gray_radius2_f1f1f1)
            }
        } else {
            tvType.gone()
            // Parents clear the status too, for the same recycling reason as leaves.
            val tvStatus = helper.getView<TextView>(R.id.tv_status)
            tvStatus.text = ""
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            ivExpand.visible()
            //Set the state of the arrow
            setArrowSpin(helper, data, false)
        }
    }

    /**
     * Only EXPAND_COLLAPSE_PAYLOAD is acted on; any other payload leaves the row unchanged,
     * because the full convert is not called from here.
     */
    override fun convert(helper: BaseViewHolder, data: BaseNode, payloads: List<Any>) {
        for (payload in payloads) {
            if (payload is Int && payload == CourseNodeTreeAdapter.EXPAND_COLLAPSE_PAYLOAD) {
                setArrowSpin(helper, data, true)
            }
        }
    }

    /**
     * Reads isExpanded after the adapter has toggled it: 180 degrees when expanded, 0 when
     * collapsed. The animated path serves taps; the instant path serves full binds, so a recycled
     * row snaps to its angle without spinning.
     */
    private fun setArrowSpin(helper: BaseViewHolder, data: BaseNode, isAnimate: Boolean) {
        val item = data as CourseParentEntityItem
        val imageView = helper.getView<ImageView>(R.id.ivExpand)
        if (item.isExpanded) {
            if (isAnimate) {
                ViewCompat.animate(imageView).setDuration(200)
                    .setInterpolator(DecelerateInterpolator()).rotation(180f)
                    .start()
            } else {
                imageView.rotation = 180f
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(imageView).setDuration(200)
                    .setInterpolator(DecelerateInterpolator()).rotation(0f)
                    .start()
            } else {
                imageView.rotation = 0f
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val item = data as CourseParentEntityItem
        // Only leaves open content; parents toggle. For a non-trial leaf, operateStatus 1 with
        // operateType 0 asks to join and with operateType 1 asks to buy. After that, any leaf that
        // is not enabled, trial leaves included, asks to finish the previous stage. For example, a
        // trial leaf with enabled=false gets that last toast.
        if (item.childNode!!.isEmpty()) {
            if (!item.isAuditionChapter) {
                if (item.operateType == 0 && item.operateStatus == 1) {
                    ToastUtil.showToast(context, context.getString(R.string.title_pls_click_to_join_study))
                    return
                }
                if (item.operateType == 1 && item.operateStatus == 1) {
                    ToastUtil.showToast(context, context.getString(R.string.title_pls_buy_course_first))
                    return
                }
            }
            if (!item.enabled) {
                ToastUtil.showToast(
                    context,
                    context.getString(com.jalnevel.module.common.R.string.title_pls_finish_previous_stage)
                )
                return
            }
            // Types with no branch here, such as 1000, do nothing on tap.
            when (item.type) {
                0 -> {
                    ImageViewActivity.toActivity(
                        context,
                        item.name,
                        item.courseId,
                        item.id
                    )
                }

                1 ->
                    VideoViewActivity.toActivity(
                        context,
                        item.name,
                        item.courseId,
                        item.id, item.clientType, item.tenantId, item.comboId
                    )

                4 -> {
                    val param = HashMap<String, Any>()
                    // contentId falls back to an empty string because the map takes only non-null
                    // values.
                    param["contentId"] = item.contentId ?: ""
                    param["id"] = item.id
                    param["name"] = item.name
                    Routes.startActivity(context, "/module_task/activity/TestPaperDetailsActivity", param)
                }

                2 ->
                    FileViewActivity.toActivity(
                        context,
                        item.courseId,
                        item.id, item.clientType, item.tenantId, item.comboId
                    )

                5 -> {
                    // A contentType outside 0 to 2 does nothing.
                    when (item.contentType) {
                        0 -> CourseSubjectDetailActivity.toActivity(context, item.courseId, item.id, item.name)//普通科目
                        1 -> {//补考科目
                            val param = HashMap<String, Any>()
                            param["pageType"] = 4
                            param["courseItemId"] = item.id
                            Routes.startActivity(context, "/module_task/activity/RepairActivity", param)
                        }

                        2 -> CourseCustomSubjectDetailActivity.toActivity(context, item.courseId, item.id, item.name)//自定义科目
                    }
                }
            }
        } else {
            // The payload makes the adapter rebind through the partial convert, so only the arrow
            // animates rather than the whole row.
            getAdapter()!!.expandOrCollapse(position, animate = true, notify = true, CourseNodeTreeAdapter.EXPAND_COLLAPSE_PAYLOAD)
        }
    }

}
