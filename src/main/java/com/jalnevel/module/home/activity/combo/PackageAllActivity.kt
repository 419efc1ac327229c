/*
 * Shows a paged, searchable list of packages, filtered by a package-type strip and, when the
 * platform extra is 1, by a province and city picked from a picker or taken from a device location
 * fix. Every filter change (type click, text edit, search tap, picker choice, location event)
 * resets the page to 0 and calls getData, which picks one of two view-model queries and feeds the
 * result into PackageAdapter2. Load-more increments mPageIndex and appends rows, and a failed
 * load-more steps the index back. Location fixes arrive through onMessageEvent, and mUserLocate
 * decides whether a fix also rewrites the shown place name and address filters.
 */
package com.jalnevel.module.home.activity.combo

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.EnumPackageType
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.MyLocation
import com.jalnevel.module.common.bean.PackageEntity
import com.jalnevel.module.common.bean.PackageTypeWrapper
import com.jalnevel.module.common.bean.SelectOptionChildEntity
import com.jalnevel.module.common.bean.SelectOptionParentEntity
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.GsonUtils
import com.jalnevel.module.common.utils.LocationManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.MultiOptionSelectLayout
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.PackageAdapter2
import com.jalnevel.module.home.adapter.PackageTypeAdapter
import com.jalnevel.module.home.databinding.ActivityPackageAllBinding
import com.jalnevel.module.home.viewmodel.PackageViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.ProvinceJsonBean
import com.jalnevel.module.lib_base.utils.MyPicker
import com.jalnevel.module.network.bean.BaseResponseList
import kotlinx.coroutines.launch

class PackageAllActivity : BaseBindingActivity<ActivityPackageAllBinding>(), OnRefreshLoadMoreListener{

