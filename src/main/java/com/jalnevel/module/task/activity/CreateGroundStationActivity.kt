/*
 * Runs a three-page wizard that creates or edits a ground station exam: base info, exam content,
 * then release settings. Each page's fragment calls back into saveBaseInfo, saveExamInfo or
 * saveExamSet, and a successful request moves the pager to the next page. The old* fields hold the
 * last saved or loaded values, so a step whose inputs are unchanged skips the request and just
 * advances. mId is shared by all three saves: the first base-info save fills it from the server,
 * and later saves send it to target the same exam.
 */
package com.jalnevel.module.task.activity

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.common.bean.CoachGradeBean
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.task.R
import com.jalnevel.module.task.bean.StationExamDetailsBean
import com.jalnevel.module.task.bean.StationTopicBean
import com.jalnevel.module.task.databinding.ActivityCreateGroundStationBinding
import com.jalnevel.module.task.fragment.CreateStationAddTopicFragment
import com.jalnevel.module.task.fragment.CreateStationBaseInfoFragment
import com.jalnevel.module.task.fragment.CreateStationSetFragment
import com.jalnevel.module.task.viewModel.CreateGroundStationViewModel
import okhttp3.MediaType
import okhttp3.RequestBody

class CreateGroundStationActivity :
    BaseBindingActivity<ActivityCreateGroundStationBinding>() {

    //编辑的考试ID
    var mId: String? = null
    /**
     * Created lazily on first use, which is the first request made from init, and scoped to this
     * activity through ViewModelProvider.
     */
    private val viewModel by lazy { ViewModelProvider(this)[CreateGroundStationViewModel::class.java] }

    //原考试基本信息
    var oldName: String? = null
    /**
     * Both times stay 0 for a new exam until a save or detail load sets them; saveBaseInfo
     * compares incoming times against these values.
     */
    var oldStartTime: Long = 0
    var oldEndTime: Long = 0
    var oldIntroduce: String? = null
    /**
     * Compared by the set of ids rather than by order or object identity.
     */
    var oldGradeList: MutableList<CoachGradeBean> = mutableListOf()

    //重新规划航线试题
    var rePlanSubjectBean: StationTopicBean? = null

    //备降场检查试题
    var returnPlanSubjectBean: StationTopicBean? = null

    //原考试内容基本信息
    var oldPreCheck: Boolean? = null
    /**
     * Every content field starts null while saveExamInfo receives non-null values, so the first
     * saveExamInfo call never matches and always sends a request.
     */
    var oldReCheck: Boolean? = null
    var oldReturnCheck: Boolean? = null
    /**
     * Only set after a successful saveExamInfo; the detail load does not fill it.
     */
    var oldSelectedTopicList: MutableList<StationTopicBean>? = null
    var oldPaperType: Int? = null
    var oldPreTimeLimit: String? = null
    var oldReTimeLimit: String? = null
    var oldReturnTimeLimit: String? = null
    var oldRunwayWidth: String? = null
    var oldHeadingDeviation: String? = null
    var oldStayTime: String? = null
    var oldPointRange: String? = null
    var oldDeviationCountMax: String? = null

    //原考试设置
    var oldReleaseType: Int = 0
    /**
     * Filled only from the detail response, then handed to the settings fragment.
     */
    private var oldSelectedCoachList: MutableList<ClassCoachEntity>? = null
    var oldReleaseTime: Long = 0

    /**
     * The insertion order in initViewPager fixes the page positions 0, 1 and 2 that next1, next2,
     * lastStep2 and lastStep3 use.
     */
    private val stationFragmentList: MutableList<Fragment> = mutableListOf()
    private var createStationBaseInfoFragment: CreateStationBaseInfoFragment? = null
    private var createStationAddTopicFragment: CreateStationAddTopicFragment? = null
    private var createStationSetFragment: CreateStationSetFragment? = null
    private lateinit var adapter: BaseViewPagerAdapter
    /**
     * The initializer runs while the list is still empty, so this starts empty and is rebuilt in
     * initViewPager once the fragments are added.
     */
    private var pageIds: List<Long> = stationFragmentList.map { it.hashCode().toLong() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the title is passed; the other flags take the defaults declared on the base method.
        init(-1)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // An absent extra leaves mId null, which marks creation of a new exam and makes
        // getStationExamDetail return without a request.
        mId = intent.getStringExtra("id")
        initViewPager()
        // Both requests start together, so their responses can arrive in either order.
        getStationTopicList()
        getStationExamDetail()
    }

    private fun initViewPager() {
        createStationBaseInfoFragment = CreateStationBaseInfoFragment()
        createStationAddTopicFragment = CreateStationAddTopicFragment()
        createStationSetFragment = CreateStationSetFragment()
        stationFragmentList.add(createStationBaseInfoFragment!!)
        stationFragmentList.add(createStationAddTopicFragment!!)
        stationFragmentList.add(createStationSetFragment!!)

        // Rebuilt here so containsItem can recognise the ids of the three fragments now in the
        // list.
        pageIds = stationFragmentList.map { it.hashCode().toLong() }
        adapter = object : BaseViewPagerAdapter(this, stationFragmentList) {
            // Uses the fragment's hash as a stable id instead of the position, so the adapter
            // keeps each fragment tied to its own page.
            override fun getItemId(position: Int): Long {
                return stationFragmentList[position].hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return pageIds.contains(itemId)
            }
        }
        // Swiping is off, so the page only changes through the save methods and the lastStep
        // methods.
        binding.viewPager2.isUserInputEnabled = false
        // Keeps one page on each side alive, so a neighbouring page keeps its views when the user
        // moves to an adjacent step.
        binding.viewPager2.offscreenPageLimit = 1
        binding.viewPager2.adapter = adapter
        binding.viewPager2.registerOnPageChangeCallback(callback)
    }

    /**
     * 创建考试-航线规划设置-获取试题列表
     */
    private fun getStationTopicList(isNextPreLoad: Boolean = false) {
        // Looks up the topic records used for the content step; the two record types are picked
        // out from this one response.
        viewModel.getStationTopicList("1,2", "3", 0, 20)
            .observe(this) { result ->
                if (result.code == "0") {
                    // This call never shows the dialog itself; on the preload path this closes the
                    // dialog that saveBaseInfo opened.
                    LoadDialog.dismiss(mContext)
                    val data = result.data
                    // find returns the first matching record, or null if none match or the
                    // response has no records.
                    rePlanSubjectBean = data?.records?.find { it.subjectType == 1 }
                    returnPlanSubjectBean = data?.records?.find { it.subjectType == 2 }
                    // Only the call from saveBaseInfo sets this flag, so the initial load never
                    // changes the page.
                    if (isNextPreLoad) {
                        if (rePlanSubjectBean != null) {
                            next1()
                        } else {
                            ToastUtil.showToast(R.string.get_re_plan_subject_fail)
                        }
                    }
                } else {
                    LoadDialog.dismiss(mContext)
                    ToastUtil.showToast(mContext, result.msg)
                }
            }
    }


    fun next1() {
        binding.viewPager2.currentItem = 1
    }

    private fun next2() {
        binding.viewPager2.currentItem = 2
    }

    /**
     * 创建地面站考试-保存第1步内容并跳转到第2步内容规划
     */
    fun saveBaseInfo(
        name: String,
        startTime: Long,
        endTime: Long,
        mGradeList: MutableList<CoachGradeBean>,
        introduce: String,
    ) {
        // Example: old ids {3,5} and new ids [5,3] match as sets, so with equal text and times no
        // request is sent and the pager goes to page 1.
        if (oldGradeList.map { it.id }.toSet() == mGradeList.map { it.id }.toSet() &&
            name == oldName &&
            startTime == oldStartTime &&
            endTime == oldEndTime &&
            introduce == oldIntroduce
        ) {
            binding.viewPager2.currentItem = 1
            return
        }

        LoadDialog.show(mContext)
        // mapNotNull drops grade entries without an id; mId is still null on the first save of a
        // new exam.
        viewModel.saveExamBaseInfo(
            name,
            startTime,
            endTime,
            mGradeList.mapNotNull { it.id },
            introduce,
            mId,
        ).observe(this) { result ->
            if (result.code == "0") {
                // The server's returned id becomes mId, so saveExamInfo and saveExamSet act on
                // this exam from now on.
                mId = result.data
                oldName = name
                oldStartTime = startTime
                oldEndTime = endTime
                oldGradeList = mGradeList
                oldIntroduce = introduce
                IEventBus.post(IMessageEvent(2010, ""))
                // If the topic list has not arrived yet it is fetched again, and the dialog stays
                // open until that response comes back.
                if (rePlanSubjectBean == null) {
                    getStationTopicList(true)
                } else {
                    LoadDialog.dismiss(mContext)
                    next1()
                }
            } else {
                LoadDialog.dismiss(mContext)
                ToastUtil.showToast(mContext, result.msg)
            }
        }
    }

    /**
     * 创建地面站考试-保存并进入下一步
     */
    fun saveExamInfo(
        preCheck: Boolean,
        reCheck: Boolean,
        returnCheck: Boolean,
        paperType: Int,
        preTimeLimit: String,
        mSelectedTopicList: MutableList<StationTopicBean>?,
        reTimeLimit: String,
        stayTime: String,
        returnTimeLimit: String,
        runwayWidth: String,
        headingDeviation: String,
        pointRange: String,
        deviationCountMax: String,
        map: HashMap<String, Any?>,
    ) {
        // Two null topic lists compare equal, because both sides of the == are then null.
        if (oldSelectedTopicList?.map { it.id }?.toSet() == mSelectedTopicList?.map { it.id }?.toSet() &&
            preCheck == oldPreCheck &&
            reCheck == oldReCheck &&
            returnCheck == oldReturnCheck &&
            paperType == oldPaperType &&
            preTimeLimit == oldPreTimeLimit &&
            reTimeLimit == oldReTimeLimit &&
            stayTime == oldStayTime &&
            returnTimeLimit == oldReturnTimeLimit &&
            runwayWidth == oldRunwayWidth &&
            pointRange == oldPointRange &&
            headingDeviation == oldHeadingDeviation &&
            deviationCountMax == oldDeviationCountMax
        ) {
            binding.viewPager2.currentItem = 2
            return
        }
        LoadDialog.show(mContext)
        // apply adds "id" into the caller's map; filter returns a new map without null values.
        // Example: {"a":1,"b":null} plus id "7" sends {"a":1,"id":"7"}, and a null mId drops the
        // "id" key.
        val params = map.apply {
            put("id", mId)
        }.filter { it.value != null }
        // The filtered map is serialized to a JSON string with Gson and sent as the request body.
        val myRequest = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            GsonBuilder().create().toJson(params)
        )
        // The dialog is closed before the result is checked, so it closes on both success and
        // failure.
        viewModel.saveExamInfo(myRequest).observe(this) { result ->
            LoadDialog.dismiss(mContext)
            if (result.code == "0") {
                // The snapshot is only taken after success, so a failed save is sent again on the
                // next attempt even with the same inputs.
                oldSelectedTopicList = mSelectedTopicList
                oldPreCheck = preCheck
                oldReCheck = reCheck
                oldReturnCheck = returnCheck
                oldPaperType = paperType
                oldPreTimeLimit = preTimeLimit
                oldReTimeLimit = reTimeLimit
                oldReturnTimeLimit = returnTimeLimit
                oldRunwayWidth = runwayWidth
                oldHeadingDeviation = headingDeviation
                oldStayTime = stayTime
                oldPointRange = pointRange
                oldDeviationCountMax = deviationCountMax
                IEventBus.post(IMessageEvent(2010, ""))
                next2()
            } else {
                ToastUtil.showToast(mContext, result.msg)
            }
        }
    }

    /**
     * 创建地面站考试-考试设置-发布
     */
    fun saveExamSet(
        releaseType: Int,
        mSelectedCoachList: MutableList<ClassCoachEntity>?,
        startTime: Long?,
    ) {
        // This step has no unchanged-input check, so every publish sends a request.
        LoadDialog.show(mContext)
        // A null coach list is passed on as null rather than as an empty list.
        viewModel.saveExamSet(
            releaseType,
            mSelectedCoachList?.map { it.id },
            startTime,
            mId,
        ).observe(this) { result ->
            LoadDialog.dismiss(mContext)
            if (result.code == "0") {
                ToastUtil.showToast(R.string.release_success)
                IEventBus.post(IMessageEvent(2010, ""))
                // After a successful publish the activity closes; the event posted just before
                // goes out first.
                finish()
            } else {
                ToastUtil.showToast(mContext, result.msg)
            }
        }
    }

    /**
     * 发布考试详情
     */
    private fun getStationExamDetail() {
        // Only an edit, with an id passed in the intent, loads existing details.
        if (mId.isNullOrEmpty()) return
        LoadDialog.show(mContext)
        viewModel.getStationExamDetail(mId)
            .observe(this) { result ->
                LoadDialog.dismiss(mContext)
                if (result.code == "0") {
                    val data = result.data
                    // mId is replaced with the id from the response, which becomes null if the
                    // response has no data.
                    mId = data?.id
                    oldName = data?.name
                    oldStartTime = data?.startTime ?: 0
                    oldEndTime = data?.endTime ?: 0
                    oldGradeList = data?.gradeList?.toMutableList() ?: mutableListOf()
                    oldIntroduce = data?.introduce
                    // Pushes the loaded base info into the first page so the user edits the saved
                    // values.
                    createStationBaseInfoFragment?.loadData(oldName, oldStartTime, oldEndTime, oldGradeList, oldIntroduce)

                    oldReleaseType = data?.releaseType ?: 0
                    oldSelectedCoachList = data?.coachList?.toMutableList()
                    oldReleaseTime = data?.releaseTime ?: 0
                    // The release settings go to the third page in the same way, so the content
                    // page gets nothing from this response.
                    createStationSetFragment?.loadData(oldReleaseType, oldSelectedCoachList, oldReleaseTime)
                } else {
                    ToastUtil.showToast(mContext, result.msg)
                }
            }
    }

    /**
     * 返回上一步
     */
    fun lastStep2() {
        // Goes back from the content step to page 0 without saving.
        binding.viewPager2.currentItem = 0
    }

    /**
     * 返回上一步
     */
    fun lastStep3() {
        // Goes back from the settings step to the content page without saving.
        binding.viewPager2.currentItem=1
    }

    /**
     * Property initializers run while the activity is constructed, before onCreate, so this is set
     * when initViewPager registers it.
     */
    private val callback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Highlights the marker and title of the current step and greys the other two;
            // positions other than 0, 1 and 2 change nothing.
            when (position) {
                0 -> {
                    binding.indexTv1.setBackgroundResource(R.drawable.blue_oval_shape3)
                    binding.indexTitleTv1.setTextColor(ContextCompat.getColor(mContext,com.jalnevel.module.lib_base.R.color.color_333333))
                    binding.indexTv2.setBackgroundResource(R.drawable.gray_oval_shape3)
                    binding.indexTitleTv2.setTextColor(ContextCompat.getColor(mContext,com.jalnevel.module.lib_base.R.color.color_999999))
                    binding.indexTv3.setBackgroundResource(R.drawable.gray_oval_shape3)
                    binding.indexTitleTv3.setTextColor(ContextCompat.getColor(mContext,com.jalnevel.module.lib_base.R.color.color_999999))
                }

                1 -> {
                    binding.indexTv1.setBackgroundResource(R.drawable.gray_oval_shape3)
                    binding.indexTitleTv1.setTextColor(ContextCompat.getColor(mContext,com.jalnevel.module.lib_base.R.color.color_999999))
                    binding.indexTv2.setBackgroundResource(R.drawable.blue_oval_shape3)
                    binding.indexTitleTv2.setTextColor(ContextCompat.getColor(mContext,com.jalnevel.module.lib_base.R.color.color_333333))
                    binding.indexTv3.setBackgroundResource(R.drawable.gray_oval_shape3)
                    binding.indexTitleTv3.setTextColor(ContextCompat.getColor(mContext,com.jalnevel.module.lib_base.R.color.color_999999))
                }

                2 -> {
                    binding.indexTv1.setBackgroundResource(R.drawable.gray_oval_shape3)
                    binding.indexTitleTv1.setTextColor(ContextCompat.getColor(mContext,com.jalnevel.module.lib_base.R.color.color_999999))
                    binding.indexTv2.setBackgroundResource(R.drawable.gray_oval_shape3)
                    binding.indexTitleTv2.setTextColor(ContextCompat.getColor(mContext,com.jalnevel.module.lib_base.R.color.color_999999))
                    binding.indexTv3.setBackgroundResource(R.drawable.blue_oval_shape3)
                    binding.indexTitleTv3.setTextColor(ContextCompat.getColor(mContext,com.jalnevel.module.lib_base.R.color.color_333333))
                }
            }
        }
    }
}
