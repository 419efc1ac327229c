/*
 * Shows a selectable licence and exam standard for the monitor screen, and lists the chosen
 * standard's items in a pull-to-refresh list. init uses the examinee and any stored licence to
 * pick a loader: getStudentLicenseList or getAllLicense fills mLicenseList, getStandardList fills
 * mStandardList and picks a standard, and getStandardDetail loads that standard's items into
 * mAdapterStandard. Two header rows open drop-down popups built the same way. Choosing an entry
 * updates mSelectLicense or mSelectStandard, stores it through the base class setters, and posts
 * an IEventBus message. Every loader shows the server message as a toast when the response code is
 * not "0".
 */
package com.jalnevel.module.fly.fragment

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.ExamStandardEntity
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.LicenseTypeAdapter
import com.jalnevel.module.fly.adapter.StandardTypeAdapter
import com.jalnevel.module.fly.adapter.SubjectStandardAdapter
import com.jalnevel.module.fly.databinding.FragmentStandardListBinding
import com.jalnevel.module.fly.databinding.StandardPopViewBinding
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import com.jalnevel.module.lib_base.utils.DensityUtil

class StandardListFragment2 : BaseRightFragment<FragmentStandardListBinding>(), OnRefreshListener {

    /**
     * Licences offered in the licence popup. It stays null until a loader returns, and onClick
     * ignores the licence row while it is null or empty.
     */
    private var mLicenseList: List<LicenseEntity>? = null
    /**
     * Standards for the selected licence and subject. While it is empty, a tap on the standard row
     * fetches the list instead of opening the popup.
     */
    private var mStandardList: MutableList<ExamStandardEntity> = mutableListOf()
    var mSelectStandard: ExamStandardEntity? = null
    /**
     * Licence chosen in this screen. Its id filters getStandardList, and while both this and
     * mSelectStandard are null a tap on the standard row opens the licence popup instead.
     */
    var mSelectLicense: LicenseEntity? = null
    private lateinit var mAdapterStandard: SubjectStandardAdapter
    private lateinit var mStandardTypeAdapter: StandardTypeAdapter
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private lateinit var mLicenseAdapter: LicenseTypeAdapter
    /**
     * Display size read in init. Only sh is used, to set each popup list's height.
     */
    private var sw: Int = 0
    private var sh: Int = 0
    
    /**
     * Scoped to this fragment, so every loader observes LiveData from the same instance.
     */
    private val viewModel: MonitorViewModel by lazy { ViewModelProvider(this)[MonitorViewModel::class.java] }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    /**
     * Chooses the startup path from the examinee. With studentType 2 it uses the stored licence,
     * or loads all licences for picking if none is stored. Any other examinee loads only that
     * examinee's licences. With no examinee it falls back to the stored licence or to an empty
     * list view.
     */
    override fun init(isRegister: Boolean) {
        super.init(isRegister)

        sw = DensityUtil.getDisplayWidth2(requireContext())
        sh = DensityUtil.getDisplayHeight2(requireContext())

        // Must run before the branches below, because they and the loaders use mAdapterStandard, a
        // lateinit property that throws if read before it is set.
        initRecycler()

        if (getExaminee() != null && getExaminee()!!.studentType == 2) {
            mSelectLicense = getLicense()
            if (mSelectLicense == null) {
                binding.tvLicenseType.text = getString(R.string.title_pls_select_license)
                // Only fills mLicenseList; standards are not fetched until the user picks a
                // licence.
                getAllLicense()
            } else {
                binding.tvLicenseType.text = mSelectLicense?.name ?: ""
            }
        } else if (getExaminee() != null) {
            // getStudentLicenseList picks the licence and then calls getStandardList itself.
            getStudentLicenseList()
        } else {
            if (getLicense() != null) {
                mSelectLicense = getLicense()
                binding.tvLicenseType.text = if (mSelectLicense != null) {
                    mSelectLicense?.name ?: ""
                } else {
                    getString(R.string.title_pls_select_license)
                }
                // Both requests start together: licences for the popup, and standards for the
                // stored licence.
                getAllLicense()
                getStandardList()
            } else {
                binding.tvLicenseType.text = getString(R.string.title_no_license)

                if (getStandard() != null) {
                    mSelectStandard = getStandard()
                    binding.standardTypeTv.text = getStandard()?.name
                } else {
                    binding.standardTypeTv.text = getString(R.string.title_pls_select_license_first)
                }

                // With neither examinee nor licence, no items are loaded, so the empty view is
                // shown.
                mAdapterStandard.setEmptyView(ViewUtils.emptyDataView(
                    com.jalnevel.module.common.R.string.no_data,
                    requireContext()
                ))
                getAllLicense()
            }
        }

        // A stored standard loads its items at once, after whichever branch ran; its id must be
        // non-null here.
        if (getStandard() != null) {
            mSelectStandard = getStandard()
            binding.standardTypeTv.text = getStandard()!!.name
            getStandardDetail(getStandard()!!.id!!)
        }
    }

