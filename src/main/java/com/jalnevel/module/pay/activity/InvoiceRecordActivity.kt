/*
 * Lists the user's invoice records and reacts to taps according to each record's status. onCreate
 * calls init, which builds the adapter and wires the list and its tap handler, and then calls
 * getList. getList observes the list from InvoiceViewModel tied to this activity's lifecycle. It
 * fills the adapter, shows an empty view, or shows a server error view whose retry calls getList
 * again. Tapping a ready record with a file asks for storage permission and then opens the detail
 * screen with that file's url.
 */
package com.jalnevel.module.pay.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.pay.R
import com.jalnevel.module.pay.adapter.InvoiceRecordAdapter
import com.jalnevel.module.pay.bean.InvoiceRecordEntity
import com.jalnevel.module.pay.databinding.ActivityInvoiceRecordBinding
import com.jalnevel.module.pay.viewmodel.InvoiceViewModel

class InvoiceRecordActivity : BaseBindingActivity<ActivityInvoiceRecordBinding>() {

    companion object {
        fun toActivity(activity: Activity) {
            activity.startActivity(Intent(activity, InvoiceRecordActivity::class.java))
        }

        const val DATA = "data"
        const val NAME = "name"
    }

    private val mId by lazy { intent.getStringExtra("id") }
    private var mType = -1

    private val viewModel: InvoiceViewModel by lazy { ViewModelProvider(this).get(InvoiceViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // init must come before getList, because the callback in getList uses mAdapter, which is
        // only assigned inside init.
        init(getString(R.string.invoice_record))
        getList()
    }


    /**
     * Assigned in init; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: InvoiceRecordAdapter


    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mAdapter = InvoiceRecordAdapter(this)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter
        // index points into mAdapter.data.
        mAdapter.setOnItemClickListener { _, _, index ->
            val item = mAdapter.data[index]

            // 0: invoice being created, 1: invoice file ready, 2: creation failed
            when (item.status) {
                0 -> ToastUtil.showToast(R.string.under_create_invoice2)
                1 -> {
                    // A null or blank fileUrl makes the tap do nothing, even for a ready invoice.
                    if (item.fileUrl?.isNotBlank() == true) {
                        // The detail screen is opened from the lambda passed last, which receives
                        // the file url. The two string ids give the title and description for the
                        // permission request.
                        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            com.jalnevel.module.lib_base.R.string.get_storage_per_title,
                            com.jalnevel.module.lib_base.R.string.get_storage_per_des) {
                            InvoiceRecordDetailActivity.toActivity(this, item.fileUrl)
                        }
                    }
                }
                // For a failed record, its invoiceRemark is shown as the toast text.
                2 -> ToastUtil.showToast(item.invoiceRemark)
            }

        }
    }

    override fun initListener() {
        super.initListener()
    }


    override fun onClick(v: View?) {
        super.onClick(v)
    }


    fun getList() {
        viewModel.getInvoiceRecordList().observe(this) {
            // The code "0" is the success case, and any other code goes to the error branch below.
            if (it.code == "0") {
                // This is an unchecked cast of data to a page of records, and records holds the
                // rows to show.
                val response = it.data as BaseResponseList<InvoiceRecordEntity>
                val list = response.records

                if (list.isNotEmpty()) {
                    mAdapter.setNewInstance(list)
                } else {
                    // Old rows are cleared so the empty view can show. For example, a reload that
                    // returns 0 records after an earlier 5 leaves none of those 5 on screen.
                    if (mAdapter.data.isNotEmpty()) {
                        mAdapter.setList(arrayListOf())
                    }
                    mAdapter.setEmptyView(ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data, mContext))
                }

            } else {
                // A null msg becomes an empty toast text.
                ToastUtil.showToast(mContext, it.msg ?: "")
                // The retry action on the error view calls getList again.
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) {
                    getList()
                })
            }
        }
    }
}
