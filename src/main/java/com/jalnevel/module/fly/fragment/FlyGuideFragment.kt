/*
 * Shows a feedback form where the user ticks labels from grouped lists, types an optional
 * suggestion and submits both. On creation, the recycler and adapter are set up before the label
 * groups are requested, because the response handler writes into mAdapter. A submit click gathers
 * the ids of checked labels from every group. It refuses to send when none are checked; otherwise
 * it posts the ids with the text and goes back on success. A touch listener on the suggestion box
 * lets its own text scroll instead of the surrounding pager.
 */
package com.jalnevel.module.fly.fragment

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.FlyGuideLabelAdapter3
import com.jalnevel.module.fly.bean.FlyGuideParentEntity
import com.jalnevel.module.fly.databinding.FragmentFlyGuideBinding
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import com.jalnevel.module.lib_base.fragment.BaseBindingFragment
import com.jalnevel.module.lib_base.utils.FragmentController
import com.jalnevel.module.lib_base.view.LoadDialog

class FlyGuideFragment : BaseBindingFragment<FragmentFlyGuideBinding>(), View.OnTouchListener {

    private val viewModel: MonitorViewModel by lazy {
        ViewModelProvider(this)[MonitorViewModel::class.java]
    }
    private lateinit var mAdapter: FlyGuideLabelAdapter3
    /**
     * This list is reused between submit clicks, so it is cleared at the start of each one to drop
     * ids from earlier attempts.
     */
    private var labelIdList = arrayListOf<String>()

    override fun onStateCreate() {
        super.onStateCreate()
        init()
        getFlyGuideLabelList()
    }

    override fun init(isRegister: Boolean) {
        super.init(isRegister)
        initRecycler()
    }

    private fun initRecycler() {
        mAdapter = FlyGuideLabelAdapter3(requireContext())
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = mAdapter
    }

    override fun initListener() {
        super.initListener()
        binding.backImg.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        binding.etSuggestion.setOnTouchListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.tvSubmit) {
            labelIdList.clear()
            // Ids are collected group by group, in order. For example, group 0 with a checked and
            // b unchecked, plus group 1 with c checked, gives ["a", "c"].
            for (i in 0 until mAdapter.data.size) {
                for (j in 0 until mAdapter.data[i].labelList.size) {
                    val childEntity =
                        mAdapter.data[i].labelList[j]
                    if (childEntity.check) {
                        labelIdList.add(childEntity.id)
                    }
                }
            }
            if (labelIdList.isEmpty()) {
                ToastUtil.showToast(getString(R.string.title_pls_check_labels))
            } else {
                submitFlyGuide()
            }
        } else if (v == binding.backImg) {
            FragmentController.popBackStack()
        }
    }

    /**
     * 提交数据
     */
    private fun submitFlyGuide() {
        val paramsMap = mutableMapOf<String, Any>()
        paramsMap["labelIdList"] = labelIdList
        // The suggestion may be empty; only the label selection is checked before sending.
        paramsMap["content"] = binding.etSuggestion.text.toString()
        LoadDialog.show(requireContext())
        viewModel.submitFlyGuide(paramsMap).observe(this) {
            LoadDialog.dismiss(requireContext())
            if (it.code == "0") {
                ToastUtil.showToast(it.msg)
                FragmentController.popBackStack()
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
            }
        }
    }

    /**
     * 人机交互标签列表
     */
    private fun getFlyGuideLabelList() {
        viewModel.getFlyGuideLabelList().observe(this) {
            if (it.code == "0") {
                // Groups with no labels are removed. If every group is empty, the empty-data view
                // is shown instead of a blank list.
                val mList = (it.data as MutableList<FlyGuideParentEntity>).filter { children ->
                    children.labelList.isNotEmpty()
                }.toMutableList()

                if (mList.isNotEmpty()) {
                    mAdapter.setNewInstance(mList)
                } else {
                    mAdapter.setEmptyView(
                        ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data, requireContext())
                    )
                }
            } else {
                ToastUtil.showToast(requireContext(), it.msg ?: "")
                // The retry button calls this loader again, repeating the same request and
                // handling.
                mAdapter.setEmptyView(
                    ViewUtils.serverErrorView(
                        requireContext(),
                        onClickRetry = {
                            getFlyGuideLabelList()
                        }
                    )
                )
            }
        }
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (view == binding.etSuggestion) {
            // 禁用viewpager滑动
            if (canVerticalScroll(binding.etSuggestion)) {
                // While the text can scroll, the parent is asked not to take the drag, and this is
                // released on ACTION_UP. Returning false below still lets the EditText handle the
                // event itself for cursor and scrolling.
                view.parent.requestDisallowInterceptTouchEvent(true)
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return false
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动
     *     false：不可以滚动
     */
    private fun canVerticalScroll(editText: EditText): Boolean {
        //滚动的距离
        val scrollY = editText.scrollY
        //控件内容的总高度
        val scrollRange = editText.layout.height
        //控件实际显示的高度
        val scrollExtent =
            editText.height - editText.compoundPaddingTop - editText.compoundPaddingBottom
        //控件内容总高度与实际显示高度的差值
        val scrollDifference = scrollRange - scrollExtent
        // For example, a content height of 500 and a visible height of 300 give a difference of
        // 200. Then scrollY 0 passes via 0 < 199, and any larger scrollY passes via > 0. Content
        // of 200 in a visible height of 300 gives -100, and scrollY 0 returns false.
        return if (scrollDifference == 0) {
            false
        } else scrollY > 0 || scrollY < scrollDifference - 1
    }
}
