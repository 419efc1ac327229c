/*
 * Hosts the home screen's six child fragments behind a bottom navigation bar and two slide-in
 * filter panels, one for hire filters (salary range, experience, education) and one for school
 * labels. initFragment builds the fragment array and switches to index 0, and tab taps then pass
 * through switchFragment(itemId), which checks role and login before switchFragment(lastIndex,
 * index) runs the hide/add/show transaction. lastFragmentIndex is the state that the tab logic,
 * the event handler and resetOldItem all share. Event-bus messages about login, profile updates
 * and school switches replace userBean, and each one re-runs switchTab to set which tabs are
 * visible. Confirm and reset copy the adapter selections into new beans and hand them to fragments
 * reached through homeContainerFragment.
 */
package com.jalnevel.module.home.activity.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.Label
import com.jalnevel.module.common.bean.SocialCountVO
import com.jalnevel.module.common.bean.UCloudCheckBean2
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.HireFilterGridAdapter
import com.jalnevel.module.home.adapter.LabelFilterGridAdapter
import com.jalnevel.module.home.bean.HireFilterBean
import com.jalnevel.module.home.databinding.FragmentMainVedBinding
import com.jalnevel.module.home.fragment.ForumFragment
import com.jalnevel.module.home.fragment.HomeContainerFragment
import com.jalnevel.module.home.fragment.HomeEnterpriseFragment
import com.jalnevel.module.home.fragment.MineFragment
import com.jalnevel.module.home.fragment.StudyFragment
import com.jalnevel.module.home.fragment.TeachFragment
import com.jalnevel.module.home.viewmodel.MainViewModel
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.fragment.BaseBindingFileFragment
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MMKVUtils
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.HttpResult
import org.json.JSONException

/**
 * Only binding, the lists and the adapters are built in init(isRegister), so the filter and tab
 * methods below assume that init has already run.
 */
class MainVedFragment : BaseBindingFileFragment<FragmentMainVedBinding>() {

	/**
	 * Kept as its own reference because the filter results are sent to its hireInfoFragment and
	 * applySchoolFragment; it is also element 0 of fragments.
	 */
	private var homeContainerFragment: HomeContainerFragment? = null

	/**
	 * Index into fragments of the child now shown; -1 means none yet, so the first transaction has
	 * nothing to hide.
	 */
	private var lastFragmentIndex = -1

	/**
	 * Fixed order: 0 home, 1 teach, 2 study, 3 enterprise, 4 forum, 5 mine. switchFragment(itemId)
	 * and itemIds both rely on this order.
	 */
	private var fragments: Array<Fragment> = emptyArray()

	private val viewModel: MainViewModel by lazy {
		ViewModelProvider(this).get(MainViewModel::class.java)
	}

	private lateinit var hireFilterGridAdapter: HireFilterGridAdapter
	private lateinit var hireFilterGridAdapter2: HireFilterGridAdapter
	private lateinit var labelGridAdapter: LabelFilterGridAdapter

	/**
	 * The experience adapter is given this same list instance, so index 0 of it is the exclusive
	 * "any" entry that the select methods keep consistent.
	 */
	private val experienceList: MutableList<HireFilterBean> = mutableListOf()
	private val eduList: MutableList<HireFilterBean> = mutableListOf()

	/**
	 * Values are in the seek bar's units times 1000, so the bar's 1..100 range becomes
	 * 1000..100000. The pair 1000/100000 is treated as "no limit".
	 */
	private var salaryMin = 1000
	private var salaryMax = 100000

	/**
	 * Salary the hire panel restores when it opens; changeFilterHireView overwrites it on every
	 * call, falling back to the defaults.
	 */
	private var oldSalaryMin = salaryMin
	private var oldSalaryMax = salaryMax
	private var oldEduIndex = 0
	/**
	 * Width of both filter panels in pixels. It is also the translationX distance they slide
	 * across.
	 */
	private var filterLayoutW = 0
private var windowType = 0  // 0 筛选招聘信息（教学和学习） 1 筛选标签信息（学校端）
	// 当前登录账号
	private var userBean: LoginEntity? = AccountUtil.getUser()

	override fun onStateCreate() {
		super.onStateCreate()
		init()
	}

	override fun init(isRegister: Boolean) {
		super.init(isRegister)
		initFragment()
		//get System current time
		getSycCurrentTime()
		// 86/97 of the display width. With a 1080 px display: 1080 / 97 * 86 ≈ 957.5, truncated to
		// 957.
		filterLayoutW = (DensityUtil.getDisplayWidth2(this.requireContext()) / 97f * 86).toInt()
		// Only the width is changed, on the existing params object, and it is reassigned so the
		// view re-reads its params.
		binding.filterLayout.run {
			val layoutParams = this.layoutParams
			layoutParams.width = filterLayoutW
			this.layoutParams = layoutParams
		}
		binding.filterSchoolLayout.run {
			val layoutParams = this.layoutParams
			layoutParams.width = filterLayoutW
			this.layoutParams = layoutParams
		}
		// Runs after the widths are set; it builds the adapters that the listeners and filter
		// methods use.
		initRecycler()
	}

