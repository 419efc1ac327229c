/*
 * Binds a calendar day's entries to rows of four view types. Type 0 shows a course and fills a
 * container with one clickable child row per course item, and each child row carries one status
 * tag. Types 1 to 3 share one binding path for subscriptions, tasks and exams: a time range, a
 * status tag, optional content and a type label. Clicks build a parameter map and open a screen
 * through Routes.startActivity, choosing the screen by item type, isStudent and businessType; some
 * subscription clicks go to callback instead. showTime picks which time views are visible and what
 * they say for entries that span several days.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalnevel.module.common.bean.CourseTableChildBean
import com.jalnevel.module.common.bean.EnumAppointmentStatus
import com.jalnevel.module.common.bean.Item
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.home.bean.TagBean
import com.jalnevel.module.home.databinding.CalendarCourseChildItemBinding
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.view.text.adapter.BaseTagAdapter

/**
 * isStudent switches what clicks on types 1 to 3 open. callback is only invoked for subscription
 * rows: unpaid ones when isStudent is true, and every one when it is false. It receives the bean,
 * adapter position, clicked view, item.type and item.businessType; being nullable, such clicks do
 * nothing when it is absent.
 */
class CalendarTaskAdapter(
    private val mContext: Context,
    private val isStudent: Boolean,
    val callback: ((bean: CourseTableChildBean, position: Int, view: View, type: Int, businessType: Int) -> Unit)?
) : BaseMultiItemQuickAdapter<CourseTableChildBean, BaseViewHolder>(null) {

    init {
        // Maps itemType to a layout. Types 2 and 3 share calendar_task_item and type 1 uses its
        // own layout, yet convert binds all three with the same view ids. Each of those layouts
        // must therefore provide title_tv, the three time views, tagText, content_tv, type_tv and
        // constraintLayout.
        addItemType(0, R.layout.calendar_course_item)
        addItemType(1, R.layout.calendar_subscribe_item)
        addItemType(2, R.layout.calendar_task_item)
        addItemType(3, R.layout.calendar_task_item)
    }

    /**
     * Created on first use and reused for every child row and tag view that this adapter inflates.
     */
    private val mInflater: LayoutInflater by lazy {
        LayoutInflater.from(mContext)
    }

    /**
     * Dispatches on itemType, which selects the layout. Inside the types 1 to 3 branch, the label
     * and the click target are chosen again from item.type, so the two fields are expected to
     * agree.
     */
    override fun convert(holder: BaseViewHolder, item: CourseTableChildBean) {
        when(item.itemType){
            0 ->{
                holder.getView<TextView>(R.id.course_title_tv).text = item.course?.name?:""
                //显示时间
                val startTimeTv = holder.getView<TextView>(R.id.start_time_tv)
                val endTimeTv   = holder.getView<TextView>(R.id.end_time_tv)
                val allDayTv    = holder.getView<TextView>(R.id.all_day_tv)
                // Course rows never show a start or end time, only the all-day view. Because
                // holders are recycled, each branch sets all three visibilities explicitly.
                invisible(startTimeTv)
                invisible(endTimeTv)
                visible(allDayTv)
                val linear = holder.getView<LinearLayout>(R.id.linear)
                // Child rows are built only when a course exists and its item list passes
                // MyTextUtil.isValidate. Otherwise the container is set gone.
                if(item.course != null && MyTextUtil.isValidate(item.course!!.item)){
                    visible(linear)
                    // Holders are recycled, so without this the children of a previously bound
                    // course would pile up under the new ones.
                    linear.removeAllViews()
                    item.course!!.item!!.forEach {
                        // Inflated without a parent; the layout params are applied when
                        // linear.addView attaches the root below.
                        val itemBinding = CalendarCourseChildItemBinding.inflate(mInflater)
                        itemBinding.nameTv.text = it.name

                        // Enabled items get the darker text color and disabled items the lighter
                        // one. The click listener below uses the same flag to decide whether to
                        // open anything.
                        if(it.enabled){
                            itemBinding.nameTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_333))
                        }else{
                            itemBinding.nameTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_999))
                        }

                        // Each child gets exactly one tag, whose text is the item's status. It
                        // shows green only when the status equals the localized have_complete
                        // string, so a status in any other wording shows gray.
                        val tagList = ArrayList<TagBean>()
                        val tagItem = TagBean()
                        tagItem.name = it.status
                        if(it.status == mContext.getString(com.jalnevel.module.common.R.string.have_complete)){
                            // txtColor and bgDrawable hold resource ids, not resolved values; the
                            // tag adapter resolves them when the tag view is built.
                            tagItem.txtColor    = R.color.color_32DE82
                            tagItem.bgDrawable  = R.drawable.green_stroke_shape2
                        }else{
                            tagItem.txtColor    = R.color.color_999999
                            tagItem.bgDrawable  = R.drawable.gray_stroke_shape2
                        }
                        tagList.add(tagItem)

                        itemBinding.nameTv.setTextTag(object :
                            BaseTagAdapter<TagBean>(mContext, tagList) {
                            // Called for each position of tagList. Since the list holds a single
                            // TagBean, only position 0 is ever built.
                            override fun convert(position: Int): View {
                                val view: View =
                                    mInflater.inflate(R.layout.custom_tag_item2, null)
                                val tagText = view.findViewById(com.jalnevel.module.common.R.id.tagText) as TextView
                                val tagBean: TagBean = tagList[position]

                                // A null status shows as an empty tag instead of failing.
                                tagText.text = tagBean.name ?: ""
                                tagText.setTextColor(ContextCompat.getColor(mContext, tagBean.txtColor))
                                tagText.setBackgroundResource(tagBean.bgDrawable)
                                return view
                            }
                        })

                        // The Item is stored on the view tag, and the click listener reads it back
                        // from there rather than from the loop variable.
                        itemBinding.nameTv.tag = it
                        // Disabled items only show a toast. Enabled items with a null type show
                        // the resource-deleted toast. Enabled items with type 1, 2, 4 or 5 open a
                        // screen, and any other type does nothing.
                        itemBinding.nameTv.setOnClickListener { view ->
                            val tagItem = itemBinding.nameTv.tag as Item
                            //分析是否已完成上一关卡包
                            if (tagItem.enabled) {
                                //状态可点，1视频 2文件 4任务试卷 5专项练习
                                val type = tagItem.type
                                if (type != null) {
                                    when (type) {
                                        //视频
                                        1 -> {
                                            // Each !! makes a missing course id, course name or
                                            // chapter id throw a NullPointerException at click
                                            // time, and the video screen is not opened.
                                            val params = HashMap<String, Any?>()
                                            params["courseId"]   = item.course!!.id!!
                                            params["courseName"] = item.course!!.name!!
                                            params["chapterId"]  = tagItem.id!!
                                            Routes.startActivity(
                                                mContext,
                                                "/module_course/activity/VideoViewActivity",
                                                params
                                            )
                                        }
                                        //文件
                                        2 -> {
                                            // Same keys as the video case except courseName, so
                                            // only the course id and chapter id must be non-null
                                            // here.
                                            val params = HashMap<String, Any?>()
                                            params["courseId"]  = item.course!!.id!!
                                            params["chapterId"] = tagItem.id!!
                                            Routes.startActivity(
                                                mContext,
                                                "/module_course/activity/FileViewActivity",
                                                params
                                            )
                                        }
                                        //任务试卷
                                        4 -> {
                                            // The test paper is addressed by the item's contentId,
                                            // together with its own id and name; all three must be
                                            // non-null.
                                            val params = HashMap<String, Any?>()
                                            params["contentId"] = tagItem.contentId!!
                                            params["id"]        = tagItem.id!!
                                            params["name"]      = tagItem.name!!
                                            Routes.startActivity(
                                                mContext,
                                                "/module_task/activity/TestPaperDetailsActivity",
                                                params
                                            )
                                        }
                                        //专项练习
                                        5 -> {
                                            // practiceType chooses among three practice screens.
                                            // Values other than 0, 1 and 2 leave the click with no
                                            // effect.
                                            when (tagItem.practiceType) {
                                                //课程系统练习题
                                                0 -> {
                                                    val params = HashMap<String, Any?>()
                                                    params["courseId"] =
                                                        item.course!!.id!!
                                                    params["chapterId"] = tagItem.id!!
                                                    params["chapterName"] =
                                                        tagItem.name!!
                                                    Routes.startActivity(
                                                        mContext,
                                                        "/module_course/activity/CourseSubjectDetailActivity",
                                                        params
                                                    )
                                                }
                                                //课程章节练习题
                                                1 -> {
                                                    val params = HashMap<String, Any?>()
                                                    // The chapter-practice screen receives a fixed
                                                    // pageType of 4 and the item id as courseItemId. It
                                                    // gets no course id.
                                                    params["pageType"] = 4
                                                    params["courseItemId"] = tagItem.id!!
                                                    Routes.startActivity(
                                                        context,
                                                        "/module_task/activity/RepairActivity",
                                                        params
                                                    )
                                                }
                                                //自定义练习题
                                                2 -> {
                                                    val params = HashMap<String, Any?>()
                                                    // Here a missing name falls back to an empty string,
                                                    // whereas case 0 requires the name to be non-null.
                                                    params["chapterName"] = tagItem.name ?: ""
                                                    params["chapterId"] = tagItem.id!!
                                                    Routes.startActivity(
                                                        context,
                                                        "/module_course/activity/CourseCustomSubjectDetailActivity",
                                                        params
                                                    )
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    //无类型时视为资源已被删除
                                    ToastUtil.showToast(
                                        context.getString(R.string.title_this_resource_been_delete)
                                    )
                                }
                            } else {
                                // Reached when the item's enabled flag is false.
                                ToastUtil.showToast(
                                    context,
                                    context.getString(com.jalnevel.module.common.R.string.title_pls_finish_previous_stage)
                                )
                            }
                        }
                        // Children are appended in list order, so the display order follows
                        // course.item.
                        linear.addView(itemBinding.root)
                    }
                }else{
                    gone(linear)
                }

                // Course rows always show the fixed course label, regardless of item.type.
                holder.getView<TextView>(R.id.type_tv).text = mContext.getString(R.string.course)

                // For type 0 this tag holds the course id string, or an empty string. Types 1 to 3
                // store the whole bean in the same view's tag, so the tag's type depends on the
                // row type.
                holder.getView<ConstraintLayout>(R.id.constraintLayout).tag = item.course?.id ?: ""
                holder.getView<ConstraintLayout>(R.id.constraintLayout).setOnClickListener {
                }
            }
            1,
            2,
            3->{
                // The title is assigned as is, without the empty-string fallback used for status
                // and content.
                holder.getView<TextView>(R.id.title_tv).text = item.title

                //显示时间
                showTime(item, holder.getView<TextView>(R.id.start_time_tv), holder.getView<TextView>(R.id.end_time_tv), holder.getView<TextView>(R.id.all_day_tv))

                // Uses the same green-or-gray rule as the course child tags, applied to the
                // layout's own TextView instead of a tag adapter.
                val tagTv = holder.getView<TextView>(R.id.tagText)
                tagTv.text = item.status ?: ""
                if(item.status == mContext.getString(com.jalnevel.module.common.R.string.have_complete)){
                    tagTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_32DE82))
                    tagTv.setBackgroundResource(R.drawable.green_stroke_shape2)
                }else{
                    tagTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                    tagTv.setBackgroundResource(R.drawable.gray_stroke_shape2)
                }

                holder.getView<TextView>(R.id.content_tv).text = item.content ?: ""
                // Content is shown only when MyTextUtil.isValidate accepts it. The text is still
                // set first, so the view holds the current value either way.
                visibleOrGone(holder.getView<TextView>(R.id.content_tv), MyTextUtil.isValidate(item.content))

                // The label is chosen by item.type; types 1, 2 and 3 each have a string.
                val typeTv = holder.getView<TextView>(R.id.type_tv)
                when(item.type){
                    1->{
                        typeTv.text = mContext.getString(R.string.subscribes)
                    }
                    2->{
                        typeTv.text = mContext.getString(R.string.title_task)
                    }
                    3->{
                        typeTv.text = mContext.getString(R.string.title_exam2)
                    }
                }
                //存储当前数据
                holder.getView<ConstraintLayout>(R.id.constraintLayout).tag = item

                // The listener reads the bean back from the container's tag, but takes type and
                // businessType from the captured item.
                holder.getView<ConstraintLayout>(R.id.constraintLayout).setOnClickListener {
                    when (item.type) {
                        //订阅
                        1->{
                            val child = it.tag as CourseTableChildBean
                            if(isStudent){
                                //判断是否已支付
                                if (child.statusCode == EnumAppointmentStatus.STATUS_NOT_PAY.code.toString()) {
                                    // adapterPosition can be RecyclerView.NO_POSITION (-1) if the
                                    // row was removed before the click was handled.
                                    callback?.invoke(child, holder.adapterPosition, it, item.type, item.businessType)
                                } else {
                                    val params = HashMap<String, Any?>()
                                    // A null sourceId throws here, unlike the task and exam
                                    // branches, which fall back to an empty string.
                                    params["id"] = child.sourceId!!
                                    // businessType 2 maps to appointmentSubjectType 1, and any
                                    // other value maps to 0. For example, businessType 3 gives 0.
                                    params["appointmentSubjectType"] = if (item.businessType == 2) {
                                        1
                                    } else {
                                        0
                                    }
                                    Routes.startActivity(
                                        mContext,
                                        "/module_fly/activity/student/AppointmentRecordActivity",
                                        params
                                    )
                                }
                            }else{
                                callback?.invoke(child, holder.adapterPosition, it, item.type, item.businessType)
                            }
                        }

                        //任务
                        2->{
                            val child = it.tag as CourseTableChildBean
                            val params = HashMap<String, Any?>()
                            // Students open task details keyed by the student-task sourceId and
                            // the businessType. Others open the member list keyed by taskId, with
                            // the row content passed as keywords.
                            if(isStudent){
                                params["taskStudentId"] = child.sourceId ?: ""
                                params["type"] = child.businessType
                                Routes.startActivity(
                                    mContext,
                                    "/module_task/activity/TaskInfoActivity",
                                    params
                                )
                            }else{
                                params["taskId"] = child.sourceId ?: ""
                                params["keywords"] = child.content ?: ""
                                Routes.startActivity(
                                    mContext,
                                    "/module_task/activity/TaskMemberListActivity",
                                    params
                                )
                            }
                        }

                        //考试
                        3->{
                            val child = it.tag as CourseTableChildBean
                            val params = HashMap<String, Any?>()
                            // Both student and non-student paths first pass sourceId, falling back
                            // to an empty string, and then choose the screen by businessType.
                            if (isStudent) {
                                params["examStudentId"] = child.sourceId ?: ""
                                params["type"] = child.businessType
                                // businessType 2 opens the repair-exam front screen, and every
                                // other value opens the exam status screen.
                                if (child.businessType == 2) {
                                    Routes.startActivity(
                                        mContext,
                                        "/module_task/activity/RepairExamFrontActivity",
                                        params
                                    )
                                } else {
                                    Routes.startActivity(
                                        mContext,
                                        "/module_task/activity/ExamStatusActivity",
                                        params
                                    )
                                }
                            } else {
                                params["examId"] = child.sourceId ?: ""
                                params["keywords"] = child.content ?: ""
                                // For non-students, businessType 2 opens the repair member list, 4
                                // opens the station member list, and any other value opens the
                                // general exam member list.
                                if (child.businessType == 2) {
                                    Routes.startActivity(
                                        mContext,
                                        "/module_task/activity/RepairExamMemberListActivity",
                                        params
                                    )
                                } else if (child.businessType == 4) {
                                    //站内考试
                                    Routes.startActivity(
                                        mContext,
                                        "/module_task/activity/StationExamMemberListActivity",
                                        params
                                    )
                                } else {
                                    Routes.startActivity(
                                        mContext,
                                        "/module_task/activity/ExamMemberListActivity",
                                        params
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Entries that are not cross-day show both times formatted as HH:mm; for example, a 09:00 to
     * 10:30 entry shows "09:00" and "10:30". For cross-day entries, crossDayStatus decides what is
     * shown. A crossDayStatus other than BEGIN, MIDDLE or END changes neither the text nor the
     * visibility.
     */
    private fun showTime(item:CourseTableChildBean, startTimeTv:TextView, endTimeTv:TextView, allDayTv:TextView){
        if(item.crossDay){
            when (item.crossDayStatus) {
                "BEGIN" -> {
                    visible(startTimeTv)
                    visible(endTimeTv)
                    invisible(allDayTv)

                    // On the first day the upper view shows the start label and the lower view
                    // shows beginTime. The END branch reverses this: endTime is shown on top and
                    // the end label below.
                    startTimeTv.text = mContext.getString(R.string.start3)
                    endTimeTv.text = timestampToString(item.beginTime, "HH:mm")
                }
                "MIDDLE" -> {
                    // Days between the first and last show only the all-day view, with no times.
                    invisible(startTimeTv)
                    invisible(endTimeTv)
                    visible(allDayTv)
                }
                "END" -> {
                    visible(startTimeTv)
                    visible(endTimeTv)
                    invisible(allDayTv)

                    startTimeTv.text = timestampToString(item.endTime, "HH:mm")
                    endTimeTv.text = mContext.getString(R.string.end3)
                }
            }
        }else{
            // Sets all three visibilities, so a recycled row from a cross-day entry does not keep
            // the all-day view visible.
            visible(startTimeTv)
            visible(endTimeTv)
            invisible(allDayTv)

            startTimeTv.text = timestampToString(item.beginTime, "HH:mm")
            endTimeTv.text = timestampToString(item.endTime, "HH:mm")
        }
    }
}
