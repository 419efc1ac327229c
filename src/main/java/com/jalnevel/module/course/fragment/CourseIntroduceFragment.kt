/*
 * Shows a course's introduction: the rich or plain text, name, rating, student count, price, join
 * or purchase status, and whether the course is collected. The views are filled only from the
 * course passed in the arguments, with no network request. Clicking the collect view sends a
 * collect request. On success it flips the local collected flag, redraws the view and posts
 * COLLECT_COURSE. An UPDATE_COURSE_RATING event updates the rating text and stars in place.
 */
package com.jalnevel.module.course.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.course.R
import com.jalnevel.module.course.databinding.FragmentCourseIntroduceBinding
import com.jalnevel.module.course.viewmodel.CourseViewModel
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.view.LoadDialog

/**
 * A simple [Fragment] subclass.
 * Use the [CourseIntroduceFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CourseIntroduceFragment : BaseBindingFragment<FragmentCourseIntroduceBinding>() {

    /**
     * Set in onCreate from the arguments. Because it is lateinit, reading it earlier, or when no
     * arguments were supplied, throws.
     */
    private lateinit var mCourseEntity: CourseEntity
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Starts from the course's collected value in setData. Each successful collect request flips
     * it locally and never reads the state back from the server.
     */
    private var mCollected = false
    private val viewModel: CourseViewModel by lazy {
        ViewModelProvider(this)[CourseViewModel::class.java]
    }

    companion object {
        private const val DATA = "data"

        /**
         * Use this factory method to create a new instance of
         * this fragment for the given course.
         *
         * @param courseData The course to show.
         * @return A new instance of fragment CourseIntroduceFragment.
         */
        @JvmStatic
        fun newInstance(courseData: CourseEntity) =
            CourseIntroduceFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(DATA, courseData)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if the fragment was created without the parcelable that newInstance
            // stores.
            mCourseEntity = it.getParcelable(DATA)!!
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init(true)
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)

        // The only data source is the argument entity, so the views show what the caller passed
        // in.
        setData(mCourseEntity)
    }

    private fun setData(data: CourseEntity) {
        // This reads mCourseEntity rather than the data parameter. Its only caller passes the same
        // object, so the result is the same.
        val text=stringConvertToStaleList(mCourseEntity.richTextIntroduction,mCourseEntity.introduction)
        binding.tvIntroduce.loadData(text)
        binding.courseName.text =data.name
        binding.tvRating.text =data.avgStars
        // A null avgStars gives 0 stars. A non-numeric string makes toFloat throw.
        binding.ratingbar.rating =data.avgStars?.toFloat() ?: 0f
        binding.tvNumCount.text =getString(com.jalnevel.module.common.R.string.title_course_study_num,
            data.totalNumberOfStudents)
        // A chargingModel of 0 shows the free label. Any other value shows the price formatted by
        // DoubleUtil.
        if (data.chargingModel==0) {
            binding.coursePrice.text =requireContext().getString(com.jalnevel.module.common.R.string.title_free)
        } else {
            binding.coursePrice.text =DoubleUtil.getYuanPrice(data.price)

            val ss = SpannableString(binding.coursePrice.text)
            // Only the first character of the formatted price gets 14 dip, because the second
            // argument true selects dip units. The rest keeps the view's own text size.
            ss.setSpan(AbsoluteSizeSpan(14, true), 0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)//绝对大小
            binding.coursePrice.text=ss
        }

        // For operateType 0 or 1, an operateStatus of 0 shows the joined or bought label, and 1
        // hides the view. The label is empty when there is no access token. Any other combination
        // leaves visibility and text as the layout set them.
        if(data.operateType==0){
            if(data.operateStatus==0){
                binding.coursePayStatus.visible()
                binding.coursePayStatus.text =if (AccountUtil.getUser()?.accessToken!=null) getString(com.jalnevel.module.common.R.string.title_have_join) else ""
            }else if(data.operateStatus==1){
                binding.coursePayStatus.gone()
            }
        }else if(data.operateType==1){//收费
            if(data.operateStatus==0){
                binding.coursePayStatus.visible()
                binding.coursePayStatus.text =if (AccountUtil.getUser()?.accessToken!=null) getString(R.string.title_already_buy) else ""
            }else if(data.operateStatus==1){
                binding.coursePayStatus.gone()
            }
        }

        mCollected=data.collected
        updateCollectView(mCollected)
    }

    private fun updateCollectView(collectStatus: Boolean) {

        // Both the label and the left compound drawable change together, so the two always match
        // the flag.
        if (collectStatus) {
            binding.courseCollectStatus.text =getString(R.string.title_collected)
            binding.courseCollectStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(),
                R.mipmap.icon_collect_yes), null, null, null)
        }else{
            binding.courseCollectStatus.text =getString(R.string.title_non_collect)
            binding.courseCollectStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(),
                R.mipmap.icon_collect_no), null, null, null)
        }

    }

    override fun initListener() {
        super.initListener()
        // The fragment is the listener, so clicks are routed through onClick below.
        binding.courseCollectStatus.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.courseCollectStatus -> {
                collect()
            }
        }
    }

    private fun collect() {

        val map= HashMap<String,Any?>()
        // mCourseEntity.id may be null, and the map passes it on as is.
        map["topicId"] =mCourseEntity.id
        map["topicType"] =0
        // The dialog is shown before the request and dismissed first in the observer, for both
        // success and failure.
        LoadDialog.show(requireContext())
        viewModel.collectCourse(map).observe(this) {
            LoadDialog.dismiss(requireContext())
            when(it.code){
                "0" -> {
                    ToastUtil.showToast(requireContext(),it.msg)
                    // Other screens learn of the change through this event, which carries no data.
                    IEventBus.post(EventMsg<Any>(EventMsg.COLLECT_COURSE))
                    // The flag is toggled rather than set from the response, so each success
                    // inverts the current view.
                    mCollected =!mCollected
                    updateCollectView(mCollected)
                }
                else -> {
                    ToastUtil.showToast(requireContext(), it.msg ?: "")
                }
            }
        }
    }

    override fun <T : Any?> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            // Unchecked cast. Only the type and data fields are read.
            val msg = event as EventMsg<Any>
            when (msg.type) {
                EventMsg.UPDATE_COURSE_RATING -> {
                    // The event's data must be a Float; anything else throws a ClassCastException.
                    val stars = msg.data as Float
                    // Unlike setData, which shows the raw avgStars string, this formats the value
                    // through title_course_rating.
                    binding.tvRating.text =requireContext().getString(R.string.title_course_rating,
                        stars.toString()
                    )
                    binding.ratingbar.rating =stars
                }
            }
        }
    }
}
