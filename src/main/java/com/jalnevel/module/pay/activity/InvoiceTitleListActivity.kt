/*
 * Shows the saved invoice titles loaded through InvoiceViewModel and opens
 * InvoiceTitleEditActivity to edit one or add a new one. The list loads in onResume, so it reloads
 * each time the screen comes back to the foreground, including after the edit screen closes.
 * getList fills the adapter, shows an empty-data view, or shows a toast with a retry view.
 */
package com.jalnevel.module.pay.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.adapter.CommonInvoiceTitleAdapter
import com.jalnevel.module.pay.bean.CommonInvoiceTitleEntity
import com.jalnevel.module.pay.databinding.ActivityInvoiceTitleListBinding
import com.jalnevel.module.pay.viewmodel.InvoiceViewModel

class InvoiceTitleListActivity : BaseBindingActivity<ActivityInvoiceTitleListBinding>() {
    private val mId by lazy { intent.getStringExtra("id") }
    private val viewModel: InvoiceViewModel by lazy { ViewModelProvider(this).get(InvoiceViewModel::class.java) }
    private lateinit var mAdapter: CommonInvoiceTitleAdapter
    private var mType = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(getString(R.string.common_use_invoice_title))
    }

    override fun onResume() {
        super.onResume()
        getList()
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        // The adapter is built here because onCreate calls init before onResume runs getList,
        // which reads mAdapter.
        mAdapter = CommonInvoiceTitleAdapter(this, 1)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter

        mAdapter.setOnItemClickListener { _, _, position ->
            val entity = mAdapter.data[position]
            // Each tap sends the tapped entity's id to the edit screen, while the add button sends
            // an empty id.
            InvoiceTitleEditActivity.toActivity(this, entity.id)
        }
    }

    override fun initListener() {
        super.initListener()
        binding.addNew.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.addNew -> {
                InvoiceTitleEditActivity.toActivity(this, "")
            }
        }
    }

    fun getList() {
        // Each call observes whatever LiveData the view model returns, tied to this activity's
        // lifecycle.
        viewModel.getCommonInvoiceTitleList().observe(this) { result ->
            if (result.code == "0") {
                val companyList = result.data as MutableList<CommonInvoiceTitleEntity>?

                if (!companyList.isNullOrEmpty()) {
                    mAdapter.setNewInstance(companyList)
                } else {
                    // Clears rows left from an earlier load, so if three titles were shown and
                    // none now return, the empty view replaces them.
                    if (mAdapter.data.isNotEmpty()) mAdapter.setList(ArrayList())
                    mAdapter.setEmptyView(
                        ViewUtils.emptyDataView(
                            com.jalnevel.module.common.R.string.no_data,
                            mContext
                        )
                    )
                }
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
                // The retry view's callback runs getList again.
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) { getList() })
            }
        }
    }

    companion object {
        const val DATA = "data"
        const val NAME = "name"

        fun toActivity(activity: Activity) {
            activity.startActivity(Intent(activity, InvoiceTitleListActivity::class.java))
        }
    }
}