	//init recycler view
	private fun initRecycler() {
		// The order of these arrays fixes the grid order, and element 0 of each becomes the
		// default-checked item.
		val experienceItems = resources.getStringArray(R.array.work_experience)
		val educationItems = resources.getStringArray(R.array.educational_requirements)

		val experienceLayoutManager = GridLayoutManager(this.requireContext(),3)
		experienceLayoutManager.orientation = LinearLayoutManager.VERTICAL
		binding.experienceRecycler.layoutManager = experienceLayoutManager
		// No item animator, so notifyItemRangeChanged redraws checks at once without a change-fade
		// on every cell.
		binding.experienceRecycler.itemAnimator = null
		// The adapter's callback hands back the tapped bean and its position; a null position is
		// treated as 0, the exclusive item.
		hireFilterGridAdapter = HireFilterGridAdapter(this.requireContext()){ item, integer ->
			selectExperienceItem(item,integer ?: 0)
		}
		binding.experienceRecycler.adapter = hireFilterGridAdapter
		val list = mutableListOf<String>()
		experienceItems.forEachIndexed { index, item ->
			if (experienceList.add(HireFilterBean(item, index == 0))){
				list.add(item)
			}
		}
		// The adapter gets experienceList itself and not a copy of it, so mutations made through
		// hireFilterGridAdapter.data are mutations of experienceList.
		hireFilterGridAdapter.setNewInstance(experienceList)


		val educationalLayoutManager = GridLayoutManager(this.requireContext(),3)
		educationalLayoutManager.orientation = LinearLayoutManager.VERTICAL
		binding.educationalRecycler.layoutManager = educationalLayoutManager
		binding.educationalRecycler.itemAnimator = null
		hireFilterGridAdapter2 = HireFilterGridAdapter(this.requireContext()){ item, integer ->
			selectEduItem(item,integer ?: 0)
		}
		binding.educationalRecycler.adapter = hireFilterGridAdapter2
		educationItems.forEachIndexed { index, item ->
			eduList.add(HireFilterBean(item, index == 0))
		}
		hireFilterGridAdapter2.setNewInstance(eduList)

		val labelLayoutManager = GridLayoutManager(this.requireContext(),3)
		labelLayoutManager.orientation = LinearLayoutManager.VERTICAL
		binding.labelRecycler.layoutManager = labelLayoutManager
		binding.labelRecycler.itemAnimator = null
		// This adapter has no data until setLabels is called. selectLabelItem reads data[0], so it
		// needs a non-empty list first.
		labelGridAdapter = LabelFilterGridAdapter(this.requireContext()){ item, integer ->
			selectLabelItem(item,integer ?: 0)
		}
		binding.labelRecycler.adapter = labelGridAdapter
	}

	/**
	 * Returns both hire grids to their default state, with only position 0 checked, and redraws
	 * every cell. The salary is reset separately by the caller.
	 */
	private fun clearSelectItem(){

		hireFilterGridAdapter.data.forEachIndexed { index, item ->
			item.isCheck = index == 0
		}
		hireFilterGridAdapter.notifyItemRangeChanged(0,hireFilterGridAdapter.data.size)

		hireFilterGridAdapter2.data.forEachIndexed { index, item ->
			item.isCheck = index == 0
		}
		hireFilterGridAdapter2.notifyItemRangeChanged(0,hireFilterGridAdapter2.data.size)
	}
/**
 * Position 0 is exclusive: tapping it clears all the others, and tapping any other item toggles it
 * and clears 0. Afterwards 0 is re-checked if no other item is left checked. Example: checks
 * [false,true,false]; tapping position 1 gives [false,false,false], none is left, so the result is
 * [true,false,false].
 */
private fun selectEduItem(item: HireFilterBean, index: Int){
		if (index == 0){
			hireFilterGridAdapter2.data[0].isCheck = true
			hireFilterGridAdapter2.data.forEachIndexed { index, b ->
				if (index != 0){
					b.isCheck = false
				}
			}
		}else{
			hireFilterGridAdapter2.data[0].isCheck = false
			item.isCheck = !item.isCheck
		}
		// This final pass keeps the rule "position 0 checked exactly when nothing else is"
		// whichever branch ran above.
		var isSelect = false
		for (i in 1 until hireFilterGridAdapter2.data.size){
			if (hireFilterGridAdapter2.data[i].isCheck){
				isSelect = true
				break
			}
		}
		hireFilterGridAdapter2.data[0].isCheck = !isSelect
		// The whole range is redrawn because one tap can change many cells, e.g. tapping 0 clears
		// all the others.
		hireFilterGridAdapter2.notifyItemRangeChanged(0,hireFilterGridAdapter2.data.size)
	}
	/**
	 * Same exclusive-first rule as selectEduItem, applied to the experience grid.
	 */
	private fun selectExperienceItem(item: HireFilterBean, index: Int){
		if (index == 0){
			hireFilterGridAdapter.data[0].isCheck = true
			hireFilterGridAdapter.data.forEachIndexed { index, b ->
				if (index != 0){
					b.isCheck = false
				}
			}
		}else{
			hireFilterGridAdapter.data[0].isCheck = false
			item.isCheck = !item.isCheck
		}
		var isSelect = false
		for (i in 1 until hireFilterGridAdapter.data.size){
			if (hireFilterGridAdapter.data[i].isCheck){
				isSelect = true
				break
			}
		}
		hireFilterGridAdapter.data[0].isCheck = !isSelect
		hireFilterGridAdapter.notifyItemRangeChanged(0,hireFilterGridAdapter.data.size)
	}


