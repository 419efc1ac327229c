/*
 * Shows a paged list of job postings with a keyword search box, three tabs (all, latest, nearby)
 * and a salary, experience and education filter. Every fetch goes through getHireList, which turns
 * the checked filter entries into index lists and sends them to the view model with the salary
 * range, keywords, tab, location and page index. The results pass through modifyData, which adds
 * labels, and then into the adapter. onRefreshData restarts at page 0, and onLoadMore moves
 * forward one page. A location fix arrives later as a message event and triggers a reload. Filter
 * values go out to the parent fragment and come back through setFilterHire.
 */
package com.jalnevel.module.home.fragment

import android.Manifest
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.MyLocation
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.LocationManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.R
import com.jalnevel.module.home.activity.main.MainEnterpriseFragment
import com.jalnevel.module.home.activity.main.MainGuideFragment
import com.jalnevel.module.home.activity.main.MainVedFragment
import com.jalnevel.module.home.adapter.HireInfoListAdapter
import com.jalnevel.module.home.bean.HireFilterBean
import com.jalnevel.module.home.bean.HireInfoDetailsBean
import com.jalnevel.module.home.bean.Label
import com.jalnevel.module.home.databinding.HireInfoFragmentBinding
import com.jalnevel.module.home.viewmodel.HireInfoViewModel
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.fragment.BaseBindingFileFragment
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MMKVUtils
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import org.json.JSONException

/**
 * Serves as its own pull-to-refresh and load-more listener, so a swipe, a tab change and a filter
 * change all reach the same fetch path.
 */
