/*
 * Drives the "mine" profile tab, showing the cached user's avatar, name and role along with two
 * four-column menu grids, a message badge, a wallet summary and the UCloud sync state. User data
 * first comes from AccountUtil.getUser() in init. Bus events or a role switch later replace it,
 * and the new data is pushed through showUserInfo, which rebuilds the grids, the role switcher and
 * the badge. Grid items are built from index-aligned image and string arrays, and clicks are
 * dispatched by comparing each item's label with localized strings. Role switching and UCloud
 * checks go through MineViewModel LiveData, and the changed user is written back with
 * AccountUtil.saveUser.
 */
package com.jalnevel.module.home.fragment

import android.Manifest
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.jalnevel.module.common.activity.ScanCaptureActivity
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.jalnevel.module.common.bean.EnumCourseLisType
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.Param
import com.jalnevel.module.common.bean.SocialCountVO
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.statusDefaultHeight
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.home.R
import com.jalnevel.module.home.activity.company.ReportRecordActivity
import com.jalnevel.module.home.adapter.MineGridAdapter
import com.jalnevel.module.home.bean.MenuItem
import com.jalnevel.module.home.databinding.FragmentMineBinding
import com.jalnevel.module.home.viewmodel.MineViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.common.R as CommonR
import com.jalnevel.module.lib_base.R as BaseR

/**
 * description: 我的
 */
class MineFragment : BaseBindingFragment<FragmentMineBinding>() {


    private val viewModel: MineViewModel by lazy { ViewModelProvider(this).get(MineViewModel::class.java) }

    /**
     * Index-aligned with names1: the i-th image pairs with the i-th string. getL1 loops over this
     * list's indices, so names1 must be at least as long.
     */
    private val images1 = arrayListOf(
        R.mipmap.my_collect_img,
        R.mipmap.empower_ucloud_img,
        R.mipmap.my_org_img,
        R.mipmap.icon_my_appointment_linear,
        R.mipmap.icon_mine_page_package
    )
    /**
     * These string ids also act as item identity: click handlers and badge updates find an item by
     * comparing its name with getString of one of these ids.
     */
    private val names1 = arrayListOf(
        CommonR.string.my_collections,
        R.string.title_my_ucloud,
        R.string.my_org,
        CommonR.string.title_my_appointment,
        R.string.title_my_package
    )

    /**
     * Alternate top grid, used by notifyData when the tenant is a base tenant; paired by index
     * with names11.
     */
    private val images11 = arrayListOf(
        R.mipmap.my_order_img2,
        R.mipmap.icon_mine_page_package,
        R.mipmap.my_org_img
    )

    private val names11 = arrayListOf(
        CommonR.string.title_pay_record,
        R.string.title_my_package,
        R.string.my_org
    )

    /**
     * Lower grid for the normal case. In the enterprise app getL2 drops the message entry, so the
     * badge has no item to land on there.
     */
    private val images2 = arrayListOf(
        R.mipmap.my_msg_img,
        R.mipmap.my_address_img,
        R.mipmap.icon_advice_report,
        R.mipmap.my_set_img

    )
    private val names2 = arrayListOf(
        R.string.my_msg,
        R.string.title_my_address,
        R.string.advice_report,
        CommonR.string.setting
    )

    /**
     * Alternate lower grid for base tenants, paired by index with names21. It has no message or
     * UCloud entry, so updateMsgNum and updateUcAuth find nothing to change.
     */
    private val images21 = arrayListOf(
        R.mipmap.change_pwd_info,
        R.mipmap.edit_info_img,
        R.mipmap.about_img
    )
    private val names21 = arrayListOf(
        R.string.change_pwd,
        R.string.edit_info,
        R.string.about
    )



    /**
     * Cached user, loaded in init and replaced by bus events and switchRole. It is written back
     * through AccountUtil.saveUser after UCloud and role changes.
     */
    private var userBean : LoginEntity? = null
    /**
     * Last counts from a MINE_MSG_NUM_FLAG event; both are forwarded to the message center when
     * its item is clicked.
     */
    private var approveCount :Int=0
    private var commentCount:Int=0

    /**
     * Set in initRecycler. Anything that touches them, including showMsgNum through updateMsgNum,
     * must run after that call.
     */
    private lateinit var mAdapter1: MineGridAdapter
    private lateinit var mAdapter2: MineGridAdapter

