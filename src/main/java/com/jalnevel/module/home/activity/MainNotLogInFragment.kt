/*
 * Hosts four child fragments behind a bottom navigation bar and picks which tabs are visible and
 * which fragment opens first from the stored user's role, tenant type and token. init builds the
 * fragment array and picks the first page. It also wires the tab listener. The listener goes
 * through switchFragment(itemId), which maps a tab id to an index, and switchFragment(lastIndex,
 * index) then runs the hide/add/show transaction, with lastFragmentIndex as the shared record of
 * what is shown. onMessageEvent reruns the same role-based choices when login, school-switch or
 * profile-update events arrive. onResume refreshes the message badge and drives the app update
 * check, carrying the dialog's outcome between resumes in versionData, forceUpdate and
 * isCancelUpdate.
 */
package com.jalnevel.module.home.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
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
import com.jalnevel.module.home.databinding.FragmentMainNotLoginInBinding
import com.jalnevel.module.home.fragment.ApplySchoolFragment
import com.jalnevel.module.home.fragment.ForumFragment
import com.jalnevel.module.home.fragment.MineFragment
import com.jalnevel.module.home.fragment.TheoryStudyFragment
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

class MainNotLogInFragment : BaseBindingFileFragment<FragmentMainNotLoginInBinding>() {


    /**
     * Set by the update dialog's second callback; once true, onResume stops querying for a new
     * version unless forceUpdate is also true.
     */
    private var isCancelUpdate: Boolean = false
    /**
     * Becomes true after each accepted tap on tab_0 to tab_2; a later tap on the tab already
     * shown, while this is true, posts NOTICE_UPDATE_FLAG with that index instead of switching.
     */
    private var isNeedRefresh: Boolean = false
    /**
     * Filled by the update dialog's first callback; the next onResume downloads from its apkUrl
     * and clears it in the download callback.
     */
    private var versionData: VersionUpdateEntity? = null
    /**
     * Starts true so the first onResume always queries the version; each update result then
     * overwrites it.
     */
    private var forceUpdate: Boolean = true

    /**
     * The body is empty and super is not called, so nothing is added to outState here and any
     * saving the base class does is skipped.
     */
    override fun onSaveInstanceState(outState: Bundle) {

    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    /**
     * -1 means no fragment is shown yet; switchFragment(lastIndex, index) skips the hide step for
     * negative values.
     */
    private var lastFragmentIndex = -1
    /**
     * Empty until initFragment fills it; indexes 0 to 3 match tab_0 to tab_3 in
     * switchFragment(itemId).
     */
    private var fragments = arrayOf<Fragment>()

    /**
     * The fragment array must exist before any switch, so initFragment runs before the time
     * request.
     */
    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        initFragment()
        getSycCurrentTime()
    }

    /**
     * Stores the server time joined with the elapsedRealtime at arrival, e.g. server value 1000
     * and elapsed 5000 give "1000|5000", so a reader can advance the server time by later
     * elapsedRealtime differences; only code "0" writes it.
     */
    private fun getSycCurrentTime() {
        viewModel.getSysTime().observe(this) {
            if (it.code == "0") {
                MMKVUtils.encode(
                    "CURRENT_TIME_FLAG",
                    it.data.toString() + "|" + SystemClock.elapsedRealtime()
                )
            }
        }
    }

    /**
     *
     * @param isNewestTips Boolean    是否显示已是最新版本的提示
     */
    private fun getAppVersion(isNewestTips: Boolean) {
        val curVersionCode = AppUtils.getVerCode(requireContext())
        // The version code is narrowed to Int for the request; the result is observed with this
        // fragment as lifecycle owner.
        viewModel.appVersion(curVersionCode.toInt()).observe(this) { appVersionResult ->
            if (appVersionResult.code == "0") {
                // No update is offered when updateAble is false or the apk URL is empty; the
                // "latest version" toast appears only when isNewestTips is true.
                if (appVersionResult.data?.updateAble == false || MyTextUtil.isEmpty(appVersionResult.data?.apkUrl)) {
                    if (isNewestTips) {
                        ToastUtil.showToast(R.string.current_version_latest)
                    }
                } else {
                    // Remembered so onResume keeps asking after a cancel when the update is forced
                    // (forceUpdate == 1).
                    forceUpdate = appVersionResult.data?.forceUpdate == 1
                    downLoadAndOpenFile(appVersionResult.data)
                }
            }
        }
    }

    /**
     * Null fields are passed as empty strings; the first callback stores the entry for onResume to
     * download, and the second marks the update as cancelled.
     */
    private fun downLoadAndOpenFile(appVersionResult: VersionUpdateEntity?) {
        ApkUpdateManager.showUpdateTipDialog(
            requireActivity(),
            appVersionResult?.apkUrl ?: "",
            appVersionResult?.versionName ?: "",
            appVersionResult?.description ?: "",
            appVersionResult?.forceUpdate == 1,
            {
                versionData = appVersionResult
            },
            {
                isCancelUpdate = true
            },
        )
    }

