/*
 * Previews a class passed in the intent and lets a user join it. init fills in the name, the
 * enrolled and coach counts and the training date range, and the join button calls
 * joinClassForNormalUser. On success, if the class belongs to a tenant other than the user's
 * current one, the stored user's role, tenant id, tenant name and logo, and role set are rewritten
 * from the response and saved. The code then posts two bus events, opens ClassDetailActivity and
 * closes the preview. Code 40017 sends the user to a sign-up form instead, and a CLASS_APPLY_SUCC
 * bus event also closes this screen.
 */
package com.jalnevel.module.my_class.activity.student

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.my_class.R
import com.jalnevel.module.my_class.databinding.ActivityClassPreviewBinding
import com.jalnevel.module.my_class.viewmodel.ClassListViewModel

class ClassPreviewActivity : BaseBindingActivity<ActivityClassPreviewBinding>() {
    private val mClassId by lazy { intent.getStringExtra(CLASS_ID) }
    /**
     * The !! makes the first access throw if the DATA parcelable extra is missing, and that first
     * access is in init.
     */
    private val mData by lazy { intent.getParcelableExtra<ClassEntity>(DATA)!! }
    private val viewModel: ClassListViewModel by lazy {
        ViewModelProvider(this).get(
            ClassListViewModel::class.java
        )
    }

    companion object {
        const val CLASS_ID = "classId"
        const val TENANT_ID = "tenantId"
        const val DATA = "data"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The true fills the isRegisterEventBus position, and onEventBusMessage needs that
        // registration to receive CLASS_APPLY_SUCC.
        init(R.string.title_all_class, true)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        binding.tvName.text = mData.name
        // The format arguments go in this order: enrolled count first, coach count second.
        binding.tvClassPerson.text = mContext.getString(
            com.jalnevel.module.common.R.string.title_student_num,
            mData.enrolledNum,
            mData.coachCount
        )
        // Both timestamps are cut to day-level yyyy-MM-dd strings, and those same strings go to
        // calculateInterval, so the interval is worked out from dates without times.
        val startTime = timestampToString(mData.startTime, "yyyy-MM-dd")
        val endTime = timestampToString(mData.endTime, "yyyy-MM-dd")
        binding.tvDate.text =
            mContext.getString(
                com.jalnevel.module.common.R.string.title_train_date,
                startTime,
                endTime,
                TimeUtils.calculateInterval(startTime, endTime)
            )
    }

