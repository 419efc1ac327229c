/*
 * Shows a read-only view of one flight guide. The header comes from a FlyRecordEntity passed in
 * the launching Intent, and the guide body is fetched by id through FlyAppraiseViewModel.
 * toActivity packs the three extras, and the lazy properties read them on first use, so a missing
 * DATA or GUIDE_ID extra throws at the `!!`. onCreate must run init before getFlyGuideDetail,
 * because the observer fills mAdapter, which init creates.
 */
package com.jalnevel.module.fly.activity.coach

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.adapter.FlyGuideLabelAdapter2
import com.jalnevel.module.fly.bean.FlyGuideParentEntity
import com.jalnevel.module.fly.bean.FlyRecordEntity
import com.jalnevel.module.fly.databinding.ActivitySeeFlyGuideBinding
import com.jalnevel.module.fly.viewmodel.FlyAppraiseViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.view.LoadDialog

class SeeFlyGuideActivity : BaseBindingActivity<ActivitySeeFlyGuideBinding>() {

    private lateinit var mAdapter: FlyGuideLabelAdapter2

    private var mSelectOption = -1

    private var mGuideList: MutableList<FlyGuideParentEntity> = ArrayList()

    private var labelIdList: MutableList<String> = ArrayList()

    private val viewModel: FlyAppraiseViewModel by lazy {
        ViewModelProvider(this).get(FlyAppraiseViewModel::class.java)
    }

    private val mData: FlyRecordEntity by lazy {
        intent.getParcelableExtra(DATA)!!
    }

    /**
     * Defaults to -1 when the extra is absent, and then neither header branch in init runs.
     */
    private val mType: Int by lazy { intent.getIntExtra(TYPE, -1) }

    private val mGuideId : String? by lazy { intent.getStringExtra(GUIDE_ID) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.title_train_guide, false)
        getFlyGuideDetail()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Type 1 shows the student's name and the user avatar. Type 0 shows the examiner's real
        // name (empty if examiner is null) with the coach avatar. Any other value leaves the name
        // and avatar unset.
        if (mType == 1){
            binding.tvName.text = mData.studentName
            glide(
                binding.imgHead,
                mContext,
                com.jalnevel.module.common.R.mipmap.default_avatar,
                mData.userAvatar
            )
        }else if (mType == 0){
            binding.tvName.text = mData.examiner?.realName ?: ""
            glide(
                binding.imgHead,
                mContext,
                com.jalnevel.module.common.R.mipmap.default_avatar,
                mData.coachAvatar
            )
        }
        binding.tvSubject.text = mContext.getString(
            com.jalnevel.module.common.R.string.title_practice_subject3, mData.uavSubjectName
        )
        // A null flyEndTime leaves only the start time followed by " - ".
        binding.tvFlyTime.text = "${timestampToString(mData.flyStartTime)} - ${
            mData.flyEndTime?.let { timestampToString(it) } ?: ""
        }"
        binding.tvScore.text =
            mContext.getString(com.jalnevel.module.common.R.string.score10, DoubleUtil.scoreFormat(mData.score))
        mAdapter = FlyGuideLabelAdapter2(mContext)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mAdapter

    }

    override fun initListener() {
        super.initListener()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    private fun getFlyGuideDetail() {
        LoadDialog.show(this)
        // Observed with this activity as lifecycle owner. The loading dialog is dismissed on every
        // emission, whether or not it succeeds, and code "0" is treated as success.
        viewModel.getFlyGuideDetail(mGuideId!!).observe(this, Observer {
            LoadDialog.dismiss(this)
            if (it.code == "0") {
                val data = it.data!!
                // An empty label list skips setNewInstance, so the adapter keeps whatever it
                // already holds, which is empty right after init.
                if (data.categoryLabelList.isNotEmpty()) {
                    mAdapter.setNewInstance(data.categoryLabelList)
                }
                binding.tvContent.text = data.content

                // Blank content (empty or whitespace only) hides both the text and its section
                // title together.
                binding.tvContent.visibleOrGone(!data.content.isBlank())
                binding.titlePracticeSuggestion.visibleOrGone(!data.content.isBlank())

                binding.tvGuideTime.text = mContext.getString(
                    R.string.title_guide_time, timestampToString(data.createTime)
                )

            } else {
                // A null message still shows a toast, with empty text.
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        })
    }

    companion object {

        const val DATA = "data"

        const val TYPE = "type"

        const val GUIDE_ID = "guideId"

        /**
         * The type chooses the header source in init, and the guideId is the key passed to
         * getFlyGuideDetail.
         */
        fun toActivity(activity: Context, data: FlyRecordEntity, type: Int, guideId: String) {
            val intent = Intent(activity, SeeFlyGuideActivity::class.java)
            intent.putExtra(DATA, data)
            intent.putExtra(TYPE, type)
            intent.putExtra(GUIDE_ID, guideId)

            activity.startActivity(intent)
        }
    }
}
