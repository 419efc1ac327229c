/*
 * Shows one package's detail screen. It reads the package id, client type, tenant id and list type
 * from the launching Intent, loads the detail through PackageViewModel, and fills in the price,
 * courses, goods, other services and counted services. getPackageDetail stores the result in
 * mPackageDetailData, and setData derives comboItems and mContainUCloud from it. Every later
 * action (buy, receive, expand, dial, open organisation) reads those fields, so they depend on a
 * successful load. Buying goes through buyPackage to a free receipt, a class choice or the pay
 * page. Receiving posts an EventMsg of type 96, which this activity also handles to update its
 * receive and approval buttons.
 */
package com.jalnevel.module.home.activity.combo

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.ComboItemVos
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.EnumPackageType
import com.jalnevel.module.common.bean.PackageDetailEntity
import com.jalnevel.module.common.bean.UCloudCheckBean2
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.JZMediaExo
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.stringConvertToStaleList
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.common.view.CommonChooseDialog
import com.jalnevel.module.common.view.CommonChooseDialog2
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.common.view.MJzVideo
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.FreePackageAdapter
import com.jalnevel.module.home.adapter.GoodsAdapter
import com.jalnevel.module.home.adapter.LicenseCourseAdapter
import com.jalnevel.module.home.adapter.OtherServiceAdapter
import com.jalnevel.module.home.bean.FreePackageEntity
import com.jalnevel.module.home.databinding.ActivityPackageDetailV2Binding
import com.jalnevel.module.home.viewmodel.PackageViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import kotlin.math.abs

/**
 * 套餐详情
 */
class PackageDetailActivityV2 : BaseBindingActivity<ActivityPackageDetailV2Binding>() {
    /**
     * Created only in two cases: when the detail load fails, wrapping contentView with a retry
     * handler, or when the package has neither courses nor combo items, wrapping
     * recyclerViewGoods. Until then it is null, so the showContent call after a successful load
     * does nothing on a first load.
     */
    private var mLoadingManager: LoadingAndRetryManager? = null

    /**
     * Read once from the Intent. getPackageDetail asserts it non-null, so launching without
     * PACKAGE_ID throws on the first load.
     */
    private val mPackageId: String? by lazy { intent.getStringExtra(PACKAGE_ID) }

    /**
     * Defaults to 0 when absent. setData shows the organisation section only when this is 1 and
     * the package is self-run.
     */
    private val mClientType: Int by lazy { intent.getIntExtra(CLIENT_TYPE, 0) }

    private val mTenantId: String? by lazy {
        intent.getStringExtra(TENANT_ID)
    }

    /**
     * Chooses the detail endpoint, which combo list setData uses and which count views appear.
     * getPackageDetail accepts only TYPE_ALL or TYPE_MINE.
     */
    private val mType: Int by lazy { intent.getIntExtra(TYPE, TYPE_ALL) }

    /**
     * Scoped to this activity through ViewModelProvider, so the same PackageViewModel instance is
     * returned across configuration changes.
     */
    private val viewModel: PackageViewModel by lazy {
        ViewModelProvider(this).get(PackageViewModel::class.java)
    }

    private lateinit var mAdapterCourse: LicenseCourseAdapter//套餐内课程
    private lateinit var mGoodsAdapter: GoodsAdapter
    private lateinit var mOtherServiceAdapter: OtherServiceAdapter

    /**
     * Course list state: false shows the first two courses and true shows all. Each click on
     * layoutExpand flips it after swapping the adapter data.
     */
    private var mExpand = false
    private var mExpandGoods = false//套餐内商品是否展开展示全部
    /**
     * Set only by a successful getPackageDetail and stays null before that. The expand branches in
     * onClick dereference it with !!, which is only reachable after setData has made the expand
     * toggle visible.
     */
    private var mPackageDetailData: PackageDetailEntity? = null
    /**
     * Filled in setData from comboItemVos for TYPE_ALL and from comboItemServiceVos for any other
     * type. Goods, other-service and counted-service sections all filter this list.
     */
    private var comboItems:MutableList<ComboItemVos>? = null //套餐内商品（服务）

