/*
 * Lets the user pick coaches from the tenant coach list and returns the checked ones to the
 * caller. init reads the coaches chosen earlier from the "coachList" extra, then sets up the
 * loading view and the list, and starts the request. getClassList observes the view model's
 * result. On success it marks the earlier choices as checked before handing the records to the
 * adapter. On failure it shows an empty or retry state. The confirm button collects every checked
 * item and returns the list as the result under the same "coachList" key.
 */
package com.jalnevel.module.task.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.ChooseCoachListAdapter
import com.jalnevel.module.task.databinding.ActivityAddExamSelectCoachBinding
import com.jalnevel.module.task.viewModel.AddExamSelectCoachViewModel

/*
* 添加考试 选择教练
* */
class AddExamSelectCoachActivity: BaseBindingActivity<ActivityAddExamSelectCoachBinding>(), OnRefreshListener {

    /**
     * Created lazily on first use and scoped to this activity through ViewModelProvider.
     */
    private val viewModel: AddExamSelectCoachViewModel by lazy { ViewModelProvider(this).get(AddExamSelectCoachViewModel::class.java) }
    private lateinit var adapter: ChooseCoachListAdapter

    /**
     * Coaches chosen before this screen opened, used only to pre-check matching ids; when the
     * extra is absent it stays null and nothing is pre-checked.
     */
    private var coachList: MutableList<ClassCoachEntity>? = null
    private lateinit var mLoadingManager: LoadingAndRetryManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.select_coach)
    }

    override fun init(
        title: Int,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
        coachList = intent?.getParcelableArrayListExtra<ClassCoachEntity>("coachList")?.toMutableList()

        // Tapping the retry view runs the same request again.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener{
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener {
                    onRefreshData()
                }
            }
        })
        // The loading state shown here is replaced by content, empty or retry once getClassList
        // gets a result.
        mLoadingManager.showLoading()

        initRecycler()
        onRefreshData()
    }

    override fun initListener() {
        super.initListener()
        binding.sureTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v){
            binding.sureTv -> {
                resultData()
            }
        }
    }

    /**
     * Walks the adapter items in list order and keeps those with isCheck set; if none are checked,
     * an empty list is still returned with RESULT_OK.
     */
    private fun resultData(){
        val list = arrayListOf<ClassCoachEntity>()
        adapter.data.forEach {
            if(it.isCheck){
                list.add(it)
            }
        }
        val intent = Intent()
        intent.putParcelableArrayListExtra("coachList", list)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun initRecycler(){
        val manager = LinearLayoutManager(mContext)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.itemAnimator = null
        adapter = ChooseCoachListAdapter()
        binding.recyclerView.adapter = adapter

        // A pull-to-refresh reaches onRefresh, which runs the same request as the first load.
        binding.smartRefreshLayout.setOnRefreshListener(this)
    }

    private fun onRefreshData(){
        getClassList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    /**
     * 数据请求
     * */
    private fun getClassList(){
        // The result is observed with this activity as lifecycle owner; finishRefresh runs first
        // so the pull indicator stops on success and on failure alike.
        viewModel.getTenantCoachList().observe(this){ result ->
            binding.smartRefreshLayout.finishRefresh()
            // Only code "0" counts as success; any other code shows the message, or an empty
            // string when msg is null, and switches to the retry view.
            if(result.code == "0"){
                if(MyTextUtil.isValidate(result?.data?.records)){
                    mLoadingManager.showContent()
                    // The pre-check runs before setNewInstance, so the rows are bound with the
                    // flag already set.
                    setDefaultCheckGrade(checkNotNull((result?.data?.records)))
                    (result?.data)?.let {
                        adapter.setNewInstance(it.records)
                    }
                } else {
                    mLoadingManager.setEmpty(mContext, com.jalnevel.module.common.R.string.no_data, com.jalnevel.module.common.R.mipmap.empty_img)
                    mLoadingManager.showEmpty()
                }
            } else {
                ToastUtil.showToast(mContext, result.msg?:"")
                mLoadingManager.showRetry()
            }
        }
    }

    /**
     * 设置默认选中
     * */
    private fun setDefaultCheckGrade(data:List<ClassCoachEntity>){
        // For each record, scans the earlier choices for the same id, sets isCheck on the first
        // match and stops; with records 1, 2, 3 and earlier choices 2, 3, items 2 and 3 become
        // checked.
        coachList?.let { list->
            data.forEach { data ->
                for (scheduleID in list) {
                    if (data.id == scheduleID.id) {
                        data.isCheck = true
                        break
                    }
                }
            }
        }
    }
}
