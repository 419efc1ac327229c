/*
 * Shows the students of one class in a pull-to-refresh list, with a name search box and a dial
 * button on each row. The class id and a mode type come in through the launching intent. onCreate
 * sets up the adapter and listeners in init and then calls getData, which fills the adapter and
 * also keeps a full copy in mStudentList. The search box filters that copy, and refresh loads it
 * again. When the type is 2, tapping a student hands that student back to the caller as the
 * activity result.
 */
package com.jalnevel.module.my_class.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.my_class.R
import com.jalnevel.module.my_class.adapter.ClassStudentAdapter2
import com.jalnevel.module.my_class.databinding.ActivityClassStudentListBinding
import com.jalnevel.module.my_class.viewmodel.ClassListViewModel

/**
 * 描述：班级学生管理 --> 学生列表，type 为 2 时点击学生返回所选成员
 */
class ClassStudentListActivity : BaseBindingActivity<ActivityClassStudentListBinding>(),
    OnRefreshLoadMoreListener {
    companion object {
        const val CLASS_ID = "classId"
        const val CLASS_NAME = "className"
        const val TYPE = "type"

        /**
         * Request code used by toActivityForResult, so the caller can match the returned student
         * in its result callback.
         */
        const val REQUEST_CODE = 201

        fun toActivity(activity: Activity, classId: String, type: Int) {
            val intent = Intent(activity, ClassStudentListActivity::class.java)
                .putExtra(CLASS_ID, classId)
                .putExtra(CLASS_NAME, classId)
                .putExtra(TYPE, type)
            activity.startActivity(intent)
        }

        /**
         * Use this launcher with type 2 when the caller needs the chosen student back.
         */
        fun toActivityForResult(activity: Activity, classId: String, type: Int) {
            val intent = Intent(activity, ClassStudentListActivity::class.java)
                .putExtra(CLASS_ID, classId)
                .putExtra(CLASS_NAME, classId)
                .putExtra(TYPE, type)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    /**
     * getData needs this extra: the !! there throws if the activity was started without CLASS_ID.
     */
    private val mClassId: String? by lazy {
        intent.getStringExtra(CLASS_ID)
    }

    /**
     * Defaults to 0 when absent; only the value 2 turns on picking a student.
     */
    private val mType: Int by lazy {
        intent.getIntExtra(TYPE, 0)
    }

    private lateinit var mAdapter: ClassStudentAdapter2
    private var mDataList: List<ClassEntity> = arrayListOf()
    /**
     * Full, unfiltered result of the last successful load, kept apart from the adapter's data so
     * the search always filters the whole class.
     */
    private var mStudentList: MutableList<ClassStudentEntity> = arrayListOf()

    private val viewModel: ClassListViewModel by lazy {
        ViewModelProvider(this)[ClassListViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(title = com.jalnevel.module.common.R.string.title_class_student, isRegisterEventBus = false)
        // Must run after init, because getData writes into mAdapter, which init creates.
        getData()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean)  {
        super.init(title, isRegisterEventBus, isFullStatus)
        mAdapter = ClassStudentAdapter2(mContext, mType)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter

        mAdapter.setOnItemClickListener { _, _, position ->
            val entity = mAdapter.data[position]
            // In any other mode a row tap does nothing; only the phone icon reacts.
            if (mType == 2) {
                val intent = Intent().apply {
                    putExtra("student", entity)
                }
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        mAdapter.addChildClickViewIds(R.id.iv_mobile_phone)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val entity = mAdapter.data[position]
            if (view.id == R.id.iv_mobile_phone) {
                // ACTION_DIAL opens the dialer with the number filled in and needs no call
                // permission; it does not place the call.
                startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:" + entity.mobilePhone)
                    )
                )
            }
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        // The list comes in one piece, so only pull-to-refresh is enabled and onLoadMore stays
        // empty.
        binding.refreshLayout.setEnableLoadMore(false)
    }

    /** 初始化监听 */
    override fun initListener() {
        super.initListener()
        binding.search.afterTextChange {
            val temp:ArrayList<ClassStudentEntity> = arrayListOf()
            // Matching is a plain substring test on realName, so searching "Li" matches any name
            // containing "Li".
            if (it.isNotBlank()) {
                mStudentList.forEach {stu ->
                    if (stu.realName.contains(it)) {
                        temp.add(stu)
                    }
                }
                mAdapter.setList(temp)
            } else {
                // A blank query restores the full list.
                mAdapter.setList(mStudentList)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    /** 班级学生列表 */
    private fun getData() {
        // Both refresh indicators are stopped on every response, whether it succeeds or fails.
        viewModel.getClassStudentList(mClassId!!).observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.code == "0") {
                val temp = it.data as MutableList<ClassStudentEntity>?
                if (MyTextUtil.isValidate(temp)) {
                    mStudentList.clear()
                    mStudentList.addAll(temp!!)
                    mAdapter.setNewInstance(temp)
                    binding.search.visible()
                } else {
                    mStudentList.clear()
                    mAdapter.setList(null)
                    mAdapter.setEmptyView(ViewUtils.emptyDataView(mContext))
                    binding.search.gone()
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
                // The error view's retry runs getData again.
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) { getData() })
            }
        }
    }
}