    override fun initListener() {
        super.initListener()

        binding.refreshLayout.setOnRefreshListener(this)
        // Both rows send taps to onClick: constraintLayout0 is the licence row and
        // constraintLayout the standard row.
        binding.constraintLayout.setOnClickListener(this)
        binding.constraintLayout0.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.constraintLayout0) {
            if (mLicenseList.isNullOrEmpty()) {
                return
            }

            // This local binding shadows the fragment's, so header views are reached through
            // this.binding.
            val binding = StandardPopViewBinding.inflate(layoutInflater)
            val popupWindow = MyPopupWindowManager(v, binding.root, null).showDropDown(v)
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.itemAnimator = null
            val lp = binding.recyclerView.layoutParams as LinearLayout.LayoutParams
            // The popup list is half the display height, e.g. sh = 1920 gives 960 px.
            lp.height = (sh * 1.0F / 2).toInt()

            // Below API 24 the list fills the popup width and view2 is hidden. From API 24 it
            // matches the standard row's width, and tapping view2 closes the popup.
            if (Build.VERSION.SDK_INT < 24) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.view2.gone()
            } else {
                lp.width = this.binding.constraintLayout.width
                binding.view2.setOnClickListener { popupWindow.dismiss() }
            }

            binding.recyclerView.layoutParams = lp

