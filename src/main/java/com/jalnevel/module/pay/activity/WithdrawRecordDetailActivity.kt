/*
 * Shows one withdrawal record. toActivity passes the record id as an intent extra, onCreate
 * supplies the title to init, and init attaches a WithdrawSelectAdapter list before it asks
 * WithdrawViewModel for the record. The observer fills the screen through setData only when the
 * response code is "0"; any other code shows the response message as a toast. setData writes the
 * status, both amounts, the time and the reject reason into the binding, then replaces the
 * adapter's list with the record's userCommissions.
 */
package com.jalnevel.module.pay.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.ktx.timestampToString2
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.adapter.WithdrawSelectAdapter
import com.jalnevel.module.pay.bean.WithdrawRecordDetailEntity
import com.jalnevel.module.pay.databinding.ActivityWithdrawRecordDetailBinding
import com.jalnevel.module.pay.viewmodel.WithdrawViewModel

class WithdrawRecordDetailActivity : BaseBindingActivity<ActivityWithdrawRecordDetailBinding>() {


    companion object {
        const val ID = "id"


        /**
         * The id is stored under the ID key, and mId reads it back from that same key, so both
         * sides must keep using the constant.
         */
        fun toActivity(activity: Activity, id: String) {
            val intent = Intent(activity, WithdrawRecordDetailActivity::class.java)
            intent.putExtra(ID, id)
            activity.startActivity(intent)
        }
    }

    /**
     * The intent is read lazily on first access, which happens in getWithdrawRecordDetail. If the
     * extra was never set, this is null.
     */
    private val mId by lazy {
        intent.getStringExtra(ID)
    }


    private val viewModel: WithdrawViewModel by lazy {
        ViewModelProvider(this).get(
            WithdrawViewModel::class.java
        )
    }

    private lateinit var mAdapter: WithdrawSelectAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StackManager.getStackManager().pushActivity(this)
        init(getString(R.string.withdraw_detail))
    }

    override fun init(
        title: String?,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // The adapter is created and attached before getWithdrawRecordDetail runs, because the
        // observer calls mAdapter.setNewInstance and the lateinit field would throw if it were
        // still unassigned.
        mAdapter = WithdrawSelectAdapter(this, false)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->


        }


        getWithdrawRecordDetail()
    }

    override fun initListener() {
        super.initListener()

    }

    override fun onClick(v: View?) {
        super.onClick(v)

    }

    private fun getWithdrawRecordDetail() {
        // A null mId is sent as an empty string rather than null. The observer is bound to this
        // activity's lifecycle.
        viewModel.getWithdrawRecordDetail(mId ?: "").observe(this) {
            if (it.code == "0") {
                // A successful response with null data leaves the screen unfilled.
                it.data?.let { data -> setData(data) }

            } else {
                ToastUtil.showToast(this, it.msg ?: "")
            }
        }
    }


    private fun setData(data: WithdrawRecordDetailEntity) {
        binding.tvStatus.text = data.statusStr
        binding.tvWithdrawMoney.text = DoubleUtil.getYuanPrice(data.amount)
        binding.tvRealMoney.text = DoubleUtil.getYuanPrice(data.actualAmount)
        binding.tvTime.text = data.createTime.timestampToString2()
        binding.tvReason.text = data.rejectReason
        // The reason view is hidden when rejectReason is null, empty or only whitespace.
        binding.tvReason.visibleOrGone(!data.rejectReason.isNullOrBlank())
        // toMutableList hands the adapter its own new list instead of the entity's userCommissions
        // collection.
        mAdapter.setNewInstance(data.userCommissions.toMutableList())
    }

}
