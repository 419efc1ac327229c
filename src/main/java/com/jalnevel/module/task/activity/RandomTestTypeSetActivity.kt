/*
 * Lets the user pick a knowledge-point category and a question count, then opens the random test
 * with both. The category tree loads into a two-level list. A child with its own children opens a
 * bottom dialog for the final pick; a leaf child is used as is. Each pick fetches the question
 * count, which decides how many count buttons are enabled, and the first enabled one is selected
 * automatically. The handlers share the selection state (pointCategoryBean, checkNumPosition,
 * currentTopicNum and the old* indexes), and the start button checks that state before launching.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.bean.PointCategoryBean
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.BottomDialog
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.RandomTestTypeSetListAdapter
import com.jalnevel.module.task.databinding.ActivityRandomTestTypeSetBinding
import com.jalnevel.module.task.databinding.RandomTestChildItemBinding
import com.jalnevel.module.task.databinding.RandomTestNumItemBinding
import com.jalnevel.module.task.viewModel.RandomTestTypeSetViewModel

/**
 * 随机考试页面（测试类型设置）
 */
class RandomTestTypeSetActivity:BaseBindingActivity<ActivityRandomTestTypeSetBinding>() {
    /**
     * Wraps constraintLayout2. Its retry view only re-fetches the category tree, so it also
     * re-runs the tree load when a question-count request fails.
     */
    private lateinit var mLoadingManager:LoadingAndRetryManager
    /**
     * Created lazily on first use and scoped to this activity through ViewModelProvider.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[RandomTestTypeSetViewModel::class.java]
    }
    private lateinit var mAdapter:RandomTestTypeSetListAdapter
    /**
     * 当前考试题数
     */
    private var currentTopicNum = 0
    /**
     * 选择的科目（三级）
     */
    private var pointCategoryBean:PointCategoryBean? = null