            mLicenseAdapter = LicenseTypeAdapter(requireContext()) { bean, position, view, viewType ->
                popupWindow.dismiss()
                // Picking the current licence only shows a toast. A new licence updates the label,
                // notifies listeners, reloads standards and stores the licence.
                if (bean.id == mSelectLicense?.id) {
                    ToastUtil.showToast(getString(R.string.title_bring_flying_license))
                } else {
                    mSelectLicense = bean
                    this.binding.tvLicenseType.text = bean.name
                    IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_LICENSE, bean))
                    getStandardList()
                    (getExaminee())
                    setLicense(bean)
                }
            }
            binding.recyclerView.adapter = mLicenseAdapter
            // toMutableList gives the adapter a copy, so changes in the popup do not touch
            // mLicenseList.
            mLicenseAdapter.setNewInstance(mLicenseList!!.toMutableList())
        } else if (v == binding.constraintLayout) {
            // With no licence and no standard, the tap is passed to the licence row, which does
            // nothing while mLicenseList is empty.
            if (mSelectLicense == null && mSelectStandard == null) {
                ToastUtil.showToast(getString(R.string.title_pls_select_license_first))
                binding.constraintLayout0.performClick()
                return
            }

            // When no standards are loaded, the tap only fetches them; a second tap is needed to
            // open the popup.
            if (mStandardList.isEmpty()) {
                getStandardList()
                return
            }

            val binding = StandardPopViewBinding.inflate(layoutInflater)
            val popupWindow = MyPopupWindowManager(v, binding.root, null).showDropDown(v)
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.itemAnimator = null
            val lp = binding.recyclerView.layoutParams as LinearLayout.LayoutParams
            lp.height = (sh * 1.0F / 2).toInt()

            if (Build.VERSION.SDK_INT < 24) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.view2.gone()
            } else {
                lp.width = this.binding.constraintLayout.width
                binding.view2.setOnClickListener { popupWindow.dismiss() }
            }

            binding.recyclerView.layoutParams = lp

            mStandardTypeAdapter = StandardTypeAdapter(requireContext()) { bean, position, view, viewType ->
                popupWindow.dismiss()
                // The local choice, the label and a refresh are all set before checking whether
                // this standard equals the stored one.
                mSelectStandard = bean

                this.binding.standardTypeTv.text = bean.name

                this.binding.refreshLayout.autoRefresh()

                // Choosing the stored standard again only shows a toast. Otherwise the standard is
                // stored and SWITCH_MONITOR_STANDARD is posted.
                if (bean.id == getStandard()?.id) {
                    ToastUtil.showToast(getString(R.string.title_bring_flying_standard))
                } else {
                    setStandard(bean)

                    this.binding.standardTypeTv.text = bean.name
                    this.binding.refreshLayout.autoRefresh()

                    IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_STANDARD, bean))
                }
            }
            binding.recyclerView.adapter = mStandardTypeAdapter
            mStandardTypeAdapter.setNewInstance(mStandardList)
        }
    }

    private fun initRecycler() {
        // Load-more is turned off, so only pull-to-refresh triggers onRefresh.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = null
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setEnableLoadMore(false)
        mAdapterStandard = SubjectStandardAdapter(requireContext())
        binding.recyclerView.adapter = mAdapterStandard
    }

    // 获取大纲列表
    fun getStandardList() {
        // Fetches standards for the selected licence id, which may be null, and the current
        // subject, which must be non-null. Each call adds a new observer tied to this fragment.
        viewModel.getStandardList(mSelectLicense?.id, getSubject()!!.id).observe(this) {
            binding.refreshLayout.finishRefresh()
            if (it.code == "0") {
                // A non-empty result keeps the stored standard if the list contains it. Otherwise
                // it stores the first item flagged isLastSelect, or else the first item, and posts
                // the switch. E.g. stored B with list [A, B] keeps B; list [A, C] with C flagged
                // switches to C.
                if (it.data!!.isNotEmpty()) {
                    mStandardList = it.data!!.toMutableList()
                    if (getStandard() == null) {
                        setStandard(mStandardList.firstOrNull { item ->
                            (item.isLastSelect || item.id == getStandard()?.id)
                        } ?: mStandardList[0])
                        mSelectStandard = getStandard()
                        IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_STANDARD, mSelectStandard))
                        binding.standardTypeTv.text = getStandard()?.name
                    } else {
                        if (!mStandardList.map { item -> item.id }.contains(getStandard()!!.id)) {
                            setStandard(mStandardList.firstOrNull { item ->
                                (item.isLastSelect || item.id == getStandard()?.id)
                            } ?: mStandardList[0])
                            mSelectStandard = getStandard()
                            IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_STANDARD, mSelectStandard))
                            binding.standardTypeTv.text = getStandard()?.name
                        } else {
                            binding.standardTypeTv.text = getStandard()!!.name
                        }
                    }
                    // Whichever standard is kept, its items are loaded next.
                    getStandardDetail(getStandard()!!.id!!)
                } else {
                    // An empty result clears the selection and the item list, and posts the switch
                    // with a null standard.
                    mStandardList = mutableListOf()
                    mSelectStandard = null
                    binding.standardTypeTv.text = getString(R.string.title_no_standard_pls_call_administrator_to_set)
                    mAdapterStandard.setEmptyView(
                        ViewUtils.emptyDataView(
                            com.jalnevel.module.common.R.string.no_data,
                            requireContext()
                        )
                    )
                    mAdapterStandard.setNewInstance(mutableListOf())
                    IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_STANDARD, null))
                }
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        }
    }

    private fun getStandardDetail(id: String) {
        viewModel.getStandardDetail(id).observe(this) {
            // Ends the pull-to-refresh animation whether or not the request succeeded.
            binding.refreshLayout.finishRefresh()

            if (it.code == "0") {
                // A successful response must carry a non-null standardItemDtoList, and its items
                // replace the whole list.
                if (it.data!!.standardItemDtoList!!.isNotEmpty()) {
                    mAdapterStandard.setNewInstance(it.data!!.standardItemDtoList!!.toMutableList())
                } else {
                    mAdapterStandard.setNewInstance(arrayListOf())
                }
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        }
    }

    // 获取所有执照
    private fun getAllLicense() {
        viewModel.getAllLicense().observe(this) {
            if (it.code == "0") {
                // Only licences whose branchLicenseStatus is 1 are offered.
                mLicenseList = it.data!!.filter { item -> item.branchLicenseStatus == 1 }
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        }
    }

    private fun getStudentLicenseList() {
        viewModel.getStudentLicenseList(getExaminee()?.id ?: "").observe(this) {
            if (it.code == "0") {
                mLicenseList = it.data!!
                // The drop-down arrow shows only when there is more than one licence to choose
                // from.
                binding.ivLicenseDropDown.visibleOrGone(mLicenseList?.size!! > 1)
                if (!mLicenseList.isNullOrEmpty()) {
                    // Keeps the stored licence if the examinee holds it. Otherwise it uses the
                    // student's selectLicense if that is listed, or else the first licence. E.g.
                    // stored L2, list [L1, L3] and selectLicense L3 gives L3.
                    if (!(getLicense() != null && mLicenseList!!.map { item -> item.id }
                            .contains(getLicense()?.id))) {
                        mSelectLicense = mLicenseList?.firstOrNull { item ->
                            item.id == getStudent()?.selectLicense?.id
                        } ?: mLicenseList!![0]
                    } else {
                        mSelectLicense = getLicense()
                    }
                }
                binding.tvLicenseType.text = if (mSelectLicense != null) {
                    mSelectLicense?.name ?: ""
                } else {
                    getString(R.string.title_no_license)
                }
                // Standards are requested even when no licence was found, and then the licence id
                // is null.
                getStandardList()
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        }
    }

    /**
     * Pull-to-refresh reloads only the items of mSelectStandard, not the licence or standard
     * lists.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    private fun onRefreshData() {
        getStandardDetail(mSelectStandard?.id ?: "")
    }
}
