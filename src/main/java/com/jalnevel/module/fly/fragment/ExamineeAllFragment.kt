/*
 * Shows the current exam's examinees in a paged list that can be filtered by status tab and by a
 * search keyword, and lets the user pick an examinee who is waiting to start. Tabs, search text,
 * pull-to-refresh, load-more, retry and the add-temporary-examinee event all set mStatus,
 * mKeywords, mPageIndex and isLoadMore first and then call getAllExaminee. getAllExaminee asks
 * MonitorViewModel for one page and either replaces or appends the adapter's rows. Picking a
 * waiting examinee posts license and student events and closes the hosting activity.
 */
package com.jalnevel.module.fly.fragment

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.WhiteItemDecoration
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.ExamTemporaryStudentAdapter
import com.jalnevel.module.fly.bean.ExamineeStatusEntity
import com.jalnevel.module.fly.databinding.ClassNameItemBinding
import com.jalnevel.module.fly.databinding.FragmentAllExamineeBinding
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import org.json.JSONException

class ExamineeAllFragment : BaseRightFragment<FragmentAllExamineeBinding>(), OnRefreshLoadMoreListener {
    /**
     * Zero-based page number sent with each request; a failed load-more rolls it back.
     */
    private var mPageIndex = 0
    /**
     * Search keyword sent with each request; it stays null until the search box reports a text
     * change.
     */
    private var mKeywords: String? = null
    /**
     * Status code sent with each request; null comes from the "All" tab.
     */
    private var mStatus: Int? = null
    private lateinit var mAdapterClassStudent: ExamTemporaryStudentAdapter
    private val viewModel:MonitorViewModel by lazy {
        ViewModelProvider(this)[MonitorViewModel::class.java]
    }

    /**
     * Chooses how a successful page is applied: true appends it to the adapter, false replaces the
     * list.
     */
    private var isLoadMore = false

    override fun onStateCreate() {
        super.onStateCreate()
        init()
        getAllExaminee()
    }


    override fun init(isRegister:Boolean) {
        super.init(isRegister)
        initView()
        initRecycler()
    }