class HireInfoFragment : BaseBindingFileFragment<HireInfoFragmentBinding>(),
    OnRefreshLoadMoreListener {
    private val viewModel by lazy {
        ViewModelProvider(
            this
        )[HireInfoViewModel::class.java]
    }
    private lateinit var mAdapter: HireInfoListAdapter
    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * Zero-based page number. onRefreshData resets it to 0, onLoadMore raises it, and a failed
     * load-more lowers it again.
     */
    private var mPageIndex = 0
    /**
     * Tells showList whether to append the page or replace the list, and limits the page rollback
     * to load-more requests.
     */
    private var isLoadMore = false
    private var locationManager: LocationManager? = null
    /**
     * Stays null until an event with code 2002 delivers a fix. Until then, latitude and longitude
     * go to the view model as null.
     */
    private var mCurrentLocation: MyLocation? = null

    private var searchType = 0 //0:全部，1:最新，2:附近

    /**公司id*/
    private var company: String? = null

    /**岗位名称*/
    private var keywords: String? = null
    /**
     * These defaults are also the baseline in setFilterHire for deciding whether salary counts as
     * an active filter, so a change here must be matched there.
     */
    private var salaryMin: Int = 1000
    private var salaryMax: Int = 100000

    /**工作经验*/
    private var experiences:MutableList<String> =  mutableListOf()

    /**学历*/
    private var edus: MutableList<String> = mutableListOf()
    /**
     * Holds one entry per work_experience2 string, and entry 0 starts checked. getHireList and
     * setFilterHire both treat index 0 as "no restriction" and skip it. setFilterHire replaces the
     * whole list.
     */
    private var experienceList: MutableList<HireFilterBean> = mutableListOf()
    private var qualificationsList: MutableList<HireFilterBean> = mutableListOf()
    private var name: String? = null
    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // The retry view reloads from page 0, not the page that failed.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object :
            OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener { onRefreshData() }
            }
        })
        mLoadingManager.showLoading()
        binding.includeSearchLayout.editText.hint =
            getString(R.string.input_zw_name)
        // These string arrays are kept because modifyData looks up each record's experience and
        // qualifications codes in them by index.
        experiences = resources.getStringArray(R.array.work_experience2).toMutableList()
        edus = resources.getStringArray(R.array.educational_requirements2).toMutableList()
        val experienceUl = mutableListOf<String>()
        // Each array string becomes a filter entry, and only the first is checked.
        experiences.forEachIndexed { index, s ->
            if (experienceList.add(HireFilterBean(s, index == 0))) {
                experienceUl.add(s)
            }
        }
        edus.forEachIndexed { index, s ->
            qualificationsList.add(HireFilterBean(s, index == 0))
        }
        // The background image and status-bar spacer appear only when isGuideApp is set. The
        // spacer's height is set to the status bar height.
        binding.bgImg.visibleOrGone(BaseConfigs.isGuideApp)
        binding.statusView.visibleOrGone(BaseConfigs.isGuideApp)
        binding.statusView.layoutParams = binding.statusView.layoutParams.apply {
            height = DensityUtil.getStatusHeighByDensity(requireContext())
        }
        initRecycler()
        // Must run after initRecycler, because the fetch result is handed to mAdapter.
        onRefreshData()
    }

    override fun initListener() {
        super.initListener()
        binding.includeSearchLayout.searchTv.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.filterTv.setOnClickListener(this)
        binding.allTv.setOnClickListener(this)
        binding.newTv.setOnClickListener(this)
        binding.nearTv.setOnClickListener(this)

        binding.hireInImg.setOnClickListener(this)
        // 创建 TextWatcher
        binding.includeSearchLayout.editText.afterTextChange {
            if (it.isEmpty()) {
                keywords = it
                onRefreshData()
            }
        }
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = RecyclerView.VERTICAL
        }
        // A tapped item first asks for location and phone-state permissions. When granted, it
        // opens the details screen with the item id, or an empty string if the id is null.
        mAdapter = HireInfoListAdapter(requireContext()) { b ->
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE
                ),
                com.jalnevel.module.lib_base.R.string.get_location_per_title,
                com.jalnevel.module.lib_base.R.string.get_location_per_des1,
                {
                    val map = HashMap<String, String>()
                    map["id"] = b.id ?: ""
                    Routes.startActivity(requireActivity(), "/module_home/activity/HireInfoDetailsActivity", map)
                },
            )
        }
        binding.recyclerView.adapter = mAdapter
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.hireInImg) {
            getHireCompanyList()
        } else if (v == binding.filterTv) {
            // Sends the current salary range and filter lists to whichever of the three parent
            // types hosts this fragment. Any other parent gets nothing. setFilterHire takes the
            // same four values back.
            when (val activity = requireParentFragment()) {
                is MainVedFragment -> {
                    activity.changeFilterHireView(
                        salaryMin,
                        salaryMax,
                        experienceList,
                        qualificationsList
                    )
                }

                is MainGuideFragment -> {
                    activity.changeFilterHireView(
                        salaryMin,
                        salaryMax,
                        experienceList,
                        qualificationsList
                    )
                }

                is MainEnterpriseFragment -> {
                    activity.changeFilterHireView(
                        salaryMin,
                        salaryMax,
                        experienceList,
                        qualificationsList
                    )
                }
            }
        } else if (v == binding.includeSearchLayout.searchTv) {
            keywords = binding.includeSearchLayout.editText.text.toString().trim()
            onRefreshData()
        } else if (v == binding.allTv) {
            // Each tab shows itself bold in the theme color and the other two grey, then sets
            // searchType. finishRefresh(false) ends any refresh in progress. autoRefresh 300 ms
            // later fires onRefresh, which reloads from page 0 with the new type.
            binding.allTv.setTypeface(null, Typeface.BOLD)
            binding.newTv.setTypeface(null, Typeface.NORMAL)
            binding.nearTv.setTypeface(null, Typeface.NORMAL)
            binding.allTv.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.theme_color2))
            binding.newTv.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_999999))
            binding.nearTv.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_999999))
            searchType = 0
            binding.refreshLayout.finishRefresh(false)
            binding.refreshLayout.postDelayed({ binding.refreshLayout.autoRefresh() }, 300)
        } else if (v == binding.newTv) {
            binding.allTv.setTypeface(null, Typeface.NORMAL)
            binding.newTv.setTypeface(null, Typeface.BOLD)
            binding.nearTv.setTypeface(null, Typeface.NORMAL)
            binding.allTv.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_999999))
            binding.newTv.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.theme_color2))
            binding.nearTv.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_999999))
            searchType = 1
            binding.refreshLayout.finishRefresh(false)
            binding.refreshLayout.postDelayed({ binding.refreshLayout.autoRefresh() }, 300)
        } else if (v == binding.nearTv) {
            binding.allTv.setTypeface(null, Typeface.NORMAL)
            binding.newTv.setTypeface(null, Typeface.NORMAL)
            binding.nearTv.setTypeface(null, Typeface.BOLD)
            binding.allTv.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_999999))
            binding.newTv.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_999999))
            binding.nearTv.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.theme_color2))
            searchType = 2
            binding.refreshLayout.finishRefresh(false)
            binding.refreshLayout.postDelayed({ binding.refreshLayout.autoRefresh() }, 300)
        }
    }

    override fun onResume() {
        super.onResume()
        // decodeBoolean may give null, and anything other than true asks again. Once the second
        // callback stores true, later resumes skip the request.
        val isRequestLocation =
            MMKVUtils.decodeBoolean("request_permission_flag")
        if (isRequestLocation != true) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                ),
                com.jalnevel.module.lib_base.R.string.get_location_per_title,
                com.jalnevel.module.lib_base.R.string.get_location_per_des1,
                {
                    // The previous client is released before a new one is made, so only one
                    // location client runs at a time.
                    locationManager?.release()
                    locationManager = LocationManager()
                    locationManager?.initClient(requireContext())
                    locationManager?.start()
                },
                {
                    MMKVUtils.encode("request_permission_flag", true)
                }
            )

        }
    }

    @Throws(JSONException::class)
    override fun <T : Any?> onMessageEvent(bean: T) {
        super.onMessageEvent(bean)
        if (bean is IMessageEvent<*>) {
            // Code 2002 carries the location. It is stored, the list is reloaded from page 0 with
            // coordinates, and the client is released so it stops after this fix.
            if (bean.code == 2002) {
                mCurrentLocation = bean.t as MyLocation?
                onRefreshData()
                locationManager?.release()
            }
        }
    }

    private fun onRefreshData() {
        // A refresh always restarts paging, so showList replaces the list instead of appending.
        mPageIndex = 0
        isLoadMore = false
        getHireList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    /**
     * 入驻公司列表
     */
    private fun getHireCompanyList() {
        // The dialog is shown before the token check, so each branch dismisses it. Without a
        // token, the login screen opens with a toast. With a token, a non-empty company list opens
        // the settled-company list. An empty list leads, after the permission prompt, to the
        // settle-in screen. A code other than "0" only dismisses the dialog.
        LoadDialog.show(requireContext())
        val token = AccountUtil.getUser()?.accessToken
        if (token.isNullOrEmpty()) {
            LoadDialog.dismiss(requireContext())
            Routes.startActivity(requireContext(), "/module_user/activity/PwdLoginActivity")
            ToastUtil.showToast(com.jalnevel.module.common.R.string.please_login)
        } else {
            viewModel.getHireCompanyList().observe(this) {
                LoadDialog.dismiss(requireContext())
                if (it.code == "0") {
                    if (!it.data.isNullOrEmpty()) {
                        val map = HashMap<String, Any?>()
                        map["HireCompanyList"] = it.data
                        Routes.startActivity(
                            requireContext(),
                            "/module_home/activity/HireSettledCompanyListActivity",
                            map
                        )
                    } else {
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_PHONE_STATE
                            ),
                            com.jalnevel.module.lib_base.R.string.get_location_per_title,
                            com.jalnevel.module.lib_base.R.string.get_location_per_des4,
                            {
                                Routes.startActivity(
                                    requireContext(),
                                    "/module_home/activity/HireCompanySettledActivity",
                                )
                            },
                        )
                    }
                }
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPageIndex += 1
        isLoadMore = true
        getHireList()
    }

    private fun getHireList() {
        // Collects the checked positions, leaving out index 0. For example, checks at 0, 2 and 3
        // give [2, 3]. An empty result is sent as null.
        val ul = experienceList.withIndex()
            .filter { it.value.isCheck && it.index != 0 }
            .map { it.index }

        val ul1 = qualificationsList.withIndex()
            .filter { it.value.isCheck && it.index != 0 }
            .map { it.index }

        viewModel.getHireList(
            searchType,
            company,
            ul.takeIf { it.isNotEmpty() },
            salaryMin,
            salaryMax,
            keywords,
            mCurrentLocation?.latitude,
            mCurrentLocation?.longitude,
            name,
            ul1.takeIf { it.isNotEmpty() },
            mPageIndex
        ).observe(this) {
            // The records pass through modifyData before display, and a null record list becomes
            // an empty list.
            mAdapter.showList(
                requireContext(),
                mLoadingManager,
                binding.refreshLayout,
                it,
                isLoadMore
            ) { _ ->
                modifyData(it.data?.records) ?: mutableListOf()
            }
            // Rolls a failed page back. For example, if page 2 fails, mPageIndex returns to 1, so
            // the next load-more asks for page 2 again.
            if (isLoadMore && it.code != "0") mPageIndex--
        }
    }

    /**
     * Changes each record in place and returns the same list. Every label goes in at position 0,
     * so the final order is place, experience, education, then the record's own labels. For
     * example, qualifications 3, experience 2 and a non-empty city give [city, experiences[2],
     * edus[3], ...]. A null code counts as 0.
     */
    fun modifyData(list: MutableList<HireInfoDetailsBean>?): MutableList<HireInfoDetailsBean>? {
        list?.forEach {
            if (it.label == null) {
                it.label = ArrayList()
            }
            // The bounds 8 and 6 assume edus and experiences have at least that many entries. A
            // code at or above the bound adds no label.
            if ((it.qualifications ?:0) < 8) {
                it.label?.add(0, Label(edus[it.qualifications ?:0], ""))
            }
            if ((it.experience ?: 0) < 6) {
                it.label?.add(0, Label(experiences[it.experience ?: 0], ""))
            }
            // Falls back to the province, or an empty label when both city and province are
            // missing.
            if (!it.city.isNullOrEmpty()) {
                it.label?.add(0, Label(it.city, ""))
            } else {
                it.label?.add(0, Label(it.province?:"", ""))
            }
        }
        return list
    }

    fun setFilterHire(
        salaryMin: Int,
        salaryMax: Int,
        experience: MutableList<HireFilterBean>,
        qualifications: MutableList<HireFilterBean>
    ) {
        this.salaryMin = salaryMin
        this.salaryMax = salaryMax
        experienceList = experience
        qualificationsList = qualifications
        // Counts active filter groups, from 0 to 3. For example, a salary of 3000–100000 plus
        // experience index 2 checked gives 2, shown through title_filter2, and the button turns to
        // the theme color.
        val total = arrayListOf<Boolean>().apply {
            add(salaryMin != 1000 || salaryMax != 100000)
            add(experience.withIndex().any { it.value.isCheck && it.index != 0 })
            add(qualifications.withIndex().any { it.value.isCheck && it.index != 0 })
        }.count { it }
        if (total > 0) {
            binding.filterTv.text = getString(R.string.title_filter2, total)
            binding.filterTv.setTextColor(
                ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.theme_color2)
            )
            binding.filterTv.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.mipmap.hire_arrow_img, 0
            )
        } else {
            binding.filterTv.text = getString(com.jalnevel.module.common.R.string.title_filter)
            binding.filterTv.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.color_999999)
            )
            binding.filterTv.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.mipmap.hire_arrow_img2, 0
            )
        }
        // Fires onRefresh, which reloads from page 0 with the new salary range and lists.
        binding.refreshLayout.autoRefresh()
    }
}
