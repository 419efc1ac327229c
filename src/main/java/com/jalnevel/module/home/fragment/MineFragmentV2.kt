/*
 * Shows the signed-in user's personal page: avatar, name, role label, unread-message badge, wallet
 * figures and menu rows that depend on role and tenant. Taps on those rows open other screens by
 * route path. State starts from AccountUtil.user in init and is later replaced by event-bus
 * messages or by a role-switch response. Each replacement redraws through showUserInfo, which
 * calls showUserRole, then showRole, then uCloudCheck. The UCloud check result is written back
 * onto userBean and persisted by saveUCloudState, and onResume refreshes the wallet figures each
 * time the page comes to the foreground.
 */
package com.jalnevel.module.home.fragment

import android.Manifest
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.activity.ScanCaptureActivity
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.jalnevel.module.common.bean.EnumCourseLisType
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.Param
import com.jalnevel.module.common.bean.SocialCountVO
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.home.R
import com.jalnevel.module.home.activity.company.ReportActivity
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
import com.jalnevel.module.home.databinding.FragmentMineV2Binding

/**
 * Holds one mutable userBean that every display method reads; handlers replace it first and redraw
 * after, so each redraw sees the latest event or response.
 */
class MineFragmentV2 : BaseBindingFragment<FragmentMineV2Binding>() {
    /**
     * Created on first access and scoped to this fragment, so every call below shares one
     * MineViewModel; each of its calls returns a LiveData observed with the fragment as owner.
     */
    private val viewModel: MineViewModel by lazy {
        ViewModelProvider(this)[MineViewModel::class.java]
    }
    /**
     * Null until init copies AccountUtil.user, and may stay null; then the ?. chains below fall
     * back to empty text, the STUDENT role and the non-COACH row layout.
     */
    private var userBean: LoginEntity? = null

    /**
     * Kept apart from the badge total so the message-center tap can pass both counts on; only the
     * MINE_MSG_NUM_FLAG event updates these two fields.
     */
    private var approveCount = 0 //点赞数
    private var commentCount = 0 //评论数

    /**
     * Runs init once the base class reports the state is created, so the first draw uses the
     * stored account.
     */
    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    /**
     * Events arrive as an untyped T, so only IMessageEvent payloads are handled; each branch casts
     * data.t to the type it expects, and a payload of another type throws ClassCastException.
     */
    @Suppress("USELESS_IS_CHECK")
    override fun <T : Any?> onMessageEvent(any: T) {
        super.onMessageEvent(any)
        if (any is IMessageEvent<*>) {
            val data = any
            when (data.code) {
                // This branch and UPDATE_USER_INFO_SUCCESS_FLAG both replace userBean and redraw;
                // this one accepts a null payload, while the later one casts to a non-null
                // LoginEntity.
                1001 -> {
                    userBean = data.t as LoginEntity?
                    showUserInfo(userBean)
                }

                // A null SocialCountVO or null fields count as zero; e.g. 120 likes plus 0
                // comments shows the capped text, while 0 and 0 hides the badge.
                CommonModuleConfig.MINE_MSG_NUM_FLAG -> {
                    val socialCountVO = data.t as SocialCountVO?
                    approveCount = socialCountVO?.approveCount ?: 0
                    commentCount = socialCountVO?.commentCount ?: 0
                    showMsgNum(approveCount + commentCount)
                }

                // Copies the boolean payload into isNeedAuth, skipped when userBean or its brief
                // is null, then stores sync as not needed and persists the user through
                // saveUCloudState(false).
                HomeModuleConfig.SYNC_UCLOUD_FLAG -> {
                    userBean?.basicUserBrief?.let { it.isNeedAuth = any.t as Boolean }
                    saveUCloudState(false)
                    //更新完数据后去掉红点
                    binding.noEmpowerTv.gone()
                }

                HomeModuleConfig.UPDATE_USER_INFO_SUCCESS_FLAG -> {
                    userBean = any.t as LoginEntity
                    showUserInfo(userBean)
                }

                // Only msg "2" is applied; switchRole on this page posts the same flag with "1",
                // so its own broadcast is skipped here.
                HomeModuleConfig.SCHOOL_SWITCH_FLAG -> {
                    if (data.msg == "2") { //单独一个切换身份才去请求这个接口
                        userBean = data.t as LoginEntity?
                        showUserInfo(userBean)
                    }
                }

            }
        }
    }