    private fun initView() {
        binding.classLinear.removeAllViews()
        // Builds four tabs; only the first one carries a null code, and the others carry status
        // codes 2, 3 and 4.
        val list = ArrayList<ExamineeStatusEntity>().apply {
            add(ExamineeStatusEntity(null,getString(R.string.all)))
            add(ExamineeStatusEntity(2,getString(com.jalnevel.module.common.R.string.exam_wait_start2)))
            add(ExamineeStatusEntity(3,getString(com.jalnevel.module.common.R.string.examing)))
            add(ExamineeStatusEntity(4,getString(com.jalnevel.module.common.R.string.title_finished)))
        }

        for (i in 0 until list.size) {
            val item = list[i]
            val classNameItemBinding = ClassNameItemBinding.inflate(layoutInflater)
            classNameItemBinding.classNameTv.text = item.name
            // The first tab starts highlighted, its null status is stored and a request is sent
            // while the tabs are still being built.
            if (i == 0) {
                classNameItemBinding.classNameTv.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_368DFB
                    )
                )
                mStatus = null
                getAllExaminee()
            } else {
                classNameItemBinding.classNameTv.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.jalnevel.module.common.R.color.color_FFFFFF
                    )
                )
            }
            // The click handler reads only index 0, so the tab's status code is what reaches
            // mStatus.
            classNameItemBinding.classNameTv.tag = arrayOf(item.code, item.code)
            // Resets every tab in classLinear to white and then highlights the tapped one, so only
            // one tab is highlighted at a time.
            classNameItemBinding.classNameTv.setOnClickListener { v ->
                for (j in 0 until binding.classLinear.childCount) {
                    binding.classLinear.getChildAt(j).findViewById<TextView>(R.id.class_name_tv)
                        ?.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                com.jalnevel.module.common.R.color.color_FFFFFF
                            )
                        )
                }
                val tv = v as TextView
                tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_368DFB))
                val value = tv.tag as Array<Int?>
                mStatus = value[0]
                // a new status filter starts again from the first page
                isLoadMore = false
                mPageIndex = 0
                getAllExaminee()
            }
            binding.classLinear.addView(classNameItemBinding.root)
        }
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(WhiteItemDecoration(requireContext()))
        // Turns off item animations for the list.
        binding.recyclerView.itemAnimator = null
        binding.refreshLayout.setOnRefreshListener(this)
        // Load-more starts off and is switched on only when a response reports that another page
        // exists.
        binding.refreshLayout.setEnableLoadMore(false)

        mAdapterClassStudent = ExamTemporaryStudentAdapter(requireContext(),getStudent()?.id?: "")
        binding.recyclerView.adapter = mAdapterClassStudent
        mAdapterClassStudent.setOnItemClickListener{ _, _, position ->
            val data = mAdapterClassStudent.data[position]
            // Tapping the examinee whose examStudentId equals getExaminee()'s id only shows a
            // toast.
            if (data.examStudentId == getExaminee()?.id) {
                ToastUtil.showToast(
                    getString(R.string.title_bring_flying_student)
                )
            }else{
                // Only rows with status 2, the code of the "wait start" tab, can be selected; any
                // other status shows a hint instead.
                if (data.status == 2){
                    // Copies the row into a ClassStudentEntity: missing strings become "", a
                    // missing studentType becomes 0, and selectLicense is the first license or
                    // null.
                    val entity = ClassStudentEntity().apply {
                        this.id = data.studentId?: ""
                        this.userId = data.userId?: ""
                        this.examStudentId = data.examStudentId
                        this.examRecordId = data.examRecordId
                        this.realName = data.studentName?: ""
                        this.avatar = data.studentHeadPic?: ""
                        this.selectLicense = data.studentLicenseList?.firstOrNull()
                        this.studentType = data.studentType?: 0
                    }
                    // The license event is posted before the student event, and then the activity
                    // finishes; the cast requires the fragment's context to be an Activity.
                    IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_LICENSE, data.studentLicenseList?.firstOrNull()))
                    IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_STUDENT, entity))
                    (requireContext() as Activity).finish()
                }else{
                    ToastUtil.showToast(
                        getString(R.string.title_pls_select_un_exam_student)
                    )
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.searchImg.setOnClickListener(this)
        binding.cancelTv.setOnClickListener(this)
        // Each text change stores the keyword and calls autoRefresh, which goes through onRefresh
        // and restarts from page 0.
        binding.searchEt.afterTextChange {
            mKeywords = it
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * The search icon swaps the tab strip for the search box, and cancel swaps it back and empties
     * the search field.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.searchImg){
            binding.searchImg.invisible()
            binding.horizontalScrollView.gone()
            binding.searchLinear.visible()
            binding.cancelTv.visible()
        }else if (v == binding.cancelTv){
            binding.searchImg.visible()
            binding.horizontalScrollView.visible()
            binding.searchLinear.gone()
            binding.cancelTv.gone()
            binding.searchEt.setText("")
        }
    }

    fun getAllExaminee(){
        // Each call starts a new observation, owned by this fragment, on the LiveData that
        // examStudentList returns, passing the current exam id, keyword, page and status.
        viewModel.examStudentList(getExamId(),null,mKeywords,mPageIndex, status = mStatus).observe(this){
            // Both indicators are stopped on every response, so whichever of refresh or load-more
            // was running ends.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // A code of "0" is treated as success and data is then asserted to be non-null.
            if (it.code == "0"){
                val data = it.data!!
                binding.refreshLayout.setEnableLoadMore(data.loadMoreEnable())
                val records = data.records
                if (records.isNotEmpty()) {
                    if (isLoadMore) {
                        mAdapterClassStudent.addData(records)
                    } else {
                        mAdapterClassStudent.setNewInstance(records)
                    }
                } else if (!isLoadMore) {
                    if (mAdapterClassStudent.data.isNotEmpty()) {
                        mAdapterClassStudent.setList(ArrayList())
                    }
                    mAdapterClassStudent.setEmptyView(
                        ViewUtils.emptyDataView( getString(R.string.title_no_examinee), requireContext())
                    )
                }
            }else{
                // This undoes onLoadMore's increment so the same page is requested again; for
                // example, if page 2 fails mPageIndex goes back to 1, and the next load-more asks
                // for 2 again.
                if (isLoadMore) mPageIndex--
                mAdapterClassStudent.setEmptyView(
                    ViewUtils.serverErrorView(
                        requireContext()
                    ) { getAllExaminee() })
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        mPageIndex = 0
        getAllExaminee()
    }

    /**
     * Moves to the next page; the first load-more after a refresh asks for page 1.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        mPageIndex++
        getAllExaminee()
    }

    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        // Only EventMsg instances of type ADD_TEMPORARY_EXAMINEE trigger a reload, and every other
        // event is ignored here.
        if (event is EventMsg<*>) {
            when (event.type) {
                // Event 88 reloads with the current filters from the first page.
                EventMsg.ADD_TEMPORARY_EXAMINEE -> {
                    isLoadMore = false
                    mPageIndex = 0
                    getAllExaminee()
                }
            }
        }
    }
}
