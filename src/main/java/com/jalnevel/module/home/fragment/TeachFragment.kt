/*
 * Runs the coach home tab: a tenant header, a horizontal menu, a week calendar of lessons and a
 * tenant-expiry banner, all driven by StudyViewModel requests observed with this fragment as
 * lifecycle owner. init sets things up in a fixed order: it reads the saved user, builds the
 * loading manager, fills the header, sets up the menu and calendar, then loads the course table
 * and the coach detail. The tenant list returned by myTenants feeds both the expiry banner and the
 * tenant-switch popup. Picking a tenant calls switchTenant, rewrites and saves the LoginEntity,
 * and posts SCHOOL_SWITCH_FLAG on the event bus. Clicks and bus events lead to other screens
 * through Routes paths, with HashMap extras.
 */
package com.jalnevel.module.home.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.activity.ScanCaptureActivity
import com.jalnevel.module.common.bean.CoachDetailEntity
import com.jalnevel.module.common.bean.CourseTableChildBean
import com.jalnevel.module.common.bean.EnumAppointmentStatus
import com.jalnevel.module.common.bean.EnumCourseLisType
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.MonitorInfoEntity
import com.jalnevel.module.common.bean.RepairTaskBean
import com.jalnevel.module.common.bean.SwitchTenantsBean
import com.jalnevel.module.common.bean.TenantsBean
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.SchoolSelectAdapter
import com.jalnevel.module.home.adapter.StudyMenuGridAdapter
import com.jalnevel.module.home.bean.CalendarBean
import com.jalnevel.module.home.bean.StudyMenuBean
import com.jalnevel.module.home.databinding.FragmentTeachBinding
import com.jalnevel.module.home.databinding.SchoolListPopViewBinding
import com.jalnevel.module.home.view.CalendarView
import com.jalnevel.module.home.viewmodel.StudyViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.bean.MobileRole
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.BaseResponseList
import org.json.JSONException

class TeachFragment : BaseBindingFragment<FragmentTeachBinding>(), OnRefreshListener {
  /**
   * Tenant type of the current user; it is set by showSchoolInfo and updateUserInfo, and it is
   * passed as an extra to the exam and invigilate lists. A value of 2 switches the page into its
   * basic layout through isBasic.
   */
  private var currentTenantType = 0
  /**
   * Filled by getCoachDetail or by an UPDATE_COACH_INFO_FLAG event. When it is still null, the
   * coach files screen opens with no extra.
   */
  private var coachDetailInfo: CoachDetailEntity? = null
  /**
   * First record from getRepairTaskInfo. toRepairPage reads its fields, and each missing field
   * becomes an empty string.
   */
  private var currentTask: RepairTaskBean? = null
  private var userBean: LoginEntity? = null
  /**
   * Tenants from the last myTenants or switchTenant response; this list feeds the switch popup.
   */
  private var schoolList: MutableList<TenantsBean> = mutableListOf()
  /**
   * It must be built before the first course-table request, because that callback calls
   * showContent or showRetry on it.
   */
  private lateinit var mLoadingManager: LoadingAndRetryManager
  private val viewModel: StudyViewModel by lazy {
    ViewModelProvider(this)[StudyViewModel::class.java]
  }
  /**
   * The four arrays are read by index in initMenuRecycler: imgs[i] pairs with names[i] for the top
   * item of column i, and imgs2[i] pairs with names2[i] for the bottom item.
   */
  private val imgs = arrayOf( R.mipmap.study_menu_img1, R.mipmap.teach_menu_img5,R.mipmap.study_menu_img2, R.mipmap.study_menu_img5)
  private val imgs2 = arrayOf( R.mipmap.study_menu_img4, R.mipmap.repair_menu_img,R.mipmap.coach_files_img, R.mipmap.station_img)
  private val names = arrayOf(R.string.class_s, R.string.title_fly_practice, R.string.title_task, com.jalnevel.module.common.R.string.title_course)
  private val names2 = arrayOf(com.jalnevel.module.common.R.string.mock_examination,  com.jalnevel.module.common.R.string.repair, R.string.coach_files2,R.string.ground_station)
  override fun onStateCreate() {
    super.onStateCreate()
    init()
  }

