/*
 * Shows one class's candidates for an exam as a paged list, with filtering and add or delete
 * actions for each candidate. The exam, class list, type and status all come from the hosting
 * ExamMemberListActivity, so the fragment only works inside that activity. init reads these
 * values, builds the loading manager and adapter, then requests page 0. Each response is merged
 * into studentList and handed to showList. The search box and the status popup filter only what
 * studentList already holds, without a new request. Adapter item actions open other screens
 * through Routes, and adding or removing candidates goes through the view model.
 */
package com.jalnevel.module.task.fragment

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.jalnevel.module.common.bean.CandidateBean
import com.jalnevel.module.common.bean.CoachExamStudentBean
import com.jalnevel.module.common.bean.CoachGradeBean
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.task.R
import com.jalnevel.module.task.activity.ExamMemberListActivity
import com.jalnevel.module.task.adapter.ExamMemberListAdapter
import com.jalnevel.module.task.bean.CoachExamDetailsBean
import com.jalnevel.module.task.databinding.AddStudentDialogBinding
import com.jalnevel.module.task.databinding.AddStudentTypePopViewBinding
import com.jalnevel.module.task.databinding.ExamMemberListFragment2Binding
import com.jalnevel.module.task.databinding.ExamStatusPopViewBinding
import com.jalnevel.module.task.viewModel.ExamMemberListViewModel

/**
 * 考试成员列表Fragment
 *
 */
