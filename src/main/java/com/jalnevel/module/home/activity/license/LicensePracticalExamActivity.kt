/*
 * Shows a student's subject-four license exam status, their open classes and their booked coach
 * slots grouped by coach. onCreate sets the title and loads the exam detail once, while onResume
 * reloads the class and appointment lists every time the screen returns to the front. Each load
 * observes the result of a LicensePracticeExamViewModel call, treats code "0" as success and
 * otherwise shows msg in a toast. mDetail holds the last loaded detail, and the restart and
 * exam-detail taps do nothing until it is set. A confirmed restart request reloads the detail, so
 * the status icon and restart button refresh.
 */
package com.jalnevel.module.home.activity.license

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.activity.ScanCaptureActivity
import com.jalnevel.module.common.bean.AppointmentDateEntity
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.LicenseAppointmentCoachAdapter
import com.jalnevel.module.home.adapter.LicenseClassAdapter
import com.jalnevel.module.home.bean.LicensePracticeDetailEntity
import com.jalnevel.module.home.databinding.ActivityLicensePracticalExamBinding
import com.jalnevel.module.home.viewmodel.LicensePracticeExamViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes

/**
 * 科目四考试
 */
class LicensePracticalExamActivity : BaseBindingActivity<ActivityLicensePracticalExamBinding>() {

