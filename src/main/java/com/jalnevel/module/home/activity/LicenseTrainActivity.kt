/*
 * Shows a license-training home screen: regional courses, micro videos, schools and coaches, plus
 * entry points to tests, reports, purchases and a UCloud sync flow. Data loads through
 * onRefreshData, which sends the shared filters mAddressProvince, mAddressCity and
 * mCurrentLocation to the view model and passes both halves of the reply to showData. Those
 * filters change in two ways: the user can pick a region from a picker built out of province.json,
 * or a location event (code 2002) can arrive after the location permission is granted. Each change
 * triggers another refresh. showData sets knowledgePointCategoryId, and the mock exam,
 * knowledge-point and random-test actions read it afterwards. When the user is logged in, onResume
 * and the sync event re-check the UCloud registration state and the flight time.
 */
package com.jalnevel.module.home.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.adapter.MicroVideoListAdapter
import com.jalnevel.module.common.bean.EnumCourseClientType
import com.jalnevel.module.common.bean.EnumPackageType
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.MyLocation
import com.jalnevel.module.common.bean.Param
import com.jalnevel.module.common.bean.RandomPreTestInfoBean
import com.jalnevel.module.common.bean.UCloudCheckBean2
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.GsonUtils
import com.jalnevel.module.common.utils.LocationManager
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.RandomTestOptionDialog
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.R
import com.jalnevel.module.home.activity.combo.PackageAllActivity
import com.jalnevel.module.home.adapter.OrgListAdapter
import com.jalnevel.module.home.adapter.RecommendCourseListAdapter
import com.jalnevel.module.home.adapter.TrainCoachListAdapter
import com.jalnevel.module.home.bean.LicenseTrainTypeBean
import com.jalnevel.module.home.bean.TenantAndCoachBean
import com.jalnevel.module.home.bean.TrainHomePageBean
import com.jalnevel.module.home.databinding.ActivityLicenseTrainBinding
import com.jalnevel.module.home.viewmodel.LicenseTrainViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.ProvinceJsonBean
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MyPicker
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.HttpResult
import kotlinx.coroutines.launch
import org.json.JSONException