    override fun initListener() {
        super.initListener()
        // This activity is the listener, and onClick sends the tvJoin tap to the join request.
        binding.tvJoin.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.tvJoin -> {
                joinClassForNormalUser()
            }
        }
    }

    private fun joinClassForNormalUser() {
        // The dialog is shown before the request and dismissed first thing in the observer,
        // whatever code comes back.
        LoadDialog.show(mContext)
        viewModel.joinClassForNormalUser(mData.id, mData.tenantId)
            .observe(this) { result ->
                LoadDialog.dismiss(mContext)
                when (result.code) {
                    "0" -> {
                        // The user's tenant is switched only when the class's tenant id differs
                        // from the current one. For example, class tenant "A" against current "B"
                        // takes this branch. A stored user with no basicUserBrief also counts as
                        // different. The !! throws if no user is stored at all.
                        if (mData.tenantId != AccountUtil.user!!.basicUserBrief?.currentTenantId) {
                            val user = AccountUtil.user
                            user?.basicUserBrief?.mobileRole?.currentRole =
                                result.data?.currentRole
                            user?.basicUserBrief?.currentTenantId =
                                result.data?.currentTenantId
                            // If optionVos is null, the loop below runs over an empty list and
                            // tenantName and tenantLogo keep their old values.
                            val findSchool =
                                result.data?.optionVos
                                    ?: ArrayList()
                            // The first option whose id matches the new current tenant supplies
                            // the name and logo, and the break stops the search there.
                            for (index in findSchool.indices) {
                                if (findSchool[index].id == result.data?.currentTenantId) {
                                    user?.basicUserBrief?.tenantName =
                                        findSchool[index].name
                                    user?.basicUserBrief?.tenantLogo =
                                        findSchool[index].logo
                                    break
                                }
                            }
                            // The role list is flattened into one string with listToString, and a
                            // null roleSet gives the string of an empty list.
                            user?.roleSetString =
                                MyTextUtil.listToString(result.data?.roleSet ?: ArrayList())
                            // The user is saved before the two events are posted, so subscribers
                            // get the same object that has just been persisted.
                            AccountUtil.saveUser(user)
                            // SCHOOL_SWITCH_FLAG is posted with the extra argument "1", followed
                            // by UPDATE_USER_INFO_SUCCESS_FLAG.
                            IEventBus.post(
                                IMessageEvent(
                                    HomeModuleConfig.SCHOOL_SWITCH_FLAG,
                                    user,
                                    "1"
                                )
                            )
                            IEventBus.post(
                                IMessageEvent(
                                    HomeModuleConfig.UPDATE_USER_INFO_SUCCESS_FLAG,
                                    user
                                )
                            )
                            ClassDetailActivity.toActivity(
                                this@ClassPreviewActivity,
                                mData.id,
                                mData.name,
                                true,
                                2
                            )
                        } else {
                            // This branch opens the detail screen with the same arguments as the
                            // tenant-switch branch, only without touching the stored user.
                            ClassDetailActivity.toActivity(
                                this@ClassPreviewActivity,
                                mData.id,
                                mData.name,
                                true,
                                2
                            )
                        }
                        // The preview closes after either navigation, so going back from the
                        // detail screen skips it.
                        finish()
                    }
                    "40017" -> {
                        // Code 40017 shows the server message, then opens the sign-info form with
                        // the whole class entity and from set to 1. The preview stays open in this
                        // case.
                        ToastUtil.showToast(result.msg)
                        val hash = HashMap<String, Any?>()
                        hash["classData"] = mData
                        hash["from"] = 1
                        Routes.startActivity(
                            mContext,
                            "/module_home/activity/FillInSignInfoActivity",
                            hash
                        )
                    }
                    else -> {
                        // A null message is shown as an empty toast.
                        ToastUtil.showToast(mContext, result.msg ?: "")
                    }
                }
            }
    }

    /**
     * Switches to tenant id and, on code "0", applies the same user updates, save and events as
     * the join path, then opens the class detail without finishing. Any other code is ignored.
     */
    private fun switchSchool(id: String) {
        // The user is read once, before the request, and that object is changed and saved when the
        // result arrives.
        val user = AccountUtil.user
        viewModel.switchTenant(id)
            .observe(this) { result ->
                when (result.code) {
                    "0" -> {
                        user?.basicUserBrief?.mobileRole?.currentRole =
                            result.data?.currentRole
                        user?.basicUserBrief?.currentTenantId =
                            result.data?.currentTenantId
                        val findSchool =
                            result.data?.optionVos
                                ?: ArrayList()
                        for (index in findSchool.indices) {
                            if (findSchool[index].id == result.data?.currentTenantId) {
                                user?.basicUserBrief?.tenantName =
                                    findSchool[index].name
                                user?.basicUserBrief?.tenantLogo =
                                    findSchool[index].logo
                                break
                            }
                        }
                        user?.roleSetString =
                            MyTextUtil.listToString(result.data?.roleSet ?: ArrayList())
                        AccountUtil.saveUser(user)
                        IEventBus.post(
                            IMessageEvent(
                                HomeModuleConfig.SCHOOL_SWITCH_FLAG,
                                user,
                                "1"
                            )
                        )
                        IEventBus.post(
                            IMessageEvent(
                                HomeModuleConfig.UPDATE_USER_INFO_SUCCESS_FLAG,
                                user
                            )
                        )
                        ClassDetailActivity.toActivity(
                            this@ClassPreviewActivity,
                            mData.id,
                            mData.name,
                            true,
                            2
                        )
                    }
                    else -> {

                    }
                }
            }
    }

    /**
     * Only CLASS_APPLY_SUCC has an effect: it closes the preview. All other EventMsg types and
     * non-EventMsg events are ignored here.
     */
    override fun <T : Any?> onEventBusMessage(event: T) {
        super.onEventBusMessage(event)
        if (event is EventMsg<*>) {
            when (event.type) {
                EventMsg.CLASS_APPLY_SUCC -> {
                    finish()
                }
                else -> {

                }
            }
        }
    }
}
