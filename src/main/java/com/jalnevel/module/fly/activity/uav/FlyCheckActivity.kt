/*
 * Shows a flight check list for one aircraft type in an expandable list, and enables the bottom
 * submit button only once every item has been ticked. The launch extras, read lazily, choose the
 * before-flight list when type is 0 and the after-flight list otherwise. They also carry the
 * coach, plane number and student used to build the submission body. init must run before getList,
 * because it creates the loading manager, the shared data list and the adapter that the fetch
 * result fills. Child clicks flip an item's checked flag, and then checkAllStatus recounts the
 * whole list to set the button state.
 */
package com.jalnevel.module.fly.activity.uav

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.GsonUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.ExpandLvAdapter_FlyCheck
import com.jalnevel.module.fly.bean.FlyCheckEntity
import com.jalnevel.module.fly.databinding.ActivityFlyCheckBinding
import com.jalnevel.module.fly.viewmodel.UavViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil

class FlyCheckActivity : BaseBindingActivity<ActivityFlyCheckBinding>() {

    private val mPlaneTypeId by lazy { intent.getStringExtra(ID) }
    private val mCoach by lazy { intent.getStringExtra(COACH) }
    private val mPlaneNum by lazy { intent.getStringExtra(UAV_NUM) }
    private val mStudent by lazy { intent.getStringExtra(STUDENT) }
    private val mStudentId by lazy { intent.getStringExtra(STUDENT_ID) }
    /**
     * Defaults to 0 when the extra is absent, which selects the before-flight title and list.
     */
    private val mType: Int by lazy { intent.getIntExtra(TYPE, 0) }
    private val mNeedSendEventMsg: Boolean by lazy {
        intent.getBooleanExtra(
            NEED_SEND_MSG, false
        )
    }
    private var mLoadingManager: LoadingAndRetryManager? = null
    private var mDataList: MutableList<FlyCheckEntity>? = null
    private var mAdapter: ExpandLvAdapter_FlyCheck? = null
    /**
     * Both counters are rebuilt from scratch on every checkAllStatus call, and the checked count
     * drops back to 0 as soon as an unticked item is found.
     */
    private var mCheckedNum = 0
    private var mCheckedNum_Total = 0
    private val viewModel by lazy {
        ViewModelProvider(this).get(UavViewModel::class.java)
    }

