/*
 * Shows a fixed list of classes for one major or license and lets the user join a class or change
 * to another. newInstance packs the major id, class list, bound class id and type into the
 * arguments, onCreate unpacks them, and init builds the adapter from them. A join or change tap
 * first asks for confirmation, then sends the request through MajorViewModel. On a "0" code it
 * reloads the major detail so the list is redrawn with the new bound class; any other code shows
 * the server message.
 */
package com.jalnevel.module.home.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.ClassAllAdapter
import com.jalnevel.module.home.databinding.FragmentCourseListBinding
import com.jalnevel.module.home.viewmodel.MajorViewModel
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.view.LoadDialog

class ClassListFragment : BaseBindingFragment<FragmentCourseListBinding>() {

    private val viewModel by lazy {
        ViewModelProvider(this)[MajorViewModel::class.java]
    }
    private lateinit var mAdapter: ClassAllAdapter
    /**
     * These lateinit fields are filled only in onCreate from the arguments, so they exist only
     * when the fragment was built by newInstance.
     */
    private lateinit var mCourseList: List<ClassEntity>
    private lateinit var mBindClassId: String
    private lateinit var mMajorId: String
    /**
     * 0 selects the license wording in both confirm dialogs and any other value selects the major
     * wording; the same value is sent as contentType when changing class.
     */
    private var mType = 0

    companion object {
        @JvmStatic
        fun newInstance(majorId:String,classList: List<ClassEntity>, bindClassId: String,type:Int) = ClassListFragment().apply {
            arguments = Bundle().apply {
               // The list must be an ArrayList at runtime, because putParcelableArrayList takes
               // only that type and the cast throws for any other List.
               val list =  classList as ArrayList
                putParcelableArrayList("list",  list)
                putString("bindClassId",bindClassId)
                putString("majorId",majorId)
                putInt("type",type)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the lateinit fields stay unset and initAdapter fails on first access,
        // so the fragment must be created through newInstance.
        arguments?.let {
            mCourseList = it.getParcelableArrayList("list")!!
            mBindClassId = it.getString("bindClassId")!!
            mMajorId = it.getString("majorId")!!
           mType =  it.getInt("type")
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        // Pull-to-refresh and load-more are off because the whole list arrives in the arguments;
        // it is redrawn only by getData after a join or change.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        initAdapter()
    }

    private fun initAdapter() {
        mAdapter = ClassAllAdapter(requireContext())
        mAdapter.setBindClassId(mBindClassId)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
        // An empty list shows the shared empty view instead of rows.
        if (mCourseList.isEmpty()) {
            mAdapter.setEmptyView(ViewUtils.emptyDataView(requireContext()))
        } else {
            mAdapter.setNewInstance(mCourseList as MutableList<ClassEntity>)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->

        }
        // Only these two child views report clicks, and the handler below tells them apart by view
        // id.
        mAdapter.addChildClickViewIds(R.id.tvJoin, R.id.tvChange)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as ClassEntity
            if (view.id == R.id.tvJoin) {
                CommonDialog.show(requireContext(),
                    getString(
                        com.jalnevel.module.common.R.string.tip_sure_to_study_license_under_this_class,
                       if(mType ==0 ) getString(com.jalnevel.module.common.R.string.title_license) else getString(com.jalnevel.module.common.R.string.title_major)
                    ),
                    false
                ) { ok ->
                    if (ok) {
                        joinMajor(item.id)
                    }
                }
            } else if(view.id == R.id.tvChange){
                CommonDialog.show(requireContext(),getString(com.jalnevel.module.common.R.string.tip_sure_to_study_license_under_this_class,if(mType ==0 ) getString(com.jalnevel.module.common.R.string.title_license) else getString(com.jalnevel.module.common.R.string.title_major)
                ), false){ ok ->
                    if(ok){
                       exchangeClass(item.id)

                    }
                }
            }
        }

    }

    private fun getData() {
        LoadDialog.show(requireContext())
        // The loading dialog is dismissed on every result, whether it succeeds or fails. A "0"
        // code means success: null data leaves the list as it is, otherwise the returned
        // boundGradeId and boundGrade list replace the adapter's bound id and rows.
        viewModel.getMajorDetail(mMajorId).observe(this) { httpResult ->
            LoadDialog.dismiss(requireContext())
            if (httpResult.code == "0") {
                httpResult.data?.run {
                    mAdapter.setBindClassId(this.boundGradeId!!)
                    mAdapter.setNewInstance(this.boundGrade.toMutableList())
                }

            } else {
                ToastUtil.showToast(requireContext(), httpResult.msg ?: "")
            }
        }
    }

    private fun joinMajor(classId:String) {
        LoadDialog.show(requireContext())
        // The join request carries only the major id and the chosen class id under the keys
        // majorId and gradeId.
        val map = HashMap<String, String>().apply {
            this["majorId"] = mMajorId
            this["gradeId"] = classId
        }
        viewModel.joinMajor(map).observe(this) { httpResult ->
            LoadDialog.dismiss(requireContext())
            if (httpResult.code == "0") {
               getData()
            } else {
                ToastUtil.showToast(requireContext(), httpResult.msg ?: "")
            }
        }
    }

    private fun  exchangeClass(classId:String){
        // Unlike joinMajor, this request names the content generically with contentId and
        // contentType, so it needs Any values to hold the Int mType beside the String ids.
        val map = LinkedHashMap<String,Any>().apply {
            this["contentId"] = mMajorId
            this["contentType"] = mType
            this["gradeId"] = classId
        }
        LoadDialog.show(requireContext())
        viewModel.exchangeClass(map).observe(this){ httpResult->
            LoadDialog.dismiss(requireContext())
            // A successful change reloads the detail so the adapter shows the newly bound class.
            if(httpResult.code == "0"){
                getData()
            }else{
                ToastUtil.showToast(requireContext(), httpResult.msg ?: "")
            }
        }

    }
}
