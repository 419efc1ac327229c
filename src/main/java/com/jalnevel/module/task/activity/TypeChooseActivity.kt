/*
 * Loads a category tree through the view model, shows it as a list of parent groups with child
 * rows, and returns the user's choice to the caller through setResult before finishing. Ids chosen
 * earlier arrive as intent extras and are matched against the loaded tree to pre-mark a row.
 * oldParentPosition and oldChildPosition remember the marked row so that the next click can unmark
 * it. A child that has sub-items opens a bottom dialog, whose highlighted entry is tracked by
 * oldDialogIndex. An "all" entry with no id is put first in the list and is answered with result
 * code 1001 instead of RESULT_OK.
 */
package com.jalnevel.module.task.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.PointCategoryBean
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.RandomTestTypeSetListAdapter
import com.jalnevel.module.task.databinding.ActivityTypeChooseBinding
import com.jalnevel.module.task.databinding.RandomTestChildItemBinding
import com.jalnevel.module.task.viewModel.RandomTestTypeSetViewModel

class TypeChooseActivity : BaseBindingActivity<ActivityTypeChooseBinding>() {
    private lateinit var mAdapter: RandomTestTypeSetListAdapter
    private lateinit var mLoadingManager: LoadingAndRetryManager
    private var parentId: String? = null
    private var childId: String? = null
    private var childItemId: String? = null
    /**
     * Index of the highlighted entry in the sub-item dialog, or -1 for none. It is reset whenever
     * a different child row is clicked, so a highlight from another child's dialog is not carried
     * over.
     */
    private var oldDialogIndex: Int = -1
    /**
     * Stays -1 until a row is marked, either by the preselection in getKnowledgePointCategoryTree
     * or by a click; -1 in either field means there is nothing to unmark.
     */
    private var oldParentPosition: Int = -1
    private var oldChildPosition: Int = -1
    /**
     * Holds the dialog's text views in index order, so a view's tag index finds it again here; it
     * is cleared each time a dialog is built.
     */
    private val viewList = mutableListOf<TextView>()
    private val viewModel: RandomTestTypeSetViewModel by lazy {
        ViewModelProvider(this)[RandomTestTypeSetViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.type_choose)
    }

    override fun init(titleId: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(titleId, isRegisterEventBus, isFullStatus)
        // Any of these may be null. A parentId that fails MyTextUtil.isValidate makes the loader
        // pre-mark the "all" row instead of searching the tree.
        parentId = intent?.getStringExtra("parentId")
        childId = intent?.getStringExtra("childId")
        childItemId = intent?.getStringExtra("childItemId")
        initView()
    }

