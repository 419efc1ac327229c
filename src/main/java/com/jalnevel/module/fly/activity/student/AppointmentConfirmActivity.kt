/*
 * Shows a student a coach's chosen appointment slot, loads the licenses that coach offers, and
 * lets the student pick one. The student then either goes to payment or books the slot directly.
 * Intent extras supply the appointment, class and tenant. onCreate runs init first to fill the
 * header and build the adapter, then starts the license request whose observer fills that adapter.
 * The license item click stores the pick in selectLicense, which the pay button handler reads. A
 * successful direct booking posts an event and finishes the screen.
 */
package com.jalnevel.module.fly.activity.student

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.AppointLicenseEntity
import com.jalnevel.module.common.bean.AppointmentDateEntity
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.CoachDetailEntity
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.PostAppointmentBody
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.CoachConfigLicenseAdapter
import com.jalnevel.module.fly.databinding.ActivityAppointmentConfirmBinding
import com.jalnevel.module.fly.viewmodel.AppointmentViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog

/**
 * @description: 预约确认(学员查看)
 */
class AppointmentConfirmActivity : BaseBindingActivity<ActivityAppointmentConfirmBinding>() {

    /**
     * Intent extra keys; DATA_APPOINTMENT and TENANT_ID are also reused as keys in the map sent to
     * the payment route.
     */
    companion object {
        const val DATA_APPOINTMENT = "dataAppointment"  //"预约时间
        const val DATA_CLASS = "dataClass"  //年级班级
        const val TENANT_ID = "tenantId"
        const val PAY_TYPE = "payType"
    }

    private val mAppointmentData by lazy { intent.getParcelableExtra<AppointmentDateEntity>(DATA_APPOINTMENT) }
    private val mClassData by lazy { intent.getParcelableExtra<ClassEntity>(DATA_CLASS) }
    /**
     * Defaults to 0 when the extra is absent, and is passed as the second argument of the license
     * query.
     */
    private val mOpenType by lazy { intent.getIntExtra("openType", 0) }
    private val mTenantId by lazy { intent.getStringExtra(TENANT_ID) }

    private var mDetailData: CoachDetailEntity? = null

    private val viewModel: AppointmentViewModel by lazy {
        ViewModelProvider(this).get(AppointmentViewModel::class.java)
    }

