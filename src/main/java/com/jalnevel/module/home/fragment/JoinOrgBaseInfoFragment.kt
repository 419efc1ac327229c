/*
 * Collects the first step of an organization application: name, a location picked on a separate
 * screen, three images (logo, license, qualification), a contact name and a phone number, with a
 * Mapbox map showing the place. The location client starts only after the map finishes loading.
 * The first location event (code 2002) then places one marker, and results from the address picker
 * (request 1001) move or create the address marker. Image picks return through `callback`, and
 * `currentSelectImgType` says which slot they fill. The host must be `JoinOrgActivity`, which
 * supplies saved data and receives the finished step through `setOneStepData`.
 */
package com.jalnevel.module.home.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.mapbox.mapboxsdk.annotations.Icon
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.MyLocation
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.onTextChange
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.LocationManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.home.activity.org.JoinOrgActivity
import com.jalnevel.module.home.adapter.SearchOrgListAdapter
import com.jalnevel.module.home.bean.JoinOrgBean
import com.jalnevel.module.home.bean.SearchOrgEntity
import com.jalnevel.module.home.databinding.HireMapMarkerBinding
import com.jalnevel.module.home.utils.MapboxManager
import com.jalnevel.module.home.viewmodel.JoinOrgBaseInfoViewModel
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.fragment.BaseBindingFileFragment
import com.jalnevel.module.lib_base.impl.FileSelectCallback
import com.jalnevel.module.lib_base.ktx.isChineseMobile
import com.jalnevel.module.lib_base.utils.BitmapUtils
import com.jalnevel.module.lib_base.utils.FileUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.home.databinding.JoinOrgBaseInfoFragmentBinding
import com.jalnevel.module.network.bean.HttpResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import java.util.UUID

class JoinOrgBaseInfoFragment : BaseBindingFileFragment<JoinOrgBaseInfoFragmentBinding>() {

    /**
     * Created on first use in `init`; the same instance handles markers, zooming, load callbacks
     * and teardown in `onDestroy`.
     */
    private val mMapControl by lazy {
        MapboxManager()
    }
    private lateinit var mSearchAdapter: SearchOrgListAdapter
    /**
     * Selected map point, readable from outside. It is set from the address picker result, or from
     * the loaded bean only while still null.
     */
    var poiInfo: LatLng? = null
        private set
    /**
     * Address text that goes with `poiInfo`. It is shown in the location field and on the marker,
     * and passed back to the picker as `mAddress`.
     */
    private var mAddress: String? = null
    private var orgName = ""
    private var orgLoc = ""
    var orgLogoPath: String? = null
        private set
    var orgLicensePath: String? = null
        private set
    var orgQualPath: String? = null
        private set
    /**
     * Which image slot the next pick fills: 1 logo, 2 license, 3 qualification. It is set just
     * before the picker is requested; the initial 0 matches no branch in `callback`.
     */
    private var currentSelectImgType = 0
    private var connectName = ""
    private var connectPhone = ""
    private var locationManager: LocationManager? = null
    private var mCurrentLocation: LatLng? = null
    /**
     * Gates the name-field search. It stays false until `loadDataToUi` runs, and is held false
     * while the saved name is written into the field so that filling does not start a search.
     */
    private var defaultInput = false
    /**
     * Last bean passed to `loadDataToUi`. Null means no saved data, so the first location fix
     * centers on the device instead of a saved point.
     */
    private var joinOrgBean: JoinOrgBean? = null
    /**
     * Address marker kept so that a later pick changes this marker's icon and position instead of
     * adding a second one.
     */
    private var lastMarker: Marker? = null
    private var otherOrgList = mutableListOf<SearchOrgEntity>()

    private val viewModel: JoinOrgBaseInfoViewModel by lazy {
        ViewModelProvider(this)[JoinOrgBaseInfoViewModel::class.java]
    }

    /**
     * `mapView.onCreate` must receive the saved state before `init` hands the map view to
     * `mMapControl`.
     */
    override fun onStateCreate(savedInstanceState: Bundle?) {
        super.onStateCreate(savedInstanceState)
        binding.mapView.onCreate(savedInstanceState)
        init()
    }

