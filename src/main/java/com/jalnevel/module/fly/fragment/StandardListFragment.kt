/*
 * Lets the user pick a license and then an exam standard for the current subject, and shows the
 * items of the chosen standard in a pull-to-refresh list. During init the labels are filled from
 * the stored student, license and standard. Then getAllLicense loads the licenses, which on
 * success calls getStandardList, which in turn calls getStandardDetail. The two header rows open
 * drop-down popups that list the loaded licenses or standards, and a pick posts a switch event on
 * IEventBus. mSelectLicense and mSelectStandard hold the current choice and decide what each
 * reload requests.
 */
package com.jalnevel.module.fly.fragment

import android.os.Build
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.ExamStandardEntity
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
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

class StandardListFragment : BaseRightFragment<FragmentStandardListBinding>(),
    OnRefreshListener {
    private lateinit var mAdapterStandard: SubjectStandardAdapter
    private lateinit var mStandardTypeAdapter: StandardTypeAdapter
    /**
     * Display width and height read in init; sh sets the popup list height.
     */
    private var sw = 0
    private var sh = 0
    private lateinit var mLicenseAdapter: LicenseTypeAdapter
    /**
     * Standard whose items the table shows; getStandardDetail drops responses for any other id,
     * and a refresh reloads this one.
     */
    internal var mSelectStandard: ExamStandardEntity? = null
    /**
     * Standards from the last successful getStandardList; while it is empty, a tap on the standard
     * row fetches instead of opening a popup.
     */
    private var mStandardList: MutableList<ExamStandardEntity> = ArrayList()
    internal var mSelectLicense: LicenseEntity? = null
    /**
     * Stays null until getAllLicense succeeds, and the license row ignores taps while it is null
     * or empty.
     */
    private var mLicenseList: List<LicenseEntity>? = null

    private var mLoadingManager: LoadingAndRetryManager? = null


    /**
     * Created on first use and scoped to this fragment, so every request below goes through one
     * instance.
     */
    private val viewModel: MonitorViewModel by lazy {
        ViewModelProvider(this)[MonitorViewModel::class.java]
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)

        sw = DensityUtil.getDisplayWidth2(requireContext())
        sh = DensityUtil.getDisplayHeight2(requireContext())
        // The adapter must exist before the branches below, because the last branch sets an empty
        // view on mAdapterStandard.
        initRecycler()

        // A temporary student takes the stored license as the selection and only sets prompts;
        // when no license is stored, the standard row asks for one first.
        if (getStudent() != null && getStudent()!!.temporaryStudent()) {
            mSelectLicense = getLicense()
            binding.standardTypeTv.text =
                if (mSelectLicense == null) getString(R.string.title_pls_select_license_first) else getString(
                    R.string.title_pls_select_standard
                )
            binding.tvLicenseType.text = if (mSelectLicense != null) mSelectLicense?.name ?: ""
                else getString(R.string.title_pls_select_license)
        } else if (getStudent() != null) {
            freeFly()
        } else if (getLicense() != null) {
            mSelectLicense = getLicense()
            binding.tvLicenseType.text = if (mSelectLicense != null) mSelectLicense?.name ?: ""
                else getString(R.string.title_pls_select_license)
        } else {
            binding.tvLicenseType.text = getString(R.string.title_pls_select_license)
            binding.standardTypeTv.text = getString(R.string.title_pls_select_license_first)
            // With neither a student nor a stored license, the table starts with the no-data view.
            mAdapterStandard.setEmptyView(
                ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data, requireContext())
            )
        }
        // Called in every branch; on success it calls getStandardList, so the standard list is
        // loaded after the license list.
        getAllLicense()


        // A stored standard is shown and its items requested at once, without waiting for the
        // license list; getStandardList may replace it later if the new list lacks it.
        if (getStandard() != null) {
            mSelectStandard = getStandard()
            binding.standardTypeTv.text = getStandard()!!.name
            getStandardDetail(getStandard()!!.id!!)
        }

    }

    override fun initListener() {
        super.initListener()

        binding.refreshLayout.setOnRefreshListener(this)
        binding.constraintLayout.setOnClickListener(this)
        binding.constraintLayout0.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // 选择执照
        if (v == binding.constraintLayout0){
            // Nothing opens until getAllLicense has loaded at least one license.
            if (mLicenseList.isNullOrEmpty()){
                return
            }

            val viewBinding = StandardPopViewBinding.inflate(layoutInflater)
            val menuWindow = MyPopupWindowManager(v, viewBinding.root, null).showDropDown(v)
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            viewBinding.recyclerView.itemAnimator = null
            // Height is half the display height, e.g. sh = 1920 gives a 960 px list.
            val layoutParams = viewBinding.recyclerView.layoutParams as LinearLayout.LayoutParams
            // 修改弹窗的高度
            layoutParams.height = (sh * 1.0f / 2).toInt()
            // Below API 24 the list spans the full width and view2 is hidden. Otherwise it takes
            // the width of the standard row (constraintLayout), and tapping view2 closes the
            // popup.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                viewBinding.view2.gone()
            } else {
                layoutParams.width = binding.constraintLayout.width
                viewBinding.view2.setOnClickListener { menuWindow.dismiss() }
            }

            viewBinding.recyclerView.layoutParams = layoutParams


            // A new adapter is built on each opening, bound to this popup's menuWindow, so the
            // callback dismisses the popup it came from.
            mLicenseAdapter = LicenseTypeAdapter(requireContext()) { bean, integer, view, integer1 ->
                menuWindow.dismiss()
                // Picking the license that is already selected only shows a toast, with no event,
                // reload or save.
                if (bean.id == mSelectLicense?.id) {
                    ToastUtil.showToast(getString(R.string.title_bring_flying_license))
                } else {
                    mSelectLicense = bean
                    binding.tvLicenseType.text = bean.name
                    // 通知更换执照（事件 53）
                    IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_LICENSE, bean))
                    // Reloads the standards for the new license; that response decides whether the
                    // stored standard still applies.
                    getStandardList()

                    // 学生设置执照
                    if (getStudent() != null) {
                        getStudent()!!.selectLicense = bean
                    }
                    // Saved through setLicense, which is what getLicense reads on the next init.
                    setLicense(bean)
                }


            }
            viewBinding.recyclerView.adapter = mLicenseAdapter

            mLicenseAdapter.setNewInstance(mLicenseList!!.toMutableList())
        } else if (v == binding.constraintLayout){ // 选择标准
            // The standard row only blocks when neither a license nor a standard is selected, and
            // in that case it opens the license popup instead.
            if (mSelectLicense == null && mSelectStandard == null){
                ToastUtil.showToast(getString(R.string.title_pls_select_license_first))
                binding.constraintLayout0.performClick()
                return
            }
            if (mStandardList.isNotEmpty()){
                val viewBinding = StandardPopViewBinding.inflate(layoutInflater)
                val menuWindow = MyPopupWindowManager(v, viewBinding.root, null).showDropDown(v)
                viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                viewBinding.recyclerView.itemAnimator = null

                val layoutParams = viewBinding.recyclerView.layoutParams as LinearLayout.LayoutParams
                // 修改弹窗的高度
                layoutParams.height = (sh * 1.0f / 2).toInt()
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                    viewBinding.view2.gone()
                } else {
                    layoutParams.width = binding.constraintLayout.width

                    viewBinding.view2.setOnClickListener { menuWindow.dismiss() }
                }

                viewBinding.recyclerView.layoutParams = layoutParams


                mStandardTypeAdapter = StandardTypeAdapter(requireContext()) { bean, integer, view, integer1 ->
                    menuWindow.dismiss()
                    mSelectStandard = bean
                    binding.standardTypeTv.text = bean.name
                    // autoRefresh fires onRefresh, which loads the items of mSelectStandard, so
                    // the table follows the pick even when it equals the stored standard.
                    binding.refreshLayout.autoRefresh()

                    // Only a standard that differs from the stored one is saved and announced;
                    // re-picking the stored one shows a toast after the refresh above.
                    if (bean.id == getStandard()?.id) {
                        ToastUtil.showToast(getString(R.string.title_bring_flying_standard))
                    } else {
                        setStandard(bean)
                        binding.standardTypeTv.text = bean.name
                        binding.refreshLayout.autoRefresh()
                        // 通知更换标准（事件 52）
                        IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_STANDARD, bean))
                    }
                }
                viewBinding.recyclerView.adapter = mStandardTypeAdapter
                mStandardTypeAdapter.setNewInstance(mStandardList)
            }else{
                // This only starts a fetch, and the popup opens on a later tap once standards have
                // arrived.
                getStandardList()
            }


        }
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = null
        binding.refreshLayout.setOnRefreshListener(this)
        // Load-more is off, so the only gesture is pull-to-refresh, which leads to onRefresh.
        binding.refreshLayout.setEnableLoadMore(false)

        mAdapterStandard = SubjectStandardAdapter(requireContext())
        binding.recyclerView.adapter = mAdapterStandard
    }


    /**
     * Requests standards for the selected license and the current subject, passing 1 when
     * freeFly() is true and 0 otherwise; getSubject() must not be null here. On success it settles
     * the selected standard, posts a switch event when that changes and loads its items.
     */
    internal fun getStandardList() {
        viewModel.getStandardList(mSelectLicense?.id, getSubject()!!.id, if (freeFly()) 1 else 0).observe(this) { result->
            binding.refreshLayout.finishRefresh()
            // finishRefresh runs first, so the header stops whether the call succeeded or failed.
            if (result.code == "0") {
                if (result.data!!.isNotEmpty()) {
                    mStandardList = result.data!!.toMutableList()
                    // With no stored standard, the first item flagged isLastSelect is chosen, or
                    // else the first item.
                    if (getStandard() == null) {
                        // 选上次选择的标准，没有则选第一个
                        setStandard(mStandardList.firstOrNull{
                            it.isLastSelect || it.id == getStandard()?.id
                        } ?: mStandardList[0])
                        mSelectStandard = getStandard()
                        // 通知更换标准（事件 52）
                        IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_STANDARD, mSelectStandard))
                        binding.standardTypeTv.text = getStandard()?.name
                    } else {
                        val list = result.data!!.map { it.id }
                        // Example: a stored standard S with new ids [A, B] is missing, so the
                        // flagged item or A becomes the standard and an event is posted. With ids
                        // [A, S], S is kept and no event is posted.
                        if (!list.contains(getStandard()!!.id)) {
                            // 如果上次选择的标准不在当前执照下，则更新
                            setStandard(mStandardList.firstOrNull{
                                it.isLastSelect || it.id == getStandard()?.id
                            } ?: mStandardList[0])
                            mSelectStandard = getStandard()
                            // 通知更换标准（事件 52）
                            IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_STANDARD, mSelectStandard))
                            binding.standardTypeTv.text = getStandard()?.name
                        } else {
                            mSelectStandard = getStandard()
                            binding.standardTypeTv.text = getStandard()!!.name
                        }
                    }
                    getStandardDetail(getStandard()!!.id!!)
                } else {
                    // An empty list clears the selection and the table, shows a prompt to contact
                    // an administrator and posts the switch event with null.
                    mStandardList = ArrayList()
                    mSelectStandard = null
                    binding.standardTypeTv.text =
                        getString(R.string.title_no_standard_pls_call_administrator_to_set)
                    mAdapterStandard.setEmptyView(
                        ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data, requireContext())
                    )
                    mAdapterStandard.setNewInstance(ArrayList())
                    IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_STANDARD, null))
                }
            } else {
                ToastUtil.showToast(requireContext(), result.msg?:"")
            }
        }
    }


    /**
     * @param id 标准id
     */
    private fun getStandardDetail(id: String) {
        // finishRefresh runs before the stale check below, so the header stops even for a response
        // that is dropped.
        viewModel.getStandardDetail(id).observe(this) { result ->
            binding.refreshLayout.finishRefresh()
            // A response for a standard that is no longer selected is ignored.
            if (id != (mSelectStandard?.id ?: "")) return@observe
            // Example: a request for A still pending when B is picked returns to find
            // mSelectStandard id B, so it does not overwrite B's items.
            if (result.code == "0") {
                val standardItemDtoList = result.data!!.standardItemDtoList
                // Both branches replace the whole table, so an empty item list clears it.
                if (standardItemDtoList!!.isNotEmpty()) {
                    mAdapterStandard.setNewInstance(standardItemDtoList.toMutableList())
                } else {
                    mAdapterStandard.setNewInstance(java.util.ArrayList())
                }
            } else {
                ToastUtil.showToast(requireContext(), result.msg?:"")
            }
        }
    }

    /**
     * 根据科目获取所有执照
     */
    private fun getAllLicense() {
        // Passes the subject id, which may be null here, and the same 1/0 flag from freeFly() as
        // getStandardList.
        viewModel.getAllLicense(getSubject()?.id , if (freeFly()) 1 else 0).observe(this) { result ->
            if (result.code == "0") {
                mLicenseList = result.data!!.toMutableList()
                if (mLicenseList!!.isEmpty()) {
                    // 没有执照
                    binding.tvLicenseType.text = getString(R.string.title_no_license)
                } else {
                    // Example: stored license L with fetched ids [M, N] falls back to M. Only
                    // mSelectLicense and the label change; setLicense is not called, so the stored
                    // license stays L.
                    if (getLicense() == null || !mLicenseList!!.map { it.id }.contains(getLicense()!!.id)) {
                        // 之前没有选过执照，或者之前选的执照已不存在列表，则选第一个
                        mSelectLicense = mLicenseList!![0]
                        binding.tvLicenseType.text = mLicenseList!![0].name
                    } else {
                        mSelectLicense =
                            getLicense()
                        binding.tvLicenseType.text = mSelectLicense?.name ?: getString(R.string.title_pls_select_license)
                    }
                }
                // Also runs when no license came back, and then the request carries a null license
                // id.
                getStandardList()
            } else {
                ToastUtil.showToast(requireContext(), result.msg?:"")
            }
        }
    }

    private fun getStudentLicenseList() {}

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }


    private fun onRefreshData() {
        // Reloads only the items of the selected standard; the license and standard lists are not
        // fetched again.
        getStandardDetail(mSelectStandard?.id ?:"")
    }

}
