/*
 * Shows a coach's classes as tabs, lists the students of the selected class, and lets the coach
 * switch the student being flown. getMyClass builds the tabs and loads the first class; tapping a
 * tab stores its id and name in mClassId and mClassName, and then triggers a refresh that reloads
 * that class's students. studentList keeps the full list so the search box can filter it and
 * restore it. Picking a student passes through confirmation dialogs, a fly-status check and a
 * license choice before postStudent publishes the student on the event bus and either finishes the
 * activity or navigates onward.
 */
package com.jalnevel.module.fly.fragment

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.EnumFlyContentSourceType
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.AllStudentAdapter2
import com.jalnevel.module.fly.bean.TrainRecordEntity
import com.jalnevel.module.fly.databinding.ClassNameItemBinding
import com.jalnevel.module.fly.databinding.ClassQrImgPopViewBinding
import com.jalnevel.module.fly.databinding.FragmentClassStudentListBinding
import com.jalnevel.module.fly.view.LicenseSelectDialog
import com.jalnevel.module.fly.view.SelectRecentFlyDialog
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import com.jalnevel.module.lib_base.utils.FragmentController
import com.jalnevel.module.lib_base.utils.MMKVUtils
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog
import kotlin.comparisons.compareValues

/**
 * Also registered as its own refresh listener, so pull-to-refresh, tab taps via autoRefresh, and
 * the retry view all end up in getClassStudentList.
 */
