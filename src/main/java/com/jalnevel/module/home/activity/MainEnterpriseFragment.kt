/*
 * Hosts five child pages behind a four-tab bottom navigation bar and picks which page and tabs to
 * show from the stored user's role, token and tenant. Setup reads the user, builds the page array,
 * shows a starting page, sets up tab visibility, labels and the school tab's title and icon, and
 * starts a server-time fetch and, when logged in, a UCloud check. Tab taps go through
 * switchFragment(itemId), which maps each tab to a page index, posts refresh events and sends
 * logged-out users to login. The two-argument switchFragment does the transaction and updates
 * lastFragmentIndex, the state both share. Bus events and onResume re-run the tab setup, message
 * badge and version checks.
 */
package com.jalnevel.module.home.activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.ApkUpdateManager
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.home.bean.VersionUpdateEntity
import com.jalnevel.module.home.databinding.ActivityMainEnterpriseBinding
import com.jalnevel.module.home.fragment.ForumFragment
import com.jalnevel.module.home.fragment.HomeEnterpriseFragment
import com.jalnevel.module.home.fragment.HomePublicFragment
import com.jalnevel.module.home.fragment.MineFragment
import com.jalnevel.module.home.fragment.StudyFragment
import com.jalnevel.module.home.fragment.TeachFragment
import com.jalnevel.module.home.viewmodel.MainViewModel
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.fragment.BaseBindingFileFragment
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.AppUtils
import com.jalnevel.module.lib_base.utils.MMKVUtils
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import org.json.JSONException

class MainEnterpriseFragment : BaseBindingFileFragment<ActivityMainEnterpriseBinding>() {
    /**
     * Set only by the update dialog's second callback; once true and forceUpdate is false,
     * onResume stops asking for a version check.
     */
    private var isCancelUpdate = false // apk下载是否取消过

    /**
     * Becomes true after any handled tab selection, so selecting the tab of the page already shown
     * posts NOTICE_UPDATE_FLAG; resetOldItem clears it before restoring a tab.
     */
    private var isNeedRefresh = false // 是否要刷新当前fragment
    private var userBean: LoginEntity? = null
    /**
     * Holds an accepted update; while non-null, each onResume restarts the download, and the
     * download callback clears it.
     */
    private var versionData: VersionUpdateEntity? = null // 版本更新信息
    /**
     * Starts true so the first onResume always checks the version; afterwards it mirrors the
     * server's forceUpdate == 1.
     */
    private var forceUpdate = true

    /**
     * 当前显示的Fragment下标
     */
    private var lastFragmentIndex = -1
    /**
     * After initFragment this always holds five pages: 0 teach, 1 study, 2 home, 3 forum, 4 mine;
     * both switchFragment overloads and resetOldItem rely on this order.
     */
    private var fragments = arrayOf<Fragment>()
    private val APP_ENTERPRISE = "app_enterprise"
    private val viewModel: MainViewModel by lazy {
        ViewModelProvider(this)[MainViewModel::class.java]
    }

