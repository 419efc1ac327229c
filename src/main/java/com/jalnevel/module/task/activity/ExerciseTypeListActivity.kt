/*
 * Shows a paged list of knowledge-point exercises, optionally filtered by a category picked in
 * TypeChooseActivity, and launches the exercise screen in sequential or random order. init shows
 * the loading view, builds the recycler and asks for page 0 with no filter. Pull-to-refresh,
 * load-more and the retry view all go through getKnowledgePointExercisePage, and its result is
 * handed to showList. The chosen category comes back through onActivityResult with request code
 * 101, and event codes 1016 and 1018 update matching rows in place. Row clicks open a popup that
 * switches the sort order, or one that starts or continues the exercise.
 */
package com.jalnevel.module.task.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.KnowledgePointExerciseListBean
import com.jalnevel.module.common.bean.PointCategoryBean
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.ktx.showList
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.task.adapter.ExerciseTypeListAdapter
import com.jalnevel.module.task.databinding.ActivityExerciseTypeListBinding
import com.jalnevel.module.task.databinding.ExerciseModeChooseViewBinding
import com.jalnevel.module.task.databinding.SortTypePopViewBinding
import com.jalnevel.module.task.viewModel.ExerciseTypeListViewModel

class ExerciseTypeListActivity :
    BaseBindingActivity<ActivityExerciseTypeListBinding>(), OnRefreshLoadMoreListener {
    private val viewModel by lazy { ViewModelProvider(this)[ExerciseTypeListViewModel::class.java] }
    private lateinit var adapter: ExerciseTypeListAdapter
    private lateinit var mLoadingManager: LoadingAndRetryManager
    /**
     * Zero-based page number, sent with a page size of 20. onLoadMore increments it before the
     * request, and a failed load-more steps it back so the same page is asked for again.
     */
    private var mPageIndex = 0
    /**
     * Read when the result arrives. It is passed to showList and decides whether mPageIndex is
     * rolled back.
     */
    private var isLoadMore = false
    /**
     * Category filter for the list. Null means all categories and is sent as an empty string.
     */
    private var knowledgePointCategoryId: String? = null
    /**
     * The last parent, child and item ids chosen, passed back as extras each time the chooser is
     * reopened.
     */
    private var parentId: String? = null
    private var childId: String? = null
    private var childItemId: String? = null

    companion object{
        /**
         * Sort-type values, compared with bean.questionSortType and sent both to the server and to
         * the exercise screen.
         */
        const val SEQUENCE = 0
        const val RANDOM = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(com.jalnevel.module.task.R.string.chapter_exercise)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                // Retry reloads from page 0 with whatever category is currently selected.
                retryView.setOnClickListener { onRefreshData() }
            }
        })
        mLoadingManager.showLoading()
        initRecycler()
        // The first load uses an empty category, which matches the null knowledgePointCategoryId
        // that onRefreshData sends as "".
        getKnowledgePointExercisePage("")
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.titleLinear.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.titleLinear -> {
                val intent = Intent(mContext, TypeChooseActivity::class.java)
                intent.putExtra("parentId", parentId)
                intent.putExtra("childId", childId)
                intent.putExtra("childItemId", childItemId)
                // Request code 101 is the one onActivityResult checks for the chooser's answer.
                startActivityForResult(intent, 101)
            }
        }
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        when (event) {
            is IMessageEvent<*> -> {
                when (event.code) {
                    1001 -> {//刷新列表
                        onRefreshData()
                    }
                    1016 -> {//更新刷题记录和排序方式，刷新列表
                        // Expects an array of [knowledgePointId String, brushQuestionRecordId
                        // String, questionSortType Int]. A different element type makes the cast
                        // throw.
                        val params = event.t as Array<*>
                        var changePosition = -1
                        for (i in 0 until adapter.data.size) {
                            val item = adapter.data[i]
                            if (item.knowledgePointId == params[0] as String) {
                                item.brushQuestionRecordId = params[1] as String
                                item.questionSortType = params[2] as Int
                                changePosition = i
                            }
                        }
                        // changePosition keeps the last matching index. It stays -1 when no row
                        // has that knowledgePointId, and then nothing is redrawn.
                        if (changePosition != -1) {
                            adapter.notifyItemChanged(changePosition)
                        }
                    }
                    1018 -> {//更新熟练度和答题数，刷新列表
                        // Expects an array of [knowledgePointId String, count Int, answerCount
                        // Int].
                        val params = event.t as Array<*>
                        var changePosition = -1
                        for (i in 0 until adapter.data.size) {
                            val item = adapter.data[i]
                            if (item.knowledgePointId == params[0] as String) {
                                // The count is turned into a truncated percentage of itemCount.
                                // For example, 7 of 20 gives 35, and 1 of 3 gives 33.
                                item.degreeProficiency = ((params[1] as Int * 100f) / item.itemCount).toInt()
                                item.answerCount = params[2] as Int
                                changePosition = i
                            }
                        }
                        if (changePosition != -1) {
                            adapter.notifyItemChanged(changePosition)
                        }
                    }

                }
            }
        }
    }

    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // With no item animator, notifyItemChanged redraws a row without the default change
        // animation.
        binding.recyclerView.itemAnimator = null
        // curViewId 0 opens the sort-order popup, and 1 starts or continues the exercise. Both
        // branches force view and position to be non-null.
        adapter = ExerciseTypeListAdapter(mContext) { bean, position, view, curViewId ->
            when (curViewId) {
                0 -> {
                    // The local copy is captured by the click lambdas, so the popup's confirm
                    // sends the latest pick. The bean itself is only changed after the server
                    // accepts the switch.
                    var questionSortType = bean.questionSortType
                    val contentBinding = SortTypePopViewBinding.inflate(layoutInflater)
                    if (questionSortType == SEQUENCE) checkSort(contentBinding) else checkRandom(contentBinding)
                    contentBinding.sequenceDoQuestionTv.setOnClickListener {
                        checkSort(contentBinding)
                        questionSortType = SEQUENCE
                    }
                    contentBinding.randomDoQuestionTv.setOnClickListener {
                        checkRandom(contentBinding)
                        questionSortType = RANDOM
                    }
                    MyPopupWindowManager(view!!, contentBinding.root, object : PopClickListener {
                        override fun result(result: Int, view: View?) {
                            // Only a popup result of 0 sends the switch. Any other result discards
                            // the pick.
                            if (result == 0) {
                                knowledgePointSwitchedExercise(bean, position!!, questionSortType)
                            }
                        }
                    }).show()
                }
                1 -> {
                    // A valid record id means a session already exists, so the continue/reshuffle
                    // popup is shown. Otherwise the user picks a mode first.
                    if (MyTextUtil.isValidate(bean.brushQuestionRecordId)) {
                        isOutOfOrderPopup(bean.questionSortType, view!!, bean, position!!)
                    } else {
                        modeChoosePopup(view!!, bean)
                    }
                }
            }
        }
        binding.recyclerView.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            // The chooser returns up to three nested levels, and the deepest non-null one sets the
            // filter id. For example, a parent "A" and child "B" with no item give the title "A-B"
            // and the childBean id.
            val parentBean = data.getParcelableExtra<PointCategoryBean>("parentBean")
            val childBean = data.getParcelableExtra<PointCategoryBean>("childBean")
            val childItemBean = data.getParcelableExtra<PointCategoryBean>("childItemBean")
            parentId = parentBean?.id
            childId = childBean?.id
            childItemId = childItemBean?.id
            var id: String? = null
            var name = ""
            if (childItemBean != null) {
                id = childItemBean.id ?: ""
                name = "${parentBean?.name ?: ""}-${childBean?.name ?: ""}-${childItemBean.name ?: ""}"
                binding.titleTv.text = name
            } else if (childBean != null) {
                id = childBean.id ?: ""
                name = "${parentBean?.name ?: ""}-${childBean.name ?: ""}"
                binding.titleTv.text = name
            } else if (parentBean != null) {
                id = parentBean.id ?: ""
                name = parentBean.name ?: ""
                binding.titleTv.text = name
            }
            // When all three beans are null, the filter is set to null but the title stays
            // unchanged and no reload happens.
            knowledgePointCategoryId = id
            if (MyTextUtil.isValidate(id)) {
                // Pull-to-refresh is re-enabled and the list reloaded only for a usable id.
                binding.refreshLayout.setEnableRefresh(true)
                onRefreshData()
            }
        } else if (requestCode == 101 && resultCode == 1001) {
            knowledgePointCategoryId = null
            binding.titleTv.text = getString(com.jalnevel.module.task.R.string.all)
            onRefreshData()
        }
    }

    /**知识点切换练习类型**/
    private fun knowledgePointSwitchedExercise(bean: KnowledgePointExerciseListBean, position: Int, questionSortType: Int) {
        // The loading dialog stays up until the observer receives the server result.
        LoadDialog.show(mContext)
        viewModel.knowledgePointSwitchedExercise(bean.brushQuestionRecordId, questionSortType).observe(this, { result ->
            LoadDialog.dismiss(mContext)
            when (result.code) {
                "0"  -> {
                    // Progress is reset locally only when the order really changed, because
                    // switching starts the record over. Picking the same order leaves the row
                    // untouched.
                    if (bean.questionSortType != questionSortType) {
                        bean.questionSortType = questionSortType
                        bean.answerCount = 0
                        bean.degreeProficiency = 0
                        adapter.notifyItemChanged(position)
                    }
                }
                "-20" -> ToastUtil.showToast(mContext, resources.getString(com.jalnevel.module.task.R.string.server_error))
                else -> ToastUtil.showToast(mContext, result.msg ?: "")
            }
        })
    }

    /**
     * Marks the random option with the check icon and highlight colour, and shows sequence as
     * unchecked and grey. checkSort is its mirror image.
     */
    private fun checkRandom(contentBinding: SortTypePopViewBinding) {
        contentBinding.randomDoQuestionTv.setCompoundDrawablesWithIntrinsicBounds(com.jalnevel.module.common.R.mipmap.icon_choose_yes, 0, 0, 0)
        contentBinding.randomDoQuestionTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.task.R.color.color_4A6BF0))
        contentBinding.sequenceDoQuestionTv.setCompoundDrawablesWithIntrinsicBounds(com.jalnevel.module.common.R.mipmap.icon_not_check, 0, 0, 0)
        contentBinding.sequenceDoQuestionTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_707070))
    }

    private fun checkSort(contentBinding: SortTypePopViewBinding) {
        contentBinding.sequenceDoQuestionTv.setCompoundDrawablesWithIntrinsicBounds(com.jalnevel.module.common.R.mipmap.icon_choose_yes, 0, 0, 0)
        contentBinding.sequenceDoQuestionTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.task.R.color.color_4A6BF0))
        contentBinding.randomDoQuestionTv.setCompoundDrawablesWithIntrinsicBounds(com.jalnevel.module.common.R.mipmap.icon_not_check, 0, 0, 0)
        contentBinding.randomDoQuestionTv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_707070))
    }

    /**模式选择弹窗**/
    private fun modeChoosePopup(view: View, bean: KnowledgePointExerciseListBean) {
        // No result listener is passed. Each button dismisses the window itself and starts with
        // the bean's record id, which is empty or invalid on this path.
        val contentBinding = ExerciseModeChooseViewBinding.inflate(layoutInflater)
        val window = MyPopupWindowManager(view, contentBinding.root, null, getString(com.jalnevel.module.task.R.string.exercise_mode_choose)).show()
        contentBinding.sequenceBtn.setOnClickListener {
            window.dismiss()
            startExercise(bean, SEQUENCE)
        }
        contentBinding.randomBtn.setOnClickListener {
            window.dismiss()
            startExercise(bean, RANDOM)
        }
    }

    /**开始练习**/
    private fun startExercise(bean: KnowledgePointExerciseListBean, questionSortType: Int, questionShuffle: Boolean = false) {
        // Null ids are sent as empty strings. questionShuffle is true only on the random-mode
        // reshuffle path.
        val params = HashMap<String, Any?>()
        params["knowledgePointId"] = bean.knowledgePointId ?: ""
        params["brushQuestionRecordId"] = bean.brushQuestionRecordId ?: ""
        params["questionSortType"] = questionSortType
        params["questionShuffle"] = questionShuffle
        Routes.startActivity(mContext, "/module_task/activity/ExerciseActivity", params)
    }

    /**乱序提示弹窗**/
    private fun isOutOfOrderPopup(questionSortType: Int, view: View, bean: KnowledgePointExerciseListBean, position: Int) {
        val contentBinding = HintPopViewBinding.inflate(layoutInflater)
        contentBinding.titleTv.text = getString(com.jalnevel.module.task.R.string.exercise_mode_choose)
        contentBinding.content.text = getString(com.jalnevel.module.task.R.string.continue_do_question)
        contentBinding.sure.text = getString(com.jalnevel.module.task.R.string.continues)
        // The popup title names the current order, which the user continues in with the "sure"
        // button.
        val title = getString(if (questionSortType == SEQUENCE) com.jalnevel.module.common.R.string.sequence_do_question else com.jalnevel.module.common.R.string.random_do_question)
        val window = MyPopupWindowManager(view, contentBinding.root, null, title).show()

        // In sequential mode the cancel button only closes the popup. In random mode it becomes a
        // reshuffle action.
        if (questionSortType == SEQUENCE) contentBinding.cancel.text = getString(com.jalnevel.module.common.R.string.cancel)
        else contentBinding.cancel.text = getString(com.jalnevel.module.task.R.string.out_of_order_hint_view_re_disrupt)
        contentBinding.cancel.setOnClickListener {
            window.dismiss()
            // Reshuffling zeroes the row's answerCount and degreeProficiency before starting, so
            // the list matches the restarted progress.
            if (questionSortType == RANDOM) {//乱序模式下重置进度，重新打乱后开始练习
                bean.answerCount = 0
                bean.degreeProficiency = 0
                adapter.notifyItemChanged(position)
                startExercise(bean, questionSortType, true)
            }
        }
        contentBinding.sure.setOnClickListener {
            window.dismiss()
            // Continuing keeps the saved order and the existing record, with no shuffle.
            startExercise(bean, questionSortType)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) { onRefreshData() }

    private fun onRefreshData() {
        // A refresh always returns to page 0 and replaces the list rather than appending to it.
        mPageIndex = 0
        isLoadMore = false
        getKnowledgePointExercisePage(knowledgePointCategoryId ?: "")
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request. If the request fails, the observer undoes this
        // step.
        mPageIndex++
        isLoadMore = true
        getKnowledgePointExercisePage(knowledgePointCategoryId ?: "")
    }

    /**获取刷题列表**/
    private fun getKnowledgePointExercisePage(knowledgePointCategoryId: String) {
        // The page size is fixed at 20. A load-more whose result code is not "0" decrements
        // mPageIndex, so the next load-more requests the same page again.
        viewModel.getKnowledgePointExercisePage(knowledgePointCategoryId, mPageIndex, 20)
            .observe(this, { result -> showList(adapter, mContext, mLoadingManager, binding.refreshLayout, result, isLoadMore); if (isLoadMore && result.code != "0") mPageIndex-- })
    }

}
