/*
 * Shows the temporary students as a refreshable, searchable list, and lets the user add one or
 * pick one as the current student. Loading goes through MonitorViewModel, and each result is
 * observed with this fragment as the lifecycle owner; the code "0" counts as success. Loaded rows
 * are copied into mStudentList, which search filters and the cancel button restores. Picking a
 * student first checks their recent flights. With none, the student is switched and the subject
 * menu opens; otherwise the user picks a flight record, whose monitor info is posted before the
 * activity finishes.
 */
package com.jalnevel.module.fly.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.TemporaryStudentEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.WhiteItemDecoration
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.TemporaryStudentAdapter
import com.jalnevel.module.fly.bean.TrainRecordEntity
import com.jalnevel.module.fly.databinding.FragmentTemporaryStudentListForBaseModeBinding
import com.jalnevel.module.fly.view.InputTemporaryStudentDialog
import com.jalnevel.module.fly.view.SelectRecentFlyDialog
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import com.jalnevel.module.lib_base.utils.FragmentController
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog

/**
 * Both search and refresh depend on initRecycler having run, because the adapter is lateinit and
 * is first created there.
 */
class TemporaryStudentListFragment :
    BaseRightFragment<FragmentTemporaryStudentListForBaseModeBinding>(), OnRefreshListener {
    private var mLoadingManager: LoadingAndRetryManager? = null
    private var mClassId: String? = null
    private var mClassName: String? = null
    private lateinit var mAdapterClassStudent: TemporaryStudentAdapter
    /**
     * This is the full, unfiltered list. Search results are built as separate lists, so filtering
     * never shrinks this one.
     */
    private val mStudentList = mutableListOf<ClassStudentEntity>()

    private var mLicenseSelectIndex = -1

    companion object {
        const val CLASS_ID = "classId"

        @JvmStatic
        fun newInstance(classId: String): TemporaryStudentListFragment {
            val fragment = TemporaryStudentListFragment()
            val args = Bundle()
            args.putString(CLASS_ID, classId)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * The ViewModel is scoped to this fragment, so it lives as long as this fragment does.
     */
    private val viewModel: MonitorViewModel by lazy {
        ViewModelProvider(this).get(MonitorViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mClassId = it.getString(CLASS_ID)
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        // init() must run before the first load, because the load's observer writes into
        // mAdapterClassStudent.
        init()
        getTemporaryStudentList()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        initRecycler()
    }

    private fun initRecycler() {
        //设置layoutManager
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(WhiteItemDecoration(requireContext()))
        binding.recyclerView.itemAnimator = null
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setEnableLoadMore(false)
        mAdapterClassStudent =
            TemporaryStudentAdapter(requireContext(), getStudent()?.id ?: "")
        binding.recyclerView.adapter = mAdapterClassStudent
        mAdapterClassStudent.setOnItemClickListener { _, _, position ->
            val entity = mAdapterClassStudent.data[position]
            // Tapping the student who is already selected only shows a toast, and no status
            // request is sent.
            if (entity.id == getStudent()?.id) {
                ToastUtil.showToast(getString(R.string.title_bring_flying_student))
                return@setOnItemClickListener
            }
            getStudentFlyStatus(entity)
        }
    }


    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.ivAdd.setOnClickListener(this)
        binding.cancelTv.setOnClickListener(this)
        // The list is filtered whenever the text changes. A name matches if it contains the typed
        // text, using String.contains with its default case-sensitive match. When
        // MyTextUtil.isValidate rejects the text, the whole list is shown instead.
        binding.searchEt.afterTextChange {
            val validate = MyTextUtil.isValidate(it)
            if (validate) {
                val list =
                    mStudentList.filter { o -> o.realName.contains(it) }.toMutableList()
                mAdapterClassStudent.setNewInstance(list)
            } else {
                mAdapterClassStudent.setNewInstance(mStudentList)
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Cancel hides the search bar and brings back the add button. Clearing the text may also
        // fire the text listener; setting mStudentList directly afterwards makes sure the full
        // list is shown either way.
        if (v == binding.cancelTv) {
            binding.ivAdd.visible()
            binding.searchLinear.gone()
            binding.cancelTv.gone()
            binding.searchEt.setText("")
            mAdapterClassStudent.setNewInstance(mStudentList)
        } else if (v == binding.ivAdd) {
            // The dialog result is handed straight to addTemporaryStudent.
            InputTemporaryStudentDialog.show(context as FragmentActivity, false) {
                addTemporaryStudent(it)
            }
        }
    }

    /**
     * The loading dialog is shown before the request and closed in the observer, on success or
     * failure alike. On success, the new entity is converted to a ClassStudentEntity, announced,
     * set as the current student, and the subject menu is opened. Unlike setLicense, this path
     * does not check getSubject().
     */
    private fun addTemporaryStudent(it: String) {
        LoadDialog.show(context)
        viewModel.addTemporaryStudent(it).observe(this) { result ->
            LoadDialog.dismiss(context)
            if (result.code == "0") {
                ToastUtil.showToast(context, result.msg)
                val entity = result.data as TemporaryStudentEntity
                val classStudentEntity = ClassStudentEntity()
                classStudentEntity.realName = entity.name
                classStudentEntity.id = entity.id
                classStudentEntity.studentType = entity.studentType
                IEventBus.post(EventMsg(EventMsg.SWITCH_EXTERNAL_STUDENT, classStudentEntity))
                setStudent(classStudentEntity)
                val bundle = Bundle()
                bundle.putParcelable("studentData", classStudentEntity)
                FragmentController.navigate(
                    R.id.frameContent,
                    SubjectMenuFragment2::class.java,
                    bundle
                )
            } else {
                ToastUtil.showToast(context, result.msg ?: "")
            }
        }
    }

    internal fun getTemporaryStudentList() {
        viewModel.getTemporaryStudentList().observe(this) { result ->
            binding.refreshLayout.finishRefresh()
            if (result.code == "0") {
                // The unchecked cast assumes this call always returns a list of
                // TemporaryStudentEntity.
                val list = result.data as List<TemporaryStudentEntity>
                // mStudentList is cleared on every successful load and refilled when data arrives;
                // an empty result also sets the empty view.
                mStudentList.clear()
                if (list.isNotEmpty()) {
                    for (entity in list) {
                        val classStudentEntity = ClassStudentEntity()
                        classStudentEntity.realName = entity.name
                        classStudentEntity.id = entity.id
                        classStudentEntity.studentType = entity.studentType
                        mStudentList.add(classStudentEntity)
                    }
                    mAdapterClassStudent.setNewInstance(mStudentList)
                    mAdapterClassStudent.notifyDataSetChanged()
                } else {
                    mAdapterClassStudent.setNewInstance(mStudentList)
                    mAdapterClassStudent.notifyDataSetChanged()
                    mAdapterClassStudent.setEmptyView(
                        ViewUtils.emptyDataView(
                            com.jalnevel.module.common.R.string.no_data,
                            requireContext()
                        )
                    )
                }
            } else {
                // On failure, mStudentList and the adapter data keep their previous contents. The
                // error view's retry simply calls this method again.
                mAdapterClassStudent.setEmptyView(
                    ViewUtils.serverErrorView(
                        requireContext()
                    ) { getTemporaryStudentList() })
            }
        }
    }

    private fun getStudentFlyStatus(entity: ClassStudentEntity) {
        LoadDialog.show(requireContext())
        // A null id is sent as an empty string.
        viewModel.getStudentFlyStatus(entity.id ?: "").observe(this) { result ->
            LoadDialog.dismiss(requireContext())
            if (result.code == "0") {
                val list = result.data as List<TrainRecordEntity>
                // An empty record list means the student has no recent flights to choose from. In
                // that case the student is switched directly; otherwise the user picks a record
                // first.
                if (list.isEmpty()) {
                    setLicense(entity)
                } else {
                    showRecentFlySelectDialog(list)
                }
            } else {
                ToastUtil.showToast(requireContext(), result.msg ?: "")
            }
        }
    }

    /**
     * Posts the switch event and stores the student as current. If a subject is already set, the
     * activity is finished. Otherwise SubjectMenuFragment2 opens with the student under
     * "studentData".
     */
    private fun setLicense(
        entity: ClassStudentEntity,
    ) {
        //发起切换学员请求
        IEventBus.post(EventMsg(EventMsg.SWITCH_EXTERNAL_STUDENT, entity))
        setStudent(entity)
        if (getSubject() != null) {
            (requireContext() as Activity).finish()
        } else {
            val bundle = Bundle()

            bundle.putParcelable("studentData", entity)
            FragmentController.navigate(
                R.id.frameContent,
                SubjectMenuFragment2::class.java,
                bundle
            )
        }
    }


    private fun showRecentFlySelectDialog(list: List<TrainRecordEntity>) {
        // The cast needs the runtime list to really be an ArrayList; any other List type would
        // throw ClassCastException.
        SelectRecentFlyDialog.show(requireContext() as FragmentActivity,
            list as ArrayList<TrainRecordEntity>,
            0,
            object : SelectRecentFlyDialog.Companion.Callback {
                override fun onSelect(index: Int) {
                    // The index the dialog returns picks which record's id is used for the monitor
                    // request.
                    getMonitorInfo(list[index].id)
                }

            })
    }

    private fun getMonitorInfo(recordId: String) {
        viewModel.getMonitorInfo(recordId).observe(this) {
            if (it.code == "0") {
                val data = it.data
                // The event is posted only when data is non-null. The activity still finishes on a
                // "0" code even when data is null.
                data?.let { info -> IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_RECENT_BRING_FLY_STUDENT, info)) }
                (requireContext() as Activity).finish()
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        }
    }


    /**
     * Pull-to-refresh reloads the whole list through the same path as the first load.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    private fun onRefreshData() {
        getTemporaryStudentList()
    }


}
