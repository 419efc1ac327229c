/*
 * Shows the classes linked to one piece of content and lets the student move that content into a
 * chosen class. toActivity packs four extras, and the lazy fields read them back on first use.
 * onCreate wires the list and pull-to-refresh in init, then getData loads the classes through
 * ClassListViewModel; each refresh repeats that load. Tapping a row opens a confirmation dialog,
 * and on confirmation exchangeClass sends the request, posts a success event and shows the
 * returned list.
 */
package com.jalnevel.module.my_class.activity.student

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.my_class.R
import com.jalnevel.module.my_class.adapter.ExchangeClassAdapter
import com.jalnevel.module.my_class.databinding.ActivityExchangeClassBinding
import com.jalnevel.module.my_class.viewmodel.ClassListViewModel

class ExchangeClassActivity : BaseBindingActivity<ActivityExchangeClassBinding>(), OnRefreshListener {

    private lateinit var mAdapter: ExchangeClassAdapter

    private var mDataList: MutableList<ClassEntity> = mutableListOf()

    /**
     * Read lazily from the launch intent; null if the caller left the extra out.
     */
    private val mClassId: String? by lazy {
        intent.getStringExtra(CLASS_ID)
    }

    private val mContentName: String? by lazy {
        intent.getStringExtra(CONTENT_NAME)
    }

    private val mContentId: String? by lazy {
        intent.getStringExtra(CONTENT_ID)
    }

    /**
     * Falls back to 0 when the intent has no contentType extra.
     */
    private val mContentType: Int by lazy {
        intent.getIntExtra(CONTENT_TYPE, 0)
    }

    /**
     * Scoped to this activity through ViewModelProvider, so the same instance outlives
     * configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(ClassListViewModel::class.java)
    }

    companion object {
        const val CLASS_ID = "classId"
        const val CONTENT_ID = "contentId"
        const val CONTENT_TYPE = "contentType"
        const val CONTENT_NAME = "contentName"

        /**
         * Keys written here must match the ones the lazy fields read back.
         */
        fun toActivity(
            activity: Context,
            classId: String,
            contentId: String,
            contentName: String,
            contentType: Int
        ) {
            val intent = Intent(activity, ExchangeClassActivity::class.java)
            intent.putExtra(CLASS_ID, classId)
            intent.putExtra(CONTENT_ID, contentId)
            intent.putExtra(CONTENT_TYPE, contentType)
            intent.putExtra(CONTENT_NAME, contentName)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes false for isRegisterEventBus, since this screen only posts events and never
        // receives them.
        init(R.string.title_all_class, false)
        getData()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Must be assigned before getData runs in onCreate, because the observer calls mAdapter.
        mAdapter = ExchangeClassAdapter(mContext).apply {
            binding.recycler.layoutManager = LinearLayoutManager(this@ExchangeClassActivity)
            binding.recycler.adapter = this
            setOnItemClickListener { _, _, position ->
                val classEntity = mAdapter.data[position]
                CommonDialog.show(
                    mContext,
                    getString(
                        com.jalnevel.module.common.R.string.tip_sure_to_study_license_under_this_class2,
                        mContentName
                    ),
                    false
                ) {
                    // The dialog reports true only on confirmation; any other answer leaves the
                    // class unchanged.
                    if (it) {
                        exchangeClass(classEntity)
                    }
                }
            }
        }
        with(binding.refreshLayout) {
            setOnRefreshListener(this@ExchangeClassActivity)
        }
    }

    override fun initListener() {
        super.initListener()
    }

    /**
     * A pull-to-refresh runs a fresh load, and its observer ends the refresh spinner.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData()
    }

    private fun getData() {
        viewModel.getClassByContentId(mContentId!!)
            .observe(this) {
                // Both spinners are stopped before the result is checked, so a failed load does
                // not leave them running.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                // A code of "0" counts as success; any other code goes to the error branch.
                if (it.code == "0") {
                    (it.data as MutableList<ClassEntity>).let { list ->
                        if (list.isNotEmpty()) {
                            mAdapter.setNewInstance(list)
                        } else {
                            // The empty list is still set so that old rows are cleared before the
                            // empty view appears.
                            mAdapter.setNewInstance(list)
                            mAdapter.setEmptyView(ViewUtils.emptyDataView(mContext))
                        }
                    }
                } else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                    // The error view's retry callback runs the same load again.
                    mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) {
                        getData()
                    })
                }
            }
    }

    private fun exchangeClass(classEntity: ClassEntity) {
        // gradeId carries the id of the tapped class, together with the content id and type from
        // the launch intent.
        val param = mutableMapOf<String, Any>()
        param["contentId"] = mContentId!!
        param["contentType"] = mContentType
        param["gradeId"] = classEntity.id
        LoadDialog.show(mContext)
        viewModel.exchangeClass(param).observe(this) {
            // The loading dialog closes first, on both success and failure.
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                // The broadcast lets other screens react to the exchange.
                IEventBus.post(EventMsg<Any>(EventMsg.LICENSE_EXCHANGE_CLASS_SUCCESS))
                ToastUtil.showToast(mContext, it.msg)
                mAdapter.setNewInstance(it.data as MutableList<ClassEntity>)
            } else ToastUtil.showToast(mContext, it.msg ?: "")
        }
    }
}
