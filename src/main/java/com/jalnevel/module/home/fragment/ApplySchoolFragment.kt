/*
 * Shows a paged list of recommended organisations under a collapsing map header, filtered by
 * keyword, region, labels and sort order. Every filter change stores its value in a field and then
 * calls onRefresh(RefreshLayout). That call resets the page to 0 and re-requests both the list and
 * the label options. Load-more advances the page, and the list observer appends instead of
 * replacing. A location fix arrives as a message event: it is stored in mCurrentLocation, centres
 * the map and sets the nearby-count tip, and it rewrites the region filter only after the user
 * tapped the locate icon. The label and sort pop-ups open only once the app bar has fully
 * collapsed, through a single offset listener that each click replaces.
 */
package com.jalnevel.module.home.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.forEachIndexed
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.jalnevel.module.common.bean.MyLocation
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdate
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import com.quaviren.popwindow.PopWindow
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.Label
import com.jalnevel.module.common.bean.SwitchTenantsBean
import com.jalnevel.module.common.bean.TenantBean
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.listToString
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.utils.GsonUtils
import com.jalnevel.module.common.utils.LocationManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.CommonChooseDialog2
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.ApplySchoolAdapter
import com.jalnevel.module.home.databinding.FragmentApplySchoolBinding
import com.jalnevel.module.home.databinding.LabelLayoutBinding
import com.jalnevel.module.home.viewmodel.SchoolViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.bean.MobileRole
import com.jalnevel.module.lib_base.bean.ProvinceJsonBean
import com.jalnevel.module.lib_base.fragment.BaseBindingFileFragment
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MMKVUtils
import com.jalnevel.module.lib_base.utils.MyPicker
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.network.bean.BaseResponseList
import kotlinx.coroutines.launch
import org.json.JSONException
import kotlin.math.abs

/**
 * Implements the refresh/load-more listener itself, so initListener can hand `this` to the refresh
 * layout, which then calls onRefresh and onLoadMore below.
 */