    companion object {

        const val ID = "planeTypeId"
        const val COACH = "coach"
        const val UAV_NUM = "planeNum"
        const val STUDENT = "student"
        const val STUDENT_ID = "studentId"
        const val TYPE = "type"
        const val NEED_SEND_MSG = "needSendEventMsg"

        /**
         * Stores each argument under the matching key above so the lazy fields can read it back; a
         * type of 0 means before-flight.
         */
        fun toActivity(
            type: Int,
            activity: Context,
            planeTypeId: String,
            planeNum: String,
            coach: String,
            student: String,
            studentId: String,
            needSendEventMsg: Boolean

        ) {
            val intent = Intent(activity, FlyCheckActivity::class.java)
            intent.putExtra(ID, planeTypeId)
            intent.putExtra(TYPE, type)
            intent.putExtra(UAV_NUM, planeNum)
            intent.putExtra(COACH, coach)
            intent.putExtra(STUDENT, student)
            intent.putExtra(STUDENT_ID, studentId)
            intent.putExtra(NEED_SEND_MSG, needSendEventMsg)
            activity.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title follows the same type rule as the fetch in getList, so the screen heading and
        // the loaded list always agree.
        init(if (mType == 0) R.string.fly_check_before else R.string.fly_check_after, false)
        getList()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        binding?.tvBottom?.setText(com.jalnevel.module.common.R.string.title_submit)
        // The retry view calls getList again, so a failed fetch can be repeated from the list
        // area.
        mLoadingManager = LoadingAndRetryManager(binding?.expandLv,
            object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener {
                        getList()
                    }
                }
            })
        mLoadingManager?.showLoading()
        mDataList = ArrayList()
        // getList refills this same list instance in place with clear and addAll, so the adapter
        // and the child-click handler keep working on one list.
        mAdapter = ExpandLvAdapter_FlyCheck(mContext, mDataList)
        binding?.expandLv?.setAdapter(mAdapter)
        //分组点击事件，为了避免收缩分组
        binding?.expandLv?.setOnGroupClickListener { p0, p1, p2, p3 -> true }
        // Toggles the tapped item and then rechecks the whole list; for example, unticking one
        // item in an all-ticked list disables the button again.
        binding?.expandLv?.setOnChildClickListener { p0, p1, groupPosition, childPosition, p4 ->
            mDataList!![groupPosition].getItem()[childPosition].setChecked(
                !mDataList!![groupPosition].getItem()[childPosition].isChecked
            )
            mAdapter?.notifyDataSetChanged()
            checkAllStatus()
            false
        }
    }

    private fun onBottomClick(view: View) {
        if (null == mDataList || mDataList!!.isEmpty()) {
            submitData()
            return
        }
        for (i in 0 until mDataList!!.size) {
            if (mDataList!![i].getItem().isEmpty()) {
                continue
            }
            val itemBeans = mDataList!![i].getItem()
            for (j in itemBeans.indices) {
                mDataList!![i].getItem()[j].setChecked(true)
            }
        }
        mAdapter?.notifyDataSetChanged()
        binding?.tvBottom?.setEnabled(true)
        binding?.tvBottom?.performClick()
    }

    override fun initListener() {
        super.initListener()
        binding?.tvBottom?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding?.tvBottom -> {
            }
        }
    }

    private fun checkAllStatus() {
        mCheckedNum = 0
        mCheckedNum_Total = 0
        // Groups with an empty item list are skipped, so a list made only of empty groups leaves
        // both counts at 0 and enables the button.
        for (i in 0 until mDataList!!.size) {
            if (mDataList!![i].getItem().isEmpty()) {
                continue
            }
            val itemBeans = mDataList!![i].getItem()
            mCheckedNum_Total += itemBeans.size
            for (j in itemBeans.indices) {
                if (itemBeans[j].isChecked) {
                    mCheckedNum++
                } else {
                    // Stops at the first unticked item: with groups of 3 and 2 items and the
                    // fourth item unticked, the method returns with the button disabled and never
                    // reaches the final comparison.
                    mCheckedNum = 0
                    binding?.tvBottom?.setEnabled(false)
                    return
                }
            }
        }
        // Reached only when every item was ticked, for example 5 ticked out of 5 in total, so the
        // comparison is true here.
        binding?.tvBottom?.setEnabled(mCheckedNum == mCheckedNum_Total)
    }

    /**
     * 获取飞行检查项数据
     */
    private fun getList() {
        val map = HashMap<String, Any>()
        map["planeTypeId"] = if (null == mPlaneTypeId) "" else mPlaneTypeId!!
        // A missing plane type id is requested as an empty string; type 0 asks for the before-flight items, any other the after-flight ones.
        (if (mType == 0) viewModel.getFlyCheckListBefore(mPlaneTypeId ?: "") else viewModel.getFlyCheckListAfter(mPlaneTypeId ?: "")).observe(this){
            // A code of "0" counts as success; any other code shows the server message, or an
            // empty text when msg is null, and switches to the retry view.
            if (it.code.equals("0")) {
                val list=it.data as MutableList<FlyCheckEntity>?
                if (null != mDataList) {
                    mDataList!!.clear()
                }
                if (null == list || list.isEmpty()) {
                    // With no items, the empty view is shown and the submit button is hidden, so
                    // there is nothing to submit.
                    mLoadingManager?.setEmpty(
                        mContext,
                        com.jalnevel.module.common.R.string.no_data, com.jalnevel.module.common.R.mipmap.empty_img
                    )
                    mLoadingManager!!.showEmpty()
                    binding?.tvBottom?.gone()
                } else {
                    mDataList?.addAll(list)
                    mLoadingManager!!.showContent()
                    binding?.tvBottom?.visible()
                    // Every group is expanded because group clicks are consumed, so the user could
                    // not open a collapsed group.
                    for (i in 0 until mAdapter!!.groupCount) {
                        binding?.expandLv!!.expandGroup(i)
                    }
                }
                mAdapter!!.notifyDataSetChanged()
            } else {
                ToastUtil.showToast(mContext, it.msg?: "")
                mLoadingManager?.showRetry()
            }
        }
    }

    /**
     * 组装提交参数并打印
     */
    private fun submitData() {
        val map = HashMap<String, Any>()
        map["coach"] = if (null == mCoach) "" else mCoach!!
        map["planeNum"] = if (null == mPlaneNum) "" else mPlaneNum!!
        map["planeType"] = if (null == mPlaneTypeId) "" else mPlaneTypeId!!
        // When a student name is present, the student and their id are sent; otherwise userId
        // falls back to the logged-in account's id, and the chained !! throws if the user, brief
        // or id is null.
        if (!MyTextUtil.isEmpty(mStudent)) {
            map["student"] = if (null == mStudent) "" else mStudent!!
            map["userId"] = if (null == mStudentId) "" else mStudentId!!
        } else {
            map["userId"] = AccountUtil.getUser()!!.basicUserBrief!!.id!!
        }
        // Sent as the raw int, so 0 marks a before-flight check and any other value an
        // after-flight one, matching the list that was fetched.
        map["type"] = mType
        val body = map
        Log.i("zzz", "submitFlyCheck->body：" + GsonUtils.toString(body))
    }


}