    companion object{
        const val SELECT_TYPE = "selectType"
        const val PLATFORM = "platform"
        const val KEYWORDS = "keywords"

        /**
         * Starts this screen with its three extras; with the defaults the list uses platform 0
         * (getPackageList with platform 0), select type 0 (type strip opens on its first entry)
         * and no keyword.
         */
        fun toActivity(
            activity: Context,
            platform: Int = 0,
            selectType: Int = 0,
            keyword: String? = null
        ) {
            val intent = Intent(activity, PackageAllActivity::class.java).apply {
                putExtra(PLATFORM, platform)
                putExtra(SELECT_TYPE, selectType)
                putExtra(KEYWORDS, keyword)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Read lazily from the launching intent, so the value is fixed for the activity's life; 0 when
     * the extra is missing.
     */
    private val mSelectType by lazy {
        intent.getIntExtra(SELECT_TYPE, 0)
    }

    /**
     * Platform 1 switches on the location views and the client-list query; -1 makes getPackageList
     * receive null as its platform; any other value is passed through as is.
     */
    private val mPlatform by lazy {
        intent.getIntExtra(PLATFORM, 0)
    }

    private val viewModel: PackageViewModel by lazy {
        ViewModelProvider(this).get(PackageViewModel::class.java)
    }

    private lateinit var mAdapter: PackageAdapter2
    private var isLoadMore = false
    /**
     * Zero-based page requested by getData; reset to 0 by every refresh and by type clicks, raised
     * by onLoadMore.
     */
    private var mPageIndex = 0

    /**
     * Package type filter sent to both queries; null when the clicked type has no matching
     * non-blank code.
     */
    private var mComboItemType :Int? = null
    private var mBusinessId :String? = null
    private var mStartAmount :Int? = null
    private var mEndAmount :Int? = null
    private var mKeywords :String? = null

    /**
     * Set only when the user taps the locate icon, so the next location event rewrites the place
     * label and address filters; background fixes only trigger a refresh.
     */
    private var mUserLocate = false

    private var mDataList: MutableList<PackageEntity> = mutableListOf()

    private var currentType = 0

    private var mCurrentLocation: MyLocation? = null
    private lateinit var mTypeAdapter1: PackageTypeAdapter

    private var mSelectOption = -1
    /**
     * Position of the currently checked type chip; must match the chip marked checked when the
     * list is installed (0 by default, 2 for the cargo case).
     */
    private var oldType1Index = 0
    private var locationManager: LocationManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.title_all_package, true)
        getData()
    }

    override fun onDestroy() {
        // Stops any running location client before the activity is torn down.
        locationManager?.release()
        super.onDestroy()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // A keyword passed at launch is put in the search box, with the cursor moved to its end,
        // and used in the first query.
        mKeywords = intent.getStringExtra(KEYWORDS)
        if (!mKeywords.isNullOrBlank()) {
            binding.includeSearchLayout.editText.setText(mKeywords)
            binding.includeSearchLayout.editText.setSelection(binding.includeSearchLayout.editText.text?.length ?: 0)
        }
        binding.includeSearchLayout.editText.hint = getString(com.jalnevel.module.common.R.string.input_package_name_to_search)

        // Location icon and place label exist only for platform 1, matching getData, which sends
        // province and city only on that path.
        binding.ivLocate.visibleOrGone(mPlatform == 1)
        binding.tvLocationName.visibleOrGone(mPlatform == 1)

        // Must run before the cargo block below, because that block uses mTypeAdapter1, which
        // initRecycler creates.
        initRecycler()

        //1.初始化筛选功能
        val type1List = mutableListOf<SelectOptionChildEntity>()
        val type2List = mutableListOf<SelectOptionChildEntity>()
        // Builds 11 entries per option column: index 0 is the "no limit" choice with an empty id,
        // and 1 to 10 get ids "1".."10" with the number added to the column title, for example id
        // "3" with title plus 3.
        for (i in 0..10) {
            if (i == 0) {
                type1List.add(SelectOptionChildEntity("", getString(com.jalnevel.module.common.R.string.title_no_limit)))
                type2List.add(SelectOptionChildEntity("", getString(com.jalnevel.module.common.R.string.title_no_limit)))
            } else {
                type1List.add(SelectOptionChildEntity("$i", getString(R.string.title_license_type) + i))
                type2List.add(SelectOptionChildEntity("$i", getString(R.string.title_price_section) + i))
            }
        }
        val optionParentList = mutableListOf<SelectOptionParentEntity>(
            SelectOptionParentEntity(getString(R.string.title_license_type), ""),
            SelectOptionParentEntity(getString(R.string.title_price_section), ""),
        )
        val type = mutableListOf<List<SelectOptionChildEntity>>(type1List, type2List)
        binding.layoutOption.setData(
            optionParentList,
            type,
            false,
            "",
            "",
            object : MultiOptionSelectLayout.Callback {
                override fun onSelectDate(date: String?) {

                }

                override fun onSelectItem(
                    optionParentIndex: Int,
                    optionItemIndex: Int,
                    optionItemId: String?,
                ) {
                }
            }
        )

        // The option selector is filled but hidden, and its callbacks do nothing, so only the type
        // strip filters the list.
        binding.layoutOption.gone()

        binding.refreshLayout.setOnRefreshLoadMoreListener(this)

        //初始化全部套餐
        if (mSelectType == EnumPackageType.CARGO.code.toInt()) {//货源广场套餐
            mComboItemType = EnumPackageType.CARGO.code.toInt()
            val mTypeList1 = EnumPackageType.values()
                .map { packageType -> PackageTypeWrapper(packageType) }.toMutableList()
            mTypeList1.get(2).setCheck(true)
            oldType1Index = 2
            mTypeAdapter1.setNewInstance(mTypeList1)
        }

        // Names treated as province-level cities: for these the province name is shown and sent,
        // and the city filter is left empty.
        municipality = resources.getStringArray(com.jalnevel.module.common.R.array.municipality)
    }

    private fun initRecycler(){
        // The two booleans are true only for platform 0 and platform 1 respectively; for -1 both
        // are false.
        mAdapter = PackageAdapter2(mContext, PackageAdapter2.TYPE_ALL, mPlatform == 0, mPlatform == 1)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, view, position ->
            //套餐详情
            (adapter.data[position] as PackageEntity).apply {
                // Opens the detail screen with the clicked package's id and client type.
                PackageDetailActivityV2.toActivity(
                    this@PackageAllActivity,
                    id,
                    clientType,
                    PackageDetailActivityV2.TYPE_ALL
                )
            }
        }

        mTypeAdapter1 = PackageTypeAdapter(mContext)
        binding.typeRecycler1.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.typeRecycler1.adapter = mTypeAdapter1

        mTypeAdapter1.setOnItemClickListener { adapter, view, position ->
            (adapter.data[position] as PackageTypeWrapper).apply {
                // Maps the chip back to an enum constant by comparing resolved description text,
                // not identity, and keeps only constants with a non-blank code; the first match's
                // code becomes the filter.
                mComboItemType = EnumPackageType.values().firstOrNull {
                    getString(packageType.desc) == getString(it.desc) && !it.code.isNullOrBlank()
                }?.code?.toInt()

                isLoadMore = false
                mPageIndex = 0
                // Data reloads even when the already-checked chip is clicked again; only the check
                // marks are skipped in that case.
                getData()

                // Checks the new chip, unchecks the previous one and redraws both rows, so exactly
                // one chip stays checked.
                if (position < mTypeAdapter1.data.size && oldType1Index != position) {
                    setCheck(true)
                    mTypeAdapter1.notifyItemChanged(position)

                    if (oldType1Index != -1) {
                        val oldPackageTypeWrapper = mTypeAdapter1.data[oldType1Index]
                        oldPackageTypeWrapper.setCheck(false)
                        mTypeAdapter1.notifyItemChanged(oldType1Index)
                    }
                    oldType1Index = position
                }
            }
        }
        val mTypeList1 = EnumPackageType.values()
            .map { packageType -> PackageTypeWrapper(packageType) }.toMutableList()
        // Default selection is the first type, which matches oldType1Index starting at 0.
        mTypeList1.get(0).setCheck(true)
        mTypeAdapter1.setNewInstance(mTypeList1)
    }


