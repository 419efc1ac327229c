/*
 * Runs the screen for creating or editing a hire post. It combines a form, option pickers,
 * removable label chips and a Mapbox map that marks the post's address. `init` reads the extras. A
 * non-empty `id` switches the screen to edit mode: the saved post is loaded into the form, and a
 * delete action is added. Once the map loads, a location lookup starts. Its 2002 event centres the
 * map or marks `poiInfo`. The address picker's result (request 1001) sets `poiInfo`, `mAddress`
 * and the single `lastMarker`. Save and submit read the form and call the view model's `update` or
 * `submit`, differing in one boolean flag; submit also validates first.
 */
package com.jalnevel.module.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.MyLocation
import com.jalnevel.module.common.databinding.AddLabelLayoutBinding
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.LocationManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ActivityReleaseHirePostBinding
import com.jalnevel.module.home.databinding.HireMapMarkerBinding
import com.jalnevel.module.home.utils.MapboxManager
import com.jalnevel.module.home.viewmodel.ReleaseHirePostViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.ktx.isChineseMobile
import com.jalnevel.module.lib_base.utils.BitmapUtils
import com.jalnevel.module.lib_base.utils.MyPicker
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReleaseHirePostActivity: BaseBindingActivity<ActivityReleaseHirePostBinding>() {

    /**
     * Obtained through `ViewModelProvider` scoped to this activity, so the same instance is
     * returned for the activity's lifetime.
     */
    private val viewModel: ReleaseHirePostViewModel by lazy {
        ViewModelProvider(this)[ReleaseHirePostViewModel::class.java]
    }

    internal var mMapControl: MapboxManager? = null
    /**
     * The one marker for the chosen address; later picks move it instead of adding another.
     */
    private var lastMarker: Marker? = null

    /**
     * Post id from the intent; when non-empty, details are loaded, a delete action is shown, and
     * save/submit call `update` instead of `submit`.
     */
    private var id: String? = null
    private var experiences: List<String>? = null
    /**
     * Zero-based index into `experiences`; null means nothing chosen. It is sent as index + 1, so
     * the first entry (0) goes out as 1.
     */
    private var experiencesOldSelectPosition: Int? = null
    private var edus: List<String>? = null
    private var eduOldSelectPosition: Int? = null
    /**
     * Labels currently shown as chips in `labelGroupLayout`; each chip's delete button removes its
     * own text from this list.
     */
    private val labelList = mutableListOf<String>()
    private var applyTenantId: String? = null

    /**
     * The Mapbox `MapView` needs its lifecycle calls forwarded, starting with `onCreate` before
     * the map is used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mapView.onCreate(savedInstanceState)
        init(R.string.release_hire)
    }

    /**
     * Location lookup is deliberately not started here; it waits for the map's load-complete
     * callback.
     */
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        id = intent?.getStringExtra("id")
        applyTenantId = intent?.getStringExtra("applyTenantId")
        binding.mapContainer.setScrollView(binding.nestedScrollView)
        // Picker positions index into these lists, and the server values are these positions plus
        // one.
        experiences = resources.getStringArray(R.array.work_experience3).toMutableList()
        edus = resources.getStringArray(R.array.educational_requirements3).toMutableList()

        mMapControl = MapboxManager()
        mMapControl?.init(mContext, binding.mapView)
        // This listener may be replaced by `getHireInfoDetails` if the details arrive before the
        // map loads. In that case no location lookup is started.
        mMapControl?.setOnLoadCompleteListener(object : MapboxManager.OnLoadCompleteListener {
            override fun onComplete() {
                locationManager = LocationManager()
                locationManager?.initClient(mContext)
                locationManager?.start()
            }
        })
        if (!id.isNullOrEmpty()) {
            getHireInfoDetails(id!!)
            // The confirm popup reports result 0 for the confirming choice, and only that result
            // deletes the post.
            mTitleBar.setRightText(com.jalnevel.module.common.R.string.title_delete) {
                val b = HintPopViewBinding.inflate(layoutInflater)
                MyPopupWindowManager(binding.submitTv, b.root, object : PopClickListener {
                    override fun result(result: Int, view: View?) {
                        if (result == 0) {
                            deleteHire()
                        }
                    }
                }, mContext.getString(com.jalnevel.module.common.R.string.hint), getString(R.string.sure_post_delete)).show()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // Character counters are updated after every edit with the current text length.
        binding.postDesEt.afterTextChange {
            binding.postDesNumTv.text = getString(R.string.tv_length1000_2, it.length)
        }
        binding.benefitDesEt.afterTextChange {
            binding.benefitDesNumTv.text = getString(R.string.tv_length500_2, it.length)
        }
        // All of these clicks are routed to `onClick`, which tells them apart by view identity.
        binding.eduLinear.setOnClickListener(this)
        binding.experienceLinear.setOnClickListener(this)
        binding.addLabelTv.setOnClickListener(this)
        binding.postLocEt.setOnClickListener(this)
        binding.saveTv.setOnClickListener(this)
        binding.submitTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.experienceLinear -> {  //工作经验
                MyPicker.showOptions(
                    mContext,
                    experiences ?: ArrayList(),
                    experiencesOldSelectPosition ?: 0,
                    object : MyPicker.PickerOptionsListener {
                        // Only the first wheel's index is used, since a single option list is
                        // shown.
                        override fun onSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                            experiencesOldSelectPosition = options1
                            binding.experienceTv.text = experiences?.get(options1)
                        }

                    })
            }

            binding.eduLinear -> {  //学历
                MyPicker.showOptions(
                    mContext,
                    edus ?: ArrayList(),
                    eduOldSelectPosition ?: 0,
                    object : MyPicker.PickerOptionsListener {
                        override fun onSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                            eduOldSelectPosition = options1
                            binding.eduTv.text = edus?.get(options1)
                        }

                    })
            }

            // Passes the current coordinates, when set, and the address so the picker can open at
            // the previous choice. The result returns to `onActivityResult` under request code
            // 1001.
            binding.postLocEt -> {  //选择公司地址
                val map = hashMapOf<String, Any>()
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
            }

            binding.addLabelTv -> {  //添加标签
                // The five-label cap is checked only here, when a label is added by hand.
                if (labelList.size >= 5) {
                    ToastUtil.showToast(R.string.label_num_limit5)
                    return
                }
                // Blank input is ignored. Duplicate labels are not rejected; each chip's delete
                // removes one matching entry from `labelList`.
                val label = binding.labelEt.text.toString().trim()
                if (label.isNotEmpty()) {
                    val view = AddLabelLayoutBinding.inflate(layoutInflater)
                    view.labelTv.text = label
                    // The tag carries the label text so the delete listener knows which list entry
                    // to remove.
                    view.delIconImg.tag = label
                    view.delIconImg.setOnClickListener {
                        binding.labelGroupLayout.removeView(view.root)
                        labelList.remove(it.tag)
                    }
                    binding.labelGroupLayout.addView(view.root)
                    labelList.add(label)
                    binding.labelEt.setText("")
                }
            }

            // Save performs no validation, so empty fields and unchosen options (sent as null) are
            // passed as they are. It passes `true` in the slot where submit passes `false`.
            binding.saveTv -> {  //保存
                val jobName = binding.postNameEt.text.toString().trim()
                val positionDescription = binding.postDesEt.text.toString().trim()
                val jobResponsibilities = binding.benefitDesEt.text.toString().trim()
                val minSalary = binding.minSalaryEt.text.toString().trim()
                val maxSalary = binding.maxSalaryEt.text.toString().trim()
                val phone = binding.postPhoneEt.text.toString().trim()

                LoadDialog.show(mContext)
                // The same arguments go to both calls. The three empty strings are fixed, and `id`
                // is passed even when creating.
                val data = if (!id.isNullOrEmpty()) {
                    viewModel.update(
                        jobName, positionDescription, jobResponsibilities,
                        experiencesOldSelectPosition?.plus(1), eduOldSelectPosition?.plus(1),
                        minSalary, maxSalary, phone, mAddress, poiInfo?.latitude, poiInfo?.longitude,
                        "", "", "",
                        id, true, applyTenantId, labelList
                    )
                } else {
                    viewModel.submit(
                        jobName, positionDescription, jobResponsibilities,
                        experiencesOldSelectPosition?.plus(1), eduOldSelectPosition?.plus(1),
                        minSalary, maxSalary, phone, mAddress, poiInfo?.latitude, poiInfo?.longitude,
                        "", "", "",
                        id, true, applyTenantId, labelList
                    )
                }
                // Each click builds a new LiveData and observer. The loading dialog is dismissed
                // on any reply, and only code "0" posts the success event and closes the screen.
                data.observe(this) {
                    LoadDialog.dismiss(mContext)
                    if (it.code == "0") {
                        IEventBus.post(IMessageEvent(HomeModuleConfig.RELEASE_POST_SUCCESS_FLAG, ""))
                        ToastUtil.showToast(R.string.save_join_org_draft_success)
                        finish()
                    } else {
                        ToastUtil.showToast(it.msg)
                    }
                }
            }

            // Checks run in order, and the first failure shows its toast and returns, so only one
            // error is reported per tap.
            binding.submitTv -> {  //提交
                val jobName = binding.postNameEt.text.toString().trim()
                val positionDescription = binding.postDesEt.text.toString().trim()
                val jobResponsibilities = binding.benefitDesEt.text.toString().trim()
                val minSalary = binding.minSalaryEt.text.toString().trim()
                val maxSalary = binding.maxSalaryEt.text.toString().trim()
                val phone = binding.postPhoneEt.text.toString().trim()
                val postLocation = binding.postLocEt.text.toString().trim()
                if (jobName.isEmpty()) {
                    ToastUtil.showToast(R.string.please_input_post_name)
                    return
                }
                if (experiencesOldSelectPosition == null) {
                    ToastUtil.showToast(R.string.please_choose_experiences)
                    return
                }
                if (eduOldSelectPosition == null) {
                    ToastUtil.showToast(R.string.please_choose_edu)
                    return
                }
                if (minSalary.isEmpty()) {
                    ToastUtil.showToast(R.string.please_input_min_salary)
                    return
                }
                if (maxSalary.isEmpty()) {
                    ToastUtil.showToast(R.string.please_input_max_salary)
                    return
                }
                if (postLocation.isEmpty()) {
                    ToastUtil.showToast(R.string.please_input_company_addr2)
                    return
                }
                if (phone.isEmpty()) {
                    ToastUtil.showToast(R.string.please_input_org_phone)
                    return
                }
                // The phone must pass `isChineseMobile` after the emptiness check above.
                if (!phone.isChineseMobile()) {
                    ToastUtil.showToast(R.string.org_phone_error)
                    return
                }
                // Requires min ≥ 1000, max ≤ 100000 and min ≤ max. For example, 800–5000 and
                // 6000–3000 both fail, while 3000–8000 passes.
                if (minSalary.toInt() < 1000 || maxSalary.toInt() > 100000 || minSalary.toInt() > maxSalary.toInt()) {
                    ToastUtil.showToast(R.string.salary_error)
                    return
                }
                LoadDialog.show(mContext)
                val data = if (!id.isNullOrEmpty()) {
                    viewModel.update(
                        jobName, positionDescription, jobResponsibilities,
                        experiencesOldSelectPosition?.plus(1), eduOldSelectPosition?.plus(1),
                        minSalary, maxSalary, phone, mAddress, poiInfo?.latitude, poiInfo?.longitude,
                        "", "", "",
                        id, false, applyTenantId, labelList
                    )
                } else {
                    viewModel.submit(
                        jobName, positionDescription, jobResponsibilities,
                        experiencesOldSelectPosition?.plus(1), eduOldSelectPosition?.plus(1),
                        minSalary, maxSalary, phone, mAddress, poiInfo?.latitude, poiInfo?.longitude,
                        "", "", "",
                        id, false, applyTenantId, labelList
                    )
                }
                data.observe(this) {
                    LoadDialog.dismiss(mContext)
                    if (it.code == "0") {
                        IEventBus.post(IMessageEvent(HomeModuleConfig.RELEASE_POST_SUCCESS_FLAG, ""))
                        ToastUtil.showToast(com.jalnevel.module.common.R.string.submit_join_org_success)
                        val map = hashMapOf<String, Any>()
                        // The reply's `data` is forwarded as the progress screen's `id`, or as an
                        // empty string when absent.
                        map["id"] = it.data ?: ""
                        // `applyTenantId` is forwarded only when it is non-null.
                        applyTenantId?.let { map["applyTenantId"] = it }
                        Routes.startActivity(mContext, "/module_home/activity/ReleasePostProgressActivity", map)
                        finish()
                    } else {
                        ToastUtil.showToast(it.msg)
                    }
                }
            }
        }
    }

    /**
     * Set either by the address picker or by the loaded details. The loaded details fill it only
     * if it is still null, so a prior pick is kept.
     */
    private var poiInfo: LatLng? = null  //地图选择的地址的坐标标点信息
    private var mAddress: String? = null
    /**
     * Copy of `poiInfo` used to build the marker position after an address pick.
     */
    private var mCurrentLocation: LatLng? = null

    private var locationManager: LocationManager? = null
    /**
     * Becomes true once the 2002 location event has been handled. After that, `getHireInfoDetails`
     * must draw the saved address marker itself.
     */
    private var locationHandled = false

    /**
     * Handles event 2002, which carries a `MyLocation`. A latitude of 0 or null in `poiInfo`
     * counts as "no address chosen". In that case, the map zooms to 13 on the device location.
     * Otherwise, it marks and zooms to `poiInfo`.
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            when (event.code) {
                2002 -> {
                    // A null location becomes (0.0, 0.0) rather than skipping the zoom.
                    val myLocation = event.t as MyLocation?
                    val location = LatLng(myLocation?.latitude ?: 0.0, myLocation?.longitude ?: 0.0)
                    //设置完当前地址，就清除地址定位
                    if ((poiInfo?.latitude ?: 0.0) == 0.0) {
                        //默认选中当前位置
                        mMapControl?.zoomMap(13.0, location, 0.0)
                    } else {
                        // This `location` shadows the device location above, so the marker and
                        // camera use the chosen address.
                        val location = LatLng(poiInfo?.latitude ?: 0.0, poiInfo?.longitude ?: 0.0)
                        val markerBinding = HireMapMarkerBinding.inflate(layoutInflater)
                        markerBinding.markerTv.text = mAddress ?: ""
                        lastMarker = mMapControl?.addMarker(
                            markerBinding.root,
                            location,
                            null,
                            0f,
                            1f
                        )
                        mMapControl?.zoomMap(13.0, location, 0.0)
                    }
                    // Location updates are released after the first handled event, and the flag
                    // records that it happened.
                    locationManager?.release()
                    locationHandled = true
                }
            }
        }
    }

    /**
     * Only request 1001 with `RESULT_OK` and non-null data is acted on. The picker's "mPoint" and
     * "address" extras replace the current address, the field text and the marker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    poiInfo = data.getParcelableExtra("mPoint")
                    mAddress = data.getStringExtra("address")
                    binding.postLocEt.setText(mAddress ?: "")
                    mCurrentLocation = poiInfo
                    val markerBinding = HireMapMarkerBinding.inflate(layoutInflater)
                    markerBinding.markerTv.text = mAddress ?: ""
                    val location =
                        LatLng(mCurrentLocation?.latitude ?: 0.0, mCurrentLocation?.longitude ?: 0.0)
                    if (lastMarker != null) {
                        // An existing marker is updated in place: the marker layout is rendered to
                        // a bitmap to become its new icon, and its position moves.
                        val bitmap = BitmapUtils.convertViewToBitmap(markerBinding.root)
                        val icon = IconFactory.getInstance(mContext).fromBitmap(bitmap)
                        lastMarker!!.icon = icon
                        lastMarker!!.position = location
                    } else {
                        lastMarker =
                            mMapControl?.addMarker(markerBinding.root, location, null, 0f, 1f)
                    }
                     mMapControl?.zoomMap(null, location, 0.0)
                    // `refreshMapZoom` runs half a second later on `lifecycleScope`, so it is
                    // cancelled if the activity is destroyed before then.
                    lifecycleScope.launch {
                        delay(500)
                        mMapControl?.refreshMapZoom()
                    }
                }
            }
        }
    }

    /**
     * Converts the float zoom to the double `zoomMap` expects, always with a bearing of 0.0.
     */
    private fun setMapStatus(latLng: LatLng, zoom: Float, direction: Float = 0f) {
        mMapControl?.zoomMap(zoom.toDouble(), latLng, 0.0)
    }

    /**
     * Uses an empty id if `id` is null. On success, it posts the delete event carrying `id` so
     * listeners can drop the post, then closes the screen.
     */
    private fun deleteHire() {
        LoadDialog.show(mContext)
        viewModel.deleteHire(id ?: "").observe(this) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                IEventBus.post(IMessageEvent(HomeModuleConfig.DELETE_HIRE_INFO_FLAG, id))
                ToastUtil.showToast(R.string.delete_address_success)
                finish()
            } else {
                ToastUtil.showToast(it.msg)
            }
        }
    }


    /**
     * Fills the form from the saved post. Server values for experience and qualifications are
     * one-based and become picker indexes by subtracting one. For example, experience 3 selects
     * `experiences[2]`. The text is set only when the index is below the list size.
     */
    private fun getHireInfoDetails(id: String) {
        viewModel.getHireInfoDetails(id).observe(this) {
            if (it.code == "0") {
                binding.postNameEt.setText(it.data?.name ?: "")
                binding.postDesEt.setText(it.data?.descriptions ?: "")
                binding.benefitDesEt.setText(it.data?.benefits ?: "")
                experiencesOldSelectPosition = it.data?.experience?.minus(1)
                val expIndex = it.data?.experience?.minus(1) ?: 0
                if (expIndex < (experiences?.size ?: 0)) {
                    binding.experienceTv.text = experiences?.get(expIndex)
                }
                eduOldSelectPosition = it.data?.qualifications?.minus(1)
                val eduIndex = it.data?.qualifications?.minus(1) ?: 0
                if (eduIndex < (edus?.size ?: 0)) {
                    binding.eduTv.text = edus?.get(eduIndex)
                }
                binding.minSalaryEt.setText(it.data?.minSalary?.toString() ?: "")
                binding.maxSalaryEt.setText(it.data?.maxSalary?.toString() ?: "")
                binding.postLocEt.setText(it.data?.address ?: "")
                // `locationManager` is only created in the first load-complete listener, so null
                // here means the map has not finished loading. Swapping the listener means no
                // location lookup starts, and the saved post address is marked instead. If the map
                // has already loaded, the 2002 location event draws the marker from `poiInfo`, or,
                // when that event was already handled, the saved address is marked here.
                // The marker is kept in `lastMarker`, so a later address pick moves it rather than
                // adding a second one.
                val markPostAddress = {
                    val markerBinding = HireMapMarkerBinding.inflate(layoutInflater)
                    markerBinding.markerTv.text = it.data?.companyVo?.companyName ?: ""
                    val location = LatLng(
                        it.data?.addressLocation?.latitude ?: 0.0,
                        it.data?.addressLocation?.longitude ?: 0.0
                    )
                    lastMarker = mMapControl?.addMarker(markerBinding.root, location, null, 0f, 1f)
                    setMapStatus(location, 13f)
                }
                if (locationManager == null) {  //地图加载完成后直接标出岗位地址，不再定位
                    mMapControl?.setOnLoadCompleteListener(object : MapboxManager.OnLoadCompleteListener {
                        override fun onComplete() {
                            markPostAddress()
                        }
                    })
                } else if (locationHandled) {
                    markPostAddress()
                }
                // A `poiInfo` already set by an address pick is kept, so the saved location does
                // not overwrite it.
                if (poiInfo == null) {
                    poiInfo =
                        LatLng(
                            it.data?.addressLocation?.latitude ?: 0.0,
                            it.data?.addressLocation?.longitude ?: 0.0
                        )
                }
                // The address text is taken from the details even when `poiInfo` came from an
                // earlier pick.
                mAddress = it.data?.address ?: ""
                mCurrentLocation = poiInfo
                val labesVo = it.data?.label
                if (labesVo != null) {
                    // Labels with null or empty names are skipped. Others become chips wired the
                    // same way as hand-added ones, without the five-label check.
                    for (item in labesVo) {
                        val label = item.name
                        if (label.isNullOrEmpty()) {
                            continue
                        }
                        val view = AddLabelLayoutBinding.inflate(layoutInflater)
                        view.labelTv.text = label
                        view.delIconImg.tag = label
                        view.delIconImg.setOnClickListener {
                            binding.labelGroupLayout.removeView(view.root)
                            labelList.remove(it.tag)
                        }
                        binding.labelGroupLayout.addView(view.root)
                        labelList.add(label)
                        binding.labelEt.setText("")
                    }
                }
                binding.postPhoneEt.setText(it.data?.phone ?: "")
            }
        }
    }

    /**
     * The remaining lifecycle callbacks forward to the `MapView`, as Mapbox requires for rendering
     * and resource handling.
     */
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume();
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause();
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart();
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop();
    }

    /**
     * Besides the map view, the map manager and any location client still running are released
     * here.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        mMapControl?.onDestroy()
        locationManager?.release()
    }

}