class ExamMemberListFragment : BaseBindingFragment<ExamMemberListFragment2Binding>(),
  OnLoadMoreListener {
  private lateinit var mLoadingManager: LoadingAndRetryManager
  /**
   * Index into the activity's classList, taken from the "position" argument; it selects classId.
   */
  private var position = 0
  private var permanent = 0
  private var licenseAuth = 0
  private var examStatus = 0
  /**
   * Current status filter: 0 all, 1 not completed, 2 completed. It doubles as an index into the
   * popup's three TextViews.
   */
  private var currentStatusType = 0
  private var currentTenantType = 0
  private var type = 0
  private var myPopupWindow:PopupWindow?=null
  private var coachExamDetailsBean:CoachExamDetailsBean?=null
  lateinit var adapter:ExamMemberListAdapter
  private var mKeywords:String?=null
  /**
   * Every record loaded so far, across all pages. The local search and status filters read from
   * this, not from the adapter.
   */
  private var studentList:List<CoachExamStudentBean> = arrayListOf()
  /**
   * Zero-based page number sent with the request. It is reset to 0 by refreshData.
   */
  var pageIndex = 0
  /**
   * True while the pending request is a load-more, so the result is appended instead of replacing
   * the list.
   */
  var isLoad = false
  /**
   * Stays empty when position is outside classList.
   */
  private var classId = ""
  @JvmField var examId = ""
  private var mSubjectContentData:SubjectContentEntity?= null
  private var classList: List<CoachGradeBean> = arrayListOf()

  //ViewModel
  private val viewModel by lazy { ViewModelProvider(this)[ExamMemberListViewModel::class.java] }

  /**
   * Runs init once state is created, and init issues the first page request.
   */
  override fun onStateCreate() {
    super.onStateCreate()
    init()
  }

  override fun init(isRegister: Boolean) {
    super.init(isRegister)
    // Missing arguments fall back to 0; newInstance is what normally supplies these three values.
    position = arguments?.getInt("position") ?: 0
    permanent = arguments?.getInt("permanent") ?: 0
    licenseAuth = arguments?.getInt("licenseAuth") ?: 0
    // Each cast assumes the host is ExamMemberListActivity and would throw otherwise.
    type = (activity as ExamMemberListActivity).type
    coachExamDetailsBean = (activity as ExamMemberListActivity).coachExamDetailsBean
    mSubjectContentData = (activity as ExamMemberListActivity).mSubjectContentData
    currentTenantType = (activity as ExamMemberListActivity).currentTenantType
    examStatus = (activity as ExamMemberListActivity).examStatus
    examId = (activity as ExamMemberListActivity).examId
    classList = (activity as ExamMemberListActivity).classList
    // With 2 classes and position 3, no class is picked and classId keeps "".
    if (position<classList.size){
      classId = classList[position].id ?: ""
    }
    mLoadingManager = LoadingAndRetryManager(binding.recyclerView,object : OnLoadingAndRetryListener{
      override fun setRetryEvent(retryView: View) {
        retryView.setOnClickListener { refreshData() }
      }
    })
    mLoadingManager.showLoading()
    // The add-candidate button shows only for type 1 when examStatus is not 5.
    binding.searchTv.visibleOrGone(type == 1 && examStatus != 5)
    // && binds tighter than ||, so this reads as (a single class with empty classId) or the
    // temporary-candidates class id.
    if (classList.size == 1 && classId == "" || classId == "TEMPORARY_CANDIDATES"){
      binding.searchEt.hint = getString(R.string.input_candidate_name)
    } else {
      binding.searchEt.hint = getString(R.string.member_search_hint)
    }
    initRecycler()
    getCoachExamStudentPage()
  }

  override fun initListener() {
    super.initListener()
    binding.apply {
      screenTv.setOnClickListener(this@ExamMemberListFragment)
      searchTv.setOnClickListener(this@ExamMemberListFragment)
      refreshLayout.setOnLoadMoreListener(this@ExamMemberListFragment)
      // Filters locally by substring on name, phone or identity number. A non-matching term shows
      // the empty view but leaves the adapter contents as they were.
      searchEt.afterTextChange {
        if (it.isNotBlank()){
          val list = studentList.filter { s -> (s.studentName.orEmpty().contains(it) || //过滤姓名
              s.studentMobilePhone.orEmpty().contains(it) || //过滤联系方式
              s.identity.orEmpty().contains(it))//过滤身份证号
              }.toMutableList()
          if (MyTextUtil.isValidate(list)){
            mLoadingManager.showContent()
            adapter.setNewInstance(list)
          } else {
            mLoadingManager.showEmpty()
          }
        } else {
          // Blank text restores the full loaded list.
          mLoadingManager.showContent()
          adapter.setNewInstance((studentList as MutableList<CoachExamStudentBean>?))
        }
      }
    }
  }

  override fun onClick(v: View?) {
    super.onClick(v)
    binding.apply {
      if (v == screenTv){
        val bingExamStatusPopViewBinding = ExamStatusPopViewBinding.inflate(layoutInflater)
        val view = bingExamStatusPopViewBinding.root
        val list = arrayOf(bingExamStatusPopViewBinding.allTv, bingExamStatusPopViewBinding.singleChooseTv, bingExamStatusPopViewBinding.multipleChooseTv)
        // For types 0, 2 and 3 the popup content gets a 13-unit end margin, converted to pixels.
        if (type == 0 || type == 3 || type == 2){
          val params = bingExamStatusPopViewBinding.linear.layoutParams as LinearLayout.LayoutParams
          params.marginEnd = 13.toPx().toInt()
          bingExamStatusPopViewBinding.linear.layoutParams = params
        }
        val showDropDown = MyPopupWindowManager(v!!, view, null).showDropDown2(v)
        // Highlights the previously chosen status before the user picks.
        changeChooseType(currentStatusType, list)
        bingExamStatusPopViewBinding.allTv.setOnClickListener {
          showDropDown.dismiss()
          screenTv.text = getString(R.string.all)
          changeChooseType(0, list)
          filterStudentStatus(0)
        }
        bingExamStatusPopViewBinding.singleChooseTv.setOnClickListener {
          showDropDown.dismiss()
          screenTv.text = getString(R.string.no_complete2)
          changeChooseType(1, list)
          filterStudentStatus(1)
        }
        bingExamStatusPopViewBinding.multipleChooseTv.setOnClickListener {
          showDropDown.dismiss()
          screenTv.text = getString(R.string.title_have_complete)
          changeChooseType(2, list)
          filterStudentStatus(2)
        }
      } else if (v == searchTv){
        // Tenant type 2 goes straight to the name dialog. Other tenants first choose between the
        // AddCandidateActivity screen and that dialog.
        if (currentTenantType == 2){
          showAddStudentDialog()
        } else {
          //弹窗显示
          val addStudentTypePopViewBinding = AddStudentTypePopViewBinding.inflate(layoutInflater)
          val view = addStudentTypePopViewBinding.root
          val show = MyPopupWindowManager(v!!, view, null).showDropDown2(v)
          addStudentTypePopViewBinding.allTv.setOnClickListener {
            show.dismiss()
            val map = hashMapOf<String, Any>()
            map["examId"] = examId
            Routes.startActivity(requireActivity(),"/module_task/activity/AddCandidateActivity",map)
          }
          addStudentTypePopViewBinding.multipleChooseTv.setOnClickListener {
            show.dismiss()
            showAddStudentDialog()
          }
        }
      }
    }
  }

  /**
   * Status 4 counts as completed, and option 1 keeps every other status. For example, statuses [4,
   * 2, 4] with option 1 leave one student, and with option 2 leave two.
   */
  private fun filterStudentStatus(i: Int) {
    if (i == 0){
      mLoadingManager.showContent()
      adapter.setNewInstance((studentList as MutableList<CoachExamStudentBean>?))
    } else {
      val list = studentList.filter { if (i == 2) it.status == 4//已完成
      else it.status != 4 //未完成
      }.toMutableList()
      if (MyTextUtil.isValidate(list)){
        mLoadingManager.showContent()
        adapter.setNewInstance(list)
      } else {
        mLoadingManager.showEmpty()
      }
    }
  }

  /**
   * Greys all options, then highlights index i, which must be 0 to 2. It also records i as the
   * current filter.
   */
  private fun changeChooseType(i: Int, list: Array<TextView>) {
    for (textView in list){
      textView.setTextColor(ContextCompat.getColor(requireContext(), com.jalnevel.module.common.R.color.color_999999))
    }
    list[i].setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FFFFFF))
    currentStatusType = i
  }

  /**
   * 展示添加学生弹窗
   */
  private fun showAddStudentDialog() {
    val addStudentDialogBinding = AddStudentDialogBinding.inflate(layoutInflater)
    // The popup is kept in myPopupWindow so addExamStudent can close it after a successful add.
    myPopupWindow = MyPopupWindowManager(
      binding.searchTv,
      addStudentDialogBinding.root,
      null,
      isRequestFocus = true
    ).show()
    addStudentDialogBinding.apply {
      sure.setOnClickListener { 
        val name = content.text.toString().trim()
        // A blank trimmed input only shows a toast and keeps the dialog open.
        if (MyTextUtil.isValidate(name)){
          addStudent(name)
        } else {
          ToastUtil.showToast(R.string.input_candidate_name)
        }
      }
    }
  }

  /**
   * 刷新数据
   */
  fun refreshData() {
    // Starts again from page 0 in replace mode. The isAdded check skips the request when the
    // fragment is not attached, for example if the retry view or another caller triggers it.
    if (isAdded){
      pageIndex = 0
      isLoad = false
      getCoachExamStudentPage()
    }
  }

  override fun onLoadMore(refreshLayout: RefreshLayout) {
    // The page is advanced before the request. getCoachExamStudentPage steps it back if the
    // request fails.
    pageIndex++
    isLoad = true
    getCoachExamStudentPage()
  }

  /**
   * 展示数据
   * @param data List<CoachExamStudentBean>
   */
  private fun showList(data: List<CoachExamStudentBean>) {
    // Called only with the page just received, not the whole studentList.
    if (MyTextUtil.isValidate(data)){
      coachExamDetailsBean?.let {
        val time = TimeUtils.getCurrentTime()
        // Starting is enabled when the current time is within [startTime, endTime), status is 4
        // and type is not 0. The second branch applies the same test to the make-up window,
        // requiring status 5 and makeUpExam 0.
        if (it.startTime <= time && it.endTime > time && it.status == 4 && it.type != 0){//考试是否进行中
          data.forEach { s -> s.enableStart = true }
        } else if (it.makeUpStartTime <= time && it.makeUpEndTime > time && it.status == 5 && it.makeUpExam == 0 && it.type != 0){//补考是否进行中
          data.forEach { s-> s.enableStart = true }
        }
        // Passes the exam type on to the adapter.
        adapter.type = it.type
      }
      // One builder is reused for every student and cleared each time. Licenses named A and B give
      // "A;B;", and the last character is cut off to leave "A;B".
      val builder = StringBuilder()
      data.forEach {
        //将驾照转String
        builder.clear()
        if (MyTextUtil.isValidate(it.studentLicenseList)){
          for (entity in it.studentLicenseList.orEmpty()){
            builder.append(entity.name)
            builder.append(";")
          }
          it.card = builder.substring(0, builder.length-1)
        }
      }
      // A refresh replaces the adapter data, while a load-more appends to it.
      if (!isLoad){
        adapter.setNewInstance((data as MutableList<CoachExamStudentBean>?))
      } else {
        adapter.addData(data)
      }
      mLoadingManager.showContent()
    } else {
      // An empty page during load-more leaves the current list alone. Only an empty first page
      // shows the empty image.
      if (!isLoad){
        //没有数据
        mLoadingManager.setEmpty(requireContext(),R.string.no_data,com.jalnevel.module.common.R.mipmap.empty_img)
        mLoadingManager.showEmpty()
      }
    }
  }

  private fun initRecycler() {
    val layoutManager = LinearLayoutManager(requireContext())
    binding.recyclerView.layoutManager = layoutManager.apply {
      orientation = LinearLayoutManager.VERTICAL
    }
    // With no item animator, removing an item from the adapter leaves no animation running.
    binding.recyclerView.itemAnimator = null
    // The callback receives the item and an action flag, and each branch below handles one flag.
    adapter = ExamMemberListAdapter(requireContext(),type,permanent, licenseAuth) { item, _, _, flag ->
      when (flag) {
        ExamMemberListAdapter.START_EXAM -> {
          // Type 1 needs READ_PHONE_STATE and non-null subject data. If the data is null, nothing
          // happens.
          if (type == 1){
            mSubjectContentData?.let { data->
              (context as BaseBindingActivity<*>).requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE),com.jalnevel.module.lib_base.R.string.get_phone_state_per_title, com.jalnevel.module.lib_base.R.string.get_phone_state_per_des){
                val map = hashMapOf<String,Any>()
                map["subjectContentData"] = data
                map["studentUserId"] = item.userId.orEmpty()
                map["studentId"] = item.studentId.orEmpty()
                map["studentName"] = item.studentName.orEmpty()
                map["examRecordId"] = item.examRecordId.orEmpty()
                map["examId"] = examId
                map["licenseList"] = item.studentLicenseList ?: arrayListOf<LicenseEntity>()
                Routes.startActivity(activity, "/module_fly/activity/coach/ExamUavAndFieldConfirmActivity", map)
              }
            }
          } else if (type == 2){//跳转到审核
            toRepairPage(item,false)
          }
        }
        // Same permission flow as starting an exam, but it opens the monitor screen with type 1.
        // Type 2 goes to the review page instead.
        ExamMemberListAdapter.SEE_TRACK -> if (type == 1){
          mSubjectContentData?.let { data ->
            (context as BaseBindingActivity<*>).requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), com.jalnevel.module.lib_base.R.string.get_phone_state_per_title, com.jalnevel.module.lib_base.R.string.get_phone_state_per_des) {
              val map = hashMapOf<String, Any>()
              map["type"] = 1
              map["subjectContentData"] = data
              map["studentUserId"] = item.userId.orEmpty()
              map["studentId"] = item.studentId.orEmpty()
              map["studentName"] = item.studentName.orEmpty()
              map["examRecordId"] = item.examRecordId.orEmpty()
              map["licenseList"] = item.studentLicenseList ?: arrayListOf<LicenseEntity>()
              Routes.startActivity(activity, "/module_fly/activity/ExamMonitorActivity", map)
            }
          }
        } else if (type == 2){
          //跳转到审核
          toRepairPage(item,false)
        }
        // Opens the track replay using only the record id, after the same permission request.
        ExamMemberListAdapter.SEE_REPLAY -> {//考试轨迹
          (context as BaseBindingActivity<*>).requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE),com.jalnevel.module.lib_base.R.string.get_phone_state_per_title, com.jalnevel.module.lib_base.R.string.get_phone_state_per_des){
            val map = HashMap<String,Any>()
            map["examRecordId"] = item.examRecordId.orEmpty()
            Routes.startActivity(activity,"/module_fly/activity/ExamTracksActivity",map)
          }
        }
        // Opens the exam view with the student's name and record id, with no permission check.
        ExamMemberListAdapter.GO_CHECK -> {//查看考试
          val map = hashMapOf<String,Any>()
          map["studentName"] = item.studentName.orEmpty()
          map["examRecordId"] = item.examRecordId.orEmpty()
          Routes.startActivity(activity, "/module_task/activity/CheckExamActivity", map)
        }
        ExamMemberListAdapter.SEE_DETAILS -> {//重新抄写/考试记录
          // Type 0 lists the student's exam records. All other types open the review page.
          if (type == 0){
            val map = hashMapOf<String,Any>()
            map["examStudentId"] = item.examStudentId.orEmpty()
            Routes.startActivity(activity, "/module_task/activity/ExamRecordListActivity", map)
          } else {
            toRepairPage(item,true)
          }
        }
        // After the user confirms, the item is removed locally before the server answers.
        // delStudent reloads the list if the server rejects the removal.
        ExamMemberListAdapter.DEL_STUDENT -> {//删除
          val hintPopViewBinding = HintPopViewBinding.inflate(layoutInflater)
          MyPopupWindowManager(binding.recyclerView,hintPopViewBinding.root,object : PopClickListener{
            // A result of 0 is the confirm button; any other result leaves the list untouched.
            override fun result(result: Int, view: View?) {//0是确定
              if (result == 0){
                adapter.remove(item)
                delStudent(item)
                if (adapter.data.size == 0) mLoadingManager.showEmpty()
              }
            }
          },getString(com.jalnevel.module.common.R.string.hint), getString(R.string.del_student_hint)).show()
        }
      }
    }
    binding.recyclerView.adapter = adapter
  }

  /**
   * 删除学生
   */
  fun delStudent(item: CoachExamStudentBean) {
    // Observed against the fragment's lifecycle. A code other than "0" shows the message and
    // reloads page 0, which brings back the removed row.
    viewModel.delExamStudent(item.examStudentId.orEmpty()).observe(this){
      if (it.code != "0"){
        ToastUtil.showToast(it.msg)
        refreshData()
      }
    }
  }

  /**
   * 添加学生
   * @param content String
   */
  private fun addStudent(content: String) {
    //将输入框里面的学生的名字按照逗号分割并填充数据到实体类中
    val regex = "[,，]".toRegex()
    val split = content.split(regex)

    // The request body is examId plus examStudentList.
    val map = hashMapOf<String, Any>()
    map["examId"] = examId
    val listOf = arrayListOf<CandidateBean>()
    for (s in split){
      listOf.add(CandidateBean().apply {
        name = s
        studentType = 2
      })
      map["examStudentList"] = listOf
    }

    // The JSON is built only for the debug log; the map itself is what gets sent.
    val gson = GsonBuilder().create()
    val addStudentJson = gson.toJson(map)
    Log.d("添加学生的Json",addStudentJson)

    addExamStudent(map)
  }

  /**
   * 添加学生
   * @param map HashMap<String, Any>
   */
  private fun addExamStudent(map: HashMap<String, Any>) {
    // The loading dialog stays up until the response arrives.
    LoadDialog.show(requireContext())
    viewModel.addExamStudent(map).observe(this){
      LoadDialog.dismiss(requireContext())
      // On success the dialog is closed and event 2006 is posted. The list is not reloaded here
      // directly.
      if (it.code == "0"){
        ToastUtil.showToast(com.jalnevel.module.common.R.string.add_success)
        myPopupWindow?.dismiss()
        IEventBus.post(IMessageEvent(2006, ""))
      } else {
        ToastUtil.showToast(it.msg)
      }
    }
  }

  /**
   * 跳转至审核考试
   */
  private fun toRepairPage(item: CoachExamStudentBean, isResultDetails: Boolean) {
    // Only examRecordId is passed on.
    val map = hashMapOf<String, Any>()
    map["examRecordId"] = item.examRecordId.orEmpty()
    Routes.startActivity(requireActivity(),"/module_task/activity/RepairExamRecordUserDetailsActivity",map)
  }

  /**
   * 获取考试学生
   * page
   * size
   * examId
   * classId
   * keyword
   */
  private fun getCoachExamStudentPage() {
    if (isAdded){
      // Page size is 20. The same observer handles both refresh and load-more responses.
      viewModel.examStudentPage(examId,classId,mKeywords,pageIndex,20).observe(this){
        binding.progressbar.gone()
        (activity as ExamMemberListActivity).finishRefresh()
        binding.refreshLayout.finishLoadMore()
        // If the response has no data, load-more stays enabled.
        binding.refreshLayout.setEnableLoadMore(it.data?.loadMoreEnable() ?: true)
        if (it.code == "0"){
          val records = it.data?.records ?: arrayListOf()
          // The loaded pages build up: a first page of 20 records and a second of 5 make
          // studentList hold 25, while showList receives only the 5.
          studentList = if (isLoad) studentList + records else records
          showList(records)
        } else {
          // Undoes the increment from onLoadMore so the same page is asked for next time.
          if (isLoad) pageIndex--
          mLoadingManager.showRetry()
        }
      }
    }
  }

  /**
   * newInstance stores position, permanent and licenseAuth in the arguments, where init reads them
   * back.
   */
  companion object{
    @JvmStatic
    fun newInstance(p: Int, permanent: Int, licenseAuth: Int): ExamMemberListFragment {
      val fragment = ExamMemberListFragment()
      val bundle = Bundle()
      bundle.putInt("position",p)
      bundle.putInt("permanent",permanent)
      bundle.putInt("licenseAuth",licenseAuth)
      fragment.arguments = bundle
      return fragment
    }
  }

}
