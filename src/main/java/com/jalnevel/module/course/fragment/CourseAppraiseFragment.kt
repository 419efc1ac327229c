/*
 * Shows a course's rating summary and a paged list of its comments, and lets the user rate the
 * course through a dialog. The course comes from the fragment arguments in onCreate. onStateCreate
 * builds the list and loads the summary. Resume, refresh and a submitted rating each reset to page
 * 0 and reload the comments. The summary call fills the average, the comment count, the star bars
 * and whether the rating bar is visible. The comment call replaces or appends adapter data
 * according to isLoadMore, so callers set mPageIndex and isLoadMore before calling
 * getCourseCommentsList.
 */
package com.jalnevel.module.course.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.CourseAppraiseEntity
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.CommentEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.course.R
import com.jalnevel.module.course.adapter.CourseAppraiseAdapter
import com.jalnevel.module.course.viewmodel.CourseViewModel
import com.jalnevel.module.course.widgets.AppraiseCourseDialog
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.course.databinding.FragmentCourseAppraiseBinding

class CourseAppraiseFragment : BaseBindingFragment<FragmentCourseAppraiseBinding>(),
    OnRefreshLoadMoreListener, TextView.OnEditorActionListener {
    private val viewModel by lazy {
        ViewModelProvider(this).get(CourseViewModel::class.java)
    }
    /**
     * Set from the arguments in onCreate and read by init and every request, so the fragment must
     * be built through newInstance or these accesses throw.
     */
    private lateinit var mCourseEntity: CourseEntity
    /**
     * Zero-based page that getCourseCommentsList requests; onLoadMore increments it, and every
     * other reload path resets it to 0.
     */
    private var mPageIndex = 0
    /**
     * When true, the arriving comment page is appended to the adapter instead of replacing its
     * contents.
     */
    private var isLoadMore = false
    private lateinit var mAdapter: CourseAppraiseAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mCourseEntity = it.getParcelable(DATA)!!
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init(false)
        getCourseAppraiseDetail(false)
    }

    override fun onResume() {
        super.onResume()
        // Returning to the fragment reloads from the first page and replaces the list rather than
        // appending to it.
        isLoadMore = false
        mPageIndex = 0
        getCourseCommentsList()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        binding.recyView.layoutManager = LinearLayoutManager(context)
        mAdapter = CourseAppraiseAdapter(requireContext())
        binding.recyView.adapter = mAdapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        // Load-more stays off until a comment response reports that more pages exist.
        binding.refreshLayout.setEnableLoadMore(false)
        // When operateStatus is 1, the rating input stays hidden; when it is 0,
        // getCourseAppraiseDetail shows it only if the user has no comment yet.
        if (mCourseEntity.operateStatus == 1) {
            binding.ratingbar.gone()
            binding.tvTip.gone()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.ratingbar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                if (rating == 0f) {
                    return@OnRatingBarChangeListener
                }
                AppraiseCourseDialog.show(
                    requireActivity(), rating, mCourseEntity.id,
                    object : AppraiseCourseDialog.Companion.OnEditListener {
                        override fun onSubmit(ratingStar: Float, content: String) {
                            // Passing true posts the new average through the event bus so other
                            // screens can update.
                            getCourseAppraiseDetail(true)
                            isLoadMore = false
                            mPageIndex = 0
                            getCourseCommentsList()
                        }

                        override fun onDismiss() {
                            binding.ratingbar.rating = 0f
                        }
                    }
                )
            }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    /**
     * A load dialog stays up until the response arrives. sendEvent is true only after a rating
     * submit or a pull-to-refresh, so the initial load posts no event.
     */
    private fun getCourseAppraiseDetail(sendEvent: Boolean = false) {
        LoadDialog.show(context)
        viewModel.getCourseAppraiseDetail(mCourseEntity.id).observe(this) {
            LoadDialog.dismiss(context)
            if (it.code == "0") {
                val data = it.data as CourseAppraiseEntity
                if (sendEvent) {
                    IEventBus.post(EventMsg(EventMsg.UPDATE_COURSE_RATING, data.avgStars))
                }
                binding.tvCourseRating.text = "${data.avgStars}"
                binding.tvCourseRatingNum.text =
                    requireContext().getString(R.string.title_course_appraise_num, data.commentNum)
                if (mCourseEntity.operateStatus == 0) {
                    binding.ratingbar.visibleOrGone(data.userComment == null)
                    binding.tvTip.visibleOrGone(data.userComment == null)
                }

                // When there are no comments, the bars are left untouched. Otherwise each bar's
                // max is the total, e.g. with commentNum 10 and a five-star count of 3,
                // progressBar5 shows 3 of 10. Star values outside 1 to 5 are ignored.
                if (data.commentNum != 0) {
                    binding.progressBar5.max = data.commentNum
                    binding.progressBar4.max = data.commentNum
                    binding.progressBar3.max = data.commentNum
                    binding.progressBar2.max = data.commentNum
                    binding.progressBar1.max = data.commentNum
                    for (ss in data.starsStatics) {
                        when (ss.stars) {
                            5 -> binding.progressBar5.progress = ss.count
                            4 -> binding.progressBar4.progress = ss.count
                            3 -> binding.progressBar3.progress = ss.count
                            2 -> binding.progressBar2.progress = ss.count
                            1 -> binding.progressBar1.progress = ss.count
                        }
                    }
                }
            } else {
                ToastUtil.showToast(context, it.msg ?: "")
            }
        }
    }

    private fun getCourseCommentsList() {
        viewModel.getCourseCommentsList(mCourseEntity.id, mPageIndex).observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.code == "0") {
                val list = it.data as BaseResponseList<CommentEntity>
                // The loadMoreEnable result controls whether the footer can trigger onLoadMore for
                // the next page.
                binding.refreshLayout.setEnableLoadMore(list.loadMoreEnable())
                val records = list.records
                // Any empty page, including one returned by load-more, sets the empty view and
                // shows a count of 0.
                if (records.isNotEmpty()) {
                    if (isLoadMore) {
                        mAdapter.addData(records)
                    } else {
                        mAdapter.setNewInstance(records)
                    }
                    binding.tvNum.text = "${list.total}"
                } else {
                    mAdapter.setEmptyView(ViewUtils.emptyDataView(requireContext()))
                    binding.tvNum.text = "0"
                }
            } else {
                ToastUtil.showToast(context, it.msg ?: "")
                // The retry view calls the request again with the current mPageIndex and
                // isLoadMore values.
                mAdapter.setEmptyView(ViewUtils.serverErrorView(requireContext()) {
                    getCourseCommentsList()
                })
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        mPageIndex = 0
        getCourseCommentsList()
        // Pull-to-refresh also reloads the summary and broadcasts the updated average.
        getCourseAppraiseDetail(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        mPageIndex++
        getCourseCommentsList()
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // The send action is consumed by returning true but triggers nothing; any other action
        // returns false so default handling continues.
        return if (actionId == EditorInfo.IME_ACTION_SEND) {

            true
        } else {
            false
        }
    }

    companion object {
        private const val DATA = "data"

        @JvmStatic
        fun newInstance(courseData: CourseEntity) =
            CourseAppraiseFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(DATA, courseData)
                }
            }
    }
}
