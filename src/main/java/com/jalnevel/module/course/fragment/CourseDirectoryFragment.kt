/*
 * Shows a course's lesson tree for the course passed in through the fragment's arguments. onCreate
 * reads that course, onStateCreate sets up the tip text and the list adapter, and getData loads
 * the course detail from CourseViewModel and builds the list from it. getData runs on every resume
 * and on every UPDATE_COURSE_STUDY_PROGRESS event, so the tree is rebuilt each time.
 */
package com.jalnevel.module.course.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.course.R
import com.jalnevel.module.course.activity.CourseHomeActivity
import com.jalnevel.module.course.adapter.CourseNodeTreeAdapter
import com.jalnevel.module.course.databinding.FragmentCourseDirectoryBinding
import com.jalnevel.module.course.viewmodel.CourseViewModel
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.AccountUtil

/**
 * Shows the node tree of a course.
 */
class CourseDirectoryFragment : BaseBindingFragment<FragmentCourseDirectoryBinding>() {
    /**
     * Set in onCreate from the arguments. Because it is lateinit, reading it before then, or when
     * no arguments were supplied, throws.
     */
    private lateinit var mCourseEntity: CourseEntity

    /**
     * Created lazily and scoped to this fragment, so sibling fragments do not share this instance.
     */
    private val viewModel: CourseViewModel by lazy {
        ViewModelProvider(this)[CourseViewModel::class.java]
    }

    /**
     * Assigned in initAdapter. The observer in getData calls setList on it, so initAdapter must
     * run before any result arrives.
     */
    private lateinit var mAdapter: CourseNodeTreeAdapter

    companion object {
        private const val DATA = "data"

        @JvmStatic
        fun newInstance(courseData: CourseEntity) =
            CourseDirectoryFragment().apply {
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
        // init reads mCourseEntity, so onCreate must have set it first.
        init(true)
        initAdapter()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // The tip is shown only when learningModel is 0 and the logged-in user's current role is
        // "STUDENT". If there is no user, the role is null and the tip is hidden.
        binding.tvTip.visibleOrGone(mCourseEntity.learningModel == 0&&AccountUtil.getUser()?.basicUserBrief?.mobileRole?.currentRole=="STUDENT")
        // The text is set even when the tip is hidden, with gradeNames filled into the format
        // string.
        binding.tvTip.text=getString(R.string.tip_class_is_training_model_need_learn_in_order,
                mCourseEntity.gradeNames)
    }

    override fun onResume() {
        super.onResume()

        // Each resume sends a fresh request and replaces the list.
        getData()
    }

    override fun <T : Any?> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            // Only this event type reloads the tree; any other event is ignored here.
            if (event.type == EventMsg.UPDATE_COURSE_STUDY_PROGRESS) {
                getData()
            }
        }
    }

    private fun initAdapter() {
        binding.recyView.layoutManager = LinearLayoutManager(context)
        mAdapter = CourseNodeTreeAdapter(true)
        binding.recyView.adapter = mAdapter
    }

    private fun getData() {
        // A null course id is sent as an empty string. The cast throws if the host activity is not
        // CourseHomeActivity.
        viewModel.getCourseDetail(mCourseEntity.id ?: "", mCourseEntity.clientType,
                mCourseEntity.tenantId, (requireActivity() as CourseHomeActivity).mComboId)
            .observe(this){result->
                when (result.code) {
                    "0" -> {
                        val data=result.data as CourseEntity
                        // A non-blank tenantId from the passed-in course replaces the one in the
                        // result. A null or blank one leaves the result's value unchanged.
                        if (!mCourseEntity.tenantId.isNullOrBlank()) {
                            data.tenantId=mCourseEntity.tenantId
                        }
                        // result.data is cast again here, but it is the same object that was
                        // modified above, so the tree is built from the patched entity.
                        mAdapter.setList((result.data as CourseEntity).getNodeTreeEntity(""))
                    }
                    else -> {
                        // A null message shows an empty toast.
                        ToastUtil.showToast(requireContext(), result.msg ?: "")
                    }
                }
            }
    }
}