    /**
     * Caps the badge: 0 or less hides it, 1 to 99 shows the number, 100 or more shows the _99_plus
     * string; e.g. 57 shows "57" and 150 shows the capped text.
     */
    private fun showMsgNum(num: Int) {
        if (num <= 0) {
            binding.mgsNum.visibility = View.GONE
        } else {
            binding.mgsNum.visibility = View.VISIBLE
            if (num > 99) {
                binding.mgsNum.text = getString(R.string._99_plus)
            } else {
                binding.mgsNum.text = num.toString()
            }
        }
    }

    /**
     * Basic tenants see only otherLinear; any other tenant sees mainLinear and mineMenuLinear
     * instead, so after each call exactly one of the two groups is visible.
     */
    private fun isBasic(isBasic: Boolean) {
        binding.mainLinear.visibleOrGone(!isBasic)
        binding.mineMenuLinear.visibleOrGone(!isBasic)
        binding.otherLinear.visibleOrGone(isBasic)
    }

    /**
     * Sets the study circle, message row and divider visible before drawing, then hides the study
     * circle for the enterprise build; reversing that order would let visibleOrGone(true) undo the
     * hide.
     */
    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        userBean = AccountUtil.user
        binding.studyCircleLinear.visibleOrGone(true)
        binding.msgLinear.visibleOrGone(true)
        binding.line3.visibleOrGone(true)
        showUserInfo(userBean)
        if (BaseConfigs.isEnterpriseApp) {
            binding.studyCircleLinear.gone()
        }
    }

    /**
     * Redraws everything that depends on the user; it runs from init, from event handlers and
     * during role display, so every read goes through ?. and tolerates a null user.
     */
    private fun showUserInfo(userBean: LoginEntity?) {
        // Loads the avatar URL, with default_avatar used when the brief or avatar is missing.
        binding.headImg.glide(
            requireContext(),
            com.jalnevel.module.common.R.mipmap.default_avatar,
            userBean?.basicUserBrief?.avatar
        )
        // Name falls back to the mobile phone and then to empty text; e.g. a user with no realName
        // shows the phone number.
        binding.nickNameTv.text =
            userBean?.basicUserBrief?.realName ?: userBean?.basicUserBrief?.mobilePhone ?: ""
        // Uses the shared CommonModuleConfig.totalMsgCount, so each redraw replaces any badge
        // value set from the local approve and comment counts.
        showMsgNum(CommonModuleConfig.totalMsgCount)
        // In the guide build the role label and wallet stay hidden while appointments and line8
        // stay visible; otherwise the wallet shows only for COACH, and appointments only for any
        // other role, including a null one.
        binding.roleTv.visibleOrGone(userBean?.basicUserBrief?.mobileRole != null && !BaseConfigs.isGuideApp)
        binding.layoutMyWallet.visibleOrGone(
            userBean?.basicUserBrief?.mobileRole?.currentRole == "COACH"
                    && !BaseConfigs.isGuideApp
        )
        binding.appointLinear.visibleOrGone(
            userBean?.basicUserBrief?.mobileRole?.currentRole != "COACH"
                    || BaseConfigs.isGuideApp
        )
        binding.line8.visibleOrGone(
            userBean?.basicUserBrief?.mobileRole?.currentRole != "COACH"
                    || BaseConfigs.isGuideApp
        )
        showUserRole(userBean)
        // The tenant layout switch runs only with a valid access token and a valid current tenant
        // outside the guide build; without those isBasic is not called, and both groups keep their
        // last visibility.
        if (MyTextUtil.isValidate(userBean?.accessToken)) {
            userBean?.basicUserBrief?.currentTenantId?.run {
                if (MyTextUtil.isValidate(userBean?.basicUserBrief?.currentTenantId) && !BaseConfigs.isGuideApp) {
                    isBasic(userBean?.basicUserBrief?.baseTenant() == true)
                }
            }
        }
    }

    /**
     * Shows the switch icon on the role label only when a tenant is set and the user has more than
     * one role, counted first from roleSet and then from the comma-separated roleSetString; e.g. a
     * one-entry roleSet with roleSetString "A,B" still shows it.
     */
    private fun showUserRole(userBean: LoginEntity?) {
        val isValidate =
            MyTextUtil.isValidate(userBean?.basicUserBrief?.currentTenantId)
        if (isValidate) {
            val roleSize = userBean?.roleSet?.size ?: 0
            if (roleSize <= 1) {
                val size = userBean?.roleSetString?.split(",")?.size ?: 0
                if (size <= 1) {
                    binding.roleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                } else {
                    binding.roleTv.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.mine_change_img,
                        0,
                        0,
                        0
                    )
                }
            } else {
                binding.roleTv.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.mine_change_img,
                    0,
                    0,
                    0
                )
            }
        } else {
            binding.roleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        // A missing role defaults to STUDENT; showRole then also starts a UCloud check that does
        // not open a page.
        showRole(userBean?.basicUserBrief?.mobileRole?.currentRole ?: "STUDENT")
    }

    /**
     * Every row shares this fragment as its click handler, so a new row also needs a branch in
     * onClick.
     */
    override fun initListener() {
        super.initListener()
        binding.scanImg.setOnClickListener(this)
        binding.roleTv.setOnClickListener(this)
        binding.headLinear.setOnClickListener(this)
        binding.orderLinear.setOnClickListener(this)
        binding.packageLinear.setOnClickListener(this)
        binding.orderLinear2.setOnClickListener(this)
        binding.packageLinear2.setOnClickListener(this)
        binding.ucloudLinear.setOnClickListener(this)
        binding.msgLinear.setOnClickListener(this)
        binding.myMatchLinear.setOnClickListener(this)
        binding.setLinear.setOnClickListener(this)
        binding.myCourseLinear.setOnClickListener(this)
        binding.myCollectLinear.setOnClickListener(this)
        binding.myErrorTopicLinear.setOnClickListener(this)
        binding.studyCircleLinear.setOnClickListener(this)
        binding.scanImg.setOnClickListener(this)
        binding.changePwdLinear.setOnClickListener(this)
        binding.editInfoLinear.setOnClickListener(this)
        binding.aboutLinear.setOnClickListener(this)
        binding.addressLinear.setOnClickListener(this)
        binding.appointLinear.setOnClickListener(this)
        binding.orgLinear.setOnClickListener(this)
        binding.orgLinear2.setOnClickListener(this)
        binding.layoutMyWallet.setOnClickListener(this)
        binding.adviceLinear.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Unlike showUserRole, a missing tenant does not block the dialog: roleSet is then ignored
        // and roleSetString alone decides, so two comma-separated roles are enough to open it.
        if (v === binding.roleTv) {
            val isValidate = MyTextUtil.isValidate(
                userBean?.basicUserBrief?.currentTenantId
            )
            // 有机构时优先看 roleSet，否则再看 roleSetString
            val roleSize = if (isValidate) userBean?.roleSet?.size ?: 0 else 0
            if (roleSize <= 1) {
                val size = userBean?.roleSetString?.split(",")?.size ?: 0
                if (size <= 1) return
            }
            showChangeDialog()
        } else if (v === binding.headLinear) {
            Routes.startActivity(requireContext(), "/module_home/activity/EditInfoActivity")
        } else if (v === binding.myCourseLinear) {
            val hashMap = HashMap<String, Any>()
            // Passes EnumCourseLisType.MINE under "type" as a route extra to the shared course
            // list.
            hashMap["type"] = EnumCourseLisType.MINE.type
            Routes.startActivity(requireActivity(), "/module_course/activity/CourseListActivity", hashMap)
        } else if (v === binding.myCollectLinear) {
            Routes.startActivity(requireContext(), "/module_home/activity/MyCollectActivity")
        } else if (v === binding.myErrorTopicLinear) {
            Routes.startActivity(requireContext(), "/module_home/activity/ErrorBankActivity")
        } else if (v === binding.studyCircleLinear) {
            Routes.startActivity(requireContext(), "/module_post/activity/MyReleaseActivity")
        } else if (v === binding.msgLinear) {
            // Forwards the counts from the last MINE_MSG_NUM_FLAG event; both are 0 if none has
            // arrived yet.
            val map = HashMap<String, Any>(2)
            map["approveCount"] = approveCount
            map["commentCount"] = commentCount
            Routes.startActivity(requireContext(), "/module_home/activity/MessageCenterActivity", map)
        } else if (v === binding.ucloudLinear) {
            // Same STUDENT fallback as showUserRole; isToPage true makes a successful check open
            // the sync screen.
            val currentRole = userBean?.basicUserBrief?.mobileRole?.currentRole ?: "STUDENT"
            uCloudCheck(currentRole, true)
        } else if (v === binding.myMatchLinear) {
            Routes.startActivity(requireContext(), "/module_match/activity/MyMatchActivity")
        } else if (v === binding.orderLinear || v === binding.orderLinear2) {
            // 我的订单
            Routes.startActivity(requireContext(), "/module_pay/activity/MyOrderActivity")
        } else if (v === binding.packageLinear || v === binding.packageLinear2) {
            // 课程包
            val hashMap1 = HashMap<String, Any>()
            hashMap1["hideAll"] = true
            hashMap1["type"] = 1
            Routes.startActivity(requireContext(), "/module_home/activity/PackageUserActivity", hashMap1)
        } else if (v === binding.setLinear) {
            Routes.startActivity(requireContext(), "/module_home/activity/SetActivity")
        } else if (v === binding.scanImg) {
            (activity as BaseBindingActivity<*>).requestPermissions(arrayOf(Manifest.permission.CAMERA), com.jalnevel.module.lib_base.R.string.get_camera_per_title, com.jalnevel.module.lib_base.R.string.get_camera_per_des) {
                // Scanning starts only from the permission callback, and the host activity is cast
                // to BaseBindingActivity, so this page must sit in one.
                ScanCaptureActivity.toActivityForResult(activity as BaseBindingActivity<*>, true)
            }
        } else if (v === binding.changePwdLinear) {
            // These three rows use startActivityFlag instead of startActivity, unlike the other
            // rows.
            Routes.startActivityFlag(requireContext(), "/module_home/activity/ChangePwdActivity")
        } else if (v === binding.editInfoLinear) {
            Routes.startActivityFlag(requireContext(), "/module_home/activity/EditInfoActivity")
        } else if (v === binding.aboutLinear) {
            Routes.startActivityFlag(requireContext(), "/module_home/activity/AboutActivity")
        } else if (v === binding.addressLinear) {
            Routes.startActivity(requireContext(), "/module_home/activity/AddressListActivity")
        } else if (v === binding.appointLinear) {
            // Guide builds open the user appointment record with no extras; other builds open the
            // student record with queryType 1.
            if (BaseConfigs.isGuideApp) {
                val hashMap1 = HashMap<String, Any>()
                Routes.startActivity(
                    requireContext(),
                    "/module_fly/activity/UserAppointmentRecordActivity",
                    hashMap1
                )
            } else {
                val hashMap1 = HashMap<String, Any>()
                hashMap1["queryType"] = 1
                Routes.startActivity(
                    requireContext(),
                    "/module_fly/activity/student/AppointmentRecordActivity",
                    hashMap1
                )
            }
        } else if (v === binding.orgLinear || v === binding.orgLinear2) {
            Routes.startActivity(requireContext(), "/module_home/activity/MyOrgListActivity")
        } else if (v === binding.layoutMyWallet) {
            Routes.startActivity(requireContext(), "/module_pay/activity/CommissionActivity4")
        } else if (v === binding.adviceLinear) {
            // 我的反馈
            ReportActivity.toActivity(requireContext(), 1, "")
        }
    }

    /**
     * Reuses photo_choose_dialog, relabelling its two buttons as student and coach; tapping
     * linearLayout or the back button only dismisses it.
     */
    private fun showChangeDialog() {
        val dialog =
            BottomDialog(requireContext(), R.layout.photo_choose_dialog)
        dialog.show()
        val linearLayout = dialog.findViewById<LinearLayout>(R.id.linearLayout)
        linearLayout.setOnClickListener { dialog.dismiss() }
        val btn1 = dialog.findViewById<Button>(R.id.btn1)
        val btn2 = dialog.findViewById<Button>(R.id.btn2)
        btn1.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_4A6BF0))
        btn2.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_4A6BF0))
        btn1.text = getString(R.string.change_student)
        btn2.text = getString(R.string.change_teacher)
        btn1.setOnClickListener {
            dialog.dismiss()
            switchRole("STUDENT") //切换到学生
        }
        btn2.setOnClickListener {
            dialog.dismiss()
            switchRole("COACH") //切换到教练
        }
        val btnCancel = dialog.findViewById<Button>(R.id.back)
        btnCancel.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Shows the load dialog, and the observer hides it whatever the result; a non-zero code only
     * shows the server message, leaving the user and role unchanged.
     */
    private fun switchRole(role: String) {
        LoadDialog.show(requireContext())
        viewModel.switchRole(role).observe(this) {
            LoadDialog.dismiss(requireContext())
            if (it.code == "0") {
                // The saved user and the broadcast change only when the role really differs;
                // choosing the current role just refreshes the label and UCloud state.
                if (userBean?.basicUserBrief?.mobileRole?.currentRole != role) {
                    userBean = it.data
                    // These rules differ from showUserInfo: here the wallet ignores the guide
                    // build, and line8 shows only for STUDENT.
                    binding.layoutMyWallet.visibleOrGone(
                        userBean?.basicUserBrief?.mobileRole?.currentRole == "COACH"
                    )
                    binding.appointLinear.visibleOrGone(
                        userBean?.basicUserBrief?.mobileRole?.currentRole != "COACH"
                                || BaseConfigs.isGuideApp
                    )
                    binding.line8.visibleOrGone(
                        userBean?.basicUserBrief?.mobileRole?.currentRole == "STUDENT"
                    )
                    // Rebuilds roleSetString and uavFunctionString from their lists so the stored
                    // copy matches; showUserRole and onClick count roles by splitting
                    // roleSetString on commas.
                    userBean?.roleSet = it.data?.roleSet ?: ArrayList()
                    userBean?.roleSetString = MyTextUtil.listToString(it.data?.roleSet ?: ArrayList())
                    userBean?.uavFunctionString =
                        MyTextUtil.listToString(userBean?.uavFunctions ?: ArrayList())
                    AccountUtil.saveUser(userBean)
                    isBasic(userBean?.basicUserBrief?.baseTenant() == true)
                    // Broadcasts the saved user with msg "1"; this page's own handler skips that
                    // value.
                    IEventBus.post(IMessageEvent(HomeModuleConfig.SCHOOL_SWITCH_FLAG, userBean, "1"))
                }
                showRole(role)
                //检查友云图
                uCloudCheck(role)
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        }
    }

    /**
     * Any role other than COACH, including unknown values, gets the student label; every call also
     * refreshes the UCloud state without opening a page.
     */
    private fun showRole(role: String) {
        if (role == "COACH") {
            binding.roleTv.text = getString(com.jalnevel.module.common.R.string.title_coach)
        } else {
            binding.roleTv.text = getString(R.string.student)
        }
        uCloudCheck(role)
    }

    private fun uCloudCheck(currentRole: String, isToPage: Boolean = false) {
        // Also dismisses the load dialog that switchRole may have shown.
        viewModel.uCloudCheck().observe(this) {
            LoadDialog.dismiss(requireContext())
            if (it.code == "0") {
                // register true means already synced, so a false or missing register counts as
                // needing sync.
                val isNeedSyncUCloud = !(it.data?.register ?: false)

                saveUCloudState(isNeedSyncUCloud)
                if (isToPage) {
                    // Always works out as the opposite of isNeedSyncUCloud: register true gives no
                    // sync needed and needAuth true; register false or null gives sync needed and
                    // needAuth false.
                    val needAuth = if (isNeedSyncUCloud) false else it.data?.register ?: false
                    toSyncUCloudPage(
                        isNeedSyncUCloud,
                        needAuth,
                        it.data?.teacher ?: false,
                        it.data?.param,
                        it.data?.expirationTime?.endTime ?: 0,
                        it.data?.expirationTime?.status ?: 0
                    )
                }
            } else {
                // On failure the state is stored as unknown, which hides the badge and stores
                // isSyncUCloud false; a toast appears only for a user tap.
                saveUCloudState(null)
                if (isToPage) ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        }
    }

    //isNeedSync 是否需要同步  UCloud
    private fun saveUCloudState(isNeedSync: Boolean?) {
        // Only an explicit true shows the badge; false and null both hide it.
        binding.noEmpowerTv.visibleOrGone(isNeedSync == true) //是否展示全局
        // Creates an empty brief so the flag has somewhere to go; when userBean itself is null,
        // nothing is set.
        if (userBean?.basicUserBrief == null) userBean?.basicUserBrief = BasicUserBrief()
        // isSyncUCloud is true only for false input; true and null both store false before the
        // user is saved.
        userBean?.basicUserBrief?.isSyncUCloud = !(isNeedSync ?: true) //是否需要同步
        AccountUtil.saveUser(userBean)
    }

    private fun toSyncUCloudPage(
        isNeedSyncUCloud: Boolean,
        needAuth: Boolean,
        isTeacher: Boolean,
        param: Param?,
        endTime: Long,
        status: Int
    ) {
        // Packs the check result into route extras; the Param key is added only when the response
        // carried one.
        val map = HashMap<String, Any>()
        map["isNeedSyncUCloud"] = isNeedSyncUCloud
        map["isUcloudTeacher"] = isTeacher
        map["needAuth"] = needAuth
        map["endTime"] = endTime
        map["status"] = status
        param?.let { map["Param"] = it }
        Routes.startActivity(requireContext(), "/module_home/activity/UCloudSyncActivity", map)
    }


    /**
     * Reloads the wallet every time the page resumes, the first showing included, so amounts
     * changed on other screens appear on return.
     */
    override fun onResume() {
        super.onResume()
        getMyWallet()
    }

    //获取商家余额
    private fun getMyWallet() {
        // A success with null data keeps the previous texts; both amounts pass through
        // DoubleUtil.getYuanPrice before being formatted into the balance and withdrawn strings.
        viewModel.getMyWallet().observe(this) {
            if (it.code == "0") {
                val walletEntity = it.data
                if (walletEntity != null) {
                    binding.tvTotalBalance.text = requireContext().getString(R.string.title_balance, DoubleUtil.getYuanPrice(walletEntity.balance))
                    binding.tvWithdrawCount.text = requireContext().getString(com.jalnevel.module.common.R.string.have_withdraw_money, DoubleUtil.getYuanPrice(walletEntity.withdrawAmount))
                }
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        }
    }
}
