/*
 * Shows the detail thread of one report or advice entry, identified by an id passed in the
 * launching Intent. onCreate sets up the list through init, then calls getData, which shows a
 * loading dialog and observes the ViewModel's detail request. On success the returned items
 * replace the list contents; on failure a toast and a retry view appear. Replying through the
 * dialog calls getData again so the new entry shows up.
 */
package com.jalnevel.module.home.activity.company

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.ReportDetailAdapter
import com.jalnevel.module.home.databinding.ActivityReportAdviceDetailBinding
import com.jalnevel.module.home.view.ReplyReportAdviceDialog
import com.jalnevel.module.home.viewmodel.ReportViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingFileActivity
import com.jalnevel.module.lib_base.view.LoadDialog

class ReportAdviceDetailActivity: BaseBindingFileActivity<ActivityReportAdviceDetailBinding>() {

    /**
     * Read lazily from the launching Intent; when the extra is absent the requests and the reply
     * dialog receive an empty string instead of null.
     */
    private val mId: String? by lazy {
        intent.getStringExtra("id")
    }


    private val mType: Int by lazy {
        intent.getIntExtra("type",0)
    }

    companion object {
        /**
         * For example, toActivity(this, id = "42") starts the screen with the extras id "42" and
         * type 0.
         */
        fun toActivity(activity: Activity, type: Int = 0, id: String) {
            val intent = Intent(activity, ReportAdviceDetailActivity::class.java).apply {
                putExtra("id", id)
                putExtra("type", type)
            }
            activity.startActivity(intent)
        }
    }

    private lateinit var mDetailAdapter: ReportDetailAdapter
    private val maxPicture = 3
    private val viewModel: ReportViewModel by lazy {
        ViewModelProvider(this).get(ReportViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        init(R.string.advice_detail, true)

        getData()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        // Created here because onCreate runs init before getData, so the lateinit adapter exists
        // when the first response arrives.
        mDetailAdapter = ReportDetailAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mDetailAdapter

    }

    override fun initListener() {
        super.initListener()
        binding.tvContinueToReport.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if(v == binding.tvContinueToReport){
            // The trailing lambda is the dialog's completion callback, and it refetches the whole
            // detail list.
            ReplyReportAdviceDialog.show(mContext as FragmentActivity, mId?:""){
                getData()
            }
        }
    }

    fun getData(){

        LoadDialog.show(this)

        // A response counts as a success only when its code is exactly the string "0". A success
        // with null data leaves the list unchanged but still closes the loading dialog.
        viewModel.getReportAdviceDetail(mId?:"").observe(this){
            LoadDialog.dismiss(this)
            if(it.code == "0"){
                it.data?.let{ it1->
                    mDetailAdapter.setNewInstance(it1.toMutableList())
                }
            }else {
                ToastUtil.showToast(mContext, it.msg ?: "")
                // The error view's retry button runs the same getData path again, so it shows the
                // loading dialog and starts a new request.
                mDetailAdapter.setEmptyView(ViewUtils.serverErrorView(mContext, onClickRetry = fun() {
                    getData()
                }))
            }
        }
    }
}