    /**
     * Lazy, so the ViewModel is created on first use rather than at construction.
     */
    private val viewModel by lazy { ViewModelProvider(this)[MainViewModel::class.java] }

    /**
     * Read once when the fragment is built; later refreshed by each tab tap and by the login,
     * school-switch and profile events.
     */
    private var userBean = AccountUtil.getUser()

    private fun initFragment() {
        fragments = arrayOf(
            ApplySchoolFragment(),
            TheoryStudyFragment(),
            ForumFragment(),
            MineFragment()
        )
        // Elvis binds tighter than ==, so a missing role compares "" with "COACH". A coach starts
        // on index 1 and selecting tab_1 reaches the listener with lastFragmentIndex already 1 and
        // isNeedRefresh false, so no refresh is posted.
        if (userBean?.basicUserBrief?.mobileRole?.currentRole ?: "" == "COACH") {
            switchFragment(lastFragmentIndex, 1)
            binding.bottomNavigationView.selectedItemId = R.id.tab_1
        } else {
            switchFragment(lastFragmentIndex, 0)
        }
        switchTab(userBean?.basicUserBrief?.mobileRole?.currentRole ?: "")
        if (MyTextUtil.isValidate(userBean?.accessToken)) {
            uCloudCheck(userBean?.basicUserBrief?.mobileRole?.currentRole ?: "STUDENT")
        }
        // A null tint list leaves the icon drawables in their own colors.
        binding.bottomNavigationView.itemIconTintList = null
        // Returning false keeps the previous selection; without a token tab_4 opens the login
        // screen instead.
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            if (userBean?.accessToken.isNullOrBlank() && item.itemId == R.id.tab_4) {
                Routes.startActivity(requireContext(), "/module_user/activity/PwdLoginActivity")
                ToastUtil.showToast(com.jalnevel.module.common.R.string.please_login)
                return@setOnItemSelectedListener false
            }
            return@setOnItemSelectedListener switchFragment(item.itemId)
        }
    }

    /**
     * Reloads the user on every tap and returns true only when the tapped tab may become selected;
     * ids other than tab_0 to tab_3 return false.
     */
    private fun switchFragment(itemId: Int): Boolean {
        userBean = AccountUtil.getUser()
        Log.d("RoleSet======2>", userBean?.roleSet.toString())
        when (itemId) {
            R.id.tab_0 -> {
                // Same pattern in each of the first three branches: a re-tap of the current tab
                // posts a refresh event, and the index switch below is then a no-op.
                if (lastFragmentIndex == 0 && isNeedRefresh) {
                    IEventBus.post(IMessageEvent(CommonModuleConfig.NOTICE_UPDATE_FLAG, lastFragmentIndex))
                }
                isNeedRefresh = true
                switchFragment(lastFragmentIndex, 0)
            }

            R.id.tab_1 -> {
                if (lastFragmentIndex == 1 && isNeedRefresh) {
                    IEventBus.post(IMessageEvent(CommonModuleConfig.NOTICE_UPDATE_FLAG, lastFragmentIndex))
                }
                isNeedRefresh = true
                switchFragment(lastFragmentIndex, 1)
            }
            R.id.tab_2 -> {
                if (lastFragmentIndex == 2 && isNeedRefresh) {
                    IEventBus.post(IMessageEvent(CommonModuleConfig.NOTICE_UPDATE_FLAG, lastFragmentIndex))
                }
                isNeedRefresh = true
                switchFragment(lastFragmentIndex, 2)
            }

            R.id.tab_3 -> {
                // tab_3 needs a valid token; otherwise the login screen opens and the selection is
                // refused.
                if (!MyTextUtil.isValidate(userBean?.accessToken)) {
                    Routes.startActivity(requireContext(), "/module_user/activity/PwdLoginActivity")
                    ToastUtil.showToast(com.jalnevel.module.common.R.string.please_login)
                    return false
                } else {
                    switchFragment(lastFragmentIndex, 3)
                }

            }

            else -> return false
        }

        return true
    }

    private val itemIds = arrayOf(R.id.tab_0, R.id.tab_2, R.id.tab_1, R.id.tab_3, R.id.tab_4)

    private fun resetOldItem() {
        // After 500 ms, clears isNeedRefresh first so the selection it triggers through the
        // listener does not post a refresh, then selects itemIds[lastFragmentIndex].
        Handler(Looper.getMainLooper()).postDelayed({
            isNeedRefresh = false
            binding.bottomNavigationView.selectedItemId = itemIds[lastFragmentIndex]
        }, 500)
    }

    /**
     * Acts only when both the token and the current tenant id are valid; otherwise the menu is
     * left as it is. A coach with tenantType 2 sees tab_1 but not tab_0, tab_2 or tab_3; tab_4 is
     * never touched here.
     */
    private fun switchTab(role: String) {
        if (MyTextUtil.isValidate(userBean?.accessToken) && MyTextUtil.isValidate(userBean?.basicUserBrief?.currentTenantId)) {
            val menu = binding.bottomNavigationView.menu
            menu.findItem(R.id.tab_1).isVisible = true
            menu.findItem(R.id.tab_2).isVisible = true
            val isCoach = role == "COACH"
            if (isCoach) {
                if (userBean?.basicUserBrief?.tenantType == 2) {
                    menu.findItem(R.id.tab_0).isVisible = false
                    menu.findItem(R.id.tab_2).isVisible = false
                    menu.findItem(R.id.tab_3).isVisible = false
                } else {
                    menu.findItem(R.id.tab_0).isVisible = true
                    menu.findItem(R.id.tab_2).isVisible = true
                    menu.findItem(R.id.tab_3).isVisible = true
                }
            } else {
                menu.findItem(R.id.tab_0).isVisible = true
                menu.findItem(R.id.tab_3).isVisible = true
            }
            // tab_1 doubles as the teach tab for coaches and the study tab for everyone else,
            // changing both icon and title.
            val tab2 = menu.findItem(R.id.tab_1)
            if (isCoach) {
                tab2.setIcon(R.drawable.tab_teach_selector)
                tab2.title = getString(R.string.teach)
            } else {
                tab2.setIcon(R.drawable.tab_study_selector)
                tab2.title = getString(R.string.study)
            }
        }
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            when (event.code) {
                1001 -> {
                    // The payload is cast to a nullable LoginEntity, so a null user falls through
                    // to the non-coach branch.
                    userBean = event.t as LoginEntity?
                    if (userBean?.basicUserBrief?.mobileRole?.currentRole
                            ?: "" == "COACH"
                    ) {
                        // A coach with tenantType 2 lands on index 1; other coaches land on index
                        // 0 without changing the selected tab id.
                        if (userBean?.basicUserBrief?.tenantType == 2) {
                            switchFragment(lastFragmentIndex, 1)
                            binding.bottomNavigationView.selectedItemId = R.id.tab_1
                        } else {
                            switchFragment(lastFragmentIndex, 0)
                        }
                    } else {
                        switchFragment(lastFragmentIndex, 0)
                        // Cleared before the programmatic selection so the listener call it causes
                        // does not post a refresh for tab_0.
                        isNeedRefresh = false
                        binding.bottomNavigationView.selectedItemId = R.id.tab_0
                    }
                    switchTab(userBean?.basicUserBrief?.mobileRole?.currentRole ?: "")
                    if (MyTextUtil.isValidate(userBean?.accessToken)) {
                        uCloudCheck(userBean?.basicUserBrief?.mobileRole?.currentRole ?: "STUDENT")
                    }
                }

                HomeModuleConfig.SCHOOL_SWITCH_FLAG -> {
                    userBean = event.t as LoginEntity?
                    val basicUserBrief = userBean?.basicUserBrief
                    val loginRole = basicUserBrief?.mobileRole?.currentRole ?: ""
                    // Only a message of "2" reapplies the basic-school layout and repeats the
                    // UCloud check.
                    val role = event.msg ?: ""
                    switchTab(loginRole)
                    if (role == "2") {
                        val isCoach = loginRole == "COACH"
                        basicSchool(isCoach && basicUserBrief?.tenantType == 2)
                        if (MyTextUtil.isValidate(userBean?.accessToken)) {
                            uCloudCheck(userBean?.basicUserBrief?.mobileRole?.currentRole ?: "STUDENT")
                        }
                    }
                }
                HomeModuleConfig.UPDATE_USER_INFO_SUCCESS_FLAG -> {
                    // This branch casts to a non-null LoginEntity, so the event must carry a user.
                    userBean = event.t as LoginEntity
                    switchTab(userBean?.basicUserBrief?.mobileRole?.currentRole ?: "")
                }
            }
        }
    }

    /**
     * Hides tab_0, tab_2 and tab_3 when basic is true and shows them when false; only the true
     * case moves to index 1.
     */
    private fun basicSchool(basic: Boolean) {
        binding.bottomNavigationView.menu.findItem(R.id.tab_0).isVisible = !basic
        binding.bottomNavigationView.menu.findItem(R.id.tab_2).isVisible = !basic
        binding.bottomNavigationView.menu.findItem(R.id.tab_3).isVisible = !basic
        if (basic) {
            switchFragment(lastFragmentIndex, 1)
            binding.bottomNavigationView.selectedItemId = R.id.tab_1
        }
    }

    /**
     * index must be 0 to 3. Each fragment is added once and afterwards only hidden or shown, which
     * keeps its state; commitAllowingStateLoss lets the switch run even after state has been
     * saved, and lastFragmentIndex changes before the commit executes.
     */
    private fun switchFragment(lastIndex: Int, index: Int) {
        if (lastIndex != index) {
            //关闭上个fragment
            val transaction = childFragmentManager.beginTransaction()
            if (lastIndex >= 0) transaction.hide(fragments[lastIndex])
            //检测此fragment是否被add过,没有则add
            if (!fragments[index].isAdded) {
                transaction.add(R.id.frameLayout, fragments[index])
            }
            //显示需要切换的fragment
            transaction.show(fragments[index])
                .commitAllowingStateLoss()
            lastFragmentIndex = index
        }
    }

    override fun onResume() {
        super.onResume()
        // The badge count is fetched only for a logged-in user.
        if (MyTextUtil.isValidate(userBean?.accessToken)) {
            getPostMsgNum()
        }
        if (versionData == null) {
            if (forceUpdate || !isCancelUpdate) {
                getAppVersion(false)
            }
        } else {
            // Downloads the stored update on the first resume after the dialog's first callback;
            // clearing versionData in the completion callback lets the next resume query again.
            ApkUpdateManager.downloadApk(requireContext(), versionData!!.apkUrl ?: "", true) {
                versionData = null
            }
        }
    }


    private fun getPostMsgNum() {
        viewModel.getPostMsgNum().observe(this) {
            if (it.code == "0") {
                // Missing counts count as zero, e.g. 3 approvals and 2 comments give 5.
                val totalCount = (it.data?.approveCount ?: 0) + (it.data?.commentCount ?: 0)
                CommonModuleConfig.totalMsgCount = totalCount
                // Position 4 is the fifth item view of the menu.
                displayItemNum(
                    binding.bottomNavigationView,
                    4,
                    totalCount
                )
                IEventBus.post(IMessageEvent(CommonModuleConfig.MINE_MSG_NUM_FLAG, it.data))
            }
        }
    }

    private fun displayItemNum(
        mBottomNavigationView: BottomNavigationView,
        mPosition: Int,
        mCount: Int
    ) {
        try {
            if (mPosition <= mBottomNavigationView.itemIconSize && mPosition >= 0) {
                val bottomNavigationMenuView =
                    mBottomNavigationView.getChildAt(0) as BottomNavigationMenuView
                val view = bottomNavigationMenuView.getChildAt(mPosition)
                val itemView = view as BottomNavigationItemView
                // The item's child at index 2 is taken as the badge; on the first call it is
                // missing, so the badge layout is inflated and appended.
                var badgeTextView = itemView.getChildAt(2)
                if (badgeTextView == null) {
                    LayoutInflater.from(mBottomNavigationView.context)
                        .inflate(
                            R.layout.bottom_bar_item_badge,
                            bottomNavigationMenuView,
                            false
                        )
                        .also {
                            badgeTextView = it
                            itemView.addView(badgeTextView)
                        }

                }
                // Only the dot's visibility follows mCount; the number itself is not shown.
                val tvMsgCount = badgeTextView.findViewById<ImageView>(R.id.tv_msg_count)
                visibleOrGone(
                    tvMsgCount,
                    mCount > 0
                )
            }
        } catch (e: Exception) {
            // Any failed lookup or cast in the view tree is printed and the badge is left
            // unchanged.
            e.printStackTrace()
        }
    }

    private fun uCloudCheck(currentRole: String) {

        viewModel.uCloudCheck()
            .observe(this) {
                // The loading dialog is dismissed for every result, success or not.
                LoadDialog.dismiss(requireContext())
                if (it.code == "0") {
                    // Sync is needed unless the server reports register as true; a failed call
                    // passes null.
                    val isNeedSync = it.data?.register != true
                    saveUCloudState(isNeedSync)
                } else {
                    saveUCloudState(null)
                }
            }

    }

    /**
     * 保存 UCloud 同步状态到本地用户数据
     *
     * @param isNeedSync Boolean?
     */
    private fun saveUCloudState(isNeedSync: Boolean?) {
        // Creates an empty brief when missing so the flag below has somewhere to be stored.
        if (userBean?.basicUserBrief == null) {
            userBean?.basicUserBrief = BasicUserBrief()
        }
        // null and true both store false, false stores true; the updated user is then saved
        // through AccountUtil.
        userBean?.basicUserBrief?.isSyncUCloud = !(isNeedSync ?: true)
        AccountUtil.saveUser(userBean)
    }

}
