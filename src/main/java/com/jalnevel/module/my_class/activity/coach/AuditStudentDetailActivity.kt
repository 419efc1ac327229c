/*
 * Shows one student's enrollment application, passed in through the intent, and lets the coach
 * pass or reject it. A status of 1 or 2 counts as already decided: the pass and reject buttons are
 * hidden and the outcome is shown instead. Pass submits result 0 at once. Reject first opens a
 * dialog for a reason and then submits result 1 with that reason. On a "0" response the screen
 * posts an event, shows the message, returns RESULT_OK and finishes, and the list screen uses that
 * result to reload.
 */
package com.jalnevel.module.my_class.activity.coach

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.my_class.R
import com.jalnevel.module.my_class.bean.AuditStudentEntity
import com.jalnevel.module.my_class.databinding.ActivityAuditStudentDetailBinding
import com.jalnevel.module.my_class.viewmodel.ClassListViewModel
import com.jalnevel.module.my_class.widgets.InputRejectReasonDialog

/**
 * 审核详情
 */
class AuditStudentDetailActivity : BaseBindingActivity<ActivityAuditStudentDetailBinding>(){
    /**
     * toActivity serializes the entity under DATA and starts for result with REQUESTCODE, the code
     * AuditStudentListActivity checks before it reloads.
     */
    companion object {
        const val DATA = "data"
        const val REQUESTCODE = 201
        fun toActivity(activity: Activity, bean: AuditStudentEntity) {
            val intent = Intent(activity, AuditStudentDetailActivity::class.java)
            intent.putExtra(DATA, bean)
            activity.startActivityForResult(intent, REQUESTCODE)
        }
    }
    private val mData: AuditStudentEntity by lazy {
        // Read on first access in init; the cast needs the extra to have been put there by
        // toActivity.
        intent.getSerializableExtra(DATA) as AuditStudentEntity
    }
    private val viewModel: ClassListViewModel by lazy {
        ViewModelProvider(this).get(ClassListViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes false so this screen does not register for events; isFullStatus keeps the base
        // class default.
        init(R.string.title_audit_detail, false)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Any status other than 1 or 2 leaves the pass and reject buttons visible and the status
        // layout as the layout declares it.
        if (mData.status == 1 || mData.status == 2) {
            binding.tvPass.gone()
            binding.tvNoPass.gone()
            binding.layoutAuditStatus.visible()
            if (mData.status == 1) {
                binding.tvAuditStatus.text = getString(com.jalnevel.module.common.R.string.title_refuse)
                binding.tvAuditStatus.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_EE4646))
                // title_reason is formatted with the stored reason as its argument.
                binding.tvRejectReason.text = getString(com.jalnevel.module.common.R.string.title_reason, mData.reason)
            } else if (mData.status == 2) {
                binding.tvAuditStatus.text = getString(com.jalnevel.module.common.R.string.title_pass)
                binding.tvAuditStatus.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_32DE82))
                // A passed application has no reason, so the reason row and its divider line6 are
                // both hidden.
                binding.tvRejectReason.gone()
                binding.line6.gone()
            }
        }
        binding.avatar.glide(mContext, com.jalnevel.module.common.R.mipmap.default_avatar, mData.avatar)
        binding.tvName.text = mData.studentName
        binding.tvPhone.text = mData.mobilePhone
        binding.tvCard.text = mData.identity
        // Only sex 0 maps to female; every other value shows male.
        binding.tvSex.text = getString(if (mData.sex == 0) R.string.title_gender_female else R.string.title_gender_male)
        binding.tvClass.text = mData.gradeName
        // enrolledTime is formatted as a date only, with no time of day.
        binding.tvDate.text = mData.enrolledTime.timestampToString("yyyy-MM-dd")
    }

    override fun initListener() {
        super.initListener()
        // Both buttons go to this activity's onClick, which tells them apart by view identity.
        binding.tvPass.setOnClickListener(this)
        binding.tvNoPass.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.tvPass -> {
                //审核通过
                auditStudentApplying(0)
            }
            binding.tvNoPass -> {
                //审核未通过
                InputRejectReasonDialog.show (mContext as FragmentActivity){
                    auditStudentApplying(1, it)
                }
            }
        }
    }

    /**
     * 教练端：通过/拒绝学员申请
     */
    private fun auditStudentApplying(result: Int, reason:String = ""){
        // The loading dialog is dismissed in the observer on both success and failure. The map
        // carries id, result (0 pass, 1 reject) and reason, which defaults to an empty string for
        // a pass.
        LoadDialog.show(mContext)
        val map = mutableMapOf<String, Any>()
        map["id"] = mData.id
        map["result"] = result
        map["reason"] = reason
        viewModel.auditStudentApplying(map).observe(this) {
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                //通过或拒绝学员申请
                IEventBus.post(EventMsg<Any>(EventMsg.STUDENT_AUDIT_PASS))
                ToastUtil.showToast(mContext, it.msg)
                // An Intent is passed even though it is empty, because the list's onActivityResult
                // reloads only when data is non-null.
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }else{
                // A null message is shown as an empty toast.
                ToastUtil.showToast(mContext, it.msg?:"")
            }
        }
    }
}
