/*
 * Shows a paged, filterable list of organisations and routes taps to detail, join, ranking, search
 * and nearby screens. Every reload goes through onRefresh(RefreshLayout) or onLoadMore, which set
 * the page index and append flag and then call getTenantData with the city, province, coordinates,
 * keyword, labels and sort order held in fields. Those fields are changed by the search box, sort
 * tabs, region picker, the label filter set from the parent fragment and location events arriving
 * in onMessageEvent, and each change ends in a reload from page 0. Join records are fetched on
 * each reload and on resume, and the label list is pushed up to the parent fragment once loaded.
 */
package com.jalnevel.module.home.fragment

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.Label
import com.jalnevel.module.common.bean.MyLocation
import com.jalnevel.module.common.bean.TenantBean
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.utils.GsonUtils
import com.jalnevel.module.common.utils.LocationManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.CommonChooseDialog2
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.home.R
import com.jalnevel.module.home.activity.main.MainEnterpriseFragment
import com.jalnevel.module.home.activity.main.MainGuideFragment
import com.jalnevel.module.home.activity.main.MainVedFragment
import com.jalnevel.module.home.adapter.ApplyOrgAdapter
import com.jalnevel.module.home.bean.JoinOrgMyTenantBean
import com.jalnevel.module.home.databinding.FragmentApplyOrgBinding
import com.jalnevel.module.home.databinding.NoticePopHintBinding
import com.jalnevel.module.home.viewmodel.OrgViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.bean.ProvinceJsonBean
import com.jalnevel.module.lib_base.fragment.BaseBindingFileFragment
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MMKVUtils
import com.jalnevel.module.lib_base.utils.MyPicker
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.network.bean.BaseResponseList
import kotlinx.coroutines.launch

/**
 * Acts as its own pull-to-refresh and load-more listener, so the refresh layout's callbacks land
 * in onRefresh and onLoadMore below.
 */
class ApplyOrgFragment : BaseBindingFileFragment<FragmentApplyOrgBinding>(), OnRefreshLoadMoreListener {
    private val viewModel: OrgViewModel by lazy { ViewModelProvider(this).get(OrgViewModel::class.java) }
    private lateinit var mAdapterSchool: ApplyOrgAdapter
    /**
     * Set only by a tap on the locate icon; it tells the next 2002 location event to overwrite the
     * region filter with the located city.
     */
    private var mUserLocate = false
    /**
     * Zero-based page sent to the list request; reset to 0 on refresh, incremented on load-more
     * and stepped back when a load-more request fails.
     */
    private var mPageIndex = 0
    private var locationManager: LocationManager? = null
    private var userBean: LoginEntity? = null
    private var selectLabel2 = false
    /**
     * Decides whether a successful page is appended to the adapter or replaces its rows.
     */
    private var isLoadMore = false
    /**
     * Comma-joined names of the checked labels, or empty when the first label is checked.
     */
    private var mLabelsString = ""
    private var currentTenantType = 0
    private var labelsList: MutableList<Label> = mutableListOf()
    var options1Items: List<ProvinceJsonBean> = listOf()
    val options2Items: MutableList<List<String>> = mutableListOf()
    private val options3Items: MutableList<List<List<String>>> = mutableListOf()
    private var mAddressCity = ""
    private var mAddressProvince = ""
    private var mKeyword = ""
    /**
     * Sort key sent to the list request: empty, "distance" or "avg_stars" depending on the
     * selected tab.
     */
    private var mOrderType = ""
    private var mCurrentLocation: MyLocation? = null
    /**
     * Picker start positions, recomputed by initJsonData from the current province and city before
     * the picker opens.
     */
    private var oldSelectPosition1: Int = 0
    private var oldSelectPosition2: Int = 0
    private var noticePopWindow: PopupWindow? = null
    /**
     * Filled by getJoinProgress; decides which screen the join tile opens.
     */
    private var joinOrgList: List<JoinOrgMyTenantBean>? = null
    /**
     * Loaded in init; a region whose name is in this array is stored as the province with an empty
     * city.
     */
    lateinit var municipality: Array<String>

    override fun onStateCreate() {
        super.onStateCreate()
        // Runs the one-time setup when the base fragment reports its state as created.
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)

        // The location label starts as the no-limit title, matching the empty city and province
        // fields.
        binding.tvLocationName.text = getString(com.jalnevel.module.common.R.string.title_no_limit)
        userBean = AccountUtil.getUser()
        binding.coordinatorLayout.isNestedScrollingEnabled = true
        municipality = requireContext().resources.getStringArray(com.jalnevel.module.common.R.array.municipality)

