/*
 * Shows a paged list of tenants from OrgViewModel, narrowed by region, search text, labels and a
 * sort order. Every filter change resets the page to 0 and calls getData, either directly through
 * onRefresh or through the refresh layout's autoRefresh. onLoadMore moves to the next page and
 * rolls the page back when that response's code is not "0". The region comes from a province/city
 * picker built from province.json, or from a location event with code 2002 after the user taps the
 * locate icon. Labels are edited in a sliding side panel; the committed selection in labelsList
 * and mLabelsString changes only on confirm or reset.
 */
package com.jalnevel.module.home.activity.org

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.EventType
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.Label
import com.jalnevel.module.common.bean.MyLocation
import com.jalnevel.module.common.bean.TenantBean
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.GsonUtils
import com.jalnevel.module.common.utils.LocationManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.UDataUpManager
import com.jalnevel.module.common.view.CommonChooseDialog2
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.LabelFilterGridAdapter
import com.jalnevel.module.home.adapter.OrgRankAdapter
import com.jalnevel.module.home.databinding.ActivityOrgRankV2Binding
import com.jalnevel.module.home.viewmodel.OrgViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.ProvinceJsonBean
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MyPicker
import com.jalnevel.module.lib_base.utils.Routes

import kotlinx.coroutines.launch

import org.json.JSONException

/**
 * The base activity's onClick receives every click registered in initListener, and this class also
 * serves as the refresh layout's refresh and load-more listener.
 */
class OrgRankActivityV2 : BaseBindingActivity<ActivityOrgRankV2Binding>(false), OnRefreshLoadMoreListener {
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private lateinit var mAdapter: OrgRankAdapter

    /**
     * Read from the "location" extra and replaced by each 2002 event; its coordinates go into
     * every request, and the whole object is forwarded to the detail screen.
     */
    @JvmField
    var mCurrentLocation: MyLocation? = null
    /**
     * Sent as the order parameter: "" from allTv, "distance" from newTv, "avg_stars" from nearTv.
     */
    private var mOrderType: String = ""
    /**
     * Read when a response arrives, to decide whether showList appends and whether a failed page
     * is rolled back.
     */
    private var isLoadMore = false
    /**
     * Zero-based page number; onRefresh and the search box reset it to 0, and onLoadMore raises it
     * by one.
     */
    private var mPageIndex = 0
    /**
     * Committed label selection, with index 0 as the "all" entry; opening the panel through
     * filterTv copies these checks back into the grid.
     */
    private var labelsList: List<Label> = ArrayList()
    /**
     * Comma-joined names of the checked labels, or "" when "all" is checked; for example, with
     * [all, A, B, C] and A and C checked it becomes "A,C".
     */
    private var mLabelsString = ""
    private var mType: Int = 0

    /**
     * A province name found in this array is sent as the province only, with an empty city.
     */
    lateinit var municipality: Array<String>
    /**
     * An empty province together with an empty city means no region limit, which matches the
     * initial "no limit" label.
     */
    var mAddressProvince = ""
    var mAddressCity = ""
    /**
     * Stays null until the search text changes for the first time.
     */
    private var mKeywords: String? = null

    /**
     * Used as both the side panel's width and the distance it slides.
     */
    private var filterLayoutW = 0
    private lateinit var labelGridAdapter: LabelFilterGridAdapter

    /**
     * Initial picker positions; initJsonData recomputes them from the current region and falls
     * back to 0 when the region is not found.
     */
    private var oldSelectPosition1 = 0
    private var oldSelectPosition2 = 0
    /**
     * Set only by the locate tap and never cleared, so every later 2002 event also overwrites the
     * region filter and its label.
     */
    private var mUserLocate = false
    private var locationManager: LocationManager? = null


    private val viewModel: OrgViewModel by lazy {
        ViewModelProvider(this).get(OrgViewModel::class.java)
    }


