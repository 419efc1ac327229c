/*
 * Shows a company's job list inside CompanyDetailsActivityV2 in one of two modes chosen by the
 * host's pageType: 1 lists the company's own posts with a release button, any other value shows a
 * plain hire list. init loads the string arrays that modifyData uses to prepend labels, builds the
 * adapter for the mode, then calls getHireList. Pull-to-refresh, the server-error retry view and
 * release or revoke events all call getHireList again, while a delete event edits the list in
 * place. Item and button clicks mostly ask for location and phone-state permissions before routing
 * to another screen, with ids read from the host. The host must be CompanyDetailsActivityV2,
 * because requireActivity() is cast to that type and any other host throws ClassCastException.
 */
package com.jalnevel.module.home.fragment

import android.Manifest
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.home.R
import com.jalnevel.module.home.activity.company.CompanyDetailsActivityV2
import com.jalnevel.module.home.adapter.HireInfoListAdapter
import com.jalnevel.module.home.adapter.HirePostListAdapter
import com.jalnevel.module.home.bean.HireFilterBean
import com.jalnevel.module.home.bean.HireInfoDetailsBean
import com.jalnevel.module.home.bean.Label
import com.jalnevel.module.home.databinding.HirePostFragmentBinding
import com.jalnevel.module.home.viewmodel.CompanyViewModel
import com.jalnevel.module.lib_base.fragment.BaseBindingFileFragment
import com.jalnevel.module.lib_base.utils.Routes

class HirePostFragment : BaseBindingFileFragment<HirePostFragmentBinding>(),OnRefreshListener {

    /**
     * Copied from the host in onStateCreate. A value of 1 selects post-management mode; null or
     * any other value selects the plain list.
     */
    var pageType: Int? = null

    /**
     * Filled in init. modifyData indexes this list by each model's experience code, so it must be
     * loaded before any response arrives.
     */
    private var experiences: MutableList<String> = mutableListOf()
    /**
     * Filled in init. modifyData indexes this list by each model's qualifications code.
     */
    private var edus: MutableList<String> = mutableListOf()
    /**
     * Built in init from the same strings as experiences, with only the first entry flagged true.
     */
    private val experienceList = arrayListOf<HireFilterBean>()
    private val qualificationsList = arrayListOf<HireFilterBean>()
    private var staffSizeList = mutableListOf<String>()

    /**
     * Created lazily and scoped to this fragment, so it lives until the fragment is destroyed.
     */
    private val viewModel by lazy { ViewModelProvider(this)[CompanyViewModel::class.java] }

    /**
     * Only the adapter that matches pageType is ever assigned. Reading the other one throws
     * UninitializedPropertyAccessException, which is why every use sits behind a pageType check.
     */
    private lateinit var mAdapterHireJob: HireInfoListAdapter
    private lateinit var mAdapterPostJob: HirePostListAdapter

    override fun onStateCreate() {
        super.onStateCreate()
        // pageType has to be set before init, because both the button visibility and the choice of
        // adapter read it.
        pageType = (requireActivity() as CompanyDetailsActivityV2).pageType

        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)


        // The release button is shown only in post-management mode.
        binding.releaseTv.visibleOrGone(pageType == 1)

        staffSizeList = resources.getStringArray(R.array.staff_size).toMutableList()
        experiences =
            resources.getStringArray(R.array.work_experience2).toMutableList()
        edus =
            resources.getStringArray(R.array.educational_requirements2).toMutableList()

        // Only index 0 is flagged true, so for three strings the flags are true, false, false.
        experiences.forEachIndexed { index, it ->
            if (this.experienceList.add(HireFilterBean(it, index == 0))) {
            }
        }

        edus.forEachIndexed { index, it -> this.qualificationsList.add(HireFilterBean(it, index == 0)) }

