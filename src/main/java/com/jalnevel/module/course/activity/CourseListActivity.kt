/*
 * Shows a paged, filterable course list whose data source, title and visible filter controls all
 * depend on the integer "type" extra, matched against EnumCourseLisType values. onCreate calls
 * init, which builds the course adapter and the filter popup, then initRecycler, which builds the
 * two category chip rows, then starts the per-type loads of filter data from CourseViewModel and
 * the first getData. Every filter control (chips, pickers, popup list, search fields, school
 * picker) writes one shared field such as mCourseCategoryId, mLicenseId, mMajorId, mGradeId,
 * tenantId or mKeywords and then requests data again. getData reads those fields plus mPageIndex,
 * and the response observer uses isLoadMore to decide whether rows replace or extend the list.
 */
package com.jalnevel.module.course.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.activity.ScanCaptureActivity
import com.jalnevel.module.common.adapter.TypeAdapter1
import com.jalnevel.module.common.adapter.TypeAdapter2
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.CourseCategoryEntity
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.EnumCourseLisType
import com.jalnevel.module.common.bean.LicenseAndMajorEntity
import com.jalnevel.module.common.bean.MockEntity
import com.jalnevel.module.common.bean.TenantsBean
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.MyPopupWindow
import com.jalnevel.module.course.R
import com.jalnevel.module.course.adapter.CourseAdapter
import com.jalnevel.module.course.adapter.SelectOptionAdapter
import com.jalnevel.module.course.databinding.ActivityCourseListBinding
import com.jalnevel.module.course.viewmodel.CourseViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.utils.MyPicker
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

/**
 * 课程列表页-根据type类型区分课程列表的类型
 */