	/**
	 * Same exclusive-first rule for the school labels; data[0] must exist, so setLabels must have
	 * supplied at least one label.
	 */
	private fun selectLabelItem(item: Label, index: Int){
		if (index == 0){
			labelGridAdapter.data[0].isCheck = true
			labelGridAdapter.data.forEachIndexed { index, b ->
				if (index != 0){
					b.isCheck = false
				}
			}
		}else{
			labelGridAdapter.data[0].isCheck = false
			item.isCheck = !item.isCheck
		}
		var isSelect = false
		for (i in 1 until labelGridAdapter.data.size){
			if (labelGridAdapter.data[i].isCheck){
				isSelect = true
				break
			}
		}
		labelGridAdapter.data[0].isCheck = !isSelect
		labelGridAdapter.notifyItemRangeChanged(0,labelGridAdapter.data.size)
	}

	override fun initListener() {
		super.initListener()
		binding.backImg.setOnClickListener(this)
		binding.bgView.setOnClickListener(this)
		binding.filterLayout.setOnClickListener(this)
		binding.tvReset.setOnClickListener(this)
		binding.tvComfirm.setOnClickListener(this)
		binding.tvSchoolReset.setOnClickListener(this)
		binding.tvSchoolComfirm.setOnClickListener(this)


		// The thumbs report values in seek-bar units; the fractional part is cut before scaling,
		// e.g. 12.7 becomes 12, then 12000. A null thumb falls back to the bound of its range.
		binding.rangeSeekBar.setThumbListener { minF, maxF ->
			salaryMin = (minF?:1f).toInt()*1000
			salaryMax = (maxF?:100f).toInt()*1000
			setSalaryDes(salaryMin,salaryMax)
		}

	}


	/**
	 * Builds the salary caption. A value in 1000..9999 is shown as whole thousands, e.g. 5000
	 * gives "5". Any other value is divided by 10000 and passed to DoubleUtil.retainDecimalPoint,
	 * e.g. 25000 gives 2.5. Only the exact pair 1000/100000 shows the no-limit text.
	 */
	private fun setSalaryDes(min: Int, max: Int){
		if (min == 1000 && max == 100000){
			binding.salaryDesTv.text = getString(com.jalnevel.module.common.R.string.title_no_limit)
		}else{
			val minStr =  if (min in 1000..9999){
				getString(R.string.thousand,"${(min/1000f).toInt()}")
			}else{
				getString(R.string.ten_thousand,"${DoubleUtil.retainDecimalPoint(min/10000.0)}")
			}
			val maxStr =  if (max in 1000..9999){
				getString(R.string.thousand,"${(max/1000f).toInt()}")
			}else{
				getString(R.string.ten_thousand,"${DoubleUtil.retainDecimalPoint(max/10000.0)}")
			}
			binding.salaryDesTv.text = getString(com.jalnevel.module.common.R.string.line2,minStr, maxStr)
		}
	}

