/*
 * Lists the user's mock exam records page by page, 20 per page, in a pull-to-refresh list with a
 * loading and retry view over the RecyclerView. init shows the loading view, builds the adapter
 * and asks for page 0. Pull-down, the retry view, and submit or save events from the event bus all
 * reload through onRefreshData, while pull-up goes through onLoadMore. Both paths share mPageIndex
 * and isLoadMore, which getMockExamPage reads to pick the page and to tell showList whether this
 * result is a further page.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.MockExamRecordListAdapter
import com.jalnevel.module.task.bean.MockExamRecordBean
import com.jalnevel.module.task.databinding.ActivityMockExamRecordBinding
import com.jalnevel.module.task.viewModel.MockExamRecordViewModel

/**
 * @Description: 模考记录
 */
class MockExamRecordActivity : BaseBindingActivity<ActivityMockExamRecordBinding>(),
    OnRefreshLoadMoreListener {

    private val viewModel by lazy {
        ViewModelProvider(this).get(MockExamRecordViewModel::class.java)
    }
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private lateinit var adapter: MockExamRecordListAdapter //适配器
    /**
     * Page index sent to the view model; the first page is 0, since every reload resets it to 0.
     */
    private var mPageIndex = 0
    private var isLoadMore = false// 是否加载更多
    /**
     * Read once from the intent, false when the extra is absent; it decides which view model call
     * getMockExamPage makes.
     */
    private val isEnterprise: Boolean by lazy {
        intent.getBooleanExtra("isEnterprise",false)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.exam_record)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // A click on the retry view reloads from page 0, so a failed first load can be repeated.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView,object :
            OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener {
                    onRefreshData()
                }
            }
        })
        // The loading view is shown before the first request, and the same manager is handed to
        // showList with each result.
        mLoadingManager.showLoading()
        initRecycler()
        getMockExamPage()
    }


    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    /**
     *@Desc 初始化recyclerview
     */
    private fun initRecycler() {
        // Records with status 0 open the V2 result screen, and any other status opens the exam
        // screen with the paper name, or an empty name when it is null; both pass type 3.
        adapter = MockExamRecordListAdapter(mContext){item,position,view,extra->
            if(item.status == 0){
                Routes.startActivity(mContext,"/module_task/activity/MockExamResultActivityV2",hashMapOf(Pair("brushQuestionRecordId",item.brushQuestionRecordId),Pair("type",3)))
            }else{
                Routes.startActivity(mContext,"/module_task/activity/MockExamActivity",hashMapOf(Pair("brushQuestionRecordId",item.brushQuestionRecordId),Pair("type",3),Pair("name",item.paperName?:"")))

            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Only the submit and save mock exam codes are handled here, and both reload the list from
     * page 0.
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            when(event.code){
                CommonModuleConfig.SUBMIT_MOCK_EXAM_SUCCESS_FLAG,CommonModuleConfig.SAVE_MOCK_EXAM_SUCCESS_FLAG -> {
                    onRefreshData()
                }
            }

        }

    }
    /**
     * 下拉刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    /**
     * Both fields are reset before the request, so showList gets isLoadMore false and page 0 for a
     * reload.
     */
    private fun onRefreshData(){
        mPageIndex = 0
        isLoadMore = false
        getMockExamPage()
    }

    /**
     * 上拉加载更多
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request, and getMockExamPage steps it back if that
        // request fails.
        mPageIndex ++
        isLoadMore = true// 是加载更多
        getMockExamPage()
    }

    /**
     * @Desc   获取模考分页
     */
    private fun getMockExamPage(){
        (if(isEnterprise) viewModel.getEnterpriseMockExamPage(mPageIndex,20) else viewModel.getMockExamPage(mPageIndex,20)).observe(this) { result ->
            val records = result.data?.records ?: arrayListOf<MockExamRecordBean>()
            // A null data or records value has already become an empty list, and the loop only
            // runs when MyTextUtil.isValidate accepts the list.
            if (MyTextUtil.isValidate(records)) {
                for (bean in records){
                    // answerTime is divided by 1000 before TimeUtils.getTime, so 125000 becomes
                    // 125, and a null answerTime counts as 0.
                    bean.useTime = TimeUtils.getTime((bean.answerTime ?: 0L) / 1000)
                    bean.startAnswerTimeV2  = bean.endAnswerTime.timestampToString("yyyy-MM-dd HH:mm")
                }
            }
            adapter.showList(mContext,mLoadingManager,binding.refreshLayout,result, isLoadMore)
            // With mPageIndex at 2, a pull-up asks for page 3; if the code is not "0" it goes back
            // to 2, so the next pull-up asks for page 3 again.
            if (isLoadMore && result.code != "0") mPageIndex--
        }
    }


}