class CourseListActivity : BaseBindingActivity<ActivityCourseListBinding>(),
    OnRefreshLoadMoreListener {
    /**
     * Set true only by onLoadMore. The observer in getData reads it to choose between appending
     * and replacing rows, and to roll the page back when a request fails.
     */
    private var isLoadMore = false
    /**
     * Zero-based page number sent with each list request. onRefreshData resets it to 0, onLoadMore
     * advances it, and a failed load-more steps it back so a retry asks for the same page.
     */
    private var mPageIndex = 0//列表分页，当前页码

    /**
     * Replaced on every getData call by a new LiveData from the view model, and each one gets its
     * own observer tied to this activity's lifecycle.
     */
    private lateinit var mHttpRequest: LiveData<HttpResult<BaseResponseList<CourseEntity>>>

    /**
     * Category filter. It is written by chip clicks, the category picker, the popup list or the
     * "courseCategoryId" extra. The picker's reset and the "all" chip set it to an empty string,
     * not null.
     */
    private var mCourseCategoryId: String? = null
    private var mKeywords: String? = null //搜索的关键字
    /**
     * Class filter, sent only with the MINE and CLASS requests. In CLASS mode it starts as the
     * "classId" extra and is replaced when a class is picked in the popup.
     */
    private var mGradeId: String? = null
    private var mMajorId: String? = null
    private var mLicenseId: String? = null

    /**
     * Falls back to 1 when the intent carries no "type" extra.
     */
    private val mType by lazy {
        intent.getIntExtra("type", 1)
    }//课程列表的类型

    private val mClassName by lazy { intent.getStringExtra("className") } //我的课程-我的班级名称

    private val mClassId by lazy { intent.getStringExtra("classId") } //我的课程-我的班级ID

    /**
     * getMyClass requests the student class list for 0 and the coach class list for 1, and makes
     * no request for any other value.
     */
    private val mFrom by lazy {
        intent.getIntExtra("from", 0)
    }//课程列表：0：学习端，1:教练端

    /**
     * The popup item listener in initPupWindow branches on this value. In this class only the
     * class filter click sets it, to 3.
     */
    private var mSelectOption = -1 //筛选：-1：无选中；0：准驾、专业，1：课程分类，3：班级
    /**
     * Toggled by the popup's radio buttons. While mSelectOption is 0, it decides whether a picked
     * item sets mLicenseId (1) or mMajorId (2).
     */
    private var mSelectOptionChild = 1//筛选：1准驾，2：专业，只用于筛选0专业、准驾，
    /**
     * Item lists for the filter popup: mockData fills the license and major lists, and getMyClass
     * fills the class list.
     */
    private val mDataOptionLicense = mutableListOf<MockEntity>()
    private val mDataOptionMajor = mutableListOf<MockEntity>()
    private val mDataOptionClass = mutableListOf<MockEntity>()
    private var mCourseCategory = mutableListOf<CourseCategoryEntity>()//课程分类，用于分类筛选
    /**
     * Parallel columns for the three-level category picker. options2Items[i] holds the child names
     * of top-level category i, and options3Items[i][j] holds the grandchild names of child j. An
     * empty level gets a single "" so the indexes still line up; for example, a category with no
     * children adds [""] and [[""]].
     */
    private var options1Items = mutableListOf<String>()
    private val options2Items = mutableListOf<MutableList<String>>()
    private val options3Items = mutableListOf<MutableList<MutableList<String>>>()
    /**
     * First picker column has two fixed labels, license then major. getAllLicenseAndMajor appends
     * license names at index 0 of mLicense2Items and major names at index 1, matching the 0/1
     * branches in showLicenseMajorPickerView.
     */
    private val mLicense1Items = mutableListOf<String>()
    private val mLicense2Items = mutableListOf<MutableList<String>>()

    /**
     * Index of the checked chip in each category row, or -1 when none is checked. It is used to
     * uncheck the previous chip. getCourseCategory sets the first row's index to 0 because it
     * prepends a checked "all" chip.
     */
    private var oldType1Index = -1
    private var oldType2Index = -1
    /**
     * When false, a successful load does not reveal the search box and filter bar. It is cleared
     * for MINE, RECOMMEND, and PUBLIC opened with a fixed category.
     */
    private var needSearch = true
    private lateinit var mWindowView: View
    private lateinit var mRecyclerViewOptionItem: RecyclerView
    private lateinit var mPopupWindow: MyPopupWindow

    /**
     * Kept so the license/major picker can turn a selected position back into an id.
     */
    private var mLicenseAndMajorEntity: LicenseAndMajorEntity? = null

    //我的课程
    private var schoolList: List<TenantsBean> = arrayListOf()
    /**
     * Entry 0 is the "all" label and entry n is schoolList[n - 1].name, so picker positions are
     * offset by one from schoolList.
     */
    private val schoolNameList = mutableListOf<String>()
    /**
     * Last picked school position, used to preselect the picker. 0 means "all".
     */
    private var oldSchoolPosition = 0
    private var tenantId: String? = null//租户ID，我的课程-全部-查全部，我的课程-按学校筛选

    /**
     * For the ALL and PUBLIC types, switches the request to the enterprise course list.
     */
    private val isEnterprise by lazy {
        intent.getBooleanExtra("isEnterprise", false)
    }

    /**
     * Created on first use and scoped to this activity through ViewModelProvider.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this).get(CourseViewModel::class.java)
    }

    companion object {
        const val TYPE = "type"
        const val CLASS_NAME = "className"
        const val CLASS_ID = "classId"
        /**
         * Starts the list with only classId and type. The other extras read here keep their
         * defaults: className null, from 0, isEnterprise false, and no pageTitle or
         * courseCategoryId.
         */
        fun toActivity(activity: Activity, classId: String, type: Int) {
            val intent = Intent(activity, CourseListActivity::class.java)
            intent.putExtra(CLASS_ID, classId)
            intent.putExtra(TYPE, type)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Chooses the title from the enum entry whose type matches mType. For PUBLIC only, a
        // non-blank "pageTitle" extra replaces the enum name. init is called from here, so the
        // adapters and popup it builds exist before anything below uses them.
        EnumCourseLisType.values().forEach {
            if (mType == EnumCourseLisType.PUBLIC.type) {
                if (intent.getStringExtra("pageTitle").isNullOrBlank()) {
                    if (mType == it.type) {
                        init(getString(it.typeName), false)
                    }
                } else {
                    init(intent.getStringExtra("pageTitle"), false)
                }
            } else {
                if (mType == it.type) {
                    init(getString(it.typeName), false)
                }
            }
        }
        // Must run before getCourseCategory's callback, which fills mTypeAdapter1.
        initRecycler()
        // Per-type setup decides which filter views stay visible and which filter data is fetched.
        when (mType) {
            EnumCourseLisType.ALL.type -> {
                binding.layoutClass.gone()
                // Adding license first and major second fixes picker column 0 as license and
                // column 1 as major.
                mLicense1Items.add(getString(com.jalnevel.module.common.R.string.title_license))
                mLicense1Items.add(getString(com.jalnevel.module.common.R.string.title_major))
                getAllLicenseAndMajor()
                getCourseCategory(false)
            }
            EnumCourseLisType.ALL_FOR_COACH.type -> {
                binding.layoutClass.gone()
                getCourseCategory(false)
                mLicense1Items.add(getString(com.jalnevel.module.common.R.string.title_license))
                mLicense1Items.add(getString(com.jalnevel.module.common.R.string.title_major))
                getAllLicenseAndMajor()
            }
            // MINE swaps the top search box for the included search layout without the scan icon.
            // Outside the guide app, it turns the title bar's right text into a school selector
            // with a down arrow and loads the tenant list for it.
            EnumCourseLisType.MINE.type -> {
                needSearch = false
                binding.search.gone()
                binding.layoutOption.gone()
                binding.includeSearchLayout.searchLayout.visible()
                binding.includeSearchLayout.scanImg.gone()
                binding.includeSearchLayout.line.visible()
                binding.layoutOption.gone()
                if (!BaseConfigs.isGuideApp) {
                    mTitleBar.tvRight.text = getString(R.string.all)
                    mTitleBar.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    mTitleBar.tvRight.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, com.jalnevel.module.common.R.mipmap.collect_bot_arrow_img, 0
                    )
                    // toPx converts these dp values to pixels for the drawable padding and the
                    // right margin.
                    mTitleBar.tvRight.compoundDrawablePadding = 3.toPx().toInt()
                    val layoutParams = mTitleBar.tvRight.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.rightMargin = 8.toPx().toInt()
                    mTitleBar.tvRight.layoutParams = layoutParams
                    getMyTenants()
                }
            }
            EnumCourseLisType.CLASS.type -> {
                binding.layoutClassify.gone()
                binding.tvClass.text = mClassName
                // CLASS mode requires the "classId" extra; the non-null assertion throws if it is
                // missing. The class name extra only sets the label.
                mGradeId = mClassId!!
                getMyClass()
                mLicense1Items.add(getString(com.jalnevel.module.common.R.string.title_license))
                mLicense1Items.add(getString(com.jalnevel.module.common.R.string.title_major))
                getAllLicenseAndMajor()
            }
            EnumCourseLisType.PUBLIC.type -> {
                // With a "courseCategoryId" extra, the category is fixed and search and filters
                // stay hidden. Without it, the title bar's right text opens the category picker,
                // and platform categories fill the chips and picker.
                mCourseCategoryId = intent.getStringExtra("courseCategoryId")
                if (mCourseCategoryId != null) {
                    binding.search.gone()
                    binding.layoutOption.gone()
                    needSearch = false
                } else {
                    binding.layoutClass.gone()
                    binding.layoutMajorOrLicense.gone()
                    binding.layoutClassify.gone()
                    mTitleBar.tvRight.text = getString(R.string.title_course_classify)
                    getCourseCategory(true)
                }
            }
            // RECOMMEND shows both chip rows and the included search layout with the scan icon,
            // and asks for categories with businessType 1.
            EnumCourseLisType.RECOMMEND.type -> {
                binding.search.gone()
                binding.layoutOption.gone()
                needSearch = false
                binding.includeSearchLayout.searchLayout.visible()
                binding.includeSearchLayout.scanImg.visible()
                binding.includeSearchLayout.line.visible()
                binding.typeLayout1.visible()
                binding.typeLayout2.visible()
                getCourseCategory(true, 1)
            }
        }
        // The first load uses page 0 and replace mode from the field defaults.
        getData()
        // Fills the license and major popup lists; they are read only when a popup item list is
        // shown.
        mockData()
    }

    private lateinit var mAdapter: CourseAdapter
    /**
     * Builds two horizontal chip rows: row 1 lists top-level categories and row 2 lists the
     * children of the chip picked in row 1.
     */
    private fun initRecycler() {
        //分类列表适配器
        mTypeAdapter1 = TypeAdapter1(mContext)
        binding.typeRecycler1.layoutManager =
            LinearLayoutManager(this@CourseListActivity, RecyclerView.HORIZONTAL, false)
        binding.typeRecycler1.adapter = mTypeAdapter1
        mTypeAdapter1.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as CourseCategoryEntity
            // Single selection: only a tap on a different chip checks it and unchecks the old one,
            // and notifyItemChanged redraws both. Tapping the current chip still resets row 2 and
            // reloads.
            if (position < mTypeAdapter1.data.size && oldType1Index != position) {
                bean.checked = true
                mTypeAdapter1.notifyItemChanged(position)
                if (oldType1Index != -1) {
                    mTypeAdapter1.data[oldType1Index].checked =
                        false
                    mTypeAdapter1.notifyItemChanged(oldType1Index)
                }
                oldType1Index = position
            }
            //重置上次的分类checked = false;
            oldType2Index = -1
            // Clears the children's checked flags before they appear in row 2, matching
            // oldType2Index = -1, so no stale selection is shown.
            for (child in bean.children) {
                child.checked = false
            }
            // toMutableList copies the list but keeps the same child objects, so the flags just
            // cleared are what row 2 shows.
            mTypeAdapter2.setNewInstance(bean.children.toMutableList())
            // The prepended "all" chip has id "", so picking it sends an empty category id.
            mCourseCategoryId = bean?.id
            onRefreshData()
        }

        mTypeAdapter2 = TypeAdapter2(mContext)
        binding.typeRecycler2.layoutManager =
            LinearLayoutManager(this@CourseListActivity, RecyclerView.HORIZONTAL, false)
        binding.typeRecycler2.adapter = mTypeAdapter2
        mTypeAdapter2.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as CourseCategoryEntity
            // Same single-selection logic as row 1. A picked child's id replaces the parent's,
            // narrowing the filter to that child.
            if (position < mTypeAdapter2.data.size && oldType2Index != position) {
                bean.checked = true
                mTypeAdapter2.notifyItemChanged(position)
                if (oldType2Index != -1) {
                    mTypeAdapter2.data[oldType2Index].checked =
                        false
                    mTypeAdapter2.notifyItemChanged(oldType2Index)
                }
                oldType2Index = position
            }
            mCourseCategoryId = bean?.id
            onRefreshData()
        }
    }

    private lateinit var mTypeAdapter1: TypeAdapter1
    private lateinit var mTypeAdapter2: TypeAdapter2
    /**
     * Builds the filter popup and the course list adapter, and registers this activity for
     * pull-to-refresh and load-more. Tapping a course opens CourseHomeActivity with that entity.
     */
    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        initPupWindow()
        mAdapter = CourseAdapter(mContext)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val entity: CourseEntity = adapter.data[position] as CourseEntity
            CourseHomeActivity.toActivity(this@CourseListActivity, entity)
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    /**
     * Clicks are routed to onClick. Both search fields update mKeywords on every text change and
     * reload from page 0.
     */
    override fun initListener() {
        super.initListener()
        binding.layoutMajorOrLicense.setOnClickListener(this)
        binding.layoutClassify.setOnClickListener(this)
        binding.layoutClass.setOnClickListener(this)
        binding.rbLicense.setOnClickListener(this)
        binding.rbMajor.setOnClickListener(this)
        mTitleBar.tvRight.setOnClickListener(this)
        binding.includeSearchLayout.searchTv.setOnClickListener(this)
        binding.includeSearchLayout.scanImg.setOnClickListener(this)
        binding.search.afterTextChange {
            mKeywords = it
            onRefreshData()
        }
        // The included search layout's field also searches as the user types; its search button
        // reads the text again explicitly.
        binding.includeSearchLayout.editText.afterTextChange {
            mKeywords = it
            onRefreshData()
        }
    }

    /**
     * Compares the clicked view by reference against each known view.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.includeSearchLayout.scanImg -> {
                // Opens the scanner for a result only after the camera permission is granted, with
                // the titled explanation shown in the permission request.
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    com.jalnevel.module.lib_base.R.string.get_camera_per_title,
                    com.jalnevel.module.lib_base.R.string.get_camera_per_des
                ) {
                    ScanCaptureActivity.toActivityForResult(this, true)
                }
            }
            binding.includeSearchLayout.searchTv -> {
                mKeywords = binding.includeSearchLayout.editText.text.toString()
                onRefreshData()
            }
            binding.layoutMajorOrLicense -> {
                showLicenseMajorPickerView()
            }
            binding.layoutClassify -> {
                showCategoryPickerView()
            }
            // Shows the class list without the license/major radio group. mSelectOption 3 makes a
            // picked item set mGradeId.
            binding.layoutClass -> {
                mSelectOption = 3
                mAdapterOption.setList(mDataOptionClass)
                showPopupWindow(binding.layoutClass, true)
            }
            // The title bar's right action is the category picker for PUBLIC and the school picker
            // for MINE; it does nothing for other types.
            mTitleBar.tvRight -> {
                if (mType == EnumCourseLisType.PUBLIC.type) {
                    showCategoryPickerView()
                } else if (mType == EnumCourseLisType.MINE.type) {
                    // schoolNameList is filled only when the tenant request returns schools, so
                    // otherwise a "no school data" toast appears instead of the picker.
                    if (MyTextUtil.isValidate(schoolNameList)) {
                        MyPicker.showOptions(
                            mContext,
                            schoolNameList,
                            oldSchoolPosition,
                            object : MyPicker.PickerOptionsListener {
                                override fun onSelect(
                                    options1: Int,
                                    option2: Int,
                                    options3: Int,
                                    v: View?
                                ) {
                                    // Position 0 is "all" and clears tenantId. Other positions are
                                    // offset by the prepended label; for example, options1 = 3
                                    // selects schoolList[2].
                                    if (options1 == 0) {
                                        tenantId = null
                                        mTitleBar.tvRight.text = getString(R.string.all)
                                    } else {
                                        val bean = schoolList[options1 - 1]
                                        tenantId = bean.id
                                        mTitleBar.tvRight.text = bean.name ?: ""
                                    }
                                    oldSchoolPosition = options1
                                    onRefreshData()
                                }
                            })
                    } else {
                        ToastUtil.showToast(com.jalnevel.module.common.R.string.no_school_data)
                    }
                }

            }
        }
    }

    /**
     * Fills the popup's license list with 5 entries (loop 0..4) and its major list with 7 entries
     * (loop 0..6). Each list starts with a "no limit" entry; the rest use the loop index as id and
     * a numbered name. A picked entry's id becomes mLicenseId or mMajorId.
     */
    private fun mockData() {
        for (i in 0..4) {
            if (i == 0) {
                mDataOptionLicense.add(MockEntity("111", getString(com.jalnevel.module.common.R.string.title_no_limit)))
            } else {
                mDataOptionLicense.add(MockEntity(i.toString(), "执照$i"))
            }
        }
        for (i in 0..6) {
            if (i == 0) {
                mDataOptionMajor.add(MockEntity("", getString(com.jalnevel.module.common.R.string.title_no_limit)))
            } else {
                mDataOptionMajor.add(MockEntity(i.toString(), "专业$i"))
            }
        }
    }

    /**
     * Pull-to-refresh reloads the first page with the current filters.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    /**
     * Puts paging back to page 0 in replace mode, so a changed filter never appends to rows from
     * the old filter.
     */
    private fun onRefreshData() {
        isLoadMore = false
        mPageIndex = 0
        getData()
    }

    /**
     * Requests the next page in append mode; getData undoes the increment if the request fails.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        mPageIndex++
        getData()
    }

    /**
     * 获取课程列表数据
     */
    private fun getData() {
        // Each type calls a different view-model query with a different set of filters. ALL,
        // enterprise PUBLIC and ALL_FOR_COACH send category, license, major and keywords. MINE
        // also sends tenant and grade. CLASS sends grade. Plain PUBLIC and RECOMMEND send only
        // category and keywords.
        when (mType) {
            EnumCourseLisType.ALL.type -> {
                mHttpRequest = if (isEnterprise) {
                    mViewModel.getEnterpriseAllCourseList(
                        mCourseCategoryId,
                        mLicenseId,
                        mMajorId,
                        mKeywords,
                        mPageIndex
                    )
                } else {
                    mViewModel.getAllCourseList(
                        mCourseCategoryId,
                        mLicenseId,
                        mMajorId,
                        mKeywords,
                        mPageIndex
                    )
                }
            }
            EnumCourseLisType.MINE.type -> {
                mHttpRequest = mViewModel.getMyCourseList(
                    tenantId,
                    mCourseCategoryId,
                    mGradeId,
                    mLicenseId,
                    mMajorId,
                    mKeywords,
                    mPageIndex
                )
            }
            EnumCourseLisType.CLASS.type -> {
                mHttpRequest = mViewModel.getClassCourseList(
                    mCourseCategoryId,
                    mGradeId,
                    mLicenseId,
                    mMajorId,
                    mKeywords,
                    mPageIndex
                )
            }
            EnumCourseLisType.PUBLIC.type -> {
                mHttpRequest = if (isEnterprise) {
                    mViewModel.getEnterpriseAllCourseList(
                        mCourseCategoryId,
                        mLicenseId,
                        mMajorId,
                        mKeywords,
                        mPageIndex
                    )
                } else {
                    mViewModel.getPublicCourseList(
                        mCourseCategoryId,
                        mKeywords,
                        mPageIndex
                    )
                }
            }
            EnumCourseLisType.RECOMMEND.type -> {
                mHttpRequest = mViewModel.getRecommendCourseList(
                    mCourseCategoryId,
                    mKeywords,
                    mPageIndex
                )
            }
            EnumCourseLisType.ALL_FOR_COACH.type -> {
                mHttpRequest = mViewModel.getAllCourseListForCoach(
                    mCourseCategoryId,
                    mLicenseId,
                    mMajorId,
                    mKeywords,
                    mPageIndex
                )
            }
        }
        // Stops both refresh and load-more indicators, whichever one started this request.
        mHttpRequest.observe(this@CourseListActivity) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // A response code of "0" counts as success; anything else takes the error branch.
            if (it.code == "0") {
                val backList = it.data as BaseResponseList<CourseEntity>
                // The response decides whether further pages can be loaded.
                binding.refreshLayout.setEnableLoadMore(backList.loadMoreEnable())
                val list = backList.records
                // Replace or append depends on isLoadMore. For example, page 0 returning 10 rows
                // shows 10; page 1 returning 10 more shows 20.
                if (list.isNotEmpty()) {
                    if (isLoadMore) {
                        mAdapter.addData(list)
                    } else {
                        mAdapter.setNewInstance(list)
                    }
                } else {
                    // An empty page clears rows left from an earlier filter before the empty view
                    // is shown. A load-more keeps the rows already loaded.
                    if (!isLoadMore && mAdapter.data.isNotEmpty()) {
                        mAdapter.setNewInstance(arrayListOf())
                    }
                    mAdapter.setEmptyView(ViewUtils.emptyDataView(mContext))
                }
                // The search box and filter bar appear only after a successful load, and only for
                // types that keep search.
                if (needSearch) {
                    binding.layoutOption.visible()
                    binding.search.visible()
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
                // Steps the page back so the next load-more or retry asks for the page that
                // failed.
                if (isLoadMore) mPageIndex--
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) { getData() })
                // Hides search and filters after any failed request, whatever needSearch says.
                binding.layoutOption.gone()
                binding.search.gone()
            }
        }
    }

    /**
     * 获取我的课程列表中的我的班级
     */
    private fun getMyClass() {
        // Chooses the class query by mFrom; with any other value, nothing is observed.
        val myClassForStudent =
            if (mFrom == 0) mViewModel.getMyClassForStudent() else if (mFrom == 1) mViewModel.getMyClassForCoach() else null
        myClassForStudent?.observe(this) {
            if (it.code == "0") {
                // Each returned class is appended to the popup list as an id/name pair; the list
                // is never cleared here.
                val list = it.data as MutableList<ClassEntity>
                if (list.isNotEmpty()) {
                    list.forEach { data ->
                        mDataOptionClass.add(MockEntity(data.id, data.name))
                    }
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * 课程列表页的分类数据
     */
    private fun getCourseCategory(
        platform: Boolean,
        businessType: Int? = null,
    ) {
        // One category response feeds both the three-column picker and the first chip row.
        // platform and businessType are passed through to the view model.
        mViewModel.getCourseCategory(platform, businessType).observe(this) {
            if (it.code == "0") {
                // mCourseCategory keeps the server order without an "all" entry, so picker index
                // options1 maps straight to mCourseCategory[options1].
                mCourseCategory = it.data as MutableList<CourseCategoryEntity>
                if (mCourseCategory.isNotEmpty()) {
                    options1Items =
                        mCourseCategory.map { category -> category.name }.toMutableList()
                    mCourseCategory.forEach { category ->
                        val option2: MutableList<String> = mutableListOf()
                        val option3: MutableList<MutableList<String>> = mutableListOf()
                        // Each top-level category adds exactly one entry to options2Items and one
                        // to options3Items, keeping all three columns aligned by index.
                        if (category.children.isNotEmpty()) {
                            for (i in category.children.indices) {
                                val optionChild = category.children[i] //children对象
                                option2.add(optionChild.name)
                                val optionGrandson: MutableList<String> =
                                    mutableListOf() //孙子对象集合，用于设置当前children item下的孙子列表
                                if (optionChild.children.isNotEmpty()) {
                                    for (j in optionChild.children.indices) {
                                        optionGrandson.add(optionChild.children[j].name)
                                    }
                                } else {
                                    //如果孙子level对象集合为空，则add空字符串
                                    optionGrandson.add("")
                                }
                                option3.add(optionGrandson) //设置当前children和grandson的关系。
                            }
                        } else {
                            //如果第一层级下获取不到children的数据，则设置一个空数组添加到二级列表
                            option3.add(mutableListOf(""))
                            option2.add("")
                        }
                        options2Items.add(option2)
                        options3Items.add(option3)
                    }
                    // The chip row uses a copy with a checked "all" entry (id "") at index 0, so
                    // chip positions are one ahead of mCourseCategory.
                    val list = mCourseCategory.toMutableList()
                    val categoryEntity = CourseCategoryEntity()
                    categoryEntity.id = ""
                    categoryEntity.name = getString(com.jalnevel.module.common.R.string.title_all)
                    categoryEntity.checked = true
                    list.add(0, categoryEntity)
                    oldType1Index = 0
                    mTypeAdapter1.setNewInstance(list)
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * Appends the license names list, then the major names list. When data is null, nothing is
     * added, and showLicenseMajorPickerView keeps returning early.
     */
    private fun getAllLicenseAndMajor() {
        mViewModel.getAllLicenseAndMajor().observe(this) {
            if (it.code == "0") {
                val data = it.data
                if (data != null) {
                    mLicenseAndMajorEntity = data
                    val license2: MutableList<String> = mutableListOf()
                    for (j in data.license.indices) {
                        license2.add(data.license[j].name)
                    }
                    mLicense2Items.add(license2)
                    val major2: MutableList<String> = mutableListOf()
                    for (j in data.majors.indices) {
                        major2.add(data.majors[j].name)
                    }
                    mLicense2Items.add(major2)
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * 展示分类选择
     */
    private fun showCategoryPickerView() {
        // Does nothing until getCourseCategory has filled the first column.
        if (options1Items.isEmpty()) {
            return
        }
        //返回的分别是三个级别的选中位置
        val pvOptions: OptionsPickerView<String> = OptionsPickerBuilder(
            this@CourseListActivity
        ) { options1, options2, options3, v ->
            val tx1 = if (options1Items.isNotEmpty()) options1Items[options1] else ""
            // The deepest non-blank label decides the category id. For example, a selection (1, 0,
            // 2) with a real grandchild name uses mCourseCategory[1].children[0].children[2].id.
            // If that level only holds the "" padding, it falls back to the child, then to the
            // top-level category.
            val tx2 = if (options2Items.isNotEmpty() && options2Items[options1].isNotEmpty()) options2Items[options1][options2] else ""
            val tx3 = if (options2Items.isNotEmpty() && options3Items[options1].isNotEmpty() && options3Items[options1][options2].isNotEmpty()) options3Items[options1][options2][options3] else ""
            if (tx3.isNotBlank()) {
                mCourseCategoryId = mCourseCategory[options1].children[options2].children[options3].id
                binding.tvClassify.text = tx3
            } else {
                if (tx2.isNotBlank()) {
                    mCourseCategoryId = mCourseCategory[options1].children[options2].id
                    binding.tvClassify.text = tx2
                } else {
                    if (tx1.isNotBlank()) {
                        mCourseCategoryId = mCourseCategory[options1].id
                        binding.tvClassify.text = tx1
                    }
                }
            }
            getData()
        }
            .setTitleText(getString(R.string.title_course_classify))
            .setContentTextSize(16)
            .setCancelText(getString(R.string.title_reset_category))
            .addOnCancelClickListener {
                // The cancel button acts as a reset: it clears the category to "" and the label,
                // then reloads.
                mCourseCategoryId = ""
                binding.tvClassify.text = ""
                getData()
            }
            .build()
        // Links the three columns so each column's items follow the selection in the column before
        // it.
        pvOptions.setPicker(options1Items, options2Items, options3Items)
        pvOptions.show()
    }

    /**
     * 展示专业和准驾车型选择
     */
    private fun showLicenseMajorPickerView() {
        // Does nothing until getAllLicenseAndMajor has delivered both name lists.
        if (mLicense2Items.isEmpty()) {
            return
        }
        //返回的分别是三个级别的选中位置
        val pvOptions: OptionsPickerView<String> = OptionsPickerBuilder(
            this@CourseListActivity
        ) { options1, options2, options3, v ->
            val tx1 = if (mLicense1Items.isNotEmpty()) mLicense1Items[options1] else ""
            val tx2 = if (mLicense2Items.isNotEmpty() && mLicense2Items[options1].isNotEmpty()) mLicense2Items[options1][options2] else ""
            // Only one of the two filters applies at a time. Picking a license clears mMajorId to
            // "", and picking a major clears mLicenseId. The row index options2 is read back from
            // the stored entity's matching list.
            if (tx2.isNotBlank()) {
                when (options1) {
                    0 -> {
                        mLicenseId = mLicenseAndMajorEntity?.license?.get(options2)?.id ?: ""
                        mMajorId = ""
                        binding.tvMajorOrLicense.text = tx2
                    }
                    1 -> {
                        mMajorId = mLicenseAndMajorEntity?.majors?.get(options2)?.id ?: ""
                        mLicenseId = ""
                        binding.tvMajorOrLicense.text = tx2
                    }
                }
            }
            getData()
        }
            .setTitleText(getString(R.string.title_license_and_major))
            .setContentTextSize(16)
            .setCancelText(getString(R.string.title_reset_category))
            .addOnCancelClickListener {
                // The cancel button acts as a reset: it clears both license and major filters and
                // the label, then reloads.
                mLicenseId = ""
                mMajorId = ""
                binding.tvMajorOrLicense.text = ""
                getData()
            }
            .build()
        pvOptions.setPicker(mLicense1Items, mLicense2Items)
        pvOptions.show()
    }


    private lateinit var mAdapterOption: SelectOptionAdapter
    /**
     * Builds a full-screen popup that holds a list of filter items. The radio buttons switch that
     * list between licenses and majors, and tapping the transparent area closes the popup.
     */
    private fun initPupWindow() {
        mWindowView = LayoutInflater.from(mContext).inflate(R.layout.layout_course_filter, null)
        mPopupWindow = MyPopupWindow(false)
        mPopupWindow.contentView = mWindowView
        mPopupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
        mPopupWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
        mPopupWindow.isOutsideTouchable = true
        mPopupWindow.isFocusable = true
        // A background drawable is set together with isOutsideTouchable so touches outside the
        // content can close the popup.
        mPopupWindow.setBackgroundDrawable(BitmapDrawable())
        mAdapterOption = SelectOptionAdapter(mContext)
        mRecyclerViewOptionItem = mWindowView.findViewById(R.id.recycler_option2)
        mRecyclerViewOptionItem.layoutManager = LinearLayoutManager(mContext)
        mRecyclerViewOptionItem.adapter = mAdapterOption
        mWindowView.findViewById<RadioButton>(R.id.rb_license).setOnClickListener {
            mSelectOptionChild = 1
            mAdapterOption.setList(mDataOptionLicense)
        }
        mWindowView.findViewById<RadioButton>(R.id.rb_major).setOnClickListener {
            mSelectOptionChild = 2
            mAdapterOption.setList(mDataOptionMajor)
        }
        mWindowView.findViewById<View>(R.id.view_transparent).setOnClickListener { dismissPopupWindow() }
        // Writes the picked item's id to the field chosen by mSelectOption and shows its name with
        // the gray down-arrow icon. It then closes the popup and reloads in replace mode.
        mAdapterOption.setOnItemClickListener { adapter, view, position ->
            val id = (adapter.data[position] as MockEntity).id
            val typeName = (adapter.data[position] as MockEntity).name
            when (mSelectOption) {
                0 -> {
                    when (mSelectOptionChild) {
                        1 -> {
                            mLicenseId = id
                        }
                        2 -> {
                            mMajorId = id
                        }
                    }
                    binding.tvMajorOrLicense.text = typeName
                    val drawable = ContextCompat.getDrawable(
                        mContext,
                        com.jalnevel.module.common.R.mipmap.triangle_gray_bottom
                    )
                    binding.tvMajorOrLicense.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        drawable,
                        null
                    )
                }
                1 -> {
                    mCourseCategoryId = id
                    binding.tvClassify.text = typeName
                    val drawable = ContextCompat.getDrawable(
                        mContext,
                        com.jalnevel.module.common.R.mipmap.triangle_gray_bottom
                    )
                    binding.tvClassify.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        drawable,
                        null
                    )
                }
                3 -> {
                    mGradeId = id
                    binding.tvClass.text = typeName
                    val drawable = ContextCompat.getDrawable(
                        mContext,
                        com.jalnevel.module.common.R.mipmap.triangle_gray_bottom
                    )
                    binding.tvClass.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        drawable,
                        null
                    )
                }
            }
            dismissPopupWindow()
            isLoadMore = false
            getData()
        }
    }

    /**
     * 展示选项弹窗
     * @param anchor 弹窗的锚点视图
     * @param hideRadioBtn 是否隐藏准驾/专业选项
     */
    private fun showPopupWindow(
        anchor: View,
        hideRadioBtn: Boolean,
    ) {
        // The license/major radio group is hidden for lists that have no sub-choice, such as
        // classes.
        mWindowView.findViewById<RadioGroup>(R.id.rg).visibility =
            if (hideRadioBtn) View.GONE else View.VISIBLE
        // On API 24 exactly, the popup is placed at window coordinates just below the anchor
        // instead of dropping down from layoutOption. For example, an anchor at y 300 with height
        // 48 puts the popup's top at y 348.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            val loc = IntArray(2)
            anchor.getLocationInWindow(loc)
            mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, loc[1] + anchor.height)
        } else {
            mPopupWindow.showAsDropDown(binding.layoutOption)
        }
    }


    /**
     * Fills the school picker names, "all" first, only when tenants come back. A failed request
     * shows no toast and leaves the list empty.
     */
    private fun getMyTenants() {
        mViewModel.myTenants().observe(this) {
            if (it.code == "0") {
                val data = it.data ?: arrayListOf()
                schoolList = data
                if (MyTextUtil.isValidate(schoolList)) {
                    schoolNameList.add(getString(R.string.all))
                    schoolList.forEach { item ->
                        schoolNameList.add(item.name ?: "")
                    }
                }
            }
        }
    }

    private fun dismissPopupWindow() {
        mPopupWindow.dismiss()
    }

    /**
     * Runs the filter-area hit test, then always passes the event on to the default handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        isInFilterView(event)
        return super.onTouchEvent(event)
    }

    /**
     * 判断触摸屏幕坐标是否在过滤视图区域内
     *
     * @param event
     * @return 是否有坐标元素在过滤视图区域内
     */
    private fun isInFilterView(event: MotionEvent): Boolean {
        val mRect = Rect()
        // getHitRect gives the option layout's bounds in its parent's coordinates; the event's x
        // and y are truncated to Int before the containment check.
        binding.layoutLinearRecyclerOption.getHitRect(mRect)
        return mRect.contains(event.x.toInt(), event.y.toInt())
    }
}
