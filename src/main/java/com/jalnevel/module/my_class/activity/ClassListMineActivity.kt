/*
 * Shows a list of classes with pull-to-refresh, loading student or coach data depending on an int
 * extra on the intent. onCreate runs init first because getData's observer writes into mAdapter, a
 * lateinit field that init sets. Each refresh calls getData again, which observes a new LiveData
 * from the view model. Row taps open the detail screen for the chosen type, and the location
 * button opens a routed screen after a permission request.
 */
package com.jalnevel.module.my_class.activity

import android.Manifest
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.my_class.R
import com.jalnevel.module.my_class.activity.student.ClassDetailActivity
import com.jalnevel.module.my_class.adapter.ClassMineAdapter
import com.jalnevel.module.my_class.databinding.ActivityClassListMineBinding
import com.jalnevel.module.my_class.viewmodel.ClassListViewModel

class ClassListMineActivity :
    BaseBindingActivity<ActivityClassListMineBinding>(), OnRefreshListener {

    companion object {
        /**
         * Intent extra key: 0 selects the student view, 1 the coach view, and any other value
         * loads no data.
         */
        const val TYPE = "type"
    }

    /**
     * Read once on first use; if the extra is missing it defaults to 0, the student case.
     */
    private val mType by lazy { intent.getIntExtra(TYPE,0) }
    private lateinit var mAdapter: ClassMineAdapter
    private val viewModel by lazy { ViewModelProvider(this)[ClassListViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.title_my_class,false)
        getData()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Both branches are empty, so the type only matters in the click listener and in getData.
        when(mType){
            0->{

            }
            1->{

            }
        }
        mAdapter = ClassMineAdapter(mContext)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
        // Two classes share this name in different packages: type 0 passes trainingMode, type 1
        // passes status, and other types ignore taps.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if(mType==0){
                ClassDetailActivity.toActivity(this,mAdapter.data[position].id,
                    mAdapter.data[position].name,trainingMode = mAdapter.data[position].trainingMode)
            }else if(mType==1){
                com.jalnevel.module.my_class.activity.coach.ClassDetailActivity.toActivity(this
                    ,mAdapter.data[position].id,mAdapter.data[position].name,
                    mAdapter.data[position].status)
            }

        }
        // The child listener below only fires for ids registered here.
        mAdapter.addChildClickViewIds(R.id.item_class_location)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val model = mAdapter.data[position]
            when(view.id){
                R.id.item_class_location -> {
                    // The route starts only inside the callback; the row's entity is passed under
                    // the key "data".
                    requestPermissions(
                        arrayOf(Manifest.permission.READ_PHONE_STATE),
                        com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                        com.jalnevel.module.lib_base.R.string.get_phone_state_per_des) {
                        val map = HashMap<String, Any>()
                        map["data"] = model
                        Routes.startActivity(mContext,"/module_fly/activity/ClassLocationActivity",map)
                    }

                }
            }
        }
        binding.refreshLayout.setOnRefreshListener(this)
        // Refresh reloads the whole list, with no paging.
        binding.refreshLayout.setEnableLoadMore(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData()
    }

    fun getData(){
        // For an unknown type liveData is null and nothing is observed.
        val liveData = if(mType == 0){
            viewModel.getMyClassForStudent()
        }else if(mType == 1){
            viewModel.getMyClassForCoach()
        }else{
            null
        }
        liveData?.observe(this){
            // Called before the code check, so the refresh ends on both success and failure.
            binding.refreshLayout.finishRefresh()
            // "0" means success; the data replaces the adapter's whole list.
            if(it.code == "0"){
                val list = it.data as MutableList<ClassEntity>
                if(list.isEmpty()){
                    mAdapter.setNewInstance(list)
                    mAdapter.setEmptyView(ViewUtils.emptyDataView(mContext))
                }else {
                    mAdapter.setNewInstance(list)

                }
            }else{
                ToastUtil.showToast(mContext, it.msg ?: "")
                // The retry calls getData again, which observes another LiveData.
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) {
                    getData()
                })
            }
        }
    }


}
