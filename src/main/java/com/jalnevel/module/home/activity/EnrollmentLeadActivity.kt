/*
 * Shows a paged list of enrollment leads for the course id passed in the intent, filtered by claim
 * status and by province or city, and lets the user claim a lead. The status popup and the address
 * picker each store their filter in fields and then call onRefresh, which resets to page 0 and
 * reloads through getList. getList sends the result to showList, which replaces or appends rows
 * depending on isLoadMore. Claiming a lead patches the matching row in place and then reloads the
 * used and total quota shown in the title bar.
 */
package com.jalnevel.module.home.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.hitomi.tilibrary.transfer.Transferee
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.adapter.SelectOptionItemAdapter
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.SelectOptionChildEntity
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.utils.GsonUtils
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.EnrollmentLeadAdapter
import com.jalnevel.module.home.databinding.ActivityEnrollmentLeadBinding
import com.jalnevel.module.home.databinding.PopupListWindowBinding
import com.jalnevel.module.home.viewmodel.MyOrgListViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingFileActivity
import com.jalnevel.module.lib_base.bean.ProvinceJsonBean
import com.jalnevel.module.lib_base.utils.MyPicker
import com.jalnevel.module.lib_base.view.LoadDialog
import kotlinx.coroutines.launch

/**
 * Implements the pull-to-refresh and load-more callbacks itself; initListener registers this
 * activity on refreshLayout.
 */