    private var mContainUCloud = false //套餐内商品是否包含uCloud,如包含，则在用户购买、领取时，需要先调用UCloudCheck接口检查用户是否已在UCloud注册账号。

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pushed onto the app's activity stack before any view setup.
        StackManager.getStackManager().pushActivity(this)//入栈
        // Must run before getPackageDetail, because setData uses the adapters that initRecycler
        // creates inside init.
        init(null, true, true)
        getPackageDetail()
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        // The two status placeholder views are sized to the status bar height because the screen
        // is drawn full-status (the last argument to init is true).
        val params1 = binding.statusView.layoutParams
        params1.height = DensityUtil.getStatusHeighByDensity(mContext)
        binding.statusView.layoutParams = params1

        val params2 = binding.statusView2.layoutParams
        params2.height = DensityUtil.getStatusHeighByDensity(mContext)
        binding.statusView2.layoutParams = params2

        // Fades the toolbar in as the app bar collapses. For example, a verticalOffset of -150
        // with a totalScrollRange of 300 gives alpha 0.5, and full collapse at -300 gives 1.
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            binding.toolbar.alpha = (abs(1f * verticalOffset) / appBarLayout.totalScrollRange)
        }

        if (mType != TYPE_ALL) {
            // In the "my packages" view the buy button is hidden for the rest of the screen's
            // life.
            if (mType == TYPE_MINE) {
                binding.tvToPay.gone()
            }
        }

        // Hidden at start. It is shown later by getFreePackageList when a non-empty list returns,
        // or by setData for self-run packages with no application record.
        binding.tvToReceive.gone()

        // Every optional section starts hidden, and setData reveals only those the loaded package
        // needs.
        binding.layoutBringFly.gone()
        binding.layoutExam.gone()
        binding.layoutUcloud.gone()
        binding.titleSimulator.gone()
        binding.recyclerViewGoods.gone()
        binding.layoutOtherService.gone()
        binding.video.gone()
        binding.titleCourse.gone()
        binding.layoutServiceOrg.gone()
        binding.layoutLimitAndUseWay.gone()
        initRecycler()
        initMockData()
    }

    private fun initRecycler() {
        //课程
        mAdapterCourse = LicenseCourseAdapter(this)
        binding.recyclerViewCourse.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewCourse.adapter = mAdapterCourse
        // Copies the package's client type and the tenant id onto the tapped course before
        // routing. comboId falls back to "" if the detail has not loaded.
        mAdapterCourse.setOnItemClickListener { adapter, view, position ->
            val courseEntity = adapter.data[position] as CourseEntity
            val map = HashMap<String, Any?>()
            courseEntity.clientType = mPackageDetailData?.clientType
            courseEntity.tenantId = mTenantId
            map["comboId"] = mPackageDetailData?.id ?: ""
            map["courseData"] = courseEntity
            Routes.startActivity(this@PackageDetailActivityV2, "/module_course/activity/CourseHomeActivity", map)
        }

        //商品
        mGoodsAdapter = GoodsAdapter(this, mType)
        binding.recyclerViewGoods.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewGoods.adapter = mGoodsAdapter
        // Opens the goods detail for the tapped combo item. The package id falls back to "" and
        // the tenant id to "" when either is missing.
        mGoodsAdapter.setOnItemClickListener { adapter, view, position ->
            val comboItem = adapter.data[position] as ComboItemVos
            GoodsDetailActivity.toActivity(this, comboItem.id, mPackageDetailData?.id ?: "", mType, mClientType, mTenantId ?: "")
        }

        //其它服务
        mOtherServiceAdapter = OtherServiceAdapter(this, mType)
        binding.recyclerOtherService.layoutManager = LinearLayoutManager(this)
        binding.recyclerOtherService.adapter = mOtherServiceAdapter
    }

    /**
     * Every listener is the activity itself, so all clicks go through the when in onClick, matched
     * by view identity.
     */
    override fun initListener() {
        super.initListener()
        binding.tvToPay.setOnClickListener(this)//立即购买
        binding.imgBack.setOnClickListener(this)
        binding.tvToReceive.setOnClickListener(this)//免费领取
        binding.layoutExpand.setOnClickListener(this)
        binding.layoutExpandGoods.setOnClickListener(this)
        binding.orgLayout.setOnClickListener(this)//机构布局点击事件
        binding.phone.setOnClickListener(this)//点击拨打电话
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.tvToPay -> {//立即购买
                //非学生角色直接购买；学生或未登录时，套餐含uCloud需先检查uCloud注册
                if (AccountUtil.getUser()?.basicUserBrief?.mobileRole?.currentRole
                    != "STUDENT") {
                    AccountUtil.getUser()?.basicUserBrief?.mobileRole?.currentRole?.let {
                        buyPackage()
                        return
                    }
                }
                // uCloudCheck(0) calls buyPackage only after confirming registration. buyPackage
                // itself never checks uCloud again.
                if (mContainUCloud) uCloudCheck(0) else buyPackage()
            }
            binding.imgBack -> {
                finish()
            }
            binding.tvToReceive -> {//免费领取
                // A student facing a package containing uCloud items goes through uCloudCheck(1).
                // When registered, that always opens the free-package dialog, whatever the
                // platform.
                if (AccountUtil.getUser()?.basicUserBrief?.mobileRole?.currentRole
                    == "STUDENT" && mContainUCloud) {
                    uCloudCheck(1)
                } else {
                    if (mPackageDetailData?.platform == 1) {
                        //官方套餐：获取可领取的免费套餐列表
                        getFreePackageList(true)
                    } else {
                        //自营免费套餐不需要调用此接口，直接调用领取接口。
                        receiveFreePackage(1)
                    }
                }
            }
            // layoutExpand becomes visible only when setData finds more than two courses, so
            // subList(0, 2) always has two elements to take here.
            binding.layoutExpand -> {
                if (mExpand) {
                    binding.tvExpand.text = getString(com.jalnevel.module.common.R.string.title_expand_all)
                    binding.tvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.jalnevel.module.common.R.mipmap.select_down2, 0);
                    mAdapterCourse.setNewInstance(mPackageDetailData!!.courseVos.subList(0, 2) as MutableList<CourseEntity>)
                } else {
                    binding.tvExpand.text = getString(com.jalnevel.module.common.R.string.title_pick_up)
                    binding.tvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.rotate_img, 0);
                    mAdapterCourse.setNewInstance(mPackageDetailData!!.courseVos as MutableList<CourseEntity>)
                }
                mExpand = !mExpand
            }
            // layoutExpandGoods becomes visible only when setData finds more than two CARGO items.
            // This branch filters items with type 5 and shows either the first two or all of them.
            binding.layoutExpandGoods -> {
                if (mExpandGoods){
                    binding.tvExpandGoods.text = getString(com.jalnevel.module.common.R.string.title_expand_all)
                    binding.tvExpandGoods.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.jalnevel.module.common.R.mipmap.select_down2, 0);
                    mGoodsAdapter.setNewInstance(comboItems?.filter { it.type == 5 }?.subList(0,2)?.toMutableList())
                }else{
                    binding.tvExpandGoods.text = getString(com.jalnevel.module.common.R.string.title_pick_up)
                    binding.tvExpandGoods.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.rotate_img, 0);
                    mGoodsAdapter.setNewInstance(comboItems?.filter { it.type == 5 }?.toMutableList())
                }
                mExpandGoods = !mExpandGoods
            }

            binding.orgLayout -> {//机构布局点击事件
                // Asks for fine location with the given title and description strings. The lambda
                // opens OrgDetailActivity with the organisation id, sending "" when the detail or
                // tenant info is missing.
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    com.jalnevel.module.lib_base.R.string.get_location_per_title,
                    com.jalnevel.module.lib_base.R.string.get_location_per_des1) {
                    val map = HashMap<String, String>()
                    map["id"] = mPackageDetailData?.tenantInfo?.id ?: ""//机构id
                    Routes.startActivity(mContext, "/module_home/activity/OrgDetailActivity", map)
                }
            }

            binding.phone -> {
                val tenantContacts = mPackageDetailData?.tenantInfo?.tenantContacts
                // One contact dials straight away, and several contacts open a chooser that starts
                // at index 0. ACTION_DIAL only fills the dialer, so no call permission is needed.
                // A null or empty contact list only shows a toast.
                if (tenantContacts?.isNotEmpty() == true) {
                    if (tenantContacts.size == 1) {
                        val uri = Uri.parse("tel:" + tenantContacts[0].mobilePhone)
                        startActivity(Intent(Intent.ACTION_DIAL, uri))//打开拨号界面
                    } else {
                        //多个联系方式
                        CommonChooseDialog2.show(
                            supportFragmentManager,
                            getString(R.string.title_mobile_phone),
                            java.util.ArrayList(tenantContacts.map { it.mobilePhone }),
                            0
                        ) { index, _ ->
                            val uri = Uri.parse("tel:" + tenantContacts[index].mobilePhone)
                            startActivity(Intent(Intent.ACTION_DIAL, uri))//打开拨号界面
                        }
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.phone_is_not_set))
                }
            }
        }
    }

    /**
     * 1.官方套餐--价格为0,直接领取
     * 2.自营套餐--折扣价格为0,直接领取
     * 3.官方套餐--价格大于0,直接跳转支付页面
     * 4.自营套餐--折扣价格大于0,学生登录且套餐公开时先选择班级，否则直接跳转支付页面
     */
    private fun buyPackage(){
        // Platform 1 is the official package and platform 0 is self-run. The free checks compare
        // the official list price and the self-run discount price with 0, and these match the
        // condition setData uses to relabel the buy button as receive. If the detail is missing,
        // every comparison is false and control ends in the last else branch.
        if (mPackageDetailData?.price == 0 && mPackageDetailData?.platform == 1) {//官方套餐--价格为0,套餐领取
            receiveFreePackage(0)
            return
        }
        if (mPackageDetailData?.discountPrice == 0 && mPackageDetailData?.platform == 0){//自营套餐--折扣价格为0,直接走套餐领取
            receiveFreePackage(0)
            return
        }

        if (mPackageDetailData?.platform == 1){//官方套餐--价格大于0,直接跳转支付页面
            toPayPage(null)
        }else{//自营套餐--折扣价格大于0
            //机构套餐，如果是学生登陆且套餐公开，需要学生先选择要入班的班级。
            if (AccountUtil.getUser()?.basicUserBrief?.mobileRole?.currentRole
                == "STUDENT") {
                if (mPackageDetailData?.publicType == 1) {
                    getClassList()
                } else {
                    //不选择班级，classId传""
                    toPayPage(null)
                }
            } else {
                toPayPage(null)
            }
        }

    }

    /**
     * With show=false (from setData) it only decides whether the receive button appears. With
     * show=true (from a click or uCloudCheck) it also opens the chooser. The loading dialog is
     * dismissed on every response, before the code is checked.
     */
    private  fun getFreePackageList(show:Boolean){
        LoadDialog.show(this)
        viewModel.getFreePackageList(mPackageDetailData?.id ?: "").observe(this){
            LoadDialog.dismiss(this)
            // A response code of "0" is success throughout this screen. Any other code shows the
            // server message, or "" when there is none.
            if (it.code == "0") {
                val freePackageList = it.data as List<FreePackageEntity>?
                if (!freePackageList.isNullOrEmpty()) {
                    binding.tvToReceive.visible()
                    if (show){
                        showDialog(freePackageList)
                    }

                }
            }else{
                ToastUtil.showToast(mContext,it.msg ?: "")
            }
        }
    }

    /**
     * 弹框展示可领取的免费套餐列表，供用户选择领取（领取时传入该租户Id）
     */
    private fun showDialog(freePackageList:List<FreePackageEntity>) {
        // Taps on the dialog's outer linearLayout dismiss it. Item taps call receiveTenantPackage
        // with the dialog, so the dialog closes only after a successful receipt.
        val dialog = BottomDialog(mContext, com.jalnevel.module.common.R.layout.dialog_select_free_course)
        dialog.show()
        val linearLayout = dialog.findViewById<LinearLayout>(R.id.linearLayout)
        linearLayout.setOnClickListener { dialog.dismiss() }

        val adapter = FreePackageAdapter(mContext)
        val recycler = dialog.findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val freePackageEntity = adapter.data[position] as FreePackageEntity
            // A package can be received only while quantity exceeds usedQuantity. For example,
            // quantity 3 and usedQuantity 3 sends no request.
            if (freePackageEntity.quantity > freePackageEntity.usedQuantity) {
                receiveTenantPackage(freePackageEntity.comboId, freePackageEntity.tenantId, dialog)
            }else{
                freePackageEntity.quantity
            }
        }
        // Registers tvReason as a child view, so the child listener below fires for it instead of
        // the item listener.
        adapter.addChildClickViewIds(R.id.tvReason)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            dialog.dismiss()
            val data = adapter.data[position] as FreePackageEntity
            if (view.id == R.id.tvReason) {//不符合领取条件
                CommonDialog.show(this, data.reason, true) { }
            }
        }
        adapter.setNewInstance(freePackageList as MutableList<FreePackageEntity>)
    }
    /**
     *
     *  套餐详情，获取接口数据
     */
    internal fun getPackageDetail() {
        // TYPE_ALL loads by id, client type and tenant, while TYPE_MINE loads by id only. Any
        // other type leaves data null, and the !! on the next statement throws.
        val data = if (mType == TYPE_ALL) {
            viewModel.getPackageDetailForAll(mPackageId!!, mClientType, mTenantId)
        } else if (mType == TYPE_MINE) {
            viewModel.getPackageDetailForMine(mPackageId!!)
        } else null
        data!!.observe(this) {
            if (it.code == "0") {
                val data1 = it.data as PackageDetailEntity
                mPackageDetailData = data1
                // Hides a retry view left from an earlier failed attempt before filling the page.
                mLoadingManager?.showContent()
                setData(data1)
                if (data1.type == 1) {
                }
            }else{
                ToastUtil.showToast(mContext,it.msg ?: "")
                // A fresh LoadingAndRetryManager is built on each failure. Its retry view calls
                // getPackageDetail again, which repeats the same endpoint choice.
                mLoadingManager =
                        LoadingAndRetryManager(binding.contentView, object : OnLoadingAndRetryListener {
                            override fun setRetryEvent(retryView: View) {
                                retryView.setOnClickListener { getPackageDetail() }
                            }
                        })
                mLoadingManager?.showRetry()
            }
        }
    }

    private fun setData(data: PackageDetailEntity) {
        binding.tvName.text = data.name
        // The description comes from stringConvertToStaleList, built from both the rich-text
        // remark and the plain remark.
        binding.descEditor.loadData(stringConvertToStaleList(data.richTextRemark, data.remark))

        // The organisation card appears only for a self-run package (platform 0) opened with
        // client type 1.
        binding.layoutServiceOrg.visibleOrGone(data.platform == 0 && mClientType == 1)
        binding.tvOrgName.text = data.tenantInfo?.name
        binding.tvOrgAddress.text = data.tenantInfo?.address
        glide(binding.angleImageView, mContext, data.tenantInfo?.mobileLogo)

        binding.layoutLimitAndUseWay.visibleOrGone(data.platform == 0)
        comboItems = if (mType == TYPE_ALL){
            data.comboItemVos
        }else{
            data.comboItemServiceVos
        }
        if (!comboItems.isNullOrEmpty()) {

            // Set only when comboItems is non-empty, so a package without items keeps the earlier
            // value, false on a first load. It gates the uCloud check in both buy and receive.
            mContainUCloud = comboItems!!.any { it.ucloud }

            //飞行次数
            if (comboItems!!.any { it.type == EnumPackageType.BRING_FLY.code.toInt() }) {
                val list = comboItems!!.filter { it.type == EnumPackageType.BRING_FLY.code.toInt() }
                val codeBean = list[0]
                binding.tvFlyRemainCount.text =
                    getString(R.string.remain_count,codeBean.resetServiceCount)
                binding.tvTotalBringFlyCount.text =
                    getString(R.string.title_bring_fly_total_count,
                        codeBean.quantity.toString())
                binding.tvTotalBringFlyCount2.text =
                    getString(com.jalnevel.module.common.R.string.title_num_count,
                        codeBean.quantity)
                binding.tvTotalBringFlyCount2.visibleOrGone(mType == TYPE_ALL)
                binding.layoutBringFlyCount.visibleOrGone(mType == TYPE_MINE)

                if (codeBean.resetServiceCount == 0) {
                    binding.layoutBringFlyCount.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_yellow_radius4)
                    binding.tvFlyRemainCount.text = getString(R.string.use_out)
                } else {
                    binding.layoutBringFlyCount.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_blue_radius4)
                    binding.tvFlyRemainCount.text =
                        getString(R.string.remain_count, codeBean.resetServiceCount)
                }
                val licenseName = codeBean.licenseName
                // A null or blank licence name shows as an empty string.
                binding.tvLicenseName.text = if (licenseName.isNullOrBlank()) "" else licenseName
                binding.layoutBringFly.visible()
            }
            //模拟考试次数
            if (comboItems!!.any { it.type == EnumPackageType.MOCK_EXAM.code.toInt() }) {
                val mockExamList =
                    comboItems!!.filter { it.type == EnumPackageType.MOCK_EXAM.code.toInt() }
                val codeBean = mockExamList[0]
                binding.tvExamRemainCount.text =
                    getString(R.string.remain_count, codeBean.resetServiceCount)
                binding.tvExamTotalCount.text =
                    getString(R.string.title_mock_exam_total_count, codeBean.quantity.toString())
                binding.tvExamTotalCount2.text =
                    getString(com.jalnevel.module.common.R.string.title_num_count, codeBean.quantity)
                binding.tvExamTotalCount2.visibleOrGone(mType == TYPE_ALL)
                binding.layoutExamCount.visibleOrGone(mType == TYPE_MINE)

                if (codeBean.resetServiceCount == 0) {
                    binding.layoutExamCount.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_yellow_radius4)
                    binding.tvExamRemainCount.text = getString(R.string.use_out)
                } else {
                    binding.layoutExamCount.setBackgroundResource(com.jalnevel.module.common.R.drawable.shape_rectangle_blue_radius4)
                    binding.tvExamRemainCount.text =
                        getString(R.string.remain_count, codeBean.resetServiceCount)
                }
                binding.layoutExam.visible()
            }

            if (comboItems!!.any { it.type == EnumPackageType.CARGO.code.toInt() }) {//商品
                binding.titleSimulator.visible()
                binding.recyclerViewGoods.visible()
                val goodsList = comboItems!!.filter { it.type == EnumPackageType.CARGO.code.toInt() }
                // For example, 5 goods show the first two plus the expand toggle, while 2 goods
                // show both with no toggle.
                if (goodsList.size > 2) {
                    mGoodsAdapter.setNewInstance(goodsList.subList(0, 2).toMutableList())
                    binding.layoutExpandGoods.visible()
                } else {
                    mGoodsAdapter.setNewInstance(goodsList.toMutableList())
                }
            } else {
                binding.titleSimulator.gone()
                binding.recyclerViewGoods.gone()
            }

            if (comboItems!!.any { it.type == EnumPackageType.OTHER_SERVICE.code.toInt() }) {//其它服务
                binding.layoutOtherService.visible()
                val otherList =
                    comboItems!!.filter { it.type == EnumPackageType.OTHER_SERVICE.code.toInt() }
                mOtherServiceAdapter.setNewInstance(otherList.toMutableList())
            } else {
                binding.layoutOtherService.gone()
            }
        }

        // 价格显示
        if (data.platform == 0) {//自营
            binding.tvDiscountPrice.text = DoubleUtil.getYuanPrice(data.discountPrice)
            binding.tvOldPrice.text = getString(R.string.title_old_price,DoubleUtil.getYuanPrice(data.price))
            binding.tvOldPrice.paintFlags=binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {//官方套餐，显示原价
            binding.tvDiscountPrice.text = DoubleUtil.getYuanPrice(data.price)
        }

        //封面
        glide(binding.img, mContext, data.coverUrl)

        //购买数量限制  1：仅可使用一次 0：可重复购买
        binding.tvBuyCountLimit.text =
            getString(if (data.purchaseLimit == 0)  R.string.buy_count_no_limit else R.string.buy_count_only_once)

        //使用方式   0：直接使用 1：到店使用
        binding.tvUseWay.text =
            getString(if (data.usedMethod == 0) R.string.use_way_direct_use else R.string.use_way_only_this_place)

        //课程列表
        val courseVos = data.courseVos
        if (courseVos.isNullOrEmpty()) {
            binding.titleCourse.gone()
            binding.recyclerViewCourse.gone()
        } else {
            binding.titleCourse.visible()
            // Shows at most two courses at first and reveals the expand toggle for longer lists.
            // For example, 3 courses show 2 plus the toggle.
            if (courseVos.size > 2) {
                mAdapterCourse.setNewInstance(courseVos.subList(0, 2) as MutableList<CourseEntity>)
                binding.layoutExpand.visible()
            } else {
                mAdapterCourse.setNewInstance(courseVos as MutableList<CourseEntity>)
            }
        }

        // With neither courses nor combo items, an empty view is placed over recyclerViewGoods.
        // Its retry handler does nothing.
        if ((data.courseVos.isNullOrEmpty()) && comboItems.isNullOrEmpty()) {
            //显示为空布局
            mLoadingManager =
                LoadingAndRetryManager(binding.recyclerViewGoods, object : OnLoadingAndRetryListener {
                    override fun setRetryEvent(retryView: View) {
                    }
                })
            mLoadingManager!!.showEmpty()
        }

        //如果该套餐售价为0元则 直接领取，不需要购买
        if ((data.price == 0 && data.platform == 1) || (data.discountPrice == 0 && data.platform == 0)) {
            binding.tvToReceive.gone()
            //按钮文字为 "领取"
            binding.tvToPay.text = getString(com.jalnevel.module.common.R.string.title_receive)
            //按钮旁边金额显示 "免费"
            binding.tvDiscountPrice.text = getString(com.jalnevel.module.common.R.string.title_free)
        } else {
            // The free-receive entry is set up only in TYPE_ALL and only for a user whose role is
            // non-blank. Official packages ask the server silently (except in the guide app).
            // Self-run packages switch between the receive and in-approval buttons using
            // existApplicationRecord.
            if (mType == TYPE_ALL) {//全部套餐才会调用免费领取接口
                if (!AccountUtil.getUser()?.basicUserBrief?.mobileRole?.currentRole.isNullOrBlank()) {//角色不为空才可以领取套餐
                    if (data.platform == 1){//1:官方套餐
                        //引导版不显示免费领取
                        if (!BaseConfigs.isGuideApp){
                            getFreePackageList(false)
                        }
                    }else{//自营套餐
                        if (data.existApplicationRecord) {//申请过该套餐--显示申请中
                            binding.tvToReceive.gone()
                            binding.tvInApproval.visible()
                        }else{//未申请该套餐--显示免费领取
                            binding.tvToReceive.visible()
                            binding.tvInApproval.gone()
                        }
                    }
                }
            }

            //按钮文字为 "立即购买"
            binding.tvToPay.text = getString(com.jalnevel.module.common.R.string.now_pay)
        }
    }

    /**
     * A blank URL hides the player. Otherwise the video plays through JZMediaExo in normal screen
     * mode, and a poster is loaded from the video URL with a fixed query suffix appended.
     */
    private fun setVideo(data: PackageDetailEntity) {
        val introductionVideo = data.introductionVideo
        if (introductionVideo.isNullOrBlank()) {
            binding.video.gone()
        } else {
            binding.video.visible()
            binding.video.setUp(data.introductionVideo, "", Jzvd.SCREEN_NORMAL, JZMediaExo::class.java);
            var url = data.introductionVideo + "?vframe/jpg/offset/1"
            glide(binding.video.posterImageView, mContext, url)
        }
    }

    /**
     * 获取班级列表 --- 用于购买套餐时，学生选择班级
     * 1. 暂无班级：弹框提示
     * 2. 1个班级：直接使用该班级购买
     * 3. >1个班级：学生选择班级后购买
     */
    private fun getClassList() {
        viewModel.getMyClassForStudent().observe(this) {
            if (it.code == "0") {
                val dataList = it.data as MutableList<ClassEntity>
                // Only classes with status 0 are offered. For example, classes with statuses 0, 1
                // and 0 leave two, so the chooser opens. One remaining class goes straight to the
                // pay page, and none shows a dialog asking the user to join a class.
                val tempList = dataList.filter { cls-> cls.status == 0 }
                when (tempList.size) {
                    0 -> {//提示无班级
                        CommonDialog.show(
                            this,
                            getString(com.jalnevel.module.common.R.string.tip_no_class_pls_join_first),
                            false
                        ) { }
                    }
                    1 -> {//直接使用该班级购买
                        toPayPage(tempList[0])
                    }
                    else -> {//选择班级
                        CommonChooseDialog.show(
                            supportFragmentManager,
                            getString(com.jalnevel.module.common.R.string.title_pls_select_class3),
                            ArrayList(tempList.map { cls -> cls.name })
                        ) { index, _ ->
                            toPayPage(tempList[index])
                        }
                    }
                }
            }else{
                ToastUtil.showToast(mContext,it.msg ?: "")
            }
        }
    }


    /**
     * 跳转支付界面
     * [classEntity] 班级信息，可能为null
     */
    internal fun toPayPage(classEntity: ClassEntity?){
        // The pay page opens only when the detail is loaded and canBuy is true. Otherwise the
        // server's cannotBuyReason is toasted.
        if (mPackageDetailData != null&&mPackageDetailData!!.canBuy){//是否可以购買该套餐 --- true: 可以购买, false:不可以购买
            val map = hashMapOf<String, Any?>()
            map["dataPackage"] = mPackageDetailData
            // Without a class, classId and className are sent as empty strings rather than null.
            map["classId"] = classEntity?.id ?: ""
            map["className"] = classEntity?.name ?: ""
            map["clientType"] = mClientType
            map["tenantId"] = mTenantId ?: ""
            Routes.startActivity(mContext, "/module_pay/activity/PayPackageActivity", map)
        }else{
            ToastUtil.showToast(mPackageDetailData?.cannotBuyReason)
        }
    }

    //领取用户免费套餐
    private fun receiveTenantPackage( comboId:String? ,tenantId:String?,dialog:BottomDialog){
        // Null ids are sent as empty strings. On success the dialog closes and the whole detail
        // reloads, so the page shows the new state.
        viewModel.receiveTenantPackage(comboId.orEmpty(),tenantId.orEmpty()).observe(this){
            if (it.code == "0") {
                ToastUtil.showToast(it.msg)
                dialog.dismiss()
                getPackageDetail()
            }else{
                ToastUtil.showToast(mContext,it.msg ?: "")
            }
        }
    }

    private fun receiveFreePackage(type: Int) {
        // Sends the package id ("" if not loaded), the receive type, the client type and the
        // tenant. On success it posts EventMsg(96, type). This activity registered for the event
        // bus in init, so it receives its own event.
        viewModel.receiveFreePackage(mPackageDetailData?.id ?: "", type,mClientType,mTenantId).observe(this) {
            if (it.code == "0") {
                IEventBus.post(EventMsg(96,type))
                ToastUtil.showToast(it.msg)
            }else{
                ToastUtil.showToast(mContext,it.msg ?: "")
            }
        }
    }

    private fun uCloudCheck(type: Int){
        viewModel.uCloudCheck().observe(this) {//uCloud注册检查
        LoadDialog.dismiss(this)
            if (it.code == "0") {
                val data = it.data as UCloudCheckBean2?
                if (data?.register == true){//已注册
                   // Type 0 resumes buying, and type 1 resumes receiving with the chooser dialog.
                   // Any other value does nothing after a registered result.
                   when(type){
                       0->buyPackage()//购买套餐
                       1->getFreePackageList(true)//免费领取
                   }
                }else{
                    //提示用户需要同步到uCloud之后，才可以购买UCloud套餐。
                    CommonDialog.show(mContext,getString(com.jalnevel.module.common.R.string.tip),
                        getString(R.string.title_need_sync_ucloud_then_buy_package),
                        getString(com.jalnevel.module.common.R.string.cancel),getString(com.jalnevel.module.common.R.string.title_to_register),
                        false,3) { }
                }
            }else{
                ToastUtil.showToast(mContext,it.msg ?: "")
            }
        }
    }

    override fun <T> onEventBusMessage(message: T) {
        super.onEventBusMessage(message)
        if (message is EventMsg<*>) {
            // Handles only self-run packages. The receive button is always hidden, and
            // tvInApproval shows for type 1 (receive button) and hides for type 0 (buy button).
            if (message.type == 96) {
                val type = message.data as Int
                if (mPackageDetailData?.platform == 0) {//自营
                    binding.tvToReceive.gone()
                    binding.tvInApproval.visibleOrGone(type == 1)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The player calls are static, so they act on the current video whichever screen owns it,
        // pausing and resuming it with this activity.
        MJzVideo.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        MJzVideo.goOnPlayOnResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        MJzVideo.releaseAllVideos()
    }

    companion object {
        const val TYPE_ALL = 0  //所有套餐
        const val TYPE_MINE = 1 //我的套餐

        const val PACKAGE_ID = "packageId"
        const val CLIENT_TYPE = "clientType"
        const val TENANT_ID = "tenantId"
        const val TYPE = "type"

        /**
         * tenantId defaults to "", so an activity launched through here reads an empty string
         * rather than null for mTenantId.
         */
        fun toActivity(
            context: Context, id: String,
            clientType: Int, type: Int, tenantId: String = ""
        ) {
            val intent = Intent(context, PackageDetailActivityV2::class.java)
            intent.putExtra(PACKAGE_ID, id)
            intent.putExtra(CLIENT_TYPE, clientType)
            intent.putExtra(TYPE, type)
            intent.putExtra(TENANT_ID, tenantId)
            context.startActivity(intent)
        }
    }

    /**
     * Called last in init. Its body is empty, so it changes nothing.
     */
    private fun initMockData() {
    }
}