    // 4个tab的id集合
    private val itemIds: Array<Int> = arrayOf(
        R.id.tab_0,
        R.id.tab_1,
        R.id.tab_2,
        R.id.tab_3
    )

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    /**
     * The user must be read before initFragment, which uses userBean to choose the home page, the
     * start page and the tab setup.
     */
    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        userBean = AccountUtil.getUser()
        initFragment()
        // 获取系统当前时间
        getSycCurrentTime()
    }

    // 初始化碎片
    private fun initFragment() {
        // A null or blank current role gets the public home at index 2; any other role gets the
        // enterprise home there.
        fragments = if (userBean?.basicUserBrief?.mobileRole?.currentRole.isNullOrBlank()) {
            arrayOf(
                TeachFragment(),
                StudyFragment(),
                HomePublicFragment(),
                ForumFragment(),
                MineFragment()
            )
        } else {
            arrayOf(
                TeachFragment(),
                StudyFragment(),
                HomeEnterpriseFragment(),
                ForumFragment(),
                MineFragment()
            )
        }
        // A COACH starts on page 0 under tab_0; any other role starts on page 2 with tab_1
        // highlighted. The item listener is installed further down, so these selectedItemId
        // assignments only move the highlight and do not call switchFragment(itemId).
        if ((userBean?.basicUserBrief?.mobileRole?.currentRole ?: "") == "COACH") {
            switchFragment(lastFragmentIndex, 0)
            binding.bottomNavigationView.selectedItemId = R.id.tab_0
        } else {
            switchFragment(lastFragmentIndex, 2)
            binding.bottomNavigationView.selectedItemId = R.id.tab_1
        }
        switchTab(userBean?.basicUserBrief?.mobileRole?.currentRole ?: "")
        if (MyTextUtil.isValidate(userBean?.accessToken)) {
            // Without a role, the UCloud check falls back to "STUDENT".
            uCloudCheck(userBean?.basicUserBrief?.mobileRole?.currentRole ?: "STUDENT")
        }
        // A null tint list draws the selector drawables and the tenant logo in their own colours.
        binding.bottomNavigationView.itemIconTintList = null
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            switchFragment(item.itemId)
        }
        // tab_2 is hidden at startup, and nothing later in this class makes it visible again.
        binding.bottomNavigationView.menu.findItem(R.id.tab_2).isVisible = false
        setTabTextAndIcon(
            userBean?.basicUserBrief?.tenantName ?: "",
            userBean?.basicUserBrief?.tenantLogo ?: ""
        )
    }

    /**
     * The user is read again on every selection because login and role can change between taps.
     * The return value tells the bar whether to select the item: unknown ids return false, and
     * every handled id returns true, including login redirects.
     */
    private fun switchFragment(@IdRes itemId: Int): Boolean {
        userBean = AccountUtil.getUser()
        Log.d("RoleSet======2>", userBean?.roleSet.toString())
        when (itemId) {
            // tab_0 maps to page 0 for a COACH and to page 1 for a STUDENT; any other role,
            // including none, does nothing but still returns true.
            R.id.tab_0 -> if ((userBean?.basicUserBrief?.mobileRole?.currentRole
                    ?: "") == "COACH"
            ) {
                if (MyTextUtil.isValidate(userBean?.accessToken)) {
                    // Selecting the page already shown, after an earlier selection, asks for a
                    // general refresh. Otherwise the role-specific flag is posted with msg "0" and
                    // the index of the page being left.
                    if (lastFragmentIndex == 0 && isNeedRefresh) {
                        IEventBus.post(IMessageEvent(CommonModuleConfig.NOTICE_UPDATE_FLAG, lastFragmentIndex))
                    } else {
                        IEventBus.post(IMessageEvent(CommonModuleConfig.NOTICE_TEACHER_UPDATE_FLAG, lastFragmentIndex, "0"))
                    }
                    isNeedRefresh = true
                    switchFragment(lastFragmentIndex, 0)
                } else {
                    Routes.startActivity(requireContext(), "/module_user/activity/PwdLoginActivity")
                    ToastUtil.showToast(com.jalnevel.module.common.R.string.please_login)
                    // When the user is not logged in, the bar has already highlighted the tapped
                    // tab; resetOldItem moves the highlight back unless that page is already
                    // showing.
                    if (lastFragmentIndex != 0) resetOldItem()
                }
            } else if (userBean?.basicUserBrief?.mobileRole?.currentRole == "STUDENT") {
                if (MyTextUtil.isValidate(userBean?.accessToken)) {
                    if (lastFragmentIndex == 1 && isNeedRefresh) {
                        IEventBus.post(IMessageEvent(CommonModuleConfig.NOTICE_UPDATE_FLAG, lastFragmentIndex))
                    } else {
                        IEventBus.post(IMessageEvent(CommonModuleConfig.NOTICE_STUDENT_UPDATE_FLAG, lastFragmentIndex, "0"))
                    }
                    isNeedRefresh = true
                    switchFragment(lastFragmentIndex, 1)
                } else {
                    Routes.startActivity(requireContext(), "/module_user/activity/PwdLoginActivity")
                    ToastUtil.showToast(com.jalnevel.module.common.R.string.please_login)
                    if (lastFragmentIndex != 1) resetOldItem()
                }
            }

            R.id.tab_1 -> {
                // tab_1 shows the home page at index 2. Example: on page 0, a tap switches to 2
                // and sets isNeedRefresh; a later selection of tab_1 finds lastFragmentIndex == 2
                // and posts NOTICE_UPDATE_FLAG(2).
                if (lastFragmentIndex == 2 && isNeedRefresh) {
                    IEventBus.post(IMessageEvent(CommonModuleConfig.NOTICE_UPDATE_FLAG, lastFragmentIndex))
                }
                isNeedRefresh = true
                switchFragment(lastFragmentIndex, 2)
            }

            R.id.tab_2 -> {
                if (lastFragmentIndex == 3 && isNeedRefresh) {
                    IEventBus.post(IMessageEvent(CommonModuleConfig.NOTICE_UPDATE_FLAG, lastFragmentIndex))
                }
                isNeedRefresh = true
                switchFragment(lastFragmentIndex, 3)
            }

            // The mine page at index 4 needs a valid token; unlike tab_0, no refresh event is
            // posted.
            R.id.tab_3 -> if (MyTextUtil.isValidate(userBean?.accessToken)) {
                switchFragment(lastFragmentIndex, 4)
            } else {
                Routes.startActivity(requireContext(), "/module_user/activity/PwdLoginActivity")
                ToastUtil.showToast(com.jalnevel.module.common.R.string.please_login)
                if (lastFragmentIndex != 4) resetOldItem()
            }

            else -> return false
        }
        return true
    }

    // 重置前一个
    private fun resetOldItem() {
        // Runs 500 ms later on the main thread. Setting selectedItemId goes back through the item
        // listener, so isNeedRefresh is cleared first and the restored tab posts no general
        // refresh.
        Handler(Looper.getMainLooper()).postDelayed({
            isNeedRefresh = false
            // Fragment下标0、1都属于tab_0，之后的Fragment下标比tab下标大1
            val tabIndex = if (lastFragmentIndex <= 1) 0 else lastFragmentIndex - 1
            binding.bottomNavigationView.selectedItemId = itemIds[tabIndex]
        }, 500)
    }

    // 切换tab
    private fun switchTab(currentRole: String) {
        // Role tabs are shown only with both a valid token and a valid tenant id; otherwise tab_0
        // is hidden and tab_1 is left as it is.
        if (MyTextUtil.isValidate(userBean?.accessToken) && MyTextUtil.isValidate(userBean?.basicUserBrief?.currentTenantId)) {
            if (currentRole == "COACH") {
                // A COACH whose tenantType is 2 loses tab_1; any other role always has it.
                binding.bottomNavigationView.menu.findItem(R.id.tab_1).isVisible =
                    userBean?.basicUserBrief?.tenantType != 2
            } else {
                binding.bottomNavigationView.menu.findItem(R.id.tab_1).isVisible = true
            }
            val item = binding.bottomNavigationView.menu.findItem(R.id.tab_0)
            item.isVisible = true
            if (currentRole == "COACH") {
                item.setIcon(R.drawable.tab_teach_selector)
                item.setTitle(getString(R.string.teach))
            } else {
                item.setIcon(R.drawable.tab_study_selector)
                item.setTitle(getString(R.string.study))
            }
        } else {
            binding.bottomNavigationView.menu.findItem(R.id.tab_0).isVisible = false
        }
    }

    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            when ((event as IMessageEvent<*>).code) {
                HomeModuleConfig.SCHOOL_SWITCH_FLAG -> { // 切换学校
                    // The nullable cast lets a null payload through, which then counts as no role
                    // and no token.
                    val loginBean = event.t as LoginEntity?
                    val role = loginBean?.basicUserBrief?.mobileRole?.currentRole ?: ""
                    //切换角色 Tab
                    switchTab(role)
                    // Only msg "2" does the full refresh below. userBean is replaced only when the
                    // new login has a valid token.
                    if (event.msg == "2") {
                        val isCoach = role == "COACH"
                        val item = binding.bottomNavigationView.menu.findItem(R.id.tab_0)
                        if (isCoach) {
                            item.setIcon(R.drawable.tab_teach_selector)
                            item.setTitle(getString(R.string.teach))
                        } else {
                            item.setIcon(R.drawable.tab_study_selector)
                            item.setTitle(getString(R.string.study))
                        }
                        basicSchool(isCoach && loginBean?.basicUserBrief?.tenantType == 2)
                        if (MyTextUtil.isValidate(loginBean?.accessToken)) {
                            userBean = loginBean
                            uCloudCheck(loginBean?.basicUserBrief?.mobileRole?.currentRole ?: "STUDENT")
                        }
                        setTabTextAndIcon(
                            loginBean?.basicUserBrief?.tenantName ?: "",
                            loginBean?.basicUserBrief?.tenantLogo ?: ""
                        )
                    }
                }

                HomeModuleConfig.UPDATE_USER_INFO_SUCCESS_FLAG -> { // 退出登录
                    // This cast needs event.t to be a non-null LoginEntity.
                    userBean = event.t as LoginEntity
                    // 切换tab
                    switchTab(userBean?.basicUserBrief?.mobileRole?.currentRole ?: "")
                }

                // Login success: a COACH at tenantType 2 gets the study page under tab_0, another
                // COACH gets the teach page with the highlight unchanged, and everyone else gets
                // the study page.
                1001 -> { // 登录成功
                    userBean = event.t as LoginEntity?
                    if ((userBean?.basicUserBrief?.mobileRole?.currentRole ?: "") == "COACH") {
                        if (userBean?.basicUserBrief?.tenantType == 2) { // 基础学校
                            switchFragment(lastFragmentIndex, 1)
                            binding.bottomNavigationView.selectedItemId = R.id.tab_0
                        } else {
                            switchFragment(lastFragmentIndex, 0)
                        }
                    } else {
                        switchFragment(lastFragmentIndex, 1)
                    }
                    switchTab(userBean?.basicUserBrief?.mobileRole?.currentRole ?: "")
                    setTabTextAndIcon(
                        userBean?.basicUserBrief?.tenantName ?: "",
                        userBean?.basicUserBrief?.tenantLogo ?: ""
                    )
                    if (MyTextUtil.isValidate(userBean?.accessToken)) {
                        uCloudCheck(userBean?.basicUserBrief?.mobileRole?.currentRole ?: "STUDENT")
                    }
                }

                else -> {
                }
            }
        }
    }

    // 设置基础学校
    private fun basicSchool(basic: Boolean) {
        // For a basic school, tab_1 is hidden and the teach page is forced. The selectedItemId
        // assignment then runs the tab_0 branch of the listener, which may post a refresh event.
        binding.bottomNavigationView.menu.findItem(R.id.tab_1).isVisible = !basic
        if (basic) {
            switchFragment(lastFragmentIndex, 0)
            binding.bottomNavigationView.selectedItemId = R.id.tab_0
        }
    }

    /**
     * 设置tab图标和文字
     */
    private fun setTabTextAndIcon(title: String?, iconUrl: String?) {
        val item = binding.bottomNavigationView.menu.findItem(R.id.tab_1)
        // A null or blank tenant name falls back to the school_home string.
        item.title = if (title.isNullOrBlank()) getString(R.string.school_home) else title
        // Glide.with(this) ties the request to this fragment's lifecycle. The icon changes only
        // when loading succeeds, so a failed or empty URL leaves the previous icon in place.
        Glide.with(this).load(iconUrl).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                item.setIcon(resource)
            }

            // Nothing is restored on clear, so the last loaded icon stays on the tab.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * Fragment切换
     */
    private fun switchFragment(lastIndex: Int, index: Int) {
        // Showing the page that is already shown is a no-op. A lastIndex of -1, as on first use,
        // hides nothing. Both indices must lie in 0..4.
        if (lastIndex != index) {
            val ft = childFragmentManager.beginTransaction()
            if (lastIndex >= 0) ft.hide(fragments[lastIndex])
            // Each page is added to the container only once, then hidden and shown on later
            // switches, so it keeps its views and state.
            if (!fragments[index].isAdded) {
                ft.add(R.id.frameLayout, fragments[index])
            }
            ft.show(fragments[index])
            // Allowing state loss lets this run from bus events or delayed callbacks even after
            // state has been saved.
            ft.commitAllowingStateLoss()
            lastFragmentIndex = index
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {}

    override fun onResume() {
        super.onResume()
        // The message badge is refreshed only while a token is valid.
        if (MyTextUtil.isValidate(userBean?.accessToken)) {
            getPostMsgNum()
        }
        // Example: the user cancels a non-forced update, so forceUpdate is false and
        // isCancelUpdate is true, and later resumes skip the check. A forced update keeps checking
        // on every resume.
        if (versionData == null) {
            if (forceUpdate) {
                getAppVersion(false)
            } else {
                if (!isCancelUpdate) {
                    getAppVersion(false)
                }
            }
        } else {
            // The final lambda clears versionData, so once it runs, the next resume checks the
            // version again instead of downloading.
            ApkUpdateManager.downloadApk(
                requireContext(),
                versionData!!.apkUrl ?: "",
                true
            ) { versionData = null }
        }
    }

    /**
     * 获取系统当前时间
     */
    private fun getSycCurrentTime() {
        viewModel.getSysTime().observe(this) { it ->
            if (it.code == "0") {
                // Stores "serverTime|elapsedRealtime", pairing the server value with the device's
                // monotonic clock at the moment it was received.
                MMKVUtils.encode("CURRENT_TIME_FLAG", "${it.data}|${SystemClock.elapsedRealtime()}")
            }
        }
    }

    private fun getAppVersion(isNewestTips: Boolean) {
        val versionCode = AppUtils.getVerCode(requireContext()).toInt()
        viewModel.appVersion(versionCode).observe(this) {
            if (it.code == "0") {
                // A null updateAble does not count as false, so a non-empty apkUrl still leads to
                // the dialog. Every call here passes isNewestTips as false, so the "latest
                // version" toast never shows.
                if (it.data?.updateAble == false || MyTextUtil.isEmpty(it.data?.apkUrl)) {
                    if (isNewestTips) {
                        ToastUtil.showToast(R.string.current_version_latest)
                    }
                } else {
                    /**
                     * 是否是强制更新 1- 强制
                     */
                    forceUpdate = it.data?.forceUpdate == 1;
                    //更新提示窗口
                    downLoadAndOpenFile(it.data);
                }
            }
        }
    }

    private fun downLoadAndOpenFile(data: VersionUpdateEntity?) {
        // Accepting keeps data for the download started in onResume; the other callback marks the
        // update as cancelled.
        ApkUpdateManager.showUpdateTipDialog(requireActivity(),
            data?.apkUrl?: "",
            data?.versionName?:"",
            data?.description?:"",
            data?.forceUpdate == 1, {
                versionData = data
            }, {
                isCancelUpdate = true
            })
    }

    /*
     * 获取动态消息数量
     * */
    private fun getPostMsgNum() {
        viewModel.getPostMsgNum().observe(this) {
            if (it.code == "0") {
                // Missing counts count as zero. The sum is stored globally, shown on item position
                // 3 and posted with the raw data for the mine page.
                val totalMsgCount: Int =
                    (it.data?.approveCount?:0) + (it.data?.commentCount?:0)
                CommonModuleConfig.totalMsgCount = totalMsgCount;
                displayItemNum(binding.bottomNavigationView, 3, totalMsgCount)
                IEventBus.post(IMessageEvent(CommonModuleConfig.MINE_MSG_NUM_FLAG, it.data))
            }
        }
    }

    /**
     * 设置bottomBar 指定位置 显示消息数
     *
     * @param count
     */
    private fun displayItemNum(
        bottomNavigationView: BottomNavigationView,
        position: Int,
        count: Int
    ) {
        try {
            // The bounds check uses the menu size.
            if (position >= bottomNavigationView.menu.size() || position < 0) return
            val bottomNavigationMenuView = bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
            val view = bottomNavigationMenuView.getChildAt(position) as BottomNavigationItemView
            // Child 2 of the item view serves as the badge slot. It is inflated and added the
            // first time, and later calls reuse it.
            var v = view.getChildAt(2)
            if (v == null) {
                v = LayoutInflater.from(bottomNavigationView.context)
                    .inflate(R.layout.bottom_bar_item_badge, bottomNavigationMenuView, false)
                view.addView(v)
            }
            val tv: ImageView = v.findViewById(R.id.tv_msg_count)
            // The badge is an image, so it only shows or hides at count > 0 and never displays the
            // number.
            tv.visibleOrGone(count > 0)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * UCloud 资源检测
     */
    private fun uCloudCheck(role: String) {
        viewModel.uCloudCheck().observe(this) { it ->
            LoadDialog.dismiss(requireContext())
            if (it.code == "0") {
                // register true is saved as isSyncUCloud true; register false, a missing flag or a
                // failed call is saved as false.
                saveUCloudState(!(it.data?.register ?: false))
            } else {
                saveUCloudState(null)
            }
        }
    }


    /**
     * 持久化UCloud 状态信息
     *
     * @param isNeedSync
     */
    private fun saveUCloudState(isNeedSync: Boolean?) {
        // A missing brief is created so the flag can be stored. If userBean itself is null,
        // nothing is set, and saveUser still receives null.
        if (userBean?.basicUserBrief == null) userBean?.basicUserBrief = BasicUserBrief()
        userBean?.basicUserBrief?.isSyncUCloud = !(isNeedSync ?: true)
        AccountUtil.saveUser(userBean)
    }
}