     /**
      * Backing lists are reused: each builder clears and refills the same instance before
      * returning it.
      */
     private val menuItems1 = ArrayList<MenuItem>()
    private val orgMenuItems1 = ArrayList<MenuItem>()

    private val menuItems2 = ArrayList<MenuItem>()
    private val orgMenuItems2 = ArrayList<MenuItem>()


    /**
     * Builds the base-tenant top grid with no filtering. Each call makes new MenuItem objects, so
     * earlier badge or sync flags are not carried over.
     */
    private  fun getL11(): List<MenuItem>{
        orgMenuItems1.clear()
        for (i in images11.indices) {
            val menuItem = MenuItem()
            menuItem.img = images11[i]
            menuItem.name = getString(names11[i])
            orgMenuItems1.add(menuItem)
        }
        return orgMenuItems1
    }

    private fun getL21(): List<MenuItem>{
        orgMenuItems2.clear()
        for (i in images21.indices) {
            val menuItem = MenuItem()
            menuItem.img = images21[i]
            menuItem.name = getString(names21[i])
            orgMenuItems2.add(menuItem)
        }
        return orgMenuItems2
    }


    /**
     * Builds the normal top grid from userBean as it is at call time, so it must be rebuilt after
     * the role changes. For example, a COACH user outside the guide app gets four items, with the
     * appointment entry skipped.
     */
    private  fun getL1(): List<MenuItem>{
        menuItems1.clear()
        for (i in images1.indices) {

            //处于教练模式并且不是导航员APP, 不展示我的预约
            if(userBean?.basicUserBrief?.mobileRole?.currentRole == "COACH"
                && BaseConfigs.isGuideApp.not() && names1[i] == CommonR.string.title_my_appointment){
                continue
            }

            val menuItem = MenuItem()
            menuItem.img = images1[i]
            menuItem.name = getString(names1[i])
            menuItems1.add(menuItem)
        }
        return menuItems1
    }

