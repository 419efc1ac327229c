/*
 * Shows one company's profile and its job postings, opened through toActivity with the company id
 * in the "id" extra. onCreate runs init first, which loads the string arrays and creates both
 * adapters. It then requests the company detail and the hire list, and observes each response with
 * this activity as lifecycle owner, drawing it through setData or modifyData. The loaded detail is
 * kept in mDetailData, which the photo-album button and the navigation dialog read later. Typing
 * in the search box stores the keyword in mKeywords and re-requests the list.
 */
package com.jalnevel.module.home.activity.company

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.hitomi.tilibrary.utils.GlideImageLoader
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.utils.MapUtil
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.CompanyPhotoAlbumAdapter2
import com.jalnevel.module.home.adapter.HireInfoListAdapter
import com.jalnevel.module.home.bean.CompanyDetailEntity
import com.jalnevel.module.home.bean.HireFilterBean
import com.jalnevel.module.home.bean.HireInfoDetailsBean
import com.jalnevel.module.home.bean.Label
import com.jalnevel.module.home.databinding.ActivityCompanyDetailBinding
import com.jalnevel.module.home.viewmodel.CompanyViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.BaseResponseList

class CompanyDetailActivity : BaseBindingActivity<ActivityCompanyDetailBinding>() {

    companion object {
        /**
         * The id goes into the "id" extra, which mId reads back; no other extras are set.
         */
        fun toActivity(activity: Activity, id: String) {
            val intent = Intent(activity, CompanyDetailActivity::class.java)
            intent.putExtra("id", id)
            activity.startActivity(intent)
        }
    }

    /**
     * Null when the activity was started without the extra; both requests then send "" instead.
     */
    private val mId: String? by lazy {
        intent.getStringExtra("id")
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(CompanyViewModel::class.java)
    }

    private var mLoadingManager: LoadingAndRetryManager? = null
    private var mDetailData: CompanyDetailEntity? = null