    companion object {
        /**
         * No "location" extra is added here, so mCurrentLocation starts null and requests carry
         * null coordinates until a location event arrives.
         */
        fun toActivity(activity: Context) {
            val intent = Intent(activity, OrgRankActivityV2::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is null, and isRegisterEventBus is true so that onMessageEvent can receive
        // location events.
        init(null, true, true)
    }

    override fun init(
        title: String?,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean,
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mCurrentLocation = intent.getParcelableExtra("location")
        municipality = resources.getStringArray(com.jalnevel.module.common.R.array.municipality)
        // A tap on the retry view reloads page 0 through onRefresh.
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener{
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener {
                    onRefresh(binding.refreshLayout)
                }
            }
        })
        mLoadingManager.showLoading()
        initView()
        // The panel takes 86/97 of the display width; for example, 1080 / 97 * 86 = 957.5, which
        // truncates to 957.
        filterLayoutW = (DensityUtil.getDisplayWidth2(mContext) / 97F * 86F).toInt()
        binding.filterSchoolLayout.updateLayoutParams<ViewGroup.LayoutParams> {
            width = filterLayoutW
        }
        // Must run before onRefresh and getLabelList, because their callbacks use mAdapter and
        // labelGridAdapter.
        initAdapter()
        onRefresh(binding.refreshLayout)
        getLabelList()
    }

    private fun initView() {
        binding.statusView.updateLayoutParams<ViewGroup.LayoutParams> {
            // The spacer view is sized to the status bar height, since the screen draws under the
            // status bar.
            height = DensityUtil.getStatusHeighByDensity(mContext)
        }
        // Matches the empty province and city that the first request sends.
        binding.tvLocationName.text = getString(com.jalnevel.module.common.R.string.title_no_limit)

    }

    override fun onResume() {
        super.onResume()
        // Posts the TENANT_APPLY event id on every resume, bound to this lifecycle.
        UDataUpManager.post(lifecycle, EventType.TENANT_APPLY.eventId)
    }