  /**
   * The order matters here: userBean is read before showSchoolInfo uses it, and initRecycler runs
   * initAdapter on the calendar before onRefreshData reads its date list.
   */
  override fun init(isRegister: Boolean) {
    super.init(isRegister)
    userBean = AccountUtil.user
    initStatusView()

    mLoadingManager = LoadingAndRetryManager(binding.constraintLayout, object : OnLoadingAndRetryListener {
      override fun setRetryEvent(retryView: View) {
        // The retry view only reloads the course table; the tenant list is not fetched here.
        retryView.setOnClickListener { onRefreshData() }
      }
    })
    mLoadingManager.showLoading()
    showSchoolInfo(userBean)
    initRecycler()
    onRefreshData()
    getCoachDetail()
  }

  override fun onResume() {
    super.onResume()
    // The data is reloaded only while the fragment is actually shown, so a resumed activity does
    // not reload a hidden tab.
    if (isVisible) {
      onRefreshData()
      getMyTenants()
    }
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    // This covers hide/show fragment transactions, where onResume is not called again. Only the
    // course table is reloaded.
    if (!hidden) {
      onRefreshData()
    }
  }

  /**
   * 显示 学校信息
   */
  private fun showSchoolInfo(userBean: LoginEntity?) {
    binding.schoolLogoImg.glide(requireContext(), userBean?.basicUserBrief?.tenantLogo ?: "")
    binding.schoolNameTv.text = userBean?.basicUserBrief?.tenantName ?: ""

    // A missing brief gives type 0, which selects the non-basic layout.
    currentTenantType = userBean?.basicUserBrief?.tenantType ?: 0
    isBasic(currentTenantType == 2)
  }

  private fun initStatusView() {
    // The tenant switcher starts out hidden; isBasic shows it again only for tenant type 2.
    binding.schoolLinear.gone()
    binding.statusView.layoutParams = binding.statusView.layoutParams.apply {
      // The status bar spacer is sized to the status bar height, so the title sits below it.
      height = DensityUtil.getStatusHeighByDensity(requireContext())
    }
  }

  override fun initListener() {
    super.initListener()
    binding.schoolLinear.setOnClickListener(this)
    binding.allCalendarTv.setOnClickListener(this)
    // The other views all route through onClick, which dispatches on the view's identity.
    binding.refreshLayout.setOnRefreshListener(this)
    binding.dayBgImg.setOnClickListener(this)
    binding.startExerciseLinear.setOnClickListener(this)
    binding.examLinear.setOnClickListener(this)
    binding.uavLinear.setOnClickListener(this)
    binding.siteLinear.setOnClickListener(this)
    binding.monitorLinear.setOnClickListener(this)
    binding.flyRecordLinear.setOnClickListener(this)
    binding.flyLinear.setOnClickListener(this)
  }

