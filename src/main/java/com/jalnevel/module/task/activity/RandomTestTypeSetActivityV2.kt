/*
 * Lets the user choose how many questions a random test in one category will have, then opens the
 * test screen with that count. It also shows a card for the most recent random test so the user
 * can continue it. `init` reads the intent extras, builds a fixed list of six count options from
 * string resources, and starts two requests: pre-test info and the last test. The pre-test result
 * decides which options are enabled and pre-selects the first one. `currentSelectTopicNum` and
 * `brushQuestionRecordId` are shared between the adapter callback, the network observers,
 * event-bus messages and `onClick`, so the values used at click time come from whichever of these
 * wrote last.
 */
package com.jalnevel.module.task.activity

import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.jalnevel.module.common.bean.CommonModuleConfig
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.MockExamInfoBean
import com.jalnevel.module.common.bean.RandomPreTestInfoBean
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.showPop
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.R
import com.jalnevel.module.task.adapter.RandomTestNumGridAdapter
import com.jalnevel.module.task.bean.RandomTestNumBean
import com.jalnevel.module.task.databinding.ActivityRandomTestTypeSetV2Binding
import com.jalnevel.module.task.databinding.RandomTestDesHintBinding
import com.jalnevel.module.task.viewModel.RandomTestTypeSetViewModel

class RandomTestTypeSetActivityV2 : BaseBindingActivity<ActivityRandomTestTypeSetV2Binding>() {
    /**
     * Category id sent with both requests and with the start-test route; it stays empty when the
     * intent has no "knowledgePointCategoryId" extra.
     */
    private var categoryId: String = ""
    /**
     * Selects the enterprise or the regular endpoints and is forwarded to every screen opened from
     * here.
     */
    private var isEnterprise = true

    /**
     * Most recent test returned by the last-test request; it is only set when that request returns
     * data.
     */
    private var lastRandomTestBean: MockExamInfoBean? = null

    /**
     * Order matters: the enabling loops in `getRandomPreTestInfo` drop entries from the end, so
     * the last resource must be the largest count and the first the smallest.
     */
    private val numIdArray = arrayOf<Int>(
        R.string.ten, R.string.twenty,
        R.string.thirty, R.string.fifty,
        R.string.eighty, R.string.hundred
    )
    /**
     * One bean per entry of `numIdArray`, in the same order; the pre-test result mutates these
     * beans in place.
     */
    private val randomTestNumList = ArrayList<RandomTestNumBean>()
    private lateinit var mAdapter: RandomTestNumGridAdapter
    private val viewModel: RandomTestTypeSetViewModel by lazy {
        ViewModelProvider(this).get(RandomTestTypeSetViewModel::class.java)
    }
    /**
     * Zero means no count has been chosen, and the start button then shows an error toast instead
     * of opening the test.
     */
    private var currentSelectTopicNum = 0
    private lateinit var mLoadingManager: LoadingAndRetryManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(com.jalnevel.module.common.R.string.random_test)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mTitleBar.setRightText(R.string.test_record) {
            val map = HashMap<String, Any>()
            map["isEnterprise"] = isEnterprise
            Routes.startActivity(mContext, "/module_task/activity/RandomTestRecordListActivity", map)
        }

        categoryId = intent.getStringExtra("knowledgePointCategoryId") ?: ""
        // A missing extra yields false here, overriding the field's initial `true`.
        isEnterprise = intent?.getBooleanExtra("isEnterprise", false) ?: false