	override fun onClick(v: View?) {
		super.onClick(v)
		when(v){
			// A tap on the dimmed background or on the back icon closes whichever panel windowType
			// says is open. Each toggle method closes its panel when the panel is already showing.
			binding.bgView,binding.backImg -> {
				if (windowType == 0)
				changeFilterHireView()
				else
					changeFilterSchoolView()
			}

			// Reset restores the defaults, closes the panel, and still applies the cleared filter
			// to the hire list, so reset also acts as confirm.
			binding.tvReset -> {
				salaryMin = 1000
				salaryMax = 100000
				binding.salaryDesTv.text = getString(com.jalnevel.module.common.R.string.title_no_limit)
				// The seek bar's absolute bounds are set to 1..100 here; the selected thumb values
				// are reapplied the next time the panel opens.
				binding.rangeSeekBar.absolutMinValue = 1f
				binding.rangeSeekBar.absoluteMaxValue = 100f
				clearSelectItem()
				changeFilterHireView()
				// New HireFilterBean copies are sent, so later taps in the grids change only the
				// adapter items and not the list handed to the hire fragment.
				val exps = mutableListOf<HireFilterBean>()
				hireFilterGridAdapter.data.forEach {
					exps.add(HireFilterBean(it.name,it.isCheck))
				}
				val eds = mutableListOf<HireFilterBean>()
				hireFilterGridAdapter2.data.forEach { eds.add(HireFilterBean(it.name,it.isCheck)) }
				homeContainerFragment?.hireInfoFragment?.setFilterHire(salaryMin,salaryMax,exps,eds)
			}

			// Confirm closes the panel first and then sends the current salary and snapshots of
			// both grids. If homeContainerFragment or its hire fragment is null, nothing is sent.
			binding.tvComfirm -> {
				changeFilterHireView()
				val exps = mutableListOf<HireFilterBean>()
				hireFilterGridAdapter.data.forEach { exps.add(HireFilterBean(it.name,it.isCheck)) }
				val eds = mutableListOf<HireFilterBean>()
				hireFilterGridAdapter2.data.forEach { eds.add(HireFilterBean(it.name,it.isCheck)) }
				homeContainerFragment?.hireInfoFragment?.setFilterHire(salaryMin,salaryMax,exps,eds)
			}

			// Resets the labels to "first only", redraws them, closes the school panel and sends
			// copied labels, just as confirm does.
			binding.tvSchoolReset -> {
				labelGridAdapter.data.forEachIndexed { index, label ->
					label.isCheck = index == 0
				}
				labelGridAdapter.notifyItemRangeChanged(0,labelGridAdapter.data.size)
				changeFilterSchoolView()
				val labels = mutableListOf<Label>()
				labelGridAdapter.data.forEach {
					labels.add(Label(labelName = it.labelName, isCheck = it.isCheck))
				}
				homeContainerFragment?.applySchoolFragment?.setFilterSchool(labels)
			}

			binding.tvSchoolComfirm -> {
				changeFilterSchoolView()
				val labels = mutableListOf<Label>()
				labelGridAdapter.data.forEach {
					labels.add(Label(labelName = it.labelName, isCheck = it.isCheck))
				}
				homeContainerFragment?.applySchoolFragment?.setFilterSchool(labels)

			}
		}
	}
	/**
	 * Maps a fragment index to its menu id; indices 1 (teach) and 2 (study) both map to tab_1,
	 * e.g. itemIds[2] = tab_1. resetOldItem reads it to restore the selection.
	 */
	private val itemIds = arrayOf(R.id.tab_0, R.id.tab_1, R.id.tab_1, R.id.tab_2, R.id.tab_3, R.id.tab_4)
	/**
	 * Must run before any tab callback, because switchFragment indexes into fragments and would
	 * fail on the empty array.
	 */
	private fun initFragment() {
		homeContainerFragment = HomeContainerFragment()
		// 获取首页显示的六个fragment
		fragments = arrayOf<Fragment>(
			homeContainerFragment!!,
			TeachFragment(),
			StudyFragment(),
			HomeEnterpriseFragment(),
			ForumFragment(),
			MineFragment(),
		)
		// Both branches open index 0. The role check only adds the basicSchool(true) step for a
		// coach whose tenantType is 2, and that step then moves to index 1.
		if ((userBean?.basicUserBrief?.mobileRole?.currentRole ?: "")  == "COACH") {
			//记住这里的首页填写的是首页index的值，不是itemid的值
			switchFragment(lastFragmentIndex, 0)
			// The item-selected listener is set only further down, so this programmatic selection
			// does not run switchFragment(itemId).
			binding.bottomNavigationView.selectedItemId = R.id.tab_0
			if (userBean?.basicUserBrief?.tenantType == 2){
				basicSchool(true)
			}
		} else {
			switchFragment(lastFragmentIndex, 0)
			binding.bottomNavigationView.selectedItemId = R.id.tab_0
		}

		switchTab(userBean?.basicUserBrief?.mobileRole?.currentRole?:"")
		// The account check only runs when an access token exists; its result updates the saved
		// user through saveUCloudState.
		if (MyTextUtil.isValidate(userBean?.accessToken)){
			uCloudCheck(userBean?.basicUserBrief?.mobileRole?.currentRole ?: "STUDENT")
		}
		// A null tint list lets the tab icons keep their own colours, e.g. the tenant logo loaded
		// into tab_2.
		binding.bottomNavigationView.itemIconTintList = null
		binding.bottomNavigationView.setOnItemSelectedListener {
			// With no token, tapping tab_4 opens the login screen, and returning false keeps the
			// previous tab selected.
			if ((userBean?.accessToken.isNullOrBlank()) && (it.itemId == R.id.tab_4)){
				Routes.startActivity(requireContext(), "/module_user/activity/PwdLoginActivity")
				ToastUtil.showToast(com.jalnevel.module.common.R.string.please_login)
				return@setOnItemSelectedListener false
			}
			switchFragment(it.itemId)
		}
		// Empty strings let setTabTextAndIcon fall back to the default title when no tenant name
		// is known.
		setTabTextAndIcon(userBean?.basicUserBrief?.tenantName ?: "",userBean?.basicUserBrief?.tenantLogo ?: "")
	}

	/**
	 * False only between resetOldItem's restore and the next tab switch, so re-selecting the old
	 * tab there skips the refresh event. Every other switch sets it back to true.
	 */
	private var isNeedRefresh = false

