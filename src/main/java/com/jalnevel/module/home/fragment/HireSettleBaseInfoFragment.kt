/*
 * Collects the first step of a company settlement form: name, address picked on a map screen,
 * logo, contact person and phone, staff size, description, up to three labels and an album of up
 * to 20 images. The map shows either the stored company point or the device location, taken from
 * the first location event before the location client is released. Typing a name runs a live
 * organisation search that swaps the form for a result list. The next button checks every field
 * and, when the host has no applyTenantId, searches again for an exact name match before passing
 * all values to HireCompanySettledActivity through setOneStepData. Saved data from that activity
 * comes back in through loadData and loadDataToUi.
 */
package com.jalnevel.module.home.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.hitomi.tilibrary.utils.GlideImageLoader
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.MyLocation
import com.jalnevel.module.common.databinding.AddLabelLayoutBinding
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.onTextChange
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.LocationManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.home.activity.HireCompanySettledActivity
import com.jalnevel.module.home.adapter.AddJoinOrgImgGridAdapter
import com.jalnevel.module.home.adapter.SearchOrgListAdapter
import com.jalnevel.module.home.bean.CompanySettleBean
import com.jalnevel.module.home.bean.SearchOrgEntity
import com.jalnevel.module.home.databinding.HireMapMarkerBinding
import com.jalnevel.module.home.databinding.HireSettleBaseInfoFragmentBinding
import com.jalnevel.module.home.utils.MapboxManager
import com.jalnevel.module.home.viewmodel.HireSettleBaseInfoViewModel
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.fragment.BaseBindingFileFragment
import com.jalnevel.module.lib_base.impl.FileSelectCallback
import com.jalnevel.module.lib_base.ktx.isChineseMobile
import com.jalnevel.module.lib_base.utils.BitmapUtils
import com.jalnevel.module.lib_base.utils.FileUtil
import com.jalnevel.module.lib_base.utils.MyPicker
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog

import java.util.UUID

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONException

class HireSettleBaseInfoFragment :  BaseBindingFileFragment<HireSettleBaseInfoFragmentBinding>() {
    /**
     * Built on first use inside init; it owns the map view, its markers and its zoom, and must be
     * destroyed together with the map.
     */
    private val mMapControl by lazy { MapboxManager() }
    /**
     * Staff size labels from the company_size array; sizeOldSelectPosition and the stored
     * staffSize are both read as indexes into this list.
     */
    private var companySize: List<String>? = null
    private var companyName: String = ""
    private var companyLoc: String = ""
    /**
     * Local path of a picked logo or the stored logo value; the delete icon clears it, and
     * submission is refused while it is null or empty.
     */
    var companyLogoPath: String? = null
        private set
    private var connectName: String = ""
    private var connectPhone: String = ""
    private var companyDes: String = ""
    /**
     * Address marker for the chosen or stored point; onActivityResult redraws and moves it instead
     * of adding a second one.
     */
    private var lastMarker: Marker? = null
    /**
     * Picker index into companySize, null until the user picks or saved data sets it; it is sent
     * to the host as the staff size.
     */
    private var sizeOldSelectPosition: Int? = null
    /**
     * Gate for the name watcher: while false, text changes start no search, so filling in saved
     * text does not open the result list.
     */
    private var defaultInput: Boolean = false
    /**
     * Address text from the picker or saved data; it labels the marker and is sent back to the
     * picker as its start value.
     */
    private var mAddress: String? = null
    private var locationManager: LocationManager? = null
    /**
     * Set by the first location event only; once it is non-null, later events are ignored.
     */
    private var mCurrentLocation: LatLng? = null
    private lateinit var mSearchAdapter: SearchOrgListAdapter
    /**
     * Latest live search results, emptied or replaced after each search outcome.
     */
    private var otherCompanyList: MutableList<SearchOrgEntity> = mutableListOf()
    private val viewModel: HireSettleBaseInfoViewModel by lazy {
        ViewModelProvider(this).get(HireSettleBaseInfoViewModel::class.java)
    }
    private var mAdapter: AddJoinOrgImgGridAdapter? = null
    /**
     * Album cap: the grid adapter gets it as both limits, and each pick asks for the free slots,
     * e.g. 20 - 5 = 15 images.
     */
    private val maxNum = 20
    private val transferee by lazy {
        Transferee.getDefault(requireContext())
    }
    /**
     * Tells the shared callback which pick is pending: 1 routes the result to the logo, 2 adds it
     * to the album.
     */
    private var currentSelectImgType: Int = 0
    /**
     * Last bean given to loadDataToUi; when it is non-null, the first location event centres on
     * the stored point if there is one.
     */
    private var companySettleBean: CompanySettleBean? = null