        // The adapter must exist before the first reload delivers rows into it, so the recycler is
        // set up first.
        initRecycler()
        getLabelList()
        // Loads page 0 through the same path as a pull-to-refresh.
        onRefresh(binding.refreshLayout)
    }

    /**
     * Shared by refresh and load-more; the caller sets mPageIndex and isLoadMore first, and the
     * join records are fetched again on every page request.
     */
    private fun onRefresh() {
        getTenantData()
        getJoinProgress()
    }

    override fun onResume() {
        super.onResume()/*
           没选择过才弹
         */
        if (MMKVUtils.decodeBoolean("request_permission_flag") != true &&
            mCurrentLocation == null) {
            // Prompts only while the stored flag is not true and no location has arrived yet; the
            // second callback stores the flag, so later resumes skip this block. The first
            // callback releases any existing location client and starts a fresh one.
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                com.jalnevel.module.lib_base.R.string.get_location_per_title,
                com.jalnevel.module.lib_base.R.string.get_location_per_des1, {
                    locationManager?.release()
                    locationManager = LocationManager()
                    locationManager?.initClient(requireContext())
                    locationManager?.start()
                }, {
                    MMKVUtils.encode("request_permission_flag", true)
                })
        }

        // Fetches the join records each time the fragment resumes, so the join tile uses the
        // latest ones; nothing is requested without an access token.
        getJoinProgress()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the location client if one exists; it is also released after each 2002 location
        // event.
        locationManager?.release()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        // Clearing the append flag and the page makes the next result replace the list from page
        // 0.
        mPageIndex = 0
        onRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        // The page is advanced before the request; getTenantData steps it back if the request
        // fails.
        ++mPageIndex
        onRefresh()
    }

    private fun initRecycler() {
        binding.privateRecycler.layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, replacing or appending rows does not animate.
        binding.privateRecycler.itemAnimator = null
        mAdapterSchool = ApplyOrgAdapter(requireContext())
        binding.privateRecycler.adapter = mAdapterSchool
        mAdapterSchool.setOnItemClickListener { adapter, view, position ->
            val schoolInfoBean: TenantBean = adapter.data[position] as TenantBean
            val map = HashMap<String, Any>()
            // The detail screen gets the id (empty when null), type and clientType 0, and the last
            // known location only when one exists.
            map["id"] = schoolInfoBean.id ?: ""
            map["type"] = 0
            map["clientType"] = 0
            mCurrentLocation?.let {
                map["location"] = it
            }
            Routes.startActivity(requireActivity(), "/module_home/activity/OrgDetailActivity", map)
        }

        mAdapterSchool.addChildClickViewIds(R.id.phone)
        mAdapterSchool.setOnItemChildClickListener { adapter, view, pos ->
            val schoolInfoBean = mAdapterSchool.data[pos]
            when (view.id) {
                R.id.phone -> {
                    //拨打电话
                    if (schoolInfoBean?.contactList?.isNotEmpty() == true) {
                        // A single contact dials directly, but only for a user with a non-empty
                        // access token; otherwise the login screen opens and a toast asks the user
                        // to log in.
                        if (schoolInfoBean?.contactList?.size == 1) {
                            val user = AccountUtil.getUser()
                            val accessToken = user?.accessToken
                            if (user == null || accessToken == null || accessToken.isEmpty()) {
                                // 登录过时间就要跳转登录页
                                Routes.startActivity(requireActivity(), "/module_user/activity/PwdLoginActivity")
                                ToastUtil.showToast(com.jalnevel.module.common.R.string.please_login)
                            } else {
                                // ACTION_DIAL opens the dialer with the number filled in; it does
                                // not place the call itself.
                                val uri: Uri = Uri.parse("tel:" + schoolInfoBean.contactList!![0].mobilePhone)
                                val intent = Intent(Intent.ACTION_DIAL, uri)
                                startActivity(intent)
                            }
                        } else if ((schoolInfoBean?.contactList?.size ?: 0) > 1) {
                            // 多个就要弹框
                            CommonChooseDialog2.show(
                                requireActivity().supportFragmentManager,
                                getString(R.string.title_mobile_phone),
                                ArrayList(schoolInfoBean.contactList!!.map { it.mobilePhone }),
                                0
                            ) { pos, _ ->
                                val uri: Uri = Uri.parse("tel:" + schoolInfoBean.contactList!![pos].mobilePhone)
                                // The chooser reports the tapped index, which maps back into
                                // contactList because the numbers were listed in the same order.
                                val intent = Intent(Intent.ACTION_DIAL, uri)
                                startActivity(intent)
                            }
                        }
                    } else {
                        ToastUtil.showToast(getString(R.string.phone_is_not_set))
                    }
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // The fragment handles refresh, load-more and every click registered below through
        // onClick.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.layoutCoachRanking.setOnClickListener(this)
        binding.layoutFindOrg.setOnClickListener(this)
        binding.layoutJoinOrg.setOnClickListener(this)
        binding.tvLocationName.setOnClickListener(this)
        binding.ivLocate.setOnClickListener(this)
        binding.layoutSchoolNear.setOnClickListener(this)
        binding.filterTv.setOnClickListener(this)
        binding.allTv.setOnClickListener(this)
        binding.newTv.setOnClickListener(this)
        binding.nearTv.setOnClickListener(this)

        binding.searchEt.afterTextChange { content ->
            mKeyword = if (content.isNullOrBlank()) {
                ""
            } else {
                content
            }
            // Every text change reloads page 0; a blank entry clears the keyword.
            onRefresh(binding.refreshLayout)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        if (v == binding.filterTv) {
            // requireParentFragment throws when there is no parent; for a parent of any other type
            // the tap does nothing.
            when (requireParentFragment()) {
                is MainVedFragment -> (requireParentFragment() as MainVedFragment).changeFilterSchoolView(labelsList)
                is MainGuideFragment -> (requireParentFragment() as MainGuideFragment).changeFilterSchoolView(labelsList)
                is MainEnterpriseFragment -> (requireParentFragment() as MainEnterpriseFragment).changeFilterSchoolView(
                    labelsList
                )
            }
        } else {
            // Each sort tab bolds and colours itself, greys the other two and sets the sort key:
            // allTv clears it, newTv sets distance and nearTv sets avg_stars.
            if (v == binding.allTv) {
                binding.allTv.setTypeface(null, Typeface.BOLD);
                binding.newTv.setTypeface(null, Typeface.NORMAL);
                binding.nearTv.setTypeface(null, Typeface.NORMAL);
                binding.allTv.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.theme_color2))
                binding.newTv.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_999999))
                binding.nearTv.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_999999))
                mOrderType = ""
                // Any running refresh is closed first, and a new pull starts 300 ms later, so the
                // reload reaches onRefresh with the new sort key.
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.postDelayed(
                    {
                        binding.refreshLayout.autoRefresh()
                    },
                    300
                )
            } else if (v == binding.newTv) {
                binding.allTv.setTypeface(null, Typeface.NORMAL);
                binding.newTv.setTypeface(null, Typeface.BOLD);
                binding.nearTv.setTypeface(null, Typeface.NORMAL);
                binding.allTv.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_999999))
                binding.newTv.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.theme_color2))
                binding.nearTv.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_999999))
                mOrderType = "distance"
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.postDelayed(
                    {
                        binding.refreshLayout.autoRefresh()
                    },
                    300
                )
            } else if (v == binding.nearTv) {
                binding.allTv.setTypeface(null, Typeface.NORMAL);
                binding.newTv.setTypeface(null, Typeface.NORMAL);
                binding.nearTv.setTypeface(null, Typeface.BOLD);
                binding.allTv.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_999999))
                binding.newTv.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_999999))
                binding.nearTv.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.theme_color2))
                mOrderType = "avg_stars"
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.postDelayed(
                    {
                        binding.refreshLayout.autoRefresh()
                    },
                    300
                )
            } else if (v == binding.layoutCoachRanking) {
                Routes.startActivity(requireActivity(), "/module_home/activity/CoachRankActivity")
            } else if (v == binding.layoutFindOrg) {
                val map = HashMap<String, Any>()
                map["sourceType"] = 0
                Routes.startActivity(requireActivity(), "/module_home/activity/FindOrgActivity", map)
            } else if (v == binding.layoutJoinOrg) {
                // With no join records, the join flow starts once location permission is granted.
                // Otherwise the records are passed as a list under "JoinOrgList".
                if (joinOrgList.isNullOrEmpty()) {
                    // Needs location permission before the join preparation screen opens.
                    requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        com.jalnevel.module.lib_base.R.string.get_location_per_title,
                        com.jalnevel.module.lib_base.R.string.get_location_per_des4, {
                            Routes.startActivity(requireActivity(), "/module_home/activity/JoinOrgGeneralPrepareActivity")
                        })
                } else {
                    val map = HashMap<String, Any>()
                    map["JoinOrgList"] = ArrayList(joinOrgList ?: emptyList())
                    Routes.startActivity(requireActivity(), "/module_home/activity/JoinOrgListActivity", map)
                }
            } else if (v == binding.layoutSchoolNear) {

                // The nearby list needs both location and phone-state permission before it opens.
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE),
                    com.jalnevel.module.lib_base.R.string.get_location_per_title,
                    com.jalnevel.module.lib_base.R.string.get_location_per_des1, {
                        Routes.startActivity(requireActivity(), "/module_home/activity/NearbyOrgActivity")
                    })
            } else if (v == binding.ivLocate) {
                (context as BaseBindingActivity<*>).requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    com.jalnevel.module.lib_base.R.string.get_location_per_title,
                    com.jalnevel.module.lib_base.R.string.get_location_per_des2, {
                        // Runs after permission is granted; mUserLocate makes the coming location
                        // event rewrite the region filter, and the old client is released before a
                        // new one starts.
                        ToastUtil.showToast(getString(R.string.locating))
                        mUserLocate = true
                        locationManager?.release()
                        locationManager = LocationManager()
                        locationManager?.initClient(requireContext())
                        locationManager?.start()
                    })
            } else if (v == binding.tvLocationName) {
                // initJsonData runs each time the picker opens, so the picker starts at the
                // province and city currently in mAddressProvince and mAddressCity.
                lifecycleScope.launch {
                    initJsonData()
                    MyPicker.showOptions(requireContext(),
                        options1Items,
                        options2Items,
                        oldSelectPosition1,
                        oldSelectPosition2,
                        object : MyPicker.PickerOptionsListener {
                            override fun onSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                                // Empty data gives empty strings here instead of indexing into an
                                // empty list.
                                val opt1tx = if (options1Items.isNotEmpty()) {
                                    options1Items[options1]
                                        .pickerViewText
                                } else {
                                    ""
                                } //省
                                val opt2tx = if (options2Items.isNotEmpty() &&
                                    options2Items[options1].isNotEmpty()) {
                                    options2Items[options1][options2] //市
                                } else {
                                    ""
                                }
                                // Example: picking the no-limit entry clears both fields; picking
                                // a region listed in municipality stores it as province with an
                                // empty city and shows its name; any other pick stores both and
                                // shows the city.
                                if (opt1tx == requireContext().getString(com.jalnevel.module.common.R.string.title_no_limit)) {
                                    binding.tvLocationName.text =
                                        requireContext().getString(com.jalnevel.module.common.R.string.title_no_limit)
                                    mAddressCity = ""
                                    mAddressProvince = ""
                                } else {
                                    //判断是直辖市()
                                    if (municipality.contains(opt1tx)) {
                                        binding.tvLocationName.text = opt1tx
                                        mAddressCity = ""
                                        mAddressProvince = opt1tx
                                    } else {
                                        binding.tvLocationName.text = opt2tx
                                        mAddressCity = opt2tx
                                        mAddressProvince = opt1tx
                                    }
                                }
                                // Every confirmed pick reloads page 0 with the new region.
                                onRefresh(binding.refreshLayout)
                            }
                        })
                }
            }
        }
    }

    private fun initJsonData() {
        // The asset is parsed into the first picker level; the nested loop builds the city and
        // area levels in the same index order, so options2Items[i] belongs to options1Items[i].
        val jsonData: String = MyPicker.getJson(requireContext(), "province.json")
        //用Gson 转成实体
        options1Items = GsonUtils.toList(jsonData, object : TypeToken<List<ProvinceJsonBean>>() {
        })
        //没有市，普通选择器传来默认0
        //已经选择数据，条件选择器传递数据
        var num = options1Items.indexOfFirst {
            it.name == mAddressProvince
        }
        // Example: with mAddressProvince empty, indexOfFirst gives -1 and the picker starts at
        // index 0.
        oldSelectPosition1 = if (num == -1) 0 else num

        /**
         * 添加城市数据
         */
        val options1Items_size: Int = options1Items.size
        for (i in 0 until options1Items_size) {
            //某省下的所有城市列表
            val cityList: MutableList<String> = mutableListOf()
            //某省下的所有地区列表
            val province_AreaList: MutableList<List<String>> = mutableListOf()
            //遍历该省份的所有城市
            val cityList_size: Int = options1Items[i].cityList.size
            for (c in 0 until cityList_size) {
                //添加城市
                cityList.add(options1Items[i].cityList[c].name)
                //添加地区
                val city_AreaList: MutableList<String> = mutableListOf()
                //该城市的所有地区列表
                city_AreaList.addAll(options1Items[i].cityList[c].area)
                province_AreaList.add(city_AreaList)
                //已经选择数据，条件选择器传递数据
                if (i == oldSelectPosition1) {
                    // The city position is looked up only inside the preselected province; a city
                    // that is not found falls back to 0.
                    val area_num = options1Items[i].cityList.indexOfFirst {
                        it.name == mAddressCity
                    }
                    //默认选择数据
                    oldSelectPosition2 = if (area_num == -1) 0 else area_num
                }
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList)

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList)
        }
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            when (event.code) {
                // Both user-update codes replace userBean, which getJoinProgress and the notice
                // key read.
                1001, HomeModuleConfig.UPDATE_USER_INFO_SUCCESS_FLAG -> {
                    val user = event.t as LoginEntity
                    userBean = user
                }

                2002 -> {
                    // Every location event stores the coordinates sent with the list request; the
                    // region filter changes only after a locate tap.
                    mCurrentLocation = event.t as MyLocation?
                    if (mUserLocate) {
                        mUserLocate = false
                        val city = mCurrentLocation?.city
                        binding.tvLocationName.text = city ?: getString(R.string.locating)
                        // Example: a located city found in municipality becomes the province with
                        // an empty city; any other city is stored with the province from the
                        // location, and a null city leaves both empty and shows the locating text.
                        if (municipality.contains(city)) {
                            mAddressCity = ""
                            mAddressProvince = city ?: ""
                        } else {
                            mAddressCity = city ?: ""
                            mAddressProvince = mCurrentLocation?.province ?: ""
                        }
                    }
                    // The list reloads for every location event, then the client is released until
                    // a later request starts a new one.
                    onRefresh(binding.refreshLayout)
                    locationManager?.release()
                }

                CommonModuleConfig.NOTICE_UPDATE_FLAG -> {
                    // Only a payload of 0 with an empty msg triggers a pull-to-refresh.
                    if ((event.t as Int) == 0 && event.msg == "") {
                        binding.refreshLayout.autoRefresh()
                    }
                }
            }
        }
    }

    /**
     * 获取学校列表
     */
    fun getTenantData() {
        // Sends the current filter fields and page; latitude and longitude are null until a
        // location event has arrived.
        viewModel.getRecommendTenantList(mAddressCity, mAddressProvince, mCurrentLocation?.latitude,
            mCurrentLocation?.longitude, mKeyword, mLabelsString, mOrderType, page = mPageIndex
        ).observe(this) {
            // Both indicators are closed before branching, so the header or footer stops on
            // success and on failure alike.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()

            if (it.code == "0") {
                val records: BaseResponseList<TenantBean> = it.data as BaseResponseList<TenantBean>
                // Load-more stays enabled only while the response reports that more pages exist.
                binding.refreshLayout.setEnableLoadMore(records.loadMoreEnable())
                if (records.records.isNotEmpty()) {
                    // Load-more appends the page; a refresh replaces all rows with it.
                    if (isLoadMore) {
                        mAdapterSchool.addData(records.records)
                    } else {
                        mAdapterSchool.setNewInstance(records.records)
                    }
                } else if (!isLoadMore) {
                    // An empty first page empties the adapter so the empty view becomes visible.
                    // Clearing is skipped when the adapter already has no rows.
                    if (mAdapterSchool.data.isNotEmpty()) {
                        // Replaced only when rows exist, then the empty view is set so it shows
                        // for the empty first page.
                        mAdapterSchool.setNewInstance(mutableListOf<TenantBean>())
                    }
                    mAdapterSchool.setEmptyView(ViewUtils.emptyDataView(requireContext()))
                }
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
                // A failed load-more steps the page back: a failed request for page 3 leaves
                // mPageIndex at 2, so the next load-more asks for page 3 again. The retry view
                // reruns getTenantData with the same fields and page.
                if (isLoadMore) mPageIndex--
                mAdapterSchool.setEmptyView(
                    ViewUtils.serverErrorView(requireContext(), onClickRetry = {
                        getTenantData()
                    })
                )
            }
        }
    }

    /**
     * 获取学校的标签列表
     */
    private fun getLabelList() {
        // Rebuilds labelsList with a checked all entry at index 0, followed by each returned name
        // unchecked; setFilterSchool relies on that first position.
        viewModel.getLabelList().observe(this) {
            if (it.code == "0") {
                val dataList = it.data
                labelsList = arrayListOf()
                labelsList.add(Label(labelName = getString(R.string.all), isCheck = true))

                dataList?.forEach {
                    labelsList.add(Label(labelName = it, isCheck = false))
                }
                // The labels go to whichever of the three parent types hosts this fragment.
                when (requireParentFragment()) {
                    is MainVedFragment -> (requireParentFragment() as MainVedFragment).setLabels(labelsList)
                    is MainGuideFragment -> (requireParentFragment() as MainGuideFragment).setLabels(labelsList)
                    is MainEnterpriseFragment -> (requireParentFragment() as MainEnterpriseFragment).setLabels(
                        labelsList
                    )
                }
            }
        }
    }

    private fun getJoinProgress() {
        // Skips the request for a user without a token, leaving joinOrgList as it was.
        if (userBean?.accessToken.isNullOrEmpty()) {
            return
        }
        viewModel.getJoinTenant().observe(this) {
            if (it.code == "0") {
                // A failed response also leaves the previous records in place.
                joinOrgList = it.data
            }
        }
    }

    /**
     * Takes the label list edited in the parent; an empty list changes nothing and does not
     * reload.
     */
    fun setFilterSchool(labList: MutableList<Label>) {
        labelsList = labList

        if (labelsList.size > 0) {
            // Example: for labels all, A, B, C with all unchecked and A and C checked the string
            // is "A,C"; with all checked it is empty whatever else is checked.
            mLabelsString = if (labelsList[0].isCheck) {
                ""
            } else {
                labelsList.filter { it.isCheck }.map { it.labelName }.joinToString(",")
            }

            // An empty filter shows grey text with the second arrow image; any active filter shows
            // the theme colour with the first arrow.
            if (mLabelsString == "") {
                binding.filterTv.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), com.jalnevel.module.home.R.color.color_999999
                    )
                )
                binding.filterTv.setCompoundDrawablesWithIntrinsicBounds(0,
                    0,
                    com.jalnevel.module.home.R.mipmap.hire_arrow_img2,
                    0)
            } else {
                binding.filterTv.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), com.jalnevel.module.common.R.color.theme_color2
                    )
                )
                binding.filterTv.setCompoundDrawablesWithIntrinsicBounds(0,
                    0,
                    com.jalnevel.module.home.R.mipmap.hire_arrow_img,
                    0)
            }
            // autoRefresh reaches onRefresh, so the new labels apply from page 0.
            binding.refreshLayout.autoRefresh()
        }
    }

    private fun getNotice() {
        viewModel.mobileHomePageCivilAviationNotice().observe(this) {
            // The popup opens only for a successful response with content, popUpBox equal to 1 and
            // an id different from the one stored under this user's token key.
            if (it.code == "0" && it.data?.contentText.isNullOrEmpty().not() && it.data?.popUpBox == 1 &&
                MMKVUtils.decodeString("notice_hint_flag${userBean?.accessToken}") != it.data?.id) {
                noticePop(it.data?.id, it.data?.name, it.data?.contentText)
            }
        }
    }

    /**
     * 通知提醒
     */
    private fun noticePop(id: String?, title: String?, content: String?) {
        // Posting defers showing to the view's message queue; the null check keeps at most one
        // popup open at a time.
        binding.refreshLayout.post {
            if (noticePopWindow == null) {
                val noticePopHintBinding = NoticePopHintBinding.inflate(layoutInflater)
                noticePopHintBinding.titleTv.text = title ?: ""
                noticePopHintBinding.knowTv.setOnClickListener {
                    noticePopWindow?.dismiss()
                    noticePopWindow = null

                    // Storing the id under the token-specific key stops getNotice from showing the
                    // same notice again for this user.
                    MMKVUtils.encode("notice_hint_flag${userBean?.accessToken}", id)
                }
                noticePopWindow =
                    MyPopupWindowManager(binding.refreshLayout, noticePopHintBinding.root, null).show()
            }
        }
    }
}
