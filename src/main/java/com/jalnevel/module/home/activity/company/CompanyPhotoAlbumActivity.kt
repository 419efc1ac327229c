/*
 * Shows a three-column grid of image URLs handed over through the launching Intent, and opens a
 * full-screen swipeable viewer on the tapped picture. toActivity packs the list into the "list"
 * extra, which mList reads lazily when init fills the adapter. Each item click copies the
 * adapter's current data into a Transferee config bound to the grid's img views. getData can
 * instead fill the grid from a view-model request, overwriting each record's avatar before showing
 * it.
 */
package com.jalnevel.module.home.activity.company

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.hitomi.tilibrary.utils.GlideImageLoader
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.CompanyPhotoAlbumAdapter
import com.jalnevel.module.home.bean.HireInfoDetailsBean
import com.jalnevel.module.home.databinding.ActivityCompanyPhotoAlbumBinding
import com.jalnevel.module.home.viewmodel.CompanyViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.view.LoadDialog

class CompanyPhotoAlbumActivity : BaseBindingActivity<ActivityCompanyPhotoAlbumBinding>() {

    companion object {
        fun toActivity(activity: Activity, list: List<String>) {
            val intent = Intent(activity, CompanyPhotoAlbumActivity::class.java)
            // The list is copied into an ArrayList because putStringArrayListExtra takes that
            // type; the "list" key must match the one mList reads.
            intent.putStringArrayListExtra("list", ArrayList(list))
            activity.startActivity(intent)
        }
    }
    /**
     * Null when the activity was started without the "list" extra.
     */
    private val mList: ArrayList<String>? by lazy { intent.getStringArrayListExtra("list") }
    private var hireInfo: HireInfoDetailsBean? = null
    private val viewModel: CompanyViewModel by lazy { ViewModelProvider(this)[CompanyViewModel::class.java] }
    private var mLoadingManager: LoadingAndRetryManager? = null
    private lateinit var mAdapter: CompanyPhotoAlbumAdapter
    private val transferee: Transferee by lazy { Transferee.getDefault(mContext) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the title is given; the two boolean flags fall back to their default values.
        init( R.string.company_photo_album)
    }

    /**
     * mAdapter is lateinit, so it must be assigned here before any click handler or getData
     * touches it.
     */
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mAdapter = CompanyPhotoAlbumAdapter(this)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = mAdapter

        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mutableListOf<String>()
            // The viewer gets a snapshot of the adapter's data at click time, so later adapter
            // changes do not alter an open viewer.
            for (datum in mAdapter.data) data.add(datum)
            // 配置大图切换效果
            val builder = TransferConfig.build()
                .setProgressIndicator(ProgressBarIndicator())
                .setIndexIndicator(NumberIndexIndicator())
                .setImageLoader(GlideImageLoader.with(this))
                .enableJustLoadHitPage(true)
            // 绑定大图切换镙视图
            transferee?.apply(
                builder.setNowThumbnailIndex(position)
                    .setSourceUrlList(data)
                    .bindRecyclerView(binding.recyclerView, R.id.img)
            )!!.show()
        }

        mAdapter.setNewInstance(mList)
    }

    override fun initListener() {
        super.initListener()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    // 获取教练排行数据，并以固定图片地址展示
    fun getData(){
        LoadDialog.show(this)
        // Each call attaches a new observer tied to this activity's lifecycle; the dialog is
        // dismissed on the first result whether it succeeded or not.
        viewModel.getCoachRankList(0).observe(this) {
            LoadDialog.dismiss(this)
            if (it.code == "0") {
                if (it.data!!.records!!.isNotEmpty()) {
                    // Even indices get the first fixed address and odd indices the second, so
                    // records 0, 1, 2 show first, second, first.
                    it.data!!.records!!.forEachIndexed { index, classCoachEntity ->
                        if (index % 2 == 0) {
                            classCoachEntity.avatar =
                                "http://files.example/02ff12e5-f28d-4475-bed8-9ab004db58ff.png"
                        } else {
                            classCoachEntity.avatar =
                                "http://files.example/83fe177a-b7df-42c7-b670-228498c8c6f7.jpg"
                        }
                    }
                    // A null avatar becomes an empty string, so the grid keeps one cell per
                    // record.
                    mAdapter.setNewInstance(
                        it.data!!.records!!.map { i -> i.avatar ?: "" }.toMutableList()
                    )
                } else {
                    // The data is cleared so the grid holds no stale images and the empty view can
                    // show.
                    mAdapter.setNewInstance(ArrayList())
                    mAdapter.setEmptyView(ViewUtils.emptyDataView(mContext))
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
                // 错误显示
                mAdapter.setEmptyView(ViewUtils.serverErrorView(mContext) { getData() })
            }
        }
    }
}