    override fun initListener() {
        super.initListener()
        // Every text change resets to page 0 and queries again with the new keyword, so typing
        // issues one request per edit.
        binding.includeSearchLayout.editText.afterTextChange {
            mKeywords = it
            onRefresh(binding.refreshLayout)
        }

        binding.includeSearchLayout.searchTv.setOnClickListener(this@PackageAllActivity)

        binding.ivLocate.setOnClickListener(this@PackageAllActivity)

        binding.tvLocationName.setOnClickListener(this@PackageAllActivity)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if(v==binding.includeSearchLayout.searchTv){
            mKeywords = binding.includeSearchLayout.editText.text.toString()
            onRefresh(binding.refreshLayout)
        } else if (v == binding.ivLocate) {
            // The locate flow runs only after location permission is granted; the old client is
            // released first so a single LocationManager is active, and its result comes back
            // through onMessageEvent.
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                com.jalnevel.module.lib_base.R.string.get_location_per_title,
                com.jalnevel.module.lib_base.R.string.get_location_per_des2,
                {
                    ToastUtil.showToast(getString(R.string.locating))
                    mUserLocate = true
                    locationManager?.release()
                    locationManager = LocationManager()
                    locationManager?.initClient(mContext)
                    locationManager?.start()
                }
            )

        } else if (v == binding.tvLocationName) {
            lifecycleScope.launch {
                // Rebuilds the picker lists from province.json and the saved province and city, so
                // the picker opens on the current choice.
                getAddress()
                MyPicker.showOptions(
                    mContext, options1Items, options2Items, oldSelectPosition1, oldSelectPosition2,
                    object : MyPicker.PickerOptionsListener {
                        override fun onSelect(
                            options1: Int,
                            options2: Int,
                            options3: Int,
                            v: View?
                        ) {

                            // The province is the picked first-column entry; the city is read only
                            // when the lists for that province are non-empty, otherwise it is
                            // blank.
                            val province = if (options1Items.isNotEmpty()) {
                                options1Items[options1].pickerViewText
                            } else ""

                            val city = if (options2Items.isNotEmpty() && options2Items[options1].isNotEmpty()) {
                                options2Items[options1][options2]
                            } else ""

                            // Choosing the "no limit" province clears both address filters; a
                            // municipality sets only the province; any other province sets both
                            // and shows the city.
                            if (province == getString(com.jalnevel.module.common.R.string.title_no_limit)) {
                                binding.tvLocationName.text = getString(com.jalnevel.module.common.R.string.title_no_limit)
                                mAddressCity = ""
                                mAddressProvince = ""
                            } else {
                                if (municipality.contains(province)) {
                                    binding.tvLocationName.text = province
                                    mAddressCity = ""
                                    mAddressProvince = province
                                } else {
                                    binding.tvLocationName.text = city
                                    mAddressCity = city
                                    mAddressProvince = province
                                }
                            }
                            onRefresh(binding.refreshLayout)
                        }
                    })
            }
        }
    }

    /**
     * 获取所有地点
     */
    var options1Items: List<ProvinceJsonBean> = emptyList()
    val options2Items: MutableList<MutableList<String>> = arrayListOf()
    private val options3Items: MutableList<MutableList<MutableList<String>>> = arrayListOf()
    private var oldSelectPosition1 = 0
    private var oldSelectPosition2 = 0
    var municipality: Array<String> = arrayOf()
    var mAddressProvince = ""
    var mAddressCity = ""

    /**
     * Parses province.json into provinces, their city names and each city's areas, and records
     * where the saved province and city sit.
     */
    private fun getAddress() {
        options1Items = GsonUtils.toList(
            MyPicker.getJson(mContext, "province.json"),
            object : TypeToken<List<ProvinceJsonBean>>() {}
        )
        // Falls back to index 0 when the saved province is not found, for example an empty
        // mAddressProvince before any pick.
        oldSelectPosition1 = options1Items.indexOfFirst { it.name == mAddressProvince }.let { if (it == -1) 0 else it }
        val size1 = options1Items.size
        for (index1 in 0..<size1) {
            val options2IList: MutableList<String> = arrayListOf()
            val options3IList: MutableList<MutableList<String>> = arrayListOf()
            val size2 = options1Items[index1].cityList.size
            for (index2 in 0..<size2) {
                options2IList.add(options1Items[index1].cityList[index2].name)
                val options3JList: ArrayList<String> = arrayListOf()
                options3JList.addAll(options1Items[index1].cityList[index2].area)
                options3IList.add(options3JList)
                // The city position is taken from the selected province only
                if (index1 == oldSelectPosition1) {
                    // Index of the saved city inside the selected province, or 0 when it is not
                    // found.
                    oldSelectPosition2 =
                        options1Items[index1].cityList.indexOfFirst { it.name == mAddressCity }
                            .let { if (it == -1) 0 else it }
                }
            }
            options2Items.add(options2IList)
            options3Items.add(options3IList)
        }
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>){
            // Events with code 2002 carry a MyLocation, possibly null; it is stored whether or not
            // the user asked for it.
            if (event.code == 2002) {
                val location=event.t as MyLocation?
                mCurrentLocation=location
                if (mUserLocate){//用户主动获取
                    mUserLocate=false
                    val locateCity: String? = location?.city
                    binding.tvLocationName.text = locateCity ?: getString(R.string.locating)
                    // Same municipality rule as the picker: Beijing-style cities fill only the
                    // province; other cities fill the city plus the fix's province; a null city
                    // shows the locating text and clears the city filter.
                    if (municipality.contains(locateCity)) {
                        mAddressCity = ""
                        mAddressProvince = locateCity ?: ""
                    } else {
                        mAddressCity = locateCity ?: ""
                        mAddressProvince = mCurrentLocation?.province ?: ""
                    }
                }
                // Any location event reloads page 0 and stops the location client.
                onRefresh(binding.refreshLayout)
                locationManager?.release()
            }
        }
    }

    /**
     * Greys every tab, whitens the tab at position and remembers it in currentType; position must
     * be a valid index into type.
     */
    private fun changeChooseType(position:Int,type:Array<TextView>){
        for (view in type) {
            view.setTextColor(ContextCompat.getColor(this, com.jalnevel.module.common.R.color.color_999999))
        }
        type[position].setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF))

        currentType=position
    }
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        mPageIndex = 0
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Marks the next result as an append so getData adds rows instead of replacing them.
        isLoadMore = true
        mPageIndex++
        getData()
    }

    fun getData(){
        // Platform 1 queries the client list with the address filters; all other platforms query
        // the general list without them.
        val flow = if (mPlatform == 1) {
            viewModel.getC_ClientPackageList(
                mAddressProvince,
                mAddressCity,
                null,
                mComboItemType,
                mBusinessId,
                mStartAmount,
                mEndAmount,
                mKeywords,
                mPageIndex
            )
        } else {
            viewModel.getPackageList(
                mComboItemType,
                mBusinessId,
                mStartAmount,
                mEndAmount,
                mKeywords,
                mPageIndex,
                if (mPlatform == -1) null else mPlatform
            )
        }
        // Each call observes a fresh result, and both refresh and load-more spinners are stopped
        // whatever the outcome.
        flow.observe(this@PackageAllActivity) { result ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // Code "0" marks success; load-more stays enabled only while the response reports more
            // pages.
            if (result.code == "0") {
                val list = result.data as BaseResponseList<PackageEntity>
                val dataList = list.records
                binding.refreshLayout.setEnableLoadMore(list.loadMoreEnable())
                if (dataList.isNotEmpty()) {
                    if (isLoadMore) {
                        mAdapter.addData(dataList)
                    } else {
                        mAdapter.setNewInstance(dataList)
                    }
                } else if (!isLoadMore) {
                    // An empty first page clears any shown items and shows the empty view; an
                    // empty load-more page keeps them.
                    if (mAdapter.data.isNotEmpty()) {
                        mAdapter.setNewInstance(arrayListOf())
                    }
                    mAdapter.setEmptyView(ViewUtils.emptyDataView(mContext))
                }
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
                // A failed load-more steps mPageIndex back so the next load-more asks for the same
                // page again; the error view's retry reruns getData with the current filters.
                if (isLoadMore) mPageIndex--
                mAdapter.setEmptyView(
                    ViewUtils.serverErrorView(
                        mContext
                    ) { getData() }
                )
            }
        }
    }

}