	/**
	 * Maps a menu id to a fragment index: tab_0 to 0, tab_1 to 1 for COACH or 2 for STUDENT, tab_2
	 * to 3, tab_3 to 4, tab_4 to 5. Re-tapping the tab already shown posts NOTICE_UPDATE_FLAG
	 * instead of switching. It returns true for every known id, which lets the bar mark the item
	 * selected.
	 */
	private fun switchFragment(itemId: Int): Boolean {
		// The user is read again on each tap, so a login that finishes elsewhere counts on the
		// next tap even before an event arrives.
		userBean = AccountUtil.getUser()
		Log.d("RoleSet======2>",userBean?.roleSet.toString())
		when (itemId) {
			R.id.tab_0 -> {

				if (lastFragmentIndex == 0 && isNeedRefresh) {
					IEventBus.post(IMessageEvent(CommonModuleConfig.NOTICE_UPDATE_FLAG, lastFragmentIndex))
				}
				isNeedRefresh = true
				switchFragment(lastFragmentIndex, 0)
			}

			// The index depends on the role: a coach goes to the teach fragment (1), a student to
			// the study fragment (2). Any other role does nothing but still returns true.
			R.id.tab_1 -> {
				if ((userBean?.basicUserBrief?.mobileRole?.currentRole ?: "") == "COACH"){
					if (MyTextUtil.isValidate(userBean?.accessToken)){
						if (lastFragmentIndex == 1 && isNeedRefresh) {
							IEventBus.post(IMessageEvent(CommonModuleConfig.NOTICE_UPDATE_FLAG, lastFragmentIndex))
						} else {
							// On a real switch, a role-specific update event is posted with "0" as
							// its message; a re-tap posts the general update event instead.
							IEventBus.post(IMessageEvent(CommonModuleConfig.NOTICE_TEACHER_UPDATE_FLAG, lastFragmentIndex, "0"))
						}
						isNeedRefresh = true
						switchFragment(lastFragmentIndex, 1)
					}else{
						Routes.startActivity(requireContext(), "/module_user/activity/PwdLoginActivity")
						ToastUtil.showToast(com.jalnevel.module.common.R.string.please_login)
						// The bar has already marked tab_1 because true is returned, so the old
						// selection is restored a moment later unless tab_1's fragment was already
						// showing.
						if (lastFragmentIndex != 1) {resetOldItem()}
					}
				}else if ((userBean?.basicUserBrief?.mobileRole?.currentRole ?: "") == "STUDENT"){
					if (MyTextUtil.isValidate(userBean?.accessToken)){
						if (lastFragmentIndex == 2 && isNeedRefresh) {
							IEventBus.post(IMessageEvent(CommonModuleConfig.NOTICE_UPDATE_FLAG, lastFragmentIndex))
						} else {
							IEventBus.post(IMessageEvent(CommonModuleConfig.NOTICE_STUDENT_UPDATE_FLAG, lastFragmentIndex, "0"))
						}
						isNeedRefresh = true
						switchFragment(lastFragmentIndex, 2)
					}else{
						Routes.startActivity(requireContext(), "/module_user/activity/PwdLoginActivity")
						ToastUtil.showToast(com.jalnevel.module.common.R.string.please_login)
						if (lastFragmentIndex != 2) {resetOldItem()}
					}
				}
			}

			R.id.tab_2 -> {
				if (lastFragmentIndex == 3 && isNeedRefresh) {
					IEventBus.post(IMessageEvent(CommonModuleConfig.NOTICE_UPDATE_FLAG, lastFragmentIndex))
				}
				isNeedRefresh = true
				switchFragment(lastFragmentIndex, 3)
			}

			R.id.tab_3 -> {
				if (lastFragmentIndex == 4 && isNeedRefresh) {
					IEventBus.post(IMessageEvent(CommonModuleConfig.NOTICE_UPDATE_FLAG, lastFragmentIndex))
				}
				isNeedRefresh = true
				switchFragment(lastFragmentIndex, 4)
			}

			// Unlike the other tabs, this one never posts a refresh event. Without a token, true
			// is still returned here, but the listener above has already blocked that case.
			R.id.tab_4 -> {
				if (MyTextUtil.isValidate(userBean?.accessToken)){
					switchFragment(lastFragmentIndex, 5)
				}else{
					Routes.startActivity(requireContext(), "/module_user/activity/PwdLoginActivity")
					ToastUtil.showToast(com.jalnevel.module.common.R.string.please_login)
				}
			}

			else -> return false
		}
		return true
	}
	/**
	 * Posted with a 500 ms delay on the main looper, after the bar finishes its own selection.
	 * isNeedRefresh is cleared first so the restoring selection does not post a refresh event.
	 */
	private fun resetOldItem() {
		Handler(Looper.getMainLooper()).postDelayed({
			isNeedRefresh = false
			binding.bottomNavigationView.selectedItemId = itemIds[lastFragmentIndex]
		}, 500L)
	}
	/**
	 * Sets tab visibility from the login state and the role. With a token and a role, tab_1 is
	 * shown; a coach with tenantType 2 then loses tab_2 and tab_3. Without a token or with a blank
	 * role, only tab_1 and tab_2 are hidden, and tab_0 and tab_3 are left as they were.
	 */
	private fun switchTab(role: String?){
		if (MyTextUtil.isValidate(userBean?.accessToken)){
			if (!role.isNullOrBlank()){
				binding.bottomNavigationView.menu.findItem(R.id.tab_1).isVisible = true
				binding.bottomNavigationView.menu.findItem(R.id.tab_2).isVisible = true
				if (role == "COACH") {
					if (userBean?.basicUserBrief?.tenantType == 2){
						binding.bottomNavigationView.menu.findItem(R.id.tab_0).isVisible = true
						binding.bottomNavigationView.menu.findItem(R.id.tab_2).isVisible = false
						binding.bottomNavigationView.menu.findItem(R.id.tab_3).isVisible = false
					}else{
						binding.bottomNavigationView.menu.findItem(R.id.tab_0).isVisible = true
						binding.bottomNavigationView.menu.findItem(R.id.tab_2).isVisible = true
						binding.bottomNavigationView.menu.findItem(R.id.tab_3).isVisible = true
					}
				} else {
					binding.bottomNavigationView.menu.findItem(R.id.tab_0).isVisible = true
					binding.bottomNavigationView.menu.findItem(R.id.tab_3).isVisible = true
				}
				//修改 index 1 item menu
				val menuItem = binding.bottomNavigationView.menu.findItem(R.id.tab_1)
				if (role == "COACH") {
					menuItem.setIcon(R.drawable.tab_teach_selector)
					menuItem.title = getString(R.string.teach)
				} else {
					menuItem.setIcon(R.drawable.tab_study_selector)
					menuItem.title = getString(R.string.study)
				}
				return
			}
		}
		binding.bottomNavigationView.menu.findItem(R.id.tab_1).isVisible = false
		binding.bottomNavigationView.menu.findItem(R.id.tab_2).isVisible = false
	}

