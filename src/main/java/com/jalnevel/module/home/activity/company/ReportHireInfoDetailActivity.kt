/*
 * Shows one submitted report or piece of advice: its text, up to a grid of voucher images, its
 * creation time and any reply. The type extra chooses the title and tip wording in init, and
 * getData requests the report detail when type is 0. setData fills the views from the returned
 * entity. Tapping an image opens a full-screen viewer over all the images in the adapter, starting
 * at the tapped one.
 */
package com.jalnevel.module.home.activity.company

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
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
import com.jalnevel.module.home.databinding.ActivityReportHireInfoDetailBinding
import com.jalnevel.module.home.viewmodel.ReportViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingFileActivity
import com.jalnevel.module.lib_base.view.LoadDialog

class ReportHireInfoDetailActivity: BaseBindingFileActivity<ActivityReportHireInfoDetailBinding>() {
    private val mId: String? by lazy {
        intent.getStringExtra("id")
    }
    /**
     * Defaults to 0 when the extra is missing, which selects the report wording and the report
     * detail request.
     */
    private val mType: Int by lazy {
        intent.getIntExtra("type",0)
    }

    companion object {
        fun toActivity(activity: Activity, type: Int = 0, id: String) {
            val intent = Intent(activity, ReportHireInfoDetailActivity::class.java).apply {
                putExtra("id", id)
                putExtra("type", type)
            }
            activity.startActivity(intent)
        }
    }

    private lateinit var mAdapter: CompanyPhotoAlbumAdapter

    private val maxPicture = 3

    private val viewModel: ReportViewModel by lazy {
        ViewModelProvider(this).get(ReportViewModel::class.java)
    }

    /**
     * Built on first use from mContext; it is only needed once an image is tapped.
     */
    private val transferee: Transferee? by lazy {
        Transferee.getDefault(mContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        init(R.string.report_record_detail, true)

        getData()
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        // Type 0 uses the report strings; any other value uses the advice strings.
        if(mType == 0){
            binding.title.text = getString(R.string.report_desc)
            binding.tip.text = getString(R.string.thanks_report_tip)
        }else {
            binding.title.text = getString(R.string.your_advice)
            binding.tip.text = getString(R.string.thanks_your_advice)
        }


        mAdapter = CompanyPhotoAlbumAdapter(this)
        // Three images per row.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = mAdapter
        // The adapter's items are image URL strings. They are copied into a new ArrayList so the
        // viewer receives its own source list.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val list = ArrayList<String>()
            mAdapter.data.forEach {
                list.add(it)
            }
            // enableJustLoadHitPage(true) asks the viewer to load only the page being shown rather
            // than every image at once.
            val built: TransferConfig.Builder = TransferConfig.build()
                .setProgressIndicator(ProgressBarIndicator())
                .setIndexIndicator(NumberIndexIndicator())
                .setImageLoader(GlideImageLoader.with(this@ReportHireInfoDetailActivity))
                .enableJustLoadHitPage(true)
            // setNowThumbnailIndex uses the grid position, so tapping the third cell (position 2)
            // opens the viewer on the third URL. bindRecyclerView with R.id.img tells the viewer
            // which view inside each grid cell holds the thumbnail.
            transferee?.apply(built.setNowThumbnailIndex(position).setSourceUrlList(list)
                .bindRecyclerView(binding.recyclerView, R.id.img))!!.show()

        }

        // Stays hidden until setData finds a non-blank reply.
        binding.layoutReply.gone()

    }

    private fun setData(data: ReportEntity){
        binding.tvReason.text = data.content
        // A null or empty voucher list leaves the adapter untouched, so earlier images stay and no
        // empty replacement is set.
        data.voucher?.let{ it ->
            if(it.isNotEmpty()){
                mAdapter.setNewInstance(it.toMutableList())
            }
        }

        // Both times are timestamps converted to text and inserted into formatted string
        // resources.
        binding.tvCreateTime.text = getString(R.string.create_report_time,data.createTime.timestampToString())
        binding.tvReply.text = data.replyContent
        binding.tvReplyTime.text = getString(R.string.reply_report_time, data.replyTime.timestampToString())

        // A reply that is null, empty or only whitespace keeps the reply block gone.
        binding.layoutReply.visibleOrGone(!data.replyContent.isNullOrBlank())
    }

    fun getData(){
        LoadDialog.show(this)
        // Success requires the code "0" and non-null data before setData runs. Any other code
        // shows the message and a retry view that calls getData again.
        if(mType == 0){
            viewModel.getReportHireInfoDetail(mId?:"").observe(this){
                LoadDialog.dismiss(this)
                if(it.code == "0"){
                    it.data?.let { it1->
                        setData(it1)
                    }
                }else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                    mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext, onClickRetry = fun() {
                        getData()
                    }))
                }
            }
        }

    }
}