    /**
     * Sets up the list and map, and lets the map container coordinate with the outer scroll view.
     * Location starts only in the load-complete callback, so the 2002 event cannot arrive before
     * markers can be drawn. Ends by loading the host activity's bean.
     */
    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        initRecycler()
        binding.mapContainer.setScrollView(binding.nestedScrollView)
        mMapControl.init(requireContext(), binding.mapView)
        mMapControl.setOnLoadCompleteListener(object : MapboxManager.OnLoadCompleteListener {
            override fun onComplete() {
                locationManager = LocationManager()
                locationManager?.initClient(requireContext())
                locationManager?.start()
            }
        })
        loadDataToUi((requireActivity() as JoinOrgActivity).joinOrgBean)
    }

    override fun initListener() {
        super.initListener()
        binding.delLogoImg.setOnClickListener(this)
        binding.delLicenseImg.setOnClickListener(this)
        binding.delQualImg.setOnClickListener(this)
        binding.nextTv.setOnClickListener(this)
        binding.closeImg.setOnClickListener(this)
        binding.addJoinLogoImg.setOnClickListener(this)
        binding.addJoinLicenseImg.setOnClickListener(this)
        binding.addJoinQualImg.setOnClickListener(this)
        binding.orgLocEt.setOnClickListener(this)
        // Typing a non-empty name with `defaultInput` on starts a suggestion search (type 0) on
        // every change. Clearing the field drops the results and swaps back from the results
        // layout to the other-info layout.
        binding.orgNameEt.onTextChange { s, _, _, _ ->
            run {
                if (s.isNotEmpty()) {
                    if (defaultInput) {
                        otherOrgList.clear()
                        searchOtherOrg(0, s.toString())
                    }
                } else {
                    otherOrgList = mutableListOf()
                    gone(binding.orgInfoLayout)
                    visible(binding.otherInfoLayout)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v === binding.orgLocEt) {
            // Extras for the address picker: latitude and longitude only once a point exists, and
            // `mAddress` always, as an empty string if none. The 1001 request code must match the
            // check in `onActivityResult`.
            var map = hashMapOf<String,Any>()
            if (poiInfo != null) {
                map["latitude"] = poiInfo!!.latitude
                map["longitude"] = poiInfo!!.longitude
            }
            map["mAddress"] = mAddress ?: ""
            Routes.startActivityForResult(
                this,
                "/module_home/activity/JoinOrgAddressSelectActivity",
                map,
                1001
            )
        } else if (v === binding.delLogoImg) {
            // Each delete button hides itself, nulls its path so the next-step validation fails
            // again, and restores the placeholder image.
            gone(binding.delLogoImg)
            orgLogoPath = null
            glide(binding.addJoinLogoImg, requireContext(), R.mipmap.add_org_logo_img)
        } else if (v === binding.delLicenseImg) {
            gone(binding.delLicenseImg)
            orgLicensePath = null
            glide(binding.addJoinLicenseImg, requireContext(), R.mipmap.add_org_license_img)
        } else if (v === binding.delQualImg) {
            gone(binding.delQualImg)
            orgQualPath = null
            glide(binding.addJoinQualImg, requireContext(), R.mipmap.add_org_license_img)
        } else if (v === binding.addJoinLogoImg) {
            // Only the logo request passes a crop output path (a fresh UUID file under the cache
            // `crop/` folder) and the two 1.0F arguments; the license and qualification requests
            // omit them.
            currentSelectImgType = 1
            val cropOutputPath =
                "${
                    FileUtil.getExternalCacheDir(requireContext())
                }crop/${UUID.randomUUID()}"
            // Android 13 (TIRAMISU) and later need READ_MEDIA_IMAGES for gallery images; older
            // versions use READ_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                myRequestPermissions(
                    "temp",
                    0,
                    callback,
                    arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                    1,
                    com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title,
                    com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des,
                    true,
                    cropOutputPath, 1.0F, 1.0F
                )
            } else {
                myRequestPermissions(
                    "temp",
                    0,
                    callback,
                    arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE),
                    1,
                    com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title,
                    com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des,
                    true,
                    cropOutputPath, 1.0F, 1.0F
                )
            }
        } else if (v === binding.addJoinLicenseImg) {
            currentSelectImgType = 2
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                myRequestPermissions(
                    "temp",
                    0,
                    callback,
                    arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                    1,
                    com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title,
                    com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des
                )
            } else {
                myRequestPermissions(
                    "temp",
                    0,
                    callback,
                    arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE),
                    1,
                    com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title,
                    com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des
                )
            }
        } else if (v === binding.addJoinQualImg) {
            currentSelectImgType = 3
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                myRequestPermissions(
                    "temp",
                    0,
                    callback,
                    arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                    1,
                    com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title,
                    com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des
                )
            } else {
                myRequestPermissions(
                    "temp",
                    0,
                    callback,
                    arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE),
                    1,
                    com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title,
                    com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des
                )
            }
        } else if (v === binding.closeImg) {
            // Closes the matching-organization results and shows the regular form section again.
            gone(binding.orgInfoLayout)
            visible(binding.otherInfoLayout)
        } else if (v === binding.nextTv) {
            // Fields are trimmed, then checked in a fixed order, and only the first failure is
            // reported. Example: with both name and phone empty, only `org_name_empty` is shown.
            // The phone must also pass `isChineseMobile`.
            orgName = binding.orgNameEt.text.toString().trim()
            orgLoc = binding.orgLocEt.text.toString().trim()
            connectName = binding.orgConnectEt.text.toString().trim()
            connectPhone = binding.orgPhoneEt.text.toString().trim()
            if (orgName.isEmpty()) {
                ToastUtil.showToast(R.string.org_name_empty)
            } else if (orgLoc.isEmpty()) {
                ToastUtil.showToast(R.string.org_loc_empty)
            } else if (orgLogoPath.isNullOrEmpty()) {
                ToastUtil.showToast(R.string.org_logo_empty)
            } else if (orgLicensePath.isNullOrEmpty()) {
                ToastUtil.showToast(R.string.org_license_empty)
            } else if (orgQualPath.isNullOrEmpty()) {
                ToastUtil.showToast(R.string.org_qual_empty)
            } else if (connectName.isEmpty()) {
                ToastUtil.showToast(R.string.org_connect_empty)
            } else if (connectPhone.isEmpty()) {
                ToastUtil.showToast(R.string.org_phone_empty)
            } else if (!connectPhone.isChineseMobile()) {
                ToastUtil.showToast(R.string.org_phone_error)
            } else if((activity as JoinOrgActivity).applyTenantId.isNullOrEmpty()){
                //直接搜索这个名字
                searchOtherOrg(1,orgName)
            }else {
                //申请加入已有组织 直接保存信息
                (requireActivity() as JoinOrgActivity).setOneStepData(
                    orgName, poiInfo, mAddress,
                    orgLogoPath ?: "",
                    orgLicensePath ?: "",
                    orgQualPath ?: "",
                    connectName,
                    connectPhone
                )
            }
        }
    }

    private fun initRecycler() {
        // Vertical list that displays the matching organizations from a type 0 search.
        val mLayoutManager = LinearLayoutManager(requireContext())
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = mLayoutManager
        mSearchAdapter = SearchOrgListAdapter(requireContext()) {

        }
        binding.recyclerView.adapter = mSearchAdapter
    }

    /**
     * 监听eventbus
     */
    @Throws(JSONException::class)
    override fun <T> onMessageEvent(t: T) {
        // Only events with code 2002 are handled, and their payload is cast to `MyLocation`.
        // Because `mCurrentLocation` is set on the first one, only the first fix places markers; a
        // null payload gives 0.0, 0.0.
        super.onMessageEvent(t)
        val event = t as? IMessageEvent<*> ?: return
        val eventType = event.code
        if (eventType == 2002) {
            val loc = event.t as MyLocation?
            if (mCurrentLocation == null) {
                mCurrentLocation = LatLng(loc?.latitude ?: 0.0, loc?.longitude ?: 0.0)
                // Without a bean, the device location gets the current-location icon at zoom 13.
                // With a bean, a saved point with non-zero latitude gets the address marker
                // instead, stored as `lastMarker`; otherwise the device location is used.
                if (joinOrgBean == null) {
                    mMapControl.addMarker(
                        com.jalnevel.module.common.R.mipmap.icon_current_loc_img,
                        mCurrentLocation!!
                    )
                    mMapControl.zoomMap(13.0, mCurrentLocation!!, 0.0)
                }else{
                    // A latitude of 0.0 counts as no saved point; `loadDataToUi` stores 0.0 when
                    // the bean has no location.
                    if (poiInfo?.latitude?:0.0 != 0.0) {
                        val latLng =
                            LatLng(poiInfo?.latitude ?: 0.0, poiInfo?.longitude ?: 0.0)
                        val markerBinding = HireMapMarkerBinding.inflate(layoutInflater)
                        markerBinding.markerTv.text = mAddress ?: ""
                        lastMarker = mMapControl.addMarker(markerBinding.root,latLng,null, 0f, 1f)
                        mMapControl.zoomMap(13.0, latLng, 0.0)
                    }else{
                        mMapControl.addMarker(
                            com.jalnevel.module.common.R.mipmap.icon_current_loc_img,
                            mCurrentLocation!!
                        )
                        mMapControl.zoomMap(13.0, mCurrentLocation!!, 0.0)
                    }
                }
                // Location updates stop after the first fix; any later 2002 event is also skipped
                // by the null check above.
                locationManager?.release()
            }
        }
    }

    //选择图片回调
    private val callback: FileSelectCallback = object : FileSelectCallback {
        // Acts only for file type 0 with a valid result list, and takes the first file's path.
        // That path both fills the validation field and is loaded into the slot's image with its
        // placeholder.
        override fun onSelectResult(fileType: Int, result: List<FileTypeBean>?) {
            if (fileType == 0 && MyTextUtil.isValidate(result)) {
                val path = result!![0].path
                when (currentSelectImgType) {
                    1 -> {
                        visible(binding.delLogoImg)
                        orgLogoPath = path
                        glide(binding.addJoinLogoImg, requireContext(), R.mipmap.add_org_logo_img, path)
                    }

                    2 -> {
                        visible(binding.delLicenseImg)
                        orgLicensePath = path
                        glide(binding.addJoinLicenseImg, requireContext(), R.mipmap.add_org_license_img, path)
                    }

                    3 -> {
                        visible(binding.delQualImg)
                        orgQualPath = path
                        glide(binding.addJoinQualImg, requireContext(), R.mipmap.add_org_license_img, path)
                    }
                }
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker result: a missing `mPoint` leaves `poiInfo` null, and the marker then goes to
        // 0.0, 0.0.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                poiInfo = data.getParcelableExtra("mPoint")
                mAddress = data.getStringExtra("address")
                binding.orgLocEt.text = mAddress ?: ""
                val markerBinding = HireMapMarkerBinding.inflate(layoutInflater)
                markerBinding.markerTv.text = mAddress ?: ""
                val latLng = LatLng(poiInfo?.latitude ?: 0.0, poiInfo?.longitude ?: 0.0)
                // With an existing marker, the marker layout is rendered to a bitmap, which
                // becomes its icon before it is moved. Otherwise a view-based marker is added and
                // kept for next time.
                if(lastMarker != null){
                    // Set the custom icon on the marker
                     var selectedImage: Bitmap? = null
                    selectedImage = BitmapUtils.convertViewToBitmap(markerBinding.root)
                    val symbolLayerIconFactory = IconFactory.getInstance(requireContext())
                    val icon: Icon = symbolLayerIconFactory.fromBitmap(selectedImage)
                    lastMarker?.icon = icon
                    lastMarker?.position = latLng
                }else{
                    lastMarker = mMapControl.addMarker(markerBinding.root, latLng,
                        null, 0f, 1f)
                }
                mMapControl.zoomMap(null, latLng, 0.0)
                // After 500 ms the map zoom is refreshed. It runs in `lifecycleScope`, so it is
                // cancelled if the fragment is destroyed first.
                lifecycleScope.launch {
                    delay(500)
                    mMapControl.refreshMapZoom()
                }
            }
        }
    }

    /**
     * Entry point for the host to push saved data. It is ignored until the fragment is added,
     * because `binding` is needed.
     */
    fun loadData(joinOrgBean: JoinOrgBean){
        if(isAdded){
            loadDataToUi(joinOrgBean)
        }
    }

    /**
     * Stores the bean, then re-registers the load-complete listener only while no location manager
     * exists yet, so location still starts once the map loads.
     */
    private fun loadDataToUi(joinOrgBean: JoinOrgBean?) {
        this.joinOrgBean = joinOrgBean
        if(locationManager == null) {
            mMapControl.setOnLoadCompleteListener(object : MapboxManager.OnLoadCompleteListener {
                override fun onComplete() {
                    locationManager = LocationManager()
                    locationManager?.initClient(requireContext())
                    locationManager?.start()
                }
            })
        }
        // Saved image URLs go into the path fields, so validation accepts them without a new pick.
        // The name is written with `defaultInput` off so the text watcher skips its search, and
        // search is enabled afterward.
        joinOrgBean?.let {
            orgLogoPath = it.applyTenantLogoUrl
            orgLicensePath = it.applyWorkLicenseUrl
            orgQualPath = it.qualificationsUrl
            defaultInput = false
            binding.orgNameEt.setText(it.applyTenantName ?: "")
            defaultInput = true
            binding.orgLocEt.text = it.applyTenantAddress ?: ""
            glide(
                binding.addJoinLogoImg,
                requireContext(),
                R.mipmap.add_org_logo_img,
                it.applyTenantLogoUrl
            )
            // Each delete button is shown only when its saved URL is non-empty.
            visibleOrGone(binding.delLogoImg, !it.applyTenantLogoUrl.isNullOrEmpty())
            glide(
                binding.addJoinLicenseImg,
                requireContext(),
                R.mipmap.add_org_license_img,
                it.applyWorkLicenseUrl
            )
            visibleOrGone(binding.delLicenseImg, !it.applyWorkLicenseUrl.isNullOrEmpty())
            glide(
                binding.addJoinQualImg,
                requireContext(),
                R.mipmap.add_org_license_img,
                it.qualificationsUrl
            )
            visibleOrGone(binding.delQualImg, !it.qualificationsUrl.isNullOrEmpty())

            binding.orgConnectEt.setText(it.applyTenantLeaderName ?: "")
            binding.orgPhoneEt.setText(it.applyTenantLeaderPhone ?: "")
            // A point already chosen in the picker is kept. A missing saved location becomes 0.0,
            // 0.0, which the location handler treats as absent.
            if (poiInfo == null) {
                val lat = it.applyTenantLocation?.latitude ?: 0.0
                val lon = it.applyTenantLocation?.longitude ?: 0.0
                poiInfo = LatLng(lat, lon)
            }
            mAddress = it.applyTenantAddress
        }?:let {
            defaultInput = true
        }
    }

    /**
     * Type 1 is the submit-time duplicate check and shows a loading dialog; type 0 is the live
     * suggestion search from the name field.
     */
    private fun searchOtherOrg(type: Int, keyword: String) {
        if(type == 1) {
            LoadDialog.show(requireContext())
        }

        viewModel.searchOrg(keyword).observe(this) { result: HttpResult<List<SearchOrgEntity>> ->
            LoadDialog.dismiss(requireContext())
            // Code "0" means success; any other code clears the results and restores the form
            // section.
            if (result.code == "0") {
                if(type == 1) {
                    (result.data ?: mutableListOf()).let {
                        //如果输入的名字相同 则提示有这个组织
                        if(it.any { item->
                                item.tenantName == binding.orgNameEt.text.toString().trim()
                            }){
                            ToastUtil.showToast(R.string.org_is_had_join)
                        }else {
                            (requireActivity() as JoinOrgActivity).setOneStepData(
                                orgName, poiInfo, mAddress,
                                orgLogoPath ?: "",
                                orgLicensePath ?: "",
                                orgQualPath ?: "",
                                connectName,
                                connectPhone)
                        }
                    }
                }else {
                    // A non-empty result replaces `otherOrgList`, shows the results layout and
                    // fills the adapter; an empty or null list resets to the form section.
                    if (result.data != null && result.data!!.isNotEmpty()) {
                        otherOrgList = result.data!!.toMutableList()
                        visible(binding.orgInfoLayout)
                        gone(binding.otherInfoLayout)
                        mSearchAdapter.setNewInstance(result.data?.toMutableList())
                    }else{
                        otherOrgList = mutableListOf()
                        gone(binding.orgInfoLayout)
                        visible(binding.otherInfoLayout)
                    }
                }
            }else{
                otherOrgList = mutableListOf()
                gone(binding.orgInfoLayout)
                visible(binding.otherInfoLayout)
            }
        }
    }

    /**
     * These field readers return "" when the fragment is not added, since `binding` is not usable
     * then.
     */
    fun getApplyTenantName() = if(isAdded) binding.orgNameEt.text.toString().trim() else ""

    val address: String?
        get() = mAddress

    fun getApplyTenantLeaderName() = if(isAdded) binding.orgConnectEt.text.toString().trim() else ""

    fun getApplyTenantLeaderPhone() = if(isAdded) binding.orgPhoneEt.text.toString().trim() else ""

    private fun setMapStatus(
        pos: LatLng, preferredMapLevel: Float,
        direction: Float = 0.0f
    ) {
        mMapControl.zoomMap(preferredMapLevel.toDouble(), pos, 0.0)
    }

    /**
     * The map view needs each lifecycle callback forwarded to run and pause rendering.
     */
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    /**
     * Destroys the map view, then the map manager, and releases location in case no fix ever
     * arrived to release it earlier.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        mMapControl.onDestroy()
        locationManager?.release()
    }

}