class EnrollmentLeadActivity : BaseBindingFileActivity<ActivityEnrollmentLeadBinding>(),
    OnRefreshLoadMoreListener {
    /**
     * Read lazily from the "id" intent extra and used as the course id for the list, the count and
     * each claim; getCount sends an empty string when it is null.
     */
    private val mId: String? by lazy { intent.getStringExtra("id") }
    private val mType: Int by lazy { intent.getIntExtra("type", 0) }
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private lateinit var mAdapter: EnrollmentLeadAdapter
    private var mKeywords: String? = null
    /**
     * Claim-status filter. null means no limit, 0 means not yet claimed and 1 means already
     * claimed, matching the three popup rows in order.
     */
    private var status: Int? = null

    /**
     * 页码数
     */
    private var mPageIndex = 0
    /**
     * Tells showList whether to append the response or replace the list, and tells getList whether
     * a failed request must roll back mPageIndex.
     */
    private var isLoadMore = false
    /**
     * Address filter sent with every list request. Both are null for no limit; for a municipality
     * the city is an empty string and the province holds its name.
     */
    var mAddressCity: String? = null
    var mAddressProvince: String? = null

    /**
     * Rebuilt from scratch each time the status popup opens, so the checked flags always reflect
     * the current status.
     */
    private val mListStatus: MutableList<SelectOptionChildEntity> = mutableListOf()

    private val transferee by lazy { Transferee.getDefault(mContext) }

    /**
     * init runs before getList, so binding, the adapter and mLoadingManager exist before any
     * response arrives; getCount fills the quota text in the title bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.hire_student_info, false)
        getList()
        getCount()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Wraps the RecyclerView with loading and retry states; tapping the retry view restarts
        // from page 0.
        mLoadingManager = LoadingAndRetryManager(
            binding.recyclerView,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener {
                        onRefreshData()
                    }
                }
            })
        // Shows the loading state before the first request so an empty list is not shown while
        // data loads.
        mLoadingManager.showLoading()
        initRecycler()
        initSelectOption()
        onRefreshData()
    }

    private fun initRecycler() {
        mAdapter = EnrollmentLeadAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        //设置点击事件ID
        mAdapter.addChildClickViewIds(R.id.tvGet)
        //item的子控件点击的监听事件
        mAdapter.setOnItemChildClickListener { _, _, position ->
            val entity = mAdapter.data[position]
            // Only unclaimed rows (status 0) start a claim; taps on claimed rows do nothing.
            if (entity.status == 0) {
                getRegistrationRecord(entity.id, mId)
            }
        }
    }

    private val viewModel by lazy {
        ViewModelProvider(this)[MyOrgListViewModel::class.java]
    }

    /**
     *    领取 领取报名资料
     */
    private fun getRegistrationRecord(id: String?, courseId: String?) {
        // The dialog is dismissed inside the observer, so it closes on both success and error
        // responses.
        LoadDialog.show(mContext)
        viewModel.getRegistrationRecord(id, courseId).observe(this) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                // On success the row whose id matches the returned id gets the revealed name,
                // phone and address and is marked claimed (status 1) and owned by the current
                // tenant. Only that position is redrawn, so scroll position and the loaded pages
                // are kept.
                if (mAdapter.data.isNotEmpty()) {
                    // Event 9018 is posted so other screens subscribed through IEventBus can react
                    // to the claim.
                    IEventBus.post(IMessageEvent(9018, ""))
                    val index = mAdapter.data.indexOfFirst { f -> f.id == it.data?.id }
                    if (index != -1) {
                        val item = mAdapter.data[index]
                        item.userName = it.data?.userName
                        item.mobilePhone = it.data?.mobilePhone
                        item.address = it.data?.address
                        item.status = 1
                        item.currentTenant = true
                        mAdapter.notifyItemChanged(index)
                    }
                    // A claim uses up quota, so the used/total count in the title is reloaded.
                    getCount()
                }
            } else {
                ToastUtil.showToast(it.msg)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.tvStatus.setOnClickListener(this)
        binding.tvLocation.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.tvStatus -> {
                // The three rows are added in the same order that the click handler maps positions
                // 0, 1 and 2 to status null, 0 and 1.
                mListStatus.clear()
                mListStatus.add(
                    SelectOptionChildEntity(
                        name = getString(com.jalnevel.module.common.R.string.title_no_limit),
                        checked = status == null
                    )
                )
                mListStatus.add(
                    SelectOptionChildEntity(
                        name = getString(R.string.not_get_this),
                        checked = status != null && status == 0
                    )
                )
                mListStatus.add(
                    SelectOptionChildEntity(
                        name = getString(R.string.already_get_this),
                        checked = status != null && status == 1
                    )
                )
                val popBinding =
                    PopupListWindowBinding.inflate(this.layoutInflater)
                // The popup is anchored under tvStatus; its list gets a vertical layout manager
                // and a fresh adapter each time it opens.
                val popWindow = MyPopupWindowManager(
                    binding.tvStatus, popBinding.root, null
                ).showDropDown(binding.tvStatus)
                val orientation = LinearLayoutManager(this)
                orientation.orientation = LinearLayoutManager.VERTICAL
                popBinding.recyclerView.layoutManager = orientation
                val searchAdapter = SelectOptionItemAdapter(this)
                searchAdapter.setOnItemClickListener { _, _, position ->
                    popWindow.dismiss()
                    when (position) {
                        0 -> {
                            status = null
                        }
                        1 -> {
                            status = 0
                        }
                        2 -> {
                            status = 1
                        }
                        else -> {}
                    }
                    // The filter label shows the chosen row's text, and the list reloads from page
                    // 0 with the new status.
                    binding.tvStatus.text = (searchAdapter.data[position]).name
                    onRefresh(binding.refreshLayout)
                }
                popBinding.recyclerView.adapter = searchAdapter
                searchAdapter.setNewInstance(mListStatus)
            }

            binding.tvLocation -> {
                showAddressPicker()
            }

            else -> {}
        }
    }

    /**
     * Same reset as onRefresh but without a RefreshLayout argument, so the retry view and init can
     * call it.
     */
    private fun onRefreshData() {
        mPageIndex = 0
        isLoadMore = false
        getList()
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page index advances before the request. If that request fails, getList moves it
        // back.
        mPageIndex++        // 上拉加载，页数叠加
        isLoadMore = true
        getList()
    }

    private fun getList() {
        viewModel.getEnrollmentLeadList(
            mId,
            mAddressCity,
            mAddressProvince,
            status,
            mPageIndex
        ).observe(this) {
            // showList receives the adapter, loading manager and refresh layout, so it handles row
            // updates, the empty and error states, and ending the refresh or load-more animation.
            showList(
                mAdapter,
                mContext,
                mLoadingManager,
                binding.refreshLayout,
                it,
                isLoadMore
            )
            // Undoes the increment from onLoadMore when a load-more fails. For example, a failed
            // request for page 2 sets the index back to 1, so the next pull asks for page 2 again.
            if (isLoadMore && it.code != "0") mPageIndex--
        }
    }

    private fun getCount() {
        viewModel.getEnrollmentLeadCount(mId ?: "").observe(this) {
            if (it.code == "0") {
                // Formats title_remain_count with usedQuantity first and quantity second; each
                // becomes 0 when missing. A failed response leaves the previous text in place.
                mTitleBar.setRightTextAndColor(
                    getString(
                        R.string.title_remain_count,
                        it.data?.usedQuantity ?: 0,
                        it.data?.quantity ?: 0
                    ),
                    com.jalnevel.module.common.R.color.color_499FFD,
                    null
                )
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        mPageIndex = 0
        getList()
    }

    private fun showAddressPicker() {
        // initJsonData fills the picker lists and the preselected positions before showOptions
        // reads them.
        lifecycleScope.launch {
            initJsonData()
            MyPicker.showOptions(
                this@EnrollmentLeadActivity,
                options1Items,
                options2Items,
                oldSelectPosition1, oldSelectPosition2,
                object : MyPicker.PickerOptionsListener {
                    override fun onSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                        // tx1 is the province text and tx2 the city text. Each falls back to an
                        // empty string when its list is empty, so a province without cities gives
                        // an empty tx2.
                        val tx1 =
                            if (options1Items.isNotEmpty()) options1Items[options1].pickerViewText else ""
                        val tx2 =
                            if (options2Items.isNotEmpty() && options2Items[options1].isNotEmpty())
                                options2Items[options1][options2] else ""

                        // Choosing the no-limit row clears both address filters.
                        when (tx1) {
                            getString(com.jalnevel.module.common.R.string.title_no_limit) -> {
                                binding.tvLocation.text =
                                    getString(com.jalnevel.module.common.R.string.title_no_limit)
                                mAddressCity = null
                                mAddressProvince = null
                            }

                            else -> {
                                //判断是否直辖
                                if (resources.getStringArray(com.jalnevel.module.common.R.array.municipality)
                                        .contains(tx1)
                                ) {
                                    binding.tvLocation.text = tx1
                                    mAddressCity = ""
                                    mAddressProvince = tx1
                                } else {
                                    binding.tvLocation.text = tx2
                                    mAddressCity = tx2
                                    mAddressProvince = tx1
                                }
                            }
                        }
                        // The list reloads from page 0 with the new address filter.
                        onRefresh(binding.refreshLayout)
                    }
                })
        }
    }

    /**
     * picker
     */
    var options1Items: List<ProvinceJsonBean> = emptyList()
    /**
     * Indexed by province position, then by city position, parallel to options1Items; onSelect
     * reads options2Items[options1][options2].
     */
    val options2Items: MutableList<MutableList<String>> = mutableListOf()
    /**
     * Three levels deep (province, city, area). Filled by initJsonData, but not passed to the
     * picker.
     */
    private val options3Items: MutableList<MutableList<MutableList<String>>> = mutableListOf()
    private var oldSelectPosition1 = 0
    private var oldSelectPosition2 = 0

    private var addressCity: String? = null
    private var addressProvince: String? = null
    private var municipality: Array<String>? = null

    /**
     * Parses province.json through Gson into ProvinceJsonBean items and builds the city and area
     * lists that run parallel to the province list.
     */
    private fun initJsonData() {
        val jsonData = MyPicker.getJson(this, "province.json")
        //数组类型序列化
        val typeToken = object : TypeToken<List<ProvinceJsonBean>>() {}
        val jsonBean: List<ProvinceJsonBean> = GsonUtils.toList(jsonData, typeToken)
        options1Items = jsonBean

        // Preselects the province matching the current filter. When there is no filter or no
        // match, the first entry (position 0) is used.
        val options1 = options1Items.indexOfFirst { f ->
            f.name == mAddressProvince
        }
        // A failed match maps -1 to 0 so the picker never gets a negative position.
        oldSelectPosition1 = if (options1 == -1) 0 else options1
        for (i in jsonBean.indices) {
            //遍历省份
            val cityList: MutableList<String> = ArrayList()
            val province_AreaList: MutableList<MutableList<String>> =
                ArrayList()
            for (c in jsonBean[i].cityList.indices) {
                //遍历该省份的所有城市
                val name = jsonBean[i].cityList[c].name
                cityList.add(name)

                // The city preselection is computed only for the preselected province. For
                // example, with the province filter at index 3, oldSelectPosition2 becomes the
                // index of mAddressCity within that province's cities, or 0 if not found.
                if (i == oldSelectPosition1) {
                    val options2 = jsonBean[i].cityList.indexOfFirst { f -> f.name == mAddressCity }
                    oldSelectPosition2 = if (options2 == -1) 0 else options2
                }
                val city_AreaList: MutableList<String> = ArrayList()

                //该城市的所有地区列表
                val areaArray = jsonBean[i].cityList[c].area

                // Each city's area names are copied into their own list and added to that
                // province's list, keeping one area list per city in city order.
                city_AreaList.addAll(areaArray)
                province_AreaList.add(city_AreaList) //添加该省所有地区数据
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

    private fun initSelectOption() {

    }


}