    /**
     * Same pattern as getL1, except that only the enterprise flag filters, dropping the message
     * entry.
     */
    private fun getL2(): List<MenuItem>{
        menuItems2.clear()
        for (i in images2.indices) {

            //企业版去掉消息功能
            if(BaseConfigs.isEnterpriseApp && names2[i] == R.string.my_msg){
                continue
            }

            val menuItem = MenuItem()
            menuItem.img = images2[i]
            menuItem.name = getString(names2[i])
            menuItems2.add(menuItem)
        }
        return menuItems2

    }


    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }
    /**
     * Order matters here. userBean is loaded before initRecycler because getL1 reads its role, and
     * initRecycler runs before showUserInfo because showUserInfo updates the badge through
     * mAdapter2.
     */
    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        userBean = AccountUtil.getUser()
        binding.statusView.statusDefaultHeight()

        initRecycler()

        // Shown first, then hidden again below for the enterprise app.
        binding.studyCircleLinear.visibleOrGone(true)

        showUserInfo(userBean)
        if(BaseConfigs.isEnterpriseApp){
            //企业版 隐藏学习圈
            binding.studyCircleLinear.gone()
        }

    }


    /**
     * Both handlers map a tapped item to a destination by its display name, so two entries with
     * the same text would always go to the first matching branch.
     */
    private fun initRecycler(){
        mAdapter1 = MineGridAdapter(requireContext()){item->

            if (item.name == getString(CommonR.string.title_pay_record)){
               Routes.startActivity(requireContext(), "/module_pay/activity/MyOrderActivity")

            }else if (item.name == getString(CommonR.string.my_collections)){//我的收藏
                Routes.startActivity(requireContext(), "/module_home/activity/MyCollectActivity")

            }else if (item.name == getString(R.string.title_my_ucloud)){//同步学习数据到UCloud
                val role = userBean?.basicUserBrief?.mobileRole?.currentRole

                // Passing true makes the check open the UCloud sync page once the result arrives.
                uCloudCheck(true)

            }else if (item.name == getString(R.string.my_org)){//我的机构
                Routes.startActivity(requireContext(), "/module_home/activity/MyOrgListActivity")

            }else if (item.name == getString(CommonR.string.title_my_appointment)){//我的预约
                // The guide app opens its own record page with an empty map; otherwise the student
                // record page is opened with queryType 1.
                if (BaseConfigs.isGuideApp){
                    val map = HashMap<String,Any>()
                    Routes.startActivity(requireContext(), "/module_fly/activity/UserAppointmentRecordActivity",map)
                }else{
                    val map = HashMap<String,Any>()
                    map["queryType"] = 1
                    Routes.startActivity(requireContext(), "/module_fly/activity/student/AppointmentRecordActivity",map)
                }

            }  else if (item.name == getString(R.string.title_my_package)){//套餐
                val map = HashMap<String,Any>()
                map["hideAll"] = true
                map["type"] = 1
                Routes.startActivity(requireContext(), "/module_home/activity/PackageUserActivity",map)

            }

        }

        mAdapter2 = MineGridAdapter(requireContext()){item->

            if (item.name == getString(R.string.my_msg)){// 我的消息
                // Sends the counts from the latest MINE_MSG_NUM_FLAG event, or 0 before any such
                // event has arrived.
                val map = HashMap<String,Any>(2)
                map["approveCount"] = approveCount
                map["commentCount"] = commentCount
                Routes.startActivity(requireContext(), "/module_home/activity/MessageCenterActivity", map)

            }else if (item.name == getString(R.string.title_my_address)){//我的地址
                Routes.startActivity(requireContext(), "/module_home/activity/AddressListActivity")

            }else if (item.name == getString(R.string.advice_report)){//我的举报
                ReportRecordActivity.toActivity(requireContext(), 1)


            }else if (item.name == getString(CommonR.string.setting)){//设置
                Routes.startActivity(requireContext(), "/module_home/activity/SetActivity")

            }else if (item.name == getString(R.string.change_pwd)){//修改密码
                Routes.startActivity(requireContext(), "/module_home/activity/ChangePwdActivity")
            }
            else if (item.name == getString(R.string.edit_info)){//个人信息
                Routes.startActivity(requireContext(), "/module_home/activity/EditInfoActivity")

            }else if (item.name == getString(R.string.about)){//关于
                Routes.startActivity(requireContext(), "/module_home/activity/AboutActivity")
            }
        }


        binding.recyclerView1.layoutManager = GridLayoutManager(requireContext(),4)
        binding.recyclerView2.layoutManager = GridLayoutManager(requireContext(),4)

        binding.recyclerView1.adapter = mAdapter1
        binding.recyclerView2.adapter = mAdapter2

        // Initial lists; showUserInfo may replace them right away through notifyData.
        mAdapter1.setList(getL1())
        mAdapter2.setList(getL2())
    }


    /**
     * Renders everything that depends on the user. It is the common refresh path for init and bus
     * events, and switchRole reaches the same menu rebuild through notifyData.
     */
    private fun showUserInfo(userInfo:LoginEntity?){
        binding.headImg.glide(requireContext(),CommonR.mipmap.default_avatar,userInfo?.basicUserBrief?.avatar)
        // Falls back from real name to mobile phone to an empty string, so a null user shows a
        // blank name.
        val userName = userInfo?.basicUserBrief?.realName?:userInfo?.basicUserBrief?.mobilePhone?:""
        binding.nickNameTv.text = userName

        // Uses the global total, not the local approve and comment counts.
        showMsgNum(CommonModuleConfig.totalMsgCount)

        // The role row needs a role object and is hidden in the guide app; the wallet row
        // additionally needs the current role to be COACH.
        binding.roleLayout.visibleOrGone(userInfo?.basicUserBrief?.mobileRole != null && BaseConfigs.isGuideApp.not())

        binding.layoutMyWallet.visibleOrGone(userInfo?.basicUserBrief?.mobileRole?.currentRole == "COACH" && !BaseConfigs.isGuideApp)

        showUserRole(userInfo)

        //数据切换
        if (MyTextUtil.isValidate(userInfo?.accessToken) && MyTextUtil.isValidate(userInfo?.basicUserBrief?.currentTenantId) && !BaseConfigs.isGuideApp){
            notifyData(userInfo)
        }
    }

    /**
     * Chooses between the base-tenant menus and the normal ones, and hides mineMenuLinear for base
     * tenants.
     */
    private fun notifyData(userInfo: LoginEntity?){
        if (userInfo?.basicUserBrief?.baseTenant() == true) {

            mAdapter1.setList(getL11())
            mAdapter2.setList(getL21())

            binding.mineMenuLinear.gone()
        } else {
            mAdapter1.setList(getL1())
            mAdapter2.setList(getL2())

            binding.mineMenuLinear.visible()
        }
        // Needed because setList installed fresh MenuItem objects whose message count is unset.
        showMsgNum(CommonModuleConfig.totalMsgCount)
    }


    /**
     * The switch hint shows only with a valid tenant id and more than one role. For example,
     * roleSetString "STUDENT,COACH" splits into 2 parts and shows it even when roleSet is empty.
     */
    private fun showUserRole(userInfo: LoginEntity?){

        val isShow : Boolean = if (MyTextUtil.isValidate(userInfo?.basicUserBrief?.currentTenantId)){
            if (userInfo?.roleSet?.size?:0 > 1){
                true
            }else
                if (userInfo?.roleSetString?.split(",")?.size?:0 > 1){
                true
            }else{
                false
            }
        }else{
            false
        }



        if(isShow){
            binding.roleBgImg.visible()
            binding.roleSwitchTv.visible()

        }else{
            binding.roleBgImg.gone()
            binding.roleSwitchTv.gone()
        }

        // A missing current role is shown as student.
        showRole(userInfo?.basicUserBrief?.mobileRole?.currentRole ?: "STUDENT")
    }
    override fun initListener() {
        super.initListener()

        binding.scanImg.setOnClickListener(this)
        binding.roleLayout.setOnClickListener(this)
        binding.headLinear.setOnClickListener(this)
        binding.myOrderLinear.setOnClickListener(this)
        binding.myCourseLinear.setOnClickListener(this)
        binding.myErrorTopicLinear.setOnClickListener(this)
        binding.studyCircleLinear.setOnClickListener(this)

        binding.scanImg.setOnClickListener(this)
        binding.layoutMyWallet.setOnClickListener(this)
    }

        override fun onClick(v: View?) {

            super.onClick(v)
            when (v) {
                // Repeats showUserRole's test, so taps do nothing while the switch hint is hidden.
                binding.roleLayout -> { //切换角色
                    // This reads tenant valid and (roleSet has more than one entry or
                    // roleSetString has more than one part). `?:` binds
                    // tighter than `>`, so a null list counts as 0.
                    if (!(MyTextUtil.isValidate(userBean?.basicUserBrief?.currentTenantId) && (userBean?.roleSet?.size?:0 > 1
                                || userBean?.roleSetString?.split(",")?.size?:0 > 1))){
                        return
                    }
                    showChangeDialog()

                }

                binding.headLinear -> { //个人信息
                    Routes.startActivity(requireContext(), "/module_home/activity/EditInfoActivity")
                }

                binding.myCourseLinear -> {   //我的课程
                    val map = HashMap<String, Any>()
                    map["type"] =  EnumCourseLisType.MINE.type
                    Routes.startActivity(requireActivity(), "/module_course/activity/CourseListActivity", map)
                }

                binding.myErrorTopicLinear -> {  //错题本
                    Routes.startActivity(requireContext(), "/module_home/activity/ErrorBankActivity")
                }

                binding.studyCircleLinear ->{ //学习圈
                    Routes.startActivity(requireContext(), "/module_post/activity/MyReleaseActivity" )
                }

                binding.myOrderLinear -> { //我的订单
                    Routes.startActivity(requireContext(), "/module_pay/activity/MyOrderActivity" )

                }
                // Camera permission is requested through the host activity, which is cast to
                // BaseBindingActivity; the callback passed there starts the scanner for a result.
                binding.scanImg -> {
                    (activity as BaseBindingActivity<*>).requestPermissions(arrayOf(Manifest.permission.CAMERA),
                        BaseR.string.get_camera_per_title,
                        BaseR.string.get_camera_per_des) {
                        ScanCaptureActivity.toActivityForResult(activity as BaseBindingActivity<*>, true)
                    }
                }

                binding.layoutMyWallet -> {  //我的钱包
                    Routes.startActivity(requireContext(), "/module_pay/activity/CommissionActivity4")
                }
            }

        }


        /**
         * The wallet is fetched again on every resume, so the balance labels refresh after
         * returning from other pages.
         */
        override fun onResume() {
            super.onResume()
            getMyWallet()
        }


    /**
     * Only IMessageEvent payloads are handled; other event types are ignored after the base call.
     */
    override fun<T> onMessageEvent(messageEvent: T) {
        super.onMessageEvent(messageEvent)
        if (messageEvent is IMessageEvent<*>) {
            when(messageEvent.code){
                1001 -> {
                    // Nullable cast: a null payload clears userBean and shows the empty user.
                    userBean = messageEvent.t as LoginEntity?
                    showUserInfo(userBean)
                }

                HomeModuleConfig.UPDATE_USER_INFO_SUCCESS_FLAG ->{  //用户信息更新后改变
                    // Cast to a non-null type, so this branch expects a LoginEntity payload.
                    userBean = messageEvent.t as LoginEntity
                    showUserInfo(userBean)
                }

                HomeModuleConfig.SYNC_UCLOUD_FLAG -> {//当用户资质状态更新或者同步状态需要更新时
                    // saveUCloudState(false) then marks the UCloud item as authorised and sets
                    // isSyncUCloud to true before saving.
                    userBean?.basicUserBrief?.isNeedAuth = messageEvent.t as Boolean
                    saveUCloudState(false)

                }

                // Only msg "2" is handled. switchRole posts this flag with "1", so this fragment
                // does not react to its own broadcast.
                HomeModuleConfig.SCHOOL_SWITCH_FLAG -> {
                    //用户信息更新
                    when(messageEvent.msg){
                        "2" -> {
                            //字段更新
                            userBean = messageEvent.t as LoginEntity?
                            showUserInfo(userBean)
                        }
                    }
                }

                CommonModuleConfig.MINE_MSG_NUM_FLAG -> {
                    // A null payload or null fields count as 0; for example, approveCount 3 and
                    // commentCount 2 give a badge of 5.
                    val socialCountVO = messageEvent.t as SocialCountVO?
                    approveCount = socialCountVO?.approveCount ?: 0
                    commentCount = socialCountVO?.commentCount ?: 0

                    val count = approveCount + commentCount
                    showMsgNum(count)
                }
            }
        }
    }

    /**
     * Values at or below zero are passed as 0, so a negative count never reaches the badge.
     */
    private fun showMsgNum(totalCount: Int) {
        if (totalCount <= 0) {
            updateMsgNum(0)
        } else {
            updateMsgNum(totalCount)
        }
    }

    /**
     * Sets the sync flag on the UCloud entry of the top grid and redraws only that cell. It stops
     * at the first match and does nothing if the entry is absent.
     */
    private fun updateUcAuth(isAuth:Boolean){
        for (i in mAdapter1.data.indices){
            val menuItem = mAdapter1.data[i]
            if (menuItem.name == getString(R.string.title_my_ucloud)){
                menuItem.syncUc = isAuth
                mAdapter1.notifyItemChanged(i)
                break
            }
        }
    }


    /**
     * Same lookup on the lower grid, for the message entry.
     */
    private fun updateMsgNum(msg: Int) {
        for (i in mAdapter2.data.indices) {
            val menuItem = mAdapter2.data[i]
            if (menuItem.name == getString(R.string.my_msg)) {
                menuItem.msgNum = msg
                mAdapter2.notifyItemChanged(i)
                break
            }
        }
    }

    /**
     * 切换角色dialog
     */
    private fun showChangeDialog() {
        // Reuses a photo-choose layout: btn1 and btn2 are relabelled as student and teacher, and
        // tapping the outer layout or back dismisses the dialog.
        val dialog = BottomDialog(requireContext(), R.layout.photo_choose_dialog)
        dialog.show()
        dialog.findViewById<LinearLayout>(R.id.linearLayout).setOnClickListener {
            dialog.dismiss()
        }
        val btn1 = dialog.findViewById<Button>(R.id.btn1)
        val btn2 = dialog.findViewById<Button>(R.id.btn2)

        btn1.setTextColor(ContextCompat.getColor(requireContext(),BaseR.color.theme_color2))
        btn2.setTextColor(ContextCompat.getColor(requireContext(),BaseR.color.theme_color2))

        btn1.text = getString(R.string.change_student)
        btn2.text = getString(R.string.change_teacher)
        btn1.setOnClickListener {
            dialog.dismiss()
            switchRole("STUDENT")
        }

        btn2.setOnClickListener {
            dialog.dismiss()
            switchRole("COACH")
        }

        dialog.findViewById<Button>(R.id.back).setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * On success, userBean is replaced only when the requested role differs from the cached one;
     * otherwise just the label and UCloud state are refreshed.
     */
    private fun switchRole(role:String){
       LoadDialog.show(requireContext())
        // The fragment is the lifecycle owner of this observer.
        viewModel.switchRole(role).observe(this) {
           LoadDialog.dismiss(requireContext())
            if (it.code == "0"){
                val curRole = userBean?.basicUserBrief?.mobileRole?.currentRole
                if (curRole != role){
                    userBean = it.data
                    binding.layoutMyWallet.visibleOrGone(userBean?.basicUserBrief?.mobileRole?.currentRole == "COACH" && !BaseConfigs.isGuideApp)
                    // roleSet is forced non-null and roleSetString is rebuilt from it, so
                    // showUserRole and the onClick guard read the new roles.
                    userBean?.roleSet = it.data?.roleSet?:ArrayList()
                    userBean?.roleSetString = MyTextUtil.listToString(it.data?.roleSet?:ArrayList())
                    userBean?.uavFunctionString = MyTextUtil.listToString(userBean?.uavFunctions?:ArrayList())
                    //保存切换后角色信息
                    AccountUtil.saveUser(userBean)

                    notifyData(userBean)
                    // Tells other screens about the switch, with msg "1".
                    IEventBus.post(IMessageEvent(HomeModuleConfig.SCHOOL_SWITCH_FLAG,userBean,"1"))

                }

                // showRole already triggers uCloudCheck(false), so a successful switch starts two
                // checks.
                showRole(role)
                uCloudCheck()
            }else{
                ToastUtil.showToast(requireContext(),it.msg?:"")
            }
        }
    }


    /**
     *  显示角色
     */
    private fun showRole(role:String){
        // Any role other than COACH shows the student label.
        if (role == "COACH"){
            binding.roleTv.text = getString(CommonR.string.title_coach)
        }else{
            binding.roleTv.text = getString(R.string.student)
        }

        uCloudCheck(false)
    }

    /**
     * UCloud检查
     */
    private fun uCloudCheck(isToPage:Boolean = false){
        // The loading dialog is dismissed whatever the outcome.
        viewModel.uCloudCheck().observe(this,{
            LoadDialog.dismiss(requireContext())
            if (it.code == "0"){
                // register true gives saveUCloudState(false), which marks the item authorised and
                // sets isSyncUCloud true; register false gives the opposite.
                saveUCloudState(!(it.data?.register ?: false))
                if (isToPage){
                    // The page gets isNeedSyncUCloud as !register and needAuth as register, with
                    // zero for a missing end time or status.
                    toSyncUCloudPage(!(it.data?.register ?: false),it.data?.register ?: false,it.data?.teacher ?: false,it.data?.param,it.data?.expirationTime?.endTime?:0,it.data?.expirationTime?.status?:0)
                }
            }else{
                // On failure the state is saved as null, which marks the item authorised but sets
                // isSyncUCloud to false.
                saveUCloudState(null)
                if (isToPage){
                    ToastUtil.showToast(requireContext(),it.msg?:"")
                }
            }
        })
    }

    /**
     * 保存UCloud状态
     */
    private fun saveUCloudState(isNeedSync: Boolean?){
        // Only true clears the item flag; false and null both set syncUc to true.
        updateUcAuth(!(isNeedSync == true))
        // Creates an empty brief when it is missing, so the flag has somewhere to be stored;
        // nothing is set when userBean itself is null.
        if (userBean?.basicUserBrief == null){
            userBean?.basicUserBrief = BasicUserBrief()
        }
        userBean?.basicUserBrief?.isSyncUCloud = isNeedSync == false
        AccountUtil.saveUser(userBean)
    }


    private fun toSyncUCloudPage(
        isNeedSyncUCloud:Boolean,
        needAuth:Boolean,
        isTeacher:Boolean,
        param: Param?,
        endTime:Long,
        status:Int){
        val map = HashMap<String,Any>()
        map["isNeedSyncUCloud"] = isNeedSyncUCloud
        map["isUcloudTeacher"] = isTeacher
        map["needAuth"] = needAuth
        map["endTime"] = endTime
        map["status"] = status
        // The map holds non-null values, so Param is left out rather than stored as null.
        if (param != null){
            map["Param"] = param
        }
        Routes.startActivity(requireContext(), "/module_home/activity/UCloudSyncActivity",map)
    }


    private fun getMyWallet() {
        // Only code "0" with data updates the labels; otherwise they keep their previous text.
        viewModel.getMyWallet().observe(this) {
            if (it.code == "0")
                it.data?.apply {
                    binding.tvTotalBalance.text = DoubleUtil.getYuanPrice3(this.balance)
                    binding.tvWithdrawCount.text = DoubleUtil.getYuanPrice3(this.withdrawAmount)
                }
        }
    }

}
