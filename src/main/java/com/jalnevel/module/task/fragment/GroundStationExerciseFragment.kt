/*
 * Shows the ground station training list for one grade and opens a monitoring screen for a tapped
 * item once phone-state permission is granted. newInstance puts gradeId into the arguments, and
 * init reads it back, sets up the loading/retry overlay and the list, then loads data. Every
 * reload goes through refreshData into getData, which asks AddExamListViewModel for the list and
 * switches the overlay between content, empty and retry. Reloads come from init, from onResume,
 * from pull-to-refresh and from the retry view.
 */
package com.jalnevel.module.task.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.StationTrainingListBean
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.fragment.BaseBindingFileFragment
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.adapter.AddExamListViewModel
import com.jalnevel.module.task.adapter.GroundStationExerciseListAdapter
import com.jalnevel.module.task.databinding.FragmentGroundStationExerciseBinding

class GroundStationExerciseFragment : BaseBindingFileFragment<FragmentGroundStationExerciseBinding>(), OnRefreshListener {


    companion object {
        @JvmStatic
        fun newInstance(gradeId:String?): GroundStationExerciseFragment {
            // The grade id travels in the arguments Bundle under the "gradeId" key, and init reads
            // it back with that same key, so the two keys must stay in sync.
            val fragment = GroundStationExerciseFragment()
            val bundle = Bundle()
            bundle.putString("gradeId",gradeId)
            fragment.arguments = bundle
            return fragment
        }
    }
    private var gradeId: String? = null
    private var isLoad = false
    private var page = 0
    private val viewModel: AddExamListViewModel by lazy {
        ViewModelProvider(this).get(AddExamListViewModel::class.java)
    }
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private lateinit var adapter: GroundStationExerciseListAdapter

    /**
     * 开始初始化
     */
    override fun onStateCreate() {
        super.onStateCreate()
        // isRegister is passed as false to the base init.
        init(isRegister = false)
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)

        gradeId = arguments?.getString("gradeId")

        // The manager wraps the RecyclerView, and its retry view calls refreshData, so a failed
        // load can be retried by tapping it.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener {
                        refreshData()
                    }
                }
            })
        // The overlay starts in the loading state until the first response switches it to content,
        // empty or retry.
        mLoadingManager.showLoading()
        initRecycler()
        refreshData()
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded each time the fragment resumes, so it also reloads after returning
        // from the monitor screen.
        refreshData()
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        adapter = GroundStationExerciseListAdapter(requireContext()) { bean: StationTrainingListBean ->
            val map = HashMap<String, Any>()
            map["data"] = bean
            // The monitor screen opens only if READ_PHONE_STATE is granted. The two string
            // resources are the title and description passed along with the request.
            requestPermissions(
                arrayOf(android.Manifest.permission.READ_PHONE_STATE),
                com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                com.jalnevel.module.lib_base.R.string.get_phone_state_per_des,
                {
                    Routes.startActivity(requireContext(),"/module_fly/activity/StationPracticeMonitorActivity",map)
                },
                {
                    // permission denied: nothing to do
                }
            )
        }
        binding.recyclerView.adapter = adapter
    }


    fun refreshData() {
        // Resets the page counter and the isLoad flag before fetching.
        page = 0
        isLoad = false
        getData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    private fun getData() {
        // Each call observes a fresh LiveData from getTrainingList, with the fragment as lifecycle
        // owner.
        viewModel.getTrainingList(gradeId).observe(this) {
            // The refresh spinner is stopped first so that it ends on success, on an empty result
            // and on an error alike.
            binding.refreshLayout.finishRefresh()
            if (it.code == "0") {
                // A null list and an empty list are treated the same way: the empty state is shown
                // and the adapter is cleared.
                if (it.data != null && it.data?.isNotEmpty() == true) {
                    mLoadingManager.showContent()
                    adapter.setNewInstance(((it.data ?: arrayListOf()) as MutableList<StationTrainingListBean>?))
                } else {
                    mLoadingManager.showEmpty()
                    adapter.setNewInstance(arrayListOf())
                }
            } else {
                // Any code other than "0" shows the retry view and toasts the server message.
                mLoadingManager.showRetry()
                ToastUtil.showToast(it.msg)
            }


        }
    }
}
