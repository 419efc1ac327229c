/*
 * Shows one course's detail screen: it loads the course detail, draws the cover and a bottom
 * action button, builds the course tabs, and sends the user to join, pay, continue studying or
 * receive a free copy. onCreate reads a CourseEntity from the intent, init sets up the loading
 * view, and getData fetches the detail. On success getData replaces mCourseEntity, then calls
 * setData and initViewPager and shows the content. Every click handler, dialog and route reads
 * whichever mCourseEntity is current, and event-bus messages call getData again to refresh it.
 */
package com.jalnevel.module.course.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.EventType
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.UDataUpManager
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.course.R
import com.jalnevel.module.course.adapter.FreeCourseAdapter
import com.jalnevel.module.course.bean.FreeCourseEntity
import com.jalnevel.module.course.databinding.ActivityCourseHomeBinding
import com.jalnevel.module.course.fragment.CourseAppraiseFragment
import com.jalnevel.module.course.fragment.CourseDirectoryFragment
import com.jalnevel.module.course.fragment.CourseIntroduceFragment
import com.jalnevel.module.course.fragment.CourseLicenseFragment
import com.jalnevel.module.course.viewmodel.CourseViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.adapter.BaseViewPagerAdapter
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import org.json.JSONException

class CourseHomeActivity : BaseBindingActivity<ActivityCourseHomeBinding>() {

    /**
     * Starts as the entity passed through toActivity and is replaced by each successful detail
     * response, so later requests and routes use the server's latest copy.
     */
    private lateinit var mCourseEntity: CourseEntity
    val viewModel: CourseViewModel by lazy {
        ViewModelProvider(this)[CourseViewModel::class.java]
    }
    /**
     * Read lazily from the "comboId" extra and may be null; it is sent with the detail request,
     * copied onto each fetched entity and forwarded to the video and document screens.
     */
    val mComboId by lazy { intent.getStringExtra("comboId") }