	/**
	 * Receives bus events; only IMessageEvent payloads are handled, and a cast failure on t would
	 * throw.
	 */
	@Throws(JSONException::class)
	override fun <T> onMessageEvent(event: T) {
		super.onMessageEvent(event)
		(event as? IMessageEvent<*>)?.run {
			when (code) {
				// Login result: a coach of tenantType 2 lands on index 1, everyone else on index
				// 0. The tabs, the tenant tab and the account check are then refreshed for the new
				// user.
				1001 -> {
					userBean = t as LoginEntity?
					if ((userBean?.basicUserBrief?.mobileRole?.currentRole?:"") == "COACH"){
						if (userBean?.basicUserBrief?.tenantType == 2) {
							switchFragment(lastFragmentIndex, 1)
							binding.bottomNavigationView.selectedItemId = R.id.tab_1
						}else{
							switchFragment(lastFragmentIndex, 0)
							binding.bottomNavigationView.selectedItemId = R.id.tab_0
						}
					}else{
						switchFragment(lastFragmentIndex, 0)
						binding.bottomNavigationView.selectedItemId = R.id.tab_0
					}
					setTabTextAndIcon(userBean?.basicUserBrief?.tenantName ?: "",userBean?.basicUserBrief?.tenantLogo ?: "")
					switchTab(userBean?.basicUserBrief?.mobileRole?.currentRole?:"")
					if (MyTextUtil.isValidate(userBean?.accessToken)){
						uCloudCheck(userBean?.basicUserBrief?.mobileRole?.currentRole ?: "STUDENT")
					}
				}
				// Profile update: only the tab visibility is recomputed, and the current fragment
				// stays.
				HomeModuleConfig.UPDATE_USER_INFO_SUCCESS_FLAG -> {
					userBean = t as LoginEntity
					val role = userBean?.basicUserBrief?.mobileRole?.currentRole ?:""
					switchTab(role)
				}
				// School switch: visibility is always recomputed. Only when msg is "2" are the
				// simplified coach layout, the account check and the tenant title and logo applied
				// again.
				HomeModuleConfig.SCHOOL_SWITCH_FLAG -> {
					userBean = t as LoginEntity?
					val user = userBean
					val role = user?.basicUserBrief?.mobileRole?.currentRole ?: ""
					val syncFrom = msg
					switchTab(role)
					if (syncFrom == "2") {
						basicSchool(role == "COACH" && user?.basicUserBrief?.tenantType == 2)
						if (MyTextUtil.isValidate(user?.accessToken)){
							uCloudCheck(user?.basicUserBrief?.mobileRole?.currentRole ?: "STUDENT")
						}
						setTabTextAndIcon(userBean?.basicUserBrief?.tenantName ?: "",userBean?.basicUserBrief?.tenantLogo ?: "")
					}
				}
			}
		}
	}

