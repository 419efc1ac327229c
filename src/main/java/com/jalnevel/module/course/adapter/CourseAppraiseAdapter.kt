/*
 * Binds one course review: the avatar with a default image, the reviewer name, the text, the
 * formatted creation time and the stars. It then writes a study-progress line from the finished
 * chapter and item counts. One of four strings is chosen by which counts are non-zero.
 */
package com.jalnevel.module.course.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.CommentEntity
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.course.databinding.ItemCourseAppraiseBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class CourseAppraiseAdapter(private val mContext: Context) :
    BaseBindingQuickAdapter<CommentEntity, ItemCourseAppraiseBinding>(ItemCourseAppraiseBinding::inflate) {
    override fun convert(
        holder: BaseBindingHolder<ItemCourseAppraiseBinding>,
        item: CommentEntity
    ) {
        holder.binding.apply {
            glide(avatar, mContext, R.mipmap.default_avatar, item.avatar)
            name.text = item.userName
            appraiseDetail.text = item.content
            date.text = item.createTime.timestampToString()
            ratingbar.rating = item.stars
            // The outer test needs at least one non-zero count. When both are zero, the row only
            // says the user has joined the study.
            if (item.finishChapterNum != 0 || item.finishItemNum != 0) {
                // For example, 0 chapters and 3 items gives the item-only string with 3, and 2
                // chapters and 0 items gives the chapter-only string with 2.
                if (item.finishChapterNum == 0 && item.finishItemNum != 0) {
                    tvStudyTotalTime.text = context.getString(
                        com.jalnevel.module.course.R.string.title_course_total_study_item,
                        item.finishItemNum
                    )
                } else if (item.finishChapterNum != 0 && item.finishItemNum == 0) {
                    tvStudyTotalTime.text = context.getString(
                        com.jalnevel.module.course.R.string.title_course_total_study_chapter,
                        item.finishChapterNum
                    )
                } else {
                    // This branch is reached only when both counts are non-zero, since the outer
                    // test and the two branches above cover every other case. For example, 2
                    // chapters and 3 items fill the combined string with 2, then 3.
                    tvStudyTotalTime.text = context.getString(
                        com.jalnevel.module.course.R.string.title_course_total_study_chapter_and_item,
                        item.finishChapterNum,
                        item.finishItemNum
                    )
                }
            } else {
                tvStudyTotalTime.text =
                    context.getString(com.jalnevel.module.course.R.string.title_already_join_in_study)
            }
        }
    }
}