    /**
     * Assigned in init over binding.root; getData's observer and the retry view both use it, so
     * init must run before any fetch.
     */
    private lateinit var mLoadingManager: LoadingAndRetryManager  //加载loading

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the activity is started without COURSE_DATA; toActivity always sets it.
        mCourseEntity = intent.getParcelableExtra(COURSE_DATA)!!
        // Runs before getData so mLoadingManager exists and already shows loading when the
        // response arrives.
        init(-1, true, true)
        getData(needSelectTab = true)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Retrying repeats the first load, including the jump to the outline tab.
        mLoadingManager = LoadingAndRetryManager(binding.root, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener {
                    getData(needSelectTab = true)
                }
            }
        })
        mLoadingManager.showLoading()
    }

    override fun onResume() {
        super.onResume()
        //用户数据点更新
        UDataUpManager.post(lifecycle, EventType.COURSE_STUDY.eventId)
    }

    override fun initListener() {
        super.initListener()
        // All three views are handled in onClick below.
        binding.tvPay.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)
        binding.tvToReceive.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack -> { finish() }
            // With operateStatus 1 the button starts an availability check (type 0 joins, type 1
            // pays); any other status continues study. operateType values other than 0 and 1 do
            // nothing. Example: operateType 1, operateStatus 1 leads to isCourseOn(1), then
            // buyCourse once the server confirms.
            binding.tvPay -> {
                if (mCourseEntity.operateType == 0) {
                    if (mCourseEntity.operateStatus == 1) {
                        //加入学习
                        isCourseOn(type = 0, mCourseEntity.clientType)
                    } else { //继续学习
                        continueStudy()
                    }
                } else if (mCourseEntity.operateType == 1) {
                    if (mCourseEntity.operateStatus == 1) {
                        //立即支付
                        isCourseOn(type = 1, mCourseEntity.clientType)
                    } else { //继续学习
                        continueStudy()
                    }
                }
            }
            binding.tvToReceive -> { getFreeCourseList() }
        }
    }

    //初始化ViewPager
    private fun initViewPager(needSelectTab: Boolean = false) {
        // listTitles and list must stay index-aligned, because the mediator labels tab N with
        // listTitles[N]. In the guide app there are three tabs (introduce, outline, appraise);
        // otherwise four, with the license tab at index 2.
        val listTitles = arrayListOf<String>()
        listTitles.add(getString(R.string.title_course_introduce))
        listTitles.add(getString(R.string.title_course_outline))
        if (!BaseConfigs.isGuideApp) {
            listTitles.add(getString(R.string.title_course_license))  //准入协议云部署不展示
        }
        listTitles.add(getString(R.string.title_course_appraise))

        val list = arrayListOf<Fragment>()
        list.add(CourseIntroduceFragment.newInstance(mCourseEntity))  //课程介绍
        list.add(CourseDirectoryFragment.newInstance(mCourseEntity))  //课程大纲
        if (!BaseConfigs.isGuideApp) {
            list.add(CourseLicenseFragment.newInstance(mCourseEntity.id))  //准入协议云部署不展示
        }
        list.add(CourseAppraiseFragment.newInstance(mCourseEntity)) // 课程评价
        val adapter = BaseViewPagerAdapter(this, list)
        // getData calls this after each full refresh, so the pages are rebuilt from the latest
        // mCourseEntity.
        binding.viewPager.adapter = adapter

        // The two flags are TabLayoutMediator's autoRefresh and smoothScroll arguments; attach
        // links tab clicks and page swipes both ways.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager,
            true, true
        ) { tab, position ->
            tab.text = listTitles[position]
        }.attach()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.currentItem = tab.position
                tab.text = listTitles[tab.position]
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })

        // Only the first load and retry ask for this. With operateStatus 0 the pager jumps to
        // index 1 (outline). post delays this until the new adapter is laid out, and getTabAt(1)
        // exists because every configuration has at least three tabs.
        if (needSelectTab) {
            //未开始去课程大纲
            if (mCourseEntity.operateStatus == 0) {
                binding.viewPager.post {
                    binding.viewPager.setCurrentItem(1, false)
                    val curTab = binding.tabLayout.getTabAt(1) //获取tab的item
                    curTab!!.select() //选中当前tab
                }
            }
        }
    }

    private fun setData(data: CourseEntity) {
        //底部默认都隐藏
        binding.tvPay.gone()
        glide(binding.imgHead, mContext, data.cover)
        when(data.chargingModel) {}

        //课程首页隐藏底部按钮
        val hidden = data.hiddenButton
        // hiddenButton 1 hides both buttons; null or any other value shows the receive button when
        // enableReceive is set outside the guide app.
        if (hidden != null && hidden == 1) {
            binding.tvToReceive.gone()
            binding.tvPay.gone()
        } else {
            //领取按钮显示  0免费 1收费
            binding.tvToReceive.visibleOrGone(data.enableReceive && !BaseConfigs.isGuideApp)
            // Label rules: status 0 shows "continue study" only if hasStudyRecord; status 1 shows
            // "join study" for type 0 and "pay now" for type 1. Example: operateType 0,
            // operateStatus 0, hasStudyRecord false leaves the button hidden.
            if (data.operateType == 0) {
                if (data.operateStatus == 0) {
                    if (data.hasStudyRecord) {
                        binding.tvPay.text = getString(R.string.title_continue_study)
                        binding.tvPay.visible()
                        binding.tvPay.background = mContext.getDrawable(com.jalnevel.module.common.R.drawable.shape_rectangle_purple_radius20)  //按钮设置背景
                    }
                } else if (data.operateStatus == 1) {
                    binding.tvPay.text = getString(R.string.join_study)
                    binding.tvPay.visible()
                    binding.tvPay.background = mContext.getDrawable(com.jalnevel.module.common.R.drawable.shape_rectangle_purple_radius20)
                }
            } else if (data.operateType == 1) {
                if (data.operateStatus == 0) {
                    if (data.hasStudyRecord) {
                        binding.tvPay.text = getString(R.string.title_continue_study)
                        binding.tvPay.visible()
                        binding.tvPay.background = mContext.getDrawable(com.jalnevel.module.common.R.drawable.shape_rectangle_purple_radius20)  //按钮设置背景
                    }
                } else if (data.operateStatus == 1) {
                    binding.tvPay.text = getString(com.jalnevel.module.common.R.string.now_pay)
                    binding.tvPay.visible()
                    binding.tvPay.background = mContext.getDrawable(com.jalnevel.module.common.R.drawable.shape_rectangle_purple_radius20)
                }
            }
        }
    }

    /**
     *  获取课程详情
     *  @param updateProgress true:更新学习状态
     *  @param needSelectTab 是否选中课程大纲
     * */
    private fun getData(updateProgress: Boolean = false, needSelectTab: Boolean = false) {
        // A null id or tenantId is sent as ""; mComboId is passed as is, null included.
        viewModel.getCourseDetail(
            mCourseEntity.id ?: "",
            mCourseEntity.clientType,
            mCourseEntity.tenantId ?: "",
            mComboId
        ).observe(this) { result ->
            if (result.code == "0") {
                val courseEntity = result.data as CourseEntity
                // Non-blank tenantId and comboId from the launching entity are copied onto the
                // response so later requests and routes keep them.
                if (!mCourseEntity.tenantId.isNullOrBlank()) {
                    courseEntity.tenantId = mCourseEntity.tenantId
                }
                if (!mComboId.isNullOrBlank()) {
                    courseEntity.comboId = mComboId
                }
                mCourseEntity = courseEntity

                // Progress refreshes only store the new entity (for example, new recentlyLearned
                // flags for continueStudy), without redrawing or changing the loading state.
                if (updateProgress) {
                    return@observe
                }

                //购买下架判断
                if (mCourseEntity.operateStatus == 1 && (mCourseEntity.status == 0 || mCourseEntity.status == 2)) {
                    CommonDialog.show(this, getString(com.jalnevel.module.common.R.string.course_is_out_of_stock), true) {
                        if (it) {
                            finish()
                        }
                    }
                    return@observe
                }

                setData(mCourseEntity)
                initViewPager(needSelectTab) //初始化ViewPagerAdapter
                mLoadingManager.showContent()
            } else {
                // A null message shows an empty toast; the retry view then replaces the loading
                // view.
                ToastUtil.showToast(mContext, result.msg ?: "")
                mLoadingManager.showRetry()
            }
        }
    }

    //添加到我的课程
    private fun addCourse() {
        // The loading dialog is dismissed in the observer on both success and failure.
        LoadDialog.show(this)
        viewModel.addCourse(mCourseEntity.id)
            .observe(this) { result ->
                LoadDialog.dismiss(this)
                if (result.code == "0") {
                    ToastUtil.showToast(mContext, result.msg)
                    // Refreshes without needSelectTab, so the current tab is not forced back to
                    // the outline.
                    getData()  //同时刷新数据
                } else {
                    ToastUtil.showToast(mContext, result.msg ?: "")
                }
            }
    }

    //立即支付
    private fun buyCourse() {
        // The pay screen receives the current entity under "data".
        Routes.startActivity(
            mContext,
            "/module_pay/activity/PayCourseActivity",
            hashMapOf("data" to mCourseEntity)
        )
    }

    //根据课程ID查询（免费课程）
    private fun getFreeCourseList() {
        LoadDialog.show(this)
        viewModel.getFreeCourseList(mCourseEntity.id)
            .observe(this) { result ->
                LoadDialog.dismiss(this)
                // The first item with remaining quantity above 0 or buyOut 1 is pre-checked.
                // Example: [remaining 0 buyOut 0, remaining 3 buyOut 0] checks index 1; if nothing
                // qualifies, nothing is checked. Null data shows no dialog.
                if (result.code == "0") {
                    val data = result.data
                    if (data != null) {
                        //剩余数量大于0 或者 剩余数量为0但是支持买断
                        var selectedItem = data.indexOfFirst { it.remainingQuantity > 0 || it.buyOut == 1 }
                        if (selectedItem != -1) {
                            selectedItem = data.indexOfFirst { it.remainingQuantity > 0 || it.buyOut == 1 }
                            data[selectedItem].check = true
                        }

                        //显示底部BottomSheetDialog
                        showDialog(data)
                    }
                } else {
                    ToastUtil.showToast(mContext, result.msg ?: "")
                }
            }
    }

    /**
     * Receives the course for the chosen item's tenant with businessType 0; on success it closes
     * the bottom dialog and refreshes the page.
     */
    private fun receiveFreeCourse(tenantId: String?, dialog: Dialog) {
        val map = HashMap<String, Any?>()
        map["id"] = mCourseEntity.id
        map["tenantId"] = tenantId
        map["businessType"] = 0  //0课程 1数据包
        LoadDialog.show(this)
        viewModel.receiveFreeCourse(map).observe(this) { result ->
            LoadDialog.dismiss(this)
            if (result.code == "0") {
                ToastUtil.showToast(mContext, result.msg)
                dialog.dismiss()
                getData()
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    //判断课程可用
    /*type 0表示加入学习 1表示立即支付 2表示领取后跳转到支付页面*/
    private fun isCourseOn(type: Int, clientType: Int? = null, freeCourseEntity: FreeCourseEntity? = null) {
        // The elvis applies only to the else branch: type 2 sends the free item's tenantId, which
        // may be null, and the other types send mCourseEntity.tenantId or "".
        viewModel.isCourseOn(mCourseEntity.id, clientType, if (type == 2)
            freeCourseEntity?.tenantId else mCourseEntity.tenantId ?: "")
                .observe(this@CourseHomeActivity) { result ->
                if (result.code == "0") {
                    val data = result.data
                    if (data != null) {
                        // true runs the action for the type, false shows the "course is done"
                        // toast, and null data does nothing.
                        if (data) {
                            //课程有效
                            when (type) {
                                0 -> {
                                    addCourse()
                                }
                                1 -> {
                                    buyCourse()
                                }

                                2 -> {
                                    freeCourseEntity?.let {
                                        //创建支付订单
                                        createDiscountCourse(it)
                                    }
                                }
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.title_course_is_done))
                        }
                    }
                } else {
                    ToastUtil.showToast(mContext, result.msg ?: "")
                }
            }
    }

    //继续学习
    private fun continueStudy() {
        // Scans the top-level nodes and opens each one flagged recentlyLearned. It checks a node's
        // children only when the node itself is not flagged, so every flagged match starts its own
        // screen.
        mCourseEntity.courseItemTreeNodeVos.forEach {
            if (it.recentlyLearned) {
                // Node type 1 opens video, 2 the document viewer, 4 test-paper details, and 5
                // depends on contentType; any other type opens nothing.
                when (it.type) {
                    1 -> { //跳转到视频播放页面
                        VideoViewActivity.toActivity(mContext, it.name, it.courseId, it.id, it.clientType,
                            it.tenantId, mComboId)
                    }

                    4 -> { //跳转到测试完成页面
                        val map = HashMap<String, Any?>()
                        // A null contentId is replaced by "" here, while the child branch below
                        // passes it unchanged.
                        map["contentId"] = it.contentId ?: ""
                        map["id"] = it.id
                        map["name"] = it.name
                        Routes.startActivity(
                            mContext,
                            "/module_task/activity/TestPaperDetailsActivity",
                            map
                        )
                    }

                    2 -> { //跳转到文档查看
                        FileViewActivity.toActivity(mContext, it.courseId, it.id, it.clientType,
                        it.tenantId, mComboId)
                    }

                    5 -> {
                        if (it.contentType == 0) {//跳转到题目解析看
                            CourseSubjectDetailActivity.toActivity(mContext, it.courseId, it.id, it.name)
                        } else if (it.contentType == 1) {// 纠错
                            val map = HashMap<String, Any?>()
                            map["pageType"] = 4
                            map["courseItemId"] = it.id
                            Routes.startActivity(mContext, "/module_task/activity/RepairActivity", map)
                        }
                    }
                }
            } else {
                it.children.forEach { itITem ->
                    if (itITem.recentlyLearned) {
                        when (itITem.type) {
                            1 -> { //跳转到视频播放页面
                                VideoViewActivity.toActivity(mContext, itITem.name, itITem.courseId, itITem.id,
                                    itITem.clientType, itITem.tenantId, mComboId)
                            }

                            4 -> { //跳转到测试完成页面
                                val map = HashMap<String, Any?>()
                                map["contentId"] = itITem.contentId
                                map["id"] = itITem.id
                                map["name"] = itITem.name
                                Routes.startActivity(
                                    mContext,
                                    "/module_task/activity/TestPaperDetailsActivity",
                                    map
                                )
                            }

                            2 -> { //跳转到文档查看
                                FileViewActivity.toActivity(mContext, itITem.courseId, itITem.id, itITem.clientType,
                                    itITem.tenantId, mComboId)
                            }

                            5 -> {
                                if (itITem.contentType == 0) {//跳转到题目解析看
                                    CourseSubjectDetailActivity.toActivity(mContext, itITem.courseId, itITem.id, itITem.name)
                                } else if (itITem.contentType == 1) {// 纠错
                                    val map = HashMap<String, Any?>()
                                    map["pageType"] = 4
                                    map["courseItemId"] = itITem.id
                                    Routes.startActivity(mContext, "/module_task/activity/RepairActivity", map)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //显示领取课程
    private fun showDialog(list: List<FreeCourseEntity>) {
        // Tapping the dialog's linearLayout dismisses it; the dialog is also passed to
        // receiveFreeCourse so a successful receive closes it.
        val dialog = BottomDialog(mContext, com.jalnevel.module.common.R.layout.dialog_select_free_course)
        dialog.show()
        dialog.findViewById<LinearLayout>(R.id.linearLayout).setOnClickListener { dialog.dismiss() }
        val adapter = FreeCourseAdapter(mContext)
        val rvList = dialog.findViewById<View>(R.id.recycler) as RecyclerView
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = adapter
        // buyOut 1 items always act; buyOut 0 items act only while remaining quantity is above 0.
        // A price above 0 goes through isCourseOn(2) and then to payment; otherwise the item is
        // received directly. Example: buyOut 0, remaining 2, price 0 calls receiveFreeCourse.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as FreeCourseEntity
            if (item.buyOut == 1) {
                //支持买断
                if (item.price > 0) {
                    //收费
                    isCourseOn(2, freeCourseEntity = item)
                } else {
                    //免费
                    receiveFreeCourse(item.tenantId, dialog)
                }
            } else if (item.buyOut == 0) {
                if (item.remainingQuantity == 0 || item.remainingQuantity <= 0) {
                    //不可点击
                } else {
                    if (item.price > 0) {
                        //收费
                        isCourseOn(2, freeCourseEntity = item)
                    } else {
                        //免费
                        receiveFreeCourse(item.tenantId, dialog)
                    }
                }
            }
        }
        // setNewInstance takes a MutableList, so the response list is cast and handed over as is.
        adapter.setNewInstance(list as MutableList<FreeCourseEntity>)
    }

    //创建折扣券VO
    private fun createDiscountCourse(data: FreeCourseEntity) {
        // Builds a new entity from a few fields of the current course plus the chosen item's
        // price, and opens the pay screen with payReceive true and that item's tenantId.
        val courseEntity = CourseEntity()
        courseEntity.name = mCourseEntity.name
        courseEntity.id = mCourseEntity.id
        courseEntity.cover = mCourseEntity.cover
        courseEntity.platform = mCourseEntity.platform
        courseEntity.price = data.price
        Routes.startActivity(
            mContext,
            "/module_pay/activity/PayCourseActivity",
            hashMapOf("data" to courseEntity, "payReceive" to true,"tenantId" to data.tenantId)
        )
    }

    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        // EventMsg type 29 and IMessageEvent code 1001 trigger a full refresh;
        // UPDATE_COURSE_STUDY_PROGRESS triggers the silent progress refresh.
        if (event is EventMsg<*>) {
            when (event.type) {
                29 -> {
                    getData()
                }
                EventMsg.UPDATE_COURSE_STUDY_PROGRESS -> {
                    getData(true)
                }
            }
        } else if (event is IMessageEvent<*>) {
            if (event.code == 1001) {
                //刷新课程
                getData()
            }
        }
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    companion object {
        /**
         * Extra key shared by toActivity and onCreate for the Parcelable course.
         */
        const val COURSE_DATA = "courseData"
        const val ID = "id"

        //跳转页面
        fun toActivity(activity: Activity, data: CourseEntity) {
            // Only COURSE_DATA is set here, so mComboId is null for screens opened this way.
            val intent = Intent(activity, CourseHomeActivity::class.java)
            intent.putExtra(COURSE_DATA, data)
            activity.startActivity(intent)
        }
    }
}
