/*
 * Lets a coach write flight guidance for one flight record passed in the launching intent. It
 * shows the record's student name, avatar, subject, flight time and score, and loads label groups
 * from the view model into a list. On submit it collects the ids of every checked label, requires
 * either a label or non-blank suggestion text, and posts them with the record's id, coach id and
 * student id. A success code sets RESULT_OK and closes the screen; any other code shows the server
 * message.
 */
package com.jalnevel.module.fly.activity.coach

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.FlyGuideLabelAdapter
import com.jalnevel.module.fly.bean.FlyGuideParentEntity
import com.jalnevel.module.fly.bean.FlyRecordEntity
import com.jalnevel.module.fly.databinding.ActivityWriteFlyGuideBinding
import com.jalnevel.module.fly.viewmodel.FlyAppraiseViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.view.LoadDialog

/**
 * @describe 编写飞行指导
 */
class WriteFlyGuideActivity : BaseBindingActivity<ActivityWriteFlyGuideBinding>(), View.OnTouchListener {

    private lateinit var mAdapter: FlyGuideLabelAdapter
    private val mStudentId: String? by lazy { intent.getStringExtra(STUDENT_ID) }
    private val mCoachId: String? by lazy { intent.getStringExtra(COACH_ID) }
    private val mRecordId: String? by lazy { intent.getStringExtra(RECORD_ID) }
    /**
     * The record is read lazily on first use, which is inside init, so starting this screen
     * without a DATA extra throws at the non-null assertion.
     */
    private val mData: FlyRecordEntity by lazy { intent.getParcelableExtra(DATA)!! }
    private var mGuideList: MutableList<FlyGuideParentEntity> = arrayListOf()
    /**
     * Rebuilt from the adapter on each submit tap, then sent by submitFlyGuide.
     */
    private var labelIdList: MutableList<String> = arrayListOf()

    private val viewModel: FlyAppraiseViewModel by lazy {
        ViewModelProvider(this).get(FlyAppraiseViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init must run before the label load because it creates mAdapter, which the load's
        // callback writes to.
        init(R.string.title_train_guide, false)

        getFlyGuideLabelList()

    }

    override fun init(actionbarTitle: Int, isRegisterEventBus: Boolean, isTranslucentStatus: Boolean) {
        super.init(actionbarTitle, isRegisterEventBus, isTranslucentStatus)
        binding.tvName.text = mData.studentName
        binding.imgHead.glide(mContext, com.jalnevel.module.common.R.mipmap.default_avatar, mData.userAvatar)
        binding.tvSubject.text = mContext.getString(com.jalnevel.module.common.R.string.title_practice_subject3, mData.uavSubjectName)
        // A null end time leaves only the start and the separator, for example "start - ".
        binding.tvFlyTime.text = "${timestampToString(mData.flyStartTime)} - ${mData.flyEndTime?.let { timestampToString(it) } ?: ""}"
        binding.tvScore.text = mContext.getString(com.jalnevel.module.common.R.string.score10, DoubleUtil.scoreFormat(mData.score))
        binding.tvSubmit.isEnabled = true

        mAdapter = FlyGuideLabelAdapter(mContext)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter

    }

    override fun initListener() {
        super.initListener()
        binding.tvSubmit.setOnClickListener(this)
        binding.etSuggestion.setOnTouchListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        when (v) {

            binding.tvSubmit -> {

                // Cleared first so repeated taps do not send ids collected on an earlier attempt.
                labelIdList.clear()

                for (i in 0 until mAdapter.data.size) {

                    for (j in 0 until mAdapter.data[i].labelList.size) {

                        val temp = mAdapter.data[i].labelList[j]

                        if (temp.check) {

                            labelIdList.add(temp.id)
                        }

                    }

                }

                // Either input is enough: no labels with the text "ok" submits, while no labels
                // with only spaces shows the toast.
                if (labelIdList.isEmpty() && binding.etSuggestion.text.toString().isBlank()) {
                    ToastUtil.showToast(getString(R.string.title_pls_check_labels))
                    return
                }

                submitFlyGuide()

            }
        }
    }


    private fun submitFlyGuide() {

        // A linked map keeps the parameters in insertion order.
        val params = linkedMapOf<String, Any?>()
        params["businessId"] = mData.id
        params["coachId"] = mData.coachId
        params["studentId"] = mData.studentId
        params["labelIdList"] = labelIdList
        params["content"] = binding.etSuggestion.text.toString()

        LoadDialog.show(this)
        viewModel.submitFlyGuide(params).observe(this, {
            // The loading dialog is dismissed on every response, before the code is checked.
            LoadDialog.dismiss(this)
            if (it.code == "0") {
                setResult(Activity.RESULT_OK, Intent())
                finish()
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        })

    }


    fun getFlyGuideLabelList() {

        viewModel.getFlyGuideLabelList().observe(this, {
            if (it.code == "0") {
                // Groups with no labels are dropped; if none remain, the adapter keeps whatever it
                // showed before.
                val list = (it.data as MutableList<FlyGuideParentEntity>).filter { entity ->
                    entity.labelList.isNotEmpty()
                }.toMutableList()
                if (list.isNotEmpty())
                    mAdapter.setNewInstance(list)

            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
                // The error view's retry action reruns this load.
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) {
                    getFlyGuideLabelList()
                })
            }

        })

    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {

        if (view == binding.etSuggestion) {
            if (canVerticalScroll(binding.etSuggestion)) {
                // While the text can scroll, the parent is told not to intercept the drag, and it
                // is released again when the finger lifts.
                view.parent.requestDisallowInterceptTouchEvent(true)
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }

        // Returning false leaves the event to the EditText's own handling.
        return false
    }

    /**
     * @param editText 输入框
     * @return true：可以滚动 false：不可以滚动
     */
    private fun canVerticalScroll(editText: EditText): Boolean {
        //滚动的距离
        val scrollY = editText.scrollY
        //控件内容的总高度
        val scrollRange = editText.layout.height
        //控件实际显示的高度
        val scrollExtent = editText.height - editText.compoundPaddingTop - editText.compoundPaddingBottom
        //控件内容总高度与实际显示高度的差值
        val scrollDifference = scrollRange - scrollExtent

        // A zero difference means the text exactly fills the box. Otherwise the result is true
        // when scrolled down or not yet at the bottom: with a layout height of 500 and a visible
        // height of 300 the difference is 200, and scrollY 0 gives 0 < 199, which is true. A box
        // taller than its text, with a difference of -50, gives false at scrollY 0.
        return if (scrollDifference == 0) {
            false
        } else scrollY > 0 || scrollY < scrollDifference - 1
    }


    companion object {

        const val STUDENT_ID = "studentId"
        const val COACH_ID = "coachId"
        const val RECORD_ID = "recordId"
        const val DATA = "data"

        /**
         * The request code this screen's result is delivered under.
         */
        const val REQUESTCODE = 201

        /**
         * Only the record is placed in the intent; the screen is started for a result, so its
         * RESULT_OK returns to this activity.
         */
        fun toActivity(
            activity: Activity,
            data: FlyRecordEntity,
        ) {
            val intent = Intent(activity, WriteFlyGuideActivity::class.java)
            intent.putExtra(DATA, data)
            activity.startActivityForResult(intent, REQUESTCODE)
        }
    }
}