    private lateinit var mAdapter: CoachConfigLicenseAdapter
    /**
     * Stays null until the user taps a license, and the pay button's handler branches on that.
     */
    private var selectLicense: AppointLicenseEntity? = null //选中证件

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StackManager.getStackManager().pushActivity(this)
        init(com.jalnevel.module.common.R.string.fragment_teach_appointment_confirmation, true)
        // Must come after init, because the observer writes to the lateinit mAdapter that init
        // creates.
        getAppointLicenseByStudent()
    }


    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        binding.tvCoachName.text=mAppointmentData?.realName
        binding.ivAvatar.glide(
            mContext,
            com.jalnevel.module.common.R.mipmap.default_avatar, mAppointmentData?.avatar
        )
        // Shows the date, two spaces, then begin-end; any null piece is rendered as the text
        // "null" by the string template.
        binding.itemDate.text= "${mAppointmentData?.arrangementDate}  ${mAppointmentData?.selectAppointmentTimeEntity?.beginTime}-${mAppointmentData?.selectAppointmentTimeEntity?.endTime}"

        //初始化证件
        mAdapter = CoachConfigLicenseAdapter(mContext)
        binding.recycler.layoutManager = LinearLayoutManager(this@AppointmentConfirmActivity)
        binding.recycler.adapter = mAdapter
        // Single selection: every item whose licenseId equals the tapped one is checked and all
        // others unchecked, then the button is enabled and labelled by needPay.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val selectItem = mAdapter.data[position]
            mAdapter.data.forEach {
                it.check = selectItem.licenseId == it.licenseId
            }
            selectLicense = selectItem
            mAdapter.notifyDataSetChanged()
            binding.tvToPay.isEnabled = true
            binding.tvToPay.text = if (selectItem.needPay) getString(R.string.to_pay)
            else getString(R.string.appoint_now)
        }
    }

    override fun initListener() {
        super.initListener()
        binding.tvToPay.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.tvToPay -> {
                // The chosen license's id, name and price are copied into a LicenseEntity, used by
                // both the paid and free paths.
                if(selectLicense!=null){
                    val data= LicenseEntity()
                    data.id = selectLicense!!.licenseId
                    data.name = selectLicense!!.licenseName
                    data.price = selectLicense!!.price
                    //需要支付
                    if (selectLicense!!.needPay) {
                        val params = HashMap<String, Any>()
                        params[DATA_APPOINTMENT] = mAppointmentData!!
                        params["dataLicense"] = data
                        params["classId"] = mClassData?.id ?: ""
                        params["className"] = mClassData?.name ?: ""
                        params[TENANT_ID] = mTenantId ?: ""
                        Routes.startActivity(mContext, "/module_pay/activity/PayPracticeActivity", params)
                    }
                    else appointCoach(data)
                }else{
                    // With nothing selected, the message tells apart a loaded list from an empty
                    // one.
                    if(mAdapter.data.isNotEmpty()){
                        ToastUtil.showToast(R.string.select_uav_type_and_license)
                    }else{
                        ToastUtil.showToast(R.string.no_license_cannot_appoint)

                    }
                }

            }
        }
    }


    /**
     * 学生查看某教练的证件报名情况
     */
    fun getAppointLicenseByStudent() {
        viewModel.getAppointLicenseByStudent(
            mAppointmentData?.coachId ?: "",
            mOpenType
        )
            .observe(this) {
                // Only code "0" is treated as success; any other code shows the message and the
                // error view.
                if (it.code == "0") {
                    val datas = it.data!!
                    if(datas.isNotEmpty()){
                        // Replaces the adapter's contents with the fetched list.
                        mAdapter!!.setNewInstance(datas as MutableList<AppointLicenseEntity>)
                    }
                    else{
                        // Clears items left from an earlier load, so the empty view can show.
                        if (mAdapter!!.data.isNotEmpty()) {
                            mAdapter!!.setList(mutableListOf())
                        }
                        // 展示空数据界面
                        val msg = getString(R.string.no_license_cannot_appoint)
                        mAdapter!!.setEmptyView(ViewUtils.emptyDataView(msg, mContext))
                    }

                } else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                    // 展示服务器请求失败(异常)界面
                    mAdapter!!.setEmptyView(ViewUtils.serverErrorView(mContext) {
                        getAppointLicenseByStudent()
                    })
                }
            }
    }


    /**
     * Builds the booking body from the selected time slot, the license and the class, with
     * consumptionType sent as 2. Missing slot or class fields become empty strings.
     */
    private fun appointCoach(selectLicense: LicenseEntity) {
        val data = PostAppointmentBody()
        data.arrangementId = mAppointmentData?.selectAppointmentTimeEntity?.id ?: ""
        data.beginTime = mAppointmentData?.selectAppointmentTimeEntity?.beginTime ?: ""
        data.endTime = mAppointmentData?.selectAppointmentTimeEntity?.endTime ?: ""
        data.licenseId = selectLicense.id
        data.consumptionType = 2
        data.gradeId = mClassData?.id ?: ""

        // The loading dialog is shown before the request and dismissed first in the observer,
        // whatever the result.
        LoadDialog.show(mContext)
        viewModel.appointCoach(data).observe(this)
        {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                // Posts APPOINTMENT_PRACTICE_SUCCESS on the event bus before closing this screen;
                // on failure the screen stays open with a toast.
                IEventBus.post(EventMsg<Any>(EventMsg.APPOINTMENT_PRACTICE_SUCCESS))
                finish()
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }


}
