/*
 * Binds a second-level course node (a CourseChildrenEntityItem) into a row of a tree list and
 * handles taps on it. convert fills the number, name, type tag, audition tag, lock icon and, for
 * videos, a playing status from the entity's flags, and resets each toggled view on every bind
 * because rows are reused. onClick runs in a fixed order: an access gate on operateType and
 * operateStatus, then expand or collapse through the owning adapter, then an enabled check. Last,
 * it opens a screen chosen by type and, for type 5, by contentType.
 */
package com.jalnevel.module.course.adapter.provider

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalnevel.module.common.bean.CourseChildrenEntityItem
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
import com.jalnevel.module.lib_base.utils.Routes

/**
 * The owning node adapter calls this provider to bind, and to handle taps on, nodes whose view
 * type matches itemViewType.
 */
class CourseSecondProvider : BaseNodeProvider() {
    /**
     * The adapter uses view type 2 to pick this provider and its layout for a node.
     */
    override val itemViewType: Int
        get() = 2
    override val layoutId: Int
        get() = R.layout.item_course_second_node


    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        // This is an unchecked cast, so a type-2 node that is not a CourseChildrenEntityItem
        // throws ClassCastException here.
        val courseChildrenEntityItem = data as CourseChildrenEntityItem
        val tvNode = helper.getView<TextView>(R.id.tv_node)
        tvNode.text = courseChildrenEntityItem.nodeNumber
        val name = helper.getView<TextView>(R.id.course_item_name)
        name.text = courseChildrenEntityItem.name
        // Either flag gives the color_333 text. Only a node that is neither checked nor enabled is
        // drawn in color_AAA; for example, checked=false with enabled=true still uses color_333.
        if (courseChildrenEntityItem.checked || courseChildrenEntityItem.enabled) {
            name.setTextColor(ContextCompat.getColor(context, com.jalnevel.module.common.R.color.color_333))
            tvNode.setTextColor(ContextCompat.getColor(context, com.jalnevel.module.common.R.color.color_333))
        } else {
            name.setTextColor(ContextCompat.getColor(context, com.jalnevel.module.common.R.color.color_AAA))
            tvNode.setTextColor(ContextCompat.getColor(context, com.jalnevel.module.common.R.color.color_AAA))
        }
        val tvAuditionChapter = helper.getView<TextView>(R.id.tv_audition_chapter)
        val ivLock = helper.getView<ImageView>(R.id.ivLock)
        tvAuditionChapter.visibleOrGone(courseChildrenEntityItem.isAuditionChapter)
        // The lock shows only when operateStatus is 1 on a non-audition chapter. An audition
        // chapter with status 1 shows the audition tag instead, which matches onClick letting
        // audition chapters skip the access gate.
        ivLock.visibleOrGone(
            courseChildrenEntityItem.operateStatus == 1 && !courseChildrenEntityItem.isAuditionChapter
        )
        if (courseChildrenEntityItem.isExpanded) {
            helper.setImageResource(R.id.iv, com.jalnevel.module.common.R.mipmap.right)
        } else {
            helper.setImageResource(R.id.iv, com.jalnevel.module.common.R.mipmap.right)
        }
        val tvType = helper.getView<TextView>(R.id.tv_type)
        val tvStatus = helper.getView<TextView>(R.id.tv_status)
        // Rows are recycled, so every bind first shows the type tag and hides the status. Without
        // this, a row that last held an unknown type or a playing video would keep that state.
        tvType.visible()
        tvStatus.gone()
        when (courseChildrenEntityItem.type) {
            0 -> tvType.text = context.getString(com.jalnevel.module.common.R.string.image)
            1 -> {
                tvType.text = context.getString(com.jalnevel.module.common.R.string.video)
                // choose marks the video being played. The status text depends on
                // isAuditionChapter, a playing icon goes on its right, and the audition tag is
                // hidden so the two labels never show together.
                if (courseChildrenEntityItem.choose) {
                    if (courseChildrenEntityItem.isAuditionChapter) {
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
                    tvStatus.visible()
                    tvAuditionChapter.gone()
                } else {
                    // For a video that is not chosen, the text and drawable are cleared, and the
                    // status stays hidden from the reset above.
                    tvStatus.text = ""
                    tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }

            2 -> tvType.text = context.getString(com.jalnevel.module.common.R.string.document)
            4 -> tvType.text = context.getString(com.jalnevel.module.common.R.string.test_paper)
            5 -> tvType.text = context.getString(com.jalnevel.module.common.R.string.title_subject)
            else -> {
                tvType.gone()
            }
        }
        // Tag colors depend on checked alone, while the name color also accepts enabled.
        if (courseChildrenEntityItem.checked) {
            tvType.setTextColor(ContextCompat.getColor(context, com.jalnevel.module.common.R.color.color_32DE82))
            tvType.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_stroke_green_radius2)
        } else {
            tvType.setTextColor(ContextCompat.getColor(context, com.jalnevel.module.common.R.color.color_999))
            tvType.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_stroke_gray_radius2_f1f1f1)
        }
    }

    override fun onClick(
        helper: BaseViewHolder, view: View, data: BaseNode,
        position: Int
    ) {
        // Same unchecked cast as in convert.
        val entity = data as CourseChildrenEntityItem
        // Audition chapters skip this gate. With operateStatus 1, operateType 0 prompts the user
        // to join study and operateType 1 prompts them to buy the course, and both return before
        // any expansion or navigation. Other operateType values with status 1 pass through.
        if (!entity.isAuditionChapter) {
            if (entity.operateType == 0 && entity.operateStatus == 1) {
                ToastUtil.showToast(
                    context,
                    context.getString(R.string.title_pls_click_to_join_study)
                )
                return
            } else if (entity.operateType == 1 && entity.operateStatus == 1) {
                ToastUtil.showToast(
                    context,
                    context.getString(R.string.title_pls_buy_course_first)
                )
                return
            }
        }
        // Expansion toggles before the enabled check, so a disabled item still expands or
        // collapses before the toast stops it. expandAndCollapseOther also folds any other
        // expanded node. getAdapter() is forced non-null, so the provider must be attached when a
        // click arrives.
        if (entity.isExpanded) {
            getAdapter()!!.collapse(position)
        } else {
            getAdapter()!!.expandAndCollapseOther(position)
        }
        // A node with enabled false opens nothing and prompts the user to finish the previous
        // stage.
        if (!entity.enabled) {
            ToastUtil.showToast(
                context,
                context.getString(com.jalnevel.module.common.R.string.title_pls_finish_previous_stage)
            )
            return
        }
        // Types outside 0, 1, 2, 4 and 5 open nothing after the toggle.
        when (entity.type) {
            0 -> {
                ImageViewActivity.toActivity(context, entity.name, entity.courseId, entity.id)
            }

            1 -> {
                VideoViewActivity.toActivity(
                    context,
                    entity.name,
                    entity.courseId,
                    entity.id,
                    entity.clientType,
                    entity.tenantId,
                    entity.comboId
                )
            }

            4 -> {
                // Test papers open by route path, with contentId, id and name passed as extras
                // rather than through a direct activity call.
                val puzzleTestPaperType: MutableMap<String, Any> = HashMap()
                puzzleTestPaperType["contentId"] = entity.contentId
                puzzleTestPaperType["id"] = entity.id
                puzzleTestPaperType["name"] = entity.name

                Routes.startActivity(
                    context,
                    "/module_task/activity/TestPaperDetailsActivity",
                    puzzleTestPaperType
                )
            }

            2 -> {
                FileViewActivity.toActivity(
                    context,
                    entity.courseId,
                    entity.id,
                    entity.clientType,
                    entity.tenantId,
                    entity.comboId
                )
            }

            5 -> {
                // contentType 1 routes to the repair screen with pageType 4 and the item id, and
                // contentType values other than 0, 1 and 2 open nothing.
                when (entity.contentType) {
                    0 -> {
                        CourseSubjectDetailActivity.toActivity(
                            context,
                            entity.courseId,
                            entity.id,
                            entity.name
                        )
                    }

                    1 -> {
                        val map: MutableMap<String, Any?> = HashMap()
                        map["pageType"] = 4
                        map["courseItemId"] = entity.id
                        Routes.startActivity(context, "/module_task/activity/RepairActivity", map)
                    }

                    2 -> {
                        CourseCustomSubjectDetailActivity.toActivity(
                            context,
                            entity.courseId,
                            entity.id,
                            entity.name
                        )
                    }
                }
            }
        }
    }
}