  override fun onClick(v: View?) {
    super.onClick(v)
    when (v) {
      binding.schoolLinear -> {
        //组织切换
        getMyTenants(true)
      }
      binding.allCalendarTv -> {
        val map = hashMapOf<String, Any>()
        map["isStudent"] = false
        val list: MutableList<CalendarBean> = mutableListOf()
        // calendarView.list is a list of lists; it is flattened into one list so that the course
        // tab screen gets every loaded day in order.
        binding.calendarView.list.forEach {
          it.forEach { bean ->
            list.add(bean)
          }
        }

        map["calendarList"] = list
        map["currentDate"] = binding.calendarView.getCurrentDate()
        Routes.startActivity(requireActivity(), "/module_home/activity/CourseTabActivity", map)
      }
      binding.dayBgImg -> {
        // 当前天点击切换到当天
        binding.calendarView.switchToday()
        // 重新设置item选择状态
        val list = binding.calendarView.calendarList
        // Takes the seven days of the visible page; for example, currentPage 2 gives indexes 14 to
        // 20 (end exclusive 21) of calendarList.
        val dateList = list.subList(binding.calendarView.currentPage * 7, binding.calendarView.currentPage * 7 + 7)
        binding.calendarView.setSelectDay(dateList, binding.calendarView.currentPage, binding.calendarView.currentPageIndex)
      }
      binding.startExerciseLinear -> {
        //开始训练
        (context as BaseBindingActivity<*>).requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), com.jalnevel.module.lib_base.R.string.get_phone_state_per_title, com.jalnevel.module.lib_base.R.string.get_phone_state_per_des) {
          Routes.startActivity(requireActivity(), "/module_fly/activity/BringFlyMonitorActivity")
        }
      }
      binding.examLinear -> {
        //线上考试
        val map = hashMapOf<String, Any>()
        map["currentTenantType"] = currentTenantType
        Routes.startActivity(requireActivity(), "/module_class/activity/ExamListActivityV2",map)
      }
      binding.uavLinear -> {
        //我的无人机
        Routes.startActivity(requireActivity(), "/module_fly/activity/MyUavActivity")
      }
      binding.siteLinear -> {
        //我的场地
        Routes.startActivity(requireActivity(), "/module_fly/activity/MyFieldListActivity")
      }
      binding.monitorLinear -> {
        //监控
        (context as BaseBindingActivity<*>).requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), com.jalnevel.module.lib_base.R.string.get_phone_state_per_title, com.jalnevel.module.lib_base.R.string.get_phone_state_per_des) {
          Routes.startActivity(requireActivity(), "/module_fly/activity/FieldMonitorActivity")
        }
      }
      binding.flyRecordLinear -> {
        //飞行记录
        val map = hashMapOf<String, Any>()
        // Flight record and start flight open the same screen; only type differs, 0 here and 1 for
        // flyLinear.
        map["type"] = 0
        Routes.startActivity(requireActivity(), "/module_fly/activity/coach/BringFlyRecordActivity2", map)
      }
      binding.flyLinear -> {
        //开始飞行
        val map = hashMapOf<String, Any>()
        map["type"] = 1
        Routes.startActivity(requireActivity(), "/module_fly/activity/coach/BringFlyRecordActivity2", map)
      }
    }
  }

  private fun initRecycler() {
    initMenuRecycler()
    binding.calendarView.initAdapter(requireContext(), false)
    binding.currentDayTv.text = "${binding.calendarView.today}"
    binding.dayTv.text = String.format(getString(R.string.calendar_time), "${binding.calendarView.toYear}", "${binding.calendarView.toMonth}")

    binding.calendarView.setOnItemClickListener(object : CalendarView.OnItemClickListener {
      override fun onItemClick(item: CourseTableChildBean?, position: Int?, v: View?, type: Int?, businessType: Int?) {
        // Only calendar items of type 1 are acted on. businessType 1 covers flight appointments
        // and 2 covers repair training; any other value does nothing.
        if (type != null && type == 1) {
          when (businessType) {
            1 -> {
              // Status codes arrive as strings, so each enum code is converted with toString
              // before comparing.
              if (item?.statusCode == EnumAppointmentStatus.STATUS_WAIT_PRACTICE.code.toString()) {
                //待飞行
                item.trainRecordId?.let {
                  // A waiting or underway flight fetches the monitor info first. getMonitorInfo
                  // then asks for the phone-state permission and opens the monitor screen.
                  getMonitorInfo(it)
                }
              } else if (item?.statusCode == EnumAppointmentStatus.STATUS_UNDERWAY.code.toString()) {
                //正在飞行
                item.trainRecordId?.let { getMonitorInfo(it) }
              } else if (item?.statusCode == EnumAppointmentStatus.STATUS_FINISHED.code.toString()) {
                //已完成
                item.trainRecordId?.let {
                  val map = hashMapOf<String, Any>()
                  map["id"] = it
                  map["type"] = 1
                  // type 1 is passed to the flight record screen for a finished flight, and the
                  // train record id goes in as id.
                  Routes.startActivity(requireActivity(), "/module_fly/activity/coach/FlyRecordActivity", map)
                }
              } else {
                val map = hashMapOf<String, Any>()
                // Any other status opens the appointment record, keyed by sourceId rather than
                // trainRecordId.
                map["id"] = item?.sourceId!!
                Routes.startActivity(requireActivity(), "/module_fly/activity/coach/AppointmentRecordActivity", map)
              }
            }
            2 -> if (item?.statusCode == EnumAppointmentStatus.STATUS_UNDERWAY.code.toString()) {
              //排故实训正在进行
              getRepairTaskInfo(item.trainRecordId)
            } else if (item?.statusCode == EnumAppointmentStatus.STATUS_FINISHED.code.toString()) {
              //已完成
              val map = hashMapOf<String, Any>()
              if (item.trainRecordId != null) {
                map["id"] = item.trainRecordId ?: ""
                // The student name is taken from the item title with the student3 string removed.
                // When trainRecordId is null, both extras are left out and the map is sent empty.
                map["studentName"] = (item.title ?: "").replace(getString(R.string.student3), "")
              }
              Routes.startActivity(requireContext(), "/module_task/activity/RepairExerciseRecordDetailsActivity", map)
            } else {
              //排故实训
              val map = hashMapOf<String, Any>()
              map["id"] = item?.sourceId!!
              // appointmentSubjectType 1 tells the appointment screen that this is a repair
              // booking, unlike the flight branch above, which sends no such extra.
              map["appointmentSubjectType"] = 1
              Routes.startActivity(requireActivity(), "/module_fly/activity/coach/AppointmentRecordActivity", map)
            }
          }
        }
      }

      override fun currentDate(year: Int, monday: Int, day: Int) {
        // The back-to-today button and the day number show only when the shown month and day
        // differ from today's. On today's date both are gone.
        binding.dayBgImg.visibleOrGone(!(monday == binding.calendarView.toMonth && day == binding.calendarView.today))
        binding.currentDayTv.visibleOrGone(!(monday == binding.calendarView.toMonth && day == binding.calendarView.today))
        // The header text follows the page the calendar reports, not today's date.
        binding.dayTv.text = String.format(getString(R.string.calendar_time), year.toString(), monday.toString())
      }
    })
  }

  @Throws(JSONException::class)
  override fun <T> onMessageEvent(event: T) {
    super.onMessageEvent(event)
    if (event is IMessageEvent<*>) {
      val event1 = event
      when (event1.code) {
        // Code 1001 with msg "COACH" replaces the user, redraws the header and reloads the course
        // table. Other messages under this code are ignored.
        1001 -> {// 切换身份
          if (event1.msg == "COACH") {
            userBean = (event1.t as LoginEntity?)
            showSchoolInfo(event1.t as LoginEntity?)
            onRefreshData()
          }
        }
        HomeModuleConfig.UPDATE_COACH_INFO_FLAG -> {
          // The new value is used the next time the coach files menu item is opened.
          coachDetailInfo = (event1.t as CoachDetailEntity?)
        }
        CommonModuleConfig.NOTICE_TEACHER_UPDATE_FLAG -> {
          if (MyTextUtil.isValidate(event1.msg)) {
            onRefreshData()
          }
        }
        CommonModuleConfig.NOTICE_UPDATE_FLAG -> {
          // The payload is cast to Int; only 1 triggers a pull-to-refresh animation, which then
          // ends up in onRefresh.
          if ((event1.t as Int) == 1) {
            binding.refreshLayout.autoRefresh()
          }
        }
        HomeModuleConfig.UPDATE_USER_INFO_SUCCESS_FLAG -> {
          userBean = (event1.t as LoginEntity)
        }
        HomeModuleConfig.SCHOOL_SWITCH_FLAG -> {
          // Posted by switchSchool with msg "2". The header is always redrawn and the coach detail
          // is always refetched. The course table reloads only when the current role is COACH:
          // directly for msg "1", or through autoRefresh for msg "2".
          userBean = (event1.t as LoginEntity?)
          showSchoolInfo(event1.t as LoginEntity?)
          if (userBean?.basicUserBrief?.mobileRole?.currentRole == "COACH") {
            if (event1.msg == "1") {
              onRefreshData()
            } else if (event1.msg == "2") {
              binding.refreshLayout.autoRefresh()
            }
          }
          getCoachDetail()
        }
      }
    } else if (event is EventMsg<*>) {
      // Type 100 carries a TenantsBean. Status 1 shows the expiry banner with the formatted end
      // time, and any other status hides it.
      if (event.type == 100) {
        val bean = event.data as TenantsBean
        binding.includeExpireView.layoutExpire.visibleOrGone(bean.status == 1)
        if (bean.status == 1) {
          binding.includeExpireView.title.text = requireContext().getString(R.string.tenant_is_expire_pls_connect_admin,
            TimeUtils.getLSYYYYMMDD(bean.endTime))
        }
      }
    }
  }

  private fun initMenuRecycler() {
    binding.menuRecyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
      orientation = LinearLayoutManager.HORIZONTAL
    }
    val adapter = StudyMenuGridAdapter(requireContext())
    binding.menuRecyclerView.adapter = adapter
    val list = mutableListOf<MutableList<StudyMenuBean>>()
    // This builds four columns of up to two items. For example, i = 1 gives the fly practice item
    // on top of the repair item.
    for (i in 0 until 4) {
      val list1 = mutableListOf<StudyMenuBean>()
      list1.add(StudyMenuBean(imgs[i], names[i]))
      // This guard matters only if imgs2 were shorter than imgs; with the current arrays, every
      // column gets two items.
      if (i < imgs2.size) {
        list1.add(StudyMenuBean(imgs2[i], names2[i]))
      }
      list.add(list1)
    }
    adapter.setNewInstance(list as MutableList<List<StudyMenuBean>>)
    adapter.setOnItemClickListener(object : StudyMenuGridAdapter.OnItemClickListener {
      override fun onItemClick(nameId: Int, v: View) {
        // Menu clicks are matched by the string resource id of the item name, so each id in the
        // arrays needs a branch here to do anything.
        when (nameId) {
          R.string.class_s -> {
            val map = hashMapOf<String, Any>()
            map["type"] = 1
            Routes.startActivity(requireActivity(), "/module_class/activity/ClassListMineActivity",map)
          }
          R.string.title_fly_practice -> Routes.startActivity(requireActivity(), "/module_fly/activity/FlyTeachHomeActivity")
          R.string.title_task -> Routes.startActivity(requireActivity(), "/module_task/activity/AddTaskListActivity")
          com.jalnevel.module.common.R.string.title_course -> {
            val map = hashMapOf<String, Any>()
            map["type"] = EnumCourseLisType.ALL_FOR_COACH.type
            Routes.startActivity(requireActivity(), "/module_course/activity/CourseListActivity",map)
          }
          // 模拟考试
          com.jalnevel.module.common.R.string.mock_examination -> {
            val map = hashMapOf<String, Any>()
            // The tenant type goes along with the invigilate list, the same way it does for the
            // online exam list.
            map["currentTenantType"] = currentTenantType
            Routes.startActivity(requireActivity(), "/module_home/activity/InvigilateListActivity", map)
          }

          // 排故
          com.jalnevel.module.common.R.string.repair -> Routes.startActivity(requireActivity(), "/module_task/activity/RepairTypeActivity")
          //教练信息
          R.string.coach_files2 -> {
            // The loaded coach detail is passed when there is one; otherwise the screen opens with
            // no extras.
            coachDetailInfo?.let{
              val map = hashMapOf<String, Any>()
              map["coachDetailInfo"] = it
              Routes.startActivity(requireActivity(), "/module_home/activity/CoachFilesActivity", map)
            } ?: let {
              Routes.startActivity(requireActivity(), "/module_home/activity/CoachFilesActivity")
            }

          }
          //地面站
          R.string.ground_station -> {
            Routes.startActivity(requireActivity(), "/module_task/activity/GroundStationActivity")
          }
        }

      }
    })
  }

  /**
   * 获取排故任务详情
   */
  private fun getRepairTaskInfo(trainRecordId: String?) {
    LoadDialog.show(requireContext())
    // The dialog is dismissed in both branches. On success with no records, nothing opens and no
    // message is shown.
    viewModel.getRepairTaskInfo(trainRecordId).observe(this) {
      if (it.code == "0") {
        LoadDialog.dismiss(requireContext())
        if (it.data != null && (it.data as BaseResponseList<*>).records.isNotEmpty()) {
          // Only the first record is used. It is stored in currentTask so that toRepairPage can
          // read it.
          currentTask = (it.data as BaseResponseList<RepairTaskBean>).records[0]
          toRepairPage(null)
        }
      } else {
        LoadDialog.dismiss(requireContext())
        ToastUtil.showToast(requireContext(), it.msg ?: "")
      }
    }
  }

  private fun queryBindDevice() {
    // The serial number of the first bound UAV is passed on; a null list or null sn becomes an
    // empty snId.
    viewModel.getMyUavList(1).observe(this) {
      LoadDialog.dismiss(requireContext())
      if (it.code == "0") {
        toRepairPage(it.data?.get(0)?.sn)
      } else {
        ToastUtil.showToast(it.msg)
      }
    }
  }


  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // The result of the scan screen gives the device serial number, which is passed on with the
    // task held in currentTask.
    if (requestCode == ScanCaptureActivity.REQUESTCODE) {
      if (resultCode == Activity.RESULT_OK) {
        if (data != null) {
          toRepairPage(data.getStringExtra("mSerialNumber") ?: "")

        }
      }
    }
  }

  private fun toRepairPage(snId: String?) {
    val map = hashMapOf<String, Any>()
    // Every extra defaults to an empty string, so the map never holds null values, which its Any
    // type does not allow.
    map["snId"] = snId ?: ""
    map["gradeId"] = currentTask?.gradeId ?: ""
    map["studentId"] = currentTask?.studentId ?: ""
    map["studentName"] = currentTask?.studentName ?: ""
    map["userId"] = currentTask?.userId ?: ""
    map["detectionId"] = currentTask?.id ?: ""
    Routes.startActivity(requireContext(), "/module_task/activity/RepairActivityV2", map)
  }

  private fun onRefreshData() {
    getCourseTableData()
  }

  /**
   * A pull refresh reloads the course table and the tenant list; the refresh spinner is stopped in
   * the course-table callback.
   */
  override fun onRefresh(refreshLayout: RefreshLayout) {
    onRefreshData()
    getMyTenants()
  }

  /**
   * 获取课程表数
   */
  private fun getCourseTableData() {
    // The request covers the calendar's whole loaded range, from the date of its first entry to
    // the date of its last.
    val list = binding.calendarView.calendarList
    viewModel.getTeacherCourseTableData(list[0].date ?: "", list[list.size - 1].date ?: "").observe(this) {
      // The spinner is stopped on success and on failure alike. Failure also swaps in the retry
      // view.
      binding.refreshLayout.finishRefresh()
      if (it.code == "0") {
        mLoadingManager.showContent()
        binding.calendarView.setData(it.data)
      } else {
        mLoadingManager.showRetry()
        ToastUtil.showToast(context, it.msg ?: "")
      }
    }
  }

  /**
   * 我的组织
   */
  private fun getMyTenants(isShowDialog: Boolean = false) {
    if (isShowDialog){
      LoadDialog.show(requireContext())
    }

    viewModel.myTenants().observe(this) {
      // The dialog is dismissed even when it was never shown, so one callback covers both ways of
      // calling this.
      LoadDialog.dismiss(requireContext())

      if (it.code == "0") {
        // A null data field gives an empty list, so the popup is skipped and the banner is hidden.
        schoolList = it.data as MutableList<TenantsBean>? ?: mutableListOf()
        if (isShowDialog && MyTextUtil.isValidate(schoolList)) {
          showSchoolListDialog()
        }
        // The user's current tenant is looked up by id. The banner shows only when it is found and
        // its status is 1.
        val bean = schoolList.find { it -> it.id == userBean?.basicUserBrief?.currentTenantId }
        if (bean!=null && bean.status == 1){
          binding.includeExpireView.layoutExpire.visible()
          binding.includeExpireView.title.text = requireContext().getString(R.string.tenant_is_expire_pls_connect_admin,TimeUtils.getLSYYYYMMDD(bean.endTime))
        }else{
          binding.includeExpireView.layoutExpire.gone()
        }
      }
    }
  }

  /**
   * 显示学校列表dialog
   */
  private fun showSchoolListDialog() {
    val binding1: SchoolListPopViewBinding = SchoolListPopViewBinding.inflate(layoutInflater)
    // The popup drops down under the tenant header. The list is attached after showDropDown, and
    // the adapter gets schoolList as it is at that moment.
    val myPopupWindowManager = MyPopupWindowManager(binding.schoolLinear, binding1.root, null)
    val popupWindow = myPopupWindowManager.showDropDown(binding.schoolLinear)
    binding1.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
      orientation = LinearLayoutManager.VERTICAL
    }
    val adapter = SchoolSelectAdapter(requireContext()) { bean: TenantsBean, _, _, _ ->
      popupWindow.dismiss()
      // The header and banner update straight from the picked bean, before switchTenant answers;
      // switchSchool later rewrites the saved user from the server reply.
      binding.schoolLogoImg.glide(requireContext(), bean.logo ?: "")
      binding.schoolNameTv.text = bean.name ?: ""
      switchSchool(bean.id)
      //判断是否过期 显示过期提示
      if (bean.status == 1){
        binding.includeExpireView.layoutExpire.visible()
        binding.includeExpireView.title.text = requireContext().getString(R.string.tenant_is_expire_pls_connect_admin,TimeUtils.getLSYYYYMMDD(bean.endTime))
      }else{
        binding.includeExpireView.layoutExpire.gone()
      }
    }
    binding1.recyclerView.adapter = adapter
    adapter.setNewInstance(schoolList)
  }

  /**
   * 切换学校
   * @param id
   */
  fun switchSchool(id: String) {
    viewModel.switchTenant(id).observe(this) {
      if (it.code == "0") {
        val switchTenantsBean = it.data
        // updateUserInfo sets currentTenantType before isBasic reads it, so the layout matches the
        // new tenant.
        userBean = updateUserInfo(switchTenantsBean)
        // Other listeners learn of the switch through this event. In onMessageEvent, msg "2" makes
        // a coach auto-refresh instead of reloading directly.
        IEventBus.post(IMessageEvent(HomeModuleConfig.SCHOOL_SWITCH_FLAG, userBean, "2"))
        isBasic(currentTenantType == 2)
        schoolList = switchTenantsBean?.optionVos?.toMutableList() ?: mutableListOf()
      }
    }
  }

  private fun updateUserInfo(switchTenantsBean: SwitchTenantsBean?): LoginEntity? {
    // The nested brief and role objects are created when missing, so the writes below land. When
    // userBean itself is null, every write is skipped and null is returned.
    if (userBean?.basicUserBrief == null) {
      userBean?.basicUserBrief = BasicUserBrief()
    }
    if (userBean?.basicUserBrief?.mobileRole == null) {
      userBean?.basicUserBrief?.mobileRole = MobileRole()
    }
    userBean?.basicUserBrief?.mobileRole?.currentRole = switchTenantsBean?.currentRole
    userBean?.basicUserBrief?.currentTenantId = switchTenantsBean?.currentTenantId
    (switchTenantsBean?.optionVos?: mutableListOf()).find {
      switchTenantsBean?.currentTenantId == it.id
    }?.let {
      userBean?.basicUserBrief?.tenantLocation = it.location
    }
    userBean?.basicUserBrief?.tenantName = switchTenantsBean?.currentTenantName
    userBean?.basicUserBrief?.tenantLogo = switchTenantsBean?.currentTenantLogo
    currentTenantType = switchTenantsBean?.currentTenantType ?: 0
    userBean?.basicUserBrief?.tenantType = currentTenantType
    userBean?.basicUserBrief?.mobileRole?.coachId = switchTenantsBean?.coachId

    // The role list is stored twice, as a list and as a string made from it. Both default to empty
    // when the reply has no roleSet.
    userBean?.roleSet = switchTenantsBean?.roleSet?: mutableListOf()
    userBean?.roleSetString = MyTextUtil.listToString(switchTenantsBean?.roleSet?: mutableListOf())
    // The changed user is saved to AccountUtil, so AccountUtil.user returns it the next time init
    // runs.
    AccountUtil.saveUser(userBean)
    return userBean
  }

  private fun isBasic(b: Boolean) {
    // In basic mode (b true), the refresh area, divider and title are hidden, and the basic panel
    // and tenant switcher are shown over the basic background image.
    binding.refreshLayout.visibleOrGone(!b)
    binding.basicLinear.visibleOrGone(b)
    binding.basicLinear.visibleOrGone(b)
    binding.line1.visibleOrGone(!b)

    binding.bgImg.setBackgroundResource(if (b) R.mipmap.basic_bg_img else R.color.color_f3f3f3)
    binding.titleLinear.setBackgroundResource(if (b) com.jalnevel.module.common.R.color.transparent else R.color.color_FFFFFFFF)
    binding.tvTitle.visibleOrGone(!b)
    binding.schoolLinear.visibleOrGone(b)
  }

  /**
   * 获取监控信息
   */
  private fun getMonitorInfo(id: String) {
    viewModel.getMonitorInfo(id).observe(this) {
      if (it.code == "0") {
        val data = it.data

        (context as BaseBindingActivity<*>).requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), com.jalnevel.module.lib_base.R.string.get_phone_state_per_title, com.jalnevel.module.lib_base.R.string.get_phone_state_per_des) {
          val map = hashMapOf<String, Any>()
          map["data"] = data!!
          Routes.startActivity(requireActivity(), "/module_fly/activity/BringFlyMonitorActivity", map)
        }
      } else {
        ToastUtil.showToast(requireContext(), it.msg ?: "")
      }
    }
  }

  private fun getCoachDetail() {
    // A missing coach id is sent as an empty string. Only a successful reply replaces
    // coachDetailInfo, so a failed call keeps any earlier value.
    viewModel.getCoachDetail(userBean?.basicUserBrief?.mobileRole?.coachId?:"")
      .observe(this) { it ->
        if (it.code == "0") {
          coachDetailInfo = it.data
        }
      }
  }

}