    private lateinit var mClassAdapter: LicenseClassAdapter
    private lateinit var mAppointmentCoachAdapter: LicenseAppointmentCoachAdapter
    /**
     * Exam id taken from the "id" intent extra. It becomes an empty string when the extra is
     * missing.
     */
    private var id: String = ""
    private val viewModel by lazy {
        ViewModelProvider(this)[LicensePracticeExamViewModel::class.java]
    }
    /**
     * Null until the detail load succeeds. The restart and exam-detail taps are ignored while it
     * is null.
     */
    private  var mDetail: LicensePracticeDetailEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init must run first, because it reads id from the intent before getLicenseExamDetail
        // sends it.
        init(getString(R.string.license_pra_exam))
        getLicenseExamDetail()
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        id = intent?.getStringExtra("id")?:""
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Both lists reload on every resume, for example after coming back from
        // AppointmentActivity, so the data shown stays current.
        getMyClassForStudent()
        getAppointmentList()
    }

    private fun initView(){
        mClassAdapter = LicenseClassAdapter(mContext)
        binding.recyclerClass.layoutManager = LinearLayoutManager(this)
        binding.recyclerClass.adapter = mClassAdapter
        mAppointmentCoachAdapter = LicenseAppointmentCoachAdapter(mContext)
        binding.recyclerAppointment.layoutManager = LinearLayoutManager(this)
        binding.recyclerAppointment.adapter = mAppointmentCoachAdapter

        // The tapped row is cast to AppointmentDateEntity, so this adapter must only hold those
        // entities. Only the coach name is passed on to the appointment screen.
        mAppointmentCoachAdapter.setOnItemClickListener { adapter, _, position ->
            val dateEntity = adapter.data[position] as AppointmentDateEntity
            val map = HashMap<String, Any>()
            map["coachName"] = dateEntity.realName
            Routes.startActivity(mContext, "/module_fly/activity/student/AppointmentActivity", map)
        }
    }

    override fun initListener() {
        super.initListener()
        binding.layoutScanCode.setOnClickListener(this)
        binding.tvRestart.setOnClickListener(this)
        binding.tvExamDetail.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.layoutScanCode){
            // The scanner opens only after the camera permission is granted. The two string
            // resources are the title and description of the permission request.
            requestPermissions(arrayOf(Manifest.permission.CAMERA),
                com.jalnevel.module.lib_base.R.string.get_camera_per_title ,
                com.jalnevel.module.lib_base.R.string.get_camera_per_des) {
                ScanCaptureActivity.toActivityForResult(this, true)
            }
        }else if (v == binding.tvRestart){
            mDetail?.let {detail->
                CommonDialog.show(mContext,getString(R.string.title_sure_to_apply_restart),false){
                    // The restart runs only when the dialog reports a confirmed choice. It uses
                    // the id of the loaded detail, not the intent id.
                    if (it) resetLicenseExam(detail.id)
                }
            }
        }else if (v == binding.tvExamDetail){
            mDetail?.let {detail->
                val map = HashMap<String, Any>()
                map["examRecordId"] = detail.examRecordId
                map["examStudentId"] = detail.examStudentId
                // The exam status screen always receives type 1 from here.
                map["type"] = 1
                Routes.startActivity(mContext, "/module_task/activity/ExamStatusActivity" , map)
            }
        }
    }

    private fun getLicenseExamDetail(): Unit = viewModel.getLicenseExamDetail(id).observe(this){ result->
        if (result.code == "0"){
            // mDetail is set even when data is null, but setData only runs with a non-null detail.
            mDetail = result.data
            result.data?.let {
                setData(it)
            }
        }else{
            ToastUtil.showToast(mContext, result.msg ?: "")
        }
    }

    fun getMyClassForStudent():Unit = viewModel.getMyClassForStudent().observe(this){ result->
        if (result.code == "0"){
            // Only classes with status 0 are listed. If none match, the list is cleared and the
            // empty layout is shown.
            val results = (result.data as MutableList<ClassEntity>?).orEmpty().filter { it.status == 0 }.toMutableList()
            if (results.isNotEmpty()){
                mClassAdapter.setNewInstance(results)
                binding.layoutEmptyClass.gone()
            }else{
                mClassAdapter.setNewInstance(results)
                binding.layoutEmptyClass.visible()
            }
        }else{
            ToastUtil.showToast(mContext, result.msg ?: "")
            // The retry in the error view calls this same loader again.
            mClassAdapter.setEmptyView(ViewUtils.serverErrorView(mContext){
                getMyClassForStudent()
            })
        }
    }

    fun getAppointmentList():Unit = viewModel.getAppointmentList().observe(this){ result->
        if (result.code == "0"){
            val records = result.data?.records ?: mutableListOf()
            if (records.isNotEmpty()){
                //按教练分类
                val entityList = ArrayList<AppointmentDateEntity>()
                // Merges records by coachId, keeping coaches in order of first appearance. For
                // example, records (coach 1, ranges r1), (coach 2, r2), (coach 1, r3) give two
                // rows: coach 1 with r1 and r3, then coach 2 with r2.
                for (item in records){
                    if (entityList.map{it.coachId}.contains(item.coachId)){
                        entityList.find{it.coachId==item.coachId}?.arrangeRange?.addAll(item.arrangeRange)
                    }else{
                        val appTime = AppointmentDateEntity()
                        appTime.coachId = item.coachId
                        appTime.realName = item.realName
                        // This holds the first record's own list rather than a copy, so the addAll
                        // above appends later ranges into that record's list.
                        appTime.arrangeRange = item.arrangeRange
                        entityList.add(appTime)
                    }
                }
                mAppointmentCoachAdapter.setNewInstance(entityList)
                binding.layoutEmptyAppointment.gone()
            }else{
                // An empty result clears old rows and shows the empty-appointment layout.
                mAppointmentCoachAdapter.setNewInstance(mutableListOf())
                binding.layoutEmptyAppointment.visible()
            }
        }else{
            ToastUtil.showToast(mContext, result.msg ?: "")
            mAppointmentCoachAdapter.setEmptyView(ViewUtils.serverErrorView(mContext){
                getAppointmentList()
            })
        }
    }

    //对科目四考试申请重启
    private fun resetLicenseExam(id: String):Unit = viewModel.resetLicenseExam(id).observe(this){
        // On success the detail is reloaded, so the status icon and restart button reflect the new
        // state.
        if (it.code == "0"){
            getLicenseExamDetail()
        }else{
            ToastUtil.showToast(mContext, it.msg ?: "")
        }
    }

    private fun setData(data: LicensePracticeDetailEntity){
        binding.tvExamName.text = data.name
        binding.tvSubject.text = getString(com.jalnevel.module.common.R.string.title_practice_subject4, data.subject.name )
        // Restart is hidden by default and shown again only for status 4 with pass 1. Statuses
        // other than 2 and 4 leave the previous icon unchanged.
        binding.tvRestart.invisible()
        when(data.status){
            2 ->{
                binding.ivExamStatus.setImageResource(R.mipmap.icon_license_exam_waiting)
            }
            4 ->{
                // Within status 4, pass 0 shows the pass icon and pass 1 shows the fail icon plus
                // the restart option. Any other pass value changes nothing.
                when(data.pass){
                    0 ->{//完成考试,通过
                        binding.ivExamStatus.setImageResource(R.mipmap.icon_license_exam_pass)
                    }
                    1 ->{
                        binding.ivExamStatus.setImageResource(R.mipmap.icon_license_exam_fail)
                        binding.tvRestart.visible()
                    }
                }
            }
        }
    }
}
