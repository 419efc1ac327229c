/*
 * Shows one report record or one suggestion, chosen by the id and type extras that toActivity puts
 * on the Intent. onCreate sets the title by type, and init sets the type-dependent header, builds
 * a three-column image grid with full-screen viewing and hides the reply block. getData then loads
 * the record through ReportViewModel behind a loading dialog. On success setData fills the texts,
 * images and times. On failure a toast appears and the grid shows an error view whose retry runs
 * getData again.
 */
package com.jalnevel.module.home.activity.company

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.hitomi.tilibrary.utils.GlideImageLoader
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.CompanyPhotoAlbumAdapter
import com.jalnevel.module.home.bean.ReportEntity
import com.jalnevel.module.home.databinding.ActivityReportJobDetailBinding
import com.jalnevel.module.home.viewmodel.ReportViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingFileActivity
import com.jalnevel.module.lib_base.view.LoadDialog

/**
 * 用户反馈，提建议 界面
 */
class ReportDetailActivity: BaseBindingFileActivity<ActivityReportJobDetailBinding>() {

    private lateinit var mAdapter: CompanyPhotoAlbumAdapter

    /**
     * Read lazily from the Intent on first use; toActivity always puts this extra.
     */
    private val mId: String? by lazy { intent.getStringExtra("id") }
    /**
     * Falls back to 0 when the extra is absent. 0 selects the report-record texts and any other
     * value selects the advice texts, both in onCreate and in init.
     */
    private val mType: Int by lazy { intent.getIntExtra("type", 0) }

    private val maxPicture = 3 // 最大图片数量

    private val viewModel: ReportViewModel by viewModels()

    /**
     * Created on the first image tap and then held by the lazy delegate, so later taps reuse the
     * same viewer.
     */
    private val transferee: Transferee? by lazy { Transferee.getDefault(mContext) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // init must run before getData, because it creates mAdapter, which both setData and the
        // error path use.
        init(if (mType == 0) R.string.report_record_detail else R.string.advice_detail, true)

        getData()


    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        if (mType == 0) {
            binding.title.text = getString(R.string.report_desc)
            binding.tip.text = getString(R.string.thanks_report_tip)
        } else {
            binding.title.text = getString(R.string.question_and_advice)
            binding.tip.text = getString(R.string.thanks_your_advice)
        }

        mAdapter = CompanyPhotoAlbumAdapter(this)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = mAdapter

        // 查看大图
        mAdapter.setOnItemClickListener { _, _, i ->
            val imageList = arrayListOf<String>()
            mAdapter.data.forEach {
                imageList.add(it)
            }
            val config: TransferConfig = TransferConfig.build()
                .setProgressIndicator(ProgressBarIndicator())
                .setIndexIndicator(NumberIndexIndicator())
                .setImageLoader(GlideImageLoader.with(this))
                .enableJustLoadHitPage(true)
                .setNowThumbnailIndex(i)
                .setSourceUrlList(imageList)
                .bindRecyclerView(binding.recyclerView, R.id.img)
            transferee?.apply(config)!!.show()
        }

        // The reply block stays hidden until setData finds a non-blank reply, so a failed load
        // never shows an empty reply section.
        binding.layoutReply.gone()

    }

    private fun setData(data: ReportEntity) {
        binding.tvReason.text = data.content
        // A null or empty voucher list leaves the grid as it is, without clearing earlier images.
        data.voucher?.takeIf { it.isNotEmpty() }?.let { mAdapter.setNewInstance(it.toMutableList()) }
        binding.tvCreateTime.text = getString(R.string.create_report_time, data.createTime.timestampToString())
        binding.tvReply.text = data.replyContent
        binding.tvReplyTime.text = getString(R.string.reply_report_time, data.replyTime.timestampToString())
        // For example, a null or "  " reply hides the block and "ok" shows it; the reply time text
        // is set in every case.
        binding.layoutReply.visibleOrGone(!data.replyContent.isNullOrBlank())
    }

    fun getData() {
        LoadDialog.show(this)
        // The observer is tied to this activity's lifecycle. Each call, retries included, shows
        // the dialog again and observes the result again.
        viewModel.getReportHireInfoDetail(mId ?: "").observe(this) {
            LoadDialog.dismiss(this)
            // Only code "0" counts as success; a success with null data leaves the screen
            // unchanged.
            if (it.code == "0") {
                it.data?.let { data ->
                    setData(data)
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
                // The retry callback reruns the whole load, loading dialog included.
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext){
                    getData()

                })
            }
        }
    }

    companion object {

        /**
         * type：0 记录详情，1 反馈详情
         */
        fun toActivity(activity: Activity, type: Int = 0, id: String) {
            Intent(activity, ReportDetailActivity::class.java).apply {
                putExtra("id", id)
                putExtra("type", type)
                activity.startActivity(this)
            }
        }
    }
}