class LicenseTrainActivity : BaseBindingActivity<ActivityLicenseTrainBinding>(false), OnRefreshListener {
    /**
     * Filled in init from a string-array resource. A province whose name is in this array is
     * treated as having no separate city, both in the picker and in the location event.
     */
    lateinit var municipality: Array<String>
    /**
     * Chooses the enterprise or the regular view-model calls for random tests, and is forwarded to
     * every task screen this activity opens.
     */
    var isEnterprise = false
    /**
     * Label arrays indexed by userLevel and userLicenseType. Only indexes 0..1 and 0..2 are read;
     * any other value gives an empty label.
     */
    private var licenseLevel = listOf<String>()
    private var licenseType = listOf<String>()
    /**
     * Starts from the intent extra. It is later replaced by the server's value in
     * getLicenseTrainType and by the result of the type screen (request 1001).
     */
    private var licenseTrainTypeBean: LicenseTrainTypeBean? = null
    private val viewModel by lazy { ViewModelProvider(this).get(LicenseTrainViewModel::class.java) }
    /**
     * Set from brushCategoryId in showData, so it stays null until the home-page half of a refresh
     * succeeds. Mock exam and knowledge-point practice refuse to start while it is not valid.
     */
    var knowledgePointCategoryId: String? = null
    /**
     * Record of the last random test. A non-blank value makes the dialog offer to continue, and it
     * is the id sent when continuing.
     */
    var brushQuestionRecordId: String? = null
    private lateinit var recommendCourseListAdapter: RecommendCourseListAdapter
    /**
     * The two halves of the refresh reply are kept apart because each can succeed on its own. The
     * retry view appears only while both are still null.
     */
    private var trainHomePageBean: TrainHomePageBean? = null
    private var tenantAndCoachBean: TenantAndCoachBean? = null
    /**
     * Latest UCloud check result. The sync button shows a data-error toast until a successful
     * check has filled it.
     */
    private var uCloudBean: UCloudCheckBean2? = null
    private lateinit var schoolListAdapter: OrgListAdapter
    private lateinit var trainCoachListAdapter: TrainCoachListAdapter
    private lateinit var microAdapter: MicroVideoListAdapter
    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * Comes from location event 2002. It supplies latitude and longitude to refreshes (0.0 when
     * unknown) and is attached to school screens only when present.
     */
    private var mCurrentLocation: MyLocation? = null
    /**
     * Created only inside the permission-granted callback and released after the first location
     * event. Every use is null-safe because it may never exist.
     */
    private var locationManager: LocationManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Title -1 with full-status mode: the screen draws its own title bar, and the status-bar
        // spacer below fills the top inset.
        init(-1, isFullStatus = true)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        licenseTrainTypeBean = intent?.getParcelableExtra("LicenseTrainTypeBean")
        // Sizes the spacer view to the status-bar height, so content under the full-status layout
        // is not drawn behind the system bar.
        val layoutParams = binding.statusView.layoutParams
        layoutParams.height = DensityUtil.getStatusHeighByDensity(mContext)
        binding.statusView.layoutParams = layoutParams
        binding.tvTitle.text = getString(R.string.license_train)
        municipality = resources.getStringArray(com.jalnevel.module.common.R.array.municipality)
        // The loading, retry and content states all cover binding.constraintLayout. The retry
        // view's click re-runs the whole refresh with the current filters.
        mLoadingManager = LoadingAndRetryManager(
            binding.constraintLayout,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener { onRefreshData() }
                }
            })
        // Loading stays on until showData runs. A failed first load shows the retry view, which
        // calls onRefreshData again.
        mLoadingManager.showLoading()
        // The adapters are lateinit and showData writes to them, so they must be created before
        // any refresh reply can arrive.
        initRecycler()
        licenseLevel = resources.getStringArray(R.array.license_level).toList()
        licenseType = resources.getStringArray(R.array.license_type).toList()
        // Locating starts only after the fine-location permission is granted. The fix comes back
        // as message event 2002, and that event runs a second refresh with coordinates.
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            com.jalnevel.module.lib_base.R.string.get_location_per_title,
            com.jalnevel.module.lib_base.R.string.get_location_per_des1
        ) {
            locationManager = LocationManager()
            locationManager?.initClient(mContext)
            locationManager?.start()
        }
        // The first refresh runs without waiting for location, with empty province and city and
        // coordinates 0.0, 0.0.
        onRefreshData()
        getLicenseTrainType()
    }

    override fun onResume() {
        super.onResume()
        // The UCloud calls run only with a non-empty access token. Because they run on every
        // resume, the status is refreshed when the user returns from the sync or login screens.
        if (!AccountUtil.user?.accessToken.isNullOrEmpty()) {
            uCloudCheck()
            getUcloudFlyTime()
        }
    }

    override fun onDestroy() {
        // Released before super.onDestroy so the location client does not outlive the activity.
        // This is skipped when event 2002 already released it.
        locationManager?.release()
        locationManager = null
        super.onDestroy()
    }

    override fun initListener() {
        super.initListener()
        // Every view registers the activity itself as its click listener, so all taps are
        // dispatched by the when block in onClick.
        binding.imgBack.setOnClickListener(this)
        binding.exerciseLayout.setOnClickListener(this)
        binding.tvLocationName.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.randomTestTv.setOnClickListener(this)
        binding.mockExaminationTv.setOnClickListener(this)
        binding.errorCollectTv.setOnClickListener(this)
        binding.knowPointTv.setOnClickListener(this)
        binding.layoutDataReport.setOnClickListener(this)
        binding.currentTypeTv.setOnClickListener(this)
        binding.buyPackageImg.setOnClickListener(this)
        binding.buyExerciseImg.setOnClickListener(this)
        binding.moreSchoolTv.setOnClickListener(this)
        binding.moreCoachTv.setOnClickListener(this)
        binding.uCloudRegistTv.setOnClickListener(this)

    }

    private fun initRecycler() {
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.courseRecycler.layoutManager = linearLayoutManager
        binding.courseRecycler.itemAnimator = null
        // Course tap: the item's clientType is overwritten with CLIENT_C before the item is passed
        // as courseData to the course home screen.
        recommendCourseListAdapter =
            RecommendCourseListAdapter(mContext, true) { it, _, _, _ ->
                it.clientType = EnumCourseClientType.CLIENT_C.code
                val data = HashMap<String, Any>()
                data["courseData"] = it
                Routes.startActivity(mContext, "/module_course/activity/CourseHomeActivity", data)
            }
        binding.courseRecycler.adapter = recommendCourseListAdapter
        val linearLayoutManager2 = LinearLayoutManager(mContext)
        linearLayoutManager2.orientation = RecyclerView.HORIZONTAL
        binding.schoolRecycler.layoutManager = linearLayoutManager2
        binding.schoolRecycler.itemAnimator = null
        // School tap: an empty id is sent when the item id is null, type and clientType are both
        // 0, and location is added only when a fix exists.
        schoolListAdapter = OrgListAdapter(mContext) {
            val data = HashMap<String, Any>()
            data["id"] = it.id ?: ""
            data["type"] = 0
            data["clientType"] = 0
            mCurrentLocation?.let { itt ->
                data["location"] = itt
            }
            Routes.startActivity(mContext, "/module_home/activity/OrgDetailActivity", data)
        }
        binding.schoolRecycler.adapter = schoolListAdapter
        val linearLayoutManager3 = LinearLayoutManager(mContext)
        linearLayoutManager3.orientation = RecyclerView.HORIZONTAL
        binding.coachRecycler.layoutManager = linearLayoutManager3
        binding.coachRecycler.itemAnimator = null
        // Coach tap: the coach id is sent under the key "data" with enterType 1.
        trainCoachListAdapter = TrainCoachListAdapter(mContext) {
            val data = HashMap<String, Any>()
            data["data"] = it.id ?: ""
            data["enterType"] = 1
            Routes.startActivity(this, "/module_home/activity/CoachDetailActivity", data)
        }
        binding.coachRecycler.adapter = trainCoachListAdapter
        // Micro videos use a two-column grid. A tap sends only the video id (empty when null) to
        // the detail screen.
        val gridLayoutManager = GridLayoutManager(mContext, 2)
        binding.microRecycler.layoutManager = gridLayoutManager
        binding.microRecycler.itemAnimator = null
        microAdapter = MicroVideoListAdapter(mContext) { it, _, _, _ ->
            Routes.startActivity(this,
                "/module_course/activity/MicroVideoDetailsActivity",
                hashMapOf(Pair("id", it.id ?: "")))
        }
        binding.microRecycler.adapter = microAdapter
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack -> {
                finish()
            }

            // Opens the type-selection screen with request code 1001 and passes the current
            // selection when there is one. onActivityResult reads the result.
            binding.currentTypeTv -> {
                val data = HashMap<String, Any>()
                licenseTrainTypeBean?.let {
                    data["LicenseTrainTypeBean"] = it
                }
                Routes.startActivityForResult(this, "/module_home/activity/LicenseTrainTypeActivity",
                    data, 1001)
            }

            binding.errorCollectTv -> {
                // 错题库
                Routes.startActivity(mContext, "/module_home/activity/ErrorBankActivity")
            }

            binding.randomTestTv -> {
                // 随机测试
                getRandomPreTestInfo()
            }

            binding.mockExaminationTv -> {
                // 模拟考试
                if (MyTextUtil.isValidate(knowledgePointCategoryId)) {
                    val data = HashMap<String, Any>()
                    data["knowledgePointCategoryId"] = knowledgePointCategoryId ?: ""
                    data["isEnterprise"] = isEnterprise
                    Routes.startActivity(mContext, "/module_task/activity/MockExamTypeSetActivity", data)
                } else {
                    ToastUtil.showToast(com.jalnevel.module.common.R.string.choose_knowledge_point_category)
                }
            }

            binding.knowPointTv -> {
                // 知识点练习
                if (MyTextUtil.isValidate(knowledgePointCategoryId)) {
                    val data = HashMap<String, Any>()
                    data["knowledgePointCategoryId"] = knowledgePointCategoryId ?: ""
                    data["isEnterprise"] = isEnterprise
                    Routes.startActivity(mContext,
                        "/module_task/activity/KnowledgePointExerciseListActivity",
                        data)
                } else {
                    ToastUtil.showToast(com.jalnevel.module.common.R.string.choose_knowledge_point_category)
                }
            }

            // Unlike the mock exam, the data report opens without checking the category id and
            // sends an empty string when it is null.
            binding.layoutDataReport -> {
                // 数据报告
                val data = HashMap<String, Any>()
                data["isEnterprise"] = isEnterprise
                data["knowledgePointCategoryId"] =
                    knowledgePointCategoryId ?: ""
                Routes.startActivity(mContext, "/module_task/activity/DataReportActivity", data)
            }

            binding.tvLocationName -> {
                // lifecycleScope runs on the main dispatcher, so the JSON parsing and the picker
                // both run on the UI thread. The picker opens preselected at oldSelectPosition1
                // and oldSelectPosition2, which initJsonData sets.
                lifecycleScope.launch {
                    // 解析json
                    initJsonData()
                    // 弹出选择器
                    MyPicker.showOptions(
                        mContext,
                        options1Items,
                        options2Items,
                        oldSelectPosition1,
                        oldSelectPosition2,
                        object : MyPicker.PickerOptionsListener {
                            override fun onSelect(
                                options1: Int,
                                options2: Int,
                                options3: Int,
                                v: View?,
                            ) {
                                // The empty-list guards keep a pick against empty data from
                                // indexing out of range; province and city become "" in that case.
                                val province =
                                    if (options1Items.isNotEmpty()) options1Items[options1].pickerViewText else ""
                                val city =
                                    if (options2Items.isNotEmpty() && options2Items[options1].isNotEmpty()) options2Items[options1][options2] else ""
                                // Picking the "no limit" entry clears both filters, so the next
                                // refresh is not limited by region.
                                if (province == getString(com.jalnevel.module.common.R.string.title_no_limit)) {
                                    binding.tvLocationName.text =
                                        getString(com.jalnevel.module.common.R.string.title_no_limit)
                                    mAddressCity = ""
                                    mAddressProvince = ""
                                } else {
                                    // For a municipality, the province name is both shown and sent
                                    // as the province, and city is "". For any other province, the
                                    // city name is shown and both are sent.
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
                                // Goes through onRefresh, which simply runs onRefreshData with the
                                // new filters.
                                onRefresh(binding.refreshLayout)
                            }
                        })
                }
            }

            binding.buyPackageImg -> {
                // 购买tta模考
                PackageAllActivity.toActivity(this,
                    1,
                    EnumPackageType.CARGO.code.toInt(),
                    getString(R.string.tta_mock))
            }

            binding.buyExerciseImg -> {
                // 购买飞航模考
                PackageAllActivity.toActivity(this,
                    1,
                    EnumPackageType.CARGO.code.toInt(),
                    getString(R.string.fh_mock))
            }

            // isNeedSyncUCloud is the inverse of register, and needAuth equals register. End time
            // and status default to 0 when expirationTime is missing.
            binding.uCloudRegistTv -> {//立即同步
                if (!AccountUtil.user?.accessToken.isNullOrEmpty()) {//登录
                    uCloudBean?.let {
                        toSyncUCloudPage(
                            !it.register,
                            it.register,
                            it.teacher,
                            it.param,
                            it.expirationTime?.endTime ?: 0L,
                            it.expirationTime?.status ?: 0)
                    } ?: run {
                        ToastUtil.showToast(com.jalnevel.module.common.R.string.data_error)
                    }
                } else {
                    // When not logged in, the login screen opens and a "please login" toast shows
                    // instead of the sync flow.
                    Routes.startActivity(mContext, "/module_user/activity/PwdLoginActivity")
                    ToastUtil.showToast(com.jalnevel.module.common.R.string.please_login)
                }

            }

            binding.moreSchoolTv -> {
                // 驾培学校榜单
                val data = HashMap<String, Any>()
                mCurrentLocation?.let { data["location"] = it }
                Routes.startActivity(this, "/module_home/activity/OrgRankV2Activity", data)
            }

            // The coach ranking opens with showRankAndBanner set to false and no location.
            binding.moreCoachTv -> {
                // 金牌教练
                val data = HashMap<String, Any>()
                data["showRankAndBanner"] = false
                Routes.startActivity(mContext, "/module_home/activity/CoachRankActivity", data)
            }

            // Free flight opens only after READ_PHONE_STATE is granted. A denied request starts
            // nothing.
            binding.exerciseLayout -> {
                // 免费飞行
                requestPermissions(
                    arrayOf(Manifest.permission.READ_PHONE_STATE),
                    com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                    com.jalnevel.module.lib_base.R.string.get_phone_state_per_des) {
                    Routes.startActivity(mContext, "/module_fly/activity/FreeFlyActivity")
                }
            }
        }
    }

    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            when (event.code) {
                // Location result. A null city shows the "locating" text and leaves both filters
                // empty. A municipality city goes into the province filter: a city found in the
                // array gives province = city and city = "".
                2002 -> {
                    mCurrentLocation = event.t as MyLocation?
                    val city = mCurrentLocation?.city
                    binding.tvLocationName.text =
                        city
                            ?: getString(R.string.locating)
                    val isMunicipalities = city != null && municipality.contains(city)
                    if (isMunicipalities) {
                        mAddressCity = ""
                        mAddressProvince = city ?: ""
                    } else {
                        mAddressCity = city ?: ""
                        mAddressProvince = mCurrentLocation?.province ?: ""
                    }
                    // Refreshes with the new coordinates, then releases the location manager, so
                    // only the first fix updates the filters.
                    onRefreshData()
                    locationManager?.release()
                    locationManager = null
                }

                // Sync event: repeats the same two UCloud calls as onResume, so the registration
                // view and the flight time update without leaving the screen.
                HomeModuleConfig.SYNC_UCLOUD_FLAG -> {
                    uCloudCheck()
                    getUcloudFlyTime()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the type screen that carries data is applied. Cancelling
        // leaves the previous selection and label unchanged.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            licenseTrainTypeBean = data.getParcelableExtra("LicenseTrainTypeBean")
            // Same mapping as setLicenseType. For example, userLevel 1 and userLicenseType 2 give
            // licenseLevel[1], the UAV string and licenseType[2], joined by "-". A userLevel of 3
            // gives an empty level, so the text starts with "-".
            val level =
                if ((licenseTrainTypeBean?.userLevel ?: 0) in 0..1) licenseLevel[licenseTrainTypeBean?.userLevel
                    ?: 0] else ""
            val type = if ((licenseTrainTypeBean?.userLicenseType ?: 0) in 0..2) licenseType[licenseTrainTypeBean?.userLicenseType
                ?: 0] else ""
            val typeText = "$level-${getString(R.string.dxy_uav)}-$type"
            binding.currentTypeTv.text = typeText
        }
    }

    /**
     * Region filters sent with every refresh. An empty string means no filter at that level.
     */
    var mAddressProvince = ""// 省或直辖市名字
    var mAddressCity = ""// 市名字

    /**
     * Picker data: options1Items holds the provinces, and options2Items[i] holds the city names of
     * province i in the same order.
     */
    var options1Items: List<ProvinceJsonBean> = emptyList()
    val options2Items = arrayListOf<List<String>>()
    private val options3Items = arrayListOf<List<List<String>>>()

    /**
     * Initial wheel positions for the picker. Both fall back to 0 when the current filter is not
     * found.
     */
    private var oldSelectPosition1 = 0
    private var oldSelectPosition2 = 0

    // 解析本地省市数据
    private fun initJsonData() {
        // Reads province.json through MyPicker.getJson and converts it with a Gson TypeToken into
        // a list of ProvinceJsonBean.
        val provinceJson = MyPicker.getJson(mContext, "province.json")
        val provinceBean =
            GsonUtils.toList(provinceJson,
                object : TypeToken<List<ProvinceJsonBean>>() {})
        //预先解析
        options1Items = provinceBean as List<ProvinceJsonBean>
        // Preselects the province whose name matches mAddressProvince. indexOfFirst returns -1 for
        // "" or for an unknown name, which maps to 0.
        options1Items.indexOfFirst {
            it.name == mAddressProvince
        }.let {
            oldSelectPosition1 = if (it == -1) 0 else it
        }
        val options1ItemsSize = options1Items.size
        // For each province i, collects its city names into cityList. It also collects each city's
        // areas into areaList, so options3Items[i][j] holds the areas of city j.
        for (i in 0 until options1ItemsSize) {
            val cityList = ArrayList<String>()
            val areaList = ArrayList<List<String>>()
            val options2ItemsItemSize = options1Items[i].cityList.size
            //该省的城市列表（第二级）
            for (j in 0 until options2ItemsItemSize) {
                cityList.add(options1Items[i].cityList[j].name)
                val cityAreaList = ArrayList<String>() //该城市的所有地区列表
                cityAreaList.addAll(options1Items[i].cityList[j].area)
                areaList.add(cityAreaList) //添加该省所有地区数据
                // 城市位置只在选中的省内查找
                if (i == oldSelectPosition1) {
                    options1Items[i].cityList.indexOfFirst { itt ->
                        itt.name == mAddressCity
                    }.let {
                        oldSelectPosition2 = if (it == -1) 0 else it
                    }
                }
            }
            //添加城市数据
            options2Items.add(cityList)
            //添加地区数据
            options3Items.add(areaList)
        }
    }

    //跳转到同步page
    private fun toSyncUCloudPage(
        isNeedSyncUCloud: Boolean,
        needAuth: Boolean,
        isTeacher: Boolean,
        param: Param?,
        endTime: Long,
        status: Int,
    ) {
        // Param is added only when present, because the map holds non-null Any values. Everything
        // else is always sent, with 0 defaults coming from the caller.
        val data = HashMap<String, Any>()
        data["isNeedSyncUCloud"] = isNeedSyncUCloud
        data["isUcloudTeacher"] = isTeacher
        data["needAuth"] = needAuth
        data["endTime"] = endTime
        data["status"] = status
        if (param != null)
            data["Param"] = param
        Routes.startActivity(mContext, "/module_home/activity/UCloudSyncActivity", data)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    private fun onRefreshData() {
        // The reply map carries the home-page result under "t1" and the school-and-coach result
        // under "t2". A part counts only when its code is "0".
        viewModel.getLicenseTrain(
            mAddressProvince,
            mAddressCity,
            mCurrentLocation?.latitude ?: 0.0,
            mCurrentLocation?.longitude ?: 0.0
        )
            .observe(this) {
                // The pull-to-refresh spinner stops whatever the outcome, including when both
                // parts failed.
                binding.refreshLayout.finishRefresh()
                (it["t1"] as HttpResult<*>?)?.let { itt ->
                    if (itt.code == "0") {
                        // showData can run twice for one reply, once per successful part. It
                        // always reads both stored fields, so the second run shows the complete
                        // data.
                        trainHomePageBean = itt.data as TrainHomePageBean?
                        showData()
                    }
                }
                (it["t2"] as HttpResult<*>?)?.let { its ->
                    if (its.code == "0") {
                        tenantAndCoachBean = its.data as TenantAndCoachBean?
                        showData()
                    }
                }
                // The retry view appears only when nothing has ever loaded. If an earlier refresh
                // succeeded, a later failure keeps the old data on screen.
                if (trainHomePageBean == null && tenantAndCoachBean == null) {
                    mLoadingManager.showRetry()
                }
            }
    }

    private fun showData() {
        // Switches from loading or retry to the content view before filling the lists.
        mLoadingManager.showContent()
        knowledgePointCategoryId = trainHomePageBean?.brushCategoryId
        // 课程列表
        recommendCourseListAdapter.setNewInstance(trainHomePageBean?.courses?.toMutableList()
            ?: arrayListOf())
        //微课
        microAdapter.setNewInstance(trainHomePageBean?.microCourses?.toMutableList() ?: arrayListOf())
        // Each list falls back to an empty list when its part is missing, which clears any items
        // left from an earlier filter.
        schoolListAdapter.setNewInstance(tenantAndCoachBean?.tenants?.toMutableList() ?: arrayListOf())
        // 驾培学校榜单
        binding.schoolRecycler.visibleOrGone(tenantAndCoachBean?.tenants?.isNotEmpty() == true)
        binding.emptyLayout.visibleOrGone(!(tenantAndCoachBean?.tenants?.isNotEmpty() == true))
        // 金牌教练
        binding.coachRecycler.visibleOrGone(tenantAndCoachBean?.coaches?.isNotEmpty() == true)
        binding.emptyLayout2.visibleOrGone(!(tenantAndCoachBean?.coaches?.isNotEmpty() == true))
        trainCoachListAdapter.setNewInstance(tenantAndCoachBean?.coaches?.toMutableList()
            ?: arrayListOf())
    }

    private fun uCloudCheck() {
        viewModel.uCloudCheck().observe(this) {
            // A successful check stores the bean for the sync button. A registered user sees the
            // expiry layout, and anyone else sees the sync button.
            if (it.code == "0") {
                uCloudBean = it.data as UCloudCheckBean2?
                if (it.data?.register == true) {
                    binding.uCloudTimeLayout.visible()
                    binding.uCloudRegistTv.gone()
                    // An end time of 0 or a missing one shows "--". Any other value is formatted
                    // as yyyy-MM-dd HH:mm:ss.
                    val time = it.data?.expirationTime?.endTime ?: 0L
                    binding.uCloudEndTimeTv.text =
                        if (time == 0L) "--" else time.timestampToString("yyyy-MM-dd HH:mm:ss")
                } else {
                    binding.uCloudTimeLayout.gone()
                    binding.uCloudRegistTv.visible()
                }
            }
        }
    }

    private fun getUcloudFlyTime() {
        // Sends an empty user id when none is known. The total (0 when missing) is formatted by
        // TimeUtils.computingTime4.
        viewModel.getUcloudFlyTime(AccountUtil.user?.basicUserBrief?.id ?: "").observe(this) {
            if (it.code == "0") {
                binding.uCloudTimeLengthTv.text = TimeUtils.computingTime4(it.data?.total ?: 0L)
            }
        }
    }

    private fun getRandomPreTestInfo() {
        // The loading dialog covers only this first request and is dismissed on any reply. The
        // second request in getLastRandomTest runs without it.
        LoadDialog.show(mContext)
        val liveData =
            if (isEnterprise) viewModel.getEnterpriseRandomPreTestInfo(knowledgePointCategoryId
                ?: "")
            else viewModel.getRandomPreTestInfo(knowledgePointCategoryId ?: "")
        liveData.observe(this) {
            LoadDialog.dismiss(mContext)
            // Only a success that carries data leads to the next request. Any other code shows the
            // server message, or an empty toast when msg is null.
            if (it.code == "0") {
                it.data?.let { itt -> getLastRandomTest(itt) }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    private fun getLastRandomTest(data: RandomPreTestInfoBean) {
        // Second step of the random-test flow: it fetches the last record for the same category id
        // and endpoint family, then builds the option dialog from both replies.
        val liveData =
            if (isEnterprise) viewModel.getEnterpriseLastRandomTest(knowledgePointCategoryId
                ?: "") else viewModel.getLastRandomTest(knowledgePointCategoryId ?: "")
        liveData.observe(this) {
            if (it.code == "0") {
                brushQuestionRecordId = it.data?.brushQuestionRecordId
                // The dialog receives whether a previous record exists, the last end-answer time
                // (0 when missing) and the pre-test info from the first request.
                RandomTestOptionDialog(
                    this,
                    0,
                    0,
                    !brushQuestionRecordId.isNullOrBlank(),
                    isEnterprise,
                    it.data?.endAnswerTime ?: 0L,
                    0,
                    data,
                    receive = { isNewTest, businessType, itemCount ->
                        if (isNewTest) {
                            val dataMap = HashMap<String, Any>()
                            dataMap["knowledgePointCategoryId"] =
                                knowledgePointCategoryId ?: ""
                            dataMap["itemCount"] = itemCount
                            dataMap["isEnterprise"] = isEnterprise
                            dataMap["businessType"] = businessType
                            Routes.startActivity(mContext,
                                "/module_task/activity/RandomTestActivity",
                                dataMap)
                        } else if (MyTextUtil.isValidate(brushQuestionRecordId)) {//上次答题结果存在
                            val dataMap = HashMap<String, Any>()
                            dataMap["brushQuestionRecordId"] =
                                brushQuestionRecordId ?: ""
                            dataMap["isContinue"] = true
                            dataMap["isEnterprise"] = isEnterprise
                            dataMap["businessType"] = businessType
                            Routes.startActivity(mContext,
                                "/module_task/activity/RandomTestActivity",
                                dataMap)
                        }
                        false
                    }).show()
            }
        }
    }

    private fun getLicenseTrainType() {
        // On success, the server's selection replaces any bean from the intent and the label is
        // rebuilt. A failed call leaves the label as it was.
        viewModel.getLicenseTrainType().observe(this) {
            if (it.code == "0") {
                licenseTrainTypeBean = it.data
                setLicenseType()
            }
        }
    }

    private fun setLicenseType() {
        // The same range guards as in onActivityResult keep out-of-range userLevel and
        // userLicenseType values from indexing past the label arrays.
        val level =
            if ((licenseTrainTypeBean?.userLevel ?: 0) in 0..1) licenseLevel[licenseTrainTypeBean?.userLevel
                ?: 0] else ""
        val type = if ((licenseTrainTypeBean?.userLicenseType ?: 0) in 0..2) licenseType[licenseTrainTypeBean?.userLicenseType
            ?: 0] else ""
        val typeText = "$level-${getString(R.string.dxy_uav)}-$type"
        binding.currentTypeTv.text = typeText
    }
}