    private lateinit var mAdapterPhoto: CompanyPhotoAlbumAdapter2
    /**
     * Labels from R.array.staff_size, indexed by CompanyDetailEntity.staffSize in setData; filled
     * in init, so setData must not run before init.
     */
    private var staffSizeList: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init must come first: it fills the arrays and creates the lateinit adapters that both
        // response handlers write to.
        init(R.string.company_detail)
        getData()
        // Passing true lets only this first load write the job count into titlePositionCount.
        // Later searches and retries pass false, so the count stays that of the first, unfiltered
        // result.
        getHireList(true)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        staffSizeList = resources.getStringArray(R.array.staff_size).toMutableList()
        experiences = resources.getStringArray(R.array.work_experience2).toMutableList()
        edus = resources.getStringArray(R.array.educational_requirements2).toMutableList()
        // Each filter list gets one HireFilterBean per label, with the second argument true only
        // for index 0.
        experienceList.addAll(experiences.mapIndexedNotNull { index, s ->
            HireFilterBean(s, index == 0)
        }.toMutableList())
        qualificationsList.addAll(edus.mapIndexedNotNull { index, s ->
            HireFilterBean(s, index == 0)
        }.toMutableList())
        initView()
        initRecycler()
    }

    private fun initView() {
        binding.apply {
            // The width is the screen width minus 26 converted by toPx, and it is handed to desTv
            // before any text is set. Text folds at 5 lines, with both suffix colours set to
            // color_499FFD.
            val textWidth = (DensityUtil.getDisplayWidth2(mContext) - 26.toPx()).toInt()
            desTv.initWidth(textWidth)
            desTv.setMaxLines(5)
            desTv.setHasAnimation(false)
            desTv.setCloseInNewLine(false)
            desTv.setOpenSuffixColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_499FFD))
            desTv.setCloseSuffixColor(
                ContextCompat.getColor(
                    mContext,
                    com.jalnevel.module.common.R.color.color_499FFD
                )
            )
        }
    }

    private fun setData(data: CompanyDetailEntity) {
        binding.apply {

            nameTv.text = data.companyName

            // Label names are joined with joinToString's default ", " separator. A null name adds
            // an empty string, so names "A" and null give "A, ".
            titleBelongJob.text = if (data.industryLabels.isNullOrEmpty()) "" else {
                data.industryLabels!!.joinToString {
                    it.name ?: ""
                }
            }
            // staffSize is used as an index; a value at or beyond the array size leaves the view's
            // existing text untouched.
            if (data.staffSize < staffSizeList.size) {
                tvMemberCount.text = staffSizeList[data.staffSize]
            }

            tvLocation.text = data.companyAddress
            desTv.setOriginalText(data.introduction ?: "")
            tvCompanyName.text = data.companyName
            tvLawer.text = data.legalPersons ?: ""
            tvCreateDate.text = data.founded.timestampToString("yyyy-MM-dd")
            // Capital is divided by 10000 and shown with two decimals in units of 万元, so 1500000.0
            // becomes "150.00 万元".
            tvRegisteredCapital.text =
                "${"%.2f".format(data.registeredCapital / 10000)} 万元"
            tvSocialCreditIdentifier.text = data.code
            tvRegisteredAdd.text = data.registeredAddress

            ivCompany.glide(this@CompanyDetailActivity, data.companyLogo)

            // Without pictures the strip shows the no_data2 empty view. Otherwise the URL list
            // replaces the adapter data, with null URLs kept as empty strings so positions still
            // match the pictures.
            if (data.picUrl.isNullOrEmpty()) {
                mAdapterPhoto.setEmptyView(ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data2, mContext))
            } else {
                mAdapterPhoto.setNewInstance(data.picUrl!!.map {
                    it.url ?: ""
                }.toMutableList())
            }

        }
    }

    private lateinit var mAdapterJob: HireInfoListAdapter

    private fun initRecycler() {
        mAdapterPhoto = CompanyPhotoAlbumAdapter2(this)
        val layoutManagerPhoto = LinearLayoutManager(this)
        layoutManagerPhoto.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerViewPhoto.layoutManager = layoutManagerPhoto
        binding.recyclerViewPhoto.adapter = mAdapterPhoto
        // The viewer gets a fresh copy of the adapter's URLs and opens at the clicked position.
        // bindRecyclerView with R.id.img points it at the image views inside the strip's items.
        mAdapterPhoto.setOnItemClickListener { _, _, position ->
            val mSourceUrlList: MutableList<String> = mutableListOf()
            mAdapterPhoto.data.forEach { uri ->
                mSourceUrlList.add(uri)
            }
            val config = TransferConfig.build()
                .setProgressIndicator(ProgressBarIndicator())
                .setIndexIndicator(NumberIndexIndicator())
                .setImageLoader(GlideImageLoader.with(this))
                .enableJustLoadHitPage(true)
                .setNowThumbnailIndex(position)
                .setSourceUrlList(mSourceUrlList)
                .bindRecyclerView(binding.recyclerViewPhoto, R.id.img)
            transferee?.apply(config)!!.show()
        }

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        // Clicking a job first goes through requestPermissions for READ_PHONE_STATE. Routing to
        // HireInfoDetailsActivity sits in its callback and passes the job id, or "" when null,
        // under the key "id".
        mAdapterJob = HireInfoListAdapter(this, false) { data ->
            requestPermissions(
                arrayOf(Manifest.permission.READ_PHONE_STATE),
                com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
                com.jalnevel.module.lib_base.R.string.get_phone_state_per_des
            ) {
                val map: HashMap<String, String> = HashMap()
                map["id"] = data.id ?: ""
                Routes.startActivity(
                    this@CompanyDetailActivity,
                    "/module_home/activity/HireInfoDetailsActivity",
                    map
                )
            }
        }
        binding.recyclerView.adapter = mAdapterJob
    }

    /**
     * Holds the current search text; getHireList captures it per request so it can discard
     * responses for older text.
     */
    private var mKeywords: String = ""
    /**
     * Label arrays indexed by the numeric experience and qualifications codes in modifyData.
     */
    private var experiences: MutableList<String> = mutableListOf()
    private var edus: MutableList<String> = mutableListOf()
    private var experienceList: MutableList<HireFilterBean> = mutableListOf()
    private var qualificationsList: MutableList<HireFilterBean> = mutableListOf()

    override fun initListener() {
        super.initListener()
        binding.apply {
            tvMorePicture.setOnClickListener(this@CompanyDetailActivity)
            tvToLocation.setOnClickListener(this@CompanyDetailActivity)
            // Every text change re-queries the hire list, so responses may overlap; the keyword
            // check in getHireList keeps only the latest.
            search.afterTextChange {
                mKeywords = it
                getHireList()
            }
        }

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.tvMorePicture -> {
                // Does nothing until getData has stored the detail. An empty or null picture list
                // still opens the album, with an empty list.
                mDetailData?.apply {
                    if (picUrl.isNullOrEmpty()) {
                        CompanyPhotoAlbumActivity.toActivity(
                            this@CompanyDetailActivity,
                            mutableListOf()
                        )
                    } else {
                        CompanyPhotoAlbumActivity.toActivity(
                            this@CompanyDetailActivity,
                            picUrl!!.map {
                                it.url ?: ""
                            }.toMutableList()
                        )
                    }
                }
            }
            binding.tvToLocation -> {
                // Navigation needs the coordinates from mDetailData, so before the detail arrives
                // only a navigate_fail toast appears.
                if (mDetailData != null) {
                    navigationDialog()
                } else {
                    ToastUtil.showToast(com.jalnevel.module.common.R.string.navigate_fail)
                }
            }
        }
    }

    /**
     * Created on the first photo click from mContext and reused for later clicks.
     */
    private val transferee by lazy {
        Transferee.getDefault(mContext)
    }

    private fun getData() {
        LoadDialog.show(this)
        // The loading dialog is dismissed on every response, before its code is checked.
        viewModel.getCompanyDetail(mId ?: "").observe(
            this, {
                LoadDialog.dismiss(this)
                // Code "0" means success. mDetailData is assigned before setData so the click
                // handlers see the same entity that is on screen.
                if (it.code == "0") {
                    it.data?.apply {
                        mDetailData = this
                        setData(this)
                    }
                } else ToastUtil.showToast(mContext, it.msg ?: "")
            })
    }

    private fun getHireList(s: Boolean = false) {
        val keywords = mKeywords
        viewModel.getHireList(mId ?: "", keywords).observe(
            this, {
                // A response for a keyword that has since changed is ignored.
                if (keywords != mKeywords) return@observe
                if (it.code == "0") {
                    val records = it.data?.records
                    // An empty or missing record list clears the old rows as well as showing the
                    // empty view, so a search with no hits leaves nothing from the previous
                    // keyword; the count is not changed here.
                    if (records.isNullOrEmpty()) {
                        mAdapterJob.setNewInstance(mutableListOf())
                        mAdapterJob.setEmptyView(ViewUtils.emptyDataView(mContext))
                    } else {
                        if (s) {
                            binding.titlePositionCount.text =
                                records.size.toString()
                        }
                        mAdapterJob.setNewInstance(
                            modifyData(it.data?.records)
                        )
                    }
                } else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                    // The retry view calls getHireList with the default false, so a retry never
                    // updates titlePositionCount.
                    mAdapterJob.setEmptyView(ViewUtils.serverErrorView(mContext) { getHireList() })
                }
            }
        )
    }

    // Prepends location, experience and education labels to each record.
    private fun modifyData(recordsFree: MutableList<HireInfoDetailsBean>?): MutableList<HireInfoDetailsBean>? {
        // Edits the beans in place and returns the same list, or null for null input.
        recordsFree?.apply {
            forEach { bean ->
                if (bean.label == null) {
                    bean.label = mutableListOf()
                }
                // Each label is inserted at index 0, so the final order is location, experience,
                // education, then the labels the server sent. For example, qualifications 2 and
                // experience 1 in city "X" give [X, experiences[1], edus[2], ...].
                if ((bean.qualifications ?: 0) < 8) {
                    // A null code counts as 0. Only codes below 8 for education and below 6 for
                    // experience index the arrays; other codes add no label.
                    bean.label?.add(0, Label(edus[bean.qualifications ?: 0], ""))
                }
                if ((bean.experience ?: 0) < 6) {
                    bean.label?.add(0, Label(experiences[bean.experience ?: 0], ""))
                }
                // City wins over province; an empty city with a null province adds an empty label.
                if (bean.city.isNullOrEmpty()) {
                    bean.label?.add(0, Label(bean.province ?: "", ""))
                } else {
                    bean.label?.add(0, Label(bean.city ?: "", ""))
                }

            }
        }
        return recordsFree
    }

    private fun navigationDialog() {
        val dialog =
            BottomDialog(mContext, com.jalnevel.module.common.R.layout.navigation_choose_dialog)
        dialog.show()
        // Views are looked up after show(), and each button dismisses the dialog before launching
        // its map app.
        val btn1 = dialog.findViewById<View>(com.jalnevel.module.common.R.id.btn1)
        val btn2 = dialog.findViewById<View>(com.jalnevel.module.common.R.id.btn2)
        val btn3 = dialog.findViewById<View>(com.jalnevel.module.common.R.id.btn3)
        val cancelTv = dialog.findViewById<View>(com.jalnevel.module.common.R.id.cancelTv)
        btn1.setOnClickListener {
            dialog.dismiss()
            // Coordinates are read at click time; a missing location falls back to 0.0 for both
            // values.
            val longitude = mDetailData?.companyLocation?.longitude ?: 0.0
            val latitude = mDetailData?.companyLocation?.latitude ?: 0.0
            MapUtil.startNaviGao(mContext, longitude, latitude)
        }
        btn2.setOnClickListener {
            dialog.dismiss()
            val longitude = mDetailData?.companyLocation?.longitude ?: 0.0
            val latitude = mDetailData?.companyLocation?.latitude ?: 0.0
            MapUtil.startNaviBaidu(mContext, longitude, latitude)
        }
        btn3.setOnClickListener {
            dialog.dismiss()
            val longitude = mDetailData?.companyLocation?.longitude ?: 0.0
            val latitude = mDetailData?.companyLocation?.latitude ?: 0.0
            MapUtil.startNaviTencent(mContext, longitude, latitude)
        }
        cancelTv.setOnClickListener { dialog.dismiss() }
    }
}