    private fun initView() {
        mLoadingManager = LoadingAndRetryManager(binding.recyclerView, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                // Tapping the retry view runs the same fetch again.
                retryView.setOnClickListener { getKnowledgePointCategoryTree() }
            }
        })
        mLoadingManager.showLoading()
        initRecycler()
        getKnowledgePointCategoryTree()
    }

    private fun initRecycler() {
        mAdapter = RandomTestTypeSetListAdapter(mContext)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : RandomTestTypeSetListAdapter.OnItemClickListener {
            override fun onItemClick(parentPosition: Int, childPosition: Int, parentBean: PointCategoryBean?, childBean: PointCategoryBean?) {
                // Positions are checked against the current data before indexing, so a click on an
                // out-of-range position does nothing.
                if (mAdapter.data.size > parentPosition) {
                    if ((mAdapter.data[parentPosition].children?.size ?: 0) > childPosition) {
                        mAdapter.data[parentPosition].children!![childPosition].isClick = true
                        // The previous row is unmarked only when it differs from the clicked one.
                        // Clicking (1,2) after (0,0) marks (1,2) and clears (0,0); clicking (1,2)
                        // again leaves it marked.
                        if (oldParentPosition != -1 && oldChildPosition != -1 && (parentPosition != oldParentPosition || childPosition != oldChildPosition)) {
                            mAdapter.data[oldParentPosition].children!![oldChildPosition].isClick = false
                        }
                        // Every parent item is refreshed because the old and new marks can sit
                        // under different parents.
                        mAdapter.notifyItemRangeChanged(0, mAdapter.data.size)

                        if (parentPosition != oldParentPosition || childPosition != oldChildPosition) {
                            oldDialogIndex = -1
                        }
                        // A child with sub-items opens the dialog instead of returning. The
                        // positions below are still recorded, so closing the dialog leaves this
                        // row marked.
                        if (MyTextUtil.isValidate(childBean?.children)) {
                            showChildTypeDialog(parentBean, childBean)
                        } else {
                            val intent = Intent()
                            intent.putExtra("parentBean", parentBean)
                            intent.putExtra("childBean", childBean)
                            // Only the prepended "all" entry lacks a parent id, and it gets the
                            // custom code 1001.
                            if (MyTextUtil.isValidate(parentBean?.id)) {
                                setResult(RESULT_OK, intent)
                            } else {
                                // the "all" entry has no id
                                setResult(1001, intent)
                            }
                            finish()
                        }

                        oldParentPosition = parentPosition
                        oldChildPosition = childPosition
                    }
                }
            }
        })
    }

    private fun showChildTypeDialog(parentBean: PointCategoryBean?, childBean: PointCategoryBean?) {
        viewList.clear()
        // The dialog's height is half of dialogHeight.
        val dialog = BottomDialog(mContext, R.layout.exercise_type_dialog, dialogHeight / 2)
        dialog.show()
        val layout1: LinearLayout = dialog.findViewById(R.id.linearLayout)
        val layout2: LinearLayout = dialog.findViewById(R.id.myLayout)
        childBean?.children?.forEachIndexed { index, bean ->
            val inflate = RandomTestChildItemBinding.inflate(mInflater)
            inflate.nameTv.text = bean.name ?: ""
            // An entry starts highlighted when its index equals oldDialogIndex, so reopening the
            // same child's dialog shows the entry highlighted there before.
            inflate.nameTv.setBackgroundResource(if (index == oldDialogIndex) com.jalnevel.module.common.R.drawable.blue_fill_shape4 else R.drawable.gray_fill_shape4)
            inflate.nameTv.setTextColor(
                if (index == oldDialogIndex) ContextCompat.getColor(mContext, R.color.color_FFFFFF) else ContextCompat.getColor(
                    mContext,
                    com.jalnevel.module.common.R.color.color_666666
                )
            )
            viewList.add(inflate.nameTv)
            layout2.addView(inflate.root)
            // The tag carries the index into the click handler, which uses it both for viewList
            // and for picking the sub-item.
            inflate.nameTv.tag = index
            inflate.nameTv.setOnClickListener {
                val intValue = it.tag as Int
                // Clicking the entry that is already highlighted skips the colour swap but still
                // returns it as the result.
                if (intValue != oldDialogIndex) {
                    viewList[intValue].setBackgroundResource(com.jalnevel.module.common.R.drawable.blue_fill_shape4)
                    viewList[intValue].setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
                    if (oldDialogIndex > -1) {
                        viewList[oldDialogIndex].setBackgroundResource(R.drawable.gray_fill_shape4)
                        viewList[oldDialogIndex].setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                com.jalnevel.module.common.R.color.color_666666
                            )
                        )
                    }
                    oldDialogIndex = intValue
                }
                dialog.dismiss()
                val intent = Intent()
                intent.putExtra("parentBean", parentBean)
                intent.putExtra("childBean", childBean)
                // The picked sub-item is the child's entry at the clicked index, next to its
                // parent and child beans.
                intent.putExtra("childItemBean", childBean.children?.get(intValue))
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        // Tapping this area only closes the dialog, so no result is set and the activity stays
        // open.
        layout1.setOnClickListener {
            dialog.dismiss()
        }
    }

    private fun getKnowledgePointCategoryTree() {
        viewModel.getKnowledgePointCategoryTree("2").observe(this) {
            when (it.code) {
                "0" -> {
                    mLoadingManager.showContent()
                    // The response data is cast without a check to a mutable list, so that the
                    // "all" entry can be inserted at index 0.
                    val list: MutableList<PointCategoryBean>? = (it.data as MutableList<PointCategoryBean>?)
                    if (list != null) {
                        // The "all" parent has a single "all category" child, and neither gets an
                        // id. Picking it therefore goes down the 1001 branch in the click handler.
                        val bean = PointCategoryBean()
                        bean.name = getString(R.string.all)
                        val bean1 = PointCategoryBean()
                        bean1.name = getString(R.string.all_category)
                        bean.children = arrayListOf(bean1)
                        list.add(0, bean)
                        // The search finds the parent whose id equals parentId, then the child
                        // matching childId, whose position is recorded, then the sub-item matching
                        // childItemId. Each level breaks on its first match, and nothing is marked
                        // if the parent or child is not found.
                        if (MyTextUtil.isValidate(parentId)) {
                            for (i in list.indices) {
                                val bean2: PointCategoryBean = list[i]
                                if (bean2.id == parentId && MyTextUtil.isValidate(bean2.children)) {
                                    for (j in bean2.children?.indices!!) {
                                        val bean3 = bean2.children!![j]
                                        if (bean3.id == childId) {
                                            // The comparison is always true here, so this simply
                                            // marks the matched child.
                                            bean3.isClick = bean3.id == childId
                                            oldParentPosition = i
                                            oldChildPosition = j
                                            if (MyTextUtil.isValidate(bean3.children)) {
                                                for (k in bean3.children?.indices!!) {
                                                    val bean4 = bean3.children!![k]
                                                    if (bean4.id == childItemId) {
                                                        // Only the sub-item's isClick flag is set.
                                                        // oldDialogIndex stays -1, so the dialog opens with
                                                        // no highlight.
                                                        bean4.isClick = bean4.id == childItemId
                                                        break
                                                    }
                                                }
                                            }
                                            break
                                        }
                                    }
                                    break
                                }
                            }
                        } else {
                            // With no valid parentId, the "all category" row at position (0,0)
                            // becomes the default selection.
                            list[0].children!![0].isClick = true
                            oldParentPosition = 0
                            oldChildPosition = 0
                        }
                        // The list is handed to the adapter only after the marks are set, so the
                        // first draw already shows them.
                        mAdapter.setNewInstance(list)

                    }
                }
                "-20" -> {
                    // A code of "-20" shows the generic server-error text, and any other non-"0"
                    // code shows the server's message. Both switch the list area to the retry
                    // view.
                    ToastUtil.showToast(mContext, resources.getString(R.string.server_error))
                    mLoadingManager.showRetry()
                }
                else -> {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                    mLoadingManager.showRetry()
                }
            }
        }
    }
}
