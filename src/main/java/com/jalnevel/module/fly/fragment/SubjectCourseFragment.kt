/*
 * Shows the current student's courses in a list with pull-to-refresh and a name filter driven by
 * the search box, and acts on a tapped course in one of two ways. When mNeedSelectSubject is true,
 * it opens CourseSubjectFragment with the course id. Otherwise it loads that course's chapters,
 * picks the one whose content matches getSubject(), posts a SWITCH_MONITOR_CHAPTER event and
 * finishes the host activity. onCreate reads the flag, then onStateCreate builds the adapter
 * before the first fetch, so responses always find mAdapterCourse initialised.
 */
package com.jalnevel.module.fly.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.EnumFlyContentSourceType
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.FlyCourseAdapter2
import com.jalnevel.module.fly.databinding.FragmentSubjectListBinding
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import com.jalnevel.module.lib_base.utils.FragmentController
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog

class SubjectCourseFragment: BaseRightFragment<FragmentSubjectListBinding>(),
    OnRefreshListener{
    /**
     * Scoped to this fragment and created on first use, which is the first getSubjectCourseList
     * call.
     */
    private val viewModel: MonitorViewModel by lazy {
        ViewModelProvider(this)[MonitorViewModel::class.java]
    }

    companion object{
        const val TYPE = "type"
    }

    /**
     * Bundle.getBoolean returns false for a missing key, so an arguments bundle without
     * "needSelectSubject" turns this to false; only a null bundle keeps true.
     */
    private var mNeedSelectSubject = true
    private lateinit var mAdapterCourse: FlyCourseAdapter2
    /**
     * Set only by a successful, non-empty fetch, so an empty result keeps the previous list for
     * filtering; while null, any query shows an empty list.
     */
    private var courseList: MutableList<CourseEntity>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mNeedSelectSubject = it.getBoolean("needSelectSubject")
        }
    }
    override fun onStateCreate(){
        super.onStateCreate()
        // Order matters: init creates the lateinit adapter that the fetch callback writes into.
        init()
        getSubjectCourseList()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        initRecycler()
        // Back button and search row are hidden, though their listeners are still registered.
        binding.backImg.gone()
        binding.searchLinear.gone()
    }

    override fun initListener() {
        super.initListener()
        binding.backImg.setOnClickListener(this)
        binding.searchEt.afterTextChange {
            // String.contains is case-sensitive, so "Ma" matches "Math" but not "math"; a null
            // name is treated as "".
            if (MyTextUtil.isValidate(it)){
                val list = courseList?.filter { item ->
                    (item.name?:"").contains(it) }?.toMutableList()
                mAdapterCourse.setNewInstance(list?: mutableListOf())
            }else{
                // Any other text restores the full unfiltered list.
                mAdapterCourse.setNewInstance(courseList?: mutableListOf())
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.backImg){
            FragmentController.popBackStack()
        }
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = null
        // 设置刷新监听
        binding.refreshLayout.setOnRefreshListener(this)
        // Only pull-to-refresh is enabled; the list is always loaded in one request.
        binding.refreshLayout.setEnableLoadMore(false)
        mAdapterCourse = FlyCourseAdapter2(requireContext())
        binding.recyclerView.adapter = mAdapterCourse
        mAdapterCourse.setOnItemClickListener { adapter, view, position ->
            val entity= mAdapterCourse.data[position]
            if(mNeedSelectSubject){
                val bundle = Bundle()
                bundle.putString("courseId",entity.id)
                FragmentController.navigate(R.id.frameContent,
                    CourseSubjectFragment::class.java,bundle)
            }else{
                // Requires getSubject() to be non-null whenever selection is off, because the !!
                // throws on null.
                getChapterList(entity,getSubject()!!)
            }
        }
    }

    private fun getSubjectCourseList(){
        viewModel.getSubjectCourseList(getStudent()?.id?:"", userId = getStudent()?.userId?:"")
            .observe(this){
                // Stops the refresh spinner on every response, success or failure.
                binding.refreshLayout.finishRefresh()
                if(it.code=="0"){
                    val list = it.data!! as MutableList<CourseEntity>
                    if(list.isNotEmpty()){
                        courseList = list
                        mAdapterCourse.setNewInstance(list)
                    }else{
                        // Clears old rows before showing the empty view, but courseList keeps its
                        // previous contents.
                        if(mAdapterCourse.data.isNotEmpty()){
                            mAdapterCourse.setList(mutableListOf())
                        }
                        mAdapterCourse.setEmptyView(ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data,requireContext()))
                    }
                }else{
                    ToastUtil.showToast(requireContext(),it.msg?:"")
                    mAdapterCourse.setEmptyView(ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data,requireContext()))
                }
            }
    }

    private fun getChapterList(course: CourseEntity,subject: SubjectContentEntity){
        LoadDialog.show(requireContext())
        viewModel.getChapterHasSubject(course.id,getStudent()?.userId?:"")
            .observe(this){
                // Dismissed on every response before the result is checked.
                LoadDialog.dismiss(requireContext())
                if(it.code=="0") {
                    val list = it.data!!
                    if (list.isNotEmpty()) {
                        val entity =
                            list.firstOrNull { item -> item.content.id == subject.id }
                        val entity1 = SubjectChapterEntity()
                        entity1.apply {
                            flyContentSourceType = EnumFlyContentSourceType.COURSE.code
                            courseId = course.id
                            courseItemId = entity?.id ?: ""
                        }
                        IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_CHAPTER, entity1))
                        (requireContext() as Activity).finish()
                    }
                }else{
                    ToastUtil.showToast(requireContext(),it.msg?:"")
                }
            }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The reloaded list replaces any filtered view regardless of the search text.
        getSubjectCourseList()
    }
}