        // The adapter must exist before getHireList, since its observer writes straight into the
        // adapter.
        initRecycler()
        getHireList()
    }

    override fun initListener() {
        super.initListener()
        binding.releaseTv.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = RecyclerView.VERTICAL
        }

        if (pageType != 1) {
            mAdapterHireJob =
                HireInfoListAdapter(requireContext(), false, callback1 = { job ->
                    val permissions = arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE,
                    )
                    requestPermissions(
                        permissions,
                        com.jalnevel.module.lib_base.R.string.get_location_per_title,
                        com.jalnevel.module.lib_base.R.string.get_location_per_des1,
                        {
                            // A null id is sent as an empty string, because the map holds only
                            // non-null values.
                            val map = HashMap<String, Any>()
                            map["id"] = job.id.orEmpty()
                            Routes.startActivity(
                                requireContext(), "/module_home/activity/HireInfoDetailsActivity", map
                            )
                        }
                    )

                })
            binding.recyclerView.adapter = mAdapterHireJob

        } else {
            //发布招聘岗位列表
            mAdapterPostJob = HirePostListAdapter(requireContext(), callback1 = { job ->
                if (job.auditStatus == 0 || job.auditStatus == 2) {
                    val permissions = arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE,
                    )
                    requestPermissions(
                        permissions,
                        com.jalnevel.module.lib_base.R.string.get_location_per_title,
                        com.jalnevel.module.lib_base.R.string.get_location_per_des1,
                        {
                            val map = HashMap<String, Any>()
                            map["id"] = job.id.orEmpty()
                            // A null pageType is sent as 0, because HashMap<String, Any> cannot
                            // hold null.
                            map["pageType"] = pageType ?: 0
                            // Optional values such as this one, companyId, applyTenantId and
                            // applyId are added only when non-null, so the target screen may find
                            // those keys absent.
                            job.status?.let { map["status"] = it }
                            map["auditStatus"] = job.auditStatus
                            (requireActivity() as CompanyDetailsActivityV2).mId?.let {
                                map["companyId"] = it
                            }
                            (requireActivity() as CompanyDetailsActivityV2).applyTenantId?.let {
                                map["applyTenantId"] = it
                            }
                            (requireActivity() as CompanyDetailsActivityV2).mDetailData?.applyId?.let {
                                map["applyId"] = it
                            }

                            Routes.startActivity(
                                requireContext(), "/module_home/activity/HireInfoDetailsActivity", map
                            )
                        }
                    )
                } else if (job.auditStatus == 3) {
                    val permissions = arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE,
                    )
                    requestPermissions(
                        permissions,
                        com.jalnevel.module.lib_base.R.string.get_location_per_title,
                        com.jalnevel.module.lib_base.R.string.get_location_per_des4,
                        {
                            val map = HashMap<String, Any>()
                            // Here a null id leaves the key out entirely, whereas the other
                            // branches send an empty string.
                            job.id?.let {
                                map["id"] = it
                            }
                            (requireActivity() as CompanyDetailsActivityV2).applyTenantId?.let {
                                map["applyTenantId"] = it
                            }
                            Routes.startActivity(
                                requireContext(), "/module_home/activity/ReleaseHirePostActivity", map
                            )
                        }
                    )
                } else {
                    // This branch skips the permission request and routes at once.
                    val map = HashMap<String, Any>()
                    map["id"] = job.id.orEmpty()
                    (requireActivity() as CompanyDetailsActivityV2).applyTenantId?.let {
                        map["applyTenantId"] = it
                    }

                    Routes.startActivity(
                        requireContext(), "/module_home/activity/ReleasePostProgressActivity", map
                    )
                }

            })
            binding.recyclerView.adapter = mAdapterPostJob
        }
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if(event is IMessageEvent<*>){
            when (event.code) {
                // Both of these events reload the whole list from the server instead of patching
                // it.
                HomeModuleConfig.RELEASE_POST_SUCCESS_FLAG, HomeModuleConfig.REVOKE_HIRE_POST_FLAG -> {
                    getHireList()
                }
                // a post was removed; the event carries its id
                HomeModuleConfig.DELETE_HIRE_INFO_FLAG -> if (pageType == 1) {
                    // The payload is cast to String?, so a payload of any other type throws
                    // ClassCastException.
                    val i = (event.t as String?)
                    // indexOfFirst returns -1 when no item has that id. In that case nothing is
                    // removed, but the tab title is still recomputed.
                    var deletedIndex = mAdapterPostJob.data.indexOfFirst { it.id==i }
                    if (deletedIndex != -1) {
                        mAdapterPostJob.removeAt(deletedIndex)
                    }
                    // After the last item is removed, the adapter gets a fresh empty list and the
                    // empty view, and the tab title drops its count. Otherwise, with 3 items left,
                    // the title becomes "title(3)".
                    if (mAdapterPostJob.data.isEmpty()) {
                        mAdapterPostJob.setNewInstance(mutableListOf())
                        mAdapterPostJob.setEmptyView(
                            ViewUtils.emptyDataView(requireContext())
                        )
                        (activity as? CompanyDetailsActivityV2)?.updateTabTitle(0,getString(R.string.hire_position))

                    }else{
                        (activity as? CompanyDetailsActivityV2)?.updateTabTitle(0,"${getString(R.string.hire_position)}(${mAdapterPostJob.data.size})")
                    }
                }
            }
        }
    }

    fun getHireList(){
        // A null company id is passed as an empty string.
        val companyId = (requireActivity() as CompanyDetailsActivityV2).mId.orEmpty()
        // The third argument is 1 in post-management mode and null otherwise. The result is
        // observed with the fragment as lifecycle owner.
        viewModel.getHireList(companyId, null, if (pageType == 1) 1 else null).observe(this){
            // The refresh spinner is stopped before checking the result, so it ends on success and
            // on failure alike.
            binding.refreshLayout.finishRefresh()
            // Only the code "0" counts as success. Anything else takes the error path below.
            if (it.code == "0") {
                val records = it.data?.records
                if (pageType != 1) {
                    if (!records.isNullOrEmpty()) {
                        (activity as? CompanyDetailsActivityV2)?.updateTabTitle(0,"${getString(R.string.hire_position)}(${records.size})")
                        mAdapterHireJob.setNewInstance(modifyData(it.data?.records))
                    }else{
                        mAdapterHireJob.setNewInstance(mutableListOf())
                        mAdapterHireJob.setEmptyView(ViewUtils.emptyDataView(requireContext()))
                    }
                } else {
                    if (!records.isNullOrEmpty()) {
                        (activity as? CompanyDetailsActivityV2)?.updateTabTitle(0,"${getString(R.string.hire_position)}(${records.size})")
                        mAdapterPostJob.setNewInstance(modifyData(it.data?.records))
                    }else{
                        mAdapterPostJob.setNewInstance(mutableListOf())
                        mAdapterPostJob.setEmptyView(ViewUtils.emptyDataView(requireContext()))
                    }

                }

            } else {
                // On failure the old rows stay in place. Only the empty view is replaced, and its
                // retry action calls getHireList again.
                ToastUtil.showToast(requireContext(), it.msg.orEmpty())
                if (pageType != 1) {
                    mAdapterHireJob.setEmptyView(
                        ViewUtils.serverErrorView(requireContext()) {
                            getHireList()
                        }
                    )
                } else {
                    mAdapterPostJob.setEmptyView(
                        ViewUtils.serverErrorView(requireContext()) {
                            getHireList()
                        }
                    )
                }
            }
        }
    }

    /**
     * Mutates each model in place and returns the same list. Every label is inserted at index 0,
     * so the final order is location, experience, education, then any labels the model already
     * had. Null codes count as 0.
     */
    private fun modifyData(l: MutableList<HireInfoDetailsBean>?): MutableList<HireInfoDetailsBean>? {
        l?.forEach { model ->
            if (model.label == null) {
                model.label = mutableListOf()
            }
            // Education is labelled only for codes below 8, so a code of 9 adds no label. For
            // example, code 2 inserts edus[2].
            if (model.qualifications ?: 0 < 8) {
                model.label?.add(
                    0, Label(
                        edus[model.qualifications ?: 0], ""
                    )
                )
            }
            // Experience is labelled only for codes below 6.
            if (model.experience ?: 0 < 6) {
                model.label?.add(
                    0,
                    Label(experiences[model.experience ?: 0], "")
                )
            }
            // A non-empty city is used as the location label. Otherwise province is used, and a
            // null province becomes an empty label.
            if (model.city != null && model.city?.length ?: 0 > 0) {
                model.label?.add(
                    0, Label(
                        model.city ?: "", ""
                    )
                )
            } else {
                model.label?.add(0, Label(model.province ?: "", ""))
            }
        }
        return l
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v){
            // The release button asks for permissions with the des4 text, then opens the release
            // screen, passing applyTenantId only when the host has one.
            binding.releaseTv->{
                val permissions = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
                )
                requestPermissions(permissions,
                    com.jalnevel.module.lib_base.R.string.get_location_per_title,
                    com.jalnevel.module.lib_base.R.string.get_location_per_des4,
                    {
                        val map = HashMap<String, Any>()
                        (requireActivity() as CompanyDetailsActivityV2).applyTenantId?.let {
                            map["applyTenantId"] = it
                        }
                        Routes.startActivity(
                            requireContext(), "/module_home/activity/ReleaseHirePostActivity",map
                        )
                    }
                )
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh reloads the full list, and getHireList stops the spinner when the
        // response arrives.
        getHireList()
    }

}