class ClassStudentListFragment : BaseRightFragment<FragmentClassStudentListBinding>(),
    OnRefreshListener {
    companion object {
        /**
         * Argument key for the class id; onCreate reads it, but getMyClass later replaces it with
         * the first loaded class.
         */
        const val CLASS_ID = "classId"

        /**
         * Builds the fragment with the class id stored under CLASS_ID in its arguments bundle.
         */
        @JvmStatic
        fun newInstance(classId: String) =
            ClassStudentListFragment().apply {
                arguments = Bundle().apply {
                    putString(CLASS_ID, classId)
                }
            }
    }

    /**
     * Binding of the QR popup; it is inflated again on every qrImg tap, and convertBase64ToPic
     * writes the decoded bitmap into it.
     */
    private var qrPopBinding: ClassQrImgPopViewBinding? = null

    /**
     * ViewModel scoped to this fragment, created on first use.
     */
    private val viewModel: MonitorViewModel by lazy {
        ViewModelProvider(this).get(MonitorViewModel::class.java)
    }

    /**
     * Id of the class whose students are shown; getClassStudentList, getClassQrCodeUrl and
     * postStudent all read it with !! or directly, so it must be set before any of them run.
     */
    private var mClassId: String? = null
    private var mClassName: String? = null
    /**
     * Popup returned by MyPopupWindowManager.show(); its isShowing state decides whether a late QR
     * image is still applied.
     */
    private var myPopupWindowManager: PopupWindow? = null
    /**
     * Unfiltered copy of the current class's students, used as the source for search filtering and
     * for restoring the list after a cancelled search.
     */
    private var studentList: MutableList<ClassStudentEntity>? = null
    /**
     * Wraps recyclerView to switch between loading, content, empty and retry states; it is created
     * in onStateCreate after init().
     */
    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * Last index picked in LicenseSelectDialog, passed back in as the preselected index next time;
     * -1 before any choice.
     */
    private var mLicenseSelectIndex = -1


    /**
     * Reads the class id from arguments; if none was passed, mClassId stays null until getMyClass
     * sets it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mClassId = it.getString(CLASS_ID)
        }
    }

    /**
     * Sets up the order needed: init() creates the adapter, the loading manager then wraps the
     * recycler view, and only after that does the first request start.
     */
    override fun onStateCreate() {
        super.onStateCreate()
        init()
        // The retry view reloads only the student list, not the class tabs.
        mLoadingManager =
            LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener {
                        onRefreshData()
                    }
                }
            })
        mLoadingManager.showLoading()
        // Loading stays visible until getMyClass, through getClassStudentList, shows content,
        // empty or retry.
        getMyClass()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        initRecycler()
    }

    private lateinit var mAdapterClassStudent: AllStudentAdapter2

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // No item animator, so replacing the whole adapter list with setNewInstance does not
        // animate.
        binding.recyclerView.itemAnimator = null
        binding.refreshLayout.setOnRefreshListener(this)
        // Only pull-to-refresh is used; the whole class is loaded in one request.
        binding.refreshLayout.setEnableLoadMore(false)
        // The adapter is given the id of the student currently being flown, read once here; an
        // empty id is passed when there is none.
        mAdapterClassStudent = AllStudentAdapter2(
            requireContext(),
            flyingStudentId = getStudent()?.id ?: ""
        )
        binding.recyclerView.adapter = mAdapterClassStudent
        mAdapterClassStudent.setOnItemClickListener { _, _, position ->
            val item: ClassStudentEntity =  mAdapterClassStudent.data.get(position)
            // Tapping the student already being flown only shows a toast.
            if (item.id == getStudent()?.id) {
                ToastUtil.showToast(getString(R.string.title_bring_flying_student))
            } else if (item.license!!.isNotEmpty()) {
                // The sync reminder is skipped for temporary students, students already synced, or
                // when avoidRemindSync() is true.
                if (item.temporaryStudent() || item.sync2Ucloud || avoidRemindSync()) {
                    showDialog(item)
                } else {
                    // Reminder dialog naming the student's real name and phone.
                    CommonDialog.show(
                        requireContext(),
                        "",
                        getString(
                            R.string.title_do_not_register_ucloud2,
                            item.realName,
                            item.mobilePhone
                        ),
                        getString(com.jalnevel.module.common.R.string.title_do_not_ask),
                        getString(R.string.title_confirm2)
                    ) {
                        // When the callback gets false, the "do not remind" flag is saved in MMKV
                        // under this key.
                        if (!it) {
                            MMKVUtils.encode(
                                "key_do_not_remind_student_to_register",
                                true
                            )
                        }
                        // Whatever the choice in the reminder, the switch confirmation still
                        // follows.
                        showDialog(item)
                    }
                }
            } else {
                // With no license to confirm, the fly-status check runs at once with a null
                // license.
                getStudentFlyStatus(item, null)
            }
        }
    }

    /**
     * Asks for confirmation before switching. If getLicense() returns one and the dialog call
     * returns non-null, confirming passes that license on; otherwise a second dialog is shown and
     * confirming passes null, so getStudentFlyStatus picks the license itself.
     */
    private fun showDialog(item: ClassStudentEntity) {
        val license = getLicense()
        if (license != null) {
            // A null return from CommonDialog.show falls through to the dialog below.
            if (CommonDialog.show(
                    requireContext(),
                    getString(R.string.title_sure_to_switch_student_to_practice),
                    false
                ) {
                    if (it) {
                        getStudentFlyStatus(item, license = license)
                    }
                } != null) {
                return
            }
        }
        CommonDialog.show(
            requireContext(),
            getString(R.string.title_sure_to_switch_student_to_practice),
            false
        ) {
            if (it) {
                getStudentFlyStatus(item, null)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.searchImg.setOnClickListener(this)
        binding.qrImg.setOnClickListener(this)
        binding.cancelTv.setOnClickListener(this)
        // Filters on every text change; an invalid or empty query restores the full studentList.
        binding.searchEt.afterTextChange {
            if (MyTextUtil.isValidate(it)) {
                // Matching uses realName.contains with the default case-sensitive comparison; with
                // no loaded list the adapter gets an empty list.
                val list = studentList?.filter { entity ->
                    entity.realName.contains(it)
                }?.toMutableList()
                mAdapterClassStudent.setNewInstance(list ?: ArrayList())
            } else {
                mAdapterClassStudent.setNewInstance(studentList ?: ArrayList())
            }

        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            // Search mode hides the class tabs, the QR and search buttons, and shows the search
            // field with its cancel button.
            binding.searchImg -> {
                binding.qrImg.invisible()
                binding.searchImg.gone()
                binding.horizontalScrollView.gone()
                binding.searchLinear.visible()
                binding.cancelTv.visible()
            }

            // Leaving search mode restores the tabs and buttons and resets the adapter to the full
            // list.
            binding.cancelTv -> {
                binding.qrImg.visible()
                binding.searchImg.visible()
                binding.horizontalScrollView.visible()
                binding.searchLinear.gone()
                binding.cancelTv.gone()
                // Clearing the text also fires afterTextChange, which restores the full list as
                // well.
                binding.searchEt.setText("")
                mAdapterClassStudent.setNewInstance(studentList ?: ArrayList())
            }

            binding.qrImg -> {
                // A new binding and popup are created on each tap; the fields then point to the
                // latest ones.
                qrPopBinding = ClassQrImgPopViewBinding.inflate(layoutInflater)
                myPopupWindowManager =
                    MyPopupWindowManager(v, qrPopBinding!!.root, null).show()
                // Each of the four views in the popup dismisses it.
                qrPopBinding!!.view1.setOnClickListener {
                    myPopupWindowManager!!.dismiss()
                }

                qrPopBinding!!.view2.setOnClickListener {
                    myPopupWindowManager!!.dismiss()
                }
                qrPopBinding!!.view3.setOnClickListener {
                    myPopupWindowManager!!.dismiss()
                }
                qrPopBinding!!
                    .view4.setOnClickListener {
                        myPopupWindowManager!!.dismiss()
                    }

                // The popup shows the name of the selected class, or blank before any class is
                // chosen.
                qrPopBinding!!.classNameTv.text = mClassName ?: ""
                val currentTime = TimeUtils.getCurrentTime()
                // Current time formatted with the time_unit2 pattern and placed in the hint text.
                val startTime =
                    currentTime.timestampToString(getString(R.string.time_unit2))

                val hint =
                    String.format(getString(R.string.tip_class_qr_code2), startTime)
                qrPopBinding!!.hintTv.text = hint

                // The image arrives later; convertBase64ToPic sets it only if this popup is still
                // showing.
                getClassQrCodeUrl()

            }
        }
    }

    /**
     * Loads the coach's classes and rebuilds the tab row. Only the first tab loads students
     * directly; the other tabs load theirs through autoRefresh when tapped.
     */
    private fun getMyClass() {
        viewModel.getMyClassForCoach().observe(this) { result ->
            binding.refreshLayout.finishRefresh()
            // Result code "0" counts as success here and in every other request handler below.
            if (result.code == "0") {
                // Only classes with status 0 become tabs; if none are left, the empty state is
                // shown and no student list is requested.
                val list = result.data!!.filter {
                    it.status == 0
                }.toMutableList()
                if (MyTextUtil.isValidate(list)) {
                    binding.qrImg.visible()
                    binding.searchImg.visible()
                    // Old tabs are removed first so a repeated call does not add duplicates.
                    binding.classLinear.removeAllViews()
                    list.let {
                        for (index in it.indices) {
                            val item = it[index]
                            val classNameBinding = ClassNameItemBinding.inflate(layoutInflater)
                            classNameBinding.classNameTv.text = item.name
                            // The first class starts selected: blue text, its id and name stored,
                            // and its students requested.
                            if (index == 0) {
                                classNameBinding.classNameTv.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.color_368DFB
                                    )
                                )
                                mClassName = item.name
                                mClassId = item.id
                                getClassStudentList()
                            } else {
                                classNameBinding.classNameTv.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        com.jalnevel.module.common.R.color.color_FFFFFF
                                    )
                                )
                            }
                            // The tab keeps [id, name] in its tag so the click handler can restore
                            // both without the item.
                            classNameBinding.classNameTv.tag = arrayOf(item.id, item.name)
                            // On tap, every tab text is reset to white, the tapped one turns blue,
                            // and the selection is stored before the refresh reloads students.
                            classNameBinding.classNameTv.setOnClickListener { view ->
                                for (index2 in 0 until binding.classLinear.childCount) {
                                    val classNameTv = binding.classLinear.getChildAt(index2)
                                        .findViewById<TextView>(R.id.class_name_tv)
                                    classNameTv?.setTextColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            com.jalnevel.module.common.R.color.color_FFFFFF
                                        )
                                    )
                                }
                                (view as TextView).setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.color_368DFB
                                    )
                                )
                                // Reads the pair stored in the tag: index 0 is the id, index 1 the
                                // name.
                                val tag = view.tag as Array<String>
                                mClassId = tag[0]
                                mClassName = tag[1]
                                // autoRefresh leads to onRefresh, and so to getClassStudentList
                                // with the new mClassId.
                                binding.refreshLayout.autoRefresh()
                            }
                            binding.classLinear.addView(classNameBinding.root)
                        }
                    }
                } else {
                    // Empty state also covers a successful reply with no class of status 0.
                    mLoadingManager.showEmpty()
                }
            } else {
                mLoadingManager.showEmpty()
                ToastUtil.showToast(requireContext(), result.msg ?: "")

            }

        }
    }

    /**
     * Requests the QR image for the selected class; mClassId must already be set.
     */
    private fun getClassQrCodeUrl() {
        viewModel.getClassQrCodeUrl(mClassId!!).observe(this) { result ->
            qrPopBinding?.progressbar?.gone()
            if (result.code == "0") {
                convertBase64ToPic(result.data!!)
            } else {
                ToastUtil.showToast(requireContext(), result.msg ?: "")
            }
        }
    }


    /**
     * Turns the Base64 reply into a bitmap for the QR popup.
     */
    private fun convertBase64ToPic(base64: String) {
        // With a prefix before a comma, only the text after the first comma is decoded; a string
        // with no comma is decoded whole.
        val base64Content =
            if (base64.contains(",")) base64.split(",")[1] else base64
        val bytes = Base64.decode(base64Content, Base64.DEFAULT)
        val bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // If the popup was dismissed before the reply arrived, the bitmap is dropped.
        if (myPopupWindowManager?.isShowing == true) {
            qrPopBinding?.qrImg?.setImageBitmap(bmp)
        }

    }

    /**
     * Loads the students of mClassId, puts the student being flown first, and fills both
     * studentList and the adapter.
     */
    private fun getClassStudentList() {
        viewModel.getClassStudentList(mClassId!!).observe(this) { result ->
            binding.refreshLayout.finishRefresh()
            // A failed request shows the retry view, whose click calls this method again.
            if (result.code == "0") {
                val list = result.data
                if (MyTextUtil.isValidate(list)) {
                    list!!.let {
                        mLoadingManager.showContent()
                        // The sort compares the "is flying" flags reversed: for p1 flying and p2
                        // not, compareValues(false, true) is negative, so p1 comes first; other
                        // students keep their order.
                        if (it.size > 1) {
                            // The student currently flying goes to the top
                            (it as MutableList<ClassStudentEntity>).sortWith { p1, p2 ->
                                compareValues(
                                    p2.id == getStudent()?.id,
                                    p1.id == getStudent()?.id
                                )
                            }
                        }

                        // Separate copies go to studentList and the adapter, so filtering the
                        // adapter's data leaves the full list unchanged.
                        studentList = it.toMutableList()
                        mAdapterClassStudent.setNewInstance(it.toMutableList())
                    }
                } else {
                    // A successful but empty reply shows the empty state.
                    mLoadingManager.showEmpty()
                }
            } else {
                mLoadingManager.showRetry()
                ToastUtil.showToast(requireContext(), result.msg ?: "")
            }
        }
    }

    /**
     * Checks the student's fly status while a loading dialog shows. With no records, it picks a
     * license and posts the student; with records, it offers them in SelectRecentFlyDialog
     * instead.
     */
    private fun getStudentFlyStatus(entity: ClassStudentEntity, license: LicenseEntity?) {
        LoadDialog.show(requireContext())
        viewModel.getStudentFlyStatus(entity.id ?: "").observe(this) { result ->
            LoadDialog.dismiss(requireContext())
            if (result.code == "0") {
                result.data!!.let {
                    // The license is chosen in this order: the one passed in, then getLicense(),
                    // then the student's own licenses.
                    if (it.isEmpty()) {
                        if (license != null) {
                            postStudent(entity, license)
                        } else {
                            if (getLicense() != null) {
                                postStudent(entity, getLicense())
                            } else {
                                // Several licenses open a chooser; exactly one is used directly;
                                // none posts the student with a null license.
                                if (entity.license!!.size > 1) {
                                    LicenseSelectDialog.show(
                                        requireContext() as FragmentActivity,
                                        entity.license!! as ArrayList<LicenseEntity>,
                                        mLicenseSelectIndex,
                                        object : LicenseSelectDialog.Companion.Callback {
                                            override fun onSelect(index: Int) {
                                                // The choice is remembered so the chooser opens at
                                                // it next time.
                                                mLicenseSelectIndex = index
                                                postStudent(entity, entity.license!![index])
                                            }
                                        }
                                    )

                                } else if (entity.license!!.size == 1) {
                                    postStudent(entity, entity.license!![0])
                                } else {
                                    postStudent(entity, null)
                                }
                            }
                        }
                    } else {
                        // Existing records skip the license choice.
                        showRecentFlySelectDialog(it)
                    }
                }
            } else {
                ToastUtil.showToast(requireContext(), result.msg ?: "")
            }
        }
    }


    /**
     * Publishes the chosen student and moves on: the activity finishes if getSubject() is set,
     * otherwise the fly type screen opens.
     */
    private fun postStudent(entity: ClassStudentEntity, licenseEntity: LicenseEntity?) {
        // A null license leaves any earlier selectLicense on the entity as it was.
        licenseEntity?.let {
            entity.selectLicense = it
        }
        // The student is tagged with the class currently selected in the tabs.
        entity.gradeId = mClassId
        IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_CLASS_STUDENT, entity))
        setStudent(entity)
        // The event is posted and setStudent called before either the finish or the navigation.
        if (getSubject() != null) {
            (requireContext() as Activity).finish()
        } else {
            val bundle = Bundle()
            FragmentController.navigate(
                R.id.frameContent,
                FlyTypeFragment::class.java,
                bundle
            )
        }
    }

    /**
     * Offers the student's records, with index 0 preselected.
     */
    private fun showRecentFlySelectDialog(list: List<TrainRecordEntity>) {
        SelectRecentFlyDialog.show(
            requireContext() as FragmentActivity,
            list as ArrayList<TrainRecordEntity>,
            0,
            object : SelectRecentFlyDialog.Companion.Callback {
                override fun onSelect(index: Int) {
                    // The record id of the chosen row is used to load its monitor data.
                    getMonitorInfo(list[index].id)
                }
            }
        )
    }

    /**
     * Loads monitor data for one record and posts it on the event bus.
     */
    private fun getMonitorInfo(s: String) {
        viewModel.getMonitorInfo(s).observe(this) {
            if (it.code == "0") {
                // The activity finishes on success even when data is null and no event was posted.
                it.data?.let {
                    IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_RECENT_BRING_FLY_STUDENT, it))
                }
                (requireContext() as Activity).finish()
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        }
    }

    /**
     * Picks the course for a student and subject. Exactly one course leads straight to its
     * chapters; several open SubjectCourseFragment to choose; none clears the subject and opens
     * SubjectMenuFragment for this student.
     */
    private fun getSubjectCourseList(
        student: ClassStudentEntity,
        subject: SubjectContentEntity
    ) {
        // The third argument is passed as 0.
        viewModel.getSubjectCourseList(student.id ?: "", subject.id, 0)
            .observe(this) { result ->
                if (result.code == "0") {
                    val list = result.data!! as MutableList<CourseEntity>
                    if (list.isNotEmpty()) {
                        // A single course needs no choice, so its chapters are fetched directly.
                        if (list.size == 1) {
                            getChapterList(list[0], subject)
                        } else {
                            ToastUtil.showToast(getString(R.string.title_pls_select_practice_course))
                            val bundle = bundleOf("needSelectSubject" to false)
                            FragmentController.navigate(
                                R.id.frameContent,
                                SubjectCourseFragment::class.java,
                                bundle
                            )
                        }
                    } else {
                        // No course for this subject: a toast names the subject before the subject
                        // is reset.
                        ToastUtil.showToast(
                            getString(
                                R.string.title_no_subject_pls_select,
                                subject.name
                            )
                        )
                        // Clearing the subject and posting the reset event both happen before
                        // navigating to the subject menu.
                        setSubject(null)
                        IEventBus.post(EventMsg<Any>(EventMsg.RESET_SUBJECT_AND_FIELD))
                        val bundle = bundleOf("studentData" to student)
                        FragmentController.navigate(
                            R.id.frameContent,
                            SubjectMenuFragment::class.java,
                            bundle
                        )
                    }
                } else {
                    ToastUtil.showToast(requireContext(), result.msg ?: "")
                }
            }
    }

    /**
     * Fetches the course's chapters, finds the one whose content matches the subject, and posts it
     * as a course source before finishing the activity.
     */
    private fun getChapterList(course: CourseEntity, subject: SubjectContentEntity) {
        LoadDialog.show(requireContext())
        // Queried with getStudent()'s userId, not with the student passed to getSubjectCourseList.
        viewModel.getChapterHasSubject(course.id, getStudent()?.userId ?: "")
            .observe(this) { result ->
                LoadDialog.dismiss(requireContext())
                if (result.code == "0") {
                    val list = result.data!!
                    if (list.isNotEmpty()) {
                        // Takes the first chapter whose content id equals the subject id; when
                        // none matches, courseItemId is set to an empty string.
                        val chapter = list.firstOrNull {
                            it.content.id == subject.id
                        }
                        val sourceData = SubjectChapterEntity()
                        sourceData.flyContentSourceType = EnumFlyContentSourceType.COURSE.code
                        sourceData.courseId = course.id
                        // An empty chapter list posts nothing and leaves the activity open, after
                        // the loading dialog is dismissed.
                        sourceData.courseItemId = chapter?.id ?: ""
                        IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_CHAPTER, sourceData))
                        (requireContext() as Activity).finish()
                    }
                } else {
                    ToastUtil.showToast(requireContext(), result.msg ?: "")
                }
            }
    }

    /**
     * Pull-to-refresh and autoRefresh from a tab tap both land here.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshData()
    }

    /**
     * Reloads only the students of mClassId; the class tabs are not fetched again.
     */
    private fun onRefreshData() {
        getClassStudentList()
    }
}