    override fun initListener() {
        super.initListener()
        binding.apply {
            imgBack.setOnClickListener(this@OrgRankActivityV2)
            backSchoolImg.setOnClickListener(this@OrgRankActivityV2)
            bgView.setOnClickListener(this@OrgRankActivityV2)
            ivLocate.setOnClickListener(this@OrgRankActivityV2)
            tvLocationName.setOnClickListener(this@OrgRankActivityV2)
            tvSchoolReset.setOnClickListener (this@OrgRankActivityV2)
            tvSchoolComfirm.setOnClickListener (this@OrgRankActivityV2)
            filterTv.setOnClickListener(this@OrgRankActivityV2)
            allTv.setOnClickListener(this@OrgRankActivityV2)
            newTv.setOnClickListener(this@OrgRankActivityV2)
            nearTv.setOnClickListener(this@OrgRankActivityV2)
            refreshLayout.setOnRefreshLoadMoreListener(this@OrgRankActivityV2)
            // Each text change resets paging and calls getData directly, without going through the
            // refresh layout.
            binding.search.afterTextChange {
                mKeywords = it
                isLoadMore = false
                mPageIndex = 0
                getData()
            }

        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.imgBack) {
            finish()
        } else if (v == binding.ivLocate) {
            val permissions = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            // The trailing block releases any earlier location client before starting a new one,
            // so only one runs at a time; the fix arrives as event 2002 in onMessageEvent.
            requestPermissions(
                permissions,
                com.jalnevel.module.lib_base.R.string.get_location_per_title,
                com.jalnevel.module.lib_base.R.string.get_location_per_des2
            ) {
                ToastUtil.showToast(getString(R.string.locating))
                mUserLocate = true
                locationManager?.release()
                locationManager = LocationManager()
                locationManager?.initClient(this)
                locationManager?.start()
            }
        } else if (v == binding.tvLocationName) {
            // Runs on the main thread, because lifecycleScope defaults to the main dispatcher and
            // initJsonData does not suspend.
            lifecycleScope.launch {
                initJsonData()
                MyPicker.showOptions(mContext, options1Items, options2Items, oldSelectPosition1, oldSelectPosition2, object :
                    MyPicker.PickerOptionsListener {
                    override fun onSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                        // Falls back to "" when the province list is empty.
                        val province = when {
                            options1Items.isNotEmpty() -> options1Items[options1].pickerViewText
                            else -> ""
                        }
                        // Falls back to "" when the chosen province has no cities, so options2 is
                        // never used to index an empty list.
                        val city = when {
                            options2Items.isNotEmpty() && options2Items[options1].isNotEmpty() -> options2Items[options1][options2]
                            else -> ""
                        }
                        // The "no limit" entry clears both the province and the city.
                        if (province == getString(com.jalnevel.module.common.R.string.title_no_limit)) {
                            binding.tvLocationName.text = getString(com.jalnevel.module.common.R.string.title_no_limit)
                            mAddressCity = ""
                            mAddressProvince = ""
                        } else {
                            // For a municipality, the label shows the province and the city is
                            // sent empty; otherwise the label shows the city and both values are
                            // sent.
                            if (municipality.contains(province)) {
                                binding.tvLocationName.text = province
                                mAddressCity = ""
                                mAddressProvince = province
                            }else{
                                binding.tvLocationName.text = city
                                mAddressCity = city
                                mAddressProvince = province
                            }
                        }
                        // Every pick reloads page 0, even when the region did not change.
                        onRefresh(binding.refreshLayout)
                    }

                })
            }
        }else if (v == binding.bgView||v == binding.backSchoolImg){
            // Closes the panel without committing; unconfirmed checks stay in the grid until
            // filterTv copies labelsList back.
            changeFilterSchoolView()
        }else if (v == binding.filterTv){
            // Opens the panel with the grid restored to the committed selection.
            changeFilterSchoolView(labelsList)
        }else if (v == binding.allTv) {
            // The chosen sort tab is shown bold in the theme colour, and the other two are shown
            // normal in grey.
            binding.allTv.setTypeface(null, Typeface.BOLD)
            binding.newTv.setTypeface(null, Typeface.NORMAL)
            binding.nearTv.setTypeface(null, Typeface.NORMAL)

            binding.allTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.theme_color2))
            binding.newTv.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    com.jalnevel.module.common.R.color.color_999999
                )
            )
            binding.nearTv.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    com.jalnevel.module.common.R.color.color_999999
                )
            )
            mOrderType = ""
            // Ends any refresh in progress, then autoRefresh fires 300 ms later and triggers
            // onRefresh, which reads the new mOrderType.
            binding.refreshLayout.finishRefresh(false)
            binding.refreshLayout.postDelayed({
                binding.refreshLayout.autoRefresh()
            }, 300)
        } else if (v == binding.newTv) {
            binding.allTv.setTypeface(null, Typeface.NORMAL)
            binding.newTv.setTypeface(null, Typeface.BOLD)
            binding.nearTv.setTypeface(null, Typeface.NORMAL)

            binding.allTv.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    com.jalnevel.module.common.R.color.color_999999
                )
            )
            binding.newTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.theme_color2))
            binding.nearTv.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    com.jalnevel.module.common.R.color.color_999999
                )
            )
            // The tab shown as newTv sends the "distance" order.
            mOrderType = "distance"
            binding.refreshLayout.finishRefresh(false)
            binding.refreshLayout.postDelayed({
                binding.refreshLayout.autoRefresh()
            }, 300)
        } else if (v == binding.nearTv) {
            binding.allTv.setTypeface(null, Typeface.NORMAL)
            binding.newTv.setTypeface(null, Typeface.NORMAL)
            binding.nearTv.setTypeface(null, Typeface.BOLD)

            binding.allTv.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    com.jalnevel.module.common.R.color.color_999999
                )
            )
            binding.newTv.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    com.jalnevel.module.common.R.color.color_999999
                )
            )
            binding.nearTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.theme_color2))
            // The tab shown as nearTv sends the "avg_stars" order.
            mOrderType = "avg_stars"
            binding.refreshLayout.finishRefresh(false)
            binding.refreshLayout.postDelayed({
                binding.refreshLayout.autoRefresh()
            }, 300)
        }else if (v == binding.tvSchoolReset){
            // Reset checks only index 0, the "all" entry.
            labelGridAdapter.data.forEachIndexed { index, it ->
                it.isCheck = index == 0
            }
            labelGridAdapter.notifyItemRangeChanged(0, labelGridAdapter.data.size)
            changeFilterSchoolView()
            // Copies are made so that labelsList does not share Label objects with the grid; with
            // only "all" checked, mLabelsString becomes "".
            val list = mutableListOf<Label>()
            labelGridAdapter.data.forEach {
                list.add(Label(labelName = it.labelName, isCheck = it.isCheck))
            }
            setFilterSchool(list)
        }else if (v == binding.tvSchoolComfirm){
            // Confirm commits the grid's current checks, again as copies.
            changeFilterSchoolView()
            val list = mutableListOf<Label>()
            labelGridAdapter.data.forEach {
                list.add(Label(labelName = it.labelName, isCheck = it.isCheck))
            }
            setFilterSchool(list)
        }

    }

    var options1Items = listOf<ProvinceJsonBean>()
    val options2Items: MutableList<List<String>> = mutableListOf()
    private val options3Items: MutableList<MutableList<MutableList<String>>> = mutableListOf()

    private fun initJsonData() {
        // province.json is loaded through MyPicker.getJson and parsed into the first-level list.
        val json = MyPicker.getJson(this, "province.json")
        val jsonBean =
            GsonUtils.toList(json, object : TypeToken<List<ProvinceJsonBean>>() {})
        options1Items = jsonBean

        // indexOfFirst returns -1 when the province is empty or unknown, and that case selects the
        // first picker entry.
        val index = options1Items.indexOfFirst {
            it.name == mAddressProvince
        }
        oldSelectPosition1 = if (index == -1) {
            0
        } else {
            index
        }


        // Builds a city list for each province and an area list for each city, index-aligned with
        // options1Items, so options2Items[i][j] is city j of province i.
        for (i in options1Items.indices) { //遍历省份
            val cityList: ArrayList<String> = ArrayList() //该省的城市列表（第二级）
            val province_AreaList: MutableList<MutableList<String>> = ArrayList() //该省的所有地区列表（第三极）
            var j: Int = 0
            while (j < options1Items[i].cityList.size) { //遍历该省份的所有城市
                val city_AreaList = ArrayList<String>() //该城市的所有地区列表
                cityList.add(options1Items[i].cityList[j].name) //添加城市
                city_AreaList.addAll(options1Items[i].cityList[j].area)
                province_AreaList.add(city_AreaList) //添加该省所有地区数据
                // For example, an empty mAddressCity (no limit, or a municipality) is not found,
                // so the result is -1 and the picker starts at city 0.
                var index = options1Items[i].cityList.indexOfFirst {
                    it.name == mAddressCity
                }
                if (index == -1) {
                    index = 0
                }
                // Only the selected province's row sets the starting city position.
                if (i == oldSelectPosition1) {
                    oldSelectPosition2 = index
                }


                j++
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



    private fun initAdapter() {
        mAdapter = OrgRankAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        // Opens the detail route with the id ("" when null), type 0, clientType 0, and the
        // location when one is known.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as TenantBean
            val mMap: HashMap<String, Any?> = HashMap()
            mMap["id"] = item.id ?: ""
            mMap["type"] = 0
            mMap["clientType"] = 0
            mCurrentLocation?.let {
                mMap["location"] = it
            }
            Routes.startActivity(this, "/module_home/activity/OrgDetailActivity", mMap)
        }
        // Registering the phone view is what lets the child click listener below receive its taps.
        mAdapter.addChildClickViewIds(R.id.phone)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as TenantBean
            if (view.id == R.id.phone) {
                // With no contacts, a toast is shown; with one, the dialer opens straight away;
                // with several, a chooser lists the numbers and the chosen index is dialled.
                // ACTION_DIAL only fills in the dialer and needs no call permission.
                if (item.contactList.isNullOrEmpty()) {
                    ToastUtil.showToast(getString(R.string.phone_is_not_set))
                } else {
                    item.contactList?.let {
                        if (it.size == 1) {
                            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + it[0].mobilePhone)))
                        } else {
                            if (it.size > 1) {
                                CommonChooseDialog2.show(
                                    supportFragmentManager,
                                    getString(R.string.title_mobile_phone),
                                    it.map { it.mobilePhone } as ArrayList<String>,
                                    0
                                ) { index, item ->
                                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + it[index].mobilePhone)))
                                }
                            }
                        }

                    }
                }
            }
        }

        // Three-column label grid; the item animator is removed so that full-range change
        // notifications redraw without animation.
        binding.labelRecycler.layoutManager =
            GridLayoutManager(mContext, 3).apply {
                orientation = GridLayoutManager.VERTICAL
            }
        binding.labelRecycler.itemAnimator = null
        // A null position from the grid callback is treated as 0, the "all" entry.
        labelGridAdapter = LabelFilterGridAdapter(mContext) { b, p ->
            selectLabelItem(b, p ?: 0)
        }
        binding.labelRecycler.adapter = labelGridAdapter
    }


    /**
     * 添加标签
     */
    private fun getLabelList() {
        viewModel.getLabelList().observe(this, {
            if (it.code == "0") {
                // The "all" entry is always first and starts checked. labelsList gets its own
                // copies of these labels, so grid taps do not change it. Nothing changes
                // unless the response code is "0".
                val labels = mutableListOf(Label(labelName = getString(R.string.all), isCheck = true))
                // A null data list leaves only the "all" entry.
                val list = it.data
                list?.forEachIndexed { index, s ->
                    labels.add(Label(labelName = s, isCheck = false))
                }
                labelGridAdapter.setNewInstance(labels)
                labelsList = labels.map { Label(labelName = it.labelName, isCheck = it.isCheck) }
            }
        })
    }

    /**
     * 选中某项
     */
    private fun selectLabelItem(b: Label, p: Int) {
        // Tapping "all" clears every other label; tapping any other label clears "all" and toggles
        // the tapped one.
        if (p == 0) {
            labelGridAdapter.data[0].isCheck = true
            labelGridAdapter.data.forEachIndexed { index, label ->
                if (index != 0) {
                    label.isCheck = false
                }
            }
        } else {
            labelGridAdapter.data[0].isCheck = false
            b.isCheck = !b.isCheck
        }
        // "all" ends up checked exactly when no other label is; for example, with [all, A, B] and
        // only A checked, tapping A unchecks it and "all" becomes checked again.
        var checked = false
        for (i in 1 until labelGridAdapter.data.size) {
            if (labelGridAdapter.data[i].isCheck) {
                checked = true
            }
        }
        labelGridAdapter.data[0].isCheck = !checked
        // Every row is redrawn, because a single tap can change row 0 as well as the tapped row.
        labelGridAdapter.notifyItemRangeChanged(0, labelGridAdapter.data.size)
    }

    /**
     * 筛选
     */
    private fun setFilterSchool(labList: List<Label>) {
        this.labelsList = labList
        // An empty list, such as one built before labels have loaded, changes nothing else and
        // triggers no reload.
        if (this.labelsList.isNotEmpty()) {
            this.mLabelsString = if (this.labelsList[0].isCheck) {
                ""
            } else {
                labelsList.filter {
                    it.isCheck
                }.map {
                    it.labelName
                }.joinToString(",")
            }
            // With no label filter, filterTv is grey with the second arrow image; otherwise it
            // uses the theme colour and the other arrow.
            if (mLabelsString == "") {
                binding.filterTv.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_999999
                    )
                )

                binding.filterTv.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.hire_arrow_img2,
                    0
                )
            } else {
                binding.filterTv.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        com.jalnevel.module.common.R.color.theme_color2
                    )
                )

                binding.filterTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.hire_arrow_img, 0)
            }
            // autoRefresh leads to onRefresh, which reloads from page 0 with the new
            // mLabelsString.
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        mPageIndex = 0
        getData()
    }

    /**
     * The page is raised before the request is made; getData lowers it again if the response
     * fails.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        mPageIndex++
        getData()
    }

    /**
     * 筛选
     */
    private fun getData() {
        // Every filter field is sent as it stands, and each call observes a newly returned result
        // bound to this activity's lifecycle.
        viewModel.getRecommendTenantList(
            addressCity = mAddressCity,
            addressProvince = mAddressProvince,
            latitude = mCurrentLocation?.latitude,
            longitude = mCurrentLocation?.longitude,
            keywords = mKeywords,
            labelList = mLabelsString,
            order = mOrderType,
            page = mPageIndex
        ).observe(this) {
            // showList updates the list, the loading and retry views, and the refresh layout from
            // the response, appending when isLoadMore is true.
            mAdapter.showList(mContext, mLoadingManager, binding.refreshLayout, it, isLoadMore)
            // For example, if loading page 2 fails, mPageIndex goes back to 1, so the next
            // load-more asks for page 2 again.
            if (isLoadMore && it.code != "0") mPageIndex--
        }
    }

    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        // Only event code 2002, a successful location fix, is handled here.
        if (event is IMessageEvent<*>) {
            val itemEvent = event as IMessageEvent<*>
            when (itemEvent.code) {
                //定位成功
                2002 -> {
                    // The location is stored even without a locate tap, so later requests use its
                    // coordinates.
                    mCurrentLocation = itemEvent.t as MyLocation?
                    if (mUserLocate) {
                        // The label shows the city, or the "locating" text when the city is null.
                        binding.tvLocationName.text = mCurrentLocation?.city ?: getString(R.string.locating)
                        val city = mCurrentLocation?.city
                        // A municipality city becomes the province with an empty city, the same
                        // rule the picker follows.
                        if (municipality.contains(city)) {
                            mAddressCity = ""
                            mAddressProvince = city ?: ""
                        }else{
                            mAddressCity = city ?: ""
                            mAddressProvince = mCurrentLocation?.province ?: ""
                        }
                    }
                    // Reloads page 0, then releases the client so that each locate tap yields a
                    // single fix.
                    onRefresh(binding.refreshLayout)
                    locationManager?.release()
                    locationManager = null
                }
            }
        }
    }

    override fun onDestroy() {
        // Releases any location client still running before the activity is destroyed.
        locationManager?.release()
        locationManager = null
        super.onDestroy()
    }

    /**
     * Toggles the side panel: it opens when the panel is gone and closes otherwise. Any labels
     * passed in are first copied into the grid checks by index, and extra entries are ignored.
     */
    fun changeFilterSchoolView(labels: List<Label>? = null) {
        if (!labels.isNullOrEmpty()) {
            labels.forEachIndexed { index, label ->
                if (index < labelGridAdapter.data.size ) {
                    labelGridAdapter.data[index].isCheck = label.isCheck
                }
            }
        }
        // true means the panel is currently gone, so this call opens it.
        val isHide = binding.filterSchoolLayout.visibility == View.GONE
        if (binding.bgView.visibility == View.GONE) {
            binding.bgView.visible()
            // The number of rows notified is the size of labels, or 0 when none are passed.
            labelGridAdapter.notifyItemRangeChanged(0, labels?.size ?: 0)
        }
        // The background fades from alpha 0 to 1 when opening and from 1 to 0 when closing, over
        // 400 ms.
        val bgAnimator = ObjectAnimator.ofFloat(binding.bgView, "alpha", if (isHide) 0f else 1f, if (isHide) 1f else 0f)
        bgAnimator.duration = 400
        bgAnimator.interpolator = DecelerateInterpolator()
        // When closing, this hides the panel, and the check below makes it visible again, so the
        // panel is visible while either slide plays.
        binding.filterSchoolLayout.visibleOrGone(isHide)
        bgAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // After the closing fade, the background is removed, so it no longer catches taps.
                if (!isHide) {
                    binding.bgView.gone()
                }
            }
        })
        bgAnimator.start()

        if (binding.filterSchoolLayout.visibility == View.GONE) {
            binding.filterSchoolLayout.visible()
        }
        // Opening slides the panel from translationX filterLayoutW (for example 957) to 0, and
        // closing slides it from 0 back to filterLayoutW.
        val translatePropertyValue = if (isHide) filterLayoutW * 1f else 0f
        val translateAnimator = ObjectAnimator.ofFloat(binding.filterSchoolLayout, "translationX", translatePropertyValue,  if (!isHide) filterLayoutW * 1f else 0f)
        translateAnimator.duration = 400
        translateAnimator.interpolator = DecelerateInterpolator()
        translateAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // After the closing slide, the panel is set to gone, so the next call detects it
                // as hidden and opens it.
                if (!isHide) {
                    binding.filterSchoolLayout.gone()
                }
            }
        })
        translateAnimator.start()
    }

}