	/**
	 * With basic true, tab_2 and tab_3 are hidden and the teach fragment (index 1) is opened. With
	 * false, they are only made visible again and the current fragment stays.
	 */
	private fun basicSchool(basic: Boolean) {
		binding.bottomNavigationView.menu.findItem(R.id.tab_2).isVisible = !basic
		binding.bottomNavigationView.menu.findItem(R.id.tab_3).isVisible = !basic
		if (basic) {
			switchFragment(lastFragmentIndex, 1)
			binding.bottomNavigationView.selectedItemId = R.id.tab_1
		}
	}
	/**
	 * The title updates at once, but the logo is loaded asynchronously by Glide and set as the
	 * icon only when ready. onLoadCleared does nothing, so the last loaded icon stays.
	 */
	private fun setTabTextAndIcon(name: String, logo: String) {
		val menuItem = binding.bottomNavigationView.menu.findItem(R.id.tab_2)
		menuItem.title = if (name.isNullOrBlank()) getString(R.string.school_home) else name
		Glide.with(this).load(logo).into(object : CustomTarget<Drawable>() {
			override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
				menuItem.icon = resource
			}

			override fun onLoadCleared(placeholder: Drawable?) {
			}
		})
	}

	/**
	 * No-op when the index does not change. Otherwise the previous fragment is hidden (skipped for
	 * -1), the target is added on first use and shown. Hiding rather than replacing keeps each
	 * fragment's state. commitAllowingStateLoss lets this run even after the state has been saved.
	 */
	private fun switchFragment(lastIndex: Int, index: Int) {
		if (lastIndex != index) {
			val transaction = childFragmentManager.beginTransaction()
			if (lastIndex >= 0) transaction.hide(fragments[lastIndex])
			if (!fragments[index].isAdded) {
				transaction.add(R.id.frameLayout, fragments[index])
			}
			transaction.show(fragments[index]).commitAllowingStateLoss()
			lastFragmentIndex = index
		}
	}

	override fun onResume() {
		super.onResume()
		// The message count is refreshed on every resume, but only for a logged-in user.
		if (MyTextUtil.isValidate(userBean?.accessToken)){
			getPostMsgNum()
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		// 不保存状态，也不调用 super
	}

	/**
	 * Stores "serverTime|elapsedRealtime" under CURRENT_TIME_FLAG, pairing the server time with
	 * the monotonic clock at the moment of receipt, so the time elapsed since the fetch can be
	 * measured without relying on the device's wall clock.
	 */
	private fun getSycCurrentTime(){
		viewModel.getSysTime().observe(this){
			if (it.code == "0"){
				MMKVUtils.encode("CURRENT_TIME_FLAG","${it.data}|${SystemClock.elapsedRealtime()}")
			}
		}
	}

	/**
	 * Sums the approval and comment counts, with a missing value counting as 0, e.g. 3 + 2 = 5.
	 * The sum is shared through CommonModuleConfig, drives the badge on position 4 and is
	 * forwarded on the bus.
	 */
	private fun getPostMsgNum(){
		viewModel.getPostMsgNum().observe(this){
			if (it.code == "0"){
				val post = it.data
				val totalCount = (post?.approveCount ?: 0) + (post?.commentCount ?: 0)
				CommonModuleConfig.totalMsgCount = totalCount
				binding.bottomNavigationView.displayItemNum(4,totalCount)
				IEventBus.post(IMessageEvent(CommonModuleConfig.MINE_MSG_NUM_FLAG, it.data))
			}
		}
	}

	/**
	 * 显示Menu item 消息数量
	 * @param mPosition
	 * @param mCount
	 */
	private fun BottomNavigationView.displayItemNum(mPosition: Int, mCount: Int) {
		try {
			// Out-of-range positions are ignored before any view lookups are made.
			if (mPosition > itemIconSize || mPosition < 0) { return }
			// Relies on the bar's first child being its menu view, with one item view per tab in
			// order; a different structure throws and is caught below.
			val menuMessageView = getChildAt(0) as BottomNavigationMenuView
			val tab = menuMessageView.getChildAt(mPosition) as BottomNavigationItemView
			// The badge is inflated once and appended as the tab's third child; later calls find
			// it at child index 2 and reuse it.
			val badge = if (tab.getChildAt(2) == null) {
				LayoutInflater.from(context).inflate(R.layout.bottom_bar_item_badge, menuMessageView, false).also { tab.addView(it) }
			} else {
				tab.getChildAt(2)
			}
			val tvMsgCount = badge.findViewById<ImageView>(R.id.tv_msg_count)
			// Only shows or hides the badge image; the count itself is not displayed.
			tvMsgCount.visibleOrGone(mCount > 0)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * Dismisses the loading dialog on every response. If the account is not registered, or
	 * register is null, a sync is needed. A failed call passes null to saveUCloudState.
	 */
	private fun uCloudCheck(currentRole: String){
		viewModel.uCloudCheck().observe(this){
			LoadDialog.dismiss(requireContext())
			if (it.code == "0"){
				val check = it.data as UCloudCheckBean2?
				val isNeedSync = !(check?.register ?: false)
				saveUCloudState(isNeedSync)
			}else{
				saveUCloudState(null)
			}
		}
	}
	/**
	 * isSyncUCloud = !(isNeedSync ?: true): a registered account gives true, while an unregistered
	 * one or a failed call (null) gives false. Example: null becomes true, which is negated to
	 * false.
	 */
	private fun saveUCloudState(isNeedSync: Boolean?){
		run {
			// A missing brief is created first so that the flag has an object to land on before
			// the user is saved.
			if (userBean?.basicUserBrief == null) userBean?.basicUserBrief = BasicUserBrief()
				userBean?.basicUserBrief?.isSyncUCloud = !(isNeedSync ?: true)
			AccountUtil.saveUser(userBean)
		}
	}


	/**
	 * Reports whether each panel is currently showing.
	 */
	fun getFilterLayoutVisible() = binding.filterLayout.visibility == View.VISIBLE
	fun getFilterSchoolLayoutVisible() = binding.filterSchoolLayout.visibility == View.VISIBLE



	/**
	 * Toggles the hire panel. When it opens, the given salary and checks are restored, with
	 * defaults for any missing salary. hide is true when the panel is gone, which means this call
	 * opens it. Opening fades the background from 0 to 1 and slides the panel from filterLayoutW
	 * to 0. Closing runs both in reverse and sets each view to gone when its animation ends.
	 */
	fun changeFilterHireView(salaryMin: Int? = null, salaryMax: Int? = null, experience: List<HireFilterBean>? = null, qualifications: List<HireFilterBean>? = null){
		windowType = 0
		oldSalaryMin = salaryMin ?: 1000
		oldSalaryMax = salaryMax ?: 100000

		// Copies only the checks, position by position; extra entries beyond the grid size are
		// ignored.
		if (!experience.isNullOrEmpty()){
			experience.forEachIndexed { index, item ->
				if (index < hireFilterGridAdapter.data.size){
					hireFilterGridAdapter.data[index].isCheck = item.isCheck
				}
			}
		}
		if (!qualifications.isNullOrEmpty()){
			qualifications.forEachIndexed { index, item ->
				if (index < hireFilterGridAdapter2.data.size){
					hireFilterGridAdapter2.data[index].isCheck = item.isCheck
				}
			}
		}
		val hide = binding.filterLayout.visibility == View.GONE

		// The background being gone means the panel is opening, so the seek bar and caption are
		// set from oldSalary before it shows.
		if (binding.bgView.visibility == View.GONE){
			binding.bgView.visible()
			binding.rangeSeekBar.selectedAbsoluteMinValue = oldSalaryMin/1000f
			binding.rangeSeekBar.selectedAbsoluteMaxValue = oldSalaryMax/1000f
			setSalaryDes(oldSalaryMin, oldSalaryMax)
			// The count comes from the passed list, so a call without lists redraws no cells here.
			hireFilterGridAdapter.notifyItemRangeChanged(0,experience?.size ?: 0)
			hireFilterGridAdapter2.notifyItemRangeChanged(0,qualifications?.size ?: 0)
		}

		val bgAlphaAnimator = ObjectAnimator.ofFloat(binding.bgView,"alpha",if (hide) 0f else 1f,if (hide) 1f else 0f)
		bgAlphaAnimator.duration = 400L
		bgAlphaAnimator.interpolator = DecelerateInterpolator()
		binding.filterLayout.visibleOrGone(hide)
		bgAlphaAnimator.addListener(object : AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator) {
				if (!hide) binding.bgView.visibleOrGone(false)
			}
		})
		bgAlphaAnimator.start()

		// When closing, the line above has set the panel to gone; it is made visible again so the
		// slide-out can be seen, and the end listener hides it.
		if (binding.filterLayout.visibility == View.GONE){
			binding.filterLayout.visible()
		}
		val transAnimator = ObjectAnimator.ofFloat(binding.filterLayout,"translationX",if (hide) filterLayoutW*1f else 0f ,if (!hide) filterLayoutW*1f else 0f)
		transAnimator.duration = 400L
		transAnimator.interpolator = DecelerateInterpolator()
		transAnimator.addListener(object : AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator) {
				if (!hide) binding.filterLayout.visibleOrGone(false)
			}
		})
		transAnimator.start()
	}


	/**
	 * Same open/close toggle as changeFilterHireView, for the label panel. It shares bgView and
	 * filterLayoutW with the hire panel.
	 */
	fun changeFilterSchoolView(labels: List<Label>? = null){
		windowType = 1
		if (!labels.isNullOrEmpty()){
			labels.forEachIndexed { index, item ->
				if (index < labelGridAdapter.data.size){
					labelGridAdapter.data[index].isCheck = item.isCheck
				}
			}
		}
		val hide = binding.filterSchoolLayout.visibility == View.GONE

		if (binding.bgView.visibility == View.GONE){
			binding.bgView.visible()
			// Cells are redrawn only for as many labels as were passed, so a call without labels
			// redraws none here.
			labelGridAdapter.notifyItemRangeChanged(0,labels?.size ?: 0)
		}

		val bgAlphaAnimator = ObjectAnimator.ofFloat(binding.bgView,"alpha",if (hide) 0f else 1f,if (hide) 1f else 0f)
		bgAlphaAnimator.duration = 400L
		bgAlphaAnimator.interpolator = DecelerateInterpolator()
		binding.filterSchoolLayout.visibleOrGone(hide)
		bgAlphaAnimator.addListener(object : AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator) {
				if (!hide) binding.bgView.visibleOrGone(false)
			}
		})
		bgAlphaAnimator.start()

		if (binding.filterSchoolLayout.visibility == View.GONE){
			binding.filterSchoolLayout.visible()
		}
		val transAnimator = ObjectAnimator.ofFloat(binding.filterSchoolLayout,"translationX",if (hide) filterLayoutW*1f else 0f ,if (!hide) filterLayoutW*1f else 0f)
		transAnimator.duration = 400L
		transAnimator.interpolator = DecelerateInterpolator()
		transAnimator.addListener(object : AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator) {
				if (!hide) binding.filterSchoolLayout.visibleOrGone(false)
			}
		})
		transAnimator.start()

	}

	/**
	 * Replaces the label grid's data with the given list itself; the select and reset code then
	 * changes isCheck directly on these objects.
	 */
	fun setLabels(labelsList: MutableList<Label>){
		labelGridAdapter.setNewInstance(labelsList)
	}
}
