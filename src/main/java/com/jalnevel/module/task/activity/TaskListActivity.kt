/*
 * Shows a paged list of the student's tasks, filtered by class, task type, task status and a
 * search keyword. Setup reads the intent extras, shows the loading view, builds the list, then
 * requests the first page and, separately, the class list that fills the filter bar. Filter picks,
 * search text, pull-to-refresh, load-more and event-bus messages all update the shared filter and
 * paging fields and then go through getTasksList. After each page arrives, every row's progress is
 * queried and that row is redrawn.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.DoTaskListChildBean
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.SelectOptionChildEntity
import com.jalnevel.module.common.bean.SelectOptionParentEntity
import com.jalnevel.module.common.ktx.afterTextChange
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.view.MultiOptionSelectLayout
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.TaskListAdapter
import com.jalnevel.module.task.databinding.ActivityTaskListBinding
import com.jalnevel.module.task.viewModel.TaskListViewModel

class TaskListActivity : BaseBindingActivity<ActivityTaskListBinding>(false),
  OnRefreshLoadMoreListener {
  /**
   * 年级id
   */
  private var gradeId: String = ""

  /**
   * 搜索关键字
   */
  private var keywords: String = ""

  /**
   * 任务状态
   */
  private var taskRecordStatus: String = ""

  /**
   * 班级名
   */
  private var className: String? = null

  /**
   * 任务类型
   */
  private var type: String = ""
  /**
   * When true, the task type is sent as "1" whatever type holds. It is cleared the first time the
   * user picks a task type.
   */
  private var isOperation: Boolean = false

  private lateinit var mAdapter: TaskListAdapter

  private lateinit var mLoadingManager: LoadingAndRetryManager
  /**
   * Created on first use and scoped to this activity.
   */
  private val viewModel: TaskListViewModel by lazy {
    ViewModelProvider(this)[TaskListViewModel::class.java]
  }

  /**
   * 当前页
   */
  private var mPageIndex: Int = 0

  /**
   * 是否加载更多
   */
  private var isLoadMore: Boolean = false
  /**
   * Read once. selectProgress falls back to an empty id when there is no user.
   */
  private val userBean: BasicUserBrief? by lazy {
    AccountUtil.user?.basicUserBrief
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    init(R.string.title_task_list, true)
  }

  /**
   * The extras must be read and mLoadingManager created before the first onRefreshData, because
   * getTasksList uses the filters and showList uses the manager.
   */
  override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
    super.init(title, isRegisterEventBus, isFullStatus)
    // The "classId" extra is used both as the class filter and, in getClassList, to preselect the
    // matching class option.
    gradeId = intent?.getStringExtra("classId") ?: ""
    className = intent?.getStringExtra("className")
    isOperation = intent?.getBooleanExtra("isOperation", false) ?: false
    mLoadingManager =
      LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
        override fun setRetryEvent(retryView: View) {
          retryView.setOnClickListener { onRefreshData() }
        }
      })
    mLoadingManager.showLoading()
    initRecycler()
    onRefreshData()
    getClassList()
  }

  /**
   * Builds the three filter groups (class, type, status) and their child options. p is a child
   * position in the class list, where position 0 is "no limit", so -1 also selects "no limit".
   */
  private fun initOption(
    option0: MutableList<SelectOptionChildEntity>,
    p: Int = -1,
    className: String? = null
  ) {
    val option1 = mutableListOf<SelectOptionChildEntity>()
    val option2 = mutableListOf<SelectOptionChildEntity>()
    val option3 = mutableListOf<SelectOptionChildEntity>()
    val select0 = SelectOptionParentEntity(getString(R.string.class_s), className ?: "")
    // Presets the class group to the class named by the caller.
    if (MyTextUtil.isValidate(className)) {
      select0.childCheckPosition = if (p == -1) 0 else p
      select0.check = false
    }
    val select1 =
      SelectOptionParentEntity(
        getString(R.string.title_task_type),
        (if (isOperation) getString(com.jalnevel.module.common.R.string.operation2) else "")
      )
    // Position 2 in the type options is the "1" operation entry (0 is no limit, 1 is theory).
    if (isOperation) {
      select1.childCheckPosition = 2
      select1.check = false
    }
    val select2 = SelectOptionParentEntity(getString(R.string.title_task_status), "")
    //添加
    val list =
      mutableListOf<SelectOptionParentEntity>(
        select0,
        select1,
        select2
      )
    //班级选项
    option1.add(SelectOptionChildEntity("", getString(com.jalnevel.module.common.R.string.title_no_limit)))
    // 任务类型
    // 0 理论  1 操作
    option2.add(SelectOptionChildEntity("", getString(com.jalnevel.module.common.R.string.title_no_limit)))
    option2.add(SelectOptionChildEntity("0", getString(com.jalnevel.module.common.R.string.theory)))
    option2.add(SelectOptionChildEntity("1", getString(com.jalnevel.module.common.R.string.operation2)))
    // 任务状态
    option3.add(SelectOptionChildEntity("", getString(com.jalnevel.module.common.R.string.title_no_limit)))
    option3.add(SelectOptionChildEntity("0", getString(R.string.no_submit)))
    option3.add(SelectOptionChildEntity("1", getString(R.string.title_not_check)))
    option3.add(SelectOptionChildEntity("2", getString(R.string.title_have_complete)))
    option3.add(SelectOptionChildEntity("3", getString(R.string.title_no_complete)))
    // Classes are appended after "no limit", so each class's child position is its data index plus
    // one.
    option1.addAll(option0)
    val select3 =
      mutableListOf<MutableList<SelectOptionChildEntity>>(
        option1,
        option2,
        option3
      )
    // Each pick stores the chosen id in its filter field and calls autoRefresh. Through the
    // listener set in initListener, that reaches onRefresh, which resets paging and reloads.
    binding.layoutOption.setData(list, select3, false, null, null, object :
      MultiOptionSelectLayout.Callback {
      override fun onSelectItem(
        optionParentIndex: Int,
        optionItemIndex: Int,
        optionItemId: String?
      ) {
        when (optionParentIndex) {
          0 -> {
            gradeId = optionItemId ?: ""
          }
          1 -> {
            // Cleared so the picked type is sent instead of the forced "1".
            isOperation = false
            type = optionItemId ?: ""
          }
          2 -> {
            taskRecordStatus = optionItemId ?: ""
          }
        }
        binding.refreshLayout.autoRefresh()
      }

      override fun onSelectDate(date: String?) {

      }
    })
  }

  /**
   * Tapping a row opens the task detail screen with the row's ids, name and type.
   */
  private fun initRecycler() {
    mAdapter = TaskListAdapter(
      mContext
    ) { v: DoTaskListChildBean, _: Int?, _: View?, _: Int? ->
      val map = HashMap<String, Any?>()
      map["taskStudentId"] = v.taskStudentId
      map["taskId"] = v.id
      map["taskName"] = v.name
      map["type"] = v.type
      Routes.startActivity(mContext, "/module_task/activity/TaskInfoActivity", map)
    }
    binding.recyclerView.layoutManager = LinearLayoutManager(this)
    binding.recyclerView.adapter = mAdapter
  }

  /**
   * Code 1005 reloads the first page. Code 1017 carries a taskRecordId, and every row with that id
   * has its progress re-queried.
   */
  override fun <T> onMessageEvent(message: T) {
    super.onMessageEvent(message)
    if (message is IMessageEvent<*>) {
      when (message.code) {
        1005 -> {
          onRefreshData()
        }
        1017 -> {
          val taskRecordId = message.t
          for (i in 0 until mAdapter.data.size) {
            if (mAdapter.data[i].taskRecordId == taskRecordId) {
              selectProgress(mAdapter.data[i], i)
            }
          }
        }
      }
    }
  }

  /**
   * Reloads the first page whenever the activity returns to the foreground.
   */
  override fun onRestart() {
    super.onRestart()
    onRefreshData()
  }


  override fun onRefresh(refreshLayout: RefreshLayout) {
    onRefreshData()
  }

  /**
   * Page 0 with isLoadMore false makes showList replace the rows instead of appending them.
   */
  private fun onRefreshData() {
    mPageIndex = 0
    isLoadMore = false
    getTasksList()
  }

  /**
   * The page is advanced before the request. getTasksList rolls it back if the request fails.
   */
  override fun onLoadMore(refreshLayout: RefreshLayout) {
    mPageIndex++
    isLoadMore = true
    getTasksList()
  }

  override fun initListener() {
    super.initListener()
    binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    binding.imgBack.setOnClickListener(this)
    binding.taskSearchImg.setOnClickListener(this)
    binding.cancelTv.setOnClickListener(this)
    // Every text change resets paging and reloads with the new keyword.
    binding.search.afterTextChange {
      keywords = it
      onRefreshData()
    }
  }

  override fun onClick(v: View?) {
    super.onClick(v)
    when (v) {
      binding.imgBack -> finish()
      binding.taskSearchImg -> {
        binding.cancelTv.visible()
        binding.search.visible()
        binding.titleTv.gone()
        binding.rightLinear.gone()
      }
      // Hides the search box, restores the title bar and reloads the list with no keyword.
      binding.cancelTv -> {
        binding.search.setText("")
        binding.cancelTv.gone()
        binding.search.gone()
        binding.titleTv.visible()
        binding.rightLinear.visible()
        keywords = ""
        onRefreshData()
      }
    }
  }

  /**
   * Requests 20 rows per page. The type argument is "1" while isOperation is set, otherwise the
   * selected type ("" means no limit).
   */
  private fun getTasksList() {
    viewModel.getStudentTaskPage(
      "",
      gradeId,
      keywords,
      taskRecordStatus,
      if (isOperation) "1" else type,
      mPageIndex,
      20
    ).observe(this) {
      mAdapter.showList(
        this.mContext,
        mLoadingManager,
        binding.refreshLayout,
        it,
        isLoadMore
      )
      // Undoes the increment made in onLoadMore. For example, if loading page 2 fails, mPageIndex
      // goes back to 1, so the next load-more asks for page 2 again.
      if (isLoadMore && it.code != "0") mPageIndex--
      for (i in 0 until mAdapter.data.size) {
        selectProgress(mAdapter.data[i], i)
      }
    }


  }

  /**
   * Progress is the completed count over itemCount, as a truncated percentage. For example, 3 of 8
   * gives 0.375 × 100 = 37.
   */
  private fun selectProgress(b: DoTaskListChildBean, position: Int) {
    viewModel.queryDoTaskProgress(
      userBean?.id ?: "",
      b.taskRecordId,
      true
    ).observe(this) {
      // The row object is changed in place, so notifying its position is enough to redraw it.
      b.progress = (1f * it / b.itemCount * 100).toInt()
      mAdapter.notifyItemChanged(position)
    }
  }


  /**
   * Builds the filter bar once the class list arrives. If the call fails or returns no data, the
   * class group holds only "no limit".
   */
  private fun getClassList() {
    viewModel.getClassList().observe(this) {
      if (it.code == "0") {
        if (MyTextUtil.isValidate(it.data)) {
          val optionList = mutableListOf<SelectOptionChildEntity>()
          var className = ""
          var index0 = -1
          it.data?.withIndex()?.forEach { value: IndexedValue<ClassEntity> ->
            val select =
              SelectOptionChildEntity(value.value.id, value.value.name)
            // Remembers the name and index of the class that matches the extra, to preselect it.
            if (value.value.id == gradeId) {
              className = value.value.name
              index0 = value.index
            }
            optionList.add(select)
          }
          // If the matching class is at index 2, p = 3. With no match, index0 stays -1, so p = 0
          // ("no limit") and the class name is empty.
          initOption(optionList, index0 + 1, className)
        } else {
          initOption(mutableListOf())
        }
      } else {
        initOption(mutableListOf())
      }
    }
  }
}