        mLoadingManager =
            LoadingAndRetryManager(binding.linear, object : OnLoadingAndRetryListener {
                override fun setRetryEvent(retryView: View) {
                    retryView.setOnClickListener {
                        getRandomPreTestInfo(categoryId)
                    }
                }

            })
        mLoadingManager.showLoading()
        initRecycler()
        initData()
        getRandomPreTestInfo(categoryId)
        // The two requests are independent, so the pre-test info and the last-test card can arrive
        // in either order.
        getLastRandomTest(categoryId)
    }

    private fun initData() {
        for (numId in numIdArray) {
            val testNumBean = RandomTestNumBean()
            // Each resource string must parse as an integer, otherwise `toInt` throws here while
            // the screen is created.
            testNumBean.num = getString(numId).toInt()
            randomTestNumList.add(testNumBean)
        }
    }

    override fun initListener() {
        super.initListener()
        binding.startTestBtn.setOnClickListener(this)
        binding.testRecordBtn.setOnClickListener(this)
        binding.closeImg.setOnClickListener(this)
        binding.continueExamTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v === binding.startTestBtn) {//开始考试
            if (currentSelectTopicNum > 0) {
                val map = HashMap<String, Any>()
                map["knowledgePointCategoryId"] = categoryId
                map["itemCount"] = currentSelectTopicNum
                map["isEnterprise"] = isEnterprise
                Routes.startActivity(mContext, "/module_task/activity/RandomTestActivity", map)
            } else {
                ToastUtil.showToast(mContext, R.string.choose_test_num_error)
            }
        } else if (v === binding.testRecordBtn) {//考试记录
            val map = HashMap<String, Any>()
            map["isEnterprise"] = isEnterprise
            Routes.startActivity(mContext, "/module_task/activity/RandomTestRecordListActivity", map)
        } else if (v === binding.closeImg) {//关闭
            binding.lastExamLayout.gone()
        } else if (v === binding.continueExamTv && MyTextUtil.isValidate(brushQuestionRecordId)) {//继续做题
            val map = HashMap<String, Any>()
            map["brushQuestionRecordId"] = brushQuestionRecordId ?: ""
            map["isContinue"] = true
            map["isEnterprise"] = isEnterprise
            Routes.startActivity(mContext, "/module_task/activity/RandomTestActivity", map)
        }
    }

    private fun initRecycler() {
        mAdapter = RandomTestNumGridAdapter(mContext) { data, position, v, viewHolder ->
            currentSelectTopicNum = data.num
        }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setNewInstance(randomTestNumList)
    }

    override fun <T : Any?> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is IMessageEvent<*>) {
            when (event.code) {
                CommonModuleConfig.SUBMIT_RANDOM_TEST_SUCCESS_FLAG -> getLastRandomTest(categoryId)
                CommonModuleConfig.SAVE_RANDOM_TEST_SUCCESS_FLAG -> {
                    // The save event payload is read by position: index 1 is the record id, 2 the
                    // answered count and 3 the total item count.
                    val arrayOfAny = event.t as Array<Any?>
                    if (MyTextUtil.isValidate(arrayOfAny[1] as String?)) {
                        brushQuestionRecordId = arrayOfAny[1] as String?
                        showLastRecord(
                            arrayOfAny[2] as Int?,
                            arrayOfAny[3] as Int?,
                            TimeUtils.getCurrentTime()
                        )
                    }
                }
            }
        }
    }

    /**
     * 随机获取题型信息
     * @param categoryToken 分类id
     */
    private fun getRandomPreTestInfo(categoryToken: String) {
        (if (isEnterprise) viewModel.getEnterpriseRandomPreTestInfo(categoryToken)
        else viewModel.getRandomPreTestInfo(categoryToken)).observe(this,
            Observer<HttpResult<RandomPreTestInfoBean?>> { result ->
                if (result.code == "0") {
                    // Shown as soon as the request succeeds, before the description and options
                    // are filled in.
                    mLoadingManager.showContent()
                    if (MyTextUtil.isValidate(result.data?.desc)) {
                        binding.topicDesTv.visible()
                        showDes(binding.topicDesTv, result.data?.desc ?: "")
                    } else {
                        binding.topicDesTv.gone()
                    }
                    // A missing data object or count is treated as 0, which enables no option and
                    // leaves the start button unchanged.
                    val topicNum = result.data?.questionCount ?: 0
                    binding.totalTopicNumTv.text = topicNum.toString()
                    // Each range enables one fewer option from the end of the list. For example,
                    // 85 falls in 80..99, so indices 0 through 4 are enabled and only the last
                    // entry is left as it was.
                    when (topicNum) {
                        in 100..Int.MAX_VALUE -> {
                            for (i in 0 until randomTestNumList.size) {
                                randomTestNumList[i].isEnable = true
                            }
                        }
                        in 80..99 -> {
                            for (i in 0 until randomTestNumList.size - 1) {
                                randomTestNumList[i].isEnable = true
                            }
                        }
                        in 50..79 -> {
                            for (i in 0 until randomTestNumList.size - 2) {
                                randomTestNumList[i].isEnable = true
                            }
                        }
                        in 30..49 -> {
                            for (i in 0 until randomTestNumList.size - 3) {
                                randomTestNumList[i].isEnable = true
                            }
                        }
                        in 20..29 -> {
                            for (i in 0 until randomTestNumList.size - 4) {
                                randomTestNumList[i].isEnable = true
                            }
                        }
                        in 10..19 -> {
                            for (i in 0 until randomTestNumList.size - 5) {
                                randomTestNumList[i].isEnable = true
                            }
                        }
                        in 1..9 -> {
                            // With fewer than 10 questions the first option is rewritten to the
                            // exact total. For example, 7 makes the first option 7 and enables
                            // only that one.
                            randomTestNumList[0].num = topicNum
                            randomTestNumList[0].isEnable = true
                        }
                    }
                    // Pre-selects the first option so the start button works without a tap.
                    if (topicNum > 0) {
                        randomTestNumList[0].isCheck = true
                        currentSelectTopicNum = randomTestNumList[0].num
                        binding.startTestBtn.isEnabled = true
                    }
                } else if (result.code == "-20") {
                    ToastUtil.showToast(mContext, resources.getString(R.string.server_error))
                    // Only the pre-test request switches the screen to the retry view; a failed
                    // last-test request is ignored.
                    mLoadingManager.showRetry()
                } else {
                    ToastUtil.showToast(mContext, result.msg ?: "")
                    mLoadingManager.showRetry()
                }
            })
    }

    private fun showDes(topicDesTv: TextView, desc: String) {
        topicDesTv.text = desc
        val textPaint = topicDesTv.paint
        //限制行数为3行
        val layout = StaticLayout(
            desc, textPaint,
            resources.displayMetrics.widthPixels, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false
        )
        // When the text exceeds three lines, it is cut so that a "show all" suffix fits at the end
        // of the third line.
        if (layout.lineCount > 3) {
            val lastLineIndex = layout.getLineStart(3) //第三行索引，也就是第四行开始的索引（从0开始算）
            // The cut is 8 characters before the start of the fourth line. For example, if the
            // fourth line starts at index 60, characters 0..51 are kept before the suffix is
            // appended.
            val subStr = desc.substring(
                0,
                lastLineIndex - 1 - 7
            )
            val string = subStr + getString(com.jalnevel.module.lib_base.R.string.all_content2)
            //设置内容被点击
            val spanStr = SpannableString(string)
            // Only the last two characters of the combined string are clickable, so the suffix
            // resource is expected to end with its link text.
            spanStr.setSpan(MyTextUtil.LinkClickSpan("", "", false) { string, group, view ->
                //展示全部内容
                showAllContent(desc)
            }, spanStr.length - 2, spanStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            topicDesTv.text = spanStr
            // LinkMovementMethod is needed for taps on the text to reach its click spans.
            binding.topicDesTv.movementMethod = LinkMovementMethod.getInstance()
        } else {
            topicDesTv.text = desc
            // Clears any click listener when the short text is shown.
            topicDesTv.setOnClickListener(null)
        }
    }

    private fun showAllContent(desc: String) {
        val desBP = RandomTestDesHintBinding.inflate(mInflater)
        // The popup is anchored to the start button, and its close image dismisses that same
        // window.
        val window = desBP.root.showPop(binding.startTestBtn, null)
        desBP.contentTv.text = desc
        desBP.closeImg.setOnClickListener { window.dismiss() }
    }

    private var brushQuestionRecordId: String? = null

    /**
     * A successful response with null data hides the last-test card; any other response code is
     * ignored and leaves the card as it was.
     */
    private fun getLastRandomTest(categoryToken: String?) {
        (if (isEnterprise) viewModel.getEnterpriseLastRandomTest(categoryToken ?: "")
        else viewModel.getLastRandomTest(categoryToken ?: ""))
            .observe(this) { result ->
                if (result.code == "0") {
                    if (result.data != null) {
                        lastRandomTestBean = result.data
                        // Stores the id that the continue action sends, replacing any id stored by
                        // an earlier save event.
                        brushQuestionRecordId = result.data?.brushQuestionRecordId
                        showLastRecord(lastRandomTestBean?.answerCount,
                            lastRandomTestBean?.itemCount,
                            lastRandomTestBean?.endAnswerTime)
                    } else {
                        binding.lastExamLayout.gone()
                    }
                }
            }
    }

    private fun showLastRecord(
        answerCount: Int?, itemCount: Int?, endAnswerTime: Long?
    ) {
        // Null counts are shown as 0, so a record with missing counts reads as 0 of 0.
        binding.lastExamLayout.visible()
        binding.lastExamNameTv.text = getString(
            R.string.last_random_progress,
            getString(com.jalnevel.module.common.R.string.x1, answerCount ?: 0, itemCount ?: 0)
        )
        // A null end time is passed to the format string as null instead of a formatted time.
        binding.lastExamTimeTv.text =
            getString(R.string.last_random_time, endAnswerTime?.timestampToString())
    }
}
