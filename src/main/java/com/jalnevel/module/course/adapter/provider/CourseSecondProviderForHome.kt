/*
 * Binds a second-level course node for a home-page layout and handles taps, like
 * CourseSecondProvider but with a recently-learned tag and no playing status. convert sets the
 * number, name, type tag, audition tag, lock and recent-learn tag from the entity's flags on every
 * bind. onClick applies the access gate, toggles expansion through the adapter, checks enabled,
 * and then opens a screen chosen by type and contentType.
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
 * This class uses view type 2, as CourseSecondProvider does, but inflates
 * item_course_second_node_for_home.
 */
class CourseSecondProviderForHome : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 2
    override val layoutId: Int
        get() = R.layout.item_course_second_node_for_home


    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        // This is an unchecked cast, so a type-2 node that is not a CourseChildrenEntityItem
        // throws ClassCastException.
        val courseChildrenEntityItem = data as CourseChildrenEntityItem
        val tvNode = helper.getView<TextView>(R.id.tv_node)
        tvNode.text = courseChildrenEntityItem.nodeNumber
        val name = helper.getView<TextView>(R.id.course_item_name)
        name.text = courseChildrenEntityItem.name
        // Text is color_333 if the node is checked or enabled, and color_AAA only when it is
        // neither.
        if (courseChildrenEntityItem.checked || courseChildrenEntityItem.enabled) {
            name.setTextColor(ContextCompat.getColor(context, com.jalnevel.module.common.R.color.color_333))
            tvNode.setTextColor(ContextCompat.getColor(context, com.jalnevel.module.common.R.color.color_333))
        } else {
            name.setTextColor(ContextCompat.getColor(context, com.jalnevel.module.common.R.color.color_AAA))
            tvNode.setTextColor(ContextCompat.getColor(context, com.jalnevel.module.common.R.color.color_AAA))
        }
        val tvAuditionChapter = helper.getView<TextView>(R.id.tv_audition_chapter)
        val ivLock = helper.getView<ImageView>(R.id.ivLock)
        val tvRecentLearn = helper.getView<TextView>(R.id.tvRecentLearn)
        tvAuditionChapter.visibleOrGone(courseChildrenEntityItem.isAuditionChapter)
        // The lock shows for operateStatus 1 unless the node is an audition chapter, which shows
        // its audition tag instead.
        ivLock.visibleOrGone(
            courseChildrenEntityItem.operateStatus == 1 && !courseChildrenEntityItem.isAuditionChapter
        )
        // The recent-learn tag requires operateStatus 0, so a locked item never carries it; for
        // example, recentlyLearned=true with operateStatus=1 shows only the lock.
        tvRecentLearn.visibleOrGone(courseChildrenEntityItem.recentlyLearned && courseChildrenEntityItem.operateStatus == 0)
        if (courseChildrenEntityItem.isExpanded) {
            helper.setImageResource(R.id.iv, com.jalnevel.module.common.R.mipmap.right)
        } else {
            helper.setImageResource(R.id.iv, com.jalnevel.module.common.R.mipmap.right)
        }
        val tvType = helper.getView<TextView>(R.id.tv_type)
        // The tag is shown again on each bind because rows are reused. This layout has no status
        // view, so choose is not read.
        tvType.visible()
        when (courseChildrenEntityItem.type) {
            0 -> tvType.text = context.getString(com.jalnevel.module.common.R.string.image)
            1 -> {
                tvType.text = context.getString(com.jalnevel.module.common.R.string.video)
            }

            2 -> tvType.text = context.getString(com.jalnevel.module.common.R.string.document)
            4 -> tvType.text = context.getString(com.jalnevel.module.common.R.string.test_paper)
            5 -> tvType.text = context.getString(com.jalnevel.module.common.R.string.title_subject)
            else -> {
                // Unknown types, 3 included, hide the tag.
                tvType.gone()
            }
        }
        // Tag colors follow checked only, not enabled.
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
        // Audition chapters bypass this gate. With status 1, operateType 0 asks the user to join
        // study and operateType 1 asks them to buy the course, and both return before the node is
        // toggled.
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
        // The node toggles before the enabled check, so a disabled item still expands or
        // collapses, and any other expanded node is folded. getAdapter() must be non-null here.
        if (entity.isExpanded) {
            getAdapter()!!.collapse(position)
        } else {
            getAdapter()!!.expandAndCollapseOther(position)
        }
        // A node that is not enabled stops here with a prompt to finish the previous stage.
        if (!entity.enabled) {
            ToastUtil.showToast(
                context,
                context.getString(com.jalnevel.module.common.R.string.title_pls_finish_previous_stage)
            )
            return
        }
        // Types other than 0, 1, 2, 4 and 5 navigate nowhere.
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
                // The test paper screen is reached by route path, with contentId, id and name as
                // extras.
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
                // contentType 1 routes to the repair screen with pageType 4 and courseItemId, and
                // any value other than 0, 1 or 2 opens nothing.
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