    override fun onStateCreate(savedInstanceState: Bundle?) {
        super.onStateCreate(savedInstanceState)
        // MapView needs onCreate with the saved state before MapboxManager attaches to it in init.
        binding.mapView.onCreate(savedInstanceState)
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        binding.mapContainer.setScrollView(binding.nestedScrollView)
        companySize = resources.getStringArray(R.array.company_size).toMutableList()
        mMapControl.init(requireContext(), binding.mapView)
        // The location client starts only after the map has loaded, so the fix that arrives in
        // onMessageEvent can place a marker right away.
        mMapControl.setOnLoadCompleteListener(object : MapboxManager.OnLoadCompleteListener {
            override fun onComplete() {
                locationManager = LocationManager()
                locationManager?.initClient(requireContext())
                locationManager?.start()
            }

        })
        // Fills the form from the host's saved data at startup; null leaves the form empty and
        // only turns on the name search.
        val activity = requireActivity() as HireCompanySettledActivity
        initRecycler()
        loadDataToUi(activity.companySettleBean)

    }

    override fun initListener() {
        super.initListener()
        binding.delLogoImg.setOnClickListener(this)
        binding.nextTv.setOnClickListener(this)
        binding.closeImg.setOnClickListener(this)
        binding.addJoinLogoImg.setOnClickListener(this)
        // Non-empty text searches only while defaultInput is true; clearing the field hides the
        // result list and shows the rest of the form again.
        binding.companyNameEt.onTextChange { p0, p1, p2, p3 ->
            if (p0.isNotEmpty()) {
                if (defaultInput) {
                    otherCompanyList.clear()
                    searchOtherOrg(0, p0.toString())
                }
            } else {
                otherCompanyList = mutableListOf()
                binding.companyInfoLayout.gone()
                binding.otherInfoLayout.visible()
            }

        }
        binding.companyLocEt.setOnClickListener(this)
        binding.addLabelTv.setOnClickListener(this)

        binding.sizeLinear.setOnClickListener(this)
        binding.companyDesEt.afterTextChange {
            // Counter text shows the current length of the description through tv_length500_2.
            binding.companyDesNumTv.text = getString(R.string.tv_length500_2, it.length)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.companyLocEt -> {
                // Opens the address picker at the current point and address; its answer returns to
                // onActivityResult under request code 1001.
                val params = HashMap<String, Any>()
                poiInfo?.let {
                    params["latitude"] = it.latitude
                    params["longitude"] = it.longitude
                }
                params["mAddress"] = mAddress ?: ""
                Routes.startActivityForResult(
                    this,
                    "/module_home/activity/JoinOrgAddressSelectActivity",
                    params,
                    1001
                )
            }
            binding.delLogoImg -> {
                // Puts the placeholder back; with companyLogoPath null, submission stops until a
                // new logo is picked.
                binding.delLogoImg.gone()
                companyLogoPath = null
                glide(binding.addJoinLogoImg, requireContext(), R.mipmap.add_org_logo_img)
            }

            binding.sizeLinear -> {
                // The picker opens at the earlier choice, or at the first entry when nothing was
                // chosen yet.
                MyPicker.showOptions(requireContext(), companySize ?: mutableListOf(), sizeOldSelectPosition ?: 0,
                    object : MyPicker.PickerOptionsListener {
                        override fun onSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                            sizeOldSelectPosition = options1
                            binding.sizeTv.text = companySize?.get(options1)
                        }
                    }
                )
            }
            binding.addJoinLogoImg -> {
                // Marks the pending pick as a logo, so the callback keeps only the first returned
                // file.
                currentSelectImgType = 1
                // Each pick gets a new crop folder under the external cache dir, named by a random
                // UUID, so crops from separate picks never share a folder.
                val folder: String = FileUtil.getExternalCacheDir(requireContext()) + "crop/" + UUID.randomUUID()
                // Android 13 and later read images through READ_MEDIA_IMAGES instead of
                // READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    myRequestPermissions(
                        "temp", 0, callback,
                        arrayOf(Manifest.permission.READ_MEDIA_IMAGES), 1,
                        com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title,
                        com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des,
                        true, folder, 1f, 1f
                    )
                } else {
                    myRequestPermissions(
                        "temp", 0, callback,
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 1,
                        com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title,
                        com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des,
                        true, folder, 1f, 1f
                    )
                }
            }
            binding.closeImg -> {
                // Closes the search results and shows the form again; the typed name stays as it
                // is.
                binding.companyInfoLayout.gone()
                binding.otherInfoLayout.visible()
            }
            binding.addLabelTv -> {
                // Labels stop at three: with three chips, a fourth press shows a toast and returns
                // before the input is read.
                if (labelList.size >= 3) {
                    ToastUtil.showToast(R.string.label_num_limit2)
                    return
                }
                val keyword = binding.labelEt.text.toString().trim()
                // Blank input is ignored. Each delete icon carries its label as tag, and removal
                // drops the first equal entry from labelList along with that chip.
                if (keyword.isNotEmpty()) {
                    val labelBinding = AddLabelLayoutBinding.inflate(layoutInflater)
                    labelBinding.labelTv.text = keyword
                    labelBinding.delIconImg.tag = keyword
                    labelBinding.delIconImg.setOnClickListener {
                        binding.labelGroupLayout.removeView(labelBinding.root)
                        labelList.remove(it.tag)
                    }
                    binding.labelGroupLayout.addView(labelBinding.root)
                    labelList.add(keyword)
                    binding.labelEt.setText("")
                }

            }
            binding.nextTv -> {
                // Fields are checked in a fixed order and the first failure shows its toast and
                // stops; the phone format check runs last, so an empty phone gets the
                // missing-phone message instead.
                companyName = binding.companyNameEt.text.toString().trim()
                companyLoc = binding.companyLocEt.text.toString().trim()
                connectName = binding.companyConnectEt.text.toString().trim()
                connectPhone = binding.companyPhoneEt.text.toString().trim()
                companyDes = binding.companyDesEt.text.toString().trim()
                if (companyName.isEmpty()) {
                    ToastUtil.showToast(R.string.please_input_company_name)
                    return
                }
                if (companyLoc.isEmpty()) {
                    ToastUtil.showToast(R.string.please_input_company_addr)
                    return
                }

                if (companyLogoPath.isNullOrEmpty()) {
                    ToastUtil.showToast(R.string.company_logo_empty)
                    return
                }

                if (connectName.isEmpty()) {
                    ToastUtil.showToast(R.string.please_input_org_connect)
                    return
                }
                if (connectPhone.isEmpty()) {
                    ToastUtil.showToast(R.string.please_input_org_phone)
                    return
                }
                if (companyDes.isEmpty()) {
                    ToastUtil.showToast(R.string.please_input_company_des)
                    return
                }
                if (!connectPhone.isChineseMobile()) {
                    ToastUtil.showToast(R.string.org_phone_error)
                    return
                }

                // With no applyTenantId, a type 1 name search must first find no existing
                // organisation of that name; with an id, the data goes straight to the host.
                val applyTenantId = (activity as HireCompanySettledActivity).applyTenantId
                if (applyTenantId.isNullOrEmpty()) {
                    searchOtherOrg(1, companyName)
                } else {
                    (requireActivity() as HireCompanySettledActivity).setOneStepData(
                        companyName,
                        poiInfo,
                        mAddress,
                        companyLogoPath ?: "",
                        connectName,
                        connectPhone,
                        sizeOldSelectPosition,
                        companyDes,
                        labelList,
                        mAdapter?.data ?: mutableListOf()
                    )

                }


            }
        }

    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // Tapping a search result does nothing here.
        mSearchAdapter = SearchOrgListAdapter(requireContext()) {
        }
        binding.recyclerView.adapter = mSearchAdapter
        // Grid callback status: 0 previews the tapped image, 1 removes it, 2 adds new images.
        mAdapter = AddJoinOrgImgGridAdapter(requireContext(), false, maxNum, maxNum, { position: Int, statue: Int, view: View? ->
            val list = mAdapter?.data ?: mutableListOf()
            when (statue) {
                0 -> {
                    // Previews the album URLs with Transferee, starting at the tapped index and
                    // bound to recyclerView2 by the tapped view's id, so view must be non-null
                    // here.
                    val config = TransferConfig.build()
                        .setProgressIndicator(ProgressBarIndicator())
                        .setIndexIndicator(NumberIndexIndicator())
                        .setImageLoader(GlideImageLoader.with(requireContext()))
                        .enableJustLoadHitPage(true)
                    transferee?.apply(
                        config
                            .setNowThumbnailIndex(position)
                            .setSourceUrlList(list)
                            .bindRecyclerView(binding.recyclerView2, view!!.id)
                    )!!.show()
                }
                1 -> {
                    // Removing raises the free slot count, e.g. 9 images minus one leaves 8, so
                    // surplus becomes 20 - 8 = 12.
                    list.removeAt(position)
                    mAdapter?.setSurplusNum(maxNum - list.size)
                    mAdapter?.notifyDataSetChanged()
                }

                2 -> {
                    // Marks the pending pick as album images; the picker may return at most the
                    // free slot count.
                    currentSelectImgType = 2
                    val folder: String = FileUtil.getExternalCacheDir(requireContext()) + "crop/" + UUID.randomUUID()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        myRequestPermissions(
                            "temp", 0, callback, arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                            (maxNum - (mAdapter?.data?.size ?: 0)),
                            com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title,
                            com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des,
                            false, folder
                        )
                    } else {
                        // Before Android 13 the album pick also asks for WRITE_EXTERNAL_STORAGE,
                        // which the logo pick does not.
                        myRequestPermissions(
                            "temp", 0, callback, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            (maxNum - (mAdapter?.data?.size ?: 0)),
                            com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title,
                            com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des, false, folder
                        )
                    }
                }
            }
        })
        binding.recyclerView2.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView2.adapter = mAdapter
    }


    /**
     * Shared result handler for both logo and album picks; only fileType 0 with a list that
     * MyTextUtil.isValidate accepts is handled.
     */
    private val callback: FileSelectCallback = object : FileSelectCallback {


        override fun onSelectResult(fileType: Int, list: List<FileTypeBean>?) {
            if (fileType == 0 && MyTextUtil.isValidate(list)) {
                if (currentSelectImgType == 1) {
                    // The logo takes the first file only; any further files are dropped.
                    val path = list!![0].path
                    binding.delLogoImg.visible()
                    companyLogoPath = path
                    glide(binding.addJoinLogoImg, requireContext(), R.mipmap.add_org_logo_img, path)

                } else if (currentSelectImgType == 2) {
                    // Null paths turn into empty strings; the list change and the refresh both run
                    // on the UI thread.
                    val strList2 = list?.map { it.path ?: "" }
                    requireActivity().runOnUiThread {
                        mAdapter?.data?.addAll(strList2 ?: mutableListOf())
                        mAdapter?.setSurplusNum(maxNum - (mAdapter?.data?.size ?: 0))
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }

    }

    /**
     * Type 0 is the live search while typing and shows no dialog; type 1 is the submit check and
     * shows a loading dialog. Dismiss is called for every result.
     */
    private fun searchOtherOrg(type: Int, keyword: String) {
        if (type == 1) {
            LoadDialog.show(requireContext())
        }

        viewModel.searchOrg(keyword).observe(
            this
        ) {
            LoadDialog.dismiss(requireContext())
            // Only code "0" counts as success; any other code hides the result list and shows the
            // form.
            if (it.code == "0") {
                if (type == 1) {
                    if (!it.data.isNullOrEmpty()) {
                        // Compares each tenantName with the trimmed name field as it reads when
                        // the result arrives.
                        val isHad = it.data?.any { data ->
                            data.tenantName == binding.companyNameEt.text.toString().trim()
                        }
                        // A match shows a toast and stops; no match, or no results at all, hands
                        // the data to the host.
                        if (isHad == true) {
                            ToastUtil.showToast(R.string.org_is_had_join)
                        } else {
                            (requireActivity() as HireCompanySettledActivity).setOneStepData(
                                companyName,
                                poiInfo,
                                mAddress,
                                companyLogoPath ?: "",
                                connectName,
                                connectPhone,
                                sizeOldSelectPosition,
                                companyDes,
                                labelList,
                                mAdapter?.data ?: mutableListOf()
                            )

                        }
                    } else {
                        (requireActivity() as HireCompanySettledActivity).setOneStepData(
                            companyName,
                            poiInfo,
                            mAddress,
                            companyLogoPath ?: "",
                            connectName,
                            connectPhone,
                            sizeOldSelectPosition,
                            companyDes,
                            labelList,
                            mAdapter?.data ?: mutableListOf()
                        )
                    }
                } else {
                    // Live search with results shows the list in place of the form; no results
                    // brings the form back.
                    if (!it.data.isNullOrEmpty()) {
                        otherCompanyList = it.data?.toMutableList() ?: mutableListOf()
                        binding.companyInfoLayout.visible()
                        binding.otherInfoLayout.gone()
                        mSearchAdapter.setNewInstance(it.data?.toMutableList())
                    } else {
                        otherCompanyList = mutableListOf()
                        binding.companyInfoLayout.gone()
                        binding.otherInfoLayout.visible()
                    }
                }
            } else {
                otherCompanyList = mutableListOf()
                binding.companyInfoLayout.gone()
                binding.otherInfoLayout.visible()
            }
        }
    }


    /**
     * Entry point for the host to push saved data; it is skipped when the fragment is not
     * attached, since the views and resources are then unavailable.
     */
    fun loadData(companySettleBean: CompanySettleBean) {
        if (isAdded) {
            loadDataToUi(companySettleBean)
        }
    }

    private fun loadDataToUi(companySettleBean: CompanySettleBean?) {
        this.companySettleBean = companySettleBean
        // Sets the map load listener again while no location client exists yet, so location still
        // starts once the map loads.
        if (locationManager == null) {
            mMapControl.setOnLoadCompleteListener(object : MapboxManager.OnLoadCompleteListener {
                override fun onComplete() {
                    locationManager = LocationManager()
                    locationManager?.initClient(requireContext())
                    locationManager?.start()
                }
            })
        }
        if (companySettleBean != null) {
            companyLogoPath = companySettleBean.contentData?.companyLogo
            // defaultInput is off while the name is filled in so the watcher skips the search,
            // then back on for user typing.
            defaultInput = false
            binding.companyNameEt.setText(companySettleBean.contentData?.companyName ?: "")
            defaultInput = true
            binding.companyLocEt.setText(companySettleBean.contentData?.companyAddress ?: "")
            companyLogoPath = companySettleBean.contentData?.companyLogo
            glide(binding.addJoinLogoImg, requireContext(), R.mipmap.add_org_logo_img, companySettleBean.contentData?.companyLogo)
            binding.delLogoImg.visibleOrGone(!companySettleBean.contentData?.companyLogo.isNullOrEmpty())
            binding.companyConnectEt.setText(companySettleBean.contentData?.applyTenantLeaderName ?: "")
            binding.companyPhoneEt.setText(companySettleBean.contentData?.applyTenantLeaderPhone ?: "")
            // Stored coordinates are used only when no point was chosen yet; a missing location
            // becomes 0.0, 0.0, which onMessageEvent treats as no stored point.
            if (poiInfo == null) {
                poiInfo = LatLng(companySettleBean.contentData?.companyLocation?.latitude ?: 0.0, companySettleBean.contentData?.companyLocation?.longitude ?: 0.0)
            }
            mAddress = companySettleBean.contentData?.companyAddress
            if (companySettleBean.contentData?.staffSize != null) {
                // staffSize is read as an index into companySize; a null staffSize clears the size
                // text.
                binding.sizeTv.text = companySize?.get(companySettleBean.contentData.staffSize) ?: ""
            } else {
                binding.sizeTv.text = ""
            }

            sizeOldSelectPosition = companySettleBean.contentData?.staffSize
            binding.companyDesEt.setText(companySettleBean.contentData?.introduction ?: "")
            // Rebuilds chips from stored labels with the same delete wiring as manual adding;
            // labels with blank names are skipped.
            companySettleBean.contentData?.industryLabelList?.forEach {
                val name = it.name
                if (!name.isNullOrEmpty()) {
                    val labelBinding = AddLabelLayoutBinding.inflate(layoutInflater)
                    labelBinding.labelTv.text = name
                    labelBinding.delIconImg.tag = name
                    labelBinding.delIconImg.setOnClickListener { view ->
                        binding.labelGroupLayout.removeView(labelBinding.root)
                        labelList.remove(view.tag)
                    }//关联删除
                    binding.labelGroupLayout.addView(labelBinding.root)
                    labelList.add(name)
                    binding.labelEt.setText("")
                }
            }

            // Replaces the album with the stored picture URLs; null URLs become empty strings.
            mAdapter?.data = companySettleBean.contentData?.picUrl?.map { it.url ?: "" }?.toMutableList() ?: mutableListOf()
        } else {
            defaultInput = true
        }

    }

    /**
     * Current labels in chip order, kept in step with the chips by the add and delete handlers.
     */
    val labelList: MutableList<String> = mutableListOf()

    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        // Only events with code 2002 are handled, and their payload is read as a MyLocation;
        // missing coordinates become 0.0.
        if (event is IMessageEvent<*>) {
            if (event.code == 2002) {
                val location = event.t as MyLocation?
                if (mCurrentLocation == null) {
                    val currentLatLng = LatLng(location?.latitude ?: 0.0, location?.longitude ?: 0.0)
                    mCurrentLocation = currentLatLng

                    if (companySettleBean != null) {
                        // A stored latitude of exactly 0.0 counts as no stored point, and the map
                        // falls back to the device location.
                        if ((poiInfo?.latitude ?: 0.0) != 0.0) {
                            val latLng = LatLng(poiInfo?.latitude ?: 0.0, poiInfo?.longitude ?: 0.0)
                            val factory = HireMapMarkerBinding.inflate(layoutInflater)
                            factory.markerTv.text = mAddress ?: ""
                            // The address label marker is anchored at its bottom edge (anchorV 1f)
                            // and kept as lastMarker; the map zooms to 13.
                            lastMarker = mMapControl.addMarker(factory.root, latLng, null, anchorV = 1f)
                            mMapControl.zoomMap(13.0, latLng, 0.0)
                        } else {
                            // The current-location icon is not kept in lastMarker, so a later
                            // picker result adds a separate address marker.
                            mMapControl.addMarker(com.jalnevel.module.common.R.mipmap.icon_current_loc_img, currentLatLng)
                            mMapControl.zoomMap(13.0, currentLatLng, 0.0)
                        }

                    } else {
                        mMapControl.addMarker(com.jalnevel.module.common.R.mipmap.icon_current_loc_img, currentLatLng)
                        mMapControl.zoomMap(13.0, currentLatLng, 0.0)
                    }
                    locationManager?.release()
                }


            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 matches the address picker request; a cancelled pick or a missing intent changes
        // nothing.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    poiInfo = data.getParcelableExtra("mPoint")
                    mAddress = data.getStringExtra("address")
                    binding.companyLocEt.setText(mAddress ?: "")
                    val factory = HireMapMarkerBinding.inflate(layoutInflater)
                    factory.markerTv.text = mAddress ?: ""
                    val latLng = LatLng(poiInfo?.latitude ?: 0.0, poiInfo?.longitude ?: 0.0)
                    // An existing marker gets a new bitmap icon drawn from the label view and is
                    // moved; otherwise a new marker is added and kept.
                    if (lastMarker != null) {
                        val bitmap = BitmapUtils.convertViewToBitmap(factory.root)
                        val iconFactory = IconFactory.getInstance(requireContext())
                        val icon = iconFactory.fromBitmap(bitmap)
                        lastMarker!!.setIcon(icon)
                        lastMarker!!.position = latLng
                    } else {
                        lastMarker = mMapControl.addMarker(factory.root, latLng, null, anchorV = 1f)
                    }
                    mMapControl.zoomMap(null, latLng, 0.0)
                    // give the map time to settle before refreshing the zoom
                    lifecycleScope.launch {
                        // Launched in the fragment's lifecycleScope, so the delayed refresh is
                        // cancelled if the fragment is destroyed within the 500 ms.
                        delay(500)
                        mMapControl.refreshMapZoom()
                    }
                }

            }
        }
    }

    private fun setMapStatus(latLng: LatLng, zoom: Float, direction: Float = 0f) {
        mMapControl.zoomMap(zoom.toDouble(), latLng, 0.0)
    }

    /**
     * The getters that read views return "" when not attached; getAddress and getStaffSize return
     * stored fields without that check.
     */
    fun getApplyTenantLeaderName(): String {
        return if (isAdded) {
            binding.companyConnectEt.text.toString().trim()
        } else {
            ""
        }

    }

    fun getAddress(): String? {
        return mAddress
    }

    fun getApplyTenantLeaderPhone(): String {
        return if (isAdded) {
            binding.companyPhoneEt.text.toString().trim()
        } else {
            ""
        }

    }

    fun getCompanyName(): String {
        return if (isAdded) {
            binding.companyNameEt.text.toString().trim()
        } else {
            ""
        }

    }

    fun getStaffSize(): Int? {
        return sizeOldSelectPosition
    }

    fun getIntroduction(): String {
        return if (isAdded) {
            binding.companyDesEt.text.toString().trim()
        } else {
            ""
        }

    }

    fun getCompanyAlbum(): MutableList<String>? {
        return mAdapter?.data
    }

    override fun onResume() {
        super.onResume()
        // MapView needs each fragment lifecycle call forwarded to it; onResume, onPause, onStart
        // and onStop only pass the call through.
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

    override fun onDestroy() {
        super.onDestroy()
        // Tears down the map view, the map manager and any location client still running.
        binding.mapView.onDestroy()
        mMapControl.onDestroy()
        locationManager?.release()
    }

    /**
     * Point chosen in the picker or taken from saved data; it is sent to the picker and the host,
     * and only this fragment writes it.
     */
    var poiInfo: LatLng? = null
        private set


}