class ApplySchoolFragment : BaseBindingFileFragment<FragmentApplySchoolBinding>(),
    OnRefreshLoadMoreListener {
    /**
     * Last location fix. It stays null until the first location event, so list requests send no
     * coordinates and the detail and ranking routes carry no "location" entry until then.
     */
    private var mCurrentLocation: LatLng? = null
    private lateinit var mAdapterSchool: ApplySchoolAdapter
    /**
     * Zero-based page sent with each list request. Pull refresh resets it, load-more increments
     * it, and a failed load-more steps it back.
     */
    private var mPageIndex = 0
    /**
     * Tells the observer in getTenantData whether the returned records are appended to the adapter
     * or replace its contents.
     */
    private var isLoadMore = false
    private var bmapView: MapView? = null
    private var locationManager: LocationManager? = null
    /**
     * Set only by the locate icon. It makes the next location event overwrite the region filter,
     * and is then cleared so later fixes only move the map.
     */
    private var mUserLocate = false
    /**
     * The one app-bar offset listener added by a label or sort click. It is kept so the next click
     * can remove it first; otherwise listeners would accumulate and each would build its own
     * pop-up.
     */
    private var offsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null
    private var userBean: LoginEntity? = null
    /**
     * Provinces parsed from province.json by initJsonData. options2Items receives one list of city
     * names per province, and options3Items one list of area lists per province.
     */
    var options1Items: List<ProvinceJsonBean> = emptyList()
    val options2Items: MutableList<List<String>> = ArrayList()
    private val options3Items: MutableList<MutableList<List<String>>> = ArrayList()
    /**
     * Once-only guards for the label and sort pop-ups. The offset listener can fire several times
     * at the collapsed offset, and the flag lets only the first of those build the pop-up.
     */
    private var selectLabel1 = false
    private var selectLabel2 = false
    private var labelsList: MutableList<Label> = mutableListOf()
    /**
     * Comma-joined label names sent as the label filter; empty means no label filter.
     */
    private var mLabelsString: String = ""
    private var sortList: MutableList<Label> = mutableListOf()
    /**
     * Label names confirmed in the label pop-up. They are used to pre-select those labels when the
     * pop-up is rebuilt.
     */
    private var currentLabels: MutableList<String> = mutableListOf()
    /**
     * Index into sortList of the confirmed sort: 0 is stars, 1 is distance, and -1 means none.
     */
    private var currentSortIndex: Int = -1
    private var mKeyword: String = ""
    /**
     * Region filter. Both are empty for "no limit", and for a municipality only the province holds
     * the name.
     */
    var mAddressCity: String = ""
    var mAddressProvince: String = ""
    /**
     * Sort key sent to the server: "avg_stars", "distance" or empty.
     */
    private var mOrderType: String = ""
    private var currentTenantType = 0
    private var filterPopupWindow: PopWindow? = null
    /**
     * Names from a string-array resource. A picked or located region matching one of them is
     * stored as a province with no city.
     */
    lateinit var municipality: Array<String>
    /**
     * Picker start positions, recomputed in initJsonData from the current region filter.
     */
    private var oldSelectPosition1: Int = 0
    private var oldSelectPosition2: Int = 0

    /**
     * Created on first use and scoped to this fragment, so every request below shares one view
     * model.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(SchoolViewModel::class.java)
    }
    /**
     * Runs the setup once the base class reports the state as created.
     */
    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    /**
     * The order matters. The map view must be attached before initView hides its zoom controls.
     * sortList is built as stars then distance, which fixes the 0/1 meaning of currentSortIndex.
     * municipality must be loaded before any picker or location event reads it. Last, a first
     * refresh loads page 0.
     */
    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        userBean = AccountUtil.getUser()
        addMapView()
        binding.coordinatorLayout.isNestedScrollingEnabled = true
        sortList = mutableListOf(Label(labelName = getString(com.jalnevel.module.common.R.string.sort_star)),
            Label(labelName = getString(com.jalnevel.module.common.R.string.sort_distance)))
        municipality = requireContext().resources.getStringArray(com.jalnevel.module.common.R.array.municipality)
        initView()
        initRecycler()
        onRefresh(binding.refreshLayout)
    }
    private fun initView() {
        // bmapView is still null when addMapView skipped it for lack of privacy consent, and the
        // call is then skipped.
        bmapView?.showZoomControls(false)
        binding.tvLocationName.text = getString(com.jalnevel.module.common.R.string.title_no_limit)
        binding.tvMapTip.text = getString(R.string.check_nearby_org)
    }

    /**
     * Sets both spacer views to the status-bar height reported by DensityUtil.
     */
    private fun initStatusView() {
        var layoutParams: ViewGroup.LayoutParams = binding.statusView.layoutParams
        layoutParams.height = DensityUtil.getStatusHeighByDensity(requireContext())
        binding.statusView.layoutParams = layoutParams

        layoutParams = binding.statusView2.layoutParams
        layoutParams.height = DensityUtil.getStatusHeighByDensity(requireContext())
        binding.statusView2.layoutParams = layoutParams
    }


    /**
     * Re-requests the list with the current paging state and reloads the label options. Callers
     * set mPageIndex and isLoadMore first.
     */
    private fun onRefresh(){
        getTenantData()
        getLabelList()
    }

    override fun onResume() {
        super.onResume()
        bmapView?.onResume()
    }
    /**
     * Used by pull-to-refresh and by every filter change. It returns to page 0 in replace mode, so
     * the new filter never mixes with old pages.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        mPageIndex = 0
        onRefresh()
    }

    /**
     * The page is advanced before the request. If it fails, getTenantData steps it back: page 1
     * loaded, load-more asks 2, failure resets to 1, and the next load-more asks 2 again.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        mPageIndex += 1
        onRefresh()
    }

    private fun initRecycler() {
        binding.privateRecycler.layoutManager = LinearLayoutManager(requireContext())
        //绑定adapter
        mAdapterSchool = ApplySchoolAdapter(requireContext())
        binding.privateRecycler.adapter = mAdapterSchool
        // Opens the detail screen with the item's id (empty if null), type 0, clientType 0, and
        // the current location when one is known.
        mAdapterSchool.setOnItemClickListener { adapter, view, i ->
            val data = adapter.data[i] as TenantBean
            val map: MutableMap<String, Any> = HashMap()
            map["id"] = data.id ?: ""
            map["type"] = 0
            map["clientType"] = 0
            mCurrentLocation?.let {
                map["location"] = it
            }
            Routes.startActivity(requireActivity(), "/module_home/activity/SchoolDetailActivity", map)
        }
        // Registers the phone view so that taps on it reach the child-click listener below.
        mAdapterSchool.addChildClickViewIds(R.id.phone)
        mAdapterSchool.setOnItemChildClickListener { adapter, view, i ->
            val data = mAdapterSchool.data[i]

            if (view.id == R.id.phone){
                // No contacts shows a toast. Exactly one contact dials it directly, and several
                // contacts open a chooser whose chosen index picks the number. ACTION_DIAL only
                // opens the dialer with the number filled in, so no call permission is needed.
                if (data.contactList.isNullOrEmpty()){
                    ToastUtil.showToast(getString(R.string.phone_is_not_set))
                }else{
                    if (data.contactList?.size == 1){
                        //直接拨打电话
                        val uri = Uri.parse("tel:" + data.contactList!![0].mobilePhone)
                        val intent = Intent(Intent.ACTION_DIAL, uri)
                        startActivity(intent)
                    }else if ((data.contactList?.size ?: 0) > 1){
                        //弹出列表选择
                        CommonChooseDialog2.show(
                            requireActivity().supportFragmentManager,
                            getString(R.string.title_mobile_phone),
                            data.contactList?.map { it.mobilePhone } as ArrayList<String>,
                            0
                        ) { which, item ->
                            //直接拨打电话
                            val uri = Uri.parse("tel:" + data.contactList!![which].mobilePhone)
                            val intent = Intent(Intent.ACTION_DIAL, uri)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.layoutSchoolRanking.setOnClickListener(this)
        binding.layoutCoachRanking.setOnClickListener(this)
        binding.layoutFindOrg.setOnClickListener(this)
        binding.tvMapTip.setOnClickListener(this)
        binding.labelLayout.setOnClickListener(this)
        binding.sortLayout.setOnClickListener(this)
        binding.tvLocationName.setOnClickListener(this)
        binding.ivLocate.setOnClickListener(this)
        // Fires on every text change. Blank input counts as no keyword, and each change restarts
        // from page 0.
        binding.searchEt.afterTextChange {
            mKeyword = if (it.isBlank()) "" else it
            onRefresh(refreshLayout = binding.refreshLayout)
        }

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Label filter. The bar is collapsed first, and the pop-up is built inside the offset
        // listener, so it drops down only after the collapse has finished.
        if (v == binding.labelLayout){
            binding.appBarLayout.setExpanded(false)
            selectLabel1 = false
            // Removes whichever listener the previous label or sort click left behind before
            // adding the new one.
            offsetChangedListener?.let { binding.appBarLayout.removeOnOffsetChangedListener(it) }
            binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
                if (layout != null && abs(verticalOffset) == layout.totalScrollRange){
                    if (!selectLabel1){
                        selectLabel1 = true
                        // This local binding belongs to the pop-up layout and shadows the
                        // fragment's binding, which is why the handlers below write `this.binding`
                        // for the fragment's views.
                        val binding = LabelLayoutBinding.inflate(layoutInflater)
                        labelsList.forEachIndexed { index, label ->
                            val pair = myTextView(label)
                            val textView = pair.first
                            val viewGroup = pair.second
                            binding.myLayout.addView(viewGroup)

                            // Pre-selects a label by matching its name against the previously
                            // confirmed names. The selection lives in the view tag.
                            val select = currentLabels.any { it == label.labelName }
                            textView.tag = select
                            textView.setBackgroundResource(if (select) R.drawable.shape_coach_files_select else R.drawable.shape_coach_files_unselect)
                            // Toggling only changes the tag and the background. Nothing reaches
                            // currentLabels until confirm, so closing the pop-up keeps the old
                            // filter.
                            textView.setOnClickListener {
                                val select = !((it.tag as Boolean?) ?: false)

                                it.tag = select
                                it.setBackgroundResource(if (select) R.drawable.shape_coach_files_select else R.drawable.shape_coach_files_unselect)
                            }
                        }
                        // Reset clears every label choice, restores the grey placeholder and
                        // refreshes.
                        binding.resetTv.setOnClickListener {
                            filterPopupWindow?.dismiss()
                            currentLabels.clear()
                            mLabelsString = ""
                            this.binding.tvLabel.text = getString(R.string.title_label2)
                            this.binding.tvLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_A0A0A0))
                            onRefresh(refreshLayout = this.binding.refreshLayout)
                        }
                        binding.confirmTv.setOnClickListener {
                            filterPopupWindow?.dismiss()
                            currentLabels.clear()
                            // Rebuilds currentLabels in display order from the tag of the text
                            // view, which is the first child of each wrapper that myTextView
                            // creates.
                            binding.myLayout.forEachIndexed { pos, child ->
                                (child as LinearLayout).getChildAt(0).let {
                                    val tv  = it as TextView
                                    if (tv.tag as Boolean){
                                        currentLabels.add(tv.text.toString())
                                    }
                                }
                            }
                            // Two or more labels are joined with commas, so ["A","B"] gives "A,B".
                            // A single label goes through listToString, and none restores the
                            // placeholder.
                            if (currentLabels.size > 1){
                                mLabelsString = currentLabels.joinToString(",")
                                this.binding.tvLabel.text = mLabelsString
                                this.binding.tvLabel.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_333))
                            }else if (currentLabels.size == 1){
                                mLabelsString = currentLabels.listToString()
                                this.binding.tvLabel.text = mLabelsString
                                this.binding.tvLabel.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_333))
                            }else {
                                mLabelsString = ""
                                this.binding.tvLabel.text = getString(R.string.title_label2)
                                this.binding.tvLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_A0A0A0))
                            }
                            onRefresh(refreshLayout = this.binding.refreshLayout)
                        }
                        // A new pop-up is built only when none is showing. It is stored so that
                        // reset and confirm can dismiss it.
                        if ((filterPopupWindow == null) || !filterPopupWindow!!.isShowing) {
                            filterPopupWindow = PopWindow.Builder(requireActivity()) // 指定属主 activity.
                                .setStyle(PopWindow.PopWindowStyle.PopDown) // 指定 popupwindow 的样式.
                                .setMaxHeight(
                                    (DensityUtil.getDisplayHeight2(requireContext()) / 2F).toInt()
                                ).addContentView(binding.root)
                                .show(v)
                        }
                    }
                }
            }.also { offsetChangedListener = it })
        }else if (v == binding.sortLayout){
            binding.appBarLayout.setExpanded(false)
            selectLabel2 = false
            offsetChangedListener?.let { binding.appBarLayout.removeOnOffsetChangedListener(it) }
            binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
                if (layout != null && -verticalOffset == layout.totalScrollRange){
                    if (!selectLabel2){
                        selectLabel2 = true
                        val binding = LabelLayoutBinding.inflate(layoutInflater)
                        sortList.forEachIndexed { index, label ->
                            val pair = myTextView(label)
                            val textView = pair.first
                            val viewGroup = pair.second
                            binding.myLayout.addView(viewGroup)

                            // Pre-selects the previously confirmed sort position, so nothing is
                            // selected while currentSortIndex is -1.
                            val select = index == currentSortIndex
                            textView.tag = select
                            textView.setBackgroundResource(if (select) R.drawable.shape_coach_files_select else R.drawable.shape_coach_files_unselect)
                            // Single choice: every tagged item is cleared, then the tapped one is
                            // marked. Only reset can return to no sort.
                            textView.setOnClickListener {
                                // 单选：先取消其他选中项
                                binding.myLayout.forEachIndexed { pos, child ->
                                    (child as LinearLayout).getChildAt(0).let {
                                        val tv  = it as TextView
                                        if (tv.tag as Boolean){
                                            tv.tag = false
                                            tv.setBackgroundResource(R.drawable.shape_coach_files_unselect)
                                        }
                                    }
                                }
                                it.tag = true
                                it.setBackgroundResource(R.drawable.shape_coach_files_select)
                            }
                        }
                        binding.resetTv.setOnClickListener {
                            filterPopupWindow?.dismiss()
                            // Reset returns to no sort: index -1 and an empty order key.
                            currentSortIndex = -1
                            mOrderType = ""
                            this.binding.tvSort.text = getString(R.string.title_sort_way)
                            this.binding.tvSort.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_A0A0A0))
                            onRefresh(refreshLayout = this.binding.refreshLayout)
                        }
                        // Sets currentSortIndex to the position of the tagged item. The `when`
                        // runs after each child, so the values left after the last child match the
                        // final index. For example, tapping distance gives index 1, "distance" and
                        // the distance label. With nothing tagged and the index at -1, the order
                        // key becomes empty.
                        binding.confirmTv.setOnClickListener {
                            filterPopupWindow?.dismiss()
                            binding.myLayout.forEachIndexed { pos, child ->
                                (child as LinearLayout).getChildAt(0).let {
                                    val tv  = it as TextView
                                    if (tv.tag as Boolean){

                                        currentSortIndex = pos
                                    }
                                    when(currentSortIndex){
                                        0 -> {
                                            mOrderType = "avg_stars"
                                            this.binding.tvSort.text = getString(com.jalnevel.module.common.R.string.sort_star)
                                            this.binding.tvSort.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_333))
                                        }
                                        1 -> {
                                            mOrderType = "distance"
                                            this.binding.tvSort.text = getString(com.jalnevel.module.common.R.string.sort_distance)
                                            this.binding.tvSort.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_333))
                                        }
                                        else -> mOrderType = ""
                                    }

                                }
                            }
                            onRefresh(refreshLayout = this.binding.refreshLayout)
                        }
                        // The sort pop-up has no height cap and is shown without the circle
                        // background.
                        if ((filterPopupWindow == null) || !filterPopupWindow!!.isShowing) {
                            filterPopupWindow = PopWindow.Builder(requireActivity()) // 指定属主 activity.
                                .setStyle(PopWindow.PopWindowStyle.PopDown) // 指定 popupwindow 的样式.
                                .setIsShowCircleBackground(false) // 是否显示圆环背景.
                                .addContentView(binding.root)
                                .show(v)
                        }
                    }
                }
            }.also { offsetChangedListener = it })
        }else if (v == binding.layoutSchoolRanking){ //学校排行
            // The school ranking screen receives the current location only when a fix is known.
            val map: MutableMap<String, Any> = HashMap()
            mCurrentLocation?.let {
                map["location"] = it
            }
            Routes.startActivity(requireActivity(), "/module_home/activity/SchoolRankActivity",map)
        }else if (v == binding.layoutCoachRanking){ //教练排行
            Routes.startActivity(requireActivity(), "/module_home/activity/CoachRankActivity")
        }else if (v == binding.layoutFindOrg){
            Routes.startActivity(requireActivity(), "/module_home/activity/FindOrgActivity")
        }else if (v == binding.tvMapTip){  //查看附近机构

            // Opens the nearby screen only from the callback that requestPermissions receives for
            // fine location.
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),com.jalnevel.module.lib_base.R.string.get_location_per_title, com.jalnevel.module.lib_base.R.string.get_location_per_des1, {
                Routes.startActivity(requireActivity(),"/module_home/activity/NearbySchoolActivity")
            })
        }else if (v == binding.ivLocate){
            (context as BaseBindingActivity<*>).requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                ),
                com.jalnevel.module.lib_base.R.string.get_location_per_title,
                com.jalnevel.module.lib_base.R.string.get_location_per_des2,
                {
                    ToastUtil.showToast(getString(R.string.locating))
                    // The flag is set before the client starts, so the coming fix is treated as
                    // user-requested. Any earlier client is released first, so only one runs at a
                    // time.
                    mUserLocate = true
                    locationManager?.release()
                    locationManager = LocationManager()
                    locationManager?.initClient(requireContext())
                    locationManager?.start()
            })
        }else if (v == binding.tvLocationName){
            // Rebuilds the region data from province.json before each picker display, so the start
            // positions reflect the current filter.
            lifecycleScope.launch {
                initJsonData()
                MyPicker.showOptions(
                    requireContext(),
                    options1Items,
                    options2Items,
                    oldSelectPosition1,oldSelectPosition2,
                    object : MyPicker.PickerOptionsListener {
                        override fun onSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                            // Both texts fall back to empty when the lists are empty, which avoids
                            // indexing an empty list.
                            val tx1 = if (options1Items.isNotEmpty()) options1Items[options1].pickerViewText else ""
                            val tx2 = if (options2Items.isNotEmpty() && options2Items[options1].isNotEmpty()) options2Items[options1][options2] else ""
                            // Three outcomes. "No limit" clears both fields. A municipality is
                            // stored as the province with an empty city and is shown by name. Any
                            // other pick shows the city and stores both the city and its province.
                            if (tx1 == requireContext().getString(com.jalnevel.module.common.R.string.title_no_limit)){
                                binding.tvLocationName.text = requireContext().getString(com.jalnevel.module.common.R.string.title_no_limit)
                                mAddressCity = ""
                                mAddressProvince = ""
                            }else{
                                if(municipality.contains(tx1)){ //直辖市
                                    binding.tvLocationName.text = tx1
                                    mAddressCity = ""
                                    mAddressProvince = tx1
                                }else {
                                    binding.tvLocationName.text = tx2
                                    mAddressCity = tx2
                                    mAddressProvince = tx1
                                }

                            }
                            onRefresh(refreshLayout = binding.refreshLayout)
                        }
                    }
                )
            }
        }
    }
    /**
     * Parses province.json into options1Items and sets oldSelectPosition1 to the province matching
     * mAddressProvince, or to 0 when there is none. For example, an empty filter starts the picker
     * at the first province.
     */
    private fun initJsonData() {
            options1Items = GsonUtils.toList(
                MyPicker.getJson(
                    requireContext(),
                    "province.json"
                ), object : TypeToken<List<ProvinceJsonBean>>() {})

            oldSelectPosition1 = options1Items.indexOfFirst { it.name == mAddressProvince }.let {
                if (it == -1) 0 else it
            }

        // For each province, builds the list of its city names and the list of each city's areas.
        // Both lists are then appended to the option lists.
        for (i1 in options1Items.indices){
            val cityList: ArrayList<String> = ArrayList()
            val province_AreaList: ArrayList<List<String>> = ArrayList()
            for (i2 in options1Items[i1].cityList.indices) {
                cityList.add(options1Items[i1].cityList[i2].name)

                val city_AreaList: ArrayList<String> = ArrayList()
                city_AreaList.addAll(options1Items[i1].cityList[i2].area)
                province_AreaList.add(city_AreaList)

                // Only inside the province chosen above does the city position come from
                // mAddressCity, again falling back to 0. For example, a matching city at index 2
                // gives 2.
                if (i1 == oldSelectPosition1) oldSelectPosition2 = options1Items[i1].cityList.indexOfFirst { it.name == mAddressCity }.let {
                    if (it == -1) 0 else it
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

    /**
     * Returns a padded text view together with the LinearLayout wrapping it. The wrapper carries
     * the margins, and the confirm handlers rely on the text view being the wrapper's first child.
     * The dp values become pixels through toPx.
     */
    private fun myTextView(item: Label): Pair<TextView, LinearLayout> {
        val textView = TextView(requireContext()).apply {
            text = item.labelName?:""
            setPadding(20.toPx().toInt(), 6.toPx().toInt(), 20.toPx().toInt(), 6.toPx().toInt())
        }



        val viewGroup = LinearLayout(requireContext()).apply {
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(
                7.toPx().toInt(),
                3.toPx().toInt(), 7.toPx().toInt(), 3.toPx().toInt())
            addView(textView, params)
        }

        return Pair(textView, viewGroup)
    }

    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            when (event.code) {
                // 定位结果
                2002 -> {
                    // Location result. A missing MyLocation gives a coordinate of 0.0, 0.0, so
                    // mCurrentLocation is never left null by this branch.
                    val bdLocation = event.t as MyLocation?
                    mCurrentLocation = LatLng(
                        bdLocation?.latitude ?: 0.0,
                        bdLocation?.longitude ?: 0.0
                    )
                    // Only a locate-icon request changes the region filter. It uses the same
                    // municipality rule as the picker, and a null city leaves both fields empty
                    // while the label shows the locating text.
                    if (mUserLocate) {
                        val city = bdLocation?.city
                        binding.tvLocationName.text = city ?: getString(R.string.locating)
                        if(municipality.contains(city)){ //直辖市
                            mAddressCity = ""
                            mAddressProvince = city?:""
                        }else {
                            mAddressCity = city?:""
                            mAddressProvince = bdLocation?.province?:""
                        }
                        onRefresh(refreshLayout = binding.refreshLayout)
                        mUserLocate = false
                    }
                    // Counts nearby organisations, centres the map at zoom 13, and shows the
                    // my-location point. The client is then released, so each start yields one
                    // handled fix.
                    checkNearSchool(mCurrentLocation!!)
                    val mapStatus = MapStatus.Builder()
                        .target(
                            mCurrentLocation
                        ).zoom(13.0f).build()
                    val mapUpdate: MapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus)
                    //开始设置地图状态
                    bmapView?.map?.setMapStatus(mapUpdate)
                    //显示我的位置
                    bmapView?.map?.isMyLocationEnabled = true
                    //描述自己的一个位置
                    val myLocation = MyLocationData.Builder()
                        .latitude(bdLocation?.latitude ?: 0.0)
                        .longitude(bdLocation?.longitude ?: 0.0)
                        .build()
                    //设置当前定位结果
                    bmapView?.map?.setMyLocationData(myLocation)
                    locationManager?.release() // 释放定位SDK
                }
                // Attaches the map if consent now allows it; addMapView does nothing when one is
                // already attached. Location permission is requested unless
                // "request_permission_flag" is stored. The first callback starts a client, and the
                // second stores the flag so this event stops asking.
                HomeModuleConfig.LOAD_SWITCH_FLAG -> {
                    addMapView()
                    if (MMKVUtils.decodeBoolean("request_permission_flag") != true){
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                            ),
                            com.jalnevel.module.lib_base.R.string.get_location_per_title,
                            com.jalnevel.module.lib_base.R.string.get_location_per_des1,
                            {
                                locationManager = LocationManager()
                                locationManager?.initClient(requireContext())
                                locationManager?.start()
                            },
                            {
                                MMKVUtils.encode("request_permission_flag",true)
                            }
                        )
                    }

                    //获取承接的机构数据
                    onRefresh()
                }
                CommonModuleConfig.NOTICE_UPDATE_FLAG -> {
                    // Auto-refresh runs only when the payload is the Int 0 and the message is
                    // empty.
                    if (event.t as Int == 0 && event.msg == ""){
                        binding.refreshLayout.autoRefresh()
                    }
                }
                HomeModuleConfig.UPDATE_USER_INFO_SUCCESS_FLAG -> {
                    // Keeps the cached user in step after a profile update, for updateUserInfo to
                    // modify.
                    userBean = event.t as LoginEntity
                }
            }
        }
    }

    private fun addMapView() {
        // Adds the map view only after privacy consent and only once, because a non-empty
        // mapLayout means a map is already present.
        if (SDKInitializer.getAgreePrivacy() &&  binding.mapLayout.childCount == 0){
            bmapView = MapView(requireContext())
            binding.mapLayout.addView(bmapView!!,LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }


    /**
     * 获取推荐的机构列表
     */
    fun getTenantData(){
        // Sends every current filter. Latitude and longitude are null until the first fix.
        viewModel.getRecommendTenantList(mAddressCity,mAddressProvince,mCurrentLocation?.latitude,mCurrentLocation?.longitude,mKeyword,mLabelsString,mOrderType,page = mPageIndex)
            .observe(this) {
                // Stops both indicators whatever the result, so neither spinner stays visible
                // after a failure.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                if(it.code == "0"){
                    val data = it.data as BaseResponseList<TenantBean>
                    // The response decides whether load-more stays available.
                    binding.refreshLayout.setEnableLoadMore(data.loadMoreEnable())
                    // Records on load-more are appended, and records on refresh replace the list.
                    // An empty refresh clears the list and shows the empty view. An empty
                    // load-more changes nothing.
                    if(data.records.isNotEmpty()){//有数据
                        if (isLoadMore){
                            mAdapterSchool.addData(data.records)
                        }else{
                            mAdapterSchool.setNewInstance(data.records)
                        }

                    }else if (!isLoadMore){//没数据
                        // An empty first page clears what is shown before the empty view is set.
                        if (mAdapterSchool.data.isNotEmpty()){
                            // setNewInstance replaces the adapter's contents with an empty list
                            // before the empty view is set.
                            mAdapterSchool.setNewInstance(mutableListOf())
                        }
                        mAdapterSchool.setEmptyView(ViewUtils.emptyDataView(requireContext()))
                    }
                }else{
                    ToastUtil.showToast(
                        requireContext(),
                        it.msg ?: ""
                    )
                    // Steps the page back, so retrying load-more asks for the same page again.
                    if (isLoadMore) mPageIndex--
                    mAdapterSchool.setEmptyView(ViewUtils.serverErrorView(requireContext()) {
                        getTenantData()
                    })
                }
            }
    }
    private fun getLabelList(){
        viewModel.getLabelList().observe(this) { result ->
            if (result.code == "0"){
                // The list is replaced only on success, so a failed request keeps the previous
                // labels. The label pop-up reads this list when it is built.
                labelsList.clear()
                result.data?.forEach { label->
                    val labels = Label(labelName = label)
                    labelsList.add(labels)
                }
            }
        }
    }


    private fun checkNearSchool(point: LatLng) {
        // This request is separate from the displayed list: page 0 with up to 50 records, by
        // coordinates only, with no region, keyword, label or order filter.
        viewModel.getRecommendTenantList(latitude = point.latitude, longitude = point.longitude, page = 0, pageSize = 50)
            .observe(this) {
                if(it.code == "0"){
                    val data = it.data as BaseResponseList<TenantBean>
                    if(data.records.isNotEmpty()){//有数据
                        // Keeps records with a distance of at most 10000, the 10 km limit. For
                        // example, if 7 of the 50 records qualify, the tip shows 7. An empty
                        // result restores the default tip.
                        val tenants = data.records.filter {
                            //只取10公里的机构
                            it.distance <= 10000
                        }
                        if (tenants.isEmpty()) binding.tvMapTip.text = getString(R.string.check_nearby_org)
                        else binding.tvMapTip.text = getString(R.string.around_couple_org_to_check,tenants.size)
                    }else{//没数据
                        binding.tvMapTip.text = getString(R.string.check_nearby_org)
                    }
                }else{
                    ToastUtil.showToast(
                        requireContext(),
                        it.msg ?: ""
                    )
                }
            }
    }
    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the map view together with the fragment, matching the onResume call.
        bmapView?.onPause()

    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases any running location client and destroys the map view when the fragment is
        // destroyed.
        locationManager?.release()
        bmapView?.onDestroy()
    }


    /**
     * 修改用户信息、上传本地缓存
     */
    private fun updateUserInfo(switchTenantsBean: SwitchTenantsBean?): LoginEntity? {
        // Creates the missing nested user objects before writing the switched tenant's role, id,
        // name, logo, type and coach id. The location comes from the option whose id equals the
        // current tenant id. The user is then saved through AccountUtil and returned. If userBean
        // is null, each step is skipped and saveUser receives null.
        if (userBean?.basicUserBrief == null) userBean?.basicUserBrief = BasicUserBrief()
        if (userBean?.basicUserBrief?.mobileRole == null) userBean?.basicUserBrief?.mobileRole = MobileRole()
        userBean?.basicUserBrief?.mobileRole?.currentRole = switchTenantsBean?.currentRole
        userBean?.basicUserBrief?.currentTenantId = switchTenantsBean?.currentTenantId
        val mTenantsList = switchTenantsBean?.optionVos ?: ArrayList()
        // Stops at the first option whose id matches. If none matches, tenantLocation keeps its
        // old value.
        for (bean in mTenantsList){
            if (bean.id == switchTenantsBean?.currentTenantId){
                userBean?.basicUserBrief?.tenantLocation = bean.location
                break
            }
        }
        userBean?.basicUserBrief?.tenantName = switchTenantsBean?.currentTenantName
        userBean?.basicUserBrief?.tenantLogo = switchTenantsBean?.currentTenantLogo
        currentTenantType = switchTenantsBean?.currentTenantType ?: 0
        userBean?.basicUserBrief?.tenantType = currentTenantType
        userBean?.basicUserBrief?.mobileRole?.coachId = switchTenantsBean?.coachId
        userBean?.roleSetString = MyTextUtil.listToString(switchTenantsBean?.roleSet ?: ArrayList())
        //本地数据更新
        AccountUtil.saveUser(userBean)
        return userBean
    }
}
