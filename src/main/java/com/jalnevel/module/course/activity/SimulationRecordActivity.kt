/*
 * Shows one chapter's simulation score records as a list whose header gives the average, highest
 * and lowest score. The companion's toActivity puts the chapter id, chapter name and course name
 * into intent extras, and the activity reads them lazily. onCreate sets up the list, then getData
 * asks CourseViewModel for the records by chapter id and observes the reply. A successful reply
 * goes to setData, which builds the header and fills or empties the adapter. Pull-to-refresh
 * repeats the request.
 */
package com.jalnevel.module.course.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.course.R
import com.jalnevel.module.course.adapter.SimulationRecordAdapter
import com.jalnevel.module.course.bean.SimulationRecordEntity
import com.jalnevel.module.course.databinding.ActivitySimulationRecordBinding
import com.jalnevel.module.course.viewmodel.CourseViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity

/**
 * 功能： 模拟记录
 */
class SimulationRecordActivity : BaseBindingActivity<ActivitySimulationRecordBinding>(),OnRefreshListener {

    private lateinit var mAdapterRecordAdapter : SimulationRecordAdapter
    private var mPageIndex = 0
    /**
     * Each extra is read on first access. A missing extra gives null, and the later !! uses then
     * throw.
     */
    private val mChapterName by lazy { intent.getStringExtra(CHAPTER_NAME) }
    private val mChapterId by lazy { intent.getStringExtra(CHAPTER_ID) }
    private val mCourseName by lazy { intent.getStringExtra(COURSE_NAME) }
    private val viewModel: CourseViewModel by lazy { ViewModelProvider(this)[CourseViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the course name as the title and skips EventBus registration. It must run before
        // getData, because the observer uses the adapter created in init.
        init(mCourseName, false)
        getData()
    }

    override fun init(
        title: String?,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean,
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The adapter is lateinit, so any use of it before this line throws.
        mAdapterRecordAdapter = SimulationRecordAdapter(mContext)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapterRecordAdapter
        binding.refreshLayout.setOnRefreshListener (this)
        // Only pull-to-refresh is wired. Load-more stays off, since each request fetches the whole
        // list.
        binding.refreshLayout.setEnableLoadMore (false)
    }

    private fun setData(allResult: SimulationRecordEntity) {
        // A fresh header is inflated and handed to the adapter on every successful load, including
        // each refresh.
        val headerView =
            LayoutInflater.from(mContext).inflate(R.layout.header_socre_record, null)

        val titleTv = headerView.findViewById<View>(R.id.tv_title) as TextView
        // A blank chapter name shows empty text. A null name throws here.
        titleTv.text = if (mChapterName!!.isBlank()) "" else mChapterName
        titleTv.visibility = View.VISIBLE
        val maxScoreTv = headerView.findViewById<View>(R.id.tv_max) as TextView
        val minScoreTv = headerView.findViewById<View>(R.id.tv_min) as TextView
        val avgScoreTv = headerView.findViewById<View>(R.id.tv_avg) as TextView
        mAdapterRecordAdapter.apply {

            setHeaderView(headerView)
        }
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_AAA))
        val sizeSpan = AbsoluteSizeSpan(14, true)
        // The spans cover indices 0 to 3: the three-character label plus the first of its two
        // spaces. With avgScore 85, the text "平均分  85" gets grey 14dp "平均分 " and leaves " 85" in
        // the default style. The same span objects are reused for all three lines.
        val avgSpan = SpannableString("平均分  ${allResult.avgScore}")
        avgSpan.setSpan(colorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        avgSpan.setSpan(sizeSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        avgScoreTv.text = avgSpan
        val maxSpan = SpannableString("最高分  ${allResult.maxScore}")
        maxSpan.setSpan(colorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        maxSpan.setSpan(sizeSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        maxScoreTv.text = maxSpan
        val minSpan = SpannableString("最低分  ${allResult.minScore}")
        minSpan.setSpan(colorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        minSpan.setSpan(sizeSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        minScoreTv.text = minSpan

        // scoreList must be non-null. A non-empty list replaces the adapter data. An empty list
        // clears it and shows the empty view.
        if (allResult.scoreList!!.isNotEmpty()) {
            mAdapterRecordAdapter.setNewInstance(allResult.scoreList as MutableList<SimulationRecordEntity.ScoreListBean>)
        }else{
            mAdapterRecordAdapter.setList(ArrayList())
            mAdapterRecordAdapter.setEmptyView(ViewUtils.emptyDataView(mContext))
        }
    }

    override fun initListener() {
        super.initListener()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    companion object {
        /**
         * Opens this screen. The extra keys are the constants below, and the activity reads them
         * back lazily.
         */
        fun toActivity(activity: Context, chapterId: String, chapterName: String, courseName: String) {
            val intent = Intent(activity, SimulationRecordActivity::class.java)
            intent.putExtra(CHAPTER_ID, chapterId)
            intent.putExtra(CHAPTER_NAME, chapterName)
            intent.putExtra(COURSE_NAME, courseName)
            activity.startActivity(intent)
        }
        const val CHAPTER_ID = "chapterId"
        const val CHAPTER_NAME = "chapterName"
        const val COURSE_NAME = "courseName"
    }

    /**
     * Resets the page index and requests the records again. The observer then ends the refresh
     * animation.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPageIndex = 0
        getData()
    }

    private fun getData() {
        // The LiveData observer is bound to this activity's lifecycle, so replies arrive only
        // while it is started. A new observer is added on every call: from onCreate, a refresh or
        // the retry view.
        viewModel.getSimulationRecordList(mChapterId!!).observe(this) {
            // Stops the refresh indicator whatever the outcome.
            binding.refreshLayout.finishRefresh()
            // A code of "0" counts as success. Success with null data shows the no-data empty
            // view.
            if (it.code=="0"){
                if (it.data!=null){
                    setData(it.data as SimulationRecordEntity)
                }else{
                    mAdapterRecordAdapter.setList(ArrayList())
                    mAdapterRecordAdapter.setEmptyView(ViewUtils.emptyDataView(
                        com.jalnevel.module.common.R.string.no_data, mContext
                    ))
                }

            }else{
                // Any other code toasts the message, or nothing if it is null. It then shows a
                // server-error view whose callback calls getData again.
                ToastUtil.showToast(mContext, it.msg ?: "")
                mAdapterRecordAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) {
                    getData()
                })
            }
        }

    }
}
