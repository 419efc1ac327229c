/*
 * Shows a subject's course list or an empty-state message, chosen by an int mode read from the
 * fragment arguments in onCreate. In mode 1 it sets the tip text, loads courses through
 * MonitorViewModel into FlyCourseAdapter2 and reloads them on pull-to-refresh. In mode 2 it hides
 * the tip, shows a fixed empty view, and a pull-to-refresh only ends the spinner. onCreate must
 * run before onStateCreate so the mode and subject are set before the list is built.
 */
package com.jalnevel.module.fly.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.FlyCourseAdapter2
import com.jalnevel.module.fly.databinding.FragmentSubjectCourseTipBinding
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import com.jalnevel.module.lib_base.utils.FragmentController

/**
 *   description: 课目展示页面
 */
class SubjectCourseTipFragment : BaseRightFragment<FragmentSubjectCourseTipBinding>() ,OnRefreshListener{

    /**
     * Values other than 1 or 2 leave the tip and list as laid out, and refresh just ends.
     */
    private var mTrainable = 0                      //  2 可训科目，1 科目课程列表
    private var mSubjectData: SubjectContentEntity? = null
    private lateinit var mAdapterCourse : FlyCourseAdapter2

    private val viewModel: MonitorViewModel by lazy {
        ViewModelProvider(this)[MonitorViewModel::class.java]
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mTrainable = it.getInt(TYPE)
            // Callers must put a SubjectContentEntity under SUBJECT_DATA; the !! throws if it is
            // missing.
            mSubjectData = it.getParcelable(SUBJECT_DATA)!!
        }
    }

    override fun onStateCreate() {
        super.onStateCreate()
        init()
        // Must run before the when below, because both branches use the lateinit adapter, which
        // would throw if read before it is set.
        initRecycler()

        when(mTrainable){
            1->{
                binding.tvTip.text = getString(R.string.title_subject_course_tip2)
                getSubjectCourseList()
            }
            2->{
                binding.tvTip.gone()
                //设置空数据视图
                mAdapterCourse.setEmptyView(ViewUtils.emptyDataView(R.string.title_subject_course_tip1,requireContext()))
            }
        }
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
    }

    override fun initListener() {
        super.initListener()
        binding.backImg.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v){
            binding.backImg ->{
                FragmentController.popBackStack()
            }
        }
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = null
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setEnableLoadMore(false)
        //课目
        mAdapterCourse= FlyCourseAdapter2(requireContext())
        binding.recyclerView.adapter = mAdapterCourse
        mAdapterCourse.setOnItemClickListener { _, _, _ ->
        }
    }

    private fun getSubjectCourseList(){
        // An empty student id is sent when no student is available; the observer is tied to this
        // fragment's lifecycle.
        viewModel.getSubjectCourseList(getStudent()?.id?:"",mSubjectData!!.id,mTrainable).observe(this){
            val subjectJson = it
            // Ends the refresh before the result code is checked, so the spinner stops on success
            // and on error alike.
            binding.refreshLayout.finishRefresh()
            if (subjectJson.code == "0"){
                if (subjectJson.data!!.isNotEmpty()){
                    mAdapterCourse.setNewInstance(subjectJson.data?.toMutableList())
                }else{
                    // Clears old rows only if there are any, so the empty view set next can be
                    // shown.
                    if (mAdapterCourse.data.isNotEmpty()) mAdapterCourse.setList(ArrayList())
                    mAdapterCourse.setEmptyView(ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data,requireContext()))
                }
            }else{
                ToastUtil.showToast(requireContext(), subjectJson.msg ?: "")
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Only mode 1 has a list to reload; other modes end the refresh at once so the spinner
        // does not stay on.
        if (mTrainable ==1){
            getSubjectCourseList()
        }else{
            refreshLayout.finishRefresh()
        }
    }

    companion object{
        /**
         * Argument keys: TYPE holds the int mode and SUBJECT_DATA holds the parcelable subject.
         */
        const val TYPE = "type"
        const val SUBJECT_DATA = "subjectData"
    }
}