    // 上一次点击dialog的index
    private var oldDialogIndex = -1
    // 上一次点击recyclerView的parentPosition
    private var oldParentPosition = -1
    // 上一次点击recyclerView的childPosition
    private var oldChildPosition = -1
    // 用于存放TextView(dialog)
    private val viewList by lazy {
        ArrayList<TextView>()
    }
    /**
     * Index into numChildViews of the chosen count, or -1 when none is chosen. The start button
     * refuses to proceed while it is -1.
     */
    private var checkNumPosition = -1
    /**
     * Kept in the same order as the children of numLinear. It normally holds six entries, and
     * seven while a 1..9 count view is inserted at the front.
     */
    private val numChildViews = ArrayList<RandomTestNumItemBinding>()
    /**
     * One count button is built per entry. Its shown text is later parsed with toInt() when the
     * test starts, so each string must be a plain integer.
     */
    private val numIdArray = arrayOf(
        R.string.ten,R.string.twenty,R.string.thirty,R.string.fifty,R.string.eighty,
        R.string.hundred)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the page title resource. The base init then leads to the override below, which
        // builds the page.
        init(com.jalnevel.module.common.R.string.random_test)
    }


    override fun init(titleId: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(titleId, isRegisterEventBus, isFullStatus)
        // The right title-bar text opens the test record list.
        mTitleBar.setRightText(R.string.test_record) {
            Routes.startActivity(mContext,"/module_task/activity/RandomTestRecordListActivity")
        }
        initView()
    }

    private fun initView() {
        // initNumView must run before initNumState, because initNumState only disables the buttons
        // that numChildViews already holds.
        initNumView()
        initNumState()
        // Shows the loading state straight away, until the category tree request answers.
        mLoadingManager = LoadingAndRetryManager(binding.constraintLayout2, object :
            OnLoadingAndRetryListener{
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener {
                    getKnowledgePointCategoryTree()
                }
            }
        }).apply {
            showLoading()
        }
        // The adapter must exist before the tree request, because its success handler calls
        // setNewInstance on it.
        initRecycler()
        getKnowledgePointCategoryTree()
    }
    private fun initNumView() {
        // Builds the buttons in array order, so their tags run 0 to 5.
        for (i in 0 until numIdArray.size) {
            val numTxt = getString(numIdArray[i])
            addNumChildView(i,numTxt)
        }
    }

    /**
     * 动态添加题数的子view
     * @param index textView的tag值
     * @param numTxt textView的值
     * @param position 若==-1，直接addView，若!=-1,在对应位置addview
     */
    private fun addNumChildView(index:Int,numTxt:String,position:Int = -1) {
        val numChildBinding = RandomTestNumItemBinding.inflate(layoutInflater)
        numChildBinding.numTv.text = numTxt
        // -1 appends the view. Any other value inserts the view and its binding at index 0, which
        // shifts the later entries so the caller must renumber their tags.
        if (position == -1) {
            binding.numLinear.addView(numChildBinding.root)
            numChildViews.add(numChildBinding)
        }
        else {
            binding.numLinear.addView(numChildBinding.root,0)
            numChildViews.add(0,numChildBinding)
        }
        numChildBinding.numTv.tag = index
        numChildBinding.numTv.setOnClickListener {
            // The tag is used as the index into numChildViews, so tags must match list positions.
            // getQuestionCount rewrites them after each insert or removal.
            checkNumPosition = it.tag as Int
            // Clears every button and then highlights only the clicked one, so at most one count
            // is marked. Choosing a count enables the start button.
            for (i in 0 until numChildViews.size) {
                numChildViews[i].numTv.setBackgroundResource(R.drawable.gray_fill_shape4)
                numChildViews[i].checkImg.gone()
            }
            numChildViews[checkNumPosition].numTv
                .setBackgroundResource(R.drawable.blue_stroke_shape4_2)
            numChildViews[checkNumPosition].checkImg.visible()
            binding.startTestBtn.isEnabled = true
        }
    }

    override fun initListener() {
        super.initListener()
        // Routes the start button to onClick below.
        binding.startTestBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v) {
            binding.startTestBtn ->{
                // Checks run in order: category, then count, then login. Each failure shows its
                // own toast and stays on the page.
                if(pointCategoryBean == null) {
                    ToastUtil.showToast(mContext,R.string.choose_test_type_error)
                } else if(checkNumPosition == -1) {
                    ToastUtil.showToast(mContext,R.string.choose_test_num_error)
                } else {
                    val user = AccountUtil.getUser()
                    // Without a valid access token the login page opens, and this page stays so
                    // the user can return to it.
                    if(!MyTextUtil.isValidate(user?.accessToken)) {
                        Routes.startActivity(mContext,"/module_user/activity/PwdLoginActivity")
                        ToastUtil.showToast(com.jalnevel.module.common.R.string.please_login)
                    }else {
                        val params = HashMap<String,Any>()
                        // A null category id is sent as an empty string.
                        params["knowledgePointCategoryId"] = pointCategoryBean!!.id ?: ""
                        // itemCount is parsed from the chosen button's text. For example, if a
                        // count of 7 was inserted at the front and chosen, 7 is sent.
                        if (currentTopicNum in 1..9) {
                            params["itemCount"] = numChildViews[checkNumPosition].numTv.text.toString().toInt()
                        } else {
                            params["itemCount"] = numChildViews[checkNumPosition].numTv.text.toString().toInt()
                        }
                        Routes.startActivity(mContext,"/module_task/activity/RandomTestActivity",params)
                        // Closes this page once the test page is launched.
                        finish()
                    }
                }
            }
        }
    }
    private fun initRecycler() {
        mAdapter = RandomTestTypeSetListAdapter(mContext)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : RandomTestTypeSetListAdapter.OnItemClickListener {
            override fun onItemClick(
                parentPosition: Int,
                childPosition: Int,
                parentBean: PointCategoryBean?,
                childBean: PointCategoryBean?
            ) {
                val dataList = mAdapter.data
                // Ignores clicks whose parent or child position no longer exists in the current
                // data.
                if (dataList.size > parentPosition && dataList[parentPosition].children?.size?:0 > childPosition) {
                    // 点击的条目打上标记
                    dataList[parentPosition].children!![childPosition].isClick = true
                    // 记录点击的条目，然后在点击其它条目时，把之前的点击标记去掉
                    if (oldParentPosition != -1 && oldChildPosition != -1) {
                        // Clears the old mark only when a different child was clicked. Clicking
                        // the same child again leaves it marked.
                        if (parentPosition != oldParentPosition || childPosition != oldChildPosition) {
                            dataList[oldParentPosition].children!![oldChildPosition].isClick = false
                        }
                    }
                    // Redraws every row so both the new and the cleared marks are shown.
                    mAdapter.notifyItemRangeChanged(0,dataList.size)
                    // The dialog highlight is kept only when the same child is clicked again. A
                    // different child starts its dialog with nothing highlighted.
                    if(parentPosition != oldParentPosition || childPosition != oldChildPosition) {
                        oldDialogIndex = -1
                    }
                    // 判断二级点下是否还有三级点，若有三级点，则显示dialog选择，若无则直接作为考试科目
                    if(MyTextUtil.isValidate(childBean?.children)) {
                        initNumState()
                        showChildTypeDialog(childBean?.children?.toMutableList())
                    } else {
                        // A leaf child becomes the test category at once, and its question count
                        // is requested.
                        pointCategoryBean = dataList[parentPosition].children!![childPosition]
                        getQuestionCount(pointCategoryBean?.id?:"")
                    }
                    // Stored after the comparisons above, so those checks saw the previous click.
                    oldParentPosition = parentPosition
                    oldChildPosition = childPosition
                }
            }
        })
    }
    private fun showChildTypeDialog(childs:MutableList<PointCategoryBean>?) {
        // Emptied so that dialog item indexes match viewList positions for this dialog only.
        viewList.clear()
        val bottomDialog = BottomDialog(mContext,R.layout.exercise_type_dialog,dialogHeight/2)
        bottomDialog.show()
        val emptyBgLinear = bottomDialog.findViewById<LinearLayout>(R.id.linearLayout)
        val containerLinear = bottomDialog.findViewById<LinearLayout>(R.id.myLayout)
        // One item per child. The item at oldDialogIndex is drawn highlighted, so reopening the
        // dialog for the same child shows the earlier pick.
        childs?.forEachIndexed { index, emBean ->
            val childView = RandomTestChildItemBinding.inflate(mInflater)
            childView.nameTv.text = emBean.name?:""
            childView.nameTv.setBackgroundResource(
                if(index == oldDialogIndex) com.jalnevel.module.common.R.drawable.blue_fill_shape4
                else R.drawable.gray_fill_shape4
            )
            childView.nameTv.setTextColor(
                if(index == oldDialogIndex) ContextCompat.getColor(mContext,R.color.color_FFFFFF)
                else ContextCompat.getColor(mContext,com.jalnevel.module.common.R.color.color_666666)
            )
            viewList.add(childView.nameTv)
            containerLinear.addView(childView.root)
            childView.nameTv.tag = index
            childView.nameTv.setOnClickListener {
                // The tag holds the item's index in childs and in viewList.
                val oldIndex = it.tag as Int
                // 只有点击项与所存储的索引不一样才采取操作
                if(oldIndex != oldDialogIndex) {
                    viewList[oldIndex].setBackgroundResource(com.jalnevel.module.common.R.drawable.blue_fill_shape4)
                    viewList[oldIndex].setTextColor(ContextCompat.getColor(mContext,R.color.color_FFFFFF))
                    if(oldDialogIndex > -1) {
                        viewList[oldDialogIndex].setBackgroundResource(R.drawable.gray_fill_shape4)
                        viewList[oldDialogIndex].setTextColor(ContextCompat.getColor(mContext,com.jalnevel.module.common.R.color.color_666666))
                    }
                    oldDialogIndex = oldIndex
                }
                // Even when the tapped item was already chosen, it is chosen again and its count
                // is re-fetched.
                pointCategoryBean = childs[oldIndex]
                getQuestionCount(pointCategoryBean?.id?:"")
                // 关闭dialog
                bottomDialog.dismiss()
            }
        }
        // Tapping the empty background closes the dialog without changing the choice.
        emptyBgLinear.setOnClickListener {
            // 关闭dialog
            bottomDialog.dismiss()
        }
    }

    /**
     * 根据三级科目获取出题范围（考试题数）
     * @param id 三级科目id
     */
    private fun getQuestionCount(id:String) {
        // Disables all counts and clears the chosen count before the request. Each call adds a new
        // observer on the returned data.
        initNumState()
        viewModel.getQuestionCount(id).observe(this, Observer {
            if (it.code == "0") {
                currentTopicNum = it.data?:0
                // A seventh view can only be the 1..9 count inserted at the front. It is removed
                // and the remaining six are renumbered 0 to 5.
                if (numChildViews.size > 6) {
                    numChildViews.removeAt(0)
                    binding.numLinear.removeViewAt(0)
                    numChildViews.forEachIndexed { index, elementChild ->
                        elementChild.numTv.tag = index
                    }
                }
                // Enables the first N preset buttons by threshold. For example, a count of 55
                // falls in 50..79 and enables the first four.
                when (currentTopicNum) {
                    in 100..Int.MAX_VALUE ->{
                        for (i in 0 until 6) {
                            numChildViews[i].numTv.isEnabled = true
                        }
                    }
                    in 80..99 ->{
                        for (i in 0 until 5) {
                            numChildViews[i].numTv.isEnabled = true
                        }
                    }
                    in 50..79 ->{
                        for (i in 0 until 4) {
                            numChildViews[i].numTv.isEnabled = true
                        }
                    }
                    in 30..49 ->{
                        for (i in 0 until 3) {
                            numChildViews[i].numTv.isEnabled = true
                        }
                    }
                    in 20..29 ->{
                        for (i in 0 until 2) {
                            numChildViews[i].numTv.isEnabled = true
                        }
                    }
                    in 10..19 ->{
                        for (i in 0 until 1) {
                            numChildViews[i].numTv.isEnabled = true
                        }
                    }
                    in 1..9 ->{
                        // With fewer than ten questions, a button showing the exact count is
                        // inserted at the front and is the only one enabled. For example, 7 gives
                        // a first button "7".
                        addNumChildView(0,currentTopicNum.toString(),0)
                        numChildViews.forEachIndexed { index, elementChild ->
                            elementChild.numTv.tag = index
                        }
                        numChildViews[0].numTv.isEnabled = true
                    }
                }
                // Auto-selects the first button when it is enabled, which sets checkNumPosition to
                // 0 and enables start. A count of zero or less enables nothing, so start stays
                // disabled.
                if(MyTextUtil.isValidate(numChildViews) && numChildViews[0].numTv.isEnabled) {
                    numChildViews[0].numTv.performClick()
                }
            } else if (it.code == "-20") {
                ToastUtil.showToast(mContext, resources.getString(R.string.server_error))
                mLoadingManager.showRetry()
            } else {
                ToastUtil.showToast(mContext, it.msg?:"")
                mLoadingManager.showRetry()
            }
        })
    }
    /**
     * 初始化考试题数布局
     */
    private fun initNumState() {
        // Returns the count area to its unselected state: no choice, no known count, every button
        // disabled and start disabled.
        checkNumPosition = -1
        currentTopicNum = 0
        numChildViews.forEach {element ->
            element.numTv.isEnabled = false
            element.numTv.setBackgroundResource(R.drawable.gray_fill_shape4)
            element.checkImg.gone()
        }
        binding.startTestBtn.isEnabled = false
    }
    private fun getKnowledgePointCategoryTree() {
        // On success, shows the content and replaces the list data. Null data leaves the list as
        // it was while the content is still shown.
        viewModel.getKnowledgePointCategoryTree("2").observe(this, Observer {
            if (it.code == "0") {
                mLoadingManager.showContent()
                it.data?.let { mAdapter.setNewInstance((it as MutableList<PointCategoryBean>?)) }
            } else if (it.code == "-20") {
                ToastUtil.showToast(mContext, resources.getString(R.string.server_error))
                mLoadingManager.showRetry()
            } else {
                ToastUtil.showToast(mContext, it.msg?:"")
                mLoadingManager.showRetry()
            }
        })
    }
}
